/*
 * System message list: data is a list of messages. Each message has content, a time, an int skip
 * and a ParamsBean of string parameters (audiokey, id, language_id, orderid, type, url), all read
 * through getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 systemmessage 的返回
 */
public class FmSyStemMessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private ParamsBean params;
        /**
         * skip is a primitive int, so it reads 0 when absent rather than null.
         */
        private int skip;
        private String time;

        public String getContent() {
            return content;
        }

        public ParamsBean getParams() {
            return params;
        }

        public int getSkip() {
            return skip;
        }

        public String getTime() {
            return time;
        }

        /**
         * Nothing here gives any of these six strings a default, so any of them can be null on a
         * given message.
         */
        public static class ParamsBean {

            private String audiokey;
            private String id;
            private String language_id;
            private String orderid;
            private String type;
            private String url;

            public String getAudiokey() {
                return audiokey;
            }

            public String getId() {
                return id;
            }

            public String getLanguage_id() {
                return language_id;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
