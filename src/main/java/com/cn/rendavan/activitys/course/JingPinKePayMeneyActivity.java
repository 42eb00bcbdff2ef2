/*
 * Sells gold-coin packages and VIP plans, paid from the account balance, Alipay, WeChat, or
 * balance plus one of the two. On start, and on each resume unless a purchase is under way, it
 * loads the package lists, balance, gold count and VIP status; every request is a JSON string
 * built by hand, AES-encrypted and sent as the single field encode_mcaesdata. Grid and list clicks
 * store the chosen item in shared fields (mBuyType, mGid or mList, mJine, mGouMaiType) and write
 * the amount still owed after the balance into mJIne. The buy button goes through zhifupanduan to
 * one order endpoint, and the order is then sent either to an Alipay PayTask on a worker thread,
 * whose result returns through mHandler, or to WeChat through msgApi, whose reply arrives in
 * wxHandler. A successful payment on any path ends in refreshdata, which reloads the data and
 * closes the screen with a result.
 */
package com.cn.rendavan.activitys.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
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

import com.alipay.sdk.app.PayTask;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.ZhiFuShengMingActivity;
import com.cn.rendavan.adapters.GoldAdapter;
import com.cn.rendavan.adapters.VipAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.ShengMIngDialog;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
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
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.JinBiVipVo;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员金币 套餐列表 VIP现金
 */

public class JingPinKePayMeneyActivity extends BaseActivity {



    /**
     * Grid of gold packages. Its adapter is built afresh in downloadData each time the package
     * list loads.
     */
    @ViewInject(R.id.jinegridview)
    private GridView mDataGrid;
    /**
     * Adapter for the VIP plan list. select(-1) clears its highlight, which the grid click does so
     * that only one kind of item looks chosen.
     */
    private VipAdapter mVipAdapter;
    @ViewInject(R.id.title_titleText)
    private TextView titleText;

    /**
     * Last package response. Both click handlers index into its goldlist and bankvipres, so a tap
     * only works after downloadData has succeeded.
     */
    private JinBiVipVo mJinBi;
    /**
     * Adapter for the gold grid. Its select(position) decides which cell is drawn as chosen,
     * because the grid's own selector is made transparent.
     */
    private GoldAdapter mAdapterGrid;
    //支付金额
    @ViewInject(R.id.jine)
    private TextView mJIne;
    /**
     * Loading dialog shown before the gold-count load and before the Alipay gold and WeChat VIP
     * order requests. In this class it is dismissed only in the Alipay failure branch of mHandler.
     */
    private LoadDialog mDialog;

    //充值选择
    private int PAYWAY = 0;
    //支付宝或者微信
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixin;
    /**
     * Shows the balance string from the server. The balance checkbox listener parses this text as
     * a double, so it must hold a number once loaded.
     */
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView mYueGouMai;

    /**
     * Id of the chosen VIP plan. The VIP order requests send it under cid, bid or gid, depending
     * on the endpoint.
     */
    private String mList;
    /**
     * Last VIP-status response. Only the first entry of its data list is read.
     */
    private VipStatusVo mStatusVo;
    //购买
    @ViewInject(R.id.buy)
    private TextView mBuy;
    //VIP
    @ViewInject(R.id.vipstatus)
    private TextView mStatus;
    //名字
    @ViewInject(R.id.name)
    private TextView mName;
    //头像
    @ViewInject(R.id.titleimage)
    private ImageView mTItleImage;
    //余额
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;
    /**
     * VIP plan list. setListViewHeight sizes it to its full content height.
     */
    @ViewInject(R.id.taocanlistview)
    private ListView mDatListView;
    /**
     * "0" when a gold package is chosen and "1" when a VIP plan is chosen. It starts as "0"
     * because downloadData preselects the first gold package, and it selects both the branch in
     * zhifupanduan and the follow-up work after payment.
     */
    private String mBuyType = "0";
    /**
     * Id of the chosen gold package, sent as gid. downloadData sets it to the first package, and
     * grid clicks change it.
     */
    private String mGid;
    @ViewInject(R.id.vipimage)
    private ImageView mVipImage;
    @ViewInject(R.id.goldnum)
    private TextView mNUm;
    /**
     * Last gold-count response, used only to fill the gold label.
     */
    private VipNumVo mVipNumVo;
    /**
     * Label of the chosen item, added to the Alipay order subject. downloadData gives the first
     * package its denomination plus "金币", while a grid click stores the bare denomination and a
     * VIP click stores the plan name.
     */
    private String mGouMaiType;
    @ViewInject(R.id.fukuan)
    private TextView fukuan;
    /**
     * Protocol text from the package response. The fukuan link passes it to
     * ZhiFuShengMingActivity.
     */
    private String mShengMingStr;
    /**
     * Dialog for the VIP statement. Its confirm callback only dismisses it.
     */
    private ShengMIngDialog mShengMingDialog;
    /**
     * Statement of the first VIP plan, shown by onShengMing. It stays null until downloadData
     * succeeds.
     */
    private String mVipShengMingStr;
    /**
     * Full price of the chosen item as a string, before any balance is taken off. When the balance
     * checkbox is cleared, this value is written back into mJIne.
     */
    private String mJine;
    /**
     * Chosen third-party channel: "0" for Alipay and "1" for WeChat. WeChat order callbacks start
     * WeChat only while it is "1".
     */
    private String mZhiFuType = "0";
    private WeiXinZHiFuVo mWeiXinVo;
    /**
     * Last balance response. Its getData string is parsed as a double by the click handlers and by
     * downloadData, so those paths need the balance request to have returned first.
     */
    private YueVo mYue;
    /**
     * "1" while the balance checkbox is checked and "0" after it is cleared. The checkbox listener
     * sets it.
     */
    private String mIsYueZhiFu = "0";
    /**
     * WeChat app id. It is used both to create the API instance and as the appid part of the
     * locally built signature.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * Copied from the "type" extra. When it is "1", a successful payment also calls buyQusione for
     * gold, or broadcasts "updatesucc" for VIP, before refreshing.
     */
    private String ZhiXingType = "0";
    /**
     * Copied from the "keyid" extra and sent by buyQusione as keyid.
     */
    private String classid = "-1";
    //从哪跳转的
    private String mJumType = "0";

    /**
     * Result code that close() sets, together with Result_Key set to true, so the caller can tell
     * that a purchase finished.
     */
    public static final int Result_Code = 22202;

    /**
     * Extra name carrying the boolean success flag, both in results this screen returns and in
     * results it receives.
     */
    public static final String Result_Key="result_code";
    /**
     * "1" from the moment buy is pressed, which stops onResume from reloading. A reload would
     * reset the selection fields to the first gold package while an order is still pending;
     * refreshdata sets it back to "0".
     */
    private String mremosstatus = "0";
    @OnClick(R.id.shengming)
    private void onShengMing(View view){
        // Shows the VIP statement text, which is null until the package list has loaded. Tapping
        // outside the dialog does not close it.
        mShengMingDialog.showDialog(mVipShengMingStr);
        mShengMingDialog.setShengMing();
        mShengMingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate injects views, sets up the dialogs, greys out the buy button and starts the
        // loads in initActivity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jingpinkevippaymoney_layout);
        // xUtils fills the @ViewInject fields and binds the @OnClick methods here. It must run
        // after setContentView and before any view field is touched.
        ViewUtils.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Both dialogs are created before initActivity, because downloadGoldData shows mDialog at
        // once.
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        mShengMingDialog = new ShengMIngDialog(this,R.style.DialogTheme);
        //设置按钮不可点击
        mBuy.setEnabled(false);
        // The button stays grey and disabled until downloadData's success handler enables it and
        // turns it orange.
        mBuy.setBackgroundColor(getResources().getColor(R.color.grayhuise));
        initActivity();
        // Confirming the statement dialog dismisses it. Cancelling does nothing here.
        mShengMingDialog.setAPPChoosePayWayListener(new ShengMIngDialog.APPChoosePayWayListener() {
            @Override
            public void sure() {
                mShengMingDialog.dismiss();
            }

            @Override
            public void quexiao() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child screen that returns result code 10021 with Result_Key set to true makes this
        // screen close as well, passing the success result on to its own caller. Missing data is
        // ignored, and the super call runs in every case.
        if(resultCode == 10021) {
            if(data == null) {
                return;
            }

            if(data.getBooleanExtra(Result_Key, false)) {
                close();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns Result_Code with Result_Key set to true and finishes. refreshdata reaches this after
     * every successful payment path.
     */
    private void close() {
        Intent intent = new Intent();
        intent.putExtra(Result_Key, true);
        setResult(Result_Code, intent);
        finish();
    }


    @OnClick(R.id.back)
    public void onBack(View v){
        // Leaving by the back control finishes without setting a result.
        finish();
    }

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Alipay result map that the worker thread in playOrderInZhufubao posts with
     * SDK_PAY_FLAG, so the UI reacts on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //返回结果
                    String resultMsg = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    //判断交易结果是否成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(JingPinKePayMeneyActivity.this, "支付成功");
                        // With ZhiXingType "1", a gold purchase also calls buyQusione, while a VIP
                        // purchase only broadcasts "updatesucc".
                        if(ZhiXingType.equals("1")){
                            if(mBuyType.equals("0")) {
                                buyQusione();
                            } else {
                                Intent intent2 = new Intent();
                                intent2.setAction("updatesucc");
                                sendBroadcast(intent2);
                            }
                        }
                        // refreshdata finishes the activity, so a buyQusione request started just
                        // above is still in flight when the screen closes.
                        refreshdata();
                    } else {
                        MessageHandler.showToast(JingPinKePayMeneyActivity.this, "支付失败");
                        mDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * buyQusione posts classid as keyid, with signcode, token and key, to goldbyQuesion. A "10000"
     * code broadcasts "updatesucc", and any other code toasts the server message.
     */
    private void buyQusione() {
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            // The JSON is joined by hand with no escaping, so none of the inserted values may
            // contain a double quote or backslash. The same pattern is repeated in every request
            // method below.
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"keyid\":" + "\""
                    + classid
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is AES-encrypted with the literal key and IV and becomes the only
        // request field. If building the string throws, getGetDate is still null when it is passed
        // in.
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().goldbyQuesion(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {
                        if ((baseSupBean.getCode().equals("10000"))) {
                            Intent intent = new Intent();
                            intent.setAction("updatesucc");
                            sendBroadcast(intent);
                        } else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        // WeChat returns to this activity with a new intent. setIntent keeps getIntent current,
        // and handleIntent sends the reply to wxHandler through the msgApi that playOrderInWeixin
        // created.
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }
    /**
     * Created on each playOrderInWeixin call and reused by onNewIntent to route WeChat replies.
     */
    private IWXAPI msgApi;
    private void playOrderInWeixin(WxPayBean payBean) {

        // The timestamp string is made once so the same value goes into both req.timeStamp and the
        // signature. If the two differ, the signature does not match.
        long timestamp = DateHandle.getTime();
        String t = String.valueOf(timestamp);
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        // The current intent is handled before registering, so a WeChat reply that started this
        // activity still reaches wxHandler.
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = payBean.partnerid;
        req.prepayId = payBean.prepayid;
        // This literal must match the package=Sign=WXPay part of getSign.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payBean.noncestr;
        req.timeStamp = t;
        // The partner id, prepay id and nonce come from the server order, but the signature is
        // computed here with the local key.
        req.sign = getSign(payBean, t);
        msgApi.sendReq(req);
    }

    /**
     * getSign builds the WeChat signature string with keys in ASCII order: appid, noncestr,
     * package, partnerid, prepayid, timestamp. It adds &key= and the pay key, then returns the
     * upper-cased MD5 hex. For example, it hashes
     * appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T&key=K.
     */
    private String getSign(WxPayBean orderInfo, String time) {
        String a = "appid=" + appId;
        String b = "partnerid=" + orderInfo.partnerid;
        String c = "prepayid=" + orderInfo.prepayid;
        String d = "noncestr=" + orderInfo.noncestr;
        String e = "timestamp=" + time;

        String merge = a + "&" + d + "&package=Sign=WXPay&" + b + "&" + c+ "&" + e;
        String key = "YOUR_WECHAT_PAY_KEY";

        String signTemp = merge + "&key=" + key;
        // getBytes uses the platform default charset, which gives the same bytes as UTF-8 for
        // plain ASCII values like these.
        return MD5.getMessageDigest(signTemp.getBytes()).toUpperCase();
    }

    /**
     * onReq ignores incoming requests. Only payment replies in onResp matter.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {
            // An errCode of 1 takes the success path, which is the same follow-up as Alipay
            // success. Any other code toasts a failure with errStr.
            if (baseResp.errCode != 1) {
                MessageHandler.showToast(JingPinKePayMeneyActivity.this, "支付失败 ："+baseResp.errStr);
            } else {
                MessageHandler.showToast(JingPinKePayMeneyActivity.this, "支付成功");
                 if(ZhiXingType.equals("1")){
                    if(mBuyType.equals("0")) {
                        buyQusione();
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setAction("updatesucc");
                        sendBroadcast(intent2);
                    }
                }
                refreshdata();
            }
        }
    };

    /**
     * Reads the launch extras, starts the four loads, fills the header, and wires up the grid,
     * list and protocol link.
     */
    private void initActivity(){
        titleText.setText("充值中心");

        // These three extras overwrite the field defaults. If an extra is missing, getStringExtra
        // returns null and the field loses its default.
        ZhiXingType = getIntent().getStringExtra("type");
        classid = getIntent().getStringExtra("keyid");
        mJumType = getIntent().getStringExtra("jumptype");
        // The balance load is started first, because downloadData's success handler parses mYue.
        // The four calls only start requests; their callbacks fill the fields later.
        downloadYueData();
        downloadData();
        downloadGoldData();
        downloadVipData();
        GlideUtil.showHead(User.getPortrait(JingPinKePayMeneyActivity.this),mTItleImage,R.drawable.no_login_icon);
        //清除默认背景
        mDataGrid.setSelector(new ColorDrawable(0));
        mName.setText(User.getName(JingPinKePayMeneyActivity.this));

        // A grid click chooses a gold package, clears any VIP choice and recomputes the amount
        // owed. For example, with balance 30, price 50 and the box checked, it shows 20.00 and
        // checks the radio for mZhiFuType. With balance 60, it shows 0.00 and leaves the radios as
        // they are.
        mDataGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapterGrid.select(position);
                mAdapterGrid.notifyDataSetChanged();
                //再删除选中项目
                mVipAdapter.select(-1);
                //自动选择
                Double gold = Double.parseDouble(mYue.getData());
                Double alreadyPayMoney = Double.parseDouble(mJinBi.getData().getGoldlist().get(position).getPrice());
                // The test is strictly greater than, so a balance equal to the price takes the
                // else branch and shows 0.00 from the subtraction, with a radio checked.
                if(gold > alreadyPayMoney && balanceRadio.isChecked()){
                    mJIne.setText("0.00");
                }else{
                    DecimalFormat df = new DecimalFormat("######0.00");
                    if(balanceRadio.isChecked()){
                        mJIne.setText(df.format(alreadyPayMoney-gold));
                    }else{
                        mJIne.setText(df.format(alreadyPayMoney));
                    }
                    if(mZhiFuType.equals("0")){
                        zhifubao.setChecked(true);
                    }else{
                        weixin.setChecked(true);
                    }
                }

                // Records the gold choice used by zhifupanduan and the gold order methods. The
                // label here is the bare denomination, without the "金币" suffix that downloadData
                // adds.
                mBuyType = "0";

                mGid = mJinBi.getData().getGoldlist().get(position).getId();
                mJine  = mJinBi.getData().getGoldlist().get(position).getPrice();
                mGouMaiType = mJinBi.getData().getGoldlist().get(position).getDenomination();
            }
        });

        // A list click chooses a VIP plan and clears the gold highlight. With the box checked, for
        // example balance 30 and cheapprice 98, it shows 68.00. With the box clear, it shows the
        // raw cheapprice string.
        mDatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapterGrid.select(-1);
                mVipAdapter.select(position);
                if(balanceRadio.isChecked()){
                    //自动选择
                    Double gold = Double.parseDouble(mYue.getData());
                    Double alreadyPayMoney = Double.parseDouble(mJinBi.getData().getBankvipres().get(position).getCheapprice());
                    if(gold > alreadyPayMoney){
                        // This shows "0" rather than "0.00". zhifupanduan parses either one to
                        // 0.0, which sends the purchase to balance only.
                        mJIne.setText("0");
                    }else{
                        DecimalFormat df = new DecimalFormat("######0.00");
                        mJIne.setText(df.format(alreadyPayMoney-gold));
                        if(mZhiFuType.equals("0")){
                            zhifubao.setChecked(true);
                        }else{
                            weixin.setChecked(true);
                        }
                    }
                }else{
                    mJIne.setText(mJinBi.getData().getBankvipres().get(position).getCheapprice());
                }

                // Records the VIP choice and sets mBuyType to "1", so the buy button takes the VIP
                // branch of zhifupanduan.
                mList = mJinBi.getData().getBankvipres().get(position).getId();
                mGouMaiType = mJinBi.getData().getBankvipres().get(position).getName();
                mBuyType = "1";
                mJine  = mJinBi.getData().getBankvipres().get(position).getCheapprice();
            }
        });

        fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment-protocol screen with the protocol text under the "res" extra.
                // That text is null until the package list has loaded.
                Intent intent = new Intent(JingPinKePayMeneyActivity.this, ZhiFuShengMingActivity.class);
                intent.putExtra("res", mShengMingStr);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * onResume reloads all four data sets unless a purchase has set mremosstatus to "1". On first
     * start it runs right after onCreate, so each load is requested twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mremosstatus.equals("0")){
            downloadData();
            downloadGoldData();

            downloadVipData();
            downloadYueData();
        }
    }


    /**
     * downloadYueData sends signcode, token and key to getSelectBalance. On "10000" it shows the
     * balance string; codes 10016 to 10019 open a non-cancelable logout dialog with the server
     * message, and other codes toast a load error.
     */
    private void downloadYueData() {
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{" + "\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getSelectBalance(map),
                new IResponseListener<YueVo>() {
                    @Override
                    public void onSuccess(YueVo mVipVo) {

                        // mYue is replaced before the code check, so a failed response also
                        // replaces the balance that later parses read.
                        mYue = mVipVo;
                        if (mYue.getCode().equals("10000")) {
                            mYueGouMai.setText(mYue.getData());
                        } else {
                            if(mYue.getCode().equals("10016")
                                    || mYue.getCode().equals("10017")
                                    || mYue.getCode().equals("10018")
                                    || mYue.getCode().equals("10019")) {
                                LogoutTiShiDialog mLogout = new LogoutTiShiDialog(JingPinKePayMeneyActivity.this, R.style.DialogTheme, mYue.getMsg());
                                mLogout.setCanceledOnTouchOutside(false);
                                mLogout.show();
                            } else {
                                Toast.makeText(JingPinKePayMeneyActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    /**
     *       获取购买列表
     */
    private void downloadVipData() {
        // downloadVipData loads the VIP status and fills the status line and badge from the first
        // entry. A non-"10000" code changes nothing on screen.
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{" + "\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getVipDate(map),
                new IResponseListener<VipStatusVo>() {
                    @Override
                    public void onSuccess(VipStatusVo mVipVo) {

                        mStatusVo = mVipVo;
                        if (mStatusVo.getCode().equals("10000")) {
                            // "0" means there is no VIP expiry and shows the prompt to join. Any
                            // other value is treated as seconds and multiplied by 1000 to get
                            // milliseconds; for example, 100 becomes 100000.
                            if(mStatusVo.getData().get(0).getBankviplimi().equals("0")){
                                mStatus.setText("马上变成VIP");
                            }else{
                                mVipImage.setVisibility(View.VISIBLE);
                                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                                long mTime = Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000;
                                String data=PolyvTimeUtils.parseDateTime2(mTime);
                                // An expiry earlier than the current time shows the expired-renew
                                // text and hides the badge. Otherwise it shows the formatted date
                                // with a note that a purchase extends it.
                                if(System.currentTimeMillis() > mTime){
                                    mStatus.setText("会员已过期，马上续费");
                                    mVipImage.setVisibility(View.GONE);
                                }else{
                                    mStatus.setText(data+"到期,购买后有效期将顺延");
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    /**
     *  获取金额
     */
    private void downloadGoldData() {
        // Shows the loading dialog, then asks getGoldNum for the gold count and shows it as
        // "金币:N枚". A non-"10000" code is ignored silently.
        mDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{" + "\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getGoldNum(map),
                new IResponseListener<VipNumVo>() {
                    @Override
                    public void onSuccess(VipNumVo mVipVo) {

                        mVipNumVo = mVipVo;
                        if (mVipNumVo.getCode().equals("10000")) {
                            mNUm.setText(  "金币:"+mVipNumVo.getData().getGold()+"枚");
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    /**
     * Handles the buy button and the two channel rows. Each channel row sets mZhiFuType and checks
     * only its own radio, so exactly one channel looks chosen.
     */
    @OnClick({R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_weixinLayout, R.id.buy})
    public void onPlayType(View view) {


        switch (view.getId()) {
            //购买金币 VIP
            case R.id.buy:
                // Stops here when the user check fails, so no order and no mremosstatus change
                // happen.
                if (!User.isLoginAndShowMessage(this)) {
                    return;
                }
                //标记为1时onResume不刷新
                mremosstatus = "1";
                // Routes to zhifupanduan with "1" for gold or "2" for VIP. zhifupanduan itself
                // branches on mBuyType.
                if(mBuyType.equals("0")){
                    zhifupanduan("1");
                }else{
                    zhifupanduan("2");
                }
                break;
            //选择余额
            case R.id.playOrder_confirm_balanceButton:
                balanceRadio.setChecked(true);
                break;
            //选择余额
            case R.id.playOrder_confirm_balanceRadio:
                if(Double.valueOf(Double.parseDouble(mYueGouMai.getText().toString())) <= 0
                        || mYueGouMai.getText().toString().isEmpty()){
                    Toast.makeText(this, "不能余额购买", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(!balanceRadio.isChecked()){
                    balanceRadio.setChecked(true);
                }else{
                    balanceRadio.setChecked(false);
                }
                break;
            //微信
            case R.id.playOrder_confirm_weixinLayout:
                // WeChat chosen: mZhiFuType is set to "1", and the radio pair is set by hand,
                // since the two RadioButtons are changed directly here.
                mZhiFuType = "1";
                zhifubao.setChecked(false);
                weixin.setChecked(true);
                break;
            //支付宝
            case R.id.playOrder_confirm_zhifubaoLayout:
                // Alipay chosen: mZhiFuType is set to "0", and the Alipay radio is checked while
                // WeChat is cleared.
                mZhiFuType = "0";
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param type
     * 1.GOLD
     * 2.VIP
     */
    private void zhifupanduan(String type) {
        //Gold

        if(mBuyType.equals("0")){
            // Gold paid with balance: mJIne already holds the amount owed after the balance. For
            // example, price 50 and balance 30 give 20.00, which is greater than 0, so with Alipay
            // chosen this becomes ZhiFuBaoGouMaiJinBi("1"), a mixed balance and Alipay order.
            if (balanceRadio.isChecked()) {
                //判断余额

                Double mChaJia = Double.parseDouble(mJIne.getText().toString());
                Double mJieCunYUe = Double.valueOf(Double.parseDouble(mYue.getData()));

                // The exact comparison with zero works because the shown amount is "0", "0.00" or
                // a formatted difference, and both zero forms parse to 0.0. A zero amount buys
                // from the balance alone and clears both radios.
                if (mChaJia.doubleValue() == 0) {
                    //不用支付宝微信
                    YuEGouMaiJinBi();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else {
                    //用支付宝或者微信支付
                    if (mChaJia > 0 && mZhiFuType.equals("0")) {
                        //用支付宝
                        ZhiFuBaoGouMaiJinBi("1");
                    } else if(mChaJia > 0 && mZhiFuType.equals("1")){
                        //微信
                        WeiXinGouMaiJinBi("1");
                    }
                }
            } else {
                //直接支付宝/微信
                if (mZhiFuType.equals("0")) {
                    // Without balance, paychange "0" asks for the full price through the chosen
                    // channel.
                    ZhiFuBaoGouMaiJinBi("0");
                } else {
                    WeiXinGouMaiJinBi("0");
                }

            }
        }else{
            // VIP follows the same rules. A zero amount calls YuEGouMaiVIP; a positive amount
            // calls YueZhiFuBaoVip("1") for Alipay or YueWeiXinVip for WeChat, and that method
            // always sends paychange "1".
            if (balanceRadio.isChecked()) {
                //判断余额
                Double mChaJia = Double.parseDouble(mJIne.getText().toString());
                Double mJieCunYUe = Double.valueOf(Double.parseDouble(mYue.getData()));

                if (mChaJia.doubleValue() == 0) {
                    //不用支付宝微信
                    YuEGouMaiVIP();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else {
                    //用支付宝或者微信支付
                    if (mChaJia > 0 && mZhiFuType.equals("0")) {
                        //用支付宝
                        YueZhiFuBaoVip("1");
                    } else if(mChaJia > 0 && mZhiFuType.equals("1")){
                        //微信
                        YueWeiXinVip();
                    }
                }
            } else {
                //直接支付宝/微信
                if (mZhiFuType.equals("0")) {
                    // VIP without balance: Alipay goes through YueZhiFuBaoVip with paychange "0",
                    // and WeChat goes through WeiXinGouMaiVIP with "0".
                    YueZhiFuBaoVip("0");
                } else {
                    WeiXinGouMaiVIP("0");
                }

            }
        }
    }

    //VIP 余额 微信支付
    private void YueWeiXinVip() {
        // YueWeiXinVip sends cid=mList, couponid 0 and paychange 1 to WeiXInYueZhifuVip. On
        // "10000", with WeChat chosen and installed, it hands the returned order to
        // playOrderInWeixin.
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"cid\":" + "\""
                    + mList
                    + "\","+ "\"couponid\":" + "\"0\""
                    + ","+ "\"paychange\":" + "\"1\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {

                        // getData() is turned back into JSON and parsed into WxPayBean. This
                        // happens before the code check, so it also runs on failure responses.
                        WxPayBean payBean = new Gson().fromJson(new Gson().toJson(baseSupBean.getData()),WxPayBean.class);
                        if ((baseSupBean.getCode().equals("10000"))) {
                            if(mZhiFuType.equals("1")){
                                // Checks for the WeChat package name, so a missing app gives a
                                // toast instead of a send that cannot be delivered.
                                if (InstallUtil.hasApp(JingPinKePayMeneyActivity.this,"com.tencent.mm")) {
                                    playOrderInWeixin(payBean);
                                }else{
                                    ToastUtil.show(JingPinKePayMeneyActivity.this,"未安装微信");
                                }
                            }
                        }else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    //VIP 余额支付宝/微信支付
    private void YueZhiFuBaoVip(String mstatus) {
        // YueZhiFuBaoVip sends bid=mList, couponid 0 and paychange set to the given status ("1"
        // with balance, "0" without) to getZhiFuBaoVip.
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"bid\":" + "\""
                    + mList
                    + "\","+ "\"couponid\":" + "\"0\""
                    + ","+ "\"paychange\":" + "\""
                    + mstatus
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getZhiFuBaoVip(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {

                        String getData = new Gson().toJson(baseSupBean.getData());
                        WxPayBean payBean = new Gson().fromJson(getData, WxPayBean.class);
                        if ((baseSupBean.getCode().equals("10000"))) {
                            //0是支付宝
                            if(PAYWAY == 1){
                                if (InstallUtil.hasApp(JingPinKePayMeneyActivity.this,"com.tencent.mm")) {
                                    playOrderInWeixin(payBean);
                                }else{
                                    ToastUtil.show(JingPinKePayMeneyActivity.this,"未安装微信");
                                }
                            }else{
                                //          支付宝支付
                                String indent = payBean.indent;
                                String price = payBean.price;
                                String type = "Vip";
                                //用来标志是VIP的支付宝支付
                                playOrderInZhufubao(indent,price,type);
                            }
                        }else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    //刷新数据
    private void refreshdata() {
        // Clears the purchase flag and starts all four reloads. The screen then finishes, so those
        // reloads may finish after it closes.
        mremosstatus = "0";
        downloadData();
        downloadGoldData();
        downloadVipData();
        downloadYueData();

        // When the screen was opened with jumptype "1", the launching intent is returned with
        // status "1" and result code 0 before finishing. close() runs in both cases.
        if(mJumType.equals("1")){
            Intent intent = getIntent();
            intent.putExtra("status","1");
            setResult(0,intent);
            finish();
        }
        close();
    }

    //VIP 余额Only
    private void YuEGouMaiVIP() {
        // YuEGouMaiVIP buys the VIP plan from balance alone: it sends mList as gid with couponid 0
        // to PayVipForYue. On "10000" it toasts success and refreshes; any other code toasts
        // failure.
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"gid\":" + "\""
                    + mList
                    + "\","+ "\"couponid\":" + "\"0\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().PayVipForYue(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseSupBean) {

                        if ((baseSupBean.getCode().equals("10000"))) {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                            refreshdata();
                        }else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    //GOLD余额支付
    private void YuEGouMaiJinBi() {
        // YuEGouMaiJinBi buys gold from balance alone: it sends mGid as gid with couponid 0 to
        // YueZhifuVip.
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"gid\":" + "\""
                    + mGid
                    + "\","+ "\"couponid\":" + "\"0\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().YueZhifuVip(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseSupBean) {

                        if ((baseSupBean.getCode().equals("10000"))) {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

                            // Same follow-up as the third-party success paths: with ZhiXingType
                            // "1", gold calls buyQusione and VIP broadcasts "updatesucc", then
                            // refreshdata closes the screen.
                            if(ZhiXingType.equals("1")){
                                if(mBuyType.equals("0")) {
                                    buyQusione();
                                } else {
                                    Intent intent2 = new Intent();
                                    intent2.setAction("updatesucc");
                                    sendBroadcast(intent2);
                                }
                            }

                            refreshdata();
                        }else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    //GOLD 微信支付
    private void WeiXinGouMaiJinBi(String type) {
        // WeiXinGouMaiJinBi orders gold through WeChat with mGid, paychange set to the given type,
        // and couponid 0.
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"gid\":" + "\""
                    + mGid
                    + "\","+ "\"paychange\":" + "\""
                    + type
                    + "\","+ "\"couponid\":" + "\"0\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        // Type "0" (full price) goes to BuyWeixin. Any other type (balance plus WeChat) goes to
        // WeiXInYueZhiFu. Both callbacks start WeChat only when it is the chosen channel and
        // installed.
        if(type.equals("0")){
            RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().BuyWeixin(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseSupBean) {

                            WxPayBean payBean = new Gson().fromJson(new Gson().toJson(baseSupBean.getData()),WxPayBean.class);
                            if ((baseSupBean.getCode().equals("10000"))) {
                                if(mZhiFuType.equals("1")){
                                    if (InstallUtil.hasApp(JingPinKePayMeneyActivity.this,"com.tencent.mm")) {
                                        playOrderInWeixin(payBean);
                                    }else{
                                        ToastUtil.show(JingPinKePayMeneyActivity.this,"未安装微信");
                                    }
                                }
                            }else {
                                Toast.makeText(JingPinKePayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                        }
                    });
        }else{
            RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().WeiXInYueZhiFu(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseSupBean) {
                            WxPayBean payBean = new Gson().fromJson(new Gson().toJson(baseSupBean.getData()),WxPayBean.class);
                            if ((baseSupBean.getCode().equals("10000"))) {
                                if(mZhiFuType.equals("1")){
                                    if (InstallUtil.hasApp(JingPinKePayMeneyActivity.this,"com.tencent.mm")) {
                                        playOrderInWeixin(payBean);
                                    }else{
                                        ToastUtil.show(JingPinKePayMeneyActivity.this,"未安装微信");
                                    }
                                }
                            }else {
                                Toast.makeText(JingPinKePayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                        }
                    }, true);

        }
    }

    //GOLD 支付宝支付
    private void ZhiFuBaoGouMaiJinBi(String type) {
        // ZhiFuBaoGouMaiJinBi orders gold through Alipay. Unlike the WeChat gold request, it sends
        // no couponid field.
        mDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"gid\":" + "\""
                    + mGid
                    + "\","+ "\"paychange\":" + "\""
                    + type
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        // Type "0" goes to getAliPayGold for the full price. Otherwise it goes to ZhifubaoYueZhiFu
        // for balance plus Alipay.
        if(type.equals("0")){
            RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getAliPayGold(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseSupBean) {

                            WxPayBean payBean = new Gson().fromJson(new Gson().toJson(baseSupBean.getData()),WxPayBean.class);
                            // The response code is not checked here. If data is null, the round
                            // trip gives the JSON "null", Gson returns null, and nothing starts.
                            if (payBean!=null) {
                                String indent = payBean.indent;
                                String price = payBean.price;
                                String type = "Gold";
                                playOrderInZhufubao(indent,price,type);
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                        }
                    }, true);
        }else{
            RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().ZhifubaoYueZhiFu(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseSupBean) {

                            WxPayBean payBean = new Gson().fromJson(new Gson().toJson(baseSupBean.getData()),WxPayBean.class);
                            if (payBean!=null) {
                                String indent = payBean.indent;
                                String price = payBean.price;
                                String type = "Gold";
                                playOrderInZhufubao(indent,price,type);
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                        }
                    },true);
        }
    }

    //VIP微信支付
    private void WeiXinGouMaiVIP(String type) {
        // WeiXinGouMaiVIP orders a VIP plan through WeChat: it sends cid=mList, paychange set to
        // the given type, and couponid 0 to the same endpoint as YueWeiXinVip.
        mDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+ "\"cid\":" + "\""
                    + mList
                    + "\","+ "\"paychange\":" + "\""
                    + type
                    + "\","+ "\"couponid\":" + "\"0\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {

                        WxPayBean payBean = new Gson().fromJson(new Gson().toJson(baseSupBean.getData()),WxPayBean.class);
                        if ((baseSupBean.getCode().equals("10000"))) {
                            //0是支付宝
                            if(mZhiFuType.equals("1")){
                                if (InstallUtil.hasApp(JingPinKePayMeneyActivity.this,"com.tencent.mm")) {
                                    playOrderInWeixin(payBean);
                                }else{
                                    ToastUtil.show(JingPinKePayMeneyActivity.this,"未安装微信");
                                }
                            }
                        }else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }

    //  type区分是Vip支付宝支付还是Gold支付宝支付
    private void playOrderInZhufubao(String indent,String price,String type) {
      // Picks the notify URL by type: "Vip" uses the VIP callback, and anything else uses the
      // gold-balance callback. The subject is the same fixed prefix plus mGouMaiType.
      String  mUlRString;
      String  subect;
      // final because the anonymous Runnable below captures it.
      final   String  orderInfo;
      if(type.equals("Vip")){
      mUlRString = UrlHandle.alipayBankVipBack(this);
      subect = "安卓app购买"+mGouMaiType;
      orderInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(subect), price, indent,mUlRString);
      }else{
      mUlRString = UrlHandle.alipaygoldbalanceback(this);
      subect = "安卓app购买"+mGouMaiType;
      orderInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(subect), price, indent,mUlRString);
      }
      // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
      // posted to mHandler, and the UI reacts there on the main thread.
      Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
      PayTask alipay = new PayTask(JingPinKePayMeneyActivity.this);
      Map<String, String> result = alipay.payV2(orderInfo, true);
      Message msg = new Message();
      msg.what = SDK_PAY_FLAG;
      msg.obj = result;
      mHandler.sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
}

    /**
     * downloadData loads the gold packages, VIP plans and protocol text. On "10000" it rebuilds
     * both adapters, sizes both views, preselects the first gold package and enables the buy
     * button.
     */
    private void downloadData() {
        Map<String, String> map = new HashMap<String, String>();
        String getGetDate = null;
        try {
            getGetDate = "{"+"\"signcode\":" + "\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\","+ "\"key\":" + "\""
                    + User.getAppKey(JingPinKePayMeneyActivity.this)
                    + "\","+"\"token\":" + "\""
                    + User.getToken(JingPinKePayMeneyActivity.this)
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(getGetDate, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getGold(map),
                new IResponseListener<JinBiVipVo>() {
                    @Override
                    public void onSuccess(JinBiVipVo mVipVo) {
                        // The response is stored before the code check, so click handlers index
                        // into whatever came back last.
                        mJinBi = mVipVo;
                        if (mJinBi.getCode().equals("10000")) {
                            mAdapterGrid = new GoldAdapter(JingPinKePayMeneyActivity.this, mJinBi.getData().getGoldlist());
                            mDataGrid.setAdapter(mAdapterGrid);
                            mVipAdapter = new VipAdapter(JingPinKePayMeneyActivity.this, mJinBi.getData().getBankvipres());
                            mDatListView.setAdapter(mVipAdapter);
                            mVipAdapter.select(-1);
                            setListViewHeight(mDatListView);
                            setGridViewHight(mJinBi.getData().getGoldlist());
                            // Reading element 0 here and for the VIP statement below needs both
                            // lists to be non-empty.
                            mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                            mGouMaiType = mJinBi.getData().getGoldlist().get(0).getDenomination() +"金币";

                            Double alreadyPayMoney = Double.parseDouble(mJine);
                            DecimalFormat df = new DecimalFormat("######0.00");
                            Double gold = Double.parseDouble(mYue.getData());
                            // A balance that is positive but below the price checks the box and
                            // shows the difference. For example, price 50 and balance 30 give
                            // 20.00. A balance of 0, or one at or above the price, shows the full
                            // price and leaves the box unchanged.
                            if(alreadyPayMoney > gold && gold > 0.0){
                                mJIne.setText(df.format(alreadyPayMoney-Double.parseDouble(mYue.getData())));
                                mBuy.setEnabled(true);
                                balanceRadio.setChecked(true);
                                mBuy.setBackgroundColor(getResources().getColor(R.color.orange_7e00));
                                if(mZhiFuType.equals("0")){
                                    zhifubao.setChecked(true);
                                }else{
                                    weixin.setChecked(true);
                                }
                            }else{
                                mJIne.setText(df.format(alreadyPayMoney));
                                mBuy.setEnabled(true);
                                mBuy.setBackgroundColor(getResources().getColor(R.color.orange_7e00));
                            }

                            mGid = mJinBi.getData().getGoldlist().get(0).getId();
                            mShengMingStr = mJinBi.getData().getProtocolres();
                            mVipShengMingStr = mJinBi.getData().getBankvipres().get(0).getStatement();
                            // A new listener replaces the old one on each successful load. On the
                            // first load the box was checked before any listener existed, so
                            // nothing fired then; on later loads the previous listener handles
                            // that check.
                            balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Checked: the balance text is taken from the price in mJine,
                                    // which after a VIP click holds the VIP price. For example,
                                    // balance 30 and price 98 show 68.00 and check the chosen
                                    // radio. A balance above the price clears both radios and
                                    // shows 0, and equal values give 0.00.
                                    if(b == true){
                                        mIsYueZhiFu = "1";
                                        Double gold = Double.parseDouble(mYueGouMai.getText().toString());
                                        Double alreadyPayMoney = Double.parseDouble(mJine);
                                        if(gold - alreadyPayMoney> 0){
                                            weixin.setChecked(false);
                                            zhifubao.setChecked(false);
                                            mJIne.setText(String.valueOf(0));
                                        }else{
                                            if(mZhiFuType.equals("0")){
                                                zhifubao.setChecked(true);
                                            }else{
                                                weixin.setChecked(true);
                                            }
                                            DecimalFormat df = new DecimalFormat("######0.00");
                                            mJIne.setText(df.format(alreadyPayMoney - gold));
                                        }
                                    }else{
                                        // Cleared: shows the full price string and checks the
                                        // radio for the chosen channel again.
                                        mJIne.setText(mJine);
                                        mIsYueZhiFu = "0";
                                        if(mZhiFuType.equals("0")){
                                            zhifubao.setChecked(true);
                                        }else{
                                            weixin.setChecked(true);
                                        }
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(JingPinKePayMeneyActivity.this, "返回数据错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(JingPinKePayMeneyActivity.this, e.getEmsg());
                    }
                }, true);
    }



    /**
     * 根据价格数量，逐一判断
     * @param listView
     */
    private void setGridViewHight(List<JinBiVipVo.Goldbean> listView) {
        //屏幕间距
        Double dd = 0.0;
        // The item count is held as a double so that the ceiling division below gives whole rows.
        Double mGridHight = Double.valueOf(listView.size());

        // Fewer than three items, including none, get a fixed 150 px with no dp scaling.
        if(listView.size() < 3){
            //无间距
            dd  =  150.0;
        }else if(listView.size() <=0){
            //无间距
            dd  =  70.0;
        }else{
            // Three or more items: rows = ceil(n/3), and height = rows × (50dp + 5dp) − 1. For
            // example, 5 items at density 2 give x=10 and y=100, two rows, and 100·2 + 10·2 − 1 =
            // 219 px.
            int x = dip2px(5);
            int y = dip2px(50);
            dd = y*Math.ceil(mGridHight / 3) + x*Math.ceil(mGridHight / 3)-1;
        }
        // The double height is truncated to int pixels and set as the grid's layout height inside
        // its LinearLayout parent.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (double) dd);
        linearParams.setMargins(0, 0, 0, 0);
        mDataGrid.setLayoutParams(linearParams);
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating,
     * which rounds. For example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public View getHeadView() {
        // Returns a new empty 10×5 px view with AbsListView layout params, so it can be added to a
        // list or grid.
        View view = new View(this);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(10, 5);
        view.setLayoutParams(param);
        return view;
    }

    /**
     * Sets the list to its full content height so every row shows without scrolling inside its
     * parent. A list with no adapter is left unchanged.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            // Each row is made fresh with a null convertView and measured unconstrained (spec 0 is
            // UNSPECIFIED), then its height is added to the total.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, three 120 px rows with a 2 px
        // divider give 360 + 2·2 = 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
