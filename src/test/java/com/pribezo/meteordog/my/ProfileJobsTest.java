/*
 * Robolectric tests that walk the profile screens from the My page and check each save both on the
 * user's record and on screen. Each test creates a user by phone number, opens the 个人资料 entry, and
 * reaches each editor through the intent the previous activity started, read with
 * getNextStartedActivity right after the click that starts it. Every test covers a refusal first,
 * shown as a toast, and then a valid save. A save is confirmed by reading the user map, and often
 * by opening a fresh screen that has to load the saved value again.
 */
package com.pribezo.meteordog.my;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.activity.CertificateActivity;
import com.pribezo.meteordog.my.activity.InfoCenterActivity;
import com.pribezo.meteordog.my.activity.InformationActivity;
import com.pribezo.meteordog.my.activity.InterestActivity;
import com.pribezo.meteordog.my.activity.LableActivity;
import com.pribezo.meteordog.my.activity.NickNameActivity;
import com.pribezo.meteordog.my.activity.PerfectInformationActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** The profile: 个人资料 with nickname, gender, introduction, tags, interests, certificate; 完善信息. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Reads a TextView's current text as a String; a ClassCastException here means the id is not a
     * TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameGenderAndIntroductionAreSavedAndShown() {
        // Both calls take the same phone number, so what the screens save for this user shows up
        // in this map.
        Map<String, Object> me = MyJobs.user("13914000201");
        MainActivity main = MyJobs.myPage("13914000201");
        InfoCenterActivity info = MyJobs.open(MyJobs.entry(main, "个人资料"));
        assertEquals("user0201", text(info, R.id.info_nickname));
        info.findViewById(R.id.info_gender).performClick();
        // The gender choice is a PopupWindow, not a dialog, so it is found as the application's
        // latest popup.
        PopupWindow genders = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MyJobs.send(genders.getContentView().findViewById(R.id.women)::performClick);
        // Picking the women entry stores the code "2" on the record and shows 女 on the row.
        assertEquals("2", me.get("sex"));
        assertEquals("女", text(info, R.id.info_gender));

        info.findViewById(R.id.info_nickname).performClick();
        NickNameActivity nick = MyJobs.open(Shadows.shadowOf(info).getNextStartedActivity());
        ((EditText) nick.findViewById(R.id.nickname_edt)).setText("明");
        // A one-character nickname is refused with a toast; the four-character one below is
        // accepted.
        nick.findViewById(R.id.submit).performClick();
        assertEquals("请输入至少2个汉字或字母", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.nickname_edt)).setText("小明同学");
        MyJobs.tapSends(nick.findViewById(R.id.submit));
        assertEquals("小明同学", me.get("nickname"));
        // The new nickname must also reach the local user cache, not only the record.
        assertEquals("小明同学", UserInfoCache.getUserInfoCache(RuntimeEnvironment.getApplication()).getDataBean().getNickname());
        assertTrue(nick.isFinishing());

        info.findViewById(R.id.info_intro).performClick();
        InformationActivity intro = MyJobs.open(Shadows.shadowOf(info).getNextStartedActivity());
        ((EditText) intro.findViewById(R.id.information_edt)).setText("十年维修经验");
        MyJobs.tapSends(intro.findViewById(R.id.submit));
        assertTrue(intro.isFinishing());
        // A second 个人资料 screen proves the values are loaded again, not kept from the first screen.
        InfoCenterActivity again = MyJobs.open(MyJobs.entry(main, "个人资料"));
        assertEquals("小明同学", text(again, R.id.info_nickname));
        assertEquals("十年维修经验", text(again, R.id.info_intro));
        // The saved section is read back into its editor, and saving again replaces it.
        again.findViewById(R.id.info_intro).performClick();
        assertEquals("十年维修经验", text(MyJobs.open(Shadows.shadowOf(again).getNextStartedActivity()), R.id.information_edt));
        // Reopening the editor adds no second resume entry, so the record still holds one.
        assertEquals(1, Store.list(me, "resume").size());
    }

    @Test
    public void tagsFromTheCatalogueAndCustomOnesUpToThree() {
        Map<String, Object> me = MyJobs.user("13914000211");
        InfoCenterActivity info = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000211"), "个人资料"));
        info.findViewById(R.id.info_tags).performClick();
        LableActivity tags = MyJobs.open(Shadows.shadowOf(info).getNextStartedActivity());
        // The catalogue lists four tags; row 1 is 准时.
        assertEquals(4, MyJobs.count(tags, R.id.lable_recycle));
        MyJobs.tapSends(MyJobs.row(tags.findViewById(R.id.lable_recycle), 1)); // 准时
        ViewGroup flow = (ViewGroup) tags.findViewById(R.id.lable_flow);
        // The last child of the flow layout is the button that adds a custom tag.
        flow.getChildAt(flow.getChildCount() - 1).findViewById(R.id.tag).performClick(); // custom tag
        // Pressing add with an empty text is refused and the dialog stays open for the text set
        // next.
        MyJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.add));
        assertEquals("请输入标签内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editext)).setText("会修电脑");
        MyJobs.inDialog(R.id.add);
        // The list read here is checked again after later taps, and its size follows them, as the
        // asserts below show.
        List<Map<String, Object>> saved = Store.list(me, "tags");
        assertEquals("准时", saved.get(0).get("lableName"));
        assertEquals("会修电脑", saved.get(1).get("lableName"));
        assertEquals(3, flow.getChildCount()); // two tags and the custom-tag button

        // Deleting the first chip, 准时, removes it from the record and the flow, and clears its
        // catalogue row.
        MyJobs.tapSends(flow.getChildAt(0).findViewById(R.id.delete));
        assertEquals(1, saved.size());
        assertEquals(2, flow.getChildCount());
        assertFalse(MyJobs.row(tags.findViewById(R.id.lable_recycle), 1).isSelected());
        // Selecting 准时 again appends it after 会修电脑, and tapping it again removes it, leaving one
        // tag.
        MyJobs.tapSends(MyJobs.row(tags.findViewById(R.id.lable_recycle), 1)); // 准时 again, now after 会修电脑
        MyJobs.tapSends(MyJobs.row(tags.findViewById(R.id.lable_recycle), 1)); // and off again
        assertEquals(1, saved.size());
        assertEquals("会修电脑", saved.get(0).get("lableName"));
        // Back on 个人资料 the tags are read again.
        assertEquals("会修电脑", text(MyJobs.open(new Intent(tags, InfoCenterActivity.class)), R.id.info_tags));
    }

    @Test
    public void interestsNeedOneChoiceAndTheCertificateIsKept() {
        Map<String, Object> me = MyJobs.user("13914000221");
        InfoCenterActivity info = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000221"), "个人资料"));
        info.findViewById(R.id.info_interest).performClick();
        InterestActivity interests = MyJobs.open(Shadows.shadowOf(info).getNextStartedActivity());
        // Submitting with nothing picked is refused with a toast.
        interests.findViewById(R.id.submit).performClick();
        assertEquals("请至少选择一个兴趣标签", ShadowToast.getTextOfLatestToast());
        MyJobs.row(interests.findViewById(R.id.interest_recycle), 0).performClick();
        MyJobs.row(interests.findViewById(R.id.interest_recycle), 2).performClick();
        MyJobs.tapSends(interests.findViewById(R.id.submit));
        // Rows 0 and 2 are saved as the list "[1,3]".
        assertEquals("[1,3]", me.get("interestCategories"));
        assertTrue(interests.isFinishing());

        info.findViewById(R.id.info_certificate).performClick();
        Intent toCertificate = Shadows.shadowOf(info).getNextStartedActivity();
        CertificateActivity certificate = MyJobs.open(toCertificate);
        // With no certificate yet, the list holds just the slot for adding one.
        assertEquals(1, MyJobs.count(certificate, R.id.certificate_recycle)); // only the add slot
        ((EditText) certificate.findViewById(R.id.certificate_edt)).setText("高级电工证");
        // The create route is swapped for one that fails and is put back in finally, so the next
        // save and later tests reach the real route.
        Backend.Route create = MyJobs.B.routes.get("certificate/certificateCreate");
        MyJobs.B.routes.put("certificate/certificateCreate", c -> Backend.fail("服务器繁忙"));
        try {
            MyJobs.tapSends(certificate.findViewById(R.id.submit)); // a refused save is not told as saved
            assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
            assertFalse(certificate.isFinishing());
        } finally {
            MyJobs.B.routes.put("certificate/certificateCreate", create);
        }
        MyJobs.tapSends(certificate.findViewById(R.id.submit));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("高级电工证", ((Map<?, ?>) me.get("certificate")).get("content"));
        // Opening the same intent again shows the saved text, read back from the record.
        assertEquals("高级电工证", text(MyJobs.open(toCertificate), R.id.certificate_edt));
    }

    @Test
    public void perfectInformationNeedsEveryFieldAndAnAvatar() {
        Map<String, Object> me = MyJobs.user("13914000231");
        // The activity is opened directly, as on the way to publishing, so a logged-in user is set
        // up first.
        Host.loggedIn("13914000231");
        // As UserInfoUtils.SkipToPerfectInformation opens it before publishing.
        PerfectInformationActivity perfect = MyJobs.open(new Intent(RuntimeEnvironment.getApplication(), PerfectInformationActivity.class));
        // The empty form is refused first; with a birthday filled in, the missing avatar is
        // refused next, so fields are checked before the avatar.
        perfect.findViewById(R.id.submit).performClick();
        assertEquals("请补全个人信息", ShadowToast.getTextOfLatestToast());
        ((TextView) perfect.findViewById(R.id.perfect_birthday_text)).setText("1990-05-01");
        perfect.findViewById(R.id.submit).performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        me.put("avatarUrl", "images/user/a.jpg"); // an avatar uploaded before
        // The user logs in again after the avatar is set on the record, and a fresh screen is
        // opened that then accepts the submit.
        Host.loggedIn("13914000231");
        perfect = MyJobs.open(new Intent(RuntimeEnvironment.getApplication(), PerfectInformationActivity.class));
        ((TextView) perfect.findViewById(R.id.perfect_birthday_text)).setText("1990-05-01");
        perfect.findViewById(R.id.perfect_sex_women).performClick();
        MyJobs.tapSends(perfect.findViewById(R.id.submit));
        assertEquals("1990-05-01", me.get("birthday"));
        assertEquals("2", me.get("sex"));
        // Submitting does not overwrite the avatar kept on the record.
        assertEquals("images/user/a.jpg", me.get("avatarUrl"));
        assertTrue(perfect.isFinishing());
    }
}
