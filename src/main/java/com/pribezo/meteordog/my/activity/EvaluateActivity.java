/*
 * Screen for rating an order. The user drags a star bar, picks labels from a list that the
 * presenter manages, and writes a text or keeps the suggested one before submitting; when an
 * existing rating is being edited, that rating is loaded and shown first. parseArgumentsFromIntent
 * reads the order, mode and position extras, and initData starts the loads through the presenter.
 * Every network answer comes back through onRequestSucess, which tells the kinds apart by their
 * type. Star changes go through setRatingSell, which keeps score and the hint in step, and
 * chargeData builds the submit request from them.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.bean.OrderRatingRequestBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.EvaluateSucessBean;
import com.pribezo.meteordog.my.presenter.EvaluatePresenter;
import com.pribezo.meteordog.my.responseBean.RatingDetailBean;
import com.pribezo.meteordog.my.responseBean.RatingSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.AbnormalityPopWindow;
import com.pribezo.meteordog.utils.LogUtils;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements CallBackListener<Object> {

    @BindView(R.id.activity_evaluate_layout)
    RelativeLayout activity_evaluate_layout;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.attitude)
    TextView attitude;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.evalute_title)
    TextView evalute_title;

    /**
     * 是否为买家的 Intent 键
     */
    public static  String  ISBUYERID="isBuyer";
    /**
     * Suggested text currently shown as the EditText hint; chargeData sends it as the content when
     * the user typed nothing.
     */
    String evaluteHint = "";
    /**
     * 根据订单号进行订单的评价的订单号
     */
    private String orderNo;
    /**
     * 修改评价时的评价Id
     */
    private String ratingId;

    /**
     * List position taken from the "position" extra, which defaults to 0; it is copied into the
     * success event.
     */
    private int position;

    private int businessType;
    @BindView(R.id.start_remind)
    TextView start_remind;

   private boolean isBuyer=false;
    /**
     * 是否是修改评价
     */
    private boolean isFix;
    @Override
    public void onRequestSucess(Object token) {
        onNetWorkOver();
        if (token instanceof String) { //错误信息
            AbnormalityPopWindow abnormalityPopWindow = new AbnormalityPopWindow(context, (String) token);
            abnormalityPopWindow.showAtLocation(activity_evaluate_layout, Gravity.CENTER, 0, 0);
        } else if (token instanceof RatingSucessBean.DataBean) {
            Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
            /** 必须获取到评论成功才可重新刷新数据*/
            LogUtils.i("sss","fragmenttype---"+fragmentType);
            EvaluateSucessBean sucessBean=new EvaluateSucessBean();
            // Both branches post an EvaluateSucessBean with the position, the update flag (edit
            // mode only), the fragment type and the new rating id, then finish. The else branch
            // also returns "updata" and "ratingId" through setResult.
            if (position!=Integer.MIN_VALUE) {
               sucessBean.setPosition(position);
                if (isFix)
               sucessBean.setIsUpDate(1);
                sucessBean.setRatingId(((RatingSucessBean.DataBean) token).getId());
                sucessBean.setFragmentType(fragmentType);
                EventBus.getDefault().post(sucessBean);
                finish();
            }else {
                Intent intent = new Intent();
                    if (isFix)
                    intent.putExtra("updata", 1);
                intent.putExtra("ratingId", ((RatingSucessBean.DataBean) token).getId());
                setResult(RESULT_OK, intent);
                sucessBean.setPosition(position);
                if (isFix)
                    sucessBean.setIsUpDate(1);
                sucessBean.setFragmentType(fragmentType);
                sucessBean.setRatingId(((RatingSucessBean.DataBean) token).getId());
                EventBus.getDefault().post(sucessBean);
                finish();
            }
        } else if (token instanceof RatingDetailBean) {
            try {
                RatingDetailBean bean = (RatingDetailBean) token;
                RatingDetailBean.DataBean dataBean = bean.getData();
                if (dataBean.getRating() != null) {
                    editext.setText(dataBean.getRating().getContent());
                    String idStr = dataBean.getRating().getLabelIds();
                    LogUtils.i("sss","idStr---"+idStr);
                   // The label id string stored with the rating is handed to the presenter, which
                   // owns the label list.
                   presenter.setIds(idStr);
                    LogUtils.e(TAG, JSON.toJSONString(dataBean));
                    // Stored scores are out of 100 and the bar shows 5 stars. A score of 80
                    // becomes 4.0 stars, and setRatingSell then turns that into 8.0 points.
                    float rating = dataBean.getRating().getScore() / 20.0f;
                    // A step of 0.1 lets a stored score that falls between half stars be shown as
                    // it is; for example, 74 becomes 3.7 stars.
                    ratingBar.setStepSize(0.1f);
                    ratingBar.setRating(rating);
                    setRatingSell(rating);
                }
            }catch (Exception e){
                // Any failure while reading the detail, such as null data, is only logged, and the
                // form keeps its current state.
                LogUtils.e(TAG,JSON.toJSONString(e));
                LogUtils.i("sss","eee---"+e);
            }
        }
    }
    @Override
    public void onError(String type) {
        onNetWorkOver();
        Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOver() {

    }

    /**
     * Does nothing when no loading dialog has been created yet or when it is already hidden.
     */
    public void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Doubles the star count into a 10-point value f, picks one of five attitude texts, stores f
     * in score and refreshes the value label and the hint. Buyer bands include their lower bound
     * and non-buyer bands include their upper bound. For example, 2 stars gives f = 4, which shows
     * rating_56_buyer for a buyer but rating_34 otherwise.
     */
    public void setRatingSell(float rating) {
        float f = rating * 2;
            if (isBuyer) { //购买者评分
            if (f < 2.0f) {
                attitude.setText(R.string.rating_02_buyer);
            } else if (f >= 2.0f && f < 4f) {
                attitude.setText(R.string.rating_34_buyer);
            } else if (f>= 4f && f< 6f) {
                attitude.setText(R.string.rating_56_buyer);
            } else if (f >= 6f && f < 8f) {
                attitude.setText(R.string.rating_78_buyer);
            } else if (f >= 8f) {
                attitude.setText(R.string.rating_910_buyer);
            }
        }else { //非买家评分

            if (f <= 2.0f) {
                attitude.setText(R.string.rating_02);
            } else if (f > 2.0f && f <= 4f) {
                attitude.setText(R.string.rating_34);
            } else if (f > 4f && f <= 6f) {
                attitude.setText(R.string.rating_56);
            } else if (f > 6f && f <= 8f) {
                attitude.setText(R.string.rating_78);
            } else if (f > 8f) {
                attitude.setText(R.string.rating_910);
            }
        }
            score = f;
            value.setText(f + "分");
            // From 3 stars (6 points) up, a new random suggestion from the presenter becomes both
            // the hint and the fallback content. Below that, both are cleared, so a low rating
            // with no typed text is sent with empty content.
            if (f >= 6f) {
                evaluteHint = presenter.getRandomEvaluteStr(isBuyer);
               editext.setHint(evaluteHint);
            } else {
                evaluteHint = "";
               editext.setHint(evaluteHint);
            }
    }

    /**
     * 评分
     */
    private float score = 10;
    @Override
    public String getTalkingTitle() {
        return "评价页面";
    }
    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate_layout;
    }
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        orderNo = argIntent.getStringExtra("orderNo");
        isFix = argIntent.getBooleanExtra("isFix", false);
        LogUtils.i("---", "order --" + orderNo + "---isfix--" + isFix);
        position=argIntent.getIntExtra("position",0);
        businessType=argIntent.getIntExtra("businessType",1);
        // ratingId is read only in edit mode. When it is non-null, it triggers the detail load and
        // is the id passed to submit.
        if (isFix)
            ratingId = argIntent.getStringExtra("ratingId");
        // Defaults to -1 when the extra is absent; it is forwarded unchanged in the success event.
        fragmentType=argIntent.getIntExtra("fragmentType",-1);
        isBuyer=argIntent.getBooleanExtra(ISBUYERID,false);

    }

    private int fragmentType;
    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        presenter.emojiFilter(editext, this);
        commonTitleText.setText(R.string.evaluate);
        presenter.insertRecycle(this, recycle);
        // The order data always loads. The detail loads only in edit mode with an id, and
        // Long.parseLong throws if that id is not numeric.
        presenter.doNetWork(orderNo);
        /** 进行是否是对评论的修改*/
        if (isFix && ratingId != null) {
            presenter.getDetail(Long.parseLong(ratingId), orderNo);
        }
        presenter.setRatingBarHeight(this, ratingBar, R.drawable.evaluate_rating_select);
        // Initial hint before any star change. Since score starts at 10, this matches the
        // 6-points-and-up branch of setRatingSell.
        evaluteHint = presenter.getRandomEvaluteStr(isBuyer);
       editext.setHint(evaluteHint);
        setRatingBarListener();
        if (isBuyer){
            evalute_title.setText("评论一下买家吧!");
            start_remind.setText("用手指在星星上拖动，可以给对方评分~");
        }
    }
    public void setRatingBarListener() {
        // Fires for user drags and for the setRating call in the detail handler, so score follows
        // the bar in both cases.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                setRatingSell(rating);
            }
        });
    }
    @OnClick({R.id.common_back_img, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                chargeData();
                break;
            case R.id.common_back_img:
                finish();
                break;
        }
    }
    /**
     * Builds the request from the typed text (or the hint when empty), the presenter's selected
     * label ids as a JSON string, the order number, and score times 10. For example, 4.5 stars
     * gives 9.0 points and sends 90. The loading dialog stays up until onRequestSucess or onError
     * dismisses it.
     */
    public void chargeData() {
        String content;
        if (!TextUtils.isEmpty(editext.getText().toString()))
            content = String.valueOf(editext.getText());
        else {
            content = evaluteHint;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        LogUtils.i("---", "orderNo" + orderNo + "--ratingId-" + ratingId);
        OrderRatingRequestBean bean = new OrderRatingRequestBean();
        bean.setContnet(content);
        bean.setLabelIds(JSON.toJSONString(presenter.getLabelIds()));
        bean.setOrderNo(orderNo);
        bean.setScore(score * 10);
        LogUtils.e(TAG, JSON.toJSONString(bean));
        // An existing rating id is passed when one was given; otherwise 0 is passed.
        if (ratingId != null)
            presenter.submit(Long.parseLong(ratingId), bean);
        else
            presenter.submit(0L, bean);
    }
}
