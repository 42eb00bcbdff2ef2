/*
 * Lets the user write timed subtitles for an audio item while listening to it. onCreate parses the
 * 'data' extra for the audio's file URL and key, starts preparing a MediaPlayer and requests the
 * existing lines through getaudiodata2. Each line the user types is stamped with the current
 * playback time and inserted in time order into the shared lines list that the adapter displays;
 * tapping a line opens a dialog to change its text or replay from its time. Playback and replay
 * wait on the prepared flag, and Preview sends the raw data and the lines as JSON to
 * FmPreviewSubtitleActivity.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmGetDotAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogChangeLineSubtitle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 为音频制作字幕：边听边输入，每句在当前播放时间“打点”加入列表；点一句可修改或从该句播放；
 * 预览后提交审核。extra data 为 getAskSubtitlesAudio 的返回（JSON）
 */
public class FmEditSubtitleActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.ivHui)
    ImageView ivHui;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvDot)
    TextView tvDot;

    /**
     * Raw JSON from the intent, kept so it can be passed on to the preview unchanged.
     */
    private String data;
    /**
     * Null when the extra is missing or carries no data, in which case no player or request is
     * started.
     */
    private GetAskSubtitlesAudioBean.DataBean audio;
    /**
     * Final and only changed in place, each change followed by an adapter notify call; lines added
     * through the Dot button are placed by their timeflag.
     */
    private final List<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean> lines = new ArrayList<>();
    private FmGetDotAdapter adapter;
    private MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared; start and seekTo before preparation are invalid MediaPlayer states,
     * so play() and the replay path check it.
     */
    private boolean prepared;
    private final Handler handler = new Handler();
    /**
     * Refreshes the seek bar and elapsed time from the player and reposts itself every 500 ms;
     * play() posts it, while pause() and onDestroy remove it.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                tvPlayTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_edit_subtitle);
        ButterKnife.bind(this);
        data = getIntent().getStringExtra("data");
        // Gson returns null for a null string, so a missing extra leaves bean null instead of
        // throwing.
        GetAskSubtitlesAudioBean bean = new Gson().fromJson(data, GetAskSubtitlesAudioBean.class);
        audio = bean == null ? null : bean.getData();
        titleTitleText.setText("制作字幕");
        titleToolButton.setText("预览");
        titleToolButton.setVisibility(View.VISIBLE);
        adapter = new FmGetDotAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setNewData(lines);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                changeLine(position);
            }
        });
        if (audio != null) {
            // The player is prepared while the old lines are requested; the two finish
            // independently.
            initPlayer(audio.getFileurl());
            getaudiodata(audio.getAudiokey());
        }
    }

    private void initPlayer(String url) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    // Seek bar units are milliseconds, the same as getCurrentPosition and seekTo,
                    // so no scaling is needed.
                    mSeekBar.setMax(mp.getDuration());
                    tvAllTime.setText(formatTime(mp.getDuration()));
                }
            });
            // Preparation runs in the background; until onPrepared fires, play() does nothing.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad URL is only logged; the player stays non-null but never prepared, so play()
            // stays a no-op.
            e.printStackTrace();
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // fromUser filters out the runnable's own setProgress calls, which would otherwise
                // seek the player on every tick.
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
     * 已有的字幕（getaudiodata2 的 lyricdata），在其上继续修改
     */
    private void getaudiodata(String audiokey) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The request JSON carries the signcode, app key, token and audio key.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON travels AES-encrypted as the single encode_mcaesdata form field.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getaudiodata2(map), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo vo) {
                // Only code 10000 with every nested object present replaces the list; any other
                // reply keeps the current lines and shows nothing.
                if ("10000".equals(vo.getCode()) && vo.getData() != null && vo.getData().getAudiodata() != null
                        && vo.getData().getAudiodata().getLyricdata() != null && vo.getData().getAudiodata().getLyricdata().getList() != null) {
                    // Clear then addAll swaps the contents without reassigning the final list.
                    lines.clear();
                    lines.addAll(vo.getData().getAudiodata().getLyricdata().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Failures show their message in a centred toast.
                ToastUtil.showCenterShort(FmEditSubtitleActivity.this, failuer.getEmsg());
            }
        });
    }

    private void changeLine(int position) {
        // The dialog receives the index and current text and hands the index back in both
        // callbacks.
        DialogChangeLineSubtitle dialog = new DialogChangeLineSubtitle(this, position, lines.get(position).getContents());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(new DialogChangeLineSubtitle.setShoreListener() {
            @Override
            public void setChange(String subtitle, int position) {
                lines.get(position).setContents(subtitle);
                // Only the text and the edited flag change; timeflag is untouched, so the line
                // keeps its place in the list.
                lines.get(position).setEdited(true);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void setDetial(int position) {
                // 从这一句的时间开始播放
                if (mediaPlayer != null && prepared) {
                    // timeflag holds seconds as a decimal string, so "12.50" becomes 12500 ms; a
                    // non-numeric value would throw NumberFormatException.
                    mediaPlayer.seekTo((int) (Double.parseDouble(lines.get(position).getTimeflag()) * 1000));
                    play();
                }
                // The line is highlighted even when the player is not ready to jump.
                adapter.setPostion(position);
            }
        });
        dialog.showDialog(1);
    }

    private void play() {
        // The isPlaying check keeps a second tap from posting the progress runnable twice.
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            ivHui.setImageResource(R.mipmap.icon_audio_stop);
            handler.post(progress);
        }
    }

    private void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivHui.setImageResource(R.mipmap.icon_audio_play);
            // Removing the callback stops the 500 ms refresh while paused.
            handler.removeCallbacks(progress);
        }
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.ivHui, R.id.tvDot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.ivHui:
                // One button toggles: pause when playing, otherwise try to play, which does
                // nothing if the player is not yet prepared.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
                break;
            case R.id.tvDot:
                // 在当前播放时间加入一句
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.show(this, "请输入字幕内容");
                    return;
                }
                FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean line = new FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean();
                // Without a player the line is stamped at 0 seconds.
                int position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
                // For 83456 ms this gives timeflag "83.46" and date "01:23".
                line.setTimeflag(String.format(Locale.US, "%.2f", position / 1000.0));
                line.setDate(formatTime(position));
                line.setContents(text);
                line.setContentsfy("");
                line.setStart(true);
                int index = 0;
                // Linear scan for the first line stamped strictly later, so a new line goes after
                // existing ones with an equal time; with lines at 5.00, 10.00 and 20.00 and a new
                // line at 10.00, index ends at 2.
                while (index < lines.size() && Double.parseDouble(lines.get(index).getTimeflag()) <= position / 1000.0) {
                    index++;
                }
                lines.add(index, line);
                // A full refresh, because the insert can shift every row after index.
                adapter.notifyDataSetChanged();
                etContent.setText("");
                break;
            case R.id.title_toolButton:
                if (lines.isEmpty()) {
                    ToastUtil.show(this, "请先添加字幕");
                    return;
                }
                // Pausing first stops the audio and the progress runnable while the preview screen
                // is open.
                pause();
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                // The preview receives the original data string plus the current lines serialised
                // with Gson, edited flags included.
                bundle.putString("lines", new Gson().toJson(lines));
                bundle.putInt("type", 1);
                PassagewayHandler.jumpActivity(this, FmPreviewSubtitleActivity.class, bundle);
                break;
        }
    }

    /**
     * Truncates to whole seconds and does not roll minutes into hours: 3725000 ms gives "62:05".
     */
    static String formatTime(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the refresh loop, and nulling the player after release makes
        // the null checks in this class skip it.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
