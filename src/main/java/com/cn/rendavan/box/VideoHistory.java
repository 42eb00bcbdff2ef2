/*
 * Represents one row in the local video history table, keyed by vid, so each video id maps to one
 * row. In the shown code the class is filled through setters only and has no getters. lastTime is
 * in milliseconds, while watchTime holds the playback position reached.
 */
package com.cn.rendavan.box;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 视频观看记录（保存在本机数据库）
 */
@Table(name = "tbl_video_history")
public class VideoHistory {

    @Id(column = "vid")
    private String vid;
    @Column(column = "courseid")
    private String courseId;
    @Column(column = "title")
    private String title;
    @Column(column = "imageurl")
    private String imageUrl;
    /** 最后观看的时间（毫秒） */
    @Column(column = "lasttime")
    private long lastTime;
    /** 看到的位置 */
    @Column(column = "watchtime")
    private long watchTime;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
