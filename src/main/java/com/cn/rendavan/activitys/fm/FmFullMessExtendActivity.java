/*
 * Collects operator contact details as one step of a multi-screen form. On open it requests
 * previously saved data with step 4 and fills the fields if a phone number came back. Next checks
 * the required fields, uploads them and moves to FmChekingActivity when the server answers
 * "10000". The phone field is not typed into: tapping it opens FmPhoneGetMessActivity, and the
 * number comes back through the static phonenumnow and succ, which onResume reads and onDestroy
 * resets. Each request is a concatenated JSON string, AES-encrypted and sent as the single form
 * field encode_mcaesdata.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmFullVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class FmFullMessExtendActivity extends BaseActivity {
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.next)
    private TextView mNext;
    @ViewInject(R.id.up)
    private TextView mup;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.nameedite)
    private TextView mPhone;
    @ViewInject(R.id.email)
    private EditText mEmailEditext;
    @ViewInject(R.id.othernum)
    private EditText mOtherNum;
    @ViewInject(R.id.lianjie)
    private EditText mLianjieEdit;
    /**
     * Static handoff read in onResume: when succ is 1, phonenumnow replaces the phone field's
     * text. onDestroy resets both.
     */
    public static String phonenumnow = "";
    public static int succ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it, so the focused field stays visible
        // above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fm_fullmessextend_layout);
        ViewUtils.inject(this);
        mTitleText.setText("信息填写");
        getlastdata();
        initOnclick();
    }

    private void getlastdata() {
        String data = null;
        try {
            data = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\"" + ",\"step\":\"4\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> body = new HashMap<>();
        // The whole JSON travels encrypted under one form field. uploddata uses the same key and
        // IV strings.
        body.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().onIndexData(body), new IResponseListener<FmFullVo>() {
            @Override
            public void onSuccess(FmFullVo vo) {
                // Fields are filled only when the saved record has a non-empty operator phone;
                // otherwise the form stays as laid out.
                if (!vo.getData().getOperatorphone().isEmpty()) {
                    mPhone.setText(vo.getData().getOperatorphone());
                    mLianjieEdit.setText(vo.getData().getSelfpage());
                    mEmailEditext.setText(vo.getData().getOperatoremail());
                    mOtherNum.setText(vo.getData().getOhtercontactway());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmFullMessExtendActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * mBack gets its own listener in initOnclick after inject, which replaces the one injected
     * here. The title back icon therefore reopens FmFullMessActivity instead of only finishing.
     */
    @OnClick(R.id.title_backIcon)
    public void onBack(View v) {
        finish();
    }

    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(FmFullMessExtendActivity.this, FmFullMessActivity.class);
                finish();
            }
        });
        mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FmFullMessExtendActivity.this, FmPhoneGetMessActivity.class);
                // Request code 3000 gets no handling in onActivityResult. The verified number
                // arrives through the static fields that onResume reads instead.
                startActivityForResult(intent, 3000);
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and email are required, while the other contact and page link may be
                // empty. The phone text is checked untrimmed and the email trimmed.
                if (mPhone.getText().toString().isEmpty()) {
                    Toast.makeText(FmFullMessExtendActivity.this, "请验证手机号", Toast.LENGTH_SHORT).show();
                } else if (mEmailEditext.getText().toString().trim().isEmpty()) {
                    Toast.makeText(FmFullMessExtendActivity.this, "请输入邮箱", Toast.LENGTH_SHORT).show();

                } else {
                    uploddata();

                }
            }
        });
        mup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PassagewayHandler.jumpActivity(FmFullMessExtendActivity.this, FmFullMessActivity.class);
                finish();
            }
        });

    }

    private void uploddata() {
        String data = null;
        try {
            // All four field values are trimmed before being placed into the JSON along with the
            // app key and token.
            data = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"operatorphone\":\"" + mPhone.getText().toString().trim() + "\"" + ",\"operatoremail\":\"" + mEmailEditext.getText().toString().trim() + "\"" + ",\"ohtercontactway\":\"" + mOtherNum.getText().toString().trim() + "\"" + ",\"selfpage\":\"" + mLianjieEdit.getText().toString().trim() + "\""+",\"key\":\""+User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\""+"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> body = new HashMap<>();
        body.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().onLastUplod(body), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                // Only code "10000" advances. Any other code leaves the user on this screen
                // without a message.
                if (extend.getCode().equals("10000")) {
                    PassagewayHandler.jumpActivity(FmFullMessExtendActivity.this, FmChekingActivity.class);
                    finish();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmFullMessExtendActivity.this, e.getEmsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //点击了返回建
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the back key and the soft-left key reopen the previous step and finish this screen.
        // The event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PassagewayHandler.jumpActivity(this, FmFullMessActivity.class);
            finish();
            //这里重写返回键
        }
        if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            PassagewayHandler.jumpActivity(this, FmFullMessActivity.class);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    //点击了返回建
    @Override
    public void onBackPressed() {
        // Opens the previous form step before finishing this one.
        PassagewayHandler.jumpActivity(this, FmFullMessActivity.class);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs when returning from FmPhoneGetMessActivity, which is when a verified number
        // gets picked up.
        if (succ == 1) {
            mPhone.setText(phonenumnow);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the statics here keeps a number from this instance from showing up in a later
        // one.
        phonenumnow = "";
        succ = 0;

    }
}
