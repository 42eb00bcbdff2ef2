/*
 * Shows a punch-card course order, loads its price and the user's two balances from the server,
 * lets the user combine a balance with Alipay or WeChat Pay, and submits the order. initActivity
 * reads the intent extras and calls getpunchorderdata, whose success handler fetches the second
 * balance through selectBalance. setBalanceButton and checkyue then recompute the displayed amount
 * due from the server payable, the coupon discount held in mYouHUiPrice and whichever balance
 * radio is checked. The pay button maps the radio state to a paytype code for postpunchorder,
 * whose response either closes the screen or starts an Alipay thread or a WeChat PayReq; results
 * return through mHandler, wxHandler or onActivityResult, and close() posts "onrefresh" on
 * EventBus before finishing.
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
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.GetpunchorderdataBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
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
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.LogUtil;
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

/**
 * Part of the order state lives in view text rather than fields: mShiFuJinE, balanceManey and
 * topUpManeyText are parsed back with Double.valueOf, so whatever is written into them must stay
 * parseable (balanceManey after its leading "¥" is stripped).
 */
public class PunchCardOrderActivity  extends BaseActivity {

    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.playOrder_confirm_titleText)
    private TextView mTitle;
    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    private TextView topUpBtm;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;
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
    /**
     * Shows the server payable amount; isMeet and isMeetBalance parse this text, so it has to be
     * filled by getpunchorderdata before either check runs.
     */
    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;
    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;
    @ViewInject(R.id.playOrder_meBalance_Maney)
    private TextView playOrder_meBalance_Maney;
    @ViewInject(R.id.playOrder_confirm_payLayout)
    private LinearLayout payLayout;
    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;//我的收益可用
    @ViewInject(R.id.playOrder_confirm_couponButton)
    public RelativeLayout playOrder_confirm_couponButton;
    @ViewInject(R.id.playOrder_meBalance)
    private RelativeLayout playOrder_meBalance;//us余额可用
    @ViewInject(R.id.tv_balance_lack)
    private TextView tv_balance_lack;
    @ViewInject(R.id.view_balance)
    private View view_balance;
    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;
    @ViewInject(R.id.playOrder_meBalanceRadio)
    private RadioButton playOrder_meBalanceRadio;
    /**
     * Amount still to pay after coupon and balance; checkyue and the income-balance listener
     * subtract from its current text, so it must hold a plain number such as "12.50", as
     * doubleToString produces.
     */
    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;
    @ViewInject(R.id.num)
    private TextView mNum;
    PopupWindow mPop;

    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;

    // 打卡课ID
    private String cID;
    private String buymode = "";
    private String posttype = "";
    /**
     * Raw text from the "data" extra; postpunchorder splices it unquoted as the value of the
     * "data" key, so it must already be valid JSON.
     */
    private String data;
    GetpunchorderdataBean getpunchorderdataBean;
    /**
     * Server payable as text; it is shown in topUpManeyText and also passed to the coupon screen
     * under the key "monry".
     */
    private String money;
    private String balance_money;
    private double topUpMoney;
    /**
     * Coupon discount as a number; isMeet and isMeetBalance add it to a balance, so a coupon
     * counts toward covering the full payable. Reset to 0 when the coupon is removed or its price
     * fails to parse.
     */
    private double priceMoney;
    /**
     * Income balance from User.selectBalance; checkyue refreshes it from the balanceManey label so
     * isMeet sees the shown value.
     */
    private double balanceMoney;
    /**
     * Personal balance taken from the order data's balance field; it is compared and subtracted
     * just like balanceMoney, but through playOrder_meBalanceRadio.
     */
    private double balanceMe_Money;
    /**
     * Null until a coupon screen result arrives; an empty string from that screen means no coupon.
     */
    private String couponID;

    @ViewInject(R.id.llTip)
    private LinearLayout llTip;
    @ViewInject(R.id.tvTip)
    private TextView tvTip;

    /**
     * Kept as text so it can be subtracted from the payable on every recompute; starting at "0.00"
     * makes that subtraction change nothing until a coupon is chosen.
     */
    private String mYouHUiPrice = "0.00"; // 优惠金额

    public static final int Result_Code = 22202;
    /**
     * Extra key read in onActivityResult for result code 10021; a true value closes this screen.
     */
    public static final String Result_Key = "result_code";

    public static final String TOPUP_ID = "id";
    public static final String TOPUP_TITLE = "title";
    public static final String TOPUP_MONEY = "money";

    /**
     * Views must be injected before initActivity, which writes to them; the EventBus registration
     * here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_order);
        ViewUtils.inject(this);
        initActivity();
        EventBus.getDefault().register(this);
    }

    private void initActivity() {
        titleText.setText("订单");
        // The coupon row starts hidden, so the coupon branch of onPlayType only runs once the row
        // is visible.
        playOrder_confirm_couponButton.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no course id or order data, so the screen closes before any
        // request is sent.
        if (bundle == null) {
            finish();
            return;
        }
        // The return value is not checked, so the order request below is sent even when the login
        // dialog appears; only the dialog's callback finishes the screen.
        User.isLoginAndShowMessage(this, new MessageDialog.CallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });
        cID = bundle.getString("id");
        posttype = bundle.getString("posttype");
        buymode = bundle.getString("buymode");
        data = bundle.getString("data");
        // The request is asynchronous, so getpunchorderdataBean stays null until it returns; the
        // unchecked branch below guards for that.
        getpunchorderdata();
        weixinRadio.setChecked(false);
        // Checking the income balance subtracts it from the shown amount due, floored at zero: due
        // 30.00 with a ¥12.50 balance gives 17.50, with ¥40 gives 0.00. Unchecking resets the due
        // amount to payable minus coupon, e.g. 30.00 minus 5.00 gives 25.00.
        balanceRadio
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            String ms = balanceManey.getText()
                                    .toString();
                            // Drops the leading "¥" that selectBalance writes before the number;
                            // Double.valueOf would throw on the symbol.
                            ms = ms.substring(1, ms.length());
                            Double mBalance = Double.valueOf(ms);
                            Double mShiFu = Double.valueOf(mShiFuJinE
                                    .getText().toString());
                            if (mBalance < mShiFu) {
                                mShiFuJinE.setText((doubleToString(Double
                                        .valueOf(mShiFuJinE.getText()
                                                .toString())
                                        - mBalance)));
                            } else {
                                mShiFuJinE.setText("0.00");
                            }
                        } else {
                            if (getpunchorderdataBean != null && getpunchorderdataBean.getData() != null && getpunchorderdataBean.getData().getPayable() != null) {
                                Double mShiFu = Double.valueOf(getpunchorderdataBean.getData().getPayable());
                                Double mShiFu1 = Double.valueOf(mYouHUiPrice);
                                Double mShiFu2=mShiFu-mShiFu1;
                                mShiFuJinE.setText(String.valueOf(doubleToString(mShiFu2)));
                            }
                        }
                        // setChecked with the state the button already has does not call this
                        // listener again, so this only updates the pay-method section and the
                        // shortage notice.
                        setBalanceRadio(isChecked);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any sender posting the string "finishActivity" on the default EventBus closes this screen;
     * the "onrefresh" that close() posts reaches this method too but matches nothing.
     */
    @Subscribe
    public void onEvent(String event) {
        // 需要操作的地方
        if ("finishActivity".equals(event)) {
            close();
        }
    }

    /**
     * Subtracts the checked balance from the amount currently shown, so callers reset mShiFuJinE
     * to payable minus coupon first; otherwise a balance would be subtracted twice. When both
     * radios are checked, only the income balance is applied.
     */
    private void checkyue() {
        if (balanceRadio.isChecked()) {
            String ms = balanceManey.getText().toString();
            ms = ms.substring(1, ms.length());
            Double mBalance = Double.valueOf(ms);
            // Keeps balanceMoney equal to the displayed balance so that isMeet, called through
            // setBalanceRadio, compares the same value.
            balanceMoney = mBalance;
            Double testMoney = Double.valueOf(mShiFuJinE.getText().toString());
            if (mBalance < testMoney) {
                mShiFuJinE.setText(doubleToString(testMoney - mBalance));
            } else {
                mShiFuJinE.setText("0.00");
            }
            setBalanceRadio(true);
        } else if (playOrder_meBalanceRadio.isChecked()) {
            Double testMoney = Double.valueOf(mShiFuJinE.getText().toString());
            if (balanceMe_Money < testMoney) {
                mShiFuJinE.setText(doubleToString(testMoney - balanceMe_Money));
            } else {
                mShiFuJinE.setText("0.00");
            }
            setMeBalanceRadio(true);
        } else {
            setBalanceRadio(false);
        }
    }

    /**
     * Formats with exactly two decimals, e.g. 17.5 gives "17.50" and 3 gives "3.00"; DecimalFormat
     * rounds HALF_EVEN by default, so 0.125 gives "0.12". Locale.CHINA keeps '.' as the separator,
     * so Double.valueOf can read the result back.
     */
    public static String doubleToString(double num) {
        // 使用0.00不足位补0，#.##仅保留有效位
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format(num);
    }

    /**
     * Every click, back included, ends with setBalanceButton, which recomputes the amount due from
     * the server payable.
     */
    @OnClick({R.id.playOrder_confirm_couponButton,
            R.id.playOrder_confirm_huabeiLayout,
            R.id.playOrder_confirm_huabeiIn3Layout,
            R.id.playOrder_confirm_huabeiIn6Layout,
            R.id.playOrder_confirm_huabeiIn12Layout,
            R.id.playOrder_confirm_zhifubaoLayout,
            R.id.playOrder_confirm_weixinLayout,
            R.id.playOrder_confirm_balanceButton,
            R.id.playOrder_meBalance,
            R.id.playOrder_confirm_topUpBtm, R.id.title_backIcon})
    public void onPlayType(View view) {
        switch (view.getId()) {
            case R.id.playOrder_confirm_couponButton:
                Bundle boundle2 = new Bundle();
                boundle2.putString("id", couponID);
                boundle2.putString("cid", cID);
                boundle2.putString("monry", money);
                // The coupon screen's answer is handled in onActivityResult, which switches on the
                // result code, so that screen has to set result code 22302 and return "id" and
                // "price" extras.
                PassagewayHandler.jumpActivity(this, PayCouponListActivity.class, 22302, boundle2);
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
            case R.id.playOrder_confirm_balanceButton:
                setBalanceRadioPay();
                break;
            case R.id.playOrder_meBalance:
                setMeBalanceRadioPay();
                break;
            case R.id.playOrder_confirm_topUpBtm:
                // Paytype table: income balance checked and enough gives "1"; personal balance
                // checked and enough gives "11"; personal balance with Alipay gives "14", with
                // WeChat "13"; otherwise Alipay "4" and WeChat "2". A checked instalment radio
                // alone ends in the choose-a-payment-method toast.
                if (isBalance() && isMeet()) {
                    postpunchorder("1");
                } else {
                    if (playOrder_meBalanceRadio.isChecked() && isMeetBalance()) {
                        postpunchorder("11");
                    } else if (playOrder_meBalanceRadio.isChecked()) {
                        if (zhifubaoRadio.isChecked()) {
                            postpunchorder("14");
                        } else if (weixinRadio.isChecked()) {
                            postpunchorder("13");
                        } else {
                            ToastUtil.showShort(this, "请选择支付方式");
                        }
                    } else {
                        if (zhifubaoRadio.isChecked()) {
                            postpunchorder("4");
                        } else if (weixinRadio.isChecked()) {
                            postpunchorder("2");
                        } else {
                            ToastUtil.showShort(this, "请选择支付方式");
                        }
                    }
                }
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            default:
                break;
        }
        setBalanceButton();
    }

    /**
     * Toggles the personal balance and clears the other three radios; clearing balanceRadio may
     * fire its listener, which resets the amount due to payable minus coupon.
     */
    private void setMeBalanceRadioPay() {
        setMeBalanceRadio(!playOrder_meBalanceRadio.isChecked());
        weixinRadio.setChecked(false);
        zhifubaoRadio.setChecked(false);
        balanceRadio.setChecked(false);
    }

    /**
     * Toggles the income balance and clears the other three radios, including the personal
     * balance, so at most one balance is used per order.
     */
    private void setBalanceRadioPay() {
        setBalanceRadio(!balanceRadio.isChecked());
        weixinRadio.setChecked(false);
        zhifubaoRadio.setChecked(false);
        playOrder_meBalanceRadio.setChecked(false);
    }

    /**
     * Hides the external payment section when the personal balance plus coupon covers the payable,
     * e.g. 20 + 10 against 30, and shows it in every other case.
     */
    private void setMeBalanceRadio(boolean balance) {
        playOrder_meBalanceRadio.setChecked(balance);
        if (playOrder_meBalanceRadio.isChecked()) {
            if (isMeetBalance()) {
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        } else {
            payLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as setMeBalanceRadio for the income balance, and also shows the shortage notice
     * when the balance plus coupon falls short.
     */
    private void setBalanceRadio(boolean balance) {
        balanceRadio.setChecked(balance);
        if (balanceRadio.isChecked()) {
            if (isMeet()) {
                payLayout.setVisibility(View.GONE);
                tv_balance_lack.setVisibility(View.GONE);
            } else {
                tv_balance_lack.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);

            }
        } else {
            payLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only after order data arrives, because its callback reads balanceMe_Money and
     * topUpManeyText. A positive personal balance is preselected, with WeChat also checked when it
     * falls short; otherwise the income balance is selected if it covers the payable (payable 30,
     * income 50 hides the pay section), else WeChat is checked.
     */
    private void selectBalance() throws Exception {
        User.selectBalance(this, new CallbackForString() {

            @Override
            public void callback(String myBalance) {
                balanceManey.setText("¥" + myBalance);
                // A non-numeric balance makes Double.valueOf throw; the catch leaves the balance
                // rows as they were, with only the label updated.
                try {
                    balanceMoney = Double.valueOf(myBalance);
                    if (balanceMe_Money > 0) {
                        setMeBalanceRadio(true);
                        playOrder_meBalance.setVisibility(View.VISIBLE);
                        view_balance.setVisibility(View.VISIBLE);
                        if (!isMeetBalance()) {
                            weixinRadio.setChecked(true);
                        }
                    } else {
                        playOrder_meBalance.setVisibility(View.GONE);
                        view_balance.setVisibility(View.GONE);
                        if (isMeet()) {
                            tv_balance_lack.setVisibility(View.GONE);
                            setBalanceRadio(true);
                        } else {
                            tv_balance_lack.setVisibility(View.VISIBLE);
                            setBalanceRadio(false);
                            weixinRadio.setChecked(true);
                        }
                    }
                    // The income row is hidden when that balance is zero or less, after its radio
                    // state was already set above.
                    if (balanceMoney > 0) {
                        balanceButton.setVisibility(View.VISIBLE);
                    } else {
                        balanceButton.setVisibility(View.GONE);
                    }
                    setBalanceButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears every payment radio each time, then toggles the instalment list and its arrow icon.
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

    // 花呗分期
    private void setHuabeiRadio(RadioButton radioButton) {
        initRadio();
        radioButton.setChecked(true);
    }

    private void closeHuaBeiLayout() {
        huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
        huabeiRadioLayout.setVisibility(View.GONE);
    }

    // 支付宝支付
    public void setZhiFuBaoRadio() {
        // Choosing Alipay also drops the income balance and collapses the instalment list.
        initRadio();
        closeHuaBeiLayout();
        zhifubaoRadio.setChecked(true);
        balanceRadio.setChecked(false);
    }

    /**
     * Clears every payment radio except playOrder_meBalanceRadio, so the personal balance can stay
     * combined with Alipay or WeChat, which yields paytype "14" or "13". Clearing balanceRadio may
     * fire its listener and reset the amount due.
     */
    private void initRadio() {
        balanceRadio.setChecked(false);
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
        balanceRadio.setChecked(false);
    }

    /**
     * Builds the Alipay order string from the course title, the server price and the order number
     * returned by postpunchorder, with the callback address from UrlHandle.
     */
    private void playOrderInZhufubao(String indent, String price) { //支付宝支付
        String money = mShiFuJinE.getText().toString();
        final String payInfo = ZhiFuBao.getCourseOrderInfo("安卓购买:" + mTitle.getText().toString(),
                price, indent, UrlHandle
                        .PunchclassAppAlipayCallback(this));
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and hands the
        // result map to mHandler with what = 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PunchCardOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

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
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * looper and may touch views. Only result status "9000" shows success and closes; any other
     * status shows failure and keeps the screen open.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    MessageHandler.showToast(PunchCardOrderActivity.this, "支付成功");
                    close();
                } else {
                    MessageHandler.showToast(PunchCardOrderActivity.this, "支付失败");
                }
            }
        }

        ;
    };
    /**
     * The same id creates the IWXAPI, fills PayReq.appId and is part of the signature, so all
     * three stay consistent.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * Null until playOrderInWeixin runs; onNewIntent passes incoming intents to it.
     */
    private IWXAPI msgApi;

    /**
     * onResp treats only errCode 1 as success and then closes; every other code shows errStr with
     * the failure toast.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        @Override
        public void onResp(BaseResp arg0) {
            if (arg0.errCode == 1) {
                MessageHandler.showToast(PunchCardOrderActivity.this, "支付成功");
                close();
            } else {
                MessageHandler.showToast(PunchCardOrderActivity.this, "支付失败 ："
                        + arg0.errStr);
            }
        }

        @Override
        public void onReq(BaseReq arg0) {

        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * Builds a WeChat PayReq from the server's partner id, prepay id and nonce plus a locally
     * generated timestamp; that one timestamp string is used in both the request and its
     * signature, which must match.
     */
    private void playOrderInWeixin(WxPayBean weixinPay) {
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = weixinPay.partnerid;
        req.prepayId = weixinPay.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weixinPay.noncestr;
        req.timeStamp = timeStamp;
        req.sign = getSign(weixinPay, timeStamp);
        msgApi.sendReq(req);

    }

    /**
     * Joins the six request fields in ascending key order (appid, noncestr, package, partnerid,
     * prepayid, timestamp), appends "&key=" and the key, and returns the MD5 digest in upper case;
     * changing any field sent in PayReq requires the same change here.
     */
    private String getSign(WxPayBean weixinPay, String timeStamp) {
        String key = "YOUR_WXPAY_API_KEY";
        String AppIds = "appid=" + appId;
        String PartnerIds = "partnerid=" + weixinPay.partnerid;
        String Prepayid = "prepayid=" + weixinPay.prepayid;
        String nonceStr = "noncestr=" + weixinPay.noncestr;
        String Timestamp = "timestamp=" + timeStamp;
        String Package = "package=" + "Sign=WXPay";
        String Sign = AppIds + "&" + nonceStr + "&" + Package + "&"
                + PartnerIds + "&" + Prepayid + "&" + Timestamp;
        String encodePiv = Sign + "&key=" + key;
        return MD5.getMessageDigest(encodePiv.getBytes()).toUpperCase();
    }

    /**
     * Posts "onrefresh" before finishing so any subscriber can reload.
     */
    private void close() {
        EventBus.getDefault().post("onrefresh");
        onFinishActivity();
    }

    /**
     * Returns early until order data has loaded. When the checked balance covers the payable only
     * the button label changes; otherwise the amount due is reset to payable minus coupon and
     * checkyue subtracts the checked balance, e.g. 30.00 minus 5.00 gives 25.00, then a personal
     * balance of 10 leaves 15.00.
     */
    private void setBalanceButton() {
        if (getpunchorderdataBean == null || getpunchorderdataBean.getData() == null) {
            return;
        }
        if (isBalance()) {
            if (isMeet()) {
                topUpBtm.setText("确定支付");
            } else {
                Double mShiFu = Double.valueOf(getpunchorderdataBean.getData()
                        .getPayable());
                Double mShiFu1 = Double.valueOf(mYouHUiPrice);
                Double mShiFu2=mShiFu-mShiFu1;
                mShiFuJinE.setText(String.valueOf(doubleToString(mShiFu2)));
                checkyue();
            }
        } else {
            if (playOrder_meBalanceRadio.isChecked()) {
                if (isMeetBalance()) {
                    topUpBtm.setText("确定支付");
                } else {
                    Double mShiFu = Double.valueOf(getpunchorderdataBean.getData()
                            .getPayable());
                    Double mShiFu1 = Double.valueOf(mYouHUiPrice);
                    Double mShiFu2=mShiFu-mShiFu1;
                    mShiFuJinE.setText(String.valueOf(doubleToString(mShiFu2)));
                    checkyue();
                }
            } else {
                Double mShiFu = Double.valueOf(getpunchorderdataBean.getData()
                        .getPayable());
                Double mShiFu1 = Double.valueOf(mYouHUiPrice);
                Double mShiFu2=mShiFu-mShiFu1;
                mShiFuJinE.setText(String.valueOf(doubleToString(mShiFu2)));
                checkyue();
            }
        }
    }


    private boolean isBalance() {
        return balanceRadio.isChecked();
    }

    /**
     * Compares against the full payable text, not the discounted amount, and adds the coupon to
     * the balance instead: balance 20 + coupon 10 ≥ 30 is true. Double.valueOf throws if that text
     * is not a number.
     */
    private boolean isMeet() {// 产看余额是否满足条件
        if ((balanceMoney + (priceMoney)) >= Double.valueOf(topUpManeyText
                .getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as isMeet for the personal balance.
     */
    private boolean isMeetBalance() {// 产看余额是否满足条件
        if ((balanceMe_Money + (priceMoney)) >= Double.valueOf(topUpManeyText
                .getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The request body is built as JSON text, AES-encrypted by AesEncryptionUtil and sent as the
     * single form field encode_mcaesdata; postpunchorder uses the same envelope.
     */
    private void getpunchorderdata() {
        Map<String, String> params = new HashMap<>();
        String bodyJson = null;
        try {
            bodyJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"classid\":\"" + cID + "\",\"buymode\":\"" + buymode + "\",\"posttype\":\"" + posttype + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = AesEncryptionUtil.encrypt(bodyJson, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", json);
        RetrofitClient.request(this, RetrofitClient.createApi().getpunchorderdata(params), new IResponseListener<GetpunchorderdataBean>() {
            @Override
            public void onSuccess(GetpunchorderdataBean bean) {
                getpunchorderdataBean = bean;
                // Only code "10000" fills the screen; any other code shows a toast and leaves the
                // amounts and balances unset.
                if (getpunchorderdataBean.getCode().equals("10000")) {
                    mTitle.setText(getpunchorderdataBean.getData().getProductname());
                    mNum.setText("课程有效时长: "+getpunchorderdataBean.getData().getClassvalidity() + "   |   课程: " + getpunchorderdataBean.getData().getCheckpointnum() + "节");
                    money = getpunchorderdataBean.getData().getPayable();
                    balance_money =getpunchorderdataBean.getData().getBalance();
                    balanceMe_Money = Double.valueOf(balance_money);
                    playOrder_meBalance_Maney.setText("¥" + balance_money);
                    topUpManeyText.setText(money);
                    topUpMoney = Double.valueOf(money);
                    try {
                        // Called after topUpManeyText and balanceMe_Money are set, because its
                        // callback relies on both.
                        selectBalance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showCenterShort(PunchCardOrderActivity.this, "数据有误");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(PunchCardOrderActivity.this, e.getEmsg());
            }
        }, true);
    }


    @Override
    public void onActivityResult(int requestCode, int c, Intent data) {
        switch (c) {
            case 10021:
                if (data == null) {
                    return;
                } else {
                    Boolean types = (Boolean) data.getBooleanExtra(
                            Result_Key, false);
                    if (types) {
                        close();
                    }
                }
                break;
            case 22302:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    couponID = bundle.getString("id");
                    if (couponID.equals("")) {
                        priceMoney = 0;
                        // Removing the coupon reloads the order data, which reruns selectBalance
                        // and so resets the balance and payment radios.
                        getpunchorderdata();
                    } else {
                        // Example: payable 30.00 and price "5" give an amount due of 25.00 before
                        // checkyue subtracts the checked balance. If the price fails to parse,
                        // priceMoney and couponID are reset.
                        try {
                            String m = bundle.getString("price");
                            mYouHUiPrice = m;
                            priceMoney = Double.valueOf(m);
                            mZheKou.setText("已抵扣 ¥" + m);
                            mZheKou.setVisibility(View.VISIBLE);
                            Double mShiFu = Double.valueOf(getpunchorderdataBean.getData()
                                    .getPayable());
                            Double mShiFu1 = Double.valueOf(m);
                            Double mShiFu2=mShiFu-mShiFu1;
                            mShiFuJinE.setText(String.valueOf(doubleToString(mShiFu2)));
                            checkyue();
                        } catch (Exception e) {
                            priceMoney = 0;
                            couponID = "";
                        }

                    }
                }
                // Runs for both result codes, so the amount due is recomputed once more from
                // payable minus mYouHUiPrice.
                setBalanceButton();
                break;
        }
        super.onActivityResult(requestCode, c, data);
    }

    /**
     * paytype is the code chosen in onPlayType, and it also selects the response handling below.
     */
    private void postpunchorder(final String type) {
        LogUtil.e(type+"===================支付方式");
        Map<String, String> params = new HashMap<>();
        String bodyJson = null;
        try {
            bodyJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"paytype\":\"" + type + "\",\"data\":" + data + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = AesEncryptionUtil.encrypt(bodyJson, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", json);
        RetrofitClient.request(this, RetrofitClient.createApi().postpunchorder(params), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // The response data is serialized back to JSON and read as WxPayBean, so one bean
                // supplies the WeChat fields (partnerid, prepayid, noncestr) and the Alipay ones
                // (indent, price).
                Gson gson = new Gson();
                String userJson = gson.toJson(baseSupBean.getData());
                WxPayBean  weixinPay= gson.fromJson(userJson,WxPayBean.class);
                // "1" and "11" need no external payment and close at once; "2" and "13" go to
                // WeChat; "4" and every other type, which from onPlayType means "14", go to
                // Alipay.
                if (type.equals("1") || type.equals("11")) {
                    if (userJson != null) {
                        close();
                    }
                } else if (type.equals("2")) {
                    if (userJson != null) {
                        // WeChat Pay is only started when the WeChat package "com.tencent.mm" is
                        // installed; otherwise a toast is shown and nothing else happens.
                        if (InstallUtil.hasApp(PunchCardOrderActivity.this,
                                "com.tencent.mm")) {
                            playOrderInWeixin(weixinPay);
                        } else {
                            ToastUtil.show(PunchCardOrderActivity.this, "未安装微信");
                        }
                    }
                } else if (type.equals("4")) {
                    if (userJson != null) {
                        playOrderInZhufubao(weixinPay.getIndent(), weixinPay.price);
                    }
                }else if (type.equals("13")) {
                    if (userJson != null) {
                        if (InstallUtil.hasApp(PunchCardOrderActivity.this,
                                "com.tencent.mm")) {
                            playOrderInWeixin(weixinPay);
                        } else {
                            ToastUtil.show(PunchCardOrderActivity.this, "未安装微信");
                        }
                    }
                } else {
                    if (userJson != null) {
                        playOrderInZhufubao(weixinPay.getIndent(), weixinPay.price);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(PunchCardOrderActivity.this, e.getEmsg());
            }
        }, true);
    }
}
