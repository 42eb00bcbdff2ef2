/*
 * Read-only tree for a paged result: an outer code and msg wrap a data object holding page
 * counters, one dorecord entry and a list of page entries. Only the status flag on each page entry
 * has a setter, so every other value can be assigned only by reflection. Counts and page numbers
 * are Strings at the data level but ints inside each page entry, so comparing currentpage with an
 * entry's page needs Integer.parseInt, which throws NumberFormatException on non-numeric text.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class TypetoBanktwoformalNewBean {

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

        private String count;
        private String currentpage;
        private DorecordBean dorecord;
        private String pagenum;
        private String qstatus;
        private List<SelectpageBean> selectpage;

        public String getCount() {
            return count;
        }

        public String getCurrentpage() {
            return currentpage;
        }

        public DorecordBean getDorecord() {
            return dorecord;
        }

        public String getPagenum() {
            return pagenum;
        }

        public String getQstatus() {
            return qstatus;
        }

        public List<SelectpageBean> getSelectpage() {
            return selectpage;
        }

        public static class DorecordBean {

            private int id;
            private String page;
            private String qid;

            public int getId() {
                return id;
            }

            public String getPage() {
                return page;
            }

            public String getQid() {
                return qid;
            }
        }

        public static class SelectpageBean {

            /**
             * page and start are ints that default to 0, so an entry with no values assigned reads
             * as page 0.
             */
            private int page;
            private String qujian;
            private int start;
            /**
             * This is the only settable field in the entry; setStatus lets callers flip it, and it
             * starts false.
             */
            private boolean status;

            public int getPage() {
                return page;
            }

            public String getQujian() {
                return qujian;
            }

            public int getStart() {
                return start;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
