/*
 * Represents a recorded course both as an item parsed from JSON and as a row of the course table
 * persisted through the xUtils annotations. The JSON constructor fills every column except
 * download, which only setDownload changes. The no-argument constructor lets the database layer
 * create empty instances when it reads rows. Getters return the parsed values unchanged: times as
 * strings in seconds and the free flag as a boolean.
 */
package com.cn.rendavan.box;

import com.cn.rendavan.handlers.JsonHandle;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import org.json.JSONObject;

/**
 * 录播课程
 * {"cid":"13","name":"语法","images":"...","num":"120","original":"¥199","price":"99","splist":"12",
 * "teacher":"...","starttime":"1600000000","endtime":"1700000000","isfree":"0"}
 */
@Table(name = "tbl_course_block")
public class IndexBlock {

    /**
     * The course id is the primary key, so two blocks with the same id refer to the same row.
     */
    @Id(column = "courseid")
    private String courseid;
    @Column(column = "name")
    private String name;
    @Column(column = "images")
    private String images;
    @Column(column = "num")
    private String num;
    @Column(column = "original")
    private String original;
    @Column(column = "price")
    private String price;
    @Column(column = "splist")
    private String splist;
    @Column(column = "teacher")
    private String teacher;
    /** 开始时间（秒） */
    @Column(column = "starttime")
    private String mKaishiShijian;
    /** 结束时间（秒） */
    @Column(column = "endtime")
    private String mJieShuShJian;
    @Column(column = "isfree")
    private boolean free;
    /**
     * The JSON constructor does not set this, so it stays false until setDownload is called.
     */
    @Column(column = "download")
    private boolean download;

    public IndexBlock() {
    }

    public IndexBlock(JSONObject json) {
        // The id comes from the first key present, in the order vid, cid, id. The sample in the
        // class comment has only cid, so courseid becomes "13".
        if (json.has("vid")) {
            courseid = JsonHandle.getString(json, "vid");
        } else if (json.has("cid")) {
            courseid = JsonHandle.getString(json, "cid");
        } else {
            courseid = JsonHandle.getString(json, "id");
        }
        name = JsonHandle.getString(json, "name");
        images = JsonHandle.getString(json, "images");
        num = JsonHandle.getString(json, "num");
        original = JsonHandle.getString(json, "original");
        price = JsonHandle.getString(json, "price");
        splist = JsonHandle.getString(json, "splist");
        teacher = JsonHandle.getString(json, "teacher");
        mKaishiShijian = JsonHandle.getString(json, "starttime");
        mJieShuShJian = JsonHandle.getString(json, "endtime");
        // Only the exact string "1" counts as free; "0", null or any other value gives false.
        free = "1".equals(JsonHandle.getString(json, "isfree"));
    }

    public String getCourseid() {
        return courseid;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getNum() {
        return num;
    }

    public String getOriginal() {
        return original;
    }

    public String getPrice() {
        return price;
    }

    public String getSplist() {
        return splist;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getmKaishiShijian() {
        return mKaishiShijian;
    }

    public String getmJieShuShJian() {
        return mJieShuShJian;
    }

    public boolean isFree() {
        return free;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
