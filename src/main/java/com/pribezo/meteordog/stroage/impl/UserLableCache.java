/*
 * Stores a list of label data beans under the inherited TAG key. ser writes it with
 * JsonHelper.toJson, and unSer rebuilds it with parseArray. del removes the key, and getIdentifer
 * returns TAG. getUserLableCache creates a new instance and calls load() before returning it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribezo.meteordog.my.responseBean.UserLable;
import com.pribezo.meteordog.stroage.BasicStorage;
import com.pribezo.meteordog.utils.JsonHelper;

import java.util.List;

/**
 * 保存用户标签
 */

public class UserLableCache extends BasicStorage {

    /**
     * A public list; setData keeps the caller's list itself, so later edits to that list appear in
     * the next ser.
     */
    public List<UserLable.DataBean> data;

    public UserLableCache(Context mContext) {
        super(mContext);
    }

    public static UserLableCache getUserLableCache(Context mContext) {
        UserLableCache cache = new UserLableCache(mContext);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        sp.edit().putString(TAG, JsonHelper.toJson(data)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        String bean = sp.getString(TAG, "");
        // Parsed as an array, so the stored text must be the list form that ser produces.
        data = JsonHelper.parseArray(bean, UserLable.DataBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public List<UserLable.DataBean> getData() {
        return data;
    }

    public void setData(List<UserLable.DataBean> data) {
        this.data = data;
    }
}
