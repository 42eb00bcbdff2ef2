/*
 * Holds one list entry's ids, links, name, video details, notice text, completion count, purchase
 * flag and selection flag. It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper
 * library, so a multi-type adapter asks it for a view type through getItemType. Apart from
 * getItemType, every method is a plain getter or setter with no checks. The itemType field and
 * setItemType exist, but the view type reported to the adapter comes from getItemType alone.
 */
package com.cn.rendavan.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DownLoadJingpingBean implements MultiItemEntity {

    /**
     * Initialised to 2 and writable through setItemType, but no method in this class reads it
     * back.
     */
    private int itemType=2;
    /**
     * Parent category id held as an int, while catid and fid are Strings, so comparisons across
     * them need a conversion.
     */
    private int fcatid;
    private String id;
    private String catid;
    private String fid;
    private String url;
    private String shareurl;
    private String name;
    private String channel;
    private int sort;
    /**
     * Selection flag, false on a new instance until setChoosestatus is called.
     */
    private boolean choosestatus;


    /**
     * Counts and durations such as online_num, playback_num and video_time are Strings, so callers
     * parse them when they need numbers.
     */
    private String online_num;
    private String gonggao;
    private String free;
    private String playback_num;
    private String video_time;
    private String video_vid;
    private String video_img;
    private String title;
    private String diy_tag;
    private String video_key;
    private String uplinetime;
    private String catname;

    private String noticeTime;
    /**
     * An int, so it reads 0 when unset, unlike the String fields, which read null.
     */
    private int fcompletion;
    /**
     * A String flag, not a boolean, and its accepted values are not checked here.
     */
    private String isbuy;


    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    /**
     * Constants 0 and 1 for callers that tag items; interface fields are implicitly public, static
     * and final.
     */
    public interface MultiTypeCommon {
        int FATHER = 0;
        int SON = 1;
    }

    public int getFcatid() {
        return fcatid;
    }

    public void setFcatid(int fcatid) {
        this.fcatid = fcatid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isChoosestatus() {
        return choosestatus;
    }

    public void setChoosestatus(boolean choosestatus) {
        this.choosestatus = choosestatus;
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

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    // Always reported as type 2, regardless of itemType
    @Override
    public int getItemType() {
        // The adapter gets this constant for every instance, so all instances are given the same
        // view type even after setItemType has been called.
        return 2;
    }
}
