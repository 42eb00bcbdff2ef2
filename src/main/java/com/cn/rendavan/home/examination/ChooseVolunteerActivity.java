/*
 * Shows a fixed list of four language names in a vertical RecyclerView and lets the user either
 * leave or open NationalSchoolsListActivity. onCreate inflates the layout and binds the views
 * through ButterKnife. It then builds the layout manager and adapter and hands the list to the
 * adapter. onViewClicked routes the two clicks that the matching binding class registers.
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
import com.cn.rendavan.home.examination.adapter.ChooseVolunteerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseVolunteerActivity extends BaseActivity {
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
    private LinearLayoutManager layoutManager;
    private ChooseVolunteerAdapter volunteerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // id in the inflated view tree and throws if one is missing.
        setContentView(R.layout.activity_choose_bolunteer);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        volunteerAdapter = new ChooseVolunteerAdapter(this);
        recyclerView.setAdapter(volunteerAdapter);

        // The list is rebuilt in code on each onCreate, so the screen starts with these four
        // entries in this order every time.
        List<String> list = new ArrayList<>();
        list.add("西班牙语");
        list.add("法语");
        list.add("韩语");
        list.add("英语");
        volunteerAdapter.setNewData(list);
    }

    @OnClick({R.id.title_backIcon, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Only the back icon and tv_detail are wired to this method, so these two cases cover
        // every click it receives.
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_detail:
                // Opens the school list screen through PassagewayHandler, passing this activity as
                // the context.
                PassagewayHandler.jumpActivity(ChooseVolunteerActivity.this, NationalSchoolsListActivity.class);
                break;
        }
    }
}
