/*
 * Holds a code, a message and one data object. The data object carries content, a list of image
 * strings, a time string, and a list of sub entries that each hold only content text.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 fankuijiluxiangqing 的返回
 */
public class FanKuiHuiFuVo {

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

        private String content;
        /**
         * Either list may be null when not populated, so code that iterates it has to check for
         * null first.
         */
        private List<String> image;
        private List<SubBean> sub;
        private String time;

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public String getTime() {
            return time;
        }

        public static class SubBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
