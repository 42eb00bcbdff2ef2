/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): the values of the sound and voice
 * options of TranslateParameters.
 */
package com.youdao.sdk.common;

public class Constants {
    /** Speech output as MP3. */
    public static final String SOUND_OUTPUT_MP3 = "mp3";
    /** Speech read by a male voice with a British accent. */
    public static final String VOICE_BOY_UK = "boy_uk";
}
