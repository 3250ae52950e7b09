package com.pribezo.meteordog.my.activity.Recommend;

/**
 * The reply to saving a recommend picture; no caller reads its contents.
 */
public class SaveRecommendPicBean {
}
