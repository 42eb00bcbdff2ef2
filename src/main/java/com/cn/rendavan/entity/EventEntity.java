/*
 * Pairs a string key with a value of any type, for events; setters return the same instance so
 * calls can be chained, and constructors allow key only, both, or neither.
 */
package com.cn.rendavan.entity;

/**
 * 事件实体
 */
public class EventEntity<T> {


    private String key;
    private T value;

    public String getKey() {
        return key;
    }

    public EventEntity setKey(String key) {
        this.key = key;return this;
    }

    public T getValue() {
        return value;
    }

    public EventEntity setValue(T value) {
        this.value = value;return this;
    }

    public EventEntity() {
    }

    public EventEntity(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public EventEntity(String key) {
        this.key = key;
    }
}
