/*
 * The shared store of the back-end stand-in: published services and demands (Backend.services,
 * Backend.demands) and dynamics (Backend.dynamics), made here from given values so that routes
 * and tests can seed them; the user fields that list beans read; whom a user follows; a page of
 * a list.
 * A service or a demand is a map with the keys the app's list beans read (sellServiceModule's
 * SearchServiceData and SellServiceBottomData, buyServiceModule's DemandBottomData, homeModule's
 * SearchServiceResultBean): id, title, desc, price (fen, as text), priceType {id, name, desc},
 * billCount, categoryParent {id, name}, user {id, nickname, avatarUrl, easemobUsername, sex, age,
 * userType, skinId, meteorScore}, medias [{type, url}], periodTypes, periodList, isFollow, isLike,
 * likeCount; and what the server keeps to search them: userId, categoryParentId, lat, lon,
 * createTime, isRecommend (1: on the home page's recommended list). A list answer fills in
 * distance and isFollow for the asker.
 * A dynamic has the keys of bean.HomeDynamicBean's items (id, userId, user, content, createTime,
 * medias, audios) and keeps its likes (user ids) and comments ({userId, content, createTime, user}).
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import static backend.Backend.map;

public final class Store {
    private static final String[] BRIEF = {"id", "nickname", "avatarUrl", "easemobUsername", "sex", "age",
            "userType", "skinId", "meteorScore"};

    /** The fields of a user that the list beans read. */
    public static Map<String, Object> brief(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : BRIEF) {
            m.put(k, user.get(k));
        }
        return m;
    }

    /** A new service of owner in b.services: the defaults, then the given keys and values. */
    public static Map<String, Object> service(Backend b, Map<String, Object> owner, Object... kv) {
        return add(b, b.services, owner, kv);
    }

    /** A new demand of owner in b.demands, as service. */
    public static Map<String, Object> demand(Backend b, Map<String, Object> owner, Object... kv) {
        return add(b, b.demands, owner, kv);
    }

    private static Map<String, Object> add(Backend b, List<Map<String, Object>> to, Map<String, Object> owner, Object[] kv) {
        Map<String, Object> m = map("id", String.valueOf(b.newId()), "userId", owner.get("id"), "user", brief(owner),
                "title", "", "desc", "", "price", "0", "billCount", 0, "isFollow", 0, "isLike", 0, "likeCount", 0,
                "categoryParentId", 0, "medias", new ArrayList<>(), "periodTypes", new ArrayList<>(),
                "periodList", new ArrayList<>(), "lat", 0.0, "lon", 0.0, "isRecommend", 0,
                "createTime", System.currentTimeMillis());
        m.putAll(map(kv));
        m.put("price", String.valueOf(m.get("price")));
        int category = ((Number) m.get("categoryParentId")).intValue();
        Object name = "";
        for (Object c : b.catalog.getJSONArray("categories")) {
            name = ((Map<?, ?>) c).get("id").equals(category) ? ((Map<?, ?>) c).get("name") : name;
        }
        m.putIfAbsent("categoryParent", map("id", category, "name", name));
        BigDecimal yuan = new BigDecimal((String) m.get("price")).movePointLeft(2).stripTrailingZeros();
        m.putIfAbsent("priceType", map("id", 1, "name", "次",
                "desc", yuan.signum() == 0 ? "公益" : yuan.toPlainString() + "元/次"));
        to.add(m);
        return m;
    }

    /** A new dynamic of owner in b.dynamics: the defaults, then the given keys and values. */
    public static Map<String, Object> dynamic(Backend b, Map<String, Object> owner, Object... kv) {
        Map<String, Object> m = map("id", String.valueOf(b.newId()), "userId", owner.get("id"), "user", brief(owner),
                "content", "", "createTime", System.currentTimeMillis(), "medias", new ArrayList<>(),
                "audios", new ArrayList<>(), "likes", new CopyOnWriteArraySet<String>(),
                "comments", new CopyOnWriteArrayList<Map<String, Object>>());
        m.putAll(map(kv));
        b.dynamics.add(m);
        return m;
    }

    /** The ids of the users that user follows, kept on the user under "attentionIds". */
    @SuppressWarnings("unchecked")
    public static synchronized Set<String> follows(Map<String, Object> user) {
        return (Set<String>) user.computeIfAbsent("attentionIds", k -> new CopyOnWriteArraySet<String>());
    }

    /** Page page (from 1; 0 counts as 1) of limit items (0: 10): hasNextPage, totalPage, totalCount, items. */
    public static Map<String, Object> page(List<?> all, int page, int limit) {
        limit = limit > 0 ? limit : 10;
        int from = Math.min((Math.max(page, 1) - 1) * limit, all.size());
        int to = Math.min(from + limit, all.size());
        return map("hasNextPage", to < all.size(), "totalPage", (all.size() + limit - 1) / limit,
                "totalCount", all.size(), "items", new ArrayList<>(all.subList(from, to)));
    }
}
