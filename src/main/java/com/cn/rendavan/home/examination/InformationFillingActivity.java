/*
 * Inflates activity_information_filling and binds the title bar, a RecyclerView, two bottom text
 * views and their container into fields. No data, adapter or click handling is attached in this
 * class.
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

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;

/**
 * 信息填报
 */
public class InformationFillingActivity extends BaseActivity {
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
        setContentView(R.layout.activity_information_filling);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

}
