/*
 * Shows a dialog with a QR image and two choice buttons, each reporting 1 or 0 to a
 * setFinishListener before closing. With type 1 it shows fixed texts plus the image and id passed
 * in. With any other type, including from the one-argument constructor, it fetches the image and
 * account id from the server after encrypting the user's credentials. A copy button puts the id on
 * the clipboard and tries to launch the app whose package name is hard-coded.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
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
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogVipPay extends BaseDialog {
    View view;
    TextView tvStudy, tvEnd, tv_title, tv_content, tv_copy_wx;
    ImageView ivQr;
    Context context;
    /**
     * Must be set before either choice button is tapped, since the click handlers call it without
     * a null check.
     */
    setFinishListener setFinishListener;
    /**
     * wxId is what the copy button copies; when type is not 1, a successful server reply replaces
     * it with the returned account.
     */
    String wxId, img;
    int type;

    public void setFinishListener(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public DialogVipPay(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    /**
     * Fields are assigned before initUI because initUI reads type and img, and the copy handler
     * later reads wxId.
     */
    public DialogVipPay(Context context, String wxId, String img, int type) {
        super(context);
        this.context = context;
        this.wxId = wxId;
        this.img = img;
        this.type = type;
        initUI();
    }

    /**
     * 描述：初始化界面
     */
    private void initUI() {
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        childParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dailog_vip_pay, null, false);
        tvStudy = view.findViewById(R.id.tvStudy);
        tvEnd = view.findViewById(R.id.tvEnd);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_copy_wx = view.findViewById(R.id.tv_copy_wx);
        ivQr = view.findViewById(R.id.ivQr);
        // Only type 1 uses the img argument. Every other value, including 0 from the short
        // constructor, keeps the layout's default texts and loads the QR through
        // getExclusiveCustomer.
        if (type == 1){
            tv_title.setText("是遇到什么问题了吗？");
            tv_content.setText("可以添加助教微信咨询哦~");
            tvStudy.setText("使用优惠券");
            tvEnd.setText("放弃使用");
            GlideUtil.showRectCrop(img,ivQr);
        }else {
            getExclusiveCustomer();
        }

        tvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFinishListener.setFinishActivity(1);
                dismiss();
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFinishListener.setFinishActivity(0);
                dismiss();
            }
        });

        // Does nothing while wxId is null or empty, for example before the server reply has set
        // it. If the target app is not installed, a toast is shown and the dialog stays open.
        tv_copy_wx.setOnClickListener(view -> {
            if (wxId!=null&&!"".equals(wxId)){
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("copyWx", wxId));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                final String pkg = "com.tencent.mm";
                if (InstallUtil.hasApp(context, pkg)) {
                    Intent resolveIntent = null;
                    resolveIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                    // A fresh MAIN/LAUNCHER intent reuses the component from the package's launch
                    // intent. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
                    // Activity.
                    Intent it = new Intent(Intent.ACTION_MAIN);
                    it.addCategory(Intent.CATEGORY_LAUNCHER);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = resolveIntent.getComponent();
                    it.setComponent(cn);
                    context.startActivity(it);
                    dismiss();
                } else {
                    ToastUtil.show(context,"请先安装微信");
                }
            }

        });
        addContentView(view, childParams);
    }

    /**
     * Sends signcode, app key and token as a JSON string, encrypted with AesEncryptionUtil and
     * posted under encode_mcaesdata. A reply with code "10000" shows its image and replaces wxId
     * with its account; any other code shows the reply's message. Network failures are ignored,
     * and exceptions while building the request are only printed, leaving the QR empty and wxId
     * unchanged.
     */
    private void getExclusiveCustomer() {
        Map map = new HashMap<>();
        try {
            String resultCustomer = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\"}";
            String encryptResult = AesEncryptionUtil.encrypt(resultCustomer, "AES_KEY_16_BYTES", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encryptResult);
            RetrofitClient.request(context, RetrofitClient.createApi().getExclusiveCustomer(map), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean data) {
                    if ("10000".equals(data.getCode())){
                        GlideUtil.showRectCrop(data.getData().getImages(),ivQr);
                        wxId = data.getData().getAccount();
                    }else {
                        ToastUtil.show(context,data.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException failuer) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Receives 1 from tvStudy and 0 from tvEnd, each just before the dialog dismisses itself.
     */
    public interface setFinishListener{
        void setFinishActivity(int type);
    }

}
