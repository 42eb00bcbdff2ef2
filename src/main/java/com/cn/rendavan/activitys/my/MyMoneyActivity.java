/*
 * Shows the user's wallet and handles withdrawal and linking a WeChat account. On creation and on
 * each "onrefresh" event, wallet() requests the wallet data, fills the two amount and description
 * pairs, and keeps isbind, money and balance for later taps. Tapping withdraw opens the withdrawal
 * web page only when isbind is "1"; otherwise a dialog calls setBindWx, which starts WeChat
 * authorization, and the resulting WXUserInfo event triggers bangdingweixin to send the bind
 * request. Both requests build a JSON string by hand, encrypt it, and send it as the single form
 * field encode_mcaesdata.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.WalletBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogNoWx;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.wxapi.WXUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing the dialog's callback lets DialogNoWx start the WeChat login through setBindWx.
 */
public class MyMoneyActivity extends BaseActivity implements DialogNoWx.setBindWxCallBack {

    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tv_xuedian)
    TextView tvXuedian;
    @BindView(R.id.tv_congzhi)
    TextView tvCongzhi;
    @BindView(R.id.tv_xdmoney)
    TextView tvXdmoney;
    @BindView(R.id.tv_jyxx)
    TextView tvJyxx;
    @BindView(R.id.tv_ckxqq)
    TextView tvCkxqq;
    @BindView(R.id.ll_xuedian)
    LinearLayout llXuedian;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_yuemoney)
    TextView tvYuemoney;
    @BindView(R.id.tv_jjxx)
    TextView tvJjxx;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    /**
     * This is created in onCreate before any click can reach wechatLogin, which uses it without a
     * null check.
     */
    private IWXAPI api;
    /**
     * Holds "1" when a WeChat account is linked; it is null until the first wallet response and is
     * set to "1" after a successful bind.
     */
    String isbind;
    DialogNoWx dialogNoWx;
    /**
     * money and balance hold the last successful wallet values and are passed unchanged as extras
     * to the detail screens.
     */
    String money;
    String balance;
    @BindView(R.id.tv_yue_tip)
    TextView tv_yue_tip;
    @BindView(R.id.tv_xdtip)
    TextView tv_xdtip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        // Binding has to follow setContentView, because it looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        titleTitleText.setText("我的钱包");
        // Registering here lets WXUserInfo and string events reach this screen; onDestroy
        // unregisters it so the bus stops holding the finished activity.
        EventBus.getDefault().register(this);
        initWXAPI();
        wallet();
    }


    /**
     * Holds the latest wallet response, including failed ones, and stays null until the first
     * response; the withdraw tap reads it.
     */
    WalletBean walletBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode set, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(String str) {
        // Only these two strings have an effect; any other string event is ignored.
        if ("onrefresh".equals(str)) {
            wallet();
        } else if ("tabHome".equals(str)) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so the toast and the bind request start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(WXUserInfo userInfo) {
        Log.e("onWeChatLoginEvent:", ">>>>>");
        // The field is assigned before the null check, because bangdingweixin reads the user from
        // the field rather than from a parameter.
        this.userInfo = userInfo;
        if (userInfo == null) {
            ToastUtil.show(MyMoneyActivity.this, "登录失败");
            return;
        }

        //执行绑定微信
        bangdingweixin();
    }

    private void initWXAPI() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    private void wechatLogin() {
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(MyMoneyActivity.this, "您的设备未安装微信客户端");
        } else {
            //发送授权登录信息
            SendAuth.Req req = new SendAuth.Req();
            //应用的作用域，获取个人信息
            req.scope = "snsapi_userinfo";
            // WeChat returns the state value unchanged with the authorization result.
            req.state = "wechat_login_aixiyu";
            api.sendReq(req);
        }
    }

    // Escapes backslashes and quotes so the value stays a single JSON string
    private static String jsonEscape(String value) {
        // A null nickname passes through unchanged, and string concatenation then writes it as the
        // text null inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes are not doubled
        // again; for example, a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Needs userInfo to be non-null, which the caller ensures. The unionid is sent as openid and
     * the plain openid as withdrawopenid.
     */
    private void bangdingweixin() {
        new PhoneInfoUtils(this);
        String mPhoneInfo = CommonUtils.getHandSetInfo(this);
        String imei = PhoneInfoUtils.getIMEI(this);
        Map<String, String> eparams = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"openid\":\"" + userInfo.getUnionid() + "\"," +
                    "\"name\":\"" + jsonEscape(userInfo.getNickname()) + "\"," +
                    "\"type\":\"wechat\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"device\":\"" + imei + "\"," +
                    "\"phonetype\":\"" + mPhoneInfo + "\"," +
                    "\"withdrawopenid\":\"" + userInfo.getOpenid() + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted text is the only request parameter; the plain JSON is never sent.
        String secrertJson = AesEncryptionUtil.encrypt(dataStr, "YOUR_AES_KEY", "0123456789ABCDEF");
        eparams.put("encode_mcaesdata", secrertJson);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().BindWx(eparams), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Code "10000" means success, "10017" is deliberately silent, and any other code
                // shows the server's message.
                if (bean.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(MyMoneyActivity.this, bean.getMsg());
                    // Setting the flag here means the next withdraw tap goes straight to the web
                    // page without waiting for a wallet refresh.
                    isbind = "1";
                } else if (bean.getCode().equals("10017")) {
                    // no message for code 10017
                } else {

                    ToastUtil.showCenterShort(MyMoneyActivity.this, bean.getMsg());

                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(MyMoneyActivity.this, e.getEmsg());
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.ll_xuedian, R.id.ll_yue, R.id.tv_tixian})
    public void onViewClicked(View view) {
        // Only the withdraw branch fills the bundle, and only when the account is linked.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.ll_xuedian:
                // money is null if no successful wallet response has arrived yet, so the extra is
                // then null.
                Intent intent = new Intent(MyMoneyActivity.this, MyYuEActivity.class);
                intent.putExtra("money", money);
                startActivity(intent);


                break;
            case R.id.ll_yue:
                Intent intent1 = new Intent(MyMoneyActivity.this, MyYuEDetialActivity.class);
                intent1.putExtra("balance", balance);
                startActivity(intent1);

                break;
            case R.id.tv_tixian:

                // Everything in the withdraw branch is inside this check, so while walletBean or
                // its data is null a withdraw tap does nothing at all.
                if (walletBean!=null&&walletBean.getData()!=null){
                    String auditstatus = walletBean.getData().getAuditstatus();
                    // An audit status of "2" blocks a new withdrawal and shows a notice instead.
                    if ("2".equals(auditstatus)){
                        ToastUtil.show(this, "您有一笔资金正在提现审核中，完成上一笔提现，才能发起新的提现哦");
                        return;
                    }


                if ("1".equals(isbind)) {

                    bundle = new Bundle();
                    bundle.putString("title", "提现中心");
                    bundle.putString("url", "http://www.app.example/fm/index/Punch/mycash.html");
                    PassagewayHandler.jumpActivity(MyMoneyActivity.this, PunchWebViewActivity.class, bundle);

                } else {
                    // The dialog calls back into setBindWx, which starts the WeChat authorization.
                    dialogNoWx = new DialogNoWx(MyMoneyActivity.this, 0);
                    dialogNoWx.setStyle(R.style.ActionSheetDialogStyle);
                    dialogNoWx.showDialog(1);
                    dialogNoWx.setBindWxCallBack(MyMoneyActivity.this);
                }
                }

                break;
        }
    }

    /**
     * Sends only the signcode, app key and token; the response drives both the amount display and
     * the withdraw checks.
     */
    private void wallet() {
        Map<String, String> eparams = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String secrertJson = AesEncryptionUtil.encrypt(dataStr, "YOUR_AES_KEY", "0123456789ABCDEF");
        eparams.put("encode_mcaesdata", secrertJson);
        RetrofitClient.request(this, RetrofitClient.createApi().wallet(eparams), new IResponseListener<WalletBean>() {
            @Override
            public void onSuccess(WalletBean bean) {
                // The response is stored before the code is checked, so even a failed response
                // replaces the previous one.
                walletBean = bean;
                if (walletBean.getCode().equals("10000")) {
                    // Only a "10000" response refreshes the flag, the amounts and the labels;
                    // otherwise the earlier values stay in place.
                    isbind = walletBean.getData().getIsbind();
                    money = walletBean.getData().getMoney();
                    balance = walletBean.getData().getBalance();
                    tvXdmoney.setText(walletBean.getData().getMoney());
                    tv_xdtip.setText(walletBean.getData().getMoneydesc());
                    tvYuemoney.setText(walletBean.getData().getBalance());
                    tv_yue_tip.setText(walletBean.getData().getBalancedesc());
                } else {
                    ToastUtil.show(MyMoneyActivity.this, walletBean.getMsg());
                }
            }

            // Network failures are ignored, so the screen keeps whatever it last showed.
            @Override
            public void onFail(OkHttpException e) {
            }
        }, true);
    }

    @Override
    public void setBindWx() {
        wechatLogin();
    }

    WXUserInfo userInfo;
}
