/*
 * Holds a parsed response envelope made of a code string, a msg string and one DataBean carrying
 * the user's membership state. DataBean groups its fields by prefix: a uid, a tk group, a class
 * group, then reading and ai groups repeated for the es, kr, fr and en suffixes, each with a
 * purchase flag, an expiry flag, an expiry time and language fields. Every value, flags and times
 * included, is a String, so callers compare or parse text themselves and get null for anything
 * never set. Nothing links or validates the groups, and each getter returns whatever its setter
 * last stored.
 */
package com.cn.rendavan.Bean;

//我的vip
public class GetMyVipBean {

    /**
     * Status code kept as text rather than a number, so any check against it must be a string
     * comparison; it is null until set.
     */
    private String code;
    /**
     * Message that goes with code, stored unchanged; the class gives it no meaning.
     */
    private String msg;
    /**
     * A single payload object, not a list; it stays null until setData runs, so chained calls such
     * as getData().getUid() need a null check first.
     */
    private DataBean data;

    /**
     * Returns the stored text as is, with no numeric conversion, so "0" and "00" count as
     * different values.
     */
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

    /**
     * Returns the same DataBean reference that was set, so changes made through it are seen by
     * every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer GetMyVipBean instance; its fields are
     * independent groups that share only the prefix_suffix_field naming pattern.
     */
    public static class DataBean {

        /**
         * Identifier that the remaining fields describe, held as text.
         */
        private String uid;
        /**
         * The tk group is a purchase flag, an expiry flag and an expiry time, all strings; nothing
         * keeps them consistent, so an expiry time can be set while the purchase flag is still
         * null.
         */
        private String tkvipisbuy;
        private String tkvipisexpire;
        private String tkvipexpiretime;
        /**
         * The class group uses the same flag and time trio but declares it as isbuy, expiretime,
         * isexpire, which differs from the tk group's order; it also adds a name and two image
         * strings.
         */
        private String classvipisbuy;
        private String classvipexpiretime;
        private String classvipisexpire;
        private String classvipname;
        private String classvipimage;
        private String classvipimage2;
        /**
         * Reading group for suffix es; each reading suffix has six fields (the trio, language_id
         * and two auto_renew fields), so the four suffixes give 24 fields through the en block.
         */
        private String reading_vip_es_isbuy;
        private String reading_vip_es_isexpire;
        private String reading_vip_es_expiretime;
        private String reading_vip_es_language_id;
        private String reading_vip_es_auto_renew_expires_date;
        private String reading_vip_es_auto_renew_status;
        /**
         * Same six-field reading layout, suffix kr; its accessors do use kr in their names, unlike
         * the ai kr fields below.
         */
        private String reading_vip_kr_isbuy;
        private String reading_vip_kr_isexpire;
        private String reading_vip_kr_expiretime;
        private String reading_vip_kr_language_id;
        private String reading_vip_kr_auto_renew_expires_date;
        private String reading_vip_kr_auto_renew_status;
        /**
         * Same six-field reading layout, suffix fr.
         */
        private String reading_vip_fr_isbuy;
        private String reading_vip_fr_isexpire;
        private String reading_vip_fr_expiretime;
        private String reading_vip_fr_language_id;
        private String reading_vip_fr_auto_renew_expires_date;
        private String reading_vip_fr_auto_renew_status;
        /**
         * Same six-field reading layout, suffix en, which closes the reading group.
         */
        private String reading_vip_en_isbuy;
        private String reading_vip_en_isexpire;
        private String reading_vip_en_expiretime;
        private String reading_vip_en_language_id;
        private String reading_vip_en_auto_renew_expires_date;
        private String reading_vip_en_auto_renew_status;
        /**
         * Ai group for suffix es, with five fields per suffix: the trio plus language_id and
         * language_name, and no auto_renew fields, unlike the reading group.
         */
        private String ai_vip_es_isbuy;
        private String ai_vip_es_isexpire;
        private String ai_vip_es_expiretime;
        private String ai_vip_es_language_id;
        private String ai_vip_es_language_name;
        /**
         * Same five-field ai layout, suffix fr.
         */
        private String ai_vip_fr_isbuy;
        private String ai_vip_fr_isexpire;
        private String ai_vip_fr_expiretime;
        private String ai_vip_fr_language_id;
        private String ai_vip_fr_language_name;
        /**
         * Ai fields for suffix kr; their accessors are named with hr instead of kr, so a search
         * for getAi_vip_kr_ finds nothing and code must use the hr-named methods.
         */
        private String ai_vip_kr_isbuy;
        private String ai_vip_kr_isexpire;
        private String ai_vip_kr_expiretime;
        private String ai_vip_kr_language_id;
        private String ai_vip_kr_language_name;
        /**
         * Same five-field ai layout, suffix en, the last group in the bean.
         */
        private String ai_vip_en_isbuy;
        private String ai_vip_en_isexpire;
        private String ai_vip_en_expiretime;
        private String ai_vip_en_language_id;
        private String ai_vip_en_language_name;

        /**
         * Accessor pairs follow; each getter returns the stored string exactly, and each setter
         * overwrites it without checks, so passing null clears a value.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTkvipisbuy() {
            return tkvipisbuy;
        }

        public void setTkvipisbuy(String tkvipisbuy) {
            this.tkvipisbuy = tkvipisbuy;
        }

        public String getTkvipisexpire() {
            return tkvipisexpire;
        }

        public void setTkvipisexpire(String tkvipisexpire) {
            this.tkvipisexpire = tkvipisexpire;
        }

        public String getTkvipexpiretime() {
            return tkvipexpiretime;
        }

        public void setTkvipexpiretime(String tkvipexpiretime) {
            this.tkvipexpiretime = tkvipexpiretime;
        }

        /**
         * The class accessors below follow the getter order isbuy, expiretime, isexpire, matching
         * the field declarations rather than the tk accessors above.
         */
        public String getClassvipisbuy() {
            return classvipisbuy;
        }

        public void setClassvipisbuy(String classvipisbuy) {
            this.classvipisbuy = classvipisbuy;
        }

        public String getClassvipexpiretime() {
            return classvipexpiretime;
        }

        public void setClassvipexpiretime(String classvipexpiretime) {
            this.classvipexpiretime = classvipexpiretime;
        }

        public String getClassvipisexpire() {
            return classvipisexpire;
        }

        public void setClassvipisexpire(String classvipisexpire) {
            this.classvipisexpire = classvipisexpire;
        }

        /**
         * The name, image and image2 strings are returned as stored; the bean neither checks nor
         * builds them.
         */
        public String getClassvipname() {
            return classvipname;
        }

        public void setClassvipname(String classvipname) {
            this.classvipname = classvipname;
        }

        public String getClassvipimage() {
            return classvipimage;
        }

        public void setClassvipimage(String classvipimage) {
            this.classvipimage = classvipimage;
        }

        public String getClassvipimage2() {
            return classvipimage2;
        }

        public void setClassvipimage2(String classvipimage2) {
            this.classvipimage2 = classvipimage2;
        }

        /**
         * Reading es flag, returned as raw text like every field here, so a caller testing it
         * compares strings rather than booleans.
         */
        public String getReading_vip_es_isbuy() {
            return reading_vip_es_isbuy;
        }

        public void setReading_vip_es_isbuy(String reading_vip_es_isbuy) {
            this.reading_vip_es_isbuy = reading_vip_es_isbuy;
        }

        public String getReading_vip_es_isexpire() {
            return reading_vip_es_isexpire;
        }

        public void setReading_vip_es_isexpire(String reading_vip_es_isexpire) {
            this.reading_vip_es_isexpire = reading_vip_es_isexpire;
        }

        public String getReading_vip_es_expiretime() {
            return reading_vip_es_expiretime;
        }

        public void setReading_vip_es_expiretime(String reading_vip_es_expiretime) {
            this.reading_vip_es_expiretime = reading_vip_es_expiretime;
        }

        public String getReading_vip_es_language_id() {
            return reading_vip_es_language_id;
        }

        public void setReading_vip_es_language_id(String reading_vip_es_language_id) {
            this.reading_vip_es_language_id = reading_vip_es_language_id;
        }

        /**
         * The auto-renew expiry date is a separate field from expiretime, and the bean never
         * reconciles the two, so they can differ.
         */
        public String getReading_vip_es_auto_renew_expires_date() {
            return reading_vip_es_auto_renew_expires_date;
        }

        public void setReading_vip_es_auto_renew_expires_date(String reading_vip_es_auto_renew_expires_date) {
            this.reading_vip_es_auto_renew_expires_date = reading_vip_es_auto_renew_expires_date;
        }

        /**
         * The auto-renew status is another plain string; no other field changes when it is set.
         */
        public String getReading_vip_es_auto_renew_status() {
            return reading_vip_es_auto_renew_status;
        }

        public void setReading_vip_es_auto_renew_status(String reading_vip_es_auto_renew_status) {
            this.reading_vip_es_auto_renew_status = reading_vip_es_auto_renew_status;
        }

        public String getReading_vip_kr_isbuy() {
            return reading_vip_kr_isbuy;
        }

        public void setReading_vip_kr_isbuy(String reading_vip_kr_isbuy) {
            this.reading_vip_kr_isbuy = reading_vip_kr_isbuy;
        }

        public String getReading_vip_kr_isexpire() {
            return reading_vip_kr_isexpire;
        }

        public void setReading_vip_kr_isexpire(String reading_vip_kr_isexpire) {
            this.reading_vip_kr_isexpire = reading_vip_kr_isexpire;
        }

        public String getReading_vip_kr_expiretime() {
            return reading_vip_kr_expiretime;
        }

        public void setReading_vip_kr_expiretime(String reading_vip_kr_expiretime) {
            this.reading_vip_kr_expiretime = reading_vip_kr_expiretime;
        }

        public String getReading_vip_kr_language_id() {
            return reading_vip_kr_language_id;
        }

        public void setReading_vip_kr_language_id(String reading_vip_kr_language_id) {
            this.reading_vip_kr_language_id = reading_vip_kr_language_id;
        }

        public String getReading_vip_kr_auto_renew_expires_date() {
            return reading_vip_kr_auto_renew_expires_date;
        }

        public void setReading_vip_kr_auto_renew_expires_date(String reading_vip_kr_auto_renew_expires_date) {
            this.reading_vip_kr_auto_renew_expires_date = reading_vip_kr_auto_renew_expires_date;
        }

        public String getReading_vip_kr_auto_renew_status() {
            return reading_vip_kr_auto_renew_status;
        }

        public void setReading_vip_kr_auto_renew_status(String reading_vip_kr_auto_renew_status) {
            this.reading_vip_kr_auto_renew_status = reading_vip_kr_auto_renew_status;
        }

        public String getReading_vip_fr_isbuy() {
            return reading_vip_fr_isbuy;
        }

        public void setReading_vip_fr_isbuy(String reading_vip_fr_isbuy) {
            this.reading_vip_fr_isbuy = reading_vip_fr_isbuy;
        }

        public String getReading_vip_fr_isexpire() {
            return reading_vip_fr_isexpire;
        }

        public void setReading_vip_fr_isexpire(String reading_vip_fr_isexpire) {
            this.reading_vip_fr_isexpire = reading_vip_fr_isexpire;
        }

        public String getReading_vip_fr_expiretime() {
            return reading_vip_fr_expiretime;
        }

        public void setReading_vip_fr_expiretime(String reading_vip_fr_expiretime) {
            this.reading_vip_fr_expiretime = reading_vip_fr_expiretime;
        }

        public String getReading_vip_fr_language_id() {
            return reading_vip_fr_language_id;
        }

        public void setReading_vip_fr_language_id(String reading_vip_fr_language_id) {
            this.reading_vip_fr_language_id = reading_vip_fr_language_id;
        }

        public String getReading_vip_fr_auto_renew_expires_date() {
            return reading_vip_fr_auto_renew_expires_date;
        }

        public void setReading_vip_fr_auto_renew_expires_date(String reading_vip_fr_auto_renew_expires_date) {
            this.reading_vip_fr_auto_renew_expires_date = reading_vip_fr_auto_renew_expires_date;
        }

        public String getReading_vip_fr_auto_renew_status() {
            return reading_vip_fr_auto_renew_status;
        }

        public void setReading_vip_fr_auto_renew_status(String reading_vip_fr_auto_renew_status) {
            this.reading_vip_fr_auto_renew_status = reading_vip_fr_auto_renew_status;
        }

        public String getReading_vip_en_isbuy() {
            return reading_vip_en_isbuy;
        }

        public void setReading_vip_en_isbuy(String reading_vip_en_isbuy) {
            this.reading_vip_en_isbuy = reading_vip_en_isbuy;
        }

        public String getReading_vip_en_isexpire() {
            return reading_vip_en_isexpire;
        }

        public void setReading_vip_en_isexpire(String reading_vip_en_isexpire) {
            this.reading_vip_en_isexpire = reading_vip_en_isexpire;
        }

        public String getReading_vip_en_expiretime() {
            return reading_vip_en_expiretime;
        }

        public void setReading_vip_en_expiretime(String reading_vip_en_expiretime) {
            this.reading_vip_en_expiretime = reading_vip_en_expiretime;
        }

        public String getReading_vip_en_language_id() {
            return reading_vip_en_language_id;
        }

        public void setReading_vip_en_language_id(String reading_vip_en_language_id) {
            this.reading_vip_en_language_id = reading_vip_en_language_id;
        }

        public String getReading_vip_en_auto_renew_expires_date() {
            return reading_vip_en_auto_renew_expires_date;
        }

        public void setReading_vip_en_auto_renew_expires_date(String reading_vip_en_auto_renew_expires_date) {
            this.reading_vip_en_auto_renew_expires_date = reading_vip_en_auto_renew_expires_date;
        }

        public String getReading_vip_en_auto_renew_status() {
            return reading_vip_en_auto_renew_status;
        }

        public void setReading_vip_en_auto_renew_status(String reading_vip_en_auto_renew_status) {
            this.reading_vip_en_auto_renew_status = reading_vip_en_auto_renew_status;
        }

        /**
         * Ai es accessors begin here; the language_name field that only the ai groups have is read
         * through getAi_vip_es_language_name below.
         */
        public String getAi_vip_es_isbuy() {
            return ai_vip_es_isbuy;
        }

        public void setAi_vip_es_isbuy(String ai_vip_es_isbuy) {
            this.ai_vip_es_isbuy = ai_vip_es_isbuy;
        }

        public String getAi_vip_es_isexpire() {
            return ai_vip_es_isexpire;
        }

        public void setAi_vip_es_isexpire(String ai_vip_es_isexpire) {
            this.ai_vip_es_isexpire = ai_vip_es_isexpire;
        }

        public String getAi_vip_es_expiretime() {
            return ai_vip_es_expiretime;
        }

        public void setAi_vip_es_expiretime(String ai_vip_es_expiretime) {
            this.ai_vip_es_expiretime = ai_vip_es_expiretime;
        }

        public String getAi_vip_es_language_id() {
            return ai_vip_es_language_id;
        }

        public void setAi_vip_es_language_id(String ai_vip_es_language_id) {
            this.ai_vip_es_language_id = ai_vip_es_language_id;
        }

        public String getAi_vip_es_language_name() {
            return ai_vip_es_language_name;
        }

        public void setAi_vip_es_language_name(String ai_vip_es_language_name) {
            this.ai_vip_es_language_name = ai_vip_es_language_name;
        }

        public String getAi_vip_fr_isbuy() {
            return ai_vip_fr_isbuy;
        }

        public void setAi_vip_fr_isbuy(String ai_vip_fr_isbuy) {
            this.ai_vip_fr_isbuy = ai_vip_fr_isbuy;
        }

        public String getAi_vip_fr_isexpire() {
            return ai_vip_fr_isexpire;
        }

        public void setAi_vip_fr_isexpire(String ai_vip_fr_isexpire) {
            this.ai_vip_fr_isexpire = ai_vip_fr_isexpire;
        }

        public String getAi_vip_fr_expiretime() {
            return ai_vip_fr_expiretime;
        }

        public void setAi_vip_fr_expiretime(String ai_vip_fr_expiretime) {
            this.ai_vip_fr_expiretime = ai_vip_fr_expiretime;
        }

        public String getAi_vip_fr_language_id() {
            return ai_vip_fr_language_id;
        }

        public void setAi_vip_fr_language_id(String ai_vip_fr_language_id) {
            this.ai_vip_fr_language_id = ai_vip_fr_language_id;
        }

        public String getAi_vip_fr_language_name() {
            return ai_vip_fr_language_name;
        }

        public void setAi_vip_fr_language_name(String ai_vip_fr_language_name) {
            this.ai_vip_fr_language_name = ai_vip_fr_language_name;
        }

        /**
         * Reads ai_vip_kr_isbuy despite the hr in the method name; this pair and the four pairs
         * after it are the only access to the ai kr fields.
         */
        public String getAi_vip_hr_isbuy() {
            return ai_vip_kr_isbuy;
        }

        /**
         * Writes ai_vip_kr_isbuy; the parameter name matches the field, and only the method name
         * says hr.
         */
        public void setAi_vip_hr_isbuy(String ai_vip_kr_isbuy) {
            this.ai_vip_kr_isbuy = ai_vip_kr_isbuy;
        }

        /**
         * Returns ai_vip_kr_isexpire through the hr-named getter.
         */
        public String getAi_vip_hr_isexpire() {
            return ai_vip_kr_isexpire;
        }

        /**
         * Stores into ai_vip_kr_isexpire; a setter named with kr does not exist for this field.
         */
        public void setAi_vip_hr_isexpire(String ai_vip_kr_isexpire) {
            this.ai_vip_kr_isexpire = ai_vip_kr_isexpire;
        }

        /**
         * Returns ai_vip_kr_expiretime, kept as text with no date parsing.
         */
        public String getAi_vip_hr_expiretime() {
            return ai_vip_kr_expiretime;
        }

        /**
         * Overwrites ai_vip_kr_expiretime as given, including null.
         */
        public void setAi_vip_hr_expiretime(String ai_vip_kr_expiretime) {
            this.ai_vip_kr_expiretime = ai_vip_kr_expiretime;
        }

        /**
         * Returns ai_vip_kr_language_id through the hr-named getter.
         */
        public String getAi_vip_hr_language_id() {
            return ai_vip_kr_language_id;
        }

        public void setAi_vip_hr_language_id(String ai_vip_kr_language_id) {
            this.ai_vip_kr_language_id = ai_vip_kr_language_id;
        }

        /**
         * Returns ai_vip_kr_language_name; this is the last of the five hr-named getters for the
         * kr fields.
         */
        public String getAi_vip_hr_language_name() {
            return ai_vip_kr_language_name;
        }

        /**
         * Writes ai_vip_kr_language_name, the last hr-named setter mapped onto a kr field.
         */
        public void setAi_vip_hr_language_name(String ai_vip_kr_language_name) {
            this.ai_vip_kr_language_name = ai_vip_kr_language_name;
        }

        /**
         * Ai en accessors; from here on the method names and field suffixes agree again.
         */
        public String getAi_vip_en_isbuy() {
            return ai_vip_en_isbuy;
        }

        public void setAi_vip_en_isbuy(String ai_vip_en_isbuy) {
            this.ai_vip_en_isbuy = ai_vip_en_isbuy;
        }

        public String getAi_vip_en_isexpire() {
            return ai_vip_en_isexpire;
        }

        public void setAi_vip_en_isexpire(String ai_vip_en_isexpire) {
            this.ai_vip_en_isexpire = ai_vip_en_isexpire;
        }

        public String getAi_vip_en_expiretime() {
            return ai_vip_en_expiretime;
        }

        public void setAi_vip_en_expiretime(String ai_vip_en_expiretime) {
            this.ai_vip_en_expiretime = ai_vip_en_expiretime;
        }

        public String getAi_vip_en_language_id() {
            return ai_vip_en_language_id;
        }

        public void setAi_vip_en_language_id(String ai_vip_en_language_id) {
            this.ai_vip_en_language_id = ai_vip_en_language_id;
        }

        /**
         * Final getter of the bean, returning ai_vip_en_language_name as stored.
         */
        public String getAi_vip_en_language_name() {
            return ai_vip_en_language_name;
        }

        public void setAi_vip_en_language_name(String ai_vip_en_language_name) {
            this.ai_vip_en_language_name = ai_vip_en_language_name;
        }
    }
}
