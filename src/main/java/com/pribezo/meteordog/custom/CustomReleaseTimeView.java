/*
 * Builds rows of time ranges inside a LinearLayout. UtilData.integrationData groups the given
 * SelectDateBean list into keyed groups, and each group becomes one inflated row whose text is the
 * key followed by every range in the group, from start hour to end hour. Both display methods only
 * append rows, so deleteAllview is needed to clear earlier rows before drawing again. timeShow
 * always caps the output at five groups. timeShowdetail lifts that cap when isMore is true and
 * shows or hides a separate TextView.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.UtilData;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.bean.SelectTimeBean;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;
import java.util.Map;

public class CustomReleaseTimeView extends LinearLayout {
    Context context;

    public CustomReleaseTimeView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomReleaseTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomReleaseTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    String color;

    public void deleteAllview() {
        removeAllViews();
    }

    public void textColor(String color) {
        this.color = color;
    }

    public void timeShow(List<SelectDateBean> dates) {
        // count is raised before the check, so groups one to five are drawn and the sixth group
        // ends the loop.
        int count = 0;
        //用年月去分类时间
        Map<String, SelectTimeBean> map = UtilData.getInstance().integrationData(dates);
        for (Map.Entry<String, SelectTimeBean> entry : map.entrySet()) {
            count++;
            if (count > 5) {
                break;
            }
            View view = View.inflate(context, R.layout.release_showtiem_layout, null);
            TextView year_tv = (TextView) view.findViewById(R.id.year);
            String content = entry.getKey();
            // length is the key's length, passed below as the end of the range 0..length that goes
            // with R.color.black.
            int length = content.length();
            for (int i = 0; i < entry.getValue().getSelectDateBeans().size(); i++) {
                String hours = "";
                SelectDateBean sd = entry.getValue().getSelectDateBeans().get(i);
                String start = GetDateUtil.get_h(GetDateUtil.get_HMS(sd.getFrom_date()));
                String end = GetDateUtil.get_h(GetDateUtil.get_HMS(sd.getTo_date()));
                // Ranges are laid out two per line: after every second range a line break and
                // indent follow unless it is the group's last range. With three ranges A, B, C the
                // text is the key, then A, then B followed by a break, then C with a trailing
                // space.
                if ((i + 1) % 2 == 0) {
                    if (i + 1 == entry.getValue().getSelectDateBeans().size()) {
                        hours = "\t" + (hours + start + "到" + end + "时");
                    } else {
                        hours = "\t" + (hours + start + "到" + end + "时" + "\n　　　　\t\t");
                    }
                } else {
                    hours = "\t" + (hours + start + "到" + end + "时 ");
                }

                // Each range ends up preceded by two tabs, one added here and one inside hours.
                content += "\t" + hours;
            }
            Utils.settextcolorDetail(context, content, year_tv, 0, length, R.color.black);
            addView(view);
        }
    }

    public void timeShowdetail(List<SelectDateBean> dates, TextView textView, boolean isMore) {
        // The extra TextView is shown when there are more than five dates and isMore is false;
        // this check counts raw dates, while the cap below counts groups.
        if (dates.size() > 5 && !isMore) {
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
        int count = 0;
        //用年月去分类时间
        Map<String, SelectTimeBean> map = UtilData.getInstance().integrationData(dates);
        for (Map.Entry<String, SelectTimeBean> entry : map.entrySet()) {
            count++;
            // With isMore true every group is drawn; otherwise the same five-group cap as in
            // timeShow applies.
            if (!isMore&&count > 5) {
                break;
            }
            View view = View.inflate(context, R.layout.release_showtiem_layout, null);
            TextView year_tv = (TextView) view.findViewById(R.id.year);
            String content = entry.getKey();
            int length = content.length();
            for (int i = 0; i < entry.getValue().getSelectDateBeans().size(); i++) {
                String hours = "";
                SelectDateBean sd = entry.getValue().getSelectDateBeans().get(i);
                String start = GetDateUtil.get_h(GetDateUtil.get_HMS(sd.getFrom_date()));
                String end = GetDateUtil.get_h(GetDateUtil.get_HMS(sd.getTo_date()));
                if ((i + 1) % 2 == 0) {
                    if (i + 1 == entry.getValue().getSelectDateBeans().size()) {
                        hours = "\t" + (hours + start + "到" + end + "时");
                    } else {
                        hours = "\t" + (hours + start + "到" + end + "时" + "\n　　　　\t\t");
                    }
                } else {
                    hours = "\t" + (hours + start + "到" + end + "时 ");
                }

                content += "\t" + hours;
            }
            Utils.settextcolorDetail(context, content, year_tv, 0, length, R.color.black);
            addView(view);
        }
    }

}
