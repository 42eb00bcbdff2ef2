/*
 * The outer class only scopes DrawBean, a holder of four Strings read through getters;
 * audit_status and cash stay as text, so callers must parse or compare them and expect null.
 */
package com.cn.rendavan.vo;

public class TiXianListVo {

    public static class DrawBean {

        private String audit_status;
        private String cash;
        private String drawcash_time;
        private String wechat_nickname;

        public String getAudit_status() {
            return audit_status;
        }

        public String getCash() {
            return cash;
        }

        public String getDrawcash_time() {
            return drawcash_time;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }
    }
}
