/*
 * Fetches a live course's file groups from the server, shows them in an expandable list whose
 * groups are all expanded, and lets the user tick videos one by one or all at once. The ticked
 * videos are then queued for download with the Polyv SDK. The response fills `list` with groups
 * and fills `videoList` with every group's children flattened. Both lists hold the same item
 * objects, so a choice flag set through either one is seen by the other. Starting a download may
 * first ask for confirmation when Wi‑Fi is off, then shows a bitrate dialog whose callback runs
 * downdloddata, which loads each chosen video's metadata, stores a row in the download SQLite
 * table and starts a downloader.
 */
package com.cn.rendavan.activitys.download;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.JinPingDownLodtAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.IsWifiDownDialog;
import com.cn.rendavan.dialog.QingXiDuDialog;
import com.cn.rendavan.downlodvideo.PolyvDownloadActivity;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PolyvErrorMessageUtils;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载
 */
public class DownLodJingVideoListActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.title_titleText)
    private TextView titleText;//标题
    @ViewInject(R.id.quanxuan)
    private TextView mShengMIng;
    /**
     * Taken from the Intent extra "sid"; sent as liveid in the request and passed on to the
     * download list screen.
     */
    private String sid;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox mChooseAll;
    @ViewInject(R.id.downlodall)
    private LinearLayout mDownLodAll;
    @ViewInject(R.id.downlodstart)
    private LinearLayout mDownLodStart;
    @ViewInject(R.id.yuzhonglistview)
    private ExpandableListView yuzhonglistview;
    @ViewInject(R.id.jumptolist)
    private LinearLayout mJumpTo;
    JinPingDownLodtAdapter jinPingDownLodtAdapter;
    /**
     * Replaced wholesale by the server's file list on success; it starts empty, so choice checks
     * run before loading find nothing.
     */
    List<KcinfonewBean.DataBean.FilelistBean> list = new ArrayList<>();
    /**
     * Children of every group, filled once per successful response; the select-all toggle and
     * panduaxuanzong read only this list.
     */
    List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList = new ArrayList<>();
    /**
     * 0 means the next select-all tap ticks everything; 1 means it clears everything.
     */
    private int onclickstatus = 0;//待选状态
    private QingXiDuDialog mQingXiDuDialog;
    IsWifiDownDialog mIsWifiDialod;

    public static final String ID = "c_id";
    /**
     * Static so the static MyDownloadListener, which holds no activity reference, can reach it;
     * assigned in initActivity.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Null until the response arrives; the jumptolist branch checks it before use.
     */
    KcinfonewBean mLiveInfVo;
    /**
     * Snapshot of the download table taken once in initActivity and handed to the adapter; later
     * inserts do not refresh it.
     */
    private List<PolyvDownloadInfo> lists;//下载列表
    /**
     * Bitrate number chosen in the dialog; downlodvideonew may overwrite it with one video's
     * maximum, and because the field is shared, later videos in the same run use the overwritten
     * value.
     */
    private int mQingXiDu;//清晰度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_downlod_list);
        // Must run after setContentView so the @ViewInject fields are bound before initActivity
        // touches them.
        ViewUtils.inject(this);
        sid = getIntent().getStringExtra("sid");
        initActivity();
    }

    /**
     * 初始化Activity
     */
    private void initActivity() {
        lists = new ArrayList<>();
        lists.addAll(PolyvDownloadSQLiteHelper.getInstance(DownLodJingVideoListActivity.this).getAll());
        mQingXiDuDialog = new QingXiDuDialog(this, R.style.DialogTheme);
        mIsWifiDialod = new IsWifiDownDialog(this, R.style.DialogTheme);
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        titleText.setText("下载");
        mDownLodAll.setOnClickListener(this);
        mDownLodStart.setOnClickListener(this);
        mJumpTo.setOnClickListener(this);
        // Asynchronous: list, videoList and the adapter are only set once onSuccess runs.
        downloadData(sid);
        yuzhonglistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Consuming every group click keeps the expanded groups from collapsing.
                return true; //屏蔽分组的点击事件
            }
        });
    }
    // 页面关闭
    @OnClick({R.id.btnBack})
    public void onBack(View v) {
        this.finish();
    }

    /**
     * 页面数据
     */
    private void downloadData(String sid) {
        String dataJson;

        try {
            // If building the string throws, dataJson is left null and that null is what gets
            // passed to encrypt below.
            dataJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"liveid\":\"" + sid + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            dataJson = null;
        }

        Map<String, String> maps = new HashMap<>();
        // The whole JSON payload travels AES-encrypted as the single form field encode_mcaesdata.
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(dataJson, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getKcinfonew(maps), new IResponseListener<KcinfonewBean>() {
            @Override
            public void onSuccess(KcinfonewBean livevol) {
                mLiveInfVo = livevol;
                // Only code "10000" counts as success; any other code shows the server's msg as a
                // toast.
                if ("10000".equals(mLiveInfVo.getCode())) {
                    list = mLiveInfVo.getData().getFilelist();
                    jinPingDownLodtAdapter = new JinPingDownLodtAdapter(DownLodJingVideoListActivity.this, list, lists);
                    yuzhonglistview.setGroupIndicator(null); //去掉默认带的箭头
                    yuzhonglistview.setAdapter(jinPingDownLodtAdapter);
                    // At this point no group is expanded yet, so the ExpandableListView's flat
                    // adapter counts only group rows and only those are measured.
                    setListViewHeight(yuzhonglistview);
                    View emptyView = LayoutInflater.from(DownLodJingVideoListActivity.this).inflate(R.layout.empty_no_list, null);
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ((ViewGroup) yuzhonglistview.getParent()).addView(emptyView);
                    yuzhonglistview.setEmptyView(emptyView);
                    // Count is read once before the loop; with no group expanded it equals the
                    // group count, so each group index is expanded exactly once even though
                    // expanding adds rows.
                    int count = yuzhonglistview.getCount();
                    for (int i = 0; i < count; i++) {
                        yuzhonglistview.expandGroup(i);
                    }

                    for (KcinfonewBean.DataBean.FilelistBean custentity : list) {
                        // Adds the same item objects, not copies, so flags set through list are
                        // visible through videoList.
                        videoList.addAll(custentity.getList());

                    }
                    // Per-row tick and untick land on the shared item object, which is what
                    // panduaxuanzong and downdloddata later read.
                    jinPingDownLodtAdapter.setOnPlayListener(new JinPingDownLodtAdapter.setOnPlayListener() {
                        @Override
                        public void sure(int groupPosition, int childpos) {
                            list.get(groupPosition).getList().get(childpos).setChoosestatus(true);
                        }

                        @Override
                        public void quexiao(int groupPosition, int childpos) {
                            list.get(groupPosition).getList().get(childpos).setChoosestatus(false);

                        }
                    });

                } else {
                    ToastUtil.show(DownLodJingVideoListActivity.this, mLiveInfVo.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException emsg) {
                ToastUtil.showCenterShort(DownLodJingVideoListActivity.this, emsg.getEmsg());
            }
        }, true);
    }

    /*
     * 设置listView的高度, 使其完整显示所有子项
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter set there is nothing to measure and the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) uses UNSPECIFIED for both sides, so each row reports its natural
            // height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the dividers between them: three 100px rows with a 2px divider give 300 + 2 ×
        // 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downlodall:
                //全选
                if (videoList != null && videoList.size() > 0) {
                    if (onclickstatus == 0) {
                        mChooseAll.setChecked(true);
                        mShengMIng.setText("全不选");
                        onclickstatus = 1;
                        // Flags are set on the shared items first, so the adapter and later
                        // downloads see the new state.
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setChoosestatus(true);
                        }

                        jinPingDownLodtAdapter.setChooseAll(videoList, true);
                    } else {
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setChoosestatus(false);
                        }
                        jinPingDownLodtAdapter.setChooseAll(videoList, false);
                        mChooseAll.setChecked(false);
                        mShengMIng.setText("全选");
                        onclickstatus = 0;
                    }
                }

                break;
            case R.id.downlodstart:
                // Only the Wi‑Fi network state decides the path: when connected, the bitrate
                // dialog opens directly; otherwise the confirmation dialog comes first.
                ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWiFiNetworkInfo = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Replaced on every tap; choosing a value stores it in mQingXiDu before
                // downdloddata reads it.
                mQingXiDuDialog.setmListener(new QingXiDuDialog.QingXiDUChooseListener() {
                    @Override
                    public void ChooseData(int val) {
                        mQingXiDu = val;
                        mQingXiDuDialog.dismiss();
                        //开始下载
                        downdloddata();

                    }
                });
                // Nothing is shown unless at least one video is ticked.
                if (panduaxuanzong()) {
                    if (mWiFiNetworkInfo.isConnected()) {
                        mQingXiDuDialog.show();
                    } else {
                        mIsWifiDialod.show();
                        // Registered right after show() but still on the UI thread before any tap
                        // can be handled; sure chains into the bitrate dialog.
                        mIsWifiDialod.setAPPChoosePayWayListener(new IsWifiDownDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mIsWifiDialod.dismiss();
                                mQingXiDuDialog.show();
                            }

                            @Override
                            public void quexiao() {
                                mIsWifiDialod.dismiss();
                            }
                        });
                    }
                } else {
                    Toast.makeText(this, "请先勾选您所要下载的课程", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.jumptolist:
                // Guards against tapping before the response has arrived.
                if (mLiveInfVo != null) {
                    if (mLiveInfVo.getData() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", sid);
                        bundle.putString("id", mLiveInfVo.getData().getLiveinfo().getId());
                        bundle.putString("name", mLiveInfVo.getData().getLiveinfo().getTitle());
                        // Type "2" matches the last PolyvDownloadInfo field used in
                        // downlodvideonew.
                        bundle.putString("type", "2");
                        PassagewayHandler.jumpActivity(DownLodJingVideoListActivity.this, PolyvDownloadActivity.class, bundle);
                    }


                }
                break;
        }
    }

    /**
     * 是否至少选择了一个课程
     */
    private boolean panduaxuanzong() {
        // Scans the whole list without stopping early; the result is true if any item is flagged.
        boolean choosestatus = false;
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).isChoosestatus()) {
                choosestatus = true;
            }
        }
        return choosestatus;
    }

    /**
     * 遍历所有课程并下载
     */
    private void downdloddata() {
        // Walks the grouped list; the items are the same objects as in videoList, so the flags
        // agree.
        for (KcinfonewBean.DataBean.FilelistBean custentity : list) {
            List<KcinfonewBean.DataBean.FilelistBean.ListBean> listdatas = custentity.getList();
            for (KcinfonewBean.DataBean.FilelistBean.ListBean listdata : listdatas) {
                if (listdata.isChoosestatus()) {
                    LogUtil.e("downlodstart", listdata.getName());
                    // Returns at once; the metadata load and the download start happen later in a
                    // callback, so the dialog below appears before any video is queued.
                    downlodvideonew(listdata);
                }
            }
        }

        // On confirm the download screen opens with isStarting true plus the same sid, id, name
        // and type keys the jumptolist branch sends.
        new CommomDialog(this, R.style.dialog, "下载提示", "视频下载中,查看下载任务", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isStarting", true);
                    bundle1.putString("sid", sid);
                    bundle1.putString("id", mLiveInfVo.getData().getLiveinfo().getId());
                    bundle1.putString("name", mLiveInfVo.getData().getLiveinfo().getTitle());
                    bundle1.putString("type", "2");
                    PassagewayHandler.jumpActivity(DownLodJingVideoListActivity.this, PolyvDownloadActivity.class, bundle1);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * 开始下载
     */
    private void downlodvideonew(KcinfonewBean.DataBean.FilelistBean.ListBean videoInfo) {
        // Each chosen video triggers its own metadata load; the work happens in onloaded for that
        // video.
        Video.loadVideo(videoInfo.getVideo_key(), new PolyvVideoVOLoadedListener() {
            @Override
            public void onloaded(final Video video) {
                LogUtil.e("mQingXiDu:", mQingXiDu + "==============ssx");
                try {
                    String[] bitRateNameArray = PolyvBitRate.getBitRateNameArray(video.getDfNum());
                    // Compares the chosen number with how many bitrate names the video has; for
                    // example, two names and a choice of 3 give 3 > 2, so the video's maximum
                    // bitrate number replaces it.
                    if (mQingXiDu > bitRateNameArray.length) {
                        mQingXiDu = PolyvBitRate.getMaxBitRate(video.getDfNum()).getNum();

                    }
                    // The flag is checked again when the callback runs, so a video unticked after
                    // the tap is skipped.
                    if (videoInfo.isChoosestatus()) {
                        //课程选择状态
                        if ("1".equals(videoInfo.getIsbuy()) || "1".equals(videoInfo.getFree())) {
                            PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(videoInfo.getVideo_key(),
                                    video.getDuration(),
                                    video.getFileSizeMatchVideoType(mQingXiDu),
                                    mQingXiDu,
                                    videoInfo.getName(),
                                    video.getFirstImage(),
                                    // 课程附属信息
                                    mLiveInfVo.getData().getLiveinfo().getTitle(),
                                    mLiveInfVo.getData().getLiveinfo().getId(),
                                    mLiveInfVo.getData().getLiveinfo().getImages(),
                                    "2");
                            // A row that isAdd already reports is neither inserted again nor
                            // restarted, which stops repeated taps from queuing duplicates.
                            if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(downloadInfo)) {
                                // 存数据库
                                downloadSQLiteHelper.insert(downloadInfo);
                                // The downloader is looked up by video key and bitrate; the
                                // listener is attached before start so no callback is missed.
                                final PolyvDownloader mVideoDownloader = PolyvDownloaderManager.getPolyvDownloader(videoInfo.getVideo_key(), mQingXiDu);
                                //设置下载监听器
                                mVideoDownloader.setPolyvDownloadProressListener(new MyDownloadListener(DownLodJingVideoListActivity.this, downloadInfo));
                                //开始下载
                                mVideoDownloader.start(DownLodJingVideoListActivity.this);
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Static nested class, so it holds no implicit activity reference; the context is kept weakly
     * and used only for failure toasts.
     */
    private static class MyDownloadListener implements IPolyvDownloaderProgressListener {

        private WeakReference<Context> contextWeakReference;
        private PolyvDownloadInfo downloadInfo;
        private long total;

        MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            this.contextWeakReference = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownload(long current, long total) {
            // Only the latest total is kept; current progress is not recorded.
            this.total = total;
        }

        @Override
        public void onDownloadSuccess() {
            // If no progress event arrived, total is still 0 and becomes 1, so the row is updated
            // with equal, nonzero progress and total values.
            if (total == 0) {
                total = 1;
            }
            downloadSQLiteHelper.update(downloadInfo, total, total);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason reason) {
            String message = PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType());
            // The toast is skipped once the context has been collected.
            if (contextWeakReference.get() != null) {
                Toast.makeText(contextWeakReference.get(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
