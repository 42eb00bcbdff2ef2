package com.cn.rendavan.activitys.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.cn.rendavan.Bean.FileInfoBean;
import com.cn.rendavan.Bean.PunchBean;
import com.cn.rendavan.Bean.SendPunchCardBean;
import com.cn.rendavan.Bean.SendPunchCardPayBean;
import com.cn.rendavan.Bean.SuccessPayBeen;
import com.cn.rendavan.Bean.WithdrawCenterBean;
import com.cn.rendavan.Bean.WithdrawWebBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FileSelectorActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.play.PunchCardOrderActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogTipVoice;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.ShequPunchShapeDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.RecycleViewLuboActivity;
import com.cn.rendavan.home.RecycleViewMorePunnchActivity;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.manager.SuperMediaManager;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.FileUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.UrlUtil;
import com.cn.rendavan.views.CustomWebView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Subscribed to string events on the default EventBus from onCreate until onDestroy; the events it
 * acts on are handled in onEvent at the end of the class.
 */
public class PunchWebViewActivity extends BaseActivity {

    @BindView(R.id.include_title)
    View include_title;
    @BindView(R.id.iv_backIcon)
    ImageView iv_backIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.cl_voice)
    ConstraintLayout cl_voice;
    @BindView(R.id.ll_up_view)
    LinearLayout ll_up_view;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.load_progress)
    ProgressBar mProgress;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    @BindView(R.id.rl_web_view)
    RelativeLayout rl_web_view;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.tv_voice_num)
    TextView tv_voice_num;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    /**
     * Share fields start from onReceivedTitle (page title, current URL twice, a fixed icon
     * address) and are overwritten by a setShareData message; the toolbar icon and the
     * sharePreview message both read them when building the share dialog.
     */
    String shareTitle;
    String shareDesc;
    String shareLink;
    String shareImgUrl;
    /**
     * Launch source from the "from" extra, 0 when absent; a value of 1 makes the title back icon
     * open MainActivity on tab 0 instead of walking the page history.
     */
    int from;
    LoadDialog mDialog;
    /**
     * Last payload for the page. Every bridge message is answered with
     * function.onCallBack(jsonData), so a message type that does not set it is answered with the
     * previous payload, or null before any payload exists.
     */
    String jsonData;
    /**
     * Last message parsed from the page. Recording, the three upload methods, gotoOrder and the
     * onrefresh event all read it, so those paths assume the page has sent at least one message
     * first.
     */
    PunchBean punchBean;
    /**
     * Recorded length in seconds, copied from time in saveVoiceFile and sent back to the page as a
     * string with the upload result.
     */
    private int duration;
    String title;
    String url;
    /**
     * Request code handed to GalleryFinal for multi-image selection; the result arrives through
     * GalleryFinal's callback, not through onActivityResult here.
     */
    private int REQUEST_CODE_GALLERY = 74515;
    /**
     * Holds the last result from FileSelectorActivity; chooseFile refuses to open the selector
     * when this list has more than one entry.
     */
    ArrayList<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    /**
     * Paths from every document selection are appended here in onActivityResult.
     */
    List<String> filePathList = new ArrayList<>();
    /**
     * Recorder and player wrapper; a fresh instance is created for each recording, after stopping
     * and destroying the previous one.
     */
    SuperMediaManager mSuperMediaManager;
    /**
     * Target file of the current recording, passed to the upload method chosen in saveVoiceFile.
     */
    File mAudioRecordFile;
    WithdrawWebBean wxbean = new WithdrawWebBean();
    /**
     * Caches the name returned by the withdrawal center so onPageFinished can resend it to the
     * cash page without another request.
     */
    String wechatname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_webview);
        ButterKnife.bind(this);
        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Must stay balanced with the unregister in onDestroy, otherwise EventBus keeps delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        from = getIntent().getIntExtra("from", 0);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.requestFocusFromTouch();
        // Keeps the WebView's default user agent and appends a suffix with the app version name
        // and the app key, so every request this WebView makes carries both.
        String ua = webview.getSettings().getUserAgentString();
        String ua_user = " Android/TJHDMessenger/" + CommonUtils.getAppVersionName(this) + "/key/" + User.getAppKey(this);
        webview.getSettings().setUserAgentString(ua + ua_user);
        webview.getSettings().setDomStorageEnabled(true);//开启dom storage API功能
        // Fixes page text at 100 percent so the system font-size setting does not rescale the H5
        // layout.
        webview.getSettings().setTextZoom(100);
        webview.loadUrl(url);
        // Only the fixed cash-page address triggers an immediate withdrawal-center request;
        // onPageFinished later resends the cached name or requests again for the same page.
        if ("http://www.learn.example/fm/index/Punch/mycash.html".equals(url)) {
            usercashwithdrawcenter();
        }
        initUI();

    }

    /**
     * Seconds elapsed in the current recording: reset to 0 when recording starts and incremented
     * by mCounter on each run, including the first run, which happens as soon as setTime posts it.
     */
    int time = 0;

    /**
     * Confirmation dialog shown when the user tries to leave the voice panel while recording. Its
     * finish listener discards the recording: it resets the timer labels, stops the recorder and
     * both timers, and never calls saveVoiceFile, so nothing is uploaded.
     */
    private void setDialogVoice() {
        DialogTipVoice voice = new DialogTipVoice(this);
        voice.setStyle(R.style.ActionSheetDialogStyle);
        voice.setFinishListener(new DialogTipVoice.setFinishListener() {
            @Override
            public void setFinishActivity() {
                if (mSuperMediaManager != null && mSuperMediaManager.isRecording) {
                    ll_time.setVisibility(View.GONE);
                    tv_time.setText(0 + ".");
                    tv_time_m.setText("0s");
                    mSuperMediaManager.stopRecord();
                    mHander.removeCallbacks(mCounter);
                    // CountDownTimer.cancel does not invoke onFinish, so onFinish is called by
                    // hand first to reset the label to "0s".
                    if (timer != null) {
                        timer.onFinish();
                        timer.cancel();
                    }
                }
            }
        });
        voice.show();
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        if (from == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else if ("各科目特权".equals(titleTitleText.getText().toString())) {
            isFinish();
        } else {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                isFinish();
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        titleToolIcon.setImageResource(R.mipmap.icon_punch_more);
        // Installs the chrome client, which drives the progress bar, fullscreen video, the page
        // title and the bridge handler registration.
        setwebCHromeclient();

        iv_backIcon.setOnClickListener(view -> {
            isFinish();
        });
        // Tapping outside the panel asks for confirmation while recording; when nothing is
        // recording it just hides the voice panel.
        ll_up_view.setOnClickListener(view -> {
            if (mSuperMediaManager != null && mSuperMediaManager.isRecording) {
                setDialogVoice();
            } else {
                cl_voice.setVisibility(View.GONE);
            }
        });
        // Stop button. Because setTime posts mCounter and its first run sets time to 1 before
        // ll_time becomes visible, the "too short" toast only appears if the tap lands before that
        // first run; otherwise the recording is uploaded with duration equal to time.
        ll_time.setOnClickListener(view -> {
            if (time < 1) {
                ToastUtil.showCenterShort(PunchWebViewActivity.this, "录音时间太短啦~");
            } else {
                // The counter is removed before stopping, so a pending run cannot reach the
                // duration limit and start a second stop and upload of the same file.
                mHander.removeCallbacks(mCounter);
                if (timer != null) {
                    timer.onFinish();
                    timer.cancel();
                }
                if (mSuperMediaManager != null) {
                    mSuperMediaManager.stopRecord();
                }
                saveVoiceFile();
            }
        });

        // Starts a recording. On Android 6 and later the microphone and storage permissions are
        // requested first and the same steps run in onGranted; older versions skip straight to
        // them.
        iv_voice.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Acp.getInstance(this).request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The file name comes from the current time, so each recording
                                // gets its own file in the audio folder.
                                String filePath = TimeUtils.millis2String(TimeUtils.getNowTimeMills());
                                time = 0;
                                if (mSuperMediaManager != null) {
                                    if (mSuperMediaManager.isRecording) {
                                        mSuperMediaManager.stopRecord();
                                    }
                                    mSuperMediaManager.destory();
                                    mSuperMediaManager = null;
                                }
                                mSuperMediaManager = new SuperMediaManager(PunchWebViewActivity.this);
                                // On this branch the file lives under the app-specific external
                                // directory "Tjhd"; the pre-Android 6 branch uses the external
                                // storage root instead.
                                mAudioRecordFile = new File(getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/FM/Audio/" + filePath + ".mp3");
                                // Directories are created only when missing, and createNewFile
                                // runs only in that case; when the folder already exists the
                                // recorder creates the file itself.
                                if (!mAudioRecordFile.getParentFile().exists()) {
                                    mAudioRecordFile.getParentFile().mkdirs();
                                    try {
                                        mAudioRecordFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                mSuperMediaManager.startRecord(mAudioRecordFile.toString());
                                // Duration from the last page message is in seconds; for example a
                                // duration of 60 gives a 60000 ms countdown ticking every 10 ms
                                // for the tenths label, while mCounter separately enforces the
                                // 60-second limit.
                                setTime(punchBean.getDuration() * 1000, 10L, tv_time_m);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtil.show(PunchWebViewActivity.this, "拒绝权限会 导致部分功能无法使用!");
                            }
                        });
            } else {
                String filePath = TimeUtils.millis2String(TimeUtils.getNowTimeMills());
                time = 0;
                if (mSuperMediaManager != null) {
                    if (mSuperMediaManager.isRecording) {
                        mSuperMediaManager.stopRecord();
                    }
                    mSuperMediaManager.destory();
                    mSuperMediaManager = null;
                }
                mSuperMediaManager = new SuperMediaManager(PunchWebViewActivity.this);
                mAudioRecordFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiXiyu/FM/Audio/" + filePath + ".mp3");
                if (!mAudioRecordFile.getParentFile().exists()) {
                    mAudioRecordFile.getParentFile().mkdirs();
                    try {
                        mAudioRecordFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                mSuperMediaManager.startRecord(mAudioRecordFile.toString());
                setTime(punchBean.getDuration() * 1000, 10L, tv_time_m);
            }
        });
        try {
            //H5分享
            titleToolIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the share sheet with the current share fields; if the user reposts to
                    // the community, the page reloads and the dialog is dismissed.
                    ShequPunchShapeDialog ShequpunchShapeDialog = new ShequPunchShapeDialog(PunchWebViewActivity.this, shareTitle, shareDesc, shareLink, shareImgUrl);
                    ShequpunchShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                    ShequpunchShapeDialog.showDialog(1);
                    ShequpunchShapeDialog.setCommunityContentRepost(new ShequPunchShapeDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost() {
                            webview.reload();
                            ShequpunchShapeDialog.dismiss();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Long press offers saving only for images whose source is an inline base64 PNG or JPG
        // data URI.
        webview.setLongClickable(true);
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = webview.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() ==
                        WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // For image hit types getExtra returns the image source, which for inline
                    // images is the whole data URI later split in webData2bitmap.
                    String imgUrl = hitTestResult.getExtra();
                    if (imgUrl.startsWith("data:image/png;base64") || imgUrl.startsWith("data:image/jpg;base64")) {
                        new AlertDialog.Builder(PunchWebViewActivity.this)
                                .setItems(new String[]{"保存图片到本地"}, (di, which) -> {
                                    switch (which) {
                                        case 0:
                                            requestPermission(imgUrl);
                                            break;
                                    }
                                })
                                .show();
                    }
                    // Any image hit consumes the long press, even when no save option is shown;
                    // non-image hits return false and keep WebView's default handling.
                    return true;
                }
                return false;
            }
        });
        // The client must be a BridgeWebViewClient subclass, since the jsbridge library uses it to
        // pass messages between page and native code.
        webview.setWebViewClient(new MyWebViewClient(webview));

    }

    /**
     * Starts both recording timers: mCounter, posted at once, counts whole seconds and enforces
     * the limit, while the CountDownTimer only animates the fractional label in textView and ends
     * after countTime milliseconds.
     */
    final void setTime(long countTime, long intervalTime, TextView textView) {
        mHander.post(mCounter);
        timer = new CountDownTimer(countTime, intervalTime) {
            TextView tv = textView;

            @Override
            public void onTick(long millisUntilFinished) {
                // tenths goes 1 to 10 over ten ticks and the eleventh tick resets it and advances
                // seconds; seconds is shown as "9s" and then wraps to 0, so the label cycles from
                // 0s to 9s.
                if (tenths < 10)
                    tenths++;
                else {
                    seconds++;
                    tenths = 0;
                }
                tv.setText(seconds + "s");
                if (seconds >= 9)
                    seconds = 0;
                if (wrapCounter < 0) {
                    wrapCounter = 9;
                }
            }

            @Override
            public void onFinish() {
                tv.setText("0s");
            }
        }.start();
    }

    /**
     * Closes the panel, freezes the recorded length into duration and chooses the endpoint:
     * audiotype "card" uploads as a clock-in, anything else, including a null audiotype, uploads
     * as a question answer.
     */
    private void saveVoiceFile() {
        cl_voice.setVisibility(View.GONE);
        ll_time.setVisibility(View.GONE);
        tv_voice.setText("点击录音");
        duration = time;
        LogUtil.e("setPialyAudioTime", mAudioRecordFile.toString());
        if ("card".equals(punchBean.getAudiotype())) {
            savePunchClassClockinFile(mAudioRecordFile);
        } else {
            savePunchClassQuestionAnswerFile(mAudioRecordFile);
        }

    }

    /**
     * At most one countdown runs at a time; setTime replaces it, and the progress reset and
     * onDestroy set it to null.
     */
    private CountDownTimer timer;

    private int seconds = 0;
    private int tenths = 0;
    private int wrapCounter = 9;

    /**
     * Bound to the main looper, so mCounter updates views on the UI thread even though it
     * reschedules itself.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());
    //录音计时：每秒刷新一次，到达时长上限后自动停止录音并上传
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Each run reposts itself before the limit check, so the stop branch has to remove
            // callbacks afterwards to cancel that pending run. With a duration of 30, the first
            // run happens at once with time 1 and the thirtieth about 29 s later, which stops and
            // uploads with time 30.
            time++;
            ll_time.setVisibility(View.VISIBLE);
            tv_time.setText(time + ".");
            tv_voice.setText("停止录音");
            mHander.postDelayed(this, 1000L);
            if (time >= punchBean.getDuration()) {
                LogUtil.e("停止录音了--------------------");
                ll_time.setVisibility(View.GONE);
                tv_time.setText(time + ".");
                tv_time_m.setText("0s");
                if (timer != null) {
                    timer.onFinish();
                    timer.cancel();
                }
                mHander.removeCallbacks(mCounter);
                // Stopping the recorder before saveVoiceFile makes sure the file is finalized
                // before it is attached to the upload.
                mSuperMediaManager.stopRecord();
                saveVoiceFile();
            }
        }
    };

    private void setwebCHromeclient() {
        // Network images stay enabled; on API levels above 21 mixed-content mode 0 lets an HTTPS
        // page load HTTP resources, and API 21 itself keeps the default.
        webview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT > 21) {
            webview.getSettings().setMixedContentMode(0);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            // Non-null only while the page's fullscreen video view is attached to mLayout.
            private View mCustomView;
            private WebChromeClient.CustomViewCallback mCustomViewCallback;

            // Fullscreen video request from the page. A second request while one view is showing
            // is refused at once through its callback; otherwise the view goes into fl_video, the
            // title bar is hidden and landscape is requested.
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // 如果一个视图已经存在，那么立刻终止
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                mLayout.addView(mCustomView);
                mLayout.setVisibility(View.VISIBLE);
                mLayout.bringToFront();
                include_title.setVisibility(View.GONE);
                //横屏
                PunchWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // Reverses onShowCustomView: detaches the view, hides fl_video, restores the title bar
            // and portrait orientation. Exceptions from the callback are ignored so the layout is
            // restored even if the callback throws.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomView == null)//不是全屏播放状态
                    return;
                mCustomView.setVisibility(View.GONE);
                mLayout.removeView(mCustomView);
                mCustomView = null;
                mLayout.setVisibility(View.GONE);
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception ignored) {

                }
                include_title.setVisibility(View.VISIBLE);
                //竖屏切换
                PunchWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                super.onProgressChanged(view, newProgress);
                // The title back icon is shown only while the WebView has history to go back to,
                // and this is rechecked on every progress update.
                if (webview != null && webview.canGoBack()) {
                    titleBackIcon.setVisibility(View.VISIBLE);
                } else {
                    titleBackIcon.setVisibility(View.GONE);
                }
                // Any load progress while the voice panel is open cancels the recording without
                // uploading: labels reset, timers stopped and nulled, recorder stopped, panel
                // hidden.
                if (cl_voice.getVisibility() == View.VISIBLE) {
                    cl_voice.setVisibility(View.GONE);
                    ll_time.setVisibility(View.GONE);
                    tv_voice.setText("点击录音");
                    tv_time.setText(0 + ".");
                    tv_time_m.setText("0s");
                    if (timer != null) {
                        timer.onFinish();
                        timer.cancel();
                        timer = null;
                    }
                    if (mHander != null) {
                        mHander.removeCallbacks(mCounter);
                    }
                    if (mSuperMediaManager != null && mSuperMediaManager.isRecording) {
                        mSuperMediaManager.stopRecord();
                    }
                }
                // The bridge handler is registered only when a load reaches 100, so it is
                // registered again after each finished navigation or reload.
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE); //加载完网页进度条消失
                    getJsHandler();
                    if ("各科目特权".equals(titleTitleText.getText().toString())) {
                        titleToolIcon.setVisibility(View.INVISIBLE);
                    } else {
                        titleToolIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProgress.setVisibility(View.VISIBLE); //开始加载网页时显示进度条
                    mProgress.setProgress(newProgress); //设置进度值
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleTitleText.setText(title);
                shareTitle = title;
                shareDesc = webview.getUrl();
                shareLink = webview.getUrl();
                shareImgUrl = "http://fmstatic.learn.example/fmalbumsingle/icon.jpeg";
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Switches the window to fullscreen in landscape and back to non-fullscreen in portrait,
        // matching the orientation requested by the fullscreen video callbacks; other orientations
        // leave the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏切换
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏切换
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                break;
            default:
                break;
        }
    }

    private void requestPermission(String path) {
        // Decoding and writing the image runs on a new thread once the storage permissions are
        // granted, or directly on versions before Android 6.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            new Thread(() -> saveImage(path)).start();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.show(PunchWebViewActivity.this, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
        } else {
            new Thread(() -> saveImage(path)).start();
        }
    }

    //====================================网页预览图片====================================


    public void saveImage(String base64Data) {
        // Runs on the worker thread from requestPermission. A null bitmap, which means undecodable
        // data, or any exception such as a data URI without a comma, ends in the failure toast;
        // the name is "webImage" plus the current epoch milliseconds and ".png".
        try {
            Bitmap bitmap = webData2bitmap(base64Data);
            if (bitmap != null) {
                //保存图片到本地
                save2Album(bitmap, "webImage" + System.currentTimeMillis() + ".png");
            } else {
                ToastUtil.show(this, "保存失败！");
            }
        } catch (Exception e) {
            ToastUtil.show(this, "保存失败！");
            e.printStackTrace();
        }
    }


    /**
     * Inserts the bitmap into the system image store through MediaStore and returns the string
     * that call produces, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public Bitmap webData2bitmap(String base64Data) {
        // Keeps only the text after the first comma, the base64 payload; for example
        // "data:image/png;base64,QUJD" decodes "QUJD". BitmapFactory returns null when the bytes
        // are not an image.
        byte[] bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a fixed camera folder path. After a successful
     * write, a media-scanner broadcast is sent on the UI thread so the gallery indexes the new
     * file.
     */
    private void save2Album(Bitmap bmp, String filename) {
        File file = new File("/sdcard/DCIM/Camera/" + filename);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.flush();

            fileOutputStream.close();

            runOnUiThread(() -> {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtil.show(PunchWebViewActivity.this, "保存成功！");
            });
        } catch (Exception e) {
            ToastUtil.show(PunchWebViewActivity.this, "保存失败！");
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
            }
        }
    }

    //JS 回调

    private void getJsHandler() {
        // Single entry point for page requests. Each message replaces punchBean and is dispatched
        // on its type field. The reply at the end returns whatever jsonData currently holds; for
        // asynchronous cases (images, files, uploads) the real result is pushed later through
        // setCallJsHandler, and early returns skip the reply.
        webview.registerHandler("readContentAppCallback", new BridgeHandler() {

            @Override
            public void handler(String jsonobject, CallBackFunction function) {
                LogUtil.e("TAGregisterHandler", "js返回：" + jsonobject);
                punchBean = new Gson().fromJson(jsonobject, PunchBean.class);
                switch (punchBean.getType()) {
                    // Compresses each selected photo with Luban, keeping files under 50 KB as they
                    // are, and base64-encodes the results; the list goes to the page only when its
                    // size equals the number selected. If one of three compressions fails, onError
                    // only logs, the count stays at 2, and nothing is sent.
                    case "chooseImage":
                        List<String> imagePathList = new ArrayList<>();
                        // One listener serves both paths: the permission library calls it after
                        // the runtime request, and pre-Android 6 devices call onGranted directly.
                        AcpListener imageListener =
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            // The page's count field caps how many images can be
                                            // picked at once.
                                            FunctionConfig functionConfig = new FunctionConfig.Builder()
                                                    .setMutiSelectMaxSize(punchBean.getCount()) //配置多选数量
                                                    .build();
                                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                                                @Override
                                                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                                    for (PhotoInfo info : resultList) {
                                                        Luban.with(PunchWebViewActivity.this)
                                                                .load(info.getPhotoPath())                         //传入要压缩的图片
                                                                .ignoreBy(50)                                  //忽略不压缩图片的大小
                                                                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                                                                .setCompressListener(new OnCompressListener() { //设置回调
                                                                    @Override
                                                                    public void onStart() {
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(File file) {
                                                                        try {
                                                                            imagePathList.add(FileUtil.encodeBase64File(file.getPath()));
                                                                            if (imagePathList != null && imagePathList.size() > 0
                                                                                    && imagePathList.size() == resultList.size()) {
                                                                                SendPunchCardBean mbean = new SendPunchCardBean();
                                                                                mbean.setList(imagePathList);
                                                                                jsonData = new Gson().toJson(mbean);
                                                                                setCallJsHandler();
                                                                            } else {
                                                                                LogUtil.e("未选择图片===================");
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        LogUtil.e("lin", "压缩过程出现问题");
                                                                    }
                                                                }).launch();                                    //启动压缩
                                                    }
                                                }

                                                @Override
                                                public void onHanlderFailure(int requestCode, String errorMsg) {

                                                }
                                            });


                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(PunchWebViewActivity.this, "拒绝权限会导致部分功能无法使用!");
                                        }
                                    };
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(PunchWebViewActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            )
                                            .build(),
                                    imageListener);
                        } else {
                            imageListener.onGranted();
                        }
                        break;
                    case "chooseFile":
                        // Refuses when the previous selection holds more than one document;
                        // otherwise FileSelectorActivity opens with request code 99, and
                        // onActivityResult uploads each chosen file.
                        if (fileList.size() > 1) {
                            ToastUtil.show(PunchWebViewActivity.this, "您最多只能发布1个文档");
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(PunchWebViewActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            Intent intent = new Intent(PunchWebViewActivity.this, FileSelectorActivity.class);
                                            startActivityForResult(intent, 99);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(PunchWebViewActivity.this, "拒绝权限会导致部分功能无法使用!");
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(PunchWebViewActivity.this, FileSelectorActivity.class);
                            startActivityForResult(intent, 99);
                        }


                        break;
                    case "imagePreview":
                        // Index of the tapped URL in the list; when the URL appears twice the
                        // later index wins, and when it is absent the browser opens at 0.
                        int current = 0;
                        for (int i = 0; i < punchBean.getUrls().size(); i++) {
                            if (punchBean.getCurrent().equals(punchBean.getUrls().get(i))) {
                                current = i;
                            }
                        }
                        // The browser gets a list of null ImageView slots, one for each URL, sized
                        // to match the URL list.
                        ImageView[] imageViews = new ImageView[punchBean.getUrls().size()];
                        AllUtils.startImagePage(PunchWebViewActivity.this, punchBean.getUrls(), Arrays.asList(imageViews), current);

                        break;
                    case "copyKefuAccount":

                        // Copies the kefu account to the clipboard, then, only if the package
                        // checked by InstallUtil.hasApp is installed, launches that package's
                        // launcher activity as a new task; if it is missing the toast is shown and
                        // the reply to the page is skipped.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("copyWx", punchBean.getAccount()));     //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                        Toast.makeText(PunchWebViewActivity.this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                        if (!InstallUtil.hasApp(PunchWebViewActivity.this, "com.tencent.mm")) {
                            ToastUtil.show(PunchWebViewActivity.this, "请先安装微信");
                            return;
                        }
                        PackageManager packageManager = getPackageManager();
                        Intent intentPBN = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(intentPBN.getComponent());
                        startActivity(intent);
                        break;

                    case "sharePreview":
                        // Same share sheet as the toolbar icon, but a repost here only reloads the
                        // page and leaves the dialog dismissal to the dialog itself.
                        ShequPunchShapeDialog ShequpunchShapeDialog = new ShequPunchShapeDialog(PunchWebViewActivity.this, shareTitle, shareDesc, shareLink, shareImgUrl);
                        ShequpunchShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                        ShequpunchShapeDialog.showDialog(1);
                        ShequpunchShapeDialog.setCommunityContentRepost(new ShequPunchShapeDialog.setCommunityContentRepost() {
                            @Override
                            public void setOnCommunityContentRepost() {
                                webview.reload();
                            }
                        });
                        break;
                    case "audioPreview":
                        // Only shows the voice panel with the page's limits (count of recordings
                        // and seconds each); recording itself starts when the user taps iv_voice.
                        if (punchBean != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Acp.getInstance(PunchWebViewActivity.this).request(new AcpOptions.Builder()
                                                .setPermissions(
                                                        Manifest.permission.RECORD_AUDIO,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                                )
                                                .build(),
                                        new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                tv_voice_num.setText("只能录制" + punchBean.getCount() + "条音频");
                                                tv_voice_time.setText("每条音频最多可录制" + punchBean.getDuration() + "秒");
                                                cl_voice.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                ToastUtil.show(PunchWebViewActivity.this, "拒绝权限会导致部分功能无法使用!");
                                            }
                                        });
                            } else {
                                tv_voice_num.setText("只能录制" + punchBean.getCount() + "条音频");
                                tv_voice_time.setText("每条音频最多可录制" + punchBean.getDuration() + "秒");
                                cl_voice.setVisibility(View.VISIBLE);
                            }

                        }

                        break;
                    case "setShareData":
                        // Overrides the defaults set by onReceivedTitle for the next share sheet.
                        shareTitle = punchBean.getTitle();
                        shareDesc = punchBean.getDesc();
                        shareLink = punchBean.getLink();
                        shareImgUrl = punchBean.getImgUrl();
                        break;

                    case "gotoOrder":
                        // Copies the purchase fields into SendPunchCardPayBean and passes them as
                        // one JSON "data" extra, alongside separate id, posttype and buymode
                        // extras; the order screen is started with request code 22202.
                        SendPunchCardPayBean bean = new SendPunchCardPayBean();
                        bean.setBuymode(punchBean.getBuymode());
                        bean.setPosttype(punchBean.getPosttype());
                        bean.setClassid(punchBean.getClassid());
                        bean.setKefuid(punchBean.getKefuid());
                        bean.setShareuid(punchBean.getShareuid());
                        bean.setInvitecode(punchBean.getInvitecode());
                        bean.setOriginalclass(punchBean.getOriginalclass());
                        bean.setExchange_orderid(punchBean.getExchange_orderid());

                        String data = new Gson().toJson(bean);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", punchBean.getClassid());
                        bundle1.putString("posttype", punchBean.getPosttype());
                        bundle1.putString("buymode", punchBean.getBuymode());
                        bundle1.putString("data", data);
                        PassagewayHandler.jumpActivity(PunchWebViewActivity.this, PunchCardOrderActivity.class, 22202, bundle1);
                        break;

                    case "gotoReadMemberBuy":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("language_id", punchBean.getLanguage_id());
                        bundle2.putString("kefuid", punchBean.getKefuid());
                        PassagewayHandler.jumpActivity(PunchWebViewActivity.this, ReadingVipActivity.class, bundle2);
                        break;

                    case "gotoReadMemberHome":
                        Bundle bundle = new Bundle();
                        // Opens MainActivity on tab index 4.
                        bundle.putInt("tabPostion", 4);
                        PassagewayHandler.jumpActivity(PunchWebViewActivity.this, MainActivity.class, bundle);
                        break;
                    case "memberPrivilegeContent":
                        // Style 1 opens RecycleViewLuboActivity; every other style value opens
                        // RecycleViewMorePunnchActivity, both with the page-supplied id.
                        if (1 == punchBean.getStyle()) {
                            Bundle mbundle = new Bundle();
                            mbundle.putString("id", punchBean.getId());
                            PassagewayHandler.jumpActivity(PunchWebViewActivity.this, RecycleViewLuboActivity.class, mbundle);
                        } else {
                            Bundle mbundle = new Bundle();
                            mbundle.putString("id", punchBean.getId());
                            PassagewayHandler.jumpActivity(PunchWebViewActivity.this, RecycleViewMorePunnchActivity.class, mbundle);
                        }
                        break;
                    case "cashGoExchange":
                        // Posts "tabHome" for other subscribers; onEvent here has no case for it,
                        // so this activity only finishes.
                        EventBus.getDefault().post("tabHome");
                        finish();
                        break;
                    case "cashBalance":
                        userpostwithdrawrequest();
                        break;
                    case "practiceCertificatePDF":
                        try {
                            // An empty or null image means the certificate is still rendering on
                            // the page, so only a loading toast is shown.
                            if (punchBean.getImage() != null && !"".equals(punchBean.getImage())) {
                                Bitmap bitmap = FileUtil.base64ToBitmap(punchBean.getImage());
                                if (bitmap != null) {
                                    List<Bitmap> bitmapList = new ArrayList<>();
                                    bitmapList.add(bitmap);
                                    // The decoded bitmap becomes a one-page PDF; on API 24 and
                                    // later the file is shared through the app's FileProvider
                                    // authority with read permission granted to the checked
                                    // external package, and earlier versions use a plain file Uri.
                                    File file1 = FileUtil.saveBitmapForPdf(bitmapList);
                                    if (file1 != null) {
                                        ToastUtil.showCenterShort(PunchWebViewActivity.this, "下载成功");
                                        //创建分享文件的Intent对象
                                        Intent intent1 = new Intent(Intent.ACTION_SEND);
                                        Uri uri = null;
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            uri = FileProvider.getUriForFile(PunchWebViewActivity.this, "com.cn.rendavan.fileProvider", file1);
                                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            //通过临时授权,进行相应的分享操作
                                            grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        } else {
                                            uri = Uri.fromFile(file1);
                                        }
                                        intent1.setType("*/*");//所有可以分享的文件类型
                                        intent1.putExtra(Intent.EXTRA_STREAM, uri); //添加要分享的文件
                                        // setFlags replaces the flags added in the API 24 branch,
                                        // which is why the read grant is added again on the next
                                        // line.
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(intent1, "实习证明"));
                                    } else {
                                        LogUtil.e("000000000000000000000");
                                    }
                                } else {
                                    LogUtil.e("bbbbbbbbbbbbbbbbbbbbb");
                                }
                            } else {
                                ToastUtil.showCenterShort(PunchWebViewActivity.this, "内容加载中...");
                            }
                        } catch (Exception e) {
                            LogUtil.e("eeeeeeeeee" + e.getMessage());
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
                // Replies to the page's call with the current jsonData, which for asynchronous
                // types is still the previous payload.
                function.onCallBack(jsonData);
            }
        });
    }


    /**
     * Pushes jsonData to the page's readContentAppJavascriptHandler; the page's reply is only
     * logged. Callers must set jsonData before calling.
     */
    private void setCallJsHandler() {
        // 将消息发送到web页面
        LogUtil.e("jsonData", jsonData);
        webview.callHandler("readContentAppJavascriptHandler", jsonData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e("TAGcallHandler", "传给js的数据:" + data);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2000 is treated as no result; for request 99 the selector's list replaces
        // fileList, and each file is uploaded separately as a question-answer document.
        if (resultCode != 2000) {
            if (requestCode == 99) {
                fileList = data.getExtras().getParcelableArrayList("com.three.file.selected.result");
                for (FileInfoBean bean : fileList) {
                    filePathList.add(bean.getFilePath());
                    savePunchClassQuestionAnswerDocumentFile(new File(bean.getFilePath()));
                }

            }
        }

    }

    private String getPath() {
        // Output folder for Luban compression under the app-specific external directory; mkdirs
        // fails harmlessly when the folder already exists, so the path is returned either way.
        String path = getExternalFilesDir("Tjhd").getAbsolutePath() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e("url====" + url);
            if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx")) {
                Uri uri = Uri.parse(url);//这里是获取文档连接的url
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true; //这里是让Intent去处理我们交给他的数据
            } else if (url.contains("/Single/sharevideo")) {
                //跳视频
                String videoId = UrlUtil.getParamsByKey(url, "cid");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", videoId);
                PassagewayHandler.jumpActivity(PunchWebViewActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                return true;
            } else
                return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // On the cash page the withdrawal name is pushed from the cache when known, and
            // otherwise requested again through usercashwithdrawcenter.
            if ("http://www.learn.example/fm/index/Punch/mycash.html".equals(s)) {
                if (wechatname != null && !"".equals(wechatname)) {
                    wxbean.setWechatname(wechatname);
                    jsonData = new Gson().toJson(wxbean);
                    setCallJsHandler();
                } else {
                    usercashwithdrawcenter();
                }
            }
        }
    }

    /**
     * 清除WebView缓存
     */
    public void clearCache(Context mContext) {
        // Cookies are cleared through the app-wide CookieManager, so this affects every WebView in
        // the process: asynchronously on API 21 and later, through CookieSyncManager before that.
        // After the memory and disk cache are cleared, files under the app_webview data folder are
        // deleted.
        try {
            //清理Cookie
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieSyncManager.createInstance(mContext);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            if (webview != null) {
                webview.clearCache(true);
            }
            File file = new File(mContext.getCacheDir().getParent() + "/app_webview");
            // The current time is passed as the cutoff, so every file last modified before now is
            // eligible.
            clearCacheFolder(file, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively deletes files older than the numDays timestamp and returns how many deletions
     * succeeded. Children are handled before their parent, because File.delete fails on a
     * directory that still has entries; an error such as listFiles returning null is caught and
     * the count so far is returned.
     */
    private static int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        try {
            if (dir != null && dir.isDirectory()) {
                File[] children = dir.listFiles();
                for (File child : children) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedFiles;
    }

    private void savePunchClassClockinFile(File file) {
        // Shows the loading dialog with the upload caption, if the dialog has its text view.
        if (mDialog != null) {
            if (mDialog.tv_loadtxt != null) {
                mDialog.tv_loadtxt.setText("录音上传中");
                mDialog.tv_loadtxt.setVisibility(View.VISIBLE);
            }
            mDialog.show();
        }
        String signCode = null;
        RequestParams mRequestParams = HttpUtilsBox.getRequestParams(this);
        try {
            // Request body: a JSON string built by concatenation from the current sign code, app
            // key, productid of the last page message and token, AES-encrypted into the
            // encode_mcaesdata field.
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"productid\":\"" + punchBean.getProductid() + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestParams.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        // Only the parent directory is checked; when it exists the file is attached as the
        // multipart "file" part.
        if (file.getParentFile().exists()) {
            mRequestParams.addBodyParameter("file", file);
        }


        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST,
                UrlHandle.savePunchClassClockinFile(this), mRequestParams, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException exception, String s) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        MessageHandler.showFailure(PunchWebViewActivity.this);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The dialog is dismissed on both success and failure; code "10000" is
                        // success, and anything else shows the server's msg field.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        JSONObject object = JsonHandle.getJSON(responseInfo.result);
                        LogUtil.e("responseInfo>>>>:", responseInfo.result);
                        if (object != null) {
                            if (JsonHandle.getString(object, "code").equals("10000")) {
                                // Success payload for the page: audiotype "card", the server's
                                // data value as key, and duration as a string.
                                SendPunchCardBean mBean = new SendPunchCardBean();
                                mBean.setAudiotype("card");
                                mBean.setKey(JsonHandle.getString(object, "data"));
                                mBean.setDuration(String.valueOf(duration));
                                jsonData = new Gson().toJson(mBean);
                                setCallJsHandler();

                            } else {
                                ToastUtil.show(PunchWebViewActivity.this, JsonHandle.getString(object, "msg"));
                            }
                        }

                    }


                });
    }


    /**
     * Same request and flow as savePunchClassClockinFile but posted to the question-answer
     * endpoint, and the payload sent to the page has audiotype "question".
     */
    private void savePunchClassQuestionAnswerFile(File file) {
        if (mDialog != null) {
            if (mDialog.tv_loadtxt != null) {
                mDialog.tv_loadtxt.setText("录音上传中");
                mDialog.tv_loadtxt.setVisibility(View.VISIBLE);
            }
            mDialog.show();
        }
        String signCode = null;
        RequestParams mRequestParams = HttpUtilsBox.getRequestParams(this);
        try {

            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"productid\":\"" + punchBean.getProductid() + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestParams.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        if (file.getParentFile().exists()) {
            mRequestParams.addBodyParameter("file", file);
        }

        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST,
                UrlHandle.savePunchClassQuestionAnswerFile(this), mRequestParams, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException exception, String s) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        MessageHandler.showFailure(PunchWebViewActivity.this);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        JSONObject object = JsonHandle.getJSON(responseInfo.result);
                        LogUtil.e("responseInfo>>>>:", responseInfo.result);
                        if (object != null) {
                            if (JsonHandle.getString(object, "code").equals("10000")) {
                                SendPunchCardBean mBean = new SendPunchCardBean();
                                mBean.setAudiotype("question");
                                mBean.setKey(JsonHandle.getString(object, "data"));
                                mBean.setDuration(String.valueOf(duration));
                                jsonData = new Gson().toJson(mBean);
                                setCallJsHandler();

                            } else {
                                ToastUtil.show(PunchWebViewActivity.this, JsonHandle.getString(object, "msg"));
                            }
                        }

                    }


                });
    }


    private void savePunchClassQuestionAnswerDocumentFile(File file) {
        // Document upload has no loading dialog. On success the server's data value goes to the
        // page as is, not wrapped in a bean. Any exception while building the request, such as
        // punchBean being null, is caught and logged.
        try {
            String signCode = null;
            RequestParams mRequestParams = HttpUtilsBox.getRequestParams(this);
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this) + "\",\"productid\":\"" + punchBean.getProductid() + "\",\"token\":\"" + User.getToken(this) + "\"}";

            mRequestParams.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
            if (file.getParentFile().exists()) {
                mRequestParams.addBodyParameter("file", file);
            }

            HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST,
                    UrlHandle.savePunchClassQuestionAnswerDocumentFile(this), mRequestParams, new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException exception, String s) {

                            MessageHandler.showFailure(PunchWebViewActivity.this);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {


                            JSONObject object = JsonHandle.getJSON(responseInfo.result);
                            LogUtil.e("responseInfo>>>>:", responseInfo.result);
                            if (object != null) {
                                if (JsonHandle.getString(object, "code").equals("10000")) {
                                    jsonData = JsonHandle.getString(object, "data");
                                    setCallJsHandler();

                                } else {
                                    ToastUtil.show(PunchWebViewActivity.this, JsonHandle.getString(object, "msg"));
                                }
                            }

                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取提现中心数据
     */
    private void usercashwithdrawcenter() {
        Map<String, String> mMap = new HashMap<>();
        String signCode = null;
        try {
            // The sign JSON here carries no productid, only sign code, app key and token.
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" +
                    User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "AES_KEY_16_BYTES", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().usercashwithdrawcenter(mMap), new IResponseListener<WithdrawCenterBean>() {

            // On code "10000" the name is stored in both wxbean and the wechatname cache and
            // pushed to the page; other codes and failures show nothing.
            @Override
            public void onSuccess(WithdrawCenterBean extend) {
                if (extend.getCode().equals("10000")) {
                    wxbean.setWechatname(extend.getData().getWechatname());
                    wechatname=extend.getData().getWechatname();
                    jsonData = new Gson().toJson(wxbean);
                    setCallJsHandler();

                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    private void userpostwithdrawrequest() {
        Map<String, String> mMap = new HashMap<>();
        String signCode = null;
        try {
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" +
                    User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "AES_KEY_16_BYTES", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().userpostwithdrawrequest(mMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend extend) {
                // On success "onrefresh" is posted before finishing; this activity is still
                // subscribed, so its own onEvent also handles the event and sends the
                // payment-success payload to the page.
                if (extend.getCode().equals("10000")) {
                    EventBus.getDefault().post("onrefresh");
                    finish();
                } else {
                    Toast.makeText(PunchWebViewActivity.this, extend.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: bus, dialog, counter, timer, media, then WebView. clearCache must run
        // before webview.destroy because it calls clearCache on the same WebView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        if (mHander != null) {
            mHander.removeCallbacks(mCounter);
            mHander = null;
        }
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
        if (mSuperMediaManager != null) {
            // Pauses any playback, stops any recording still running, then releases the manager.
            if (mSuperMediaManager.isIspaly()) {
                mSuperMediaManager.pause();
            }
            if (mSuperMediaManager.isRecording) {
                mSuperMediaManager.stopRecord();
            }
            mSuperMediaManager.destory();
        }
        if (webview != null) {
            clearCache(this);
            webview.destroy();
            webview = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key never reaches super.onKeyDown; it walks the WebView history first and calls
        // isFinish only when no history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //监听到返回按钮点击事件
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                isFinish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //EventBus消息事件接收处理
    @Subscribe
    public void onEvent(String event) {
        // "onrefresh" sends a status-1 payment-success payload using the posttype of the last page
        // message, so punchBean must already be set; "payOver" reloads the page; any other string
        // is ignored.
        switch (event) {
            case "onrefresh":
                SuccessPayBeen bean = new SuccessPayBeen();
                bean.setStatus(1);
                bean.setPosttype(punchBean.getPosttype());
                bean.setMsg("支付成功~");
                jsonData = new Gson().toJson(bean);
                setCallJsHandler();

                break;
            case "payOver":
                if (webview != null) {
                    webview.reload();
                }
                break;
        }
    }
}
