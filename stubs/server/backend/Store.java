/*
 * Makes the maps of the shared stores in Backend (services, ...) the way a publish keeps them, so
 * that routes and tests can seed them. Keys are named as the app's beans read them
 * (SellServiceBottomData.ItemsBean, ServiceDetailData.ServiceBean, ...); amounts are in fen.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import static backend.Backend.map;

public final class Store {
    /** A service of the owner, priced per time ("次"; 0 is a free one), in a catalogue category. */
    public static Map<String, Object> service(Backend b, Map<String, Object> owner, String title, int price, int categoryId) {
        String category = null;
        for (Object o : b.catalog.getJSONObject("homeScreen").getJSONObject("1").getJSONObject("filterLists").getJSONArray("category")) {
            if (((JSONObject) o).getIntValue("id") == categoryId) {
                category = ((JSONObject) o).getString("name");
            }
        }
        String yuan = BigDecimal.valueOf(price).movePointLeft(2).stripTrailingZeros().toPlainString();
        Map<String, Object> s = map("id", String.valueOf(b.newId()), "title", title, "desc", title,
                "price", String.valueOf(price), "priceType", map("id", 1, "name", "次", "desc", price == 0 ? "公益" : yuan + "元/次"),
                "categoryParent", map("id", categoryId, "name", category), "user", publicUser(owner),
                "billCount", 0, "isAvailable", 1, "avgRatingScore", 0,
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                "medias", new ArrayList<>(), "modTypes", new ArrayList<>(), "periodTypes", new ArrayList<>(),
                "periodList", new ArrayList<>(), "ratingStats", new ArrayList<>());
        b.services.add(s);
        return s;
    }

    /** What others see of a user (the UserBean of the service and demand beans). */
    public static Map<String, Object> publicUser(Map<String, Object> u) {
        Map<String, Object> p = map("bondAmount", "0");
        for (String k : new String[]{"id", "nickname", "avatarUrl", "easemobUsername", "sex", "age", "userType",
                "skinId", "meteorScore", "bondAmount"}) {
            if (u.get(k) != null) {
                p.put(k, u.get(k));
            }
        }
        return p;
    }
}
