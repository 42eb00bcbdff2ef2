/*
 * Shows the checkout screen for a system course and takes payment by account balance, Alipay or
 * WeChat Pay, alone or combined. On start it reads the course id, price and product data from the
 * intent extras, fetches the order summary, then queries the balance. Every later change of
 * payment choice recomputes the amount still due, which is origin_price minus preferential_price
 * minus the balance. Each request built here is a BaseRequestBean serialized to JSON,
 * AES-encrypted and posted under the single form key encode_mcaesdata. After a payment reports
 * success, close() polls the server every two seconds for up to a minute until an order id comes
 * back, then opens the course detail screen.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.FinishBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.adapters.SysClassPlayOrderAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadOrderDialog;
import com.cn.rendavan.dialog.MessageDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.SysClassPlayOrderBean;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SysClassPlayOrderActivity extends BaseActivity {

	@ViewInject(R.id.title_titleText)
	public TextView titleText;
	@ViewInject(R.id.playOrder_confirm_balanceButton)
	private RelativeLayout balanceButton;
	@ViewInject(R.id.playOrder_confirm_balanceManey)
	private TextView balanceManey;
	@ViewInject(R.id.playOrder_confirm_titleText)
	private TextView mTitle;

	@ViewInject(R.id.cl_joint_newspaper)
	private ConstraintLayout cl_joint_newspaper;
	@ViewInject(R.id.recyclerView)
	private RecyclerView recyclerView;
	@ViewInject(R.id.tv_money_discount)
	private TextView tv_money_discount;
	@ViewInject(R.id.tv_order_discount)
	private TextView tv_order_discount;

	private SysClassPlayOrderAdapter playOrderAdapter;
	private LinearLayoutManager layoutManager;
	@ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
	private RadioButton zhifubaoRadio;
	@ViewInject(R.id.playOrder_confirm_weixinRadio)
	private RadioButton weixinRadio;
	@ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
	private RadioButton huabeiIn3Radio;
	@ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
	private RadioButton huabeiIn6Radio;
	@ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
	private RadioButton huabeiIn12Radio;
	@ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
	private ImageView huabeiRightIcon;
	@ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
	private LinearLayout huabeiRadioLayout;
	@ViewInject(R.id.playOrder_confirm_topUpBtm)
	private TextView topUpBtm;
	@ViewInject(R.id.plaupout)
	private RelativeLayout mPlayout;

	public final static String TOPUP_ID = "id";
	public final static String TOPUP_MONEY = "money";
	public final static String TOPUP_TITLE = "title";
	/**
	 * Course id from the TOPUP_ID extra; sent as cid in every request and passed on to the coupon
	 * list.
	 */
	private String cID;
	@ViewInject(R.id.num)
	private TextView mNum;
	@ViewInject(R.id.youhuijine)
	private TextView mZheKou;
	@ViewInject(R.id.shifujine)
	private TextView mShiFuJinE;
	@ViewInject(R.id.playOrder_confirm_couponText)
	private TextView couponText;
	PopupWindow mPop;

	@ViewInject(R.id.playOrder_confirm_payLayout)
	private LinearLayout payLayout;// 支付layout
	@ViewInject(R.id.playOrder_confirm_balanceRadio)
	private RadioButton balanceRadio;
	@ViewInject(R.id.playOrder_confirm_topUpManey)
	private TextView topUpManeyText;
	/**
	 * Order summary stored by downloadOrderData; it stays null until that request succeeds, and
	 * onPlayType and checkyue return early while it is null.
	 */
	SysClassPlayOrderBean mDiangDanVo;
	/**
	 * Set once a poll finds a paid order, so overlapping poll responses open the detail screen
	 * only once.
	 */
	private boolean isSuccess;
	private String couponID = "";
	private String money;// 价格（优惠券传参）
	private String mYouHUiPrice = "0.00";// 抵用的余额
	private LoadOrderDialog loadOrderDialog;
	/**
	 * Polling timer started by close(); it is cancelled on a confirmed order, before a new close()
	 * starts another, and in onDestroy.
	 */
	CountDownTimer timer;
	public final static int Result_Code = 22202;
	public static final String Result_Key = "result_code";
	/**
	 * Read from the "title" extra and added to requests only when non-empty.
	 */
	private String product_data = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sysclass_play_order);
		// Injection must run before initActivity, which writes to the injected views.
		ViewUtils.inject(this);
		initActivity();
		// Paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);

		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		playOrderAdapter = new SysClassPlayOrderAdapter(this);
		recyclerView.setAdapter(playOrderAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops further ticks so no poll requests are sent after the screen is gone.
		if (timer != null)
			timer.cancel();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(String event) {
		// Another screen can post "finishActivity" to start the same paid-order polling that a
		// successful payment here starts; close() itself posts "onFinish", a different string, so
		// it does not re-enter this handler.
		if ("finishActivity".equals(event)) {
			close();
		}
	}

	/* 计算余额 会使用的 */
	private void checkyue() {

		if (mDiangDanVo == null || mDiangDanVo.getData() == null) {
			return;
		}
		if (balanceRadio.isChecked()) {// 使用余额
			String s = balanceManey.getText().toString();
			// selectBalance writes the label as "¥" plus the amount, so dropping the first
			// character leaves the number, e.g. "¥50.00" gives 50.0.
			Double yue = Double.parseDouble(s.substring(1, s.length()));
			balanceMoney = yue;
			// 应付金额
			Double price = Double.parseDouble(doubleToString(Double.parseDouble(mDiangDanVo.getData().getOrigin_price())
					- Double.parseDouble(preferential_price)));
			// Payable is origin_price minus preferential_price, rounded to two places through
			// doubleToString; e.g. 199.00 − 20.00 = 179.00, a 50.00 balance leaves 129.00 to pay,
			// and a 200.00 balance shows 0.00.
			if (yue < price) {
				mShiFuJinE.setText(doubleToString(price - yue));
			} else {
				mShiFuJinE.setText("0.00");
			}

			// Re-applying the checked state updates payLayout visibility for the new totals.
			setBalanceRadio(true);
		} else { // 不使用余额
			mShiFuJinE.setText(doubleToString(
					Double.parseDouble(mDiangDanVo.getData().getOrigin_price()) - Double.parseDouble(preferential_price)));
			setBalanceRadio(false);
		}
	}

	public static String doubleToString(double num) {
		// Locale.CHINA formats with '.' as the decimal separator, so callers can parse the result
		// back with Double.parseDouble; the pattern gives exactly two places, e.g. 179 becomes
		// "179.00".
		DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
		decimalFormat.applyPattern("0.00");

		return decimalFormat.format(num);
	}

	@OnClick({ R.id.title_backButton })
	public void onBack(View view) {
		finish();
	}


	/* 选择优惠券 */
	@OnClick({ R.id.playOrder_confirm_couponLayout })
	public void onCoupon(View v) {
		// The coupon list gets the currently chosen coupon, the course id and the price under the
		// keys "id", "cid" and "monry".
		Bundle b = new Bundle();
		b.putString("id", couponID);
		b.putString("cid", cID);
		b.putString("monry", money);
		// 22302 is the request code for the coupon list result.
		PassagewayHandler.jumpActivity(this, PayCouponListActivity.class, 22302, b);
	}

	/* 支付方式更改 */
	@OnClick({ R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_weixinLayout,
			R.id.playOrder_confirm_huabeiLayout, R.id.playOrder_confirm_huabeiIn3Layout,
			R.id.playOrder_confirm_huabeiIn6Layout, R.id.playOrder_confirm_huabeiIn12Layout,
			R.id.playOrder_confirm_balanceButton })
	public void onPlayType(View v) {
		// Selections are ignored until the order summary is loaded, because the later
		// recomputation needs its prices.
		if (mDiangDanVo == null || mDiangDanVo.getData() == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.playOrder_confirm_zhifubaoLayout:// 支付宝
			setZhiFuBaoRadio();
			break;
		case R.id.playOrder_confirm_weixinLayout:// 微信
			setWeixinRadio();
			break;
		case R.id.playOrder_confirm_huabeiLayout:// 花呗
			showHuaBeiLayout();
			break;
		case R.id.playOrder_confirm_huabeiIn3Layout:// 花呗3期
			setHuabeiRadio(huabeiIn3Radio);
			break;
		case R.id.playOrder_confirm_huabeiIn6Layout:// 花呗6期
			setHuabeiRadio(huabeiIn6Radio);
			break;
		case R.id.playOrder_confirm_huabeiIn12Layout:// 花呗12期
			setHuabeiRadio(huabeiIn12Radio);
			break;
		case R.id.playOrder_confirm_balanceButton:
			// The balance toggle only flips when there is a positive balance; otherwise a toast
			// says the balance is 0.
			if (balanceMoney > 0) {
				setBalanceRadio();// 设置余额按钮
			} else {
				ToastUtil.showCenterShort(this, "当前账户余额为0");
			}
			break;
		}
		// Every selection ends by recomputing the button label and the amount still due.
		setBalanceButton();
	}

	/* 改变余额按钮的状态 */
	private void setBalanceRadio() {
		// Toggles the current state and reapplies the layout rule below.
		setBalanceRadio(!balanceRadio.isChecked());
	}

	/**
	 * 是否已经选择了余额支付
	 *
	 * @param checked
	 */
	private void setBalanceRadio(boolean checked) {
		balanceRadio.setChecked(checked);
		// When the balance alone covers the payable amount, the other payment methods are hidden;
		// otherwise they stay visible so the remainder can be paid.
		if (balanceRadio.isChecked()) {
			if (isMeet()) {
				payLayout.setVisibility(View.GONE);
			} else {
				payLayout.setVisibility(View.VISIBLE);
			}
		} else {
			payLayout.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({ R.id.playOrder_confirm_topUpBtm })
	public void onPlay(View v) {

		// Balance alone is used only if it covers the total; otherwise the checked external method
		// decides the paytype, with balance added when its radio is checked.
		if (isBalance() && isMeet()) { // 使用余额和满足支付条件
			buy4Balance();
		} else if (zhifubaoRadio.isChecked()) { // 使用支付宝和支付条件不足
			if (isBalance()) {
				// paytype "5" combines balance with Alipay and "4" is Alipay alone, matching the
				// codes listed in the request builders.
				downloadOrderIdToZhifubaoAndBalance("5");
			} else {
				downloadOrderIdToZhifubaoAndBalance("4");
			}
		} else if (weixinRadio.isChecked()) { // 使用微信和支付条件不足
			if (isBalance()) {
				downloadOrderIdToWeixinAndBalance("3");// 资产和微信一起
			} else {
				downloadOrderIdToWeixinAndBalance("2");// 单纯微信
			}

		} else {
			// Reached when balance does not cover the total and neither Alipay nor WeChat is
			// checked, which includes the case where only a Huabei instalment radio is checked.
			ToastUtil.showShort(this, "请选择支付方式");
		}

	}

	private void initActivity() {
		titleText.setText("确认购买");
		loadOrderDialog = new LoadOrderDialog(this, R.style.DialogTheme);
		loadOrderDialog.setCanceledOnTouchOutside(true);
		loadOrderDialog.setCancelable(false);
		Bundle b = getIntent().getExtras();
		// Without extras there is no course id, so the screen closes before any request.
		if (b == null) {
			finish();
			return;
		}
		// If the user is not logged in, the shown dialog's callback closes this screen.
		User.isLoginAndShowMessage(this, new MessageDialog.CallBackListener() {

			@Override
			public void callback() {
				finish();
			}
		});

		cID = b.getString(TOPUP_ID);
		product_data = b.getString("title");
		String money = b.getString(TOPUP_MONEY);
		this.money = money;
		// A missing or malformed money extra is only logged, leaving topUpMoney at 0.
		try {
			topUpMoney = Double.valueOf(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starts the load chain: order summary first, then the balance query inside its success
		// callback.
		downloadOrderData();
	}

	/**
	 * Parsed account balance; it stays 0 until selectBalance's callback parses a value, so the
	 * balance toggle refuses until then.
	 */
	private double balanceMoney;// 余额
	/**
	 * Added to balanceMoney when isMeet compares against the payable amount.
	 */
	private double priceMoney;// 价格
	private double topUpMoney;// 充值金额
	/**
	 * Created with the activity, so Alipay results posted from the payment thread are handled on
	 * the thread that can touch views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus(); // 支付状态码
				// Only status "9000" is treated as success; success starts server polling via
				// close(), and the detail screen opens only once the server reports an order id.
				if (TextUtils.equals(resultStatus, "9000")) {
					MessageHandler.showToast(SysClassPlayOrderActivity.this, "支付成功");
					close();
				} else { // 判断resultStatus 为非"9000"则代表可能支付失败
					MessageHandler.showToast(SysClassPlayOrderActivity.this, "支付失败");
				}
			}

		};
	};
	private static String appId = "YOUR_WECHAT_APP_ID"; // 商户APPID
	private IWXAPI msgApi;
	/**
	 * Receives WeChat responses routed through msgApi.handleIntent in playOrderInWeixin and
	 * onNewIntent.
	 */
	private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

		@Override
		public void onResp(BaseResp resp) {
			if (resp.errCode != 1) {
				MessageHandler.showToast(SysClassPlayOrderActivity.this, "支付失败 ：" + resp.errStr);
			} else {
				MessageHandler.showToast(SysClassPlayOrderActivity.this, "支付成功");
				close();
			}
		}

		@Override
		public void onReq(BaseReq req) {
		}

	};

	private void selectBalance() throws Exception {
		User.selectBalance(this, new CallbackForString() {

			@Override
			public void callback(String t) {
				// The "¥" prefix here is what checkyue strips before parsing.
				balanceManey.setText("¥" + t);
				try {
					balanceMoney = Double.valueOf(t);
					// Balance is preselected whenever it is positive; an unparsable value is only
					// logged and leaves the previous balance and selection.
					if (balanceMoney > 0) {
						setBalanceRadio(true);// 默认选择资产
					} else {
						setBalanceRadio(false);
					}
					// Refreshes the button label and amount due for the newly loaded balance.
					setBalanceButton();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void showHuaBeiLayout() {
		initRadio();
		// Tapping the Huabei row toggles the instalment panel and its arrow icon; all method
		// radios are cleared either way.
		if (huabeiRadioLayout.getVisibility() == View.GONE) {
			huabeiRadioLayout.setVisibility(View.VISIBLE);
			huabeiRightIcon.setImageResource(R.drawable.up_icon);
		} else {
			closeHuaBeiLayout();
		}
	}

	private void setHuabeiRadio(RadioButton radioButton) {
		// Clearing first keeps at most one payment method radio checked.
		initRadio();
		radioButton.setChecked(true);
	}

	private void closeHuaBeiLayout() {
		huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
		huabeiRadioLayout.setVisibility(View.GONE);
	}

	public void setZhiFuBaoRadio() {
		initRadio();
		// Choosing a non-Huabei method also folds the instalment panel away.
		closeHuaBeiLayout();
		zhifubaoRadio.setChecked(true);
	}

	/**
	 * 初始化支付方式
	 */
	private void initRadio() {
		// balanceRadio is left untouched, so balance can stay combined with whichever method is
		// chosen.
		zhifubaoRadio.setChecked(false);
		weixinRadio.setChecked(false);
		huabeiIn3Radio.setChecked(false);
		huabeiIn6Radio.setChecked(false);
		huabeiIn12Radio.setChecked(false);
	}

	public void setWeixinRadio() {
		initRadio();
		closeHuaBeiLayout();
		weixinRadio.setChecked(true);
	}

	/* 支付宝支付 */
	private void downloadOrderIdToZhifubaoAndBalance(String paytype) {
		BaseRequestBean requestBean = new BaseRequestBean();
		Map<String, String> map = new HashMap<String, String>();
		try {
			// If building a field throws, the exception is only logged and the request is still
			// sent with the fields set so far.
			requestBean.signcode = RendaVanApplication.mSignCode.signcode();
			requestBean.key = User.getAppKey(this);
			requestBean.cid = cID;
			requestBean.paytype = paytype;// 资产(1) 微信(2) 微信+资产(3) 支付宝(4) 支付宝+资产(5)
			requestBean.token = User.getToken(this);
			if (product_data != null && !"".equals(product_data)) {
				requestBean.product_data = product_data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		String json = gson.toJson(requestBean);
		LogUtil.e(json);
		// The whole JSON body is encrypted and sent as one form value.
		String mH = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", mH);
		RetrofitClient.request(this, RetrofitClient.createApi().postSystemCourseOrder(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean vo) {
				if (vo != null){
					try {
						// The response data is re-serialized to JSON and parsed as WxPayBean to
						// read indent and price.
						WxPayBean wxPayBean = new Gson().fromJson(new Gson().toJson(vo.getData()), WxPayBean.class);
						// indent is used as the order number and price as the amount sent to
						// Alipay.
						playOrderInZhufubao(wxPayBean.indent, wxPayBean.price);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			@Override
			public void onFail(OkHttpException fail) {
				ToastUtil.showCenterShort(SysClassPlayOrderActivity.this,fail.getEmsg());
			}
		},true);

	}

	private void playOrderInZhufubao(String orderNumber, String TotalPrice) {
		String s = mShiFuJinE.getText().toString();
		// The order info uses the server's price and the course name as subject, with the callback
		// URL from UrlHandle.
		final String orderInfo = ZhiFuBao.getCourseOrderInfo("安卓购买:" + mTitle.getText().toString(), TotalPrice, orderNumber,
				UrlHandle.systemCourseAlipayCallback(this));
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands
				// the result map to mHandler with what = 1.
				PayTask alipay = new PayTask(SysClassPlayOrderActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				android.os.Message msg = new android.os.Message();
				msg.what = 1;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/* 微信支付 */
	private void downloadOrderIdToWeixinAndBalance(String paytype) {
		BaseRequestBean requestBean = new BaseRequestBean();
		Map<String, String> map = new HashMap<String, String>();
		try {
			requestBean.signcode = RendaVanApplication.mSignCode.signcode();
			requestBean.key = User.getAppKey(this);
			requestBean.cid = cID;
			requestBean.paytype = paytype;// 资产(1) 微信(2) 微信+资产(3) 支付宝(4) 支付宝+资产(5)
			requestBean.token = User.getToken(this);
			if (product_data != null && !"".equals(product_data)) {
				requestBean.product_data = product_data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		String json = gson.toJson(requestBean);
		LogUtil.e(json);
		String mH = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", mH);
		RetrofitClient.request(this, RetrofitClient.createApi().postSystemCourseOrder(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean vo) {
				if (vo != null){
					try {
						WxPayBean wxPayBean = new Gson().fromJson(new Gson().toJson(vo.getData()), WxPayBean.class);
						// Payment only starts when the WeChat package is installed; otherwise a
						// toast says so.
						if (InstallUtil.hasApp(SysClassPlayOrderActivity.this, "com.tencent.mm")) {
							playOrderInWeixin(wxPayBean);
						} else {
							ToastUtil.show(SysClassPlayOrderActivity.this, "未安装微信");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}

			@Override
			public void onFail(OkHttpException fail) {
				ToastUtil.showCenterShort(SysClassPlayOrderActivity.this,fail.getEmsg());
			}
		},true);


	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent.
		setIntent(intent);
		// msgApi is only assigned in playOrderInWeixin, so this routing expects a WeChat payment
		// to have been started first.
		msgApi.handleIntent(intent, wxHandler);
	}

	private void playOrderInWeixin(WxPayBean wxPayBean) {
		String timeStamp = String.valueOf(DateHandle.getTime());
		// The API object is created for each payment and registered with appId before the request
		// is sent.
		msgApi = WXAPIFactory.createWXAPI(this, appId, true);
		msgApi.handleIntent(getIntent(), wxHandler);
		msgApi.registerApp(appId);

		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = wxPayBean.partnerid;
		request.prepayId = wxPayBean.prepayid;
		request.packageValue = "Sign=WXPay";
		request.nonceStr = wxPayBean.noncestr;
		request.timeStamp = timeStamp;
		// The request is signed on the device from the same fields it carries.
		String sign = getSign(wxPayBean, timeStamp);
		request.sign = sign;
		msgApi.sendReq(request);
	}

	private String getSign(WxPayBean wxPayBean, String timeStamp) {
		String appKey = "YOUR_WECHAT_API_KEY";
		String appId = "appid=" + SysClassPlayOrderActivity.appId;
		String partnerId = "partnerid=" + wxPayBean.partnerid;
		String prepayId = "prepayid=" + wxPayBean.prepayid;
		String nonceStr = "noncestr=" + wxPayBean.noncestr;
		String timeStamp_ = "timestamp=" + timeStamp;
		String packageValue = "package=Sign=WXPay";
		// Parameters are joined in alphabetical key order (appid, noncestr, package, partnerid,
		// prepayid, timestamp) as key=value pairs separated by '&'.
		String sign = appId + "&" + nonceStr + "&" + packageValue + "&" + partnerId + "&" + prepayId + "&" + timeStamp_;
		String s = sign + "&key=" + appKey;
		// The API key is appended as "&key=..." and the MD5 digest of the whole string is
		// upper-cased to form the signature.
		return MD5.getMessageDigest(s.getBytes()).toUpperCase();
	}

	private void close() {
		// Notifies EventBus subscribers of "onFinish" before polling starts.
		EventBus.getDefault().post("onFinish");
		// Cancelling first prevents two timers polling at once when close() runs again.
		if (timer != null)
			timer.cancel();
		// No timer is started for an activity that is already destroyed.
		if (isDestroyed())
			return;
		// A 60 000 ms timer ticking every 2000 ms gives about 30 polls; each tick sends one check
		// request.
		timer = new CountDownTimer(60 * 1000, 2000) {

			@Override
			public void onTick(long millisUntilFinished) {
				postcheckSystemCoursePayfinish();
			}

			@Override
			public void onFinish() {
				// When no order id has arrived within the minute, the timer ends the screen
				// through onFinishActivity.
				onFinishActivity();
			}
		}.start();
	}

	/* 检查是否支付成功，如果成功跳转到课程详情 */
	private void postcheckSystemCoursePayfinish() {

		// The spinner is shown on the first tick and stays up across later ticks until an order is
		// confirmed.
		if (!isFinishing() && !isDestroyed() && loadOrderDialog != null && !loadOrderDialog.isShowing()) {
			loadOrderDialog.show();// 转圈中
		}

		BaseRequestBean requestBean = new BaseRequestBean();
		Map<String, String> map = new HashMap<String, String>();
		try {
			requestBean.signcode = RendaVanApplication.mSignCode.signcode();
			requestBean.key = User.getAppKey(this);
			requestBean.cid = cID;
			requestBean.token = User.getToken(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		String json = gson.toJson(requestBean);
		LogUtil.e(json);
		String mH = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", mH);
		RetrofitClient.request(this, RetrofitClient.createApi().checkSystemCoursePayfinish(map), new IResponseListener<FinishBean>() {

			@Override
			public void onSuccess(FinishBean vo) {
				try {
					// Responses count only with code "10000" and an order_id other than "0";
					// anything else, including a thrown exception from missing data, leaves the
					// timer to poll again.
					if (vo == null || !vo.getCode().equals("10000") || "0".equals(vo.getData().getOrder_id())) {
						return;
					}
					if (timer != null)
						timer.cancel();
					if (!isFinishing() && !isDestroyed() && loadOrderDialog != null && loadOrderDialog.isShowing())
						loadOrderDialog.dismiss();// 结束转圈
					// Several requests can be in flight at once, so this flag ensures one
					// navigation and one finish.
					if (!isSuccess) {
						isSuccess = true;
						Bundle mBundle = new Bundle();
						mBundle.putString("order_id", vo.getData().getOrder_id());
						PassagewayHandler.jumpActivity(SysClassPlayOrderActivity.this, SystemClassDetilsActivity.class,
								mBundle);
						SysClassPlayOrderActivity.this.onFinishActivity();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(OkHttpException fail) {
				ToastUtil.showCenterShort(SysClassPlayOrderActivity.this,fail.getEmsg());
			}
		});


	}

	private void setBalanceButton() {
		// The label changes to "确定支付" only when balance alone covers the total; every other case
		// goes through checkyue, which recomputes the amount due and reapplies the balance state.
		if (isBalance()) {
			if (isMeet()) {
				topUpBtm.setText("确定支付");
			} else {
				checkyue();
			}
		} else {
			checkyue();
		}

	}

	// 使用余额
	private boolean isBalance() {
		return balanceRadio.isChecked();
	}

	// 满足条件
	private boolean isMeet() {
		// Compares balance plus priceMoney with the payable amount rounded to two places; e.g.
		// balance 180.00 against 199.00 − 20.00 = 179.00 is met, while balance 100.00 is not.
		return balanceMoney + priceMoney >= Double.parseDouble(doubleToString(
				Double.parseDouble(mDiangDanVo.getData().getOrigin_price()) - Double.parseDouble(preferential_price)));
	}

	/* 余额支付 */
	private void buy4Balance() {
		BaseRequestBean requestBean = new BaseRequestBean();
		Map<String, String> map = new HashMap<String, String>();
		try {
			requestBean.signcode = RendaVanApplication.mSignCode.signcode();
			requestBean.key = User.getAppKey(this);
			requestBean.cid = cID;
			// paytype "1" is balance only; the server takes the whole amount from the account.
			requestBean.paytype = "1";
			requestBean.token = User.getToken(this);
			if (product_data != null && !"".equals(product_data)) {
				requestBean.product_data = product_data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		String json = gson.toJson(requestBean);
		LogUtil.e(json);
		String mH = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", mH);
		RetrofitClient.request(this, RetrofitClient.createApi().postSystemCourseOrder(map),new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean vo) {
				// A "10000" code starts the paid-order polling; the server message is shown in
				// every case.
				if (vo.getCode().equals("10000")) {
					close();
				}
				ToastUtil.showCenterShort(SysClassPlayOrderActivity.this,vo.getMsg());
			}

			@Override
			public void onFail(OkHttpException fail) {
				ToastUtil.showCenterShort(SysClassPlayOrderActivity.this,fail.getEmsg());
			}
		});

	}

	// 下载订单数据
	private void downloadOrderData() {

		BaseRequestBean requestBean = new BaseRequestBean();
		Map<String, String> map = new HashMap<String, String>();
		try {
			requestBean.signcode = RendaVanApplication.mSignCode.signcode();
			requestBean.key = User.getAppKey(this);
			requestBean.cid = cID;
			requestBean.token = User.getToken(this);
			if (product_data != null && !"".equals(product_data)) {
				requestBean.product_data = product_data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		String json = gson.toJson(requestBean);
		LogUtil.e(json);
		String mH = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", mH);
		RetrofitClient.request(this, RetrofitClient.createApi().getSystemCourseOrderIndex(map), new IResponseListener<SysClassPlayOrderBean>() {

			@Override
			public void onSuccess(SysClassPlayOrderBean vo) {
				// Stored before the code check, so onPlayType stops returning early once data with
				// prices arrives.
				mDiangDanVo = vo;
				if (mDiangDanVo.getCode().equals("10000")) {
					// Clearing before adding keeps a reload from duplicating products; the same
					// list instance is handed to the adapter.
					pdblist.clear();
					if (mDiangDanVo.getData() != null && mDiangDanVo.getData().getProduct_data() != null
							&& mDiangDanVo.getData().getProduct_data().size() > 0) {
						pdblist.addAll(mDiangDanVo.getData().getProduct_data());
						playOrderAdapter.setNewData(pdblist);
						cl_joint_newspaper.setVisibility(View.VISIBLE);
					} else {
						cl_joint_newspaper.setVisibility(View.GONE);
					}
					// An empty or null preferential_price falls back to "0.00" so later parsing of
					// it succeeds.
					if (!(mDiangDanVo.getData().getPreferential_price() == null || "".equals(mDiangDanVo.getData().getPreferential_price()))) {
						preferential_price = mDiangDanVo.getData().getPreferential_price();
					} else {
						preferential_price = "0.00";
					}
					tv_money_discount.setText(preferential_price);
					if (topUpManeyText != null) {
						mTitle.setText(mDiangDanVo.getData().getClassify_name());
						topUpManeyText.setText(mDiangDanVo.getData().getPrice());
						mShiFuJinE.setText(doubleToString(
								Double.parseDouble(mDiangDanVo.getData().getOrigin_price()) - Double.parseDouble(preferential_price)));
						tv_order_discount.setText("订单原价 ¥ " + mDiangDanVo.getData().getOrigin_price() + ",共优惠 ¥ " + mDiangDanVo.getData().getPreferential_price());
					}
					initPopWindow();
					try {
						// The balance query runs after preferential_price is set, because its
						// callback calls isMeet and checkyue, which read it.
						selectBalance();// 查询余额and设置余额金额
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// A non-"10000" code hides the coupon count and shows a data error toast.
					setCouponSize(0);
					Toast.makeText(SysClassPlayOrderActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFail(OkHttpException fail) {
				ToastUtil.showCenterShort(SysClassPlayOrderActivity.this,fail.getEmsg());
			}
		},true);
	}

	private void setCouponSize(int count) {
		// Zero or a negative count hides the coupon label; a positive count shows e.g. "3张可用".
		if (count <= 0) {
			couponText.setText("没有可用");
			couponText.setVisibility(View.GONE);
		} else {
			couponText.setText(count + "张可用");
			couponText.setVisibility(View.VISIBLE);
		}
	}

	private void initPopWindow() {
	}

	/**
	 * Product entries shown in the recycler view; refilled on each successful order load.
	 */
	private List<SysClassPlayOrderBean.DataBean.ProductDataBean> pdblist = new ArrayList<>();
	/**
	 * Defaults to "0.00" so price arithmetic can parse it before the order summary arrives.
	 */
	private String preferential_price = "0.00";// 共优惠

}
