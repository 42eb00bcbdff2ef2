/*
 * Shows the result of a coupon purchase and steers the user toward buying a VIP plan. onCreate
 * reads a coupon id and a list position from the intent and wires the back icon and open-VIP
 * button. It then fires two independent encrypted requests: one fills in the coupon amount, the
 * expiry and the customer-service contact fields, and the other caches the VIP plan list in
 * homeVipBean. Both click paths and the exit dialog read that shared state, so until the responses
 * arrive the open-VIP action does nothing and the dialog gets null contact values. Leaving goes
 * through the dialog first, and a second back press within two seconds closes the screen.
 */
package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.Bean.GetVipCouponPayFinishInfoBean;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogVipPay;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QuanPaySuccessActivity extends BaseActivity {


    @ViewInject(R.id.title_backIcon)
    ImageView titleBackIcon;
    @ViewInject(R.id.title_titleText)
    TextView titleTitleText;
    @ViewInject(R.id.viewLine)
    View viewLine;
    @ViewInject(R.id.tvMoney)
    TextView tvMoney;
    @ViewInject(R.id.tvQuanTime)
    TextView tvQuanTime;
    @ViewInject(R.id.tvQuanName)
    TextView tvQuanName;
    @ViewInject(R.id.tvTip)
    TextView tvTip;
    @ViewInject(R.id.tvOpenVip)
    TextView tvOpenVip;

    /**
     * Coupon id from the intent extras, sent as the id field of the coupon-details request.
     */
    String id;
    String subjectid;
    /**
     * Time in milliseconds of the last back press that opened the dialog. 0 means there has been
     * none yet; this drives the two-second double-press exit in onKeyDown.
     */
    private long exitTime;
    /**
     * Plan list from getClassVipDataList. It stays null until a response with code 10000 arrives,
     * and both open-VIP paths do nothing while it is null.
     */
    HomeVipBean homeVipBean;
    /**
     * Index into the cached plan list whose entry is passed to the payment screen; it is 0 when
     * the extra is absent.
     */
    private int mpostion;

    /**
     * Customer-service image and account from the coupon response, handed to DialogVipPay. Both
     * stay null until that response succeeds.
     */
    String imageUrl;
    String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_quan_pay_success);
        ViewUtils.inject(this);
        viewLine.setVisibility(View.GONE);
        id = getIntent().getExtras().getString("id");
        mpostion = getIntent().getIntExtra("mpostion",0);
        titleTitleText.setText("成功获得优惠券");

        // The title back icon does not close the screen; it opens the same dialog the back key
        // shows.
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCouponDialog();
            }
        });


        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user with a loaded plan list goes to payment with the selected plan,
                // and this screen closes. If that user's list has not loaded, the tap has no
                // effect. A guest is sent to phone login without closing this screen.
                if (User.isLogin(QuanPaySuccessActivity.this)) {
                    if (homeVipBean!=null) {
                        Intent intent = new Intent(QuanPaySuccessActivity.this, HomeClassVipPayActivity.class);
                        intent.putExtra("data", (Serializable) homeVipBean.getData().getVipdatalist().get(mpostion));
                        startActivity(intent);

                        onFinishActivity();
                    }
                }else{
                    PassagewayHandler.jumpActivity(QuanPaySuccessActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        // The two requests are independent: neither waits for the other, and their callbacks may
        // land in either order.
        getVipCouponPayFinishInfo();

        getClassVipDataList();
    }

    private void showCouponDialog(){
        // Passes the current contact values, which are still null if the coupon response has not
        // succeeded yet.
        DialogVipPay dialogVipPay = new DialogVipPay(QuanPaySuccessActivity.this,wxId,imageUrl,1);
        dialogVipPay.setStyle(R.style.ActionSheetDialogStyle);
        dialogVipPay.setFinishListener(new DialogVipPay.setFinishListener() {
            @Override
            public void setFinishActivity(int finish) {
                // A finish value of 1 repeats the open-VIP logic; any other value just closes this
                // screen.
                if (finish == 1) {
                    if (User.isLogin(QuanPaySuccessActivity.this)) {
                        if (homeVipBean!=null) {
                            Intent intent = new Intent(QuanPaySuccessActivity.this, HomeClassVipPayActivity.class);
                            intent.putExtra("data", (Serializable) homeVipBean.getData().getVipdatalist().get(mpostion));
                            startActivity(intent);

                            onFinishActivity();
                        }
                    }else{
                        PassagewayHandler.jumpActivity(QuanPaySuccessActivity.this, PhoneLoginActivity.class);
                    }
                } else {
                    onFinishActivity();
                }
            }
        });
        dialogVipPay.show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An exitTime of 0 marks the first press. Example: a press at t=10000 shows the dialog
            // and stores 10000. A press at 11500 comes 1500 ms later, which is not over 2000, so
            // the screen finishes. A press at 12500 would instead show the dialog again and
            // restart the window.
            if ((exitTime == 0) || (System.currentTimeMillis() - exitTime > 2000)) {
                exitTime = System.currentTimeMillis();
                showCouponDialog();
                // Both back-key branches return false without calling super, so the base class's
                // onKeyDown never sees the back key.
                return false;
            } else {
                finish();
                return false;
            }
        }
        // Other keys keep the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    private void getVipCouponPayFinishInfo(){
        String sss = null;
        Map<String,String> map = new HashMap<String, String>();
        try {
            // The payload is a JSON string built by hand from the signcode, app key, coupon id,
            // user id and token. The last three are read from User at call time.
            String ss = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(QuanPaySuccessActivity.this)+"\",\"id\":\""+id+"\",\"uid\":\""+User.getUserId(QuanPaySuccessActivity.this)+"\"" +
                    ",\"token\":\""+ User.getToken(QuanPaySuccessActivity.this)+"\"}";
            sss = ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted and sent as the single form field encode_mcaesdata.
        String str = AesEncryptionUtil.encrypt(sss, "YOUR_AES_KEY", "0123456789ABCDEF");

        map.put("encode_mcaesdata",str);
        RetrofitClient.request(QuanPaySuccessActivity.this,RetrofitClient.createApi().getVipCouponPayFinishInfo(map), new IResponseListener<GetVipCouponPayFinishInfoBean>() {
            @Override
            public void onSuccess(GetVipCouponPayFinishInfoBean baseBean) {
                // Only code 10000 counts as success, and comparing from the literal side sends a
                // null code to the error branch instead of throwing. Other codes show the server's
                // message.
                if ("10000".equals(baseBean.getCode())){
                    tvQuanTime.setText("有效期至: "+baseBean.getData().getExpiretime_txt());
                    tvMoney.setText(baseBean.getData().getQuota());
                     // These two values feed the exit dialog and stay null if this request fails.
                     imageUrl = baseBean.getData().getKefudata().getImages();
                     wxId = baseBean.getData().getKefudata().getAccount();
                }else{
                    ToastUtil.show(QuanPaySuccessActivity.this,baseBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException throwable) {
                // Transport failures show the error text carried by OkHttpException.
                ToastUtil.showCenterShort(QuanPaySuccessActivity.this,throwable.getEmsg());
            }
        });
    }

    private void getClassVipDataList(){
        String sss = null;
        Map<String,String> map = new HashMap<String, String>();
        try {
            // Same envelope as the coupon request but with no uid or id; it asks for page 1 with a
            // page size of 3.
            String ss = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(QuanPaySuccessActivity.this)
                    +"\",\"token\":\""+ User.getToken(QuanPaySuccessActivity.this)+"\",\"page\":\"1\",\"pagesize\":\"3\"" +
                    "}";
            sss = ss;
            String str = AesEncryptionUtil.encrypt(sss, "YOUR_AES_KEY", "0123456789ABCDEF");
            map.put("encode_mcaesdata",str);
            RetrofitClient.request(QuanPaySuccessActivity.this,RetrofitClient.createApi().getClassVipDataList(map), new IResponseListener<HomeVipBean>() {
                @Override
                public void onSuccess(HomeVipBean baseBean) {
                    if ("10000".equals(baseBean.getCode())){
                        // The list is cached only on success, so after an error the open-VIP paths
                        // stay inert.
                        homeVipBean = baseBean;
                    }else{
                        ToastUtil.show(QuanPaySuccessActivity.this,baseBean.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException throwable) {
                    ToastUtil.showCenterShort(QuanPaySuccessActivity.this,throwable.getEmsg());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
