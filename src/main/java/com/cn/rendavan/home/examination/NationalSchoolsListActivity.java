/*
 * Loads school records from the schools.json asset and shows them in a vertical RecyclerView.
 * After any item click, at most one school is marked as checked. onCreate parses the JSON into
 * schoolslist and passes it to the adapter. The click listener then changes the check flags on the
 * beans in schoolslist and redraws the whole list. onViewClicked closes the screen from the back
 * icon or opens SelectServiceTypeActivity from tv_detail.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.NationalSchoolsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fmdownlodfile.util.GsonUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.examination.adapter.NationalSchoolsListAdapter;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NationalSchoolsListActivity extends BaseActivity {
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
    private LinearLayoutManager layoutManager;
    private NationalSchoolsListAdapter schoolsListAdapter;
    /**
     * onCreate replaces this initial empty list with the parsed result, and the click listener
     * reads that replacement.
     */
    private List<NationalSchoolsBean> schoolslist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national_schools_list);
        ButterKnife.bind(this);

        titleTitleText.setText("选择学校");

        // The asset text is read synchronously as a String inside onCreate, before the adapter is
        // created.
        String json = BaseFileUtil.getFromAssets("schools.json");
        // Each JSON element becomes a NationalSchoolsBean, and its check flag drives the selection
        // logic below.
        schoolslist = GsonUtil.gsonToList(json, NationalSchoolsBean.class);
        LogUtil.e(schoolslist.size() + "=================size");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        schoolsListAdapter = new NationalSchoolsListAdapter(this);
        recyclerView.setAdapter(schoolsListAdapter);
        schoolsListAdapter.setNewData(schoolslist);
        schoolsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle the clicked school and clear every other selection
                for (int i = 0; i < schoolslist.size(); i++) {
                    // Example: with three schools where index 0 is checked, clicking position 2
                    // clears 0 and checks 2. Clicking 2 again unchecks it, which leaves none
                    // selected.
                    if (i == position) {
                        if (schoolslist.get(i).isCheck()) {
                            schoolslist.get(i).setCheck(false);
                        } else {
                            schoolslist.get(i).setCheck(true);
                        }
                    } else {
                        // Every other row is cleared, so at most one school is checked after a
                        // click, even if the parsed data started with several.
                        schoolslist.get(i).setCheck(false);
                    }

                }
                // A full refresh is used because up to two rows change, the old selection and the
                // new one.
                schoolsListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Three ids are wired here, but tv_detail has no field; it is looked up only for its listener.
     */
    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_detail:
                PassagewayHandler.jumpActivity(NationalSchoolsListActivity.this, SelectServiceTypeActivity.class);
                break;
        }
    }
}
