/*
 * Pairs a word with an int type. The empty constructor leaves them null and 0.
 */
package com.cn.rendavan.Bean.WordBean;

public class WordTopBean {
    public WordTopBean(String word, int type) {
        this.word = word;
        this.type = type;
    }

    public WordTopBean() {
    }

    public String word;
    public int type;
}
