/*
 * Mirrors the GetBookFenLei response: a two-level category tree where data.list holds top-level
 * categories with their children, plus lastcatid. Both levels carry a boolean status with a
 * setter, so the client marks state on the parsed objects; it stays false unless the response sets
 * it. This envelope has no msg.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 GetBookFenLei 的返回
 */
public class DanCiBenFenLei {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String lastcatid;
        private List<DataListBean> list;

        public String getLastcatid() {
            return lastcatid;
        }

        public List<DataListBean> getList() {
            return list;
        }
    }

    /**
     * Leaf category: the same id, name and status as DataListBean, but no children list.
     */
    public static class ChilBean {

        private String id;
        private String name;
        private boolean status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class DataListBean {

        private List<ChilBean> children;
        private String id;
        private String name;
        private boolean status;

        public List<ChilBean> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
