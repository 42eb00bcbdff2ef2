/*
 * Holds a response whose data is a list of DataBean records. Each record is a flat set of
 * identifier, count, name and time fields plus one boolean status. The outer code and msg and
 * every record field are stored exactly as set, through getter and setter pairs with no logic.
 * Unlike LiveinfonewBean, neither class implements Serializable, so ObjectOutputStream throws
 * NotSerializableException for these objects.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class LookBean {

    private String code;
    private String msg;
    /**
     * data is null until it is set and may be an empty list, so callers that iterate it must
     * handle both cases.
     */
    private List<DataBean> data;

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
     * Returns the stored list itself, so flipping status on an element through it changes this
     * response's records.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each DataBean is one row of data. Rows are independent, so setting status on one leaves the
     * others unchanged.
     */
    public static class DataBean {

        /**
         * status starts false, the same as Java's boolean default, so records built without a
         * setStatus call report false. It is the only field with an initializer.
         */
        private boolean status = false;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Identifier and count fields are Strings, so "12" and "9" compare lexically with "12"
         * first; parse them before any numeric comparison.
         */
        private String id;
        private String uid;
        private String product_type;
        /**
         * The Object fields hold whatever value was set, possibly null, so the runtime type must
         * be checked before casting.
         */
        private Object product_type_part;
        private String product_id;
        private Object product_pindanopen;
        private String product_num;
        private String browse_num;
        private String browse_rukou;
        private Object completion;
        private String customer;
        /**
         * last_time is raw text, and this class enforces no format on it.
         */
        private String last_time;
        private String language_id;
        private String classify;
        private String product_name;
        private Object product_qid;
        private Object ass_yjcd;
        private String video_file_id;
        private Object video_file_name;
        private Object video_file_vid;
        private Object video_file_completion;
        /**
         * video_file_play_num is text, so adding to it with + concatenates: "3" + 1 gives "31".
         */
        private String video_file_play_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public Object getProduct_type_part() {
            return product_type_part;
        }

        public void setProduct_type_part(Object product_type_part) {
            this.product_type_part = product_type_part;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public Object getProduct_pindanopen() {
            return product_pindanopen;
        }

        public void setProduct_pindanopen(Object product_pindanopen) {
            this.product_pindanopen = product_pindanopen;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getBrowse_rukou() {
            return browse_rukou;
        }

        public void setBrowse_rukou(String browse_rukou) {
            this.browse_rukou = browse_rukou;
        }

        public Object getCompletion() {
            return completion;
        }

        public void setCompletion(Object completion) {
            this.completion = completion;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(String language_id) {
            this.language_id = language_id;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public Object getProduct_qid() {
            return product_qid;
        }

        public void setProduct_qid(Object product_qid) {
            this.product_qid = product_qid;
        }

        public Object getAss_yjcd() {
            return ass_yjcd;
        }

        public void setAss_yjcd(Object ass_yjcd) {
            this.ass_yjcd = ass_yjcd;
        }

        public String getVideo_file_id() {
            return video_file_id;
        }

        public void setVideo_file_id(String video_file_id) {
            this.video_file_id = video_file_id;
        }

        public Object getVideo_file_name() {
            return video_file_name;
        }

        public void setVideo_file_name(Object video_file_name) {
            this.video_file_name = video_file_name;
        }

        public Object getVideo_file_vid() {
            return video_file_vid;
        }

        public void setVideo_file_vid(Object video_file_vid) {
            this.video_file_vid = video_file_vid;
        }

        /**
         * Returns the raw Object. A cast to a specific type throws ClassCastException if a value
         * of another type was stored.
         */
        public Object getVideo_file_completion() {
            return video_file_completion;
        }

        public void setVideo_file_completion(Object video_file_completion) {
            this.video_file_completion = video_file_completion;
        }

        public String getVideo_file_play_num() {
            return video_file_play_num;
        }

        /**
         * The setter stores the text unchanged, and no parsing happens until a caller does it.
         */
        public void setVideo_file_play_num(String video_file_play_num) {
            this.video_file_play_num = video_file_play_num;
        }
    }
}
