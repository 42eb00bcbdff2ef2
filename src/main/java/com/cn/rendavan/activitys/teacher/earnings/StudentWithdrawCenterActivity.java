/*
 * Shows a student's withdrawable balance and submits a withdrawal to WeChat. onCreate calls
 * usercashwithdrawcenter, whose reply fills the amount labels and stores the rule link and the
 * minimum and maximum in fields. The withdraw button reads the displayed payout, checks it against
 * those limits and, once the user confirms in a WithdrawCashDialog, calls userpostwithdrawrequest.
 * Both requests send the same encrypted identity map built by params(). A successful submit posts
 * onrefresh on the EventBus and closes the screen.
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
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.WithdrawCashDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 学员余额提现中心（余额明细 -> 提现，已绑定微信时进入）：
 * usercashwithdrawcenter 取可提现金额，确认后 userpostwithdrawrequest 提交
 */
public class StudentWithdrawCenterActivity extends BaseActivity {

    @BindView(R.id.title_titleText)
    TextView titleTitleText;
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
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_withdrwaw)
    TextView tvWithdrwaw;
    /**
     * Filled only by a center reply with code 10000; until then they stay null, so the rule screen
     * gets a null url and the withdraw button does nothing.
     */
    String rule;
    String minmoney;
    String maxmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_center);
        ButterKnife.bind(this);
        titleTitleText.setText("提现中心");
        usercashwithdrawcenter();
    }

    /**
     * Builds a new map on each call: a JSON object holding signcode, key and token is encrypted
     * with AesEncryptionUtil and stored under the single key encode_mcaesdata.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" +
                    User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        return map;
    }

    private void usercashwithdrawcenter() {
        RetrofitClient.request(this, RetrofitClient.createApi().usercashwithdrawcenter(params()), new IResponseListener<WithdrawCenterBean>() {
            @Override
            public void onSuccess(WithdrawCenterBean bean) {
                // Only code 10000 counts as success; any other code shows the server's msg and
                // leaves the labels and limits unset.
                if ("10000".equals(bean.getCode())) {
                    tvTiMoney.setText("可提现金额：" + bean.getData().getWithdrawmoney());
                    tvSuiMoney.setText("手续费/扣税：" + bean.getData().getCutmoney());
                    // This label keeps the bare accountmoney string with no prefix; the withdraw
                    // check parses it as a double, so adding a prefix here would make that parse
                    // throw.
                    tvGetMoney.setText(bean.getData().getAccountmoney());//实际到账
                    tvWxNum.setText(bean.getData().getWechatname());
                    tvTip.setText(bean.getData().getAnnouncements());
                    rule = bean.getData().getRule();
                    minmoney = bean.getData().getMinmoney();
                    maxmoney = bean.getData().getMaxmoney();
                } else {
                    Toast.makeText(StudentWithdrawCenterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showShort(StudentWithdrawCenterActivity.this, e.getEmsg());
            }
        }, true);
    }

    private void userpostwithdrawrequest() {
        // The request carries only the params() map, with no amount field added.
        RetrofitClient.request(this, RetrofitClient.createApi().userpostwithdrawrequest(params()), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                // The server's message is shown for every reply; only code 10000 also posts the
                // refresh event and closes the screen.
                Toast.makeText(StudentWithdrawCenterActivity.this, extend.getMsg(), Toast.LENGTH_SHORT).show();
                if ("10000".equals(extend.getCode())) {
                    // A plain string event on the default bus; any subscriber listening for String
                    // events receives it before this screen finishes.
                    EventBus.getDefault().post("onrefresh");
                    finish();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showShort(StudentWithdrawCenterActivity.this, e.getEmsg());
            }
        }, true);
    }

    @OnClick({R.id.title_backIcon, R.id.tv_guize, R.id.tv_withdrwaw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_guize:
                // Passes the rule link from the center reply as url with a fixed title.
                Intent intent = new Intent(this, WithdrawRuleActivity.class);
                intent.putExtra("url", rule);
                intent.putExtra("title", "提现协议");
                startActivity(intent);
                break;
            case R.id.tv_withdrwaw:
                // Returns silently when the center data has not loaded, or when it failed to load.
                if (minmoney == null || maxmoney == null) {
                    return;
                }
                // Example: minmoney "10" and maxmoney "500" with the label at "8.5" give 8.5 < 10
                // and the minimum toast; "120" falls inside and opens the confirm dialog. Both
                // bounds are inclusive, and "10" and "10.00" compare the same.
                double getmoney = Double.parseDouble(tvGetMoney.getText().toString());
                if (getmoney < Double.parseDouble(minmoney)) {
                    ToastUtil.showShort(this, "提现金额不能少于" + minmoney + "元");
                } else if (getmoney > Double.parseDouble(maxmoney)) {
                    ToastUtil.showShort(this, "提现金额不能大于" + maxmoney + "元");
                } else {
                    WithdrawCashDialog dialog = new WithdrawCashDialog(this, "确认提现" + getmoney + "元到微信？");
                    dialog.setCommunityContentRepost(new WithdrawCashDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String isAdmin) {
                            // The dialog's string argument is ignored; confirming only starts the
                            // submit request.
                            userpostwithdrawrequest();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }
}
