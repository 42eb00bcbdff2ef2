/*
 * Shows the order page for buying a membership level, prices it and hands the order to balance,
 * Alipay or WeChat payment. The level passed in the launching intent fills the header, then
 * getClassVipBuyData fetches the server price, coupon and agreement texts and chains into
 * selectBalance. Price minus coupon minus balance is recomputed into mShiFuJinE whenever one of
 * them changes. Submitting posts an encrypted order whose type code picks the payment path. Every
 * success path ends in close(), which polls the server each second for up to a minute until it
 * reports the order finished.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.CheckvippayFinishBean;
import com.cn.rendavan.Bean.GetClassVipBuyDataBean;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.HomePayYouHuiQuanAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeChossePayLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogVipPay;
import com.cn.rendavan.dialog.LoadOrderDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.VipBuySuccessActivity;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lishide.recyclerview.scroll.SpaceItemDecoration;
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
 * Stays registered on the EventBus from onCreate until onDestroy, so posted String events reach
 * onEvent only while the page exists.
 */
public class HomeClassVipPayActivity extends BaseActivity {

    //余额
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;

    //余额button
    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;

    //余额单选
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;

    //优惠券个数
    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;

    //优惠券button
    @ViewInject(R.id.playOrder_confirm_couponButton)
    private RelativeLayout mJingPinKe;

    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;

    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;

    //支付宝
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubaoRadio;

    //微信支付
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixinRadio;

    //花呗单选组
    @ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
    private LinearLayout huabeiRadioLayout;

    //花呗右边图标
    @ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
    private ImageView huabeiRightIcon;

    //花呗单选组(3期单选)
    @ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
    private RadioButton huabeiIn3Radio;

    //花呗单选组(6期单选)
    @ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
    private RadioButton huabeiIn6Radio;

    //花呗单选组(12期单选)
    @ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
    private RadioButton huabeiIn12Radio;

    @ViewInject(R.id.checkBox)
    private CheckBox checkBox;

    @ViewInject(R.id.cl_top_view)
    private ConstraintLayout cl_top_view;
    @ViewInject(R.id.tv_reductionprice)
    private TextView tv_reductionprice;
    @ViewInject(R.id.iv_vip_logo)
    private ImageView iv_vip_logo;

    /**
     * Balance as the server string; the "0" default lets isBalance parse it before selectBalance
     * has answered.
     */
    private String yue = "0";

    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    private LinearLayout topUpBtm;

    @ViewInject(R.id.title_titleText)
    public TextView titleText;


    //支付方式布局
    @ViewInject(R.id.playOrder_confirm_payLayout)
    private LinearLayout payLayout;

    /**
     * Time of the last back press that opened the leave dialog; 0 means none yet.
     */
    private long exitTime = 0;
    PopupWindow mPop;


    /**
     * Loading dialog kept up while checkvippayfinish polls; it cannot be cancelled by the back
     * key.
     */
    private LoadOrderDialog loadOrderDialog;

    /**
     * Numeric balance, set from selectBalance and refreshed by checkyue from the balance label.
     */
    private double balanceMoney;
    /**
     * Coupon amount used only by isMeet; it is set only from the coupon result in onActivityResult
     * and reset to 0 there.
     */
    private double priceMoney;

    /**
     * Coupon id sent with the order; the empty string means no coupon.
     */
    private String couponID = "";

    /**
     * Coupon discount as a decimal string, subtracted from the server price in every recompute;
     * "0.00" means none.
     */
    private String mYouHUiPrice = "0.00";


    /**
     * Level chosen on the previous page, read from the "data" extra.
     */
    HomeVipBean.DataBean.VipdatalistBean homeVipBean;

    /**
     * Level id sent in every request; it keeps "1" if the intent carries no level.
     */
    String vipid = "1";

    /**
     * Price shown in topUpManeyText: first the intent's fixed price, then the server price.
     */
    private String money;
    String vipName;

    @ViewInject(R.id.tvLanguage)
    private TextView tvLanguage;

    @ViewInject(R.id.tvLv)
    private TextView tvLv;

    @ViewInject(R.id.tvTip)
    private TextView tvTip;

    @ViewInject(R.id.llTip)
    private LinearLayout llTip;


    @ViewInject(R.id.tvContext)
    private TextView tvContext;

    @ViewInject(R.id.llXieyi)
    LinearLayout llXieyi;



    /**
     * Polling timer created by close(); it is null until close() has run.
     */
    CountDownTimer timer;//倒计时类
    /**
     * Set and cleared within the same success callback, so it is false outside it.
     */
    private boolean isSuccess;

    public static final int Result_Code = 22202;//支付结果

    /**
     * Boolean extra read from the result intent when resultCode is 10021.
     */
    public static final String Result_Key = "result_code";//返回来的值

    /**
     * WeChat API handle, assigned only in playOrderInWeixin.
     */
    private IWXAPI msgApi;

    private static String appId = "YOUR_WECHAT_APP_ID";

    public static final String TOPUP_MONEY = "money";
    public static final String TOPUP_ID = "id";
    public static final String TOPUP_TITLE = "title";

    /**
     * Agreement address from the server, opened by tapping tvContext.
     */
    String vipagreement;

    /**
     * Last response of getClassVipBuyData; null until it arrives, yet the recompute paths read its
     * price.
     */
    GetClassVipBuyDataBean getClassVipBuyDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be injected before initActivity reads them, and registration here pairs with
        // the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_classvip);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initActivity();
    }

    /**
     * Inverts the balance choice; used by the balance row click.
     */
    private void setBalanceRadio() {
        setBalanceRadio(!balanceRadio.isChecked());
    }

    /**
     * Always two decimals with Locale.CHINA symbols: 3 gives "3.00", 99.5 gives "99.50";
     * DecimalFormat rounds half-even by default.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format(num);
    }

    /**
     * Hides the payment method list only when balance is chosen and isMeet says balance plus
     * coupon covers the full price.
     */
    private void setBalanceRadio(boolean isBalance) {
        // Changing the checked state fires the listener set in initActivity, which recomputes the
        // amount and calls back here with the same value; that second setChecked changes nothing,
        // so the recursion stops.
        balanceRadio.setChecked(isBalance);
        if (balanceRadio.isChecked()) {
            if (isMeet()) { //如果足够
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        } else {
            payLayout.setVisibility(View.VISIBLE);
        }
    }

    HomeChossePayLanguageAdapter chossePayLanguageAdapter;


    /**
     * 初始化Activity
     */
    private void initActivity() {
        titleText.setText("订单");


        loadOrderDialog = new LoadOrderDialog(this, R.style.DialogTheme);
        loadOrderDialog.setCanceledOnTouchOutside(true);
        loadOrderDialog.setCancelable(false);

        // Without extras there is no level to sell, so the page closes at once.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // If "data" is missing the header stays empty, but the buy data is still fetched below
        // with the default vipid.
        HomeVipBean.DataBean.VipdatalistBean dataBean = (HomeVipBean.DataBean.VipdatalistBean) extras.getSerializable("data");

        homeVipBean = dataBean;

        if (homeVipBean != null) {


            vipName = dataBean.getVipname();
            vipid = dataBean.getId();
            money = dataBean.getFixedprice();

            tvLv.setText("会员等级:  " + homeVipBean.getVipname());

            // Placeholder price; getClassVipBuyData replaces it with the server price, which
            // isMeet compares against.
            topUpManeyText.setText(money);
            GlideLoadUtils.getInstance().showRectCrop(dataBean.getMain_image(), iv_vip_logo, R.mipmap.icon_vip_type_logo);
            if (dataBean.getSelectsubjectnum() == 0) {
                tvLanguage.setText(dataBean.getExpire_txt() + "   " + "全部科目");
            } else {
                tvLanguage.setText(dataBean.getExpire_txt() + "   " + "可选" + dataBean.getSelectsubjectnum() + "门科目");
            }

            // Only ids "1" to "4" have a background; any other id keeps the layout's own.
            switch (homeVipBean.getId()) {
                case "1":
                    cl_top_view.setBackground(getResources().getDrawable(R.drawable.bg_vip_one_paybg));
                    break;
                case "2":
                    cl_top_view.setBackground(getResources().getDrawable(R.drawable.bg_vip_two_paybg));
                    break;
                case "3":
                    cl_top_view.setBackground(getResources().getDrawable(R.drawable.bg_vip_three_paybg));
                    break;
                case "4":
                    cl_top_view.setBackground(getResources().getDrawable(R.drawable.bg_vip_four_paybg));
                    break;
            }

            // The "立减" label appears only for a non-empty amount above zero.
            if (dataBean.getReductionprice() == null || "".equals(dataBean.getReductionprice())) {
                tv_reductionprice.setVisibility(View.GONE);
            } else {
                double mrdjjf = Double.parseDouble(dataBean.getReductionprice());
                // Drops the fraction for display only: "12.50" shows as "立减¥12", while the sign
                // test uses the full 12.5.
                String reductionprice = dataBean.getReductionprice().contains(".") ? dataBean.getReductionprice().substring(0, dataBean.getReductionprice().indexOf(".")) : dataBean.getReductionprice();
                if (mrdjjf > 0) {
                    tv_reductionprice.setVisibility(View.VISIBLE);
                    tv_reductionprice.setText("立减¥" + reductionprice);
                } else {
                    tv_reductionprice.setVisibility(View.GONE);
                }
            }
        }


        // Starts the chain getClassVipBuyData then selectBalance that fills coupon, balance and
        // payable amount.
        getClassVipBuyData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeClassVipPayActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        chossePayLanguageAdapter = new HomeChossePayLanguageAdapter(HomeClassVipPayActivity.this);

        int left = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        int right = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(left, right);


        // Checking balance subtracts it from the current payable amount; unchecking rebuilds price
        // minus coupon, which undoes that subtraction.
        balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String wccc = balanceManey.getText().toString();
                    // substring(1) strips the "¥" that selectBalance puts in front, so "¥35.20"
                    // parses as 35.2.
                    Double d = Double.parseDouble(wccc.substring(1, wccc.length()));
                    Double xjzfjiner = Double.parseDouble(mShiFuJinE.getText().toString());//实际支付金额

                    // Example: payable 99.00 with balance 35.20 becomes 63.80; a balance of 120
                    // sets it to 0.00.
                    if (d < xjzfjiner) {
                        mShiFuJinE.setText(doubleToString((Double.parseDouble(mShiFuJinE.getText().toString()) - d)));
                    } else {//余额大于支付金额
                        mShiFuJinE.setText("0.00");
                    }
                } else {
                    // Needs getClassVipBuyDataBean, so it works only after the buy data has
                    // arrived.
                    Double money = Double.parseDouble(getClassVipBuyDataBean.getData().getPrice());
                    Double youhuiquan = Double.parseDouble(mYouHUiPrice);
                    Double shifugine = money - youhuiquan;
                    mShiFuJinE.setText(String.valueOf(doubleToString(shifugine)));
                }
                // Shows or hides the method list to match the new choice.
                setBalanceRadio(isChecked);
            }
        });




        // Bounds must be set before setCompoundDrawables, or the drawables would have no size.
        final Drawable drawableleft = getResources().getDrawable(R.mipmap.icon_choose);
        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());

        final Drawable drawableRight = getResources().getDrawable(R.mipmap.checked);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        // The agreement starts accepted; submitting in onPlayType requires it.
        checkBox.setChecked(true);
        checkBox.setSelected(true);
        checkBox.setCompoundDrawables(drawableRight, null, null, null);
        // The selected flag holds the real state: a click has already flipped checked, so both
        // flags and the icon are rewritten from selected to stay equal.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox check = (CheckBox) v;
                if (check.isSelected()) {
                    checkBox.setChecked(false);
                    checkBox.setSelected(false);
                    checkBox.setCompoundDrawables(drawableleft, null, null, null);
                } else {
                    checkBox.setChecked(true);
                    checkBox.setSelected(true);
                    checkBox.setCompoundDrawables(drawableRight, null, null, null);
                }
            }
        });

    }


    @ViewInject(R.id.title)
    private TextView mTitle;

    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;


    //最终支付金额
    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;

    /**
     * Fetches the balance, shows it with a "¥" prefix, then turns balance payment on and
     * reconciles the payable amount.
     */
    private void selectBalance() throws Exception {
        User.selectBalance(this, new CallbackForString() {
            @Override
            public void callback(String data) {
                yue = data;
                // checkyue and the balance listener expect this "¥" prefix when they parse the
                // label back.
                balanceManey.setText("¥" + yue);
                try {
                    balanceMoney = Double.valueOf(yue);
                    // Runs only if the balance string parsed; a bad value leaves the balance
                    // choice untouched.
                    setBalanceRadio(true);
                    setBalanceButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示花呗单选里
     */
    private void showHuaBeiLayout() {
        // Every radio is cleared first, then the instalment row toggles between open and closed.
        initRadio();
        if (huabeiRadioLayout.getVisibility() == View.GONE) { //隐藏,显示
            huabeiRadioLayout.setVisibility(View.VISIBLE);
            huabeiRightIcon.setImageResource(R.drawable.up_icon);
        } else { //显示，隐藏
            closeHuaBeiLayout();
        }
    }

    /**
     * 选择花呗分期数
     *
     * @param radioButton 按钮
     */
    private void setHuabeiRadio(RadioButton radioButton) {
        // Clears the other methods so only the chosen instalment radio stays checked.
        initRadio();
        radioButton.setChecked(true);
    }

    /**
     * 关闭花呗分期布局
     */
    private void closeHuaBeiLayout() {
        huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
        huabeiRadioLayout.setVisibility(View.GONE);
    }

    /**
     * 设置支付宝选项
     */
    public void setZhiFuBaoRadio() {
        initRadio();
        closeHuaBeiLayout();
        zhifubaoRadio.setChecked(true);
    }

    /**
     * Unchecks all five payment radios; each selector calls this first so exactly one stays
     * checked.
     */
    private void initRadio() {
        zhifubaoRadio.setChecked(false);
        weixinRadio.setChecked(false);
        huabeiIn3Radio.setChecked(false);
        huabeiIn6Radio.setChecked(false);
        huabeiIn12Radio.setChecked(false);
    }

    /**
     * 设置微信选项
     */
    public void setWeixinRadio() {
        initRadio();
        closeHuaBeiLayout();
        weixinRadio.setChecked(true);
    }


    /**
     * Builds the Alipay order string from the server order number yu and the amount, with the
     * membership callback address.
     */
    private void playOrderInZhufubao(String yu, String money) {

        final String mPayInfo = ZhiFuBao.getCourseOrderInfo("安卓购买会员:" + vipName, money, yu, UrlHandle.vipalipaycallback(this));
        //异步处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                //使用的是alipay sdk的同步接口，所以发起操作需要放在线程内执行
                PayTask payTask = new PayTask(HomeClassVipPayActivity.this);
                // payV2 blocks until Alipay returns, which is why it runs on its own thread; true
                // asks Alipay to show its loading view.
                Map<String, String> reslut = payTask.payV2(mPayInfo, true);//传递参数
                Message message = new Message();
                message.what = 1;
                message.obj = reslut;
                // The result returns to the main thread through mHandler, where views can be
                // touched.
                mHandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Created on the main thread with the activity, so handleMessage runs there; what 1 marks an
     * Alipay result.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {//首先判断是从哪里请求过来的结果
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // A status of "9000" is treated as paid; any other status shows failure and leaves
                // the page as it is.
                if (TextUtils.equals(resultStatus, "9000")) {
                    MessageHandler.showToast(HomeClassVipPayActivity.this, "支付成功");
                    // The client result alone does not finish the purchase; close() polls the
                    // server until it confirms.
                    close();
                } else {
                    MessageHandler.showToast(HomeClassVipPayActivity.this, "支付失败");
                }
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * Only errCode 1 is treated as success and starts the polling; any other code shows errStr.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onResp(BaseResp resp) {
            if (resp.errCode != 1) {
                MessageHandler.showToast(HomeClassVipPayActivity.this, "支付失败 ：" + resp.errStr);
            } else {
                MessageHandler.showToast(HomeClassVipPayActivity.this, "支付成功");
                close();
            }
        }

        @Override
        public void onReq(BaseReq arg0) {

        }
    };

    /**
     * Signs and sends the WeChat payment request built from the prepay data the order call
     * returned.
     */
    private void playOrderInWeixin(WxPayBean wx) {

        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        // Registers the app with WeChat before sending, using the same appId as the request.
        msgApi.handleIntent(getIntent(), wxHandler);
        // 将该app注册到微信
        msgApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = wx.partnerid;//微信支付分配的商户号
        req.prepayId = wx.prepayid;//微信返回的支付交易会话ID
        // The package value must match "package=Sign=WXPay" in getSign, or the signature will not
        // verify.
        req.packageValue = "Sign=WXPay";//固定值
        req.nonceStr = wx.noncestr;//随机字符串
        req.timeStamp = timeStamp;//时间戳
        // The timestamp passed to getSign must be the one placed in the request.
        req.sign = getSign(wx, timeStamp);//签名
        msgApi.sendReq(req);
    }

    /*   微信支付 生成签名  */
    private String getSign(WxPayBean wx, String timeStamp) {
        // Each part pairs a request field name with the value placed in the PayReq.
        String appSign = "appid=" + appId;
        String partnerSign = "partnerid=" + wx.partnerid;
        String prepaySign = "prepayid=" + wx.prepayid;
        String nonceStr = "noncestr=" + wx.noncestr;
        String timeSign = "timestamp=" + timeStamp;

        StringBuilder sb = new StringBuilder();
        // Fields go in ascending order of key name (appid, noncestr, package, partnerid, prepayid,
        // timestamp), the order the signature scheme expects.
        sb.append(appSign).append("&").append(nonceStr)
                .append("&").append("package=Sign=WXPay").append("&")
                .append(partnerSign).append("&").append(prepaySign)
                .append("&").append(timeSign);

        String appKey = "&key=YOUR_WECHAT_API_KEY";
        sb.append(appKey);
        // The digest is uppercased before it is sent as the signature.
        return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
    }

    /**
     * 设置余额按钮的状态
     */
    private void setBalanceButton() {
        // When balance alone (with the coupon) covers the price the amount is left as it is;
        // otherwise it is rebuilt from price minus coupon and the balance applied again by
        // checkyue.
        if (isBalance()) {
            if (!isMeet()) {
                Double money = Double.parseDouble(getClassVipBuyDataBean.getData().getPrice());

                Double youhuiquan = Double.parseDouble(mYouHUiPrice);
                Double shifugine = money - youhuiquan;
                mShiFuJinE.setText(String.valueOf(doubleToString(shifugine)));
                checkyue();
            }
        } else {
            Double money = Double.parseDouble(getClassVipBuyDataBean.getData().getPrice());
            Double youhuiquan = Double.parseDouble(mYouHUiPrice);
            Double shifugine = money - youhuiquan;
            mShiFuJinE.setText(String.valueOf(doubleToString(shifugine)));
            checkyue();
        }
    }

    /**
     * 判断是否使用余额支付
     *
     * @return
     */
    private boolean isBalance() {
        // True only when balance is chosen and the balance is above zero; an empty string counts
        // as 0.
        float yueNum = 0;
        if (!yue.isEmpty()) {
            yueNum = Float.parseFloat(yue);
        } else {
            yueNum = Float.parseFloat("0");
        }
        if (balanceRadio.isChecked() && yueNum > 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否使用余额支付数，是否足够支付
     *
     * @return
     */
    private boolean isMeet() {
        // Example: price 199.00, coupon 50 and balance 150 give 200 ≥ 199, so true; without the
        // coupon, 150 < 199 gives false.
        double topUpManey = priceMoney + balanceMoney;
        double money = Double.parseDouble(topUpManeyText.getText().toString());
        boolean isMeet = topUpManey >= money;
        return isMeet;
    }

    /**
     * 发送会员订单
     */

    private void postClassVipOrderNew(String zhifufangshi) {
        // Type codes from onPlayType: "1" balance only, "2" WeChat, "3" balance plus WeChat, "4"
        // Alipay, "5" balance plus Alipay.
        Map<String, String> map = new HashMap<>();
        String replaceStr = null;
        try {
            replaceStr = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"type\":" + "\"" + zhifufangshi + "\"" + "," +
                    "\"couponid\":" + "\"" + couponID + "\"" + "," +
                    "\"vipid\":" + "\"" + vipid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is AES-encrypted into one form field, the same as in the other two
        // requests.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(replaceStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(HomeClassVipPayActivity.this, RetrofitClient.createApi().postClassVipOrderNew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // The response data goes back to JSON and into WxPayBean, which carries both the
                // WeChat prepay fields and the Alipay order number and price.
                String json = new Gson().toJson(response.getData());
                WxPayBean payBean = new Gson().fromJson(json, WxPayBean.class);
                // A balance-only order needs no outside app, so polling starts at once.
                if (zhifufangshi.equals("1")) {
                    if (json != null) {
                        close();
                    }
                } else if (zhifufangshi.equals("2")) {
                    if (json != null) {
                        // Checks that the WeChat package is installed before sending, and shows a
                        // toast otherwise.
                        if (InstallUtil.hasApp(HomeClassVipPayActivity.this, "com.tencent.mm")) {//判断是否安装微信
                            playOrderInWeixin(payBean);
                        } else {
                            ToastUtil.show(HomeClassVipPayActivity.this, "未安装微信");
                        }
                    }
                } else if (zhifufangshi.equals("4")) {
                    if (json != null) {
                        // Alipay is charged the price the server returned, not the amount shown on
                        // the page.
                        playOrderInZhufubao(payBean.getIndent(), payBean.price);
                    }
                } else if (zhifufangshi.equals("3")) {
                    if (json != null) {
                        if (InstallUtil.hasApp(HomeClassVipPayActivity.this, "com.tencent.mm")) {//判断是否安装微信
                            playOrderInWeixin(payBean);
                        } else {
                            ToastUtil.show(HomeClassVipPayActivity.this, "未安装微信");
                        }
                    }
                } else {
                    // Reached for type "5", balance plus Alipay, which takes the same Alipay path
                    // as "4".
                    if (json != null) {
                        playOrderInZhufubao(payBean.getIndent(), payBean.price);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failures only show the server's message; the page stays open for another
                // attempt.
                ToastUtil.showCenterShort(HomeClassVipPayActivity.this, e.getEmsg());
            }
        }, true);

    }


    /**
     * Runs once per timer tick: shows the loading dialog if the page is alive and asks the server
     * whether this level's purchase is finished.
     */
    private void checkvippayfinish() {
        // Showing a dialog on a finishing or destroyed activity would throw, hence the guard.
        if (!isFinishing() && !isDestroyed()) {
            if (loadOrderDialog != null && !loadOrderDialog.isShowing()) {
                loadOrderDialog.show();
            }
        }

        Map<String, String> map = new HashMap<>();
        String replaceStr = null;
        try {
            replaceStr = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"vipid\":" + "\"" + vipid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(replaceStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(HomeClassVipPayActivity.this, RetrofitClient.createApi().checkVipPayFinish(map), new IResponseListener<CheckvippayFinishBean>() {
            @Override
            public void onSuccess(CheckvippayFinishBean response) {
                // Any code other than "10000" shows the server message and polling continues.
                if (response.getCode().equals("10000")) {
                    if ("1".equals(response.getData().getFinish())) {
                        if (!isFinishing() && !isDestroyed()
                                && loadOrderDialog != null && loadOrderDialog.isShowing()) {
                            loadOrderDialog.dismiss();
                        }
                        // Stops further ticks so no more checks are sent after success.
                        timer.cancel();
                        isSuccess = true;

                        // Always true here, since it was just set.
                        if (isSuccess) {
                            isSuccess = false;
                            // Level "4" opens GetTeachActivity and posts "PaySuccess" on the
                            // EventBus; other levels show VipBuySuccessActivity.
                            if ("4".equals(vipid)) {
                                Intent intent = new Intent(HomeClassVipPayActivity.this, GetTeachActivity.class);
                                intent.putExtra("from", 1);
                                intent.putExtra("vip_type", "vip");
                                HomeClassVipPayActivity.this.startActivity(intent);

                                EventBus.getDefault().post("PaySuccess");

                            } else {
                                PassagewayHandler.jumpActivity(HomeClassVipPayActivity.this, VipBuySuccessActivity.class);
                            }
                            // The order page closes after the success page has been started.
                            onFinishActivity();
                        }
                    }

                } else {
                    Toast.makeText(HomeClassVipPayActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeClassVipPayActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Loads the server price, coupon, tips and agreement for vipid, then fetches the balance.
     */
    private void getClassVipBuyData() {
        Map<String, String> map = new HashMap<>();

        String replaceStr = null;
        try {
            replaceStr = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"vipid\":" + "\"" + vipid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(replaceStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(HomeClassVipPayActivity.this, RetrofitClient.createApi().getClassVipBuyData(map), new IResponseListener<GetClassVipBuyDataBean>() {
            @Override
            public void onSuccess(GetClassVipBuyDataBean response) {
                getClassVipBuyDataBean = response;
                if (getClassVipBuyDataBean.getCode().equals("10000")) {

                    tvLv.setText("会员等级:  " + getClassVipBuyDataBean.getData().getVipname());

                    // The server price replaces the intent's fixed price and is the base for every
                    // later recompute.
                    money = getClassVipBuyDataBean.getData().getPrice();
                    vipagreement = getClassVipBuyDataBean.getData().getVipagreement();

                    topUpManeyText.setText(money);

                    // The tip row shows only for non-empty text.
                    if (getClassVipBuyDataBean.getData().getVippayagreement().isEmpty()) {
                        llTip.setVisibility(View.GONE);
                    } else {
                        llTip.setVisibility(View.VISIBLE);
                        tvTip.setText(getClassVipBuyDataBean.getData().getVippayagreement());
                    }

                    // The agreement link shows only when the flag is "1".
                    if ("1".equals(getClassVipBuyDataBean.getData().getVipagreementdisplay())) {
                        llXieyi.setVisibility(View.VISIBLE);
                    } else {
                        llXieyi.setVisibility(View.GONE);
                    }

                    //优惠券
                    if (Integer.parseInt(getClassVipBuyDataBean.getData().getCouponid()) > 0 && getClassVipBuyDataBean.getData().getIslevelup() != 1) {
                        // Reached when the server offers a coupon id above 0 and islevelup is not
                        // 1; the coupon is applied at once.
                        mYouHUiPrice = getClassVipBuyDataBean.getData().getQuota();
                        couponID = getClassVipBuyDataBean.getData().getCouponid();
                        mZheKou.setText(Html.fromHtml("已抵用<font color='#68acf9'>" + mYouHUiPrice + "</font>元"));


                        Double money = Double.parseDouble(getClassVipBuyDataBean.getData().getPrice());
                        Double youhuiquan = Double.parseDouble(mYouHUiPrice);
                        Double shifugine = money - youhuiquan;
                        mShiFuJinE.setText(String.valueOf(doubleToString(shifugine)));
                        // checkyue subtracts the balance from the amount just set, so it must
                        // follow the recompute.
                        checkyue();
                    } else {
                        mZheKou.setText("暂无可用");
                    }
                    try {
                        // Runs whether or not a coupon was applied, so the balance choice is
                        // always reconciled afterwards.
                        selectBalance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-"10000" code leaves the amounts as they were and marks coupons as
                    // none.
                    setCouponSize(0);
                    Toast.makeText(HomeClassVipPayActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeClassVipPayActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Builds a full-screen coupon list; choosing or cancelling a coupon rebuilds the payable
     * amount.
     */
    private void initPopWindow() {
        View popView = getLayoutInflater().inflate(R.layout.popwindows_youhuiquan_layout, null);
        // -1 is MATCH_PARENT for both width and height.
        mPop = new PopupWindow(popView, -1, -1);
        ListView mListView = popView.findViewById(R.id.datalistview);
        TextView mClose = popView.findViewById(R.id.close);
        LinearLayout mOutside = popView.findViewById(R.id.outside);


        HomePayYouHuiQuanAdapter speakingClassQuancAdapter = new HomePayYouHuiQuanAdapter(this, getClassVipBuyDataBean.getData().getCouponlist());
        mListView.setAdapter(speakingClassQuancAdapter);
        speakingClassQuancAdapter.setAPPChoosePayWayListener(new HomePayYouHuiQuanAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(String id, String money) {
                // Stores the chosen coupon and sets price minus its amount before checkyue applies
                // the balance again.
                mYouHUiPrice = money;
                mZheKou.setText("已抵扣 ¥" + money);
                mZheKou.setVisibility(View.VISIBLE);
                couponID = id;


                Double money1 = Double.parseDouble(getClassVipBuyDataBean.getData().getPrice());
                Double youhuiquan = Double.parseDouble(money);
                Double shifugine = money1 - youhuiquan;

                mShiFuJinE.setText(String.valueOf(doubleToString(shifugine)));
                checkyue();
            }

            @Override
            public void quexiao() {
                // Clears the coupon and shows the full price; checkyue then subtracts the balance
                // if it is chosen.
                mYouHUiPrice = "0.00";
                mZheKou.setVisibility(View.GONE);
                couponID = "";

                mShiFuJinE.setText(String.valueOf(getClassVipBuyDataBean.getData().getPrice()));
                checkyue();
            }
        });

        // The close text and the outside area both dismiss the popup only while it is showing.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        mOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
    }


    /**
     * Zero or less shows "没有可用"; a positive count shows it and builds the popup.
     */
    private void setCouponSize(int couponSize) {
        if (couponSize <= 0) {
            couponText.setText("没有可用");
        } else {
            couponText.setText(couponSize + "张可用");
            initPopWindow();
        }
    }

    /**
     * Subtracts the balance from the current payable amount, so callers must first reset it to
     * price minus coupon or the balance would be taken twice.
     */
    private void checkyue() {
        if (balanceRadio.isChecked()) {
            String wccc = balanceManey.getText().toString();
            // Also refreshes balanceMoney from the label, which isMeet uses.
            Double d = Double.parseDouble(wccc.substring(1, wccc.length()));
            balanceMoney = d;
            Double xjzfjiner = Double.parseDouble(mShiFuJinE.getText().toString());//实际支付金额

            // Example: payable 149.00 and balance 50 give 99.00; balance 200 gives 0.00, never
            // below zero.
            if (d < xjzfjiner) {
                mShiFuJinE.setText(doubleToString((xjzfjiner - d)));
            } else {//余额大于支付金额
                mShiFuJinE.setText("0.00");
            }
            // Reapplies the current choice only to show or hide the method list; the checked state
            // does not change.
            setBalanceRadio(true);
        } else {
            setBalanceRadio(false);
        }
    }


    /**
     * Branches on resultCode, not requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 starts polling if the returned intent reports success; an absent intent ends the
        // method before setBalanceButton.
        switch (resultCode) {
            case 10021:
                if (data == null)
                    return;
                boolean isSuccess = data.getBooleanExtra(Result_Key, false);
                if (isSuccess)
                    close();
                break;
            // A coupon result: an empty id clears the coupon and reloads the buy data, which
            // resets the amounts from the server.
            case 22302://优惠券
                if (data != null) {
                    couponID = data.getExtras().getString("id");
                    // Assumes the result carries an "id" string.
                    if (couponID.equals("")) {
                        priceMoney = 0;
                        try {
                            getClassVipBuyData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            String quota = data.getExtras().getString("price");
                            mYouHUiPrice = quota;
                            priceMoney = Double.parseDouble(quota);
                            mZheKou.setText("已抵扣 ¥" + quota);
                            mZheKou.setVisibility(View.VISIBLE);
                            Double money = Double.parseDouble(getClassVipBuyDataBean.getData().getPrice());
                            Double youhuiquan = Double.parseDouble(quota);
                            Double shifugine = money - youhuiquan;
                            mShiFuJinE.setText(String.valueOf(doubleToString(shifugine)));
                            checkyue();
                        } catch (Exception e) {
                            // If the price cannot be parsed the coupon is dropped entirely.
                            priceMoney = 0;
                            couponID = "";
                        }
                    }
                }
                // Runs for every coupon result, even with no intent, to reconcile balance and
                // amount.
                setBalanceButton();
                break;
        }
    }

    /**
     * One click handler for every row, the submit button, the back icon and the agreement link.
     */
    @OnClick({R.id.playOrder_confirm_balanceButton, R.id.playOrder_confirm_topUpBtm, R.id.playOrder_confirm_couponButton,
            R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_zhifubaoLayout,
            R.id.playOrder_confirm_huabeiLayout, R.id.playOrder_confirm_huabeiIn3Layout,
            R.id.playOrder_confirm_huabeiIn6Layout, R.id.playOrder_confirm_huabeiIn12Layout, R.id.title_backIcon
            , R.id.tvContext})
    public void onPlayType(View view) {
        switch (view.getId()) {
            case R.id.tvContext://会员服务协议
                Intent intent1 = new Intent(this, WebContentActivity.class);
                intent1.putExtra("title", "会员服务协议");
                intent1.putExtra("URL", vipagreement);
                startActivity(intent1);
                break;
            case R.id.playOrder_confirm_balanceButton://余额支付
                setBalanceRadio();
                break;
            case R.id.playOrder_confirm_zhifubaoLayout://支付宝支付
                setZhiFuBaoRadio();
                break;
            case R.id.playOrder_confirm_weixinLayout://微信支付
                setWeixinRadio();
                break;
            case R.id.playOrder_confirm_huabeiLayout://更多花呗外部按钮
                showHuaBeiLayout();
                break;
            case R.id.playOrder_confirm_huabeiIn3Layout://花呗3期按钮
                setHuabeiRadio(huabeiIn3Radio);
                break;
            case R.id.playOrder_confirm_huabeiIn6Layout://花呗6期按钮
                setHuabeiRadio(huabeiIn6Radio);
                break;
            case R.id.playOrder_confirm_huabeiIn12Layout://花呗12期按钮
                setHuabeiRadio(huabeiIn12Radio);
                break;
            case R.id.playOrder_confirm_topUpBtm://最后提交订单
                // Nothing is submitted until the agreement box is checked.
                if (checkBox.isChecked()){
                    // Balance only when balance is chosen and isMeet holds; otherwise the checked
                    // radio picks Alipay or WeChat, with the balance-mixed code when balance is
                    // chosen.
                    if (isBalance() && isMeet()) {//使用余额支付，且足够支付
                        postClassVipOrderNew("1");
                    } else {
                        // An instalment choice clears both of these radios in initRadio, so
                        // submitting then shows the prompt to pick a method.
                        if (zhifubaoRadio.isChecked()) {
                            if (isBalance()) {//余额不够，使用支付宝支付
                                postClassVipOrderNew("5");
                            } else {//支付宝支付
                                postClassVipOrderNew("4");
                            }
                        } else if (weixinRadio.isChecked()) {
                            if (isBalance()) {//余额不够，使用微信支付
                                postClassVipOrderNew("3");
                            } else {//微信支付
                                postClassVipOrderNew("2");
                            }
                        } else {
                            ToastUtil.showShort(HomeClassVipPayActivity.this, "请选择支付方式");
                        }
                    }
                }else {
                    ToastUtil.show(HomeClassVipPayActivity.this, "请阅读并同意会员协议~");
                }

                break;
            case R.id.title_backIcon:
                // The back icon opens the same leave dialog as the back key.
                showVipPayDialog();
                break;
        }
    }

    /**
     * 返回时弹出确认dialog
     */

    private void showVipPayDialog() {
        // Opens the leave dialog; it closes the page unless it reports flag 1.
        DialogVipPay dialog = new DialogVipPay(this);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setFinishListener(new DialogVipPay.setFinishListener() {
            @Override
            public void setFinishActivity(int flag) {
                // Flag 1 keeps the page; any other flag finishes it.
                if (flag != 1) {
                    onFinishActivity();
                }
            }
        });
        dialog.show();
    }


    /**
     * The back key first shows the leave dialog; a second press within 2 seconds finishes the
     * page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10.0 s opens the dialog, one at 11.5 s finishes, one at 12.5 s
            // opens the dialog again.
            if (exitTime == 0 || System.currentTimeMillis() - exitTime > 2000) {
                exitTime = System.currentTimeMillis();
                showVipPayDialog();
            } else {
                finish();
            }
            // Back presses never reach super, so the default back handling does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Polls the purchase status with a one-minute timer that ticks every second.
     */
    private void close() {
        // 60000 ms with 1000 ms ticks gives about sixty checks, and each tick sends a request
        // without waiting for the previous answer.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {//轮询支付结果
                checkvippayfinish();
            }

            @Override
            public void onFinish() {//超时后关闭页面
                // After a minute without confirmation the page closes anyway.
                onFinishActivity();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Unregisters after super so no events arrive once the page is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A "finishActivity" message starts the same polling as an in-app payment success; other
     * strings are ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        if ("finishActivity".equals(msg)) {
            close();
        }
    }
}
