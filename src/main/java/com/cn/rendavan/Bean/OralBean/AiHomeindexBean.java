/*
 * Maps a response into a private status code, read through getCode(), and a public DataBean whose
 * fields, including the nested default_tools and role_list lists, are read directly.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getAiHomeindex 的返回
 */
public class AiHomeindexBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public int base_id;
        public String base_title;
        public List<DefaultToolsBean> default_tools;
        public int exam_free_num;
        public int exam_id;
        public String exam_title;
        public int invite_code_open;
        /**
         * is_vip is an int flag, not a boolean, so callers compare it with a number; it reads 0
         * when never assigned.
         */
        public int is_vip;
        public List<RoleListBean> role_list;
        public int sum_free_time;
        public long vip_end_time;

        public static class DefaultToolsBean {

            public int id;
            public String title;
        }

        public static class RoleListBean {

            public int id;
            public String introduction;
            public String name;
            public String profile_photo;
            public long update_time;
            public int vip_open;
        }
    }
}
