/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): the result of a lookup: the
 * translations, the dictionary explanations and the address of the spoken text.
 */
package com.youdao.sdk.ydtranslate;

import java.util.ArrayList;
import java.util.List;

public class Translate {
    private final List<String> translations;
    private final List<String> explains;
    private final String speakUrl;

    public Translate(List<String> translations, List<String> explains, String speakUrl) {
        this.translations = translations != null ? translations : new ArrayList<String>();
        this.explains = explains != null ? explains : new ArrayList<String>();
        this.speakUrl = speakUrl != null ? speakUrl : "";
    }

    public List<String> getTranslations() {
        return translations;
    }

    /** Dictionary explanations of a single word. */
    public List<String> getExplains() {
        return explains;
    }

    public String getSpeakUrl() {
        return speakUrl;
    }
}
