package com.pribezo.meteordog.bean;

/**
 * The reply to editing the company info; no caller reads its contents.
 */
public class EditEntInfo {
}
