package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.GoldAdapter;
import com.cn.rendavan.adapters.VipAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.ShengMIngDialog;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.JinBiVipVo;
import com.cn.rendavan.vo.USerInfcVo;
import com.cn.rendavan.vo.VipNumVo;
import com.cn.rendavan.vo.VipStatusVo;
import com.cn.rendavan.vo.WeiXinZHiFuVo;
import com.cn.rendavan.vo.YueVo;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads its launch options from the intent extras from, type, keyid, jumptype and showstatus in
 * initActivity. When a payment completes it returns the boolean true under Result_Key together
 * with Result_Code.
 */
public class VIPPayMeneyActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    /**
     * Renewal button in the title bar. onCreate gives it a toast, initActivity passes it to the
     * VIP fragment, and the is_close_renewal event hides it.
     */
    @ViewInject(R.id.title_toolButton)
    private TextView title_toolButton;
    // 微信的appId
    private static String appId = "WECHAT_APP_ID_PLACEHOLDER";
    // 支付完成Code
    public static final int Result_Code = 22202;
    // 回调Key
    public static final String Result_Key = "result_code";
    private WeiXinZHiFuVo mWeiXinVo;
    /* loading */
    private LoadDialog mDialog;
    // 支付结果的回调函数
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        @Override
        public void onReq(BaseReq req) {
        }

        // WeChat Pay responses arrive here. The handler is passed to msgApi.handleIntent both when
        // a payment starts and when WeChat reopens this activity through onNewIntent. onReq does
        // nothing; only this method acts.
        @Override
        public void onResp(BaseResp resp) {
            // Only errCode 1 takes the success path. Any other code shows the failure toast with
            // resp.errStr and leaves the data, the result and the EventBus untouched.
            if (resp.errCode == 1) {
                MessageHandler.showToast(VIPPayMeneyActivity.this, "支付成功");
                // For a launch with type "1", a completed gold purchase (mBuyType "0") goes on to
                // buyQusione, which sends the keyid item to goldbyQuesion. A VIP purchase only
                // broadcasts the updatesucc action.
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
                // refreshdata runs before close. For jumptype "1" it has already set result 0 and
                // called finish, and close then still sets Result_Code and posts payOver.
                refreshdata();

                close();
            } else {
                MessageHandler.showToast(VIPPayMeneyActivity.this, "支付失败 ：" + resp.errStr);
            }
        }
    };
    /**
     * Compared with 1 in YueZhiFuBaoVip to send that order to WeChat instead of Alipay.
     */
    private int PAYWAY = 0;
    private int BUYTYPE = 0;
    /**
     * Which product is being bought. "0" routes zhifupanduan to the gold-coin calls and makes a
     * completed payment call buyQusione when type is "1"; any other value routes to the VIP calls.
     * downloadData sets it to "0" when showstatus is "1".
     */
    private String mBuyType = "1";
    /**
     * Chosen third-party method: "0" means Alipay and "1" means WeChat, both in zhifupanduan and
     * in the radio-check logic. It starts as "1", so the WeChat radio is the one re-checked by
     * default.
     */
    private String mZhiFuType = "1";
    /**
     * Id of the selected VIP package, taken from the first entry of bankvipres in downloadData. It
     * is sent as cid, bid or gid, depending on which VIP endpoint is called.
     */
    private String mList;
    private String cID;
    /**
     * Item id from the keyid extra, sent as kid by buyQusione.
     */
    private String classid = "-1";
    /**
     * Value of the type extra. "1" makes a successful payment also call buyQusione or broadcast
     * updatesucc; the value is also handed to TikuVipFragment.
     */
    private String ZhiXingType = "0";
    /**
     * Value of the jumptype extra. "1" makes refreshdata return result 0 with status "1" and
     * finish the screen.
     */
    private String mJumType = "0";
    /**
     * Value of the showstatus extra. "1" makes downloadData open the gold-coin panel instead of
     * the VIP list.
     */
    private String mShowStatus = "0";
    /**
     * Product name appended to the Alipay order body: a VIP package's limitime followed by 会员, or
     * a gold package's denomination.
     */
    private String mGouMaiType;
    /**
     * Value of the from extra. 1 makes the back button reopen MainActivity on tab 0 instead of
     * only finishing.
     */
    private int mForm = 0;

    @OnClick(R.id.title_BackLayout)
    public void onBack(View view) {
        // With from == 1, MainActivity is started with tabPostion 0 before this screen finishes.
        // Otherwise isFinish is called.
        if (mForm == 1) {
            Intent in = new Intent(this, MainActivity.class);
            in.putExtra("tabPostion", 0);
            startActivity(in);
            onFinishActivity();
        } else {
            isFinish();
        }

    }

    /**
     * 接收信息的handler
     */
    private Handler mHandler = new Handler() {

        // Delivers the Alipay result from the payment thread back to the UI. The Handler is
        // created during field initialisation, which runs on the thread that constructs the
        // activity, so handleMessage runs on that thread.
        public void handleMessage(Message msg) {
            // Only what == 1, posted by the thread in playOrderInZhufubao, is handled. Any other
            // message is ignored.
            switch (msg.what) {
                case 1:
                    // msg.obj is the Map returned by PayTask.payV2; PayResult wraps it so its
                    // fields can be read.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(VIPPayMeneyActivity.this, "支付成功");
                        // Same follow-up as the WeChat path: a gold purchase launched with type
                        // "1" goes on to buyQusione, and a VIP purchase broadcasts updatesucc.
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
                        refreshdata();

                        close();
                    } else {
                        // Any status other than 9000 shows a failure toast and dismisses the
                        // loading dialog if one exists. No result is set and nothing is reloaded.
                        MessageHandler.showToast(VIPPayMeneyActivity.this, "支付失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last getGold response, holding goldlist, bankvipres, memberad, golddisplay and the
     * statements. downloadVipData reads its memberad images, so it must be stored before that
     * request is started.
     */
    private JinBiVipVo mJinBi;
    /**
     * Price string of the current selection: the cheapprice of the first VIP package, or the first
     * gold package's price when showstatus is "1". The balance checkbox listener parses it on
     * every toggle.
     */
    private String mJine;
    private GoldAdapter mAdapterGrid;
    @ViewInject(R.id.jinegridview)
    private GridView mDataGrid;
    private String money;
    @ViewInject(R.id.taocanlistview)
    private ListView mDatListView;
    private VipAdapter mVipAdapter;
    /**
     * Id of the selected gold package, taken from the first goldlist entry in downloadData. The
     * gold-coin calls send it as gid.
     */
    private String mGid;
    /**
     * Coupon id sent by YueWeiXinVip and YueZhiFuBaoVip. The other order calls send a literal 0
     * instead.
     */
    private String couponID = "0";
    @ViewInject(R.id.jinbitaoc)
    private TextView mYjinbiText;
    @ViewInject(R.id.huahuavip)
    private TextView mYvipText;
    @ViewInject(R.id.vipshow)
    private LinearLayout mYVipShow;
    @ViewInject(R.id.jinbishow)
    private LinearLayout mYJinBiShow;
    @ViewInject(R.id.vipchongzhi)
    private LinearLayout mYVipChongZhi;
    @ViewInject(R.id.jinbichongzhi)
    private LinearLayout mYJinBiChongZhi;
    @ViewInject(R.id.vipchongzhileibiao)
    private LinearLayout mYVipShowTable;
    @ViewInject(R.id.jinbileibiao)
    private LinearLayout mYJinBiShowTable;
    /**
     * Balance response. Its data string is parsed as a double in downloadData and in zhifupanduan,
     * so downloadYueData must have succeeded before either of them runs.
     */
    private YueVo mYue;
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView mYueGouMai;
    /**
     * Whether balance is spent. zhifupanduan branches on it, and the listener installed in
     * downloadData recalculates the amount shown in mJIne whenever it toggles.
     */
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixin;
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;
    /**
     * Set to "1" or "0" by the balance checkbox listener as the box is ticked or cleared.
     */
    private String mIsYueZhiFu = "0";
    /**
     * Amount still to pay by the third-party method after any balance is applied. zhifupanduan
     * parses this text and treats 0 as a purchase paid by balance alone.
     */
    @ViewInject(R.id.jine)
    private TextView mJIne;
    @ViewInject(R.id.imageshow)
    private ImageView mYImageShow;
    /**
     * Header status text. downloadVipData writes the expiry or renewal prompt here, and download
     * writes the gold count.
     */
    @ViewInject(R.id.vipstatus)
    private TextView mStatus;
    /**
     * Tag of memberad item 0; it is hidden when the tag is empty.
     */
    @ViewInject(R.id.huahuavipstatus)
    private TextView mStatus1;
    /**
     * Tag of memberad item 1; it is hidden when the tag is empty, and shown again when the gold
     * panel opens.
     */
    @ViewInject(R.id.jinbitaocstatus)
    private TextView mStatus2;
    private VipStatusVo mStatusVo;
    @ViewInject(R.id.buy)
    private TextView mBuy;
    private VipNumVo mVipNumVo;
    @ViewInject(R.id.titleimage)
    private ImageView mTItleImage;
    @ViewInject(R.id.fukuan)
    private TextView fukuan;
    /**
     * Protocol text from the getGold response.
     */
    private String mShengMingStr;
    private ShengMIngDialog mShengMingDialog;
    /**
     * Statement of the first VIP package, shown by onShengMing.
     */
    private String mVipShengMingStr;
    private USerInfcVo mUser;
    private String mremosstatus = "0";
    private FragmentManager fragmentManager;

    /**
     * The layout must be set before ViewUtils.inject and findViewById can resolve views.
     * initActivity needs xTablayout, viewpage and the fragment manager, which is why these steps
     * run in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vippaymoney);
        ViewUtils.inject(this);
        xTablayout = findViewById(R.id.xTablayout);
        viewpage = findViewById(R.id.viewpage);
        fragmentManager = getSupportFragmentManager();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.vippay), 0);
        StatusBarUtil.setDarkMode(this);
        // Registering lets onEvent receive string events. onDestroy unregisters to balance this
        // call.
        EventBus.getDefault().register(this);
        initActivity();
        // The renewal button only shows a centred toast here.
        title_toolButton.setOnClickListener(v -> {
            ToastUtil.showCenterShort(this, "续费管理");
        });
    }

    private XTabLayout xTablayout;
    private ViewPager viewpage;
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Pages and their titles for TabFragmentAdapter. initActivity clears both lists before filling
     * them.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    List<String> data = new ArrayList<>();

    /**
     * Reads the launch extras, then builds the tab strip with a single page.
     */
    private void initActivity() {
        mForm = getIntent().getIntExtra("from", 0);
        // Each string extra overwrites its field's default. An extra that the launcher did not put
        // comes back as null, not as the default.
        ZhiXingType = getIntent().getStringExtra("type");
        classid = getIntent().getStringExtra("keyid");
        mJumType = getIntent().getStringExtra("jumptype");
        mShowStatus = getIntent().getStringExtra("showstatus");
        fragmentArrayList.clear();
        data.clear();
        // The only page. It is built with the type extra and the renewal button, with false as the
        // third argument.
        fragmentArrayList.add(TikuVipFragment.newInstance(ZhiXingType,title_toolButton,false));
        xTablayout.addTab(xTablayout.newTab().setText("题库VIP"));
        data.add("题库VIP");
        tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, VIPPayMeneyActivity.this);
        //给ViewPager设置适配器
        viewpage.setAdapter(tabFragmentAdapter);
        // Keeps every page alive off screen. With one page the limit is 1.
        viewpage.setOffscreenPageLimit(fragmentArrayList.size());
        xTablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before setupWithViewPager links the strip to the pager, whose adapter
        // takes its titles from data.
        xTablayout.getTabAt(0).select();
        //将TabLayout和ViewPager关联起来。
        xTablayout.setupWithViewPager(viewpage);
        tabFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus subscriber for plain string events, run on the main thread. is_close_renewal hides
     * the renewal button. Every other string, including the payOver this activity posts itself in
     * close, falls through to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String type){//订阅方法
        switch (type) {
            case "is_close_renewal":
                if (title_toolButton != null)
                    title_toolButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the user info and, for code 10000, shows the gold count. Any exception while reading
     * the response is swallowed, so the header keeps its previous text.
     */
    private void download() {

        // If building the string throws, jsonstr stays null, and that null is what reaches the
        // encryption call.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();

        // Encrypts the JSON with the fixed AES key and IV strings. The ciphertext is the only
        // request parameter.
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getUserinfo(params), new IResponseListener<USerInfcVo>() {
            @Override
            public void onSuccess(USerInfcVo userInfcVo) {
                try {
                    mUser = userInfcVo;

                    if (mUser.getCode().equals("10000")) {
                        mStatus.setText("金币:" + mUser.getData().getGold() + "枚");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);

    }

    /**
     * Checks resultCode, not requestCode. A screen that returns 10021 with true under Result_Key
     * makes this one call close. When data is null the method returns before
     * super.onActivityResult runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10021:
                if (data == null) {
                    return;
                }
                boolean result = data.getBooleanExtra(Result_Key, false);
                if (result) {
                    close();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 关闭页面，并且通知监听器
     */
    private void close() {
        // close does not finish the activity. It stores true under Result_Key with Result_Code as
        // the result and notifies EventBus subscribers with payOver.
        Intent result = new Intent();

        result.putExtra(Result_Key, true);// 支付结果

        setResult(Result_Code, result);

        EventBus.getDefault().post("payOver");
    }


    /**
     * WeChat returns to this activity with a new intent. setIntent keeps getIntent current, and
     * handleIntent routes the response to wxHandler. msgApi is assigned only in playOrderInWeixin,
     * so a payment must have been started before this runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * WeChat API instance. It is null until playOrderInWeixin first runs, and it is recreated on
     * each payment.
     */
    private IWXAPI msgApi;

    /**
     * 启动微信支付
     */
    private void playOrderInWeixin(WxPayBean mWeixinPayBean) {

        // Creates and registers the WeChat API, then sends a PayReq for the prepay order that the
        // server created. The timestamp is read once, so the same value goes into the request and
        // into getSign; two separate reads could differ and break the signature.
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true); // 初始化微信api
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId); // 注册appid

        // 订单

        PayReq request = new PayReq();

        // The same appId is used for createWXAPI, registerApp and here, and getSign hashes it as
        // the appid field, so all of these must agree.
        request.appId = appId;

        request.partnerId = mWeixinPayBean.partnerid;

        request.prepayId = mWeixinPayBean.prepayid;

        // Fixed package value, which getSign also includes in the signed text.
        request.packageValue = "Sign=WXPay";

        request.nonceStr = mWeixinPayBean.noncestr;

        request.timeStamp = timeStamp;

        // Signed on the device from the server's partnerid, prepayid and noncestr plus the local
        // timestamp.
        request.sign = getSign(mWeixinPayBean, timeStamp);

        msgApi.sendReq(request);

    }

    /**
     * Builds the WeChat Pay signature. The six request fields are joined as key=value with & in
     * ascending key order (appid, noncestr, package, partnerid, prepayid, timestamp), then &key=
     * and the API key are appended, and the result is MD5-hashed and upper-cased. For appid A,
     * nonce N, partner P, prepay X and time T, the hashed text is
     * appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T followed by the key
     * part.
     */
    private String getSign(WxPayBean mWeixinPayBean, String timeStamp) {
        String signkey = "appid=" + appId;

        String partnerid = "partnerid=" + mWeixinPayBean.partnerid;

        String prepayid = "prepayid=" + mWeixinPayBean.prepayid;

        String noncestr = "noncestr=" + mWeixinPayBean.noncestr;

        String timestamp = "timestamp=" + timeStamp;

        String orderParams = signkey + "&" + noncestr + "&" + "package=" + "Sign=WXPay" + "&" + partnerid + "&" + prepayid + "&" + timestamp;

        String key = "&key=WECHAT_API_KEY_PLACEHOLDER";

        // getBytes uses the platform default charset before hashing.
        String sign = MD5.getMessageDigest((orderParams + key).getBytes()).toUpperCase();

        return sign;


    }


    /**
     * Shows the first VIP package's statement. mVipShengMingStr is filled by downloadData, and the
     * dialog must already exist when this runs.
     */
    @OnClick(R.id.shengming)
    private void onShengMing(View v) {
        mShengMingDialog.showDialog(mVipShengMingStr);
        mShengMingDialog.setShengMing();
        mShengMingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends the keyid item as kid to goldbyQuesion after a gold payment. Code 10000 broadcasts
     * updatesucc; any other code shows the server's message.
     */
    private void buyQusione() {
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"kid\":\""
                    + classid
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().goldbyQuesion(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {

                    Intent intent = new Intent();
                    intent.setAction("updatesucc");
                    sendBroadcast(intent);

                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the balance. Only on code 10000 does it show the balance and call downloadData, which
     * depends on mYue; other codes stop the loading chain here.
     */
    private void downloadYueData() {
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getSelectBalance(params), new IResponseListener<YueVo>() {
            @Override
            public void onSuccess(YueVo yueVo) {
                mYue = yueVo;
                if (mYue.getCode().equals("10000")) {
                    mYueGouMai.setText(mYue.getData());
                    downloadData();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);

    }

    /**
     * 请求VIP状态
     */
    private void downloadVipData() {
        // Reads the membership expiry and picks the banner image from memberad item 0. It is
        // started from downloadData after mJinBi is stored.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getVipDate(params), new IResponseListener<VipStatusVo>() {
            @Override
            public void onSuccess(VipStatusVo vipStatusVo) {
                mStatusVo = vipStatusVo;

                // Skips all UI work if the activity is finishing or destroyed, because Glide
                // refuses a destroyed activity.
                if (VIPPayMeneyActivity.this == null || isFinishing() || isDestroyed()) {
                    return;
                }
                if (mStatusVo.getCode().equals("10000")) {
                    // A bankviplimi of "0" means there is no membership yet. Any other value is
                    // taken as seconds since the epoch and multiplied by 1000 before it is
                    // compared with currentTimeMillis; for example, 1000 becomes 1000000 ms.
                    if (mStatusVo.getData().get(0).getBankviplimi().equals("0")) {

                        mStatus.setText("马上变成VIP");
                        Glide.with(VIPPayMeneyActivity.this).load(mJinBi.getData().getMemberad().get(0).getImages2()).into(mYImageShow);

                    } else {

                        String str = PolyvTimeUtils.parseDate(Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000);
                        // A past expiry shows the renewal prompt and the images2 banner, as for a
                        // non-member. Otherwise the text is the formatted date followed by 到期,
                        // with the images banner.
                        if (System.currentTimeMillis() > (Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000)) {
                            mStatus.setText("会员已过期，马上续费");
                            Glide.with(VIPPayMeneyActivity.this).load(mJinBi.getData().getMemberad().get(0).getImages2()).into(mYImageShow);

                        } else {
                            mStatus.setText(str + "到期");
                            Glide.with(VIPPayMeneyActivity.this).load(mJinBi.getData().getMemberad().get(0).getImages()).into(mYImageShow);
                        }

                    }

                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, mStatusVo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        });

    }

    /**
     * Fetches the gold count and only stores the response in mVipNumVo.
     */
    private void downloadGoldData() {
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getGoldNum(params), new IResponseListener<VipNumVo>() {
            @Override
            public void onSuccess(VipNumVo vipNumVo) {
                mVipNumVo = vipNumVo;

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        });

    }

    /**
     * 第一步的判断支付
     */
    private void zhifupanduan() {
        // Routes the purchase. mBuyType "0" uses the gold-coin calls with mGid; any other value
        // uses the VIP calls with mList. With balance ticked, the amount decides: 0 means the
        // balance covers everything, so a balance-only call runs and both radios are cleared,
        // while a positive amount uses balance plus Alipay (mZhiFuType "0") or WeChat ("1").
        // Without balance, paychange "0" goes to Alipay for "0" and to WeChat otherwise. For
        // example, balance 30 against price 50 shows 20.00, so ticked balance with WeChat calls
        // WeiXinGouMaiJinBi("1").
        if (mBuyType.equals("0")) {
            if (balanceRadio.isChecked()) {
                // Both texts must parse as numbers, and "0" and "0.00" both count as zero. A
                // positive amount with an mZhiFuType other than "0" or "1" matches no branch.
                Double mJubi = Double.parseDouble(mJIne.getText().toString());
                Double mdouble = Double.parseDouble(mYue.getData());
                if (mJubi == 0) {
                    YuEGouMaiJinBi();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (mJubi > 0 && mZhiFuType.equals("0")) {
                    ZhiFuBaoGouMaiJinBi("1");
                } else if (mJubi > 0 && mZhiFuType.equals("1")) {
                    WeiXinGouMaiJinBi("1");
                }
            } else {
                if (mZhiFuType.equals("0")) {
                    ZhiFuBaoGouMaiJinBi("0");
                } else {
                    WeiXinGouMaiJinBi("0");
                }
            }
        } else {
            if (balanceRadio.isChecked()) {
                Double mJubi = Double.parseDouble(mJIne.getText().toString());
                Double mdouble = Double.parseDouble(mYue.getData());
                if (mJubi == 0) {
                    YuEGouMaiVIP();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (mJubi > 0 && mZhiFuType.equals("0")) {
                    YueZhiFuBaoVip("1");
                } else if (mJubi > 0 && mZhiFuType.equals("1")) {
                    YueWeiXinVip();
                }
            } else {
                if (mZhiFuType.equals("0")) {
                    YueZhiFuBaoVip("0");
                } else {
                    WeiXinGouMaiVIP("0");
                }
            }
        }

    }

    /**
     * 因为有余额的时候支付余额和微信支付
     */
    private void YueWeiXinVip() {
        // Balance plus WeChat for a VIP package. Sends cid, couponid and paychange "1" to
        // WeiXInYueZhifuVip, then starts WeChat Pay if the app is installed and mZhiFuType is
        // still "1".
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"cid\":\""
                    + mList
                    + "\","
                    + "\"couponid\":\""
                    + couponID
                    + "\","
                    + "\"paychange\":\""
                    + "1"
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // The data object is round-tripped through Gson, to JSON and back, to turn the
                // generic structure into a WxPayBean. This happens before the code check, so it
                // also runs for failed orders.
                Object object = baseSupBean.getData();//获取data成object
                Gson gson = new Gson();
                String str = gson.toJson(object);//object转换成json串
                Gson gson2 = new Gson();
                WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                if (baseSupBean.getCode().equals("10000")) {
                    if (mZhiFuType.equals("1")) {
                        // Checks for the WeChat app package before starting the payment. Without
                        // the app, only a toast is shown.
                        boolean hasApp = InstallUtil.hasApp(VIPPayMeneyActivity.this, "com.tencent.mm");
                        if (hasApp) {
                            playOrderInWeixin(mWeixinPayBean);
                        } else {
                            ToastUtil.show(VIPPayMeneyActivity.this, "未安装微信");
                        }


                    }


                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);

    }

    /**
     * 余额和支付宝支付
     *
     * @param mbeenda 0代表不用余额 1 代表使用余额
     */
    private void YueZhiFuBaoVip(String mbeenda) {
        // Unlike the WeChat VIP calls, this sends the package id as bid. The paychange value is
        // the caller's mbeenda.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"bid\":\""
                    + mList
                    + "\","
                    + "\"couponid\":\""
                    + couponID
                    + "\","
                    + "\"paychange\":\""
                    + mbeenda
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getZhiFuBaoVip(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                Object object = baseSupBean.getData();//获取data成object
                Gson gson = new Gson();
                String str = gson.toJson(object);//object转换成json串
                Gson gson2 = new Gson();
                WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                if (baseSupBean.getCode().equals("10000")) {
                    // Chooses WeChat when PAYWAY is 1, and otherwise Alipay.
                    if (PAYWAY == 1) {
                        boolean hasApp = InstallUtil.hasApp(VIPPayMeneyActivity.this, "com.tencent.mm");
                        if (hasApp) {
                            playOrderInWeixin(mWeixinPayBean);
                        } else {
                            ToastUtil.show(VIPPayMeneyActivity.this, "未安装微信");
                        }


                    } else {
                        // indent is the order number and price is the amount. "Vip" selects the
                        // VIP return URL.
                        playOrderInZhufubao(mWeixinPayBean.indent, mWeixinPayBean.price, "Vip");//开始支付宝支付

                    }
                } else {
                    // A failed order creation dismisses the loading dialog if one is set. A failed
                    // request in onFail below shows nothing.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    Toast.makeText(VIPPayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        },true);

    }

    /**
     * Reloads the package data after a purchase. For jumptype "1", the launching intent is reused
     * as result data with status "1" and result code 0, and the activity finishes; the reload
     * request has already been sent by then.
     */
    private void refreshdata() {
        mremosstatus = "0";
        downloadData();
        if (mJumType.equals("1")) {
            Intent intent = getIntent();
            intent.putExtra("status", "1");
            setResult(0, intent);
            finish();
        }
    }


    /**
     * 只用余额购买VIP
     */
    private void YuEGouMaiVIP() {
        // Balance-only VIP purchase. Sends the VIP package id under gid with coupon 0 to
        // PayVipForYue. No third-party app is involved, so success is known from the response and
        // refreshdata runs straight away.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"gid\":\""
                    + mList
                    + "\","
                    + "\"couponid\":\""
                    + 0
                    + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().PayVipForYue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {

                    Toast.makeText(VIPPayMeneyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

                    refreshdata();
                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);


    }

    /**
     * 只支付余额
     */
    private void YuEGouMaiJinBi() {
        // Balance-only gold purchase through YueZhifuVip with mGid. On success, refreshdata runs,
        // then the type "1" follow-up, then refreshdata again, so the package data is requested
        // twice.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"gid\":\""
                    + mGid
                    + "\","
                    + "\"couponid\":\""
                    + 0
                    + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().YueZhifuVip(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {

                    Toast.makeText(VIPPayMeneyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

                    refreshdata();
                    //这里看有没有购买金币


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

                    refreshdata();
                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);
    }

    /**
     * 余额+微信
     */
    private void WeiXinGouMaiJinBi(String mis) {
        // Gold coins through WeChat. paychange is "0" for WeChat alone (BuyWeixin) and "1" for
        // balance plus WeChat (WeiXInYueZhiFu). Both responses are handled alike and open WeChat
        // only when mZhiFuType is "1".
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"gid\":\""
                    + mGid
                    + "\","
                    + "\"couponid\":\""
                    + 0
                    + "\","
                    + "\"paychange\":\""
                    + mis
                    + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);

        if (mis.equals("0")) {//只选择微信
            RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().BuyWeixin(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseSupBean) {
                    Object object = baseSupBean.getData();//获取data成object
                    Gson gson = new Gson();
                    String str = gson.toJson(object);//object转换成json串
                    Gson gson2 = new Gson();
                    WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                    if (baseSupBean.getCode().equals("10000")) {


                        if (mZhiFuType.equals("1")) {
                            boolean hasApp = InstallUtil.hasApp(VIPPayMeneyActivity.this, "com.tencent.mm");
                            if (hasApp) {
                                playOrderInWeixin(mWeixinPayBean);
                            } else {
                                ToastUtil.show(VIPPayMeneyActivity.this, "未安装微信");
                            }
                        }

                    } else {
                        Toast.makeText(VIPPayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
                }
            },true);

        } else {
            RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().WeiXInYueZhiFu(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseSupBean) {
                    Object object = baseSupBean.getData();//获取data成object
                    Gson gson = new Gson();
                    String str = gson.toJson(object);//object转换成json串
                    Gson gson2 = new Gson();
                    WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                    if (baseSupBean.getCode().equals("10000")) {


                        if (mZhiFuType.equals("1")) {
                            boolean hasApp = InstallUtil.hasApp(VIPPayMeneyActivity.this, "com.tencent.mm");
                            if (hasApp) {
                                playOrderInWeixin(mWeixinPayBean);
                            } else {
                                ToastUtil.show(VIPPayMeneyActivity.this, "未安装微信");
                            }
                        }

                    } else {
                        Toast.makeText(VIPPayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
                }
            },true);


        }
    }

    /**
     * 余额+支付宝 支付金币
     */
    private void ZhiFuBaoGouMaiJinBi(String mis) {
        // Gold coins through Alipay; this request has no couponid field. mis "0" uses
        // getAliPayGold, and any other value uses ZhifubaoYueZhiFu.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"gid\":\""
                    + mGid
                    + "\","

                    + "\"paychange\":\""
                    + mis
                    + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        if (mis.equals("0")) {

            RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getAliPayGold(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseSupBean) {
                    Object object = baseSupBean.getData();//获取data成object
                    Gson gson = new Gson();
                    String str = gson.toJson(object);//object转换成json串
                    Gson gson2 = new Gson();
                    WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                    // Success is judged by a non-null bean, not by the response code. If data is
                    // null, Gson writes "null" and reads it back as null, so no payment starts.
                    if (mWeixinPayBean != null) {
                        playOrderInZhufubao(mWeixinPayBean.indent, mWeixinPayBean.price, "Gold");
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
                }
            },true);

        } else {
            RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().ZhifubaoYueZhiFu(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseSupBean) {
                    Object object = baseSupBean.getData();//获取data成object
                    Gson gson = new Gson();
                    String str = gson.toJson(object);//object转换成json串
                    Gson gson2 = new Gson();
                    WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                    if (mWeixinPayBean != null) {
                        playOrderInZhufubao(mWeixinPayBean.indent, mWeixinPayBean.price, "Gold");
                    }

                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
                }
            },true);

        }
    }

    /**
     * 微信支付购买VIP
     */

    private void WeiXinGouMaiVIP(String mis) {
        // Sends the VIP package as cid with coupon 0 and paychange mis to the same endpoint as
        // YueWeiXinVip. It opens WeChat whenever the app is installed, without checking
        // mZhiFuType.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"cid\":\""
                    + mList
                    + "\","
                    + "\"couponid\":\""
                    + 0
                    + "\","
                    + "\"paychange\":\""
                    + mis
                    + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);
        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                Object object = baseSupBean.getData();//获取data成object
                Gson gson = new Gson();
                String str = gson.toJson(object);//object转换成json串
                Gson gson2 = new Gson();
                WxPayBean mWeixinPayBean = gson2.fromJson(str, WxPayBean.class);//再转成Bean
                if (baseSupBean.getCode().equals("10000")) {

                    boolean hasApp = InstallUtil.hasApp(VIPPayMeneyActivity.this, "com.tencent.mm");
                    if (hasApp) {
                        playOrderInWeixin(mWeixinPayBean);
                    } else {
                        ToastUtil.show(VIPPayMeneyActivity.this, "未安装微信");
                    }

                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);

    }

    /**
     * 支付宝支付 如果ordercode等于Vip 进行VIP购买 否则 进行金币购买
     */
    private void playOrderInZhufubao(final String odertype, String mPrice, String ordercode) {
        // Builds the Alipay order. "Vip" picks the VIP return URL and any other code picks the
        // gold one. Both bodies read 安卓app购买 followed by mGouMaiType.
        String returnurl = "";
        String body = "";
        if (ordercode.equals("Vip")) {

            returnurl = UrlHandle.alipayBankVipBack(VIPPayMeneyActivity.this);
            body = "安卓app购买" + mGouMaiType;
        } else {
            returnurl = UrlHandle.alipaygoldbalanceback(VIPPayMeneyActivity.this);
            body = "安卓app购买" + mGouMaiType;

        }

        // odertype carries the server's order number (indent), and mPrice carries its amount.
        final String payInfo = ZhiFuBao.getCourseOrderInfo(TextHandler
                .getText(body), mPrice, // 价格
                odertype,// 流水号
                returnurl);
        // payV2 waits for the Alipay flow to end, so it runs on a new thread. The result map is
        // posted to mHandler as what 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VIPPayMeneyActivity.this);
                // 调用支付接口，获取支付结果
                final Map<String, String> result = alipay.payV2(payInfo, true);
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
     * 第一次请求服务器拿本地数据
     */
    private void downloadData() {
        // Loads the gold list, VIP packages, banners and statements, then sets up both lists, the
        // default selection, the amount to pay and the balance checkbox. It parses mYue, so it
        // must follow a successful downloadYueData.
        String jsonstr = null;
        try {
            jsonstr = "{"
                    + "\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","
                    + "\"key\":\""
                    + User.getAppKey(VIPPayMeneyActivity.this)
                    + "\","
                    + "\"token\":\""
                    + User.getToken(VIPPayMeneyActivity.this)
                    + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String mi_mcaesdata = AesEncryptionUtil.encrypt(jsonstr,
                "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mi_mcaesdata);

        RetrofitClientUrlNew.request(VIPPayMeneyActivity.this, RetrofitClientUrlNew.createApi().getGold(params), new IResponseListener<JinBiVipVo>() {
            @Override
            public void onSuccess(JinBiVipVo jinBiVipVo) {
                // mJinBi is stored first because downloadVipData, which is started below, reads
                // it.
                mJinBi = jinBiVipVo;

                if (mJinBi.getCode().equals("10000")) {
                    // Assumes memberad has at least two entries: item 0 for the VIP tag and
                    // banner, and item 1 for the gold ones.
                    if (mJinBi.getData().getMemberad().get(0).getTag().isEmpty()) {
                        mStatus1.setVisibility(View.INVISIBLE);
                    } else {
                        mStatus1.setVisibility(View.VISIBLE);
                        mStatus1.setText(mJinBi.getData().getMemberad().get(0).getTag());
                    }
                    if (mJinBi.getData().getMemberad().get(1).getTag().isEmpty()) {
                        mStatus2.setVisibility(View.INVISIBLE);
                    } else {
                        mStatus2.setVisibility(View.VISIBLE);
                        mStatus2.setText(mJinBi.getData().getMemberad().get(1).getTag());
                    }
                    //马上开始请求VIP状态
                    downloadVipData();
                    mAdapterGrid = new GoldAdapter(VIPPayMeneyActivity.this, mJinBi.getData().getGoldlist());
                    mDataGrid.setAdapter(mAdapterGrid);
                    mVipAdapter = new VipAdapter(VIPPayMeneyActivity.this, mJinBi.getData().getBankvipres());
                    mDatListView.setAdapter(mVipAdapter);
                    // The first VIP package is the default, so its cheapprice, limitime and id
                    // seed mJine, mGouMaiType and mList below.
                    mVipAdapter.select(0);//默认选中第一个
                    // Both lists are sized to their full content height, so every row shows
                    // without scrolling inside the list.
                    setListViewHeight(mDatListView);
                    setGridViewHight(mJinBi.getData().getGoldlist());
                    mJine = mJinBi.getData().getBankvipres().get(0).getCheapprice();
                    mGouMaiType = mJinBi.getData().getBankvipres().get(0).getLimitime() + "会员";
                    mList = mJinBi.getData().getBankvipres().get(0).getId();
                    Double mPDoublee = Double.parseDouble(mJine);
                    // "######0.00" prints at least one integer digit and exactly two decimals; for
                    // example, 48 becomes 48.00 and 0.5 becomes 0.50.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double mdouble = Double.parseDouble(mYue.getData());
                    // A positive balance below the price is applied by default: price 68 and
                    // balance 20 show 48.00 and tick the balance box and the current method radio.
                    // A zero balance, or one at least equal to the price, shows the full price
                    // (for example 68.00) and leaves the box unchanged.
                    if (mPDoublee > mdouble && mdouble > 0) {
                        mJIne.setText(df.format(mPDoublee - Double.parseDouble(mYue.getData())));
                        mBuy.setEnabled(true);
                        // On the first load the checkbox listener below is not attached yet, so
                        // this tick does not trigger it.
                        balanceRadio.setChecked(true);
                        mBuy.setBackgroundColor(getResources().getColor(R.color.buybtm));
                        if (mZhiFuType.equals("0")) {
                            zhifubao.setChecked(true);
                        } else {
                            weixin.setChecked(true);
                        }
                    } else {
                        mJIne.setText(df.format(mPDoublee));
                        mBuy.setEnabled(true);
                        mBuy.setBackgroundColor(getResources().getColor(R.color.buybtm));
                    }
                    mGid = mJinBi.getData().getGoldlist().get(0).getId();
                    mShengMingStr = mJinBi.getData().getProtocolres();
                    mVipShengMingStr = mJinBi.getData().getBankvipres().get(0).getStatement();
                    // Recomputes the amount on each toggle from the displayed balance and mJine,
                    // so it follows whichever package was stored last. Checked with the balance
                    // above the price, it clears both radios and shows 0. A balance of 68 against
                    // a price of 68 is not above it, so the screen shows 0.00 with the method
                    // radio checked. Unchecked, it shows mJine as the raw price string, not
                    // reformatted.
                    balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {//选中要从前端过去数据
                                mIsYueZhiFu = "1";
                                Double mMDouble = Double.parseDouble(mYueGouMai.getText().toString());
                                Double mPDouble = Double.parseDouble(mJine);


                                if (mMDouble - mPDouble > 0) {
                                    weixin.setChecked(false);
                                    zhifubao.setChecked(false);
                                    mJIne.setText(String.valueOf(0));
                                } else {
                                    if (mZhiFuType.equals("0")) {
                                        zhifubao.setChecked(true);
                                    } else {
                                        weixin.setChecked(true);
                                    }


                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    mJIne.setText(df.format(mPDouble - mMDouble));
                                }
                            } else {
                                mJIne.setText(mJine);
                                mIsYueZhiFu = "0";
                                if (mZhiFuType.equals("0")) {
                                    zhifubao.setChecked(true);
                                } else {
                                    weixin.setChecked(true);
                                }
                            }

                        }
                    });
                    // golddisplay "0" shows the gold section; any other value hides it.
                    if ("0".equals(mJinBi.getData().getGolddisplay())){
                        mYJinBiShow.setVisibility(View.VISIBLE);
                    }else {
                        mYJinBiShow.setVisibility(View.GONE);
                    }
                    // showstatus "1" opens on the gold panel: the VIP sections are hidden, the tab
                    // colors are swapped, the first gold package is selected, and the VIP
                    // selection is cleared with -1.
                    if (mShowStatus.equals("1")) {
                        mYJinBiShowTable.setVisibility(View.VISIBLE);
                        mYVipChongZhi.setVisibility(View.GONE);
                        mYVipShowTable.setVisibility(View.GONE);
                        mYvipText.setTextColor(getResources().getColor(R.color.gray_aa));
                        mYjinbiText.setTextColor(getResources().getColor(R.color.white));
                        mAdapterGrid.select(0);
                        mAdapterGrid.notifyDataSetChanged();
                        mVipAdapter.select(-1);
                        Glide.with(VIPPayMeneyActivity.this).load(mJinBi.getData().getMemberad().get(1).getImages()).into(mYImageShow);
                        mBuyType = "0";
                        mGid = mJinBi.getData().getGoldlist().get(0).getId();
                        mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                        mGouMaiType = mJinBi.getData().getGoldlist().get(0).getDenomination();
                        // Same balance rule applied to the gold price. Ticked with the balance
                        // above the price gives 0.00; ticked otherwise gives the price minus the
                        // balance, for example 30 - 12 = 18.00; unticked gives the price. A
                        // balance equal to the price takes the subtraction and shows 0.00 with a
                        // method radio checked.
                        Double mYueDouble = Double.parseDouble(mYue.getData());
                        Double price = Double.parseDouble(mJinBi.getData().getGoldlist().get(0).getPrice());
                        if (mYueDouble > price && balanceRadio.isChecked()) {
                            mJIne.setText("0.00");
                        } else {
                            if (balanceRadio.isChecked()) {
                                mJIne.setText(df.format(price - mYueDouble));
                            } else {
                                mJIne.setText(df.format(price));
                            }
                            if (mZhiFuType.equals("0")) {
                                zhifubao.setChecked(true);
                            } else {
                                weixin.setChecked(true);
                            }
                        }
                        mBuyType = "0";
                        mGid = mJinBi.getData().getGoldlist().get(0).getId();
                        mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                        mStatus1.setVisibility(View.VISIBLE);
                        // Fetches the user info so that mStatus shows the gold count.
                        // downloadVipData also writes mStatus, so whichever response arrives later
                        // decides the text.
                        download();
                    }
                } else if (mJinBi.getCode().equals("10018")) {
                    // Code 10018 sends the user to the phone login screen. Any other code shows a
                    // data-error toast.
                    PassagewayHandler.jumpActivity(VIPPayMeneyActivity.this, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(VIPPayMeneyActivity.this, "返回数据错误", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VIPPayMeneyActivity.this, e.getEmsg());
            }
        },true);

    }

    /**
     * 设置gridview高度
     *
     * @param item 金币列表
     */
    private void setGridViewHight(List<JinBiVipVo.Goldbean> item) {
        // Fewer than three items get a fixed height. Otherwise the items are laid out in rows of
        // three, with rows = ceil(n/3) and height = rows × (10dp + 55dp) − 1 px. At density 2 with
        // 7 items, that is 3 × (20 + 110) − 1 = 389 px.
        Double mDouble = Double.valueOf((double) item.size());
        double mLayuHeight;
        if (item.size() < 3) {
            // 150 is used as raw pixels; it is not converted with dip2px.
            mLayuHeight = 150;
        } else if (item.size() <= 0) {
            mLayuHeight = 70;
        } else {
            int mPianKing = dip2px(10);
            int MheghtViewH = dip2px(55);

            mLayuHeight = mPianKing * Math.ceil((mDouble / 3)) + MheghtViewH * Math.ceil(mDouble / 3) - 1;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mLayuHeight);
        params.setMargins(0, 0, 0, 0);
        mDataGrid.setLayoutParams(params);
    }

    /**
     * Converts dp to pixels with the display density, adding 0.5 before truncating so positive
     * values round to the nearest pixel. For example, 55dp at density 2.75 is 151.25, which gives
     * 151.
     */
    public int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the ListView height to the sum of its measured rows plus the dividers between them, so
     * every row shows. Three rows of 120 px with 2 px dividers give 360 + 2 × 2 = 364 px.
     */
    public void setListViewHeight(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  //listAdapter.getCount()返回数据项的数目
            // Each row view is created fresh, with no recycled view, only so that it can be
            // measured.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // regardless of the list's width.
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


}
