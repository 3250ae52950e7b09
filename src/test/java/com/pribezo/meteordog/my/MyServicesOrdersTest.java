/*
 * Robolectric tests for both sides of services, demands and orders: listing and deleting what a
 * user published, changing, cancelling, confirming and refunding orders, and rating a finished
 * order. Records are made through publish or MyJobs.order in the shared backend B. The matching
 * list is opened from an entry or a child fragment of a user's my page, and rows, buttons and
 * dialogs are tapped. Each test then checks the backend's service, demand, order, rating and
 * account maps and the toast shown. Status values are compared as stored numbers, so a change in
 * how the screens map statuses shows up here.
 */
package com.pribezo.meteordog.my;

import static com.pribezo.meteordog.my.MyJobs.*;
import static backend.Backend.map;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.ApplyReundResultActivity;
import com.pribezo.meteordog.my.activity.ApplyForRefundActivity;
import com.pribezo.meteordog.my.activity.BuyServiceDetailActivity;
import com.pribezo.meteordog.my.activity.BuyServiceOrderActivity;
import com.pribezo.meteordog.my.activity.DemandActivity;
import com.pribezo.meteordog.my.activity.SellServiceDetaileActivity;
import com.pribezo.meteordog.my.activity.SellServiceOrderActivity;
import com.pribezo.meteordog.my.activity.ServiceDetailActivity;
import com.pribezo.meteordog.my.fragment.OrderFragment;

import com.pribezo.meteordog.my.activity.EvaluateActivity;
import com.pribezo.meteordog.my.activity.EvaluteDetailActivity;
import com.pribezo.meteordog.my.fragment.EvaluteMineFragment;
import com.pribezo.meteordog.my.fragment.MyEvaluteFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import backend.Store;

/** My services and demands, their details, and the orders I bought or sold, with refunds. */
@RunWith(RobolectricTestRunner.class)
public class MyServicesOrdersTest {

    /**
     * Publishes a record with fixed fields: price 5000 with priceType 2 must show as "50元/小时", and
     * businessStatus is the caller's.
     */
    private static Map<String, Object> publish(java.util.List<Map<String, Object>> list, String phone, String title, int status) {
        Object[] kv = {"title", title, "desc", "十年经验", "price", 5000, "priceType", 2, "businessStatus", status,
                "categoryParentId", 3, "categoryParent", map("id", "3", "name", "家政")};
        // A reference comparison with B.services chooses the store; any other list, B.demands in
        // these tests, makes a demand. The owner is looked up through the id of the given phone.
        return list == B.services ? Store.service(B, Store.user(B, id(phone)), kv) : Store.demand(B, Store.user(B, id(phone)), kv);
    }

    @Test
    public void myServiceListsOpensItsDetailWithCommentsThenIsCancelledAndDeleted() {
        Map<String, Object> service = publish(B.services, "13910150001", "上门修电脑", 3);
        // businessType 1 with the service's id ties this rating to the service, so it shows in the
        // service's detail.
        B.ratings.add(map("id", "" + B.newId(), "orderNo", "x", "raterId", id("13910150002"), "businessType", 1,
                "businessId", service.get("id"), "content", "修得很快", "score", 90, "createTime", System.currentTimeMillis()));
        SellServiceOrderActivity list = open(entry(myPage("13910150001"), "我的服务"));
        View row = row((RecyclerView) list.findViewById(R.id.recycle), 0);
        assertEquals("上门修电脑", text(row, R.id.sell_title));
        assertEquals("已发布", text(row, R.id.sell_status));
        // The stored 5000 is shown as 50, so prices are kept in hundredths of a yuan, and
        // priceType 2 adds the per-hour unit.
        assertEquals("50元/小时", text(row, R.id.sell_service_price));
        assertEquals("发布时间:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.sell_service_time));

        click(row);
        // next gives the intent the row tap started, and open builds that screen.
        SellServiceDetaileActivity detail = open(next(list));
        // Row 0 of the detail list is the head with the title; ratings follow from row 1.
        View head = row((RecyclerView) detail.findViewById(R.id.recycle), 0);
        assertEquals("上门修电脑", text(head, R.id.sell_service_detail_title));
        assertEquals("修得很快", text(row((RecyclerView) detail.findViewById(R.id.recycle), 1), R.id.comment));

        click(row.findViewById(R.id.sell_left));   // 取消发布
        inDialog(R.id.sure);
        // Cancelling a published service sets businessStatus from 3 to 6, after which the right
        // button deletes it.
        assertEquals(6, service.get("businessStatus"));
        row = row((RecyclerView) list.findViewById(R.id.recycle), 0);
        click(row.findViewById(R.id.sell_right));  // 删除
        inDialog(R.id.sure);
        assertFalse(B.services.contains(service));
        assertEquals("删除成功", toast());
    }

    @Test
    public void aServiceInAStatusWithoutActionsIgnoresATapOnItsButtons() {
        // Status 7 is a state with no actions on its buttons: neither tap below changes the
        // service.
        Map<String, Object> service = publish(B.services, "13910150013", "上门搬家", 7);
        SellServiceOrderActivity list = open(entry(myPage("13910150013"), "我的服务"));
        View row = row((RecyclerView) list.findViewById(R.id.recycle), 0);
        assertEquals("上门搬家", text(row, R.id.sell_title));
        click(row.findViewById(R.id.sell_left));
        click(row.findViewById(R.id.sell_right));
        assertTrue(B.services.contains(service));
        assertEquals(7, service.get("businessStatus"));
    }

    @Test
    public void anOrderDetailThatFailsToLoadIgnoresTapsOnItsTitleAndAvatar() {
        // As these tests use it, order takes the buyer's phone, the seller's phone, the kind (1
        // for the service orders tab, 2 for the demand orders tab) and the status (1 unpaid, 2 in
        // service, 3 finished).
        Map<String, Object> o = order("13910150015", "13910150014", 1, 1);
        MainActivity seller = myPage("13910150014");
        OrderFragment orders = (OrderFragment) child(seller, "服务订单");
        click(row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0));
        Intent intent = next(seller);
        // Removing the order between the tap and the open makes the detail's request fail, so the
        // screen has no data behind its title and avatar.
        B.orders.remove(o);   // gone before its detail loads: the request is refused
        ServiceDetailActivity detail = open(intent);
        click(detail.findViewById(R.id.titleLayout));
        click(detail.findViewById(R.id.focus_icon));
        // null means neither tap started any screen.
        assertNull(next(detail));
    }

    @Test
    public void myDemandShowsItsDetailAndIsDeletedThere() {
        Map<String, Object> demand = publish(B.demands, "13910150003", "找人遛狗", 3);
        // Another user's demand is published so the count of 1 shows only the owner's demands are
        // listed.
        publish(B.demands, "13910150004", "别人的需求", 3);
        BuyServiceOrderActivity list = open(entry(myPage("13910150003"), "我的需求"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycle);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0));
        BuyServiceDetailActivity detail = open(next(list));
        assertEquals("找人遛狗", text(row((RecyclerView) detail.findViewById(R.id.recycle), 0), R.id.sell_detail_title));
        click(detail.findViewById(R.id.detail_delete_tv));
        inDialog(R.id.sure);
        assertFalse(B.demands.contains(demand));
        // Deleting from the detail screen also closes it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sellerChangesTheAmountOfAnUnpaidOrderAndTheBuyerCancelsIt() {
        Map<String, Object> o = order("13910150006", "13910150005", 1, 1);
        MainActivity seller = myPage("13910150005");
        OrderFragment orders = (OrderFragment) child(seller, "服务订单");
        View row = row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0);
        assertEquals(o.get("title"), text(row, R.id.title));
        // On an unpaid order the seller's right button is the change-amount action.
        assertEquals(seller.getString(R.string.fix_order), text(row, R.id.right_btn));
        click(row.findViewById(R.id.right_btn));
        Intent intent = next(seller);
        assertEquals(ServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The seller's detail hides the left button and offers a dialog for the new amount.
        assertFalse(open(intent).findViewById(R.id.detail_left).isShown());
        ((EditText) dialog().findViewById(R.id.totalMoney)).setText("3");
        inDialog(R.id.sure1);
        // 3 yuan is below the 5-yuan minimum, so nothing is stored.
        assertEquals("应付金额不能小于5元", toast());
        ((EditText) dialog().findViewById(R.id.totalMoney)).setText("80");
        inDialog(R.id.sure1);
        // 80 yuan is stored as 8000.
        assertEquals(8000, o.get("actualAmount"));

        MainActivity buyer = myPage("13910150006");
        orders = (OrderFragment) child(buyer, "服务订单");
        click(row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0));
        DemandActivity detail = open(next(buyer));
        // The buyer sees 8000 shown as 80元.
        assertEquals("80元", text(detail.getWindow().getDecorView(), R.id.detail_total));
        click(detail.findViewById(R.id.detail_right));   // 取消订单
        inDialog(R.id.sure);
        // The buyer's cancel moves the order status id to 4.
        assertEquals(4, ((Map<?, ?>) o.get("orderStatus")).get("id"));
    }

    @Test
    public void buyerRemindsTheSellerThenConfirmsTheServicePayingTheSeller() {
        Map<String, Object> o = order("13910150008", "13910150007", 2, 2);
        OrderFragment orders = (OrderFragment) child(myPage("13910150008"), "需求订单");
        View row = row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0);
        // On a demand order in service, the buyer's right button reminds the seller.
        assertEquals("提醒卖家", text(row, R.id.right_btn));
        click(row.findViewById(R.id.right_btn));
        assertEquals("卖家已收到您的提醒", toast());
        click(row.findViewById(R.id.left_btn));    // 服务完成
        inDialog(R.id.sure);
        assertEquals(3, ((Map<?, ?>) o.get("orderStatus")).get("id"));
        // Confirming the service moves the status id to 3 and credits the seller's account,
        // leaving 10000 there.
        assertEquals(10000, B.accounts.get(id("13910150007")).get("amount"));
        MyEvaluteFrament toRate = (MyEvaluteFrament) child(myPage("13910150008"), "我的评价"); // finished today
        // The finished order now appears in the buyer's rating tab, dated today as MM-dd.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), text(row((RecyclerView) toRate.getView().findViewById(R.id.evalute_recycle), 0), R.id.evalute_date));
    }

    @Test
    public void buyerAsksForARefundOfAnOrderInService() {
        Map<String, Object> o = order("13910150010", "13910150009", 1, 2);
        MainActivity buyer = myPage("13910150010");
        OrderFragment orders = (OrderFragment) child(buyer, "服务订单");
        click(row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0));
        DemandActivity detail = open(next(buyer));
        click(detail.findViewById(R.id.detail_right));   // 申请退款
        ApplyForRefundActivity refund = open(next(detail));
        // The contact phone is filled with the buyer's own phone.
        assertEquals("13910150010", text(refund.getWindow().getDecorView(), R.id.tv_refund_contact_person_phone));
        click(refund.findViewById(R.id.layout_submit_apply));
        // The reason is checked before the contact person.
        assertEquals("请选择退款原因", toast());
        click(refund.findViewById(R.id.layout_refund_cause));
        // Item 1 of the activity's bottomTabPopWindow is the reason stored as drawbackInfo below.
        pick(refund, "bottomTabPopWindow", 1);
        click(refund.findViewById(R.id.layout_submit_apply));
        assertEquals("请输入退款联系人", toast());
        ((EditText) refund.findViewById(R.id.tv_refund_contact_person)).setText("张三");
        click(refund.findViewById(R.id.layout_submit_apply));
        assertEquals(ApplyReundResultActivity.class.getName(), next(refund).getComponent().getClassName());
        // Submitting the refund request moves the status id to 5 and stores the chosen reason.
        assertEquals(5, ((Map<?, ?>) o.get("orderStatus")).get("id"));
        assertEquals("与卖家协商一致退款", ((Map<?, ?>) o.get("drawback")).get("drawbackInfo"));
    }

    @Test
    public void buyerRatesAFinishedOrderOnceAndChangesItOnceAndTheSellerReadsIt() {
        Map<String, Object> o = order("13910150012", "13910150011", 1, 3);
        MainActivity buyer = myPage("13910150012");
        OrderFragment orders = (OrderFragment) child(buyer, "服务订单");
        click(row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0).findViewById(R.id.right_btn)); // 评价
        Intent rateIntent = next(buyer);
        EvaluateActivity rate = open(rateIntent);
        // Tapping label row 1 selects it and changes its text colour from row 0's; it is stored as
        // labelIds "[2]".
        click(row((RecyclerView) rate.findViewById(R.id.recycle), 1));
        RecyclerView labels = (RecyclerView) rate.findViewById(R.id.recycle);
        assertNotEquals(((TextView) row(labels, 0).findViewById(R.id.interset)).getCurrentTextColor(),
                ((TextView) row(labels, 1).findViewById(R.id.interset)).getCurrentTextColor());
        ((EditText) rate.findViewById(R.id.editext)).setText("非常专业");
        click(rate.findViewById(R.id.submit));
        assertEquals("评价成功", toast());
        Map<String, Object> rating = B.ratings.get(B.ratings.size() - 1);
        // No score was tapped, yet the stored score is 100.
        assertEquals(Arrays.asList("非常专业", "[2]", 100), Arrays.asList(rating.get("content"), rating.get("labelIds"), rating.get("score")));
        // Reopening the same intent and submitting again leaves the first rating unchanged.
        click(open(rateIntent).findViewById(R.id.submit));   // a second rating is refused
        assertEquals("非常专业", rating.get("content"));

        orders = (OrderFragment) child(myPage("13910150012"), "服务订单");
        // Once rated, the same right button opens the rating for editing.
        click(row((RecyclerView) orders.getView().findViewById(R.id.recycle), 0).findViewById(R.id.right_btn)); // 修改评价
        Intent fixIntent = next(orders.getActivity());
        EvaluateActivity fix = open(fixIntent);
        // The edit screen is filled with the stored content.
        assertEquals("非常专业", text(fix.getWindow().getDecorView(), R.id.editext));
        ((EditText) fix.findViewById(R.id.editext)).setText("非常专业，准时");
        click(fix.findViewById(R.id.submit));
        click(open(fixIntent).findViewById(R.id.submit));   // only one change
        // Only the first edit is kept, and it sets isUpdate to 1.
        assertEquals(Arrays.asList("非常专业，准时", 1), Arrays.asList(rating.get("content"), rating.get("isUpdate")));

        MyEvaluteFrament mine = (MyEvaluteFrament) child(myPage("13910150012"), "我的评价");
        assertEquals("非常专业，准时", text(row((RecyclerView) mine.getView().findViewById(R.id.evalute_recycle), 0), R.id.evalute_content));
        // The to-be-rated tab is empty now that its one order has been rated.
        click(mine.getView().findViewById(R.id.to_be_evalure));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.nodata_top).getVisibility());

        MainActivity seller = myPage("13910150011");
        EvaluteMineFragment ofMe = (EvaluteMineFragment) child(seller, "评价我的");
        // The seller reads the buyer's rating and its order title from the ratings-of-me tab.
        click(row((RecyclerView) ofMe.getView().findViewById(R.id.evalute_recycle), 0));
        EvaluteDetailActivity detail = open(next(seller));
        assertEquals("非常专业，准时", text(detail.getWindow().getDecorView(), R.id.evalute_content));
        assertEquals(o.get("title"), text(detail.getWindow().getDecorView(), R.id.title));
    }
}
