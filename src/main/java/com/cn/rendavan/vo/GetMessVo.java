/*
 * Read-only holder for a code plus a data object with a title and three separate lists of tag
 * strings.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getmess 的返回
 */
public class GetMessVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three tag lists are independent; any of them may be null or empty on its own.
         */
        private List<String> curstatus_tag;
        private List<String> desiredgoal_tag;
        private List<String> purpose_tag;
        private String title;

        public List<String> getCurstatus_tag() {
            return curstatus_tag;
        }

        public List<String> getDesiredgoal_tag() {
            return desiredgoal_tag;
        }

        public List<String> getPurpose_tag() {
            return purpose_tag;
        }

        public String getTitle() {
            return title;
        }
    }
}
