/*
 * Wraps one material list item parsed from JSON. The constructor reads only name, and type stays
 * null until setType is called.
 */
package com.cn.rendavan.box;

import com.cn.rendavan.handlers.JsonHandle;

import org.json.JSONObject;

/**
 * 我的资料（独家资料 / 题库）列表项 {"name":"..."}
 */
public class VipInformation {

    private String name;
    /** 0 独家资料，1 题库 */
    private String type;

    public VipInformation(JSONObject json) {
        name = JsonHandle.getString(json, "name");
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
