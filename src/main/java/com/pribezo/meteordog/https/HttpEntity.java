/*
 * Declares the server API as Retrofit methods, each returning an RxJava 2 Flowable that emits the
 * reply parsed into its bean. Paths are relative to the base URL of whichever Retrofit instance
 * creates the proxy. @Query and @QueryMap values go into the URL, @Body is sent as the request
 * entity, and @Multipart methods send form-data parts. Some paths appear twice with different
 * return types, so the same reply is parsed into whichever bean the chosen method names. Nothing
 * is sent until the returned Flowable is subscribed.
 */
package com.pribezo.meteordog.https;

import com.pribezo.meteordog.bean.AliPayDataBean;
import com.pribezo.meteordog.bean.AllEnvelopeBean;
import com.pribezo.meteordog.bean.AuthenticationBean;
import com.pribezo.meteordog.bean.BankListBean;
import com.pribezo.meteordog.bean.BargainListResultBean;
import com.pribezo.meteordog.bean.CardVerifyBean;
import com.pribezo.meteordog.bean.Cate;
import com.pribezo.meteordog.bean.CreateResult;
import com.pribezo.meteordog.bean.DemandReservation;
import com.pribezo.meteordog.bean.EditEntInfo;
import com.pribezo.meteordog.bean.ExceptionBean;
import com.pribezo.meteordog.bean.ExceptionPriceBean;
import com.pribezo.meteordog.bean.ExceptionalListBean;
import com.pribezo.meteordog.bean.FaceIdBean;
import com.pribezo.meteordog.bean.MerInfo;
import com.pribezo.meteordog.bean.MessageBean;
import com.pribezo.meteordog.bean.MyEnvelopesSumBean;
import com.pribezo.meteordog.bean.MyReceivedBean;
import com.pribezo.meteordog.bean.PostedEnvelopeBean;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.bean.WithDrawBean;
import com.pribezo.meteordog.bean.WxBeanDataBean;
import com.pribezo.meteordog.bean.rewardListBean;
import com.pribezo.meteordog.my.responseBean.BindCardResponseBean;
import com.pribezo.meteordog.sellServiceModule.bean.RefuseMsgBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceDetailBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpEntity {

    /**
     * The RequestBody goes out as the caller built it, and the token travels as a URL query
     * parameter rather than a header.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("bargain_log/update_bargain_status")  //我的--进行中---点击--更多--撤销、申诉
    Flowable<CreateResult> updateBargainStatus(@Body RequestBody route, @Query("token") String token);


    /**
     * Shares its path and inputs with getSellserviceResultBottom; only the bean the reply is
     * parsed into differs.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("search/services")  // 搜索接口 --发现服务
    Flowable<SellserviceResult> getSellserviceResult(@Body RequestBody route,@Query("token")String token);

    /**
     * Same request as getSellserviceResult, but the reply is read as SellServiceBottomData.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("search/services")  // 搜索接口 --审核服务
    Flowable<SellServiceBottomData> getSellserviceResultBottom(@Body RequestBody route, @Query("token")String token);

    /**
     * Same inputs as the service search; only the path differs, and the reply reuses
     * SellserviceResult.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("search/demands")  // 搜索接口--发现需求
    Flowable<SellserviceResult> getDemandResult(@Body RequestBody route, @Query("token")String token);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("merchants/editinfo")  // 编辑商家资料
    Flowable<EditEntInfo> getEditEntInfo(@Body RequestBody body, @Query("token")String token);

    /**
     * Takes no arguments and sends no token parameter.
     */
    @GET("merchants/get_mer_info")  // 获取商家信息
    Flowable<MerInfo> getMerInfo();

    /**
     * The argument named mallUserId is sent as demandUserId, because Retrofit uses the annotation
     * value rather than the Java name.
     */
    @GET("demand/demandReservation")  // 获取需求预约记录
    Flowable<DemandReservation> getDemandReservation(@Query("demandId")String demandId, @Query("demandUserId")String mallUserId);

    /**
     * Same path and businessType as getDataBeanFlowable; the two differ only in the bean the reply
     * fills.
     */
    @GET("categorys/homeScreen")
    Flowable<Cate> getFlowable(@Query("businessType") int businessType);

    @GET("categorys/homeScreen")
    Flowable<SellServiceDataBean> getDataBeanFlowable(@Query("businessType") int businessType);

    /**
     * A POST with no body: the status filter, type and paging all go in the query string.
     */
    @POST("bargain_log/service_list")  // 我的--参与议价
    Flowable<BargainListResultBean> GetBarginList(@Query("bargainStatus") int bargainStatus, @Query("bargainType")int bargainType,
                                                  @Query("page")int page, @Query("limit")int limit);



    /**
     * Each map entry becomes one query parameter; Retrofit throws if the map, a key or a value is
     * null.
     */
    @GET("user/sms")  // 注册获取验证码
    Flowable<MessageBean> getMessage(@QueryMap Map<String, String> options);
    @GET("user/verification_sms")  // 提交验证码，注册
    Flowable<CreateResult> verfiSMS(@QueryMap Map<String, String> options);

    @POST("bargain_log/refuse_msg_list")  // 获取拒绝原因
    Flowable<RefuseMsgBean> getRefuseList();

    /**
     * A JSON POST with no token parameter, unlike the other JSON calls here.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("user/auth") //上传照片--是否为本人
    Flowable<CreateResult> uploadCardImg(@Body RequestBody route);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("order_reward")
    Flowable<ExceptionBean> getExceptionBean(@Body RequestBody route, @Query("token")String token);

    /**
     * Pages with pageNo and pageSize, while the bargain and coupon lists use page and limit.
     */
    @POST("reward_statistics/get_order_user_receive_reward_statistics_list")
    Flowable<ExceptionalListBean> getReceivedExceptional(@Query("pageNo") int pageNo, @Query("pageSize")int pageSize);

    @POST("reward_statistics/get_order_user_send_reward_statistics_list")
    Flowable<ExceptionalListBean> getSendedExceptional(@Query("pageNo") int pageNo, @Query("pageSize")int pageSize);

    @GET("get_reward_amount_recommend")
    Flowable<ExceptionPriceBean> getPriceList(); //异常奖价格推荐列表

    /**
     * Shares path and query with getAliPayResult, so the paymentId passed must yield a reply that
     * fits the bean this method parses into.
     */
    @GET("orderPay")
    Flowable<WxBeanDataBean> getWXPayResult(@Query("orderNo")String orderNo, @Query("paymentId")int paymentId);

    @GET("orderPay")
    Flowable<AliPayDataBean> getAliPayResult(@Query("orderNo")String orderNo, @Query("paymentId")int paymentId);

    /**
     * Same WeChat and Alipay pair as the orderPay calls above, under the order/ path.
     */
    @GET("order/orderPay")
    Flowable<WxBeanDataBean> toOrderPayWX(@Query("orderNo")String orderNo, @Query("paymentId")int paymentId);

    @GET("order/orderPay")
    Flowable<AliPayDataBean> toOrderPayAli(@Query("orderNo")String orderNo, @Query("paymentId")int paymentId);

    @GET("bargain_log/detail")
    Flowable<WishPriceDetailBean> getBargainDetail(@Query("bargainLogId") String bargainLogId);

    /**
     * No JSON header here, so the request's Content-Type comes from the RequestBody's own media
     * type.
     */
    @POST("allin_pay/authentication")   //商家认证
    Flowable<AuthenticationBean> authentication(@Body RequestBody route);

    /**
     * The password is placed in the URL query of a POST that has no body.
     */
    @POST("account/verify_pay_password")   //检查支付密码
    Flowable<CreateResult> VerifyPwd(@Query("payPasswd")String payPasswd);

    @POST("reward_statistics/reward_statistics_list")   //平台奖励列表
    Flowable<rewardListBean> getRewardList(@Query("userId")String userId,@Query("pageNo") int pageNo,
                                           @Query("pageSize")int pageSize);

    /**
     * amount is a long; the argument bankId is sent under the name accountNo.
     */
    @POST("account/withdraw_money")
    Flowable<WithDrawBean> WithDraw(@Query("amount")long amout, @Query("accountNo")String bankId);

    @POST("coupon/coupon_count")
    Flowable<MyEnvelopesSumBean> getMyEnvelopesSum();

    /**
     * couponStatus filters the list; page and limit page it.
     */
    @POST("coupon/coupon_send_list")
    Flowable<PostedEnvelopeBean> GetMyPosted(@Query("couponStatus") int couponStatus, @Query("page")int page, @Query("limit")int limit);

    @POST("coupon/coupon_receive_list")
    Flowable<MyReceivedBean> GetMyReceived(@Query("couponStatus") int couponStatus, @Query("page")int page, @Query("limit")int limit);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添--，json格式请求头
    @POST("coupon/coupon_create")
    Flowable<CreateResult> getCreateResult(@Body RequestBody body, @Query("token")String token);

    /**
     * Sets one coupon's status; both values go in the query.
     */
    @POST("coupon/user_set_coupon_status")
    Flowable<CreateResult> SetEnvelopeStatus(@Query("couponId")String couponId,@Query("couponStatus")int couponStatus);

    @POST("coupon/couponinfo_user_List")
    Flowable<AllEnvelopeBean> GetAllEnvelope(@Query("userId")String userId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * All three ids go in the query of a POST that has no body.
     */
    @POST("coupon/receive_coupon")  //领取红包
    Flowable<CreateResult> ToReceiveCoupon(@Query("ownerUserId")String ownerUserId,@Query("serviceUserId") String serviceUserId,@Query("couponId") String couponId);


    @POST("card/bank_card_info")  // 查询银行卡
    Flowable<BindCardResponseBean> GetBankInfo();

    @Multipart
    @POST("face_verify/ocr_id_verify")  // 身份证是否有效
    Flowable<CardVerifyBean> VerifyIDCard(@Part MultipartBody.Part file);

    /**
     * Every part in the list is sent, in list order, within one multipart request.
     */
    @Multipart
    @POST("face_verify/face_verify")  // 人脸识别
    Flowable<FaceIdBean> VerifyFaceId(@Part List<MultipartBody.Part> parts);

    /**
     * As with authentication, the body's own media type sets the Content-Type.
     */
    @POST("card/bind_card")  // 绑定银行卡
    Flowable<CreateResult> bindCard(@Body RequestBody route);

    @POST("card/un_bind_card")   // 解除绑定银行卡
    Flowable<CreateResult> unbindCard(@Query("cardId") String cardId);

    @POST("card/card_list")
    Flowable<BankListBean> GetBankList();

    /**
     * The reply is emitted as a String, which needs a converter on the Retrofit instance that can
     * produce String.
     */
    @POST("u_attention/attention")  // 关注
    Flowable<String> attentionPeople(@Query("attentionUserId") String attentionUserId);

    /**
     * Same shape as attentionPeople: one id in the query and a raw String reply.
     */
    @POST("u_attention/canncel_attention")  // 取消关注
    Flowable<String> cancelAttentionPeople(@Query("attentionUserId") String attentionUserId);

}
