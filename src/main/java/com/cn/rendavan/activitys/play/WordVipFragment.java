/*
 * Builds a purchase screen with two kinds of offers, gold items in a grid from getGoldlist and
 * membership offers in a list from getBankvipres, and pays for the chosen offer from the user's
 * balance, through the WeChat or Alipay SDK, or through both. Loading runs as a chain:
 * initActivity calls downloadYueData, its success calls downloadData, and that fills both
 * adapters, works out the amount due and then calls downloadVipData, so the balance in mYue is in
 * place before any price is compared with it. Click handlers keep the shared fields mBuyType,
 * mGid, mList, mJine and mGouMaiType and the mJIne text in step, and zhifupanduan reads them to
 * pick one order request. Every request sends one AES-encrypted JSON string holding signcode, key
 * and token. A confirmed payment leads to refreshdata and close, which posts "payOver" on
 * EventBus.
 */
package com.cn.rendavan.activitys.play;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.ZhiFuShengMingActivity;
import com.cn.rendavan.adapters.GoldAdapter;
import com.cn.rendavan.adapters.TikuVipAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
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
import com.cn.rendavan.util.GlideUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WordVipFragment extends BaseLazyFragment {

    public static final int Result_Code = 22202;
    /**
     * Extra key that onActivityResult reads as a boolean, only when the result code is 10021. A
     * true value leads to close().
     */
    public static final String Result_Key = "result_code";
    @ViewInject(R.id.titleimage)
    private ImageView mTItleImage;
    /**
     * Written by two requests: downloadVipData puts the user name and membership state here, and
     * download() replaces that with the gold count when the gold panel opens. Whichever response
     * arrives last wins.
     */
    @ViewInject(R.id.vipstatus)
    private TextView mStatus;
    /**
     * Shows the tag of the first memberad entry. downloadData sets it INVISIBLE when that tag is
     * empty, but opening the gold panel forces it VISIBLE again.
     */
    @ViewInject(R.id.huahuavipstatus)
    private TextView mStatus1;
    @ViewInject(R.id.vipchongzhi)
    private LinearLayout mYVipChongZhi;
    @ViewInject(R.id.vipshow)
    private LinearLayout mYVipShow;
    @ViewInject(R.id.vipchongzhileibiao)
    private LinearLayout mYVipShowTable;
    /**
     * Tab label. It turns white while the membership panel is active and gray_aa while the gold
     * panel is active, mirroring mYjinbiText.
     */
    @ViewInject(R.id.huahuavip)
    private TextView mYvipText;
    /**
     * 金币充值
     **/
    @ViewInject(R.id.jinbichongzhi)
    private LinearLayout mYJinBiChongZhi;
    @ViewInject(R.id.jinbishow)
    private LinearLayout mYJinBiShow;
    @ViewInject(R.id.jinbileibiao)
    private LinearLayout mYJinBiShowTable;
    @ViewInject(R.id.jinbitaoc)
    private TextView mYjinbiText;
    @ViewInject(R.id.imageshow)
    private ImageView mYImageShow;

    /**
     * Shows the tag of the second memberad entry, so downloadData needs at least two memberad
     * items in the response.
     */
    @ViewInject(R.id.jinbitaocstatus)
    private TextView mStatus2;
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    /**
     * Disabled and grayed in onCreateViewLazy, then enabled in downloadData. No order can start
     * before both the balance and the offer catalog have loaded.
     */
    @ViewInject(R.id.buy)
    private TextView mBuy;
    @ViewInject(R.id.jinegridview)
    private GridView mDataGrid;
    @ViewInject(R.id.playOrder_confirm_weixinRadio)
    private RadioButton weixin;
    @ViewInject(R.id.playOrder_confirm_zhifubaoRadio)
    private RadioButton zhifubao;
    /**
     * Holds the balance text from downloadYueData. The balance-checkbox listener and the
     * onPlayType balance case parse it as a double, so it must hold a number.
     */
    @ViewInject(R.id.playOrder_confirm_balanceManey)
    private TextView mYueGouMai;
    /**
     * Amount left to pay by WeChat or Alipay after the balance is taken off. zhifupanduan parses
     * this text, and a value of 0 (for example "0" or "0.00") picks a balance-only purchase.
     */
    @ViewInject(R.id.jine)
    private TextView mJIne;
    /**
     * Opens ZhiFuShengMingActivity with the protocol text loaded by downloadData.
     */
    @ViewInject(R.id.fukuan)
    private TextView fukuan;
    @ViewInject(R.id.taocanlistview)
    private ListView mDatListView;
    private USerInfcVo mUser;
    /**
     * Balance response. Its getData() string is parsed by every price calculation here, so the
     * click handlers and downloadData depend on downloadYueData having succeeded first.
     */
    private YueVo mYue;
    private WeiXinZHiFuVo mWeiXinVo;

    /**
     * WeChat app id. It is used to create the IWXAPI, to fill PayReq.appId and as the first pair
     * in getSign, so all three must use the same value.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Created again on each call to playOrderInWeixin and registered with appId before the request
     * is sent.
     */
    private IWXAPI msgApi;

    /**
     * Gold-grid adapter, rebuilt on every downloadData success. Handlers call select(-1) on one
     * adapter and select(n) on the other, so at most one offer looks selected across both.
     */
    private GoldAdapter mAdapterGrid;
    private TikuVipAdapter mVipAdapter;

    /**
     * Balance checkbox. Its change listener is attached in downloadData, so checking it before the
     * catalog loads does not change mJIne.
     */
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox balanceRadio;

    /**
     * YueZhiFuBaoVip sends the order to WeChat when this is 1 and to Alipay for any other value.
     * It starts at 0.
     */
    private int PAYWAY = 0;
    private int BUYTYPE = 0;
    /**
     * Sent as couponid by YueWeiXinVip and YueZhiFuBaoVip. The other order requests write "0"
     * directly.
     */
    private String couponID = "0", mGouMaiType;

    /**
     * Price string of the selected offer before the balance is taken off. When the balance
     * checkbox is unchecked, its listener puts this raw string back into mJIne.
     */
    private String mJine;

    private String cID;

    /**
     * Id of the selected gold item, sent as gid by YuEGouMaiJinBi, WeiXinGouMaiJinBi and
     * ZhiFuBaoGouMaiJinBi.
     */
    private String mGid;

    /**
     * Id of the selected membership offer. It is sent as cid, bid or gid depending on which
     * membership request runs.
     */
    private String mList;

    private String money;

    /**
     * Offer catalog from downloadData. Click positions index straight into its goldlist and
     * bankvipres lists, and the two adapters are built from those same lists, so positions match.
     */
    private JinBiVipVo mJinBi;

    /**
     * Stored by downloadGoldData.
     */
    private VipNumVo mVipNumVo;

    /**
     * "0" while a gold-grid item is selected and "1" while a membership offer is selected. It
     * starts at "1" because downloadData preselects the first membership offer.
     */
    private String mBuyType = "1";

    /**
     * "0" checks the Alipay radio and "1" the WeChat radio whenever a handler restores a payment
     * method. zhifupanduan uses it to choose the order request.
     */
    private String mZhiFuType = "1";

    /**
     * "1" while the balance checkbox is checked and "0" otherwise. Only the checkbox listener
     * writes it.
     */
    private String mIsYueZhiFu = "0";

    /**
     * Set by the constructor and read again from the "intent_zhixingtype" argument. When it is
     * "1", every success path either calls buyQusione (gold) or broadcasts "updatesucc"
     * (membership).
     */
    private String ZhiXingType = "0";

    private String mShengMingStr;

    /**
     * Created in onCreateViewLazy. onShengMing shows it with mVipShengMingStr.
     */
    private ShengMIngDialog mShengMingDialog;
    private String mVipShengMingStr;
    /**
     * Set by downloadVipData. The membership-tab click does nothing while it is null, and since
     * downloadVipData only runs after the catalog loads, a non-null value also means mJinBi is
     * ready.
     */
    private VipStatusVo mStatusVo;

    /**
     * Sent as kid by buyQusione. Its default is "-1".
     */
    private String classid = "-1";
    /**
     * When "1", refreshdata writes a "status" extra of "1" into the host activity's intent.
     */
    private String mJumType = "0";

    /**
     * When "1", downloadData switches to the gold panel right after loading, as if the gold tab
     * had been tapped.
     */
    private String mShowStatus = "0";
    /**
     * initActivity starts loading only while this is "0". Pressing buy sets it to "1", and
     * refreshdata sets it back to "0".
     */
    private String mremosstatus = "0";
    /**
     * onBack goes to MainActivity only when this is 1.
     */
    private int mForm = 0;

    /**
     * Public no-argument constructor, which the Android framework needs to re-create the fragment.
     * In that case ZhiXingType is taken from the arguments in onCreateViewLazy.
     */
    public WordVipFragment() {

    }

    /**
     * Sets ZhiXingType at once. onCreateViewLazy reads it again from the arguments, so a fragment
     * rebuilt through the no-argument constructor still gets the value.
     */
    public WordVipFragment(String ZhixingType) {
        ZhiXingType = ZhixingType;
    }

    /**
     * Puts the lazy-load flag and the type into the argument Bundle and also passes the type to
     * the constructor. The Bundle copy is the one that survives re-creation.
     */
    public static WordVipFragment newInstance(String zhixingtype, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        bundle.putString("intent_zhixingtype", zhixingtype);
        WordVipFragment fragment = new WordVipFragment(zhixingtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the first membership offer's statement. mVipShengMingStr is null until downloadData
     * has succeeded, and the dialog cannot be closed by touching outside it.
     */
    @OnClick(R.id.shengmingclass)
    private void onShengMing(View view) {
        mShengMingDialog.showDialog(mVipShengMingStr);
        mShengMingDialog.setShengMing();
        mShengMingDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Sends classid as kid to goldbyQuesion. Success code "10000" broadcasts "updatesucc"; any
     * other code shows the server message. It runs after a gold purchase succeeds while
     * ZhiXingType is "1".
     */
    private void buyQusione() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        // The request body is built by joining strings into JSON. If signcode() or a User getter
        // throws, the exception is printed and strEncode stays null when it reaches encrypt.
        try {
            strEncode = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                    "\"kid\":" + "\"" + classid + "\"" +
                    "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Encrypts with fixed key and IV strings. The ciphertext is the only parameter the server
        // receives, under "encode_mcaesdata", and every request here follows the same pattern.
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().goldbyQuesion(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean res) {
                // "10000" is the success code checked by every response handler here.
                if (res.getCode().equals("10000")) {
                    Intent intent = new Intent();
                    intent.setAction("updatesucc");
                    getContext().sendBroadcast(intent);
                } else {
                    Toast.makeText(getContext(), res.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);
    }

    /**
     * Order matters: the layout must be set before ViewUtils.inject can find views, and the views
     * must be injected before mBuy or initActivity uses them.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_word_vippaymoney);
        if (getArguments() != null && getArguments().getString("intent_zhixingtype") != null) {
            ZhiXingType = getArguments().getString("intent_zhixingtype");
        }
        ViewUtils.inject(this, getContentView());
        // Guarded because registering the same subscriber twice makes EventBus throw, and this
        // method can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mShengMingDialog = new ShengMIngDialog(getContext(), R.style.DialogTheme);
        // The buy button stays unusable until downloadData has both the balance and the catalog.
        mBuy.setEnabled(false);
        mBuy.setBackgroundColor(getResources().getColor(R.color.grayhuise));
        // Starts the loading chain: balance, then catalog, then membership status.
        initActivity();
        // Confirm only closes the dialog, and cancel does nothing.
        mShengMingDialog.setAPPChoosePayWayListener(new ShengMIngDialog.APPChoosePayWayListener() {
            @Override
            public void sure() {
                mShengMingDialog.dismiss();
            }

            @Override
            public void quexiao() {

            }
        });
        // Membership-tab click. mStatusVo is only set after the catalog loads, so the null check
        // also makes sure mJinBi exists before index 0 of bankvipres is read.
        mYVipShow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mStatusVo != null) {
                    mYJinBiChongZhi.setVisibility(View.GONE);
                    mYJinBiShowTable.setVisibility(View.GONE);
                    mYVipShowTable.setVisibility(View.VISIBLE);
                    mYvipText.setTextColor(getResources().getColor(R.color.white));
                    mYjinbiText.setTextColor(getResources().getColor(R.color.gray_aa));
                    // Clears the gold highlight and resets the selection to the first membership
                    // offer, the same default downloadData sets.
                    mAdapterGrid.select(-1);
                    mVipAdapter.select(0);
                    mJine = mJinBi.getData().getBankvipres().get(0).getCheapprice();
                    mGouMaiType = mJinBi.getData().getBankvipres().get(0).getLimitime() + "会员";
                    mList = mJinBi.getData().getBankvipres().get(0).getId();
                    // With the balance checked, for example balance 30 and price 68, the screen
                    // shows 38.00 and a payment radio is checked again. With balance 100 it shows
                    // "0". With balance equal to price it shows "0.00", which zhifupanduan also
                    // reads as 0.
                    if (balanceRadio.isChecked()) {
                        Double youYue = Double.parseDouble(mYue.getData());
                        Double vippric = Double.parseDouble(mJinBi.getData().getBankvipres().get(0).getCheapprice());
                        if (youYue > vippric) {
                            mJIne.setText("0");
                        } else {
                            DecimalFormat ff = new DecimalFormat("######0.00");
                            mJIne.setText(ff.format(vippric - youYue));
                            if (mZhiFuType.equals("0")) {
                                zhifubao.setChecked(true);
                            } else {
                                weixin.setChecked(true);
                            }
                        }
                    } else {
                        mJIne.setText(mJinBi.getData().getBankvipres().get(0).getCheapprice());
                    }
                    // Marks the membership list as the source of the order for zhifupanduan.
                    mBuyType = "1";
                }
            }
        });
        // Gold-tab click. Unlike the membership tab it has no null guard, so it relies on mJinBi
        // and mYue already being loaded, and it reads goldlist index 0.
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
                mBuyType = "0";
                mGid = mJinBi.getData().getGoldlist().get(0).getId();
                mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                mGouMaiType = mJinBi.getData().getGoldlist().get(0).getDenomination();
                // Gold amount due, for example balance 30 and price 50: checked gives 20.00 and
                // unchecked gives 50.00. With balance 80 and the box checked, the "0.00" branch
                // runs and the payment radios are left as they were.
                Double youYue = Double.parseDouble(mYue.getData());
                Double gold = Double.parseDouble(mJinBi.getData().getGoldlist().get(0).getPrice());
                if (youYue > gold && balanceRadio.isChecked()) {
                    mJIne.setText("0.00");
                } else {
                    DecimalFormat ff = new DecimalFormat("######0.00");
                    if (balanceRadio.isChecked()) {
                        mJIne.setText(ff.format(gold - youYue));
                    } else {
                        mJIne.setText(ff.format(gold));
                    }
                    if (mZhiFuType.equals("0")) {
                        zhifubao.setChecked(true);
                    } else {
                        weixin.setChecked(true);
                    }
                }
                // Sets mBuyType, mGid and mJine again to the same first-item values assigned
                // above.
                mBuyType = "0";
                mGid = mJinBi.getData().getGoldlist().get(0).getId();
                mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                mStatus1.setVisibility(View.VISIBLE);
                // Fetches user info so mStatus shows the gold count while the gold panel is open.
                download();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests user info and, on code "10000", writes the gold count into mStatus. Any exception
     * while reading the response is caught and printed, so a malformed reply leaves mStatus
     * unchanged.
     */
    private void download() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getUserinfo(params), new IResponseListener<USerInfcVo>() {
            @Override
            public void onSuccess(USerInfcVo res) {
                try {
                    mUser = res;
                    if (mUser.getCode().equals("10000")) {
                        mStatus.setText("金币:" + mUser.getData().getGold() + "枚");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10021 is handled. A null Intent returns before super.onActivityResult,
        // so the base class does not see that case.
        if (resultCode == 10021) {
            if (data == null) return;
            boolean isLogin = data.getBooleanExtra(Result_Key, false);
            if (isLogin) {
                close();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the string "payOver". Any String subscriber receives it, including onEvent in this
     * class.
     */
    private void close() {
        EventBus.getDefault().post("payOver");
    }

    @OnClick(R.id.title_backButton)
    public void onBack(View view) {
        // Goes to MainActivity with tabPostion 0 only when mForm is 1; otherwise the back button
        // does nothing here.
        if (mForm == 1) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("tabPostion", 0);//跳转到首页
            startActivity(intent);
        }

    }

    /**
     * Passed to handleIntent in playOrderInWeixin. onResp treats errCode 1 as success and shows
     * errStr for every other code.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {
            if (baseResp.errCode != 1) {
                MessageHandler.showToast(getContext(), "支付失败 ：" + baseResp.errStr);
            } else {
                MessageHandler.showToast(getContext(), "支付成功");
                // Follow-up after payment. With ZhiXingType "1", a gold order (mBuyType "0") calls
                // buyQusione and a membership order broadcasts "updatesucc". Any other ZhiXingType
                // skips both.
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
                // Reloads the catalog and then posts "payOver".
                refreshdata();
                close();
            }

        }
    };

    /**
     * The same timeStamp string goes into both PayReq.timeStamp and getSign. If the two differ,
     * the signature does not match the request.
     */
    private void playOrderInWeixin(WxPayBean wxPayBean) {
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(getContext(), appId, true);
        // Hands the host activity's intent to the API along with wxHandler before registering the
        // app id and sending the request.
        msgApi.handleIntent(getActivity().getIntent(), wxHandler);
        msgApi.registerApp(appId);
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = wxPayBean.partnerid;
        payReq.prepayId = wxPayBean.prepayid;
        // A fixed package value that getSign also signs, so both places must keep the same text.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayBean.noncestr;
        payReq.timeStamp = timeStamp;
        payReq.sign = getSign(wxPayBean, timeStamp);
        msgApi.sendReq(payReq);
    }

    /**
     * Builds the WeChat Pay MD5 signature. The pairs are joined in ASCII order of their keys
     * (appid, noncestr, package, partnerid, prepayid, timestamp), the merchant key is added last,
     * and the MD5 digest is upper-cased. Changing the order of the joined pairs changes the
     * signature.
     */
    private String getSign(WxPayBean wxPayBean, String timeStamp) {
        String sign1 = "appid=" + appId;
        String sign2 = "partnerid=" + wxPayBean.partnerid;
        String sign3 = "prepayid=" + wxPayBean.prepayid;
        String sign4 = "noncestr=" + wxPayBean.noncestr;
        String sign5 = "timestamp=" + timeStamp;
        String sign6 = "package=" + "Sign=WXPay";
        // For example, the result looks like
        // "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T", and the key
        // pair is then appended.
        String SignTemp = sign1 + "&" + sign4 + "&" + sign6 + "&" + sign2 + "&" + sign3 + "&" + sign5;
        SignTemp = SignTemp + "&key=YOUR_WECHAT_PAY_API_KEY";
        String md5 = MD5.getMessageDigest(SignTemp.getBytes());
        return md5.toUpperCase();
    }

    /**
     * Sets up the avatar, click handlers and protocol link, then starts loading if the user is
     * logged in. The handlers can fire only once the adapters exist, and those come from
     * downloadData.
     */
    private void initActivity() {
        GlideUtil.showHead(User.getPortrait(getContext()), mTItleImage, R.drawable.no_login_icon);
        // A transparent selector, so the grid shows only the highlight that GoldAdapter.select
        // draws.
        mDataGrid.setSelector(new ColorDrawable(0));
        // Gold-item click. It moves the single selection into the grid, recomputes the amount due
        // for that item and records mGid, mJine and mGouMaiType for zhifupanduan.
        mDataGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapterGrid.select(position);
                mAdapterGrid.notifyDataSetChanged();
                mVipAdapter.select(-1);
                // Example: balance 30, price 50, box checked gives "20.00", and the payment radio
                // matching mZhiFuType is checked again. With the box unchecked it gives "50.00".
                Double youYue = Double.parseDouble(mYue.getData());
                Double gold = Double.parseDouble(mJinBi.getData().getGoldlist().get(position).getPrice());
                if (youYue > gold && balanceRadio.isChecked()) {
                    mJIne.setText("0.00");
                } else {
                    DecimalFormat ff = new DecimalFormat("######0.00");
                    if (balanceRadio.isChecked()) {
                        mJIne.setText(ff.format(gold - youYue));
                    } else {
                        mJIne.setText(ff.format(gold));
                    }
                    if (mZhiFuType.equals("0")) {
                        zhifubao.setChecked(true);
                    } else {
                        weixin.setChecked(true);
                    }
                }
                mBuyType = "0";
                mGid = mJinBi.getData().getGoldlist().get(position).getId();
                mJine = mJinBi.getData().getGoldlist().get(position).getPrice();
                mGouMaiType = mJinBi.getData().getGoldlist().get(position).getDenomination();
            }
        });
        // Membership-offer click. It moves the selection into the list and records mList, mJine
        // and mBuyType "1". mGouMaiType comes from getName here, while the tab and the initial
        // load use getLimitime plus a suffix.
        mDatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                mAdapterGrid.select(-1);
                mVipAdapter.select(position);
                // Same balance rule as the membership tab: a balance greater than the price shows
                // "0"; otherwise the difference is shown with two decimals.
                if (balanceRadio.isChecked()) {
                    Double youYue = Double.parseDouble(mYue.getData());
                    Double vippric = Double.parseDouble(mJinBi.getData().getBankvipres().get(position).getCheapprice());
                    if (youYue > vippric) {
                        mJIne.setText("0");
                    } else {
                        DecimalFormat ff = new DecimalFormat("######0.00");
                        mJIne.setText(ff.format(vippric - youYue));
                        if (mZhiFuType.equals("0")) {
                            zhifubao.setChecked(true);
                        } else {
                            weixin.setChecked(true);
                        }
                    }
                } else {
                    mJIne.setText(mJinBi.getData().getBankvipres().get(position).getCheapprice());
                }
                mList = mJinBi.getData().getBankvipres().get(position).getId();
                mGouMaiType = mJinBi.getData().getBankvipres().get(position).getName();
                mBuyType = "1";
                mJine = mJinBi.getData().getBankvipres().get(position).getCheapprice();
            }
        });

        // Shows the protocol text, which is null until downloadData succeeds.
        fukuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getContext(), ZhiFuShengMingActivity.class);
                intent.putExtra("res", mShengMingStr);
                startActivity(intent);
            }
        });
        // Runs only while no purchase is pending. A logged-out user goes to PhoneLoginActivity and
        // nothing is loaded.
        if (mremosstatus.equals("0")) {
            if (User.isLogin(getContext())) {
                downloadYueData();
            } else {
                PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
            }
        }
    }

    /**
     * Fetches the balance and, on code "10000", shows it and only then calls downloadData. That
     * order is what lets downloadData parse mYue.getData().
     */
    private void downloadYueData() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSelectBalance(params), new IResponseListener<YueVo>() {
            @Override
            public void onSuccess(YueVo res) {
                mYue = res;
                if (mYue.getCode().equals("10000")) {
                    mYueGouMai.setText(mYue.getData());
                    downloadData();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);

    }

    /**
     * Fetches membership status into mStatusVo. This non-null value is what enables the
     * membership-tab click.
     */
    private void downloadVipData() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getVipDate(params), new IResponseListener<VipStatusVo>() {
            @Override
            public void onSuccess(VipStatusVo res) {
                mStatusVo = res;
                // The response can arrive after the host activity is finishing or destroyed, so
                // views are updated only while it is still alive.
                if (((Activity) getContext()!= null) &&
                    !((Activity) getContext()).isFinishing() &&
                    !((Activity) getContext()).isDestroyed()) {
                    if (mStatusVo.getCode().equals("10000")) {
                        // "0" means no membership. Any other value is read as Unix seconds and
                        // multiplied by 1000 into milliseconds, so "86400" becomes 86,400,000 ms.
                        // That is earlier than now, so the expired text is shown.
                        if (mStatusVo.getData().get(0).getBankviplimi().equals("0")) {

                            mStatus.setText(User.getName(getContext()) + "\n" + "马上变成VIP");
                        } else {
                            long time = Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000L;
                            String tiem1 = PolyvTimeUtils.parseDate(time);
                            if (System.currentTimeMillis() > time) {
                                mStatus.setText(User.getName(getContext()) + "\n" + "会员已过期，马上续费");
                            } else {
                                mStatus.setText(User.getName(getContext()) + "\n" + "有效期至: " + tiem1);
                            }
                        }
                    } else {
                        ToastUtil.showCenterShort(getContext(), mStatusVo.getMsg());
                    }
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        });
    }

    /**
     * Requests the gold count and stores the response in mVipNumVo without touching any view.
     */
    private void downloadGoldData() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getGoldNum(params), new IResponseListener<VipNumVo>() {
            @Override
            public void onSuccess(VipNumVo res) {
                mVipNumVo = res;
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        });
    }

    /**
     * Handles the buy button and the two balance controls. Buy needs a logged-in user and then
     * sets mremosstatus so initActivity will not reload while the purchase is pending.
     */
    @OnClick({R.id.playOrder_confirm_balanceRadio, R.id.playOrder_confirm_balanceButton, R.id.buy})
    public void onPlayType(View view) {
        switch (view.getId()) {
            case R.id.buy:
                if (!User.isLoginAndShowMessage(getContext())) return;
                mremosstatus = "1";
                if (mBuyType.equals("0")) {
                    zhifupanduan();
                } else {
                    zhifupanduan();
                }
                break;

            // Switches to Alipay and unchecks WeChat, keeping the two radios exclusive.
            case R.id.playOrder_confirm_zhifubaoLayout:
                mZhiFuType = "0";
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;

            // Switches to WeChat and unchecks Alipay.
            case R.id.playOrder_confirm_weixinLayout:
                mZhiFuType = "1";
                zhifubao.setChecked(false);
                weixin.setChecked(true);
                break;
            // Checks the box, which runs the change listener set in downloadData and recomputes
            // mJIne.
            case R.id.playOrder_confirm_balanceButton:
                balanceRadio.setChecked(true);
                break;

            // Refuses balance payment when the balance text parses to zero or less. Otherwise it
            // flips the checkbox, and the listener recomputes the amount due.
            case R.id.playOrder_confirm_balanceRadio:
                if (Double.valueOf(Double.parseDouble(mYueGouMai.getText().toString())) <= 0
                    || mYueGouMai.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "不能余额购买", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!balanceRadio.isChecked()) {
                    balanceRadio.setChecked(true);
                } else {
                    balanceRadio.setChecked(false);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Picks the order request from mBuyType, the balance checkbox and mZhiFuType. When the
     * remaining amount is 0 the balance covers everything and no payment app is opened. When it is
     * above 0, paychange "1" marks a split with the balance; with the box unchecked, "0" marks
     * full payment. A negative amount matches no branch.
     */
    private void zhifupanduan() {
        if (mBuyType.equals("0")) {
            if (balanceRadio.isChecked()) {
                Double shengyu = Double.parseDouble(mJIne.getText().toString());
                Double.parseDouble(mYue.getData());
                // Comparing with exactly 0 works because the listeners write "0" or "0.00" when
                // the balance covers the price.
                if (shengyu == 0) {
                    YuEGouMaiJinBi();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (shengyu > 0 && mZhiFuType.equals("0")) {
                    ZhiFuBaoGouMaiJinBi("1");
                } else if (shengyu > 0 && mZhiFuType.equals("1")) {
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
            // Membership branch. Balance-only uses YuEGouMaiVIP, a split uses YueZhiFuBaoVip("1")
            // or YueWeiXinVip, and full payment uses YueZhiFuBaoVip("0") or WeiXinGouMaiVIP("0").
            if (balanceRadio.isChecked()) {
                Double shengyu = Double.parseDouble(mJIne.getText().toString());
                Double.parseDouble(mYue.getData());
                if (shengyu == 0) {
                    YuEGouMaiVIP();
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else if (shengyu > 0 && mZhiFuType.equals("0")) {
                    YueZhiFuBaoVip("1");
                } else if (shengyu > 0 && mZhiFuType.equals("1")) {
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
     * Membership split with WeChat: sends mList as cid, couponID and paychange "1". It opens
     * WeChat only when mZhiFuType is still "1" and the WeChat package is installed.
     */
    private void YueWeiXinVip() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"cid\":" + "\"" + mList + "\"" + "," +
                "\"couponid\":" + "\"" + couponID + "\"" + "," +
                "\"paychange\":" + "\"" + "1" + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean res) {
                // Turns the generic data object back into JSON and then into WxPayBean, so its
                // fields can be read whatever type the parser produced.
                WxPayBean wxPayBean = new Gson().fromJson(new Gson().toJson(res.getData()), WxPayBean.class);
                if (res.getCode().equals("10000")) {
                    if (mZhiFuType.equals("1")) {
                        if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                            playOrderInWeixin(wxPayBean);
                        } else {
                            ToastUtil.show(getContext(), "未安装微信");
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "生成订单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);
    }

    /**
     * Membership order through getZhiFuBaoVip with mList as bid. juge is sent as paychange ("1"
     * when split with the balance). Errors in the request show nothing, because onFail is empty.
     */
    private void YueZhiFuBaoVip(String juge) {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"bid\":" + "\"" + mList + "\"" + "," +
                "\"couponid\":" + "\"" + couponID + "\"" + "," +
                "\"paychange\":" + "\"" + juge + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getZhiFuBaoVip(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean res) {
                String json = new Gson().toJson(res.getData());
                WxPayBean wxPayBean = new Gson().fromJson(json, WxPayBean.class);
                if (res.getCode().equals("10000")) {
                    if (PAYWAY == 1) {
                        if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                            playOrderInWeixin(wxPayBean);
                        } else {
                            ToastUtil.show(getContext(), "未安装微信");
                        }
                    } else {
                        // The Alipay order uses the indent and price returned by the server, not
                        // mJIne.
                        playOrderInZhufubao(wxPayBean.indent, wxPayBean.price, "Vip");
                    }
                } else {
                    Toast.makeText(getContext(), "生成订单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        }, true);

    }

    /**
     * Clears the pending-purchase flag and reloads the catalog. downloadData reuses the mYue
     * already loaded, and the balance text is not fetched again here.
     */
    private void refreshdata() {
        mremosstatus = "0";
        downloadData();
        if (mJumType.equals("1")) {
            getActivity().getIntent().putExtra("status", "1");
        }
    }

    /**
     * Membership paid fully from the balance: sends mList as gid with couponid "0" to
     * PayVipForYue. On success it reloads through refreshdata.
     */
    private void YuEGouMaiVIP() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"gid\":" + "\"" + mList + "\"" + "," +
                "\"couponid\":" + "\"" + "0" + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().PayVipForYue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend res) {
                if (res.getCode().equals("10000")) {
                    Toast.makeText(getContext(), "购买成功", Toast.LENGTH_SHORT).show();
                    refreshdata();
                } else {
                    Toast.makeText(getContext(), "购买失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);
    }

    /**
     * Gold paid fully from the balance: sends mGid to YueZhifuVip. On success it calls refreshdata
     * both before and after the ZhiXingType follow-up.
     */
    private void YuEGouMaiJinBi() {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"gid\":" + "\"" + mGid + "\"" + "," +
                "\"couponid\":" + "\"" + "0" + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().YueZhifuVip(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend res) {
                if (res.getCode().equals("10000")) {
                    Toast.makeText(getContext(), "购买成功", Toast.LENGTH_SHORT).show();
                    refreshdata();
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
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);
    }

    /**
     * Gold order through WeChat. jude is sent as paychange and also picks the endpoint: "0" goes
     * to BuyWeixin, anything else to WeiXInYueZhiFu. Both use the same response handling.
     */
    private void WeiXinGouMaiJinBi(String jude) {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"gid\":" + "\"" + mGid + "\"" + "," +
                "\"couponid\":" + "\"" + "0" + "\"" + "," +
                "\"paychange\":" + "\"" + jude + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        if (jude.equals("0")) {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().BuyWeixin(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean res) {
                    WxPayBean wxPayBean = new Gson().fromJson(new Gson().toJson(res.getData()), WxPayBean.class);
                    if (res.getCode().equals("10000")) {
                        if (mZhiFuType.equals("1")) {
                            if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                                playOrderInWeixin(wxPayBean);
                            } else {
                                ToastUtil.show(getContext(), "未安装微信");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "生成订单失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException reason) {
                    ToastUtil.showCenterShort(getContext(), reason.getEmsg());
                }
            }, true);
        } else {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().WeiXInYueZhiFu(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean res) {
                    WxPayBean wxPayBean = new Gson().fromJson(new Gson().toJson(res.getData()), WxPayBean.class);
                    if (res.getCode().equals("10000")) {
                        if (mZhiFuType.equals("1")) {
                            if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                                playOrderInWeixin(wxPayBean);
                            } else {
                                ToastUtil.show(getContext(), "未安装微信");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "生成订单失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException reason) {
                    ToastUtil.showCenterShort(getContext(), reason.getEmsg());
                }
            }, true);
        }

    }

    /**
     * Gold order through Alipay, sending no couponid. "0" uses getAliPayGold and anything else
     * uses ZhifubaoYueZhiFu. The response code is not checked; any non-null bean starts payment
     * with its indent and price.
     */
    private void ZhiFuBaoGouMaiJinBi(String jude) {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"gid\":" + "\"" + mGid + "\"" + "," +
                "\"paychange\":" + "\"" + jude + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        if (jude.equals("0")) {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getAliPayGold(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean res) {
                    WxPayBean zhiFuBao = new Gson().fromJson(new Gson().toJson(res.getData()), WxPayBean.class);
                    if (zhiFuBao != null) {
                        playOrderInZhufubao(zhiFuBao.indent, zhiFuBao.price, "Gold");
                    }

                }

                @Override
                public void onFail(OkHttpException reason) {
                    ToastUtil.showCenterShort(getContext(), reason.getEmsg());
                }
            }, true);
        } else {
            RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().ZhifubaoYueZhiFu(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean res) {
                    WxPayBean zhiFuBao = new Gson().fromJson(new Gson().toJson(res.getData()), WxPayBean.class);
                    if (zhiFuBao != null) {
                        playOrderInZhufubao(zhiFuBao.indent, zhiFuBao.price, "Gold");
                    }
                }

                @Override
                public void onFail(OkHttpException reason) {
                    ToastUtil.showCenterShort(getContext(), reason.getEmsg());
                }
            }, true);
        }

    }

    /**
     * Membership paid fully through WeChat, using the same WeiXInYueZhifuVip endpoint as
     * YueWeiXinVip with paychange juge. It does not check mZhiFuType before opening WeChat.
     */
    private void WeiXinGouMaiVIP(String juge) {
        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" + "," +
                "\"cid\":" + "\"" + mList + "\"" + "," +
                "\"couponid\":" + "\"" + "0" + "\"" + "," +
                "\"paychange\":" + "\"" + juge + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().WeiXInYueZhifuVip(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean res) {
                WxPayBean wxPayBean = new Gson().fromJson(new Gson().toJson(res.getData()), WxPayBean.class);
                if (res.getCode().equals("10000")) {
                    if (InstallUtil.hasApp(getContext(), "com.tencent.mm")) {
                        playOrderInWeixin(wxPayBean);
                    } else {
                        ToastUtil.show(getContext(), "未安装微信");
                    }
                } else {
                    Toast.makeText(getContext(), "生成订单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());

            }
        }, true);
    }

    /**
     * Builds the Alipay order string from the server's indent and price, the notify address chosen
     * by from ("Vip" or anything else, treated as gold) and a goods name built from mGouMaiType.
     */
    private void playOrderInZhufubao(String indent, String price, String from) {
        String noURL;
        String goodsName;
        if (from.equals("Vip")) {
            noURL = UrlHandle.alipayBankVipBack(getContext());
            goodsName = "安卓app购买" + mGouMaiType;
        } else {
            noURL = UrlHandle.alipaygoldbalanceback(getContext());
            goodsName = "安卓app购买" + mGouMaiType;
        }
        final String payInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(goodsName), price, indent, noURL);
        // PayTask.payV2 blocks until the user finishes in the Alipay SDK, so it runs on its own
        // thread and sends the result map back through mHandler with what = 1.
        Thread payThread = new Thread(new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    /**
     * Created with the no-argument Handler constructor, which binds it to the Looper of the thread
     * that builds the fragment. The thread started in playOrderInZhufubao can therefore report
     * back for UI work.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The unchecked cast matches the Map<String, String> that playOrderInZhufubao
                    // puts into msg.obj.
                    @SuppressWarnings("unchecked")
                    PayResult payResult1 = new PayResult((Map<String, String>) msg.obj);
                    payResult1.getResult();
                    String resultStatus = payResult1.getResultStatus();
                    // The Alipay SDK reports success as result status "9000". Every other status
                    // shows the failure toast and leaves the data unchanged.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(getContext(), "支付成功");
                        // The same follow-up as the WeChat success path: buyQusione for gold or
                        // the "updatesucc" broadcast for membership when ZhiXingType is "1", then
                        // reload and post "payOver".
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
                        MessageHandler.showToast(getContext(), "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Loads the offer catalog and rebuilds the whole purchase panel. It parses mYue.getData(), so
     * it must run after downloadYueData has succeeded, which is how both callers reach it.
     */
    private void downloadData() {

        Map<String, String> params = new HashMap<String, String>();
        String strEncode = null;//加密字符创
        try {
            strEncode = "{" +
                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                "\"key\":" + "\"" + User.getAppKey(getContext()) + "\"" + "," +
                "\"token\":" + "\"" + User.getToken(getContext()) + "\"" +
                "}";

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String contentJm = AesEncryptionUtil.encrypt(strEncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", contentJm);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getGold(params), new IResponseListener<JinBiVipVo>() {
            @Override
            public void onSuccess(JinBiVipVo res) {
                mJinBi = res;
                if (mJinBi.getCode().equals("10000")) {
                    // Reads memberad entries 0 and 1, so the response must contain at least two of
                    // them.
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
                    // Membership status is fetched only after the catalog, which is why a non-null
                    // mStatusVo means mJinBi is ready.
                    downloadVipData();
                    mAdapterGrid = new GoldAdapter(getContext(), mJinBi.getData().getGoldlist());
                    mDataGrid.setAdapter(mAdapterGrid);
                    mVipAdapter = new TikuVipAdapter(getActivity(), mJinBi.getData().getBankvipres());
                    mDatListView.setAdapter(mVipAdapter);
                    // Preselects the first membership offer, matching the initial mBuyType of "1".
                    mVipAdapter.select(0);
                    // Must follow setAdapter, because setListViewHeight measures the rows of the
                    // attached adapter and returns early when there is none.
                    setListViewHeight(mDatListView);
                    setGridViewHight(mJinBi.getData().getGoldlist());
                    mJine = mJinBi.getData().getBankvipres().get(0).getCheapprice();
                    mGouMaiType = mJinBi.getData().getBankvipres().get(0).getLimitime() + "会员";
                    mList = mJinBi.getData().getBankvipres().get(0).getId();
                    // Initial amount due for the first membership offer. With price 68 and balance
                    // 30, 38.00 is shown and the box is checked. A balance of 0, or one at least
                    // equal to the price, shows the full 68.00 and leaves the box as it was.
                    Double shengyu = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double bal = Double.parseDouble(mYue.getData());
                    if (shengyu > bal && bal > 0) {
                        mJIne.setText(df.format(shengyu - Double.parseDouble(mYue.getData())));
                        mBuy.setEnabled(true);
                        // On the first load the change listener is attached a few lines later, so
                        // this setChecked does not run it.
                        balanceRadio.setChecked(true);
                        mBuy.setBackgroundColor(getResources().getColor(R.color.buybtm));
                        if (mZhiFuType.equals("0")) {
                            zhifubao.setChecked(true);
                        } else {
                            weixin.setChecked(true);
                        }

                    } else {
                        mJIne.setText(df.format(shengyu));
                        mBuy.setEnabled(true);
                        mBuy.setBackgroundColor(getResources().getColor(R.color.buybtm));

                    }
                    mGid = mJinBi.getData().getGoldlist().get(0).getId();
                    mShengMingStr = mJinBi.getData().getProtocolres();
                    mVipShengMingStr = mJinBi.getData().getBankvipres().get(0).getStatement();
                    // Attached again on every catalog load, replacing the earlier listener. When
                    // checked, a balance greater than mJine shows "0" and clears both radios.
                    // Otherwise the payment radio is restored and the difference is shown, so
                    // balance 68 and price 68 shows "0.00". When unchecked, the raw mJine string
                    // comes back.
                    balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                            if (arg1) {
                                mIsYueZhiFu = "1";
                                Double youYue = Double.parseDouble(mYueGouMai.getText().toString());
                                Double gold = Double.parseDouble(mJine);
                                if (youYue - gold > 0) {
                                    weixin.setChecked(false);
                                    zhifubao.setChecked(false);
                                    mJIne.setText(String.valueOf(0));
                                } else {
                                    if (mZhiFuType.equals("0")) {
                                        zhifubao.setChecked(true);
                                    } else {
                                        weixin.setChecked(true);
                                    }
                                    DecimalFormat ff = new DecimalFormat("######0.00");
                                    mJIne.setText(ff.format(gold - youYue));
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
                    // The gold tab is shown only when golddisplay equals "0". A null value hides
                    // it.
                    final String mSheng = mJinBi.getData().getGolddisplay();
                    if ("0".equals(mSheng)) {
                        mYJinBiShow.setVisibility(View.VISIBLE);
                    } else {
                        mYJinBiShow.setVisibility(View.GONE);
                    }
                    // Repeats the gold-tab click so the screen opens on the gold panel, including
                    // the call to download() for the gold count.
                    if (mShowStatus.equals("1")) {
                        mYJinBiShowTable.setVisibility(View.VISIBLE);
                        mYVipChongZhi.setVisibility(View.GONE);
                        mYVipShowTable.setVisibility(View.GONE);
                        mYvipText.setTextColor(getResources().getColor(R.color.gray_aa));
                        mYjinbiText.setTextColor(getResources().getColor(R.color.white));
                        mAdapterGrid.select(0);
                        mAdapterGrid.notifyDataSetChanged();
                        mVipAdapter.select(-1);
                        mBuyType = "0";
                        mGid = mJinBi.getData().getGoldlist().get(0).getId();
                        mJine = mJinBi.getData().getGoldlist().get(0).getPrice();
                        mGouMaiType = mJinBi.getData().getGoldlist().get(0).getDenomination();
                        Double youYue = Double.parseDouble(mYue.getData());
                        Double gold = Double.parseDouble(mJinBi.getData().getGoldlist().get(0).getPrice());
                        if (youYue > gold && balanceRadio.isChecked()) {
                            mJIne.setText("0.00");
                        } else {
                            DecimalFormat ff = new DecimalFormat("######0.00");
                            if (balanceRadio.isChecked()) {
                                mJIne.setText(ff.format(gold - youYue));
                            } else {
                                mJIne.setText(ff.format(gold));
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
                } else if (mJinBi.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
                } else {
                    Toast.makeText(getContext(), "返回数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getContext(), reason.getEmsg());
            }
        }, true);
    }

    /**
     * 动态设置GridView的高度
     */
    private void setGridViewHight(List<JinBiVipVo.Goldbean> studyNoteWord) {
        // Sets the grid height in pixels from the number of gold items, so every row is visible
        // without the grid scrolling.
        LinearLayout.LayoutParams params;
        double items;
        int numColumns = 3;//每行的条目数
        int intervalHeight = 10;//行间距（该值的单位是dp）
        int GridViewItemHeight = 55;//gridview的item的高度（该值的单位是dp）
        // Fewer than three items gives a fixed 150 px. For example, with 7 items at density 2.0
        // there are ceil(7/3) = 3 rows, spacing 20 × 3 = 60, item height 110, and the height is 60
        // + (3 × 110 − 1) = 389 px.
        if (studyNoteWord.size() < 3) {
            items = 150;
        } else if (studyNoteWord.size() > 0) {
            double count = studyNoteWord.size();//集合元素数量
            double row = Math.ceil(count / (double) numColumns);//GridView的行数
            double intervalHeightSum = dip2px(intervalHeight) * Math.ceil(count / (double) numColumns);//总间距
            int itemHeightSum = dip2px(GridViewItemHeight);//每项的高度
            items = intervalHeightSum + (row * itemHeightSum - 1);
        } else {
            items = 70;
        }
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) items);
        params.setMargins(0, 0, 0, 0);
        mDataGrid.setLayoutParams(params);
    }

    /**
     * Converts dp to pixels with rounding, for example 55 dp at density 1.5 gives 82.5 + 0.5,
     * which becomes 83.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Makes the ListView tall enough for every row by measuring each adapter view with an
     * unspecified size and adding dividers between rows. For three 100 px rows and 1 px dividers
     * the height becomes 302. With zero rows the divider term is −1 times the divider height.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is MeasureSpec.UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Subscribe
    public void onEvent(String content) {

    }


}
