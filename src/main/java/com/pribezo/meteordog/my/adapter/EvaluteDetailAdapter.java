/*
 * Supplies rows for an evaluation detail list on top of BaseListAdapter.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.BaseListAdapter;

import java.util.List;

public class EvaluteDetailAdapter extends BaseListAdapter{

    public EvaluteDetailAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call; the recycled view and the position are ignored, so
        // no list data is bound.
        View inflate = mInflater.inflate(R.layout.evalute_detail_layout, null);


        return inflate;
    }
}
