/*
 * Robolectric tests of the publishing flows: selling a service, posting a demand or a draft,
 * revising both, posting a dynamic with a picture and voice, and recording and playing video. Each
 * test logs in a phone number, builds activities with the intents the app started, and checks what
 * the fake backend stored and what the screens show. next and nextForResult drain the intents an
 * activity started and build the last one of the wanted class. back hands a finished activity's
 * result to its parent using the request that nextForResult saved, so it must follow a
 * nextForResult for that same child. Every built activity is kept in built and torn down after
 * each test.
 */
package com.pribezo.meteordog.release;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaRecorder;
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
import com.pribezo.meteordog.ReleaseService.PlayerActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseBuyServiceActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseBuyServiceDetailActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseDynamicActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseFAiledActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseSuccessBuyActivity;
import com.pribezo.meteordog.ReleaseService.ReviseSellServiceDetailActivity;
import com.pribezo.meteordog.ReleaseService.VideoListActivity;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.vediorecoder.RecordVideoActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseSellServiceActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseSuccessActivity;
import com.pribezo.meteordog.ReleaseService.SelectLabelActivity;
import com.pribezo.meteordog.ReleaseService.SelectTimeIntervalActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.baiduAround.ReleaseBaiduActivity;
import com.pribezo.meteordog.my.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
            // The three columns are _data for the file path, date_added, and duration.
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "date_added", "duration"});
            // Each query returns one row: the video file when the URI contains "video", else the
            // picture. The File object is stored as is, and the cursor gives its path when read as
            // a string.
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
        // The files are written fresh for each test in the app's cache directory.
        Media.picture = file("photo.jpg");
        Media.video = file("clip.mp4");
        // Registering the provider under the authority "media" makes it answer the app's
        // MediaStore queries.
        Robolectric.setupContentProvider(Media.class, "media");
        // The storage, camera and microphone permissions are granted up front, so permission
        // checks pass without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            // Eight bytes, so each file exists and is not empty.
            o.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        return f;
    }

    /** The activity the given one started last, as the given class, built with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i, found = null;
        // Reading the queue empties it, and the last intent whose component matches the class
        // wins. Earlier starts, such as an activity started before the wanted one, are skipped and
        // cannot be picked by a later call.
        while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            found = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        // Fails the test when no started intent names the class, instead of building an activity
        // with a null intent.
        assertNotNull(type.getSimpleName() + " not started from " + from, found);
        T a = build(type, found);
        Host.settle();
        return a;
    }

    /**
     * Static, so next, nextForResult and build all add to one list that destroy empties after each
     * test.
     */
    static final List<ActivityController<?>> built = new ArrayList<>();

    /** Builds and shows an activity; the test's activities are destroyed after it. */
    static <T extends Activity> T build(Class<T> type, Intent i) {
        // setup() runs create, start, resume and makes the activity visible; settle then lets the
        // work it posted finish before the test reads views.
        ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
        built.add(c);
        Host.settle();
        return c.get();
    }

    @After
    public void destroy() {
        for (ActivityController<?> c : built) {
            try {
                // An activity that has already finished or been destroyed can throw here, and that
                // is ignored so the others still get torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        built.clear();
    }

    /** Hands the result of a finished activity back to the one that started it for result. */
    static void back(Activity from, Activity to) {
        // receiveResult matches request against the for-result starts of from, so request must
        // still be the intent nextForResult found for to.
        Shadows.shadowOf(from).receiveResult(request, Shadows.shadowOf(to).getResultCode(), Shadows.shadowOf(to).getResultIntent());
        Host.settle();
    }

    static View item(RecyclerView rv, int pos) {
        // The list is measured at an exact 1080 by 4000 and laid out so its view holders exist. A
        // position that is not laid out has no holder, and reading itemView then throws a
        // NullPointerException.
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads entry i of the item's "medias" list as a map, for its type and url.
     */
    static Map<?, ?> media(Map<String, Object> item, int i) {
        return (Map<?, ?>) ((List<?>) item.get("medias")).get(i);
    }

    /**
     * Popups are tracked on the application, so this finds the one shown last by any activity.
     */
    static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static MainActivity start(String phone) {
        Host.loggedIn(phone);
        // Logging in comes first so the main page starts as that user.
        return build(MainActivity.class, null);
    }

    @Test
    public void publishServiceWithLabelsTimeMapAndPicture() {
        MainActivity main = start("13910130001");
        // The third tab opens the 发布 popup with the service, demand and dynamic entries.
        main.findViewById(R.id.rb_tab3).performClick();
        popup().getContentView().findViewById(R.id.release_sell_service_iv).performClick();
        SelectCategoryActivity categories = next(main, SelectCategoryActivity.class);
        item((RecyclerView) categories.findViewById(R.id.select_category_recyclerView), 0).performClick();
        Host.settle();
        SelectLabelActivity labels = next(categories, SelectLabelActivity.class);
        // Row 1 of the label list is chosen before next, and the form title below comes from the
        // category.
        item((RecyclerView) labels.findViewById(R.id.ac_selectlabel_rv), 1).findViewById(R.id.select_label_text_tv).performClick();
        click(labels, R.id.select_label_next_tv);
        ReleaseSellServiceActivity form = next(labels, ReleaseSellServiceActivity.class);
        assertEquals("家政保洁", ((TextView) form.findViewById(R.id.ping_text_title)).getText().toString());

        type(form, R.id.release_buy_service_title_edit, "上门深度保洁");
        type(form, R.id.release_buy_service_introduce_edit, "十年经验，自带工具");
        // Picks the first service mode row.
        item((RecyclerView) form.findViewById(R.id.release_way_recycle), 0).findViewById(R.id.time_text).performClick();
        // Price type: the last entry asks for a unit of one's own.
        click(form, R.id.release_service_selectprice_ll);
        ((android.view.ViewGroup) popup().getContentView()).getChildAt(2).performClick();
        // The third popup entry opens a dialog for a unit of one's own, 套 here, which replaces the
        // price type text.
        Host.settle();
        android.app.Dialog unit = ShadowDialog.getLatestDialog();
        ((EditText) unit.findViewById(R.id.release_price_type_custom_edit)).setText("套");
        unit.findViewById(R.id.release_pricetype_sure).performClick();
        assertEquals("套", ((TextView) form.findViewById(R.id.release_service_selectprice_tv)).getText().toString());
        type(form, R.id.release_buy_service_price_edit, "120.5");

        // Time: a slot on a day next month, 8 to 18.
        click(form, R.id.release_service_time_tv);
        // A for-result start, so back(form, time) can return the picked slot later.
        SelectTimeIntervalActivity time = nextForResult(form, SelectTimeIntervalActivity.class);
        click(time, R.id.next);
        View cal = time.findViewById(R.id.monthcalendar);
        // Taps the middle of the fourth of 7 columns and the fourth of 8 rows of the month view,
        // in the month next shows.
        float x = cal.getWidth() * 3.5f / 7, y = cal.getHeight() * 3.5f / 8;
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        click(time, R.id.time_add_tv);
        click(time, R.id.select_time_save);
        // Passes the saved time back to the form, which gives one entry in periodList.
        back(form, time);

        // After the map search the form's location field shows the picked address.
        place(form);
        assertEquals("中关村大街1号", ((EditText) form.findViewById(R.id.release_buy_service__location_edit)).getText().toString());

        // A picture from the album, uploaded to OSS.
        click(form, R.id.release_service_add_iv);
        popup().getContentView().findViewById(R.id.ablum_tv).performClick();
        PictureListActivity album = next(form, PictureListActivity.class);
        // The first click opens the picture and the second ticks its select box.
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
        // The price is stored in hundredths: 120.5 typed gives 12050.
        assertEquals(12050, s.get("price"));
        assertEquals(1, media(s, 0).get("type"));
        // The picture's url is a key among the files uploaded to the backend.
        assertTrue(Host.backend().files.containsKey(media(s, 0).get("url")));
        assertEquals("深度保洁", ((Map<?, ?>) ((List<?>) s.get("categorySubNames")).get(0)).get("name"));
        assertEquals("套", ((Map<?, ?>) s.get("priceType")).get("name"));
        assertEquals("中关村大街1号", s.get("area"));
        assertEquals(1, ((List<?>) s.get("periodList")).size());
        // The success page names the kind and title of what was published.
        assertEquals("服务「上门深度保洁」已发布", text(done, R.id.release_success_rl_tv));
        assertEquals("发布成功", text(done, R.id.release_success_resuccess_tv));
    }

    /** The place on the map: the form's address, searched and picked. */
    static void place(Activity form) {
        // The map screen is a for-result start; the first search hit is picked and its result
        // handed back to the form.
        click(form, R.id.address);
        ReleaseBaiduActivity map = nextForResult(form, ReleaseBaiduActivity.class);
        ((EditText) map.findViewById(R.id.editText_search)).setText("中关村大街1号");
        click(map, R.id.search);
        item((RecyclerView) map.findViewById(R.id.release_map_recycle), 0).performClick();
        Host.settle();
        back(form, map);
    }

    /** The demand form for the second category, reached from the tab bar's 发布. */
    static ReleaseBuyServiceActivity demandForm(String phone) {
        MainActivity main = start(phone);
        main.findViewById(R.id.rb_tab3).performClick();
        popup().getContentView().findViewById(R.id.release_buy_service_iv).performClick();
        SelectCategoryActivity categories = next(main, SelectCategoryActivity.class);
        // Row 1 is the second category, which the demand tests expect as 家电维修.
        item((RecyclerView) categories.findViewById(R.id.select_category_recyclerView), 1).performClick();
        return next(categories, ReleaseBuyServiceActivity.class);
    }

    @Test
    public void publishDemandWithVideoFromTheList() {
        ReleaseBuyServiceActivity form = demandForm("13910130002");
        // Before an address is picked, the no-address hint is not shown.
        assertFalse(form.findViewById(R.id.address_no_tv).isShown());
        type(form, R.id.release_buy_service_title_edit, "空调不制冷求修");
        type(form, R.id.release_buy_service_introduce_edit, "挂机，周末可上门");
        item((RecyclerView) form.findViewById(R.id.release_way_recycle), 0).findViewById(R.id.time_text).performClick();
        type(form, R.id.release_buy_service_price_edit, "80");
        place(form);
        // A video picked from the device's list, uploaded through the VOD client.
        click(form, R.id.release_service_add_iv);
        popup().getContentView().findViewById(R.id.video_rl).performClick();
        // The video popup entry opens a dialog; select_video picks from the device's list, while
        // get_video records one.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_video).performClick();
        VideoListActivity videos = nextForResult(form, VideoListActivity.class);
        item((RecyclerView) videos.findViewById(R.id.video_list_rv), 0).findViewById(R.id.video_cb).performClick();
        click(videos, R.id.video_list_sure);
        back(form, videos);
        click(form, R.id.release_service_bottom_tv);
        ReleaseSuccessBuyActivity done = next(form, ReleaseSuccessBuyActivity.class);
        assertEquals("需求「空调不制冷求修」已发布", text(done, R.id.release_success_rl_tv));
        Map<String, Object> d = Host.backend().demands.get(0);
        // 80 typed gives 8000 in hundredths.
        assertEquals(8000, d.get("price"));
        // The picked place gives coordinates that are not zero.
        assertTrue((Double) d.get("lat") != 0 && (Double) d.get("lon") != 0);
        assertEquals("家电维修", ((Map<?, ?>) d.get("categoryParent")).get("name"));
        assertEquals(2, media(d, 0).get("type"));
        // Video uploads are kept under "video/" plus the media url, unlike pictures, whose url is
        // the key.
        assertTrue(Host.backend().files.containsKey("video/" + media(d, 0).get("url")));
    }

    @Test
    public void demandDraftKeepsItsPlaceWithNoServiceMode() {
        ReleaseBuyServiceActivity form = demandForm("13910130009");
        type(form, R.id.release_buy_service_title_edit, "热水器漏水");
        place(form);
        click(form, R.id.release_buy_back_iv);
        // Going back with a title filled in asks whether to keep a draft; confirming it stores the
        // demand.
        ShadowDialog.getLatestDialog().findViewById(R.id.true_tv).performClick();
        Host.settle();
        Map<String, Object> d = Host.backend().demands.get(0);
        // The draft keeps its title with businessStatus 1 and an empty modeType, since no mode was
        // picked.
        assertEquals(Arrays.asList("热水器漏水", 1, ""), Arrays.asList(d.get("title"), d.get("businessStatus"), d.get("modeType")));
        assertTrue((Double) d.get("lat") != 0 && (Double) d.get("lon") != 0);
    }

    /** Sends a form as the app does, for what a test needs published first. */
    static Map<String, Object> publish(String path, String json) throws Exception {
        // A direct POST to the fake backend with the token header, used to set up records without
        // going through the screens.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Host.backend().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", com.pribezo.meteordog.utils.SystemContant.TOKEN);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return com.alibaba.fastjson.JSON.parseObject(c.getInputStream(), Map.class);
    }

    @Test
    public void reviseServiceAndDemandFromTheirDetail() throws Exception {
        start("13910130003");
        // The price '5000' is in hundredths, 50.00, and expireTime is one day, 86400000 ms, after
        // now.
        String form = "{business:{title:'修电脑',desc:'上门',categoryParentId:2,categoryIds:'[201]',modeType:'[1]',priceType:1,price:'5000',"
                + "positionType:2,expireTime:" + (System.currentTimeMillis() + 86400000L) + "},periodList:[]}";
        // The id of the new record is read from data.business_id in the reply.
        String serviceId = (String) ((Map<?, ?>) publish("services?isDraft=0", form).get("data")).get("business_id");
        Intent i = new Intent().putExtra("serviceId", serviceId).putExtra("parentId", "2");
        ReviseSellServiceDetailActivity service = build(ReviseSellServiceDetailActivity.class, i);
        assertEquals("修电脑", ((EditText) service.findViewById(R.id.release_buy_service_title_edit)).getText().toString());
        // The stored 5000 is shown as "50".
        assertEquals("50", ((EditText) service.findViewById(R.id.release_buy_service_price_edit)).getText().toString());
        // Only lays out the mode list, so its rows exist before saving.
        item((RecyclerView) service.findViewById(R.id.release_way_recycle), 0);
        type(service, R.id.release_buy_service_title_edit, "修电脑装系统");
        type(service, R.id.release_buy_service_price_edit, "60");
        click(service, R.id.release_sell_revise_save_tv);
        assertTrue(service.isFinishing());
        Map<String, Object> s = Host.backend().services.get(0);
        assertEquals(serviceId, s.get("id"));
        assertEquals("修电脑装系统", s.get("title"));
        // 60 typed gives 6000, and categoryIds stays as published.
        assertEquals(6000, s.get("price"));
        assertEquals("[201]", s.get("categoryIds"));
        // A price with a fractional part is saved with it.
        service = build(ReviseSellServiceDetailActivity.class, i);
        item((RecyclerView) service.findViewById(R.id.release_way_recycle), 0);
        type(service, R.id.release_buy_service_price_edit, "60.5");
        click(service, R.id.release_sell_revise_save_tv);
        // 60.5 typed gives 6050, so the decimal part is kept.
        assertEquals(6050, Host.backend().services.get(0).get("price"));

        // The demand reuses the same JSON, sent to the demands path.
        String demandId = (String) ((Map<?, ?>) publish("demands?isDraft=0", form).get("data")).get("business_id");
        i = new Intent().putExtra("demandId", demandId).putExtra("parentId", "2");
        ReleaseBuyServiceDetailActivity demand = build(ReleaseBuyServiceDetailActivity.class, i);
        assertEquals("修电脑", ((EditText) demand.findViewById(R.id.release_buy_service_title_edit)).getText().toString());
        item((RecyclerView) demand.findViewById(R.id.release_way_recycle), 0);
        type(demand, R.id.release_buy_service_introduce_edit, "台式机，急");
        click(demand, R.id.release_sell_revise_save_tv);
        assertTrue(demand.isFinishing());
        assertEquals("台式机，急", Host.backend().demands.get(0).get("desc"));
    }

    @Test
    public void publishDynamicWithPictureAndVoice() throws Exception {
        MainActivity main = start("13910130004");
        main.findViewById(R.id.rb_tab3).performClick();
        popup().getContentView().findViewById(R.id.release_dynamic_iv).performClick();
        ReleaseDynamicActivity form = next(main, ReleaseDynamicActivity.class);
        item((RecyclerView) form.findViewById(R.id.recycle), 0).findViewById(R.id.release_dynamic_item_add_iv).performClick();
        ((android.view.ViewGroup) popup().getContentView()).getChildAt(1).performClick();
        PictureListActivity album = next(form, PictureListActivity.class);
        item((RecyclerView) album.findViewById(R.id.picture_list_rv), 0).performClick();
        item((RecyclerView) album.findViewById(R.id.picture_list_rv), 0).findViewById(R.id.id_item_select).performClick();
        click(album, R.id.picture_list_complete);
        // A voice clip: press, the microphone fills the file, two seconds, release.
        View mic = form.findViewById(R.id.audioRecodering_iv);
        // Pressing the mic starts a recording into a new file under the external storage's audio
        // folder.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        File[] clips = new File(android.os.Environment.getExternalStorageDirectory(), "audio").listFiles();
        // The newest listed file is given 64 bytes, standing for what the microphone wrote.
        try (FileOutputStream o = new FileOutputStream(clips[clips.length - 1])) {
            o.write(new byte[64]);
        }
        // Holding for 1200 ms before release gives the whole second shown as 1".
        Thread.sleep(1200);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.settle();
        assertEquals("1\"", text(form, R.id.audio_time));
        type(form, R.id.edit_msg, "今天的保洁做完了");
        click(form, R.id.common_right_title_text);
        assertEquals("发布成功", text(next(form, ReleaseSuccessActivity.class), R.id.release_success_resuccess_tv));
        Map<String, Object> d = Host.backend().dynamics.get(0);
        assertEquals("今天的保洁做完了", d.get("content"));
        assertTrue(Host.backend().files.containsKey(media(d, 0).get("url")));
        Map<?, ?> voice = (Map<?, ?>) ((List<?>) d.get("audios")).get(0);
        // The voice clip's duration is stored as the text "1", and its file is uploaded.
        assertEquals("1", voice.get("duration"));
        assertTrue(Host.backend().files.containsKey(voice.get("url")));
    }

    @Test
    public void recordVideoOnTheServiceFormThenPlayIt() throws Exception {
        start("13910130005");
        Intent i = new Intent().putExtra("serviceId", 1).putExtra("title", "家政保洁");
        ReleaseSellServiceActivity form = build(ReleaseSellServiceActivity.class, i);
        click(form, R.id.release_service_add_iv);
        popup().getContentView().findViewById(R.id.video_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_video).performClick();
        RecordVideoActivity camera = nextForResult(form, RecordVideoActivity.class);
        View button = camera.findViewById(R.id.btn_press_on_record);
        // One cancelled by sliding up; the next, with no slide, is kept.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // Pressing at y 300 and moving to y 100 slides up, so the release cancels the recording
        // with a 取消 toast.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        toast("取消");
        // One second passes before the second press.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Four seconds of holding, over the three-second minimum checked in the other test.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // The recorder is read from the view's mMediaRecorder field to check its state, source,
        // output path and camera.
        ShadowMediaRecorder recorder = Shadows.shadowOf((MediaRecorder) ReflectionHelpers.getField(
                camera.findViewById(R.id.movieRecorderView), "mMediaRecorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.VideoSource.CAMERA, recorder.getVideoSource());
        // Writes a file named like the recorder's output path into the cache directory.
        file(new File(recorder.getOutputPath()).getName()); // what the camera wrote
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.settle();
        assertTrue(camera.isFinishing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertTrue(Shadows.shadowOf(recorder.getCamera()).isReleased());
        // The result intent carries the recorded file's path under "path".
        assertEquals(recorder.getOutputPath(), Shadows.shadowOf(camera).getResultIntent().getStringExtra("path"));
        // Handed back to the form, the recording shows as one video child.
        back(form, camera);
        android.view.ViewGroup videos = (android.view.ViewGroup) form.findViewById(R.id.video_parent_fl);
        assertEquals(1, videos.getChildCount());
        videos.getChildAt(0).findViewById(R.id.add_view_isvideo).performClick();
        PlayerActivity player = next(form, PlayerActivity.class);
        assertTrue(player.getIntent().getStringExtra("url").endsWith(".mp4"));

        // A published video plays from its id, as the lists open it.
        String videoId = null;
        for (String key : Host.backend().files.keySet()) {
            // Keeps the last key that starts with "video/" and strips those six characters to get
            // the id.
            videoId = key.startsWith("video/") ? key.substring(6) : videoId;
        }
        JieCaoVideoActivity play = build(JieCaoVideoActivity.class, new Intent().putExtra("videoId", videoId));
        JCVideoPlayerStandard view = (JCVideoPlayerStandard) play.findViewById(R.id.jiecao_Player);
        // The player's url is built as the backend url, "vod/", the id, and ".mp4".
        assertEquals(Host.backend().url() + "vod/" + videoId + ".mp4", view.url);
    }

    /** The activity started for result last, built with that intent. */
    static void toast(String expected) {
        // Settles first so a toast posted by the last action is already shown when it is read.
        Host.settle();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Title, introduction, the first mode, no particular time, price 5. */
    static void fill(ReleaseSellServiceActivity form, String title) {
        type(form, R.id.release_buy_service_title_edit, title);
        type(form, R.id.release_buy_service_introduce_edit, "小区内一小时送达");
        item((RecyclerView) form.findViewById(R.id.release_way_recycle), 0).findViewById(R.id.time_text).performClick();
        // The time picker's right-hand option is chosen, which saves no slot, so periodList is
        // empty.
        click(form, R.id.release_service_time_tv);
        SelectTimeIntervalActivity time = nextForResult(form, SelectTimeIntervalActivity.class);
        click(time, R.id.selecttime_right_ll);
        click(time, R.id.select_time_save);
        back(form, time);
        type(form, R.id.release_buy_service_price_edit, "5");
    }

    @Test
    public void serviceFormRulesAndServerRefusals() {
        start("13910130006");
        Intent i = new Intent().putExtra("serviceId", 3).putExtra("title", "跑腿代办");
        ReleaseSellServiceActivity form = build(ReleaseSellServiceActivity.class, i);
        click(form, R.id.release_service_bottom_tv);
        toast("请输入标题");
        type(form, R.id.release_buy_service_title_edit, "代取快递");
        type(form, R.id.release_buy_service_introduce_edit, "小区内一小时送达");
        click(form, R.id.release_service_bottom_tv);
        toast("请选择服务方式");
        item((RecyclerView) form.findViewById(R.id.release_way_recycle), 0).findViewById(R.id.time_text).performClick();
        click(form, R.id.release_service_bottom_tv);
        toast("请选择服务时间");
        click(form, R.id.release_service_time_tv);
        SelectTimeIntervalActivity time = nextForResult(form, SelectTimeIntervalActivity.class);
        click(time, R.id.selecttime_right_ll);
        click(time, R.id.select_time_save);
        back(form, time);
        click(form, R.id.release_service_bottom_tv);
        toast("请输入服务费");
        // The price takes no leading 0 and two decimals at most.
        EditText price = (EditText) form.findViewById(R.id.release_buy_service_price_edit);
        // Typing one character at a time runs the price filter on each: the leading 0 is refused,
        // then 1, 2, the point, 3 and 4 pass, and 5, a third decimal, is refused.
        for (char ch : "012.345".toCharArray()) {
            price.getText().append(String.valueOf(ch));
        }
        assertEquals("12.34", price.getText().toString());
        // Text with several points is refused, not parsed.
        type(form, R.id.release_buy_service_price_edit, "1.2.3");
        // Text with two points, set at once, is cleared to "".
        assertEquals("", price.getText().toString());
        type(form, R.id.release_buy_service_price_edit, "0.5");
        click(form, R.id.release_service_bottom_tv);
        // 0.5 passes the filter but is refused on submit as below 1.0.
        toast("价格不能低于1.0");
        type(form, R.id.release_buy_service_price_edit, "5");
        click(form, R.id.release_service_bottom_tv);
        next(form, ReleaseSuccessActivity.class);
        // With no particular time chosen, the service is published with an empty periodList.
        assertEquals(0, ((List<?>) Host.backend().services.get(0).get("periodList")).size());

        // The same title again: the server's failure page; an unknown category: its message.
        ReleaseSellServiceActivity again = build(ReleaseSellServiceActivity.class, i);
        fill(again, "代取快递");
        click(again, R.id.release_service_bottom_tv);
        // A second service with the same title goes to the failure page with the server's message.
        ReleaseFAiledActivity failed = next(again, ReleaseFAiledActivity.class);
        assertEquals("您已发布过标题相同的服务", text(failed, R.id.release_fail_rl_tv));
        // serviceId 99 is given as an unknown category, and the server's refusal shows as a toast.
        ReleaseSellServiceActivity unknown = build(ReleaseSellServiceActivity.class, new Intent().putExtra("serviceId", 99));
        fill(unknown, "无类别");
        click(unknown, R.id.release_service_bottom_tv);
        toast("请选择类别");
    }

    @Test
    public void refusalsOfRevisingDynamicsAndVideos() throws Exception {
        start("13910130007");
        String form = "{business:{title:'遛狗',desc:'每天一次',categoryParentId:3,modeType:'[1]',priceType:1,price:'3000',positionType:2}}";
        String serviceId = (String) ((Map<?, ?>) publish("services?isDraft=0", form).get("data")).get("business_id");
        // Someone else may not revise it.
        start("13910130008");
        // A second phone number is now logged in, revising the first user's service.
        ReviseSellServiceDetailActivity revise = build(ReviseSellServiceDetailActivity.class,
                new Intent().putExtra("serviceId", serviceId).putExtra("parentId", "3"));
        item((RecyclerView) revise.findViewById(R.id.release_way_recycle), 0);
        click(revise, R.id.release_sell_revise_save_tv);
        // The other user's save is refused and the title stays as published.
        toast("请重新登录");
        assertEquals("遛狗", Host.backend().services.get(0).get("title"));
        // A dynamic needs text.
        ReleaseDynamicActivity dynamic = build(ReleaseDynamicActivity.class, null);
        click(dynamic, R.id.common_right_title_text);
        toast("请输入发布内容");
        // A recording under three seconds is dropped.
        RecordVideoActivity camera = build(RecordVideoActivity.class, null);
        View button = camera.findViewById(R.id.btn_press_on_record);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // One second of holding is under three, so the clip is dropped and the camera stays open.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        toast("视频录制时间太短");
        assertFalse(camera.isFinishing());
        // An unknown video: the player hides and shows the server's message.
        JieCaoVideoActivity play = build(JieCaoVideoActivity.class, new Intent().putExtra("videoId", "v0"));
        Host.settle();
        assertEquals(View.GONE, play.findViewById(R.id.jiecao_Player).getVisibility());
        toast("视频不存在");
    }

    /**
     * The intent of the last for-result start of the wanted class, kept for back.
     */
    static Intent request;

    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Cleared first so an old request cannot pass the check below.
        request = null;
        // Drains every for-result start of from and keeps the last one whose component is the
        // wanted class.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            request = r.intent.getComponent() != null && type.getName().equals(r.intent.getComponent().getClassName()) ? r.intent : request;
        }
        assertNotNull(type.getSimpleName() + " not started for result", request);
        T a = build(type, request);
        Host.settle();
        return a;
    }
}
