// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no package registry here serves.
// Written from the app's callers: the data an app was woken up with: a channel code and the bound
// data.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel=" + channel + ", data=" + data + "}";
    }
}
