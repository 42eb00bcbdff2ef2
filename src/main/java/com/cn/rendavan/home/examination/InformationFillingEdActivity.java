/*
 * Inflates activity_information_filling_ed and binds the title bar, three text views, a
 * RecyclerView and the bottom buttons. Clicks on the back icon and tv_consult are routed to
 * onViewClicked. The back icon case closes the screen through BaseActivity's onFinishActivity. No
 * data is loaded into the views here.
 */
package com.cn.rendavan.home.examination;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;

/**
 * 信息填报详情
 */
public class InformationFillingEdActivity extends BaseActivity {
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
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_Apply)
    TextView tvApply;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_filling_ed);
        // Must follow setContentView so that every bound id exists in the view tree.
        ButterKnife.bind(this);
    }

    /**
     * The binding class attaches one debounced listener for each id listed here.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
        }
    }
}
