/*
 * Makes the maps of the shared stores in Backend the way a publish keeps them, so that routes and
 * tests can seed them. Keys are named as the app's beans read them; amounts are in fen.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import static backend.Backend.map;

public final class Store {
    /**
     * A published demand of the owner, priced per time ("次"; 0 is a free one), in a catalogue
     * category, open for a week. Demands keeps the rest: reservation (who grabbed it).
     */
    public static Map<String, Object> demand(Backend b, Map<String, Object> owner, String title, int price, int categoryId) {
        String category = null;
        for (Object o : b.catalog.getJSONObject("homeScreen").getJSONObject("filterLists").getJSONArray("category")) {
            if (((JSONObject) o).getIntValue("id") == categoryId) {
                category = ((JSONObject) o).getString("name");
            }
        }
        Map<String, Object> d = map("id", String.valueOf(b.newId()), "userId", owner.get("id"), "title", title, "desc", title,
                "price", price, "priceType", map("id", 1, "name", "次"), "categoryParentId", categoryId,
                "categoryParent", map("id", categoryId, "name", category), "user", map("id", owner.get("id"),
                        "nickname", owner.get("nickname"), "avatarUrl", owner.get("avatarUrl"), "easemobUsername", owner.get("easemobUsername")),
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "businessStatus", 3, "isAvailable", 1,
                "expireDate", System.currentTimeMillis() + 7 * 86400000L, "medias", new ArrayList<>(), "modTypes", new ArrayList<>());
        b.demands.add(0, d);
        return d;
    }
}
