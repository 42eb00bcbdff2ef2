/*
 * Lets the user pick a coupon for the order given by the cid extra, sent as "liveid", and returns
 * the choice to the calling screen. onCreate injects the views, then initActivity reads the extras
 * and calls downloadData, which posts an AES-encrypted JSON request and fills the list on success.
 * The confirm button returns the adapter's selected coupon, or a "0"/"-1" pair when none is
 * chosen, with result code 22302. Back closes without setting a result.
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
import com.cn.rendavan.adapters.CouponLiveAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.Coupon;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.ZhiBoDingDanVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PayCouponLiveListActivity extends BaseActivity {
	/**
	 * Sent with both the chosen-coupon and the no-coupon result, so the caller must match this
	 * value.
	 */
	public static final int Result_Code = 22302;
	public static final String COUPON_ID = "id";
	public static final String MONEY = "monry";
	public static final String PRICE = "price";
	public static final String CID = "cid";
	private String couponId, cid;
	private double money;
	private CouponLiveAdapter couponAdapter;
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
		// Before a successful download there is no adapter, so a confirm tap does nothing and the
		// screen stays open.
		if(couponAdapter != null){
			onClickCoupon(couponAdapter.getOnClickCoupon());
		}
	}

	private void onClickCoupon(ZhiBoDingDanVo.FileBean coupon){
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
		// Without extras the screen closes at once and no request is made.
		if (bundle == null) {
			finish();
			return;
		}
		toolButton.setText("确定");
		toolButton.setVisibility(View.VISIBLE);
		dataList.setEmptyView(noDataMessage);
		// The incoming id is the coupon to pre-select once the list arrives.
		couponId = bundle.getString(COUPON_ID);
		cid = bundle.getString(CID);// 支付 课程id
		String money1 = bundle.getString(MONEY);
		// A missing or non-numeric amount throws here, before any request is sent.
		money = Double.valueOf(money1);
		downloadData();
	}
	ZhiBoDingDanVo mDiangDanVo;
	private void downloadData() {
		Map<String, String> map = new HashMap<>();
		String liverBean = null;
		try {
			String key = User.getAppKey(PayCouponLiveListActivity.this);
			String token = User.getToken(PayCouponLiveListActivity.this);
			// Built by concatenation, e.g.
			// {"signcode":"…","key":"…","liveid":"<cid>","token":"…"}.
			liverBean = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + key + "\",\"liveid\":\"" + cid + "\",\"token\":\"" + token + "\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 请求参数以 AES 加密后整体提交
		String mbileInfo = AesEncryptionUtil.encrypt(liverBean, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
		// The encrypted string is the only form field sent.
		map.put("encode_mcaesdata", mbileInfo);
		io.reactivex.Observable<ZhiBoDingDanVo>  datas= RetrofitClientUrlNew.createApi().getliveOrderData(map);
		RetrofitClientUrlNew.request(this,datas, new IResponseListener<ZhiBoDingDanVo>() {
			@Override
			public void onSuccess(ZhiBoDingDanVo response) {
				mDiangDanVo = response;
				// Any code other than "10000" keeps the list empty, so noDataMessage shows and
				// confirm stays inert.
				if(mDiangDanVo.getCode().equals("10000")) {
					couponAdapter = new CouponLiveAdapter(PayCouponLiveListActivity.this, mDiangDanVo.getData().getCouponlist());
					dataList.setAdapter(couponAdapter);
					couponAdapter.setClickItem(couponId);
				}else{
					Toast.makeText(PayCouponLiveListActivity.this,"数据有误",Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFail(OkHttpException e) {
				// Failures show the returned message centred and leave the adapter null.
				ToastUtil.showCenterShort(PayCouponLiveListActivity.this, e.getEmsg());
			}
		},true);
	}

}
