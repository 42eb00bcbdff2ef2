/*
 * Maps the qbankAdvertisement response: code, msg and a list of DataBean entries. Each entry
 * carries image sizes, a link, the int selectors type, contenttype and assigntype, and several
 * optional parameter objects, each with its own small set of fields. This class does not choose
 * which parameter object applies. It exposes every one through getters, and any of them may be
 * null.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 qbankAdvertisement 的返回
 */
public class GettibannnerBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both image sizes read 0 when absent. Any ratio built from them, such as height 300 over
         * width 600 giving 0.5, needs a check for zero width first.
         */
        private int adfirstimgheight;
        private int adfirstimgwidth;
        private String adv_link;
        private int assigntype;
        private int contenttype;
        private String id;
        private ParamBean param;
        private Postgraduate_paramBean postgraduate_param;
        private Practice_paramBean practice_param;
        private PunchclassparamBean punchclassparam;
        /**
         * Unlike the other parameters, this one is a plain string rather than an object.
         */
        private String sentenceparam;
        private int type;
        private WordparamBean wordparam;

        public int getAdfirstimgheight() {
            return adfirstimgheight;
        }

        public int getAdfirstimgwidth() {
            return adfirstimgwidth;
        }

        public String getAdv_link() {
            return adv_link;
        }

        public int getAssigntype() {
            return assigntype;
        }

        public int getContenttype() {
            return contenttype;
        }

        public String getId() {
            return id;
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

        public int getType() {
            return type;
        }

        public WordparamBean getWordparam() {
            return wordparam;
        }

        /**
         * These nested classes share names with those under HomeLuboBean's AdlistBean, but they
         * are separate types.
         */
        public static class ParamBean {

            private String paramid;

            public String getParamid() {
                return paramid;
            }
        }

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
         * goldnum is a string, while buy and type are ints that read 0 when missing.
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
}
