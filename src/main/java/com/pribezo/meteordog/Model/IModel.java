/*
 * Declares the network operations the app can request: list and category fetches, WeChat and
 * Alipay order payment, SMS codes, pay-password checks, face and ID-card verification, withdrawals
 * and bank-card binding, attention requests, bargain and reward records, and envelope creation,
 * listing, receiving and status changes. Some methods take the base URL and token as arguments
 * while others take neither, so for those an implementation must supply both itself. Request
 * bodies arrive as ready-made strings or maps.
 */
package com.pribezo.meteordog.Model;

import java.util.Map;

/**
 * Every method returns void, so results must come back through some other channel.
 */
public interface IModel {

    void GetListResult(String baseURL, String body, String Token);

    void GetListResultBottom(String baseURL, String body, String Token);

    void GetListResultDemand(String baseURL, String body, String Token);

    void GetCategoryData(String baseURL, int request, String Token);

    void GetCategoryDataBean(String baseURL, int request, String Token);

    /**
     * Two payment pairs share one shape: WXOrderPay and AliOrderPay, like orderPayWX and
     * orderPayAli, each take an order number and a numeric payment id.
     */
    void WXOrderPay(String orderNo,int paymentId);

    void AliOrderPay(String orderNo,int paymentId);

    void GetSMS(Map<String, String> map);

    void VerifyPwd(String payPasswd);

    void CreateEnvelope(String baseURL, String body, String token);

    void orderPayWX(String orderNo, int paymentId);

    void orderPayAli(String OrderNo, int paymentId);

    /**
     * Sends the form fields, a uuid (used in the image's file name) and raw image bytes in one call.
     */
    void verifyFaceId(Map<String, String> map, String uuid, byte[] file);

    void verifyIdCard(String uuid, byte[] file);

    void GoException(String baseURL, String body, String token);

    void verificationSMS(Map<String, String> map);

    void WithDraw(long amount, String bankNo);

    void BindCard(String body);

    void UnbindCard(String cardId);

    void SearchBankInfo();

    void SearchBankList();

    void GetEditEntInfo(String baseURL, String body, String token);

    void requestAttentionPeopleNetwork(boolean yesOrno, String attentionUserId);

    void authentication(String body);

    void commitVerifyInfo(String json);

    /**
     * Paged methods such as this one take a page number and a page size together; how pages are
     * counted is left to the implementation.
     */
    void GetRewardList(String userId, int pageNo, int pageSize);

    void GetExceptionPrice();

    void getReceivedExceptoional(int pageNo, int pageSize);

    void getSendedExceptoional(int pageNo, int pageSize);

    void getRefuseResult();

    /**
     * couponStatus filters the records alongside the paging, and GetMyReceived takes the same
     * arguments.
     */
    void GetMyPosted(String baseURL, int couponStatus, int pageNo, int pageSize,String token);

    void GetMyReceived(String baseURL, int couponStatus, int pageNo, int pageSize,String token);

    void barginList(int bargainStatus, int bargainType, int pageNo, int pageSize);

    void BookDemand(String baseURL, String demandid, String demandUserid, String Token);

    void getBarginDetail(String bargainLogId);

    void updateBarginStatus(String body);

    void GetAllEnvelope(String baseURL, String USERID, int pageNo, int pageSize, String token);

    void ToReceiveEnvelope(String baseURL, String ownerUserId, String ServiceUserId,String couponId, String token);

    void GetMyEnvelopesSum(String baseURL, String token);

    void setEnvelopeStatus(String baseURL, String couponId, int couponStatus,String token);

    void GetMerInfo(String baseURL,String token);

}
