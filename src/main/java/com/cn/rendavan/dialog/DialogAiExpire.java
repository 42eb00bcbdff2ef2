/*
 * Shows a membership-renewal dialog that loads purchasable plans from the server, lets the user
 * pick one in a horizontal list, and starts a WeChat payment for it. downloadData fills
 * viplistdata and the selected-plan fields (price, id, title). The item click handler overwrites
 * those fields, and postReadingVipOrder sends them. After a reported payment success or a
 * "finishActivity" event, close() polls downloadData(1) every two seconds. The first reply with
 * code 10000 stops the timer, opens DialogReadingBuySuccess and dismisses this dialog. Every
 * request is a JSON bean encrypted with AesEncryptionUtil and posted through RetrofitClientAi.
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
import com.cn.rendavan.Bean.OralBean.AiVipBean;
import com.cn.rendavan.Bean.WxPayReadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.adapters.oraladapter.OralVipExpireAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.DateHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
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

public class DialogAiExpire extends BaseDialog implements View.OnClickListener {

    Context context;
    View view;
    TextView lianxufukuan, tv_start_reading, tv_renew;
    String language_id;
    ImageView iv_img;
    /**
     * Callback run when the close icon is tapped; onClick invokes it without a null check, so the
     * owner must set it before that click can happen.
     */
    setShoreListener setShoreListener;
    /**
     * Polling timer created by close(); downloadData(1) cancels it once a success reply arrives.
     */
    CountDownTimer timer;
    RecyclerView recyclerView_vip;
    private LinearLayoutManager layoutManager;
    private AiVipBean readingVipBean;
    private OralVipExpireAdapter vipAdapter;
    /**
     * Holds the selected plan's price string, its order title, the payment and membership
     * agreement texts from the server, and the selected plan's id; downloadData fills them and
     * item taps update the plan fields.
     */
    private String mJine, mGouMaiType, mShengMingStr, mVipShengMingStr, mList_vip_id, automatic_renewal_agreement;
    private IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq arg0) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // An errCode of 1 is handled as success here, and it starts polling through close()
            // instead of dismissing at once; any other code shows a failure toast with the SDK's
            // error string.
            if (resp.errCode == 1) {
                MessageHandler.showToast(context, "支付成功");
                close();
            } else {
                MessageHandler.showToast(context, "支付失败 ：" + resp.errStr);
            }
        }
    };

    private IWXAPI msgApi;
    /**
     * The same app id creates and registers the IWXAPI, goes into PayReq.appId and is part of the
     * signed string in getSign, so all three stay consistent.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Backing list for vipAdapter, shared by the load callback and the item click handler; after a
     * tap exactly one entry has check set to true.
     */
    private List<AiVipBean.DataBean.ListBean> viplistdata = new ArrayList<>();

    public interface setShoreListener {
        void setShoreActivity();
    }

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogAiExpire(Context context, String language_id) {
        super(context);
        this.context = context;
        this.language_id = language_id;
        initUI();
    }

    /**
     * EventBus subscriber registered in initUI; a "finishActivity" string starts the same polling
     * that a payment success starts.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("finishActivity".equals(event)) {
            close();
        }
    }

    private void initUI() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_ai_expire, null, false);
        // Registration happens once per instance, from the constructor path, so onEvent can
        // receive string events for as long as the dialog exists.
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
        // The adapter is attached before downloadData(0) so that the asynchronous reply can call
        // setNewData on it.
        setReadingAdapter();
        downloadData(0);
        addContentView(view, lp);
    }

    /**
     * 设置适配器
     */
    private void setReadingAdapter() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_vip.setLayoutManager(layoutManager);

        vipAdapter = new OralVipExpireAdapter(context);
        recyclerView_vip.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Walks the whole list so the tapped row becomes the only checked one; for that
                // row it also copies price, sha1 id and title into the fields used by the button
                // label and by postReadingVipOrder.
                for (int i = 0; i < viplistdata.size(); i++) {
                    if (i == position) {
                        viplistdata.get(position).check = true;
                        mJine = viplistdata.get(position).getPrice();
                        mList_vip_id = viplistdata.get(position).getSha1id();
                        mGouMaiType = viplistdata.get(position).getTitle() + "阅读会员";
                        Double aDouble = Double.parseDouble(mJine);
                        // The pattern keeps at least one integer digit and exactly two decimals,
                        // e.g. price "29.9" shows as "29.90" and "5" as "5.00"; the price string
                        // must parse as a number for parseDouble to succeed.
                        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                        tv_start_reading.setText("¥" + decimalFormat.format(aDouble) + "确认协议并支付");
                    } else {
                        viplistdata.get(i).check = false;
                    }
                }
                // Redraws every row because both the newly checked and the previously checked
                // entries changed.
                vipAdapter.notifyDataSetChanged();
                recyclerView_vip.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * 网络请求读取数据
     */

    private void downloadData(final int types) {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String encode_data = null;
        try {
            // The bean carries signcode, app key, token and lang_id; if building it throws,
            // encode_data stays null and the exception is only printed.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(context);
            requestBean.token = User.getToken(context);
            requestBean.lang_id = language_id;
            encode_data = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with this key and the second value as the offset, then sent as
        // the single form field encode_mcaesdata.
        String aesKey = "YOUR_AES_KEY";//密钥
        String keyTwo = "0123456789ABCDEF";//偏移值
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_data, aesKey, keyTwo));
        RetrofitClientAi.request(context, RetrofitClientAi.createApi().postAIContentVipBuyData(params), new IResponseListener<AiVipBean>() {
            @Override
            public void onSuccess(AiVipBean aiVipBean) {
                readingVipBean = aiVipBean;
                // Code 10000 is success, 10018 sends the user to PhoneLoginActivity, and any other
                // code shows a generic error toast.
                if (readingVipBean.getCode().equals("10000")) {
                    // The plan list is replaced only when the reply has entries; the first plan is
                    // preselected before the adapter gets the data.
                    if (readingVipBean.getData().list != null && readingVipBean.getData().list.size() > 0) {
                        viplistdata.clear();
                        readingVipBean.getData().list.get(0).check = true;
                        viplistdata.addAll(readingVipBean.getData().list);
                        vipAdapter.setNewData(viplistdata);
                    }

                    // While polling, the first 10000 reply stops the timer, opens the success
                    // dialog with data.end_time and dismisses this dialog.
                    if (types == 1) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        setSuccessDialog(readingVipBean.data.end_time);
                        dismiss();

                    }
                    // Every successful reply, polling ones included, resets the selection to the
                    // first plan; this reads list index 0, so a 10000 reply is expected to carry
                    // at least one plan.
                    mJine = readingVipBean.getData().getList().get(0).getPrice();
                    mGouMaiType = readingVipBean.getData().getList().get(0).getTitle() + "阅读会员";
                    mList_vip_id = readingVipBean.getData().getList().get(0).getSha1id();
                    Double aDouble = Double.parseDouble(mJine);
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    tv_start_reading.setText("¥" + decimalFormat.format(aDouble) + "确认协议并支付");
                    // These texts feed the tv_renew and lianxufukuan screens and stay null until
                    // the first successful reply.
                    mShengMingStr = readingVipBean.getData().getPayment_agreement();
                    mVipShengMingStr = readingVipBean.getData().getMembership_agreement();
                } else if (readingVipBean.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                } else {
                    Toast.makeText(context, "返回数据错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(context, failuer.getEmsg());
            }
        });

    }

    /**
     * 购买成功提示
     */
    private void setSuccessDialog(String endTime) {
        DialogReadingBuySuccess successDialog = new DialogReadingBuySuccess(context, endTime, "开始对练");
        successDialog.setStyle(R.style.ActionSheetDialogStyle);
        // With both flags off, back presses and outside taps do not close the success dialog.
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.setCancelable(false);
        successDialog.setShoreListener(new DialogReadingBuySuccess.setShoreListener() {
            @Override
            public void setShoreActivity() {
                // On confirmation both expiry flags in SpUtil are cleared and "payOver" is posted
                // to EventBus subscribers.
                SpUtil.setAiOVerdue(false);
                SpUtil.setAiExpire(false);
                EventBus.getDefault().post("payOver");
            }
        });

        successDialog.show();
    }

    /**
     * 请求返回购买阅读会员的信息
     */
    private void postReadingVipOrder(final int pay_type) {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String encode_data = null;
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(context);
            requestBean.token = User.getToken(context);
            requestBean.language_id = language_id;
            requestBean.vip_id = mList_vip_id;
            // kefuid is sent empty and rukou is fixed to "app" for every order.
            requestBean.kefuid = "";
            requestBean.rukou = "app";
            requestBean.type = pay_type + "";
            encode_data = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String aesKey = "YOUR_AES_KEY";//密钥
        String keyTwo = "0123456789ABCDEF";//偏移值
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_data, aesKey, keyTwo));
        RetrofitClientAi.request(context, RetrofitClientAi.createApi().postSubmitVipOrder(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    if (pay_type == 1) {
                        ToastUtil.showCenterShort(context, "购买成功");
                        close();
                    } else {
                        // The data payload is re-serialized to JSON and parsed again into
                        // WxPayReadingBean, which gives typed access to pay_info.
                        String data = new Gson().toJson(baseSupBean.getData());
                        WxPayReadingBean wxPayReadingBean = new Gson().fromJson(data, WxPayReadingBean.class);
                        // Payment starts only when the WeChat package is installed; otherwise a
                        // toast reports it missing and no request is sent.
                        if (InstallUtil.hasApp(context, "com.tencent.mm")) {
                            playOrderInWeixin(wxPayReadingBean);
                        } else {
                            ToastUtil.show(context, "未安装微信");
                        }

                    }

                } else if (baseSupBean.getCode().equals("10018")) {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                } else {
                    ToastUtil.showCenterShort(context, "订单生成失败~");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(context, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * Builds a PayReq from the server's prepay data and sends it through the WeChat SDK;
     * packageValue must stay "Sign=WXPay" because getSign signs that same literal.
     */
    private void playOrderInWeixin(WxPayReadingBean game) {
        // One timestamp value goes into both the request and its signature, so the two match.
        String timeStamp = String.valueOf(DateHandle.getTime());
        msgApi = WXAPIFactory.createWXAPI(context, appId, true);
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = game.pay_info.partnerid;
        request.prepayId = game.pay_info.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = game.pay_info.noncestr;
        request.timeStamp = timeStamp;
        request.sign = getSign(game, timeStamp);
        msgApi.sendReq(request);
    }


    /**
     * Joins the request fields as key=value pairs separated by &, in ascending key order (appid,
     * noncestr, package, partnerid, prepayid, timestamp), then appends the key parameter and
     * returns the upper-cased MD5 digest; any PayReq field changed in playOrderInWeixin must be
     * changed here too.
     */
    private String getSign(WxPayReadingBean game, String timeStamp) {


        String stringA = "appid=" +
                appId +
                "&noncestr=" +
                game.pay_info.noncestr
                + "&package=Sign=WXPay&" +
                "partnerid=" +
                game.pay_info.partnerid
                + "&" +
                "prepayid=" +
                game.pay_info.prepayid
                + "&" +
                "timestamp="
                + timeStamp;

        String signKey = stringA + "&key=YOUR_WECHAT_PAY_KEY";

        //MD5加密
        String sign = MD5.getMessageDigest(signKey.getBytes()).toUpperCase();
        return sign;
    }

    /**
     * Does not dismiss right away: it starts a 60-second CountDownTimer whose onTick fires about
     * every 2 seconds, first at start, and each tick calls downloadData(1); if no success reply
     * stops it first, onFinish dismisses after the minute.
     */
    private void close() {

        timer = new CountDownTimer(60000, 2000) {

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
            // Close icon: notifies the owner, then dismisses.
            case R.id.iv_img:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tv_start_reading:
                // Orders the plan currently held in mList_vip_id with pay_type 2.
                postReadingVipOrder(2);
                break;

            // Opens the server's payment agreement text in InviteRuleActivity; tapped before the
            // first reply, the res extra is null.
            case R.id.tv_renew: {
                Intent intent = new Intent(context, InviteRuleActivity.class);
                intent.putExtra("res", mShengMingStr);
                intent.putExtra("title", "付费协议");
                context.startActivity(intent);
                break;
            }
            // Opens the server's membership statement text the same way, with the same null case
            // before data arrives.
            case R.id.lianxufukuan: {
                Intent intent = new Intent(context, InviteRuleActivity.class);
                intent.putExtra("res", mVipShengMingStr);
                intent.putExtra("title", "会员声明");
                context.startActivity(intent);
                break;
            }


        }
    }
}
