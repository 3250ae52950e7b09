/*
 * Holds one text field, msgContent, with no behavior of its own.
 */
package com.pribezo.meteordog.chat.bean;

public class IMOnlineTopBean {
    public String msgContent;
}
