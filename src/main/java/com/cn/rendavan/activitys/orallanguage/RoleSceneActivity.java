/*
 * Holds a spoken or typed conversation between the user and an AI role inside a scene.
 * postGetRoleInfo loads the role's language, voice, settings and free time, setSystemContent
 * builds the system prompt, and startConversation puts the first AI message in beanlist. Each user
 * turn, typed in sendContent or recorded in setOrleVoice and turned to text by the Speech SDK or
 * QCloud depending on lugid, reaches postGrammarCorrection. That method asks for the AI reply and
 * a grammar verdict, and a wrong verdict can chain on to correction and optimisation requests that
 * write into the item at list_size. Replies fill an AI placeholder once they have been synthesised
 * to a wav and played, while EventBus events swap the role, scene or settings.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.BaseRequestMsgBean;
import com.cn.rendavan.Bean.OralBean.RoleEvent;
import com.cn.rendavan.Bean.OralBean.RoleInfoBean;
import com.cn.rendavan.Bean.OralBean.RoleSettingEvent;
import com.cn.rendavan.Bean.OralBean.ScreenDetailBean;
import com.cn.rendavan.Bean.OralBean.StreamProcessResultBean;
import com.cn.rendavan.Bean.QcloudCallbackBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.activitys.orallanguage.audiorecorder.AudioRecorder;
import com.cn.rendavan.activitys.orallanguage.audiorecorder.RecordStreamListener;
import com.cn.rendavan.adapters.oraladapter.OralLanguageAdapter;
import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.AiResetDialog;
import com.cn.rendavan.dialog.AiTimeOutDialog;
import com.cn.rendavan.dialog.AiTranslateDialog;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.UpReadingDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.httpnet.RetrofitClientAiten;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CountDownTimerExt;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SMediaExoPlayManger;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Scene dialogue (场景对话) with the default AI role: opened from SceneFragment with the chosen
 * scene as "ScreenDetailBean" (ScreenDetailBean.DataBean). The scene's roles, target and
 * challenges make the system prompt; the conversation runs as in OralLanguageActivity. Choosing
 * another scene from tv_select_scene (SceneDialogueActivity with roleScene 1) posts the new
 * ScreenDetailBean.DataBean here and the dialogue restarts; a RoleEvent switches the AI role.
 */
public class RoleSceneActivity extends BaseActivity implements
        QCloudOneSentenceRecognizerListener {

    /**
     * ButterKnife binds these in onCreate from whichever layout, light or dark, was set, so both
     * layouts must contain every id here or binding fails.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.iv_titleimg)
    ImageView ivTitleimg;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolJubao)
    ImageView titleToolJubao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_change_the_topic)
    TextView tvChangeTheTopic;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.tv_tip_zh_content)
    TextView tvTipZhContent;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;
    @BindView(R.id.cl_type)
    LinearLayout cl_type;
    @BindView(R.id.iv_ai_send)
    ImageView iv_ai_send;
    @BindView(R.id.edit_ai_content)
    EditText edit_ai_content;
    @BindView(R.id.iv_ai_voice)
    ImageView iv_ai_voice;
    @BindView(R.id.tv_translate)
    TextView tvTranslate;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_ai_input)
    ImageView ivAiInput;
    @BindView(R.id.tv_sound_hint)
    TextView tv_sound_hint;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_press_and_hold)
    TextView tvPressAndHold;
    @BindView(R.id.iv_ai_reset)
    ImageView ivAiReset;
    @BindView(R.id.tv_change_the_role)
    TextView tv_change_the_role;
    @BindView(R.id.tv_select_scene)
    TextView tvSelectScene;
    @BindView(R.id.ll_play_sound)
    LinearLayout ll_play_sound;
    @BindView(R.id.tv_ai_hint)
    TextView tvAiHint;
    @BindView(R.id.tv_sound_time)
    TextView tv_sound_time;
    @BindView(R.id.iv_x)
    ImageView iv_x;
    @BindView(R.id.iv_y)
    ImageView iv_y;
    @BindView(R.id.cl_press)
    ConstraintLayout cl_press;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.iv_ai_voices)
    ImageView iv_ai_voices;

    /**
     * The conversation shown by the adapter, which holds this same list. itemType 1 is an AI turn
     * and 2 is a user turn. play_old_position and list_size are indexes into it.
     */
    List<OralLanguageBean> beanlist = new ArrayList<>();
    /**
     * Kept only to hold the manager set on recyclerView in setAdapter.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built in setAdapter during onCreate. The keyboard listener and most handlers call it without
     * a null check, so setAdapter must run before anything that can touch it.
     */
    OralLanguageAdapter oralAdapter;
    /**
     * Index of the user message that pending score, grammar, correction and optimisation callbacks
     * write into. sendContent, recognizeResult and a correction tap set it. Callbacks read it when
     * they arrive, so a newer message moves their target.
     */
    int list_size;
    /**
     * Created once in onCreate with this activity as its callback, so results come back through
     * recognizeResult. onDestroy unbinds it and sets it to null.
     */
    private QCloudOneSentenceRecognizer recognizer;  //腾讯语音识别最新版
    /**
     * Language id kept as a string: "1" es, "2" fr, "3" ko, "4" en, going by the switches below.
     * translateText and setEvaluation pass it to Integer.parseInt, so it must stay numeric. Role
     * info replaces the default.
     */
    private String lugid = "4";  //定义默认语言英语

    /**
     * Full path of the newest recording, set in the recorder's recordFilePath callback.
     * setQCloudOne and setMicrosoftSpeechToText read it as input, and setResult stores it on the
     * scored item.
     */
    private String audioPath; //录音地址
    /**
     * The shared recorder instance, taken in onCreate and released in onDestroy.
     */
    private AudioRecorder audioRecorder;
    /**
     * Directory and file name are kept apart because setEvaluation hands them to the scoring
     * engine separately.
     */
    private String audioPath_kouyu; //录音目录
    private String audioPath_name; //录音文件名
    //腾讯语音最新版参数
    public String AppId = "YOUR_QCLOUD_APP_ID";    //腾讯识别秘钥
    public String SecretId = "YOUR_QCLOUD_SECRET_ID";
    public String Secretkey = "YOUR_QCLOUD_SECRET_KEY";
    /**
     * Rebuilt by setSystemContent whenever role info or the scene changes. postAiInstructions
     * sends it as the first message of every chat request.
     */
    private String sys_ai_content = "";    //系统指令
    /**
     * Sent by startConversation to ask for the opening line.
     */
    private String user_ai_content = "以上是本次场景对话的基础信息，根据以上信息，以你的角色给出一句简短最好的开场第一句话。等待用户回复信息。";    //系统指令
    /**
     * System message of the grammar check. setGrammarCorrection only looks for 对 or 正确 in the
     * reply, so the one-character answer is what it expects.
     */
    private String input_ins = "请判断以上句子语法是否正确，只回答一个中文字即可，对或错。";    //系统指令

    /**
     * setDataRoleInfo replaces this default with a version that names the role's language.
     * setContextualInstruction adds it after the previous message to build the optimisation
     * prompt.
     */
    private String optimize_instruction = "根据上下文请帮我优化一句下文优化后的句子返回即可";   //优化后的指令
    /** The scene chosen in SceneFragment; a later choice arrives as an EventBus event. */
    private ScreenDetailBean.DataBean sceneBean;
    /**
     * Copied from role info in setDataRoleInfo.
     */
    private String lang_name = "";
    /**
     * Sent by tv_change_the_topic as a user message; postAiInstructions appends it only when the
     * history does not already end with a user turn.
     */
    private String change_topic_ins = "请换一个新的话题，简短地开始新话题的第一句对话。";
    /**
     * Taken from role info and passed to AiTimeOutDialog.
     */
    private int invite_code_open;
    /**
     * Set from sum_free_time and lowered by one on each countdown tick; the new value is shown in
     * titleToolButton.
     */
    private int totaltime;               //剩余免费时长（秒）
    private CountDownTimerExt outTimer;  //免费时长倒计时
    /**
     * 1 means the current tip sentence is collected, and a tap on the collect control then deletes
     * it instead of adding it. setTipIns resets it to 0 for every new tip.
     */
    private int tip_collection = 0;      //提示句子是否已收藏
    /**
     * Holds the message list of the latest chat request, as a string.
     */
    private String ins_content;

    /**
     * Copied from role info and passed on to SentenceAnalysisActivity.
     */
    private String voiceName;   //发音人
    private String difficulty = "初级"; //程度
    private String word_size = "标准"; //字级
    /**
     * String flag; setDataRoleInfo turns a null or empty server value into "1" and hands it to the
     * adapter.
     */
    private String listen_open = "0";  //听单词
    /**
     * "1" fetches the correction automatically after a wrong grammar verdict, and "0" waits for a
     * tap on the item. setDataRoleInfo turns a blank value into "1".
     */
    private String correction_open = "0";  //语法纠错开关
    private String profile_photo;   //头像
    /**
     * 0 until role info arrives or a RoleEvent sets it. A positive value makes postGetRoleInfo ask
     * for that role instead of the default one, and every new item stores it as ai_id.
     */
    private int role_ai_id;  //角色id
    /**
     * Index of the item played last. onPause, recording start and the toggle in setPlayVoices all
     * index beanlist with it, so it must stay within range. Reset sets it back to 0 before
     * clearing the list.
     */
    private int play_old_position = 0;           //播放ai语音
    /**
     * Passed to every playMusic call, so a settings change applies from the next clip on.
     */
    private float speed_setting = 1.0f;     //语速设置默认
    /**
     * Shared request buffer for every chat call; each post method clears it and fills it again.
     */
    private List<BaseRequestMsgBean> msgBeanList = new ArrayList<>();

    /**
     * The AI item built most recently; setAiMsgContent and postAiInstructions replace it with a
     * new bean each time.
     */
    private OralLanguageBean oralBean = new OralLanguageBean();
    /**
     * Caps the length of one recording. It is null whenever no recording is running, and downTime
     * creates it only in that state.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created in onCreate. setDataRoleInfo sets the voice and, for lugid 1 and 2, the recognition
     * language on it, and every later synthesizer and recognizer is built from it.
     */
    private SpeechConfig speechConfig;
    private SpeechRecognizer speechRecognizer;
    private AudioConfig audioConfig;
    private SpeechSynthesizer synthesizer;
    /**
     * Used only to build speechConfig in onCreate.
     */
    private static String speechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static String serviceRegion = "chinaeast2";
    /**
     * Path of the wav that the current synthesizer writes. It is set just before each synthesis
     * and read when that synthesis completes.
     */
    private String filename;
    /**
     * Elapsed seconds of the current recording, reset by downTime and formatted by getTime for
     * tv_sound_time.
     */
    private int time = 0;
    /**
     * Recording limit in ms: 30 s for lang_id 1 and 2 and 60 s for 3 and 4, chosen in downTime.
     * Other ids keep the last value, which starts at 30 s.
     */
    private long voice_total = 30 * 1000;
    /**
     * Counts user turns; sendContent and recognizeResult each increment it.
     */
    int ai_type = 0;
    /**
     * Text of the latest user turn. postGrammarCorrection always sends it as the chat message, and
     * setEvaluation scores the recording against it.
     */
    String result_content = "";
    /**
     * Null until the first role info arrives. onSceneEvent and the reset dialog do nothing while
     * it is null, since setSystemContent and startConversation read it.
     */
    private RoleInfoBean.DataBean roleinfodataBean;
    //语音评测引擎
    boolean isEngins;
    /**
     * Created in initEngins and passed to initCloudEngine, so initEngins must run before that call
     * in onCreate.
     */
    private EngineSetting setting;
    /**
     * Replaced with a new zero-permit semaphore for each Speech SDK recognition and released on
     * cancel and on session stop.
     */
    private static Semaphore stopTranslationWithFileSemaphore;  //并发
    /**
     * setEvaluation overwrites it before every scoring run, so this initial value is never the one
     * used.
     */
    private static String mCoreType = "sent.eval"; //识别的语言，sent.eval，英语经典版评测
    /**
     * Listener for the scoring engine. Only onScore has an effect; it passes the JSON on to
     * setResult.
     */
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
            LogUtil.e("17kouyu===============", "onStart");
        }

        @Override
        public void onRecording(int arg0, int arg1) {
            LogUtil.e("17kouyu", "音强===>" + arg1);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onTick(long arg0, double arg1) {
        }

        @Override
        public void onStartRecordFail(String msg) {
        }

        @Override
        public void onScore(String strJson) {
            setScoreData(strJson);
        }

        @Override
        public void onRecordEnd() {
            LogUtil.e("17kouyu==============", "RecordEnd");
        }
    };


    /**
     * Applies settings from the role settings screen. The three speed labels map to 0.75x, 1.0x
     * and 1.5x, and any other label keeps the current speed. Events that arrive before the adapter
     * exists are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleSettingEvent(RoleSettingEvent event) {
        //听力速度
        if (event == null) {
            return;
        }
        if (oralAdapter == null) {
            return;
        }
        switch (event.getSpeed_setting()) {
            case "较慢":
                speed_setting = 0.75f;
                break;
            case "标准":
                speed_setting = 1.0f;
                break;
            case "较快":
                speed_setting = 1.5f;
                break;
            default:
                break;
        }
        // The other three are copied as given. The adapter sees the word size and listen flag at
        // once, while difficulty only reaches the prompt the next time setSystemContent runs.
        word_size = event.getWord_size();
        difficulty = event.getDifficulty();
        listen_open = event.getListen_open();
        correction_open = event.getCorrection_open();
        // This overload leaves the adapter's synthesizer and language alone; only setDataRoleInfo
        // passes those.
        oralAdapter.setAiAvar(profile_photo, event.getWord_size(), event.getListen_open());
        oralAdapter.notifyDataSetChanged();
        // Redrawing every row can move the list, so it scrolls back to the newest item.
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);

    }

    /**
     * A role chosen in CharacterDetailsActivity (opened from tv_change_the_role with RoleSelection
     * 1): the conversation is cleared and restarts with that role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleEvent(RoleEvent event) {
        // An id of 0 is treated as no selection and changes nothing.
        if (event == null || event.getId() == 0) {
            return;
        }
        // Set before the request so postGetRoleInfo asks for this role through getRoleInfo rather
        // than the default.
        role_ai_id = event.getId();
        // The new role brings its own free time, so the running countdown is dropped.
        if (outTimer != null) {
            outTimer.stop();
            outTimer = null;
        }
        // Clearing first leaves beanlist empty, so setDataRoleInfo opens the new conversation once
        // the role arrives.
        clearConversation();
        postGetRoleInfo();
    }

    /**
     * A scene chosen in SceneDialogueActivity opened from tv_select_scene (roleScene 1): the
     * conversation is cleared and restarts in the new scene with the same role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneEvent(ScreenDetailBean.DataBean data) {
        // Without role info there is no base prompt for the scene to be added to, so the event is
        // dropped.
        if (data == null || roleinfodataBean == null) {
            return;
        }
        sceneBean = data;
        clearConversation();
        // Rebuilds the prompt with the new scene appended before the opening request goes out.
        setSystemContent();
        // The controls stay disabled until the opening reply has been synthesised or has failed.
        setTextViewOnclick(false);
        startConversation();
    }

    //会员开通支付成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVipSuccess(String payResult) {
        // Every String posted on the default EventBus reaches this method; only "payOver" reloads
        // the role info so is_vip is refreshed.
        if ("payOver".equals(payResult)) {
            postGetRoleInfo();
        }
    }

    /**
     * setContentView must run before ButterKnife.bind, and binding before EventBus registration,
     * because the handlers touch bound views. The adapter and speechConfig are created before the
     * role request, whose reply uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode picks both the layout and the status bar colours; the dark branch also
        // switches the status bar to dark mode.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_role_scene_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_role_scene);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Hidden until setDataRoleInfo finds a non-member with free time left and shows the
        // countdown in it.
        titleToolButton.setVisibility(View.INVISIBLE);
        // The input type row starts hidden.
        cl_type.setVisibility(View.GONE);

        //监听软键盘弹出
        ll_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The gap between the root height and the bottom of the visible frame is taken as
                // the keyboard height. Example: root 2000 px and r.bottom 1150 give 850 > 200, so
                // the send button shows; with no keyboard the gap is near 0 and it hides.
                ll_view.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = ll_view.getRootView().getHeight();
                //计算软键盘的高度
                int heightDifference = screenHeight - r.bottom;
                //软键盘弹出时滚动到最后一条并显示发送按钮，否则隐藏发送按钮
                if (heightDifference > 200) {
                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                    iv_ai_send.setVisibility(View.VISIBLE);
                } else {
                    iv_ai_send.setVisibility(View.GONE);
                }
            }
        });


        // Pauses background music and video so they do not play over this screen's recording and
        // speech.
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                //暂停背景音乐
                MusicServer.musicUtil.getmMediaPlayer().pause();
            }
        }
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }

        // Built only once; its callback is this activity, so results arrive in recognizeResult.
        if (recognizer == null) {
            recognizer = new QCloudOneSentenceRecognizer(this, AppId, SecretId, Secretkey);
            recognizer.setCallback(this);   //设置识别回调
        }
        // The adapter must exist before the role request, the keyboard listener or any EventBus
        // handler uses it.
        setAdapter();
        // 初始化语音测评引擎
        initEngins();
        // Uses the setting from initEngins, whose listener sets isEngins on success. Scoring is
        // skipped until that happens.
        SkEgnManager.getInstance(this).initCloudEngine("YOUR_SK_APP_KEY", "YOUR_SK_SECRET_KEY", "shengtong", setting);

        /***微软文本转语音***/
        //创建一个实例
        speechConfig = SpeechConfig.fromSubscription(speechSubscriptionKey, serviceRegion);
        //指定发音人
        speechConfig.setSpeechSynthesisVoiceName("en-US-AvaMultilingualNeural");
        //创建语音合成器，将 speechConfig 作为参数传递
        synthesizer = new SpeechSynthesizer(speechConfig);
        //创建实例语音识别
        speechRecognizer = new SpeechRecognizer(speechConfig);

        //动态获取权限
        requestAllPermissions();
        // setDataRoleInfo reads the scene when the role info arrives.
        sceneBean = (ScreenDetailBean.DataBean) getIntent().getSerializableExtra("ScreenDetailBean");
        //获取角色信息
        postGetRoleInfo();

        //初始化单例
        audioRecorder = AudioRecorder.getInstance();
        // The light layout gets black timer text; the dark layout keeps its own colour.
        if (!SpUtil.isDarkModeUi()) {
            tv_sound_time.setTextColor(UiUtil.getColor(R.color.black));
        }
        addListener();
    }

    private void addListener() {
        // The report icon opens the feedback screen with code "1".
        titleToolJubao.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("code", "1");
            PassagewayHandler.jumpActivity(RoleSceneActivity.this, MyFanKuiActivity.class, bundle);
        });
    }

    /**
     * 获取ai聊天配置信息
     */
    private void postGetRoleInfo() {
        // A failure is silent and leaves the defaults in place with no opening message.
        Map<String, String> map = new HashMap<>();
        // signcode, key, token and the role fields share one try, so if signcode throws all of
        // them are skipped.
        final BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // A chosen role is requested by id. Otherwise type "1" is sent and the default role
            // service answers.
            if (role_ai_id > 0) {
                bean.role_id = role_ai_id + "";
            } else {
                bean.type = "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        // The request is one encrypted form field named encode_mcaesdata, produced by
        // AesEncryptionUtil with constant arguments; every request in this class is built the same
        // way.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // A role id asks getRoleInfo for that role; 0 asks getDefaultRoleInfo for the default one.
        RetrofitClientAi.request(this, role_ai_id > 0 ? RetrofitClientAi.createApi().postGetRoleInfo(map)
                : RetrofitClientAi.createApi().postGetDefaultRoleInfo(map), new IResponseListener<RoleInfoBean>() {
            @Override
            public void onSuccess(RoleInfoBean pInfo) {
                // Any code other than "10000", or missing data, is ignored, like a network
                // failure.
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        setDataRoleInfo(pInfo.data);

                    }
                }


            }

            @Override
            public void onFail(OkHttpException pInfo) {

            }
        });
    }

    /**
     * 角色数据赋值
     * */
    private void setDataRoleInfo(RoleInfoBean.DataBean dataBean1) {
        // From here on, roleinfodataBean being non-null lets the scene event and the reset dialog
        // act.
        roleinfodataBean = dataBean1;
        role_ai_id = roleinfodataBean.id;
        // Example: lang_id 3 gives lugid "3", which picks the ko source in translateText, the
        // 16k_ko QCloud engine and the .kr scoring types.
        lugid = "" + roleinfodataBean.lang_id;
        // 1 marks a member, which skips the free-time countdown below; the value is also passed on
        // by the role switcher.
        is_vip = roleinfodataBean.is_vip;
        voiceName = roleinfodataBean.voice;
        // For ids 1 to 3 the hint says only that language can be recognised, and typed input may
        // mix in Chinese. Id 4 hides the hint, and other ids leave both views unchanged.
        switch (roleinfodataBean.lang_id) {
            case 1:
                tv_sound_hint.setVisibility(View.VISIBLE);
                tv_sound_hint.setText("只能识别" + roleinfodataBean.lang_name + "，混合语言输入请用手动输入的方式");
                edit_ai_content.setHint("可以输入中文和" + roleinfodataBean.lang_name);
                break;
            case 2:
                tv_sound_hint.setVisibility(View.VISIBLE);
                tv_sound_hint.setText("只能识别" + roleinfodataBean.lang_name + "，混合语言输入请用手动输入的方式");
                edit_ai_content.setHint("可以输入中文和" + roleinfodataBean.lang_name);
                break;
            case 3:
                tv_sound_hint.setVisibility(View.VISIBLE);
                tv_sound_hint.setText("只能识别" + roleinfodataBean.lang_name + "，混合语言输入请用手动输入的方式");
                edit_ai_content.setHint("可以输入中文和" + roleinfodataBean.lang_name);
                break;
            case 4:
                tv_sound_hint.setVisibility(View.GONE);
                edit_ai_content.setHint("请输入内容...");
                break;
            default:
                break;
        }
        // A null or empty server value falls back to a default: correction and listening "1", word
        // size 标准, difficulty 初级.
        if (roleinfodataBean.correction_open != null && !"".equals(roleinfodataBean.correction_open)) {
            correction_open = roleinfodataBean.correction_open;
        } else {
            correction_open = "1";
        }
        if (roleinfodataBean.listen_open != null && !"".equals(roleinfodataBean.listen_open)) {
            listen_open = roleinfodataBean.listen_open;
        } else {
            listen_open = "1";
        }
        if (roleinfodataBean.word_size != null && !"".equals(roleinfodataBean.word_size)) {
            word_size = roleinfodataBean.word_size;
        } else {
            word_size = "标准";
        }
        if (roleinfodataBean.difficulty != null && !"".equals(roleinfodataBean.difficulty)) {
            difficulty = roleinfodataBean.difficulty;
        } else {
            difficulty = "初级";
        }
        //赋予不同语言微软识别和国籍
        if (roleinfodataBean.lang_id == 1) {
            // Only ids 1 and 2 are recognised by the Speech SDK in setOrleVoice, so only they set
            // a recognition language; other ids leave speechConfig unchanged.
            speechConfig.setSpeechRecognitionLanguage("es-ES");
        } else if (roleinfodataBean.lang_id == 2) {
            speechConfig.setSpeechRecognitionLanguage("fr-FR");
        }
        if (speechConfig != null) {
            //赋值发音人
            speechConfig.setSpeechSynthesisVoiceName(roleinfodataBean.voice);
            // This synthesizer has no AudioConfig, so it speaks through the default output instead
            // of writing a file. The adapter receives this instance; later reassignments of the
            // field do not change the reference already passed.
            synthesizer = new SpeechSynthesizer(speechConfig);
        }

        // The same label-to-speed mapping as onRoleSettingEvent; an unknown label keeps the
        // current speed.
        switch (roleinfodataBean.speed_setting) {
            case "较慢":
                speed_setting = 0.75f;
                break;
            case "标准":
                speed_setting = 1.0f;
                break;
            case "较快":
                speed_setting = 1.5f;
                break;
            default:
                break;
        }

        // Names the role's language so the optimiser answers with a sentence in the language being
        // learned.
        optimize_instruction = "根据上文，请帮我优化以下回复上文的句子，直接输出优化后的" + roleinfodataBean.lang_name + "句子即可：";
        lang_name = roleinfodataBean.lang_name;
        // Read later only by the time-out dialog.
        invite_code_open = roleinfodataBean.invite_code_open;
        // Runs after difficulty is set above, because the built prompt includes it.
        setSystemContent();
        if (sceneBean != null) {
            titleTitleText.setText(sceneBean.en_title);
        }

        // Kept so onRoleSettingEvent can pass the avatar to the adapter again.
        profile_photo = roleinfodataBean.profile_photo;
        // Gives the adapter the speaker-output synthesizer built just above, together with the
        // language and display settings.
        oralAdapter.setAiAvar(synthesizer, roleinfodataBean.profile_photo, lugid, word_size, listen_open);
        // Members talk without limit; others get the role's remaining free seconds, counted down
        // in titleToolButton, and the time-out dialog once none are left.
        if (is_vip == 1) {
            titleToolButton.setVisibility(View.INVISIBLE);
            if (outTimer != null) {
                outTimer.stop();
                outTimer = null;
            }
        } else if (roleinfodataBean.sum_free_time > 0) {
            // Seconds left, shown and counted down by pairexcerciseTime.
            totaltime = roleinfodataBean.sum_free_time;
            titleToolButton.setVisibility(View.VISIBLE);
            // pairexcerciseTime builds a countdown only when none exists, so a reload while one is
            // running keeps that timer.
            pairexcerciseTime();
            // Also starts the usage report timer, which this branch alone starts.
            setTime();
        } else {
            // No time left: the dialog opens and the method returns before any conversation
            // starts.
            setTimeOut();
            return;
        }
        // A reload after paying ("payOver") keeps the conversation already on screen.
        if (beanlist.isEmpty()) {
            // beanlist is empty on first load and after clearConversation, so a role switch starts
            // a new conversation here.
            startConversation();
        }
    }

    /**
     * 系统指令: the role's own system_instruct when it has one, otherwise one built from the role fields;
     * the scene is added after it.
     */
    private void setSystemContent() {
        // A role-defined instruction wins. The built block below is used only when system_instruct
        // is null or empty.
        if (roleinfodataBean.system_instruct != null && !"".equals(roleinfodataBean.system_instruct)) {
            sys_ai_content = roleinfodataBean.system_instruct;
        } else {
            // Each line is a label followed by the role field; null fields appear as the text
            // "null" by Java string concatenation.
            sys_ai_content = "用户信息\n" +
                    "学习语言：" + roleinfodataBean.lang_name + "\n" +
                    "对话阶段：" + roleinfodataBean.lang_tags + "\n" +
                    "词汇难度：" + difficulty + "\n" +
                    "对话等级：" + roleinfodataBean.grade_level + "\n" + roleinfodataBean.grade_level_content + "\n" +
                    "\n" +
                    "AI老师信息\n" +
                    "姓名：" + roleinfodataBean.name + "\n" +
                    "年龄：" + roleinfodataBean.age + "\n" +
                    "性别：" + roleinfodataBean.sex + "\n" +
                    "职业：" + roleinfodataBean.career + "\n" +
                    "个性特点：" + roleinfodataBean.personality + "\n" +
                    "兴趣爱好：" + roleinfodataBean.interest + "\n" +
                    "语言风格：" + roleinfodataBean.language + "\n" +
                    "个人简介：" + roleinfodataBean.introduction + "\n" +
                    "主要功能：" + roleinfodataBean.function_content + "\n" +
                    "回复语言:请使用" + roleinfodataBean.lang_name + "回复";
        }
        // Without a scene the prompt is the role part alone.
        if (sceneBean != null) {
            StringBuilder challenge = new StringBuilder();
            if (sceneBean.chat_challenge != null) {
                // One line per challenge, taken from its en text. Example: two challenges give
                // "A\nB\n" after 对话挑战：.
                for (int j = 0; j < sceneBean.chat_challenge.size(); j++) {
                    challenge.append(sceneBean.chat_challenge.get(j).en + "\n");
                }
            }
            // A null chat_target leaves the target line empty instead of failing.
            sys_ai_content = sys_ai_content + "\n\n场景信息\n" +
                    "场景：" + sceneBean.en_title + "（" + sceneBean.cn_title + "）\n" +
                    "AI角色：" + sceneBean.ai_role + "\n" +
                    "用户角色：" + sceneBean.user_role + "\n" +
                    "对话目标：" + (sceneBean.chat_target != null ? sceneBean.chat_target.en : "") + "\n" +
                    "对话挑战：" + challenge + "\n" +
                    "请始终以AI角色的身份，在这个场景中与用户对话。";
        }
    }

    /**
     * Opens the conversation: an opening line from the chat service in the scene; without a scene
     * the role's welcome message when it has one switched on.
     */
    private void startConversation() {
        // With a scene the opening line is always requested from the chat service, even when the
        // role has a welcome message.
        if (sceneBean == null && roleinfodataBean.welcome_msg_open == 1) {
            setAiMsgContent(roleinfodataBean.welcome_msg);
        } else {
            postAiInstructions("user", user_ai_content);
        }
        // The scene title replaces the title text on every start, including after a reset.
        if (sceneBean != null) {
            titleTitleText.setText(sceneBean.en_title);
        }
    }

    /**
     * Stops playback, deletes the session's audio files and empties the list.
     */
    private void clearConversation() {
        // Playback stops before the files are deleted, so no clip being played is removed from
        // under the player.
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();
        if (beanlist != null && beanlist.size() > 0) {
            for (int i = 0; i < beanlist.size(); i++) {
                // Both the synthesised AI audio and the user's recording are deleted for every
                // item.
                DataBaseUtil.deleteFile(beanlist.get(i).microsoft_audio_url);
                DataBaseUtil.deleteFile(beanlist.get(i).user_audio_url);
            }
        }
        play_old_position = 0;
        beanlist.clear();
        // The adapter holds this same list, so handing it over again only refreshes the rows.
        oralAdapter.setNewData(beanlist);
    }

    /**
     * AI开场白语句
     * String content  得到的信息
     */
    private void setAiMsgContent(String content) {
        // The welcome text is known already, so the item shows its content at once; textToSpeech
        // writes the same text back.
        oralBean = new OralLanguageBean();
        oralBean.ai_id = "" + role_ai_id;
        oralBean.content = content;
        oralBean.create_time = System.currentTimeMillis();
        oralBean.translate = "";
        oralBean.itemType = 1;
        oralBean.isSpeech = 0;
        oralBean.pronunciation = 0;
        // Added before synthesis starts, so the message appears before its audio is ready.
        beanlist.add(oralBean);
        oralAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
        //本地缓存并播放
        int msgPostion = beanlist.size() - 1;
        // Each synthesis writes its own wav, named by the current millisecond plus "recorder.wav",
        // in the download folder.
        String filepath = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
        filename = filepath;
        // A new synthesizer is built per message because each one writes to a fixed output file.
        AudioConfig audioConfig = AudioConfig.fromWavFileOutput(filepath);
        //创建语音合成器，将 speechConfig 作为参数传递
        synthesizer = new SpeechSynthesizer(speechConfig, audioConfig);
        // SpeakText blocks until the audio is done, so synthesis runs on the background runner
        // instead of the UI thread.
        UiUtil.postThread(new Runnable() {
            @Override
            public void run() {
                // Reads the content by index when the task runs; the list must still hold that
                // index then.
                textToSpeech(beanlist.get(msgPostion).content, msgPostion);
            }
        });
        LogUtil.e(beanlist.toString());
    }

    /**
     * 发送消息
     */
    private void sendContent(String text) {
        // Disabled until the AI reply has been synthesised or has failed, so the user cannot send
        // a second message meanwhile.
        setTextViewOnclick(false);
        if (clTip.getVisibility() == View.VISIBLE) {
            clTip.setVisibility(View.GONE);
            viewTip.setVisibility(View.GONE);
        }

        //添加用户语音语句语句
        OralLanguageBean userBean = new OralLanguageBean();
        // postGrammarCorrection sends result_content, not its own argument, as the chat message,
        // so it must be set first.
        result_content = text;
        userBean.ai_id = "" + role_ai_id;
        userBean.content = text;
        userBean.create_time = System.currentTimeMillis();
        userBean.translate = "";
        userBean.itemType = 2;
        userBean.isSpeech = 0;
        // 1 marks a typed turn; the flag is passed on to SentenceAnalysisActivity.
        userBean.is_input = 1;
        beanlist.add(userBean);
        // Clears the playing flag on the item before the new one. Example: 3 items become 4,
        // list_size is 3, and item 2 is reset. The branch for 0 runs only when the list was empty
        // and resets the new item itself.
        list_size = beanlist.size() - 1;
        if (list_size > 0) {
            beanlist.get(list_size - 1).isSpeech = 0;
            beanlist.get(list_size - 1).speech_num = 1;
        } else if (list_size == 0) {
            beanlist.get(list_size).isSpeech = 0;
            beanlist.get(list_size).speech_num = 1;
        }
        // The same list object is handed back so the new user row appears.
        oralAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
        // Typed and spoken turns both count here.
        ai_type++;
        // This one call starts both the chat reply and the grammar check.
        postGrammarCorrection("user", text);   //判断语法对错
    }

    /**
     * 播放缓存录音
     * String content  得到的缓存录音地址
     */
    private void setPlayVoices(int cur_position, String content) {
        LogUtil.e("播放缓存录音===========");
        // A different row: the old row's flag is cleared, the new one is marked and its clip
        // starts. The same row toggles: a playing clip stops and a stopped one plays again.
        // Example: row 2 playing and row 4 tapped stops 2 and plays 4, then a second tap on 4
        // stops it.
        if (play_old_position != cur_position) {
            // play_old_position must still index beanlist; clearConversation sets it to 0 before
            // emptying the list.
            beanlist.get(play_old_position).isSpeech = 0;
            beanlist.get(play_old_position).speech_num = 1;
            oralAdapter.notifyItemChanged(play_old_position);

            beanlist.get(cur_position).isSpeech = 1;
            oralAdapter.notifyItemChanged(cur_position);
            // Stops the player before starting the new clip so two clips never overlap. The
            // completion and error callbacks both clear the playing flag, so the row never stays
            // marked playing.
            SMediaExoPlayManger.getInstance().stopMediaPlayer02();
            SMediaExoPlayManger.getInstance().playMusic(0, speed_setting, content, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                        @Override
                        public void playMusicComplete(int musicState) {
                            // An exception here, such as an index gone after a reset, is only
                            // logged.
                            try {
                                beanlist.get(cur_position).isSpeech = 0;
                                beanlist.get(cur_position).speech_num = 1;
                                oralAdapter.notifyItemChanged(cur_position);
                                if (cur_position == oralAdapter.getItemCount() - 1) {
                                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    , new SMediaExoPlayManger.PlayMusicErrorListener() {
                        @Override
                        public void playMusicError(int error) {
                            // The error path clears the flag in the same way as completion, so a
                            // failed clip does not leave its row marked as playing.
                            beanlist.get(cur_position).isSpeech = 0;
                            beanlist.get(cur_position).speech_num = 1;
                            oralAdapter.notifyItemChanged(cur_position);
                            if (cur_position == oralAdapter.getItemCount() - 1) {
                                recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                            }
                        }
                    });
        } else {
            // Same row: the flag is what decides whether this tap stops or replays the clip.
            if (beanlist.get(play_old_position).isSpeech == 1) {
                beanlist.get(play_old_position).isSpeech = 0;
                beanlist.get(play_old_position).speech_num = 1;
                oralAdapter.notifyItemChanged(play_old_position);
                SMediaExoPlayManger.getInstance().stopMediaPlayer02();
            } else {
                beanlist.get(cur_position).isSpeech = 1;
                oralAdapter.notifyItemChanged(cur_position);
                SMediaExoPlayManger.getInstance().playMusic(0, speed_setting, content, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                            @Override
                            public void playMusicComplete(int musicState) {
                                try {
                                    beanlist.get(cur_position).isSpeech = 0;
                                    beanlist.get(cur_position).speech_num = 1;
                                    oralAdapter.notifyItemChanged(cur_position);
                                    if (cur_position == oralAdapter.getItemCount() - 1) {
                                        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        , new SMediaExoPlayManger.PlayMusicErrorListener() {
                            @Override
                            public void playMusicError(int error) {
                                beanlist.get(cur_position).isSpeech = 0;
                                beanlist.get(cur_position).speech_num = 1;
                                oralAdapter.notifyItemChanged(cur_position);
                                if (cur_position == oralAdapter.getItemCount() - 1) {
                                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                                }
                            }
                        });
            }
        }
        // Stored so the next tap, onPause and setOrleVoice know which row to clear.
        play_old_position = cur_position;
    }


    /**
     * AI获取指令
     * 发送AI指令
     */
    private void postAiInstructions(String role, String content) {
        // A new request hides the tip panel, since the tip was for the turn now being answered.
        if (clTip.getVisibility() == View.VISIBLE) {
            clTip.setVisibility(View.GONE);
            viewTip.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        // msgBeanList is a single field shared by every post method, and each one clears and
        // refills it. A request is safe only because Gson serializes the list before the method
        // returns, so a later clear cannot change a request that is already built.
        msgBeanList.clear();

        // 逆序遍历,从beanlist的后面向前循环
        // 收集AI与用户交替出现的最近消息，遇到相邻两条身份相同时停止
        if (beanlist != null && beanlist.size() > 0) {
            OralLanguageBean newBean = new OralLanguageBean();
            OralLanguageBean oldBean = new OralLanguageBean();
            // Example: with [AI, user, AI, user], oldest first, fully collected, the history
            // becomes assistant, user, assistant, user. Under the cap it gets the greeting in
            // front because it opens with assistant, then system goes first. It already ends with
            // user, so the caller's text is not appended.
            for (int i = beanlist.size() - 1; i >= 0; i--) {
                oldBean = newBean;
                newBean = beanlist.get(i);
                if (oldBean == null) {
                    msgBeanList.add(0, new BaseRequestMsgBean("user", beanlist.get(i).content));
                } else {
                    if (oldBean.itemType == newBean.itemType) {  //发现相同身份，则跳出循环
                        break;
                    }else {
                        if (beanlist.get(i).itemType == 2) {
                            msgBeanList.add(0, new BaseRequestMsgBean("user", beanlist.get(i).content));
                        } else {
                            // Waiting placeholders are AI items with empty content until their
                            // reply is spoken. Such items are sent as "\n" rather than as an empty
                            // message.
                            msgBeanList.add(0, new BaseRequestMsgBean("assistant", beanlist.get(i).content!=null&&!beanlist.get(i).content.isEmpty() ? beanlist.get(i).content :"\n"));
                        }
                    }
                }

                // 如果已经添加了19条数据，停止循环
                if (msgBeanList.size() >= 19) {
                    // The cap bounds how much history each request carries; the oldest turns
                    // beyond 19 are not sent.
                    break;
                }
            }

            // Runs whenever at least one history entry was collected, which every pass of the loop
            // above guarantees.
            if (msgBeanList != null && msgBeanList.size() > 0) {
                // Under the cap, a history that does not open with a user turn gets a fixed
                // greeting in the role's language put in front. An unknown lugid adds an empty
                // user message.
                if (msgBeanList.size() < 19){
                    if(!"user".equals(msgBeanList.get(0).Role)){
                        int index;
                        // The switch maps lugid to a slot: "1" to 0, "2" to 1, "3" to 2, "4" to 3,
                        // and any other value to -1, which leaves content1 empty.
                        switch (lugid) {
                            case "1":
                                index = 0; // 西班牙语
                                break;
                            case "2":
                                index = 1; // 法语
                                break;
                            case "3":
                                index = 2; // 韩语
                                break;
                            case "4":
                                index = 3; // 英语
                                break;
                            default:
                                index = -1; // 未知语言
                                break;
                        }

                        String content1 = "";
                        switch (index) {
                            case 0:
                                content1 = "Hola, examinador.";
                                 break;
                            case 1:
                                content1 = "Bonjour, examinateur.";
                                break;
                            case 2:
                                content1 = "안녕하세요, 시험관님.";
                                 break;
                            case 3:
                                content1 = "Hello, examiner.";
                                break;
                            default:
                                // 其他语言
                                break;
                        }
                        // The greeting stands in for the user turn before the assistant's first
                        // line.
                        msgBeanList.add(0, new BaseRequestMsgBean("user", content1));
                    }
                }else {
                    // At the cap the oldest entry is dropped instead when it is not a user turn,
                    // which leaves 18 entries.
                    if(!"user".equals(msgBeanList.get(0).Role)){
                        msgBeanList.remove(0);
                    }
                }
            }
            // The system prompt is always the first message, whether or not there was history.
            msgBeanList.add(0, new BaseRequestMsgBean("system", sys_ai_content));
        } else {
            msgBeanList.add(0, new BaseRequestMsgBean("system", sys_ai_content));
        }
        // The caller's message is appended only when the history does not already end with a user
        // turn. When called from postGrammarCorrection, the user item just added is already last,
        // so role and content are not sent twice.
        if (msgBeanList != null && msgBeanList.size() > 0) {
            if (!"user".equals(msgBeanList.get(msgBeanList.size() - 1).Role)){
                msgBeanList.add(new BaseRequestMsgBean(role, content));
            }
        }
        //加载ai字数等待
        oralBean = new OralLanguageBean();
        oralBean.ai_id = "" + role_ai_id;
        oralBean.content = "";
        oralBean.create_time = System.currentTimeMillis();
        oralBean.translate = "";
        oralBean.itemType = 1;
        oralBean.isSpeech = 0;
        oralBean.pronunciation = 0;
        // Adds an empty AI placeholder before the request goes out. Its index is captured in
        // postion, and setAiContent fills that slot. On failure the placeholder stays empty and
        // the buttons are enabled again.
        beanlist.add(oralBean);
        oralAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
        // Captured now; a later item added before the reply does not move this target.
        int postion = beanlist.size() - 1;

        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // The request carries only Messages besides the usual sign code, key and token; no
            // type is set for the chat reply.
            bean.Messages = msgBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        ins_content = msgBeanList.toString();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // This flag is false here, as in the grammar, correction and optimisation requests; only
        // postTipIns passes true.
        RetrofitClientAiten.request(RoleSceneActivity.this, RetrofitClientAiten.createApi().streamProcessResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean pInfo) {
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        setAiContent(pInfo.data, postion);
                    }
                }else {
                    // A rejected request leaves the empty AI placeholder in the list and enables
                    // the controls again.
                    ToastUtil.showCenterShort(RoleSceneActivity.this, "信息错误，请联系助教~");
                    setTextViewOnclick(true);
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
                ToastUtil.showCenterShort(RoleSceneActivity.this, "信息错误，请联系助教~");
                setTextViewOnclick(true);
            }
        }, false);
    }


    /**
     * ai回复数据赋值
     */
    private void setAiContent(StreamProcessResultBean.DataBean dataBean, int postion) {

        // Same pattern as setAiMsgContent: a new wav file and a new synthesizer for each reply.
        String filepath = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
        filename = filepath;
        AudioConfig audioConfig = AudioConfig.fromWavFileOutput(filepath);
        //创建语音合成器，将 speechConfig 作为参数传递
        synthesizer = new SpeechSynthesizer(speechConfig, audioConfig);
        // The reply text stays out of the list until synthesis ends, because textToSpeech writes
        // it into the placeholder.
        String textTocontent = dataBean.content;
        // Runs on the background runner, since SpeakText blocks.
        UiUtil.postThread(new Runnable() {
            @Override
            public void run() {
                textToSpeech(textTocontent, postion);
            }
        });
        LogUtil.e(beanlist.toString());

    }


    /**
     * //文本转语音
     * String oral  文本内容
     * int position 对应的item的position
     */
    private void textToSpeech(String oral, int position) {
        // Runs off the UI thread, so every list and view change below is posted back with
        // UiUtil.post.
        try {

            // 在开始合成语音之前，清理特殊符号
            String cleanedText = oral.replace("*", " ")
                    .replace("/", " ")
                    .replace("[", " ")
                    .replace("]", " ")
                    .replace("|", " ")
                    .replace("_", " ")
                    .replace("-", " ")
                    .replace("\"", " ")
                    .replace("'", " ")
                    .replace("“", " ")
                    .replace("【", " ")
                    .replace("】", " ")
                    .replace("”", " ");

            // Example: It's a "fine" [day] is spoken as It s a  fine   day , with each listed
            // symbol replaced by a space. The list item keeps the original text, since oral is
            // what gets stored.
            SpeechSynthesisResult result = synthesizer.SpeakText(cleanedText);
            // Only a completed synthesis links the wav and plays it.
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // filename is read here, after synthesis ends. A later synthesis that
                        // starts first and overwrites filename would change which file this item
                        // links to.
                        beanlist.get(position).content = oral;
                        beanlist.get(position).microsoft_audio_url = filename;
                        setTextViewOnclick(true);
                        // Plays the new reply at once and enables the send controls again; this
                        // ends a turn.
                        setPlayVoices(position, filename);
                    }
                });
                LogUtil.e(filename + "=================112");
            } else if (result.getReason() == ResultReason.Canceled) {
                // The cancellation details are only logged.
                SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(result);
                String errorDetails = cancellation.toString();
                String errorMessage = "Error synthesizing. Error detail: " + System.lineSeparator() + errorDetails + System.lineSeparator() + "Did you update the subscription info?";
                LogUtil.e("错误信息" + errorMessage);
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        setTextViewOnclick(true);
                        beanlist.get(position).content = oral;
                        beanlist.get(position).isSpeech = 0;
                        beanlist.get(position).speech_num = 1;
                        oralAdapter.notifyItemChanged(position);
                    }
                });

            }
            // The result is closed on both the success and the cancel path.
            result.close();
        } catch (Exception ex) {
            // Any exception, including one from a synthesizer that fails to build or speak, takes
            // the same recovery as a cancel: text shown, controls enabled again.
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    setTextViewOnclick(true);
                    beanlist.get(position).content = oral;
                    beanlist.get(position).isSpeech = 0;
                    beanlist.get(position).speech_num = 1;
                    oralAdapter.notifyItemChanged(position);
                }
            });
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
        }
    }

    /**
     * 初始化引擎
     */
    private void initEngins() {
        // setting is shared with initCloudEngine in onCreate, so this listener gets that engine's
        // init result.
        setting = EngineSetting.getInstance(this);
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            // start records the listener's creation time.
            long start = new Date().getTime();

            @Override
            public void onStartInitEngine() {
                LogUtil.e("开始初始化引擎==========");
            }

            @Override
            public void onInitEngineSuccess() {
                // Set only here; setEvaluation runs only once it is true.
                isEngins = true;
                LogUtil.e("初始化引擎成功============");
            }

            @Override
            public void onInitEngineFailed() {
                LogUtil.e("初始化引擎失败=============");
            }
        });
    }

    /**
     * Source is overwritten on every translateText call; Target is always Chinese.
     */
    private String Source = "auto";
    private String Target = "zh";

    /**
     * 获取翻译信息
     * 1.列表翻译按钮
     * 2. 回复句子翻译
     */
    private void translateText(String trancontent, int positions, int types) throws NullPointerException {
        // Example: lugid "2" gives source fr. "0" and any id outside 0 to 4 give auto.
        switch (Integer.parseInt(lugid)) {
            case 0:
                Source = "auto";
                break;
            case 1:
                Source = "es";
                break;
            case 2:
                Source = "fr";
                break;
            case 3:
                Source = "ko";
                break;
            case 4:
                Source = "en";
                break;
            default:
                Source = "auto";
                break;
        }
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // The translation request carries the text with its source and target codes.
            bean.SourceText = trancontent;
            bean.Source = Source;
            bean.Target = Target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));

        RetrofitClientAiten.request(this, RetrofitClientAiten.createApi().postTranslateResult(map), new IResponseListener<StreamProcessResultBean>() {

            @Override
            public void onSuccess(StreamProcessResultBean pInfo) {
                // A code other than "10000" is dropped without a message; only a network failure
                // shows a toast.
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        // types selects the destination: 1 the list item's translation, 2 the tip
                        // panel's Chinese line, and any other value the collect request, where the
                        // callers pass 3.
                        setTranslateContent(trancontent, pInfo.data, positions, types);

                    }
                }

            }

            @Override
            public void onFail(OkHttpException pInfo) {
                ToastUtil.showCenterShort(RoleSceneActivity.this, "翻译出错，请联系助教~");
            }
        });
    }

    /**
     * 翻译内容
     * 1.列表翻译按钮
     * 2. 回复句子翻译
     */
    private void setTranslateContent(String original, StreamProcessResultBean.DataBean dataBean, int positions, int types) {
        if (types == 1) {
            beanlist.get(positions).translate = dataBean.content;
            // speech_num is reset to 1 together with the translation.
            beanlist.get(positions).speech_num = 1;
            oralAdapter.notifyItemChanged(positions);
            if (positions == oralAdapter.getItemCount() - 1) {
                recyclerView.scrollToPosition(positions);
            }
        } else if (types == 2) {
            // The tip translation fills the line that the collect action reads as sentence_cn.
            tvTipZhContent.setText(dataBean.content);
        } else {
            // Collecting needs the translation first, so it goes out only after translateText
            // succeeds.
            postAddCollect(original, dataBean.content, positions);
        }
    }

    /**
     * 定时关闭x按钮
     * --设置录音时长控制
     */
    public void downTime() {

        // The limit is chosen before the timer is built, so it applies to this take. Without role
        // info the last value stays.
        if (roleinfodataBean != null) {
            switch (roleinfodataBean.lang_id) {
                case 1:
                case 2:
                    voice_total = 30 * 1000;
                    break;
                case 3:
                case 4:
                    voice_total = 60 * 1000;
                    break;
                default:
                    break;
            }

        }
        // Each take starts counting again from 00:00.
        time = 0;
        // Built only when none exists; setViewVisible and iv_x cancel it and set it to null, so
        // the next take gets a new one.
        if (countDownTimer == null) {
            // Example: a 60000 ms limit with 1000 ms ticks advances the label once per second
            // until onFinish ends the take.
            countDownTimer = new CountDownTimer(voice_total, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // time counts elapsed seconds for the label, not the remaining time.
                    time++;
                    tv_sound_time.setText(getTime(time));
                }

                @Override
                public void onFinish() {
                    // Reaching the limit ends recording the same way as iv_y does.
                    setViewVisible();
                }
            }.start();
        }
    }


    /**
     * 重置录音控件
     */
    private void setViewVisible() {
        // Swaps the recording panel back to the press-and-hold control.
        ll_play_sound.setVisibility(View.GONE);
        cl_press.setVisibility(View.VISIBLE);
        // Recognition is not started here; it starts from the recordFilePath callback registered
        // in setOrleVoice.
        audioRecorder.stopRecord();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * 设置发送消息按钮不可用，防止连点
     */
    final void setTextViewOnclick(boolean isOnclick) {
        // These three are the only send paths disabled; press-and-hold, the send button and reset
        // are re-enabled together by the reply or failure paths.
        tvPressAndHold.setClickable(isOnclick);
        iv_ai_send.setClickable(isOnclick);
        ivAiReset.setClickable(isOnclick);
    }

    /**
     * 腾讯语音识别----ASR
     */
    private void setQCloudOne() {
        try {
            //添加用户语音语句语句
            OralLanguageBean userBean = new OralLanguageBean();
            userBean.ai_id = "" + role_ai_id;
            userBean.content = "";
            userBean.create_time = System.currentTimeMillis();
            userBean.translate = "";
            userBean.itemType = 2;
            userBean.isSpeech = 0;
            // The user item gets the recording path now and its text only when recognizeResult
            // fills it in.
            userBean.user_audio_url = audioPath;
            // A placeholder user row with empty text; each failure branch in recognizeResult
            // removes it again as the last item.
            beanlist.add(userBean);
            oralAdapter.setNewData(beanlist);
            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);

            // The whole recording is read into memory and sent as one request.
            File file = new File(audioPath);
            FileInputStream fis = new FileInputStream(file);
            // The whole recording is sent as one wav buffer sized by available().
            byte[] audioBytes = new byte[fis.available()];
            // A single read call fills the buffer sized by available().
            fis.read(audioBytes);
            fis.close();
            // 识别过滤参数和热词id
            QCloudOneSentenceRecognitionParams requestParams = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            requestParams.setFilterDirty(0); // 设置是否过滤脏词（目前支持中文普通话引擎）。0：不过滤脏词；1：过滤脏词；2：将脏词替换为 * 。默认值：0。
            requestParams.setFilterModal(0); // 设置是否过滤语气词（目前支持中文普通话引擎）0：不过滤语气词；1：部分过滤；2：严格过滤 。默认值为0。
            requestParams.setFilterPunc(1); // 设置是否过滤标点符号（目前支持中文普通话引擎）0：不过滤；1：过滤句末标点 ；2：过滤所有标点。默认值为0。
            requestParams.setConvertNumMode(0); // 设置是否进行阿拉伯数字智能转换。0：不转换，直接输出中文数字，1：根据场景智能转换为阿拉伯数字。默认值为1。
            requestParams.setHotwordId("YOUR_HOTWORD_ID"); // 设置热词id
            // 录音文件的二进制数据
            requestParams.setData(audioBytes);
            // 设置语音数据格式
            requestParams.setVoiceFormat("wav");
            // 语音数据来源为二进制数据
            requestParams.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            // 设置引擎类型
            String regionType;
            // Example: lugid "3" picks the 16k_ko engine; any value other than "1" to "4" falls
            // back to 16k_es.
            switch (lugid) {
                case "1":  //西语引擎
                    regionType = "16k_es";
                    break;
                case "2":  //法语引擎
                    regionType = "16k_fr";
                    break;
                case "3":  //韩语引擎
                    regionType = "16k_ko";
                    break;
                case "4":  //英语使用中文引擎
                    regionType = "16k_zh";
                    break;
                default:  //西语引擎
                    regionType = "16k_es";
                    break;
            }
            requestParams.setEngSerViceType(regionType);
            // The recognizer calls recognizeResult when it is done.
            recognizer.recognize(requestParams);
        } catch (Exception e) {
            // A read or request error only enables the controls again and logs.
            setTextViewOnclick(true);
            e.printStackTrace();
        }

    }

    /**
     * Formats seconds as mm:ss. Examples: 9 gives "00:09", 60 gives "01:00", 75 gives "01:15".
     */
    private static String getTime(long second) {
        // Under a minute the minutes part is the fixed "00:". Example: getTime(7500) gives
        // "125:00", because the "00" pattern pads to at least two digits but never cuts any.
        if (second < 60) {
            return "00:".concat(fromatLong("00", second));
        } else {
            return fromatLong("00", second / 60).concat(":").concat(
                    fromatLong("00", second % 60));
        }
    }

    private static String fromatLong(String pFormatStr, long pLong) {
        // The pattern "00" pads with zeros to two digits. Example: 5 gives "05" and 42 gives "42".
        DecimalFormat df = new DecimalFormat(pFormatStr);
        return df.format(pLong);
    }

    /**
     * Tencent callback. An empty or unparsable result removes the last item, the placeholder added
     * in setQCloudOne, and enables the controls again.
     */
    @Override
    public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception) {
        // An error removes the last item, the placeholder from setQCloudOne, and enables the
        // controls again.
        if (exception != null) {
            //失败执行方法
            LogUtil.e("语音识别错误====" + "result: " + result + "exception msg: " + exception + exception.getLocalizedMessage());
            setTextViewOnclick(true);
            beanlist.remove(beanlist.size() - 1);
            oralAdapter.notifyDataSetChanged();
        } else {
            LogUtil.e("语音识别返回数据" + "result: " + result);
            LogUtil.e("语音识别====" + "成功");
            if (clTip.getVisibility() == View.VISIBLE) {
                clTip.setVisibility(View.GONE);
                viewTip.setVisibility(View.GONE);
            }
            // Every empty or unparsable case below ends the same way: the last item is removed,
            // the controls come back and the user is asked to speak again.
            if (result != null && !"".equals(result)) {
                // The JSON from the recognizer is mapped onto QcloudCallbackBean; Response.Result
                // holds the text.
                QcloudCallbackBean qcloudCallbackBean = new Gson().fromJson(result, QcloudCallbackBean.class);
                if (qcloudCallbackBean != null) {
                    if (qcloudCallbackBean.Response != null) {
                        // Only a non-empty Result counts as a user turn.
                        if (qcloudCallbackBean.Response.Result != null && !"".equals(qcloudCallbackBean.Response.Result)) {
                            result_content = qcloudCallbackBean.Response.Result;
                            //添加并更新数据
                            beanlist.get(beanlist.size() - 1).content = result_content;
                            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                            // The recognised text replaces the placeholder's empty content before
                            // scoring and the requests read it.
                            ai_type++;
                            //发送指令
                            // Points list_size at the new user item so its score and grammar
                            // land on it.
                            list_size = beanlist.size() - 1;
                            // Scoring reads result_content as reference text and the recording
                            // paths, so it must run after both are set. Its score arrives later
                            // through onScore.
                            if (isEngins) {
                                setEvaluation();    //语音评测和指令同时发送
                            }
                            // Starts the chat reply and the grammar check. The controls stay
                            // disabled until the reply path enables them.
                            postGrammarCorrection("user", result_content);   //判断语法对错
                        } else {
                            setTextViewOnclick(true);
                            beanlist.remove(beanlist.size() - 1);
                            oralAdapter.notifyDataSetChanged();
                            ToastUtil.showCenterShort(RoleSceneActivity.this, "您说的小堂未听清！请再说一遍~");
                        }
                    } else {
                        setTextViewOnclick(true);
                        beanlist.remove(beanlist.size() - 1);
                        oralAdapter.notifyDataSetChanged();
                        ToastUtil.showCenterShort(RoleSceneActivity.this, "您说的小堂未听清！请再说一遍~");
                    }
                } else {
                    setTextViewOnclick(true);
                    beanlist.remove(beanlist.size() - 1);
                    oralAdapter.notifyDataSetChanged();
                    ToastUtil.showCenterShort(RoleSceneActivity.this, "您说的小堂未听清！请再说一遍~");
                }

            } else {
                setTextViewOnclick(true);
                beanlist.remove(beanlist.size() - 1);
                oralAdapter.notifyDataSetChanged();
                ToastUtil.showCenterShort(RoleSceneActivity.this, "您说的小堂未听清！请再说一遍~");
            }


        }
    }

    /**
     * 语音评测
     */
    final void setEvaluation() {
        // A default set before the switch; ids without a case leave this English sentence type.
        mCoreType = "sent.eval"; // 英语句子评测
        // Texts longer than 200 characters use the paragraph type. Example: lugid "2" with 150
        // characters gives sent.eval.fr and with 250 gives para.eval.fr.
        switch (Integer.parseInt(lugid)){
            case 0:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.sp";
                } else {
                    mCoreType = "sent.eval.sp";
                }
                break;
            case 1:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.sp";
                } else {
                    mCoreType = "sent.eval.sp";
                }
                break;
            case 2:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.fr";
                } else {
                    mCoreType = "sent.eval.fr";
                }
                break;
            case 3:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.kr";
                } else {
                    mCoreType = "sent.eval.kr";
                }
                break;
            case 4:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval";
                } else {
                    mCoreType = "sent.eval";
                }
                break;
            case 5:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.jp";
                } else {
                    mCoreType = "sent.eval.jp";
                }
                break;
            case 6:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.de";
                } else {
                    mCoreType = "sent.eval.de";
                }
                break;
            case 7:
                if (result_content.length() > 200) {
                    mCoreType = "para.eval.ru";
                } else {
                    mCoreType = "sent.eval.ru";
                }
                break;
            case 8:
                mCoreType = "葡头牙文";
                break;
            case 9:
                mCoreType = "意大利文";
                break;
            default:
                break;
        }

        // A new RecordSetting per run, holding the core type and result_content as the sentence to
        // score against.
        RecordSetting setting = new RecordSetting(mCoreType, result_content);
        setting.setCoreProvideType("native");// 表示使用native引擎做离线评测（云端评测不需要设置）
        // Voice activity detection is switched on for this evaluation.
        setting.setVADEnabled(true);
        // Asks for per-word scores inside paragraph results as well.
        setting.setNeedWordScoreInParagraph(true);
        setting.setSlack(2);// 发音评测的宽松度参数，默认为2.0，发音测评的宽容程度，1.0～2.0最严格~最宽松
        // Must match the wav that AudioRecorder writes.
        setting.setAudioType("wav");
        // 已有音频的路径和名称
        setting.setRecordFilePath(audioPath_kouyu);
        setting.setRecordName(audioPath_name);
        // Scores the finished recording instead of recording again, and the result comes back
        // through mOnRecorderListener.onScore.
        SkEgnManager.getInstance(RoleSceneActivity.this).existsAudioTrans(setting, mOnRecorderListener);
    }


    /**
     * 设置评测结果
     */
    private void setScoreData(String jsonstr) {
        // setResult catches its own errors too, so this outer catch only guards the log call.
        try {
            LogUtil.e("17kouyu", "返回json===>" + jsonstr);
            setResult(jsonstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw JSON of the latest score, stored on the item as sku_result for SentenceAnalysisActivity.
     */
    String callback_string = "";

    /**
     * Stores the pronunciation score, recording path and raw JSON on the list_size item. JSON
     * without "pronunciation" leaves the item unchanged, and parse errors are swallowed.
     */
    private void setResult(String str) {
        try {
            // Stored before parsing, so it holds the latest reply even when that reply cannot be
            // parsed.
            callback_string = str;
            JSONObject oriObject = new JSONObject(str);
            // getJSONObject throws when "result" is missing, and the catch below turns that into
            // no change.
            JSONObject jsObject = oriObject.getJSONObject("result");
            if (jsObject.has("pronunciation")) {
                int param1 = jsObject.getInt("pronunciation");
                // list_size is read when the score arrives, so a newer turn sent in between
                // receives this score.
                beanlist.get(list_size).pronunciation = param1;
                beanlist.get(list_size).user_audio_url = audioPath;
                beanlist.get(list_size).sku_result = callback_string;
                oralAdapter.notifyItemChanged(list_size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "1" opens the membership page; any other value opens the invite page.
     */
    private void setTimeOut() {
        // invite_code_open is passed to the dialog.
        AiTimeOutDialog dialog = new AiTimeOutDialog(RoleSceneActivity.this, invite_code_open);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        // Touching outside does not close it, so the user must pick an action.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog(1);
        // "1" opens OralLanguageVipActivity with the role's lang_id, "2" opens
        // InviteFriendsOralActivity, and any other choice closes this screen.
        dialog.setCommunityContentRepost(new AiTimeOutDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String content) {
                if ("1".equals(content)) {//充值
                    Bundle bundle = new Bundle();
                    bundle.putInt("lang_id", Integer.parseInt(lugid));
                    PassagewayHandler.jumpActivity(RoleSceneActivity.this, OralLanguageVipActivity.class, bundle);
                } else if ("2".equals(content)) {  //好友一起分享
                    PassagewayHandler.jumpActivity(RoleSceneActivity.this, InviteFriendsOralActivity.class);
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * 免费时长倒计时, shown in titleToolButton; at zero the time-out dialog opens.
     */
    public void pairexcerciseTime() {
        // Only one countdown at a time; onRoleEvent, a member reload and onDestroy stop it and set
        // it to null.
        if (outTimer == null) {
            // Multiplying by 1000L keeps the product in long. Example: 600 s gives 600000 ms with
            // 1000 ms ticks.
            outTimer = new CountDownTimerExt(totaltime * 1000L, 1000) {
                @Override
                public void onTimerTick(long millisUntilFinished) {
                    // The label shows totaltime after the decrement, so 600 s is shown as 09:59 on
                    // the first tick.
                    totaltime--;
                    titleToolButton.setText(getTime(totaltime));
                }

                @Override
                public void onTimerFinish() {
                    titleToolButton.setText("00:00");
                    // At zero the label reads 00:00 and the time-out dialog decides whether to
                    // pay, invite or leave.
                    setTimeOut();
                }
            };
            outTimer.start();
        }
    }

    /**
     * 请求权限
     */
    private void requestAllPermissions() {
        // The explanation dialog appears until the user accepts it once; the flag is saved under
        // the key "OralLanguage".
        if (!SpUtil.isAuthority("OralLanguage")) {
            AuthorityDialog dialog = new AuthorityDialog(RoleSceneActivity.this, "录音、存储和设备信息权限申请",
                    "为了正常使用录音服务、录音上传、录音识别服务，请允许使用录音、存储和设备信息权限。你可以通过系统“设置”来进行权限管理。");
            dialog.setStyle(R.style.ActionSheetDialogStyle);
            dialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    // The flag is saved before the system prompt, so a later denial does not bring
                    // this dialog back.
                    SpUtil.setIsAuthority("OralLanguage", true);
                    requestPermissions();
                }
            });
            dialog.show();
        } else {
            requestPermissions();
        }

    }

    private void requestPermissions() {
        // Below Android M the permissions come from the manifest, so nothing is requested at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态权限
            Acp.getInstance(RoleSceneActivity.this).request(new AcpOptions.Builder().setPermissions(
                    //录音权限
                    Manifest.permission.RECORD_AUDIO,
                    //读取存储权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    //设备信息权限
                    Manifest.permission.READ_PHONE_STATE).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // Denying any of the three closes the screen, since recording cannot
                            // work without them.
                            ToastUtil.showCenterShort(RoleSceneActivity.this, "拒绝权限会 导致部分功能无法使用!");
                            finish();
                        }
                    });
        }
    }


    /**
     * 句子语法添加及翻译-----3
     * -----2
     */
    final void postGrammarCorrection(String role, String content) {
        // The chat reply is requested first, and it always uses result_content; role and content
        // here feed only the grammar check. The chat request has already serialized msgBeanList,
        // so clearing the list on the next lines does not affect it.
        postAiInstructions("user", result_content);
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        // The grammar check sends only its instruction and the sentence, with no history.
        msgBeanList.clear();
        msgBeanList.add(new BaseRequestMsgBean("system", input_ins));
        msgBeanList.add(new BaseRequestMsgBean(role, content));
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // type "1" is set here and in postOptimizeIns, but not on the chat, correction or tip
            // requests.
            bean.type = "1";
            bean.Messages = msgBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // The grammar verdict and the chat reply run in parallel; whichever returns first updates
        // its own item.
        RetrofitClientAiten.request(RoleSceneActivity.this, RetrofitClientAiten.createApi().streamProcessResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean pInfo) {
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        setGrammarCorrection(pInfo.data);
                    }
                }
            }

            // A failed check leaves grammar unset on the item.
            @Override
            public void onFail(OkHttpException pInfo) {
            }
        }, false);
    }

    /**
     * 句子语法添加及翻译
     */
    private void setGrammarCorrection(StreamProcessResultBean.DataBean dataBean) {
        LogUtil.e("更新数据===================" + dataBean.content);
        if (dataBean.content != null) {
            // Any reply containing 对 or 正确 counts as correct. Example: "对" marks the item 对, and
            // "错" marks it 错.
            if (dataBean.content.contains("对") || dataBean.content.contains("正确")) {
                beanlist.get(list_size).grammar = "对";
                oralAdapter.notifyItemChanged(list_size);
            } else {
                beanlist.get(list_size).grammar = "错";
                oralAdapter.notifyItemChanged(list_size);
                // With correction_open "1" a wrong sentence starts the chain of correction then
                // optimisation, tagged type 1.
                if ("1".equals(correction_open)) {
                    //语法下文指令控制-----4
                    String contextPrompt = "上文：" + beanlist.get(list_size - 1).content + "\n下文：" + beanlist.get(list_size).content + "\n" + contextual_instruction;
                    // The correction prompt pairs the previous item, as 上文, with this one, as 下文.
                    postContextualInstruction("user", contextPrompt, 1);
                }
            }
        } else {
            // A reply with no content is treated as wrong and can start the same chain.
            beanlist.get(list_size).grammar = "错";
            oralAdapter.notifyItemChanged(list_size);
            if ("1".equals(correction_open)) {
                //语法下文指令控制-----4
                String contextPrompt = "上文：" + beanlist.get(list_size - 1).content + "\n下文：" + beanlist.get(list_size).content + "\n" + contextual_instruction;
                postContextualInstruction("user", contextPrompt, 1);
            }
        }
        // The verdict can arrive after newer items, so the list scrolls to the end again.
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
    }


    /**
     * 语法纠错指令 ----4
     */
    private String contextual_instruction = "根据上下文请帮我检查下文的语法错误，简单明了地指出错误的地方。";

    /**
     * Sends one user message with no system prompt. type is passed on through
     * setContextualInstruction and postOptimizeIns to setOptimizeIns.
     */
    private void postContextualInstruction(String role, String content, int type) {
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        msgBeanList.clear();
        // Only the context prompt is sent, so the reply depends on the two quoted sentences alone.
        msgBeanList.add(new BaseRequestMsgBean(role, content));
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.Messages = msgBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAiten.request(RoleSceneActivity.this, RetrofitClientAiten.createApi().streamProcessResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean pInfo) {
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        // types travels on unchanged; setOptimizeIns ignores it.
                        setContextualInstruction(pInfo.data, type);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
            }
        }, false);
    }

    /**
     * 语法添加指令
     */
    private void setContextualInstruction(StreamProcessResultBean.DataBean dataBean, int types) {
        LogUtil.e("更新数据语法纠错内容===================" + dataBean.content);
        // Stored without a redraw; the row updates once setOptimizeIns notifies.
        beanlist.get(list_size).grammar_content = dataBean.content;
        // The previous message and optimize_instruction become the system prompt, and the user's
        // sentence is the user message.
        String optimizeStr = "上文：" + beanlist.get(list_size - 1).content + "\n" + optimize_instruction;
        postOptimizeIns("user", optimizeStr, beanlist.get(list_size).content, types);

    }

    /**
     * 获取优化指令
     */
    private void postOptimizeIns(String role, String instory, String content, int types) {
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        msgBeanList.clear();
        // instory is sent in the system role.
        msgBeanList.add(new BaseRequestMsgBean("system", instory));
        msgBeanList.add(new BaseRequestMsgBean(role, content));
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // Same type flag as the grammar request.
            bean.type = "1";
            bean.Messages = msgBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAiten.request(RoleSceneActivity.this, RetrofitClientAiten.createApi().streamProcessResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean pInfo) {
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        // Completes the chain: the item then holds verdict, correction and
                        // optimised sentence.
                        setOptimizeIns(pInfo.data, types);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
            }
        }, false);
    }


    /**
     * 设置优化指令
     */
    private void setOptimizeIns(StreamProcessResultBean.DataBean dataBean, int types) {
        LogUtil.e("更新数据优化后的句子内容===================" + dataBean.content);
        // list_size is read when the reply lands, so it goes to whatever item list_size points at
        // then.
        beanlist.get(list_size).optimize_content = dataBean.content;
        // One redraw shows both grammar_content and optimize_content.
        oralAdapter.notifyItemChanged(list_size);
    }

    /**
     * The final true flag differs from the other chat calls. The reply fills the tip text and is
     * then translated for the panel's second line.
     */
    private void postTipIns(String role, String story) {
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        msgBeanList.clear();
        // The tip request has no system prompt; the recent dialogue is inside story.
        msgBeanList.add(new BaseRequestMsgBean(role, story));
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.Messages = msgBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));

        RetrofitClientAiten.request(RoleSceneActivity.this, RetrofitClientAiten.createApi().streamProcessResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean pInfo) {
                if (pInfo.code.equals("10000")){
                    if (pInfo.data != null) {
                        setTipIns(pInfo.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
            }
        }, true);
    }

    private void setTipIns(StreamProcessResultBean.DataBean dataBean) {
        // A new tip starts uncollected, so the collect icon resets.
        setCollection(-1, 0);
        // Cleared so a collect tap before the translation arrives translates again instead of
        // saving stale Chinese.
        tvTipZhContent.setText("");
        // Position -1 with type 2 sends the translation to the tip panel rather than to a list
        // item.
        translateText(dataBean.content, -1, 2);
        // Set after the translation request, but the reply cannot overwrite it because it only
        // writes tvTipZhContent.
        tvTipContent.setText(dataBean.content);
    }


    @OnClick({R.id.title_backIcon, R.id.title_toolIcon, R.id.tv_ai_hint, R.id.tv_translate, R.id.tv_select_scene, R.id.tv_change_the_role, R.id.tv_change_the_topic, R.id.iv_ai_input, R.id.tv_press_and_hold,
            R.id.iv_ai_reset, R.id.iv_x, R.id.iv_y, R.id.iv_ai_voices, R.id.iv_ai_voice, R.id.iv_ai_send, R.id.iv_collect, R.id.tv_collect})
    public void onViewClicked(View view) {
        // One guard covers every control; a too-fast tap only shows a toast.
        if (ToastUtil.isFastClickOne()) {
            ToastUtil.showCenterShort(RoleSceneActivity.this, "别点太快了，给小堂一点反应时间~");
            return;
        }
        // One bundle serves the cases that open other screens.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Sends up to the last 8 messages as context. Example: with 10 items, indexes 2 to 9
            // are sent. The panel is shown at once and only the opening tap makes a request; a
            // second tap hides it.
            case R.id.tv_ai_hint:
                if (beanlist != null && beanlist.size() > 0) {
                    StringBuilder recentDialogue = new StringBuilder();
                    if (beanlist.size() > 7) {
                        // Example: with 10 items, j runs from 2 to 9.
                        for (int j = beanlist.size() - 8; j < beanlist.size(); j++) {
                            recentDialogue.append(beanlist.get(j).content + "\n\n");
                        }
                    } else {
                        for (int j = 0; j < beanlist.size(); j++) {
                            recentDialogue.append(beanlist.get(j).content + "\n\n");
                        }
                    }
                    // The request goes out only when opening the panel; closing it is local.
                    if (clTip.getVisibility() != View.VISIBLE) {
                        String tip_str = "根据以下对话内容，生成下一句简短的对话内容：\n" + recentDialogue.toString();
                        LogUtil.e("发送提示指令=" + tip_str);
                        postTipIns("user", tip_str);
                        clTip.setVisibility(View.VISIBLE);
                        viewTip.setVisibility(View.VISIBLE);
                    } else {
                        clTip.setVisibility(View.GONE);
                        viewTip.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.tv_press_and_hold:
                // Starts the recording flow; results come back through the recorder callback.
                setOrleVoice();
                break;

            // Deletes every item's audio files before clearing the list and opens the
            // conversation again; the free-time countdown goes on from where it was.
            case R.id.iv_ai_reset:   //重置对话
                // Nothing is reset until the user confirms in the dialog.
                AiResetDialog dialog = new AiResetDialog(this, "", "");
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(new AiResetDialog.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // Before role info there is no prompt to restart with, so confirming does
                        // nothing.
                        if (roleinfodataBean == null) {
                            return;
                        }
                        clearConversation();
                        setTextViewOnclick(false);
                        startConversation();
                    }
                });
                dialog.show();
                break;
            case R.id.title_backIcon:
                isFinish();
                break;

            case R.id.title_toolIcon:
                // Settings come back as a RoleSettingEvent handled in onRoleSettingEvent.
                PassagewayHandler.jumpActivity(RoleSceneActivity.this, RoleSettingActivity.class);
                break;
            case R.id.tv_change_the_role:
                //如果提示界面正在展示，先关闭提示
                if (clTip.getVisibility() == View.VISIBLE) {
                    clTip.setVisibility(View.GONE);
                    viewTip.setVisibility(View.GONE);
                }
                // lugid is passed as a String under "lang_id".
                bundle.putString("lang_id", lugid);
                bundle.putInt("RoleSelection", 1);   //选中的角色以RoleEvent传回本页面
                // Passes membership on, since role choices may depend on it.
                bundle.putInt("is_vip", is_vip);
                PassagewayHandler.jumpActivity(RoleSceneActivity.this, RoleSelectionActivity.class, bundle);
                break;
            case R.id.tv_change_the_topic:
                //如果提示界面正在展示，先关闭提示
                if (clTip.getVisibility() == View.VISIBLE) {
                    clTip.setVisibility(View.GONE);
                    viewTip.setVisibility(View.GONE);
                }
                // Needs role info and at least one message; otherwise the tap does nothing.
                if (roleinfodataBean != null && beanlist.size() > 0) {
                    setTextViewOnclick(false);
                    // No user item is added. The instruction is appended after the history only
                    // when the last entry is not a user turn, as after an AI reply.
                    postAiInstructions("user", change_topic_ins);
                }

                break;
            case R.id.tv_select_scene:
                //如果提示界面正在展示，先关闭提示
                if (clTip.getVisibility() == View.VISIBLE) {
                    clTip.setVisibility(View.GONE);
                    viewTip.setVisibility(View.GONE);
                }
                // The chosen scene comes back through onSceneEvent.
                bundle.putString("lang_id", "" + lugid);
                bundle.putInt("roleScene", 1);   //选中的场景以ScreenDetailBean.DataBean传回本页面
                PassagewayHandler.jumpActivity(RoleSceneActivity.this, SceneDialogueActivity.class, bundle);
                break;
            case R.id.tv_translate:  //机器翻译
                //如果提示界面正在展示，先关闭提示
                if (clTip.getVisibility() == View.VISIBLE) {
                    clTip.setVisibility(View.GONE);
                    viewTip.setVisibility(View.GONE);
                }

                // The dialog gets the synthesizer currently held by the field, which may be one
                // writing to a file.
                AiTranslateDialog aiTranslateDialog = new AiTranslateDialog(RoleSceneActivity.this, lugid, synthesizer);
                aiTranslateDialog.setStyle(R.style.ActionSheetDialogStyle);
                aiTranslateDialog.setCanceledOnTouchOutside(false);
                aiTranslateDialog.showDialog(1);
                aiTranslateDialog.setCommunityContentRepost(new AiTranslateDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(String content) {
                        // The dialog's text goes through sendContent like a typed message.
                        sendContent(content);
                    }
                });
                break;
            // Cancels the recording instead of stopping it. A recorder that is not in the start
            // state is ignored, and the timer is dropped.
            case R.id.iv_x:
                setTextViewOnclick(true);
                ll_play_sound.setVisibility(View.GONE);
                cl_press.setVisibility(View.VISIBLE);
                try {
                    if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                        audioRecorder.canel();
                    }
                } catch (IllegalStateException e) {
                    // 忽略录音状态错误
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                break;
            case R.id.iv_y:
                // Stops like the time limit does; recognition then follows from the recorder
                // callback.
                setViewVisible();
                break;
            case R.id.iv_ai_voices:  //朗读提示句子
                // Nothing is spoken while the tip is empty.
                if (!tvTipContent.getText().toString().isEmpty()) {
                    // playTipVoice stops other playback first so the two do not overlap.
                    playTipVoice(tvTipContent.getText().toString());
                }
                break;
            case R.id.iv_collect:
            case R.id.tv_collect:  //收藏提示句子
                String tip_en = tvTipContent.getText().toString();
                // The checks run in order: still loading, already collected, translation ready,
                // otherwise translate first.
                if (tip_en.isEmpty()) {
                    ToastUtil.showCenterShort(RoleSceneActivity.this, "提示内容加载中~");
                } else if (tip_collection == 1) {
                    // The tip is removed from collections by its sentence and lugid.
                    deleteCollect(tip_en, -1);
                } else if (!tvTipZhContent.getText().toString().isEmpty()) {
                    // With the Chinese line present, saving needs no second translation.
                    postAddCollect(tip_en, tvTipZhContent.getText().toString(), -1);
                } else {
                    // Type 3 makes setTranslateContent call postAddCollect once the translation is
                    // back.
                    translateText(tip_en, -1, 3);
                }
                break;
            case R.id.iv_ai_input:
                // Switches to typing: the text field, voice toggle and send button show, and
                // press-and-hold hides.
                iv_ai_voice.setVisibility(View.VISIBLE);
                edit_ai_content.setVisibility(View.VISIBLE);
                iv_ai_send.setVisibility(View.VISIBLE);
                tvPressAndHold.setVisibility(View.GONE);
                break;
            case R.id.iv_ai_send:
                // An empty field is rejected before sendContent disables the controls.
                if (edit_ai_content.getText().toString().isEmpty()) {
                    ToastUtil.showShort(RoleSceneActivity.this, "请输入内容~");
                    return;
                }
                sendContent(edit_ai_content.getText().toString());
                // The field is cleared after sending, so the next message starts empty.
                edit_ai_content.setText("");
                hideKeyboard(edit_ai_content);
                break;
            case R.id.iv_ai_voice:
                // Switches back to voice: press-and-hold shows and the typing views hide.
                iv_ai_send.setVisibility(View.GONE);
                iv_ai_voice.setVisibility(View.GONE);
                edit_ai_content.setVisibility(View.GONE);
                tvPressAndHold.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Starts recording the user's turn. Stops any playback and resets that row's flag, then starts
     * recording only when the recorder is idle. The controls stay disabled until a result comes
     * back or iv_x is tapped.
     */
    private void setOrleVoice() {
        setTextViewOnclick(false);
        if (beanlist != null && beanlist.size() > 0) {
            // Clears whichever row play_old_position marks before recording.
            beanlist.get(play_old_position).isSpeech = 0;
            beanlist.get(play_old_position).speech_num = 1;
            oralAdapter.notifyItemChanged(play_old_position);
        }
        // Stops any AI or user clip so it is not picked up by the microphone.
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();
        // The recording panel replaces press-and-hold while recording.
        ll_play_sound.setVisibility(View.VISIBLE);
        cl_press.setVisibility(View.GONE);
        // Dark and light modes load different animation files into iv_gif.
        if (SpUtil.isDarkModeUi()) {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.icon_ai_anim, iv_gif, R.mipmap.icon_bule_no_play);
        } else {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_ai_animl, iv_gif, R.mipmap.icon_bule_no_play);
        }
        // In any other recorder state the panel switches but no take or timer starts.
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
            // The file name comes from the current time in yyyyMMddhhmmss format.
            String date = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
            audioRecorder.createDefaultAudio(date);
            // The recordFilePath callback starts recognition once the take is written.
            audioRecorder.startRecord(new RecordStreamListener() {
                @Override
                public void recordOfByte(byte[] data, int begin, int end) {
                }

                @Override
                public void recordFilePath(String dirpath, String natpath) {
                    // The full path and its two parts are all stored for the recognition and
                    // scoring steps.
                    audioPath = dirpath + natpath;
                    audioPath_kouyu = dirpath;
                    audioPath_name = natpath;
                    Log.e("AudioRecorder", audioPath + "success==============" + "\naudioPath_kouyu" + audioPath_kouyu + "\naudioPath_name" + audioPath_name);
                    // Languages 1 and 2 add the user item on the main thread and run
                    // Microsoft recognition on a background thread. 3 and 4 go straight to
                    // Tencent.
                    switch (lugid) {
                        case "1":  //西语
                        case "2":  //法语
                            UiUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Same placeholder as setQCloudOne: a user item with empty
                                    // text and the recording path.
                                    OralLanguageBean userBean = new OralLanguageBean();
                                    userBean.ai_id = "" + role_ai_id;
                                    userBean.content = "";
                                    userBean.create_time = System.currentTimeMillis();
                                    userBean.translate = "";
                                    userBean.itemType = 2;
                                    userBean.isSpeech = 0;
                                    userBean.user_audio_url = audioPath;
                                    beanlist.add(userBean);
                                    oralAdapter.setNewData(beanlist);
                                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                                }
                            });

                            // Recognition runs after the placeholder is posted, on the background
                            // runner.
                            UiUtil.postThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e("微软语音识别================");
                                    // Skips recognition if the recognizer has been released.
                                    if (speechRecognizer != null) {
                                        setMicrosoftSpeechToText();   //微软语音识别方案
                                    }
                                }
                            });
                            break;
                        case "3":  //韩语
                        case "4":  //英语
                            LogUtil.e("腾讯语音识别================");
                            // Skips when the QCloud recognizer is gone, as after onDestroy.
                            if (recognizer != null) {
                                setQCloudOne();
                            }
                            break;
                        // Other lugid values start no recognition.
                        default:
                            break;
                    }

                }

            });
            // The countdown starts after startRecord.
            downTime();
        }
    }

    /**
     * 微软语音识别方案
     */
    private void setMicrosoftSpeechToText() {
        try {
            // Each recognition starts with an empty buffer, so earlier segments do not leak in.
            speech_text = new StringBuilder();
            //创建实例语音配置
            if (speechRecognizer != null) {
                // The previous recognizer and audio config are closed before new ones are built.
                speechRecognizer.close();
            }
            if (audioConfig != null) {
                audioConfig.close();
            }
            // The recording file is the recognizer's input instead of the microphone.
            audioConfig = AudioConfig.fromWavFileInput(audioPath);
            //创建一个实例语音识别
            speechRecognizer = new SpeechRecognizer(speechConfig, audioConfig);
            // A fresh semaphore for this run, released by the cancel and session-stop handlers
            // below.
            stopTranslationWithFileSemaphore = new Semaphore(0);
            //哪些语音识别事件
            speechRecognizer.recognizing.addEventListener((s, e) -> {
                LogUtil.e("speechRecognizer" + "RECOGNIZING: Text=" + e.getResult().getText());
            });
            // Only RecognizedSpeech adds text; NoMatch is logged.
            speechRecognizer.recognized.addEventListener((s, e) -> {
                if (e.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    LogUtil.e("speechRecognizer" + "RECOGNIZED: Text=" + e.getResult().getText());
                    // Recognized segments are joined into speech_text with two spaces between
                    // them.
                    speech_text.append(e.getResult().getText() + "  ");
                    LogUtil.e("speechRecognizer" + "最终识别结果" + speech_text.toString());
                } else if (e.getResult().getReason() == ResultReason.NoMatch) {
                    LogUtil.e("speechRecognizer" + "NOMATCH: Speech could not be recognized.");
                    UiUtil.post(new RoleSceneActivity$33(RoleSceneActivity.this));
                }
            });

            speechRecognizer.canceled.addEventListener((s, e) -> {
                LogUtil.e("speechRecognizer" + "CANCELED: Reason=" + e.getReason());
                if (e.getReason() == CancellationReason.EndOfStream) {
                    // The whole file was read: the joined text becomes the user's turn.
                    UiUtil.post(new RoleSceneActivity$34(RoleSceneActivity.this));
                } else if (e.getReason() == CancellationReason.Error) {
                    LogUtil.e("speechRecognizer" + "CANCELED: ErrorCode=" + e.getErrorCode());
                    LogUtil.e("speechRecognizer" + "CANCELED: ErrorDetails=" + e.getErrorDetails());
                    LogUtil.e("speechRecognizer" + "CANCELED: Did you set the speech resource key and region values?");
                    UiUtil.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                }
                // Released for every cancel reason.
                stopTranslationWithFileSemaphore.release();
            });

            // The session ending enables the controls again.
            speechRecognizer.sessionStopped.addEventListener((s, e) -> {
                UiUtil.post(() -> setTextViewOnclick(true));
                LogUtil.e("speechRecognizer" + "\n    Session stopped event.");

                // Released again when the session stops.
                stopTranslationWithFileSemaphore.release();
            });

            //连续识别
            speechRecognizer.startContinuousRecognitionAsync().get();
        } catch (Exception ex) {
            UiUtil.post(new RoleSceneActivity$35(RoleSceneActivity.this));

            Log.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
        }
    }


    /**
     * Filled by recognized events and rebuilt at the start of each recognition.
     */
    StringBuilder speech_text = new StringBuilder();

    /** 隐藏软键盘 */
    public void hideKeyboard(View v) {
        // Hides the keyboard for the given view's window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Stops playback and clears the playing flag, so the row is not left marked as playing after
     * the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clears the playing flag on play_old_position when the list is not empty.
        if (beanlist != null && beanlist.size() > 0) {
            beanlist.get(play_old_position).isSpeech = 0;
            beanlist.get(play_old_position).speech_num = 1;
            oralAdapter.notifyItemChanged(play_old_position);
        }
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();     //播放AI语音
        if (outTimer != null) {
            // Paused here and resumed in onResume, so free time is only spent while the screen is
            // in front.
            outTimer.pause();
        }
    }

    /**
     * The free-time countdown runs only while the screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes only an existing countdown.
        if (outTimer != null) {
            outTimer.resume();
        }
    }

    /**
     * Reports AI usage: every 10 s for up to 10 hours. Example: 1000 * 3600 * 10 = 36,000,000 ms,
     * which fits in an int, giving at most 3,600 ticks.
     */
    class CountTimer extends CountDownTimer {//AI使用时长上报计时类

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Reports "5" on each tick while this timer runs.
            postSetUseTime("5");    //口语

        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Reuses one timer; calling start again restarts its countdown.
     */
    private void setTime() {
        // Built once and started by setTime from setDataRoleInfo.
        if (timer == null) {
            timer = new CountTimer(1000 * 3600 * 10, 1000 * 10);
        }
        timer.start();
    }

    private CountTimer timer = null;

    //设置AI使用时间
    private void postSetUseTime(String times) {
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // times carries the usage type code.
            bean.times = times;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // Posted through RetrofitClientAi, like the role and collection requests.
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postSetUseTime(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean pInfo) {
                // The reply code is read but does not change anything.
                if (pInfo.getCode().equals("10000")) {

                } else {

                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
                LogUtil.e(pInfo.getEmsg() + "=======");
            }
        });
    }


    /* 设置适配器数据*/
    private void setAdapter() {
        // The manager is kept in a field and set on the list.
        layoutManager = new LinearLayoutManager(RoleSceneActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same list, so changes to beanlist show after a notify call.
        oralAdapter = new OralLanguageAdapter(RoleSceneActivity.this, beanlist);
        recyclerView.setAdapter(oralAdapter);
        oralAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow-along needs the optimised sentence; the dialog gets it with the item's AI
                // audio and the current synthesizer.
                if (view.getId() == R.id.tv_follow_along || view.getId() == R.id.iv_follow_along) {  //评分跟读
                    // Without an optimised sentence only a toast is shown.
                    if (beanlist.get(position).optimize_content != null && !"".equals(beanlist.get(position).optimize_content)) {
                        UpReadingDialog dialog = new UpReadingDialog(RoleSceneActivity.this, lugid, beanlist.get(position).optimize_content, beanlist.get(position).microsoft_audio_url, synthesizer);
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.showDialog(1);
                    } else {
                       ToastUtil.showCenterShort(RoleSceneActivity.this,"未发现跟读句子~");
                    }
                } else if (view.getId() == R.id.iv_translate) {
                    // A translation is fetched once; later taps only show a toast.
                    if (beanlist.get(position).translate != null && !"".equals(beanlist.get(position).translate)) {
                        ToastUtil.showCenterShort(RoleSceneActivity.this, "内容已翻译~");
                    } else {
                        translateText(beanlist.get(position).content, position, 1);
                    }
                } else if (view.getId() == R.id.iv_user_translate) {  //用户翻译处理
                    if (beanlist.get(position).translate != null && !"".equals(beanlist.get(position).translate)) {
                        ToastUtil.showCenterShort(RoleSceneActivity.this, "内容已翻译~");
                    } else {
                        translateText(beanlist.get(position).content, position, 1);
                    }


                } else if (view.getId() == R.id.iv_ai_voices) {
                    // A cached wav is played directly. Otherwise the text is synthesized into a
                    // new file, which replaces the synthesizer field.
                    if (beanlist.get(position).microsoft_audio_url != null && !"".equals(beanlist.get(position).microsoft_audio_url)) {
                        // Cached audio plays through setPlayVoices with the same toggle rules.
                        setPlayVoices(position, beanlist.get(position).microsoft_audio_url);
                    } else {
                        // No cached audio: a new file and synthesizer are made, and textToSpeech
                        // links and plays it.
                        String filepath = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                        filename = filepath;
                        AudioConfig audioConfig = AudioConfig.fromWavFileOutput(filepath);
                        //创建语音合成器，将 speechConfig 作为参数传递
                        synthesizer = new SpeechSynthesizer(speechConfig, audioConfig);
                        UiUtil.postThread(new Runnable() {
                            @Override
                            public void run() {
                                textToSpeech(beanlist.get(position).content, position);
                            }
                        });
                    }
                } else if (view.getId() == R.id.iv_voices) {
                    // The user's own recording plays through the same toggle.
                    if (beanlist.get(position).user_audio_url != null && !"".equals(beanlist.get(position).user_audio_url)) {
                        setPlayVoices(position, beanlist.get(position).user_audio_url);
                    } else {
                        ToastUtil.showCenterShort(RoleSceneActivity.this, "未发现音频地址~");
                    }
                } else if (view.getId() == R.id.cl_ai_score) {
                    //语音评测分数
                    if (beanlist.get(position).sku_result != null && !"".equals(beanlist.get(position).sku_result)) {
                        // Everything the analysis screen shows comes from this item, plus
                        // voiceName and lugid.
                        Bundle bundle = new Bundle();    //语音评测界面传值
                        bundle.putString("user_audio_url", beanlist.get(position).user_audio_url);
                        bundle.putString("content", beanlist.get(position).content);
                        bundle.putString("optimize_content", beanlist.get(position).optimize_content);
                        bundle.putString("grammar_content", beanlist.get(position).grammar_content);
                        bundle.putString("sku_result", beanlist.get(position).sku_result);
                        bundle.putString("grammar", beanlist.get(position).grammar);     //语法纠错
                        bundle.putString("microsoft_audio_url", beanlist.get(position).microsoft_audio_url);    //AI语言文件保存名称
                        // is_input tells the analysis screen that the turn was typed.
                        bundle.putInt("is_input", beanlist.get(position).is_input);
                        bundle.putString("voiceName", voiceName);
                        bundle.putInt("is_collection", beanlist.get(position).is_collection);    //是否收藏 0 ==未收藏
                        // lugid goes under "lug_id" here but under "lang_id" to the role and scene
                        // screens.
                        bundle.putString("lug_id", lugid);
                        PassagewayHandler.jumpActivity(RoleSceneActivity.this, SentenceAnalysisActivity.class, bundle);
                    } else {
                        ToastUtil.showCenterShort(RoleSceneActivity.this, "语音评测失败~");
                    }
                } else if (view.getId() == R.id.iv_error_correction || view.getId() == R.id.tv_error_correction || view.getId() == R.id.iv_down_up) {  //语音纠错
                    // With correction_open "0" the correction is fetched on the first tap, and
                    // later taps only show or hide it. With "1" it was fetched automatically, so
                    // taps only toggle.
                    if ("0".equals(correction_open)) {//客户端语法纠错
                        // Once a correction exists, a tap only flips is_down_up and redraws the
                        // row.
                        if (beanlist.get(position).grammar_content != null && !"".equals(beanlist.get(position).grammar_content)) {
                            if (beanlist.get(position).is_down_up == 1) {
                                beanlist.get(position).is_down_up = 0;
                            } else {
                                beanlist.get(position).is_down_up = 1;
                            }
                            oralAdapter.notifyItemChanged(position);
                        } else {
                            // A sentence already judged 对 needs no correction request.
                            if ("对".equals(beanlist.get(position).grammar)) {
                                ToastUtil.showCenterShort(RoleSceneActivity.this, "语法没有错误~");
                            } else {
                                // Points list_size at the tapped item so the reply lands there.
                                // The item before it is read as context, so position must be at
                                // least 1.
                                list_size = position;   //记录点击语法的position
                                //语法下文指令控制-----4
                                String contextPrompt = "上文：" + beanlist.get(list_size - 1).content + "\n下文：" + beanlist.get(list_size).content + "\n" + contextual_instruction;
                                postContextualInstruction("user", contextPrompt, 0);
                            }
                        }
                    } else {
                        //展示隐藏语音纠错
                        if (beanlist.get(position).is_down_up == 1) {
                            beanlist.get(position).is_down_up = 0;
                        } else {
                            beanlist.get(position).is_down_up = 1;
                        }
                        oralAdapter.notifyItemChanged(position);
                    }
                } else if (view.getId() == R.id.iv_collect || view.getId() == R.id.tv_collect) {  //添加收藏
                    // Collections are keyed by optimize_content and lugid. The local flag changes
                    // only after the server returns success.
                    if (beanlist.get(position).is_collection == 1) {  //删除收藏
                        deleteCollect(beanlist.get(position).optimize_content, position);
                    } else {  //添加收藏+翻译
                        translateText(beanlist.get(position).optimize_content, position, 3);
                    }
                }
            }
        });
    }

    /**
     * 1 means the user is a member; set from the role info.
     */
    private int is_vip;   //是否是会员--1 是

    //删除收藏
    private void deleteCollect(String sentence_en, int position) {
        // Delete and add use the same sentence and lugid key.
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // lugid and sentence_en identify the collection to delete.
            bean.lang_id = lugid;
            bean.sentence_en = sentence_en;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().DeleteCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean pInfo) {
                // The local flag changes only on success, so a failed delete keeps the collected
                // icon.
                if (pInfo.getCode().equals("10000")) {
                    setCollection(position, 0);
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
                LogUtil.e(pInfo.getEmsg() + "=======");
            }
        });
    }

    //添加收藏
    private void postAddCollect(String sentence_en, String sentence_cn, int position) {
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // lugid and both sentences are sent together.
            bean.lang_id = lugid;
            bean.sentence_cn = sentence_cn;
            bean.sentence_en = sentence_en;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getAddCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean pInfo) {
                // The local flag changes only on success.
                if (pInfo.getCode().equals("10000")) {
                    setCollection(position, 1);
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
                LogUtil.e(pInfo.getEmsg() + "=======");
            }
        });
    }


    /**
     * position -1 is the tip sentence in cl_tip, other positions are list items.
     */
    private void setCollection(int position, int is_collection) {
        if (position < 0) {
            tip_collection = is_collection;
            ivCollect.setImageResource(is_collection == 1 ? R.mipmap.icon_ai_collection : R.mipmap.icon_ai_collects);
        } else {
            beanlist.get(position).is_collection = is_collection;
            oralAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Speaks the tip sentence through the default output with the role's voice, off the main
     * thread.
     */
    private void playTipVoice(String tip) {
        // Stops the list player so the tip is not spoken over a clip.
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();
        UiUtil.postThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A separate synthesizer leaves the field alone and speaks through the default
                    // output.
                    SpeechSynthesizer tipSynthesizer = new SpeechSynthesizer(speechConfig);
                    SpeechSynthesisResult result = tipSynthesizer.SpeakText(tip);
                    // Result and synthesizer are both closed after speaking.
                    result.close();
                    tipSynthesizer.close();
                } catch (Exception e) {
                    LogUtil.e("SpeechSDKDemo", "tip " + e.getMessage());
                }
            }
        });
    }

    /**
     * Deletes the session's audio files, then releases the timers, synthesizer, recognizers,
     * recorder, scoring engine, EventBus registration and player. The Microsoft recognizer field
     * ends as null even when stopping it throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same clean-up as clearConversation, so no audio files from this session remain.
        if (beanlist != null && beanlist.size() > 0) {
            for (int i = 0; i < beanlist.size(); i++) {
                DataBaseUtil.deleteFile(beanlist.get(i).microsoft_audio_url);
                DataBaseUtil.deleteFile(beanlist.get(i).user_audio_url);
            }
        }
        if (recognizer != null) {
            // Unbinds the recognizer's service before the field is set to null.
            recognizer.unBindAudioAudioService();
            recognizer = null;
        }
        // Stops the usage report timer; the field itself is not set to null.
        if (timer != null) {
            timer.cancel();
        }
        if (outTimer != null) {
            outTimer.stop();
            outTimer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        //销毁AI 文本转语音
        if (synthesizer != null) {
            // 停止合成语音
            synthesizer.StopSpeakingAsync();
            // 关闭语音合成器
            synthesizer.close();
            // Only the synthesizer the field holds now is stopped and closed.
            synthesizer = null;
        }
        //销毁微软语音识别
        if (speechRecognizer != null) {
            // Both stops wait for completion before close.
            try {
                //停止连续识别
                speechRecognizer.stopContinuousRecognitionAsync().get();
                speechRecognizer.stopKeywordRecognitionAsync().get();
                // 关闭语音识别器
                speechRecognizer.close();
                speechRecognizer = null;
            } catch (Exception e) {
                speechRecognizer.close();
                speechRecognizer = null;

            }
        }
        //注销评测
        audioRecorder.release();
        // Frees the scoring engine set up in onCreate.
        SkEgnManager.getInstance(this).recycle();
        // Matches the register in onCreate, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        // Releases the shared player.
        SMediaExoPlayManger.getInstance().releaseMediaPlayer();
    }


    /**
     * Empty callbacks required by QCloudOneSentenceRecognizerListener.
     */
    @Override
    public void didStartRecord() {
    }

    @Override
    public void didStopRecord() {
    }
}
