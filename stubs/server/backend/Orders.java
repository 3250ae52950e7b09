/*
 * The "my" paths of services, demands, orders and ratings in the back-end stand-in, and the ratings
 * shown under a service's or demand's details.
 * Backend.services and Backend.demands hold Store's maps; the my lists answer them with
 * SellServiceInnerBean's keys (priceType the id, priceTypeMap {id, name, desc}), the detail with
 * priceType {id, name, desc}.
 * Backend.orders holds maps with OrderBean's and OrderDetailBean's keys (id, orderNo, title, quantity,
 * rawPrice, rawAmount, actualAmount, createTime, payTime, finishTime (ms), orderType, businessType (1 service, 2
 * demand), serviceId, payUserId (the buyer), orderStatus {id, name}, priceType, message, payment {id, name}) plus
 * serviceUserId (the seller) and drawback (the refund asked for). The counterpart (user, payUser)
 * and the caller's own rating (isRating, isUpdate, ragtingId) are filled in when answering.
 * Backend.ratings: id, orderNo, content, labelIds, score, createTime, raterId, ratedId,
 * businessType, businessId, status, isUpdate.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Store.find;
import static backend.Store.page;
import static backend.Store.user;

public final class Orders {
    static final String[] STATUS = {"", "待支付", "待服务", "已完成", "已取消", "退款中", "已退款", "已取消", "已过期"};

    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        // My services and demands, by businessStatus (0: all).
        r.put("service/serviceList", c -> mine(b, c, b.services));
        r.put("demand/demandList", c -> mine(b, c, b.demands));
        // The detail of a service or demand (my detail screens and the revise forms): its price type
        // {id, name}, who grabbed it (a demand's reservation), its owner.
        r.put("service/serviceDetail", c -> detail(b, "service", find(b.services, "id", c.get("serviceId"))));
        r.put("demand/demandDetail", c -> detail(b, "demand", find(b.demands, "id", c.get("demandId"))));
        r.put("service/serviceDeleted", c -> own(b, c, b.services, c.get("serviceId")) ? ok("") : fail("服务不存在"));
        r.put("demand/demandDeleted", c -> own(b, c, b.demands, c.get("demandId")) ? ok("") : fail("需求不存在"));
        // Ratings of a service or a demand, shown under its detail.
        r.put("service_ratings", c -> comments(b, c, 1));
        r.put("demand_ratings", c -> comments(b, c, 2));

        // Orders I bought or sold, of one businessType, optionally of one status.
        r.put("order/orderList", c -> {
            Map<String, Object> me = c.user();
            if (me == null) {
                return fail("请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (int i = b.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = b.orders.get(i);
                if (party(o, me) && String.valueOf(o.get("businessType")).equals(c.get("businessType"))
                        && (c.get("status") == null || c.get("status").equals(String.valueOf(status(o))))) {
                    list.add(view(b, o, me));
                }
            }
            return ok(page(list, c.getInt("page", 1), c.getInt("limit", 10)));
        });
        r.put("order/orderDetail", c -> {
            Map<String, Object> o = find(b.orders, "orderNo", c.get("orderNo"));
            return o == null || !party(o, c.user()) ? fail("订单不存在") : ok(view(b, o, c.user()));
        });
        // Service completed (3) only from waiting for service (2); it pays the seller.
        r.put("order/orderStatusUpdate", c -> {
            Map<String, Object> o = find(b.orders, "orderNo", c.get("orderNo"));
            int to = c.getInt("orderStatus", 0);
            if (o == null || !party(o, c.user())) {
                return fail("订单不存在");
            }
            if (to == 3 && status(o) != 2) {
                return fail("订单状态不正确");
            }
            setStatus(o, to);
            if (to == 3) {
                Wallet.log(b, String.valueOf(o.get("serviceUserId")), num(o.get("actualAmount")), 1,
                        map("order_no", o.get("orderNo"), "title", o.get("title"), "trade_type", o.get("businessType"),
                                "nickname", nick(b, o.get("payUserId")), "avatar_url", avatar(b, o.get("payUserId"))));
            }
            return ok("");
        });
        r.put("order/orderAmountUpdate", c -> {
            Map<String, Object> o = find(b.orders, "orderNo", c.get("orderNo"));
            if (o == null || c.user() == null || !c.user().get("id").equals(String.valueOf(o.get("serviceUserId"))) || status(o) != 1) {
                return fail("只有卖家可以修改待支付订单的金额");
            }
            o.put("actualAmount", c.getInt("amount", 0));
            return ok("");
        });
        r.put("im/service_warn", c -> find(b.orders, "id", c.get("orderId")) == null ? fail("订单不存在") : ok(""));
        // Refunds: the reasons and the buyer's phone, then the request (status 5).
        r.put("order/orderDrawback", c -> c.user() == null ? fail("请先登录")
                : ok(map("drawback", b.catalog.get("drawbackReasons"), "user", map("phone", c.user().get("phone")))));
        r.put("order/orderDrawbackCreate", c -> {
            Map<String, Object> o = find(b.orders, "orderNo", c.get("orderNo"));
            if (o == null || c.user() == null || !c.user().get("id").equals(String.valueOf(o.get("payUserId"))) || status(o) != 2) {
                return fail("该订单不能申请退款");
            }
            o.put("drawback", c.body);
            setStatus(o, 5);
            return ok("");
        });

        // Rating an order (once, then one change), my ratings and ratings of me.
        r.put("order/orderRatingLable", c -> ok(b.catalog.get("ratingLabels")));
        r.put("order/order_rating_lable_all", c -> ok(b.catalog.get("ratingLabels")));
        r.put("order/orderRating", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> o = find(b.orders, "orderNo", c.get("orderNo"));
            if (o == null || !party(o, me)) {
                return fail("订单不存在");
            }
            if (status(o) != 3) {
                return refuse(6, "订单完成后才能评价");
            }
            Map<String, Object> rating = myRating(b, o, me);
            if (c.getInt("ratingId", 0) == 0) {
                if (rating != null) {
                    return refuse(6, "您已评价过该订单");
                }
                String other = me.get("id").equals(String.valueOf(o.get("payUserId"))) ? "serviceUserId" : "payUserId";
                rating = map("id", String.valueOf(b.newId()), "orderNo", o.get("orderNo"), "raterId", me.get("id"),
                        "ratedId", String.valueOf(o.get(other)), "businessType", o.get("businessType"),
                        "businessId", o.get("serviceId"), "status", 1, "isUpdate", 0, "createTime", System.currentTimeMillis());
                b.ratings.add(rating);
            } else if (rating == null || !c.get("ratingId").equals(rating.get("id")) || num(rating.get("isUpdate")) == 1) {
                return refuse(6, "评价只能修改一次");
            } else {
                rating.put("isUpdate", 1);
            }
            rating.put("content", c.get("contnet"));
            rating.put("labelIds", c.get("labelIds"));
            rating.put("score", c.getInt("score", 0));
            return ok(map("id", rating.get("id")));
        });
        // ratingType 1: my finished orders (isRating 1: not rated yet, 2: rated); 2: ratings of me.
        r.put("rating/ratingList", c -> {
            Map<String, Object> me = c.user();
            if (me == null) {
                return fail("请先登录");
            }
            int filter = c.getInt("isRating", 0);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> o : b.orders) {
                if (!party(o, me) || status(o) != 3) {
                    continue;
                }
                String other = me.get("id").equals(String.valueOf(o.get("payUserId"))) ? "serviceUserId" : "payUserId";
                Map<String, Object> rating = c.getInt("ratingType", 1) == 1 ? myRating(b, o, me) : null;
                if (c.getInt("ratingType", 1) == 2) {
                    rating = myRating(b, o, user(b, o.get(other)));
                    if (rating == null) {
                        continue;
                    }
                } else if (filter == 1 && rating != null || filter == 2 && rating == null) {
                    continue;
                }
                Map<String, Object> item = map("orderNo", o.get("orderNo"), "payUserId", o.get("payUserId"),
                        "title", o.get("title"), "price", o.get("rawPrice"), "priceTypeMap", Store.priceType(o.get("priceType"), o.get("rawPrice")),
                        "avatarUrl", avatar(b, o.get(other)), "isRating", rating == null ? 0 : 1, "finishTime", o.get("finishTime"));
                if (rating != null) {
                    item.putAll(map("id", rating.get("id"), "content", rating.get("content"), "score", rating.get("score"),
                            "isUpdate", rating.get("isUpdate"), "ratingTime", rating.get("createTime")));
                }
                items.add(item);
            }
            return ok(page(items, c.getInt("page", 1), c.getInt("limit", 10)));
        });
        r.put("rating/ratingDetail", c -> {
            Map<String, Object> rating = find(b.ratings, "id", c.get("ratingId"));
            Map<String, Object> o = rating == null ? null : find(b.orders, "orderNo", rating.get("orderNo"));
            if (o == null) {
                return fail("评价不存在");
            }
            return ok(map("title", o.get("title"), "avatarUrl", avatar(b, rating.get("ratedId")), "price", o.get("rawPrice"),
                    "priceTypeMap", Store.priceType(o.get("priceType"), o.get("rawPrice")), "rating", rating));
        });
    }

    private static Object mine(Backend b, Backend.Call c, List<Map<String, Object>> all) {
        if (c.user() == null) {
            return fail("请先登录");
        }
        int status = c.getInt("businessStatus", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : all) {
            if (c.user().get("id").equals(String.valueOf(s.get("userId"))) && (status == 0 || status == num(s.get("businessStatus")))) {
                list.add(item(b, s));
            }
        }
        return ok(page(list, c.getInt("page", 1), c.getInt("limit", 10)));
    }

    /** A service or demand as SellServiceInnerBean reads it: its price type as priceTypeMap, its
     * orders as aggStatsInfo.billCount. */
    static Map<String, Object> item(Backend b, Map<String, Object> s) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.put("aggStatsInfo", map("billCount", Store.stats(b, s).get("billCount")));
        v.put("priceTypeMap", Store.priceType(s.get("priceType"), s.get("price")));
        v.put("priceType", ((Map<?, ?>) v.get("priceTypeMap")).get("id"));
        return v;
    }

    private static boolean own(Backend b, Backend.Call c, List<Map<String, Object>> all, String id) {
        Map<String, Object> s = find(all, "id", id);
        return s != null && c.user() != null && c.user().get("id").equals(String.valueOf(s.get("userId"))) && all.remove(s);
    }

    private static Object detail(Backend b, String key, Map<String, Object> s) {
        if (s == null) {
            return fail(key.equals("service") ? "服务不存在" : "需求不存在");
        }
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.putAll(Store.stats(b, s));
        v.put("priceType", Store.priceType(s.get("priceType"), s.get("price")));
        v.putIfAbsent("reservation", new ArrayList<>());
        v.putIfAbsent("user", Store.brief(user(b, s.get("userId"))));
        return ok(map(key, v));
    }

    /** Sets businessStatus (or another key) of the caller's own service or demand. */
    static Object update(Backend b, Backend.Call c, List<Map<String, Object>> all, String id, String key) {
        Map<String, Object> s = find(all, "id", id);
        if (s == null || c.user() == null || !c.user().get("id").equals(String.valueOf(s.get("userId"))) || c.get(key) == null) {
            return fail("不存在或无权修改");
        }
        s.put(key, c.getInt(key, 0));
        return ok("");
    }

    private static Object comments(Backend b, Backend.Call c, int businessType) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> rating : b.ratings) {
            if (num(rating.get("businessType")) == businessType && String.valueOf(rating.get("businessId")).equals(c.get("id"))) {
                items.add(map("userId", rating.get("raterId"), "avatarUrl", avatar(b, rating.get("raterId")), "content",
                        rating.get("content"), "score", rating.get("score"),
                        "createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) rating.get("createTime")).longValue()))));
            }
        }
        return ok(page(items, c.getInt("page", 1), c.getInt("limit", 10)));
    }

    /** An order as the given party sees it: the other party, and that party's own rating. */
    private static Map<String, Object> view(Backend b, Map<String, Object> o, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.put("priceType", Store.priceType(o.get("priceType"), o.get("rawPrice")));
        v.put("orderStatus", map("id", status(o), "name", STATUS[status(o)]));
        boolean buyer = me.get("id").equals(String.valueOf(o.get("payUserId")));
        Map<String, Object> other = user(b, o.get(buyer ? "serviceUserId" : "payUserId"));
        Map<String, Object> seller = user(b, o.get("serviceUserId"));
        if (other != null) {
            v.put("user", map("id", other.get("id"), "name", other.get("nickname"), "avatarUrl", other.get("avatarUrl"),
                    "easemobUsername", other.get("easemobUsername"), "meteorScore", other.get("meteorScore")));
        }
        Map<String, Object> payer = user(b, o.get("payUserId"));
        if (payer != null) {
            v.put("payUser", map("id", payer.get("id"), "nickname", payer.get("nickname"), "avatarUrl", payer.get("avatarUrl"),
                    "easemobUsername", payer.get("easemobUsername"), "sex", payer.get("sex")));
        }
        Map<String, Object> rating = myRating(b, o, me);
        v.put("isRating", rating == null ? 0 : 1);
        v.put("isUpdate", rating == null ? 0 : rating.get("isUpdate"));
        v.put("ragtingId", rating == null ? 0 : rating.get("id"));
        return v;
    }

    private static Map<String, Object> myRating(Backend b, Map<String, Object> o, Map<String, Object> me) {
        for (Map<String, Object> rating : b.ratings) {
            if (me != null && rating.get("orderNo").equals(o.get("orderNo")) && me.get("id").equals(rating.get("raterId"))) {
                return rating;
            }
        }
        return null;
    }

    private static boolean party(Map<String, Object> o, Map<String, Object> me) {
        return me != null && (me.get("id").equals(String.valueOf(o.get("payUserId"))) || me.get("id").equals(String.valueOf(o.get("serviceUserId"))));
    }

    /** The order's status id, from orderStatus {id, name} or a plain number. */
    static int status(Map<String, Object> o) {
        Object s = o.get("orderStatus");
        return s instanceof Map ? num(((Map<?, ?>) s).get("id")) : num(s);
    }

    /** Sets the order's status; paid (2) keeps payTime, service completed (3) finishTime. */
    static void setStatus(Map<String, Object> o, int to) {
        o.put("orderStatus", map("id", to, "name", to > 0 && to < STATUS.length ? STATUS[to] : ""));
        if (to == 2 || to == 3) {
            o.put(to == 2 ? "payTime" : "finishTime", System.currentTimeMillis());
        }
    }

    static Map<String, Object> refuse(int code, String msg) {
        Map<String, Object> m = fail(msg);
        m.put("code", code);
        return m;
    }

    static int num(Object v) {
        return (int) Store.num(v);
    }

    static Object nick(Backend b, Object id) {
        Map<String, Object> u = user(b, id);
        return u == null ? null : u.get("nickname");
    }

    static Object avatar(Backend b, Object id) {
        Map<String, Object> u = user(b, id);
        return u == null ? null : u.get("avatarUrl");
    }
}
