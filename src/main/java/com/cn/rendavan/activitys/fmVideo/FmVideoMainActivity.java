/*
 * Plays one video episode of an album and binds everything around it: the episode is fetched by
 * its audio key and shown through the Polyv player, the transcript or HTML description, badges,
 * purchase and trial banners, the subtitle-request panel, comments and recommended albums. Every
 * server call concatenates a JSON string, encrypts it with AesEncryptionUtil into the one form
 * field encode_mcaesdata, and treats only code "10000" as success. A handler loop refreshes the
 * seek bar each second, and seek-bar changes feed notifyAdapter, which picks the transcript line
 * for the current second. The list from getVideoList drives next, previous and end-of-episode
 * moves in the order stored under VIDEOSTATUS; mDataVo must be loaded before most click handlers
 * read it.
 */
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
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.services.PolyvBackgroundPlayService;
import com.cn.rendavan.util.PolyvNetworkDetection;
import com.cn.rendavan.views.PolyvLoadingLayout;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerAudioCoverView;
import com.cn.rendavan.views.PolyvPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerMediaControllerVideo;
import com.cn.rendavan.views.PolyvPlayerPlayErrorView;
import com.cn.rendavan.views.PolyvPlayerPlayRouteView;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.Animation;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.PolyvScreenUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.easefun.polyvsdk.PolyvBitRate;
import com.lidroid.xutils.ViewUtils;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.view.KeyEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.fm.FMWordActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiPlayOrderActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import com.cn.rendavan.activitys.fm.FmIsBuyActivity;
import com.cn.rendavan.activitys.fm.newUI.FmDiySubtitleActivity;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.ShapeDialog;
import com.cn.rendavan.dialog.VideoHaiBaoDialog;
import com.cn.rendavan.dialog.fmdialog.DialogFmChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmDetail;
import com.cn.rendavan.dialog.fmdialog.DialogFmEdit;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.util.LogUtil;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import android.app.Activity;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmPlayMainInnerChangeDataVo;
import android.text.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.fmdownlodfile.util.FileAesUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.MD5Helper;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.widget.HtmlFormat;
import com.google.gson.Gson;
import java.io.File;
import android.webkit.WebChromeClient;
import com.cn.rendavan.Bean.SendaudiocommentBean;
import com.cn.rendavan.base.BaseSupBean;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import com.easefun.polyvsdk.danmaku.StringUtils;
import java.math.BigDecimal;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.util.TimeUtils;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPPTStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import java.net.MalformedURLException;
import java.net.URL;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.view.MotionEvent;
import com.cn.rendavan.util.NetWorkUtil;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import java.util.Random;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditTranslateActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

/**
 * Implements the media controller's setFinishActivity callback interface, so the controller bar
 * can call back into this screen to finish it, open the catalog, share, step to the previous or
 * next episode, change the play order, switch orientation and toggle the landscape subtitle
 * overlay. The annotated view fields are filled by ViewUtils.inject in onCreate, so none of them
 * may be touched before that call; the player's own views are found separately in findIdAndNew,
 * which initVideo runs before any listener is attached.
 */
public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, PolyvPlayerMediaControllerVideo.setFinishActivity {
    /**
     * Scroll container for the whole detail area. The first-open load hides it behind ivNodata
     * until the answer arrives, a failed answer code hides it again, the popups are anchored to
     * its bottom edge, and notifyAdapter scrolls it so the highlighted transcript row sits at the
     * top of the page.
     */
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    //评论总数
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
    /**
     * Tapping this row likes or unlikes the episode, deciding by the islike flag held in mDataVo,
     * where "0" means not liked yet; a guest is sent to the login screen instead. The flag in
     * mDataVo is updated on success, so the next tap takes the opposite request.
     */
    @ViewInject(R.id.shoucahng)
    private LinearLayout shoucahng;
    @ViewInject(R.id.shuoming)
    private TextView mShuoMing;
    //收藏
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;
    //评论总数
    @ViewInject(R.id.pinglnumcount)
    private TextView mSaveNum2;
    /**
     * Comment count label. The main loader first fills it from the episode's commentcount, then
     * getConmddata overwrites it with the number of comments in the page it has just received, so
     * after load-more it reflects that page rather than the server total.
     */
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;
    /**
     * Tapping it opens the reply dialog for a new top-level comment, but only when the episode's
     * isbuy flag is not "0"; it reads mDataVo directly, so it relies on an episode having been
     * loaded first.
     */
    @ViewInject(R.id.pinglun)
    private TextView mPingLinEdite;
    @ViewInject(R.id.pinglunlayout)
    private LinearLayout pinglunlayout;
    @ViewInject(R.id.zhubotouxiang)
    private ImageView mZhuboTouXiang;
    @ViewInject(R.id.zhuboname)
    private TextView mZhuBoName;
    /**
     * Opens the anchor's page with the anchor id taken from mDataVo and then finishes this screen,
     * so returning from the anchor page does not come back here.
     */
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
    /**
     * Subscribe button. Its text, colour and background are kept in step with mDingYueStatus by
     * the main loader and by both subscription requests, which set the two together.
     */
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.morezhuanjituijian)
    private TextView mMoreTuiJian;
    /**
     * Transcript rows from the lyric data, laid out by wordManager. While the episode is unbought
     * its height is clamped to 150 dp and nested scrolling is turned off; the read-more link
     * expands it back to wrap content once the episode is bought.
     */
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    /**
     * Next-episode button; onClick sends it to nextPlay, which wraps from the last episode back to
     * the first.
     */
    @ViewInject(R.id.dow)
    private ImageView dow;

    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;
    @ViewInject(R.id.fmmore)
    private ImageView fmmore;
    @ViewInject(R.id.updatestatus)
    private TextView updatestatus;

    /**
     * Purchase button inside the trial banner. It opens the album order page with the album price
     * and id for result 200, and the position listener swaps its background and text colour once
     * the trial limit is reached.
     */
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
    /**
     * Short label for the transcript font size, paired with tvSizeSet: "-" for size 15, "a" for 18
     * and "+" for 20, restored in onCreate and advanced by the size case of onClick.
     */
    @ViewInject(R.id.textSize)
    private TextView textSize;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    /**
     * Previous-episode button; onClick sends it to upPlay, which wraps from the first episode to
     * the last.
     */
    @ViewInject(R.id.up)
    private ImageView up;
    /**
     * Shows the anchor's play count and follow count as plain numbers, set by the main loader from
     * the anchor data.
     */
    @ViewInject(R.id.bofangxinxi)
    private TextView bofangxinix;
    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;
    @ViewInject(R.id.llText)
    private LinearLayout llText;
    /**
     * Rows and icon of the bottom "more" popup. They are looked up again from the freshly inflated
     * layout each time showPopupWindow runs, and their clicks go to onClick, which dismisses
     * mPopWindow before acting.
     */
    LinearLayout ll_xiazai, ll_fenxinag, ll_fankui;
    ImageView iv_dowon;
    /**
     * The Polyv player view, found in findIdAndNew. It is static and public, so it outlives any
     * one instance reference and can be reached from outside this class; the "finish" event
     * destroys it, and most uses here check it for null first.
     */
    public static PolyvVideoView videoView;
    /**
     * Playback bar. showProgress moves it every tick unless the user is dragging, and its changes,
     * programmatic or not, go through seekBarChangeListener.
     */
    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;
    /**
     * Play and pause button; its selected state means paused and is refreshed by showProgress on
     * every tick, whatever onClick last set.
     */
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
    /**
     * Elapsed-time label, written by showProgress each tick and by the seek listener while the
     * user drags.
     */
    @ViewInject(R.id.indextime)
    private TextView indextime;
    /**
     * Trial banner. It is shown while the album is unbought and not refundable, and the position
     * listener changes its colours and wording when the trial runs out and back again before the
     * limit.
     */
    @ViewInject(R.id.isfreelayout)//试听完成页面
    private LinearLayout mShitingWanCheng;
    @ViewInject(R.id.shitingshuoming)//试听说明
    private TextView mShiTingShuoMing;


    /**
     * mTopLayout and viewIcloud are hidden and viewLayout shown by the ivNoPaly case of onClick;
     * setPlayerVideo does the reverse, so the two always swap together.
     */
    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    @ViewInject(R.id.viewIcloud)
    private View viewIcloud;

    @ViewInject(R.id.ll_pinlun)
    private LinearLayout ll_pinlun;
    /**
     * Recommended albums. A tapped row opens that album's page, and ll_next replaces the rows with
     * a fresh batch from onChangeZhuanJi.
     */
    @ViewInject(R.id.rv_music)
    private RecyclerView rv_music;
    /**
     * Refund row, shown in place of the trial banner when the album is unbought but its isrefund
     * flag is "1"; landscape mode hides it.
     */
    @ViewInject(R.id.ll_tui)
    private LinearLayout ll_tui;
    //收藏数量
    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;
    @ViewInject(R.id.llUp)
    private LinearLayout llUp;
    /**
     * Buy prompt made visible by the position listener once a trial reaches auditionedsec, and
     * hidden again before the limit and outside a trial.
     */
    @ViewInject(R.id.llBuy)
    private LinearLayout llBuy;

    @ViewInject(R.id.llTextView)
    private LinearLayout llTextView;
    @ViewInject(R.id.llList)
    private LinearLayout llList;
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;
    // 字幕布局定义
    @ViewInject(R.id.llClean)
    private LinearLayout llClean;
    @ViewInject(R.id.llPlayType)
    private LinearLayout llPlayType;

    @ViewInject(R.id.llSize)
    private LinearLayout llSize;
    /**
     * Speed row; each tap advances speedPlayback one step through its fixed cycle.
     */
    @ViewInject(R.id.llSpstatus)
    private LinearLayout llSpstatus;
    @ViewInject(R.id.ivType)
    private ImageView ivType;
    /**
     * Update badge, shown when the album's isupdatecontent flag is "1", which also hides the VIP
     * and paid marks.
     */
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
    //各种界面
    @ViewInject(R.id.tvBuy)
    private TextView tvBuy;
    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;
    /**
     * Action button of the subtitle panel. Its current text is also its state: the tvBeg case of
     * onClick compares the label to choose between requesting subtitles, requesting a translation,
     * recalling a review or opening the custom editor, so any code that sets this label also
     * changes what a tap will do.
     */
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

    /**
     * Subtitle panel texts: tvPushUp says an edit is not yet submitted, tvPushTip shows a review
     * or request status and is hidden when there is nothing to report.
     */
    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    /**
     * Placeholder image shown instead of mScrView while a first-open load is pending and whenever
     * the server answers with a code other than "10000".
     */
    @ViewInject(R.id.ivNodata)
    private ImageView ivNodata;
    @ViewInject(R.id.ivView)
    private ImageView ivView;
    /**
     * Program description, loaded as HTML when the episode has no transcript; its height is
     * clamped to 150 dp for an unbought episode.
     */
    @ViewInject(R.id.webView)
    private WebView webView;
    /**
     * Read-more link shown under a clamped description or transcript. For a bought episode it
     * restores both to wrap content and hides itself; otherwise it opens the album order page.
     */
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    /**
     * Toggles whether translated lines are shown in the transcript; it is hidden when the lyric
     * data's fanyi flag is "0" and in landscape.
     */
    @ViewInject(R.id.ll_yi)
    private LinearLayout ll_yi;
    @ViewInject(R.id.tv_yi)
    private TextView tv_yi;
    @ViewInject(R.id.tv_update)
    private TextView tv_update;
    /**
     * tv_china and tv_english show the current transcript line over the video in landscape, filled
     * by notifyAdapter; tv_china also depends on isZimuShow, set by the controller.
     */
    @ViewInject(R.id.tv_china)
    private TextView tv_china;
    @ViewInject(R.id.tv_english)
    private TextView tv_english;
    /**
     * Loads the next page of comments by incrementing speakPage before calling getConmddata, which
     * appends any page after the first.
     */
    @ViewInject(R.id.lodingmore)
    private TextView mLodMore;
    /**
     * Back arrow: sets result 2000, finishes, and still reports the play percentage to the server.
     */
    @ViewInject(R.id.topimage)
    private ImageView topimage;
    //是否从本地播放
    private boolean isMustFromLocal = false;


    /**
     * Message code for the progress refresh; the handler acts on no other code, and showProgress
     * re-posts it after each run so one message in flight keeps the bar moving.
     */
    private static final int SHOW_PROGRESS = 13;

    private String TAG = "TAGVideo";

    /**
     * 音频播放节目列表
     */
    //是否初始化数据排序 0=追加 1=重置
    private int listPage, listPageAll;
    /**
     * Adapters for the catalog popup, the recommendations, the comments and the transcript.
     * fmPlayerListAdapter is created anew each time the catalog popup opens, so it is null until
     * the popup has been shown once.
     */
    FmPlayerListAdapter fmPlayerListAdapter;
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    FmCommentAdapter fmCommentAdapter;
    FmWordAdapter fmWordAdapter;
    //各种数据
    List<ZhuanJiMuLuBean.DataBean.ListBean> playlistBeen;
    //分页  加载更多
    int subPage = 1;
    //一共多少页
    int addPage = 1;
    /**
     * Comment page number sent to the server. getConmddata replaces the list when the answer's
     * page is 1 and appends otherwise, and the server's page value is adopted after each load.
     */
    private int speakPage = 1;
    /**
     * Layout manager of rv_word; notifyAdapter asks it to smooth-scroll to the highlighted row
     * after jumping there.
     */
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
    /**
     * Last comments answer, kept together with its page data.
     */
    FmConnmdExtend mDataConmmDMess;//评论详情
    /**
     * Popups for the bottom menu, the timer options and the catalog. Each show method builds a new
     * one, so these fields hold the most recent instance for the handlers that later dismiss it.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mSetTimePopWindow;
    private PopupWindow mPopWindowTopLayout;
    // 定时任务
    private Disposable mAutoTask;
    /**
     * Subscription state as "0" or "1"; the subscribe button sends "0" to onSaveDingYue and
     * anything else to onUnSaveDingYue.
     */
    private String mDingYueStatus = "0";
    /**
     * Raw per-album sort setting read by getSpDate; "1" or an empty value means ascending order.
     */
    String mPaiXuStatus = "";
    //下拉加载更多
    String sorttype = "ASC";
    //列表Adapter
    String reset = "1";
    /**
     * Smooth scroller used by startAuto; it is built at the end of onCreate, so startAuto must not
     * run before then.
     */
    private LinearSmoothScroller mScroller;
    // message 13 refreshes the playback progress
    /**
     * Message 13 shows progress; onDestroy removes pending 13s so none arrive after teardown.
     */
    // Message 13 refreshes the playback progress views
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_PROGRESS) {
                showProgress();
            }
        }
    };
    //正序排序，倒序是DESC
    //下拉更新
    SwipeRefreshLayout refreshLayout;

    /**
     * List inside the catalog popup, replaced each time showPopupWindowTopLayout inflates the
     * popup; loadMore and albumfilelist2 use it, so they may run only after the popup has been
     * built.
     */
    RecyclerView recyclerview;
    /**
     * Layout params of webView and rv_word, captured on each successful load so the purchase logic
     * and the read-more link can change their heights.
     */
    LinearLayout.LayoutParams linearParams,rvlinearParams;
    /**
     * isShow mirrors the translation toggle, isShowPop the llUp panel toggle, and isZimuShow
     * whether the landscape translated line may appear.
     */
    boolean isShow = true, isShowPop = true, isZimuShow = true;
    /**
     * Start time of each transcript line as a decimal-seconds string, index-aligned with the
     * adapter rows; notifyAdapter parses every entry with Double.valueOf, so a non-numeric entry
     * throws there.
     */
    List<String> timelist = new ArrayList<>();
    /**
     * Row last tapped in the catalog popup; the popup scrolls back to it when opened again.
     */
    int postion;
    /**
     * Transcript row currently highlighted, -1 before any; notifyAdapter compares against it so it
     * highlights and scrolls only when the row actually changes.
     */
    int indexPostion = -1;

    /**
     * Picture-in-picture state reported by onPictureInPictureModeChanged; onStop reads it to avoid
     * posting the background notification while in that mode.
     */
    private boolean isInPictureInPictureMode;
    private boolean isOnBackKeyPressed;
    /**
     * Receiver for the picture-in-picture play and pause actions, registered on entering that mode
     * and unregistered and cleared on leaving it.
     */
    private BroadcastReceiver pipReceiver;

    //自己手动添加的view
    // 广告提醒界面
    private RelativeLayout viewLayout = null;
    //保利威播放器的控制条
    // 控制栏界面
    private PolyvPlayerMediaControllerVideo mediaController = null;
    // 字幕、跑马灯界面（正常模式）
    private TextView srtTextView = null;
    // 字幕、跑马灯界面（全屏模式）
    private TextView topSrtTextView = null;
    private PolyvPlayerAnswerView questionView = null;

    // 广告
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private PolyvPlayerAuxiliaryVideoView auxiliaryView = null;
    private TextView advertCountDown = null;
    // 自定义手势操作界面
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    // 播放声音界面封面
    private PolyvPlayerAudioCoverView coverView = null;
    // 音频视频切换界面封面
    private PolyvPlayerAudioCoverView audioSourceCoverView = null;
    // 缓冲界面
    private PolyvLoadingLayout loadingLayout = null;
    // 播放失败
    private PolyvPlayerPlayErrorView playErrorView = null;
    // 网络线路切换界面
    private PolyvPlayerPlayRouteView playRouteView = null;

    // 倍速类型
    int spstatus = 1;
    //网络检测类
    /**
     * 网络检测
     */
//1 1.0 2 1.25  3  1.5


    private PolyvNetworkDetection networkDetection;
    /**
     * Target of a horizontal swipe in milliseconds. 0 means no swipe is in progress, so the next
     * swipe callback starts from the current position; -1 marks a target at or before the start,
     * kept apart from 0 so a running swipe is not restarted from the current position.
     */
    private int fastForwardPos = 0;
    /**
     * isPlay records whether playback was running when onStop stopped the player, so onResume can
     * resume it; isBackgroundPlay selects the background-notification path in onResume and onStop.
     */
    private boolean isPlay = false, isBackgroundPlay = true;
    /**
     * Binder of the background play service, set once the bound service connects; it is null until
     * then, so every use is guarded.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;
    /**
     * bitrate and fileType come from the launch intent; fileType 0 plays as video and 1 as audio,
     * and fileType is also the threshold handed to the network detection.
     */
    private int bitrate, fileType;
    String audioTitle;
    /**
     * Polyv video id from the intent extra "value"; play returns early when it is empty, and the
     * flow button then resumes instead of replaying.
     */
    private String vid;
    /**
     * Audio key of the episode on screen, set by both loaders before their request is sent.
     */
    public String videokey;
    //继续播放按钮
    private TextView cancelFlowPlayButton, flowPlayButton;
    //流播放布局
    /**
     * 流量播放
     */
    private LinearLayout flowPlayLayout;
    /**
     * Kept so play can re-attach the same listener to flowPlayButton when it shows the mobile-data
     * prompt.
     */
    private View.OnClickListener flowButtonOnClickListener;
    private ImageView iv_screencast_search_land;
    private ImageView iv_screencast_search;
    /**
     * lastplaysec is a whole second taken from the server or from a tapped transcript line;
     * auditionedsec is the trial limit in milliseconds, 0 when no trial time is given.
     */
    int lastplaysec, auditionedsec = 0;
    /**
     * Purchase flags, "1" meaning bought, copied from each successful main load.
     */
    String albumIsbuy = "0", audioIsbuy = "0";
    /**
     * True while the episode plays as a trial; the position listener and the play button then
     * compare playback against auditionedsec.
     */
    boolean isPlayVideo = false;
    /**
     * Set during a user drag of the seek bar so showProgress stops moving the thumb and time label
     * under the finger; cleared on release.
     */
    private boolean status_dragging;

    /**
     * Makes notifyAdapter scroll the page to the last transcript line only once per arrival there.
     */
    private boolean isLast;

    /**
     * Radio buttons of the timer popup, found again each time it is built; changeRadio keeps
     * exactly one of them checked.
     */
    RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
    private ScaleAnimation scaleAnimation;

    /**
     * 下载数据资源
     */
    DownloadingBean downloadingBean;

    /**
     * True only for a load started with status "0"; it is passed as the last argument of the
     * episode request.
     */
    private boolean isdisse;

    /**
     * 播放进度条监听器
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Runs for programmatic changes too, so each showProgress tick also drives the transcript.
        // Progress is turned into seconds through a long product: duration 300000 ms, max 1000 and
        // progress 500 give 300000 × 500 / 1000 / 1000 = 150, passed to notifyAdapter.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoView != null) {
                notifyAdapter((int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax() / 1000));
            }
            if (!fromUser) {
                return;
            }
            // Only user drags reach this switch; the light and volume cases apply when the
            // listener is attached to bars with those ids.
            switch (seekBar.getId()) {
                case R.id.seekBarviv:
                    status_dragging = true;
                    if (videoView != null) {
                        int currentPosition = videoView.getCurrentPosition();
                        indextime.setText(PolyvTimeUtils.generateVideoTime(currentPosition));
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
            if (!seekBar.isSelected())
                seekBar.setSelected(true);
        }

        // On release the progress becomes a target in milliseconds: with duration 300000, max 1000
        // and progress 250 the seek goes to 75000. When playback has already completed, the seek
        // is followed by start so the video plays again from the new point.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (videoView != null) {
                notifyAdapter((int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax() / 1000));
            }
            if (seekBar.isSelected())
                seekBar.setSelected(false);

            switch (seekBar.getId()) {
                case R.id.seekBarviv:
                    if (videoView != null) {
                        int videoProgress = (int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(videoProgress);
                        } else if (videoView.isCompletedState() && videoProgress / seekBar.getMax() * seekBar.getMax() < videoView.getDuration() / seekBar.getMax() * seekBar.getMax()) {
                            videoView.seekTo(videoProgress);
                            videoView.start();
                        }
                    }
                    // Clearing the flag lets showProgress take the bar over again on its next
                    // tick.
                    status_dragging = false;
                    break;
            }
        }
    };

    /**
     * Finishes the screen and posts "notify" so other EventBus subscribers can refresh; the back
     * key, the back arrow, the anchor row and the controller callbacks all end here.
     */
    @Override
    public void finishActivity() {
        finish();
        EventBus.getDefault().post("notify");
    }


    /**
     * Screen orientation requested by the launching intent's "playMode" extra: code 3 for
     * landscape, 4 for portrait.
     */
    public static enum PlayMode {

        //横屏
        landScape(3),
        //竖屏
        portrait(4);

        private final int code;


        PlayMode(int code) {
            this.code = code;
        }


        public int getCode() {
            return code;
        }


        /**
         * Any code other than 3 or 4 yields null; both callers then fall back to portrait.
         */
        public static PlayMode getPlayMode(int code) {
            PlayMode playMode = null;
            switch (code) {
                case 3:
                    playMode = landScape;
                    break;
                case 4:
                    playMode = portrait;
                    break;
            }
            return playMode;
        }
    }

    /**
     * Order matters here: ViewUtils.inject fills the annotated views before anything touches them,
     * EventBus registration comes before any event is posted, and initVideo must run before
     * initData because the load callback drives videoView and mediaController.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_video);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_music.setLayoutManager(layoutManager);
        // A single SHOW_PROGRESS message is queued, so showProgress runs once the main looper reaches it.
        handler.sendEmptyMessage(SHOW_PROGRESS);
        // Each time the screen is created the play order is reset to "2", which the catalog popup
        // labels as sequential play.
        AppsLocalConfig.saveConfig(this, "VIDEOSTATUS", "VIDEOSTATUS", "2", 5, true);
        fmPlayTuiJianAdapter = new FmPlayVideoTuiJianAdapter(this);
        rv_music.setAdapter(fmPlayTuiJianAdapter);
        // Opens the tapped recommendation's album page, passing its album id under the key "id".
        fmPlayTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmMainPlayVo.DataBean.RecommendlistBean recommendlistBean = (FmMainPlayVo.DataBean.RecommendlistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", recommendlistBean.getAlbumid());
                PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmZhuanJiActivity.class, bundle);
            }
        });
        // Records resource type "2", the same value sent as resourcetype when a play is counted.
        SpUtil.setResourcetype("2");
        scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setFillAfter(true);
        // Audio key of the episode to open; initData calls equals on it, so the launching intent
        // must supply "key".
        videokey = getIntent().getStringExtra("key");

        // Vertical transcript list. It keeps touch focus but not keyboard focus, and the 40-unit
        // white divider spaces the rows.
        wordManager = new CenterLayoutManager(this);
        wordManager.setOrientation(RecyclerView.VERTICAL);
        rv_word.setLayoutManager(wordManager);
        rv_word.setHasFixedSize(true);
        rv_word.setNestedScrollingEnabled(true);
        rv_word.setFocusableInTouchMode(true); // 设置触摸聚焦
        rv_word.setFocusable(false); // 设置键盘聚焦
        rv_word.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 40, getResources().getColor(R.color.white)));

        fmWordAdapter = new FmWordAdapter(this);
        rv_word.setAdapter(fmWordAdapter);

        LinearLayoutManager layoutManagerComment = new LinearLayoutManager(this);
        layoutManagerComment.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(layoutManagerComment);

        fmCommentAdapter = new FmCommentAdapter(this);
        rvComment.setAdapter(fmCommentAdapter);
        // llGood removes the user's like from a comment when isgood is 1 and adds one otherwise.
        // tv_send_comment opens the reply dialog for a logged-in user and sends the text as a
        // reply to that comment, with its row position so SendCommdData can update the right row;
        // empty text only shows a prompt, and a guest goes to login.
        fmCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final FmConnmdExtend.DataBean.ListBean listBean = (FmConnmdExtend.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llGood:
                        if (1 == listBean.getIsgood()) {
                            getUnSaveGook(listBean.getCommentid(), position);
                        } else {
                            getSaveGook(listBean.getCommentid(), position);
                        }
                        break;
                    case R.id.tv_send_comment:
                        if (User.isLogin(FmVideoMainActivity.this)) {
                            final HuiFuDialog huiFuDialog = new HuiFuDialog(FmVideoMainActivity.this);
                            huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                            huiFuDialog.setCanceledOnTouchOutside(false);
                            huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            huiFuDialog.showDialog(1);
                            huiFuDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String result) {
                                    if (result.equals("")) {
                                        MessageHandler.showToast(FmVideoMainActivity.this, "写点什么！？");
                                    } else {
                                        SendCommdData(result, listBean.getCommentid(), position);
                                    }
                                }
                            });
                        } else {
                            PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                }

            }
        });

        // Restores the font-size labels from the saved size: 15 shows "-", 20 shows "+", and any
        // other value shows "a".
        if (SpUtil.getTextSize() == 15) {
            textSize.setText("-");
            tvSizeSet.setText("A-");
        } else if (SpUtil.getTextSize() == 20) {
            textSize.setText("+");
            tvSizeSet.setText("A+");
        } else {
            textSize.setText("a");
            tvSizeSet.setText("Aa");
        }

        seekBarviv.setOnSeekBarChangeListener(seekBarChangeListener);

        // A tapped transcript line is highlighted and playback seeks to its start. The line's
        // timeflag, in seconds, is rounded with StrictMath.rint, which takes halves to the even
        // neighbour: "12.5" gives 12 and "12.6" gives 13, so the seek lands on 12000 or 13000 ms.
        fmWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean listBean = fmWordAdapter.getItem(position);

                fmWordAdapter.setPostion(position);
                double second = Double.parseDouble(listBean.getTimeflag());
                double d = StrictMath.rint(second);
                lastplaysec = (int) d;

                if (null != videoView) {

                    // The seek target is the line's start in milliseconds. The bar progress is
                    // that target scaled to max, widened to long so the product cannot overflow
                    // int.
                    int newPosition = lastplaysec * 1000;
                    videoView.seekTo(newPosition);
                    if (videoView.getDuration() > 0) {
                        seekBarviv.setProgress((int) ((long) newPosition * seekBarviv.getMax() / videoView.getDuration()));
                    }
                    seekBarviv.setSecondaryProgress(lastplaysec * 1000);
                }

            }
        });


        // The composer posts a top-level comment: the empty comment id tells SendCommdData to
        // insert the new comment at the head of the list, and position 0 is then not read. An
        // episode whose isbuy is "0" only gets a toast.
        mPingLinEdite.setOnClickListener(v -> {

            if (mDataVo.getData().getAudiodata().getIsbuy().equals("0")) {
                ToastUtil.showShort(this, "该音频需要购买才能评论");
            } else {
                final HuiFuDialog huiFuDialog = new HuiFuDialog(FmVideoMainActivity.this);
                huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                huiFuDialog.setCanceledOnTouchOutside(false);
                huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                huiFuDialog.showDialog(1);
                huiFuDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String result) {
                        if (result.equals("")) {
                            MessageHandler.showToast(FmVideoMainActivity.this, "写点什么！？");
                        } else {
                            SendCommdData(result, "", 0);
                        }
                    }
                });
            }
        });

        // initVideo finds and wires the player before initData starts the first load, and
        // showWebView configures the web view before any description is loaded into it.
        initVideo();
        showWebView();
        initData();
        setOnClick();
        // Any audio still held by MusicServer is stopped and the static reference cleared, and
        // "finishMusic" is posted, so another player does not keep sounding alongside this video.
        EventBus.getDefault().post("finishMusic");
        if (null != MusicServer.musicUtil) {
            if (null != MusicServer.musicUtil.getmMediaPlayer()) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    MusicServer.musicUtil.getmMediaPlayer().stop();
                }
                MusicServer.musicUtil.stop();
                MusicServer.musicUtil = null;
            }
        }

        // Scrolls the target row to the top of the list at 3 ms per pixel divided by the screen
        // density; used by startAuto.
        mScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density; //返回滑动一个pixel需要多少毫秒
            }
        };

    }

    /**
     * findIdAndNew must come first, since the calls after it attach listeners to the views it
     * finds. The launch extras are then read, the controller is put into the requested
     * orientation, network detection is set up, and the background play service is bound; the
     * binder arrives later in onServiceConnected.
     */
    private void initVideo() {
        findIdAndNew();

        initView();

        initPlayErrorView();

        initRouteView();

        //视频区域的高度
        PolyvScreenUtils.generateHeight16_9(this);

        PlayMode playMode;
        playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }

        vid = getIntent().getStringExtra("value");
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        fileType = getIntent().getIntExtra("fileType", 0);

        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }

        initNetworkDetection(fileType);
        // The connection is kept in playConnection because onDestroy unbinds with it.
        PolyvBackgroundPlayService.bindService(this, playConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
    }


    /**
     * Releasing back reports how far playback got as a whole percentage: 45000 ms of 180000 gives
     * 0.25, sent as "25". With a zero duration the double division yields NaN or infinity, which
     * Math.round turns into 0 or Long.MAX_VALUE. The event is consumed here.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoView != null) {
                double proportion = (double) videoView.getCurrentPosition() / videoView.getDuration();
                long playProgress = Math.round(proportion * 100);
                recorduserplayprogess(String.valueOf(playProgress));
                EventBus.getDefault().post("notify");
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Most views route to onClick with this activity as listener; the rest get their own handlers
     * below, nearly all of which read mDataVo and so assume a load has succeeded.
     */
    private void setOnClick() {
        llDetial.setOnClickListener(this);
        tvBeg.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        ll_Size.setOnClickListener(this);
        llSize.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llPlayType.setOnClickListener(this);
        llSpstatus.setOnClickListener(this);
        shardbtn.setOnClickListener(this);
        ivMuluList.setOnClickListener(this);
        ivShowTime.setOnClickListener(this);
        ivNoPaly.setOnClickListener(this);
        fmmore.setOnClickListener(this);
        ivType.setOnClickListener(this);
        up.setOnClickListener(this);
        play.setOnClickListener(this);
        dow.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        ivView.setOnClickListener(this);
        llList.setOnClickListener(this);
        // The progress report is sent after finishActivity; finish only schedules the teardown, so
        // videoView still holds the current position here.
        topimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(2000);
                finishActivity();
                if (videoView != null) {
                    double proportion = (double) videoView.getCurrentPosition() / videoView.getDuration();
                    long playProgress = Math.round(proportion * 100);
                    recorduserplayprogess(String.valueOf(playProgress));
                }
            }
        });
        // Flips isShow, tells the transcript adapter whether to show translated lines, and colours
        // the toggle to match.
        ll_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                    fmWordAdapter.setShow(false);
                    tv_yi.setBackgroundResource(R.drawable.bg_ededed_50);
                } else {
                    isShow = true;
                    fmWordAdapter.setShow(true);
                    tv_yi.setBackgroundResource(R.drawable.bg_red_50);
                }
            }
        });
        // Opens the full transcript page for result 200 with the title, ids and the line list as a
        // Serializable. A guest goes to login with request code 12002; on an unbought album the
        // episode itself must be bought, otherwise only a toast appears.
        ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if("0".equals(mDataVo.getData().getAudiodata().getIsbuy())){
                            ToastUtil.showLong(FmVideoMainActivity.this, " 该音频需要付费哦~");
                        }else {
                            Intent it = new Intent(FmVideoMainActivity.this, FMWordActivity.class);
                            it.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            it.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            it.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            it.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(it, 200);
                        }
                    } else {
                        Intent it = new Intent(FmVideoMainActivity.this, FMWordActivity.class);
                        it.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                        it.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                        it.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                        it.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                        startActivityForResult(it, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class, 12002);
                }
            }
        });
        // Scrolls to the bottom of the page, where the comments are.
        ll_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Opens the album order page with price and id for result 200; a guest goes to login.
        lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    Intent it = new Intent(FmVideoMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                    startActivityForResult(it, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FmVideoMainActivity.this, FmZhuanJiActivity.class);
                intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                startActivity(intent);
            }
        });
        // A logged-in user toggles the album subscription according to mDingYueStatus; a guest
        // goes to login.
        mGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (mDingYueStatus.equals("0")) {
                        onSaveDingYue();
                    } else {
                        onUnSaveDingYue();
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }

            }
        });
        mzhuboxisangqiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid", mDataVo.getData().getAnchordata().getAnchorid());
                PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FMZhuBoActivity.class, bundle);
                finishActivity();
            }
        });
        // For a bought episode the 150 dp clamp set by the loaders is lifted from both the
        // description and the transcript and the link hides; otherwise the album order page opens
        // for result 200.
        mLodMoreMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);

                        rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                    } else {
                        Intent it = new Intent(FmVideoMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                        it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                        it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                        startActivityForResult(it, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // speakPage is raised first, so getConmddata asks for the next page and appends it.
        mLodMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakPage = speakPage + 1;
                getConmddata();
            }
        });
        shoucahng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (mDataVo.getData().getAudiodata().getIslike().equals("0")) {
                        getSaveLike();
                    } else {
                        getUnSaveLike();
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        // Asks for another batch of recommended albums for the current album.
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeZhuanJi(mDataVo.getData().getAlbumdata().getAlbumid());
            }
        });
    }

    /**
     * Fetches the album's episode list into playlistBeen, which nextPlay, upPlay and overNextPlay
     * walk. The sort order is the sorttype field, ascending until getSpDate changes it when the
     * catalog opens. A code other than "10000" only shows the message, and a failed request leaves
     * the previous list in place.
     */
    private void getVideoList() {
        Map<String, String> map = new HashMap<>();
        String sendData = null;
        // If building the string throws, sendData stays null and that null is what reaches
        // encrypt.
        try {
            sendData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid()
                    + "\",\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid()
                    + "\",\"sorttype\":\"" + sorttype
                    + "\",\"reset\":\"" + "0"
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted with the key and IV literals given in this call and
        // sent as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sendData, "AES_KEY_16_CHARS", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean response) {
                if (response.getCode().equals("10000")) {
                    playlistBeen = response.getData().getList();

                } else {
                    ToastUtil.show(FmVideoMainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    /**
     * Same request as getVideoList, but it also fills the catalog popup: page counters come from
     * the answer, the adapter gets the list, loadMore is installed, and the list scrolls to the
     * episode on screen. It reads recyclerview and fmPlayerListAdapter, so it is only called from
     * showPopupWindowTopLayout after both exist.
     */
    private void albumfilelist2() {
        Map<String, String> map = new HashMap<>();
        String sendData = null;
        try {
            sendData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid()
                    + "\",\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid()
                    + "\",\"sorttype\":\"" + sorttype
                    + "\",\"reset\":\"" + "0"
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sendData, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(map), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean response) {
                if (response.getCode().equals("10000")) {
                    playlistBeen = response.getData().getList();

                    /*音频播放列表**/
                    listPageAll = response.getData().getPagesum();
                    // subPage and addPage both start at the page returned, so pull-to-refresh
                    // moves backward from it and load-more forward.
                    subPage = response.getData().getPage();
                    addPage = response.getData().getPage();
                    fmPlayerListAdapter.setNewData(response.getData().getList());
                    fmPlayerListAdapter.notifyDataSetChanged();
                    loadMore();
                    // The row whose title equals audioTitle is chosen, the last one if titles
                    // repeat and row 0 if none match; a match at index 4, for example, is
                    // smooth-scrolled to and then pinned to the top with offset 0.
                    int pos = 0;
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        if (audioTitle.equals(response.getData().getList().get(i).getAudiotitle())) {
                            pos = i;
                        }
                    }
                    recyclerview.smoothScrollToPosition(pos);
                    ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    /**
     * Shared click handler for the views registered in setOnClick and in the bottom popup; most
     * cases read mDataVo and so assume a load has succeeded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shardbtn://分享
                ShapeDialog shapeDialog = new ShapeDialog(this, mDataVo, 2);
                shapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                shapeDialog.showDialog(1);

                break;
            case R.id.fmmore://三个点
                showPopupWindow();

                break;
            // The list icon, the list row and the catalog icon all open the catalog popup.
            case R.id.leibiao://列表展示
            case R.id.llList:
                showPopupWindowTopLayout();

                break;
            case R.id.ivMuluList://目录
                showPopupWindowTopLayout();

                break;
            // Shows viewLayout and hides the top layout and viewIcloud; setPlayerVideo reverses
            // this.
            case R.id.ivNoPaly://不展开
                viewLayout.setVisibility(View.VISIBLE);
                viewIcloud.setVisibility(View.GONE);
                mTopLayout.setVisibility(View.GONE);
                break;
            case R.id.ivShowTime://时间切换
                ToastUtil.showTip(this);
                break;
            case R.id.llSpstatus://播放速度
                speedPlayback();

                break;
            case R.id.llPlayType://播放模式
            case R.id.ivType:
                setPlayVideoType();

                break;
            // Font size cycles 18 → 20 → 15 → 18, with the secondary size following as 14, 9 and
            // 12; an unexpected saved value falls through to 18. The transcript adapter is
            // refreshed so visible rows rebind.
            case R.id.llSize://字体大小
            case R.id.ll_Size://字体大小
                if (SpUtil.getTextSize() == 18) {
                    SpUtil.setTextSize(20);
                    SpUtil.setTextSizez(14);
                    textSize.setText("+");
                    tvSizeSet.setText("A+");
                } else if (SpUtil.getTextSize() == 20) {
                    SpUtil.setTextSize(15);
                    SpUtil.setTextSizez(9);
                    textSize.setText("-");
                    tvSizeSet.setText("A-");
                } else {
                    SpUtil.setTextSize(18);
                    SpUtil.setTextSizez(12);
                    textSize.setText("a");
                    tvSizeSet.setText("Aa");
                }
                fmWordAdapter.notifyDataSetChanged();
                break;
            // Playing video is paused and the button marked selected; otherwise playback starts.
            // "unPlay" and "isPlay" are posted so other screens can follow the state.
            case R.id.play:

                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        play.setSelected(true);

                        EventBus.getDefault().post("unPlay");

                        LogUtil.e("===========修改播放状态video");
                    } else {
                        // In a trial whose position has reached auditionedsec, playback restarts
                        // from 0 so the trial can be heard again; the button's look is then set by
                        // the next progress tick.
                        if (isPlayVideo) {
                            if (videoView.getCurrentPosition() >= auditionedsec) {
                                videoView.seekTo(0);
                                videoView.start();
                            } else {
                                videoView.start();
                                play.setSelected(false);
                            }
                        } else {
                            videoView.start();
                            play.setSelected(false);
                        }
                        EventBus.getDefault().post("isPlay");
                        LogUtil.e("===========修改播放状态video");
                    }
                }


                break;

            // Feedback is only offered from the bottom popup, so mPopWindow exists here; empty
            // text only shows a prompt, and a guest goes to login.
            case R.id.ll_fankui://问题反馈
                mPopWindow.dismiss();

                if (User.isLogin(FmVideoMainActivity.this)) {
                    FanKuiDialog dialog = new FanKuiDialog(FmVideoMainActivity.this, R.style.DialogTheme);
                    dialog.show();
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            if (s.equals("")) {
                                //写点什么
                                MessageHandler.showToast(FmVideoMainActivity.this, "写点什么！？");
                                return;
                            } else {
                                postfmfeedback(s);
                            }
                        }
                    });
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }

                break;

            // Download is refused with a toast for video.
            case R.id.ll_xiazai://下载
                mPopWindow.dismiss();
                ToastUtil.showCenterShort(this, "视频暂时不支持下载哦");
                break;
            // Opens the poster-share dialog for the current episode and closes the menu.
            case R.id.ll_fenxinag://分享

                VideoHaiBaoDialog videoHaiBaoDialog = new VideoHaiBaoDialog(FmVideoMainActivity.this, mDataVo);
                videoHaiBaoDialog.setStyle(R.style.ActionSheetDialogStyle);
                videoHaiBaoDialog.setCanceledOnTouchOutside(false);
                videoHaiBaoDialog.showDialog(1);
                mPopWindow.dismiss();
                break;
            // Both the trial banner and the buy button open the album order page for result 200; a
            // guest goes to login.
            case R.id.isfreelayout:
            case R.id.tvBuy://购买
                if (User.isLogin(FmVideoMainActivity.this)) {
                    Intent intent = new Intent(FmVideoMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    intent.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                    startActivityForResult(intent, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
                break;
            // Toggles the llUp panel and swaps the arrow icon, tracking the state in isShowPop.
            case R.id.ivView:
                if (isShowPop) {
                    isShowPop = false;
                    ivView.setImageDrawable(getDrawable(R.mipmap.icon_pop_down));
                    llUp.setVisibility(View.GONE);

                } else {
                    isShowPop = true;
                    ivView.setImageDrawable(getDrawable(R.mipmap.icon_pop_up));
                    llUp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.up://上一条
                upPlay();
                break;
            case R.id.dow://下一条
                nextPlay();
                break;

            // Subtitle editing requires login, with request code 12002 otherwise, and an album of
            // type 1; other types get a toast. With both transcript and translation enabled, the
            // full transcript page opens. With only a transcript, the request states choose the
            // action; with no transcript, a subtitle request is made if none exists, else the
            // custom page opens with type 1.
            case R.id.llEdit://编辑字幕
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            //有字幕有翻译就正常跳转
                            Intent intent = new Intent(FmVideoMainActivity.this, FMWordActivity.class);
                            intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(intent, 200);
                        } else if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            //有字幕 有翻译
                            //判断翻译是否存在
                            if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1
                                    || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                DialogFmEdit dialogFmDetail = new DialogFmEdit(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmDetail.setShoreListener(new DialogFmEdit.setShoreListener() {
                                    @Override
                                    public void setUpData() {
                                        saveAskSubtitlesAudio(2);
                                    }

                                    @Override
                                    public void setShoreActivity() {
                                        //继续编辑
                                        getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                    }
                                });
                                dialogFmDetail.show();
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                //已提交
                                DialogFmRecall dialogFmRecall = new DialogFmRecall(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                    }
                                });
                                dialogFmRecall.show();
                            } else {
                                //没有提交过
                                DialogFmChange dialogFmChange = new DialogFmChange(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type());
                                dialogFmChange.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmChange.setShoreListener(new DialogFmChange.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                    }
                                });
                                dialogFmChange.show();
                            }

                        } else {
                            // Transcript without translation: a subtitle edit in status 1 or 4
                            // offers edit or submit, status 2 offers recall, and otherwise a
                            // translation is requested when no translation id exists or the custom
                            // page opens with type 2.
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1
                                        || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                    DialogFmEdit dialogFmDetail = new DialogFmEdit(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                                    dialogFmDetail.setShoreListener(new DialogFmEdit.setShoreListener() {
                                        @Override
                                        public void setUpData() {
                                            saveAskSubtitlesAudio(2);
                                        }

                                        @Override
                                        public void setShoreActivity() {
                                            //继续编辑
                                            getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    });
                                    dialogFmDetail.show();
                                } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                    //已提交
                                    DialogFmRecall dialogFmRecall = new DialogFmRecall(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                                    dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    });
                                    dialogFmRecall.show();
                                } else {
                                    //有字幕无翻译
                                    if (mDataVo.getData().getAudiodata().getAsktranslate_id() == 0) {
                                        //申请翻译
                                        applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                                    } else {
                                        //跳转自定义页
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 2);
                                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                    }
                                }
                            } else {
                                //没有字幕
                                if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                    //申请字幕
                                    applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                                } else {
                                    //跳转自定义页
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(FmVideoMainActivity.this, "付费内容不可编辑哦~");
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.tv_tui:
                startActivity(new Intent(this, FmIsBuyActivity.class));
                break;

            // Same edit dialog as the subtitle flow: submitting calls saveAskSubtitlesAudio(2),
            // continuing fetches the draft for the current ask_type.
            case R.id.tvEdit://编辑
                DialogFmEdit dialogFmDetail = new DialogFmEdit(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                dialogFmDetail.setShoreListener(new DialogFmEdit.setShoreListener() {
                    @Override
                    public void setUpData() {
                        saveAskSubtitlesAudio(2);
                    }

                    @Override
                    public void setShoreActivity() {
                        //继续编辑
                        getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }
                });
                dialogFmDetail.show();
                break;
            // Asks for confirmation, then clears the subtitles or translation of the current
            // ask_type.
            case R.id.tvClean://清除
                DialogFmDetail detail = new DialogFmDetail(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                detail.setStyle(R.style.ActionSheetDialogStyle);
                detail.setShoreListener(new DialogFmDetail.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        //清除字幕
                        clearAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }
                });
                detail.show();
                break;
            // Action chosen by the button's current label: "求字幕" requests subtitles (type 1),
            // "求翻译" a translation (type 2), "撤回审核" recalls the review using the subtitles id when
            // ask_type is 1 and the translation id otherwise; a guest goes to login.
            case R.id.tvBeg://求字幕
                if (User.isLogin(FmVideoMainActivity.this)) {
                    if ("求字幕".equals(tvBeg.getText().toString())) {
                        applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                    } else if ("求翻译".equals(tvBeg.getText().toString())) {
                        applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                    } else if ("撤回审核".equals(tvBeg.getText().toString())) {
                        DialogFmRecall dialogFmRecall = new DialogFmRecall(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                        dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                        dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {
                                    recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                } else {
                                    recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                }
                            }
                        });
                        dialogFmRecall.show();
                    } else {
                        // Any other label, such as "制作字幕" or "制作翻译", opens the custom page, always
                        // with type 1.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class, 12002);
                }
                break;
        }
    }
    /**
     * Builds and shows the catalog popup; with no loaded episode it does nothing. The window
     * behind is dimmed to 0.5 and restored when the popup is dismissed.
     */
    private void showPopupWindowTopLayout() {
        if(mDataVo==null){
            return;
        }
        //设置contentView
        setBackgroundAlpha(this,0.5f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_fmlist_layout, null);
        WindowManager m = getWindowManager();
        mPopWindowTopLayout = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindowTopLayout.setContentView(contentView);

        LinearLayout ll = contentView.findViewById(R.id.outside);
        LinearLayout changPlayer = contentView.findViewById(R.id.changplayrult);
        final TextView bofangstatus = contentView.findViewById(R.id.bofangstatus);
        final ImageView mPlayStatus = contentView.findViewById(R.id.bofangstatusicon);
        TextView name= contentView.findViewById(R.id.name);
        name.setText(mDataVo.getData().getAlbumdata().getName());
        recyclerview= contentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = contentView.findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeColors(Color.rgb(102, 177, 251));
        // Pull-to-refresh waits 500 ms on the handler before subDate, which also stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            subDate();
                        }
                }, 500);
            }
        });
        // A fresh adapter each time, given the current audio key and title.
        fmPlayerListAdapter=new FmPlayerListAdapter(this,mDataVo.getData().getAudiodata().getAudiokey(),mDataVo.getData().getAudiodata().getAudiotitle());
        // getSpDate runs before albumfilelist2 so the list request carries the album's saved sort
        // order.
        getSpDate(mDataVo.getData().getAlbumdata().getAlbumid());
        albumfilelist2();
        recyclerview.setAdapter(fmPlayerListAdapter);

        // A row with auditionedsec "0" needs isbuy "1", else a toast refuses it; a row with trial
        // time always plays. Before switching, the current position is reported as a percentage,
        // then the row's first file key is loaded with status "1", which keeps the page visible.
        // The popup closes either way.
        fmPlayerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    postion = position;
                    ZhuanJiMuLuBean.DataBean.ListBean bean= (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);
                    if(bean.getAuditionedsec().equals("0")){
                        if(bean.getIsbuy().equals("1")){
                            if(videoView!=null){
                                double pos = (double) videoView.getCurrentPosition() / (double) videoView.getDuration() * 100;
                                recorduserplayprogess(String.valueOf(Math.round(pos)));
                            }
                            dowlodingdata(bean.getFileinfo().get(0).getAudiokey(),"1");

                        }else{
                            Toast.makeText(FmVideoMainActivity.this,"该音频为付费音频，请先购买",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        if(videoView!=null){
                            double pos = (double) videoView.getCurrentPosition() / (double) videoView.getDuration() * 100;
                            recorduserplayprogess(String.valueOf(Math.round(pos)));
                        }
                        dowlodingdata(bean.getFileinfo().get(0).getAudiokey(),"1");
                    }
                mPopWindowTopLayout.dismiss();
            }
        });
        // Reopens at the row last tapped.
        recyclerview.scrollToPosition(postion);
        mPopWindowTopLayout.setOutsideTouchable(true);
        // Shown at the bottom of mScrView; the outer area, any outside touch, and a tapped row all
        // dismiss it.
        mPopWindowTopLayout.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowTopLayout.dismiss();
            }
        });
        // The label and icon follow VIDEOSTATUS: "1" single-track loop, "2" sequential, anything
        // else random. The value is mirrored into PLAYSTATUS, with "3" for anything other than "1"
        // or "2".
        String status= (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","",5);
        if(status.equals("1")){
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"PLAYSTATUS","PLAYSTATUS","1",5,true);
            mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
            bofangstatus.setText("单曲循环");

        }else if(status.equals("2")){
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"PLAYSTATUS","PLAYSTATUS","2",5,true);
            mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
            bofangstatus.setText("顺序播放");
        }else{
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"PLAYSTATUS","PLAYSTATUS","3",5,true);
            mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
            bofangstatus.setText("随机播放");
        }
        // Each tap cycles VIDEOSTATUS 1 → 2 → 3 → 1 and updates the popup's own label and icon;
        // nextPlay and overNextPlay read the stored value when they run.
        changPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String status= (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","",5);
                if(status.equals("1")){
                    AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","2",5,true);
                    bofangstatus.setText("顺序播放");
                    mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
                }else if(status.equals("2")){
                    AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","3",5,true);
                    bofangstatus.setText("随机播放");
                    mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
                }else{
                    AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","1",5,true);
                    bofangstatus.setText("单曲循环");
                    mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
                }
            }
        });
        // Restores full opacity and clears the dim flag however the popup closes.
        mPopWindowTopLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(FmVideoMainActivity.this,1f);
            }
        });
    }

    /**
     * Timer options popup. Each option row and its radio button share one action: check that radio
     * through changeRadio and close the popup. The first two options also set tv_show_time to
     * their label.
     */
    private void showDingShiPopupWindow() {

        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_settimelayout, null);
        WindowManager m = getWindowManager();
        mSetTimePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mSetTimePopWindow.setContentView(contentView);
        Display d = m.getDefaultDisplay();
        int PopHeight = d.getHeight();
        LinearLayout ll = contentView.findViewById(R.id.outside);
        RelativeLayout no_open = contentView.findViewById(R.id.rl_no_open);
        RelativeLayout now_play = contentView.findViewById(R.id.rl_now_play);
        RelativeLayout ten = contentView.findViewById(R.id.rl_10);
        RelativeLayout twenty = contentView.findViewById(R.id.rl_20);
        RelativeLayout thirty = contentView.findViewById(R.id.rl_30);
        RelativeLayout sixty = contentView.findViewById(R.id.rl_60);
        RelativeLayout ninty = contentView.findViewById(R.id.rl_90);

        Radio1 = contentView.findViewById(R.id.Radio1);
        Radio2 = contentView.findViewById(R.id.Radio2);
        Radio3 = contentView.findViewById(R.id.Radio3);
        Radio4 = contentView.findViewById(R.id.Radio4);
        Radio5 = contentView.findViewById(R.id.Radio5);
        Radio6 = contentView.findViewById(R.id.Radio6);
        Radio7 = contentView.findViewById(R.id.Radio7);

        TextView quXiao= contentView.findViewById(R.id.quxiaoshezhi);
        no_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");
                changeRadio(Radio1);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");
                changeRadio(Radio1);

                mSetTimePopWindow.dismiss();
            }
        });
        now_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("当前播完关闭");
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("当前播完关闭");
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio3);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio3);
                mSetTimePopWindow.dismiss();
            }
        });
        twenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio4);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio4);
                mSetTimePopWindow.dismiss();
            }
        });
        thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio5);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio5);
                mSetTimePopWindow.dismiss();
            }
        });
        sixty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio6);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio6);
                mSetTimePopWindow.dismiss();
            }
        });
        ninty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio7);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio7);
                mSetTimePopWindow.dismiss();
            }
        });
        quXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTimePopWindow.dismiss();
            }
        });

        // Shown at the bottom of mScrView and closed by an outside touch or the cancel text.
        mSetTimePopWindow.setOutsideTouchable(true);
        mSetTimePopWindow.setTouchable(true);
        mSetTimePopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Teardown: "notify" is posted before unregistering, the overlays and controller are shut
     * down, network detection is destroyed, the background notification stops, pending progress
     * messages are dropped, and the play service is unbound with the connection from initVideo.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().post("notify");
        EventBus.getDefault().unregister(this);
        questionView.hide();
        auxiliaryView.hide();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        networkDetection.destroy();
        if (playBinder != null)
            playBinder.stop();
        // 释放handler的资源
        handler.removeMessages(SHOW_PROGRESS);
        unbindService(playConnection);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * playlistBeen starts empty, so next and previous find nothing until getVideoList answers. The
     * play count is reported only when the key differs from the one saved after the last
     * successful load, so reopening the same episode is not counted again.
     */
    private void initData() {

        playlistBeen=new ArrayList<ZhuanJiMuLuBean.DataBean.ListBean>();
        if(!videokey.equals(SpUtil.getKey())){
            updateuseraudioplaynum(videokey);
        }

        // The first load uses status "0", showing the placeholder until data arrives.
        dowlodingdata(videokey,"0");
    }


    /**
     * Unchecks all seven radios, then checks the given one.
     */
    private void changeRadio(RadioButton radioButton) {
        Radio1.setChecked(false);
        Radio2.setChecked(false);
        Radio3.setChecked(false);
        Radio4.setChecked(false);
        Radio5.setChecked(false);
        Radio6.setChecked(false);
        Radio7.setChecked(false);
        radioButton.setChecked(true);
    }


    /**
     * Bottom menu with share, download and feedback rows. The download row shows the downloaded
     * icon and text only when the local database has a record for this key whose file name equals
     * videokey.
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.fm_pop_buttom_layout, null);
        iv_dowon = contentView.findViewById(R.id.iv_dowon);
        ll_fenxinag = contentView.findViewById(R.id.ll_fenxinag);
        ll_xiazai = contentView.findViewById(R.id.ll_xiazai);
        ll_fankui = contentView.findViewById(R.id.ll_fankui);
        TextView tv_down = contentView.findViewById(R.id.tv_down);
        ll_fenxinag.setOnClickListener(this);
        ll_xiazai.setOnClickListener(this);
        ll_fankui.setOnClickListener(this);
        WindowManager m = getWindowManager();
       FileDownloadEntity fileDownloadEntity= DataBaseUtil.loadDownloadDataByKey(videokey);
        if(fileDownloadEntity!=null&&(videokey.equals(fileDownloadEntity.getFileName()))){
            iv_dowon.setImageResource(R.mipmap.icon_down_over);
            tv_down.setText("已下载");
        }else{
            iv_dowon.setImageResource(R.mipmap.icon_xiazai);
            tv_down.setText("下载");
        }
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        Display d = m.getDefaultDisplay();
        int PopHeight = d.getHeight();
        LinearLayout ll = contentView.findViewById(R.id.outside);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }//0=正序 1=倒叙

    /**
     * Pull-to-refresh in the catalog. In ascending order it steps subPage back one page, stopping
     * at 1, and inserts that page at the top: opened at page 3, a pull asks for page 2. In
     * descending order it steps forward and also inserts at the top. subPage changes before the
     * request and stays changed if it fails.
     */
    private void subDate() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (PAIXUSTATUS == 0) {
            if (subPage <= 1) {
                return;
            }
            subPage--;
            Map<String, String> params = new HashMap<>();
            String thisMap = null;
            try {
                thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                        + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," + "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," + "\"sorttype\":\"" + sorttype + "\"," +
                        "\"reset\":\"" + reset + "\"," + "\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean object) {
                    if (object.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, object.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException exception) {
                }
            });
        } else {
            subPage++;
            Map<String, String> params = new HashMap<>();
            String thisMap = null;
            try {
                thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                        + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," + "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," + "\"sorttype\":\"" + sorttype + "\"," +
                        "\"reset\":\"" + reset + "\"," + "\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean object) {
                    if (object.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, object.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException exception) {
                }
            });
        }
    }

    /**
     * Installs the catalog's load-more listener; reset becomes "0" so later requests ask for a set
     * page. Ascending lists count addPage up to listPageAll, so page 2 of 5 asks for 3; descending
     * ones count down to 1. New rows are appended and listPageAll refreshed.
     */
    private void loadMore() {
        reset = "0";
        fmPlayerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (PAIXUSTATUS == 0) {
                    if (addPage >= listPageAll) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {
                        addPage++;
                        Map<String, String> params = new HashMap<>();
                        String thisMap = null;
                        try {
                            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                                    "\"sorttype\":\"" + sorttype + "\"," +
                                    "\"reset\":\"" + reset + "\"," + "\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean object) {
                                if (object.getCode().equals("10000")) {
                                    listPageAll = object.getData().getPagesum();
                                    fmPlayerListAdapter.addData(object.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {
                                    Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                                    // A refused or failed page rolls addPage back, so the next
                                    // load-more asks for the same page again.
                                    addPage--;
                                    fmPlayerListAdapter.loadMoreFail();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException exception) {
                                addPage--;
                                fmPlayerListAdapter.loadMoreFail();
                            }
                        });
                    }
                } else {
                    if (addPage <= 1) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {
                        addPage--;
                        Map<String, String> params = new HashMap<>();
                        String thisMap = null;
                        try {
                            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"," +
                                    "\"sorttype\":\"" + sorttype + "\"," +
                                    "\"reset\":\"" + reset + "\"," + "\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(params), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean object) {
                                if (object.getCode().equals("10000")) {
                                    listPageAll = object.getData().getPagesum();
                                    fmPlayerListAdapter.addData(object.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {
                                    Toast.makeText(FmVideoMainActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                                    addPage++;
                                    fmPlayerListAdapter.loadMoreFail();
                                }
                            }

                            @Override
                            public void onFail(OkHttpException exception) {
                                addPage++;
                                fmPlayerListAdapter.loadMoreFail();
                            }
                        });
                    }
                }
            }
        }, recyclerview);
    }

    /**
     * 获取排序本地信息
     */
    private void getSpDate(String albumid) {
        // Sort preference for this album under the config key "Albumid" plus its id; empty or "1"
        // gives ascending, any other value descending with PAIXUSTATUS 1.
        mPaiXuStatus = (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this, "Albumid" + albumid, "Albumid" + albumid, "", 5);
        if (mPaiXuStatus.isEmpty()) {
            sorttype = "ASC";
            PAIXUSTATUS = 0;
        } else {
            if (mPaiXuStatus.equals("1")) {
                sorttype = "ASC";
                PAIXUSTATUS = 0;
            } else {
                sorttype = "DESC";
                PAIXUSTATUS = 1;
            }
        }

    }

    //设置弹出时背景变暗
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // Alpha 1 clears the dim flag; any other value sets it, so the window behind a popup
        // darkens until the popup is dismissed.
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
     * Cancels the album subscription. On code "10000" the button reverts to the unsubscribed look;
     * any other code sets the subscribed look and state. "dingyue" is posted in both cases so
     * other screens refresh; a failed request shows its error text.
     */
    private void onUnSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String thisMap = null;
        try {
            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这里encode_mcaesdata表示的意思就是 这个map的key为encode_mcaesdata 对应他的value就是下边AesEncryptionUtil.encrypt的东西
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().onUnDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    mGuanZhu.setText("订阅");
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    ToastUtil.show(FmVideoMainActivity.this, "取消订阅");
                } else {
                    mDingYueStatus = "1";
                    mGuanZhu.setText("已订阅");
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                    ToastUtil.show(FmVideoMainActivity.this, "成功订阅");
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException exception) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, exception.getEmsg());
            }
        }, true);
    }

    /**
     * Subscribes to the album; the mirror of onUnSaveDingYue, with success showing the subscribed
     * look and any other code the unsubscribed one.
     */
    private void onSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String thisMap = null;
        try {
            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                    + "\"," + "\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这里encode_mcaesdata表示的意思就是 这个map的key为encode_mcaesdata 对应他的value就是下边AesEncryptionUtil.encrypt的东西
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().onDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    mGuanZhu.setText("已订阅");
                    mDingYueStatus = "1";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                    ToastUtil.show(FmVideoMainActivity.this, "成功订阅");
                } else {
                    mGuanZhu.setText("订阅");
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    ToastUtil.show(FmVideoMainActivity.this, "取消订阅");
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException exception) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, exception.getEmsg());
            }
        }, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Fetches another batch of recommended albums and copies each returned item, including its
     * category names and ids, field by field into the recommendation type the adapter holds. The
     * old list is cleared only when the answer succeeds; a failure leaves it unchanged.
     */
    private void onChangeZhuanJi(String albumid) {
        Map<String, String> params = new HashMap<>();
        String thisMap = null;
        try {
            thisMap = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\"," + "\"token\":\"" + User.getToken(FmVideoMainActivity.this)
                    + "\"," + "\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //这里encode_mcaesdata表示的意思就是 这个map的key为encode_mcaesdata 对应他的value就是下边AesEncryptionUtil.encrypt的东西
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(thisMap, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().changdata(params), new IResponseListener<FmPlayMainInnerChangeDataVo>() {
            @Override
            public void onSuccess(FmPlayMainInnerChangeDataVo extend) {
                if (extend.getCode().equals("10000")) {
                    mDataVo.getData().getRecommendlist().clear();
                    List<FmMainPlayVo.DataBean.RecommendlistBean> data = new ArrayList<>();
                    for (int i = 0; i < extend.getData().size(); i++) {
                        FmMainPlayVo.DataBean.RecommendlistBean bean = new FmMainPlayVo.DataBean.RecommendlistBean();
                        bean.setAlbumid(extend.getData().get(i).getAlbumid());
                        bean.setPlaynum(extend.getData().get(i).getPlaynum());
                        bean.setSubscribenum(extend.getData().get(i).getSubscribenum());
                        bean.setIssubscribe(extend.getData().get(i).getIssubscribe());
                        bean.setImage(extend.getData().get(i).getImage());
                        bean.setName(extend.getData().get(i).getName());
                        bean.setResourcetype(extend.getData().get(i).getResourcetype());
                        bean.setAnchorheader(extend.getData().get(i).getAnchorheader());
                        bean.setAnchorname(extend.getData().get(i).getAnchorname());
                        bean.setTags(extend.getData().get(i).getTags());
                        List<FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX> alb = new ArrayList<>();
                        for (int i1 = 0; i1 < extend.getData().get(i).getAlbumcategorylist().size(); i1++) {
                            FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX albx = new FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX();
                            albx.setName(extend.getData().get(i).getAlbumcategorylist().get(i1).getName());
                            albx.setId(extend.getData().get(i).getAlbumcategorylist().get(i1).getId());
                            alb.add(albx);
                        }
                        bean.setAlbumcategorylist(alb);
                        data.add(bean);
                    }
                    fmPlayTuiJianAdapter.setNewData(data);

                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        });

    }

    /**
     * Main loader for an episode. status "0" is the first open: the placeholder covers the page
     * until the answer arrives and isdisse is set for the request. videokey changes before
     * sending, so later calls use the new key even if this one fails. A successful answer binds
     * badges, texts, the player source, the subtitle panel, the transcript or description and the
     * purchase state, then starts the comment and episode-list loads.
     */
    private void dowlodingdata(final String key, String status) {
        this.isdisse = false;
        if ("0".equals(status)) {
            this.isdisse = true;
            this.ivNodata.setVisibility(View.VISIBLE);
            this.mScrView.setVisibility(View.GONE);
        }
        this.videokey = key;
        Map<String, String> map = new HashMap<>();
        String compmmdstr = null;
        try {
            compmmdstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + key + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(compmmdstr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getvideodata(map), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo fmMainPlayVo) {
                // The raw answer and its key are saved before the code is checked; initData
                // compares the saved key to decide whether to count a play.
                SpUtil.setPlayData(new Gson().toJson(fmMainPlayVo));
                SpUtil.setKey(key);
                mDataVo = fmMainPlayVo;
                // Layout params are captured now so the height changes below apply to the current
                // views.
                linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                rvlinearParams = (LinearLayout.LayoutParams) rv_word.getLayoutParams();
                if (mDataVo.getCode().equals("10000")) {
                    ivNodata.setVisibility(View.GONE);
                    mScrView.setVisibility(View.VISIBLE);
                    // Images load only while the activity is not finishing, since Glide needs a
                    // live activity to attach to.
                    if (!isFinishing()) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                        RequestOptions rOption = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        GlideUtil.showRectCrop(mDataVo.getData().getAlbumdata().getImage(), mLogo);
                        Glide.with(FmVideoMainActivity.this).load(mDataVo.getData().getAnchordata().getAnchorheader()).apply(rOption).into(mZhuboTouXiang);
                    }
                    // Badges: a type 2 album shows its VIP image when isvip is "1", else the paid
                    // mark unless the album is bought; other types show neither. An album still
                    // receiving updates shows the update badge, which hides both.
                    if (2 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsvip())) {
                            ivVip.setVisibility(View.GONE);
                            ivTag.setVisibility(View.VISIBLE);
                            GlideUtil.showRectCrop(mDataVo.getData().getAlbumdata().getVipimage(), ivTag, R.mipmap.icon_vip_fm);
                        } else {
                            if ("1".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                                ivVip.setVisibility(View.GONE);
                            } else {
                                ivVip.setVisibility(View.VISIBLE);
                            }
                            ivTag.setVisibility(View.GONE);
                        }
                    } else {
                        ivTag.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    }
                    if ("1".equals(mDataVo.getData().getAlbumdata().getIsupdatecontent())) {
                        ivUpdate.setVisibility(View.VISIBLE);
                        ivTag.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    } else {
                        ivUpdate.setVisibility(View.GONE);
                    }
                    // The title is kept in audioTitle, which the next and previous logic and the
                    // catalog scroll match against list entries.
                    audioTitle = mDataVo.getData().getAudiodata().getAudiotitle();
                    mediaController.setTitle(audioTitle);
                    mediaController.setLyricdataBean(mDataVo.getData().getAudiodata().getLyricdata());
                    llText.setVisibility(View.GONE);
                    if (mDataVo.getData().getAudiodata().getIslike().equals("1")) {
                        mShouCang.setImageResource(R.drawable.fmlikede);
                    } else {
                        mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    }
                    if (mDataVo.getData().getAudiodata().getMylyricdesc().length() > 0) {
                        llTextView.setVisibility(View.VISIBLE);
                        tvText.setText(mDataVo.getData().getAudiodata().getMylyricdesc());
                    } else {
                        llTextView.setVisibility(View.GONE);
                    }
                    mName.setText(mDataVo.getData().getAlbumdata().getName());
                    mShuoMing.setText(mDataVo.getData().getAlbumdata().getAlbumdesc());
                    mPingLunNum.setText("评论(" + mDataVo.getData().getAudiodata().getCommentcount() + ")");
                    mSaveNum.setText("喜欢" + mDataVo.getData().getAudiodata().getLikecount());
                    String leixing = "类型:";
                    // Category names are appended with two spaces each: categories A and B give
                    // "类型:A  B  ".
                    for (int z = 0; z < mDataVo.getData().getAlbumdata().getAlbumcategorylist().size(); z++) {
                        leixing += mDataVo.getData().getAlbumdata().getAlbumcategorylist().get(z).getName() + "  ";
                    }
                    mLeiXing.setText(leixing);
                    // A scheduleplan of "0" shows irregular updates; otherwise the planned number
                    // of episodes is shown.
                    String updateStatus = "0".equals(mDataVo.getData().getAudiodata().getScheduleplan()) ? "不定时更新" : "预计更新" + mDataVo.getData().getAudiodata().getScheduleplan() + "节";
                    updatestatus.setText("已更新" + mDataVo.getData().getAudiodata().getUpdateaudionum() + "节 | " + updateStatus);
                    // Finished is decided by string equality of the updated count and the planned
                    // count: "12" and "12" give finished, "12" against "0" gives updating.
                    if (mDataVo.getData().getAudiodata().getUpdateaudionum().equals(mDataVo.getData().getAudiodata().getScheduleplan())) {
                        tv_update.setText("已完结");
                    } else {
                        tv_update.setText("更新中");
                    }
                    if (mDataVo.getData().getAlbumdata().getIssubscribe().equals("0")) {
                        mDingYueStatus = "0";
                        mGuanZhu.setText("订阅");
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.white));
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    } else {
                        mDingYueStatus = "1";
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.fmlanseziti));
                        mGuanZhu.setText("已订阅");
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                    }
                    fmPlayTuiJianAdapter.setNewData(mDataVo.getData().getRecommendlist());
                    mZhuBoName.setText(mDataVo.getData().getAnchordata().getAnchorname());
                    mZHuBoJianjie.setText(mDataVo.getData().getAnchordata().getAnthordesc());
                    // A downloaded file with the same id is played from disk, anything else from
                    // the network URL. parseLong throws for an id that is not a whole number.
                    if (videoView != null) {
                        final FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadData(Long.parseLong(mDataVo.getData().getAudiodata().getAudioid()));
                        if (fileDownloadEntity != null && fileDownloadEntity.getFileId() == Long.parseLong(mDataVo.getData().getAudiodata().getAudioid())) {
                            //解密缓存文件后播放
                            LogUtil.e("播放的是缓存视频===============" + fileDownloadEntity.getLocalPath());
                            // Decryption runs on a new thread; the temp file's path is handed to
                            // setVideoPath through UiUtil.post, so playback starts only after
                            // decryption ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String play1 = fileDownloadEntity.getLocalPath();
                                    // The decrypted temp file takes its name from the last path
                                    // segment of the stored file.
                                    final File file = FileAesUtil.decryptFile(MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd"), play1, FileUtils.getTempFilePath(play1.substring(play1.lastIndexOf("/") + 1) + ""));
                                    UiUtil.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoView.setVideoPath(file.getAbsolutePath());
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            LogUtil.e("播放的是网络视频=======================");
                            videoView.setVideoPath(mDataVo.getData().getAudiodata().getFileurl());
                        }
                    }
                    // A fanyi flag of "0" hides the translation toggle here and in the controller.
                    if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                        mediaController.setIsShowView(false);
                        ll_yi.setVisibility(View.GONE);
                    } else {
                        mediaController.setIsShowView(true);
                        ll_yi.setVisibility(View.VISIBLE);
                    }
                    // Subtitle panel, for type 1 albums only. With transcript and translation both
                    // on, a translation edit in status 1 or 4 shows the clear option, status 2
                    // shows the review tip with recall, and otherwise the panel hides.
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1 || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.VISIBLE);
                                tvPushTip.setText("您编辑的翻译正在审核中");
                                tvBeg.setText("撤回审核");
                            } else {
                                rlSubtitle.setVisibility(View.GONE);
                            }
                        } else if (!"1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                            // No transcript: without a subtitle request the button asks for one;
                            // with one it offers to make subtitles and shows the tip.
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.GONE);
                                tvBeg.setText("求字幕");
                            } else {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.VISIBLE);
                                tvBeg.setText("制作字幕");
                            }
                        } else {
                            // Transcript without translation: the subtitle edit state is checked
                            // first, then the translation request decides between asking for and
                            // making a translation.
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1 || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                            } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.VISIBLE);
                                tvPushTip.setText("您编辑的字幕正在审核中");
                                tvBeg.setText("撤回审核");
                            } else {
                                if (mDataVo.getData().getAudiodata().getAsktranslate_id() == 0) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvBeg.setText("求翻译");
                                } else {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvBeg.setText("制作翻译");
                                }
                            }
                        }
                    } else {
                        rlSubtitle.setVisibility(View.GONE);
                    }
                    // With the transcript enabled its rows and start times replace the
                    // description; otherwise the description HTML is loaded into the web view when
                    // it is not empty.
                    if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                        ll_change.setVisibility(View.VISIBLE);
                        ll_Size.setVisibility(View.VISIBLE);
                        rv_word.setVisibility(View.VISIBLE);
                        ll_word_view.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        fmWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        timelist = mDataVo.getData().getAudiodata().getLyricdata().getTimelist();
                        fmWordAdapter.notifyDataSetChanged();
                    } else {
                        rv_word.setVisibility(View.GONE);
                        ll_word_view.setVisibility(View.GONE);
                        ll_change.setVisibility(View.GONE);
                        ll_Size.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mDataVo.getData().getAudiodata().getProgramdesc())) {
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mDataVo.getData().getAudiodata().getProgramdesc()), "text/html", "UTF-8", null);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            webView.setVisibility(View.GONE);
                        }
                    }
                        int format1 = mDataVo.getData().getAnchordata().getPlaynum() / 1000 % 10;
                        int format2 = mDataVo.getData().getAnchordata().getPlaynum() / 10000;
                        if (mDataVo.getData().getAnchordata().getPlaynum() <= 10000) {
                            mDataVo.getData().getAnchordata().getPlaynum();
                        }
                        int format3 = mDataVo.getData().getAnchordata().getFollownum() / 1000 %10;
                        int format4 = mDataVo.getData().getAnchordata().getFollownum() / 10000;
                        if (mDataVo.getData().getAnchordata().getFollownum() <= 10000) {
                            mDataVo.getData().getAnchordata().getFollownum();
                        }
                        // Counts are shown as plain numbers.
                        bofangxinix.setText(mDataVo.getData().getAnchordata().getPlaynum() + "收听 | " + mDataVo.getData().getAnchordata().getFollownum() + "关注");
                        albumIsbuy = mDataVo.getData().getAlbumdata().getIsbuy();
                        audioIsbuy = mDataVo.getData().getAudiodata().getIsbuy();
                        // Purchase state. An unbought album shows the refund row if refundable,
                        // else the trial banner. An unbought episode plays as a trial: a 0-second
                        // trial pauses at once, otherwise the limit becomes milliseconds, 30
                        // seconds giving 30000, and the description and transcript are clamped to
                        // 150 dp behind a read-more link. Otherwise everything is shown at wrap
                        // content without a trial.
                        if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                            if ("1".equals(mDataVo.getData().getAlbumdata().getIsrefund())) {
                                ll_tui.setVisibility(View.VISIBLE);
                                mShitingWanCheng.setVisibility(View.GONE);
                            } else {
                                mShitingWanCheng.setVisibility(View.VISIBLE);
                                ll_tui.setVisibility(View.GONE);
                            }
                            if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                                if (0 == mDataVo.getData().getAudiodata().getAuditionedsec()) {
                                    mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                    lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                    lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                    mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                    mShiTingShuoMing.setText("免费试听0秒中,收听完整版请");
                                    videoView.pause();
                                    auditionedsec=0;
                                    isPlayVideo = true;
                                } else {
                                    mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                    lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                    lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                    mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                    mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                                    auditionedsec = mDataVo.getData().getAudiodata().getAuditionedsec() * 1000;
                                    isPlayVideo = true;
                                }
                                // 150 dp is turned into pixels before being applied to both
                                // heights.
                                linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmVideoMainActivity.this, 150);
                                rvlinearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmVideoMainActivity.this, 150);
                                webView.setLayoutParams(linearParams);
                                rv_word.setLayoutParams(rvlinearParams);
                                rv_word.setNestedScrollingEnabled(false);
                                mLodMoreMess.setVisibility(View.VISIBLE);
                                mLodMoreMess.setText("购买后即可查看全文");
                            } else {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听中,购买专辑后可以畅所所有节目");
                                linearParams.height = -2;
                                rvlinearParams.height = -2;
                                webView.setLayoutParams(linearParams);
                                rv_word.setLayoutParams(rvlinearParams);
                                mLodMoreMess.setVisibility(View.GONE);
                                isPlayVideo=false;
                            }
                        } else {
                            mShitingWanCheng.setVisibility(View.GONE);
                            linearParams.height = -2;
                            rvlinearParams.height = -2;
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            mLodMoreMess.setVisibility(View.GONE);
                            isPlayVideo=false;
                        }
                        // Saved position in whole seconds; parseInt throws for anything else.
                        lastplaysec = Integer.parseInt(mDataVo.getData().getAudiodata().getLastplaysec());
                        mPingLinEdite.setText("");
                        // Clears the highlighted transcript row.
                        fmWordAdapter.setPostion(-1);
                    // Comments restart at page 1 so the new episode's first page replaces the old
                    // list.
                    speakPage = 1;
                    getConmddata();
                    getVideoList();
                } else {
                    ivNodata.setVisibility(View.VISIBLE);
                    mScrView.setVisibility(View.GONE);
                }
                // Runs for any answer, so the controller gets the trial values, which are the
                // previous episode's when the code is not "10000".
                mediaController.setAuditionedsec(auditionedsec, isPlayVideo);
                // In landscape the portrait-only controls stay hidden.
                if (PolyvScreenUtils.isLandscape(FmVideoMainActivity.this)) {
                    ll_yi.setVisibility(View.GONE);
                    ll_change.setVisibility(View.GONE);
                    ll_Size.setVisibility(View.GONE);
                    mShitingWanCheng.setVisibility(View.GONE);
                    ll_tui.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the screen as it was; after a first-open call that means the
            // placeholder stays.
            @Override
            public void onFail(OkHttpException failuer) {
            }
        }, isdisse);
    }

    /**
     * Loads the comment page held in speakPage. The server's page and last page are adopted, the
     * counts show the size of the page received, page 1 replaces the list and later pages append.
     * The load-more listener is installed only once a page beyond 1 has loaded.
     */
    private void getConmddata() {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"page\":\"" + speakPage + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getConmmdList(params), new IResponseListener<FmConnmdExtend>() {
            @Override
            public void onSuccess(FmConnmdExtend connmdExtend) {
                mDataConmmDMess=connmdExtend;
                if (mDataConmmDMess.getCode().equals("10000")) {
                    speakPage = mDataConmmDMess.getData().getPage();
                    listPage = mDataConmmDMess.getData().getLastpage();
                    mPingLunNum.setText("评论("+mDataConmmDMess.getData().getList().size()+")");
                    mSaveNum2.setText(mDataConmmDMess.getData().getList().size()+"");
                    if (speakPage > 1) {
                        fmCommentAdapter.addData(mDataConmmDMess.getData().getList());
                    } else {
                        fmCommentAdapter.setNewData(mDataConmmDMess.getData().getList());
                    }
                    fmCommentAdapter.notifyDataSetChanged();
                    if (speakPage > 1) {
                        loadMoreComment();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });

    }

    /**
     * Load-more for comments: it stops when speakPage reaches listPage, so page 3 of 3 ends;
     * otherwise it asks for the next page, appends it and adopts the server's numbers.
     */
    private void loadMoreComment() {
        fmCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (speakPage >= listPage) {
                    fmCommentAdapter.loadMoreEnd();
                    fmCommentAdapter.removeAllFooterView();
                } else {
                    speakPage++;
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(FmVideoMainActivity.this) + "\",\"token\":\""
                                + User.getToken(FmVideoMainActivity.this) + "\",\"audioid\":\""
                                + mDataVo.getData().getAudiodata().getAudioid()
                                + "\",\"page\":\"" + speakPage + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().getConmmdList(params), new IResponseListener<FmConnmdExtend>() {
                        @Override
                        public void onSuccess(FmConnmdExtend connmdExtend) {
                            if ("10000".equals(connmdExtend.getCode())) {
                                speakPage = connmdExtend.getData().getPage();
                                listPage = connmdExtend.getData().getLastpage();
                                fmCommentAdapter.addData(connmdExtend.getData().getList());
                                fmCommentAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(FmVideoMainActivity.this, connmdExtend.getMsg());
                                // A refused or failed page rolls speakPage back so the same page
                                // is asked for again.
                                speakPage--;
                                fmCommentAdapter.loadMoreFail();

                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            speakPage--;
                            fmCommentAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, rvComment);
    }

    /**
     * Posts a comment, or a reply when commentID is not empty. A new comment is built from the
     * answer with an empty reply list and inserted at row 0; a reply is appended to a copy of that
     * row's replies and the row at postion is refreshed, so the list must not have shifted since
     * the tap. A failure is silent.
     */
    final void SendCommdData(final String str, String commentID, final int postion) {
        String mcaesdata;
        try {
            // the comment text is user input, so it is quoted and escaped as a JSON string
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"commentid\":\"" + commentID + "\",\"content\":"
                    + JSONObject.quote(str) + "}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().postsendaudiocomment(params), new IResponseListener<SendaudiocommentBean>() {
            @Override
            public void onSuccess(SendaudiocommentBean bean) {
                if (bean.getCode().equals("10000")) {
                    if (TextUtils.isEmpty(commentID)) {
                        Toast.makeText(FmVideoMainActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> replyList = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean commddata = new FmConnmdExtend.DataBean.ListBean();
                        commddata.setUid(bean.getData().getUid());
                        commddata.setPortrait(bean.getData().getPortrait());
                        commddata.setUsername(bean.getData().getUsername());
                        commddata.setContent(bean.getData().getContent());
                        commddata.setDate(bean.getData().getDate());
                        commddata.setCommentid(bean.getData().getCommentid());
                        commddata.setGoodnum(bean.getData().getGoodnum());
                        commddata.setIsgood(bean.getData().getIsgood());
                        commddata.setReplylist(replyList);
                        commddata.setIp_address_pro(bean.getData().getIp_address_pro());
                        fmCommentAdapter.getData().add(0, commddata);
                        fmCommentAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(FmVideoMainActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> mDataRep = new ArrayList<>();
                        if (fmCommentAdapter.getItem(postion).getReplylist() != null) {
                            mDataRep.addAll(fmCommentAdapter.getItem(postion).getReplylist());
                        }
                        FmConnmdExtend.DataBean.ListBean.ReplylistBean ReplyData = new FmConnmdExtend.DataBean.ListBean.ReplylistBean();
                        ReplyData.setUsername(bean.getData().getUsername());
                        ReplyData.setContent(bean.getData().getContent());
                        ReplyData.setDate(bean.getData().getDate());
                        ReplyData.setIp_address_pro(bean.getData().getIp_address_pro());
                        mDataRep.add(ReplyData);
                        fmCommentAdapter.getItem(postion).setReplylist(mDataRep);
                        fmCommentAdapter.notifyItemChanged(postion);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);

    }

    /**
     * Removes the episode like. On success the icon changes and the count drops by one; the label
     * is computed from the old count before the model is updated, so 8 shows "喜欢7" and the model
     * then stores 7.
     */
    private void getUnSaveLike() {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().UnSavelikeaudio(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    mSaveNum.setText("喜欢" + (mDataVo.getData().getAudiodata().getLikecount() - 1));
                    mDataVo.getData().getAudiodata().setIslike("0");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount() - 1);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    /**
     * Removes the user's like from the comment at postion: isgood 0, goodnum minus one, then the
     * row is refreshed and scrolled to. postion is the row at tap time.
     */
    private void getUnSaveGook(String commid, final int postion) {


        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"commentid\":\"" + commid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().uncommentgood(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    fmCommentAdapter.getItem(postion).setIsgood(0);
                    fmCommentAdapter.getItem(postion).setGoodnum(fmCommentAdapter.getItem(postion).getGoodnum() - 1);
                    fmCommentAdapter.notifyItemChanged(postion);
                    rvComment.smoothScrollToPosition(postion);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    /**
     * Likes the comment at postion: isgood 1 and goodnum plus one, then the row is refreshed and
     * scrolled to.
     */
    private void getSaveGook(String commid, final int postion) {

        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"commentid\":\"" + commid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().commentgood(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    fmCommentAdapter.getItem(postion).setIsgood(1);
                    fmCommentAdapter.getItem(postion).setGoodnum(fmCommentAdapter.getItem(postion).getGoodnum() + 1);
                    fmCommentAdapter.notifyItemChanged(postion);
                    rvComment.smoothScrollToPosition(postion);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    /**
     * Sends feedback for this episode and album; the menu is closed for any answer code, and a
     * failed request is silent.
     */
    private void postfmfeedback(String content) {
        String mcaesdata;
        try {
            // the feedback text is user input, so it is quoted and escaped as a JSON string
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"albumid\":\""
                    + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"content\":" + JSONObject.quote(content) + "}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().postfmfeedback(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    Toast.makeText(FmVideoMainActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });

    }

    /**
     * Likes the episode; on success the count rises by one, 8 showing "喜欢9", and the answer's
     * message is shown.
     */
    private void getSaveLike() {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().Savelikeaudio(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (baseMessExtend.getCode().equals("10000")) {
                    mShouCang.setImageResource(R.drawable.fmlikede);
                    mSaveNum.setText("喜欢" + (mDataVo.getData().getAudiodata().getLikecount() + 1));
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                    mDataVo.getData().getAudiodata().setIslike("1");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount() + 1);
                } else {
                    Toast.makeText(FmVideoMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        },true);
    }

    /**
     * Reports the play percentage for this episode and album; the answer is ignored either way.
     */
    private void recorduserplayprogess(String playprogess) {
        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmVideoMainActivity.this)
                    + "\",\"token\":\"" + User.getToken(FmVideoMainActivity.this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"albumid\":\""
                    + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"playprogess\":\"" + playprogess + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().recorduserplayprogess(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {

            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });

    }


    /**
     * JavaScript on, a chrome client for page features, no focus so the web view does not pull the
     * scroll position, and UTF-8 as default text encoding.
     */
    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }


    /**
     * Counts a play of this episode with resource type "2"; the answer is ignored.
     */
    private void updateuseraudioplaynum(String audiokey) {

        String mcaesdata;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\",\"resourcetype\":\"2\"}";
        } catch (Exception e) {
            e.printStackTrace();
            mcaesdata = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().updateuseraudioplaynum(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {

            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });
    }


    /**
     * EventBus string events: "onrefresh" reloads the current episode without the placeholder,
     * "finish" closes the screen and destroys the shared video view, "finishVideo" only closes.
     * Other strings, such as "notify", are ignored here.
     */
    @Subscribe
    public void onEvent(String str) {
        if ("onrefresh".equals(str)) {
            dowlodingdata(videokey, "1");
        } else if ("finish".equals(str)) {
            finishActivity();
            videoView.destroy();
        } else if ("finishVideo".equals(str)) {
            finishActivity();
        }

    }

    private void notifyAdapter(int time) {

        double aDouble = Double.valueOf(time);
        BigDecimal bd1 = new BigDecimal(aDouble);
        for (int i = 0; i < timelist.size(); i++) {

            BigDecimal bd2 = new BigDecimal(Double.valueOf(timelist.get(i)) - 1.0);
            if (bd1.compareTo(bd2) <= 0) {

                // A time before the first start minus one second highlights nothing.
                if (i != 0) {
                    // Only a change of line highlights and scrolls, so repeated calls within one
                    // line change nothing.
                    if (indexPostion != i - 1) {


                        indexPostion = i - 1;
                        fmWordAdapter.setPostion(indexPostion);
                        rv_word.scrollToPosition(indexPostion);


                        wordManager.smoothScrollToPosition(rv_word, new RecyclerView.State(), indexPostion);

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_word.getLayoutManager();
                        // The row's view is taken from the attached children by its offset from
                        // the first visible position; when it is not attached the page does not
                        // scroll.
                        View targetItemView = rv_word.getChildAt(indexPostion - linearLayoutManager.findFirstVisibleItemPosition());//根据下标进行获取
                        if (targetItemView != null) {
                            int y = targetItemView.getTop();//距离屏幕顶部的距离

                            //调用NestedScrollView的scrollTo方法来实现指定滚动
                            mScrView.fling(0);// 速度
                            mScrView.scrollTo(0, y);
                        }


                        isLast = false;
                        // In landscape the line's text and translation are mirrored into the
                        // overlay; empty parts are hidden, and the translation also needs
                        // isZimuShow.
                        if (PolyvScreenUtils.isLandscape(this)) {
                            if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                                llText.setVisibility(View.VISIBLE);
                                if (mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContents().isEmpty()) {
                                    tv_english.setVisibility(View.GONE);
                                } else {
                                    tv_english.setVisibility(View.VISIBLE);
                                    tv_english.setText(mDataVo.getData().getAudiodata().getLyricdata().getList().get(indexPostion).getContents());
                                }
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
            // Reached on the last index when no break happened, so the last line is current.
            if (i == timelist.size() - 1) {
                if (indexPostion != timelist.size() - 1) {

                    indexPostion = timelist.size() - 1;
                    fmWordAdapter.setPostion(indexPostion);
                    rv_word.scrollToPosition(indexPostion);


                    wordManager.smoothScrollToPosition(rv_word, new RecyclerView.State(), indexPostion);

                    if (PolyvScreenUtils.isLandscape(this)) {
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
                // The page scrolls to the last line once until a later line clears isLast; a row
                // that is not attached returns early.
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
     * A restored activity always returns to portrait.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mediaController.changeToPortrait();
        }
    }

    /**
     * A new launch of the existing screen rereads the extras and plays the new vid at once when
     * "startNow" is true, else through the preview start view.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        PlayMode changePlayMode = PlayMode.getPlayMode(intent.getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (changePlayMode == null) {
            changePlayMode = PlayMode.portrait;
        }
        this.vid = intent.getStringExtra("value");
        this.bitrate = intent.getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        boolean startNow = intent.getBooleanExtra("startNow", false);
        isMustFromLocal = intent.getBooleanExtra("isMustFromLocal", false);
        fileType = intent.getIntExtra("fileType", 0);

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
     * Network changes pause or resume streaming; local playback ignores them. On mobile data
     * without permission, playing video pauses and the flow prompt appears without its cancel
     * button. On wifi a visible prompt is hidden and playback resumes, or the vid is played again
     * when the player is not in a playback state.
     */
    private void initNetworkDetection(final int threshold) {
        networkDetection = new PolyvNetworkDetection(this);
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, threshold, tvSpstatus);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int type) {
                if (videoView != null
                        && videoView.isLocalPlay()) {
                    return;
                }

                if (networkDetection.isMobileType()) {
                    if (!networkDetection.isAllowMobile()
                            && videoView.isPlaying()) {

                        videoView.pause(true);
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        cancelFlowPlayButton.setVisibility(View.GONE);
                    }
                } else if (networkDetection.isWifiType()) {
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
     * Finds the player views and wires them together: the controller receives its config layout,
     * this activity as callback and the audio cover, and the video view gets the controller, the
     * auxiliary ad view and the buffering indicator.
     */
    private void findIdAndNew() {
        viewLayout = findViewById(R.id.view_layout);

        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        srtTextView = findViewById(R.id.srt);
        topSrtTextView = findViewById(R.id.top_srt);
        questionView = findViewById(R.id.polyv_player_question_view);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        advertCountDown = findViewById(R.id.count_down);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingLayout = findViewById(R.id.loading_layout);
        coverView = findViewById(R.id.polyv_cover_view);
        audioSourceCoverView = findViewById(R.id.polyv_source_audio_cover);
        playErrorView = findViewById(R.id.polyv_player_play_error_view);
        playRouteView = findViewById(R.id.polyv_player_play_route_view);
        flowPlayLayout = findViewById(R.id.flow_play_layout);
        flowPlayButton = findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = findViewById(R.id.cancel_flow_play_button);

        // Screen-cast search buttons are always hidden.
        iv_screencast_search = mediaController.findViewById(R.id.iv_screencast_search);
        iv_screencast_search_land = mediaController.findViewById(R.id.iv_screencast_search_land);
        iv_screencast_search.setVisibility(View.GONE);
        iv_screencast_search_land.setVisibility(View.GONE);
        mediaController.initConfig(viewLayout);
        mediaController.setFinishActivity(this);
        mediaController.setAudioCoverView(coverView);
        questionView.setPolyvVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);
    }
    /**
     * Configures the player and registers its listeners; the preparation listener starts the
     * position task that feeds the trial check.
     */
    private void initView() {
        videoView.setAutoPlay(true);// 设置该参数为true，表示如果视频没有播放过，则自动播放
        videoView.setOpenAd(true);// 打开广告的开关
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);// 视频预加载
        videoView.setOpenMarquee(true);// 设置是否开启跑马灯功能
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);// 是否开启手势操作
        videoView.setSeekType(1);// 设置切换清晰度时用seekTo定位的时间点
        videoView.setLoadTimeoutSecond(false, 60);// 设置缓冲超时的时间 关闭无网络检测
        videoView.setBufferTimeoutSecond(false, 30);// 检测无网络缓冲超时时间 关闭无网络检测
        videoView.disableScreenCAP(this, false);// 禁止截屏录屏
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // An MP3 source shows the audio cover. startGetCurrentPositionTask is what makes the
            // position listener below fire.
            @Override
            public void onPrepared() {
                if (videoView != null) {
                    if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                        audioSourceCoverView.onlyShowCover(videoView);
                    } else {
                        audioSourceCoverView.hide();
                    }
                    mediaController.preparedView();
                    progressView.setViewMaxValue(videoView.getDuration());
                    videoView.startGetCurrentPositionTask();
                }
            }
        });
        // Runs once a second. In a trial, reaching auditionedsec pauses and restyles the banner as
        // ended, showing the buy prompt; with a 30000 ms limit a report at 30012 ms pauses. Before
        // the limit the normal banner returns. Outside a trial the prompt stays hidden.
        videoView.setOnGetCurrentPositionListener(1000, new IPolyvOnGetCurrentPositionListener() {
            @Override
            public void onGet(String videoId, int currentPosition) {
                if (isPlayVideo) {
                    if (currentPosition >=auditionedsec) {
                        if (videoView != null) {
                            videoView.pause();
                        }
                        mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.bug_FFCBEF));
                        mShiTingShuoMing.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
                        mShiTingShuoMing.setText("试听结束,收听完整版请");
                        lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishapered);
                        lijigoumai.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
                        llBuy.setVisibility(View.VISIBLE);
                    } else {
                        mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                        mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                        mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                        lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                        lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                        llBuy.setVisibility(View.GONE);
                    }
                } else {
                    llBuy.setVisibility(View.GONE);
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            // Returning true marks every info event as handled.
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });
        // Screen-capture blocking follows the play state: off while paused, on while playing.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                if (videoView != null) {
                    videoView.disableScreenCAP(FmVideoMainActivity.this, false);// 禁止截屏录屏
                }
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
            }

            @Override
            public void onPlay() {
                if (videoView != null) {
                    videoView.disableScreenCAP(FmVideoMainActivity.this, true);// 禁止截屏录屏
                }
                // A logged-in user plays freely. A guest's plays are counted in SpUtil, the count
                // reset to 0 when the same-day check fails.
                if (User.isLogin(FmVideoMainActivity.this)) {
                    coverView.startAnimation();
                    mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);
                } else {
                    int num = SpUtil.getPlayVideoNum();
                    long timeNow = TimeUtils.getNowTimeMills();
                    SpUtil.setTime(timeNow);
                    boolean isSameDay = TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SpUtil.getTime());
                    //如果时间相等 则增加视频播放次数
                    SpUtil.setPlayVideoNum(isSameDay ? ++num : 0);
                    // With the count starting at 0, the third counted play reaches 3, which is
                    // above 2: playback pauses and a login dialog appears.
                    if (SpUtil.getPlayVideoNum() > 2) {
                            coverView.stopAnimation();
                            if (videoView != null) {
                                videoView.pause();
                            }
                            mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                            // The dialog is only built while the activity is neither finishing nor
                            // destroyed, checked again on the UI thread.
                            if (FmVideoMainActivity.this != null && !FmVideoMainActivity.this.isFinishing() && !FmVideoMainActivity.this.isDestroyed()) {
                                FmVideoMainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (FmVideoMainActivity.this != null && !FmVideoMainActivity.this.isFinishing() && !FmVideoMainActivity.this.isDestroyed()) {
                                            final CommomDialog dialog = new CommomDialog(FmVideoMainActivity.this, R.style.dialog, "", "登录后可免费观看更多内容\n解锁更多权限哦~", new CommomDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    // Confirming opens the login screen and closes this
                                                    // one; declining only closes the dialog.
                                                    if (confirm) {
                                                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                                                        FmVideoMainActivity.this.finish();
                                                        dialog.dismiss();

                                                    } else {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                            dialog.setShowTip(true);
                                            dialog.setPositiveButton("去登陆");
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.show();
                                        }
                                    }
                                });
                            }

                    } else {
                        coverView.startAnimation();
                        mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);
                    }
                }
            }

            // At the end of an episode overNextPlay picks the next one by play order.
            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                overNextPlay();
            }
        });

        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mode) {
                coverView.changeModeFitCover(videoView, mode);
            }
        });

        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int currentBufferSecond, int MaxBufferSecond) {
                Toast.makeText(FmVideoMainActivity.this, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }
       });

        // Status codes below 60 are shown as an error toast; others are only logged.
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                if (status < 60) {
                    Toast.makeText(FmVideoMainActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        // The error view shows the reason with its retry and route options, and true is returned.
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason) {
                playErrorView.show(errorReason, videoView);
                return true;
            }
        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO data) {
                auxiliaryView.show(data);
            }
        });

        // Counts the ad down in seconds and hides the ad views at the end.
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {

            @Override
            public void onCountDown(int time) {
                advertCountDown.setText("广告也精彩：" + time + "秒");
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });

        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO data) {
                Log.i(TAG, "开始播放视频广告");
            }

            // Ad clicks open the link in a viewer only when it parses as a URL; a malformed one is
            // logged and dropped.
            @Override
            public void onClick(PolyvADMatterVO data) {
                if (!TextUtils.isEmpty(data.getAddrUrl())) {
                    try {
                        new URL(data.getAddrUrl());
                    } catch (MalformedURLException e) {
                        LogUtil.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnPPTStatusListener(new IPolyvOnPPTStatusListener() {
            @Override
            public void onPPTCallback(String status, boolean pptAllShow, PolyvPptInfo polyvPptInfo) {
                if (videoView.isPPTEnabled())
                    return;
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String picServer) {
                auxiliaryView.show(picServer);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

            }
        });

        videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
            @Override
            public void onVideoSRTPrepared() {
                mediaController.preparedSRT(videoView);
            }
        });
        // Both subtitle lines are cleared, filled from the bottom-centre and top-centre items,
        // then shown even when the list is null.
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(List<PolyvSRTItemVO> itemVOList) {
                srtTextView.setText("");
                topSrtTextView.setText("");
                if (itemVOList != null) {
                    for (PolyvSRTItemVO itemVO : itemVOList) {
                        if (itemVO.isBottomCenterSubTitle()) {
                            srtTextView.setText(itemVO.getSubTitle());
                        } else if (itemVO.isTopCenterSubTitle()) {
                            topSrtTextView.setText(itemVO.getSubTitle());
                        }
                    }
                }
                srtTextView.setVisibility(View.VISIBLE);
                topSrtTextView.setVisibility(View.VISIBLE);
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下左上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    int nowLight = videoView.getBrightness(FmVideoMainActivity.this);// 当前亮度
                    // Brightness moves in steps of 5 within 0 to 100, so 98 becomes 100; a locked
                    // controller ignores the gesture.
                    nowLight += 5;
                    if (nowLight > 100) {
                        nowLight = 100;
                    }
                    videoView.setBrightness(FmVideoMainActivity.this, nowLight);
                    lightView.setViewLightValue(nowLight, isFullScreen);
                }
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下左上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    int nowLight = videoView.getBrightness(FmVideoMainActivity.this);// 当前亮度
                    nowLight -= 5;
                    if (nowLight < 0) {
                        nowLight = 0;
                    }
                    videoView.setBrightness(FmVideoMainActivity.this, nowLight);
                    lightView.setViewLightValue(nowLight, isFullScreen);
                }
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下右上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    // 当前音量
                    int nowVolume = videoView.getVolume();
                    // Volume moves in steps of 10 within 0 to 100, so 95 becomes 100 here and 5
                    // becomes 0 below.
                    nowVolume = nowVolume + 10;
                    if (nowVolume > 100) {
                        nowVolume = 100;
                    }
                    videoView.setVolume(nowVolume);
                    volumeView.setViewVolumeValue(nowVolume, isFullScreen);
                }
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下右上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    // 当前音量
                    int nowVolume = videoView.getVolume();
                    nowVolume = nowVolume - 10;
                    if (nowVolume < 0) {
                        nowVolume = 0;
                    }
                    videoView.setVolume(nowVolume);
                    volumeView.setViewVolumeValue(nowVolume, isFullScreen);
                }
            }
        });

        // Backward swipe. Each callback with the flag false moves the target back by seconds ×
        // 1000, and a target at or below 0 becomes -1. With the flag true the target, floored at
        // 0, is sought, completed playback restarts, and the target resets to 0. From 60000, two
        // 5-second steps give 50000, then the seek.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isAbsLeft, int seconds, boolean isFullScreen) {
                // 解锁显示的情况下左滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                mediaController.hideTickTips();
                if (videoView != null) {

                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (isFullScreen) {
                        if (fastForwardPos < 0) {
                            fastForwardPos = 0;
                        }
                        videoView.seekTo(fastForwardPos);
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos -= (seconds * 1000);
                        if (fastForwardPos <= 0) {
                            fastForwardPos = -1;
                        }
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, false);
                }
            }
        });

        // Forward swipe, the mirror of the backward one, capped at the duration; when completed
        // playback sits at the end no seek is made.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isAbsLeft, int seconds, boolean isFullScreen) {
                // 解锁显示的情况下右滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                mediaController.hideTickTips();
                if (videoView != null) {
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (isFullScreen) {
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(fastForwardPos);
                        } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos += (seconds * 1000);
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, true);
                }
            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            // 切换控制栏的显示和隐藏，并调整文字区域的底部边距

            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                if (mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
                        // Margins are raw pixels: 30 with the bar hidden, 200 with it shown.
                        layoutParams.bottomMargin = 30;
                        llText.setLayoutParams(layoutParams);
                    } else {
                        mediaController.show();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
                        layoutParams.bottomMargin = 200;
                        llText.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                // Play or pause only when the player is in a playback state or ended with an
                // exception, and the controller is not locked.
                if (videoView != null && (videoView.isInPlaybackState() || videoView.isExceptionCompleted())) {
                    if (mediaController != null) {
                        if (!mediaController.isLocked()) {
                            mediaController.playOrPause();
                        }
                    }
                }
            }
        });

        flowPlayButton.setOnClickListener(flowButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mobile data is allowed before playback restarts. The restart uses the current
                // vid, bitrate and local flag, with the third argument set to true; an episode
                // played by its path (no vid) resumes where it was paused.
                networkDetection.allowMobile();
                flowPlayLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(vid)) {
                    videoView.start();
                } else {
                    play(vid, bitrate, true, isMustFromLocal);
                }
            }
        });


        // Dismissing the prompt still starts playback.
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowPlayLayout.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
        String testAdImage = "https://w.wallhaven.cc/full/13/wallhaven-13x79v.jpg";
        videoView.setCustomTeaser(testAdImage, 3);
    }

    /**
     * Retry replays the current vid at once with the stored settings; the route button opens the
     * line picker.
     */
    private void initPlayErrorView() {
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                play(vid, bitrate, true, isMustFromLocal);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {
            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }

    /**
     * Choosing a route hides the error view and switches the player's route.
     */
    private void initRouteView() {
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {
            @Override
            public void onChange(int route) {
                playErrorView.hide();
                if (videoView != null) {
                    videoView.changeRoute(route);
                }
            }
        });
    }

    /**
     * Starts playback of a Polyv vid. The arguments are stored even when vid is empty, which
     * returns at once. On mobile data without permission, playback goes ahead only if a local copy
     * exists; otherwise the flow prompt appears. The previous playback is released and the
     * overlays reset, the priority mode follows fileType, and autoContinue chooses between
     * starting now and waiting for the preview view.
     */
    public void play(String vid, int bitrate, boolean autoContinue, boolean isMustFromLocal) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.isMustFromLocal = isMustFromLocal;

        if (TextUtils.isEmpty(vid)) {
            return;
        }

        // 若是非wifi环境，没有缓存，也没有允许过移动流量播放视频，则暂停，并提示用户
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            if (fileType == 0) {
                // && binds tighter than ||, so this reads: bitrate not 0 with no local copy at
                // that bitrate, or bitrate 0 with no local copy at all.
                if (bitrate != 0 && !PolyvVideoUtil.validateLocalVideo(vid, bitrate).hasLocalVideo() || (bitrate == 0 && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowButtonOnClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            } else {
                // Audio files also accept a stored MP3 for the bitrate, or any stored MP3 when
                // bitrate is 0.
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

        // fileType 0 prefers video and 1 audio; any other value keeps the player's current mode.
        if (fileType == 0) {
            String priority_video = "video";
            videoView.setPriorityMode(priority_video);
        } else if (1 == fileType) {
            String priority_audio = "audio";
            videoView.setPriorityMode(priority_audio);
        }
        if (autoContinue) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            // Without autoContinue the preview view waits for a start tap, then sets the vid with
            // viewer id "123".
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVidWithViewerId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }
        // Video mode hides the audio cover.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }

    /**
     * Outside picture-in-picture, background mode stops the notification; otherwise playback
     * stopped in onStop resumes and a pause ad is hidden. The controller resumes in every case.
     */
    @Override
    public void onResume() {
        super.onResume();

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


    /**
     * Outside picture-in-picture, background mode posts the notification unless back was pressed;
     * otherwise the player stops and reports whether it was playing for onResume. The
     * picture-in-picture task is removed in both cases.
     */
    @Override
    protected void onStop() {
        super.onStop();

        mediaController.pause();
        if (!isInPipMode()) {
            if (isBackgroundPlay && !isInPictureInPictureMode) {
                if (playBinder != null && !isOnBackKeyPressed) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
                }
            } else {
                isPlay = videoView.onActivityStop();
            }
        }

        // 移除小窗口任务
        PolyvScreenUtils.removePIPSingleInstanceTask(this, FmVideoMainActivity.class.getName(), isInPictureInPictureMode);
    }

    /**
     * Entering the mode registers a receiver for "media_control" broadcasts and shows the
     * notification; leaving unregisters it, updates the controller and stops the notification.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureModeOfOSLevel, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureModeOfOSLevel, newConfig);

        this.isInPictureInPictureMode = isInPictureInPictureModeOfOSLevel;
        if (isInPictureInPictureModeOfOSLevel) {
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts are ignored when null, of another action, or when the player is
                    // neither in a playback state nor ended with an exception.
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

            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
            }
        } else {
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }
            mediaController.isViceHideInPipMode();

            if (playBinder != null) {
                playBinder.stop();
            }
        }
    }


    /**
     * Picture-in-picture exists from Android O; earlier versions always report false.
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

    /**
     * Back press: a locked controller swallows it, landscape returns to portrait, otherwise the
     * screen finishes and isOnBackKeyPressed stops onStop from starting background play; the event
     * then also reaches the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mediaController != null && mediaController.isLocked()) {
                return true;
            }
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            }
            finishActivity();
            isOnBackKeyPressed = true;//按了关闭键之后，不进入后台播放
            EventBus.getDefault().post("notify");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Controller's back: finishes, then reports the play percentage.
     */
    @Override
    public void setFinishBackActivity() {
        finishActivity();
        //播放进度
        if (videoView != null) {
            long progress = Math.round((double) videoView.getCurrentPosition() / videoView.getDuration() * 100.0);
            recorduserplayprogess(String.valueOf(progress));
        }
    }

    /**
     * The controller callbacks below map to the same actions as the matching buttons on the page.
     */
    @Override
    public void setMuLu() {
        showPopupWindowTopLayout();
    }

    @Override
    public void setTime() {
        ToastUtil.showTip(this);
    }

    /**
     * Reverses the ivNoPaly case: viewLayout hides and the top layout shows.
     */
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

    /**
     * Cycles the play order 1 → 2 → 3 → 1, updating the stored value, the controller and the icon;
     * any value other than "1" or "2" becomes "1". Since onCreate stores "2", the first tap gives
     * random order.
     */
    @Override
    public void setPlayVideoType() {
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

    /**
     * Switch to landscape: portrait-only controls hide, the overlay sits 30 px from the bottom,
     * and notifyAdapter runs for the current second so the overlay can fill in.
     */
    @Override
    public void setChangHeng() {
        viewIcloud.setVisibility(View.GONE);
        ll_yi.setVisibility(View.GONE);
        ll_change.setVisibility(View.GONE);
        ll_Size.setVisibility(View.GONE);
        mShitingWanCheng.setVisibility(View.GONE);
        ll_tui.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
        mLayoutParams.bottomMargin = 30;
        llText.setLayoutParams(mLayoutParams);
        if (videoView != null)
            notifyAdapter(videoView.getCurrentPosition() / 1000);
    }

    /**
     * Back to portrait: the overlay hides and the one-argument loader refreshes the panels without
     * touching the player.
     */
    @Override
    public void setChangShu() {
        llText.setVisibility(View.GONE);
        viewIcloud.setVisibility(View.VISIBLE);
        dowlodingdata(videokey);
    }

    /**
     * Shows or hides the translated overlay line; isZimuShow also gates it in notifyAdapter.
     */
    @Override
    public void setShowContent(boolean isZimuShow) {
        this.isZimuShow=isZimuShow;
        if (isZimuShow) {
            tv_china.setVisibility(View.VISIBLE);
        } else {
            tv_china.setVisibility(View.GONE);
        }
    }

    /**
     * Only true moves the overlay to 30 px from the bottom; false changes nothing.
     */
    @Override
    public void setShowText(boolean isShow) {
        if (isShow) {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
            mLayoutParams.bottomMargin = 30;
            llText.setLayoutParams(mLayoutParams);
        }

    }


    /**
     * Manual next, which needs network. Random order picks any index, possibly the current one.
     * Otherwise the episode after the one titled audioTitle is loaded, wrapping to the first when
     * it is last or not found: with [A, B, C], B goes to C and C to A. Single-track loop still
     * advances here.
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
        // The load is asynchronous, so this report still measures the episode being left.
        if (videoView != null) {
            long progress = Math.round((double) videoView.getCurrentPosition() / videoView.getDuration() * 100.0);
            recorduserplayprogess(String.valueOf(progress));
        }
    }

    /**
     * End-of-episode move: like nextPlay, except single-track loop ("1") reloads the same key.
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
     * Manual previous, the mirror of nextPlay: with [A, B, C], B goes to A, and A or a title not
     * found wraps to C.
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


    /**
     * Refreshes the time label, seek bar and play button, then schedules itself. Position is
     * clamped to the duration when playback completed normally or runs past it. Progress uses a
     * long product: 90000 ms of 300000 with max 1000 gives 300; a 40% buffer gives secondary 400.
     * At 90400 ms the next run is 600 ms later. A null videoView ends the loop, since nothing
     * re-posts.
     */
    private void showProgress() {
        if (videoView == null) {
            return;
        }
        int currentPosition = videoView.getCurrentPosition();
        int totleLength = videoView.getDuration();
        if (!videoView.isExceptionCompleted() && (videoView.isCompletedState() || currentPosition > totleLength)) {
            currentPosition = totleLength;
        }
        int percent = videoView.getBufferPercentage();
        if (!status_dragging) {
            indextime.setText(PolyvTimeUtils.generateVideoTime(currentPosition));
            if (totleLength > 0) {
                seekBarviv.setProgress((int)((1L * currentPosition * seekBarviv.getMax()) / totleLength));
            } else {
                seekBarviv.setProgress(0);
            }
        }
        // Buffer percent is scaled to the bar's max.
        seekBarviv.setSecondaryProgress((percent * seekBarviv.getMax()) / 100);
        // Selected marks the paused look on both the bar and the button.
        if(videoView.isPlaying()) {
            seekBarviv.setSelected(false);
            play.setSelected(false);
        }else{
            seekBarviv.setSelected(true);
            play.setSelected(true);
        }
        // schedule the next refresh at the next whole second of playback
        handler.sendMessageDelayed(handler.obtainMessage(SHOW_PROGRESS), 1000 - (currentPosition % 1000));
        tvSumtime.setText(PolyvTimeUtils.generateVideoTime(totleLength));
    }

    // status is the speed times ten, except 75 which stands for 0.75X
    private void initSpeedView(int status) {
        switch (status) {
            case 5:
                tvSpstatus.setText("0.5X");
                break;
            case 75:
                tvSpstatus.setText("0.75X");
                break;
            case 10:
                tvSpstatus.setText("1X");
                break;
            case 12:
                tvSpstatus.setText("1.2X");
                break;
            case 15:
                tvSpstatus.setText("1.5X");
                break;
            case 20:
                tvSpstatus.setText("2X");
                break;
            default:
                break;
        }
    }

    /**
     * Speed steps: state 1 (1X) → 2 (1.2X) → 3 (1.5X) → 4 (2X) → 6 (0.5X) → 5 (0.75X) → 1. The
     * state numbers are not in speed order, so 6 means 0.5X and 5 means 0.75X.
     */
    public void speedPlayback() {
        LogUtil.e(spstatus + "=========================spstatus");
        switch (spstatus) {
            case 1:
                spstatus = 2;
                resetSpeedView(12);
                break;
            case 2:
                spstatus = 3;
                resetSpeedView(15);
                break;
            case 3:
                spstatus = 4;
                resetSpeedView(20);
                break;
            case 4:
                spstatus = 6;
                resetSpeedView(5);
                break;
            case 5:
                spstatus = 1;
                resetSpeedView(10);
                break;
            case 6:
                spstatus = 5;
                resetSpeedView(75);
                break;
            default:
                break;
        }
    }

    /**
     * Updates both speed labels and the player: 75 becomes 0.75, others are divided by ten, so 12
     * gives 1.2.
     */
    private void resetSpeedView(int status) {
        initSpeedView(status);
        mediaController.initSpeedView(status);
        if (videoView != null) {
            if (status == 75) {
                videoView.setSpeed(status / 100f);
            } else {
                videoView.setSpeed(status / 10f);
            }

        }
    }

    /**
     * Lighter reload used on return to portrait. It refreshes mDataVo, the translation toggle, the
     * subtitle panel, the transcript or description and the purchase state, but does not cache the
     * answer, change the player source, the badges or the lists, or pass the trial limit to the
     * controller. A failure is silent.
     */
    private void dowlodingdata(String key) {
        videokey = key;
        String ret = null;
        Map<String, String> map = new HashMap<String, String>();
        String param;
        try {
            param = ("{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\""
                    + ",\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\""
                    + ",\"token\":\"" + User.getToken(FmVideoMainActivity.this) + "\""
                    + ",\"audiokey\":\"" + key + "\"}");
        } catch (Exception e) {
            e.printStackTrace();
            param = null;
        }
        ret = AesEncryptionUtil.encrypt(param, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", ret);
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().getvideodata(map), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo listResponse) {
                mDataVo = listResponse;
                linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                rvlinearParams = (LinearLayout.LayoutParams) rv_word.getLayoutParams();
                if (mDataVo.getCode().equals("10000")) {
                    if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                        ll_yi.setVisibility(View.GONE);
                    } else {
                        ll_yi.setVisibility(View.VISIBLE);
                    }
                    // Subtitle panel logic as in the main loader, adding the not-yet-submitted
                    // text in tvPushUp for an edit in status 1 or 4.
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) { //开启歌词
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) { //开启翻译
                                if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1 || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.VISIBLE);
                                    tvBeg.setVisibility(View.GONE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvPushUp.setText("当前翻译未上传审核");
                                } else if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvPushTip.setText("您编辑的翻译正在审核中");
                                    tvBeg.setText("撤回审核");
                                } else {
                                    rlSubtitle.setVisibility(View.GONE);
                                }
                            } else if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1 || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.GONE);
                                    tvPushUp.setText("当前字幕未上传审核");
                                } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvPushTip.setText("您编辑的字幕正在审核中");
                                    tvBeg.setText("撤回审核");
                                } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvBeg.setText("求翻译");
                                } else {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvBeg.setText("制作翻译");
                                }
                            }

                        } else if (!"1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.GONE);
                                tvBeg.setText("求字幕");
                            } else {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.VISIBLE);
                                tvBeg.setText("制作字幕");
                            }
                        }
                    } else {
                        rlSubtitle.setVisibility(View.GONE);
                    }
                    if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                        ll_change.setVisibility(View.VISIBLE);
                        ll_Size.setVisibility(View.VISIBLE);
                        rv_word.setVisibility(View.VISIBLE);
                        ll_word_view.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        fmWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        timelist = mDataVo.getData().getAudiodata().getLyricdata().getTimelist();
                        fmWordAdapter.notifyDataSetChanged();
                    } else {
                        rv_word.setVisibility(View.GONE);
                        ll_word_view.setVisibility(View.GONE);
                        ll_change.setVisibility(View.GONE);
                        ll_Size.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mDataVo.getData().getAudiodata().getProgramdesc())) {
                            String data = HtmlFormat.getNewContent(mDataVo.getData().getAudiodata().getProgramdesc());
                            webView.loadDataWithBaseURL(null,
                                    data, "text/html", "UTF-8", null);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            webView.setVisibility(View.GONE);
                        }

                    }
                    // Purchase state as in the main loader, except a 0-second trial does not pause
                    // playback here.
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {//没有购买专辑
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsrefund())) {
                            ll_tui.setVisibility(View.VISIBLE);
                            mShitingWanCheng.setVisibility(View.GONE);
                        } else {
                            mShitingWanCheng.setVisibility(View.VISIBLE);
                            ll_tui.setVisibility(View.GONE);
                        }
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {//单节没有购买过
                            if (0 == mDataVo.getData().getAudiodata().getAuditionedsec()) {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听0秒中,收听完整版请");
                                auditionedsec = 0 * 1000;
                                isPlayVideo = true;
                            } else {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                                auditionedsec = mDataVo.getData().getAudiodata().getAuditionedsec() * 1000;
                                isPlayVideo = true;
                            }
                            linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmVideoMainActivity.this, 150);
                            rvlinearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmVideoMainActivity.this, 150);
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            rv_word.setNestedScrollingEnabled(false);
                            mLodMoreMess.setVisibility(View.VISIBLE);
                            mLodMoreMess.setText("购买后即可查看全文");
                        } else {
                            mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                            lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                            lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setText("免费试听中,购买专辑后可以畅所所有节目");
                            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            mLodMoreMess.setVisibility(View.GONE);
                            isPlayVideo = false;
                        }
                    } else {
                        mShitingWanCheng.setVisibility(View.GONE);
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                        isPlayVideo = false;
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }// 清空
    /**
     * 请求制作或者翻译
     */
    private void applyAskSubtitlesAudio(final int type, String Aid) {
        // Requests subtitles (type 1) or a translation (type 2) for an episode. On success the tip
        // shows, the button changes to making subtitles or a translation, and the local flag and
        // id are set, the id to 1, so later checks against 0 treat the request as existing.
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"type\":\"" + type
                    + "\",\"audioid\":\"" + Aid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().applyAskSubtitlesAudio(RequestMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean obj) {
                if ("10000".equals(obj.getCode())) {
                    tvPushTip.setVisibility(View.VISIBLE);
                    if (1 == type) {
                        tvBeg.setText("制作字幕");
                        mDataVo.getData().getAudiodata().setAsksubtitles("1");
                        mDataVo.getData().getAudiodata().setAsksubtitles_id(1);
                    } else {
                        tvBeg.setText("制作翻译");
                        mDataVo.getData().getAudiodata().setAsktranslate("1");
                        mDataVo.getData().getAudiodata().setAsktranslate_id(1);
                    }
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, obj.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    /**
     * Auto-scroll of the transcript: a running task is disposed first, then ticks start after 1
     * second and repeat every 2, observed on the main thread. Each tick's count is the target row:
     * 0 at 1 s, 1 at 3 s, 2 at 5 s.
     */
    public void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer< Long >() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        mScroller.setTargetPosition(integer.intValue());
                        rv_word.getLayoutManager().startSmoothScroll(mScroller);
                    }

                });
    }
    /**
     * 撤回审核 TYPE 1 字幕  2 翻译
     */
    private void recallMyAskSubtitles(final int id, final int type) {
        // Recalls a submitted subtitle edit or translation by its request id. On success the panel
        // returns to the unsubmitted state with the clear option, and the status for type 1, else
        // the translation status, is set to 1, the value the panel logic shows with the clear
        // option.
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().recallMyAskSubtitles(RequestMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend BaseMessExtend) {
                if ("10000".equals(BaseMessExtend.getCode())) {
                    rlSubtitle.setVisibility(View.VISIBLE);
                    llClean.setVisibility(View.VISIBLE);
                    tvBeg.setVisibility(View.GONE);
                    tvPushTip.setVisibility(View.GONE);
                    tvPushUp.setText("当前字幕未上传审核");
                    if (1 == type) {
                        mDataVo.getData().getAudiodata().setAsksubtitles_status(1);
                    } else {
                        mDataVo.getData().getAudiodata().setAsktranslate_status(1);
                    }
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, BaseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    /**
     * 清除操作
     *
     * @param type 1字幕 翻译
     */
    private void clearAskSubtitlesAudio(final int type) {
        // Clears the current subtitles or translation. Only the audio id is sent; type only
        // selects the new button label and the local flag. Any code other than "10000" shows the
        // message and changes nothing.
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().clearAskSubtitlesAudio(RequestMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend BaseMessExtend) {
                if (!"10000".equals(BaseMessExtend.getCode())) {
                    ToastUtil.show(FmVideoMainActivity.this, BaseMessExtend.getMsg());
                    return;
                }

                rlSubtitle.setVisibility(View.VISIBLE);
                llClean.setVisibility(View.GONE);
                tvBeg.setVisibility(View.VISIBLE);
                // 显示请求
                tvPushTip.setVisibility(View.VISIBLE);
                if (1 == type) {
                    // 请求编辑字幕
                    tvBeg.setText("制作字幕");
                    mDataVo.getData().getAudiodata().setAsksubtitles("1");
                } else {
                    // 请求编辑翻译
                    tvBeg.setText("制作翻译");
                    mDataVo.getData().getAudiodata().setAsktranslate("1");
                }


            }

            @Override
            public void onFail(OkHttpException e) {
            }

        });
    }
    /**
     * 获取字幕/翻译数据并进入编辑页
     *
     * @param type 1 字幕 2 翻译
     */
    private void getAskSubtitlesAudio(final int type) {
        // Fetches the draft of type 1 (subtitles) or 2 (translation) and opens the matching
        // editor, passing the whole answer re-serialised to JSON under "data".
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"type\":\"" + type + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().getAskSubtitlesAudio(RequestMap), new IResponseListener<GetAskSubtitlesAudioBean>() {
            @Override
            public void onSuccess(GetAskSubtitlesAudioBean obj) {
                String json = new Gson().toJson(obj);
                if ("10000".equals(obj.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", json);
                    if (1 == type) {
                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this,
                                FmEditSubtitleActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this,
                                FmEditTranslateActivity.class, bundle);
                    }
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, obj.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    /**
     * saveAskSubtitlesAudio
     * 保存编辑结果, status 为 2 时为提交审核
     */
    private void saveAskSubtitlesAudio(final int status) {
        // Saves the edit for the episode's ask_type and ask_edit_type with the given status. The
        // panel switches to under review with recall only when the code is "10000" and status is
        // 2; any other outcome, a successful save with another status included, shows the answer's
        // message.
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"type\":\""
                    + mDataVo.getData().getAudiodata().getAsk_type() + "\",\"edit_type\":\""
                    + mDataVo.getData().getAudiodata().getAsk_edit_type() + "\",\"status\":\"" + status + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().saveAskSubtitlesAudio(RequestMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean obj) {
                if ("10000".equals(obj.getCode()) && 2 == status) {
                    ToastUtil.show(FmVideoMainActivity.this, "已提交审核");
                    rlSubtitle.setVisibility(View.VISIBLE);
                    llClean.setVisibility(View.GONE);
                    // 显示请求
                    tvBeg.setVisibility(View.VISIBLE);
                    tvPushTip.setVisibility(View.VISIBLE);
                    if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {
                        tvPushTip.setText("您编辑的字幕正在审核中");
                    } else {
                        tvPushTip.setText("您编辑的翻译正在审核中");
                    }
                    tvBeg.setText("撤回审核");
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, obj.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
}
