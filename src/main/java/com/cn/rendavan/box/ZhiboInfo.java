/*
 * Holds one replay video in the download picker. Name, vid and the buy and free flags are
 * read-only, while choosestatus is the only field a caller can toggle, and it starts false.
 */
package com.cn.rendavan.box;

/**
 * 直播回放视频（下载选择列表项）
 */
public class ZhiboInfo {

    private String name;
    private String vid;
    private boolean buy;
    private boolean free;
    /** 是否被选中下载 */
    private boolean choosestatus;

    public String getName() {
        return name;
    }

    public String getVid() {
        return vid;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isChoosestatus() {
        return choosestatus;
    }

    public void setChoosestatus(boolean choosestatus) {
        this.choosestatus = choosestatus;
    }
}
