/*
 * Holds a write-only request body. Setters fill audiotype, duration, key and list, and nothing in
 * the class reads them back.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class SendPunchCardBean {

    private String audiotype;
    /**
     * duration is a String, so a numeric length must be turned into text before setDuration.
     */
    private String duration;
    private String key;
    private List<String> list;

    public void setAudiotype(String audiotype) {
        this.audiotype = audiotype;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
