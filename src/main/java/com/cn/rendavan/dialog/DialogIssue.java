/*
 * A full-screen-width chooser dialog with three options: open the drafts, start a dynamic post, or
 * start an article. The constructor builds and wires the view through showUI, and onClick
 * dispatches on the tapped view's id. Every branch of onClick dismisses the dialog. The article
 * option does not navigate straight away. It first sends an encrypted status request, and the
 * response listener picks one of several activities from the returned status. That listener runs
 * after the dialog is gone, so it relies only on the stored context.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.shequ.DriveIntoActivity;
import com.cn.rendavan.activitys.shequ.ShequDraftsActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueDynamicActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DialogIssue extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tvDrafts;
    LinearLayout llDongtai,llEssay;
    ImageView ivDiss;
    View viewDiss,view;

    public DialogIssue(Context context) {
        super(context);
        this.context=context;
        showUI();
    }
    /**
     * Inflates the layout and routes all five clickable views to this dialog's onClick. The width
     * is then overridden with the screen width from the application formatter, so the content
     * spans the full screen whatever the layout params say.
     */
    private void showUI() {
        RelativeLayout.LayoutParams vParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view = getLayoutInflater().inflate(R.layout.dialog_issue, null, false);
        viewDiss=view.findViewById(R.id.viewDiss);
        tvDrafts=view.findViewById(R.id.tvDrafts);
        llDongtai=view.findViewById(R.id.llDongtai);
        llEssay=view.findViewById(R.id.llEssay);
        ivDiss=view.findViewById(R.id.ivDiss);
        tvDrafts.setOnClickListener(this);
        llEssay.setOnClickListener(this);
        ivDiss.setOnClickListener(this);
        llDongtai.setOnClickListener(this);
        viewDiss.setOnClickListener(this);

        // Closing is possible three ways: touching outside the dialog, tapping viewDiss, or
        // tapping ivDiss.
        setCanceledOnTouchOutside(true);
        addContentView(view, vParams);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvDrafts:
                Intent intent1=new Intent(context, ShequDraftsActivity.class);
                context.startActivity(intent1);
                dismiss();
                break;
            case R.id.llEssay:
                // The request is only started here and dismiss follows immediately, so navigation
                // happens later in the response callback, not in this click.
                onGetMyJoinLastData();
                dismiss();
                break;
            case R.id.llDongtai:
                Intent intent2=new Intent(context, ShequIssueDynamicActivity.class);
                // The type extra is passed as the string "0", not as an int.
                intent2.putExtra("type","0");
                context.startActivity(intent2);
                dismiss();
                break;
            case R.id.viewDiss:
            case R.id.ivDiss:
                dismiss();
                break;
        }
    }



    /**
     * Hand-builds a JSON object from the sign code, app key and token, with values concatenated
     * without escaping. It AES-encrypts that with a fixed key and IV string and sends the result
     * as the only form field, encode_mcaesdata, to getTeacherStatus.
     */
    private void onGetMyJoinLastData() {
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // If building any part of the string throws, json stays null and that null is still
            // passed to encrypt below.
            json = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(context) + "\"" + "," + "\"token\":" + "\"" + User.getToken(context) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        IResponseListener iResponseListener;
        iResponseListener = new IResponseListener<HuoQuStatusExtendVo>() {


            @Override
            public void onSuccess(HuoQuStatusExtendVo object) {
                // Only code "10000" leads to navigation. The status string is parsed as an int, so
                // a non-numeric status throws. Values outside 1 to 8 match no case and nothing
                // opens; for example, status "5" opens FmTeacherJoinActivity.
                if (object.getCode().equals("10000")) {
                    switch (Integer.parseInt(object.getData().getStatus())) {
                        case 1:
                            PassagewayHandler.jumpActivity(context, ShequIssueArticleActivity.class);
                            break;
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            PassagewayHandler.jumpActivity(context, FmTeacherJoinActivity.class);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(context, DriveIntoActivity.class);
                            break;
                        case 7:
                            PassagewayHandler.jumpActivity(context, FmFaildActivity.class);
                            break;
                        case 8:
                            PassagewayHandler.jumpActivity(context, FmChekingActivity.class);
                            break;

                    }
                } else if (object.getCode().equals("10016") || object.getCode().equals("10017") || object.getCode().equals("10018") || object.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutTiShiDialog1 = new LogoutTiShiDialog(context, R.style.DialogTheme, object.getMsg());
                    logoutTiShiDialog1.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog1.show();

                } else {
                    ToastUtil.showCenterShort(context, object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A network or parse failure toasts the exception's message.
                ToastUtil.showCenterShort(context, failuer.getEmsg());
            }

        };
        io.reactivex.Observable<HuoQuStatusExtendVo> call = RetrofitClient.createApi().getTeacherStatus(params);
        RetrofitClient.request(context, call, iResponseListener);

    }
}
