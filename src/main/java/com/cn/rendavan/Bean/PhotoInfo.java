/*
 * Holds one mutable url string, which is set with setUrl and read with getUrl.
 */
package com.cn.rendavan.Bean;

public class PhotoInfo {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
