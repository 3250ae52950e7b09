/*
 * Drives the search flow end to end under Robolectric. Each test seeds services, demands or orders
 * into the backend that Host shares, logs a user in, opens the main screen's services tab and taps
 * its search box to reach the search page. It then submits a keyword and builds the result screen
 * from the intent the app started, so data reaches each screen only through that intent and the
 * backend. Host.settle follows clicks so queued requests and main-looper work finish before
 * anything is asserted. The one route a test replaces is put back in a finally block.
 */
package com.pribezo.meteordog.home;

import static com.pribezo.meteordog.home.Screens.click;
import static com.pribezo.meteordog.home.Screens.text;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.ConditionSearchActivity;
import com.pribezo.meteordog.activity.ConditionSearchResultActivity;
import com.pribezo.meteordog.dataBase.DBDaoUtils;
import com.pribezo.meteordog.dataBase.DBEntity;
import com.pribezo.meteordog.fragment.SellServiceMainFragment;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Searching services and demands from the services tab: hot words, history, results, filters and sorting. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Store.service and Store.demand write into this backend, so what each test seeds here is what
     * the app's searches find.
     */
    private final Backend b = Host.backend();

    /** The search page, opened from the services tab's search box as the app does. */
    private ConditionSearchActivity openSearch(String phone) {
        // Logging in has to happen before MainActivity is built so that the screen starts as this
        // user rather than one logged in earlier.
        Host.loggedIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        // rb_tab2 opens the services tab; the settle lets its fragment attach before its view is
        // searched below.
        main.findViewById(R.id.rb_tab2).performClick();
        Host.settle();
        // If no SellServiceMainFragment is attached, nothing is clicked and Screens.next fails its
        // assertion that no ConditionSearchActivity was started.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SellServiceMainFragment) {
                f.getView().findViewById(R.id.editText_search_select).performClick();
            }
        }
        return Screens.next(main, ConditionSearchActivity.class);
    }

    /**
     * The keyword reaches the result screen only through the intent that tapping tv_search starts,
     * and Screens.next builds that screen from it.
     */
    private static ConditionSearchResultActivity search(ConditionSearchActivity page, String keyword) {
        ((EditText) page.findViewById(R.id.editText_search_select)).setText(keyword);
        page.findViewById(R.id.tv_search).performClick();
        return Screens.next(page, ConditionSearchResultActivity.class);
    }

    /**
     * Only the children currently attached to the RecyclerView are read, so rows that are unbound
     * or out of view are not counted; each call reads the list again, reflecting the latest tab or
     * sort.
     */
    private static List<String> rows(ConditionSearchResultActivity results) {
        RecyclerView list = (RecyclerView) results.findViewById(R.id.recycle);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_text_content)).getText().toString());
        }
        return titles;
    }

    @Test
    public void searchShowsOneServicePerOwnerThenDemandsAndKeepsTheHistory() {
        Map<String, Object> seller = Host.loggedIn("13910100011");
        // One seller owns two matching services in categories 2 and 9 plus one demand; the search
        // is expected to show a single service for that owner, the riding one.
        Store.service(b, seller, "title", "Zebra grooming", "categoryParentId", 2);
        Map<String, Object> riding = Store.service(b, seller, "title", "Zebra riding", "categoryParentId", 9);
        Map<String, Object> sitter = Store.demand(b, seller, "title", "Zebra sitter wanted", "categoryParentId", 2);
        // The search runs as a second user, so the seller's records come from the backend rather
        // than from anything local to the searcher.
        ConditionSearchActivity page = openSearch("13910100012");
        // Hot words such as 遛狗 are listed on the search page before anything has been searched.
        assertNotNull(text(page.findViewById(R.id.recycle), "遛狗"));
        ConditionSearchResultActivity results = search(page, "Zebra");
        assertEquals(1, rows(results).size());
        assertEquals("Zebra riding", rows(results).get(0));
        RecyclerView list = (RecyclerView) results.findViewById(R.id.recycle);
        list.getChildAt(0).findViewById(R.id.itemView).performClick();
        // A service row starts the details screen with the service's id in the serviceId extra.
        assertEquals(riding.get("id"), Screens.started(results, ServiceDetailsActivity.class).getStringExtra("serviceId"));
        // already_published switches the results from services to demands.
        results.findViewById(R.id.already_published).performClick();
        Host.settle();
        assertEquals("[Zebra sitter wanted]", rows(results).toString());
        list.getChildAt(0).findViewById(R.id.itemView).performClick();
        // A demand row starts the same details screen but puts the id in demandId instead.
        assertEquals(sitter.get("id"), Screens.started(results, ServiceDetailsActivity.class).getStringExtra("demandId"));
        // The submitted keyword is stored as the last entry of the local history database.
        List<DBEntity> history = DBDaoUtils.getInstance(RuntimeEnvironment.getApplication()).queryAllEntity();
        assertEquals("Zebra", history.get(history.size() - 1).getHistory());
        // A freshly built search page reads that history, so Zebra appears in its history list.
        ConditionSearchActivity again = Robolectric.buildActivity(ConditionSearchActivity.class).setup().get();
        assertNotNull(text(again.findViewById(R.id.recyclerView_history), "Zebra"));
    }

    @Test
    public void demandsFoundAfterNoServicesAreShown() {
        // The only match is a demand, so the service results come back empty first.
        Store.demand(b, Host.loggedIn("13910100015"), "title", "Gnu sitter wanted", "categoryParentId", 2);
        ConditionSearchResultActivity results = search(openSearch("13910100012"), "Gnu");
        results.findViewById(R.id.already_published).performClick();
        Host.settle();
        // After switching to demands, the list that was hidden for the empty service results has
        // to be shown again.
        assertTrue(results.findViewById(R.id.recycle).isShown());
        assertEquals("[Gnu sitter wanted]", rows(results).toString());
    }

    @Test
    public void resultsAreSortedAndFilteredByTheMenus() {
        Map<String, Object> man = Host.loggedIn("13910100013");
        // The sex values are set on the backend's user maps directly; the filter later selects by
        // them.
        man.put("sex", 1);
        Map<String, Object> woman = Host.loggedIn("13910100014");
        woman.put("sex", 2);
        Map<String, Object> massage = Store.service(b, man, "title", "Okapi massage", "price", 3000);
        // One order in status id 3 for the massage gives it the sales that the sort at position 4
        // ranks by.
        b.orders.add(Backend.map("serviceId", massage.get("id"), "orderStatus", Backend.map("id", 3)));
        Store.service(b, woman, "title", "Okapi yoga", "price", 1000);
        ConditionSearchResultActivity results = search(openSearch("13910100012"), "Okapi");
        // Screens.panel clicks the tab and takes the first child of the latest popup's content
        // view, here the list of sort options.
        ListView sorts = (ListView) Screens.panel(results.findViewById(R.id.expandTabView), "智能排序");
        // Position 3 puts the massage at 3000 before the yoga at 1000; position 2 puts them the
        // other way round.
        sorts.performItemClick(null, 3, 0);
        Host.settle();
        assertEquals("[Okapi massage, Okapi yoga]", rows(results).toString());
        sorts.performItemClick(null, 2, 0);
        Host.settle();
        assertEquals("[Okapi yoga, Okapi massage]", rows(results).toString());
        sorts.performItemClick(null, 4, 0); // 销量最高: the massage was ordered
        Host.settle();
        assertEquals("[Okapi massage, Okapi yoga]", rows(results).toString());
        View filters = Screens.panel(results.findViewById(R.id.expandTabView), "筛选");
        // Choosing 女 and applying with textView_achieve keeps only the service of the user whose
        // sex is 2.
        click(filters, "女");
        filters.findViewById(R.id.textView_achieve).performClick();
        Host.settle();
        assertEquals("[Okapi yoga]", rows(results).toString());
        // Resetting drops the filter, so both services come back.
        filters.findViewById(R.id.textView_reset).performClick();
        Host.settle();
        assertEquals(2, rows(results).size());
    }

    @Test
    public void noMatchServerRefusalHotWordsAndClearingTheHistory() {
        ConditionSearchActivity page = openSearch("13910100012");
        ConditionSearchResultActivity results = search(page, "Nothing-like-this");
        // With nothing found, the empty-state text embeds the keyword that was searched.
        assertEquals("未搜索到Nothing-like-this相关内容", ((TextView) results.findViewById(R.id.noData_text)).getText().toString());
        // The original demand route is kept so the finally block can put it back.
        Backend.Route demands = b.routes.get("search/demands_no_dupl");
        // A refusal from the server is shown by its message in a toast.
        b.routes.put("search/demands_no_dupl", c -> Backend.fail("服务器繁忙"));
        try {
            results.findViewById(R.id.already_published).performClick();
            Host.settle();
            assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
            // A route that throws makes the request fail outright; the result screen then hides
            // its condition bar.
            b.routes.put("search/demands_no_dupl", c -> { throw new IllegalStateException("down"); });
            results.findViewById(R.id.already_published).performClick();
            Host.settle();
            assertEquals(View.GONE, results.findViewById(R.id.layout_expandMenuView).getVisibility());
        } finally {
            b.routes.put("search/demands_no_dupl", demands);
        }
        results.findViewById(R.id.already_published).performClick(); // a failed search's condition bar comes back
        Host.settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.layout_expandMenuView).getVisibility());
        // The search page is still alive, so tapping its hot word starts another result screen
        // whose keyword extra is that word.
        click(page.findViewById(R.id.recycle), "保洁");
        assertEquals("保洁", Screens.next(page, ConditionSearchResultActivity.class).getIntent().getStringExtra("keyword"));
        // A new page is built so that its history list is loaded from the database; clearing needs
        // the dialog's confirmation before the database is emptied.
        page = Robolectric.buildActivity(ConditionSearchActivity.class).setup().get();
        page.findViewById(R.id.tv_clear_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(DBDaoUtils.getInstance(page).queryAllEntity().isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView_history).getVisibility());
    }
}
