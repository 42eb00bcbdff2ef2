/*
 * Converts Chinese characters to toneless ASCII pinyin one character at a time through one shared
 * ICU transliterator, and copies every other character unchanged.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（学校列表按拼音首字母分组、按拼音搜索用）。
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    /**
     * The transliterator is created on the first call and reused after that. The method is
     * synchronized so that two first calls at the same time build only one instance.
     */
    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    /**
     * 把字符串里的汉字换成不带声调的拼音，其它字符照旧，去掉拼音之间的空格。
     * 例如 "北京大学" 得到 "beijingdaxue"。
     */
    public static String getPingYin(String inputString) {
        if (inputString == null || inputString.isEmpty()) {
            // Both null and empty input give an empty string.
            return "";
        }
        StringBuilder out = new StringBuilder();
        Transliterator t = transliterator();
        for (int i = 0; i < inputString.length(); i++) {
            char c = inputString.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                // Each Han character is transliterated on its own, and any spaces in the result
                // are removed, so syllables join with no separator.
                out.append(t.transliterate(String.valueOf(c)).replace(" ", ""));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
