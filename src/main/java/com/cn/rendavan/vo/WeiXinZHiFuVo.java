/*
 * Declares an empty class with no fields or methods.
 */
package com.cn.rendavan.vo;

public class WeiXinZHiFuVo {
}
