/*
 * Shows followed service offers as rows built from the FocusInnerBean.ItemsBean entries in mDatas,
 * with price, score, avatar, gender, age and name. An edit flag switches the rows into selection
 * mode: setEdt and setSelectAll change state and rebind everything, and each bean's selected flag
 * holds the selection so it survives view recycling. Clicks read back a position tag keyed by the
 * row layout id; in edit mode they toggle selection and report to FocusListener, otherwise the
 * bean goes to OnItemClickLisnter. Long presses report the position to OnLongClickListener.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.pribezo.meteordog.my.OnLongClickListener;
import com.pribezo.meteordog.my.responseBean.FocusInnerBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;

public class FocusServiceAdapter extends BaseRecyclerViewAdapter<FocusInnerBean.ItemsBean> implements View.OnClickListener, View.OnLongClickListener {
    private LayoutInflater inflater;
    private OnItemClickLisnter lisnter;
    private boolean isEdt;
    private boolean isAllSelect;
    private Context context;
    private OnLongClickListener onLongClickListener;
    FocusListener focusListener;

    public FocusServiceAdapter(Context context, List<FocusInnerBean.ItemsBean> itemsBeen) {
        super(context, itemsBeen);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // Adapter positions index mDatas directly; there is no header row.
        final FocusInnerBean.ItemsBean userServiceBean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.focusServiceType.setText(userServiceBean.getSDescp());
        String unit = "";
        // The unit suffix is added only when a price type map is present, so without one the price
        // ends in 元 with no slash.
        if(userServiceBean.getsPriceTypeMap() != null){
            unit= "/" + userServiceBean.getsPriceTypeMap().getName();
        }
        String price = FenAndYuan.fenToYuan(userServiceBean.getSPrice()) + "元" ;
        String priceValue = price  + unit;
         viewHolder.focusServicePrice.setText(priceValue);

        // Dividing by 10.0 turns the stored score into a decimal, so a stored 45 gives "4.5分".
        String score = (userServiceBean.getUMeteorScore() / 10.0) + "分";
        Utils.setDiffColor(score,viewHolder.focusStarValue,0,score.length()-1, R.color.topTitleColor);

        // The colour span ends before the last character, so in "4.5分" (length 4) indices 0 to 3
        // colour "4.5" and leave 分 plain.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(score);
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.topTitleColor)),0,score.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.focusStarValue.setText(stringBuilder);

        ImageUtils.getInatances().loadCircle(context, "https://static-assets.example/" + userServiceBean.getUAvatarUrl(), viewHolder.focusIcon);
        // Sex values other than 1 or 2 clear the gender image.
        if (userServiceBean.getUSex() == 1) {
            viewHolder.focusGender.setImageResource(R.drawable.focus_man);
        } else if (userServiceBean.getUSex() == 2) {
            viewHolder.focusGender.setImageResource(R.drawable.focus_women);
        } else {
            viewHolder.focusGender.setImageDrawable(null);
        }
        viewHolder.focusAge.setText(userServiceBean.getUAge() + "岁");
        viewHolder.focusNickName.setText(userServiceBean.getUNickname());
        // Location is hidden, but INVISIBLE keeps its space in the layout.
        viewHolder.focusLacation.setVisibility(View.INVISIBLE);
        viewHolder.lable.setText(userServiceBean.getSTitle() + ":");

        // Selector state is set from the bean on every bind, so a recycled row does not keep
        // another item's selection; the position tag uses the layout id as its key, which onClick
        // reads back.
        if (isEdt) {
            viewHolder.focusSelect.setVisibility(View.VISIBLE);
            boolean isSelect = userServiceBean.isSelected();
            if (isSelect) {
                viewHolder.focusSelect.setSelected(true);
            } else {
                viewHolder.focusSelect.setSelected(false);
            }
            viewHolder.focusSelect.setOnClickListener(this);
            viewHolder.focusSelect.setTag(R.layout.adapter_concered_layout, position);
        } else {
            viewHolder.focusSelect.setVisibility(View.GONE);
        }
        // Row click and long click are wired in both modes; onClick checks isEdt to decide what a
        // click means.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setTag(R.layout.adapter_concered_layout, position);
        viewHolder.itemView.setOnLongClickListener(this);
    }

    /**
     * Rebinding all rows shows or hides every selector at once.
     */
    public void setEdt(boolean isEdt) {
        this.isEdt = isEdt;
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's flag, then rebinds so the selectors follow.
     */
    public void setSelectAll(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
        for (int i = 0; i < mDatas.size(); i++) {
            if (isAllSelect) {
                mDatas.get(i).setSelected(true);
            } else {
                mDatas.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the layout's root are not applied.
        View mainView = inflater.inflate(R.layout.adapter_concered_layout, null);
        return new ViewHolder(mainView);
    }

    @Override
    public void onClick(View v) {
        // Any exception, such as a view without the position tag or a position beyond mDatas, is
        // caught and the click does nothing.
        try {
            int position = (int) v.getTag(R.layout.adapter_concered_layout);
            FocusInnerBean.ItemsBean userServiceBean = mDatas.get(position);
            // In edit mode a click toggles the bean's flag and rebinds so the selector matches it.
            // Deselecting reports the position; selecting reports whether every item is now
            // selected.
            if (isEdt) {
                boolean isSelect = userServiceBean.isSelected();
                if (isSelect) {
                    v.setSelected(false);
                    userServiceBean.setSelected(false);
                    if (focusListener != null) {
                        focusListener.itemListener(position);
                    }
                } else {
                    v.setSelected(true);
                    userServiceBean.setSelected(true);
                    if (focusListener != null) {
                        focusListener.isSelectAll(isSelectAll());
                    }
                }
                notifyDataSetChanged();
            } else {
                // Outside edit mode the bean itself, not its position, goes to the listener.
                if (lisnter != null) {
                    lisnter.onItemCLick(userServiceBean);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the view can still deliver a click
        // when it is released.
        int position = (int) v.getTag(R.layout.adapter_concered_layout);
        if (onLongClickListener != null) {
            // The second argument is always an empty string here.
            onLongClickListener.onLongClick(position, "");
        }
        return false;
    }

    public void setLisnter(OnItemClickLisnter lisnter) {
        this.lisnter = lisnter;

    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setItemListener(FocusListener focusServieListener) {
        this.focusListener = focusServieListener;
    }

    /**
     * Scans every bean with no early exit; an empty list counts as all selected.
     */
    private boolean isSelectAll() {
        boolean allSelect = true;
        for (FocusInnerBean.ItemsBean itemsBean : mDatas) {
            if (!itemsBean.isSelected()) {
                allSelect = false;
            }
        }
        return allSelect;
    }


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
        @BindView(R.id.focus_service_lable)
        TextView lable;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
