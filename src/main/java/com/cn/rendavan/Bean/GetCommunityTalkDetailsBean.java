/*
 * Carries one detail record inside the usual code, msg and data envelope. DataBean holds plain
 * text fields, a list of video strings and two tag lists. With no setters anywhere, every value is
 * read-only through its getter once filled, and any unfilled field reads as null.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityTalkDetails 的返回
 */
public class GetCommunityTalkDetailsBean {

    /**
     * A String, so comparing it with an expected code needs equals; == would test identity, not
     * content.
     */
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

        private List<String> addvideo;
        private List<AlltagsBean> alltags;
        private String browsenum;
        private String dynamicsnum;
        private String id;
        private String introduce;
        /**
         * isanonym and isfollow are Strings rather than booleans, so a flag test has to compare
         * text, and a null from an unfilled field must be checked before calling equals on it.
         */
        private String isanonym;
        private String isfollow;
        private String name;
        private String paynoticeset;
        private String photo;
        private String shareintroduce;
        private List<TagsBean> tags;

        public List<String> getAddvideo() {
            return addvideo;
        }

        public List<AlltagsBean> getAlltags() {
            return alltags;
        }

        public String getBrowsenum() {
            return browsenum;
        }

        public String getDynamicsnum() {
            return dynamicsnum;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIsanonym() {
            return isanonym;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getName() {
            return name;
        }

        public String getPaynoticeset() {
            return paynoticeset;
        }

        public String getPhoto() {
            return photo;
        }

        public String getShareintroduce() {
            return shareintroduce;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * Has exactly the same two fields as TagsBean but is a separate type, so a
         * List<AlltagsBean> cannot be used where a List<TagsBean> is expected without copying each
         * entry across.
         */
        public static class AlltagsBean {

            private String id;
            private String tag;

            public String getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }
        }

        public static class TagsBean {

            private String id;
            private String tag;

            public String getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
