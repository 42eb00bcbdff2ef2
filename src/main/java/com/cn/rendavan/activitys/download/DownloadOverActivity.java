/*
 * Lists completed downloads with one row per course name. getDate loads the rows matching the two
 * numeric arguments and keeps the first entry for each course name. Tapping a row opens
 * DownloadDetialActivity for that album with request code 200, and a result code of 200 triggers a
 * reload. An empty or null result shows an empty-state view instead of rows.
 */
package com.cn.rendavan.activitys.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.download.DownloadOverAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.handlers.PassagewayHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 已完成下载
 */

public class DownloadOverActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.rl_downloading)
    RelativeLayout rlDownloading;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Holds the unfiltered query result; the adapter gets the deduplicated copy.
     */
    List<FileDownloadEntity> entityList = new ArrayList<>();
    DownloadOverAdapter   downloadOverAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_over);
        ButterKnife.bind(this);
        initUi();
    }

    /**
     * Keeps the first entity for each course name, in input order, because HashSet.add returns
     * false for a name already seen. For names A, A, B it returns the first A, then B.
     */
    private static List<FileDownloadEntity> getRemoveList(List<FileDownloadEntity> ass) {
        Set<String> set = new HashSet<>();
        List<FileDownloadEntity> newList = new LinkedList<>();
        for (FileDownloadEntity cd : ass) {
            if (set.add(cd.getCourseName())) {
                newList.add(cd);
            }
        }
        return newList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 200) {
            getDate();

        }

    }

    private void initUi() {
        titleTitleText.setText("下载");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        downloadOverAdapter = new DownloadOverAdapter(this);
        recyclerview.setAdapter(downloadOverAdapter);

        downloadOverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The classFlag value is passed as the "image" extra, which the detail screen
                // loads into its logo.
                FileDownloadEntity entity = (FileDownloadEntity) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(DownloadOverActivity.this,DownloadDetialActivity.class);
                intent.putExtra("titleName",entity.getCourseName());
                intent.putExtra("albumid",entity.getAlbumid());
                intent.putExtra("image",entity.getClassFlag());
                startActivityForResult( intent,200);

            }
        });
        getDate();

    }

    private void getDate() {

        entityList = DataBaseUtil.loadDownloadDataWithState(2, 1);
        if (entityList != null && entityList.size() > 0) {
            List<FileDownloadEntity>    filterentityList=    getRemoveList(entityList) ;
            downloadOverAdapter.setNewData(filterentityList);
            downloadOverAdapter.notifyDataSetChanged();
        }else{
            View emptyview= LayoutInflater.from(this).inflate(R.layout.empty_no_data,null);
            downloadOverAdapter. setEmptyView(emptyview);
            downloadOverAdapter.setNewData(new ArrayList<FileDownloadEntity>());
        }

    }

    @OnClick({R.id.title_backIcon, R.id.rl_downloading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.rl_downloading:
                PassagewayHandler.jumpActivity(this, DownloadingActivity.class);
                break;
        }
    }
}
