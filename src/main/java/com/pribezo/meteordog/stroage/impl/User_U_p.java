/*
 * Keeps two strings, u_name and U_pwd, behind getters and setters. The static getUser_U_P creates
 * a new instance and calls load() on it before returning it.
 */
package com.pribezo.meteordog.stroage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribezo.meteordog.stroage.BasicStorage;

public class User_U_p extends BasicStorage{

    private String u_name;
    private String U_pwd;

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getU_pwd() {
        return U_pwd;
    }

    public void setU_pwd(String u_pwd) {
        U_pwd = u_pwd;
    }

    public User_U_p(Context mContext) {
        super(mContext);
    }
    /**
     * Each call builds a separate instance, so values set on one are not seen by another.
     */
    public static User_U_p getUser_U_P(Context mContext){
        User_U_p user_u_p = new User_U_p(mContext);
        user_u_p.load();
        return user_u_p;
    }
    @Override
    public void ser(SharedPreferences sp) {

    }

    @Override
    public void unSer(SharedPreferences sp) {

    }

    @Override
    public void del(SharedPreferences sp) {

    }

    @Override
    public String getIdentifer() {
        return null;
    }
}
