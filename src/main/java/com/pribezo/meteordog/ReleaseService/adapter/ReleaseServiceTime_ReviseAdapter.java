/*
 * Lays out service-mode chips from BuyandSellInit data and keeps a multi-selection of them by id.
 * Each change goes to TimeLisenter as state 1 when selected and -1 when cleared. When the adapter
 * is built with the existing service's mod types, chips with matching ids are preselected as they
 * are first bound. The selection is held in id sets rather than in the views, so recycled rows
 * redraw from selectedIds.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.ReviseSellserviceDetailResult;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReleaseServiceTime_ReviseAdapter extends CommonAdapter<BuyandSellInit.DataBean.ModeTypeBean> {
    List<ReviseSellserviceDetailResult.DataBean.ServiceBean.ModTypesBean> list;
    Context context;
    TimeLisenter timeLisenter;
    private boolean isRevise = false;
    /**
     * Ids selected by user taps or by presets; every bind takes the chip's look from this set.
     */
    private final Set<String> selectedIds = new HashSet<>();
    /**
     * Ids already preselected from list. Once an id is here the preset is not applied again, even
     * after the user clears it. For example, with list ids 3 and 7, binding chip "7" adds it to
     * both sets. A tap then removes it from selectedIds only, so scrolling back leaves it
     * unselected.
     */
    private final Set<String> presetIds = new HashSet<>();
    public ReleaseServiceTime_ReviseAdapter(Context context, int layoutId, List<BuyandSellInit.DataBean.ModeTypeBean> datas) {
        super(context, layoutId, datas);
        this.context=context;

    }
    public ReleaseServiceTime_ReviseAdapter(Context context, int layoutId, List<BuyandSellInit.DataBean.ModeTypeBean> datas, List<ReviseSellserviceDetailResult.DataBean.ServiceBean.ModTypesBean> list) {
        super(context, layoutId, datas);
        this.context=context;
        this.list=list;
    }

    @Override
    protected void convert(ViewHolder holder, final BuyandSellInit.DataBean.ModeTypeBean s, int position) {
        holder.setText(R.id.time_text,s.getName());
        final TextView v= (TextView) holder.getView(R.id.time_text);
        if(list!=null){
            for (int i=0;i<list.size();i++){
                // Ids are compared as strings, with the list id converted through String.valueOf,
                // so chip "7" matches a numeric 7.
                if(s.getId().equals(String.valueOf(""+list.get(i).getId()))){
                        // Runs on the first bind of a matching chip only, so the listener hears
                        // state 1 once. callback() must be set before binding whenever
                        // list is non-null.
                        if(presetIds.add(s.getId())){
                            selectedIds.add(s.getId());
                            timeLisenter.OnClickItemView(s,1);
                        }
                }
            }
        }
        // The colour follows the set: #0096ff when selected, #cccccc otherwise.
        boolean selected = selectedIds.contains(s.getId());
        v.setSelected(selected);
        v.setTextColor(Color.parseColor(selected ? "#0096ff" : "#cccccc"));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv= (TextView) v;
                 tv.getText().toString();
                // The view's selected flag, set at bind from selectedIds, decides whether this tap
                // clears or selects.
                if(v.isSelected()){

                    v.setSelected(false);
                    selectedIds.remove(s.getId());
                    timeLisenter.OnClickItemView(s,-1);
                    if(isRevise){
                        tv.setTextColor(Color.parseColor("#cccccc"));
                    }else{
                        tv.setTextColor(Color.parseColor("#cccccc"));

                    }
                }else{
                    v.setSelected(true);
                    selectedIds.add(s.getId());
                    timeLisenter.OnClickItemView(s,1);
                    if(isRevise){
                        tv.setTextColor(Color.parseColor("#0096ff"));
                    }else{
                        tv.setTextColor(Color.parseColor("#0096ff"));
                    }
                }
            }
        });
    }
    public void isRevise(boolean isRevise){
           this.isRevise = isRevise;
    }
    /**
     * Every tap calls this listener with no null check, so set it before the chips can be tapped.
     */
    public void callback(TimeLisenter lisenter){
        timeLisenter = lisenter;
    }
    public interface TimeLisenter{
        void OnClickItemView(BuyandSellInit.DataBean.ModeTypeBean bean,int state);
    }
}
