/*
 * Runs the page for buying an oral-language AI membership. On creation it loads the user's
 * membership status, the plan list and the HTML plan details with one encrypted request. The user
 * then picks a plan and a payment mix: balance, Alipay or WeChat, or Alipay alone when
 * renewal_open is 1. The chosen order type goes to the server, and the returned payment data is
 * handed to the Alipay or WeChat SDK. After a success, close() polls the same status request about
 * every two seconds. A newer end time than the one stored at first load opens the success dialog;
 * otherwise the activity finishes when the minute runs out. The fields mJine, mList_vip_id,
 * mZhiFuType, renewal_open and end_time carry state between the click handlers, the network
 * callbacks and the payment callbacks.
 */
package com.cn.rendavan.activitys.orallanguage;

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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.AiVipBean;
import com.cn.rendavan.Bean.ReadingRenewalBean;
import com.cn.rendavan.Bean.ReadingRenewalCallbackBean;
import com.cn.rendavan.Bean.WxPayReadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.adapters.oraladapter.OralVipAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogReadingBuySuccess;
import com.cn.rendavan.dialog.DialogReadingCoupon;
import com.cn.rendavan.fmdownlodfile.util.GsonUtil;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.topup.zhifubao.PayResult;
import com.cn.rendavan.topup.zhifubao.ZhiFuBao;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.USerInfcVo;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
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
 * Purchase screen bound with ButterKnife. It holds the selected plan and payment state in fields
 * that the network callbacks and SDK callbacks update in turn.
 */
public class OralLanguageVipActivity extends BaseActivity {
    /**
     * Wraps the server-supplied plan description so images scale to the WebView width and
     * paragraphs wrap long words; FOOT closes the document opened here.
     */
    private static final String HEAD = "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}</style></head><body style='margin:0px; padding:0;'>";
    private static final String BR = "<br><br>";
    private static final String FOOT = "</body></html>";
    @BindView(R.id.titleimage)
    ImageView titleimage;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.jine)
    TextView m_pay_money;
    @BindView(R.id.imageshow)
    ImageView mYImageShow;
    @BindView(R.id.playOrder_confirm_balanceRadio)
    CheckBox balanceRadio;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    //下面是支付方式
    @BindView(R.id.playOrder_confirm_zhifubaoRadio)
    RadioButton zhifubao;
    @BindView(R.id.playOrder_confirm_weixinRadio)
    RadioButton weixin;
    //Activity用的参数
    private String mBuyType = "1";//1是购买vip ,0是购买题库
    /**
     * Written by the payment-method clicks and forced to "0" whenever renewal_open is 1;
     * zhifupanduan reads it to choose between the Alipay and WeChat order types.
     */
    private String mZhiFuType = "1";//支付方式 0支付宝，1微信
    private String mIsYueZhiFu = "0";//余额是否支付 0=不是,1=是
    /**
     * The success callbacks send the "updatesucc" broadcast only when this equals "1"; this class
     * never assigns it, so it stays "0" unless that changes.
     */
    private String ZhiXingType = "0";
    private String classid = "-1";
    @BindView(R.id.vipstatus)
    TextView mStatus;
    private String mJumType = "0";
    private String mShowStatus = "0";
    private String mJine;
    private String mList_vip_id;
    //通过微信支付使用的参数
    private static String appId = "YOUR_WX_APP_ID";
    /**
     * Created only in playOrderInWeixin; onNewIntent calls handleIntent on it, so it relies on a
     * WeChat payment having been started first.
     */
    private IWXAPI msgApi;
    private String mremosstatus = "0";
    private String mGouMaiType;
    @BindView(R.id.iv_viplog)
    ImageView iv_viplog;
    @BindView(R.id.playOrder_confirm_balanceManey)
    TextView mYueGouMai;
    @BindView(R.id.taocanlistview)
    ListView taocanlistview;
    @BindView(R.id.iv_tiku_vipword)
    TextView iv_tiku_vipword;
    @BindView(R.id.jinbitaoc)
    TextView jinbitaoc;
    @BindView(R.id.jinbitaocstatus)
    TextView jinbitaocstatus;
    @BindView(R.id.huahuavip)
    TextView huahuavip;
    @BindView(R.id.vipshow)
    LinearLayout vipshow;

    @BindView(R.id.jinbishow)
    LinearLayout jinbishow;
    @BindView(R.id.huahuavipstatus)
    TextView huahuavipstatus;
    @BindView(R.id.playOrder_confirm_balanceButton)
    RelativeLayout playOrderConfirmBalanceButton;
    @BindView(R.id.playOrder_confirm_weixinLayout)
    LinearLayout playOrderConfirmWeixinLayout;
    @BindView(R.id.title)
    ConstraintLayout title;

    @BindView(R.id.cb_coupon)
    CheckBox cbCoupon;
    @BindView(R.id.playOrder_coupon)
    RelativeLayout playOrderCoupon;
    @BindView(R.id.web_content)
    WebView web_content;

    @BindView(R.id.playOrder_confirm_balanceManey3)
    TextView playOrderConfirmBalanceManey3;
    @BindView(R.id.playOrder_confirm_weixinIcon)
    ImageView playOrderConfirmWeixinIcon;
    @BindView(R.id.playOrder_confirm_weixinText)
    TextView playOrderConfirmWeixinText;
    @BindView(R.id.playOrder_confirm_zhifubaoIcon)
    ImageView playOrderConfirmZhifubaoIcon;
    @BindView(R.id.playOrder_confirm_zhifubaoLayout)
    LinearLayout playOrderConfirmZhifubaoLayout;
    @BindView(R.id.playOrder_confirm_zhifubaoText)
    TextView playOrderConfirmZhifubaoText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tv_check_grade)
    TextView tvCheckGrade;
    @BindView(R.id.tv_continuity_vip)
    TextView tvContinuityVip;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.tv_svip)
    TextView tvSvip;
    @BindView(R.id.tv_unit_one)
    TextView tvUnitOne;
    @BindView(R.id.tv_unit_three)
    TextView tvUnitThree;
    @BindView(R.id.tv_unit_two)
    TextView tvUnitTwo;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_viv_hit)
    TextView tvVivHit;
    @BindView(R.id.tv_year_money)
    TextView tvYearMoney;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.vipchongzhileibiao)
    ConstraintLayout vipchongzhileibiao;

    @BindView(R.id.fukuan)
    TextView fukuan;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    private int mForm = 0;
    /**
     * Polling timer created by close(); it is cancelled in onDestroy and in downloadData once a
     * new membership end time is seen.
     */
    CountDownTimer timer;
    /**
     * Read from the "lang_id" extra, default 0. It is sent as lang_id in the status and renewal
     * requests but as language_id in the order request.
     */
    private int language_id;
    private String kefuid;
    private USerInfcVo mUser;

    //普通支付方式
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // Only errCode 1 is treated as success here; every other code shows the failure toast
            // with errStr and starts no polling.
            if (resp.errCode != 1) {
                //支付失败
                MessageHandler.showToast(OralLanguageVipActivity.this, "支付失败 ：" + resp.errStr);
            } else {
                MessageHandler.showToast(OralLanguageVipActivity.this, "支付成功");
                if (ZhiXingType.equals("1")) {
                    if (mBuyType.equals("0")) {
                        try {
                            buyQusione();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setAction("updatesucc");
                        sendBroadcast(intent2);
                    }
                }
                // Starts the status poll rather than finishing at once, so the page stays up until
                // the server reports the new end time or a minute passes.
                close();
            }
        }
    };
    /**
     * When 1, the page allows only Alipay: the balance and WeChat rows are hidden or refused, and
     * the agreement checkbox is shown. It starts at 0.
     */
    private int renewal_open = 0;//自动续费按钮开启状态，1是开启 0是关闭
    private LinearLayoutManager layoutManager;
    private OralVipAdapter vipAdapter;
    /**
     * Backing list shared with vipAdapter; the check flag on each item marks the selected plan,
     * and exactly one item is marked at a time.
     */
    private List<AiVipBean.DataBean.ListBean> viplistdata = new ArrayList<>();
    @BindView(R.id.recyclerView_vip)
    RecyclerView recyclerView_vip;
    /**
     * Last successful status response; the item-click handler reads its first plan as the price
     * when renewal is on.
     */
    private AiVipBean readingVipBean;
    private String mShengMingStr;
    private String mVipShengMingStr;
    /**
     * Baseline membership end time, stored only by the first load (type 0). Each poll compares the
     * server value against it to detect a completed purchase.
     */
    private String end_time = "0";
    @BindView(R.id.cl_money)
    ConstraintLayout clMoney;
    @BindView(R.id.cl_month_money)
    ConstraintLayout clMonthMoney;
    @BindView(R.id.cl_month)
    ConstraintLayout clMonth;
    @BindView(R.id.cl_year_money)
    ConstraintLayout clYearMoney;
    @BindView(R.id.ll_wx_balance)
    LinearLayout ll_wx_balance;
    @BindView(R.id.lianxufukuan)
    TextView lianxufukuan;
    private CountDownTimer countDownTimer;
    private DialogReadingCoupon dialogcoupon;
    private Drawable drawableleft;
    private Drawable drawableRight;

    /**
     * Chooses the dark or light layout before ButterKnife.bind, because binding needs the inflated
     * views. The intent extras are read before initActivity because downloadData sends language_id
     * and the order requests send kefuid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_oral_language_vip_black);
        } else {
            setContentView(R.layout.activity_oral_language_vip);
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
        StatusBarUtil.setDarkMode(this);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent receives plain String events.
        EventBus.getDefault().register(this);
        language_id = getIntent().getIntExtra("lang_id", 0);
        kefuid = getIntent().getStringExtra("kefuid");
        initActivity();
    }

    /**
     * Cancels both timers so that no poll tick or delayed coupon dialog runs against a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode: any child result of 10021 whose result_code
        // extra is true starts the status poll.
        switch (resultCode) {
            case 10021:
                if (data == null) {
                    return;
                }
                if (data.getBooleanExtra("result_code", false)) {
                    close();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Polls the membership status over 60 seconds at 2-second intervals, so roughly thirty
     * downloadData(1) calls. If a poll sees a changed end time, downloadData cancels this timer
     * and onFinish never runs; otherwise the activity finishes when the minute ends.
     */
    private void close() {
        timer = new CountDownTimer(60000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("====================VIP开通进度查询");
                downloadData(1);
            }

            @Override
            public void onFinish() {
                onFinishActivity();
            }
        }.start();
    }

    /**
     * 关闭页面
     */
    @Subscribe
    public void onEvent(String event) {
        // "finishActivity" starts the purchase poll, while "is_close_renewal" reloads with type 2.
        // Type 2 neither resets the end-time baseline nor runs the success comparison, so it only
        // refreshes the page.
        if ("finishActivity".equals(event)) {
            close();
        } else if ("is_close_renewal".equals(event)) {
            downloadData(2);
        }
    }

    /**
     * setIntent keeps getIntent current, then handleIntent passes the WeChat result to
     * wxHandler.onResp.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        msgApi.handleIntent(intent, wxHandler);
    }

    /**
     * The timestamp is generated once and used both in the request and in getSign, because the
     * signature covers it. Amount and order details come from the server's prepay id; the client
     * supplies only the signed request fields.
     */
    private void playOrderInWeixin(WxPayReadingBean bean) {
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(this, appId, true);
        msgApi.handleIntent(getIntent(), wxHandler);
        msgApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.pay_info.partnerid;
        req.prepayId = bean.pay_info.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.pay_info.noncestr;
        req.timeStamp = timeStamp;
        req.sign = getSign(bean, timeStamp);
        msgApi.sendReq(req);
    }

    //微信数据签名
    private String getSign(WxPayReadingBean bean, String time) {
        String STRA = "appid=" + appId;
        String STRP = "partnerid=" + bean.pay_info.partnerid;
        String STRPrepayid = "prepayid=" + bean.pay_info.prepayid;
        String STRNoncestr = "noncestr=" + bean.pay_info.noncestr;
        String STRTimestamp = "timestamp=" + time;
        String Str = STRA + "&" + STRNoncestr + "&" + "package=Sign=WXPay&" + STRP + "&" + STRPrepayid + "&" + STRTimestamp;
        String TingKey = "YOUR_WX_API_KEY";
        String STRKey = "&key=" + TingKey;
        Str += STRKey;
        String Sigin = MD5.getMessageDigest(Str.getBytes());
        String StrSigin = Sigin.toUpperCase();
        return StrSigin;
    }

    /**
     * Sets up the agreement checkbox, the horizontal plan list and the payment-agreement link,
     * then loads data only for a logged-in user.
     */
    private void initActivity() {
        drawableleft = getResources().getDrawable(R.mipmap.icon_choose);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first; without this the icon would not show.
        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
        drawableRight = getResources().getDrawable(R.mipmap.icon_choose_bindmob);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        checkBox.setChecked(false);
        checkBox.setSelected(false);
        checkBox.setCompoundDrawables(drawableleft, null, null, null);//只放左边
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // A CheckBox flips its checked state before the click listener runs, so the toggle
                // state is kept in selected and checked is forced to match it, with the icon
                // swapped.
                if (checkBox.isSelected()) {
                    checkBox.setChecked(false);
                    checkBox.setSelected(false);
                    checkBox.setCompoundDrawables(drawableleft, null, null, null);//只放左边
                } else {
                    checkBox.setChecked(true);
                    checkBox.setSelected(true);
                    checkBox.setCompoundDrawables(drawableRight, null, null, null);//只放左边
                }
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_vip.setLayoutManager(layoutManager);
        vipAdapter = new OralVipAdapter(this);
        recyclerView_vip.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped plan and clears the rest, then sets the plan id, the order
                // title and the shown amount from the tapped item.
                for (int i = 0; i < viplistdata.size(); i++) {
                    if (i == position) {
                        viplistdata.get(position).check = true;
                        if (renewal_open == 1) {//自动续费按钮开启
                            mZhiFuType = "0";
                            zhifubao.setChecked(true);
                            weixin.setChecked(false);
                            balanceRadio.setChecked(false);
                            ll_wx_balance.setVisibility(View.GONE);
                            checkBox.setVisibility(View.VISIBLE);
                            // With renewal on, the price always comes from the first plan while
                            // the plan id still comes from the tapped item.
                            mJine = readingVipBean.getData().getList().get(0).getPrice();//自动续费，默认选中第一个会员。
                        } else {
                            balanceRadio.setChecked(false);
                            checkBox.setVisibility(View.GONE);
                            mJine = viplistdata.get(position).getPrice();
                            ll_wx_balance.setVisibility(View.VISIBLE);
                        }

                        mList_vip_id = viplistdata.get(position).getSha1id();
                        mGouMaiType = viplistdata.get(position).getTitle() + "口语AI会员";
                        // Throws NumberFormatException if the server price is not numeric. The
                        // format keeps two decimals, so a price of "68" shows as "68.00".
                        Double dDouble = Double.parseDouble(mJine);
                        DecimalFormat df = new DecimalFormat("######0.00");
                        m_pay_money.setText(df.format(dDouble));
                    } else {
                        viplistdata.get(i).check = false;
                    }
                }
                vipAdapter.notifyDataSetChanged();
                // Keeps a neighbour visible after the tap: with 5 plans, tapping index 3 scrolls
                // to the last item (4), and tapping index 1 scrolls to 0.
                if (position == viplistdata.size() - 2) {
                    recyclerView_vip.smoothScrollToPosition(layoutManager.getItemCount() - 1);
                } else if (position == 1) {
                    recyclerView_vip.smoothScrollToPosition(0);
                } else {
                    recyclerView_vip.smoothScrollToPosition(position);
                }
            }
        });

        //判断是否有头像
        GlideUtil.showHead(User.getPortrait(this), titleimage, R.drawable.no_login_icon);
        fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OralLanguageVipActivity.this, InviteRuleActivity.class);
                intent.putExtra("res", mShengMingStr);
                intent.putExtra("title", "付费协议");
                startActivity(intent);
            }
        });
        // A logged-out user is sent to the login screen and no plan data is requested here.
        if (User.isLogin(this)) {
            downloadData(0);
        } else {
            PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
        }
    }

    /**
     * Shows the coupon dialog after a 2-second delay. The dialog is created on first use and
     * reused afterwards; its button triggers the adapter animation.
     */
    private void ShowReadingCouponDialog() {
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skips the dialog if the activity is finishing, is not on top, or onDestroy has
                // already cancelled and cleared this timer.
                if (isFinishing() || !isForeground(OralLanguageVipActivity.this, OralLanguageVipActivity.class.getName()) || countDownTimer == null) {
                    return;
                }
                if (dialogcoupon == null) {
                    dialogcoupon = new DialogReadingCoupon((Context) OralLanguageVipActivity.this);
                    dialogcoupon.setStyle(R.style.ActionSheetDialogStyle);
                    dialogcoupon.setCanceledOnTouchOutside(false);
                    dialogcoupon.setCancelable(false);
                    dialogcoupon.setShoreListener(new DialogReadingCoupon.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            vipAdapter.setAnimator();
                        }
                    });
                }
                dialogcoupon.show();
            }
        }.start();
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param className 某个界面名称
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }


    @OnClick({R.id.playOrder_confirm_zhifubaoLayout, R.id.playOrder_confirm_weixinLayout, R.id.linearLayout2,
            R.id.playOrder_confirm_balanceButton, R.id.lianxufukuan, R.id.title_backIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lianxufukuan:
                // Debounce: a repeated tap within ToastUtil's fast-click window is ignored.
                if (ToastUtil.isFastClick()) {
                    return;
                }
                Intent intent4 = new Intent(OralLanguageVipActivity.this, InviteRuleActivity.class);
                intent4.putExtra("res", mVipShengMingStr);
                intent4.putExtra("title", "会员协议");
                startActivity(intent4);
                break;
            case R.id.linearLayout2:

                if (ToastUtil.isFastClick()) {
                    return;
                }
                // Stops here for a logged-out user, presumably after the helper shows a message.
                if (!User.isLoginAndShowMessage(this)) {
                    return;
                }
                // Both values of mBuyType call the same method; zhifupanduan does the branching.
                mremosstatus = "1";
                if (mBuyType.equals("0")) {
                    zhifupanduan();
                } else {
                    zhifupanduan();
                }
                break;
            case R.id.playOrder_confirm_balanceButton:
                // With renewal on, the balance row only shows the Alipay-only toast, at most once
                // per fast-click window.
                if (renewal_open == 1) {//自动续费按钮开启
                    if (ToastUtil.isFastClick())
                        return;
                    ToastUtil.showCenterShort(this, "该会员只能使用支付宝支付~");
                    return;
                } else {
                    // Checking the box fires the change listener installed by downloadData, which
                    // recomputes the amount still to pay; before the first load no listener is set
                    // and only the tick changes.
                    balanceRadio.setChecked(true);
                }
                break;
            case R.id.playOrder_confirm_balanceRadio:
                //自动续费按钮开启
                if (renewal_open == 1) {
                    if (ToastUtil.isFastClick())
                        return;
                    ToastUtil.showCenterShort(this, "该会员只能使用支付宝支付~");
                    return;
                }
                Double aDouble = Double.valueOf(Double.parseDouble(mYueGouMai.getText().toString()));
                if (aDouble <= 0 || mYueGouMai.getText().toString().isEmpty()) {
                    Toast.makeText(this, "不能余额购买", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!balanceRadio.isChecked()) {
                    balanceRadio.setChecked(true);
                } else {
                    balanceRadio.setChecked(false);
                }
                break;
            case R.id.playOrder_confirm_zhifubaoLayout:
                // Alipay has no renewal guard because it is the one method allowed in both modes.
                mZhiFuType = "0";
                zhifubao.setChecked(true);
                weixin.setChecked(false);
                break;
            case R.id.playOrder_confirm_weixinLayout:
                //自动续费按钮开启
                if (renewal_open == 1) {
                    if (ToastUtil.isFastClick())
                        return;
                    ToastUtil.showCenterShort(this, "该会员只能使用支付宝支付~");
                    return;
                }
                // WeChat is selected here; when renewal is on, the guard above returns before this
                // line.
                mZhiFuType = "1";
                zhifubao.setChecked(false);
                weixin.setChecked(true);
                break;
            case R.id.title_backIcon:
                // mForm stays 0 in this class. With 1, back would open MainActivity on tab 0
                // instead of the base-class finish.
                if (mForm == 1) {
                    Intent intent2 = new Intent(this, MainActivity.class);
                    intent2.putExtra("tabPostion", 0);
                    startActivity(intent2);
                    onFinishActivity();
                } else {
                    isFinish();
                }
                break;
        }

    }

    /**
     * Turns the current choices into the server's order type. Balance covering everything gives 1,
     * balance plus Alipay gives 5, balance plus WeChat gives 3, Alipay alone gives 4 and WeChat
     * alone gives 2. It reads the amount on screen, which the balance listener has already
     * reduced.
     */
    private void zhifupanduan() {
        if (mBuyType.equals("0")) {
            if (balanceRadio.isChecked()) {
                Double dDouble = Double.parseDouble(m_pay_money.getText().toString());
                if (dDouble == 0.0) {
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else {
                    if (dDouble > 0.00 && mZhiFuType.equals("0")) {
                    } else if (dDouble > 0.00 && mZhiFuType.equals("1")) {
                    }
                }
            } else {
                if (mZhiFuType.equals("0")) {

                } else {
                }
            }
        } else {
            if (balanceRadio.isChecked()) {
                Double dDouble = Double.parseDouble(m_pay_money.getText().toString());
                // An exact 0.0 compare works because the balance listener writes "0" or a
                // two-decimal string. A balance of 68 against a price of 68 shows "0.00", which
                // parses to 0.0 and posts type 1.
                if (dDouble == 0.0) {
                    postAiVipOrder(1);
                    weixin.setChecked(false);
                    zhifubao.setChecked(false);
                } else {
                    // Example: a balance of 30 and a price of 68 show "38.00", so with Alipay
                    // selected, type 5 is posted for the remaining 38.
                    if (dDouble > 0.00 && mZhiFuType.equals("0")) {
                        postAiVipOrder(5);
                    } else if (dDouble > 0.00 && mZhiFuType.equals("1")) {
                        postAiVipOrder(3);
                    }
                }
            } else {
                if (mZhiFuType.equals("0")) {
                    //自动续费开启时不走普通支付宝下单
                    if (renewal_open != 1) {
                        postAiVipOrder(4);
                    }
                } else {
                    postAiVipOrder(2);
                }
            }
        }
    }

    /**
     * 支付宝自动续费
     */
    private void postReadingRenewalVip(int type) {
        Map<String, String> map = new HashMap();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String pageSIGN = null;
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.lang_id = language_id + "";
            baseRequestBean.vip_id = mList_vip_id;
            baseRequestBean.kefuid = kefuid;
            baseRequestBean.type = type + "";
            Gson gson = new Gson();
            pageSIGN = gson.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON request body is encrypted and sent as the single form field encode_mcaesdata;
        // downloadData and postAiVipOrder use the same scheme.
        String getData = AesEncryptionUtil.encrypt(pageSIGN, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", getData);
        RetrofitClient.request(this, RetrofitClient.createApi().getReadingVipPageSign(map), new IResponseListener<ReadingRenewalBean>() {
            @Override
            public void onSuccess(ReadingRenewalBean response) {
                if (response.getCode().equals("10000")) {
                    String pageRedirectionData = response.data.pageRedirectionData;
                    LogUtil.e(pageRedirectionData);
                    if (InstallUtil.hasApp(OralLanguageVipActivity.this, "com.eg.android.AlipayGphone")) {
                        playRenewalVip(pageRedirectionData);
                    } else {
                        ToastUtil.showCenterShort(OralLanguageVipActivity.this, "未安装支付宝");
                    }
                } else if (response.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(OralLanguageVipActivity.this, PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(OralLanguageVipActivity.this, response.getMsg() + "");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(OralLanguageVipActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 支付宝自动续费支付
     */
    private void playRenewalVip(String signParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sign_params", signParams);

        final WeakReference<Context> ctxRef = new WeakReference<>((Context) OralLanguageVipActivity.this);
        new OpenAuthTask(OralLanguageVipActivity.this).execute(
                "__alipaysdkreading__", OpenAuthTask.BizType.Deduct,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int code, String msg, Bundle bundle) {
                        // The callback holds only a weak reference, so it stops if the activity
                        // has been collected.
                        if (ctxRef.get() == null) {
                            return;
                        }
                        if (code == 9000) {
                            String alipay_user_agreement_page_sign_response =
                                    bundle.getString("alipay_user_agreement_page_sign_response");
                            ReadingRenewalCallbackBean readingRenewalCallbackBean = GsonUtil.gsonToBean(alipay_user_agreement_page_sign_response, ReadingRenewalCallbackBean.class);
                            LogUtil.e(readingRenewalCallbackBean.getCode());
                            if ("10000".equals(readingRenewalCallbackBean.getCode())) {
                                close();
                            }
                        }
                        LogUtil.e(String.format("结果码: %s\n结果信息: %s\n结果数据: %s",
                                code, msg, bundleToString(bundle)));
                    }
                }, false);
    }

    /**
     * Renders each entry as "key=>value" on its own line for logging; a null bundle gives "null"
     * and an empty one gives "".
     */
    private static String bundleToString(Bundle bundle) {
        if (null == bundle) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Posts the order for the given type to the AI service. Type 1 is paid from balance, so
     * success starts polling directly. The other types read pay_info from the response and open
     * Alipay for 4 and 5, or WeChat for 2 and 3 if the WeChat app is installed. Code "10018" sends
     * the user to login.
     */
    private void postAiVipOrder(int type) {
        Map<String, String> map = new HashMap();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String pageSIGN = null;
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.language_id = language_id + "";
            baseRequestBean.vip_id = mList_vip_id;
            baseRequestBean.kefuid = kefuid;
            baseRequestBean.rukou = "app";
            baseRequestBean.type = type + "";
            Gson gson = new Gson();
            pageSIGN = gson.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String getData = AesEncryptionUtil.encrypt(pageSIGN, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", getData);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postSubmitVipOrder(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                if (response.getCode().equals("10000")) {
                    if (type == 1) {
                        ToastUtil.showCenterShort(OralLanguageVipActivity.this, "购买成功");
                        close();
                    } else {
                        // The response data is untyped, so it is serialised back to JSON and
                        // parsed as WxPayReadingBean; both payment paths read pay_info from it.
                        Gson gson = new Gson();
                        String jsons = gson.toJson(response.getData());
                        WxPayReadingBean bean = gson.fromJson(jsons, WxPayReadingBean.class);
                        if (type == 5 || type == 4) {
                            playOrderInZhufubao(bean.pay_info.indent, bean.pay_info.price, "Vip");
                        } else if (type == 3 || type == 2) {
                            if (InstallUtil.hasApp(OralLanguageVipActivity.this, "com.tencent.mm")) {
                                playOrderInWeixin(bean);
                            } else {
                                ToastUtil.show(OralLanguageVipActivity.this, "未安装微信");
                            }
                        }
                    }
                } else if (response.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(OralLanguageVipActivity.this, PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(OralLanguageVipActivity.this, "订单生成失败~");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(OralLanguageVipActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    private void refreshdata() {
        mremosstatus = "0";
    }

    //支付宝支付
    private void playOrderInZhufubao(String attach, String price, String type) {
        String orderInfo;
        String notifyUrl;
        String titleUrl;
        if (type.equals("Vip")) {
            notifyUrl = UrlHandle.alipayBankAiOralVipBack(this);
            titleUrl = "安卓app购买" + mGouMaiType;
        } else {
            notifyUrl = UrlHandle.alipayBankAiOralVipBack(this);
            titleUrl = "安卓app购买" + mGouMaiType;
        }

        orderInfo = ZhiFuBao.getCourseOrderInfo(TextHandler.getText(titleUrl), price, attach, notifyUrl);
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OralLanguageVipActivity.this);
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
     * 支付宝确认支付结果，获取支付是否成功
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" counts as paid; on that status the page starts polling, since
                    // the membership is confirmed through the server's end time and not through
                    // this result.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageHandler.showToast(OralLanguageVipActivity.this, "支付成功");
                        if (ZhiXingType.equals("1")) {
                            if (mBuyType.equals("0")) {
                                try {
                                    buyQusione();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent2 = new Intent();
                                intent2.setAction("updatesucc");
                                sendBroadcast(intent2);
                            }
                        }
                        close();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        MessageHandler.showToast(OralLanguageVipActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //正式购买题库
    private void buyQusione() {

    }

    /**
     * Loads membership status, balance, plans, agreements and the HTML description. Type 0 is the
     * first load and stores the end-time baseline; type 1 is a poll tick that looks for a changed
     * end time; type 2 is a plain refresh. Code "10018" sends the user to login.
     */
    private void downloadData(final int type) {
        Map<String, String> map = new HashMap();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String pageSIGN = null;
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.lang_id = language_id + "";
            Gson gson = new Gson();
            pageSIGN = gson.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String getData = AesEncryptionUtil.encrypt(pageSIGN, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", getData);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postAIContentVipBuyData(map), new IResponseListener<AiVipBean>() {
            @Override
            public void onSuccess(AiVipBean response) {
                readingVipBean = response;
                if (readingVipBean.getCode().equals("10000")) {
                    // The balance text is later parsed as a number by the balance listener, so it
                    // must stay numeric.
                    mYueGouMai.setText(readingVipBean.getData().getMoney());
                    if (type == 0) {
                        end_time = response.getData().end_time;
                    }
                    //会员列表
                    if (readingVipBean.getData().list != null && readingVipBean.getData().list.size() > 0) {
                        viplistdata.clear();
                        readingVipBean.getData().list.get(0).check = true;
                        viplistdata.addAll(readingVipBean.data.list);
                        vipAdapter.setNewData(viplistdata);
                    }
                    //判断暗黑模式和正常模式
                    if (SpUtil.isDarkModeUi()) {
                        // Dark mode shows content_details and light mode shows
                        // light_content_details; an empty or null value leaves the WebView as it
                        // was. The base URL lets relative links in the HTML resolve.
                        if (readingVipBean.getData().content_details != null && !"".equals(readingVipBean.getData().content_details)) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append(HEAD);
                            buffer.append(readingVipBean.getData().content_details);
                            buffer.append(FOOT);
                            web_content.loadDataWithBaseURL("http://www.lingoapp.example", buffer.toString(), "text/html", "utf-8", null);
                        }
                    } else {
                        if (readingVipBean.getData().light_content_details != null && !"".equals(readingVipBean.getData().light_content_details)) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append(HEAD);
                            buffer.append(readingVipBean.getData().light_content_details);
                            buffer.append(FOOT);
                            web_content.loadDataWithBaseURL("http://www.lingoapp.example", buffer.toString(), "text/html", "utf-8", null);
                        }
                    }
                    // A vip_id of "0" means no membership, so the page shows the "no membership"
                    // text and the locked logo.
                    if (readingVipBean.getData().getVip_id().equals("0")) {
                        mStatus.setText(User.getName(OralLanguageVipActivity.this) + "\n未拥有会员");
                        if (SpUtil.isDarkModeUi()) {
                            mYImageShow.setImageResource(R.mipmap.icon_oral_svip_ubg);
                        } else {
                            mYImageShow.setImageResource(R.mipmap.icon_oral_svip_ubgl);
                        }

                        iv_tiku_vipword.setText(readingVipBean.getData().language_name + "口语AI会员");
                        iv_viplog.setImageResource(R.mipmap.icon_tiku_viplogun);
                    } else {
                        // Only poll ticks run this check. If the first load stored end time A and
                        // a tick returns B, polling stops and the success dialog shows B. A user
                        // with no membership never reaches this branch.
                        if (!readingVipBean.getData().end_time.equals(end_time) && type == 1) {
                            if (timer != null) {
                                timer.cancel();//取消定时器
                            }
                            setSuccessDialog(readingVipBean.getData().end_time);
                        }
                        // An is_end value of "1" shows the end time as an expiry; any other value
                        // shows it as the valid-until date.
                        if ("1".equals(readingVipBean.getData().is_end)) {
                            mStatus.setText(User.getName(OralLanguageVipActivity.this) + "\n于" + readingVipBean.getData().end_time
                                    + "过期");
                            if (SpUtil.isDarkModeUi()) {
                                mYImageShow.setImageResource(R.mipmap.icon_oral_svip_ubg);
                            } else {
                                mYImageShow.setImageResource(R.mipmap.icon_oral_svip_ubgl);
                            }
                        } else {
                            mStatus.setText(User.getName(OralLanguageVipActivity.this) + "\n有效期至: " + readingVipBean.getData().end_time);
                            if (SpUtil.isDarkModeUi()) {
                                mYImageShow.setImageResource(R.mipmap.icon_oral_svip_ubg);
                            } else {
                                mYImageShow.setImageResource(R.mipmap.icon_oral_svip_ubgl);
                            }
                        }
                        iv_tiku_vipword.setText(readingVipBean.getData().language_name + "口语AI会员");
                        iv_viplog.setImageResource(R.mipmap.icon_tiku_viplog);
                    }
                    // The default plan for payment is always the first one, matching the
                    // pre-checked item above.
                    mJine = readingVipBean.getData().getList().get(0).getPrice();
                    mList_vip_id = readingVipBean.getData().getList().get(0).getSha1id();
                    Double dDouble = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    m_pay_money.setText(df.format(dDouble));
                    mShengMingStr = readingVipBean.getData().getPayment_agreement();
                    mVipShengMingStr = readingVipBean.getData().getMembership_agreement();
                    // With renewal on, Alipay is forced, the balance and WeChat rows are hidden
                    // and the agreement checkbox is shown; otherwise the opposite.
                    if (renewal_open == 1) {//支付宝自动续费
                        zhifubao.setChecked(true);
                        weixin.setChecked(false);
                        balanceRadio.setChecked(false);
                        mZhiFuType = "0";
                        checkBox.setVisibility(View.VISIBLE);
                        ll_wx_balance.setVisibility(View.GONE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        ll_wx_balance.setVisibility(View.VISIBLE);
                    }
                    // Installed again on every successful load, replacing the previous listener.
                    // It recomputes the amount still to pay whenever balance use is toggled.
                    balanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (renewal_open == 1) {//自动续费按钮开启
                                // Resets the box in renewal mode. The nested callback sees the box
                                // unchecked and returns, and setChecked with an unchanged value
                                // fires no further callback.
                                balanceRadio.setChecked(false);
                                if (ToastUtil.isFastClick()) {
                                    return;
                                }
                            } else {
                                if (isChecked == true) {
                                    mIsYueZhiFu = "1";
                                    Double dDouble = Double.parseDouble(mYueGouMai.getText().toString());
                                    Double aDoublejine = Double.parseDouble(mJine);
                                    // Example: a balance of 100 against a price of 68 shows "0"
                                    // and unchecks both methods; 30 against 68 keeps the chosen
                                    // method checked and shows "38.00".
                                    if (dDouble - aDoublejine > 0) {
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
                                        String format = df.format(aDoublejine - dDouble);
                                        m_pay_money.setText(format);
                                    }
                                } else {
                                    // Unchecking restores the raw price string (for example "68"
                                    // and not "68.00") and re-checks the chosen payment method.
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
                    PassagewayHandler.jumpActivity(OralLanguageVipActivity.this, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(OralLanguageVipActivity.this, "返回数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(OralLanguageVipActivity.this, failuer.getEmsg());
            }
        });
    }

    private void showContinuityDialog() {

    }

    /**
     * Shows the purchase-success dialog with the new end time. Its button clears two stored
     * AI-membership flags, posts "payOver" for other screens, then leaves the page. Nothing is
     * shown if the activity is already finishing or destroyed.
     */
    private void setSuccessDialog(String msg) {//充值成功弹窗
        if (isFinishing() || isDestroyed()) {
            return;
        }
        DialogReadingBuySuccess money = new DialogReadingBuySuccess(OralLanguageVipActivity.this, msg, "开始对练");
        money.setStyle(R.style.ActionSheetDialogStyle);
        money.setCanceledOnTouchOutside(false);
        money.setCancelable(false);
        money.setShoreListener(new DialogReadingBuySuccess.setShoreListener() {
            @Override
            public void setShoreActivity() {
                SpUtil.setAiOVerdue(false);
                SpUtil.setAiExpire(false);
                EventBus.getDefault().post("payOver");
                isFinish();
            }
        });
        money.show();
    }

}
