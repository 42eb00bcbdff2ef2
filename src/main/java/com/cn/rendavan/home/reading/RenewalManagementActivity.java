/*
 * Shows the auto-renewal details passed in through the launching Intent and lets the user turn
 * auto-renewal off. onCreate reads the extras into fields and fills the labels. Tapping the close
 * label opens a confirmation dialog, and its confirm callback picks one of two requests based on
 * vip_name. Both requests serialize signcode, key, token and external_agreement_no into JSON,
 * AES-encrypt it and send it through RetrofitClient. On code 10000 a success dialog posts
 * "is_close_renewal" on the EventBus and finishes; the activity registers on the bus in onCreate
 * and unregisters in onDestroy.
 */
package com.cn.rendavan.home.reading;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.dialog.GetBigDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewalManagementActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_language_name)
    TextView tvLanguageName;
    @BindView(R.id.iv_zhifubaoicon)
    ImageView ivZhifubaoicon;
    @BindView(R.id.tv_close_zhifubao)
    TextView tvCloseZhifubao;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_renewal_time)
    TextView tvRenewalTime;
    @BindView(R.id.tv_renewal_price)
    TextView tv_renewal_price;
    private String mList_vip_id;
    private String language_id;
    private String vip_name;
    private String end_time;
    private String renewal_price;
    /**
     * Next renewal time from the long extra; it is multiplied by 1000 before formatting, so it is
     * held in seconds, and it is 0 when the extra is absent.
     */
    private long auto_date;
    /**
     * Agreement number sent with either close request; it is null if the Intent carried no such
     * extra.
     */
    private String external_agreement_no;
    private String kefuid;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_management);
        ButterKnife.bind(this);
        // EventBus throws on register if the class has no @Subscribe method, so
        // setCloseRenewal(String) is what lets this call succeed.
        EventBus.getDefault().register(this);
        vip_name = getIntent().getStringExtra("vip_name");
        end_time = getIntent().getStringExtra("end_time");
        renewal_price = getIntent().getStringExtra("renewal_price");
        external_agreement_no = getIntent().getStringExtra("external_agreement_no");
        auto_date = getIntent().getLongExtra("auto_renew_expires_date", 0);
        titleTitleText.setText("续费管理");
        // A vip_name of "1" hides the name label, and the confirm callback later sends the
        // question close request instead of the reading one.
        if ("1".equals(vip_name)) {
            tvLanguageName.setVisibility(View.GONE);
        }
        tvLanguageName.setText(vip_name);

        tvEndTime.setText("有效期：" + end_time);
        // Seconds are scaled to milliseconds for millis2String, e.g. an auto_date of 86400 becomes
        // 86400000.
        tvRenewalTime.setText("下一个自动续费时间：" + TimeUtils.millis2String(auto_date * 1000, "yyyy-MM-dd"));
        tv_renewal_price.setText("下次续费金额：" + renewal_price + "元");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCloseRenewal(String  string) {

    }
    @OnClick({R.id.title_backIcon, R.id.tv_close_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_close_zhifubao:
                // Calls the no-argument overload, not the EventBus subscriber that shares its
                // name.
                setCloseRenewal();//关闭自动续费
                break;
        }
    }
    /*
     * 关闭续费
     * */
    private void setCloseRenewal() {
        DialogWordOver cancelA = new DialogWordOver(RenewalManagementActivity.this, "提示", "确定关闭续费会员", 1);
        cancelA.setStyle(R.style.ActionSheetDialogStyle);
        cancelA.setShoreListener(new DialogWordOver.setShoreListener() {
            @Override
            public void setShoreActivity() {
                // Same test as in onCreate; any value other than "1", including null, goes to the
                // reading endpoint.
                if ("1".equals(vip_name)) {
                    postCloseQuestionRenewalVip();
                } else {
                    postCloseReadingRenewalVip();
                }
            }
        });
        cancelA.show();
    }
    /**
     * Asks the server to cancel the agreement identified by external_agreement_no through the
     * question-VIP endpoint; the response handling matches postCloseReadingRenewalVip.
     */
    private void postCloseQuestionRenewalVip() {
        Map<String, String> mSign = new HashMap<>();
        BaseRequestBean baseBean = new BaseRequestBean();
        String mJson = null;
        try {
            baseBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseBean.key = User.getAppKey(RenewalManagementActivity.this);
            baseBean.token = User.getToken(RenewalManagementActivity.this);
            baseBean.external_agreement_no = external_agreement_no;
            Gson gson = new Gson();
            mJson = gson.toJson(baseBean);
        } catch (Exception e) {
            // An exception while filling or serializing the bean is printed, and execution
            // continues on to the encryption step.
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with a fixed key and a 16-character IV, then sent as the only
        // form field, encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(mJson, "YOUR_AES_KEY", "0123456789ABCDEF");
        mSign.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(RenewalManagementActivity.this,
                RetrofitClient.createApi().getQuestionVipPageUnSign(mSign),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBase) {
                        // 10000 means the close succeeded and opens the success dialog, and 10018
                        // sends the user to phone login. Any other code toasts the server message;
                        // + "" turns a null message into the text "null".
                        if (mBase.getCode().equals("10000")) {
                            setRenewalHint();
                        } else if (mBase.getCode().equals("10018")) {
                            PassagewayHandler.jumpActivity(RenewalManagementActivity.this, PhoneLoginActivity.class);
                        } else {
                            ToastUtil.showCenterShort(RenewalManagementActivity.this, mBase.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException mException) {
                        ToastUtil.showCenterShort(RenewalManagementActivity.this, mException.getEmsg());
                    }
                }, true);
    }
    /**
     * Builds the same payload and handles the response the same way as
     * postCloseQuestionRenewalVip; only the API method, getReadingVipPageUnSign, differs.
     */
    private void postCloseReadingRenewalVip() {
        Map<String, String> mSign = new HashMap<>();
        BaseRequestBean baseBean = new BaseRequestBean();
        String mJson = null;
        try {
            baseBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseBean.key = User.getAppKey(RenewalManagementActivity.this);
            baseBean.token = User.getToken(RenewalManagementActivity.this);
            baseBean.external_agreement_no = external_agreement_no;
            Gson gson = new Gson();
            mJson = gson.toJson(baseBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mJson, "YOUR_AES_KEY", "0123456789ABCDEF");
        mSign.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(RenewalManagementActivity.this,
                RetrofitClient.createApi().getReadingVipPageUnSign(mSign),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean mBase) {
                        if (mBase.getCode().equals("10000")) {
                            setRenewalHint();
                        } else if (mBase.getCode().equals("10018")) {
                            PassagewayHandler.jumpActivity(RenewalManagementActivity.this, PhoneLoginActivity.class);
                        } else {
                            ToastUtil.showCenterShort(RenewalManagementActivity.this, mBase.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException mException) {
                        ToastUtil.showCenterShort(RenewalManagementActivity.this, mException.getEmsg());
                    }
                }, true);
    }
    /*
     * 关闭自动续费提示
     * */
    private void setRenewalHint() {
        GetBigDialog cancelA = new GetBigDialog(RenewalManagementActivity.this, "确定",
                "自动续费已关闭成功");
        cancelA.setStyle(R.style.ActionSheetDialogStyle);
        // With both outside-touch and back cancel turned off, the button callback is the way out
        // shown here, so the event post and finish run together after a successful close.
        cancelA.setCanceledOnTouchOutside(false);
        cancelA.setCancelable(false);
        cancelA.setCommunityContentRepost(new GetBigDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String string) {
//关闭支付宝自动续费之后回调此界面
                EventBus.getDefault().post("is_close_renewal");
                finish();
            }
        });
        cancelA.show();
    }
}
