/*
 * Lists bargain records by status on five BarginFragment pages held in a NoScrollViewPager, with
 * five tab TextViews above it. parseArgumentsFromIntent reads bargainType before initData runs;
 * initData uses it to pick the title, highlights the first tab and builds the pages. Each page
 * receives bargainType plus its own bargainStatus. A tab click stores the page index in curStatus,
 * moves the pager there, then re-highlights the tabs through setTyeBg (selected state) and
 * setTypeColor (text colour).
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.adapter.ConcernedPeopleAdapter;
import com.pribezo.meteordog.my.fragment.BarginFragment;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.view.NoScrollViewPager;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class BarginListActivity extends BaseActivity {
    @BindView(R.id.common_title_text)
    TextView title;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.wait_for_agree)
    TextView waitForAgree;
    @BindView(R.id.agreed)
    TextView agreed;
    @BindView(R.id.disagreed)
    TextView disAgreed;
    @BindView(R.id.cancled)
    TextView cancled;
    @BindView(R.id.exception_main)
    LinearLayout exception_main;
    @BindView(R.id.bargin_vp)
    NoScrollViewPager vp;

    // 砍价状态值：全部0， 待同意1  拒绝2   已同意3   取消4
    private final int ALL = 0;
    private final int WAITFORAGREE = 1;
    private final int DISAGREED = 2;
    private final int AGREED = 3;
    private final int CANCELED = 4;
    // 当前页序号：全部0， 待同意1  已同意2   拒绝3   取消4
    private int curStatus;

    private BarginFragment allFragment, waitForAgreeFragment, agreedFragment, disAgreedFragment, canceledFragment;

    @BindColor(R.color.topTitleColor)
    int blue;
    @BindColor(R.color.black)
    int black;
    @BindColor(R.color.white)
    int white;

    /**
     * Copied unchanged into every fragment's arguments, so all five pages show the same kind of
     * bargain list.
     */
    private int bargainType;

    @Override
    public String getTalkingTitle() {
        return "砍价记录";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exception_list;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // A missing extra gives 0, which matches neither case in initData's switch, so the title
        // keeps its layout text.
        bargainType = argIntent.getIntExtra("bargainType", 0);
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));

        switch (bargainType) {
            case 1:
                title.setText("我的砍价");
                break;
            case 2:
                title.setText("收到的砍价");
                break;
        }

        // initView runs before initVP so the highlighted tab matches the pager's initial page 0.
        initView();

        initVP();
    }


    public void initVP() {
        // With a limit of 2, pages within two positions of the current one stay alive. For
        // example, on page 0 the pages 1 and 2 are kept, while pages 3 and 4 may be destroyed and
        // rebuilt.
        vp.setOffscreenPageLimit(2);

        List<Fragment> fragmentList = new ArrayList<>();

        allFragment = new BarginFragment();
        waitForAgreeFragment = new BarginFragment();
        agreedFragment = new BarginFragment();
        disAgreedFragment = new BarginFragment();
        canceledFragment = new BarginFragment();

        Bundle bundle01 = new Bundle();
        bundle01.putInt("bargainType", this.bargainType);
        bundle01.putInt("bargainStatus", 0);
        allFragment.setArguments(bundle01);

        Bundle bundle02 = new Bundle();
        bundle02.putInt("bargainType", this.bargainType);
        bundle02.putInt("bargainStatus", 1);
        waitForAgreeFragment.setArguments(bundle02);

        Bundle bundle03 = new Bundle();
        bundle03.putInt("bargainType", this.bargainType);
        // Page order differs from status order: page 2 carries status 3 and page 3 carries status
        // 2, matching the two comments above. curStatus therefore holds a page index, never a
        // status code.
        bundle03.putInt("bargainStatus", 3);
        agreedFragment.setArguments(bundle03);

        Bundle bundle04 = new Bundle();
        bundle04.putInt("bargainType", this.bargainType);
        bundle04.putInt("bargainStatus", 2);
        disAgreedFragment.setArguments(bundle04);

        Bundle bundle05 = new Bundle();
        bundle05.putInt("bargainType", this.bargainType);
        bundle05.putInt("bargainStatus", 4);
        canceledFragment.setArguments(bundle05);

        // The order of these adds fixes the page indexes that OnClick passes to setCurrentItem.
        fragmentList.add(allFragment);
        fragmentList.add(waitForAgreeFragment);
        fragmentList.add(agreedFragment);
        fragmentList.add(disAgreedFragment);
        fragmentList.add(canceledFragment);

        ConcernedPeopleAdapter adapter = new ConcernedPeopleAdapter
                (getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
    }

    public void initView() {
        setTyeBg(true, false, false, false, false);
        setTypeColor(blue, black, black, black, black);
    }

    @OnClick({R.id.common_back_img, R.id.all, R.id.wait_for_agree, R.id.agreed, R.id.disagreed, R.id.cancled})
    public void OnClick(View view) {
        // Example: tapping disagreed sets curStatus to 3, and page 3 is disAgreedFragment, whose
        // bargainStatus is 2.
        switch (view.getId()) {
            case R.id.all:
                curStatus = 0;
                setFragmentStatus();
                setTyeBg(true, false, false, false, false);
                setTypeColor(blue, black, black, black, black);
                break;
            case R.id.wait_for_agree:
                curStatus = 1;
                setFragmentStatus();
                setTyeBg(false, true, false, false, false);
                setTypeColor(black, blue, black, black, black);
                break;
            case R.id.agreed:
                curStatus = 2;
                setFragmentStatus();
                setTyeBg(false, false, true, false, false);
                setTypeColor(black, black, blue, black, black);
                break;
            case R.id.disagreed:
                curStatus = 3;
                setFragmentStatus();
                setTyeBg(false, false, false, true, false);
                setTypeColor(black, black, black, blue, black);
                break;
            case R.id.cancled:
                curStatus = 4;
                setFragmentStatus();
                setTyeBg(false, false, false, false, true);
                setTypeColor(black, black, black, black, blue);
                break;
            case R.id.common_back_img:
                finish();
                break;
        }
    }

    /**
     * Arguments map in page order to all, waitForAgree, agreed, disAgreed and cancled, and the
     * callers set exactly one of them to true.
     */
    public void setTyeBg(boolean isSelect, boolean isSelect1, boolean isSelect2, boolean isSelect3, boolean isSelect4) {
        all.setSelected(isSelect);
        waitForAgree.setSelected(isSelect1);
        agreed.setSelected(isSelect2);
        disAgreed.setSelected(isSelect3);
        cancled.setSelected(isSelect4);
    }

    /**
     * Same tab order as setTyeBg; the callers pass blue for the chosen tab and black for the other
     * four.
     */
    public void setTypeColor(int type0, int type1, int type2, int type3, int type4) {
        all.setTextColor(type0);
        waitForAgree.setTextColor(type1);
        agreed.setTextColor(type2);
        disAgreed.setTextColor(type3);
        cancled.setTextColor(type4);
    }

    public void setFragmentStatus() {
        // The pager's page changes here, when a tab is clicked.
        vp.setCurrentItem(curStatus);
    }
}
