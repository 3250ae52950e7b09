package com.pribezo.meteordog.my.responseBean;

/**
 * Element type of a list nothing fills.
 */
public class FriendBean {
}
