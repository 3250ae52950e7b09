/*
 * Shows one order's details: it reads the order id and flags from the launching Intent, asks
 * ServiceDetailPresenter for the order, and fills the screen once onRequestSucess delivers an
 * OrderDetailBean. The order status id decides which rows and buttons appear. All taps go through
 * onViewClicked, which uses the same status to choose between paying, cancelling, confirming
 * completion, refunding, rating and buying again. Payment starts from the presenter's pay-mode
 * popup; onRequestSucess(int, String) then hands the charge data to PPingPayUtils, and
 * onActivityResult handles both the Ping++ result and the rating screen's reply. detailBean and
 * status are the shared state these steps read.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.ExceptionalActivity;
import com.pribezo.meteordog.activity.PlaceOrderResultsActivity;
import com.pribezo.meteordog.bean.AliPayDataBean;
import com.pribezo.meteordog.bean.WxBeanDataBean;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.ServiceDetailPresenter;
import com.pribezo.meteordog.my.responseBean.OrderDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PPingPayUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.pingplusplus.android.Pingpp;

import org.json.JSONObject;

/**
 * 我的服务详情界面
 */

public class DemandActivity extends BaseActivity<ServiceDetailPresenter> implements
		CallBackListener<OrderDetailBean>, ServiceDetailPresenter
		.OnPriceChangeLisnter,ServiceDetailPresenter.PayListener {


	@BindView(R.id.go_Exception)
	TextView go_Exception;
	@BindView(R.id.layout_order_confirmation)
	LinearLayout layout_order_confirmation;
	@BindView(R.id.common_title_text)
	TextView commonTitleText;
	@BindView(R.id.detail_statu_img)
	ImageView detailStatuImg;
	@BindView(R.id.detail_statu_tetxt)
	TextView detailStatuTetxt;
	@BindView(R.id.order_statu)
	TextView orderStatu;
	@BindView(R.id.detail_title)
	TextView detailTitle;
	@BindView(R.id.detail_charge)
	TextView detailCharge;
	@BindView(R.id.detail_num)
	TextView detailNum;
	@BindView(R.id.focus_icon)
	ImageView focusIcon;
	@BindView(R.id.focus_nickName)
	TextView focusNickName;
	@BindView(R.id.focus_gender)
	ImageView focusGender;
	@BindView(R.id.focus_age)
	TextView focusAge;
	@BindView(R.id.focus_star_value)
	TextView focusStarValue;
	@BindView(R.id.focus_type)
	TextView focusType;
	@BindView(R.id.detail_idNum)
	TextView detailIdNum;
	@BindView(R.id.detail_createTime)
	TextView detailCreateTime;
	@BindView(R.id.detail_acceptTime)
	TextView detailAcceptTime;
	@BindView(R.id.detail_pay)
	TextView detailPay;
	@BindView(R.id.detail_activity)
	TextView detailActivity;
	@BindView(R.id.detail_btn)
	TextView detailBtn;
	@BindView(R.id.detail_pay_lead)
	TextView payLead;
	@BindView(R.id.detail_buyer_pays_lead)
	TextView buyLead;
	@BindView(R.id.detail_acceptTime_lead)
	TextView acceptLead;
	@BindView(R.id.message)
	TextView message;
	@BindView(R.id.btnLayout)
	LinearLayout btnLayout;
	@BindView(R.id.detail_left)
	TextView leftBtn;
	@BindView(R.id.detail_right)
	TextView rightBtn;
	@BindView(R.id.message_lead)
	TextView messageLead;
	@BindView(R.id.connect_buyer)
	TextView connectBuyer;
	@BindView(R.id.ip_red_lead)
	TextView ip_red_lead;
	@BindView(R.id.detail_ip_pay)
	TextView detail_ip_pay;
	@BindView(R.id.detail_total)
	TextView detailTotal;
	@BindView(R.id.detail_buyer_pays)
	TextView detailBuyerPays;
	@BindView(R.id.detail_total_lead)
	TextView detailTotalLead;
	@BindView(R.id.detail_wish_tv)
	TextView wish_tv;
	@BindView(R.id.detail_wish_value_tv)
	TextView wish_value_tv;
	//订单号
	private String orderId;
	//是否是愿望单
	private boolean isWish;

	//订单的业务类型(2为需求, 1为服务)
	private int businessType;
	/**
	 * Null until the first detail response that carries data; skipToPersonalCenter and
	 * skipToDetail return early while it is null.
	 */
	OrderDetailBean detailBean;
	//订单状态
	private int status;
	/**
	 * Passed on unchanged to the rating screen; it is -1 when the Intent lacks it.
	 */
	private int fragmentType;
	/**
	 * When true, the pay-mode popup opens by itself after the detail loads.
	 */
	private boolean isPay;
	/**
	 * Limits that automatic popup to the first delivery, even if the detail arrives again.
	 */
	private boolean isHaveShow;
	/**
	 * These three are copied from the loaded order for the go_Exception screen and stay null when
	 * the response has no user.
	 */
	private String nickName;
	private String userId;
	private String bussinessId;

	@Override
	public String getTalkingTitle() {
		return "需求详情页面";
	}


	@Override
	protected ServiceDetailPresenter createPresenter() {
		return new ServiceDetailPresenter(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_service_detail_layout;
	}

	/**
	 * type defaults to 0, which matches neither branch on business type; onRequestSucess later
	 * overwrites it from the response.
	 */
	@Override
	protected void parseArgumentsFromIntent(Intent argIntent) {
		try {
			orderId = argIntent.getStringExtra("orderId");
			businessType = argIntent.getIntExtra("type", 0);
			isPay = argIntent.getBooleanExtra("isPay", false);
			fragmentType = argIntent.getIntExtra("fragmentType", -1);
			isWish = argIntent.getBooleanExtra("isWish", false);
			StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
		} catch (Exception e) {

		}
	}


	@Override
	protected void initData() {
		// The presenter gets its pay listener and order number before doNetWork starts the
		// request. The loading dialog is shown last and is dismissed through onNetWorkOver when
		// onError or onOver arrives.
		commonTitleText.setText(R.string.order_detail);
		connectBuyer.setBackground(getResources().getDrawable(R.drawable.contact_seller));
		presenter.setPayListener(this);
		presenter.setOrderNo(orderId, loadingDialog);
		presenter.doNetWork(orderId, 2);

		try {
			StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
		} catch (Exception e) {

		}
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show();
	}

	@Override
	public void onRequestSucess(OrderDetailBean detailBean) {
		// A response without data is ignored, leaving detailBean and the screen as they were.
		if (detailBean.getData() == null) {
			return;
		}
		this.detailBean = detailBean;
		// The response's business type replaces the Intent value, because setStatus, buyAgain and
		// skipToDetail branch on it.
		businessType = detailBean.getData().getBusinessType();
		setDetail();
		if (isPay && !isHaveShow) {
			isHaveShow = true;
			presenter.showPayModePopupWindow(this, layout_order_confirmation);
		}

		// The values for the go_Exception screen are taken only when the order carries a user.
		if (detailBean.getData() != null && detailBean.getData().getUser() != null) {
			nickName = detailBean.getData().getUser().getName();
			userId = detailBean.getData().getUser().getId();
			bussinessId = detailBean.getData().getServiceId();
		}
	}

	@Override
	public void onError(String type) {
		onNetWorkOver();
	}

	@Override
	public void onOver() {
		onNetWorkOver();

	}

	/**
	 * Shared by onError and onOver; the checks keep dismiss from running on a dialog that is
	 * absent or already hidden.
	 */
	private void onNetWorkOver() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}


	/**
	 * 设置详情界面状态
	 */
	public void setDetail() {
		// setSeller and setStatus run before the try block, so the status-driven layout still
		// applies if a later field throws. An exception inside the try skips the remaining price
		// rows and is only logged.
		messageLead.setText(R.string.buyer_message);
		OrderDetailBean.DataBean bean = detailBean.getData();
		setSeller(bean);
		setStatus(bean);
		message.setText(bean.getMessage());

		String messageStr = bean.getMessage();
		// A null or empty message hides both the label and the text.
		if (TextUtils.isEmpty(messageStr)) {
			message.setVisibility(View.GONE);
			messageLead.setVisibility(View.GONE);
		}

		try {
			detailStatuTetxt.setText(bean.getOrderStatus().getName());
			detailTitle.setText(bean.getTitle());

			detailNum.setText(String.valueOf(bean.getQuantity()));
			detailIdNum.setText(bean.getOrderNo());
			detailCreateTime.setText(Utils.formatDataWithHour(bean.getCreateTime()));
			detailAcceptTime.setText(Utils.formatDataWithHour(bean.getPayTime()));

			// A coupon reduction is shown negated and in green. Without a coupon or a reduction,
			// the ip_red_lead row and its value are hidden.
			if (bean.getUserCoupon() != null) {
				if (bean.getUserCoupon().getSaleDecrease() != null) {
					detail_ip_pay.setText(FenAndYuan.fenToYuan("-" + bean.getUserCoupon().getSaleDecrease()) + "元");
					detail_ip_pay.setTextColor(getResources().getColor(R.color.free_green));
				} else {
					presenter.setViewGone(ip_red_lead, detail_ip_pay);
				}
			} else {
				presenter.setViewGone(ip_red_lead, detail_ip_pay);
			}

			//公益
			if (bean.getRawAmount() == 0) {
				go_Exception.setVisibility(View.GONE);
				detailCharge.setText("公益");
				Utils.setPriceTextViewColor(context, detailCharge, true);
				detailTotal.setText("公益");

				Utils.setPriceTextViewColor(context, detailTotal, true);

				detailBuyerPays.setText("公益");
				Utils.setPriceTextViewColor(context, detailBuyerPays, true);
			} else {
				// The unit cell shows rawPrice in yuan per price-type name. With rawPrice 1000 and
				// quantity 3, detailBuyerPays gets fenToYuan(3000), while detailTotal shows
				// actualAmount, so a discount appears as the gap between the two.
				String charprice = FenAndYuan.fenToYuan(bean.getRawPrice()) + "元/" + bean.getPriceType().getName();
				detailCharge.setText(charprice);
				Utils.setPriceTextViewColor(context, detailCharge, false);

				String price = FenAndYuan.fenToYuan(bean.getActualAmount());


				String rawPrice = price + "元";
				detailTotal.setText(rawPrice);

				detailBuyerPays.setText(FenAndYuan.fenToYuan(bean.getRawPrice() * bean.getQuantity()) + "元");
				Utils.setPriceTextViewColor(context, detailBuyerPays, false);
			}

			// Order type 5 replaces the buyer-paid cell with actualAmount and shows the wish-price
			// row per unit. For example, actualAmount 3000 over quantity 3 gives fenToYuan(1000)
			// per price type.
			if (bean.getOrderType() == 5) {
				detailBuyerPays.setText(FenAndYuan.fenToYuan(bean.getActualAmount()) + "元");
				String price = FenAndYuan.fenToYuan(bean.getActualAmount() / bean.getQuantity());
				// The font tag colours the value red once Html.fromHtml parses it.
				String wish_price = "<font color = red>" + price + "元/" + bean.getPriceType().getName() + "</font>";
				wish_tv.setText(getResources().getString(R.string.wish_price) + "：\t");
				wish_value_tv.setText(Html.fromHtml(wish_price));
				wish_value_tv.setVisibility(View.VISIBLE);
				wish_tv.setVisibility(View.VISIBLE);
			}

			if (bean.getPayment() != null) {
				detailPay.setText(bean.getPayment().getName() + "支付");
			}

		} catch (Exception e) {
			LogUtils.e("exception", JSON.toJSONString(e));

		}

		// This runs outside the try, so the deposit wording for business type 1 with order type 2
		// is applied even when a price field failed.
		if (bean.getBusinessType() == 1) {
			int order_type = bean.getOrderType();
			if (order_type == 2) {
				detailTotalLead.setText("订金总金额:");
			}
		}


	}

	//设置卖家的信息状态
	public void setSeller(OrderDetailBean.DataBean bean) {
		try {

			OrderDetailBean.DataBean.UserBean payUser = bean.getUser();


			// The avatar path is appended to a fixed media host and loaded as a circle.
			ImageUtils.getInatances().loadCircle(this, "https://media.example/" + payUser.getAvatarUrl(), focusIcon);
			focusNickName.setText(payUser.getName());
			// The score is divided by 10f, so a meteorScore of 45 shows as 4.5分.
			focusStarValue.setText("流星值：" + payUser.getMeteorScore() / 10f + "分");
			// Only 1 and 2 pick a gender icon; any other value leaves the image as the layout set
			// it.
			int sex = payUser.getSex();
			if (sex == 1) {
				focusGender.setImageResource(R.drawable.icon_man_2x);

			} else if (sex == 2) {
				focusGender.setImageResource(R.drawable.icon_women_2x);
			}

			// When the raw price converts to exactly "0", the payment, accept-time and discount
			// rows are hidden.
			if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(bean.getRawPrice())) && "0".equals(FenAndYuan.fenToYuan(bean.getRawPrice()))) {

				presenter.setViewGone(payLead, detailPay, acceptLead, detailAcceptTime, detail_ip_pay);
			}
		} catch (Exception e) {

		}
	}

	// 设置订单状态，显示相关模块
	public void setStatus(OrderDetailBean.DataBean bean) {
		String order_statu = "";
		// status is kept for onViewClicked, which branches on the same ids. An id outside 1–8
		// changes nothing here except setting an empty status line.
		status = bean.getOrderStatus().getId();
		switch (status) {
			// Status 1 awaits payment: left pays, right cancels, and the payment and accept-time
			// rows are hidden.
			case 1:
				btnLayout.setVisibility(View.VISIBLE);
				setBtnText(R.string.pay_now, R.string.cancle_order);
				setBottomBtn(View.GONE, R.string.fix_order);
				order_statu = "等待您支付订单";
				detailTotalLead.setText(getResources().getString(R.string.should_pay));
				presenter.setViewGone(payLead, detailPay, acceptLead, detailAcceptTime);
				break;
			// Status 2 means paid and waiting for the service: left confirms completion, right
			// requests a refund, and the refund button is hidden when the raw amount is 0.
			case 2:
				detailStatuImg.setImageResource(R.drawable.waiting_for_service);
				setBottomBtn(View.GONE, R.string.service_completion);
				btnLayout.setVisibility(View.VISIBLE);
				setBtnText(R.string.service_completion, R.string.aply_for_refund);
				order_statu = "请与服务提供者确定服务时间,等待提供服务";
				acceptLead.setText("支付时间:");
				if (bean.getRawAmount() == 0) {
					rightBtn.setVisibility(View.GONE);
				}
				break;
			// Status 3 means completed; the right button depends on the rating flags below, and
			// the status line stays empty.
			case 3:
				detailStatuImg.setImageResource(R.drawable.finish);
				setBottomBtn(View.GONE, R.string.evaluate);
				btnLayout.setVisibility(View.VISIBLE);
				setBtnText(R.string.buy_again, R.string.evaluate);
				acceptLead.setText("完成时间:");
				//评价状态
				int isRating = bean.getIsRating();
				// isRating 0 offers rating. isRating 1 with isUpdate 1 hides the right button, and
				// with isUpdate 0 it offers editing the rating.
				if (isRating == 0) {
					setBtnText(R.string.buy_again, R.string.evaluate);
				} else if (isRating == 1) {
					int isUpDate = bean.getIsUpdate();
					if (isUpDate == 1) {
						setBtnText(R.string.buy_again, R.string.evaluate);
						rightBtn.setVisibility(View.GONE);
					} else if (isUpDate == 0) {
						setBtnText(R.string.buy_again, R.string.fix_evaluate);
					}
				}
				// go_Exception appears for completed orders except those of business type 2.
				if (businessType == 2) {
					go_Exception.setVisibility(View.GONE);

				} else {
					go_Exception.setVisibility(View.VISIBLE);

				}
				break;
			// Status 4 means cancelled: only the floating buy-again button remains, and INVISIBLE
			// keeps the hidden rows' space in the layout.
			case 4:
				detailStatuImg.setImageResource(R.drawable.cancled);
				setBottomBtn(View.VISIBLE, R.string.buy_again);
				btnLayout.setVisibility(View.GONE);
				order_statu = "订单取消";
				detailTotalLead.setText(getResources().getString(R.string.should_pay));
				acceptLead.setVisibility(View.INVISIBLE);
				payLead.setVisibility(View.INVISIBLE);
				detailAcceptTime.setVisibility(View.INVISIBLE);
				detailPay.setVisibility(View.INVISIBLE);
				break;
			// Status 5 means a refund was requested; the buttons and the accept-time row
			// disappear.
			case 5:
				setBottomBtn(View.GONE, R.string.fix_order);
				btnLayout.setVisibility(View.GONE);
				order_statu = "买家已申请退款";
				acceptLead.setVisibility(View.GONE);
				detailAcceptTime.setVisibility(View.GONE);
				break;
			// Status 6 means refunded; it shows the floating buy-again button and relabels the
			// time row.
			case 6:
				setBottomBtn(View.VISIBLE, R.string.buy_again);
				acceptLead.setText("退款时间:");
				order_statu = "服务费已退回到余额";
				break;
			// Statuses 7 and 8 only hide the floating button.
			case 7:
				setBottomBtn(View.GONE, R.string.fix_order);
				break;
			case 8:
				setBottomBtn(View.GONE, R.string.fix_order);
				break;
		}
		orderStatu.setText(order_statu);
	}

	/*底部区域按钮设置*/
	public void setBtnText(int leftId, int rightId) {
		// Each call also restyles the right button, so it never keeps a background from an earlier
		// layout.
		leftBtn.setText(leftId);
		rightBtn.setText(rightId);
		rightBtn.setBackground(getResources().getDrawable(R.drawable.shape_bule_corner_50));

	}

	//悬浮按钮的显示
	public void setBottomBtn(int visiable, int textId) {
		detailBtn.setVisibility(visiable);
		detailBtn.setText(textId);
	}


	/**
	 * A status-dependent case does nothing for a status it does not list, for example detail_left
	 * at status 4.
	 */
	@OnClick({R.id.common_back_img, R.id.titleLayout, R.id.focus_icon, R.id.connect_buyer, R
			.id.detail_copy, R.id.detail_btn, R.id.detail_left, R.id.detail_right, R
			.id.go_Exception})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.common_back_img:
				finish();
				break;
			case R.id.titleLayout:
				skipToDetail();
				break;

			case R.id.focus_icon:
				// 跳转卖家的个人中心
				skipToPersonalCenter();
				break;

			case R.id.connect_buyer:
				//联系卖家
				skipToChatActivity();
				break;
			case R.id.detail_copy:
				Utils.copyText(this, String.valueOf(detailIdNum.getText()));
				break;
			case R.id.detail_btn://再次购买
				// Only cancelled (4) and refunded (6) orders act on the floating button, matching
				// where setStatus makes it visible.
				if (status == 4 || status == 6) {
					buyAgain();
				}
				break;
			case R.id.detail_left:
				//去支付、再次购买或确认服务完成
				if (status == 1) {
					presenter.showPayModePopupWindow(this, layout_order_confirmation);
				} else if (status == 3) {
					buyAgain();
				} else if (status == 2) {
					// Registers this activity as the presenter's listener, so confirming the
					// dialog reaches onSure.
					presenter.setLisnter(this);
					presenter.serviceFinish(this, "确认服务完成?", "sure");
				}
				break;
			case R.id.detail_right:
				if (status == 1) {
					//取消订单
					presenter.serviceFinish(this, "确认取消订单?", "cancle");
				} else if (status == 2) {//申请退款
					applyForRefund();
				} else if (status == 3) {
					//评价
					skipToEvalutate();
				}
				break;
			case R.id.go_Exception:

				// The order number is read back from the shown text rather than from detailBean.
				Intent intent = new Intent(this, ExceptionalActivity.class);
				intent.putExtra("nickname", nickName);
				intent.putExtra("userId", userId);
				intent.putExtra("bussinessId", bussinessId);
				intent.putExtra("orderNo", detailIdNum.getText().toString());
				startActivity(intent);
				break;

		}
	}

	//再次购买
	public void buyAgain() {
		// Business type 2 switches the target to BuyServiceDetailActivity. A type other than 1 or
		// 2 opens ServiceDetailsActivity without extras.
		Intent intent = new Intent(context, ServiceDetailsActivity.class);
		OrderDetailBean.DataBean dataBean = detailBean.getData();
		if (businessType == 2) {
			intent = new Intent(context, BuyServiceDetailActivity.class);
			intent.putExtra("activityType", "demand");

			intent.putExtra("serviceId", dataBean.getServiceId());
		} else if (businessType == 1) {

			intent.putExtra("activityType", "service");

			intent.putExtra("serviceId", dataBean.getServiceId());

		}
		context.startActivity(intent);
	}

	//申请退款
	public void applyForRefund() {
		Intent intent = new Intent(context, ApplyForRefundActivity.class);
		intent.putExtra("orderId", detailBean.getData().getId());
		intent.putExtra("orderNo", detailBean.getData().getOrderNo());
		startActivity(intent);
	}

	//评价
	public void skipToEvalutate() {
		Intent intent = new Intent(context, EvaluateActivity.class);
		intent.putExtra("orderNo", detailBean.getData().getOrderNo());
		intent.putExtra("position", Integer.MIN_VALUE);
		// An existing rating opens the screen in edit mode with its rating id. Request code 100
		// routes the reply back to onActivityResult.
		if (detailBean.getData().getIsRating() == 1) {
			intent.putExtra("isFix", true);
			intent.putExtra("ratingId", String.valueOf(detailBean.getData().getRagtingId()));
		}
		intent.putExtra("fragmentType", fragmentType);
		LogUtils.i("sss", "fragmenttype---" + fragmentType);
		startActivityForResult(intent, 100);

	}

	//跳转到聊天界面
	public void skipToChatActivity() {

		try {
			// The chat partner is addressed by the user's Easemob username, not by the user id.
			OrderDetailBean.DataBean.UserBean userBean = detailBean.getData().getUser();
			Intent intent = new Intent(context, ChatActivity.class);
			LogUtils.e(TAG, JSON.toJSONString(userBean));
			intent.putExtra("userId", userBean.getEasemobUsername());
			intent.putExtra("nickName", userBean.getName());
			intent.putExtra("avatar", userBean.getAvatarUrl());
			context.startActivity(intent);
		} catch (Exception e) {

		}

	}

	//跳转卖家的个人中心
	public void skipToPersonalCenter() {
		if (detailBean == null) {
			return;
		}
		Intent intent = new Intent(this, PersonalCenterActivity.class);
		intent.putExtra("uId", detailBean.getData().getUser().getId());
		startActivity(intent);
	}

	//跳转详情页
	public void skipToDetail() {
		if (detailBean == null) {
			return;
		}
		// Unlike buyAgain, demand orders go to ServiceDetailsActivity with the id passed as
		// demandId.
		Intent intent = new Intent(context, ServiceDetailsActivity.class);
		LogUtils.i("sss", "type--" + businessType);
		if (businessType == 2) {
			intent.putExtra("activityType", "demand");

			intent.putExtra("demandId", detailBean.getData().getServiceId());
		} else if (businessType == 1) {

			intent.putExtra("activityType", "service");

			intent.putExtra("serviceId", detailBean.getData().getServiceId());

		}
		context.startActivity(intent);
	}

	@Override
	public void onPriceChange(String price) {

	}

	//确认按钮的回调
	@Override
	public void onSure() {
		// Runs after completion is confirmed and asks for status 3, the completed state that
		// setStatus lays out.
		presenter.refreshLable();
		presenter.upDataOrderStatus(orderId, 3);
	}


	/**
	 * Code 1 means success. Payment id 1 carries Alipay data and 2 WeChat data, and both
	 * are serialised again and handed to PPingPayUtils. Any other code shows the server's msg. The
	 * payment result comes back through onActivityResult.
	 */
	@Override
	public void onRequestSucess(int paymentId, String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int code = jsonObject.optInt("code");
			if (code == 1) {
				if (paymentId == 1) {
					AliPayDataBean.DataBean aliData = JSON.parseObject(jsonObject.optString
									("data"),
							AliPayDataBean.DataBean.class);
					new PPingPayUtils(this).pay(JSON.toJSONString(aliData));

				} else if (paymentId == 2) {
					WxBeanDataBean.DataBean wxBean = JSON.parseObject(jsonObject.optString
									("data"),
							WxBeanDataBean.DataBean.class);
					new PPingPayUtils(this).pay(JSON.toJSONString(wxBean));
				}
			} else {
				Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {

		}
	}

	//支付与评价结果回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK is examined; on success the result screen opens and this activity
		// finishes.
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {

			// Result strings other than success, fail and cancel are ignored.
			if (resultCode == RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				if ("success".equals(result)) {
					try {
						presenter.refreshLable();
						Intent intent = new Intent(this, PlaceOrderResultsActivity.class);
						intent.putExtra("resultData", "支付成功");
						intent.putExtra("orderType", 1);
						intent.putExtra("orderNo", detailBean.getData().getOrderNo());
						intent.putExtra("resultTag", 1);
						intent.putExtra("businessType", businessType);
						startActivity(intent);
						finish();

					} catch (Exception e) {
					}

				} else if ("fail".equals(result)) {
					Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
				} else if ("cancel".equals(result)) {
					Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
				}

			}
		} else if (requestCode == 100) {
			// The rating screen's reply updates the cached order and reruns only setStatus, so the
			// buttons reflect the new rating without a reload; a reply without data changes
			// nothing.
			if (data != null) {
				int updata = data.getIntExtra("updata", 0);
				long ratingId = data.getLongExtra("ratingId", 0);
				detailBean.getData().setIsRating(1);
				detailBean.getData().setIsUpdate(updata);
				detailBean.getData().setRagtingId(ratingId);
				setStatus(detailBean.getData());
			}
		}
	}
}
