/*
 * Shows a RecyclerView of user avatars built from reward list items; tapping an avatar opens that
 * user's personal center. A null item, or one flagged isNoData, shows a placeholder message
 * instead. The placeholder text depends on whether the userId given to the constructor matches the
 * cached logged-in user's id. Holders come from one layout, and the ViewHolder looks up the
 * avatar, the placeholder container and the placeholder text once, so binding only toggles
 * visibility and sets content.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.rewardListBean;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ExceptionIcon_Adapter extends RecyclerView.Adapter {
    private List<rewardListBean.DataBean.ListBean.ItemsBean> list;
    private Context context;
    /**
     * Id of the user whose list is shown; it is compared with the cached user's id to pick between
     * the own-list and other-user placeholder strings.
     */
    private String userId;

    public ExceptionIcon_Adapter(List<rewardListBean.DataBean.ListBean.ItemsBean> list, Context context, String userId) {
        this.list = list;
        this.context = context;
        this.userId = userId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's layout params are not resolved against the
        // RecyclerView.
        View v = View.inflate(context, R.layout.exception_icon_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null item, or one whose isNoData is true, gets the placeholder. Any other item shows the
        // avatar and hides the placeholder, and both visibilities are set so a reused holder shows
        // the right view.
        if (list.get(position) != null && !list.get(position).isNoData()) {
            viewHolder.getNodata().setVisibility(View.GONE);
            viewHolder.getException_icon().setVisibility(View.VISIBLE);
            viewHolder.getException_icon().setImageURI("https://assets.example/" + list.get(position).getAvatarUrl());
            viewHolder.getException_icon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, PersonalCenterActivity.class);
                    // isSelf is put only when logged in, and is true when the cached user's id
                    // equals the item's user id; when logged out the intent carries no isSelf
                    // extra.
                    if (Utils.isLogin(context)) {
                        // position is the one captured at bind time, so the click reads the item
                        // that was bound to this holder then.
                        if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(list.get(position).getUserId())) {
                            i.putExtra("isSelf", true);
                        } else {
                            i.putExtra("isSelf", false);
                        }
                    }
                    // The item's user id is sent under both the uId and skinId keys.
                    i.putExtra("uId", list.get(position).getUserId());
                    i.putExtra("skinId", list.get(position).getUserId());
                    context.startActivity(i);
                }
            });
        } else {
            // Both userId and the cached user's data are dereferenced here, so they must be
            // present whenever a placeholder row is bound.
            if (userId.equals(UserInfoCache.getUserInfoCache(context).dataBean.getId())) {
                viewHolder.nodata_text.setText(context.getResources().getString(R.string.exception_noException_forme));
            } else {
                viewHolder.nodata_text.setText(context.getResources().getString(R.string.exception_noException_forOther));
            }
            viewHolder.getNodata().setVisibility(View.VISIBLE);
            viewHolder.getException_icon().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One cell per list entry, including null or isNoData entries, which render as
        // placeholders.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView exception_icon;
        LinearLayout nodata;
        TextView nodata_text;

        public ViewHolder(View itemView) {
            super(itemView);
            exception_icon = (SimpleDraweeView) itemView.findViewById(R.id.exception_icon);
            nodata = (LinearLayout) itemView.findViewById(R.id.exception_noData);
            nodata_text = (TextView) itemView.findViewById(R.id.nodata_text);
        }

        public SimpleDraweeView getException_icon() {
            return exception_icon;
        }

        public LinearLayout getNodata() {
            return nodata;
        }


    }
}
