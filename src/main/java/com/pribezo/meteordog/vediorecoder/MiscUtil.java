/*
 * Hands out increasing ids from two static counters under one class lock; first calls return 201
 * and 11.
 */
package com.pribezo.meteordog.vediorecoder;

public class MiscUtil {
    private static int FRAGMENT_ID = 10;
    private static int ACTIVITY_ID = 200;

    public static synchronized int getActivityId() {
        MiscUtil.ACTIVITY_ID++;
        return MiscUtil.ACTIVITY_ID;
    }
    public static synchronized int getFragmentId() {
        MiscUtil.FRAGMENT_ID++;
        return MiscUtil.FRAGMENT_ID;
    }
}
