/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): finds a Language by its Chinese
 * display name.
 */
package com.youdao.sdk.app;

public class LanguageUtils {

    /** The language with this display name; AUTO for a name it does not know (or null / empty). */
    public static Language getLangByName(String name) {
        for (Language language : Language.values()) {
            if (language.getName().equals(name)) {
                return language;
            }
        }
        return Language.AUTO;
    }
}
