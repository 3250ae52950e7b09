/*
 * Checks one runtime permission and, when it is missing, shows a toast naming it for camera,
 * external-storage read or audio recording; other missing permissions show nothing.
 */
package com.pribezo.meteordog.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class CheckComappPermission {
    static Context con;

    public static boolean checkPermission(Context context, String permission) {
        boolean result;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        } else {
            result = false;
        }
        // toastPer reads this static field, so calling toastPer before the first checkPermission
        // passes a null context.
        con = context.getApplicationContext();
        if (!result) {
            toastPermission(permission);
        }
        return result;
    }

    private static void toastPermission(String permission) {
        if (permission.equals(Manifest.permission.CAMERA)) {
            toastPer("缺少相机权限，请到设置中打开");
        }
        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            toastPer("缺少sd卡权限，请到设置中打开");
        }
        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            toastPer("缺少录音权限，请到设置中打开");
        }

    }

    public static void toastPer(String content) {
        Toast.makeText(con, content, Toast.LENGTH_SHORT).show();
    }
}
