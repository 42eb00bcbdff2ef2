/*
 * Holds one decoded response of the report record list call. It has code, msg and a data page of
 * ListBean records with page and pagenum counters. Each record pairs the report text and its
 * reportname with a reply text, plus a member name, portrait and time.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityReportRecordList 的返回
 */
public class GetCommunityReportRecordListBean {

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
        private int page;
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            private String membername;
            private String portrait;
            /**
             * replycontent is a plain String with no status field beside it. Whether a report has
             * a reply can only be read from this value, which may be null or empty.
             */
            private String replycontent;
            private String reportcontent;
            private String reportname;
            /**
             * time is kept as an unparsed String; any sorting or formatting must parse it first.
             */
            private String time;

            public String getMembername() {
                return membername;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getReplycontent() {
                return replycontent;
            }

            public String getReportcontent() {
                return reportcontent;
            }

            public String getReportname() {
                return reportname;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
