/*
 * Entry screen for applying as a teacher. Tapping the personal card or the institution card sets
 * ChooseType and sends an encrypted audit request. On a success code, a logged-in user is sent on
 * to a photo screen chosen by ChooseType and this screen closes. A logged-out user is sent to
 * phone login instead, and any other code shows the server's message.
 */
package com.cn.rendavan.activitys.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmTakePhotoActivity;
import com.cn.rendavan.activitys.fm.FmTakePhotoForHuZhaoActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.ShadowDrawable;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class FmTeacherJoinPersonActivity extends BaseActivity {
    @ViewInject(R.id.jigou)
    private LinearLayout mJigou;
    @ViewInject(R.id.geren)
    private LinearLayout mGeRen;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;


    /**
     * Identity type sent as idtype and read again when the response arrives: "1" for personal and
     * "2" for institution, set just before each request.
     */
    private String ChooseType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_teacher_join_person);
        // Must run before the setText below, since the annotated fields stay null until injection.
        ViewUtils.inject(this);
        mTitleText.setText("我要当老师");
        initActivity();
        initOnclick();
    }

    /**
     * 返回
     */
    @OnClick(R.id.title_backIcon)
    public void onBack(View view) {
        this.finish();
    }

    private void initOnclick() {
        // The back icon also has the @OnClick handler above; both handlers only call finish, so
        // either one closes the screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGeRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseType = "1";
                downlod();
            }
        });
        mJigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseType = "2";
                downlod();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left both finish the activity, and the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 继承系统返回键
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * 设置阴影
     */
    private void initActivity() {

        // Both cards get identical shadow settings, with sizes converted from dp so they scale
        // with screen density.
        ShadowDrawable.setShadowDrawable(mGeRen, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);
        ShadowDrawable.setShadowDrawable(mJigou, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px, while 8 dp gives exactly 22, and 22.5 truncates to 22 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 接口请求
     */
    private void downlod() {

        LogUtil.e("dsajdlksajdlksjakdsa", ">>>>" + ChooseType);

        Map<String, String> map = new HashMap<>();
        String body = null;
        try {
            // The JSON is built by string concatenation from the sign code, app key, token and
            // ChooseType. The whole body is then encrypted by AesEncryptionUtil and sent as the
            // single field encode_mcaesdata.
            body = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(FmTeacherJoinPersonActivity.this) + "\",\"token\":\"" + User.getToken(FmTeacherJoinPersonActivity.this) +
                    "\",\"idtype\":\"" + ChooseType + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(body, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(FmTeacherJoinPersonActivity.this, RetrofitClient.createApi().Personalaudit(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // "10000" is the only code treated as success; any other code shows data.getMsg()
                // and leaves the screen open.
                if (data.getCode().equals("10000")) {
                    // Login is checked only after the request succeeds. A logged-out user is sent
                    // to PhoneLoginActivity without finish, so this screen is still there when
                    // they come back.
                    if (User.isLogin(FmTeacherJoinPersonActivity.this))
                        {
                    // ChooseType is read when the response arrives: "1" opens FmTakePhotoActivity
                    // and any other value opens FmTakePhotoForHuZhaoActivity. If the other card is
                    // tapped before the response arrives, that changes which screen opens.
                    if (ChooseType.equals("1")) {
                        //个人
                        PassagewayHandler.jumpActivity(FmTeacherJoinPersonActivity.this, FmTakePhotoActivity.class);
                    } else {
                        //机构
                        PassagewayHandler.jumpActivity(FmTeacherJoinPersonActivity.this, FmTakePhotoForHuZhaoActivity.class);
                    }
                    finish();
                    }else {
                        PassagewayHandler.jumpActivity(FmTeacherJoinPersonActivity.this, PhoneLoginActivity.class);
                    }
                } else {
                    Toast.makeText(FmTeacherJoinPersonActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException error) {

            }
        });
    }
}
