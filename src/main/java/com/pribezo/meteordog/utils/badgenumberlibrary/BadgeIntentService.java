package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.app.IntentService;
import android.content.Intent;

/**
 * Takes the unread count to show on the launcher icon ("badgeCount" extra) and keeps it.
 */
public class BadgeIntentService extends IntentService {
    public static int badgeCount;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            badgeCount = intent.getIntExtra("badgeCount", 0);
        }
    }
}
