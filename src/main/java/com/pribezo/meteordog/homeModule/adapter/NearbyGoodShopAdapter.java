/*
 * Supplies a list view with home-page rows of two kinds, recommended service providers and user
 * posts, and picks the layout for each item from its isRecommendIp flag. getView inflates or
 * reuses a row, keeps a view holder in the row's tag, and passes it to setRecommendData or
 * setDynamicData. Those methods fill the views and attach click handlers that open other
 * activities, show confirmation dialogs, post EventBus events or report to the ButtonClickLictener
 * set by the owner. Items are read from mList in the base class; a single item flagged as no-data
 * switches every row to an empty-state layout instead. Like, comment and follow actions on posts
 * are only forwarded through dynamicClick with a TYPE_* code, while following a recommended
 * provider is toggled on screen here and announced as an EventBusModel.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.imgs_recyclerView_item_adapter;
import com.pribezo.meteordog.bean.HomeDynamicBean;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.custom.MyTextExpand;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.homeModule.bean.SearchServiceResultBean;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.AudioPlayUtil;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter serves as the click listener for every row's buy button and as the thumbnail
 * listener for every GoodShopPhotoAdapter it creates, so one instance handles these taps for all
 * rows.
 */
public class NearbyGoodShopAdapter extends BaseListAdapter<SearchServiceResultBean.DataBean.ItemsBean> implements View.OnClickListener, GoodShopPhotoAdapter.PicClickLictener {
    /**
     * Null until setButtonClickLictener is called. Handlers that test it for null drop the tap in
     * that case.
     */
    public ButtonClickLictener buttonClickLictener;
    /**
     * The same context is handed to the base class. Here it is used for layout managers, colors
     * and the media-tap activity starts, while other paths use the base class's mContext.
     */
    Context context;
    /**
     * True only when the last setData call received exactly one item marked no-data. While true,
     * getView draws the empty-state layout at every position.
     */
    private boolean isNoData;
    /**
     * 关注动态
     */
    public static int TYPE_ATTENTION_DYNAMIC = 1;

    /**
     * 评论动态
     */
    public static int TYPE_EVALUTE_DYNAMIC = 2;

    /**
     * 点赞动态
     */
    public static int TYPE_DIANZAN_DYNAMIC = 3;

    public void setButtonClickLictener(ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }

    public NearbyGoodShopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public NearbyGoodShopAdapter(Context context, List<SearchServiceResultBean.DataBean.ItemsBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * isNoData is reset on each call and set only when data holds exactly one item whose isNoData
     * is true. For example, a two-item list whose first item is flagged leaves it false. A null
     * data throws at size(). Only this flag is taken from data: rows are still read from mList,
     * and the list is redrawn either way.
     */
    public void setData(final List<SearchServiceResultBean.DataBean.ItemsBean> data) {
        //提示没有数据
        isNoData = false;
        if (data.size() == 1) {
            if (data.get(0).isNoData()) {
                isNoData = data.get(0).isNoData();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the base list in place and redraws. isNoData keeps its current value.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns count new default-constructed items, or an empty list when count is zero or
     * negative.
     */
    public List<SearchServiceResultBean.DataBean.ItemsBean> createEmptyList(int count) {
        List<SearchServiceResultBean.DataBean.ItemsBean> list = new ArrayList<>();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                list.add(new SearchServiceResultBean.DataBean.ItemsBean());
            }
        }
        return list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // In no-data mode a new empty-state view is inflated on every call and convertView is
        // ignored.
        if (isNoData) {//没有数据
            // Inflating with a null parent drops the layout's own root parameters. That is why
            // MATCH_PARENT in both directions is set on the root right after, so the empty state
            // fills the list.
            convertView = mInflater.inflate(R.layout.item_no_data_layout, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            RelativeLayout rootView = (RelativeLayout) ButterKnife.findById(convertView, R.id.rl_root_view);
            rootView.setLayoutParams(params);
        } else {
            ViewHolder holder = null;
            DynamicHolder dynamicHolder = null;
            // The type decides both the layout and which holder class a recycled view's tag is
            // cast to. This relies on getViewTypeCount reporting two types, so the list only hands
            // back views that were built for the same type.
            int type = getItemViewType(position);
            try {
                // A new row gets its holder stored as the view tag, and later calls for a recycled
                // view read the holder back instead of binding again.
                if (convertView == null) {
                    if (type == RECOMMEND_TYPE) {
                        convertView = mInflater.inflate(R.layout.item_bottom_service_demand_info, null);
                        holder = new ViewHolder(convertView);
                        convertView.setTag(holder);
                    } else {//动态
                        convertView = mInflater.inflate(R.layout.home_dynamic_item_layout, null);
                        dynamicHolder = new DynamicHolder(convertView);
                        convertView.setTag(dynamicHolder);
                    }
                } else {
                    if (type == RECOMMEND_TYPE) {
                        holder = (ViewHolder) convertView.getTag();
                    } else {
                        dynamicHolder = (DynamicHolder) convertView.getTag();
                    }

                }
                if (type == RECOMMEND_TYPE) {//渲染推荐ip数据
                    setRecommendData(position, holder);
                } else {
                    setDynamicData(position, dynamicHolder);//渲染动态数据
                }
            } catch (Exception e) {
                // Any exception thrown while filling a row is logged and swallowed. The row is
                // returned filled only up to the point of failure.
                LogUtils.i("sss", "eeess--" + e);
            }
        }
        return convertView;
    }

    /**
     * Values returned by getItemViewType. They must lie in 0 to getViewTypeCount() minus 1, which
     * is why they are 0 and 1.
     */
    public static final  int RECOMMEND_TYPE = 0;//推荐ip
    public static final  int DYNAMIC_TYPE = 1;//动态主播
    public static final  int ONE_SCREEN_COUNT = 8;//一屏显示的个数
    public static final  int ONE_REQUEST_COUNT = 10;//一次加载多少个数据

    @Override
    public int getItemViewType(int position) {
        // An item with isRecommendIp true maps to 0 (RECOMMEND_TYPE); any other item maps to 1
        // (DYNAMIC_TYPE).
        return mList.get(position).isRecommendIp() ? RECOMMEND_TYPE : DYNAMIC_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return. If it were smaller,
        // views of one type could be recycled into the other and fail the tag cast.
        return 2;
    }
    /**
     * Holder kept in the tag of each post row. Its fields are filled once by ButterKnife.bind, so
     * every id listed must exist in home_dynamic_item_layout.
     */
    class DynamicHolder {
        @BindView(R.id.demand_linear_itemview)
        LinearLayout demand_linear_itemview;
        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;
        @BindView(R.id.text_nickName)
        TextView text_nickName;
        @BindView(R.id.layout_into_focus)
        LinearLayout layout_into_focus;
        @BindView(R.id.image_focus)
        ImageView image_focus;
        @BindView(R.id.text_focus)
        TextView text_focus;
        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;
        @BindView(R.id.media_recycle)
        RecyclerView media_recycle;
        @BindView(R.id.content)
        MyTextExpand content;
        /**
         * Field names do not follow the ids here: time_tv comes from content_time, and dianzan_tv
         * below comes from attention_tv.
         */
        @BindView(R.id.content_time)
        TextView time_tv;
        @BindView(R.id.attention_tv)
        TextView dianzan_tv;
        @BindView(R.id.evalute_tv)
        TextView evalute_tv;
        /**
         * 删除我的动态
         */
        @BindView(R.id.mydynamic_delete)
        TextView mydynamic_delete;
        @BindView(R.id.dynamic_delete_audio)
        ImageView dynamic_delete_audio;
        @BindView(R.id.dynameic_attention_iv)
        ImageView dynameic_attention_iv;
        @BindView(R.id.dynameic_evalute_iv)
        ImageView dynameic_evalute_iv;
        @BindView(R.id.left_voice_rl)
        RelativeLayout left_voice_rl;
        /**
         * 录音的长度
         */
        @BindView(R.id.audio_time)
        TextView audio_time;
        /**
         * 录音
         */
        @BindView(R.id.audio_root_rl)
        RelativeLayout audio_root_rl;


        /**
         * Runs once per inflated row. Later data binds reuse these view references.
         */
        DynamicHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 填充动态数据
     *
     * @param position
     * @param holder
     */
    private void setDynamicData(final int position, final DynamicHolder holder) {
        // Fills a post row from the dynamic bean held by the item at position and attaches its
        // handlers. An empty mList leaves the row as it is. Any exception inside, such as a
        // missing user or media list, is logged below and stops the filling at that point.
        if (!mList.isEmpty()) {
            try {
                final SearchServiceResultBean.DataBean.ItemsBean itemsBean = mList.get(position);
                final HomeDynamicBean.ListBean.ItemsBean dynamicBean = itemsBean.getDynamicBean();
                String content = dynamicBean.getContent();
                // The expanded state and line count are kept on the beans rather than in the view.
                // When this view is recycled for another post, the text is drawn in that post's
                // own state. The listener below writes both values back as the user expands or
                // collapses.
                holder.content.setText(content, itemsBean.isEx(), dynamicBean.getLine());
                holder.content.setExpandListener(new MyTextExpand.ListenerExpand() {
                    @Override
                    public void expand(boolean isexpand) {
                        itemsBean.setEx(isexpand);

                    }

                    @Override
                    public void line(int line) {
                        dynamicBean.setLine(line);
                    }
                });
                // The avatar path is appended to a fixed host prefix and loaded as a circular
                // image.
                ImageUtils.getInatances().loadCircle(mContext,"https://cdn.example/"+dynamicBean.getUser().getAvatarUrl(), holder.imge_head_photo);
                holder.text_nickName.setText(dynamicBean.getUser().getNickname());
                // Float division keeps one decimal place: a score of 87 becomes 8.7, and 90
                // becomes 9.0, placed between the label prefix and the unit suffix.
                String liuxingzhi = "流星值:" + (float) (dynamicBean.getUser().getMeteorScore()) / 10 + "分";

                holder.text_liuxingzhi.setText(liuxingzhi);
                // The audio block is shown only when the post has at least one clip. It is set
                // both ways, so a recycled row does not keep the previous post's visibility.
                if (dynamicBean.getAudios().isEmpty()) {
                    holder.audio_root_rl.setVisibility(View.GONE);
                } else {
                    holder.audio_root_rl.setVisibility(View.VISIBLE);
                }
                // The like icon's selected state mirrors isThumbUp, and that state drives how the
                // icon is drawn.
                if (dynamicBean.isThumbUp()) {
                    holder.dynameic_attention_iv.setSelected(true);
                } else {
                    holder.dynameic_attention_iv.setSelected(false);
                }
                //判读是否关注
                if (dynamicBean.isAttention()) {//已关注
                    // The label and selected state are set from the bean on every bind, so a
                    // reused row never shows another post's follow state.
                    holder.text_focus.setText("已关注");
                    holder.layout_into_focus.setSelected(true);
                } else {
                    holder.text_focus.setText("关注Ta");
                    holder.layout_into_focus.setSelected(false);
                }
                holder.time_tv.setText(GetDateUtil.timeTodateSecond(dynamicBean.getCreateTime()));

                holder.dianzan_tv.setText(String.valueOf(dynamicBean.getThumbUpCount()));
                holder.evalute_tv.setText(String.valueOf(dynamicBean.getCommentCount()));

                if (!dynamicBean.getAudios().isEmpty()) {
                    // Only the first clip's duration is shown, followed by a double-quote mark; a
                    // duration of 15 reads 15".
                    holder.audio_time.setText(dynamicBean.getAudios().get(0).getDuration  () + "\"");
                }
                // Delete controls are hidden for every post in this list.
                holder.mydynamic_delete.setVisibility(View.GONE);
                holder.dynamic_delete_audio.setVisibility(View.GONE);

                holder.dynameic_attention_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonClickLictener != null) {
                            //点赞
                            int isLike = dynamicBean.isThumbUp() ? 0 : 1;
                            // isLike is the state being requested: a post not yet liked sends 1,
                            // and one already liked sends 0. Nothing here changes the bean or the
                            // icon.
                            buttonClickLictener.dynamicClick(position, isLike, TYPE_DIANZAN_DYNAMIC);
                        }
                    }
                });
                /**
                 * 音频播放
                 */
                holder.left_voice_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Always plays the first clip, using the same host prefix as the avatar.
                        AudioPlayUtil.getInstance().playAudio("https://cdn.example/"+dynamicBean.getAudios().get(0).getUrl());
                    }
                });

                // The comment icon and the comment count forward the same request:
                // TYPE_EVALUTE_DYNAMIC with status 0.
                holder.dynameic_evalute_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonClickLictener != null) {
                            //评论
                            buttonClickLictener.dynamicClick(position, 0, TYPE_EVALUTE_DYNAMIC);
                        }
                    }
                });

                holder.evalute_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonClickLictener != null) {
                            //评论
                            buttonClickLictener.dynamicClick(position, 0, TYPE_EVALUTE_DYNAMIC);
                        }
                    }
                });
                holder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order of checks: a logged-out user goes to the login screen, and tapping
                        // one's own post shows a toast. Otherwise following goes straight to the
                        // listener with status 0, while unfollowing first asks for confirmation.
                        if (!Utils.isLogin(mContext)) {//提醒用户登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(dynamicBean.getUserId())) {
                                Toast.makeText(mContext, "不能关注自己哦~", Toast.LENGTH_SHORT).show();
                            } else {
                                //如果没有关注  关注
                                if (!dynamicBean.isAttention()) {
                                    if (buttonClickLictener != null) {
                                        buttonClickLictener.dynamicClick(position, 0, TYPE_ATTENTION_DYNAMIC);
                                    }
                                } else {//如果已关注  取消关注
                                    cancleAttentionDynamic(holder, dynamicBean, position);
                                }
                            }
                        }
                    }
                });

                holder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看个人中心
                        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                        // isSelf is added only when logged in, so a logged-out tap opens the
                        // profile without that extra.
                        if (Utils.isLogin(mContext)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(dynamicBean.getUserId())) {//判断是否是自己
                                intent.putExtra("isSelf", true);
                            } else {
                                intent.putExtra("isSelf", false);
                            }
                        }
                        intent.putExtra("uId", dynamicBean.getUserId());
                        intent.putExtra("skinId", String.valueOf(dynamicBean.getUser().getSkinId()));
                        mContext.startActivity(intent);
                    }
                });

                // Copies each of the post's media into the item type that
                // imgs_recyclerView_item_adapter takes, keeping only url and type.
                final List<SellserviceResult.DataBean.ItemsBean.MediasBean> imageList = new ArrayList<>();
                List<HomeDynamicBean.ListBean.ItemsBean.MediasBean> mediasBeans = dynamicBean.getMedias();
                SellserviceResult.DataBean.ItemsBean.MediasBean media;
                for (HomeDynamicBean.ListBean.ItemsBean.MediasBean mediasBean : mediasBeans) {
                    media = new SellserviceResult.DataBean.ItemsBean.MediasBean();
                    media.setUrl(mediasBean.getUrl());
                    media.setType(mediasBean.getType());
                    imageList.add(media);
                }

                // Column count: 1 or 2 items use that many columns, exactly 4 uses 2 for a 2x2
                // grid, and 3 or 5 or more use 3. An empty list falls back to a vertical linear
                // layout.
                if (imageList.size() != 0) {
                    if (imageList.size() < 3) {
                        holder.media_recycle.setLayoutManager(new GridLayoutManager(context, imageList.size()));
                    } else if (imageList.size() == 4) {
                        holder.media_recycle.setLayoutManager(new GridLayoutManager(context, 2));
                    } else {
                        holder.media_recycle.setLayoutManager(new GridLayoutManager(context, 3));
                    }
                } else {
                    holder.media_recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                }
                // A new adapter and layout manager are installed on every bind, replacing whatever
                // the recycled row held.
                final imgs_recyclerView_item_adapter adapter = new imgs_recyclerView_item_adapter(context, imageList);
                holder.media_recycle.setAdapter(adapter);
                adapter.setOnItemClickListener(new imgs_recyclerView_item_adapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int positions) {
                        // Type 2 opens the video player with the url passed as videoId. Any other
                        // type takes the image branch.
                        if (imageList.get(positions).getType() == 2) {//视频
                            InittalkingdataUtil.onclickEvent("买服务", "播放视频");
                            Intent intent = new Intent(context, JieCaoVideoActivity.class);
                            intent.putExtra("videoId", imageList.get(positions).getUrl());
                            context.startActivity(intent);
                        } else {//图片
                            // Only type 1 URLs go to the viewer. The position passed is the index
                            // in that image-only list.
                            ArrayList<String> imageUrllist = new ArrayList<String>();
                            // Example: for media [image, video, image] and a tap at index 2, one
                            // image comes before it, so the viewer gets two urls and opens at 1.
                            int imagePosition = 0;
                            for (int i = 0; i < imageList.size(); i++) {
                                if (imageList.get(i).getType() == 1) {//处理图片
                                    if (i < positions) {
                                        imagePosition++;
                                    }
                                    imageUrllist.add(imageList.get(i).getUrl());
                                }
                            }
                            InittalkingdataUtil.onclickEvent("买服务", "查看大图");
                            Intent intent = new Intent(context, WatchImageActivity.class);
                            intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                            intent.putExtra("position", imagePosition);
                            context.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.i("sss", "ee--" + e);
            }
        }

    }

    /**
     * 填充推荐IP数据
     *
     * @param position
     * @param holder
     */
    private void setRecommendData(final int position, final ViewHolder holder) {
        // Fills a recommended-service row. When the item has a user, the header, stats, media
        // grid, texts, follow control and buy button are set. With no user, those user views are
        // cleared through Utils.clearUserViews. In both cases the whole row opens the service
        // details. Exceptions here are not caught locally and reach the catch in getView.
        if (mList != null && mList.size() > 0) {
            final SearchServiceResultBean.DataBean.ItemsBean.UserBean userBean = mList.get(position).getUser();
            if (userBean != null) {
                ImageUtils.getInatances().loadCircle(mContext,"https://cdn.example/"+userBean.getAvatarUrl(), holder.imge_head_photo);
                //查看头像

                holder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看个人中心
                        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                        // Same rule as in post rows: isSelf is put only for a logged-in user,
                        // comparing the cached id as a string with the provider's id.
                        if (Utils.isLogin(mContext)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())) {//判断是否是自己
                                intent.putExtra("isSelf", true);
                            } else {
                                intent.putExtra("isSelf", false);
                            }
                        }
                        intent.putExtra("uId", userBean.getId());
                        intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                        mContext.startActivity(intent);
                    }
                });

                //昵称
                holder.text_nickName.setText(userBean.getNickname());
                //性别 0 未设置  1  男  2  女
                if (mList.get(position).getUser().getUserType() == 2) {//企业
                    // userType 2 takes precedence: the enterprise icon is shown whatever the sex
                    // value is.
                    holder.imageView_sex.setVisibility(View.VISIBLE);
                    holder.imageView_sex.setImageResource(R.mipmap.ent_icon);
                } else {
                    // Sex values other than 1 and 2, including 0, hide the icon, so a reused row
                    // does not keep an earlier icon.
                    switch (mList.get(position).getUser().getSex()) {
                        default:
                            holder.imageView_sex.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.imageView_sex.setVisibility(View.VISIBLE);
                            holder.imageView_sex.setImageResource(R.drawable.icon_man_2x);
                            break;
                        case 2:
                            holder.imageView_sex.setVisibility(View.VISIBLE);
                            holder.imageView_sex.setImageResource(R.drawable.icon_women_2x);
                            break;
                    }
                }

                String liuxingzhi = "流星值:" + (float) (userBean.getMeteorScore()) / 10 + "分";
                // Colors from index 4 up to but not including the last character, which covers the
                // number between the four-character label and the one-character unit; for a score
                // of 87 that is 8.7.
                Utils.setSpanTextColor(mContext, liuxingzhi, holder.text_liuxingzhi, 4, liuxingzhi.length() - 1, R.color.text_blue);
                //距离
                if (!TextUtils.isEmpty(mList.get(position).getDistance())) {
                    holder.text_distance.setVisibility(View.VISIBLE);
                    String distance = "距离:" + mList.get(position).getDistance();
                    // The label prefix is three characters, so coloring from index 3 to the end
                    // covers exactly the distance text.
                    Utils.setSpanTextColor(mContext, distance, holder.text_distance, 3, distance.length(), R.color.text_blue);
                } else {
                    holder.text_distance.setVisibility(View.GONE);
                }
                //recyclerview  图片
                List<SearchServiceResultBean.DataBean.ItemsBean.MediasBean> imageList = new ArrayList<>();
                // At most the first six media are shown; an item with eight media gives six
                // thumbnails.
                if (mList.get(position).getMedias().size() >= 6) {
                    for (int i = 0; i < 6; i++) {
                        imageList.add(mList.get(position).getMedias().get(i));
                    }
                } else {
                    for (int i = 0; i < mList.get(position).getMedias().size(); i++) {
                        imageList.add(mList.get(position).getMedias().get(i));
                    }
                }
                // Same column rule as post rows: 1 or 2 items use that many columns, 4 uses 2, and
                // other counts use 3.
                if (imageList.size() != 0) {
                    if (imageList.size() < 3) {
                        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, imageList.size()));
                    } else if (imageList.size() == 4) {
                        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    } else {
                        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    }
                } else {
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                }
                GoodShopPhotoAdapter goodShopPhotoAdapter = new GoodShopPhotoAdapter(mContext, imageList);
                // Nested scrolling is turned off so the inner grid does not scroll on its own
                // inside the list row.
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setAdapter(goodShopPhotoAdapter);
                // Thumbnail taps come back to picClick with the tapped index and this trimmed
                // list.
                goodShopPhotoAdapter.setPicClickLictener(this);

                holder.text_text_content.setText(mList.get(position).getTitle());
                holder.text_content.setText(mList.get(position).getDesc());
                // Shows the parent category's name. An item without a category parent throws here.
                holder.tv_title.setText(mList.get(position).getCategoryParent().getName());
                // The count is hidden when zero. Otherwise the coloring covers the number between
                // the three-character prefix and the one-character unit suffix.
                if (mList.get(position).getBillCount() != 0) {
                    holder.tv_service_count.setVisibility(View.VISIBLE);
                    String serviceCount = "服务:" + mList.get(position).getBillCount() + "单";
                    Utils.setSpanTextColor(mContext, serviceCount, holder.tv_service_count, 3, serviceCount.length() - 1, R.color.text_price_orange);
                } else {
                    holder.tv_service_count.setVisibility(View.GONE);
                }
                // An empty price clears the price view. A price of "0" shows the
                // public-welfare label. Any other price shows the price type description, not the
                // amount.
                if (!TextUtils.isEmpty(mList.get(position).getPrice())) {
                    //按什么来计算价格
                    if ("0".equals(mList.get(position).getPrice())) {
                        holder.tv_service_price.setText("公益");
                        Utils.setPriceTextViewColor(mContext, holder.tv_service_price, true);
                    } else {
                        // For a non-zero price, only the price type's description is shown.
                        holder.tv_service_price.setText(mList.get(position).getPriceType().getDesc());
                        Utils.setPriceTextViewColor(mContext, holder.tv_service_price, false);
                    }
                } else {
                    holder.tv_service_price.setText("");
                }
                // Opens the provider's profile with the same extras as the avatar tap, and also
                // records an analytics event.
                holder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看个人中心
                        InittalkingdataUtil.onclickEvent("首页-推荐ip", "查服务");
                        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                        if (Utils.isLogin(mContext)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())) {//判断是否是自己
                                intent.putExtra("isSelf", true);
                            } else {
                                intent.putExtra("isSelf", false);
                            }
                        }
                        intent.putExtra("uId", userBean.getId());
                        intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                        mContext.startActivity(intent);
                    }
                });
                holder.layout_into_hello.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isLogin(mContext)) {//提醒用户登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            InittalkingdataUtil.onclickEvent("首页-推荐ip", "联系Ta");
                            //跳转聊天页面
                            if (!UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                                LogUtil.e("easemobUsername", "easemobUsername==" + userBean.getEasemobUsername());
                                Intent intentChat = new Intent(mContext, ChatActivity.class);
                                intentChat.putExtra("userId",userBean.getEasemobUsername());
                                intentChat.putExtra("nickName",userBean.getNickname());
                                intentChat.putExtra("avatar",userBean.getAvatarUrl());
                                mContext.startActivity(intentChat);
                            } else {
                                Toast.makeText(mContext, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // isFollow 0 shows the not-followed label and icon, and any other value shows the
                // followed ones. The text color is the same in both cases.
                if (mList.get(position).getIsFollow() == 0) {
                    //判读是否关注 0:否； 1:是
                    holder.text_focus.setText("关注Ta");
                    holder.text_focus.setTextColor(context.getResources().getColor(R.color.blue_title_color));
                    holder.image_focus.setImageResource(R.drawable.icon_focus_2x);
                } else {
                    holder.text_focus.setText("已关注");
                    holder.text_focus.setTextColor(context.getResources().getColor(R.color.blue_title_color));
                    holder.image_focus.setImageResource(R.drawable.icon_focus_cancle);
                }

                holder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isLogin(mContext)) {//提醒用户登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                                Toast.makeText(mContext, "不能关注自己哦~", Toast.LENGTH_SHORT).show();
                            } else {
                                InittalkingdataUtil.onclickEvent("首页-推荐ip", "关注Ta");
                                // The toggle is chosen from the label currently shown, not from
                                // isFollow, so it follows whatever the last local change
                                // displayed. Following updates the row at once; unfollowing goes
                                // through the confirmation dialog first.
                                if (holder.text_focus.getText().equals("关注Ta")) {
                                    holder.text_focus.setText("已关注");
                                    holder.text_focus.setTextColor(context.getResources().getColor(R.color.blue_title_color));
                                    holder.image_focus.setImageResource(R.drawable.icon_focus_cancle);
                                    Toast.makeText(mContext,"关注成功",Toast.LENGTH_SHORT).show();
                                    EventBusModel model = new EventBusModel();
                                    model.attentionUserId = userBean.getId();
                                    model.yesOrno = true;
                                    // Other subscribers learn of the new follow through this
                                    // EventBusModel, with yesOrno true and the provider's id.
                                    EventBus.getDefault().post(model);
                                } else {
                                    //取消关注
                                    cancleAttentionRecommend(holder, userBean);
                                }
                            }
                        }
                    }
                });

                // The buy button is orange for another user's service and gray for one's own. When
                // not logged in, neither style is applied and the row keeps whatever a reused view
                // had.
                if (Utils.isLogin(mContext)) {
                    //判断是否是自己
                    if (!String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())) {
                        holder.btn_buyService.setBackgroundResource(R.drawable.shape_orange_corner);
                        holder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    } else {
                        //灰色
                        holder.btn_buyService.setBackgroundResource(R.drawable.shape_gray_corner);
                        holder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                    }
                }
                holder.btn_buyService.setOnClickListener(this);
                // The row position is stored under a keyed tag, and onClick reads it back with the
                // same key.
                holder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);
            } else {
                Utils.clearUserViews(holder.imge_head_photo, holder.text_nickName, holder.imageView_sex, holder.text_liuxingzhi,
                        holder.layout_into_shop, holder.layout_into_hello, holder.layout_into_focus, holder.btn_buyService);
            }
            // mList is read when the tap happens, so the details open for whichever item holds
            // this position at that time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到服务详情
                    InittalkingdataUtil.onclickEvent("首页-推荐ip", "进入服务详情");
                    LogUtil.e("itemView", "getId==" + mList.get(position).getId());
                    Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
                    intent.putExtra("serviceId", mList.get(position).getId());//获取serviceid
                    intent.putExtra("activityType", "service");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder kept in the tag of each recommended-service row. Every id listed must exist in
     * item_bottom_service_demand_info for the bind in its constructor to succeed.
     */
    static class ViewHolder {
        @BindView(R.id.itemView)
        LinearLayout itemView;
        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;
        @BindView(R.id.layout_into_shop)
        LinearLayout layout_into_shop;
        @BindView(R.id.layout_into_hello)
        LinearLayout layout_into_hello;
        @BindView(R.id.layout_into_focus)
        LinearLayout layout_into_focus;
        @BindView(R.id.image_focus)
        ImageView image_focus;
        @BindView(R.id.text_focus)
        TextView text_focus;
        @BindView(R.id.text_nickName)
        TextView text_nickName;
        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;
        @BindView(R.id.btn_buyService)
        LinearLayout btn_buyService;
        @BindView(R.id.tv_sellOrbuy)
        TextView tv_sellOrbuy;
        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;
        @BindView(R.id.text_distance)
        TextView text_distance;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.text_text_content)
        TextView text_text_content;
        @BindView(R.id.text_content)
        TextView text_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_service_count)
        TextView tv_service_count;
        @BindView(R.id.tv_service_price)
        TextView tv_service_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 取消关注动态
     *
     * @param holder
     * @param dynamicBean
     */
    private void cancleAttentionDynamic(DynamicHolder holder, final HomeDynamicBean.ListBean.ItemsBean dynamicBean, final int position) {
        // Shows the unfollow confirmation for a post. Only the yes button forwards a request, with
        // status 1 and TYPE_ATTENTION_DYNAMIC; the row's label changes only after a later rebind.
        final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, mContext);
        // Tapping outside the dialog closes it with no request sent.
        customDialog.setCanceledOnTouchOutside(true);

        TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
        TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickLictener.dynamicClick(position, 1, TYPE_ATTENTION_DYNAMIC);
                customDialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

    }

    /**
     * 取消关注推荐
     *
     * @param holder
     * @param userBean
     */
    private void cancleAttentionRecommend(final ViewHolder holder, final SearchServiceResultBean.DataBean.ItemsBean.UserBean userBean) {
        // On yes, the row is reset to the not-followed label, color and icon, a toast is shown,
        // and an EventBusModel with yesOrno false is posted. No just closes the dialog.
        final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, mContext);
        customDialog.setCanceledOnTouchOutside(true);

        TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
        TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.text_focus.setText("关注Ta");
                holder.text_focus.setTextColor(context.getResources().getColor(R.color.blue_title_color));
                holder.image_focus.setImageResource(R.drawable.icon_focus_2x);
                Toast.makeText(mContext,"取消关注",Toast.LENGTH_SHORT).show();
                EventBusModel model = new EventBusModel();
                model.attentionUserId = userBean.getId();
                model.yesOrno = false;
                EventBus.getDefault().post(model);
                customDialog.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer stored under this key in setRecommendData. A view that
        // lacks that tag would throw here.
        int position = (int) v.getTag(R.layout.item_bottom_service_demand_info);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position);
        }
    }

    @Override
    public void picClick(int position, List<SearchServiceResultBean.DataBean.ItemsBean.MediasBean> mediasBeanList) {
        //跳转到看图 或者播放视频

        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            // Type 2 plays the tapped video. Otherwise every url in the list, videos included,
            // goes to the viewer, and position is passed unchanged, unlike the image-only indexing
            // used for post rows. A null or empty list does nothing.
            if (mediasBeanList.get(position).getType() == 2) {//播放视屏
                InittalkingdataUtil.onclickEvent("首页-推荐ip", "查看视频");
                Intent intent = new Intent(mContext, JieCaoVideoActivity.class);
                intent.putExtra("videoId", mediasBeanList.get(position).getUrl());
                mContext.startActivity(intent);
            } else {//看图
                InittalkingdataUtil.onclickEvent("首页-推荐ip", "查看大图");
                ArrayList<String> imageUrllist = new ArrayList<String>();
                for (int i = 0; i < mediasBeanList.size(); i++) {
                    imageUrllist.add(mediasBeanList.get(i).getUrl());
                }

                Intent intent = new Intent(mContext, WatchImageActivity.class);
                intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Implemented by the adapter's owner. buttonClick receives the row position of a buy-button
     * tap. dynamicClick receives the position, a status whose meaning depends on type, and one of
     * the TYPE_* codes.
     */
    public interface ButtonClickLictener {
        void buttonClick(int position);

        /**
         * As sent from this adapter, a like sends 1 to like and 0 to unlike, a follow sends 0 to
         * follow and 1 to unfollow, and a comment always sends 0.
         */
        void dynamicClick(int position, int status, int type);
    }
}
