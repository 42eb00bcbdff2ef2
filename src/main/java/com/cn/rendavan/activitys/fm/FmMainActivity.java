/*
 * Runs the album detail and audio player screen. onCreate restores the stored play mode, sets up
 * the lists and seek bars, and starts dowlodingdata, which fetches the current audio into mDataVo
 * and fills the page from it. Playback goes through MusicServer: the code fills one shared
 * serverIntent with extras and an "exec_command" code, then starts the service. State comes back
 * through the MusicServer.mBackCall callback set in initActivity, through EventBus strings such as
 * "unPlay", "isPlay" and "showIcon", and by reading the static MusicServer.musicUtil player
 * directly. Each server call builds a JSON string by hand and AES-encrypts it into the single
 * "encode_mcaesdata" field; most handlers treat response code "10000" as success. Many click
 * handlers read mDataVo, so they either return early until the first load succeeds or assume it
 * has succeeded.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmCommentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWhiteWordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmplayer.model.Music;
import com.cn.rendavan.fmview.DiffuseView;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.SeekBarExt;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.Textview.MyTextView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.List;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.os.Build;
import com.cn.rendavan.dialog.HaiBaoDialog;
import com.cn.rendavan.dialog.ShapeDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.util.NetWorkUtil;
import android.view.Window;
import androidx.core.content.ContextCompat;
import com.cn.rendavan.activitys.fm.newUI.FmDiySubtitleActivity;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.fmdialog.DialogFmChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmDetail;
import com.cn.rendavan.dialog.fmdialog.DialogFmEdit;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.entity.FileDownloadEntity;
import java.io.Serializable;
import android.view.Gravity;
import android.view.LayoutInflater;
import java.util.Random;
import android.view.ViewGroup;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmPlayMainInnerChangeDataVo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.widget.HtmlFormat;
import com.cn.rendavan.Bean.SendaudiocommentBean;
import com.cn.rendavan.util.AppsHttpRequest;
import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmdownlodfile.util.ImageLoader;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.util.TimeUtils;
import java.text.DecimalFormat;
import com.cn.rendavan.Bean.EventTimeBean;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditTranslateActivity;
import com.google.gson.Gson;
import java.math.BigDecimal;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专辑详情页面（音频播放页面也是这个）
 */
public class FmMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * What-value used by the handlers loop and by the removeMessages call in onDestroy. Both must
     * use the same constant, or pending messages outlive the screen.
     */
    private static final int Nou = 1;
    //点击定时时间显示
    @ViewInject(R.id.diffuseView)
    private DiffuseView mBoWenView;
    //底层句子播放高亮显示
    @ViewInject(R.id.play)
    private ImageView play;
    //停止播放
    @ViewInject(R.id.mplay)
    private ImageView mPlay;
    /**
     * Play-mode icon in the main controls. onCreate, the mOutPlayType and llPlayType taps, and the
     * playlist popup all repaint it from the stored "PLAYSTATUS" value, so a new mode needs a
     * drawable in each of those places.
     */
    @ViewInject(R.id.xunhuaniamge)
    private ImageView mOutImage;
    /**
     * A tap moves the stored play mode one step. When the service helper exists, the new mode is
     * also passed to MusicServer.musicUtil through ongetPlayStatus.
     */
    @ViewInject(R.id.xunhuantupe)
    private LinearLayout mOutPlayType;
    /**
     * Previous-item button routed through onClick, where it passes the null check on mDataVo so it
     * works before the play data has loaded.
     */
    @ViewInject(R.id.up)
    private ImageView up;
    /**
     * Next-item button that calls nextPlay directly; nextPlay ignores the tap once when
     * SpUtil.isPlayCurrent() is set.
     */
    @ViewInject(R.id.mNextData)
    private ImageView mNextData;
    /**
     * Previous-item button in the main controls that calls upPlay directly, with the same one-tap
     * skip as nextPlay.
     */
    @ViewInject(R.id.mUpData)
    private ImageView mUpData;
    /**
     * Second progress bar kept in step with mSeekBar. Both count whole seconds, and the position
     * callback sets their max to total / 1000.
     */
    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;
    /**
     * Total duration label. The position callback writes it only when the reported total is
     * positive, so a zero total leaves the previous text.
     */
    @ViewInject(R.id.sumtextViewProgress)
    TextView sumtextViewProgress;

    /**
     * Elapsed-time label in "mm:ss" form built by format. It is always written together with
     * indextime, so the two show the same value.
     */
    @ViewInject(R.id.textViewProgress)
    TextView textViewProgress;
    /**
     * Text-size hint in the lyric area: "-" when the stored size is 15, "+" when it is 20, and "a"
     * for any other value. This matches the cycle in onClick.
     */
    @ViewInject(R.id.textSize)
    TextView textSize;
    /**
     * Speed label such as "X1.5". It is updated in the same switch that advances spstatus,
     * together with tvSpstatus.
     */
    @ViewInject(R.id.beilv)
    private TextView mShowSp;

    /**
     * Second entry point to the share, download and feedback popup; it does nothing until mDataVo
     * is loaded.
     */
    @ViewInject(R.id.fmmore)
    private ImageView mShowButtomLayoutExtend;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;
    // 顶层
    //控制暂停播放
    @ViewInject(R.id.title_backIcon2)
    private ImageView mPlayExtend;
    /**
     * Shows the anchor's play count and follower count in one line, filled on each successful
     * load.
     */
    @ViewInject(R.id.bofangxinxi)
    private TextView bofangxinix;
    @ViewInject(R.id.zhuanjilogoi)
    private ImageView mLogo;
    @ViewInject(R.id.topimage2)
    private ImageView mDongTaiTu;
    @ViewInject(R.id.topimage)
    private ImageView topimage;
    /**
     * Subscribe button. Its text, colours and background are set together with mDingYueStatus, and
     * the click handler reads only mDingYueStatus to choose between subscribing and unsubscribing.
     */
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    /**
     * Like-count label. After a like or unlike succeeds, the count shown and the count stored in
     * mDataVo move by one locally instead of being reloaded.
     */
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;
    /**
     * Shows how many comments came back in the page loaded by getConmddata, not a server-side
     * total.
     */
    @ViewInject(R.id.pinglnumcount)
    private TextView mSaveNum2;
    /**
     * Like icon, whose drawable follows the "islike" flag of the loaded audio and the like/unlike
     * callbacks.
     */
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
    /**
     * Background image, filled with a blurred copy of the album cover through
     * GlideBlurTransformation.
     */
    @ViewInject(R.id.gaosibj)
    private ImageView imageView;

    @ViewInject(R.id.leixing)
    private TextView mLeiXing;

    @ViewInject(R.id.name)
    private TextView mName;

    @ViewInject(R.id.shuoming)
    private TextView mShuoMing;

    @ViewInject(R.id.zhuboname)
    private TextView mZhuBoName;

    @ViewInject(R.id.zhubojianjie)
    private TextView mZHuBoJianjie;

    @ViewInject(R.id.lodingmore)
    private TextView mLodMore;

    @ViewInject(R.id.morezhuanjituijian)
    private TextView mMoreTuiJian;


    /**
     * Anchor avatar, loaded with the same rounded-corner options as the album logo.
     */
    @ViewInject(R.id.zhubotouxiang)
    private ImageView mZhuboTouXiang;

    /**
     * Round cover. initScringLayout checks whether any part of it is visible inside the scroll
     * view to switch between the full page and the compact header.
     */
    @ViewInject(R.id.yuanxin)
    private CircleImageView yuanxin;

    /**
     * Pull-to-refresh view inside the playlist popup. It is null until showPopupWindowTopLayout
     * inflates the popup, and subDate reads it.
     */
    SwipeRefreshLayout refreshLayout;

    //播放波纹动画
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;

    //创建EditText变量
    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;

    /**
     * Inline lyric list under the player. For unpurchased audio its height is capped at 150 dp;
     * the load-more button sets it back to wrap_content once the audio is purchased.
     */
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    /**
     * Lyric overlay that replaces the ripple view and round cover when flView is tapped. Tapping
     * the overlay or any of its lines hides it again.
     */
    @ViewInject(R.id.rvWordView)
    private RecyclerView rvWordView;

    /**
     * Recommended albums list. A tap opens that album's page, and ll_next replaces the contents
     * with a new batch.
     */
    @ViewInject(R.id.rv_music)
    private RecyclerView rv_music;

    /**
     * Layout params of webView, captured in each successful dowlodingdata response. They stay null
     * until the first response arrives.
     */
    LinearLayout.LayoutParams linearParams;
    /**
     * Layout params of rv_word, captured together with linearParams and resized with it according
     * to purchase state.
     */
    LinearLayout.LayoutParams rvlinearParams;

    /**
     * Playlist used by next and previous. Online it comes from getaudiodata, which assigns the
     * server list before returning on an empty one; offline it is built from the album's cached
     * downloads.
     */
    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;
    /**
     * Adapter behind rv_word. Its highlighted line is driven by notifyAdapter and by taps on a
     * line.
     */
    FmWordAdapter fmWordAdapter;
    //底层词句适配器
    FmWhiteWordAdapter fmWhiteWordAdapter;
    //弹窗中的专辑名称
    RecyclerView recyclerview;
    /**
     * Adapter for recommended albums. It gets new data on every load and on each ll_next refresh.
     */
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    /**
     * Adapter of the playlist popup. A new instance is created every time the popup opens, so
     * loadMore installs its paging listener again each time.
     */
    FmPlayerListAdapter fmPlayerListAdapter;
    /**
     * The seven timer options in the timer popup. Radio1 to Radio7 match stored timed-play indexes
     * 0 to 6.
     */
    RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
    /**
     * Adapter for comments. Replies and like changes are written into its rows by position.
     */
    FmCommentAdapter fmCommentAdapter;

    /**
     * Anchor block; a tap opens the anchor page with the anchor id passed under "zhuboid".
     */
    @ViewInject(R.id.zhuboxisangqiang)
    private LinearLayout mzhuboxisangqiang;

    /**
     * Player block whose measured height is read once in onCreate.
     */
    @ViewInject(R.id.payerlayout)
    private RelativeLayout mPlayerlayout;

    @ViewInject(R.id.playout)
    private FrameLayout playout;

    /**
     * Compact header, shown once the round cover has scrolled out of sight.
     */
    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    @ViewInject(R.id.title_titleText)
    private MyTextView mTitletext;
    /**
     * Trial and purchase banner. Its colours switch to the "trial ended" style from the position
     * callback and from shitingjiesu.
     */
    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;
    /**
     * Playback-speed button. Each tap sends the next speed to MusicServer and advances spstatus.
     */
    @ViewInject(R.id.jiasu)
    private LinearLayout mJiasuBofang;
    //播放列表弹窗
    private TextView name;
    //正常播放
    @ViewInject(R.id.xunhuanstatus)
    private TextView mPlayType;
    /**
     * Trial description text, rewritten when the trial allowance is used up.
     */
    @ViewInject(R.id.shitingshuoming)
    private TextView mShiTingShuoMing;
    /**
     * Like toggle; it needs a loaded mDataVo and a logged-in user.
     */
    @ViewInject(R.id.shoucahng)
    private LinearLayout shoucahng;
    /**
     * Opens the sleep-timer popup, but only once the audio data is loaded.
     */
    @ViewInject(R.id.settime)
    private LinearLayout mSetTime;
    /**
     * Main progress bar. Its listener seeks the player on release and re-highlights the lyric
     * line.
     */
    @ViewInject(R.id.mSeekBar)
    private SeekBarExt mSeekBar;
    /**
     * Album name, set from the server response or from the cached download record, and shown as
     * the playlist popup title.
     */
    private String fmName;
    /**
     * Album id, set from the same sources as fmName. It is the key for the stored sort order and
     * for the offline list of cached downloads.
     */
    private String fmalbumid;
    /**
     * Shows how many episodes are out, plus either the planned total or an irregular-update note
     * when scheduleplan is "0".
     */
    @ViewInject(R.id.updatestatus)
    private TextView updatestatus;
    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;
    /**
     * Loading dialog shown while an unlike-comment request runs. The MusicServer onBack callback
     * also dismisses it if it is showing.
     */
    private LoadDialog mDialog;
    /**
     * Playlist popup, rebuilt on every open and dismissed after an item is tapped.
     */
    private PopupWindow mPopWindowTopLayout;
    /**
     * Sleep-timer popup, rebuilt on every open.
     */
    private PopupWindow mSetTimePopWindow;

    /**
     * Entry point for subtitle and translation work. onClick walks the request state of the loaded
     * audio to pick a dialog, a page or an apply request.
     */
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;

    /**
     * A tap swaps the player area for the lyric overlay, when lyrics are available to this user.
     */
    @ViewInject(R.id.flView)
    private FrameLayout flView;

    /**
     * Shows the user's own lyric text (mylyricdata). Its container is hidden when that text is
     * empty.
     */
    @ViewInject(R.id.tvText)
    private TextView tvText;
    /**
     * Request and recall button. onClick picks its action by comparing the current label with
     * fixed strings, so the label set in the load, apply and recall callbacks also acts as state.
     */
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    /**
     * Text-size hint next to the lyric list, kept in step with tvSizeSet and textSize.
     */
    @ViewInject(R.id.tvSize)
    TextView tvSize;
    @ViewInject(R.id.ll_Size)
    LinearLayout ll_Size;
    /**
     * Duration label in the lyric region, written on every position callback.
     */
    @ViewInject(R.id.tvSumtime)
    private TextView tvSumtime;
    //标记暂停播放
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;
    @ViewInject(R.id.tv_word_bottom)
    private TextView tv_word_bottom;
    /**
     * Status line under the subtitle request bar, for example saying that an edit is under review.
     */
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    /**
     * Text shown when a subtitle or translation draft exists but has not been submitted for
     * review.
     */
    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;


    /**
     * Text-size toggle, visible only when lyrics are open for audio this user can access.
     */
    @ViewInject(R.id.llAa)
    private LinearLayout llAa;
    /**
     * Long form of the text-size hint: "A-", "Aa" or "A+".
     */
    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;


    //停止播放
    @ViewInject(R.id.tv_show_time)
    private TextView tv_show_time;


    /**
     * Opens ShapeDialog with the loaded mDataVo.
     */
    @ViewInject(R.id.iv_shape)
    private ImageView iv_shape;


    /**
     * Opens the share, download and feedback popup once data is loaded.
     */
    @ViewInject(R.id.title_toolIcon)
    private ImageView mShowButtomLayout;

    /**
     * Asks for a new batch of recommended albums for the current album id.
     */
    @ViewInject(R.id.ll_next)
    private   LinearLayout ll_next;

    /**
     * Block shown while the round cover is visible, and hidden when the compact header appears.
     */
    @ViewInject(R.id.ll_top)
    private   LinearLayout ll_top;


    @ViewInject(R.id.tv_word)
    private   TextView tv_word;

    /**
     * Container of rv_word. It is hidden at the start of every dowlodingdata call and shown again
     * only when lyrics are open.
     */
    @ViewInject(R.id.ll_word_view)
    private   LinearLayout ll_word_view;

    /**
     * Items of the share, download and feedback popup, assigned each time showPopupWindow inflates
     * it. Their clicks go to onClick, which dismisses mPopWindow.
     */
    LinearLayout ll_xiazai,ll_fenxinag,ll_fankui;


    //有无专辑关注状态
    // 购买
    @ViewInject(R.id.lijigoumai)
    private   TextView lijigoumai;

    @ViewInject(R.id.rlPlay)
    private   RelativeLayout rlPlay;

    // 专辑
    @ViewInject(R.id.rlView)
    private   RelativeLayout rlView;

    /**
     * Divider shown and hidden together with the compact header.
     */
    @ViewInject(R.id.viewIcloud)
    private   View viewIcloud;


    /**
     * Another text-size toggle; it shares the onClick branch of ll_Size and llAa.
     */
    @ViewInject(R.id.llSize)
    private   LinearLayout llSize;

    /**
     * Translation toggle in the compact header. It is visible only when the lyric data reports a
     * translation ("fanyi" equal to "1").
     */
    @ViewInject(R.id.ll_yi)
    LinearLayout ll_yi;
    @ViewInject(R.id.tv_yi)
    private   TextView tv_yi;

    /**
     * Elapsed time in the lyric region, always written alongside textViewProgress.
     */
    @ViewInject(R.id.indextime)
    private TextView indextime;


    // 倍数
    @ViewInject(R.id.llSpstatus)
    private   LinearLayout llSpstatus;

    /**
     * Opens the lyric word page. The compact header shows it only when the lyric list has at least
     * one line.
     */
    @ViewInject(R.id.ll_change)
    LinearLayout ll_change;

    /**
     * Edit button of the draft bar; opens DialogFmEdit for the current ask type.
     */
    @ViewInject(R.id.tvEdit)
    private   TextView tvEdit;
    /**
     * Clear button of the draft bar; opens DialogFmDetail, whose confirm discards the request.
     */
    @ViewInject(R.id.tvClean)
    private   TextView tvClean;
    /**
     * Draft bar holding tvEdit and tvClean. It is visible when a request has status 1 or 4, or
     * after a successful recall.
     */
    @ViewInject(R.id.llClean)
    private   LinearLayout llClean;
    //词句适配器
    CenterLayoutManager centerLayoutManager;
    //居中显示
    CenterLayoutManager wordManager;
    /**
     * One of three views that open the playlist popup.
     */
    @ViewInject(R.id.llList)
    private LinearLayout llList;
    @ViewInject(R.id.leibiao)
    private LinearLayout mLeiBiao;
    @ViewInject(R.id.ivMuluList)
    private ImageView ivMuluList;
    /**
     * Shows "finished" when the updated episode count equals the planned count, and "updating"
     * otherwise.
     */
    @ViewInject(R.id.tv_update)
    private TextView tv_update;


    /**
     * Scrolls the page to the bottom, where the comments are.
     */
    @ViewInject(R.id.ll_pinlun)
    private   LinearLayout ll_pinlun;
    /**
     * Comment input. The keyboard's send action posts a top-level comment when the text is not
     * blank and the audio is purchased.
     */
    @ViewInject(R.id.pinglun)
    private EditText mPingLinEdite;
    /**
     * Comment count label. It is set first from the audio record, then from the size of the first
     * comments page.
     */
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;


    /**
     * "Load more" button under the text. It expands the text for purchased audio and opens the
     * order page otherwise.
     */
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    int myplayerhight = 0;


    /**
     * Jumps forward 15 seconds while playing.
     */
    @ViewInject(R.id.nextshiwu)
    private LinearLayout nextshiwu;

    /**
     * Jumps back 15 seconds while playing.
     */
    @ViewInject(R.id.upshiwu)
    private LinearLayout upshiwu;
    /**
     * Last response of getConmddata, kept for its page numbers.
     */
    FmConnmdExtend mDataConmmDMess;


    @ViewInject(R.id.ivTag)
    private ImageView ivTag;

    @ViewInject(R.id.ivGai)
    private ImageView ivGai;

    /**
     * VIP or price badge, used only for type 2 albums. It is also hidden when the "updated" badge
     * is shown.
     */
    @ViewInject(R.id.ivVip)
    private ImageView ivVip;

    /**
     * Shows or hides llUp and flips its own arrow icon; isShowPop holds the state.
     */
    @ViewInject(R.id.ivView)
    private ImageView ivView;

    /**
     * Container of tvText.
     */
    @ViewInject(R.id.llTextView)
    private   LinearLayout llTextView;

    /**
     * "No data" image shown during the initial load, until the response or a failure arrives.
     */
    @ViewInject(R.id.ivNodata)
    private ImageView ivNodata;

    /**
     * Next-item button routed through onClick; like up and play, it works before mDataVo loads.
     */
    @ViewInject(R.id.dow)
    private ImageView dow;
    /**
     * Play data of the current audio, replaced on each successful dowlodingdata response. Handlers
     * read it without reloading, so local edits such as likes and request ids live here until the
     * next load.
     */
    private FmMainPlayVo mDataVo;
    /**
     * Share, download and feedback popup. The feedback callback dismisses it again when the server
     * answers.
     */
    private PopupWindow mPopWindow;
    /**
     * Download icon inside the popup, reassigned on each inflate and passed to downloading.
     */
    ImageView iv_dowon;
    /**
     * Last response of the download-info request.
     */
    DownloadingBean downloadingBean;

    /**
     * Play-mode icon in the lyric region, updated together with mOutImage in onCreate and in the
     * llPlayType toggle.
     */
    @ViewInject(R.id.ivType)
    private ImageView ivType;

    // 闹钟
    @ViewInject(R.id.ivShowTime)
    private ImageView ivShowTime;

    /**
     * "Updated" badge. When it is shown, ivTag and ivVip are hidden.
     */
    @ViewInject(R.id.ivUpdate)
    private ImageView ivUpdate;

    /**
     * Translation toggle icon. It is shown only when the lyric has a translation and the audio is
     * accessible.
     */
    @ViewInject(R.id.ivYin)
    private ImageView ivYin;
    /**
     * Opens the purchase-notice page.
     */
    @ViewInject(R.id.tv_tui)
    TextView tv_tui;
    /**
     * Refund notice block, shown instead of the purchase banner when the album is unpaid and
     * marked refundable.
     */
    @ViewInject(R.id.ll_tui)
    LinearLayout ll_tui;

    /**
     * Cycles the play mode like mOutPlayType, and also updates ivType.
     */
    @ViewInject(R.id.llPlayType)
    private   LinearLayout llPlayType;

    @ViewInject(R.id.llDetial)
    private   LinearLayout llDetial;

    /**
     * Panel shown and hidden by ivView.
     */
    @ViewInject(R.id.llUp)
    private   LinearLayout llUp;

    @ViewInject(R.id.linearLayout18)
    private   LinearLayout mBtmLayout;




    /**
     * Shows the HTML programme description when lyrics are closed; showWebView enables JavaScript
     * for it.
     */
    @ViewInject(R.id.webView)
    private   WebView webView;


    /**
     * Static list reset to empty in initActivity. Being static, it is shared by every instance of
     * this screen.
     */
    public static List<Music> mMusics ;

    /**
     * Title of the current audio. The playlist popup scrolls to the last entry whose title equals
     * it.
     */
    String  audioTitle;

    /**
     * Resume position in seconds. It comes from the server's last played second plus one, or from
     * a tapped lyric line, and the position callback seeks to it.
     */
    int lastplaysec;

    /**
     * Last playlist response received by albumfilelist2.
     */
    ZhuanJiMuLuBean zhuanJiMuLuBean;

    /**
     * The one Intent sent to MusicServer. Extras are only ever added, so each command carries the
     * keys set by earlier ones (key, ids, "time", "isBuy", ...). Each send overwrites only the
     * keys it sets itself.
     */
    Intent serverIntent;

    /**
     * Scale animation built in onCreate: from 1.2 down to 1 around the centre over 4000 ms,
     * keeping the end state.
     */
    private ScaleAnimation scaleAnimation;

    /**
     * Height unit per barrage line. sendOneBarrage multiplies it by the line number plus one to
     * get the top margin.
     */
    private int height;

    /**
     * Remaining playback time in ms minus one, refreshed by every position callback. It is sent as
     * "overTime" for the "stop after this one" timer option.
     */
    private int overTime;

    /**
     * Latch for the resume seek in the position callback. Once it is true, later callbacks no
     * longer jump to lastplaysec.
     */
    private boolean is_first;

    /**
     * Extra flag passed to the main play-data request. It is true only for the initial load, when
     * dowlodingdata gets state "0".
     */
    private boolean isdisse;

    //专辑id
    //专辑详情，整体页面数据
    private String videokey;


    @ViewInject(R.id.ll_button)
    private LinearLayout llButton;


    /**
     * Barrage views grouped by line. The list index equals the line number, which is also stored
     * as the view id; access is synchronized on the list itself.
     */
    private ArrayList<ArrayList<TextView>> totleTextViewList;
    /**
     * Purchase flags ("1" bought, "0" not) for the album and the audio, copied from the last
     * successful load.
     */
    String albumIsbuy = "0";
    String audioIsbuy = "0";
    /**
     * Set back to -1 whenever the service reports a next or previous switch.
     */
    private int musicIndex = -1;
    /**
     * True once the page has been scrolled for the last lyric line, so that scroll runs only once.
     * It is cleared when an earlier line becomes highlighted.
     */
    private boolean isLast;
    /**
     * Mirrors the player state as last read in showIcon.
     */
    //居中显示
    private boolean isPlaying = false;
    /**
     * Audio keys of the playlist in playlist order, handed to MusicServer through
     * SpUtil.setMusicList. The offline path in dowlodingdata clears it first; getaudiodata appends
     * to it.
     */
    ArrayList<String> musicPathList = new ArrayList<>();
    /**
     * Titles matching musicPathList index by index, stored through SpUtil.setMusicTitle.
     */
    ArrayList<String> musicTitle = new ArrayList<>();
    /**
     * Last tapped index in the playlist popup; the popup scrolls back to it when it opens again.
     */
    private int postion;
    /**
     * Set by the service's next and previous callbacks. When the reloaded key equals the stored
     * key, dowlodingdata sends the switch command only if this is true.
     */
    boolean isNextPlay = false; // 是否是自动播放下一个视频
    /**
     * When true and the reported total is non-zero, the next position callback moves both bars to
     * lastplaysec, seeks there, and clears the flag.
     */
    boolean isIntent = false;
    /**
     * Page cursor for pull-to-refresh in the playlist popup, seeded from the page the server
     * returned in albumfilelist2.
     */
    int subPage = 1;
    /**
     * Page cursor for load-more in the playlist popup. It moves up in ascending order and down in
     * descending order, and is stepped back when a request fails.
     */
    int addPage = 1;
    /**
     * Last comment page reported by the server; loadMoreComment stops once speakPage reaches it.
     */
    private int listPage = 1;
    /**
     * Total playlist pages reported by the server; ascending load-more stops once addPage reaches
     * it.
     */
    private int listPageAll;
    /**
     * Comment page cursor. It starts at 1, is replaced by the page each response reports, and is
     * advanced by loadMoreComment.
     */
    private int speakPage = 1;
    /**
     * "1" while either progress bar is being dragged, "0" otherwise.
     */
    private String PlayTuoDongStatus = "0";
    /**
     * "0" for not subscribed, "1" for subscribed. Set from the load and from both subscribe
     * callbacks, and read by the subscribe button.
     */
    private String mDingYueStatus = "0";
    // Sends a barrage line picked at random from textContent
    private Handler handler = new Handler() {
        // The message's what-value is the barrage line, and the text is taken from textContent at
        // a random index.
        @Override
        public void handleMessage(Message msg) {

            sendOneBarrage(msg.what, textContent[getRandomNumber(textContent.length)]);


        }
    };
    /**
     * Message 1 only reschedules itself every 5000 ms and does nothing else. Once something sends
     * it, the loop runs until onDestroy removes it.
     */
    // Reschedules itself every five seconds
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Nou) {
                handlers.sendEmptyMessageDelayed(Nou, 1000 * 5);
            }


        }
    };
    /**
     * Set when a lyric line is tapped. The next onProgressChanged on either bar clears it instead
     * of re-highlighting from the player's position, so the tapped line stays selected.
     */
    private boolean isTouch = false;

    /**
     * Pool of barrage texts. getRandomNumber picks one by index, so the array must not be empty.
     */
    private String[] textContent = new String[]{
            "还不错哦",
            "下蛋公鸡，公鸡中的战斗机",
            "打鸣母鸡",
            "母鸡中的轰炸机",
            "码农的春天",
            "我在人民广场吃炸鸡",
            "我是王思聪",
            "我是建林啊！",
            "我是小马哥",
            "我是马化腾",
            "我是十三姨",
            "你大爷还是你大爷",
            "你大妈已不是你当年的大妈了",
            "哈哈哈哈",
            "弹幕出奇才啊",
            "如果唐朝有弹幕！",
            "唐诗数目挡不住",
            "事竟成",
            "破釜沉舟",
            "百二秦关终属楚",
            "苦心人",
            "天不负",
            "卧薪尝胆",
            "三千越甲可吞吴！",
    };
    /**
     * Start X of a barrage text; its animation moves it to the mirrored position -leftMargin.
     */
    private int leftMargin = -1;
    private int suijicolor = 0;
    /**
     * Speed state. A tap sends the speed for the current state and moves on: 1 sends 1.2 and
     * becomes 2, 2 sends 1.5, 3 sends 2, 4 sends 0.75, and 5 sends 1 and goes back to 1.
     */
    private int spstatus = 1;
    /**
     * Sort value stored for the album, "" when nothing has been saved.
     */
    String mPaiXuStatus = "";
    /**
     * Sort order sent with playlist requests, either "ASC" or "DESC".
     */
    String sorttype = "ASC";
    /**
     * Value sent as "reset" with paging requests. It starts at "1", and loadMore sets it to "0".
     */
    String reset = "1";
    /**
     * 0 for ascending, 1 for descending. It decides whether load-more and refresh move the page
     * cursors up or down.
     */
    private int PAIXUSTATUS = 0;

    /**
     * Translation flag for ll_yi. ivYin keeps its own flag, showText, although both change the
     * same adapters and icons.
     */
    boolean isShow = true;

    boolean showText = true;
    /**
     * Whether llUp is shown; ivView flips it.
     */
    boolean isShowPop = true;

    /**
     * 听力文本展示
     */
    List<String> timelist = new ArrayList<>();

    /**
     * Index of the highlighted lyric line, -1 when none. notifyAdapter compares against it to
     * avoid repeated scrolls, and the text-size toggle scrolls back to it.
     */
    int indexPostion = -1;  //监听拖动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_main);
        // ViewUtils.inject fills every @ViewInject field from the layout just set. It must run
        // after setContentView and before any use of those fields.
        ViewUtils.inject(this);//xutils注解
        // Pans the window instead of resizing it when the keyboard opens for the comment box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtil.setTranslucentForImageView(FmMainActivity.this, 0, null);
        StatusBarUtil.setDarkMode(FmMainActivity.this);
        // Clears the "play current" flag. nextPlay and upPlay use up that flag and return, so
        // clearing it lets the first tap on this screen act.
        SpUtil.setIsPlayCurrent(false);
        mDialog = new LoadDialog(FmMainActivity.this, R.style.DialogTheme);

        // Stored play mode: "1" single loop, "2" sequential, "3" shuffle, or "" if nothing has
        // been stored yet.
        final String playstatus = (String) AppsLocalConfig.readConfig(this,
                "PLAYSTATUS", "PLAYSTATUS", "", 5);


        // Registers for the string and timer events handled by onEvent and onReceiveEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);


        //防止化空
        if (playstatus.isEmpty()) {//首次
            // On first run sequential order is stored. The else-if below also treats an empty
            // value as sequential.
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "2", 5, true);//2顺序
        }

        // Each branch saves again the mode it shows, so any unknown stored value is normalised to
        // "3" (shuffle).
        if (playstatus.equals("1")) {//单曲循环
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "1", 5, true);
            mPlayType.setText("单曲循环");
            mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
            ivType.setImageResource(R.mipmap.icon_pop_xuhuan);
        } else if (playstatus.equals("2") || playstatus.isEmpty()) {
            mPlayType.setText("顺序播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "2", 5, true);//2顺序
            mOutImage.setImageResource(R.drawable.fmshunxubofang);
            ivType.setImageResource(R.mipmap.icon_pop_shunxu);
        } else {
            mPlayType.setText("随机播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "3", 5, true);
            mOutImage.setImageResource(R.drawable.fmsuijibofang);
            ivType.setImageResource(R.mipmap.icon_pop_suiji);
        }


        //列表初始化
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(FmMainActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(linearLayoutManager2);
        fmCommentAdapter = new FmCommentAdapter(FmMainActivity.this);
        rvComment.setAdapter(fmCommentAdapter);

        // Child clicks on a comment row: reply, which needs login, or a like toggle.
        fmCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FmConnmdExtend.DataBean.ListBean listBean = (FmConnmdExtend.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_send_comment:
                        // Guests are sent to the login screen instead of the reply dialog.
                        if (User.isLogin(FmMainActivity.this)) {
                            HuiFuDialog huiFuDialog = new HuiFuDialog(FmMainActivity.this);
                            huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                            huiFuDialog.setCanceledOnTouchOutside(false);
                            // Clearing these window flags lets the reply dialog take focus and
                            // show the soft keyboard.
                            huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            huiFuDialog.showDialog(1);
                            huiFuDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String value) {
                                    // An empty reply only shows a hint; SendCommdData is not
                                    // called.
                                    if (value.equals("")) {
                                        MessageHandler.showToast(FmMainActivity.this, "写点什么！？");
                                        return;
                                    }
                                    // Passing the comment id and row position makes SendCommdData
                                    // treat this as a reply and update that row's reply list.
                                    SendCommdData(value, listBean.getCommentid(), position);
                                }
                            });
                        } else {
                            PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.llGood:
                        // isgood equal to 1 means the user already liked the comment, so the tap
                        // unlikes it.
                        if (1 == listBean.getIsgood()) {
                            getUnSaveGook(listBean.getCommentid(), position);
                        } else {
                            getSaveGook(listBean.getCommentid(), position);
                        }
                        break;
                }
            }
        });



        //列表初始化_视频推荐
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_music.setLayoutManager(linearLayoutManager3);
        SpUtil.setResourcetype("1");
        fmPlayTuiJianAdapter = new FmPlayVideoTuiJianAdapter(this);
        rv_music.setAdapter(fmPlayTuiJianAdapter);

        fmPlayTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmMainPlayVo.DataBean.RecommendlistBean recommendlistBean = (FmMainPlayVo.DataBean.RecommendlistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The recommended album id goes to its album page under the "id" extra.
                bundle.putSerializable("id", recommendlistBean.getAlbumid());
                PassagewayHandler.jumpActivity(FmMainActivity.this, FmZhuanJiActivity.class, bundle);
            }
        });


        // Gives the title view the initial focus.
        mTitletext.setFocusable(true);
        mTitletext.setFocusableInTouchMode(true);
        mTitletext.requestFocus();
        myplayerhight = mPlayerlayout.getMeasuredHeight();

        scaleAnimation = new ScaleAnimation(1.2f, 1f, 1.2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setFillAfter(true);

        Intent intent = getIntent();
        // Audio key of the item to open. getaudiodata uses it here, and initData uses it through
        // the videokey field.
        videokey = intent.getStringExtra("key");

        // Loads the album playlist used by next and previous. The play data itself is loaded
        // separately by initData.
        getaudiodata(videokey);


        LogUtil.e("shuchupofangdekey", ">>>>>" + videokey);

        // Every command to the player goes through this Intent.
        serverIntent = new Intent(FmMainActivity.this, MusicServer.class);


        wordManager = new CenterLayoutManager(this);
        wordManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_word.setLayoutManager(wordManager);
        rv_word.setHasFixedSize(true);
        rv_word.setFocusableInTouchMode(true);
        rv_word.setFocusable(false);
        // Nested scrolling is off, so the outer NestedScrollView scrolls the whole page while this
        // list grows with its content.
        rv_word.setNestedScrollingEnabled(false);
        fmWordAdapter = new FmWordAdapter(this);
        rv_word.setAdapter(fmWordAdapter);





        centerLayoutManager = new CenterLayoutManager(this);
        centerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvWordView.setLayoutManager(centerLayoutManager);
        rvWordView.setHasFixedSize(true);
        // The overlay list keeps nested scrolling on, so it scrolls by itself inside the player
        // area.
        rvWordView.setNestedScrollingEnabled(true);
        rvWordView.setFocusableInTouchMode(true);
        rvWordView.setFocusable(false);
        fmWhiteWordAdapter = new FmWhiteWordAdapter(this);
        rvWordView.setAdapter(fmWhiteWordAdapter);

        // Tapping any overlay line closes the overlay and brings back the ripple view and round
        // cover.
        fmWhiteWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                rvWordView.setVisibility(View.GONE);
                mBoWenView.setVisibility(View.VISIBLE);
                yuanxin.setVisibility(View.VISIBLE);

            }
        });

        rvWordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvWordView.setVisibility(View.GONE);
                mBoWenView.setVisibility(View.VISIBLE);
                yuanxin.setVisibility(View.VISIBLE);
            }
        });


        // Labels for the stored text size. Sizes 15 and 20 have their own labels; every other
        // value shows the default.
        if (SpUtil.getTextSize() == 15) {
            tvSize.setText("-");
            tvSizeSet.setText("A-");
            textSize.setText("-");
        } else if (SpUtil.getTextSize() == 20) {
            tvSize.setText("+");
            tvSizeSet.setText("A+");
            textSize.setText("+");
        } else {
            tvSize.setText("a");
            tvSizeSet.setText("Aa");
            textSize.setText("a");

        }

        fmWordAdapter.notifyDataSetChanged();
        fmWhiteWordAdapter.notifyDataSetChanged();


        // Tapping a lyric line seeks playback to the start of that line.
        fmWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean listBean = fmWordAdapter.getItem(position);
                // Marks the next progress change as coming from this tap, so onProgressChanged
                // does not re-highlight from the player's old position.
                isTouch = true;
                fmWhiteWordAdapter.setPostion(position);
                fmWordAdapter.setPostion(position);
                rvWordView.scrollToPosition(position);

                if (listBean != null && listBean.getTimeflag() != null) {
                    // timeflag holds seconds as text. Math.rint rounds to the nearest integer with
                    // ties going to even: "12.6" gives 13 and "12.5" gives 12. A null timeflag
                    // keeps the previous lastplaysec.
                    lastplaysec = (int) Math.rint(Double.parseDouble(listBean.getTimeflag()));
                }


                // The bars count seconds and the player seeks in milliseconds, hence the factor of
                // 1000 below.
                mSeekBar.setProgress(lastplaysec);
                seekBarviv.setProgress(lastplaysec);
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(lastplaysec * 1000);
                    }
                }
                Log.e("fmWordAdapter>>>", lastplaysec + "");
                // For example, lastplaysec 75 is shown as "01:15".
                textViewProgress.setText(format(lastplaysec * 1000L));
                indextime.setText(format(lastplaysec * 1000L));

            }
        });


        mPingLinEdite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's send action is handled; returning false lets other actions
                // fall through to the default.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(mPingLinEdite.getText().toString().trim())) {

                        // Unpurchased audio cannot be commented on; only a hint is shown.
                        if (mDataVo.getData().getAudiodata().getIsbuy().equals("0")) {
                            ToastUtil.showShort(FmMainActivity.this,"该音频需要购买才能评论");
                        } else {
                            // An empty comment id and position -1 mark a new top-level comment.
                            SendCommdData(mPingLinEdite.getText().toString(), "", -1);
                        }

                    } else {
                        ToastUtil.showShort(FmMainActivity.this, "请输入评论");
                    }
                    return true;
                }
                return false;
            }
        });

        // Order of setup: web settings first, then initData starts the play-data load,
        // initActivity installs the MusicServer callback, and finally the scroll and click
        // listeners are set.
        showWebView();
        initData();
        initActivity();
        initScringLayout();
        setOnClick();

        seekBarviv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //设置播放条进度
                seekBar.setProgress(i);
                // A progress change right after a lyric tap is skipped once. Otherwise the
                // highlight follows the player's real position in whole seconds, not the bar
                // value.
                if (isTouch) {
                    isTouch = false;
                } else {
                    if (MusicServer.musicUtil != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                            notifyAdapter(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / 1000);
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Drag state while the finger is down.
                PlayTuoDongStatus = "1";  //正在拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayTuoDongStatus = "0";//播放状态
                LogUtil.e("dsakljjdl拖动进度条", ">>>>>>>3>>>>>>>" + seekBar.getProgress());
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                        // Bar progress is in seconds and seekTo takes milliseconds.
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                    }
                }
                // Re-highlights the lyric line for the new position.
                notifyAdapter(seekBar.getProgress());
            }
        });


        // Behaves the same as the seekBarviv listener, so both bars act alike.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekBar.setProgress(i);
                if (isTouch) {
                    isTouch = false;
                } else {
                    if (MusicServer.musicUtil != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                            notifyAdapter(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / 1000);
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                PlayTuoDongStatus = "1";  //正在拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayTuoDongStatus = "0";//播放状态
                LogUtil.e("dsakljjdl拖动进度条", ">>>>>>>3>>>>>>>" + seekBar.getProgress());
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                    }
                }
                notifyAdapter(seekBar.getProgress());

            }
        });


        // Pauses a running video from FmVideoMainActivity and clears its static reference before
        // audio takes over. "finishVideo" is then posted for any listener that closes the video
        // screen.
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
            FmVideoMainActivity.videoView = null;
        }
        EventBus.getDefault().post("finishVideo");
    }









    /**
     * Syncs the ripple view, isPlaying and the play/pause icons with the player's actual state;
     * "play" is selected while paused. Does nothing when the service helper or its player is null.
     */
    public void showIcon() {
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    mBoWenView.start();
                    isPlaying = true;
                    play.setSelected(false);
                    mPlay.setImageResource(R.drawable.fmplaybofang);
                    mPlayExtend.setImageResource(R.drawable.huancunzanting);
                } else {
                    mBoWenView.stop();
                    isPlaying = false;
                    play.setSelected(true);
                    mPlay.setImageResource(R.drawable.fmplayzanting);
                    mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                }
            }
        }

    }

    @Override
    public void onResume() {
        // Playback can change while the screen is hidden, so the icons are re-read from the player
        // on every resume.
        super.onResume();
        showIcon();
    }

    private void setOnClick() {
        // Views listed here share the onClick dispatcher; the rest get their own listeners below.
        llDetial.setOnClickListener(this);

        tvBeg.setOnClickListener(this);

        ll_yi.setOnClickListener(this);
        ll_change.setOnClickListener(this);
        ll_Size.setOnClickListener(this);

        rlView.setOnClickListener(this);

        llEdit.setOnClickListener(this);
        llSize.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        llPlayType.setOnClickListener(this);
        llSpstatus.setOnClickListener(this);


        ivView.setOnClickListener(this);

        mShitingWanCheng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The purchase banner needs the album data for price and id. The order page opens
                // with request code 200.
                if (mDataVo == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    Intent intent = new Intent(FmMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    intent.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());

                    startActivityForResult(intent, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // 购买需知
        tv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(FmMainActivity.this, FmIsBuyActivity.class);
                startActivity(it);
            }
        });

        topimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the top image sets result 2000, posts "notify" and reports
                // progress as a percentage. For example, 30000 ms of 120000 ms gives "25";
                // recorduserplayprogess itself returns while mDataVo is null.
                setResult(2000);
                finish();
                // 更新
                EventBus.getDefault().post("notify");

                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                    double totalDuration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                    double percent = ((currentPosition / totalDuration) * 100);
                    recorduserplayprogess(String.valueOf(Math.round(percent)));
                }
            }
        });

        mPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startPlay();
            }
        });

        mPlayExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay();
            }
        });

        ll_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrView.fullScroll(View.FOCUS_DOWN);
            }
        });

        lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Purchase needs the album price and id, and guests go to login first.
                if (mDataVo == null || mDataVo.getData() == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    Intent it = new Intent(FmMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());

                    startActivityForResult(it, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // 专辑关注
        mGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    // The stored subscription state, not the button text, decides which request is
                    // sent.
                    if (mDingYueStatus.equals("0")) {// 关注
                        onSaveDingYue();
                    } else {// 取消关注
                        onUnSaveDingYue();
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        mzhuboxisangqiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                Bundle buddle = new Bundle();
                buddle.putString("zhuboid", mDataVo.getData().getAnchordata().getAnchorid());
                PassagewayHandler.jumpActivity(FmMainActivity.this, FMZhuBoActivity.class, buddle);
            }
        });


        mLodMoreMess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null || mDataVo.getData() == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    // For purchased audio, the text and lyric list grow to full height and the
                    // button hides; otherwise the order page opens with request code 200.
                    if (mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);
                        rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                    } else {
                        Intent it = new Intent(FmMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                        it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                        it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());

                        startActivityForResult(it, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }

            }
        });


        shoucahng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    // The current like flag in mDataVo picks like or unlike; the callbacks then
                    // flip the flag.
                    if (mDataVo.getData().getAudiodata().getIslike().equals("0")) {
                        getSaveLike(mDataVo.getData().getAudiodata().getAudioid());
                    } else {
                        getUnSaveLike(mDataVo.getData().getAudiodata().getAudioid());
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }

            }
        });


        ll_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 换专辑
                if (mDataVo == null) {
                    return;
                }
                onChangeZhuanJi(mDataVo.getData().getAlbumdata().getAlbumid());
            }
        });

        mNextData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nextPlay();
            }
        });

        mUpData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                upPlay();
            }
        });

        mJiasuBofang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    ToastUtil.showCenterShort(FmMainActivity.this, "当前网络不可用~");
                    return;
                }
                // The speed command 100010 carries the trial length in ms as "time" and the chosen
                // speed as a string in "sp".
                serverIntent.putExtra("exec_command", 100010);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec() * 1000);
                switch (spstatus) {
                    case 1:
                        serverIntent.putExtra("sp", "1.2");
                        spstatus = 2;
                        mShowSp.setText("X1.2");
                        tvSpstatus.setText("X1.2");
                        break;
                    case 2:
                        serverIntent.putExtra("sp", "1.5");
                        spstatus = 3;
                        mShowSp.setText("X1.5");
                        tvSpstatus.setText("X1.5");
                        break;
                    case 3:
                        serverIntent.putExtra("sp", "2");
                        spstatus = 4;
                        mShowSp.setText("X2");
                        tvSpstatus.setText("X2");
                        break;
                    case 4:
                        serverIntent.putExtra("sp", "0.75");
                        spstatus = 5;
                        mShowSp.setText("X0.75");
                        tvSpstatus.setText("X0.75");
                        break;
                    case 5:
                        serverIntent.putExtra("sp", "1");
                        spstatus = 1;
                        mShowSp.setText("X1");
                        tvSpstatus.setText("X1");
                        break;
                    case 6:
                        serverIntent.putExtra("sp", "0.5");
                        spstatus = 6;
                        mShowSp.setText("X0.5");
                        tvSpstatus.setText("X0.5");
                        break;
                }
                // From Android O onward a service started in the background must be started with
                // startForegroundService. Older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }

            }
        });

        iv_shape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                // The share dialog gets the whole loaded mDataVo.
                ShapeDialog sd = new ShapeDialog(FmMainActivity.this, mDataVo, 1);
                sd.setStyle(R.style.ActionSheetDialogStyle);
                sd.setCanceledOnTouchOutside(true);
                sd.showDialog(1);

                sd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sd.dismiss();
                    }
                });
            }


        });

        mShowButtomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                showPopupWindow();
            }
        });

        mShowButtomLayoutExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                showPopupWindow();
            }
        });


        // 分享
        shardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }

                // Poster dialog built from the loaded play data; a tap outside does not close it.
                HaiBaoDialog sd = new HaiBaoDialog(FmMainActivity.this, mDataVo);
                sd.setStyle(R.style.ActionSheetDialogStyle);
                sd.setCanceledOnTouchOutside(false);
                sd.showDialog(1);

            }
        });


        mOutPlayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放类型切换
                String playStatus = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);

                LogUtil.e("PlayType:", playStatus);
                // Cycle is "1" to "2" to "3" to "1". Any other stored value, including "", becomes
                // "1".
                if (playStatus.equals("1")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
                    mPlayType.setText("顺序播放");
                    mOutImage.setImageResource(R.drawable.fmshunxubofang);
                    // Tells the running service about the new mode. Without a service helper only
                    // the stored value changes.
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("2");
                    }
                } else if (playStatus.equals("2")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
                    mPlayType.setText("随机播放");
                    mOutImage.setImageResource(R.drawable.fmsuijibofang);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("3");
                    }
                } else {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
                    mPlayType.setText("单曲循环");
                    mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("1");
                    }
                }
            }
        });

        // 菜单列表
        ivMuluList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               showPopupWindowTopLayout();
            }
        });
        // ivMuluList, llList and mLeiBiao all open the same playlist popup.
        llList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindowTopLayout();
            }
        });
        mLeiBiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindowTopLayout();
            }
        });

        // 后退播放页面
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back arrow closes the screen, posts "notify", and reports progress only when
                // mDataVo is loaded.
                finish();
                // 更新
                EventBus.getDefault().post("notify");

                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                    double totalDuration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                    double percent = ((currentPosition / totalDuration) * 100);
                    if (mDataVo != null)
                        recorduserplayprogess(String.valueOf(Math.round(percent)));
                }
            }
        });

        // Each timer option reads the trial length from mDataVo, so the popup only opens once the
        // audio data is present.
        mSetTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //定时闹钟
                if (mDataVo == null || mDataVo.getData() == null || mDataVo.getData().getAudiodata() == null) {
                    return;
                }
                showDingShiPopupWindow();
            }
        });

        ivShowTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null || mDataVo.getData() == null || mDataVo.getData().getAudiodata() == null) {
                    return;
                }
                showDingShiPopupWindow();
            }
        });

        //  15秒
        nextshiwu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The skips do nothing without a player.
                if (MusicServer.musicUtil == null || MusicServer.musicUtil.getmMediaPlayer() == null) {
                    return;
                }
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    // Moves forward 15 s only while playing and only if the result stays within
                    // the duration. For example, at 110 s of a 120 s track nothing happens.
                    if ((MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() + 15000L) <= MusicServer.musicUtil.getmMediaPlayer().getDuration()) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() + 15 * 1000);
                    }
                }
            }
        });

        upshiwu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MusicServer.musicUtil == null || MusicServer.musicUtil.getmMediaPlayer() == null) {
                    return;
                }
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    // Moves back 15 s only if the result stays above zero. At 10 s nothing
                    // happens, rather than a seek to 0.
                    if ((MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() - 15000L) > 0L) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() - 15 * 1000);
                    }
                }
            }
        });

    }


    /**
	 * 动画结束后移除对应的文字
	 */
    private class TextAnimationListener implements Animation.AnimationListener {
        /**
         * The barrage view whose animation this listener watches.
         */
        private TextView textView;

        public TextAnimationListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When the slide ends, the view is taken out of its line list.
            removeOneTextView(textView);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }


    /**
     * Play/pause toggle with three paths: guests (limited plays, network required), logged-in
     * users offline (toggle when a cached playlist exists), and logged-in users online (purchase
     * and trial checks).
     */
    private void startPlay() {
        if (!User.isLogin(this)){
            // Guests are cut off after more than two plays: the player stops and a login prompt
            // appears. The count is stored by the service's start callback as currIndex + 1.
            if (SpUtil.getPlayNum()>2){
                if (MusicServer.musicUtil!=null && MusicServer.musicUtil.getmMediaPlayer()!=null) {
                    MusicServer.musicUtil.getmMediaPlayer().stop();
                }
                play.setSelected(true);
                mPlay.setImageResource(R.drawable.fmplayzanting);
                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "", "登录后可免费观看更多内容\n解锁更多权限哦~", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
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
                mBoWenView.stop();
                return;
            }
            // Guests need the network to play.
            if (!NetWorkUtil.isNetAvailable(this)) {
                ToastUtil.showShort(this, "网络不可用,请检查您的网络");
                return;
            }

            // Purchased audio toggles freely. Every pause path sends 100004; this resume path
            // sends 100005.
            if (mDataVo != null && mDataVo.getData() != null && mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        isPlaying = false;
                        play.setSelected(true);
                        mPlay.setImageResource(R.drawable.fmplayzanting);
                        mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                        serverIntent.putExtra("exec_command", 100004);
                        serverIntent.putExtra("position", 0);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(serverIntent);
                        } else {
                            startService(serverIntent);
                        }
                        mBoWenView.stop();
                    } else {
                        isPlaying = true;
                        play.setSelected(false);
                        mPlay.setImageResource(R.drawable.fmplaybofang);
                        mPlayExtend.setImageResource(R.drawable.huancunzanting);
                        serverIntent.putExtra("exec_command", 100005);
                        serverIntent.putExtra("position", 0);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(serverIntent);
                        } else {
                            startService(serverIntent);
                        }
                        mBoWenView.start();
                    }
                }
            } else if (mDataVo != null && mDataVo.getData() != null) {
                // Trial length in seconds. A value of 0 means there is no trial, so only the
                // purchase hint is shown.
                int isStartAudioId = mDataVo.getData().getAudiodata().getAuditionedsec();
                if (isStartAudioId == 0) {
                    Toast.makeText(this, "该课程需要购买", Toast.LENGTH_SHORT).show();
                } else {
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                            isPlaying = false;
                            play.setSelected(true);
                            mPlay.setImageResource(R.drawable.fmplayzanting);
                            mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                            serverIntent.putExtra("exec_command", 100004);
                            serverIntent.putExtra("position", 0);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(serverIntent);
                            } else {
                                startService(serverIntent);
                            }
                            mBoWenView.stop();
                        } else {
                            isPlaying = true;
                            play.setSelected(false);
                            mPlay.setImageResource(R.drawable.fmplaybofang);
                            mPlayExtend.setImageResource(R.drawable.huancunzanting);

                            // past the trial length a different command is sent
                            int total = isStartAudioId * 1000;
                            int position = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                            // Past the trial length a different command is sent. For example, a 60
                            // s trial gives a limit of 60000 ms, so resuming at 61000 ms sends
                            // 100007.
                            if (position >= total) {
                                serverIntent.putExtra("exec_command", 100007);
                            } else {
                                serverIntent.putExtra("exec_command", 100005);
                            }
                            serverIntent.putExtra("position", 0);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(serverIntent);
                            } else {
                                startService(serverIntent);
                            }
                            mBoWenView.start();
                        }
                    }
                }
            }
        }else{
            // Logged in but offline: toggling works only when a playlist, such as one built from
            // cached downloads, is present.
            if (!NetWorkUtil.isNetAvailable(this)) {
                if (playlistBeen!=null&&playlistBeen.size()>0){
                    setStartPlay();
                }else{
                    ToastUtil.showShort(this, "网络不可用,请检查您的网络");
                }
            }else{
                // Online, but the play data has not arrived yet.
                if (mDataVo == null || mDataVo.getData() == null) {
                    ToastUtil.showShort(this, "数据加载中，请稍等~");
                    return;
                }

                // Purchased audio goes through setStartPlay, which also broadcasts the new state.
                if ("1".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                    setStartPlay();
                } else {
                    int isStartAudioId = mDataVo.getData().getAudiodata().getAuditionedsec();
                    if (isStartAudioId == 0) {
                        Toast.makeText(this, "该课程需要购买", Toast.LENGTH_SHORT).show();
                    } else {
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                                isPlaying = false;
                                play.setSelected(true);
                                mPlay.setImageResource(R.drawable.fmplayzanting);
                                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                                serverIntent.putExtra("exec_command", 100004);
                                serverIntent.putExtra("position", 0);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                                mBoWenView.stop();
                                // This screen is subscribed as well, so its own onEvent receives
                                // "unPlay" and applies the same icon changes again.
                                EventBus.getDefault().post("unPlay");
                                LogUtil.e("===========修改播放状态isPlay");
                            } else {
                                isPlaying = true;
                                play.setSelected(false);
                                mPlay.setImageResource(R.drawable.fmplaybofang);
                                mPlayExtend.setImageResource(R.drawable.huancunzanting);

                                // past the trial length a different command is sent
                                int total = isStartAudioId * 1000;
                                int position = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                                if (position >= total) {
                                    serverIntent.putExtra("exec_command", 100007);
                                } else {
                                    serverIntent.putExtra("exec_command", 100005);
                                }
                                serverIntent.putExtra("position", 0);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                                mBoWenView.start();
                                EventBus.getDefault().post("isPlay");
                                LogUtil.e("===========修改播放状态isPlay");
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Pauses (100004) or resumes (100005) depending on the player's current state, updates the
     * icons and ripple, and posts "unPlay" or "isPlay". Does nothing when there is no player.
     */
    public void  setStartPlay(){
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
            if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                isPlaying = false;
                play.setSelected(true);
                mPlay.setImageResource(R.drawable.fmplayzanting);
                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                serverIntent.putExtra("exec_command", 100004);
                serverIntent.putExtra("position", 0);
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                mBoWenView.stop();
                EventBus.getDefault().post("unPlay");
                LogUtil.e("===========修改播放状态unPlay");
            } else {
                isPlaying = true;
                play.setSelected(false);
                mPlay.setImageResource(R.drawable.fmplaybofang);
                mPlayExtend.setImageResource(R.drawable.huancunzanting);
                serverIntent.putExtra("exec_command", 100005);
                serverIntent.putExtra("position", 0);
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                mBoWenView.start();
                EventBus.getDefault().post("isPlay");
                LogUtil.e("===========修改播放状态isPlay");

            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Back on key release closes the screen and posts "notify". Returning true stops the
        // default back handling; onKeyDown has already reported progress for the same key.
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            EventBus.getDefault().post("notify");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initScringLayout() {

        // Switches between the full page and the compact header as the page scrolls.
        mScrView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect scrollBounds = new Rect();
                mScrView.getHitRect(scrollBounds);
                // getLocalVisibleRect is true while any part of the round cover is visible. In
                // that case the compact header and its tools are hidden.
                if (yuanxin.getLocalVisibleRect(scrollBounds)) {
                    StatusBarUtil.setDarkMode(FmMainActivity.this);
                    mTopLayout.setVisibility(View.GONE);
                    ll_yi.setVisibility(View.INVISIBLE);
                    ll_change.setVisibility(View.GONE);
                    ll_Size.setVisibility(View.GONE);
                    viewIcloud.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtil.setLightMode(FmMainActivity.this);
                    mTopLayout.setVisibility(View.VISIBLE);
                    // Without data the compact header is shown, but its tools keep their previous
                    // visibility.
                    if (mDataVo == null) return;
                    // An unpaid album with unpaid audio hides every lyric tool. In every other
                    // case the translation and lyric tools follow the lyric data.
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                            ll_yi.setVisibility(View.INVISIBLE);
                            ll_change.setVisibility(View.GONE);
                            ll_Size.setVisibility(View.GONE);
                        } else {
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                                ll_yi.setVisibility(View.VISIBLE);
                            } else {
                                ll_yi.setVisibility(View.INVISIBLE);
                            }
                            // The word and size tools need at least one lyric line.
                            if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                                ll_change.setVisibility(View.VISIBLE);
                                ll_Size.setVisibility(View.VISIBLE);
                            } else {
                                ll_change.setVisibility(View.GONE);
                                ll_Size.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            ll_yi.setVisibility(View.VISIBLE);
                        } else {
                            ll_yi.setVisibility(View.INVISIBLE);
                        }
                        if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                            ll_change.setVisibility(View.VISIBLE);
                            ll_Size.setVisibility(View.VISIBLE);
                        } else {
                            ll_change.setVisibility(View.GONE);
                            ll_Size.setVisibility(View.GONE);
                        }
                    }
                    viewIcloud.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Builds one barrage TextView for the given line and starts its sliding animation. The view
     * stays in totleTextViewList until the animation ends.
     */
    private void sendOneBarrage(int line, String content) {

        TextView viewTemp = new TextView(this);
        viewTemp.setTextSize(13);
        viewTemp.setTextColor(Color.WHITE);
        viewTemp.setPadding(10, 5, 10, 5);
        suijicolor = (int) (Math.random() * 0.0 + 6.0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int topmag = (int) (height * (line + 1) * 0.8);
        params.topMargin = topmag;
        viewTemp.setLayoutParams(params);
        viewTemp.setText(content);


        Animation animation = createTranslateAnim(FmMainActivity.this, leftMargin, 0);
        animation.setAnimationListener(new TextAnimationListener(viewTemp));
        viewTemp.startAnimation(animation);
        // The line number also serves as the view id, which removeOneTextView uses to find the
        // right list.
        viewTemp.setId(line);
        // The list is locked while the view is added; removeOneTextView takes the same lock.
        synchronized (totleTextViewList) {
            suijicolor = (int) (Math.random() * 0.0 + 6.0);
            totleTextViewList.get(line).add(viewTemp);
        }
    }

    private Animation createTranslateAnim(Context mContext,
                                          int fromX, int toX) {
        // Moves horizontally from fromX to -fromX with no vertical movement.
        TranslateAnimation anim = new TranslateAnimation(fromX, -fromX, 0, 0);
        // Duration grows with distance: 4000 ms per screen width. For example, fromX 540 on a 1080
        // px screen gives 4000 ms, and the initial leftMargin of -1 gives (long)(2 / 1080 × 4000)
        // = 7 ms.
        anim.setDuration((long) ((Math.abs(fromX * 2) * 1.0f / getScreenWidth(mContext)) * 4000));
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);
        return anim;
    }

    private int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width in pixels of the default display.
        return dm.widthPixels;
    }

    /**
     * Handles clicks on the player controls: text size, play mode, speed, feedback,
     * download, and the subtitle request, edit and recall dialogs.
     */
    @Override
    public void onClick(View v) {
        // Every branch below except play, previous and next reads mDataVo, so other clicks that
        // arrive before the play data has loaded stop here with a network hint instead of throwing.
        if(mDataVo==null && v.getId()!=R.id.play && v.getId()!=R.id.up && v.getId()!=R.id.dow){
            LogUtil.e("datavo数据为空=====================");
            ToastUtil.showCenterShort(this,"请检查您的网络~");
            return;
        }
        switch (v.getId()) {
            // ivYin flips showText and shows or hides the translations in both lyric adapters,
            // updating the ll_yi background to match.
            case R.id.ivYin:
                if (showText) {
                    showText = false;
                    fmWhiteWordAdapter.setShow(false);
                    fmWordAdapter.setShow(false);
                    tv_yi.setBackgroundResource(R.drawable.bg_ededed_50);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_wai);
                } else {
                    showText = true;
                    fmWhiteWordAdapter.setShow(true);
                    fmWordAdapter.setShow(true);
                    tv_yi.setBackgroundResource(R.drawable.bg_red_50);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_zhong);
                }
                break;
            // ll_yi does the same with its own flag, isShow.
            case R.id.ll_yi:
                if (isShow) {
                    isShow = false;
                    fmWordAdapter.setShow(false);
                    fmWhiteWordAdapter.setShow(false);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_wai);
                    tv_yi.setBackgroundResource(R.drawable.bg_ededed_50);
                } else {
                    isShow = true;
                    fmWordAdapter.setShow(true);
                    fmWhiteWordAdapter.setShow(true);
                    tv_yi.setBackgroundResource(R.drawable.bg_red_50);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_zhong);
                }
                break;
            // Edit dialog for the current ask type. Its first action fetches the user's submission
            // for editing; the second submits it for review with status 2.
            case R.id.tvEdit: {
                DialogFmEdit edit = new DialogFmEdit(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                edit.setStyle(R.style.ActionSheetDialogStyle);
                edit.setShoreListener(new DialogFmEdit.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                      getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }

                    @Override
                    public void setUpData() {
                        saveAskSubtitlesAudio(2);
                    }

                });
                edit.show();
                break;
            }
            // Confirming clears the pending request for the current ask type.
            case R.id.tvClean: {
                DialogFmDetail detail = new DialogFmDetail(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                detail.setStyle(R.style.ActionSheetDialogStyle);
                detail.setShoreListener(new DialogFmDetail.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        clearAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }
                });
                detail.show();
                break;
            }
            case R.id.llSize:
            case R.id.ll_Size:
            case R.id.llAa:
                // Main size cycles 18, 20, 15, then back to 18, with a paired secondary size of
                // 14, 9 and 12. Any other stored value goes to 18. Both lists then jump back to
                // the highlighted line and redraw.
                if (SpUtil.getTextSize() == 18) {
                    SpUtil.setTextSize(20);
                    SpUtil.setTextSizez(14);
                    tvSize.setText("+");
                    tvSizeSet.setText("A+");
                    textSize.setText("+");
                } else if (SpUtil.getTextSize() == 20) {
                    SpUtil.setTextSize(15);
                    SpUtil.setTextSizez(9);
                    tvSize.setText("-");
                    tvSizeSet.setText("A-");
                    textSize.setText("-");

                } else {
                    SpUtil.setTextSize(18);
                    SpUtil.setTextSizez(12);
                    tvSize.setText("a");
                    tvSizeSet.setText("Aa");
                    textSize.setText("a");
                }
                rv_word.scrollToPosition(indexPostion);
                rvWordView.scrollToPosition(indexPostion);
                fmWordAdapter.notifyDataSetChanged();
                fmWhiteWordAdapter.notifyDataSetChanged();
                break;
            case R.id.ivGai:
            case R.id.ll_change:
                // Opening the lyric word page needs login; guests go to login with code 12002. In
                // an unpaid album the audio itself must be purchased. The page opens with request
                // code 200.
                if (User.isLogin(this)) {
                    if("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                            ToastUtil.showLong(this, " 该音频需要付费哦~");
                        } else {
                            Intent intent = new Intent(this, FMWordActivity.class);
                            intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(intent, 200);
                        }
                    }else{
                        Intent intent = new Intent(this, FMWordActivity.class);
                        intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                        intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                        intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                        intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                        startActivityForResult(intent, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.llEdit:
                if (User.isLogin(this)) {
                    // Only type 1 albums can be edited; other types show a "paid content" hint.
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        // With lyrics and translation both open, the lyric word page opens.
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi()))) {
                            Intent intent = new Intent(this, FMWordActivity.class);
                            intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(intent, 200);
                        } else {
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                    && ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi()))) {
                                // For the translation request, status 1 or 4 opens the edit
                                // dialog, status 2 opens the recall dialog, and anything else
                                // opens the change dialog that leads to FmDiySubtitleActivity.
                                if (0 != mDataVo.getData().getAudiodata().getAsktranslate_id()
                                        && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1
                                        || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                    DialogFmEdit edit = new DialogFmEdit(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    edit.setStyle(R.style.ActionSheetDialogStyle);
                                    edit.setShoreListener(new DialogFmEdit.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                        }

                                        @Override
                                        public void setUpData() {
                                            saveAskSubtitlesAudio(2);
                                        }

                                    });
                                    edit.show();
                                } else if (0 != mDataVo.getData().getAudiodata().getAsktranslate_id()
                                        && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                    DialogFmRecall recall = new DialogFmRecall(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    recall.setStyle(R.style.ActionSheetDialogStyle);
                                    recall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    });
                                    recall.show();
                                } else {
                                    DialogFmChange change = new DialogFmChange(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type());
                                    change.setStyle(R.style.ActionSheetDialogStyle);
                                    change.setShoreListener(new DialogFmChange.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 1);
                                            bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                            PassagewayHandler.jumpActivity(FmMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                        }
                                    });
                                    change.show();
                                }
                            } else {
                                // Lyrics closed: without a subtitle request, apply for one (type
                                // 1); with one, open the subtitle page in mode 1.
                                if (!"1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                    if (0 == mDataVo.getData().getAudiodata().getAsksubtitles_id()) {
                                        applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                        PassagewayHandler.jumpActivity(this, FmDiySubtitleActivity.class, bundle);
                                    }
                                } else {
                                    // Lyrics open without a translation: a subtitle draft (status
                                    // 1 or 4) opens the edit dialog.
                                    if (0 != mDataVo.getData().getAudiodata().getAsksubtitles_id()
                                            && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1
                                            || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                        DialogFmEdit edit = new DialogFmEdit(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                        edit.setStyle(R.style.ActionSheetDialogStyle);
                                        edit.setShoreListener(new DialogFmEdit.setShoreListener() {
                                            @Override
                                            public void setShoreActivity() {
                                                getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                            }

                                            @Override
                                            public void setUpData() {
                                                saveAskSubtitlesAudio(2);
                                            }

                                        });
                                        edit.show();
                                    } else {
                                        // A subtitle under review (status 2) opens the recall
                                        // dialog, which recalls by the subtitle request id.
                                        if (0 != mDataVo.getData().getAudiodata().getAsksubtitles_id()
                                                && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                            DialogFmRecall recall = new DialogFmRecall(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                            recall.setStyle(R.style.ActionSheetDialogStyle);
                                            recall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                                @Override
                                                public void setShoreActivity() {
                                                    recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                                }
                                            });
                                            recall.show();
                                        } else {
                                            // Otherwise the translation request is handled: apply
                                            // for one when none exists (type 2), or open the
                                            // subtitle page in translation mode.
                                            if (0 == mDataVo.getData().getAudiodata().getAsktranslate_id()) {
                                                applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type", 2);
                                                bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                                PassagewayHandler.jumpActivity(this, FmDiySubtitleActivity.class, bundle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(this, "付费内容不可编辑哦~");
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                }
                break;

            // These three ids pass the mDataVo check at the top, so they work before data loads.
            case R.id.up:
                upPlay();
                break;
            case R.id.dow:
                nextPlay();
                break;
            case R.id.play:
                startPlay();
                break;
            case R.id.ivView:
                // Arrow icon and llUp visibility flip together.
                if (isShowPop) {
                    isShowPop = false;
                    ivView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pop_down));
                    llUp.setVisibility(View.GONE);
                } else {
                    isShowPop = true;
                    ivView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pop_up));
                    llUp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.flView:
                // The overlay is shown when the album or the audio is purchased and there is at
                // least one lyric line. Otherwise the ripple view and round cover stay.
                if("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                    if ("1".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                        if (0 < mDataVo.getData().getAudiodata().getLyricdata().getList().size()) {
                            rvWordView.setVisibility(View.VISIBLE);
                            mBoWenView.setVisibility(View.GONE);
                            yuanxin.setVisibility(View.GONE);
                        } else {
                            rvWordView.setVisibility(View.GONE);
                            mBoWenView.setVisibility(View.VISIBLE);
                            yuanxin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvWordView.setVisibility(View.GONE);
                        mBoWenView.setVisibility(View.VISIBLE);
                        yuanxin.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(0 < mDataVo.getData().getAudiodata().getLyricdata().getList().size()) {
                        rvWordView.setVisibility(View.VISIBLE);
                        mBoWenView.setVisibility(View.GONE);
                        yuanxin.setVisibility(View.GONE);
                    }else{
                        rvWordView.setVisibility(View.GONE);
                        mBoWenView.setVisibility(View.VISIBLE);
                        yuanxin.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.llPlayType:
                // Same mode cycle as mOutPlayType, and also updates ivType.
                String PlayType = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
                LogUtil.e("PlayType:", PlayType);
                if (PlayType.equals("1")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
                    mPlayType.setText("顺序播放");
                    mOutImage.setImageResource(R.drawable.fmshunxubofang);
                    ivType.setImageResource(R.mipmap.icon_pop_shunxu);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("2");
                    }
                } else if (PlayType.equals("2")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
                    mPlayType.setText("随机播放");
                    mOutImage.setImageResource(R.drawable.fmsuijibofang);
                    ivType.setImageResource(R.mipmap.icon_pop_suiji);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("3");
                    }
                } else {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
                    mPlayType.setText("单曲循环");
                    mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
                    ivType.setImageResource(R.mipmap.icon_pop_xuhuan);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("1");
                    }
                }
                break;
            case R.id.llSpstatus:
                // Same speed cycle as mJiasuBofang; the check at the top guarantees mDataVo is
                // non-null here.
                serverIntent.putExtra("exec_command", 100010);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec() * 1000);
                switch (spstatus) {
                    case 1:
                        serverIntent.putExtra("sp", "1.2");
                        spstatus = 2;
                        mShowSp.setText("X1.2");
                        tvSpstatus.setText("X1.2");
                        break;
                    case 2:
                        serverIntent.putExtra("sp", "1.5");
                        spstatus = 3;
                        mShowSp.setText("X1.5");
                        tvSpstatus.setText("X1.5");
                        break;
                    case 3:
                        serverIntent.putExtra("sp", "2");
                        spstatus = 4;
                        mShowSp.setText("X2");
                        tvSpstatus.setText("X2");
                        break;
                    case 4:
                        serverIntent.putExtra("sp", "0.75");
                        spstatus = 5;
                        mShowSp.setText("X0.75");
                        tvSpstatus.setText("X0.75");
                        break;
                    case 5:
                        serverIntent.putExtra("sp", "1");
                        spstatus = 1;
                        mShowSp.setText("X1");
                        tvSpstatus.setText("X1");
                        break;
                    case 6:
                        serverIntent.putExtra("sp", "0.5");
                        spstatus = 6;
                        mShowSp.setText("X0.5");
                        tvSpstatus.setText("X0.5");
                        break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                break;
            case R.id.rlView:
                // Opens the album page for the current album id and closes this screen through
                // onFinishActivity.
                Intent intent = new Intent(this, FmZhuanJiActivity.class);
                intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                startActivity(intent);
                onFinishActivity();
                break;
            case R.id.tvBeg:
                if (User.isLogin(this)) {
                    // The label set by the load and request callbacks picks the action: "求字幕"
                    // applies for subtitles, "求翻译" for a translation, "撤回审核" opens the recall
                    // dialog, and any other label opens the subtitle page.
                    if ("求字幕".equals(tvBeg.getText().toString())) {
                        applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                    } else {
                        if ("求翻译".equals(tvBeg.getText().toString())) {
                            applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                        } else {
                            if ("撤回审核".equals(tvBeg.getText().toString())) {
                                DialogFmRecall recall = new DialogFmRecall(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                                recall.setStyle(R.style.ActionSheetDialogStyle);
                                recall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        // Ask type 1 recalls the subtitle request id; any other
                                        // type recalls the translation request id.
                                        if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {
                                            //字幕
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        } else {
                                            //翻译
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    }
                                });
                                recall.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                PassagewayHandler.jumpActivity(this, FmDiySubtitleActivity.class, bundle);
                            }
                        }
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.ll_fenxinag:
                // Opens the poster dialog and then closes the popup.
                HaiBaoDialog dialog = new HaiBaoDialog(this, mDataVo);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog(1);
                mPopWindow.dismiss();
                break;
            case R.id.ll_xiazai:
                // The popup closes first, and only purchased audio can be downloaded.
                mPopWindow.dismiss();
                //下载
                if (mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                    FileDownloadEntity existEntity = DataBaseUtil.loadDownloadDataByKey(videokey);
                    // A cached record under this key whose file name equals the key counts as
                    // already downloaded.
                    if (existEntity != null && videokey.equals(existEntity.getFileName())) {
                        ToastUtil.showShort(this, "已下载,无需下载");
                    } else {
                        downloading(mDataVo.getData().getAudiodata().getAudiokey(), iv_dowon);
                    }
                } else {
                    ToastUtil.showShort(this, "请购买之后下载");
                }


                break;
            case R.id.ll_fankui:
                mPopWindow.dismiss();

                // Feedback needs login; empty text only shows a hint.
                if (User.isLogin(FmMainActivity.this)) {
                    FanKuiDialog dialog1 = new FanKuiDialog(this, R.style.DialogTheme);
                    dialog1.show();
                    Window window = dialog1.getWindow();
                    window.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog1.setListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            if (s.equals("")) {
                                MessageHandler.showToast(FmMainActivity.this, "写点什么！？");
                            } else {
                                postfmfeedback(s);
                            }
                        }
                    });
                }else{
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending self-scheduled messages so the handler stops after the screen is gone,
        // posts "notify" for other screens, then unregisters from EventBus.
        super.onDestroy();
        handlers.removeMessages(Nou);
        EventBus.getDefault().post("notify");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                // The position is cast to double before dividing so the fraction is kept. For
                // example, 45000 ms of 180000 ms gives 25.0 and reports "25". The report is
                // skipped until play data has loaded, but "notify" is posted either way.
                double d = (double) MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / MusicServer.musicUtil.getmMediaPlayer().getDuration() * 100;
                if (mDataVo != null) {
                    recorduserplayprogess(String.valueOf(Math.round(d)));
                }
            }
            EventBus.getDefault().post("notify");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * view 的 id 是它所在列表的下标
     */
    private void removeOneTextView(TextView tv) {
        // Uses the view id as the line index, the same value sendOneBarrage stored.
        synchronized (totleTextViewList) {
            int position = tv.getId();
            totleTextViewList.get(position).remove(tv);
        }
    }

    /** 随机产生一个 [0, max) 的数 **/
    private int getRandomNumber(int max) {
        // Returns a uniform value in [0, max). max must be positive, or Random.nextInt throws
        // IllegalArgumentException.
        Random mr = new Random();
        return mr.nextInt(max);
    }

    private void initData() {
        // Starts with an empty playlist, so next and previous find an empty list rather than null
        // before getaudiodata answers.
        playlistBeen = new ArrayList<>();
        if (!isFinishing()) {
            LogUtil.e("dowlodingdata", "000");
            // State "0" marks the initial load: dowlodingdata shows the no-data image and passes
            // the flag on to the request.
            dowlodingdata(videokey, "0");
        }
        // These views share the onClick dispatcher with the ones registered in setOnClick.
        ivYin.setOnClickListener(this);
        ivGai.setOnClickListener(this);
        llAa.setOnClickListener(this);
        flView.setOnClickListener(this);
        up.setOnClickListener(this);
        play.setOnClickListener(this);
        dow.setOnClickListener(this);
    }

    private void showDingShiPopupWindow() {
        // A new full-screen popup is inflated on every call, and the Radio fields are looked up
        // again so they always point at the latest popup.
        View outView = LayoutInflater.from(this).inflate(R.layout.pop_settimelayout, null);
        getWindowManager();
        mSetTimePopWindow = new PopupWindow(outView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mSetTimePopWindow.setContentView(outView);
        LinearLayout outside = outView.findViewById(R.id.outside);
        RelativeLayout rl_no_open = outView.findViewById(R.id.rl_no_open);
        RelativeLayout rl_now_play = outView.findViewById(R.id.rl_now_play);
        RelativeLayout rl_10 = outView.findViewById(R.id.rl_10);
        RelativeLayout rl_20 = outView.findViewById(R.id.rl_20);
        RelativeLayout rl_30 = outView.findViewById(R.id.rl_30);
        RelativeLayout rl_60 = outView.findViewById(R.id.rl_60);
        RelativeLayout rl_90 = outView.findViewById(R.id.rl_90);
        Radio1 = outView.findViewById(R.id.Radio1);
        Radio2 = outView.findViewById(R.id.Radio2);
        Radio3 = outView.findViewById(R.id.Radio3);
        Radio4 = outView.findViewById(R.id.Radio4);
        Radio5 = outView.findViewById(R.id.Radio5);
        Radio6 = outView.findViewById(R.id.Radio6);
        Radio7 = outView.findViewById(R.id.Radio7);
        TextView quxiaoshezhi = outView.findViewById(R.id.quxiaoshezhi);

        // Checks the option saved last time; indexes 0 to 6 match Radio1 to Radio7.
        switch (SpUtil.getIstimedPlay()) {
            case 0:
                Radio1.setChecked(true);
                break;
            case 1:
                Radio2.setChecked(true);
                break;
            case 2:
                Radio3.setChecked(true);
                break;
            case 3:
                Radio4.setChecked(true);
                break;
            case 4:
                Radio5.setChecked(true);
                break;
            case 5:
                Radio6.setChecked(true);
                break;
            case 6:
                Radio7.setChecked(true);
                break;
        }

        // Tapping outside the option list closes the popup without changing the timer.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTimePopWindow.dismiss();
            }
        });
        // "Off" sends command 100011 with stopstatus 0 and overTime "0", puts the default label
        // back, and saves index 0. Radio1 does the same.
        rl_no_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");

                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 0);
                serverIntent.putExtra("overTime", String.valueOf(0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio1);
                SpUtil.setIsTimedPlay(0);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");

                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);

                serverIntent.putExtra("stopstatus", 0);
                serverIntent.putExtra("overTime", String.valueOf(0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio1);
                SpUtil.setIsTimedPlay(0);
                mSetTimePopWindow.dismiss();
            }
        });
        // "After this one" sends stopstatus 3. overTime is the remaining time tracked by the
        // position callback, except for unpurchased audio with a trial, where it is the trial
        // length auditionedsec.
        rl_now_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 3);
                LogUtil.e("overTime:", overTime + "");
                if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                    if (0 == mDataVo.getData().getAudiodata().getAuditionedsec()) {
                        serverIntent.putExtra("overTime", String.valueOf(overTime));
                    } else {
                        serverIntent.putExtra("overTime", String.valueOf(mDataVo.getData().getAudiodata().getAuditionedsec()));
                    }

                } else {
                    serverIntent.putExtra("overTime", String.valueOf(overTime));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                tv_show_time.setText("当前播完关闭");
                SpUtil.setIsTimedPlay(1);
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 3);
                LogUtil.e("overTime:", overTime + "");
                if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                    if (0 == mDataVo.getData().getAudiodata().getAuditionedsec()) {
                        serverIntent.putExtra("overTime", String.valueOf(overTime));
                    } else {
                        serverIntent.putExtra("overTime", String.valueOf(mDataVo.getData().getAudiodata().getAuditionedsec()));
                    }
                } else {
                    serverIntent.putExtra("overTime", String.valueOf(overTime));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                tv_show_time.setText("当前播完关闭");
                SpUtil.setIsTimedPlay(1);
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        // Countdown options use stopstatus 1 with overTime in ms: 10 min = 10 × 60 × 1000 =
        // 600000, saved as index 2.
        rl_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio3);
                SpUtil.setIsTimedPlay(2);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio3);
                SpUtil.setIsTimedPlay(2);
                mSetTimePopWindow.dismiss();
            }
        });
        // 20 minutes is 1200000 ms, saved as index 3.
        rl_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1200000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio4);
                SpUtil.setIsTimedPlay(3);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1200000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio4);
                SpUtil.setIsTimedPlay(3);
                mSetTimePopWindow.dismiss();
            }
        });
        // 30 minutes is 1800000 ms, saved as index 4.
        rl_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1800000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio5);
                SpUtil.setIsTimedPlay(4);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1800000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio5);
                SpUtil.setIsTimedPlay(4);
                mSetTimePopWindow.dismiss();
            }
        });
        // 60 minutes is 3600000 ms, saved as index 5.
        rl_60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(3600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio6);
                SpUtil.setIsTimedPlay(5);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(3600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio6);
                SpUtil.setIsTimedPlay(5);
                mSetTimePopWindow.dismiss();
            }
        });
        // 90 minutes is 5400000 ms, saved as index 6.
        rl_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(5400000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio7);
                SpUtil.setIsTimedPlay(6);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(5400000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio7);
                SpUtil.setIsTimedPlay(6);
                mSetTimePopWindow.dismiss();
            }
        });
        quxiaoshezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTimePopWindow.dismiss();
            }
        });
        mSetTimePopWindow.setOutsideTouchable(true);
        mSetTimePopWindow.setTouchable(true);
        // Shown at the bottom of the page, anchored on the scroll view.
        mSetTimePopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
    }//空或"1"为升序,其他为降序

    private void changeRadio(RadioButton radio) {
        // The buttons are checked and unchecked by hand, so all seven are cleared before the
        // chosen one is checked.
        Radio1.setChecked(false);
        Radio2.setChecked(false);
        Radio3.setChecked(false);
        Radio4.setChecked(false);
        Radio5.setChecked(false);
        Radio6.setChecked(false);
        Radio7.setChecked(false);
        radio.setChecked(true);
    }

    /**
     * 弹出pop
     */
    private void showPopupWindow() {
        // 加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.fm_pop_buttom_layout, null);
        // The popup is inflated again on every call. Its three items are routed to onClick, which
        // reads mDataVo and dismisses mPopWindow.
        iv_dowon = view.findViewById(R.id.iv_dowon);
        ll_fenxinag = view.findViewById(R.id.ll_fenxinag);
        ll_xiazai = view.findViewById(R.id.ll_xiazai);
        ll_fankui = view.findViewById(R.id.ll_fankui);
        TextView tv_down = view.findViewById(R.id.tv_down);

        ll_fenxinag.setOnClickListener(this);
        ll_xiazai.setOnClickListener(this);
        ll_fankui.setOnClickListener(this);
        getWindowManager();
        // A cached record under videokey whose file name equals videokey shows the "downloaded"
        // icon and text; anything else shows the download label.
        FileDownloadEntity loadDownloadDataj = DataBaseUtil.loadDownloadDataByKey(videokey);
        if (loadDownloadDataj != null) {
            if (videokey.equals(loadDownloadDataj.getFileName())) {

                iv_dowon.setImageResource(R.mipmap.icon_down_over);
                tv_down.setText("已下载");
            } else {

                iv_dowon.setImageResource(R.mipmap.icon_xiazai);
                tv_down.setText("下载");
            }
        } else {

            iv_dowon.setImageResource(R.mipmap.icon_xiazai);
            tv_down.setText("下载");
        }
        // Full-screen, focusable popup; the outside view closes it.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        LinearLayout outside = view.findViewById(R.id.outside);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * 专辑文件列表
     */
    private void albumfilelist2() {
        // Offline, the cached downloads of fmalbumid are listed as purchased, non-trial entries,
        // and the list scrolls to the current title. The method then continues on to the server
        // request.
        if (!NetWorkUtil.isNetAvailable(this)) {
            List<FileDownloadEntity> datas = DataBaseUtil.loadDownloadDataWithStateKey(2, 1, fmalbumid);
            List<ZhuanJiMuLuBean.DataBean.ListBean> listBeans = new ArrayList<>();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    ZhuanJiMuLuBean.DataBean.ListBean listBean = new ZhuanJiMuLuBean.DataBean.ListBean();
                    ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean fileinfoBean = new ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean();
                    List<ZhuanJiMuLuBean.DataBean.ListBean.FileinfoBean> fileinfoBeans = new ArrayList<>();
                    fileinfoBean.setAudiokey(datas.get(i).getFileName());
                    listBean.setAuditionedsec("0");
                    fileinfoBeans.add(fileinfoBean);
                    listBean.setFileinfo(fileinfoBeans);
                    listBean.setAudiotitle(datas.get(i).getDescription());
                    listBean.setIsbuy("1");
                    listBeans.add(listBean);
                }
                fmPlayerListAdapter.setNewData(listBeans);
                fmPlayerListAdapter.notifyDataSetChanged();
                int pidPosition = 0;
                for (int i = 0; i < listBeans.size(); i++) {

                    // The last entry with a matching title wins; if none match, position 0 is
                    // used.
                    if (audioTitle.equals(listBeans.get(i).getAudiotitle())) {

                        pidPosition = i;
                    }
                }
                recyclerview.scrollToPosition(pidPosition);
                ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(pidPosition, 0);
            }

        }

        // The server request needs the album and audio ids.
        if (mDataVo == null) {
            return;
        }
        Map<String, String> fmlogin = new HashMap<>();
        String builder = null;
        try {
            // "reset" is sent as the literal "0" here, not the reset field.
            builder = "{\"signcode\":\"" +
                    RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this) + "\",\"token\":\"" +
                    User.getToken(this) + "\",\"albumid\":\"" +
                    mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"audioid\":\"" +
                    mDataVo.getData().getAudiodata().getAudioid() + "\",\"sorttype\":\"" +
                    sorttype + "\",\"reset\":\"" +
                    "0" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        fmlogin.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
            @Override
            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                zhuanJiMuLuBean = zhuanJiMuLuBean1;
                if (zhuanJiMuLuBean.getCode().equals("10000")) {

                    // Both page cursors start at the page the server returned, with pagesum as the
                    // upper bound for ascending load-more.
                    listPageAll = zhuanJiMuLuBean.getData().getPagesum();
                    subPage = zhuanJiMuLuBean.getData().getPage();
                    addPage = zhuanJiMuLuBean.getData().getPage();
                    fmPlayerListAdapter.setNewData(zhuanJiMuLuBean.getData().getList());
                    fmPlayerListAdapter.notifyDataSetChanged();
                    // Installs load-more on the new adapter.
                    loadMore();
                    int pidPosition = 0;
                    for (int i = 0; i < zhuanJiMuLuBean.getData().getList().size(); i++) {
                        if (audioTitle.equals(zhuanJiMuLuBean.getData().getList().get(i).getAudiotitle())) {

                            pidPosition = i;
                        }
                    }
                    recyclerview.scrollToPosition(pidPosition);
                    ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(pidPosition, 0);

                } else {

                    Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        });

    }

    /**
     * 下拉刷新
     */
    private void subDate() {
        // Stops the spinner at once, then asks for one more page. In ascending order subPage moves
        // down, in descending order it moves up. The result is inserted at the top of the list.
        if (refreshLayout.isRefreshing()) {


            refreshLayout.setRefreshing(false);
        }
        if (PAIXUSTATUS == 0) {
            subPage--;
            Map<String, String> fmlogin = new HashMap<>();
            String builder = null;
            try {
                builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
            fmlogin.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                    // On success the page's items go in at index 0, ahead of the current list.
                    if (zhuanJiMuLuBean1.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, zhuanJiMuLuBean1.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();

                    } else {

                        Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }


                @Override
                public void onFail(OkHttpException reason) {

                }
            });
        } else {

            subPage++;
            Map<String, String> fmlogin = new HashMap<>();
            String builder = null;
            try {
                builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + subPage + "\"}";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
            fmlogin.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                @Override
                public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                    if (zhuanJiMuLuBean1.getCode().equals("10000")) {
                        fmPlayerListAdapter.addData(0, zhuanJiMuLuBean1.getData().getList());
                        fmPlayerListAdapter.notifyDataSetChanged();

                    } else {

                        Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }


                @Override
                public void onFail(OkHttpException reason) {

                }
            });
        }

    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // Later pages are sent with reset "0". A new listener replaces any earlier one on this
        // adapter.
        reset = "0";
        fmPlayerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (PAIXUSTATUS == 0) {
                    // Ascending order stops at the last page. For example, with pagesum 5, addPage
                    // 5 ends loading and addPage 3 requests page 4.
                    if (addPage >= listPageAll) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {
                        addPage++;
                        Map<String, String> fmlogin = new HashMap<>();
                        String builder = null;
                        try {
                            builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                        fmlogin.put("encode_mcaesdata", encrypt);
                        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                                if (zhuanJiMuLuBean1.getCode().equals("10000")) {

                                    listPageAll = zhuanJiMuLuBean1.getData().getPagesum();
                                    fmPlayerListAdapter.addData(zhuanJiMuLuBean1.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {

                                    Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                    // A failure undoes the page step, so the next attempt asks for
                                    // the same page.
                                    addPage--;
                                    fmPlayerListAdapter.loadMoreFail();
                                }
                            }


                            @Override
                            public void onFail(OkHttpException reason) {
                                addPage--;
                                fmPlayerListAdapter.loadMoreFail();
                            }
                        });

                    }

                } else {
                    // Descending order walks pages downward and stops once addPage is 1 or less.
                    if (addPage <= 1) {
                        fmPlayerListAdapter.loadMoreEnd();
                        fmPlayerListAdapter.removeAllFooterView();
                    } else {

                        addPage--;
                        Map<String, String> fmlogin = new HashMap<>();
                        String builder = null;
                        try {
                            builder = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\",\"sorttype\":\"" + sorttype + "\",\"reset\":\"" + reset + "\",\"page\":\"" + addPage + "\"}";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String encrypt = AesEncryptionUtil.encrypt(builder, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                        fmlogin.put("encode_mcaesdata", encrypt);
                        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().albumfilelisttwo(fmlogin), new IResponseListener<ZhuanJiMuLuBean>() {
                            @Override
                            public void onSuccess(ZhuanJiMuLuBean zhuanJiMuLuBean1) {
                                if (zhuanJiMuLuBean1.getCode().equals("10000")) {

                                    listPageAll = zhuanJiMuLuBean1.getData().getPagesum();
                                    fmPlayerListAdapter.addData(zhuanJiMuLuBean1.getData().getList());
                                    fmPlayerListAdapter.loadMoreComplete();
                                } else {

                                    Toast.makeText(FmMainActivity.this, zhuanJiMuLuBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                    // A failure undoes the step in the opposite direction.
                                    addPage++;
                                    fmPlayerListAdapter.loadMoreFail();
                                }
                            }


                            @Override
                            public void onFail(OkHttpException reason) {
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
     * 获取本地排序
     */
    private void getSpDate(String albumid) {

        // Stored per album under "Albumid" plus the id, with "" when nothing is saved.
        mPaiXuStatus = (String) AppsLocalConfig.readConfig(this, "Albumid" + albumid, "Albumid" + albumid, "", 5);

        // PAIXUSTATUS follows the stored value: 0 (ascending) for "" or "1", 1 (descending) for
        // anything else.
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
    } //专辑详情中，订阅状态

    /**
     * 展示专辑播放列表弹窗
     */
    private void showPopupWindowTopLayout() {

        //设置窗口背景透明度
        setBackgroundAlpha(FmMainActivity.this, 0.5f);
        // 引入窗口配置文件
        View popView = LayoutInflater.from(FmMainActivity.this).inflate(R.layout.pop_fmlist_layout, null);
        // The popup is rebuilt on every open: a new adapter, the stored sort order, a new list
        // request, and the play-mode block synced with the service again.
        getWindowManager();

        // 创建PopupWindow对象
        mPopWindowTopLayout = new PopupWindow(popView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindowTopLayout.setContentView(popView);
        LinearLayout leftlayout = popView.findViewById(R.id.outside);
        LinearLayout outside = popView.findViewById(R.id.changplayrult);
        TextView bofangstatus = popView.findViewById(R.id.bofangstatus);  //播放逻辑
        ImageView mPlayStatus = popView.findViewById(R.id.bofangstatusicon); //播放图标
        name = popView.findViewById(R.id.name);
        name.setText(fmName);
        recyclerview = popView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Assigned here, so subDate can only run after the popup has opened once.
        refreshLayout = popView.findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeColors(Color.rgb(102, 177, 251));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The barrage handler is used only to delay this Runnable by 500 ms. Posted
                // Runnables do not reach handleMessage, so no barrage is sent.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        subPage = 1;
                        subDate();
                    }
                }, 500);
            }
        });
        fmPlayerListAdapter = new FmPlayerListAdapter(FmMainActivity.this, videokey, fmName);
        // The sort order must be read before albumfilelist2 builds its request.
        getSpDate(fmalbumid);
        albumfilelist2();
        recyclerview.setAdapter(fmPlayerListAdapter);
        fmPlayerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the scroll position the next time the popup opens.
                postion = position;
                ZhuanJiMuLuBean.DataBean.ListBean mData = (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);
                // auditionedsec "0" marks a normal item, which needs isbuy "1". Trial items, with
                // a non-zero value, can always be opened.
                if (mData.getAuditionedsec().equals("0")) {  //正常播放
                    if (mData.getIsbuy().equals("1")) { //是否已购买
                        //更新这个音频用户的播放百分比情况和播放进度;
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                            int duration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                            // Progress of the audio being left. For example, 90000 ms of 360000 ms
                            // gives 25.
                            double position1 = (currentPosition / duration) * 100;
                            recorduserplayprogess(String.valueOf(Math.round(position1)));
                        }

                        if (!isFinishing()) {
                            // The key of the first file entry identifies the item.
                            dowlodingdata(mData.getFileinfo().get(0).getAudiokey(), "1");
                        }
                    } else {
                        Toast.makeText(FmMainActivity.this, "该音频为付费音频，请先购买", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //试听音频：更新这个音频用户的播放百分比情况和播放进度;
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                        int duration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                        double position1 = (currentPosition / duration) * 100;
                        recorduserplayprogess(String.valueOf(Math.round(position1)));
                    }

                    if (!isFinishing()) {
                        dowlodingdata(mData.getFileinfo().get(0).getAudiokey(), "1");
                    }
                }
                // If another item is picked while playing, the player goes back to position 0.
                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    //切换到其他音频时从头开始播放
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying() && !MusicServer.musicUtil.getKey().equals(mData.getFileinfo().get(0).getAudiokey())) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(0);
                    }
                }

                mPopWindowTopLayout.dismiss();
            }
        });
        recyclerview.scrollToPosition(postion);

        // 设置点击事件外可以继续获取
        mPopWindowTopLayout.setOutsideTouchable(true);

        //加载视图到底部
        mPopWindowTopLayout.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);

        //点击弹窗外部区域关闭弹窗
        leftlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowTopLayout.dismiss();
            }
        });

        // Opening the popup saves the stored mode again and pushes it to the service, so the
        // service follows the stored value.
        String playstatus = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
        LogUtil.e("hasdkjshadkjhsakjdhsak", ">>>>>>>>" + playstatus);
        if (playstatus.equals("1")) {
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
            //修改基本显示的
            mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
            bofangstatus.setText("单曲循环");
            mPlayType.setText("单曲循环");
            mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
            if (MusicServer.musicUtil != null) {
                MusicServer.musicUtil.ongetPlayStatus("1");
            }
        } else if (playstatus.equals("2")) {
            //修改基本显示的
            mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
            bofangstatus.setText("顺序播放");
            mPlayType.setText("顺序播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
            mOutImage.setImageResource(R.drawable.fmshunxubofang);
            if (MusicServer.musicUtil != null) {
                MusicServer.musicUtil.ongetPlayStatus("2");
            }
        } else {
            //修改基本显示的
            mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
            bofangstatus.setText("随机播放");
            mPlayType.setText("随机播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
            mOutImage.setImageResource(R.drawable.fmsuijibofang);
            if (MusicServer.musicUtil != null) {
                MusicServer.musicUtil.ongetPlayStatus("3");
            }

        }
        // Same cycle as the main play-mode buttons, and also updates the popup's own label and
        // icon.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playstatus = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
                if (playstatus.equals("1")) {
                    //修改基本显示的
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
                    bofangstatus.setText("顺序播放");
                    mPlayType.setText("顺序播放");
                    mOutImage.setImageResource(R.drawable.fmshunxubofang);
                    mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("2");
                    }
                } else if (playstatus.equals("2")) {
                    //修改基本显示的
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
                    bofangstatus.setText("随机播放");
                    mPlayType.setText("随机播放");
                    mOutImage.setImageResource(R.drawable.fmsuijibofang);
                    mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("3");
                    }
                } else {
                    //修改基本显示的
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
                    bofangstatus.setText("单曲循环");
                    mPlayType.setText("单曲循环");
                    mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
                    mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("1");
                    }
                }

            }
        });
        // 弹窗消失时恢复背景透明度
        mPopWindowTopLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                setBackgroundAlpha(FmMainActivity.this, 1f);
            }
        });

    }
    /**
     * 为弹出窗口实现设置背景透明度
     *
     * @param mContext
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity mContext, float bgAlpha) {
        //用Activity得到窗口的一些属性
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        // Alpha 1 clears the dim flag; any other value turns dimming on while the popup is shown.
        if (bgAlpha == 1.0f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * 获取焦点
     * @param hasFocus 是否获取到焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 刷新专辑详情中的推荐专辑列表
     */
    private void onChangeZhuanJi(String mAlbumId) {
        // Requests a new batch of recommendations for the given album.
        Map<String, String> params = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + mAlbumId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().changdata(params), new IResponseListener<FmPlayMainInnerChangeDataVo>() {
            @Override
            public void onSuccess(FmPlayMainInnerChangeDataVo mDataVo) {
                // The callback parameter has the same name as the mDataVo field, so the field is
                // reached through FmMainActivity.this. Each returned album is copied into a
                // RecommendlistBean, its category list included, and the adapter gets the new
                // list.
                if (mDataVo.getCode().equals("10000")) {
                    //更新下面的可用数据 mDataVo
                    FmMainActivity.this.mDataVo.getData().getRecommendlist().clear();
                    List<FmMainPlayVo.DataBean.RecommendlistBean> mRecommendlistBean = new ArrayList<>();
                    for (int a = 0; a < mDataVo.getData().size(); a++) {
                        FmMainPlayVo.DataBean.RecommendlistBean mNewBean = new FmMainPlayVo.DataBean.RecommendlistBean();
                        mNewBean.setAlbumid(mDataVo.getData().get(a).getAlbumid());
                        mNewBean.setPlaynum(mDataVo.getData().get(a).getPlaynum());
                        mNewBean.setSubscribenum(mDataVo.getData().get(a).getSubscribenum());
                        mNewBean.setIssubscribe(mDataVo.getData().get(a).getIssubscribe());
                        mNewBean.setImage(mDataVo.getData().get(a).getImage());
                        mNewBean.setName(mDataVo.getData().get(a).getName());
                        mNewBean.setResourcetype(mDataVo.getData().get(a).getResourcetype());
                        mNewBean.setAnchorheader(mDataVo.getData().get(a).getAnchorheader());
                        mNewBean.setAnchorname(mDataVo.getData().get(a).getAnchorname());
                        mNewBean.setTags(mDataVo.getData().get(a).getTags());
                        //标签集合
                        List<FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX> mAlbumcategorylistBeanX = new ArrayList<>();
                        for (int b = 0; b < mDataVo.getData().get(a).getAlbumcategorylist().size(); b++) {

                            FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX  mnewBean = new FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX();
                            mnewBean.setName(mDataVo.getData().get(a).getAlbumcategorylist().get(b).getName());
                            mnewBean.setId(mDataVo.getData().get(a).getAlbumcategorylist().get(b).getId());

                            mAlbumcategorylistBeanX.add(mnewBean);
                        }
                        mNewBean.setAlbumcategorylist(mAlbumcategorylistBeanX);
                        mRecommendlistBean.add(mNewBean);
                    }
                    fmPlayTuiJianAdapter.setNewData(mRecommendlistBean); //刷新推荐列表;
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }


    /**
     * 获取音频数据，并保存播放列表
     *
     * @param audiokey
     */

    private void getaudiodata(String audiokey) {
        // Stores the key before the request, so videokey points at this audio even if the request
        // fails.
        videokey = audiokey;
        Map<String, String> map = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);

        RetrofitClient.request(this, RetrofitClient.createApi().getaudiodata(map), new IResponseListener<AudioDataBean>() {
            @Override
            public void onSuccess(AudioDataBean mDatas) {
                if (mDatas.getCode().equals("10000")) {
                    playlistBeen = mDatas.getData().getPlaylist();
                    // A missing or empty playlist returns without touching the key and title
                    // lists.
                    if (playlistBeen == null || playlistBeen.size() <= 0) {
                        return;
                    }
                    // Only the first file entry of each item provides its key.
                    for (int a = 0; a < playlistBeen.size(); a++) {
                        musicPathList.add(playlistBeen.get(a).getFileinfo().get(0).getAudiokey());
                        musicTitle.add(playlistBeen.get(a).getAudiotitle());
                    }
                    // MusicServer reads the key and title lists from SpUtil.
                    SpUtil.setMusicList(musicPathList);  //全局存储，播放器的全局辅助类中
                    SpUtil.setMusicTitle(musicTitle);
                } else {
                    ToastUtil.show(FmMainActivity.this, mDatas.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmMainActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 取消订阅
     */
    private void onUnSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().onUnDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend mDatas) {
                // Code 10000 shows "not subscribed"; any other code shows "subscribed" again.
                // "dingyue" is posted in both cases.
                if (mDatas.getCode().equals("10000")) {
                    mGuanZhu.setText("订阅"); //未订阅状态
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                } else {
                    mDingYueStatus = "1";
                    mGuanZhu.setText("已订阅"); // 已订阅状态
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException loadFailureException) {
                // Error code "-1" is not shown to the user.
                if (!loadFailureException.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(FmMainActivity.this, loadFailureException.getEmsg());
                }
            }
        }, true);
    }


    /**
     * 点击订阅
     */
    private void onSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().onDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend mDatas) {
                // Mirror image of onUnSaveDingYue: success shows "subscribed", any other code goes
                // back to "not subscribed".
                if (mDatas.getCode().equals("10000")) {
                    mGuanZhu.setText("已订阅"); // 已订阅状态
                    mDingYueStatus = "1";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                } else {
                    mGuanZhu.setText("订阅");  //未订阅状态
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException loadFailureException) {
                if (!loadFailureException.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(FmMainActivity.this, loadFailureException.getEmsg());
                }
            }
        }, true);
    }

    /**
     * Loads one audio and drives playback. It clears the lyric area, plays from the cache when
     * offline and the key is downloaded, then requests the play data and rebuilds the page from
     * the response, sending the matching command to MusicServer.
     */
    private void dowlodingdata(String key, String state) {
        mScrView.smoothScrollTo(0, 0);
        ll_word_view.setVisibility(View.GONE);
        rv_word.setVisibility(View.GONE);
        // Empty lists, so the previous audio's lyrics are not shown while loading.
        fmWordAdapter.setNewData(new ArrayList<>());
        fmWhiteWordAdapter.setNewData(new ArrayList<>());
        // Offline: build the play list from the cached downloads of this album
        if (!NetWorkUtil.isNetAvailable(this)) {
            // Offline with the key downloaded: the playlist becomes the album's cached downloads,
            // and playback starts without server data.
            FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadDataByKey(key);

            if (fileDownloadEntity != null) {
                if (key.equals(fileDownloadEntity.getFileName())) {
                    ToastUtil.showCenterShort(this, "该音频已缓存~");
                    fmalbumid = fileDownloadEntity.getAlbumid();
                    fmName = fileDownloadEntity.getCourseName();
                    List<FileDownloadEntity> dataList = DataBaseUtil.loadDownloadDataWithStateKey(2, 1, fmalbumid);
                    List<AudioDataBean.DataBean.PlaylistBean> playlistBeanList = new ArrayList<>();
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            AudioDataBean.DataBean.PlaylistBean playlistbean = new AudioDataBean.DataBean.PlaylistBean();
                            AudioDataBean.DataBean.PlaylistBean.FileinfoBean fileinfoBean = new AudioDataBean.DataBean.PlaylistBean.FileinfoBean();
                            List<AudioDataBean.DataBean.PlaylistBean.FileinfoBean> fileinfoBeanList = new ArrayList<>();
                            fileinfoBean.setAudiokey(dataList.get(i).getFileName());
                            fileinfoBeanList.add(fileinfoBean);
                            playlistbean.setFileinfo(fileinfoBeanList);
                            playlistbean.setAudiotitle(dataList.get(i).getDescription());
                            playlistbean.setIsbuy("1");
                            playlistBeanList.add(playlistbean);
                        }
                    }
                    // A new list replaces playlistBeen, and the key and title lists are cleared
                    // first so they match it.
                    playlistBeen = playlistBeanList;
                    musicPathList.clear();
                    musicTitle.clear();
                    for (int i = 0; i < playlistBeen.size(); i++) {
                        musicPathList.add(playlistBeen.get(i).getFileinfo().get(0).getAudiokey());
                        musicTitle.add(playlistBeen.get(i).getAudiotitle());
                    }
                    SpUtil.setMusicList(musicPathList);
                    SpUtil.setMusicTitle(musicTitle);
                    mTitletext.setText(fileDownloadEntity.getDescription());
                    mName.setText(fileDownloadEntity.getCourseName());
                    String classimage = fileDownloadEntity.getClassFlag();
                    if (!isFinishing()) {
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop();
                        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurTransformation(this));
                        Glide.with(this)
                                .load(classimage)
                                .apply(options).into(imageView);
                        GlideUtil.showHead(classimage, yuanxin, R.drawable.no_login_icon);
                        RequestOptions requestOptions1 = new RequestOptions()
                                .centerCrop().placeholder(R.mipmap.app_logo);
                        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(this)
                                .load(classimage)
                                .apply(options1).into(mLogo);
                    }
                    audioTitle = fileDownloadEntity.getDescription();
                    // Offline, the file id stands in for the audio id and "time" is 10, since no
                    // server data is available.
                    serverIntent.putExtra("audioid", "" + fileDownloadEntity.getFileId());
                    serverIntent.putExtra("albumid", fileDownloadEntity.getAlbumid());
                    serverIntent.putExtra("audiotitle", fileDownloadEntity.getDescription());
                    serverIntent.putExtra("key", key);
                    serverIntent.putExtra("time", 10);
                    serverIntent.putExtra("isBuy", true);
                    LogUtil.e("播放本地音频==================================");
                    // With no service helper yet, command 10000 starts the service at the resume
                    // position.
                    if (MusicServer.musicUtil == null) {
                        LogUtil.e("11111111111musicUtil");

                        serverIntent.putExtra("exec_command", 10000);
                        serverIntent.putExtra("lastplaysec", lastplaysec);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(serverIntent);
                        } else {
                            startService(serverIntent);
                        }
                        isIntent = false;
                    } else {
                        LogUtil.e("播放本地音频1111111111122222222222222222musicUtil" + key + "key" + SpUtil.getKey() + "getkey");
                        // Same key as the service's current one: the switch command 100009 is sent
                        // only after a next or previous callback.
                        if (key.equals(SpUtil.getKey())) {

                            LogUtil.e("播放本地音频1111111111122222222222222222musicUtil" + isNextPlay);
                            if (isNextPlay) {

                                serverIntent.putExtra("exec_command", 100009);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }

                            }
                            isIntent = true;
                        } else {
                            LogUtil.e("播放本地音频111111111113333333333333333musicUtil");
                            // Different key with a live player: the switch command is sent.
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                serverIntent.putExtra("exec_command", 100009);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                            }

                        }
                        isIntent = false;
                    }

                }
            }
        }
        isdisse = false;
        // State "0" marks the initial load from initData.
        if ("0".equals(state)) {
            isdisse = true;
            ivNodata.setVisibility(View.VISIBLE);
        }
        // The key is stored before the request, so next and previous work from it even before the
        // response arrives.
        videokey = key;
        Map<String, String> requestmap = new HashMap<>();
        String localJson = null;
        try {
            localJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + key + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_info = AesEncryptionUtil.encrypt(localJson, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        requestmap.put("encode_mcaesdata", encode_info);
        // This request is sent even offline; the failure handler only hides the no-data image.
        RetrofitClient.request(this, RetrofitClient.createApi().getaudiodata2(requestmap), new IResponseListener<FmMainPlayVo>() {

            @Override
            public void onSuccess(FmMainPlayVo result) {
                ivNodata.setVisibility(View.GONE);
                mDataVo = result;
                // Layout params are captured on every response and later resized by purchase
                // state.
                linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                rvlinearParams = (LinearLayout.LayoutParams) rv_word.getLayoutParams();
                // Everything below runs only for a 10000 response. For any other code, mDataVo
                // still holds the response that was not 10000.
                if (mDataVo.getCode().equals("10000")) {
                    fmalbumid = mDataVo.getData().getAlbumdata().getAlbumid();
                    fmName = mDataVo.getData().getAlbumdata().getName();
                    // Images are skipped once the screen is finishing.
                    if (!isFinishing()) {
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop();
                        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurTransformation(FmMainActivity.this));
                        Glide.with(FmMainActivity.this)
                                .load(mDataVo.getData().getAlbumdata().getImage())
                                .apply(options).into(imageView);
                        GlideUtil.showHead(mDataVo.getData().getAlbumdata().getImage(), yuanxin, R.drawable.no_login_icon);
                        RequestOptions requestOptions1 = new RequestOptions()
                                .centerCrop().placeholder(R.mipmap.app_logo);
                        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(FmMainActivity.this)
                                .load(mDataVo.getData().getAlbumdata().getImage())
                                .apply(options1).into(mLogo);
                        Glide.with(FmMainActivity.this)
                                .load(mDataVo.getData().getAnchordata().getAnchorheader())
                                .apply(options1).into(mZhuboTouXiang);
                    }

                    // Only type 2 albums show the VIP or price badge: VIP albums always show it,
                    // others only when the album is not purchased.
                    if (2 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsvip())) {
                            ivVip.setVisibility(View.VISIBLE);
                            ivTag.setVisibility(View.GONE);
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

                    // The "updated" badge overrides both other badges.
                    if ("1".equals(mDataVo.getData().getAlbumdata().getIsupdatecontent())) {
                        ivUpdate.setVisibility(View.VISIBLE);
                        ivTag.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    } else {
                        ivUpdate.setVisibility(View.GONE);
                    }
                    audioTitle = mDataVo.getData().getAudiodata().getAudiotitle();
                    mTitletext.setText(audioTitle);
                    if (mDataVo.getData().getAudiodata().getIslike().equals("1")) {
                        mShouCang.setImageResource(R.drawable.fmlikede);
                    } else {
                        mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    }

                    // The user's own lyric block appears only when that text is non-empty.
                    if (mDataVo.getData().getAudiodata().getMylyricdata().length() > 0) {
                        llTextView.setVisibility(View.VISIBLE);
                        tvText.setText(mDataVo.getData().getAudiodata().getMylyricdata());
                    } else {
                        llTextView.setVisibility(View.GONE);
                    }


                    mName.setText(mDataVo.getData().getAlbumdata().getName());
                    mShuoMing.setText(mDataVo.getData().getAlbumdata().getAlbumdesc());
                    mPingLunNum.setText("评论(" + mDataVo.getData().getAudiodata().getCommentcount() + ")");
                    mSaveNum.setText("喜欢" + mDataVo.getData().getAudiodata().getLikecount());
                    String leixing = "类型:";
                    // Category names are joined after the prefix, each followed by two spaces.
                    for (int i = 0; i < mDataVo.getData().getAlbumdata().getAlbumcategorylist().size(); i++) {
                        leixing += mDataVo.getData().getAlbumdata().getAlbumcategorylist().get(i).getName() + "  ";
                    }
                    mLeiXing.setText(leixing);
                    String leixng;
                    // scheduleplan "0" means updates are irregular; otherwise it is the planned
                    // number of episodes.
                    if ("0".equals(mDataVo.getData().getAudiodata().getScheduleplan())) {
                        leixng = "不定时更新";
                    } else {
                        leixng = "预计更新" + mDataVo.getData().getAudiodata().getScheduleplan() + "节";
                    }
                    updatestatus.setText("已更新" + mDataVo.getData().getAudiodata().getUpdateaudionum() + "节 | " + leixng);
                    // String equality of the updated and planned counts, such as "20" and "20",
                    // marks the album finished.
                    if (mDataVo.getData().getAudiodata().getUpdateaudionum().equals(mDataVo.getData().getAudiodata().getScheduleplan())) {
                        tv_update.setText("已完结");
                    } else {
                        tv_update.setText("更新中");
                    }

                    // The subscription state from the server sets both the button look and
                    // mDingYueStatus.
                    if (mDataVo.getData().getAlbumdata().getIssubscribe().equals("0")) {
                        mDingYueStatus = "0";
                        mGuanZhu.setText("订阅");
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.white));
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));

                    } else {
                        mDingYueStatus = "1";
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.fmlanseziti));
                        mGuanZhu.setText("已订阅");
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));

                    }


                    fmPlayTuiJianAdapter.setNewData(mDataVo.getData().getRecommendlist());


                    mZhuBoName.setText(mDataVo.getData().getAnchordata().getAnchorname());
                    mZHuBoJianjie.setText(mDataVo.getData().getAnchordata().getAnthordesc());

                    List<String> zhong = new ArrayList<>();
                    List<String> yi = new ArrayList<>();
                    List<Integer> lyricTimes = new ArrayList<>();
                    if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                        for (int i = 0; i < mDataVo.getData().getAudiodata().getLyricdata().getList().size(); i++) {
                            zhong.add(mDataVo.getData().getAudiodata().getLyricdata().getList().get(i).getContents());
                            yi.add(mDataVo.getData().getAudiodata().getLyricdata().getList().get(i).getContentsfy());
                            // timeflag seconds are rounded to an int and then turned into ms. For
                            // example, "7.6" gives 8000.
                            double d1 = Double.parseDouble(mDataVo.getData().getAudiodata().getLyricdata().getList().get(i).getTimeflag());
                            int d2 = (int) Math.rint(d1);
                            lyricTimes.add(d2 * 1000);
                        }
                    }

                    // The request bar is used for type 1 albums only. With lyrics and translation
                    // both open, a translation draft (status 1 or 4) shows the clear bar and one
                    // under review (status 2) shows the recall button.
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric()) &&
                                "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            if (mDataVo.getData().getAudiodata().getAsktranslate_id() == 0) {
                                rlSubtitle.setVisibility(View.GONE);
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1
                                    || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                                tvPushUp.setText("当前翻译未上传审核");
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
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
                            // Lyrics closed: "求字幕" when no subtitle request exists, "制作字幕"
                            // otherwise.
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
                                llClean.setVisibility(View.GONE);
                                tvBeg.setText("制作字幕");
                            }
                        } else {
                            // Lyrics open without a translation: the subtitle draft state, then
                            // the review state, then the translation request decide what the bar
                            // shows.
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0
                                    && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1 ||
                                    mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                                tvPushUp.setText("当前字幕未上传审核");
                            } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0
                                    && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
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
                    // Open lyrics feed both lyric lists and timelist, which notifyAdapter reads.
                    // Closed lyrics show the HTML description instead, when there is one.
                    if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                        ivGai.setVisibility(View.VISIBLE);
                        llAa.setVisibility(View.VISIBLE);
                        rv_word.setVisibility(View.VISIBLE);
                        ll_word_view.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        fmWhiteWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        fmWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        fmWordAdapter.setPostion(0);
                        timelist = mDataVo.getData().getAudiodata().getLyricdata().getTimelist();
                        fmWordAdapter.notifyDataSetChanged();
                        fmWhiteWordAdapter.notifyDataSetChanged();
                    } else {
                        rvWordView.setVisibility(View.GONE);
                        rv_word.setVisibility(View.GONE);
                        ll_word_view.setVisibility(View.GONE);
                        ivGai.setVisibility(View.GONE);
                        llAa.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mDataVo.getData().getAudiodata().getProgramdesc())) {
                            // The description HTML is loaded with no base URL, as UTF-8 text.
                            webView.loadDataWithBaseURL(null,
                                    HtmlFormat.getNewContent(mDataVo.getData().getAudiodata().getProgramdesc()),
                                    "text/html", "UTF-8", null);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            webView.setVisibility(View.GONE);
                        }
                    }


                    int i1 = (mDataVo.getData().getAnchordata().getPlaynum() / 1000) % 10;
                    int i2 = (mDataVo.getData().getAnchordata().getPlaynum() / 10000);
                    if (mDataVo.getData().getAnchordata().getPlaynum() <= 10000) {
                        int i3 = mDataVo.getData().getAnchordata().getPlaynum();

                    }

                    int i4 = (mDataVo.getData().getAnchordata().getFollownum() / 1000) % 10;
                    int i5 = (mDataVo.getData().getAnchordata().getFollownum() / 10000);
                    if (mDataVo.getData().getAnchordata().getFollownum() <= 10000) {
                        int i6 = mDataVo.getData().getAnchordata().getFollownum();

                    }


                    bofangxinix.setText(mDataVo.getData().getAnchordata().getPlaynum() + "收听 | " + mDataVo.getData().getAnchordata().getFollownum() + "关注");

                    // Extras for the next service command: ids, title, key, and trial length in
                    // ms.
                    serverIntent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                    serverIntent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                    serverIntent.putExtra("audiotitle", audioTitle);
                    serverIntent.putExtra("key", key);
                    serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec() * 1000);
                    albumIsbuy = mDataVo.getData().getAlbumdata().getIsbuy();
                    audioIsbuy = mDataVo.getData().getAudiodata().getIsbuy();


                    // Unpaid album: a refundable album shows the refund notice instead of the
                    // purchase banner. Lyric tools are hidden until the audio check below.
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsrefund())) {
                            ll_tui.setVisibility(View.VISIBLE);
                            mShitingWanCheng.setVisibility(View.GONE);
                        } else {
                            mShitingWanCheng.setVisibility(View.VISIBLE);
                            ll_tui.setVisibility(View.GONE);
                        }
                        ivYin.setVisibility(View.GONE);
                        ivGai.setVisibility(View.GONE);
                        llAa.setVisibility(View.GONE);
                        LogUtil.e("getIsbuy==:", mDataVo.getData().getAudiodata().getIsbuy());
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                            LogUtil.e("未购买===============");
                            LogUtil.e("未购买===============试听时间=" + mDataVo.getData().getAudiodata().getAuditionedsec());
                            // With a zero trial, both bars and both time labels are reset to the
                            // start.
                            if (mDataVo.getData().getAudiodata().getAuditionedsec() == 0) {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听0秒中,收听完整版请");
                                mSeekBar.setProgress(0);
                                seekBarviv.setProgress(0);
                                textViewProgress.setText("00:00");
                                indextime.setText("00:00");
                            } else {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                            }

                            // Unpurchased audio: the text and lyric list are capped at 150 dp, the
                            // service gets isBuy false, and the "load more" button offers the
                            // purchase.
                            linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmMainActivity.this, 150);
                            rvlinearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmMainActivity.this, 150);
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            rv_word.setNestedScrollingEnabled(false);
                            serverIntent.putExtra("isBuy", false);
                            mLodMoreMess.setVisibility(View.VISIBLE);
                            mLodMoreMess.setText("购买后即可查看全文");
                        } else {
                            LogUtil.e("已购买===============");
                            // Purchased audio inside an unpaid album: full height, and the tools
                            // follow the lyric data.
                            mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                            lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                            lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setText("免费试听中,购买专辑后可以畅所所有节目");

                            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rvlinearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            mLodMoreMess.setVisibility(View.GONE);
                            serverIntent.putExtra("isBuy", true);
                            if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                                ivYin.setVisibility(View.GONE);
                            } else {
                                ivYin.setVisibility(View.VISIBLE);
                            }
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                ivGai.setVisibility(View.VISIBLE);
                                llAa.setVisibility(View.VISIBLE);
                            } else {
                                ivGai.setVisibility(View.GONE);
                                llAa.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // Purchased album: no banner, full height, and the tools follow the lyric
                        // data.
                        mShitingWanCheng.setVisibility(View.GONE);
                        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rvlinearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                        serverIntent.putExtra("isBuy", true);
                        if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            ivYin.setVisibility(View.GONE);
                        } else {
                            ivYin.setVisibility(View.VISIBLE);
                        }
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                            ivGai.setVisibility(View.VISIBLE);
                            llAa.setVisibility(View.VISIBLE);
                        } else {
                            ivGai.setVisibility(View.GONE);
                            llAa.setVisibility(View.GONE);
                        }

                    }
                    // Playback resumes one second after the server's last played second; for
                    // example, "42" gives 43.
                    lastplaysec = Integer.parseInt(mDataVo.getData().getAudiodata().getLastplaysec()) + 1;
                    LogUtil.e("11111111111lastplaysecmusicUtil" + lastplaysec + "播放时间");
                    if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                        LogUtil.e("未购买===============111");
                        LogUtil.e("未购买===============111试听时间" + mDataVo.getData().getAudiodata().getAuditionedsec());
                        // Unpurchased audio with no trial: a playing player is paused with 100004,
                        // and nothing new is started.
                        if (mDataVo.getData().getAudiodata().getAuditionedsec() == 0) {
                            mPlay.setImageResource(R.drawable.fmplayzanting);
                            LogUtil.e("未购买===============222");
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                                    isPlaying = false;
                                    serverIntent.putExtra("exec_command", 100004);
                                    serverIntent.putExtra("position", 0);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startForegroundService(serverIntent);
                                    } else {
                                        startService(serverIntent);
                                    }
                                }

                            }
                        } else {
                            LogUtil.e("未购买===============333");
                            // Same start and switch rules as the offline path: start the service,
                            // resend on a service-driven switch, or switch to a different key.
                            if (MusicServer.musicUtil == null) {
                                LogUtil.e("11111111111musicUtil");

                                serverIntent.putExtra("exec_command", 10000);
                                serverIntent.putExtra("lastplaysec", lastplaysec);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                                isIntent = false;
                            } else {
                                LogUtil.e("1111111111122222222222222222musicUtil" + key + "key" + SpUtil.getKey() + "getkey");
                                if (key.equals(SpUtil.getKey())) {

                                    LogUtil.e("1111111111122222222222222222musicUtil" + isNextPlay);
                                    if (isNextPlay) {

                                        serverIntent.putExtra("exec_command", 100009);
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            startForegroundService(serverIntent);
                                        } else {
                                            startService(serverIntent);
                                        }

                                    }

                                    isIntent = true;
                                } else {
                                    LogUtil.e("111111111113333333333333333musicUtil");
                                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        serverIntent.putExtra("exec_command", 100009);
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            startForegroundService(serverIntent);
                                        } else {
                                            startService(serverIntent);
                                        }
                                    }

                                }
                                isIntent = false;
                            }
                        }
                    } else {
                        // Purchased audio, or audio with a trial, follows the same start and
                        // switch rules.
                        if (MusicServer.musicUtil == null) {
                            LogUtil.e("11111111111musicUtil");

                            serverIntent.putExtra("exec_command", 10000);
                            serverIntent.putExtra("lastplaysec", lastplaysec);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(serverIntent);
                            } else {
                                startService(serverIntent);
                            }
                            isIntent = false;
                        } else {
                            LogUtil.e("1111111111122222222222222222musicUtil" + key + "key" + SpUtil.getKey() + "getkey");
                            if (key.equals(SpUtil.getKey())) {

                                LogUtil.e("1111111111122222222222222222musicUtil" + isNextPlay);
                                if (isNextPlay) {

                                    serverIntent.putExtra("exec_command", 100009);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startForegroundService(serverIntent);
                                    } else {
                                        startService(serverIntent);
                                    }

                                }

                                isIntent = true;
                            } else {
                                LogUtil.e("111111111113333333333333333musicUtil");
                                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    serverIntent.putExtra("exec_command", 100009);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startForegroundService(serverIntent);
                                    } else {
                                        startService(serverIntent);
                                    }
                                }

                            }
                            isIntent = false;
                        }
                    }

                    // Clears the comment box and reloads the comments for the new audio.
                    mPingLinEdite.setText("");
                    getConmddata();
                    // The play count is reported only when the key differs from the stored one.
                    // The stored key is updated only after this check, so the order matters.
                    if (!videokey.equals(SpUtil.getKey())) {
                        updateuseraudioplaynum(videokey);
                    }
                    SpUtil.setKey(key);
                    // Highlights are cleared to -1 until notifyAdapter picks a line.
                    fmWordAdapter.setPostion(-1);
                    fmWhiteWordAdapter.setPostion(-1);
                    rvWordView.scrollToPosition(-1);

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failure only hides the no-data image; mDataVo keeps its previous value.
                ivNodata.setVisibility(View.GONE);
            }
        }, isdisse);

    }
    /**
     * Loads comment page speakPage for the current audio and replaces the list.
     */
    private void getConmddata() {
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                    + "\"token\":" + "\""+User.getToken(FmMainActivity.this)+"\""+","
                    + "\"audioid\":" + "\""+mDataVo.getData().getAudiodata().getAudioid() + "\""+","
                    + "\"page\":"+"\""+speakPage+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().getConmmdList(map), new IResponseListener<FmConnmdExtend>() {
            @Override
            public void onSuccess(FmConnmdExtend fmConnmdExtend) {
                mDataConmmDMess = fmConnmdExtend;
                if(mDataConmmDMess.getCode().equals("10000")){
                    // Page cursors are taken from the response.
                    speakPage = mDataConmmDMess.getData().getPage();
                    listPage = mDataConmmDMess.getData().getLastpage();
                    // The count shows the size of this page.
                    mPingLunNum.setText("评论" + "(" + mDataConmmDMess.getData().getList().size() + ")");
                    mSaveNum2.setText(String.valueOf(mDataConmmDMess.getData().getList().size()));
                    fmCommentAdapter.setNewData(mDataConmmDMess.getData().getList());
                    fmCommentAdapter.notifyDataSetChanged();
                    // Load-more is installed only when the returned page is above 1.
                    if(speakPage > 1){
                       loadMoreComment();
                    }
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }

        });

    }

    private void loadMoreComment(){
        fmCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once the cursor reaches the last page. For example, speakPage 3 with
                // lastpage 3 ends loading.
                if(speakPage >= listPage){
                    //此页已无数据
                    fmCommentAdapter.loadMoreEnd();
                    fmCommentAdapter.removeAllFooterView();
                }else {
                    // The cursor moves forward before the request and steps back if the request
                    // fails.
                    speakPage++;
                    Map<String, String> map = new HashMap<>();
                    String encodeStr = null;
                    String key = "YOUR_AES_KEY";
                    String vector = "0123456789ABCDEF";
                    try {
                        encodeStr =  "{"
                                + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                                + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                                + "\"token\":" + "\""+ User.getToken(FmMainActivity.this)+"\""+","
                                + "\"audioid\":" +"\""+ mDataVo.getData().getAudiodata().getAudioid() + "\""+","
                                + "\"page\":"+"\""+ speakPage+"\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
                    map.put("encode_mcaesdata", encode_mcaesdata);
                    AppsHttpRequest appsHttpRequest = new AppsHttpRequest(FmMainActivity.this);
                    RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().getConmmdList(map), new IResponseListener<FmConnmdExtend>() {
                        @Override
                        public void onSuccess(FmConnmdExtend fmConnmdExtend) {
                            if ("10000".equals(fmConnmdExtend.getCode())) {
                                speakPage = fmConnmdExtend.getData().getPage();
                                listPage = fmConnmdExtend.getData().getLastpage();
                                fmCommentAdapter.addData(fmConnmdExtend.getData().getList());
                                fmCommentAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(FmMainActivity.this, fmConnmdExtend.getMsg());
                                speakPage--;
                                fmCommentAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            speakPage--;
                            fmCommentAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },rvComment);
    }



    private void SendCommdData(final String pinglncontent, String commentid, final int postion){
        // Posts a comment or a reply. An empty commentid with position -1 is a top-level comment;
        // otherwise it replies to the comment in that row.
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            // escape the user text so it stays a valid JSON string
            String safeContent = pinglncontent == null ? null
                    : pinglncontent.replace("\\", "\\\\").replace("\"", "\\\"");
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"audioid\":" + "\""+ mDataVo.getData().getAudiodata().getAudioid() + "\""+","
                    + "\"commentid\":" + "\""+ commentid+"\""+","
                    + "\"content\":" + "\"" + safeContent+ "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().postsendaudiocomment(map), new IResponseListener<SendaudiocommentBean>() {
            @Override
            public void onSuccess(SendaudiocommentBean sendaudiocommentBean) {
                if(sendaudiocommentBean.getCode().equals("10000")){
                    mPingLinEdite.setText("");
                    //评论
                    if (-1 == postion){
                        // Top-level: a row is built from the response and inserted at the top of
                        // the adapter's data.
                        Toast.makeText(FmMainActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> replylistBeans = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean listBean = new FmConnmdExtend.DataBean.ListBean();
                        listBean.setUid(sendaudiocommentBean.getData().getUid());
                        listBean.setPortrait(sendaudiocommentBean.getData().getPortrait());
                        listBean.setUsername(sendaudiocommentBean.getData().getUsername());
                        listBean.setContent(sendaudiocommentBean.getData().getContent());
                        listBean.setDate(sendaudiocommentBean.getData().getDate());
                        listBean.setCommentid(sendaudiocommentBean.getData().getCommentid());
                        listBean.setGoodnum(sendaudiocommentBean.getData().getGoodnum());
                        listBean.setIsgood(sendaudiocommentBean.getData().getIsgood());
                        listBean.setReplylist(replylistBeans);
                        listBean.setIp_address_pro(sendaudiocommentBean.getData().getIp_address_pro()+"");
                        fmCommentAdapter.getData().add(0, listBean);
                        fmCommentAdapter.notifyDataSetChanged();
                    }else{  //回复评论
                        // Reply: the row's reply list becomes a one-item list holding the new
                        // reply, and only that row is redrawn.
                        Toast.makeText(FmMainActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        List<FmConnmdExtend.DataBean.ListBean.ReplylistBean> replylistBeans = new ArrayList<>();
                        FmConnmdExtend.DataBean.ListBean.ReplylistBean listBean = new FmConnmdExtend.DataBean.ListBean.ReplylistBean();
                        listBean.setUsername(sendaudiocommentBean.getData().getUsername());
                        listBean.setContent(sendaudiocommentBean.getData().getContent());
                        listBean.setDate(sendaudiocommentBean.getData().getDate());
                        listBean.setIp_address_pro(sendaudiocommentBean.getData().getIp_address_pro());
                        replylistBeans.add(listBean);
                        fmCommentAdapter.getItem(postion).setReplylist(replylistBeans);
                        fmCommentAdapter.notifyItemChanged(postion);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);


    }
    //取消收藏
    private  void  getUnSaveLike(String audioid){
        LogUtil.e("dlksajdlksajdlksajdlka",">>>>>"+audioid);
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(FmMainActivity.this)+"\""+","
                    + "\"audioid\":" + "\""+ audioid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().UnSavelikeaudio(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // On success, islike becomes "0" and the like count drops by one locally; for
                // example, 10 is shown as 9.
                if(baseMessExtend.getCode().equals("10000")){
                    mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    mSaveNum.setText("喜欢"+(mDataVo.getData().getAudiodata().getLikecount()-1));
                    mDataVo.getData().getAudiodata().setIslike("0");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount()-1);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);



    }
    //取消对评论点赞
    private void  getUnSaveGook(String commentid, final int postition){
        // The loading dialog stays up until either callback dismisses it.
        mDialog.show();
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"commentid\":" + "\""+ commentid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().uncommentgood(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                mDialog.dismiss();
                if(baseMessExtend.getCode().equals("10000")){
                    // Updates the row at the given position: isgood 0, and the count goes down by
                    // one.
                    fmCommentAdapter.getItem(postition).setIsgood(0);
                    fmCommentAdapter.getItem(postition).setGoodnum(fmCommentAdapter.getItem(postition).getGoodnum() - 1);
                    fmCommentAdapter.notifyItemChanged(postition);
                    rvComment.smoothScrollToPosition(postition);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                mDialog.dismiss();
            }

        },true);



    }
    //对评论点赞
    private  void getSaveGook(String commentid, final int postition){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+  RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"commentid\":" + "\""+ commentid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().commentgood(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // Updates the row at the given position: isgood 1, and the count goes up by one.
                if(baseMessExtend.getCode().equals("10000")){
                    fmCommentAdapter.getItem(postition).setIsgood(1);
                    fmCommentAdapter.getItem(postition).setGoodnum(fmCommentAdapter.getItem(postition).getGoodnum() + 1);
                    fmCommentAdapter.notifyItemChanged(postition);
                    rvComment.smoothScrollToPosition(postition);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);

    }
    //fm反馈
    private void postfmfeedback(String content){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            // escape the user text so it stays a valid JSON string
            String safeContent = content == null ? null
                    : content.replace("\\", "\\\\").replace("\"", "\\\"");
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(this)+"\""+","
                    + "\"audioid\":" + "\""+mDataVo.getData().getAudiodata().getAudioid()+"\""+","
                    + "\"albumid\":" + "\""+mDataVo.getData().getAlbumdata().getAlbumid()+"\""+","
                    + "\"content\":" + "\""+ safeContent+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().postfmfeedback(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend feedbackBean) {

                // The popup closes after either response code; a network failure leaves it open.
                if(feedbackBean.getCode().equals("10000")){
                    Toast.makeText(FmMainActivity.this, "提交成功" , Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                }else{
                    Toast.makeText(FmMainActivity.this, feedbackBean.getMsg() , Toast.LENGTH_SHORT).show();
                    mPopWindow.dismiss();
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }

        });

    }
    //收藏
    private  void  getSaveLike(String audioid){
        Map<String, String> map = new HashMap<>();
        String encodeStr = null;
        String key = "YOUR_AES_KEY";
        String vector = "0123456789ABCDEF";
        try {
            encodeStr =  "{"
                    + "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+","
                    + "\"key\":" + "\""+ User.getAppKey(FmMainActivity.this)+"\""+","
                    + "\"token\":" + "\""+ User.getToken(FmMainActivity.this)+"\""+","
                    + "\"audioid\":" + "\""+ audioid+"\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(encodeStr, key, vector);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().Savelikeaudio(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // On success, islike becomes "1" and the like count rises by one locally.
                if(baseMessExtend.getCode().equals("10000")){
                    mShouCang.setImageResource(R.drawable.fmlikede);
                    mSaveNum.setText("喜欢"+(mDataVo.getData().getAudiodata().getLikecount()+1));
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                    mDataVo.getData().getAudiodata().setIslike("1");
                    mDataVo.getData().getAudiodata().setLikecount(mDataVo.getData().getAudiodata().getLikecount()+1);
                }else{
                    Toast.makeText(FmMainActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }

        },true);
    }


	private void initActivity() {
		mMusics = new ArrayList<Music>();
		// The callback is a static field of MusicServer, so the service talks to the most recently
		// created instance of this screen.
		MusicServer.mBackCall = new MusicServer.onCallBack() {

			@Override
			public void onBack(String s) {
				// Any pending loading dialog is closed when the service reports a key.
				if(mDialog.isShowing()){
					mDialog.dismiss();
				}

				LogUtil.e("onBack", ">>>>>>" + "" + s);
				if (!isFinishing()) {
					// The service reports a new key: the page reloads for it, and progress is
					// reported.
					dowlodingdata(s, "1");
					LogUtil.e("dowlodingdata", "44444");

				}
				if(MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer()!=null){
					double speed = ((double)MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition()/MusicServer.musicUtil.getmMediaPlayer().getDuration())*100;
					recorduserplayprogess(String.valueOf(Math.round(speed)));

				}
			}

			@SuppressLint("NewApi")
			@Override
			public void setonPositionChanged(int current, int total) {
				// Unpurchased audio with a trial: once the current second reaches the trial
				// length, the banner switches to "trial ended", the bars reset and a playing
				// player is paused. For example, a 30 s trial and current 30500 ms give 30 ≥ 30.
				if (mDataVo != null && mDataVo.getData() != null
						&& "0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
					if (mDataVo.getData().getAudiodata().getAuditionedsec() > 0) {
						if (current / 1000 >= mDataVo.getData().getAudiodata().getAuditionedsec()) {
							LogUtil.e("试听结束sssssssssssssssss----------------");
							mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.bug_FFCBEF));
							mShiTingShuoMing.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
							mShiTingShuoMing.setText("试听结束,收听完整版请");
							lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishapered);
							lijigoumai.setTextColor(getResources().getColor(R.color.bug_Text_E08299));

							play.setSelected(true);
							mPlay.setImageResource(R.drawable.fmplayzanting);
							mPlayExtend.setImageResource(R.drawable.huancunkaishi);

							seekBarviv.setProgress(0);
							mSeekBar.setProgress(0);
							textViewProgress.setText("00:00");
							indextime.setText("00:00");
							mBoWenView.stop();
							EventBus.getDefault().post("unPlay");
							if(MusicServer.musicUtil!=null && MusicServer.musicUtil.getmMediaPlayer()!=null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()){//试听结束，停止播放音频
								isPlaying = false;
								serverIntent.putExtra("exec_command", 100004);
								serverIntent.putExtra("position", 0);

								if (Build.VERSION.SDK_INT >= 26) {
									startForegroundService(serverIntent);
								} else {
									startService(serverIntent);
								}
							}
						}
					}
				}

				// 剩余播放时长（毫秒）
				int remaining = total - current;
				// overTime is the remaining ms minus 1.
				overTime = remaining - 1;

				// Bar maximums are in seconds.
				mSeekBar.setMax(total / 1000);
				seekBarviv.setMax(total / 1000);
				if (total > 0) {
					sumtextViewProgress.setText(format((long) total));
				}

				tvSumtime.setText(format((long) total));
				// One-time jump to lastplaysec after a reload that set isIntent.
				if (total != 0 && isIntent) {
					LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
							+ "===================11111");
					isIntent = false;
					mSeekBar.setProgress(lastplaysec);
					seekBarviv.setProgress(lastplaysec);
					textViewProgress.setText(format(lastplaysec * 1000L));
					indextime.setText(format(lastplaysec * 1000L));
					if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
						MusicServer.musicUtil.getmMediaPlayer().seekTo(mSeekBar.getProgress() * 1000);
					}
				} else {
					LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
							+ "===================22222" + is_first);
					// With "play current" set, near the end (under 2000 ms left) or at the start
					// (remaining equals total), the bars show the full duration. For example,
					// total 180000 and current 178500 leave 1500. Otherwise the bars follow
					// current.
					if(SpUtil.isPlayCurrent() && remaining<2000){
						LogUtil.e(remaining+"我只能走到这里啦==============");
						mSeekBar.setProgress(total/1000);
						seekBarviv.setProgress(total/1000);
						textViewProgress.setText(format((long)total));
						indextime.setText(format((long)total));
					}else if(SpUtil.isPlayCurrent() && remaining==total){
						LogUtil.e(remaining+"我只能走到这里啦=============="+"22222");
						mSeekBar.setProgress(total/1000);
						seekBarviv.setProgress(total/1000);
						textViewProgress.setText(format((long)total));
						indextime.setText(format((long)total));
					}else{
						mSeekBar.setProgress(current / 1000);
						seekBarviv.setProgress(current / 1000);

						textViewProgress.setText(format((long) current));
						indextime.setText(format((long) current));
					}


					if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && !is_first) {
						LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
								+ "===================333333");

						// One-time resume seek when the resume point is ahead of the current
						// position. For example, lastplaysec 43 and current 2000 seek to 43000;
						// is_first then blocks further seeks.
						if(lastplaysec>0 && lastplaysec * 1000 > current){
							LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
									+ "=======444444444444444444");
							MusicServer.musicUtil.getmMediaPlayer().seekTo(lastplaysec*1000);
							is_first=true;
						}
					}
				}

			}

			@Override
			public void onnext(String s) {
				LogUtil.e("onnext", ">>>>>>" + "" + s);
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);

				// Marks the switch as service-driven for dowlodingdata, then advances like the
				// next button.
				isNextPlay = true;
				musicIndex = -1;
				mBoWenView.stop();
				nextPlay();
			}

			@Override
			public void onPrevious(String s) {
				LogUtil.e("onnext", ">>>>>>" + "" + s);
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);
				isNextPlay = true;
				musicIndex = -1;
				mBoWenView.stop();
				// Previous loads the key the service sent.
				previousPlay(s);
			}

			@Override
			public void shitingjiesu() {
				// Shows the trial-ended state without touching the player.
				mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.bug_FFCBEF));
				mShiTingShuoMing.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
				mShiTingShuoMing.setText("试听结束,收听完整版请");
				lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishapered);
				lijigoumai.setTextColor(getResources().getColor(R.color.bug_Text_E08299));

				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);

				seekBarviv.setProgress(0);
				mSeekBar.setProgress(0);
				textViewProgress.setText("00:00");
				indextime.setText("00:00");
				mBoWenView.stop();
			}

			@Override
			public void start(int currIndex) {
				// Playback started: icons, ripple, and the daily play count used by the guest
				// limit in startPlay.
				isPlaying = true;

				mBoWenView.start();

				play.setSelected(false);
				mPlay.setImageResource(R.drawable.fmplaybofang);
				mPlayExtend.setImageResource(R.drawable.huancunzanting);

				// Stores the current time. The play count becomes currIndex + 1 when that stored
				// time is the same day as now, and 0 otherwise.
				SpUtil.setTime(TimeUtils.getNowTimeMills());
				if (TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SpUtil.getTime())) {
					SpUtil.setPlayNum(currIndex + 1);
				}else{
					SpUtil.setPlayNum(0);
				}
			}

			@Override
			public void showDialogNoLogin() {
				// The dialog is shown only while the screen is not finishing; the pause is sent
				// either way.
				if (!isFinishing()) {
					CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {

						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm) {
								PassagewayHandler.jumpActivity(
										FmMainActivity.this,
										PhoneLoginActivity.class);
								finish();
								dialog.dismiss();
							} else {
								dialog.dismiss();
							}

						}
					};
					CommomDialog dialog = new CommomDialog(
							FmMainActivity.this, R.style.dialog, "",
							"登录后可免费观看更多内容\n解锁更多权限哦~", listener);
					dialog.setShowTip(true);
					dialog.setPositiveButton("去登陆");
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				}
				isPlaying = false;
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);
				serverIntent.putExtra("exec_command", 100004);

				serverIntent.putExtra("position", 0);
				if (Build.VERSION.SDK_INT >= 26) {
					startForegroundService(serverIntent);
				} else {
					startService(serverIntent);
				}

				mBoWenView.stop();
			}
		};
		// Initial icons from the player state at startup. onResume runs showIcon afterwards and
		// sets them again from the player.
		if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {

			if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
				isPlaying = false;
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplaybofang);

				mBoWenView.start();
			} else {
				isPlaying = true;
				play.setSelected(false);
				mPlay.setImageResource(R.drawable.fmplayzanting);

				mBoWenView.stop();
			}
		}
	}

	/**
	 * 记录用户播放进度
	 * @param playProgress
	 */
	private void recorduserplayprogess(String playProgress) {
		Log.e("playprogess:",playProgress);
		// Needs ids from mDataVo, so this does nothing before the first load. The response is
		// ignored.
		if (mDataVo == null || mDataVo.getData() == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		String encode_mcaesdata = null;

		// 构建加密的数据格式
		try {
			encode_mcaesdata = "{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode() + "\""
					+ ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\""
					+ User.getToken(this) + "\"" + ",\"audioid\":\""
					+ mDataVo.getData().getAudiodata().getAudioid() + "\""
					+ ",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\""
					+ ",\"playprogess\":\"" + playProgress + "\"" + "}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密数据
		String encrypt = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
		map.put("encode_mcaesdata", encrypt);
		RetrofitClient.request(this, RetrofitClient.createApi().recorduserplayprogess(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean data) {

			}

			@Override
			public void onFail(OkHttpException failMsg) {

			}
		});

	}



	@SuppressLint("SetJavaScriptEnabled")
	private void showWebView() {
		// Enables JavaScript and a default chrome client for the description HTML, with UTF-8 as
		// the text encoding.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setFocusable(false);
		// 设置字符编码
		webSettings.setDefaultTextEncodingName("UTF-8");

	}


	private static String format(long millis) {
		// Minutes are not carried into hours. For example, 75000 ms gives "01:15", 9000 ms gives
		// "00:09", and 3725000 ms gives "62:05".
		long seconds = millis / 1000;
		String time = null;
		if (seconds < 60) {
			time = "00" + ":" + fromatLong("00", seconds);
		} else {
			time = fromatLong("00", seconds / 60) + ":"
					+ fromatLong("00", seconds % 60);
		}

		return time;

	}

	private static String fromatLong(String sFormat, long iVal) {
		// The "00" pattern pads to at least two digits: 5 gives "05", and 123 stays "123".
		DecimalFormat decimalFormat = new DecimalFormat(sFormat);
		return decimalFormat.format(iVal);

	}

	/**
	 * 更新播放量
	 */
	private void updateuseraudioplaynum(String downurl) {

		Map<String, String> map = new HashMap<>();
		String encode_mcaesdata = null;

		// 构建加密的数据格式
		try {
			// resourcetype is fixed to "1", and the response is ignored.
			encode_mcaesdata = "{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode() + "\""
					+ ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\""
					+ User.getToken(this) + "\"" + ",\"audiokey\":\"" + downurl
					+ "\"" + ",\"resourcetype\":\"1\"" + "}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密数据
		String encrypt = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", encrypt);
		RetrofitClient.request(this, RetrofitClient.createApi().updateuseraudioplaynum(map), new IResponseListener<BaseMessExtend>() {

			@Override
			public void onSuccess(BaseMessExtend data) {

			}

			@Override
			public void onFail(OkHttpException failMsg) {

			}
		});

	}

	/**
	 * 请求下载信息并开始下载音频
	 */
	private void downloading(String downurl, ImageView mIBtnFm) {
		Map<String, String> map = new HashMap<>();
		String encode_mcaesdata = null;

		// 构建加密的数据格式
		try {
			encode_mcaesdata = "{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode() + "\""
					+ ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\""
					+ User.getToken(this) + "\"" + ",\"audiokey\":\"" + downurl
					+ "\"" + "}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密数据
		String encrypt = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", encrypt);
		// Asks the server for the file details, then starts the download and caches a record for
		// it.
		RetrofitClient.request(this, RetrofitClient.createApi().downloading(map), new IResponseListener<DownloadingBean>() {

			@Override
			public void onSuccess(DownloadingBean data) {
				downloadingBean=data;
				if (downloadingBean.getCode().equals("10000")) {
					ToastUtil.showCenterShort(FmMainActivity.this, "下载中...");
					// An empty file URL shows a connection error, and nothing is downloaded.
					if (!downloadingBean.getData().getFileurl().isEmpty()) {
						FileDownloadEntity fileDownloadEntity = new FileDownloadEntity(
								Long.parseLong(downloadingBean.getData()
										.getAudioid()), downloadingBean
								.getData().getAlbumid(), downloadingBean
								.getData().getImage(), ImageLoader
								.getResourceUrl(downloadingBean.getData()
										.getFileurl()), 2, downurl,
								downloadingBean.getData().getName(),
								Long.valueOf(downloadingBean.getData()
										.getFilesize()), downloadingBean
								.getData().getAudiotitle());
						AriaDownloadUtils.getUtils().startDownload(
								fileDownloadEntity);
						// The record is cached with state 3 once the download starts, and the
						// finish notice is sent right after.
						fileDownloadEntity.downloadState = 3;
						DataBaseUtil.cacheDownloadData(fileDownloadEntity);
						downloadfinish(downurl);
					} else {
						ToastUtil.show(FmMainActivity.this, "连接异常");
					}
				}
			}

			@Override
			public void onFail(OkHttpException failMsg) {

			}
		});

	}

    private void downloadfinish(String key) {
        String audiokey = key;//音频文件key
        LogUtil.e("dlksajdlksajdlksajdlka", ">>>>>" + audiokey);
        String data = null;
        Map<String, String> params = new HashMap<>();
        // Sends the downloaded key to the server; the response is ignored.
        try {
            data =
                    "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"," +
                            "\"audiokey\":\"" + audiokey + "\"" +
                            "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String crString = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", crString);
        RetrofitClient.request(this, RetrofitClient.createApi().downloadfinish(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException okHttpException) {

            }

            @Override
            public void onSuccess(BaseSupBean baseBean) {
            }
        });
    }

    /**
     * EventBus 接收
     *
     * @param event
     */
    @Subscribe
    public void onEvent(String event) {
        // "onrefresh" reloads the current key, "finishMusic" closes the screen, "showIcon" syncs
        // again with the player, and "unPlay" and "isPlay" set the icons without touching the
        // player.
        if ("onrefresh".equals(event)) {
            if (!isFinishing()) {
                dowlodingdata(videokey, "1");
            }
        } else if ("finishMusic".equals(event)) {
            finish();
        } else if ("showIcon".equals(event)) {
            showIcon();
        } else if ("unPlay".equals(event)) {
            mBoWenView.stop();
            isPlaying = false;
            play.setSelected(true);
            mPlay.setImageResource(R.drawable.fmplayzanting);
            mPlayExtend.setImageResource(R.drawable.huancunkaishi);
        } else if ("isPlay".equals(event)) {
            mBoWenView.start();
            isPlaying = true;
            play.setSelected(false);//停止播放
            mPlay.setImageResource(R.drawable.fmplaybofang);
            mPlayExtend.setImageResource(R.drawable.huancunzanting);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventTimeBean event) {
        // Timer events delivered on the main thread: type 0 shows the countdown, and type 1
        // restores the label and paused icons.
        switch (event.getType()) {
            case 0:
                // For example, 125000 ms left is shown as "02:05".
                long v = event.getTickBean().getMillisUntilFinished();//倒计时
                tv_show_time.setText(FmMainActivity.format(v));
                break;
            case 1:
                tv_show_time.setText("定时关闭");//倒计时完成时回调
                mBoWenView.stop();
                isPlaying = false;
                play.setSelected(true);
                mPlay.setImageResource(R.drawable.fmplayzanting);
                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                break;
        }
    }


    private void notifyAdapter(int i) {
        Double f = Double.valueOf(i);
        BigDecimal b1 = new BigDecimal(f);
        for (int j = 0; j < timelist.size(); j++) {
            String t = timelist.get(j);
            Double s = Double.valueOf(t);
            BigDecimal b2 = new BigDecimal(s - 0.8);
            int result = b1.compareTo(b2);
            if (result > 0) {
                if (j == timelist.size() - 1) {
                    // Scrolls only when the highlighted line actually changes.
                    if (indexPostion != timelist.size() - 1) {
                        indexPostion = timelist.size() - 1;
                        fmWordAdapter.setPostion(timelist.size() - 1);
                        fmWhiteWordAdapter.setPostion(timelist.size() - 1);
                        rvWordView.scrollToPosition(timelist.size() - 1);
                        centerLayoutManager.smoothScrollToPosition(rvWordView, new RecyclerView.State(), timelist.size() - 1);//适配器
                        rv_word.scrollToPosition(timelist.size() - 1);
                        wordManager.smoothScrollToPosition(rv_word, new RecyclerView.State(), timelist.size() - 1);//底层字幕文本适配器滑动自带中心
                    }
                    // The page scroll for the last line happens once, guarded by isLast.
                    if (indexPostion == timelist.size() - 1 && !isLast) {
                        isLast = true;
                        int mFirstVisibleItem = ((LinearLayoutManager) rv_word.getLayoutManager()).findFirstVisibleItemPosition();
                        // getChildAt takes an index among the visible children, so the first
                        // visible position is subtracted.
                        View mFirstView = rv_word.getChildAt(indexPostion - mFirstVisibleItem);
                        if (mFirstView != null) {
                            int itemTop = mFirstView.getBottom() + 100;
                            // fling(0) stops any running fling before the jump.
                            mScrView.fling(0);
                            mScrView.scrollTo(0, itemTop);
                        }
                    }
                }
            } else {
                // j == 0 means not even the first line is reached; the loop stops without changing
                // the highlight.
                if (j != 0) {
                    if (indexPostion != j - 1) {
                        indexPostion = j - 1;
                        fmWordAdapter.setPostion(j - 1);
                        fmWhiteWordAdapter.setPostion(j - 1);
                        rvWordView.scrollToPosition(j - 1);
                        centerLayoutManager.smoothScrollToPosition(rvWordView, new RecyclerView.State(), j - 1);//适配器
                        rv_word.scrollToPosition(j - 1);
                        wordManager.smoothScrollToPosition(rvWordView, new RecyclerView.State(), j - 1);//底层字幕文本适配器滑动自带中心
                        int mFirstVisibleItem = ((LinearLayoutManager) rv_word.getLayoutManager()).findFirstVisibleItemPosition();
                        View mFirstView = rv_word.getChildAt(indexPostion - mFirstVisibleItem);
                        if (mFirstView != null) {
                            int itemTop = mFirstView.getBottom() + 100;
                            mScrView.fling(0);
                            mScrView.scrollTo(0, itemTop);
                        }
                        isLast = false;
                    }
                }
                break;
            }
        }
    }


    public void nextPlay() {
        // When "play current" is set, this call is used up: the flag is cleared and nothing
        // advances.
        if (SpUtil.isPlayCurrent()) {
            SpUtil.setIsPlayCurrent(false);
            return;
        }
        // Advances when online, or offline with a playlist; otherwise a network hint is shown.
        if (NetWorkUtil.isNetAvailable(this)) {
            setNextPlay();
        } else {
            if (null != playlistBeen && playlistBeen.size() > 0) {
                setNextPlay();
            } else {
                ToastUtil.showShort(this, "网络不可用,请检查您的网络");
            }
        }
    }

    public void previousPlay(String audioKey) {
        // dowlodingdata replaces mDataVo only in its response callback, so the progress below is
        // posted with the ids mDataVo holds at this point.
        if (NetWorkUtil.isNetAvailable(this)) {
            dowlodingdata(audioKey, "1");
            LogUtil.e("dowlodingdata", "44444previousPlay");

        } else {
            if (null != playlistBeen && playlistBeen.size() > 0) {
                dowlodingdata(audioKey, "1");

            } else {
                ToastUtil.showShort(this, "网络不可用,请检查您的网络");
            }
        }
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
            recorduserplayprogess(String.valueOf(Math.round((double) MusicServer.musicUtil.getmMediaPlayer()
                    .getCurrentPosition() / (double) MusicServer.musicUtil.getmMediaPlayer().getDuration() * 100D)));
        }
    }

    public void setNextPlay() {
        String playtype = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
        // Shuffle ("3") picks any index, which may be the current one.
        if (playtype.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random random = new Random();
                int j = random.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(j).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else {
            String audiokey = "-1";
            // Finds the current key and takes the next entry. For example, with 5 entries at index
            // 2 it plays index 3; at index 4 nothing is found ahead, so "-1" leads to index 0.
            for (int j = 0; j < playlistBeen.size(); j++) {
                if (playlistBeen.get(j).getFileinfo().get(0).getAudiokey().equals(videokey)) {
                    if (j + 1 <= playlistBeen.size() - 1) {
                        audiokey = playlistBeen.get(j + 1).getFileinfo().get(0).getAudiokey();
                    }
                }
            }
            if (audiokey.equals("-1")) {
                if (playlistBeen.size() > 0) {
                    dowlodingdata(playlistBeen.get(0).getFileinfo().get(0).getAudiokey(), "1");
                }
            } else {
                dowlodingdata(audiokey, "1");
            }
        }
        // Reports the progress of the audio being left, with the ids still in mDataVo.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
            recorduserplayprogess(String.valueOf(Math.round((double) MusicServer.musicUtil.getmMediaPlayer()
                    .getCurrentPosition() / (double) MusicServer.musicUtil.getmMediaPlayer().getDuration() * 100D)));
        }
    }

    /**
     * 向上播放
     */

    public void upPlay() {
        if (SpUtil.isPlayCurrent()) {
            SpUtil.setIsPlayCurrent(false);
            return;
        }
        if (NetWorkUtil.isNetAvailable(this)) {
            setUpPlay();
        } else {
            if (null != playlistBeen && playlistBeen.size() > 0) {
                setUpPlay();
            } else {
                ToastUtil.showShort(this, "网络不可用,请检查您的网络");
            }
        }
    }

    public void setUpPlay() {
        String playtype = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
        LogUtil.e("PlayType:", playtype);
        if (playtype.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random random = new Random();
                int j = random.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(j).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else {
            // Mirror of setNextPlay: takes the previous entry and wraps from index 0 to the last
            // entry.
            String audiokey = "-1";
            for (int j = 0; j < playlistBeen.size(); j++) {
                if (playlistBeen.get(j).getFileinfo().get(0).getAudiokey().equals(videokey)) {
                    if (j - 1 >= 0) {
                        audiokey = playlistBeen.get(j - 1).getFileinfo().get(0).getAudiokey();
                    } else {
                        audiokey = "-1";
                    }
                }
            }
            if (audiokey.equals("-1")) {
                if (playlistBeen.size() > 0) {
                    dowlodingdata(playlistBeen.get(playlistBeen.size() - 1).getFileinfo().get(0).getAudiokey(), "1");
                }
            } else {
                dowlodingdata(audiokey, "1");
            }
        }
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
            recorduserplayprogess(String.valueOf(Math.round((double) MusicServer.musicUtil.getmMediaPlayer()
                    .getCurrentPosition() / (double) MusicServer.musicUtil.getmMediaPlayer().getDuration() * 100D)));
        }
    }


    /**
     * 申请求听力字幕和听力翻译
     *
     * @param type           1-听力字幕 2-听力翻译
     * @param audioKeyWaiTing
     */
    private void applyAskSubtitlesAudio(final int type, String audioKeyWaiTing) {
        String data = null;
        Map<String, String> params = new HashMap<>();
        try {
            data =
                    "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"," +
                            "\"type\":\"" + type + "\"," +//1-听力字幕 2-听力翻译
                            "\"audioid\":\"" + audioKeyWaiTing + "\"" +
                            "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String crString = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", crString);
        RetrofitClient.request(this, RetrofitClient.createApi().applyAskSubtitlesAudio(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // On success the label switches to the "make" text and the local request id is set
                // to 1, so later checks for a non-zero id see an existing request.
                if ("10000".equals(baseSupBean.getCode())) {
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
                    ToastUtil.show(FmMainActivity.this, baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (!e.getEcode().equals("-1"))
                    ToastUtil.showCenterShort(FmMainActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 撤回 重新制作，申请状态恢复到申请状态
     *
     * @param id   表id
     * @param type 1-听力字幕 2-听力翻译
     */
    private void recallMyAskSubtitles(int id, final int type) {
        String data = null;
        Map<String, String> params = new HashMap<>();
        try {
            data =
                    "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"," +
                            "\"id\":\"" + id + "\"" +
                            "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String crString = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", crString);
        RetrofitClient.request(this, RetrofitClient.createApi().recallMyAskSubtitles(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // On success the bar goes back to the draft state for the given type.
                if ("10000".equals(baseMessExtend.getCode())) {
                    rlSubtitle.setVisibility(View.VISIBLE);
                    llClean.setVisibility(View.VISIBLE);
                    tvBeg.setVisibility(View.GONE);
                    tvPushTip.setVisibility(View.GONE);
                    tvPushUp.setText(1 == type ? "当前字幕未上传审核" : "当前翻译未上传审核");
                } else {
                    ToastUtil.show(FmMainActivity.this, baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (!e.getEcode().equals("-1"))
                    ToastUtil.showCenterShort(FmMainActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 清除原申请，重新申请制作字幕和翻译
     *
     * @param type 1-听力字幕 2-听力翻译
     */
    private void clearAskSubtitlesAudio(final int type) {
        String data = null;
        Map<String, String> params = new HashMap<>();
        try {
            data =
                    "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"," +
                            "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"" +
                            "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String crString = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", crString);
        RetrofitClient.request(this, RetrofitClient.createApi().clearAskSubtitlesAudio(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // The bar goes back to "make" for the type, and the local ask flag is set to "1".
                rlSubtitle.setVisibility(View.VISIBLE);
                llClean.setVisibility(View.GONE);
                tvBeg.setVisibility(View.VISIBLE);
                tvPushTip.setVisibility(View.VISIBLE);
                if (1 == type) {
                    tvBeg.setText("制作字幕");
                    mDataVo.getData().getAudiodata().setAsksubtitles("1");
                } else {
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
     * 我的提交申请
     *
     * @param type 1-听力字幕 2-听力翻译
     */
    private void getAskSubtitlesAudio(int type) {
        String data = null;
        Map<String, String> params = new HashMap<>();
        try {
            data =
                    "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(this) + "\"," +
                            "\"token\":\"" + User.getToken(this) + "\"," +
                            "\"audioid\":\"" + mDataVo.getData().getAudiodata().getAudioid() + "\"," +
                            "\"type\":\"" + type + "\"" +
                            "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String crString = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", crString);
        RetrofitClient.request(this, RetrofitClient.createApi().getAskSubtitlesAudio(params), new IResponseListener<GetAskSubtitlesAudioBean>() {
            @Override
            public void onSuccess(GetAskSubtitlesAudioBean baseMessExtend) {
                // The whole response is turned back into JSON with Gson and passed under "data" to
                // the subtitle or translation editor, depending on type.
                Gson gson = new Gson();
                String json = gson.toJson(baseMessExtend);
                if ("10000".equals(baseMessExtend.getCode())) {
                    //根据type  1-听力字幕 2-听力翻译跳传输
                    Bundle mBundle = new Bundle();
                    mBundle.putString("data", json);
                    if (1 == type) {
                        PassagewayHandler.jumpActivity(FmMainActivity.this, FmEditSubtitleActivity.class, mBundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmMainActivity.this, FmEditTranslateActivity.class, mBundle);
                    }
                } else {
                    ToastUtil.show(FmMainActivity.this, baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (!e.getEcode().equals("-1"))
                    ToastUtil.showCenterShort(FmMainActivity.this, e.getEmsg());
            }
        });
    }

	/**
	 * 提交音频的字幕或翻译审核
	 * status 为 2 时表示提交审核
	 */
	private void saveAskSubtitlesAudio(final int status) {
		Map<String, String> map = new HashMap<>();
		String signCode = null;

		try {
			// Sends the audio id, ask type, edit type and status.
			signCode = "{"
					+"\"signcode\":\""+
					RendaVanApplication.mSignCode.signcode()+ "\","
					+"\"key\":\""+
					User.getAppKey(this) + "\","
					+"\"token\":\""+
					User.getToken(this) + "\","
					+"\"audioid\":\""+
					mDataVo.getData().getAudiodata().getAudioid() + "\","
					+"\"type\":\""+
					mDataVo.getData().getAudiodata().getAsk_type() + "\","
					+"\"edit_type\":\""+
					mDataVo.getData().getAudiodata().getAsk_edit_type() + "\","
					+"\"status\":\""+
					status + "\""
					+"}";
		} catch (Exception e) {
			e.printStackTrace();
		}

		new AppsHttpRequest(this);
		map.put("encode_mcaesdata",
				AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY", "0123456789ABCDEF"));

		RetrofitClient.request(this, RetrofitClient.createApi().saveAskSubtitlesAudio(map),
				new IResponseListener<BaseSupBean>() {
					@Override
					public void onSuccess(BaseSupBean response) {
						// Only a 10000 response for status 2 switches the UI to "under review" and
						// sets the local status to 2; any other case shows the server message.
						if ("10000".equals(response.getCode()) && 2 == status) {
							ToastUtil.show(FmMainActivity.this, "已提交审核");
							rlSubtitle.setVisibility(View.VISIBLE);
							llClean.setVisibility(View.GONE);
							tvBeg.setVisibility(View.VISIBLE);
							tvPushTip.setVisibility(View.VISIBLE);
							if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {// 字幕
								mDataVo.getData().getAudiodata().setAsksubtitles_status(2);
								tvPushTip.setText("您编辑的字幕正在审核中");
							} else {
								mDataVo.getData().getAudiodata().setAsktranslate_status(2);
								tvPushTip.setText("您编辑的翻译正在审核中");
							}
							tvBeg.setText("撤回审核");
						} else {
							ToastUtil.show(FmMainActivity.this, response.getMsg());
						}
					}

					@Override
					public void onFail(OkHttpException reason) {
						if (!reason.getEcode().equals("-1")) {//错误码为"-1"时不提示
							ToastUtil.showCenterShort(FmMainActivity.this, reason.getEmsg());
						}
					}
				});
	}
}
