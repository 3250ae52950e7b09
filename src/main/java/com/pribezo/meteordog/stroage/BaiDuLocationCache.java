/*
 * Persists one BaiDuLocationBean as fastjson text in the SharedPreferences handed to its hooks.
 * ser writes the field under a fixed key, unSer parses that key back into the field, and del
 * removes the key. The static factory creates a new instance and calls load() on it before
 * returning it, so separate calls never share one field.
 */
package com.pribezo.meteordog.stroage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.bean.BaiDuLocationBean;

public class BaiDuLocationCache extends BasicStorage {

    private BaiDuLocationBean locationBean;

    public BaiDuLocationCache(Context mContext) {
        super(mContext);
    }

    public static BaiDuLocationCache getLocationCache(Context mContext){
        BaiDuLocationCache cache = new BaiDuLocationCache(mContext);
       cache.load();
        return cache;
    }
    @Override
    public void ser(SharedPreferences sp) {
        String data = JSON.toJSONString(locationBean);
        // The stored key is the literal "LocationCache", not the value getIdentifer returns, so
        // changing one does not change the other. commit writes synchronously and blocks the
        // calling thread.
        sp.edit().putString("LocationCache", data).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        String data = sp.getString("LocationCache", "");
        // There is no catch here, so a parse failure from fastjson propagates out of unSer.
        locationBean = JSON.parseObject(data , BaiDuLocationBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove("LocationCache").commit();
    }

    @Override
    public String getIdentifer() {
        // Returns the fully qualified class name, so moving or renaming the class changes the
        // identifier.
        return BaiDuLocationCache.class.getName();
    }

    public BaiDuLocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(BaiDuLocationBean locationBean) {
        this.locationBean = locationBean;
    }
}
