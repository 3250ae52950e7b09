/*
 * Connects screens to network calls in a model-view-presenter setup. Each request method builds a
 * new MyModel, gives it this presenter and forwards its arguments unchanged. Each handler method
 * takes a Flowable of one response type and routes its results to the attached view. Every handler
 * subscribes on the RxJava IO scheduler, switches to the Android main thread, sends each non-null
 * item to IView.success and each error's message to IView.failed, and does nothing on completion.
 * The only shared state is the iView field, set by AttachView and cleared by DetechView; every
 * callback checks it at delivery time, so results that arrive while no view is attached are
 * dropped.
 */
package com.pribezo.meteordog.presenters;

import com.pribezo.meteordog.Model.MyModel;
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
import com.pribezo.meteordog.my.responseBean.PayMentBean;
import com.pribezo.meteordog.sellServiceModule.bean.RefuseMsgBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceDetailBean;
import com.pribezo.meteordog.view.IView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Map;

/**
 * Holds no model between calls: every request creates its own MyModel, so nothing a model stores
 * survives from one request to the next. The handler methods are public and typed per response,
 * and this class never decides which one answers a given request.
 */
public class MyPresenter implements IPresenter {
    /**
     * The single receiver of all results, or null when none is attached. It is written by
     * AttachView and DetechView and read inside every subscriber callback, which all run on the
     * Android main thread because of observeOn.
     */
    private IView iView;

    /**
     * Replaces any earlier view without notice to it. Callbacks read this field when they fire
     * rather than capturing it at subscribe time, so requests already in flight deliver to
     * whichever view is attached when their result arrives.
     */
    public void AttachView(IView view) {
        iView = view;
    }

    /**
     * Clearing the field is what stops delivery. Nothing here cancels a request already started,
     * because the subscribers returned by subscribeWith are not kept, but their callbacks then
     * find iView null and skip the view.
     */
    public void DetechView() {
        if (iView != null) {
            iView = null;
        }
    }

    /**
     * Every request method follows this shape: a fresh MyModel built with this presenter, then one
     * call with the same arguments in the same order. No argument is checked or changed here, so
     * null or empty base and token strings reach the model as they are.
     */
    @Override
    public void GetCategoryData(String base, int businessType, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetCategoryData(base, businessType, token);
    }

    /**
     * Takes the same arguments as GetCategoryData but calls a different model method. This class
     * does not choose how or where that method's response comes back.
     */
    @Override
    public void GetCategoryDataBean(String base, int businessType, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetCategoryDataBean(base, businessType, token);
    }

    /**
     * The json string is passed through as built by the caller; nothing here parses or validates
     * it, so malformed text is only noticed further down, if at all.
     */
    @Override
    public void GetListResult(String base, String json, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetListResult(base, json, token);
    }
    /**
     * Same argument shape as GetListResult, forwarded to a separate model method; the two must not
     * be swapped, since each reaches its own model call.
     */
    @Override
    public void GetListResultDemand(String base, String json, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetListResultDemand(base, json, token);
    }

    /**
     * Both ids are forwarded in this order, demand id first and then its user id, so callers must
     * not swap them.
     */
    @Override
    public void BookDemand(String base, String demandid, String demandUserid, String token) {
        MyModel myModel = new MyModel(this);
        myModel.BookDemand(base, demandid, demandUserid, token);
    }

    /**
     * Another base, json and token passthrough; the json is not inspected here.
     */
    @Override
    public void GetListResultBottom(String base, String json, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetListResultBottom(base, json, token);
    }

    /**
     * Forwards the caller's json unchanged to the model's edit call.
     */
    @Override
    public void GetEditEntInfo(String base, String json, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetEditEntInfo(base, json, token);
    }

    /**
     * Takes no request body, only base and token, and forwards both.
     */
    @Override
    public void GetMerInfo(String base, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetMerInfo(base, token);
    }

    /**
     * The caller's json is forwarded untouched, along with base and token.
     */
    @Override
    public void CreateEnvelope(String base, String json, String token) {
        MyModel myModel = new MyModel(this);
        myModel.CreateEnvelope(base, json, token);
    }

    /**
     * Overloaded by the GetMyEnvelopesSum that takes a Flowable; Java picks between them by
     * argument types, so passing two strings always reaches this request side.
     */
    @Override
    public void GetMyEnvelopesSum(String base, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetMyEnvelopesSum(base, token);
    }

    /**
     * page and limit go through without range checks, so zero or negative values reach the model
     * as given. Overloaded by the Flowable handler of the same name.
     */
    @Override
    public void GetMyPosted(String base, int couponStatus, int page, int limit, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetMyPosted(base, couponStatus, page, limit, token);
    }

    /**
     * Mirrors GetMyPosted argument for argument, including the lack of paging checks; also
     * overloaded by a Flowable handler.
     */
    @Override
    public void GetMyReceived(String base, int couponStatus, int page, int limit, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetMyReceived(base, couponStatus, page, limit, token);
    }

    /**
     * Uses pageNo and pageSize where the two methods above use page and limit; all four ints pass
     * through unchecked. Overloaded by the Flowable handler GetAllEnvelope.
     */
    @Override
    public void GetAllEnvelope(String base, String userid, int pageNo, int pageSize, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GetAllEnvelope(base, userid, pageNo, pageSize, token);
    }

    /**
     * Four ids plus token, forwarded positionally; since all are Strings the compiler cannot catch
     * a swapped owner and service user id.
     */
    @Override
    public void ToReceiveEnvelope(String base, String ownerUserId, String ServiceUserId, String couponId, String token) {
        MyModel myModel = new MyModel(this);
        myModel.ToReceiveEnvelope(base, ownerUserId, ServiceUserId, couponId, token);
    }

    /**
     * Unlike most request methods here it takes no base URL or token; the boolean and the user id
     * are forwarded as they are, and their meaning is settled in MyModel.
     */
    @Override
    public void requestAttentionPeopleNetwork(boolean yesOrno, String attentionUserId) {
        MyModel myModel = new MyModel(this);
        myModel.requestAttentionPeopleNetwork(yesOrno, attentionUserId);
    }

    /**
     * couponStatus is an int passed through with no check on its range.
     */
    @Override
    public void setEnvelopeStatus(String base, String couponId, int couponStatus, String token) {
        MyModel myModel = new MyModel(this);
        myModel.setEnvelopeStatus(base, couponId, couponStatus, token);
    }

    /**
     * The json is forwarded to the model unchanged.
     */
    @Override
    public void GoException(String base, String json, String token) {
        MyModel myModel = new MyModel(this);
        myModel.GoException(base, json, token);
    }

    /**
     * Takes the same arguments as orderPayAli further down but calls a different model method, so
     * the two are not interchangeable even though their signatures match.
     */
    @Override
    public void AliOrderPay(String orderNo, int paymentId) {
        MyModel myModel = new MyModel(this);
        myModel.AliOrderPay(orderNo, paymentId);
    }

    /**
     * Paired with orderPayWX in the same way AliOrderPay is paired with orderPayAli: matching
     * signatures, distinct model calls.
     */
    @Override
    public void WXOrderPay(String orderNo, int paymentId) {
        MyModel myModel = new MyModel(this);
        myModel.WXOrderPay(orderNo, paymentId);
    }

    /**
     * The four ints are positional and unchecked; swapping the status and type arguments would
     * still compile.
     */
    @Override
    public void barginList(int bargainStatus, int bargainType, int page, int limit) {
        MyModel myModel = new MyModel(this);
        myModel.barginList(bargainStatus, bargainType, page, limit);
    }

    /**
     * Takes no arguments; the model call gets none either.
     */
    @Override
    public void GetExceptionPrice() {
        MyModel myModel = new MyModel(this);
        myModel.GetExceptionPrice();
    }

    /**
     * userId and the paging ints are forwarded without checks.
     */
    @Override
    public void GetRewardList(String userId, int pageNo, int pageSize) {
        MyModel myModel = new MyModel(this);
        myModel.GetRewardList(userId, pageNo, pageSize);
    }

    /**
     * The json payload is passed on unchanged.
     */
    @Override
    public void updateBarginStatus(String json) {
        MyModel myModel = new MyModel(this);
        myModel.updateBarginStatus(json);
    }

    /**
     * A no-argument passthrough.
     */
    @Override
    public void getRefuseResult() {
        MyModel myModel = new MyModel(this);
        myModel.getRefuseResult();
    }

    /**
     * See AliOrderPay: same parameters, different model call.
     */
    @Override
    public void orderPayAli(String orderNo, int paymentId) {
        MyModel myModel = new MyModel(this);
        myModel.orderPayAli(orderNo, paymentId);
    }

    /**
     * This is the request side; getBargainDetail, spelled differently, is the separate handler
     * that takes a Flowable.
     */
    @Override
    public void getBarginDetail(String bargainLogId) {
        MyModel myModel = new MyModel(this);
        myModel.getBarginDetail(bargainLogId);
    }

    /**
     * See WXOrderPay: same parameters, different model call.
     */
    @Override
    public void orderPayWX(String orderNo, int paymentId) {
        MyModel myModel = new MyModel(this);
        myModel.orderPayWX(orderNo, paymentId);
    }

    /**
     * The password string is forwarded exactly as given; nothing here hashes, trims or checks it.
     */
    @Override
    public void VerifyPwd(String payPasswd) {
        MyModel myModel = new MyModel(this);
        myModel.VerifyPwd(payPasswd);
    }

    /**
     * amount is a long passed without any check, so zero or negative amounts reach the model as
     * given.
     */
    @Override
    public void WithDraw(long amount, String bankNo) {
        MyModel myModel = new MyModel(this);
        myModel.WithDraw(amount, bankNo);
    }

    /**
     * A no-argument passthrough to the model.
     */
    @Override
    public void SearchBankInfo() {
        MyModel myModel = new MyModel(this);
        myModel.SearchBankInfo();
    }

    /**
     * A no-argument passthrough to the model.
     */
    @Override
    public void SearchBankList() {
        MyModel myModel = new MyModel(this);
        myModel.SearchBankList();
    }

    /**
     * Forwards the json body unchanged.
     */
    @Override
    public void authentication(String json) {
        MyModel myModel = new MyModel(this);
        myModel.authentication(json);
    }

    /**
     * Forwards the json body unchanged.
     */
    @Override
    public void BindCard(String json) {
        MyModel myModel = new MyModel(this);
        myModel.BindCard(json);
    }

    /**
     * cardId is passed on without a null or empty check.
     */
    @Override
    public void UnbindCard(String cardId) {
        MyModel myModel = new MyModel(this);
        myModel.UnbindCard(cardId);
    }

    /**
     * Paging values are forwarded unchecked, as in the other list requests.
     */
    @Override
    public void getReceivedExceptoional(int pageNo, int pageSize) {
        MyModel myModel = new MyModel(this);
        myModel.getReceivedExceptoional(pageNo, pageSize);
    }

    /**
     * Same paging passthrough as getReceivedExceptoional, reaching a different model method.
     */
    @Override
    public void getSendedExceptoional(int pageNo, int pageSize) {
        MyModel myModel = new MyModel(this);
        myModel.getSendedExceptoional(pageNo, pageSize);
    }

    /**
     * The map reference itself is handed to the model; a null map is passed on as it is.
     */
    @Override
    public void GetSMS(Map<String, String> map) {
        MyModel myModel = new MyModel(this);
        myModel.GetSMS(map);
    }

    /**
     * Same map passthrough as GetSMS, reaching the model's verification call.
     */
    @Override
    public void verificationSMS(Map<String, String> map) {
        MyModel myModel = new MyModel(this);
        myModel.verificationSMS(map);
    }

    /**
     * The byte array is handed over by reference, not copied here, and a null array is not caught.
     */
    @Override
    public void verifyIdCard(String uid, byte[] data) {
        MyModel myModel = new MyModel(this);
        myModel.verifyIdCard(uid, data);
    }

    /**
     * Overloaded by the verifyFaceId that takes a Flowable; the argument types decide which runs.
     * The map, uid and byte array are all forwarded by reference.
     */
    @Override
    public void verifyFaceId(Map<String, String> map, String uid, byte[] data) {
        MyModel myModel = new MyModel(this);
        myModel.verifyFaceId(map, uid, data);
    }

    /**
     * Forwards the json body unchanged.
     */
    @Override
    public void commitVerifyInfo(String json) {
        MyModel myModel = new MyModel(this);
        myModel.commitVerifyInfo(json);
    }

    /**
     * Subscribing here starts the Flowable at once, and nothing is returned, so the caller cannot
     * cancel it. subscribeOn(Schedulers.io()) moves the subscription onto an IO thread, and
     * observeOn(AndroidSchedulers.mainThread()) brings every callback back to the Android main
     * thread, where the view may be touched.
     */
    public void GetFlowable(Flowable<Cate> entity) {
        // The observeOn must stay after subscribeOn and before subscribeWith; without it, onNext
        // and onError would run on an IO thread and call the view off the main thread.
        entity.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Cate>() {

                    // Because this runs on the main thread, a DetechView made on that thread
                    // cannot slip in between the null check and the success call.
                    @Override
                    public void onNext(Cate catedate) {
                        // Both the view and the item are checked: with no view attached the item
                        // is dropped silently, and a null item is never passed to success.
                        if (iView != null && catedate != null)
                            iView.success(catedate);
                    }

                    // An error ends the Flowable, so no further items follow. Throwable.getMessage
                    // can return null for exceptions built without a message, so failed may
                    // receive null.
                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    // Completion sends nothing to the view: a Flowable that completes without
                    // emitting produces neither success nor failed.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same subscription pattern as GetFlowable, for SellServiceDataBean. The view gets this bean
     * through the same success method as every other type, so it must tell them apart by type.
     */
    public void GetDataBeanFlowable(Flowable<SellServiceDataBean> entity) {
        entity.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<SellServiceDataBean>() {

                    @Override
                    public void onNext(SellServiceDataBean catedate) {
                        // The null check on the view guards against results arriving after
                        // DetechView.
                        if (iView != null && catedate != null)
                            iView.success(catedate);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same pattern, for SellserviceResult. The lambda parameter reuses the name entity, shadowing
     * the method parameter inside onNext.
     */
    public void GetListFlowable(Flowable<SellserviceResult> entity) {
        entity.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<SellserviceResult>() {

                    // Here entity is the emitted item, not the Flowable passed to the method.
                    @Override
                    public void onNext(SellserviceResult entity) {
                        if (iView != null && entity != null)
                            iView.success(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same pattern, for SellServiceBottomData items.
     */
    public void GetListBottomFlowable(Flowable<SellServiceBottomData> entity) {
        entity.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<SellServiceBottomData>() {

                    @Override
                    public void onNext(SellServiceBottomData entity) {
                        if (iView != null && entity != null)
                            iView.success(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error message, possibly null, goes to failed only while a view is
                        // attached.
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same pattern, for DemandReservation items; each emitted reservation triggers its own success
     * call.
     */
    public void GetDemandReservationFlowable(Flowable<DemandReservation> demandReservationFlowable) {
        demandReservationFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<DemandReservation>() {
                    @Override
                    public void onNext(DemandReservation demandReservation) {
                        if (iView != null && demandReservation != null) {
                            iView.success(demandReservation);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for EditEntInfo; a failure reaches the view as failed with the throwable's
     * message.
     */
    public void GetEditEntInfoFlowable(Flowable<EditEntInfo> entity) {
        entity.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<EditEntInfo>() {
                    @Override
                    public void onNext(EditEntInfo editinfo) {
                        if (iView != null && editinfo != null) {
                            iView.success(editinfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for MerInfo.
     */
    public void GetMerInfoFlowable(Flowable<MerInfo> merinfo) {
        merinfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<MerInfo>() {
                    @Override
                    public void onNext(MerInfo merInfo) {
                        if (iView != null && merInfo != null) {
                            iView.success(merInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * CreateResult is also delivered by ReceiveResult, SetStatusResult, updateStatusBean,
     * getVerifyResult, getBindCard, getUnbindCard, verfiMessage and uploadImgFlowable. A view that
     * starts more than one of those calls cannot tell from the type alone which one answered.
     */
    public void GetCreateResult(Flowable<CreateResult> result) {
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult createResult) {
                        if (iView != null && createResult != null) {
                            iView.success(createResult);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handler overload of GetMyEnvelopesSum; it is chosen only when the argument is a Flowable of
     * MyEnvelopesSumBean.
     */
    public void GetMyEnvelopesSum(Flowable<MyEnvelopesSumBean> sumBeanFlowable) {
        sumBeanFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<MyEnvelopesSumBean>() {
                    @Override
                    public void onNext(MyEnvelopesSumBean myEnvelopesSumBean) {
                        if (iView != null && myEnvelopesSumBean != null) {
                            iView.success(myEnvelopesSumBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handler overload of GetMyPosted, taking the Flowable rather than paging values.
     */
    public void GetMyPosted(Flowable<PostedEnvelopeBean> beanFlowable) {
        beanFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<PostedEnvelopeBean>() {
                    @Override
                    public void onNext(PostedEnvelopeBean postedEnvelopeBean) {
                        if (iView != null && postedEnvelopeBean != null) {
                            iView.success(postedEnvelopeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handler overload of GetMyReceived; items are delivered one success call each.
     */
    public void GetMyReceived(Flowable<MyReceivedBean> beanFlowable) {
        beanFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<MyReceivedBean>() {
                    @Override
                    public void onNext(MyReceivedBean receivedBean) {
                        if (iView != null && receivedBean != null) {
                            iView.success(receivedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handler overload of GetAllEnvelope, for AllEnvelopeBean items.
     */
    public void GetAllEnvelope(Flowable<AllEnvelopeBean> beanFlowable) {
        beanFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<AllEnvelopeBean>() {
                    @Override
                    public void onNext(AllEnvelopeBean allbean) {
                        if (iView != null && allbean != null) {
                            iView.success(allbean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delivers CreateResult just as GetCreateResult does; the code of the two is the same apart
     * from names.
     */
    public void ReceiveResult(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult result) {
                        if (iView != null && result != null) {
                            iView.success(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The item type is String, so the view receives raw strings through success, unlike the bean
     * types handled elsewhere; a null string would be skipped by the check.
     */
    public void attentionPeopleReceiveResult(Flowable<String> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        if (iView != null && result != null) {
                            iView.success(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Another CreateResult handler with the same body as GetCreateResult.
     */
    public void SetStatusResult(Flowable<CreateResult> resultFlowable) {
        resultFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult createResult) {
                        if (iView != null && createResult != null) {
                            iView.success(createResult);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for ExceptionBean.
     */
    public void GetExceptionResult(Flowable<ExceptionBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ExceptionBean>() {
                    @Override
                    public void onNext(ExceptionBean exceptionBean) {
                        if (iView != null && exceptionBean != null) {
                            iView.success(exceptionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * AliPayDataBean is also delivered by getOrderResultAli, so a view using both routes sees the
     * same type from each.
     */
    public void GetAlipayDataBean(Flowable<AliPayDataBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<AliPayDataBean>() {
                    @Override
                    public void onNext(AliPayDataBean aliPayDataBean) {
                        if (iView != null && aliPayDataBean != null) {
                            iView.success(aliPayDataBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * WxBeanDataBean is also delivered by getOrderResultWX; the two handlers have the same body.
     */
    public void GetWXpayDataBean(Flowable<WxBeanDataBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<WxBeanDataBean>() {
                    @Override
                    public void onNext(WxBeanDataBean wxDataBean) {
                        if (iView != null && wxDataBean != null) {
                            iView.success(wxDataBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for BargainListResultBean.
     */
    public void GetBarginListFlowable(Flowable<BargainListResultBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<BargainListResultBean>() {
                    @Override
                    public void onNext(BargainListResultBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for ExceptionPriceBean; completion without items leaves the view with no
     * callback.
     */
    public void GetExceptionPriceFlowable(Flowable<ExceptionPriceBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ExceptionPriceBean>() {
                    @Override
                    public void onNext(ExceptionPriceBean exceptionPriceBean) {
                        if (iView != null && exceptionPriceBean != null) {
                            iView.success(exceptionPriceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for rewardListBean, whose name starts lowercase.
     */
    public void GetListBean(Flowable<rewardListBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<rewardListBean>() {
                    @Override
                    public void onNext(rewardListBean rewardBean) {
                        if (iView != null && rewardBean != null) {
                            iView.success(rewardBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A further CreateResult handler, identical in behavior to GetCreateResult.
     */
    public void updateStatusBean(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for RefuseMsgBean.
     */
    public void getRefuseMsg(Flowable<RefuseMsgBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<RefuseMsgBean>() {
                    @Override
                    public void onNext(RefuseMsgBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for PayMentBean items.
     */
    public void getPaymentList(Flowable<PayMentBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<PayMentBean>() {
                    @Override
                    public void onNext(PayMentBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same type and behavior as GetWXpayDataBean.
     */
    public void getOrderResultWX(Flowable<WxBeanDataBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<WxBeanDataBean>() {
                    @Override
                    public void onNext(WxBeanDataBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same type and behavior as GetAlipayDataBean.
     */
    public void getOrderResultAli(Flowable<AliPayDataBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<AliPayDataBean>() {
                    @Override
                    public void onNext(AliPayDataBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The handler for WishPriceDetailBean; distinct from the request method getBarginDetail
     * despite the similar name.
     */
    public void getBargainDetail(Flowable<WishPriceDetailBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<WishPriceDetailBean>() {
                    @Override
                    public void onNext(WishPriceDetailBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A CreateResult handler like GetCreateResult.
     */
    public void getVerifyResult(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for WithDrawBean.
     */
    public void getWithDraw(Flowable<WithDrawBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<WithDrawBean>() {
                    @Override
                    public void onNext(WithDrawBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delivers BindCardResponseBean items.
     */
    public void getBankInfo(Flowable<BindCardResponseBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<BindCardResponseBean>() {
                    @Override
                    public void onNext(BindCardResponseBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for BankListBean.
     */
    public void getBankList(Flowable<BankListBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<BankListBean>() {
                    @Override
                    public void onNext(BankListBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for AuthenticationBean.
     */
    public void getAuthenticationResult(Flowable<AuthenticationBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<AuthenticationBean>() {
                    @Override
                    public void onNext(AuthenticationBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A CreateResult handler; its body is the same as getUnbindCard's.
     */
    public void getBindCard(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A CreateResult handler, identical to getBindCard in behavior.
     */
    public void getUnbindCard(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * ExceptionalListBean is also delivered by FlowableSendedExceptional with the same body, so
     * the view cannot tell received from sent lists by type.
     */
    public void FlowableReceivedExceptional(Flowable<ExceptionalListBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ExceptionalListBean>() {
                    @Override
                    public void onNext(ExceptionalListBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same type and behavior as FlowableReceivedExceptional.
     */
    public void FlowableSendedExceptional(Flowable<ExceptionalListBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ExceptionalListBean>() {
                    @Override
                    public void onNext(ExceptionalListBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for MessageBean.
     */
    public void getMessage(Flowable<MessageBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<MessageBean>() {
                    @Override
                    public void onNext(MessageBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A CreateResult handler with the GetCreateResult body.
     */
    public void verfiMessage(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, for CardVerifyBean.
     */
    public void verifyCard(Flowable<CardVerifyBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CardVerifyBean>() {
                    @Override
                    public void onNext(CardVerifyBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handler overload of verifyFaceId; a Flowable of FaceIdBean selects this version rather than
     * the request one.
     */
    public void verifyFaceId(Flowable<FaceIdBean> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<FaceIdBean>() {
                    @Override
                    public void onNext(FaceIdBean bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The last CreateResult handler: each non-null result goes to success on the main thread, and
     * each error's message goes to failed.
     */
    public void uploadImgFlowable(Flowable<CreateResult> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<CreateResult>() {
                    @Override
                    public void onNext(CreateResult bean) {
                        if (iView != null && bean != null) {
                            iView.success(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (iView != null)
                            iView.failed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
