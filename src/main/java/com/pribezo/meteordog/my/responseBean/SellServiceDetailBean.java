/*
 * Holds the detail reply of one service: an int code, a message, and data that nests the service's
 * title, description and parent category id. The classes only store values through their setters.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * Detail of one service.
 */
public class SellServiceDetailBean {
    /**
     * Zero until set. This bean's code is an int, unlike RatingSucessBean whose code is text.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ServiceBean service;

        public ServiceBean getService() {
            return service;
        }

        public void setService(ServiceBean service) {
            this.service = service;
        }

        public static class ServiceBean {
            private String title;
            private String desc;
            /**
             * An int id that stays 0 until set, so a real 0 cannot be told apart from an unset
             * value.
             */
            private int categoryParentId;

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

            public int getCategoryParentId() {
                return categoryParentId;
            }

            public void setCategoryParentId(int categoryParentId) {
                this.categoryParentId = categoryParentId;
            }
        }
    }
}
