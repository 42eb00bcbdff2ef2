/*
 * Shows a read-only preview of an audio item's subtitle lines with their translations, plays the
 * audio, and lets the user save the draft or submit it for review. The intent supplies a JSON
 * string and a serialized line list. initUI parses them, fills the adapter, loads the audio into
 * MediaPlayerHolder and opens a Socket.IO connection, which handler and task reconnect every five
 * seconds. Playback callbacks move the seek bar, and each progress change calls notifyAdapter to
 * highlight and scroll to the line being spoken. saveAskSubtitlesAudio posts the encrypted lines
 * with status 1 (save) or 2 (submit), and a socket "result" whose status is "2" shows a dialog and
 * stops the reconnect loop.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.Bean.RequestSubtitle;
import com.cn.rendavan.Bean.ReturnSocket;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmEditTranslateAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogReturnSubtitle;
import com.cn.rendavan.dialog.DialogSaveOut;
import com.cn.rendavan.dialog.DialogSaveSubtitle;
import com.cn.rendavan.dialog.DialogUpOver;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.SeekBarExt;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.mediaplayer.MediaPlayerHolder;
import com.cn.rendavan.widget.mediaplayer.PlaybackInfoListener;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * FM预览翻译界面
 */
public class FmPreviewTranslateActivity extends BaseActivity implements PlaybackInfoListener {

    @BindView(R.id.title_backIcon)
    ImageView title_backIcon;
    @BindView(R.id.title_titleText)
    TextView title_titleText;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FmEditTranslateAdapter fmEditTranslateAdapter;
    /**
     * Replaced in initUI by the "list" intent extra; its order must match timelist, because
     * notifyAdapter uses timelist indices as adapter positions.
     */
    List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.tvPushTip)
    TextView tvPushTip;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.mSeekBar)
    SeekBarExt mSeekBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHui)
    ImageView ivHui;
    /**
     * Created in initUI, reconnected by task, and switched off and closed in onDestroy.
     */
    private Socket mSocket;
    /**
     * Parsed from the "data" extra; its getData() supplies the file URL, image, title, audioid,
     * edit_type, audiokey and resourcetype used across the screen.
     */
    GetAskSubtitlesAudioBean bean;
    MediaPlayerHolder mediaPlayerHolder;
    String data;
    /**
     * Assigned by setListener, which initUI runs before this listener is registered on the socket.
     */
    private Emitter.Listener onResult;
    /**
     * Called from mHand on the thread that runs mHand, after mess has been set.
     */
    APPChoosePayWayListener myaplinner;
    /**
     * Last JSON payload received on the "result" event; written by mHand right before
     * myaplinner.sure reads it.
     */
    private JSONObject mess = null;
    /**
     * Number of lines with non-empty original text; the save button is enabled only when it equals
     * translateNum.
     */
    int subtitleNum = 0;
    int translateNum = 0;
    /**
     * Used both as the list's layout manager and for smooth scrolling in notifyAdapter.
     */
    CenterLayoutManager wordManager;
    private Emitter.Listener onConnect;
    /**
     * Position in the five-step speed cycle handled in setOnClick; 1 means normal speed (X1.0).
     */
    int spstatus = 1;
    /**
     * Start time of each line as a decimal string of seconds, with "0.00" standing in for an empty
     * timeflag, in the same order as list.
     */
    List<String> timelist = new ArrayList<>();
    /**
     * Last highlighted line, -1 before any; lets notifyAdapter skip rescrolling on every progress
     * tick.
     */
    int indexPostion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_preview_translate);
        ButterKnife.bind(this);
        // Registration lets onEvent receive "closeActivity"; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
    }

    private void initUI() {
        title_titleText.setText("预览翻译");
        data = getIntent().getStringExtra("data");
        list = (List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean>) getIntent().getSerializableExtra("list");
        bean = new Gson().fromJson(data, GetAskSubtitlesAudioBean.class);
        wordManager = new CenterLayoutManager(this);
        wordManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(wordManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusableInTouchMode(true);
        recyclerview.setFocusable(false);
        fmEditTranslateAdapter = new FmEditTranslateAdapter(this, false);
        recyclerview.setAdapter(fmEditTranslateAdapter);
        fmEditTranslateAdapter.setNewData(list);
        // Tapping a line highlights it, moves the seek bar to its start second and seeks the
        // player there.
        fmEditTranslateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean newsBean = fmEditTranslateAdapter.getItem(i);
                fmEditTranslateAdapter.setPostion(i);
                recyclerview.scrollToPosition(i);
                // An empty timeflag is treated as 0; for example "12.6" rounds to 13, giving
                // progress 13 and a seek to 13000 ms.
                String timeflag = newsBean.getTimeflag().isEmpty() ? "0.00" : newsBean.getTimeflag();
                int rint = (int) Math.rint(Double.parseDouble(timeflag));
                mSeekBar.setProgress(rint);
                if (mediaPlayerHolder != null) {
                    mediaPlayerHolder.seekTo(rint * 1000);
                }
            }
        });
        //播放音频
        mediaPlayerHolder = new MediaPlayerHolder();
        // The listener is attached before loadMedia so duration and position callbacks reach this
        // activity.
        mediaPlayerHolder.setmPlaybackInfoListener(this);
        if (bean != null && bean.getData() != null) {
            mediaPlayerHolder.loadMedia(bean.getData().getFileurl());

        }
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        // Cover image is loaded with corners rounded to a 20-pixel radius.
        RequestOptions apply = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(this).load(bean.getData().getImage()).apply(apply).into(ivLogo);
        tvName.setText(bean.getData().getTitle());

        // setListener and setListenerConnect must run before the socket block below, since they
        // create the onResult and onConnect listeners it registers.
        setOnClick();
        setListener();
        setListenerConnect();

        try {
            // Socket address is the app's HTTP host with port 1110; a URISyntaxException is
            // rethrown unchecked, so a malformed host ends the activity with a crash.
            mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":1110");
            mSocket.on("connect", onConnect);
            mSocket.on("result", onResult);
            mSocket.connect();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        // Starts the reconnect loop after one second; task then reposts itself every five seconds.
        handler.postDelayed(task, 1000);

        // Example: three lines where one translation is empty give subtitleNum 3 and translateNum
        // 2, so the tip shows and save stays disabled; only the counts are compared, not which
        // lines they come from.
        for (FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean itemBean : list) {
            if (!itemBean.getContents().isEmpty()) {
                subtitleNum++;
            }
            if (!itemBean.getContentsfy().isEmpty()) {
                translateNum++;
            }
            if (itemBean.getTimeflag().isEmpty()) {
                timelist.add("0.00");
            } else {
                timelist.add(itemBean.getTimeflag());
            }
        }
        if (subtitleNum == translateNum) {
            tvPushTip.setVisibility(View.GONE);
            setLoginButtonBg(true);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label becomes "提交审核" only after a status-1 save succeeds, so a later
                    // click submits with status 2; otherwise the draft is saved and a dialog
                    // offers to submit too.
                    if ("提交审核".equals(tvSave.getText().toString())) {
                        saveAskSubtitlesAudio(2);
                    } else {
                        saveAskSubtitlesAudio(1);
                        DialogSaveSubtitle dialog = new DialogSaveSubtitle(FmPreviewTranslateActivity.this, 2);
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setShoreListener(new DialogSaveSubtitle.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                saveAskSubtitlesAudio(2);
                            }

                            @Override
                            public void setonFinishActivity() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }

                }
            });
        } else {
            tvPushTip.setVisibility(View.VISIBLE);
            setLoginButtonBg(false);
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBarExt, int i, boolean b) {
                seekBarExt.setProgress(i);
                // Runs for user drags and for setProgress calls from onPositionChanged, so the
                // highlight follows playback as well as manual seeking.
                notifyAdapter(seekBarExt.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBarExt) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBarExt) {
                // Progress is in seconds (see onTotalDuration), so it is multiplied by 1000 for
                // the player's milliseconds.
                mediaPlayerHolder.seekTo(seekBarExt.getProgress() * 1000);
                notifyAdapter(seekBarExt.getProgress());
            }
        });

    }

    /**
     * The false branch swaps the background and clears clickability; in that case initUI attaches
     * no click listener either.
     */
    public void setLoginButtonBg(boolean isLogin) {
        if (isLogin) {
            tvSave.setBackgroundResource(R.drawable.bg_beg50);
            tvSave.setClickable(true);
            tvSave.setEnabled(true);
        } else {
            tvSave.setBackgroundResource(R.drawable.bg_no_onclick50);
            tvSave.setClickable(false);
        }
    }

    private void setListener() {

        // sure ignores its argument and parses mess; only status "2" acts, showing the server
        // message, finishing the screen from the dialog callback and stopping the reconnect task.
        myaplinner = new APPChoosePayWayListener() {
            @Override
            public void sure(String type) {
                Gson gson = new Gson();
                ReturnSocket returnSocket = gson.fromJson(mess.toString(), ReturnSocket.class);
                if (returnSocket.getStatus().equals("2")) {
                    DialogReturnSubtitle dialog = new DialogReturnSubtitle(FmPreviewTranslateActivity.this, returnSocket.getMsg());
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCallBack(new DialogReturnSubtitle.setCallBack() {
                        @Override
                        public void setFinishView() {
                            onFinishActivity();
                        }
                    });
                    dialog.show();
                    handler.removeCallbacks(task);

                }
            }

            @Override
            public void quexiao() {

            }

        };
        //处理回调线程，处理后给handler
        Handler mHand = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // What 0 is the only message posted; mess must be stored before sure is called,
                // since sure reads it.
                if (msg.what == 0) {
                    mess = (JSONObject) msg.obj;
                    myaplinner.sure(msg.toString());
                }
                super.handleMessage(msg);

            }
        };
        // socket监听输出
        onResult = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Socket.IO calls this listener off the main thread, so the payload is handed to
                // mHand on a new thread instead of touching views here.
                JSONObject data = (JSONObject) args[0];
                if (!"".equals(data) || data != null) {
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = 0;//标志是哪个线程传data数据回来的
                                msg.obj = data;
                                mHand.sendMessage(msg);

                                // The sleep happens after the message is sent, so it does not
                                // delay delivery.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            super.run();
                        }
                    };
                    thread.start();
                }

            }
        };

    }

    private void setListenerConnect() {
        // On each connect the editor announces itself with the audio id, the current user id and
        // platform code 2 on the "save_lyric_online" event.
        onConnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("audioid", bean.getData().getAudioid());
                    obj.put("inputer", User.getUserId(FmPreviewTranslateActivity.this));
                    obj.put("platform", 2);

                    mSocket.emit("save_lyric_online", obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

    }

    private void setOnClick() {
        tvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap advances 1.0 → 1.2 → 1.5 → 2.0 → 0.5 → 1.0; spstatus always matches the
                // label now shown.
                switch (spstatus) {
                    case 1:
                        mediaPlayerHolder.changeplayerSpeed(1.2f);
                        spstatus = 2;
                        tvSpeed.setText("X1.2");
                        break;
                    case 2:
                        mediaPlayerHolder.changeplayerSpeed(1.5f);
                        spstatus = 3;
                        tvSpeed.setText("X1.5");
                        break;
                    case 3:
                        mediaPlayerHolder.changeplayerSpeed(2.0f);
                        spstatus = 4;
                        tvSpeed.setText("X2.0");
                        break;
                    case 4:
                        mediaPlayerHolder.changeplayerSpeed(0.5f);
                        spstatus = 5;
                        tvSpeed.setText("X0.5");
                        break;
                    case 5:
                        mediaPlayerHolder.changeplayerSpeed(1.0f);
                        spstatus = 1;
                        tvSpeed.setText("X1.0");
                        break;
                }
            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving.
                onFinishActivity();

            }
        });
        title_backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the exit dialog, the save option posts a draft (status 1) and finishes at
                // once without waiting for the response; the other option just finishes.
                DialogSaveOut dialog = new DialogSaveOut(FmPreviewTranslateActivity.this, 2);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(new DialogSaveOut.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        saveAskSubtitlesAudio(1);
                        onFinishActivity();
                    }

                    @Override
                    public void setonFinishActivity() {
                        dialog.dismiss();
                        onFinishActivity();
                    }
                });
                dialog.show();
            }
        });
        ivHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback and swaps the icon to show the action the next tap will take.
                if (mediaPlayerHolder.isPlaying()) {
                    ivHui.setImageResource(R.mipmap.icon_hui_pop_play);
                    mediaPlayerHolder.pause();
                } else {
                    ivHui.setImageResource(R.mipmap.icon_hui_pop_zhanting);
                    mediaPlayerHolder.play();
                }
            }
        });

    }

    @Override
    public void onStateChanged(int state) {

    }

    //音频加载成功
    @Override
    public void onTotalDuration(int duration) {
        // Duration arrives in milliseconds; the seek bar works in whole seconds, e.g. 185000 ms
        // gives max 185 and the label "03:05".
        tvAllTime.setText(FmPreviewTranslateActivity.format(duration));
        mSeekBar.setMax(duration / 1000);
    }

    //播放中
    @Override
    public void onPositionChanged(int position, int duration) {
        // Setting progress fires onProgressChanged, which in turn moves the line highlight.
        mSeekBar.setProgress(position / 1000);
        tvPlayTime.setText(FmPreviewTranslateActivity.format(position));

    }

    @Override
    public void onPlaybackCompleted() {
        // On completion the bar and time label reset to zero and the icon returns to "play".
        ivHui.setImageResource(R.mipmap.icon_hui_pop_play);
        mediaPlayerHolder.pause();
        mSeekBar.setProgress(0);
        tvPlayTime.setText(FmPreviewTranslateActivity.format(0));
    }

    /**
     * Example: 42000 ms gives "00:42", 65000 ms gives 65 s and "01:05"; minutes are not wrapped
     * into hours, so 3725000 ms gives "62:05".
     */
    private static String format(long time) {
        long mill = time / 1000;// 毫秒转换秒
        if (mill < 60) {// 小于1分钟
            return "00:" + fromatLong("00", mill);
        }
        return fromatLong("00", mill / 60) + ":" + fromatLong("00", mill % 60);
    }

    /**
     * Pattern "00" pads to at least two digits, so 5 becomes "05".
     */
    private static String fromatLong(String pattern, long value) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback, the reconnect loop, the socket and the event subscription so no
        // callbacks reach the destroyed screen.
        mediaPlayerHolder.pause();
        handler.removeCallbacks(task);
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            mSocket.close();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存或提交审核音频字幕
     */
    private void saveAskSubtitlesAudio(int status) {
        // Status 1 saves a draft and status 2 submits for review; the response handling differs by
        // status.
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        List<RequestSubtitle> list1 = new ArrayList<>();
        for (FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean newsBean : list) {
            RequestSubtitle requestSubtitle = new RequestSubtitle();
            requestSubtitle.setTimeflag(newsBean.getTimeflag());
            requestSubtitle.setContents(newsBean.getContents());
            requestSubtitle.setContentsfy(newsBean.getContentsfy());
            requestSubtitle.setDlength(newsBean.getDlength());
            list1.add(requestSubtitle);
        }
        // This local name shadows the field; the JSON array is placed unquoted as the "lyric"
        // value of the payload built next.
        String list = new Gson().toJson(list1);
        try {
            signcode = "{\"signcode\":\"" +
                    RendaVanApplication.mSignCode.signcode() +
                    "\"," +
                    "\"key\":\"" +
                    User.getAppKey(this) +
                    "\"," +
                    "\"token\":\"" +
                    User.getToken(this) +
                    "\"," +
                    "\"audioid\":\"" +
                    bean.getData().getAudioid() +
                    "\"," +
                    "\"type\":\"2\"," +
                    "\"lyric\":" +
                    list +
                    "," +
                    "\"edit_type\":\"" +
                    bean.getData().getEdit_type() +
                    "\"," +
                    "\"status\":\"" +
                    status +
                    "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("signcode:", signcode);
        // The whole JSON text is AES-encrypted and sent as the single form field
        // "encode_mcaesdata".
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().saveAskSubtitlesAudio(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean data) {
                        // After a submit succeeds, the completion dialog's callback stops other
                        // players, opens the FM main screen for resourcetype 1 or the video main
                        // screen otherwise, and posts "closeActivity" so subscribed screens, this
                        // one included, finish.
                        if (2 == (status)) {
                            DialogUpOver dialog = new DialogUpOver(FmPreviewTranslateActivity.this);
                            dialog.setStyle(R.style.ActionSheetDialogStyle);
                            dialog.show();
                            dialog.setDialogReturn(new DialogUpOver.setDialogReturn() {
                                @Override
                                public void setDialogReturn() {
                                    Bundle bundel = new Bundle();
                                    bundel.putString("key", bean.getData().getAudiokey());
                                    bundel.putString("data", "-1");
                                    if (1 == (bean.getData().getResourcetype())) {
                                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                            MusicServer.musicUtil.getmMediaPlayer().stop();
                                        }
                                        PassagewayHandler.jumpActivity(FmPreviewTranslateActivity.this, FmMainActivity.class, bundel);

                                    } else {
                                        if (FmVideoMainActivity.videoView != null) {
                                            FmVideoMainActivity.videoView.destroy();
                                        }
                                        PassagewayHandler.jumpActivity(FmPreviewTranslateActivity.this, FmVideoMainActivity.class, bundel);
                                    }
                                    mediaPlayerHolder.pause();
                                    EventBus.getDefault().post("closeActivity");
                                }
                            });
                        } else {
                            // After a draft save, relabelling the button makes the next tap submit
                            // for review.
                            tvSave.setText("提交审核");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                        // Any request failure shows the server's error text and keeps the screen
                        // open.
                        ToastUtil.showCenterShort(FmPreviewTranslateActivity.this, reason.getEmsg());
                    }
                });

    }


    /**
     * Callback used for socket results; only sure has behaviour, quexiao is empty in its one
     * implementation.
     */
    public interface APPChoosePayWayListener {
        void sure(String type);

        void quexiao();
    }

    /**
     * Calls connect on every run and reposts itself every five seconds until onDestroy or a
     * status-"2" result removes it.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            mSocket.connect();
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Used only to schedule task; posted messages are just logged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.e("handler:", msg.toString());
        }
    };

    /**
     * 高亮显示
     */

    private void notifyAdapter(int progress) {

        // Finds the first line whose start time is at or after the current second and highlights
        // the one before it. With timelist [0.00, 4.50, 9.00], progress 6 stops at index 2 and
        // highlights 1; progress 4 stops at index 1 and highlights 0.
        double p = Double.valueOf(progress);
        BigDecimal b1 = new BigDecimal(p);
        for (int i = 0; i < timelist.size(); i++) {
            BigDecimal b2 = new BigDecimal(Double.valueOf(timelist.get(i)));
            if (p <= Double.parseDouble(timelist.get(i))) {
                // When the first match is index 0 (progress at or before the first start), nothing
                // changes; a progress equal to a start time highlights the previous line.
                if (i != 0 && indexPostion != i - 1) {
                    indexPostion = i - 1;
                    fmEditTranslateAdapter.setPostion(i - 1);
                    recyclerview.scrollToPosition(i - 1);
                    wordManager.smoothScrollToPosition(recyclerview, new RecyclerView.State(), i - 1);
                }
                break;
            } else {
                // Progress past every start time, e.g. 10 with the list above, highlights the last
                // line.
                if (i == timelist.size() - 1) {
                    if (indexPostion != timelist.size() - 1) {
                        indexPostion = timelist.size() - 1;
                        fmEditTranslateAdapter.setPostion(timelist.size() - 1);
                        recyclerview.scrollToPosition(timelist.size() - 1);
                        wordManager.smoothScrollToPosition(recyclerview, new RecyclerView.State(), timelist.size() - 1);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(String messageBean) {
        if ("closeActivity".equals(messageBean)) {
            onFinishActivity();
        }
    }

}
