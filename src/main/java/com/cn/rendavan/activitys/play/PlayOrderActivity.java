/*
 * Runs the course purchase screen. It takes the course id and price from the launching extras,
 * fetches the order details and coupon list, then the wallet balance, and keeps the payable-amount
 * label in step with the chosen coupon and the balance toggle. On the pay button it either buys
 * with balance alone or asks the server for an order to pay through Alipay or WeChat Pay, with or
 * without balance, and hands that order to the matching SDK. Each request this class builds is a
 * JSON string encrypted with AesEncryptionUtil and sent under the single form key
 * encode_mcaesdata. A successful payment on any path calls close(), which broadcasts a refresh and
 * opens the course page.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.KeChengYouHuiQuanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.MessageDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.KeChengDingDanVo;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购买课程界面
 */
public class PlayOrderActivity extends BaseActivity {

	/**
	 * Extra keys shared with the launching screen; initActivity reads the id, money and subject id
	 * from them.
	 */
	public static final String TOPUP_ID = "id";
	public static final String TOPUP_TITLE = "title";
	public static final String TOPUP_MONEY = "money";
	public static final String SUBJECT_ID = "subject_id";
	/**
	 * Application id used to create and register the WeChat API, and also as the appid field of
	 * the pay request and of its signature.
	 */
	private static String appId = "YOUR_WECHAT_APP_ID";
	
	@ViewInject(R.id.playOrder_confirm_topUpBtm)
	private TextView topUpBtm;

	@ViewInject(R.id.playOrder_confirm_topUpManey)
	private TextView topUpManeyText;
	
	@ViewInject(R.id.playOrder_confirm_balanceManey)
	private TextView balanceManey;

	@ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
	private RadioButton zhifubaoRadio;

	@ViewInject(R.id.playOrder_confirm_weixinRadio)
	private RadioButton weixinRadio;

	@ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
	private ImageView huabeiRightIcon;

	@ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
	private RadioButton huabeiIn3Radio;

	@ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
	private RadioButton huabeiIn6Radio;

	@ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
	private RadioButton huabeiIn12Radio;

	@ViewInject(R.id.playOrder_confirm_balanceRadio)
	private RadioButton balanceRadio;

	@ViewInject(R.id.playOrder_confirm_couponText)
	private TextView couponText;

	@ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
	private LinearLayout huabeiRadioLayout;

	@ViewInject(R.id.playOrder_confirm_payLayout)
	private LinearLayout payLayout;

	@ViewInject(R.id.playOrder_confirm_balanceButton)
	private RelativeLayout balanceButton;
	
	@ViewInject(R.id.shifujine)
	private TextView mShiFuJinE;
	@ViewInject(R.id.youhuijine)
	private TextView mZheKou;
	@ViewInject(R.id.plaupout)
	private RelativeLayout mPlayout;
	
	/**
	 * Created only when a WeChat payment is launched; onNewIntent passes incoming intents to it.
	 */
	private IWXAPI msgApi;

	public static final int Result_Code = 22202;
	public static final String Result_Key = "result_code";
	private double topUpMoney; // 充值钱
	private double balanceMoney; // 余额

	/**
	 * Course id from the extras. It is sent as cid or sid in the requests and passed on to the
	 * course page in close().
	 */
	private String cID;
	private String money;
	/**
	 * Selected coupon id. An empty string means no coupon and is sent that way in the order
	 * requests.
	 */
	private String couponID = "";

	/**
	 * Set only from the coupon-list screen result, and added to the balance in isMeet.
	 */
	private double priceMoney;  //优惠劵的钱数

	private int subject_id;
	
	public @ViewInject(R.id.title_titleText) TextView titleText;
	@ViewInject(R.id.playOrder_confirm_titleText)
	private TextView mTitle;
	@ViewInject(R.id.num)
	private TextView mNum;
	/**
	 * Order data from downloadCoupon. Its price is the base for each payable-amount recalculation,
	 * so those paths need this fetch to have succeeded.
	 */
	KeChengDingDanVo mDiangDanVo;
	
	/**
	 * Discount of the current coupon as text, "0.00" when none; subtracted from the original price
	 * whenever the payable amount is rebuilt.
	 */
	private String mYouHUiPrice="0.00";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_order);
		ViewUtils.inject(this);
		initActivity();
		// Registered after the views are injected so that onEvent can reach them; paired with the
		// unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(String eventCode) {
		// Another screen can post "finishActivity" on the default bus to end this purchase the
		// same way a successful payment does.
		if ("finishActivity".equals(eventCode)) {
			close();
		}
	}
	
	PopupWindow mPop;
	private void initPopWindow(){
		View inflate = getLayoutInflater().inflate(R.layout.popwindows_youhuiquan_layout, null);
		 // -1 is MATCH_PARENT for both width and height, so the popup fills the window and the
		 // outside layout catches taps beyond the list.
		 mPop = new PopupWindow(inflate,-1, -1);
		 ListView listView=inflate.findViewById(R.id.datalistview);
		 TextView close=inflate.findViewById(R.id.close);
		 LinearLayout outside=inflate.findViewById(R.id.outside);
		 // Needs mDiangDanVo, which is why this runs only after the order data has arrived in
		 // downloadCoupon.
		 KeChengYouHuiQuanAdapter adapter = new KeChengYouHuiQuanAdapter(this, mDiangDanVo.getData().getCouponlist());
		 listView.setAdapter(adapter);
		 adapter.setAPPChoosePayWayListener(new KeChengYouHuiQuanAdapter.APPChoosePayWayListener(){

			@Override
			public void sure(String couponId,String price) {
				mYouHUiPrice=price;
				mZheKou.setText("已抵扣 ¥"+price);
				mZheKou.setVisibility(View.VISIBLE);
				couponID = couponId;
				Double a = Double.parseDouble(mDiangDanVo.getData().getPrice());  //原价
				Double b = Double.parseDouble(price);  //优惠
				Double c=(a)-(b); //实付金额
				mShiFuJinE.setText(doubleToString(c)+"");
				checkyue();
			}

			@Override
			public void quexiao() {
				mYouHUiPrice="0.00";
				mZheKou.setVisibility(View.GONE);
				couponID = "";
				mShiFuJinE.setText(mDiangDanVo.getData().getPrice()+"");
				checkyue();
			}});
		 
		 close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				if (mPop.isShowing()) {
					mPop.dismiss();
				}
			}});
		 outside.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					if (mPop.isShowing()) {
						mPop.dismiss();
					}
				}});
	}
	
	
	/**
	 * When the balance option is on, reads the balance back from its label by dropping the leading
	 * ¥ and deducts it from the payable label: ¥30.00 against 50.00 leaves 20.00, and ¥60.00
	 * leaves 0.00. It then reapplies the balance radio state so the pay-method block is shown or
	 * hidden to match.
	 */
	private void checkyue(){
		if (balanceRadio.isChecked()==true) {
			String yue = balanceManey.getText().toString();
			Double c = Double.parseDouble(yue.substring(1, yue.length()));
			balanceMoney=c;
			Double d = Double.parseDouble(mShiFuJinE.getText().toString());
			if (c<d) {
				mShiFuJinE.setText(doubleToString(d-c));
			}else{
				mShiFuJinE.setText("0.00");
			}
			setBalanceRadio(true);
		}else{
			setBalanceRadio(false);
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 10021 carrying Result_Key true ends the purchase through close().
		if (resultCode == 10021) {
			if (data == null) {
				return;
			}
			if (data.getBooleanExtra(Result_Key, false)) {
				close();
			}
		}else if(resultCode == 22302){
			if (data != null) {
				// 判断下是否是无优惠券
				couponID = data.getExtras().getString("id");
				// No coupon chosen: clear the discount and refetch the order data, which also
				// reloads the balance and recomputes the amounts.
				if (couponID.equals("")) {
					priceMoney = 0;
					downloadCoupon();
				} else {
					try {
						String string = data.getExtras().getString("price");
						mYouHUiPrice=string;
						priceMoney = Double.parseDouble(string);
						mZheKou.setText("已抵扣 ¥"+string);
						mZheKou.setVisibility(View.VISIBLE);
						Double a = Double.parseDouble(mDiangDanVo.getData().getPrice());  //原价
						Double b = Double.parseDouble(string);  //优惠
						Double c=(a)-(b); //实付金额
						mShiFuJinE.setText(doubleToString(c)+"");
						checkyue();
					} catch (Exception e) {
						priceMoney = 0;
						couponID = "";
					}
				}
			}
			// Recomputes the button label and the payable amount for the new coupon state.
			setBalanceButton();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Formats with exactly two decimals under the Chinese locale, e.g. 7.5 becomes "7.50" and 48
	 * becomes "48.00", so the labels parse back with Double.parseDouble elsewhere.
	 */
	public static String doubleToString(double amountAfterDiscount) {   
		DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);  
		decimalFormat.applyPattern( "0.00"); // 格式化小数  
		return decimalFormat.format(amountAfterDiscount); // 返回String类型
	} 

	@OnClick(R.id.title_leftImageButton)
	public void onBack(View v) {
		finish();
	}

	@OnClick(R.id.playOrder_confirm_couponButton)
	public void onCoupon(View v) {
		Bundle bundle = new Bundle();
		// The current coupon and course go along so the list can show the selection; the choice
		// returns through onActivityResult with code 22302.
		bundle.putString("id", couponID);
		bundle.putString("cid", cID);
		bundle.putString("monry", money);
		PassagewayHandler.jumpActivity(this, PayCouponListActivity.class,
				22302, bundle);
	}

	@OnClick({ R.id.playOrder_confirm_zhifubaoLayout,
			R.id.playOrder_confirm_huabeiLayout,
			R.id.playOrder_confirm_weixinLayout,
			R.id.playOrder_confirm_huabeiIn3Layout,
			R.id.playOrder_confirm_huabeiIn6Layout,
			R.id.playOrder_confirm_huabeiIn12Layout,
			R.id.playOrder_confirm_balanceButton })
	public void onPlayType(View v) {
		// Each tap updates the radio group first, then setBalanceButton refreshes the button label
		// and the payable amount.
		switch (v.getId()) {
		case R.id.playOrder_confirm_balanceButton:
			setBalanceRadio();
			break;
		case R.id.playOrder_confirm_huabeiIn12Layout:
			setHuabeiRadio(huabeiIn12Radio);
			break;
		case R.id.playOrder_confirm_huabeiIn3Layout:
			setHuabeiRadio(huabeiIn3Radio);
			break;
		case R.id.playOrder_confirm_huabeiIn6Layout:
			setHuabeiRadio(huabeiIn6Radio);
			break;
		case R.id.playOrder_confirm_huabeiLayout:
			showHuaBeiLayout();
			break;
		case R.id.playOrder_confirm_weixinLayout:
			setWeixinRadio();
			break;
		case R.id.playOrder_confirm_zhifubaoLayout:
			setZhiFuBaoRadio();
			break;
		}
		setBalanceButton();
	}

	private void setBalanceRadio() {
		boolean b = !balanceRadio.isChecked();
		setBalanceRadio(b);
	}

	private void setBalanceRadio(boolean b) {
		balanceRadio.setChecked(b);
		// When balance alone covers the price, the external pay methods are hidden; otherwise they
		// stay visible to pay the remainder.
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

	@OnClick(R.id.playOrder_confirm_topUpBtm)
	public void onPlay(View v) {
		// With balance on and enough to cover the price, pay entirely from balance. Otherwise an
		// external method is required, and paychange is "1" when the balance option is on and "0"
		// when it is off.
		if (isBalance() && isMeet()) {
			buy4Balance();
		} else {
			if (zhifubaoRadio.isChecked()) {
				if (isBalance()) {
					downloadOrderIdToZhifubaoAndBalance("1");
				}else{
					downloadOrderIdToZhifubaoAndBalance("0");
				}
			} else if (weixinRadio.isChecked()) {
				if (isBalance()) {
					downloadOrderIdToWeixinAndBalance("1");
				}else{
					downloadOrderIdToWeixinAndBalance("0");
				}
			} else {
				ToastUtil.showShort(this, "请选择支付方式");
			}
		}
	}

	private void initActivity() {
		titleText.setText("确认购买");
		Bundle bundle = getIntent().getExtras();
		// Without extras there is no course to buy, so the screen closes at once.
		if(bundle==null){
			finish();
			return;
		}
		// If the user is not logged in, the dialog's callback closes the screen.
		User.isLoginAndShowMessage(PlayOrderActivity.this, new MessageDialog.CallBackListener() {
			@Override
			public void callback() {
				finish();
			}
		});
		cID = bundle.getString(TOPUP_ID);
		subject_id = bundle.getInt(SUBJECT_ID,0);
		money = bundle.getString(TOPUP_MONEY);
		topUpManeyText.setText(money);
		// A missing or malformed money extra leaves topUpMoney at 0.
		try {
			topUpMoney = Double.valueOf(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starts the load chain: order data, then the coupon popup and the balance.
		downloadCoupon();
		balanceRadio
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					// 监听余额按钮，实付款要变化
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
						
						// Turning balance on deducts it from the current payable label. Turning it
						// off rebuilds the payable amount from the original price minus
						// mYouHUiPrice, e.g. 100 - 20 = 80.00.
						if (isChecked) {
							String yue = balanceManey.getText().toString();
							Double c = Double.parseDouble(yue.substring(1, yue.length()));
							Double d = Double.parseDouble(mShiFuJinE.getText().toString());
							if (c<d) {
								mShiFuJinE.setText(doubleToString(
										Double.parseDouble(mShiFuJinE.getText().toString())-c
										));
							}else{
								mShiFuJinE.setText("0.00");
							}
						}else{
							Double a = Double.parseDouble(mDiangDanVo.getData().getPrice());  //原价
							Double b = Double.parseDouble(mYouHUiPrice);  //优惠
							Double c=(a)-(b); //实付金额
							mShiFuJinE.setText(doubleToString(c)+"");
						}
						

						// setChecked with the state the button already has does not fire this
						// listener again, so this call only updates the pay-method block.
						setBalanceRadio(isChecked);
					}
				});
	}

	/**
	 * 获取余额
	 * 
	 * @throws Exception
	 */
	private void selectBalance() throws Exception {
		User.selectBalance(this, new CallbackForString() {
			@Override
			public void callback(String money) {
				// The ¥ prefix is what checkyue and the balance listener strip off when they read
				// the balance back.
				balanceManey.setText("¥" + money);
				try {
					balanceMoney = Double.valueOf(money);
					// Balance is switched on by default once it is known.
					setBalanceRadio(true);
					setBalanceButton();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void showHuaBeiLayout() {
		initRadio();
		// The instalment choices toggle open and closed; any previously chosen method is cleared
		// first.
		if (huabeiRadioLayout.getVisibility() == View.GONE) {
			huabeiRadioLayout.setVisibility(View.VISIBLE);
			huabeiRightIcon.setImageResource(R.drawable.up_icon);
		} else {
			closeHuaBeiLayout();
		}
	}

	private void setHuabeiRadio(RadioButton radioButton) {
		initRadio();
		radioButton.setChecked(true);
	}

	private void closeHuaBeiLayout() {
		huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
		huabeiRadioLayout.setVisibility(View.GONE);
	}

	public void setZhiFuBaoRadio() {
		initRadio();
		closeHuaBeiLayout();
		zhifubaoRadio.setChecked(true);
	}

	/**
	 * Clears the Alipay, WeChat and instalment radios. The balance radio is left alone because it
	 * combines with them.
	 */
	private void initRadio() {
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
	
	/**
	 * 新付款方式
	 * 
	 * @param paychange
	 *            可能为零，也有可能为1
	 */
	private void downloadOrderIdToZhifubaoAndBalance(String paychange) {
		Map<String, String> map = new HashMap<String, String>();
		
		String json = null; 
		try {
			// The Alipay order request sends the course id under sid, and couponid may be empty.
			json = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"sid\":\""+cID+"\",\"couponid\":\""+couponID+"\",\"paychange\":\""+paychange+"\",\"token\":\""+User.getToken(this)+"\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
		map.put("encode_mcaesdata", json);
		
		RetrofitClientUrlNew.request(PlayOrderActivity.this, RetrofitClientUrlNew.createApi().getAliPayBalance(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean reponse) {
				if (reponse!=null) {
					// The data payload is round-tripped through Gson into WxPayBean, whose indent
					// and price fields carry the order number and the amount for Alipay.
					WxPayBean json=new Gson().fromJson(new Gson().toJson(reponse.getData()), WxPayBean.class);
					String indent = json .indent;
					String price =  json .price;
					playOrderInZhufubao(indent, price);
				}
			}

			@Override
			public void onFail(OkHttpException failuer) {
				ToastUtil.showCenterShort(PlayOrderActivity.this, failuer.getEmsg());
			}
		}, true);
	}

	private void playOrderInZhufubao(String indent, String needPrice) {
		mShiFuJinE.getText().toString();
		// Builds the order string from the course title as subject, the amount returned by the
		// server rather than the label value, and a notify URL from UrlHandle.
		String orderInfo = ZhiFuBao.getCourseOrderInfo("安卓购买:"+mTitle.getText().toString(), needPrice, indent, UrlHandle.alipayclassbalance(PlayOrderActivity.this));
		final String orderInfo2 = orderInfo; // 订单信息
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(PlayOrderActivity.this);
				// payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
				// the result is returned to the main thread through mHandler.
				Map<String, String> result = alipay.payV2(orderInfo2, true);
				android.os.Message msg = new android.os.Message();
				msg.what = 1;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 marks an Alipay result posted by the pay thread.
			if(msg.what==1){
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// Only status "9000" is treated as success and ends the purchase.
				if (TextUtils.equals(resultStatus, "9000")) {
					MessageHandler.showToast(PlayOrderActivity.this, "支付成功");
					close();
				} else {
					MessageHandler.showToast(PlayOrderActivity.this, "支付失败");
				}
			}
		};
	};

	private void downloadOrderIdToWeixinAndBalance(String paychange) {
		Map<String, String> map = new HashMap<String, String>();
		
		String json = null; 
		try {
			json = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"cid\":\""+cID+"\",\"couponid\":\""+couponID+"\",\"paychange\":\""+paychange+"\",\"token\":\""+User.getToken(this)+"\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
		map.put("encode_mcaesdata", json);
		
		RetrofitClientUrlNew.request(PlayOrderActivity.this, RetrofitClientUrlNew.createApi().getWxPayBalance(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean reponse) {
				if (reponse!=null) {
					WxPayBean json=new Gson().fromJson(new Gson().toJson(reponse.getData()), WxPayBean.class);
					// WeChat Pay needs the WeChat app installed; otherwise a message is shown and
					// nothing is sent.
					if (InstallUtil.hasApp(PlayOrderActivity.this, "com.tencent.mm")) {
						playOrderInWeixin(json);
					} else {
						ToastUtil.show(PlayOrderActivity.this, "未安装微信");
					}
				}
			}

			@Override
			public void onFail(OkHttpException failuer) {
				ToastUtil.showCenterShort(PlayOrderActivity.this, failuer.getEmsg());
			}
		}, true);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Hands the returned intent to the WeChat API, which calls wxHandler.onResp with the
		// payment outcome.
		msgApi.handleIntent(intent, wxHandler);
	}

	private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

		@Override
		public void onResp(BaseResp arg0) {
			// ERR_OK ends the purchase; any other code shows the returned error text.
			if(arg0.errCode == BaseResp.ErrCode.ERR_OK){
				MessageHandler.showToast(PlayOrderActivity.this, "支付成功");
				close();
			}else{
				MessageHandler.showToast(PlayOrderActivity.this, "支付失败 ："+arg0.errStr);
			}
		}

		@Override
		public void onReq(BaseReq arg0) {

		}
	};

	// 唤醒微信支付
	private void playOrderInWeixin(WxPayBean json) {

		// The same timestamp goes into both the request and its signature, so the two must be
		// built from this one value.
		long time = DateHandle.getTime();
		String timestamp = String.valueOf(time);
		msgApi = WXAPIFactory.createWXAPI(PlayOrderActivity.this, appId, true);
		msgApi.handleIntent(getIntent(), wxHandler);
		msgApi.registerApp(appId);
		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = json .partnerid;
		request.prepayId = json .prepayid;
		request.packageValue = "Sign=WXPay";
		request.nonceStr = json .noncestr;
		request.timeStamp = timestamp;
		request.sign = getSign(json, timestamp);
		msgApi.sendReq(request);
	}

	/**
	 * Signs the request by joining the fields as key=value pairs in alphabetical key order,
	 * appending the merchant key last, and upper-casing the MD5 digest. Changing a PayReq field
	 * without changing it here makes the signature mismatch.
	 */
	private String getSign(WxPayBean json, String timestamp) {
		StringBuilder url = new StringBuilder();
		
		url.append("appid").append("=").append(appId).append("&");
		url.append("noncestr").append("=").append(json . noncestr).append("&");
		url.append("package").append("=").append("Sign=WXPay").append("&");
		url.append("partnerid").append("=").append(json . partnerid).append("&");
		url.append("prepayid").append("=").append(json . prepayid).append("&");
		url.append("timestamp").append("=").append(timestamp);
		url.append("&key").append("=").append("YOUR_WECHAT_PAY_KEY");
		
		return MD5.getMessageDigest(url.toString().getBytes()).toUpperCase();
	}

	/**
	 * Posts "onrefresh" so other subscribers reload, then opens RecordedClassesActivity for this
	 * class and subject and ends this screen.
	 */
	private void close() {
		EventBus.getDefault().post("onrefresh");
		Bundle extras=new Bundle();
		extras.putString("class_id", cID);
		extras.putInt(SUBJECT_ID, subject_id);
		PassagewayHandler.jumpActivity(PlayOrderActivity.this, RecordedClassesActivity.class, extras);
		finish();
	}

	/**
	 * 设置按钮立即支付还是立即购买
	 */
	private void setBalanceButton() {
		// When balance covers everything, only the label changes. In the other cases the payable
		// amount is rebuilt from the original price minus the discount and checkyue reapplies the
		// balance, e.g. price 100, discount 20 and balance ¥30 give 50.00.
		if (isBalance()) {
			if (isMeet()) {
				topUpBtm.setText("确定支付");
			} else {
				Double a = Double.parseDouble(mDiangDanVo.getData().getPrice());  //原价
				Double b = Double.parseDouble(mYouHUiPrice);  //优惠
				Double c=(a)-(b); //实付金额
				mShiFuJinE.setText(doubleToString(c)+"");
				checkyue();
			}
		} else {
			Double a = Double.parseDouble(mDiangDanVo.getData().getPrice());  //原价
			Double b = Double.parseDouble(mYouHUiPrice);  //优惠
			Double c=(a)-(b); //实付金额
			mShiFuJinE.setText(doubleToString(c)+"");
			checkyue();
		}
	}

	private boolean isBalance() {
		return balanceRadio.isChecked();
	}

	private boolean isMeet() {
		// True when balance plus coupon value reaches the price shown at the top, e.g. 30 + 20 >=
		// 50. The price label must hold a plain number for the parse to work.
		return (balanceMoney + priceMoney) >= Double.parseDouble(topUpManeyText.getText().toString());
	}

	private void buy4Balance() {
		Map<String, String> map = new HashMap<>();
		
		String json = null; 
		try {
			// The balance-only purchase sends no paychange field.
			json = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"couponid\":\""+couponID+"\",\"cid\":\""+cID+"\",\"token\":\""+User.getToken(this)+"\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
		map.put("encode_mcaesdata", json);
		
		RetrofitClientUrlNew.request(PlayOrderActivity.this, RetrofitClientUrlNew.createApi().getBuyClassBalance(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean response) {
				// Only code "10000" counts as a completed purchase; any other code does nothing
				// here.
				if (response.getCode().equals("10000")) {
					Toast.makeText(PlayOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
		        	close();
				}
			}

			@Override
			public void onFail(OkHttpException failuer) {
				ToastUtil.showCenterShort(PlayOrderActivity.this, failuer.getEmsg());
			}
		}, true);
	}

	/**
	 *  优惠券
	 */
	private void downloadCoupon() {
		Map<String, String> map = new HashMap<>();
		
		String json = null; 
		try {
			json = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"cid\":\""+cID+"\",\"token\":\""+User.getToken(this)+"\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
		map.put("encode_mcaesdata", json);
		
		RetrofitClientUrlNew.request(PlayOrderActivity.this, RetrofitClientUrlNew.createApi().getOrderData(map), new IResponseListener<KeChengDingDanVo>() {

			@Override
			public void onSuccess(KeChengDingDanVo response) {
				mDiangDanVo = response;
				// Code "10000" marks valid order data, and only then are the title, duration,
				// coupon count, popup and balance loaded.
				if (mDiangDanVo.getCode().equals("10000")) {
					mTitle.setText(mDiangDanVo.getData().getClassname());
					mNum.setText("课程有效时长: "+mDiangDanVo.getData().getSettime()+"   |   课程:"+mDiangDanVo.getData().getVideocount());
					setCouponSize(mDiangDanVo.getData().getCouponlist().size());
					initPopWindow();
					try {
						selectBalance(); // 查余额选择支付
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					setCouponSize(0);
					Toast.makeText(PlayOrderActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFail(OkHttpException failuer) {
				ToastUtil.showCenterShort(PlayOrderActivity.this, failuer.getEmsg());
			}
		}, true);
	}

	/**
	 * 设置优惠劵的数量
	 * @param size
	 */
	private void setCouponSize(int size) {
		// With no coupons, the count label is hidden.
		if (size <= 0) {
			couponText.setText("没有可用");
			couponText.setVisibility(View.GONE);
		} else {
			couponText.setText(size + "张可用");
			couponText.setVisibility(View.VISIBLE);
		}
	}
}
