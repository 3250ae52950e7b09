/*
 * Manages a time-slot picker: a month calendar supplies the day and two hour wheels supply the
 * start and end. Each confirmed range is merged into a list of slots shown in a RecyclerView. init
 * must run before initwheel, which needs the stored context. getLongTime validates a pick and
 * hands it to forSelect, which compares it with same-day slots, queues merged ranges in
 * dialogBeans and marks replaced slots in delete_ddates. mergedates then applies both queues and
 * repeats a pairwise pass until no two slots overlap, and updateView sorts, relabels and scrolls.
 */
package com.pribezo.meteordog.ReleaseService.prestener;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.codbking.widget.DatePickerHelper;
import com.codbking.widget.genview.GenWheelText;
import com.codbking.widget.genview.WheelGeneralAdapter;
import com.codbking.widget.view.OnWheelChangedListener;
import com.codbking.widget.view.WheelView;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.UtilData;
import com.pribezo.meteordog.ReleaseService.adapter.SelectDateAdapter;
import com.pribezo.meteordog.ReleaseService.bean.DialogBean;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.bean.SelectTimeBean;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SelectTimePresenter extends BasePresenter<CallBackListener> implements View.OnClickListener, SelectDateAdapter.ItemClick {


    /**
     * These hold wheel item indices, which getLongTime uses directly as the start and end hour;
     * setWheel starts them at 8 and 18.
     */
    int from, to;
    /**
     * isTwo asks mergedates for another pairwise overlap pass; isNointersection lets forSelect
     * queue a non-overlapping pick only once per call.
     */
    private boolean isTwo;
    private boolean isNointersection;
    Context context;
    private LinearLayoutManager linearLayoutManager;
    private DatePickerHelper datePicker;
    MonthCalendar monthCalendar;
    TextView text_time;
    String date_time_str;
    RecyclerView recyclerView;
    SelectDateAdapter adapter;
    protected int textColor = 0xffdddddd, selectColor = 0xff444444;
    /**
     * Set when at least one existing slot falls on the same day as the new pick; if none does, the
     * pick is added as it is.
     */
    private boolean ishasday;
    WheelView from_wheel;
    WheelView to_wheel;

    List<SelectDateBean> dates = new ArrayList<>();

    /**
     * Slots to drop from dates on the next mergedates. dialogBeans holds merged ranges in
     * milliseconds, which the same pass adds.
     */
    List<SelectDateBean> delete_ddates = new ArrayList<>();

    private List<DialogBean> dialogBeans = new ArrayList<DialogBean>();
    TextView add_time_duration;

    public SelectTimePresenter(CallBackListener view) {
        super(view);
    }

    public void init(Context context, MonthCalendar monthCalendar, TextView text_time, RecyclerView recyclerView, TextView add_time_duration) {
        this.monthCalendar = monthCalendar;
        this.text_time = text_time;
        this.recyclerView = recyclerView;
        this.context = context;
        this.add_time_duration = add_time_duration;

        linearLayoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        adapter = new SelectDateAdapter(context, R.layout.time_delete_item_layout, dates);
        this.recyclerView.setAdapter(adapter);
        setListener();
        adapter.setItemclick(this);
    }

    private void setListener() {
        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                // Month and day are not zero-padded, and getLongTime later appends an hour to this
                // string for GetDateUtil.strTodate.
                date_time_str = dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth();
                text_time.setText(date_time_str);
            }
        });

    }

    public void setDate(List<SelectDateBean> date) {
        // Appends without merging or overlap checks; a null list is ignored.
        if (date != null) {
            dates.addAll(date);
        }
    }

    public void initwheel(WheelView from_wheel, WheelView to_wheel) {
        this.from_wheel = from_wheel;
        this.to_wheel = to_wheel;
        datePicker = new DatePickerHelper();
        setWheel();
    }

    private void setWheel() {
        from_wheel.setCurrentItem(datePicker.findIndextByValue(datePicker.getToady(DatePickerHelper.Type.HOUR), datePicker.genHour()));
        // Assigning currentItem right after setCurrentItem replaces the position derived from
        // today's hour, so the wheels open at 8 and 18.
        from_wheel.currentItem = 8;
        from = 8;
        to_wheel.setCurrentItem(datePicker.findIndextByValue(datePicker.getToady(DatePickerHelper.Type.HOUR), datePicker.genHour()));
        to_wheel.currentItem = 18;
        to = 18;
        WheelGeneralAdapter viewAdapter = new WheelGeneralAdapter(context,
                new GenWheelText(
                        textColor));
        from_wheel.setSelectTextColor(textColor, selectColor);
        to_wheel.setSelectTextColor(textColor, selectColor);
        from_wheel.settextSize(15, 12);
        to_wheel.settextSize(15, 12);
        viewAdapter.setData(datePicker.genHour());
        from_wheel.setViewAdapter(viewAdapter);
        // A single adapter over genHour's list feeds both wheels, so both offer the same hours.
        to_wheel.setViewAdapter(viewAdapter);

        to_wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                to = newValue;
            }
        });
        from_wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                from = newValue;
            }
        });

    }

    public void getLongTime() {
        try {
            // The checks run in this order: the day limit, start before end, a chosen day, and an
            // end not in the past. The first check to fail shows a toast and stops.
            if (limitDate()) return;
            if (from >= to) {
                ToastUtil.toastShort("起始时间不能小于等于结束时间");
                return;
            }
            if (TextUtils.isEmpty(date_time_str)) {
                ToastUtil.toastShort("请选择日期");
                return;
            }
            // For a start index of 8 this gives the chosen day followed by " 8", which strTodate
            // turns into a Date. Any exception is caught below and only logged, so a failed parse
            // drops the pick without a message.
            String date_long_from = date_time_str + " " + from;
            String date_long_to = date_time_str + " " + to;
            Date form_date = GetDateUtil.strTodate(date_long_from);
            Date to_date = GetDateUtil.strTodate(date_long_to);
            if (to_date.getTime() < System.currentTimeMillis()) {
                ToastUtil.toastShort("选择时间不能小于现在的时间");
                return;
            }

            forSelect(form_date, to_date);
        } catch (Exception e) {
            LogUtils.i("sss", "eee---" + e);
        }
    }

    /**
     * 计算新选的时间 与原有时间是否有交集
     *
     * @param new_from_date
     * @param new_to_date
     */
    private void forSelect(Date new_from_date, Date new_to_date) {
        ishasday = false;
        delete_ddates.clear();
        // isTwo starts true so every pick gets at least one pairwise pass, which also cleans up
        // overlapping ranges this loop may queue twice.
        isTwo = true;
        isNointersection = true;
//        dates 是原有的时间段
        SelectDateBean bean = new SelectDateBean();
        bean.setFrom_date(new_from_date);
        bean.setTo_date(new_to_date);
        Iterator<SelectDateBean> iterable = dates.iterator();
        while (iterable.hasNext()) {
            SelectDateBean b = iterable.next();
            Date old_from_d = b.getFrom_date();
            Date old_to_d = b.getTo_date();
            // Only slots on the same day as the new start are compared; slots on other days stay
            // as they are.
            if (is_a_day(new_from_date, old_from_d)) {
                timeDuration(new_from_date, new_to_date, old_from_d, old_to_d, b);
                ishasday = true;
            }
        }
        if (!ishasday) {//新选的时间 与原有的时间是不同日期
            bean.setAdd(true);
            addDataView(bean);
        }
        submitData();
    }

    /**
     * 计算新选的时间与原有时间所在段有无交集
     *
     * @param new_from_day 新起始
     * @param new_to_day   新结束
     * @param old_from_day 老起始
     * @param old_to_day   老结束
     */
    private void timeDuration(Date new_from_day, Date new_to_day, Date old_from_day, Date old_to_day, SelectDateBean b) {
        long new_from_time = new_from_day.getTime();
        long new_to_time = new_to_day.getTime();
        long old_from_time = old_from_day.getTime();
        long old_to_time = old_to_day.getTime();
        // Take an existing slot of 9–12. A new 10–11 lies inside it and only shows a toast. A new
        // 8–13 queues 8–13, 8–10 queues 8–12 and 10–14 queues 9–14, and each of these replaces the
        // old slot. Because the comparisons include equality, 8–9, which only touches 9–12, also
        // merges into 8–12.
        if (new_from_time >= old_from_time && new_to_time <= old_to_time) {
            ToastUtil.toastShort("该时间段您已经选过了");
        } else if (new_from_time < old_from_time && new_to_time >= old_to_time) {
            adddialogData(new_from_time, new_to_time);
            delete_ddates.add(b);//删除原先的
        } else if (new_from_time < old_from_time && new_to_time >= old_from_time && new_to_time < old_to_time) {
            adddialogData(new_from_time, old_to_time);
            delete_ddates.add(b);//删除原先的
        } else if (new_from_time >= old_from_time && new_from_time <= old_to_time && new_to_time > old_to_time) {
            adddialogData(old_from_time, new_to_time);
            delete_ddates.add(b);
        } else if (isNointersection) {//两个时间既不重叠也不包含
            adddialogData(new_from_time, new_to_time);
            isNointersection = false;
        }

    }

    /**
     * 计算已有时间集合 是否有交集
     *
     * @param new_bean
     * @param old_bean
     */
    private void timeDuration(SelectDateBean new_bean, SelectDateBean old_bean) {
        // Unlike the five-argument version, a contained slot is deleted rather than reported. Two
        // equal slots match the first branch, so new_bean is deleted. Each match sets isTwo so
        // mergedates runs another pass.
        long new_from_time = new_bean.getFrom_date().getTime();
        long new_to_time = new_bean.getTo_date().getTime();
        long old_from_time = old_bean.getFrom_date().getTime();
        long old_to_time = old_bean.getTo_date().getTime();
        LogUtils.i("sss", "time_two");
        if (new_from_time >= old_from_time && new_to_time <= old_to_time) {
            delete_ddates.add(new_bean);
            isTwo = true;
        } else if (new_from_time <= old_from_time && new_to_time >= old_to_time) {
            delete_ddates.add(old_bean);
            isTwo = true;
        } else if (new_from_time < old_from_time && new_to_time >= old_from_time && new_to_time < old_to_time) {
            adddialogData(new_from_time, old_to_time);
            delete_ddates.add(new_bean);
            delete_ddates.add(old_bean);
            isTwo = true;
        } else if (new_from_time >= old_from_time && new_from_time <= old_to_time && new_to_time > old_to_time) {
            adddialogData(old_from_time, new_to_time);
            delete_ddates.add(new_bean);
            delete_ddates.add(old_bean);
            isTwo = true;
        }
    }

    /**
     * 提交数据更新
     */
    private void submitData() {

        mergedates();
        updateView();
    }

    /**
     * 对老数据源更新
     */
    private void mergedates() {
//        删除需要删除的
        for (SelectDateBean sd : delete_ddates) {
            // Deletions are applied before the queued ranges are added, so replaced slots are gone
            // before their merged ranges join the list.
            dates.remove(sd);
        }
        delete_ddates.clear();
//        老数据源更新 新时间
        for (DialogBean bean : dialogBeans) {
            long new_from = bean.getFrom_date();
            long new_to = bean.getTo_date();
            Date new_from_day = new Date(new_from);
            Date new_to_day = new Date(new_to);
            SelectDateBean b_new = new SelectDateBean();
            b_new.setFrom_date(new_from_day);
            b_new.setTo_date(new_to_day);
            b_new.setAdd(true);
            addDataView(b_new);
        }
        dialogBeans.clear();
        // The recursion ends once a pairwise pass finds no overlap: isTwo is cleared here and set
        // again only by a match in timeDuration. For example, slots 8–10, 9–12 and 11–14 become
        // 8–12 and 9–14 after one pass and 8–14 after the next, and a third pass finds nothing.
        if (isTwo) {
            isTwo = false;
            mergeDataTwo();
            mergedates();
        }
    }


    /**
     * 计算原有集合是否有交集
     */
    private void mergeDataTwo() {
        // Every pair of slots is fed to timeDuration, which must not change dates while the
        // loops run.
        for (int i = 0; i < dates.size(); i++) {
            for (int j = i + 1; j < dates.size(); j++) {
                timeDuration(dates.get(i), dates.get(j));
            }
        }
    }

    /**
     * 加入数据源
     */
    private void addDataView(SelectDateBean bean) {
        dates.add(bean);

    }


    /**
     * 是否是同一天
     *
     * @param new_to_day   新的时间对象
     * @param old_from_day 原有的时间对象
     *
     */
    private boolean is_a_day(Date new_to_day, Date old_from_day) {
        // Two instants count as the same day when GetDateUtil.timeTodate renders them to equal
        // strings.
        String newday = GetDateUtil.timeTodate(new_to_day.getTime());
        String oldday = GetDateUtil.timeTodate(old_from_day.getTime());
        return newday.equals(oldday);
    }

    private String get_h(String date) {
        String h = "";
        try {
            // Returns the text before the first colon, or an empty string when date is null.
            h = date.split(":")[0];
        } catch (Exception e) {
        }
        return h;
    }

    private void adddialogData(long new_from_time, long new_to_time) {
        DialogBean bean = new DialogBean();
        bean.setFrom_date(new_from_time);
        bean.setTo_date(new_to_time);
        dialogBeans.add(bean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private boolean limitDate() {
        Map<String, SelectTimeBean> map = UtilData.getInstance().integrationData(dates);
        // Adding is refused only when the map UtilData builds from dates has exactly 100 entries;
        // the check runs before the new pick is merged.
        if (map.size() == 100) {
            ToastUtil.toastShort("最多添加一百天");
            return true;
        }
        return false;

    }
    /**
     * Returns the presenter's own list rather than a copy, so edits made later through this
     * presenter show up in what the caller holds.
     */
    public List<SelectDateBean> saveData() {

        return dates;
    }

    @Override
    public void OnclickItem(int position, View v) {
        // Removes the slot by its index in dates and then re-sorts and refreshes, without going
        // through mergedates.
        dates.remove(position);
        updateView();
    }

    /**
     * The list is re-sorted first because mergedates appends new ranges at the end. The Handler is
     * created without a looper argument, so this must be called on a thread that has one, such as
     * the main thread.
     */
    public void updateView() {
        sortData();//时间排序
        add_time_duration.setText("已添加\t" +dates.size() + "\t段");
        adapter.notifyDataSetChanged();
//       在handler里面执行getView方法, 确保adapter.notify之后getView方法执行完毕之后再执行滑动操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoscroll();
            }
        }, 200);
    }

    private void sortData() {
       Collections.sort(dates, new Comparator<SelectDateBean>() {
           @Override
           public int compare(SelectDateBean selectDateBean, SelectDateBean t1) {
               // Sorts ascending by start in milliseconds; equal starts compare as 0, and since
               // Collections.sort is stable they keep their order.
               return selectDateBean.getFrom_date().getTime() > t1.getFrom_date().getTime()?1:selectDateBean.getFrom_date().getTime()<t1.getFrom_date().getTime()?-1:0;
           }
       });
    }

    //  滚动到尚未显示的条目
    private void autoscroll() {
        for (int i = 0; i < dates.size(); i++) {
            SelectDateBean sd = dates.get(i);
            // Each slot not yet shown scrolls the list to itself in turn, so the last unshown slot
            // is the final scroll target.
            if (!sd.isShow()) recyclerView.scrollToPosition(i);
        }
    }

    @Override
    public void autoScroll(int position) {
        recyclerView.scrollToPosition(position);
    }
}
