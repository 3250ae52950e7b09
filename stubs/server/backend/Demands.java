/*
 * The demand paths of the back-end stand-in: the demands tab (its home screen and the search), a
 * demand's details and ratings, grabbing a demand, the publisher choosing one who grabbed it, the
 * grab records, and the publisher's order for it (the price, a paid order, a free one).
 * A demand is a map of Backend.demands (Store.demand) with the owner's userId; who grabbed it is
 * kept in its "reservation" list (id, nickname, avatarUrl, easemobUsername, sex, age, meteorScore,
 * as BuyServiceDetailBean reads them, and isCheck: 1 once the publisher chose that one).
 * Orders go to Backend.orders with the keys of OrderBean: payUserId is the publisher, who pays,
 * serviceUserId the chosen one, who does the work; status 1 waits for payment, 2 for the service.
 * Paths that other areas answer too are put only when nobody has yet; "demands" with an id is the
 * details, any other call goes on to the route that was there before (publishing).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

public final class Demands {
    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        // The demands tab's; the services tab's (businessType 1) belongs to the services area.
        r.putIfAbsent("categorys/homeScreen", c -> c.getInt("businessType", 1) == 2 ? ok(b.catalog.get("homeScreen")) : null);
        // Open demands by category, keyword and filters (a group's "key" names the demand's list
        // whose ids must hold one of the items); newest first or by price (3 up, 4 down); paged.
        r.put("search/demands", c -> {
            JSONObject q = c.body;
            JSONArray groups = b.catalog.getJSONObject("homeScreen").getJSONObject("filterLists").getJSONArray("filters");
            String keyword = q.getString("keyword") == null ? "" : q.getString("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> d : b.demands) {
                boolean match = open(d) && (q.getIntValue("categoryParentId") == 0 || num(d.get("categoryParentId")) == q.getIntValue("categoryParentId"))
                        && (d.get("title") + " " + d.get("desc")).contains(keyword);
                for (Object f : q.getJSONArray("filters") == null ? new JSONArray() : q.getJSONArray("filters")) {
                    String key = null;
                    for (Object g : groups) {
                        key = ((JSONObject) g).getIntValue("id") == ((JSONObject) f).getIntValue("id") ? ((JSONObject) g).getString("key") : key;
                    }
                    boolean any = false;
                    for (Object m : d.get(key) instanceof List ? (List<Object>) d.get(key) : new ArrayList<>()) {
                        any |= ((JSONObject) f).getJSONArray("itemIds").contains(num(((Map<?, ?>) m).get("id")));
                    }
                    match &= any;
                }
                if (match) {
                    found.add(view(d));
                }
            }
            int order = q.getIntValue("orderId"), page = Math.max(1, q.getIntValue("page"));
            if (order == 3 || order == 4) {
                Comparator<Map<String, Object>> byPrice = Comparator.comparingInt(Demands::price);
                found.sort(order == 3 ? byPrice : byPrice.reversed());
            }
            return ok(map("hasNextPage", page * 10 < found.size(), "items", slice(found, page, 10)));
        });
        Backend.Route publish = r.get("demands");
        r.put("demands", c -> {
            if (!c.params.containsKey("id")) {
                return publish == null ? fail("需求不存在") : publish.answer(c);
            }
            Map<String, Object> d = find(b, c.get("id"));
            return d == null ? fail("该需求不存在") : ok(map("demand", view(d), "user", owner(b, d)));
        });
        r.putIfAbsent("demand/demandDetail", c -> {
            Map<String, Object> d = find(b, c.get("demandId"));
            return d == null ? fail("需求不存在") : ok(map("demand", view(d)));
        });
        r.putIfAbsent("demand_ratings", c -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> rating : b.ratings) {
                if (num(rating.get("businessType")) == 2 && String.valueOf(rating.get("businessId")).equals(c.get("id"))) {
                    Map<String, Object> rater = user(b, rating.get("raterId"));
                    items.add(map("userId", rating.get("raterId"), "avatarUrl", rater == null ? null : rater.get("avatarUrl"),
                            "content", rating.get("content"), "score", rating.get("score"), "createTime",
                            new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) rating.get("createTime")).longValue()))));
                }
            }
            return ok(map("totalCount", items.size(), "items", slice(items, c.getInt("page", 1), c.getInt("limit", 10))));
        });
        // The logged-in user grabs an open demand of someone else, once.
        r.put("demand/demandReservation", c -> {
            Map<String, Object> me = c.user(), d = find(b, c.get("demandId"));
            if (me == null) {
                return fail("请先登录");
            }
            if (d == null || !open(d)) {
                return fail("该需求已失效");
            }
            if (me.get("id").equals(String.valueOf(d.get("userId")))) {
                return fail("不能预约自己的需求呦!");
            }
            if (grab(d, me.get("id")) != null) {
                return fail("您已经抢过该单了");
            }
            Map<String, Object> grab = person(me);
            grab.put("isCheck", 0);
            ((List<Object>) d.computeIfAbsent("reservation", k -> new CopyOnWriteArrayList<>())).add(grab);
            return ok(null);
        });
        // The publisher chooses one who grabbed it.
        r.put("demand/demandReservationBind", c -> {
            Map<String, Object> d = mine(b, c, c.get("demandId")), grab = grab(d, c.get("userId"));
            if (grab == null) {
                return fail(d == null ? "只能选择自己需求的接单人" : "该用户没有抢单");
            }
            grab.put("isCheck", 1);
            return ok(null);
        });
        // My grabs, newest demand first; demandStatus 1: still open, 2: expired, 0: all.
        r.put("demand/demandReservationList", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            int status = c.getInt("demandStatus", 0);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> d : b.demands) {
                Map<String, Object> grab = grab(d, c.user().get("id"));
                if (grab != null && (status == 0 || (status == 1) == (expiry(d) > System.currentTimeMillis()))) {
                    items.add(map("demandId", d.get("id"), "demandUserId", d.get("userId"), "isCheck", grab.get("isCheck"),
                            "userResult", owner(b, d), "demandResult", map("title", d.get("title"),
                                    "price", price(d), "priceType", num(d.get("priceType") instanceof Map ? ((Map<?, ?>) d.get("priceType")).get("id") : d.get("priceType")),
                                    "categoryParent", d.get("categoryParent"))));
                }
            }
            return ok(map("items", slice(items, c.getInt("page", 1), c.getInt("limit", 10))));
        });
        // The publisher's order with the chosen one: the unit price (the app multiplies by the
        // count), a paid order that waits for payment, or a free one that waits for the service.
        r.put("order/orderDemandPrice", c -> {
            Map<String, Object> d = mine(b, c, c.get("demandId"));
            return d == null ? fail("该需求不存在") : ok(map("serviceId", d.get("id"), "price", price(d), "count", 1,
                    "deposit", 0, "rawAmount", price(d)));
        });
        r.put("order/orderDemandCreate", c -> order(b, c, false));
        r.put("order_welfare_demand", c -> order(b, c, true));
        r.putIfAbsent("order/paymentList", c -> ok(map("payment", b.catalog.get("payment"))));
        r.putIfAbsent("order/orderPay", c -> {
            for (Map<String, Object> o : b.orders) {
                if (o.get("orderNo").equals(c.get("orderNo"))) {
                    return ok(map("id", "ch_" + o.get("orderNo"), "orderNo", o.get("orderNo"), "amount", o.get("actualAmount"),
                            "channel", c.getInt("paymentId", 0) == 1 ? "alipay" : "wx", "credential", map()));
                }
            }
            return fail("订单不存在");
        });
    }

    private static Map<String, Object> order(Backend b, Backend.Call c, boolean free) {
        Map<String, Object> d = mine(b, c, c.get("businessId")), grab = grab(d, c.get("checkUserId"));
        if (grab == null || num(grab.get("isCheck")) != 1) {
            return fail("请先选择接单人");
        }
        if (free != (price(d) == 0)) {
            return fail(free ? "该需求不是公益需求" : "公益需求无需支付");
        }
        int quantity = free ? 1 : c.getInt("quantity", 1), unit = free ? 0 : c.getInt("rawPrice", price(d));
        long id = b.newId();
        Map<String, Object> o = map("id", String.valueOf(id), "orderNo", "D" + id, "title", d.get("title"),
                "quantity", quantity, "rawPrice", unit, "rawAmount", unit * quantity, "actualAmount", String.valueOf(unit * quantity),
                "createTime", System.currentTimeMillis(), "orderType", 1, "businessType", 2, "serviceId", d.get("id"),
                "payUserId", c.user().get("id"), "serviceUserId", grab.get("id"), "priceType", d.get("priceType"),
                "message", c.get("message"), "orderStatus", free ? map("id", 2, "name", "待服务") : map("id", 1, "name", "待支付"));
        b.orders.add(o);
        return ok(map("orderNo", o.get("orderNo")));
    }

    /** A demand as the beans read it: the price type with its text, and whether it is open. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> view(Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>(d), type = new LinkedHashMap<>(d.get("priceType") instanceof Map
                ? (Map<String, Object>) d.get("priceType") : map("id", num(d.get("priceType"))));
        type.putIfAbsent("name", "次");
        type.put("desc", price(d) == 0 ? "公益" : new BigDecimal(price(d)).movePointLeft(2).stripTrailingZeros().toPlainString()
                + "元/" + type.get("name"));
        v.put("priceType", type);
        v.put("isAvailable", open(d) ? 1 : 0);
        v.put("expireTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(expiry(d))));
        return v;
    }

    /** What the beans read of one who grabs or publishes. */
    private static Map<String, Object> person(Map<String, Object> u) {
        return map("id", u.get("id"), "nickname", u.get("nickname"), "avatarUrl", u.get("avatarUrl"),
                "easemobUsername", u.get("easemobUsername"), "sex", num(u.get("sex")), "age", num(u.get("age")),
                "meteorScore", num(u.get("meteorScore")));
    }

    /** The publisher as the beans read it (a copy: fastjson writes a repeated map as a reference). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> owner(Backend b, Map<String, Object> d) {
        Map<String, Object> u = user(b, d.get("userId"));
        return u == null ? new LinkedHashMap<>((Map<String, Object>) d.get("user")) : person(u);
    }

    static Map<String, Object> find(Backend b, Object id) {
        for (Map<String, Object> d : b.demands) {
            if (String.valueOf(d.get("id")).equals(String.valueOf(id))) {
                return d;
            }
        }
        return null;
    }

    /** The demand when the logged-in user published it, else null. */
    private static Map<String, Object> mine(Backend b, Backend.Call c, String id) {
        Map<String, Object> d = find(b, id);
        return d != null && c.user() != null && c.user().get("id").equals(String.valueOf(d.get("userId"))) ? d : null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> grab(Map<String, Object> d, Object userId) {
        for (Object g : d != null && d.get("reservation") instanceof List ? (List<Object>) d.get("reservation") : new ArrayList<>()) {
            if (String.valueOf(((Map<String, Object>) g).get("id")).equals(String.valueOf(userId))) {
                return (Map<String, Object>) g;
            }
        }
        return null;
    }

    private static Map<String, Object> user(Backend b, Object id) {
        for (Map<String, Object> u : b.users.values()) {
            if (String.valueOf(id).equals(u.get("id"))) {
                return u;
            }
        }
        return null;
    }

    private static int num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }

    private static int price(Map<String, Object> d) {
        return num(d.get("price"));
    }

    /** When it expires (ms); a demand without a date doesn't. */
    private static long expiry(Map<String, Object> d) {
        return d.get("expireDate") == null ? Long.MAX_VALUE : Long.parseLong(String.valueOf(d.get("expireDate")));
    }

    /** Published (not a draft), not taken down, not expired. */
    private static boolean open(Map<String, Object> d) {
        return (d.get("businessStatus") == null || num(d.get("businessStatus")) == 3)
                && (d.get("isAvailable") == null || num(d.get("isAvailable")) == 1) && expiry(d) > System.currentTimeMillis();
    }

    private static <T> List<T> slice(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
