/*
 * Carries a wid string and an int iscollect. The empty constructor leaves them null and 0.
 */
package com.cn.rendavan.Bean.WordBean;

public class WrodCollectEvent {
    public String wid;
    public int iscollect;

    public WrodCollectEvent() {
    }

    public WrodCollectEvent(String wid, int iscollect) {
        this.wid = wid;
        this.iscollect = iscollect;
    }
}
