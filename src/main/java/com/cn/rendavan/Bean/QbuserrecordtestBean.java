/*
 * Holds only the status strings code and msg, with no data payload.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 qbuserrecordtest 的返回
 */
public class QbuserrecordtestBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
