/*
 * Shows the contact screen for an assigned assistant. On start it requests the assistant's details
 * from the server, then shows the returned QR image and keeps the returned account for copying.
 * The request body is a JSON string holding the sign code, app key and user token, encrypted by
 * AesEncryptionUtil and sent as the encode_mcaesdata parameter. Tapping the copy area copies that
 * account and opens the com.tencent.mm app, but refuses while no account has arrived. The from and
 * vip_type extras choose where leaving goes: with from 1, vip users trigger a "tabHome" EventBus
 * post and others open MainActivity on tab 0, before onFinishActivity is called.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetExclusiveCustomerBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GetTeachActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.ivQr)
    ImageView ivQr;
    @BindView(R.id.rlCopy)
    RelativeLayout rlCopy;

    /**
     * vip_type comes from the Intent, while wxId stays null until a successful response fills it.
     */
    String vip_type, wxId;
    /**
     * Taken from the from extra and 0 when that extra is absent; only 1 changes the exit route.
     */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_teach);
        // Registration pairs with the unregister in onDestroy; EventBus requires a @Subscribe
        // method on the class, which onEvent provides.
        EventBus.getDefault().register(GetTeachActivity.this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        from = getIntent().getIntExtra("from", 0);
        vip_type = getIntent().getStringExtra("vip_type");
        titleTitleText.setText("联系专属助教");
        // equals is called on the literal, so a missing vip_type (null) just keeps the default
        // background.
        if ("vip".equals(vip_type)) {
            rlCopy.setBackgroundResource(R.mipmap.icon_bg_teach_vip);
        }
        // The request is asynchronous, so ivQr and wxId are filled only later, when onSuccess
        // runs.
        getExclusiveCustomer();
    }

    //获取专属助教信息
    private void getExclusiveCustomer() {
        Map<String, String> params = new HashMap<>();
        try {
            // Builds {"signcode":"…","key":"…","token":"…"} by string concatenation, placing each
            // value between quotes.
            String data = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":" + "\"" + User.getAppKey(GetTeachActivity.this) + "\",\"token\":" + "\"" + User.getToken(GetTeachActivity.this) + "\"}";
            // Encrypts the JSON with the two fixed strings passed here, and the result becomes the
            // only request parameter.
            String encode_mcaesbinhrh = AesEncryptionUtil.encrypt(data, "YOUR_16_BYTE_KEY", "0123456789ABCDEF");
            params.put("encode_mcaesdata", encode_mcaesbinhrh);
            RetrofitClient.request(GetTeachActivity.this, RetrofitClient.createApi().getExclusiveCustomer(params), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean getExclusiveCustomerBean) {
                    // Only the code "10000" counts as success; any other code shows the server's
                    // msg and leaves wxId unset.
                    if ("10000".equals(getExclusiveCustomerBean.getCode())) {
                        GlideUtil.showRectCrop(getExclusiveCustomerBean.getData().getImages(), ivQr);
                        wxId = getExclusiveCustomerBean.getData().getAccount();
                    } else {
                        ToastUtil.show(GetTeachActivity.this, getExclusiveCustomerBean.getMsg());
                        return;
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    return;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A 2000 ms gate between presses; both branches run the same navigation, and only the
            // first one updates exitTime.
            if (exitTime == 0 || (System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                if (from == 1) {
                    // With from 1, vip posts "tabHome" instead of starting MainActivity, while
                    // non-vip starts MainActivity with tabPostion 0 and from 0.
                    if ("vip".equals(vip_type)) {
                        EventBus.getDefault().post("tabHome");
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("tabPostion", 0);
                        intent.putExtra("from", 0);
                        startActivity(intent);
                    }
                    onFinishActivity();
                } else {
                    onFinishActivity();
                }
            } else {
                if (from == 1) {
                    if ("vip".equals(vip_type)) {
                        EventBus.getDefault().post("tabHome");
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("tabPostion", 0);
                        intent.putExtra("from", 0);
                        startActivity(intent);
                    }
                    onFinishActivity();
                } else {
                    onFinishActivity();
                }
            }
            // super is skipped for the back key, so only the route above runs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //eventbus接受返回消息
    @Subscribe
    public void onEvent(String msg) {
        if ("paySuccess".equals(msg)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering to, or keeping a reference to, a
        // destroyed activity.
        EventBus.getDefault().unregister(GetTeachActivity.this);
    }

    /**
     * Time of the last back press that took the first branch; 0 before any press.
     */
    private long exitTime;

    @OnClick({R.id.rlCopy, R.id.title_backIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCopy:
                // Blocks copying before the server reply has set wxId, or after a failed reply.
                if (TextUtils.isEmpty(wxId)) {
                    ToastUtil.show(GetTeachActivity.this, "获取助教信息失败，请稍后重试");
                    return;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("copyWx", wxId);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(GetTeachActivity.this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                // The clipboard is already set, so a missing app only skips the launch.
                if (!InstallUtil.hasApp(GetTeachActivity.this,"com.tencent.mm")){
                    ToastUtil.show(GetTeachActivity.this,"请先安装微信");
                    return;
                }
                PackageManager packageManager = getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // A new MAIN/LAUNCHER intent for the same component, with NEW_TASK added, opens
                // the app at its launcher entry in its own task.
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = launchIntent.getComponent();
                intent1.setComponent(cn);
                startActivity(intent1);
                break;
            case R.id.title_backIcon:
                // The same route as the back key, without any time check.
                if (from == 1) {
                    if ("vip".equals(vip_type)) {
                        EventBus.getDefault().post("tabHome");
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("tabPostion", 0);
                        intent.putExtra("from", 0);
                        startActivity(intent);
                    }
                    onFinishActivity();
                } else {
                    onFinishActivity();
                }
                break;
        }
    }
}
