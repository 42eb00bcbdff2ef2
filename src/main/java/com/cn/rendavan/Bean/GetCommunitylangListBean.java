/*
 * Describes a set of selectable entries under one langid, each with an id, a name and a local
 * choose flag. choose is the only value any method here can write, so selection state is kept on
 * the entries themselves while everything else stays as filled.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendlanglist、getCommunitylanglist、getIndexRecommendlanglist 的返回
 */
public class GetCommunitylangListBean {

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

        private String langid;
        private List<ListBean> list;

        public String getLangid() {
            return langid;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            /**
             * A primitive boolean, so every entry starts unchosen (false) until setChoose(true) is
             * called on it; there is no null state.
             */
            private boolean choose;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
