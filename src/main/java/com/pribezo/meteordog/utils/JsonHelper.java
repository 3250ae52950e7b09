package com.pribezo.meteordog.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON in and out with fastjson; the caches write and read their beans through it.
 */
public class JsonHelper {
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
