package com.pribezo.meteordog.presenters;

import java.util.Map;

/**
 * Every method returns void, so no result comes back to the caller from these calls.
 */
public interface IPresenter {
    //绑定银行卡
    void BindCard(String cardNo);

    //解绑银行卡
    void UnbindCard(String cardNo);

    //获取验证码
    void GetSMS(Map<String, String> map);

    //验证验证码
    void verificationSMS(Map<String, String> map);

    //获取城市服务分类
    void GetCategoryData(String cityNo, int parentId, String businessType);

    /**
     * Takes the same parameters as GetCategoryData.
     */
    void GetCategoryDataBean(String cityNo, int parentId, String businessType);

    //获取城市分类供应商列表
    void GetListResult(String cityNo, String supcatId, String pageNumber);

    /**
     * Takes the same parameters as GetListResult, with the page number passed as a String.
     */
    void GetListResultDemand(String cityNo, String supcatId, String pageNumber);

    /**
     * Takes the same parameters as GetListResult.
     */
    void GetListResultBottom(String cityNo, String supcatId, String pageNumber);

    //获取供应商详情
    void GetMerInfo(String merId, String cityNo);

    //查询我的红包信息
    void GetMyEnvelopesSum(String key, String t);

    void BookDemand(String cityNo, String demandId, String value, String assist);

    /**
     * Takes a page string plus separate skip and take counts, so callers supply all three.
     */
    void GetAllEnvelope(String key, String page, int skip, int take, String t);

    //查询余额
    void SearchBankInfo();

    //查询银行卡列表
    void SearchBankList();

    //验证密码
    void VerifyPwd(String pwd);

    //余额提现
    void WithDraw(long cardId, String amount);

    //获取异常价格
    void GetExceptionPrice();

    void setEnvelopeStatus(String key, String envelopeId, int status, String reason);

    //审核失败原因
    void getRefuseResult();

    //获取关注人气排名
    void requestAttentionPeopleNetwork(boolean flag, String supcatId);

    //红包拆封
    void ToReceiveEnvelope(String key, String questionId, String envelopeId, String replyContent, String isSolved);

    void updateBarginStatus(String bargainId);

    /**
     * Paging here uses int page number and size, unlike the String page of GetListResult.
     */
    void barginList(int pageNumber, int pageSize, int bargainStatus,int demandType);

    //收到的推广
    void getReceivedExceptoional(int pageNumber, int pageSize);

    //发起的推广
    void getSendedExceptoional(int pageNumber, int pageSize);

    void getBarginDetail(String bargainId);

    //微信下单
    void WXOrderPay(String payTransaction, int payType);

    //支付宝下单
    void AliOrderPay(String payTransaction, int payType);

    /**
     * Takes the same parameters as WXOrderPay.
     */
    void orderPayWX(String payTransaction, int payType);

    /**
     * Takes the same parameters as AliOrderPay.
     */
    void orderPayAli(String payTransaction, int payType);

    void GoException(String orderId, String abormalReson, String abormalContent);

    /**
     * Takes the same parameters as GetMyPosted.
     */
    void GetMyReceived(String key, int state, int pageNumber, int pageSize, String t);

    void GetMyPosted(String key, int state, int pageNumber, int pageSize, String t);
    //获取红包任务失败原因 退款原因 异常原因
    void GetRewardList(String type, int reasonState, int typeNumber);
    //自动给订单确认
    void authentication(String orderId);
    //获取供应商详情详情页
    void GetEditEntInfo(String cityNo, String key,String tag);


    void CreateEnvelope(String key, String supcatId,String distance);

    void commitVerifyInfo(String IdCard);
    /**
     * The ID image is passed as raw bytes.
     */
    void verifyIdCard(String permissionType, byte[] idNumImage);
    /**
     * Takes a parameter map, a JSON string and the face image as raw bytes.
     */
    void verifyFaceId(Map<String,String> paramMap,String json, byte[] faceImage);
}
