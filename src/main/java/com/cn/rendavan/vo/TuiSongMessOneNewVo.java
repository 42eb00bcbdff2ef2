/*
 * Holds a String msg, a String type and a data block carrying only headimgurl; nothing here
 * assigns these fields, so each stays null unless set from outside.
 */
package com.cn.rendavan.vo;

public class TuiSongMessOneNewVo {

    private String msg;
    private DataBean data;
    private String type;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public static class DataBean {

        private String headimgurl;

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
