/*
 * Shows the current user's study-abroad progress from one encrypted request carrying the sign
 * code, app key and token. If the reply holds entries, setDataView fills the header counts and the
 * list. If the reply is successful but empty, the screen opens HomeSchoolAllActivity and closes
 * itself. Tapping an entry with non-empty details opens StudyingProgressDetailActivity with that
 * entry passed as a Serializable. beanList mirrors the adapter rows so that a click position can
 * be resolved to its entry.
 */
package com.cn.rendavan.home.study;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.StudyingProgressBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.adapter.MyStudyingProgressAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeStudyingProgressActivity extends BaseActivity {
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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content_sub)
    TextView tvContentSub;
    @BindView(R.id.cl_top_view)
    ConstraintLayout clTopView;
    @BindView(R.id.tv_content_detail)
    TextView tvContentDetail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyStudyingProgressAdapter progressAdapter;
    /**
     * Starts as an empty DataBean; each reply replaces it with its data, which may be null.
     */
    private StudyingProgressBean.DataBean databean = new StudyingProgressBean.DataBean();
    /**
     * Copy of the adapter rows used for click lookups; setDataView keeps it in step with
     * setNewData.
     */
    private List<StudyingProgressBean.DataBean.ListBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_studying_progress);
        ButterKnife.bind(this);
        // Fixed screen title; this screen takes nothing from the intent.
        titleTitleText.setText("留学进度");

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        progressAdapter = new MyStudyingProgressAdapter(this);
        recyclerView.setAdapter(progressAdapter);
        progressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null or empty details value only logs, so entries without details do not
                // navigate.
                if (beanList.get(position).getDetails() == null || "".equals(beanList.get(position).getDetails())) {
                    LogUtil.e("无需跳转");
                } else {
                    Bundle bundle = new Bundle();
                    // putSerializable needs ListBean to implement Serializable for the detail
                    // screen to receive it.
                    bundle.putSerializable("listBean", beanList.get(position));
                    PassagewayHandler.jumpActivity(MeStudyingProgressActivity.this, StudyingProgressDetailActivity.class ,bundle);
                }
            }
        });

        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // Unlike the school list requests, this bean carries no id or page; it relies on the
        // user's key and token only.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strentity = new Gson().toJson(bean);
        String encrypted = AesEncryptionUtil.encrypt(strentity, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);
        RetrofitClient.request(this, RetrofitClient.createApi().getStudyAbroadStudentDetails(map), new IResponseListener<StudyingProgressBean>() {
            @Override
            public void onSuccess(StudyingProgressBean bean) {
                // databean is assigned before the code check, so an error reply can still replace
                // it.
                databean = bean.getData();
                LogUtil.e("返回数据whb反反复复---------------");
                // Nothing changes on screen unless the code is "10000" and data is present.
                if (bean.getCode().equals("10000") && bean.getData() != null) {
                    if (databean.getList() != null && databean.getList().size() > 0) {
                        setDataView();
                    } else {
                        // An empty list sends the user to the school list, and finish removes this
                        // screen from the back stack.
                        PassagewayHandler.jumpActivity(MeStudyingProgressActivity.this, HomeSchoolAllActivity.class);
                        finish();
                    }
                }

            }

            // Failures are ignored, and the screen keeps its initial state.
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    private void setDataView() {
        // Clearing before addAll keeps beanList aligned with the rows setNewData installs.
        beanList.clear();
        beanList.addAll(databean.getList());
        // The header block is shown only after data arrives.
        clTopView.setVisibility(View.VISIBLE);
        tvContentSub.setText("建档时间：" + databean.getCreate_time());
        // For example, total_count 5 and finish_count 2 produce "共计5个服务，已完成2个".
        tvContent.setText("共计" + databean.getTotal_count() + "个服务，已完成" + databean.getFinish_count() + "个");

        progressAdapter.setNewData(databean.getList());
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            // The tool button is bound to this handler but does nothing.
            case R.id.title_toolButton:
                break;
        }
    }
}
