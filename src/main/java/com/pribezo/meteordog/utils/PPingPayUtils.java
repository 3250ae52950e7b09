package com.pribezo.meteordog.utils;

import android.app.Activity;

import com.pingplusplus.android.Pingpp;

/**
 * Hands a charge to the payment SDK; the result comes back to the activity's onActivityResult
 * with Pingpp.REQUEST_CODE_PAYMENT.
 */
public class PPingPayUtils {
    private final Activity activity;

    public PPingPayUtils(Activity activity) {
        this.activity = activity;
    }

    public void pay(String charge) {
        Pingpp.createPayment(activity, charge);
    }
}
