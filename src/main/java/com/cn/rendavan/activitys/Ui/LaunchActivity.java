/*
 * Launch screen that decides, on every resume, where the user goes next. Until the protocol is
 * accepted it shows the protocol dialog. When no subject id is stored, it asks the server whether
 * a subject is bound, then offers the language dialog or the tag screen as needed. Otherwise it
 * opens MainActivity on tab 0 and finishes. The chosen subject id is saved in SpUtil before any
 * server call, so later resumes go straight to MainActivity.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;

import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLanguage;
import com.cn.rendavan.dialog.DialogProtocol;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity {
    /**
     * Kept so that a repeated onResume does not stack a second protocol dialog on top of one that
     * is still showing.
     */
    private DialogProtocol mDialogProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from a screen opened without finishing this
        // activity, such as the tag screen, repeats the routing.
        if (!SpUtil.getProtocol()) {
            getstatementpromptinfo();
        } else if (SpUtil.getSubjectId().isEmpty()) {
            checkindexsubjectset();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPostion", 0);
            PassagewayHandler.jumpActivity(this, MainActivity.class, bundle);
            finish();
        }
    }

    private void getstatementpromptinfo() {
        //第一次进入
        if (mDialogProtocol != null && mDialogProtocol.isShowing()) {
            return;
        }
        DialogProtocol dialogProtocol = new DialogProtocol(this);
        mDialogProtocol = dialogProtocol;
        dialogProtocol.setStyle(R.style.ActionSheetDialogStyle);
        // setFinishActivity closes the launch screen. setContent goes on to the subject check only
        // when no subject id is stored. setDissDialog closes the whole activity if the protocol is
        // still not accepted, and otherwise closes only the dialog.
        dialogProtocol.setFinishActivity(new DialogProtocol.setFinishListener() {
            @Override
            public void setFinishActivity() {
                finish();
            }

            @Override
            public void setContent() {
                if (SpUtil.getSubjectId().isEmpty()) {
                    checkindexsubjectset();
                }
            }

            @Override
            public void setDissDialog() {
                if (!SpUtil.getProtocol()) {
                    finish();
                } else {
                    dialogProtocol.dismiss();
                }
            }
        });
        dialogProtocol.setCanceledOnTouchOutside(false);
        dialogProtocol.show();
    }

    /**
     * 是否绑定语种
     */
    public void checkindexsubjectset() {
        // Sends signcode, key and token, AES-encrypted with a fixed key and IV, to ask whether the
        // account has a home subject bound.
        Map<String, String> mParams = new HashMap<>();
        String json = null;
        try {
            json = "{"
                    + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        mParams.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(mParams), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean languageBean) {
                if ("10000".equals(languageBean.getCode())) {
                    // "0" means no subject is bound, so the language dialog is offered; any other
                    // value means one is bound, and the profile fields decide the next screen.
                    if ("0".equals(languageBean.getData().getIsbindsubject())) {
                        if (!LaunchActivity.this.isFinishing() && !LaunchActivity.this.isDestroyed() && LaunchActivity.this != null) {
                            // The dialog is built on the UI thread and only while the activity is
                            // neither finishing nor destroyed, since the response can arrive after
                            // the user has left.
                            LaunchActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (LaunchActivity.this != null && !LaunchActivity.this.isFinishing() && !LaunchActivity.this.isDestroyed()) {
                                        DialogLanguage dialogLanguage = new DialogLanguage(LaunchActivity.this, languageBean.getData().getSubjectdata().getList(), languageBean.getData().getSubjectdata().getTips());
                                        dialogLanguage.setStyle(R.style.ActionSheetDialogStyle);
                                        dialogLanguage.setCanceledOnTouchOutside(false);
                                        dialogLanguage.setSetLanguageId(new DialogLanguage.setLanguageId() {
                                            @Override
                                            public void setLanguageIdCallback(String languageId) {
                                                // Stored locally first, so even if setindexsubject
                                                // fails, the next onResume goes straight to
                                                // MainActivity. Logged-in users also send the choice
                                                // to the server; guests go directly to MainActivity.
                                                SpUtil.setSubjectId(languageId);
                                                if (User.isLogin(LaunchActivity.this)) {
                                                    setindexsubject(languageId);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("tabPostion", 0);
                                                    PassagewayHandler.jumpActivity(LaunchActivity.this, MainActivity.class, bundle);
                                                    finish();
                                                }
                                            }
                                        });
                                        // Shown only while no subject id is stored.
                                        if (SpUtil.getSubjectId().isEmpty()) {
                                            dialogLanguage.show();
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // When there is no language level and no interest tags, the user is sent
                        // to the tag screen with type "1". This activity is not finished, so
                        // coming back resumes it and reruns the routing.
                        if (StringUtils.isEmpty(languageBean.getData().getSubjectdata().getLanguagelevel()) && languageBean.getData().getSubjectdata().getInteresttag().size() <= 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(LaunchActivity.this, ShequBiaoqianActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("tabPostion", 0);
                            PassagewayHandler.jumpActivity(LaunchActivity.this, MainActivity.class, bundle);
                            finish();
                        }
                    }
                } else {
                    // Any code other than 10000 shows the server message and keeps the user on the
                    // launch screen.
                    ToastUtil.show(LaunchActivity.this, languageBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException error) {
                // A failed check does not block startup: the user is taken to MainActivity anyway.
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                PassagewayHandler.jumpActivity(LaunchActivity.this, MainActivity.class, bundle);
                finish();
            }
        });
    }


    /**
     * 设置首页语种
     */
    public void setindexsubject(String languageId) {
        // Reports the chosen subject id to the server in the same encrypted-payload format, with
        // an added subjectid field.
        Map<String, String> mParams = new HashMap<>();
        String json = null;
        try {
            json = "{"
                    + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(LaunchActivity.this) + "\","
                    + "\"subjectid\":\"" + languageId + "\","
                    + "\"token\":\"" + User.getToken(LaunchActivity.this) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        mParams.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(LaunchActivity.this, RetrofitClient.createApi().setindexsubject(mParams), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // Only a success code moves on to MainActivity; an error code shows the server
                // message and keeps the launch screen open.
                if ("10000".equals(baseSupBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    PassagewayHandler.jumpActivity(LaunchActivity.this, MainActivity.class, bundle);
                    finish();
                } else {
                    ToastUtil.show(LaunchActivity.this, baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException error) {
                // Transport failures show the error text in a centered toast, and the activity
                // stays open.
                ToastUtil.showCenterShort(LaunchActivity.this, error.getEmsg());
            }
        });
    }
}
