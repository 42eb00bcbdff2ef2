package com.cn.rendavan.activitys.fmVideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.dialog.ShapeDialog;
import com.cn.rendavan.services.TorlevoBackgroundPlayService;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.TorlevoNetworkDetection;
import com.cn.rendavan.util.TorlevoScreenUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoLoadingLayout;
import com.cn.rendavan.views.TorlevoPlayerAnswerView;
import com.cn.rendavan.views.TorlevoPlayerAudioCoverView;
import com.cn.rendavan.views.TorlevoPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.views.TorlevoPlayerPlayErrorView;
import com.cn.rendavan.views.TorlevoPlayerPlayRouteView;
import com.cn.rendavan.views.TorlevoPlayerPreviewView;
import com.cn.rendavan.views.TorlevoPlayerProgressView;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    private boolean isOnBackKeyPressed;
    @ViewInject(R.id.ivType)
    private ImageView ivType;
    public static PolyvVideoView videoView;
    boolean isZimuShow = true;
    @ViewInject(R.id.tv_china)
    private TextView tv_china;
    private RelativeLayout viewLayout = null;
    private TorlevoPlayerMediaControllerVideo mediaController = null;
    private TextView srtTextView = null;
    private TextView topSrtTextView = null;
    private TorlevoPlayerAnswerView questionView = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private TorlevoPlayerAuxiliaryVideoView auxiliaryView = null;
    private TextView advertCountDown = null;
    private TorlevoPlayerPreviewView firstStartView = null;
    private TorlevoPlayerProgressView progressView = null;
    private TorlevoPlayerAudioCoverView coverView = null;
    private TorlevoPlayerAudioCoverView audioSourceCoverView = null;
    private TorlevoLoadingLayout loadingLayout = null;
    private TorlevoPlayerPlayErrorView playErrorView = null;
    private TorlevoPlayerPlayRouteView playRouteView = null;

    private boolean isPlay = false;
    private boolean isBackgroundPlay = true;
    private TorlevoBackgroundPlayService.PlayBinder playBinder;

    @ViewInject(R.id.ll_yi)
    private LinearLayout ll_yi;
    @ViewInject(R.id.ll_tui)
    private LinearLayout ll_tui;
    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;
    @ViewInject(R.id.llText)
    private LinearLayout llText;
    @ViewInject(R.id.viewIcloud)
    private View viewIcloud;
    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;

    private TextView flowPlayButton;
    private TextView cancelFlowPlayButton;
    private LinearLayout flowPlayLayout;
    private View.OnClickListener flowButtonOnClickListener;
    private TorlevoNetworkDetection networkDetection;

    private ImageView iv_screencast_search;
    private ImageView iv_screencast_search_land;

    private String vid;
    private int bitrate;
    private boolean isMustFromLocal;
    private int fileType;

    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;

    public String videokey;
    String audioTitle;
    List<ZhuanJiMuLuBean.DataBean.ListBean> playlistBeen;
    private FmMainPlayVo mDataVo;

    @ViewInject(R.id.play)
    private ImageView play;
    private boolean isInPictureInPictureMode;

    private BroadcastReceiver pipReceiver;

    private void initPlayErrorView() {
        playErrorView.setRetryPlayListener(new TorlevoPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                play(vid, bitrate, true, isMustFromLocal);
            }
        });
        playErrorView.setShowRouteViewListener(new TorlevoPlayerPlayErrorView.IShowRouteViewListener() {
            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }

    private void initRouteView() {
        playRouteView.setChangeRouteListener(new TorlevoPlayerPlayRouteView.IChangeRouteListener() {
            @Override
            public void onChange(int route) {
                playErrorView.hide();
                if (videoView != null) {
                    videoView.changeRoute(route);
                }
            }
        });
    }

    public void play(String vid, int bitrate, boolean autoContinue, boolean isMustFromLocal) {
        // These are stored before any early return, so the retry listener and the mobile-data
        // prompt replay this exact request even when the call stops before playback.
        this.vid = vid;
        this.bitrate = bitrate;
        this.isMustFromLocal = isMustFromLocal;

        if (TextUtils.isEmpty(vid)) {
            return;
        }

        // 若是非wifi环境，没有缓存，也没有允许过移动流量播放视频，则暂停，并提示用户
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            if (fileType == 0) {
                // && binds tighter than ||, so this reads (bitrate != 0 and no local copy at that
                // bitrate) or (bitrate 0 and no local copy at any bitrate). With neither copy on
                // mobile data it shows the prompt and returns before the current player is
                // released.
                if (bitrate != 0 && !PolyvVideoUtil.validateLocalVideo(vid, bitrate).hasLocalVideo() || (bitrate == 0 && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowButtonOnClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            } else {
                // For audio, a cached MP3 or a cached video both allow playback on mobile data.
                // With bitrate 0, any MP3 in the returned list counts.
                if ((bitrate != 0 && PolyvVideoUtil.validateMP3Audio(vid, bitrate) == null && !PolyvVideoUtil.validateLocalVideo(vid, bitrate).hasLocalVideo()) || (bitrate == 0 && PolyvVideoUtil.validateMP3Audio(vid).size() == 0 && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowButtonOnClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            }
        }

        if (videoView.isDisableScreenCAP()) {
            iv_screencast_search.setVisibility(View.GONE);
            iv_screencast_search_land.setVisibility(View.GONE);
        }

        // The old playback is released and every overlay reset before the new vid is set, so
        // nothing from the previous item stays on screen.
        if (videoView != null)
            videoView.release();
        srtTextView.setVisibility(View.GONE);
        topSrtTextView.setVisibility(View.GONE);
        mediaController.hide();
        mediaController.resetView();
        loadingLayout.setVisibility(View.GONE);
        questionView.hide();
        auxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        auxiliaryView.hide();
        advertCountDown.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();
        audioSourceCoverView.hide();

        // Priority mode follows fileType: 0 means video and 1 means audio. Any other value keeps
        // the mode left by the last call.
        if (fileType == 0) {
            String priority_video = "video";
            videoView.setPriorityMode(priority_video);
        } else if (1 == fileType) {
            String priority_audio = "audio";
            videoView.setPriorityMode(priority_audio);
        }
        // With autoContinue the item starts at once. Otherwise the preview is shown and playback
        // begins only when it is tapped.
        if (autoContinue) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            firstStartView.setCallback(new TorlevoPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVidWithViewerId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }
        // The cover is hidden only in video priority mode. In audio mode it stays visible.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // In picture-in-picture the window stays visible, so resume and stop skip the service and
        // player hand-off.
        if (!isInPipMode()) {
            if (isBackgroundPlay) {
                if (playBinder != null) {
                    playBinder.stop();
                }
            } else if (isPlay) {
                if (videoView != null) {
                    videoView.onActivityResume();
                }
                if (auxiliaryView.isPauseAdvert()) {
                    auxiliaryView.hide();
                }
            }
        }

        mediaController.resume();
    }


    @Override
    protected void onStop() {
        super.onStop();

        mediaController.pause();
        if (!isInPipMode()) {
            if (isBackgroundPlay && !isInPictureInPictureMode) {
                // Leaving with the back key sets isOnBackKeyPressed, which keeps this from
                // starting the background notification.
                if (playBinder != null && !isOnBackKeyPressed) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
                }
            } else {
                // isPlay records whether the player was running when stopped. It is set only when
                // background play is off, and onResume reads it to decide whether to resume.
                isPlay = videoView.onActivityStop();
            }
        }

        // 移除小窗口任务
        TorlevoScreenUtils.removePIPSingleInstanceTask(this, FmVideoMainActivity.class.getName(), isInPictureInPictureMode);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureModeOfOSLevel, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureModeOfOSLevel, newConfig);

        this.isInPictureInPictureMode = isInPictureInPictureModeOfOSLevel;
        if (isInPictureInPictureModeOfOSLevel) {
            // The receiver exists only while in picture-in-picture and is unregistered on exit.
            // control_type 1 starts and 2 pauses; other values, and broadcasts that arrive outside
            // a playback or exception-completed state, are ignored.
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction()) || !(videoView.isInPlaybackState() || videoView.isExceptionCompleted())) {
                        return;
                    }

                    // 1：播放，2：暂停
                    switch (intent.getIntExtra("control_type", 0)) {
                        case 1:
                            if (videoView != null) {
                                videoView.start();
                            }
                            break;
                        case 2:
                            if (videoView != null) {
                                videoView.pause();
                            }
                            break;
                    }
                }
            };
            registerReceiver(pipReceiver, new IntentFilter("media_control"));

            // The service notification is shown while in the small window and is stopped again
            // when the window closes.
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
            }
        } else {
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }
            // Leaving picture-in-picture drops the receiver first, so media_control broadcasts no
            // longer reach the player.
            mediaController.isViceHideInPipMode();

            if (playBinder != null) {
                playBinder.stop();
            }
        }
    }


    /**
     * Below API 26 this always reports false, so those devices always take the non-PiP branches.
     */
    private boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A locked controller swallows back. In landscape, back returns to portrait instead of
        // leaving. Otherwise the activity finishes, "notify" is posted on EventBus, and the event
        // still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mediaController != null && mediaController.isLocked()) {
                return true;
            }
            if (TorlevoScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            }
            finishActivity();
            isOnBackKeyPressed = true;//按了关闭键之后，不进入后台播放
            EventBus.getDefault().post("notify");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setFinishBackActivity() {
        finishActivity();
        //播放进度
        if (videoView != null) {
            // The cast to double avoids integer division. For example, 45000 / 180000 * 100 rounds
            // to 25, while integer division would give 0.
            long progress = Math.round((double) videoView.getCurrentPosition() / videoView.getDuration() * 100.0);
            recorduserplayprogess(String.valueOf(progress));
        }
    }

    @Override
    public void setMuLu() {
        showPopupWindowTopLayout();
    }

    @Override
    public void setTime() {
        ToastUtil.showTip(this);
    }

    @Override
    public void setPlayerVideo() {
        viewLayout.setVisibility(View.GONE);
        mTopLayout.setVisibility(View.VISIBLE);
        viewIcloud.setVisibility(View.VISIBLE);
    }

    @Override
    public void setShape() {
        ShapeDialog dialog = new ShapeDialog(this, mDataVo, 2);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.showDialog(1);
    }

    @Override
    public void setMore() {
        showPopupWindow();
    }

    @Override
    public void seUpVideo() {
        upPlay();
    }

    @Override
    public void setPlayVideoType() {
        // Each call advances the mode 1 → 2 → 3 → 1. An empty or unknown stored value restarts at
        // 1.
        String status = (String) AppsLocalConfig.readConfig(this, "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
        if (status.equals("1")) {
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this, "VIDEOSTATUS", "VIDEOSTATUS", "2", 5, true);
            mediaController.changPalyStatus("2");
            ivType.setImageResource(R.mipmap.icon_pop_shunxu);
        } else if (status.equals("2")) {
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this, "VIDEOSTATUS", "VIDEOSTATUS", "3", 5, true);
            mediaController.changPalyStatus("3");
            ivType.setImageResource(R.mipmap.icon_pop_suiji);
        } else {
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this, "VIDEOSTATUS", "VIDEOSTATUS", "1", 5, true);
            mediaController.changPalyStatus("1");
            ivType.setImageResource(R.mipmap.icon_pop_xunhuan);
        }
    }

    @Override
    public void setNextVideo() {
        nextPlay();
    }

    @Override
    public void setChangHeng() {
        viewIcloud.setVisibility(View.GONE);
        ll_yi.setVisibility(View.GONE);
        ll_change.setVisibility(View.GONE);
        ll_Size.setVisibility(View.GONE);
        mShitingWanCheng.setVisibility(View.GONE);
        ll_tui.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
        // Layout margins are in pixels, so this is 30 px whatever the screen density.
        mLayoutParams.bottomMargin = 30;
        llText.setLayoutParams(mLayoutParams);
        if (videoView != null)
            notifyAdapter(videoView.getCurrentPosition() / 1000);
    }

    @Override
    public void setChangShu() {
        llText.setVisibility(View.GONE);
        viewIcloud.setVisibility(View.VISIBLE);
        dowlodingdata(videokey);
    }

    @Override
    public void setShowContent(boolean isZimuShow) {
        this.isZimuShow=isZimuShow;
        if (isZimuShow) {
            tv_china.setVisibility(View.VISIBLE);
        } else {
            tv_china.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShowText(boolean isShow) {
        if (isShow) {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
            mLayoutParams.bottomMargin = 30;
            llText.setLayoutParams(mLayoutParams);
        }

    }


    /**
     * Mode 3 picks a random entry, which can be the current one. In other modes it takes the entry
     * after the one whose title equals audioTitle. It wraps to the first entry when the current
     * one is last or has no matching title. An empty list loads nothing.
     */
    public void nextPlay() {
        if (!NetWorkUtil.isNetAvailable(this)) {
            ToastUtil.showShort(this, "网络不可用,请检查您的网络");
            return;
        }

        String status = (String) AppsLocalConfig.readConfig(this, "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
        if (status.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random rand = new Random();
                int randNum = rand.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(randNum).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else {
            String nextKey = "-1";
            //判断当前是否为最后一个
            for (int j = 0; j < playlistBeen.size(); j++) {
                if (playlistBeen.get(j).getAudiotitle().equals(audioTitle)) {
                    int a = j + 1;
                    if (a <= playlistBeen.size() - 1) {
                        nextKey = playlistBeen.get(a).getFileinfo().get(0).getAudiokey();
                    }
                }
            }

            if (nextKey.equals("-1")) {//循环第一个
                if (playlistBeen.size() > 0) {
                    dowlodingdata(playlistBeen.get(0).getFileinfo().get(0).getAudiokey(), "1");
                }
            } else {
                dowlodingdata(nextKey, "1");
            }
        }
        // The percentage is read from the player after the next load has been requested and is
        // recorded in the same way as on exit.
        if (videoView != null) {
            long progress = Math.round((double) videoView.getCurrentPosition() / videoView.getDuration() * 100.0);
            recorduserplayprogess(String.valueOf(progress));
        }
    }

    /**
     * This works like nextPlay, except that mode 1 reloads the current videokey instead of
     * advancing.
     */
    public void overNextPlay() {
        if (!NetWorkUtil.isNetAvailable(this)) {
        ToastUtil.showShort(this, "网络不可用,请检查您的网络");
        return;
    }
        String status = (String) AppsLocalConfig.readConfig(this, "VIDEOSTATUS",
                "VIDEOSTATUS", "", 5);
        if (status.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random rand = new Random();
                int randNum = rand.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(randNum).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else if ("1".equals(status)) {
            //判断循环
            dowlodingdata(videokey, "1");
        } else {
            String nextKey = "-1";
            //判断当前是否为最后一个
            for (int j = 0; j < playlistBeen.size(); j++) {
                if (playlistBeen.get(j).getAudiotitle().equals(audioTitle)) {
                    int a = j + 1;
                    if (a <= playlistBeen.size() - 1) {
                        nextKey = playlistBeen.get(a).getFileinfo().get(0).getAudiokey();
                    }
                }
            }

            if (nextKey.equals("-1")) {//循环第一个
                if (playlistBeen.size() > 0) {
                    dowlodingdata(playlistBeen.get(0).getFileinfo().get(0).getAudiokey(), "1");
                }
            } else {
                dowlodingdata(nextKey, "1");
            }
        }
        if (videoView != null) {
            long progress = Math.round((double) videoView.getCurrentPosition() / videoView.getDuration() * 100.0);
            recorduserplayprogess(String.valueOf(progress));
        }
}

    /**
     * Mode 3 picks a random entry. In other modes it takes the entry before the one whose title
     * equals audioTitle. It wraps to the last entry when the current one is first or has no
     * matching title.
     */
    public void upPlay() {
        if (!NetWorkUtil.isNetAvailable(this)) {
            ToastUtil.showShort(this, "网络不可用,请检查您的网络");
            return;
        }
        String status = (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this, "VIDEOSTATUS",
                "VIDEOSTATUS", "", 5);
        if (status.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random rand = new Random();
                int randNum = rand.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(randNum).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else {
            String nextKey = "-1";
            //判断当前是否为第一个
            for (int j = 0; j < playlistBeen.size(); j++) {
                if (playlistBeen.get(j).getAudiotitle().equals(audioTitle)) {
                    int a = j - 1;
                    if (a >= 0) {
                        nextKey = playlistBeen.get(a).getFileinfo().get(0).getAudiokey();
                    } else {
                        nextKey = "-1";
                    }
                }
            }

            if (nextKey.equals("-1")) {//循环最后一个
                if (playlistBeen.size() > 0) {
                    dowlodingdata(playlistBeen.get(playlistBeen.size() - 1).getFileinfo().get(0).getAudiokey(), "1");
                }
            } else {
                dowlodingdata(nextKey, "1");
            }
        }
        if (videoView != null) {
            long progress = Math.round((double) videoView.getCurrentPosition() / videoView.getDuration() * 100.0);
            recorduserplayprogess(String.valueOf(progress));
        }
    }




}
