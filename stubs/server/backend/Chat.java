/*
 * The chat paths of the back-end stand-in, and what sharing and the app update need: the profile
 * behind a chat user name (im/get_user: the users by easemobUsername, and the service and system
 * accounts of catalog.json "imAccounts"), the notice at the top of a chat by warnType
 * (im_template/im_warn, catalog.json "imWarn": 1 the online service, 2 everyone else), the user's
 * invite code that the invite share carries and how many registered with it (recommend/detail,
 * unless the invites area answers it), and the installer file that resources/query's appUrl names
 * (meteordog.apk).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

public final class Chat {
    /** The bytes of the newer version's installer. */
    public static final byte[] APK = "MeteorDog installer (stand-in)".getBytes(StandardCharsets.UTF_8);

    static void register(Backend b) {
        b.routes.put("im/get_user", c -> {
            String name = c.get("username");
            Object account = b.catalog.getJSONObject("imAccounts").get(name);
            if (account != null) {
                return ok(account);
            }
            for (Map<String, Object> user : b.users.values()) {
                if (user.get("easemobUsername").equals(name)) {
                    return ok(map("id", user.get("id"), "nickname", user.get("nickname"), "avatarUrl", user.get("avatarUrl")));
                }
            }
            return fail("用户不存在");
        });
        b.routes.put("im_template/im_warn", c -> ok(map("msgContent", b.catalog.getJSONObject("imWarn").getString(c.get("warnType")))));
        b.routes.putIfAbsent("recommend/detail", c -> {
            Map<String, Object> me = c.user();
            if (me == null) {
                return fail("请先登录");
            }
            long count = b.users.values().stream().filter(u -> me.get("expandInviterCode").equals(u.get("inviterCode"))).count();
            return ok(map("expandInviterCode", me.get("expandInviterCode"), "userCount", count));
        });
        b.routes.put("meteordog.apk", c -> APK);
    }
}
