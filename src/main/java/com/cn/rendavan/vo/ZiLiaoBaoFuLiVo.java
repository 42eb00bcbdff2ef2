/*
 * Models a file-list response: a code plus a list of FileBean entries, each with an id, a name, an
 * image, price strings and the ints buynum and isvip. Its FileBean has the same fields as those in
 * ZiLiaoBaoMianFeiVo and ZiLiaoBaoTuiJianVo but is a separate type, so a change to one does not
 * reach the others.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getFuLIFile 的返回
 */
public class ZiLiaoBaoFuLiVo {

    private String code;
    private List<FileBean> data;

    public String getCode() {
        return code;
    }

    public List<FileBean> getData() {
        return data;
    }

    public static class FileBean {

        /**
         * buynum and isvip are primitive ints and read 0 when absent, while num, setgold and
         * setprice are Strings that stay null.
         */
        private int buynum;
        private String exptext;
        private String id;
        private String images;
        private int isvip;
        private String name;
        private String num;
        private String pag;
        private String setgold;
        private String setprice;
        private String sharetext;

        public int getBuynum() {
            return buynum;
        }

        public String getExptext() {
            return exptext;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public int getIsvip() {
            return isvip;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getPag() {
            return pag;
        }

        public String getSetgold() {
            return setgold;
        }

        public String getSetprice() {
            return setprice;
        }

        public String getSharetext() {
            return sharetext;
        }
    }
}
