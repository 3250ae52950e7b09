/*
 * Shows a RecyclerView list of orders, choosing labels and two action buttons per row. For each
 * row, onBind compares the cached user id with the order's payer id to decide the side: buyer (2)
 * or seller (1). It then hands the row to setBuyServiceStatus or setStatus, which switch on the
 * order status id. The helpers setBtnTag, setVisiable, setBtnShape, setBtnText and setTextColor
 * apply each choice to the two buttons and the labels. Data travels from onBind to onClick as view
 * tags keyed by resource ids. A row click sends its OrderBean to OrderItemListener, and a button
 * click sends the position and action code to OnBtnClickListener.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.my.Listener.OrderItemListener;
import com.pribezo.meteordog.my.bean.OrderBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;

/**
 * 描述：我的订单列表
 */
public class OrderAdapter extends BaseRecyclerViewAdapter<OrderBean> implements View.OnClickListener{
    /**
     * Used for resource lookups and for reading the cached user in onBind.
     */
    private Context context;
    /**
     * Recomputed for every row in onBind, so it only reflects the row bound most recently.
     */
    private int businessType;//判断是买入订单 还是卖出订单：1 卖出订单  2 买入订单
    /**
     * The action codes are stored on the buttons through setBtnTag and reach OnBtnClickListener as
     * the flag. The literal 100 is also used for a hidden left button. The seller's completed case
     * tags its left button with a literal 0, which equals FIX_ORDER.
     */
    private int FIX_ORDER=0; //改单
    private int EVALUATE=1; //评价
    private int PAY=2; //支付
    private int CANCLE=3; //取消
    private int SERVICE_FINISH=4; //服务完成
    private int APPLY_FOR_REFUND=5; //申请退款
    private int BUY_AGAIN=6; //再次购买
    /**
     * Receives row clicks. It is assigned only through setLisnter.
     */
    private OrderItemListener lisnter;
    private LayoutInflater inflater;
    /**
     * The colour ints are resolved once here rather than on every bind. The row rendering code
     * passes white, black and red to buttons and to setTextColor.
     */
    private int white;
    private int e1e1e1;
    private int b4b5;
    private int black;
    private int blue;
    private int red;

    public OrderAdapter(Context context, List<OrderBean> datas,  int businessType) {
        super(context, datas);
        this.context=context;
        this.white = context.getResources().getColor(R.color.white);
        this.e1e1e1 = context.getResources().getColor(R.color.e1e1e1);
        this.b4b5 = context.getResources().getColor(R.color.B4B4B5);
        this.black = context.getResources().getColor(R.color.black);
        this.blue = context.getResources().getColor(R.color.topTitleColor);
        this.red = context.getResources().getColor(R.color.red);
        // Cached for onCreate.
        inflater=LayoutInflater.from(context);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // mDatas comes from the base adapter, and position indexes into it directly.
        OrderBean orderBean=mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        //判断买入订单 还是 卖出订单： businessType: 2 买入订单  ， businessType: 1 卖出订单
        String my_id = UserInfoCache.getUserInfoCache(context).getDataBean().getId();
        String order_user_id = orderBean.getPayUserId();
        // If the payer is the current user the row is a buy order (2), otherwise a sell order (1).
        // For example, user id "42" with payer "42" gives 2.
        if(my_id.equals(order_user_id)){
            businessType=2;
        }else{
            businessType=1;
        }

        // Any exception while filling text, such as a bad amount string or a zero quantity, is
        // only logged. The click wiring after this block still runs, and any field not yet set
        // keeps the text from the recycled row.
        try {
            if (businessType== 2){//买入订单
                // The title label depends on the order's own business type, where 1 means the
                // sell-service text and anything else the buy-service text. It does not depend on
                // the user's side.
                if (orderBean.getBusinessType()==1){
                     viewHolder.titleLead.setText(R.string.my_sell_service);

                }else{
                    viewHolder.titleLead.setText(R.string.my_buy_service);
                }
                 // On the buy side the counterparty label reads seller.
                 viewHolder.buyLead.setText(R.string.seller);

                //买入时服务状态
                setBuyServiceStatus(viewHolder,orderBean);
            }else if (businessType== 1){//卖出订单
                if (orderBean.getBusinessType()==1){
                    viewHolder.titleLead.setText(R.string.my_sell_service);
                }else{
                    viewHolder.titleLead.setText(R.string.my_buy_service);
                }

                // On the sell side the counterparty label reads buyer.
                viewHolder.buyLead.setText(R.string.buyers);

                //卖出状态
                setStatus(viewHolder, orderBean);
            }
            viewHolder.title.setText(orderBean.getTitle());
            // The string concatenation makes the quantity display as text rather than being taken
            // as a string resource id by setText.
            viewHolder.num.setText(""+orderBean.getQuantity());
            if (orderBean.getOrderStatus() != null) {
                viewHolder.statu.setText(orderBean.getOrderStatus().getName());
            } else {
                viewHolder.statu.setText("");
            }
            viewHolder.time.setText(Utils.formatDataWithHour(orderBean.getCreateTime()));

            //期望价
            if(orderBean.getOrderType() == 5){
                // Only order type 5 shows the wished-price pair. Every other type hides both
                // views, so a recycled row does not keep them.
                viewHolder.wish_tv.setVisibility(View.VISIBLE);
                viewHolder.wish_value_tv.setVisibility(View.VISIBLE);
                viewHolder.wish_tv.setText("期望价\t：\t");

               // The unit price is actualAmount parsed as fen and divided by quantity with integer
               // division, then formatted by fenToYuan. For example, "1000" with quantity 3 gives
               // 333 fen before formatting. The price type name is appended after a slash when
               // present.
               String wish_price = (FenAndYuan.fenToYuan(Long.parseLong(orderBean.getActualAmount()) / orderBean.getQuantity())+"元"+(orderBean.getPriceType() != null ? "/"+orderBean.getPriceType().getName() : ""));
                viewHolder.wish_value_tv.setText(wish_price);
            }else{
                viewHolder.wish_tv.setVisibility(View.GONE);
                viewHolder.wish_value_tv.setVisibility(View.GONE);

            }

            //订单实际支付
            viewHolder.should_pay_sum.setText(FenAndYuan.fenToYuan(orderBean.getActualAmount())+"元");

            OrderBean.PriceTypeBean priceTypeBean = orderBean.getPriceType();
            // The price line is updated only when a price type exists and the formatted raw price
            // is non-empty.
            if (priceTypeBean != null) {
                if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(orderBean.getRawPrice()))) {
                    // A formatted raw price of exactly "0" is shown as 公益, with the alternate
                    // price colour flag set to true.
                    if ("0".equals(FenAndYuan.fenToYuan(orderBean.getRawPrice()))) {
                        viewHolder.money.setText("公益");
                        Utils.setPriceTextViewColor(context, viewHolder.money, true);
                    } else {
                        viewHolder.money.setText(FenAndYuan.fenToYuan(orderBean.getRawPrice()) + "元/" + orderBean.getPriceType().getName());
                        Utils.setPriceTextViewColor(context, viewHolder.money, false);
                    }
                }   }

            OrderBean.UserBean user=orderBean.getUser();
            // Without a user the buyer text is left as the recycled row had it.
            if(user != null){
                viewHolder.buyer.setText(user.getName());
            }
        } catch (Exception e) {
            LogUtils.i("title", "title--" + e);
        }


        // The adapter itself is the click listener for the row and both buttons. Tags tell onClick
        // which one was hit.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.leftBtn.setOnClickListener(this);
        viewHolder.rightBtn.setOnClickListener(this);
        // The position is stored in the bean so OrderItemListener can tell which row the bean came
        // from.
        orderBean.setPosition(position);
        // The resource ids serve only as unique tag keys. R.color.white holds the bean and
        // R.layout.fragment_order_iten_layout holds the kind, 0 for the row and 1 for a button.
        // R.color.red holds the position, and R.color.black holds the action code set by
        // setBtnTag.
        viewHolder.itemView.setTag(R.color.white,orderBean);
        viewHolder.itemView.setTag(R.layout.fragment_order_iten_layout,0);
        viewHolder.leftBtn.setTag(R.layout.fragment_order_iten_layout,1);
        viewHolder.rightBtn.setTag(R.layout.fragment_order_iten_layout,1);
        viewHolder.itemView.setTag(R.color.red,position);
        viewHolder.leftBtn.setTag(R.color.red,position);
        viewHolder.rightBtn.setTag(R.color.red,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // With a null parent, the root layout_* attributes of the inflated XML are not applied.
        View mainView=inflater.inflate(R.layout.fragment_order_iten_layout,null);
        return new ViewHolder(mainView);
    }

    /**
     * The fields are package-visible so the view binder class can assign and clear them by the
     * same ids.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.statu)
        TextView statu;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.buyer)
        TextView buyer;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.right_btn)
        TextView rightBtn;
        @BindView(R.id.left_btn)
        TextView leftBtn;
        @BindView(R.id.totalLayout)
        RelativeLayout totalLayout;
        @BindView(R.id.buyer_lead)
        TextView buyLead;
        @BindView(R.id.title_lead)
        TextView titleLead;
        @BindView(R.id.should_pay_sum)
        TextView should_pay_sum;
        @BindView(R.id.should_to_pay_tv)
        TextView should_to_pay_tv;
        @BindView(R.id.wish_tv)
        TextView wish_tv;
        @BindView(R.id.wish_value_tv)
        TextView wish_value_tv;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 设置买入的服务状态
     * @param holder
     * @param orderBean
     */
    public void setBuyServiceStatus(ViewHolder holder, OrderBean orderBean) {
        // Without a status the code stays 0 and hits default. The buttons are hidden
        // and the pay label is cleared.
        int statusCode = 0;
        if (orderBean.getOrderStatus() != null) {
            statusCode = orderBean.getOrderStatus().getId();
        }
        //判断订单界面上的应付和实付
        String should_to_pay = "";

        // Holders are recycled, so each case sets the button state it needs. Cases that set less
        // leave the rest from the previous row.
        switch (statusCode) {
            // Awaiting payment: the left button pays and the right cancels, and the pay label
            // reads should-pay.
            case 1:
                //待支付  去支付  取消订单
                setBtnTag(holder,PAY,CANCLE);
                setVisiable(holder,View.VISIBLE,View.VISIBLE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                setBtnText(holder,R.string.pay_now,R.string.cancle_order);
                holder.rightBtn.setTextColor(white);
                holder.leftBtn.setTextColor(white);

                //待支付状态下：应付：
                should_to_pay=context.getResources().getString(R.string.should_pay);

                break;
            // In progress: the left button finishes the service and the right is tagged for refund
            // while showing the reminder text.
            case 2:
                //进行中  服务完成  服务提醒
                setBtnTag(holder,SERVICE_FINISH,APPLY_FOR_REFUND);
                setVisiable(holder,View.VISIBLE,View.VISIBLE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                setBtnText(holder,R.string.service_completion,R.string.service_remind);
                holder.rightBtn.setTextColor(white);
                holder.leftBtn.setTextColor(white);

                //进行中   实付
                should_to_pay=context.getResources().getString(R.string.real_pay);
                break;
            // Completed: the tags start as buy-again on the left and evaluate on the right.
            // Visibility and texts depend on the rating and edit flags below, and a rating other
            // than 0 or 1 leaves them as the recycled view had them.
            case 3:
                //已完成   再次购买  评价
                setBtnTag(holder,BUY_AGAIN,EVALUATE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                holder.rightBtn.setTextColor(white);
                holder.leftBtn.setTextColor(white);

                //已完成  rating="0" 待评价  再次购买 评价  rating="1" 已评价 再次购买 修改评价  edit="0" 不可修改  edit="1"  可以修改
                //实付
                should_to_pay=context.getResources().getString(R.string.real_pay);
                int rating = orderBean.getIsRating();
                int edit = orderBean.getIsUpdate();
                // For example, rating 1 with edit 1 hides the left button tagged 100 and shows
                // buy-again on the right tagged 6. Rating 1 with edit 0 keeps both tags and shows
                // buy-again and fix-evaluate.
                if(rating == 0){
                    //待评价
                   setBtnText(holder,R.string.buy_again,R.string.evaluate);
                    setVisiable(holder,View.VISIBLE,View.VISIBLE);
                }else if(rating == 1){
                    //已评价
                    if(edit == 1){
                        //可以修改
                        setBtnTag(holder, 100, BUY_AGAIN);
                        setVisiable(holder,View.GONE,View.VISIBLE);
                        setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                        setBtnText(holder,R.string.evaluate_sellers,R.string.buy_again);
                        holder.rightBtn.setTextColor(white);
                    }else if(edit == 0){
                        //不可修改
                        setVisiable(holder,View.VISIBLE,View.VISIBLE);
                       setBtnText(holder,R.string.buy_again,R.string.fix_evaluate);
                    }
                }
                break;
            // After-sale: only the right buy-again button shows, and the hidden left one carries
            // tag 100.
            case 4:
                //售后中    再次购买  评价卖家
                setBtnTag(holder,100,BUY_AGAIN);
                setVisiable(holder,View.GONE,View.VISIBLE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                setBtnText(holder,R.string.evaluate_sellers,R.string.buy_again);
                holder.rightBtn.setTextColor(white);

                //售后中  应付
                should_to_pay=context.getResources().getString(R.string.should_pay);
                break;
            // Refunded, cancelled, expired and unknown statuses hide both buttons and leave
            // should_to_pay empty, which clears the label.
            case 5:
                //已退款  暂无按钮
                setVisiable(holder,View.GONE,View.GONE);
                break;
            case 6:
                //已拒绝退款：再次购买  评价卖家
                setBtnTag(holder,100,BUY_AGAIN);
                setVisiable(holder,View.GONE,View.VISIBLE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                setBtnText(holder,R.string.evaluate_sellers,R.string.buy_again);
                holder.rightBtn.setTextColor(white);
                //已拒绝退款： 应付
                should_to_pay=context.getResources().getString(R.string.should_pay);

                break;
            case 7:
                //已取消  暂无按钮
                setVisiable(holder,View.GONE,View.GONE);
                break;
            case 8:
                //已过期：  暂无按钮
                setVisiable(holder,View.GONE,View.GONE);
                break;

            default:
                setVisiable(holder,View.GONE,View.GONE);
                break;
        }
        // Set after the switch so every status overwrites the recycled label.
        holder.should_to_pay_tv.setText(should_to_pay);
    }

    /**
     * 设置卖出的服务状态
     * @param holder
     * @param orderBean
     */
    public void setStatus(ViewHolder holder, OrderBean orderBean) {

        // Like the buy side, a missing order status falls back to 0.
        int statusCode = orderBean.getOrderStatus() != null ? orderBean.getOrderStatus().getId() : 0;
        LogUtils.i("aaa", "status--" + statusCode);

        //判断订单界面上的应付和实付
        if(statusCode ==2 || statusCode==3){
            // Statuses 2 and 3 show the real-pay label. All others, including the fallback 0, show
            // should-pay, unlike the buy side, which clears it.
            holder.should_to_pay_tv.setText(context.getResources().getString(R.string.real_pay));
        }else{
            holder.should_to_pay_tv.setText(context.getResources().getString(R.string.should_pay));
        }


        switch (statusCode) {
            // Awaiting payment: both tags are FIX_ORDER, but only the right button shows.
            case 1:
                //待支付  改单
                setBtnTag(holder,FIX_ORDER,FIX_ORDER);
                setVisiable(holder,View.GONE,View.VISIBLE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                setBtnText(holder,R.string.fix_order,R.string.fix_order);
                holder.rightBtn.setTextColor(white);
                setTextColor(holder,black,red,white);


                // Order type 5 hides both buttons. This must come after the visibility set above
                // or it would be overwritten.
                if(orderBean.getOrderType() == 5){
                   holder.rightBtn.setVisibility(View.GONE);
                    holder.leftBtn.setVisibility(View.GONE);
                }

                break;
            case 2:
                //进行中  无按钮
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.GONE);
                break;
            // Completed: the right button is tagged EVALUATE, and the hidden left one carries the
            // literal 0.
            case 3:
                //已完成   评价
                setBtnTag(holder,0,EVALUATE);
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.VISIBLE);
                setBtnShape(holder,R.drawable.shape_red_corner_50,R.drawable.shape_red_corner_50);
                setBtnText(holder,R.string.evaluate,R.string.evaluate);
                holder.rightBtn.setTextColor(white);

                //已完成  rating="0" 待评价  再次购买 评价  rating="1" 已评价 再次购买 修改评价  edit="0" 不可修改  edit="1"  可以修改
                int rating1 = orderBean.getIsRating();
                setVisiable(holder,View.GONE,View.VISIBLE);
                // Rating 0 shows evaluate on the right. Rating 1 with edit 1 hides both buttons,
                // and with edit 0 shows the right button reading fix-evaluate but still tagged
                // EVALUATE.
                if(rating1 == 0){
                    //待评价
                    setBtnText(holder,R.string.buy_again,R.string.evaluate);
                }else if(rating1 == 1){
                    //已评价
                    int edit1 = orderBean.getIsUpdate();
                    if(edit1 == 1){
                        //可以修改
                        setVisiable(holder,View.GONE,View.GONE);
                    }else if(edit1 == 0){
                        //不可修改
                        setVisiable(holder,View.GONE,View.VISIBLE);
                      setBtnText(holder,R.string.buy_again,R.string.fix_evaluate);
                    }
                }
                break;
            case 4:
                //售后中  无按钮
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.GONE);
                break;
            case 5:
                //已退款  无按钮
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.GONE);
                break;
            case 6:
                //已拒绝退款  无按钮
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.GONE);
                break;
            case 7:
                //已取消  无按钮
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.GONE);
                break;
            case 8:
                //已过期  无按钮
                setTextColor(holder,black,red,white);
                setVisiable(holder,View.GONE,View.GONE);
                break;

            default:
                setVisiable(holder,View.GONE,View.GONE);
                break;
        }
    }

    /**
     * 设置Btn的tag tag是在哪些按钮要前往哪个界面
     * @param holder
     * @param leftTag  改单  评价 支付  取消  服务 退款 再次购买
     * @param rightTag  改单  评价 支付  取消  服务 退款 再次购买
     */
    public void setBtnTag(ViewHolder holder, int leftTag, int rightTag) {
        // R.color.black is the key onClick reads as the action flag. The left and right buttons
        // are tagged independently of their visibility.
        holder.leftBtn.setTag(R.color.black,leftTag);
        holder.rightBtn.setTag(R.color.black,rightTag);
    }

    /**
     * 设置两个Btn是否隐藏或者显示
     * @param holder
     * @param leftVisiable
     * @param rightVisiable
     */
    public void setVisiable(ViewHolder holder, int leftVisiable, int rightVisiable) {
        holder.leftBtn.setVisibility(leftVisiable);
        holder.rightBtn.setVisibility(rightVisiable);
    }

    /**
     * 设置按钮的图片
     * @param holder
     * @param left
     * @param right
     */
    public void setBtnShape(ViewHolder holder, int left, int right) {
        holder.leftBtn.setBackgroundResource(left);
        holder.rightBtn.setBackgroundResource(right);
    }

    /**
     * 设置左右按钮上的文字内容
     * @param holder
     * @param left
     * @param right
     */
    public void setBtnText(ViewHolder holder, int left, int right) {
        holder.leftBtn.setText(left);
        holder.rightBtn.setText(right);
    }


    /**
     *
     * @param holder
     * @param color 除了状态外所有文字的颜色
     * @param statuColor 状态颜色
     * @param bgColor 背景颜色
     */
    public void setTextColor(ViewHolder holder, int color, int statuColor, int bgColor) {
        // totalLayout gets the background colour, and statu alone takes statuColor. The money and
        // counterparty lead labels are not touched.
        holder.buyer.setTextColor(color);
        holder.num.setTextColor(color);
        holder.title.setTextColor(color);
        holder.time.setTextColor(color);
        holder.statu.setTextColor(statuColor);
        holder.totalLayout.setBackgroundColor(bgColor);
    }

    @Override
    public void onClick(View v) {
        // The kind tag decides the route: 0 for the row, 1 for either button.
        int type=(Integer)v.getTag(R.layout.fragment_order_iten_layout);
        switch (type){
            case 0:
                // The row sends the OrderBean stored under R.color.white.
                lisnter.OrderItemclick(v.getTag(R.color.white));
                break;
            case 1:
               int position=(Integer)v.getTag(R.color.red);
               // The flag is the action code from setBtnTag, such as PAY (2) or the literal 100.
               int flag=(Integer)v.getTag(R.color.black);
               // Button clicks are dropped when no OnBtnClickListener is set.
               if (onBtnClickListener!=null){
                   onBtnClickListener.onBtnClick(position,flag);
               }
                break;
        }


    }
    public void setLisnter(OrderItemListener lisnter){
        this.lisnter=lisnter;
    }
    OnBtnClickListener onBtnClickListener;
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener){
        this.onBtnClickListener=onBtnClickListener;
    }
    public interface OnBtnClickListener{
        /**
         * postion is the adapter position and flag is one of the action codes above.
         */
        void onBtnClick(int postion,int flag);
    }
}
