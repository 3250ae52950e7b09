package com.pribezo.meteordog.utils;

import android.os.Environment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/**
 * Shared state of the running app (token, last location) and the paths the screens pass as @Url.
 * The paths are relative, so Retrofit resolves them against RequestUrlMap.SERVICE_IP; where a path
 * ends in "?" or "=" the caller appends the query.
 */
public class SystemContant {
    /**
     * The token of the signed-in user; Utils.saveToken sets it.
     */
    public static String TOKEN;
    /**
     * Filled by LocationService from each fix.
     */
    public static LatLng currentPoint;
    public static BDLocation bdLocation;
    public static String LOCATION_CITY;
    public static String LOCATION_ADDR;
    /**
     * The place picked on the release map screen; the release screens clear it when they go.
     */
    public static LatLng releasePoint;

    /**
     * Items of the add-media popup of the release screens: 0 video, 1 camera, 2 album, 3 cancel.
     */
    public static final String[] ablum_datas = {"视频", "拍照", "相册", "取消"};
    public static final String sdRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    // 发布页初始化（价格类型、服务方式、价格上下限），后接 categoryId=..&businessType=..
    public static final String release_url_buy = "release/init?";
    // 类目标签，后接 "[categoryId]"
    public static final String select_label_url = "label/category_list?categoryIds=";
    // 发布需求 / 发布服务，后接 ?isDraft=
    public static final String releasebuyservice_url = "demands";
    public static final String releasesellservice_url = "services";
    // 修改前的需求 / 服务详情，后接 isLable=0&demandId= / isLable=0&serviceId=
    public static final String release_buy_revise_url_initPoint = "demand/demandDetail?";
    public static final String release_sell_revise_url_initPoint = "service/serviceDetail?";
    // 提交修改，后接 ?demandId= / ?&serviceId=
    public static final String reviseBuyservice_url = "demand/demandUpdate";
    public static final String reviseSellservice_url = "service/serviceUpdateInfo";
    // 地图筛选条件，后接 businessType
    public static final String map_sell_url_filter = "categorys/homeScreen?businessType=";
    // 地图搜索（带坐标点）
    public static final String map_sell_url_initPoint = "search/services";
    public static final String map_buy_url_initPoint = "search/demands";
    // 聊天对象的用户信息，后接环信用户名
    public static final String chat_getuser = "im/get_user?username=";
    // 视频上传凭证
    public static final String GET_STS_SERVER = "video/upload_auth";
}
