/*
 * Shows an AI role's detail screen. On each resume it sends an encrypted request for the role,
 * then fills the name, introduction, background image and unlock button from the reply, and
 * rebuilds the speech synthesizer with the role's voice. Tapping the voice icon goes through a
 * one-time consent dialog and runtime permissions. It then replays a cached WAV file, or
 * synthesizes the role's self-introduction on a worker thread and caches the resulting file.
 * Tapping the unlock area posts a RoleEvent, opens the training screen or opens the VIP page, and
 * then closes this screen. The synthesizer, the cached file path and the isSynthesizing flag are
 * shared between the UI thread and the synthesis thread.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.RoleEvent;
import com.cn.rendavan.Bean.OralBean.RoleInfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SMediaPlayerManger;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.stkouyu.setting.EngineSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The intent extras RoleSelection, role_ai_id and lang_id set the starting state; role_ai_id and
 * lang_id are overwritten once the server reply arrives.
 */
public class CharacterDetailsActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_ai_name)
    TextView tvAiName;
    @BindView(R.id.iv_voices)
    ImageView ivVoices;
    @BindView(R.id.iv_role_img)
    ImageView iv_role_img;
    @BindView(R.id.tv_character_intro)
    TextView tvCharacterIntro;
    @BindView(R.id.ll_unlock)
    LinearLayout llUnlock;
    @BindView(R.id.iv_vip_open)
    ImageView ivVipOpen;
    @BindView(R.id.tv_vip_open)
    TextView tvVipOpen;

    /**
     * A value of 1 means the caller expects the chosen role back through EventBus. Any other
     * value, including the default 0, opens the training screen instead.
     */
    private int roleSelection;
    private int role_ai_id;
    private String lang_id;
    /**
     * A value of 1 lets the user enter a role whose vip_open is 1. It is copied from each reply.
     */
    private int is_vip;
    /**
     * Null until the first successful reply, so the click handlers check it before use.
     */
    private RoleInfoBean.DataBean databean;
    /**
     * Path of the WAV written by the last completed synthesis. Once it is set, taps replay this
     * file instead of synthesizing again, and onDestroy deletes it.
     */
    private String microsoft_audio_url;
    /**
     * Set before a synthesis job starts and cleared by the worker thread when the job ends. It is
     * volatile so the UI thread sees the worker's write.
     */
    private volatile boolean isSynthesizing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind runs against whichever layout is set here, so both layouts must contain
        // every bound view id.
        if (SpUtil.isDarkModeUi()) {//抹黑 模式
            setContentView(R.layout.activity_character_details_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_character_details);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        roleSelection = getIntent().getIntExtra("RoleSelection", 0);
        role_ai_id = getIntent().getIntExtra("role_ai_id", 0);
        lang_id = getIntent().getStringExtra("lang_id");
        // A default voice gives the screen a synthesizer before the reply arrives; setDataRoleInfo
        // swaps in the role's own voice.
        speechConfig = com.microsoft.cognitiveservices.speech.SpeechConfig.fromSubscription(speechSubscriptionKey, serviceRegion);
        speechConfig.setSpeechSynthesisVoiceName("en-US-AvaMultilingualNeural");
        synthesizer = new SpeechSynthesizer(speechConfig);

    }

    @Override
    public void onResume() {
        // The role is fetched on every resume, not only at creation, so the views and synthesizer
        // are rebuilt each time the screen returns.
        super.onResume();
        //请求接口
        postGetRoleInfo();
    }

    /**
     * Serializes the credentials and role id with Gson, encrypts the JSON, and sends it as the
     * single form field encode_mcaesdata. If reading the credentials throws, the stack trace is
     * printed and the request is still sent with the fields set before the failure.
     */
    private void postGetRoleInfo() {
        Map<String, String> maps = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.role_id = role_ai_id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String role_info = new Gson().toJson(bean);
        String cbcEncrypt = AesEncryptionUtil.encrypt(role_info, "YOUR_16B_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", cbcEncrypt);
        RetrofitClientAi.request(CharacterDetailsActivity.this, RetrofitClientAi.createApi().postGetRoleInfo(maps), new IResponseListener<RoleInfoBean>() {
            @Override
            public void onSuccess(RoleInfoBean bean) {
                // Only code 10000 with non-null data updates the screen. Any other code, and any
                // failure, leaves the views as they were.
                if (bean.code.equals("10000")) {
                    if (bean.data != null) {
                        setDataRoleInfo(bean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * Stores the reply and copies is_vip, id and lang_id into the fields the click handler reads.
     * The previous synthesizer is closed before a new one is built from speechConfig with the
     * role's voice, so each resume releases the instance it replaces.
     */
    private void setDataRoleInfo(RoleInfoBean.DataBean data) {
        databean = data;
        is_vip = data.is_vip;
        role_ai_id = data.id;
        lang_id = data.lang_id + "";
        if (speechConfig != null) {
            speechConfig.setSpeechSynthesisVoiceName(data.voice);
            if (synthesizer != null) {
                synthesizer.close();
            }
            synthesizer = new SpeechSynthesizer(speechConfig);
        }
        setDataView();
    }

    private void setDataView() {
        // A role whose vip_open is 1, seen by a user whose is_vip is not 1, shows the lock icon
        // and the unlock text. Every other combination hides the lock and shows the
        // start-conversation text.
        if (databean.vip_open == 1) {
            if (is_vip == 1) {
                ivVipOpen.setVisibility(View.GONE);
                tvVipOpen.setText("开始对话");
            } else {
                ivVipOpen.setVisibility(View.VISIBLE);
                tvVipOpen.setText("解锁该角色");
            }
        } else {
            ivVipOpen.setVisibility(View.GONE);
            tvVipOpen.setText("开始对话");
        }
        tvAiName.setText(databean.name);
        tvCharacterIntro.setText(databean.introduction);
        // Dark mode always uses bg_photo. Light mode prefers bg_light_photo and falls back to
        // bg_photo when that is null or empty. icon_ai_character is the placeholder shown by the
        // loader.
        if (SpUtil.isDarkModeUi()) {
            GlideLoadUtils.getInstance().glideLoad(this, databean.bg_photo, iv_role_img, R.mipmap.icon_ai_character);
        } else {
            if (databean.bg_light_photo != null && !"".equals(databean.bg_light_photo)) {
                GlideLoadUtils.getInstance().glideLoad(this, databean.bg_light_photo, iv_role_img, R.mipmap.icon_ai_character);
            } else {
                GlideLoadUtils.getInstance().glideLoad(this, databean.bg_photo, iv_role_img, R.mipmap.icon_ai_character);
            }
        }
    }

    @OnClick({R.id.title_backIcon, R.id.iv_voices, R.id.ll_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_voices:
                // Playback starts only when the role has a non-empty self_introduction; otherwise
                // the tap does nothing.
                if (databean != null && databean.self_introduction != null && !"".equals(databean.self_introduction)) {
                    requestAllPermissions();
                }
                break;
            case R.id.ll_unlock:
                if (databean != null) {
                    // vip_open 1 with is_vip 1 takes the same entry path as any other vip_open
                    // value. With roleSelection 1 a RoleEvent carrying the role id is posted;
                    // otherwise RoleTrainingActivity opens with role_ai_id. Only vip_open 1 with
                    // is_vip not 1 opens the VIP page, passing lang_id as an int.
                    if (databean.vip_open == 1) {
                        if (is_vip == 1) {
                            if (roleSelection == 1) {//数据传入，进入
                                EventBus.getDefault().post(new RoleEvent(databean.id, "databean"));
                            } else {
                                //到训练页面
                                Bundle bundle = new Bundle();
                                bundle.putInt("role_ai_id", databean.id);
                                PassagewayHandler.jumpActivity(this, RoleTrainingActivity.class, bundle);
                            }
                        } else {//跳转Vip订阅页面
                            Bundle bundle = new Bundle();
                            bundle.putInt("lang_id", Integer.parseInt(lang_id));
                            PassagewayHandler.jumpActivity(this, OralLanguageVipActivity.class, bundle);
                        }
                    } else {
                        if (roleSelection == 1) {//数据传入，进入
                            EventBus.getDefault().post(new RoleEvent(databean.id, "databean"));
                        } else {
                            //到训练页面
                            Bundle bundle = new Bundle();
                            bundle.putInt("role_ai_id", databean.id);
                            PassagewayHandler.jumpActivity(this, RoleTrainingActivity.class, bundle);
                        }
                    }
                    // The screen closes after each of the three paths, whether or not another
                    // activity was started.
                    finish();
                }
                break;
        }
    }

    //申请录音权限、文件上传
    private void requestAllPermissions() {
        // The explanatory dialog appears until the user accepts it once. Accepting stores the
        // OralLanguage flag, so later taps go straight to the permission request. Only the
        // dialog's accept callback continues to the request.
        if (!SpUtil.isAuthority("OralLanguage")) {
            AuthorityDialog dialog = new AuthorityDialog(this, "录音和存储权限申请", "为了正常使用录音服务、录音上传、录音识别服务，请允许使用录音和存储权限。你可以通过系统“设置”来进行权限管理。");
            dialog.setStyle(R.style.ActionSheetDialogStyle);
            dialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    SpUtil.setIsAuthority("OralLanguage", true);
                    requestPermissions();
                }
            });
            dialog.show();
        } else {
            requestPermissions();
        }
    }

    /**
     * On API 23 and above the three permissions are requested at runtime, and setPlay runs only
     * when they are granted. A denial shows a toast and closes the screen. Below API 23 setPlay
     * runs directly.
     */
    private void requestPermissions() {
        //进行适配6.0权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            setPlay();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.showCenterShort(CharacterDetailsActivity.this, "拒绝权限会 导致部分功能无法使用!");
                            finish();
                        }
                    });
        } else {
            setPlay();
        }

    }

    /**
     * A cached file is replayed without calling the speech service. Otherwise the animated icon is
     * shown and the self-introduction is synthesized on a worker thread, because SpeakText blocks
     * until it finishes. The flag is checked and set before the worker starts, so repeated taps
     * during a synthesis start no second job.
     */
    private void setPlay() {
        if (microsoft_audio_url != null && !"".equals(microsoft_audio_url)) {
            setPlayVoices(0, microsoft_audio_url);
        } else {
            if (isSynthesizing) {
                return;
            }
            isSynthesizing = true;
            if (SpUtil.isDarkModeUi()) {
                GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_aigif_voices, ivVoices, R.mipmap.icon_ai_voices);
            } else {
                GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_aigif_voices_light, ivVoices, R.mipmap.icon_ai_voices_light);
            }
            UiUtil.postThread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech(databean.self_introduction, 0);
                }
            });
        }
    }

    private static String speechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static String serviceRegion = "chinaeast2";
    private SpeechConfig speechConfig;
    private SpeechSynthesizer synthesizer;

    /**
     * Runs on the worker thread started by setPlay. Asterisks, slashes, square and lenticular
     * brackets, bars, underscores, dashes and straight or curly quotes are each replaced by a
     * space before speaking. For example, "[Hi]-there" becomes " Hi  there". On completion the
     * audio is saved to a new WAV in the download folder. On cancellation or any exception, an
     * error toast appears.
     */
    private void textToSpeech(String route, int id) {
        try {
            route = route.replace("*", " ")
                    .replace("/", " ")
                    .replace("[", " ")
                    .replace("]", " ")
                    .replace("|", " ")
                    .replace("_", " ")
                    .replace("-", " ")
                    .replace("\"", " ")
                    .replace("\'", " ")
                    .replace("“", " ")
                    .replace("【", " ")
                    .replace("】", " ")
                    .replace("”", " ");
            // SpeakText blocks this thread until synthesis completes or is cancelled.
            final SpeechSynthesisResult result = synthesizer.SpeakText(route);
            try {
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                // This runs on the worker thread, so resetting the icon is posted to the UI
                // thread.
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        showStillVoiceIcon();
                    }
                });

                AudioDataStream stream = AudioDataStream.fromResult(result);

                // The current milliseconds prefix gives each synthesis its own file name. The path is
                // kept only once the file is written, so a tap meanwhile does not play a partial file.
                String audio_url = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                stream.saveToWavFile(audio_url);
                stream.close();
                microsoft_audio_url = audio_url;
                LogUtil.e(microsoft_audio_url + "=================112");
            } else if (result.getReason() == ResultReason.Canceled) {
                // Cancellation details are only logged; the user sees the generic failure toast
                // from showSpeechError.
                String cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(result).toString();
                String errorMessage = "Error synthesizing. Error detail: " + System.lineSeparator() + cancellationDetails + System.lineSeparator() + "Did you update the subscription info?";
                LogUtil.e("错误信息" + errorMessage);
                showSpeechError();
            }
            } finally {
                // Closes the result whichever branch ran, releasing its native resources.
                result.close();
            }
        } catch (Exception ex) {
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
            showSpeechError();
        } finally {
            // Cleared on every exit, including exceptions, so a failed attempt does not block
            // later taps.
            isSynthesizing = false;
        }
    }

    /** The still voice icon of the current mode, in place of the playing GIF. */
    private void showStillVoiceIcon() {
        // Touches the view directly, so it must run on the UI thread; the worker reaches it only
        // through UiUtil.post.
        if (SpUtil.isDarkModeUi()) {
            ivVoices.setImageResource(R.mipmap.icon_ai_voices);
        } else {
            ivVoices.setImageResource(R.mipmap.icon_ai_voices_light);
        }
    }

    private void showSpeechError() {
        // 在后台线程中调用，需切回主线程更新图标
        UiUtil.post(new Runnable() {
            @Override
            public void run() {
                showStillVoiceIcon();
                ToastUtil.showCenterShort(CharacterDetailsActivity.this, "语音合成失败，请重试~");
            }
        });
    }

    /**
     * Shows the animated icon and plays the file through the shared player at position 0. The
     * completion callback restores the still icon and swallows any exception from doing so.
     */
    private void setPlayVoices(int closingId, String info) {
        LogUtil.e("播放缓存录音===========");
        if (SpUtil.isDarkModeUi()) {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_aigif_voices, ivVoices, R.mipmap.icon_ai_voices);
        } else {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_aigif_voices_light, ivVoices, R.mipmap.icon_ai_voices_light);
        }
        SMediaPlayerManger.getInstance().playMusic(0, info, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int postion) {
                try {
                    showStillVoiceIcon();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any speech in progress when the screen leaves the foreground. The synthesizer
        // stays open, and the next resume replaces it through setDataRoleInfo.
        if (synthesizer != null) {
            synthesizer.StopSpeakingAsync();

        }
    }

    private EngineSetting setting;

    @Override
    protected void onDestroy() {
        // Closing the synthesizer and deleting the cached WAV mean a screen visit leaves no
        // synthesizer or audio file behind. The shared player is released, and the unregister
        // balances the register call in onCreate.
        super.onDestroy();
        if (null != synthesizer) {
            synthesizer.close();
        }
        if (microsoft_audio_url != null && !"".equals(microsoft_audio_url)) {
            DataBaseUtil.deleteFile(microsoft_audio_url);
        }
        SMediaPlayerManger.getInstance().releaseMediaPlayer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleEvent(RoleEvent roleEvent) {

    }
}
