package com.pribezo.meteordog.bean;

/**
 * The body that records a visit; no caller sets its contents.
 */
public class VisitorBean {
}
