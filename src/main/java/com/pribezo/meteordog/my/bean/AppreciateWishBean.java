package com.pribezo.meteordog.my.bean;

/**
 * Data of a tip result looked up by order number. No caller reads a member of it.
 */
public class AppreciateWishBean {
}
