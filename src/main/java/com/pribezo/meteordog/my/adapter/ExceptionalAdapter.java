/*
 * Lists reward records in a RecyclerView with one summary row in front of them, so adapter
 * position 0 is the summary and position n shows list entry n-1. Every row inflates the same
 * layout, and onBindViewHolder switches between its summary part and its record part by
 * visibility. The type value picks wording and totals: 0 uses the received totals, any other value
 * the sent totals. Row clicks come back through onClick, which reads the list index stored as a
 * view tag and hands it to the registered OnItemClickListener.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.ExceptionalListBean;
import com.pribezo.meteordog.custom.RecommandView;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 打赏的Adapter
 */
public class ExceptionalAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private Context context;
    /**
     * Reward records; entry i is shown at adapter position i+1.
     */
    private List<ExceptionalListBean.DataBean.ListBean.ItemsBean> list;
    /**
     * Only the first element is read, for the summary totals; when this list is empty the summary
     * text is not set.
     */
    private List<ExceptionalListBean.DataBean> dataBeanList;
    /**
     * Created lazily on the first summary bind with an empty record list and kept for the
     * adapter's lifetime, so it is added to a main_layout at most once.
     */
    private RecommandView recommandView;
    private  Boolean isNodata;


    /**
     *
     * @param list  item列表
     * @param dataBeanList 汇总item
     */
    public ExceptionalAdapter(Context context, List<ExceptionalListBean.DataBean.ListBean.ItemsBean> list,
                              List<ExceptionalListBean.DataBean> dataBeanList, int type, boolean isNodata) {
        this.context = context;
        this.list = list;
        this.dataBeanList = dataBeanList;
        this.type = type;
        this.isNodata = isNodata;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both row kinds, so viewType is ignored; inflating with a null root
        // drops the layout params declared on the layout's root.
        View v = View.inflate(context, R.layout.exceptional_item_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (position == 0) {//第一个为汇总
            vh.getMain_layout().setVisibility(View.GONE);
            vh.getHeader_view().setVisibility(View.VISIBLE);
            vh.getData_view().setVisibility(View.GONE);
            // With no records, the summary hides the amount and the top image, shows a message
            // chosen by type and places the recommendation view in main_layout.
            if(list.size() == 0){
                vh.getMain_layout().setVisibility(View.VISIBLE);
                vh.getTop_img().setVisibility(View.GONE);
                vh.getMoney_sums().setVisibility(View.GONE);
                if(type == 0){
                    vh.getPerson_sums().setText("不要着急，赞赏已经在来的路上");
                }else {
                    vh.getPerson_sums().setText("您还没有给别人赞赏过哦");
                }
                if(recommandView == null) {
                    recommandView = new RecommandView(context);
                    recommandView.setViewData();
                    vh.getMain_layout().addView(recommandView);
                }
            }else {
                vh.getMain_layout().setVisibility(View.GONE);
                vh.getTop_img().setVisibility(View.VISIBLE);
                vh.getMoney_sums().setVisibility(View.VISIBLE);
                if (dataBeanList.size() != 0) {
                    //分转元
                    if (type == 0) {
                        vh.getPerson_sums().setText("您已收到" + dataBeanList.get(0).getOrderUserReveiveRewardNums() + "次赞赏，共");
                        // Amounts are in fen: integer division and remainder split them into yuan
                        // and two-digit fen, so 1234 becomes "12.34元" and 5 becomes "0.05元".
                        vh.getMoney_sums().setText(Integer.valueOf(dataBeanList.get(0).getOrderUserReveiveActualAmount()) / 100 + "." + String.format("%02d", Integer.valueOf(dataBeanList.get(0).getOrderUserReveiveActualAmount()) % 100) + "元");
                    } else {
                        vh.getPerson_sums().setText("您已发出" + dataBeanList.get(0).getOrderUserSendRewardNums() + "次赞赏，共");
                        vh.getMoney_sums().setText(Integer.valueOf(dataBeanList.get(0).getOrderUserSendActualAmount()) / 100 + "." + String.format("%02d", Integer.valueOf(dataBeanList.get(0).getOrderUserSendActualAmount()) % 100) + "元");
                    }
                }

            }
        } else {
            // The position is shifted by one to skip the summary row; getItemCount adds the same
            // one.
            ExceptionalListBean.DataBean.ListBean.ItemsBean items = list.get(position - 1);
            vh.getHeader_view().setVisibility(View.GONE);
            vh.getData_view().setVisibility(View.VISIBLE);

            // Avatar paths are relative and get the static asset host as a prefix.
            vh.getItem_icon().setImageURI("https://static-assets.example/" + items.getAvatarUrl());
            vh.getItem_name().setText(items.getNickname());
            vh.getItem_time().setText(GetDateUtil.timeTodateSecond(items.getCreateTime()));
            //1打赏 2  本人赞赏对方
            if (items.getRewardStatisticsType() == 1) {
                // Type 1 shows the amount in red with a plus sign; any other type shows it in
                // green with a minus sign, using the same fen-to-yuan split as the summary.
                vh.getItem_money().setTextColor(Color.RED);
                vh.getItem_money().setText("+"+Integer.valueOf(items.getActualAmount()) / 100 + "." + String.format("%02d", Integer.valueOf(items.getActualAmount()) % 100) + "元");
            } else {
                vh.getItem_money().setTextColor(Color.parseColor("#18a900"));
                vh.getItem_money().setText("-"+Integer.valueOf(items.getActualAmount()) / 100 + "." + String.format("%02d", Integer.valueOf(items.getActualAmount()) % 100) + "元");
            }
            // The list index, not the adapter position, is stored on all three clickable views, so
            // listeners receive an index into list directly.
            vh.itemView.setTag(position - 1);
            vh.getItem_name().setTag(position-1);
            vh.getItem_icon().setTag(position-1);
            vh.itemView.setOnClickListener(this);
            vh.getItem_icon().setOnClickListener(this);
            vh.getItem_name().setOnClickListener(this);

        }
    }

    @Override
    public int getItemCount() {
        // Always at least one, so the summary row shows even with no records.
        return list.size() + 1;
    }

    /**
     * Holds every view of the shared layout; each holder contains both the summary and record
     * parts, and binding hides the part not in use.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView item_icon;
        private TextView item_name;
        private TextView item_time;
        private TextView item_money;
        private TextView person_sums;
        private TextView money_sums;
        private LinearLayout header_view;
        private RelativeLayout data_view;
        private ImageView top_img;
        private RelativeLayout main_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            item_icon = (SimpleDraweeView) itemView.findViewById(R.id.item_icon);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_money = (TextView) itemView.findViewById(R.id.item_money);
            person_sums = (TextView) itemView.findViewById(R.id.person_sums);
            money_sums = (TextView) itemView.findViewById(R.id.money_sums);
            header_view = (LinearLayout) itemView.findViewById(R.id.header_view);
            data_view = (RelativeLayout) itemView.findViewById(R.id.data_view);
            top_img = (ImageView) itemView.findViewById(R.id.top_img);
            main_layout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
        }

        public TextView getItem_name() {
            return item_name;
        }

        public SimpleDraweeView getItem_icon() {
            return item_icon;
        }

        public TextView getItem_money() {
            return item_money;
        }

        public TextView getItem_time() {
            return item_time;
        }

        public LinearLayout getHeader_view() {
            return header_view;
        }

        public RelativeLayout getData_view() {
            return data_view;
        }

        public ImageView getTop_img() {
            return top_img;
        }

        public TextView getMoney_sums() {
            return money_sums;
        }

        public TextView getPerson_sums() {
            return person_sums;
        }

        public RelativeLayout getMain_layout() {
            return main_layout;
        }
    }

    /**
     * Overwritten by the constructor; 0 selects received-reward wording and totals, and anything
     * else selects the sent ones.
     */
    private int type = -1;

    /**
     * Both callbacks receive the list index taken from the clicked view's tag.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);//item点击

        void onPersonIPClick(View view, int position);//人物信息


    }


    private OnItemClickListener mOnItemClickListener = null;


    /**
     * Name and avatar clicks go to onPersonIPClick; any other view using this listener, here the
     * row itself, goes to onItemClick. Nothing happens until a listener is set.
     */
    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {

            switch (v.getId()) {

                case R.id.item_name:

                    mOnItemClickListener.onPersonIPClick(v, (int) v.getTag());

                    break;

                case R.id.item_icon:

                    mOnItemClickListener.onPersonIPClick(v, (int) v.getTag());

                    break;

                default:

                    mOnItemClickListener.onItemClick(v, (int) v.getTag());

                    break;

            }

        }

    }

    /**
     * 设置监听器
     */

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;

    }

}
