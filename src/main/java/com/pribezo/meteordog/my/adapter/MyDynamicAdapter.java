/*
 * Shows a list of posts. Each row has expandable text, a time, comment and like counts, an
 * optional voice clip and a grid of images or videos. onBind fills a reused ItemHolder from the
 * item at its position and stores that item as a tag on each clickable view, keyed by the view's
 * own id. The adapter itself is the click listener for those views: onClick reads the item back
 * from the tag and then does one of three things. It forwards the item with a type code to the
 * registered BtnListener, plays its audio, or asks for delete confirmation through showDialog.
 * Tapping a media cell opens a video or image viewer activity.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.adapter.imgs_recyclerView_item_adapter;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.custom.MyTextExpand;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.bean.Mydynamicbean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.AudioPlayUtil;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicAdapter extends BaseRecyclerViewAdapter<Mydynamicbean.ListBean.ItemsBean> implements View.OnClickListener {
    private final int HEADER = 0;
    private final int ITEM = 1;
    /**
     * Type codes passed as the second argument of BtnListener.evaluteBtn, for like, comment and
     * confirmed delete.
     */
    public static final int ATTENTION = 1;
    public static final int EVALUTE = 2;
    public static final int EDLETE_TYPE = 3;
    private LayoutInflater inflater;

    /**
     * Receives like, comment and delete actions. While it is null, those clicks do nothing beyond
     * showing the delete dialog.
     */
    private BtnListener btbListener;
    Context context;


    public MyDynamicAdapter(Context context, List<Mydynamicbean.ListBean.ItemsBean> datas) {
        super(context, datas);
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public void setListener(BtnListener evaluteListener) {
        this.btbListener = evaluteListener;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {

        try {
            // Every failure in this method is caught below and only logged. Failures include a
            // null list from the bean or a missing cached user. When that happens, the row shows
            // only what was bound before the failure, over the cleared state below.
            final Mydynamicbean.ListBean.ItemsBean bean = mDatas.get(position);
            // The item records its own index, so a listener that receives it can tell which row it
            // came from.
            bean.setPosition(position);
            LogUtils.i("aaa", "setposition--" + position);
            ItemHolder itemholder = (ItemHolder) holder;
            // Clear what a reused holder carried over from its previous item.
            itemholder.dynameic_attention_iv.setTag(R.id.dynameic_attention_iv, null);
            itemholder.mydynamic_delete.setTag(R.id.mydynamic_delete, null);
            itemholder.dynameic_evalute_iv.setTag(R.id.dynameic_evalute_iv, null);
            itemholder.left_voice_rl.setTag(R.id.left_voice_rl, null);
            itemholder.audio_root_rl.setVisibility(View.GONE);
            itemholder.content_time.setText("");
            itemholder.evalute_tv.setText("");
            itemholder.attention_tv.setText("");
            itemholder.rv.setAdapter(null);
            itemholder.dynamic_delete_audio.setVisibility(View.GONE);
            // The expanded flag and line count come from the item. A row that scrolls away and
            // back keeps the state that the listener below saved into the item.
            itemholder.mydynamic_content.setText(bean.getContent(), bean.isIsexpand(), bean.getLine());
            itemholder.mydynamic_content.setExpandListener(new MyTextExpand.ListenerExpand() {
                @Override
                public void expand(boolean isexpand) {
                    bean.setIsexpand(isexpand);
                }

                @Override
                public void line(int line) {
                    bean.setLine(line);

                }
            });
            // Only the first audio is shown. Its duration gets a trailing double quote, so 15
            // shows as 15".
            if (!bean.getAudios().isEmpty()) {
                itemholder.audio_time.setText(bean.getAudios().get(0).getDuration() + "\"");
                itemholder.audio_root_rl.setVisibility(View.VISIBLE);
            } else {
                itemholder.audio_root_rl.setVisibility(View.GONE);
            }
            itemholder.content_time.setText(GetDateUtil.time2dateSecond(bean.getCreateTime()));
            itemholder.evalute_tv.setText(String.valueOf(bean.getCommentCount()));
            itemholder.attention_tv.setText(String.valueOf(bean.getThumbUpCount()));
            UserInfoCache cache = UserInfoCache.getUserInfoCache(context);
            String userId = cache.getDataBean().getId();


            if (bean.getUserId().equals(userId)) {

            }
            // Each tag key equals the view's id, which is the key onClick uses to read the item
            // back. One shared listener, this adapter, serves every row.
            itemholder.dynameic_attention_iv.setTag(R.id.dynameic_attention_iv,bean);
            itemholder.dynameic_attention_iv.setOnClickListener(this);
            itemholder.mydynamic_delete.setTag(R.id.mydynamic_delete,bean);
            itemholder.mydynamic_delete.setOnClickListener(this);
            itemholder.dynameic_evalute_iv.setTag(R.id.dynameic_evalute_iv,bean);
            itemholder.dynameic_evalute_iv.setOnClickListener(this);
            itemholder.left_voice_rl.setTag(R.id.left_voice_rl,bean);
            itemholder.left_voice_rl.setOnClickListener(this);

            // Copies each media's url and type into the bean type that
            // imgs_recyclerView_item_adapter accepts.
            List<Mydynamicbean.ListBean.ItemsBean.MediasBean> mediasBeans = bean.getMedias();
            List<SellserviceResult.DataBean.ItemsBean.MediasBean> imageList = new ArrayList<>();
            for (Mydynamicbean.ListBean.ItemsBean.MediasBean mediasBean : mediasBeans
                    ) {
                SellserviceResult.DataBean.ItemsBean.MediasBean media = new SellserviceResult.DataBean.ItemsBean.MediasBean();
                media.setUrl(mediasBean.getUrl());
                media.setType(mediasBean.getType());
                imageList.add(media);

            }
            LogUtils.i("aaa", "imagelist--" + imageList.size());
            if (imageList.size() != 0) {

                // Column count by media count: 1 or 2 give that many columns, and 4 gives a 2 by 2
                // grid. 3, or 5 and more, give three columns, so 5 items fill a row of three and a
                // row of two.
                if (imageList.size() < 3) {
                    itemholder.rv.setLayoutManager(new GridLayoutManager(context, imageList.size()));
                } else if (imageList.size() == 4) {
                    itemholder.rv.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    itemholder.rv.setLayoutManager(new GridLayoutManager(context, 3));
                }
            } else
                itemholder.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            //给RecyclerView添加适配器

            imgs_recyclerView_item_adapter adapter = new imgs_recyclerView_item_adapter(context, imageList);
            // An adapter is set even for an empty list, where the vertical LinearLayoutManager
            // lays out zero cells.
            itemholder.rv.setAdapter(adapter);

            adapter.setOnItemClickListener(new imgs_recyclerView_item_adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int positions) {

                    // Type 2 is played as a video, with the media url passed as videoId. Any other
                    // type opens the image viewer.
                    if (imageList.get(positions).getType() == 2) {
                        InittalkingdataUtil.onclickEvent("买服务", "播放视频");
                        Intent intent = new Intent(context, JieCaoVideoActivity.class);
                        intent.putExtra("videoId", imageList.get(positions).getUrl());
                        context.startActivity(intent);
                    } else {
                        // Only type 1 urls are passed to the viewer, while position is the tapped
                        // index in the full media list.
                        ArrayList<String> imageUrllist = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (imageList.get(i).getType() == 1)
                                imageUrllist.add(imageList.get(i).getUrl());
                        }
                        InittalkingdataUtil.onclickEvent("买服务", "查看大图");
                        Intent intent = new Intent(context, WatchImageActivity.class);
                        intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                        intent.putExtra("position", positions);

                        context.startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
            LogUtils.i("aaa", "eee-ad-" + e);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {


        // With a null parent, the layout_ attributes on the row's root view are not applied.
        // viewType is ignored, so every row is an ItemHolder.
        View rootView = inflater.inflate(R.layout.mydynamic_item_layout, null);

        return new ItemHolder(rootView);

    }


    @Override
    public void onClick(View v) {
        // The tag key is the clicked view's id, matching the keys set in onBind. A cleared or
        // unset tag yields null.
        Mydynamicbean.ListBean.ItemsBean bean = (Mydynamicbean.ListBean.ItemsBean)v.getTag(v.getId());
        switch (v.getId()) {
            case R.id.dynameic_attention_iv:
                if (btbListener != null && bean != null) {
                    btbListener.evaluteBtn(bean, ATTENTION);
                }
                break;
            // Delete is not forwarded at once. It first asks for confirmation, and the item is
            // passed on only after the user confirms.
            case R.id.mydynamic_delete:
                showDialog(bean);
                break;

            case R.id.dynameic_evalute_iv:
                if (btbListener != null && bean != null) {
                    btbListener.evaluteBtn(bean, EVALUTE);
                }
                break;

            // The relative audio url is joined to the static host. Nothing plays when the item has
            // no audio.
            case R.id.left_voice_rl:
                if (bean != null && !bean.getAudios().isEmpty()) {
                    AudioPlayUtil.getInstance().playAudio("https://statics.example/" + bean.getAudios().get(0).getUrl());
                }
                break;

        }

    }

    /**
     * Holds the dialog most recently built by showDialog. The button handlers dismiss through this
     * field, so they act on whatever dialog it holds when tapped.
     */
    private CustomDialog dialog;

    public void showDialog(Mydynamicbean.ListBean.ItemsBean b) {
        // Width is two thirds of the screen width, so 1080 pixels gives 720. Tapping outside does
        // not close the dialog.
        dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_recommend_layout)
                .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                .addViewOnclick(R.id.sure, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // A null item, as when the delete view's tag was empty, closes the dialog
                        // without notifying anyone.
                        if (btbListener != null && b != null) {
                            btbListener.evaluteBtn(b,EDLETE_TYPE);
                        }
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.cancle, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();

        // The title view is looked up inside the dialog after it is shown and given the delete
        // question.
        TextView t = (TextView) dialog.findViewById(R.id.title);
        t.setText("确定要删除吗");

    }


    /**
     * Holds the views of one row. MyDynamicAdapter$ItemHolder$$ViewBinder assigns these fields by
     * the ids in the annotations and nulls them on unbind.
     */
    class ItemHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.content_title)
        TextView content_title;

        @BindView(R.id.content_time)
        TextView content_time;

        @BindView(R.id.edit_iv)
        ImageView edit_iv;

        @BindView(R.id.delete_iv)
        ImageView delete_iv;

        @BindView(R.id.attention_tv)
        TextView attention_tv;

        @BindView(R.id.evalute_tv)
        TextView evalute_tv;
        @BindView(R.id.medias_rv)
        RecyclerView rv;

        @BindView(R.id.audio_time)
        TextView audio_time;

        @BindView(R.id.dynamic_delete_audio)
        ImageView dynamic_delete_audio;
        @BindView(R.id.left_voice_rl)
        RelativeLayout left_voice_rl;

        @BindView(R.id.audio_root_rl)
        RelativeLayout audio_root_rl;

        @BindView(R.id.dynameic_attention_iv)
        ImageView dynameic_attention_iv;
        @BindView(R.id.dynameic_evalute_iv)
        ImageView dynameic_evalute_iv;
        @BindView(R.id.mydynamic_delete)
        TextView mydynamic_delete;
        @BindView(R.id.mydynamic_content)
        MyTextExpand mydynamic_content;


        public ItemHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Callback for row actions. Type is ATTENTION, EVALUTE or EDLETE_TYPE.
     */
    public interface BtnListener {
        public void evaluteBtn(Mydynamicbean.ListBean.ItemsBean bean, int Type);
    }

}
