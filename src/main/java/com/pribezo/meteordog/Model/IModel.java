package com.pribezo.meteordog.Model;

import java.util.Map;

/**
 * Every method returns void, so results must come back through some other channel. Money and
 * coordinates are passed as strings in most methods.
 */
public interface IModel {

    void GetListResult(String type, String longitude, String latitude);

    void GetListResultBottom(String type, String page, String rows);

    void GetListResultDemand(String type, String longitude, String latitude);

    /**
     * page is an int here, while GetListResultBottom takes its page and rows as strings.
     */
    void GetCategoryData(String type, int page, String value);

    void GetCategoryDataBean(String type, int page, String value);

    void WXOrderPay(String payMoney,int businessType);

    void AliOrderPay(String payMoney,int businessType);

    void GetSMS(Map<String, String> stringStringMap);

    void VerifyPwd(String payPwd);

    void CreateEnvelope(String bid, String price, String pin);

    void orderPayWX(String demandId, int payState);

    void orderPayAli(String demandId, int payState);

    /**
     * Sends the form fields, a token and raw image bytes in one call.
     */
    void verifyFaceId(Map<String, String> stringStringMap, String token, byte[] bytes);

    void verifyIdCard(String idCard, byte[] portraitImgBytes);

    void GoException(String advice, String fileList, String contact);

    void verificationSMS(Map<String, String> stringStringMap);

    void WithDraw(long bid, String pin);

    void BindCard(String cardCode);

    void UnbindCard(String bankCardId);

    void SearchBankInfo();

    void SearchBankList();

    void GetEditEntInfo(String companyName, String companyType, String companyIcon);

    void requestAttentionPeopleNetwork(boolean hasFocus, String entId);

    void authentication(String address);

    void commitVerifyInfo(String merName);

    void GetRewardList(String advice, int payState, int page);

    void GetExceptionPrice();

    /**
     * Both paging arguments are plain ints, whatever their names suggest.
     */
    void getReceivedExceptoional(int pageNumString, int pageNumNum);

    void getSendedExceptoional(int pageNumString, int pageNumNum);

    void getRefuseResult();

    void GetMyPosted(String type, int pageNumString, int pageNumNum, int payState,String value);

    void GetMyReceived(String type, int pageNumString, int pageNumNum, int payState,String value);

    void barginList(int pageNumString, int pageNumNum, int bargainStatus, int masterId);

    void BookDemand(String pin, String remark, String remark1, String remark2);

    void getBarginDetail(String errorAdvice);

    void updateBarginStatus(String errorAdvice);

    /**
     * totalMoney and money are ints here, but ToReceiveEnvelope takes totalMoney as a string.
     */
    void GetAllEnvelope(String type, String id, int totalMoney, int money, String num);

    void ToReceiveEnvelope(String type, String id, String totalMoney,String id1, String price);

    void GetMyEnvelopesSum(String type, String total_money);

    void setEnvelopeStatus(String status, String type, int amount,String name);

    void GetMerInfo(String entId,String entId1);

}
