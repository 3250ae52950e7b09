// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no package registry here serves.
// Written from the app's callers: reads the wake-up data from the intent that opened the app: only
// an intent with a data URI counts as a wake-up; its "channelCode" query parameter is the channel
// and the whole query is the data.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null && adapter != null) {
            adapter.onWakeUp(new AppData(uri.getQueryParameter("channelCode"), uri.getQuery()));
        }
    }
}
