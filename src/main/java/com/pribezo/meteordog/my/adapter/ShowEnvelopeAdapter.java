/*
 * Shows a list of envelope items as RecyclerView rows. Each row shows the poster's avatar and
 * nickname, the amount and spending threshold converted from fen to yuan, a validity range, and a
 * receive button whose color and label depend on whether the item can be claimed. Tapping the
 * poster area opens a personal center screen for that user. A tap on the button goes to the
 * listener registered through setOnItemClickListener, along with the row position stored as the
 * button's tag. The adapter keeps the caller's list reference itself, so the caller must notify
 * the adapter after changing that list.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.AllEnvelopeBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * The adapter is its own click listener, so one instance serves every row's button, and the row is
 * recovered from the view tag instead of from a per-row closure.
 */
public class ShowEnvelopeAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private static final String TAG="ShowEnvelopeAdapter";


    private Context context;
    private String userId;
    private ArrayList<AllEnvelopeBean.DataBean.ItemsBean> list;
    private int limit=0;
    private CustomDialog customDialog;


    public ShowEnvelopeAdapter(Context c,ArrayList<AllEnvelopeBean.DataBean.ItemsBean> list){
        this.context=c;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=View.inflate(context, R.layout.showenvelope_item,null);

        // Inflating with a null parent drops the root layout params, so width and height are set
        // here; without this the row would not stretch to the list's width.
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh=(ViewHolder)holder;

        //根据是否可以领取设置按钮的背景
        if (list.get(position).isButtonAsh()){
            vh.getButton_toReceive().setBackgroundResource(R.drawable.shape_gray_corner);
            vh.getButton_toReceive().setText("领取");
        }else {
            if (list.get(position).getCanReceiveCount()==0){
                vh.getButton_toReceive().setBackgroundResource(R.drawable.shape_gray_corner);
                vh.getButton_toReceive().setText("已领取");
            }else {
                vh.getButton_toReceive().setBackgroundResource(R.drawable.shape_orange_corner);
                vh.getButton_toReceive().setText("领取");
            }
        }


        // The avatar path is appended to a fixed base URL, so a null path produces a URL ending in
        // "null".
        vh.getPoster_icon().setImageURI("https://statics.example/"+list.get(position).getAvatarUrl());
        vh.getPoster_nickname().setText(list.get(position).getNickname());
        // A new listener is attached on every bind and captures this bind's position; both the uId
        // and skinId extras carry the poster's user id.
        vh.getPoster_info().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启个人中心进行查看
                Intent intent=new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("isSelf",false);
                intent.putExtra("uId",list.get(position).getUserId());
                intent.putExtra("skinId",list.get(position).getUserId());
                context.startActivity(intent);
            }
        });
        // The amount is treated as fen, parsed to an Integer and converted by FenAndYuan before
        // the unit is appended.
        vh.getEnvelope_amount().setText(FenAndYuan.fenToYuan(Integer.valueOf(list.get(position).getSaleDecrease()))+"元");
        vh.getEnvelope_threshold().setText("满"+FenAndYuan.fenToYuan(Integer.valueOf(list.get(position).getSaleEvery()))+"元可用，仅限在线支付");
        vh.getEnvelope_limit().setText("仅限购买"+list.get(position).getNickname()+"IP中的服务可用");
        // Begin and end times are each formatted by GetDateUtil.timeTodate and joined into one
        // range string.
        vh.getEnvelope_validity().setText("使用有效期："+GetDateUtil.timeTodate(list.get(position).getBeginTime())+"至"+GetDateUtil.timeTodate(list.get(position).getEndTime()));

        vh.getButton_toReceive().setOnClickListener(this);
        // The tag must be reset on every bind because holders are recycled across positions;
        // onClick reads it back as the row index.
        vh.getButton_toReceive().setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, button taps are silently ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }


    /**
     * Looks up each child view once when the holder is created, so binding only reads the cached
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView poster_icon;
        private TextView poster_nickname;
        private TextView envelope_threshold;
        private TextView envelope_limit;
        private TextView envelope_amount;
        private TextView envelope_validity;
        private TextView button_toReceive;
        private LinearLayout poster_info;


        public ViewHolder(View itemView) {
            super(itemView);
            poster_icon=(SimpleDraweeView)itemView.findViewById(R.id.poster_icon);
            poster_nickname=(TextView)itemView.findViewById(R.id.poster_nickname);
            envelope_threshold=(TextView)itemView.findViewById(R.id.envelope_threshold);
            envelope_validity=(TextView)itemView.findViewById(R.id.envelope_validity);
            envelope_limit=(TextView)itemView.findViewById(R.id.envelope_limit);
            envelope_amount=(TextView)itemView.findViewById(R.id.envelope_amount);
            button_toReceive=(TextView)itemView.findViewById(R.id.button_toReceive);
            poster_info=(LinearLayout)itemView.findViewById(R.id.poster_info);
        }

        public SimpleDraweeView getPoster_icon(){
            return poster_icon;
        }
        public TextView getButton_toReceive(){
            return button_toReceive;
        }
        public TextView getEnvelope_amount(){
            return envelope_amount;
        }
        public TextView getEnvelope_limit(){
            return envelope_limit;
        }
        public TextView getEnvelope_threshold(){
            return envelope_threshold;
        }
        public TextView getEnvelope_validity(){
            return envelope_validity;
        }
        public TextView getPoster_nickname(){
            return poster_nickname;
        }
        public LinearLayout getPoster_info(){
            return poster_info;
        }

    }

    public interface OnItemClickListener{
        public void onItemClick(View view,int postion);
    }


    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
