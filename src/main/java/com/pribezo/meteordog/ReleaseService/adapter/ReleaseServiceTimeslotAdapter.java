/*
 * Lays out time-slot chips, tracks which bean objects are selected and reports each change to
 * TimeLisenter as 1 or -1. In buy mode a new pick first clears the previous one, so at most one
 * chip stays selected; otherwise picks accumulate. currentbean and current_view remember the last
 * pick and the view showing it, so that clearing it can restyle that view without a rebind.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.ReviseBuyserviceDetailResult;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ReleaseServiceTimeslotAdapter extends CommonAdapter<BuyandSellInit.DataBean.ModeTypeBean> {
    TimeLisenter timeLisenter;
    Context context;
    private boolean isRevise = false;
    boolean isBuy;
    /**
     * The TextView currently bound to currentbean, or null once that view has been reused for
     * another bean.
     */
    TextView current_view;
    /**
     * The most recently selected bean. It is not cleared when that bean is deselected.
     */
    BuyandSellInit.DataBean.ModeTypeBean currentbean;
    /**
     * Membership is by identity, so two beans that are equal under equals are still separate
     * chips. Each bind reads this set to restore the chip's colour and selected flag.
     */
    private final Set<BuyandSellInit.DataBean.ModeTypeBean> selectedBeans = Collections.newSetFromMap(new IdentityHashMap<BuyandSellInit.DataBean.ModeTypeBean, Boolean>());

    public ReleaseServiceTimeslotAdapter(Context context, int layoutId, List<BuyandSellInit.DataBean.ModeTypeBean> datas) {
        super(context, layoutId, datas);
        this.context=context;

    }
    List<ReviseBuyserviceDetailResult.DataBean.DemandBean.ValidDaysBean> vilidates;
    public ReleaseServiceTimeslotAdapter(Context context, int layoutId, List<BuyandSellInit.DataBean.ModeTypeBean> datas, TimeLisenter lisenter) {
        super(context, layoutId, datas);
        this.context=context;
        timeLisenter = lisenter;

    }
    public ReleaseServiceTimeslotAdapter(Context context, int layoutId, List<BuyandSellInit.DataBean.ModeTypeBean> datas, List<ReviseBuyserviceDetailResult.DataBean.DemandBean.ValidDaysBean> vilidates) {
        super(context, layoutId, datas);
        this.context=context;
        this.vilidates=vilidates;
    }
    public ReleaseServiceTimeslotAdapter(Context context, int layoutId, List<BuyandSellInit.DataBean.ModeTypeBean> datas,boolean isBuy, TimeLisenter lisenter) {
        super(context, layoutId, datas);
        this.context=context;
        timeLisenter = lisenter;
        this.isBuy = isBuy;
    }
    /**
     * Switching modes later keeps any selections already in selectedBeans.
     */
    public void setIsBuy(boolean isbuy){
        isBuy = isbuy;
    }
    @Override
    protected void convert(ViewHolder holder, final BuyandSellInit.DataBean.ModeTypeBean s, int position) {
        holder.setText(R.id.time_text,s.getName());
        final TextView v= (TextView) holder.getView(R.id.time_text);
        boolean selected = selectedBeans.contains(s);
        v.setSelected(selected);
        v.setTextColor(Color.parseColor(selected ? "#0096ff" : "#cccccc"));
        // Views are reused as the list scrolls. If this view now shows currentbean it becomes
        // current_view. If it used to show currentbean but now holds another bean, the reference
        // is dropped so a later clear cannot restyle the wrong chip.
        if(s==currentbean){
            current_view = v;
        }else if(current_view==v){
            current_view = null;
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv= (TextView) view;
                tv.getText().toString();
                if(view.isSelected()){

                    // Deselecting leaves currentbean pointing at this bean. A later buy-mode pick
                    // then finds it missing from selectedBeans and sends no second -1.
                    view.setSelected(false);
                    selectedBeans.remove(s);
                    timeLisenter.OnClickItemView(s,-1);
                    tv.setTextColor(Color.parseColor("#cccccc"));
                }else{
                    // in buy mode only one item stays selected
                    if(currentbean!=null&& isBuy){
                        // Example in buy mode: A is selected and the user taps B. A is removed and
                        // reported as -1, and its view is greyed if it is still bound to A. Then B
                        // is selected and reported as 1.
                        if(selectedBeans.remove(currentbean)){
                            timeLisenter.OnClickItemView(currentbean,-1);
                            if(current_view!=null){
                                current_view.setSelected(false);
                                current_view.setTextColor(Color.parseColor("#cccccc"));
                            }
                        }
                    }
                    view.setSelected(true);
                    // In non-buy mode these still move to the newest pick, but earlier picks stay
                    // selected.
                    current_view = (TextView) view;
                    currentbean = s;
                    selectedBeans.add(s);
                    timeLisenter.OnClickItemView(s,1);
                    tv.setTextColor(Color.parseColor("#0096ff"));
                }
            }
        });
    }
    public void isRevise(boolean isRevise){
        this.isRevise = isRevise;
    }
    public void callback(TimeLisenter lisenter){
        timeLisenter = lisenter;
    }
    public interface TimeLisenter{
        void OnClickItemView(BuyandSellInit.DataBean.ModeTypeBean bean,int state);
    }
}
