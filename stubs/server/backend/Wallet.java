/*
 * The wallet, tips-received and red-envelope paths of the back-end stand-in.
 * Backend.accounts: per user id, amount (the balance, fen), bondAmount, card (BindCardRequestBean's
 * keys) and logs (bills with AccountLogsBean's and BillDetailBean.AccountBean's keys: order_no,
 * title, nickname, avatar_url, amount, charge_status, trade_type, is_incoming (1 in, 2 out),
 * create_time). Paying the guarantee fund online is billing: the stand-in hands out a charge and
 * the fund stays unpaid; paid from the balance, it is taken from there.
 * Tips are the paid tip orders of Backend.orders (reward true; see Services): orderNo, payUserId
 * (who tipped), rewardUserId, actualAmount (fen), createTime, businessId ("-1" for a tip on a
 * personal page), rewardOrderNo (the order tipped for).
 * Backend.coupons (red envelopes posted): id, userId (the poster), title, saleEvery, saleDecrease
 * (fen, as text), total, userLimit, receiveNum, beginTime, endTime, createTime, couponStatus (1
 * issuing, 2 ended, 6 deleted); Backend.userCoupons (received): id, couponId, userId, couponStatus
 * (0 unused, 1 used, 2 expired).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Orders.avatar;
import static backend.Orders.nick;
import static backend.Orders.num;
import static backend.Store.find;

public final class Wallet {

    static void register(Backend b) {
        Map<String, Backend.Route> r = b.routes;
        r.put("account/blance", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            Map<String, Object> a = account(b, c.user().get("id"));
            return ok(map("id", c.user().get("id"), "amount", a.get("amount"), "cashAmount", a.get("amount"),
                    "bondAmount", a.get("bondAmount"), "bondStatus", num(a.get("bondAmount")) > 0 ? 1 : 0, "isBank", a.get("card") != null));
        });
        // Bills of a trade type (all when absent) between two days, with the income and spending.
        r.put("account/accountLogs", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            long from = day(c.get("startDay")), to = day(c.get("endDay")) + 86400000L;
            List<Object> logs = new ArrayList<>();
            int in = 0, out = 0;
            for (Object o : (List<?>) account(b, c.user().get("id")).get("logs")) {
                Map<?, ?> log = (Map<?, ?>) o;
                long t = ((Number) log.get("create_time")).longValue();
                if (t >= from && t < to && (c.get("tradeType") == null || c.get("tradeType").equals(String.valueOf(log.get("trade_type"))))) {
                    logs.add(0, log);
                    in += num(log.get("is_incoming")) == 1 ? num(log.get("amount")) : 0;
                    out += num(log.get("is_incoming")) == 2 ? num(log.get("amount")) : 0;
                }
            }
            return ok(map("income", String.valueOf(in), "expenditure", String.valueOf(out), "accountLogs", logs));
        });
        r.put("account/account_log_details", c -> {
            for (Object o : c.user() == null ? new ArrayList<>() : (List<?>) account(b, c.user().get("id")).get("logs")) {
                Map<?, ?> log = (Map<?, ?>) o;
                if (String.valueOf(log.get("order_no")).equals(c.get("orderNo"))) {
                    Map<String, Object> order = find(b.orders, "orderNo", c.get("orderNo"));
                    return ok(map("account", log, "order", order == null ? map() : map("quantity", order.get("quantity"),
                            "rawPrice", order.get("rawPrice"), "updateTime", log.get("create_time"),
                            "priceTypeMap", Store.priceType(order.get("priceType"), order.get("rawPrice")))));
                }
            }
            return fail("账单不存在");
        });
        // The bank card: shown, bound or changed, its bank found by the number's first digits.
        Backend.Route cardInfo = c -> c.user() == null ? fail("请先登录") : ok(map("card", account(b, c.user().get("id")).get("card")));
        r.put("card/bank_card_info", cardInfo);
        r.put("card/bind_card", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            account(b, c.user().get("id")).put("card", map("accountHolder", c.get("accountHolder"),
                    "accountNo", c.get("accountNo"), "openingBank", c.get("openingBank")));
            return ok("");
        });
        r.put("card/identify_card", c -> {
            for (Object o : b.catalog.getJSONArray("banks")) {
                Map<?, ?> bank = (Map<?, ?>) o;
                if (c.get("cardNo") != null && c.get("cardNo").startsWith(String.valueOf(bank.get("bin")))) {
                    return ok(map("bankName", bank.get("bankName")));
                }
            }
            return fail("无法识别该卡号");
        });
        r.put("account/get_bank_code", c -> {
            List<Object> banks = new ArrayList<>();
            for (Object o : b.catalog.getJSONArray("banks")) {
                if (String.valueOf(((Map<?, ?>) o).get("bankName")).contains(c.get("bankName") == null ? "" : c.get("bankName"))) {
                    banks.add(o);
                }
            }
            return ok(banks);
        });
        // Withdrawing to the bound card, at most the balance (the pay password is checked before).
        r.put("account/withdraw_money", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            Map<String, Object> a = account(b, c.user().get("id"));
            int amount = c.getInt("amount", 0);
            if (a.get("card") == null) {
                return fail("请先绑定银行卡");
            }
            if (amount <= 0 || amount > num(a.get("amount"))) {
                return fail("余额不足");
            }
            log(b, (String) c.user().get("id"), -amount, 2, map("order_no", "W" + b.newId(), "title", "提现", "trade_type", 4,
                    "charge_status", 2, "nickname", ((Map<?, ?>) a.get("card")).get("openingBank")));
            return ok("");
        });
        // The guarantee fund: its amounts, paying it (online billing: a charge, left unpaid; from
        // the balance, channel 4: paid at once), its refund.
        r.put("account/bond_amounts", c -> ok(map("amounts", b.catalog.get("bondAmounts"))));
        r.put("account/pay_bond_amount_online", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            int amount = c.getInt("bondAmount", 0);
            if (c.getInt("channel", 0) != 4) {
                return ok(map("id", "ch_" + b.newId(), "channel", c.get("channel"), "amount", amount, "paid", false));
            }
            Map<String, Object> a = account(b, c.user().get("id"));
            if (amount <= 0 || amount > num(a.get("amount"))) {
                return fail("余额不足");
            }
            log(b, (String) c.user().get("id"), -amount, 2, map("order_no", "B" + b.newId(), "title", "保障金", "trade_type", 7));
            a.put("bondAmount", num(a.get("bondAmount")) + amount);
            return ok(null);
        });
        r.put("account/pay_bond_amount_refunds_online", c -> {
            Map<String, Object> a = c.user() == null ? null : account(b, c.user().get("id"));
            if (a == null || num(a.get("bondAmount")) == 0) {
                return fail("没有可退还的保障金");
            }
            log(b, (String) c.user().get("id"), num(a.get("bondAmount")), 1, map("order_no", "B" + b.newId(), "title", "退还保障金", "trade_type", 8));
            a.put("bondAmount", 0);
            return ok("");
        });

        // Tips received and sent: the totals, one page of them, one tip.
        r.put("reward_statistics/get_order_user_receive_reward_statistics_list", c -> rewards(b, c, "rewardUserId", "payUserId"));
        r.put("reward_statistics/get_order_user_send_reward_statistics_list", c -> rewards(b, c, "payUserId", "rewardUserId"));
        r.put("reward_statistics/get_order_user_receive_reward_statistics_by_orderid", c -> reward(b, c, "rewardUserId", "payUserId"));
        r.put("reward_statistics/get_order_user_send_reward_statistics_by_orderid", c -> reward(b, c, "payUserId", "rewardUserId"));
        r.put("reward_statistics/get_userorderresult_by_orderno", c -> {
            Map<String, Object> tip = find(tips(b, "reward", true), "orderNo", c.get("orderNo"));
            return tip == null ? fail("赞赏不存在") : ok(tip);
        });

        // Red envelopes: posted (1 issuing, 2 ended), received, one poster's, taking one.
        r.put("coupon/coupon_send_list", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            List<Object> items = new ArrayList<>();
            int issuing = 0, ended = 0;
            for (Map<String, Object> e : b.coupons) {
                if (c.user().get("id").equals(e.get("userId"))) {
                    issuing += num(e.get("couponStatus")) == 1 ? 1 : 0;
                    ended += num(e.get("couponStatus")) == 2 ? 1 : 0;
                    if (String.valueOf(e.get("couponStatus")).equals(c.get("couponStatus"))) {
                        items.add(e);
                    }
                }
            }
            Map<String, Object> page = Store.page(items, c.getInt("page", 1), c.getInt("limit", 10));
            return ok(map("inUsetotal", issuing, "expireTotal", ended, "list", page));
        });
        r.put("coupon/user_set_coupon_status", c -> {
            Map<String, Object> e = find(b.coupons, "id", c.get("couponId"));
            if (e == null || c.user() == null || !c.user().get("id").equals(e.get("userId"))) {
                return fail("红包不存在");
            }
            e.put("couponStatus", c.getInt("couponStatus", 0) == 3 ? 2 : c.getInt("couponStatus", 0));
            return ok(num(e.get("couponStatus")) == 6 ? "删除成功" : "已结束发放"); // the app shows it as its toast
        });
        r.put("coupon/coupon_receive_list", c -> {
            if (c.user() == null) {
                return fail("请先登录");
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> u : b.userCoupons) {
                Map<String, Object> e = find(b.coupons, "id", u.get("couponId"));
                if (e != null && c.user().get("id").equals(u.get("userId")) && String.valueOf(u.get("couponStatus")).equals(c.get("couponStatus"))) {
                    items.add(map("serviceUserId", e.get("userId"), "nickname", nick(b, e.get("userId")), "avatarUrl",
                            avatar(b, e.get("userId")), "saleEvery", e.get("saleEvery"), "saleDecrease", e.get("saleDecrease"),
                            "beginTime", e.get("beginTime"), "endTime", e.get("endTime")));
                }
            }
            return ok(map("list", Store.page(items, c.getInt("page", 1), c.getInt("limit", 10))));
        });
        r.put("coupon/couponinfo_user_List", c -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> e : b.coupons) {
                if (String.valueOf(e.get("userId")).equals(c.get("userId")) && num(e.get("couponStatus")) == 1) {
                    items.add(map("id", e.get("id"), "userId", e.get("userId"), "nickname", nick(b, e.get("userId")),
                            "avatarUrl", avatar(b, e.get("userId")), "saleEvery", e.get("saleEvery"), "saleDecrease", e.get("saleDecrease"),
                            "beginTime", e.get("beginTime"), "endTime", e.get("endTime"), "buttonAsh", num(e.get("receiveNum")) >= num(e.get("total")),
                            "canReceiveCount", c.user() == null ? 0 : Math.max(0, num(e.get("userLimit")) - taken(b, e, c.user()))));
                }
            }
            Map<String, Object> page = Store.page(items, c.getInt("pageNo", 1), c.getInt("pageSize", 10));
            page.remove("totalPage");
            return ok(page);
        });
        r.put("coupon/receive_coupon", c -> {
            Map<String, Object> e = find(b.coupons, "id", c.get("couponId"));
            Map<String, Object> me = c.user();
            if (e == null || me == null || num(e.get("couponStatus")) != 1) {
                return fail("红包不存在");
            }
            if (me.get("id").equals(e.get("userId"))) {
                return fail("不能领取自己的红包");
            }
            if (num(e.get("receiveNum")) >= num(e.get("total"))) {
                return fail("红包已领完");
            }
            if (taken(b, e, me) >= num(e.get("userLimit"))) {
                return fail("已达到领取上限");
            }
            e.put("receiveNum", num(e.get("receiveNum")) + 1);
            b.userCoupons.add(map("id", String.valueOf(b.newId()), "couponId", e.get("id"), "userId", me.get("id"), "couponStatus", 0));
            return ok("");
        });
    }

    public static Map<String, Object> account(Backend b, Object userId) {
        return b.accounts.computeIfAbsent(String.valueOf(userId), k -> map("amount", 0, "bondAmount", 0,
                "card", null, "logs", new CopyOnWriteArrayList<>()));
    }

    /** Moves an amount (fen, negative to take) in or out of a user's balance and keeps its bill. */
    @SuppressWarnings("unchecked")
    static void log(Backend b, String userId, int amount, int incoming, Map<String, Object> bill) {
        Map<String, Object> a = account(b, userId);
        a.put("amount", num(a.get("amount")) + amount);
        bill.putIfAbsent("charge_status", 1);
        bill.putAll(map("amount", Math.abs(amount), "is_incoming", incoming, "create_time", System.currentTimeMillis()));
        ((List<Object>) a.get("logs")).add(bill);
    }

    private static long day(String day) throws Exception {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
    }

    private static int taken(Backend b, Map<String, Object> e, Map<String, Object> me) {
        int n = 0;
        for (Map<String, Object> u : b.userCoupons) {
            n += u.get("couponId").equals(e.get("id")) && me.get("id").equals(u.get("userId")) ? 1 : 0;
        }
        return n;
    }

    /** The paid tips whose key (rewardUserId, payUserId) holds the value, newest first. */
    static List<Map<String, Object>> tips(Backend b, String key, Object value) {
        List<Map<String, Object>> tips = new ArrayList<>();
        for (Map<String, Object> o : b.orders) {
            if (o.get("reward") != null && Orders.status(o) != 1 && String.valueOf(value).equals(String.valueOf(o.get(key)))) {
                tips.add(0, o);
            }
        }
        return tips;
    }

    /** Tips where the user is under mine, the other party under other: totals and one page. */
    private static Object rewards(Backend b, Backend.Call c, String mine, String other) {
        if (c.user() == null) {
            return fail("请先登录");
        }
        List<Object> items = new ArrayList<>();
        int sum = 0;
        for (Map<String, Object> tip : tips(b, mine, c.user().get("id"))) {
            sum += num(tip.get("actualAmount"));
            items.add(item(b, tip, mine, other));
        }
        String side = "rewardUserId".equals(mine) ? "Reveive" : "Send";
        return ok(map("list", Store.page(items, c.getInt("pageNo", 1), c.getInt("pageSize", 10)),
                "orderUser" + side + "RewardNums", items.size(), "orderUser" + side + "ActualAmount", String.valueOf(sum)));
    }

    private static Object reward(Backend b, Backend.Call c, String mine, String other) {
        Map<String, Object> tip = c.user() == null ? null : find(tips(b, mine, c.user().get("id")), "orderNo", c.get("orderId"));
        return tip == null ? fail("赞赏不存在") : ok(item(b, tip, mine, other));
    }

    private static Map<String, Object> item(Backend b, Map<String, Object> tip, String mine, String other) {
        return map("orderId", tip.get("orderNo"), "userId", tip.get(other), "nickname", nick(b, tip.get(other)),
                "avatarUrl", avatar(b, tip.get(other)), "createTime", tip.get("createTime"), "actualAmount",
                String.valueOf(tip.get("actualAmount")), "rewardStatisticsType", "rewardUserId".equals(mine) ? 1 : 2,
                "businessId", tip.get("businessId"), "rewardOrderNo", tip.get("rewardOrderNo"));
    }
}
