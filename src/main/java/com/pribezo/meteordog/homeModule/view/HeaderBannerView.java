/*
 * Builds the banner and message header. getView inflates the layout, wires the message icon,
 * attaches a PagerAdapter over the banners list and passes the data to initData. initData replaces
 * the list and restarts a single Runnable. That Runnable advances the pager and wraps from the
 * last page back to the first, then posts itself again. It keeps reposting until releaseResource
 * removes it, so the owner has to call releaseResource when the page goes away.
 */
package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.chat.ConversationListActivity;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean.DataBean.SubPositionResultsBean;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the home page: the advert banner, which turns to the next picture every 3 seconds
 * until releaseResource, and the message icon with the unread count. A banner picture opens the
 * service of its first sub-ad; the icon opens the conversations (login first when logged out).
 */
public class HeaderBannerView extends AbsHeaderView<List<SubPositionResultsBean>> {

    private static final long INTERVAL = 3000;
    private final List<SubPositionResultsBean> banners = new ArrayList<>();
    /**
     * This Handler is created without an explicit Looper, so it uses the Looper of the thread that
     * constructs the view, and turn runs on that thread.
     */
    private final Handler handler = new Handler();
    private ViewPager pager;
    private TextView msgCount;
    private BannerAdapter adapter;

    /**
     * turn reschedules itself even when there are zero or one banners, so turning resumes once
     * more banners arrive. With three banners the pages go 0, 1, 2, 0. Because it reads adapter
     * and pager, it must not run before getView has set them.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public HeaderBannerView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<SubPositionResultsBean> list, ListView listView) {
        View view = mInflate.inflate(R.layout.view_header_banner, listView, false);
        pager = (ViewPager) view.findViewById(R.id.banner_pager);
        msgCount = (TextView) view.findViewById(R.id.banner_msg_count);
        view.findViewById(R.id.banner_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(mActivity)) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    mActivity.startActivity(new Intent(mActivity, ConversationListActivity.class));
                }
            }
        });
        adapter = new BannerAdapter();
        pager.setAdapter(adapter);
        listView.addHeaderView(view);
        // initData is called after the adapter is set, because it notifies the adapter and starts
        // the timer.
        initData(list);
    }

    public void initData(List<SubPositionResultsBean> list) {
        banners.clear();
        banners.addAll(list);
        adapter.notifyDataSetChanged();
        // Removing turn before posting it keeps a single timer. Without this, calling initData
        // twice would start two chains, and the pager would turn twice per interval.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, INTERVAL);
    }

    /**
     * msgCount is assigned in getView, so this setter and setMsgCount both need getView to have
     * run first.
     */
    public void setMsgVisibleStatus(boolean visible) {
        msgCount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMsgCount(String count) {
        msgCount.setText(count);
    }

    public void releaseResource() {
        handler.removeCallbacks(turn);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page. Pictures
         * therefore change after initData even when the number of banners stays the same.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final SubPositionResultsBean bean = banners.get(position);
            // A position with no sub-ads still gets a blank page with no click handler, which
            // keeps page indexes lined up with the banners list.
            if (bean.getSubads() != null && !bean.getSubads().isEmpty()) {
                ImageUtils.getInatances().imageLoad(mActivity, bean.getSubads().get(0).getImgUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.skipToDetail(mActivity, "service", bean.getSubads().get(0).getBusinessId());
                    }
                });
            }
            // The page view itself serves as the key object. That is why isViewFromObject compares
            // by identity and destroyItem removes that same view.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
