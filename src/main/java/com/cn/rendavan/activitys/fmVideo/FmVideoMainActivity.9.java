package com.cn.rendavan.activitys.fmVideo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.live.TorlevoPlayerVolumeView;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.util.TorlevoNetworkDetection;
import com.cn.rendavan.util.TorlevoScreenUtils;
import com.cn.rendavan.views.TorlevoLoadingLayout;
import com.cn.rendavan.views.TorlevoPlayerAnswerView;
import com.cn.rendavan.views.TorlevoPlayerAudioCoverView;
import com.cn.rendavan.views.TorlevoPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.TorlevoPlayerLightView;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.views.TorlevoPlayerPlayErrorView;
import com.cn.rendavan.views.TorlevoPlayerPlayRouteView;
import com.cn.rendavan.views.TorlevoPlayerPreviewView;
import com.cn.rendavan.views.TorlevoPlayerProgressView;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays an item with a lyric list that scrolls in step with playback. The controller calls back
 * through setFinishActivity, registered in findIdAndNew.
 */
public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener,
        TorlevoPlayerMediaControllerVideo.setFinishActivity {

    //网络检测类
    private TorlevoNetworkDetection networkDetection = null;

    private int fileType;

    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;

    /**
     * Static, so every instance shares it and it outlives this activity until findIdAndNew assigns
     * it again.
     */
    public static PolyvVideoView videoView = null;

    private TextView cancelFlowPlayButton;

    private String vid;

    @ViewInject(R.id.tv_china)
    private TextView tv_china;
    @ViewInject(R.id.tv_english)
    private TextView tv_english;
    private int bitrate;

    @ViewInject(R.id.llText)
    private LinearLayout llText;

    //流播放布局
    private LinearLayout flowPlayLayout;
    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;
    //继续播放按钮
    private TextView flowPlayButton;
    private boolean isMustFromLocal;
    FmWordAdapter fmWordAdapter;

    //自己手动添加的view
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
    private TorlevoPlayerLightView lightView = null;
    private TorlevoPlayerVolumeView volumeView = null;
    private TorlevoPlayerProgressView progressView = null;
    private TorlevoPlayerAudioCoverView coverView = null;
    private TorlevoPlayerAudioCoverView audioSourceCoverView = null;
    private TorlevoLoadingLayout loadingLayout = null;
    private TorlevoPlayerPlayErrorView playErrorView = null;
    private TorlevoPlayerPlayRouteView playRouteView = null;

    /**
     * Controls only the translated line in tv_china.
     */
    boolean isZimuShow = true;
    private FmMainPlayVo mDataVo;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.play)
    private ImageView play;
    CenterLayoutManager wordManager;
    /**
     * Start time per lyric line, read by notifyAdapter.
     */
    List<String> timelist = new ArrayList<>();

    /**
     * Orientation passed in the "playMode" extra as its code.
     */
    public enum PlayMode {
        landScape(3), //横屏
        portrait(4); //竖屏

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }


        public int getCode() {
            return code;
        }

        /**
         * Returns null for any code other than 3 or 4. onNewIntent then falls back to portrait.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {

                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }

            return null;
        }
    }

    /**
     * -1 means no line is selected yet, so the first match always updates the view.
     */
    int indexPostion = -1;

    /**
     * Highlights the lyric line that is playing at the given time. timelist holds line start times
     * as numeric strings in the same unit as time, and must be ascending. A line counts as started
     * 1 unit before its listed time. Example: timelist ["0","5","10"]: time 7 stops at "10" (7 <=
     * 9) and selects line 1; time 12 passes every entry and selects line 2. A non-numeric entry
     * makes Double.valueOf throw. An empty list changes nothing.
     */
    private void notifyAdapter(int time) {

        double aDouble = Double.valueOf(time);
        BigDecimal bd1 = new BigDecimal(aDouble);
        for (int i = 0; i < timelist.size(); i++) {

            BigDecimal bd2 = new BigDecimal(Double.valueOf(timelist.get(i)) - 1.0);
            // The first entry not yet reached ends the scan, so the line before it is current. If
            // that is entry 0, no line is selected and the old highlight stays.
            if (bd1.compareTo(bd2) <= 0) {

                if (i != 0) {
                    // Work runs only when the line changes, not on every progress tick.
                    if (indexPostion != i - 1) {


                        indexPostion = i - 1;
                        fmWordAdapter.setPostion(indexPostion);
                        rv_word.scrollToPosition(indexPostion);


                        wordManager.smoothScrollToPosition(rv_word, new RecyclerView.State(), indexPostion);

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_word.getLayoutManager();
                        // getChildAt counts only laid-out rows, so the adapter position is offset
                        // by the first visible one. Example: first visible 4, position 6 gives
                        // child 2. The result is null when the row is off screen.
                        View targetItemView = rv_word.getChildAt(indexPostion - linearLayoutManager.findFirstVisibleItemPosition());//根据下标进行获取
                        if (targetItemView != null) {
                            int y = targetItemView.getTop();//距离屏幕顶部的距离

                            //调用NestedScrollView的scrollTo方法来实现指定滚动
                            mScrView.fling(0);// 速度
                            // Moves the outer scroll view to the row's top so the current line
                            // stays in view.
                            mScrView.scrollTo(0, y);
                        }


                        // A line other than the last is active, so the last-line scroll below may
                        // run again later.
                        isLast = false;
                        // The text overlay under the player is updated only in landscape. The
                        // lyric list is indexed by the same position as timelist.
                        if (TorlevoScreenUtils.isLandscape(this)) {
                            if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                                llText.setVisibility(View.VISIBLE);
                                if (mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContents().isEmpty()) {
                                    tv_english.setVisibility(View.GONE);
                                } else {
                                    tv_english.setVisibility(View.VISIBLE);
                                    tv_english.setText(mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContents());
                                }
                                // The translation is shown only while isZimuShow is set.
                                if (!mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContentsfy().isEmpty() && isZimuShow) {
                                    tv_china.setVisibility(View.VISIBLE);
                                    tv_china.setText(mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContentsfy());
                                } else {
                                    tv_china.setVisibility(View.GONE);
                                }

                            }
                        }
                    }

                }
                break;
            }
            // Reached only when time is past every start, so the last line is selected.
            if (i == timelist.size() - 1) {
                if (indexPostion != timelist.size() - 1) {

                    indexPostion = timelist.size() - 1;
                    fmWordAdapter.setPostion(indexPostion);
                    rv_word.scrollToPosition(indexPostion);


                    wordManager.smoothScrollToPosition(rv_word, new RecyclerView.State(), indexPostion);

                    if (TorlevoScreenUtils.isLandscape(this)) {
                        if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                            llText.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContentsfy()) && isZimuShow) {
                                tv_china.setVisibility(View.VISIBLE);
                                tv_china.setText(mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContentsfy());
                            } else {
                                tv_china.setVisibility(View.GONE);
                            }
                            if (mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContents().isEmpty()) {
                                tv_english.setVisibility(View.GONE);
                            } else {
                                tv_english.setVisibility(View.VISIBLE);
                                tv_english.setText(mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContents());
                            }

                        }
                    }
                }
                // isLast makes this scroll run once per arrival at the last line, even while the
                // highlight does not change.
                if (indexPostion == timelist.size() - 1 && !isLast) {
                    isLast = true;

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_word.getLayoutManager();
                    View targetItemView = rv_word.getChildAt(indexPostion - linearLayoutManager.findFirstVisibleItemPosition());//根据下标进行获取
                    if (targetItemView == null) {
                        return ;
                    }
                    int y = targetItemView.getTop();  //距离屏幕顶部的距离

                    //调用NestedScrollView的scrollTo方法来实现指定滚动
                    mScrView.fling(0);// 速度
                    mScrView.scrollTo(0, y);
                }

            }


        }
    }

    /**
     * Set once the view has scrolled to the last line. Cleared when any earlier line becomes
     * current.
     */
    private boolean isLast;
    private ImageView iv_screencast_search, iv_screencast_search_land;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Whenever state is restored, the controller is put back into portrait.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mediaController.changeToPortrait();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Missing extras default to portrait, automatic bitrate, no immediate start, no forced
        // local source and fileType 0.
        PlayMode changePlayMode = PlayMode.getPlayMode(intent.getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (changePlayMode == null) {
            changePlayMode = PlayMode.portrait;
        }
        this.vid = intent.getStringExtra("value");
        this.bitrate = intent.getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        boolean startNow = intent.getBooleanExtra("startNow", false);
        isMustFromLocal = intent.getBooleanExtra("isMustFromLocal", false);
        fileType = intent.getIntExtra("fileType", 0);

        // Orientation is set before play starts with the new vid.
        switch (changePlayMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }

        play(vid, bitrate, startNow, isMustFromLocal);
    }


    /**
     * Needs mediaController and the flow-play views, so it must run after findIdAndNew.
     */
    private void initNetworkDetection(final int threshold) {
        networkDetection = new TorlevoNetworkDetection(this);
        mediaController.setTorlevoNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, threshold, tvSpstatus);
        networkDetection.setOnNetworkChangedListener(new TorlevoNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int type) {
                // Local playback ignores network changes.
                if (videoView != null
                        && videoView.isLocalPlay()) {
                    return;
                }

                if (networkDetection.isMobileType()) {
                    // On mobile data without permission, playback pauses and the continue prompt
                    // shows without its cancel button.
                    if (!networkDetection.isAllowMobile()
                            && videoView.isPlaying()) {

                        videoView.pause(true);
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        cancelFlowPlayButton.setVisibility(View.GONE);
                    }
                } else if (networkDetection.isWifiType()) {
                    // Back on Wi-Fi, playback resumes only if the mobile-data prompt was up. A
                    // player still in playback state resumes; otherwise vid is loaded again and
                    // started.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            play(vid, bitrate, true, isMustFromLocal);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the player views and wires them to videoView and mediaController. Later setup
     * relies on these fields, so this runs first.
     */
    private void findIdAndNew() {
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);

        videoView = (PolyvVideoView) findViewById(R.id.torlevo_video_view);
        mediaController = (TorlevoPlayerMediaControllerVideo) findViewById(R.id.torlevo_player_media_controller);
        srtTextView = (TextView) findViewById(R.id.srt);
        topSrtTextView = (TextView) findViewById(R.id.top_srt);
        questionView = (TorlevoPlayerAnswerView) findViewById(R.id.torlevo_player_question_view);
        auxiliaryVideoView = (PolyvAuxiliaryVideoView) findViewById(R.id.torlevo_auxiliary_video_view);
        auxiliaryLoadingProgress = (ProgressBar) findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = (TorlevoPlayerAuxiliaryVideoView) findViewById(R.id.torlevo_player_auxiliary_view);
        advertCountDown = (TextView) findViewById(R.id.count_down);
        firstStartView = (TorlevoPlayerPreviewView) findViewById(R.id.torlevo_player_first_start_view);
        lightView = (TorlevoPlayerLightView) findViewById(R.id.torlevo_player_light_view);
        volumeView = (TorlevoPlayerVolumeView) findViewById(R.id.torlevo_player_volume_view);
        progressView = (TorlevoPlayerProgressView) findViewById(R.id.torlevo_player_progress_view);
        loadingLayout = (TorlevoLoadingLayout) findViewById(R.id.loading_layout);
        coverView = (TorlevoPlayerAudioCoverView) findViewById(R.id.torlevo_cover_view);
        audioSourceCoverView = (TorlevoPlayerAudioCoverView) findViewById(R.id.torlevo_source_audio_cover);
        playErrorView = (TorlevoPlayerPlayErrorView) findViewById(R.id.torlevo_player_play_error_view);
        playRouteView = (TorlevoPlayerPlayRouteView) findViewById(R.id.torlevo_player_play_route_view);
        flowPlayLayout = (LinearLayout) findViewById(R.id.flow_play_layout);
        flowPlayButton = (TextView) findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = (TextView) findViewById(R.id.cancel_flow_play_button);

        // These icons are looked up inside mediaController, so it must already be assigned.
        // Screencast search is hidden in both orientations.
        iv_screencast_search = (ImageView) mediaController.findViewById(R.id.iv_screencast_search);
        iv_screencast_search_land = (ImageView) mediaController.findViewById(R.id.iv_screencast_search_land);
        iv_screencast_search.setVisibility(View.GONE);
        iv_screencast_search_land.setVisibility(View.GONE);
        mediaController.initConfig(viewLayout);
        mediaController.setFinishActivity(this);
        mediaController.setAudioCoverView(coverView);
        questionView.setTorlevoVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setTorlevoVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);
    }

}
