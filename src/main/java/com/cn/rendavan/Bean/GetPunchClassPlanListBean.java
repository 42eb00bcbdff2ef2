/*
 * Models a paged list response: a code and msg envelope around DataBean, which holds the current
 * page, the page total and a list of ListBean rows. Each row can carry a DrpinfoBean, which in
 * turn can carry a ProductinfoBean, so reaching product data means walking from data through a
 * list entry, drpinfo and productinfo, checking each step for null. Numeric fields are ints that
 * read as 0 when never set, while text and object fields read as null.
 */
package com.cn.rendavan.Bean;

import java.util.List;

//我的计划
public class GetPunchClassPlanListBean {

    /**
     * Status code kept as text, so compare it as a string.
     */
    private String code;
    private String msg;
    /**
     * Carries the paging values and the row list; it is null until setData is called.
     */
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
         * Current page number; because it is an int, an absent value reads as 0 rather than null.
         */
        private int page;
        /**
         * Page total, also an int defaulting to 0, so an unset total and a real zero look the
         * same.
         */
        private int pagesum;
        /**
         * Rows of the current page; null when never set, which callers must tell apart from an
         * empty list.
         */
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public void setPagesum(int pagesum) {
            this.pagesum = pagesum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list; its fields are declared in a different order from its accessors,
         * which has no effect on behaviour.
         */
        public static class ListBean {

            /**
             * Start and end dates are kept as text; the bean does no parsing and no ordering
             * check, so enddate may come before startdate.
             */
            private String startdate;
            private String enddate;
            private String productname;
            /**
             * An int code, which reads 0 both when set to 0 and when never set.
             */
            private int punchtype;
            private String broadwisecover;
            private String link;
            private String studyrecordlink;
            /**
             * Nested distribution details, which are null when absent.
             */
            private DrpinfoBean drpinfo;
            /**
             * Unlike the string flags in GetMyVipBean, expired and isreplacement are ints here, so
             * callers test them numerically.
             */
            private int expired;
            /**
             * Identifiers kept as strings with no format checks.
             */
            private String classid;
            private String uid;
            private String itemsid;
            private int isreplacement;

            /**
             * This row-level productname is its own field, separate from
             * ProductinfoBean.productname; setting one leaves the other unchanged.
             */
            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public int getPunchtype() {
                return punchtype;
            }

            public void setPunchtype(int punchtype) {
                this.punchtype = punchtype;
            }

            public String getBroadwisecover() {
                return broadwisecover;
            }

            public void setBroadwisecover(String broadwisecover) {
                this.broadwisecover = broadwisecover;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public int getExpired() {
                return expired;
            }

            public void setExpired(int expired) {
                this.expired = expired;
            }

            public String getItemsid() {
                return itemsid;
            }

            public void setItemsid(String itemsid) {
                this.itemsid = itemsid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public int getIsreplacement() {
                return isreplacement;
            }

            public void setIsreplacement(int isreplacement) {
                this.isreplacement = isreplacement;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getStudyrecordlink() {
                return studyrecordlink;
            }

            public void setStudyrecordlink(String studyrecordlink) {
                this.studyrecordlink = studyrecordlink;
            }

            /**
             * Returns the stored reference, which may be null, so a chain such as
             * getDrpinfo().getProductinfo() needs a check at each level.
             */
            public DrpinfoBean getDrpinfo() {
                return drpinfo;
            }

            public void setDrpinfo(DrpinfoBean drpinfo) {
                this.drpinfo = drpinfo;
            }

            /**
             * Price and bonus values are strings, so any arithmetic needs parsing by the caller;
             * fxopen is likewise a string.
             */
            public static class DrpinfoBean {

                private String pprice;
                private String bonustype;
                private String bonus;
                private String fxopen;
                private ProductinfoBean productinfo;

                public String getBonus() {
                    return bonus;
                }

                public void setBonus(String bonus) {
                    this.bonus = bonus;
                }

                public String getFxopen() {
                    return fxopen;
                }

                public void setFxopen(String fxopen) {
                    this.fxopen = fxopen;
                }

                public String getPprice() {
                    return pprice;
                }

                public void setPprice(String pprice) {
                    this.pprice = pprice;
                }

                public String getBonustype() {
                    return bonustype;
                }

                public void setBonustype(String bonustype) {
                    this.bonustype = bonustype;
                }

                public ProductinfoBean getProductinfo() {
                    return productinfo;
                }

                public void setProductinfo(ProductinfoBean productinfo) {
                    this.productinfo = productinfo;
                }

                /**
                 * Innermost level: three int fields that default to 0, plus price and name
                 * strings.
                 */
                public static class ProductinfoBean {

                    private int kefuid;
                    private int language;
                    private int subjectid;
                    private String classprice;
                    /**
                     * Independent of the row-level productname; neither setter updates the other.
                     */
                    private String productname;

                    public int getSubjectid() {
                        return subjectid;
                    }

                    public void setSubjectid(int subjectid) {
                        this.subjectid = subjectid;
                    }

                    public int getLanguage() {
                        return language;
                    }

                    public void setLanguage(int language) {
                        this.language = language;
                    }

                    public int getKefuid() {
                        return kefuid;
                    }

                    public void setKefuid(int kefuid) {
                        this.kefuid = kefuid;
                    }

                    /**
                     * The price is returned as text, so a caller must parse it before comparing it
                     * with pprice or doing sums.
                     */
                    public String getClassprice() {
                        return classprice;
                    }

                    public void setClassprice(String classprice) {
                        this.classprice = classprice;
                    }

                    public String getProductname() {
                        return productname;
                    }

                    public void setProductname(String productname) {
                        this.productname = productname;
                    }
                }
            }
        }
    }
}
