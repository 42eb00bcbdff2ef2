/*
 * Wraps a code, a msg and a list of DataBeanSon. Serializing it also serializes every list
 * element, so each element must be Serializable.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getCommunityContentCat 的返回
 */
public class GetCommunityContentCatBean implements Serializable {

    private String code;
    private String msg;
    private List<DataBeanSon> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanSon> getData() {
        return data;
    }
}
