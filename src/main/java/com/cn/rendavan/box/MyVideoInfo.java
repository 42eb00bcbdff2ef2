/*
 * Turns one video from a course detail's file list into a row of the local video table, keyed by
 * the video id. The constructor fills in missing values: name falls back to title, a null vid
 * becomes an empty string and an unparsable sort becomes 0. Enrolment is stored inverted, with "0"
 * meaning enrolled; isBuy reads it back and setmSHiFouGouMai can overwrite it.
 */
package com.cn.rendavan.box;

import com.cn.rendavan.vo.LiveInfVo;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 定制课的一节视频（来自课程详情的 filelist）
 */
@Table(name = "tbl_my_video_info")
public class MyVideoInfo {

    @Id(column = "id")
    private String id;
    /** 所属课程 */
    @Column(column = "courseid")
    private String courseid;
    @Column(column = "name")
    private String name;
    @Column(column = "vid")
    private String vid;
    @Column(column = "sort")
    private int sort;
    @Column(column = "uplinetime")
    private String uplinetime;
    @Column(column = "free")
    private boolean free;
    /** "0" 已报名（可看），"1" 未报名 */
    @Column(column = "shifougoumai")
    private String mSHiFouGouMai;
    @Column(column = "download")
    private boolean download;
    @Column(column = "image")
    private String image;

    public MyVideoInfo() {
    }

    /**
     * @param file   课程详情里的视频
     * @param islook 课程是否已报名（"1" 已报名）
     */
    public MyVideoInfo(LiveInfVo.FileBean file, String islook) {
        id = file.getId();
        courseid = file.getFid();
        name = file.getName() != null ? file.getName() : file.getTitle();
        vid = file.getVideo_vid() == null ? "" : file.getVideo_vid();
        // Integer.parseInt throws for null, empty or non-numeric text such as "3a", and the catch
        // turns every one of these into sort 0.
        try {
            sort = Integer.parseInt(file.getSort());
        } catch (Exception e) {
            sort = 0;
        }
        uplinetime = file.getUplinetime();
        free = "1".equals(file.getFree());
        // The flag flips the input: islook "1" stores "0", so isBuy returns true, while any other
        // islook, null included, stores "1".
        mSHiFouGouMai = "1".equals(islook) ? "0" : "1";
    }

    public String getCourseid() {
        return courseid;
    }

    public String getName() {
        return name;
    }

    public String getVid() {
        return vid;
    }

    public int getSort() {
        return sort;
    }

    public String getUplinetime() {
        return uplinetime;
    }

    public boolean isFree() {
        return free;
    }

    /** 是否已报名 */
    public boolean isBuy() {
        return "0".equals(mSHiFouGouMai);
    }

    public void setmSHiFouGouMai(String mSHiFouGouMai) {
        this.mSHiFouGouMai = mSHiFouGouMai;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
