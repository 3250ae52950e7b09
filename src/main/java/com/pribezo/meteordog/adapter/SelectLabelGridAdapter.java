/*
 * Shows selectable label chips in a CommonAdapter grid. Each tap toggles a chip and reports the
 * change to a LabelAdapterListener, with 1 for selected and 0 for cleared. Selection is remembered
 * in a map keyed by adapter position. convert reads that map, so a recycled view shows the state
 * of the position it is bound to.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.callback.LabelAdapterListener;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLabelGridAdapter extends CommonAdapter<SelectLabelBean.DataBean.ResultBean> {
    Context cx;
    /**
     * Maps a position to 1 (selected) or 0 (cleared); a position with no entry counts as not
     * selected. Keys are positions rather than labels, so the state stays with the slot if the
     * list contents change.
     */
    Map<Integer, Integer> map = new HashMap<>();

    public SelectLabelGridAdapter(Context context, int layoutId, List<SelectLabelBean.DataBean.ResultBean> datas) {
        super(context, layoutId, datas);
        cx = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final SelectLabelBean.DataBean.ResultBean s, int position) {
        viewHolder.setText(R.id.select_label_text_tv, s.getName());
        View v = viewHolder.getView(R.id.select_label_text_tv);
        // Copied into a final local so the click listener can capture the position bound here.
        final int pos = position;
        // The null check comes first, because comparing a missing entry with 1 would unbox null
        // and throw.
        boolean selected = map.get(pos) != null && map.get(pos) == 1;
        v.setSelected(selected);
        ((TextView) v).setTextColor(Color.parseColor(selected ? "#ec6000" : "#595757"));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView text = (TextView) view;
                // Selection state is kept per position in the map and mirrored in the view's
                // selected flag, and the text color follows it.
                if (!view.isSelected()) {

                    text.setTextColor(Color.parseColor("#ec6000"));
                    view.setSelected(true);
                    map.put(pos, 1);
                    if (labelAdapterListener != null)
                        labelAdapterListener.onLabelItemListener(s, 1);

                } else {
                    text.setTextColor(Color.parseColor("#595757"));
                    view.setSelected(false);
                    map.put(pos, 0);
                    if (labelAdapterListener != null)
                        labelAdapterListener.onLabelItemListener(s, 0);
                }
            }
        });
    }

    /**
     * Optional; while it is null, taps still toggle the chip but nothing is notified.
     */
    LabelAdapterListener labelAdapterListener;

    public void setonclickItem(LabelAdapterListener labelAdapterListener) {
        this.labelAdapterListener = labelAdapterListener;
    }
}
