package com.cn.rendavan.box;

/**
 * 优惠券（支付页的优惠券列表项）
 */
public class Coupon {
}
