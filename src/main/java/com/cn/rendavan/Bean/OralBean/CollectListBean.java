/*
 * Represents a paged result: the status strings code and msg, and a DataBean holding pagesum and a
 * list of sentence items.
 */
package com.cn.rendavan.Bean.OralBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getCollectList 的返回
 */
public class CollectListBean {

    private String code;
    private String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        public List<ListBean> list;
        public int pagesum;

        /**
         * Only the item type implements Serializable, not DataBean, so single items can go through
         * Java serialization but a whole DataBean cannot.
         */
        public static class ListBean implements Serializable {

            public String create_date;
            public String sentence_cn;
            public String sentence_en;
        }
    }
}
