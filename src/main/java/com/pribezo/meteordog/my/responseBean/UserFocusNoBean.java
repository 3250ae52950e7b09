package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of the follow statistics. No caller reads a member of it.
 */
public class UserFocusNoBean {
}
