/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): the options of a lookup.
 */
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private final String source;
    private final Language from;
    private final Language to;
    private final String sound;
    private final String voice;
    private final int timeout;

    private TranslateParameters(Builder b) {
        source = b.source;
        from = b.from;
        to = b.to;
        sound = b.sound;
        voice = b.voice;
        timeout = b.timeout;
    }

    public static class Builder {
        private String source;
        private Language from = Language.AUTO;
        private Language to = Language.AUTO;
        private String sound;
        private String voice;
        private int timeout;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder sound(String sound) {
            this.sound = sound;
            return this;
        }

        public Builder voice(String voice) {
            this.voice = voice;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}
