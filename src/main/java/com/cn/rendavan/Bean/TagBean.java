/*
 * Holds a mutable tag: a title and a choose flag, both read and written through getters and
 * setters. choose starts false.
 */
package com.cn.rendavan.Bean;

public class TagBean {

    private String title;
    private boolean choose;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
