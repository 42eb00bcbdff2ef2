/*
 * The outer class has no members of its own; it only scopes DaTaBean, which holds four Strings
 * (classtype, images, liveid, title) that are read through getters and assigned nowhere in this
 * class.
 */
package com.cn.rendavan.vo;

public class ShouCangZhiBoMess {

    public static class DaTaBean {

        private String classtype;
        private String images;
        private String liveid;
        private String title;

        public String getClasstype() {
            return classtype;
        }

        public String getImages() {
            return images;
        }

        public String getLiveid() {
            return liveid;
        }

        public String getTitle() {
            return title;
        }
    }
}
