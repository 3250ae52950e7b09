package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Answer of getRefuseList (HttpEntity); the presenter hands it on whole, no member is read.
 */
public class RefuseMsgBean {
}
