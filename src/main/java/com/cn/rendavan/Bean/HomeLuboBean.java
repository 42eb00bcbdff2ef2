/*
 * Maps a response tree of code, msg and a DataBean whose contentlist is a list of ContentlistBean
 * sections. Each section has image sizes and text fields plus two lists: adlist of AdlistBean
 * entries and list of ListBean items. An AdlistBean carries the int selectors type and contenttype
 * and seven parameter holders, six of them objects and one a plain string, and any of them may be
 * null. A reader walks data, then contentlist, then adlist or list, null-checking each step, since
 * no code here fills any field.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class HomeLuboBean {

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

        /**
         * The only field of DataBean. It is null when absent, and it is returned as held, so
         * callers share the same list.
         */
        private List<ContentlistBean> contentlist;

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public static class ContentlistBean {

            /**
             * These ints read 0 when the response omitted them. Any ratio from them, such as
             * height 200 over width 400 giving 0.5, needs a zero-width check first.
             */
            private int adfirstimgheight;
            private int adfirstimgwidth;
            /**
             * adlist and list are separate lists on the same section, and either may be null or
             * empty independently.
             */
            private List<AdlistBean> adlist;
            private String classify;
            private String grade;
            private String image;
            private List<ListBean> list;
            private String name;
            private String url;

            public int getAdfirstimgheight() {
                return adfirstimgheight;
            }

            public int getAdfirstimgwidth() {
                return adfirstimgwidth;
            }

            public List<AdlistBean> getAdlist() {
                return adlist;
            }

            public String getClassify() {
                return classify;
            }

            public String getGrade() {
                return grade;
            }

            public String getImage() {
                return image;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Shares contenttype, type, sentenceparam and five parameter objects with
             * GettibannnerBean.DataBean, adds image, name and tkparam, and lacks that bean's
             * sizes, adv_link, id and assigntype. Its nested classes are distinct types from that
             * bean's classes of the same names.
             */
            public static class AdlistBean {

                private int contenttype;
                private String image;
                private String name;
                private ParamBean param;
                private Postgraduate_paramBean postgraduate_param;
                private Practice_paramBean practice_param;
                private PunchclassparamBean punchclassparam;
                private String sentenceparam;
                private TkparamBean tkparam;
                /**
                 * type and contenttype are ints that read 0 when absent, so a caller cannot tell a
                 * missing value from a 0 that was sent.
                 */
                private int type;
                private WordparamBean wordparam;

                public int getContenttype() {
                    return contenttype;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public ParamBean getParam() {
                    return param;
                }

                public Postgraduate_paramBean getPostgraduate_param() {
                    return postgraduate_param;
                }

                public Practice_paramBean getPractice_param() {
                    return practice_param;
                }

                public PunchclassparamBean getPunchclassparam() {
                    return punchclassparam;
                }

                public String getSentenceparam() {
                    return sentenceparam;
                }

                public TkparamBean getTkparam() {
                    return tkparam;
                }

                public int getType() {
                    return type;
                }

                public WordparamBean getWordparam() {
                    return wordparam;
                }

                public static class ParamBean {

                    private String paramid;

                    public String getParamid() {
                        return paramid;
                    }
                }

                /**
                 * Postgraduate_paramBean and Practice_paramBean hold the same single link field
                 * but are separate classes. A method that takes one cannot take the other.
                 */
                public static class Postgraduate_paramBean {

                    private String link;

                    public String getLink() {
                        return link;
                    }
                }

                public static class Practice_paramBean {

                    private String link;

                    public String getLink() {
                        return link;
                    }
                }

                public static class PunchclassparamBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }

                /**
                 * Mixes ints and strings. free, limi and viplook read 0 when absent, while goldnum
                 * and goldlimittime are strings that need parsing for any numeric use.
                 */
                public static class TkparamBean {

                    private int free;
                    private String goldlimittime;
                    private String goldnum;
                    private int limi;
                    private String name;
                    private int viplook;

                    public int getFree() {
                        return free;
                    }

                    public String getGoldlimittime() {
                        return goldlimittime;
                    }

                    public String getGoldnum() {
                        return goldnum;
                    }

                    public int getLimi() {
                        return limi;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getViplook() {
                        return viplook;
                    }
                }

                /**
                 * Has the same fields as GettibannnerBean's WordparamBean but is a separate type.
                 * Values must be copied field by field to move between the two.
                 */
                public static class WordparamBean {

                    private int buy;
                    private String goldnum;
                    private int type;

                    public int getBuy() {
                        return buy;
                    }

                    public String getGoldnum() {
                        return goldnum;
                    }

                    public int getType() {
                        return type;
                    }
                }
            }

            /**
             * Item type for a section's list. isaudition is an int and isbuy is a string, so they
             * are tested differently: the first with == on a number, the second with equals or
             * after a parse.
             */
            public static class ListBean {

                private String digest;
                private String id;
                private String image;
                private int isaudition;
                private String isbuy;
                private String name;
                /**
                 * playnum is a string, so sorting items by it as text puts 10 before 9. Parse it
                 * first to get numeric order.
                 */
                private String playnum;

                public String getDigest() {
                    return digest;
                }

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public int getIsaudition() {
                    return isaudition;
                }

                public String getIsbuy() {
                    return isbuy;
                }

                public String getName() {
                    return name;
                }

                public String getPlaynum() {
                    return playnum;
                }
            }
        }
    }
}
