/*
 * Shows a titled list of service types read from a string array resource, and offers two actions:
 * the back icon closes the screen and the detail text opens InformationFillingActivity. onCreate
 * inflates the layout, binds the views with ButterKnife, then fills the RecyclerView through
 * SelectServiceTypeAdapter, and onViewClicked routes both clicks by view id.
 */
package com.cn.rendavan.home.examination;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.examination.adapter.SelectServiceTypeAdapter;

import java.util.Arrays;

/**
 * 选择服务类型（选择学校之后）：列出服务类型，下一步填写信息
 */
public class SelectServiceTypeActivity extends BaseActivity {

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
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_type);
        // Binding must come after setContentView, because the bound fields stay null until the
        // views exist, and the lines below use them.
        ButterKnife.bind(this);
        titleTitleText.setText("选择服务类型");
        SelectServiceTypeAdapter adapter = new SelectServiceTypeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Arrays.asList wraps the resource array as a fixed-size list, so the adapter gets one row
        // per array entry, in resource order.
        adapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.array_service_type)));
    }

    @OnClick({R.id.title_backIcon, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch, so no default branch is needed.
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_detail:
                PassagewayHandler.jumpActivity(this, InformationFillingActivity.class);
                break;
        }
    }
}
