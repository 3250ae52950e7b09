package com.pribezo.meteordog.bean;

/**
 * The reply to a withdrawal; no caller reads its contents.
 */
public class WithDrawBean {
}
