/*
 * Holds three public int counters, set either directly or all at once through the three-argument
 * constructor.
 */
package com.cn.rendavan.Bean;

public class SpecialBean {
    public int page;
    public int questSize;
    public int listSize;

    public SpecialBean(int page, int questSize, int listSize) {
        this.page = page;
        this.questSize = questSize;
        this.listSize = listSize;
    }

    public SpecialBean() {
    }
}
