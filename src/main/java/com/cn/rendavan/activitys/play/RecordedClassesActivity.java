/*
 * Shows a recorded-course contact screen: the course id and user id in a copyable label, plus a
 * customer-service account loaded for the subject. onCreate reads class_id and subject_id from the
 * intent, starts the encrypted account request and fills in the id label. The request's callback
 * later stores the account in wxId and displays it. All clicks go through onViewClicked. Copying
 * the account also tries to open the com.tencent.mm app, while the back icon and the start-study
 * button both close the screen.
 */
package com.cn.rendavan.activitys.play;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordedClassesActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_copy_wx)
    TextView tvCopyWx;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_class_user_id)
    TextView tvClassUserId;
    @BindView(R.id.tv_copy_class_user)
    TextView tvCopyClassUser;
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cl_three)
    ConstraintLayout clThree;
    @BindView(R.id.tv_start_study)
    TextView tvStartStudy;

    /**
     * Course id from the intent. getStringExtra returns null when the extra is absent, and string
     * concatenation then shows the text null in the label.
     */
    private String class_id = "";
    /**
     * Subject id sent with the account request; it is 0 when the extra is missing.
     */
    private int subject_id;
    /**
     * Customer-service account. It stays empty until the request succeeds, and the copy button
     * ignores taps while it is empty.
     */
    private String wxId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_classes);
        ButterKnife.bind(this);

        titleTitleText.setText("");
        viewLine.setVisibility(View.GONE);
        class_id = getIntent().getStringExtra("class_id");
        subject_id = getIntent().getIntExtra("subject_id",0);

        getExclusiveCustomer();

        // This text is built once here and copied verbatim by the copy button, so both ids travel
        // in one clipboard entry separated by a newline.
        tvClassUserId.setText("录播课程ID："+class_id+"\n用户ID："+User.getUserId(RecordedClassesActivity.this));
    }
    //客服数据
    private void getExclusiveCustomer(){
        Map<String,String> map = new HashMap<String, String>();
        try {
            // JSON built by hand from the signcode, app key, subject id and token. It is
            // AES-encrypted into the encode_mcaesdata form field, the same envelope
            // QuanPaySuccessActivity uses.
            String json = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(RecordedClassesActivity.this)
                    +"\",\"subjectid\":\""+subject_id+"\",\"token\":\""+User.getToken(RecordedClassesActivity.this)+"\"}";
            String str = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
            map.put("encode_mcaesdata",str);
            RetrofitClient.request(RecordedClassesActivity.this,RetrofitClient.createApi().getExclusiveCustomer(map), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean baseBean) {
                    // Only code 10000 is success; the account is then both stored for copying and
                    // shown on screen.
                    if ("10000".equals(baseBean.getCode())){
                        wxId = baseBean.getData().getAccount();
                        tvWx.setText(wxId);
                    }else{
                        ToastUtil.show(RecordedClassesActivity.this,baseBean.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException throwable) {
                    ToastUtil.showCenterShort(RecordedClassesActivity.this, throwable.getEmsg());
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is only printed, and wxId stays
            // empty.
            e.printStackTrace();
        }

    }

    /**
     * One handler serves all four clickable views; the binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.tv_copy_class_user, R.id.tv_copy_wx, R.id.title_backIcon, R.id.tv_start_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_class_user:
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the trimmed label text, which holds both ids.
                ClipData clip1 = ClipData.newPlainText("copyClassIdUserId", tvClassUserId.getText().toString().trim());
                cmb1.setPrimaryClip(clip1);
                ToastUtil.showCenterShort(RecordedClassesActivity.this, "已复制到剪贴板");
                break;
            // The back icon and start-study share one action: closing this screen.
            case R.id.title_backIcon:
            case R.id.tv_start_study:
                finish();
                break;
            case R.id.tv_copy_wx:
                // This guard keeps a tap made before the account loads from copying an empty
                // value.
                if (wxId!=null && !"".equals(wxId)) {
                    ClipboardManager cmb2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip2 = ClipData.newPlainText("copyWx", wxId);
                    cmb2.setPrimaryClip(clip2);
                    ToastUtil.showCenterShort(RecordedClassesActivity.this, "已复制到剪贴板");
                    // The copy and its toast happen before this check, so the account is on the
                    // clipboard even when the app is missing.
                    if (!InstallUtil.hasApp(RecordedClassesActivity.this, "com.tencent.mm")) {
                        ToastUtil.showCenterShort(RecordedClassesActivity.this, "请先安装微信");
                        return;
                    }
                    // getLaunchIntentForPackage is used only for its component. A new
                    // MAIN/LAUNCHER intent with that component and FLAG_ACTIVITY_NEW_TASK opens
                    // the app at its entry screen in its own task.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.setComponent(intent.getComponent());
                    startActivity(mainIntent);
                }
                break;
        }
    }
}
