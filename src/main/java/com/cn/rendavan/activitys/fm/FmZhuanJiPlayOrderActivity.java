/*
 * Runs the purchase screen for one album: it loads the order from the server, shows the price, and
 * lets the buyer combine a coupon, the account balance and either WeChat Pay or Alipay. At
 * startup, downloadOrderData fills the title, image and price, and selectBalance fills the
 * balance. Each change of payment choice or coupon recomputes the amount due through
 * setBalanceButton, checkyue and the balance radio listener, which share balanceMoney, priceMoney
 * and mYouHUiPrice. onPlay turns the choice into a paytype code for UplodOrder, whose reply either
 * completes the purchase or starts a WeChat or Alipay payment. Every success path posts
 * "PAYSUCCESS" and then calls close.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.PayCouponListActivity;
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
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.FmZhuanJiOrderBean;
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
 * The order screen for one album. It expects the album id and price as intent extras under
 * TOPUP_ID and TOPUP_MONEY, and it reports success only through EventBus posts before finishing.
 */
public class FmZhuanJiPlayOrderActivity extends BaseActivity {
    public static final String TOPUP_ID = "id";
    public static final String TOPUP_MONEY = "money";
    public static final String TOPUP_TITLE = "title";
    /**
     * A public result code and key. Inside this class, onActivityResult reads the literal
     * "result_code" extra but answers result code 10021, not this value.
     */
    public static final int Result_Code = 22202;
    public static final String Result_Key = "result_code";
    @ViewInject(R.id.playOrder_confirm_titleText)
    private TextView mTitle;
    //标题
    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;
    //折扣
    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;
    @ViewInject(R.id.num)
    private TextView mNum;
    @ViewInject(R.id.titlelogo)
    private ImageView mTitleGole;
    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;
    @ViewInject(R.id.ivVIp)
    public ImageView ivVIp;
    // title头布局
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;
    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;
    @ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
    private RadioButton huabeiIn12Radio;
    @ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
    private RadioButton huabeiIn3Radio;
    @ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
    private RadioButton huabeiIn6Radio;
    @ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
    private LinearLayout huabeiRadioLayout;
    @ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
    private ImageView huabeiRightIcon;
    @ViewInject(R.id.playOrder_confirm_payLayout)
    //充值按钮布局
    private LinearLayout payLayout;

    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    //充值按钮
    private TextView topUpBtm;
    @ViewInject(R.id.llTip)
    private LinearLayout llTip;
    @ViewInject(R.id.tvTip)
    private TextView tvTip;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixinRadio;
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubaoRadio;

    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;
    /**
     * Id of the chosen coupon. An empty string means no coupon; it is sent to the coupon list so
     * that list can show the current choice.
     */
    private String couponID = "";
    /**
     * Album id taken from the starting intent. It is sent with both the order query and the
     * purchase request.
     */
    private String mAlbumid;
    /**
     * 微信支付
     */
    private static String appId = "WX_APP_ID_PLACEHOLDER";
    /**
     * Created only in playOrderInWeixin and later reused by onNewIntent to pass WeChat's reply to
     * wxHandler.
     */
    private IWXAPI msgApi;
    /**
     * Raw price string from the intent. It is forwarded unchanged to the coupon list under the
     * "monry" key.
     */
    private String money;
    private double topUpMoney;
    /**
     * Amount the chosen coupon takes off, or 0 when there is none. isMeet adds it to the balance.
     */
    private double priceMoney;
    /**
     * Account balance as a number. It is set by selectBalance and set again by checkyue from the
     * on-screen text.
     */
    private double balanceMoney;
    /**
     * Coupon deduction as text, "0.00" until a coupon is picked. Recomputing the amount due always
     * subtracts this from the discounted price.
     */
    private String mYouHUiPrice = "0.00";
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;
    //Fm专辑订单
    FmZhuanJiOrderBean mDiangDanVo;
    PopupWindow mPop;
    /**
     * Created on the activity's main thread, so Alipay results posted from the payment thread are
     * handled on the UI thread. Only what == 1 is handled; the message object is the map returned
     * by PayTask.payV2.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {

                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    MessageHandler.showToast(FmZhuanJiPlayOrderActivity.this, "支付成功");
                    EventBus.getDefault().post("PAYSUCCESS");
                    close();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    MessageHandler.showToast(FmZhuanJiPlayOrderActivity.this, "支付失败");
                }
            }
        }
    };
    /**
     * Receives the WeChat Pay reply once onNewIntent passes the returned intent to
     * msgApi.handleIntent. Only onResp matters here, and its success path matches the Alipay one.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // errCode 为0代表成功
            if (resp.errCode != 0) {
                MessageHandler.showToast(FmZhuanJiPlayOrderActivity.this, "支付失败 ：" + resp.errStr);
            } else {
                MessageHandler.showToast(FmZhuanJiPlayOrderActivity.this, "支付成功");
                EventBus.getDefault().post("PAYSUCCESS");
                close();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_play_order);
        ViewUtils.inject(this);
        initActivity();
        // Registration pairs with the unregister in onDestroy. While the screen is alive it
        // receives String events such as "finishActivity".
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(String tag) {
        Log.e("onEvent:", tag);
        if ("finishActivity".equals(tag)) {
            close();
        }
    }
    /**
     * Subtracts the balance from the amount due when the balance radio is checked. It reads the
     * balance back from its label, dropping the leading "¥" that selectBalance adds. Example: due
     * 89.00 with a balance of 50.00 leaves "39.00", while a balance of 100.00 leaves "0.00". This
     * step expects mShiFuJinE to already show the amount before the balance is applied.
     */
    private void checkyue() {
        if (balanceRadio.isChecked()) {
            String fgg = balanceManey.getText().toString();
            Double balance =
                    Double.parseDouble(fgg.substring(1, fgg.length()));
            balanceMoney = balance;
            Double shiFuJinE = Double.parseDouble(mShiFuJinE.getText().toString());
            if (balance < shiFuJinE) {
                mShiFuJinE.setText(
                        FmZhuanJiPlayOrderActivity.doubleToString(Double.parseDouble(mShiFuJinE.getText().toString())
                                - balance));
            } else {
                mShiFuJinE.setText("0.00");
            }
            // Setting the radio to the state it already has does not fire its change listener
            // again; this call refreshes only the visibility of the pay-method layout.
            setBalanceRadio(true);
        } else {
            setBalanceRadio(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Code 10021 is a result from another screen carrying a boolean "result_code" extra. Only
        // true counts as a completed purchase; a missing intent or false leaves the screen open.
        if (resultCode == 10021) {
            if (null == intent)
                return;
            boolean isSuccess = intent.getBooleanExtra(
                    "result_code", false);
            if (isSuccess) {
                EventBus.getDefault().post("PAYSUCCESS");
                close();
            }

        } else if (resultCode == 22302) { // 选择优惠券后返回一个价格对应优惠券id
            if (intent != null) {
                couponID = intent.getExtras().getString(
                        "id");
                // An empty id means the buyer cleared the coupon. The order is reloaded from the
                // server so the price label and amount due return to the server values.
                if (couponID.equals("")) {
                    priceMoney = 0;
                    downloadOrderData();
                } else {
                    try {
                        String mPrice = intent.getExtras().getString("price");
                        mYouHUiPrice = mPrice;
                        //可以抵扣的价格
                        priceMoney = Double.parseDouble(mPrice);
                        if ("0".equals(mPrice)) {
                            mZheKou.setVisibility(View.GONE);
                        } else {
                            mZheKou.setVisibility(View.VISIBLE);
                            mZheKou.setText("已抵扣 ¥" + mPrice);
                        }
                        // Amount due = discounted price − coupon. For example, 99.00 − 10 =
                        // "89.00"; checkyue then takes the balance off if that radio is on.
                        Double m = Double.parseDouble(mDiangDanVo.getData().getPreferentialprice());
                        Double s = Double.parseDouble(mPrice);
                        mShiFuJinE.setText(FmZhuanJiPlayOrderActivity.doubleToString(m - s));
                        checkyue();
                    } catch (Exception e) {
                        // An unparsable price drops the coupon choice entirely, so later totals do
                        // not count a deduction that was never shown.
                        priceMoney = 0;
                        couponID = "";
                    }
                }
            }
            // Runs for any coupon result, including a null intent, so the button text and amount
            // due always match the current state.
            setBalanceButton();

        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Formats with the Chinese locale and two fixed decimals. For example, 39 becomes "39.00" and
     * 89.5 becomes "89.50", which is the form the other methods parse back with
     * Double.parseDouble.
     */
    public static String doubleToString(double num) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        df.applyPattern("0.00");
        return df.format(num);
    }

    @OnClick(R.id.back_backIcon)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.playOrder_confirm_couponButton)
    public void onCoupon(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", couponID); // 优惠券ID
        bundle.putString("cid", mAlbumid); // 专辑id
        // The key is spelled "monry" here; the coupon list reads whatever key it expects.
        bundle.putString("monry", money); //金额
        PassagewayHandler.jumpActivity(this, PayCouponListActivity.class,
                22302, bundle);
    }

    /**
     * 选择支付的方式 布局
     *
     */
    @OnClick({R.id.playOrder_confirm_balanceButton, R.id.playOrder_confirm_huabeiIn12Layout, R.id.playOrder_confirm_huabeiIn3Layout,
            R.id.playOrder_confirm_huabeiIn6Layout, R.id.playOrder_confirm_huabeiLayout,
            R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_zhifubaoLayout})
    public void onPlayType(View view) {
        // WeChat, Alipay and the Huabei instalment options are mutually exclusive: each path
        // clears all those radios through initRadio before checking one. The balance radio is
        // independent and combines with any of them.
        switch (view.getId()) {
            case R.id.playOrder_confirm_balanceButton:
                setBalanceRadio();
                break;
            case R.id.playOrder_confirm_huabeiLayout:
                showHuaBeiLayout();
                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                setZhiFuBaoRadio();
                break;
            case R.id.playOrder_confirm_weixinLayout:
                setWeixinRadio();
                break;
            case R.id.playOrder_confirm_huabeiIn3Layout:
                setHuabeiRadio(huabeiIn3Radio);
                break;
            case R.id.playOrder_confirm_huabeiIn6Layout:
                setHuabeiRadio(huabeiIn6Radio);
                break;
            case R.id.playOrder_confirm_huabeiIn12Layout:
                setHuabeiRadio(huabeiIn12Radio);
                break;
        }

        // Runs after every payment-type click so the amount due and button text follow the new
        // choice.
        setBalanceButton();
    }

    private void setBalanceRadio() {
        setBalanceRadio(!balanceRadio.isChecked());
    }

    /**
     * 设置余额状态
     *
     * @param is
     */
    private void setBalanceRadio(boolean is) {
        // The pay-method layout is hidden only when the balance is selected and balance plus
        // coupon covers the price. In every other case the buyer still has to pick WeChat or
        // Alipay.
        balanceRadio.setChecked(is);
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

    /**
     * 立即购买
     *
     */
    @OnClick(R.id.playOrder_confirm_topUpBtm)
    public void onPlay(View view) {

        // Paytype codes sent to the server: "1" balance only, "2" WeChat, "3" WeChat plus balance,
        // "4" Alipay, "5" Alipay plus balance. Balance alone is used only when isMeet shows it
        // covers the price. A selected Huabei option alone reaches the "choose a payment method"
        // toast.
        if (isBalance() && isMeet()) {
            UplodOrder("1");
        } else {
            if (zhifubaoRadio.isChecked()) {
                if (isBalance()) {
                    UplodOrder("5");
                } else {
                    UplodOrder("4");
                }
            } else if (weixinRadio.isChecked()) {
                if (isBalance()) {
                    UplodOrder("3");
                } else {
                    UplodOrder("2");
                }
            } else {
                ToastUtil.showShort(this, "请选择支付方式");
            }
        }
    }

    private void initActivity() {
        titleText.setText("确认购买");
        // If the user is not logged in, the dialog's callback closes this screen. The remaining
        // setup runs either way.
        User.isLoginAndShowMessage(this, new MessageDialog.CallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });
        //动态获取传递的值
        mAlbumid = getIntent().getStringExtra(TOPUP_ID);
        money = getIntent().getStringExtra(TOPUP_MONEY);
        try {
            // A missing or non-numeric price extra leaves topUpMoney at 0 and setup continues.
            topUpMoney = Double.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both server calls start here without waiting for each other. Methods that read
        // mDiangDanVo need the order reply to have arrived first.
        downloadOrderData();
        try {
            selectBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Checking the balance subtracts it from the amount currently shown. Unchecking rebuilds
        // the amount from the discounted price minus the coupon, so the balance is never
        // subtracted twice across toggles. It then updates the pay-method layout through
        // setBalanceRadio.
        balanceRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                String fgg = balanceManey.getText().toString();
                Double balance =
                        Double.parseDouble(fgg.substring(1, fgg.length()));
                Double shiFuJinE = Double.parseDouble(mShiFuJinE.getText().toString());
                if (balance < shiFuJinE) {
                    mShiFuJinE.setText(
                            FmZhuanJiPlayOrderActivity.doubleToString(Double.parseDouble(mShiFuJinE.getText().toString())
                                    - balance));
                } else {
                    mShiFuJinE.setText("0.00");
                }
            } else {
                //您应付款 = 原价 - (优惠券  就一张-但是可以省钱)
                Double m = Double.parseDouble(mDiangDanVo.getData().getPreferentialprice());
                Double s = Double.parseDouble(mYouHUiPrice);
                mShiFuJinE.setText(FmZhuanJiPlayOrderActivity.doubleToString(m - s));

            }
            setBalanceRadio(isChecked);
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
            public void callback(String string) {
                // The "¥" prefix added here is what checkyue and the radio listener strip with
                // substring(1).
                balanceManey.setText("¥" + string);
                try {
                    balanceMoney = Double.valueOf(string);
                    // The balance starts unselected once it is known. setBalanceButton then
                    // recomputes the amount due, which needs the order data to be loaded already.
                    setBalanceRadio(false);
                    setBalanceButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the instalment list open or closed and swaps the arrow icon. Opening or closing it
     * also clears any selected WeChat, Alipay or instalment choice.
     */
    private void showHuaBeiLayout() {
        initRadio();
        if (huabeiRadioLayout.getVisibility() == View.GONE) {
            huabeiRadioLayout.setVisibility(View.VISIBLE);
            huabeiRightIcon.setImageResource(R.drawable.up_icon);
        } else {
            closeHuaBeiLayout();
        }
    }

    private void setHuabeiRadio(RadioButton button) {
        initRadio();
        button.setChecked(true);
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
     * 初始化radio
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
     * 上传订单
     *
     */
    private void UplodOrder(String type) {
        // Request body: a JSON string with signcode, app key, album id, paytype and token,
        // AES-encrypted and sent as the single form field "encode_mcaesdata".
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json =
                    "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                            + "\",\"albumid\":\"" + mAlbumid + "\"," + "\"paytype\":\"" + type + "\",\"token\":\"" +
                            User.getToken(this) + "\"}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        //Fm专辑购买
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().onFmBuyUplodOrder(map),

                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {
                        // The reply's data object is turned back into JSON so it can be read as a
                        // WxPayBean. The Alipay branch uses the same bean for its order number and
                        // price.
                        String s = new Gson().toJson(baseSupBean.getData());
                        if (s != null) {
                            if (type.equals("2") || type.equals("3")) {
                                // WeChat Pay can start only when the WeChat package is installed;
                                // otherwise the order exists but no payment is attempted.
                                if (InstallUtil.hasApp(FmZhuanJiPlayOrderActivity.this, "com.tencent.mm")) {
                                    WxPayBean bean = new Gson().fromJson(s, WxPayBean.class);
                                    playOrderInWeixin(bean);
                                } else {
                                    ToastUtil.show(FmZhuanJiPlayOrderActivity.this, "未安装微信");
                                }
                            } else if (type.equals("4") || type.equals("5")) {
                                WxPayBean bean = new Gson().fromJson(s, WxPayBean.class);
                                playOrderInZhufubao(bean.getIndent(), bean.price);
                            } else {
                                // Paytype "1" (balance only) needs no third-party step, so the
                                // server's success ends the purchase here.
                                ToastUtil.showCenterShort(FmZhuanJiPlayOrderActivity.this, "购买成功");
                                EventBus.getDefault().post("PAYSUCCESS");
                                close();
                            }

                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(FmZhuanJiPlayOrderActivity.this, failuer.getEmsg());
                    }
                }, true);

    }

    /**
     * 支付宝充值
     *
     * @param orderID
     * @param price
     */
    private void playOrderInZhufubao(String orderID, String price) {
        mShiFuJinE.getText().toString();
        // The Alipay order uses the server's order number and price, not the on-screen amount due.
        // The subject combines a fixed prefix with the album title, and payment notices go to the
        // album callback URL.
        final String OrderInfo01 = ZhiFuBao.getCourseOrderInfo(
                "安卓购买Fm专辑音频:" + mTitle.getText().toString(), price, orderID,
                UrlHandle.albumalipaycallback(this));
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(FmZhuanJiPlayOrderActivity.this);
                // 获取订单支付结果的异步返回
                Map<String, String> result = alipay.payV2(OrderInfo01, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 微信充值
     *
     * @param bean
     */
    private void playOrderInWeixin(final WxPayBean bean) {
        // The timestamp is generated on the device and must be the same value that getSign signs;
        // both use this local variable.
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        // The handler is attached to the current intent first. WeChat's actual reply arrives later
        // through onNewIntent.
        msgApi.handleIntent(getIntent(), wxHandler);
        // 将该app注册到微信
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.noncestr;
        request.timeStamp = timeStamp;
        request.sign = getSign(bean, timeStamp);
        msgApi.sendReq(request);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * Builds the WeChat Pay app signature. The fields are joined in parameter-name order: appid,
     * noncestr, package, partnerid, prepayid, timestamp. The key is appended, the MD5 digest is
     * taken, and the result is uppercased. The local variable names do not match the fields they
     * hold, so the order is set by the string contents.
     */
    private String getSign(WxPayBean bean, String timeStamp) {
        String sb = "appid=" + appId;
        String truckId = "partnerid=" + bean.partnerid;
        String noncestr = "prepayid=" + bean.prepayid;
        String strTime = "noncestr=" + bean.noncestr;
        String sign = "timestamp=" + timeStamp;
        String s = sb + "&" + strTime + "&package=Sign=WXPay&" + truckId + "&" + noncestr +
                "&" + sign;

        String key = "WX_PAY_KEY_PLACEHOLDER";
        String s1 = s + "&key=" + key;
        String digest = MD5.getMessageDigest(s1.getBytes());
        return digest.toUpperCase();
    }

// 充值完成就关闭

    private void close() {
        // "onrefresh" is posted before the screen finishes, so subscribers can reload once the
        // purchase flow ends.
        EventBus.getDefault().post("onrefresh");
        finish();
    }

    /**
     * Recomputes the amount due and button text. When the balance is on and balance plus coupon
     * covers the price, only the button text changes. Otherwise the amount is reset to the
     * discounted price minus the coupon, then checkyue reapplies the balance if selected. For
     * example, price 99.00, coupon 10 and balance 50 give 39.00. This relies on mDiangDanVo having
     * been set by downloadOrderData.
     */
    private void setBalanceButton() {
        if (isBalance()) {
            if (isMeet()) {
                topUpBtm.setText("确定支付");
            } else {
                Double m = Double.parseDouble(mDiangDanVo.getData().getPreferentialprice());
                Double s = Double.parseDouble(mYouHUiPrice);
                mShiFuJinE.setText(FmZhuanJiPlayOrderActivity.doubleToString(m - s));
                checkyue();

            }
        } else {
            //您应付款 = 原价 - (优惠券  就一张-但是可以省钱)
            Double m = Double.parseDouble(mDiangDanVo.getData().getPreferentialprice());
            Double s = Double.parseDouble(mYouHUiPrice);
            mShiFuJinE.setText(FmZhuanJiPlayOrderActivity.doubleToString(m - s));
            checkyue();
        }

    }

    /**
     * 是否选择余额支付
     *
     * @return
     */
    private boolean isBalance() {
        return balanceRadio.isChecked();
    }

    /**
     * 余额+优惠券 是否能抵购买此课程
     *
     * @return
     */
    private boolean isMeet() {
        // Compares against the price label filled from the order reply. For example, balance 50
        // plus coupon 10 gives 60, which is less than 99.00, so this returns false and WeChat or
        // Alipay is still required.
        return balanceMoney + priceMoney >= Double.parseDouble(topUpManeyText.getText().toString());
    }

    private void downloadOrderData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Same encrypted request format as UplodOrder, without paytype.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"albumid\":" + "\"" + mAlbumid + "\",\"token\":\"" +
                    User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(this, RetrofitClient.createApi().onFmBuyZhuanJiOrder(map), new IResponseListener<FmZhuanJiOrderBean>() {
            @Override
            public void onSuccess(FmZhuanJiOrderBean entity) {
                mDiangDanVo = entity;
                // "10000" is the success code. Only then are the title, cover, VIP badge, price,
                // amount due and rule text filled in.
                if (mDiangDanVo.getCode().equals("10000")) {
                    //标题
                    mTitle.setText(mDiangDanVo.getData().getName());


                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                    RequestOptions cornersTransform = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(FmZhuanJiPlayOrderActivity.this).load(mDiangDanVo.getData().getImage()).apply(cornersTransform).into(mTitleGole);
                    //vip标题
                    if ("0".equals(mDiangDanVo.getData().getIsvip())) {
                        ivVIp.setVisibility(View.GONE);
                    } else {
                        ivVIp.setVisibility(View.VISIBLE);
                    }
                    //课程价格
                    topUpManeyText.setText(mDiangDanVo.getData().getPreferentialprice());
                    //应付款金额
                    mShiFuJinE.setText(mDiangDanVo.getData().getPreferentialprice());
                    // An empty rule string hides the tip row.
                    if (mDiangDanVo.getData().getRule().isEmpty()) {
                        llTip.setVisibility(View.GONE);
                    } else {
                        llTip.setVisibility(View.VISIBLE);
                        tvTip.setText(mDiangDanVo.getData().getRule());
                    }
                } else {
                    // A non-success code hides the coupon text and leaves the labels as they were.
                    setCouponSize(0);
                    Toast.makeText(FmZhuanJiPlayOrderActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(FmZhuanJiPlayOrderActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * A count of zero or less hides the coupon text; a positive count shows it as "N张可用".
     */
    private void setCouponSize(int size) {

        if (size <= 0) {
            couponText.setText("没有可用");
            couponText.setVisibility(View.GONE);
        } else {
            couponText.setText(size + "张可用");
            couponText.setVisibility(View.VISIBLE);
        }
    }
}
