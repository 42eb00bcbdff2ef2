/*
 * Maps a response whose data is a top-level list of DataBean entries. Each entry has an int id and
 * is_selected, and String classify_id, title and type.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getExamLeval、getExamListType、getScreenListCategory 的返回
 */
public class ExamLevelBean {

    private String code;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String classify_id;
        public int id;
        public int is_selected;
        public String title;
        public String type;
    }
}
