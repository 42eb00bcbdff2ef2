/*
 * Runs the confirm-and-pay screen for buying a class membership, and places the order with the
 * server using account balance, WeChat Pay, Alipay, or balance plus one of those. Setup reads the
 * extras, marks the chosen subjects and calls classvipbuy for the price and coupons. On success it
 * builds the coupon popup and calls selectBalance, which switches the balance option on. Each
 * coupon or balance change recomputes the amount due in mShiFuJinE, whose text is later parsed
 * back as a number. The pay button maps the selection to a type code for postclassviporder, and a
 * successful payment leads to close and checkvippayfinish.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.CheckvippayFinishBean;
import com.cn.rendavan.Bean.ClassVipPayBean;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.ClassVipActivity;
import com.cn.rendavan.adapters.PayYouHuiQuanAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ChossePayLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * Registered on the default EventBus from onCreate to onDestroy so it can receive the "onrefresh"
 * string event.
 */
public class ClassVipPayActivity extends BaseActivity {
    String vipName;
    String vipid;
    public static final String TOPUP_MONEY = "money";

    /**
     * Extra key read in initActivity for the order title shown in orderTitleText.
     */
    public static final String TOPUP_TITLE = "title";

    public static final String TOPUP_ID = "id";

    // 结果码
    public static final int Result_Code = 22202;

    //结果值
    public static final String Result_Key = "result_code";

    @ViewInject(R.id.title_titleText)
    public TextView titleText;

    //余额层
    @ViewInject(R.id.playOrder_confirm_balanceButton)
    private RelativeLayout balanceButton;

    //优惠券层
    @ViewInject(R.id.playOrder_confirm_couponButton)
    private RelativeLayout mJingPinKe;

    //余额选择按钮
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private RadioButton balanceRadio;

    //余额无法支付全款是显示的支付方式选择层
    @ViewInject(R.id.playOrder_confirm_payLayout)
    private LinearLayout payLayout;

    //微信支付层
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixinRadio;

    //支付宝层
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubaoRadio;

    //花呗分期按钮层
    @ViewInject(R.id.playOrder_confirm_huabeiIn3Radio)
    private RadioButton huabeiIn3Radio;

    //花呗分期按钮层
    @ViewInject(R.id.playOrder_confirm_huabeiIn6Radio)
    private RadioButton huabeiIn6Radio;

    //花呗分期按钮层
    @ViewInject(R.id.playOrder_confirm_huabeiIn12Radio)
    private RadioButton huabeiIn12Radio;

    //查看使用余额/支付金额
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView balanceManey;

    //花呗总选择层
    @ViewInject(R.id.playOrder_confirm_huabeiRadioLayout)
    private LinearLayout huabeiRadioLayout;

    //花呗向右转向
    @ViewInject(R.id.playOrder_confirm_huabeiRightIcon)
    private ImageView huabeiRightIcon;

    //充值金额
    @ViewInject(R.id.playOrder_confirm_topUpManey)
    private TextView topUpManeyText;

    //确认充值按钮
    @ViewInject(R.id.playOrder_confirm_topUpBtm)
    private TextView topUpBtm;

    //订单名称
    @ViewInject(R.id.playOrder_confirm_titleText)
    private TextView orderTitleText;

    //优惠卷文本
    @ViewInject(R.id.playOrder_confirm_couponText)
    private TextView couponText;

    /**
     * Discount label reading "已抵扣 ¥" plus the coupon amount, visible only while a coupon is
     * applied.
     */
    @ViewInject(R.id.youhuijine)
    private TextView mZheKou;

    /**
     * Amount still to pay, as plain two-decimal text with no currency sign, because checkyue and
     * the balance listener parse it back with Double.parseDouble.
     */
    @ViewInject(R.id.shifujine)
    private TextView mShiFuJinE;

    //充值金额数
    private double topUpMoney;

    /**
     * Balance as a number, set from the selectBalance result and overwritten by checkyue from the
     * balance label; isMeet reads it.
     */
    private double balanceMoney;

    /**
     * Price string from the extras, shown in topUpManeyText and passed to the coupon list screen.
     */
    private String money;

    @ViewInject(R.id.title)
    private TextView mTitle;

    @ViewInject(R.id.plaupout)
    private RelativeLayout mPlayout;

    /**
     * Coupon discount as a number, set only in onActivityResult; isMeet adds it to the balance
     * when deciding whether balance alone can pay.
     */
    private double priceMoney;

    /**
     * Comma-separated subject ids from the extras. postclassviporder parses it with JsonParser,
     * and initActivity rewrites the single value "0" to the JSON array "[0]".
     */
    private String chooseId;
    /**
     * JSON text of a ClassvipBean passed in the extras, holding the subject list shown in the
     * language row.
     */
    private String data;

    @ViewInject(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    @ViewInject(R.id.tvLanguage)
    private TextView tvLanguage;

    @ViewInject(R.id.tvLv)
    private TextView tvLv;

    /**
     * Adapter for the horizontal subject row, filled from classvipBean in initActivity.
     */
    ChossePayLanguageAdapter chossePayLanguageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ViewUtils.inject has to run before initActivity, because initActivity writes to the
        // injected views straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_classvip);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initActivity();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back-key press goes through onFinishActivity and skips super, so the default back
        // handling does not run for that press. Key-up events and all other keys still reach
        // super.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onFinishActivity();
                    return false;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.playOrder_confirm_balanceButton, R.id.playOrder_confirm_couponButton,
            R.id.playOrder_confirm_weixinLayout,

            R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_huabeiIn3Layout,

            R.id.playOrder_confirm_huabeiIn6Layout, R.id.playOrder_confirm_huabeiIn12Layout,

            R.id.playOrder_confirm_huabeiLayout
            , R.id.title_backIcon})
    public void onPlayType(View v) {
        // Single click handler for the rows bound above; the payment rows call helpers that clear
        // the other radios first.
        switch (v.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.playOrder_confirm_balanceButton:
                setBalanceRadio();
                break;
            case R.id.playOrder_confirm_couponButton:
                // Opens the coupon list with request code 22302 and passes the current coupon id,
                // the vip id and the price (under the key "monry"). The result is handled in
                // onActivityResult when resultCode is 22302.
                Bundle bd = new Bundle();
                bd.putString("id", couponID);
                bd.putString("cid", vipid);
                bd.putString("monry", money);
                PassagewayHandler.jumpActivity(ClassVipPayActivity.this, PayCouponLiveListActivity.class, 22302, bd);
                break;
            case R.id.playOrder_confirm_weixinLayout:
                setWeixinRadio();
                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                setZhiFuBaoRadio();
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
            case R.id.playOrder_confirm_huabeiLayout:
                showHuaBeiLayout();
                break;
        }
    }

    //设置余额选择按钮
    private void setBalanceRadio() {
        // Flips the balance check. setChecked also fires the listener set in initActivity, which
        // recalculates the amount due.
        setBalanceRadio(!balanceRadio.isChecked());
    }

    /**
     * Formats with the fixed pattern "0.00" in the Chinese locale, so two decimals are always
     * shown. For example 12.5 gives "12.50", 3 gives "3.00" and 0.456 gives "0.46".
     */
    public static String doubleToString(double num) {
        // 使用0.00不足位补0，#.##仅保留有效位
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format(num);//format 返回的是字符串
    }

    private void setBalanceRadio(boolean isSelect) {
        // If the state changes, setChecked fires the listener, which calls back here with the same
        // value. The second setChecked changes nothing, so the recursion stops after one level.
        balanceRadio.setChecked(isSelect);
        // The other payment methods are hidden only when the balance is checked and isMeet says
        // the balance plus the discount covers the price. In every other case the user must pick a
        // method.
        if (balanceRadio.isChecked()) {
            if (isMeet()) {
                payLayout.setVisibility(View.GONE);

            } else {
                payLayout.setVisibility(View.VISIBLE);
            }

        } else {

            payLayout.setVisibility(View.VISIBLE);//点了不用余额支付就恢复支付方式选择窗口
        }
    }

    @OnClick({R.id.playOrder_confirm_topUpBtm})
    public void onPlay(View v) {
        //当我选择了余额并且充值金额大于余额时,或者没有余额  可以选择支付方式

        //如果选择了余额并且余额足够支付
        if (isBalance() && isMeet()) {
            //后台：余额支付
            postclassviporder("1");
        } else {
            //否则 选择了支付宝支付方式
            if (zhifubaoRadio.isChecked()) {
                //如果选择了余额
                if (isBalance()) {
                    //后台：使用余额的支付宝支付
                    postclassviporder("5");
                } else {
                    //后台：支付宝支付
                    postclassviporder("4");
                }

            } else if (weixinRadio.isChecked()) {
                //否则 选择了微信支付方式
                if (isBalance()) {
                    //后台：使用余额的微信支付
                    postclassviporder("3");
                } else {
                    //后台：微信支付
                    postclassviporder("2");
                }
            } else {
                //否则 请选择支付方式
                ToastUtil.showShort(ClassVipPayActivity.this, "请选择支付方式");
            }
        }
    }

    private void initActivity() {
        // Without extras nothing can be priced, so the screen closes before any field is read.
        titleText.setText("确认购买");

        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        vipName = bundle.getString("vipName");
        vipid = bundle.getString("vipId");
        chooseId = bundle.getString("chooseId");
        money = bundle.getString("money");
        data = bundle.getString("data");
        // The ids are split on commas, so "3,7" gives ["3","7"], and each matching subject in the
        // parsed list is marked as chosen.
        String[] array = chooseId.split("[,]");
        Gson gson = new Gson();
        classvipBean = gson.fromJson(data, ClassvipBean.class);
        for (int j = 0; j < array.length; j++) {

            for (ClassvipBean.DataBean.SubjectlistBean s : classvipBean.getData().getSubjectlist()) {
                if (array[j].equals(s.getId())) {
                    s.setChoose(true);
                }
            }
        }
        // The value "0" shows the text label instead of the subject row, and becomes the JSON
        // array "[0]" for the order request.
        if ("0".equals(chooseId)) {
            chooseId = "[0]";
            tvLanguage.setVisibility(View.VISIBLE);
            recyclerViewLanguage.setVisibility(View.GONE);
        } else {
            tvLanguage.setVisibility(View.GONE);
            recyclerViewLanguage.setVisibility(View.VISIBLE);
        }
        tvLv.setText(vipName);


        orderTitleText.setText(bundle.getString(TOPUP_TITLE));
        topUpManeyText.setText(money);
        // The request is asynchronous. Its success callback builds the coupon popup and then
        // starts the balance query.
        classvipbuy();

        // If the price string does not parse, topUpMoney keeps its default of 0.
        try {
            topUpMoney = Double.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chossePayLanguageAdapter = new ChossePayLanguageAdapter(this);
        recyclerViewLanguage.setLayoutManager(linearLayoutManager);
        recyclerViewLanguage.setAdapter(chossePayLanguageAdapter);

        // The same padding dimension is used for both spacing values of the item decoration.
        int vHeight = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        int hHeight = (int) RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_5);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(vHeight, hHeight);//为recycle添加间距
        recyclerViewLanguage.addItemDecoration(spaceItemDecoration);

        //设置语言列表数据
        chossePayLanguageAdapter.setNewData(classvipBean.getData().getSubjectlist());

        //余额选择按钮状态发生变化
        balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checked: the balance is taken off the amount shown. For example, "¥30.00"
                // against 100.00 leaves 70.00, and a balance of 150 leaves 0.00.
                if (b) {
                    String s = balanceManey.getText().toString();
                    // The balance label always starts with "¥" (see selectBalance), so the number
                    // begins at index 1.
                    Double u = Double.parseDouble(s.substring(1, s.length()));
                    Double shiFuJine = Double.parseDouble(mShiFuJinE.getText().toString());

                    if (u < shiFuJine) {
                        String jine = doubleToString(Double.parseDouble(mShiFuJinE.getText().toString()) - u);
                        mShiFuJinE.setText(jine);
                    } else {
                        mShiFuJinE.setText("0.00");
                    }
                } else {
                    // Unchecked: the amount due goes back to the server price minus the coupon.
                    // This needs classVipPayBean, so it relies on classvipbuy having succeeded.
                    Double ZongJine = Double.parseDouble(classVipPayBean.getData().getPrice());
                    Double zheKouJinE = Double.parseDouble(mYouHUiPrice);
                    Double jine = ZongJine - zheKouJinE;
                    mShiFuJinE.setText(String.valueOf(doubleToString(jine)));
                }


                // Refreshes the visibility of the payment-method layout for the new state.
                setBalanceRadio(b);
            }

        });
    }

    //查询余额
    private void selectBalance() throws Exception {
        // Stores the raw result in yue, which isBalance reads, and the parsed value in
        // balanceMoney. If parsing fails, the label and yue are still updated, but the balance
        // option is not switched on and the amount due is not recalculated.
        User.selectBalance(this, new CallbackForString() {
            @Override
            public void callback(String result) {
                yue = result;
                balanceManey.setText("¥" + result);
                //取余额的时候需要判断这个余额
                try {
                    balanceMoney = Double.valueOf(result);
                    // Checking the balance here may fire the listener first. setBalanceButton then
                    // recalculates the amount due from the price and coupon before taking the
                    // balance off.
                    setBalanceRadio(true);
                    setBalanceButton();//当我在选择优惠券之后点击余额支付的时候，这里应该算出价格
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //花呗支付层收缩
    private void showHuaBeiLayout() {
        // Clears every payment radio before the Huabei rows open or close, so no method stays
        // selected while the installment choice is shown.
        initRadio();
        if (huabeiRadioLayout.getVisibility() == View.GONE) {
            huabeiRadioLayout.setVisibility(View.VISIBLE);
            huabeiRightIcon.setImageResource(R.drawable.up_icon);
        } else {
            closeHuaBeiLayout();
        }
    }

    private void setHuabeiRadio(RadioButton radioButton) {
        // Only the tapped installment option remains checked.
        initRadio();
        radioButton.setChecked(true);
    }

    private void closeHuaBeiLayout() {
        // Collapses the installment rows and turns the arrow back to point down.
        huabeiRightIcon.setImageResource(R.drawable.dowm_icon);
        huabeiRadioLayout.setVisibility(View.GONE);
    }

    public void setZhiFuBaoRadio() {
        // Makes Alipay the only selected method and collapses the installment rows.
        initRadio();
        closeHuaBeiLayout();
        zhifubaoRadio.setChecked(true);
    }

    private void initRadio() {
        // Unchecks every payment radio so the caller can check exactly one.
        zhifubaoRadio.setChecked(false);
        weixinRadio.setChecked(false);
        huabeiIn3Radio.setChecked(false);
        huabeiIn6Radio.setChecked(false);
        huabeiIn12Radio.setChecked(false);
    }

    public void setWeixinRadio() {
        // Makes WeChat the only selected method and collapses the installment rows.
        initRadio();
        closeHuaBeiLayout();
        weixinRadio.setChecked(true);
    }

    /**
     * Raw balance string from selectBalance. isBalance treats "" as zero, and the value must parse
     * as a float.
     */
    private String yue = "0";//余额

    /**
     * An empty string means no coupon; it is sent as couponid in the order request.
     */
    private String couponID = "";//我所选择的优惠券的ID

    /**
     * Discount of the chosen coupon as text, subtracted from the server price wherever the amount
     * due is rebuilt.
     */
    private String mYouHUiPrice = "0.00";//我选择的优惠价格

    /**
     * 微信支付
     *
     * @param bean
     */
    private void playOrderInWeixin(WxPayBean bean) {
        // The timestamp is made once and used both in the request and in getSign, so the signature
        // covers exactly the value that is sent.
        String timestamp = String.valueOf(DateHandle.getTime());
        // msgApi is assigned only here. The payment result comes back through onNewIntent and is
        // passed to wxHandler.
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = timestamp;
        req.sign = getSign(bean, timestamp);
        msgApi.sendReq(req);
    }

    /**
     * Receives the WeChat payment result. On success, close() runs before checkvippayfinish.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        @Override
        public void onResp(BaseResp resp) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                MessageHandler.showToast(ClassVipPayActivity.this, "支付失败 ：" + resp.errStr);
            } else {
                MessageHandler.showToast(ClassVipPayActivity.this, "支付成功");
                close();
                checkvippayfinish();
            }
        }

        @Override
        public void onReq(BaseReq arg0) {
        }
    };



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. msgApi must already exist from
        // playOrderInWeixin.
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * 获取微信支付签名
     *
     * @return String
     */
    private String getSign(WxPayBean bean, String time) {
        // Builds the string to sign from the request fields, with keys in alphabetical order
        // (appid, noncestr, package, partnerid, prepayid, timestamp). The key pair is appended
        // last, and the MD5 hex digest is upper-cased. Changing the order or any value changes the
        // digest.
        String appId1 = "appid=" + appId;
        String partnerId = "partnerid=" + bean.partnerid;
        String prepayId = "prepayid=" + bean.prepayid;
        String nonceStr = "noncestr=" + bean.noncestr;
        String timeStamp = "timestamp=" + time;
        String key = "key=" + "WECHAT_PAY_API_KEY";

        String string1 = appId1 + "&" + nonceStr + "&" + "package=Sign=WXPay" + "&" + partnerId + "&" + prepayId + "&" + timeStamp;
        String string2 = string1 + "&" + key;

        return MD5.getMessageDigest(string2.getBytes()).toUpperCase();
    }

    private IWXAPI msgApi;
    private static String appId = "WECHAT_APP_ID";

    private void close() {
        // Returns result code 22202 with result_code set to true to the caller, opens the
        // membership screen and finishes this one.
        Intent intent = new Intent();
        intent.putExtra(Result_Key, true);
        setResult(Result_Code, intent);
        PassagewayHandler.jumpActivity(ClassVipPayActivity.this, ClassVipActivity.class);
        onFinishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String s) {//刷新课程
        // Reacts only to the exact string "onrefresh" posted on the bus; every other String event
        // is ignored.
        if ("onrefresh".equals(s)) {
            PassagewayHandler.jumpActivity(ClassVipPayActivity.this, ClassVipActivity.class);
            onFinishActivity();
        }
    }

    /**
     * 根据余额选择状态设置支付按钮和实付金额
     */
    private void setBalanceButton() {
        // When the balance covers the price, only the button text changes. Otherwise the amount
        // due is rebuilt as price minus coupon, and checkyue takes off the balance. For example,
        // 199 minus 20 gives 179.00, and a balance of 50 leaves 129.00.
        if (isBalance()) {
            if (isMeet()) {
                topUpBtm.setText("确定支付");
            } else {
                Double zhifu = Double.parseDouble(classVipPayBean.getData().getPrice());
                Double youHui = Double.parseDouble(mYouHUiPrice);
                Double jine = zhifu - youHui;
                mShiFuJinE.setText(String.valueOf(doubleToString(jine)));
                checkyue();
            }
        } else {
            Double zhifu = Double.parseDouble(classVipPayBean.getData().getPrice());
            Double youHui = Double.parseDouble(mYouHUiPrice);
            Double jine = zhifu - youHui;
            mShiFuJinE.setText(String.valueOf(doubleToString(jine)));
            checkyue();
        }
    }

    private boolean isBalance() {

        // True only when the balance option is checked and yue is above zero. An empty yue counts
        // as 0, and non-numeric text makes parseFloat throw NumberFormatException.
        float data = 0.00f;
        if (!yue.isEmpty())
            data = Float.parseFloat(yue);
        else
            data = Float.parseFloat("0");
        if (balanceRadio.isChecked() && data > 0) {
            return true;
        }
        return false;
    }

    /*余额是否足够支付*/
    private boolean isMeet() {
        // Compares the balance plus the coupon discount with the original price text. For example,
        // 150 + 20 = 170 ≥ 168 returns true. The price text must parse as a double.
        if (balanceMoney + priceMoney >= Double.parseDouble(topUpManeyText.getText().toString())) {
            //余额足矣
            return true;
        }
        return false;
    }

    /**
     * Server response from classvipbuy holding the price and the coupon list; null until the first
     * success.
     */
    ClassVipPayBean classVipPayBean;

    /*支付*/
    private void postclassviporder(final String type) {
        // Builds the order JSON from the credentials, the type code, the chosen subjects, the
        // coupon and the vip id, then AES-encrypts it into the single form field encode_mcaesdata.
        Map<String, String> params = new HashMap<>();
        String mcaesdata = null;
        try {

            JsonObject json = new JsonObject();
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.addProperty("key", String.valueOf(User.getAppKey(ClassVipPayActivity.this)));
            json.addProperty("token", String.valueOf(User.getToken(ClassVipPayActivity.this)));
            json.addProperty("type", String.valueOf(type));
            // chooseId is inserted as parsed JSON rather than as a string, for example the array
            // "[0]".
            json.add("selectsubjectlist", new JsonParser().parse(chooseId));
            json.addProperty("couponid", String.valueOf(couponID));
            json.addProperty("vipid", String.valueOf(vipid));
            mcaesdata = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().postclassviporder(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // The response data is turned back into JSON so each branch can parse it into the
                // bean it needs.
                String data = new Gson().toJson(response.getData());
                // A balance-only payment is completed by the server, so the next step is the
                // membership check and closing the screen.
                if (type.equals("1")) {
                    if (data != null) {
                        checkvippayfinish();
                        close();
                    }
                } else if (type.equals("2")) {
                    WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                    if (wxPayBean != null) {
                        // The WeChat package is checked first, so the payment request is sent only
                        // when the app is installed; otherwise a toast is shown.
                        if (!InstallUtil.hasApp(ClassVipPayActivity.this, "com.tencent.mm")) {
                            ToastUtil.show(ClassVipPayActivity.this, "未安装微信");
                            return;
                        }
                        playOrderInWeixin(wxPayBean);
                    }
                } else if (type.equals("4")) {
                    WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                    if (wxPayBean != null) {
                        // The server supplies the order number and price that go into the Alipay
                        // order string.
                        playOrderInZhufubao(wxPayBean.getIndent(),wxPayBean.price);
                    }
                } else if (type.equals("3")) {
                    WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                    if (wxPayBean != null) {
                        if (!InstallUtil.hasApp(ClassVipPayActivity.this, "com.tencent.mm")) {
                            ToastUtil.show(ClassVipPayActivity.this, "未安装微信");
                            return;
                        }
                        playOrderInWeixin(wxPayBean);
                    }
                } else {
                    WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                    if (wxPayBean != null) {
                        playOrderInZhufubao(wxPayBean.getIndent(),wxPayBean.price);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ClassVipPayActivity.this, failuer.getEmsg());
            }
        }, true);
    }
    //支付宝支付事件
    private void playOrderInZhufubao(String indent, String price) {
        // The order string carries the membership name shown on screen and the server's Alipay
        // callback URL.
        final String payInfo = ZhiFuBao.getCourseOrderInfo(
                "安卓购买会员:"+tvLv.getText().toString(),
                price, indent,
                UrlHandle.vipalipaycallback(ClassVipPayActivity.this));
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, so it runs on a new thread. Its result map
                // is posted as message 1 to be handled on the main thread.
                PayTask alipay = new PayTask(ClassVipPayActivity.this);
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
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Anything other than "9000" is reported as failure, and the membership check
                    // is not made.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MessageHandler.showToast(ClassVipPayActivity.this, "支付成功");
                        close();
                        //支付成功后校验会员支付结果
                        checkvippayfinish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        MessageHandler.showToast(ClassVipPayActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /*支付成功后校验会员支付结果*/
    private void checkvippayfinish() {
        // Sends the credentials and the vip id, encrypted like the order request. Code "10000"
        // opens the membership screen and finishes this one; any other code shows the server's
        // message.
        Map<String, String> params = new HashMap<>();
        String mcaesdata = null;
        try {
            JsonObject json = new JsonObject();
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.addProperty("key", String.valueOf(User.getAppKey(ClassVipPayActivity.this)));
            json.addProperty("token", String.valueOf(User.getToken(ClassVipPayActivity.this)));
            json.addProperty("vipid", String.valueOf(vipid));
            mcaesdata = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppsHttpRequest httpRequest = new AppsHttpRequest(ClassVipPayActivity.this);
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().checkvippayfinish(params), new IResponseListener<CheckvippayFinishBean>() {
            @Override
            public void onSuccess(CheckvippayFinishBean response) {
                if ("10000".equals(response.getCode())) {
                    PassagewayHandler.jumpActivity(ClassVipPayActivity.this, ClassVipActivity.class);
                    onFinishActivity();
                } else {
                    Toast.makeText(ClassVipPayActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ClassVipPayActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Parsed from the "data" extra in initActivity; its subject list is marked and shown in the
     * language row.
     */
    ClassvipBean classvipBean;

    private void classvipbuy() {
        // Loads the price and the coupon list. The balance query starts only after this succeeds,
        // because setBalanceButton reads the price from classVipPayBean.
        Map<String, String> params = new HashMap<>();
        String mcaesdata = null;
        try {

            JsonObject json = new JsonObject();
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.addProperty("key", String.valueOf(User.getAppKey(ClassVipPayActivity.this)));
            json.addProperty("token", String.valueOf(User.getToken(ClassVipPayActivity.this)));
            json.addProperty("vipid", String.valueOf(vipid));
            mcaesdata = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest httpRequest = new AppsHttpRequest(ClassVipPayActivity.this);
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().classvipbuy(params), new IResponseListener<ClassVipPayBean>() {
            @Override
            public void onSuccess(ClassVipPayBean response) {
                classVipPayBean = response;
                // Any code other than "10000" shows zero coupons and an error toast, and skips the
                // balance query.
                if (classVipPayBean.getCode().equals("10000")) {
                    setCouponSize(classVipPayBean.getData().getCouponlist().size());//设置优惠券信息
                    initPopWindow();

                    try {

                        selectBalance();//查询余额函数
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setCouponSize(0);
                    Toast.makeText(ClassVipPayActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ClassVipPayActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    PopupWindow mPop;

    /**
     * Rebuilt on every successful classvipbuy, with the coupons from the latest response.
     */
    private void initPopWindow() {
        View conentView = getLayoutInflater().inflate(R.layout.popwindows_youhuiquan_layout, null);
        mPop = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView listView = conentView.findViewById(R.id.datalistview);
        TextView closeText = conentView.findViewById(R.id.close);
        LinearLayout outsideLayout = conentView.findViewById(R.id.outside);
        PayYouHuiQuanAdapter payYouHuiQuanAdapter = new PayYouHuiQuanAdapter(ClassVipPayActivity.this,
                classVipPayBean.getData().getCouponlist());

        listView.setAdapter(payYouHuiQuanAdapter);

        payYouHuiQuanAdapter.setAPPChoosePayWayListener(new PayYouHuiQuanAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(String id, String price) {

                mYouHUiPrice = price;
                mZheKou.setText("已抵扣 ¥" + price);/*设置优惠券价格*/
                mZheKou.setVisibility(View.VISIBLE);
                couponID = id;

                Double ZongJine = Double.parseDouble(classVipPayBean.getData().getPrice());
                Double zheKouJinE = Double.parseDouble(price);
                Double jine = ZongJine - zheKouJinE;
                mShiFuJinE.setText(String.valueOf(doubleToString(jine)));
                checkyue();
            }

            @Override
            public void quexiao() {
                // Clears the coupon. The amount due goes back to the raw server price string, not
                // reformatted, and then the balance is taken off again.
                mYouHUiPrice = "0.00";
                mZheKou.setVisibility(View.GONE);
                couponID = "";
                mShiFuJinE.setText(String.valueOf(classVipPayBean.getData().getPrice()));
                checkyue();
            }
        });

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the close text and the outer area dismiss the popup only while it is
                // showing.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }

            }
        });

        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPop.isShowing())
                    mPop.dismiss();
            }
        });

    }

    private void setCouponSize(int couponSize) {
        // For example, 3 coupons give "3张可用", and 0 or fewer give "没有可用".
        if (couponSize <= 0) {
            couponText.setText("没有可用");
        } else {
            couponText.setText(couponSize + "张可用");
        }

    }

    private void checkyue() {
        // Re-reads the balance from its label without the leading "¥" and takes it off the current
        // amount due, with a floor of 0.00. mShiFuJinE must hold the amount before balance when
        // this runs, or the balance is taken off twice.
        if (balanceRadio.isChecked()) {
            String s = balanceManey.getText().toString();
            Double u = Double.parseDouble(s.substring(1, s.length()));
            balanceMoney = u;
            Double jine = Double.parseDouble(mShiFuJinE.getText().toString());
            if (u < jine) {
                jine = jine - u;
                mShiFuJinE.setText(doubleToString(jine));
            } else {
                mShiFuJinE.setText("0.00");
            }
            // Re-checking the balance only refreshes the payment-layout visibility, because an
            // unchanged check does not fire the listener.
            setBalanceRadio(true);
        } else {
            setBalanceRadio(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 同级页面关闭的监听事件
        if (resultCode == 10021) {
            if (data == null) {
                return;
            }
            if (data.getBooleanExtra(Result_Key, false)) {

                close();
            }

        } else if (resultCode == 22302) {
            if (data != null) {
                // Result from the coupon list. An empty id clears the discount and reloads the
                // price; any other id reads the "price" extra.
                couponID = data.getExtras().getString("id");
                if (couponID.equals("")) {
                    priceMoney = 0;
                    mYouHUiPrice = "0.00";
                    mZheKou.setVisibility(View.GONE);
                    try {
                        // Reloading also re-runs the balance query when it succeeds, which
                        // rebuilds the amount due.
                        classvipbuy();//刷新价格
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mYouHUiPrice = data.getExtras().getString("price");
                        // If the price extra is missing or not numeric, the catch clears both the
                        // discount and the coupon id.
                        priceMoney = Double.parseDouble(mYouHUiPrice);
                        mZheKou.setText("已抵扣 ¥" + mYouHUiPrice);
                        mZheKou.setVisibility(View.VISIBLE);
                        Double ZongJine = Double.parseDouble(classVipPayBean.getData().getPrice());
                        Double zheKouJinE = Double.parseDouble(mYouHUiPrice);
                        Double jine = ZongJine - zheKouJinE;
                        mShiFuJinE.setText(String.valueOf(doubleToString(jine)));
                        checkyue();
                    } catch (Exception e) {
                        priceMoney = 0;
                        couponID = "";
                    }
                }


            }
            // Runs whenever the result code is 22302, even without data. It can run before the
            // reload from classvipbuy returns.
            setBalanceButton();//当我在选择优惠券之后点击余额支付的时候，这里应该算出价格

        }
    }
}
