package com.pribezo.meteordog;

import android.os.Looper;

import org.robolectric.Shadows;

import backend.Backend;

/**
 * Starts the back-end stand-in once for the test run, points the app at it (the setting that
 * RequestUrlMap reads), and lets a test wait until the app's requests are answered and the main
 * looper has run.
 */
public final class Host {
    private static Backend backend;

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("meteordog.server", backend.url());
        }
        return backend;
    }

    /** Runs the main looper until the server has had no request for a while, at most 10 s. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quietRounds = 0;
        while (quietRounds < 3 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
            quietRounds = backend().idle(120) ? quietRounds + 1 : 0;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
