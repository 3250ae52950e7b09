/*
 * An EaseUser whose username is always stored in lower case.
 */
package com.pribezo.meteordog.chat.bean;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
