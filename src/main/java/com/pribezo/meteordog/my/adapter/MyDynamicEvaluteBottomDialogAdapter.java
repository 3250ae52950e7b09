/*
 * Fills one row in a list of comments with an avatar, nickname, text and time. convert binds the
 * item at each position. Tapping the avatar hands that item to the ClickAvatarListener set through
 * setListener.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.bean.DynamicEvaluteBean;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyDynamicEvaluteBottomDialogAdapter extends CommonAdapter<DynamicEvaluteBean.ListBean.ItemsBean> {
    public MyDynamicEvaluteBottomDialogAdapter(Context context, int layoutId, List<DynamicEvaluteBean.ListBean.ItemsBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Read when the avatar is tapped, not when the row is bound, so setting it later still takes
     * effect for rows already shown.
     */
    ClickAvatarListener listener;

    public void setListener(ClickAvatarListener listener) {
        this.listener = listener;
    }

    public interface ClickAvatarListener {
        void onclick(DynamicEvaluteBean.ListBean.ItemsBean item);
    }

    @Override
    protected void convert(ViewHolder holder, final DynamicEvaluteBean.ListBean.ItemsBean o, int position) {

        // Any failure is swallowed. An item with no user shows an empty avatar and nickname.
        try {
            ImageView avatar = holder.getView(R.id.mydynamic_evalute_avatar);
            // A new listener is set on every bind, so a reused row reports the item it now shows.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onclick(o);
                    }
                }
            });
            if (o.getUser() != null) {
                // The avatar url is relative, so it is joined to the static host and then loaded
                // as a circle.
                ImageUtils.getInatances().loadCircle(avatar.getContext(), "https://statics.example/" + o.getUser().getAvatarUrl(), avatar);
                holder.setText(R.id.mydynamic_evalute_nick, o.getUser().getNickname());
            } else {
                avatar.setImageDrawable(null);
                holder.setText(R.id.mydynamic_evalute_nick, "");
            }
            holder.setText(R.id.mydynamic_evalute_content, o.getContent());
            holder.setText(R.id.mydynamic_evalute_time, GetDateUtil.time2dateSecond(o.getCreateTime()));
        } catch (Exception e) {

        }
    }
}
