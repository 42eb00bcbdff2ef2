/*
 * Holds the Gson-mapped form of a JSON reply made of an envelope of code, msg and data, where data
 * carries one liveinfo object, a flat origingalsplist of item records and a filelist of categories
 * that each own their own list of item records. Data flows one way: Gson fills the fields straight
 * from JSON by field name, with one explicit key mapping, and callers walk down through getData(),
 * getLiveinfo() or getFilelist() to read values. None of the classes has static state, and none
 * needs its methods called in a set order. The only logic is in PinDanUserBean, whose headimgurl
 * accessors turn null into an empty string. Most values stay as String even where they look
 * numeric, so callers must parse them before doing arithmetic.
 */
package com.cn.rendavan.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. Each of its three fields stays null when the matching JSON key is missing or
 * null. A chain such as getData().getLiveinfo().getTitle() therefore throws NullPointerException
 * unless each level is checked first.
 */
public class KcinfonewBean {

    /**
     * Status is kept as text. A check against an expected value must use equals rather than ==,
     * because == only compares String references, and two equal strings built from separate parses
     * need not be the same object.
     */
    private String code;
    /**
     * Stored exactly as received. Nothing here trims it or gives it a default, so it may be null.
     */
    private String msg;
    /**
     * Nested payload. Nothing here ties its presence to the value of code, so it may be null even
     * when code is set. Callers should check code and null-check data separately.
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
     * Static nested class, so Gson and callers can create it without an enclosing KcinfonewBean.
     * No constructor is declared, so the implicit no-argument one is what builds it.
     */
    public static class DataBean {

        /**
         * Taken as sent and never checked against filelist.size(), so the two can disagree.
         * Numeric use needs Integer.parseInt, which throws NumberFormatException on non-numeric
         * text and fails on null.
         */
        private String filelistcount;
        /**
         * Single object rather than a list. It is null when the reply has no liveinfo key.
         */
        private LiveinfoBean liveinfo;
        /**
         * Flat list that is kept apart from the per-category lists in filelist. An empty JSON
         * array gives an empty list, while a missing key leaves null, so callers must handle both
         * before iterating.
         */
        private List<OrigingalsplistBean> origingalsplist;
        /**
         * Two-level structure. Each FilelistBean holds one category and its own ListBean entries,
         * so finding a single item means looping over categories and then over each category's
         * list.
         */
        private List<FilelistBean> filelist;

        public String getFilelistcount() {
            return filelistcount;
        }

        public void setFilelistcount(String filelistcount) {
            this.filelistcount = filelistcount;
        }

        public LiveinfoBean getLiveinfo() {
            return liveinfo;
        }

        public void setLiveinfo(LiveinfoBean liveinfo) {
            this.liveinfo = liveinfo;
        }

        public List<OrigingalsplistBean> getOrigingalsplist() {
            return origingalsplist;
        }

        public void setOrigingalsplist(List<OrigingalsplistBean> origingalsplist) {
            this.origingalsplist = origingalsplist;
        }

        public List<FilelistBean> getFilelist() {
            return filelist;
        }

        public void setFilelist(List<FilelistBean> filelist) {
            this.filelist = filelist;
        }

        /**
         * Wide, flat record that mirrors one JSON object field for field. Most values are String.
         * readnum and the five counters from collecttype to shengyu are int, and content,
         * bind_video_id and backgroundcolor are Object. Only typedata, userlist and finishuserlist
         * nest further. classnum, kkdate, kefuwechat and kefuid are declared further down among
         * the accessors. Neither Java nor Gson depends on declaration order, so they map the same
         * way as the fields listed here.
         */
        public static class LiveinfoBean {

            private String id;
            private String url;
            private String channel;
            private String cid;
            private String title;
            private String tid;
            private String sort;
            private String display;
            private String time;
            private String closetime;
            private String wx_code;
            private String alipay_code;
            private String online_num;
            private String gonggao;
            /**
             * Declared as Object, so Gson's default handling picks the runtime type from the JSON
             * value. Text becomes String, any number becomes Double (3 becomes 3.0), true/false
             * becomes Boolean, an array becomes a List and an object becomes a Map. Callers must
             * test with instanceof before casting.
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
            private String price;
            private String appointnum;
            // "abstract" is a Java keyword, so the JSON key is mapped explicitly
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
            /**
             * Primitive int, so a missing key leaves 0, and 0 cannot be told apart from an absent
             * value. Other counters in this class, such as opennum and buynum, are Strings
             * instead.
             */
            private int readnum;
            private String language;
            private String islook;
            /**
             * Object, like content. Its runtime type depends on the JSON value, and a JSON number
             * arrives as Double, not Integer.
             */
            private Object bind_video_id;
            private String kefu;
            private String webdisplay;
            private String yaoqingma;
            private String kktime;
            private String videotime;
            private String buynum;
            private String taocan;
            /**
             * Object as well. A JSON string arrives as String and an object as a Map, so any
             * colour parsing must check the type first.
             */
            private Object backgroundcolor;
            private String bind_liveid;
            private String pindanopen;
            private String returnsuccessmsg;
            private String returnsuccessopen;
            private String returnfailopen;
            private String returnfailmsg;
            private String websuccessopen;
            private String websuccessmsg;
            private String settime;
            private String virtualquota;
            private String createtime;
            private String updatetime;
            private String kefuname;
            private String sharelink;
            /**
             * These five int fields default to 0 when their keys are missing. percent is stored as
             * any integer sent; no 0 to 100 range is enforced here.
             */
            private int collecttype;
            private int btn_status;
            private int deathstatus;
            private int percent;
            private int shengyu;
            private String paydesc;
            private String usetime;
            private String fxopen;
            private String lbopen;
            private String fxrulestitle;
            private String fxrules;
            private String shareurl;
            private String sharetitle;
            private String sharedesc;
            private String shareimage;
            /**
             * One nested object whose class, DataTypeBean, is a non-static inner class of
             * LiveinfoBean. It is null when the key is absent.
             */
            private DataTypeBean typedata;
            private String pindanreturnmsg;
            private String timetype;
            private String pindanconfignum;
            private String pindanmaxtype;
            private String pindanprice;


            /**
             * Entries are ImageBean, a non-static inner class. Code that builds entries by hand
             * needs a LiveinfoBean instance, as in live.new ImageBean().
             */
            private List<ImageBean> userlist;

            /**
             * Entries are PinDanUserBean, whose getHeadimgurl never returns null. The list itself
             * may still be null when the key is missing.
             */
            private List<PinDanUserBean> finishuserlist;

            public List<ImageBean> getUserlist() {
                return userlist;
            }

            public void setUserlist(List<ImageBean> userlist) {
                this.userlist = userlist;
            }

            public List<PinDanUserBean> getFinishuserlist() {
                return finishuserlist;
            }

            public void setFinishuserlist(List<PinDanUserBean> finishuserlist) {
                this.finishuserlist = finishuserlist;
            }


            public String getSharetitle() {
                return sharetitle;
            }

            public void setSharetitle(String sharetitle) {
                this.sharetitle = sharetitle;
            }

            public String getSharedesc() {
                return sharedesc;
            }

            public void setSharedesc(String sharedesc) {
                this.sharedesc = sharedesc;
            }

            public String getShareimage() {
                return shareimage;
            }

            public void setShareimage(String shareimage) {
                this.shareimage = shareimage;
            }

            public String getKkdate() {
                return kkdate;
            }

            public void setKkdate(String kkdate) {
                this.kkdate = kkdate;
            }


            public String getClassnum() {
                return classnum;
            }

            public void setClassnum(String classnum) {
                this.classnum = classnum;
            }

            /**
             * Declared after its accessors. Java resolves fields regardless of position in the
             * class body, so the getter and setter above still work.
             */
            private String classnum;


            private String kkdate;


            public String getKefuwechat() {
                return kefuwechat;
            }

            public void setKefuwechat(String kefuwechat) {
                this.kefuwechat = kefuwechat;
            }

            private String kefuwechat;


            public String getPindanreturnmsg() {
                return pindanreturnmsg;
            }

            public void setPindanreturnmsg(String pindanreturnmsg) {
                this.pindanreturnmsg = pindanreturnmsg;
            }

            public String getTimetype() {
                return timetype;
            }

            public void setTimetype(String timetype) {
                this.timetype = timetype;
            }


            public String getPindanconfignum() {
                return pindanconfignum;
            }

            public void setPindanconfignum(String pindanconfignum) {
                this.pindanconfignum = pindanconfignum;
            }


            public String getKefuid() {
                return kefuid;
            }

            public void setKefuid(String kefuid) {
                this.kefuid = kefuid;
            }

            public String getPindanprice() {
                return pindanprice;
            }

            public void setPindanprice(String pindanprice) {
                this.pindanprice = pindanprice;
            }

            public String getPindanmaxtype() {
                return pindanmaxtype;
            }

            public void setPindanmaxtype(String pindanmaxtype) {
                this.pindanmaxtype = pindanmaxtype;
            }

            /**
             * Non-static inner class, so an instance built in Java code carries a reference to an
             * enclosing LiveinfoBean and must be created as live.new PinDanUserBean(). iscaptain
             * and isjoin are plain Strings, and nothing here checks or parses their values.
             */
            public class PinDanUserBean{

                private String headimgurl;
                private String iscaptain;
                private String isjoin;

                /**
                 * Returns "" in place of null. Gson writes the field directly and skips the
                 * setter, so a JSON null or a missing key leaves the field null. For example,
                 * {"headimgurl":null} gives a null field, yet this getter yields "", so string
                 * calls on the result cannot throw NullPointerException.
                 */
                public String getHeadimgurl() {
                    return headimgurl==null?"":headimgurl;
                }

                /**
                 * Applies the same null-to-empty rule on write, so after setHeadimgurl(null) the
                 * field holds "". When serialized with Gson's defaults, the key is then written as
                 * "" instead of being left out as a null field would be.
                 */
                public void setHeadimgurl(String headimgurl) {
                    this.headimgurl = headimgurl==null?"":headimgurl;
                }

                public String getIscaptain() {
                    return iscaptain;
                }

                public void setIscaptain(String iscaptain) {
                    this.iscaptain = iscaptain;
                }

                public String getIsjoin() {
                    return isjoin;
                }

                public void setIsjoin(String isjoin) {
                    this.isjoin = isjoin;
                }
            }

            private String kefuid;


            public DataTypeBean getTypedata() {
                return typedata;
            }

            public void setTypedata(DataTypeBean typedata) {
                this.typedata = typedata;
            }

            /**
             * Non-static inner class of LiveinfoBean. PaBean inside it is also an inner class, so
             * building a PaBean by hand needs a DataTypeBean first, as in typedata.new PaBean().
             * status is plain text with no parsing.
             */
            public class DataTypeBean{
                /**
                 * Null when the JSON object has no param key. Callers reaching
                 * getParam().getPindanid() must check it first.
                 */
                private PaBean param;
                private String status;

                public PaBean getParam() {
                    return param;
                }

                public void setParam(PaBean param) {
                    this.param = param;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Holds two identifiers as raw Strings. Nothing here validates or converts them.
                 */
                public class PaBean{
                    private String pindanid;
                    private String productid;

                    public String getPindanid() {
                        return pindanid;
                    }

                    public void setPindanid(String pindanid) {
                        this.pindanid = pindanid;
                    }

                    public String getProductid() {
                        return productid;
                    }

                    public void setProductid(String productid) {
                        this.productid = productid;
                    }
                }
            }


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
             * Returns the raw Object exactly as Gson produced it, with no conversion. See the
             * field for the possible runtime types.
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

            public String getAppointnum() {
                return appointnum;
            }

            public void setAppointnum(String appointnum) {
                this.appointnum = appointnum;
            }

            /**
             * The Java-side name differs from the JSON key. The field can be renamed freely as
             * long as its annotation keeps the "abstract" key.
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

            /**
             * Returns 0 both when the JSON sent 0 and when the key was missing.
             */
            public int getReadnum() {
                return readnum;
            }

            public void setReadnum(int readnum) {
                this.readnum = readnum;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getIslook() {
                return islook;
            }

            public void setIslook(String islook) {
                this.islook = islook;
            }

            /**
             * Returns the untyped value. A JSON number here is a Double, so comparing it with an
             * int id needs an explicit conversion.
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

            public String getTaocan() {
                return taocan;
            }

            public void setTaocan(String taocan) {
                this.taocan = taocan;
            }

            /**
             * Untyped value. Callers must check for String, Map or null before using it as a
             * colour.
             */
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

            public String getSettime() {
                return settime;
            }

            public void setSettime(String settime) {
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

            /**
             * Like the other int fields of this class, returns 0 when the key was absent.
             */
            public int getCollecttype() {
                return collecttype;
            }

            public void setCollecttype(int collecttype) {
                this.collecttype = collecttype;
            }

            public int getBtn_status() {
                return btn_status;
            }

            public void setBtn_status(int btn_status) {
                this.btn_status = btn_status;
            }

            public int getDeathstatus() {
                return deathstatus;
            }

            public void setDeathstatus(int deathstatus) {
                this.deathstatus = deathstatus;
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

            public void setShengyu(int shengyu) {
                this.shengyu = shengyu;
            }

            public String getPaydesc() {
                return paydesc;
            }

            public void setPaydesc(String paydesc) {
                this.paydesc = paydesc;
            }

            public String getUsetime() {
                return usetime;
            }

            public void setUsetime(String usetime) {
                this.usetime = usetime;
            }

            public String getFxopen() {
                return fxopen;
            }

            public void setFxopen(String fxopen) {
                this.fxopen = fxopen;
            }

            public String getLbopen() {
                return lbopen;
            }

            public void setLbopen(String lbopen) {
                this.lbopen = lbopen;
            }

            public String getFxrulestitle() {
                return fxrulestitle;
            }

            public void setFxrulestitle(String fxrulestitle) {
                this.fxrulestitle = fxrulestitle;
            }

            public String getFxrules() {
                return fxrules;
            }

            public void setFxrules(String fxrules) {
                this.fxrules = fxrules;
            }

            /**
             * Non-static inner class with a single portrait string. Creating one outside Gson
             * needs an enclosing LiveinfoBean, as in live.new ImageBean().
             */
            public class ImageBean{
                private String portrait;

                public String getPortrait() {
                    return portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }
            }
        }

        /**
         * Shares its field names with ListBean but differs in two ways: sort is a String here
         * while ListBean uses int, and there is no choosestatus or isbuy. Copying values between
         * the two kinds needs sort converted and those two fields left at their defaults.
         */
        public static class OrigingalsplistBean {

            private String id;
            private String catid;
            private String fid;
            private String url;
            private String shareurl;
            private String channel;
            private String name;
            private String online_num;
            private String gonggao;
            private String noticeTime;
            private String sort;
            private String free;
            private String playback_num;
            private String video_time;
            private String video_vid;
            private String video_img;
            private String title;
            private String diy_tag;
            private String video_key;
            private String uplinetime;
            /**
             * Primitive int, so it is 0 when missing. No range is enforced on the value.
             */
            private int fcompletion;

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

            /**
             * Declared to return Object although the field and the setter use String. Callers get
             * the String typed as Object and need a cast or String.valueOf, which turns null into
             * "null", rather than toString, which throws on null.
             */
            public Object getVideo_time() {
                return video_time;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }

            /**
             * Like getVideo_time, returns the String field typed as Object, so a cast or
             * String.valueOf is needed before String methods can be called.
             */
            public Object getVideo_vid() {
                return video_vid;
            }

            public void setVideo_vid(String video_vid) {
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

            public void setUplinetime(String uplinetime) {
                this.uplinetime = uplinetime;
            }

            public int getFcompletion() {
                return fcompletion;
            }

            public void setFcompletion(int fcompletion) {
                this.fcompletion = fcompletion;
            }
        }

        /**
         * One category group: an int catid, a catname, its own ListBean entries, and a boolean
         * isStatus flag that defaults to false.
         */
        public static class FilelistBean {

            /**
             * int here while ListBean.catid is a String. Matching an item to its group needs a
             * conversion, for example String.valueOf(group.getCatid()).equals(item.getCatid()).
             */
            private int catid;
            private String catname;
            /**
             * Items of this category in JSON array order. Nothing here sorts them by their sort
             * field.
             */
            private List<ListBean> list;
            /**
             * Gson maps by field name, so this would be read from a JSON key named "isStatus".
             * When that key is absent it stays false. The accessor names isStatus() and
             * setStatus() have no effect on the mapping.
             */
            private boolean isStatus;

            public int getCatid() {
                return catid;
            }

            public void setCatid(int catid) {
                this.catid = catid;
            }

            public String getCatname() {
                return catname;
            }

            /**
             * Returns false unless setStatus(true) was called or the JSON supplied the key as
             * true.
             */
            public boolean isStatus() {
                return isStatus;
            }

            /**
             * Writes the isStatus field directly. The value lives only on this object and is lost
             * when the reply is parsed again.
             */
            public void setStatus(boolean status) {
                isStatus = status;
            }

            public void setCatname(String catname) {
                this.catname = catname;
            }

            /**
             * Returns the field itself, not a copy, so adding or removing entries through it
             * changes this bean.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One item inside a category. It carries the same fields as OrigingalsplistBean plus a
             * choosestatus flag and an isbuy string, and it uses an int sort.
             */
            public static class ListBean {

                private String id;
                private String catid;
                private String fid;
                private String url;
                private String shareurl;
                private String channel;
                private String name;
                private String online_num;
                private String gonggao;
                private String noticeTime;
                /**
                 * int here, unlike the String sort in OrigingalsplistBean. It is 0 when missing,
                 * and nothing here orders lists by it.
                 */
                private int sort;
                private String free;
                private String playback_num;
                private String video_time;
                private String video_vid;
                private String video_img;
                private String title;
                private String diy_tag;
                private String video_key;
                private String uplinetime;
                private int fcompletion;
                /**
                 * Primitive boolean, false by default. Gson fills it only from a JSON key named
                 * "choosestatus", so otherwise it changes only through setChoosestatus.
                 */
                private boolean choosestatus;
                /**
                 * Raw text, never converted to a boolean here. Callers compare it with equals
                 * against whatever values the reply uses.
                 */
                private String isbuy;

                /**
                 * Returns false for every freshly parsed item whose JSON had no choosestatus key.
                 */
                public boolean isChoosestatus() {
                    return choosestatus;
                }

                public void setChoosestatus(boolean choosestatus) {
                    this.choosestatus = choosestatus;
                }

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

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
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

                public void setUplinetime(String uplinetime) {
                    this.uplinetime = uplinetime;
                }

                public int getFcompletion() {
                    return fcompletion;
                }

                public void setFcompletion(int fcompletion) {
                    this.fcompletion = fcompletion;
                }

                /**
                 * Returns the text as received, possibly null. A constant-first equals check
                 * avoids NullPointerException.
                 */
                public String getIsbuy() {
                    return isbuy;
                }

                public void setIsbuy(String isbuy) {
                    this.isbuy = isbuy;
                }
            }
        }
    }
}
