/*
 * Helpers for permission and system checks. isXiaomiPermiss asks AppOpsManager whether an app-op
 * is allowed for this package, using opmanager to turn a Manifest permission into its op string.
 * isMIUI looks for any of three keys in the system build.prop file. opManage applies the same
 * mapping as opmanager across an array. Each check catches its failure and returns a fixed
 * fallback instead of throwing.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;

import com.pribezo.meteordog.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class XiaomiUtils {
	/**
	 * If any of these three keys is present, with any value, isMIUI returns true.
	 */
	private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
	private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
	private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

	/**
	 *
	 * @param context
	 * @param appops
	 * @return false 已开启 true 没有开启或无法判断
	 */
	public static boolean isXiaomiPermiss(Context context, String appops) {
		// Starts as true, so an API level below KITKAT, any exception, and any mode other than
		// MODE_ALLOWED all report not granted.
		boolean notGranted = true;
		// 4.4及以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 获取权限开启状态
			try {
				AppOpsManager mAppOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
				// 返回的是int类型
				int currentMode = mAppOpsManager.checkOp(opmanager(appops), Binder.getCallingUid(), context.getPackageName());
				if (currentMode == AppOpsManager.MODE_ALLOWED) {
					notGranted = false;
				}
			} catch (Exception e) {

			}
		}
		return notGranted;
	}

	/**
	 * Maps each permission to its op string at the same index, and entries outside the six known
	 * ones stay null: {CAMERA, INTERNET} gives {"android:camera", null}. A null input element
	 * throws NullPointerException.
	 */
	public static String[] opManage(String[] str) {
		String[] ps = new String[str.length];
		for (int i = 0; i < str.length; i++) {
			String p = str[i];
            if (p.equals(Manifest.permission.CAMERA)) {
                ps[i] = "android:camera";
            }
            if (p.equals(Manifest.permission.READ_PHONE_STATE)) {
                ps[i] = "android:read_phone_state";
            }
            if (p.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                ps[i] = "android:fine_location";
            }
            if (p.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ps[i] = "android:coarse_location";
            }
            if (p.equals(Manifest.permission.RECORD_AUDIO)) {
                ps[i] = "android:record_audio";
            }
            if (p.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ps[i] = "android:read_external_storage";
            }
		}
		// Logs every entry, nulls included.
		for (String string : ps) {
			LogUtils.i("---", "ps---" + string);
		}

		return ps;
	}

	/**
	 * Single-value form of opManage, except that an unknown permission comes back as given instead
	 * of null.
	 */
	private static String opmanager(String permiss) {
		if (permiss.equals(Manifest.permission.CAMERA)) {
			permiss = "android:camera";
		}
		if (permiss.equals(Manifest.permission.READ_PHONE_STATE)) {
			permiss = "android:read_phone_state";
		}
		if (permiss.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
			permiss = "android:fine_location";
		}
		if (permiss.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			permiss = "android:coarse_location";
		}
		if (permiss.equals(Manifest.permission.RECORD_AUDIO)) {
			permiss = "android:record_audio";
		}
		if (permiss.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
			permiss = "android:read_external_storage";
		}

		return permiss;
	}

	public static boolean isMIUI() {
		boolean ismiui = false;
		try {
			Properties prop = new Properties();
			// Reads build.prop under the system root directory; if the file is missing or
			// unreadable, the IOException leaves the result false.
			prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
			if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
					|| prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
					|| prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null) {
				ismiui = true;
			}

		} catch (final IOException e) {

		}
		return ismiui;
	}
}
