/*
 * Parses one live course item from JSON into read-only string fields: id, title, image, original
 * price, teacher, class type and start and end times. Nothing is converted; times stay as strings
 * in seconds and classtype stays as text, so callers parse and compare them themselves.
 */
package com.cn.rendavan.box;

import com.cn.rendavan.handlers.JsonHandle;

import org.json.JSONObject;

/**
 * 直播课程
 * {"liveid":"8","title":"...","images":"...","original":"¥199","teacher":"...","classtype":"1",
 * "starttime":"1600000000","endtime":"1700000000"}
 * classtype：1 精品课，2 定制课
 */
public class ZhiboBlock {

    private String liveid;
    private String title;
    private String images;
    private String original;
    private String teacher;
    private String classtype;
    /** 开始时间（秒） */
    private String mKaishiShijian;
    /** 结束时间（秒） */
    private String mJieShuShJian;

    public ZhiboBlock(JSONObject json) {
        // The id comes from liveid when that key exists, otherwise from id. The sample in the
        // class comment therefore gives liveid "8".
        liveid = json.has("liveid") ? JsonHandle.getString(json, "liveid") : JsonHandle.getString(json, "id");
        title = JsonHandle.getString(json, "title");
        images = JsonHandle.getString(json, "images");
        original = JsonHandle.getString(json, "original");
        teacher = JsonHandle.getString(json, "teacher");
        classtype = JsonHandle.getString(json, "classtype");
        mKaishiShijian = JsonHandle.getString(json, "starttime");
        mJieShuShJian = JsonHandle.getString(json, "endtime");
    }

    public String getLiveid() {
        return liveid;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getOriginal() {
        return original;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getClasstype() {
        return classtype;
    }

    public String getmKaishiShijian() {
        return mKaishiShijian;
    }

    public String getmJieShuShJian() {
        return mJieShuShJian;
    }
}
