/*
 * Selection lives in each bean's select flag, which onBind paints and onClick toggles, finding the
 * bean through the position stored as the view tag. The held count comes only from setSelectCount,
 * and the adapter never changes it itself. The owner must keep it current, for example from the
 * listener's callbacks.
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
import com.pribezo.meteordog.my.responseBean.LableBean;

import java.util.List;

/**
 * Catalog of tags. A tap on a tag flips its select flag and reports (position, new state); the
 * user may hold at most 3 tags, counted by selectCount, so a fourth pick is refused.
 */
public class LableAdapter extends BaseRecyclerViewAdapter<LableBean.DataBean> implements View.OnClickListener {
    private OnItemSelectLisntener lisntener;
    /**
     * Number of tags already held, compared against 3 only when a tap would add a tag.
     */
    private int selectCount;

    public interface OnItemSelectLisntener {
        void onItemSelect(int position, boolean isSelect);
    }

    public LableAdapter(Context context, List<LableBean.DataBean> datas) {
        super(context, datas);
    }

    public void setLisntener(OnItemSelectLisntener lisntener) {
        this.lisntener = lisntener;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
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
        LableBean.DataBean bean = mDatas.get(position);
        TextView name = (TextView) holder.itemView.findViewById(R.id.interset);
        name.setText(bean.getName());
        holder.itemView.setSelected(bean.isSelect());
        name.setSelected(bean.isSelect());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        LableBean.DataBean bean = mDatas.get(position);
        // Removing a tag is always allowed, but adding one is refused once selectCount reaches 3.
        // Example: with selectCount 3, a tap on an unselected tag shows a toast and leaves its
        // flag false.
        if (!bean.isSelect() && selectCount >= 3) {
            Toast.makeText(mContext, "最多添加3个标签", Toast.LENGTH_SHORT).show();
            return;
        }
        bean.setSelect(!bean.isSelect());
        // Only this row's bean changed, so only this row is redrawn.
        notifyItemChanged(position);
        // The listener is optional and receives the flag after it has flipped, so isSelect is the
        // new state.
        if (lisntener != null) {
            lisntener.onItemSelect(position, bean.isSelect());
        }
    }
}
