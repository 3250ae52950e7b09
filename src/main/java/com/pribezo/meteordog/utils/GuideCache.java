/*
 * Keeps one boolean in a private preferences file named after this class.
 */
package com.pribezo.meteordog.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the first-start guide has been shown, kept across starts.
 */
public class GuideCache {
    private static final String KEY = "guideMask";
    private final SharedPreferences sp;

    public GuideCache(Context context) {
        sp = context.getSharedPreferences(GuideCache.class.getName(), Context.MODE_PRIVATE);
    }

    public boolean getGuideMask() {
        // False until setGuideMask is first called.
        return sp.getBoolean(KEY, false);
    }

    public void setGuideMask(boolean shown) {
        // commit writes the value before returning.
        sp.edit().putBoolean(KEY, shown).commit();
    }
}
