/*
 * Parses one test paper entry from JSON once, in the constructor, and exposes the values through
 * getters with no setters, so a Paper never changes after it is built. titlenum and viplook are
 * read as ints through JsonHandle.getInt. The rest, including readnum, finish and the times, stay
 * as strings for the caller to format. The collected flag is the only derived value.
 */
package com.cn.rendavan.box.question;

import com.cn.rendavan.handlers.JsonHandle;

import org.json.JSONObject;

/**
 * 一套试卷（题库列表、收藏的试卷）。读取的键：id、name、titlenum（题数）、readnum（在学人数）、
 * finish（做完次数）、finishtime（最近做题时间，秒）、free、limi、viplook、goldnum、
 * goldlimittime、iscoll（"1" 为已收藏）。
 */
public class Paper {

    private String id;
    private String name;
    private int titlenum;
    private String readnum;
    private String finish;
    private String finishtime;
    private String free;
    private String limi;
    /**
     * viplook is kept as an int, so callers compare it as a number rather than against text such
     * as "1".
     */
    private int viplook;
    private String goldnum;
    private String goldlimittime;
    private boolean coll;

    public Paper(JSONObject json) {
        this.id = JsonHandle.getString(json, "id");
        this.name = JsonHandle.getString(json, "name");
        this.titlenum = JsonHandle.getInt(json, "titlenum");
        this.readnum = JsonHandle.getString(json, "readnum");
        this.finish = JsonHandle.getString(json, "finish");
        this.finishtime = JsonHandle.getString(json, "finishtime");
        this.free = JsonHandle.getString(json, "free");
        this.limi = JsonHandle.getString(json, "limi");
        this.viplook = JsonHandle.getInt(json, "viplook");
        this.goldnum = JsonHandle.getString(json, "goldnum");
        this.goldlimittime = JsonHandle.getString(json, "goldlimittime");
        // coll is true only for the exact text "1"; "0", a missing key or any other value leaves
        // it false.
        this.coll = "1".equals(JsonHandle.getString(json, "iscoll"));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTitlenum() {
        return titlenum;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getFinish() {
        return finish;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public String getFree() {
        return free;
    }

    public String getLimi() {
        return limi;
    }

    public int getViplook() {
        return viplook;
    }

    public String getGoldnum() {
        return goldnum;
    }

    public String getGoldlimittime() {
        return goldlimittime;
    }

    public boolean isColl() {
        return coll;
    }
}
