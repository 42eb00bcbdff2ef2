/*
 * Carries only a reply code, read through getCode; there is no msg or data field.
 */
package com.cn.rendavan.Bean;

public class ReadingRenewalCallbackBean {

    private String code;

    public String getCode() {
        return code;
    }
}
