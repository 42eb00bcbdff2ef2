/*
 * Wraps a list of entries that each carry only a portrait string, read through getList() and
 * getPortrait().
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getPunchClassCashbackRanking 的返回
 */
public class PunchClassRankBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String portrait;

        public String getPortrait() {
            return portrait;
        }
    }
}
