/*
 * Shows the user's question-bank membership status and a horizontal list of membership plans, then
 * runs the purchase of the selected plan through account balance, Alipay, WeChat Pay or an Alipay
 * recurring-deduction sign-up. When the lazy view is created, initActivity wires the UI; for a
 * logged-in user, downloadYueData fetches the balance and then calls downloadData(0), which loads
 * the plans and records the current expiry in end_time. A purchase tap goes to zhifupanduan, which
 * picks one request from mBuyType, the balance checkbox and mZhiFuType, and that request's success
 * opens a payment SDK. After a successful payment, close() polls downloadData(1) until the expiry
 * changes, which shows a success dialog, or until its timer ends and finishes the host activity.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingRenewalBean;
import com.cn.rendavan.Bean.ReadingRenewalCallbackBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.adapters.GoldAdapter;
import com.cn.rendavan.adapters.TikuVipNewAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogContinuity;
import com.cn.rendavan.dialog.DialogReadingBuySuccess;
import com.cn.rendavan.dialog.GetBigDialog;
import com.cn.rendavan.dialog.ShengMIngDialog;
import com.cn.rendavan.fmdownlodfile.util.GsonUtil;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.home.reading.RenewalManagementActivity;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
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
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.JinBiVipVo;
import com.cn.rendavan.vo.QuestionBankVipRenewalBeam;
import com.cn.rendavan.vo.USerInfcVo;
import com.cn.rendavan.vo.VipNumVo;
import com.cn.rendavan.vo.VipStatusVo;
import com.cn.rendavan.vo.WeiXinZHiFuVo;
import com.cn.rendavan.vo.YueVo;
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

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TikuVipFragment extends BaseLazyFragment {

    /**
     * Passed to WXAPIFactory, registerApp, the PayReq and the first field of getSign, so all four
     * must carry the same value for the WeChat request to match its signature.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Extra name read in onActivityResult; a true value under this key starts the membership
     * polling in close().
     */
    public static final String Result_Key = "result_code";
    public static final int Result_Code = 22202;
    /**
     * Balance checkbox; its checked state makes zhifupanduan choose the balance-combined request
     * variants, and its change listener is installed by downloadData.
     */
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixin;
    @ViewInject(R.id.fukuan)
    private TextView fukuan;
    /**
     * Holds the amount still to pay; zhifupanduan parses this text as a double, so every writer
     * must leave a parseable number here.
     */
    @ViewInject(R.id.jine)
    private TextView m_pay_money;
    @ViewInject(R.id.jinegridview)
    private GridView mDataGrid;
    @ViewInject(R.id.buy)
    private TextView mBuy;
    @ViewInject(R.id.vipstatus)
    private TextView mStatus;
    @ViewInject(R.id.huahuavipstatus)
    private TextView mStatus1;
    @ViewInject(R.id.jinbitaocstatus)
    private TextView mStatus2;
    @ViewInject(R.id.vipchongzhileibiao)
    private LinearLayout mYVipShowTable;
    @ViewInject(R.id.vipshow)
    private LinearLayout mYVipShow;
    @ViewInject(R.id.vipchongzhi)
    private LinearLayout mYVipChongZhi;
    @ViewInject(R.id.jinbileibiao)
    private LinearLayout mYJinBiShowTable;
    @ViewInject(R.id.jinbishow)
    private LinearLayout mYJinBiShow;
    @ViewInject(R.id.jinbichongzhi)
    private LinearLayout mYJinBiChongZhi;
    @ViewInject(R.id.huahuavip)
    private TextView mYvipText;
    @ViewInject(R.id.jinbitaoc)
    private TextView mYjinbiText;
    @ViewInject(R.id.imageshow)
    private ImageView mYImageShow;
    /**
     * Receives the balance text from downloadYueData; the balance checkbox listener and onPlayType
     * parse it as a number.
     */
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView mYueGouMai;
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.taocanlistview)
    private ListView mDatListView;
    @ViewInject(R.id.titleimage)
    private ImageView mTItleImage;
    private GoldAdapter mAdapterGrid;
    /**
     * Set to "1" while the balance checkbox is checked and back to "0" when it is cleared.
     */
    private String mIsYueZhiFu = "0";
    /**
     * Sent as gid by the gold-purchase requests (YuEGouMaiJinBi, WeiXinGouMaiJinBi,
     * ZhiFuBaoGouMaiJinBi).
     */
    private String mGid;
    /**
     * Id of the selected plan, sent as cid, bid, gid or vip_id depending on the request; the id
     * "16" blocks WeChat and balance payment in onPlayType.
     */
    private String mList;
    /**
     * Price of the selected plan as text: the renewal price when the plan has renewal_open 1 and
     * preferential "1", otherwise the list price.
     */
    private String mJine;
    private USerInfcVo mUser;
    private String mShengMingStr;
    private String mVipShengMingStr;
    private String cID;
    /**
     * Last response from downloadData; its auto_renew_type gates the renewal sign-up in
     * zhifupanduan and the tv_renew_text click handler.
     */
    private QuestionBankVipRenewalBeam mJinBi;
    /**
     * Plan name plus a fixed suffix, appended to the Alipay order subject in playOrderInZhufubao.
     */
    private String mGouMaiType;
    /**
     * Selected channel: "0" is Alipay and "1" is WeChat, which is also the starting value.
     */
    private String mZhiFuType = "1";
    private VipNumVo mVipNumVo;
    private WeiXinZHiFuVo mWeiXinVo;
    private String money;

    /**
     * Consent box for the renewal plan; when checked, a renewal purchase goes straight to
     * postReadingRenewalVip, otherwise showContinuityDialog asks first.
     */
    @ViewInject(R.id.check_box)
    private CheckBox checkBox;
    //选择图标
    private Drawable drawableleft;
    private Drawable drawableRight;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    /**
     * Horizontal layout manager shared with the item-click handler, which uses it to scroll the
     * chosen plan into view.
     */
    private LinearLayoutManager linearLayoutManager;
    private TikuVipNewAdapter mVipNewAdapter;
    private VipStatusVo mStatusVo;
    @ViewInject(R.id.ll_wx_balance)
    private LinearLayout ll_wx_balance;
    @ViewInject(R.id.tv_continuity_vip)
    private TextView tv_continuity_vip;
    @ViewInject(R.id.tv_renew)
    private TextView tv_renew;
    @ViewInject(R.id.iv_tiku_vipword)
    private ImageView iv_tiku_vipword;
    @ViewInject(R.id.iv_viplog)
    private ImageView iv_viplog;

    /**
     * Renewal price of the last renewal_open plan in the list with ".00" removed; shown in the
     * renewal hint and passed to the renewal management screen.
     */
    private String renewal_price;
    /**
     * Auto-renewal agreement text from downloadData, opened by onRenew and passed to
     * DialogContinuity.
     */
    private String automatic_renewal_agreement;
    /**
     * View owned by the host and handed in through the constructor; it is null when the fragment
     * is built with the no-argument constructor, so every use checks for null first.
     */
    private TextView tv_renew_text;

    /**
     * Sets the mode string and the host's renewal-management view; newInstance also stores the
     * mode in the arguments so it survives recreation.
     */
    public TikuVipFragment(String zhixingtype,TextView tv_renew_text) {
        ZhiXingType = zhixingtype;
        this.tv_renew_text = tv_renew_text;
    }

    /**
     * Used when the system recreates the fragment; tv_renew_text then stays null and
     * onCreateViewLazy restores ZhiXingType from the arguments.
     */
    public TikuVipFragment() {
    }

    /*
     * 设置参数
     * */
    public static TikuVipFragment newInstance(String zhixingtype,TextView tv_renew_text,boolean isLazyLoad) {
        // The lazy-load flag and mode go into arguments under the keys that BaseLazyFragment and
        // onCreateViewLazy read back.
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        bundle.putString("intent_zhixingtype", zhixingtype);
        TikuVipFragment simpleInfo = new TikuVipFragment(zhixingtype,tv_renew_text);
        simpleInfo.setArguments(bundle);
        return simpleInfo;
    }

    @OnClick(R.id.tv_sm_tiku)
    private void onShengMing(View view){
        // Drops taps that come too soon after the previous one, so repeated taps cannot stack
        // several agreement screens.
        if (ToastUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), InviteRuleActivity.class);
        // InviteRuleActivity receives the agreement content under "res" and the screen title under
        // "title"; the content comes from the last downloadData response, so it is empty until
        // that load succeeds.
        intent.putExtra("res", mVipShengMingStr);
        intent.putExtra("title", "会员协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_renew)
    private void onRenew(View view){
        if (ToastUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), InviteRuleActivity.class);
        intent.putExtra("res", automatic_renewal_agreement);
        intent.putExtra("title", "自动续费协议");
        startActivity(intent);
    }

    /**
     * Expiry in seconds recorded by the first plan load (type 0); the polling loads compare
     * against it to detect that a purchase took effect.
     */
    private long end_time =0;


    /**
     * Buys the question bank given by classid (sent as kid) after a successful payment in mode "1"
     * with mBuyType "0"; on code 10000 it broadcasts "updatesucc", otherwise it toasts the server
     * message.
     */
    private void buyQusione() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"kid\":\"" + classid
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request in this class follows this pattern: the JSON text is encrypted with
        // AesEncryptionUtil and the fixed strings shown, and the ciphertext is sent as the single
        // form field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().goldbyQuesion(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Across this class the code "10000" is the server's success value.
                if (bean.getCode().equals("10000")) {
                    Intent intent = new Intent();
                    intent.setAction("updatesucc");
                    getContext().sendBroadcast(intent);
                } else {
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Read only by YueZhiFuBaoVip, where 1 sends its order to WeChat and any other value sends it
     * to Alipay.
     */
    private int PAYWAY = 0;// 0 支付 宝    1 微信
    private int BUYTYPE = 0;
    /**
     * Coupon id sent by YueWeiXinVip and YueZhiFuBaoVip; the other purchase requests send "0".
     */
    private String couponID = "0";//优惠金id

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The layout must be set before ViewUtils.inject, because injection looks up every
        // @ViewInject id inside the content view.
        setContentView(R.layout.fragment_tiku_vippaymoney);
        // Arguments win over the constructor value, so a fragment recreated through the
        // no-argument constructor still gets its mode.
        if (getArguments() != null && getArguments().getString("intent_zhixingtype") != null) {
            ZhiXingType = getArguments().getString("intent_zhixingtype");
        }
        ViewUtils.inject(this, getContentView());
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//EventBus
        }
        // Created before initActivity, but its listener is attached afterwards; sure() only
        // dismisses it.
        mShengMingDialog = new ShengMIngDialog(getContext(), R.style.DialogTheme);

        //初始化页面
        initActivity();

        mShengMingDialog.setAPPChoosePayWayListener(new ShengMIngDialog.APPChoosePayWayListener() {
            @Override
            public void sure() {
                mShengMingDialog.dismiss();
            }

            @Override
            public void quexiao() {

            }
        });


        // Renewal management entry: with no data yet, or when auto_renew_type is 1, it shows the
        // hint dialog; otherwise it opens RenewalManagementActivity with the expiry, renewal
        // price, next deduction time and agreement number.
        if (tv_renew_text != null) tv_renew_text.setOnClickListener(v -> {
            if (ToastUtil.isFastClick()) {
                return;
            }
            if(mJinBi == null || mJinBi.data.auto_renew_type == 1){
                setRenewalHint();
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("vip_name","1");
                // Server times are in seconds, so they are multiplied by 1000L to get milliseconds
                // before formatting; for example 86400 becomes 86400000.
                bundle.putString("end_time", TimeUtils.millis2String(mJinBi.getData().end_time * 1000L, "yyyy-MM-dd"));
                bundle.putString("renewal_price", renewal_price);
                bundle.putLong("auto_renew_expires_date", mJinBi.getData().auto_renew_expires_date);
                bundle.putString("external_agreement_no", mJinBi.getData().external_agreement_no);
                PassagewayHandler.jumpActivity(getContext(), RenewalManagementActivity.class,bundle);
            }
        });
    }
    /**
     * Shows a dialog, dismissed by tapping outside it, telling the user that the renewal was
     * opened on another platform and must be managed there.
     */
    private void setRenewalHint() {
        String content = "检测到您是在苹果端开通的续费会员，请使用苹果手机打开APP操作！";
        GetBigDialog customDialog = new GetBigDialog(getContext(),content);
        customDialog.setStyle(R.style.ActionSheetDialogStyle);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCommunityContentRepost(new GetBigDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String content) {

            }
        });
        customDialog.show();
    }

    /**
     * Another screen posts "is_close_renewal" after cancelling renewal; type 2 reloads the status
     * and list without recording a new end_time or showing the success dialog.
     */
    @Subscribe
    public void onEvent(String status){
        if("is_close_renewal".equals(status)){
            downloadData(2);
        }
    }

    /**
     * Unregisters from EventBus and cancels the polling timer so no more downloadData calls or
     * finish() reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //EventBus
        if(timer != null){
            timer.cancel();  //销毁定时器
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode: only 10021 with a true Result_Key extra starts
        // the polling; a null intent is ignored.
        switch (resultCode) {
            case 10021:
                if (data == null) {
                    return;
                }
                boolean flag = data.getBooleanExtra(Result_Key, false);
                if (flag) {
                    close();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private ShengMIngDialog mShengMingDialog;
    /**
     * Polling timer shared by close(), downloadData and onDestroy; close() cancels any previous
     * one before starting a new one.
     */
    CountDownTimer timer ;
    /**
     * Starts polling for the new membership after a payment; downloadData(1) stops it early by
     * cancelling the timer once the expiry changes.
     */
    private void close() {
        if(timer != null){
            timer.cancel();
        }
        // Runs for 60000 ms with a 2000 ms interval; CountDownTimer calls onTick once right at
        // start, so about 30 status queries are made.
        timer = new CountDownTimer(1*60*1000, 2000) {
            @Override
            public void onTick(long l) {            //每2秒查询一次开通状态，共1分钟
                LogUtil.e("====================VIP开通进度查询");
                downloadData(1);
            }

            @Override
            public void onFinish() {
                // When the minute passes without a detected change, the host activity still
                // closes.
                getActivity().finish();
            }
        }.start();
    }



    @OnClick(R.id.title_backButton)
    public void onBack(View view) {
        // Only when mForm is 1 does back open MainActivity on tab 0; otherwise this handler does
        // nothing.
        if (mForm == 1) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
        }
    }

    /**
     * Builds the WeChat Pay request from the server's partner, prepay and nonce values; the
     * timestamp is taken locally, and the same value goes into both the request and getSign, so
     * the signature covers the exact fields sent.
     */
    private void playOrderInWeixin(WxPayBean bean) {
        String nonceStr = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(getContext(), appId, true);
        // handleIntent routes results from the host activity's intent to wxHandler.
        msgApi.handleIntent(getActivity().getIntent(), wxHandler);
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.noncestr;
        request.timeStamp = nonceStr;
        request.sign = getSign(bean, nonceStr);
        msgApi.sendReq(request);
    }

    private IWXAPI msgApi;//微信支付注册参数
    /**
     * Callback for WeChat results: errCode 0 counts as success, and any other code shows a toast
     * with resp.errStr.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {
        }

        @Override
        public void onResp(BaseResp resp) {
            if (resp.errCode == 0) {
                MessageHandler.showToast(getContext(), "支付成功");
                //支付成功之后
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
                        getContext().sendBroadcast(intent);
                    }
                }
                refreshdata();
                close();
            } else {
                MessageHandler.showToast(getContext(), "支付失败 ：" + resp.errStr);
            }
        }
    };

    /**
     * The signature string joins appid, noncestr, package, partnerid, prepayid and timestamp in
     * ascending key-name order, appends the key field, takes the MD5 and upper-cases it; changing
     * the order or any value changes the digest.
     */
    private String getSign(WxPayBean bean, String nonceStr) {
        String appid = "appid=" + appId;
        String partnerid = "partnerid=" + bean.partnerid;
        String prepayid = "prepayid=" + bean.prepayid;
        String noncestr = "noncestr=" + bean.noncestr;
        String timestamp = "timestamp=" + nonceStr;
        String key = "key=YOUR_WECHAT_PAY_KEY";
        String sign =appid
                + "&" + noncestr
                + "&" + "package=Sign=WXPay"
                + "&" + partnerid
                + "&" + prepayid
                + "&" + timestamp;
        String SignCode = MD5.getMessageDigest((sign +"&"+ key).getBytes()).toUpperCase();
        return SignCode;
    }

    /**
     * "0" routes purchases to the gold/question-bank requests, any other value to the VIP
     * requests; it starts as "1".
     */
    private String mBuyType = "1";
    private String ZhiXingType = "0";
    /**
     * Question-bank id sent as kid by buyQusione.
     */
    private String classid = "-1";//题库 id
    private String mJumType = "0";
    /**
     * initActivity loads data only while this is "0"; a purchase tap sets it to "1".
     */
    private String mShowStatus = "0";
    private String mremosstatus = "0";
    private int mForm = 0;
    /**
     * renewal_open of the selected plan; 1 forces Alipay, hides the WeChat and balance row, and
     * blocks the balance checkbox.
     */
    private int renewal_open = 0;
    /**
     * Backing list of the plan adapter; exactly one item has check set after a load or a tap.
     */
    private List<QuestionBankVipRenewalBeam.DataBean.ListBean> vipBeanList = new ArrayList<>();



    /**
     * Sets up the consent box, the plan list and its click handling, the avatar and the
     * payment-agreement link, then starts the balance-then-plans load or sends a logged-out user
     * to login.
     */
    private void initActivity() {
        drawableleft = getResources().getDrawable(R.mipmap.icon_choose);
        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
        drawableRight = getResources().getDrawable(R.mipmap.icon_choose_bindmob);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // The box's own click also toggles its checked state, so the listener uses isSelected as
        // the real state and sets checked, selected and icon together to keep all three in step.
        checkBox.setChecked(false);
        checkBox.setSelected(false);
        checkBox.setCompoundDrawables(drawableleft, null, null, null);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox c = (CheckBox) v;
                if (c.isSelected()) {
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


        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mVipNewAdapter = new TikuVipNewAdapter(getContext());
        recyclerView.setAdapter(mVipNewAdapter);
        // Marks the tapped plan as checked and clears the others, then recomputes the channel, the
        // visible rows, mJine, mList, mGouMaiType and the amount shown.
        mVipNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < vipBeanList.size(); i++) {
                    if (i == position) {
                        vipBeanList.get(position).check = true;
                        renewal_open = vipBeanList.get(position).renewal_open;
                        // Renewal plans can only be paid by Alipay sign-up, so the channel
                        // switches to Alipay and the balance box is cleared before the
                        // WeChat/balance row is hidden.
                        if(renewal_open == 1){
                            mZhiFuType = "0";
                            zhifubao.setChecked(true);
                            weixin.setChecked(false);
                            balanceRadio.setChecked(false);
                            ll_wx_balance.setVisibility(View.GONE);
                            tv_continuity_vip.setVisibility(View.VISIBLE);
                            checkBox.setVisibility(View.VISIBLE);
                            tv_renew.setVisibility(View.VISIBLE);
                            // Example: price "30.00", renewal "18.00" and preferential "1" give
                            // mJine "18.00"; with any other preferential value mJine is "30.00".
                            if("1".equals(vipBeanList.get(position).preferential)){
                                mJine =vipBeanList.get(position).getRenewal();
                            }else{
                                mJine =vipBeanList.get(position).getPrice();
                            }
                        }else{
                            balanceRadio.setChecked(false);
                            tv_continuity_vip.setVisibility(View.GONE);
                            checkBox.setVisibility(View.GONE);
                            tv_renew.setVisibility(View.GONE);
                            mJine =vipBeanList.get(position).getPrice();
                            ll_wx_balance.setVisibility(View.VISIBLE);
                        }
                        mList = vipBeanList.get(position).getId();
                        mGouMaiType = vipBeanList.get(position).getName() + "题库会员";
                        // mJine must parse as a double; the pattern keeps two decimals, so "18" is
                        // shown as "18.00" and "0.5" as "0.50".
                        Double mZhe = Double.parseDouble(mJine);
                        DecimalFormat df = new DecimalFormat("######0.00");
                        m_pay_money.setText(df.format(mZhe));
                    } else {
                        vipBeanList.get(i).check = false;
                    }
                }

                mVipNewAdapter.notifyDataSetChanged();
                // Tapping the second-to-last plan scrolls to the end and tapping the second
                // scrolls to the start; any other plan is placed 100 dp from the start edge, for
                // example 300 px at density 3.
                if (position == vipBeanList.size() - 2) {
                    recyclerView.smoothScrollToPosition(linearLayoutManager.getItemCount() - 1);
                } else if (position == 1) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    if (linearLayoutManager != null && linearLayoutManager instanceof LinearLayoutManager) {
                        (linearLayoutManager).scrollToPositionWithOffset(position, (dip2px(100)));
                    }
                }


            }
        });

        GlideUtil.showHead(User.getPortrait(getContext()), mTItleImage, R.drawable.no_login_icon);

        // A transparent selector stops the grid drawing its own highlight on touched cells.
        mDataGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), InviteRuleActivity.class);
                intent.putExtra("res", mShengMingStr);
                intent.putExtra("title", "付费协议");
                startActivity(intent);
            }
        });
        // Loads only while mremosstatus is "0"; downloadYueData then starts the plan load itself.
        if (mremosstatus.equals("0")) {
            if (User.isLogin(getContext())) {
                downloadYueData();
            } else {
                PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
            }
        }

    }

    /**
     * Fetches the account balance into mYue and shows it; only on code 10000 does it chain
     * downloadData(0), which parses mYue, so the plans are always loaded after the balance.
     */
    private void downloadYueData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getContext()) + "\",\"token\":\"" + User.getToken(getContext()) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSelectBalance(map), new IResponseListener<YueVo>() {
            @Override
            public void onSuccess(YueVo bean) {
                mYue = bean;
                if (mYue.getCode().equals("10000")) {
                    mYueGouMai.setText(mYue.getData());
                    downloadData(0);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }


    /**
     * Handles the Alipay and WeChat rows, the balance box and the purchase button; the channel
     * rows set mZhiFuType and keep exactly one of the two radio buttons checked.
     */
    @OnClick(value = {R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_balanceRadio,
            R.id.playOrder_confirm_weixinLayout, R.id.linearLayout2})
    public void onPlayType(View view) {
        switch (view.getId()) {
            case R.id.playOrder_confirm_balanceButton:
                balanceRadio.setChecked(true);
                break;
            case R.id.playOrder_confirm_weixinLayout:
                // Plan id "16" can only be paid through Alipay, so WeChat is refused before
                // mZhiFuType changes.
                if("16".equals(mList)){
                    ToastUtil.showCenterShort(getContext(),"该会员只能使用支付宝支付~");
                    return;
                }
                mZhiFuType = "1";
                zhifubao.setChecked(false);
                weixin.setChecked(true);
                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                mZhiFuType = "0";
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;
            // Purchase button: a logged-out user only gets the login message; otherwise
            // zhifupanduan sends the request.
            case R.id.linearLayout2:
                if (!User.isLoginAndShowMessage(getContext())) {
                    return;
                }
                mremosstatus = "1";
                if (mBuyType.equals("0")) {
                    zhifupanduan();
                } else {
                    zhifupanduan();
                }
                break;
            case R.id.playOrder_confirm_balanceRadio:
                // The same plan restriction applies to balance payment, and returning here leaves
                // the box as the tap set it.
                if("16".equals(mList)){
                    ToastUtil.showCenterShort(getContext(),"该会员只能使用支付宝支付~");
                    return;
                }
                // the tap has already turned the box over; with no balance it turns back
                if (mYueGouMai.getText().toString().isEmpty() || Double.valueOf(Double.parseDouble(mYueGouMai.getText().toString())) <= 0) {
                    Toast.makeText(getContext(), "不能余额购买", Toast.LENGTH_SHORT).show();
                    balanceRadio.setChecked(false);
                }
                break;
        }
    }

    /**
     * Chooses the purchase request. Example: mBuyType "1", balance unchecked, Alipay selected, a
     * renewal plan, auto_renew_type 0 and the consent box unchecked lead to showContinuityDialog,
     * which starts the sign-up once confirmed.
     */
    private void zhifupanduan() {
        if (mBuyType.equals("0")) {
            if (balanceRadio.isChecked()) {
                // The amount text is "0" when the balance covers the price, so m_pay == 0 means a
                // pure balance purchase; a positive amount goes to the chosen channel with
                // paychange "1".
                Double m_pay = Double.parseDouble(m_pay_money.getText().toString());
                Double yue = Double.parseDouble(mYue.getData());
                if (m_pay == 0) {//不用需要付钱
                    YuEGouMaiJinBi();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (m_pay > 0 && mZhiFuType.equals("0")) {
                    ZhiFuBaoGouMaiJinBi("1");
                } else if (m_pay > 0 && mZhiFuType.equals("1")) {
                    WeiXinGouMaiJinBi("1");
                }
            } else {
                // Without balance, gold is paid in full by Alipay or WeChat with paychange "0".
                if (mZhiFuType.equals("0")) {
                    ZhiFuBaoGouMaiJinBi("0");
                } else {
                    WeiXinGouMaiJinBi("0");
                }
            }
        } else {
            if (balanceRadio.isChecked()) {
                Double m_pay = Double.parseDouble(m_pay_money.getText().toString());
                Double yue = Double.parseDouble(mYue.getData());
                if (m_pay == 0) {//不用需要付钱
                    YuEGouMaiVIP();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (m_pay > 0 && mZhiFuType.equals("0")) {
                    YueZhiFuBaoVip("1");
                } else if (m_pay > 0 && mZhiFuType.equals("1")) {
                    YueWeiXinVip();
                }

            } else {
                if(mZhiFuType.equals("0")){
                    // Renewal plans go through the recurring-deduction sign-up instead of a single
                    // Alipay order.
                    if(renewal_open == 1){
                        // auto_renew_type 1 means the renewal was already opened elsewhere, so
                        // only a toast is shown.
                        if(mJinBi != null && mJinBi.data.auto_renew_type != 1){
                            if(checkBox.isChecked()){
                                postReadingRenewalVip(4);
                            }else{
                                showContinuityDialog();
                            }
                        }else{
                            ToastUtil.showCenterShort(getContext(),"您已经在苹果端参与本优惠，无需再次参与哦，来看看其他会员吧！");
                        }
                    }else{
                        // Plain Alipay VIP purchase; the same method with "1" serves the
                        // balance-plus-Alipay case.
                        YueZhiFuBaoVip("0");
                    }
                }else{
                    WeiXinGouMaiVIP("0");
                }
            }
        }

    }

    /**
     * Shows the payment, renewal and membership agreements; confirming ticks the consent box with
     * its checked icon and goes on to postReadingRenewalVip(4).
     */
    private void showContinuityDialog() {
        DialogContinuity dialogContinuity = new DialogContinuity(getContext(),mShengMingStr,automatic_renewal_agreement,mVipShengMingStr);
        dialogContinuity.setStyle(R.style.ActionSheetDialogStyle);
        dialogContinuity.setShoreListener(new DialogContinuity.setShoreListener() {
            @Override
            public void setShoreActivity() {
                checkBox.setChecked(true);
                checkBox.setSelected(true);
                checkBox.setCompoundDrawables(drawableRight, null, null, null);

                postReadingRenewalVip(4);
            }
        });
        dialogContinuity.show();
    }
    /**
     * 开通续费 type=4
     * @param type
     */
    private void postReadingRenewalVip(int type) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getContext());
            baseRequestBean.token = User.getToken(getContext());
            baseRequestBean.type = type+"";
            baseRequestBean.vip_id = mList;
            baseRequestBean.application_type = "1";
            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getQuestionVipPageSign(map), new IResponseListener<ReadingRenewalBean>() {
            @Override
            public void onSuccess(ReadingRenewalBean bean) {
                if (bean.getCode().equals("10000")) {
                    String pageRedirectionData = bean.data.pageRedirectionData;
                    LogUtil.e(pageRedirectionData);
                    // The sign-up needs the Alipay app, so without it only a toast is shown.
                    if (InstallUtil.hasApp(getContext(), "com.eg.android.AlipayGphone")) {
                        playRenewalVip(pageRedirectionData);
                    } else {
                        ToastUtil.showCenterShort(getContext(), "未安装支付宝");
                    }
                }else if(bean.getCode().equals("10018")){
                    PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(getContext(), bean.getMsg() + "");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }
    /**
     * Opens the Alipay recurring-deduction sign-up with the server-supplied parameters; the cast
     * means the host activity must be a VIPPayMeneyActivity or a ClassCastException is thrown.
     */
    private void playRenewalVip(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        // 必填参数，由商户后台创建周期扣款协议时生成(如果业务中未使用周期扣款可不填写)
        params.put("sign_params", orderInfo);

        // A weak reference lets the callback skip its work once the activity has been
        // garbage-collected, without keeping it alive.
        WeakReference<VIPPayMeneyActivity> ctxRef = new WeakReference<>((VIPPayMeneyActivity) getActivity());

        // 调用此方法进行开通
        OpenAuthTask openAuthTask = new OpenAuthTask(getActivity());
        openAuthTask.execute(
                "__alipaysdkreading__", OpenAuthTask.BizType.Deduct, params,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String resultImi, Bundle bundle) {
                        if (ctxRef.get() != null) {
                            String result;
                            // Result code 9000 carries the sign-up response JSON in the bundle;
                            // only when its code is "10000" does polling start through close().
                            // Other results are only logged.
                            if (resultCode == 9000) {
                                String isOpen = bundle.getString("alipay_user_agreement_page_sign_response");
                                ReadingRenewalCallbackBean callbackBean = GsonUtil.gsonToBean(isOpen, ReadingRenewalCallbackBean.class);
                                LogUtil.e(callbackBean.getCode());
                                if("10000".equals(callbackBean.getCode())){
                                    close();
                                }
                            }

                            result = String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultImi, bundleToString(bundle));
                            LogUtil.e(result);
                        }
                    }
                },
                false
        );
    }


    //对Bundle参数进行转换
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Balance-plus-WeChat VIP order: sends cid, couponID and paychange "1", then opens WeChat Pay
     * if mZhiFuType is still "1" and WeChat is installed; any non-10000 code shows the
     * activity-ended toast.
     */
    private void YueWeiXinVip() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"cid\":\"" + mList
                    + "\",\"couponid\":\"" + couponID
                    + "\",\"paychange\":\""
                    + "1"
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                Gson gson = new Gson();
                WxPayBean mWxPayVo;
                // Serializing data back to JSON and parsing it as WxPayBean converts the
                // response's loosely typed data into the payment fields.
                mWxPayVo = gson.fromJson(gson.toJson(bean.getData()), WxPayBean.class);
                if (bean.getCode().equals("10000")) {
                    if (mZhiFuType.equals("1")) {
                        if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                            playOrderInWeixin(mWxPayVo);
                        } else {
                            ToastUtil.show(getContext(), "未安装微信");

                        }
                    }
                } else {
                    ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Alipay VIP order sent with bid; paychange "0" is a full Alipay payment and "1" combines it
     * with balance. On 10000 the returned indent and price become an Alipay order, unless PAYWAY
     * is 1.
     */
    private void YueZhiFuBaoVip(String paychange) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"bid\":\"" + mList
                    + "\",\"couponid\":\"" + couponID
                    + "\",\"paychange\":\"" + paychange
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getZhiFuBaoVip(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                if (bean.getCode().equals("10000")) {
                    Gson gson = new Gson();
                    String aPayVo = gson.toJson(bean.getData());
                    WxPayBean mWxPayVo;
                    mWxPayVo = gson.fromJson(aPayVo, WxPayBean.class);
                    if (PAYWAY == 1) {
                        if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                            playOrderInWeixin(mWxPayVo);
                        } else {
                            ToastUtil.show(getContext(), "未安装微信");

                        }
                    } else {
                        playOrderInZhufubao(mWxPayVo.indent, mWxPayVo.price, "Vip");
                    }
                } else {
                    ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Pays the selected VIP plan (gid = mList) entirely from balance; on success it shows a toast
     * and starts polling, otherwise it shows a failure toast.
     */
    private void YuEGouMaiVIP() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"gid\":\"" + mList
                    + "\",\"couponid\":\"0"
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().PayVipForYue(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if (bean.getCode().equals("10000")) {
                    Toast.makeText(getContext(), "购买成功", Toast.LENGTH_SHORT).show();
                    refreshdata();
                    close();
                } else {
                    Toast.makeText(getContext(), "购买失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Pays gold (gid = mGid) entirely from balance; on success it runs the same mode "1" follow-up
     * as the SDK callbacks, without starting polling.
     */
    private void YuEGouMaiJinBi() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"gid\":\"" + mGid
                    + "\",\"couponid\":\"0"
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().YueZhifuVip(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if (bean.getCode().equals("10000")) {
                    Toast.makeText(getContext(), "购买成功", Toast.LENGTH_SHORT).show();
                    refreshdata();
                    //支付成功之后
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
                            getActivity().sendBroadcast(intent);
                        }
                    }
                    refreshdata();
                } else {
                    Toast.makeText(getContext(), "购买失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * WeChat gold order: paychange "0" calls BuyWeixin and "1" calls WeiXInYueZhiFu; both open
     * WeChat Pay on 10000 when WeChat is the selected channel.
     */
    private void WeiXinGouMaiJinBi(String paychange) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"gid\":\"" + mGid
                    + "\",\"couponid\":\"0"
                    + "\",\"paychange\":\"" + paychange
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        if (paychange.equals("0")) {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().BuyWeixin(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean bean) {
                    Gson gson = new Gson();
                    WxPayBean mWxPayVo;
                    mWxPayVo = gson.fromJson(gson.toJson(bean.getData()), WxPayBean.class);
                    if (bean.getCode().equals("10000")) {
                        if (mZhiFuType.equals("1")) {
                            if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                                playOrderInWeixin(mWxPayVo);
                            } else {
                                ToastUtil.show(getContext(), "未安装微信");

                            }
                        }
                    } else {
                        ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(getContext(), e.getEmsg());
                }
            }, true);
        } else {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().WeiXInYueZhiFu(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean bean) {
                    Gson gson = new Gson();
                    WxPayBean mWxPayVo;
                    mWxPayVo = gson.fromJson(gson.toJson(bean.getData()), WxPayBean.class);
                    if (bean.getCode().equals("10000")) {
                        if (mZhiFuType.equals("1")) {
                            if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                                playOrderInWeixin(mWxPayVo);
                            } else {
                                ToastUtil.show(getContext(), "未安装微信");

                            }
                        }
                    } else {
                        ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(getContext(), e.getEmsg());
                }
            }, true);
        }
    }

    /**
     * Alipay gold order: paychange picks getAliPayGold or ZhifubaoYueZhiFu. Here the response code
     * is not checked; any non-null payment data opens the order, and a network failure shows the
     * activity-ended message instead of the error.
     */
    private void ZhiFuBaoGouMaiJinBi(String paychange) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"gid\":\"" + mGid
                    + "\",\"paychange\":\"" + paychange
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        if (paychange.equals("0")) {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getAliPayGold(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean bean) {
                    Gson gson = new Gson();
                    WxPayBean mWxPayVo;
                    mWxPayVo = gson.fromJson(gson.toJson(bean.getData()), WxPayBean.class);
                    if (mWxPayVo != null) {
                        playOrderInZhufubao(mWxPayVo.indent, mWxPayVo.price, "Gold");
                    }

                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                }
            }, true);
        } else {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().ZhifubaoYueZhiFu(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean bean) {
                    Gson gson = new Gson();
                    WxPayBean mWxPayVo;
                    mWxPayVo = gson.fromJson(gson.toJson(bean.getData()), WxPayBean.class);
                    if (mWxPayVo != null) {
                        playOrderInZhufubao(mWxPayVo.indent, mWxPayVo.price, "Gold");
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                }
            }, true);
        }
    }

    /**
     * WeChat VIP order for the selected plan with couponid "0"; unlike YueWeiXinVip it does not
     * check mZhiFuType before opening WeChat Pay.
     */
    private void WeiXinGouMaiVIP(String paychange) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\",\"cid\":\"" + mList
                    + "\",\"couponid\":\"0"
                    + "\",\"paychange\":\"" + paychange
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                Gson gson = new Gson();
                WxPayBean mWxPayVo;
                mWxPayVo = gson.fromJson(gson.toJson(bean.getData()), WxPayBean.class);
                if (bean.getCode().equals("10000")) {
                    if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                        playOrderInWeixin(mWxPayVo);
                    } else {
                        ToastUtil.show(getContext(), "未安装微信");

                    }
                } else {
                    ToastUtil.showCenterShort(getContext(), "本活动已结束，请选择其他会员");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Builds an Alipay order from the server's indent and price; style "Vip" uses the VIP notify
     * URL and any other style the gold one. The subject is a fixed prefix plus mGouMaiType.
     */
    private void playOrderInZhufubao(String indent, String price, String style) {
        String path = null;
        String msg = null;
        if (style.equals("Vip")) {
            path = UrlHandle.alipayBankVipBack(getContext());
            msg = "安卓app购买" + mGouMaiType;
        } else {
            path = UrlHandle.alipaygoldbalanceback(getContext());
            msg = "安卓app购买" + mGouMaiType;
        }
        // 订单
        String orderInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(msg), price, indent, path);
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo;
        // payV2 blocks until the user leaves the payment page, so it runs on a new thread and
        // hands its result map to mHandler as what = 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask aPay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = aPay.payV2(payInfo, true);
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
     * Handler() binds to the looper of the thread that constructs the fragment, so the fragment
     * must be built on the main thread for this view and toast work to run there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    ToastUtil.showCenterShort(getContext(), "支付成功");
                    //支付成功之后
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
                            getContext().sendBroadcast(intent);
                        }
                    }
                    refreshdata();
                    close();
                } else {
                    //支付失败，
                    MessageHandler.showToast(getContext(), "支付失败");
                }
            }
        }
    };

    private YueVo mYue;


    /**
     * Loads membership status and plans. type 0 records end_time, type 1 (polling) shows the
     * success dialog when the expiry differs from it, and type 2 only refreshes. The same call
     * also resets the default plan, price, channel and balance listener.
     */
    private void downloadData(int type) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getContext())
                    + "\",\"token\":\"" + User.getToken(getContext())
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getQuestionBankVipData(map), new IResponseListener<QuestionBankVipRenewalBeam>() {
            @Override
            public void onSuccess(QuestionBankVipRenewalBeam bean) {
                mJinBi = bean;
                if (mJinBi.getCode().equals("10000")) {
                    // The list is touched only while the host activity is alive, so a late
                    // response after the user leaves does not update the adapter.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if(type == 0){
                            end_time = bean.getData().end_time;
                        }
                        if (mJinBi.getData().list != null) {
                            if (mJinBi.getData().list.size() > 0) {
                                vipBeanList.clear();

                                // Each renewal_open plan overwrites renewal_price and the hint, so
                                // the last such plan in the list wins; "25.00" becomes "25" and
                                // "25.50" stays as it is.
                                for (int i = 0; i < mJinBi.getData().list.size(); i++) {
                                    if(mJinBi.getData().list.get(i).renewal_open == 1){
                                        String renewal = mJinBi.getData().list.get(i).renewal;
                                        renewal_price = renewal.replaceAll("\\.00","");
                                        tv_continuity_vip.setText("下次自动续费"+renewal_price+"元，可随时取消；购买成功后，点击右上角【续费管理】查看取消操作教程。");
                                    }

                                }

                                // The first plan is preselected and the list is replaced rather
                                // than appended, so repeated loads do not duplicate plans.
                                mJinBi.getData().list.get(0).check = true;
                                vipBeanList.addAll(mJinBi.data.list);

                                mVipNewAdapter.setNewData(vipBeanList);
                            }

                        }
                    }
                    // An expiry of 0 means the user has never had membership; greyed images are
                    // shown.
                    if (mJinBi.getData().end_time == 0) {
                        mStatus.setText(User.getName(getContext()) + "\n未拥有会员");
                        mYImageShow.setImageResource(R.mipmap.icon_wordvip_bg);
                        iv_tiku_vipword.setImageResource(R.mipmap.icon_tiku_vipwordun);
                        iv_viplog.setImageResource(R.mipmap.icon_tiku_viplogun);
                    } else {
                        // Example: a user without membership has end_time 0; after payment a poll
                        // returns a non-zero expiry, which differs, so the timer is cancelled and
                        // the success dialog shows the new date.
                        if(mJinBi.getData().end_time != end_time && type == 1){
                            if(timer != null){
                                timer.cancel();  //销毁定时器
                            }
                            setSuccessDialog(TimeUtils.millis2String(mJinBi.getData().end_time * 1000L, "yyyy-MM-dd"));
                        }
                        // is_end 1 means the membership has lapsed: the old expiry date is shown
                        // with the greyed images.
                        if (1 == mJinBi.getData().is_end) {
                            mStatus.setText(User.getName(getContext()) + "\n于" + TimeUtils.millis2String(mJinBi.getData().end_time * 1000L, "yyyy-MM-dd") + "过期");
                            mYImageShow.setImageResource(R.mipmap.icon_wordvip_bg);
                            iv_tiku_vipword.setImageResource(R.mipmap.icon_tiku_vipwordun);
                            iv_viplog.setImageResource(R.mipmap.icon_tiku_viplogun);
                        } else {
                            // With auto-renewal active, the next deduction date is shown under the
                            // expiry.
                            if(mJinBi.getData().auto_renew_status == 1){
                                mStatus.setText(User.getName(getContext()) + "\n有效期至: " + TimeUtils.millis2String(mJinBi.getData().end_time * 1000L, "yyyy-MM-dd")+ "\n下次自动续费: "+TimeUtils.millis2String(mJinBi.getData().auto_renew_expires_date * 1000L, "yyyy-MM-dd"));
                            }else{
                                mStatus.setText(User.getName(getContext()) + "\n有效期至: " + TimeUtils.millis2String(mJinBi.getData().end_time * 1000L, "yyyy-MM-dd"));
                            }

                            mYImageShow.setImageResource(R.mipmap.icon_tiku_vipbg);
                            iv_tiku_vipword.setImageResource(R.mipmap.icon_tiku_vipword);
                            iv_viplog.setImageResource(R.mipmap.icon_tiku_viplog);
                        }
                    }

                    // The default-selection setup below needs at least one plan and a live
                    // activity; these are the same conditions under which vipBeanList was filled,
                    // so index 0 exists there.
                    if (getActivity() == null || getActivity().isFinishing() || mJinBi.getData().getList() == null || mJinBi.getData().getList().isEmpty()) {
                        return;
                    }
                    // The default price follows the same renewal/preferential rule as a tap on the
                    // list.
                    if( mJinBi.getData().getList().get(0).getRenewal_open() == 1){
                        if("1".equals(mJinBi.getData().getList().get(0).preferential)){
                            mJine =mJinBi.getData().getList().get(0).getRenewal();
                        }else{
                            mJine =mJinBi.getData().getList().get(0).getPrice();
                        }
                    }else{
                        mJine =mJinBi.getData().getList().get(0).getPrice();
                    }
                    renewal_open = mJinBi.getData().getList().get(0).renewal_open;
                    // INVISIBLE rather than GONE keeps the host's layout space when auto-renewal
                    // is off.
                    if(tv_renew_text != null){
                        if(mJinBi.getData().auto_renew_status == 1){
                            tv_renew_text.setVisibility(View.VISIBLE);
                        }else{
                            tv_renew_text.setVisibility(View.INVISIBLE);
                        }
                    }

                    mGouMaiType = vipBeanList.get(0).getName() + "题库会员";
                    mList = vipBeanList.get(0).getId();
                    Double mZhe = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    // Parsing mYue requires downloadYueData to have succeeded first.
                    Double yue = Double.parseDouble(mYue.getData());

                    m_pay_money.setText(df.format(mZhe));

                    // Agreement texts are kept for the agreement links and the continuity dialog.
                    mShengMingStr = mJinBi.getData().getPayment_agreement();
                    mVipShengMingStr = mJinBi.getData().getMembership_agreement();
                    automatic_renewal_agreement = mJinBi.getData().automatic_renewal_agreement;
                    // A renewal plan as the default gets the same Alipay-only setup as a tapped
                    // one.
                    if(renewal_open == 1){
                        zhifubao.setChecked(true);
                        weixin.setChecked(false);
                        balanceRadio.setChecked(false);
                        mZhiFuType = "0";
                        tv_continuity_vip.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);
                        tv_renew.setVisibility(View.VISIBLE);
                        ll_wx_balance.setVisibility(View.GONE);
                    }else{
                        tv_continuity_vip.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                        tv_renew.setVisibility(View.GONE);
                        ll_wx_balance.setVisibility(View.VISIBLE);
                    }
                    // Replaces any earlier listener on each load. For a renewal plan any check is
                    // undone at once; otherwise the amount to pay is recomputed from the balance
                    // and mJine.
                    balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if(renewal_open == 1){
                                balanceRadio.setChecked(false);
                            }else{
                                if (b) {
                                    mIsYueZhiFu = "1";
                                    Double ye = Double.parseDouble(mYueGouMai.getText().toString());
                                    Double zhi = Double.parseDouble(mJine);
                                    // Example: balance 20 and price 18 give 0 to pay with both
                                    // channels cleared; balance 10 gives "8.00" with the chosen
                                    // channel checked. A balance exactly equal to the price takes
                                    // this else branch, showing 0.00 with a channel still checked.
                                    if ((ye - zhi) > 0) {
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
                                        m_pay_money.setText(df.format(zhi - ye));
                                    }
                                } else {
                                    // Unchecking shows mJine as received, without the two-decimal
                                    // formatting.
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


                } else if(mJinBi.getCode().equals("10018")){
                    // Code 10018 is handled as a lost login and opens the phone login screen.
                    PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
                }else {
                    Toast.makeText(getContext(), "返回数据错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Shows the new expiry in a dialog that cannot be cancelled; confirming clears the two
     * question-bank expiry flags, posts "payOver" to EventBus and closes the host activity.
     */
    private void setSuccessDialog(String time) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
        DialogReadingBuySuccess readingBuySuccess = new DialogReadingBuySuccess(getContext(), time);
        readingBuySuccess.setStyle(R.style.ActionSheetDialogStyle);
        readingBuySuccess.setCanceledOnTouchOutside(false);
        readingBuySuccess.setCancelable(false);
        readingBuySuccess.setShoreListener(new DialogReadingBuySuccess.setShoreListener() {
            @Override
            public void setShoreActivity() {
                SpUtil.setTiKuOVerdue(false);
                SpUtil.setTiKuExpire(false);
                EventBus.getDefault().post("payOver");
                getActivity().finish();
            }
        });
        readingBuySuccess.show();
    }

    private void refreshdata() {
    }

    /**
     * 根据list设置gridview高度
     */
    private void setGridViewHight(List<JinBiVipVo.Goldbean> list) {
        double hight;
        Double JinBiListSize = Double.valueOf(list.size());
        if (list.size() < 3) {
            hight = 150;
        } else if (list.size() <= 0) {
            hight = 70;
        } else {
            hight = Math.ceil(JinBiListSize / 3) * dip2px(10) + Math.ceil(JinBiListSize / 3) * dip2px(55) - 1;
        }
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) hight
        );
        params1.setMargins(0, 0, 0, 0);
        mDataGrid.setLayoutParams(params1);
    }

    /**
     * dp转换成px
     */
    public int dip2px(float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel; 55 dp at density 2.75 is
        // 151.25 + 0.5, which becomes 151.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sizes the list to show every row at once: each row is built and measured with unspecified
     * specs, and the heights are summed.
     */
    public void setListViewHeight(ListView listView) {



        ListAdapter listAdapter = listView.getAdapter();



        if (listAdapter == null) {



            return;



        }



        int totalHeight = 0;



        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目



            View listItem = listAdapter.getView(i, null, listView);



            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each row reports its natural
            // size.
            listItem.measure(0, 0);// 计算子项View 的宽高



            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度



        }



        ViewGroup.LayoutParams params = listView.getLayoutParams();



        // Dividers sit only between rows, hence count − 1; four 120 px rows with 2 px dividers
        // give 480 + 6 = 486 px.
        params.height = totalHeight



                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));



// listView.getDividerHeight()获取子项间分隔符占用的高度，



// params.height最后得到整个ListView完整显示需要的高度



        listView.setLayoutParams(params);



    }
}
