/*
 * Lets the user choose either specific dated time slots or an unlimited option, then returns that
 * choice to the screen that launched it. A previously chosen slot list arrives in the intent under
 * "date". The activity hands the calendar, hour wheels, list and text views to
 * SelectTimePresenter, which holds the slot state, and then routes clicks. The left and right
 * option rows toggle isTime and show or hide a touch-swallowing overlay. On save, isTime decides
 * whether the presenter's saved list or a fixed unlimited string goes back with result code 11.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.codbking.widget.view.WheelView;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.prestener.SelectTimePresenter;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.LogUtils;
import com.necer.ncalendar.calendar.MonthCalendar;

import java.io.Serializable;
import java.util.List;

public class SelectTimeIntervalActivity extends BaseActivity<SelectTimePresenter> implements CallBackListener, View.OnClickListener {


    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.selecttime_left_iv)
    ImageView left_iv;
    @BindView(R.id.selecttime_left_ll)
    LinearLayout select_left_ll;
    @BindView(R.id.selecttime_right_ll)
    LinearLayout select_right_ll;
    @BindView(R.id.selecttime_right_iv)
    ImageView right_iv;
    @BindView(R.id.selecttime_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.calendar_ll)
    LinearLayout calendar_ll;
    @BindView(R.id.time_add_tv)
    TextView time_add_tv;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.pre)
    ImageView pre_iv;
    @BindView(R.id.next)
    ImageView next_iv;
    @BindView(R.id.monthcalendar)
    MonthCalendar monthCalendar;
    @BindView(R.id.calendar_select_unlimit)
    TextView unlimit_tv;
    @BindView(R.id.calendar_select_time)
    TextView select_calendar_tv;
    @BindView(R.id.hour_from_wheel)
    WheelView hour_form;
    @BindView(R.id.hour_to_wheel)
    WheelView hour_to;
    @BindView(R.id.select_time_save)
    TextView save_tv;
    @BindView(R.id.add_timeduration)
    TextView add_time_duration;
    @BindView(R.id.unlimit_layout)
    RelativeLayout unlimit_rl;

    /**
     * Stays null when the launching intent has no extras, and is passed unchanged to
     * presenter.setDate in initData.
     */
    List<SelectDateBean> dates;
    /**
     * True means time-slot mode (left option), false means unlimited mode (right option). It
     * starts true to match left_iv being selected in initData.
     */
    private boolean isTime = true;

    @Override
    public String getTalkingTitle() {
        return "选择时段";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_time_interval;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        Bundle bundle = argIntent.getExtras();
        if (bundle != null) {
            // Unchecked cast. The key "date" is the same key the save branch writes back, so a
            // caller can pass a returned list straight back in.
            dates = (List<SelectDateBean>) bundle.getSerializable("date");
        }
    }

    @Override
    protected void initData() {
        // The presenter receives its views and wheels first; setDate and updateView run only at
        // the end, after every listener is set.
        presenter.init(this, monthCalendar, text_time, recyclerView, add_time_duration);
        presenter.initwheel(hour_form, hour_to);

        // Shows the initial time-slot mode, consistent with isTime starting true.
        left_iv.setSelected(true);

        time_add_tv.setOnClickListener(this);
        pre_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);
        unlimit_tv.setOnClickListener(this);
        select_calendar_tv.setOnClickListener(this);
        save_tv.setOnClickListener(this);
        select_left_ll.setOnClickListener(this);
        select_right_ll.setOnClickListener(this);
        back_img.setOnClickListener(this);

        // The overlay starts hidden because time-slot mode is the default.
        unlimit_rl.setVisibility(View.GONE);
        // Returning true consumes every touch, so while the overlay is visible the views beneath
        // it get no touch events.
        unlimit_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //拦截下来  不往下传
                return true;
            }
        });
        presenter.setDate(dates);
        presenter.updateView();
    }


    @Override
    public void onRequestSucess(Object token) {

    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {

    }

    @Override
    protected SelectTimePresenter createPresenter() {
        return new SelectTimePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each id handled here was given this listener in initData.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.next:
                monthCalendar.toNextPager();
                break;
            case R.id.pre:
                monthCalendar.toLastPager();
                break;
            case R.id.time_add_tv:
                presenter.getLongTime();
                break;
            case R.id.select_time_save:
                // The result carries exactly one of two extras, the "date" list or the "noDate"
                // string, so the caller tells the modes apart by which extra is present.
                Intent intent = new Intent();
                if (isTime) {
                    Bundle bundle = new Bundle();
                    // The cast requires saveData to return a Serializable list; any other list
                    // type throws ClassCastException here.
                    bundle.putSerializable("date", (Serializable) presenter.saveData());
                    intent.putExtras(bundle);
                } else {
                    intent.putExtra("noDate", getResources().getString(R.string.release_select_service_unlimit));
                }
                // Result code 11 is sent in both modes, so the caller's check must expect this
                // value.
                setResult(11, intent);
                finish();
                break;
            case R.id.selecttime_left_ll:
                //选择时间段
                isTime = true;
                LogUtils.i("sss", "left");
                unlimit_rl.setVisibility(View.GONE);
                left_iv.setSelected(true);
                right_iv.setSelected(false);
                calendar_ll.setVisibility(View.VISIBLE);
                // Alpha 00 in this ARGB string makes the overlay fully transparent when it is
                // shown again.
                unlimit_rl.setBackgroundColor(Color.parseColor("#00ffffff"));
                setbg(false);
                break;
            case R.id.selecttime_right_ll:
                isTime = false;
                LogUtils.i("sss", "right");
                left_iv.setSelected(false);
                right_iv.setSelected(true);
                unlimit_rl.setVisibility(View.VISIBLE);
                // Alpha 80 makes the white overlay about half opaque, which dims the calendar area
                // it sits over.
                unlimit_rl.setBackgroundColor(Color.parseColor("#80ffffff"));
                setbg(true);
                break;
        }
    }

    /**
     * isRight true switches the calendar and the add button to their gray look for unlimited mode.
     * False restores the colors used in time-slot mode.
     */
    private void setbg(boolean isRight){
        if (isRight) {
            monthCalendar.setBackgroundColor(Color.parseColor("#eaeaea"));
            time_add_tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_coener_50));
        } else {
            monthCalendar.setBackgroundColor(Color.parseColor("#e5f4ff"));
            time_add_tv.setBackground(getResources().getDrawable(R.drawable.shape_0096ff_corner_50));
        }
    }
}
