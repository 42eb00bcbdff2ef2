/*
 * Shows a screen whose action button checks the user's teacher status on the server and opens a
 * screen chosen by that status. A user who is not logged in is sent to phone login instead. The
 * request body is a JSON string of sign code, app key and token, AES-encrypted and sent as a
 * single form field. A response with code "10000" drives the navigation switch, and any other code
 * shows the server's message as a toast. Views are bound in onCreate right after the layout is
 * set, so the bound fields and click handler refer to the inflated layout.
 */
package com.cn.rendavan.activitys.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.base.BaseActivity;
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

public class DriveIntoActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDriveInto)
    TextView tvDriveInto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // required view by id and fails if they are not there yet.
        setContentView(R.layout.activity_drive_into);
        ButterKnife.bind(this);
    }



    /**
     * One handler serves both bound views and dispatches on the clicked view's id; the back icon
     * finishes the screen through the BaseActivity helper.
     */
    @OnClick({R.id.title_backIcon, R.id.tvDriveInto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvDriveInto:
                // The status request needs the stored token, so without login no request is made
                // and the user goes to PhoneLoginActivity.
                if (User.isLogin(this))
                    onGetMyJoinLastData();
                else
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                break;
        }
    }

    private void onGetMyJoinLastData() {
        Map<String, String> mapencryption = new HashMap<>();
        String jsonString = null;
        try {
            // If building the string throws, the catch leaves jsonString null and the request
            // below is still sent with whatever the encryption returns for it.
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            jsonString = null;
            e.printStackTrace();
        }
        {
            // Only the AES ciphertext of the JSON, made with the key and IV strings passed here,
            // goes into the request, under the single key encode_mcaesdata.
            mapencryption.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        }
        // RetrofitClient.request runs the getTeacherStatus call and reports the result to this
        // listener, so navigation happens only inside onSuccess.
        RetrofitClient.request(this, RetrofitClient.createApi().getTeacherStatus(mapencryption), new IResponseListener<HuoQuStatusExtendVo>() {
            @Override
            public void onSuccess(HuoQuStatusExtendVo baseMess2Info) {
                if (baseMess2Info.getCode().equals("10000")) {
                    // The status arrives as a string and is parsed to an int, so a non-numeric
                    // value throws NumberFormatException, and a number outside 1 to 8 matches no
                    // case and nothing opens. For example, "1" opens ShequIssueArticleActivity;
                    // "2", "4", "5" and "6" all open FmTeacherJoinActivity; "3" opens this same
                    // activity class again; "7" opens FmFaildActivity; and "8" opens
                    // FmChekingActivity.
                    switch (Integer.parseInt(baseMess2Info.getData().getStatus())) {
                        case 1:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, ShequIssueArticleActivity.class);
                            break;
                        case 2:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, DriveIntoActivity.class);
                            break;
                        case 4:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, FmTeacherJoinActivity.class);

                            break;
                        case 5:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 7:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, FmFaildActivity.class);
                            break;
                        case 8:
                            PassagewayHandler.jumpActivity(DriveIntoActivity.this, FmChekingActivity.class);
                            break;
                    }
                } else {
                    // Any code other than "10000" only shows the server's message, and the user
                    // stays on this screen.
                    ToastUtil.show(DriveIntoActivity.this, baseMess2Info.getMsg());
                }
            }

            // A network failure gets no toast and no navigation here.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }
}
