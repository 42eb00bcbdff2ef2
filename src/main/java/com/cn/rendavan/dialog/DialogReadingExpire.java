/*
 * Shows a reading-membership renewal dialog. On construction it inflates the layout, registers
 * with EventBus, wires the clicks and loads the plan list into a horizontal RecyclerView with the
 * first plan preselected. The chosen plan's price, sha1id and name are kept in fields, and the
 * order request sends them later. The pay button posts an order and turns the returned payment
 * data into a signed WeChat PayReq. close() starts a timer that re-fetches the list with type 1
 * every two seconds; a successful fetch of that type shows the purchase-success dialog and
 * dismisses this one.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingVipBean;
import com.cn.rendavan.Bean.WxPayReadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.reading.adapter.ReadingVipExpireAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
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

/**
 *    引导弹窗
 */
public class DialogReadingExpire extends BaseDialog implements View.OnClickListener{


    View view;//自定义dialog
    Context context;
    setShoreListener setShoreListener;
    /**
     * Copied into every request body this dialog sends.
     */
    String language_id = "";
    /**
     * The same value goes into the WXAPI registration, the PayReq and the signature string, so all
     * three must match.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI msgApi;//微信工具
    /**
     * Set by close(); cancelled once a type-1 fetch succeeds, so polling stops as soon as the
     * success dialog appears.
     */
    CountDownTimer timer;
    /**
     * sha1id of the selected plan, sent as vip_id when the order is posted.
     */
    private String mList_vip_id;
    /**
     * Payment agreement text from the server, opened by the tv_renew link.
     */
    private String mShengMingStr;
    private String mVipShengMingStr;
    private String mGouMaiType;
    /**
     * Price string of the selected plan; it must parse as a number, because Double.parseDouble
     * throws otherwise.
     */
    private String mJine;
    private ReadingVipBean readingVipBean;
    ImageView iv_img;
    TextView tv_renew;
    TextView tv_start_reading;
    RecyclerView recyclerView_vip;
    TextView lianxufukuan;
    private ReadingVipExpireAdapter vipAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter; each item's check flag marks the highlighted plan.
     */
    private List<ReadingVipBean.DataBean.ListBean> viplistdata=new ArrayList<>();
    private String automatic_renewal_agreement;


    /**
     * Called when the close image is tapped, just before the dialog dismisses.
     */
    public interface setShoreListener{
        void setShoreActivity();
    }
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;

    }

    /**
     * The constructor builds the whole UI, so creating the dialog already sends the plan-list
     * request.
     */
    public DialogReadingExpire(Context context,String language_id) {
        super(context);
        this.context = context;
        this.language_id=language_id;
        initUI();
    }

    /**
     * A "finishActivity" string posted on the default EventBus starts the polling in close();
     * other strings are ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        if ("finishActivity".equals(msg)) {
            close();
        }

    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_reading_expire, null);
        EventBus.getDefault().register(this);
        lianxufukuan = (TextView)view. findViewById(R.id.lianxufukuan);
        tv_start_reading = (TextView)view. findViewById(R.id.tv_start_reading);
        tv_renew = (TextView)view. findViewById(R.id.tv_renew);
        recyclerView_vip = (RecyclerView)view. findViewById(R.id.recyclerView_vip);
        iv_img = (ImageView)view. findViewById(R.id.iv_img);
        lianxufukuan.setOnClickListener(this);
        tv_renew.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        tv_start_reading.setOnClickListener(this);
        // The adapter must exist before downloadData runs, because onSuccess feeds the list
        // through vipAdapter.setNewData.
        setReadingAdapter();
        downloadData(0);
        addContentView(view,params);
    }

  /*适配阅读vip的adapter*/
    private void setReadingAdapter() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_vip.setLayoutManager(layoutManager);
        vipAdapter = new ReadingVipExpireAdapter(context);
        recyclerView_vip.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped item ends up checked. Its price, sha1id and name replace the
                // stored selection, so the next order uses that plan.
                for (int i = 0; i < viplistdata.size(); i++) {
                    if (i==position){
                        viplistdata.get(position).check = true;
                        mJine=viplistdata.get(position).getPrice();
                        mList_vip_id=viplistdata.get(position).getSha1id();
                        mGouMaiType=viplistdata.get(position).getName()+"阅读会员";

                        Double jine = Double.parseDouble(mJine);
                        // The pattern always gives two decimals and at least one integer digit:
                        // price "30" shows "¥30.00确认协议并支付", and "0.5" shows "¥0.50…".
                        DecimalFormat df = new DecimalFormat("######0.00");
                        tv_start_reading.setText("¥" +df.format(jine)+"确认协议并支付");
                    }else {
                        viplistdata.get(i).check = false;
                    }

                }
                vipAdapter.notifyDataSetChanged();
                recyclerView_vip.smoothScrollToPosition(position);
            }
        });

    }
  /*获取阅读vip的接口*/
    private void downloadData(int type) {
        // type 0 is the first load from initUI; type 1 comes from the polling in close(). The
        // request body is BaseRequestBean as JSON, AES-encrypted and sent as the single
        // encode_mcaesdata parameter.
        Map<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = null;
        try {
            baseRequestBean.signcode= RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.language_id=language_id;
            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");

        params.put("encode_mcaesdata", s);

        RetrofitClient.request(context, RetrofitClient.createApi().getReadingContentVipBuyData(params),
                new IResponseListener<ReadingVipBean>() {
            @Override
            public void onSuccess(ReadingVipBean response) {
                readingVipBean = response;

                // "10000" means success, "10018" sends the user to phone login, and any other code
                // shows a toast.
                if (readingVipBean.getCode().equals("10000")) {
                    if (readingVipBean.getData().list!=null&&readingVipBean.getData().list.size()>0){
                        viplistdata.clear();
                        for (int i = 0; i < readingVipBean.getData().list.size(); i++) {
                            // Entries whose renewal_open is 1 are removed from the response list
                            // before it is shown.
                            if (readingVipBean.getData().list.get(i).renewal_open==1){
                                readingVipBean.getData().list.remove(i);
                            }
                        }
                        // The first remaining plan is preselected, matching the price fields
                        // filled in below.
                        readingVipBean.getData().list.get(0).check = true;
                        viplistdata.addAll(readingVipBean.data.list);
                        vipAdapter.setNewData(viplistdata);
                    }
                    // During polling, the first response with code 10000 counts as the purchase
                    // being done: the timer stops, the success dialog shows end_time and this
                    // dialog closes.
                    if (type == 1) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        setSuccessDialog(readingVipBean.data.end_time);
                        dismiss();
                    }
                    // Each successful load resets the selection to the first plan, replacing any
                    // earlier tap.
                    mJine=readingVipBean.getData().getList().get(0).getPrice();
                    mGouMaiType=readingVipBean.getData().getList().get(0).getName()+"阅读会员";
                    mList_vip_id=readingVipBean.getData().getList().get(0).getSha1id();
                    Double jine = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    tv_start_reading.setText("¥" +df.format(jine)+"确认协议并支付");
                    // Both agreement texts are kept here for the two link TextViews in onClick.
                    mShengMingStr=readingVipBean.getData().getPayment_agreement();
                    mVipShengMingStr=readingVipBean.getData().getMembership_agreement();
                    automatic_renewal_agreement=readingVipBean.getData().automatic_renewal_agreement;
                } else if (readingVipBean.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(context, "返回数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        });
    }

    /**
     * The success dialog cannot be cancelled. Its callback clears the two SpUtil reading flags and
     * posts "payOver" on EventBus.
     */
    private void setSuccessDialog(String time) {
        DialogReadingBuySuccess dialog = new DialogReadingBuySuccess(context, time);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setShoreListener(new DialogReadingBuySuccess.setShoreListener() {
            @Override
            public void setShoreActivity() {
                SpUtil.setReadingOVerdue(false);
                SpUtil.setReadingExpire(false);
                EventBus.getDefault().post("payOver");
            }
        });
        dialog.show();

    }


    /*提交阅读vip订单*/
    private void postReadingVipOrder(int type) {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = null;
        try {
            baseRequestBean.signcode= RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.language_id=language_id;
            baseRequestBean.vip_id=mList_vip_id;
            baseRequestBean.kefuid="";
            baseRequestBean.type=type+"";
            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");

        params.put("encode_mcaesdata", s);

        RetrofitClient.request(context, RetrofitClient.createApi().postReadingContentVipOrder(params),
                new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                if (response.getCode().equals("10000")) {
                    if (type == 1) {
                        ToastUtil.showCenterShort(context, "购买成功");
                        close();
                    } else {
                        // The generic data object is written back to JSON and parsed again, to
                        // turn it into a WxPayReadingBean.
                        String data = new Gson().toJson(response.getData());
                        WxPayReadingBean wxPayReadingBean = new Gson().fromJson(data, WxPayReadingBean.class);
                        if (InstallUtil.hasApp(context,
                                "com.tencent.mm")) {
                            playOrderInWeixin(wxPayReadingBean);

                        } else {
                            ToastUtil.show(context, "未安装微信");
                        }
                    }
                } else if (response.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(context, "订单生成失败~");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        }, true);
    }

    /*唤起微信*/
    private void playOrderInWeixin(WxPayReadingBean pay) {
        // The timestamp is taken once, because the same value must appear in both req.timeStamp
        // and the signature.
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(context, appId, true);
        // 注册到微信
        msgApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = pay.pay_info.partnerid;
        req.prepayId = pay.pay_info.prepayid;
        // This literal must equal the package value used in getSign.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = pay.pay_info.noncestr;
        req.timeStamp = timeStamp;
        req.sign = getSign(pay, timeStamp);
        msgApi.sendReq(req);
    }
    /*微信回调*/
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }
        @Override
        public void onResp(BaseResp baseResp) {
            if (baseResp.errCode != 1) {
                MessageHandler.showToast(context, "支付失败 ：" + baseResp.errStr);
            } else {
                MessageHandler.showToast(context, "支付成功");
                close();
            }
        }
    };
    /*微信签名规则-MD5*/
    private String getSign(WxPayReadingBean pay, String timeStamp) {
        String stringA = "appid=" + appId
                + "&noncestr=" + pay.pay_info.noncestr
                + "&package=Sign=WXPay"
                + "&partnerid=" + pay.pay_info.partnerid
                + "&prepayid=" + pay.pay_info.prepayid
                + "&timestamp=" + timeStamp;
        String stringC = stringA + "&key=" + "YOUR_WECHAT_PAY_KEY";

        return MD5.getMessageDigest(stringC.getBytes()).toUpperCase();
    }
    private void close() {
        // A 60 s countdown ticking every 2 s, which allows up to about 30 fetches of type 1. If
        // none succeeds, onFinish dismisses the dialog.
        timer= new CountDownTimer(60000, 2000) {

            public void onTick(long millisUntilFinished) {
                downloadData(1);

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // setShoreListener must be set before the close image is tapped, because it is
                // called with no null check.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tv_start_reading:
                // Type 2 takes the WeChat payment branch of postReadingVipOrder.
                postReadingVipOrder(2);
                break;
            case R.id.tv_renew:
                // Both links open InviteRuleActivity with the agreement text in "res". That text
                // stays null until downloadData has succeeded.
                Intent licence = new Intent(context,InviteRuleActivity.class);
                licence.putExtra("res",mShengMingStr);
                licence.putExtra("title","付费协议");
                context.startActivity(licence);
                break;
            case R.id.lianxufukuan:
                Intent vipLicence = new Intent(context,InviteRuleActivity.class);
                vipLicence.putExtra("res",mVipShengMingStr);
                vipLicence.putExtra("title","会员声明");
                context.startActivity(vipLicence);
                break;
            default:
                break;
        }

    }
}
