/*
 * Shows the internship certificate screen with the stored user's name filled in, and closes when
 * the back icon or the finish button is tapped.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;

/**
 * 实习证明（填写资料后）：按平台模板显示本人的实习证明，完成后返回
 */
public class FmCertificateActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_certificate_name)
    TextView tvCertificateName;
    @BindView(R.id.tvOver)
    TextView tvOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_certificate);
        ButterKnife.bind(this);
        titleTitleText.setText("实习证明");
        // The name is read from User.getName each time the screen is created.
        tvCertificateName.setText(User.getName(this));
    }

    @OnClick({R.id.title_backIcon, R.id.tvOver})
    public void onViewClicked(View view) {
        // Both bound ids end the screen the same way, so no id switch is needed.
        finish();
    }
}
