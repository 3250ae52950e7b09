/*
 * Robolectric tests for the wallet: balance and withdrawing with a bound card, bills, the
 * guarantee fund, tips received and red envelopes. Amounts in the backend account and order maps
 * are stored in hundredths of a yuan and checked on screen in yuan, for example 10000 showing as
 * "100" and 1888 as "18.88元". Tests set account state directly through Wallet.account and B and
 * open screens from my page entries or explicit intents. They then type passwords into dialogs and
 * check both the toasts and the account maps. Choices in bottom pop-ups are made with pick on a
 * named popup field of an activity or its presenter.
 */
package com.pribezo.meteordog.my;

import static com.pribezo.meteordog.my.MyJobs.*;
import static backend.Backend.map;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.activity.AppreciateDetailListActivity;
import com.pribezo.meteordog.my.activity.BillDdetailActivity;
import com.pribezo.meteordog.my.activity.BindCardActivity;
import com.pribezo.meteordog.my.activity.EnvelopesShowActivity;
import com.pribezo.meteordog.my.activity.GuaranteeFundActivity;
import com.pribezo.meteordog.my.activity.MyBillActivity;
import com.pribezo.meteordog.my.activity.MyExceptionalActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.activity.ReceivedEnvelopeActivity;
import com.pribezo.meteordog.my.activity.SetPayPwdActivity;
import com.pribezo.meteordog.my.activity.WalletActivity;
import com.pribezo.meteordog.my.fragment.IssuingFragment;
import com.pribezo.meteordog.my.presenter.PersonalCenter;
import com.pribezo.meteordog.sellServiceModule.activity.BalancePaymentActivity;
import com.pribezo.meteordog.stroage.impl.AccountCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Wallet;

/** The wallet (balance, withdrawing, bank card, bills, guarantee fund), tips received, red envelopes. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTipsEnvelopesTest {

    /**
     * Steps are in the order the screen needs: amount first, then the withdraw tap that brings up
     * the password dialog, then the password and the confirm; the caller reads the resulting
     * toast.
     */
    private static void withdraw(WalletActivity wallet, String yuan, String password) {
        ((EditText) wallet.findViewById(R.id.wallet_amount)).setText(yuan);
        click(wallet.findViewById(R.id.wallet_withdraw));
        ((EditText) dialog().findViewById(R.id.password_view)).setText(password);
        inDialog(R.id.sure);
    }

    @Test
    public void withdrawingNeedsThePayPasswordAndABoundCardAndTakesFromTheBalance() {
        MainActivity main = myPage("13910150021");
        // The pay password is set straight on the backend user record.
        B.users.get("13910150021").put("payPasswd", "123456");
        Map<String, Object> account = Wallet.account(B, id("13910150021"));
        account.put("amount", 10000);
        WalletActivity wallet = open(entry(main, "我的钱包"));
        assertEquals("100", text(wallet.getWindow().getDecorView(), R.id.wallet_balance));
        // A wrong password is refused before the card is checked, so the card error only appears
        // with the right password.
        withdraw(wallet, "30", "654321");
        assertEquals("支付密码错误", toast());
        withdraw(wallet, "30", "123456");
        assertEquals("请先绑定银行卡", toast());

        BindCardActivity bind = open(entry(main, "绑定银行卡"));
        EditText number = (EditText) bind.findViewById(R.id.bind_card_no);
        number.setText("6222021234567894");
        // The listener is called directly, because setText alone does not take focus away; on
        // losing focus the bank name is looked up from the number.
        number.getOnFocusChangeListener().onFocusChange(number, false);
        settle();
        assertEquals("中国工商银行", text(bind.getWindow().getDecorView(), R.id.bind_card_bank));
        ((EditText) bind.findViewById(R.id.bind_card_holder)).setText("张三");
        // This number differs from the accepted one only in its last digit, and the submit refuses
        // it.
        number.setText("6222021234567890");
        click(bind.findViewById(R.id.bind_card_submit));
        assertEquals("请输入正确卡号", toast());
        number.setText("6222021234567894");
        click(bind.findViewById(R.id.bind_card_submit));
        assertEquals("绑定成功", toast());
        // The bound card is stored on the account as accountNo.
        assertEquals("6222021234567894", ((Map<?, ?>) account.get("card")).get("accountNo"));

        withdraw(wallet, "30", "123456");
        // 10000 minus 30 yuan, that is 3000, leaves 7000, shown as "70".
        assertEquals("70", text(wallet.getWindow().getDecorView(), R.id.wallet_balance));
        assertEquals(7000, account.get("amount"));
    }

    @Test
    public void billsShowIncomeAndSpendingAndOpenTheirDetail() {
        MainActivity main = myPage("13910150022");
        Map<String, Object> o = order("13910150023", "13910150022", 1, 3);
        // With the balance at 0, the bill figures below come from the log entry alone.
        Wallet.account(B, id("13910150022")).put("amount", 0);
        ((List<Object>) Wallet.account(B, id("13910150022")).get("logs")).add(map("order_no", o.get("orderNo"),
                "title", o.get("title"), "nickname", "买家", "amount", 10000, "trade_type", 1, "is_incoming", 1,
                "charge_status", 1, "create_time", System.currentTimeMillis()));
        MyBillActivity bills = open(entry(main, "我的账单"));
        // The log's 10000 with is_incoming 1 counts as 100元 of income; nothing is spent.
        assertEquals("100元", text(bills.getWindow().getDecorView(), R.id.bill_income));
        assertEquals("0元", text(bills.getWindow().getDecorView(), R.id.bill_expenditure));
        click(row((RecyclerView) bills.findViewById(R.id.recycle), 0));
        BillDdetailActivity detail = open(next(bills));
        // trade_type 1 shows as a service bill and charge_status 1 as a finished trade.
        assertEquals("服务", text(detail.getWindow().getDecorView(), R.id.bill_order_type));
        assertEquals("交易成功", text(detail.getWindow().getDecorView(), R.id.bill_order_statu));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.bill_num));
    }

    @Test
    public void theGuaranteeFundStaysUnpaidOnlineIsPaidFromTheBalanceAndRefundedOnlyWhenPaid() {
        MainActivity main = myPage("13910150024");
        Map<String, Object> account = Wallet.account(B, id("13910150024"));
        // Kept as a controller so the screen can be paused and resumed after paying.
        ActivityController<GuaranteeFundActivity> screen = Robolectric.buildActivity(GuaranteeFundActivity.class, entry(main, "保障金")).setup();
        settle();
        GuaranteeFundActivity fund = screen.get();
        RecyclerView amounts = (RecyclerView) fund.findViewById(R.id.recycle);
        // Three amounts are offered.
        assertEquals(3, amounts.getAdapter().getItemCount());
        click(fund.findViewById(R.id.guarantee_pay));
        assertEquals("请选择保障金金额", toast());
        click(row(amounts, 1));
        click(fund.findViewById(R.id.guarantee_pay));
        // Item 0 pays online; the call is recorded, the payment is cancelled, and the bond stays
        // 0.
        pick(field(fund, "presenter"), "bottomTabPopWindow", 0);   // 支付宝
        assertTrue(B.calls.contains("account/pay_bond_amount_online"));
        assertEquals("取消支付", toast());
        assertEquals(0, account.get("bondAmount"));
        assertEquals("未缴纳保障金", text(fund.getWindow().getDecorView(), R.id.guarantee_state));
        // There is nothing to refund while the fund is unpaid.
        click(fund.findViewById(R.id.guarantee_refund));
        assertEquals("操作失败", toast());
        // Tapping the selected amount again clears the choice, so it is tapped once more
        // afterwards.
        click(row(amounts, 1));   // the amount unselected
        click(fund.findViewById(R.id.guarantee_pay));
        assertEquals("请选择保障金金额", toast());
        click(row(amounts, 1));

        // Sets the pay password 123456 that the balance payment below asks for.
        SetPayPwdActivity set = open(new android.content.Intent(main, SetPayPwdActivity.class));
        ((EditText) set.findViewById(R.id.password_view)).setText("123456");
        ((EditText) set.findViewById(R.id.password_view1)).setText("123456");
        click(set.findViewById(R.id.submit));
        account.put("amount", 30000);
        // Clears the locally cached account.
        AccountCache.getAccount(main).del();   // as on a phone where the pay password was not set
        click(fund.findViewById(R.id.guarantee_pay));
        // Item 2 pays from the balance and starts the password screen.
        pick(field(fund, "presenter"), "bottomTabPopWindow", 2);   // 余额
        BalancePaymentActivity pay = open(next(fund));
        ((EditText) pay.findViewById(R.id.password_view)).setText("123456");
        click(pay.findViewById(R.id.tv_sure));
        assertEquals("支付成功", toast());
        // Row 1 is the 200-yuan amount: 20000 goes to the bond and 30000 minus 20000 leaves 10000.
        assertEquals(Arrays.asList(20000, 10000), Arrays.asList(account.get("bondAmount"), account.get("amount")));
        // Pausing and resuming reloads the screen so it shows the paid state.
        screen.pause().resume();
        settle();
        assertEquals("已向平台缴纳200元保障金", text(fund.getWindow().getDecorView(), R.id.guarantee_state));
        click(fund.findViewById(R.id.guarantee_refund));
        assertEquals("保障金已退还", toast());
        // The refund returns the whole bond to the balance: 0 and 30000 again.
        assertEquals(Arrays.asList(0, 30000), Arrays.asList(account.get("bondAmount"), account.get("amount")));
    }

    @Test
    public void tipsReceivedShowTheirTotalAndOpenATipsDetail() {
        MainActivity main = myPage("13910150025");
        // A paid tip order from 0026 to 0025 of 1888, that is 18.88 yuan.
        B.orders.add(map("orderNo", "T" + B.newId(), "reward", true, "payUserId", id("13910150026"), "rewardUserId", id("13910150025"),
                "actualAmount", 1888, "createTime", System.currentTimeMillis(), "businessId", "-1", "rewardOrderNo", "",
                "orderStatus", map("id", 2, "name", "待服务")));
        MyExceptionalActivity tips = open(entry(main, "我的赞赏"));
        settle();
        ViewPager pages = (ViewPager) tips.findViewById(R.id.vp);
        // The list sits in the pager's first fragment; row 0 is a summary header and the tips
        // follow from row 1.
        RecyclerView list = (RecyclerView) ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.xrecyclerView);
        assertEquals("您已收到1次赞赏，共", text(row(list, 0), R.id.person_sums));
        assertTrue(row(list, 0).findViewById(R.id.person_sums).isShown());
        assertEquals("18.88元", text(row(list, 0), R.id.money_sums));
        assertEquals("user0026", text(row(list, 1), R.id.item_name));
        click(row(list, 1));
        AppreciateDetailListActivity tip = open(next(tips));
        assertEquals("我收到的赞赏", text(tip.getWindow().getDecorView(), R.id.appreciatedetaillist_type_tv));
        assertEquals("user0026", text(tip.getWindow().getDecorView(), R.id.appreciatedetaillist_nick_tv));
    }

    @Test
    public void aTipsDetailThatDidNotLoadOpensNothingFromItsChannel() {
        MainActivity main = myPage("13910150029");
        // No order T404 exists, so the detail screen loads nothing.
        AppreciateDetailListActivity tip = open(new android.content.Intent(main, AppreciateDetailListActivity.class)
                .putExtra(AppreciateDetailListActivity.ORDERID, "T404").putExtra(AppreciateDetailListActivity.TYPE, 1));
        // Drains the permission request so the check below sees only what the channel tap starts.
        while (next(tip) != null) {
            // the permission request the screen makes at start
        }
        click(tip.findViewById(R.id.appreciatedetaillist_channel_tv));
        assertNull(next(tip));
    }

    @Test
    public void anEnvelopeIsTakenFromItsPostersPageOnceAndEndedByItsPoster() {
        String poster = id("13910150027");
        // saleDecrease 500 is shown as a 5元 envelope; the end time is 604800000 ms, seven days
        // after now, and userLimit is 1.
        Map<String, Object> envelope = map("id", "" + B.newId(), "userId", poster, "title", "新客红包", "saleEvery", "5000",
                "saleDecrease", "500", "total", 10, "userLimit", 1, "receiveNum", 0, "beginTime", System.currentTimeMillis(),
                "endTime", System.currentTimeMillis() + 604800000L, "createTime", "" + System.currentTimeMillis(), "couponStatus", 1);
        B.coupons.add(envelope);
        MainActivity main = myPage("13910150028");
        EnvelopesShowActivity show = envelopesOf(main, poster);
        RecyclerView list = (RecyclerView) show.findViewById(R.id.xrecyclerView);
        assertEquals("5元", text(row(list, 0), R.id.envelope_amount));
        // Taking the envelope raises receiveNum by one and turns the button into a taken label.
        click(row(list, 0).findViewById(R.id.button_toReceive));
        assertEquals("领取成功", toast());
        assertEquals("已领取", text(row(list, 0), R.id.button_toReceive));
        assertEquals(1, envelope.get("receiveNum"));
        ReceivedEnvelopeActivity received = open(entry(main, "收到的红包"));
        RecyclerView unused = (RecyclerView) received.findViewById(R.id.vp).findViewById(R.id.xrecyclerView);
        assertEquals("user0027", text(row(unused, 0), R.id.poster_nickname));

        // The poster opens the same page and is refused their own envelope.
        main = myPage("13910150027");
        show = envelopesOf(main, poster);
        click(row((RecyclerView) show.findViewById(R.id.xrecyclerView), 0).findViewById(R.id.button_toReceive));
        assertEquals("不能领取自己的红包", toast());
        IssuingFragment issuing = (IssuingFragment) child(main, "发放中的红包");
        // While an envelope is being issued it has no delete button, only the end button.
        assertFalse(row((RecyclerView) issuing.getView().findViewById(R.id.xrecyclerView), 0).findViewById(R.id.item_button_delete).isShown());
        click(row((RecyclerView) issuing.getView().findViewById(R.id.xrecyclerView), 0).findViewById(R.id.item_button_Over));
        inDialog(R.id.button_yes);
        assertEquals("已结束发放", toast());
        // Ending it sets couponStatus from 1 to 2.
        assertEquals(2, envelope.get("couponStatus"));
    }

    /** A poster's envelopes, opened as the poster's personal page offers them. */
    private static EnvelopesShowActivity envelopesOf(MainActivity main, String poster) {
        // The personal centre for the poster's uId holds the web view whose bridge is used below.
        PersonalCenterActivity page = open(new android.content.Intent(main, PersonalCenterActivity.class).putExtra("uId", poster));
        PersonalCenter bridge = (PersonalCenter) Shadows.shadowOf((android.webkit.WebView) field(page, "webView")).getJavascriptInterface("android");
        // The bridge call starts the envelopes screen; open builds it from that started intent.
        bridge.toPersonalCouponDetail(poster);
        return open(next(page));
    }
}
