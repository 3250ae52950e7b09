/*
 * The service paths of the back-end stand-in: a service's details with likes, favourites and
 * reports, ordering (price, red envelopes, paid and free orders, payment), wish-price bargains and
 * tips. (The services tab's conditions and search are Home's, its ratings Orders'.)
 * Services live in Backend.services (see Store), orders and tips in Backend.orders (a tip: reward
 * true, rewardUserId, payUserId, businessId, rewardOrderNo), bargains in Backend.bargains. What a
 * service or demand keeps besides the bean fields: "likes" and "collectors" (the user ids of those
 * who liked it and who keep it as a favourite), "reports". Red envelopes are Wallet's (a received
 * one is usable while its couponStatus is 0), the balance is the user's Wallet.account. Order
 * status: 1 unpaid, 2 waiting for the service. Payment is billing: Ping++ is handed a charge and
 * the order stays unpaid; the balance pays at once.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Store.find;
import static backend.Store.list;
import static backend.Store.num;
import static backend.Store.user;

/**
 * Registers the service routes into b.routes, each a lambda that reads its arguments from the Call
 * and answers through ok or fail, changing the maps in Backend's lists in place. unitPrice ties
 * bargains to ordering: once the same buyer's bargain on a service has status 3, its payPrice
 * replaces the service's price in price quotes, envelope lists and new orders. order_service
 * recomputes the total, subtracts the chosen envelope's saleDecrease and refuses unless the
 * client's actualAmount matches; only then does it mark the envelope used and add an order with
 * status 1. The pay route accepts only an unpaid order of the caller. With paymentId 4 it debits
 * the balance, credits a tip's recipient and sets status 2; with 1, 2 or 3 it answers a charge for
 * that channel and leaves the order unpaid. Ids are compared as text through same, so a number and
 * its string match.
 */
public final class Services {
    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        r.put("services", c -> detail(b, b.services, c));
        // Likes and favourites of a service or a demand (ids are unique across both).
        r.put("thum/linkThumUp", c -> mark(b, c, "likes", true, "已经赞过了"));
        r.put("thum/cancelThumbUp", c -> mark(b, c, "likes", false, "还没有点赞"));
        r.put("attention/serviceThumbUps", c -> mark(b, c, "collectors", true, "已经收藏过了"));
        r.put("attention/cancelAttentionDetail", c -> mark(b, c, "collectors", false, "还没有收藏"));
        r.put("report_category/list", c -> ok(b.catalog.get("reportCategories")));
        r.put("report/create", c -> {
            Map<String, Object> item = business(b, c.get("businessId"));
            if (c.user() == null || item == null) {
                return fail(c.user() == null ? "请先登录" : "内容不存在");
            }
            if (find(b.catalog.getJSONArray("reportCategories"), "id", c.get("reportCategoryId")) == null) {
                return fail("请选择举报原因");
            }
            List<Object> reports = list(item, "reports");
            if (find(reports, "userId", c.user().get("id")) != null) {
                return fail("您已经举报过了");
            }
            reports.add(map("userId", c.user().get("id"), "reportCategoryId", c.getInt("reportCategoryId", 0),
                    "content", c.get("content")));
            return ok(null);
        });

        // Ordering: the price of a count (with an agreed bargain's price) and the best usable envelope.
        r.put("orderPrice_by_count", c -> {
            Map<String, Object> s = find(b.services, "id", c.get("serviceId"));
            if (c.user() == null || s == null) {
                return fail(c.user() == null ? "请先登录" : "该服务不存在");
            }
            int count = c.getInt("count", 1);
            long total = unitPrice(b, s, c.user()) * count;
            Map<String, Object> best = null;
            for (Map<String, Object> coupon : usable(b, c.user(), total)) {
                if (best == null || num(coupon.get("saleDecrease")) > num(best.get("saleDecrease"))) {
                    best = coupon;
                }
            }
            return ok(map("serviceId", s.get("id"), "price", total, "count", count, "rawAmount", total,
                    "userCoupon", best == null ? null : map("id", best.get("id"), "saleDecrease", best.get("saleDecrease"))));
        });
        r.put("user_coupon/order_coupon_by_count_list", c -> {
            Map<String, Object> s = find(b.services, "id", c.get("serviceId"));
            if (c.user() == null || s == null) {
                return fail(c.user() == null ? "请先登录" : "该服务不存在");
            }
            return ok(map("items", usable(b, c.user(), unitPrice(b, s, c.user()) * c.getInt("count", 1))));
        });
        r.put("order/paymentList", c -> ok(map("payment", b.catalog.get("payments"))));
        r.put("order_service", c -> {
            Map<String, Object> s = find(b.services, "id", c.get("businessId"));
            String refused = refuseOrder(c.user(), s);
            int quantity = c.getInt("quantity", 0);
            if (refused != null || quantity < 1 || quantity > 999) {
                return fail(refused != null ? refused : "订单数量为1到999");
            }
            long total = unitPrice(b, s, c.user()) * quantity;
            String couponId = c.get("couponId");
            Map<String, Object> coupon = couponId == null || couponId.isEmpty() ? null : find(usable(b, c.user(), total), "id", couponId);
            if (coupon == null && couponId != null && !couponId.isEmpty()) {
                return fail("该红包不可用");
            }
            long actual = total - (coupon == null ? 0 : (long) num(coupon.get("saleDecrease")));
            if (c.getInt("actualAmount", -1) != actual) {
                return fail("订单金额有误，请重新下单");
            }
            if (coupon != null) {
                find(b.userCoupons, "id", couponId).put("couponStatus", 1);
            }
            Map<String, Object> o = order(b, c, s, quantity, actual, 1);
            o.put("couponId", couponId);
            o.put("orderType", c.getInt("orderType", 1));
            return ok(map("orderNo", o.get("orderNo")));
        });
        r.put("order_welfare_service", c -> {
            Map<String, Object> s = find(b.services, "id", c.get("businessId"));
            String refused = refuseOrder(c.user(), s);
            if (refused != null || !"0".equals(String.valueOf(s.get("price")))) {
                return fail(refused != null ? refused : "该服务不是公益服务");
            }
            return ok(map("orderNo", order(b, c, s, 1, 0, 2).get("orderNo")));
        });
        Backend.Route pay = c -> {
            Map<String, Object> o = find(b.orders, "orderNo", c.get("orderNo"));
            if (c.user() == null || o == null || !same(o.get("payUserId"), c.user().get("id"))) {
                return fail("订单不存在");
            }
            if (Orders.status(o) != 1) {
                return fail("该订单已支付");
            }
            int amount = (int) num(o.get("actualAmount"));
            int way = c.getInt("paymentId", 0);
            if (way == 4) {
                if (num(Wallet.account(b, c.user().get("id")).get("amount")) < amount) {
                    return fail("余额不足");
                }
                Wallet.log(b, (String) c.user().get("id"), -amount, 2, map("order_no", o.get("orderNo"),
                        "title", o.get("title"), "trade_type", o.get("businessType")));
                if (o.get("reward") != null) { // a tip reaches the tipped user at once (trade type 9: 赞赏)
                    Wallet.log(b, String.valueOf(o.get("rewardUserId")), amount, 1, map("order_no", o.get("orderNo"), "title", o.get("title"),
                            "trade_type", 9, "nickname", c.user().get("nickname"), "avatar_url", c.user().get("avatarUrl")));
                }
                Orders.setStatus(o, 2);
                o.put("payment", map("id", way, "name", "余额"));
                return ok(null);
            }
            String channel = way == 1 ? "alipay" : way == 2 ? "wx" : way == 3 ? "upacp" : null;
            // The charge answered here has an id made from the order number and an empty
            // credential map. A Ping++ charge gets its id from Ping++ and carries the channel's
            // payment data in its credential, which the client SDK needs to open the payment.
            return channel == null ? fail("支付方式有误") : ok(map("id", "ch_" + o.get("orderNo"), "orderNo", o.get("orderNo"),
                    "channel", channel, "amount", amount, "credential", map()));
        };
        r.put("order/orderPay", pay);
        r.put("orderPay", pay);

        // Wish-price bargains: 1 waiting, 2 refused, 3 agreed, 4 cancelled.
        r.put("bargain_log/service_create", c -> {
            Map<String, Object> s = find(b.services, "id", c.get("serviceId"));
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
                    "provideUserId", s.get("userId"), "payPrice", c.get("payPrice"),
                    "quantity", c.getInt("quantity", 1), "payMessage", c.get("payMessage"), "provideMessage", "", "bargainStatus", 1));
            return ok(map("id", id));
        });
        r.put("bargain_log/refuse_msg_list", c -> ok(b.catalog.get("refuseMsgs")));
        r.put("bargain_log/detail", c -> {
            Map<String, Object> g = find(b.bargains, "id", c.get("bargainLogId"));
            if (g == null || c.user() == null || !(same(g.get("payUserId"), c.user().get("id"))
                    || same(g.get("provideUserId"), c.user().get("id")))) {
                return fail("砍价记录不存在");
            }
            Map<String, Object> s = find(b.services, "id", g.get("serviceId"));
            Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) s.get("user"));
            d.putAll(g);
            d.put("title", s.get("title"));
            d.put("price", (long) num(s.get("price")));
            d.put("priceType", ((Map<?, ?>) s.get("priceType")).get("name"));
            return ok(d);
        });
        r.put("bargain_log/service_update", c -> {
            Map<String, Object> g = find(b.bargains, "id", c.get("bargainLogId"));
            if (g == null || c.user() == null || !same(g.get("payUserId"), c.user().get("id")) || num(g.get("bargainStatus")) != 1) {
                return fail("该砍价不能修改");
            }
            String refused = wishRefused(find(b.services, "id", g.get("serviceId")), c);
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
            Map<String, Object> g = find(b.bargains, "id", c.get("id"));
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
                    items.add(0, map("id", g.get("id"), "title", find(b.services, "id", g.get("serviceId")).get("title"),
                            "nickname", user(b, g.get(received ? "payUserId" : "provideUserId")).get("nickname"),
                            "price", (long) num(g.get("payPrice")), "bargainStatus", g.get("bargainStatus")));
                }
            }
            int page = c.getInt("page", 1), limit = c.getInt("limit", 10);
            return ok(map("list", map("hasNextPage", page * limit < items.size(), "items", Store.slice(items, page, limit))));
        });

        // Tips: an order of the amount for the user, paid like any order; paid ones are listed.
        r.put("get_reward_amount_recommend", c -> ok(map("recommend", b.catalog.getString("rewardRecommend"))));
        r.put("order_reward", c -> {
            Map<String, Object> to = user(b, c.get("rewardUserId"));
            int price = c.getInt("price", 0);
            String refused = c.user() == null ? "请先登录" : to == null ? "用户不存在" : to == c.user() ? "自己不能给自己赞赏哦~"
                    : price < 100 || price > 5000000 ? "赞赏金额为1到50000元" : null;
            if (refused != null) {
                return fail(refused);
            }
            String id = String.valueOf(b.newId());
            Map<String, Object> o = map("id", id, "orderNo", "MD" + id, "reward", true, "rewardUserId", to.get("id"), "title", "赞赏",
                    "payUserId", c.user().get("id"), "businessId", c.get("businessId"), "rewardOrderNo", c.get("rewardOrderNo"),
                    "actualAmount", price, "createTime", System.currentTimeMillis());
            Orders.setStatus(o, 1);
            b.orders.add(o);
            return ok(map("orderNo", "MD" + id));
        });
        r.put("reward_statistics/reward_statistics_list", c -> {
            Set<Object> payers = new LinkedHashSet<>();
            long sum = 0;
            for (Map<String, Object> o : Wallet.tips(b, "rewardUserId", c.get("userId"))) {
                sum += num(o.get("actualAmount"));
                payers.add(o.get("payUserId"));
            }
            List<Object> items = new ArrayList<>();
            for (Object id : payers) {
                items.add(map("userId", id, "avatarUrl", user(b, id).get("avatarUrl")));
            }
            Map<String, Object> page = Store.page(items, c.getInt("pageNo", 1), c.getInt("pageSize", 30));
            return ok(map("usersNums", payers.size(), "actualAmount", sum, "list", page));
        });
    }

    /** A service's or demand's details (services, demands?id=): isFollow here tells whether the
     * viewer keeps it as a favourite; isAvailable whether it is open; createTime as the page shows
     * it; the owner beside it. */
    static Object detail(Backend b, List<Map<String, Object>> store, Backend.Call c) {
        Map<String, Object> s = find(store, "id", c.get("id"));
        if (s == null) {
            return fail(store == b.services ? "该服务不存在" : "该需求不存在");
        }
        Map<String, Object> v = Home.view(b, s, c.user(), 0, 0);
        v.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(s.get("createTime")))));
        v.put("isFollow", c.user() != null && list(s, "collectors").contains(c.user().get("id")) ? 1 : 0);
        v.put("isAvailable", Home.open(s) ? 1 : 0);
        if (s.get("expireDate") != null) {
            v.put("expireTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(s.get("expireDate")))));
        }
        return ok(map(store == b.services ? "service" : "demand", v, "user", s.get("user")));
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
                : same(s.get("userId"), user.get("id")) ? "不能购买自己的服务" : null;
    }

    private static String wishRefused(Map<String, Object> s, Backend.Call c) {
        long pay = (long) num(c.get("payPrice"));
        int quantity = c.getInt("quantity", 0);
        return pay < 500 || pay > num(s.get("price")) ? "期望价需在5元到服务原价之间" : quantity < 1 || quantity > 999 ? "数量为1到999" : null;
    }

    /** The unit price the user pays: the price of the user's agreed bargain, else the service's. */
    private static long unitPrice(Backend b, Map<String, Object> s, Map<String, Object> user) {
        for (Map<String, Object> g : b.bargains) {
            if (same(g.get("serviceId"), s.get("id")) && same(g.get("payUserId"), user.get("id")) && num(g.get("bargainStatus")) == 3) {
                return (long) num(g.get("payPrice"));
            }
        }
        return (long) num(s.get("price"));
    }

    /** The user's received red envelopes still unused whose threshold the total reaches, as the
     * order screens read them: id (of the one received), saleDecrease, saleEvery, the poster's nickname. */
    private static List<Map<String, Object>> usable(Backend b, Map<String, Object> user, long total) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> taken : b.userCoupons) {
            Map<String, Object> e = find(b.coupons, "id", taken.get("couponId"));
            if (same(taken.get("userId"), user.get("id")) && num(taken.get("couponStatus")) == 0 && num(e.get("saleEvery")) <= total) {
                found.add(map("id", taken.get("id"), "saleDecrease", e.get("saleDecrease"), "saleEvery", e.get("saleEvery"),
                        "nickname", Orders.nick(b, e.get("userId"))));
            }
        }
        return found;
    }

    private static Map<String, Object> order(Backend b, Backend.Call c, Map<String, Object> s, int quantity, long actual, int status) {
        String id = String.valueOf(b.newId());
        Map<String, Object> o = map("id", id, "orderNo", "MD" + id, "title", s.get("title"), "quantity", quantity,
                "rawPrice", (int) unitPrice(b, s, c.user()), "rawAmount", (int) unitPrice(b, s, c.user()) * quantity,
                "actualAmount", (int) actual, "createTime", System.currentTimeMillis(), "orderType", 1, "businessType", 1,
                "serviceId", s.get("id"), "payUserId", c.user().get("id"), "serviceUserId", s.get("userId"),
                "message", c.get("message"), "priceType", s.get("priceType"));
        Orders.setStatus(o, status);
        b.orders.add(o);
        return o;
    }

    /** The service or demand of the id. */
    private static Map<String, Object> business(Backend b, Object id) {
        Map<String, Object> s = find(b.services, "id", id);
        return s != null ? s : find(b.demands, "id", id);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
