package com.pribezo.meteordog.my.bean;

/**
 * Data of the chat settings reply. No caller reads a member of it.
 */
public class ImSettingDetailBean {
}
