/*
 * Shows a screen-wide dialog saying that a coupon of a given amount expired at a given time, and
 * offers a support contact fetched from the server. Construction inflates the layout, fills the
 * two text lines and starts an asynchronous request. The request's success callback loads a QR
 * image into ivQr and stores the contact account in wxId. The copy button reads wxId when tapped,
 * so it does nothing until that request has succeeded; after that it copies the id, opens an
 * external app if it is installed, and closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.GetExclusiveCustomerBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogCouponExpired extends BaseDialog {
    TextView tvStudy;
    TextView tvEnd;
    View view;
    Context context;
    TextView tv_title;
    TextView tv_content;
    String money;
    long time;
    String wxId;
    ImageView ivQr;
    DialogCouponExpired.setFinishListener setFinishListener;

    public void setFinishListener(DialogCouponExpired.setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public DialogCouponExpired(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    /**
     * money is shown as the amount before "元"; time is a millisecond timestamp formatted by
     * TimeUtils.millis2Strings, with "过期" appended.
     */
    public DialogCouponExpired(Context context, String money, long time) {
        super(context);
        this.context = context;
        this.money = money;
        this.time = time;
        initUI();
    }

    /**
     * The WRAP_CONTENT width is replaced by the screen width from the application formatter, so
     * the content spans the screen horizontally when added through addContentView.
     */
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dailog_coupon_expired, null, false);
        tvStudy = view.findViewById(R.id.tvStudy);
        tvEnd = view.findViewById(R.id.tvEnd);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        ivQr = view.findViewById(R.id.ivQr);
        tv_title.setText("很遗憾！您的" + money + "元优惠券于");
        tv_content.setText(TimeUtils.millis2Strings(time) + "过期");
        // The request is fired before the click handler is attached. The handler depends only on
        // wxId, which the callback fills in later, so the order between them does not matter.
        getExclusiveCustomer();
        tvStudy.setOnClickListener(v -> {
            // Taps that arrive before a successful reply, or after a failed or non-success reply,
            // find wxId null or empty and are ignored.
            if (wxId == null || "".equals(wxId))
                return;
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("copyWx", wxId));
            Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            // The clipboard copy runs before this install check, so the id stays copied even when
            // the app is missing; in that case the dialog also stays open.
            if (!InstallUtil.hasApp(context, "com.tencent.mm")) {
                ToastUtil.show(context, "请先安装微信");
                return;
            }
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // A fresh MAIN/LAUNCHER intent takes only the component of the package's launch
            // intent. NEW_TASK lets startActivity work when context is not an Activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            context.startActivity(intent);
            dismiss();
        });
        addContentView(view, params);
    }

    /**
     * The signcode, app key and token are written into a JSON string, AES-encrypted, and sent as
     * the single form field encode_mcaesdata.
     */
    private void getExclusiveCustomer() {
        Map<String, String> map = new HashMap<>();
        try {
            String param = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\"}";
            String encodedata = AesEncryptionUtil.encrypt(param, "YOUR_AES_KEY", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encodedata);
            RetrofitClient.request(context, RetrofitClient.createApi().getExclusiveCustomer(map), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean result) {
                    // Only code "10000" counts as success. Any other code shows the server's
                    // message and leaves wxId unset.
                    if ("10000".equals(result.getCode())) {
                        GlideUtil.showRectCrop(result.getData().getImages(), ivQr);
                        wxId = result.getData().getAccount();
                    } else {
                        ToastUtil.show(context, result.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException failuer) {
                    ToastUtil.show(context, "获取客服信息失败，请检查网络后重试");
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or encrypting the parameters are only printed, so
            // the dialog still shows, but without contact data.
            e.printStackTrace();
        }
    }

    public interface setFinishListener {
        void setFinishActivity(int type);
    }
}
