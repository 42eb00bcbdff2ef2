/*
 * Response holder whose data is a list of entries with content, isbind and name strings, read
 * through getters only. isbind is a string, not a boolean, so callers compare its text, and a
 * missing key leaves it null.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendTrendingtag 的返回
 */
public class HotWordBean {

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

        private String content;
        private String isbind;
        private String name;

        public String getContent() {
            return content;
        }

        public String getIsbind() {
            return isbind;
        }

        public String getName() {
            return name;
        }
    }
}
