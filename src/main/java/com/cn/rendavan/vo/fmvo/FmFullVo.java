/*
 * Holds a response envelope of a String code, a String msg and one nested DataBean of anchor
 * profile fields, with no logic beyond getters and setters. DataBean is an inner (non-static)
 * class, so a DataBean can only be created from an existing FmFullVo, for example outer.new
 * DataBean(). Neither class implements Serializable, unlike the similarly shaped FmMainPlayVo.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

public class FmFullVo {

    /**
     * code is kept as a String, so callers compare it as text rather than as a number; it reads
     * null until setCode is called.
     */
    private String code;
    /**
     * data reads null until setData runs; getData returns that same reference, so changes made
     * through it show up in this envelope.
     */
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Each instance keeps a hidden reference to the FmFullVo used to create it. That link is
     * independent of setData, so a DataBean can be attached to a different envelope than the one
     * that created it.
     */
    public class DataBean {
        /**
         * anchorsign : 主播的标签信息
         * anthordesc : 主播介绍
         * portrait : 头像
         * begoodat : 擅长什么？
         * province : 所在省
         * city : 所在市
         * institutiondata : 所属机构全称
         * zilizhengming : 资质证明列表
         * operatorphone : 运营者电话
         * operatoremail : 运营者邮箱
         * ohtercontactway : 其他联系方式
         * selfpage : 个人网页
         */

        private String anchorname;
        /**
         * Every field here other than zilizhengming is a plain String with no default, so any
         * value that was not set reads back as null.
         */
        private String anchorsign;
        private String anthordesc;
        private String portrait;
        private String begoodat;
        private String province;
        private String city;
        private String institutiondata;
        private String operatorphone;
        private String operatoremail;
        private String ohtercontactway;
        private String selfpage;
        /**
         * The only list field, declared last even though the notes above place it mid-way. The
         * setter stores the caller's list itself, so later changes to that list are visible
         * through getZilizhengming.
         */
        private List<String> zilizhengming;

        public String getAnchorname() {
            return anchorname;
        }

        public void setAnchorname(String anchorname) {
            this.anchorname = anchorname;
        }

        public String getAnchorsign() {
            return anchorsign;
        }

        public void setAnchorsign(String anchorsign) {
            this.anchorsign = anchorsign;
        }

        public String getAnthordesc() {
            return anthordesc;
        }

        public void setAnthordesc(String anthordesc) {
            this.anthordesc = anthordesc;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getBegoodat() {
            return begoodat;
        }

        public void setBegoodat(String begoodat) {
            this.begoodat = begoodat;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getInstitutiondata() {
            return institutiondata;
        }

        public void setInstitutiondata(String institutiondata) {
            this.institutiondata = institutiondata;
        }

        public List<String> getZilizhengming() {
            return zilizhengming;
        }

        public void setZilizhengming(List<String> zilizhengming) {
            this.zilizhengming = zilizhengming;
        }

        public String getOperatorphone() {
            return operatorphone;
        }

        public void setOperatorphone(String operatorphone) {
            this.operatorphone = operatorphone;
        }

        public String getOperatoremail() {
            return operatoremail;
        }

        public void setOperatoremail(String operatoremail) {
            this.operatoremail = operatoremail;
        }

        public String getOhtercontactway() {
            return ohtercontactway;
        }

        public void setOhtercontactway(String ohtercontactway) {
            this.ohtercontactway = ohtercontactway;
        }

        public String getSelfpage() {
            return selfpage;
        }

        public void setSelfpage(String selfpage) {
            this.selfpage = selfpage;
        }
    }
}
