/*
 * Builds the best-selling header for the home list. getView inflates the shared header layout,
 * sets the title, adds a horizontal RecyclerView and passes the list to setAdapterData.
 * setAdapterData keeps only the positions that have at least one sub-ad, storing them in the
 * services list that the inner adapter reads, so the adapter can always take sub-ad 0. Each card
 * is built in code and shows that sub-ad's picture, name and price.
 */
package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean.DataBean.SubPositionResultsBean;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean.DataBean.SubPositionResultsBean.SubadsBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * "热销服务" on the home page: one card per advert position, side by side, showing its first
 * sub-ad's picture, name and price; a tap opens that service.
 */
public class BestSellingServicesView extends AbsHeaderView<List<SubPositionResultsBean>> {

    /**
     * Filtered list that the adapter reads. It is cleared and refilled on each setAdapterData call
     * and never replaced, so the adapter always points at the same list.
     */
    private final List<SubPositionResultsBean> services = new ArrayList<>();
    private ServicesAdapter adapter;

    public BestSellingServicesView(Activity activity) {
        super(activity);
    }

    /**
     * The adapter is created before setAdapterData runs because setAdapterData calls
     * notifyDataSetChanged on it. Calling setAdapterData before getView would find adapter still
     * null.
     */
    @Override
    protected void getView(List<SubPositionResultsBean> list, ListView listView) {
        View view = mInflate.inflate(R.layout.view_home_header_list, listView, false);
        ((TextView) view.findViewById(R.id.header_list_title)).setText("热销服务");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.header_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ServicesAdapter();
        recyclerView.setAdapter(adapter);
        listView.addHeaderView(view);
        setAdapterData(list);
    }

    /**
     * Drops every position whose sub-ad list is null or empty, so that onBindViewHolder can read
     * get(0) without a check. For example, three positions with 1, 0 and 2 sub-ads give two cards.
     * The list argument itself must not be null, because the loop iterates over it directly.
     */
    public void setAdapterData(List<SubPositionResultsBean> list) {
        services.clear();
        for (SubPositionResultsBean bean : list) {
            if (bean.getSubads() != null && !bean.getSubads().isEmpty()) {
                services.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;
            final TextView price;

            Holder(LinearLayout card, ImageView image, TextView title, TextView price) {
                super(card);
                this.image = image;
                this.title = title;
                this.price = price;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Card sizes start from 110 dp converted to pixels. At density 2.0, size is 220 px:
            // the image is 220 by 220 px, and the side and bottom padding are 220 / 12 = 18 px
            // after integer division.
            int size = (int) (110 * mActivity.getResources().getDisplayMetrics().density);
            LinearLayout card = new LinearLayout(mActivity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(size / 12, 0, size / 12, size / 12);
            ImageView image = new ImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(mActivity);
            // The title is capped at the image width and kept to one line, so a long name does not
            // widen the card.
            title.setMaxWidth(size);
            title.setSingleLine(true);
            title.setTextColor(Color.parseColor("#333333"));
            card.addView(title);
            TextView price = new TextView(mActivity);
            price.setTextColor(Color.parseColor("#f0463c"));
            card.addView(price);
            return new Holder(card, image, title, price);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final SubadsBean subad = services.get(position).getSubads().get(0);
            ImageUtils.getInatances().imageLoad(mActivity, subad.getImgUrl(), holder.image);
            holder.title.setText(subad.getAdName());
            // The price is taken from the sub-ad's business info, converted from fen to yuan and
            // prefixed with ¥. Without business info the text is set to empty, which also clears
            // any price left over in a recycled holder.
            holder.price.setText(subad.getBusinessInfo() == null ? ""
                    : "¥" + FenAndYuan.fenToYuan(subad.getBusinessInfo().getPrice()));
            // The listener is set again on every bind, so a recycled card opens the service of the
            // sub-ad it currently shows. That sub-ad is held in a final local for the anonymous
            // class.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.skipToDetail(mActivity, "service", subad.getBusinessId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return services.size();
        }
    }
}
