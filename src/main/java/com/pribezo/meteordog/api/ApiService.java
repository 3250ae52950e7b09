/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method describes one request,
 * and Retrofit turns a call into an RxJava 1 Observable that emits the converted response. Inputs
 * reach the server in four ways: path segments, single or mapped query parameters, a serialized
 * request body, or form-encoded fields. Some methods also take a token header. Methods marked with
 * @Url take a caller-built address instead of a fixed path. Some calls return typed beans, while
 * others return the raw String body for the caller to parse. The interface holds no state and
 * enforces no order of calls.
 */
package com.pribezo.meteordog.api;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.ReleaseService.bean.ReviseBuyserviceDetailResult;
import com.pribezo.meteordog.ReleaseService.bean.ReviseSellserviceDetailResult;
import com.pribezo.meteordog.ReleaseService.bean.StsBean;
import com.pribezo.meteordog.ReleaseService.bean.VideoBean;
import com.pribezo.meteordog.bean.ApplyReundInfo;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.pribezo.meteordog.bean.CreateDynamicCommentBean;
import com.pribezo.meteordog.bean.MessageBean;
import com.pribezo.meteordog.bean.OrderRatingRequestBean;
import com.pribezo.meteordog.bean.ReleaseBuyServiceBean;
import com.pribezo.meteordog.bean.ReleaseBuyServiceResult;
import com.pribezo.meteordog.bean.ReleaseSellServiceBean;
import com.pribezo.meteordog.bean.ReleaseSellServiceResult;
import com.pribezo.meteordog.bean.SearchServiceBean;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.bean.VisitorBean;
import com.pribezo.meteordog.buyServiceModule.bean.DemandReservationBean;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.chat.bean.GetHyUser;
import com.pribezo.meteordog.chat.bean.IMOnlineTopBean;
import com.pribezo.meteordog.homeModule.bean.RecommendBean;
import com.pribezo.meteordog.my.activity.Recommend.SaveRecommendPicBean;
import com.pribezo.meteordog.my.activity.Recommend.SaveUploadBean;
import com.pribezo.meteordog.my.bean.AddRecommendBean;
import com.pribezo.meteordog.my.bean.AppreciateDetailListBean;
import com.pribezo.meteordog.my.bean.AppreciateWishBean;
import com.pribezo.meteordog.my.bean.BindCardRequestBean;
import com.pribezo.meteordog.my.bean.BindPhoneRequestBean;
import com.pribezo.meteordog.my.bean.BindThirdBean;
import com.pribezo.meteordog.my.bean.CertificateRequestBean;
import com.pribezo.meteordog.my.bean.DynamicEvaluteBean;
import com.pribezo.meteordog.my.bean.FeedBackBean;
import com.pribezo.meteordog.my.bean.FeedBackSucessBean;
import com.pribezo.meteordog.my.bean.ImSettingDetailBean;
import com.pribezo.meteordog.my.bean.InitSaveRecommendBean;
import com.pribezo.meteordog.my.bean.MerchantSubmitBean;
import com.pribezo.meteordog.my.bean.MyDynamicAttentionHttpBean;
import com.pribezo.meteordog.my.bean.Mydynamicbean;
import com.pribezo.meteordog.my.bean.MyevaluteData;
import com.pribezo.meteordog.my.bean.OrderRequestBean;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.bean.PersonPageBean;
import com.pribezo.meteordog.my.bean.PersonPageInitBean;
import com.pribezo.meteordog.my.bean.RecommendCodeCountBean;
import com.pribezo.meteordog.my.bean.RecommenderBean;
import com.pribezo.meteordog.my.bean.RegisteBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.bean.ReleaseDynamicHttpBean;
import com.pribezo.meteordog.my.bean.SelectBankBean;
import com.pribezo.meteordog.my.bean.SellServiceUpDateBean;
import com.pribezo.meteordog.my.bean.SubmitInformationBean;
import com.pribezo.meteordog.my.bean.ThirdLoginRequestBean;
import com.pribezo.meteordog.my.bean.UserLableRequestBean;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.responseBean.AmountBean;
import com.pribezo.meteordog.my.responseBean.AttentionBean;
import com.pribezo.meteordog.my.responseBean.BillDetailBean;
import com.pribezo.meteordog.my.responseBean.BillResponseBean;
import com.pribezo.meteordog.my.responseBean.BindCardResponseBean;
import com.pribezo.meteordog.my.responseBean.BuyServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.CenterInformationBean;
import com.pribezo.meteordog.my.responseBean.CertificateResponseBean;
import com.pribezo.meteordog.my.responseBean.DeleteFocusPeopleBean;
import com.pribezo.meteordog.my.responseBean.IdentifyCardBean;
import com.pribezo.meteordog.my.responseBean.IntersetBean;
import com.pribezo.meteordog.my.responseBean.InvitingFriendBean;
import com.pribezo.meteordog.my.responseBean.LableAddSucessBean;
import com.pribezo.meteordog.my.responseBean.LableBean;
import com.pribezo.meteordog.my.responseBean.OrderDetailBean;
import com.pribezo.meteordog.my.responseBean.OrderResponseBean;
import com.pribezo.meteordog.my.responseBean.PayMentBean;
import com.pribezo.meteordog.my.responseBean.RatingDetailBean;
import com.pribezo.meteordog.my.responseBean.RatingSucessBean;
import com.pribezo.meteordog.my.responseBean.ResumeListBean;
import com.pribezo.meteordog.my.responseBean.SellServiceBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;
import com.pribezo.meteordog.my.responseBean.UserFocusNoBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.responseBean.UserLable;
import com.pribezo.meteordog.my.responseBean.VersonCodeBean;
import com.pribezo.meteordog.my.responseBean.VictorBean;
import com.pribezo.meteordog.sellServiceModule.bean.AttentionServiceBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderCreatParameterBean;
import com.pribezo.meteordog.sellServiceModule.bean.RequestWishPriceBean;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.sellServiceModule.bean.ThumbUpsBean;
import com.pribezo.meteordog.sellServiceModule.bean.TipOffEnquiries;
import com.pribezo.meteordog.sellServiceModule.bean.WelfareOrderParameter;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit's create method produces the implementation. No request is sent when a method is
 * called, only when the returned Observable is subscribed. Each new subscription executes the
 * request again, so subscribing twice hits the server twice.
 */
public interface ApiService {
     String REGISTE = "user/register?";

    //注册
    @POST("user/register")
    Observable<RegisteSucessBean> registe(@Query("verificationCode") String  verificationCode, @Query("channelName") String channelName, @Body RegisteBean registeBean);

    //版本资源查询
    @GET("resources/query")
    Observable<VersonCodeBean> quaryVerson();

    //短信验证
    @GET("user/verification_sms")
    Observable<RegisteSucessBean> veificationSms(@QueryMap Map<String, String> verificationSmsMap);

    //登录接口，登录方式由path决定
    @GET("user/{path}")
    Observable<RegisteSucessBean> passwordLogin(@Path("path") String path, @QueryMap Map<String,String> passwordLoginMap);

    //忘记密码
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<RegisteSucessBean> forgetPwd(@Field("password") String password, @Field("verificationCode") String verificationCode, @Field("phone_no") String phoneNO);

    //判断手机号是否存在
    @GET("user/is_phone_exits")
    Observable<RegisteSucessBean> isPhoneExite(@Query("phoneNo") String phoneNo);

    //传入完整的url，参数在url里面拼接好
    @GET
    Observable<BuyandSellInit> getHttpbuy(@Header("token")String token, @Url String url);

    @POST
    Observable<ReleaseBuyServiceResult> httpbuy(@Header("token")String token, @Url String url, @Body ReleaseBuyServiceBean releaseBuyServiceBean);

    /**
     * Like getHttpbuy, this is a GET whose query string the caller must already have appended to
     * the url. The only difference is that the response is converted into a SelectLabelBean.
     */
    @GET
    Observable<SelectLabelBean> getHttp(@Header("token") String token, @Url String url);

    //视频播放地址
    @GET("video/play_url")
    Observable<VideoBean> getStsVideourl(@Query("videoId")String videoId);

    //视频播放地址
    @GET("video/play_url")
    Observable<String> getPlayUrl(@Query("videoId") String videoId);

    /**
     * Same pattern as httpbuy: a caller-supplied URL, a token header and a JSON-style body. Here
     * the body is a sell-service bean and the result is a ReleaseSellServiceResult.
     */
    @POST
    Observable<ReleaseSellServiceResult> http(@Header("token") String token, @Url String url, @Body ReleaseSellServiceBean releaseSellServiceBean);

    /**
     * This call sends no token header. Every entry of the HashMap becomes a query parameter.
     * Retrofit rejects a null key or value in a query map with an IllegalArgumentException at
     * request-building time.
     */
    @GET
    Observable<StsBean> getStsServer(@Url String url, @QueryMap HashMap<String, String> getStsMap);

    /**
     * Takes the same inputs as http, but the response type is Object. The converter therefore
     * decides the runtime shape, such as a map or a string, and callers must cast or inspect the
     * result.
     */
    @POST
    Observable<Object> posthttp(@Header("token")String token, @Url String url, @Body ReleaseSellServiceBean releaseSellServiceBean);

    //完善个人信息
    @POST("user/info")
    Observable<String> perfectInformation(@Body PerfectInformationBean perfectInformationBean);

    //获取个人信息
    @GET("user/get_user_info")
    Observable<UserInfoBean> getUserInfo(@Header("token") String token);

    /**
     * 获取关注数量统计
     * @return
     */
    @GET("statistics")
    Observable<UserFocusNoBean> getFocusNum();

    /**
     * 获取个人标签
     * @param userId
     * @return
     */
    @GET("tag/list")
    Observable<UserLable> getUserLable(@Query("userId") String userId);

    /**
     * 删除标签
     * @param tagId
     * @return
     */
    @POST("tag/del")
    Observable<RegisteSucessBean> deleteUserLable(@Query("tagId")long tagId);

    //删除关注的人
    @GET("user/del_attention_persons")
    Observable<DeleteFocusPeopleBean> deleteFocusPeople(@Query("attentionUserIds")String attentionUserIds);
    /**
     * 添加标签
     * @param Body
     * @return
     */
    @POST("tag/add")
    Observable<LableAddSucessBean> userAddLable(@Body UserLableRequestBean Body);

    /**
     * A POST with no body and no parameters. Retrofit still sends it, using an empty request body.
     */
    @POST("label/user_list")
    Observable<LableBean> getLable();

    /**
     * 熟人推荐
     * @return
     */
    @GET("recommend/detail")
    Observable<BaseBean<RecommendCodeCountBean>> getRecommendCode();

    /**
     * The Java parameter names differ from the wire names: pageNum is sent as page and maxCount as
     * limit. For example, (2, 20) produces recommend/list?page=2&limit=20.
     */
    @GET("recommend/list")
    Observable<RecommenderBean> getRecommenderList(@Query("page")int pageNum,@Query("limit") int maxCount);

    /**
     * Each map value is turned into its string form before it is sent. The values therefore arrive
     * as text, for example a latitude of 31.2 becomes "31.2". A null value makes Retrofit throw
     * instead of dropping the entry.
     */
    @POST("user/current_postion")
    Observable<String> currentPostion(@QueryMap Map<String, Object> currentPostion);

    /**
     * The result stays as the raw String response, so the caller has to parse any login or token
     * data itself.
     */
    @POST("user_third/login")//第三方登录
    Observable<String> thirdLogin(@Body ThirdLoginRequestBean thirdLoginRequestBean);

    /**
     * The BindThirdBean travels in the body while phoneNo and verificationCode go in the query
     * string of the same POST. Both parts are needed in a single request.
     */
    @POST("user_third/bindPhone")//第三方登录绑定手机号
    Observable<String> thirdBindPhone(@Body BindThirdBean bindThird, @Query("phoneNo") String phoneNo, @Query("verificationCode") String verificationCode);

    /**
     * This takes the same body type as thirdBindPhone but sends no phone or verification
     * parameters. It returns a typed RegisteSucessBean rather than a String.
     */
    @POST("user_third/bind")//绑定第三方账号
    Observable<RegisteSucessBean> bindThird(@Body BindThirdBean bindThird);

    @FormUrlEncoded
    @POST("user/update_password")//修改登录密码
    Observable<RegisteSucessBean> fixLoginPwd(@Field("verificationCode") String verificationCode, @Field("newPwd") String newPwd);

    /**
     * The password is sent as a query parameter on a bodyless POST. The String result is left
     * unparsed for the caller.
     */
    @POST("account/verify_pay_password")
    Observable<String> verfyPassword(@Query("payPasswd") String payPassworrd);// 验证支付密码

    /**
     * Both values go in the query string. The Java parameter newPwd is sent under the name
     * payPasswd, the same name setPayPwd uses.
     */
    @POST("account/update_pay_password")
    Observable<RegisteSucessBean> fixPayPwd(@Query("verificationCode") String verificationCode,@Query("payPasswd") String newPwd);//修改支付密码

    /**
     * Differs from fixPayPwd only in that no verificationCode parameter is sent.
     */
    @POST("account/set_pay_password")//首次设置支付密码
    Observable<RegisteSucessBean> setPayPwd(@Query("payPasswd") String payPassword);

    /**
     * The card number is passed as one query parameter, and the response is mapped to
     * IdentifyCardBean.
     */
    @POST("card/identify_card")//身份证验证
    Observable<IdentifyCardBean> identifyCard(@Query("cardNo") String cardNo);

    /**
     * This hits the same endpoint as getOrderPayMentList. The only difference is that this one
     * converts the response into PayMentBean instead of returning a String.
     */
    @GET("order/paymentList")//获取支付渠道
    Observable<PayMentBean> getPayMentList();

    /**
     * The city data comes back as a raw String, so the caller has to parse it.
     */
    @GET("city/json")//获取城市
    Observable<String> cityJson();

    /**
     * businessType is an int sent as a query parameter, for example
     * categorys/CategoryListAll?businessType=1.
     */
    @GET("categorys/CategoryListAll")//获取所有标签
    Observable<String> getAllCategoryList(@Query("businessType")int businessType);

    /**
     * This mixes query parameters with a BindPhoneRequestBean body. Its query parameters match the
     * registe call, which also sends verificationCode and channelName.
     */
    @POST("user/third_register")//第三方登录注册并绑定手机号
    Observable<RegisteSucessBean> bindPhone(@Query("verificationCode") String verificationCode, @Query("channelName") String channelName, @Body BindPhoneRequestBean Body);

    /**
     * The path value is inserted as a single URL-encoded segment after u_attention/, so that
     * segment alone selects the operation. A value containing a slash would be encoded rather than
     * treated as a deeper path.
     */
    @POST("u_attention/{path}")//关注/取关 (参数：attentionUserId)
    Observable<RegisteSucessBean> attention(@Path("path") String path,@Query("attentionUserId") String id);

    /**
     * Sends the same request shape as attention but returns the raw String, for callers that parse
     * the response themselves.
     */
    @POST("u_attention/{path}")
    Observable<String> attentionPeople(@Path("path") String path, @Query("attentionUserId") String attentionUserId);

    /**
     * The String result carries the server's answer for the given attentionUserId, and callers
     * must interpret it.
     */
    @GET("u_attention/is_attention")
    Observable<String> isAttention(@Query("attentionUserId") String attentionUserId);

    /*个人主页装扮相关*/
    @GET("user/user_cover")//个人主页封面初始化接口
    Observable<PersonPageInitBean> personPageInit(@Query("mediaType") int mediaType,@Query("userIdStr") String userIdStr);

    /**
     * The path segment selects which user/ operation receives the media. mediaType and mediaUrl
     * are sent as query parameters rather than as an uploaded file.
     */
    @POST("user/{path}")//个人主页上传
    Observable<PersonPageBean> upLoadPersonPage(@Path("path") String path, @Query("mediaType") int mediaType,@Query("mediaUrl") String mediaUrl);

    /**
     * This call takes no parameters, and the skin data comes back as an unparsed String.
     */
    @GET("user/skin_info")//皮肤初始化接口
    Observable<String> getUserSkin();

    /**
     * Although it changes the user's skin, this is a GET, so skinId is carried only in the query
     * string.
     */
    @GET("user/skin_create")//个人皮肤上传接口
    Observable<String> setUserSkin(@Query("skinId") long skinId);

    /**
     * BaseBean is generic here, with String as its payload type. The entry is identified by the
     * mediaType and mediaUrl pair, matching the values used by upLoadPersonPage.
     */
    @POST("user/del_user_umedia")//删除个人相册
    Observable<BaseBean<String>> deleteUserUmedia(@Query("mediaType")int mediaType,@Query("mediaUrl")String mediaUrl);

    /*简历管理*/
    @GET("resume/resumeList")//获取简历列表
    Observable<ResumeListBean> getResumeList();

    /**
     * resumeId goes in the query string, the token in a header, and the SubmitInformationBean as
     * the body. All three parts are sent together.
     */
    @POST("resume/resumeCreate")//修改个人信息
    Observable<CenterInformationBean> centerFixInfo(@Query("resumeId")String resumeId,@Header("token")String token,@Body SubmitInformationBean submitInformationBean);

    /*粉丝关注*/
    //关注列表/黑名单列表/常联系人列表/访客列表
    @GET("user/{path}")
    Observable<VictorBean> getFans(@Path("path") String path,@QueryMap Map<String,String> fansMap);

    /*账号证件*/
    @GET("certificate/certificateInfo")//获取证件
    Observable<CertificateResponseBean> getCertificate();

    /**
     * certificateId is sent as a query parameter alongside the CertificateRequestBean body.
     */
    @POST("certificate/certificateCreate")//创建证件
    Observable<RegisteSucessBean> certificateCreate(@Query("certificateId") String certificateId, @Body CertificateRequestBean body);

    /*邀请好友*/
    @GET("user/invite_friends")//邀请好友
    Observable<InvitingFriendBean> getInvitingFriend(@QueryMap Map<String,String> Map);

    /*建议反馈*/
    @POST("feedback/add")//提交建议反馈
    Observable<FeedBackSucessBean> sutmitFeedBAck(@Header("token") String token,@Body FeedBackBean feedBackBean);

    //私信,通知列表查询
    @GET("user/sms/")
    Observable<MessageBean> getMessage(@QueryMap Map<String,String> getMessageMap);

    //上传推荐图片
    @POST("service/serviceBanner")
    Observable<SaveRecommendPicBean> saveRecommendPic(@Body SaveUploadBean body,@Query("mediaId") long mediaId);

    //初始化申请推荐页面
    @GET("service/getServiceBanner")
    Observable<InitSaveRecommendBean> initSaverecommend(@Query("serviceId") long serviceId);

    /**
     * The MerchantSubmitBean is serialized as the body, and the reply is wrapped in BaseBean with
     * a String payload.
     */
    @POST("business_info/apply")//申请商家入驻
    Observable<BaseBean<String>> merchantSubmit(@Body MerchantSubmitBean body);

    //动态删除
    @GET("dynamic/delete")
    Observable<BaseBean<String>> deleteDynamic(@Query("dynamicId") String dynamicId);

    //我的动态列表
    @POST("dynamic/my_dynamic_list")
    Observable<BaseBean<Mydynamicbean>> myDynamicList(@Query("businessStatus") int businessStatus, @Query("page") int page, @Query("limit") int limit);

    //动态点赞
    @POST("dynamicthumbup/dynamicthumbup_create")
    Observable<BaseBean<String>> createDianzan(@Body MyDynamicAttentionHttpBean Body);

    //动态创建/发布
    @POST("dynamic/create")
    Observable<BaseBean<String>> dynamicCreate(@Body ReleaseDynamicHttpBean body);

    //动态评论列表
    @POST("dynamiccomment/dynamic_comment_list")
    Observable<BaseBean<DynamicEvaluteBean>> dynamic_commentList(@Query("userId") String userId,  @Query("dynamicId") String dynamicId,@Query("page") int page, @Query("limit") int limit);

    //评论创建
    @POST("dynamiccomment/dynamiccomment_create")
    Observable<BaseBean<String>> createComment(@Body CreateDynamicCommentBean Body);


    /**
     * ===================================================================================
     * =========================      买服务部分开始    ===================================
     */
    @GET("demand/demandList")//买服务列表:我的买服务接口
    Observable<SellServiceBean> getBuyService(@QueryMap Map<String,String> buyServiceMap);

    /**
     * isLable is passed as an int query flag, the same parameter getSellServiceDetail uses to
     * decide whether labels are included. demandId is a long here.
     */
    @GET("demand/demandDetail")//买服务详情
    Observable<BuyServiceDetailBean> getBuyServiceDetail(@Query("isLable") int isLable, @Query("demandId") long demandId);

    /**
     * Here demandId is typed as a String, while getBuyServiceDetail takes a long. Both end up as
     * the same text in the query string.
     */
    @GET("demand/demandDeleted")//删除买服务
    Observable<String> buyServiceDelete(@Query("demandId") String demandId);

    /**
     * This reuses SellServiceUpDateBean as the body for a demand, keyed by the demandId query
     * parameter.
     */
    @POST("demand/demandUpdate")//修改买服务信息
    Observable<String> upDateBuyServiceInfo(@Body SellServiceUpDateBean updateMap, @Query("demandId") String demandId);

    /**
     * It has the same body type as upDateBuyServiceInfo but a different endpoint, and is keyed by
     * serviceId.
     */
    @POST("service/serviceUpdateInfo")//修改卖服务信息
    Observable<String> upDateServiceInfo(@Body SellServiceUpDateBean updateMap, @Query("serviceId") String serviceId);

    /**
     * ========================    买服务部分结束    ===================================
     * ===================================================================================
     */


    /**
     * =================================
     * =    卖服务部分开始     =====
     * =================================
     */

    //我的服务列表
    @GET("service/serviceList")
    Observable<SellServiceBean> getSellService(@QueryMap Map<String,String> sellServiceMap);

    /**
     * Every entry in the map becomes a query parameter via its string form. A null value makes
     * Retrofit throw rather than skip the entry.
     */
    @GET("demand/demandReservation")
    Observable<String> demandReservation(@QueryMap Map<String,Object> map);

    /**
     * Sends the demand id as a long and the user id as a String, both as query parameters.
     */
    @GET("demand/demandReservationBind")
    Observable<String> demandReservationBind(@Query("demandId") long id,@Query("userId") String userId);

    /**
     * Takes the same kind of open query map as demandReservation, but the response is converted
     * into DemandReservationBean.
     */
    @GET("demand/demandReservationList")
    Observable<DemandReservationBean> demandReservationList(@QueryMap Map<String,Object> map);

    /**
     * The path has no prefix, so it resolves directly under the base URL. Its parameters all come
     * from the map.
     */
    @GET("demand_ratings")
    Observable<String> demandRatings(@QueryMap Map<String,Object> map);


    //服务推荐列表
    @GET("service/serviceRecommendList")
    Observable<SellServiceBean> getRecommendService(@Query("page") int page, @Query("limit") int limit,
                                                    @Query("isRecommend") int isRecommend,
                                                    @Query("keyword") String keyword);

    //服务详情接口(根据isLable判断是否带标签)
    @GET("service/serviceDetail")
    Observable<SellServiceDetailBean> getSellServiceDetail(@Query("isLable") int isLable, @Query("serviceId") long serviceId);

    //服务删除
    @GET("service/serviceDeleted")
    Observable<String> serviceDelete(@Query("serviceId") String serviceId);

    //服务详情评论列表
    @GET("{path}")
    Observable<SellServiceDetailCommentBean> getSellServiceComment(@Path("path") String path, @Query("id") long id,@Query("page") int page, @Query("limit") int limit);


    /**
     * 服务详情
     */
    //设置服务推荐   id-->服务id
    @GET("service/serviceRecommend")
    Observable<BaseBean<String>> opRecommendService(@Query("isRecommend") int isRecommend, @Query("serviceId")long id);
    //服务费用调整
    @POST("order/orderAmountUpdate")
    Observable<RegisteSucessBean> orderAmountUpdate(@Query("orderNo") String orderNo, @Query("amount") long amount);
    //服务评价列表
    @GET("service_ratings")
    Observable<String> serviceDetailRatings(@QueryMap Map<String,Object> map);
    //取消服务点赞
    @GET("thum/cancelThumbUp")
    Observable<String> cancelThumbUp(@QueryMap HashMap<String, Object> map);
    //取消关注
    @GET("attention/cancelAttention")
    Observable<String> cancleAttention(@Query("attentionId") String serviceId);
    /**
     * Posts an AttentionServiceBean body to the attention/serviceThumbUps path. The reply is
     * returned as a raw String.
     */
    @POST("attention/serviceThumbUps")
    Observable<String> serviceThumbUps(@Body AttentionServiceBean body);
    //取消关注(详情)
    @GET("attention/cancelAttentionDetail")
    Observable<String> cancelAttentionDetail(@QueryMap Map<String,Object> map);
    //获取服务详情
    @GET("services")
    Observable<String> serviceDetails(@Query("id") String id);
    //获取需求详情
    @GET("demands")
    Observable<String> demandsDetails(@Query("id") String id);
    //服务详情点赞
    @POST("thum/linkThumUp")
    Observable<String> linkThumUp(@Body ThumbUpsBean thumbUps);


    /*
     * =================================
     * =  卖服务部分请求网络   =====
     * =================================
     */
    @GET("categorys/homeScreen")
    Observable<String> sellServiceHomeScreen(@Query("businessType") int businessType);

    //服务投诉/需求投诉/推荐投诉/公告投诉查询
    @GET("report_category/list")
    Observable<String> report_categoryList();

    //服务投诉/需求投诉/推荐投诉/公告投诉创建
    @POST("report/create")
    Observable<String> reportCreate(@Body TipOffEnquiries body);

    //获取卖服务支付价格
    @GET("order/orderPrice")
    Observable<String> orderPrice(@QueryMap Map<String, Object> body);
    //获取卖服务支付价格(New)
    @GET("orderPrice_by_count")
    Observable<String> orderPriceNew(@QueryMap Map<String, Object> map);

    //获取购买服务支付价格
    @GET("order/orderDemandPrice")
    Observable<String> orderDemandPrice( @Query("demandId") long demandId);

    //卖服务支付页面卖服务详情初始化接口
    @GET("order/orderIndent")
    Observable<String> orderIndent(@QueryMap Map<String, Object> body);
    //卖服务支付页面
    @GET("order/orderPay")
    Observable<String> orderPay(@QueryMap Map<String, Object> paramenters);

    //买服务支付创建
    @POST("order/orderDemandCreate")
    Observable<String> orderDemandCreate(@Body OrderCreatParameterBean body);

    //卖服务订单创建
    @POST("order_service")
    Observable<String> orderService(@Body OrderCreatParameterBean body);

    /**
     * Takes the same WelfareOrderParameter body as orderWelfareDemand. Only the endpoint path
     * separates the sell-side case from the buy-side one.
     */
    @POST("order_welfare_service")//免费的公益服务创建（卖服务）
    Observable<String> orderwWelfareService(@Body WelfareOrderParameter body);
    /**
     * This is the buy-side counterpart of orderwWelfareService, using the identical body type.
     */
    @POST("order_welfare_demand")//免费的公益服务创建（买服务）
    Observable<String> orderWelfareDemand(@Body WelfareOrderParameter body);


    //买服务支付页面详情初始化接口
    @GET("order/orderDemandIndent")
    Observable<String> orderDemandIndent(@Query("demandId") long demandId);


    /**
     * 搜索模块
     */
    //服务搜索列表查询
    @POST("search/services")
    Observable<String> searchService(@Body RetrievalCondition condition);

    //需求搜索列表查询
    @POST("search/demands")
    Observable<String> searchDemand(@Body DemandRetrievalCondition condition);

    //服务搜索列表查询(去重)
    @POST("search/services_no_dupl")
    Observable<String> searchServiceNoDupl(@Body RetrievalCondition condition);

    //需求搜索列表查询(去重)
    @POST("search/demands_no_dupl")
    Observable<String> searchDemandNoDupl(@Body DemandRetrievalCondition condition);

    //首页推荐列表接口
    @POST("search/recommend_service")
    Observable<String> recommendService(@Body RecommendBean condition);

    //搜索推荐列表
    @POST(" search/after_recommend_service")
    Observable<String> after_recommend_service(@Body RetrievalCondition condition);

    //搜索热词列表
    @GET("hotword/list")
    Observable<String> hotwordList();

    /**
     * 动态模块
     */
    //首页动态列表（动态模块）
    @POST("dynamic/home_dynamic_list")
    Observable<String> homeDynamic(@Query("page") int page);

    /**
     * 我的模块
     */

    @GET("order/orderDetail")
    Observable<String> orderDetail(@QueryMap Map<String, Object> controlMap);
    //订单列表
    @POST("order/orderList")
    Observable<OrderResponseBean> getOrderList(@Body OrderRequestBean requestBody, @Query("page") int pageNum, @Query("limit") int maxCount);
    //订单详情
    @GET("order/orderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Query("orderNo") String orderNo, @Query("businessType") int businessType);
    //订单状态更改
    @GET("order/orderStatusUpdate")
    Observable<RegisteSucessBean> orderStatusUpdate(@Query("orderNo") String orderNo, @Query("orderStatus") Integer status);
    //申请退款
    @GET("order/orderDrawback")
    Observable<String> orderDrawback();
    //申请退款
    @POST("order/orderDrawbackCreate")
    Observable<String> orderDrawbackCreate(@Body ApplyReundInfo applyInfo);

    //获取支付渠道
    @GET("order/paymentList")
    Observable<String> getOrderPayMentList();
    //订单状态更改
    @GET("order/orderStatusUpdate")
    Observable<String> orderStatusChange(@Query("orderNo") String orderNo,@Query("orderStatus") int orderStatus);

    //优惠券
    @GET("user_coupon/order_coupon_by_count_list")
    Observable<String> orderCouponList(@QueryMap Map<String, Object> params);

    //获取主分类
    @GET("categorys/get_main_category")
    Observable<String> getHomeCategorys();

    //账号信息

    //获取银行列表
    @GET("account/get_bank_code")
    Observable<SelectBankBean> getBankCodeList(@Query("bankName")String bankNAme);

    //绑定银行卡
    @POST("card/bind_card")
    Observable<RegisteSucessBean> bindCard(@Body BindCardRequestBean body);
    //获取保证金
    @POST("account/bond_amounts")
    Observable<AmountBean> getAmounts();
    //余额
    @GET("account/blance")
    Observable<AccountBean> getBlance();
    //保证金在线支付
    @POST("account/pay_bond_amount_online")
    Observable<String> payBond(@Query("channel")int channel,@Query("bondAmount")long bondAmount);

    //保证金退款
    @POST("account/pay_bond_amount_refunds_online")
    Observable<RegisteSucessBean> refundBondOnLine();
    //提现
    @POST("account/withdraw_money")
    Observable<RegisteSucessBean> withdrawalsMoney(@Query("amount")Long amount);

    //账户记录
    @GET("account/accountLogs")
    Observable<BillResponseBean> getAccountLogs(@Query("tradeType")Integer tradeType,@Query("startDay")String startDay,@Query("endDay")String endDay);
    //账单详情
    @GET("account/account_log_details")
    Observable<BillDetailBean> getLogDetail(@Query("orderNo")String orderNo);
    //银行卡信息
    @POST("card/bank_card_info")
    Observable<BindCardResponseBean> getCardInfo();

    //打赏明细
    @GET("reward_statistics/{path}")
    Observable<BaseBean<AppreciateDetailListBean>> getAppreciateDetailList(@Path("path") String path, @Query("orderId") String orderId);

    //按订单号查询打赏结果
    @POST("reward_statistics/get_userorderresult_by_orderno")
    Observable<BaseBean<AppreciateWishBean>> getAppreciateWishInfo(@Query("orderNo") String orderNo);


    //评论详情
    @GET("rating/ratingDetail")
    Observable<RatingDetailBean> getRatingDetail(@Query("ratingId") long ratingId, @Query("orderNo") String orderNo);
    //新版评论标签
    @GET("order/order_rating_lable_all")
    Observable<String> order_rating_lable_all(@Query("orderNo") String orderNo);
    //评论标签
    @GET("order/orderRatingLable")
    Observable<String> getRatingLable(@Query("orderNo") String orderNo);
    //评论数据提交
    @POST("order/orderRating")
    Observable<RatingSucessBean> orderRating(@Query("ratingId") long ratingId, @Body OrderRatingRequestBean body);

    //我的模块 -评论列表
    @GET("rating/ratingList")
    Observable<BaseBean<MyevaluteData>> evaluteRatingList(@Query("ratingType") int ratingType,@Query("isRating")int isRating,@Query("page") int page, @Query("limit") int limit);

    //关注列表
    @POST("attention/attentionList")
    Observable<AttentionBean> getAttentionList(@QueryMap Map<String, String> controlMap);

    /**
     * Has no parameters, and the advert data comes back unparsed as a String.
     */
    @GET("new_advert/query_adverts")
    Observable<String> query_adverts();

    /**
     * 地图搜索
     *
     * @param path
     * @param controlConditin
     * @return
     */
    @POST
    Observable<SellserviceResult> initMapsearch(@Header("token") String token, @Body SearchServiceBean controlConditin, @Url String path);

    //点击地图请求
    @POST
    Observable<SellserviceResult> onclickPointtogether(@Header("token") String token, @Body SearchServiceBean controlConditin, @Url String path);

    //地图筛选之后的服务
    @GET
    Observable<SellServiceDataBean> mapfilterSell(@Header("token") String token, @Url String path);

    //买服务修改
    @GET
    Observable<ReviseBuyserviceDetailResult> revisebuyservicedetail(@Header("token") String token, @Url String path);

    //卖服务修改
    @GET
    Observable<ReviseSellserviceDetailResult> revisesellservicedetail(@Header("token") String token, @Url String path);

    /**
     * The message text travels as a query parameter of a bodyless POST. Retrofit URL-encodes it,
     * so spaces and non-ASCII characters are escaped.
     */
    @POST("im/add_user_im_template")
    Observable<BaseBean<String>> addUserIm(@Query("msg") String msg);

    /**
     * BaseBean wraps an ImSettingDetailBean, so callers read the settings from the generic
     * payload.
     */
    @GET("im/detail")
    Observable<BaseBean<ImSettingDetailBean>> getImDetail();

    //议价请求
    @POST("bargain_log/service_create")
    Observable<String> requestWishPrice(@Body RequestWishPriceBean wishPriceBean);

    /**
     * A POST with neither parameters nor body, so Retrofit sends an empty request body.
     */
    @POST("bargain_log/refuse_msg_list")
    Observable<String> refuseMsgList();

    /**
     * The bargain log id is sent as the query parameter bargainLogId, and the detail is returned
     * as a String.
     */
    @GET("bargain_log/detail")
    Observable<String> requestWishPriceDetail(@Query("bargainLogId") String id);//议价详情

    /**
     * The log id goes in the query string and the new price data in the WishPriceParameter body.
     */
    @POST("bargain_log/service_update")
    Observable<String> changeWishPrice(@Query("bargainLogId") String bargainLogId, @Body WishPriceParameter parameter);//改价

    /**
     * This uses the same WishPriceParameter body as changeWishPrice but sends no bargainLogId
     * query parameter. Any identifier must therefore travel inside the body.
     */
    @POST("bargain_log/update_bargain_status")
    Observable<String> updateBargainStatus(@Body WishPriceParameter parameter);//取消/拒绝

    /**
     * Takes no arguments and no explicit token header. The reply is mapped to RegisteSucessBean,
     * the same type the login calls return.
     */
    @GET("user/reset_token")
    Observable<RegisteSucessBean> reset_token();

    /**
     * orderId is sent as a query parameter of a bodyless POST, and the reply is wrapped in a
     * BaseBean with a String payload.
     */
    @POST("im/service_warn")
    Observable<BaseBean<String>> serviceRemind(@Query("orderId") String orderId);

    /**
     * The int warnType selects the template on the server side. The payload is an IMOnlineTopBean
     * inside BaseBean.
     */
    @GET("im_template/im_warn")
    Observable<BaseBean<IMOnlineTopBean>> imTopContent(@Query("warnType") int warnType);

    /**
     * 环信用户
     */
    @GET
    Observable<GetHyUser> getHyUser(@Url String url);

    /**
     * The relative path "add" has no prefix, so it resolves directly against the base URL. The
     * VisitorBean is sent as the body.
     */
    @POST("add")
    Observable<String> visitorAdd(@Body VisitorBean visitorBean);

    /**
     * Takes no parameters, and the payload is an AddRecommendBean inside BaseBean.
     */
    @GET("service/service_recommend")
    Observable<BaseBean<AddRecommendBean>> service_recommend();

    /**
     * The response is converted straight into a List of IntersetBean, so the server reply must be
     * a JSON array rather than an object.
     */
    @GET("categorys/category_list_some")
    Observable<List<IntersetBean>> getInterset(@Query("no") String no);

    /**
     * Each map entry becomes a query parameter on a GET. A null value makes Retrofit throw rather
     * than omit the entry.
     */
    @GET("user/update_phone")
    Observable<BaseBean<String>> updatePhone(@QueryMap Map<String, String> params);

    /**
     * A bodyless POST with no parameters. The result is a BaseBean with a String payload.
     */
    @POST("user/user_active")
    Observable<BaseBean<String>> user_active();
}
