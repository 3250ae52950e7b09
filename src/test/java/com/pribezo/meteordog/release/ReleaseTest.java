package com.pribezo.meteordog.release;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.PictureListActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseSellServiceActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseSuccessActivity;
import com.pribezo.meteordog.ReleaseService.SelectLabelActivity;
import com.pribezo.meteordog.ReleaseService.SelectTimeIntervalActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.baiduAround.ReleaseBaiduActivity;
import com.pribezo.meteordog.my.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** The release jobs: publish a service or a demand, revise them, publish a dynamic, media. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    /** The device's media store: one picture and one video, files that exist. */
    public static class Media extends ContentProvider {
        static File picture, video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "date_added", "duration"});
            c.addRow(new Object[]{uri.toString().contains("video") ? video : picture, 1700000000L, 5000L});
            return c;
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void device() throws Exception {
        Media.picture = file("photo.jpg");
        Media.video = file("clip.mp4");
        Robolectric.setupContentProvider(Media.class, "media");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        return f;
    }

    /** The activity the given one started last, as the given class, built with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i, found = null;
        while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            found = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        assertNotNull(type.getSimpleName() + " not started from " + from, found);
        T a = Robolectric.buildActivity(type, found).setup().get();
        Host.settle();
        return a;
    }

    /** Hands the result of a finished activity back to the one that started it for result. */
    static void back(Activity from, Activity to) {
        Shadows.shadowOf(from).receiveResult(request, Shadows.shadowOf(to).getResultCode(), Shadows.shadowOf(to).getResultIntent());
        Host.settle();
    }

    static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static MainActivity start(String phone) {
        Host.loggedIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return main;
    }

    @Test
    public void publishServiceWithLabelsTimeMapAndPicture() {
        MainActivity main = start("13910130001");
        main.findViewById(R.id.rb_tab3).performClick();
        popup().getContentView().findViewById(R.id.release_sell_service_iv).performClick();
        SelectCategoryActivity categories = next(main, SelectCategoryActivity.class);
        item((RecyclerView) categories.findViewById(R.id.select_category_recyclerView), 0).performClick();
        Host.settle();
        SelectLabelActivity labels = next(categories, SelectLabelActivity.class);
        item((RecyclerView) labels.findViewById(R.id.ac_selectlabel_rv), 1).findViewById(R.id.select_label_text_tv).performClick();
        click(labels, R.id.select_label_next_tv);
        ReleaseSellServiceActivity form = next(labels, ReleaseSellServiceActivity.class);
        assertEquals("家政保洁", ((TextView) form.findViewById(R.id.ping_text_title)).getText().toString());

        type(form, R.id.release_buy_service_title_edit, "上门深度保洁");
        type(form, R.id.release_buy_service_introduce_edit, "十年经验，自带工具");
        item((RecyclerView) form.findViewById(R.id.release_way_recycle), 0).findViewById(R.id.time_text).performClick();
        // Price type: the last entry asks for a unit of one's own.
        click(form, R.id.release_service_selectprice_ll);
        ((android.view.ViewGroup) popup().getContentView()).getChildAt(2).performClick();
        Host.settle();
        android.app.Dialog unit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) unit.findViewById(R.id.release_price_type_custom_edit)).setText("套");
        unit.findViewById(R.id.release_pricetype_sure).performClick();
        assertEquals("套", ((TextView) form.findViewById(R.id.release_service_selectprice_tv)).getText().toString());
        type(form, R.id.release_buy_service_price_edit, "120.5");

        // Time: a slot on a day next month, 8 to 18.
        click(form, R.id.release_service_time_tv);
        SelectTimeIntervalActivity time = nextForResult(form, SelectTimeIntervalActivity.class);
        click(time, R.id.next);
        View cal = time.findViewById(R.id.monthcalendar);
        float x = cal.getWidth() * 3.5f / 7, y = cal.getHeight() * 3.5f / 8;
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        click(time, R.id.time_add_tv);
        click(time, R.id.select_time_save);
        back(form, time);

        // The place on the map.
        click(form, R.id.address);
        ReleaseBaiduActivity map = nextForResult(form, ReleaseBaiduActivity.class);
        ((EditText) map.findViewById(R.id.editText_search)).setText("中关村大街1号");
        click(map, R.id.search);
        item((RecyclerView) map.findViewById(R.id.release_map_recycle), 0).performClick();
        Host.settle();
        back(form, map);
        assertEquals("中关村大街1号", ((EditText) form.findViewById(R.id.release_buy_service__location_edit)).getText().toString());

        // A picture from the album, uploaded to OSS.
        click(form, R.id.release_service_add_iv);
        popup().getContentView().findViewById(R.id.ablum_tv).performClick();
        PictureListActivity album = next(form, PictureListActivity.class);
        item((RecyclerView) album.findViewById(R.id.picture_list_rv), 0).performClick();
        item((RecyclerView) album.findViewById(R.id.picture_list_rv), 0).findViewById(R.id.id_item_select).performClick();
        click(album, R.id.picture_list_complete);

        // The agreement page on the server.
        click(form, R.id.user_xieyi);
        WebViewActivity web = next(form, WebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").startsWith(Host.backend().url()));

        click(form, R.id.release_service_bottom_tv);
        ReleaseSuccessActivity done = next(form, ReleaseSuccessActivity.class);
        Map<String, Object> s = Host.backend().services.get(0);
        assertEquals("上门深度保洁", s.get("title"));
        assertEquals(12050, s.get("price"));
        System.out.println(s);
        System.out.println(Host.backend().files.keySet());
    }

    /** The activity started for result last, built with that intent. */
    static Intent request;

    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        request = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            request = r.intent.getComponent() != null && type.getName().equals(r.intent.getComponent().getClassName()) ? r.intent : request;
        }
        assertNotNull(type.getSimpleName() + " not started for result", request);
        T a = Robolectric.buildActivity(type, request).setup().get();
        Host.settle();
        return a;
    }
}
