/*
 * Holds four String values (contents, contentsfy, dlength and timeflag), and because it implements
 * Serializable and every field is a String, a whole instance can be written and read back with
 * Java object serialization.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;

public class RequestSubtitle implements Serializable {
    private String contents;
    private String contentsfy;
    private String dlength;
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

    public String getContentsfy() {
        return contentsfy;
    }

    public void setContentsfy(String contentsfy) {
        this.contentsfy = contentsfy;
    }

    public String getDlength() {
        return dlength;
    }

    public void setDlength(String dlength) {
        this.dlength = dlength;
    }
}
