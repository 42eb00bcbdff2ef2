/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): why a lookup failed.
 */
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** The text to look up is empty. */
    INPUT_PARAM_ILLEGAL(101),
    /** The translation server could not be reached. */
    HTTP_REQUEST_ERROR(102);

    private final int code;

    TranslateErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
