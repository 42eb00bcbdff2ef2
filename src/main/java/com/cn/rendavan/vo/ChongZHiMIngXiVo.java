/*
 * Holds a code, a message and a data object with two lists of entries, named PC and iOS. Each
 * entry is a mutable record of string fields with setters, so callers can change values after
 * parsing. Entries can be sorted by their time value through compareTo, for example with
 * Collections.sort.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getchongzhimingcxi 的返回
 */
public class ChongZHiMIngXiVo {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FileBean> PC;
        private List<FileBean> iOS;

        public List<FileBean> getPC() {
            return PC;
        }

        public List<FileBean> getiOS() {
            return iOS;
        }
    }

    public static class FileBean implements Comparable<FileBean> {

        private String content;
        private String mouth;
        private String price;
        private String time;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMouth() {
            return mouth;
        }

        public void setMouth(String mouth) {
            this.mouth = mouth;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Both time strings are parsed as longs on every comparison, so a null or non-numeric time
         * throws NumberFormatException. Numeric order puts "20" before "100", where plain string
         * order would not. Equal times compare as 0.
         */
        @Override
        public int compareTo(FileBean o) {
            // 按时间（秒）从早到晚
            return Long.compare(Long.parseLong(time), Long.parseLong(o.time));
        }
    }
}
