// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), which no package registry here
// serves. Written from the app's callers. Payment is billing, so it answers unpaid: createPayment
// hands the activity, on the main thread, the result the SDK's payment screen gives back:
// onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, extras "pay_result", "error_msg",
// "extra_msg"). The answer comes from the hook Pingpp.answer, which says "cancel" (cancelled);
// only test code may replace it, for example with one that says "success".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    /** Decides the payment result ("success", "fail" or "cancel") for a charge. */
    public interface Answer {
        String payResult(String charge);
    }

    /** Cancelled unless a test sets another answer. */
    public static Answer answer = charge -> "cancel";

    public static void createPayment(final Activity activity, String charge) {
        String result = answer.payResult(charge);
        final Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "cancel".equals(result) ? "user_cancelled" : "");
        data.putExtra("extra_msg", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
