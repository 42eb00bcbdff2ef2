package com.cn.rendavan.activitys.fmVideo;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmCommentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.live.TorlevoPlayerVolumeView;
import com.cn.rendavan.live.TorlevoTimeUtils;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.services.TorlevoBackgroundPlayService;
import com.cn.rendavan.util.TorlevoNetworkDetection;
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
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
    @ViewInject(R.id.shoucahng)
    private LinearLayout shoucahng;
    @ViewInject(R.id.shuoming)
    private TextView mShuoMing;
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;
    @ViewInject(R.id.pinglnumcount)
    private TextView mSaveNum2;
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;
    @ViewInject(R.id.pinglun)
    private TextView mPingLinEdite;
    @ViewInject(R.id.pinglunlayout)
    private LinearLayout pinglunlayout;
    @ViewInject(R.id.zhubotouxiang)
    private ImageView mZhuboTouXiang;
    @ViewInject(R.id.zhuboname)
    private TextView mZhuBoName;
    @ViewInject(R.id.zhuboxisangqiang)
    private LinearLayout mzhuboxisangqiang;
    @ViewInject(R.id.zhubojianjie)
    private TextView mZHuBoJianjie;
    @ViewInject(R.id.zhuanjilogoi)
    private ImageView mLogo;
    @ViewInject(R.id.name)
    private TextView mName;
    @ViewInject(R.id.leixing)
    private TextView mLeiXing;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.morezhuanjituijian)
    private TextView mMoreTuiJian;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.dow)
    private ImageView dow;

    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;
    @ViewInject(R.id.fmmore)
    private ImageView fmmore;
    @ViewInject(R.id.updatestatus)
    private TextView updatestatus;

    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;

    @ViewInject(R.id.ll_word_view)
    private LinearLayout ll_word_view;
    @ViewInject(R.id.tv_word)
    private TextView tv_word;
    @ViewInject(R.id.llDetial)
    private LinearLayout llDetial;
    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;
    @ViewInject(R.id.textSize)
    private TextView textSize;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    @ViewInject(R.id.up)
    private ImageView up;
    @ViewInject(R.id.bofangxinxi)
    private TextView bofangxinix;
    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;
    @ViewInject(R.id.llText)
    private LinearLayout llText;
    LinearLayout ll_xiazai, ll_fenxinag, ll_fankui;
    ImageView iv_dowon;
    public static PolyvVideoView videoView;
    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;
    @ViewInject(R.id.play)
    private ImageView play;
    @ViewInject(R.id.tv_show_time)
    private TextView tv_show_time;
    @ViewInject(R.id.tvSumtime)
    private TextView tvSumtime;
    @ViewInject(R.id.ivMuluList)
    private ImageView ivMuluList;
    @ViewInject(R.id.rlView)
    private RelativeLayout rlView;
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;
    @ViewInject(R.id.indextime)
    private TextView indextime;
    @ViewInject(R.id.isfreelayout)//试听完成页面
    private LinearLayout mShitingWanCheng;
    @ViewInject(R.id.shitingshuoming)//试听说明
    private TextView mShiTingShuoMing;


    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    @ViewInject(R.id.viewIcloud)
    private View viewIcloud;

    @ViewInject(R.id.ll_pinlun)
    private LinearLayout ll_pinlun;
    @ViewInject(R.id.rv_music)
    private RecyclerView rv_music;
    @ViewInject(R.id.ll_tui)
    private LinearLayout ll_tui;
    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;
    @ViewInject(R.id.llUp)
    private LinearLayout llUp;
    @ViewInject(R.id.llBuy)
    private LinearLayout llBuy;

    @ViewInject(R.id.llTextView)
    private LinearLayout llTextView;
    @ViewInject(R.id.llList)
    private LinearLayout llList;
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;
    @ViewInject(R.id.llClean)
    private LinearLayout llClean;
    @ViewInject(R.id.llPlayType)
    private LinearLayout llPlayType;

    @ViewInject(R.id.llSize)
    private LinearLayout llSize;
    @ViewInject(R.id.llSpstatus)
    private LinearLayout llSpstatus;
    @ViewInject(R.id.ivType)
    private ImageView ivType;
    @ViewInject(R.id.ivUpdate)
    private ImageView ivUpdate;
    @ViewInject(R.id.ivNoPaly)
    private ImageView ivNoPaly;

    @ViewInject(R.id.ivTag)
    private ImageView ivTag;
    @ViewInject(R.id.ivShowTime)
    private ImageView ivShowTime;
    @ViewInject(R.id.ivVip)
    private ImageView ivVip;
    @ViewInject(R.id.tvBuy)
    private TextView tvBuy;
    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.tvText)
    private TextView tvText;
    @ViewInject(R.id.tvEdit)
    private TextView tvEdit;
    @ViewInject(R.id.tvClean)
    private TextView tvClean;
    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;

    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    @ViewInject(R.id.ivNodata)
    private ImageView ivNodata;
    @ViewInject(R.id.ivView)
    private ImageView ivView;
    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    @ViewInject(R.id.ll_yi)
    private LinearLayout ll_yi;
    @ViewInject(R.id.tv_yi)
    private TextView tv_yi;
    @ViewInject(R.id.tv_update)
    private TextView tv_update;
    @ViewInject(R.id.tv_china)
    private TextView tv_china;
    @ViewInject(R.id.tv_english)
    private TextView tv_english;
    @ViewInject(R.id.lodingmore)
    private TextView mLodMore;
    @ViewInject(R.id.topimage)
    private ImageView topimage;
    //是否从本地播放
    private boolean isMustFromLocal = false;


    /**
     * Message code for the progress refresh. Any other message sent to this handler must use a
     * different value.
     */
    private static final int SHOW_PROGRESS = 13;

    private String TAG = "TAGVideo";

    private int listPage, listPageAll;
    FmPlayerListAdapter fmPlayerListAdapter;
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    FmCommentAdapter fmCommentAdapter;
    FmWordAdapter fmWordAdapter;
    List<ZhuanJiMuLuBean.DataBean.ListBean> playlistBeen;
    /**
     * Paging counters start at page 1, not 0.
     */
    int subPage = 1;
    int addPage = 1;
    private int speakPage = 1;
    CenterLayoutManager wordManager;

    /**
     * 弹出对话框界面样式
     * 0 当前
     * 1 排序
     * 2 时间
     */
    private int PAIXUSTATUS = 0;
    //当前模块数据
    private FmMainPlayVo mDataVo;
    FmConnmdExtend mDataConmmDMess;//评论详情
    private PopupWindow mPopWindow;
    private PopupWindow mSetTimePopWindow;
    private PopupWindow mPopWindowTopLayout;
    private Disposable mAutoTask;
    private String mDingYueStatus = "0";
    String mPaiXuStatus = "";
    /**
     * The default sort order is ascending.
     */
    String sorttype = "ASC";
    String reset = "1";
    private LinearSmoothScroller mScroller;
    /**
     * The handler is created during field initialisation with no explicit Looper, so it binds to
     * the looper of the thread constructing the activity. It reacts only to SHOW_PROGRESS and
     * ignores every other message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_PROGRESS) {
                showProgress();
            }
        }
    };
    SwipeRefreshLayout refreshLayout;

    RecyclerView recyclerview;
    LinearLayout.LayoutParams linearParams,rvlinearParams;
    boolean isShow = true, isShowPop = true, isZimuShow = true;
    List<String> timelist = new ArrayList<>();
    int postion;
    /**
     * Starts at -1, outside any valid list index.
     */
    int indexPostion = -1;

    private boolean isInPictureInPictureMode;
    private boolean isOnBackKeyPressed;
    private BroadcastReceiver pipReceiver;

    // 广告提醒界面
    private RelativeLayout viewLayout = null;
    // 控制栏界面
    private TorlevoPlayerMediaControllerVideo mediaController = null;
    // 字幕、跑马灯界面（正常模式）
    private TextView srtTextView = null;
    // 字幕、跑马灯界面（全屏模式）
    private TextView topSrtTextView = null;
    private TorlevoPlayerAnswerView questionView = null;

    // 广告
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private TorlevoPlayerAuxiliaryVideoView auxiliaryView = null;
    private TextView advertCountDown = null;
    // 自定义手势操作界面
    private TorlevoPlayerPreviewView firstStartView = null;
    private TorlevoPlayerLightView lightView = null;
    private TorlevoPlayerVolumeView volumeView = null;
    private TorlevoPlayerProgressView progressView = null;
    // 播放声音界面封面
    private TorlevoPlayerAudioCoverView coverView = null;
    // 音频视频切换界面封面
    private TorlevoPlayerAudioCoverView audioSourceCoverView = null;
    // 缓冲界面
    private TorlevoLoadingLayout loadingLayout = null;
    // 播放失败
    private TorlevoPlayerPlayErrorView playErrorView = null;
    // 网络线路切换界面
    private TorlevoPlayerPlayRouteView playRouteView = null;

    // 倍速类型
    int spstatus = 1;//1 1.0 2 1.25  3  1.5


    private TorlevoNetworkDetection networkDetection;
    private int fastForwardPos = 0;
    private boolean isPlay = false, isBackgroundPlay = true;
    private TorlevoBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;
    private int bitrate, fileType;
    String audioTitle;
    private String vid;
    public String videokey;
    private TextView cancelFlowPlayButton, flowPlayButton;
    private LinearLayout flowPlayLayout;
    private View.OnClickListener flowButtonOnClickListener;
    private ImageView iv_screencast_search_land;
    private ImageView iv_screencast_search;
    /**
     * The audition length starts at 0.
     */
    int lastplaysec, auditionedsec = 0;
    /**
     * Purchase flags are strings, and "0" is the starting value for both album and audio.
     */
    String albumIsbuy = "0", audioIsbuy = "0";
    boolean isPlayVideo = false;
    private boolean status_dragging;

    private boolean isLast;

    RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
    private ScaleAnimation scaleAnimation;

    /**
     * 下载数据资源
     */
    DownloadingBean downloadingBean;

    /**
     * A list of seconds values for the time picker could reuse timelist. This flag has no effect
     * in the listener shown.
     */
    private boolean isdisse;

    /**
     * 播放进度条监听器
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This runs before the fromUser check, so the adapter is notified on programmatic
            // progress updates as well as on user drags.
            notifyAdapter(seekBar.getProgress());
            // Programmatic progress changes stop here. Only a user's drag sets the dragging flag
            // or changes brightness or volume.
            if (!fromUser) {
                return;
            }
            switch (seekBar.getId()) {
                case R.id.seekBarviv:
                    // This stays true from the first user move until onStopTrackingTouch clears it
                    // for this bar.
                    status_dragging = true;
                    if (videoView != null) {
                        int currentPosition = videoView.getCurrentPosition();
                        // This shows the player's current position, not the position under the
                        // thumb, while the user drags.
                        indextime.setText(TorlevoTimeUtils.generateVideoTime(currentPosition));
                    }
                    break;
                case R.id.sb_light:
                    if (videoView != null)
                        videoView.setBrightness(FmVideoMainActivity.this, progress);
                    break;
                case R.id.sb_volume:
                    if (videoView != null)
                        videoView.setVolume(progress);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The selected state marks a touch in progress and is cleared again in
            // onStopTrackingTouch.
            if (!seekBar.isSelected())
                seekBar.setSelected(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The adapter is notified with the final position once more when the touch ends.
            notifyAdapter(seekBar.getProgress());
            if (seekBar.isSelected())
                seekBar.setSelected(false);

            switch (seekBar.getId()) {
                case R.id.seekBarviv:
                    if (videoView != null) {
                        // Cast the duration to long before multiplying so the product cannot
                        // overflow int. For example, duration 3600000 times progress 1000 is
                        // 3.6e9, which is past Integer.MAX_VALUE. With duration 600000, progress
                        // 250 and max 1000, the target is 150000.
                        int videoProgress = (int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                        // While the video has not completed, only the position moves, and the
                        // play/pause state is left as it was.
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(videoProgress);
                        } else if (videoView.isCompletedState() && videoProgress / seekBar.getMax() * seekBar.getMax() < videoView.getDuration() / seekBar.getMax() * seekBar.getMax()) {
                            videoView.seekTo(videoProgress);
                            videoView.start();
                        }
                    }
                    // This is cleared even when videoView is null, so the flag cannot stay set
                    // after the touch ends.
                    status_dragging = false;
                    break;
            }
        }
    };
}
