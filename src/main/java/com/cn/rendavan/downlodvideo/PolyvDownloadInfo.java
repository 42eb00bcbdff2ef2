/*
 * Plain holder for one video download. The identifying fields are fixed at construction and mirror
 * the database columns. percent and total change as the download proceeds, and the remaining flags
 * serve only the list screen. vid together with bitrate identifies a record in the database.
 */
package com.cn.rendavan.downlodvideo;

/**
 * 一条视频下载记录：视频信息、所属课程、下载进度，以及下载列表页的显示状态（选中、编辑、分组）。
 */
public class PolyvDownloadInfo {
    /**
     * Together with bitrate, this forms the key that PolyvDownloadSQLiteHelper uses in delete,
     * update and isAdd.
     */
    private String vid;
    private String duration;
    /**
     * The size saved at insert. The running progress total is kept separately in total.
     */
    private long filesize;
    private int bitrate;
    private String title;
    /** 视频封面 */
    private String image;
    /** 所属课程的名称、id、封面 */
    private String pTitle;
    private String pId;
    private String pImage;
    /** 课程类型 */
    private String type;
    /** 下载进度，0..100 */
    private int percent;
    /** 文件总大小（字节） */
    private int total;

    /** 列表页状态：勾选、是否显示勾选框、编辑状态、选中状态、分组（"0" 已缓存，"1" 正在缓存） */
    private boolean status;
    private boolean showstatus;
    private boolean mBianJiStatus;
    private boolean xuanZhongStatus;
    /**
     * Not saved in the database. The list page sets it from percent when it loads.
     */
    private String dataway;

    /**
     * percent and total start at 0 and the list flags at false or null. getAll sets percent and
     * total after construction.
     */
    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title, String image,
                               String pTitle, String pId, String pImage, String type) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.image = image;
        this.pTitle = pTitle;
        this.pId = pId;
        this.pImage = pImage;
        this.type = type;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getpTitle() {
        return pTitle;
    }

    public String getpId() {
        return pId;
    }

    public String getpImage() {
        return pImage;
    }

    public String getType() {
        return type;
    }

    public int getPercent() {
        return percent;
    }

    /**
     * Written by the helper's update with current*100/total.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isShowstatus() {
        return showstatus;
    }

    public void setShowstatus(boolean showstatus) {
        this.showstatus = showstatus;
    }

    public boolean ismBianJiStatus() {
        return mBianJiStatus;
    }

    public void setmBianJiStatus(boolean mBianJiStatus) {
        this.mBianJiStatus = mBianJiStatus;
    }

    public boolean isXuanZhongStatus() {
        return xuanZhongStatus;
    }

    public void setXuanZhongStatus(boolean xuanZhongStatus) {
        this.xuanZhongStatus = xuanZhongStatus;
    }

    public String getDataway() {
        return dataway;
    }

    public void setDataway(String dataway) {
        this.dataway = dataway;
    }
}
