/*
 * Converts JSON text to objects with one shared Gson instance. The list variant builds a List of
 * cls type so that Gson fills the list with cls objects instead of maps.
 */
package com.cn.rendavan.fmdownlodfile.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 与对象互转
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /** JSON 数组转成元素类型为 cls 的 List */
    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
