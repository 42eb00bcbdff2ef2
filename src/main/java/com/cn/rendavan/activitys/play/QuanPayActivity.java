/*
 * Sells one coupon package: it loads the package price, quota, validity and agreement text from
 * the server, then the user's balance, and lets the user pay with that balance, with Alipay or
 * WeChat Pay, or with the balance plus one of those two. The pay button posts an order whose type
 * code encodes that choice, and the server's reply drives the matching SDK. A reported success, or
 * a "finishActivity" event, calls close(), which polls the server for completion for up to a
 * minute and then opens the success screen or finishes. The loaded bean, balanceMoney, priceMoney
 * and mYouHUiPrice together decide the payable amount kept as text in mShiFuJinE. Every request
 * sends an AES-encrypted JSON string under "encode_mcaesdata".
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.FinishBean;
import com.cn.rendavan.Bean.GetclassVipCouponBuyDataBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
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
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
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

public class QuanPayActivity extends BaseActivity {
    //充值金额界面
    //获取优惠券
    public static final String TOPUP_ID = "id";
    //跳转的课程名称
    public static final String TOPUP_TITLE = "title";
    //支付金额
    public static final String TOPUP_MONEY = "money";

    /**
     * WeChat responses reach this handler through handleIntent, both in playOrderInWeixin and in
     * onNewIntent. Only errCode 1 is treated as success, and it starts completion polling through
     * close(); any other code shows a failure toast with errStr.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onResp(BaseResp baseResp) {
            if (baseResp.errCode == 1){
                MessageHandler.showToast(QuanPayActivity.this, "支付成功");
                close();

            }else {
                MessageHandler.showToast(QuanPayActivity.this, "支付失败 ："+baseResp.errStr);

            }
        }

        @Override
        public void onReq(BaseReq baseReq) {
        }

    };
    /**
     * Created only in playOrderInWeixin and then read again by onNewIntent.
     */
    private IWXAPI msgApi;//微信api
    /**
     * The same appId goes into createWXAPI, registerApp, PayReq.appId and the signed string, so
     * all four stay consistent.
     */
    private static String appId = "YOUR_WX_APP_ID";//微信appId
    //支付失败关闭界面
    public static final int Result_Code = 22202;
    /**
     * onActivityResult reads this boolean extra only for result code 10021; true starts completion
     * polling.
     */
    public static final String Result_Key = "result_code";
    //title
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.playOrder_confirm_titleText)
    private TextView mTitle;
    @ViewInject(R.id.playOrder_confirm_payLayout)
    private LinearLayout payLayout;
    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;
    /**
     * Balance parsed from the server (selectBalance) or from the balance text (checkyue); isMeet
     * adds it to priceMoney.
     */
    private double balanceMoney;
    @ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
    private LinearLayout huabeiRadioLayout;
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
    @ViewInject(R.id.playOrder_confirm_couponButton)
    public RelativeLayout playOrder_confirm_couponButton;
    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;
    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;
    /*
     * 1：余额支付
     * 2：微信
     * 3：微信余额
     * 4：充值金额
     * 5：充值余额
     */
    private String buymode = "";
    private String posttype = "";


    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;
    @ViewInject(R.id.num)
    private TextView mNum;
    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;
    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    private TextView topUpBtm;
    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;

    /**
     * Coupon deduction chosen in the coupon list; it is reset to 0 when no coupon is chosen or its
     * price fails to parse.
     */
    private double priceMoney;
    /**
     * Set on the first finished poll so that later responses cannot open the success screen a
     * second time.
     */
    private boolean isSuccess;
    private LoadOrderDialog loadOrderDialog;

    @ViewInject(R.id.llTip)
    private LinearLayout llTip;
    @ViewInject(R.id.tvTip)
    private TextView tvTip;

    /**
     * id, subjectid and mpostion come from the launching extras, feed the requests, and are
     * forwarded to the success screen.
     */
    String subjectid;
    private int mpostion;
    String id;
    /**
     * Polling timer created by close(); it is cancelled in onDestroy, on a finished poll, and
     * before close() replaces it.
     */
    CountDownTimer timer;
    GetclassVipCouponBuyDataBean getclassVipCouponBuyDataBean;
    /**
     * Coupon deduction kept as text and subtracted from the package price whenever the payable
     * amount is rebuilt; "0.00" means no coupon.
     */
    private String mYouHUiPrice = "0.00";
    /**
     * Views must be injected before initActivity, because initActivity reads the injected fields
     * at once. Registering with EventBus lets onEvent receive String events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_order);
        ViewUtils.inject(this);
        initActivity();
        //绑定eventbus 关闭当前页面
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Pairs with the register in onCreate, so that a finished activity gets no more events.
        EventBus.getDefault().unregister(this);

    }
    /**
     * A posted "finishActivity" string does not finish the activity directly; it starts the same
     * completion polling as a successful payment.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("finishActivity".equals(event)) {
            close();
        }
    }
    /**
     * If there are no extras, the activity finishes and returns before id or subjectid are read.
     * The login check finishes the activity only through its dialog callback, so the data request
     * below is sent anyway.
     */
    private void initActivity() {
        titleText.setText("订单");
        loadOrderDialog = new LoadOrderDialog(this, R.style.DialogTheme);
        loadOrderDialog.setCanceledOnTouchOutside(true);
        loadOrderDialog.setCancelable(false);
        playOrder_confirm_couponButton.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        User.isLoginAndShowMessage(QuanPayActivity.this, new MessageDialog.CallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });
        id = bundle.getString("id");
        mpostion = bundle.getInt("mpostion", 0);
        subjectid = bundle.getString("subjectid");
        getclassVipCouponBuyData();
        // When the balance radio is checked, the balance (the text after its leading "¥") is
        // subtracted from the shown payable amount. For example, a balance of 30.00 against 50.00
        // gives 20.00, and a balance of 60.00 gives 0.00. When it is unchecked, the amount goes
        // back to price minus mYouHUiPrice.
        balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String s = balanceManey.getText().toString();
                    Double yue = Double.parseDouble(s.substring(1, s.length()));
                    Double shiFu = Double.parseDouble(mShiFuJinE.getText().toString());
                    if (yue < shiFu) {
                        mShiFuJinE.setText(doubleToString(Double.parseDouble(mShiFuJinE.getText().toString()) - yue));
                    } else {
                        mShiFuJinE.setText("0.00");
                    }
                } else {
                    Double qian = Double.parseDouble(getclassVipCouponBuyDataBean.getData().getPrice());
                    Double shi = Double.parseDouble(mYouHUiPrice);
                    Double ceshi = qian - shi;
                    mShiFuJinE.setText(String.valueOf(doubleToString(ceshi)));
                }
                // setChecked with the value already set does not fire this listener again; the
                // call only updates which pay layouts are visible.
                setBalanceRadio(isChecked);
            }
        });

    }

    /**
     * Stores the parsed balance and subtracts it from mShiFuJinE. It assumes mShiFuJinE already
     * holds price minus coupon, which is why callers reset that text before calling; otherwise the
     * balance would be subtracted twice.
     */
    private void checkyue() {
        if (balanceRadio.isChecked()) {
            String s = balanceManey.getText().toString();
            Double yue = Double.parseDouble(s.substring(1, s.length()));
            balanceMoney = yue;
            Double shiFu = Double.parseDouble(mShiFuJinE.getText().toString());
            if (yue < shiFu) {
                mShiFuJinE.setText(doubleToString(shiFu - yue));
            } else {
                mShiFuJinE.setText("0.00");
            }
            setBalanceRadio(true);
        } else {
            setBalanceRadio(false);

        }
    }

    /**
     * The "0.00" pattern always gives two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     * Locale.CHINA uses '.' as the separator, so the text parses back with Double.parseDouble.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        df.applyPattern("0.00");
        return df.format(num);
    }


    /**
     * One click handler serves every button. After the switch, and once the buy data has loaded,
     * setBalanceButton recomputes the amounts for every click, the back icon included.
     */
    @OnClick({R.id.title_backIcon, R.id.playOrder_confirm_balanceButton, R.id.playOrder_confirm_topUpBtm, R.id.playOrder_confirm_couponButton, R.id.playOrder_confirm_huabeiLayout, R.id.playOrder_confirm_huabeiIn3Layout, R.id.playOrder_confirm_huabeiIn6Layout, R.id.playOrder_confirm_huabeiIn12Layout, R.id.playOrder_confirm_zhifubaoLayout,
            R.id.playOrder_confirm_weixinLayout,
    })
    public void onPlayType(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.playOrder_confirm_balanceButton:
                setBalanceRadio();
                break;
            case R.id.playOrder_confirm_couponButton:
                // The coupon list opens with request code 22302; its answer arrives in
                // onActivityResult with the same number as the result code. The button itself is
                // hidden in initActivity.
                Bundle bundle = new Bundle();
                bundle.putString("id", couponID);
                bundle.putString("cid", cID);
                bundle.putString("monry", money);

                PassagewayHandler.jumpActivity(QuanPayActivity.this, PayCouponListActivity.class, 22302, bundle);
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
            case R.id.playOrder_confirm_zhifubaoLayout:
                setZhiFuBaoRadio();
                break;
            case R.id.playOrder_confirm_weixinLayout:
                setWeixinRadio();
                break;
            // Types are chosen as follows. If the balance is checked and covers the price, the
            // type is "1". Otherwise Alipay gives "5" with the balance or "4" without it, and
            // WeChat gives "3" or "2". If neither Alipay nor WeChat is checked, including when
            // only a huabei radio is checked, a "choose a payment method" toast is shown.
            case R.id.playOrder_confirm_topUpBtm:
                //  1：余额支付
                //  2：微信
                //  3：微信余额
                //  4：充值金额
                //  5：充值余额
                if (isBalance() && isMeet()) {
                    postClassVipCouponOrder("1");
                } else {
                    if (zhifubaoRadio.isChecked()) {
                        if (isBalance()) {
                            postClassVipCouponOrder("5");
                        } else {
                            postClassVipCouponOrder("4");
                        }
                    } else if (weixinRadio.isChecked()) {
                        if (isBalance()) {
                            postClassVipCouponOrder("3");
                        } else {
                            postClassVipCouponOrder("2");
                        }
                    } else {

                        ToastUtil.showShort(this, "请选择支付方式");
                    }
                }
                break;

        }
        if (getclassVipCouponBuyDataBean != null) {
            setBalanceButton();
        }
    }

    /**
     * 设置余额选项
     */
    private void setBalanceRadio() {
        // Flips the current state of the balance radio.
        setBalanceRadio(!balanceRadio.isChecked());
    }

    /**
     * 设置余额选项
     */
    private void setBalanceRadio(boolean isChecked) {
        // The other pay methods are hidden only when the balance is checked and isMeet holds. For
        // example, a balance of 30 plus a coupon of 5 against a price of 40 gives 35 < 40, so they
        // stay visible.
        balanceRadio.setChecked(isChecked);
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
     * The callback writes the "¥" prefix that other methods strip with substring(1). Once a
     * balance arrives, the balance option is checked by default; if the text fails to parse,
     * balanceMoney and the radio are left as they were.
     */
    private void selectBalance() throws Exception {
        User.selectBalance(QuanPayActivity.this, new CallbackForString() {
            @Override
            public void callback(String mSalary) {
                balanceManey.setText("¥" + mSalary);

                try {
                    balanceMoney = Double.valueOf(mSalary).doubleValue();
                    setBalanceRadio(true);
                    setBalanceButton();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置花呗layout
     */
    private void showHuaBeiLayout() {
        // initRadio runs first, so opening or closing the huabei panel clears any method already
        // chosen.
        initRadio();
        if (huabeiRadioLayout.getVisibility() == View.GONE) {
            huabeiRadioLayout.setVisibility(View.VISIBLE);
            huabeiRightIcon.setImageResource(R.drawable.up_icon);
        } else {
            closeHuaBeiLayout();
        }
    }

    /**
     * 设置花呗
     * 3期,6期,12期
     */
    private void setHuabeiRadio(RadioButton radioButton) {
        // Clears every radio and checks only the one given; the panel stays open.
        initRadio();
        radioButton.setChecked(true);

    }

    /**
     * 关闭花呗layout
     */
    private void closeHuaBeiLayout() {
        huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
        huabeiRadioLayout.setVisibility(View.GONE);
    }

    /**
     * 设置支付宝
     */
    public void setZhiFuBaoRadio() {
        initRadio();
        closeHuaBeiLayout();
        zhifubaoRadio.setChecked(true);
    }

    /**
     * The radios sit in separate layouts rather than one RadioGroup, so only one at a time is kept
     * checked by clearing them all here.
     */
    private void initRadio() {
        zhifubaoRadio.setChecked(false);
        weixinRadio.setChecked(false);
        huabeiIn3Radio.setChecked(false);
        huabeiIn6Radio.setChecked(false);
        huabeiIn12Radio.setChecked(false);
    }

    /**
     * 设置微信
     */
    public void setWeixinRadio() {
        initRadio();
        closeHuaBeiLayout();
        weixinRadio.setChecked(true);
    }

    //**支付宝**//
    //сообщение процесса
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Alipay result on the main thread from the pay thread. Only resultStatus "9000"
     * counts as success and starts polling; any other status shows a failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //SDK PAY_FLAGсвязующий вызов оплаты
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    //Оценка результатов платежа 9000 успешно 
                    String resultStatus = payResult.getResultStatus();
                    // Логика для успешной оплаты
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(QuanPayActivity.this, "支付成功");
                        close();
                    } else {
                        MessageHandler.showToast(QuanPayActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Package price text from the buy data; it is shown as the amount to top up and passed to the
     * coupon list as "monry".
     */
    private String money;


    /**
     * 支付宝支付
     */
    private void playOrderInZhufubao(final String orderId, String money) {
        String txPrice = mShiFuJinE.getText().toString();
        // The charged amount and order id come from the server's order reply, not from the
        // displayed amount. The callback URL comes from UrlHandle.
        String privateEncodeString = ZhiFuBao.getCourseOrderInfo("安卓购买:" + mTitle.getText().toString(), money,
                orderId, UrlHandle.vipcouponalipaycallback(this));

        final String orderInfo = privateEncodeString;

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler as an SDK_PAY_FLAG message.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(QuanPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //**微信**//
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat returns to this activity with a new intent. setIntent keeps getIntent current,
        // and handleIntent sends the response to wxHandler.
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * 微信支付
     *
     * @param weixinOrder
     */
    private void playOrderInWeixin(WxPayBean weixinOrder) {
        //获得当前时间 秒数
        String currentTime = String.valueOf(DateHandle.getTime());
        //注册 微信支付通道
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        // A new API object is created and the app registered on every payment. The PayReq is
        // filled from the server's order plus a local timestamp and is signed locally before it is
        // sent.
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        //微信开放平台审核通过的应用APPID
        request.appId = appId;
        //商户号
        request.partnerId = weixinOrder.partnerid;
        //预支付交易会话0 SESSION
        request.prepayId = weixinOrder.prepayid;
        //官方文档填写值
        request.packageValue = "Sign=WXPay";
        //随机字符创 32长度以内
        request.nonceStr = weixinOrder.noncestr;
        ////当前时间戳
        request.timeStamp = currentTime;
        //sign签名 本地用md5生成
        request.sign = getSign(weixinOrder, currentTime);
        msgApi.sendReq(request);

    }

    /**
     * The key=value pairs are joined in ascending key order (appid, noncestr, package, partnerid,
     * prepayid, timestamp), then the key is appended and the result hashed with MD5 and
     * upper-cased. The values must be the same ones put into the PayReq, which is why the same
     * currentTime is passed in. Any new field has to keep that order.
     */
    private String getSign(WxPayBean weixinOrder, String currentTime) {
        // 第一步：设所有发送或者接收到的数据为集合M，将集合M内非空参数值的参数按照参数名ASCII码从小到大排序（字典序）
        //第二步：在stringA最后拼接上key=(API密钥的值)得到stringSignTemp字符串，并对stringSignTemp进行MD5运算，再将得到的字符串所有字符转换为大写，得到sign值signValue。

        String appIdPart = "appid=" + appId;
        String partnerPart = "partnerid=" + weixinOrder.partnerid;
        String prepayPart = "prepayid=" + weixinOrder.prepayid;
        String noncePart = "noncestr=" + weixinOrder.noncestr;
        String timePart = "timestamp=" + currentTime;
        String stringA = appIdPart + "&" + noncePart + "&package=Sign=WXPay&" + partnerPart + "&" + prepayPart + "&" + timePart;
        String stringSignTemp = stringA + "&key=YOUR_WX_API_KEY";
        return MD5.getMessageDigest(stringSignTemp.getBytes()).toUpperCase();
    }


    /**
     * This does not close the activity at once. It replaces any running timer with one that polls
     * checkVipCouponPayFinish about once a second and finishes the activity after 60 seconds if no
     * poll has done so first.
     */
    private void close() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                checkVipCouponPayFinish();
            }

            @Override
            public void onFinish() {
                onFinishActivity();
            }
        }.start();



    }

    /**
     * When the balance covers the price, only the button text changes. Otherwise the payable
     * amount is reset to price minus coupon and checkyue subtracts the balance once. For example,
     * a price of 100, a coupon of 10 and a balance of 30 give 90.00, then 60.00.
     */
    private void setBalanceButton() {
        if (isBalance()) {
            if (isMeet()) {
                topUpBtm.setText("确定支付");
            } else {
                Double qian = Double.parseDouble(getclassVipCouponBuyDataBean.getData().getPrice());
                Double shi = Double.parseDouble(mYouHUiPrice);
                Double ceshi = qian - shi;
                mShiFuJinE.setText(String.valueOf(doubleToString(ceshi)));
                checkyue();
            }
        } else {
            Double qian = Double.parseDouble(getclassVipCouponBuyDataBean.getData().getPrice());
            Double shi = Double.parseDouble(mYouHUiPrice);
            Double ceshi = qian - shi;
            mShiFuJinE.setText(String.valueOf(doubleToString(ceshi)));
            checkyue();

        }
    }

    private boolean isBalance() {
        // Reads only the radio's checked state; the amount is not checked here.
        return balanceRadio.isChecked();
    }

    /**
     * 判断余额是否满足
     *
     * @return
     */
    private boolean isMeet() {
        // Compares balance plus coupon against topUpManeyText, which holds the undiscounted
        // package price. For example, 80 + 20 >= 100 is true. It needs that text to be numeric, so
        // it relies on the buy data having loaded.
        double moneyA = balanceMoney + priceMoney;
        double moneyB = Double.parseDouble(topUpManeyText.getText().toString());
        return moneyA >= moneyB;
    }


    /**
     * 非余额支付时判断是否充值完成
     */

    private void checkVipCouponPayFinish() {
        // The loading dialog is shown only while the activity is alive; it can be called on every
        // timer tick.
        if(!this.isFinishing() && !this.isDestroyed()){
            if (loadOrderDialog != null) {
                if (!loadOrderDialog.isShowing()) {
                    loadOrderDialog.show();
                }
            }
        }
        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            // The JSON is built by string concatenation, with each value placed inside quotes as
            // it is.
            json = "{"+
                    "\"signcode\":"+"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\"key\":"+"\""+User.getAppKey(this)+"\""+","+
                    "\"id\":"+"\""+id+"\""+","+
                    "\"uid\":"+"\""+User.getUserId(this)+"\""+","+
                    "\"token\":"+"\""+User.getToken(QuanPayActivity.this)+"\""+
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata",AesEncryptionUtil.encrypt(json,"YOUR_AES_KEY","0123456789ABCDEF"));
        RetrofitClient.request(QuanPayActivity.this,RetrofitClient.createApi().checkVipCouponPayFinish(map),
                new IResponseListener<FinishBean>() {
                    @Override
                    public void onSuccess(FinishBean bean) {
                        // Polling stops only when the code is "10000" and finish is "1". Any other
                        // finish value leaves the timer to try again, and any other code shows the
                        // server message on each tick.
                        if (bean.getCode().equals("10000")){
                            if ("1".equals(bean.getData().getFinish())){
                                if(!QuanPayActivity.this.isFinishing() && !QuanPayActivity.this.isDestroyed()) {
                                    if (loadOrderDialog != null && loadOrderDialog.isShowing()) {
                                        loadOrderDialog.dismiss();
                                    }
                                }
                                // timer is set here, because polling starts only from close().
                                timer.cancel();
                                if (!isSuccess) {
                                    isSuccess = true;
                                    // The coupon dialog flag is cleared, the ids are forwarded,
                                    // and "notifyNoPay" is posted for other subscribers before
                                    // this screen finishes.
                                    SpUtil.setShowCouponDialog(false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", id);
                                    bundle.putString("subjectid", subjectid);
                                    bundle.putInt("mpostion", mpostion);
                                    PassagewayHandler.jumpActivity(QuanPayActivity.this, QuanPaySuccessActivity.class,bundle);
                                    EventBus.getDefault().post("notifyNoPay");
                                    onFinishActivity();
                                }

                            }
                        }else {
                            Toast.makeText(QuanPayActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(QuanPayActivity.this,e.getEmsg());

                    }
                });
    }

    /**
     * On a "10000" reply this fills the title from the quota, the validity in days, the price and
     * the agreement tip, then chains selectBalance. It is also called again when the coupon is
     * cleared, so the price and the balance are read again.
     */
    private void getclassVipCouponBuyData() {

        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            json = "{"+
                    "\"signcode\":"+"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\"key\":"+"\""+User.getAppKey(this)+"\""+","+
                    "\"id\":"+"\""+id+"\""+","+
                    "\"subjectid\":"+"\""+subjectid+"\""+","+
                    "\"token\":"+"\""+User.getToken(QuanPayActivity.this)+"\""+
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"YOUR_AES_KEY","0123456789ABCDEF"));

        RetrofitClient.request(QuanPayActivity.this, RetrofitClient.createApi().getclassVipCouponBuyData(map),
                new IResponseListener<GetclassVipCouponBuyDataBean>() {
                    @Override
                    public void onSuccess(GetclassVipCouponBuyDataBean bean) {
                        getclassVipCouponBuyDataBean = bean;
                        if (getclassVipCouponBuyDataBean.getCode().equals("10000")){
                            mTitle.setText(getclassVipCouponBuyDataBean.getData().getQuota() + "元优惠券");
                            mNum.setText("优惠券有效期：" + getclassVipCouponBuyDataBean.getData().getExpirenum() + "天");
                            money = getclassVipCouponBuyDataBean.getData().getPrice();
                            topUpManeyText.setText(money);
                            // An empty agreement hides the tip row.
                            if (getclassVipCouponBuyDataBean.getData().getVipcouponpayagreement().isEmpty()) {
                                llTip.setVisibility(View.GONE);
                            } else {
                                llTip.setVisibility(View.VISIBLE);
                                tvTip.setText(getclassVipCouponBuyDataBean.getData().getVipcouponpayagreement());
                            }
                            try {
                                selectBalance();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            Toast.makeText(QuanPayActivity.this, getclassVipCouponBuyDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(QuanPayActivity.this,e.getEmsg());
                    }
                }, true);
    }
    //cId 优惠券
    private String couponID;
    /**
     * couponID and cID are sent to the coupon list; couponID comes back from it, and an empty id
     * means no coupon.
     */
    private String cID;

    /**
     * The branch is chosen by resultCode, not requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10021) {
            if (data == null) {
                return;
            }
            if (data.getBooleanExtra(Result_Key, false)) {
                close();
            }
        } else if (resultCode == 22302) {
            // An empty id sets priceMoney back to 0 and reloads the buy data. Otherwise the
            // returned price becomes the discount. For example, a price of 100 and a coupon of 15
            // give 85.00, and with the balance checked and a balance of 50 the amount becomes
            // 35.00. If parsing fails, priceMoney and couponID are cleared.
            if (data != null) {
                couponID = data.getExtras().getString("id");
                if (couponID.equals("")) {
                    priceMoney = 0;
                    getclassVipCouponBuyData();
                } else {
                    try {
                        String price = data.getExtras().getString("price");
                        mYouHUiPrice = price;
                        priceMoney = Double.parseDouble(price);
                        mZheKou.setText("已抵扣 ¥" + price);
                        mZheKou.setVisibility(View.VISIBLE);
                        Double qian = Double.parseDouble(getclassVipCouponBuyDataBean.getData().getPrice());
                        Double shi = Double.parseDouble(price);
                        Double ceshi = qian - shi;
                        mShiFuJinE.setText(String.valueOf(doubleToString(ceshi)));
                        checkyue();
                    } catch (Exception exception) {
                        priceMoney = 0;
                        couponID = "";


                    }
                }
            }
            // Runs after either branch, so the button text and amounts match the new coupon.
            setBalanceButton();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the other requests, id is written here as a bare JSON value, so it must be numeric
     * text. mType is read again inside the callback to choose the payment path.
     */
    private void postClassVipCouponOrder(String mType) {

        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            json = "{"+
                    "\"signcode\":"+"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\"key\":"+"\""+User.getAppKey(this)+"\""+","+
                    "\"token\":"+"\""+User.getToken(QuanPayActivity.this)+"\""+","+
                    "\"type\":"+"\""+mType+"\""+","+
                    "\"subjectid\":"+"\""+subjectid+"\""+","+
                    "\"id\":"+ id+
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"YOUR_AES_KEY","0123456789ABCDEF"));

        RetrofitClient.request(QuanPayActivity.this, RetrofitClient.createApi().postClassVipCouponOrder(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean bean) {
                        // The generic data is turned back into JSON and parsed into WxPayBean, so
                        // one bean serves both SDK paths. Null data gives a null payBean, which
                        // every branch skips.
                        String jsonStr = new Gson().toJson(bean.getData());

                        WxPayBean payBean = new Gson().fromJson(jsonStr, WxPayBean.class);
                        if ("10000".equals(bean.getCode())) {
                            // Type "1" is paid from the balance on the server, so completion
                            // polling starts at once.
                            if (mType.equals("1")){
                                if (payBean != null) {
                                    close();
                                }
                            }else if(mType.equals("2")){

                                if (payBean != null) {
                                    // Both WeChat types ("2" and "3") first check that the WeChat
                                    // package is installed, and show a toast if it is not.
                                    if (InstallUtil.hasApp(QuanPayActivity.this, "com.tencent.mm")) {
                                        playOrderInWeixin(payBean);
                                    } else {
                                        ToastUtil.show(QuanPayActivity.this, "未安装微信");


                                    }
                                }
                            }else if(mType.equals("4")){
                                if (payBean != null) {
                                    playOrderInZhufubao(payBean.getIndent(), payBean.price);


                                }
                            }else if (mType.equals("3")){

                                if (payBean != null) {
                                    if (InstallUtil.hasApp(QuanPayActivity.this, "com.tencent.mm")) {
                                        playOrderInWeixin(payBean);
                                    } else {
                                        ToastUtil.show(QuanPayActivity.this, "未安装微信");


                                    }
                                }
                            }else {

                                // The remaining type, "5", goes to Alipay like "4", using the
                                // server's order number and price.
                                if (payBean != null) {
                                    playOrderInZhufubao(payBean.getIndent(), payBean.price);

                                }
                            }
                        } else {
                            ToastUtil.show(QuanPayActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(QuanPayActivity.this,e.getEmsg());

                    }
                }, true);

    }


}
