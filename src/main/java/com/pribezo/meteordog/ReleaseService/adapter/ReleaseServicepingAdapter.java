/*
 * Shows each label bean's name in a single text view.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReleaseServicepingAdapter extends CommonAdapter<SelectLabelBean.DataBean.ResultBean> {
    public ReleaseServicepingAdapter(Context context, int layoutId,List<SelectLabelBean.DataBean.ResultBean> datas) {
        super(context,layoutId,datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SelectLabelBean.DataBean.ResultBean s, int position) {
       /* 标签*/
        if(s!=null&&s.getName()!=null) {
            // A null bean or null name skips setText, so the row keeps any text left from its
            // previous binding.
            holder.setText(R.id.ping_text, s.getName());

        }
    }

}
