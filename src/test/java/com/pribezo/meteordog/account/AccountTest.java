/*
 * Drives the account screens end to end under Robolectric against the shared Backend. Text is
 * typed into views and buttons are clicked, and click waits with Host.settle so each request is
 * answered before toasts, caches and the Backend's users, smsCodes, sessions and calls are
 * checked. Screens are chained as the app chains them: open(from, screen) takes the intent the
 * previous screen started and builds the next activity from it, so extras travel as in the app.
 * registered and Host.loggedIn put users on the Backend, and bodiesOf wraps a Backend route to
 * capture what the app sends. Users can stay on the Backend from test to test, so each test uses
 * its own phone numbers.
 */
package com.pribezo.meteordog.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.OtherLoginService;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.my.activity.BindPhoneActivity;
import com.pribezo.meteordog.my.activity.FixPasswordActivity;
import com.pribezo.meteordog.my.activity.ForgetPasswordActivity;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.OldPhoneNoActivity;
import com.pribezo.meteordog.my.activity.RegisteActivity;
import com.pribezo.meteordog.my.activity.SetPayPwdActivity;
import com.pribezo.meteordog.my.activity.SettingActivity;
import com.pribezo.meteordog.sellServiceModule.activity.BalancePaymentActivity;
import com.pribezo.meteordog.stroage.impl.AccountCache;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UMCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import backend.Account;
import backend.Backend;
import de.greenrobot.event.EventBus;

/** The account jobs: register, log in, passwords, third-party login, phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Host.backend() starts the server once and sets the address property the app reads, before
     * any screen here is built.
     */
    private final Backend b = Host.backend();

    /** Chat logged out, as in a fresh app; the first request of a run loads OkHttp and Retrofit,
     * longer than Host.settle waits for one. */
    @Before
    public void freshStart() {
        // Passing true asks EMClient to unbind the device token on logout as well.
        EMClient.getInstance().logout(true);
        // toBlocking().first() waits on the test thread for the answer, so the slow first load of
        // the HTTP stack is over before any step runs; the answer itself is ignored.
        ApiRetrofit.getInstance().getApiService().isPhoneExite("0").toBlocking().first();
    }

    /**
     * Takes the next activity that from started, asserts it is the expected class and builds that
     * screen from the same intent, so its extras arrive as in the app. If nothing was started,
     * intent is null and the call fails with a NullPointerException.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds a screen from an empty intent, for screens a test enters directly rather than through
     * the app.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Sets the text directly, with no key events; TextWatchers on the view still see the change.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then settles, so the toast, the caches and the Backend reflect the answered request
     * when the next line reads them. Tests use plain performClick where a click only starts
     * another activity.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    /**
     * The text of the newest toast in this test; if a click shows no toast, the one from an
     * earlier step is returned.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text and hint of a screen, shown or not. */
    private static String words(View v) {
        // Walks the tree depth-first, joining each TextView's text and hint with spaces, visible
        // or not. The ViewGroup check sits in the loop condition, so leaves run no iterations.
        // Buttons and EditTexts are TextViews too, so their texts are included.
        String s = "";
        if (v instanceof TextView) {
            s = ((TextView) v).getText() + " " + (((TextView) v).getHint() == null ? "" : ((TextView) v).getHint());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += " " + words(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * Logged in as the app itself decides it, through Utils.isLogin.
     */
    private static boolean loggedIn() {
        return Utils.isLogin(RuntimeEnvironment.getApplication());
    }

    /** A user of the stand-in with this password, logged out on the app. */
    private Map<String, Object> registered(String phone, String password) {
        // Reuses a Backend user from an earlier step or test; otherwise it calls Account.newUser
        // with "u" plus the characters after the seventh, so 13910009003 gives u9003. The password
        // is overwritten either way, so the given one always applies.
        Map<String, Object> user = b.users.get(phone);
        if (user == null) {
            user = Account.newUser(b, phone, "u" + phone.substring(7));
        }
        user.put("password", password);
        return user;
    }

    /** Runs the steps and gives the bodies of the requests they send to path: a password goes
     * there, not into the address. */
    private List<String> bodiesOf(String path, Runnable steps) {
        // Saves the current route for path and installs one that records each raw body, decoded as
        // UTF-8, and then answers as the saved route would. The finally block puts the saved route
        // back even if a step throws.
        Backend.Route route = b.routes.get(path);
        List<String> bodies = new CopyOnWriteArrayList<>();
        // The list is a CopyOnWriteArrayList, so adds from the route and the test's later reads
        // need no locking.
        b.routes.put(path, c -> {
            bodies.add(new String(c.raw, StandardCharsets.UTF_8));
            return route.answer(c);
        });
        try {
            steps.run();
        } finally {
            b.routes.put(path, route);
        }
        return bodies;
    }

    @Test
    public void registerWithPhoneCodeAndPasswordLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        // performClick without settle: this click only starts RegisteActivity, which open picks up
        // next.
        login.findViewById(R.id.login_registe).performClick();
        RegisteActivity reg = open(login, RegisteActivity.class);
        String phone = "13910009001";
        type(reg, R.id.longin_phone, phone);
        click(reg, R.id.longin_get_message);
        // Right after a code is sent, the button shows a 59-second countdown.
        assertEquals("59s后重试", ((TextView) reg.findViewById(R.id.longin_get_message)).getText().toString());
        // The Backend keeps the last code sent to each number, so the test can type the real one.
        type(reg, R.id.message_phone, b.smsCodes.get(phone));
        type(reg, R.id.passward, "pass123");
        click(reg, R.id.submit);
        assertTrue(reg.isFinishing());
        assertTrue(loggedIn());
        assertEquals(phone, UserInfoCache.getUserInfoCache(reg).dataBean.getPhone());
        // The Backend stored exactly the password the form sent.
        assertEquals("pass123", b.users.get(phone).get("password"));
    }

    @Test
    public void registerRefusesTakenNumberWrongCodeAndShortPassword() {
        // The number is already registered, so asking for a code must be refused with a toast, and
        // the Backend must keep no code for it.
        registered("13910009003", "secret1");
        RegisteActivity reg = open(RegisteActivity.class);
        type(reg, R.id.longin_phone, "13910009003");
        click(reg, R.id.longin_get_message);
        assertEquals("手机号已注册", toast());
        assertNull(b.smsCodes.get("13910009003"));
        type(reg, R.id.longin_phone, "13910009004");
        click(reg, R.id.longin_get_message);
        // Code 1 is wrong and the password has five characters; the length rule is reported first.
        type(reg, R.id.message_phone, "1");
        type(reg, R.id.passward, "pass1");
        click(reg, R.id.submit);
        assertEquals("密码长度需6-20位", toast());
        type(reg, R.id.passward, "pass123");
        click(reg, R.id.submit);
        // With a valid password the wrong code is reported next, and no user is created for the
        // number.
        assertEquals("验证码不正确", toast());
        assertFalse(loggedIn());
        assertNull(b.users.get("13910009004"));
    }

    @Test
    public void logInWithPasswordAndWithCode() {
        String phone = "13910009002";
        Map<String, Object> user = registered(phone, "right12");
        LoginActivity login = open(LoginActivity.class);
        // Every text and hint on the login screen, with QQ removed, must be free of Latin letters.
        assertFalse(words(login.getWindow().getDecorView()).replace("QQ", "").matches("(?s).*[A-Za-z].*"));
        type(login, R.id.longin_phone, phone);
        type(login, R.id.passward, "wrong12");
        click(login, R.id.submit);
        // A wrong password shows the server's message, leaves the app logged out and keeps the
        // screen open.
        assertEquals("密码错误", toast());
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
        type(login, R.id.passward, "right12");
        click(login, R.id.submit);
        assertTrue(login.isFinishing());
        // Success finishes login with RESULT_OK, caches the user info, and UMCache's getEb_u holds
        // the user's easemobUsername from the Backend.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertEquals(phone, UserInfoCache.getUserInfoCache(login).dataBean.getPhone());
        assertEquals(user.get("easemobUsername"), UMCache.getLoginCache(login).getToken().getEb_u());

        // Deletes the saved token before the code login, while the user stays on the Backend.
        TokenCache.getLoginCache(login).del();
        LoginActivity byCode = open(LoginActivity.class);
        click(byCode, R.id.login_switch);
        // After the switch the link offers password login, which shows the screen is now in code
        // mode.
        assertEquals("密码登录", ((TextView) byCode.findViewById(R.id.login_switch)).getText().toString());
        type(byCode, R.id.longin_phone, phone);
        click(byCode, R.id.longin_get_message);
        TextView getCode = (TextView) byCode.findViewById(R.id.longin_get_message);
        // One more second on the main looper moves the countdown from 59 to 58; the button stays
        // unclickable while it runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("58s后重试", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        type(byCode, R.id.message_phone, b.smsCodes.get(phone));
        click(byCode, R.id.submit);
        assertTrue(byCode.isFinishing());
        assertTrue(loggedIn());
    }

    @Test
    public void loginRefusesBadInput() {
        LoginActivity login = open(LoginActivity.class);
        // Seven digits fail the phone format check; a valid number with an empty password then
        // fails the password check.
        type(login, R.id.longin_phone, "1391000");
        click(login, R.id.submit);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.longin_phone, "13910009005");
        click(login, R.id.submit);
        assertEquals("请输入密码", toast());
        click(login, R.id.login_switch);
        // In code mode, a code for an unregistered number is refused. The number is registered
        // afterwards, so that the wrong code 12345 then fails on the code rather than the number.
        click(login, R.id.longin_get_message);
        assertEquals("手机号不存在", toast());
        registered("13910009005", "secret1");
        type(login, R.id.message_phone, "12345");
        click(login, R.id.submit);
        assertEquals("验证码不正确", toast());
        assertFalse(loggedIn());
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        String phone = "13910009010";
        registered(phone, "old1234");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.login_forget).performClick();
        ForgetPasswordActivity forget = open(login, ForgetPasswordActivity.class);
        type(forget, R.id.longin_phone, phone);
        click(forget, R.id.longin_get_message);
        // A wrong code keeps password_Layout hidden; the fields only appear once the code is
        // accepted, and the same submit button then sends the new password.
        type(forget, R.id.message_phone, "1");
        click(forget, R.id.submit);
        assertEquals("验证码不正确", toast());
        assertEquals(View.GONE, forget.findViewById(R.id.password_Layout).getVisibility());
        type(forget, R.id.message_phone, b.smsCodes.get(phone));
        click(forget, R.id.submit);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.password_Layout).getVisibility());
        // A confirmation that differs from the password is refused on the screen.
        type(forget, R.id.passward, "new1234");
        type(forget, R.id.passward1, "new12345");
        click(forget, R.id.submit);
        assertEquals("两次密码不同", toast());
        type(forget, R.id.passward1, "new1234");
        // The forget_password route is wrapped only around this final submit, so bodies holds just
        // the request that sets the password.
        List<String> bodies = bodiesOf("user/forget_password", () -> click(forget, R.id.submit));
        // The password must travel in the request body as password=new1234; the whole list is the
        // failure message.
        assertTrue(bodies.toString(), bodies.get(0).contains("password=new1234"));
        assertEquals("设置成功", toast());
        assertTrue(forget.isFinishing());
        assertEquals("new1234", b.users.get(phone).get("password"));

        // The login screen built earlier is still open, and the new password now logs in there.
        type(login, R.id.longin_phone, phone);
        type(login, R.id.passward, "new1234");
        click(login, R.id.submit);
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());
    }

    /** The way in to the account's settings: the my page's "设置"; logging out there sends MainActivity to login. */
    @Test
    public void settingsFromMyPageAndLogOut() {
        Map<String, Object> user = Host.loggedIn("13910009020");
        // Kept as an ActivityController so that the main screen can be paused and resumed later.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        MainActivity main = start.get();
        main.findViewById(R.id.rb_tab5).performClick();
        TextView name = (TextView) main.findViewById(R.id.tv_user_name), balance = (TextView) main.findViewById(R.id.tv_my_balance);
        // The my tab shows the Backend user's nickname and a balance line that starts with its
        // label.
        assertEquals(user.get("nickname"), name.getText().toString());
        assertTrue(balance.getText().toString().startsWith("余额："));
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.layout_my_entries);
        // Every child of layout_my_entries is cast to TextView, and the one whose text is the
        // settings label is clicked.
        for (int i = 0; i < entries.getChildCount(); i++) {
            if ("设置".equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                entries.getChildAt(i).performClick();
            }
        }
        SettingActivity setting = open(main, SettingActivity.class);
        // Logout finishes the settings screen and clears the token, the cached user info and the
        // chat login.
        click(setting, R.id.setting_logout);
        assertTrue(setting.isFinishing());
        assertFalse(loggedIn());
        assertNull(UserInfoCache.getUserInfoCache(main).dataBean);
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // MainActivity starts login only after this pause and resume, which open then picks up.
        start.pause().resume();
        LoginActivity login = open(main, LoginActivity.class);
        // Leaving login by its back button, without logging in.
        click(login, R.id.common_back_img);
        assertTrue(login.isFinishing());
        // The Me tab behind it shows no one.
        assertEquals("", name.getText().toString() + balance.getText());
    }

    @Test
    public void changeLoginPassword() {
        String phone = "13910009030";
        Host.loggedIn(phone);
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.setting_login_pwd).performClick();
        FixPasswordActivity fix = open(setting, FixPasswordActivity.class);
        // No number is typed: the code goes to the logged-in user's phone, and the test reads it
        // from smsCodes.
        click(fix, R.id.longin_get_message);
        type(fix, R.id.passward, "next123");
        type(fix, R.id.passward1, "next124");
        type(fix, R.id.message_phone, b.smsCodes.get(phone));
        // Even with the right code, mismatched new passwords are refused first.
        click(fix, R.id.submit);
        assertEquals("两次新密码不相同", toast());
        type(fix, R.id.passward1, "next123");
        type(fix, R.id.message_phone, "1");
        click(fix, R.id.submit);
        assertEquals("验证码不正确", toast());
        type(fix, R.id.message_phone, b.smsCodes.get(phone));
        // The new password must be sent in the body as newPwd=next123.
        List<String> bodies = bodiesOf("user/update_password", () -> click(fix, R.id.submit));
        assertTrue(bodies.toString(), bodies.get(0).contains("newPwd=next123"));
        assertEquals("修改密码成功", toast());
        assertTrue(fix.isFinishing());
        assertEquals("next123", b.users.get(phone).get("password"));
    }

    @Test
    public void setCheckAndChangePayPassword() {
        String phone = "13910009040";
        Map<String, Object> user = Host.loggedIn(phone);
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.setting_set_pay_pwd).performClick();
        SetPayPwdActivity set = open(setting, SetPayPwdActivity.class);
        // Five digits break the six-digit rule for a pay password.
        type(set, R.id.password_view, "12345");
        type(set, R.id.password_view1, "12345");
        click(set, R.id.submit);
        assertEquals("支付密码为6位数字", toast());
        type(set, R.id.password_view, "123456");
        type(set, R.id.password_view1, "123457");
        click(set, R.id.submit);
        assertEquals("两次密码不同", toast());
        type(set, R.id.password_view1, "123456");
        click(set, R.id.submit);
        assertEquals("设置密码成功", toast());
        assertTrue(set.isFinishing());
        // The Backend user now holds the new pay password as payPasswd.
        assertEquals("123456", user.get("payPasswd"));
        // AccountCache's password field holds 1, not the digits that were set.
        assertEquals("1", AccountCache.getAccount(set).getBean().getPassword());

        // Checked where the balance pays: a wrong one shows the server's message, the right one goes on to pay.
        BalancePaymentActivity pay = Robolectric.buildActivity(BalancePaymentActivity.class,
                new Intent().putExtra("orderNo", "NO1")).setup().get();
        // Built directly with order NO1; a wrong pay password shows the server's message, and
        // order/orderPay is never called.
        type(pay, R.id.password_view, "000000");
        click(pay, R.id.tv_sure);
        assertEquals("支付密码错误", toast());
        // b.calls records the paths the app has requested, so the absence of orderPay shows
        // payment did not go ahead.
        assertFalse(b.calls.contains("order/orderPay"));
        type(pay, R.id.password_view, "123456");
        click(pay, R.id.tv_sure);
        assertTrue(b.calls.contains("order/orderPay"));

        // The same settings screen also opens FixPasswordActivity from its pay-password entry.
        setting.findViewById(R.id.setting_pay_pwd).performClick();
        FixPasswordActivity fix = open(setting, FixPasswordActivity.class);
        click(fix, R.id.longin_get_message);
        type(fix, R.id.message_phone, b.smsCodes.get(phone));
        // The first field keeps only six characters, so 6543210 becomes 654321 and matches the
        // confirmation.
        type(fix, R.id.passward, "6543210");
        type(fix, R.id.passward1, "654321");
        assertEquals("654321", ((TextView) fix.findViewById(R.id.passward)).getText().toString());
        click(fix, R.id.submit);
        assertEquals("修改密码成功", toast());
        assertEquals("654321", user.get("payPasswd"));
    }

    @Test
    public void thirdPartyLoginBindsAPhoneThenLogsInStraightAway() {
        // Clears third3 on every Backend user, so that no user kept from another test is bound
        // already.
        b.users.values().forEach(u -> u.remove("third3"));
        // 13910009051 is already bound to another_uid, so binding it to this login must fail.
        registered("13910009051", "secret1").put("third3", "another_uid");
        LoginActivity login = open(LoginActivity.class);
        // With no user bound to this login, login finishes and starts BindPhoneActivity with
        // thirdType 3.
        click(login, R.id.login_sina);
        assertTrue(login.isFinishing());
        BindPhoneActivity bind = open(login, BindPhoneActivity.class);
        assertEquals(3, bind.getIntent().getIntExtra("thirdType", 0));
        type(bind, R.id.longin_phone, "13910009051");
        click(bind, R.id.longin_get_message);
        type(bind, R.id.message_phone, b.smsCodes.get("13910009051"));
        click(bind, R.id.submit);
        // A phone that already carries a different third3 id is refused.
        assertEquals("该手机号已经绑定微博", toast());
        String phone = "13910009050";
        type(bind, R.id.longin_phone, phone);
        click(bind, R.id.longin_get_message);
        type(bind, R.id.message_phone, "1");
        click(bind, R.id.submit);
        assertEquals("验证码不正确", toast());
        type(bind, R.id.message_phone, b.smsCodes.get(phone));
        // The new number gets third3 set to sina_uid and the app logs in, caching that phone's
        // user info.
        click(bind, R.id.submit);
        assertTrue(bind.isFinishing());
        assertTrue(loggedIn());
        assertEquals("sina_uid", b.users.get(phone).get("third3"));
        assertEquals(phone, UserInfoCache.getUserInfoCache(bind).dataBean.getPhone());

        // Token and user info are cleared, so the second sina login must find the bound user
        // itself.
        TokenCache.getLoginCache(bind).del();
        UserInfoCache.getUserInfoCache(bind).del();
        LoginActivity again = open(LoginActivity.class);
        // Requests go out as soon as they are made, so the user info asked for at login carries
        // whatever token is saved by then.
        rx.plugins.RxJavaHooks.setOnIOScheduler(s -> rx.schedulers.Schedulers.immediate());
        // The finally block puts the IO scheduler hook back to null, so later steps and tests
        // schedule normally.
        try {
            click(again, R.id.login_sina);
        } finally {
            rx.plugins.RxJavaHooks.setOnIOScheduler(null);
        }
        assertTrue(again.isFinishing());
        // No next screen was started: a bound account skips BindPhoneActivity.
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        assertTrue(loggedIn());
        assertEquals(phone, UserInfoCache.getUserInfoCache(bind).dataBean.getPhone());
    }

    @Test
    public void changePhoneNumberThenLogOut() {
        String old = "13910009060", now = "13910009061";
        Map<String, Object> user = Host.loggedIn(old);
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.setting_phone).performClick();
        OldPhoneNoActivity change = open(setting, OldPhoneNoActivity.class);
        // The screen shows the logged-in number.
        assertEquals(old, ((TextView) change.findViewById(R.id.fix_phone)).getText().toString());
        click(change, R.id.longin_get_message);
        type(change, R.id.message_phone, b.smsCodes.get(old));
        type(change, R.id.new_phone, now);
        // Both the old and the new number get codes, and a wrong code for the new number is
        // refused.
        click(change, R.id.new_get_message);
        type(change, R.id.new_phone_code, "1");
        click(change, R.id.submit);
        assertEquals("验证码不正确", toast());
        type(change, R.id.new_phone_code, b.smsCodes.get(now));
        click(change, R.id.submit);
        // Success shows a dialog asking the user to log in again; its sure button logs out,
        // finishes the screen and starts login.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("手机号已经修改成功,请重新登录", ((TextView) dialog.findViewById(R.id.tv_wish_result)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(loggedIn());
        assertTrue(change.isFinishing());
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The same Backend user object now sits under the new number, and the old key is gone.
        assertSame(user, b.users.get(now));
        assertNull(b.users.get(old));
    }

    @Test
    public void expiredTokenIsResetAndLoginElsewhereEndsTheSession() {
        Map<String, Object> user = Host.loggedIn("13910009070");
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start.get();
        EventBus.getDefault().post("positioningSuccess");
        Host.settle();
        String old = TokenCache.getLoginCache(main).getToken();
        // Account.EXPIRED marks the current token as expired. On resume the app receives a new
        // token, the Backend's session moves to it, and the old session is removed.
        Account.EXPIRED.add(old);
        start.pause().resume();
        Host.settle();
        String now = TokenCache.getLoginCache(main).getToken();
        assertNotEquals(old, now);
        assertSame(user, b.sessions.get(now));
        assertNull(b.sessions.get(old));

        // Disconnecting chat with 206 ends the session: the app logs out, starts MainActivity
        // again and starts OtherLoginService.
        EMClient.getInstance().disconnect(206);
        Host.settle();
        assertFalse(loggedIn());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OtherLoginService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the service is created and given the
        // recorded intent by hand.
        Robolectric.buildService(OtherLoginService.class, service).create().startCommand(0, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Its button dismisses the dialog and starts login from the application.
        dialog.findViewById(R.id.sure_login).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
