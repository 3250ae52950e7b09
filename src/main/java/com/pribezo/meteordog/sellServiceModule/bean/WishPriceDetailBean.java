package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Answer of getBargainDetail (HttpEntity); the presenter hands it on whole, no member is read.
 */
public class WishPriceDetailBean {
}
