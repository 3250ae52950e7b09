/*
 * Keeps a UBean, held in a field named token, as fastjson text under the inherited TAG key. ser,
 * unSer and del write, read and remove that key, and getIdentifer reports TAG. getLoginCache
 * creates a new instance and calls load() before returning it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.responseBean.UBean;
import com.pribezo.meteordog.stroage.BasicStorage;

/**
 * 保存UBean
 */

public class UMCache extends BasicStorage {

    private UBean token;

    public UMCache(Context mContext) {
        super(mContext);
    }

    public static UMCache getLoginCache(Context mContext) {
        UMCache cache = new UMCache(mContext);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        sp.edit().putString(TAG, JSON.toJSONString(token)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // Reading and parsing happen in one expression with no catch, so malformed stored text
        // makes unSer throw.
        token = JSON.parseObject(sp.getString(TAG, ""), UBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public UBean getToken() {
        return token;
    }

    public void setToken(UBean bean) {
        this.token = bean;
    }
}
