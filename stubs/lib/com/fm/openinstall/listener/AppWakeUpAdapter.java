// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no package registry here serves.
// Written from the app's callers: told the data an app was woken up with.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
