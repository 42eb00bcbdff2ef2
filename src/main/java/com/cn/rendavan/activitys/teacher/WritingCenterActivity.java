/*
 * Shows the creation center screen: a title bar with an edit-profile button and two entries,
 * income and my works, each tap opening one other screen. onCreate binds the views with
 * ButterKnife before setting any text, because the annotated fields stay null until bind returns.
 */
package com.cn.rendavan.activitys.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.activitys.teacher.earnings.TeachCenterActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.SpUtil;

/**
 * 创作中心（主播入驻审核通过后从“我的”进入）：我的收益、我的作品、编辑资料
 */
public class WritingCenterActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.ll_writing_income)
    LinearLayout llWritingIncome;
    @BindView(R.id.ll_my_work)
    LinearLayout llMyWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing_center);
        ButterKnife.bind(this);
        titleTitleText.setText("创作中心");
        titleToolButton.setText("编辑资料");
        // Set visible here explicitly, so the title bar's right button shows on this screen
        // whatever visibility the shared title layout gives it.
        titleToolButton.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.ll_writing_income, R.id.ll_my_work})
    public void onViewClicked(View view) {
        // Each branch either closes this screen or starts exactly one activity through
        // PassagewayHandler; only the my-work branch passes extras.
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                PassagewayHandler.jumpActivity(this, DataEditActivity.class);
                break;
            case R.id.ll_writing_income:
                PassagewayHandler.jumpActivity(this, TeachCenterActivity.class);
                break;
            case R.id.ll_my_work: {
                Bundle bundle = new Bundle();
                // The current user's id from SpUtil goes under the key zhuboid and type is set to
                // 1, so FMZhuBoActivity receives this user's id in its extras.
                bundle.putString("zhuboid", SpUtil.getUserId());
                bundle.putInt("type", 1);
                PassagewayHandler.jumpActivity(this, FMZhuBoActivity.class, bundle);
                break;
            }
        }
    }
}
