/*
 * Stores the user info data bean under the inherited TAG key, converting it with JsonHelper's
 * toJson and parseObject instead of calling fastjson directly. ser writes, unSer reads back, del
 * removes, and getIdentifer returns TAG. getUserInfoCache creates a new instance and calls load()
 * before returning it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.stroage.BasicStorage;
import com.pribezo.meteordog.utils.JsonHelper;

/**
 * 保存用户信息
 */

public class UserInfoCache extends BasicStorage {

    /**
     * Public as well as behind accessors, so a direct write skips setDataBean but is still what
     * the next ser writes.
     */
    public UserInfoBean.DataBean dataBean;

    public UserInfoCache(Context mContext) {
        super(mContext);
    }

    public static UserInfoCache getUserInfoCache(Context mContext){
        UserInfoCache cache = new UserInfoCache(mContext);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        sp.edit().putString(TAG, JsonHelper.toJson(dataBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        String bean = sp.getString(TAG,"");
        // Must use the JsonHelper parser that matches the toJson call in ser, because that pair
        // defines the stored format.
        dataBean = JsonHelper.parseObject(bean,UserInfoBean.DataBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public UserInfoBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(UserInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
