/*
 * Persists one LoginBean as fastjson text under the fixed key "LoginCache". ser writes the bean,
 * unSer parses it back, and del removes the key. getLoginCache creates a new instance and calls
 * load() on it before returning it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.bean.LoginBean;
import com.pribezo.meteordog.stroage.BasicStorage;

public class LoginCache extends BasicStorage {

    private LoginBean bean;

    public LoginCache(Context mContext) {
        super(mContext);
    }

    public static LoginCache getLoginCache(Context mContext){
        LoginCache cache = new LoginCache(mContext);
       cache.load();
        return cache;
    }
    @Override
    public void ser(SharedPreferences sp) {
        String data = JSON.toJSONString(bean);
        // This key differs from the identifier, which is the class name, so the two are maintained
        // separately.
        sp.edit().putString("LoginCache", data).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        String data = sp.getString("LoginCache", "");
        // Unlike AccountCache, this has no exception handling, so malformed stored text makes
        // unSer throw.
        bean = JSON.parseObject(data , LoginBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove("LoginCache").commit();
    }

    @Override
    public String getIdentifer() {
        // Depends on the class's package and name, so a move or rename changes it.
        return LoginCache.class.getName();
    }

    public LoginBean getBean() {
        return bean;
    }

    public void setBean(LoginBean bean) {
        this.bean = bean;
    }
}
