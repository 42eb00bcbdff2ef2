/*
 * Shows why an application was rejected, under the title 审核未通过, and lets the user apply again.
 * onCreate binds the views and calls getTeacherStatus. That call sends an encrypted key/token
 * request through RetrofitClient and writes any returned reason into tv_faild_reason. Tapping
 * tv_faild_again opens FmTeacherJoinActivity and closes this screen, while the back icon only
 * closes it.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVos;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播入驻审核未通过（审核状态 7）：显示原因（getteacherauditstatus），可重新申请
 */
public class FmFaildActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_faild_reason)
    TextView tvFaildReason;
    @BindView(R.id.tv_faild_again)
    TextView tvFaildAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_faild);
        ButterKnife.bind(this);
        titleTitleText.setText("审核未通过");
        getTeacherStatus();
    }

    private void getTeacherStatus() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The payload is a JSON object of signcode, app key and token built by concatenation.
            // If signcode() throws, json stays null and that null is what goes into the encrypt
            // call below.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries only the encrypted payload, under the encode_mcaesdata key.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getTeacherStatuss(map), new IResponseListener<HuoQuStatusExtendVos>() {
            @Override
            public void onSuccess(HuoQuStatusExtendVos data) {
                // The reason is shown only when the code is 10000, data is present and the reason
                // is non-empty; otherwise tv_faild_reason keeps the text it already has.
                if ("10000".equals(data.getCode()) && data.getData() != null && !TextUtils.isEmpty(data.getData().getReason())) {
                    tvFaildReason.setText("未通过原因：" + data.getData().getReason());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request shows the exception's message in a centred toast and leaves the
                // reason view untouched.
                ToastUtil.showCenterShort(FmFaildActivity.this, failuer.getEmsg());
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.tv_faild_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_faild_again:
                // Finishing after the jump keeps this rejection screen off the back stack, so
                // pressing back from the join form does not return here.
                PassagewayHandler.jumpActivity(this, FmTeacherJoinActivity.class);
                finish();
                break;
        }
    }
}
