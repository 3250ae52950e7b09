/*
 * Stores one token string directly, with no JSON step, under the inherited TAG key, which
 * getIdentifer also returns. The factory is named getLoginCache; it creates a new instance and
 * calls load() on it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribezo.meteordog.stroage.BasicStorage;

/**
 * 保存token
 */

public class TokenCache extends BasicStorage {

    private String token;

    public TokenCache(Context mContext) {
        super(mContext);
    }

    public static TokenCache getLoginCache(Context mContext) {
        TokenCache cache = new TokenCache(mContext);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        // Passing a null token to putString removes the key, as the SharedPreferences editor
        // contract states.
        sp.edit().putString(TAG, token).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // If the key is absent, this returns the supplied default instead of null.
        token = sp.getString(TAG, "");
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String bean) {
        this.token = bean;
    }
}
