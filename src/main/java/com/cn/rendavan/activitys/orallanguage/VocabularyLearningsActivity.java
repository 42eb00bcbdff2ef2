/*
 * Runs an AI conversation screen for a practice tool. It loads the tool's instructions and the AI
 * role, restores the cached chat for that tool, and lets the user type or record messages. Those
 * messages go with recent history to a chat service; the reply is shown and, in voice mode,
 * synthesized to a WAV file and played. Recordings become text through the Tencent one-sentence
 * recognizer or the Microsoft Speech SDK, depending on language and button. The list beanlist is
 * shared by every path, mirrored by the adapter and by the DataBaseUtil cache keyed by tools_id
 * plus "tool". setTextViewOnclick(false) locks the send and record controls while a request or
 * recognition runs.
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
import com.cn.rendavan.Bean.OralBean.RoleInfoBean;
import com.cn.rendavan.Bean.OralBean.StreamProcessResultBean;
import com.cn.rendavan.Bean.OralBean.ToolsDetailBean;
import com.cn.rendavan.Bean.OralBean.ToolsListBean;
import com.cn.rendavan.Bean.QcloudCallbackBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.activitys.orallanguage.audiorecorder.AudioRecorder;
import com.cn.rendavan.activitys.orallanguage.audiorecorder.RecordStreamListener;
import com.cn.rendavan.adapters.oraladapter.EssayCorrectionAdapter;
import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.AiHintDialog;
import com.cn.rendavan.dialog.AiResetDialog;
import com.cn.rendavan.dialog.AiTimeOutDialog;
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

/**
 * @Desc 词汇学习
 */

public class VocabularyLearningsActivity extends BaseActivity implements QCloudOneSentenceRecognizerListener {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_press_and_hold)
    TextView tvPressAndHold;
    @BindView(R.id.tv_change_the_topic)
    TextView tvChangeTheTopic;
    @BindView(R.id.edit_ai_content)
    EditText edit_ai_content;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.iv_ai_reset)
    ImageView ivAiReset;
    @BindView(R.id.iv_ai_input)
    ImageView ivAiInput;
    @BindView(R.id.iv_ai_send)
    ImageView iv_ai_send;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.iv_ai_voice)
    ImageView iv_ai_voice;
    @BindView(R.id.cl_type)
    LinearLayout cl_type;
    @BindView(R.id.tv_speech_zh)
    TextView tvSpeechZh;
    @BindView(R.id.tv_speech_en)
    TextView tvSpeechEn;
    @BindView(R.id.title_toolJubao)
    ImageView titleToolJubao;
    @BindView(R.id.tv_ai_hint)
    TextView tvAiHint;
    @BindView(R.id.tv_select_scene)
    TextView tvSelectScene;
    @BindView(R.id.tv_change_the_role)
    TextView tv_change_the_role;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;//所有控件的层
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_sound_time)
    TextView tv_sound_time;
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.tv_tip_zh_content)
    TextView tvTipZhContent;
    @BindView(R.id.view_tip)
    View viewTip;

    @BindView(R.id.tv_translate)
    TextView tvTranslate;
    @BindView(R.id.iv_titleimg)
    ImageView ivTitleimg;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_x)
    ImageView iv_x;//取消录音
    @BindView(R.id.iv_y)
    ImageView iv_y;//录音完成
    @BindView(R.id.ll_play_sound)
    LinearLayout ll_play_sound;
    @BindView(R.id.cl_press)
    ConstraintLayout cl_press;
    @BindView(R.id.tv_sound_hint)
    TextView tv_sound_hint;

    /**
     * Tencent recognizer, built once in onCreate with this activity as its callback, so every
     * result it produces arrives in recognizeResult.
     */
    private QCloudOneSentenceRecognizer recognizer;
    /**
     * Tool settings copied from the intent bean or from the detail request. is_double 1 shows the
     * split Chinese/foreign record buttons, otherwise a single hold-to-talk button. tools_id
     * builds the cache key and tool_id, when non-zero, triggers a fetch of the tool details.
     */
    private int is_double, tools_id, tool_id, is_type;//类型：1输入，2按住说话
    /**
     * Kept as a string because several switch statements match it as "1" to "4". setDataRoleInfo
     * replaces it with the role's lang_id, and translateText and setTimeOut parse it back to an
     * int.
     */
    private String lugid = "4";//1西，2法，3韩国，4中文
    //腾讯云AID
    public String AppId = "YOUR_APP_ID";
    public String SecretId = "YOUR_SECRET_ID";
    public String Secretkey = "YOUR_SECRET_KEY";
    private int is_answer;//业务模式：1多次对话，0一次对话
    private int welcome_msg_open;//角色开场白；0关闭，1开启
    /**
     * system_instruct always opens the request message list. first_instruct is sent when there is
     * no usable history. second_instruct is prefixed, followed by a newline, to every user turn
     * taken from the history.
     */
    private String system_instruct = "", first_instruct = "", second_instruct = "";//人设目标，用户的第一个指令，用户后面的话
    private String welcome_msg = "";//AI后台填写的默认欢迎语
    private ToolsListBean.DataBean.ListBean toolsBean;
    /**
     * Limits the length of one recording. It is null whenever no recording is running, which is
     * what lets downTime start a fresh one.
     */
    private CountDownTimer countDownTimer;
    private static String speechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static String serviceRegion = "chinaeast2";
    /**
     * One config shared by the synthesizer and every recognizer built here. setDataRoleInfo later
     * sets its recognition language and voice, so objects built from it before that use the
     * defaults.
     */
    private SpeechConfig speechConfig;
    SpeechRecognizer speechRecognizer;
    private SpeechSynthesizer synthesizer;
    /**
     * audioPath is the full path of the latest recording and is used to match it against the last
     * list item; audioPath_kouyu holds only the directory part.
     */
    private String audioPath, audioPath_kouyu;
    private static Semaphore stopTranslationWithFileSemaphore;
    EssayCorrectionAdapter oralAdapter;
    /**
     * The conversation shown by the adapter. A list index equals the adapter position, so
     * positions passed from click handlers index straight into it.
     */
    List<OralLanguageBean> beanlist = new ArrayList<>();
    /**
     * Rebuilt from scratch on every AI request and serialized as the Messages field.
     */
    private List<BaseRequestMsgBean> msgBeanList = new ArrayList<>();
    /**
     * Path of the WAV file the current synthesizer writes to. It is a field, so textToSpeech reads
     * whichever value was last assigned when synthesis completes.
     */
    private String filename, ins_content, voice_name;
    AudioConfig audioConfig;
    private int is_player;//1：语音流朗读0：文字朗读
    /**
     * timer reports usage every five seconds; outTimer counts down the remaining free time. Both
     * are paused and resumed with the activity and stopped in onDestroy.
     */
    private CountDownTimerExt timer = null, outTimer;
    /**
     * totaltime is the remaining free time in seconds, taken from sum_free_time and decremented by
     * outTimer. list_size is the index of the message most recently added by sendContent.
     */
    private int role_ai_id, invite_code_open, totaltime = 10, is_vip, list_size;
    /**
     * Most recent AI item created by setAiMsgContent or postAiInstructions; setAiContent caches
     * this object in text mode.
     */
    private OralLanguageBean oralBean = new OralLanguageBean();
    private AudioRecorder audioRecorder;//录音服务类
    /**
     * Source and Target are the language codes sent to translation. Target stays "zh", while
     * Source is reset from lugid on each call.
     */
    private String Source = "auto", voiceName, Target = "zh", lang_name;
    /**
     * Limit for one recording in milliseconds. downTime sets 30 s for lugid "1" or "2" and 60 s
     * for "3" or "4"; any other value keeps the previous limit.
     */
    private long voice_total = 30 * 1000;//倒计时的总时间
    /**
     * Int field, so it starts at 0. tv_speech_zh sets 1 and tv_speech_en sets 2, while
     * hold-to-talk leaves the last value in place; recordFilePath and setQCloudOne read it to
     * choose an engine.
     */
    private int is_speech;// 1：中文 , 2：外语

    /**
     * Sets up views, speech objects and permissions, then starts loading tool and role data. The
     * conversation itself begins only once role info arrives in setDataRoleInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark and light layouts are assumed to share the same view ids, because ButterKnife
        // binds the same fields after either one is chosen.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_oral_language_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);//修改状态栏文字颜色
        } else {
            setContentView(R.layout.activity_oral_language);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Detects the soft keyboard by comparing the root height with the visible frame. For
        // example, a root of 2400 px with the visible bottom at 1500 px gives 900 > 200, so the
        // keyboard counts as open. The list is then scrolled to the newest item and the send
        // button is shown. oralAdapter is created later in onCreate, before this listener can
        // fire.
        ll_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ll_view.getWindowVisibleDisplayFrame(r);//计算出可见屏幕的高度
                int heightDiff = ll_view.getRootView().getHeight() - r.bottom;//获得屏幕整体的高度差
                if (heightDiff > 200) {//说明键盘是弹出状态

                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                    //显示发送按钮
                    iv_ai_send.setVisibility(View.VISIBLE);
                } else {
                    //隐藏发送按钮
                    iv_ai_send.setVisibility(View.GONE);
                }
            }
        });

        titleToolIcon.setVisibility(View.INVISIBLE);
        cl_type.setVisibility(View.GONE);
        // Pauses music and video playing elsewhere in the app so they do not sound over the chat
        // audio.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
        }
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }

        //语音识别
        if (recognizer == null) {
            recognizer = new QCloudOneSentenceRecognizer(this, AppId, SecretId, Secretkey);
            recognizer.setCallback(this);
        }
        setAdapter();
        // The English voice is only a default until setDataRoleInfo installs the tool's or role's
        // voice and rebuilds the synthesizer.
        speechConfig = SpeechConfig.fromSubscription(speechSubscriptionKey, serviceRegion);
        //设置合成的语音名称为英语
        speechConfig.setSpeechSynthesisVoiceName("en-US-AvaMultilingualNeural");
        synthesizer = new SpeechSynthesizer(speechConfig);

        // Built without audio input here; setMicrosoftSpeechToText closes it and builds a new
        // recognizer from each WAV file.
        speechRecognizer = new SpeechRecognizer(speechConfig);
        requestAllPermissions();//申请录音、存储等权限
        // Tool data can come from the serialized bean in the intent, from a tool_id fetch, or from
        // both. Each source ends in postGetRoleInfo, so the role may be applied twice.
        toolsBean = (ToolsListBean.DataBean.ListBean) getIntent().getSerializableExtra("ToolsListBean");
        tool_id = getIntent().getIntExtra("tool_id", 0);
        if (toolsBean != null) {
            first_instruct = toolsBean.first_instruct;
            second_instruct = toolsBean.second_instruct;
            system_instruct = toolsBean.system_instruct;
            is_answer = toolsBean.is_answer;
            welcome_msg_open = toolsBean.welcome_msg_open;
            welcome_msg = toolsBean.welcome_msg;
            tools_id = toolsBean.id;
            is_double = toolsBean.is_double;//1双语言0单语言
            is_type = toolsBean.type;//元素类型：1输入，2按住说话
            is_player = toolsBean.is_player;//1：语音流朗读，0：文字朗读
            voice_name = toolsBean.voice;//语言的合成的语音名称
            titleTitleText.setText(toolsBean.title);
            postGetRoleInfo();
        }
        if (tool_id != 0) {
            getToolData();
        }
        // Shared recorder instance; its status decides whether setOrleVoice starts a new
        // recording.
        audioRecorder = AudioRecorder.getInstance();
        if (!SpUtil.isDarkModeUi()) {
            tv_sound_time.setTextColor(UiUtil.getColor(R.color.black));
        }
        addListener();
    }

    /**
     * Empty callbacks required by the Tencent recognizer listener interface.
     */
    @Override
    public void didStartRecord() {

    }

    @Override
    public void didStopRecord() {

    }

    /**
     * 添加监听事件
     */
    private void addListener() {
        // Opens the feedback screen with code "1" in the bundle.
        titleToolJubao.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("code", "1");
            PassagewayHandler.jumpActivity(this, MyFanKuiActivity.class, bundle);
        });
    }

    /**
     * 查询工具对应ai角色详情
     */
    private void getToolData() {
        // Fetches tool details by tool_id with the same request shape used across this class. A
        // BaseRequestBean carrying signcode, key and token is serialized with Gson, AES-encrypted
        // and sent as the single encode_mcaesdata field. Only response code "10000" with data is
        // applied; failures are ignored.
        Map<String, String> all_params = new HashMap<>();
        BaseRequestBean baseInfo = new BaseRequestBean();
        try {
            baseInfo.signcode = RendaVanApplication.mSignCode.signcode();
            baseInfo.key = User.getAppKey(RendaVanApplication.getContext());
            baseInfo.token = User.getToken(RendaVanApplication.getContext());
            baseInfo.id = tool_id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfo);
        all_params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getToolsDetail(all_params), new IResponseListener<ToolsDetailBean>() {
            @Override
            public void onSuccess(ToolsDetailBean value) {
                if (value.getCode().equals("10000")) {
                    if (value.data != null) {
                        setToolsTata(value.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * Overwrites the same fields that onCreate takes from the intent bean, then loads the role, so
     * the fetched values win when both sources exist.
     */
    private void setToolsTata(ToolsDetailBean.DataBean data) {
        first_instruct = data.first_instruct;
        second_instruct = data.second_instruct;
        system_instruct = data.system_instruct;
        is_answer = data.is_answer;
        welcome_msg_open = data.welcome_msg_open;
        welcome_msg = data.welcome_msg;
        tools_id = data.id;//工具ID
        is_double = data.is_double;//1双语言0单语言
        is_type = data.type;//元素类型：1输入，2按住说话
        is_player = data.is_player;//1：语音流朗读，0：文字朗读
        voice_name = data.voice;//语言的合成的语音名称
        titleTitleText.setText(data.title);
        postGetRoleInfo();
    }


    /**
     * 获取ai角色信息
     */
    private void postGetRoleInfo() {
        // Requests the default AI role of type "3". A failure only shows a toast, so the
        // conversation never starts and the input controls keep their initial state.
        Map<String, String> all_params = new HashMap<>();
        BaseRequestBean baseInfo = new BaseRequestBean();
        try {
            baseInfo.signcode = RendaVanApplication.mSignCode.signcode();
            baseInfo.key = User.getAppKey(RendaVanApplication.getContext());
            baseInfo.token = User.getToken(RendaVanApplication.getContext());
            baseInfo.type = "3";//AI类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfo);
        all_params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postGetDefaultRoleInfo(all_params), new IResponseListener<RoleInfoBean>() {
            @Override
            public void onSuccess(RoleInfoBean value) {
                if (value.code.equals("10000")) {
                    if (value.data != null) {
                        setDataRoleInfo(value.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "信息错误，请联系助教~");
            }
        });
    }

    /**
     * Applies the role, and this is where the conversation actually starts. It sets the input
     * layout, the recognition language and voice, and hands the synthesizer to the adapter. It
     * then restores the cached chat, opens it if needed, and for non-VIP users starts the
     * free-time countdown or shows the time-out dialog. onPlayVipSuccess calls it again after a
     * purchase.
     */
    private void setDataRoleInfo(RoleInfoBean.DataBean data) {
        role_ai_id = data.id;
        lugid = data.lang_id + "";
        invite_code_open = data.invite_code_open;
        is_vip = data.is_vip;
        voiceName = data.voice;
        lang_name = data.lang_name;
        //类型：1输入，2按住说话
        if (is_double == 1) {//1双语言，0单语言
            if (is_type == 1) {
                iv_ai_voice.setVisibility(View.VISIBLE);
                edit_ai_content.setVisibility(View.VISIBLE);
                llEducation.setVisibility(View.GONE);
                tvPressAndHold.setVisibility(View.GONE);
            } else {
                llEducation.setVisibility(View.VISIBLE);
                tvPressAndHold.setVisibility(View.GONE);
            }
            tvSpeechEn.setText("点击说" + lang_name);
            tv_sound_hint.setVisibility(View.GONE);
            // lang_id 4 is the Chinese role in this code, so it gets a plain hint instead of the
            // mixed-language one.
            if (data.lang_id == 4) {
                edit_ai_content.setHint("请输入内容...");
            } else {
                edit_ai_content.setHint("可以输入中文和" + data.lang_name);
            }

        } else {
            if (is_type == 1) {
                iv_ai_voice.setVisibility(View.VISIBLE);
                edit_ai_content.setVisibility(View.VISIBLE);
                llEducation.setVisibility(View.GONE);
                tvPressAndHold.setVisibility(View.GONE);
            } else {
                llEducation.setVisibility(View.GONE);
                tvPressAndHold.setVisibility(View.VISIBLE);
            }
            if (data.lang_id == 4) {
                tv_sound_hint.setVisibility(View.GONE);
                edit_ai_content.setHint("请输入内容...");
            } else {
                tv_sound_hint.setVisibility(View.VISIBLE);
                tv_sound_hint.setText("只能识别" + data.lang_name + "，混合语言输入请用手动输入的方式");
                edit_ai_content.setHint("可以输入中文和" + data.lang_name);
            }
        }
        //1西，2法，3韩国，4中文
        if (data.lang_id == 1) {
            // 根据语言切换语音识别语言
            speechConfig.setSpeechRecognitionLanguage("es-ES");
            // One shared flag covers both languages: whichever of Spanish or French is opened
            // first shows its guide, and the other guide is then never shown.
            if (!SpUtil.isFirstRoleTool()) {
                setHintDialog(R.mipmap.icon_ai_es_hints);
                SpUtil.setFirstRoleTool(true);
            }
        } else if (data.lang_id == 2) {
            // 根据语言切换语音识别语言
            speechConfig.setSpeechRecognitionLanguage("fr-FR");
            if (!SpUtil.isFirstRoleTool()) {
                setHintDialog(R.mipmap.icon_ai_fr_hints);
                SpUtil.setFirstRoleTool(true);
            }
        }
        // The tool's own voice wins over the role's voice. The synthesizer is rebuilt from the
        // updated config so later speech uses that voice.
        if (speechConfig != null) {
            if (voice_name != null && !"".equals(voice_name)) {
                speechConfig.setSpeechSynthesisVoiceName(voice_name);//设置语音
            } else {
                speechConfig.setSpeechSynthesisVoiceName(data.voice);//设置语音
            }
            synthesizer = new SpeechSynthesizer(speechConfig);
        }
        // The adapter receives this synthesizer instance. Code here that later assigns a new
        // synthesizer to the field does not pass it to the adapter again.
        oralAdapter.setAiAvar(synthesizer, lugid, data.profile_photo);//设置ai头像

        // Free seconds for non-VIP users; VIP users skip both the countdown and the usage reports.
        totaltime = data.sum_free_time;
        if (is_vip == 1) {
            titleToolButton.setVisibility(View.INVISIBLE);
            // Reloads the cached chat for this tool. The walk runs from the end so remove(i) does
            // not shift items not yet visited. Items with empty content, such as AI replies that
            // never arrived, are dropped, and every kept item is reset to not playing.
            List<OralLanguageBean> beanDownLists = DataBaseUtil.loadOralState(tools_id + "tool");
            if (beanDownLists != null && beanDownLists.size() > 0) {
                for (int i = beanDownLists.size() - 1; i >= 0; i--) {
                    OralLanguageBean downListBean = beanDownLists.get(i);
                    if (downListBean.content == null || downListBean.content.isEmpty() || "".equals(downListBean.content)) {
                        beanDownLists.remove(i);
                    } else {
                        if (beanDownLists.get(i).isSpeech == 1) {
                            beanDownLists.get(i).isSpeech = 0;
                        }
                        beanDownLists.get(i).speech_num = 1;
                    }
                }
                beanlist.clear();
                beanlist.addAll(beanDownLists);
                oralAdapter.setNewData(beanDownLists);
                recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                LogUtil.e(beanlist.toString());
                // Starts the chat only if nothing usable was cached or the last item is not an AI
                // message (itemType 1). A chat that ended on the AI's turn is left waiting for the
                // user.
                if (beanlist.isEmpty() || beanlist.get(beanlist.size() - 1).itemType != 1) {
                    if (welcome_msg_open == 1) {
                        setAiMsgContent(welcome_msg);
                    } else {
                        postAiInstructions("user", "");//默认AI发出第一条指令
                    }
                }
            } else {
                if (welcome_msg_open == 1) {
                    setAiMsgContent(welcome_msg);
                } else {
                    postAiInstructions("user", "");//默认AI发出第一条指令
                }
            }

        } else {
            // Non-VIP path: with free time left, the countdown starts before the history loads.
            // With none, only the time-out dialog appears and no chat is started.
            if (totaltime > 0) {
                pairexcerciseTime();
                List<OralLanguageBean> beanDownLists = DataBaseUtil.loadOralState(tools_id + "tool");
                if (beanDownLists != null && beanDownLists.size() > 0) {
                    for (int i = beanDownLists.size() - 1; i >= 0; i--) {
                        OralLanguageBean downListBean = beanDownLists.get(i);
                        if (downListBean.content == null || downListBean.content.isEmpty() || "".equals(downListBean.content)) {
                            beanDownLists.remove(i);
                        } else {
                            if (beanDownLists.get(i).isSpeech == 1) {
                                beanDownLists.get(i).isSpeech = 0;
                            }
                            beanDownLists.get(i).speech_num = 1;
                        }
                    }
                    beanlist.clear();
                    beanlist.addAll(beanDownLists);
                    oralAdapter.setNewData(beanDownLists);
                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                    LogUtil.e(beanlist.toString());
                    if (beanlist.isEmpty() || beanlist.get(beanlist.size() - 1).itemType != 1) {//表示需要大模型会话
                        if (welcome_msg_open == 1) {
                            setAiMsgContent(welcome_msg);
                        } else {
                            postAiInstructions("user", "");//默认AI发出第一条指令
                        }
                    }
                } else {
                    if (welcome_msg_open == 1) {
                        setAiMsgContent(welcome_msg);
                    } else {
                        postAiInstructions("user", "");//默认AI发出第一条指令
                    }
                }
                // Usage reporting starts only on this path and only once, because setTime ignores
                // repeat calls while timer exists.
                setTime();
            } else {
                setTimeOut();
            }
        }
    }

    /**
     * ai聊天页面角色引导弹窗
     */
    public void setHintDialog(int img) {
        // Shows a full-image guide that cannot be dismissed by touching outside it; its callback
        // does nothing.
        AiHintDialog commentDialog = new AiHintDialog(this, img);
        commentDialog.setStyle(R.style.ActionSheetDialogStyle);
        commentDialog.setCanceledOnTouchOutside(false);
        commentDialog.setCommunityContentRepost(new AiHintDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String code) {

            }
        });
        commentDialog.show();
    }


    /**
     * 设置ai角色lv开场文本
     *
     * @param welcome_msg 开场文本
     */
    private void setAiMsgContent(String welcome_msg) {
        // Adds the role's welcome text as an AI item and caches it. In voice mode it also
        // synthesizes the text to a new WAV file and plays it once done; the controls are unlocked
        // only after synthesis. In text mode it unlocks the controls at once.
        if (is_player == 1) {
            //语音流AI聊天
            oralBean = new OralLanguageBean();
            oralBean.ai_id = tools_id + "tool";
            oralBean.content = welcome_msg;
            oralBean.create_time = System.currentTimeMillis();
            oralBean.translate = "";
            oralBean.itemType = 1;//默认对方
            oralBean.isSpeech = 0;
            oralBean.pronunciation = 0;
            oralBean.speech_num = 1;
            beanlist.add(oralBean);
            oralAdapter.setNewData(beanlist);
            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
            DataBaseUtil.cacheOralBean(oralBean);
            // Captured before the worker runs so the synthesis result updates this item even if
            // more items are added meanwhile.
            int position = beanlist.size() - 1;
            //设置语音合成保存地址
            filename = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
            AudioConfig audioConfigType = AudioConfig.fromWavFileOutput(filename);
            synthesizer = new SpeechSynthesizer(speechConfig, audioConfigType);
            // SpeakText in textToSpeech blocks until synthesis ends, so it is handed to
            // UiUtil.postThread, and textToSpeech moves its list updates back through UiUtil.post.
            UiUtil.postThread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech(beanlist.get(position).content, position);
                }
            });
        } else {//文字AI聊天
            setTextViewOnclick(true);
            oralBean = new OralLanguageBean();
            oralBean.ai_id = tools_id + "tool";
            oralBean.content = welcome_msg;
            oralBean.create_time = System.currentTimeMillis();
            oralBean.translate = "";
            oralBean.itemType = 1;//默认对方
            oralBean.isSpeech = 0;
            oralBean.pronunciation = 0;
            oralBean.speech_num = 1;
            beanlist.add(oralBean);
            oralAdapter.setNewData(beanlist);
            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
            DataBaseUtil.cacheOralBean(oralBean);
        }
        LogUtil.e(beanlist.toString());
    }

    /**
     * 每5秒上报一次使用时长
     */
    private void setTime() {
        if (timer == null) {
            // Runs for up to ten hours with a tick every five seconds, and each tick reports "5"
            // seconds of use, which comes to 720 reports per hour of screen time.
            timer = new CountDownTimerExt(1000 * 60 * 60 * 10, 1000 * 5) {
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
     * 设置倒计时. 一次性倒计时
     */
    public void pairexcerciseTime() {
        if (outTimer == null) {
            // Counts the free time down one second per tick. For example, totaltime 90 becomes 89
            // after a tick and the title button shows "01:29". At the end it shows "00:00" and
            // opens the time-out dialog.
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


    /**
     * 设置倒计时弹窗。开通VIP或者邀请好友
     */
    private void setTimeOut() {
        // Offers a VIP purchase or a friend invite when free time is gone. Choice "1" opens the
        // VIP page for the role's language, choice "2" opens the invite page, and any other choice
        // closes this screen.
        AiTimeOutDialog commentDialog = new AiTimeOutDialog(this, invite_code_open);
        commentDialog.setStyle(R.style.ActionSheetDialogStyle);
        commentDialog.setCanceledOnTouchOutside(false);
        commentDialog.showDialog(1);
        commentDialog.setCommunityContentRepost(new AiTimeOutDialog.setCommunityContentRepost() {


            @Override
            public void setOnCommunityContentRepost(String choice) {
                if ("1".equals(choice)) {//开通VIP
                    Bundle bundle = new Bundle();
                    // lugid always holds a number here because setDataRoleInfo fills it from the
                    // integer lang_id.
                    bundle.putInt("lang_id", Integer.parseInt(lugid));
                    PassagewayHandler.jumpActivity(VocabularyLearningsActivity.this, OralLanguageVipActivity.class, bundle);
                } else if ("2".equals(choice)) {//邀请好友
                    PassagewayHandler.jumpActivity(VocabularyLearningsActivity.this, InviteFriendsOralActivity.class);

                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 设置使用时长
     *
     * @param times 需要增加的时间
     */
    private void postSetUseTime(String times) {
        // Adds the given number of seconds to the server's usage total. The success code is read
        // but not acted on, and a failure is only logged.
        Map<String, String> all_params = new HashMap<>();
        BaseRequestBean baseInfo = new BaseRequestBean();
        try {
            baseInfo.signcode = RendaVanApplication.mSignCode.signcode();
            baseInfo.key = User.getAppKey(RendaVanApplication.getContext());
            baseInfo.token = User.getToken(RendaVanApplication.getContext());
            baseInfo.times = times;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfo);
        all_params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postSetUseTime(all_params), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean value) {
                value.getCode().equals("10000");
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "=======");
            }
        });
    }

    /**
     * Index of the item whose audio was last started. Every playback path resets the flag at this
     * index, and the reset dialog sets it back to 0 when the list is emptied.
     */
    private int play_old_position = 0;//上次播放音乐的位置
    private float speed_setting = 1;//倍速

    /**
     * 播放和暂停对应的音频逻辑
     */
    private void setPlayVoices(int position, String url) {
        // Plays or stops audio for one item, with isSpeech 1 marking the item as playing. A
        // different item resets the old one, stops the player and starts the new URL. Tapping the
        // same item stops it if it is playing and starts it again otherwise. Completion or error
        // clears the flag.
        LogUtil.e("播放缓存录音===========");
        if (play_old_position != position) {
            beanlist.get(play_old_position).isSpeech = 0;//上次播放的音乐取消播放状态
            beanlist.get(play_old_position).speech_num = 1;//上次播放的音乐取消播放状态
            beanlist.get(position).isSpeech = 1;//这次播放音乐
            oralAdapter.notifyItemChanged(position);
            oralAdapter.notifyItemChanged(play_old_position);
            // The player is stopped before the new URL starts, so only one item plays at a time.
            SMediaExoPlayManger.getInstance().stopMediaPlayer02();//暂停音频播放
            if (position == oralAdapter.getItemCount() - 1) {//是最后一个item条目
                recyclerView.scrollToPosition(position);
            }
            SMediaExoPlayManger.getInstance().playMusic(0, speed_setting, url, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int type) {
                    try {
                        beanlist.get(position).isSpeech = 0;
                        beanlist.get(position).speech_num = 1;
                        oralAdapter.notifyItemChanged(position);
                        if (position == oralAdapter.getItemCount() - 1) {//是最后一个item条目
                            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                        }
                        // Persists the cleared playing flag on completion, so a cached item does
                        // not reload as playing.
                        DataBaseUtil.updateOralBean(beanlist.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                @Override
                public void playMusicError(int code) {
                    beanlist.get(position).isSpeech = 0;
                    beanlist.get(position).speech_num = 1;
                    oralAdapter.notifyItemChanged(position);
                    if (position == oralAdapter.getItemCount() - 1) {//是最后一个item条目
                        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                    }
                    DataBaseUtil.updateOralBean(beanlist.get(position));

                }
            });
        } else {
            // Same item tapped again, so the tap toggles between stop and play.
            if (beanlist.get(play_old_position).isSpeech == 1) {
                beanlist.get(play_old_position).isSpeech = 0;
                beanlist.get(play_old_position).speech_num = 1;
                oralAdapter.notifyItemChanged(play_old_position);
                SMediaExoPlayManger.getInstance().stopMediaPlayer02();//暂停音频播放
            } else {
                beanlist.get(position).isSpeech = 1;
                oralAdapter.notifyItemChanged(position);
                SMediaExoPlayManger.getInstance().playMusic(0, speed_setting, url, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                    @Override
                    public void playMusicComplete(int type) {
                        try {
                            beanlist.get(position).isSpeech = 0;
                            beanlist.get(position).speech_num = 1;
                            oralAdapter.notifyItemChanged(position);
                            if (position == oralAdapter.getItemCount() - 1) {//是最后一个item条目
                                recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                    @Override
                    public void playMusicError(int code) {
                        beanlist.get(position).isSpeech = 0;
                        beanlist.get(position).speech_num = 1;
                        oralAdapter.notifyItemChanged(position);
                        if (position == oralAdapter.getItemCount() - 1) {//是最后一个item条目
                            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
        }
        // Recorded on every path, including a stop, so the next call compares against this item.
        play_old_position = position;//记录播放的位置
    }

    /**
     * ai聊天：根据最近的对话记录组装指令，请求AI生成回复
     *
     * @param role
     * @param content
     */
    final void postAiInstructions(String role, String content) {
        // Builds the request from the newest alternating run of the conversation and appends an
        // empty AI item whose index is captured, then posts to the streaming endpoint.
        // setAiContent fills that item later. Callers lock the controls first; only the failure
        // branches here unlock them.
        if (clTip.getVisibility() == View.VISIBLE) {
            clTip.setVisibility(View.GONE);
            viewTip.setVisibility(View.GONE);
        }
        Map<String, String> all_params = new HashMap<>();
        BaseRequestBean baseInfo = new BaseRequestBean();
        msgBeanList.clear();
        if (beanlist != null && beanlist.size() > 0) {
            OralLanguageBean beanlastOld = new OralLanguageBean();
            OralLanguageBean beanBase = new OralLanguageBean();
            // Walks from the newest item down to index 1, so index 0 is never read. Each item is
            // prepended, with user items prefixed by second_instruct. The walk stops at two
            // neighbouring items from the same side. Example: [AI a0, user u1, AI a2, user u3]
            // yields user u1, assistant a2, user u3.
            for (int i = beanlist.size() - 1; i > 0; i--) {
                beanBase = beanlist.get(i);
                if (beanlastOld == null) {
                    msgBeanList.add(0, new BaseRequestMsgBean("user", second_instruct + "\n" + beanlist.get(i).content));
                } else {
                    if (beanlastOld.itemType == beanBase.itemType) {//本次于和上次相同跳出循环
                        break;
                    } else {
                        if (beanlist.get(i).itemType == 2) {
                            msgBeanList.add(0, new BaseRequestMsgBean("user", second_instruct + "\n" + beanlist.get(i).content));
                        } else {
                            // An AI item with empty content is sent as a single newline, so the
                            // assistant entry is not empty.
                            msgBeanList.add(0, new BaseRequestMsgBean("assistant", beanlist.get(i).content == null || beanlist.get(i).content.isEmpty() ? "\n" : beanlist.get(i).content));
                        }
                    }
                }
                // Caps the history at 19 entries; the system entry added next makes the list 20
                // long.
                if (msgBeanList.size() >= 19) {
                    break;
                }
                beanlastOld = beanlist.get(i);
            }
            // The history must open on a user turn, so an opening assistant entry is dropped.
            if (msgBeanList != null && msgBeanList.size() > 0) {
                if (!"user".equals(msgBeanList.get(0).Role)) {
                    msgBeanList.remove(0);
                }
            }

            msgBeanList.add(0, new BaseRequestMsgBean("system", system_instruct));
        } else {
            msgBeanList.add(0, new BaseRequestMsgBean("system", system_instruct));
        }

        //自己的第一个指令内容
        //默认： first_instruct的内容
        //非多轮对话：直接添加 “下一个”
        //多轮对话：second_instruct+用户输入的内容
        if (msgBeanList != null && msgBeanList.size() > 0) {
            // Only the system entry is left, so first_instruct is sent with the given role, which
            // callers pass as "user".
            if (msgBeanList.size() == 1) {//可以直接添加
                msgBeanList.add(new BaseRequestMsgBean(role, first_instruct));
            } else {//判断是不是user，需不需要添加下一个
                // The history ends on the AI's turn. Single-answer tools (is_answer not 1) add
                // "下一个", and multi-turn tools add second_instruct plus the new content. In the
                // example above, the last entry is u3 with is_answer 0, so its content is replaced
                // by "下一个".
                if (!"user".equals(msgBeanList.get(msgBeanList.size() - 1).Role)) {
                    if (is_answer != 1) {//非多轮对话
                        msgBeanList.add(new BaseRequestMsgBean(role, "下一个"));
                    } else {//多轮对话
                        msgBeanList.add(new BaseRequestMsgBean(role, second_instruct + "\n" + content));
                    }
                } else if (is_answer != 1) {//非多轮对话
                    msgBeanList.get(msgBeanList.size() - 1).Content = "下一个";
                }
            }
        }
        //生成当前AI内容;表示AI生成的数据
        oralBean = new OralLanguageBean();
        // The empty AI item is added after the message list is built, so it is not part of the
        // request; the captured index lets the response fill it.
        oralBean.ai_id = tools_id + "tool";
        oralBean.content = "";
        oralBean.create_time = System.currentTimeMillis();
        oralBean.translate = "";
        oralBean.itemType = 1;//默认对方
        oralBean.isSpeech = 0;
        oralBean.pronunciation = 0;
        oralBean.speech_num = 1;
        beanlist.add(oralBean);
        oralAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);//滚动AI的开场白
        DataBaseUtil.cacheOralBean(oralBean);
        int postion = beanlist.size() - 1;
        try {
            baseInfo.signcode = RendaVanApplication.mSignCode.signcode();
            baseInfo.key = User.getAppKey(RendaVanApplication.getContext());
            baseInfo.token = User.getToken(RendaVanApplication.getContext());
            baseInfo.Messages = msgBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfo);
        // Keeps the message list's text form from this request in a field.
        ins_content = msgBeanList.toString();
        all_params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAiten.request(this, RetrofitClientAiten.createApi().streamProcessResult(all_params), new IResponseListener<StreamProcessResultBean>() {

            @Override
            public void onSuccess(StreamProcessResultBean value) {
                // Only code "10000" with data fills the reply. Any other code, or a network
                // failure, shows a toast and unlocks the controls, and the empty AI item stays in
                // the list.
                if (value.code.equals("10000")) {
                    if (value.data != null) {
                        //修改正在生成的对话数据
                        setAiContent(value.data, postion);
                    }
                } else {
                    ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "信息错误，请联系助教~");
                    setTextViewOnclick(true);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "信息错误，请联系助教~");
                setTextViewOnclick(true);
            }
        }, false);
    }

// 修改AI对话内容
    private void setAiContent(StreamProcessResultBean.DataBean data, int postion) {
        // Places the AI reply into the item at postion. Voice mode stores the text only after
        // synthesis finishes, through textToSpeech. Text mode stores it at once, unlocks the
        // controls and caches oralBean.
        if (is_player == 1) {
            String textTocontent = data.content;
            //设置语音合成保存地址
            filename = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
            AudioConfig audioConfigType = AudioConfig.fromWavFileOutput(filename);
            synthesizer = new SpeechSynthesizer(speechConfig, audioConfigType);
            UiUtil.postThread(new Runnable() {
                @Override
                public void run() {

                    textToSpeech(textTocontent, postion);
                }
            });
        } else {
            setTextViewOnclick(true);
            beanlist.get(postion).content = data.content;
            oralAdapter.notifyItemChanged(postion);
            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);//滚动AI的开场白
            DataBaseUtil.cacheOralBean(oralBean);
        }
        LogUtil.e(beanlist.toString());
    }


    /**
     * 微软ai聊天文字转语音
     */
    private void textToSpeech(String content, int postion) {
        try {
            // Symbols such as brackets, slashes, quotes and dashes become spaces so the voice does
            // not read them out. Only the spoken text is cleaned; the item keeps the original
            // content.
            String oralReplace = content.replace("*", " ").replace("/", " ").replace("[", " ")
                    .replace("]", " ").replace("|", " ").replace("_", " ").replace("-", " ")
                    .replace("\"", " ").replace("'", " ")
                    .replace("“", " ").replace("【", " ").replace("】", " ").replace("”", " ");
            //生成语音流
            SpeechSynthesisResult result = synthesizer.SpeakText(oralReplace);
            // On success the original text, the WAV path and the unlocked controls are applied on
            // the UI side, and the new audio plays through setPlayVoices at once.
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        beanlist.get(postion).content = content;
                        beanlist.get(postion).microsoft_audio_url = filename;
                        DataBaseUtil.updateOralBean(beanlist.get(postion));
                        setTextViewOnclick(true);
                        setPlayVoices(postion, filename);
                    }
                });
                LogUtil.e(filename + "=================112");
            } else if (result.getReason() == ResultReason.Canceled) {
                // On cancellation the text is still shown and saved without audio, and the
                // controls are unlocked.
                SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(result);
                String errorMessage = "Error synthesizing. Error detail: " +
                        System.lineSeparator() + cancellation.toString() +
                        System.lineSeparator() + "Did you update the subscription info?";
                LogUtil.e("错误信息" + errorMessage);
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        setTextViewOnclick(true);
                        beanlist.get(postion).content = content;
                        beanlist.get(postion).isSpeech = 0;
                        beanlist.get(postion).speech_num = 1;
                        oralAdapter.notifyItemChanged(postion);
                        DataBaseUtil.updateOralBean(beanlist.get(postion));
                    }
                });
            }
            // The result object is closed once its reason has been read.
            result.close();
        } catch (Exception ex) {
            // Any exception, including failures inside SpeakText, is only logged here.
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
        }
    }

    /**
     * 聊天内容翻译
     *
     * @param Msg      需要翻译的内容
     * @param position -1：显示在提示框，其他：更新列表对应位置的翻译
     * @throws NullPointerException
     */
    private void translateText(String Msg, int position) throws NullPointerException {
        // Maps the role language to the translation source code: lugid 1 gives "es", 2 gives "fr",
        // 3 gives "ko", 4 gives "en", and anything else gives "auto". The target stays "zh".
        switch (Integer.parseInt(lugid)) {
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
        Map<String, String> all_params = new HashMap<>();
        BaseRequestBean baseInfo = new BaseRequestBean();
        try {
            baseInfo.signcode = RendaVanApplication.mSignCode.signcode();
            baseInfo.key = User.getAppKey(RendaVanApplication.getContext());
            baseInfo.token = User.getToken(RendaVanApplication.getContext());
            baseInfo.SourceText = Msg;
            baseInfo.Source = Source;
            baseInfo.Target = Target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfo);
        all_params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAiten.request(this, RetrofitClientAiten.createApi().postTranslateResult(all_params), new IResponseListener<StreamProcessResultBean>() {

            @Override
            public void onSuccess(StreamProcessResultBean value) {
                if (value.code.equals("10000")) {
                    if (value.data != null) {
                        // Only a "10000" response with data is applied; a failure shows a toast
                        // and leaves the item untranslated, so tapping again retries.
                        setTranslateContent(value.data, position);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "翻译出错，请联系助教~");
            }
        });
    }

    /**
     * 设置翻译内容
     *
     * @param data
     * @param position -1：显示在提示框，其他：更新列表对应位置的内容
     */
    private void setTranslateContent(StreamProcessResultBean.DataBean data, int position) {
        // A list position stores the translation on the item, saves it, and scrolls only when it
        // is the last item. Position -1 writes the text into the tip panel instead.
        if (position != -1) {
            beanlist.get(position).translate = data.content;
            beanlist.get(position).speech_num = 1;
            oralAdapter.notifyItemChanged(position);
            DataBaseUtil.updateOralBean(beanlist.get(position));
            if (position == oralAdapter.getItemCount() - 1) {//是最后一个item条目
                recyclerView.scrollToPosition(position);
            }
        } else {
            tvTipZhContent.setText(data.content);
        }
    }

    @Override
    public void onResume() {
        // Restarts the timers paused in onPause, so free time and usage reports count only while
        // the screen is in front.
        super.onResume();
        if (outTimer != null) {
            outTimer.resume();
        }
        if (timer != null) {
            timer.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses both timers, clears and saves the playing flag of the last played item, and stops
        // playback, so nothing plays or reloads as playing after the screen is left.
        super.onPause();
        if (outTimer != null) {
            outTimer.pause();
        }
        if (timer != null) {
            timer.pause();
        }
        if (beanlist != null && beanlist.size() > 0) {
            beanlist.get(play_old_position).isSpeech = 0;//上次播放的音乐取消播放状态
            beanlist.get(play_old_position).speech_num = 1;//上次播放的音乐取消播放状态
            oralAdapter.notifyItemChanged(play_old_position);
            DataBaseUtil.updateOralBean(beanlist.get(play_old_position));
        }
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();//暂停音频播放
    }


    @OnClick({R.id.title_backIcon, R.id.iv_x, R.id.iv_y, R.id.tv_press_and_hold, R.id.iv_ai_reset, R.id.iv_ai_input
            , R.id.iv_ai_voice, R.id.iv_ai_send, R.id.tv_speech_zh, R.id.tv_speech_en})
    public void onViewClicked(View view) {
        //快速点击判断
        if (ToastUtil.isFastClickOne()) {
            // Repeated taps within the fast-click window show a toast and do nothing else.
            ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "别点太快了，给小堂一点反应时间~");
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.title_backIcon://返回
                isFinish();
                break;
            // After confirmation, stops audio, deletes each item's stored files and the cached
            // chat, empties the list, and locks the controls. The conversation then restarts with
            // the welcome text or a fresh AI instruction.
            case R.id.iv_ai_reset://重置聊天
                AiResetDialog commentDialog = new AiResetDialog(this, "", "");
                commentDialog.setStyle(R.style.ActionSheetDialogStyle);
                commentDialog.setShoreListener(new AiResetDialog.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SMediaExoPlayManger.getInstance().stopMediaPlayer02();//暂停音频播放
                        if (beanlist != null && beanlist.size() > 0) {
                            for (int i = 0; i < beanlist.size(); i++) {
                                DataBaseUtil.deleteFileDownloadOral(beanlist.get(i).id);
                            }
                        }
                        DataBaseUtil.deleteOralBean(tools_id + "tool");

                        // Set back to 0 before clearing, so code that indexes by play_old_position
                        // does not point past the new, shorter list.
                        play_old_position = 0;
                        beanlist.clear();
                        oralAdapter.setNewData(beanlist);
                        setTextViewOnclick(false);
                        if (welcome_msg_open == 1) {
                            setAiMsgContent(welcome_msg);
                        } else {
                            postAiInstructions("user", "");//默认AI发出第一条指令
                        }
                    }
                });
                commentDialog.show();
                break;
            // Switches to typing: shows the text field and the voice toggle and hides both speech
            // layouts.
            case R.id.iv_ai_input://输入语音切换
                iv_ai_voice.setVisibility(View.VISIBLE);
                edit_ai_content.setVisibility(View.VISIBLE);
                tvPressAndHold.setVisibility(View.GONE);
                llEducation.setVisibility(View.GONE);
                break;
            // Switches to speech and hides the typing controls. The split buttons appear for
            // two-language tools and the single hold-to-talk button otherwise, matching
            // setDataRoleInfo.
            case R.id.iv_ai_voice://语音输入切换
                //控件显示逻辑（双语言）
                //tvPressAndHold、llEducation；二选一，两个界面使用的逻辑一致
                iv_ai_send.setVisibility(View.GONE);
                iv_ai_voice.setVisibility(View.GONE);
                edit_ai_content.setVisibility(View.GONE);
                if (is_double == 1) {
                    tvPressAndHold.setVisibility(View.GONE);
                    llEducation.setVisibility(View.VISIBLE);
                } else {
                    tvPressAndHold.setVisibility(View.VISIBLE);
                    llEducation.setVisibility(View.GONE);
                }
                break;
            // Empty text only shows a toast. Otherwise the text is sent, the field is cleared and
            // the keyboard is hidden.
            case R.id.iv_ai_send://发送内容
                if (edit_ai_content.getText().toString().isEmpty()) {
                    ToastUtil.showShort(this, "请输入内容~");
                } else {
                    sendContent(edit_ai_content.getText().toString());
                    edit_ai_content.setText("");
                    hideKeyboard(edit_ai_content);
                }
                break;
            // is_speech is not changed here, so recognition follows the last split-button choice,
            // or 0 if none was pressed.
            case R.id.tv_press_and_hold://按住说话
                tv_sound_hint.setText("只能识别" + lang_name + "，混合语言输入请用手动输入的方式");
                setOrleVoice();
                break;
            // Discards the recording. The controls are unlocked, the panel returns to the press
            // state, and the timer is cancelled. The recorder is cancelled only while it is
            // started, and an IllegalStateException from it is ignored.
            case R.id.iv_x://关闭录音
                setTextViewOnclick(true);
                cl_press.setVisibility(View.VISIBLE);
                ll_play_sound.setVisibility(View.GONE);
                try {
                    if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                        audioRecorder.canel();
                    }
                } catch (IllegalStateException e) {
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                break;
            // Stops the recording early. Recognition carries on from the recordFilePath callback
            // registered in setOrleVoice.
            case R.id.iv_y://完成录音
                setViewVisible();
                break;
            case R.id.tv_speech_zh://中文语音转文字
                tv_sound_hint.setText("只能识别中文，混合语言输入请用手动输入的方式");
                is_speech = 1;
                setOrleVoice();
                break;
            case R.id.tv_speech_en://外语语音转文字
                is_speech = 2;
                tv_sound_hint.setText("只能识别" + lang_name + "，混合语言输入请用手动输入的方式");
                setOrleVoice();
                break;
        }
    }


    /**
     * Gates the five controls that start a send, a recording or a reset. Callers pass false before
     * a request or recognition and true once a reply, an error or a cancellation arrives.
     */
    final void setTextViewOnclick(boolean isSuc) {
        tvPressAndHold.setClickable(isSuc);
        tvSpeechZh.setClickable(isSuc);
        tvSpeechEn.setClickable(isSuc);
        iv_ai_send.setClickable(isSuc);
        ivAiReset.setClickable(isSuc);
    }

    /**
     * Last text sent to the AI, written by sendContent and by both recognizers.
     */
    String result_content = "";

    /**
     * 发送击输入的内容
     *
     * @param content
     */
    private void sendContent(String content) {
        // Adds the typed text as a user item (itemType 2, is_input 1) and clears the playing flag
        // of the item before it. With a single item, list_size is 0 and the new item itself is
        // reset. It then saves the item and asks the AI for a reply.
        setTextViewOnclick(false);
        OralLanguageBean oralBean = new OralLanguageBean();
        result_content = content;
        oralBean.ai_id = tools_id + "tool";
        oralBean.content = content;
        oralBean.create_time = System.currentTimeMillis();
        oralBean.translate = "";
        oralBean.itemType = 2;//自己发送
        oralBean.isSpeech = 0;
        oralBean.is_input = 1;
        beanlist.add(oralBean);
        list_size = beanlist.size() - 1;
        if (list_size > 0) {
            beanlist.get(list_size - 1).isSpeech = 0;
            beanlist.get(list_size - 1).speech_num = 1;

        } else if (list_size == 0) {
            beanlist.get(list_size).isSpeech = 0;
            beanlist.get(list_size).speech_num = 1;

        }
        oralAdapter.setNewData(beanlist);
        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
        DataBaseUtil.cacheOralBean(oralBean);
        postAiInstructions("user", result_content);
    }

    /**
     * 使用语音识别输入内容
     * 控件显示逻辑：
     */
    private void setOrleVoice() {
        // Starts a recording. It locks the controls, stops any playback, swaps in the recording
        // panel with its animation, and starts the recorder and the limit timer. It only does so
        // when the recorder reports STATUS_NO_READY; otherwise no new recording starts and the
        // controls stay locked.
        setTextViewOnclick(false);
        if (beanlist != null && beanlist.size() > 0) {
            beanlist.get(play_old_position).isSpeech = 0;//上次播放的音乐取消播放状态
            beanlist.get(play_old_position).speech_num = 1;//上次播放的音乐取消播放状态
            oralAdapter.notifyItemChanged(play_old_position);
        }
        SMediaExoPlayManger.getInstance().stopMediaPlayer02();//暂停音频播放
        ll_play_sound.setVisibility(View.VISIBLE);
        cl_press.setVisibility(View.GONE);
        cl_type.setVisibility(View.GONE);
        if (SpUtil.isDarkModeUi()) {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.icon_ai_anim, iv_gif, R.mipmap.icon_bule_no_play);
        } else {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_ai_animl, iv_gif, R.mipmap.icon_bule_no_play);
        }
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
            // 初始化录音
            String timeStamp = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
            audioRecorder.createDefaultAudio(timeStamp);
            // 文件位置回调
            audioRecorder.startRecord(new RecordStreamListener() {
                //录音成功
                @Override
                public void recordFilePath(String path, String name) {
                    // Runs once the recorder has written the file and picks a recognizer.
                    // is_speech 1 always uses Tencent. Otherwise lugid "1" or "2" adds the user
                    // item and runs Microsoft recognition on a worker, and "3" or "4" uses
                    // Tencent. Any other lugid starts nothing.
                    audioPath = path + name;
                    audioPath_kouyu = path;
                    Log.e("AudioRecorder", audioPath + "success==============\naudioPath_kouyu" + audioPath_kouyu + "\naudioPath_name");
                    if (is_speech == 1) {//中文使用腾讯
                        LogUtil.e("腾讯语音识别================");
                        setQCloudOne();
                    } else {//西班牙语、法语使用微软，其他使用腾讯
                        switch (lugid) {
                            case "1":
                            case "2":
                                // The user item for this recording is added through UiUtil.post
                                // before recognition starts. Its user_audio_url equals audioPath,
                                // which is what the EndOfStream handler checks.
                                UiUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        OralLanguageBean oralBean = new OralLanguageBean();
                                        oralBean.ai_id = role_ai_id + "tool";
                                        oralBean.content = "";
                                        oralBean.create_time = System.currentTimeMillis();
                                        oralBean.translate = "";
                                        oralBean.itemType = 2;//自己发送
                                        oralBean.isSpeech = 0;
                                        oralBean.user_audio_url = audioPath;
                                        beanlist.add(oralBean);
                                        oralAdapter.setNewData(beanlist);
                                        recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                                    }
                                });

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

                }

                // 录音数据回调
                @Override
                public void recordOfByte(byte[] audiodata, int begin, int end) {

                }
            });
            // Starts the limit countdown right after the recorder starts.
            downTime();
        }
    }


    private int time = 0;

    /**
     * 录制倒计时
     */
    public void downTime() {
        // Resets the elapsed counter and sets the limit from the language. For example, lugid "3"
        // allows 60 s, so the timer gives 60 one-second ticks before onFinish stops the recording.
        time = 0;
        if (lugid != null) {
            switch (lugid) {
                case "1":
                case "2":
                    voice_total = 30 * 1000;
                    break;
                case "3":
                case "4":
                    voice_total = 60 * 1000;
                    break;
            }
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(voice_total, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Counts up rather than down, so the label shows elapsed time; after 65 ticks
                    // it reads "01:05".
                    time++;
                    tv_sound_time.setText(getTime(time));
                }

                @Override
                public void onFinish() {
                    setViewVisible();
                }
            }.start();
        }
    }

    /**
     * Returns the panel to the press state, stops the recorder and clears the limit timer. It runs
     * on the tick button and when the limit runs out.
     */
    private void setViewVisible() {
        ll_play_sound.setVisibility(View.GONE);
        cl_press.setVisibility(View.VISIBLE);
        audioRecorder.stopRecord();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 腾讯一句话语音识别
     */
    private void setQCloudOne() {
        // Adds a user item tied to the recording and sends the whole WAV file to Tencent
        // one-sentence recognition. The result fills that item in recognizeResult.
        try {
            OralLanguageBean oralBean = new OralLanguageBean();
            oralBean.ai_id = role_ai_id + "tool";
            oralBean.content = "";
            oralBean.create_time = System.currentTimeMillis();
            oralBean.translate = "";
            oralBean.itemType = 2;//自己发送
            oralBean.isSpeech = 0;
            oralBean.user_audio_url = audioPath;
            beanlist.add(oralBean);
            oralAdapter.setNewData(beanlist);
            recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
            // available() is used as the file length, so the whole recording is read in one
            // buffer.
            File file = new File(audioPath);
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] audioData = new byte[fileInputStream.available()];
            fileInputStream.read(audioData);
            fileInputStream.close();
            // Request built from SDK defaults with the recording bytes attached as WAV data.
            QCloudOneSentenceRecognitionParams params = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            params.setFilterDirty(0);
            params.setFilterModal(0);
            params.setFilterPunc(1);
            params.setConvertNumMode(0);
            params.setHotwordId("3f3369c99be711ef8484525400aec391");
            params.setData(audioData);
            params.setVoiceFormat("wav");
            params.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            // 单语言或外语识别时按角色语言选择引擎，双语言的中文识别使用中文引擎
            String engineType = "16k_ko";
            // The foreign engine is picked from lugid unless this is the Chinese button of a
            // two-language tool. For example, a one-language French tool gets "16k_fr", while
            // is_double 1 with is_speech 1 gets "16k_zh". lugid "3" keeps the initial "16k_ko",
            // and unknown values fall back to "16k_es".
            if (is_double != 1 || is_speech != 1) {
                switch (lugid) {
                    case "1":
                        engineType = "16k_es";
                        break;
                    case "2":
                        engineType = "16k_fr";
                        break;
                    case "3":
                        break;
                    case "4":
                        engineType = "16k_zh";
                        break;
                    default:
                        engineType = "16k_es";
                        break;
                }
            } else {
                engineType = "16k_zh";
            }
            params.setEngSerViceType(engineType);
            // The call returns at once; the outcome arrives through recognizeResult.
            recognizer.recognize(params);
        } catch (Exception e) {
            // If building or sending the request fails, the controls are unlocked; the user item
            // added above stays in the list.
            setTextViewOnclick(true);
            e.printStackTrace();
        }
    }

    /**
     * Collects the recognized phrases of one Microsoft recognition run; each run starts with a new
     * builder.
     */
    StringBuilder speech_text = new StringBuilder();

    /**
     * 添加微软语音识别
     */
    private void setMicrosoftSpeechToText() {
        // Recognizes the latest recording with the Microsoft SDK in continuous mode reading the
        // WAV file. Phrases accumulate in speech_text, and when the file's end cancels the
        // session, the text fills the pending user item and is sent to the AI.
        try {
            speech_text = new StringBuilder();
            // The previous recognizer and audio input are closed before new ones are built,
            // because each run reads a different file.
            if (speechRecognizer != null) {
                speechRecognizer.close();
            }
            if (audioConfig != null) {
                audioConfig.close();
            }
            //设置语音识别的音频文件
            audioConfig = AudioConfig.fromWavFileInput(audioPath);

            // Uses the shared config, so the language set in setDataRoleInfo (es-ES or fr-FR)
            // applies.
            speechRecognizer = new SpeechRecognizer(speechConfig, audioConfig);

            {
                // Subscribes to events.
                stopTranslationWithFileSemaphore = new Semaphore(0);
                // Partial hypotheses are only logged.
                speechRecognizer.recognizing.addEventListener((s, e) -> {
                    LogUtil.e("speechRecognizerRECOGNIZING: Text=" + e.getResult().getText());
                });

                // Each final phrase is appended followed by two spaces, so a two-phrase recording
                // produces "first  second  ".
                speechRecognizer.recognized.addEventListener((s, e) -> {
                    if (e.getResult().getReason() == ResultReason.RecognizedSpeech) {
                        LogUtil.e("speechRecognizerRECOGNIZED: Text=" + e.getResult().getText());
                        speech_text.append(e.getResult().getText() + "  ");
                        LogUtil.e("speechRecognizer最终识别结果" + speech_text.toString());
                    } else if (e.getResult().getReason() == ResultReason.NoMatch) {
                        LogUtil.e("speechRecognizerNOMATCH: Speech could not be recognized.");
                        // On NoMatch the last list item, the pending user item, is removed and the
                        // controls are unlocked so the user can record again.
                        UiUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                setTextViewOnclick(true);
                                beanlist.remove(beanlist.size() - 1);
                                oralAdapter.notifyDataSetChanged();
                                ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "您说的小堂未听清！请再说一遍~");

                            }
                        });
                    }
                });

                speechRecognizer.canceled.addEventListener((s, e) -> {
                    LogUtil.e("speechRecognizerCANCELED: Reason=" + e.getReason());
                    // In this file-based run, cancellation with EndOfStream means the whole file
                    // was read, so the collected text is final at this point.
                    if (e.getReason() == CancellationReason.EndOfStream) {
                        UiUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                // Fills the pending item only if it is still last and belongs to
                                // this recording. Otherwise sendContent adds the text as a new
                                // item. Both paths lock the controls and request a reply.
                                int last = beanlist.size() - 1;
                                if (last >= 0 && beanlist.get(last).itemType == 2 && audioPath != null && audioPath.equals(beanlist.get(last).user_audio_url)) {
                                    setTextViewOnclick(false);
                                    result_content = speech_text.toString();
                                    beanlist.get(last).ai_id = tools_id + "tool";
                                    beanlist.get(last).content = result_content;
                                    oralAdapter.notifyItemChanged(last);
                                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                                    DataBaseUtil.cacheOralBean(beanlist.get(last));
                                    postAiInstructions("user", result_content);
                                } else {
                                    sendContent(speech_text.toString());
                                }
                            }
                        });

                    } else if (e.getReason() == CancellationReason.Error) {
                        LogUtil.e("speechRecognizerCANCELED: ErrorCode=" + e.getErrorCode());
                        LogUtil.e("speechRecognizerCANCELED: ErrorDetails=" + e.getErrorDetails());
                        LogUtil.e("speechRecognizerCANCELED: Did you set the speech resource key and region values?");
                        // A recognition error keeps whatever item is in the list, unlocks the
                        // controls and asks the user to speak again.
                        UiUtil.post(new Runnable() {
                            @Override
                            public void run() {

                                setTextViewOnclick(true);
                                ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "您说的小堂未听清！请再说一遍~");
                            }
                        });

                    }
                    stopTranslationWithFileSemaphore.release();
                });

                // Session end unlocks the controls through UiUtil.post, and this event is logged.
                speechRecognizer.sessionStopped.addEventListener((s, e) -> {
                    UiUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            setTextViewOnclick(true);
                        }
                    });
                    LogUtil.e("speechRecognizer\n    Session stopped event.");
                    stopTranslationWithFileSemaphore.release();
                });
                // Starts continuous recognition. Uses StopContinuousRecognitionAsync() to stop recognition.
                speechRecognizer.startContinuousRecognitionAsync().get();
            }
        } catch (Exception ex) {
            // Setup failures remove the last item, unlock the controls and show the retry toast.
            UiUtil.post(new Runnable() {
                @Override
                public void run() {

                    setTextViewOnclick(true);
                    beanlist.remove(beanlist.size() - 1);
                    oralAdapter.notifyDataSetChanged();
                    ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "您说的小堂未听清！请再说一遍~");
                }
            });
            Log.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
        }
    }

    /**
     * 根据两个数字格式化输出时间
     *
     * @return
     */
    private static String getTime(long second) {
        // Formats seconds as minutes:seconds with two-digit parts: 5 gives "00:05" and 75 gives
        // "01:15". The minutes grow past two digits only from 6000 s.
        if (second < 60) {
            return "00:" + fromatLong("00", second);
        }
        return fromatLong("00", second / 60) + ":" + fromatLong("00", second % 60);
    }

    /**
     * 根据模式拼接数字格式
     *
     * @param pattern
     * @param longnum
     * @return
     */
    private static String fromatLong(String pattern, long longnum) {
        // Pattern "00" pads to at least two digits, so 7 becomes "07" while 125 stays "125".
        DecimalFormat df = new DecimalFormat(pattern);
        String fStr = df.format(longnum);// 输出 00
        return fStr;
    }

    /**
     * 语音识别回调
     *
     * @param recognizer QCloudOneSentenceRecognizer对象
     * @param result     语音识别返回结果，json格式
     * @param e          语音识别错误，包括用户轻单录音时间过短，服务器请求失败等，e为nil时代表语音识别请求正常
     */
    @Override
    public void recognizeResult(QCloudOneSentenceRecognizer recognizer, final String result, Exception e) {
        // Tencent callback. An error, an empty result or a JSON with no Response.Result removes
        // the pending user item, unlocks the controls and asks the user to repeat. Otherwise the
        // text fills that item, is saved and is sent to the AI, and the controls stay locked until
        // the reply.
        if (e != null) {
            LogUtil.e("语音识别错误====result: " + result + "exception msg: " + e + e.getLocalizedMessage());
            setTextViewOnclick(true);
            beanlist.remove(beanlist.size() - 1);
            oralAdapter.notifyDataSetChanged();
            ToastUtil.showCenterShort(this, "您说的小堂未听清！请再说一遍~");
        } else {
            LogUtil.e("语音识别返回数据result: " + result);
            LogUtil.e("语音识别====成功");
            if (clTip.getVisibility() == View.VISIBLE) {
                clTip.setVisibility(View.GONE);
                viewTip.setVisibility(View.GONE);
            }
            if (result == null || "".equals(result)) {
                setTextViewOnclick(true);
                beanlist.remove(beanlist.size() - 1);
                oralAdapter.notifyDataSetChanged();
                ToastUtil.showCenterShort(this, "您说的小堂未听清！请再说一遍~");
            } else {
                // The result is JSON whose Response.Result holds the recognized sentence.
                QcloudCallbackBean dailyBean = new Gson().fromJson(result, QcloudCallbackBean.class);
                if (dailyBean == null || dailyBean.Response == null || dailyBean.Response.Result == null || "".equals(dailyBean.Response.Result)) {
                    setTextViewOnclick(true);
                    beanlist.remove(beanlist.size() - 1);
                    oralAdapter.notifyDataSetChanged();
                    ToastUtil.showCenterShort(this, "您说的小堂未听清！请再说一遍~");
                } else {
                    result_content = dailyBean.Response.Result;
                    beanlist.get(beanlist.size() - 1).content = result_content;
                    recyclerView.scrollToPosition(oralAdapter.getItemCount() - 1);
                    DataBaseUtil.cacheOralBean(beanlist.get(beanlist.size() - 1));
                    postAiInstructions("user", result_content);
                }
            }
        }

    }

    private void requestAllPermissions() {
        // The explanation dialog appears until the user confirms it once. The flag is stored only
        // on confirm, and the permission request follows.
        if (!SpUtil.isAuthority("OralLanguage")) {

            AuthorityDialog commentDialog = new AuthorityDialog(this,
                    "录音、存储和设备信息权限申请", "为了正常使用录音服务、录音上传、录音识别服务，请允许使用录音、存储和设备信息权限。你可以通过系统“设置”来进行权限管理。");
            commentDialog.setStyle(R.style.ActionSheetDialogStyle);
            commentDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    SpUtil.setIsAuthority("OralLanguage", true);
                    requestPermissions();
                }
            });
            commentDialog.show();
        } else {
            requestPermissions();
        }

    }

    private void requestPermissions() {
        // Runtime permission requests apply from API 23; on older versions none are requested
        // here.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // Denying any requested permission closes the screen.
                    ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "拒绝权限会 导致部分功能无法使用!");
                    finish();
                }
            });
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Binds the adapter to beanlist and routes each child click by view id, with position used as
     * the index into beanlist.
     */
    private void setAdapter() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        oralAdapter = new EssayCorrectionAdapter(VocabularyLearningsActivity.this, beanlist);
        recyclerView.setAdapter(oralAdapter);
        oralAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow-along needs optimize_content. The reading dialog gets the sentence, the
                // item's AI audio path and the current synthesizer.
                if (view.getId() == R.id.tv_follow_along || view.getId() == R.id.iv_follow_along) {//跟读句子
                    if (beanlist.get(position).optimize_content != null && !""
                            .equals(beanlist.get(position).optimize_content)) {
                        UpReadingDialog readingDialog = new UpReadingDialog(VocabularyLearningsActivity.this, lugid, beanlist.get(position).optimize_content, beanlist.get(position).microsoft_audio_url, synthesizer);
                        readingDialog.setStyle(R.style.ActionSheetDialogStyle);
                        readingDialog.setCanceledOnTouchOutside(false);
                        readingDialog.showDialog(1);
                    } else {
                        ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "未发现跟读句子~");
                    }
                } else if (view.getId() == R.id.iv_translate) {//AI内容翻译
                    // Translation is requested only while the item has none, so a second tap shows
                    // a toast instead of a new request.
                    if (beanlist.get(position).translate != null && !""
                            .equals(beanlist.get(position).translate)) {
                        ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "内容已翻译~");
                    } else {
                        translateText(beanlist.get(position).content, position);
                    }
                } else if (view.getId() == R.id.iv_user_translate) {
                    if (beanlist.get(position).translate != null && !""
                            .equals(beanlist.get(position).translate)) {//用户内容翻译
                        ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "内容已翻译~");
                    } else {
                        translateText(beanlist.get(position).content, position);
                    }
                } else if (view.getId() == R.id.iv_ai_voices) {
                    // AI audio already on disk is played directly. Otherwise the old item's
                    // playing flag is cleared and the text is synthesized into a new file, which
                    // textToSpeech saves and plays.
                    if (beanlist.get(position).microsoft_audio_url != null && !""
                            .equals(beanlist.get(position).microsoft_audio_url)) {//播放Ai聊天音频
                        setPlayVoices(position, beanlist.get(position).microsoft_audio_url);
                    } else {
                        if (play_old_position != position) {
                            beanlist.get(play_old_position).isSpeech = 0;//上次播放的音乐取消播放状态
                            oralAdapter.notifyItemChanged(play_old_position);
                        }
                        //设置语音合成保存地址
                        filename = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                        AudioConfig audioConfigType = AudioConfig.fromWavFileOutput(filename);
                        synthesizer = new SpeechSynthesizer(speechConfig, audioConfigType);
                        UiUtil.postThread(new Runnable() {
                            @Override
                            public void run() {
                                textToSpeech(beanlist.get(position).content, position);
                            }
                        });

                    }
                } else if (view.getId() == R.id.iv_voices) {//播放用户录音音频
                    // Plays the user's own recording when a path is stored for the item.
                    if (beanlist.get(position).user_audio_url != null && !""
                            .equals(beanlist.get(position).user_audio_url)) {
                        setPlayVoices(position, beanlist.get(position).user_audio_url);
                    } else {
                        ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "未发现音频地址~");
                    }
                } else if (view.getId() == R.id.cl_ai_score) {
                    // Opens the sentence analysis screen only when an evaluation result exists,
                    // passing the item's texts, audio paths, flags, the role voice and the
                    // language.
                    if (beanlist.get(position).sku_result != null && !""
                            .equals(beanlist.get(position).sku_result)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_audio_url", beanlist.get(position).user_audio_url);
                        bundle.putString("content", beanlist.get(position).content);
                        bundle.putString("optimize_content", beanlist.get(position).optimize_content);
                        bundle.putString("grammar_content", beanlist.get(position).grammar_content);
                        bundle.putString("sku_result", beanlist.get(position).sku_result);
                        bundle.putString("grammar", beanlist.get(position).grammar);
                        bundle.putString("microsoft_audio_url", beanlist.get(position).microsoft_audio_url);
                        bundle.putInt("is_input", beanlist.get(position).is_input);
                        bundle.putInt("is_collection", beanlist.get(position).is_collection);
                        bundle.putString("voiceName", voiceName);
                        bundle.putString("lug_id", lugid);
                        PassagewayHandler.jumpActivity(VocabularyLearningsActivity.this, SentenceAnalysisActivity.class, bundle);
                    } else {
                        ToastUtil.showCenterShort(VocabularyLearningsActivity.this, "语音评测失败~");
                    }

                } else if (view.getId() == R.id.iv_error_correction || view.getId() == R.id.tv_error_correction || view.getId() == R.id.iv_down_up) {
                    // Toggles the expanded state of the correction section between 0 and 1 and
                    // refreshes that item.
                    if (beanlist.get(position).is_down_up == 1) {
                        beanlist.get(position).is_down_up = 0;
                    } else {
                        beanlist.get(position).is_down_up = 1;
                    }
                    oralAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.iv_collect || view.getId() == R.id.tv_collect) {//收藏
                    // Bookmarks the item's optimize_content rather than its original content.
                    postAddCollect(beanlist.get(position).optimize_content, position);
                }
            }
        });
    }

    /**
     * 收藏内容
     *
     * @param sentence_en
     * @param postion
     */
    private void postAddCollect(String sentence_en, int postion) {
        // Sends the sentence as sentence_en with an empty sentence_cn and the role language. Only
        // a "10000" response marks the item collected; a failure is logged.
        Map<String, String> all_params = new HashMap<>();
        BaseRequestBean baseInfo = new BaseRequestBean();
        try {
            baseInfo.signcode = RendaVanApplication.mSignCode.signcode();
            baseInfo.key = User.getAppKey(RendaVanApplication.getContext());
            baseInfo.token = User.getToken(RendaVanApplication.getContext());
            baseInfo.lang_id = lugid;
            baseInfo.sentence_cn = "";
            baseInfo.sentence_en = sentence_en;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfo);
        all_params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getAddCollect(all_params), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean value) {
                if (value.getCode().equals("10000")) {
                    beanlist.get(postion).is_collection = 1;
                    oralAdapter.notifyItemChanged(postion);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "=======");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVipSuccess(String message) {
        // A "payOver" event after a purchase reloads the role, so setDataRoleInfo runs again with
        // the new is_vip value.
        if ("payOver".equals(message)) {
            postGetRoleInfo();//购买VIP之后刷新数据
        }
    }


    @Override
    protected void onDestroy() {
        // Releases everything the screen started: the EventBus subscription, the Tencent
        // recognizer, all three timers, the synthesizer and the Microsoft recognizer, the
        // recorder, the shared player and the evaluation engine.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Pending speech is stopped before the synthesizer is closed.
        if (synthesizer != null) {
            synthesizer.StopSpeakingAsync();
            synthesizer.close();
            synthesizer = null;
        }
        if (speechRecognizer != null) {
            // Both recognition modes are stopped and waited on before closing. If stopping throws,
            // the recognizer is still closed and cleared.
            try {
                speechRecognizer.stopContinuousRecognitionAsync().get();
                speechRecognizer.stopKeywordRecognitionAsync().get();
                speechRecognizer.close();
                speechRecognizer = null;
            } catch (Exception e) {
                speechRecognizer.close();
                speechRecognizer = null;
            }
        }
        // The recorder and player instances are shared, so releasing them here also affects any
        // other screen that uses them.
        audioRecorder.release();
        SMediaExoPlayManger.getInstance().releaseMediaPlayer();//释放音频内存
        SkEgnManager.getInstance(this).recycle();//技测句子评测
    }
}
