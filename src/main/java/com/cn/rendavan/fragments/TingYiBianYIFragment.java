/*
 * Runs one listening exercise for a single word in a vocabulary drill: it plays the word's audio,
 * lists the options from the word's typethree bottom list, and grades the first option tapped
 * against typethree right. A graded tap updates counters on the shared DanCiBean, plays a success
 * or error sound, notifies the practice activity through its static callback, and reports the
 * result to the server as an AES-encrypted JSON payload. Audio comes from the word's own URL when
 * it has one, otherwise from the translation SDK's speech URL. Both audio paths play the clip
 * twice on the mediaPlayer field. The players are fields, released when the view or the fragment
 * is destroyed.
 */
package com.cn.rendavan.fragments;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanCiJieXiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiLianXiActivity;
import com.cn.rendavan.adapters.BeiDanCiXuanXiangAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TingYiBianYIFragment extends Fragment {
    /**
     * Injected by ViewUtils.inject in onCreateView, so it is null until the view has been
     * inflated.
     */
    @ViewInject(R.id.gridviewdata)
    private ListView mDataList;
    private BeiDanCiXuanXiangAdapter mAdapter;
    private DanCiBean mDataBean;
    /**
     * Position of this fragment's word in mDataBean's wordsublist; every getter chain in the class
     * reads the word at this index.
     */
    private int myIndex = 0;
    private int playResult = -1; //播放结果音，-1未播放，0正确，2错误
    /**
     * Set to 1 the first time the error sound finishes, so the analysis screen is opened at most
     * once per fragment instance.
     */
    private int analysisShown = 0;
    /**
     * One map per option, with "num" holding the option text and "status" holding "-1"
     * (untouched), "1" (tapped and right), "0" (tapped and wrong) or "2" (not tapped). The adapter
     * renders these.
     */
    private List<HashMap<String, String>> datalist = new ArrayList<>();
    @ViewInject(R.id.showtext)
    private TextView mShowtext;  //显示
    @ViewInject(R.id.play)
    private ImageView mPlayDanCi; //播放单词
    MediaPlayer mediaPlayer;
    Handler handler = new Handler();
    /**
     * Target language name passed to LanguageUtils.getLangByName in query.
     */
    String to = "中文";


    public TingYiBianYIFragment() {
    }


    /**
     * The bean is shared with the caller, not copied, so the counters changed here are visible to
     * whoever holds the same DanCiBean.
     */
    public TingYiBianYIFragment(DanCiBean mDataBean, int indexa) {
        this.mDataBean = mDataBean;
        this.myIndex = indexa;
        ReleasePlayer();
    }

    /**
     * Counts replays of the current word clip: reset to 0 before each clip, raised to 1 after the
     * first automatic replay. The second completion then stops the replay loop.
     */
    private int mPayNum = 0;
    Translator translator;
    MediaPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a bean there is nothing to show, for example when the no-argument constructor
        // was used. The fragment then has no view at all.
        if (mDataBean == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_tinglibianyi, container, false);
        ViewUtils.inject(this, view);
        // The list is filled only while it is empty, so a recreated view keeps the statuses of an
        // answer already given instead of resetting the options.
        if (datalist.size() <= 0) {
            for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().get(i));
                map.put("status", "-1");
                datalist.add(map);
            }
        }

        mAdapter = new BeiDanCiXuanXiangAdapter(getActivity(), datalist);
        mDataList.setAdapter(mAdapter);
        mAdapter.setAPPChoosePayWayListener(new BeiDanCiXuanXiangAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(int status) {
                // Only an untouched option is graded. After the first tap, the tapped option holds
                // "1" or "0" and every other option holds "2", so later taps do nothing.
                if (datalist.get(status).get("status").equals("-1")) {
                    // The loop grades the tapped index and marks all others "2". For 4 options
                    // with index 1 tapped and correct, the statuses become "2","1","2","2".
                    for (int a = 0; a < datalist.size(); a++) {
                        if (status == a) {
                            if (datalist.get(status).get("num").equals(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getRight())) {
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                playResult = 0;
                                datalist.get(status).put("status", "1");
                                mAdapter.updatedata(datalist);
                                playRing(R.raw.word_success);
                                // Each correct answer adds one to dorightnum. The first correct
                                // answer (count 1) reports DoRight. The second one (count 2) calls
                                // deleteitem instead of DoRight.
                                mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() + 1);
                                if (mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() >= 2) {
                                    deleteitem();
                                } else {
                                    BeiDanCiLianXiActivity.mCallback.DoRight(myIndex);
                                }
                            } else {
                                //错误+1
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                // The wrong count rises on every wrong answer, but DoWrong is
                                // reported only while it is 1 or 2.
                                mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() + 1);
                                playResult = 2;
                                datalist.get(status).put("status", "0");
                                mAdapter.updatedata(datalist);
                                playRing(R.raw.word_zerror);
                                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() <= 2) {
                                    BeiDanCiLianXiActivity.mCallback.DoWrong(myIndex);
                                }
                            }
                            // Runs after deleteitem on a second correct answer, so both requests
                            // can be in flight together.
                            UplodDanci(0);
                        } else {
                            datalist.get(a).put("status", "2");  //未选中的按钮不显示对错
                            mAdapter.updatedata(datalist);
                        }
                    }
                }
            }

            @Override
            public void quexiao() {

            }
        });


        mShowtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the prompt reveals the word's typethree top text and restyles the view
                // from a hidden placeholder to plain black 30sp text.
                mShowtext.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getTop());
                mShowtext.setBackground(null);
                mShowtext.setTextColor(getResources().getColor(R.color.black));
                mShowtext.setTextSize(30);
            }
        });


        mPlayDanCi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWord();
            }
        });
        // The word plays as soon as the view is created, as well as on every tap of the play icon.
        playWord();
        return view;
    }

    /**
     * Frees both the sound-effect player and the word player, then nulls them, so a second call is
     * a no-op.
     */
    private void ReleasePlayer() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared or already
                // errored. Catching it lets reset and release still run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Listeners are cleared before release so no completion callback fires into a fragment
            // that is being torn down.
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            player = null;
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Called again after onDestroyView; the null checks make this repeat harmless.
        ReleasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ReleasePlayer();
        super.onDestroyView();
    }

    /**
     * Plays a bundled sound effect and, when it ends, acts on playResult: a right answer tells the
     * practice activity callback(1), and a wrong answer opens the analysis screen.
     */
    private void playRing(int resID) {
        try {
            // MediaPlayer.create prepares synchronously and returns null on failure; the resulting
            // NullPointerException is caught below, so no result action follows.
            player = MediaPlayer.create(getActivity(), resID);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.e("shuchujige", "1");
                    if (playResult == 0) {
                        BeiDanCiLianXiActivity.mCallback.callback(1);
                    } else if (playResult == 2) {
                        if (analysisShown == 0) {
                            analysisShown = 1;
                            Intent intent = new Intent(getActivity(), BeiDanCiJieXiActivity.class);
                            // The analysis screen receives the whole bean as JSON and the word
                            // index as a string. It is started through the host activity, so the
                            // result with request code 10000 is delivered to that activity, not to
                            // this fragment.
                            intent.putExtra("data", new Gson().toJson(mDataBean));
                            intent.putExtra("choosedaci", String.valueOf(myIndex));
                            getActivity().startActivityForResult(intent, 10000);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    //上传单词本数据
    private void UplodDanci(int biaoji) {
        // Sends the answer to the UplodDanci endpoint. A biaoji of 0 sends the word id as studyid.
        // Any other value sends it as errorid, with biaoji itself in the remove field.
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            if (biaoji == 0) {
                json = "{\"signcode\":\""
                        + RendaVanApplication.mSignCode.signcode()
                        + "\",\"key\":\"" + User.getAppKey(getActivity())
                        + "\",\"token\":\"" + User.getToken(getActivity())
                        + "\","
                        + "\"studyid\":\""
                        + mDataBean.getData().getWordsublist().get(myIndex).getId()
                        + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid()
                        + "\"}";
            } else {
                json = "{\"signcode\":\""
                        + RendaVanApplication.mSignCode.signcode()
                        + "\",\"key\":\"" + User.getAppKey(getActivity())
                        + "\",\"token\":\"" + User.getToken(getActivity())
                        + "\",\"errorid\":\""
                        + mDataBean.getData().getWordsublist().get(myIndex).getId()
                        + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid()
                        + "\",\"remove\":\"" + biaoji
                        + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY_16B"; //此处使用AES128加密
        String iv = "0123456789ABCDEF";
        // The JSON is encrypted with the key and IV above and sent as the single form field
        // encode_mcaesdata. The same scheme is used in deleteitem.
        String end = AesEncryptionUtil.encrypt(json, key, iv);
        map.put("encode_mcaesdata", end);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(
                map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseBean) {
                // Code "10000" sets the application-wide beifdancigenghuandianciben flag to "1".
                // Codes 10016 to 10019 show the server's message in a dialog that cannot be
                // dismissed by touching outside. Other codes and failures are ignored.
                if (baseBean.getCode().equals("10000")) {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                } else if (baseBean.getCode().equals("10016")
                        || baseBean.getCode().equals("10017")
                        || baseBean.getCode().equals("10018")
                        || baseBean.getCode().equals("10019")) {
                    final LogoutTiShiDialog sure = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, baseBean.getMsg());
                    sure.setCanceledOnTouchOutside(false);
                    sure.show();
                }
            }

            @Override
            public void onFail(OkHttpException paramObject) {
            }
        });
    }

    //删除单个单词
    private void deleteitem() {
        // Reports a word answered correctly twice to the setKnow endpoint, identified by both its
        // wid and its sublist id.
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"wid\":\""
                    + mDataBean.getData().getWordsublist().get(myIndex).getWid()
                    + "\","
                    + "\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId()
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY_16B"; //此处使用AES128加密
        String iv = "0123456789ABCDEF";
        String end = AesEncryptionUtil.encrypt(json, key, iv);
        map.put("encode_mcaesdata", end);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setKnow(
                map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseBean) {
                // On success, a word with at most one wrong answer also gets UplodDanci(1). For
                // example, one wrong and then two right answers give wrongnum 1, so remove "1" is
                // sent.
                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() <= 1) {
                    UplodDanci(1);
                }
            }

            @Override
            public void onFail(OkHttpException paramObject) {
            }
        });
    }

    /**
     * Chooses the audio source: the word's own wordaudio URL when it looks usable, otherwise a
     * speech URL from the translation SDK via query. Either way the clip plays twice on the
     * mediaPlayer field.
     */
    private void playWord() {
        if (mDataBean != null) {
            // An empty string, "-1", or anything of two characters or fewer is treated as no
            // audio. For example, a value of "-1" goes to query.
            if (mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") ||
                    mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1") ||
                    mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length() <= 2) {
                query(mDataBean.getData().getWordsublist().get(myIndex).getName(),
                        mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
            } else {
                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayDanCi, R.drawable.beidancilabanew);
                mPayNum = 0;
                if (mediaPlayer != null) {
                    // Only the word player is released here; the sound-effect player is left
                    // alone, so a result sound can overlap the word.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                // Spaces are percent-encoded because the URL is handed straight to setDataSource.
                // Other characters are passed unchanged.
                String audioUrl = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Returning true marks the error as handled. Under MediaPlayer's
                            // contract, this stops the completion listener from being called for
                            // this failure.
                            ReleasePlayer();
                            return true;
                        }
                    });
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation is asynchronous, so start happens in onPrepared rather than
                    // here.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                // The first completion restarts the same clip and bumps mPayNum to
                                // 1. The next completion swaps the animated icon for the static
                                // one, so each word plays exactly twice.
                                if (mPayNum == 0) {
                                    GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayDanCi, R.drawable.beidancilabanew);
                                    mediaPlayer.start();
                                    mPayNum++;
                                } else {
                                    GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlayDanCi, R.drawable.beidancilabanew);
                                }
                            } catch (Exception nmsl) {
                                nmsl.printStackTrace();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 查询的执行函数
     */
    private void query(String mString, String language) throws NullPointerException {
        String from = "";
        // The word's languagetype must be a numeric string, or parseInt throws
        // NumberFormatException. Codes 0 to 4 select a source language name; any other code leaves
        // from as an empty string.
        switch (Integer.parseInt(language)) {
            case 0:
                from = "自动";
                break;
            case 1:
                from = "西班牙文";
                break;
            case 2:
                from = "日文";
                break;
            case 3:
                from = "韩文";
                break;
            case 4:
                from = "法文";
                break;
        }
        // Reset before the lookup so the speech clip gets the same play-twice behaviour as a
        // wordaudio clip.
        mPayNum = 0;
        // Asks for MP3 speech output with the SDK's UK male voice and a 3000 ms timeout.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(LanguageUtils.getLangByName(from))
                .to(LanguageUtils.getLangByName(to))
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        long start_time = System.currentTimeMillis();
        translator = Translator.getInstance(tps);
        translator.lookup(mString, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate translate, String input, String requestId) {
                // Playback and icon changes are posted through the handler created with the
                // fragment, so they run on that thread's looper rather than on the thread
                // delivering the SDK callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayDanCi, R.drawable.beidancilabanew);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // The speech URL from the result goes through the same space-encoding and
                        // two-play sequence as a wordaudio URL in playWord.
                        String audioUrl = translate.getSpeakUrl().replace(" ", "%20");
                        try {
                            mediaPlayer.setDataSource(audioUrl);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    try {
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlayDanCi, R.drawable.beidancilabanew);
                                            mediaPlayer.start();
                                            mPayNum++;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlayDanCi, R.drawable.beidancilabanew);
                                        }
                                    } catch (Exception nmsl) {
                                        nmsl.printStackTrace();
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                // Lookup errors are only logged, so the play icon stays static and no audio plays
                // for this word.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", error.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }

            @Override
            public void onResult(List<Translate> translations, List<String> texts, List<TranslateErrorCode> translateErrorCodes, String requestId) {

            }
        });
    }
}
