/*
 * Shows the downloaded audio entries for one title and lets the user select some or all of them
 * and delete them. onCreate fills the storage line, reads the titleName extra and calls initData,
 * which sets up the list and loads it through getDate. The selection lives in each entity's check
 * flag inside beanlist, the same list handed to the adapter. Taps and the select-all button change
 * that flag, and the delete button reads it. Deletion removes each checked entry's download task
 * and database row, then reloads beanlist from the database.
 */
package com.cn.rendavan.activitys.download;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.download.DownloaDeleteAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.DialogDetialFm;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmplayer.FileSizeUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadBatchDeleteActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_isovernum)
    TextView tvIsovernum;
    @BindView(R.id.chooseallimage)
    ImageView chooseallimage;
    @BindView(R.id.chooseall)
    LinearLayout chooseall;
    @BindView(R.id.chooseaover)
    ImageView chooseaover;
    @BindView(R.id.choose_over)
    LinearLayout chooseOver;
    @BindView(R.id.linearLayout23)
    LinearLayout linearLayout23;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private LinearLayoutManager layoutManager;

    private DownloaDeleteAdapter adapter;
    /**
     * Replaced on every getDate call. The item click and delete handlers index into it by adapter
     * position, so it must stay the list most recently passed to setNewData.
     */
    List<FileDownloadEntity> beanlist = new ArrayList<>();

    /**
     * State of the select-all button. Only the chooseall branch reads or changes it; tapping
     * single items leaves it unchanged.
     */
    private boolean isCheck;

    private String titleName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_batch_delete);
        ButterKnife.bind(this);

        // Shows the occupied size, then the available internal storage, each formatted by
        // FileSizeUtil.
        tvIsovernum.setText("已占用" + FileSizeUtil.formatFileSize(FileSizeUtil.getuserMemorySize(), true) + "/" + "可用空间" + FileSizeUtil.formatFileSize(FileSizeUtil.getAvailableInternalMemorySize(), true));
        // Must be read before initData, because getDate passes it to the database query. It is
        // null if the intent carries no such extra.
        titleName = getIntent().getStringExtra("titleName");

        initData();
    }


    private void initData() {
        layoutManager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(layoutManager);


        adapter = new DownloaDeleteAdapter(this);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the tapped entry's flag. A full notifyDataSetChanged lets the adapter
                // redraw its checked state.
                if (beanlist.get(position).isCheck()) {
                    beanlist.get(position).setCheck(false);
                } else {
                    beanlist.get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();

            }
        });

        getDate();

    }

    private void getDate() {
        // Reloads entries from the database filtered by titleName, discarding any check flags set
        // on the old list.
        beanlist = DataBaseUtil.loadDownloadDataWithState(2,1,titleName);
        adapter.setNewData(beanlist);
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.title_backIcon, R.id.chooseall, R.id.choose_over, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.chooseall:
                // Alternates on each tap. The first tap sets isCheck true, shows fmyixuanzhong and
                // checks every entry; the next tap clears them all and shows fmweixuanzhong. On an
                // empty list only the icon and the flag change.
                if (isCheck) {
                    isCheck = false;
                    chooseallimage.setImageResource(R.drawable.fmweixuanzhong);
                    for (int i = 0; i < beanlist.size(); i++){
                        beanlist.get(i).setCheck(false);

                    }
                    adapter.notifyDataSetChanged();

                } else {
                    isCheck = true;
                    chooseallimage.setImageResource(R.drawable.fmyixuanzhong);
                    for (int i = 0; i < beanlist.size(); i++){
                        beanlist.get(i).setCheck(true);

                    }
                    adapter.notifyDataSetChanged();

                }

                break;
            case R.id.tv_delete:
                // Scans for at least one checked entry. With none, including an empty list, a
                // toast is shown and no dialog opens.
                boolean hasPosition = false;
                for (int i = 0; i < beanlist.size(); i++) {
                    if (beanlist.get(i).isCheck()) {
                        hasPosition = true;
                        break;
                    }
                }
                if (hasPosition) {
                    DialogDetialFm fm = new DialogDetialFm(this, "确定删除选择的音频?");
                    fm.setStyle(R.style.ActionSheetDialogStyle);
                    fm.setShoreListener(new DialogDetialFm.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            // beanlist is not modified inside the loop, so indices stay valid.
                            // Each checked entry's download task is removed by URL, then its
                            // database row by file id.
                            for (int i = 0; i < beanlist.size(); i++) {
                                if (beanlist.get(i).isCheck()) {

                                    AriaDownloadUtils.getUtils().deleteTaskByUrl(beanlist.get(i).getFileUrl());
                                    DataBaseUtil.deleteFileDownloadEntity(beanlist.get(i).getFileId());

                                }
                            }

                            // Reloads the displayed list from the database, so only the remaining entries show.
                            getDate();
                            adapter.notifyDataSetChanged();
                        }
                    });

                    // Deletion runs only from the dialog's confirm callback. If the dialog is
                    // dismissed, the selection stays as it was.
                    fm.show();
                } else {
                    ToastUtil.showCenterShort(this, "请选择要删除的音频");
                }
                break;
        }
    }


}
