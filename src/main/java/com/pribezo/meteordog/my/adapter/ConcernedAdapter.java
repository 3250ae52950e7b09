/*
 * Lists people from VictorInnerBean.ListBean items, showing avatar, nickname, age, gender icon,
 * score and label, on top of BaseRecyclerViewAdapter, which holds mDatas and calls onCreate and
 * onBind. An edit mode, toggled by setEdt, shows a selection marker on each row. Selection state
 * lives on the items themselves, so setSelectAll and taps change the data and bound rows mirror
 * it. Outside edit mode a row tap goes to the OnItemClickLisnter, while in edit mode taps toggle
 * selection and report to FocusListener. Rows carry their position in a view tag keyed by the row
 * layout id.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.my.Listener.FocusListener;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;

/**
 * One instance handles clicks for every row and every selection marker, reading the position from
 * the keyed tag.
 */
public class ConcernedAdapter extends BaseRecyclerViewAdapter<VictorInnerBean.ListBean> implements
        View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private boolean isEdt;
    private boolean isAllSelect;
    private OnItemClickLisnter lisnter;
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it false, which
     * hides the time line.
     */
    private boolean isVictor;//是否是决战胜出者 页面
    FocusListener focusListener;

    public ConcernedAdapter(Context mContext, List<VictorInnerBean.ListBean> mDatas, String tag) {
        super(mContext, mDatas);
        this.context = mContext;
        inflater = LayoutInflater.from(context);
    }

    public ConcernedAdapter(Context mContext, List<VictorInnerBean.ListBean> mDatas, String tag, boolean isVictor) {
        super(mContext, mDatas);
        this.context = mContext;
        this.isVictor = isVictor;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        VictorInnerBean.ListBean item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.focusServiceLayout.setVisibility(View.GONE);
        // The item's avatar path is appended to a fixed base URL.
        ImageUtils.getInatances().loadCircle(context, "https://static-assets.example/" + item.getAvatarUrl(),
                viewHolder.focusIcon);
        viewHolder.focusNickName.setText(item.getNickname());
        viewHolder.focusNickName.setTextColor(context.getResources().getColor(R.color.topTitleColor));
        viewHolder.focusNickName.setMaxWidth(Utils.getScreenWith(context) / 2);
        viewHolder.focusAge.setText(item.getAge() + "岁");
        // Sex codes 1 and 2 pick an icon; any other value clears the image so a recycled row does
        // not keep the previous person's icon.
        if (item.getSex() == 1) {
            viewHolder.focusGender.setImageResource(R.drawable.focus_man);
        } else if (item.getSex() == 2) {
            viewHolder.focusGender.setImageResource(R.drawable.focus_women);
        } else {
            viewHolder.focusGender.setImageDrawable(null);
        }
        // Rows on the winner page show updateTime, falling back to createTime when updateTime is
        // 0.
        if (isVictor) {
            viewHolder.focusLacation.setVisibility(View.VISIBLE);
            if (item.getUpdateTime() != 0)
                viewHolder.focusLacation.setText(GetDateUtil.time2dateSecond(item.getUpdateTime()));
            else
                viewHolder.focusLacation.setText(GetDateUtil.time2dateSecond(item.getCreateTime()));
        } else
            viewHolder.focusLacation.setVisibility(View.GONE);
        // The score is stored in tenths, so 87 gives "8.7 分". The colour bounds passed are 0 and
        // length minus one, which for that five-character string are 0 and 4.
        String score = item.getMeteorScore() / 10.0 + " 分";
        Utils.settextcolor(context, score, viewHolder.focusStarValue, 0, score.length() - 1, R.color.topTitleColor);
        viewHolder.focusStarValue_str.setVisibility(View.VISIBLE);
        viewHolder.focusType.setText(item.getLable());

        // In edit mode the marker mirrors item.isSelected(). It shares the row's click handler and
        // carries the position under the same tag key.
        if (isEdt) {
            viewHolder.focusSelect.setVisibility(View.VISIBLE);
            boolean isSelect = item.isSelected();
            if (isSelect)
                viewHolder.focusSelect.setSelected(true);
            else
                viewHolder.focusSelect.setSelected(false);
            viewHolder.focusSelect.setOnClickListener(this);
            viewHolder.focusSelect.setTag(R.layout.adapter_concered_layout, position);
        } else {
            viewHolder.focusSelect.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setTag(R.layout.adapter_concered_layout, position);
    }

    /**
     * Rebinds every row so that the markers appear or disappear.
     */
    public void setEdt(boolean edt) {
        isEdt = edt;
        notifyDataSetChanged();
    }

    /**
     * Writes the flag onto every item, then rebinds so that the markers follow.
     */
    public void setSelectAll(boolean selectAll) {
        isAllSelect = selectAll;
        for (int i = 0; i < mDatas.size(); i++) {
            if (selectAll)
                mDatas.get(i).setSelected(true);
            else
                mDatas.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View mainView = inflater.inflate(R.layout.adapter_concered_layout, null);
        return new ViewHolder(mainView);
    }

    /**
     * In edit mode this flips both the item's flag and its marker. Deselecting reports
     * itemListener(position); selecting reports whether every item is now selected. findViewById
     * finds the marker whether v is the row or the marker itself, since a view matches its own id.
     * Any exception, such as a missing tag unboxing from null or a stale position, is caught and
     * the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            int position = (int) v.getTag(R.layout.adapter_concered_layout);
            VictorInnerBean.ListBean item = mDatas.get(position);
            if (isEdt) {
                boolean isSelect = item.isSelected();
                View select = v.findViewById(R.id.focus_select);
                if (isSelect) {
                    select.setSelected(false);
                    item.setSelected(false);
                    if (focusListener != null)
                        focusListener.itemListener(position);
                } else {
                    select.setSelected(true);
                    item.setSelected(true);
                    if (focusListener != null)
                        focusListener.isSelectAll(isSelectAll());
                }

            } else {
                if (lisnter != null)
                    lisnter.onItemCLick(item);
            }
        } catch (Exception e) {
            return;
        }

    }

    public void setLisnter(OnItemClickLisnter lisnter) {
        this.lisnter = lisnter;
    }

    public void setItemListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Returns true only when no item is unselected, so an empty list gives true. It scans the
     * whole list without stopping early.
     */
    private boolean isSelectAll() {
        boolean isSelect = true;
        for (VictorInnerBean.ListBean item : mDatas) {
            if (!item.isSelected()) {
                isSelect = false;
            }
        }
        return isSelect;
    }

    /**
     * The fields have package access so that the binder in the same package can assign and clear
     * them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.focus_select)
        ImageView focusSelect;
        @BindView(R.id.focus_icon)
        ImageView focusIcon;
        @BindView(R.id.focus_nickName)
        TextView focusNickName;
        @BindView(R.id.focus_gender)
        ImageView focusGender;
        @BindView(R.id.focus_age)
        TextView focusAge;
        @BindView(R.id.focus_star_value)
        TextView focusStarValue;
        @BindView(R.id.focus_star_strs)
        TextView focusStarValue_str;
        @BindView(R.id.focus_type)
        TextView focusType;
        @BindView(R.id.focus_lacation)
        TextView focusLacation;
        @BindView(R.id.focus_service_type)
        TextView focusServiceType;
        @BindView(R.id.focus_service_price)
        TextView focusServicePrice;
        @BindView(R.id.focus_service_layout)
        RelativeLayout focusServiceLayout;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
