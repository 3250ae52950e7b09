/*
 * Exercises MainActivity's demands tab and the screens it leads to against the backend from Host,
 * seeding demands with Store.demand and reading results by binding adapter rows directly. Most UI
 * actions go through opened or ask, which perform the action and then settle until the backend's
 * call log shows one more request for a given path or a new toast appears, capped at 50 rounds.
 * The tests cover the list with its category, sort and filter menus, paging and refresh; details,
 * pictures, ratings and grabbing; the publisher choosing a grabber and ordering paid or free; grab
 * records by status; and rows whose owner was removed from the search answer.
 */
package com.pribezo.meteordog.buyServiceModule;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.CategoryDetailsActivity;
import com.pribezo.meteordog.activity.ResultStateFeedbackActivity;
import com.pribezo.meteordog.buyServiceModule.activity.MyAppointmentTabulationActivity;
import com.pribezo.meteordog.fragment.BuyServiceMainFragment;
import com.pribezo.meteordog.my.activity.BuyServiceDetailActivity;
import com.pribezo.meteordog.my.activity.DemandActivity;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import backend.Backend;
import backend.Store;

/** The demand jobs: the demands tab, a demand's details and grabbing it, the order for it, grab records. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {
    /**
     * One backend for the whole class, used for seeding and for checking calls, orders and routes.
     */
    private static final Backend b = Host.backend();

    @Test
    public void demandsTabListsByCategorySortsFiltersPagesAndRefreshes() {
        Map<String, Object> owner = Host.loggedIn("13912000001");
        for (int i = 1; i <= 12; i++) {
            // Twelve category-3 demands priced 1001 to 1012; a price of 5000 shows as 50元, so
            // prices are in hundredths.
            Store.demand(b, owner, "title", "跑腿单" + i, "price", 1000 + i, "categoryParentId", 3);
        }
        // A free demand offered as 上门服务, the option the filter step below selects.
        Store.demand(b, owner, "title", "跑腿上门", "price", 0, "categoryParentId", 3)
                .put("modTypes", Arrays.asList(Backend.map("id", 1, "name", "上门服务")));
        Store.demand(b, owner, "title", "家政单", "price", 2000, "categoryParentId", 1, // expiring today, as the form's default
                "expireDate", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        BuyServiceMainFragment tab = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = tab.getView().findViewById(R.id.buyservice_recyclerView);
        // Both new demands are on the first page.
        assertTrue(titles(list).containsAll(Arrays.asList("家政单", "跑腿上门")));

        // The tab's menu buttons: 0 all categories, 1 filter, 2 sort.
        ViewGroup menu = list.findViewById(R.id.expandTabView);
        menu.getChildAt(0).performClick(); // 全部分类
        AdapterView<?> grid = popup().findViewById(R.id.totalClassification_gridView);
        // Walks the grid until the category named 跑腿代办 is found.
        int at = 0;
        while (!"跑腿代办".equals(((SellServiceDataBean.DataBean.FilterListsBean.CategoryBean) grid.getItemAtPosition(at)).getName())) {
            at++;
        }
        // Copied into an effectively final variable for the lambda.
        int category = at;
        ask("search/demands", () -> grid.performItemClick(null, category, category));
        List<String> page = titles(list);
        assertEquals(10, page.size());
        // Pages hold 10 rows; 跑腿上门 was added after 跑腿单12, so it comes first.
        assertEquals(Arrays.asList("跑腿上门", "跑腿单12"), page.subList(0, 2)); // newest first, no 家政
        // Loads more until the no-more toast, trying at most five times; the 13 category-3 demands
        // fit in two pages.
        for (int i = 0; i < 5 && !"没有更多了...".equals(ShadowToast.getTextOfLatestToast()); i++) {
            ask("search/demands", tab::onLoadMore);
        }
        assertEquals("没有更多了...", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(list).containsAll(Arrays.asList("跑腿单1", "跑腿单12", "跑腿上门")));

        menu.getChildAt(2).performClick(); // 智能排序: 价格从高到低
        ask("search/demands", () -> ((AdapterView<?>) ((ViewGroup) popup()).getChildAt(0)).performItemClick(null, 3, 3));
        page = titles(list);
        // Prices 1012, 1011 and 1010 must appear in that order.
        assertTrue(page.indexOf("跑腿单12") < page.indexOf("跑腿单11") && page.indexOf("跑腿单11") < page.indexOf("跑腿单10"));

        menu.getChildAt(1).performClick(); // 筛选: 服务方式 上门服务
        View filters = popup();
        // First option of the first filter group: row 0 of the filter list, then row 0 of its
        // filtrate_items list.
        row(row(filters.findViewById(R.id.filtrateRecyclerView), 0).findViewById(R.id.filtrate_items), 0).performClick();
        // The search runs only when textView_achieve is clicked.
        ask("search/demands", () -> filters.findViewById(R.id.textView_achieve).performClick());
        page = titles(list);
        assertTrue(page.contains("跑腿上门") && !page.contains("跑腿单12"));
        // The tab's list offsets demand rows by 2 from their title index; a price of 0 shows as
        // 公益.
        assertEquals("公益", text(row(list, 2 + page.indexOf("跑腿上门")), R.id.tv_service_price));

        Store.demand(b, owner, "title", "跑腿新单", "price", 0, "categoryParentId", 3)
                .put("modTypes", Arrays.asList(Backend.map("id", 1, "name", "上门服务")));
        ask("search/demands", tab::onRefresh); // pulled: the same conditions from page 1
        // The filter still holds after the refresh and the newer free demand leads.
        assertEquals(Arrays.asList("跑腿新单", "跑腿上门"), titles(list).subList(0, 2));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void demandDetailsFromACategoryAndGrabbingIt() {
        Map<String, Object> owner = Host.loggedIn("13912000002");
        // Price 5000, shown below as 50元/次.
        Map<String, Object> d = Store.demand(b, owner, "title", "修空调12", "price", 5000, "categoryParentId", 2);
        ((List<Object>) d.get("medias")).add(Backend.map("type", 1, "url", "p/ac.png"));
        // A rating for the demand (businessType 2), which the details screen lists.
        b.ratings.add(Backend.map("businessType", 2, "businessId", d.get("id"), "raterId", owner.get("id"),
                "content", "很靠谱", "score", 50, "createTime", System.currentTimeMillis()));
        // The grabber is another user.
        Map<String, Object> me = Host.loggedIn("13912000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTab(main).getView().findViewById(R.id.buyservice_recyclerView);
        // Row 1 of the category strip is 家电维修, parent category 2.
        row(list.findViewById(R.id.category_recyclerView), 1).performClick(); // 家电维修
        // next(main) is the intent the category click started.
        CategoryDetailsActivity category = opened("search/demands",
                () -> Robolectric.buildActivity(CategoryDetailsActivity.class, next(main)).setup().get());
        RecyclerView found = category.findViewById(R.id.select_category_recyclerView);
        View item = row(found, titles(found).indexOf("修空调12"));
        // Tapping the picture starts a viewer carrying the list of image URLs.
        row(item.findViewById(R.id.recyclerView), 0).performClick(); // its picture
        assertEquals(Arrays.asList("p/ac.png"), next(category).getStringArrayListExtra("imageUrllist"));
        item.performClick();

        ServiceDetailsActivity details = opened("demand_ratings",
                () -> Robolectric.buildActivity(ServiceDetailsActivity.class, next(category)).setup().get());
        View shown = details.getWindow().getDecorView();
        assertEquals(Arrays.asList("修空调12", "50元/次"), Arrays.asList(text(shown, R.id.tv_detail_title), text(shown, R.id.tv_detail_price)));
        assertEquals("很靠谱", text(row(details.findViewById(R.id.appraise_recyclerView), 0), R.id.appraise_comment));
        // Grabbing posts demand/demandReservation and records the grabber on the demand.
        ask("demand/demandReservation", () -> details.findViewById(R.id.img_buy_service).performClick());
        assertEquals(me.get("id"), ((Map<String, Object>) ((List<Object>) d.get("reservation")).get(0)).get("id"));
        View page = Robolectric.buildActivity(ResultStateFeedbackActivity.class, next(details)).setup().get().getWindow().getDecorView();
        assertEquals(Arrays.asList("抢单成功！", "修空调12", "50元/次"), Arrays.asList(text(page, R.id.text_result_state),
                text(page, R.id.tv_order_title), text(page, R.id.tv_order_price_count)));

        ask("demand/demandReservation", () -> details.findViewById(R.id.img_buy_service).performClick()); // again
        assertEquals("您已经抢过该单了", ShadowToast.getTextOfLatestToast());
        Host.loggedIn("13912000002"); // one's own demand
        // The refusal comes as a toast without a request, so no wait is needed.
        details.findViewById(R.id.img_buy_service).performClick();
        assertEquals("不能预约自己的需求呦!", ShadowToast.getTextOfLatestToast());
        // Demand id 0 matches nothing; the screen answers with a toast, which also ends the wait
        // in opened.
        opened("demand_ratings", () -> Robolectric.buildActivity(ServiceDetailsActivity.class,
                new Intent().putExtra("demandId", "0").putExtra("activityType", "demand")).setup());
        assertEquals("该需求不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publisherChoosesAGrabberAndOrdersPaidOrFree() {
        // Both users are created, leaving the worker logged in; the next line switches back to the
        // publisher.
        Map<String, Object> owner = Host.loggedIn("13912000004"), worker = Host.loggedIn("13912000005");
        // isCheck 0: grabbed but not chosen yet.
        Map<String, Object> paid = grabbed(Store.demand(b, owner, "title", "搬家12", "price", 5000, "categoryParentId", 3), worker, 0);
        Map<String, Object> free = grabbed(Store.demand(b, owner, "title", "陪诊12", "price", 0, "categoryParentId", 3), worker, 0);
        Host.loggedIn("13912000004");
        OrderConfirmationActivity order = choose(paid);
        // Choosing the grabber sets isCheck to 1.
        assertEquals(1, ((Map<String, Object>) ((List<Object>) paid.get("reservation")).get(0)).get("isCheck"));
        assertEquals("¥ 50元", text(order.getWindow().getDecorView(), R.id.tv_price));
        // Plus raises the quantity to 2, so the total is 2 × 50 = 100元.
        ask("order/orderDemandPrice", () -> order.findViewById(R.id.img_count_plus).performClick());
        assertEquals("100元", text(order.getWindow().getDecorView(), R.id.tv_price_total));
        ask("order/paymentList", () -> order.findViewById(R.id.layout_commit_order).performClick());
        ask("order/orderPay", () -> ((ViewGroup) popup()).getChildAt(0).performClick()); // 支付宝, then unpaid
        Map<String, Object> made = b.orders.get(b.orders.size() - 1);
        // businessType 2, quantity 2, actualAmount 2 × 5000 = 10000, order status 1 after the
        // payment step.
        assertEquals(Arrays.asList(2, paid.get("id"), 2, 10000, worker.get("id"), 1), Arrays.asList(made.get("businessType"),
                made.get("serviceId"), made.get("quantity"), made.get("actualAmount"), made.get("serviceUserId"),
                ((Map<String, Object>) made.get("orderStatus")).get("id")));
        // After payment the app moves on to DemandActivity.
        assertEquals(DemandActivity.class.getName(), next(order).getComponent().getClassName());

        OrderConfirmationActivity welfare = choose(free);
        assertEquals("公益", text(welfare.getWindow().getDecorView(), R.id.tv_price));
        // A free demand is ordered through order_welfare_demand, with amount 0 and status 2.
        ask("order_welfare_demand", () -> welfare.findViewById(R.id.layout_commit_order).performClick());
        made = b.orders.get(b.orders.size() - 1);
        assertEquals(Arrays.asList(free.get("id"), 0, 2), Arrays.asList(made.get("serviceId"), made.get("actualAmount"),
                ((Map<String, Object>) made.get("orderStatus")).get("id")));
        // The next page receives the new order's number.
        assertEquals(made.get("orderNo"), next(welfare).getStringExtra("orderNo"));
    }

    @Test
    public void grabRecordsByStatusFromTheDemandsTab() {
        Map<String, Object> owner = Host.loggedIn("13912000006"), worker = Host.loggedIn("13912000007");
        // Chosen (isCheck 1) and priced per hour, so 3000 shows as 30元/小时.
        Map<String, Object> open = grabbed(Store.demand(b, owner, "title", "遛狗12", "price", 3000, "categoryParentId", 3), worker, 1);
        open.put("priceType", Backend.map("id", 2, "name", "小时"));
        // Free, not chosen, and expired one day ago (86,400,000 ms).
        grabbed(Store.demand(b, owner, "title", "代课12", "price", 0, "categoryParentId", 4), worker, 0)
                .put("expireDate", System.currentTimeMillis() - 86400000L);
        // Not grabbed yet; it is grabbed from the tab below.
        Store.demand(b, owner, "title", "喂猫12", "price", 2000, "categoryParentId", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTab(main).getView().findViewById(R.id.buyservice_recyclerView);
        View cat = row(list, 2 + titles(list).indexOf("喂猫12")); // 去抢单 on the tab's row
        ask("demand/demandReservation", () -> cat.findViewById(R.id.btn_buyService).performClick());
        // Grabbing from the tab starts a page carrying the demand's title.
        assertEquals("喂猫12", next(main).getStringExtra("title"));
        list.findViewById(R.id.img_my_appointment).performClick();
        MyAppointmentTabulationActivity records = opened("demand/demandReservationList",
                () -> Robolectric.buildActivity(MyAppointmentTabulationActivity.class, next(main)).setup().get());
        RecyclerView rows = records.findViewById(R.id.recycle);
        // isCheck 0 shows as 未确认 and 1 as 已确认; the category title for category 3 is 跑腿代办:.
        assertEquals(Arrays.asList("喂猫12", "代课12", "公益", "未确认", "遛狗12", "30元/小时", "已确认", "跑腿代办:"), Arrays.asList(
                text(row(rows, 0), R.id.activity_content), text(row(rows, 1), R.id.activity_content),
                text(row(rows, 1), R.id.activity_price), text(row(rows, 1), R.id.tv_status),
                text(row(rows, 2), R.id.activity_content), text(row(rows, 2), R.id.activity_price), text(row(rows, 2), R.id.tv_status),
                text(row(rows, 2), R.id.activity_title)));
        // The expired tab lists only the demand whose date has passed.
        ask("demand/demandReservationList", () -> records.findViewById(R.id.expired).performClick());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("代课12", text(row(rows, 0), R.id.activity_content));
        // already_published lists the two records that have not expired.
        ask("demand/demandReservationList", () -> records.findViewById(R.id.already_published).performClick());
        assertEquals(2, rows.getAdapter().getItemCount());
        // In this tab row 1 is 遛狗12; its details open with checkedStatus taken from isCheck.
        row(rows, 1).performClick();
        Intent toDetails = next(records);
        assertEquals(Arrays.asList(open.get("id"), "demand", 1), Arrays.asList(toDetails.getStringExtra("demandId"),
                toDetails.getStringExtra("activityType"), toDetails.getIntExtra("checkedStatus", -1)));

        Host.loggedIn("13912000006"); // no grabs yet
        View none = opened("demand/demandReservationList",
                () -> Robolectric.buildActivity(MyAppointmentTabulationActivity.class).setup().get()).findViewById(R.id.nodata_top);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("暂无抢单记录，快去抢单赚钱吧 ~", text(none, R.id.noData_text));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDemandWhoseOwnerIsMissingIsListedAndItsTapsAreHarmless() {
        // The demand belongs to a user other than the viewer.
        Store.demand(b, Host.loggedIn("13912000008"), "title", "取快递12", "price", 1000, "categoryParentId", 3);
        Host.loggedIn("13912000009");
        // Wraps the search route so each listed item loses its user field; finally puts the
        // original route back so later tests get normal answers.
        Backend.Route search = b.routes.get("search/demands");
        b.routes.put("search/demands", c -> {
            Map<String, Object> answer = (Map<String, Object>) search.answer(c);
            for (Object item : (List<?>) ((Map<?, ?>) answer.get("data")).get("items")) {
                ((Map<?, ?>) item).remove("user");
            }
            return answer;
        });
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = openTab(main).getView().findViewById(R.id.buyservice_recyclerView);
            View row = row(list, 2 + titles(list).indexOf("取快递12"));
            // Drains started intents so the check below sees only what the taps start.
            while (next(main) != null) {
                // what the start itself opened (a first start asks for permissions)
            }
            // Neither the shop area nor 去抢单 may start an activity when the owner is missing.
            row.findViewById(R.id.layout_into_shop).performClick();
            row.findViewById(R.id.btn_buyService).performClick(); // 去抢单
            Host.settle();
            assertNull(next(main));
        } finally {
            b.routes.put("search/demands", search);
        }
    }

    /** The demand grabbed by the worker, as demand/demandReservation keeps it; isCheck 1: chosen. */
    private static Map<String, Object> grabbed(Map<String, Object> d, Map<String, Object> worker, int isCheck) {
        // Replaces any reservation list with a new mutable list holding one entry for worker, so
        // the bind step can change its isCheck.
        d.put("reservation", new ArrayList<>(Arrays.asList(Backend.map("id", worker.get("id"), "nickname", worker.get("nickname"),
                "isCheck", isCheck))));
        return d;
    }

    /** The publisher's demand detail, as "my demands" opens it: choosing the worker opens the order. */
    private static OrderConfirmationActivity choose(Map<String, Object> d) {
        // Opened by the demand's id, the way the publisher's own list passes it.
        BuyServiceDetailActivity mine = opened("demand_ratings", () -> Robolectric.buildActivity(BuyServiceDetailActivity.class,
                new Intent().putExtra("serviceId", (String) d.get("id"))).setup().get());
        row(mine.findViewById(R.id.recycle), 0);
        // Row 1 of the detail's list holds the grabber, and select_him binds them.
        ask("demand/demandReservationBind", () -> row(mine.findViewById(R.id.recycle), 1).findViewById(R.id.select_him).performClick());
        // Binding starts the order screen, which asks the price first.
        return opened("order/orderDemandPrice", () -> Robolectric.buildActivity(OrderConfirmationActivity.class, next(mine)).setup().get());
    }

    /**
     * Clicks tab 4, waits for its first search/demands request, then finds the tab among the
     * fragments; throws AssertionError if none is a BuyServiceMainFragment.
     */
    static BuyServiceMainFragment openTab(MainActivity main) {
        opened("search/demands", () -> main.findViewById(R.id.rb_tab4).performClick());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyServiceMainFragment) {
                return (BuyServiceMainFragment) f;
            }
        }
        throw new AssertionError("no demands tab");
    }

    /**
     * Does what makes the app ask the path, then lets the request reach the stand-in and its answer
     * be shown (unless the app answered with a toast of its own instead).
     */
    static <T> T opened(String path, Supplier<T> action) {
        // Counts taken before the action; for example, if the path was asked 3 times, settling
        // repeats until a fourth call or a new toast, at most 50 rounds.
        int before = asked(path), toasts = ShadowToast.shownToastCount();
        T result = action.get();
        for (int i = 0; i < 50 && asked(path) == before && ShadowToast.shownToastCount() == toasts; i++) {
            Host.settle();
        }
        // One more settle so the answer to the request is also applied to the views.
        Host.settle();
        return result;
    }

    /**
     * The same wait for actions that return nothing.
     */
    static void ask(String path, Runnable action) {
        opened(path, () -> {
            action.run();
            return null;
        });
    }

    /**
     * Counts exact matches of path while holding the monitor of b.calls.
     */
    private static int asked(String path) {
        synchronized (b.calls) {
            return (int) b.calls.stream().filter(path::equals).count();
        }
    }

    /** Binds row pos of the list's adapter into a new holder, as the list does, and gives its view. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        // A new holder each call, so the view is never attached to the list and each call gives a
        // separate view.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The titles of the demand rows of a list. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without text_text_content, such as the tab's leading rows, are skipped, so
            // indexes in the result are not adapter positions.
            TextView t = row(list, i).findViewById(R.id.text_text_content);
            if (t != null) {
                titles.add(t.getText().toString());
            }
        }
        return titles;
    }

    static View popup() {
        // Content of the most recently shown popup window in the application.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each intent is returned once,
     * and null comes back when none is left.
     */
    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
