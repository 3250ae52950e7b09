/*
 * The service paths of the back-end stand-in: the services tab (its filters and the search), a
 * service's details with likes, favourites, reports and following its owner, ordering (price,
 * coupons, paid and free orders, payment), wish-price bargains and tips.
 * Services live in Backend.services (see Store), orders and tips in Backend.orders, bargains in
 * Backend.bargains. What a service keeps besides the bean fields: "likes" and "collectors" (user
 * ids), "reports", "ratings" (ServiceDetailRatingData items). A user keeps "attentions" (followed
 * user ids), "cashAmount" (balance, fen) and "coupons" (maps: id, saleDecrease, saleEvery, nickname,
 * status 0 unused, 1 used). Order status: 1 unpaid, 2 in progress. Payment is billing: Ping++ is
 * handed a charge and the order stays unpaid; the balance pays at once.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

public final class Services {
    private static final List<String> INTERNAL = Arrays.asList("likes", "collectors", "reports", "ratings");

    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        // The tab's categories, filters and sorts by business type (1 services), from the catalogue.
        r.put("categorys/homeScreen", c -> b.catalog.getJSONObject("homeScreen").containsKey(c.get("businessType"))
                ? ok(b.catalog.getJSONObject("homeScreen").get(c.get("businessType"))) : fail("暂无分类"));
        r.put("search/services", c -> search(b, c));
        r.put("services", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("id"));
            return s == null ? fail("该服务不存在") : ok(map("service", view(s, c.user()), "user", s.get("user")));
        });
        r.put("service_ratings", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("id"));
            List<Object> all = s == null ? new ArrayList<>() : read(s, "ratings");
            return ok(map("totalCount", all.size(), "items", page(all, c.getInt("page", 1), c.getInt("limit", 10))));
        });
        // Likes and favourites of a service or a demand (ids are unique across both).
        r.put("thum/linkThumUp", c -> mark(b, c, "likes", true, "已经赞过了"));
        r.put("thum/cancelThumbUp", c -> mark(b, c, "likes", false, "还没有点赞"));
        r.put("attention/serviceThumbUps", c -> mark(b, c, "collectors", true, "已经收藏过了"));
        r.put("attention/cancelAttentionDetail", c -> mark(b, c, "collectors", false, "还没有收藏"));
        // Following a user: following again keeps one follow.
        r.put("u_attention/attention", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> other = userById(b, c.get("attentionUserId"));
            if (me == null || other == null) {
                return fail(me == null ? "请先登录" : "用户不存在");
            }
            if (other == me) {
                return fail("不能关注自己");
            }
            List<Object> follows = list(me, "attentions");
            if (!follows.contains(other.get("id"))) {
                follows.add(other.get("id"));
            }
            return ok(null);
        });
        r.put("report_category/list", c -> ok(b.catalog.get("reportCategories")));
        r.put("report/create", c -> {
            Map<String, Object> item = business(b, c.get("businessId"));
            if (c.user() == null || item == null) {
                return fail(c.user() == null ? "请先登录" : "内容不存在");
            }
            if (byId(b.catalog.getJSONArray("reportCategories"), "id", c.get("reportCategoryId")) == null) {
                return fail("请选择举报原因");
            }
            List<Object> reports = list(item, "reports");
            if (byId(reports, "userId", c.user().get("id")) != null) {
                return fail("您已经举报过了");
            }
            reports.add(map("userId", c.user().get("id"), "reportCategoryId", c.getInt("reportCategoryId", 0),
                    "content", c.get("content")));
            return ok(null);
        });

        // Ordering: the price of a count (with an agreed bargain's price) and the best usable coupon.
        r.put("orderPrice_by_count", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("serviceId"));
            if (c.user() == null || s == null) {
                return fail(c.user() == null ? "请先登录" : "该服务不存在");
            }
            int count = c.getInt("count", 1);
            long total = unitPrice(b, s, c.user()) * count;
            Map<String, Object> best = null;
            for (Map<String, Object> coupon : usable(c.user(), total)) {
                if (best == null || num(coupon.get("saleDecrease")) > num(best.get("saleDecrease"))) {
                    best = coupon;
                }
            }
            return ok(map("serviceId", s.get("id"), "price", total, "count", count, "rawAmount", total,
                    "userCoupon", best == null ? null : map("id", best.get("id"), "saleDecrease", best.get("saleDecrease"))));
        });
        r.put("user_coupon/order_coupon_by_count_list", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("serviceId"));
            if (c.user() == null || s == null) {
                return fail(c.user() == null ? "请先登录" : "该服务不存在");
            }
            return ok(map("items", usable(c.user(), unitPrice(b, s, c.user()) * c.getInt("count", 1))));
        });
        r.put("order/paymentList", c -> ok(map("payment", b.catalog.get("payment"))));
        r.put("order_service", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("businessId"));
            String refused = refuseOrder(c.user(), s);
            int quantity = c.getInt("quantity", 0);
            if (refused != null || quantity < 1 || quantity > 999) {
                return fail(refused != null ? refused : "订单数量为1到999");
            }
            long total = unitPrice(b, s, c.user()) * quantity;
            String couponId = c.get("couponId");
            Map<String, Object> coupon = couponId == null || couponId.isEmpty() ? null : byId(usable(c.user(), total), "id", couponId);
            if (coupon == null && couponId != null && !couponId.isEmpty()) {
                return fail("该红包不可用");
            }
            long actual = total - (coupon == null ? 0 : num(coupon.get("saleDecrease")));
            if (c.getInt("actualAmount", -1) != actual) {
                return fail("订单金额有误，请重新下单");
            }
            if (coupon != null) {
                coupon.put("status", 1);
            }
            Map<String, Object> o = order(b, c, s, quantity, actual, 1, "待付款");
            o.put("couponId", couponId);
            o.put("orderType", c.getInt("orderType", 1));
            return ok(map("orderNo", o.get("orderNo")));
        });
        r.put("order_welfare_service", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("businessId"));
            String refused = refuseOrder(c.user(), s);
            if (refused != null || !"0".equals(String.valueOf(s.get("price")))) {
                return fail(refused != null ? refused : "该服务不是公益服务");
            }
            return ok(map("orderNo", order(b, c, s, 1, 0, 2, "进行中").get("orderNo")));
        });
        Backend.Route pay = c -> {
            Map<String, Object> o = byId(b.orders, "orderNo", c.get("orderNo"));
            if (c.user() == null || o == null || !same(o.get("payUserId"), c.user().get("id"))) {
                return fail("订单不存在");
            }
            if (num(((Map<?, ?>) o.get("orderStatus")).get("id")) != 1) {
                return fail("该订单已支付");
            }
            long amount = num(o.get("actualAmount"));
            int way = c.getInt("paymentId", 0);
            if (way == 4) {
                long cash = num(c.user().getOrDefault("cashAmount", 0));
                if (cash < amount) {
                    return fail("余额不足");
                }
                c.user().put("cashAmount", cash - amount);
                o.put("orderStatus", map("id", 2, "name", "进行中"));
                return ok(null);
            }
            String channel = way == 1 ? "alipay" : way == 2 ? "wx" : way == 3 ? "upacp" : null;
            return channel == null ? fail("支付方式有误") : ok(map("id", "ch_" + o.get("orderNo"), "orderNo", o.get("orderNo"),
                    "channel", channel, "amount", amount, "credential", map()));
        };
        r.put("order/orderPay", pay);
        r.put("orderPay", pay);

        // Wish-price bargains: 1 waiting, 2 refused, 3 agreed, 4 cancelled.
        r.put("bargain_log/service_create", c -> {
            Map<String, Object> s = byId(b.services, "id", c.get("serviceId"));
            String refused = refuseOrder(c.user(), s);
            if (refused == null) {
                refused = wishRefused(s, c);
            }
            for (Map<String, Object> g : b.bargains) {
                if (refused == null && same(g.get("serviceId"), s.get("id")) && same(g.get("payUserId"), c.user().get("id"))
                        && num(g.get("bargainStatus")) == 1) {
                    refused = "该服务已有待同意的砍价";
                }
            }
            if (refused != null) {
                return fail(refused);
            }
            String id = String.valueOf(b.newId());
            b.bargains.add(map("id", id, "bargainsId", s.get("id"), "serviceId", s.get("id"), "payUserId", c.user().get("id"),
                    "provideUserId", ((Map<?, ?>) s.get("user")).get("id"), "payPrice", c.get("payPrice"),
                    "quantity", c.getInt("quantity", 1), "payMessage", c.get("payMessage"), "provideMessage", "", "bargainStatus", 1));
            return ok(map("id", id));
        });
        r.put("bargain_log/refuse_msg_list", c -> ok(b.catalog.get("refuseMsgs")));
        r.put("bargain_log/detail", c -> {
            Map<String, Object> g = byId(b.bargains, "id", c.get("bargainLogId"));
            if (g == null || c.user() == null || !(same(g.get("payUserId"), c.user().get("id"))
                    || same(g.get("provideUserId"), c.user().get("id")))) {
                return fail("砍价记录不存在");
            }
            Map<String, Object> s = byId(b.services, "id", g.get("serviceId"));
            Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) s.get("user"));
            d.putAll(g);
            d.put("title", s.get("title"));
            d.put("price", num(s.get("price")));
            d.put("priceType", ((Map<?, ?>) s.get("priceType")).get("name"));
            return ok(d);
        });
        r.put("bargain_log/service_update", c -> {
            Map<String, Object> g = byId(b.bargains, "id", c.get("bargainLogId"));
            if (g == null || c.user() == null || !same(g.get("payUserId"), c.user().get("id")) || num(g.get("bargainStatus")) != 1) {
                return fail("该砍价不能修改");
            }
            String refused = wishRefused(byId(b.services, "id", g.get("serviceId")), c);
            if (refused != null) {
                return fail(refused);
            }
            g.put("payPrice", c.get("payPrice"));
            g.put("quantity", c.getInt("quantity", 1));
            g.put("payMessage", c.get("payMessage"));
            return ok(map("id", g.get("id")));
        });
        // The buyer cancels (4); the seller refuses (2) or agrees (3) with a message.
        r.put("bargain_log/update_bargain_status", c -> {
            Map<String, Object> g = byId(b.bargains, "id", c.get("id"));
            int to = c.getInt("bargainStatus", 0);
            String who = to == 4 ? "payUserId" : to == 2 || to == 3 ? "provideUserId" : null;
            if (g == null || c.user() == null || who == null || !same(g.get(who), c.user().get("id"))) {
                return fail("无权操作该砍价");
            }
            if (num(g.get("bargainStatus")) != 1) {
                return fail("该砍价已处理");
            }
            g.put("bargainStatus", to);
            if (to != 4) {
                g.put("provideMessage", c.get("provideMessage"));
            }
            return ok(null);
        });
        // Type 1: my bargains (the other party is the seller); 2: received ones (the buyer).
        r.put("bargain_log/service_list", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            boolean received = c.getInt("bargainType", 1) == 2;
            int status = c.getInt("bargainStatus", 0);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> g : b.bargains) {
                if (same(g.get(received ? "provideUserId" : "payUserId"), c.user().get("id"))
                        && (status == 0 || num(g.get("bargainStatus")) == status)) {
                    items.add(0, map("id", g.get("id"), "title", byId(b.services, "id", g.get("serviceId")).get("title"),
                            "nickname", userById(b, g.get(received ? "payUserId" : "provideUserId")).get("nickname"),
                            "price", num(g.get("payPrice")), "bargainStatus", g.get("bargainStatus")));
                }
            }
            int page = c.getInt("page", 1), limit = c.getInt("limit", 10);
            return ok(map("list", map("hasNextPage", page * limit < items.size(), "items", page(items, page, limit))));
        });

        // Tips: an order of the amount for the user, paid like any order; paid ones are listed.
        r.put("get_reward_amount_recommend", c -> ok(map("recommend", b.catalog.getString("rewardRecommend"))));
        r.put("order_reward", c -> {
            Map<String, Object> to = userById(b, c.get("rewardUserId"));
            long price = c.getInt("price", 0);
            String refused = c.user() == null ? "请先登录" : to == null ? "用户不存在" : to == c.user() ? "自己不能给自己赞赏哦~"
                    : price < 100 || price > 5000000 ? "赞赏金额为1到50000元" : null;
            if (refused != null) {
                return fail(refused);
            }
            String id = String.valueOf(b.newId());
            b.orders.add(map("id", id, "orderNo", "MD" + id, "reward", true, "rewardUserId", to.get("id"),
                    "payUserId", c.user().get("id"), "businessId", c.get("businessId"), "rewardOrderNo", c.get("rewardOrderNo"),
                    "actualAmount", String.valueOf(price), "createTime", System.currentTimeMillis(), "orderStatus", map("id", 1, "name", "待付款")));
            return ok(map("orderNo", "MD" + id));
        });
        r.put("reward_statistics/reward_statistics_list", c -> {
            Set<Object> payers = new LinkedHashSet<>();
            long sum = 0;
            for (Map<String, Object> o : b.orders) {
                if (o.get("reward") != null && same(o.get("rewardUserId"), c.get("userId"))
                        && num(((Map<?, ?>) o.get("orderStatus")).get("id")) != 1) {
                    sum += num(o.get("actualAmount"));
                    payers.add(o.get("payUserId"));
                }
            }
            List<Object> items = new ArrayList<>();
            for (Object id : payers) {
                items.add(map("userId", id, "avatarUrl", userById(b, id).get("avatarUrl")));
            }
            int page = c.getInt("pageNo", 1), size = c.getInt("pageSize", 30);
            return ok(map("usersNums", payers.size(), "actualAmount", sum, "list", map("hasNextPage", page * size < items.size(),
                    "totalCount", items.size(), "items", page(items, page, size))));
        });
    }

    /** search/services: available services by category, keyword and filters, sorted and paged. */
    private static Object search(Backend b, Backend.Call c) {
        JSONObject q = c.body;
        JSONArray groups = b.catalog.getJSONObject("homeScreen").getJSONObject("1").getJSONObject("filterLists").getJSONArray("filters");
        String keyword = q.getString("keyword") == null ? "" : q.getString("keyword");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : b.services) {
            boolean match = num(s.get("isAvailable")) == 1
                    && (q.getIntValue("categoryParentId") == 0 || num(((Map<?, ?>) s.get("categoryParent")).get("id")) == q.getIntValue("categoryParentId"))
                    && (String.valueOf(s.get("title")).contains(keyword) || String.valueOf(s.get("desc")).contains(keyword));
            // A filter group names the service's list ("key") whose ids must hold one of the items.
            for (Object f : q.getJSONArray("filters") == null ? new JSONArray() : q.getJSONArray("filters")) {
                JSONObject group = (JSONObject) byId(groups, "id", ((JSONObject) f).get("id"));
                List<Object> ids = new ArrayList<>();
                for (Object m : read(s, group == null ? "" : group.getString("key"))) {
                    ids.add(num(((Map<?, ?>) m).get("id")));
                }
                boolean any = false;
                for (Object item : ((JSONObject) f).getJSONArray("itemIds")) {
                    any |= ids.contains(num(item));
                }
                match &= any;
            }
            if (match) {
                found.add(0, s);
            }
        }
        int order = q.getIntValue("orderId");
        if (order == 3 || order == 4) {
            Comparator<Map<String, Object>> byPrice = Comparator.comparingLong(s -> num(s.get("price")));
            found.sort(order == 3 ? byPrice : byPrice.reversed());
        }
        int page = Math.max(1, q.getIntValue("page")), limit = q.getIntValue("limit") > 0 ? q.getIntValue("limit") : 10;
        List<Object> items = new ArrayList<>();
        for (Object s : page(found, page, limit)) {
            items.add(view((Map<String, Object>) s, c.user()));
        }
        return ok(map("hasNextPage", page * limit < found.size(), "totalPage", (found.size() + limit - 1) / limit, "items", items));
    }

    /** A service as the viewer sees it: its likes and favourite, without what only the server keeps. */
    private static Map<String, Object> view(Map<String, Object> s, Map<String, Object> viewer) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.keySet().removeAll(INTERNAL);
        Object me = viewer == null ? null : viewer.get("id");
        v.put("isLike", read(s, "likes").contains(me) ? 1 : 0);
        v.put("isFollow", read(s, "collectors").contains(me) ? 1 : 0);
        v.put("likeCount", read(s, "likes").size());
        Map<?, ?> user = (Map<?, ?>) s.get("user");
        v.put("userIconType", num(user.get("userType")) == 2 ? 4 : num(user.get("sex")));
        return v;
    }

    private static Object mark(Backend b, Backend.Call c, String key, boolean on, String refused) {
        Map<String, Object> item = business(b, c.get("businessId"));
        if (c.user() == null || item == null) {
            return fail(c.user() == null ? "请先登录" : "内容不存在");
        }
        List<Object> ids = list(item, key);
        if (ids.contains(c.user().get("id")) == on) {
            return fail(refused);
        }
        if (on) {
            ids.add(c.user().get("id"));
        } else {
            ids.remove(c.user().get("id"));
        }
        return ok(null);
    }

    private static String refuseOrder(Map<String, Object> user, Map<String, Object> s) {
        return user == null ? "请先登录" : s == null || num(s.get("isAvailable")) != 1 ? "该服务已下架"
                : same(((Map<?, ?>) s.get("user")).get("id"), user.get("id")) ? "不能购买自己的服务" : null;
    }

    private static String wishRefused(Map<String, Object> s, Backend.Call c) {
        long pay = num(c.get("payPrice"));
        int quantity = c.getInt("quantity", 0);
        return pay < 500 || pay > num(s.get("price")) ? "期望价需在5元到服务原价之间" : quantity < 1 || quantity > 999 ? "数量为1到999" : null;
    }

    /** The unit price the user pays: the price of the user's agreed bargain, else the service's. */
    private static long unitPrice(Backend b, Map<String, Object> s, Map<String, Object> user) {
        for (Map<String, Object> g : b.bargains) {
            if (same(g.get("serviceId"), s.get("id")) && same(g.get("payUserId"), user.get("id")) && num(g.get("bargainStatus")) == 3) {
                return num(g.get("payPrice"));
            }
        }
        return num(s.get("price"));
    }

    private static List<Map<String, Object>> usable(Map<String, Object> user, long total) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : read(user, "coupons")) {
            Map<String, Object> coupon = (Map<String, Object>) o;
            if (num(coupon.get("status")) == 0 && num(coupon.get("saleEvery")) <= total) {
                found.add(coupon);
            }
        }
        return found;
    }

    private static Map<String, Object> order(Backend b, Backend.Call c, Map<String, Object> s, int quantity, long actual, int status, String name) {
        String id = String.valueOf(b.newId());
        Map<?, ?> owner = (Map<?, ?>) s.get("user");
        Map<String, Object> o = map("id", id, "orderNo", "MD" + id, "title", s.get("title"), "quantity", quantity,
                "rawPrice", unitPrice(b, s, c.user()), "rawAmount", unitPrice(b, s, c.user()) * quantity,
                "actualAmount", String.valueOf(actual), "createTime", System.currentTimeMillis(), "orderType", 1, "businessType", 1,
                "serviceId", num(s.get("id")), "businessId", s.get("id"), "payUserId", c.user().get("id"), "businessUserId", owner.get("id"),
                "message", c.get("message"), "priceType", map("name", ((Map<?, ?>) s.get("priceType")).get("name")),
                "user", map("name", owner.get("nickname"), "avatarUrl", owner.get("avatarUrl")), "orderStatus", map("id", status, "name", name));
        b.orders.add(o);
        return o;
    }

    /** The service or demand of the id. */
    private static Map<String, Object> business(Backend b, Object id) {
        Map<String, Object> s = byId(b.services, "id", id);
        return s != null ? s : byId(b.demands, "id", id);
    }

    public static Map<String, Object> userById(Backend b, Object id) {
        return byId(new ArrayList<>(b.users.values()), "id", id);
    }

    /** The first map of the list whose key holds the value (compared as text). */
    static Map<String, Object> byId(List<?> list, String key, Object value) {
        for (Object o : list) {
            if (same(((Map<?, ?>) o).get(key), value)) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    /** The map's list under the key, made when missing. */
    static List<Object> list(Map<String, Object> m, String key) {
        return (List<Object>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static List<Object> read(Map<String, Object> m, String key) {
        return m.get(key) instanceof List ? (List<Object>) m.get(key) : new ArrayList<>();
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static long num(Object o) {
        return o == null || String.valueOf(o).isEmpty() ? 0 : (long) Double.parseDouble(String.valueOf(o));
    }
}
