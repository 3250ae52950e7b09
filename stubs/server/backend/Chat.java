/*
 * The chat paths of the back-end stand-in, and what sharing and the app update need: the profile
 * behind a chat user name (im/get_user: the users by easemobUsername, and the service and system
 * accounts of catalog.json "imAccounts"), the notice at the top of a chat by warnType
 * (im_template/im_warn, catalog.json "imWarn": 1 the online service, 2 everyone else), and the
 * installer file that resources/query's appUrl names (meteordog.apk). (The invite code that the
 * invite share carries, recommend/detail, is Profile's.)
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
            Map<String, Object> user = Store.find(b.users.values(), "easemobUsername", name);
            return user == null ? fail("用户不存在") : ok(map("id", user.get("id"), "nickname", user.get("nickname"), "avatarUrl", user.get("avatarUrl")));
        });
        b.routes.put("im_template/im_warn", c -> ok(map("msgContent", b.catalog.getJSONObject("imWarn").getString(c.get("warnType")))));
        b.routes.put("meteordog.apk", c -> APK);
    }
}
