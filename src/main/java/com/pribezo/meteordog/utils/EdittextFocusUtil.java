/*
 * Logs an analytics click for a page and field whenever an input gains focus.
 */
package com.pribezo.meteordog.utils;

import android.view.View;
import android.widget.EditText;

/**
 * Records an analytics event (page, field) when the input gets focus.
 */
public class EdittextFocusUtil {
    public static void focuchange(EditText editText, final String page, final String field) {
        // Replaces any focus listener the input already had, and losing focus records nothing.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InittalkingdataUtil.onclickEvent(page, field);
                }
            }
        });
    }
}
