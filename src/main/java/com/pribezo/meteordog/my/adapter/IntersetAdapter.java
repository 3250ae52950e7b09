/*
 * Selection lives only in the beans' selected flags. onBind paints each row from its bean and
 * stores the row index as the view tag. onClick reads that tag back, updates flags across mDatas
 * under the two optional modes, then redraws the whole list. Both mode setters take effect on the
 * next tap, and the adapter never resets them.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.my.responseBean.IntersetBean;

import java.util.List;

/**
 * Grid of named choices that toggle their bean's selected flag on tap. With singleSelect a new
 * choice clears the others; with limitCount at most MAX_COUNT may be selected.
 */
public class IntersetAdapter extends BaseRecyclerViewAdapter<IntersetBean> implements View.OnClickListener {
    /**
     * This cap is used only when limitCount is on and singleSelect is off.
     */
    private static final int MAX_COUNT = 3;
    private boolean limitCount;
    private boolean singleSelect;

    public IntersetAdapter(Context context, List<IntersetBean> datas) {
        super(context, datas);
    }

    public void setLimitCount(boolean limitCount) {
        this.limitCount = limitCount;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lable_layout, parent, false);
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        IntersetBean bean = mDatas.get(position);
        TextView name = (TextView) holder.itemView.findViewById(R.id.interset);
        name.setText(bean.getName());
        holder.itemView.setSelected(bean.isSelected());
        name.setSelected(bean.isSelected());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBind is the row's position at bind time, so it indexes mDatas directly.
        IntersetBean bean = mDatas.get((int) v.getTag());
        // Limits apply only to turning a choice on, so tapping a selected choice always clears it.
        // When both modes are set, singleSelect wins and the count is never checked.
        if (!bean.isSelected()) {
            if (singleSelect) {
                for (IntersetBean other : mDatas) {
                    other.setSelected(false);
                }
            } else if (limitCount && selectedCount() >= MAX_COUNT) {
                Toast.makeText(mContext, "最多选择" + MAX_COUNT + "个", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        bean.setSelected(!bean.isSelected());
        // A full refresh is needed because single-select mode may have cleared flags on other
        // rows.
        notifyDataSetChanged();
    }

    private int selectedCount() {
        int count = 0;
        for (IntersetBean bean : mDatas) {
            if (bean.isSelected()) {
                count++;
            }
        }
        return count;
    }
}
