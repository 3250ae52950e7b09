/*
 * Groups selected time slots by the day their start date falls on. A flat SelectDateBean list
 * becomes a map from day string to a SelectTimeBean holding that day's slots.
 */
package com.pribezo.meteordog.ReleaseService;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.bean.SelectTimeBean;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilData {
    private static UtilData instance;


    private UtilData() {

    }

    public static UtilData getInstance() {
        if (instance == null) {
            return  new UtilData();
        }
        return instance;
    }

    /**
     * 按开始日期所在的天把时段分组
     *
     * @param sds
     * @return
     */
    public Map<String, SelectTimeBean> integrationData(List<SelectDateBean> sds) {

        // HashMap keeps no day order; within a day, slots keep their input order.
        Map<String, SelectTimeBean> map = new HashMap<>();
        // Any exception, including a null list or a null start date, is logged, and the map built
        // up to that point is still returned.
        try {
            for (SelectDateBean sd : sds) {
                // Two slots starting at 9:00 and 14:00 on one day plus one slot on the next day
                // give two keys, the first holding two beans.
                String day = GetDateUtil.timeTodate(sd.getFrom_date().getTime());
                if (map.get(day) != null) {
                    map.get(day).getSelectDateBeans().add(sd);
                } else {
                    SelectTimeBean bean = new SelectTimeBean();

                    List<SelectDateBean> selectDateBeans = new ArrayList<>();
                    selectDateBeans.add(sd);
                    bean.setSelectDateBeans(selectDateBeans);
                    map.put(day, bean);
                }
            }
        } catch (Exception e) {
            LogUtils.i("sss", "eee---" + JSON.toJSONString(e));
        }

        return map;
    }
}
