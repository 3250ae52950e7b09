/*
 * Builds the user's own page from fragment_my. onViewCreated fills a LinearLayout with one text
 * row per screen; each row either starts an activity from a prepared Intent or puts a list
 * fragment into an overlay through showChild. onResume shows the cached user at once and starts
 * the refresh requests. Replies arrive in onRequestSucess, which tells them apart by result type
 * and writes the matching text view. The overlay, its title and the child back stack are shared by
 * showChild and the back button, which pops one entry and hides the overlay.
 */
package com.pribezo.meteordog.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.meteordog.FaceVerify.IDCardVerifyActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.buyServiceModule.activity.MyAppointmentTabulationActivity;
import com.pribezo.meteordog.chat.ConversationListActivity;
import com.pribezo.meteordog.my.activity.AttentionNewsActivity;
import com.pribezo.meteordog.my.activity.BankDetailActivity;
import com.pribezo.meteordog.my.activity.BarginListActivity;
import com.pribezo.meteordog.my.activity.BindCardActivity;
import com.pribezo.meteordog.my.activity.GuaranteeFundActivity;
import com.pribezo.meteordog.my.activity.MyBillActivity;
import com.pribezo.meteordog.my.activity.WalletActivity;
import com.pribezo.meteordog.my.activity.BuyServiceOrderActivity;
import com.pribezo.meteordog.my.activity.FansActivity;
import com.pribezo.meteordog.my.activity.FeedBackActivity;
import com.pribezo.meteordog.my.activity.FocusActivity;
import com.pribezo.meteordog.my.activity.InfoCenterActivity;
import com.pribezo.meteordog.my.activity.InvitingFriendsActivity;
import com.pribezo.meteordog.my.activity.MerchantEntryActivity;
import com.pribezo.meteordog.my.activity.MyDynamicActivity;
import com.pribezo.meteordog.my.activity.MyExceptionalActivity;
import com.pribezo.meteordog.my.activity.PersonIdentifyActivity;
import com.pribezo.meteordog.my.activity.PersonPageActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.activity.ReceivedEnvelopeActivity;
import com.pribezo.meteordog.my.activity.RecommendActivity;
import com.pribezo.meteordog.my.activity.SellServiceOrderActivity;
import com.pribezo.meteordog.my.activity.SettingActivity;
import com.pribezo.meteordog.my.activity.VictorActivity;
import com.pribezo.meteordog.my.fragment.EvaluteMineFragment;
import com.pribezo.meteordog.my.fragment.IssuingFragment;
import com.pribezo.meteordog.my.fragment.MyEvaluteFrament;
import com.pribezo.meteordog.my.fragment.OrderFragment;
import com.pribezo.meteordog.my.presenter.InterstPresenter;
import com.pribezo.meteordog.my.presenter.PersonPresenter;
import com.pribezo.meteordog.my.presenter.WalletPresenter;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.responseBean.UserFocusNoBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;

/**
 * 我的: the signed-in user's figures (avatar and nickname from user/get_user_info, fans, follows
 * and visitors from statistics, the balance from account/blance), read again each time the page
 * resumes, and a plain list of the "my" screens (实名认证 opens the verification while the user has
 * none, else the verified identity). The list pages that are fragments (orders,
 * ratings, posted red envelopes) open over the page in its own container, with a back button
 * that takes them off again.
 * Its views are looked up in onViewCreated, once the page is inflated.
 */
public class MyFragment extends BaseFragment<PersonPresenter> implements CallBackListener<Object> {

    /**
     * Fetches the user info; a UserInfoBean reply is handled in onRequestSucess.
     */
    private InterstPresenter userInfoPresenter;
    /**
     * Fetches the balance; an AccountBean reply is handled in onRequestSucess.
     */
    private WalletPresenter walletPresenter;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvCounts;
    private TextView tvBalance;
    /**
     * Overlay that holds my_child_container; showChild makes it visible and the back button hides
     * it.
     */
    private View layoutChild;
    private TextView tvChildTitle;

    @Override
    protected PersonPresenter createPresenter() {
        // The two extra presenters are built only here, with this fragment as their listener;
        // onResume and onDestroy call them, so both depend on createPresenter having run first.
        userInfoPresenter = new InterstPresenter(this);
        walletPresenter = new WalletPresenter(this);
        return new PersonPresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivAvatar = (ImageView) view.findViewById(R.id.circleImageView_ivAvatar);
        tvNickname = (TextView) view.findViewById(R.id.tv_user_name);
        tvCounts = (TextView) view.findViewById(R.id.tv_my_counts);
        tvBalance = (TextView) view.findViewById(R.id.tv_my_balance);
        layoutChild = view.findViewById(R.id.layout_my_child);
        tvChildTitle = (TextView) view.findViewById(R.id.common_title_text);
        // Pops the transaction the last showChild pushed, which reverts its replace, then hides
        // the overlay.
        view.findViewById(R.id.common_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChildFragmentManager().popBackStack();
                layoutChild.setVisibility(View.GONE);
            }
        });

        // Rows appear on screen in the order of the addEntry calls below.
        LinearLayout entries = (LinearLayout) view.findViewById(R.id.layout_my_entries);
        addEntry(entries, "我的主页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached user is read at tap time, so the id is the current one; with no
                // cached user the tap does nothing.
                UserInfoBean.DataBean user = UserInfoCache.getUserInfoCache(context).dataBean;
                if (user == null) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("uId", user.getId());
                intent.putExtra("isSelf", true);
                startActivity(intent);
            }
        });
        // Each template Intent is built once here from context, so context must already be set
        // when the view is created.
        addEntry(entries, "主页设置", new Intent(context, PersonPageActivity.class));
        addEntry(entries, "个人资料", new Intent(context, InfoCenterActivity.class));
        addEntry(entries, "消息", new Intent(context, ConversationListActivity.class));
        addEntry(entries, "我的服务", new Intent(context, SellServiceOrderActivity.class));
        addEntry(entries, "我的需求", new Intent(context, BuyServiceOrderActivity.class));
        addEntry(entries, "服务订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both order rows use one fragment class, told apart by the type argument: 1 here,
                // 2 for 需求订单.
                showChild("服务订单", order(1));
            }
        });
        addEntry(entries, "需求订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChild("需求订单", order(2));
            }
        });
        addEntry(entries, "抢单记录", new Intent(context, MyAppointmentTabulationActivity.class));
        // Both bargain rows open the same activity, and bargainType 1 or 2 picks the list.
        addEntry(entries, "我的砍价", new Intent(context, BarginListActivity.class).putExtra("bargainType", 1));
        addEntry(entries, "收到的砍价", new Intent(context, BarginListActivity.class).putExtra("bargainType", 2));
        addEntry(entries, "我的评价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChild("我的评价", new MyEvaluteFrament());
            }
        });
        addEntry(entries, "评价我的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChild("评价我的", new EvaluteMineFragment());
            }
        });
        addEntry(entries, "粉丝", new Intent(context, FansActivity.class));
        // curItem 0 here and 1 for the next row choose which page FocusActivity starts on.
        addEntry(entries, "关注的人", new Intent(context, FocusActivity.class).putExtra("curItem", 0));
        addEntry(entries, "收藏的服务", new Intent(context, FocusActivity.class).putExtra("curItem", 1));
        addEntry(entries, "访客", new Intent(context, VictorActivity.class));
        addEntry(entries, "我的动态", new Intent(context, MyDynamicActivity.class));
        addEntry(entries, "我的赞赏", new Intent(context, MyExceptionalActivity.class));
        addEntry(entries, "收到的红包", new Intent(context, ReceivedEnvelopeActivity.class));
        addEntry(entries, "发放中的红包", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fragment class serves both red envelope rows, given the type string
                // Issuing or Overed.
                showChild("发放中的红包", issuing("Issuing"));
            }
        });
        addEntry(entries, "已结束的红包", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChild("已结束的红包", issuing("Overed"));
            }
        });
        addEntry(entries, "我的钱包", new Intent(context, WalletActivity.class));
        addEntry(entries, "我的账单", new Intent(context, MyBillActivity.class));
        addEntry(entries, "我的银行卡", new Intent(context, BankDetailActivity.class));
        addEntry(entries, "绑定银行卡", new Intent(context, BindCardActivity.class));
        addEntry(entries, "保障金", new Intent(context, GuaranteeFundActivity.class));
        addEntry(entries, "推荐", new Intent(context, RecommendActivity.class));
        addEntry(entries, "邀请好友", new Intent(context, InvitingFriendsActivity.class));
        addEntry(entries, "商家入驻", new Intent(context, MerchantEntryActivity.class));
        addEntry(entries, "实名认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean.DataBean user = UserInfoCache.getUserInfoCache(context).dataBean;
                if (user == null) {
                    return;
                }
                // An isRealnameAuth of 0 opens the ID card check. Any other value opens the
                // identity page, where hasIdImg is true only when a front image path is present;
                // an empty or null path gives false.
                if (user.getIsRealnameAuth() == 0) {
                    open(IDCardVerifyActivity.class);
                } else {
                    open(new Intent(context, PersonIdentifyActivity.class).putExtra("hasIdImg", !TextUtils.isEmpty(user.getIdentityPositiveImg())));
                }
            }
        });
        addEntry(entries, "意见反馈", new Intent(context, FeedBackActivity.class));
        addEntry(entries, "私信模板", new Intent(context, AttentionNewsActivity.class));
        addEntry(entries, "设置", new Intent(context, SettingActivity.class));
    }

    /**
     * Each row is a plain TextView with 12 dp of padding on every side, converted to pixels by
     * Utils.dip2px, and is appended below the rows added before it.
     */
    private void addEntry(LinearLayout entries, String label, View.OnClickListener listener) {
        TextView entry = new TextView(context);
        int pad = Utils.dip2px(context, 12);
        entry.setPadding(pad, pad, pad, pad);
        entry.setText(label);
        entry.setOnClickListener(listener);
        entries.addView(entry);
    }

    /** An entry that opens the given screen. */
    private void addEntry(LinearLayout entries, String label, final Intent screen) {
        addEntry(entries, label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh copy of the template, so the Intent this listener keeps
                // is never itself handed to startActivity.
                open(new Intent(screen));
            }
        });
    }

    /**
     * For screens that need no extras.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(context, screen));
    }

    private void open(Intent intent) {
        startActivity(intent);
    }

    /**
     * The order type travels in the arguments bundle under the key type.
     */
    private Fragment order(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike order, the type is passed by a method call, not through arguments.
     */
    private Fragment issuing(String type) {
        IssuingFragment fragment = new IssuingFragment();
        fragment.setType(type);
        return fragment;
    }

    /**
     * Title and visibility change at once, while the fragment commit is scheduled to run
     * afterwards. addToBackStack(null) lets the back button undo exactly this replace; for
     * example, opening 我的评价 and then pressing back leaves the container empty again.
     */
    private void showChild(String title, Fragment fragment) {
        tvChildTitle.setText(title);
        layoutChild.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(R.id.my_child_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen refreshes the page. The cached
        // user is shown first so the header is not blank, then the user info, presenter.doNetWork
        // and balance requests start.
        if (Utils.isLogin(context)) {
            showUser(UserInfoCache.getUserInfoCache(context).dataBean);
            userInfoPresenter.getUserInfo(TokenCache.getLoginCache(context).getToken());
            presenter.doNetWork();
            walletPresenter.getBalance();
        } else {
            // Logged out: no one's name, figures or balance stay on the page.
            tvNickname.setText("");
            tvCounts.setText("");
            tvBalance.setText("");
            ivAvatar.setImageDrawable(null);
        }
    }

    /**
     * A null user leaves the current name and avatar unchanged; the avatar path is appended to a
     * fixed static host and loaded as a round image.
     */
    private void showUser(UserInfoBean.DataBean user) {
        if (user != null) {
            tvNickname.setText(user.getNickname());
            ImageUtils.getInatances().loadCircle(context, "https://statics.example/" + user.getAvatarUrl(), ivAvatar);
        }
    }

    @Override
    public void onRequestSucess(Object result) {
        // Replies are told apart by class, and a result of any other type is ignored.
        if (result instanceof UserInfoBean) {
            showUser(((UserInfoBean) result).getData());
        } else if (result instanceof UserFocusNoBean) {
            UserFocusNoBean.DataBean data = ((UserFocusNoBean) result).getData();
            // For example, 3 fans, 5 follows and 12 visitors show as 粉丝 3   关注 5   访客 12.
            tvCounts.setText("粉丝 " + data.getFansCount() + "   关注 " + data.getAttentionCount() + "   访客 " + data.getVisitorsCount());
        } else if (result instanceof AccountBean) {
            // getAmount goes through FenAndYuan.fenToYuan and is shown between 余额： and 元.
            tvBalance.setText("余额：" + FenAndYuan.fenToYuan(((AccountBean) result).getData().getAmount()) + "元");
        }
    }

    /**
     * A failure changes nothing on screen, so the last shown values stay.
     */
    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the two presenters built in createPresenter alongside presenter.
        userInfoPresenter.detachView();
        walletPresenter.detachView();
    }
}
