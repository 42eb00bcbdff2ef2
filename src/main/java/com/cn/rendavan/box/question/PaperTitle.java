/*
 * Holds a question bank category's id and name, read once from JSON. Because it is Serializable it
 * can be put in a Bundle, though only the name has a getter.
 */
package com.cn.rendavan.box.question;

import com.cn.rendavan.handlers.JsonHandle;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 题库分类（语种/考试类别），随 Bundle 传给做题页面。读取的键：id、name。
 */
public class PaperTitle implements Serializable {

    private String id;
    private String name;

    public PaperTitle(JSONObject json) {
        this.id = JsonHandle.getString(json, "id");
        this.name = JsonHandle.getString(json, "name");
    }

    public String getName() {
        return name;
    }
}
