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
import com.pribezo.meteordog.fragment.BuyServiceMainFragment;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** The demand jobs: the demands tab, a demand's details and grabbing it, the order for it, grab records. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {
    private final Backend b = Host.backend();

    @Test
    public void demandsTabListsByCategorySortsFiltersPagesAndRefreshes() {
        Map<String, Object> owner = Host.loggedIn("13912000001");
        for (int i = 1; i <= 12; i++) {
            Store.demand(b, owner, "跑腿单" + i, 1000 + i, 5);
        }
        Store.demand(b, owner, "跑腿上门", 0, 5).put("modTypes", Arrays.asList(Backend.map("id", 1, "name", "上门服务")));
        Store.demand(b, owner, "家政单", 2000, 1);
        BuyServiceMainFragment tab = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = tab.getView().findViewById(R.id.buyservice_recyclerView);
        assertTrue(titles(list).containsAll(Arrays.asList("家政单", "跑腿上门")));

        ViewGroup menu = list.findViewById(R.id.expandTabView);
        menu.getChildAt(0).performClick(); // 全部分类
        AdapterView<?> grid = popup().findViewById(R.id.totalClassification_gridView);
        int at = 0;
        while (!"跑腿代办".equals(((SellServiceDataBean.DataBean.FilterListsBean.CategoryBean) grid.getItemAtPosition(at)).getName())) {
            at++;
        }
        grid.performItemClick(null, at, at);
        Host.settle();
        List<String> page = titles(list);
        assertEquals(10, page.size());
        assertFalse(page.contains("家政单"));
        assertEquals(Arrays.asList("家政单", "跑腿上门", "跑腿单12"), Arrays.asList("家政单", page.get(0), page.get(1))); // newest first
        for (int i = 0; i < 4; i++) {
            tab.onLoadMore();
            Host.settle();
        }
        assertEquals("没有更多了...", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(list).containsAll(Arrays.asList("跑腿单1", "跑腿单12", "跑腿上门")));

        menu.getChildAt(2).performClick(); // 智能排序: 价格从高到低
        ((AdapterView<?>) ((ViewGroup) popup()).getChildAt(0)).performItemClick(null, 3, 3);
        Host.settle();
        page = titles(list);
        assertTrue(page.indexOf("跑腿单12") < page.indexOf("跑腿单11") && page.indexOf("跑腿单11") < page.indexOf("跑腿单10"));

        menu.getChildAt(1).performClick(); // 筛选: 服务方式 上门服务
        View filters = popup();
        RecyclerView items = row(filters.findViewById(R.id.filtrateRecyclerView), 0).findViewById(R.id.filtrate_items);
        row(items, 0).performClick();
        filters.findViewById(R.id.textView_achieve).performClick();
        Host.settle();
        page = titles(list);
        assertTrue(page.contains("跑腿上门") && !page.contains("跑腿单12"));
        assertEquals("公益", text(row(list, 2 + page.indexOf("跑腿上门")), R.id.tv_service_price));

        Store.demand(b, owner, "跑腿新单", 0, 5).put("modTypes", Arrays.asList(Backend.map("id", 1, "name", "上门服务")));
        tab.onRefresh();
        Host.settle();
        assertEquals(Arrays.asList("跑腿新单", "跑腿上门"), titles(list).subList(0, 2));
    }

    static BuyServiceMainFragment openTab(MainActivity main) {
        main.findViewById(R.id.rb_tab4).performClick();
        Host.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyServiceMainFragment) {
                return (BuyServiceMainFragment) f;
            }
        }
        throw new AssertionError("no demands tab");
    }

    /** Binds row pos of the list's adapter into a new holder, as the list does, and gives its view. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The titles of the demand rows of a list. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = row(list, i).findViewById(R.id.text_text_content);
            if (t != null) {
                titles.add(t.getText().toString());
            }
        }
        return titles;
    }

    static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
