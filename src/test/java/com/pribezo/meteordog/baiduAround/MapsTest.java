/*
 * Drives the around-me map screens for services and demands against a backend seeded with entries
 * at known offsets from a fixed device position. That position is set through location.* system
 * properties before each test and cleared after it. Each test logs in, starts MainActivity, opens
 * AroundBaiduSellActivity or AroundBaiduBuyActivity, and reads the popup list by walking its views
 * for texts and counting the RecyclerView adapter's items. Map taps are placed in pixels from the
 * view's centre, converting an offset in degrees at 256·2^12/360 pixels per degree. Searches type
 * into the keyword box and press Enter, and paging drags the list past its end.
 */
package com.pribezo.meteordog.baiduAround;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.stroage.BaiDuLocationCache;
import com.pribezo.meteordog.utils.SystemContant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Store;

/** Services and demands around me on the map, and the device position the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /**
     * The device position every test starts from; each seeded entry sits at a small offset from
     * it.
     */
    private static final double LAT = 30.0016, LNG = 103.0016;
    private MainActivity main;

    @Before
    public void startHere() {
        // Read by the app as the device location; the first test asserts that these values come
        // back unchanged.
        System.setProperty("location.lat", "" + LAT);
        System.setProperty("location.lng", "" + LNG);
        System.setProperty("location.city", "雅安市");
        Backend b = Host.backend();
        // Seeds only when 上门保洁16 is absent, so running this setup again does not add duplicate
        // rows.
        if (b.services.stream().noneMatch(s -> "上门保洁16".equals(s.get("title")))) {
            // One service at the device point, two about 0.02° north that lie close enough to form
            // one cluster, and one in another city that must never be listed.
            add(b.services, "上门保洁16", 1, LAT, LNG);
            add(b.services, "家电维修16", 2, LAT + 0.02, LNG);
            add(b.services, "钢琴课16", 3, LAT + 0.021, LNG);
            add(b.services, "外地服务16", 1, 31.23, 121.47);
            // Demands 0.01° north and 0.05° east, and 0.01° south.
            add(b.demands, "找保姆16", 1, LAT + 0.01, LNG + 0.05);
            add(b.demands, "找家教16", 4, LAT - 0.01, LNG);
        }
        // The viewer; every seeded entry belongs to another user, 13910016012.
        Host.loggedIn("13910016011");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
    }

    @After
    public void placeBack() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
    }

    @Test
    public void devicePositionIsKeptAndReported() {
        assertEquals(LAT, SystemContant.currentPoint.latitude, 1e-9);
        assertEquals(LNG, SystemContant.currentPoint.longitude, 1e-9);
        assertEquals("雅安市", BaiDuLocationCache.getLocationCache(main).getLocationBean().getCityName());
        // The position is also sent to the backend and stored on the logged-in user.
        assertEquals(LAT, (Double) Host.backend().users.get("13910016011").get("lat"), 1e-9);
    }

    @Test
    public void servicesAroundMeAreListedNearestFirstAndAMarkerOrClusterTapNarrowsTheList() {
        AroundBaiduSellActivity map = Robolectric.buildActivity(AroundBaiduSellActivity.class,
                new Intent(main, AroundBaiduSellActivity.class)).setup().get();
        Host.settle();
        String shown = texts(list(map));
        // The service at the device point comes before the one 0.02° north.
        assertTrue(shown, shown.indexOf("上门保洁16") < shown.indexOf("家电维修16"));
        assertEquals(3, rows(map)); // not the one in another city

        View mapView = map.findViewById(R.id.around_mapview);
        // Two pixels above centre hits the marker at the device point, so the list narrows to that
        // one service.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 2);
        Host.settle();
        shown = texts(list(map));
        assertTrue(shown, shown.contains("上门保洁16"));
        assertEquals(1, rows(map));
        // 0.02 × 256 × 4096 / 360 ≈ 58.25 pixels above centre.
        float clusterAbove = (float) (0.02 * 256 * Math.pow(2, 12) / 360); // two services 0.02° north
        // Tapping the cluster lists both services about 0.02° north.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f - clusterAbove - 2);
        Host.settle();
        assertEquals(2, rows(map));
        assertTrue(texts(list(map)).contains("家电维修16"));

        search(keyword(map, "保洁")); // the markers of this search replace those of the one before
        // After the search, the same tap gives one row, 上门保洁16, and no longer the two cluster
        // services.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f - clusterAbove - 2);
        Host.settle();
        assertEquals(1, rows(map));
        assertTrue(texts(list(map)).contains("上门保洁16"));
    }

    @Test
    public void categoryFromItsPageAndAKeywordNarrowTheSearchAndNothingFoundSaysSo() {
        // Extras as the category page sends them: parent category 2, titled 维修.
        Intent fromCategory = new Intent(main, AroundBaiduSellActivity.class)
                .putExtra("categoryParentId", 2).putExtra("title", "维修").putExtra("selectPosition", 1);
        AroundBaiduSellActivity map = Robolectric.buildActivity(AroundBaiduSellActivity.class, fromCategory).setup().get();
        Host.settle();
        String shown = texts(list(map));
        // Only the category-2 service is listed.
        assertTrue(shown, shown.contains("家电维修16") && !shown.contains("上门保洁16"));

        // 钢琴课16 is category 3, outside category 2, so the keyword finds nothing and the empty view
        // shows.
        search(keyword(map, "钢琴"));
        assertEquals(View.VISIBLE, map.findViewById(R.id.nodata_top).getVisibility());
        assertEquals("暂无相关服务", ((TextView) map.findViewById(R.id.noData_text)).getText().toString());
    }

    @Test
    public void demandsAroundMeAreListedAndTheirMarkersComeBackAfterASearch() {
        AroundBaiduBuyActivity map = Robolectric.buildActivity(AroundBaiduBuyActivity.class,
                new Intent(main, AroundBaiduBuyActivity.class)).setup().get();
        Host.settle();
        String shown = texts(list(map));
        // 找保姆16 is 0.01° north (about 1.11 km) and 0.05° east (about 4.82 km at latitude 30),
        // giving about 4.94 km, shown as 4.9km.
        assertTrue(shown, shown.contains("找保姆16") && shown.contains("4.9km"));

        // "16" matches both seeded demands.
        search(keyword(map, "16"));
        assertEquals(2, rows(map));
        View mapView = map.findViewById(R.id.around_mapview);
        // 0.01 × 256 × 4096 / 360 ≈ 29.1 pixels; south lies below centre, so the offset is added.
        float below = (float) (0.01 * 256 * Math.pow(2, 12) / 360); // 找家教16 0.01° south
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f + below - 2);
        Host.settle();
        assertEquals(1, rows(map));
        assertTrue(texts(list(map)).contains("找家教16"));

        search(keyword(map, "保姆")); // the markers of this search replace those of the one before
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f + below - 2);
        Host.settle();
        shown = texts(list(map));
        // The tap now reaches only the searched demand's marker.
        assertTrue(shown, shown.contains("找保姆16") && !shown.contains("找家教16"));
    }

    @Test
    public void afterANewSearchTheNextPageOfServicesAroundMeStillLoads() {
        // Twelve more services 0.001° apart to the north make 15 in the city: the first page shows
        // 10, and the next page adds the other 5.
        for (int i = 1; i <= 12; i++) {
            add(Host.backend().services, "理发16-" + i, 1, LAT + 0.001 * i, LNG);
        }
        AroundBaiduSellActivity map = Robolectric.buildActivity(AroundBaiduSellActivity.class,
                new Intent(main, AroundBaiduSellActivity.class)).setup().get();
        Host.settle();
        assertEquals(10, rows(map));
        more(map);
        assertEquals(15, rows(map));

        // A new search matching all 15 must restart at page one and still load the remaining 5.
        search(keyword(map, "16"));
        assertEquals(10, rows(map));
        more(map);
        assertEquals(15, rows(map));
    }

    /**
     * Fills the search box and returns it for search().
     */
    private static EditText keyword(Activity map, String text) {
        EditText keyword = (EditText) map.findViewById(R.id.editText_search_select);
        keyword.setText(text);
        return keyword;
    }

    private static void search(EditText keyword) {
        // Only the ACTION_DOWN of Enter is sent; it starts the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
    }

    /** Drags the list slowly to its end, which asks for the next page. */
    private static void more(Activity map) {
        // The RecyclerView is the first child of the first child of map_pop_recycleview; rows()
        // uses the same path.
        View list = ((ViewGroup) ((ViewGroup) list(map)).getChildAt(0)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Down at y 4000, move to -4000 one second later, up at five seconds: an 8000-pixel upward
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 4000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -4000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 10, -4000, 0));
        Host.settle();
    }

    /**
     * into is compared with b.services by identity only; any other list sends the entry to
     * Store.demand.
     */
    private static void add(List<Map<String, Object>> into, String title, int category, double lat, double lon) {
        Backend b = Host.backend();
        // Every seeded entry is owned by 13910016012, who is created on first use.
        Map<String, Object> owner = b.users.get("13910016012");
        owner = owner != null ? owner : Account.newUser(b, "13910016012", "张师傅");
        // Key-value pairs for Store; note the longitude key is lon.
        Object[] kv = {"title", title, "categoryParentId", category, "price", 5000, "lat", lat, "lon", lon};
        if (into == b.services) {
            Store.service(b, owner, kv);
        } else {
            Store.demand(b, owner, kv);
        }
    }

    private static View list(Activity map) {
        return map.findViewById(R.id.map_pop_recycleview);
    }

    /**
     * Counts the adapter's items, including rows that are off screen.
     */
    private static int rows(Activity map) {
        View list = ((ViewGroup) ((ViewGroup) list(map)).getChildAt(0)).getChildAt(0);
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * A down and an up at the same point 50 ms apart.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first concatenation of every TextView's text, each followed by "|", so indexOf
     * reflects order in the view tree; other leaf views add nothing.
     */
    private static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }
}
