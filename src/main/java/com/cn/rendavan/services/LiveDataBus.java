/*
 * Process-wide singleton that maps string keys to shared LiveData channels, each created the first
 * time its key is asked for.
 */
package com.cn.rendavan.services;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 LiveData 的消息总线：同一个 key 取到的是同一个 LiveData，发送方 postValue，接收方 observe
 */
public class LiveDataBus {

    private static LiveDataBus instance;
    /**
     * Plain HashMap, so every access goes through the synchronized with method.
     */
    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static synchronized LiveDataBus getInstance() {
        if (instance == null) {
            instance = new LiveDataBus();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<>());
        }
        return (BusMutableLiveData<T>) bus.get(key);
    }

    /**
     * Empty subclass that gives the bus its own return type.
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {
    }
}
