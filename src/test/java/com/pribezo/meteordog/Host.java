package com.pribezo.meteordog;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import rx.plugins.RxJavaHooks;

import backend.Account;
import backend.Backend;

/**
 * Starts the back-end stand-in once for the test run, points the app at it (the setting that
 * RequestUrlMap reads), and lets a test wait until the app's requests are answered and the main
 * looper has run.
 */
public final class Host {
    private static Backend backend;
    /** Work handed to RxJava's schedulers (the app's requests) and not yet finished. */
    private static final AtomicInteger pending = new AtomicInteger();

    /** The stand-in, emptied: each test starts on a server that knows nothing of earlier tests. */
    public static Backend freshBackend() {
        try {
            backend().reset();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("meteordog.server", backend.url());
            RxJavaHooks.setOnScheduleAction(action -> {
                pending.incrementAndGet();
                return () -> {
                    try {
                        action.call();
                    } finally {
                        pending.decrementAndGet();
                    }
                };
            });
            RxJavaPlugins.setScheduleHandler(run -> {
                pending.incrementAndGet();
                return () -> {
                    try {
                        run.run();
                    } finally {
                        pending.decrementAndGet();
                    }
                };
            });
        }
        return backend;
    }

    /**
     * Runs the main looper until no request is on its way and the server has had none for a
     * while, at most 10 s.
     */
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
            quietRounds = pending.get() == 0 && backend().idle(120) ? quietRounds + 1 : 0;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user registered on the stand-in (made on first use, password "secret1") and logged in on
     * the app as a login leaves it: the token and the user's info in their caches.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> loggedIn(String phone) {
        Backend b = backend();
        Map<String, Object> user = b.users.get(phone);
        if (user == null) {
            user = Account.newUser(b, phone, "user" + phone.substring(phone.length() - 4));
            user.put("password", "secret1");
        }
        String token = (String) ((Map<String, Object>) Account.login(b, user).get("data")).get("token");
        Utils.saveToken(RuntimeEnvironment.getApplication(), token);
        UserInfoCache cache = UserInfoCache.getUserInfoCache(RuntimeEnvironment.getApplication());
        cache.dataBean = JSON.parseObject(JSON.toJSONString(user), UserInfoBean.DataBean.class);
        cache.save();
        return user;
    }
}
