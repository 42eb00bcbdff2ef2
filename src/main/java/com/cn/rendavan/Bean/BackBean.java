/*
 * Holds a contents string and a timeflag string, both null until set and read back unchanged
 * through the getters.
 */
package com.cn.rendavan.Bean;

public class BackBean {
    private String contents;
    private String timeflag;

    public String getTimeflag() {
        return timeflag;
    }

    public void setTimeflag(String timeflag) {
        this.timeflag = timeflag;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
