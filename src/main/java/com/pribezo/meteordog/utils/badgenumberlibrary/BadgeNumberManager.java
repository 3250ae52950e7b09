/*
 * Picks one launcher badge strategy per device when the class loads, then routes every badge
 * update through it. The static initializer compares Build.MANUFACTURER, ignoring case, against a
 * fixed list and stores the matching Impl in IMPL. Any manufacturer not in the list gets ImplBase.
 * Callers must call from(context) first, because that puts the Context in a static field that
 * setBadgeNumber later passes to the strategy; until then the strategy receives null. Each Impl
 * only forwards to its own helper class, and just one of them uses the notification argument.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

/**
 * 此类根据厂商不同，设置对应的桌面角标 调用 BadgeNumberManager.from(mContext); BadgeNumberManager.setBadgeNumber(notification, number);
 */

public class BadgeNumberManager {
	/**
	 * Shared across all instances, and each from() call overwrites it, so the most recent context
	 * wins.
	 */
	private static Context mContext;
	/**
	 * Chosen once in the static block and never reassigned afterwards.
	 */
	private static Impl IMPL;

	static {
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer.equalsIgnoreCase("Huawei")) {
			IMPL = new ImplHuaWei();
		} else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
			IMPL = new ImplXiaoMi();
		} else if (manufacturer.equalsIgnoreCase("vivo")) {
			IMPL = new ImplVIVO();
		} else if (manufacturer.equalsIgnoreCase("OPPO")) {
			IMPL = new ImplOPPO();
		} else if (manufacturer.equalsIgnoreCase("samsung") || manufacturer.equalsIgnoreCase("LG")) {
			// Two manufacturer strings share this one strategy.
			IMPL = new ImplSamsungOrLg();
		} else if (manufacturer.equalsIgnoreCase("Sony")) {
			IMPL = new ImplSONY();
		} else if (manufacturer.equalsIgnoreCase("nova")) {
			IMPL = new ImplNOVA();
		} else if (manufacturer.equalsIgnoreCase("htc")) {
			IMPL = new ImplHTC();
		} else if (manufacturer.equalsIgnoreCase("ZUK")) {
			IMPL = new ImplZUK();
		} else {
			// Any manufacturer not matched above, including an empty string, falls back to the
			// default helper.
			IMPL = new ImplBase();
		}
	}
	private BadgeNumberManager(Context context) {
		BadgeNumberManager.mContext = context;
	}
	/**
	 * The returned object holds no state of its own; what matters is storing the context for the
	 * static setBadgeNumber.
	 */
	public static BadgeNumberManager from(Context context) {
		return new BadgeNumberManager(context);
	}

	/**
	 * Combines the context stored by the latest from() call with the strategy fixed when the class
	 * loaded.
	 */
	public static void setBadgeNumber(Notification notification, int number){
		IMPL.setBadgeNumber(mContext, notification, number);
	}

	interface Impl {
		void setBadgeNumber(Context context, Notification notification, int number);
	}

	/**
	 * The only strategy that hands the notification to its helper; it ignores the context.
	 */
	static class ImplXiaoMi implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerXiaoMi.setBadgeNumber(notification, number);
		}
	}

	static class ImplHuaWei implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerHuaWei.setBadgeNumber(context, number);
		}
	}
	static class ImplVIVO implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerVIVO.setBadgeNumber(context, number);
		}
	}
	static class ImplOPPO implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerOPPO.setBadgeNumber(context, number);
		}
	}
	static class ImplSamsungOrLg implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerSamsungOrLg.setBadgeNumber(context, number);
		}
	}

	static class ImplSONY implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerSONY.setBadgeNumber(context, number);
		}
	}

	static class ImplNOVA implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerNOVA.setBadgeNumber(context, number);
		}
	}

	static class ImplHTC implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerHTC.setBadgeNumber(context, number);
		}
	}
	static class ImplZUK implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerZUK.setBadgeNumber(context, number);
		}
	}
	/**
	 * Used for every manufacturer not listed in the static block.
	 */
	static class ImplBase implements Impl {
		@Override
		public void setBadgeNumber(Context context, Notification notification, int number) {
			BadgeNumberManagerDefault.setBadgeNumber(context, number);
		}
	}
}
