/*
 * Shows one album's episode list in a RecyclerView, fetched from the server one page at a time.
 * Each request is a hand-built JSON string, AES-encrypted into a single encode_mcaesdata form
 * field. setAlbumid and setShow must run before onCreateView, because initUI reads their fields to
 * build the adapter, pick the saved sort order and send the first request. After a full load by
 * albumfilelist2, loadMore pages forward for ascending order or backward for descending, starting
 * from the page the server returned. Row clicks open the audio or video player, and the download
 * button queues purchased audio through Aria. EventBus strings trigger reloads.
 */
package com.cn.rendavan.fragments.fm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownloadBatchActivity;
import com.cn.rendavan.activitys.download.DownloadingActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmMuLuZhuanJiAdapter;
import com.cn.rendavan.adapters.ZhuanJiXuanjieAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.DialogFmPay;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmdownlodfile.util.ImageLoader;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MuLuFragment extends Fragment {
    /**
     * Sort flag read from local config in initUI: an empty value or "1" means ascending, and any
     * other stored value means descending.
     */
    String mPaiXuStatus = "";
    String albumid;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    FmMuLuZhuanJiAdapter fmMuLuZhuanJiAdapter;
    @ViewInject(R.id.choosedata)
    private TextView mTextChoosePage;
    @ViewInject(R.id.ll_view)
    private LinearLayout ll_view;
    @ViewInject(R.id.downloddata)
    private LinearLayout mDownlodData;//下载集合
    @ViewInject(R.id.xrefreshview)
    XRefreshView xRefreshView;
    //分集数据
    private PopupWindow mPopWindow;
    @ViewInject(R.id.chooseitenm)
    private LinearLayout chooseitenm;
    ZhuanJiXuanjieAdapter zhuanJiXuanjieAdapter;
    private ZhuanJiMuLuBean zhuanJiMuLuBean;
    /**
     * page is the page sent by albumfilelist2, and addPage is the cursor that loadMore moves.
     * After each successful full load, all three are overwritten with the page the server reports.
     */
    int page = 1, subPage = 1, addPage = 1;
    /**
     * Total page count from the server's pagesum. loadMore is installed only when this exceeds 1.
     */
    private int pageNum = 1;
    /**
     * Section ranges from the last full load, which feed the page-picker grid. Each entry carries
     * a page number, a start and end label, and a selected flag.
     */
    List<ZhuanJiMuLuBean.DataBean.SectionBean> pagelist = new ArrayList<>();
    /**
     * 0 means ascending and 1 means descending. It chooses whether loadMore walks pages up or
     * down.
     */
    private int PAIXUSTATUS = 0;
    String sorttype = "ASC";//asc 正序    desc 倒序
    /**
     * The sort toggle sets this to "1", while the section picker and loadMore set it to "0". It
     * keeps its last value for later pull-to-refresh reloads.
     */
    String reset = "1";//1 代表重置   0 代表不重置
    /**
     * Passed as the last argument of RetrofitClient.request. It is true only for the initial load,
     * albumfilelist2(0).
     */
    private boolean isdialog;
    int postion;
    //排序名
    @ViewInject(R.id.paixuname)
    private TextView mPaiXuName;
    //排序按钮
    @ViewInject(R.id.paixulayout)
    private LinearLayout mPaiXu;
    //排序图片
    @ViewInject(R.id.paixustatus)
    private ImageView paixustatus;
    @ViewInject(R.id.tvCom)
    private TextView tvCom;
    String copyrightbuylink;
    @ViewInject(R.id.llTip)
    private LinearLayout llTip;
    @ViewInject(R.id.tvTip)
    private TextView tvTip;
    String statement;
    String mZhuanJiIsFree = "";
    boolean isShow = false;
    /**
     * Selects the player activity on row click and gates both download paths. With the default of
     * 2, downloads are refused until setAlbumid supplies 1.
     */
    private int resourcetype = 2; //音频1  视频2
    /**
     * Only "0" permits a single-item download. "1" selects the refund message instead.
     */
    private String isreFund = "0";  //申请退款  不能下载

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are injected before initUI because initUI touches them. setonClick runs after
        // initUI because it needs the adapter that initUI creates.
        View view = inflater.inflate(R.layout.fragment_fm_mulu, container, false);
        ViewUtils.inject(this, view);
        initUI();
        setonClick();
        return view;
    }

    /**
     * Stores the album context. The values are read only when the view is built, so calling this
     * after onCreateView does not change the adapter or the first request already sent.
     */
    public void setAlbumid(String data, String mZhuanJiIsFree, String statement, int resourcetype, String name, String imageUrl, String isreFund) {
        this.albumid = data;
        this.mZhuanJiIsFree = mZhuanJiIsFree;
        this.statement = statement;
        this.resourcetype = resourcetype;
        this.name = name;
        this.imageUrl = imageUrl;
        this.isreFund = isreFund;
    }

    private String name;
    private String imageUrl;
    public void setShow(boolean isShow,String copyrightbuylink){
        this.isShow =  isShow;
        this.copyrightbuylink = copyrightbuylink;
    }

    /**
     * Every String posted on the bus reaches both subscribers, and each acts only on its own
     * value. The "is_show" and "is_hide" strings this fragment posts itself are ignored here.
     * "UPDATAMULU" reloads from page 1 without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mulu(String message) {
        if (message.equals("UPDATAMULU")) {
            page = 1;
            albumfilelist2(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void muluPlay(String message) {
        // After a payment, the adapter is told to show its tip before the list is reloaded from
        // page 1.
        if ("PAYSUCCESS".equals(message)) {
            page = 1;
            fmMuLuZhuanJiAdapter.setShowTip(true);
            albumfilelist2(1);
        }
    }

    public void initUI() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroyView unregisters, keeping one registration per created view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Footer row appended after the last episode. Because it is part of the adapter, it is
        // also counted in the scroll listener's item count.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_mulu_view, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives mZhuanJiIsFree and resourcetype here, once, so later changes to
        // those fields do not reach it.
        fmMuLuZhuanJiAdapter = new FmMuLuZhuanJiAdapter(getActivity(),mZhuanJiIsFree,resourcetype);
        recyclerview.setAdapter(fmMuLuZhuanJiAdapter);
        fmMuLuZhuanJiAdapter.addFooterView(view);
        fmMuLuZhuanJiAdapter.setImage(isShow);
        tvCom.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if(isShow){
            llTip.setVisibility(View.VISIBLE);
            tvTip.setText(statement);
        }else{
            llTip.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(copyrightbuylink)){
            tvCom.setVisibility(View.VISIBLE);
        }else{
            tvCom.setVisibility(View.GONE);
        }

        // The saved order uses "Albumid" plus the album id as both the name and the key, so album
        // 42 uses "Albumid42". It defaults to "". The sort button writes "2" for descending and
        // "1" for ascending.
        mPaiXuStatus = (String) AppsLocalConfig.readConfig(getActivity(), "Albumid" + albumid, "Albumid" + albumid, "", 5);
        if (mPaiXuStatus.isEmpty()) {
            mPaiXuName.setText("正序");
            sorttype = "ASC";
            paixustatus.setImageResource(R.drawable.fmzhengxu);
            PAIXUSTATUS = 0;
        } else {
            if (mPaiXuStatus.equals("1")) {
                mPaiXuName.setText("正序");
                sorttype = "ASC";
                paixustatus.setImageResource(R.drawable.fmzhengxu);
                PAIXUSTATUS = 0;
            } else {
                mPaiXuName.setText("倒序");
                sorttype = "DESC";
                paixustatus.setImageResource(R.drawable.fmdaoxu);
                PAIXUSTATUS = 1;
            }
        }
        // The initial load passes 0, which is the only path that shows the loading dialog.
        albumfilelist2(0);
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        // Pull-down refresh waits 2 s, then reloads. albumfilelist2 stops the header animation on
        // both success and failure. Pull-up loading is disabled here, and paging is done by the
        // adapter's load-more instead.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新请求
                        page = 1;
                        // Only page is reset, so sorttype and the current reset flag carry over
                        // into the reload.
                        albumfilelist2(1);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        setGestureListener();
    }

    /**
     * Posts "is_show" when scrolling stops or when the last row sits flush with the list's bottom
     * edge. Posts "is_hide" while a drag or fling is in progress.
     */
    private void setGestureListener() {
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the latest scroll step had dy > 0. It is updated on every onScrolled call.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e(newState+"newState---------------");
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post("is_show");

                } else {//滚动时候
                    EventBus.getDefault().post("is_hide");

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 表示向下滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
                // Takes the last attached child and compares its bottom with the list bottom minus
                // padding. The bottom test holds only when this child is also the final adapter
                // position, which is the footer.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastChildBottom = lastChildView.getBottom();
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                LogUtil.e(dy+"---------------"+dx + "lastPosition" + lastPosition + "recyclerView"+(recyclerView.getLayoutManager().getItemCount() - 1));
                // 触发操作表示recyclerView已经滑动到底部
                if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    EventBus.getDefault().post("is_show");

                }
            }
        });
    }

    /**
     * Redraws every row from existing data, for example after download state changes elsewhere.
     */
    public void onNotify() {
        fmMuLuZhuanJiAdapter.notifyDataSetChanged();
    }



    private boolean isNextFragment;
    /**
     * Wires all click handlers. It must run after initUI because it attaches listeners to
     * fmMuLuZhuanJiAdapter.
     */
    private void setonClick() {
        tvCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogFmPay(getActivity(),copyrightbuylink).show();
            }
        });
        mDownlodData.setOnClickListener(new View.OnClickListener() {
            //批量下载
            @Override
            public void onClick(View v) {
                // Batch download is offered only for audio (resourcetype 1). Video only shows a
                // toast.
                if(resourcetype == 2){
                    ToastUtil.showCenterShort(getContext(), "视频暂时不支持下载哦");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("albumid",albumid);
                    bundle.putString("audioid", "audioid");
                    bundle.putString("name", name);
                    bundle.putString("imageUrl", imageUrl);
                    bundle.putInt("resourcetype", resourcetype);
                    PassagewayHandler.jumpActivity(getActivity(), DownloadBatchActivity.class, bundle);

                }
            }
        });


        chooseitenm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        // Opens the player using the first fileinfo entry's audiokey plus the album id. Rows with
        // no fileinfo only show a toast.
        fmMuLuZhuanJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                postion = position;
                ZhuanJiMuLuBean.DataBean.ListBean bean = (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);

                if (bean.getFileinfo().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", bean.getFileinfo().get(0).getAudiokey());
                    bundle.putString("data", albumid);
                    if(1 == resourcetype){
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    }else{
                        // Any video view held in FmVideoMainActivity's static field is destroyed
                        // before another video screen is opened.
                        if (FmVideoMainActivity.videoView != null){
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);

                    }
                    // Playback in MusicServer is stopped, after seeking to 0, only when it is
                    // playing a different key. Tapping the episode that is already playing leaves
                    // it running.
                    if (null != MusicServer.musicUtil){
                        if(null != MusicServer.musicUtil.getmMediaPlayer()){
                            if(MusicServer.musicUtil.getmMediaPlayer().isPlaying()){
                                if(!MusicServer.musicUtil.getKey().equals(bean.getFileinfo().get(0).getAudiokey())){
                                    MusicServer.musicUtil.getmMediaPlayer().seekTo(0);
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort(getActivity(), "音频无法播放");
                }
            }
        });

        fmMuLuZhuanJiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, which prevents queuing the same download twice.
                if (ToastUtil.isFastClick()) {
                    LogUtil.e("重复点击");
                    return;
                }
                if (view.getId() == R.id.ll_download) {
                    // The row is looked up by position in the list from the last full load held in
                    // zhuanJiMuLuBean.
                    if (zhuanJiMuLuBean != null && zhuanJiMuLuBean.getData() != null && zhuanJiMuLuBean.getData().getList() != null && zhuanJiMuLuBean.getData().getList().size() > 0) {
                        listBean = zhuanJiMuLuBean.getData().getList().get(position);
                        if (listBean != null&& listBean.getFileinfo()!=null && !listBean.getFileinfo().isEmpty()) {
                            // id_key is kept in a field because the downloading callback and
                            // downloadfinish both read it after the request returns.
                            id_key = listBean.getFileinfo().get(0).getAudiokey();
                        }
                        if (listBean != null) {
                            // The local record is keyed by the numeric audioid. Long.parseLong
                            // throws if audioid is not a number.
                            FileDownloadEntity entity = DataBaseUtil.loadDownloadData(Long.parseLong(listBean.getAudioid()));
                            if(1 == resourcetype){
                                // Downloading requires audio, isbuy "1", isreFund "0" and a
                                // non-empty first audiokey. Failing any purchase or refund check
                                // falls through to the message below.
                                if (listBean.getIsbuy().equals("1") && "0".equals(isreFund) && listBean.getFileinfo() != null && !listBean.getFileinfo().isEmpty() && !listBean.getFileinfo().get(0).getAudiokey().isEmpty()) {
                                    if (entity != null && entity.getFileId() == Long.parseLong(listBean.getAudioid())) {
                                        // State 1 means the file is already downloaded. Any other
                                        // stored state is treated as still queued, which includes
                                        // state 3 written by downloading, and opens the downloads
                                        // screen.
                                        if (entity.getDownloadState() == 1) {
                                            ToastUtil.showCenterShort(getContext(), "已下载,无需下载");
                                        } else {
                                            ToastUtil.showCenterShort(getContext(),"已在下载队列中");
                                            Intent intent = new Intent(getContext(), DownloadingActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        downloading(listBean.getFileinfo().get(0).getAudiokey());
                                    }
                                } else {
                                    if("1".equals(isreFund)){
                                        ToastUtil.showShort(getContext(), "申请退款中,不支持下载");
                                    }else{
                                        ToastUtil.showShort(getContext(), "请购买之后下载");
                                    }
                                }
                            }else{
                                ToastUtil.showCenterShort(getContext(), "视频暂时不支持下载哦");
                            }
                        }
                    }
                }
            }
        });

        // Toggling sort resets every page cursor to 1 and sets reset to "1". It flips the
        // direction, saves "2" or "1" under the album key, and reloads without the dialog.
        mPaiXu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset = "1";
                page = 1;
                subPage = 1;
                addPage = 1;

                if (PAIXUSTATUS == 0) {
                    sorttype = "DESC";
                    mPaiXuName.setText("倒序");
                    paixustatus.setImageResource(R.drawable.fmdaoxu);
                    PAIXUSTATUS = 1;
                    AppsLocalConfig.saveConfig(getActivity(), "Albumid" + albumid, "Albumid" + albumid, "2", 5, true);
                } else {
                    mPaiXuName.setText("正序");
                    sorttype = "ASC";
                    paixustatus.setImageResource(R.drawable.fmzhengxu);
                    PAIXUSTATUS = 0;
                    AppsLocalConfig.saveConfig(getActivity(), "Albumid" + albumid, "Albumid" + albumid, "1", 5, true);
                }
                albumfilelist2(1);
            }
        });
    }

    DownloadingBean downloadingBean;
    private ZhuanJiMuLuBean.DataBean.ListBean listBean;

    private String id_key;

    /**
     * Asks the server for the file URL of one audiokey. Only code "10000" with a non-empty fileurl
     * starts a download. Other codes do nothing, and network failures are ignored.
     */
    private void downloading(String audioKey) {
        Map<String, String> map = new HashMap<>();
        String crypedDataBefore = null;
        try {
            String userKey = User.getAppKey(getContext());
            String usertoken = User.getToken(getContext());
            String params = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + userKey + "\",\"token\":\"" + usertoken + "\",\"audiokey\":\"" + audioKey + "\"}";
            crypedDataBefore = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same encryption call and field name are used by every request in this class.
        String enCodeData = AesEncryptionUtil.encrypt(crypedDataBefore, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", enCodeData);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().downloading(map), new IResponseListener<DownloadingBean>() {
            @Override
            public void onSuccess(DownloadingBean bean) {
                downloadingBean = bean;
                if (downloadingBean.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(getContext(),"正在下载中...");
                    if (!downloadingBean.getData().getFileurl().isEmpty()) {
                        // The entity's file id comes from the returned audioid, and the URL is
                        // resolved by ImageLoader.getResourceUrl. It also holds the album id,
                        // cover, id_key, album name, size and title.
                        FileDownloadEntity entity = new FileDownloadEntity(
                                Long.parseLong(downloadingBean.getData().getAudioid()), albumid, imageUrl,
                                ImageLoader.getResourceUrl(downloadingBean.getData().getFileurl()), 2, id_key, name, Long.valueOf(downloadingBean.getData().getFilesize()), downloadingBean.getData().getAudiotitle());
                        AriaDownloadUtils.getUtils().startDownload(entity);
                        // Stored as state 3 right after starting. The download button later sees a
                        // record that is not 1 and reports it as already queued.
                        entity.downloadState = 3;
                        DataBaseUtil.cacheDownloadData(entity);
                        // Rows are redrawn so the new queued state shows. downloadfinish then
                        // reports the same key.
                        fmMuLuZhuanJiAdapter.notifyDataSetChanged();
                        downloadfinish(id_key);
                    } else {
                        ToastUtil.show(getContext(), "连接异常");
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Sends the same signcode, key, token and audiokey payload as downloading to a separate
     * endpoint. Both response callbacks are empty, so the result is not used.
     */
    private void downloadfinish(String audioKey) {
        Map<String, String> map = new HashMap<>();
        String crypedDataBefore = null;
        try {
            String userKey = User.getAppKey(getContext());
            String usertoken = User.getToken(getContext());
            String params = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + userKey + "\",\"token\":\"" + usertoken + "\",\"audiokey\":\"" + audioKey + "\"}";
            crypedDataBefore = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String enCodeData = AesEncryptionUtil.encrypt(crypedDataBefore, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", enCodeData);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().downloadfinish(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


    /**
     * Dims the window to 0.5 and shows a grid of pagelist sections under ll_view. Picking one
     * reloads that section. For example, a section with page 3, start 101 and end 150 sets the
     * label to "101~150" and requests page 3.
     */
    private void showPopupWindow() {
        setBackgroundAlpha(getActivity(), 0.5f);   //设置屏幕透明度
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.fmpop_chooseitem_layout, null, false);
        // Created as focusable, with content sized to full width and wrapped height.
        mPopWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popupWindow_view);
        LinearLayout outsidedata = popupWindow_view.findViewById(R.id.outsidedata);
        GridView indexGrid = popupWindow_view.findViewById(R.id.dataindexgrid);
        zhuanJiXuanjieAdapter = new ZhuanJiXuanjieAdapter(getActivity(), pagelist);
        indexGrid.setAdapter(zhuanJiXuanjieAdapter);
        zhuanJiXuanjieAdapter.notifyDataSetChanged();
        indexGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All three cursors jump to the section's page. reset "0" tells the server not to
                // reset, and loadMore then continues from here.
                page = pagelist.get(position).getPage();
                subPage = pagelist.get(position).getPage();
                addPage = pagelist.get(position).getPage();
                reset = "0";
                mTextChoosePage.setText(pagelist.get(position).getStart() + "~" + pagelist.get(position).getEnd());
                mPopWindow.dismiss();
                // Exactly one section, the tapped one, is flagged as selected for the grid's
                // highlight.
                for (int j = 0; j < pagelist.size(); j++) {
                    if (j == position) {
                        pagelist.get(j).setStatus(true);
                    } else {
                        pagelist.get(j).setStatus(false);
                    }
                }
                zhuanJiXuanjieAdapter.notifyDataSetChanged();
                albumfilelist2(1);
            }
        });


        // The popup's outer area acts as a backdrop, and tapping it dismisses the popup.
        outsidedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(ll_view, Gravity.BOTTOM, 0, 0);
        // Every dismissal, whether by pick, backdrop or outside touch, restores full opacity.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the guarded register in initUI, so the fragment stops receiving events once
        // its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sets the window's alpha and toggles FLAG_DIM_BEHIND. Exactly 1 clears the dim flag, and any
     * other value adds it.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Replaces the list with one full page. i == 0 enables the loading dialog. Page, sort type and
     * reset flag come from the fields.
     */
    private void albumfilelist2(int i) {
        if (i == 0) {
            isdialog = true;
        } else {
            isdialog = false;
        }
        Map<String, String> map = new HashMap<>();
        String crypedDataBefore = null;
        try {
            String signCode = RendaVanApplication.mSignCode.signcode();
            String userKey = User.getAppKey(getActivity());
            String usertoken = User.getToken(getActivity());
            String params = "{\"signcode\":\"" + signCode + "\",\"key\":\"" + userKey + "\",\"token\":\"" + usertoken + "\",\"albumid\":\"" + albumid + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + page + "\"}";
            crypedDataBefore = params;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String enCodeData = AesEncryptionUtil.encrypt(crypedDataBefore, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", enCodeData);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean bean) {
                // The refresh header is stopped for every response, including non-"10000" codes
                // that change nothing else.
                xRefreshView.stopRefresh();
                zhuanJiMuLuBean = bean;
                if (zhuanJiMuLuBean.getCode().equals("10000")) {
                    pageNum = zhuanJiMuLuBean.getData().getPagesum();
                    // The server's page becomes the load-more starting point. For example, after
                    // loading page 3, ascending load-more asks for 4 and descending asks for 2.
                    page = zhuanJiMuLuBean.getData().getPage();
                    subPage = zhuanJiMuLuBean.getData().getPage();
                    addPage = zhuanJiMuLuBean.getData().getPage();
                    if (zhuanJiMuLuBean.getData().getList().size() > 0) {
                        fmMuLuZhuanJiAdapter.setNewData(zhuanJiMuLuBean.getData().getList());
                    }else {
                        // An empty result still clears old rows before the empty layout is shown.
                        fmMuLuZhuanJiAdapter.setNewData(zhuanJiMuLuBean.getData().getList());
                        fmMuLuZhuanJiAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                    }
                    fmMuLuZhuanJiAdapter.notifyDataSetChanged();
                    // Replaces the section list, so a popup opened later shows the ranges from
                    // this response.
                    pagelist = zhuanJiMuLuBean.getData().getSection();
                    // Single-page albums get no load-more listener. With more pages, loadMore also
                    // switches reset to "0".
                    if (pageNum > 1) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        },isdialog);

    }


    /**
     * Registers the adapter's bottom-of-list callback on recyclerview. Ascending appends pages
     * above addPage up to pageNum, and descending appends pages below it down to 1. When a request
     * fails or returns another code, the cursor step is undone so the next trigger retries the
     * same page.
     */
    private void loadMore() {
        reset = "0";
        fmMuLuZhuanJiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (PAIXUSTATUS == 0) {
                    // For example, with pageNum 5 and addPage 5, the list ends. With addPage 2,
                    // the cursor becomes 3 and page 3 is requested.
                    if (addPage >= pageNum) {
                        fmMuLuZhuanJiAdapter.loadMoreEnd();
                    } else {
                        addPage++;
                        Map<String, String> map = new HashMap<>();
                        String crypedDataBefore = null;
                        try {
                            String signCode = RendaVanApplication.mSignCode.signcode();
                            String userKey = User.getAppKey(getActivity());
                            String usertoken = User.getToken(getActivity());
                            String params = "{\"signcode\":\"" + signCode + "\",\"key\":\"" + userKey + "\",\"token\":\"" + usertoken + "\",\"albumid\":\"" + albumid + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + addPage + "\"}";
                            crypedDataBefore = params;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String enCodeData = AesEncryptionUtil.encrypt(crypedDataBefore, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                        map.put("encode_mcaesdata", enCodeData);
                        RetrofitClient.request(getContext(), RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean bean) {
                                if (bean.getCode().equals("10000")) {
                                    // pagesum is re-read on each page in case the server's total
                                    // changes.
                                    pageNum = bean.getData().getPagesum();
                                    fmMuLuZhuanJiAdapter.addData(bean.getData().getList());
                                    fmMuLuZhuanJiAdapter.loadMoreComplete();
                                } else {
                                    // Undoes the increment made before the request.
                                    addPage--;
                                    fmMuLuZhuanJiAdapter.loadMoreFail();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException e) {
                                addPage--;
                                fmMuLuZhuanJiAdapter.loadMoreFail();
                            }
                        });
                    }
                } else {
                    // In descending order, earlier page numbers come next. For example, starting
                    // at page 3 requests 2, then 1, then ends once addPage is 1.
                    if (addPage <= 1) {
                        fmMuLuZhuanJiAdapter.loadMoreEnd();
                    } else {
                        addPage--;
                        Map<String, String> map = new HashMap<>();
                        String crypedDataBefore = null;
                        try {
                            String signCode = RendaVanApplication.mSignCode.signcode();
                            String userKey = User.getAppKey(getActivity());
                            String usertoken = User.getToken(getActivity());
                            String params = "{\"signcode\":\"" + signCode + "\",\"key\":\"" + userKey + "\",\"token\":\"" + usertoken + "\",\"albumid\":\"" + albumid + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + addPage + "\"}";
                            crypedDataBefore = params;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String enCodeData = AesEncryptionUtil.encrypt(crypedDataBefore, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                        map.put("encode_mcaesdata", enCodeData);

                        RetrofitClient.request(getContext(), RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean bean) {
                                if (bean.getCode().equals("10000")) {
                                    pageNum = bean.getData().getPagesum();
                                    fmMuLuZhuanJiAdapter.addData(bean.getData().getList());
                                    fmMuLuZhuanJiAdapter.loadMoreComplete();
                                } else {
                                    // Undoes the decrement made before the request.
                                    addPage++;
                                    fmMuLuZhuanJiAdapter.loadMoreFail();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException e) {
                                addPage++;
                                fmMuLuZhuanJiAdapter.loadMoreFail();
                            }
                        });

                    }
                }
            }
        }, recyclerview);
    }

}
