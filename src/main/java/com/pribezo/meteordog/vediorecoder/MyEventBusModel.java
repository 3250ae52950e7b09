/*
 * Serializable event payload that carries many independent flags and values, each read only by the
 * code that handles that event. Instance fields travel with each event object. The static fields
 * are one process-wide copy shared by all instances, are not written by Java serialization, and
 * keep their value until some code resets them. Most flags start false and most strings start as
 * "", so a receiver acts only on fields the sender changed.
 */
package com.pribezo.meteordog.vediorecoder;

import java.io.Serializable;

public class MyEventBusModel implements Serializable{
    /**
     * isRefresh, commentNum and zanNum have no initializer, so a fresh event holds false and null;
     * these two counts read as null, not "", when the sender never set them.
     */
    public boolean isRefresh;
    public String commentNum;// 主题评论数
    public String zanNum;// 主题点赞数

    /**
     * Like isRefresh, this flag and the ones below without an initializer default to false.
     */
    public boolean refresh_courier_receipt;// 快递员接单刷新


    public boolean addQujianSuccess;// 弹窗添加取件信息成功
    public boolean daishoudianAddQujianSuccess;// 弹窗添加取件信息成功

    public boolean friend_list_update;// 添加好友后朋友列表更新

    /**
     * This field is static, so a value set through any instance is seen by every instance and is
     * not serialized with the event.
     */
    public static boolean REFRESH_EMPLOYEE = false;
    public boolean qianshouBack = false;// 签收返回默认false
    /**
     * This starts at 1, so an event sent without setting it reads as the 1 case.
     */
    public int wxPayType = 1;// 微信支付类型 1：服务费支付 2：订单支付
 /*调用微信支付成功，取消取件页面，不用计数、
 false不开启调用微信支付计数
 true 开启调用微信支付计数
 */
    public boolean quJianPayCancel = true;
  /*微信缓存账号密码操作
 判断是否退出登陆
 false 不是退出操作
 true 是退出操作
 */
    public boolean Login_type_change = false;
    // true 为删除对应分组成功
    public boolean ADD_NEW_LABLE = false;
    // true 为推送快递员收件信息成功
    public boolean COURIER_RECEIPT_TUI_SONG = false;
    // 快递员分组id
    public String opsId = "";
    // 快递员签收件stat (stat=0:已收件（待分派），1：已分派，2：配送中，3：已签收，4：未收件，5：不接收，6：退货，7：无效，8：取消，9：全部)
    public String stat = "";
    // 头像地址
    public String headImg = "";
    // 快递员签收件状态名称 statName
    public String statName = "";
    /**
     * These WeChat-related statics hold shared login state; creating a new event does not reset
     * them.
     */
    public static String WEIXIN_CODE = "";
    public static boolean ChageRPGNumber = false;
    public static boolean WEIXIN_RECEIVER = false;
    public static boolean WEIXIN_USER_CANCEL = false;
    public static boolean WEIXIN_BIND_PNONE_RECEIVER = false;
    public static String WEIXIN_OPENID = "";
    public static String WEIXIN_NICKNAME = "";
    public static String WEIXIN_IMG = "";
    public static boolean IS_LOGIN_BY_WECHAT = false;

    // true: 结束MeSignAcitivity
    public static boolean FINISH_QIANSHOU_ATY = false;

    public boolean MOMENT_TUM_REFRESH = false;
    /**
     * Empty string by default, so an unset name reads as "" rather than null.
     */
    public String personName = "";//登录人名称


    //蓝牙设备刷新
    public boolean BLUETOOTH_DEVICE_REFRESH = false;
    // 用于签收成功后finish掉收件人实体类
    public boolean FINISH_SHOU_JIAN_REN_ACTIVITY = false;
    // 用于点击login退出 清除缓存（MyInfoAty）记录之前的用户ID
    public long LOGIN_EXIT_BEFORE_MEMBERID = 0;
    // 用于点击切换号码和登录（false:退出切换号码）（true:退出重新登录）
    public boolean login_type = false;


    // 用于点击切换号码| 退出登录
    public boolean head_img_Change = false;

    // 刷新identifyStatus状态
    public boolean uploadDataRefresh = false;

    // 刷新身份
    public boolean CHANGE_ROLE = false;

    // 关闭 MyActivity
    public boolean CLOSE_MYACTIVITY = false;
    // 服务平台定位修改 刷新FindPosition
    public boolean SERVICE_LOCATION_CHANGE = false;
    // 听说圈刷新
    public boolean CIRCLE_REFRESH = false;
    // 热帖刷新
    public boolean CIRCLE_HOT_REFRESH = false;
    // 添加金额监听刷新同步主页相同页
    public boolean ADD_PRICE_REFRESH = false;
    // 首页签收件刷新
    public boolean SHOU_JIAN_REFRESH = false;
    public boolean SHOU_JIAN_CLEAR_REFRESH = false;

    // 刷新或关闭签收件实体类
    public boolean REFRESH_SHOU_JIAN_ACTIVITY = false;
    /**
     * Each of these photo and screen-finish flags is false until a sender sets it true, and a
     * receiver acts only on true.
     */
    public boolean CLOSE_PHOTO_LIST = false;// true 关闭图选择
    public boolean REFRESH_PHOTO_LIST = false;// true 刷新网络图选择
    public boolean PHOTO_LIST_CLICK_COMPLETE = false;// true 刷新网络图选择
    public boolean REFRESH_MASS_TEXTING = false;// true 刷新群发页面
    public boolean updataPackageNumber = false;// true 刷新签收件个数
    public boolean FINISH_ADD_CLIENT_ACTIVITY = false;// true: 结束添加收件人页
    public boolean FINISH_ADD_QUJIAN_INFO_ACTIVITY = false;
    public boolean FINISH_DELIVERY_DETAILS_ACTIVITY = false;
    public boolean FINISH_DELIVERY_UNUSUAL_ACTIVITY = false;
    public boolean FINISH_ORDER_DETAILS_ACTIVITY = false;
    public boolean FINISH_SCAN_ERWEI_MA_ACTIVITY = false;
    public boolean REFRESH_TOBO_TAKEN_ACTIVITY = false;
    public boolean REFRESH_MY_QUPAIDIAN_ACTIVITY = false;
    public boolean REFRESH_NEAR_SITE_ACTIVITY = false;

    // LalbleQueueActivity
    public boolean FINISH_LALBLE_QUEUE_ACTIVITY = false;

    // 添加标签NewAddLalbleActivity
    public boolean FINISH_LALBLE_NEW_ACTIVITY = false;

    // 刷新客户管理页
    public boolean REFRESH_CUSTOM_MANAGE = false;

    // 刷新订单详情页
    public boolean REFRESH_ORDER_DETAILS = false;
    public boolean FINISH_CUSTOM_SEARCH = false;

    // 刷新快递员订单详情列表
    public boolean REFRESH_DELIVERY_DETAILS = false;
    public boolean REFRESH_DELIVERY_UNUSUAL = false;
    // 结束快递员订单详情核心页面｜添加取件信息页
    public boolean FINISH_ADD_QUJIAN_INFO_AND_ORDER_DETAIL_ACTIVITY = false;
    public boolean HAIRDYNAMIC_TO_REFRESH_HOT = false;// 发帖动态刷新热门页

    public boolean PRISE_COMMENT_REFRESH = false;// 点赞评论

    public boolean REFRESH_DYNAMIC = false;// 刷新动态

    public boolean ISREFRESHCIRCLELISTSEARCH = false;// 搜索动态刷新

    public boolean ISREFRESHCIRCLELIST = false;// 刷新动态列表

    /**
     * The default -1 is below every valid list index, so a receiver can tell "no position" apart
     * from index 0.
     */
    public int POSITIONREFRESHCIRCLELIST = -1;

    public boolean ISCLEARPHONELIST = false;//清除指机号码

    public boolean ISCLEARPHONELISTONE = false;//清除指机号码

    public boolean ISSHOWKEYBORD = false;//是否显示键盘

    /*群聊信息--刷新群聊成员*/
    public boolean GROUP_MESSAGE_IS_REFRESH = false;

    /*群聊信息--结束群信息页*/
    public boolean GROUP_MESSAGE_IS_FINISH = false;


    /*消息中心-更新环信未读消息提示*/
    public boolean MESSAGE_IS_REFRESH = false;

    /*群聊天结束*/
    public boolean GROUPCHAT_IS_REFRESH = false;

    /*返回聊天页面，刷新聊天*/
    public boolean SINGLE_MESSAGE_IS_REFRESH = false;


    /*返回单链聊天页面，刷新聊天*/
    public boolean DELAY_DETAIL_SEND_NOW = false;


    /*打开热点后，点击用户返回给下列表页*/
    public boolean HOT_DETAIL_HEAD_CLICK = false;
    /*热点详情返回列表页 刷新关注状态*/
    public boolean HOT_DETAIL_ATTENTION_FLAG = false;

    /*消息中心刷新我的圈子*/
    public boolean MESSAGE_ISREDCRICLE_REFRESH = false;

    /*消息中心刷新我的圈子，告诉eventBus跳到对应圈子*/
    public boolean MESSAGE_ISREDCRICLE_READ = false;

    /*墙详情跳转到延迟列表页*/
    public boolean UPDATE_DELAY_LIST = false;

    public boolean MESSAGE_UPDATE_CONCERNNUM = false;//告诉关注页面的添加好友/删除好友需要刷新

    public boolean FINISH_SCAN_ID_CARD = false; //身份证识别-结束

    public boolean FINISH_SHIMING_RENZHENG = false; //身份证识别后-结束


    public boolean MESSAGE_UPDATE_CONCERFAN = false;//告诉关注页面的好友（取消）/关注 粉丝

    public boolean IS_CONCERFAN = false;//跳转到关注页面的状态，true：关注，false：粉丝

    // ************************* 朋友圈跳入聊天页面

    public boolean is_To_Chat = false;

    // ************************* 标签跳入圈子列表 identifyStatus 状态

    public boolean is_To_Circle = false;

    /**
     * This text is read together with is_To_Circle and stays "" when that flag is unused.
     */
    public String is_To_CircleContent = "";

    //************************  每次切换到圈子页面刷新动态
    public boolean is_To_Refresh_Circle = false;

    //************************  每次切换到消息页面刷新标签
    public boolean is_To_Refresh_message_Circle = false;

    /**
     * 备注：删除名片/刷新一群发短信
     */
    public boolean deleteCard = false;
    /**
     * deletePos != -1 刷新卡片号码组，删除相应的卡片
     */
    public int deletePos = -1;


    //是否是历史记录删除群发短信成功。true：重新刷新历史记录列表

    public boolean is_to_refresh_sms_record = false;

    //是否是识别号码后，替换为正确号码
    public boolean is_recognize_phone = false;
    /**
     * This is paired with is_recognize_phone and stays "" unless a replacement number was set.
     */
    public String correct_phone = "";
    public boolean is_change_mode = false;

    // 推送刷新号码号码识别码
    public boolean change_phone = false;

    // 刷新公告
    public boolean refresh_announcement = false;
    //刷新右下角数字
    public boolean refresh_pick_up_recore = false;
    //刷新我寄出的
    public boolean send_piece_record = false;
//    刷新待处理订单数量
    public boolean refresh_unReadOrder = false;
    public boolean refresh_search_pick_up_recore = false;
    //刷新我寄出的虚拟数据
    public boolean refresh_search_send_piece_record = false;
//刷新号码扫描
    public boolean scan_phone = false;
    //刷新 签收页面图文消息
    public boolean refresh_tuwen = false;
    //刷新 邀请记录
    public boolean refresh_invite_record = false;
    //刷新 物流页面送件列表
    public boolean refresh_delivery_list = false;
    //添加快递员收件点
    public boolean add_near_collection_point = false;
}
