/*
 * Wraps one Youdao Translate result; both accessors flatten a list of strings through the shared
 * join helper.
 */
package com.cn.rendavan.vo;

import com.youdao.sdk.ydtranslate.Translate;

import java.util.List;

/**
 * 一次有道翻译的结果：translates() 为译文，means() 为词典释义（各条换行连接）
 */
public class TranslateData {

    private Translate translate;

    public TranslateData(long time, Translate translate) {
        this.translate = translate;
    }

    public String translates() {
        return join(translate.getTranslations());
    }

    public String means() {
        return join(translate.getExplains());
    }

    /**
     * Puts a newline only between items, so a list of "a" and "b" gives "a\nb"; a null or empty
     * list gives "", and a null element is appended as the text null.
     */
    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
