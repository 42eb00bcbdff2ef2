/*
 * Holds one response as a tree of mutable objects: a string code plus a DataBean, which carries
 * one InfoBean with the item's details and a list of FileBean entries. InfoBean in turn owns one
 * DataTypeBean (whose PaBean holds two id strings) and lists of TaoCanBean, PinDanUserBean and
 * ImageBean objects. Every class here only stores fields behind getters and setters, with no logic
 * beyond two null-to-empty conversions and one preset default, so no call order is required.
 * Nearly every value, numbers and flags included, is kept as a String, and callers do any parsing
 * or comparison themselves.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * Root of the tree; both fields stay null until their setters run, so a fresh instance has neither
 * a code nor a payload.
 */
public class LiveInfVo {

    /**
     * data : {}
     * code : 1
     */

    private String code;
    /**
     * Null until setData is called, so a chain such as getData().getLiveinfo() throws
     * NullPointerException on a bean whose payload was never filled; check each level first.
     */
    private DataBean data;

    /**
     * The code is text, so compare it with equals against a string such as "1", the sample value
     * above; comparing it as a number needs an explicit parse.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be created on its own without an enclosing LiveInfVo
     * instance.
     */
    public static class DataBean {
        /**
         * liveinfo : {}
         * filelist :
         */

        private InfoBean liveinfo;
        /**
         * Element type FileBean is also a static nested class, so list entries can be built
         * independently; the field is null, not an empty list, until setFilelist runs.
         */
        private List<FileBean> filelist;


        /**
         * Returns the stored InfoBean itself, so changes made through the returned object are seen
         * by every holder of this DataBean.
         */
        public InfoBean getLiveinfo() {
            return liveinfo;
        }

        public void setLiveinfo(InfoBean liveinfo) {
            this.liveinfo = liveinfo;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this bean's contents; it may be null.
         */
        public List<FileBean> getFilelist() {
            return filelist;
        }

        public void setFilelist(List<FileBean> filelist) {
            this.filelist = filelist;
        }
    }

    /**
     * Static nested class, so it needs no LiveInfVo instance; its own helper classes DataTypeBean,
     * PinDanUserBean and ImageBean are not static, so each of those needs an InfoBean instance to
     * be created.
     */
    public static class InfoBean {
        /**
         * typedata : {"param":{"pindanid":"16,17","productid":"26"}}
         */

        private DataTypeBean typedata;
        /**
         * btn_text : 立即购买
         * btn_status : 0
         */

        private String btn_text;
        /**
         * The one primitive in this class: it can never be null and reads as 0 until setBtn_status
         * runs, so an unset value cannot be told apart from an explicit 0.
         */
        private int btn_status;
        /**
         * Like every other scalar here, the group-buy counts and flags below are Strings, so
         * numeric work on them requires a parse and a null check, since an unset field is null.
         */
        private String pindanconfignum;
        private String deathstatus; // 365 不限期    0 (默认 情况, 就是没死亡 并且 播放时间已保存，)
        private String taocan;
        private String buynum;
        private String shengyu; // 拼团剩余
        private String appointnum;
        private String pindanopen;
        private String timetype;
        private String pindanmaxtype;
        private String pindanreturnmsg;

        private String backgroundcolor;

        private String kefu; // "2",
        private String kefuname;
        private String title;
        private String usetime;

        public String getDeathstatus() {
            return deathstatus;
        }

        public void setDeathstatus(String deathstatus) {
            this.deathstatus = deathstatus;
        }

        private String channel;
        private String pindanprice;//"6190",
        private String original;//":"0.00",
        private String lbopen;//":"1",
        private String cid;//":"1",
        private String fxrules;//":"",
        private String fxrulestitle;//":"111",
        private String sharetitle;//":"111",
        private String fxopen;//":"0",
        private String content; // 插播音频的备注
        private String sharedesc;//":"",
        private String images;//":"",
        private String opennum;//":"0",
        private String shareimage;//":"111",
        private String lastnum; /*库存*/
        private String outline; /*教学大纲*/
        private String bind_liveid;//":"0",
        private String shareurl;//":"",
        private String price; // 课程价格
        private String sharelink;//":""

        /**
         * The only field with a preset value: getPercent returns "0" on a fresh bean instead of
         * null, while every other String field in this class starts as null.
         */
        private String percent = "0"; // 拼团进度，例如 "80%"

        private String teachername;
        private String portrait;
        private String abstract2;  // 副标题

        /**
         * TaoCanBean is static, so its elements can be built standalone, unlike finishuserlist and
         * userlist whose element types are inner classes needing an enclosing InfoBean.
         */
        private List<TaoCanBean> taocanlist;
        private List<PinDanUserBean> finishuserlist;

        private List<ImageBean> userlist;

        /**
         * Never returns null: a fresh bean has usetime null, and the conditional turns that into
         * "", so callers can call length() or equals on the result without a check.
         */
        public String getUsetime() {
            return usetime == null ? "" : usetime;
        }

        /**
         * Normalises on the way in as well, so setUsetime(null) stores "" and the field holds null
         * only before any setter call.
         */
        public void setUsetime(String usetime) {
            this.usetime = usetime == null ? "" : usetime;
        }

        /**
         * Returns the stored list of ImageBean objects directly; it is null until setUserlist is
         * called.
         */
        public List<ImageBean> getUserlist() {
            return userlist;
        }

        public void setUserlist(List<ImageBean> userlist) {
            this.userlist = userlist;
        }

        /**
         * These four are plain Strings with no default, so each reads as null until set and
         * callers must guard before comparing.
         */
        private String returnsuccessmsg; // 拼团成功
        private String returnsuccessopen; // 拼团成功
        private String returnfailopen; // 拼团失败
        private String returnfailmsg; // 拼团失败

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

        /**
         * Hands back the stored list itself, so edits through it change this bean; elements are
         * PinDanUserBean instances tied to some enclosing InfoBean.
         */
        public List<PinDanUserBean> getFinishuserlist() {
            return finishuserlist;
        }

        public void setFinishuserlist(List<PinDanUserBean> finishuserlist) {
            this.finishuserlist = finishuserlist;
        }

        public String getPindanmaxtype() {
            return pindanmaxtype;
        }

        public void setPindanmaxtype(String pindanmaxtype) {
            this.pindanmaxtype = pindanmaxtype;
        }


        /**
         * The accessors appear before the field they use; Java resolves an instance field anywhere
         * in the class body, so the order of declarations has no effect here.
         */
        public String getKefuwechat() {
            return kefuwechat;
        }

        public void setKefuwechat(String kefuwechat) {
            this.kefuwechat = kefuwechat;
        }

        private String kefuwechat;


        /**
         * Stored as free text with no format check; null until set.
         */
        private String kefuid; // 客服端id

        public String getKefuid() {
            return kefuid;
        }

        public void setKefuid(String kefuid) {
            this.kefuid = kefuid;
        }

        /**
         * Returns the stored DataTypeBean, or null when none was set; reaching the ids means
         * walking getTypedata().getParam() with a null check at each level.
         */
        public DataTypeBean getTypedata() {
            return typedata;
        }

        public void setTypedata(DataTypeBean typedata) {
            this.typedata = typedata;
        }

        /**
         * The share fields below are independent Strings; nothing in this class derives one from
         * another, so each must be set separately.
         */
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

        public String getSharelink() {
            return sharelink;
        }

        public void setSharelink(String sharelink) {
            this.sharelink = sharelink;
        }

        /**
         * The field group from here on keeps the raw text of each value, including ids and times,
         * with no parsing or validation in this class.
         */
        private String id; // 2"
        private String url; // 直播封面
        private String tid; // 0", ///   "120-7",
        private String sort; // 0",
        private String display; // 1",
        private String time; // 直播时间",
        private String closetime;// "2018-05-22 19:30:00",
        private String wx_code; // http://localhost/web/attachment/images/1/2/2017/101000.jpg一定要转null
        private String alipay_code;//http://localhost/web/attachment/images/1/2/2017/101000.jpg一定要转null",
        private String online_num; // 在线人数（ 为0 不显示）
        private String gonggao;// 现在插播音频",
        private String type; // 1-视频  1-音频",

        private String livevid; // 视频ID",
        /**
         * Held as one string; the sample in the existing note holds two values joined by a comma,
         * and no splitting is done here, so callers must split it themselves.
         */
        private String hblist; //  "1,3",  // 红包Ldp
        /**
         * A single String even though the note lists several numeric codes; compare against text
         * such as "0", not an int.
         */
        private String imgindex; //  "13", // 区域 0代表图片，1代表红包  2代表音频 3代表视频 4代表 VideoURL（连接有地址 最小框视频）
        private String classtime;
        private String classnum;
        private String classtype;
        private String imagesInside;
        private String qrcode; // http://localhost/web/attachment/images/1/2/2017/10/pYAL6k3JyfidxGAj5gjgsegJj6g0Ll.jpg一定要转null",

        private String paydesc; // 注意事项
        private String contentSyllabus; // 复杂字符串",
        private String webdisplay; // 在pc上的显示1可见 0显示  （目前没有表字段 可以跳过）",
        private String paytype; // //   -- 1：报名   2：已报名"   （目前没有表字段 可以跳过）",

        /**
         * Another raw time string; this class does no date parsing or comparison with closetime or
         * time.
         */
        private String deadtime;
        //  -- "priceoriginal": "999",  原价",
        private String priceoriginal;

        //-- "pricePreferential": "999", 优惠价",
        private String pricePreferential;  // "pricePreferential": "",

        //-- "priceAttach": "",  有时有 有时无（加盟商有打折的可能性）",
        private String priceAttach;

        //  -- "descDuration": "每周上课两次",
        private String descDuration;

        private String descEligibility;

        //-- "descContent": "超实用！考试干货，所有真题百分百破解；干货大餐，超详细考试技巧分享；天团助阵，跨年度率先分享考试经验；固拉扯情况播放点：dddeeee",
        private String descContent;
        //  -- "descSetting": "资深考零基础！每次课程150分钟，理论+习题，每周两次，从零开始告别数学恐惧症，不会没关系，只要你准备好了，我们就出发；",
        private String descSetting;
        //  -- "descType": "类型",
        private String descType;
        //  -- "readnum": "阅读量",
        private String readnum;

        private String language;

        private String videotime; // 视频时长
        private String yaoqingma;

        private String islook;
        private String bind_video_id;

        private String kktime; // 上课时长

        /**
         * Last plain field of InfoBean; the nested classes declared next take no part in its state
         * apart from the three list fields and typedata.
         */
        private String recycle;
        /**
         * param : {"pindanid":"16,17","productid":"26"}
         * status : yes
         */
        public class DataTypeBean {
            /**
             * These belong to DataTypeBean, a non-static inner class of InfoBean, so building one
             * by hand needs an InfoBean first, as in info.new DataTypeBean().
             */
            private PaBean param;
            private String status;

            public PaBean getParam() {
                return param;
            }

            public void setParam(PaBean param) {
                this.param = param;
            }

            /**
             * Status is text, shown as "yes" in the sample above; compare with equals, since no
             * boolean form is offered.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Inner class of DataTypeBean, which is itself an inner class of InfoBean, so creation
             * takes two enclosing objects: info.new DataTypeBean() then dataType.new PaBean().
             */
            public class PaBean {
                /**
                 * pindanid : 16,17
                 * productid : 26
                 */

                private String pindanid;
                private String productid;

                /**
                 * Returns the whole stored string unchanged; for the sample "16,17" a caller
                 * wanting separate ids must split on the comma and trim the parts itself.
                 */
                public String getPindanid() {
                    return pindanid;
                }

                public void setPindanid(String pindanid) {
                    this.pindanid = pindanid;
                }

                /**
                 * Holds a single id as text, "26" in the sample above; parse it if a number is
                 * needed.
                 */
                public String getProductid() {
                    return productid;
                }

                public void setProductid(String productid) {
                    this.productid = productid;
                }
            }
        }
        /**
         * Non-static inner class, so each instance keeps a reference to the InfoBean it was
         * created from and cannot be created without one.
         */
        public class PinDanUserBean {

            /**
             * iscaptain : 1
             * isjoin : 0
             */

            private String headimgurl;

            public String getHeadimgurl() {
                // Maps an unset null to "", so a fresh entry yields "" here; callers that test for
                // a missing image must check isEmpty(), not null.
                return headimgurl == null ? "" : headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                // Also normalises, so passing null stores ""; the field is null only before the
                // first setter call.
                this.headimgurl = headimgurl == null ? "" : headimgurl;
            }

            /**
             * Both flags are strings, "1" and "0" in the sample above; compare with equals, as no
             * boolean conversion is done here.
             */
            private String iscaptain;
            private String isjoin;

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
        /**
         * Its portrait field shadows InfoBean's own portrait inside this class, so getPortrait
         * here reads the per-entry value, never the enclosing InfoBean's.
         */
        public class ImageBean {

            private String portrait;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }
        }

        /**
         * Returns 0 for a bean whose status was never set, because the field is a primitive int.
         */
        public int getBtn_status() {
            return btn_status;
        }

        public void setBtn_status(int btn_status) {
            this.btn_status = btn_status;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }


        /**
         * A plain getter with no default, so this flag is null until setPindanopen runs.
         */
        public String getPindanopen() {
            return pindanopen;
        }

        public void setPindanopen(String pindanopen) {
            this.pindanopen = pindanopen;
        }

        /**
         * Reads a field declared just below; as with kefuwechat, placement in the class body does
         * not matter to Java.
         */
        public String getCollecttype() {
            return collecttype;
        }

        public void setCollecttype(String collecttype) {
            this.collecttype = collecttype;
        }

        private String collecttype;

        /**
         * Returns the raw stored string; no time parsing happens here.
         */
        public String getBuytime() {
            return buytime;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        private String buytime;

        public String getKefuname() {
            return kefuname;
        }

        public void setKefuname(String kefuname) {
            this.kefuname = kefuname;
        }

        /**
         * The explicit this. makes no difference: this still returns the same stored list, or null
         * if none was set.
         */
        public List<TaoCanBean> getTaocanlist() {
            return this.taocanlist;
        }

        public void setTaocanlist(List<TaoCanBean> taocanlist) {
            this.taocanlist = taocanlist;
        }



            /**
             * These accessors belong to InfoBean itself, so this returns InfoBean's portrait, a
             * value separate from each ImageBean's own portrait.
             */
            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            /**
             * Stored and returned as given, null until setTeachername runs.
             */
            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }


            /**
             * Returns "0" on a fresh bean because of the field's initial value, not because of any
             * check in this getter.
             */
            public String getPercent() {
                return percent;
            }

            /**
             * No null guard here, unlike setUsetime, so setPercent(null) stores null and
             * getPercent then returns null.
             */
            public void setPercent(String percent) {
                this.percent = percent;
            }

            /**
             * Plain pass-through of the stored text, null until set.
             */
            public String getShengyu() {
                return shengyu;
            }

            public void setShengyu(String shengyu) {
                this.shengyu = shengyu;
            }


            /**
             * Pass-through getter for the stored paydesc text; null until set.
             */
            public String getPaydesc() {
                return paydesc;
            }

            public void setPaydesc(String paydesc) {
                this.paydesc = paydesc;
            }




        /**
         * Stored as text in whatever form it was set; no colour parsing or validation is done
         * here.
         */
        public String getBackgroundcolor() {
            return backgroundcolor;
        }

        public void setBackgroundcolor(String backgroundcolor) {
            this.backgroundcolor = backgroundcolor;
        }

        public String getBind_liveid() {
            return bind_liveid;
        }

        public void setBind_liveid(String bind_liveid) {
            this.bind_liveid = bind_liveid;
        }


        /**
         * Prices are Strings, so arithmetic needs a parse such as new BigDecimal(getPindanprice())
         * after a null check; the samples in the field notes show values both with and without
         * decimals.
         */
        public String getPindanprice() {
            return pindanprice;
        }

        public void setPindanprice(String pindanprice) {
            this.pindanprice = pindanprice;
        }

        /**
         * Returned exactly as stored; a count kept as text must be parsed before use in a
         * comparison.
         */
        public String getPindanconfignum() {
            return pindanconfignum;
        }

        public void setPindanconfignum(String pindanconfignum) {
            this.pindanconfignum = pindanconfignum;
        }
        public String getTimetype() {
            return timetype;
        }

        public void setTimetype(String timetype) {
            this.timetype = timetype;
        }
        public String getPindanreturnmsg() {
            return pindanreturnmsg;
        }

        public void setPindanreturnmsg(String pindanreturnmsg) {
            this.pindanreturnmsg = pindanreturnmsg;
        }



        /**
         * The fx group is three independent Strings; setting the flag does not fill the title or
         * rules.
         */
        public String getFxopen() {
            return fxopen;
        }

        public void setFxopen(String fxopen) {
            this.fxopen = fxopen;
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
         * Text flag with no default, so it reads as null until set.
         */
        public String getLbopen() {
            return lbopen;
        }

        public void setLbopen(String lbopen) {
            this.lbopen = lbopen;
        }

        /**
         * Count kept as text; parse after checking for null.
         */
        public String getClassnum() {
            return classnum;
        }

        public void setClassnum(String classnum) {
            this.classnum = classnum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        /**
         * kkdate is declared just after its accessors; it has no initial value, so this returns
         * null until setKkdate runs.
         */
        public String getKkdate() {
            return kkdate;
        }

        public void setKkdate(String kkdate) {
            this.kkdate = kkdate;
        }

        private String kkdate;

        /**
         * InfoBean's own id; FileBean and TaoCanBean each carry a separate id of the same name.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns InfoBean's url, not the url of any FileBean entry in the list.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        /**
         * time and closetime are two unrelated Strings here; this class never compares them.
         */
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

        /**
         * Returns the stored string unchanged; no conversion to or from null happens in this
         * getter.
         */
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

        /**
         * Count kept as text; a caller deciding whether to show it must parse it and handle null.
         */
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returned as stored; no lookup or validation of the id is done here.
         */
        public String getLivevid() {
            return livevid;
        }

        public void setLivevid(String livevid) {
            this.livevid = livevid;
        }

        /**
         * Kept as text, so compare with equals against the string value, not an int.
         */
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

        /**
         * Stock count as text, null until set; parse before any arithmetic.
         */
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

        /**
         * Raw price text; compare with priceoriginal or pricePreferential only after parsing both.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAbstract2() {
            return abstract2;
        }

        public void setAbstract2(String abstract2) {
            this.abstract2 = abstract2;
        }

        /**
         * InfoBean's own original value, separate from TaoCanBean's field of the same name.
         */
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

        /**
         * The three price fields below are separate Strings with no relation enforced between
         * them.
         */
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

        /**
         * The desc fields are independent text values, each null until its own setter runs.
         */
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

        /**
         * Raw time text, not parsed or checked against other time fields.
         */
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

        /**
         * Text flag, null until set; compare with equals.
         */
        public String getIslook() {
            return islook;
        }

        public void setIslook(String islook) {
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

        /**
         * buynum and appointnum are counts stored as text; parse each after a null check.
         */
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

        /**
         * A single string, separate from taocanlist; setting one does not affect the other.
         */
        public String getTaocan() {
            return taocan;
        }

        public void setTaocan(String taocan) {
            this.taocan = taocan;
        }
    }

    /**
     * Static nested class, so entries in InfoBean.taocanlist can be created without an InfoBean;
     * all its values, including the numeric ones in the sample, are Strings.
     */
    public static class TaoCanBean {

        /**
         * id : 1
         * catid : 1
         * timeout : 0
         * preferential : 299
         * original : 499
         * discount : 0
         * tag : 保存
         * sort : 0
         * expirydate : 0
         * createtime : 1553058356
         * expirydate_type : 0
         */

        private String id;
        /**
         * Fields here are split into two groups, with the rest declared at the end of the class;
         * the split has no effect on behaviour.
         */
        private String catid;
        private String timeout;
        private String preferential;

        private String expirydate;

        /**
         * This id belongs to the package entry only, not to the enclosing InfoBean.
         */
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

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        /**
         * Reads expirydate_type, which is declared near the end of the class.
         */
        public String getExpirydate_type() {
            return expirydate_type;
        }

        public void setExpirydate_type(String expirydate_type) {
            this.expirydate_type = expirydate_type;
        }

        /**
         * Kept as text, 299 in the sample; parse before comparing with getOriginal.
         */
        public String getPreferential() {
            return preferential;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

        /**
         * Per-entry value, distinct from InfoBean.getOriginal.
         */
        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Returns the stored digits as text; no time conversion happens here.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Declared after the accessors that use it; all start as null.
         */
        private String expirydate_type;
        private String original;
        private String discount;
        private String tag;
        private String sort;
        private String createtime;
    }

    /**
     * Static nested class for each element of DataBean.filelist; several field names repeat
     * InfoBean's, but every value here is stored per entry.
     */
    public static class FileBean {

        /**
         * As an int it defaults to 0, so an entry whose value was never set reads the same as an
         * explicit 0.
         */
        private int fcompletion;// "fcompletion": 0 跳转   1 没有"
        public int getFcompletion() {
            return fcompletion;
        }

        public void setFcompletion(int fcompletion) {
            this.fcompletion = fcompletion;
        }


        /**
         * Per-entry id; fid below is a separate field, 0 in the sample above.
         */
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
         * Each entry's own url, unrelated to InfoBean.url.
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

        /**
         * Raw time text as in the sample; no parsing here.
         */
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

        /**
         * Text flag, "1" in the sample; compare with equals, as no boolean form is offered.
         */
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
         * Length stored as text, "114" in the sample; parse before arithmetic.
         */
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

        /**
         * Raw time text; no date handling in this class.
         */
        public String getUplinetime() {
            return uplinetime;
        }

        public void setUplinetime(String uplinetime) {
            this.uplinetime = uplinetime;
        }

        /**
         * id : 1
         * fid : 0
         * name : 初级班
         * free : 1
         * online_num : 16
         * gonggao : hao
         * noticeTime : 2018-03-20 00:00:00
         * sort : 0
         * playback_num : 0
         * video_time : 114
         * title : 初级班
         * diy_tag : 测试
         * uplinetime : 1993-07-26 00:00:00
         */
        private String id;
        /**
         * Every field below starts as null; only fcompletion, being an int, has a non-null
         * default.
         */
        private String fid;
        private String url;
        private String shareurl;
        private String channel;
        private String name;
        private String free;
        private String online_num;
        private String gonggao;
        private String noticeTime;
        private String sort;

        private String playback_num;
        private String video_time;
        private String video_vid;
        private String video_img;
        private String title;
        private String diy_tag;
        private String video_key;
        /**
         * Last field; FileBean ends here and holds no references back to DataBean or InfoBean.
         */
        private String uplinetime;
    }
}
