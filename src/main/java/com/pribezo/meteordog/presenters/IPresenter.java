/*
 * Declares the requests a presenter can issue: bank cards, SMS codes, city category and supplier
 * lists, red envelopes, bargains, payment orders and identity checks. Every method returns void,
 * so any result has to reach the caller by some channel other than a return value. Many methods
 * take a base string and a token string around their own arguments. Several pass their whole
 * request as one JSON string.
 */
package com.pribezo.meteordog.presenters;

import java.util.Map;

public interface IPresenter {
    //绑定银行卡
    void BindCard(String json);

    //解绑银行卡
    void UnbindCard(String cardId);

    //获取验证码
    void GetSMS(Map<String, String> map);

    //验证验证码
    void verificationSMS(Map<String, String> map);

    //获取城市服务分类
    void GetCategoryData(String base, int businessType, String token);

    /**
     * Takes the same arguments as GetCategoryData: a base string, an int business type and a
     * token.
     */
    void GetCategoryDataBean(String base, int businessType, String token);

    //获取城市分类供应商列表
    void GetListResult(String base, String json, String token);

    /**
     * Takes the same base, JSON body and token arguments as GetListResult.
     */
    void GetListResultDemand(String base, String json, String token);

    void GetListResultBottom(String base, String json, String token);

    //获取供应商详情
    void GetMerInfo(String base, String token);

    //查询我的红包信息
    void GetMyEnvelopesSum(String base, String token);

    /**
     * Both ids are passed as strings, between the base and the token.
     */
    void BookDemand(String base, String demandid, String demandUserid, String token);

    /**
     * Takes the user id with an int page number and page size.
     */
    void GetAllEnvelope(String base, String userid, int pageNo, int pageSize, String token);

    //查询余额
    void SearchBankInfo();

    //查询银行卡列表
    void SearchBankList();

    //验证密码
    void VerifyPwd(String payPasswd);

    //余额提现
    void WithDraw(long amount, String bankNo);

    //获取异常价格
    void GetExceptionPrice();

    /**
     * The coupon is named by a string id, and the new status is an int.
     */
    void setEnvelopeStatus(String base, String couponId, int couponStatus, String token);

    //审核失败原因
    void getRefuseResult();

    //获取关注人气排名
    void requestAttentionPeopleNetwork(boolean yesOrno, String attentionUserId);

    //红包拆封
    void ToReceiveEnvelope(String base, String ownerUserId, String ServiceUserId, String couponId, String token);

    void updateBarginStatus(String json);

    /**
     * Paging here uses an int page and limit, after the status and type.
     */
    void barginList(int bargainStatus, int bargainType, int page,int limit);

    //收到的推广
    void getReceivedExceptoional(int pageNo, int pageSize);

    //发起的推广
    void getSendedExceptoional(int pageNo, int pageSize);

    void getBarginDetail(String bargainLogId);

    //微信下单
    void WXOrderPay(String orderNo, int paymentId);

    //支付宝下单
    void AliOrderPay(String orderNo, int paymentId);

    /**
     * Takes the same order number and int payment id as WXOrderPay.
     */
    void orderPayWX(String orderNo, int paymentId);

    /**
     * Takes the same order number and int payment id as AliOrderPay.
     */
    void orderPayAli(String orderNo, int paymentId);

    void GoException(String base, String json, String token);

    /**
     * Paged by an int page and limit and filtered by an int coupon status, with base and token on
     * either side.
     */
    void GetMyReceived(String base, int couponStatus, int page, int limit, String token);

    void GetMyPosted(String base, int couponStatus, int page, int limit, String token);
    //获取红包任务失败原因 退款原因 异常原因
    void GetRewardList(String userId, int pageNo, int pageSize);
    //自动给订单确认
    void authentication(String json);
    //获取供应商详情详情页
    void GetEditEntInfo(String base, String json,String token);


    void CreateEnvelope(String base, String json,String token);

    void commitVerifyInfo(String json);
    /**
     * Takes raw bytes with a uid string, not a JSON body.
     */
    void verifyIdCard(String uid, byte[] data);
    /**
     * Adds a string map to the uid and bytes that verifyIdCard takes.
     */
    void verifyFaceId(Map<String,String> map,String uid, byte[] data);
}
