package com.pribezo.meteordog.ReleaseService.releaseUtil;

import com.pribezo.meteordog.bean.BuyandSellInit;

import java.util.Iterator;
import java.util.Map;

public class ReleaseUtil {
    /**
     * Joins the map's keys in its iteration order into a bracketed, comma-separated list. Keys a
     * and b give "[a,b]", one key gives "[a]", and an empty map gives "", which the screens' empty
     * check refuses ("请选择服务方式").
     */
    public static String ways(Map<String, BuyandSellInit.DataBean.ModeTypeBean> map_way){
        String way = "";
        if (map_way.size() > 0) {
            int size = map_way.size();
            Iterator<Map.Entry<String, BuyandSellInit.DataBean.ModeTypeBean>> iterator = map_way.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BuyandSellInit.DataBean.ModeTypeBean> entry = iterator.next();
                if (size > 1) {
                    way += entry.getKey() + ",";
                } else {
                    way += entry.getKey();
                }
            }
            // strip the trailing separator
            if (way.length() > 1 && way.endsWith(",")) {
                way = way.substring(0, way.length() - 1);
            }
        }
        return way.isEmpty() ? "" : "[" + way + "]";
    }
}
