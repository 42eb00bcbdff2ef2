package com.cn.rendavan.box;

/**
 * 直播间
 */
public class Live {
}
