/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): the languages a lookup translates
 * from and to, by their Chinese display name (as the app names them) and their language code.
 */
package com.youdao.sdk.app;

public enum Language {
    AUTO("自动", "auto"),
    CHINESE("中文", "zh-CHS"),
    ENGLISH("英文", "en"),
    JAPANESE("日文", "ja"),
    KOREAN("韩文", "ko"),
    FRENCH("法文", "fr"),
    SPANISH("西班牙文", "es"),
    PORTUGUESE("葡萄牙文", "pt"),
    ITALIAN("意大利文", "it"),
    RUSSIAN("俄文", "ru"),
    GERMAN("德文", "de");

    private final String name;
    private final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
