package com.pribezo.meteordog.JpushUtils;

/**
 * Kept by RegistrationIdCache; no caller reads its contents.
 */
public class RegistrationBean {
}
