/*
 * Lets the user pick a coupon for an order and returns the choice to the caller. Two protected
 * hooks shape the request: idName gives the JSON key under which the cid extra is sent, and
 * orderData picks the endpoint. A subclass can therefore reuse the whole flow for another order
 * type by overriding both. initActivity reads the extras and downloadData posts the encrypted
 * request. The confirm button sends the selected coupon's value and id, or "0" and "-1", with
 * result code 22302.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.CouponAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.Coupon;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.KeChengDingDanVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PayCouponPackgeListActivity extends BaseActivity {
	public static final int Result_Code = 22302;
	public static final String COUPON_ID = "id";
	public static final String MONEY = "monry";
	public static final String PRICE = "price";
	public static final String CID = "cid";
	private String couponId, cid;
	private double money;
	private CouponAdapter couponAdapter;
	private List<Coupon> couponList;

	@ViewInject(R.id.title_toolButton)
	public TextView toolButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pay_coupon_list);

		ViewUtils.inject(this);
		initActivity();
	}

	@OnClick(R.id.title_toolButton)
	public void onToll(View view){
		// Does nothing until a successful download has created the adapter.
		if(couponAdapter != null){
			onClickCoupon(couponAdapter.getOnClickCoupon());
		}
	}

	/**
	 * Both branches set the same result code and finish; only the extras differ.
	 */
	private void onClickCoupon(KeChengDingDanVo.FileBean coupon){
		if(coupon != null) {
			Intent data = new Intent();
			data.putExtra(PRICE, coupon.getCouponvalue());
			data.putExtra(COUPON_ID, coupon.getId());
			setResult(Result_Code, data);
			finish();
		} else {
			Intent data = new Intent();
			data.putExtra(PRICE, "0");
			data.putExtra(COUPON_ID, "-1");
			setResult(Result_Code, data);
			finish();
		}
	}

	@OnClick(R.id.title_backButton)
	public void onBack(View view) {
		finish();
	}

	@ViewInject(R.id.couponList_dataList)
	private ListView dataList;

	@ViewInject(R.id.couponList_noDataMessage)
	private TextView noDataMessage;

	@ViewInject(R.id.title_titleText)
	public TextView titleText;

	private void initActivity() {
		titleText.setText("优惠券");
		Bundle bundle = getIntent().getExtras();
		// With no extras the screen closes before any view setup or request.
		if (bundle == null) {
			finish();
			return;
		}
		toolButton.setText("确定");
		toolButton.setVisibility(View.VISIBLE);
		dataList.setEmptyView(noDataMessage);
		couponId = bundle.getString(COUPON_ID);
		cid = bundle.getString(CID);// 支付 课程id
		String money1 = bundle.getString(MONEY);
		// Double.valueOf throws on a missing or non-numeric MONEY extra, so callers must always
		// pass the amount as a string.
		money = Double.valueOf(money1);
		downloadData();
	}

	/** The order whose coupons are listed: a data pack's (pid); PayCouponListActivity asks for a course's. */
	protected String idName() {
		return "pid";
	}

	/**
	 * Called once per download with the map holding the encrypted payload; overriding it changes
	 * the endpoint without touching request building or response handling.
	 */
	protected io.reactivex.Observable<KeChengDingDanVo> orderData(Map<String, String> map) {
		return RetrofitClientUrlNew.createApi().getpackegmessOrderData(map);
	}

	private KeChengDingDanVo mDiangDanVo;
	private void downloadData() {
		Map<String, String> map = new HashMap<>();
		String liverBean = null;
		try {
			String key = User.getAppKey(PayCouponPackgeListActivity.this);
			String token = User.getToken(PayCouponPackgeListActivity.this);
			// The id key comes from idName(), so the default yields
			// {"signcode":"…","key":"…","pid":"<cid>","token":"…"}.
			liverBean = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + key + "\",\"" + idName() + "\":\"" + cid + "\",\"token\":\"" + token + "\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 请求参数以 AES 加密后整体提交
		String mbileInfo = AesEncryptionUtil.encrypt(liverBean, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
		// The whole encrypted JSON travels as this single form field.
		map.put("encode_mcaesdata", mbileInfo);
		io.reactivex.Observable<KeChengDingDanVo>  datas= orderData(map);
		RetrofitClientUrlNew.request(this,datas, new IResponseListener<KeChengDingDanVo>() {
			@Override
			public void onSuccess(KeChengDingDanVo response) {
				mDiangDanVo = response;
				// Only code "10000" fills the list; otherwise the empty view stays visible and the
				// adapter stays null.
				if(mDiangDanVo.getCode().equals("10000")) {
					couponAdapter = new CouponAdapter(PayCouponPackgeListActivity.this, mDiangDanVo.getData().getCouponlist());
					dataList.setAdapter(couponAdapter);
					// Pre-selects the coupon whose id came in with the extras.
					couponAdapter.setClickItem(couponId);
				}else{
					Toast.makeText(PayCouponPackgeListActivity.this,"数据有误",Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFail(OkHttpException e) {
				// Network or server failures show the returned message centred and leave the list
				// empty.
				ToastUtil.showCenterShort(PayCouponPackgeListActivity.this, e.getEmsg());
			}
		},true);
	}

}
