/*
 * Maps a response to a status code and a list of entries holding name, portrait and free_time, all
 * as Strings.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getInviteList 的返回
 */
public class InviteListBean {

    private String code;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String free_time;
        public String name;
        public String portrait;
    }
}
