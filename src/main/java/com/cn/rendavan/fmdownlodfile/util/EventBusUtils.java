/*
 * Wraps each key, with or without a value, in an EventEntity and posts it on the default EventBus
 * to subscribers of that type.
 */
package com.cn.rendavan.fmdownlodfile.util;

import com.cn.rendavan.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 用 EventBus 发 EventEntity 消息：key 区分事件（如 "DOWNLOAD_COMPLETE"），value 为附带的数据。
 */
public class EventBusUtils {

    public static void post(String key) {
        EventBus.getDefault().post(new EventEntity<>(key));
    }

    public static <T> void post(String key, T value) {
        EventBus.getDefault().post(new EventEntity<>(key, value));
    }
}
