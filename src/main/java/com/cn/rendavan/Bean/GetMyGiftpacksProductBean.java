/*
 * Holds the parsed reply of getMyGiftpacksProduct; unlike most sibling replies, data is a list of
 * DataBean records rather than one object, so callers must handle both a null and an empty list.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getMyGiftpacksProduct 的返回
 */
public class GetMyGiftpacksProductBean {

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

        private String contentid;
        private String contentname;
        /**
         * contenttype is an int, so an absent value reads as 0.
         */
        private int contenttype;
        private String endtime;
        private String giftpackname;

        public String getContentid() {
            return contentid;
        }

        public String getContentname() {
            return contentname;
        }

        public int getContenttype() {
            return contenttype;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getGiftpackname() {
            return giftpackname;
        }
    }
}
