package com.pribezo.meteordog.my.activity.Recommend;

import com.pribezo.meteordog.bean.MessageBean;

/**
 * The reply to saving a recommend picture: whether it was saved, and the server's message.
 */
public class SaveRecommendPicBean extends MessageBean {
}
