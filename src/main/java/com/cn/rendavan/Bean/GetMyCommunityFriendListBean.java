/*
 * Holds one page of a list response: the envelope's DataBean carries page counters, a gold count,
 * unlock settings and a list of ListBean rows, with each row describing one user through text
 * fields. There is no logic; each value is stored exactly as it is set. The int fields start at 0,
 * while the strings and the list start as null, so readers must handle both defaults. The page
 * counters are not linked to the size of the list.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * Envelope with string code and msg and a single DataBean that stays null until setData is called.
 */
public class GetMyCommunityFriendListBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page and pagenum are plain ints; nothing here derives either from list.size(), so the
         * three values can disagree and callers must not assume they match.
         */
        private int page;
        private int pagenum;
        /**
         * gold and unlockvisitgold are ints, so they can be compared directly, unlike the
         * String-typed unlock fields beside them; both read 0 when never set.
         */
        private int gold;
        /**
         * isunlockvisit, unlockvisittime and unlockvisittimetype are independent strings; setting
         * one does not update the others.
         */
        private String isunlockvisit;
        private String unlockvisittime;
        private int unlockvisitgold;
        private String unlockvisittimetype;
        /**
         * Stored and returned as the same list object; it is null until set, so check it before
         * iterating, and edits made through the getter reach this bean.
         */
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public void setPagenum(int pagenum) {
            this.pagenum = pagenum;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getIsunlockvisit() {
            return isunlockvisit;
        }

        public void setIsunlockvisit(String isunlockvisit) {
            this.isunlockvisit = isunlockvisit;
        }

        public String getUnlockvisittime() {
            return unlockvisittime;
        }

        public void setUnlockvisittime(String unlockvisittime) {
            this.unlockvisittime = unlockvisittime;
        }

        public int getUnlockvisitgold() {
            return unlockvisitgold;
        }

        public void setUnlockvisitgold(int unlockvisitgold) {
            this.unlockvisitgold = unlockvisitgold;
        }

        public String getUnlockvisittimetype() {
            return unlockvisittimetype;
        }

        public void setUnlockvisittimetype(String unlockvisittimetype) {
            this.unlockvisittimetype = unlockvisittimetype;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list; all sixteen fields are strings, with no defaults other than null
         * and no validation.
         */
        public static class ListBean {

            private String sex;
            private String isfollow;
            private String uid;
            /**
             * Kept as text even though it reads like a count; parse it before adding or sorting,
             * because string order puts "10" before "9".
             */
            private String browsenum;
            private String browsetime;
            private String name;
            private String portrait;
            /**
             * The three address parts are separate strings; if a caller joins them with +, a null
             * part appears as the text "null".
             */
            private String addressn;
            private String addressp;
            private String addressc;
            private String languageleveltag;
            /**
             * isvip and vipisexpire are independent string flags; compare them with equals.
             */
            private String isvip;
            private String vipimage;
            private String vipisexpire;
            private String rolename;
            private String rolephoto;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(String isfollow) {
                this.isfollow = isfollow;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getBrowsenum() {
                return browsenum;
            }

            public void setBrowsenum(String browsenum) {
                this.browsenum = browsenum;
            }

            public String getBrowsetime() {
                return browsetime;
            }

            public void setBrowsetime(String browsetime) {
                this.browsetime = browsetime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getAddressn() {
                return addressn;
            }

            public void setAddressn(String addressn) {
                this.addressn = addressn;
            }

            public String getAddressp() {
                return addressp;
            }

            public void setAddressp(String addressp) {
                this.addressp = addressp;
            }

            public String getAddressc() {
                return addressc;
            }

            public void setAddressc(String addressc) {
                this.addressc = addressc;
            }

            public String getLanguageleveltag() {
                return languageleveltag;
            }

            public void setLanguageleveltag(String languageleveltag) {
                this.languageleveltag = languageleveltag;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            public String getVipisexpire() {
                return vipisexpire;
            }

            public void setVipisexpire(String vipisexpire) {
                this.vipisexpire = vipisexpire;
            }

            public String getRolename() {
                return rolename;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public void setRolephoto(String rolephoto) {
                this.rolephoto = rolephoto;
            }
        }
    }
}
