/*
 * Holds a reply whose data wraps a list of resume entries. Each entry has a text id, an int type
 * and text content, and the classes only store and return these values.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * The user's resume entries, one per type.
 */
public class ResumeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setResume is called. The bean does not check that types are unique.
         */
        private List<ResumeBean> resume;

        public List<ResumeBean> getResume() {
            return resume;
        }

        public void setResume(List<ResumeBean> resume) {
            this.resume = resume;
        }

        public static class ResumeBean {
            /**
             * Text, not a number, unlike resumeType. Compare ids with equals, not ==.
             */
            private String id;
            private int resumeType;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getResumeType() {
                return resumeType;
            }

            public void setResumeType(int resumeType) {
                this.resumeType = resumeType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
