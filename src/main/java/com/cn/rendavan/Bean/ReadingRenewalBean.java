/*
 * Holds a response whose DataBean carries a ModelBean and a pageRedirectionData string; the
 * ModelBean nests two further groups, AccessParamsBean with a channel and PeriodRuleParamsBean
 * with period and amount settings. Every field is public and also has a getter and setter, so code
 * may read or write either way, and both reach the same field. Nothing is validated or derived.
 * Each level is null until something fills it, so reading a deep value such as the channel needs
 * every level above it to be present.
 */
package com.cn.rendavan.Bean;

public class ReadingRenewalBean {

    public String code;
    public String msg;
    /**
     * Reaching data.model.period_rule_params.period takes three dereferences, and any of them
     * throws NullPointerException if that level was never set.
     */
    public DataBean data;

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

        public ModelBean model;
        /**
         * pageRedirectionData is kept as a single String, and nothing here splits or parses it.
         */
        public String pageRedirectionData;

        public ModelBean getModel() {
            return model;
        }

        public void setModel(ModelBean model) {
            this.model = model;
        }

        public String getPageRedirectionData() {
            return pageRedirectionData;
        }

        public void setPageRedirectionData(String pageRedirectionData) {
            this.pageRedirectionData = pageRedirectionData;
        }

        public static class ModelBean {

            /**
             * Field names keep their underscores, and accessor names follow them, as in
             * getAccess_params and getPeriod_rule_params.
             */
            public AccessParamsBean access_params;
            public PeriodRuleParamsBean period_rule_params;
            public String external_agreement_no;
            public String product_code;
            public String personal_product_code;
            public String sign_scene;

            public AccessParamsBean getAccess_params() {
                return access_params;
            }

            public void setAccess_params(AccessParamsBean access_params) {
                this.access_params = access_params;
            }

            public PeriodRuleParamsBean getPeriod_rule_params() {
                return period_rule_params;
            }

            public void setPeriod_rule_params(PeriodRuleParamsBean period_rule_params) {
                this.period_rule_params = period_rule_params;
            }

            public String getExternal_agreement_no() {
                return external_agreement_no;
            }

            public void setExternal_agreement_no(String external_agreement_no) {
                this.external_agreement_no = external_agreement_no;
            }

            public String getProduct_code() {
                return product_code;
            }

            public void setProduct_code(String product_code) {
                this.product_code = product_code;
            }

            public String getPersonal_product_code() {
                return personal_product_code;
            }

            public void setPersonal_product_code(String personal_product_code) {
                this.personal_product_code = personal_product_code;
            }

            public String getSign_scene() {
                return sign_scene;
            }

            public void setSign_scene(String sign_scene) {
                this.sign_scene = sign_scene;
            }

            public static class AccessParamsBean {

                /**
                 * The only setting inside AccessParamsBean, so that group exists just to hold this
                 * one String.
                 */
                public String channel;

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }
            }

            public static class PeriodRuleParamsBean {

                /**
                 * period is an int and single_amount a double, so both read 0 when unset, while
                 * execute_time and period_type stay null.
                 */
                public int period;
                public String execute_time;
                /**
                 * Held as a double, so a value such as 0.1 is stored as the nearest binary
                 * fraction; String.format("%.2f", single_amount) prints it as 0.10.
                 */
                public double single_amount;
                public String period_type;

                public int getPeriod() {
                    return period;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public String getExecute_time() {
                    return execute_time;
                }

                public void setExecute_time(String execute_time) {
                    this.execute_time = execute_time;
                }

                public double getSingle_amount() {
                    return single_amount;
                }

                public void setSingle_amount(double single_amount) {
                    this.single_amount = single_amount;
                }

                public String getPeriod_type() {
                    return period_type;
                }

                public void setPeriod_type(String period_type) {
                    this.period_type = period_type;
                }
            }
        }
    }
}
