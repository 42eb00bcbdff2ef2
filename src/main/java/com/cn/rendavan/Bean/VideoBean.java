/*
 * Gson-mapped holder for a nested response: an outer code and msg pair, then a DataBean with one
 * LiveinfoBean and a list of FilelistBean entries, each field bound under Gson's default naming to
 * the JSON key of the same name. Gson reads and writes the fields directly, so the getters and
 * setters matter only to other code. Renaming a field changes which key it binds to unless
 * @SerializedName pins it, as it does for abstractX. A key missing from the input leaves its field
 * null, or 0 for int fields, so callers must null-check each level before going deeper.
 */
package com.cn.rendavan.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoBean {

    /**
     * code and msg are Strings, and Gson's String handling still accepts a JSON number here and
     * stores its text; for example, 200 becomes "200".
     */
    private String code;
    private String msg;
    /**
     * Stays null when the input has no data key or the key holds JSON null, so getData() must be
     * checked before calling getLiveinfo() or getFilelist().
     */
    private DataBean data;

    /**
     * Returns the text as stored, or null if the response had no code key.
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

    public DataBean getData() {
        return data;
    }

    /**
     * Passing null is allowed and makes later getData() calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it is built on its own without an outer VideoBean instance.
     */
    public static class DataBean {
        /**
         * A single object, not a list: a JSON array under this key makes Gson throw instead of
         * filling the field.
         */
        private LiveinfoBean liveinfo;
        /**
         * Gson fills the List interface with an ArrayList. A missing key leaves null while an
         * empty JSON array gives an empty list, so callers must handle both before iterating.
         */
        private List<FilelistBean> filelist;

        public LiveinfoBean getLiveinfo() {
            return liveinfo;
        }

        public void setLiveinfo(LiveinfoBean liveinfo) {
            this.liveinfo = liveinfo;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<FilelistBean> getFilelist() {
            return filelist;
        }

        /**
         * Keeps the caller's list reference as given, so later changes to that list show up here.
         */
        public void setFilelist(List<FilelistBean> filelist) {
            this.filelist = filelist;
        }

        /**
         * Holds 71 values for one item: 62 Strings, 5 ints and 4 Object fields, each with a plain
         * getter and setter and no checks or derived values.
         */
        public static class LiveinfoBean {
            private String id;
            private String url;
            private String shareurl;
            /**
             * Typed Object so that any JSON shape is accepted. Under Gson's defaults a string
             * arrives as a String, a number as a Double, an array as a List and an object as a
             * Map, so callers must test the type with instanceof before casting.
             */
            private Object channel;
            private String cid;
            private String title;
            private String tid;
            private String sort;
            /**
             * display, webdisplay, recycle, original and the other similar flag-like names are
             * Strings whatever values they carry, so any test on them is a string comparison done
             * by callers.
             */
            private String display;
            /**
             * time, closetime, classtime, deadtime, kktime and videotime are Strings, so no date
             * or duration parsing happens here and the input's format is kept as is.
             */
            private String time;
            private String closetime;
            /**
             * wx_code and alipay_code are plain Strings with no format check; their content passes
             * through exactly as received.
             */
            private String wx_code;
            private String alipay_code;
            /**
             * online_num, opennum, lastnum, readnum, buynum and appointnum are kept as Strings, so
             * a JSON number such as 120 is stored as "120". Arithmetic needs Integer.parseInt,
             * which throws on null or non-digit text.
             */
            private String online_num;
            private String gonggao;
            /**
             * Also Object, like channel, so content may arrive as text, a number, a list or a map;
             * casting it to String without an instanceof check can throw ClassCastException.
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
             * price, priceoriginal, pricePreferential and priceAttach are all Strings with no
             * arithmetic done here. Comparing or summing them means parsing each first, and the
             * caller has to handle null or non-numeric values.
             */
            private String price;
            // "abstract" is a Java keyword, so the JSON key is mapped explicitly
            @SerializedName("abstract")
            private String abstractX;
            private String original;
            private String recycle;
            private String classtype;
            /**
             * images and imagesInside are single Strings, not lists; if the input sends an array
             * under either key, Gson throws rather than joining the elements.
             */
            private String images;
            private String imagesInside;
            private String qrcode;
            private String contentSyllabus;
            private String paytype;
            /**
             * Key matching is case-sensitive under Gson's default naming, so priceoriginal and
             * pricePreferential bind only to keys spelled with exactly this casing.
             */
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
             * A missing key or JSON null leaves this int at 0, so 0 cannot be told apart from an
             * absent value. A quoted number such as "1" is still parsed, but non-numeric text
             * makes Gson throw.
             */
            private int islook;
            /**
             * Object-typed, so under Gson's defaults a numeric id arrives as a Double: 12 is read
             * as 12.0, and toString then gives "12.0", not "12".
             */
            private Object bind_video_id;
            private String kefu;
            private String webdisplay;
            private String yaoqingma;
            private String kktime;
            private String videotime;
            private String buynum;
            private String appointnum;
            private String taocan;
            /**
             * Also Object: a string value can be used directly, but any other runtime type must be
             * checked first.
             */
            private Object backgroundcolor;
            /**
             * bind_liveid is a String while bind_video_id is an Object, so the two bind_ fields
             * need different handling when read.
             */
            private String bind_liveid;
            private String pindanopen;
            /**
             * The return and web success/fail pairs are independent Strings; setting a message
             * does not change its matching open value.
             */
            private String returnsuccessmsg;
            private String returnsuccessopen;
            private String returnfailopen;
            private String returnfailmsg;
            private String websuccessopen;
            private String websuccessmsg;
            private String kefuname;
            private String sharelink;
            /**
             * collecttype, btn_status, percent and shengyu are ints like islook, with the same
             * default of 0 when absent.
             */
            private int collecttype;
            private int btn_status;
            /**
             * Stored as received; nothing here keeps it within 0 to 100.
             */
            private int percent;
            private int shengyu;
            private String paydesc;

            /**
             * The id is a String, so ids compare with equals, and "7" and "07" count as different.
             */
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

            public Object getChannel() {
                return channel;
            }

            public void setChannel(Object channel) {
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
             * Callers get whichever runtime type Gson chose for content, from the same set listed
             * for channel.
             */
            public Object getContent() {
                return content;
            }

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

            /**
             * Exposes the value from the "abstract" key; other code must call getAbstractX, since
             * there is no getAbstract accessor.
             */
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

            /**
             * May return a Double, String, List, Map or null depending on the input, so code that
             * expects an id string must convert it.
             */
            public Object getBind_video_id() {
                return bind_video_id;
            }

            public void setBind_video_id(Object bind_video_id) {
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

            public Object getBackgroundcolor() {
                return backgroundcolor;
            }

            public void setBackgroundcolor(Object backgroundcolor) {
                this.backgroundcolor = backgroundcolor;
            }

            public String getBind_liveid() {
                return bind_liveid;
            }

            public void setBind_liveid(String bind_liveid) {
                this.bind_liveid = bind_liveid;
            }

            public String getPindanopen() {
                return pindanopen;
            }

            public void setPindanopen(String pindanopen) {
                this.pindanopen = pindanopen;
            }

            public String getReturnsuccessmsg() {
                return returnsuccessmsg;
            }

            public void setReturnsuccessmsg(String returnsuccessmsg) {
                this.returnsuccessmsg = returnsuccessmsg;
            }

            public String getReturnsuccessopen() {
                return returnsuccessopen;
            }

            public void setReturnsuccessopen(String returnsuccessopen) {
                this.returnsuccessopen = returnsuccessopen;
            }

            public String getReturnfailopen() {
                return returnfailopen;
            }

            public void setReturnfailopen(String returnfailopen) {
                this.returnfailopen = returnfailopen;
            }

            public String getReturnfailmsg() {
                return returnfailmsg;
            }

            public void setReturnfailmsg(String returnfailmsg) {
                this.returnfailmsg = returnfailmsg;
            }

            public String getWebsuccessopen() {
                return websuccessopen;
            }

            public void setWebsuccessopen(String websuccessopen) {
                this.websuccessopen = websuccessopen;
            }

            public String getWebsuccessmsg() {
                return websuccessmsg;
            }

            public void setWebsuccessmsg(String websuccessmsg) {
                this.websuccessmsg = websuccessmsg;
            }

            public String getKefuname() {
                return kefuname;
            }

            public void setKefuname(String kefuname) {
                this.kefuname = kefuname;
            }

            public String getSharelink() {
                return sharelink;
            }

            public void setSharelink(String sharelink) {
                this.sharelink = sharelink;
            }

            public int getCollecttype() {
                return collecttype;
            }

            public void setCollecttype(int collecttype) {
                this.collecttype = collecttype;
            }

            public int getBtn_status() {
                return btn_status;
            }

            /**
             * Returns the raw int; nothing here maps it to named states or limits its range.
             */
            public void setBtn_status(int btn_status) {
                this.btn_status = btn_status;
            }

            public int getPercent() {
                return percent;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public int getShengyu() {
                return shengyu;
            }

            /**
             * Accepts any int, negative values included; no bound is checked.
             */
            public void setShengyu(int shengyu) {
                this.shengyu = shengyu;
            }

            public String getPaydesc() {
                return paydesc;
            }

            public void setPaydesc(String paydesc) {
                this.paydesc = paydesc;
            }
        }

        /**
         * One entry of filelist with 19 values, all Strings except video_time and video_vid, which
         * are Object, plus plain accessors and no derived values.
         */
        public static class FilelistBean {
            private String id;
            private String fid;
            private String url;
            private String shareurl;
            /**
             * Unlike LiveinfoBean.channel, this one is a String, so a JSON object or array under
             * this key makes Gson throw, while a number or boolean is kept as its text.
             */
            private String channel;
            private String name;
            private String online_num;
            private String gonggao;
            private String noticeTime;
            private String sort;
            /**
             * free is text, not a boolean, so any check on it is a string comparison such as
             * equals, and null must be allowed for when the key is absent.
             */
            private String free;
            private String playback_num;
            /**
             * video_time and video_vid are Object: under Gson's defaults a numeric video_time such
             * as 90 arrives as the Double 90.0. Code needing an int must call intValue on the
             * Number, because casting to Integer throws.
             */
            private Object video_time;
            private Object video_vid;
            private String video_img;
            private String title;
            private String diy_tag;
            private String video_key;
            /**
             * uplinetime and noticeTime are raw Strings; no date parsing or time zone handling
             * happens here.
             */
            private String uplinetime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            /**
             * url and shareurl are separate Strings; neither is derived from the other or from id.
             */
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

            public String getGonggao() {
                return gonggao;
            }

            public void setGonggao(String gonggao) {
                this.gonggao = gonggao;
            }

            public String getNoticeTime() {
                return noticeTime;
            }

            public void setNoticeTime(String noticeTime) {
                this.noticeTime = noticeTime;
            }

            /**
             * sort is text, so sorting entries by it with String comparison puts "10" before "9";
             * parse it first for numeric order.
             */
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

            public String getPlayback_num() {
                return playback_num;
            }

            public void setPlayback_num(String playback_num) {
                this.playback_num = playback_num;
            }

            public Object getVideo_time() {
                return video_time;
            }

            public void setVideo_time(Object video_time) {
                this.video_time = video_time;
            }

            public Object getVideo_vid() {
                return video_vid;
            }

            public void setVideo_vid(Object video_vid) {
                this.video_vid = video_vid;
            }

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

            public String getDiy_tag() {
                return diy_tag;
            }

            public void setDiy_tag(String diy_tag) {
                this.diy_tag = diy_tag;
            }

            public String getVideo_key() {
                return video_key;
            }

            public void setVideo_key(String video_key) {
                this.video_key = video_key;
            }

            public String getUplinetime() {
                return uplinetime;
            }

            /**
             * Stores the given text unchanged; passing null clears the value.
             */
            public void setUplinetime(String uplinetime) {
                this.uplinetime = uplinetime;
            }
        }
    }
}
