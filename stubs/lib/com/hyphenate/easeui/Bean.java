// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: the extra data a chat or push message carries for opening a screen (Extern, read from
// JSON and passed in intents and on the event bus): what to open (type), its id, or a page url.
package com.hyphenate.easeui;

import java.io.Serializable;

public class Bean {

    public static class Extern implements Serializable {
        private String type;
        private String id;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
