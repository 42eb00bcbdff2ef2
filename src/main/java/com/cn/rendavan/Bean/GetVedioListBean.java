/*
 * Plain mutable holder for a list response: a string code, a string message and a list of DataBean
 * records, filled through setters and read back through getters. No method validates, converts or
 * copies anything. Each getter returns exactly the reference last stored, and every field stays
 * null until its setter runs. Numeric-looking values are kept as strings and several fields are
 * typed Object, so parsing, null checks and type checks all fall to whoever reads the data.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit public no-argument constructor is the only way to
 * create it, and the new object starts with code, msg and data all null.
 */
public class GetVedioListBean {

    /**
     * code : 0
     * msg : 课程名称
     * data : [{"kaishishijian":"1490097829","guoqishijian":"1490097829","id":"26","name":"课程名称11","digest":"课程简介11","content":null,"content2":"","num":"21","price":"2300","uid":"0","time":"1489977600","valid":null,"last":null,"typeid":"1","sort":"1","keyword":null,"free":"1","images":"20170321/gwczymy26.jpg","teacher":"","recent":"-0","introduce":null,"is_display":"2","school":"就读的学校","tid":"2","url":null,"searchCnt":null,"playCnt":null,"lostime":null,"briefImg":null,"buyCnt":"0","collectCnt":"0","limits":"0","original":"1","month":null,"year":null,"way":null,"lenght":null,"peoplenum":null,"starttime":null,"fit":null,"classtype":null,"teacherid":"0","display":"1","stick":"-0","twotitleid":"0","show":"1","recycle":"-0","give_cancel":"1","threetitleid":null,"bbs_recommend":"-0","big_classe_show":"-0","big_classe_image":"","zhongchou":"2","videosort":"0","setbigshow":"0","bbs_type":"0","speImg":"","speType":"0","collectedCnt":"0","combineselect":"-0","deadtime":"1234564523","assortment":"-0","language":"中文","couponshow":"-1","kefuid":"71","cornermark":""}]
     */

    private String code;
    /**
     * Stored as received and possibly null; nothing here falls back to a default message.
     */
    private String msg;
    /**
     * A null list and an empty list are distinct states here: a loop over getData() throws
     * NullPointerException on the first and simply does nothing on the second.
     */
    private List<DataBean> data;

    /**
     * The code is text, so a success test such as "0".equals(getCode()) stays null-safe, while
     * getCode().equals("0") throws NullPointerException when no code was set, and == would compare
     * references rather than contents.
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
     * Hands out the stored list itself, so adding to or removing from the returned list changes
     * this bean for every other holder of it.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to that list show
     * up through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be built on its own as new GetVedioListBean.DataBean()
     * without any outer instance; like the outer class it has only the implicit no-argument
     * constructor and starts with every field null.
     */
    public static class DataBean {
        /**
         * kaishishijian : 1490097829
         * guoqishijian : 1490097829
         * id : 26
         * name : 课程名称11
         * digest : 课程简介11
         * content : null
         * content2 :
         * num : 21
         * price : 2300
         * uid : 0
         * time : 1489977600
         * valid : null
         * last : null
         * typeid : 1
         * sort : 1
         * keyword : null
         * free : 1
         * images : 20170321/gwczymy26.jpg
         * teacher :
         * recent : -0
         * introduce : null
         * is_display : 2
         * school : 就读的学校
         * tid : 2
         * url : null
         * searchCnt : null
         * playCnt : null
         * lostime : null
         * briefImg : null
         * buyCnt : 0
         * collectCnt : 0
         * limits : 0
         * original : 1
         * month : null
         * year : null
         * way : null
         * lenght : null
         * peoplenum : null
         * starttime : null
         * fit : null
         * classtype : null
         * teacherid : 0
         * display : 1
         * stick : -0
         * twotitleid : 0
         * show : 1
         * recycle : -0
         * give_cancel : 1
         * threetitleid : null
         * bbs_recommend : -0
         * big_classe_show : -0
         * big_classe_image :
         * zhongchou : 2
         * videosort : 0
         * setbigshow : 0
         * bbs_type : 0
         * speImg :
         * speType : 0
         * collectedCnt : 0
         * combineselect : -0
         * deadtime : 1234564523
         * assortment : -0
         * language : 中文
         * couponshow : -1
         * kefuid : 71
         * cornermark :
         */

        private String kaishishijian;
        /**
         * kaishishijian and guoqishijian hold digit strings; compareTo orders such strings
         * numerically only while they have equal length and no sign, so parse them with
         * Long.parseLong before comparing them with each other or with time and deadtime.
         */
        private String guoqishijian;
        private String id;
        private String name;
        /**
         * Typed Object even though the doc example shows text here, so (String) getDigest() throws
         * ClassCastException if anything other than a String was stored; check with instanceof, or
         * use String.valueOf, which turns null into the text "null".
         */
        private Object digest;
        private Object content;
        /**
         * content2 is a String while content is Object; the example has content null and content2
         * empty, and calling isEmpty() on a null value throws, so test for null before testing for
         * "".
         */
        private String content2;
        private String num;
        /**
         * Kept as text, so compareTo is lexicographic: "2300".compareTo("300") is negative
         * although 2300 is larger than 300. Parse before comparing or doing arithmetic;
         * Integer.parseInt throws NumberFormatException on "" or on any non-digit text.
         */
        private String price;
        private String uid;
        private String time;
        /**
         * valid and last are typed Object and null in the example; nothing here narrows what may
         * be stored, so readers must handle null and check the runtime type.
         */
        private Object valid;
        private Object last;
        private String typeid;
        private String sort;
        private Object keyword;
        /**
         * A flag kept as text such as "1"; compare it with equals, since == on strings tests
         * identity and can be false for equal contents.
         */
        private String free;
        /**
         * Holds a path made of a folder part and a file name, as in the example; nothing here
         * joins it to a host or checks that it exists.
         */
        private String images;
        private String teacher;
        /**
         * The example holds "-0" here, as it does in stick, recycle, bbs_recommend,
         * big_classe_show, combineselect and assortment. Integer.parseInt("-0") gives 0, but
         * "-0".equals("0") is false, so a text comparison against "0" treats these values as
         * non-zero.
         */
        private String recent;
        private Object introduce;
        private String is_display;
        private String school;
        private String tid;
        private Object url;
        /**
         * searchCnt and playCnt are typed Object while buyCnt and collectCnt further down are
         * String, so the two kinds of count need different handling: a cast or type check for the
         * first two, parsing for the others.
         */
        private Object searchCnt;
        private Object playCnt;
        private Object lostime;
        private Object briefImg;
        private String buyCnt;
        private String collectCnt;
        private String limits;
        private String original;
        /**
         * From month through classtype the fields are String but null in the example; each getter
         * returns that null unchanged, so callers must check before calling string methods or
         * parsing.
         */
        private String month;
        private String year;
        private String way;
        private String lenght;
        private String peoplenum;
        private String starttime;
        private String fit;
        private String classtype;
        private String teacherid;
        private String display;
        private String stick;
        private String twotitleid;
        /**
         * show, display and is_display are three separate fields with their own accessors; setting
         * any one leaves the others unchanged.
         */
        private String show;
        private String recycle;
        private String give_cancel;
        /**
         * twotitleid is a String but threetitleid is typed Object, so code that treats the two ids
         * alike must convert the second, for example with String.valueOf, which yields "null" for
         * a null value.
         */
        private Object threetitleid;
        private String bbs_recommend;
        private String big_classe_show;
        private String big_classe_image;
        private String zhongchou;
        private String videosort;
        private String setbigshow;
        private String bbs_type;
        private String speImg;
        private String speType;
        private String collectedCnt;
        private String combineselect;
        /**
         * Like time, a digit string that needs Long.parseLong before arithmetic, or before
         * comparison with digit strings of a different length.
         */
        private String deadtime;
        private String assortment;
        private String language;
        /**
         * The example holds "-1", which Integer.parseInt returns as -1; nothing in this class
         * limits the range or sign of any value.
         */
        private String couponshow;
        private String kefuid;
        private String cornermark;

        public String getKaishishijian() {
            return kaishishijian;
        }

        public void setKaishishijian(String kaishishijian) {
            this.kaishishijian = kaishishijian;
        }

        public String getGuoqishijian() {
            return guoqishijian;
        }

        public void setGuoqishijian(String guoqishijian) {
            this.guoqishijian = guoqishijian;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored Object as it is, so its runtime type is whatever the setter received.
         */
        public Object getDigest() {
            return digest;
        }

        public void setDigest(Object digest) {
            this.digest = digest;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Object getValid() {
            return valid;
        }

        public void setValid(Object valid) {
            this.valid = valid;
        }

        public Object getLast() {
            return last;
        }

        public void setLast(Object last) {
            this.last = last;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public Object getKeyword() {
            return keyword;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getRecent() {
            return recent;
        }

        public void setRecent(String recent) {
            this.recent = recent;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public String getIs_display() {
            return is_display;
        }

        public void setIs_display(String is_display) {
            this.is_display = is_display;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * url is typed Object and null in the example, so getUrl() can return null and needs a
         * check before it is used as a link string.
         */
        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public Object getSearchCnt() {
            return searchCnt;
        }

        public void setSearchCnt(Object searchCnt) {
            this.searchCnt = searchCnt;
        }

        public Object getPlayCnt() {
            return playCnt;
        }

        public void setPlayCnt(Object playCnt) {
            this.playCnt = playCnt;
        }

        public Object getLostime() {
            return lostime;
        }

        public void setLostime(Object lostime) {
            this.lostime = lostime;
        }

        public Object getBriefImg() {
            return briefImg;
        }

        public void setBriefImg(Object briefImg) {
            this.briefImg = briefImg;
        }

        public String getBuyCnt() {
            return buyCnt;
        }

        public void setBuyCnt(String buyCnt) {
            this.buyCnt = buyCnt;
        }

        public String getCollectCnt() {
            return collectCnt;
        }

        public void setCollectCnt(String collectCnt) {
            this.collectCnt = collectCnt;
        }

        public String getLimits() {
            return limits;
        }

        public void setLimits(String limits) {
            this.limits = limits;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getLenght() {
            return lenght;
        }

        public void setLenght(String lenght) {
            this.lenght = lenght;
        }

        public String getPeoplenum() {
            return peoplenum;
        }

        public void setPeoplenum(String peoplenum) {
            this.peoplenum = peoplenum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getFit() {
            return fit;
        }

        public void setFit(String fit) {
            this.fit = fit;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getStick() {
            return stick;
        }

        public void setStick(String stick) {
            this.stick = stick;
        }

        public String getTwotitleid() {
            return twotitleid;
        }

        public void setTwotitleid(String twotitleid) {
            this.twotitleid = twotitleid;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getRecycle() {
            return recycle;
        }

        public void setRecycle(String recycle) {
            this.recycle = recycle;
        }

        public String getGive_cancel() {
            return give_cancel;
        }

        public void setGive_cancel(String give_cancel) {
            this.give_cancel = give_cancel;
        }

        public Object getThreetitleid() {
            return threetitleid;
        }

        public void setThreetitleid(Object threetitleid) {
            this.threetitleid = threetitleid;
        }

        public String getBbs_recommend() {
            return bbs_recommend;
        }

        public void setBbs_recommend(String bbs_recommend) {
            this.bbs_recommend = bbs_recommend;
        }

        public String getBig_classe_show() {
            return big_classe_show;
        }

        public void setBig_classe_show(String big_classe_show) {
            this.big_classe_show = big_classe_show;
        }

        public String getBig_classe_image() {
            return big_classe_image;
        }

        public void setBig_classe_image(String big_classe_image) {
            this.big_classe_image = big_classe_image;
        }

        public String getZhongchou() {
            return zhongchou;
        }

        public void setZhongchou(String zhongchou) {
            this.zhongchou = zhongchou;
        }

        public String getVideosort() {
            return videosort;
        }

        public void setVideosort(String videosort) {
            this.videosort = videosort;
        }

        public String getSetbigshow() {
            return setbigshow;
        }

        public void setSetbigshow(String setbigshow) {
            this.setbigshow = setbigshow;
        }

        public String getBbs_type() {
            return bbs_type;
        }

        public void setBbs_type(String bbs_type) {
            this.bbs_type = bbs_type;
        }

        public String getSpeImg() {
            return speImg;
        }

        public void setSpeImg(String speImg) {
            this.speImg = speImg;
        }

        public String getSpeType() {
            return speType;
        }

        public void setSpeType(String speType) {
            this.speType = speType;
        }

        public String getCollectedCnt() {
            return collectedCnt;
        }

        public void setCollectedCnt(String collectedCnt) {
            this.collectedCnt = collectedCnt;
        }

        public String getCombineselect() {
            return combineselect;
        }

        public void setCombineselect(String combineselect) {
            this.combineselect = combineselect;
        }

        public String getDeadtime() {
            return deadtime;
        }

        public void setDeadtime(String deadtime) {
            this.deadtime = deadtime;
        }

        public String getAssortment() {
            return assortment;
        }

        public void setAssortment(String assortment) {
            this.assortment = assortment;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getCouponshow() {
            return couponshow;
        }

        public void setCouponshow(String couponshow) {
            this.couponshow = couponshow;
        }

        public String getKefuid() {
            return kefuid;
        }

        public void setKefuid(String kefuid) {
            this.kefuid = kefuid;
        }

        /**
         * cornermark is empty in the example; the getter keeps "" and null apart, and only "" is
         * safe to call isEmpty() on.
         */
        public String getCornermark() {
            return cornermark;
        }

        /**
         * Like every other setter, it stores the argument without checks, so passing null clears
         * the field.
         */
        public void setCornermark(String cornermark) {
            this.cornermark = cornermark;
        }
    }
}
