/*
 * Shows a horizontal list of question bank membership tiers, lets the user pick one and pay for it
 * through the WeChat SDK, then polls the server after payment. initUI inflates the layout,
 * registers this dialog for EventBus string events and calls downloadData(0), which fills
 * viplistdata, preselects the first tier and stores its price, id and agreement texts. The pay
 * button calls postReadingVipOrder, and playOrderInWeixin and getSign turn its order reply into a
 * signed PayReq. A "finishActivity" event starts close(), whose timer calls downloadData(1) every
 * 2 seconds; a code 10000 reply then cancels the timer, shows the success dialog and dismisses
 * this one.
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

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WxPayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.adapters.TikuVipExpireAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.QuestionBankVipRenewalBeam;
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

public class DialogTikuExpire extends BaseDialog implements View.OnClickListener {
    /**
     * Host callback run when the close icon is tapped; it must be set before that click, because
     * onClick calls it without a null check.
     */
    setShoreListener setShoreListener;

    View view;
    RecyclerView recyclerView_vip;
    ImageView iv_img;
    TextView tv_start_reading, tv_renew, lianxufukuan;
    Context context;
    /**
     * Last reply from downloadData, kept so the polling branch can read end_time from it.
     */
    private QuestionBankVipRenewalBeam readingVipBean;
    /**
     * Payment agreement, membership agreement and auto-renewal texts from the last successful
     * load; they stay null until downloadData gets a code 10000 reply.
     */
    private String mShengMingStr, mVipShengMingStr,automatic_renewal_agreement;
    /**
     * Polling timer created by close() and cancelled by downloadData(1) once the server answers
     * with code 10000.
     */
    CountDownTimer timer;
    private TikuVipExpireAdapter vipAdapter;
    /**
     * Backing list shared with vipAdapter; items are modified in place and the adapter is
     * refreshed with notifyDataSetChanged.
     */
    private List<QuestionBankVipRenewalBeam.DataBean.ListBean> viplistdata = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    String language_id;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }


    public DialogTikuExpire(Context context, String language_id) {
        super(context);
        this.context = context;
        this.language_id=language_id;
        initUI();
    }

    /**
     * Receives string events posted on the default EventBus; only "finishActivity" is handled, and
     * it starts the post-payment polling rather than dismissing at once.
     */
    @Subscribe
    public void onEvent(String s) {
            switch (s) {
                case "finishActivity":
                    close();
                    break;
            }
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_tiku_expire, null, false);
        // Registration happens before the first request, so a "finishActivity" event can reach
        // this dialog as soon as it is built.
        EventBus.getDefault().register(this);
        lianxufukuan = view.findViewById(R.id.lianxufukuan);
        tv_start_reading = view.findViewById(R.id.tv_start_reading);
        tv_renew = view.findViewById(R.id.tv_renew);
        recyclerView_vip = view.findViewById(R.id.recyclerView_vip);
        iv_img = view.findViewById(R.id.iv_img);
        lianxufukuan.setOnClickListener(this);
        tv_renew.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        tv_start_reading.setOnClickListener(this);
        // The adapter must exist before downloadData runs, because its success callback calls
        // vipAdapter.setNewData.
        setReadingAdapter();
        downloadData(0);
        addContentView(view, layoutParams);
    }

    private void setReadingAdapter() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_vip.setLayoutManager(layoutManager);
        vipAdapter = new TikuVipExpireAdapter(context);
        recyclerView_vip.setAdapter(vipAdapter);
        // Single-selection handler: only the tapped tier ends up checked, and its price, id and
        // label become the values the pay button uses.
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < viplistdata.size(); i++) {
                if (i == position) {
                    viplistdata.get(position).check = true;
                    mJine = viplistdata.get(position).getPrice();
                    mList_vip_id = viplistdata.get(position).getId();
                    mGouMaiType = viplistdata.get(position).getName() + "题库会员";
                    Double v = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    // DecimalFormat "######0.00" always prints two decimals, so a price of "30"
                    // shows as 30.00 and "0.5" as 0.50.
                    tv_start_reading.setText("¥" + df.format(v) + "确认协议并支付");
                } else {
                    viplistdata.get(i).check = false;
                }
            }
            vipAdapter.notifyDataSetChanged();
            // Scroll rule: tapping the second-to-last tier jumps to the last item, tapping the
            // second tier smooth-scrolls back to the first, and any other tier is placed 100dp
            // from the list's leading edge.
            if (position == viplistdata.size() - 2) {
                recyclerView_vip.scrollToPosition(layoutManager.getItemCount() - 1);
            } else if (position == 1) {
                recyclerView_vip.smoothScrollToPosition(0);
            } else if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(position, dip2px(100));
            }
        });
    }

    /**
     * Converts dp to pixels with rounding; at density 3.0, 100dp gives 100 * 3.0 + 0.5 = 300.5,
     * truncated to 300.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Price, display label and id of the selected tier; set from the first tier on every load and
     * from the tapped tier on a click, with mList_vip_id sent as "cid" when ordering.
     */
    private String mJine, mGouMaiType, mList_vip_id;

    /**
     * Loads the tier list. where is 0 for the first load from initUI and 1 for each polling tick
     * from close(); only 1 runs the success dialog branch.
     */
    private void downloadData(int where) {
        String json = null;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.language_id=language_id;
            Gson gson = new Gson();
            json = gson.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body is the AES-encrypted JSON sent as the single form field
        // "encode_mcaesdata"; postReadingVipOrder wraps its order the same way.
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String key = "YOUR_AES_KEY_HERE";
        String iv = "0123456789ABCDEF";
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, key, iv));
        RetrofitClient.request(context, RetrofitClient.createApi()
                .getQuestionBankVipData(encode_mcaesdata), new IResponseListener<QuestionBankVipRenewalBeam>() {
            @Override
            public void onSuccess(QuestionBankVipRenewalBeam bean) {
                readingVipBean = bean;
                if (readingVipBean.getCode().equals("10000")) {
                    if (readingVipBean.getData().list != null) {
                        if (readingVipBean.getData().list.size() > 0) {
                            viplistdata.clear();
                            for (int i = 0; i < readingVipBean.getData().list.size(); i++) {
                                // Drops tiers whose renewal_open is 1; the i-- offsets the loop's
                                // i++ after remove shifts later items down, so with [a(1), b(0)]
                                // the loop removes a at index 0 and then checks b at index 0.
                                if (readingVipBean.getData().list.get(i).renewal_open==1){
                                    readingVipBean.getData().list.remove(i);
                                    i--;
                                }
                            }
                            // The first remaining tier starts out selected, matching the defaults
                            // stored below.
                            readingVipBean.getData().list.get(0).check = true;
                            viplistdata.addAll(readingVipBean.data.list);
                            vipAdapter.setNewData(viplistdata);
                        }
                    }
                    // Polling branch: any code 10000 reply stops the timer, shows the success
                    // dialog with the membership end date and closes this dialog.
                    if (where == 1) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        // end_time is multiplied by 1000L to turn seconds into milliseconds before
                        // it is formatted as yyyy-MM-dd.
                        setSuccessDialog(TimeUtils.millis2String(readingVipBean.getData().end_time * 1000L, "yyyy-MM-dd"));
                        dismiss();
                    }
                    // Each successful load resets the selection to the first tier, even if the
                    // user had tapped another one.
                    mJine = readingVipBean.getData().getList().get(0).getPrice();
                    mGouMaiType = readingVipBean.getData().getList().get(0).getName() + "题库会员";
                    mList_vip_id = readingVipBean.getData().getList().get(0).getId();
                    Double v = Double.parseDouble(mJine);
                    DecimalFormat df = new DecimalFormat("######0.00");
                    tv_start_reading.setText("¥" + df.format(v) + "确认协议并支付");
                    mShengMingStr = readingVipBean.getData().getPayment_agreement();
                    mVipShengMingStr = readingVipBean.getData().getMembership_agreement();
                    automatic_renewal_agreement = readingVipBean.getData().automatic_renewal_agreement;
                } else if (readingVipBean.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(context, "返回数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(context, reason.getEmsg());
            }
        });
    }

    /**
     * Shows a non-cancelable success dialog; when its callback fires, both SpUtil question bank
     * flags are cleared and "payOver" is posted on EventBus for other listeners.
     */
    private void setSuccessDialog(String time) {
        DialogReadingBuySuccess dialogReadingBuySuccess = new DialogReadingBuySuccess(context, time);
        dialogReadingBuySuccess.setStyle(R.style.ActionSheetDialogStyle);
        dialogReadingBuySuccess.setCanceledOnTouchOutside(false);
        dialogReadingBuySuccess.setCancelable(false);
        dialogReadingBuySuccess.setShoreListener(new DialogReadingBuySuccess.setShoreListener() {
            @Override
            public void setShoreActivity() {
                SpUtil.setTiKuExpire(false);
                SpUtil.setTiKuOVerdue(false);
                EventBus.getDefault().post("payOver");
            }
        });
        dialogReadingBuySuccess.show();
    }

    /***
     * 购买题库VIP
     */
    private void postReadingVipOrder(String borrow) {
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"," +
                    "\"cid\":\"" + mList_vip_id + "\"," +
                    "\"couponid\":\"0\"," +
                    "\"paychange\":\"" + borrow + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String key = "YOUR_AES_KEY_HERE";
        String iv = "0123456789ABCDEF";
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, key, iv));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi()
                .WeiXInYueZhifuVip(encode_mcaesdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // The generic data payload is written back to JSON and read again with Gson to map
                // it onto WxPayBean.
                String jsonStr = new Gson().toJson(bean.getData());
                WxPayBean wxPayBean = new Gson().fromJson(jsonStr, WxPayBean.class);
                if (bean.getCode().equals("10000")) {
                    // Payment starts only with code 10000 and when the "com.tencent.mm" package is
                    // installed; a non-10000 code shows a toast saying the offer has ended and
                    // asking the user to choose another membership.
                    if (InstallUtil.hasApp(context, "com.tencent.mm")) {
                        playOrderInWeixin(wxPayBean);
                    } else {
                        ToastUtil.show(context, "未安装微信");
                    }
                } else {
                    ToastUtil.showCenterShort(context, "本活动已结束，请选择其他会员");
                }

            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(context, reason.getEmsg());
            }
        }, true);
    }

    private IWXAPI msgApi;
    private static String appId = "YOUR_WECHAT_APP_ID";

    /***
     * 调起微信支付，sdk
     */
    private void playOrderInWeixin(WxPayBean playOrderInfo) {
        Long time = DateHandle.getTime();
        String timeStamp = String.valueOf(time);

        msgApi = WXAPIFactory.createWXAPI(context, appId, true);

        // The app id is registered with the SDK before sendReq is called.
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = playOrderInfo.partnerid;
        request.prepayId = playOrderInfo.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = playOrderInfo.noncestr;
        request.timeStamp = timeStamp;
        // The same timeStamp string goes into both the request and the signature, so the two
        // always agree.
        request.sign = getSign(playOrderInfo, timeStamp);

        msgApi.sendReq(request);
    }

    /**
     * Joins the fields in alphabetical key order (appid, noncestr, package, partnerid, prepayid,
     * timestamp), appends "&key=" and the pay key, then upper-cases the MD5 result, e.g.
     * "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T&key=K".
     */
    private String getSign(WxPayBean playOrderInfo, String timeStamp) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("appid=" + appId);
        String appIdStr = stringBuilder.toString();

        stringBuilder = new StringBuilder();
        stringBuilder.append("partnerid=" + playOrderInfo.partnerid);
        String partneridStr = stringBuilder.toString();

        stringBuilder = new StringBuilder();
        stringBuilder.append("prepayid=" + playOrderInfo.prepayid);
        String prepayidStr = stringBuilder.toString();

        stringBuilder = new StringBuilder();
        stringBuilder.append("noncestr=" + playOrderInfo.noncestr);
        String noncestrStr = stringBuilder.toString();

        stringBuilder = new StringBuilder();
        stringBuilder.append("timestamp=" + timeStamp);
        String timestampStr = stringBuilder.toString();

        // The literal "package=Sign=WXPay" here must match the packageValue set on the PayReq.
        stringBuilder = new StringBuilder();
        stringBuilder.append(appIdStr + "&" + noncestrStr + "&package=Sign=WXPay&" + partneridStr + "&" +
                prepayidStr + "&" + timestampStr);

        stringBuilder.append("&key=" + "YOUR_WECHAT_PAY_KEY");
        String packageSign = MD5.getMessageDigest(stringBuilder.toString().getBytes()).toUpperCase();

        return packageSign;
    }

    /**
     * Payment result callback; error codes other than 1 show a failure toast with the SDK's
     * errStr.
     */
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {

            switch (baseResp.errCode) {
                case 1:
                    MessageHandler.showToast(context, "支付成功");
                    close();
                    break;
                default:
                    MessageHandler.showToast(context, "支付失败 ：" + baseResp.errStr);
            }
        }

    };

    /**
     * Polls instead of closing at once: the timer calls downloadData(1) about every 2 seconds, and
     * if nothing cancels it within 60 seconds, onFinish dismisses the dialog.
     */
    private void close() {
        timer = new CountDownTimer(60 * 1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                downloadData(1);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // Notifies the host before dismissing; this throws if setShoreListener was never
                // called.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tv_start_reading:
                postReadingVipOrder("0");
                break;
            case R.id.lianxufukuan:
                Intent intent = new Intent(context, InviteRuleActivity.class);
                // Opens the agreement page with the membership agreement text, which is null if
                // the tier list has not loaded yet.
                intent.putExtra("res", mVipShengMingStr);
                intent.putExtra("title", "会员声明");
                context.startActivity(intent);
                break;
            case R.id.tv_renew:
                Intent intent2 = new Intent(context, InviteRuleActivity.class);
                intent2.putExtra("res", mShengMingStr);
                intent2.putExtra("title", "付费协议");
                context.startActivity(intent2);
                break;
        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }
}
