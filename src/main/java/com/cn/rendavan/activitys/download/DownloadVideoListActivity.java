/*
 * Shows the locally recorded video downloads as two lists in one ListView: finished items (percent
 * of at least 100) and unfinished ones. Two tab views swap the adapter's data between the two
 * lists. initView loads every record from PolyvDownloadSQLiteHelper into lists and splits it into
 * mYIHuanChun and mHuanCun. The tab, edit, select-all, delete, start and pause handlers share
 * these three lists and the string flags OnclickType, mBianJiStatus and the two per-tab select-all
 * flags. Each item's status flag acts as its selection and showstatus follows edit mode, while a
 * header line reports used and free space on the internal data partition.
 */
package com.cn.rendavan.activitys.download;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.PolyvDownloadListViewAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.DeleteDownLoadDialog;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.util.LogUtil;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表
 *
 */
public class DownloadVideoListActivity extends BaseActivity {

    private ListView lv_download;
    private PolyvDownloadListViewAdapter adapter;
    /**
     * Every record loaded from the database; the edit, delete and tab handlers rebuild the two
     * per-tab lists from it, so findIdAndNew must create it before initView adds to it.
     */
    private List<PolyvDownloadInfo> lists;
    private RelativeLayout rl_bot;
    private TextView tv_downloadall;
    /**
     * Read from the starting intent's "sid" extra and only handed on to the adapter.
     */
    private String mSid;
    @ViewInject(R.id.neicun)
    private TextView mNeiCun;

    @ViewInject(R.id.guanligongneng)
    private LinearLayout mGuanLiAction;

    @ViewInject(R.id.puth)
    private TextView mZanTing;

    @ViewInject(R.id.start)
    private TextView mStart;

    @ViewInject(R.id.delete)
    private TextView mDelete;

    @ViewInject(R.id.edite)
    private TextView mEdite;

    @ViewInject(R.id.yihuancun)
    private TextView mYiHuanChun;

    @ViewInject(R.id.zhengzaihuanc)
    private TextView mZhengZaiHuanCun;

    @ViewInject(R.id.linyihuancun)
    private View mY;

    @ViewInject(R.id.linzhengzai)
    private View mZ;

    @ViewInject(R.id.chooseall)
    private LinearLayout mChooseAll;

    @ViewInject(R.id.kaishiandzhanting)
    private LinearLayout mStartorPush;

    @ViewInject(R.id.quanxuan)
    private CheckBox mCheck;

    /**
     * Edit mode flag: "1" means not editing, "0" means editing with the management bar visible;
     * the edit button flips it.
     */
    private String mBianJiStatus = "1";



    /**
     * Selected tab: "0" is the finished list and "1" the unfinished list; handlers use it to pick
     * which list to act on and which to give the adapter.
     */
    private String OnclickType = "0";//Default


    /**
     * Select-all state remembered per tab, "1" meaning all checked, so the checkbox and each
     * item's status can be restored when the tab or edit mode changes.
     */
    private String OnclickChooseTypeYiHuanCun = "0";//Default
    private String OnclickChooseTypeHuanCun = "0";//Default


    /**
     * Items whose percent is at least 100; the adapter is built with this list, so the finished
     * tab is what shows first.
     */
    private List<PolyvDownloadInfo> mYIHuanChun = new ArrayList<PolyvDownloadInfo>();
    /**
     * Items whose percent is below 100; the adapter callback moves items out of here into the
     * finished list once they complete.
     */
    private List<PolyvDownloadInfo> mHuanCun = new ArrayList<PolyvDownloadInfo>();


    /**
     * Binds the views that carry no injection annotation and creates lists; initView uses both,
     * which is why onCreate calls this first.
     */
    private void findIdAndNew() {
        lv_download = findViewById(R.id.lv_download);
        rl_bot = findViewById(R.id.rl_bot);
        tv_downloadall = findViewById(R.id.tv_downloadall);
        lists = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video_list);
        // The annotated fields are filled from the layout set just above, so mNeiCun below can
        // only be used after this call.
        ViewUtils.inject(this);
        Runtime info = Runtime.getRuntime();
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();


        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        am.getMemoryInfo(outInfo);
        // Both sizes come from StatFs on the data directory and are turned into readable size
        // strings by Formatter.
        mNeiCun.setText("手机已用" + getUsedInternalMemorySize() + "内存/剩余" + getAvailableInternalMemorySize());


        // Order matters: initView adds to lists and sets the adapter on lv_download, and both are
        // only assigned inside findIdAndNew.
        findIdAndNew();
        initView();
    }

    /**
     * Free space is available blocks times block size; for example 250,000 free blocks of 4096
     * bytes give 1,024,000,000 bytes before formatting.
     */
    public String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return Formatter.formatFileSize(this, availableBlocks * blockSize);
    }

    /**
     * Total size of the data partition: block count times block size, formatted the same way as
     * the other two sizes.
     */
    public String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return Formatter.formatFileSize(this, totalBlocks * blockSize);
    }

    /**
     * Used space is total blocks minus available blocks, times block size; with 1,000,000 blocks,
     * 250,000 free and 4096-byte blocks that is 750,000 × 4096 = 3,072,000,000 bytes.
     */
    private String getUsedInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        return Formatter.formatFileSize(this, (stat.getBlockCountLong() - stat.getAvailableBlocksLong()) * blockSize);
    }

    private void initView() {
        // Every stored download record is read once here; later handlers reload from the database
        // again after deletions or tab switches.
        lists.addAll(PolyvDownloadSQLiteHelper.getInstance(this).getAll());
        Intent intent = getIntent();
        mSid = intent.getStringExtra("sid");
        // Splits each record by progress: 100 or more goes to the finished list with dataway "0",
        // anything lower goes to the unfinished list with dataway "1". For example, items at 100
        // and 37 percent land in different lists.
        for (int i = 0; i < lists.size(); i++) {
            LogUtil.e("dsadsadsadsadddddddddzzzz", String.valueOf(lists.get(i).getPercent()) + ">>>>" + String.valueOf(lists.get(i).getTotal()));
            if (lists.get(i).getPercent() >= 100) {
                lists.get(i).setDataway("0");
                mYIHuanChun.add(lists.get(i));
            } else {
                if (lists.get(i).getPercent() < 100) {
                    lists.get(i).setDataway("1");
                    mHuanCun.add(lists.get(i));
                }


            }
        }
        // The adapter starts on the finished list, matching the default OnclickType "0"; the
        // callback below keeps both lists in step when a download completes.
        adapter = new PolyvDownloadListViewAdapter(mYIHuanChun, DownloadVideoListActivity.this, lv_download, mSid, new PolyvDownloadListViewAdapter.UpDataListView() {
            @Override
            public void uplod(PolyvDownloadInfo currentDownloadVieoItem) {

                // Called by the adapter with an item that has just finished. It moves the item
                // from the unfinished list to the finished one, then resets the adapter with
                // whichever list the current tab shows, so the item drops out of the unfinished
                // tab at once.
                currentDownloadVieoItem.setDataway("0");
                mYIHuanChun.add(currentDownloadVieoItem);
                mHuanCun.remove(currentDownloadVieoItem);
                if (OnclickType.equals("0")) {
                    adapter.setdata(mYIHuanChun);
                } else {
                    adapter.setdata(mHuanCun);
                }
            }
        });
        lv_download.setAdapter(adapter);


        // The bar's selected state records whether everything was last started: the first tap
        // calls downloadAll and changes the label, and the next tap calls pauseAll and changes it
        // back.
        rl_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rl_bot.isSelected()) {
                    adapter.downloadAll();
                    rl_bot.setSelected(true);
                    tv_downloadall.setText("暂停全部");
                } else {
                    adapter.pauseAll();
                    rl_bot.setSelected(false);
                    tv_downloadall.setText("下载全部");
                }
            }
        });


        mEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode rebuilds the current tab's list from lists, marks each item
                // to show its selection box and sets its status from that tab's select-all flag;
                // the start and pause row is shown only on the unfinished tab.
                if (mBianJiStatus.equals("1")) {
                    mGuanLiAction.setVisibility(View.VISIBLE);
                    mBianJiStatus = "0";
                    mEdite.setText("完成");
                    if (OnclickType.equals("0")) {
                        mStartorPush.setVisibility(View.INVISIBLE);
                        //Set CheckBox
                        if (OnclickChooseTypeYiHuanCun.equals("1")) {
                            mCheck.setChecked(true);
                        } else {
                            mCheck.setChecked(false);
                        }
                        // Cleared and refilled rather than edited in place, so the list passed to
                        // the adapter holds exactly the items of lists at or above 100 percent.
                        mYIHuanChun.clear();
                        for (int i = 0; i < lists.size(); i++) {
                            LogUtil.e("dsadsadasdsa", lists.get(i).getTitle() + ">>>>>>>" + String.valueOf(lists.get(i).getPercent()));

                            if (lists.get(i).getPercent() >= 100) {
                                lists.get(i).setShowstatus(true);
                                lists.get(i).setDataway("0");
                                if (OnclickChooseTypeYiHuanCun.equals("1")) {
                                    lists.get(i).setStatus(true);
                                } else {
                                    lists.get(i).setStatus(false);
                                }
                                mYIHuanChun.add(lists.get(i));
                            }
                        }
                        adapter.setdata(mYIHuanChun);

                    } else {
                        mStartorPush.setVisibility(View.VISIBLE);
                        if (OnclickChooseTypeHuanCun.equals("1")) {
                            mCheck.setChecked(true);
                        } else {
                            mCheck.setChecked(false);
                        }
                        mHuanCun.clear();
                        for (int i = 0; i < lists.size(); i++) {
                            LogUtil.e("dsadsadasdsa", lists.get(i).getTitle() + ">>>>>>>" + String.valueOf(lists.get(i).getPercent()));


                            if (lists.get(i).getPercent() < 100) {
                                lists.get(i).setShowstatus(true);
                                lists.get(i).setDataway("1");
                                if (OnclickChooseTypeHuanCun.equals("1")) {
                                    lists.get(i).setStatus(true);
                                } else {
                                    lists.get(i).setStatus(false);
                                }
                                mHuanCun.add(lists.get(i));
                            }
                        }
                        adapter.setdata(mHuanCun);
                    }
                } else {
                    // Leaving edit mode rebuilds the current tab's list the same way but with
                    // showstatus false; status flags keep whatever values they had.
                    mGuanLiAction.setVisibility(View.GONE);
                    mBianJiStatus = "1";
                    mEdite.setText("编辑");
                    if (OnclickType.equals("0")) {
                        mYIHuanChun.clear();
                        for (int i = 0; i < lists.size(); i++) {
                            LogUtil.e("dsadsadasdsa", lists.get(i).getTitle() + ">>>>>>>" + String.valueOf(lists.get(i).getPercent()));


                            if (lists.get(i).getPercent() >= 100) {
                                lists.get(i).setShowstatus(false);
                                lists.get(i).setDataway("0");
                                mYIHuanChun.add(lists.get(i));
                            }
                        }
                        adapter.setdata(mYIHuanChun);
                    } else {
                        mHuanCun.clear();
                        for (int i = 0; i < lists.size(); i++) {
                            LogUtil.e("dsadsadasdsa", lists.get(i).getTitle() + ">>>>>>>" + String.valueOf(lists.get(i).getPercent()));
                            if (lists.get(i).getPercent() < 100) {
                                lists.get(i).setShowstatus(false);
                                lists.get(i).setDataway("1");
                                mHuanCun.add(lists.get(i));
                            }
                        }
                        adapter.setdata(mHuanCun);
                    }

                }
            }
        });


        // Tapping the select-all row toggles the checkbox by hand, stores the new state for the
        // current tab and sets every item of that tab's list to it before resetting the adapter.
        // For example, with three unfinished items and the box unchecked, a tap checks it, stores
        // "1" in OnclickChooseTypeHuanCun and marks all three.
        mChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheck.isChecked()) {
                    mCheck.setChecked(false);
                    //如果Type为0就是已经缓存
                    LogUtil.e("asddsadasda", OnclickType);
                    if (OnclickType.equals("0")) {
                        OnclickChooseTypeYiHuanCun = "0";
                        List<PolyvDownloadInfo> mChooseAll = new ArrayList<PolyvDownloadInfo>();
                        for (int i = 0; i < mYIHuanChun.size(); i++) {
                            mYIHuanChun.get(i).setStatus(false);
                        }
                        adapter.setdata(mYIHuanChun);
                    } else {
                        OnclickChooseTypeHuanCun = "0";
                        List<PolyvDownloadInfo> mChooseAll = new ArrayList<PolyvDownloadInfo>();

                        for (int i = 0; i < mHuanCun.size(); i++) {
                            mHuanCun.get(i).setStatus(false);
                        }
                        adapter.setdata(mHuanCun);

                    }
                } else {
                    mCheck.setChecked(true);
                    LogUtil.e("asddsadasda", OnclickType);
                    if (OnclickType.equals("0")) {
                        OnclickChooseTypeYiHuanCun = "1";
                        List<PolyvDownloadInfo> mChooseAll = new ArrayList<PolyvDownloadInfo>();
                        for (int i = 0; i < mYIHuanChun.size(); i++) {
                            mYIHuanChun.get(i).setStatus(true);
                        }
                        adapter.setdata(mYIHuanChun);
                    } else {
                        OnclickChooseTypeHuanCun = "1";
                        List<PolyvDownloadInfo> mChooseAll = new ArrayList<PolyvDownloadInfo>();

                        for (int i = 0; i < mHuanCun.size(); i++) {
                            mHuanCun.get(i).setStatus(true);
                        }
                        adapter.setdata(mHuanCun);

                    }
                }

            }
        });


        // Delete acts on the current tab: it scans for any item with status set and either opens
        // the confirm dialog or shows a toast asking for a choice.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DeleteDownLoadDialog mDia = new DeleteDownLoadDialog(DownloadVideoListActivity.this, R.style.DialogTheme);
                if (OnclickType.equals("0")) {
                    //待删除的视频 已经缓存部分
                    boolean isDelet = false;
                    for (int i = 0; i < mYIHuanChun.size(); i++) {
                        if (mYIHuanChun.get(i).isStatus()) {
                            isDelet = true;
                        }
                    }
                    if (isDelet == true) {
                        mDia.show();
                        // The listener is attached after show; its methods run only when a dialog
                        // button is tapped, so the order does not lose a tap.
                        mDia.setAPPChoosePayWayListener(new DeleteDownLoadDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mDia.dismiss();
                                List<PolyvDownloadInfo> mGod = new ArrayList<>();
                                // mGod refers to the same list object as mYIHuanChun, so
                                // mGod.get(i) is the item whose status was just checked.
                                mGod = mYIHuanChun;
                                // Nothing is removed from the list inside this loop, so indexes
                                // stay in step; each checked item has its video deleted through
                                // PolyvDownloaderManager and its record removed from the database.
                                for (int i = 0; i < mYIHuanChun.size(); i++) {
                                    if (mYIHuanChun.get(i).isStatus()) {
                                        PolyvDownloadInfo info = mGod.get(i);
                                        PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate()).deleteVideo();
                                        PolyvDownloadSQLiteHelper.getInstance(DownloadVideoListActivity.this).delete(info);
                                    }
                                }
                                // Afterwards everything is reloaded from the database and the
                                // finished list is rebuilt with showstatus true, because the
                                // screen is still in edit mode.
                                lists.clear();
                                lists.addAll(PolyvDownloadSQLiteHelper.getInstance(DownloadVideoListActivity.this).getAll());
                                mYIHuanChun.clear();
                                for (int i = 0; i < lists.size(); i++) {
                                    if (lists.get(i).getPercent() >= 100) {
                                        lists.get(i).setDataway("0");
                                        lists.get(i).setShowstatus(true);
                                        mYIHuanChun.add(lists.get(i));
                                    }
                                }
                                adapter.setdata(mYIHuanChun);
                            }

                            @Override
                            public void quexiao() {
                                mDia.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(DownloadVideoListActivity.this, "请选择需要删除的选项", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //待删除的视频 正在缓存部分
                    boolean isDelete = false;
                    for (int i = 0; i < mHuanCun.size(); i++) {
                        if (mHuanCun.get(i).isStatus()) {
                            isDelete = true;
                        }
                    }
                    if (isDelete == true) {
                        mDia.show();
                        mDia.setAPPChoosePayWayListener(new DeleteDownLoadDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mDia.dismiss();
                                List<PolyvDownloadInfo> mGod = new ArrayList<>();
                                mGod = mHuanCun;
                                for (int i = 0; i < mHuanCun.size(); i++) {
                                    if (mHuanCun.get(i).isStatus()) {
                                        PolyvDownloadInfo info = mGod.get(i);
                                        PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate()).deleteVideo();
                                        PolyvDownloadSQLiteHelper.getInstance(DownloadVideoListActivity.this).delete(info);
                                    }
                                }
                                // Same reload as for the finished tab, this time keeping only
                                // records below 100 percent.
                                lists.clear();
                                lists.addAll(PolyvDownloadSQLiteHelper.getInstance(DownloadVideoListActivity.this).getAll());
                                mHuanCun.clear();
                                for (int i = 0; i < lists.size(); i++) {
                                    if (lists.get(i).getPercent() < 100) {
                                        lists.get(i).setDataway("1");
                                        lists.get(i).setShowstatus(true);
                                        mHuanCun.add(lists.get(i));
                                    }
                                }
                                adapter.setdata(mHuanCun);
                            }

                            @Override
                            public void quexiao() {
                                mDia.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(DownloadVideoListActivity.this, "请选择需要删除的选项", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        // Switching to the finished tab hides the start and pause row, disables those two buttons
        // and greys their text, then restores the checkbox from this tab's select-all flag.
        mYiHuanChun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickType = "0";
                mY.setVisibility(View.VISIBLE);
                mStartorPush.setVisibility(View.INVISIBLE);
                mZ.setVisibility(View.GONE);
                mStart.setEnabled(false);
                mZanTing.setEnabled(false);
                mStart.setTextColor(getResources().getColor(R.color.gray_aa));
                mZanTing.setTextColor(getResources().getColor(R.color.gray_aa));

                if (OnclickChooseTypeYiHuanCun.equals("1")) {
                    mCheck.setChecked(true);
                } else {
                    mCheck.setChecked(false);
                }

                // lists is refreshed from the database, but the items shown remain the objects
                // already in the finished list; only their dataway, showstatus and status flags
                // are reset, with showstatus following edit mode.
                if (mBianJiStatus.equals("0")) {
                    lists.clear();
                    lists.addAll(PolyvDownloadSQLiteHelper.getInstance(DownloadVideoListActivity.this).getAll());
                    List<PolyvDownloadInfo> mYiHua = new ArrayList<PolyvDownloadInfo>();
                    mYiHua.clear();
                    for (int i = 0; i < mYIHuanChun.size(); i++) {
                        mYIHuanChun.get(i).setDataway("0");
                        mYIHuanChun.get(i).setShowstatus(true);
                        if (OnclickChooseTypeYiHuanCun.equals("1")) {
                            mYIHuanChun.get(i).setStatus(true);
                        } else {
                            mYIHuanChun.get(i).setStatus(false);
                        }
                    }
                    adapter.setdata(mYIHuanChun);
                } else {
                    lists.clear();
                    lists.addAll(PolyvDownloadSQLiteHelper.getInstance(DownloadVideoListActivity.this).getAll());
                    List<PolyvDownloadInfo> mYiHua = new ArrayList<PolyvDownloadInfo>();
                    mYiHua.clear();
                    for (int i = 0; i < mYIHuanChun.size(); i++) {
                        mYIHuanChun.get(i).setDataway("0");
                        mYIHuanChun.get(i).setShowstatus(false);
                        if (OnclickChooseTypeYiHuanCun.equals("1")) {
                            mYIHuanChun.get(i).setStatus(true);
                        } else {
                            mYIHuanChun.get(i).setStatus(false);
                        }
                    }
                    adapter.setdata(mYIHuanChun);
                }
            }
        });

        // Switching to the unfinished tab shows the start and pause row, enables both buttons in
        // black and restores the checkbox from this tab's flag; unlike the other tab, lists is not
        // reloaded here.
        mZhengZaiHuanCun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickType = "1";

                mY.setVisibility(View.GONE);
                mZ.setVisibility(View.VISIBLE);
                mStartorPush.setVisibility(View.VISIBLE);
                mStart.setEnabled(true);
                mZanTing.setEnabled(true);

                mStart.setTextColor(getResources().getColor(R.color.black));
                mZanTing.setTextColor(getResources().getColor(R.color.black));


                if (OnclickChooseTypeHuanCun.equals("1")) {
                    mCheck.setChecked(true);
                } else {
                    mCheck.setChecked(false);
                }

                // Each unfinished item gets dataway "1" and the tab's select-all state, and
                // showstatus is true only while mBianJiStatus is "0".
                for (int i = 0; i < mHuanCun.size(); i++) {
                    if (mBianJiStatus.equals("0")) {
                        mHuanCun.get(i).setDataway("1");
                        mHuanCun.get(i).setShowstatus(true);
                        if (OnclickChooseTypeHuanCun.equals("1")) {
                            mHuanCun.get(i).setStatus(true);
                        } else {
                            mHuanCun.get(i).setStatus(false);
                        }
                    } else {
                        if (OnclickChooseTypeHuanCun.equals("1")) {
                            mHuanCun.get(i).setStatus(true);
                        } else {
                            mHuanCun.get(i).setStatus(false);
                        }
                        mHuanCun.get(i).setDataway("1");
                        mHuanCun.get(i).setShowstatus(false);
                    }
                }
                adapter.setdata(mHuanCun);
            }
        });

        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //正在缓存部分是否有选中的视频
                boolean isStart = false;
                // Start begins only the checked items of the in-progress list; with none checked
                // it asks for a choice.
                for (int i = 0; i < mHuanCun.size(); i++) {
                    if (mHuanCun.get(i).isStatus()) {
                        isStart = true;
                        adapter.start(mHuanCun.get(i));
                    }
                }
                // The rows are refreshed only when something was started; adapter.start received
                // each checked item in the loop above.
                if (isStart == true) {
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(DownloadVideoListActivity.this, "请选择需要开始的选项", Toast.LENGTH_SHORT).show();
                }
            }

        });

        mZanTing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全部视频中是否有选中的视频
                boolean isZanTing = false;
                // Like start, this pauses only the checked items of the in-progress list.
                for (int i = 0; i < mHuanCun.size(); i++) {
                    if (mHuanCun.get(i).isStatus()) {
                        isZanTing = true;
                        // Pausing goes straight to the downloader for the item's vid and bitrate
                        // instead of through the adapter, so the adapter only learns of it through
                        // the refresh below.
                        PolyvDownloaderManager.getPolyvDownloader(mHuanCun.get(i).getVid(), mHuanCun.get(i).getBitrate()).stop();
                    }
                }
                if (isZanTing == true) {
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(DownloadVideoListActivity.this, "请选择需要暂停的选项", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound to the title bar's left action through the OnClick annotation that ViewUtils.inject
     * processes in onCreate; it just closes the screen.
     */
    @OnClick(R.id.title_left_action)
    public void onBack(View view) {
        finish();
    }


}
