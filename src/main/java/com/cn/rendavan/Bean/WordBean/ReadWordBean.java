/*
 * Two public fields: a phoneme String and an int pronunciation that defaults to 0.
 */
package com.cn.rendavan.Bean.WordBean;

public class ReadWordBean {

    public String phoneme;
    public int pronunciation;
}
