/*
 * The shared store of the back-end stand-in: published services and demands (Backend.services,
 * Backend.demands) and dynamics (Backend.dynamics), made here from given values so that routes
 * and tests can seed them; the user fields that the beans read; whom a user follows; a page of
 * a list; finding a map by a key and a user by id.
 * A service or a demand is a map with the keys the app's beans read (sellServiceModule's
 * SearchServiceData, SellServiceBottomData and ServiceDetailData, buyServiceModule's DemandBottomData,
 * homeModule's SearchServiceResultBean, my's SellServiceInnerBean): id, title, desc, price (fen),
 * priceType {id, name, desc}, categoryParent {id, name}, user {id, nickname, avatarUrl,
 * easemobUsername, sex, age, userType, skinId, meteorScore, bondAmount}, medias [{type, url}], modTypes,
 * periodTypes, periodList, isAvailable (1: on sale), businessStatus (1 draft, 3 published, 6 taken
 * down); and what the server keeps to search them: userId, categoryParentId, lat, lon, createTime
 * and auditTime (ms: made, last published), isRecommend (1: recommended); a demand also expireDate
 * (ms: open through that day). A list answer fills in distance and isFollow for the asker, and
 * stats its sales and ratings.
 * A dynamic has the keys of bean.HomeDynamicBean's items (id, userId, user, content, createTime,
 * medias, audios) and keeps its likes (user ids) and comments ({userId, content, createTime, user}).
 * A user keeps the ids of the users followed under "attentions" (follows), and when each thing
 * happened under "times" (times: "follow <id>" of a follow, "visit <id>" of a visit to the user).
 */
package backend;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.Backend.map;

public final class Store {
    private static final String[] BRIEF = {"id", "nickname", "avatarUrl", "easemobUsername", "sex", "age",
            "userType", "skinId", "meteorScore", "bondAmount"};
    private static final String[] PRICE_TYPES = {"次", "次", "小时", "天", "件"};

    /** What others see of a user (the user beans of lists and details). */
    public static Map<String, Object> brief(Map<String, Object> user) {
        Map<String, Object> m = map("bondAmount", "0");
        for (String k : BRIEF) {
            if (user.get(k) != null) {
                m.put(k, user.get(k));
            }
        }
        return m;
    }

    /** A new published service of owner in b.services: the defaults, then the given keys and values. */
    public static Map<String, Object> service(Backend b, Map<String, Object> owner, Object... kv) {
        return add(b, b.services, owner, kv);
    }

    /** A new demand of owner in b.demands, as service; open for a week unless expireDate is given. */
    public static Map<String, Object> demand(Backend b, Map<String, Object> owner, Object... kv) {
        return add(b, b.demands, owner, kv);
    }

    static Map<String, Object> add(Backend b, List<Map<String, Object>> to, Map<String, Object> owner, Object... kv) {
        Map<String, Object> m = map("id", String.valueOf(b.newId()), "userId", owner.get("id"), "user", brief(owner),
                "title", "", "desc", "", "price", 0, "isFollow", 0, "isLike", 0, "likeCount", 0,
                "categoryParentId", 0, "medias", new ArrayList<>(), "modTypes", new ArrayList<>(), "periodTypes", new ArrayList<>(),
                "periodList", new ArrayList<>(), "lat", 0.0, "lon", 0.0, "isRecommend", 0, "isAvailable", 1, "businessStatus", 3,
                "createTime", System.currentTimeMillis(), "auditTime", System.currentTimeMillis());
        if (to == b.demands) {
            m.put("expireDate", System.currentTimeMillis() + 7 * 86400000L);
        }
        m.putAll(map(kv));
        int category = ((Number) m.get("categoryParentId")).intValue();
        Object name = "";
        for (Object c : b.catalog.getJSONArray("categories")) {
            name = ((Map<?, ?>) c).get("id").equals(category) ? ((Map<?, ?>) c).get("name") : name;
        }
        m.putIfAbsent("categoryParent", map("id", category, "name", name));
        m.put("priceType", priceType(m.get("priceType"), m.get("price")));
        to.add(m);
        return m;
    }

    /** A price type {id, name, desc} from a stored one or its id (1 when absent); desc from the
     * price (fen): "50元/次", or "公益" for a free one. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> priceType(Object type, Object price) {
        Map<String, Object> t = type instanceof Map ? new LinkedHashMap<>((Map<String, Object>) type) : map("id", type == null ? 1 : (int) num(type));
        int id = (int) num(t.get("id"));
        t.putIfAbsent("name", id > 0 && id < PRICE_TYPES.length ? PRICE_TYPES[id] : "次");
        BigDecimal yuan = BigDecimal.valueOf((long) num(price)).movePointLeft(2).stripTrailingZeros();
        t.putIfAbsent("desc", yuan.signum() == 0 ? "公益" : yuan.toPlainString() + "元/" + t.get("name"));
        return t;
    }

    /** A new dynamic of owner in b.dynamics: the defaults, then the given keys and values. */
    public static Map<String, Object> dynamic(Backend b, Map<String, Object> owner, Object... kv) {
        Map<String, Object> m = map("id", String.valueOf(b.newId()), "userId", owner.get("id"), "user", brief(owner),
                "content", "", "createTime", System.currentTimeMillis(), "medias", new ArrayList<>(),
                "audios", new ArrayList<>(), "likes", new CopyOnWriteArrayList<>(), "comments", new CopyOnWriteArrayList<>());
        m.putAll(map(kv));
        b.dynamics.add(m);
        return m;
    }

    /** The ids of the users that user follows, kept on the user under "attentions" (following
     * again keeps one: addIfAbsent). */
    public static CopyOnWriteArrayList<Object> follows(Map<String, Object> user) {
        return (CopyOnWriteArrayList<Object>) Store.<Object>list(user, "attentions");
    }

    /** When each thing of the user happened (ms), by what it was: "follow <id>", "visit <id>". */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> times(Map<String, Object> user) {
        synchronized (user) {
            return (Map<String, Object>) user.computeIfAbsent("times", k -> new ConcurrentHashMap<>());
        }
    }

    /** What a service or demand shows of its orders and ratings: billCount (its orders paid and
     * not cancelled: status 2, 3 or 5), avgRatingScore (the mean score of its ratings, 0 to 100) and
     * ratingStats (each rating label given, {name, count}). */
    public static Map<String, Object> stats(Backend b, Map<String, Object> s) {
        int bills = 0, sum = 0, n = 0;
        Map<String, Integer> given = new HashMap<>();
        for (Map<String, Object> o : b.orders) {
            int status = Orders.status(o);
            bills += String.valueOf(s.get("id")).equals(String.valueOf(o.get("serviceId"))) && (status == 2 || status == 3 || status == 5) ? 1 : 0;
        }
        for (Map<String, Object> r : b.ratings) {
            if (String.valueOf(s.get("id")).equals(String.valueOf(r.get("businessId")))) {
                sum += (int) num(r.get("score"));
                n++;
                for (Object id : JSON.parseArray(r.get("labelIds") == null ? "[]" : String.valueOf(r.get("labelIds")))) {
                    given.merge(String.valueOf(id), 1, Integer::sum);
                }
            }
        }
        List<Object> stats = new ArrayList<>();
        for (Object l : b.catalog.getJSONArray("ratingLabels")) {
            Integer count = given.get(String.valueOf(((Map<?, ?>) l).get("id")));
            if (count != null) {
                stats.add(map("name", ((Map<?, ?>) l).get("name"), "count", count));
            }
        }
        return map("billCount", bills, "avgRatingScore", n == 0 ? 0 : Math.round((float) sum / n), "ratingStats", stats);
    }

    /** The list kept under the key of a map (a user, a service, a dynamic ...), made on first use. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> list(Map<String, Object> owner, String key) {
        synchronized (owner) {
            return (List<T>) owner.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        }
    }

    /** Page page (from 1; 0 counts as 1) of limit items (0: 10) of a list. */
    public static <T> List<T> slice(List<T> all, int page, int limit) {
        limit = limit > 0 ? limit : 10;
        int from = Math.min((Math.max(page, 1) - 1) * limit, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
    }

    /** A page of a list as the paged beans read it: items, totalCount, totalPage, page, hasNextPage. */
    public static Map<String, Object> page(List<?> all, int page, int limit) {
        limit = limit > 0 ? limit : 10;
        page = Math.max(page, 1);
        return map("items", slice(all, page, limit), "totalCount", all.size(), "totalPage", (all.size() + limit - 1) / limit,
                "page", page, "hasNextPage", page * limit < all.size());
    }

    /** The first map of the list whose key holds the value (compared as text), or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> find(Iterable<?> list, String key, Object value) {
        for (Object o : list) {
            if (value != null && String.valueOf(value).equals(String.valueOf(((Map<?, ?>) o).get(key)))) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    /** The user with the id, or null. */
    public static Map<String, Object> user(Backend b, Object id) {
        return find(b.users.values(), "id", id);
    }

    /** A number kept as a number or as text (0 when absent or empty). */
    public static double num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : Double.parseDouble(String.valueOf(v));
    }
}
