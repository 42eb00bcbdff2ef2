/*
 * Keeps objects for the whole process in one static map: setData stores a value under a key, and
 * getData returns the value that the same map holds for that key.
 */
package com.cn.rendavan.Bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间传递较大数据用的内存暂存（按 key 存取，进程内有效）
 */
public class DataHolder {

    private static final Map<String, Object> DATA = new HashMap<>();

    public static void setData(String key, Object value) {
        // Storing under an existing key replaces the earlier value. A null key is accepted, as
        // HashMap allows it.
        DATA.put(key, value);
    }

    public static Object getData(String key) {
        // Returns null when the key was never set.
        return DATA.get(key);
    }
}
