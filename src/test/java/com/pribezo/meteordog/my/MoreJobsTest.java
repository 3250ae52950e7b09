/*
 * Covers screens reached from the my page's entries: invites, recommended services, merchant
 * entry, identity verification, feedback and the chat template. Each test registers a user with
 * MyJobs.user, opens the my page as that user, follows the intent an entry starts with
 * MyJobs.open, and then checks both the screen and the backend's user and service maps, since
 * those maps are what the requests change. tapSends waits for a request to reach the backend
 * before settling, whereas tap and plain performClick only cover checks the app makes before
 * sending anything. Routes replaced to force failures are restored in finally blocks.
 */
package com.pribezo.meteordog.my;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.FaceVerify.IDCardVerifyActivity;
import com.pribezo.meteordog.FaceVerify.VerifyOverResultActivity;
import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.ShareDialog;
import com.pribezo.meteordog.my.activity.AttentionNewsActivity;
import com.pribezo.meteordog.my.activity.FeedBackActivity;
import com.pribezo.meteordog.my.activity.InvitingFriendsActivity;
import com.pribezo.meteordog.my.activity.MerchantEntryActivity;
import com.pribezo.meteordog.my.activity.PersonIdentifyActivity;
import com.pribezo.meteordog.my.activity.Recommend.RecommendSelectedActivity;
import com.pribezo.meteordog.my.activity.Recommend.SaveRecommendActivity;
import com.pribezo.meteordog.my.activity.RecommendActivity;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Invites, recommending services, merchant entry, identity verification, feedback, the chat template. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fills the field directly, without key events, which is all the screens' checks read.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void invitesShowTheCodeItsRegisterPageAndWhoRegisteredWithIt() throws Exception {
        Map<String, Object> me = MyJobs.user("13914000301");
        // A friend registers through the invitation's page, on its paths.
        MyJobs.fetch(RequestUrlMap.TEST_HOST + "user/sms?type=0&phoneNo=13914000302");
        MyJobs.fetch(RequestUrlMap.TEST_HOST + "user/register?phone=13914000302&password=secret1&inviterCode="
                + me.get("expandInviterCode") + "&verificationCode=" + Host.backend().smsCodes.get("13914000302"));
        InvitingFriendsActivity invite = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000301"), "邀请好友"));
        assertEquals(me.get("expandInviterCode"), text(invite, R.id.inviting_code));
        // The single registration above is what makes the count one.
        assertEquals("已推荐(1人)", text(invite, R.id.recommended_person_tv));
        // The register page served for a code has that code prefilled as an input value.
        assertTrue(MyJobs.fetch(RequestUrlMap.TEST_HOST + "static/register/register.html?code=" + me.get("expandInviterCode"))
                .contains("value=\"" + me.get("expandInviterCode") + "\""));
        invite.findViewById(R.id.share_friends).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Tapping the recommended count sends a request for the invitees, which fills the list
        // with one row.
        MyJobs.tapSends(invite.findViewById(R.id.recommended_person_tv));
        assertEquals(1, MyJobs.count(invite, R.id.recycle));
        // The row shows the day the friend registered, which is today, formatted with an unpadded
        // month and day.
        assertEquals(new java.text.SimpleDateFormat("yyyy-M-d").format(new java.util.Date()),
                MyJobs.text(MyJobs.row(invite.findViewById(R.id.recycle), 0), R.id.focus_lacation));
        assertEquals(View.GONE, invite.findViewById(R.id.nodata_rl).getVisibility());
    }

    @Test
    public void aServiceWithItsPictureIsRecommendedThenTakenOff() throws Exception {
        Backend b = Host.backend();
        Map<String, Object> me = MyJobs.user("13914000311");
        // Only the repair service has a banner (id 77); the two services with isRecommend 1 make
        // the starting count two.
        Map<String, Object> repair = Store.service(b, me, "title", "修电脑", "price", 5000,
                "banner", Backend.map("id", 77, "mediaUrl", "images/service/b.jpg"));
        Store.service(b, me, "title", "擦玻璃", "price", 3000);
        Store.service(b, me, "title", "换灯泡", "price", 2000, "isRecommend", 1);
        Store.service(b, me, "title", "通下水道", "price", 2000, "isRecommend", 1);
        MainActivity main = MyJobs.myPage("13914000311");
        RecommendActivity recommend = MyJobs.open(MyJobs.entry(main, "推荐"));
        assertEquals("已推荐 2 个服务", text(recommend, R.id.count_recommend_tv));
        MyJobs.tapSends(recommend.findViewById(R.id.recommend_add_tv));
        SaveRecommendActivity save = MyJobs.open(Shadows.shadowOf(recommend).getNextStartedActivity());
        // With no service chosen, saving is refused locally with a toast and no request is sent,
        // so tap is enough.
        MyJobs.tap(save.findViewById(R.id.save_recommend_save_tv));
        assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());

        save.findViewById(R.id.save_recommend_service_tv).performClick();
        Intent choose = Shadows.shadowOf(save).getNextStartedActivity();
        RecommendSelectedActivity selected = MyJobs.open(choose);
        // The chooser lists only the two services that are not yet recommended.
        assertEquals(2, MyJobs.count(selected, R.id.recommend_selected_recycle));
        MyJobs.row(selected.findViewById(R.id.recommend_selected_recycle), 0).performClick();
        // receiveResult hands the chooser's result back to the save screen as Android would; it is
        // wrapped in send because it makes the screen send a request.
        MyJobs.send(() -> Shadows.shadowOf(save).receiveResult(choose, Shadows.shadowOf(selected).getResultCode(),
                Shadows.shadowOf(selected).getResultIntent()));
        assertEquals("修电脑", text(save, R.id.save_recommend_service_tv));

        // A failed upload of a picture picked here, a refused save and a failed one are told; nothing is saved.
        File picked = new File(save.getCacheDir(), "pick.jpg");
        // Any bytes will do as a picked picture; the test only needs a file for the URI returned
        // below.
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        save.findViewById(R.id.save_recommend_pic_iv).performClick();
        Intent pick = Shadows.shadowOf(save).getNextStartedActivity();
        Shadows.shadowOf(save).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Both original routes are kept so the finally block can restore them.
        Backend.Route upload = b.routes.get("images/*"), banner = b.routes.get("service/serviceBanner");
        b.routes.put("images/*", c -> { throw new IOException("down"); });
        b.routes.put("service/serviceBanner", c -> Backend.fail("服务不存在"));
        try {
            MyJobs.tapSends(save.findViewById(R.id.save_recommend_save_tv));
            // The upload runs off the main thread, so the toast is polled: at most 50
            // MyJobs.settle calls, each sleeping about 5 × 60 ms, which is roughly 15 seconds.
            for (int i = 0; i < 50 && !"图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
                MyJobs.settle();
            }
            assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
            MyJobs.send(() -> Shadows.shadowOf(save).receiveResult(choose, Shadows.shadowOf(selected).getResultCode(),
                    Shadows.shadowOf(selected).getResultIntent())); // the service again, with its saved picture
            // With the saved picture back in place, no upload is needed, and the save reaches
            // serviceBanner and shows its refusal message.
            MyJobs.tapSends(save.findViewById(R.id.save_recommend_save_tv));
            assertEquals("服务不存在", ShadowToast.getTextOfLatestToast());
            b.routes.put("service/serviceBanner", c -> { throw new IOException("down"); });
            MyJobs.tapSends(save.findViewById(R.id.save_recommend_save_tv));
            // A transport failure on the save shows a general network message rather than a server
            // text.
            assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            b.routes.put("images/*", upload);
            b.routes.put("service/serviceBanner", banner);
        }
        // None of the three failed saves changed the service or closed the screen.
        assertEquals(0, repair.get("isRecommend"));
        assertFalse(save.isFinishing());

        MyJobs.tapSends(save.findViewById(R.id.save_recommend_save_tv)); // the picture saved before is kept
        // The successful save marks the repair service as recommended and finishes the screen.
        assertEquals(1, repair.get("isRecommend"));
        assertTrue(save.isFinishing());

        recommend = MyJobs.open(MyJobs.entry(main, "推荐")); // up to three stay recommended, then no more
        assertEquals("已推荐 3 个服务", text(recommend, R.id.count_recommend_tv));
        MyJobs.tapSends(recommend.findViewById(R.id.recommend_add_tv));
        assertEquals("您上传的服务均已被推荐，快去上传新的服务吧！", ShadowToast.getTextOfLatestToast());
        // Row 0 is the repair service; tap only runs the looper once because the confirmation
        // dialog opens without a request, and inDialog(R.id.sure) then confirms and settles.
        MyJobs.tap(MyJobs.row(recommend.findViewById(R.id.recycle), 0).findViewById(R.id.recommend_del));
        MyJobs.inDialog(R.id.sure);
        assertEquals(0, repair.get("isRecommend"));
        assertEquals(2, MyJobs.count(recommend, R.id.recycle));
    }

    @Test
    public void merchantEntryNeedsItsFiveFields() {
        Map<String, Object> me = MyJobs.user("13914000321");
        MerchantEntryActivity entry = MyJobs.open(MyJobs.entry(MyJobs.myPage("13914000321"), "商家入驻"));
        // The fields are checked in order, so an empty form fails first on the company name.
        MyJobs.tap(entry.findViewById(R.id.merchantentry_submit));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        type(entry, R.id.merchant_company_name_edit, "流星家政");
        type(entry, R.id.merchant_contact_edit, "王五");
        type(entry, R.id.merchant_contact_phone_edit, "13914000321");
        type(entry, R.id.merchant_address_edit, "北京市朝阳区");
        MyJobs.tap(entry.findViewById(R.id.merchantentry_submit));
        // With four fields filled, the main business is the one still missing.
        assertEquals("请输入主营业务", ShadowToast.getTextOfLatestToast());
        type(entry, R.id.merchant_yewu_edit, "保洁");
        MyJobs.tapSends(entry.findViewById(R.id.merchantentry_submit));
        // The backend stores the application on the user map under businessApply.
        assertEquals("流星家政", ((Map<?, ?>) me.get("businessApply")).get("companyName"));
        assertEquals("保洁", ((Map<?, ?>) me.get("businessApply")).get("mainBusiness"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void identityIsVerifiedOnlyWithAValidNameAndCard() {
        Map<String, Object> me = MyJobs.user("13914000331");
        MainActivity main = MyJobs.myPage("13914000331");
        IDCardVerifyActivity verify = MyJobs.open(MyJobs.entry(main, "实名认证"));
        type(verify, R.id.verify_name_et, "Zhang");
        type(verify, R.id.verify_idcard_et, "110105199003071234");
        verify.findViewById(R.id.verify_submit_tv).performClick();
        // A name in Latin letters is rejected locally, before any request, so no settle is needed.
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.verify_name_et, "张三");
        type(verify, R.id.verify_idcard_et, "11010519900307123");
        MyJobs.tapSends(verify.findViewById(R.id.verify_submit_tv));
        // A 17-digit card passes the local checks but the backend refuses it; the default of true
        // makes the assertion fail unless the extra is present and false.
        assertFalse(Shadows.shadowOf(verify).getNextStartedActivity().getBooleanExtra("isSuccess", true));
        // getOrDefault is used because a refused user may have no isRealnameAuth value at all.
        assertEquals(0, me.getOrDefault("isRealnameAuth", 0));

        type(verify, R.id.verify_idcard_et, "110105199003071234");
        MyJobs.tapSends(verify.findViewById(R.id.verify_submit_tv));
        Intent result = Shadows.shadowOf(verify).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("isSuccess", false));
        VerifyOverResultActivity over = MyJobs.open(result);
        assertEquals("实名认证成功", text(over, R.id.common_title_text));
        MyJobs.tap(over.findViewById(R.id.BtnNext));
        // BtnNext finishes the result screen with result code 10.
        assertEquals(10, Shadows.shadowOf(over).getResultCode());
        assertEquals(1, me.get("isRealnameAuth"));
        // Verified, the my page's entry shows the identity.
        PersonIdentifyActivity identity = MyJobs.open(MyJobs.entry(main, "实名认证"));
        assertEquals("张三", text(identity, R.id.name));
        // The card is masked to its first 3 and last 4 digits, with 11 stars for the 18-digit
        // number.
        assertEquals("110***********1234", text(identity, R.id.cardnum));
    }

    @Test
    public void feedbackAndTheChatTemplateAreSaved() {
        Map<String, Object> me = MyJobs.user("13914000341");
        MainActivity main = MyJobs.myPage("13914000341");
        FeedBackActivity feedback = MyJobs.open(MyJobs.entry(main, "意见反馈"));
        feedback.findViewById(R.id.submit).performClick();
        // An empty feedback is answered with a dialog, not a toast.
        assertEquals("请输入意见反馈", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.feed_back_title)).getText().toString());
        type(feedback, R.id.feed_back_edt, "希望增加夜间服务");
        MyJobs.tapSends(feedback.findViewById(R.id.submit));
        // The backend appends each feedback to the user's feedbacks list.
        assertEquals("希望增加夜间服务", ((List<?>) me.get("feedbacks")).get(0));
        assertTrue(feedback.isFinishing());

        AttentionNewsActivity template = MyJobs.open(MyJobs.entry(main, "私信模板"));
        type(template, R.id.attention_news_edt, "您好，我稍后回复您");
        MyJobs.tapSends(template.findViewById(R.id.submit));
        assertEquals("您好，我稍后回复您", me.get("imTemplate"));
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_wish_result)).getText().toString());
        // Reopening the entry shows the template loaded back from the backend's imTemplate value.
        assertEquals("您好，我稍后回复您", text(MyJobs.open(MyJobs.entry(main, "私信模板")), R.id.attention_news_edt));
    }
}
