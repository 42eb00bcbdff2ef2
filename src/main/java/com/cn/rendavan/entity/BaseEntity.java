/*
 * Entity subclasses inherit a toString that serializes their fields with Gson.
 */
package com.cn.rendavan.entity;

import com.google.gson.Gson;

/**
 * 实体基类
 */
public class BaseEntity {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
