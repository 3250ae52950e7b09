/*
 * Gathers one service's text, the profile fields of a user and the service's period lists in a
 * Serializable bean. Setters store each argument as given and getters hand the same reference
 * back, with no checks or copies, so unset strings and lists read as null and unset ints as 0.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the order confirmation screen shows; a list of it travels as the "confirmationBeanList" extra.
 */
public class OrderConfirmationBean implements Serializable {
    /**
     * serviceId is the service's id; serviceUserId and the profile fields below it describe a user
     * tied to that service.
     */
    private String serviceId;
    private String title;
    private String desc;
    private String serviceUserId;
    private String avatarUrl;
    private String nickName;
    /**
     * age, sex and meteorScore read 0 when never set, the same as a real 0, so a reader cannot
     * tell an empty value from one.
     */
    private int age;
    private int sex;
    private int meteorScore;
    /**
     * serviceTime is kept as a String in whatever form the caller wrote it; nothing here parses
     * it.
     */
    private String serviceTime;
    /**
     * Because the bean is Serializable, writing it out only works when the element classes of both
     * lists are serializable too; otherwise it fails with NotSerializableException.
     */
    private List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> periodTypes;
    private List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeanList;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(String serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMeteorScore() {
        return meteorScore;
    }

    public void setMeteorScore(int meteorScore) {
        this.meteorScore = meteorScore;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> getPeriodTypes() {
        return periodTypes;
    }

    /**
     * Keeps the caller's list itself, so adding to or clearing that list later changes what this
     * bean returns.
     */
    public void setPeriodTypes(List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> periodTypes) {
        this.periodTypes = periodTypes;
    }

    public List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> getPeriodListBeanList() {
        return periodListBeanList;
    }

    public void setPeriodListBeanList(List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeanList) {
        this.periodListBeanList = periodListBeanList;
    }
}
