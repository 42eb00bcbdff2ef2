/*
 * Unlike TuiSongMessOneNewVo, msg here is an object whose only field is text, paired with a String
 * type.
 */
package com.cn.rendavan.vo;

public class TuiSongMessOneVo {

    private MsgBean msg;
    private String type;

    public MsgBean getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public static class MsgBean {

        private String text;

        public String getText() {
            return text;
        }
    }
}
