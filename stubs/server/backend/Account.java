/*
 * The account and start-up paths of the back-end stand-in: SMS codes, registration, the password,
 * SMS-code and third-party logins, login and pay passwords, the user's info, the version answer,
 * the position and activity reports.
 * A user is a map in Backend.users (by phone) whose keys are the names of the app's
 * UserInfoBean.DataBean (id, phone, nickname, easemobUsername, expandInviterCode, lat, lon, ...),
 * plus what only the server keeps: password, payPasswd, eb_p (the chat password), inviterCode
 * and third<type> (the third-party uid bound for type 1 WeChat, 2 QQ, 3 Weibo), and createTime
 * (when the user registered, which the inviter's list shows).
 * Passwords are kept and compared as the app sends them (plain text).
 */
package backend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

public final class Account {
    /** Keys of a user that get_user_info leaves out. */
    private static final List<String> SECRET = Arrays.asList("password", "payPasswd", "eb_p", "inviterCode",
            "third1", "third2", "third3");
    /** Tokens past their time (a test lets one expire): the position upload answers 201004 for them,
     * and user/reset_token swaps them for a new one. */
    public static final Set<String> EXPIRED = ConcurrentHashMap.newKeySet();

    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        // Sending a code (the app's types: 0 register/bind, 1 login, 2 forgotten password, 3/4 pay password).
        Backend.Route sms = c -> {
            b.smsCodes.put(c.get("phoneNo"), String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            return ok(null);
        };
        r.put("user/sms", sms);
        r.put("user/sms/", sms);
        r.put("user/verification_sms", c -> codeOk(b, c.get("phoneNo"), c.get("verificationCode"))
                ? ok(null) : fail("验证码不正确"));
        // Code 1: the number is free; 6: registered already.
        r.put("user/is_phone_exits", c -> b.users.containsKey(c.get("phoneNo"))
                ? refuse(6, "手机号已注册") : ok(null));
        r.put("user/register", c -> {
            String phone = c.get("phone");
            if (b.users.containsKey(phone)) {
                return refuse(6, "手机号已注册");
            }
            if (!codeOk(b, phone, c.get("verificationCode"))) {
                return fail("验证码不正确");
            }
            Map<String, Object> user = newUser(b, phone, phone);
            user.put("password", c.get("password"));
            user.put("inviterCode", c.get("inviterCode"));
            user.put("createTime", System.currentTimeMillis());
            return login(b, user);
        });
        r.put("user/pwd_login", c -> {
            Map<String, Object> user = b.users.get(String.valueOf(c.get("phoneNo")));
            if (user == null) {
                return fail("手机号未注册");
            }
            if (!String.valueOf(c.get("pwd")).equals(user.get("password"))) {
                return fail("密码错误");
            }
            place(user, c.get("currentAddressLat"), c.get("currentAddressLon"));
            return login(b, user);
        });
        r.put("user/sms_login", c -> {
            Map<String, Object> user = b.users.get(String.valueOf(c.get("phoneNo")));
            if (user == null) {
                return fail("手机号未注册");
            }
            if (!codeOk(b, c.get("phoneNo"), c.get("verificationCode"))) {
                return fail("验证码不正确");
            }
            place(user, c.get("currentAddressLat"), c.get("currentAddressLon"));
            return login(b, user);
        });
        r.put("user/forget_password", c -> {
            Map<String, Object> user = b.users.get(String.valueOf(c.get("phone_no")));
            if (user == null) {
                return fail("手机号未注册");
            }
            if (!codeOk(b, c.get("phone_no"), c.get("verificationCode"))) {
                return fail("验证码不正确");
            }
            user.put("password", c.get("password"));
            return ok(null);
        });
        // The app sends the SMS code of the user's phone and the new password, no old one.
        r.put("user/update_password", c -> withCode(b, c, "password", c.get("newPwd")));
        r.put("account/update_pay_password", c -> withCode(b, c, "payPasswd", c.get("payPasswd")));
        r.put("account/set_pay_password", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            c.user().put("payPasswd", c.get("payPasswd"));
            return ok(null);
        });
        // Code 6 carries the message the withdrawal shows.
        r.put("account/verify_pay_password", c -> {
            Map<String, Object> user = c.user();
            if (user == null) {
                return fail("请先登录");
            }
            if (user.get("payPasswd") == null) {
                return refuse(6, "请先设置支付密码");
            }
            return user.get("payPasswd").equals(c.get("payPasswd")) ? ok(null) : refuse(6, "支付密码错误");
        });
        // Code 7: the third-party account has no phone yet, so the app goes to bind one.
        r.put("user_third/login", c -> {
            Map<String, Object> user = third(b, c.getInt("type", 0), c.get("uid"));
            if (user == null) {
                return refuse(7, "请绑定手机号");
            }
            place(user, c.get("lat"), c.get("lon"));
            return login(b, user);
        });
        // The logged-in user binds a third-party account; 6 when it belongs to someone else.
        r.put("user_third/bind", c -> {
            Map<String, Object> user = c.user();
            if (user == null) {
                return fail("请先登录");
            }
            Map<String, Object> owner = third(b, c.getInt("type", 0), c.get("uid"));
            if (owner != null && owner != user) {
                return refuse(6, "该账号已绑定其他手机号");
            }
            user.put("third" + c.getInt("type", 0), c.get("uid"));
            return ok(null);
        });
        // A third-party account gets a phone (a new user, or an existing one); 21-23 when that
        // phone has another account of the type bound.
        Backend.Route bindPhone = c -> {
            String phone = c.get(c.get("phone") != null ? "phone" : "phoneNo");
            int type = c.getInt("type", 0);
            if (!codeOk(b, phone, c.get("verificationCode"))) {
                return fail("验证码不正确");
            }
            Map<String, Object> user = b.users.get(phone);
            if (user == null) {
                user = newUser(b, phone, c.get("name") != null ? c.get("name") : phone);
                user.put("avatarUrl", c.get("iconurl"));
                user.put("sex", c.get("gender"));
            } else if (user.get("third" + type) != null && !user.get("third" + type).equals(c.get("uid"))) {
                return refuse(20 + type, "该手机号已绑定其他账号");
            }
            user.put("third" + type, c.get("uid"));
            return login(b, user);
        };
        r.put("user/third_register", bindPhone);
        r.put("user_third/bindPhone", bindPhone);
        r.put("user/get_user_info", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            Map<String, Object> info = new LinkedHashMap<>(c.user());
            info.keySet().removeAll(SECRET);
            return ok(info);
        });
        r.put("user/reset_token", c -> {
            Map<String, Object> user = c.user();
            if (user == null) {
                return fail("请先登录");
            }
            b.sessions.remove(c.token);
            EXPIRED.remove(c.token);
            return login(b, user);
        });
        // Both phones' codes; the app logs out after it.
        r.put("user/update_phone", c -> {
            String old = String.valueOf(c.get("oldPhoneNo"));
            String now = String.valueOf(c.get("newPhoneNo"));
            Map<String, Object> user = b.users.get(old);
            Map<String, Object> answer = user == null ? refuse(6, "手机号未注册")
                    : !codeOk(b, old, c.get("oldVerificationCode")) || !codeOk(b, now, c.get("newVerificationCode"))
                    ? refuse(6, "验证码不正确") : b.users.containsKey(now) ? refuse(6, "该手机号已注册") : null;
            if (answer != null) {
                answer.put("success", true); // the app shows msg only when success is true
                return answer;
            }
            b.users.remove(old);
            user.put("phone", now);
            b.users.put(now, user);
            return ok("");
        });
        r.put("resources/query", c -> ok(map("appVersion", b.appVersion, "updateStatus", b.updateStatus,
                "description", "新版本 " + b.appVersion, "appUrl", b.url() + "meteordog.apk")));
        r.put("user/user_active", c -> ok(null));
        r.put("user/current_postion", c -> {
            Map<String, Object> user = b.sessions.get(String.valueOf(c.get("token")));
            if (user == null) {
                return fail("请先登录");
            }
            if (EXPIRED.contains(String.valueOf(c.get("token")))) {
                return refuse(201004, "token已过期");
            }
            place(user, c.get("lat"), c.get("lon"));
            return ok(null);
        });
    }

    private static boolean codeOk(Backend b, String phone, String code) {
        return phone != null && code != null && code.equals(b.smsCodes.get(phone));
    }

    /** A refusal with the code the caller tells apart. */
    private static Map<String, Object> refuse(int code, String msg) {
        Map<String, Object> m = fail(msg);
        m.put("code", code);
        return m;
    }

    public static Map<String, Object> newUser(Backend b, String phone, String nickname) {
        String id = String.valueOf(b.newId());
        Map<String, Object> user = map("id", id, "phone", phone, "nickname", nickname,
                "easemobUsername", "md" + id, "eb_p", UUID.randomUUID().toString().substring(0, 8),
                "expandInviterCode", id);
        b.users.put(phone, user);
        return user;
    }

    /** A new session: the token and the chat account that RegisteSucessBean.DataBean reads. */
    public static Map<String, Object> login(Backend b, Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.sessions.put(token, user);
        return ok(map("token", token, "eb_u", user.get("easemobUsername"), "eb_p", user.get("eb_p")));
    }

    /** Sets a password of the logged-in user with the SMS code sent to the user's phone. */
    private static Map<String, Object> withCode(Backend b, Backend.Call c, String key, String value) {
        Map<String, Object> user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (!codeOk(b, (String) user.get("phone"), c.get("verificationCode"))) {
            return fail("验证码不正确");
        }
        user.put(key, value);
        return ok(null);
    }

    private static Map<String, Object> third(Backend b, int type, String uid) {
        for (Map<String, Object> user : b.users.values()) {
            if (uid != null && uid.equals(user.get("third" + type))) {
                return user;
            }
        }
        return null;
    }

    private static void place(Map<String, Object> user, String lat, String lon) {
        if (lat != null && lon != null) {
            user.put("lat", Double.parseDouble(lat));
            user.put("lon", Double.parseDouble(lon));
        }
    }
}
