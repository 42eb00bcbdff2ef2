/*
 * Shows downloaded audio entries loaded from the local database, one row per course name, and
 * offers an edit mode with select-all and batch delete. The edit toggle is an external TextView
 * passed to the constructor, and a string EventBus event reloads the list. getDate keeps the full
 * entity list in entityList while the adapter gets a deduplicated list of the same objects. For
 * that reason, checking a row in edit mode marks every entry of that course, and a delete removes
 * all of the course's files.
 */
package com.cn.rendavan.fragments.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownloadDetialActivity;
import com.cn.rendavan.adapters.download.DownloadOverAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FmAudioDownloadFragment extends BaseLazyFragment {
   @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
   @BindView(R.id.linone)
    View linone;
   @BindView(R.id.quanxuan)
    CheckBox quanxuan;
    @BindView(R.id.chooseallnew)
    TextView chooseallnew;
    @BindView(R.id.chooseall)
    LinearLayout chooseall;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.guanligongneng)
    LinearLayout guanligongneng;
    /**
     * Shows only the first entry of each course, while the check flags it renders belong to the
     * shared entity objects.
     */
    DownloadOverAdapter  downloadOverAdapter;
    /**
     * Mirrors whether the management bar is visible; it decides whether an item tap toggles the
     * selection or opens the detail screen.
     */
    private boolean isEdit;
    /**
     * Holds the full list without deduplication, so select-all and delete reach every file,
     * including entries hidden from the adapter.
     */
    List<FileDownloadEntity> entityList=new ArrayList<>();
    /**
     * Set only by the one-argument constructor. The no-arg constructor, which the framework uses
     * when it recreates the fragment, leaves it null.
     */
    private TextView tv;
    public FmAudioDownloadFragment(TextView tv) {
        this.tv=tv;
    }

    public FmAudioDownloadFragment() {

    }

    /**
     * The lazy-load flag goes into the arguments bundle so it survives recreation, whereas the tv
     * reference does not.
     */
    public static FmAudioDownloadFragment newInstance(TextView tv,boolean lazyload)
    {
        Bundle bundle = new Bundle();
        bundle .putBoolean("intent_boolean_lazyLoad", lazyload);
        FmAudioDownloadFragment fragment = new FmAudioDownloadFragment(tv);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the register call in onCreateViewLazy, so events stop once the lazily created
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread because getDate touches views and the adapter; any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        //下载管理切换到音频时刷新列表
        if(msg.equals("DOWNLOAD_MANAGER_SELECT_AUDIO")){
            getDate();
        }
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(null);
        setContentView(R.layout.fragment_voice_video_recyclerview);
        EventBus.getDefault().register(this);
        initUI();
    }
    private void initUI() {
        // The adapter must exist before getDate runs, because getDate fills it right away.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        downloadOverAdapter = new DownloadOverAdapter(getContext());
        recyclerview.setAdapter(downloadOverAdapter);
        getDate();
        downloadOverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's deduplicated list, so it stands for a whole
                // course.
                FileDownloadEntity fileDownloadEntity = (FileDownloadEntity) adapter.getItem(position);
                if(isEdit){
                    // The new state comes from the tapped item and is applied to every entry with
                    // the same course name, with two null names counting as equal. Example: for
                    // entries A1, A2 and A3 with A1 unchecked, tapping the A row checks all three.
                    boolean check = !fileDownloadEntity.isCheck();
                    for (FileDownloadEntity entity : entityList) {
                        if (entity.getCourseName() == null ? fileDownloadEntity.getCourseName() == null
                                : entity.getCourseName().equals(fileDownloadEntity.getCourseName())) {
                            entity.setCheck(check);
                        }
                    }
                    downloadOverAdapter.notifyDataSetChanged();
                }else {
                    // Outside edit mode, the tapped course's name, album id and class flag are
                    // passed on, the last one under the key "image".
                    Intent intent = new Intent(getContext(), DownloadDetialActivity.class);
                    intent.putExtra("titleName",fileDownloadEntity.getCourseName());
                    intent.putExtra("albumid",fileDownloadEntity.getAlbumid());
                    intent.putExtra("image",fileDownloadEntity.getClassFlag());
                    startActivity(intent);
                }


            }
        });
        try {
            // With a null tv, nothing ever sets isEdit to true, so edit mode and deletion cannot
            // be reached.
            if ((tv != null)) {
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bar's visibility is the state that gets checked. Both branches keep
                        // the toggle label, the bar, the divider view, isEdit and the adapter's
                        // mode in step.
                        if (guanligongneng.getVisibility() == View.VISIBLE) {//可见的，需要关掉编辑
                            tv.setText("编辑");
                            guanligongneng.setVisibility(View.GONE);
                            linone.setVisibility(View.GONE);
                            isEdit = false;
                            downloadOverAdapter.setuodate(false);
                        } else {
                            tv.setText("取消");
                            isEdit = true;
                            guanligongneng.setVisibility(View.VISIBLE);
                            linone.setVisibility(View.VISIBLE);
                            downloadOverAdapter.setuodate(true);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The checkbox is flipped first and its new state is then copied to every entry in
        // entityList. An empty list only shows a toast and leaves the checkbox as it was.
        chooseall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(entityList!=null&&entityList.size()>0){
                    if(quanxuan.isChecked()){
                        quanxuan.setChecked(false);
                    }else {
                        quanxuan.setChecked(true);
                    }
                    for(int i=0;i<entityList.size();i++){
                        if(quanxuan.isChecked()){
                            entityList.get(i).setCheck(true);
                        }else {
                            entityList.get(i).setCheck(false);
                        }
                    }
                    downloadOverAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showCenterShort(getContext(),"没有可选择的音频~");
                }

            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked entry loses both its download task, found by URL, and its database
                // row, found by file id. The list is only read during the loop and replaced
                // afterwards by getDate.
                if(entityList!=null&&entityList.size()>0){
                    if(panduaxuanzong()){
                        for(int i=0;i<entityList.size();i++){
                            FileDownloadEntity fileDownloadEntity = entityList.get(i);
                            if(fileDownloadEntity.isCheck()){
                                AriaDownloadUtils.getUtils().deleteTaskByUrl(fileDownloadEntity.getFileUrl());
                                DataBaseUtil.deleteFileDownloadEntity(entityList.get(i).getFileId());
                            }
                        }
                        // Reloading clears the select-all checkbox but leaves edit mode on.
                        getDate();
                    }else {
                        ToastUtil.showCenterShort(getContext(),"请选择需要操作的音频");
                    }

                }else {
                    ToastUtil.showCenterShort(getContext(),"没有可选择的音频~");
                }

            }
        });

    }

    /**
     * Returns true if at least one entry in entityList is checked; the loop keeps scanning after
     * the first hit.
     */
    private boolean panduaxuanzong() {
        boolean isxuanzhong=false;
        for(int i=0;i<entityList.size();i++){
            if(entityList.get(i).isCheck()){
                isxuanzhong=true;
            }
        }
        return isxuanzhong;
    }

    /**
     * Replaces entityList with whatever loadDownloadDataWithState(2,1) returns and clears the
     * select-all checkbox. A null or empty result gives the adapter an empty list and a freshly
     * inflated empty view.
     */
    private void getDate() {
        entityList=DataBaseUtil.loadDownloadDataWithState(2,1);
        quanxuan.setChecked(false);
        if(entityList!=null&&entityList.size()>0){
            downloadOverAdapter.setNewData(getRemoveList(entityList));
            downloadOverAdapter.notifyDataSetChanged();
        }else {
            downloadOverAdapter.setNewData(new ArrayList<>());
            View emptyview = LayoutInflater.from(getContext()).inflate(R.layout.empty_no_data, null);
            downloadOverAdapter.setEmptyView(emptyview);
        }

    }
    /**
     * Keeps the first entity for each course name in list order, so [A1, B1, A2] becomes [A1, B1].
     * The HashSet accepts one null, so all entries with a null course name collapse into one row.
     */
    private static List<FileDownloadEntity> getRemoveList(List<FileDownloadEntity> list) {
        // 按课程名去重，每门课程只保留第一条
        Set msgIdSet = new HashSet();
        List<FileDownloadEntity> msgList = new LinkedList<FileDownloadEntity>();

        for (FileDownloadEntity msg : list) {
            if (msgIdSet.add(msg.getCourseName())) {
                msgList.add(msg);
            }
        }
        return msgList;
    }
}
