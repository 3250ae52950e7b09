/*
 * Response wrapper from which the app user behind a chat user name is read: data holds the user's
 * id, nickname and avatar URL.
 */
package com.pribezo.meteordog.chat.bean;

/**
 * The app user behind a chat user name.
 */
public class GetHyUser {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its fields are filled by name from the response's data object, and all are strings, id
     * included.
     */
    public static class DataBean {
        private String id;
        private String nickname;
        private String avatarUrl;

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
    }
}
