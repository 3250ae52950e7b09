package com.pribezo.meteordog.ReleaseService;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by Hyutil once the chat server reports this account logged in on another device and
 * the token and user caches are cleared: shows OtherLoginDialog, whose button opens login. The
 * service lives as long as the dialog, whose window belongs to it.
 */
public class OtherLoginService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OtherLoginDialog.showMessageDialog("您的账号已在其他设备登录，请重新登录", this)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        stopSelf();
                    }
                });
        return START_NOT_STICKY;
    }
}
