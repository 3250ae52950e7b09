/*
 * The demand paths of the back-end stand-in: a demand's details, grabbing a demand, the publisher
 * choosing one who grabbed it, the grab records, and the publisher's order for it (the price, a
 * paid order, a free one). (The demands tab's conditions and search are Home's, a demand's ratings
 * and its detail on the my screens Orders', paying Services'.)
 * A demand is a map of Backend.demands (Store.demand) with the owner's userId; who grabbed it is
 * kept in its "reservation" list (Store.brief of the user, as BuyServiceDetailBean reads it, and
 * isCheck: 1 once the publisher chose that one).
 * Orders go to Backend.orders with the keys of OrderBean: payUserId is the publisher, who pays,
 * serviceUserId the chosen one, who does the work; status 1 waits for payment, 2 for the service.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Store.find;
import static backend.Store.list;
import static backend.Store.num;

public final class Demands {
    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        r.put("demands", c -> Services.detail(b, b.demands, c));
        // The logged-in user grabs an open demand of someone else, once.
        r.put("demand/demandReservation", c -> {
            Map<String, Object> me = c.user(), d = find(b.demands, "id", c.get("demandId"));
            if (me == null) {
                return fail("请先登录");
            }
            if (d == null || !Home.open(d)) {
                return fail("该需求已失效");
            }
            if (me.get("id").equals(String.valueOf(d.get("userId")))) {
                return fail("不能预约自己的需求呦!");
            }
            if (grab(d, me.get("id")) != null) {
                return fail("您已经抢过该单了");
            }
            Map<String, Object> grab = Store.brief(me);
            grab.put("isCheck", 0);
            list(d, "reservation").add(grab);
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
        // My grabs, newest demand first; demandStatus 1: still open, 2: expired (or closed), 0: all.
        r.put("demand/demandReservationList", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            int status = c.getInt("demandStatus", 0);
            List<Map<String, Object>> demands = new ArrayList<>(b.demands);
            demands.sort(Home.NEWEST);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> d : demands) {
                Map<String, Object> grab = grab(d, c.user().get("id"));
                if (grab != null && (status == 0 || (status == 1) == Home.open(d))) {
                    items.add(map("demandId", d.get("id"), "demandUserId", d.get("userId"), "isCheck", grab.get("isCheck"),
                            "userResult", d.get("user"), "demandResult", map("title", d.get("title"), "price", price(d),
                                    "priceType", Store.priceType(d.get("priceType"), 0).get("id"), "categoryParent", d.get("categoryParent"))));
                }
            }
            return ok(map("items", Store.slice(items, c.getInt("page", 1), c.getInt("limit", 10))));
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
                "quantity", quantity, "rawPrice", unit, "rawAmount", unit * quantity, "actualAmount", unit * quantity,
                "createTime", System.currentTimeMillis(), "orderType", 1, "businessType", 2, "serviceId", d.get("id"),
                "payUserId", c.user().get("id"), "serviceUserId", grab.get("id"), "priceType", d.get("priceType"),
                "message", c.get("message"));
        Orders.setStatus(o, free ? 2 : 1);
        b.orders.add(o);
        return ok(map("orderNo", o.get("orderNo")));
    }

    /** The demand when the logged-in user published it, else null. */
    private static Map<String, Object> mine(Backend b, Backend.Call c, String id) {
        Map<String, Object> d = find(b.demands, "id", id);
        return d != null && c.user() != null && c.user().get("id").equals(String.valueOf(d.get("userId"))) ? d : null;
    }

    /** The user's grab of the demand, or null. */
    private static Map<String, Object> grab(Map<String, Object> d, Object userId) {
        return d == null ? null : find(list(d, "reservation"), "id", userId);
    }

    private static int price(Map<String, Object> d) {
        return (int) num(d.get("price"));
    }
}
