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

public class FmMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This is the message code shared by the handlers below; handlers reschedules only for this
     * value.
     */
    private static final int Nou = 1;
    @ViewInject(R.id.diffuseView)
    private DiffuseView mBoWenView;
    @ViewInject(R.id.play)
    private ImageView play;
    @ViewInject(R.id.mplay)
    private ImageView mPlay;
    @ViewInject(R.id.xunhuaniamge)
    private ImageView mOutImage;
    @ViewInject(R.id.xunhuantupe)
    private LinearLayout mOutPlayType;
    @ViewInject(R.id.up)
    private ImageView up;
    @ViewInject(R.id.mNextData)
    private ImageView mNextData;
    @ViewInject(R.id.mUpData)
    private ImageView mUpData;
    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;
    @ViewInject(R.id.sumtextViewProgress)
    TextView sumtextViewProgress;

    @ViewInject(R.id.textViewProgress)
    TextView textViewProgress;
    @ViewInject(R.id.textSize)
    TextView textSize;
    @ViewInject(R.id.beilv)
    private TextView mShowSp;

    @ViewInject(R.id.fmmore)
    private ImageView mShowButtomLayoutExtend;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;
    @ViewInject(R.id.title_backIcon2)
    private ImageView mPlayExtend;
    @ViewInject(R.id.bofangxinxi)
    private TextView bofangxinix;
    @ViewInject(R.id.zhuanjilogoi)
    private ImageView mLogo;
    @ViewInject(R.id.topimage2)
    private ImageView mDongTaiTu;
    @ViewInject(R.id.topimage)
    private ImageView topimage;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;
    @ViewInject(R.id.pinglnumcount)
    private TextView mSaveNum2;
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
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


    @ViewInject(R.id.zhubotouxiang)
    private ImageView mZhuboTouXiang;

    @ViewInject(R.id.yuanxin)
    private CircleImageView yuanxin;

    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;

    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;

    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.rvWordView)
    private RecyclerView rvWordView;

    @ViewInject(R.id.rv_music)
    private RecyclerView rv_music;

    LinearLayout.LayoutParams linearParams;
    LinearLayout.LayoutParams rvlinearParams;

    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;
    FmWordAdapter fmWordAdapter;
    FmWhiteWordAdapter fmWhiteWordAdapter;
    RecyclerView recyclerview;
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    FmPlayerListAdapter fmPlayerListAdapter;
    RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
    FmCommentAdapter fmCommentAdapter;

    @ViewInject(R.id.zhuboxisangqiang)
    private LinearLayout mzhuboxisangqiang;

    @ViewInject(R.id.payerlayout)
    private RelativeLayout mPlayerlayout;

    @ViewInject(R.id.playout)
    private FrameLayout playout;

    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    @ViewInject(R.id.title_titleText)
    private MyTextView mTitletext;
    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;
    @ViewInject(R.id.jiasu)
    private LinearLayout mJiasuBofang;
    private TextView name;
    @ViewInject(R.id.xunhuanstatus)
    private TextView mPlayType;
    @ViewInject(R.id.shitingshuoming)
    private TextView mShiTingShuoMing;
    @ViewInject(R.id.shoucahng)
    private LinearLayout shoucahng;
    @ViewInject(R.id.settime)
    private LinearLayout mSetTime;
    @ViewInject(R.id.mSeekBar)
    private SeekBarExt mSeekBar;
    private String fmName;
    private String fmalbumid;
    @ViewInject(R.id.updatestatus)
    private TextView updatestatus;
    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;
    private LoadDialog mDialog;
    private PopupWindow mPopWindowTopLayout;
    private PopupWindow mSetTimePopWindow;

    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;

    @ViewInject(R.id.flView)
    private FrameLayout flView;

    @ViewInject(R.id.tvText)
    private TextView tvText;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.tvSize)
    TextView tvSize;
    @ViewInject(R.id.ll_Size)
    LinearLayout ll_Size;
    @ViewInject(R.id.tvSumtime)
    private TextView tvSumtime;
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;
    @ViewInject(R.id.tv_word_bottom)
    private TextView tv_word_bottom;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;


    @ViewInject(R.id.llAa)
    private LinearLayout llAa;
    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;


    @ViewInject(R.id.tv_show_time)
    private TextView tv_show_time;


    @ViewInject(R.id.iv_shape)
    private ImageView iv_shape;


    @ViewInject(R.id.title_toolIcon)
    private ImageView mShowButtomLayout;

    @ViewInject(R.id.ll_next)
    private   LinearLayout ll_next;

    @ViewInject(R.id.ll_top)
    private   LinearLayout ll_top;


    @ViewInject(R.id.tv_word)
    private   TextView tv_word;

    @ViewInject(R.id.ll_word_view)
    private   LinearLayout ll_word_view;

    LinearLayout ll_xiazai,ll_fenxinag,ll_fankui;


    @ViewInject(R.id.lijigoumai)
    private   TextView lijigoumai;

    @ViewInject(R.id.rlPlay)
    private   RelativeLayout rlPlay;

    @ViewInject(R.id.rlView)
    private   RelativeLayout rlView;

    @ViewInject(R.id.viewIcloud)
    private   View viewIcloud;


    @ViewInject(R.id.llSize)
    private   LinearLayout llSize;

    @ViewInject(R.id.ll_yi)
    LinearLayout ll_yi;
    @ViewInject(R.id.tv_yi)
    private   TextView tv_yi;

    @ViewInject(R.id.indextime)
    private TextView indextime;


    @ViewInject(R.id.llSpstatus)
    private   LinearLayout llSpstatus;

    @ViewInject(R.id.ll_change)
    LinearLayout ll_change;

    @ViewInject(R.id.tvEdit)
    private   TextView tvEdit;
    @ViewInject(R.id.tvClean)
    private   TextView tvClean;
    @ViewInject(R.id.llClean)
    private   LinearLayout llClean;
    CenterLayoutManager centerLayoutManager;
    CenterLayoutManager wordManager;
    @ViewInject(R.id.llList)
    private LinearLayout llList;
    @ViewInject(R.id.leibiao)
    private LinearLayout mLeiBiao;
    @ViewInject(R.id.ivMuluList)
    private ImageView ivMuluList;
    @ViewInject(R.id.tv_update)
    private TextView tv_update;


    @ViewInject(R.id.ll_pinlun)
    private   LinearLayout ll_pinlun;
    @ViewInject(R.id.pinglun)
    private EditText mPingLinEdite;
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;


    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    /**
     * It stays 0 until assigned, so any layout computed from it before then gets zero height.
     */
    int myplayerhight = 0;


    @ViewInject(R.id.nextshiwu)
    private LinearLayout nextshiwu;

    @ViewInject(R.id.upshiwu)
    private LinearLayout upshiwu;
    FmConnmdExtend mDataConmmDMess;


    @ViewInject(R.id.ivTag)
    private ImageView ivTag;

    @ViewInject(R.id.ivGai)
    private ImageView ivGai;

    @ViewInject(R.id.ivVip)
    private ImageView ivVip;

    @ViewInject(R.id.ivView)
    private ImageView ivView;

    @ViewInject(R.id.llTextView)
    private   LinearLayout llTextView;

    @ViewInject(R.id.ivNodata)
    private ImageView ivNodata;

    @ViewInject(R.id.dow)
    private ImageView dow;
    private FmMainPlayVo mDataVo;
    private PopupWindow mPopWindow;
    ImageView iv_dowon;
    DownloadingBean downloadingBean;

    @ViewInject(R.id.ivType)
    private ImageView ivType;

    @ViewInject(R.id.ivShowTime)
    private ImageView ivShowTime;

    @ViewInject(R.id.ivUpdate)
    private ImageView ivUpdate;

    @ViewInject(R.id.ivYin)
    private ImageView ivYin;
    @ViewInject(R.id.tv_tui)
    TextView tv_tui;
    @ViewInject(R.id.ll_tui)
    LinearLayout ll_tui;

    @ViewInject(R.id.llPlayType)
    private   LinearLayout llPlayType;

    @ViewInject(R.id.llDetial)
    private   LinearLayout llDetial;

    @ViewInject(R.id.llUp)
    private   LinearLayout llUp;

    @ViewInject(R.id.linearLayout18)
    private   LinearLayout mBtmLayout;




    @ViewInject(R.id.webView)
    private   WebView webView;


    /**
     * This field is static, so one list is shared by every instance of this activity and outlives
     * any single one. It starts as null.
     */
    public static List<Music> mMusics ;

    String  audioTitle;

    int lastplaysec;

    ZhuanJiMuLuBean zhuanJiMuLuBean;

    Intent serverIntent;

    private ScaleAnimation scaleAnimation;

    private int height;

    private int overTime;

    private boolean is_first;

    private boolean isdisse;

    private String videokey;


    @ViewInject(R.id.ll_button)
    private LinearLayout llButton;


    /**
     * There is no initializer, so this field is null until assigned, unlike musicPathList and
     * musicTitle.
     */
    private ArrayList<ArrayList<TextView>> totleTextViewList;
    /**
     * These flags are held as strings and default to "0", so they must be compared as strings, not
     * as numbers.
     */
    String albumIsbuy = "0";
    String audioIsbuy = "0";
    /**
     * It starts at -1, which no list index can equal.
     */
    private int musicIndex = -1;
    private boolean isLast;
    private boolean isPlaying = false;
    /**
     * These lists are created empty at construction, so they are never null, even before any data
     * is added.
     */
    ArrayList<String> musicPathList = new ArrayList<>();
    ArrayList<String> musicTitle = new ArrayList<>();
    private int postion;
    boolean isNextPlay = false; // 是否是自动播放下一个视频
    boolean isIntent = false;
    /**
     * These paging counters start at 1, not 0.
     */
    int subPage = 1;
    int addPage = 1;
    private int listPage = 1;
    private int listPageAll;
    private int speakPage = 1;
    /**
     * These are string flags defaulting to "0", so they must also be compared as strings.
     */
    private String PlayTuoDongStatus = "0";
    private String mDingYueStatus = "0";
    // Sends a barrage line picked at random from textContent
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // getRandomNumber receives textContent.length, which is 24 here. Any index it returns
            // must stay below that bound, or the array access throws.
            sendOneBarrage(msg.what, textContent[getRandomNumber(textContent.length)]);


        }
    };
    // Reschedules itself every five seconds
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Nou) {
                // 1000 * 5 = 5000 ms between ticks. Each tick posts exactly one successor, so the
                // queue never holds more than the Nou messages already sent.
                handlers.sendEmptyMessageDelayed(Nou, 1000 * 5);
            }


        }
    };
    private boolean isTouch = false;

    /**
     * This array must stay non-empty, because its length is the bound for the random index used in
     * handler.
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
    private int leftMargin = -1;
    private int suijicolor = 0;
    private int spstatus = 1;
    String mPaiXuStatus = "";
    /**
     * The sort order starts as "ASC".
     */
    String sorttype = "ASC";
    String reset = "1";
    private int PAIXUSTATUS = 0;

    boolean isShow = true;

    boolean showText = true;
    boolean isShowPop = true;

    List<String> timelist = new ArrayList<>();

    /**
     * It starts at -1, which is below every valid position.
     */
    int indexPostion = -1;
}
