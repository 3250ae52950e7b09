/*
 * Turns each presenter request into a prepared network call. Every method obtains a Retrofit from
 * HttpUtils, makes an HttpEntity proxy from it, and calls one endpoint method to get a typed
 * Flowable. It then passes that Flowable to a matching MyPresenter callback; no method here
 * subscribes or returns anything, so the presenter is where each call is consumed. Some methods
 * take the base URL and token from the caller, while the rest read RequestUrlMap.SERVICE_IP and
 * the login token cached in TokenCache each time they run. JSON payloads arrive as ready strings,
 * and the two identity checks upload raw image bytes as multipart form data.
 */
package com.pribezo.meteordog.Model;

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
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.https.HttpEntity;
import com.pribezo.meteordog.https.HttpUtils;
import com.pribezo.meteordog.my.responseBean.BindCardResponseBean;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.sellServiceModule.bean.RefuseMsgBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceDetailBean;
import com.pribezo.meteordog.stroage.impl.TokenCache;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Implements IModel with one method per endpoint. Its only state is the presenter, and each method
 * builds its own Retrofit proxy, so nothing in this class requires calls in a particular order.
 */
public class MyModel implements IModel {
    /**
     * Receives every Flowable built here. It is assigned once in the constructor and never
     * replaced, so all callbacks go to the same presenter for the model's lifetime.
     */
    private MyPresenter presenter;

    /**
     * Pairs this model with one presenter. There is no null check, so a null presenter fails with
     * a NullPointerException only at the first handoff, after the request has already been built.
     */
    public MyModel(MyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Uses the caller's base URL and token rather than the cached ones, so the same method can
     * target whichever host the caller passes.
     */
    @Override
    public void GetCategoryData(String baseURL, int request, String Token) {
        // A Retrofit is requested from HttpUtils on every call with the token given by the caller;
        // TokenCache is not consulted in this group of methods.
        Retrofit retrofit = HttpUtils.getInstance(baseURL, Token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        Flowable<Cate> flowable = getJsonInterface.getFlowable(1);
        presenter.GetFlowable(flowable);
    }

    /**
     * Follows the same path as GetCategoryData, but the Flowable is typed as SellServiceDataBean
     * and goes to GetDataBeanFlowable. The endpoint method and the presenter callback must change
     * together, or the types no longer match.
     */
    @Override
    public void GetCategoryDataBean(String baseURL, int request, String Token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, Token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        Flowable<SellServiceDataBean> flowable = getJsonInterface.getDataBeanFlowable(1);
        presenter.GetDataBeanFlowable(flowable);
    }

    @Override
    public void GetListResult(String baseURL, String body, String Token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, Token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        // The body string is sent byte for byte, encoded as UTF-8 under an application/json media
        // type. It must already be serialized JSON, because nothing here checks, escapes or
        // rebuilds it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        Flowable<SellserviceResult> flowable = getJsonInterface.getSellserviceResult(requestBody, "");
        // Hands the result to GetListFlowable, the same callback GetListResultDemand uses. The
        // presenter therefore cannot tell from the callback alone which of the two endpoints
        // produced a SellserviceResult.
        presenter.GetListFlowable(flowable);
    }

    /**
     * Differs from GetListResult only in calling getDemandResult. The JSON handling and the
     * presenter callback are identical.
     */
    @Override
    public void GetListResultDemand(String baseURL, String body, String Token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, Token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        Flowable<SellserviceResult> flowable = getJsonInterface.getDemandResult(requestBody, "");
        presenter.GetListFlowable(flowable);
    }

    /**
     * Passes demandid and demandUserid to the endpoint as separate arguments in that order. Both
     * are Strings, so swapping them would still compile but would send each value in the other's
     * place.
     */
    @Override
    public void BookDemand(String baseURL, String demandid, String demandUserid, String Token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, Token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<DemandReservation> flowable = getJsonInterface.getDemandReservation(demandid, demandUserid);
        presenter.GetDemandReservationFlowable(flowable);
    }

    /**
     * Same JSON posting pattern, but the response type SellServiceBottomData goes to its own
     * callback, GetListBottomFlowable.
     */
    @Override
    public void GetListResultBottom(String baseURL, String body, String Token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, Token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        Flowable<SellServiceBottomData> flowable = getJsonInterface.getSellserviceResultBottom(requestBody, "");
        presenter.GetListBottomFlowable(flowable);
    }

    /**
     * Posts the caller's JSON to getEditEntInfo and routes the EditEntInfo result to
     * GetEditEntInfoFlowable.
     */
    @Override
    public void GetEditEntInfo(String baseURL, String body, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        Flowable<EditEntInfo> flowable = getJsonInterface.getEditEntInfo(requestBody, "");
        presenter.GetEditEntInfoFlowable(flowable);
    }

    /**
     * Takes no payload, so the request carries only what the base URL and the token set up in
     * HttpUtils provide.
     */
    @Override
    public void GetMerInfo(String baseURL, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        Flowable<MerInfo> flowable = getJsonInterface.getMerInfo();
        presenter.GetMerInfoFlowable(flowable);
    }

    /**
     * The response type CreateResult is shared with several other calls here, such as receive,
     * status change, card binding and password checks. Only the presenter callback, here
     * GetCreateResult, tells these results apart.
     */
    @Override
    public void CreateEnvelope(String baseURL, String body, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        Flowable<CreateResult> flowable = getJsonInterface.getCreateResult(requestBody, "");
        presenter.GetCreateResult(flowable);
    }

    /**
     * A plain fetch with no arguments, delivered to the presenter method of the same name.
     */
    @Override
    public void GetMyEnvelopesSum(String baseURL, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<MyEnvelopesSumBean> flowable = getJsonInterface.getMyEnvelopesSum();
        presenter.GetMyEnvelopesSum(flowable);
    }

    /**
     * couponStatus, pageNo and pageSize are forwarded unchanged. Any paging arithmetic, such as
     * which number the first page has, is left to the caller and the endpoint.
     */
    @Override
    public void GetMyPosted(String baseURL, int couponStatus, int pageNo, int pageSize, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<PostedEnvelopeBean> flowable = getJsonInterface.GetMyPosted(couponStatus, pageNo, pageSize);
        presenter.GetMyPosted(flowable);
    }

    /**
     * Mirrors GetMyPosted with the same three paging and status arguments, but it reads received
     * envelopes into MyReceivedBean.
     */
    @Override
    public void GetMyReceived(String baseURL, int couponStatus, int pageNo, int pageSize, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<MyReceivedBean> flowable = getJsonInterface.GetMyReceived(couponStatus, pageNo, pageSize);
        presenter.GetMyReceived(flowable);
    }

    /**
     * Lists envelopes for the given USERID, page by page. The user id is passed through as given,
     * not taken from the token.
     */
    @Override
    public void GetAllEnvelope(String baseURL, String USERID, int pageNo, int pageSize, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<AllEnvelopeBean> flowable = getJsonInterface.GetAllEnvelope(USERID, pageNo, pageSize);
        presenter.GetAllEnvelope(flowable);
    }

    /**
     * Sends three String ids in the order owner user, service user, coupon. They share one type,
     * so the compiler cannot catch a mix-up of their order.
     */
    @Override
    public void ToReceiveEnvelope(String baseURL, String ownerUserId, String ServiceUserId, String couponId, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<CreateResult> flowable = getJsonInterface.ToReceiveCoupon(ownerUserId, ServiceUserId, couponId);
        presenter.ReceiveResult(flowable);
    }

    /**
     * Follows or unfollows one user: true selects attentionPeople and false selects
     * cancelAttentionPeople. Both return a Flowable<String>, so a single presenter callback serves
     * both directions and cannot tell them apart by type.
     */
    @Override
    public void requestAttentionPeopleNetwork(boolean yesOrno, String attentionUserId) {
        // Uses the fixed SERVICE_IP and the token cached for MyApplication.mContext, read at call
        // time, so a token refreshed after login is picked up by the next request.
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.mContext).getToken()).getRetrofit();       //获取retrofit对象
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        Flowable<String> flowable;
        if (yesOrno) {
            flowable = getJsonInterface.attentionPeople(attentionUserId);
        } else {
            flowable = getJsonInterface.cancelAttentionPeople(attentionUserId);
        }
        presenter.attentionPeopleReceiveResult(flowable);
    }

    /**
     * Sends the coupon id with the new integer status, and the CreateResult goes to
     * SetStatusResult.
     */
    @Override
    public void setEnvelopeStatus(String baseURL, String couponId, int couponStatus, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<CreateResult> flowable = getJsonInterface.SetEnvelopeStatus(couponId, couponStatus);
        presenter.SetStatusResult(flowable);
    }

    /**
     * Posts the caller's JSON as UTF-8 and delivers the ExceptionBean to GetExceptionResult.
     */
    @Override
    public void GoException(String baseURL, String body, String token) {
        Retrofit retrofit = HttpUtils.getInstance(baseURL, token).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        Flowable<ExceptionBean> flowable = getJsonInterface.getExceptionBean(requestBody, "");
        presenter.GetExceptionResult(flowable);
    }

    /**
     * From here on the host and token are never parameters. Each call reads SERVICE_IP and the
     * cached login token, so these methods work only once a login token is cached.
     */
    @Override
    public void AliOrderPay(String orderNo, int paymentId) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Calls getAliPayResult. orderPayAli further down takes the same orderNo and paymentId but
        // calls toOrderPayAli and reports to getOrderResultAli, so the two are not
        // interchangeable.
        Flowable<AliPayDataBean> flowable = getJsonInterface.getAliPayResult(orderNo, paymentId);
        presenter.GetAlipayDataBean(flowable);
    }

    @Override
    public void WXOrderPay(String orderNo, int paymentId) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // The WeChat counterpart of AliOrderPay. It is separate from orderPayWX, which calls
        // toOrderPayWX and uses a different presenter callback.
        Flowable<WxBeanDataBean> flowable = getJsonInterface.getWXPayResult(orderNo, paymentId);
        presenter.GetWXpayDataBean(flowable);
    }

    @Override
    public void barginList(int bargainStatus, int bargainType, int pageNo, int pageSize) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Four int arguments go in the order status, type, page number, page size. Because all are
        // ints, reordering them compiles silently and only shows up in what the server returns.
        Flowable<BargainListResultBean> flowable = getJsonInterface.GetBarginList(bargainStatus, bargainType, pageNo, pageSize);
        presenter.GetBarginListFlowable(flowable);
    }

    @Override
    public void GetExceptionPrice() {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Fetches the price list with no arguments and routes it to GetExceptionPriceFlowable.
        Flowable<ExceptionPriceBean> flowable = getJsonInterface.getPriceList();
        presenter.GetExceptionPriceFlowable(flowable);
    }

    @Override
    public void GetRewardList(String userId, int pageNo, int pageSize) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);   //生成代理类

        // userId, pageNo and pageSize pass straight through, and the rewardListBean goes to
        // GetListBean.
        Flowable<rewardListBean> flowable = getJsonInterface.getRewardList(userId, pageNo, pageSize);         //获得Flowable对象
        presenter.GetListBean(flowable);
    }

    /**
     * Unlike the other JSON posts, the endpoint's second argument here is filled from the cache
     * rather than a fixed literal.
     */
    @Override
    public void updateBarginStatus(String body) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        // The cached login token is read a second time and passed as an explicit endpoint
        // argument, in addition to the token already given to HttpUtils.
        Flowable<CreateResult> flowable = getJsonInterface.updateBargainStatus(requestBody, TokenCache.getLoginCache(MyApplication.getContext()).getToken());
        presenter.updateStatusBean(flowable);
    }

    @Override
    public void getRefuseResult() {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        // Fetches the refusal message list with no input and hands the RefuseMsgBean to
        // getRefuseMsg.
        Flowable<RefuseMsgBean> flowable = getJsonInterface.getRefuseList();
        presenter.getRefuseMsg(flowable);
    }

    @Override
    public void orderPayAli(String OrderNo, int paymentId) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<AliPayDataBean> flowable = getJsonInterface.toOrderPayAli(OrderNo, paymentId);
        presenter.getOrderResultAli(flowable);
    }

    @Override
    public void getBarginDetail(String bargainLogId) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Requests the detail for one bargain log id and delivers a WishPriceDetailBean.
        Flowable<WishPriceDetailBean> flowable = getJsonInterface.getBargainDetail(bargainLogId);
        presenter.getBargainDetail(flowable);
    }

    @Override
    public void VerifyPwd(String payPasswd) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // The password string is passed to the endpoint exactly as received, with no
        // transformation in this class.
        Flowable<CreateResult> flowable = getJsonInterface.VerifyPwd(payPasswd);
        presenter.getVerifyResult(flowable);
    }

    @Override
    public void WithDraw(long amount, String bankNo) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // amount is a long forwarded unchanged alongside bankNo. Its unit and range are whatever
        // the caller and endpoint agree on, and no check happens here.
        Flowable<WithDrawBean> flowable = getJsonInterface.WithDraw(amount, bankNo);
        presenter.getWithDraw(flowable);
    }

    @Override
    public void SearchBankInfo() {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Fetches the bound card information as a BindCardResponseBean. SearchBankList below
        // fetches the list of banks instead and uses its own callback.
        Flowable<BindCardResponseBean> flowable = getJsonInterface.GetBankInfo();
        presenter.getBankInfo(flowable);
    }

    @Override
    public void SearchBankList() {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        Flowable<BankListBean> flowable = getJsonInterface.GetBankList();
        presenter.getBankList(flowable);
    }

    @Override
    public void authentication(String body) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        // The endpoint takes only the JSON body, with no second argument, unlike the earlier JSON
        // posts.
        Flowable<AuthenticationBean> flowable = getJsonInterface.authentication(requestBody);
        presenter.getAuthenticationResult(flowable);
    }

    @Override
    public void BindCard(String body) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        // Posts the card details as JSON, and the CreateResult goes to getBindCard.
        Flowable<CreateResult> flowable = getJsonInterface.bindCard(requestBody);
        presenter.getBindCard(flowable);
    }

    @Override
    public void UnbindCard(String cardId) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Unbinding needs only the card id, sent as its own argument rather than in a JSON body.
        Flowable<CreateResult> flowable = getJsonInterface.unbindCard(cardId);
        presenter.getUnbindCard(flowable);
    }

    @Override
    public void orderPayWX(String orderNo, int paymentId) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Calls toOrderPayWX, which is separate from the getWXPayResult call used by WXOrderPay.
        Flowable<WxBeanDataBean> flowable = getJsonInterface.toOrderPayWX(orderNo, paymentId);
        presenter.getOrderResultWX(flowable);
    }

    @Override
    public void getReceivedExceptoional(int pageNo, int pageSize) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // The received and sent lists share ExceptionalListBean, so they are kept apart only by
        // their endpoints and by the two presenter callbacks.
        Flowable<ExceptionalListBean> flowable = getJsonInterface.getReceivedExceptional(pageNo, pageSize);
        presenter.FlowableReceivedExceptional(flowable);
    }

    @Override
    public void getSendedExceptoional(int pageNo, int pageSize) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Same paging arguments as the received list, but it calls getSendedExceptional and
        // reports to FlowableSendedExceptional.
        Flowable<ExceptionalListBean> flowable = getJsonInterface.getSendedExceptional(pageNo, pageSize);
        presenter.FlowableSendedExceptional(flowable);
    }

    @Override
    public void GetSMS(Map<String,String> map) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // The map is handed to the endpoint as is, so its keys and values alone decide what the
        // SMS request contains.
        Flowable<MessageBean> flowable = getJsonInterface.getMessage(map);
        presenter.getMessage(flowable);
    }

    @Override
    public void verificationSMS(Map<String, String> map) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // Sends the caller's map to verfiSMS, and the CreateResult goes to verfiMessage.
        Flowable<CreateResult> flowable = getJsonInterface.verfiSMS(map);
        presenter.verfiMessage(flowable);
    }

    @Override
    public void verifyIdCard(String uuid, byte[] file) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        // The raw image bytes are wrapped whole under a multipart/form-data media type. A null
        // array would fail here with an exception, before any request is built.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file name is the part of uuid before the first slash, trimmed, followed by the
        // current milliseconds and "_front.jpg". For example, uuid " ab12 /x" at 12345 ms gives
        // "ab1212345_front.jpg", and a uuid with no slash is used whole.
        MultipartBody.Part picture = MultipartBody.Part
                .createFormData("file", uuid.split("\\/")[0].trim() + System.currentTimeMillis() + "_front.jpg", requestFile);

        Flowable<CardVerifyBean> flowable = getJsonInterface.VerifyIDCard(picture);
        presenter.verifyCard(flowable);
    }

    @Override
    public void verifyFaceId(Map<String, String> map, String uuid, byte[] file) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // A multipart form is built locally so that the text fields and the image travel together
        // in one part list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加其他参数
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Each map entry becomes a text form part in the map's iteration order. Keys are
            // unique in a Map, so no field name appears twice.
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        //添加图片文件参数
        builder.addFormDataPart("image_best", uuid.split("\\/")[0].trim() + System.currentTimeMillis() + "_person.jpg", requestFile);
        // Only the part list is kept and passed on, so the endpoint receives all map fields first
        // and the "image_best" file last. That file is named like the ID card upload but with
        // "_person.jpg".
        List<MultipartBody.Part> buildParts = builder.build().parts();

        Flowable<FaceIdBean> flowable = getJsonInterface.VerifyFaceId(buildParts);
        presenter.verifyFaceId(flowable);
    }

    /**
     * Despite the endpoint name uploadCardImg, this sends the caller's JSON string as a UTF-8
     * body, not image bytes.
     */
    @Override
    public void commitVerifyInfo(String json) {
        Retrofit retrofit = HttpUtils.getInstance(RequestUrlMap.SERVICE_IP, TokenCache.getLoginCache(MyApplication.getContext()).getToken()).getRetrofit();        //获取retrofit
        HttpEntity getJsonInterface = retrofit.create(HttpEntity.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Flowable<CreateResult> flowable = getJsonInterface.uploadCardImg(requestBody);
        // The result goes to uploadImgFlowable and completes the verification calls, after the
        // card and face checks above.
        presenter.uploadImgFlowable(flowable);
    }

}
