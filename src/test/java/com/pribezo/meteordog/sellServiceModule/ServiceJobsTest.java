/*
 * Drives the service-selling screens under Robolectric against an in-process backend, and checks
 * both the text on screen and the records the screens leave in that backend. Each test seeds the
 * backend, logs users in through Host, and builds activities itself. Robolectric records started
 * activities without launching them, so helpers take the last started intent off the opener's
 * shadow, build that activity with setup(), and settle queued work with Host.settle(). The started
 * field carries that intent between helpers, so a test can reopen the same screen or hand a
 * payment page's result back to its opener. Popups, toasts and dialogs are read through
 * Robolectric shadows, always the most recent one.
 */
package com.pribezo.meteordog.sellServiceModule;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pingplusplus.android.Pingpp;
import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.ExceptionalActivity;
import com.pribezo.meteordog.activity.PlaceOrderResultsActivity;
import com.pribezo.meteordog.activity.TipOffActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.dialog.ShareDialog;
import com.pribezo.meteordog.fragment.SellServiceMainFragment;
import com.pribezo.meteordog.my.activity.BarginListActivity;
import com.pribezo.meteordog.my.activity.DemandActivity;
import com.pribezo.meteordog.my.activity.WalletActivity;
import com.pribezo.meteordog.sellServiceModule.activity.BalancePaymentActivity;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.activity.RequestPriceActivity;
import com.pribezo.meteordog.sellServiceModule.activity.SelectPayRedEnvelopeActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.activity.WishPriceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;
import backend.Wallet;

/** The service jobs, from the services tab and a service's details on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Backend whose lists (orders, coupons, userCoupons, bargains, ratings) and routes the tests
     * seed before opening screens and inspect afterwards.
     */
    private final Backend b = Host.backend();
    /**
     * Intent last matched by startedBy and null before it runs. Tests reuse it to reopen a screen
     * and answer() uses it as the request intent for receiveResult, so nothing may call startedBy
     * in between.
     */
    private Intent started;

    /** The intent of the activity that the given one started last (kept in started). */
    private Intent startedBy(Activity from, Class<? extends Activity> type) {
        // Cleared first so an intent matched by an earlier call cannot satisfy this one; if
        // nothing with a component was started, the assertion below throws NullPointerException.
        started = null;
        // Each getNextStartedActivity call removes one intent, so the loop drains the queue and
        // the last intent with a component wins; a second call for the same opener sees an empty
        // queue.
        for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            started = i.getComponent() == null ? started : i; // not permission requests
        }
        // Only that last intent is checked, so if a screen started the expected type and then
        // another type, the test fails here.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Opens the activity that the given one started last, as Android would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // startedBy runs before open and consumes the queue; next must therefore follow exactly
        // one new start from the opener.
        return open(type, startedBy(from, type));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so views exist;
        // Host.settle then runs the queued backend answers, so lists and texts are filled before
        // any assertion.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle();
        return a;
    }

    /** The details page as a row of the services tab opens it. */
    private ServiceDetailsActivity details(Map<String, Object> service) {
        // Mirrors the intent a services-tab row sends; the service map must hold a String "id", or
        // the cast throws ClassCastException.
        return open(ServiceDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceDetailsActivity.class)
                .putExtra("serviceId", (String) service.get("id")).putExtra("activityType", "service"));
    }

    /**
     * Settles after each click, so the backend reply, toast or popup it causes exists before the
     * next check.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    /**
     * Works for any TextView subclass, including EditText and buttons; any other view type throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Instead of settling, advances the main looper's clock by one second, so work the screen
        // posts with a delay after a text change runs before the toast is read, e.g. the
        // wish-price limits checked right after typing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the row of the menu popup (BottomTabPopWindow) shown last. */
    private static void pick(int row) {
        ((ViewGroup) popup()).getChildAt(row).performClick();
        // Rows are the popup content's direct children, counted from 0; the popup must already be
        // showing when this runs.
        Host.settle();
    }

    /**
     * Compares the label with each row's full text, exactly; every row must be a TextView, and the
     * test fails when no row matches.
     */
    private static void pick(String label) {
        ViewGroup rows = (ViewGroup) popup();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                pick(i);
                return;
            }
        }
        fail("no row " + label);
    }

    private static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Only the newest toast's text is read, so a toast with the same text from earlier would also
     * pass; proving that no toast appeared needs shownToastCount instead.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Assumes the screen appended its order to the end of b.orders; throws when there are no
     * orders.
     */
    private Map<String, Object> lastOrder() {
        return b.orders.get(b.orders.size() - 1);
    }

    /**
     * The order's orderStatus map holds a numeric id. Here 1 follows an unpaid or cancelled
     * payment and 2 follows a free or paid order.
     */
    private static int status(Map<String, Object> order) {
        return ((Number) ((Map<?, ?>) order.get("orderStatus")).get("id")).intValue();
    }

    @Test
    public void servicesTabSearchesByCategoryPagesFollowsAnOwnerAndOrdersAFreeService() {
        // The owner logs in first so the services are theirs; the second login makes "me" the
        // viewer, who is not blocked as the service's owner.
        Map<String, Object> owner = Host.loggedIn("13911000101");
        // Eleven services, one more than the first page: the first load shows 10, one load-more
        // adds 1, and a second finds nothing.
        for (int i = 1; i <= 11; i++) {
            Store.service(b, owner, "title", "跑腿代办" + i, "categoryParentId", 3);
        }
        Map<String, Object> me = Host.loggedIn("13911000102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        // rb_tab2 switches MainActivity to the services tab; the fragment is then found by type,
        // and it stays null if it is absent.
        main.findViewById(R.id.rb_tab2).performClick();
        Host.settle();
        SellServiceMainFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof SellServiceMainFragment ? (SellServiceMainFragment) f : tab;
        }
        RecyclerView rows = (RecyclerView) tab.getView().findViewById(R.id.sellservice_recyclerView);
        // The in-list filter row: its category panel, then 跑腿代办 (id 3, after the added 全部分类).
        ViewGroup menu = (ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.expandTabView);
        menu.getChildAt(0).performClick();
        GridView grid = (GridView) popup()
                .findViewById(R.id.totalClassification_gridView);
        grid.performItemClick(null, 3, 3);
        Host.settle();
        // The adapter's first three positions are not services (the filter row sits at 2), so
        // services begin at position 3: 3 + 10 after the first page, 3 + 11 after loading more.
        assertEquals(3 + 10, rows.getAdapter().getItemCount());
        tab.onLoadMore();
        Host.settle();
        assertEquals(3 + 11, rows.getAdapter().getItemCount());
        tab.onLoadMore();
        // A load with nothing left only toasts; the row count is not checked again.
        assertEquals("没有更多了...", toast());

        // Scrolls first because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out.
        rows.scrollToPosition(3);
        Host.settle();
        View row = rows.findViewHolderForAdapterPosition(3).itemView;
        // Position 3 holds 跑腿代办11, the last service created, not 跑腿代办1.
        assertEquals("跑腿代办11", ((TextView) row.findViewById(R.id.text_text_content)).getText().toString());
        // The count is taken before the follow tap, so the assertion after it proves that the tap
        // showed no toast.
        int toasts = ShadowToast.shownToastCount();
        row.findViewById(R.id.layout_into_focus).performClick();
        Host.settle();
        // MainActivity sends the follow and shows nothing; the tab sends none of its own (its answer toasts).
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The follow records the owner's id exactly once in the viewer's attentions list.
        assertEquals(Arrays.asList(owner.get("id")), me.get("attentions"));
        row.performClick();
        // The row starts the details page through MainActivity's context, so the intent is read
        // off main.
        assertEquals("跑腿代办11", text(next(main, ServiceDetailsActivity.class), R.id.tv_detail_title));

        // A free service is ordered without paying; the results page recommends the tab's first five.
        row.findViewById(R.id.btn_buyService).performClick();
        // The row's buy button goes straight to order confirmation and skips the details page.
        OrderConfirmationActivity o = next(main, OrderConfirmationActivity.class);
        assertEquals("公益", text(o, R.id.tv_price));
        ((EditText) o.findViewById(R.id.edit_message)).setText("周末可以吗");
        click(o, R.id.layout_commit_order);
        PlaceOrderResultsActivity r = next(o, PlaceOrderResultsActivity.class);
        assertEquals("下单成功", text(r, R.id.common_title_text));
        // A free order is saved with actualAmount 0 and status 2, keeps the typed message, and
        // records the buyer as payUserId.
        assertEquals(Arrays.asList(0, 2, "周末可以吗", me.get("id")), Arrays.asList(lastOrder().get("actualAmount"),
                status(lastOrder()), lastOrder().get("message"), lastOrder().get("payUserId")));
        RecyclerView recommended = (RecyclerView) r.findViewById(R.id.recyclerView);
        assertEquals(5, recommended.getAdapter().getItemCount());
    }

    @Test
    public void serviceDetailsLikeFavouritePicturesAndShare() {
        Map<String, Object> owner = Host.loggedIn("13911000111");
        // Prices are stored in hundredths of a yuan: 20000 here is 200元, as 5000 shows "¥ 50元"
        // further down.
        Map<String, Object> s = Store.service(b, owner, "title", "钢琴陪练一小时", "price", 20000, "categoryParentId", 4);
        ((List<Object>) s.get("medias")).addAll(Arrays.asList(Backend.map("type", 1, "url", "p1.jpg"), Backend.map("type", 1, "url", "p2.jpg")));
        // One rating with score 90 is shown as "9.0分", the score divided by 10, and it makes the
        // comment count "评论(1)".
        b.ratings.add(Backend.map("businessType", 1, "businessId", s.get("id"), "raterId", owner.get("id"), "content", "很专业",
                "score", 90, "labelIds", "[2]", "createTime", System.currentTimeMillis()));
        // One order of this service with status id 3 makes the details page show "服务 1 单".
        b.orders.add(Backend.map("serviceId", s.get("id"), "orderStatus", Backend.map("id", 3)));
        // Six one-hour periods (3600000 ms), one day (86400000 ms) apart; the page lists five
        // lines and the 更多 popup lists all six.
        for (int i = 0; i < 6; i++) {
            ((List<Object>) s.get("periodList")).add(Backend.map("startTime", 1700000000000L + i * 86400000L, "endTime", 1700003600000L + i * 86400000L));
        }
        Map<String, Object> me = Host.loggedIn("13911000112");
        ServiceDetailsActivity d = details(s);
        assertEquals("钢琴陪练一小时", text(d, R.id.tv_detail_title));
        assertEquals("评论(1)", text(d, R.id.tv_appraise_count));
        // The release time is formatted in the default time zone, with the pattern the page uses.
        assertEquals(Arrays.asList("9.0分", "服务 1 单", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) s.get("createTime")))),
                Arrays.asList(text(d, R.id.rating1), text(d, R.id.tv_detail_service_count), text(d, R.id.tv_detail_release_time)));
        assertEquals(5, text(d, R.id.text_service).split("\n").length);
        click(d, R.id.text_more);
        assertEquals(6, ((RecyclerView) popup().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Liking toggles: the first tap adds the viewer's id to likes, the second removes it and
        // leaves an empty list.
        click(d, R.id.imageview_click_zan);
        assertEquals("点赞成功", toast());
        assertEquals(Arrays.asList(me.get("id")), s.get("likes"));
        click(d, R.id.imageview_click_zan);
        assertEquals("取消点赞", toast());
        assertEquals(new ArrayList<>(), s.get("likes"));
        click(d, R.id.imageview_attention);
        assertEquals("收藏成功", toast());
        assertEquals(Arrays.asList(me.get("id")), s.get("collectors"));

        RecyclerView pictures = (RecyclerView) d.findViewById(R.id.service_photo_recyclerView);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        WatchImageActivity watch = next(d, WatchImageActivity.class);
        // next() left the viewer's intent in started, so its image list can be read here.
        assertEquals(Arrays.asList("p1.jpg", "p2.jpg"), started.getStringArrayListExtra("imageUrllist"));
        assertEquals("2/2", text(watch, R.id.watch_image_index_tv));
        // The title bar's right image opens the share dialog.
        click(d, R.id.common_right_imageView);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void reportingAServiceNeedsAReasonAndCountsOnce() {
        Map<String, Object> s = Store.service(b, Host.loggedIn("13911000121"), "title", "搬家服务", "price", 30000, "categoryParentId", 1);
        Host.loggedIn("13911000122");
        ServiceDetailsActivity d = details(s);
        // The title bar's right text opens the menu popup, where row 0 starts the report screen.
        click(d, R.id.common_right_textView);
        pick(0);
        TipOffActivity t = next(d, TipOffActivity.class);
        RadioGroup reasons = (RadioGroup) t.findViewById(R.id.tip_off_reason_group);
        assertEquals(4, reasons.getChildCount());
        // Submitting with no reason picked is refused with a toast and saves nothing.
        click(t, R.id.tip_off_submit_tv);
        assertEquals("请选择举报原因", toast());
        // RadioGroup.check takes a view id, and the saved reportCategoryId is 2, so the reason
        // buttons' ids are the category ids.
        reasons.check(2);
        ((EditText) t.findViewById(R.id.tip_off_content_et)).setText("图片与服务不符");
        click(t, R.id.tip_off_submit_tv);
        assertEquals("举报成功", toast());
        assertTrue(t.isFinishing());
        assertEquals(Arrays.asList(Backend.map("userId", Host.loggedIn("13911000122").get("id"), "reportCategoryId", 2,
                "content", "图片与服务不符")), s.get("reports"));
        // Reopens the report screen from the same intent; a second report by the same user is
        // refused whatever reason is picked.
        TipOffActivity again = open(TipOffActivity.class, started);
        ((RadioGroup) again.findViewById(R.id.tip_off_reason_group)).check(1);
        click(again, R.id.tip_off_submit_tv);
        assertEquals("您已经举报过了", toast());
    }

    @Test
    public void orderingWithACouponThenPingppAnswersUnpaidOrPaid() {
        Map<String, Object> seller = Host.loggedIn("13911000131");
        Map<String, Object> s = Store.service(b, seller, "title", "上门修空调", "price", 5000, "categoryParentId", 2);
        Map<String, Object> me = Host.loggedIn("13911000132");
        // Seller's coupon: 1000 off once the subtotal reaches 8000. At count 1 the subtotal is
        // 5000, so "无可用红包"; at count 2 it is 10000, so "-10元" and a total of 90元.
        b.coupons.add(Backend.map("id", "e131", "userId", seller.get("id"), "title", "空调红包", "saleDecrease", "1000", "saleEvery", "8000",
                "couponStatus", 1));
        // The buyer's copy, status 0 before use; a paid order that uses it sets its status to 1.
        Map<String, Object> coupon = Backend.map("id", "c131", "couponId", "e131", "userId", me.get("id"), "couponStatus", 0);
        b.userCoupons.add(coupon);
        ServiceDetailsActivity d = details(s);
        click(d, R.id.img_buy_service);
        OrderConfirmationActivity o = next(d, OrderConfirmationActivity.class);
        // Kept so a fresh confirmation page can be opened after the first payment attempt.
        Intent order = started;
        assertEquals("¥ 50元", text(o, R.id.tv_price));
        assertEquals("无可用红包", text(o, R.id.tv_red_envelope));
        click(o, R.id.img_count_plus);
        assertEquals("¥ 100元", text(o, R.id.tv_service_totalPrice));
        assertEquals("-10元", text(o, R.id.tv_red_envelope));
        assertEquals("90元", text(o, R.id.tv_price_total));
        click(o, R.id.relativeLayout_red_envelope);
        SelectPayRedEnvelopeActivity e = next(o, SelectPayRedEnvelopeActivity.class);
        ListView coupons = (ListView) e.findViewById(R.id.listView_red_envelope);
        assertEquals(2, coupons.getAdapter().getCount());
        // Row 0 is the choice that leads to "不使用红包".
        coupons.performItemClick(null, 0, 0);
        // Hands the coupon page's result to the confirmation page, as onActivityResult would;
        // started is the coupon page's intent here.
        Shadows.shadowOf(o).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(e).getResultIntent());
        assertEquals("不使用红包", text(o, R.id.tv_red_envelope));
        assertEquals("100元", text(o, R.id.tv_price_total));

        click(o, R.id.layout_commit_order);
        // Paying through Ping++ with the default answer ends unpaid, and the confirmation page
        // then opens the order's page.
        pick("支付宝");
        // Ping++ answers unpaid (cancelled): the order stays unpaid and its page opens.
        assertEquals(lastOrder().get("orderNo"), startedBy(o, DemandActivity.class).getStringExtra("orderId"));
        // Without the coupon: quantity 2, actualAmount 10000, status 1, so the order stays unpaid.
        assertEquals(Arrays.asList(me.get("id"), 2, 10000, 1), Arrays.asList(lastOrder().get("payUserId"),
                lastOrder().get("quantity"), lastOrder().get("actualAmount"), status(lastOrder())));

        // Pingpp.answer is static, so it is saved here and put back in finally; the other tests
        // then still get the unpaid answer.
        Pingpp.Answer unpaid = Pingpp.answer;
        Pingpp.answer = charge -> "success";
        try {
            // A fresh page starts at count 1 again, so one plus gives 2 and the coupon applies
            // again.
            OrderConfirmationActivity again = open(OrderConfirmationActivity.class, order);
            click(again, R.id.img_count_plus);
            assertEquals("-10元", text(again, R.id.tv_red_envelope));
            click(again, R.id.layout_commit_order);
            pick("微信");
            PlaceOrderResultsActivity r = next(again, PlaceOrderResultsActivity.class);
            assertEquals("支付成功", text(r, R.id.common_title_text));
            assertEquals("支付成功！马上开启流星之旅！", text(r, R.id.text_result_state));
            // 10000 − 1000 = 9000 charged, and the coupon is marked used.
            assertEquals(9000, lastOrder().get("actualAmount"));
            assertEquals(1, coupon.get("couponStatus"));
        } finally {
            Pingpp.answer = unpaid;
        }
    }

    @Test
    public void payingFromTheBalanceNeedsThePayPasswordAndTheMoney() {
        Map<String, Object> s = Store.service(b, Host.loggedIn("13911000141"), "title", "代写文案", "price", 3000, "categoryParentId", 10);
        // Still logged in as the owner, so buying is refused with a toast and nothing starts.
        click(details(s), R.id.img_buy_service);
        assertEquals("不能购买自己的服务呦!", toast());
        Map<String, Object> me = Host.loggedIn("13911000142");
        me.put("payPasswd", "123456");
        ServiceDetailsActivity d = details(s);
        click(d, R.id.img_buy_service);
        OrderConfirmationActivity o = next(d, OrderConfirmationActivity.class);
        click(o, R.id.layout_commit_order);
        pick("余额");
        BalancePaymentActivity p = next(o, BalancePaymentActivity.class);
        // The same order map is read again later, so its status changes show up without another
        // lookup.
        Map<String, Object> order = lastOrder();
        assertEquals(order.get("orderNo"), started.getStringExtra("orderNo"));
        ((EditText) p.findViewById(R.id.password_view)).setText("111111");
        click(p, R.id.tv_sure);
        assertEquals("支付密码错误", toast());
        ((EditText) p.findViewById(R.id.password_view)).setText("123456");
        click(p, R.id.tv_sure);
        // The wallet holds less than 3000, so the payment is refused and the order stays unpaid.
        assertEquals("余额不足", toast());
        assertEquals(1, status(order));
        // With 5000 in the wallet the 3000 payment goes through: 5000 − 3000 = 2000 is left.
        Wallet.account(b, me.get("id")).put("amount", 5000);
        click(p, R.id.tv_sure);
        assertEquals("支付成功", toast());
        assertTrue(p.isFinishing());
        assertEquals(2, status(order));
        assertEquals(2000, Wallet.account(b, me.get("id")).get("amount"));
        // Once the balance page has set its result, the confirmation page opens the results page
        // with "支付成功" and finishes.
        answer(o, p);
        assertEquals("支付成功", startedBy(o, PlaceOrderResultsActivity.class).getStringExtra("resultData"));
        assertTrue(o.isFinishing());
        DemandActivity page = open(DemandActivity.class, new Intent(RuntimeEnvironment.getApplication(), DemandActivity.class)
                .putExtra("orderId", (String) order.get("orderNo")));
        // The order's accept time starts with today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(page, R.id.detail_acceptTime).substring(0, 10));
        assertEquals("余额支付", text(page, R.id.detail_pay));

        // Opens the tip page for the service owner, with orderNo "-1" as the tip test below also
        // passes.
        ExceptionalActivity t = open(ExceptionalActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExceptionalActivity.class)
                .putExtra("orderNo", "-1").putExtra("userId", (String) s.get("userId")).putExtra("nickname", "user0141"));
        // The first preset amount (5元) is paid from the remaining 2000 balance.
        click(t, R.id.exception_radioButton1);
        pick("余额");
        p = next(t, BalancePaymentActivity.class);
        ((EditText) p.findViewById(R.id.password_view)).setText("123456");
        click(p, R.id.tv_sure);
        answer(t, p);
        // Tapping the dialog button reloads the totals, which then show this single 5元 tip.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        Host.settle();
        assertEquals("共5元", text(t, R.id.exception_money_sum));
    }

    /** Hands the payment page's answer to the screen that opened it (the intent in started), as Android would. */
    private void answer(Activity from, Activity pay) {
        // Uses the result code and data the payment page set; started must still be the payment
        // page's intent, so no startedBy call may run between next() and this.
        Shadows.shadowOf(from).receiveResult(started, Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());
        Host.settle();
    }

    @Test
    public void wishPriceAskedChangedCancelledRefusedThenAgreedAndOrderedAtThatPrice() {
        // 80000 is 800元, so a wish price of 900 is above the original price and 3 is below the 5元
        // floor.
        Map<String, Object> s = Store.service(b, Host.loggedIn("13911000161"), "title", "婚礼摄影", "price", 80000, "categoryParentId", 10);
        Host.loggedIn("13911000162");
        ServiceDetailsActivity d = details(s);
        click(d, R.id.layout_detail_ask_price);
        RequestPriceActivity q = next(d, RequestPriceActivity.class);
        // Kept to reopen the request screen for the later asks.
        Intent ask = started;
        type(q, R.id.editText_wish_price, "3");
        assertEquals("期望价不能低于5元", toast());
        type(q, R.id.editText_wish_price, "900");
        assertEquals("期望价不能高于服务原价", toast());
        type(q, R.id.editText_wish_price, "600");
        click(q, R.id.img_count_plus);
        // 600 × 2 = 1200元 after one tap on plus.
        assertEquals("1200元", text(q, R.id.tv_price_total));
        click(q, R.id.tv_submit_offer_price);
        // The submit popup asks for confirmation; tv_sure sends the bargain.
        popup().findViewById(R.id.tv_sure).performClick();
        WishPriceDetailActivity w = next(q, WishPriceDetailActivity.class);
        assertTrue(text(w, R.id.tv_wish_detail).contains("期望价：600元/次\n数量：2\n期望总价：1200元"));
        assertTrue(text(w, R.id.tv_wish_detail).endsWith("状态：待同意"));
        // payPrice is saved as a string in hundredths: 600元 becomes "60000".
        assertEquals("60000", b.bargains.get(b.bargains.size() - 1).get("payPrice"));

        RequestPriceActivity twice = open(RequestPriceActivity.class, ask);
        type(twice, R.id.editText_wish_price, "500");
        click(twice, R.id.tv_submit_offer_price);
        // A second ask is refused while one is still waiting for the seller.
        assertEquals("该服务已有待同意的砍价", toast());

        click(w, R.id.tv_change);
        // Changing reopens the request screen from the detail page, and submitting shows a new
        // detail with the new price.
        RequestPriceActivity change = next(w, RequestPriceActivity.class);
        type(change, R.id.editText_wish_price, "550");
        click(change, R.id.tv_submit_offer_price);
        popup().findViewById(R.id.tv_sure).performClick();
        w = next(change, WishPriceDetailActivity.class);
        assertTrue(text(w, R.id.tv_wish_detail).contains("期望价：550元/次"));
        click(w, R.id.tv_cancel);
        assertTrue(text(w, R.id.tv_wish_detail).endsWith("状态：已取消"));

        RequestPriceActivity anew = open(RequestPriceActivity.class, ask);
        type(anew, R.id.editText_wish_price, "700");
        click(anew, R.id.tv_submit_offer_price);
        // Switches to the seller, who sees the newest bargain in the received list.
        Host.loggedIn("13911000161");
        WishPriceDetailActivity seller = sellerSees();
        // The seller's detail page hides the change button, which only the buyer uses.
        assertEquals(View.GONE, seller.findViewById(R.id.tv_change).getVisibility());
        click(seller, R.id.tv_refuse);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.settle();
        assertTrue(text(seller, R.id.tv_wish_detail).contains("卖家回复：价格太低了\n状态：已拒绝"));
        BarginListActivity received = open(BarginListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BarginListActivity.class).putExtra("bargainType", 2));
        RecyclerView all = (RecyclerView) received.findViewById(R.id.barginList_xrecyclerView);
        assertEquals("已拒绝", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bargin_status)).getText().toString());

        Host.loggedIn("13911000162");
        RequestPriceActivity last = open(RequestPriceActivity.class, ask);
        type(last, R.id.editText_wish_price, "650");
        click(last, R.id.tv_submit_offer_price);
        Host.loggedIn("13911000161");
        WishPriceDetailActivity agreeing = sellerSees();
        click(agreeing, R.id.tv_agree);
        assertTrue(text(agreeing, R.id.tv_wish_detail).endsWith("状态：已同意"));
        Host.loggedIn("13911000162");
        ServiceDetailsActivity buy = details(s);
        click(buy, R.id.img_buy_service);
        // After the seller agrees, the buyer's confirmation page shows the agreed price, 650元, not
        // the original 800元.
        assertEquals("¥ 650元", text(next(buy, OrderConfirmationActivity.class), R.id.tv_price));
    }

    @Test
    public void anOverlongWishPriceIsRefusedAndTheTypedOneIsAskedAtOnce() {
        Map<String, Object> s = Store.service(b, Host.loggedIn("13911000181"), "title", "宠物美容", "price", 20000, "categoryParentId", 10);
        Host.loggedIn("13911000182");
        ServiceDetailsActivity d = details(s);
        click(d, R.id.layout_detail_ask_price);
        RequestPriceActivity q = next(d, RequestPriceActivity.class);
        // An eleven-digit price is refused with the same too-high toast as any price above 200元.
        type(q, R.id.editText_wish_price, "99999999999");
        assertEquals("期望价不能高于服务原价", toast());
        ((EditText) q.findViewById(R.id.editText_wish_price)).setText("150");
        click(q, R.id.tv_submit_offer_price);
        // 150元 is saved as "15000".
        assertEquals("15000", b.bargains.get(b.bargains.size() - 1).get("payPrice"));
    }

    @Test
    public void theCountChangesAfterThePriceWasRefused() {
        Map<String, Object> s = Store.service(b, Host.loggedIn("13911000191"), "title", "上门理发", "price", 3000, "categoryParentId", 2);
        Host.loggedIn("13911000192");
        ServiceDetailsActivity d = details(s);
        Backend.Route price = b.routes.get("orderPrice_by_count");
        // The price route now always fails; the old route is put back in finally so the route
        // table is left as it was.
        b.routes.put("orderPrice_by_count", c -> Backend.fail("服务器繁忙"));
        try {
            click(d, R.id.img_buy_service);
            OrderConfirmationActivity o = next(d, OrderConfirmationActivity.class);
            // Closes the error popup that the failing price request shows on opening.
            popup().findViewById(R.id.abnormality_sure).performClick();
            click(o, R.id.img_count_plus);
            // The count still goes up to 2 even though the price request failed.
            assertEquals("2", text(o, R.id.img_count));
        } finally {
            b.routes.put("orderPrice_by_count", price);
        }
    }

    /** The newest wish price's detail, opened by the seller from its row in 收到的砍价. */
    private WishPriceDetailActivity sellerSees() {
        // Must be called while the seller is logged in; it taps row 0 of the received list, the
        // newest bargain.
        BarginListActivity received = open(BarginListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BarginListActivity.class).putExtra("bargainType", 2));
        ((RecyclerView) received.findViewById(R.id.barginList_xrecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(received, WishPriceDetailActivity.class);
    }

    @Test
    public void tippingAUserThroughPingppAndTheRulesOnTheAmount() {
        Map<String, Object> provider = Host.loggedIn("13911000171");
        Map<String, Object> me = Host.loggedIn("13911000172");
        Intent tip = new Intent(RuntimeEnvironment.getApplication(), ExceptionalActivity.class)
                .putExtra("orderNo", "-1").putExtra("userId", (String) provider.get("id")).putExtra("nickname", "user0171");
        ExceptionalActivity t = open(ExceptionalActivity.class, tip);
        assertEquals("赞赏user0171", text(t, R.id.common_title_text));
        assertEquals("5元", text(t, R.id.exception_radioButton1));
        click(t, R.id.exception_radioButton1);
        pick("支付宝");
        // The default Ping++ answer is unpaid: the page toasts "取消赞赏", and the tip order stays at
        // 500, status 1, for the provider.
        assertEquals("取消赞赏", toast());
        assertEquals(Arrays.asList(500, 1, provider.get("id")),
                Arrays.asList(lastOrder().get("actualAmount"), status(lastOrder()), lastOrder().get("rewardUserId")));
        click(t, R.id.custom_price);
        click(t, R.id.custom_price_button);
        assertEquals("赞赏金额不能为空", toast());
        ((EditText) t.findViewById(R.id.custom_price_edit)).setText("0.5");
        click(t, R.id.custom_price_button);
        assertEquals("赞赏金额不能小于1元", toast());

        Pingpp.Answer unpaid = Pingpp.answer;
        Pingpp.answer = charge -> "success";
        try {
            ((EditText) t.findViewById(R.id.custom_price_edit)).setText("12.5");
            click(t, R.id.custom_price_button);
            pick("微信");
            // The payment reaches the server from Ping++, which the stand-in leaves to the test.
            lastOrder().put("orderStatus", Backend.map("id", 2, "name", "进行中"));
            // The dialog button reloads the totals, which show one tipper and 12.5元.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
            Host.settle();
        } finally {
            Pingpp.answer = unpaid;
        }
        assertEquals("1人已打赏,", text(t, R.id.exception_persons_sum));
        assertEquals("共12.5元", text(t, R.id.exception_money_sum));
        View header = (View) t.findViewById(R.id.exception_sums_line).getParent();
        // The totals header is as wide as the list below it.
        assertEquals(t.findViewById(R.id.exception_xrecyclerview).getWidth(), header.getWidth());

        // Copies the tip intent with the viewer's own id, so the page refuses the tip.
        ExceptionalActivity self = open(ExceptionalActivity.class, new Intent(tip).putExtra("userId", (String) me.get("id")));
        click(self, R.id.exception_radioButton1);
        assertEquals("自己不能给自己赞赏哦~", toast());

        // From the balance, the tip reaches the provider's wallet.
        me.put("payPasswd", "123456");
        // 1000 in the wallet covers the 5元 (500) tip.
        Wallet.account(b, me.get("id")).put("amount", 1000);
        click(t, R.id.exception_radioButton1);
        pick("余额");
        BalancePaymentActivity p = next(t, BalancePaymentActivity.class);
        ((EditText) p.findViewById(R.id.password_view)).setText("123456");
        click(p, R.id.tv_sure);
        Host.loggedIn("13911000171");
        // After logging in as the provider, the wallet shows 5, the tip that reached them.
        assertEquals("5", text(open(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)), R.id.wallet_balance));
    }
}
