/*
 * Lets a signed-in user confirm and pay for a paid live course whose id, price and title arrive as
 * intent extras. On creation it loads the order data and coupon list from the server and then the
 * account balance. From these it keeps the shown amount due equal to the order price minus the
 * chosen coupon minus the balance, when the balance checkbox is on. Method-radio clicks, balance
 * toggles and coupon choices all end in setBalanceButton or checkyue, which redo that sum.
 * Pressing pay sends an encrypted purchase request with a paytype code, and the reply either
 * closes the screen or starts an Alipay or WeChat payment whose result comes back on mHandler or
 * wxHandler.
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
import com.cn.rendavan.adapters.ZHiBoYouHuiQuanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.MessageDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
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
import com.cn.rendavan.util.LogUtil;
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

public class JingPinKePlayOrderActivity extends BaseActivity {

    public static final int Result_Code = 22202;
    public static final String Result_Key = "result_code";

    /**
     * Intent extra keys that initActivity reads for the course id, its price text and its title.
     */
    public static final String TOPUP_ID = "id";
    public static final String TOPUP_MONEY = "money";

    public static final String TOPUP_TITLE = "title";


    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;
    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;
    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;

    @ViewInject(R.id.playOrder_confirm_payLayout)
    private LinearLayout payLayout;

    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;

    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubaoRadio;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixinRadio;
    @ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
    private LinearLayout huabeiRadioLayout;
    @ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
    private RadioButton huabeiIn3Radio;
    @ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
    private RadioButton huabeiIn6Radio;
    @ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
    private RadioButton huabeiIn12Radio;
    @ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
    private ImageView huabeiRightIcon;

    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    private TextView topUpBtm;
    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;
    @ViewInject(R.id.playOrder_confirm_titleText)
    private TextView orderTitleText;

    @ViewInject(R.id.playOrder_confirm_couponButton)
    private RelativeLayout mJingPinKe;
    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;

    @ViewInject(R.id.title_titleText)
    public TextView titleText;

    PopupWindow mPop;
    /**
     * Order data from getliveOrderData, holding the price, course name, lesson count and coupon
     * list; null until downloadCoupon first succeeds, and read by every recalculation of the
     * amount due.
     */
    ZhiBoDingDanVo mDiangDanVo;
    @ViewInject(R.id.title)
    private TextView mTitle;
    @ViewInject(R.id.num)
    private TextView mNum;

    /**
     * Both come from the intent; money is also put into topUpManeyText, which isMeet parses as the
     * order total.
     */
    private String cID;        //精品课ID
    private String money;      //精品课价格

    /**
     * Balance text returned by selectBalance; isBalance treats an empty value as 0.
     */
    private String yue = "0";
    /**
     * Order total parsed from money; stays 0.0 if that text is not a number, and is read only by
     * getTopUpMoney.
     */
    private double topUpMoney;
    /**
     * Numeric balance, set by selectBalance and refreshed by checkyue from the "¥"-prefixed
     * balance label.
     */
    private double balanceMoney;

    /**
     * Empty means no coupon; sent as couponid in the purchase request.
     */
    private String couponID = "";

    /**
     * Coupon value as a number, added to the balance in isMeet and getTopUpMoney.
     */
    private double priceMoney;

    /**
     * Coupon value as text, subtracted from the order price wherever the amount due is rebuilt;
     * "0.00" means no coupon.
     */
    private String mYouHUiPrice = "0.00"; //订单优惠券抵扣可用


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_order);
        ViewUtils.inject(this);

        initActivity();
        // Registered after setup so the string events below can reach the screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String str) {
        // Any other string posted on the bus is ignored; close also posts "onrefresh" before
        // finishing.
        if ("finishActivity".equals(str)) {
            close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the returning screen, not on the request code.
        switch (resultCode) {
            //充币
            case 10021:
                // Result from a top-up screen; the screen closes only when the returned Result_Key
                // flag is true.
                if (data == null) return;
                if (data.getBooleanExtra(Result_Key, false)) {
                    close();
                }
                break;
            case 22302:
                if (data != null) {
                    // The coupon picker returns an empty id when the coupon is removed; the order
                    // data is then reloaded, and its success path calls selectBalance, which
                    // reapplies the balance.
                    couponID = data.getExtras().getString("id");
                    if (couponID.equals("")) {
                        priceMoney = 0.0;
                        try {
                            downloadCoupon();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A missing or unparseable price ends in the catch, which clears
                            // couponID and priceMoney.
                            String str = data.getExtras().getString("price");
                            mYouHUiPrice = str;
                            priceMoney = Double.parseDouble(str);
                            mZheKou.setText("已抵扣 ¥" + str);
                            mZheKou.setVisibility(View.VISIBLE);

                            // Amount due before balance is price minus coupon, e.g. 199.00 − 20.00
                            // = 179.00; checkyue then subtracts the balance if it is selected.
                            Double d1 = Double.parseDouble(mDiangDanVo.getData().getPrice());
                            Double d2 = Double.parseDouble(str);
                            Double d3 = d1 - d2;
                            mShiFuJinE.setText(String.valueOf(doubleToString(d3)));

                            checkyue();
                            LogUtil.e("checkyue", ">>>>>>>1111");
                        } catch (Exception e) {
                            priceMoney = 0.0;
                            couponID = "";
                        }
                    }
                }
                // Runs for every 22302 result, even when data is null, so the button text and
                // amount due are rebuilt from the current state.
                setBalanceButton();
        }
    }

    /**
     * Double类型保留两位小数，返回String
     *
     * @param f
     * @return
     */
    public static String doubleToString(double f) {
        // Locale.CHINA gives '.' as the decimal separator, so the text this returns can be fed
        // back into Double.parseDouble; "0.00" always yields two decimals, e.g. 179.5 becomes
        // "179.50".
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format(f);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.title_back})
    public void onBack(View mView) {
        finish();
    }


    @OnClick({R.id.playOrder_confirm_couponButton})
    public void onCoupon(View mView) {

        // Hands the picker the current coupon, course id and price; the picker's answer is handled
        // under result code 22302 in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("id", couponID);
        bundle.putString("cid", cID);
        bundle.putString("monry", money);
        PassagewayHandler.jumpActivity(this, PayCouponLiveListActivity.class, 22302, bundle);
    }


    @OnClick({R.id.playOrder_confirm_balanceButton, R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_huabeiLayout, R.id.playOrder_confirm_huabeiIn3Layout, R.id.playOrder_confirm_huabeiIn6Layout, R.id.playOrder_confirm_huabeiIn12Layout})
    public void onPlayType(View mView) {
        // Each method choice first resets the radios itself; the balance button toggles
        // independently, since balance can be combined with WeChat or Alipay.
        switch (mView.getId()) {
            case R.id.playOrder_confirm_zhifubaoLayout:
                setZhiFuBaoRadio();
                break;
            case R.id.playOrder_confirm_weixinLayout:
                setWeixinRadio();
                break;
            case R.id.playOrder_confirm_huabeiLayout:
                showHuaBeiLayout();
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
            case R.id.playOrder_confirm_balanceButton:
                setBalanceRadio();
                break;
        }
        // Every click ends by recomputing the amount due and the button text.
        setBalanceButton();
    }


    private void setBalanceRadio() {
        // Flipping the check fires the listener set in initActivity, which adjusts the amount due
        // and calls the overload below again.
        setBalanceRadio(!balanceRadio.isChecked());

    }

    private void setBalanceRadio(boolean isChecke) {
        balanceRadio.setChecked(isChecke);
        // When balance plus coupon covers the total, no second method is needed, so the method
        // list is hidden.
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


    ////////////////////支付**************************************************************************************************************************************************************************************************************************************************************************************************
    ////////////////////支付**************************************************************************************************************************************************************************************************************************************************************************************************
    ////////////////////支付**************************************************************************************************************************************************************************************************************************************************************************************************
    //1：余额    2：微信     3：支付宝   4：余额+微信    5  余额+支付宝
    @OnClick({R.id.playOrder_confirm_topUpBtm})
    public void onPlay(View mView) {
        // Balance alone (code 1) is used only when it covers the total; otherwise the chosen
        // third-party method is paired with the balance (4 or 5) when the balance box is checked,
        // or used alone (2 or 3).
        if (isBalance() && isMeet()) {
            buy4Balance("1");
        } else {
            if (zhifubaoRadio.isChecked()) { //支付宝
                if (isBalance()) {
                    buy4Balance("5");
                } else {
                    buy4Balance("3");
                }
            } else if (weixinRadio.isChecked()) { //微信
                if (isBalance()) {
                    buy4Balance("4");
                } else {
                    buy4Balance("2");
                }
            } else {//未选支付方式
                ToastUtil.showShort(this, "请选择支付方式");
            }

        }
    }


    private void initActivity() {
        titleText.setText("确认购买");
        Bundle mBundle = getIntent().getExtras();
        // Without extras there is no course to buy, so the screen closes at once.
        if (mBundle == null) {
            finish();
            return;
        }

        // The callback closes the screen when the login prompt is dismissed.
        User.isLoginAndShowMessage(this, new MessageDialog.CallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });

        cID = mBundle.getString(TOPUP_ID);
        money = mBundle.getString(TOPUP_MONEY);
        orderTitleText.setText(mBundle.getString(TOPUP_TITLE));
        topUpManeyText.setText(money);

        // Asynchronous; its success path loads the coupons and then the balance, so the amount-due
        // fields are filled later.
        downloadCoupon(); //请求当月优惠券数量

        try {
            // A non-numeric price leaves topUpMoney at 0.0 instead of stopping setup.
            topUpMoney = Double.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // The balance label reads like "¥50.00", so substring(1) drops the currency
                    // sign; with 179.00 due it becomes 129.00, and a balance of 200.00 brings it
                    // to 0.00.
                    String str = balanceManey.getText().toString();
                    //设置账户余额
                    Double d1 = Double.parseDouble(str.substring(1, str.length()));
                    Double d2 = Double.parseDouble(mShiFuJinE.getText().toString());

                    if (d1 < d2) {
                        mShiFuJinE.setText(doubleToString(Double.parseDouble(mShiFuJinE.getText().toString()) - d1));
                    } else {
                        mShiFuJinE.setText("0.00");
                    }

                } else {
                    // Unchecking restores price minus coupon, dropping the balance part.
                    Double d1 = Double.parseDouble(mDiangDanVo.getData().getPrice());
                    Double d2 = Double.parseDouble(mYouHUiPrice);
                    Double d3 = d1 - d2;
                    mShiFuJinE.setText(String.valueOf(doubleToString(d3)));
                }
                // Keeps payLayout visibility in step with the new state.
                setBalanceRadio(isChecked);
            }
        });
    }


    private void selectBalance() throws Exception {
        // Runs only from the success path of downloadCoupon, so mDiangDanVo is set before
        // setBalanceButton reads it.
        User.selectBalance(this, new CallbackForString() {

            @Override
            public void callback(String text) {
                yue = text;
                // The "¥" prefix added here is what checkyue and the balance listener strip with
                // substring(1).
                balanceManey.setText("¥" + text);

                try {
                    balanceMoney = Double.valueOf(text);

                    // Checks the balance by default; the checked-change listener subtracts it from
                    // the amount due, then setBalanceButton rebuilds the amount from the price and
                    // subtracts it once via checkyue.
                    setBalanceRadio(true);
                    setBalanceButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showHuaBeiLayout() {
        // Clears the method radios first, so opening or closing the instalment list also unselects
        // Alipay and WeChat.
        initRadio();
        if (huabeiRadioLayout.getVisibility() == View.GONE) {
            huabeiRadioLayout.setVisibility(View.VISIBLE);
            huabeiRightIcon.setImageResource(R.drawable.up_icon);
        } else {
            closeHuaBeiLayout();
        }
    }

    private void setHuabeiRadio(RadioButton mButton) {
        // Selection across all method radios is exclusive only because initRadio clears every one
        // before one is checked.
        initRadio();
        mButton.setChecked(true);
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

    //*******************************支付宝*****************************************************************************************************************//
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what = 1 is the only message sent, carrying the result map from payV2.
                case 1: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MessageHandler.showToast(JingPinKePlayOrderActivity.this, "支付成功");
                        close();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        MessageHandler.showToast(JingPinKePlayOrderActivity.this, "支付失败");
                    }
                }
                break;

                default:
                    break;
            }
        }
    };

    /**
     * @annotation 支付宝支付
     */
    private void playOrderInZhufubao(String payID, String price) {
        // Order text is built from the shown course title, the price and order id returned by the
        // purchase request, and the Alipay notify URL.
        String orderInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(orderTitleText), price, payID, UrlHandle.livealipaycallback(this));

        final String cardInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(JingPinKePlayOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(cardInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result map goes back to the main thread as message 1.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    //**************************************微信***************************************************************************************************//
    private static String appId = "WECHAT_APP_ID";

    /**
     * Created in playOrderInWeixin; onNewIntent dereferences it, so it must exist before a new
     * intent arrives.
     */
    private IWXAPI msgApi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Passes the returning intent to msgApi, which calls wxHandler with the payment response.
        msgApi.handleIntent(intent, wxHandler);
    }

    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        @Override
        public void onResp(BaseResp resp) {
            // errCode 1 is taken as success and closes the screen; any other code shows errStr.
            if (resp.errCode == 1) {
                MessageHandler.showToast(JingPinKePlayOrderActivity.this, "支付成功");
                close();

            } else {
                MessageHandler.showToast(JingPinKePlayOrderActivity.this, "支付失败 ：" + resp.errStr);
            }
        }

        @Override
        public void onReq(BaseReq req) {
        }
    };


    private void playOrderInWeixin(WxPayBean bean) {

        // The same timestamp goes into the request and into getSign, so the signature matches the
        // sent fields.
        String timeStamp = String.valueOf(DateHandle.getTime());

        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        // 将该app注册到微信
        msgApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.partnerid; //商家id
        req.prepayId = bean.prepayid; //预支付订单
        // Must match the package value hashed in getSign.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = timeStamp;
        req.sign = getSign(bean, timeStamp);
        msgApi.sendReq(req);
    }

    /**
     * 生成签名
     *
     * @return
     */
    private String getSign(WxPayBean bean, String timeStamp) {
        // Fields are joined in key order appid, noncestr, package, partnerid, prepayid, timestamp,
        // then "&key=" and the key; parameter6 already ends with "&", so none is added after it.
        String parameter1 = "appid=" + appId;
        String parameter2 = "partnerid=" + bean.partnerid;
        String parameter3 = "prepayid=" + bean.prepayid;
        String parameter4 = "noncestr=" + bean.noncestr;
        String parameter5 = "timestamp=" + timeStamp;
        String parameter6 = "package=Sign=WXPay" + "&";
        String maihuPassword = "WECHAT_PAY_API_KEY";
        String sign = parameter1 + "&" + parameter4 + "&" + parameter6
                + parameter2 + "&" + parameter3 + "&" + parameter5 + "&key="
                + maihuPassword;
        byte[] temp = sign.getBytes();
        // The digest is upper-cased before it is set as req.sign.
        String signString = MD5.getMessageDigest(temp).toUpperCase();
        return signString;
    }


    private void close() {
        // Lets other subscribers refresh before this screen finishes.
        EventBus.getDefault().post("onrefresh");
        finish();
    }

    private void setBalanceButton() {
        // When balance and coupon cover the total, only the button text changes; in every other
        // case the amount due is rebuilt as price minus coupon and checkyue subtracts the balance
        // if it is checked.
        if (isBalance()) {
            if (isMeet()) {
                topUpBtm.setText("确定支付");
            } else {
                Double d1 = Double.parseDouble(mDiangDanVo.getData().getPrice());
                Double d2 = Double.parseDouble(mYouHUiPrice);
                Double d3 = d1 - d2;
                mShiFuJinE.setText(String.valueOf(doubleToString(d3)));

                checkyue();

            }
        } else {
            Double d1 = Double.parseDouble(mDiangDanVo.getData().getPrice());
            Double d2 = Double.parseDouble(mYouHUiPrice);
            Double d3 = d1 - d2;
            mShiFuJinE.setText(String.valueOf(doubleToString(d3)));

            checkyue();
        }
    }

    /**
     * @return 剩余金额
     */
    private double getTopUpMoney() {
        // E.g. total 199, balance 50, coupon 20: with balance 199 − 70 = 129, without it 199 − 20
        // = 179.
        return isBalance() ? topUpMoney - (balanceMoney + priceMoney) : topUpMoney - priceMoney;
    }

    /**
     * @return 判断账户余额是否能抵扣
     */
    private boolean isBalance() {

        float yue2;
        // An empty balance counts as 0, so the result depends only on the checkbox unless yue is
        // negative or not numeric.
        if (!yue.isEmpty()) {
            yue2 = Float.parseFloat(yue);
        } else {
            yue2 = Float.parseFloat("0");
        }

        return balanceRadio.isChecked() && yue2 >= 0;
    }


    private boolean isMeet() {
        // Compares balance plus coupon with the course price text from the intent, e.g. 150 + 50 ≥
        // 199 is true.
        return balanceMoney + priceMoney >= Double.parseDouble(topUpManeyText.getText().toString());
    }

    private void buy4Balance(String type) {

        Map<String,String> map=new HashMap<>();
        String json = null;
        try {
            // The request body carries the session fields, the paytype code from onPlay, the
            // coupon id (empty for none) and the course id.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                + "\"key\":\"" + User.getAppKey(this) + "\","
                + "\"token\":\"" + User.getToken(this) + "\","
                + "\"paytype\":\"" + type + "\","
                + "\"couponid\":\"" + couponID + "\","
                + "\"liveid\":\"" + cID +"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted and sent as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().BuyJingPinClassBalance(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean mBaseSupBean) {
                // Response data is round-tripped through Gson to read it as WxPayBean, which holds
                // both the WeChat fields and the Alipay order id and price.
                final WxPayBean beanInfo = new Gson().fromJson(new Gson().toJson(mBaseSupBean.getData()), WxPayBean.class);
                // Code 1 is fully paid on the server and just closes; 2 and 4 start WeChat only if
                // its app is installed; 3 and 5 start Alipay with the server's order id and price.
                if (type.equals("1")) {
                    if (mBaseSupBean!=null) close();
                } else if (type.equals("2")) {
                    if (mBaseSupBean!=null) {
                        if (InstallUtil.hasApp(JingPinKePlayOrderActivity.this, "com.tencent.mm")) {
                            playOrderInWeixin(beanInfo);
                        } else {
                            ToastUtil.show(JingPinKePlayOrderActivity.this, "未安装微信");
                        }
                    }
                } else if (type.equals("3")) {
                    if (mBaseSupBean!=null) {
                        playOrderInZhufubao(beanInfo.indent, beanInfo.price);
                    }
                } else if (type.equals("4")) {
                    if (mBaseSupBean!=null) {
                        if (InstallUtil.hasApp(JingPinKePlayOrderActivity.this, "com.tencent.mm")) {
                            playOrderInWeixin(beanInfo);
                        } else {
                            ToastUtil.show(JingPinKePlayOrderActivity.this, "未安装微信");

                        }
                    }
                } else {
                    if (mBaseSupBean!=null)
                        playOrderInZhufubao(beanInfo.indent, beanInfo.price);
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Shows the error message carried by the failed request.
                ToastUtil.showCenterShort(JingPinKePlayOrderActivity.this, failuer.getEmsg());
            }
        },true);
    }


    /**
     * @annotation 下载此直播课的优惠券
     */
    private void downloadCoupon() {

        Map<String,String> map=new HashMap<>();
        String json = null;
        try {
            // Same session fields as the purchase request, with only the course id added.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                + "\"key\":\"" + User.getAppKey(this) + "\","
                + "\"token\":\"" + User.getToken(this) + "\","
                + "\"liveid\":\"" + cID +"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getliveOrderData(map), new IResponseListener<ZhiBoDingDanVo>() {
            @Override
            public void onSuccess(ZhiBoDingDanVo mDiangDanVo) {
                JingPinKePlayOrderActivity.this.mDiangDanVo=mDiangDanVo;
                // Only code "10000" counts as valid data; any other code shows zero coupons and a
                // toast, and the balance is then not loaded.
                if (JingPinKePlayOrderActivity.this.mDiangDanVo.getCode().equals("10000")) {
                    orderTitleText.setText(JingPinKePlayOrderActivity.this.mDiangDanVo.getData().getLivename());
                    mNum.setText("总课时:" + JingPinKePlayOrderActivity.this.mDiangDanVo.getData().getLivecount());
                    // The coupon count comes from the size of the returned list.
                    setCouponSize(JingPinKePlayOrderActivity.this.mDiangDanVo.getData().getCouponlist().size());
                    // The popup is rebuilt on every reload, so its adapter always holds the latest
                    // coupon list.
                    initPopWindow();
                    try {
                        selectBalance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setCouponSize(0);
                    Toast.makeText(JingPinKePlayOrderActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(JingPinKePlayOrderActivity.this,failuer.getEmsg());
            }
        },true);
    }

    private void initPopWindow() {
        View v = getLayoutInflater().inflate(R.layout.popwindows_youhuiquan_layout, null);
        // -1 for both sizes is MATCH_PARENT, making the popup cover the screen.
        mPop = new PopupWindow(v, -1, -1);
        ListView datalistview = v.findViewById(R.id.datalistview);
        TextView clooseBtn = v.findViewById(R.id.close);
        LinearLayout QTaa = v.findViewById(R.id.outside);
        ZHiBoYouHuiQuanAdapter adapter = new ZHiBoYouHuiQuanAdapter(this, mDiangDanVo.getData().getCouponlist());
        datalistview.setAdapter(adapter);
        adapter.setAPPChoosePayWayListener(new ZHiBoYouHuiQuanAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(String cid, String price) {
                // Choosing a coupon sets the coupon fields and rebuilds the amount due as price
                // minus coupon before checkyue subtracts the balance.
                mYouHUiPrice = price;
                mZheKou.setText("已抵扣 ¥" + price);

                mZheKou.setVisibility(View.VISIBLE);

                couponID = cid;
                Double d1 = Double.parseDouble(mDiangDanVo.getData().getPrice());
                Double d2 = Double.parseDouble(price);
                Double d3 = d1 - d2;
                mShiFuJinE.setText(String.valueOf(doubleToString(d3)));

                checkyue();
            }

            @Override
            public void quexiao() {
                // Cancelling clears the coupon and resets the amount due to the full price before
                // the balance is reapplied.
                mYouHUiPrice = "0.00";

                mZheKou.setVisibility(View.GONE);
                couponID = "";
                mShiFuJinE.setText(String.valueOf(mDiangDanVo.getData().getPrice()));

                checkyue();
            }
        });
        clooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button and the outer area both dismiss the popup, and only while it is
                // showing.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });

        QTaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });

    }

    //优惠券数量
    private void setCouponSize(int size) {

        // A size of zero or less shows that no coupon is available.
        if (size <= 0) {
            couponText.setText("没有可用");
        } else {
            couponText.setText(String.valueOf(size) + "张可用");
        }
    }

    private void checkyue() {

        // Subtracts the balance from the current amount due, so callers first reset that amount to
        // price minus coupon; e.g. 179.00 due with 50.00 balance shows 129.00.
        if (balanceRadio.isChecked()) { //选择余额状态下
            String str = balanceManey.getText().toString();
            //设置账户余额
            Double d1 = Double.parseDouble(str.substring(1, str.length()));
            balanceMoney = d1;
            Double d2 = Double.parseDouble(mShiFuJinE.getText().toString());

            if (d1 < d2) {
                mShiFuJinE.setText(doubleToString(d2 - d1));
            } else {
                mShiFuJinE.setText("0.00");
            }

            // The box is already checked here, so setChecked does not fire the listener again;
            // this call only updates payLayout.
            setBalanceRadio(true);
        } else {
            setBalanceRadio(false);
        }

    }


}
