package com.pribezo.meteordog.utils;

public class UtilBean {

    /**
     * A recorded voice clip: its file and its length in seconds.
     */
    public static class AudioBean {
        private String filePath;
        private int time;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
