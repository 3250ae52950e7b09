package com.pribezo.meteordog.my.bean;

/**
 * Reply to a feedback submission. No caller reads a member of it.
 */
public class FeedBackSucessBean {
}
