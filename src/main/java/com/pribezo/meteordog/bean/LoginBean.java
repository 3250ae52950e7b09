package com.pribezo.meteordog.bean;

/**
 * Kept by LoginCache; no caller reads its contents.
 */
public class LoginBean {
}
