package com.cn.rendavan.vo;

/**
 * 接口 ZiDingYiPaiXuNew 的返回
 */
public class ZiDingYiPaiXuNew {
}
