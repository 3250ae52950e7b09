package com.pribezo.meteordog.bean;

/**
 * The reply to the identity authentication request; no caller reads its contents.
 */
public class AuthenticationBean {
}
