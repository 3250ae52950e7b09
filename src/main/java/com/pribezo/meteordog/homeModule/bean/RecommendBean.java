package com.pribezo.meteordog.homeModule.bean;

/**
 * The body asking for recommended services; no caller sets its contents.
 */
public class RecommendBean {
}
