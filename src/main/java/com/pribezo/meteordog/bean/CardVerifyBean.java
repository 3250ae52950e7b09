package com.pribezo.meteordog.bean;

/**
 * The reply to the ID card check; no caller reads its contents.
 */
public class CardVerifyBean {
}
