/*
 * RecyclerView adapter that lists POIs by name and address, with a selection mark shown on one
 * row. The selected item is remembered by reference in selectedPoi. v holds the mark view last
 * shown, so a click can hide it before showing the new one.
 */
package com.pribezo.meteordog.baiduAround;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pribezo.meteordog.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PoinfosAdapter extends CommonAdapter<PoiInfo> {
    View v;
    private PoiInfo selectedPoi;
    private MyOnitemclick onclick;

    public PoinfosAdapter(Context context, int layoutId, List<PoiInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PoiInfo poiInfo, int position) {
        holder.setText(R.id.map_address_total, poiInfo.name);
        holder.setText(R.id.map_address_detail, poiInfo.address);
        final View imageview = (View)holder.getView(R.id.map_selected_cycle);
        // The comparison is by reference, so after the list is rebuilt with new PoiInfo objects no
        // row shows the mark, even for the same place.
        imageview.setVisibility(poiInfo == selectedPoi ? View.VISIBLE : View.GONE);
        if (poiInfo == selectedPoi) {
            PoinfosAdapter.this.v = imageview;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the marks switch, and it runs again when the same row
                // is clicked twice.
                if (onclick != null) {
                    onclick.onclick(poiInfo);
                }
                // 隐藏上一次选中的标记，显示当前项的标记
                if (PoinfosAdapter.this.v != null) {
                    PoinfosAdapter.this.v.setVisibility(View.GONE);
                }
                imageview.setVisibility(View.VISIBLE);
                PoinfosAdapter.this.v = imageview;
                selectedPoi = poiInfo;
            }
        });
    }

    public void onclickItem(MyOnitemclick onclick) {
        this.onclick = onclick;
    }

    interface MyOnitemclick {
        void onclick(PoiInfo poiInfo);
    }
}
