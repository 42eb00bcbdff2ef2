/*
 * Hosts a FileListFragment for picking local files, with a back icon and a confirm button in the
 * title bar. onCreate presets result code 2000, so leaving by any route without confirming reports
 * no selection. Confirming with an empty selection shows a toast and keeps the page open.
 * Otherwise the selected list is returned as a parcelable extra with RESULT_OK.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.FileListFragment;
import com.cn.rendavan.util.ToastUtil;

/**
 * 选择本机文档。确定后以 "com.three.file.selected.result"（FileInfoBean 列表）返回；
 * 没选就离开时返回结果码 2000（调用方据此不读数据）
 */
public class FileSelectorActivity extends BaseActivity {

    public static final String RESULT_KEY = "com.three.file.selected.result";
    public static final int RESULT_NONE = 2000;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;

    private FileListFragment fileListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_selector);
        ButterKnife.bind(this);
        titleTitleText.setText("选择文件");
        titleToolButton.setText("确定");
        titleToolButton.setVisibility(View.VISIBLE);
        fileListFragment = new FileListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_file_list, fileListFragment).commit();
        // Set before any user action, so the system back key also returns 2000 with no data.
        setResult(RESULT_NONE);
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                setResult(RESULT_NONE);
                finish();
                break;
            case R.id.title_toolButton:
                // The fragment's list is read here and again below, so it must still be the same
                // selection when packed.
                if (fileListFragment.getSelectedFiles().isEmpty()) {
                    ToastUtil.show(this, "请选择文件");
                    return;
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra(RESULT_KEY, fileListFragment.getSelectedFiles());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
