/*
 * Mutable holder for a single-record response: a string code and message plus one DataBean of text
 * fields. The fields are filled through setters and read through getters with no checks,
 * conversion or copying, and every field is null until set.
 */
package com.cn.rendavan.Bean;

public class GeteditanchordataBean {


    /**
     * code : 0
     * msg : 主播信息
     * data : {"anchorid":"0","portrait":"","anchorname":"...","anchorsign":"","anchordesc":"","operatorphone":"...","operatoremail":"...","withdrawcashtype":"1","edittype":"0,1","editcolumn":"0,1,2,3"}
     */

    private String code;
    private String msg;
    /**
     * data is a single object, not a list, so a response without it leaves getData() returning
     * null rather than an empty collection.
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

    /**
     * Static nested class with only the implicit no-argument constructor; it is a different type
     * from the DataBean of other beans in this package despite the same simple name.
     */
    public static class DataBean {
        /**
         * anchorid : 0
         * portrait :
         * anchorname : ...
         * anchorsign :
         * anchordesc :
         * operatorphone : ...
         * operatoremail : ...
         * withdrawcashtype : 1
         * edittype : 0,1
         * editcolumn : 0,1,2,3
         */

        private String anchorid;
        private String portrait;
        private String anchorname;
        private String anchorsign;
        private String anchordesc;
        private String operatorphone;
        private String operatoremail;
        /**
         * Kept as text like the other fields, so compare it with equals or parse it with
         * Integer.parseInt before any numeric use.
         */
        private String withdrawcashtype;
        /**
         * edittype and editcolumn hold several values in one comma-separated string, so
         * "0,1,2,3".split(",") gives four entries. "".split(",") gives one empty entry rather than
         * none, so check for an empty value before splitting.
         */
        private String edittype;
        private String editcolumn;

        public String getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(String anchorid) {
            this.anchorid = anchorid;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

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

        public String getAnchordesc() {
            return anchordesc;
        }

        public void setAnchordesc(String anchordesc) {
            this.anchordesc = anchordesc;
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

        public String getWithdrawcashtype() {
            return withdrawcashtype;
        }

        public void setWithdrawcashtype(String withdrawcashtype) {
            this.withdrawcashtype = withdrawcashtype;
        }

        public String getEdittype() {
            return edittype;
        }

        public void setEdittype(String edittype) {
            this.edittype = edittype;
        }

        public String getEditcolumn() {
            return editcolumn;
        }

        public void setEditcolumn(String editcolumn) {
            this.editcolumn = editcolumn;
        }
    }
}
