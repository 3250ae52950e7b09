/*
 * Persists the JPush registration bean as JSON in SharedPreferences under the key
 * RegistrationIdCache. ser, unSer and del provide BasicStorage's write, read and remove for that
 * single key.
 */
package com.pribezo.meteordog.JpushUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.stroage.BasicStorage;

/**
 *
 * 保存极光的RegistrationId
 * RegistrationBean
 */

public class RegistrationIdCache extends BasicStorage {
    private RegistrationBean bean ;

    public RegistrationBean getBean() {
        return bean;
    }

    public void setBean(RegistrationBean bean) {
        this.bean = bean;
    }

    public RegistrationIdCache(Context ctx) {
        super(ctx);
    }

    /**
     * Calls load before returning, so callers do not need to load the cache themselves.
     */
    public static RegistrationIdCache getRegistrationIdCache(Context ctx){
        RegistrationIdCache registrationIdCache = new RegistrationIdCache(ctx);
        registrationIdCache.load();
        return registrationIdCache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        String data = JSON.toJSONString(bean);
        // commit writes synchronously, so the value is already stored when ser returns.
        sp.edit().putString("RegistrationIdCache",data).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        bean = JSON.parseObject(sp.getString("RegistrationIdCache",""),RegistrationBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove("RegistrationIdCache").commit();
    }

    @Override
    public String getIdentifer() {
        return RegistrationIdCache.class.getName();
    }


}
