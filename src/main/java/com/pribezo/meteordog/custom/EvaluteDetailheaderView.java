/*
 * Builds the header row of a rating-detail list and fills it from a rating response. getView
 * inflates the header layout, binds the annotated fields through
 * EvaluteDetailheaderView$$ViewBinder, adds the header to the ListView and makes the whole header
 * clickable. setdata must be called after getView. It copies the rating's business fields, fills
 * the texts, avatar and price, and shows the presenter's labels in the TagFlowLayout through
 * setFlowLayout. The click handler reads the type, businessId and status that setdata stored, so a
 * tap before setdata does nothing.
 */
package com.pribezo.meteordog.custom;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.presenter.EvaluteDetailPresenter;
import com.pribezo.meteordog.my.responseBean.IntersetBean;
import com.pribezo.meteordog.my.responseBean.RatingDetailBean;
import com.pribezo.meteordog.my.view.floatlayout.FlowLayout;
import com.pribezo.meteordog.my.view.floatlayout.TagAdapter;
import com.pribezo.meteordog.my.view.floatlayout.TagFlowLayout;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.ArrayList;
import java.util.List;

public class EvaluteDetailheaderView extends AbsHeaderView<String> {


    @BindView(R.id.float_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.title)
    TextView title_tv;
    @BindView(R.id.price)
    TextView price_tv;
    @BindView(R.id.avator_iv)
    ImageView avator_iv;
    @BindView(R.id.evalute_content)
    TextView evalute_content_tv;
    @BindView(R.id.evalute_value)
    TextView evalute_value_tv;
    @BindView(R.id.evalute_date)
    TextView evalute_date;
    @BindView(R.id.evalute_btn_tv)
    TextView evalute_btn_tv;
    /**
     * Own copy of the labels shown in the flow layout, refilled from the presenter on each setdata
     * call.
     */
    public List<IntersetBean> label_strs = new ArrayList<>();
    Activity ac;
    private TagAdapter tagAdapter;
    EvaluteDetailPresenter presenter;
    /**
     * A value of -1 means no rating has been loaded yet; the click handler ignores taps while type
     * is still -1.
     */
    private int type = -1, status = -1;
    private long businessId;
    private int businessType;


    public EvaluteDetailheaderView(Activity ac) {
        super(ac);
        this.ac = ac;

    }

    @Override
    protected void getView(String str, ListView listview) {
        // The ListView is passed as parent only for layout parameters and the view is not
        // attached, because addHeaderView attaches it.
        View view = mInflate.inflate(R.layout.evalutedetailheaderview_layout, listview, false);
        // Binding has to happen before setdata, which writes to the bound fields.
        ButterKnife.bind(this, view);
        listview.addHeaderView(view);
        skipToDetail(view);


    }


    public void setdata(RatingDetailBean data, EvaluteDetailPresenter presenter) {
        this.presenter = presenter;
        RatingDetailBean.DataBean databeans = data.getData();
        // Business fields are copied only when a rating exists; otherwise they keep their previous
        // values, initially -1 for type and status and 0 for businessId.
        if (databeans != null && databeans.getRating() != null) {
            type = databeans.getRating().getBusinessType();
            businessId = databeans.getRating().getBusinessId();
            businessType = databeans.getRating().getBusinessType();
            status = databeans.getRating().getStatus();
        }
        if (databeans != null) {
            LogUtils.i("---", "setdata");
            if (databeans.getRating() != null) {
                evalute_content_tv.setText(databeans.getRating().getContent());
            }
            // The avatar is loaded only when a path is present, and the path is appended to a
            // fixed host prefix.
            if (!EmptyUtil.isEmpty(databeans.getAvatarUrl()))
                ImageUtils.getInatances().loadCircle(avator_iv.getContext(), "https://static-assets.example/" + databeans.getAvatarUrl(), avator_iv);
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(databeans.getPrice()))) {
                // A converted price of "0" is shown as 公益 instead of an amount. Any other
                // non-empty result only sets the colour here, and the amount text is written
                // further down, but only when a title is present.
                if ("0".equals(FenAndYuan.fenToYuan(databeans.getPrice()))) {

                    price_tv.setText("公益");
                    Utils.setPriceTextViewColor(ac, price_tv, true);
                } else
                    Utils.setPriceTextViewColor(ac, price_tv, false);
            }
            if (!EmptyUtil.isEmpty(databeans.getTitle())) {
                title_tv.setText(databeans.getTitle());
                // When a title is present, this line replaces the price text set above, except 公益.
                if (!"0".equals(FenAndYuan.fenToYuan(databeans.getPrice())))
                    price_tv.setText(FenAndYuan.fenToYuan(Integer.valueOf(databeans.getPrice())) + "元/" + databeans.getPriceTypeMap().getName());
            }
            if (databeans.getRating() != null) {
                // The score is stored in tenths: a score of 45 becomes 4.5 and shows as "4.5分".
                evalute_value_tv.setText(String.valueOf(databeans.getRating().getScore() / 10.0) + "分");
                // A create time of 0 leaves the date text unchanged.
                if (databeans.getRating().getCreateTime() != 0)
                    evalute_date.setText(Utils.formatDatamonth(databeans.getRating().getCreateTime()));
            }
            evalute_btn_tv.setVisibility(View.GONE);

            label_strs.clear();
            // Copying the entries keeps later changes to the presenter's list out of this view
            // until the next setdata call.
            label_strs.addAll(presenter.label_strs);
            setFlowLayout(label_strs);

        }
    }

    public void setFlowLayout(final List<IntersetBean> list_interest) {
        // A new adapter is built on each call and replaces the previous one on the flow layout.
        // Each tag inflates its own item layout, marks it selected and shows the name of the entry
        // at that position in list_interest.
        tagAdapter = new TagAdapter<IntersetBean>(list_interest) {
            @Override
            public View getView(FlowLayout parent, int position, IntersetBean s) {
                LinearLayout item_layout = (LinearLayout) mInflate.inflate(R.layout.release_service_recycle_item_text_time, null);
                TextView item_tv = (TextView) item_layout.findViewById(R.id.time_text);
                item_tv.setGravity(Gravity.CENTER);
                item_layout.setSelected(true);
                item_tv.setTextColor(ac.getResources().getColor(R.color.topTitleColor));
                item_tv.setText(list_interest.get(position).getName());
                return item_layout;
            }
        };

        flowLayout.setAdapter(tagAdapter);

    }

    private void skipToDetail(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ac, ServiceDetailsActivity.class);
                // Type 1 opens the detail screen as a service with serviceId. Any other loaded
                // type opens it as a demand with demandId and the rating's status as
                // checkedStatus. The id is passed as a string.
                if (type != -1) {
                    if (type == 1) {

                        intent.putExtra("serviceId", "" + businessId);
                        intent.putExtra("activityType", "service");
                    } else {
                        intent.putExtra("demandId", "" + businessId);
                        intent.putExtra("checkedStatus", status);
                        intent.putExtra("activityType", "demand");
                    }
                    ac.startActivity(intent);
                }

            }
        });
    }


}
