/*
 * Confirms and pays for a group-buy course order. On creation it reads the product id, price,
 * title and buy parameters from the launching Intent, then fetches the order details and the
 * user's balance from the server. The user can pay by balance alone, or combine balance with
 * Alipay or WeChat Pay. onPlayType, setBalanceButton, checkyue and the balance checkbox listener
 * keep the payment radios, the visible payment rows and the shown amount due in step; they
 * recompute that amount from the order price, the coupon value and the balance text. The pay
 * button maps the chosen combination to a paytype code and posts an AES-encrypted JSON request.
 * The server reply then either ends the flow or supplies the data that starts an Alipay task on a
 * worker thread or a signed WeChat PayReq. Each success path goes through close(), which sets the
 * result and posts a refresh on EventBus.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.MessageDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.TextHandler;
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
import com.cn.rendavan.vo.ZhiBoDingDanVo;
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
 * 描述:拼单课程支付
 * <p>
 */
public class PinDanPayOrderActivity extends BaseActivity {

    @ViewInject(R.id.title_titleText)
    public TextView titleText;

    @ViewInject(R.id.playOrder_confirm_titleText)
    private TextView orderTitleText;

    /**
     * Shows the balance as "¥" plus the server string. checkyue and the checkbox listener drop the
     * first character with substring(1) before parsing, so the text must keep exactly a
     * one-character prefix.
     */
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;

    /**
     * Holds the raw price string from the Intent. isMeet parses it on every call, so it must stay
     * a plain number.
     */
    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;

    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;
    /**
     * The pay button. setBalanceButton changes its text to "确定支付" when the balance alone covers
     * the price.
     */
    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    private TextView topUpBtm;

    //支付宝
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubaoRadio;
    //微信
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixinRadio;
    //余额
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;

    /**
     * Clicking this row goes through onPlayType and flips balanceRadio.
     */
    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;


    //华贝分三期
    @ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
    private RadioButton huabeiIn3Radio;
    //华贝分六期
    @ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
    private RadioButton huabeiIn6Radio;

    //华贝分12期
    @ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
    private RadioButton huabeiIn12Radio;
    /**
     * Collapsible container for the three installment radios. showHuaBeiLayout and
     * closeHuaBeiLayout toggle its visibility and switch the arrow icon below to match.
     */
    @ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
    private LinearLayout huabeiRadioLayout;
    @ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
    private ImageView huabeiRightIcon;

    //精品课折扣按钮
    @ViewInject(R.id.playOrder_confirm_couponButton)
    private RelativeLayout mJingPinKe;
    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;

    /**
     * Row of external payment choices. It is hidden only while balance is checked and the balance
     * covers the price.
     */
    @ViewInject(R.id.playOrder_confirm_payLayout)
    private LinearLayout payLayout;

    @ViewInject(R.id.num)
    private TextView mNum;
    @ViewInject(R.id.title)
    private TextView mTitle;
    /**
     * Amount still due. downloadCoupon, the balance listener, setBalanceButton and checkyue all
     * rewrite it and parse it back with Double.parseDouble, so only plain numeric text may be
     * written here.
     */
    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;
    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;


    //优惠券的id
    private String couponID = "";
    //优惠券的金额
    private String mYouHUiPrice = "0.00";

    PopupWindow mPop;

    /**
     * 支付code
     */
    public static final int Result_Code = 22202;
    /**
     * Extra key that close() sets to true, paired with Result_Code as the result code.
     * onActivityResult reads the same literal key from screens it started.
     */
    public static final String Result_Key = "result_code";

    /**
     * Read from the Intent key "id" (Pindanid) and sent as productid in both server requests.
     */
    private String mPinDanId;
    /**
     * kefuid, pindanid and mBuyType come from the Intent keys "kefuid", "pindanid" and "buytype"
     * and are copied unchanged into both request bodies.
     */
    private String kefuid;
    private String pindanid;
    private String mBuyType;

    //充值金额
    private double topUpMoney;
    //当前用户余额
    private double balanceMoney;
    /**
     * isMeet adds this to balanceMoney. Nothing here assigns it, so it keeps the default 0.0.
     */
    private double priceMoney;

    //充值标题
    public static final String TOPUP_TITLE = "title";
    //充值金额
    public static final String TOPUP_MONEY = "money";

    /**
     * Intent key for the product id read into mPinDanId.
     */
    public static final String Pindanid = "id";

    //当前用户余额（接口返回的原始字符串）
    private String yue;
    /**
     * Price string from the Intent extra TOPUP_MONEY. checkyue compares the balance against this
     * price, not against the discounted amount due.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_order);
        // Injection must run before any view field is touched; mJingPinKe would be null on the
        // next line otherwise.
        ViewUtils.inject(this);
        mJingPinKe.setVisibility(View.GONE);

        initActivity();

        // Paired with the unregister in onDestroy, so onEvent only receives events while the
        // screen exists.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every String posted to the default bus arrives here. close() itself posts "onrefresh", which
     * reaches this handler and is ignored because only "finishActivity" is acted on.
     */
    @Subscribe
    public void onEvent(String event) {
        //收到关闭事件时关闭此页面
        if ("finishActivity".equals(event)) {
            close();
        }
    }


    /**
     * Formats with the pattern "0.00", which gives two decimals and no grouping; for example 99.9
     * - 20 becomes "79.90" and 1234.5 becomes "1234.50". The CHINA locale uses '.' as the decimal
     * separator, so the output parses back with Double.parseDouble.
     */
    public static String doubleToString(double d) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format(d);
    }

    @OnClick(R.id.title_backImage)
    public void onBack(View v) {
        finish();
    }

    @OnClick({
            R.id.playOrder_confirm_weixinLayout,
            R.id.playOrder_confirm_zhifubaoLayout,
            R.id.playOrder_confirm_balanceButton,
            R.id.playOrder_confirm_huabeiIn12Layout,
            R.id.playOrder_confirm_huabeiIn3Layout,
            R.id.playOrder_confirm_huabeiIn6Layout,
            R.id.playOrder_confirm_huabeiLayout
    })
    public void onPlayType(View v) {
        // Each case only changes radio or section state; the setBalanceButton call after the
        // switch then recomputes the amount due and the button text for every click.
        switch (v.getId()) {
            case R.id.playOrder_confirm_zhifubaoLayout:
                setZhiFuBaoRadio();
                break;
            case R.id.playOrder_confirm_weixinLayout:
                setWeixinRadio();
                break;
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
                //设置花贝
                showHuaBeiLayout();
                break;
            default:
                break;
        }
        setBalanceButton();
    }

    /**
     * 设置余额页面
     */
    private void setBalanceRadio() {
        // Passes the negation of the current state, so setChecked always changes it and the
        // checkbox listener from initActivity fires.
        setBalanceRadio(!balanceRadio.isChecked());
    }

    /**
     * 设置余额支付页面是否显示
     *
     * @param b
     */
    private void setBalanceRadio(boolean b) {
        // setChecked fires the checkbox listener when the state changes, and that listener calls
        // back into this method with the same value. The second call changes nothing, so no
        // further event fires and the recursion stops.
        balanceRadio.setChecked(b);
        if (balanceRadio.isChecked()) {
            // The external payment row is hidden only when the balance is enough; otherwise the
            // user must still pick Alipay or WeChat for the remainder.
            if (isMeet())
                payLayout.setVisibility(View.GONE);
            else
                payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The branches are tested in order, so a sufficient balance wins over any checked radio. For
     * example, with balance 100, price 80 and Alipay checked, paytype "1" is sent. The installment
     * radios have no branch, so choosing only one of them ends in the "请选择支付方式" toast.
     */
    @OnClick(R.id.playOrder_confirm_topUpBtm)
    public void onPlay(View v) {
        /*
         * paytype: 1=余额支付
         *          2=微信支付
         *          3=余额支付+微信支付
         *          4=支付宝支付
         *          5=余额支付+支付宝支付
         */

        if (isBalance() && isMeet()) {
            buy4Balance("1");
        } else if (zhifubaoRadio.isChecked()) {
            if (isBalance()) {
                buy4Balance("5");
            } else {
                buy4Balance("4");
            }
        } else if (weixinRadio.isChecked()) {
            if (isBalance()) {
                buy4Balance("3");
            } else {
                buy4Balance("2");
            }
        } else {
            //提示消息  请选择支付方式
            ToastUtil.showShort(PinDanPayOrderActivity.this, "请选择支付方式");
        }
    }


    private void initActivity() {
        titleText.setText("确认购买");
        Bundle b = getIntent().getExtras();
        // Without extras there is nothing to buy, so the screen closes before any key is read.
        if (b == null) {
            finish();
            return;
        }
        //判断是否登陆,如果没有登陆,则提示跳到登录页
        User.isLoginAndShowMessage(this, new MessageDialog.CallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });

        // These fields must be set before downloadCoupon, because it reads them to build its
        // request body.
        mPinDanId = b.getString(Pindanid);
        money = b.getString(TOPUP_MONEY);
        pindanid = b.getString("pindanid");
        kefuid = b.getString("kefuid");
        mBuyType = b.getString("buytype");

        //获取订单数据并填充
        downloadCoupon();
        //设置标题
        orderTitleText.setText(b.getString(TOPUP_TITLE));
        //设置充值金额
        topUpManeyText.setText(money);
        // This first value is the Intent price; downloadCoupon's asynchronous success later
        // overwrites it with the server price.
        mShiFuJinE.setText(money);
        try {
            // A non-numeric money leaves topUpMoney at 0.0; a null money throws and is caught
            // here.
            topUpMoney = Double.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取余额
        try {
            // The request is asynchronous, so this try only covers starting it; the result arrives
            // in the callback inside selectBalance.
            selectBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //余额选中状态变化时更新实付金额
        balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked: strip the "¥" and subtract the balance from the amount due, floored at
                // zero. For example, balance "¥30.00" against due "100.00" gives "70.00", and
                // "¥150.00" gives "0.00".
                if (isChecked) {
                    String b1 = balanceManey.getText().toString();
                    String substring = b1.substring(1, b1.length());
                    Double d = Double.parseDouble(substring);
                    Double d1 = Double.parseDouble(mShiFuJinE.getText().toString());
                    if (d < d1) {
                        mShiFuJinE.setText(doubleToString(Double.parseDouble(mShiFuJinE.getText().toString()) - d));
                    } else {
                        mShiFuJinE.setText("0.00");
                    }
                } else {
                    // Unchecked: reset the amount due to the order price minus the coupon, for
                    // example "100.00" - "0.00" gives "100.00". This needs mDiangDanVo to have
                    // arrived from downloadCoupon.
                    Double i = Double.parseDouble(mDiangDanVo.getData().getPrice());
                    Double num = Double.parseDouble(mYouHUiPrice);
                    Double yu = i - num;
                    mShiFuJinE.setText(String.valueOf(doubleToString(yu)));
                }
                // Keeps the external payment row in step with the new checkbox state.
                setBalanceRadio(isChecked);

            }
        });

    }


    //获取当前用户的余额
    private void selectBalance() throws Exception {
        // yue is stored before setBalanceButton runs, because isBalance parses it. checkyue sits
        // outside the try, so it runs even when the balance fails to parse.
        User.selectBalance(this, new CallbackForString() {
            @Override
            public void callback(String data) {
                yue = data;
                balanceManey.setText("¥" + data);
                try {
                    balanceMoney = Double.valueOf(data);
                    // If the box was checked, unchecking it fires the listener, which resets the
                    // amount due to price minus coupon.
                    setBalanceRadio(false);
                    setBalanceButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                checkyue();
            }
        });
    }

    /**
     * 点击华贝时，弹出花贝支付选择列表
     */
    private void showHuaBeiLayout() {
        //初始化布局，将选中全部置为false
        initRadio();

        // initRadio above clears every method radio each time, so expanding or collapsing the
        // installment list also drops any Alipay or WeChat choice.
        if (huabeiRadioLayout.getVisibility() == View.GONE) {
            huabeiRadioLayout.setVisibility(View.VISIBLE);
            huabeiRightIcon.setImageResource(R.drawable.up_icon);
        } else {
            closeHuaBeiLayout();
        }
    }

    /**
     * 设置花呗的支付页面
     *
     * @param radio
     */
    private void setHuabeiRadio(RadioButton radio) {
        //初始化布局，将选中全部置为false
        initRadio();

        // Only the installment radio is set. onPlay has no branch for installment radios, so this
        // choice alone cannot start a payment.
        radio.setChecked(true);
    }

    private void closeHuaBeiLayout() {
        huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
        huabeiRadioLayout.setVisibility(View.GONE);
    }

    /**
     * 选择支付宝支付
     */
    public void setZhiFuBaoRadio() {
        //初始化布局，将选中全部置为false
        initRadio();
        //关闭花贝的页面
        closeHuaBeiLayout();
        //设置支付宝选中
        zhifubaoRadio.setChecked(true);
    }

    /**
     * 将选中全部支付全部置为false
     */
    private void initRadio() {
        // balanceRadio is left alone, so balance can still be combined with whichever external
        // method is picked next.
        zhifubaoRadio.setChecked(false);
        weixinRadio.setChecked(false);
        huabeiIn3Radio.setChecked(false);
        huabeiIn6Radio.setChecked(false);
        huabeiIn12Radio.setChecked(false);
    }

    /**
     * 选择微信支付
     */
    public void setWeixinRadio() {
        //初始化布局，将选中全部置为false
        initRadio();
        //关闭花贝的页面
        closeHuaBeiLayout();
        //选中微信按钮
        weixinRadio.setChecked(true);
    }

    /**
     * 支付宝支付
     *
     * @param id
     */
    private void playOrderInZhufubao(final String id, final String price) {
        // Builds the Alipay order string from the shown title, the server-returned price and order
        // id, and the group-buy callback URL.
        final String payInfo = ZhiFuBao.getCourseOrderInfo(
                TextHandler.getText(orderTitleText),
                price,
                id, UrlHandle.alipaygroupbuycallback(this));
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread;
                // the result map goes to mHandler so the toasts and close() run on the main
                // thread.
                PayTask alipay = new PayTask(PinDanPayOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 支付宝支付后的通知
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what == 1 matches the message built by the pay thread; any other message is ignored.
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    MessageHandler.showToast(PinDanPayOrderActivity.this, "支付成功");
                    close();
                } else {
                    MessageHandler.showToast(PinDanPayOrderActivity.this, "支付失败");
                }
            }
        }
    };


    /**
     * *************************************************************************************************************
     * 微信支付
     * *************************************************************************************************************
     */
    private static String appId = "YOUR_WECHAT_APP_ID";     //微信支付AppID
    /**
     * Created in playOrderInWeixin; onNewIntent uses it again to pass WeChat's returning Intent to
     * wxHandler.
     */
    private IWXAPI msgApi;                          //微信Api
    /**
     * Only onResp acts: ERR_OK shows success and calls close(), and any other errCode shows the
     * failure with errStr.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        @Override
        public void onReq(BaseReq req) {
            Log.i("eeeeeeeeffffff", "wxHandler onPayFinish, errStr = " + 100000 + req.toString());
        }

        @Override
        public void onResp(BaseResp resp) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                MessageHandler.showToast(PinDanPayOrderActivity.this, "支付失败" + " ：" + resp.errStr);
            } else {
                MessageHandler.showToast(PinDanPayOrderActivity.this, "支付成功");
                close();
            }
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Routes the Intent WeChat sends back into wxHandler, which is how onResp gets called.
        msgApi.handleIntent(intent, wxHandler);
    }


    /**
     * 调起微信支付
     */
    private void playOrderInWeixin(WxPayBean bean) {
        // One timestamp is used both in the request and in getSign, so the signed value matches
        // the value sent.
        String timestamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        // Must equal the "package=Sign=WXPay" part that getSign signs.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.noncestr;
        request.timeStamp = timestamp;
        request.sign = getSign(bean, timestamp);

        msgApi.sendReq(request);
    }


    /**
     * 其他页面返回成功结果时关闭此页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two result codes are acted on, and only when the returned data carries
        // result_code = true; null data is ignored.
        if (resultCode == 10021 || resultCode == 22302) {
            if (data == null) return;
            boolean result = data.getBooleanExtra("result_code", false);
            if (result) {
                close();
            }
        }
    }


    /**
     * 得到签名
     *
     * @param bean
     * @param timestamp
     * @return
     */
    private String getSign(WxPayBean bean, String timestamp) {
        // The six fields are joined with "&" in ascending key order (appid, noncestr, package,
        // partnerid, prepayid, timestamp). The key part is appended, and the MD5 hex digest is
        // upper-cased.
        String appid_str = "appid=" + appId;
        String partnerid_str = "partnerid=" + bean.partnerid;
        String prepayid_str = "prepayid=" + bean.prepayid;
        String noncestr_str = "noncestr=" + bean.noncestr;
        String timestamp_str = "timestamp=" + timestamp;
        String package_str = "package=Sign=WXPay";

        String permissionKey = "YOUR_WECHAT_PAY_API_KEY";

        String packageSign = appid_str + "&" + noncestr_str + "&" + package_str + "&" + partnerid_str + "&" + prepayid_str + "&" + timestamp_str;

        String key = "&key=" + permissionKey;
        String packageSignTemp = packageSign + key;

        return MD5.getMessageDigest(packageSignTemp.getBytes()).toUpperCase();
    }


    /**
     * 支付成功后关闭当前页面并通知刷新
     */
    private void close() {
        // Sets Result_Code with result_code = true for the caller, tells EventBus subscribers to
        // refresh, then finishes.
        Intent mIntent = new Intent();
        mIntent.putExtra(Result_Key, true);                //返回值
        setResult(Result_Code, mIntent);
        EventBus.getDefault().post("onrefresh");
        finish();
    }

    /**
     * 支付按钮相关判断逻辑
     */
    private void setBalanceButton() {
        //设置余额按钮
        if (isBalance()) {
            // A sufficient balance only changes the button text. Every other case resets the
            // amount due to price minus coupon and lets checkyue subtract the balance again.
            if (isMeet()) {
                topUpBtm.setText("确定支付");
            } else {
                // For example, price "199.00" minus coupon "0.00" shows "199.00"; checkyue then
                // subtracts the balance if the box is checked.
                Double i = Double.parseDouble(mDiangDanVo.getData().getPrice());
                Double num = Double.parseDouble(mYouHUiPrice);
                Double yu = i - num;
                mShiFuJinE.setText(String.valueOf(doubleToString(yu)));
                checkyue();
            }
        } else {
            Double i = Double.parseDouble(mDiangDanVo.getData().getPrice());
            Double num = Double.parseDouble(mYouHUiPrice);
            Double yu = i - num;
            mShiFuJinE.setText(String.valueOf(doubleToString(yu)));
            checkyue();
        }
    }

    /**
     * 是否选择余额支付
     *
     * @return
     */
    private boolean isBalance() {
        // yue is the raw balance string from selectBalance. Balance counts only when the box is
        // checked and the parsed value is above zero.
        float balance = Float.parseFloat(yue);
        return balanceRadio.isChecked() && balance > 0;
    }

    /**
     * 判断余额是否满足购买，满足购买直接返回true，否则返回false
     *
     * @return
     */
    private boolean isMeet() {
        // For example, balance 50.0 against price "49.90" returns true, because priceMoney adds
        // nothing here.
        return balanceMoney + priceMoney >= Double.parseDouble(topUpManeyText.getText().toString().toString());
    }

    /**
     * 余额支付
     */
    private void buy4Balance(final String type) {
        // Builds the same request body as downloadCoupon plus paytype, AES-encrypts it with the
        // helper, and posts it as the single encode_mcaesdata field.
        Map<String, String> map = new HashMap<String, String>();

        String json = null;
        try {
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(PinDanPayOrderActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(PinDanPayOrderActivity.this) + "\"," +
                    "\"productid\":\"" + mPinDanId + "\"," +
                    "\"protype\":\"miniclass\"," +
                    "\"buytype\":\"" + mBuyType + "\"," +
                    "\"kefuid\":\"" + kefuid + "\"," +
                    "\"pindanid\":\"" + pindanid + "\"," +
                    "\"paytype\":\"" + type + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().pindanClassBalance(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean bean) {
                        // The reply data is re-serialized into WxPayBean. The WeChat paths read
                        // its partner, prepay and nonce fields, and the Alipay paths read indent
                        // and price.
                        WxPayBean wb = new Gson().fromJson(new Gson().toJson(bean.getData()), WxPayBean.class);
                        // Type "1" needs no external step; "2" and "3" open WeChat only if it is
                        // installed; "4" and the final else start Alipay.
                        if (type.equals("1")) {
                            if (bean != null)
                                close();

                        } else if (type.equals("2")) {
                            if (bean != null) {
                                if (InstallUtil.hasApp(PinDanPayOrderActivity.this, "com.tencent.mm")) {
                                    playOrderInWeixin(wb);
                                } else {
                                    ToastUtil.show(PinDanPayOrderActivity.this, "未安装微信");
                                }

                            }

                        } else if (type.equals("4")) {
                            if (bean != null) {
                                playOrderInZhufubao(wb.indent, wb.price);
                            }
                        } else if (type.equals("3")) {
                            if (bean != null) {
                                if (InstallUtil.hasApp(PinDanPayOrderActivity.this, "com.tencent.mm")) {
                                    playOrderInWeixin(wb);
                                } else {
                                    ToastUtil.show(PinDanPayOrderActivity.this, "未安装微信");
                                }

                            }
                        } else {
                            // This else branch covers paytype "5", balance plus Alipay.
                            if (bean != null) {
                                playOrderInZhufubao(wb.indent, wb.price);
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(PinDanPayOrderActivity.this, failuer.getEmsg());
                    }
                });
    }

    //订单接口数据
    ZhiBoDingDanVo mDiangDanVo;

    /**
     * Sends the same encrypted envelope without paytype and stores the reply in mDiangDanVo, which
     * later price computations parse.
     */
    private void downloadCoupon() {
        Map<String, String> map = new HashMap<String, String>();
        String json = null;
        try {
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(PinDanPayOrderActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(PinDanPayOrderActivity.this) + "\"," +
                    "\"productid\":\"" + mPinDanId + "\"," +
                    "\"protype\":\"miniclass\"," +
                    "\"buytype\":\"" + mBuyType + "\"," +
                    "\"kefuid\":\"" + kefuid + "\"," +
                    "\"pindanid\":\"" + pindanid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getpindanOrderData(map), new IResponseListener<ZhiBoDingDanVo>() {
            @Override
            public void onSuccess(ZhiBoDingDanVo bean) {
                mDiangDanVo = bean;
                // mDiangDanVo is kept even when the code is not "10000"; only the title, lesson
                // count and amount due are skipped then.
                if (mDiangDanVo.getCode().equals("10000")) {
                    //设置标题
                    orderTitleText.setText(mDiangDanVo.getData().getProductname());

                    mNum.setText("总课时:" + mDiangDanVo.getData().getLivecount());
                    //首次赋值 设置展示
                    mShiFuJinE.setText(mDiangDanVo.getData().getPrice());

                } else {
                    Toast.makeText(PinDanPayOrderActivity.this, "数据有误", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(PinDanPayOrderActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    //判断余额和实付金额的关系
    private void checkyue() {
        // Re-reads the balance from its "¥" text into balanceMoney. If the balance is below the
        // Intent price, it subtracts the balance from the current due text; otherwise due becomes
        // "0.00". For example, due "100.00", balance "¥30.00" and money "100" give "70.00". The
        // due text is read as it is, so callers reset it to price minus coupon first.
        if (balanceRadio.isChecked()) {
            String b = balanceManey.getText().toString();
            String substring = b.substring(1, b.length());
            Double d = Double.parseDouble(substring);
            balanceMoney = d;
            Double d1 = Double.parseDouble(mShiFuJinE.getText().toString());
            if (d < Double.parseDouble(money)) {
                mShiFuJinE.setText(doubleToString(d1 - d));
            } else {
                mShiFuJinE.setText("0.00");
            }
            // Only syncs the payment row visibility; the box is already checked, so no listener
            // event fires.
            setBalanceRadio(true);
        } else {
            setBalanceRadio(false);
        }
    }


}
