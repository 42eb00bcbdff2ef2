/*
 * Shows a mini player bar for the current audio or video item and a bottom popup playlist for the
 * album being played. SpUtil.getResourcetype() picks the backend everywhere: "1" drives the shared
 * MusicServer.musicUtil player, and anything else drives the static FmVideoMainActivity.videoView.
 * notifyUi fills the bar and caches the parsed play data in mDataVo, which the popups, the
 * progress report and the list requests then read, so it must run before they do. Each list
 * request is built as a JSON string, AES-encrypted and posted under "encode_mcaesdata". The page
 * counters and sort state shared by the first load, pull-to-refresh and load-more keep the list
 * contiguous in either sort order.
 */
package com.cn.rendavan.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayPopListAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.views.MarqueTextView;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.RoundRectLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bar fragment whose views are bound by ButterKnife in onCreateView and refreshed from EventBus
 * events, onResume and popup actions.
 */
public class PopBarFragment extends Fragment {
    @BindView(R.id.ivList)
    ImageView ivList;
    @BindView(R.id.ivHui)
    ImageView ivHui;
    @BindView(R.id.rlImage)
    RoundRectLayout rlImage;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvAudio)
    MarqueTextView tvAudio;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    /**
     * Popup holding the video playlist; a new one is built on each open of the video list.
     */
    PopupWindow popupWindowVideo;
    /**
     * Popup holding the audio playlist; a new one is built on each open of the audio list.
     */
    PopupWindow popupWindowMusic;
    /**
     * Playlist views of whichever popup was opened last; paging callbacks and scrolling use these
     * references.
     */
    RecyclerView recyclerview;
    SwipeRefreshLayout refreshLayout;
    /**
     * Parsed copy of the play data stored in SpUtil; set by notifyUi only on the online path, so
     * it stays null until one online refresh has happened.
     */
    FmMainPlayVo mDataVo;
    /**
     * Adapter of the popup opened last; it is rebuilt each time a popup opens, and the list and
     * paging requests fill it.
     */
    FmPlayPopListAdapter fmPlayPopListAdapter;
    /**
     * audioKey marks the current item in the audio list, while fmalbumid and audioTitle are set
     * only from downloaded entries and feed the offline list.
     */
    private String audioKey, fmalbumid, audioTitle;
    /**
     * Listener told to close the bar when the popup's close control is tapped; it must be set
     * before that control is used, because it is called without a null check.
     */
    setCallBack setCallBack;
    /**
     * Last successful first-page list response, kept after albumfilelist2 succeeds.
     */
    ZhuanJiMuLuBean zhuanJiMuLuBean;


    /**
     * Registers the host's close listener; the popups call it from their close button.
     */
    public void setCallBack(PopBarFragment.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    /**
     * Creates the fragment with an empty arguments bundle; all of its state comes from SpUtil and
     * the shared players instead.
     */
    public static PopBarFragment instance() {
        Bundle args = new Bundle();
        PopBarFragment fragment = new PopBarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_music, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUI();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) { //在ui线程执行
        if ("noData".equals(msg)) {
            notifyUi();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDownEvent(FileDownloadEntity msg) { //在ui线程执行
        if (msg != null) {
            notifyDownloadUi(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIsPlay(String msg) { //在ui线程执行
        LogUtil.e("===============================onEventIsPlay" + msg);
        if ("isPlay".equals(msg)) {
            ivHui.setImageResource(R.mipmap.icon_hui_pop_zhanting);
            LogUtil.e("=============播放");
        } else if ("unPlay".equals(msg)) {
            ivHui.setImageResource(R.mipmap.icon_hui_pop_play);
            LogUtil.e("=============暂停");
        }


    }

    /**
     * Syncs the play/pause icon with the live player; if the chosen player is absent, the icon
     * keeps its previous image.
     */
    private void showUI() {
        LogUtil.e("===============================onEventIsPlayshowUI=========");
        if ("1".equals(SpUtil.getResourcetype())) {
            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    ivHui.setImageResource(R.mipmap.icon_hui_pop_zhanting);
                    LogUtil.e("=============播放");
                } else {
                    ivHui.setImageResource(R.mipmap.icon_hui_pop_play);
                    LogUtil.e("=============暂停");
                }
            }
        } else {
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    ivHui.setImageResource(R.mipmap.icon_hui_pop_zhanting);
                } else {
                    ivHui.setImageResource(R.mipmap.icon_hui_pop_play);
                }
            }

        }
    }

    @OnClick({R.id.ivList, R.id.rlImage, R.id.rlView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivList:
                if ("1".equals(SpUtil.getResourcetype())) {
                    showPopupWindowMusicLayout();
                } else {
                    showPopupWindowVideoLayout();

                }
                break;
            case R.id.rlView:
                // An empty stored key means nothing was ever played, so a toast is shown instead
                // of a screen change.
                if (SpUtil.getKey().isEmpty()) { //没有正在播放的音频
                    Toast.makeText(getActivity(), "暂无音频播放，请添加", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The full player receives "data" = "-1" together with the stored key.
                    bundle.putString("data", "-1");
                    bundle.putString("key", SpUtil.getKey());
                    if ("1".equals(SpUtil.getResourcetype())) {
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    } else {
                        // The shared video view is destroyed before opening the video screen; the
                        // new screen is left to set up its own playback.
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                    }
                }
                break;
            case R.id.rlImage:
                if ("1".equals(SpUtil.getResourcetype())) {

                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        // Pausing audio also deletes the temp directory from FileUtils, so cached
                        // data is removed on each pause from the bar.
                        if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                            MusicServer.musicUtil.getmMediaPlayer().pause();
                            //清除缓存
                            BaseFileUtil.deleteFile(FileUtils.getTempDir());
                            ivHui.setImageResource(R.mipmap.icon_hui_pop_play);

                        } else {
                            // When the album's isbuy is "0", playback restarts from zero before
                            // start, so a trial listen always begins at the start instead of
                            // resuming.
                            if (mDataVo != null) {//试听
                                if (("0").equals(mDataVo.getData().getAlbumdata().getIsbuy())) {//未购买
                                    MusicServer.musicUtil.getmMediaPlayer().seekTo(0);
                                }
                            }
                            MusicServer.musicUtil.getmMediaPlayer().start();
                            ivHui.setImageResource(R.mipmap.icon_hui_pop_zhanting);
                        }
                        // Refreshes the service notification after either branch so its controls
                        // match the new state.
                        MusicServer.updateNotificationShow();
                    }


                } else {
                    if (FmVideoMainActivity.videoView != null) {//视频
                        if (FmVideoMainActivity.videoView.isPlaying()) {
                            FmVideoMainActivity.videoView.pause();
                            ivHui.setImageResource(R.mipmap.icon_hui_pop_play);
                        } else {
                            FmVideoMainActivity.videoView.start();
                            ivHui.setImageResource(R.mipmap.icon_hui_pop_zhanting);
                        }
                    }

                }
                // Posted after any cover tap, in either mode, even when no player exists.
                EventBus.getDefault().post("showIcon");
                break;

        }
    }


    @Override
    @Deprecated
    public final void onResume() {
        // Reloads the bar text before the icon each time the fragment returns to the foreground,
        // picking up a track change made in another screen.
        super.onResume();
        notifyUi();
        showUI();
    }

    /**
     * Offline, the bar is filled from the local download record, but only when the record's file
     * name equals the stored key. Online, it parses SpUtil.getPlayData() into mDataVo and reads
     * data, audiodata and albumdata without null checks, so the stored JSON must hold all three.
     */
    private void notifyUi() {
        LogUtil.e("onResume================播放本地音频");
        if (!NetWorkUtil.isNetAvailable(getContext())) {//离线数据
            // Looks up the downloaded record for the current key; a missing record or a mismatched
            // file name leaves the bar unchanged.
            FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadDataByKey(SpUtil.getKey());
            if (fileDownloadEntity != null && SpUtil.getKey().equals(fileDownloadEntity.getFileName())) {
                notifyDownloadUi(fileDownloadEntity);
            }
        } else {
            Gson gson = new Gson();
            // Replaces mDataVo on each online refresh, so later popups and requests use the newest
            // stored play data.
            mDataVo = gson.fromJson(SpUtil.getPlayData(), FmMainPlayVo.class);
            tvAudio.setText(mDataVo.getData().getAudiodata().getAudiotitle());
            tvName.setText(mDataVo.getData().getAlbumdata().getName());
            audioKey = mDataVo.getData().getAudiodata().getAudiokey();
            GlideUtil.showRectCrop(mDataVo.getData().getAlbumdata().getImage(), ivLogo, R.mipmap.app_launcher);
        }
    }

    /**
     * Besides updating the views, this stores the album id and title that setPopBarData later uses
     * to list downloads and scroll to the current one.
     */
    private void notifyDownloadUi(FileDownloadEntity fileDownloadEntity) {
        LogUtil.e(fileDownloadEntity + "================播放本地音频");

        audioKey = fileDownloadEntity.getFileName();

        fmalbumid = fileDownloadEntity.getAlbumid();
        audioTitle = fileDownloadEntity.getDescription();
        tvAudio.setText(fileDownloadEntity.getDescription());
        tvName.setText(fileDownloadEntity.getCourseName());
        GlideUtil.showRectCrop(fileDownloadEntity.getClassFlag(), ivLogo, R.mipmap.app_launcher);
    }

    /**
     * 视频已显示列表
     */
    private void showPopupWindowVideoLayout() {
        // The video list needs the album and audio ids from mDataVo, so it does nothing until
        // online play data has been loaded.
        if (mDataVo == null) {
            return;
        }
        // Dims the host window to half alpha while the popup is shown; the dismiss listener
        // restores it.
        setBackgroundAlpha(getActivity(), 0.5f);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_palylist_layout, null);
        popupWindowVideo = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindowVideo.setContentView(view);
        LinearLayout llPlayStatus = view.findViewById(R.id.llPlayStatus);
        TextView tvDiss = view.findViewById(R.id.tvDiss);
        LinearLayout outside = view.findViewById(R.id.outside);
        TextView tvPlayStatus = view.findViewById(R.id.tvPlayStatus);
        ImageView ivPlayStatus = view.findViewById(R.id.ivPlayStatus);
        recyclerview = view.findViewById(R.id.recyclerview);
        // Both popups inflate the same pop_palylist_layout, so the ids match those in the audio
        // variant.
        refreshLayout = view.findViewById(R.id.swipe_refresh);

        //RecycleView的基本使用
        fmPlayPopListAdapter = new FmPlayPopListAdapter(getActivity(), mDataVo.getData().getAudiodata().getAudiokey());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_bg_f7)));
        // Pull-to-refresh waits 500 ms on the handler and then loads the neighbouring page into
        // the top of the list.
        refreshLayout.setColorSchemeColors(Color.rgb(102, 177, 251));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        subDate();

                    }
                }, 500);

            }
        });
        //读取排序方式
        getSpDate(mDataVo.getData().getAlbumdata().getAlbumid());
        albumfilelist2();//加载文件列表

        recyclerview.setAdapter(fmPlayPopListAdapter);
        //RecyclerView的监听

        fmPlayPopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Not logged in and a play count above 2 (3 or more) stops audio and shows a login
                // prompt instead of switching. The count is updated at the end of this handler.
                postion = position;
                ZhuanJiMuLuBean.DataBean.ListBean listBean = (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);
                if (!User.isLogin(getActivity())) {
                    if (SpUtil.getPlayNum() > 2) {
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog, "",
                                "登录后可免费观看更多内容\n解锁更多权限哦~", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        commomDialog.setShowTip(true);
                        commomDialog.setPositiveButton("去登陆");
                        commomDialog.setCanceledOnTouchOutside(true);
                        commomDialog.show();
                        return;
                    }
                }
                // Items with auditionedsec "0" can only be switched to when isbuy is "1"; any
                // other auditionedsec lets the item play with no purchase check.
                if (listBean.getAuditionedsec().equals("0")) {//试听时长如果是0秒
                    if (listBean.getIsbuy().equals("1")) {//已购买
                        if (FmVideoMainActivity.videoView != null) {
                            //在切换时记录一下
                            double playprogess = ((double) FmVideoMainActivity.videoView.getCurrentPosition() / FmVideoMainActivity.videoView.getDuration()) * 100;
                            recorduserplayprogess(String.valueOf(Math.round(playprogess)));
                            // Picking the item already in SpUtil's key shows a toast and reloads
                            // nothing.
                            if (listBean.getFileinfo().get(0).getAudiokey().equals(SpUtil.getKey())) {
                                Toast.makeText(getActivity(), "当前正在播放", Toast.LENGTH_SHORT).show();
                            } else {
                                // Loads the chosen item's play data and URL, then moves the
                                // adapter's highlight to its key.
                                getvideodata(listBean.getFileinfo().get(0).getAudiokey());
                                fmPlayPopListAdapter.setKey(listBean.getFileinfo().get(0).getAudiokey(), true);
                            }
                        }
                    } else {//没有购买
                        Toast.makeText(getActivity(), "该音频为付费音频，请先购买", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (FmVideoMainActivity.videoView != null) {
                        //在切换时记录一下
                        double playprogess = ((double) FmVideoMainActivity.videoView.getCurrentPosition() / FmVideoMainActivity.videoView.getDuration()) * 100;
                        recorduserplayprogess(String.valueOf(Math.round(playprogess)));
                        if (listBean.getFileinfo().get(0).getAudiokey().equals(SpUtil.getKey())) {
                            Toast.makeText(getActivity(), "当前正在播放", Toast.LENGTH_SHORT).show();
                        } else {
                            getvideodata(listBean.getFileinfo().get(0).getAudiokey());
                            fmPlayPopListAdapter.setKey(listBean.getFileinfo().get(0).getAudiokey(), true);
                        }
                    }
                }

                // Stores the current time, then increments the count when it falls on the same day
                // as the stored time; otherwise the count resets to 0. This step runs even when
                // the tap did not switch items.
                int playNum = SpUtil.getPlayNum();
                SpUtil.setTime(TimeUtils.getNowTimeMills());
                if (TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SpUtil.getTime())) {
                    playNum++;
                } else {
                    playNum = 0;
                }
                SpUtil.setPlayNum(playNum);
            }
        });

        // Outside touches combined with focusability let taps outside the content and the back key
        // dismiss the popup.
        popupWindowVideo.setOutsideTouchable(true);
        //设置可以获取焦点
        popupWindowVideo.setFocusable(true);
        // Anchored to the bar's window and shown at the bottom; with MATCH_PARENT size it covers
        // the screen.
        popupWindowVideo.showAtLocation(rlView, Gravity.BOTTOM, 0, 0);

        // The close control hides the list, tells the host to close the bar, pauses both players
        // and clears the audio temp files. "showIcon" is posted so other listeners can react.
        tvDiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowVideo.dismiss();
                setCallBack.setFinishFragament();
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        MusicServer.musicUtil.getmMediaPlayer().pause();
                        //清除缓存
                        BaseFileUtil.deleteFile(FileUtils.getTempDir());

                    }
                }
                if (FmVideoMainActivity.videoView != null) {//视频
                    FmVideoMainActivity.videoView.pause();
                }

                EventBus.getDefault().post("showIcon");

            }
        });

        // Tapping the transparent outer area only hides the list; playback continues.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowVideo.dismiss();
            }
        });
        // The stored VIDEOSTATUS picks the mode shown when the list opens: "1" single loop, "2" in
        // order, and any other value, including empty, random. The chosen mode is also copied to
        // PLAYSTATUS.
        String playStatus = (String) AppsLocalConfig.readConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
        if (playStatus.equals("1")) {
            AppsLocalConfig.saveConfig(getActivity(), "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
            ivPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
            tvPlayStatus.setText("单曲循环");
        } else if (playStatus.equals("2")) {
            AppsLocalConfig.saveConfig(getActivity(), "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
            ivPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
            tvPlayStatus.setText("顺序播放");
        } else {
            AppsLocalConfig.saveConfig(getActivity(), "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
            ivPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
            tvPlayStatus.setText("随机播放");
        }
        // Each tap cycles VIDEOSTATUS 1 to 2 to 3 and back to 1, with any value other than "1" or
        // "2" moving to "1", and updates the label and icon. PLAYSTATUS is only copied when a list
        // is opened.
        llPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playStatus2 = (String) AppsLocalConfig.readConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
                if (playStatus2.equals("1")) {
                    AppsLocalConfig.saveConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "2", 5, true);
                    tvPlayStatus.setText("顺序播放");
                    ivPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
                } else if (playStatus2.equals("2")) {
                    AppsLocalConfig.saveConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "3", 5, true);
                    tvPlayStatus.setText("随机播放");
                    ivPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
                } else {
                    AppsLocalConfig.saveConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "1", 5, true);
                    tvPlayStatus.setText("单曲循环");
                    ivPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
                }
            }
        });

        // PopUpwindow隐藏时将背景色恢复
        popupWindowVideo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restores full window alpha whichever way the popup was dismissed: close control,
            // outside tap or back key.
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Requests play data for the given key, stores the response in SpUtil as JSON, points the
     * shared video view at the returned file URL, and refreshes the bar from the new data.
     * Failures are ignored, so the bar and highlight keep their last state.
     */
    private void getvideodata(String audiofileid) {
        Map<String, String> datas = new HashMap<>();
        String info = null;
        try {
            // If building the sign code throws, info stays null and is passed as is to the encrypt
            // call.
            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\",\"audiokey\":\"" + audiofileid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same key and IV arguments encrypt every request in this class, and the result always
        // goes under "encode_mcaesdata".
        String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        datas.put("encode_mcaesdata", result);
        RetrofitClient.request(getContext(), RetrofitClient.createApi()
                .getvideodata(datas), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo fmMainPlayVo) {
                SpUtil.setPlayData(new Gson().toJson(fmMainPlayVo));
                if (FmVideoMainActivity.videoView != null) {
                    FmVideoMainActivity.videoView.setVideoPath(fmMainPlayVo.getData().getAudiodata().getFileurl());
                }
                // Runs after the new play data is stored, so notifyUi parses the new item into
                // mDataVo.
                notifyUi();

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * 音频已显示列表
     */
    private void showPopupWindowMusicLayout() {
        // Unlike the video list, this opens even without mDataVo, since the offline path builds
        // its list from downloads.
        setBackgroundAlpha(getActivity(), 0.5f);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_palylist_layout, null);
        popupWindowMusic = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindowMusic.setContentView(view);
        LinearLayout llPlayStatus = view.findViewById(R.id.llPlayStatus);
        TextView tvDiss = view.findViewById(R.id.tvDiss);
        LinearLayout outside = view.findViewById(R.id.outside);
        TextView tvPlayStatus = view.findViewById(R.id.tvPlayStatus);
        ImageView ivPlayStatus = view.findViewById(R.id.ivPlayStatus);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        recyclerview = view.findViewById(R.id.recyclerview);

        //RecycleView的基本使用
        fmPlayPopListAdapter = new FmPlayPopListAdapter(getActivity(), audioKey);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_bg_f7)));
        refreshLayout.setColorSchemeColors(Color.rgb(102, 177, 251));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        subDate();
                    }
                }, 500);

            }
        });
        // Offline, the list comes from the download database; online, it comes from the album
        // file-list request.
        if (!NetWorkUtil.isNetAvailable(getContext())) {//离线数据
            setPopBarData();
        } else {
            //读取排序方式
            if (mDataVo != null) {
                if (mDataVo.getData() != null) {
                    getSpDate(mDataVo.getData().getAlbumdata().getAlbumid());
                }
            }


            // Reads mDataVo's album and audio ids directly, so this online path needs notifyUi to
            // have run online beforehand.
            albumfilelist2();//加载文件列表
        }

        recyclerview.setAdapter(fmPlayPopListAdapter);
        //RecyclerView的监听

        fmPlayPopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rules as the video list: guests are limited by the daily count,
                // auditionedsec "0" needs a purchase, and progress is reported before switching.
                // This version also switches the audio service's track instead of fetching play
                // data here.
                postion = position;
                ZhuanJiMuLuBean.DataBean.ListBean listBean = (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);
                Log.e("onItemClick:", listBean.getFileinfo().get(0).getAudiokey());
                if (!User.isLogin(getActivity())) {
                    if (SpUtil.getPlayNum() > 2) {
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog, "",
                                "登录后可免费观看更多内容\n解锁更多权限哦~", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        commomDialog.setShowTip(true);
                        commomDialog.setPositiveButton("去登陆");
                        commomDialog.setCanceledOnTouchOutside(true);
                        commomDialog.show();
                        return;
                    }
                }
                if (listBean.getAuditionedsec().equals("0")) {//试听时长如果是0秒
                    if (listBean.getIsbuy().equals("1")) {//已购买
                        if (MusicServer.musicUtil != null) {

                            //在切换时记录一下
                            double playprogess = ((double) MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / MusicServer.musicUtil.getmMediaPlayer().getDuration()) * 100;
                            // Runs before the track changes, so the report uses mDataVo's ids for
                            // the item being left.
                            recorduserplayprogess(String.valueOf(Math.round(playprogess)));
                            if (listBean.getFileinfo().get(0).getAudiokey().equals(SpUtil.getKey())) {
                                Toast.makeText(getActivity(), "当前正在播放", Toast.LENGTH_SHORT).show();
                            } else {
                                // The service switches tracks by key; the adapter then moves its
                                // highlight to the same key.
                                MusicServer.musicUtil.playIndex(listBean.getFileinfo().get(0).getAudiokey());
                                fmPlayPopListAdapter.setKey(listBean.getFileinfo().get(0).getAudiokey(), true);
                            }
                        }
                    } else {//没有购买
                        Toast.makeText(getActivity(), "该音频为付费音频，请先购买", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (MusicServer.musicUtil != null) {
                        //在切换时记录一下
                        double playprogess = ((double) MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / MusicServer.musicUtil.getmMediaPlayer().getDuration()) * 100;
                        recorduserplayprogess(String.valueOf(Math.round(playprogess)));
                        if (listBean.getFileinfo().get(0).getAudiokey().equals(SpUtil.getKey())) {
                            Toast.makeText(getActivity(), "当前正在播放", Toast.LENGTH_SHORT).show();
                        } else {
                            MusicServer.musicUtil.playIndex(listBean.getFileinfo().get(0).getAudiokey());
                            fmPlayPopListAdapter.setKey(listBean.getFileinfo().get(0).getAudiokey(), true);
                        }
                    }
                }
                // Refreshes the bar after the tap, whether or not the track changed.
                notifyUi();
                int playNum = SpUtil.getPlayNum();
                SpUtil.setTime(TimeUtils.getNowTimeMills());
                if (TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SpUtil.getTime())) {
                    playNum++;
                } else {
                    playNum = 0;
                }

                SpUtil.setPlayNum(playNum);
            }
        });

        popupWindowMusic.setOutsideTouchable(true);
        //设置可以获取焦点
        popupWindowMusic.setFocusable(true);
        // Both lists open the same way, over the whole screen from the bottom, anchored to the
        // bar's window.
        popupWindowMusic.showAtLocation(rlView, Gravity.BOTTOM, 0, 0);

        // Same close behaviour as the video list: hide, close the bar through the callback, pause
        // both players, clear the audio temp files and post "showIcon".
        tvDiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMusic.dismiss();
                setCallBack.setFinishFragament();
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        MusicServer.musicUtil.getmMediaPlayer().pause();
                        //清除缓存
                        BaseFileUtil.deleteFile(FileUtils.getTempDir());
                    }
                }
                if (FmVideoMainActivity.videoView != null) {//视频
                    FmVideoMainActivity.videoView.pause();
                }
                EventBus.getDefault().post("showIcon");
            }
        });

        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMusic.dismiss();
            }
        });

        // PopUpwindow隐藏时将背景色恢复
        popupWindowMusic.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });

        // The audio list shows the mode stored under VIDEOSTATUS too, so both lists share one mode
        // value and copy it to PLAYSTATUS.
        String playStatus = (String) AppsLocalConfig.readConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
        if (playStatus.equals("1")) {
            AppsLocalConfig.saveConfig(getActivity(), "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
            ivPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
            tvPlayStatus.setText("单曲循环");
        } else if (playStatus.equals("2")) {
            AppsLocalConfig.saveConfig(getActivity(), "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
            ivPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
            tvPlayStatus.setText("顺序播放");
        } else {
            AppsLocalConfig.saveConfig(getActivity(), "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
            ivPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
            tvPlayStatus.setText("随机播放");
        }
        // Tapping cycles the shared VIDEOSTATUS the same way as in the video list.
        llPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playStatus2 = (String) AppsLocalConfig.readConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
                if (playStatus2.equals("1")) {
                    AppsLocalConfig.saveConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "2", 5, true);
                    tvPlayStatus.setText("顺序播放");
                    ivPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
                } else if (playStatus2.equals("2")) {
                    AppsLocalConfig.saveConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "3", 5, true);
                    tvPlayStatus.setText("随机播放");
                    ivPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
                } else {
                    AppsLocalConfig.saveConfig(getActivity(), "VIDEOSTATUS", "VIDEOSTATUS", "1", 5, true);
                    tvPlayStatus.setText("单曲循环");
                    ivPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
                }
            }
        });
    }

    /**
     * Handler with an empty handleMessage, used only to delay refresh work. The no-argument
     * constructor binds it to the looper of the thread that builds the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Builds the offline list from download records for the current album id fmalbumid, filtered
     * by the arguments 2 and 1. Each record becomes one item whose key is its file name and whose
     * title is its description. An empty or null result leaves the adapter untouched.
     */
    private void setPopBarData() {
        List<FileDownloadEntity> listAll = DataBaseUtil.loadDownloadDataWithStateKey(2, 1, fmalbumid);
        ZhuanJiMuLuBean.DataBean.ListBean listBean;
        List<ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean> listFile;
        List<ZhuanJiMuLuBean.DataBean.ListBean> list = new ArrayList<>();
        if (listAll != null && listAll.size() > 0) {
            for (int i = 0; i < listAll.size(); i++) {
                listBean = new ZhuanJiMuLuBean.DataBean.ListBean();
                ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean fileinfoBean = new ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean();
                listFile = new ArrayList<>();
                fileinfoBean.setAudiokey(listAll.get(i).getFileName());
                // Offline items are marked auditionedsec "0" and isbuy "1", so the click handler
                // treats them as purchased and plays them.
                listBean.setAuditionedsec("0");
                listFile.add(fileinfoBean);
                listBean.setFileinfo(listFile);
                listBean.setAudiotitle(listAll.get(i).getDescription());
                listBean.setIsbuy("1");
                list.add(listBean);

            }
            fmPlayPopListAdapter.setNewData(list);
            fmPlayPopListAdapter.notifyDataSetChanged();
            // Scrolls to the item whose title equals audioTitle; the last match wins, and with no
            // match the list stays at position 0. audioTitle comes from notifyDownloadUi, which
            // must have run first.
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (audioTitle.equals(list.get(i).getAudiotitle())) {
                    index = i;
                }
            }
            recyclerview.scrollToPosition(index);
            ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Sends the given progress percentage with the audio and album ids from mDataVo. The response
     * and any failure are ignored, so progress is reported once per switch with no retry.
     */
    private void recorduserplayprogess(String audioPalyTime) {
        Log.e("playprogess:", audioPalyTime);
        Map<String, String> datas = new HashMap<>();
        String info = null;
        try {
            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," +
                    "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                    "\"playprogess\":\"" + audioPalyTime + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        datas.put("encode_mcaesdata", result);
        RetrofitClient.request(getContext(), RetrofitClient.createApi()
                .recorduserplayprogess(datas), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });

    }

    /**
     * Paging state: sorttype is sent as ASC or DESC. reset is sent as "1" until loadMore first
     * runs, then as "0" in later refresh and load-more requests.
     */
    String sorttype = "ASC";
    String reset = "1";
    String mPaiXuStatus = "";
    /**
     * 0 means ascending and 1 means descending; it decides which direction refresh and load-more
     * move the page counters.
     */
    private int PAIXUSTATUS = 0;

    /**
     * 查询有关排序的数据
     */
    private void getSpDate(String albumid) {
        mPaiXuStatus = (String) AppsLocalConfig.readConfig(getActivity(), "Albumid" + albumid, "Albumid" + albumid, "", 5);
        if (mPaiXuStatus.isEmpty()) {//为空
            sorttype = "ASC";
            PAIXUSTATUS = 0;
        } else {
            if (mPaiXuStatus.equals("1")) {//升序
                sorttype = "ASC";
                PAIXUSTATUS = 0;
            } else {
                sorttype = "DESC";//降序
                PAIXUSTATUS = 1;
            }
        }
    }

    /**
     * 查询文件列表2
     */

    private void albumfilelist2() {
        Map<String, String> datas = new HashMap<>();
        String info = null;
        try {
            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                    "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," +
                    "\"sorttype\":\"" + sorttype + "\"," +
                    "\"reset\":\"0\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        datas.put("encode_mcaesdata", result);
        RetrofitClient.request(getContext(), RetrofitClient.createApi()
                .albumfilelisttwo(datas), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean) {
                PopBarFragment.this.zhuanJiMuLuBean = zhuanJiMuLuBean;
                if (zhuanJiMuLuBean.getCode().equals("10000")) {
                    // subPage and addPage both start at the returned page, the top and bottom
                    // edges of what is loaded. For example, page 3 of 5 in ascending order lets
                    // refresh fetch 2 then 1 and load-more fetch 4 then 5.
                    listPageAll = zhuanJiMuLuBean.getData().getPagesum();//总页数
                    subPage = zhuanJiMuLuBean.getData().getPage();
                    addPage = zhuanJiMuLuBean.getData().getPage();
                    fmPlayPopListAdapter.setNewData(zhuanJiMuLuBean.getData().getList());
                    fmPlayPopListAdapter.notifyDataSetChanged();
                    // Load-more is attached only after the first page is shown, so the bar cannot
                    // ask for more before the page counters are set.
                    loadMore();
                    int index = 0;
                    // Matches by title against the play data loaded into mDataVo; the last match
                    // wins, and with no match the list stays at the top.
                    for (int i = 0; i < zhuanJiMuLuBean.getData().getList().size(); i++) {
                        if (mDataVo.getData().getAudiodata().getAudiotitle().equals(zhuanJiMuLuBean.getData().getList().get(i).getAudiotitle())) {
                            index = i;
                        }
                    }
                    recyclerview.scrollToPosition(index);
                    ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(index, 0);

                } else {
                    Toast.makeText(getActivity(), zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * listPageAll is the server's page total; subPage and addPage are the lowest and highest
     * loaded pages in display order. postion keeps the last tapped list index.
     */
    int listPageAll = 1;
    int subPage = 1;
    int addPage = 1;
    int page = 1;
    int postion = 0;

    /**
     * 下拉刷新时加载相邻一页并插到列表顶部
     */
    private void subDate() {

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (PAIXUSTATUS == 0) {//升序
            // In ascending order, page 1 is the earliest, so refresh stops there; otherwise the
            // page before the loaded range is fetched.
            if (subPage <= 1) {
                return;
            }
            --subPage;
            Map<String, String> datas = new HashMap<>();
            String info = null;
            try {
                info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                        "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                        "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                        "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                        "\"sorttype\":\"" + sorttype + "\"," +
                        "\"reset\":\"" + reset + "\"," +
                        "\"page\":\"" + subPage + "\"" +
                        "}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
            datas.put("encode_mcaesdata", result);
            RetrofitClient.request(getContext(), RetrofitClient.createApi()
                    .albumfilelisttwo(datas), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean) {
                    if (zhuanJiMuLuBean.getCode().equals("10000")) {
                        // Inserts the fetched page at index 0, above the items already shown,
                        // keeping the list in order.
                        fmPlayPopListAdapter.addData(0, zhuanJiMuLuBean.getData().getList());
                        fmPlayPopListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException e) {

                }
            });

        } else {//降序
            // In descending order the earlier-displayed items are on higher page numbers, so
            // refresh moves subPage up, with no check against listPageAll.
            ++subPage;
            Map<String, String> datas = new HashMap<>();
            String info = null;
            try {
                info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                        "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                        "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                        "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                        "\"sorttype\":\"" + sorttype + "\"," +
                        "\"reset\":\"" + reset + "\"," +
                        "\"page\":\"" + subPage + "\"" +
                        "}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
            datas.put("encode_mcaesdata", result);
            RetrofitClient.request(getContext(), RetrofitClient.createApi()
                    .albumfilelisttwo(datas), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean) {
                    if (zhuanJiMuLuBean.getCode().equals("10000")) {
                        // Also inserted at the top, just as in ascending order.
                        fmPlayPopListAdapter.addData(0, zhuanJiMuLuBean.getData().getList());
                        fmPlayPopListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException e) {

                }
            });
        }

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // From here on, refresh and load-more requests send reset "0".
        reset = "0";
        fmPlayPopListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (PAIXUSTATUS == 0) {//升序
                    // Ascending load-more ends at the server's last page; otherwise it fetches the
                    // next page and appends it.
                    if (addPage >= listPageAll) {
                        fmPlayPopListAdapter.loadMoreEnd();
                        fmPlayPopListAdapter.removeAllFooterView();
                    } else {
                        ++addPage;
                        Map<String, String> datas = new HashMap<>();
                        String info = null;
                        try {
                            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                                    "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                                    "\"sorttype\":\"" + sorttype + "\"," +
                                    "\"reset\":\"" + reset + "\"," +
                                    "\"page\":\"" + addPage + "\"" +
                                    "}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                        datas.put("encode_mcaesdata", result);
                        RetrofitClient.request(getContext(), RetrofitClient.createApi()
                                .albumfilelisttwo(datas), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean) {
                                if (zhuanJiMuLuBean.getCode().equals("10000")) {
                                    // Updates the page total from each response, so pages added on
                                    // the server while scrolling extend the range.
                                    listPageAll = zhuanJiMuLuBean.getData().getPagesum();//总页数
                                    fmPlayPopListAdapter.addData(zhuanJiMuLuBean.getData().getList());
                                    fmPlayPopListAdapter.loadMoreComplete();

                                } else {
                                    Toast.makeText(getActivity(), zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException e) {
                                // Rolls the counter back on failure so the retry from loadMoreFail
                                // asks for the same page again.
                                --addPage;
                                fmPlayPopListAdapter.loadMoreFail();
                            }
                        });
                    }
                } else {//降序
                    // Descending load-more walks toward page 1 and ends there.
                    if (addPage <= 1) {
                        fmPlayPopListAdapter.loadMoreEnd();
                        fmPlayPopListAdapter.removeAllFooterView();
                    } else {
                        --addPage;
                        Map<String, String> datas = new HashMap<>();
                        String info = null;
                        try {
                            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                                    "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                                    "\"sorttype\":\"" + sorttype + "\"," +
                                    "\"reset\":\"" + reset + "\"," +
                                    "\"page\":\"" + addPage + "\"" +
                                    "}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String result = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                        datas.put("encode_mcaesdata", result);
                        RetrofitClient.request(getContext(), RetrofitClient.createApi()
                                .albumfilelisttwo(datas), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean) {
                                if (zhuanJiMuLuBean.getCode().equals("10000")) {
                                    listPageAll = zhuanJiMuLuBean.getData().getPagesum();//总页数
                                    fmPlayPopListAdapter.addData(zhuanJiMuLuBean.getData().getList());
                                    fmPlayPopListAdapter.loadMoreComplete();

                                } else {
                                    Toast.makeText(getActivity(), zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException e) {
                                // Undoes the decrement so a retry asks for the same page again.
                                ++addPage;
                                fmPlayPopListAdapter.loadMoreFail();
                            }
                        });
                    }
                }
            }
        }, recyclerview);
    }

    /**
     * Host callback fired from either popup's close control so the owner can remove or hide this
     * bar.
     */
    public interface setCallBack {
        void setFinishFragament();
    }

}
