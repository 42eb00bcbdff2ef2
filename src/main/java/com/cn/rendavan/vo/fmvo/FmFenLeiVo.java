/*
 * Models a category-list response: a code and message plus a list of entries, each pairing a catid
 * with a viewname string; with only getters, fields stay null unless filled reflectively.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 newindexrecommendcategory 的返回
 */
public class FmFenLeiVo {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String catid;
        private String viewname;

        public String getCatid() {
            return catid;
        }

        public String getViewname() {
            return viewname;
        }
    }
}
