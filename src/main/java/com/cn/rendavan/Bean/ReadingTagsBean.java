/*
 * data is a list of languages, and each language has two tag lists. The two tag types are separate
 * but have the same shape.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getReadingContentLanguageTags 的返回
 */
public class ReadingTagsBean {

    public String code;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public List<Tags1Bean> tags1;
        public List<Tags2Bean> tags2;

        public static class Tags1Bean {

            /**
             * check is a boolean and selected is an int, and nothing here keeps the two in step.
             * The same holds in Tags2Bean.
             */
            public boolean check;
            public String id;
            public String name;
            public int selected;
        }

        public static class Tags2Bean {

            public boolean check;
            public String id;
            public String name;
            public int selected;
        }
    }
}
