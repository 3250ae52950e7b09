/*
 * Binds each SelectDateBean to a tab-aligned row showing its index, its date and its from and to
 * hours. A bean with isShow false is highlighted once, reported through ItemClick.autoScroll and
 * then marked shown, so later rebinds paint it white. Delete-icon taps go to
 * ItemClick.OnclickItem, so setItemclick must be called before any row binds.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectDateAdapter extends CommonAdapter<SelectDateBean> {
    public SelectDateAdapter(Context context, int layoutId, List<SelectDateBean> datas) {
        super(context, layoutId, datas);
    }

    ItemClick itemClick;

    @Override
    protected void convert(final ViewHolder holder, final SelectDateBean bean, final int position) {
        String ymd = get_h(GetDateUtil.dateToStr(bean.getFrom_date()));
        View mview = holder.getView(R.id.all_rl);
        if (!bean.isShow()) {
            mview.setBackgroundColor(Color.parseColor("#e5f4ff"));
            itemClick.autoScroll(position);
            bean.setShow(true);
        } else {
            mview.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        String fromstr = get_h(GetDateUtil.get_HMS(bean.getFrom_date()));
        String tostr = get_h(GetDateUtil.get_HMS(bean.getTo_date()));

        String mPosition = "";
        // Pads the 1-based index so the columns line up: position 4 shows "5" plus two tabs,
        // position 42 shows "43" plus one tab, and indexes of 100 and above get no tab.
        if ((position + 1) >= 100) {
            mPosition = position + 1 + "";
        } else if ((position + 1) >= 10) {
            mPosition = position + 1 + "\t";
        } else {
            mPosition = position + 1 + "\t\t";
        }
        // A date part of length 8 gets two tabs, one of 9 or shorter gets one tab, and a longer
        // one gets none.
        if (ymd.length() <= 9) {
            if (ymd.length() == 8) {
                ymd = ymd + "\t\t";
            } else {
                ymd = ymd + "\t";
            }
        }
        String text = mPosition + "\t" + ymd + "\t\t" + fromstr + " 到 " + tostr + " 时";
        holder.setText(R.id.time_show, text);
        ImageView iv = holder.getView(R.id.time_deteled_iv);
        //用自定义的接口实现对item中的按钮点击
        iv.setTag(bean);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.OnclickItem(position, view);
            }
        });
    }

    public void setItemclick(ItemClick itemclick) {
        this.itemClick = itemclick;
    }

    public interface ItemClick {
        public void OnclickItem(int position, View view);

        public void autoScroll(int position);
    }

    /**
     * Returns the text before the first colon, or the whole string when it has none; a null input
     * makes split throw, the exception is swallowed, and the result is "".
     */
    private String get_h(String hfs) {
        String h = "";
        try {
            h = hfs.split(":")[0];
        } catch (Exception e) {
        }
        return h;
    }
}
