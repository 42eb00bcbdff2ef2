/*
 * Shows the downloads still in progress as a list, with per-row start/pause and delete, a
 * start-all/stop-all toggle, a clear-all action and a storage usage line. updateData reloads the
 * list from the database, first at the end of initUi and then on each download event posted over
 * EventBus while the activity is registered between onCreate and onDestroy. entryList holds the
 * rows the adapter shows, so positions from click callbacks index straight into it. Deletes remove
 * the download task and the database record together, then drop the row locally and redraw.
 */
package com.cn.rendavan.activitys.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.download.DownloadingAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.DialogDetialFm;
import com.cn.rendavan.entity.EventEntity;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmplayer.FileSizeUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.ToastUtil;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载中的音频
 */
public class DownloadingActivity extends BaseActivity {
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.titlelayout)
    RelativeLayout titlelayout;
    @BindView(R.id.linone)
    View linone;
    @BindView(R.id.datasize)
    TextView datasize;
    @BindView(R.id.datalayout)
    LinearLayout datalayout;
    @BindView(R.id.sumnum)
    TextView sumnum;
    @BindView(R.id.ll_all_play)
    LinearLayout llAllPlay;
    @BindView(R.id.indexnew)
    ImageView indexnew;
    @BindView(R.id.xuanjienum)
    TextView xuanjienum;
    @BindView(R.id.chooseitenm)
    LinearLayout chooseitenm;
    @BindView(R.id.chooselayout)
    LinearLayout chooselayout;
    @BindView(R.id.lintow)
    View lintow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_paly)
    ImageView iv_paly;
    DownloadingAdapter downloadingAdapter;
    /**
     * Replaced by a new list on each updateData call rather than filled in place; the delete
     * actions below change whichever list is current at that moment and then notify the adapter.
     */
    private List<FileDownloadEntity> entryList = new ArrayList<>();
    private FileDownloadListener downloadListener;
    /**
     * Starts false, so the first tap on ll_all_play takes the else branch: it stops all tasks and
     * shows icon_downloding_palying; the second tap starts them all again and flips the flag back.
     */
    boolean isPlay =false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because updateData touches the adapter. Completion, progress,
     * start and stop keys all lead to the same full reload from the database; any other key is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity event){
        if("DOWNLOAD_COMPLETE".equals(event.getKey())){
            updateData();
        }else if("DOWNLOAD_PROGRESS".equals(event.getKey())||"DOWNLOAD_START".equals(event.getKey())||"DOWNLOAD_STOP".equals(event.getKey())){
            updateData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloading);
        // Fills the @BindView fields before initUi reads them; ButterKnife finds
        // DownloadingActivity_ViewBinding to do this, so the layout must be set first.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initUi();
    }

    private void initUi() {

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Computed once here, as used size over available internal size, and not refreshed by
        // later download events.
        datasize.setText("已占用" + FileSizeUtil.formatFileSize(FileSizeUtil.getuserMemorySize(), true) + "/可用空间"
                + FileSizeUtil.formatFileSize(FileSizeUtil.getAvailableInternalMemorySize(), true));

        downloadingAdapter = new DownloadingAdapter(this);
        recyclerview.setAdapter(downloadingAdapter);

        // The adapter shows this view whenever the list given to setNewData has no rows, for
        // example right after clear-all.
        downloadingAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));

        // Positions come from the adapter, which shows entryList, so entryList.get(position) is
        // the tapped row.
        downloadingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_detial){
                    // Captured now because the confirm callback runs later, by which time a
                    // download event may have reloaded entryList and the position may point at
                    // another row.
                    final FileDownloadEntity entry = entryList.get(position);
                    final DialogDetialFm fragment = new DialogDetialFm(DownloadingActivity.this, "是否确定删除该音频？");

                    fragment.setStyle(R.style.ActionSheetDialogStyle);
                    fragment.setShoreListener(new DialogDetialFm.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            // Task and database record are deleted through the entry taken when
                            // the row was clicked, since both need its URL and id, and it is then
                            // dropped from the list. The adapter is refreshed either way.
                            AriaDownloadUtils.getUtils().deleteTaskByUrl(entry.getFileUrl());
                            DataBaseUtil.deleteFileDownloadEntity(entry.getFileId());
                            if (entryList != null) {
                                entryList.remove(entry);
                            }
                            downloadingAdapter.notifyDataSetChanged();
                        }
                    });
                    fragment.show();
                }else if (view.getId() == R.id.iv_start) {
                    //开始与暂停
                    if (entryList.get(position).isCheck()) {
                        // isCheck marks a row the user has stopped: a checked row is unchecked and
                        // its task toggled, an unchecked row is checked and its task stopped.
                        entryList.get(position).setCheck(false);
                        AriaDownloadUtils.getUtils().toggleTaskByUrl(entryList.get(position).getFileUrl());
                    } else {
                        entryList.get(position).setCheck(true);
                        AriaDownloadUtils.getUtils().stopTaskByUrl(entryList.get(position).getFileUrl());
                    }

                    // Redraws rows from the changed flag; the next updateData replaces these
                    // entries with ones read afresh from the database.
                    downloadingAdapter.notifyDataSetChanged();
                }
            }
        });

        updateData();
    }

    private void updateData() {
        // Loads with the fixed arguments 2 and 1 and installs the result as both the field and the
        // adapter's data, which keeps click positions and entryList indices in step.
        entryList= DataBaseUtil.loadDownloadDataWithType(2,1);
        downloadingAdapter.setNewData(entryList);
    }
    /**
     * ButterKnife routes the four ids to this method through debounced listeners set in
     * DownloadingActivity_ViewBinding; the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_all_play, R.id.chooseitenm, R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_play:
                if (isPlay){
                    isPlay = false;
                    iv_paly.setBackgroundResource(R.mipmap.icon_download_play);
                    sumnum.setText("全部暂停");
                    AriaDownloadUtils.getUtils().startAll();
                }else {
                    isPlay = true;

                    iv_paly.setBackgroundResource(R.mipmap.icon_downloding_palying);
                    sumnum.setText("全部开始");
                    AriaDownloadUtils.getUtils().stopAll();
                }

                break;
            case R.id.chooseitenm:
                // With a null or empty list no dialog opens and a toast is shown instead.
                if (entryList != null && entryList.size() > 0) {
                    final DialogDetialFm fragment = new DialogDetialFm(DownloadingActivity.this, "确定清除所有音频?");

                    fragment.setStyle(R.style.ActionSheetDialogStyle);
                    fragment.setShoreListener(new DialogDetialFm.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            // Reads entryList when the user confirms, so it covers whatever list
                            // the latest updateData installed; each row's task and record are
                            // deleted before the list is cleared in one step.
                            for (int i = 0; i < entryList.size(); i++) {
                                AriaDownloadUtils.getUtils().deleteTaskByUrl(entryList.get(i).getFileUrl());
                                DataBaseUtil.deleteFileDownloadEntity(entryList.get(i).getFileId());
                            }
                            entryList.clear();
                            downloadingAdapter.notifyDataSetChanged();
                        }
                    });
                    fragment.show();
                } else {
                    ToastUtil.showCenterShort(this, "没有下载对象");
                }
                break;
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                PassagewayHandler.jumpActivity(this,DownloadOverActivity.class);
                break;
        }
    }
}
