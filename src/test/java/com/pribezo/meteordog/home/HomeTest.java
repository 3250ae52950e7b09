/*
 * Seeds services, demands and a dynamic in the test back end, logs in another user and checks the
 * home ListView of MainActivity. The list has header views, so its adapter is a
 * HeaderViewListAdapter and start unwraps the NearbyGoodShopAdapter beneath it; rows are read from
 * that adapter's items and views, while headers are found through Screens.inList. Taps on rows
 * call the back end, whose records are then checked along with the adapter's beans. Tests that
 * swap a back-end route restore it in finally.
 */
package com.pribezo.meteordog.home;

import static com.pribezo.meteordog.home.Screens.click;
import static com.pribezo.meteordog.home.Screens.text;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.NearbyGoodShopAdapter;
import com.pribezo.meteordog.homeModule.bean.SearchServiceResultBean.DataBean.ItemsBean;
import com.pribezo.meteordog.homeModule.view.HomeCategorySearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** The home page: categories, adverts, recommended and nearby services with paging and refresh, dynamics. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Backend b = Host.backend();
    private MainActivity main;
    private ListView list;

    private NearbyGoodShopAdapter start(String phone) {
        Host.loggedIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        list = (ListView) main.findViewById(R.id.listView);
        // The list and its adapter are kept so tests can read rows whether or not they are on
        // screen.
        return (NearbyGoodShopAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Reads titles from every adapter item, on screen or not, in adapter order.
     */
    private static List<String> titles(NearbyGoodShopAdapter rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(((ItemsBean) rows.getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    @Config(qualifiers = "h1200dp") // the adverts on screen before they arrive
    public void homeShowsCategoriesAndRecommendedServicesBeforeNearbyOnes() {
        Map<String, Object> seller = Host.loggedIn("13910100001");
        // Only this service has a position, and its row must show a distance line starting "距离:".
        Store.service(b, seller, "title", "Home: nearby walk", "categoryParentId", 5, "lat", 31.23, "lon", 121.47);
        // isRecommend 1 puts this service ahead of the nearby one in the list.
        Store.service(b, seller, "title", "Home: deep clean", "categoryParentId", 1, "price", 5000, "isRecommend", 1);
        // Prices appear divided by 100: 2000 shows as "¥20元/次" and 5000 as "¥50元/次".
        Store.demand(b, seller, "title", "Home: wanted 1", "price", 2000);
        Store.demand(b, seller, "title", "Home: wanted 2");
        NearbyGoodShopAdapter rows = start("13910100002");
        List<String> titles = titles(rows);
        assertTrue(titles.indexOf("Home: deep clean") < titles.indexOf("Home: nearby walk"));
        View row = rows.getView(titles.indexOf("Home: nearby walk"), null, list);
        assertEquals("宠物照看", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.text_distance)).getText().toString().startsWith("距离:"));
        assertNotNull(text(list, "更多"));
        // 猜你喜欢: the owner's two newest services and demands.
        RecyclerView liked = (RecyclerView) ((View) Screens.inList(list, "猜你喜欢").getParent()).findViewById(R.id.header_list_recycler);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> ips = (RecyclerView.Adapter<RecyclerView.ViewHolder>) liked.getAdapter();
        // The holder for position 0 is created and bound by hand, so its fields are read without
        // laying out the recycler.
        RecyclerView.ViewHolder ip = ips.createViewHolder(liked, 0);
        ips.bindViewHolder(ip, 0);
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.tv_service_title_1, R.id.tv_service_price_1, R.id.tv_service_title_2, R.id.tv_demand_title_1,
                R.id.tv_demand_title_2, R.id.tv_demand_price_2}) {
            shown.add(((TextView) ip.itemView.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("Home: deep clean", "¥50元/次", "Home: nearby walk", "Home: wanted 2", "Home: wanted 1", "¥20元/次"), shown);
        click(list, "家政保洁");
        HomeCategorySearchResultActivity category = Screens.next(main, HomeCategorySearchResultActivity.class);
        // The home category entry passes its parent id, 1, to the category screen.
        assertEquals(1, category.getIntent().getIntExtra("categoryParentId", 0));
        for (String advert : new String[]{"猜你喜欢", "热销服务", "每日好店"}) {
            View header = (View) Screens.inList(list, advert).getParent();
            int at = 0;
            // Header views come back from getView as the same objects, so comparing identity finds
            // the header's position.
            while (list.getAdapter().getView(at, null, list) != header) {
                at++;
            }
            list.setSelection(at);
            // Each advert header loads its items only once selected into view, after which its
            // recycler has children.
            Host.settle();
            assertTrue(advert, ((RecyclerView) header.findViewById(R.id.header_list_recycler)).getChildCount() > 0);
        }
    }

    @Test
    public void nearbyServicesPageOnAndPullToRefreshReloads() {
        Map<String, Object> seller = Host.loggedIn("13910100003");
        for (int i = 0; i < 11; i++) {
            Store.service(b, seller, "title", "Home: page " + i, "categoryParentId", 3);
        }
        NearbyGoodShopAdapter rows = start("13910100002");
        // Recommended services are counted from the back end instead of assumed to be none.
        long recommended = b.services.stream().filter(s -> s.get("isRecommend").equals(1)).count();
        // The first page holds the recommended services plus ten of the eleven nearby ones.
        assertEquals(recommended + 10, rows.getCount());
        TextView more = Screens.inList(list, "加载更多");
        // Pages on until the end-of-list toast appears, capped at 20 clicks so a list that never
        // ends fails on the count below rather than looping.
        for (int pages = 0; !"没有更多了...".equals(ShadowToast.getTextOfLatestToast()) && pages < 20; pages++) {
            more.performClick();
            Host.settle();
        }
        assertEquals(b.services.size(), rows.getCount());
        Store.service(b, seller, "title", "Home: fresh", "isRecommend", 1);
        long t = SystemClock.uptimeMillis();
        // A pull gesture: down at y 10, moves to 200, 400 and 600, then up at 600.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 200; y <= 600; y += 200) {   // the list takes the drag over from the banner on the first move
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
        Host.settle();
        assertEquals("Home: fresh", ((ItemsBean) rows.getItem(0)).getTitle());
        // Refreshing goes back to one page: the recommended services, now one more, plus ten,
        // equal to recommended + 11.
        assertEquals(recommended + 11, rows.getCount());
        // Back on the recommend tab after the dynamics, the refreshed list shows once.
        Screens.inList(list, "动态").performClick();
        Host.settle();
        Screens.inList(list, "推荐").performClick();
        // Switching tabs and back must not add the refreshed rows a second time.
        assertEquals(recommended + 11, rows.getCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowOfANearbyServiceWhoseOwnerIsMissingBuysNothing() {
        Map<String, Object> seller = Host.loggedIn("13910100005");
        Store.service(b, seller, "title", "Home: owned", "categoryParentId", 3);
        Store.service(b, seller, "title", "Home: no owner", "categoryParentId", 3);
        Backend.Route nearby = b.routes.get("search/after_recommend_service");
        // The wrapper removes "user" only from the "Home: no owner" item, leaving the other
        // service owned.
        b.routes.put("search/after_recommend_service", c -> {
            Map<String, Object> answer = (Map<String, Object>) nearby.answer(c);
            for (Object item : (List<?>) ((Map<?, ?>) answer.get("data")).get("items")) {
                if ("Home: no owner".equals(((Map<?, ?>) item).get("title"))) {
                    ((Map<?, ?>) item).remove("user");
                }
            }
            return answer;
        });
        try {
            NearbyGoodShopAdapter rows = start("13910100006");
            View row = rows.getView(titles(rows).indexOf("Home: owned"), null, list);
            // The owned row's view is passed in as the reused view for the ownerless item, so the
            // buy button checked is on a recycled row.
            row = rows.getView(titles(rows).indexOf("Home: no owner"), row, list);
            // Intents started while the page loaded are dropped, so the null check sees only the
            // buy click.
            Shadows.shadowOf(main).clearNextStartedActivities();
            row.findViewById(R.id.btn_buyService).performClick();
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        } finally {
            b.routes.put("search/after_recommend_service", nearby);
        }
    }

    @Test
    public void dynamicsAreLikedCommentedAndTheirAuthorsFollowed() {
        Map<String, Object> author = Host.loggedIn("13910100004");
        Map<String, Object> dynamic = Store.dynamic(b, author, "content", "Home: my dog");
        NearbyGoodShopAdapter rows = start("13910100005");
        Screens.inList(list, "动态").performClick();
        Host.settle();
        // On the dynamics tab the adapter's first item wraps the seeded dynamic.
        ItemsBean item = (ItemsBean) rows.getItem(0);
        assertEquals("Home: my dog", item.getDynamicBean().getContent());
        View row = rows.getView(0, null, list);
        row.findViewById(R.id.dynameic_attention_iv).performClick();
        Host.settle();
        // A like stores the liker's id in the dynamic's "likes" and raises the bean's thumb-up
        // count to 1.
        assertTrue(Store.list(dynamic, "likes").contains(b.users.get("13910100005").get("id")));
        assertEquals(1, item.getDynamicBean().getThumbUpCount());
        row.findViewById(R.id.layout_into_focus).performClick();
        Host.settle();
        // Following adds the author's id to the user's follows and marks the bean as followed.
        assertTrue(Store.follows(b.users.get("13910100005")).contains(author.get("id")));
        assertTrue(item.getDynamicBean().isAttention());
        row.findViewById(R.id.evalute_tv).performClick();
        Host.settle();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.dynamic_evalute_submit).performClick();
        // Submitting an empty comment only shows a toast; the stored comments are checked after
        // the real one.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.evalute_edit)).setText("Nice dog");
        popup.findViewById(R.id.dynamic_evalute_submit).performClick();
        Host.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Nice dog", ((List<Map<String, Object>>) dynamic.get("comments")).get(0).get("content"));
        assertEquals(1, item.getDynamicBean().getCommentCount());
        // The popup's title then counts the one comment.
        assertEquals("1条评论", ((TextView) popup.findViewById(R.id.title)).getText().toString());
    }
}
