/*
 * Passes a user's id, avatar URL and name unchanged to UserCacheManager.saveUserInfo.
 */
package com.pribezo.meteordog.utils.Vokuploadutil;

import com.hyphenate.easeui.cache.UserCacheManager;

public class UpdateSelf {
    public static void updateMyInfo(String userId, String headUrl, String name) {
        UserCacheManager.saveUserInfo(userId, headUrl, name);
    }
}
