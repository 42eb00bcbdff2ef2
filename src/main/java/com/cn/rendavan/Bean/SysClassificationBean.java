/*
 * Each DataBean has an id, a name and a public isCheck flag that starts false and is toggled
 * directly.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getSystemCourseClassify 的返回
 */
public class SysClassificationBean {

    public String code;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public boolean isCheck;
        public String name;
    }
}
