/*
 * Lists the download records of one course, read from PolyvDownloadSQLiteHelper and filtered by
 * the id extra. The user can start or pause all of them through PolyvDownloadListViewAdapter. Each
 * record's dataway is set from its saved percent before display, and the adapter's uplod callback
 * moves a record into the cached group.
 */
package com.cn.rendavan.downlodvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.PolyvDownloadListViewAdapter;
import com.cn.rendavan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一门课程的视频下载任务：extras id 课程 id，name 课程名，type 1 录播 2 直播，sid；
 * isStarting 为 true 时（刚加入下载）全部开始下载
 */
public class PolyvDownloadActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.lv_download)
    ListView lvDownload;
    @BindView(R.id.tv_download_empty)
    TextView tvDownloadEmpty;
    @BindView(R.id.tv_download_all)
    TextView tvDownloadAll;
    @BindView(R.id.tv_pause_all)
    TextView tvPauseAll;

    private PolyvDownloadListViewAdapter adapter;
    /**
     * Holds only this course's records. The adapter receives this same list object.
     */
    private final List<PolyvDownloadInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polyv_download);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, id is null and no record matches, so the empty view shows.
        String id = bundle == null ? null : bundle.getString("id");
        String sid = bundle == null ? null : bundle.getString("sid");
        titleTitleText.setText(bundle == null ? "下载" : bundle.getString("name"));
        for (PolyvDownloadInfo info : PolyvDownloadSQLiteHelper.getInstance(this).getAll()) {
            if (id != null && id.equals(info.getpId())) {
                // A saved percent of 100 or more puts the record in the cached group ("0");
                // anything lower puts it in progress ("1").
                info.setDataway(info.getPercent() >= 100 ? "0" : "1");
                list.add(info);
            }
        }
        // tvDownloadEmpty shows whenever the list has no rows.
        lvDownload.setEmptyView(tvDownloadEmpty);
        adapter = new PolyvDownloadListViewAdapter(list, this, lvDownload, sid, new PolyvDownloadListViewAdapter.UpDataListView() {
            @Override
            public void uplod(PolyvDownloadInfo info) {
                // Moves the record to the cached group and hands the list back so the adapter
                // redraws.
                info.setDataway("0");
                adapter.setdata(list);
            }
        });
        lvDownload.setAdapter(adapter);
        if (bundle != null && bundle.getBoolean("isStarting", false)) {
            adapter.downloadAll();
        }
    }

    @OnClick({R.id.title_backIcon, R.id.tv_download_all, R.id.tv_pause_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_download_all:
                adapter.downloadAll();
                break;
            case R.id.tv_pause_all:
                adapter.pauseAll();
                break;
        }
    }
}
