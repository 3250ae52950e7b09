package com.pribezo.meteordog.bean;

/**
 * The reply with the envelope sums; no caller reads its contents.
 */
public class MyEnvelopesSumBean {
}
