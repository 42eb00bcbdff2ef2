/*
 * Sells the reading VIP membership: it loads the plan list, balance and membership state, lets the
 * user pick a plan and a way to pay, places the order and then polls the server until the purchase
 * shows up. downloadData fills the shared state first: readingVipBean, mJine, renewal_open,
 * mList_vip_id and the agreement texts. The buy button reads that state in zhifupanduan, which
 * chooses an order type and calls either postReadingVipOrder (balance, WeChat or Alipay) or
 * postReadingRenewalVip (signing an Alipay deduction agreement). Each payment result ends in
 * close(), which re-runs downloadData(1) every two seconds. When a poll sees a new membership end
 * time, it stops the timer and shows the success dialog.
 */
package com.cn.rendavan.home.reading;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingRenewalBean;
import com.cn.rendavan.Bean.ReadingRenewalCallbackBean;
import com.cn.rendavan.Bean.ReadingVipBean;
import com.cn.rendavan.Bean.WxPayReadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogContinuity;
import com.cn.rendavan.dialog.DialogReadingBuySuccess;
import com.cn.rendavan.dialog.DialogReadingCoupon;
import com.cn.rendavan.dialog.GetBigDialog;
import com.cn.rendavan.fmdownlodfile.util.GsonUtil;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.home.reading.adapter.ReadingVipAdapter;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.USerInfcVo;
import com.cn.rendavan.vo.VipNumVo;
import com.cn.rendavan.vo.VipStatusVo;
import com.cn.rendavan.vo.WeiXinZHiFuVo;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 阅读VIP
 */
public class ReadingVipActivity extends BaseActivity {

    /**
     * HTML wrapper for the server's content_details. The CSS makes images as wide as the WebView
     * with proportional height, breaks long words, and removes the body margin so the content sits
     * flush with the screen edges.
     */
    private static final String HEAD =
            "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } " +
                    "p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}" +
                    "</style></head><body style='margin:0px; padding:0;'>";
    private static final String FOOT = "</body></html>";
    private static final String BR = "<br><br>";
    public static final int Result_Code = 22202;
    public static final String Result_Key = "result_code";
    /**
     * Balance-payment box. Its change listener is set again on every successful downloadData, and
     * that listener recomputes the amount still to pay from mYueGouMai and mJine.
     */
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;
    @ViewInject(R.id.fukuan)
    private TextView fukuan;
    @ViewInject(R.id.buy)
    private TextView mBuy;
    @ViewInject(R.id.vipstatus)
    private TextView mStatus;
    @ViewInject(R.id.huahuavipstatus)
    private TextView mStatus1;
    @ViewInject(R.id.jinbitaocstatus)
    private TextView mStatus2;
    @ViewInject(R.id.iv_viplog)
    private ImageView iv_viplog;
    @ViewInject(R.id.tv_renew)
    private TextView tv_renew;
    @ViewInject(R.id.tv_continuity_vip)
    private TextView tv_continuity_vip;
    @ViewInject(R.id.imageshow)
    private ImageView mYImageShow;
    @ViewInject(R.id.jinbishow)
    private LinearLayout mYJinBiShow;
    @ViewInject(R.id.jinbileibiao)
    private LinearLayout mYJinBiShowTable;
    @ViewInject(R.id.vipshow)
    private LinearLayout mYVipShow;
    @ViewInject(R.id.vipchongzhileibiao)
    private ConstraintLayout mYVipShowTable;
    @ViewInject(R.id.huahuavip)
    private TextView mYvipText;
    @ViewInject(R.id.jinbitaoc)
    private TextView mYjinbiText;
    @ViewInject(R.id.jinbichongzhi)
    private LinearLayout mYJinBiChongZhi;
    @ViewInject(R.id.vipchongzhi)
    private LinearLayout mYVipChongZhi;
    /**
     * Shows the account balance as returned by the server. The balance listener and the
     * balance-radio branch parse this text with Double.parseDouble, so it must hold a plain
     * number.
     */
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView mYueGouMai;
    /**
     * Amount still to pay, always written by this class as text. zhifupanduan parses it back to
     * decide whether the balance alone covers the order (value 0).
     */
    @ViewInject(R.id.jine)
    private TextView m_pay_money;
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixin;
    @ViewInject(R.id.playOrder_coupon)
    private RelativeLayout playOrder_coupon;
    @ViewInject(R.id.check_box)
    private CheckBox checkBox;
    @ViewInject(R.id.titleimage)
    private ImageView mTItleImage;
    @ViewInject(R.id.title_toolButton)
    private TextView title_toolButton;
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.ll_wx_balance)
    private LinearLayout ll_wx_balance;
    @ViewInject(R.id.web_content)
    private WebView web_content;
    @ViewInject(R.id.iv_tiku_vipword)
    private TextView iv_tiku_vipword;
    @ViewInject(R.id.recyclerView_vip)
    private RecyclerView recyclerView_vip;
    /**
     * Same id is used to create the WeChat API, fill PayReq.appId and build the signature string
     * in getSign, so all three must agree.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Price string of the selected plan. It is set in downloadData and on item clicks: the renewal
     * price when the first plan has renewal_open 1 and preferential "1", otherwise the plain
     * price. It is parsed as a double, so it must be numeric.
     */
    private String mJine;
    private String mGouMaiType;
    private WeiXinZHiFuVo mWeiXinVo;
    private VipNumVo mVipNumVo;
    private VipStatusVo mStatusVo;
    private String cID, mGid;
    private String mList_vip_id;
    private int PAYWAY = 0;
    private int BUYTYPE = 0;
    private String couponID = "0";
    /**
     * Purchase path selector for zhifupanduan. With its initial "1", the second branch runs, and
     * that branch places orders.
     */
    private String mBuyType = "1";
    /**
     * "0" means Alipay and "1" means WeChat, as set by the payment rows in onPlayType.
     * zhifupanduan and the balance listener read it to choose the provider.
     */
    private String mZhiFuType = "1";
    /**
     * "1" while the balance box is checked, "0" after it is cleared. The balance change listener
     * keeps it in step.
     */
    private String mIsYueZhiFu = "0";
    private String mShengMingStr;
    private String mVipShengMingStr;
    /**
     * Created in playOrderInWeixin. onNewIntent passes intents to it, so it stays null until a
     * WeChat payment has started.
     */
    private IWXAPI msgApi;
    /*适配器*/
    private ReadingVipAdapter vipAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list for the plan adapter. downloadData refills it only when the server list is
     * non-empty. Item clicks flip the check flags in place and then notify the adapter.
     */
    private List<ReadingVipBean.DataBean.ListBean> viplistdata = new ArrayList<>();
    private ReadingVipBean readingVipBean;
    private String language_id;
    private String kefuid;
    private Drawable drawableleft;
    private Drawable drawableRight;
    /**
     * The payment success handlers broadcast or call buyQusione only when this is "1". With the
     * initial "0" they go straight to close().
     */
    private String ZhiXingType = "0";
    private String classid = "-1";
    private String mJumType = "0";
    private String mShowStatus = "0";
    private String mremosstatus = "0";
    private USerInfcVo mUser;
    /**
     * When 1, the back button opens MainActivity on tab 0 instead of calling isFinish().
     */
    private int mForm = 0;
    /**
     * Polling timer started by close(). It is cancelled in onDestroy and as soon as a poll detects
     * the new end time.
     */
    CountDownTimer timer;
    /**
     * Receives WeChat payment results delivered through onNewIntent. A success starts the polling
     * in close() rather than finishing the screen, so the success dialog appears only once the
     * server reflects the purchase.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        public void onResp(BaseResp resp) {
            // Only errCode 1 takes the success path. Every other code shows the failure toast
            // together with the response's errStr.
            if (resp.errCode != 1) {
                MessageHandler.showToast(ReadingVipActivity.this, "支付失败 ：" + resp.errStr);
            } else {
                MessageHandler.showToast(ReadingVipActivity.this, "支付成功");
                if (ZhiXingType.equals("1")) {
                    if (mBuyType.equals("0")) {
                        try {
                            buyQusione();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("updatesucc");
                        sendBroadcast(intent);
                    }
                }
                close();
            }
        }

        public void onReq(BaseReq req) {
        }
    };
    /**
     * Copy of the selected plan's renewal_open. When it is 1, the plan is sold only through Alipay
     * with an auto-renewal agreement: WeChat and balance are refused in onPlayType and in the
     * balance listener.
     */
    private int renewal_open = 0;
    /**
     * Built once on the first timer finish and reused, so the same dialog and listener serve every
     * later show().
     */
    private DialogReadingCoupon dialogcoupon;
    /**
     * Two-second delay before the coupon dialog. onDestroy cancels it and sets it to null, and the
     * finish callback checks that null so no dialog is shown after destruction.
     */
    private CountDownTimer countDownTimer;
    /**
     * Takes the Alipay payV2 result from the background thread in playOrderInZhufubao (what 1, obj
     * is the result map) and handles it on the thread that created the handler, which is the UI
     * thread for a field initialised with the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is the only one treated as success. Any other status,
                    // including a user cancel, falls to the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(ReadingVipActivity.this, "支付成功");
                        if (ZhiXingType.equals("1")) {
                            if (mBuyType.equals("0")) {
                                try {
                                    buyQusione();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("updatesucc");
                                sendBroadcast(intent);
                            }
                        }
                        close();
                    } else {
                        MessageHandler.showToast(ReadingVipActivity.this, "支付失败");
                    }
                    break;
            }
        }
    };
    /**
     * End time captured on the first load (type 0). Polling compares each new end_time with it: if
     * the first load gave A and a later poll returns B, the purchase counts as applied.
     */
    private String end_time = "0";
    /**
     * Renewal agreement text from the server. It goes to InviteRuleActivity from the renewal link
     * and to DialogContinuity before signing.
     */
    private String automatic_renewal_agreement;
    /**
     * Renewal amount with every ".00" removed, for example "30.00" becomes "30" while "30.50"
     * stays unchanged. It is used in the notice text and passed to the renewal management screen.
     */
    private String renewal_price;

    //会员协议
    @OnClick(R.id.linearLayout4)
    private void onShengMing(View v) {
        // Debounce: a second tap within ToastUtil's fast-click window is ignored, so only one
        // agreement screen opens.
        if (ToastUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(ReadingVipActivity.this, InviteRuleActivity.class);
        // The agreement text is filled by downloadData. Before the first successful load the extra
        // is null.
        intent.putExtra("res", mVipShengMingStr);
        intent.putExtra("title", "会员协议");
        startActivity(intent);
    }

    //自动续费协议
    @OnClick(R.id.tv_renew)
    private void onRenew(View v) {
        if (ToastUtil.isFastClick()) {
            return;
        }

        Intent intent = new Intent(ReadingVipActivity.this, InviteRuleActivity.class);
        intent.putExtra("res", automatic_renewal_agreement);
        intent.putExtra("title", "自动续费协议");
        startActivity(intent);
    }

    //续费管理
    @OnClick(R.id.title_toolButton)
    private void onRenewal(View v) {
        // Debounced the same way as the agreement links.
        if (ToastUtil.isFastClick()) {
            return;
        }
        if (readingVipBean != null) {
            // auto_renew_type 1 marks a renewal opened elsewhere. In that case, or before any data
            // has loaded, only the hint dialog appears instead of the management screen.
            if (readingVipBean.data.auto_renew_type != 1) {
                Bundle bundle = new Bundle();
                // Passes the displayed membership name, the end time, the formatted renewal price,
                // the renewal expiry date as sent by the server, and the agreement number that
                // RenewalManagementActivity needs to manage the deduction.
                bundle.putString("vip_name", iv_tiku_vipword.getText().toString());
                bundle.putString("end_time", readingVipBean.getData().end_time);
                bundle.putString("renewal_price", renewal_price);
                bundle.putLong("auto_renew_expires_date", readingVipBean.getData().auto_renew_expires_date);
                bundle.putString("external_agreement_no", readingVipBean.getData().external_agreement_no);
                PassagewayHandler.jumpActivity(ReadingVipActivity.this, RenewalManagementActivity.class, bundle);
            } else {
                setRenewalHint();
            }
        } else {
            setRenewalHint();
        }

    }

    /**
     * Informational dialog only. Its repost callback is empty, so closing it changes no state.
     */
    private void setRenewalHint() {
        GetBigDialog dd = new GetBigDialog(this, "检测到您是在苹果端开通的续费会员，请使用苹果手机打开APP操作！");
        dd.setStyle(R.style.ActionSheetDialogStyle);
        dd.setCanceledOnTouchOutside(true);
        dd.setCommunityContentRepost(new GetBigDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String listSize) {

            }
        });
        dd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject so that the @ViewInject fields resolve,
        // and injection must come before initActivity, which uses those fields at once.
        setContentView(R.layout.activity_reading_vip);
        ViewUtils.inject(this);
        StatusBarUtil.setColor(ReadingVipActivity.this, getResources().getColor(R.color.vippay), 0);
        StatusBarUtil.setDarkMode(ReadingVipActivity.this);
        // Registration is paired with the unregister in onDestroy. onEvent receives string events
        // only while the screen is alive.
        EventBus.getDefault().register(this);
        // Both extras are forwarded in every request body. If the caller omits them, the values
        // stay null.
        language_id = getIntent().getStringExtra("language_id");
        kefuid = getIntent().getStringExtra("kefuid");

        initActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers post back to this activity, so they are stopped here to keep ticks from
        // calling downloadData or showing dialogs after destruction.
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A child screen that returns resultCode 10021 with result_code true has completed a
        // payment, so polling starts here. Any other result is only passed on to the superclass.
        if (resultCode == 10021) {
            if (intent == null) return;
            if (intent.getBooleanExtra("result_code", false)) {
                //  此 处 关 闭 充 值 页 面
                close();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Starts a 60-second timer that ticks every 2 seconds. Each tick calls downloadData(1) to
     * check whether the membership end time has changed, which is about thirty polls. If no change
     * is seen, onFinish closes the screen anyway.
     */
    private void close() {

        timer = new CountDownTimer(60000, 2000) {
            @Override
            public void onFinish() {
                onFinishActivity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("====================VIP开通进度查询");
                downloadData(1);
            }
        }.start();
    }

    @OnClick(R.id.title_backButton)
    public void onBack(View v) {
        // mForm 1 means the screen should return to the main page's first tab, so the back button
        // opens it before finishing.
        if (mForm == 1) {
            Intent intent = new Intent(ReadingVipActivity.this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else {
            isFinish();
        }
    }

    /**
     * String events from EventBus. "finishActivity" starts the polling. "is_close_renewal" hides
     * the renewal management button and reloads with type 2, which neither schedules the coupon
     * dialog nor runs the success check.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("finishActivity".equals(event)) {
            close();
        } else if ("is_close_renewal".equals(event)) {
            if (title_toolButton != null) {
                title_toolButton.setVisibility(View.GONE);
            }
            downloadData(2);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent carries the WeChat payment response, and handleIntent hands it to
        // wxHandler.onResp.
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * Builds and sends a WeChat PayReq from the server's prepay data. The current time is captured
     * once and used both in timeStamp and in getSign, because the signature covers the timestamp
     * and would not match if they differed.
     */
    private void playOrderInWeixin(WxPayReadingBean data) {

        String mCurrentTime = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);

        // 将该app注册到微信
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = data.pay_info.partnerid;
        request.prepayId = data.pay_info.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.pay_info.noncestr;
        request.timeStamp = mCurrentTime;
        request.sign = getSign(data, mCurrentTime);
        msgApi.sendReq(request);
    }

    /**
     * Builds the pay signature by joining key=value pairs with & in alphabetical order of key
     * (appid, noncestr, package, partnerid, prepayid, timestamp), appending the key pair, taking
     * the MD5 and upper-casing the hex. The values must match the PayReq fields exactly, including
     * package "Sign=WXPay".
     */
    private String getSign(WxPayReadingBean data, String mCurrentTime) {
        String appid = "appid=" + appId;

        String partnerid = "partnerid=" + data.pay_info.partnerid;

        String prepayid = "prepayid=" + data.pay_info.prepayid;

        String noncestr = "noncestr=" + data.pay_info.noncestr;

        String _package = "package=Sign" + "=WXPay";

        String timestamp = "timestamp=" + mCurrentTime;

        String sign = appid + "&" + noncestr + "&" + _package + "&" + partnerid + "&" + prepayid + "&" + timestamp;

        String key = "key=" + "YOUR_WECHAT_API_KEY";
        sign = sign + "&" + key;

        String result = MD5.getMessageDigest(sign.getBytes()).toUpperCase();

        return result;
    }

    /**
     * Sets up the renewal consent box, the horizontal plan list, the avatar and the payment
     * agreement link, then loads data only if the user is logged in.
     */
    private void initActivity() {
        drawableleft = getResources().getDrawable(R.mipmap.icon_choose);
        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());

        drawableRight = getResources().getDrawable(R.mipmap.icon_choose_bindmob);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        checkBox.setChecked(false);
        checkBox.setSelected(false);
        checkBox.setCompoundDrawables(drawableleft, null, null, null);
        // A CheckBox toggles itself before this listener runs. The listener then sets checked,
        // selected and the icon explicitly from isSelected, so isSelected is the real state and
        // the checked flag read in zhifupanduan follows it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox textView = (CheckBox) v;
                if (textView.isSelected()) {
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

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_vip.setLayoutManager(layoutManager);
        vipAdapter = new ReadingVipAdapter(this);
        recyclerView_vip.setAdapter(vipAdapter);
        // Marks only the tapped plan as checked, copies its renewal flag, price, id and name into
        // the shared fields, and switches the payment options to match.
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < viplistdata.size(); i++) {
                    if (i == position) {
                        viplistdata.get(position).check = true;
                        renewal_open = viplistdata.get(position).renewal_open;
                        // A renewal plan forces Alipay, unticks balance, hides the WeChat and
                        // balance row, and shows the renewal notice, consent box and agreement
                        // link.
                        if (renewal_open == 1){
                            mZhiFuType = "0";
                            zhifubao.setChecked(true);
                            weixin.setChecked(false);
                            balanceRadio.setChecked(false);
                            ll_wx_balance.setVisibility(View.GONE);
                            tv_continuity_vip.setVisibility(View.VISIBLE);
                            checkBox.setVisibility(View.VISIBLE);
                            tv_renew.setVisibility(View.VISIBLE);

                            // In the renewal case the amount is read from the first list entry,
                            // not from the tapped one.
                            if ("1".equals(readingVipBean.getData().getList().get(0).preferential)){
                                mJine = readingVipBean.getData().getList().get(0).getRenewal();
                            }else {
                                mJine = readingVipBean.getData().getList().get(0).getPrice();
                            }
                        }else {
                            balanceRadio.setChecked(false);
                            tv_continuity_vip.setVisibility(View.GONE);
                            checkBox.setVisibility(View.GONE);
                            tv_renew.setVisibility(View.GONE);
                            mJine = viplistdata.get(position).getPrice();

                            ll_wx_balance.setVisibility(View.VISIBLE);
                        }

                        mList_vip_id = viplistdata.get(position).getSha1id();
                        mGouMaiType = viplistdata.get(position).getName() + "阅读会员";
                        // Double.parseDouble throws on a null or non-numeric price. The pattern
                        // pads to two decimals, so "30" is shown as "30.00" and "0.5" as "0.50".
                        Double m_a = Double.parseDouble(mJine);
                        DecimalFormat df = new DecimalFormat("######0.00");
                        m_pay_money.setText(df.format(m_a));
                        // The coupon row is shown only for the plan whose id is "1".
                        if ("1".equals(viplistdata.get(position).id)) {
                            playOrder_coupon.setVisibility(View.VISIBLE);
                        } else {
                            playOrder_coupon.setVisibility(View.GONE);
                        }
                    } else {
                        viplistdata.get(i).check = false;
                    }
                }
                vipAdapter.notifyDataSetChanged();
                // Scrolls so that a neighbour stays visible. With 5 plans, tapping index 3 scrolls
                // to index 4 and tapping index 1 scrolls to 0, while any other index scrolls to
                // itself.
                if (position == viplistdata.size() - 2) {
                    recyclerView_vip.smoothScrollToPosition(layoutManager.getItemCount() - 1);// 以平滑滚动方式切换到指定的条目
                } else if (position == 1) {
                    recyclerView_vip.smoothScrollToPosition(0);// 以平滑滚动方式切换到指定的条目
                } else {
                    recyclerView_vip.smoothScrollToPosition(position);// 以平滑滚动方式切换到指定的条目
                }


            }
        });

        GlideUtil.showHead(User.getPortrait(this), mTItleImage, R.drawable.no_login_icon);


        fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReadingVipActivity.this, InviteRuleActivity.class);
                intent.putExtra("res", mShengMingStr);
                intent.putExtra("title", "付费协议");
                startActivity(intent);
            }
        });

        // Without login, no data is requested and the login screen opens. This screen stays
        // without plans until it is recreated.
        if (User.isLogin(this)) {
            downloadData(0);
        } else {
            PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
        }

    }

    //阅读会员开通弹框
    private void ShowReadingCouponDialog() {
        // Waits two seconds and then shows the coupon dialog only if the activity is not
        // finishing, is still the top activity of the task, and the timer has not been cleared by
        // onDestroy.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && isForeground(ReadingVipActivity.this, ReadingVipActivity.class.getName())) {
                    if (countDownTimer != null) {
                        if (dialogcoupon == null) {
                            dialogcoupon = new DialogReadingCoupon(ReadingVipActivity.this);
                            dialogcoupon.setStyle(R.style.ActionSheetDialogStyle);
                            dialogcoupon.setCanceledOnTouchOutside(false);
                            dialogcoupon.setCancelable(false);

                            dialogcoupon.setShoreListener(new DialogReadingCoupon.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    // Confirming the dialog triggers the adapter's animation on
                                    // the plan list.
                                    vipAdapter.setAnimator();
                                }


                            });
                        }
                        dialogcoupon.show();

                    }
                }
            }
        }.start();
    }

    /**
     * Compares the class name of the top activity of the most recent task with className. It
     * returns false for a null context, an empty name or an empty task list. Since Android 5.0,
     * getRunningTasks returns only the caller's own tasks, which is enough to check this app's top
     * screen.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    @OnClick({R.id.linearLayout2, R.id.playOrder_confirm_balanceButton, R.id.playOrder_confirm_weixinLayout,
            R.id.playOrder_confirm_zhifubaoLayout})
    public void onPlayType(View view) {
        switch (view.getId()) {
            case R.id.playOrder_confirm_weixinLayout:
                // Renewal plans refuse WeChat. The fast-click check keeps repeated taps from
                // stacking toasts.
                if (renewal_open == 1) {
                    if (ToastUtil.isFastClick()) {
                        return;
                    }
                    ToastUtil.showCenterShort(ReadingVipActivity.this, "该会员只能使用支付宝支付~");
                    return;
                } else {
                    mZhiFuType = "1";
                    zhifubao.setChecked(false);
                    weixin.setChecked(true);
                }
                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                // Alipay is accepted for every plan, so no renewal check is made here.
                mZhiFuType = "0";
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;
            //购买
            case R.id.linearLayout2:
                if (ToastUtil.isFastClick()) {
                    return;
                }
                //登录
                if (!User.isLoginAndShowMessage(this)) {
                    return;
                }
                mremosstatus = "1";
                if (mBuyType.equals("0")) {
                    zhifupanduan();
                } else {
                    zhifupanduan();
                }
                break;

            case R.id.playOrder_confirm_balanceButton:
                if (renewal_open == 1) {
                    if (ToastUtil.isFastClick()) {
                        return;
                    }
                    ToastUtil.showCenterShort(ReadingVipActivity.this, "该会员只能使用支付宝支付~");
                    return;
                } else {
                    // Only ticks the box. The balance listener installed in downloadData then
                    // recalculates the amount to pay.
                    balanceRadio.setChecked(true);
                }

                break;
            case R.id.playOrder_confirm_balanceRadio:
                if (renewal_open == 1) {
                    if (ToastUtil.isFastClick()) {
                        return;
                    }
                    ToastUtil.showCenterShort(ReadingVipActivity.this, "该会员只能使用支付宝支付~");
                    return;
                } else if (Double.valueOf(Double.parseDouble(mYueGouMai.getText().toString())) <= 0 || mYueGouMai.getText().toString().isEmpty()) {
                    Toast.makeText(ReadingVipActivity.this, "不能余额购买", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (balanceRadio.isChecked()) {
                        balanceRadio.setChecked(false);
                    } else {
                        balanceRadio.setChecked(true);
                    }

                }


                break;
        }
    }

    /**
     * Turns the current selection into an order type: 1 when the balance covers everything, 5 for
     * balance plus Alipay, 3 for balance plus WeChat, 4 for Alipay alone (or agreement signing for
     * renewal plans) and 2 for WeChat alone. For example, with a price of 30 and a balance of 50
     * the listener has set the amount to "0", so type 1 is sent.
     */
    private void zhifupanduan() {
        if (mBuyType.equals("0")) {//页面直接购买
            if (balanceRadio.isChecked()) {//选中余额
                Double a = Double.parseDouble(m_pay_money.getText().toString());//需要支付的费用
                if (a == 0) {
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                }
            }
        } else {
            if (balanceRadio.isChecked()) {//选中余额
                Double a = Double.parseDouble(m_pay_money.getText().toString());//需要支付的费用
                // When the balance equals the price exactly, the listener writes "0.00", which
                // also parses to 0, so this branch places a balance-only order as well.
                if (a == 0) {
                    postReadingVipOrder(1);
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else {
                    if (a > 0 && mZhiFuType.equals("0")) {
                        postReadingVipOrder(5);
                    } else if (a > 0 && mZhiFuType.equals("1")) {
                        postReadingVipOrder(3);
                    }
                }
            } else {         //未选中余额
                if (mZhiFuType.equals("0")) {
                    //判断是否自动续费
                    if (renewal_open == 1) {
                        // Signing needs loaded data and must not be blocked by a renewal from
                        // elsewhere (auto_renew_type 1). Without ticked consent, the dialog first
                        // asks for it and then signs.
                        if (readingVipBean != null && readingVipBean.data.auto_renew_type != 1) {
                            if (checkBox.isChecked()) {
                                postReadingRenewalVip(4);
                            } else {
                                showContinuityDialog();
                            }
                        } else {
                            ToastUtil.showCenterShort(ReadingVipActivity.this, "您已经在苹果端参与本优惠，无需再次参与哦，来看看其他会员吧！");
                            return;
                        }
                    } else {
                        postReadingVipOrder(4);
                    }


                } else {
                    postReadingVipOrder(2);
                }
            }
        }


    }

    /**
     * Requests agreement-signing data for the selected plan. The request bean is serialised to
     * JSON, AES-encrypted and sent as the single encode_mcaesdata field, in the same way as the
     * other two requests.
     */
    private void postReadingRenewalVip(int type) {
        Map<String, String> params = new HashMap<>();
        String paramsstrjsonw = null;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.language_id = language_id;
            baseRequestBean.vip_id = mList_vip_id;
            baseRequestBean.kefuid = kefuid;
            baseRequestBean.type = type + "";

            Gson g1 = new Gson();
            paramsstrjsonw = g1.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        paramsstrjsonw = AesEncryptionUtil.encrypt(paramsstrjsonw, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", paramsstrjsonw);
        RetrofitClient.request(ReadingVipActivity.this, RetrofitClient.createApi().getReadingVipPageSign(params), new IResponseListener<ReadingRenewalBean>() {

            @Override
            public void onSuccess(ReadingRenewalBean response) {
                // Code "10000" is the success code throughout this class, and "10018" sends the
                // user to log in.
                if (response.getCode().equals("10000")) {
                    //跳转到支付
                    String sign_params = response.data.pageRedirectionData;
                    LogUtil.e(sign_params);
                    // The signing flow needs the Alipay app, checked by its package name. Without
                    // it, only a toast is shown.
                    if (InstallUtil.hasApp(ReadingVipActivity.this, "com.eg.android.AlipayGphone")) {

                        playRenewalVip(sign_params);
                    } else {
                        ToastUtil.showCenterShort(ReadingVipActivity.this, "未安装支付宝");
                        return;
                    }
                } else if (response.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(ReadingVipActivity.this, PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(ReadingVipActivity.this, response.getMsg() + "");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ReadingVipActivity.this, e.getEmsg());

            }
        }, true);
    }

    //支付宝续费
    private void playRenewalVip(String signParams) {

        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("sign_params", signParams);

        final WeakReference<ReadingVipActivity> ctxRef = new WeakReference<>(ReadingVipActivity.this);
        OpenAuthTask task = new OpenAuthTask(ReadingVipActivity.this);
        task.execute("__alipaysdkreading__",
                OpenAuthTask.BizType.Deduct, bizParams,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int code, String msg, Bundle bundle) {
                        Context ctx = ctxRef.get();
                        if (ctx == null) {
                            return;
                        }

                        // On result 9000, the agreement response JSON is parsed, and only its own
                        // code "10000" starts the polling. The full result is logged whatever the
                        // outcome.
                        if (code == 9000) {

                            String sign_agreementData = bundle.getString("alipay_user_agreement_page_sign_response");
                            ReadingRenewalCallbackBean vipCallbackBean = GsonUtil.gsonToBean(sign_agreementData, ReadingRenewalCallbackBean.class);
                            LogUtil.e(vipCallbackBean.getCode());
                            if ("10000".equals(vipCallbackBean.getCode())) {
                                //关闭充值页面
                                close();
                            }
                        }

                        String message =
                                String.format("结果码: %s\n结果信息: %s\n结果数据: %s", code, msg,
                                        bundleToString(bundle));
                        LogUtil.e(message);
                    }

                }, false);

    }

    // 将 Bundle 转 换 为 字 符 串 返 回
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Consent dialog showing the payment, renewal and membership agreements. Confirming ticks the
     * consent box in the same way as a manual tap and then requests signing with type 4.
     */
    private void showContinuityDialog() {
        DialogContinuity dialog = new DialogContinuity(ReadingVipActivity.this, mShengMingStr, automatic_renewal_agreement, mVipShengMingStr);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(new DialogContinuity.setShoreListener() {
            @Override
            public void setShoreActivity() {
                checkBox.setChecked(true);
                checkBox.setSelected(true);
                checkBox.setCompoundDrawables(drawableRight, null, null, null);
                postReadingRenewalVip(4);
            }
        });

        dialog.show();
    }

    /**
     * 阅读vip下单
     *
     * @param type 支付方式
     */
    private void postReadingVipOrder(int type) {
        Map<String, String> params = new HashMap<>();
        String paramsstrjsonw = null;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.language_id = language_id;
            baseRequestBean.vip_id = mList_vip_id;
            baseRequestBean.kefuid = kefuid;
            baseRequestBean.type = type + "";

            Gson g1 = new Gson();
            paramsstrjsonw = g1.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        paramsstrjsonw = AesEncryptionUtil.encrypt(paramsstrjsonw, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", paramsstrjsonw);
        RetrofitClient.request(ReadingVipActivity.this, RetrofitClient.createApi().postReadingContentVipOrder(params), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean response) {
                if (response.getCode().equals("10000")) {

                    if (type == 1) {
                        ToastUtil.showCenterShort(ReadingVipActivity.this, "购买成功");
                        close();
                    } else {
                        // The response data is re-serialised and parsed as WxPayReadingBean, so
                        // both providers read the same pay_info fields.
                        Gson g = new Gson();
                        String report = g.toJson(response.getData());
                        WxPayReadingBean data = g.fromJson(report, WxPayReadingBean.class);
                        if (type == 5 || type == 4) {
                            //支付宝
                            playOrderInZhufubao(data.pay_info.indent, data.pay_info.price, "Vip");
                        } else if (type == 3 || type == 2) {
                            // WeChat payment needs the WeChat app, checked by its package name.
                            // Without it, only a toast is shown.
                            if (InstallUtil.hasApp(ReadingVipActivity.this, "com.tencent.mm")) {
                                playOrderInWeixin(data);
                            } else {
                                ToastUtil.show(ReadingVipActivity.this, "未安装微信");
                            }
                        }

                    }


                } else if (response.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(ReadingVipActivity.this, PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(ReadingVipActivity.this, "订单生成失败~");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ReadingVipActivity.this, e.getEmsg());

            }
        }, true);
    }

    private void refreshdata() {
        mremosstatus = "0";
    }

    /**
     * Builds the Alipay order string with a callback URL chosen by type, a subject made from
     * mGouMaiType, and the given order values. It then runs payV2 on a new thread and posts the
     * result map to mHandler.
     */
    private void playOrderInZhufubao(String id, String name, String type) {
        String backurl;
        String guanlian;
        if (type.equals("Vip")) {
            backurl = UrlHandle.alipayBankReadingVipBack(ReadingVipActivity.this);
            guanlian = "安卓app购买" + mGouMaiType;
        } else {
            backurl = UrlHandle.alipaygoldbalanceback(ReadingVipActivity.this);
            guanlian = "安卓app购买" + mGouMaiType;
        }
        final String payInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(guanlian), name, id, backurl);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ReadingVipActivity.this);
                // payV2 blocks until the Alipay flow ends. Passing true asks the SDK to show its
                // loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须 异步 调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Fetches plans, balance and membership state. Type 0 is the first load: it stores end_time
     * and schedules the coupon dialog. Type 1 is a poll: it shows the success dialog when end_time
     * has changed. Type 2 refreshes after renewal is closed. Every successful call resets the
     * selection to the first plan and sets the balance listener again, replacing the previous one.
     */
    private void downloadData(int type) {
        Map<String, String> params = new HashMap<>();
        String paramsstrjsonw = null;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.language_id = language_id;
            Gson g1 = new Gson();
            paramsstrjsonw = g1.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }


        paramsstrjsonw = AesEncryptionUtil.encrypt(paramsstrjsonw, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", paramsstrjsonw);
        RetrofitClient.request(ReadingVipActivity.this, RetrofitClient.createApi().getReadingContentVipBuyData(params), new IResponseListener<ReadingVipBean>() {
            @Override
            public void onSuccess(ReadingVipBean response) {
                readingVipBean = response;
                if (readingVipBean.getCode().equals("10000")) {
                    mYueGouMai.setText(readingVipBean.getData().getMoney());


                    if (type == 0) {
                        end_time = response.getData().end_time;
                        ShowReadingCouponDialog();
                    }

                    // The renewal notice is written for each plan with renewal_open 1, so when
                    // several exist the last one's price wins.
                    if (readingVipBean.getData().list != null && readingVipBean.getData().list.size() > 0) {
                        viplistdata.clear();
                        for (int i = 0; i < readingVipBean.getData().list.size(); i++) {
                            if (readingVipBean.getData().list.get(i).renewal_open == 1){
                                String renewal = readingVipBean.getData().list.get(i).renewal;
                                renewal_price = renewal.replaceAll("\\.00","");

                                tv_continuity_vip.setText("下次自动续费"+renewal_price+"元，可随时取消；购买成功后，点击右上角【续费管理】查看取消操作教程。");


                            }
                        }
                        // Each refresh selects the first plan again, which matches the price, id
                        // and renewal fields below that are also read from entry 0.
                        readingVipBean.getData().list.get(0).check = true;
                        viplistdata.addAll(readingVipBean.data.list);
                        vipAdapter.setNewData(viplistdata);

                    }
                    if (readingVipBean.getData().content_details != null && !"".equals(readingVipBean.getData().content_details)) {

                        StringBuffer sb = new StringBuffer();
                        sb.append(HEAD)
                                .append(readingVipBean.getData().content_details)
                                .append(FOOT);
                        // The base URL gives relative links and images in the server HTML a host
                        // to resolve against.
                        web_content.loadDataWithBaseURL("http://www.readingapp.example", sb.toString(),
                                "text/html", "utf-8", null);
                    }

                    if (titleText != null) {
                        titleText.setText(readingVipBean.getData().language_name + "阅读VIP");
                        //显示设置
                        if (readingVipBean.getData().auto_renew_status == 1) {
                            title_toolButton.setVisibility(View.VISIBLE);
                        } else {
                            title_toolButton.setVisibility(View.GONE);
                        }

                    }


                    // vip_id "0" means the user has no membership, so the non-member background
                    // and logo are shown.
                    if (readingVipBean.getData().getVip_id().equals("0")) {
                        mStatus.setText(User.getName(ReadingVipActivity.this) + "\n" + "未拥有会员");
                        mYImageShow.setImageResource(R.mipmap.icon_wordvip_bg);
                        iv_tiku_vipword.setText(readingVipBean.getData().language_name + "阅读会员");
                        iv_viplog.setImageResource(R.mipmap.icon_tiku_viplogun);
                    } else {

                        //实现vip购买成功之后进入的效果
                        if (!readingVipBean.getData().end_time.equals(end_time) && type == 1) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            setSuccessDialog(readingVipBean.getData().end_time);
                        }


                        //如果过期
                        if ("1".equals(readingVipBean.getData().is_end)) {
                            mStatus.setText(User.getName(ReadingVipActivity.this) + "\n于" + readingVipBean.getData().end_time + "过期");
                            mYImageShow.setImageResource(R.mipmap.icon_wordvip_bg);
                        } else {

                            if (readingVipBean.getData().auto_renew_status == 1) {
                                // auto_renew_expires_date is in seconds, so it is multiplied by
                                // 1000 to get the milliseconds that millis2String expects.
                                mStatus.setText(User.getName(ReadingVipActivity.this) + "\n有效期至: " + readingVipBean.getData().end_time + "\n下次自动续费: " + TimeUtils.millis2String(readingVipBean.getData().auto_renew_expires_date * 1000, "yyyy-MM-dd"));
                            } else {
                                mStatus.setText(User.getName(ReadingVipActivity.this) + "\n有效期至: " + readingVipBean.getData().end_time);
                            }

                            mYImageShow.setImageResource(R.mipmap.icon_tiku_vipbg);
                        }
                        iv_tiku_vipword.setText(readingVipBean.getData().language_name + "阅读会员");
                        iv_viplog.setImageResource(R.mipmap.icon_tiku_viplog);
                    }

                    // From here on, entry 0 of the list is read without the size check above, so a
                    // successful response must contain at least one plan.
                    if (readingVipBean.getData().getList().get(0).getRenewal_open() == 1) {
                        if ("1".equals(readingVipBean.getData().getList().get(0).preferential)){
                            mJine = readingVipBean.getData().getList().get(0).getRenewal();
                        }else {
                            mJine = readingVipBean.getData().getList().get(0).getPrice();
                        }
                    } else {
                        mJine = readingVipBean.getData().getList().get(0).getPrice();
                    }

                    renewal_open = readingVipBean.getData().getList().get(0).renewal_open;



                    mGouMaiType = readingVipBean.getData().getList().get(0).getName() + "阅读会员";
                    mList_vip_id = readingVipBean.getData().getList().get(0).getSha1id();
                    Double m_a = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    if ("1".equals(readingVipBean.getData().getList().get(0).id)) {
                        playOrder_coupon.setVisibility(View.VISIBLE);
                    } else {
                        playOrder_coupon.setVisibility(View.GONE);
                    }
                    m_pay_money.setText(df.format(m_a));

                    mShengMingStr = readingVipBean.getData().getPayment_agreement();
                    mVipShengMingStr = readingVipBean.getData().getMembership_agreement();

                    automatic_renewal_agreement = readingVipBean.getData().automatic_renewal_agreement;

                    // Same payment lock as a renewal plan click, applied to the first plan after
                    // each load.
                    if (renewal_open == 1){                        // 列表中第一个开启续费下期时，只能使用支付宝支付
                        zhifubao.setChecked(true);
                        weixin.setChecked(false);
                        balanceRadio.setChecked(false);
                        mZhiFuType = "0";
                        tv_continuity_vip.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);
                        tv_renew.setVisibility(View.VISIBLE);
                        ll_wx_balance.setVisibility(View.GONE);
                    }else {
                        tv_continuity_vip.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                        tv_renew.setVisibility(View.GONE);
                        ll_wx_balance.setVisibility(View.VISIBLE);
                    }


                    balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton arg0,
                                                     boolean arg1) {

                            // For a renewal plan the box is unticked at once. The nested callback
                            // sees no change in state and does nothing further.
                            if (renewal_open == 1) {
                                //续费状态下
                                balanceRadio.setChecked(false);
                                if (ToastUtil.isFastClick()) {
                                    return;
                                }
                            } else {
                                if (arg1) {
                                    mIsYueZhiFu = "1";
                                    Double a = Double.parseDouble(mYueGouMai.getText().toString());//余额费用
                                    Double b = Double.parseDouble(mJine);//需要支付的费用


                                    // Example: with a balance of 50 and a price of 30, 50 - 30 >
                                    // 0, so the amount becomes "0" and both providers are
                                    // unticked. With a balance of 10, the amount becomes "20.00"
                                    // and the provider in mZhiFuType is ticked again.
                                    if (a - b > 0) {
                                        weixin.setChecked(false);
                                        zhifubao.setChecked(false);
                                        m_pay_money.setText(String.valueOf(0));
                                    } else {
                                        if (mZhiFuType.equals("0")) {
                                            zhifubao.setChecked(true);
                                        } else {
                                            weixin.setChecked(true);
                                        }

                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        m_pay_money.setText(df.format(b - a));
                                    }
                                } else {           //未选中余额
                                    // Unticking restores the raw price string, for example "30"
                                    // rather than the formatted "30.00".
                                    m_pay_money.setText(mJine);
                                    mIsYueZhiFu = "0";
                                    if (mZhiFuType.equals("0")) {
                                        zhifubao.setChecked(true);
                                    } else {
                                        weixin.setChecked(true);
                                    }
                                }
                            }
                        }
                    });
                } else if (readingVipBean.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(ReadingVipActivity.this, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(ReadingVipActivity.this, "返回数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ReadingVipActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Polling ticks can arrive while the activity is closing, so the dialog is skipped then.
     * Confirming clears two reading flags in SpUtil and leaves through isFinish().
     */
    private void setSuccessDialog(String data) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        DialogReadingBuySuccess ddd = new DialogReadingBuySuccess(ReadingVipActivity.this, data);
        ddd.setStyle(R.style.ActionSheetDialogStyle);
        ddd.setCanceledOnTouchOutside(false);
        ddd.setCancelable(false);
        ddd.setShoreListener(new DialogReadingBuySuccess.setShoreListener() {
            @Override
            public void setShoreActivity() {
                //清除数据
                SpUtil.setReadingOVerdue(false);
                SpUtil.setReadingExpire(false);
                isFinish();
            }
        });
        ddd.show();
    }


    private void buyQusione() {
    }

}
