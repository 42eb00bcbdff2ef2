/*
 * Shows one study-progress entry passed as the Serializable extra "listBean". The title comes from
 * its type name. Its files fill a list, and tapping a file's tv_content_sub child opens its URL
 * with ACTION_VIEW. Its HTML details are loaded into a JavaScript-enabled web view. The file
 * section and the other-content label depend on whether files and details exist.
 */
package com.cn.rendavan.home.study;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.StudyingProgressBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.home.study.adapter.StudyingProgressFileAdapter;
import com.cn.rendavan.views.VestrewWebView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyingProgressDetailActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.tv_other_content)
    TextView tvOtherContent;
    @BindView(R.id.wb_content)
    VestrewWebView contentView;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is missing; then the
     * if block is skipped and only the empty layout shows.
     */
    private StudyingProgressBean.DataBean.ListBean listBean = new StudyingProgressBean.DataBean.ListBean();
    private StudyingProgressFileAdapter fileAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept in step with the adapter's data so a click position indexes the same file.
     */
    private List<StudyingProgressBean.DataBean.ListBean.FileListBean> fileListBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studying_progress_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        listBean = (StudyingProgressBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        // 启用javascript
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        fileAdapter = new StudyingProgressFileAdapter(this);
        recyclerView.setAdapter(fileAdapter);
        // Only clicks on tv_content_sub are handled; each opens that file's URL with whatever app
        // handles ACTION_VIEW.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content_sub:
                        Uri uri = Uri.parse(fileListBeans.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        break;
                }
            }
        });
        if (listBean != null) {
            titleTitleText.setText(listBean.getType_name());
            // The file header, file list and other-content label are shown only when the entry has
            // at least one file.
            if (listBean.getFile_list() != null && listBean.getFile_list().size() > 0) {
                fileListBeans.clear();
                tvFile.setVisibility(View.VISIBLE);
                llFile.setVisibility(View.VISIBLE);
                tvOtherContent.setVisibility(View.VISIBLE);
                fileListBeans.addAll(listBean.getFile_list());
                fileAdapter.setNewData(fileListBeans);
            } else {
                tvFile.setVisibility(View.GONE);
                llFile.setVisibility(View.GONE);
                tvOtherContent.setVisibility(View.GONE);
            }
            // tvOtherContent stays visible only when there are both files and non-empty details.
            // For example, with two files and empty details the file list shows but the label is
            // hidden.
            if (listBean.getDetails() != null && !"".equals(listBean.getDetails())) {
                contentView.loadData("www.site.example", listBean.getDetails());
            } else {
                tvOtherContent.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Wired to the back icon by the generated binding class.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}
