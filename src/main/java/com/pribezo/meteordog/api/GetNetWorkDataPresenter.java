/*
 * Sends requests through mApiService and passes the results back to the screen that owns this
 * presenter. Most request methods follow one path. They take an observable from mApiService and
 * give it, with a Subscriber, to addSubscription. The subscriber forwards a body to
 * mView.onRequestSucess with the caller's interfaceType tag, forwards a failure to mView.onError
 * as JSON, and reports completion with mView.onOver. requestAppointmentStatus and
 * requestCurrentPostion also show a LoadingDialog held in a shared field, and
 * requestAppointmentStatus stores display values that requestAppointmentResult reads later.
 * attentionBtndoNetWork and the success path of requestAttentionPeople report through the optional
 * DynamicListenr instead of the view.
 */
package com.pribezo.meteordog.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.activity.ResultStateFeedbackActivity;
import com.pribezo.meteordog.bean.ApplyReundInfo;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.homeModule.bean.RecommendBean;
import com.pribezo.meteordog.my.bean.MyDynamicAttentionHttpBean;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.bean.AttentionServiceBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderCreatParameterBean;
import com.pribezo.meteordog.sellServiceModule.bean.RequestWishPriceBean;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.ThumbUpsBean;
import com.pribezo.meteordog.sellServiceModule.bean.TipOffEnquiries;
import com.pribezo.meteordog.sellServiceModule.bean.WelfareOrderParameter;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceParameter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 中转页面  获取网络请求
 */
public class GetNetWorkDataPresenter extends BasePresenter<NetCallBackListener> {
    /**
     * Written by both requestAppointmentStatus and requestCurrentPostion. requestAppointmentResult
     * uses whichever context was stored last, both to build its intent and to show its toast.
     */
    private Context context;
    /**
     * Holds the dialog of the latest requestAppointmentStatus or requestCurrentPostion call. Each
     * callback sets this field to null only while it still refers to that callback's own dialog.
     * An older request that finishes late therefore leaves a newer request's dialog reference in
     * place.
     */
    private LoadingDialog loadingDialog;
    /**
     * avatarUrl, nickname, title and price are copied in by requestAppointmentStatus and only read
     * by requestAppointmentResult, which puts them into intent extras. They stay null until the
     * first requestAppointmentStatus call, and each later call replaces all four.
     */
    private String avatarUrl;
    private String nickname;
    private String title;
    private String price;

    /**
     * Passes the listener to BasePresenter; the request methods below report results through
     * mView, and the two listener-based requests also need setDynamicListener.
     */
    public GetNetWorkDataPresenter(NetCallBackListener view) {
        super(view);
    }

    /**
     * 卖服务首页   获取首页数据
     */
    public void requestSellHomeScreenNetwork(final String interfaceType, int businessType) {
        // The catch covers only exceptions thrown while the call is built and subscribed. Those
        // are logged and the view hears nothing, neither onError nor onOver. Failures that happen
        // after subscription reach the subscriber's onError instead.
        try {
            addSubscription(mApiService.sellServiceHomeScreen(businessType), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    // Under the Rx contract onCompleted follows the last onNext and is never sent
                    // after onError. The view therefore gets onOver only after a successful
                    // exchange, and a failed request ends with onError alone, so the view must
                    // treat both as the end of a request.
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    // The throwable is serialized with JsonHelper, so the view receives a string
                    // and never the exception object; it cannot rethrow or test the exception
                    // type.
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    // interfaceType comes back unchanged, and it is the only way the view can tell
                    // which request a body answers. For example, a view that calls both this
                    // method and requestAllCategoryListNetwork with different tags sorts the two
                    // bodies by those tags.
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * Uses the same callback path as the home-screen request. The RetrievalCondition goes to
     * searchService as the caller built it, so the caller must fill any filter or paging fields.
     */
    public void requestSellSearchServiceNetwork(final String interfaceType, RetrievalCondition retrievalCondition) {
        try {
            addSubscription(mApiService.searchService(retrievalCondition), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * Buy-side version of the search above. It takes a DemandRetrievalCondition and reports
     * through the same three view callbacks.
     */
    public void requestBuySearchDemandNetwork(final String interfaceType, DemandRetrievalCondition demandRetrievalCondition) {
        try {
            addSubscription(mApiService.searchDemand(demandRetrievalCondition), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }
    /**
     * Differs from requestSellSearchServiceNetwork only in calling searchServiceNoDupl. Both take
     * a RetrievalCondition, so a caller can switch between them without changing its argument.
     */
    public void requestSellSearchServiceNoDuplNetwork(final String interfaceType, RetrievalCondition retrievalCondition) {
        try {
            addSubscription(mApiService.searchServiceNoDupl(retrievalCondition), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }
    /**
     * Pairs with requestBuySearchDemandNetwork the way the method above pairs with the service
     * search: the same DemandRetrievalCondition, sent to searchDemandNoDupl instead.
     */
    public void requestBuySearchDemandNoDuplNetwork(final String interfaceType, DemandRetrievalCondition demandRetrievalCondition) {
        try {
            addSubscription(mApiService.searchDemandNoDupl(demandRetrievalCondition), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * 获取所有的分类
     */
    public void requestAllCategoryListNetwork(final String interfaceType, int businessType) {
        // businessType goes unchanged to getAllCategoryList; requestSellHomeScreenNetwork passes
        // an int of the same name to its own endpoint.
        try {
            addSubscription(mApiService.getAllCategoryList(businessType), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * server_detail  服务页面
     */
    public void requestServiceDetailsNetwork(final String interfaceType, String id) {
        // The id string goes to serviceDetails as given. An empty or unknown id is not rejected
        // here, and the server's reply or error reaches the view the usual way.
        try {
            addSubscription(mApiService.serviceDetails(id), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 需求详情
     */
    public void requestDemandsDetailsNetwork(final String interfaceType, String id) {
        // Mirrors requestServiceDetailsNetwork for demands: the same string id and the same
        // callbacks, but the call goes to demandsDetails.
        try {
            addSubscription(mApiService.demandsDetails(id), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();

                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 需求的主页面  评论
     */
    public void requestDemandRatingsNetwork(final String interfaceType, Map<String, Object> map) {
        // The caller builds the map and chooses its keys. Nothing here adds, removes or checks
        // keys before demandRatings receives it.
        try {
            addSubscription(mApiService.demandRatings(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();

                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 服务的详情页面  评论
     */
    public void requestServiceDetailRatingsNetwork(final String interfaceType, Map<String, Object> map) {
        // Same shape as requestDemandRatingsNetwork, but the caller's map goes to
        // serviceDetailRatings. Paging or sorting keys, if any, must be put in the map by the
        // caller.
        try {
            addSubscription(mApiService.serviceDetailRatings(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();

                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 举报的提交
     */

    public void requestSubmitNetwork(final String interfaceType, TipOffEnquiries tipOffEnquiries) {
        // Sends a TipOffEnquiries object to reportCreate. The response body is passed on raw, so
        // the view must decide whether the report was accepted.
        try {
            addSubscription(mApiService.reportCreate(tipOffEnquiries), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();

                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 举报类型
     */

    public void requestReportCategoryListNetwork(final String interfaceType) {
        // Sends no request data. Only the tag travels with the call, and it comes back with the
        // body from report_categoryList.
        try {
            addSubscription(mApiService.report_categoryList(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 评论的点赞
     */

    public void requestLinkThumUpNetwork(final String interfaceType, ThumbUpsBean thumbUpsBean) {
        // Sends a ThumbUpsBean to linkThumUp. Unlike attentionBtndoNetWork, this result reaches
        // the view as a raw string and does not go through DynamicListenr.
        try {
            addSubscription(mApiService.linkThumUp(thumbUpsBean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 取消点赞
     */
    public void requestCancelThumbUpNetwork(final String interfaceType, HashMap<String, Object> map) {
        // Takes a HashMap instead of a Map, unlike the other map-based requests, so a caller that
        // holds only a Map has to copy it into a HashMap first.
        try {
            addSubscription(mApiService.cancelThumbUp(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * Sends an AttentionServiceBean to serviceThumbUps; the result follows the common
     * onRequestSucess, onError and onOver path.
     */
    public void requestServiceThumbUpsNetwork(final String interfaceType, AttentionServiceBean attentionServiceBean) {
        try {
            addSubscription(mApiService.serviceThumbUps(attentionServiceBean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 取消关注
     */
    public void requestCancelAttentionDetailNetwork(final String interfaceType, Map<String, Object> map) {
        // Forwards the caller's map to cancelAttentionDetail. Follow changes for users go through
        // requestAttentionPeopleNetwork or requestAttentionPeople, which build their path from a
        // flag.
        try {
            addSubscription(mApiService.cancelAttentionDetail(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    mView.onRequestSucess(response, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 创建预约
     */

    public void requestOrderIndentNetwork(final String interfaceType, Map<String, Object> map) {
        // Sends the caller's map to orderIndent. The subscriber declares onNext before onError,
        // but callback order comes from the Rx contract, not from declaration order.
        try {
            addSubscription(mApiService.orderIndent(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 下单
     */

    public void requestOrderCreaeteNetwork(final String interfaceType, OrderCreatParameterBean orderCreatParameterBean) {
        // Builds no parameters of its own: the OrderCreatParameterBean goes to orderService.
        // requestOrderDemandCreateNetwork takes the same bean type but sends it to
        // orderDemandCreate.
        try {
            addSubscription(mApiService.orderService(orderCreatParameterBean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 支付
     */

    public void requestOrderPayNetwork(final String interfaceType, Map<String, Object> map) {
        // Sends the caller's map to orderPay. The view must read the returned body to learn the
        // payment outcome, because only transport failures arrive through onError.
        try {
            addSubscription(mApiService.orderPay(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 修改价格
     */

    public void requestOrderPriceNetwork(final String interfaceType, Map<String, Object> map) {
        // Sends the caller's map to orderPrice; nothing here checks the price values inside it.
        try {
            addSubscription(mApiService.orderPrice(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * Takes the same map and callbacks as requestOrderPriceNetwork; only the endpoint differs,
     * orderPriceNew instead of orderPrice.
     */
    public void requestOrderPriceNewNetwork(final String interfaceType, Map<String, Object> map) {
        try {
            addSubscription(mApiService.orderPriceNew(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * Sends the caller's map to orderDetail. The map is expected to identify the order, but no key
     * is checked here.
     */
    public void requestOrderDetailNetwork(final String interfaceType, Map<String, Object> map) {
        try {
            addSubscription(mApiService.orderDetail(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 退单页面
     */

    public void requestOrderDrawbackNetwork(final String interfaceType) {
        // Sends no parameters. The body from orderDrawback comes back under the caller's tag, and
        // requestOrderDrawbackCreateNetwork is the call that submits a request.
        try {
            addSubscription(mApiService.orderDrawback(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 提交退单请求
     */
    public void requestOrderDrawbackCreateNetwork(final String interfaceType, ApplyReundInfo applyReundInfo) {
        // Sends the ApplyReundInfo object unchanged to orderDrawbackCreate and reports the raw
        // reply.
        try {
            addSubscription(mApiService.orderDrawbackCreate(applyReundInfo), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 需求同样调用同一个接口进行预约
     */

    public void requestDemandReservationNetwork(final String interfaceType, Map<String, Object> map) {
        // Calls the same demandReservation endpoint as requestAppointmentStatus, but with a map
        // the caller builds, with no dialog, and with the caller's tag instead of the fixed
        // "requestAppointmentStatus" tag.
        try {
            addSubscription(mApiService.demandReservation(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 预约详情
     */

    public void requestOrderDemandIndentNetwork(final String interfaceType, long demandId) {
        // demandId is a long here, while requestAppointmentStatus takes it as a String, so callers
        // must convert to whichever type the method they use expects.
        try {
            addSubscription(mApiService.orderDemandIndent(demandId), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * Same long demandId and callbacks as requestOrderDemandIndentNetwork, but the call goes to
     * orderDemandPrice.
     */
    public void requestOrderDemandPriceNetwork(final String interfaceType, long demandId) {
        try {
            addSubscription(mApiService.orderDemandPrice(demandId), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * Sends the same parameter bean type as requestOrderCreaeteNetwork to orderDemandCreate, so
     * one bean type serves both service and demand orders.
     */
    public void requestOrderDemandCreateNetwork(final String interfaceType, OrderCreatParameterBean orderCreatParameterBean) {
        try {
            addSubscription(mApiService.orderDemandCreate(orderCreatParameterBean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * orderNo and orderStatus are passed as two separate arguments. Nothing here limits
     * orderStatus to particular values, so the caller must send a status the server accepts.
     */
    public void requestOrderStatusChangeNetwork(final String interfaceType, String orderNo, int orderStatus) {
        try {
            addSubscription(mApiService.orderStatusChange(orderNo, orderStatus), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 获取城市列表的json文件
     */

    public void requestCityJsonNetwork(final String interfaceType) {
        // Sends no parameters; the body from cityJson reaches the view as a plain string, and the
        // view must parse it.
        try {
            addSubscription(mApiService.cityJson(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 获取 获取热搜关键词
     */

    public void requestHotwordListNetwork(final String interfaceType) {
        // Sends no parameters; the body from hotwordList is delivered raw under the caller's tag.
        try {
            addSubscription(mApiService.hotwordList(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    mView.onRequestSucess(loginBean, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * 是否预约
     *
     * @param title 需求名称
     * @param price 需求价格
     */

    public void requestAppointmentStatus(Context context, String demandId, String demandUserId,
                                         String avatarUrl, String nickname,
                                         String title, String price) {
        // Must run before requestAppointmentResult, because that method puts these stored values
        // into its intent. Each call replaces the values from the previous call.
        this.context = context;
        this.avatarUrl = avatarUrl;
        this.nickname=nickname;
        this.title=title;
        this.price=price;
        // The dialog is kept in a final local so each callback closes its own dialog, even if
        // another request has since put a different dialog in loadingDialog.
        final LoadingDialog dialog = new LoadingDialog(context);
        loadingDialog = dialog;
        loadingDialog.show();
        // Only demandId and demandUserId are sent. The display values stored above stay on the
        // device and never go into the request.
        Map<String, Object> map = new HashMap<>();
        map.put("demandId", demandId);
        map.put("demandUserId", demandUserId);
        try {
            addSubscription(mApiService.demandReservation(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    // The view gets onOver first and the dialog closes afterwards; onError follows
                    // the same order with mView.onError.
                    mView.onOver();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Identity check: a newer requestAppointmentStatus or requestCurrentPostion
                    // call may have put its own dialog in the field, and this older callback must
                    // leave that reference alone.
                    if (loadingDialog == dialog) {
                        loadingDialog = null;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The error path closes the dialog too, so a failed request does not leave the
                    // dialog on screen.
                    mView.onError(JsonHelper.toJson(e));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (loadingDialog == dialog) {
                        loadingDialog = null;
                    }
                }

                @Override
                public void onNext(final String loginBean) {
                    // The tag is fixed, so the view must look for the literal
                    // "requestAppointmentStatus" and cannot use its own tag for this reply.
                    mView.onRequestSucess(loginBean, "requestAppointmentStatus");
                    // The dialog closes on the first response, so the check in onCompleted finds
                    // it already closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (loadingDialog == dialog) {
                        loadingDialog = null;
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 是否预约
     */
    public void requestAppointmentResult(int code, String msg) {
        // Code 1 opens ResultStateFeedbackActivity with the four stored values as extras; any
        // other code shows msg in a short toast. For example, code 1 after a status call that
        // stored title and price fills the "title" and "price" extras, while code 0 with msg
        // "busy" only shows "busy".
        if (code == 1) {
            // Uses the context stored by the latest requestAppointmentStatus or
            // requestCurrentPostion call, so it is that context that starts the activity.
            Intent intent = new Intent(context, ResultStateFeedbackActivity.class);
            intent.putExtra("avatarUrl", avatarUrl);
            intent.putExtra("nickname", nickname);
            intent.putExtra("title", title);
            intent.putExtra("price", price);
            context.startActivity(intent);
        } else {
            // msg is shown exactly as given; a null or empty msg is not replaced with a default
            // here.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * videoId goes to getPlayUrl unchanged, and the body comes back under the caller's tag for the
     * view to read.
     */
    public void requestVideoPlayUrlNetwork(final String interfaceType, String videoId) {
        try {
            addSubscription(mApiService.getPlayUrl(videoId), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * 获取广告
     */
    public void requestQueryAdvertsNetwork(final String interfaceType) {
        // Sends no parameters; the body from query_adverts is delivered raw under the caller's
        // tag.
        try {
            addSubscription(mApiService.query_adverts(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 是否关注人
     *
     * @param isAttention     是否已经关注
     * @param attentionUserId 要操作用户的id
     */

    public void requestAttentionPeopleNetwork(boolean isAttention, String attentionUserId, final String interfaceType) {
        // The flag picks the path segment: true sends "attention" and false sends
        // "canncel_attention". For example, isAttention false with id "42" calls
        // attentionPeople("canncel_attention", "42"). The argument order here is flag, id, tag,
        // unlike most methods, which put the tag first.
        String path;
        if (isAttention) {
            path = "attention";
        } else {
            path = "canncel_attention";
        }
        try {
            addSubscription(mApiService.attentionPeople(path, attentionUserId), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    // The body reaches the view under the caller's tag; requestAttentionPeople
                    // reaches the same endpoint but reports success through the listener.
                    mView.onRequestSucess(loginBean, interfaceType);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 上报当前位置信息
     */
    public void requestCurrentPostion(Context context, String token, String lon, String lat) {

        // Replaces the shared context, so a later requestAppointmentResult also uses this context.
        this.context = context;
        {
            // Unlike requestAppointmentStatus, this method first closes any dialog still showing
            // from an earlier request, so the old dialog is not left on screen under the new one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            final LoadingDialog dialog = new LoadingDialog(context);
            loadingDialog = dialog;
            loadingDialog.show();
            // token, lon and lat are sent as strings exactly as given; the coordinates are not
            // parsed or range-checked here.
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("lon", lon);
            map.put("lat", lat);
            try {
                // None of these callbacks calls mView, so the view gets no onOver, onError or
                // onRequestSucess for this request.
                addSubscription(mApiService.currentPostion(map), new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (loadingDialog == dialog) {
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (loadingDialog == dialog) {
                            loadingDialog = null;
                        }
                        // A failure reaches the user as a toast of the serialized throwable. Here
                        // context is the method parameter, which hides the field of the same name.
                        Toast.makeText(context, JsonHelper.toJson(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final String loginBean) {
                        // The body is ignored; a reply only closes the dialog and clears the field
                        // if the field still holds this request's dialog.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (loadingDialog == dialog) {
                            loadingDialog = null;
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.e(TAG, JsonHelper.toJson(e));
            }
        }
    }

    /**
     * 福利服务下单支付
     *
     * @param interfaceType         福利服务下单支付 type
     * @param welfareOrderParameter 福利服务下单支付 参数request
     */
    public void requestOrderwWelfareServiceNetwork(final String interfaceType, WelfareOrderParameter welfareOrderParameter) {

        // Sends the WelfareOrderParameter to orderwWelfareService and passes on the raw reply; the
        // view reads the payment outcome from the body.
        try {
            addSubscription(mApiService.orderwWelfareService(welfareOrderParameter), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * 福利服务下单
     *
     * @param interfaceType         福利服务下单 type
     * @param welfareOrderParameter 福利服务下单 参数request
     */
    public void requestOrderWelfareDemandNetwork(final String interfaceType, WelfareOrderParameter welfareOrderParameter) {
        // Takes the same WelfareOrderParameter type as requestOrderwWelfareServiceNetwork but
        // sends it to orderWelfareDemand.
        try {
            addSubscription(mApiService.orderWelfareDemand(welfareOrderParameter), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 福利服务支付列表
     */
    public void requestOrderPayMentListNetwork(final String interfaceType) {
        // Sends no parameters; the list from getOrderPayMentList comes back as one raw string.
        try {
            addSubscription(mApiService.getOrderPayMentList(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 获取优惠卷分类列表
     *
     * @param interfaceType type
     */
    public void requestOrderCouponListNetwork(Map<String, Object> map, final String interfaceType) {
        // The map comes first and the tag second here, the reverse of most map-based requests in
        // this class, so a call copied from another method must swap the arguments.
        try {
            addSubscription(mApiService.orderCouponList(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * 新增心愿
     */
    public void requestWishPrice(RequestWishPriceBean bean, final String interfaceType) {
        // Sends the RequestWishPriceBean unchanged to requestWishPrice; the argument order is bean
        // first, then tag.
        try {
            addSubscription(mApiService.requestWishPrice(bean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 查看心愿单详情
     */
    public void requestWishPriceDetail(String bargainLogId, final String interfaceType) {
        // bargainLogId is passed to requestWishPriceDetail as a string. changeWishPrice takes the
        // same id as its first argument.
        try {
            addSubscription(mApiService.requestWishPriceDetail(bargainLogId), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 心愿的同意拒绝
     */
    public void updateBargainStatus(WishPriceParameter parameter, final String interfaceType) {
        // Sends a WishPriceParameter to updateBargainStatus. changeWishPrice takes the same
        // parameter type plus a bargainLogId.
        try {
            addSubscription(mApiService.updateBargainStatus(parameter), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 列表拒绝的原因
     */
    public void refuseMsgList(final String interfaceType) {
        // Sends no parameters; the body from refuseMsgList is delivered raw under the caller's
        // tag.
        try {
            addSubscription(mApiService.refuseMsgList(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 修改心愿价格
     *
     * @param parameter     修改心愿价格 参数request
     * @param interfaceType 修改心愿价格 type
     */
    public void changeWishPrice(String bargainLogId, WishPriceParameter parameter, final String interfaceType) {
        // bargainLogId is passed separately from the parameter object, so the id does not have to
        // be set inside WishPriceParameter for this call.
        try {
            addSubscription(mApiService.changeWishPrice(bargainLogId, parameter), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 读更多
     *
     * @param recommendBean 读更多 参数request
     * @param interfaceType 读更多 type
     */

    public void recommendService(RecommendBean recommendBean, final String interfaceType) {
        // Sends the RecommendBean unchanged to recommendService; the bean comes before the tag
        // here.
        try {
            addSubscription(mApiService.recommendService(recommendBean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 读更多 之后
     *
     * @param interfaceType      读更多分页 type
     * @param retrievalCondition 读更多分页 参数request
     */

    public void after_recommend_service(final String interfaceType, RetrievalCondition retrievalCondition) {
        // Takes the same RetrievalCondition type as the search requests, so one condition object
        // can serve paging here too. Here the tag comes first.
        try {
            addSubscription(mApiService.after_recommend_service(retrievalCondition), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * 首页分类
     */
    public void getHomeCategorys(final String interfaceType) {
        // Sends no parameters; the body from getHomeCategorys is delivered under the caller's tag.
        try {
            addSubscription(mApiService.getHomeCategorys(), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onNext(String data) {
                    mView.onRequestSucess(data, interfaceType);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    /**
     * page goes straight to homeDynamic with no bounds check, so the caller decides where paging
     * starts.
     */
    public void getHomeDynamic(int page, final String interfaceType) {
        // Unlike the other request methods, this one has no try block and leaves onCompleted
        // empty. The view gets no onOver here, only onError for a failure and onRequestSucess for a
        // body that arrived. An exception thrown while building the call propagates to the caller.
        addSubscription(mApiService.homeDynamic(page), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
            }

            @Override
            public void onNext(String data) {
                mView.onRequestSucess(data, interfaceType);
            }
        });
    }


    /**
     * Records a praise change and reports the result only through DynamicListenr, never through
     * mView. The subscriber receives a parsed BaseBean, so createDianzan delivers a bean and not a
     * raw string.
     */
    public void attentionBtndoNetWork(String
                                              dynamicId, final int
                                              pariseStatus, String
                                              userId, final int
                                              position) {
        // dynamicId, pariseStatus and userId go into the request bean. position is never sent and
        // is handed back unchanged in the listener call.
        MyDynamicAttentionHttpBean myDynamicAttentionHttpBean = new MyDynamicAttentionHttpBean();
        myDynamicAttentionHttpBean.setDynamicId(dynamicId);
        myDynamicAttentionHttpBean.setPraiseStatus(pariseStatus);
        myDynamicAttentionHttpBean.setPraiseUserId(userId);
        // There is no try block here, so an exception while the call is built reaches the caller
        // instead of being logged.
        addSubscription(mApiService.createDianzan(myDynamicAttentionHttpBean), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; neither the view nor the listener is told.
                LogUtils.i("aaa", "eee--" + e);
            }

            @Override
            public void onNext(BaseBean<String> data) {
                // Only code 1 counts as success. For example, code 1 with status 1 and position 3
                // calls dynamicDianzan(1, 3), while any other code does nothing beyond this check.
                if (data.getCode() == 1) {
                    LogUtils.i("aaa", "atten----");
                    // The listener is optional; if none is set, a successful reply is dropped
                    // after logging.
                    if (dynamicListenr != null) {
                        LogUtils.i("aaa", "atten");
                        dynamicListenr.dynamicDianzan(pariseStatus, position);

                    }
                }
            }
        });
    }


    /**
     * 是否关注人
     *
     * @param isAttention     是否已经关注
     * @param attentionUserId 要操作用户的id
     */

    public void requestAttentionPeople(final boolean isAttention, String attentionUserId, final int position) {
        // Chooses the path the same way as requestAttentionPeopleNetwork: true gives "attention"
        // and false gives "canncel_attention".
        String path;
        if (isAttention) {
            path = "attention";
        } else {
            path = "canncel_attention";
        }
        try {
            // onOver and onError still go to mView while a body goes to the listener, so this
            // request uses the view for completion and failure and the listener for success.
            addSubscription(mApiService.attentionPeople(path, attentionUserId), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(final String
                                           loginBean) {
                    // The body is not inspected: any reply calls attention with the caller's own
                    // flag. For example, isAttention true and position 5 give attention(true, 5).
                    if (dynamicListenr != null) {

                        dynamicListenr.attention(isAttention, position);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }


    /**
     * Set this before attentionBtndoNetWork or requestAttentionPeople if their results are wanted;
     * passing null turns those results off.
     */
    public void setDynamicListener(DynamicListenr dynamicListenr) {
        this.dynamicListenr = dynamicListenr;
    }


    /**
     * Both listener-based requests read this field when their reply arrives, not when they start,
     * so a listener set in between still receives the result.
     */
    DynamicListenr dynamicListenr;

    /**
     * Callbacks for the two requests that report by list position: attention repeats the flag
     * passed to requestAttentionPeople, and dynamicDianzan repeats the status passed to
     * attentionBtndoNetWork.
     */
    public interface DynamicListenr {
        public void attention(boolean isAttention, int position);

        public void dynamicDianzan(int pariseStatus, int position);
    }


}
