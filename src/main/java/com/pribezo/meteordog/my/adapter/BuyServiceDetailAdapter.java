/*
 * Drives a RecyclerView showing one demand's detail page from a flat list of beans, each tagged
 * with a type string. getItemViewType maps "head", "buyer" and "rating" to view types, and
 * anything else to a comment row. onCreate inflates the matching layout and onBind fills it. Buyer
 * and comment rows share one onClick, which reads two view tags set during binding: an int action
 * code and the row's bean. The header bind stores its demand in a field that the
 * accept-reservation callback passes on, so that callback gets the most recently bound header's
 * demand, or null if no header has been bound.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.bean.BuyServiceDetailAdapterBean;
import com.pribezo.meteordog.my.responseBean.BuyServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.BuyServiceDetailBean.DataBean.DemandBean;
import com.pribezo.meteordog.my.responseBean.BuyServiceDetailBean.DataBean.DemandBean.ModTypesBean;
import com.pribezo.meteordog.my.responseBean.MediasBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.FullyGridLayoutManager;

import java.util.List;

public class BuyServiceDetailAdapter extends BaseRecyclerViewAdapter<BuyServiceDetailAdapterBean> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * HEADER to RATING are view types; CENTER and CENTER1 are only click-action codes kept in view
     * tags, and HEADER and BUYER double as action codes too.
     */
    private int HEADER = 0;
    private int ITEM = 1;
    private int BUYER = 2;
    private int RATING = 3;//需求的评论
    private int CENTER = 4;
    private int CENTER1 = 5;//点击评论跳转至个人中心
    /**
     * Written when a header row binds and read in onClick; it is null until a header with a demand
     * has been bound.
     */
    private DemandBean demandBean;
    /**
     * Optional; while it is null, taps on the accept button do nothing.
     */
    public DemandReservationClickLictener demandReservationClickLictener;

    public void setDemandReservationClickLictener(DemandReservationClickLictener demandReservationClickLictener) {
        this.demandReservationClickLictener = demandReservationClickLictener;
    }

    public BuyServiceDetailAdapter(Context context, List<BuyServiceDetailAdapterBean> datas) {
        super(context, datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // The bean at this position carries its type string plus whichever payload that type uses:
        // data bean, reservation, score/ratings or comment.
        BuyServiceDetailAdapterBean serviceDetailAdapterBean = mDatas.get(position);
        if (getItemViewType(position) == HEADER) {
            BuyServiceDetailBean.DataBean dataBean = serviceDetailAdapterBean.getDataBean();
            DemandBean serviceBean = dataBean.getDemand();
            // Saved before the null check so onClick hands the listener the same demand the header
            // shows.
            demandBean = serviceBean;
            if (demandBean != null) {
                final HeadlerHolder headlerHolder = (HeadlerHolder) holder;
                if (!TextUtils.isEmpty(serviceBean.getTitle())) {
                    headlerHolder.detailTitle.setText(serviceBean.getTitle());
                }
                // If the user or its avatar lookup throws, the exception is swallowed and the
                // image keeps whatever the recycled view last showed.
                try {
                    String avatarUrl = serviceBean.getUser().getAvatarUrl();
                    ImageUtils.getInatances().loadCircle(context, "https://statics.example/" + avatarUrl, headlerHolder.detailIcon);
                } catch (Exception e) {
                }
                String desc = serviceBean.getDesc();
                if (!TextUtils.isEmpty(desc)) {
                    headlerHolder.detailTitleinstruction.setText(desc);
                } else {
                    // Cleared explicitly so a recycled header doesn't keep a previous description.
                    headlerHolder.detailTitleinstruction.setText("");
                }
                // Demands never show the rating block inside the header layout.
                headlerHolder.ratingBarLayout.setVisibility(View.GONE);
                //需求图片集合
                initAlbumRecycle(headlerHolder, serviceBean);
                //其他数据
                initHeadDetail(headlerHolder, serviceBean);
            }

        } else if (getItemViewType(position) == BUYER) {
            BuyerHolder buyerHolder = (BuyerHolder) holder;
            // Only the first of a run of buyer rows shows the count label; for rows head, buyer,
            // buyer, position 1 shows it and position 2 hides it.
            if (getItemViewType(position - 1) != BUYER) {
                buyerHolder.buyNum.setVisibility(View.VISIBLE);
            } else {
                buyerHolder.buyNum.setVisibility(View.GONE);
            }
            DemandBean.ReservationBean reservationBean = serviceDetailAdapterBean.getReservationBean();
            buyerHolder.buyNum.setText("已有" + reservationBean.getCount() + "人接单");
            ImageUtils.getInatances().loadCircle(context, "https://statics.example/" + reservationBean.getAvatarUrl(), buyerHolder.personalInfoImg);
            buyerHolder.personalInfoImgNickName.setText(reservationBean.getNickname());
            // Caps the nickname at two thirds of the screen width so it can't push the other
            // fields off the row.
            buyerHolder.personalInfoImgNickName.setMaxWidth(Utils.getScreenWith(context) * 2 / 3);
            buyerHolder.personalInfoImgAge.setText("" + reservationBean.getAge());
            // The score is stored in tenths, so a meteorScore of 47 displays as 4.7.
            buyerHolder.personalInfoImgStarValue.setText("流星值:" + (float) reservationBean.getMeteorScore() / 10 + "分");
            int sex = reservationBean.getSex();
            // Sex 1 and 2 pick an icon; any other value clears the drawable so a recycled row
            // doesn't keep the old icon.
            if (sex == 1) {
                buyerHolder.personalInfoImgGender.setImageResource(R.drawable.focus_man);
            } else if (sex == 2) {
                buyerHolder.personalInfoImgGender.setImageResource(R.drawable.focus_women);
            } else {
                buyerHolder.personalInfoImgGender.setImageDrawable(null);
            }
            //设置点击
            buyerHolder.sendMessage.setOnClickListener(this);
            // Each clickable view gets two tags keyed by layout ids: the action code and the
            // reservation. HEADER on this button makes onClick open a chat, BUYER on the next
            // button accepts the reservation, and CENTER on the whole row opens the buyer's
            // personal center.
            buyerHolder.sendMessage.setTag(R.layout.adapter_sellservice_headler, HEADER);
            buyerHolder.sendMessage.setTag(R.layout.adapter_sellservice_buyer, reservationBean);
            buyerHolder.selectHim.setOnClickListener(this);
            buyerHolder.selectHim.setTag(R.layout.adapter_sellservice_headler, BUYER);
            buyerHolder.selectHim.setTag(R.layout.adapter_sellservice_buyer, reservationBean);
            buyerHolder.itemView.setOnClickListener(this);
            buyerHolder.itemView.setTag(R.layout.adapter_sellservice_headler, CENTER);
            buyerHolder.itemView.setTag(R.layout.adapter_sellservice_buyer, reservationBean);
        } else if (getItemViewType(position) == RATING) {
            RatingHolder viewHolder = (RatingHolder) holder;
            // The score is in tenths: a score of 90 shows "9.0" as text and sets the bar to 4.5,
            // with the 0.1 step letting fractional values display.
            viewHolder.score.setText(String.valueOf(serviceDetailAdapterBean.getScore() / 10f));
            viewHolder.ratingBar.setStepSize(0.1f);
            viewHolder.ratingBar.setRating(serviceDetailAdapterBean.getScore() / 20f);
            //初始化评论
            initComment(viewHolder, serviceDetailAdapterBean);
            // Rows are inflated without a parent in onCreate, so this row gets full-width,
            // wrap-height params set explicitly here.
            viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The comment header with the total count appears only on the first of consecutive
            // comment rows, the same run logic used for buyer rows.
            if (getItemViewType(position - 1) != ITEM) {
                viewHolder.commentCount.setVisibility(View.VISIBLE);
                viewHolder.commentCount.setText("评论(" + serviceDetailAdapterBean.getTotalCount() + ")");
            } else {
                viewHolder.commentCount.setVisibility(View.GONE);
            }
            SellServiceDetailCommentBean.DataBean.ItemsBean commentBean = serviceDetailAdapterBean.getCommentBean();
            //设置点击
            viewHolder.itemView.setOnClickListener(this);
            // CENTER1 tells onClick to treat the second tag as a comment and open its author's
            // personal center.
            viewHolder.itemView.setTag(R.layout.adapter_sellservice_headler, CENTER1);
            viewHolder.itemView.setTag(R.layout.adapter_sellservice_buyer, commentBean);
            // A null comment bean or failing field makes this block stop at the first error, which
            // is swallowed, so later fields keep their recycled text.
            try {
                ImageUtils.getInatances().loadCircle(context, "https://statics.example/" + commentBean.getAvatarUrl(),
                        viewHolder.icon);
                viewHolder.comment.setText(commentBean.getContent());//内容
                // Comment scores are also in tenths, so 45 displays as 4.5 followed by the unit
                // character.
                viewHolder.score.setText(commentBean.getScore() / 10.0 + "分");
                viewHolder.createTime.setText(commentBean.getCreateTime());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The final branch catches every type other than the three named ones, matching
        // getItemViewType's default of ITEM.
        BaseRecyclerViewHolder holder = null;
        if (viewType == HEADER) {
            // Inflated with a null root, so the layout's own root params are not applied; the
            // rating bind compensates for this by setting them itself.
            View mainView = inflater.inflate(R.layout.adapter_sellservice_headler, null);
            holder = new HeadlerHolder(mainView);
        } else if (viewType == BUYER) {
            View mainView = inflater.inflate(R.layout.adapter_sellservice_buyer, null);
            holder = new BuyerHolder(mainView);
        } else if (viewType == RATING) {
            View mainView = inflater.inflate(R.layout.adapter_sellservice_rating, null);
            holder = new RatingHolder(mainView);
        } else {
            View mainView = inflater.inflate(R.layout.adapter_sellservice_item, null);
            holder = new ViewHolder(mainView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals treats a null type as unequal, so a bean without a type renders as a
        // comment row.
        return TextUtils.equals(mDatas.get(position).getType(), "head") ? HEADER :
                TextUtils.equals(mDatas.get(position).getType(), "buyer") ? BUYER :
                        TextUtils.equals(mDatas.get(position).getType(), "rating") ? RATING : ITEM;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the action tag; only views given a listener in onBind carry this tag.
        int type = (int) v.getTag(R.layout.adapter_sellservice_headler);
        if (type == HEADER || type == BUYER || type == CENTER) {
            // For all three reservation actions, the second tag holds the reservation set
            // alongside the code.
            DemandBean.ReservationBean reservationBean = (DemandBean.ReservationBean) v.getTag(R.layout.adapter_sellservice_buyer);
            if (type == HEADER) {
                //聊天
                Intent intent = new Intent(context, ChatActivity.class);
                // The chat screen receives the buyer's chat username, nickname and avatar path
                // under these keys.
                intent.putExtra("userId", reservationBean.getEasemobUsername());
                intent.putExtra("nickName", reservationBean.getNickname());
                intent.putExtra("avatar", reservationBean.getAvatarUrl());
                context.startActivity(intent);
            } else if (type == BUYER) {
                //接受预约
                if (null != demandReservationClickLictener) {
                    // Accepting is left to the host, which gets both the stored demand and the
                    // chosen reservation.
                    demandReservationClickLictener.demandReservationClick(demandBean, reservationBean);
                }
            } else if (type == CENTER) {
                // The row tap opens the buyer's profile using the reservation's id.
                skipToPersonCenter(reservationBean.getId());
            }
        } else if (type == CENTER1) {
            //跳到个人中心
            SellServiceDetailCommentBean.DataBean.ItemsBean commentBean = (SellServiceDetailCommentBean.DataBean.ItemsBean) v.getTag(R.layout.adapter_sellservice_buyer);
            // Comment rows open the comment author's profile through its userId.
            skipToPersonCenter(commentBean.getUserId());
        }

    }

    /*
        跳转至个人中心
     */
    public void skipToPersonCenter(String userId) {
        // PersonalCenterActivity reads the user id from the "uId" extra; both click paths funnel
        // through here.
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("uId", userId);
        context.startActivity(intent);
    }


    class HeadlerHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sell_detail_icon)
        ImageView detailIcon;
        @BindView(R.id.sell_detail_title)
        TextView detailTitle;
        @BindView(R.id.sell_detail_titleinstruction)
        TextView detailTitleinstruction;
        @BindView(R.id.sell_detail_album_recycle)
        RecyclerView detailAlbumRecycle;
        @BindView(R.id.sell_detail_album_lead)
        TextView detailAlbumLead;
        @BindView(R.id.sell_detail_price_divider)
        View diciderView;
        @BindView(R.id.ratingBar_layout)
        LinearLayout ratingBarLayout;
        @BindView(R.id.sell_setvice_type)
        TextView setviceType;
        @BindView(R.id.sell_setvice_publish)
        TextView setvicePublish;
        @BindView(R.id.sell_setvice_publish_time)
        TextView publishTime;
        @BindView(R.id.sell_setvice_expiration)
        TextView setviceExpiration;
        @BindView(R.id.sell_setvice_expiration1)
        TextView setviceExpiration1;
        @BindView(R.id.sell_setvice_request)
        TextView setviceRequest;
        @BindView(R.id.sell_setvice_category)
        TextView setviceCategory;
        @BindView(R.id.sell_setvice_areainstruction)
        TextView setviceAreainstruction;
        @BindView(R.id.sell_setvice_areainstruction1)
        TextView setviceAreainstruction1;
        @BindView(R.id.sell_setvice_price)
        TextView setvicePrice;

        public HeadlerHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.comment_count)
        TextView commentCount;
        @BindView(R.id.comment)
        TextView comment;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RatingHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ratingBar_layout)
        LinearLayout ratingBarLayout;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.sell_detail_bottom_recycle)
        RecyclerView detailBottomRecycle;

        public RatingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null or empty media hides the album lead and divider. Otherwise the album is shown as a
     * horizontal list, with a new adapter built on every bind.
     */
    public void initAlbumRecycle(HeadlerHolder headlerHolder, DemandBean serviceBean) {
        List<MediasBean> list = serviceBean.getMedias();
        if (list == null || list.size() == 0) {
            headlerHolder.detailAlbumLead.setVisibility(View.GONE);
            headlerHolder.diciderView.setVisibility(View.GONE);
        } else {
            LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(context);
            fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headlerHolder.detailAlbumRecycle.setLayoutManager(fullyLinearLayoutManager);
            headlerHolder.detailAlbumRecycle.setAdapter(new SellServiceDetailAlbunAdapter(context, serviceBean.getMedias()));
        }
    }

    public void initComment(RatingHolder headlerHolder, BuyServiceDetailAdapterBean serviceBean) {
        // Rating statistics are laid out in a three-column grid, and a fresh manager and adapter
        // are created each time the row binds.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 3);
        headlerHolder.detailBottomRecycle.setLayoutManager(gridLayoutManager);
        headlerHolder.detailBottomRecycle.setAdapter(new SellServiceDetailCommentAdapter(context, serviceBean.getRatingStats()));
    }

    /**
     * Builds the header's label–value lines. Every setDiffColor call passes the range 0 to 4,
     * which spans the four-character label at the start of each string. Each label is followed by
     * two tabs before its value.
     */
    public void initHeadDetail(HeadlerHolder headlerHolder, DemandBean serviceBean) {
        //需求类别
        DemandBean.CategoryParentBean categoryParentBean = serviceBean.getCategoryParent();
        List<DemandBean.CategoryParentBean> categorySubNames = serviceBean.getCategorySubNames();
        // The parent category name comes first, then each sub-name after a tab; parent A with subs
        // B and C gives the label, two tabs, then "A\tB\tC".
        String serviceType = "需求类别\t\t" + categoryParentBean.getName();
        if (categorySubNames != null && categorySubNames.size() > 0) {
            for (int i = 0; i < categorySubNames.size(); i++) {
                serviceType = serviceType + "\t" + categorySubNames.get(i).getName();
            }
        }
        Utils.setDiffColor(serviceType, headlerHolder.setviceType, 0, 4, R.color.B4B4B5);

        //预约时间
        String expireData = "";
        // When the formatted expiry date is empty, the line shows the label alone.
        if (!TextUtils.isEmpty(GetDateUtil.timeTodate(serviceBean.getExpireDate()))) {
            expireData = GetDateUtil.timeTodate(serviceBean.getExpireDate());
        }

        if (TextUtils.isEmpty(expireData)) {
            expireData = "预约时间\t\t";
        } else {
            expireData = "预约时间\t\t" + expireData;
        }

        Utils.setDiffColor(expireData, headlerHolder.setvicePublish, 0, 4, R.color.B4B4B5);

        long createTime = serviceBean.getAuditTime();
        // An audit time of 0 hides the publish line, but its text is still formatted and set
        // below.
        if (createTime == 0) {
            headlerHolder.publishTime.setVisibility(View.GONE);
        } else {
            headlerHolder.publishTime.setVisibility(View.VISIBLE);
        }
        String create_time = Utils.formatDataWithHour(createTime);
        create_time = "发布时间\t\t" + create_time;
        Utils.setDiffColor(create_time, headlerHolder.publishTime, 0, 4, R.color.B4B4B5);
        //服务要求
        headlerHolder.setviceExpiration.setText("服务要求");
        headlerHolder.setviceExpiration1.setText(serviceBean.getRestrictions());
        headlerHolder.setviceRequest.setVisibility(View.GONE);
        //服务方式
        String serviceWay = "服务方式";
        String way = "";
        List<ModTypesBean> modTypes = serviceBean.getModTypes();
        if (modTypes != null) {
            if (modTypes.size() > 0) {
                for (int i = 0; i < modTypes.size(); i++) {
                    // Every third name (i = 2, 5, …) ends with a newline and padding so the next
                    // line lines up under the first value, unless it is the last name. For four
                    // names a, b, c, d, the line breaks after c and d ends with a tab.
                    if ((i + 1) % 3 == 0 && i != 0) {
                        if (i == modTypes.size() - 1) {
                            //最后一个就千万不能换行
                            way = way + "　" + modTypes.get(i).getName();
                        } else {
                            way = way + "　" + modTypes.get(i).getName() + "\n　　\t\t\t\t";
                        }
                    } else {
                        way = way + "　" + modTypes.get(i).getName() + "\t";
                    }
                }
            }
        }
        serviceWay = serviceWay + way;
        Utils.setDiffColor(serviceWay, headlerHolder.setviceCategory, 0, 4, R.color.B4B4B5);
        //地址
        int positionType = serviceBean.getPositionType();
        String addr;
        // An empty area falls back to the unrestricted-location text for the main address line.
        if (EmptyUtil.isEmpty(serviceBean.getArea())) {
            addr = context.getResources().getString(R.string.service_address_zh) + "\t\t不限具体服务地点";
        } else {
            addr = context.getResources().getString(R.string.service_address_zh) + "\t\t" + serviceBean.getArea();
        }
        String limitType = "";
        // Position type 2 hides the main address line and shows the secondary line with the
        // unrestricted text; any other type shows the main line and hides the secondary one.
        if (positionType == 2) {
            //不限具体服务地点
            limitType = context.getResources().getString(R.string.service_address_zh) + "\t\t不限具体服务地点";
            headlerHolder.setviceAreainstruction.setVisibility(View.GONE);
        } else {
            headlerHolder.setviceAreainstruction.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(limitType)) {
            headlerHolder.setviceAreainstruction1.setVisibility(View.VISIBLE);
            Utils.setDiffColor(limitType, headlerHolder.setviceAreainstruction1, 0, 4, R.color.B4B4B5);
        } else {
            headlerHolder.setviceAreainstruction1.setVisibility(View.GONE);
        }
        // 服务价格
        String servicePrice = "服务价格\t\t" + FenAndYuan.fenToYuan(serviceBean.getPrice())
                + "元/" + serviceBean.getPriceType().getName();
        // The address text is set here, after the visibility choices above, and is filled in even
        // when that line is hidden.
        Utils.setDiffColor(addr, headlerHolder.setviceAreainstruction, 0, 4, R.color.B4B4B5);
        if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(serviceBean.getPrice()))) {
            // A converted price of exactly "0" shows the public-welfare label in the F0 colour
            // instead of an amount. An empty conversion leaves the price line untouched.
            if ("0".equals(FenAndYuan.fenToYuan(serviceBean.getPrice()))) {
                String freeMoney = "服务价格\t\t公益";
                Utils.setDiffColor(freeMoney, headlerHolder.setvicePrice, 0, 4, R.color.F0);
            } else {
                Utils.setDiffColor(servicePrice, headlerHolder.setvicePrice, 0, 4, R.color.B4B4B5);
            }
        }
    }

    class BuyerHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.personal_info_img)
        ImageView personalInfoImg;
        @BindView(R.id.personal_info_img_nickName)
        TextView personalInfoImgNickName;
        @BindView(R.id.personal_info_img_gender)
        ImageView personalInfoImgGender;
        @BindView(R.id.personal_info_img_age)
        TextView personalInfoImgAge;
        @BindView(R.id.personal_info_img_star_value)
        TextView personalInfoImgStarValue;
        @BindView(R.id.send_message)
        TextView sendMessage;
        @BindView(R.id.select_him)
        TextView selectHim;

        public BuyerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the host screen to handle accepting one reservation on the given demand.
     */
    public interface DemandReservationClickLictener {
        void demandReservationClick(DemandBean demandBean, DemandBean.ReservationBean reservationBean);
    }
}
