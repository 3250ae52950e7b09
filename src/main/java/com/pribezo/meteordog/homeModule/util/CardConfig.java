/*
 * Static card-stack settings shared by all callers; initConfig must run first, since until then
 * SCALE_GAP and TRANS_V_GAP stay zero.
 */
package com.pribezo.meteordog.homeModule.util;

import android.content.Context;
import android.util.TypedValue;

public class CardConfig {
    public static int MAX_SHOW_COUNT = 4;//显示数量

    public static float SCALE_GAP;

    public static int TRANS_V_GAP;

    public static void initConfig(Context context,int maxShowCount) {
        MAX_SHOW_COUNT = maxShowCount;
        SCALE_GAP = 0.05f;
        // 20 dp is turned into pixels for the screen density and truncated, e.g. 60 at density
        // 3.0.
        TRANS_V_GAP= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,
                context.getResources().getDisplayMetrics());
    }
}
