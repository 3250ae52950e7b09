/*
 * Seeds services and demands for one user in the test back end, then logs in another user and
 * follows category screens reached from the home list and from the services tab. start stores
 * MainActivity in a field so servicesTab can switch tabs on it, and each later screen is built
 * from the intent the previous one started via Screens.next. Rows are compared through titles,
 * which reads the rows currently laid out. Tests that swap a back-end route keep the original and
 * put it back in finally, so the swap ends with the test even when an assertion fails.
 */
package com.pribezo.meteordog.home;

import static com.pribezo.meteordog.home.Screens.click;
import static com.pribezo.meteordog.home.Screens.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.CategoryDetailsActivity;
import com.pribezo.meteordog.activity.CitySearchActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.fragment.SellServiceMainFragment;
import com.pribezo.meteordog.homeModule.view.HomeCategorySearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Categories (from the home page and the services tab), a category's list, and picking a city. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * The back end the app talks to; tests add services and demands to it directly and replace its
     * routes.
     */
    private final Backend b = Host.backend();
    private MainActivity main;

    private MainActivity start(String phone) {
        // The phone is logged in before MainActivity is built, so the activity starts as that
        // user.
        Host.loggedIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return main;
    }

    /** The services tab's page. */
    private View servicesTab() {
        main.findViewById(R.id.rb_tab2).performClick();
        Host.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SellServiceMainFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no services tab");
    }

    /**
     * Reads only the child views the RecyclerView has laid out, in order, skipping children
     * without a title view, so rows off screen are not listed.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.text_text_content);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void homeMoreCategoriesOpenAListOfServicesAndDemandsThatPagesOn() {
        Map<String, Object> seller = Host.loggedIn("13910100021");
        // Eleven services in one category, while the first load shows ten (asserted below),
        // leaving one for the next page.
        for (int i = 0; i < 11; i++) {
            Store.service(b, seller, "title", "Law " + i, "categoryParentId", 11);
        }
        Store.demand(b, seller, "title", "Need a lawyer", "categoryParentId", 11);
        start("13910100022");
        ListView home = (ListView) main.findViewById(R.id.listView);
        click(home, "更多");
        SelectCategoryActivity select = Screens.next(main, SelectCategoryActivity.class);
        assertEquals("选择服务类别", ((TextView) select.findViewById(R.id.common_title_text)).getText().toString());
        // This screen keeps its recommended section hidden.
        assertFalse(select.findViewById(R.id.recommend_title).isShown());
        assertNotNull(text(select.findViewById(R.id.select_category_recyclerView), "宠物照看"));
        click(select.findViewById(R.id.select_more_category_recyclerView), "法律咨询");
        HomeCategorySearchResultActivity category = Screens.next(select, HomeCategorySearchResultActivity.class);
        assertEquals("法律咨询", ((TextView) category.findViewById(R.id.common_title_text)).getText().toString());
        RecyclerView list = (RecyclerView) category.findViewById(R.id.xrecyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the tenth row and reporting the idle state loads the next page, taking the
        // count from 10 to 11.
        list.scrollToPosition(9);
        Host.settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Host.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        // This switches the list to the category's demands, so only the one demand is listed.
        category.findViewById(R.id.already_published).performClick();
        Host.settle();
        assertEquals("[Need a lawyer]", titles(list).toString());
    }

    @Test
    public void servicesTabCategoriesOpenTheCategorysListWithItsMenus() {
        Map<String, Object> seller = Host.loggedIn("13910100023");
        // Two services in category 4 with prices 8000 and 6000.
        Store.service(b, seller, "title", "Maths tutor", "categoryParentId", 4, "price", 8000);
        Store.service(b, seller, "title", "Piano tutor", "categoryParentId", 4, "price", 6000);
        Store.service(b, seller, "title", "Logo design", "categoryParentId", 10);
        start("13910100024");
        View tab = servicesTab();
        click(tab, "家教辅导");
        CategoryDetailsActivity details = Screens.next(main, CategoryDetailsActivity.class);
        RecyclerView list = (RecyclerView) details.findViewById(R.id.select_category_recyclerView);
        assertEquals("[Piano tutor, Maths tutor]", titles(list).toString());
        ((ListView) Screens.panel(details.findViewById(R.id.expandTabView), "智能排序")).performItemClick(null, 3, 0);
        Host.settle();
        assertEquals("[Maths tutor, Piano tutor]", titles(list).toString());
        // The services tab view from before is still attached, so it can be clicked again after
        // the details screen opened.
        click(tab, "更多");
        SelectCategoryActivity select = Screens.next(main, SelectCategoryActivity.class);
        click(select.findViewById(R.id.select_more_category_recyclerView), "设计创意");
        details = Screens.next(select, CategoryDetailsActivity.class);
        assertEquals("设计创意", ((TextView) details.findViewById(R.id.common_title_text)).getText().toString());
        // Category 10's service shows only under 设计创意, not under 家教辅导 above.
        assertEquals("[Logo design]", titles((RecyclerView) details.findViewById(R.id.select_category_recyclerView)).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCategorysServiceWhoseOwnerIsMissingIsListed() {
        Store.service(b, Host.loggedIn("13910100025"), "title", "Chess tutor", "categoryParentId", 4);
        start("13910100026");
        View tab = servicesTab();
        Backend.Route search = b.routes.get("search/services");
        // The wrapper takes the real route's answer and removes "user" from every item, so each
        // service arrives without an owner.
        b.routes.put("search/services", c -> {
            Map<String, Object> answer = (Map<String, Object>) search.answer(c);
            for (Object item : (List<?>) ((Map<?, ?>) answer.get("data")).get("items")) {
                ((Map<?, ?>) item).remove("user");
            }
            return answer;
        });
        try {
            click(tab, "家教辅导");
            CategoryDetailsActivity details = Screens.next(main, CategoryDetailsActivity.class);
            RecyclerView list = (RecyclerView) details.findViewById(R.id.select_category_recyclerView);
            assertEquals("[Chess tutor]", titles(list).toString());
            // Climbs from the title view up through parents until reaching the view that holds the
            // row's layout_into_shop button.
            View row = (View) text(list, "Chess tutor").getParent();
            while (row.findViewById(R.id.layout_into_shop) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.layout_into_shop).performClick();
            // With no owner, tapping the shop button starts no screen.
            assertNull(Shadows.shadowOf(details).getNextStartedActivity());
        } finally {
            b.routes.put("search/services", search);
        }
    }

    @Test
    public void categoryRefusalsAndAnEmptyCategory() {
        start("13910100024");
        Backend.Route all = b.routes.get("categorys/CategoryListAll");
        // The category route now refuses with a message, which must reach the user as a toast.
        b.routes.put("categorys/CategoryListAll", c -> Backend.fail("分类加载失败"));
        try {
            click((ListView) main.findViewById(R.id.listView), "更多");
            // The select screen still starts even though its categories fail to load.
            Screens.next(main, SelectCategoryActivity.class);
            assertEquals("分类加载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            b.routes.put("categorys/CategoryListAll", all);
        }
        // No service is seeded in this category, so the details page shows its no-data view.
        click(servicesTab(), "健身陪练");
        CategoryDetailsActivity details = Screens.next(main, CategoryDetailsActivity.class);
        assertEquals("未搜索到相关内容", ((TextView) details.findViewById(R.id.noData_text)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.nodata_top).getVisibility());
    }

    @Test
    public void aCityIsPickedFromTheIndexOrByNameForTheServicesTab() {
        start("13910100024");
        View tab = servicesTab();
        tab.findViewById(R.id.tv_address_select).performClick();
        CitySearchActivity cities = Screens.next(main, CitySearchActivity.class);
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.location_ry);
        View bar = cities.findViewById(R.id.location_sideBar);
        long t = SystemClock.uptimeMillis();
        // A touch down at 5.5/7 of the side bar's height selects the letter shown in the centre,
        // "S".
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 5.5f / 7, 0));
        assertEquals("S", ((TextView) cities.findViewById(R.id.location_centerText)).getText().toString());
        Host.settle();
        // After settling, the list has scrolled so that position 6 is the row headed "S".
        View s = list.getLayoutManager().findViewByPosition(6);
        assertEquals("S", ((TextView) s.findViewById(R.id.city_initial)).getText().toString());
        EditText name = (EditText) cities.findViewById(R.id.editText_search_select);
        // A query matching no city shows the no-data text at once, without settling.
        name.setText("xx");
        assertEquals("未搜索到相关位置", ((TextView) cities.findViewById(R.id.noData_text)).getText().toString());
        name.setText("sz");
        Host.settle();
        click(cities.findViewById(R.id.rv_visa_search_country), "深圳");
        assertTrue(cities.isFinishing());
        // The picker finishes with the city under "cityName"; the test hands that result back to
        // MainActivity itself, using the intent MainActivity started for a result, and the tab's
        // label then shows the city.
        Intent result = Shadows.shadowOf(cities).getResultIntent();
        assertEquals("深圳", result.getStringExtra("cityName"));
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("深圳", ((TextView) tab.findViewById(R.id.tv_address_select)).getText().toString());
    }
}
