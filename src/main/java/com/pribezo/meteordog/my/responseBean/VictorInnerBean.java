/*
 * Holds a list of people, where each ListBean carries profile fields, two times and a selected
 * flag. The classes only store values; nothing keeps the list ordered or free of duplicates.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * A list of people.
 */
public class VictorInnerBean {
    /**
     * Null until setList is called; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One person. isSelected is screen state.
     */
    public static class ListBean {
        private String id;
        private String nickname;
        private String avatarUrl;
        private int age;
        /**
         * An int here, while UserInfoBean.DataBean keeps sex as a String, so values from the two
         * cannot be compared with equals directly.
         */
        private int sex;
        private int meteorScore;
        private String lable;
        /**
         * Both times are raw longs; the bean does no unit or date conversion.
         */
        private long createTime;
        private long updateTime;
        /**
         * Starts false. Setting it changes only this object, not the list that holds it.
         */
        private boolean isSelected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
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

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Named isSelected() and paired with setSelected(boolean), so the bean property is
         * "selected" while the field is isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
