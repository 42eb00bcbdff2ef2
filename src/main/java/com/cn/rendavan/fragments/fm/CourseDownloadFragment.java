/*
 * Lists downloaded course videos saved in PolyvDownloadSQLiteHelper, with one row per distinct
 * record, and lets the user enter an edit mode, select rows and delete them. initUI loads the
 * saved records into mDataList and mhistyDataList, deduplicates them into mQuChongDataList for the
 * adapter, and wires the click handlers. The edit toggle is a TextView supplied by the caller, so
 * edit mode is only reachable when that view was passed in. Deleting removes each video through
 * PolyvDownloaderManager and its database record, then rebuilds the displayed list from
 * mhistyDataList.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.DownLodListTypeAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.PolyvDownloaderManager;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class CourseDownloadFragment extends BaseLazyFragment {
    @BindView(R.id.nodatasemore)
    LinearLayout nodatasemore;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.linone)
    View linone;
    @BindView(R.id.quanxuan)
    CheckBox mChoosed;
    @BindView(R.id.chooseallnew)
    TextView chooseallnew;
    @BindView(R.id.chooseall)
    LinearLayout mChooseAll;
    @BindView(R.id.delete)
    TextView mDelete;
    @BindView(R.id.guanligongneng)
    LinearLayout mGuanLiLayout;
    @BindView(R.id.datalistView)
    ListView mDataView;
    /**
     * Receives both the deduplicated rows and the full record list.
     */
    DownLodListTypeAdapter mAdapter;
    private TextView tv;
    /**
     * All saved records, as loaded when the view is created.
     */
    LinkedList<PolyvDownloadInfo> mDataList=new LinkedList<>();
    /**
     * Working copy that deletions remove from; the displayed list is rebuilt from it after each
     * delete.
     */
    LinkedList<PolyvDownloadInfo> mhistyDataList=new LinkedList<>();
    /**
     * Rows shown by the adapter; their edit and selection flags drive the edit mode and deletion.
     */
    LinkedList<PolyvDownloadInfo> mQuChongDataList=new LinkedList<>();
    public CourseDownloadFragment() {
    }
    /**
     * When Android recreates a fragment it uses the empty constructor, so tv is null in that case,
     * which SetOnClick checks.
     */
    public CourseDownloadFragment(TextView tv) {
        this.tv=tv;
    }

    /**
     * The lazy-load flag is stored in the arguments under "intent_boolean_lazyLoad", and the edit
     * toggle is passed straight to the constructor.
     */
    public static CourseDownloadFragment newInstance(TextView tv,boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        CourseDownloadFragment fragment = new CourseDownloadFragment(tv);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(null);
        setContentView(R.layout.fragment_course_download);

        initUI();
    }

    private void initUI() {
        // Both lists come from separate getAll calls, so removing entries from mhistyDataList
        // leaves mDataList unchanged.
        mDataList = PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll();
        mhistyDataList = PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll();

        // First occurrence of each distinct record is kept, in order.
        mQuChongDataList = getRemoveList(mDataList);
        mAdapter = new DownLodListTypeAdapter(getContext(), mQuChongDataList, mDataList);
        mDataView.setAdapter(mAdapter);
        // Rows stay visible when present; with no records the list is hidden and the empty
        // placeholder is shown.
        if (mQuChongDataList.size() > 0) {

        } else {
            mDataView.setVisibility(View.GONE);
            nodatasemore.setVisibility(View.VISIBLE);
        }
        SetOnClick();
    }

    private void SetOnClick() {
        try {
            if (tv != null) {
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Visibility of mGuanLiLayout is the edit-mode state: showing it switches
                        // the label to "取消" and marks each row as editable, and hiding it reverses
                        // both. With no rows, a toast is shown instead.
                        if (mQuChongDataList != null && mQuChongDataList.size() > 0) {
                            if (mGuanLiLayout.getVisibility() == View.VISIBLE) {
                                tv.setText("编辑");
                                mGuanLiLayout.setVisibility(View.GONE);
                                linone.setVisibility(View.GONE);
                                for (int i = 0; i < mQuChongDataList.size(); i++) {
                                    mQuChongDataList.get(i).setmBianJiStatus(false);
                                }
                                mAdapter.setuodate(mQuChongDataList);

                            } else {
                                tv.setText("取消");
                                mGuanLiLayout.setVisibility(View.VISIBLE);
                                linone.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mQuChongDataList.size(); i++) {
                                    mQuChongDataList.get(i).setmBianJiStatus(true);
                                }
                                mAdapter.setuodate(mQuChongDataList);
                            }
                        } else {
                            ToastUtil.showCenterShort(getContext(), "未发现可操作的课程数据");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Toggles from the checkbox's current state rather than its own click, then sets every
        // row's selection flag to match.
        mChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChoosed.isChecked()) {
                    mChoosed.setChecked(false);
                    for (int i = 0; i < mQuChongDataList.size(); i++) {
                        mQuChongDataList.get(i).setXuanZhongStatus(false);
                    }
                    mAdapter.setuodate(mQuChongDataList);
                } else {
                    mChoosed.setChecked(true);
                    for (int i = 0; i < mQuChongDataList.size(); i++) {
                        mQuChongDataList.get(i).setXuanZhongStatus(true);
                    }
                    mAdapter.setuodate(mQuChongDataList);
                }
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only if at least one row is selected; otherwise a toast is shown, but the
                // list is still rebuilt below.
                if (panduaxuanzong()) {
                    int yunxingcount = 0;
                    for (int i = 0; i < mQuChongDataList.size(); i++) {
                        if (mQuChongDataList.get(i).isXuanZhongStatus()) {
                            yunxingcount++;
                        }
                    }
                    // If every displayed row is selected, everything is deleted; otherwise only
                    // entries whose pId matches a selected row are deleted.
                    if (yunxingcount == mQuChongDataList.size()) {
                        deleteAllTask();
                    } else {
                        // The loop walks mhistyDataList backwards, so its index stays valid while
                        // entries are removed.
                        for (int i = mhistyDataList.size() - 1; i >= 0; i--) {
                            if (isSelectedPid(mhistyDataList.get(i).getpId())) {
                                PolyvDownloadInfo data = mhistyDataList.remove(i);
                                // The video is deleted first, then its database record.
                                PolyvDownloaderManager.clearPolyvDownload(data.getVid(), data.getBitrate()).deleteVideo();
                                PolyvDownloadSQLiteHelper downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(getContext());
                                downloadSQLiteHelper.delete(data);
                            }
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "请选择需要操作的项目", Toast.LENGTH_SHORT).show();
                }
                // Rebuilt after every branch; the edit flag is applied again so the rows stay in
                // their current mode.
                mQuChongDataList = getRemoveList(mhistyDataList);
                for (int i = 0; i < mQuChongDataList.size(); i++) {
                    mQuChongDataList.get(i).setmBianJiStatus(mGuanLiLayout.getVisibility() == View.VISIBLE);
                }
                mAdapter.setuodate(mQuChongDataList);
                // Once the last row is gone, the list is swapped for the empty placeholder.
                if (mQuChongDataList.size() == 0) {
                    mDataView.setVisibility(View.GONE);
                    nodatasemore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Index into mQuChongDataList, written by panduaxuanzong.
     */
    int postion;

    /**
     * 一键删除所有任务
     */
    public void deleteAllTask() {
        // Walks mhistyDataList, so every saved record is deleted, including duplicates that were
        // hidden from the display. The caller then rebuilds the displayed list from the now-empty
        // list.
        for (int i = 0; i < mhistyDataList.size(); i++) {
            PolyvDownloadInfo data = mhistyDataList.get(i);
            PolyvDownloaderManager.clearPolyvDownload(data.getVid(), data.getBitrate()).deleteVideo();
            PolyvDownloadSQLiteHelper downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(getContext());
            downloadSQLiteHelper.delete(data);
        }
        mQuChongDataList.clear();
        mhistyDataList.clear();
    }

    //判断数据中是否有选中的选项，并记下最后一个选中项的位置
    private boolean panduaxuanzong() {
        // The loop does not stop early, so postion ends at the last selected index; with no
        // selection it keeps its previous value.
        boolean isxuanzong = false;
        for (int i = 0; i < mQuChongDataList.size(); i++) {
            if (mQuChongDataList.get(i).isXuanZhongStatus()) {
                isxuanzong = true;
                postion = i;
            }
        }
        return isxuanzong;
    }

    //判断pId是否属于某个选中的行
    private boolean isSelectedPid(Object pId) {
        // Matches only selected rows, comparing by equals, so pId must be non-null. Example:
        // selected rows with pIds 7 and 9 match a record with pId 9.
        for (int j = 0; j < mQuChongDataList.size(); j++) {
            if (mQuChongDataList.get(j).isXuanZhongStatus() && pId.equals(mQuChongDataList.get(j).getpId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicates are decided by PolyvDownloadInfo's equals and hashCode: set.add returns false for
     * a repeat, so [A, B, A2] where A2 equals A gives [A, B]. An empty input gives an empty list.
     */
    private static LinkedList<PolyvDownloadInfo> getRemoveList(LinkedList<PolyvDownloadInfo> list) {
        Set set = new HashSet();
        LinkedList newList = new LinkedList();
        //利用set的添加不重复数据的方法添加元素
        for (PolyvDownloadInfo cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }
}
