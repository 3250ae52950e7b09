/*
 * Shows the envelopes a user has received in a RecyclerView, with the action button's label and
 * style chosen by the tab type. Unused envelopes get a button that opens PersonalCenterActivity
 * for the row's service user, while used and expired ones get a grey button that only shows a
 * label. In every tab, tapping the poster area opens the same activity. Each row also shows the
 * poster's avatar and nickname, the amount, the spending threshold and the validity dates.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.MyReceivedBean;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.utils.Yuan2Fen;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Envelope_Received_Adapter extends RecyclerView.Adapter {

    /**
     * Selects the button state: "NoUsed", "Used" or "Overdue"; any other value leaves the button
     * as inflated. It must be non-null for the String switch to work.
     */
    private String type;
    private Context context;
    ArrayList<MyReceivedBean.DataBean.ListBean.ItemsBean> list;

    public Envelope_Received_Adapter(Context context, String type, ArrayList<MyReceivedBean.DataBean.ListBean.ItemsBean> list) {
        this.context = context;
        this.type = type;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the layout's root size, so full width and content height are set
        // explicitly.
        View v = View.inflate(context, R.layout.showenvelope_item, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        switch (type) {
            //去使用
            case "NoUsed":
                vh.button_toReceive.setText("去使用");
                vh.button_toReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonalCenterActivity.class);
                        // Sends isSelf as false and the row's service user id as both uId and
                        // skinId. The poster area below builds the same extras.
                        intent.putExtra("isSelf", false);
                        intent.putExtra("uId",list.get(position).getServiceUserId());
                        intent.putExtra("skinId", list.get(position).getServiceUserId());
                        context.startActivity(intent);
                    }
                });
                break;
            //已使用
            case "Used":
                // Used and expired buttons get the grey background and text colour but no click
                // listener.
                vh.button_toReceive.setBackgroundResource(R.drawable.shape_gray_corner);
                vh.button_toReceive.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                vh.button_toReceive.setText("已使用");
                break;
            //已过期
            case "Overdue":
                vh.button_toReceive.setBackgroundResource(R.drawable.shape_gray_corner);
                vh.button_toReceive.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                vh.button_toReceive.setText("已过期");
                break;
        }
        // The item's avatar path is appended to a fixed base address and loaded by the
        // SimpleDraweeView.
        vh.poster_icon.setImageURI("https://statics.example/" + list.get(position).getAvatarUrl());
        vh.poster_nickname.setText(list.get(position).getNickname());
        // Both money values go through Yuan2Fen.getyuan. The amount line puts the yuan sign before
        // the value and the yuan unit after it, and the threshold line states the minimum spend
        // and that only online payment qualifies.
        vh.envelope_amount.setText("¥" + Yuan2Fen.getyuan(Integer.valueOf(list.get(position).getSaleDecrease())) + "元");
        vh.envelope_threshold.setText("满" + Yuan2Fen.getyuan(Integer.valueOf(list.get(position).getSaleEvery())) + "元可用，仅限在线支付");
        // getBeginTime and getEndTime are passed straight to LongToString, which reads them as
        // epoch milliseconds.
        vh.envelope_validity.setText("使用有效期：" + LongToString(list.get(position).getBeginTime()) + "至" + LongToString(list.get(position).getEndTime()));
        // The limit line names the poster's nickname as the only IP whose services the envelope
        // can be used for.
        vh.envelope_limit.setText("仅限购买" + list.get(position).getNickname() + "IP中的服务可用");
        vh.poster_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("isSelf", false);
                intent.putExtra("uId",list.get(position).getServiceUserId());
                intent.putExtra("skinId", list.get(position).getServiceUserId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView poster_icon;
        private TextView poster_nickname;
        private TextView envelope_amount;
        private TextView envelope_threshold;
        private TextView envelope_validity;
        private TextView envelope_limit;
        private TextView button_toReceive;
        private LinearLayout poster_info;

        public ViewHolder(View itemView) {
            super(itemView);
            poster_icon = (SimpleDraweeView) itemView.findViewById(R.id.poster_icon);  //头像
            poster_nickname = (TextView) itemView.findViewById(R.id.poster_nickname);
            envelope_threshold = (TextView) itemView.findViewById(R.id.envelope_threshold);
            envelope_validity = (TextView) itemView.findViewById(R.id.envelope_validity);
            envelope_limit = (TextView) itemView.findViewById(R.id.envelope_limit);
            envelope_amount = (TextView) itemView.findViewById(R.id.envelope_amount);
            button_toReceive = (TextView) itemView.findViewById(R.id.button_toReceive);
            poster_info = (LinearLayout) itemView.findViewById(R.id.poster_info);
        }

        public TextView getPoster_nickname() {
            return poster_nickname;
        }

        public TextView getEnvelope_validity() {
            return envelope_validity;
        }

        public TextView getEnvelope_threshold() {
            return envelope_threshold;
        }

        public TextView getEnvelope_limit() {
            return envelope_limit;
        }

        public TextView getEnvelope_amount() {
            return envelope_amount;
        }

        public TextView getButton_toReceive() {
            return button_toReceive;
        }

        public SimpleDraweeView getPoster_icon() {
            return poster_icon;
        }

        public LinearLayout getPoster_info() {
            return poster_info;
        }
    }

    /**
     * Same year-month-day formatting in the default time zone as in the posted adapter, with a new
     * formatter on each call.
     */
    public String LongToString(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }
}
