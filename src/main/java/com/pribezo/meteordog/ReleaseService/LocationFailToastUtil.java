/*
 * Shows a short toast asking the user to check location or GPS when SystemContant.bdLocation is
 * null or its POI list is null, and otherwise does nothing.
 */
package com.pribezo.meteordog.ReleaseService;

import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.ToastUtil;

public class LocationFailToastUtil {
    public static void locationcheck() {
        if (SystemContant.bdLocation==null){
            ToastUtil.toastShort("请检查您的定位或GPS是否开启");
        }else {
            if (SystemContant.bdLocation.getPoiList()==null){
                ToastUtil.toastShort("请检查您的定位或GPS是否开启");
            }
        }
    }
}
