/*
 * Holds language settings: data.list contains ListBean entries, each with a lang_id, option lists
 * (grade_level, speed, tags) and a selected object. The option lists are lists, while the matching
 * selected fields are single Strings.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * IApiService: getBaseSetting
 */
public class OralBaseSettingBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * data.lang_id is a String, while ListBean.lang_id and SelectedBean.lang_id are ints, so
         * matching them needs a conversion; for example, Integer.parseInt("3") == 3.
         */
        public String lang_id;
        public List<ListBean> list;

        public static class ListBean {

            public List<GradeLevelBean> grade_level;
            public int lang_id;
            public SelectedBean selected;
            public List<String> speed;
            public List<String> tags;
            public String title;

            public static class GradeLevelBean {

                public String content;
                public String num;
            }

            /**
             * 该语种当前保存的设置
             */
            public static class SelectedBean {

                public String is_selected;
                public int lang_id;
                public String tags;
                public String speed_setting;
                public String grade_level;
                public String grade_level_content;
                public String difficulty;
                public String word_size;
                public String listen_open;
                public String correction_open;
            }
        }
    }
}
