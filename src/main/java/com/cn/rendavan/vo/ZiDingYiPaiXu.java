/*
 * Scopes two nested types: AssBean, with id, img, name and a list of ChooseBean, and ChooseBean,
 * which declares no members, so the list elements carry no data.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 ZiDingYiPaiXu 的返回
 */
public class ZiDingYiPaiXu {

    public static class AssBean {

        private String id;
        private String img;
        private List<ChooseBean> list;
        private String name;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public List<ChooseBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }
    }

    public static class ChooseBean {
    }
}
