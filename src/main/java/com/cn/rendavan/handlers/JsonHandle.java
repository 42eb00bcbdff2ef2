/*
 * Null-tolerant readers for org.json: every method accepts a null parent and returns null, "" or 0
 * instead of throwing. Calls can therefore be chained, as in getString(getJSON(obj, "data"),
 * "name"), without their own checks.
 */
package com.cn.rendavan.handlers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * org.json 的取值：取不到时 JSON 对象/数组返回 null，字符串返回 ""，整数返回 0
 */
public class JsonHandle {

    public static JSONObject getJSON(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Malformed JSON gives null rather than an exception.
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject getJSON(JSONObject json, String name) {
        if (json == null) {
            return null;
        }
        return json.optJSONObject(name);
    }

    public static JSONObject getJSON(JSONArray array, int index) {
        if (array == null) {
            return null;
        }
        return array.optJSONObject(index);
    }

    public static JSONArray getArray(JSONObject json, String name) {
        if (json == null) {
            return null;
        }
        return json.optJSONArray(name);
    }

    public static String getString(JSONObject json, String name) {
        // isNull also catches an explicit JSON null, which optString would turn into the text
        // "null".
        if (json == null || json.isNull(name)) {
            return "";
        }
        return json.optString(name, "");
    }

    public static int getInt(JSONObject json, String name) {
        if (json == null) {
            return 0;
        }
        // optInt also converts numeric strings, so "12" gives 12; anything else gives 0.
        return json.optInt(name, 0);
    }
}
