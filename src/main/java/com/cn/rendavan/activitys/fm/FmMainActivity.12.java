package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.Bean.EventTimeBean;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditTranslateActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWhiteWordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.DiffuseView;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;//底层句子播放高亮显示
    @ViewInject(R.id.play)
    private ImageView play;//停止播放
    @ViewInject(R.id.mplay)
    private ImageView mPlay;//控制暂停播放
    @ViewInject(R.id.title_backIcon2)
    private ImageView mPlayExtend;//停止播放
    @ViewInject(R.id.tv_show_time)
    private TextView tv_show_time;//点击定时时间显示
    @ViewInject(R.id.diffuseView)
    private DiffuseView mBoWenView;//播放波纹动画
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    FmWordAdapter fmWordAdapter;//底层词句适配器
    FmWhiteWordAdapter fmWhiteWordAdapter;//词句适配器
    CenterLayoutManager centerLayoutManager;//居中显示
    CenterLayoutManager wordManager;//居中显示
    private boolean isPlaying = false;//标记暂停播放
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;
    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.llClean)
    private LinearLayout llClean;
    private FmMainPlayVo mDataVo;
    @ViewInject(R.id.rvWordView)
    private RecyclerView rvWordView;
    private String videokey;

    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;

    private void downloadfinish(String key) {
        String audiokey = key;//音频文件key
        LogUtil.e("dlksajdlksajdlksajdlka", ">>>>>" + audiokey);
        String data = null;
        Map<String, String> params = new HashMap<>();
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
        switch (event.getType()) {
            case 0:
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

    /**
     * 听力文本展示
     */
    List<String> timelist = new ArrayList<>();
    int indexPostion = -1;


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
                    if (indexPostion != timelist.size() - 1) {
                        indexPostion = timelist.size() - 1;
                        fmWordAdapter.setPostion(timelist.size() - 1);
                        fmWhiteWordAdapter.setPostion(timelist.size() - 1);
                        rvWordView.scrollToPosition(timelist.size() - 1);
                        centerLayoutManager.smoothScrollToPosition(rvWordView, new RecyclerView.State(), timelist.size() - 1);//适配器
                        rv_word.scrollToPosition(timelist.size() - 1);
                        wordManager.smoothScrollToPosition(rv_word, new RecyclerView.State(), timelist.size() - 1);//底层字幕文本适配器滑动自带中心
                    }
                    if (indexPostion == timelist.size() - 1 && !isLast) {
                        isLast = true;
                        int mFirstVisibleItem = ((LinearLayoutManager) rv_word.getLayoutManager()).findFirstVisibleItemPosition();
                        View mFirstView = rv_word.getChildAt(indexPostion - mFirstVisibleItem);
                        if (mFirstView != null) {
                            int itemTop = mFirstView.getBottom() + 100;
                            mScrView.fling(0);
                            mScrView.scrollTo(0, itemTop);
                        }
                    }
                }
            } else {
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

    private boolean isLast;


    public void nextPlay() {
        if (SpUtil.isPlayCurrent()) {
            SpUtil.setIsPlayCurrent(false);
            return;
        }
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
        String playtype = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
        if (playtype.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random random = new Random();
                int j = random.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(j).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else {
            String audiokey = "-1";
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
        String playtype = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "VIDEOSTATUS", "VIDEOSTATUS", "", 5);
        LogUtil.e("PlayType:", playtype);
        if (playtype.equals("3")) {
            if (playlistBeen.size() > 0) {
                Random random = new Random();
                int j = random.nextInt(playlistBeen.size());
                dowlodingdata(playlistBeen.get(j).getFileinfo().get(0).getAudiokey(), "1");
            }
        } else {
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
                if ("10000".equals(baseMessExtend.getCode())) {
                    rlSubtitle.setVisibility(View.VISIBLE);
                    llClean.setVisibility(View.VISIBLE);
                    tvBeg.setVisibility(View.GONE);
                    tvPushTip.setVisibility(View.GONE);
                    tvPushUp.setText("当前字幕未上传审核");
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
}
