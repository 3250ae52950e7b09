/*
 * Carries the user's saved certificate: a status code and a DataBean with an id, text content and
 * the image list. Accessors are plain pass-throughs, so data is null if it was never set.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * The user's saved certificate.
 */
public class CertificateResponseBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * imageUrls is a JSON array as text.
     */
    public static class DataBean {
        private String id;
        private String content;
        /**
         * Held as one string, so the caller must parse it as JSON to get the URLs:
         * ["a.jpg","b.jpg"] yields two. Check for null or empty text before parsing.
         */
        private String imageUrls;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(String imageUrls) {
            this.imageUrls = imageUrls;
        }
    }
}
