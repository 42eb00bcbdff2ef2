/*
 * Holds a public status code and one flat DataBean of public fields describing a role, its
 * language and its chat settings; there are no accessors.
 */
package com.cn.rendavan.Bean.OralBean;

/**
 * 接口 postGetDefaultRoleInfo、postGetRoleInfo 的返回
 */
public class RoleInfoBean {

    public String code;
    public DataBean data;

    public static class DataBean {

        public String age;
        public String bg_light_photo;
        public String bg_photo;
        public String career;
        /**
         * Flags here use two types: correction_open and listen_open are Strings, while is_vip,
         * vip_open, invite_code_open and welcome_msg_open are ints. A check such as
         * "1".equals(listen_open) therefore differs in form from vip_open == 1.
         */
        public String correction_open;
        public String difficulty;
        public String exam_title;
        public String function_content;
        public String grade_level;
        public String grade_level_content;
        public int id;
        public String interest;
        public String introduction;
        public int invite_code_open;
        public int is_vip;
        public int lang_id;
        public String lang_name;
        public String lang_tags;
        public String language;
        public String listen_open;
        public String name;
        public String personality;
        public String profile_photo;
        public String self_introduction;
        public String sex;
        public String speed_setting;
        public int sum_free_time;
        public String system_instruct;
        public int vip_open;
        public String voice;
        public String welcome_msg;
        public int welcome_msg_open;
        public String word_size;
    }
}
