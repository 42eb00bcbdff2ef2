/*
 * Holder for a push payload: a single n_extras object whose fields are read through getters only.
 * Two nested objects, param and postgraduate_param, each wrap one string. There is no code or msg
 * envelope here, unlike the response holders beside it.
 */
package com.cn.rendavan.Bean;

public class JPushAndroidBean {

    private N_extrasBean n_extras;

    public N_extrasBean getN_extras() {
        return n_extras;
    }

    public static class N_extrasBean {

        /**
         * assigntype, contenttype and type are ints that read 0 when absent, so dispatching on
         * them treats a missing value like 0. pushtype is a string and needs equals-based
         * comparison.
         */
        private int assigntype;
        private int contenttype;
        private String id;
        /**
         * param and postgraduate_param are null unless their keys are present, so
         * getParam().getParamid() needs a null check on getParam() first.
         */
        private ParamBean param;
        private Postgraduate_paramBean postgraduate_param;
        private String practice_link;
        private String pushtype;
        private String sentenceparam;
        private int type;
        private String url;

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

        public String getPractice_link() {
            return practice_link;
        }

        public String getPushtype() {
            return pushtype;
        }

        public String getSentenceparam() {
            return sentenceparam;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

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
    }
}
