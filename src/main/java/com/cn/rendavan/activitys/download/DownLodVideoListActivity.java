/*
 * Lists a course's videos grouped into sections, lets the user tick videos, and queues the ticked
 * ones for offline download. On creation it pauses any other audio or video that is playing and
 * loads the download records already stored by the SQLite helper. It then fetches the course for
 * the intent's sid through an encrypted request, and the response fills the expandable list, a
 * flattened videoList of the same item objects, and the purchase flag. Starting a download asks
 * for Wi-Fi confirmation when needed, then a quality, then loads each ticked video's metadata and
 * starts a downloader whose progress listener writes to the shared static helper.
 */
package com.cn.rendavan.activitys.download;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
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

import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.adapters.VideoDownLodtAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.IsWifiDownDialog;
import com.cn.rendavan.dialog.QingXiDuDialog;
import com.cn.rendavan.downlodvideo.PolyvDownloadActivity;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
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

public class DownLodVideoListActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.yuzhonglistview)
    private ExpandableListView yuzhonglistview;
    @ViewInject(R.id.downlodall)
    private LinearLayout mDownLodAll;
    @ViewInject(R.id.downlodstart)
    private LinearLayout mDownLodStart;
    @ViewInject(R.id.quanxuan)
    private TextView mShengMIng;
    @ViewInject(R.id.playOrder_confirm_balanceRadio)
    private CheckBox mChooseAll;
    @ViewInject(R.id.jumptolist)
    private LinearLayout mJumpTo;
    VideoDownLodtAdapter videoDownLodtAdapter;
    /**
     * Static so the static MyDownloadListener can reach it; it is assigned in initActivity.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    private String sid;
    /**
     * Section groups from the latest response; the whole list is replaced on success, so the
     * initial empty list only exists before data arrives.
     */
    private List<VideoplayBean.DataBean.SplistBean> list = new ArrayList<>();
    /**
     * Download records already stored, read once in initActivity and handed to the adapter along
     * with the sections.
     */
    private List<PolyvDownloadInfo> lists = new ArrayList<>();
    /**
     * Every item of every section in order; it holds the same objects as list, so a choosestatus
     * change made through either is seen by both.
     */
    private List<VideoplayBean.DataBean.SplistBean.ListBean> videoList = new ArrayList<>();
    VideoplayBean mLiveInfVo;
    private QingXiDuDialog mQingXiDuDialog;
    /**
     * Quality number picked in QingXiDuDialog; it starts at 1 and is clamped per video in
     * downlodvideonew.
     */
    private int mQingXiDu = 1;
    /**
     * True when the response's buy field is "YES"; when false, only items whose free value is 1
     * can be downloaded.
     */
    boolean isBuy;
    IsWifiDownDialog mIsWifiDialod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_downlod_list);
        ViewUtils.inject(this);
        // The music player is paused and its temp directory deleted only when music is actually
        // playing, while each of the three static video views is paused whenever it exists, so
        // nothing keeps playing over this screen.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
            BaseFileUtil.deleteFile(FileUtils.getTempDir()); //删除临时文件
        }
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }
        if (VideoPlayContentNoStartActivity.videoView != null) {
            VideoPlayContentNoStartActivity.videoView.pause();
        }
        if (JingPinKeChengActivity.videoView != null) {
            JingPinKeChengActivity.videoView.pause();
        }
        initActivity();
    }

    @OnClick(R.id.title_backIcon)
    public void onBack(View v) {
        finish();
    }

    private void initActivity() {
        sid = getIntent().getStringExtra("sid");
        // Loaded before the request so the adapter built in the response callback can see which
        // videos already have a download record.
        lists.addAll(PolyvDownloadSQLiteHelper.getInstance(this).getAll());
        mQingXiDuDialog = new QingXiDuDialog(this, R.style.DialogTheme);
        mIsWifiDialod = new IsWifiDownDialog(this, R.style.DialogTheme);
        // Fills the static helper that MyDownloadListener callbacks write to.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        titleText.setText("下载");
        mDownLodAll.setOnClickListener(this);
        mDownLodStart.setOnClickListener(this);
        mJumpTo.setOnClickListener(this);
        downloadData(sid);
        // Returning true consumes every group click, so the groups expanded after loading can
        // never be collapsed.
        yuzhonglistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() { // 不可展关
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    private void downloadData(String sid) {
        Map<String, String> sEntity = new HashMap<>();
        String strMsg = null;
        try {
            // The request body is a JSON string of sign code, app key, token and sid; it is
            // encrypted and sent as the single form field encode_mcaesdata.
            String paramJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\""
                    + ",\"token\":\"" + User.getToken(this) + "\",\"sid\":\"" + sid + "\"}";
            strMsg = paramJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(strMsg, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        sEntity.put("encode_mcaesdata", s);
        RetrofitClient.request(this, RetrofitClient.createApi().getFmVideoPlay(sEntity), new IResponseListener<VideoplayBean>() {
            @Override
            public void onSuccess(VideoplayBean mVideoLiveBeans) {
                mLiveInfVo = mVideoLiveBeans;
                // Only the response code "10000" counts as success; any other code shows the
                // server's message and leaves the list unfilled.
                if ("10000".equals(mLiveInfVo.getCode())) {
                    isBuy = "YES".equals(mLiveInfVo.getData().getBuy());
                    list = mLiveInfVo.getData().getSplist();
                    DownLodVideoListActivity.this.videoDownLodtAdapter = new VideoDownLodtAdapter(DownLodVideoListActivity.this, list, lists, isBuy);
                    yuzhonglistview.setGroupIndicator(null);
                    yuzhonglistview.setAdapter(videoDownLodtAdapter);
                    // An empty-state view is added to the list's parent and registered as its
                    // empty view, so it appears when the response has no sections.
                    View empty = LayoutInflater.from(DownLodVideoListActivity.this).inflate(R.layout.empty_no_list, null);
                    empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ((ViewGroup) yuzhonglistview.getParent()).addView(empty);
                    yuzhonglistview.setEmptyView(empty);
                    // Read before any group is expanded, so it still equals the number of groups;
                    // the loop uses this stored value as group indexes.
                    int groupCount = yuzhonglistview.getCount();
                    for (int i = 0; i < groupCount; i++) {
                        yuzhonglistview.expandGroup(i);
                    }
                    // Called after expansion so the measured rows include every child item.
                    setListViewHeight(yuzhonglistview);
                    // Collects references to each section's items, so select-all and the selection
                    // check work on the same objects the adapter shows.
                    for (VideoplayBean.DataBean.SplistBean splistBean : list) {
                        videoList.addAll(splistBean.getList());
                    }
                    videoDownLodtAdapter.setOnPlayListener(new VideoDownLodtAdapter.setOnPlayListener() {
                        @Override
                        public void sure(int parentPosition, int childPosition) {
                            list.get(parentPosition).getList().get(childPosition).setChoosestatus(true);
                        }

                        @Override
                        public void quexiao(int parentPosition, int childPosition) {
                            list.get(parentPosition).getList().get(childPosition).setChoosestatus(false);
                        }
                    });
                } else {
                    ToastUtil.show(DownLodVideoListActivity.this, mLiveInfVo.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException error) {
                ToastUtil.showCenterShort(DownLodVideoListActivity.this, error.getEmsg());
            }
        }, true);
    }

    /**
     * Sums the height of each adapter row measured with measure(0, 0), then adds one divider
     * between each pair of rows. For example, three rows of 100px with 2px dividers give 300 + 2 ×
     * 2 = 304px, so the list is laid out at the full height of all its rows.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // A new view per row, with no recycled view passed in, so each row is measured on its
            // own.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params); }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downlodall:
                // onclickstatus 0 means nothing is bulk-selected: the first tap ticks every item
                // and the next clears them. The select path updates the checkbox and label even
                // with no videos, while the clear path changes them and resets the state only when
                // videos exist.
                if (onclickstatus == 0) {
                    mChooseAll.setChecked(true);
                    mShengMIng.setText("全不选");
                    onclickstatus = 1;
                    if (videoList != null && videoList.size() > 0) {
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setChoosestatus(true);
                        }
                        // Passing the whole flattened list lets the adapter redraw every row with
                        // the new state.
                        videoDownLodtAdapter.setChooseAll(videoList, true); //刷新数据
                    }
                } else {
                    if (videoList != null && videoList.size() > 0) {
                        for (int i = 0; i < videoList.size(); i++) {
                            videoList.get(i).setChoosestatus(false);
                        }
                        videoDownLodtAdapter.setChooseAll(videoList, false); //刷新数据
                        mChooseAll.setChecked(false);
                        mShengMIng.setText("全选");
                        onclickstatus = 0;
                    }
                }
                break;
            case R.id.downlodstart:
                // Only the Wi-Fi network's state is read; any other connection counts as not on
                // Wi-Fi and goes through the confirmation dialog first.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); //  网络信息
                // Whichever path shows the quality dialog, the chosen number is stored before
                // downdloddata runs, because each download reads mQingXiDu.
                mQingXiDuDialog.setmListener(new QingXiDuDialog.QingXiDUChooseListener() {
                    @Override
                    public void ChooseData(int num) {
                        mQingXiDu = num;
                        mQingXiDuDialog.dismiss();
                        downdloddata(); //下载数据
                    }
                });
                // Nothing is downloaded unless at least one item is ticked.
                if (panduaxuanzong()) {
                    if (info.isConnected()) {
                        mQingXiDuDialog.show();
                    } else {
                        mIsWifiDialod.show();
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
                // Only navigates once a response has loaded; type is passed as "1" here, as in
                // downdloddata.
                if (mLiveInfVo != null && mLiveInfVo.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", sid);
                    bundle.putString("id", mLiveInfVo.getData().getSp().getId());
                    bundle.putString("name", mLiveInfVo.getData().getSp().getName());
                    bundle.putString("type", "1");
                    PassagewayHandler.jumpActivity(DownLodVideoListActivity.this, PolyvDownloadActivity.class, bundle);
                }
                break;
            default:
        }
    }

    /**
     * Bulk-selection state for the downlodall toggle: 0 at start or after clearing, 1 after
     * select-all. Ticks made through the adapter do not change it.
     */
    private int onclickstatus = 0;

    /**
     * True when at least one flattened item is ticked; false for an empty list.
     */
    private boolean panduaxuanzong() {
        boolean siNoChoose = false;
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).isChoosestatus()) {
                siNoChoose = true;
            }
        }
        return siNoChoose;
    }

    private void downdloddata() {
        // Walks the sections rather than videoList; both hold the same items, so the ticked set is
        // identical.
        for (VideoplayBean.DataBean.SplistBean splistBean : list) {
            List<VideoplayBean.DataBean.SplistBean.ListBean> listBeans = splistBean.getList();
            for (VideoplayBean.DataBean.SplistBean.ListBean listBean : listBeans) {
                if (listBean.isChoosestatus()) {
                    // Each call loads metadata asynchronously, so this loop returns before any
                    // download has actually been queued.
                    downlodvideonew(listBean);
                }
            }
        }
        // Shown at once; confirming opens the download task screen with isStarting set and the
        // same course extras as the jumptolist button.
        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "下载提示", "视频下载中,查看下载任务", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isStarting", true);
                    bundle.putString("sid", sid);
                    bundle.putString("id", mLiveInfVo.getData().getSp().getId());
                    bundle.putString("name", mLiveInfVo.getData().getSp().getName());
                    bundle.putString("type", "1");
                    PassagewayHandler.jumpActivity(DownLodVideoListActivity.this, PolyvDownloadActivity.class, bundle);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        commomDialog.show();
    }

    /**
     * Static and holding the context only weakly, so a download that outlives this screen does not
     * keep the activity reachable; it records results through the static helper.
     */
    private static class MyDownloadListener implements IPolyvDownloaderProgressListener {
        private WeakReference<Context> contextWeakReference;
        private PolyvDownloadInfo downloadInfo;
        /**
         * Last total reported by onDownload; it stays 0 if the downloader never reported progress.
         */
        private long total;

        MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            contextWeakReference = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownloadSuccess() {
            // With no reported size the total would be 0; 1 is used instead so the record is saved
            // with current equal to total, e.g. (1, 1) rather than (0, 0).
            if (total == 0) {
                total = 1;
            }
            downloadSQLiteHelper.update(downloadInfo, total, total);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason reason) {
            String error = PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType());
            // The toast is skipped when the context has already been collected.
            if (contextWeakReference.get() != null) {
                Toast.makeText(contextWeakReference.get(), error, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onDownload(long current, long total) {
            this.total = total;
        }
    }

    private void downlodvideonew(final VideoplayBean.DataBean.SplistBean.ListBean videoInfo) {
        Video.loadVideo(videoInfo.getVid(), new PolyvVideoVOLoadedListener() {
            @Override
            public void onloaded(Video video) {
                if (video != null) {
                    // Names of the bitrates this video offers, derived from its definition count.
                    String[] avaBitrate = PolyvBitRate.getBitRateNameArray(video.getDfNum());
                    int qingXiDu = mQingXiDu;
                    // A requested quality above the number of offered bitrates falls back to the
                    // video's highest bitrate number. For example, asking for 3 when only 2 names
                    // exist uses the max bitrate's number.
                    if (qingXiDu > avaBitrate.length) {
                        qingXiDu = PolyvBitRate.getMaxBitRate(video.getDfNum()).getNum();
                    } //最大最小值判断
                    Log.e("mQingXiDu:", "" + qingXiDu);
                    // Checked again at load time because the user can untick items while metadata
                    // is loading.
                    if (videoInfo.isChoosestatus()) {
                        // Items that are neither purchased nor free (free value 1) are skipped
                        // without any message.
                        if (isBuy || videoInfo.getFree() == 1) {
                            PolyvDownloadInfo info = new PolyvDownloadInfo(videoInfo.getVid(),
                                    video.getDuration(), video.getFileSizeMatchVideoType(qingXiDu),
                                    qingXiDu, videoInfo.getName(), video.getFirstImage(), mLiveInfVo.getData().getSp().getName(),
                                    mLiveInfVo.getData().getSp().getId(), mLiveInfVo.getData().getSp().getImages(), "1");
                            // isAdd prevents a second record for an already stored video, and the
                            // downloader starts only for a newly inserted record, so re-selecting
                            // a recorded video does nothing.
                            if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(info)) {
                                downloadSQLiteHelper.insert(info);
                                // The downloader is fetched by vid and the clamped bitrate,
                                // matching the quality saved in the record.
                                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videoInfo.getVid(), qingXiDu);
                                downloader.setPolyvDownloadProressListener(new MyDownloadListener(DownLodVideoListActivity.this, info));
                                downloader.start(DownLodVideoListActivity.this);
                            }
                        }
                    }
                }
            }
        });
    }
}
