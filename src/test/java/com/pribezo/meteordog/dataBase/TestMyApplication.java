package com.pribezo.meteordog.dataBase;

import com.facebook.soloader.SoLoader;
import com.pribezo.meteordog.Host;

/**
 * The host's part under Robolectric, which uses this class in place of MyApplication: Fresco's
 * native loader in test mode, and the app pointed at the back-end stand-in (emptied for each
 * test), before the app starts.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Host.freshBackend();
        super.onCreate();
    }
}
