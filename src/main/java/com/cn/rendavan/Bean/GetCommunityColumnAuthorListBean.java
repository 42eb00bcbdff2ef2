/*
 * Models one page of community column authors: a page number, a pagenum value and a list of
 * authors. Each author has an id, name, portrait, sex, publish count and role and VIP images.
 * isfollow is the one field that can change after loading, so a list can update an author's follow
 * marker in place.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityColumnAuthorList 的返回
 */
public class GetCommunityColumnAuthorListBean {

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

        private List<ListBean> list;
        private int page;
        /**
         * This bean names its second paging int pagenum, not pagesum as some other beans here do,
         * so shared paging code must call the matching getter. Both ints read 0 when absent.
         */
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            private String id;
            private String isfollow;
            private String name;
            private String portrait;
            private String publishnum;
            private String rolephoto;
            private String sex;
            private String vipimage;

            public String getId() {
                return id;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(String isfollow) {
                this.isfollow = isfollow;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getPublishnum() {
                return publishnum;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public String getSex() {
                return sex;
            }

            public String getVipimage() {
                return vipimage;
            }
        }
    }
}
