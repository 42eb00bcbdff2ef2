/*
 * Runs a voice call with an AI conversation partner. A ringing sound plays first, then the role
 * profile is fetched and turned into a system prompt. After that the call alternates turns. On the
 * AI's turn, postAiInstructions sends recent transcript rows as role-tagged messages, setAiContent
 * fills a placeholder row, textToSpeech writes a WAV and setPlayVoices plays it. On the user's
 * turn, setOrleVoice records until silence or a time cap, and recordFilePath sends the WAV to
 * either the QCloud recognizer (recognizeResult) or the cognitive-services recognizer, whose text
 * becomes a user row that starts the next AI turn. beanlist is the shared transcript,
 * play_old_position the row last played and play_voice the pause state.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.datasource.RawResourceDataSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.BaseRequestMsgBean;
import com.cn.rendavan.Bean.OralBean.RoleInfoBean;
import com.cn.rendavan.Bean.OralBean.StreamProcessResultBean;
import com.cn.rendavan.Bean.QcloudCallbackBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.audiorecorder.AudioRecorder;
import com.cn.rendavan.activitys.orallanguage.audiorecorder.RecordStreamListener;
import com.cn.rendavan.adapters.oraladapter.OralCallAdapter;
import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.httpnet.RetrofitClientAiten;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CountDownTimerExt;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SMediaExoPlayManger;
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

public class RoleCallActivity extends BaseActivity implements QCloudOneSentenceRecognizerListener {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.iv_ai_avar)
    ImageView ivAiAvar;
    @BindView(R.id.iv_call_gif)
    ImageView ivCallGif;
    @BindView(R.id.tv_call_text)
    TextView tvCallText;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_call_over)
    ImageView ivCallOver;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.iv_titleimg)
    ImageView ivTitleimg;
    @BindView(R.id.tv_call_reflection)
    TextView tv_call_reflection;
    @BindView(R.id.tv_call_connect)
    TextView tv_call_connect;
    @BindView(R.id.tv_call_stop)
    TextView tv_call_stop;
    @BindView(R.id.tv_call_recovery)
    TextView tv_call_recovery;
    @BindView(R.id.view_backgroud)
    View view_backgroud;
    @BindView(R.id.iv_call_stop)
    ImageView ivCallStop;
    /**
     * Process-wide recorder obtained in onCreate; setOrleVoice starts a recording only while its
     * status is STATUS_NO_READY, so a second call during a recording does nothing.
     */
    private AudioRecorder audioRecorder;
    /**
     * Adapter built over the same beanlist instance, so changing a row in beanlist and then
     * calling notifyItemChanged is enough to redraw it.
     */
    OralCallAdapter callAdapter;
    private int invite_code_open; //这个控制邀请码的入口
    /**
     * Output path of the WAV the current synthesizer writes. It is reassigned before each
     * synthesizer is built and read back when a finished synthesis stores the row's audio path.
     */
    private String filename;
    /**
     * Input config pointing the recognizer at the just-recorded WAV file; it is rebuilt for every
     * user turn.
     */
    private AudioConfig audioConfig;
    /**
     * QCloud one-sentence recognizer created once in onCreate with this activity as its callback,
     * so results arrive in recognizeResult; released in onDestroy.
     */
    private QCloudOneSentenceRecognizer recognizer;
    /**
     * Shared by the synthesizer and the recognizer. setDataRoleInfo changes its voice and
     * recognition language, so synthesizers and recognizers built after that use the role's
     * settings.
     */
    private SpeechConfig speechConfig;
    /**
     * Replaced on every AI turn with a synthesizer bound to a new WAV output file, so each reply
     * gets its own audio file.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Replaced on every cognitive-services user turn; the previous instance is stopped and closed
     * first.
     */
    private SpeechRecognizer speechRecognizer;
    //ai音色标志
    private String voiceName;
    //情景配置
    private String sys_ai_content = "";
    /**
     * Opening user prompt asking the AI to start a short open conversation. postAiInstructions
     * also puts it at the head of the history when that history would otherwise start with an
     * assistant turn.
     */
    private String user_ai_content = "自由开放地跟我说一句简短的对话，可以是打招呼、问候、自我介绍、或者提问，并引导我进行讨论或者对话。";
    private String input_ins = "请判断以下句子语法是否正确，只回答一个中文字即可，对或错。";
    private String contextual_instruction = "根据上下文请帮我检查下文的语法错误，简单明了地指出错误的地方。";
    private LinearLayoutManager layoutManager;
    /**
     * Call transcript. Rows with itemType 1 are AI lines and rows with itemType 2 are user lines.
     * Indexes into it (orallength, play_old_position) are kept across async work, and rows are
     * only appended during a call, so those indexes keep pointing at the same rows.
     */
    List<OralLanguageBean> beanlist = new ArrayList<>();
    /**
     * Starts as the intent extra (0 if absent) for the role request, then is overwritten with the
     * id the server returns.
     */
    int role_ai_id;
    private String profile_photo;
    private int is_vip;
    /**
     * Account credentials handed to the QCloud recognizer in onCreate.
     */
    public String AppId = "YOUR_APP_ID";
    // 腾讯云账户secretId
    public String SecretId = "YOUR_SECRET_ID";
    // 腾讯云账户secretKey
    public String Secretkey = "YOUR_SECRET_KEY";
    //来电动画
    private Handler mHandler;
    /**
     * Status-label animation: each run writes the current dots to both labels, reposts itself
     * after 200 ms, then advances "." to ".." to "..." to "" and back to ".". It keeps running
     * until removeCallbacks is called on mHandler.
     */
    private Runnable mDotAnimRunable = new Runnable() {
        private String dotStr = ".";

        @Override
        public void run() {
            tv_call_connect.setText("连接中" + dotStr);
            tv_call_reflection.setText("思考中" + dotStr);
            mHandler.postDelayed(this, 200);
            dotStr = dotStr.length() == 0 ? "." : dotStr.length() == 1 ? ".." : dotStr.length() == 2 ? "..." : "";
        }
    };
    /**
     * Subscription key and region passed to SpeechConfig.fromSubscription in onCreate.
     */
    private static String speechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static String serviceRegion = "chinaeast2";
    /**
     * Set from lang_id in setDataRoleInfo. A value of 1 sends every recording to QCloud; any other
     * value lets recordFilePath pick the engine from lugid.
     */
    private int is_speech; //语音识别方式，1为腾讯语音识别
    /**
     * Fallback line in the role's language, spoken as an AI message whenever recognition fails or
     * returns nothing.
     */
    String do_you_say = "";
    private String is_double_content_txt,lang_name;//语言配置
    /**
     * Pause state: 0 is running, 1 means paused with the last AI audio to be replayed on resume,
     * and 2 means paused while recording so resume restarts recording. textToSpeech only autoplays
     * when this is not 1.
     */
    private int play_voice;
    private String difficulty = "初级";//难度
    private String word_size = "标准";//文本长度
    private String listen_open = "0";//听写模式
    private String correction_open = "0";//纠错功能
    /**
     * Compared with 2 in setQCloudOne to choose the recognition engine.
     */
    private int is_double; //是否是双语对话
    private boolean isPlay; //标志是否在播放语音
    /**
     * Row whose audio was last started. onPause, setOrleVoice and the pause button reset this
     * row's playing flags.
     */
    private int play_old_position = 0; //标志上次播放的text下标
    /**
     * Playback rate passed to playMusic: 0.75, 1.0 or 1.5, depending on the role's speed_setting.
     */
    private float speed_setting = 1f;
    /**
     * Remaining free seconds for non-VIP users. It comes from sum_free_time and outTimer lowers it
     * by one each tick.
     */
    private int totaltime = 10;
    /**
     * Language id as a string; the engine-selection switches in recordFilePath and setQCloudOne
     * match on "1" to "4".
     */
    private String lugid = "4";
    private OralLanguageBean oralBean = new OralLanguageBean();
    /**
     * Usage reporter that calls postSetUseTime every 5 seconds; it is paused and resumed with the
     * activity.
     */
    private CountDownTimerExt timer = null;
    private RoleInfoBean.DataBean roledatabean;
    private boolean is_text; //标志是否开启字幕显示
    String result_content = "";
    /**
     * One-second countdown over the free time that ends the call when it runs out.
     */
    private CountDownTimerExt outTimer;//时间倒计时
    private long startTime;
    /**
     * Both startTime and lastSoundTime take the same instant here; setOrleVoice resets them at the
     * start of each recording.
     */
    private long lastSoundTime = startTime = System.currentTimeMillis(); // 上一次检测到声音的时间
    /**
     * Compared by isSilent against the sum of absolute byte values in a buffer, not their mean.
     * Example: 200 bytes of magnitude 4 sum to 800, which is silent.
     */
    private static final int SILENCE_THRESHOLD = 1000; // 静音阈值，小于该声音量时认为是静音

    private static final int SILENCE_DURATION = 2000; //静音跳过时间。2秒静音

    /**
     * Becomes true once a loud chunk arrives in the current recording. It keeps the 3-second
     * silence rule from ending a recording before the user has said anything.
     */
    private boolean isLast;
    /**
     * Accumulates recognized segments of one recording, each followed by two spaces. It is
     * replaced with a new builder at the start of each recognition.
     */
    StringBuilder speech_text = new StringBuilder();
    /**
     * Mean absolute byte value a recorded chunk must reach to count as speech.
     */
    private int volumeThreshold = 38;
    private String audioPath_kouyu;
    private String audioPath_name;
    private String audioPath;
    /**
     * Hard cap on one recording's length. It is null when no cap is running and is set back to
     * null whenever it is cancelled.
     */
    private CountDownTimer countDownTimer;
    private int time = 0;
    /**
     * Recording cap in milliseconds: 30 s for lang_id 1 and 2, 60 s for 3 and 4, chosen in
     * downTime.
     */
    private long voice_total = 30 * 1000;
    /**
     * Created anew for each file recognition and released on both cancel and session-stop events.
     */
    private static Semaphore stopTranslationWithFileSemaphore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views are bound and the adapter is built before the ringing sound
        // starts, because that sound's completion leads through postGetRoleInfo to
        // setDataRoleInfo, which uses callAdapter and speechConfig.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_call);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtil.setDarkMode(this);
        role_ai_id = getIntent().getIntExtra("role_ai_id", 0);
        if (recognizer == null) {
            recognizer = new QCloudOneSentenceRecognizer(this, AppId, SecretId, Secretkey);
            recognizer.setCallback(this);
        }
        speechConfig = SpeechConfig.fromSubscription(speechSubscriptionKey, serviceRegion);
        // Default voice used until setDataRoleInfo switches to the role's voice and rebuilds the
        // synthesizer.
        speechConfig.setSpeechSynthesisVoiceName("en-US-AvaMultilingualNeural");
        synthesizer = new SpeechSynthesizer(speechConfig);
        speechRecognizer = new SpeechRecognizer(speechConfig);
        //构建通话资源
        String playUri = RawResourceDataSource.buildRawResourceUri(R.raw.call_phone).toString();
        setAdapter();
        audioRecorder = AudioRecorder.getInstance();
        // Type 1 is the ringing sound; once it ends the role info is requested.
        setPlayCall(1, playUri);
    }

    private void setPlayCall(int type, String playUri) {
        // Plays a one-shot sound, then acts on type: 1 requests the role info, and 2 posts
        // "TimeOver" and closes the screen. The error listener does the same as the completion
        // listener, so a sound that fails to play still moves the call on.
        try {
            SMediaExoPlayManger.getInstance().playMusic(-1, playUri, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int current_position) {
                    LogUtil.e("type=========1====" + type);
                    if (type == 2) {
                        EventBus.getDefault().post("TimeOver");
                        finish();
                    } else if (type == 1) {
                        postGetRoleInfo();
                    }
                }
            }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                @Override
                public void playMusicError(int current_position) {
                    if (type == 2) {
                        EventBus.getDefault().post("TimeOver");
                        finish();
                    } else if (type == 1) {
                        postGetRoleInfo();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Vertical list over beanlist; it must exist before any row is added.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        callAdapter = new OralCallAdapter(this, beanlist);
        recyclerView.setAdapter(callAdapter);
    }

    private void postGetRoleInfo() {
        // Starts the "connecting" dots, which stay until a failure here or until AI audio is
        // ready.
        tv_call_connect.setVisibility(View.VISIBLE); // 设置动画
        mHandler = new Handler(getMainLooper());
        mHandler.post(mDotAnimRunable);
        // Request envelope shared with postAiInstructions and postSetUseTime: sign code, app key
        // and token plus call-specific fields, serialized to JSON, AES-encrypted and sent as the
        // single form field encode_mcaesdata. If a field throws, the fields after it stay unset
        // and the request is still sent.
        Map<String, String> map = new HashMap<>();
        BaseRequestBean ses = new BaseRequestBean();
        try {
            ses.signcode = RendaVanApplication.mSignCode.signcode();
            ses.key = User.getAppKey(RendaVanApplication.getContext());
            ses.token = User.getToken(RendaVanApplication.getContext());
            ses.type = "1";
            ses.role_id = role_ai_id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将对象转换为 JSON 字符串
        String wid = new Gson().toJson(ses);
        String encryptedData = AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptedData);
        RetrofitClientAi.request(RoleCallActivity.this, RetrofitClientAi.createApi().postGetDefaultRoleInfo(map), new IResponseListener<RoleInfoBean>() {
            @Override
            public void onSuccess(RoleInfoBean bean) {
                //发送请求成功
                if (bean.code.equals("10000")) {
                    if (bean.data != null) {
                        setDataRoleInfo(bean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // On network failure the animation stops and the connecting label is hidden before
                // the toast.
                mHandler.removeCallbacks(mDotAnimRunable);
                tv_call_connect.setVisibility(View.GONE);
                ToastUtil.showCenterShort(RoleCallActivity.this, "信息错误，请联系助教~");
            }
        });
    }

    private void setDataRoleInfo(RoleInfoBean.DataBean data) {
        // Copies the role settings into fields. Empty or null correction_open and listen_open
        // default to "1", word_size to 标准 and difficulty to 初级.
        roledatabean = data;
        role_ai_id = data.id;
        lugid = data.lang_id + "";
        is_vip = data.is_vip;
        voiceName = data.voice;
        lang_name = data.lang_name;
        if (data.correction_open == null || "".equals(data.correction_open)) {
            correction_open = "1";
        } else {
            correction_open = data.correction_open;
        }
        if (data.listen_open == null || "".equals(data.listen_open)) {
            listen_open = "1";
        } else {
            listen_open = data.listen_open;
        }
        if (data.word_size == null || "".equals(data.word_size)) {
            word_size = "标准";
        } else {
            word_size = data.word_size;
        }

        if (data.difficulty == null || "".equals(data.difficulty)) {
            difficulty = "初级";
        } else {
            difficulty = data.difficulty;
        }

        // Only lang_id 1 (es-ES) and 2 (fr-FR) set a recognition language; other ids keep the
        // config's default.
        if (data.lang_id == 1) {
            speechConfig.setSpeechRecognitionLanguage("es-ES");
        } else if (data.lang_id == 2) {
            speechConfig.setSpeechRecognitionLanguage("fr-FR");
        }
        if (speechConfig != null) {
            // A new synthesizer picks up the role's voice; per-turn synthesizers also reuse this
            // config.
            speechConfig.setSpeechSynthesisVoiceName(data.voice);
            synthesizer = new SpeechSynthesizer(speechConfig);
        }
        //语速设置
        switch (data.speed_setting) {
            case "较慢":
                speed_setting = 0.75f;
                break;
            case "标准":
                speed_setting = 1.0f;
                break;
            case "较快":
                speed_setting = 1.5f;
                break;
        }
        //语法纠错
        optimize_instruction = "根据上文，请帮我优化以下回复上文的句子，直接输出优化后的" + data.lang_name + "句子即可：";
        // With no server-side system instruction, the system prompt is built from the learner
        // settings and the AI persona fields. Otherwise the server's instruction is used as is,
        // and the opening user prompt is rewritten to ask for a short dialogue entirely in
        // lang_name, matched to the learner's level.
        if (data.system_instruct == null || "".equals(data.system_instruct)) {
            sys_ai_content = "用户信息\n" +
                    "学习语言：" + data.lang_name + "\n" +
                    "对话阶段：" + data.lang_tags + "\n" +
                    "词汇难度：" + difficulty + "\n" +
                    "对话等级：" + data.grade_level + "\n" + data.grade_level_content + "\n" +
                    "\n" +
                    "AI老师信息\n" +
                    "姓名：" + data.name + "\n" +
                    "年龄：" + data.age + "\n" +
                    "性别：" + data.sex + "\n" +
                    "职业：" + data.career + "\n" +
                    "个性特点：" + data.personality + "\n" +
                    "兴趣爱好：" + data.interest + "\n" +
                    "语言风格：" + data.language + "\n" +
                    "个人简介：" + data.introduction + "\n" +
                    "主要功能：" + data.function_content + "\n" +
                    "回复语言:请使用" + data.lang_name + "回复";
        } else {
            sys_ai_content = data.system_instruct;
            user_ai_content = "你好，我的" + data.lang_name + data.grade_level_content + "根据我的" + data.lang_name + "等级开始简短地用" + data.lang_name + "与我对话。全程用" + data.lang_name + "。";
        }
        // Hands the adapter the synthesizer, language id and avatar URL it needs to draw and voice
        // AI rows.
        callAdapter.setAiAvar(synthesizer, lugid, data.profile_photo);
        profile_photo = data.profile_photo;
        ivTitleimg.setVisibility(View.GONE);
        GlideUtil.showHead(data.profile_photo, ivAiAvar, R.drawable.xiesitouxiang);
        titleTitleText.setText(data.name);
        totaltime = data.sum_free_time;
        invite_code_open = data.invite_code_open;
        // lang_id 1 (Spanish) and 2 (French) set is_speech to 2 and use cognitive-services
        // recognition. lang_id 3 (Korean) and 4 (English) set it to 1 and use QCloud. Each case
        // also sets the fallback question in that language. Other ids leave is_speech at 0, so
        // recordFilePath falls back to its lugid switch.
        switch (data.lang_id) {
            case 1:
                is_speech = 2;
                do_you_say = "¿Qué quiere decir?";
                is_double_content_txt = "你好！我是你的西班牙语老师，今天我们开始学习一些简单的西班牙语。首先，让我问你一个问题：你好吗？这是西班牙语中的\"你好\"，读作\"Hola\"。";
                break;
            case 2:
                is_speech = 2;
                do_you_say = "Que voulez-vous dire?";
                is_double_content_txt = "你好！我是您的法语老师，今天我们来学习一些简单的法语问候语。请问您知道怎么用法语打招呼吗？";
                break;
            case 3:
                is_speech = 1;
                do_you_say = "무슨 말을 하시려고요?";
                is_double_content_txt = "你好！很高兴见到你。今天我们将开始学习一些基础的韩语问候语。首先，请尝试跟我读出这句话：“안녕하세요。”（你好。）这句话在韩语中非常常见，用于问候。请在读完之后告诉我你的感受。";
                break;
            case 4:
                is_speech = 1;
                do_you_say = "What do you want to say?";
                is_double_content_txt = "你好啊，我是你的英语老师，今天我们就开始学习英语了，你准备好了吗？";
                break;
        }
        // VIP calls hide the timer and start without time limits. Non-VIP calls with seconds left
        // start the free-time countdown and the 5-second usage reports around the first AI turn.
        // Non-VIP calls with none left end at once.
        if (is_vip == 1) {
            titleToolButton.setVisibility(View.INVISIBLE);
            // With welcome_msg_open set to 1, the stored greeting is shown and spoken directly,
            // with no AI request.
            if (data.welcome_msg_open == 1) {
                setAiMsgContent(data.welcome_msg);
            } else {
                postAiInstructions("user",user_ai_content);
            }
        } else if (totaltime > 0) {
            pairexcerciseTime();
            beanlist.clear();
            if (data.welcome_msg_open == 1) {
                setAiMsgContent(data.welcome_msg);
            } else {
                postAiInstructions("user",user_ai_content);
            }
            setTime(); // 每5秒上传一次使用时间
        } else {
            setTimeOut();
        }
    }

    /**
     * 请使用streamProcessResult 接口
     *
     * @param role
     * @param content
     */
    final void postAiInstructions(String role, String content) {
        // Requests the next AI reply. It shows the "thinking" dots, builds a message list from the
        // transcript, adds an empty AI placeholder row and sends the list. The reply is written
        // into that placeholder through setAiContent, using its index orallength, which is saved
        // before the async call.
        tv_call_stop.setVisibility(View.GONE);
        tv_call_reflection.setVisibility(View.VISIBLE);
        mHandler = new Handler(getMainLooper());
        mHandler.post(mDotAnimRunable);
        List<BaseRequestMsgBean> beanbaselist = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        BaseRequestBean ses = new BaseRequestBean();
        beanbaselist.clear();
        if (beanlist != null && beanlist.size() > 0) {
            OralLanguageBean oral1 = new OralLanguageBean();
            OralLanguageBean oral2 = new OralLanguageBean();
            // Walks from the newest row backwards. After the first row, each row must differ in
            // itemType from the row after it, otherwise collection stops, so only the trailing run
            // of alternating turns is sent. Example: oldest to newest AI, user, AI, user all
            // alternate and become assistant, user, assistant, user. If the newest two are both
            // user rows, collection stops after the newest one.
            for (int i = beanlist.size() - 1; i >= 0; i--) {
                oral2 = beanlist.get(i);
                if (oral1 == null) {
                    beanbaselist.add(0, new BaseRequestMsgBean("user", beanlist.get(i).content));
                } else {
                    if (oral1.itemType == oral2.itemType) { //如果相邻两条消息类型相同，则拦截，不再向前收集
                        break;
                    } else {
                        if (beanlist.get(i).itemType == 2) {
                            beanbaselist.add(0, new BaseRequestMsgBean("user", beanlist.get(i).content));
                        } else {
                            // AI rows with empty content (for example a placeholder still waiting
                            // for its reply) are sent as a newline rather than an empty string.
                            String newcontent = "\n";
                            if (beanlist.get(i).content != null && !beanlist.get(i).content.isEmpty()) {
                                newcontent = beanlist.get(i).content;
                            }
                            beanbaselist.add(0, new BaseRequestMsgBean("assistant", newcontent));
                        }
                    }
                }
                // Caps the collected history at 19 entries before the system prompt is added.
                if (beanbaselist.size() >= 19) { //条数控制在19条以内，
                    break;
                } else {
                    oral1 = beanlist.get(i);
                }
            }
            // Makes sure the first message after the system prompt comes from the user role. Under
            // the cap, the opening user prompt is added in front. At the cap, the leading
            // assistant message is dropped instead.
            if (beanbaselist.size() > 0) { //这步控制保证列表第一条数据为user的角色
                if (beanbaselist.size() < 19) {
                    if (!"user".equals(beanbaselist.get(0).Role)) {
                        beanbaselist.add(0, new BaseRequestMsgBean("user", user_ai_content));
                    }
                } else {
                    if (!"user".equals(beanbaselist.get(0).Role)) {
                        beanbaselist.remove(0);
                    }
                }
            }
            beanbaselist.add(0, new BaseRequestMsgBean("system", sys_ai_content));
        } else {//对话框为空正常对话
            beanbaselist.add(0, new BaseRequestMsgBean("system", sys_ai_content));
        }
        if (beanbaselist.size() > 0) {
            // The new message is appended only when the history does not already end with a user
            // turn. In the recognition path the user's row is already in beanlist and last, so its
            // text is not sent twice.
            if (!"user".equals(beanbaselist.get(beanbaselist.size() - 1).Role)) {
                beanbaselist.add(new BaseRequestMsgBean(role, content));
            }
        }

        // Empty AI placeholder row that shows the pending reply in the list; the response fills it
        // in by index.
        oralBean = new OralLanguageBean();
        oralBean.ai_id = role_ai_id + "";
        oralBean.content = "";
        oralBean.create_time = System.currentTimeMillis();
        oralBean.translate = "";
        oralBean.itemType = 1;
        oralBean.isSpeech = 0;
        oralBean.pronunciation = 0;
        beanlist.add(oralBean);
        callAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
        int orallength = beanlist.size() - 1;
        try {
            ses.signcode = RendaVanApplication.mSignCode.signcode();
            ses.key = User.getAppKey(RendaVanApplication.getContext());
            ses.token = User.getToken(RendaVanApplication.getContext());
            ses.Messages = beanbaselist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String wid = new Gson().toJson(ses);
        String encryptedData = AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptedData);
        RetrofitClientAiten.request(RoleCallActivity.this, RetrofitClientAiten.createApi().streamProcessResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean bean) {
                // Any code other than "10000" only shows a toast, and the placeholder row keeps
                // its empty content.
                if (bean.code.equals("10000")) {
                    if (bean.data != null) {
                        setAiContent(bean.data, orallength);
                    }
                } else {
                    ToastUtil.showCenterShort(RoleCallActivity.this, "信息错误，请联系助教~");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(RoleCallActivity.this, "信息错误，请联系助教~");
            }
        },false);
    }

    private void setAiContent(StreamProcessResultBean.DataBean data, int orallength) {
        // Writes the reply into the placeholder row and redraws it. The scroll is posted so it
        // runs after the list has been laid out with the new content.
        int length = orallength;
        String textTocontent = data.content;
        beanlist.get(length).content = textTocontent;
        callAdapter.notifyItemChanged(length);
        if (length == callAdapter.getItemCount() - 1) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                }
            });
        }
        // Each reply gets its own WAV file, named with the current milliseconds, and a synthesizer
        // bound to that file. Synthesis then runs on a worker thread because SpeakText blocks
        // until the audio is done.
        filename = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
        AudioConfig config = AudioConfig.fromWavFileOutput(filename);
        synthesizer = new SpeechSynthesizer(speechConfig, config);
        UiUtil.postThread(new Runnable() {
            @Override
            public void run() {
                textToSpeech(textTocontent, length);
            }
        });
        LogUtil.e(beanlist.toString());
    }

    final void setAiMsgContent(String content) {
        // Adds an AI line whose text is already known (the greeting or the do_you_say fallback)
        // and speaks it. No server request is made, so the text enters the history only as a
        // transcript row.
        oralBean = new OralLanguageBean();
        oralBean.ai_id = role_ai_id + "";
        oralBean.content = content;
        oralBean.create_time = System.currentTimeMillis();
        oralBean.translate = "";
        oralBean.itemType = 1;
        oralBean.isSpeech = 0;
        oralBean.pronunciation = 0;
        beanlist.add(oralBean);
        callAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
        int orallength = beanlist.size() - 1;
        filename = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
        AudioConfig config = AudioConfig.fromWavFileOutput(filename);
        synthesizer = new SpeechSynthesizer(speechConfig, config);
        UiUtil.postThread(new Runnable() {
            @Override
            public void run() {
                textToSpeech(beanlist.get(orallength).content, orallength);
            }
        });
        LogUtil.e(beanlist.toString());
    }

    //文本转音频
    private void textToSpeech(String result, int i) {
        // Runs on a worker thread. Markup characters such as * / [ ] | _ - and several quote and
        // bracket marks become spaces so they are not read aloud, for example "**Hola** - ¿qué
        // tal?" is spoken without the asterisks or dash. The row still keeps the original text.
        try {
            String content = result.replace("*", " ").replace("/", " ").replace("[", " ").replace("]", " ").replace("|", " ").replace("_", " ").replace("-", " ");
            content = content.replace("\"", " ").replace("'", " ").replace("“", " ").replace("【", " ").replace("】", " ");
            content = content.replace("”", " ");
            LogUtil.e("需要转成语音的文字===============" + content);
            // Blocks until synthesis finishes or is cancelled; the audio goes to the file bound to
            // this synthesizer.
            SpeechSynthesisResult speechSynthesisResult = synthesizer.SpeakText(content);
            if (speechSynthesisResult.getReason() == ResultReason.SynthesizingAudioCompleted) {
                //文字转语音成功
                int pos = i;
                String text = result;
                // Row updates are posted back to the UI thread. The row gets its original text and
                // WAV path. It is then played, unless the call is paused (play_voice 1), in which
                // case only its position is saved so resume can replay it.
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pos != -1) {
                            beanlist.get(pos).content = text;
                            beanlist.get(pos).microsoft_audio_url = filename;
                            if (pos == callAdapter.getItemCount() - 1) {
                                recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                            }
                        }
                        if (play_voice != 1) {
                            setPlayVoices(pos, filename);
                        } else {
                            play_old_position = pos;
                            if (mHandler != null) {
                                LogUtil.e("销毁mHandler================");
                                mHandler.removeCallbacks(mDotAnimRunable);
                                tv_call_reflection.setVisibility(View.GONE);
                                tv_call_connect.setVisibility(View.GONE);
                                tv_call_stop.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                LogUtil.e(filename + "=================112");
            } else if (speechSynthesisResult.getReason() == ResultReason.Canceled) {
                // On cancellation the row is marked not playing and redrawn; no audio path is
                // stored for it.
                SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult);
                String errorDetails = cancellation.toString();
                String message = "Error synthesizing. Error detail: " + System.lineSeparator() + errorDetails + System.lineSeparator() + "Did you update the subscription info?";
                LogUtil.e("错误信息" + message);
                int pos = i;
                String text = result;
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pos != -1) {
                            beanlist.get(pos).content = text;
                            beanlist.get(pos).isSpeech = 0;
                            beanlist.get(pos).speech_num = 1;
                            callAdapter.notifyItemChanged(pos);
                        }
                    }
                });
            }
            // Closes the result to free the SDK's native resources for this synthesis.
            speechSynthesisResult.close();
        } catch (Exception ex) {
            // Any exception gets the same handling as a cancellation, so the row still shows its
            // text.
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
            int pos = i;
            String text = result;
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (pos != -1) {
                        beanlist.get(pos).content = text;
                        beanlist.get(pos).isSpeech = 0;
                        beanlist.get(pos).speech_num = 1;
                        callAdapter.notifyItemChanged(pos);
                    }
                }
            });
        }
    }

    //播放音频转换
    private void setPlayVoices(int pos, String filename) {
        // Plays a row's WAV at speed_setting and doubles as a toggle. For the last-played row, it
        // stops if that row is playing and starts it otherwise. For a different row, it resets the
        // old row, stops the player and starts the new one. Normal completion hands the turn to
        // the user through setOrleVoice. A playback error only resets the row, so no recording
        // starts.
        if (mHandler != null) {
            LogUtil.e("销毁mHandler================");
            mHandler.removeCallbacks(mDotAnimRunable);
            tv_call_reflection.setVisibility(View.GONE);
            tv_call_connect.setVisibility(View.GONE);
            tv_call_stop.setVisibility(View.VISIBLE);
        }
        // isPlay lets the pause button know that audio has to be stopped.
        isPlay = true;
        LogUtil.e("播放缓存录音===========");
        if (pos != -1) {
            if (play_old_position == pos) {
                if (beanlist.get(play_old_position).isSpeech == 1) {
                    beanlist.get(play_old_position).isSpeech = 0;
                    beanlist.get(play_old_position).speech_num = 1;
                    callAdapter.notifyItemChanged(play_old_position);
                    SMediaExoPlayManger.getInstance().stopMediaPlayer02();
                } else {
                    beanlist.get(pos).isSpeech = 1;
                    callAdapter.notifyItemChanged(pos);
                    SMediaExoPlayManger.getInstance().playMusic(0, speed_setting, filename, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                        @Override
                        public void playMusicComplete(int current_position) {
                            try {
                                beanlist.get(pos).isSpeech = 0;
                                beanlist.get(pos).speech_num = 1;
                                callAdapter.notifyItemChanged(pos);
                                if (pos == callAdapter.getItemCount() - 1) {
                                    recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                                }
                                setOrleVoice();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                        @Override
                        public void playMusicError(int current_position) {
                            beanlist.get(pos).isSpeech = 0;
                            beanlist.get(pos).speech_num = 1;
                            callAdapter.notifyItemChanged(pos);
                            if (pos == callAdapter.getItemCount() - 1) {
                                recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            } else {
                beanlist.get(play_old_position).isSpeech = 0;
                beanlist.get(play_old_position).speech_num = 1;
                beanlist.get(pos).isSpeech = 1;
                callAdapter.notifyItemChanged(play_old_position);
                callAdapter.notifyItemChanged(pos);
                SMediaExoPlayManger.getInstance().stopMediaPlayer02();
                SMediaExoPlayManger.getInstance().playMusic(0, speed_setting, filename, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                    @Override
                    public void playMusicComplete(int current_position) {
                        try {
                            beanlist.get(pos).isSpeech = 0;
                            beanlist.get(pos).speech_num = 1;
                            callAdapter.notifyItemChanged(pos);
                            if (pos == callAdapter.getItemCount() - 1) {
                                recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                            }
                            setOrleVoice();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                    @Override
                    public void playMusicError(int current_position) {
                        beanlist.get(pos).isSpeech = 0;
                        beanlist.get(pos).speech_num = 1;
                        callAdapter.notifyItemChanged(pos);
                        if (pos == callAdapter.getItemCount() - 1) {
                            recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
            // Recorded last, so the branch above compares against the previously played row.
            play_old_position = pos;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the timers paused in onPause, so free time and usage reporting stop while the
        // screen is in the background.
        if (outTimer != null) {
            outTimer.resume();
        }
        if (timer != null) {
            timer.resume();
        }
    }

    private void setTime() {
        // Ten hours (36,000,000 ms) with a 5-second tick, so each tick reports 5 used seconds. The
        // null check keeps a second reporter from starting.
        if (timer == null) {
            timer = new CountDownTimerExt(60 * 60 * 1000 * 10, 5 * 1000) {
                @Override
                public void onTimerTick(long millisUntilFinished) {
                    postSetUseTime("5");
                }

                @Override
                public void onTimerFinish() {
                }
            };
            timer.start();
        }
    }

    /**
     * 总计时
     */
    public void pairexcerciseTime() {
        if (outTimer == null) {
            // Counts down totaltime seconds at one tick per second; each tick decrements totaltime
            // and redraws the label. Example: 125 seconds left shows "02:04" after the first tick.
            outTimer = new CountDownTimerExt(totaltime * 1000, 1000) {
                @Override
                public void onTimerTick(long millisUntilFinished) {
                    totaltime--;
                    titleToolButton.setText(getTime(totaltime));
                }

                @Override
                public void onTimerFinish() {
                    titleToolButton.setText("00:00");
                    setTimeOut();
                }
            };
            outTimer.start();
        }
    }


    static private String getTime(long second) {
        // Under a minute gives "00:ss". Otherwise it gives minutes:seconds, each padded to two
        // digits by the "00" pattern. Minutes are not capped: 45 gives "00:45" and 3725 gives
        // "62:05".
        if (second < 60) {
            return "00:" + fromatLong("00", second);
        } else {
            return fromatLong("00", second / 60) + ":" + fromatLong("00", second % 60);
        }
    }

    static private String fromatLong(String pattern, long num) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(num);
    }

    private void setTimeOut() {
        // Posts the "TimeOver" event before closing; hang-up and the back key post the same event.
        EventBus.getDefault().post("TimeOver");
        finish();
    }

    private void postSetUseTime(String call_time) {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean ses = new BaseRequestBean();
        try {
            ses.signcode = RendaVanApplication.mSignCode.signcode();
            ses.key = User.getAppKey(RendaVanApplication.getContext());
            ses.token = User.getToken(RendaVanApplication.getContext());
            // Reports the seconds used in the same encrypted envelope. The response is not acted
            // on, and failures are only logged.
            ses.times = call_time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将对象转换为 JSON 字符串
        String wid = new Gson().toJson(ses);
        String encryptedData = AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptedData);
        RetrofitClientAi.request(RoleCallActivity.this, RetrofitClientAi.createApi().postSetUseTime(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                //发送请求成功
                if (bean.getCode().equals("10000")) {
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                //发送请求失败
                LogUtil.e(e.getEmsg() + "=======");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses both timers, clears the playing state of the last-played row and stops the
        // player. The size check keeps play_old_position from indexing an empty list.
        if (outTimer != null) {
            outTimer.pause();
        }
        if (timer != null) {
            timer.pause();
        }
        if (beanlist != null && beanlist.size() > 0) {
            beanlist.get(play_old_position).isSpeech = 0;
            beanlist.get(play_old_position).speech_num = 1;
            callAdapter.notifyItemChanged(play_old_position);
        }
        isPlay = false;
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();
    }

    /**
     * 获取语音识别接口
     *
     * @param oneSentenceRecognizer
     * @param result                语音识别结果
     * @param exception             语音识别异常
     */
    @Override
    public void recognizeResult(QCloudOneSentenceRecognizer oneSentenceRecognizer, String result, Exception exception) {
        // QCloud result callback. An exception, an empty result, or JSON whose Response.Result is
        // missing or empty all speak the do_you_say fallback. A non-empty transcription is added
        // as a user row (itemType 2) and the next AI reply is requested.
        if (exception != null) {
            LogUtil.e("语音识别错误" + "====result: " + result + "exception msg: " + exception + exception.getLocalizedMessage());
            setAiMsgContent(do_you_say);
        } else {
            LogUtil.e("语音识别返回数据result: " + result);
            LogUtil.e("语音识别====成功");
            if (result == null || "".equals(result)) {
                setAiMsgContent(do_you_say);
            } else {
                // The raw result is a JSON string that is parsed into QcloudCallbackBean to reach
                // Response.Result.
                QcloudCallbackBean voice_bean = new Gson().fromJson(result, QcloudCallbackBean.class);
                if (voice_bean != null && voice_bean.Response != null && voice_bean.Response.Result != null && !"".equals(voice_bean.Response.Result)) {
                    OralLanguageBean userBean = new OralLanguageBean();
                    result_content = voice_bean.Response.Result;
                    userBean.ai_id = role_ai_id + "";
                    userBean.content = voice_bean.Response.Result;
                    userBean.create_time = System.currentTimeMillis();
                    userBean.translate = "";
                    userBean.itemType = 2;
                    userBean.isSpeech = 0;
                    beanlist.add(userBean);
                    callAdapter.setNewData(beanlist);
                    recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                    postAiInstructions("user",result_content);
                } else {
                    setAiMsgContent(do_you_say);
                }
            }
        }
    }


    private int calculateVolume(byte[] buffer, int readSize) {
        // Mean absolute byte value over the whole buffer, used as a rough loudness measure.
        // Example: {10, -20, 30, -40} gives 100 / 4 = 25, which is below volumeThreshold 38.
        int sum = 0;
        for (byte b : buffer) {
            sum += Math.abs(b);
        }
        return sum / buffer.length;
    }

    private boolean isSilent(byte[] buffer) {
        // Unlike calculateVolume, compares the total rather than the mean, so the result depends
        // on buffer length.
        int sum = 0;
        for (byte b : buffer) {
            sum += Math.abs(b);
        }
        LogUtil.e(sum + "静音阈=值录音停顿了");
        return sum < SILENCE_THRESHOLD;
    }

    private void setOrleVoice() {
        // Starts the user's turn. It hides the status labels, shows the recording animation,
        // resets the silence tracking and the last-played row, and stops any audio. It then starts
        // a recording and its time cap, but only when the recorder is not already running.
        isPlay = false;
        tv_call_reflection.setVisibility(View.GONE);
        tv_call_connect.setVisibility(View.GONE);
        tv_call_stop.setVisibility(View.GONE);
        tvCallText.setVisibility(View.VISIBLE);
        ivCallGif.setVisibility(View.VISIBLE);
        // Resetting isLast and lastSoundTime means silence at the start of this recording cannot
        // end it.
        isLast = false;
        startTime = System.currentTimeMillis();
        lastSoundTime = startTime;
        if (beanlist != null && beanlist.size() > 0) {
            beanlist.get(play_old_position).isSpeech = 0;
            beanlist.get(play_old_position).speech_num = 1;
            callAdapter.notifyItemChanged(play_old_position);
        }
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();
        GlideLoadUtils.getInstance().glideLoadasGif(RoleCallActivity.this, R.mipmap.icon_ai_call_voice, ivCallGif, R.mipmap.icon_bule_no_play);
        if (audioRecorder != null && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
            String fileName = simpleDateFormat.format(new Date());
            // Each recording gets a timestamp-based file name.
            audioRecorder.createDefaultAudio(fileName);
            audioRecorder.startRecord( new RecordStreamListener() {
                @Override
                public void recordOfByte(byte[] buffer, int start, int end) {
                    // Called for each recorded chunk. A chunk with mean level of at least 38
                    // counts as speech and updates lastSoundTime. After speech has been heard,
                    // 3000 ms without loud chunks ends the recording. Example: last loud chunk at
                    // 5.0 s, and a chunk at 8.0 s stops it.
                    int volume = calculateVolume(buffer, start);
                    LogUtil.e(start + "录音音量变化====" + volume);
                    long currentTime = System.currentTimeMillis();
                    if (volume >= volumeThreshold) {
                        lastSoundTime = currentTime; // 更新上一次出现声音的时间戳
                        isLast = true;
                    }
                    // 说过话之后静音超过3秒，则默认用户已经说完话
                    LogUtil.e((currentTime - lastSoundTime) + "录音相差值====");
                    if ((currentTime - lastSoundTime) >= 3000 && isLast) {
                        LogUtil.e("录音停顿了3秒了");
                        setViewVisible();
                    }
                }

                @Override
                public void recordFilePath(String filePath, String fileName) {
                    // Full path of the finished recording, read later by both recognizers.
                    audioPath = filePath + fileName;
                    audioPath_kouyu = filePath;
                    audioPath_name = fileName;
                    LogUtil.e("AudioRecorder", audioPath + "success" + "==============\n" +
                            "audioPath_kouyu" + audioPath_kouyu + "\n" +
                            "audioPath_name" + audioPath_name);
                    // Chooses the engine. is_speech 1 always uses QCloud. Otherwise lugid "1" or
                    // "2" uses cognitive services on a worker thread, since it blocks on
                    // future.get(), and "3" or "4" uses QCloud. Nothing runs if the activity is
                    // finishing or destroyed.
                    if (!isFinishing() && !isDestroyed()) {
                        if (is_speech == 1) { //腾讯语音识别
                            LogUtil.e("腾讯语音识别================");
                            setQCloudOne();
                        } else { //按语言选择识别方式
                            switch (lugid) {
                                case "1":
                                case "2":
                                    UiUtil.postThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.e("微软语音识别================");
                                            if (speechRecognizer != null) {
                                                setMicrosoftSpeechToText();
                                            }
                                        }
                                    });
                                    break;
                                case "3":
                                case "4":
                                    LogUtil.e("腾讯语音识别================");
                                    if (recognizer != null) {
                                        setQCloudOne();
                                    }
                                    break;
                            }
                        }
                    } else {
                        LogUtil.e("页面已经消耗不操作了===============");
                    }
                }
            });
            downTime();
        }
    }

    //微软语音转文字
    private void setMicrosoftSpeechToText() {
        try {
            // Recognizes the recorded WAV with continuous recognition. Final segments are
            // collected in speech_text. When the end of the file is reached, the joined text
            // becomes a user row and starts the next AI turn; empty text falls back to do_you_say.
            // SDK errors and exceptions also fall back.
            speech_text = new StringBuilder();
            audioConfig = AudioConfig.fromWavFileInput(audioPath);
            if (speechRecognizer != null) {
                // The previous recognizer (the one from onCreate, or the one from the last turn)
                // is stopped and closed before it is replaced.
                speechRecognizer.stopContinuousRecognitionAsync().get();
                speechRecognizer.close();
            }
            speechRecognizer = new SpeechRecognizer(speechConfig, audioConfig);
            stopTranslationWithFileSemaphore = new Semaphore(0);
            speechRecognizer.recognizing.addEventListener((s, e) -> {
                LogUtil.e("speechRecognizer" + "RECOGNIZING: Text=" + e.getResult().getText());
            });
            speechRecognizer.recognized.addEventListener((s, e) -> {
                if (e.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    LogUtil.e("speechRecognizer" + "RECOGNIZED: Text=" + e.getResult().getText());
                    // Only RecognizedSpeech results are kept; NoMatch segments are only logged.
                    speech_text.append(e.getResult().getText() + "  ");
                    LogUtil.e("speechRecognizer最终识别结果" + speech_text.toString());
                } else if (e.getResult().getReason() == ResultReason.NoMatch) {
                    LogUtil.e("speechRecognizer" + "NOMATCH: Speech could not be recognized.");
                }
            });
            speechRecognizer.canceled.addEventListener((s, e) -> {
                LogUtil.e("speechRecognizer" + "CANCELED: Reason=" + e.getReason());
                // Reason EndOfStream is how the file input reports it has been fully read, so the
                // collected text is final at this point. UI work is posted to the main thread and
                // skipped if the activity is closing.
                if (e.getReason() == CancellationReason.EndOfStream) {
                    UiUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing() || isDestroyed()) {
                                LogUtil.e("页面销毁了==========================");
                            } else {
                                if (speech_text == null || "".equals(speech_text.toString()) || speech_text.toString().trim().isEmpty()) {
                                    setAiMsgContent(do_you_say);
                                } else {
                                    OralLanguageBean userBean = new OralLanguageBean();
                                    result_content = speech_text.toString();
                                    userBean.ai_id = role_ai_id + "";
                                    userBean.content = speech_text.toString();
                                    userBean.create_time = System.currentTimeMillis();
                                    userBean.translate = "";
                                    userBean.itemType = 2;
                                    userBean.isSpeech = 0;
                                    beanlist.add(userBean);
                                    callAdapter.setNewData(beanlist);
                                    recyclerView.scrollToPosition(callAdapter.getItemCount() - 1);
                                    postAiInstructions("user",result_content);
                                }
                            }
                        }
                    });
                } else if (e.getReason() == CancellationReason.Error) {
                    LogUtil.e("speechRecognizer" + "CANCELED: ErrorCode=" + e.getErrorCode());
                    LogUtil.e("speechRecognizer" + "CANCELED: ErrorDetails=" + e.getErrorDetails());
                    LogUtil.e("speechRecognizer" + "CANCELED: Did you set the speech resource key and region values?");
                    UiUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            setAiMsgContent(do_you_say);
                        }
                    });
                }
                stopTranslationWithFileSemaphore.release();
            });
            speechRecognizer.sessionStopped.addEventListener((s, e) -> {
                LogUtil.e("speechRecognizer" + "\n    Session stopped event.");
                stopTranslationWithFileSemaphore.release();
            });
            // future.get() waits only for recognition to start; the results come through the
            // listeners above.
            speechRecognizer.startContinuousRecognitionAsync().get();
        } catch (Exception ex) {
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    setAiMsgContent(do_you_say);
                }
            });

            Log.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
        }
    }

    public void downTime() {
        // Resets the second counter and picks the cap from the role language before starting. The
        // timer is created only if none is running, and setViewVisible sets it back to null, so
        // the next turn builds a new one with the current cap.
        time = 0;
        if (roledatabean != null) {
            switch (roledatabean.lang_id) {
                case 1:
                case 2:
                    voice_total = 30 * 1000;
                    break;
                case 3:
                case 4:
                    voice_total = 60 * 1000;
                    break;
            }
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(voice_total, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time++;
                }

                @Override
                public void onFinish() {
                    // Reaching the cap ends the recording the same way a 3-second silence does.
                    setViewVisible();
                }
            }.start();
        }
    }

    private void setViewVisible() {
        // Switches the screen from "listening" to "thinking". View changes are posted with
        // UiUtil.post, while stopping the recorder and cancelling the cap timer happen right away.
        UiUtil.post(new Runnable() {
            @Override
            public void run() {
                tv_call_reflection.setVisibility(View.VISIBLE);
                tv_call_stop.setVisibility(View.GONE);
                tvCallText.setVisibility(View.GONE);
                ivCallGif.setVisibility(View.GONE);
            }
        });
        if (audioRecorder != null) {
            audioRecorder.stopRecord();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void setQCloudOne() {
        // Reads the whole WAV into memory (sized by available()) and sends it to QCloud as raw
        // data. The result arrives in recognizeResult. Any failure posts the do_you_say fallback
        // to the UI thread.
        try {
            File testFile = new File(audioPath);
            FileInputStream fileInputStream = new FileInputStream(testFile);
            byte[] avaiByte = new byte[fileInputStream.available()];
            fileInputStream.read(avaiByte);
            fileInputStream.close();
            QCloudOneSentenceRecognitionParams param = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            // Request options: the dirty-word and modal filters are off, punctuation filtering is
            // on, number conversion mode is 0, and a fixed hotword list id is used.
            param.setFilterDirty(0);
            param.setFilterModal(0);
            param.setFilterPunc(1);
            param.setConvertNumMode(0);
            param.setHotwordId("3f3369c99be711ef8484525400aec391");
            param.setData(avaiByte);
            param.setVoiceFormat("wav");
            param.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            String engType = "16k_ko";
            // The engine follows lugid: "1" gives 16k_es, "2" 16k_fr, "3" 16k_ko, "4" 16k_zh, and
            // anything else 16k_es. Only when is_double is 2 and is_speech is 1 is 16k_zh forced.
            // Example: lugid "3" with is_double 0 gives 16k_ko.
            if (is_double == 2) { //双语状态识别
                if (is_speech == 1) {
                    engType = "16k_zh";
                } else {
                    switch (lugid) {
                        case "1":
                            engType = "16k_es";
                            break;
                        case "2":
                            engType = "16k_fr";
                            break;
                        case "3":
                            engType = "16k_ko";
                            break;
                        case "4":
                            engType = "16k_zh";
                            break;
                        default:
                            engType = "16k_es";
                            break;
                    }
                }
            } else {
                switch (lugid) {
                    case "1":
                        engType = "16k_es";
                        break;
                    case "2":
                        engType = "16k_fr";
                        break;
                    case "3":
                        engType = "16k_ko";
                        break;
                    case "4":
                        engType = "16k_zh";
                        break;
                    default:
                        engType = "16k_es";
                        break;
                }
            }
            param.setEngSerViceType(engType);
            LogUtil.e(engType + "=====================");
            recognizer.recognize(param);
        } catch (Exception e) {
            e.printStackTrace();
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    setAiMsgContent(do_you_say);
                }
            });
        }
    }

    @OnClick({R.id.iv_call_over, R.id.iv_call_stop, R.id.title_toolIcon, R.id.tv_call_stop, R.id.tv_call_recovery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hang-up plays the hang-up sound as type 2, so the screen closes after that sound
            // ends or fails.
            case R.id.iv_call_over:
                String playUri = RawResourceDataSource.buildRawResourceUri(R.raw.off_phone).toString();
                setPlayCall(2, playUri);
                break;
            case R.id.iv_call_stop:
                // Toggles pause. Pausing shows the overlay and sets play_voice to 1; if audio is
                // playing it is stopped and 1 is kept so resume replays that row. If a recording
                // is running it is cancelled and play_voice becomes 2 so resume starts a new
                // recording. The recording cap is cancelled in both cases.
                if (view_backgroud.getVisibility() == View.VISIBLE) { //恢复通话
                    view_backgroud.setVisibility(View.GONE);
                    ivCallStop.setImageResource(R.mipmap.icon_ai_call_stop);
                    tv_call_recovery.setVisibility(View.GONE);
                    if (play_voice == 1) { //播放暂停
                        play_voice = 0;
                        // Pausing set this row's isSpeech to 0, so setPlayVoices takes its
                        // same-row play branch instead of toggling off.
                        setPlayVoices(play_old_position, beanlist.get(play_old_position).microsoft_audio_url);
                    } else if (play_voice == 2) {
                        play_voice = 0;
                        setOrleVoice();
                    }
                } else {//暂停通话
                    view_backgroud.setVisibility(View.VISIBLE);
                    ivCallStop.setImageResource(R.mipmap.icon_ai_call_play);
                    tv_call_recovery.setVisibility(View.VISIBLE);
                    play_voice = 1;
                    if (isPlay) { //正在播放
                        isPlay = false;
                        beanlist.get(play_old_position).isSpeech = 0;
                        beanlist.get(play_old_position).speech_num = 1;
                        SMediaExoPlayManger.getInstance().stopMediaPlayer02();
                        LogUtil.e("播放中暂停===========" + play_voice);
                        tv_call_stop.setVisibility(View.GONE);
                    }
                    try {
                        // The IllegalStateException from the status check or the cancel is
                        // swallowed, so the pause still completes.
                        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                            audioRecorder.canel();
                            play_voice = 2;
                            LogUtil.e("录音中暂停===========" + play_voice);
                            tvCallText.setVisibility(View.GONE);
                            ivCallGif.setVisibility(View.GONE);
                        }
                    } catch (IllegalStateException e) {
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
                break;
            case R.id.title_toolIcon: //更换字幕显示
                // Shows or hides the transcript list; is_text starts false, so the first tap shows
                // it.
                if (is_text) {
                    is_text = false;
                    titleToolIcon.setImageResource(R.mipmap.icon_ai_captions_off);
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    is_text = true;
                    titleToolIcon.setImageResource(R.mipmap.icon_ai_captions);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_call_stop: //用户手动停止
                // Lets the user cut the AI's speech short and start speaking right away.
                SMediaExoPlayManger.getInstance().stopMediaPlayer02();
                setOrleVoice();
                break;
            case R.id.tv_call_recovery://用户恢复语音
                // Same resume logic as the pause toggle's resume branch, triggered from the
                // overlay's resume label.
                view_backgroud.setVisibility(View.GONE);
                ivCallStop.setImageResource(R.mipmap.icon_ai_call_stop);
                tv_call_recovery.setVisibility(View.GONE);
                if (play_voice == 1) { //播放暂停
                    play_voice = 0;
                    setPlayVoices(play_old_position, beanlist.get(play_old_position).microsoft_audio_url);
                } else if (play_voice == 2) {
                    play_voice = 0;
                    setOrleVoice();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts "TimeOver" and finishes, then the key still goes to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("TimeOver");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * QCloud recorder callbacks are left empty because recording is done by AudioRecorder and the
     * audio is sent to QCloud as file data.
     */
    @Override
    public void didStartRecord() {

    }

    @Override
    public void didStopRecord() {

    }

    /**
     * Replaced in setDataRoleInfo with a prompt naming the role's language.
     */
    private String optimize_instruction = "根据上下文请帮我优化一句下文优化后的句子返回即可";
    private String education_user_ins = "开始与学员对话，开始打招呼并且提问第一句吧!";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every AI reply WAV and user recording referenced by the transcript before
        // releasing the engines.
        if (beanlist != null && beanlist.size() > 0) {
            for (int i = 0; i < beanlist.size(); i++) {
                DataBaseUtil.deleteFile(beanlist.get(i).microsoft_audio_url);
                DataBaseUtil.deleteFile(beanlist.get(i).user_audio_url);
            }
        }
        if (recognizer != null) {
            recognizer.unBindAudioAudioService();
            recognizer = null;
        }
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        if (outTimer != null) {
            outTimer.stop();
            outTimer = null;
        }
        // Stops any speech in progress before closing the synthesizer's native engine.
        if(synthesizer!=null){
            // stopSpeakingAsync停止当前正在播放的朗读语音
            synthesizer.StopSpeakingAsync();
            // close当前销毁synthesizer对象引擎
            synthesizer.close();
            synthesizer = null;
        }
        // Stops continuous and keyword recognition before closing. If stopping throws, the
        // recognizer is still closed and cleared.
        if (speechRecognizer != null) {
            try {
                speechRecognizer.stopContinuousRecognitionAsync().get();
                speechRecognizer.stopKeywordRecognitionAsync().get();
                // close当前销毁speechRecognizer对象引擎
                speechRecognizer.close();
                speechRecognizer = null;
            } catch (Exception ex) {
                speechRecognizer.close();
                speechRecognizer = null;
            } //停止连续识别
        }
        // Removes the dot animation so it does not repost to views that are being destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(mDotAnimRunable);
        }
        if (audioRecorder != null) {
            audioRecorder.release();
            audioRecorder = null;
        }
        EventBus.getDefault().unregister(this);
        SMediaExoPlayManger.getInstance().releaseMediaPlayer();
    }
}
