/*
 * Holds a parsed response that wraps one live item: the outer object carries code and msg Strings
 * plus a DataBean, which holds one LiveinfoBean record and a list of FilelistBean entries. Every
 * class here is a plain holder with getter and setter pairs, so nothing is validated, converted or
 * defaulted beyond Java's field defaults. The @SerializedName annotation ties the structure to
 * Gson, which by default fills each field from the JSON key of the same name. Every class in the
 * tree implements Serializable, so the whole object graph can go through Java serialization.
 */
package com.cn.rendavan.Bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's shape. Adding, removing or retyping a field makes previously serialized instances fail
 * to deserialize with InvalidClassException.
 */
public class LiveinfonewBean implements Serializable{

    /**
     * code is held as text, so success checks must compare it with equals, not with == and not as
     * a number.
     */
    private String code;
    private String msg;
    /**
     * data stays null when the response has no data key or a JSON null there, so callers must
     * null-check it before reaching liveinfo or filelist.
     */
    private DataBean data;

    /**
     * getCode returns null if no code was received, so writing the check as
     * "expected".equals(getCode()) avoids a NullPointerException.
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
     * Returns the stored DataBean itself, so changes made through it are visible to every holder
     * of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * setData replaces the whole payload reference, and the previous DataBean is no longer
     * reachable through this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean pairs the single live record with its file entries; neither part is required, and
     * each can be null independently of the other.
     */
    public static class DataBean implements Serializable{

        private LiveinfoBean liveinfo;
        /**
         * filelist distinguishes a missing key, which leaves null, from an empty JSON array, which
         * gives an empty list, so code that iterates it must handle both.
         */
        private List<FilelistBean> filelist;

        public LiveinfoBean getLiveinfo() {
            return liveinfo;
        }

        /**
         * setLiveinfo stores the reference without copying it, and Java serialization of the outer
         * bean then writes this LiveinfoBean along with it.
         */
        public void setLiveinfo(LiveinfoBean liveinfo) {
            this.liveinfo = liveinfo;
        }

        /**
         * Returns the list reference rather than a copy, so adding or removing entries alters this
         * bean's data.
         */
        public List<FilelistBean> getFilelist() {
            return filelist;
        }

        /**
         * Stores the caller's list as given, so later changes to that list show through this bean.
         */
        public void setFilelist(List<FilelistBean> filelist) {
            this.filelist = filelist;
        }

        /**
         * LiveinfoBean is a flat record of one item. Most fields are Strings, three are ints, and
         * the fields whose JSON type is not fixed are declared as Object.
         */
        public static class LiveinfoBean implements Serializable{

            /**
             * Identifiers and counts here are Strings, so numeric comparison or sorting needs
             * explicit parsing that handles null and non-digit text. Comparing the Strings
             * directly orders them lexically, so "10" sorts before "9".
             */
            private String id;
            private String url;
            private String shareurl;
            private String channel;
            private String cid;
            private String title;
            private String tid;
            private String sort;
            private String display;
            /**
             * The time values in this record are not parsed here and no format is imposed, so each
             * consumer decides how to read them.
             */
            private String time;
            private String closetime;
            private String wx_code;
            private String alipay_code;
            private String online_num;
            private String gonggao;
            /**
             * content is Object because its JSON shape is not fixed. Gson fills such a field with
             * a String, Double, Boolean, LinkedTreeMap, ArrayList or null depending on the JSON
             * token, so readers must check the runtime type before casting.
             */
            private Object content;
            private String livevid;
            private String type;
            private String hblist;
            private String imgindex;
            private String classtime;
            private String opennum;
            private String lastnum;
            private String outline;
            /**
             * The price fields, price, priceoriginal, pricePreferential and priceAttach, keep the
             * received text unchanged, so no floating-point rounding happens here. Any arithmetic
             * must parse them explicitly and handle null.
             */
            private String price;
            /**
             * abstract is a reserved Java word and cannot be a field name. The field is therefore
             * abstractX, and the annotation maps the JSON key "abstract" to it when Gson reads or
             * writes this class.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String original;
            private String recycle;
            private String classtype;
            private String images;
            private String imagesInside;
            private String qrcode;
            private String contentSyllabus;
            private String contentSyllabus2;
            private String paytype;
            private String priceoriginal;
            private String pricePreferential;
            private String priceAttach;
            private String descType;
            private String descDuration;
            private String descEligibility;
            private String descContent;
            private String descSetting;
            private String deadtime;
            private String readnum;
            private String language;
            /**
             * islook, collecttype and btn_status are primitive ints, so a missing key leaves 0
             * rather than null, and a caller cannot tell an absent value from a real 0.
             */
            private int islook;
            private String bind_video_id;
            private String kefu;
            private String webdisplay;
            private String yaoqingma;
            /**
             * LiveBannerEntry's constructor takes kktime and closetime strings and runs
             * Long.parseLong on them, so any values passed there from this record must be plain
             * whole-second digits.
             */
            private String kktime;
            private String videotime;
            private String buynum;
            private String appointnum;
            private String taocan;
            /**
             * Like content, the Object-typed fields from here to settime get a runtime type that
             * depends on the JSON token, and a JSON null leaves them null.
             */
            private Object backgroundcolor;
            private Object bind_liveid;
            private String pindanopen;
            private Object returnsuccessmsg;
            private Object returnsuccessopen;
            private Object returnfailopen;
            private Object returnfailmsg;
            private String websuccessopen;
            private Object websuccessmsg;
            private Object settime;
            private String virtualquota;
            /**
             * createtime and updatetime are raw text like the other time fields, and this class
             * imposes no format on them.
             */
            private String createtime;
            private String updatetime;
            private String portrait;
            private String teachername;
            private String account;
            private int collecttype;
            private int btn_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getClosetime() {
                return closetime;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime;
            }

            public String getWx_code() {
                return wx_code;
            }

            public void setWx_code(String wx_code) {
                this.wx_code = wx_code;
            }

            public String getAlipay_code() {
                return alipay_code;
            }

            public void setAlipay_code(String alipay_code) {
                this.alipay_code = alipay_code;
            }

            public String getOnline_num() {
                return online_num;
            }

            public void setOnline_num(String online_num) {
                this.online_num = online_num;
            }

            public String getGonggao() {
                return gonggao;
            }

            public void setGonggao(String gonggao) {
                this.gonggao = gonggao;
            }

            /**
             * Returns the raw Object. A cast to a concrete type throws ClassCastException if the
             * JSON held a different shape.
             */
            public Object getContent() {
                return content;
            }

            /**
             * setContent accepts any Object. For Java serialization of the bean to succeed, the
             * value placed here must itself be Serializable, otherwise writeObject throws
             * NotSerializableException.
             */
            public void setContent(Object content) {
                this.content = content;
            }

            public String getLivevid() {
                return livevid;
            }

            public void setLivevid(String livevid) {
                this.livevid = livevid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHblist() {
                return hblist;
            }

            public void setHblist(String hblist) {
                this.hblist = hblist;
            }

            public String getImgindex() {
                return imgindex;
            }

            public void setImgindex(String imgindex) {
                this.imgindex = imgindex;
            }

            public String getClasstime() {
                return classtime;
            }

            public void setClasstime(String classtime) {
                this.classtime = classtime;
            }

            public String getOpennum() {
                return opennum;
            }

            public void setOpennum(String opennum) {
                this.opennum = opennum;
            }

            public String getLastnum() {
                return lastnum;
            }

            public void setLastnum(String lastnum) {
                this.lastnum = lastnum;
            }

            public String getOutline() {
                return outline;
            }

            public void setOutline(String outline) {
                this.outline = outline;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getRecycle() {
                return recycle;
            }

            public void setRecycle(String recycle) {
                this.recycle = recycle;
            }

            public String getClasstype() {
                return classtype;
            }

            public void setClasstype(String classtype) {
                this.classtype = classtype;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getImagesInside() {
                return imagesInside;
            }

            public void setImagesInside(String imagesInside) {
                this.imagesInside = imagesInside;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public String getContentSyllabus() {
                return contentSyllabus;
            }

            public void setContentSyllabus(String contentSyllabus) {
                this.contentSyllabus = contentSyllabus;
            }

            public String getContentSyllabus2() {
                return contentSyllabus2;
            }

            public void setContentSyllabus2(String contentSyllabus2) {
                this.contentSyllabus2 = contentSyllabus2;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getPriceoriginal() {
                return priceoriginal;
            }

            public void setPriceoriginal(String priceoriginal) {
                this.priceoriginal = priceoriginal;
            }

            public String getPricePreferential() {
                return pricePreferential;
            }

            public void setPricePreferential(String pricePreferential) {
                this.pricePreferential = pricePreferential;
            }

            public String getPriceAttach() {
                return priceAttach;
            }

            public void setPriceAttach(String priceAttach) {
                this.priceAttach = priceAttach;
            }

            public String getDescType() {
                return descType;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public String getDescDuration() {
                return descDuration;
            }

            public void setDescDuration(String descDuration) {
                this.descDuration = descDuration;
            }

            public String getDescEligibility() {
                return descEligibility;
            }

            public void setDescEligibility(String descEligibility) {
                this.descEligibility = descEligibility;
            }

            public String getDescContent() {
                return descContent;
            }

            public void setDescContent(String descContent) {
                this.descContent = descContent;
            }

            public String getDescSetting() {
                return descSetting;
            }

            public void setDescSetting(String descSetting) {
                this.descSetting = descSetting;
            }

            public String getDeadtime() {
                return deadtime;
            }

            public void setDeadtime(String deadtime) {
                this.deadtime = deadtime;
            }

            public String getReadnum() {
                return readnum;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public int getIslook() {
                return islook;
            }

            public void setIslook(int islook) {
                this.islook = islook;
            }

            public String getBind_video_id() {
                return bind_video_id;
            }

            public void setBind_video_id(String bind_video_id) {
                this.bind_video_id = bind_video_id;
            }

            public String getKefu() {
                return kefu;
            }

            public void setKefu(String kefu) {
                this.kefu = kefu;
            }

            public String getWebdisplay() {
                return webdisplay;
            }

            public void setWebdisplay(String webdisplay) {
                this.webdisplay = webdisplay;
            }

            public String getYaoqingma() {
                return yaoqingma;
            }

            public void setYaoqingma(String yaoqingma) {
                this.yaoqingma = yaoqingma;
            }

            /**
             * Returns the raw text. Callers that need milliseconds multiply the parsed seconds by
             * 1000, as LiveBannerEntry does, so "60" becomes 60000.
             */
            public String getKktime() {
                return kktime;
            }

            public void setKktime(String kktime) {
                this.kktime = kktime;
            }

            public String getVideotime() {
                return videotime;
            }

            public void setVideotime(String videotime) {
                this.videotime = videotime;
            }

            public String getBuynum() {
                return buynum;
            }

            public void setBuynum(String buynum) {
                this.buynum = buynum;
            }

            public String getAppointnum() {
                return appointnum;
            }

            public void setAppointnum(String appointnum) {
                this.appointnum = appointnum;
            }

            public String getTaocan() {
                return taocan;
            }

            public void setTaocan(String taocan) {
                this.taocan = taocan;
            }

            /**
             * Returns whatever Gson built. A color given as a JSON number arrives as a Double, so
             * 255 becomes 255.0, and integer use needs intValue().
             */
            public Object getBackgroundcolor() {
                return backgroundcolor;
            }

            public void setBackgroundcolor(Object backgroundcolor) {
                this.backgroundcolor = backgroundcolor;
            }

            public Object getBind_liveid() {
                return bind_liveid;
            }

            public void setBind_liveid(Object bind_liveid) {
                this.bind_liveid = bind_liveid;
            }

            public String getPindanopen() {
                return pindanopen;
            }

            public void setPindanopen(String pindanopen) {
                this.pindanopen = pindanopen;
            }

            public Object getReturnsuccessmsg() {
                return returnsuccessmsg;
            }

            public void setReturnsuccessmsg(Object returnsuccessmsg) {
                this.returnsuccessmsg = returnsuccessmsg;
            }

            public Object getReturnsuccessopen() {
                return returnsuccessopen;
            }

            public void setReturnsuccessopen(Object returnsuccessopen) {
                this.returnsuccessopen = returnsuccessopen;
            }

            public Object getReturnfailopen() {
                return returnfailopen;
            }

            public void setReturnfailopen(Object returnfailopen) {
                this.returnfailopen = returnfailopen;
            }

            public Object getReturnfailmsg() {
                return returnfailmsg;
            }

            public void setReturnfailmsg(Object returnfailmsg) {
                this.returnfailmsg = returnfailmsg;
            }

            public String getWebsuccessopen() {
                return websuccessopen;
            }

            public void setWebsuccessopen(String websuccessopen) {
                this.websuccessopen = websuccessopen;
            }

            public Object getWebsuccessmsg() {
                return websuccessmsg;
            }

            public void setWebsuccessmsg(Object websuccessmsg) {
                this.websuccessmsg = websuccessmsg;
            }

            public Object getSettime() {
                return settime;
            }

            /**
             * setSettime accepts any value, like the other Object setters, and the same
             * Serializable requirement as content applies to it.
             */
            public void setSettime(Object settime) {
                this.settime = settime;
            }

            public String getVirtualquota() {
                return virtualquota;
            }

            public void setVirtualquota(String virtualquota) {
                this.virtualquota = virtualquota;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            /**
             * getPortrait returns null when the key was absent, so code that loads an image from
             * it must handle that case.
             */
            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public int getCollecttype() {
                return collecttype;
            }

            public void setCollecttype(int collecttype) {
                this.collecttype = collecttype;
            }

            /**
             * btn_status is returned as stored, and this class defines no meaning for any of its
             * int values.
             */
            public int getBtn_status() {
                return btn_status;
            }

            public void setBtn_status(int btn_status) {
                this.btn_status = btn_status;
            }
        }

        /**
         * FilelistBean describes one entry of filelist. Entries are independent objects, and the
         * list keeps the order of the JSON array.
         */
        public static class FilelistBean implements Serializable{

            /**
             * As in LiveinfoBean, ids, counts and times are Strings, so parsing and null checks
             * are the caller's job.
             */
            private String id;
            private String catid;
            private String fid;
            private String url;
            private String shareurl;
            private String channel;
            private String name;
            /**
             * online_num exists separately in both LiveinfoBean and FilelistBean, so setting one
             * does not touch the other.
             */
            private String online_num;
            private String playback_num;
            private String sort;
            private String free;
            private String video_time;
            private String video_vid;
            private String video_img;
            private String title;
            /**
             * diy_tag, video_key and uplinetime are Object, and Gson fills them the same way as
             * content.
             */
            private Object diy_tag;
            private Object video_key;
            private Object uplinetime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCatid() {
                return catid;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOnline_num() {
                return online_num;
            }

            public void setOnline_num(String online_num) {
                this.online_num = online_num;
            }

            /**
             * Counts such as online_num and playback_num come back as text and must be parsed
             * before adding, since + on Strings concatenates: "1200" + "1" gives "12001".
             */
            public String getPlayback_num() {
                return playback_num;
            }

            public void setPlayback_num(String playback_num) {
                this.playback_num = playback_num;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getFree() {
                return free;
            }

            public void setFree(String free) {
                this.free = free;
            }

            public String getVideo_time() {
                return video_time;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }

            public String getVideo_vid() {
                return video_vid;
            }

            public void setVideo_vid(String video_vid) {
                this.video_vid = video_vid;
            }

            /**
             * getVideo_img returns the stored text unchanged, and nothing here checks that it is
             * non-empty or a usable URL.
             */
            public String getVideo_img() {
                return video_img;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getDiy_tag() {
                return diy_tag;
            }

            public void setDiy_tag(Object diy_tag) {
                this.diy_tag = diy_tag;
            }

            /**
             * getVideo_key returns the raw Object, which is null when the JSON had null or no such
             * key.
             */
            public Object getVideo_key() {
                return video_key;
            }

            public void setVideo_key(Object video_key) {
                this.video_key = video_key;
            }

            /**
             * A numeric JSON value here arrives as a Double under Gson, so 5 becomes 5.0, and
             * callers that want a long must convert it.
             */
            public Object getUplinetime() {
                return uplinetime;
            }

            /**
             * setUplinetime accepts any Object, so after a set the value's type may differ from
             * what Gson would have produced.
             */
            public void setUplinetime(Object uplinetime) {
                this.uplinetime = uplinetime;
            }
        }
    }
}
