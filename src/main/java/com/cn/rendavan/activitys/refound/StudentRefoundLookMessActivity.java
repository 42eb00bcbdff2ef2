/*
 * Shows refund confirmation data for one order and lets the user move on to the refund application
 * or leave. The order id arrives as an Intent extra. initUI sends it in an AES-encrypted request,
 * and the success callback fills the views, stores the serial number for copying and picks which
 * bottom button is visible. Taps toggle the detail section between collapsed and expanded, copy
 * the stored serial number, or open the application screen with the same order id. The activity
 * stays registered with EventBus until onDestroy and closes itself when the string "finish" is
 * posted.
 */
package com.cn.rendavan.activitys.refound;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.RefundconfirmpageBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudentRefoundLookMessActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.tv_teach)
    TextView tv_teach;
    @BindView(R.id.tv_tkrule)
    TextView tv_tkrule;
    @BindView(R.id.ll_detial)
    LinearLayout llDetial;
    @BindView(R.id.rl_detial)
    RelativeLayout rlDetial;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_studio)
    TextView tvStudio;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_money2)
    TextView tvPayMoney2;
    @BindView(R.id.tv_tip_refound)
    TextView tvTipRefound;
    @BindView(R.id.rl_doen)
    RelativeLayout rlDoen;
    @BindView(R.id.tv_fanhui)
    TextView tvFanhui;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.titlelogo)
    ImageView titlelogo;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;


    /**
     * orderid comes from the Intent; sno stays null until a response with code "10000" arrives, so
     * the copy button copies null before then.
     */
    String orderid, sno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_refound_look);
        // Binding has to follow setContentView, because the lookups need the inflated layout and
        // titleTitleText is used on the next line.
        ButterKnife.bind(this);
        titleTitleText.setText("申请退款");
        initUI();

    }

    private void initUI() {

        // If the extra is absent, orderid is null, and string concatenation then writes the text
        // null into the request.
        orderid = getIntent().getStringExtra("orderid");

        refundconfirmpage(orderid);

        // initUI runs once from onCreate, so the activity registers exactly once; onDestroy
        // unregisters it so the bus no longer holds the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves all six ids; other ids never reach it because only these are listed in
     * the annotation.
     */
    @OnClick({R.id.iv_down, R.id.tv_fanhui, R.id.title_backIcon, R.id.tv_apply, R.id.rl_doen, R.id.tv_copy})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            // rl_doen and iv_down are opposites: rl_doen hides llDetial and shows rlDetial, while
            // iv_down restores llDetial and hides rlDetial.
            case R.id.rl_doen:
                llDetial.setVisibility(View.GONE);
                rlDetial.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_down:
                llDetial.setVisibility(View.VISIBLE);
                rlDetial.setVisibility(View.GONE);
                break;
            case R.id.tv_fanhui:
                finish();
                break;
            case R.id.tv_apply:
                // Passes the same orderid extra on, so the application screen works on the order
                // shown here.
                intent = new Intent(this, StudentRefoundApplyActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                // Copies the serial number stored by the last successful response, not the
                // labelled text in tvOrderid, so the pasted value has no prefix.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(sno);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Every String posted on the default bus reaches this method, but only the exact value
     * "finish" closes the screen; other strings are ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        if ("finish".equals(msg)) {
            finish();
        }
    }

    /**
     * The JSON is built by string concatenation with four fields: signcode, key, token and
     * orderid. If reading any of them throws, the exception is printed and data stays null.
     */
    private void refundconfirmpage(String orderid) {
        Map<String, String> maps = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":" + "\"" + User.getAppKey(StudentRefoundLookMessActivity.this) + "\"," +
                    "\"token\":" + "\"" + User.getToken(StudentRefoundLookMessActivity.this) + "\"" +
                    ",\"orderid\":" + "\"" + orderid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole JSON text is encrypted and becomes the only entry in the form map, under
        // encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().refundconfirmpage(maps), new IResponseListener<RefundconfirmpageBean>() {
            @Override
            public void onSuccess(RefundconfirmpageBean data) {
                // Only the code "10000" counts as success; any other code shows the server's
                // message in a toast and leaves the views unchanged.
                if (data.getCode().equals("10000")) {
                    GlideUtil.showRectFit(data.getData().getImage(), titlelogo);
                    tv_name.setText(data.getData().getProductname());
                    tv_context.setText(data.getData().getUpdatedate() + "更新|已更新" + data.getData().getUpdateaudionum() + "/" + data.getData().getScheduleplan() + "节");
                    tv_teach.setText("老师:" + data.getData().getAnchorname());
                    tv_money.setText("¥" + data.getData().getPreferentialprice());
                    // sno is saved in the field as well as shown, because the copy button reads
                    // the field.
                    sno = data.getData().getSno();
                    tvOrderid.setText("订单编号：" + data.getData().getSno());
                    tvBuyTime.setText("购买时间：" + data.getData().getOrderdate());
                    tvPayWay.setText("支付方式：" + data.getData().getPaytype());
                    // tvOriginal, tvPayMoney and tv_money all show preferentialprice, while
                    // tvPayMoney2 shows realpay.
                    tvOriginal.setText("应       付：¥" + data.getData().getPreferentialprice());
                    tvQuan.setText("抵  用  券：¥" + data.getData().getCouponprice());
                    tvPayMoney.setText("¥" + data.getData().getPreferentialprice());
                    tvPayMoney2.setText("实       付：¥" + data.getData().getRealpay());
                    tvTipRefound.setText(data.getData().getMsg());
                    tvStudio.setText("学       点：¥" + data.getData().getMoney());
                    tv_tkrule.setText(data.getData().getRule());
                    // A status of "1" shows only the apply button; any other status, including
                    // null, shows only the return button. For example, status "0" hides tvApply
                    // and shows tvFanhui.
                    if ("1".equals(data.getData().getStatus())) {
                        tvFanhui.setVisibility(View.GONE);
                        tvApply.setVisibility(View.VISIBLE);
                    } else {
                        tvFanhui.setVisibility(View.VISIBLE);
                        tvApply.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(StudentRefoundLookMessActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


}
