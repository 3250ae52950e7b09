package com.pribezo.meteordog.bean;

/**
 * The reply with the merchant info; no caller reads its contents.
 */
public class MerInfo {
}
