/*
 * Persists one account data bean as fastjson text under the inherited TAG key. ser writes the
 * bean, unSer parses it back, and del removes the key. getIdentifer reports that same TAG.
 * getAccount creates a fresh instance and calls load() on it before returning it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.stroage.BasicStorage;

public class AccountCache extends BasicStorage {

    private AccountBean.DataBean bean;

    public AccountCache(Context mContext) {
        super(mContext);
    }

    public static AccountCache getAccount(Context mContext) {
        AccountCache cache = new AccountCache(mContext);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        String data = JSON.toJSONString(bean);
        // commit writes synchronously, so ser blocks the calling thread until the preferences file
        // has been written.
        sp.edit().putString(TAG, data).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // Of the storage classes here, this is the only unSer that catches parse errors, so
        // malformed text never escapes this method.
        try {
            String data = sp.getString(TAG, "");
            bean = JSON.parseObject(data, AccountBean.DataBean.class);
        } catch (Exception e) {
            // unreadable cache data leaves the bean unset
        }

    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public AccountBean.DataBean getBean() {
        return bean;
    }

    public void setBean(AccountBean.DataBean bean) {
        this.bean = bean;
    }
}
