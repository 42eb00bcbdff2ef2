/*
 * Models a coupon-list response: code and msg plus a list of FileBean entries, each holding nine
 * Strings such as couponname, coupontype, couponvalue and expdate. This FileBean is its own nested
 * type, distinct from the FileBean classes in ZhiBoDingDanVo and the ZiLiaoBao classes, so
 * instances cannot be passed between them.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 GetYouHuiQuan 的返回
 */
public class YouHuiQuanVo {

    private String code;
    private String msg;
    private List<FileBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FileBean> getData() {
        return data;
    }

    public static class FileBean {

        private String couponname;
        private String coupontype;
        /**
         * couponvalue and expdate are text, so any discount calculation or expiry check must parse
         * them and cope with null.
         */
        private String couponvalue;
        private String desc;
        private String expdate;
        private String id;
        private String language;
        private String remark;
        private String usedesc;

        public String getCouponname() {
            return couponname;
        }

        public String getCoupontype() {
            return coupontype;
        }

        public String getCouponvalue() {
            return couponvalue;
        }

        public String getDesc() {
            return desc;
        }

        public String getExpdate() {
            return expdate;
        }

        public String getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }

        public String getRemark() {
            return remark;
        }

        public String getUsedesc() {
            return usedesc;
        }
    }
}
