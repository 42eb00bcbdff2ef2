/*
 * Plays an audio while listing its subtitle or translation lines, highlighting the latest line
 * whose start time has passed, then saves and submits the lines. onCreate decodes the audio info,
 * lines and type from extras and, when audio info exists, prepares a MediaPlayer in the
 * background. The play button toggles playback and starts or stops a runnable that moves the seek
 * bar, updates the time and highlights a line every 500 ms. Saving is two chained requests:
 * mylyric stores the lines, and only on success does saveAskSubtitlesAudio submit them, broadcast
 * a refresh and close.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmNewWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预览制作好的字幕 / 翻译：随播放高亮当前句；“返回修改”回到编辑，“提交审核”保存（mylyric）后提交（saveAskSubtitlesAudio）。
 * extras：data 为 getAskSubtitlesAudio 的返回（JSON），lines 为字幕列表（JSON），type 1 字幕 2 翻译
 */
public class FmPreviewSubtitleActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView title_backIcon;
    @BindView(R.id.title_titleText)
    TextView title_titleText;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivHui)
    ImageView ivHui;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.tvPushTip)
    TextView tvPushTip;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private GetAskSubtitlesAudioBean.DataBean audio;
    private List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> lines;
    private int type;
    private FmNewWordAdapter adapter;
    private MediaPlayer mediaPlayer;
    /**
     * Kept across pauses. It is applied only when starting or while playing, because a non-zero
     * speed passed to setPlaybackParams on a paused player would also start it.
     */
    private float speed = 1.0f;
    /**
     * Set once preparation completes. The play button does nothing until then, since starting an
     * unprepared player is illegal.
     */
    private boolean prepared;
    private final Handler handler = new Handler();
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself only while a player exists. Pause and onDestroy remove it, and
            // onDestroy also nulls the player so a pending run stops here.
            if (mediaPlayer != null) {
                int position = mediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(position);
                tvPlayTime.setText(FmEditSubtitleActivity.formatTime(position));
                // Position is in milliseconds and timeflag is in seconds, so 12500 ms becomes 12.5
                // before lines are matched.
                highlight(position / 1000.0);
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_preview_subtitle);
        ButterKnife.bind(this);
        GetAskSubtitlesAudioBean bean = new Gson().fromJson(getIntent().getStringExtra("data"), GetAskSubtitlesAudioBean.class);
        audio = bean == null ? null : bean.getData();
        lines = new Gson().fromJson(getIntent().getStringExtra("lines"),
                new TypeToken<List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean>>() {
                }.getType());
        // Defaults to 1 (subtitle) when absent; the same value is sent with both save requests.
        type = getIntent().getIntExtra("type", 1);
        title_titleText.setText(type == 1 ? "预览字幕" : "预览翻译");
        tvPushTip.setText("提交后将进入审核，审核通过后展示给所有用户");
        adapter = new FmNewWordAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setNewData(lines);
        // Without audio info no player is created, so play does nothing and the seek bar keeps its
        // default range.
        if (audio != null) {
            tvName.setText(audio.getTitle());
            Glide.with(this).load(audio.getImage()).into(ivLogo);
            initPlayer(audio.getFileurl());
        }
        title_backIcon.setOnClickListener(v -> finish());
        // Returning to edit only closes this screen; nothing is saved.
        tvReturn.setOnClickListener(v -> finish());
        tvSave.setOnClickListener(v -> mylyric());
        ivHui.setOnClickListener(v -> {
            if (mediaPlayer == null || !prepared) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ivHui.setImageResource(R.mipmap.icon_audio_play);
                handler.removeCallbacks(progress);
            } else {
                // Speed is re-applied on every start because it may have changed while paused.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                mediaPlayer.start();
                ivHui.setImageResource(R.mipmap.icon_audio_stop);
                handler.post(progress);
            }
        });
        // The cycle compares floats exactly, which works because speed only ever holds these four
        // literals, all exactly representable; any other value would reset to 1.0. The label then
        // reads, for example, "1.25X" or "1.0X".
        tvSpeed.setOnClickListener(v -> {
            // 1.0 -> 1.25 -> 1.5 -> 0.75 -> 1.0
            speed = speed == 1.0f ? 1.25f : speed == 1.25f ? 1.5f : speed == 1.5f ? 0.75f : 1.0f;
            tvSpeed.setText(speed + "X");
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
        });
    }

    private void initPlayer(String url) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                // The seek bar max is the duration in milliseconds, so its progress shares units
                // with getCurrentPosition and seekTo.
                mSeekBar.setMax(mp.getDuration());
                tvAllTime.setText(FmEditSubtitleActivity.formatTime(mp.getDuration()));
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "音频加载失败");
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only user drags seek. The runnable's own setProgress calls arrive with fromUser
                // false and are ignored here.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 高亮时间已到的最后一句
     */
    private void highlight(double seconds) {
        // -1 means no line has started yet, in which case the previous highlight is left as is.
        int current = -1;
        // Every line is scanned and the last index whose time has passed is kept. With flags 0,
        // 3.2 and 7.5 and seconds 5.0, the result is index 1. Each timeflag must parse as a
        // number, or parseDouble throws.
        for (int i = 0; i < lines.size(); i++) {
            if (Double.parseDouble(lines.get(i).getTimeflag()) <= seconds) {
                current = i;
            }
        }
        if (current >= 0) {
            adapter.setPostion(current);
            recyclerview.scrollToPosition(current);
        }
    }

    /*保存编辑好的字幕 / 翻译*/
    private void mylyric() {
        // Sent as plain form fields through xUtils rather than the encrypted Retrofit route, with
        // the whole line list as one JSON string under lyric.
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        params.addBodyParameter("token", User.getToken(this));
        params.addBodyParameter("key", User.getAppKey(this));
        params.addBodyParameter("audioid", String.valueOf(audio.getAudioid()));
        params.addBodyParameter("type", String.valueOf(type));
        params.addBodyParameter("lyric", new Gson().toJson(lines));
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.mylyric(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.show(FmPreviewSubtitleActivity.this, "保存失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseMessExtend bean = new Gson().fromJson(responseInfo.result, BaseMessExtend.class);
                // Submission for review is chained here, so it happens only once the lines are
                // stored.
                if ("10000".equals(bean.getCode())) {
                    saveAskSubtitlesAudio();
                } else {
                    ToastUtil.show(FmPreviewSubtitleActivity.this, bean.getMsg());
                }
            }
        });
    }

    /*提交审核（status 2）*/
    private void saveAskSubtitlesAudio() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // edit_type is forwarded exactly as it arrived in the data extra.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\"" + audio.getAudioid() + "\",\"type\":\"" + type
                    + "\",\"edit_type\":\"" + audio.getEdit_type() + "\",\"status\":\"2\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().saveAskSubtitlesAudio(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                if ("10000".equals(response.getCode())) {
                    ToastUtil.show(FmPreviewSubtitleActivity.this, "已提交审核");
                    // Any EventBus subscriber for String events receives this before the screen
                    // closes.
                    EventBus.getDefault().post("onrefresh");
                    finish();
                } else {
                    ToastUtil.show(FmPreviewSubtitleActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(FmPreviewSubtitleActivity.this, reason.getEmsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runnable is removed before the player is released, and the player is then nulled, so
        // no later update touches a released player.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
