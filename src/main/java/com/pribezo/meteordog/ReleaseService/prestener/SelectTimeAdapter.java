/*
 * A list adapter whose getView inflates a fresh evalute_detail_layout row on every call, without
 * reusing the passed view or binding any data; the second constructor does not store its list.
 */
package com.pribezo.meteordog.ReleaseService.prestener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.BaseListAdapter;

import java.util.List;

public class SelectTimeAdapter extends BaseListAdapter {
    public SelectTimeAdapter(Context context) {
        super(context);
    }

    public SelectTimeAdapter(Context context, List<String> datas) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = mInflater.inflate(R.layout.evalute_detail_layout, null);
        return view;
    }

}
