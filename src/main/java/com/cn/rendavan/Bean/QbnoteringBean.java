/*
 * Holds a paged response: code and msg, then a DataBean with the current page, the page count
 * comlistpagenum and a list of ComBean entries. Each ComBean carries author and content strings,
 * collect state, and two nested lists, flist and list, which share the ListBean type. Unlike most
 * types in this package, ComBean and ListBean have setters, so parsed entries can be changed in
 * place.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 qbnotering 的返回
 */
public class QbnoteringBean {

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

        private List<ComBean> com;
        /**
         * comlistpagenum and currentpage are ints, so a paging loop can compare them directly;
         * both read 0 if never assigned.
         */
        private int comlistpagenum;
        private int currentpage;

        public List<ComBean> getCom() {
            return com;
        }

        public int getComlistpagenum() {
            return comlistpagenum;
        }

        public int getCurrentpage() {
            return currentpage;
        }

        public static class ComBean {

            /**
             * collectlist and collectlistcount are stored separately, so changing one through code
             * does not update the other.
             */
            private List<String> collectlist;
            private int collectlistcount;
            private String conten;
            private String fid;
            /**
             * flist and list are both List<ListBean>, so the same code can read items from either.
             */
            private List<ListBean> flist;
            private String id;
            /**
             * iscollect is an int flag that reads 0 when unassigned. setIscollect and
             * setCollectlistcount let callers update both values on an existing entry without a
             * new response.
             */
            private int iscollect;
            private List<ListBean> list;
            private String name;
            private String portrait;
            private String qbid;
            private String qbname;
            private String qbtype;
            private String tid;
            private String time;
            private String tname;
            private String uid;

            public List<String> getCollectlist() {
                return collectlist;
            }

            public int getCollectlistcount() {
                return collectlistcount;
            }

            public void setCollectlistcount(int collectlistcount) {
                this.collectlistcount = collectlistcount;
            }

            public String getConten() {
                return conten;
            }

            public String getFid() {
                return fid;
            }

            public List<ListBean> getFlist() {
                return flist;
            }

            public String getId() {
                return id;
            }

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getQbid() {
                return qbid;
            }

            public String getQbname() {
                return qbname;
            }

            public String getQbtype() {
                return qbtype;
            }

            public String getTid() {
                return tid;
            }

            public String getTime() {
                return time;
            }

            public String getTname() {
                return tname;
            }

            public String getUid() {
                return uid;
            }

            /**
             * ListBean has setters for all five fields, so instances can also be built in code,
             * for example new ListBean() followed by setConten(...) and setName(...).
             */
            public static class ListBean {

                private String conten;
                private String name;
                private String fid;
                private String id;
                private String uid;

                public String getConten() {
                    return conten;
                }

                public void setConten(String conten) {
                    this.conten = conten;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
