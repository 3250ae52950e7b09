/*
 * Robolectric tests for the my page and the screens it opens: the personal centre web page and its
 * JavaScript bridge, the fan, follow and visitor lists, the page settings, and my dynamics. Each
 * test seeds users and records in the in-process backend through MyJobs and Store. It then opens a
 * screen from an entry on the my page and drives it with taps or direct bridge calls. Last, it
 * checks both the views shown and the backend maps those actions changed. Steps whose effect is
 * asserted right after them are wrapped in MyJobs.send or tapSends.
 */
package com.pribezo.meteordog.my;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.ShareDialog;
import com.pribezo.meteordog.my.activity.FocusActivity;
import com.pribezo.meteordog.my.activity.MyDynamicActivity;
import com.pribezo.meteordog.my.activity.PersonPageActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.presenter.PersonPagePrestener;
import com.pribezo.meteordog.my.presenter.PersonalCenter;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** The my page, the personal centre, fans, follows and visitors, the page's settings, my dynamics. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    @Test
    public void aVisitAndAFollowInThePersonalCentreShowOnTheOwnersMyPage() throws Exception {
        // The owner is only created, while the fan is logged in, so every action on the personal
        // centre below is made as the fan.
        Map<String, Object> owner = MyJobs.user("13914000101");
        Map<String, Object> fan = Host.loggedIn("13914000102");
        // With isSelf false the page opens as a visitor's view; this opening is the owner's one
        // visitor counted on the my page below.
        PersonalCenterActivity centre = MyJobs.open(new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)
                .putExtra("uId", (String) owner.get("id")).putExtra("isSelf", false));
        ShadowWebView web = Shadows.shadowOf((WebView) centre.findViewById(R.id.web_view));
        // Both extras are passed into the query string of the loaded page, so uId and isSelf must
        // both be set on the intent.
        assertEquals(RequestUrlMap.TEST_HOST + "static/personal/personal.html?uId=" + owner.get("id") + "&isSelf=false", web.getLastLoadedUrl());
        // The same URL is fetched from the test backend so the rendered HTML can be checked for
        // the nickname and the bridge calls its script makes.
        String html = MyJobs.fetch(web.getLastLoadedUrl());
        assertTrue(html.contains("<h1>user0101</h1>") && html.contains("android.onFinish('" + owner.get("id") + "')"));
        // The private-message call carries the owner's easemobUsername, not the user id.
        assertTrue(html.contains("android.skipToChatActivity('" + owner.get("easemobUsername") + "'")); // 私信
        // What the page's script calls on the bridge: onFinish once loaded, then the follow button, share.
        PersonalCenter bridge = (PersonalCenter) web.getJavascriptInterface("android");
        // onFinish answers with the current follow state, false here because the fan follows no
        // one yet.
        MyJobs.send(() -> bridge.onFinish((String) owner.get("id")));
        assertEquals("javascript:followState(false)", web.getLastEvaluatedJavascript());
        // addAttention receives the state the page shows, "false", and flips it: the page is told
        // followState(true) and the owner's id lands in the fan's follows.
        MyJobs.send(() -> bridge.addAttention("false"));
        assertEquals("javascript:followState(true)", web.getLastEvaluatedJavascript());
        assertEquals(Arrays.asList(owner.get("id")), Store.follows(fan));
        // share is called without send, since the test checks only the dialog built from the JSON;
        // an empty avatarUrl is part of the input.
        bridge.share("{\"userId\":\"" + owner.get("id") + "\",\"avatarUrl\":\"\",\"nickname\":\"user0101\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        // Opening the owner's my page makes the owner the logged-in user for the rest of the test.
        MainActivity main = MyJobs.myPage("13914000101");
        // One fan from the follow above, zero follows because the owner followed no one, and one
        // visitor from the visit above.
        assertEquals("粉丝 1   关注 0   访客 1", ((TextView) main.findViewById(R.id.tv_my_counts)).getText().toString());
        assertEquals("user0101", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        com.pribezo.meteordog.my.activity.FansActivity fans = MyJobs.open(MyJobs.entry(main, "粉丝"));
        // The first ten characters of the time shown are the yyyy-MM-dd day; the follow and the
        // visit both happened in this test, so the day expected is today.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, MyJobs.text(MyJobs.row(fans.findViewById(R.id.recycle), 0), R.id.focus_lacation).substring(0, 10)); // followed
        // Tapping a fan row starts that fan's page, identified by the uId extra.
        MyJobs.row(fans.findViewById(R.id.recycle), 0).performClick();
        assertEquals(fan.get("id"), Shadows.shadowOf(fans).getNextStartedActivity().getStringExtra("uId"));
        android.app.Activity visitors = MyJobs.open(MyJobs.entry(main, "访客"));
        assertEquals(1, MyJobs.count(visitors, R.id.recycle));
        assertEquals(today, MyJobs.text(MyJobs.row(visitors.findViewById(R.id.recycle), 0), R.id.focus_lacation).substring(0, 10)); // visited
        // The owner's own page, from the my page's first entry.
        assertTrue(MyJobs.entry(main, "我的主页").getBooleanExtra("isSelf", false));
    }

    @Test
    public void followedPeopleAndServicesAreListedAndDeleted() {
        // me follows two users, and the first of them also offers a service that me has collected,
        // so each list below has something to delete.
        Backend b = Host.backend();
        Map<String, Object> me = MyJobs.user("13914000111");
        Store.follows(me).addAll(Arrays.asList(MyJobs.user("13914000112").get("id"), MyJobs.user("13914000113").get("id")));
        Map<String, Object> repair = Store.service(b, MyJobs.user("13914000112"), "title", "修电脑", "price", 5000);
        Store.list(repair, "collectors").add(me.get("id"));
        MainActivity main = MyJobs.myPage("13914000111");

        FocusActivity people = MyJobs.open(MyJobs.entry(main, "关注的人"));
        assertEquals(2, MyJobs.count(people, R.id.recycle));
        // Batch delete switches the list to edit mode; select-all then marks both rows before
        // focus_delete sends the removal.
        MyJobs.tap(people.findViewById(R.id.common_right_title_text)); // 批量删除
        MyJobs.tap(people.findViewById(R.id.focue_delete_img));         // select all
        MyJobs.tapSends(people.findViewById(R.id.focus_delete));
        assertTrue(Store.follows(me).isEmpty());
        // Once the follow list is empty, the no-data view is shown in place of rows.
        assertEquals(View.VISIBLE, people.findViewById(R.id.nodata_top).getVisibility());

        FocusActivity services = MyJobs.open(MyJobs.entry(main, "收藏的服务"));
        assertEquals(1, MyJobs.count(services, R.id.recycle));
        // Collected services are removed differently from people: a long press opens a confirm
        // dialog rather than batch mode.
        MyJobs.row(services.findViewById(R.id.recycle), 0).performLongClick();
        MyJobs.inDialog(R.id.sure);
        assertTrue(Store.list(repair, "collectors").isEmpty());
        assertEquals(0, MyJobs.count(services, R.id.recycle));
    }

    @Test
    public void pageSettingsChangeSkinAndDeleteAVideo() throws Exception {
        Map<String, Object> me = MyJobs.user("13914000121");
        // Two stored video paths; the first row stands for "videos/v1", so deleting it must leave
        // only "v2".
        Store.list(me, "videos").addAll(Arrays.asList("videos/v1", "v2"));
        PersonPageActivity page = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000121"), "主页设置"));
        assertEquals(2, MyJobs.count(page, R.id.person_page_videos));
        MyJobs.row(page.findViewById(R.id.person_page_videos), 0).findViewById(R.id.btnDel).performClick();
        MyJobs.inDialog(R.id.sure);
        assertEquals(Arrays.asList("v2"), Store.list(me, "videos"));
        assertEquals(1, MyJobs.count(page, R.id.person_page_videos));

        ViewGroup skins = (ViewGroup) page.findViewById(R.id.person_page_skins);
        // Skin 0 is the one currently chosen, marked with a trailing tick.
        assertEquals("默认 ✓", ((TextView) skins.getChildAt(0)).getText().toString());
        // Tapping the second skin stores skinId 1 on the user and moves the tick to it; the
        // container is looked up again before its child is read.
        MyJobs.send(skins.getChildAt(1)::performClick);
        assertEquals(1, me.get("skinId"));
        assertEquals("星空 ✓", ((TextView) ((ViewGroup) page.findViewById(R.id.person_page_skins)).getChildAt(1)).getText().toString());
        // A new cover: what the upload's answer leads to (the upload itself goes to the picture store).
        MyJobs.send(() -> ((PersonPagePrestener) MyJobs.presenter(page)).doNetHttp("images/user/c.jpg"));
        assertEquals("images/user/c.jpg", me.get("cover"));
        String html = MyJobs.fetch(RequestUrlMap.TEST_HOST + "static/personal/personal.html?uId=" + me.get("id") + "&isSelf=true");
        // skinId 1 renders as class skin1, and the stored cover path is served under the media
        // host.
        assertTrue(html.contains("class=\"skin1\"") && html.contains("https://media.example/images/user/c.jpg"));
        // Only the remaining video is offered, played from the backend's vod path with an .mp4
        // suffix.
        assertTrue(html.contains("android.videoPlay('" + Host.backend().url() + "vod/v2.mp4')") && !html.contains("videos/v1"));
    }

    @Test
    public void loggedOutTheOwnPageAndVerificationEntriesOpenNothing() {
        // Built with no user logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyJobs.settle();
        main.findViewById(R.id.rb_tab5).performClick();
        MyJobs.settle();
        // Drains every started intent, including the login screen, so later checks see only what
        // the entries start.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the login screen that MainActivity opens when logged out
        }
        // Logged out, these entries give no intent at all.
        assertNull(MyJobs.entry(main, "我的主页"));
        assertNull(MyJobs.entry(main, "实名认证"));
    }

    @Test
    public void myDynamicsByTabWithLikeCommentsAndDelete() {
        Backend b = Host.backend();
        Map<String, Object> me = MyJobs.user("13914000131");
        // createTime orders the two dynamics; the second carries one media of type 1, which makes
        // it the picture dynamic.
        Map<String, Object> text = Store.dynamic(b, me, "content", "今天修好了一台电脑", "createTime", 1L);
        Store.list(text, "comments").add(Backend.map("userId", me.get("id"), "content", "厉害", "user", Backend.map("nickname", "n")));
        Store.dynamic(b, me, "content", "图", "createTime", 2L,
                "medias", Arrays.asList(Backend.map("type", 1, "url", "p.jpg")));
        MyDynamicActivity dynamics = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000131"), "我的动态"));
        // The default tab lists both dynamics.
        assertEquals(2, MyJobs.count(dynamics, R.id.root_recycleview));
        // The centre tab lists only the dynamic with a picture.
        MyJobs.tapSends(dynamics.findViewById(R.id.mydynamic_center)); // pictures
        assertEquals(1, MyJobs.count(dynamics, R.id.root_recycleview));
        // The text tab lists only the text dynamic, whose row is used for the like, comment and
        // delete below.
        MyJobs.tapSends(dynamics.findViewById(R.id.mydynamic_left_second)); // text
        View row = MyJobs.row(dynamics.findViewById(R.id.root_recycleview), 0);
        MyJobs.tapSends(row.findViewById(R.id.dynameic_attention_iv));
        // A like adds the liker's id to the dynamic's likes list.
        assertEquals(Arrays.asList(me.get("id")), text.get("likes"));
        MyJobs.tapSends(row.findViewById(R.id.dynameic_evalute_iv));
        PopupWindow comments = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The comment popup lists the one comment seeded above.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) comments.getContentView().findViewById(R.id.bottomdialog_recycle)).getAdapter().getItemCount());
        comments.dismiss();
        MyJobs.tap(row.findViewById(R.id.mydynamic_delete));
        MyJobs.inDialog(R.id.sure);
        // Confirming the delete removes the record from the backend and its row from the list.
        assertFalse(b.dynamics.contains(text));
        assertEquals(0, MyJobs.count(dynamics, R.id.root_recycleview));
    }

    @Test
    public void deletingADynamicThenALaterOneLeavesTheOtherListed() {
        Backend b = Host.backend();
        Map<String, Object> me = MyJobs.user("13914000141");
        Store.dynamic(b, me, "content", "一", "createTime", 1L);
        Map<String, Object> second = Store.dynamic(b, me, "content", "二", "createTime", 2L);
        Store.dynamic(b, me, "content", "三", "createTime", 3L);
        MyDynamicActivity dynamics = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000141"), "我的动态"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) dynamics.findViewById(R.id.root_recycleview);
        // Rows are newest first, so row 0 is 三; once it is gone, row 1 is 一, and 二 stays.
        for (int position : new int[]{0, 1}) { // 三, then 一, the second row once 三 is gone
            MyJobs.tap(MyJobs.row(list, position).findViewById(R.id.mydynamic_delete));
            MyJobs.inDialog(R.id.sure);
        }
        // Only the middle dynamic is left in the backend.
        assertEquals(Arrays.asList(second), b.dynamics);
        assertEquals(1, MyJobs.count(dynamics, R.id.root_recycleview));
    }
}
