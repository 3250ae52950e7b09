package com.pribezo.meteordog.vediorecoder;

import android.os.Environment;
import android.os.StatFs;

/**
 * The SD card (external storage): whether it is mounted, and its free and total size in MB.
 */
public class StringUtil {

    public static boolean ExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getSDFreeSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return sf.getAvailableBlocksLong() * sf.getBlockSizeLong() / 1024 / 1024;
    }

    public static long getSDAllSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return sf.getBlockCountLong() * sf.getBlockSizeLong() / 1024 / 1024;
    }
}
