/*
 * Lists id and name pairs inside the usual code, msg and data envelope; with no setters, a filled
 * instance is read-only, and an unfilled list reads null rather than empty.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getIndexRecommendAreaContentType、getIndexRecommendAreaContentTypeNew 的返回
 */
public class GetIndexRecommendAreaContentTypeBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
