/*
 * A screen for buying coin packages or VIP plans, paid from the account balance, by WeChat Pay, by
 * Alipay, or by the balance plus one of those two. Each time it resumes (until Buy is pressed) and
 * the user is logged in, downloadYueData loads the balance. On success it starts downloadData,
 * which loads the catalog, fills the grid and list, and then starts downloadVipData. Taps on the
 * tabs, grid and list write shared fields (mBuyType, mGid or mList, mJine, mGouMaiType) and show
 * the amount due in mJIne. Buy hands off to zhifupanduan, which picks a balance-only, Alipay or
 * WeChat order request; WeChat results return through onNewIntent to wxHandler, and Alipay results
 * return through mHandler. Every request sends one field, encode_mcaesdata, which holds an
 * AES-encrypted JSON string with signcode, key and token plus any call-specific ids.
 */
package com.cn.rendavan.activitys.beidanci;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.ZhiFuShengMingActivity;
import com.cn.rendavan.adapters.GoldAdapter;
import com.cn.rendavan.adapters.VipAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.ShengMIngDialog;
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
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.JinBiVipVo;
import com.cn.rendavan.vo.USerInfcVo;
import com.cn.rendavan.vo.VipNumVo;
import com.cn.rendavan.vo.VipStatusVo;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买金币
 */
public class BeiDanCiGouMaiJinBiActivity extends BaseActivity {

    /**
     * WeChat app id used in three places: creating and registering the IWXAPI, the appId of the
     * PayReq, and the first field of the signature in getSign. All three must carry the same
     * value, or the signed request will not match what is sent.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * Grid of coin packages; its adapter is built in downloadData from the catalog's gold list,
     * and setGridViewHight gives it a fixed height from the number of items.
     */
    @ViewInject(R.id.jinegridview)
    private GridView mDataGrid;

    /**
     * List of VIP plans, filled from the catalog's VIP list; setListViewHeight sets its height to
     * the sum of all rows so every plan shows at once.
     */
    @ViewInject(R.id.taocanlistview)
    private ListView mDatListView;

    @ViewInject(R.id.vipchongzhileibiao)
    private LinearLayout mYVipShowTable;
    @ViewInject(R.id.vipchongzhi)
    private LinearLayout mYVipChongZhi;

    @ViewInject(R.id.vipshow)
    private LinearLayout mYVipShow;

    @ViewInject(R.id.vipstatus)
    private TextView mStatus;

    @ViewInject(R.id.huahuavip)
    private TextView mYvipText;

    @ViewInject(R.id.jinbitaoc)
    private TextView mYjinbiText;

    @ViewInject(R.id.jinbileibiao)
    private LinearLayout mYJinBiShowTable;

    @ViewInject(R.id.jinbitaocstatus)
    private TextView mStatus2;

    @ViewInject(R.id.jinbichongzhi)
    private LinearLayout mYJinBiChongZhi;

    @ViewInject(R.id.jinbishow)
    private LinearLayout mYJinBiShow;

    @ViewInject(R.id.huahuavipstatus)
    private TextView mStatus1;

    /**
     * Balance checkbox. While checked, the amount due is the price minus the balance. Its change
     * listener is attached only after the catalog loads, inside downloadData.
     */
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;

    @ViewInject(R.id.titleimage)
    private ImageView mTItleImage;

    @ViewInject(R.id.imageshow)
    private ImageView mYImageShow;

    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView mYueGouMai;

    /**
     * Amount still to pay. zhifupanduan parses this text back into a number to choose the payment
     * path, so every writer must leave a parseable decimal such as "0", "0.00" or "68.00".
     */
    @ViewInject(R.id.jine)
    private TextView mJIne;


    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixin;

    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;

    @ViewInject(R.id.buy)
    private TextView mBuy;

    @ViewInject(R.id.fukuan)
    private TextView fukuan;

    /**
     * Catalog response from downloadData. The tab, grid and list handlers index straight into its
     * lists, so they rely on downloadData having succeeded first.
     */
    private JinBiVipVo mJinBi;
    /**
     * VIP status from downloadVipData; the VIP tab click does nothing while this is still null.
     */
    private VipStatusVo mStatusVo;

    /**
     * Read only by YueZhiFuBaoVip: the value 1 routes that order to WeChat, and any other value
     * routes it to Alipay.
     */
    private int PAYWAY = 0;
    private int BUYTYPE = 0;

    private USerInfcVo mUser;
    private GoldAdapter mAdapterGrid;
    /**
     * Balance response. Its data string is parsed with Double.parseDouble in every price
     * calculation, so those handlers run only after downloadYueData has succeeded.
     */
    private YueVo mYue;
    private VipAdapter mVipAdapter;

    /**
     * Sent as couponid by YueWeiXinVip and YueZhiFuBaoVip; the other order requests hard-code "0"
     * instead.
     */
    private String couponID = "0";
    /**
     * Read from the intent extra spelled "needgoold"; downloadGoldData compares the user's coin
     * count against it when called with status "1".
     */
    private String needgold;
    /**
     * List price of the current selection, not reduced by the balance. The checkbox listener
     * computes from it, and it is restored as-is into mJIne when the balance is unchecked.
     */
    private String mJine;
    /**
     * Id of the selected coin package, sent as gid in the coin order requests.
     */
    private String mGid;
    /**
     * Id of the selected VIP plan, sent as cid, bid or gid depending on which VIP request is made.
     */
    private String mList;

    /**
     * Label of the selected item, appended to the order name passed to Alipay in
     * playOrderInZhufubao.
     */
    private String mGouMaiType;

    /**
     * "0" when a coin package is selected and "1" for a VIP plan. It picks the branch in
     * zhifupanduan and the follow-up step after a successful payment.
     */
    private String mBuyType = "1";

    /**
     * "0" selects Alipay and "1" WeChat. The WeChat order callbacks launch WeChat only while this
     * is "1", and the price handlers use it to re-check the matching radio button.
     */
    private String mZhiFuType = "1";

    private String mIsYueZhiFu = "0";
    private VipNumVo mVipNumVo;
    /**
     * Word-list id from the intent; getbook sends it, and close() passes it on to
     * BeiDanCiActivity.
     */
    private String wid;
    /**
     * Overwritten from the intent extra "type" in initActivity. When it is "1", a successful
     * payment also runs buyQusione (coins) or broadcasts "updatesucc" (VIP) before close().
     */
    private String ZhiXingType = "0";
    /**
     * Overwritten from the intent extra "keyid"; buyQusione sends it as kid.
     */
    private String classid = "-1";
    private String mJumType = "0";
    /**
     * Overwritten from the intent extra "showstatus"; "1" makes downloadData open the coin tab
     * instead of the VIP tab once the catalog arrives.
     */
    private String mShowStatus = "0";
    public static final int Result_Code = 22202;
    public static final String Result_Key = "result_code";
    /**
     * Stays "0" until Buy is pressed, then becomes "1". onResume reloads data only while it is
     * "0", so coming back from the WeChat or Alipay app does not reset the selection and amount.
     */
    private String mremosstatus = "0";

    /**
     * Shows the statement text of the first VIP plan (set in downloadData) in a dialog that a
     * touch outside cannot close. Before the catalog loads, that text is still null.
     */
    @OnClick(R.id.taoanim)
    private void onShengMing(View view) {
        mShengMingDialog.showDialog(mVipShengMingStr);
        mShengMingDialog.setShengMing();
        mShengMingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 用金币购买试题
     */
    private void buyQusione() {
        // Spends coins on the item whose id is classid via goldbyQuesion. On code "10000" it
        // broadcasts "updatesucc" so any registered receiver can refresh; otherwise it toasts the
        // server message. It runs after a coin payment succeeds when ZhiXingType is "1".
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            // The JSON is built by string concatenation with no escaping. If any getter throws,
            // the trace is printed and mDataStr stays null, and that null is then passed to
            // encrypt.
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"kid\":\"" + classid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole JSON goes encrypted under a fixed key and a 16-character IV as the single form
        // field encode_mcaesdata; every request in this class follows the same pattern.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().goldbyQuesion(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBaseBean) {
                        if (mBaseBean.getCode().equals("10000")) {
                            Intent updata = new Intent();
                            updata.setAction("updatesucc");
                            sendBroadcast(updata);
                        } else {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, mBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewUtils.inject must run right after setContentView and before any @ViewInject field is
        // touched; otherwise mBuy and the other views are still null on the next lines.
        setContentView(R.layout.activity_vippaymoney);
        ViewUtils.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        mShengMingDialog = new ShengMIngDialog(this, R.style.DialogTheme);
        wid = getIntent().getStringExtra("wid");
        needgold = getIntent().getStringExtra("needgoold");
        // Buy starts disabled and grey. downloadData enables it once prices and the amount due are
        // known, so the user cannot order before the catalog loads.
        mBuy.setEnabled(false);
        mBuy.setBackgroundColor(getResources().getColor(R.color.grayhuise));
        initActivity();
        // In the statement dialog, confirm only dismisses it and cancel does nothing.
        mShengMingDialog.setAPPChoosePayWayListener(new ShengMIngDialog.APPChoosePayWayListener() {
            @Override
            public void sure() {

                mShengMingDialog.dismiss();
            }

            @Override
            public void quexiao() {

            }
        });

        // VIP tab: hides the coin panels, selects the first VIP plan and recomputes the amount
        // due. For example, with a balance of 30, a price of 98 and the balance checked, it shows
        // 68.00 and re-checks the online method; with a balance of 120 it shows "0".
        mYVipShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatusVo != null) {
                    mYJinBiChongZhi.setVisibility(View.GONE);
                    mYJinBiShowTable.setVisibility(View.GONE);
                    mYVipShowTable.setVisibility(View.VISIBLE);
                    mYvipText.setTextColor(getResources().getColor(R.color.white));
                    mYjinbiText.setTextColor(getResources().getColor(R.color.gray_aa));
                    mAdapterGrid.select(-1);
                    mVipAdapter.select(0);
                    mJine = mJinBi.getData().getBankvipres().get(0).getCheapprice();
                    mGouMaiType = mJinBi.getData().getBankvipres().get(0).getLimitime() + "会员";
                    mList = mJinBi.getData().getBankvipres().get(0).getId();
                    if (balanceRadio.isChecked()) {
                        Double m = Double.parseDouble(mYue.getData());
                        Double m1 = Double.parseDouble(mJinBi.getData().getBankvipres().get(0).getCheapprice());
                        if (m > m1) {
                            mJIne.setText("0");
                        } else {
                            DecimalFormat df = new DecimalFormat("######0.00");
                            Double m3 = m1 - m;
                            mJIne.setText(df.format(m3));
                            if (mZhiFuType.equals("0")) {
                                zhifubao.setChecked(true);
                            } else {
                                weixin.setChecked(true);
                            }
                        }
                    } else {
                        mJIne.setText(mJinBi.getData().getBankvipres().get(0).getCheapprice());
                    }
                    mBuyType = "1";

                    // A value of "0" shows the become-VIP text. Any other value is treated as
                    // seconds, multiplied by 1000 into milliseconds and compared with the current
                    // time: a past moment loads images2 and a future one loads images. This
                    // handler does not change the status text in the timed case.
                    if (mStatusVo.getData().get(0).getBankviplimi().equals("0")) {
                        mStatus.setText("马上变成VIP");
                        Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                .load(mJinBi.getData().getMemberad().get(0).getImages2()).into(mYImageShow);

                    } else {
                        long mlong = Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000;
                        String beginTime = PolyvTimeUtils.parseDate(mlong);
                        long nowlong = System.currentTimeMillis();
                        if (nowlong > mlong) {
                            Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                    .load(mJinBi.getData().getMemberad().get(0).getImages2()).into(mYImageShow);
                        } else {
                            Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                    .load(mJinBi.getData().getMemberad().get(0).getImages()).into(mYImageShow);
                        }
                    }
                }
            }
        });


        // Coin tab: mirrors the VIP tab for the first coin package and loads the second ad image.
        // It then calls download() to replace the status text with the user's current coin count.
        mYJinBiShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYJinBiShowTable.setVisibility(View.VISIBLE);
                mYVipChongZhi.setVisibility(View.GONE);
                mYVipShowTable.setVisibility(View.GONE);
                mYvipText.setTextColor(getResources().getColor(R.color.gray_aa));
                mYjinbiText.setTextColor(getResources().getColor(R.color.white));
                mAdapterGrid.select(0);
                mAdapterGrid.notifyDataSetChanged();
                mVipAdapter.select(-1);
                Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                        .load(mJinBi.getData().getMemberad().get(1).getImages()).into(mYImageShow);
                mBuyType = "0";

                mGid = mJinBi.getData().getGoldlist().get(0).getId();
                mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                mGouMaiType = mJinBi.getData().getGoldlist().get(0).getDenomination();
                Double m = Double.parseDouble(mYue.getData());
                Double m1 = Double.parseDouble(mJinBi.getData().getGoldlist().get(0).getPrice());
                // The balance covers the price only when it is strictly larger and checked. For
                // example, balance 10 and price 6 give "0.00"; balance 2 gives "4.00"; unchecked
                // gives "6.00".
                if (m > m1 && balanceRadio.isChecked()) {
                    mJIne.setText("0.00");
                } else {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    if (balanceRadio.isChecked()) {
                        Double m3 = m1 - m;
                        mJIne.setText(df.format(m3));
                    } else {
                        mJIne.setText(df.format(m1));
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
                download();
            }
        });


    }

    /**
     * Loads the user profile and writes the coin count into mStatus. Any exception in the callback
     * is swallowed, so a missing field leaves the old text in place.
     */
    private void download() {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().getUserinfo(map),
                new IResponseListener<USerInfcVo>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(USerInfcVo mBaseBean) {
                        try {
                            mUser = mBaseBean;
                            if (mUser.getCode().equals("10000")) {
                                mStatus.setText("金币:" + mUser.getData().getGold() + "枚");
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with resultCode 10021 and a true "result_code" extra end this screen
        // through close(); a null intent or any other code falls through to the default handling.
        if (resultCode == 10021) {
            if (data == null) {
                return;
            }
            boolean result = data.getBooleanExtra(
                    "result_code", false);
            if (result) {
                close();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Leaves the screen. A logged-out user goes to phone login. A logged-in user goes to
     * BeiDanCiFirstActivity if the local config value "beidanciyindaoye" is empty, or otherwise to
     * BeiDanCiActivity with wid. finish() runs on every path.
     */
    private void close() {
        if (User.isLogin(this)) {
            if (((String) AppsLocalConfig.readConfig(this, "beidanciyindaoye", "beidanciyindaoye", "", 5)).isEmpty()) {
                PassagewayHandler.jumpActivity(this, BeiDanCiFirstActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("wid", wid);
                PassagewayHandler.jumpActivity(this, BeiDanCiActivity.class, bundle);
            }
        } else {
            PassagewayHandler.jumpActivity(BeiDanCiGouMaiJinBiActivity.this, PhoneLoginActivity.class);
        }
        finish();
    }

    @OnClick(R.id.backs)
    public void onBack(View v) {
        finish();
    }

    /**
     * Receives the WeChat payment result. errCode 1 takes the success path: toast, then the
     * ZhiXingType follow-up, then close(). Any other code toasts errStr and keeps the screen open.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {

        @Override
        public void onResp(BaseResp arg0) {
            if (arg0.errCode == 1) {
                MessageHandler.showToast(BeiDanCiGouMaiJinBiActivity.this, "支付成功");
                if (ZhiXingType.equals("1")) {
                    if (mBuyType.equals("0")) {
                        try {
                            buyQusione();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent update = new Intent();
                        update.setAction("updatesucc");
                        sendBroadcast(update);
                    }

                }
                close();
            } else {
                MessageHandler.showToast(BeiDanCiGouMaiJinBiActivity.this, "支付失败 ：" + arg0.errStr);
            }
        }

        @Override
        public void onReq(BaseReq arg0) {
            Log.d("", "wxHandler onPayFinish, errStr = " + "100000");
        }
    };

    /**
     * WeChat delivers its result as a new intent to this activity. setIntent keeps getIntent
     * current, and handleIntent needs msgApi, which exists only after playOrderInWeixin has run
     * once.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    private IWXAPI msgApi;

    /**
     * Opens WeChat Pay for a server-created order. The partner id, prepay id and nonce come from
     * the server bean, while the timestamp is made here. The same timeStamp string goes into both
     * the request and getSign, since the signature must cover the exact values sent.
     */
    private void playOrderInWeixin(WxPayBean bean) {
        String timeStamp = String.valueOf(DateHandle.getTime());

        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = timeStamp;

        String sign = getSign(bean, timeStamp);
        req.sign = sign;
        msgApi.sendReq(req);
    }

    /**
     * Builds the WeChat Pay client signature. The six fields are joined in ascending key order
     * (appid, noncestr, package, partnerid, prepayid, timestamp), "&key=" and the API key are
     * appended, and the MD5 hex is upper-cased. For example, strA looks like
     * "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T"; reordering the
     * fields changes the digest and WeChat rejects the request.
     */
    private String getSign(WxPayBean bean, String timeStamp) {
        final String appidStr = "appid=" + appId;
        final String partneridStr = "partnerid=" + bean.partnerid;
        final String prepayidStr = "prepayid=" + bean.prepayid;
        final String noncestrStr = "noncestr=" + bean.noncestr;
        final String packageStr = "package=Sign=WXPay";
        final String timestampStr = "timestamp=" + timeStamp;

        final String strA = appidStr + "&" + noncestrStr + "&" + packageStr + "&" + partneridStr + "&" + prepayidStr + "&" + timestampStr;

        final String partnerKeyStr = "YOUR_WECHAT_API_KEY";

        final String strB = strA + "&key=" + partnerKeyStr;

        return MD5.getMessageDigest(strB.getBytes()).toUpperCase();
    }

    /**
     * Loading dialog; downloadData shows and dismisses it, WeiXinGouMaiVIP shows it, and the
     * Alipay failure paths dismiss it.
     */
    private LoadDialog mDialog;
    private ShengMIngDialog mShengMingDialog;
    /**
     * Payment agreement text from the catalog, passed as "res" to ZhiFuShengMingActivity.
     */
    private String mShengMingStr;
    private String mVipShengMingStr;

    /**
     * Reads the launch extras, shows the user's avatar and wires the grid, list and agreement
     * link. getStringExtra gives null for any extra the caller did not put, and these fields are
     * later compared with equals.
     */
    private void initActivity() {

        ZhiXingType = getIntent().getStringExtra("type");
        classid = getIntent().getStringExtra("keyid");
        mJumType = getIntent().getStringExtra("jumptype");
        mShowStatus = getIntent().getStringExtra("showstatus");
        GlideUtil.showHead(User.getPortrait(this), mTItleImage, R.drawable.yuantouxiang);
        // A fully transparent selector hides the grid's default press highlight; the selected cell
        // is drawn by GoldAdapter.select instead.
        mDataGrid.setSelector(new ColorDrawable(0));
        // Coin package tap: marks the cell, clears the VIP selection and recomputes the amount due
        // with the same rule as the coin tab. It then records the package id, price and label for
        // the order.
        mDataGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                mAdapterGrid.select(i);
                mAdapterGrid.notifyDataSetChanged();
                mVipAdapter.select(-1);
                Double m = Double.parseDouble(mYue.getData());
                Double m1 = Double.parseDouble(mJinBi.getData().getGoldlist().get(i).getPrice());
                if (m > m1 && balanceRadio.isChecked()) {
                    mJIne.setText("0.00");
                } else {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    if (balanceRadio.isChecked()) {
                        Double m3 = m1 - m;
                        mJIne.setText(df.format(m3));
                    } else {
                        mJIne.setText(df.format(m1));
                    }
                    if (mZhiFuType.equals("0")) {
                        zhifubao.setChecked(true);
                    } else {
                        weixin.setChecked(true);
                    }
                }


                mBuyType = "0";

                mGid = mJinBi.getData().getGoldlist().get(i).getId();
                mJine = mJinBi.getData().getGoldlist().get(i).getPrice();
                mGouMaiType = mJinBi.getData().getGoldlist().get(i).getDenomination();

            }
        });

        // VIP plan tap. When the balance covers the price, this writes "0" rather than "0.00";
        // both parse to zero in zhifupanduan, so either text leads to balance-only payment.
        mDatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                mAdapterGrid.select(-1);
                mVipAdapter.select(i);
                if (balanceRadio.isChecked()) {
                    Double m = Double.parseDouble(mYue.getData());
                    Double m1 = Double.parseDouble(mJinBi.getData().getBankvipres().get(i).getCheapprice());
                    if (m > m1) {
                        mJIne.setText("0");
                    } else {
                        DecimalFormat df = new DecimalFormat("######0.00");
                        Double m3 = m1 - m;
                        mJIne.setText(df.format(m3));
                        if (mZhiFuType.equals("0")) {
                            zhifubao.setChecked(true);
                        } else {
                            weixin.setChecked(true);
                        }
                    }
                } else {
                    mJIne.setText(mJinBi.getData().getBankvipres().get(i).getCheapprice());
                }

                mList = mJinBi.getData().getBankvipres().get(i).getId();
                // Here the order label is the plan's name, whereas the VIP tab and the initial
                // selection build it from the plan's time limit plus "会员".
                mGouMaiType = mJinBi.getData().getBankvipres().get(i).getName();
                mBuyType = "1";
                mJine = mJinBi.getData().getBankvipres().get(i).getCheapprice();


            }
        });

        // 打开支付声明
        fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BeiDanCiGouMaiJinBiActivity.this, ZhiFuShengMingActivity.class);
                intent.putExtra("res", mShengMingStr);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads on every resume until Buy is pressed. A logged-out user is sent to phone login
        // while this activity stays in the back stack.
        super.onResume();
        if (mremosstatus.equals("0")) {
            if (User.isLogin(this)) {
                downloadYueData();
            } else {
                PassagewayHandler.jumpActivity(BeiDanCiGouMaiJinBiActivity.this, PhoneLoginActivity.class);
            }
        }

    }

    //获取余额
    private void downloadYueData() {
        // Loads the balance first because downloadData parses mYue when computing the amount due;
        // starting the catalog request from this success callback keeps that order.
        // downloadGoldData("0") only stores the coin count.
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().getSelectBalance(map),
                new IResponseListener<YueVo>() {
                    @Override
                    public void onSuccess(YueVo mBaseBean) {
                        mYue = mBaseBean;
                        if (mYue.getCode().equals("10000")) {
                            mYueGouMai.setText(mYue.getData());
                            downloadData();
                            downloadGoldData("0");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }


    /**
     * @describe:获取当前会员的状态
     */
    private void downloadVipData() {
        // Loads VIP status and sets the status text and banner image. It reads mJinBi's ad images,
        // so it is only started from downloadData's success path, after mJinBi is set.
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().getVipDate(map),
                new IResponseListener<VipStatusVo>() {
                    @Override
                    public void onSuccess(VipStatusVo mBaseBean) {
                        mStatusVo = mBaseBean;
                        if (mStatusVo.getCode().equals("10000")) {

                            if (mStatusVo.getData().get(0).getBankviplimi().equals("0")) {
                                mStatus.setText("马上变成VIP");
                                Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                        .load(mJinBi.getData().getMemberad().get(0).getImages2()).into(mYImageShow);

                            } else {
                                // The server value is used as seconds: multiplying by 1000 gives
                                // milliseconds for comparison with currentTimeMillis and for
                                // formatting the expiry date shown before "到期".
                                long mlong = Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000;
                                String beginTime = PolyvTimeUtils.parseDate(mlong);
                                long nowlong = System.currentTimeMillis();
                                if (nowlong > mlong) {
                                    mStatus.setText("会员已过期，马上续费");
                                    Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                            .load(mJinBi.getData().getMemberad().get(0).getImages2()).into(mYImageShow);
                                } else {
                                    mStatus.setText(beginTime + "到期");
                                    Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                            .load(mJinBi.getData().getMemberad().get(0).getImages()).into(mYImageShow);
                                }
                            }
                        } else {

                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, mStatusVo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    /**
     * Stores the coin count. Only with status "1" does it compare that count with needgold,
     * strictly, and call getbook. For example, 60 against 50 calls getbook, while 50 against 50
     * does not.
     */
    private void downloadGoldData(final String status) {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().getGoldNum(map),
                new IResponseListener<VipNumVo>() {
                    @Override
                    public void onSuccess(VipNumVo mBaseBean) {

                        mVipNumVo = mBaseBean;
                        if (mVipNumVo.getCode().equals("10000")) {
                            if (status.equals("1")) {
                                if (Integer.parseInt(mVipNumVo.getData().getGold()) > Integer.parseInt(needgold)) {
                                    try {
                                        getbook();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    /**
     * Requests the word list wid with type "1". On code "10000" it sets the application-wide flag
     * BeiDanCIGOuMAIJINBI to "1" and finishes directly, without close()'s routing.
     */
    private void getbook() {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"wid\":\"" + wid + "\","
                    + "\"type\":\"" + "1" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().GetBook(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBaseBean) {

                        if (mBaseBean.getCode().equals("10000")) {
                            RendaVanApplication.BeiDanCIGOuMAIJINBI = "1";
                            finish();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    /**
     * Buy requires login, shows a message otherwise, and marks mremosstatus so onResume stops
     * reloading. zhifupanduan itself re-reads mBuyType to choose coins or VIP.
     */
    @OnClick({R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_zhifubaoLayout, R.id.buy})
    public void onPlayType(View v) {
        switch (v.getId()) {


            case R.id.buy:
                if (!User.isLoginAndShowMessage(this)) {
                    return;
                }
                mremosstatus = "1";
                if (mBuyType.equals("0")) {
                    zhifupanduan("1");
                } else {
                    zhifupanduan("2");
                }
                break;
            case R.id.playOrder_confirm_balanceButton:
                balanceRadio.setChecked(true);
                break;
            // Both radio buttons are set explicitly, so only the chosen method shows as checked.
            case R.id.playOrder_confirm_weixinLayout:
                mZhiFuType = "1";
                zhifubao.setChecked(false);
                weixin.setChecked(true);
                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                mZhiFuType = "0";
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;
            case R.id.playOrder_confirm_balanceRadio:

                if (Double.valueOf(Double.parseDouble(mYueGouMai.getText().toString())) <= 0 || mYueGouMai.getText().toString().isEmpty()) {
                    Toast.makeText(this, "不能余额购买", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!balanceRadio.isChecked()) {
                    balanceRadio.setChecked(true);
                } else {
                    balanceRadio.setChecked(false);
                }
                break;
        }
    }

    /**
     * Picks the order request from mBuyType, the balance checkbox, the amount due parsed from
     * mJIne, and mZhiFuType. For coins: due 0 gives a balance-only order, otherwise Alipay or
     * WeChat with paychange "1", or "0" when the balance is unchecked. For example, a VIP plan of
     * 98 with a balance of 30, checked, and WeChat selected gives 68.00 due, which goes to
     * YueWeiXinVip.
     */
    private void zhifupanduan(String status) {
        if (mBuyType.equals("0")) {
            if (balanceRadio.isChecked()) {
                Double m = Double.parseDouble(mJIne.getText().toString());
                Double m1 = Double.parseDouble(mYue.getData());
                if (m == 0) {
                    // With nothing left to pay, the balance alone settles the order, and both
                    // online methods are unchecked to reflect that.
                    YuEGouMaiJinBi();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (m > 0 && mZhiFuType.equals("0")) {
                    ZhiFuBaoGouMaiJinBi("1");
                } else if (m > 0 && mZhiFuType.equals("1")) {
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
                Double m = Double.parseDouble(mJIne.getText().toString());
                Double m1 = Double.parseDouble(mYue.getData());
                if (m == 0) {
                    YuEGouMaiVIP();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (m > 0 && mZhiFuType.equals("0")) {
                    YueZhiFuBaoVip("1");
                } else if (m > 0 && mZhiFuType.equals("1")) {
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

    //微信余额支付
    private void YueWeiXinVip() {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"cid\":\"" + mList + "\","
                    + "\"couponid\":\"" + couponID + "\","
                    + "\"paychange\":\"" + "1" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBaseBean) {
                        String data = new Gson().toJson(mBaseBean.getData());
                        WxPayBean bean = new Gson().fromJson(data, WxPayBean.class);
                        if (mBaseBean.getCode().equals("10000")) {
                            if (mZhiFuType.equals("1")) {
                                if (!InstallUtil.hasApp(BeiDanCiGouMaiJinBiActivity.this, "com.tencent.mm")) {
                                    ToastUtil.show(BeiDanCiGouMaiJinBiActivity.this, "未安装微信");
                                } else {
                                    playOrderInWeixin(bean);
                                }
                            }
                        } else {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);

    }


    //支付宝余额vip调用支付
    private void YueZhiFuBaoVip(String date) {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"bid\":\"" + mList + "\","
                    + "\"couponid\":\"" + couponID + "\","
                    + "\"paychange\":\"" + date + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().getZhiFuBaoVip(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBaseBean) {
                        String mZhiFuBao = new Gson().toJson(mBaseBean.getData());
                        WxPayBean bean = new Gson().fromJson(mZhiFuBao, WxPayBean.class);
                        if (mBaseBean.getCode().equals("10000")) {
                            if (PAYWAY == 1) {
                                if (!InstallUtil.hasApp(BeiDanCiGouMaiJinBiActivity.this, "com.tencent.mm")) {
                                    ToastUtil.show(BeiDanCiGouMaiJinBiActivity.this, "未安装微信");
                                } else {
                                    playOrderInWeixin(bean);
                                }
                            } else {
                                playOrderInZhufubao(bean.indent, bean.price, "Vip");
                            }
                        } else {
                            mDialog.dismiss();
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    /**
     * Pays a VIP plan fully from the balance via PayVipForYue, sending the plan id as gid and
     * coupon "0". Success toasts and calls close(); unlike the coin path, it runs no ZhiXingType
     * follow-up here.
     */
    private void YuEGouMaiVIP() {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"gid\":\"" + mList + "\","
                    + "\"couponid\":\"" + "0" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().PayVipForYue(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend mBaseBean) {
                        if (mBaseBean.getCode().equals("10000")) {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                            close();
                        } else {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }


    /**
     * Pays a coin package fully from the balance with gid=mGid. On success it runs the ZhiXingType
     * follow-up (buyQusione, since mBuyType is "0" on this path) before close(); any other code
     * toasts a failure.
     */
    private void YuEGouMaiJinBi() {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"gid\":\"" + mGid + "\","
                    + "\"couponid\":\"" + "0" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().YueZhifuVip(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend mBaseBean) {
                        if (mBaseBean.getCode().equals("10000")) {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

                            if (ZhiXingType.equals("1")) {
                                if (mBuyType.equals("0")) {
                                    try {
                                        buyQusione();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent updata = new Intent();
                                    updata.setAction("updatesucc");
                                    sendBroadcast(updata);
                                }
                            }
                            close();
                        } else {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    //微信购买金币
    private void WeiXinGouMaiJinBi(String status) {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"gid\":\"" + mGid + "\","
                    + "\"couponid\":\"" + "0" + "\","
                    + "\"paychange\":\"" + status + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        if (status.equals("0")) {
            RetrofitClientUrlNew.request(this,
                    RetrofitClientUrlNew.createApi().BuyWeixin(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean mBaseBean) {
                            String data = new Gson().toJson(mBaseBean.getData());
                            WxPayBean bean = new Gson().fromJson(data, WxPayBean.class);
                            if (mBaseBean.getCode().equals("10000")) {
                                if (mZhiFuType.equals("1")) {
                                    if (!InstallUtil.hasApp(BeiDanCiGouMaiJinBiActivity.this, "com.tencent.mm")) {
                                        ToastUtil.show(BeiDanCiGouMaiJinBiActivity.this, "未安装微信");
                                    } else {
                                        playOrderInWeixin(bean);
                                    }
                                }
                            } else {
                                Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException OkHttpException) {
                            ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                        }
                    }, true);
        } else {
            RetrofitClientUrlNew.request(this,
                    RetrofitClientUrlNew.createApi().WeiXInYueZhiFu(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean mBaseBean) {
                            String data = new Gson().toJson(mBaseBean.getData());
                            WxPayBean bean = new Gson().fromJson(data, WxPayBean.class);
                            if (mBaseBean.getCode().equals("10000")) {
                                if (mZhiFuType.equals("1")) {
                                    if (!InstallUtil.hasApp(BeiDanCiGouMaiJinBiActivity.this, "com.tencent.mm")) {
                                        ToastUtil.show(BeiDanCiGouMaiJinBiActivity.this, "未安装微信");
                                    } else {
                                        playOrderInWeixin(bean);
                                    }
                                }
                            } else {
                                Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException OkHttpException) {
                            ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                        }
                    }, true);
        }


    }

    /**
     * Coin order through Alipay, sent without a couponid. status "0" calls getAliPayGold; other
     * values call ZhifubaoYueZhiFu. Alipay starts whenever data converts to a non-null bean,
     * without reading the response code.
     */
    private void ZhiFuBaoGouMaiJinBi(String status) {
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"gid\":\"" + mGid + "\","
                    + "\"paychange\":\"" + status + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        if (status.equals("0")) {
            RetrofitClientUrlNew.request(this,
                    RetrofitClientUrlNew.createApi().getAliPayGold(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean mBaseBean) {
                            String mZhiFuBao = new Gson().toJson(mBaseBean.getData());
                            WxPayBean bean = new Gson().fromJson(mZhiFuBao, WxPayBean.class);
                            if (bean != null) {
                                playOrderInZhufubao(bean.indent, bean.price, "Gold");
                            }
                        }

                        @Override
                        public void onFail(OkHttpException OkHttpException) {
                            ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                        }
                    }, true);
        } else {
            RetrofitClientUrlNew.request(this,
                    RetrofitClientUrlNew.createApi().ZhifubaoYueZhiFu(map),
                    new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean mBaseBean) {
                            String mZhiFuBao = new Gson().toJson(mBaseBean.getData());
                            WxPayBean bean = new Gson().fromJson(mZhiFuBao, WxPayBean.class);
                            if (bean != null) {
                                playOrderInZhufubao(bean.indent, bean.price, "Gold");
                            }
                        }

                        @Override
                        public void onFail(OkHttpException OkHttpException) {
                            ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                        }
                    }, true);
        }


    }


    /**
     * VIP order through WeChat, sent to the same endpoint as YueWeiXinVip but with coupon "0" and
     * the caller's paychange value. The loading dialog is shown before the request.
     */
    private void WeiXinGouMaiVIP(String status) {
        mDialog.show();

        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"cid\":\"" + mList + "\","
                    + "\"couponid\":\"" + "0" + "\","
                    + "\"paychange\":\"" + status + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBaseBean) {
                        String data = new Gson().toJson(mBaseBean.getData());
                        WxPayBean bean = new Gson().fromJson(data, WxPayBean.class);
                        if (mBaseBean.getCode().equals("10000")) {
                            if (mZhiFuType.equals("1")) {
                                if (!InstallUtil.hasApp(BeiDanCiGouMaiJinBiActivity.this, "com.tencent.mm")) {
                                    ToastUtil.show(BeiDanCiGouMaiJinBiActivity.this, "未安装微信");
                                } else {
                                    playOrderInWeixin(bean);
                                }
                            }
                        } else {
                            Toast.makeText(BeiDanCiGouMaiJinBiActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }


    //开始调用支付宝支付
    private void playOrderInZhufubao(String no, String price, String type) {
        // The notify URL depends on type: "Vip" uses the VIP callback and anything else uses the
        // coin callback. The order name is the same prefix plus mGouMaiType in both cases.
        String notifyUrl = "";
        String name = "";
        if (type.equals("Vip")) {
            notifyUrl = UrlHandle.alipayBankVipBack(this);
            name = "安卓app购买" + mGouMaiType;
        } else {
            notifyUrl = UrlHandle.alipaygoldbalanceback(this);
            name = "安卓app购买" + mGouMaiType;
        }
        // ZhiFuBao.getCourseOrderInfo turns the name, price, order number and notify URL into the
        // order string that payV2 expects.
        final String payInfo = ZhiFuBao.getCourseOrderInfo(
                TextHandler.getText(name),
                price,
                no, notifyUrl);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BeiDanCiGouMaiJinBiActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                // payV2 blocks its worker thread until Alipay returns. The result map travels to
                // mHandler so the UI work runs on the main thread.
                Message msg = new Message();
                msg.what = 1;  //SDK_PAY_FLAG
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Created on the activity's main thread, so handleMessage runs there. Only what == 1, sent by
     * playOrderInZhufubao, is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    MessageHandler.showToast(BeiDanCiGouMaiJinBiActivity.this, "支付成功");
                    // After a successful Alipay payment, this runs the same follow-up as
                    // wxHandler: buyQusione for coins, or the "updatesucc" broadcast for VIP, when
                    // ZhiXingType is "1". close() follows either way.
                    if (ZhiXingType.equals("1")) {
                        if (mBuyType.equals("0")) {
                            try {
                                buyQusione();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent updata = new Intent();
                            updata.setAction("updatesucc");
                            sendBroadcast(updata);
                        }
                    }
                    close();

                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    MessageHandler.showToast(BeiDanCiGouMaiJinBiActivity.this, "支付失败");
                    mDialog.dismiss();
                }
            }
        }
    };

    /**
     * Loads the catalog: the coin packages, the VIP plans, the two ad entries (index 0 for VIP,
     * index 1 for coins) and the agreement text. Every later click handler reads it through
     * mJinBi.
     */
    private void downloadData() {
        mDialog.show();
        Map<String, String> map = new HashMap<>();
        String mDataStr = null;
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this,
                RetrofitClientUrlNew.createApi().getGold(map),
                new IResponseListener<JinBiVipVo>() {
                    @Override
                    public void onSuccess(JinBiVipVo mBaseBean) {
                        mDialog.dismiss();
                        mJinBi = mBaseBean;
                        if (mJinBi.getCode().equals("10000")) {

                            // Each ad entry's tag is shown as a badge only when it is non-empty;
                            // INVISIBLE keeps the badge's space in the layout.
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

                            // downloadVipData starts only here, after mJinBi is set, because it
                            // loads images from the catalog's ad list.
                            downloadVipData();
                            mAdapterGrid = new GoldAdapter(BeiDanCiGouMaiJinBiActivity.this, mJinBi.getData().getGoldlist());
                            mDataGrid.setAdapter(mAdapterGrid);
                            mVipAdapter = new VipAdapter(BeiDanCiGouMaiJinBiActivity.this, mJinBi.getData().getBankvipres());
                            mDatListView.setAdapter(mVipAdapter);
                            // The first VIP plan is the default selection, so the amount, label
                            // and plan id below are taken from index 0.
                            mVipAdapter.select(0);
                            setListViewHeight(mDatListView);
                            setGridViewHight(mJinBi.getData().getGoldlist());
                            mJine = mJinBi.getData().getBankvipres().get(0).getCheapprice();
                            mGouMaiType = mJinBi.getData().getBankvipres().get(0).getLimitime() + "会员";
                            mList = mJinBi.getData().getBankvipres().get(0).getId();
                            Double money = Double.parseDouble(mJine);
                            DecimalFormat df = new DecimalFormat("######0.00");

                            Double ye = Double.parseDouble(mYue.getData());
                            // The balance is checked automatically only when it is positive and
                            // smaller than the price. For example, price 98 and balance 30 give
                            // 68.00; a balance of 0 or 120 leaves the box unchecked and shows
                            // 98.00.
                            if (money > ye && ye > 0) {
                                mJIne.setText(df.format(money - Double.parseDouble(mYue.getData())));
                                mBuy.setEnabled(true);
                                balanceRadio.setChecked(true);
                                mBuy.setBackgroundColor(getResources().getColor(R.color.buybtm));
                                if (mZhiFuType.equals("0")) {
                                    zhifubao.setChecked(true);
                                } else {
                                    weixin.setChecked(true);
                                }
                            } else {
                                mJIne.setText(df.format(money));
                                mBuy.setEnabled(true);
                                mBuy.setBackgroundColor(getResources().getColor(R.color.buybtm));
                            }

                            mGid = mJinBi.getData().getGoldlist().get(0).getId();
                            mShengMingStr = mJinBi.getData().getProtocolres();
                            mVipShengMingStr = mJinBi.getData().getBankvipres().get(0).getStatement();
                            // 余额支付选择
                            balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        mIsYueZhiFu = "1";
                                        Double money1 = Double.parseDouble(mYueGouMai.getText().toString());
                                        Double jiange = Double.parseDouble(mJine);
                                        if ((money1 - jiange) > 0) {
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
                                            Double m2 = jiange - money1;
                                            mJIne.setText(df.format(m2));
                                        }
                                    } else {
                                        mJIne.setText(mJine);
                                        mIsYueZhiFu = "0";
                                        //  选择之后触发事件
                                        if (mZhiFuType.equals("0")) {
                                            zhifubao.setChecked(true);
                                        } else {
                                            weixin.setChecked(true);
                                        }
                                    }
                                }
                            });

                            // Launching with showstatus "1" repeats the coin tab setup on the
                            // freshly loaded catalog, including the download() call for the coin
                            // count.
                            if (mShowStatus.equals("1")) {
                                mYJinBiShowTable.setVisibility(View.VISIBLE);
                                mYVipChongZhi.setVisibility(View.GONE);
                                mYVipShowTable.setVisibility(View.GONE);
                                mYvipText.setTextColor(getResources().getColor(R.color.gray_aa));
                                mYjinbiText.setTextColor(getResources().getColor(R.color.white));
                                mAdapterGrid.select(0);
                                mAdapterGrid.notifyDataSetChanged();
                                mVipAdapter.select(-1);
                                Glide.with(BeiDanCiGouMaiJinBiActivity.this)
                                        .load(mJinBi.getData().getMemberad().get(1).getImages()).into(mYImageShow);
                                mBuyType = "0";

                                mGid = mJinBi.getData().getGoldlist().get(0).getId();
                                mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                                mGouMaiType = mJinBi.getData().getGoldlist().get(0).getDenomination();
                                Double m = Double.parseDouble(mYue.getData());
                                Double m1 = Double.parseDouble(mJinBi.getData().getGoldlist().get(0).getPrice());
                                if (m > m1 && balanceRadio.isChecked()) {
                                    mJIne.setText("0.00");
                                } else {
                                    DecimalFormat df1 = new DecimalFormat("######0.00");
                                    if (balanceRadio.isChecked()) {
                                        Double m3 = m1 - m;
                                        mJIne.setText(df1.format(m3));
                                    } else {
                                        mJIne.setText(df1.format(m1));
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
                                download();

                            }
                        }

                    }

                    @Override
                    public void onFail(OkHttpException OkHttpException) {
                        ToastUtil.showCenterShort(BeiDanCiGouMaiJinBiActivity.this, OkHttpException.getEmsg());
                    }
                }, true);
    }

    /**
     * Sets the grid height. Fewer than three items get a fixed 150 pixels; otherwise each row of
     * three takes 55 dp plus 10 dp of spacing, minus 1. For example, 5 items at density 2 make 2
     * rows: 2*110 + 2*20 - 1 = 259 pixels.
     */
    private void setGridViewHight(List<JinBiVipVo.Goldbean> goldlist) {
        double nums = goldlist.size();
        double priceheight = 0;
        if (goldlist.size() < 3) {
            priceheight = 150;
        } else if (goldlist.size() <= 0) {
            priceheight = 70;
        } else {
            int numscol = (int) Math.ceil(nums / 3);
            int hang = dip2px(10f);
            int hight = dip2px(55f);
            priceheight = numscol * hight + numscol * hang - 1;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) priceheight);
        params.setMargins(0, (0), 0, (0));
        mDataGrid.setLayoutParams(params);
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 55 dp at
     * density 2.75 gives 151.25 + 0.5, which truncates to 151.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setListViewHeight(ListView listView) { // 根据ListView虚拟高度更改高度
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int num = listAdapter.getCount();
        // Each row is inflated and measured with unspecified size specs to get its natural height.
        // The heights are summed, and count - 1 dividers are added, giving a list tall enough for
        // every row without scrolling.
        for (int i = 0; i < num; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 每次渲染一次视图
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    /**
     * Builds a blank 10 by 5 pixel view with AbsListView layout params, so it can be added to a
     * list view as a small spacer.
     */
    public View getHeadView() {
        View head = new View(this);
        head.setLayoutParams(new AbsListView.LayoutParams(10, 5));

        return head;
    }
}
