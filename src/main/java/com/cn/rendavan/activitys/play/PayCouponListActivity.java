/*
 * Reuses the package coupon picker for course and album orders, changing only the extras key that
 * carries the order id (cid) and the request that loads the order with its coupons.
 */
package com.cn.rendavan.activitys.play;

import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.vo.KeChengDingDanVo;

import java.util.Map;

/**
 * 下单时选择优惠券（录播课、专辑等）：列出该订单可用的优惠券（classorder 的 couponlist），
 * 与资料包的 PayCouponPackgeListActivity 相同，确定后以 22302 返回 id、price，不选时 id 为 "-1"。
 */
public class PayCouponListActivity extends PayCouponPackgeListActivity {

	@Override
	protected String idName() {
		return "cid";
	}

	@Override
	protected io.reactivex.Observable<KeChengDingDanVo> orderData(Map<String, String> map) {
		return RetrofitClientUrlNew.createApi().getOrderData(map);
	}
}
