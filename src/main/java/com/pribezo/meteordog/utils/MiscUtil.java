package com.pribezo.meteordog.utils;

/**
 * The id counter of vediorecoder.MiscUtil, so every screen draws from one sequence.
 */
public class MiscUtil {
    public static int getActivityId() {
        return com.pribezo.meteordog.vediorecoder.MiscUtil.getActivityId();
    }
}
