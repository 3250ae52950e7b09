package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of a resume save. No caller reads a member of it.
 */
public class CenterInformationBean {
}
