/*
 * Shows a teacher's withdrawal summary and submits a withdrawal request. On creation the activity
 * sets its title and calls withdrawconfirm. That call posts an AES-encrypted JSON of signcode, app
 * key and token, and on a "10000" reply it fills the amount, fee, payout and account-name views
 * and stores the rule URL and the min and max limits. The withdraw button checks the shown payout
 * against those limits, then opens a DialogWithdraw whose confirm callback runs postwithdraw. That
 * request dismisses the dialog and finishes the activity on success.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.WithdrawCenterBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogWithdraw;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;

public class WithdrawCenterActivity extends BaseActivity {

    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tv_ti_money)
    TextView tvTiMoney;
    @BindView(R.id.tv_sui_money)
    TextView tvSuiMoney;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.tv_wx_num)
    TextView tvWxNum;
    @BindView(R.id.tv_zysx)
    TextView tvZysx;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_withdrwaw)
    TextView tvWithdrwaw;
    /**
     * Rule page URL passed as the "url" extra when the rule text is tapped; it is set only by a
     * successful withdrawconfirm reply.
     */
    String rule;
    /**
     * Lower and upper payout limits kept as strings; they stay null until withdrawconfirm's
     * success branch assigns them, which the withdraw click checks before parsing.
     */
    String minmoney;
    String maxmoney;
    /**
     * Replaced on each accepted withdraw click; postwithdraw's callbacks dismiss whichever dialog
     * is current, so postwithdraw must run only after this is set, as the dialog listener ensures.
     */
    DialogWithdraw dialogWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_center);
        // Binding must follow setContentView so the IDs resolve, and must come before itUi, which
        // writes to titleTitleText.
        ButterKnife.bind(this);
        itUi();
    }

    private void itUi() {
        titleTitleText.setText("提现中心");

        withdrawconfirm();
    }

    /*
     *提现中心
     * */
    private void withdrawconfirm() {

        String encode_mcaesdata = null;

        String mcaesdata = null;
        try {
            // The payload is a hand-built JSON object of the form
            // {"signcode":"…","key":"…","token":"…"} made by string concatenation.
            mcaesdata = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + ","
                    + "\"token\":" + "\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //秘钥 16位数
        String key = "YOUR_AES_KEY_16B";
        String iv = "0123456789ABCDEF";


        // The encrypted JSON becomes the single form field encode_mcaesdata, the only parameter
        // sent to the server.
        encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, key, iv);

        HashMap<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi().withdrawconfirm(params), new IResponseListener<WithdrawCenterBean>() {
            @Override
            public void onSuccess(WithdrawCenterBean withdrawCenterBean) {

                // Only the code string "10000" counts as success; any other code leaves the views
                // and limits unchanged and shows the server's msg instead.
                if (withdrawCenterBean.getCode().equals("10000")) {

                    tvTiMoney.setText("可提现金额：" + withdrawCenterBean.getData().getWithdrawmoney());
                    tvSuiMoney.setText("手续费/扣税：" + withdrawCenterBean.getData().getCutmoney());
                    // The payout is set as a bare figure with no label, because the withdraw click
                    // parses this text directly as a number.
                    tvGetMoney.setText(withdrawCenterBean.getData().getAccountmoney());//实际到账
                    tvWxNum.setText(withdrawCenterBean.getData().getWechatname());
                    tvTip.setText(withdrawCenterBean.getData().getAnnouncements());

                    rule = withdrawCenterBean.getData().getRule();
                    minmoney = withdrawCenterBean.getData().getMinmoney();
                    maxmoney = withdrawCenterBean.getData().getMaxmoney();
                } else {
                    Toast.makeText(WithdrawCenterActivity.this, withdrawCenterBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // After a network failure minmoney and maxmoney stay null, so later withdraw
                // clicks stop at the not-loaded toast.
                Toast.makeText(WithdrawCenterActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /*
     * 提现中心支付
     * */
    private void postwithdraw() {

        String encode_mcaesdata = null;

        String mcaesdata = null;
        try {
            // Same payload and encryption as withdrawconfirm; no amount is added, so this request
            // also carries only signcode, key and token.
            mcaesdata = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + ","
                    + "\"token\":" + "\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //秘钥 16位数
        String key = "YOUR_AES_KEY_16B";
        String iv = "0123456789ABCDEF";


        encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, key, iv);

        HashMap<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi().postwithdraw(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // Success, a server-side error and a network failure all dismiss the dialog; only
                // success also closes the activity.
                if (baseMessExtend.getCode().equals("10000")) {
                    dialogWithdraw.dismiss();
                    finish();
                } else {
                    dialogWithdraw.dismiss();
                    Toast.makeText(WithdrawCenterActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                dialogWithdraw.dismiss();
                Toast.makeText(WithdrawCenterActivity.this, "网络请求失败，提现未成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One handler serves the three views whose listeners are attached by the binding class.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_guize, R.id.tv_withdrwaw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_guize:
                Intent intent = new Intent(this, WithdrawRuleActivity.class);
                intent.putExtra("url", rule);
                intent.putExtra("title", "提现协议");
                startActivity(intent);
                break;
            case R.id.tv_withdrwaw:
                String getmoney = tvGetMoney.getText().toString();
                // Stops clicks made before the summary has loaded, when the limits are null or the
                // payout text is empty and would not parse as a number.
                if (minmoney == null || maxmoney == null || getmoney.trim().isEmpty()) {
                    ToastUtil.showShort(this, "提现信息未加载，请稍后重试");
                    break;
                }
                // Compares the payout shown in tvGetMoney, not the withdrawable amount. For
                // example, payout "50.00" with minmoney "100" gives 50.0 < 100.0, so the minimum
                // toast appears; payout "150" with maxmoney "5000" passes both checks and opens
                // the dialog.
                if (Double.parseDouble(getmoney) < Double.parseDouble(minmoney)) {

                    ToastUtil.showShort(this, "提现金额不能少于" + minmoney + "元");
                } else {
                    if (Double.parseDouble(getmoney) > Double.parseDouble(maxmoney)) {
                        ToastUtil.showShort(this, "提现金额不能大于" + maxmoney + "元");
                    } else {
                        // A fresh dialog is built for each accepted click; its confirm callback is
                        // the only caller of postwithdraw.
                        dialogWithdraw = new DialogWithdraw(this);
                        dialogWithdraw.setStyle(R.style.ActionSheetDialogStyle);
                        dialogWithdraw.setShoreListener(new DialogWithdraw.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                //支付
                                postwithdraw();
                            }
                        });
                        dialogWithdraw.show();
                    }
                }
                break;

        }
    }
}
