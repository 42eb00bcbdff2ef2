/*
 * Runs one listening exercise for the word at position myIndex of a shared word-list bean: it
 * plays the word's audio, shows answer options and records the user's choice. onCreateView turns
 * the item's typethree bottom list into datalist rows, each a map with "num" (the option text) and
 * "status". It then wires option clicks, a tap-to-reveal prompt and a replay button, and starts
 * playback. A click on an untouched row grades it against getRight(), writes the result into the
 * bean, plays a success or error sound and calls UplodDanci, whose success chains to deleteitem or
 * UplodRightOrErro. When the sound ends, pl decides between the host activity's static callback
 * and the analysis screen, and ReleasePlayer frees both MediaPlayer fields when the view and the
 * fragment are torn down.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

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

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanZhuanXiangLianXiInnerActivity;
import com.cn.rendavan.activitys.beidanci.ZhuanXiangBeiDanCiJieXiActivity;
import com.cn.rendavan.adapters.BeiDanCiXuanXiangAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.youdao.sdk.app.Language;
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

/**
 * Must be built with the two-argument constructor; the no-argument one leaves mDataBean null, and
 * onCreateView then returns no view.
 */
public class TingYiBianYIFragment extends Fragment {

    @ViewInject(R.id.gridviewdata)
    private ListView mDataList;
    private BeiDanCiXuanXiangAdapter mAdapter;

    /**
     * Prompt area; tapping it replaces its content with the item's typethree top text.
     */
    @ViewInject(R.id.showtext)
    private TextView mShowtext;

    private Handler mHandle;
    private Thread mThread;
    /**
     * Position of this exercise's item in mDataBean's wordsublist; every read and write of
     * exercise state goes through get(myIndex).
     */
    private int myIndex = 0;
    /**
     * Shared bean whose item state this fragment mutates; after a wrong answer the whole bean is
     * serialized into the analysis intent, so those mutations travel with it.
     */
    private ZhuanXiangDanCiBean mDataBean;
    /**
     * -1 until answered, 0 after a correct answer, 2 after a wrong one; only read in playRing's
     * completion listener to pick the next screen.
     */
    private int pl = -1;
    int bofangstatus = -1;
    /**
     * Row status codes seen here: "-1" untouched, "1" chosen and correct, "0" chosen and wrong,
     * "2" another row after an answer. Filled only while empty, so a recreated view on the same
     * instance keeps its marks.
     */
    private List<HashMap<String, String>> datalist = new ArrayList<>();
    Translator translator;
    /**
     * Handler() binds to the looper of the thread constructing the fragment; Youdao callbacks are
     * posted through it so player and ImageView work runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Short player for the success or error sound; separate from mediaPlayer so the word audio
     * field is untouched.
     */
    MediaPlayer player;
    /**
     * Target language name handed to LanguageUtils.getLangByName for every lookup.
     */
    String to = "中文";
    /**
     * Replay button; it shows an animated GIF while the word audio plays and the static icon after
     * the second play.
     */
    @ViewInject(R.id.play)
    private ImageView mPlay;
    /**
     * Player for the word audio; playWord and the lookup callback each release the old one before
     * creating a new one.
     */
    MediaPlayer mediaPlayer;
    Handler mhandler;
    /**
     * Counts replays of the current clip: 0 means the next completion restarts it once, so each
     * clip is heard twice.
     */
    private int mPayNum = 0;

    private LoadDialog mDialog;


    public TingYiBianYIFragment() {

    }

    public TingYiBianYIFragment(ZhuanXiangDanCiBean mDataBean, int myIndex) {

        this.mDataBean = mDataBean;
        this.myIndex = myIndex;
        // Both player fields are still null on a new instance, so this call finds nothing to
        // release.
        ReleasePlayer();
        LogUtil.e("sadhkjhsakjdhdlksahdkjsalkjda", new Gson().toJson(mDataBean));
    }

    private int ishow = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing bean yields no view; Android's own re-creation of a fragment uses the
        // no-argument constructor and lands here.
        if (mDataBean == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_tinglibianyi, container, false);

        // Must run before mDataList, mShowtext or mPlay are touched below, or they are still null.
        ViewUtils.inject(this, view);

        LogUtil.e("shuchushifoukeyijianjieguo", ">>>>>>>>1");

        ishow = 1;

        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);

        if (datalist.size() <= 0) {
            // playstatus true means an answer was recorded on this item; it is set true when
            // grading and cleared again after the rows are built.
            if (mDataBean.getData().getWordsublist().get(myIndex).isPlaystatus()) {
                LogUtil.e("uuuuuuuuuuuuuu", "1");
                for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().size(); i++) {
                    // Example: with four options and chooseindex 1, row 1 gets
                    // String.valueOf(getRingt()) as status and rows 0, 2 and 3 get "-1".
                    if (i == mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getChooseindex()) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().get(i));
                        LogUtil.e("dsakjdlksajdlksajdlksa", String.valueOf(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getRingt()));
                        map.put("status", String.valueOf(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getRingt()));
                        datalist.add(map);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().get(i));
                        LogUtil.e("dsakjdlksajdlksajdlksa", String.valueOf(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getRingt()));
                        map.put("status", "-1");
                        datalist.add(map);
                    }
                }
            } else {
                // No recorded answer, so every row starts as "-1".
                LogUtil.e("uuuuuuuuuuuuuu", "2");
                for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getBottom().get(i));
                    LogUtil.e("dsakjdlksajdlksajdlksa", String.valueOf(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getRingt()));
                    LogUtil.e("dsakjdlksajdlksajdlksa", "22222");
                    map.put("status", "-1");
                    datalist.add(map);
                }
            }
        }

        mAdapter = new BeiDanCiXuanXiangAdapter(getActivity(), datalist);
        mDataList.setAdapter(mAdapter);
        // Despite the listener's name, sure receives the clicked row index num.
        mAdapter.setAPPChoosePayWayListener(new BeiDanCiXuanXiangAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(int num) {
                LogUtil.e("shuchuzhixingzhuangtai", ">>>>>>>" + datalist.get(num).get("status"));
                // Only untouched rows react; after a fresh answer every row holds "1", "0" or "2",
                // so later taps do nothing.
                if (datalist.get(num).get("status").equals("-1")) {
                    // Visits every row: the clicked one is graded and each other row becomes "2";
                    // the adapter is refreshed on each pass.
                    for (int i = 0; i < datalist.size(); i++) {
                        if (num == i) {
                            // Grading compares the option's text with the item's right answer
                            // string, not its index.
                            if (datalist.get(num).get("num").equals(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getRight())) {
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setChooseindex(num);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setChoose(1);
                                mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setRingt(num);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setChooseStatus("1");
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setIsdoit(true);
                                // Makes the success sound's completion call the activity callback
                                // instead of opening the analysis screen.
                                TingYiBianYIFragment.this.pl = 0;
                                datalist.get(num).put("status", "1");
                                mAdapter.updatedata(datalist);
                                playRing(R.raw.word_success);
                                // Correct-answer counter on the item; then UplodDanci("0") leads
                                // to deleteitem once the server accepts it.
                                mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() + 1);
                                UplodDanci("0");
                            } else {
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setChooseindex(num);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setChoose(1);
                                mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setChooseStatus("1");
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setRingt(num);
                                mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() + 1);
                                mDataBean.getData().getWordsublist().get(myIndex).getTypethree().setIsdoit(true);
                                // Routes the error sound's completion to the analysis activity.
                                TingYiBianYIFragment.this.pl = 2;
                                datalist.get(num).put("status", "0");
                                mAdapter.updatedata(datalist);
                                playRing(R.raw.word_zerror);
                                // "1" makes UplodDanci follow up with UplodRightOrErro on success.
                                UplodDanci("1");
                            }
                        } else {
                            datalist.get(i).put("status", "2");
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
                // Reveals the word: the text becomes typethree top, with the background cleared,
                // black colour and size 40.
                mShowtext.setText(mDataBean.getData().getWordsublist().get(myIndex).getTypethree().getTop());
                mShowtext.setBackground(null);
                mShowtext.setTextColor(getResources().getColor(R.color.black));
                mShowtext.setTextSize(40.0f);
            }
        });

        // Cleared after the rows are built; only a new answer sets it true again, so a later build
        // from an empty datalist shows all rows as "-1" unless an answer came in between.
        mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(false);
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWord();
            }
        });

        // Audio starts as soon as the view is created, without a tap.
        playWord();

        return view;
    }

    /**
     * Plays the item's own audio URL; when that value is unusable it hands off to query, which
     * plays Youdao's speech URL with the same two-play logic.
     */
    private void playWord() {
        // Falls back to the lookup when the audio value is "", "-1" or at most two characters; for
        // example "ab" goes to query.
        if (mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") || mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1") || mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length() <= 2) {
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(), mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
            return;
        }
        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
        // Reset so the completion listener below replays the clip exactly once.
        mPayNum = 0;
        // Frees the previous word player before replacing the field.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Only spaces are encoded, e.g. "a b.mp3" becomes "a%20b.mp3"; other characters are passed
        // unchanged.
        String url = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
        try {
            mediaPlayer.setDataSource(url);
            // Returning true marks the error handled, so MediaPlayer skips onCompletion;
            // ReleasePlayer frees both players, including the sound player.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                    ReleasePlayer();
                    return true;
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });


            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // First completion restarts the clip and sets mPayNum to 1; the second
                        // completion only restores the static icon.
                        if (0 == mPayNum) {
                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
                            mediaPlayer.start();
                            mPayNum += 1;
                        } else {
                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlay, R.drawable.beidancilabanew);
                        }
                        //循环播放

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays a raw sound resource and, when it finishes, moves on according to pl.
     * MediaPlayer.create returns null on failure, and the resulting exception is caught below.
     */
    private void playRing(int url) {

        try {
            player = MediaPlayer.create(getActivity(), url);
            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    LogUtil.e("shuchujige", "1");
                    // pl 0 (correct) reports 1 through the activity's static callback; any other
                    // value opens the analysis activity with the bean JSON and this index as a
                    // string, started from the host activity with request code 10000 so the result
                    // goes there.
                    if (pl == 0) {

                        BeiDanZhuanXiangLianXiInnerActivity.mCallback.callback(1);

                    } else {
                        Intent intent2 = new Intent(getActivity(), ZhuanXiangBeiDanCiJieXiActivity.class);
                        intent2.putExtra("data", new Gson().toJson(mDataBean));
                        intent2.putExtra("choosedaci", String.valueOf(myIndex));
                        getActivity().startActivityForResult(intent2, 10000);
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

    private boolean ishownow = false;

    /**
     * 通过查询字符是内容 查询翻译。注意：查询成功后若预发音频，则音频也会自动播放
     */
    private void query(String word, String mLanguageType) throws NullPointerException {
        String from = "";
        // Language code from the item: parseInt throws on non-numeric text, codes 0 to 4 pick a
        // source language name, and any other number leaves from as "".
        switch (Integer.parseInt(mLanguageType)) {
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
        // Reset here too, so the lookup's clip is also replayed once.
        mPayNum = 0;
        Language source = LanguageUtils.getLangByName(from);
        Language target = LanguageUtils.getLangByName(to);

        // 若要进行语音合成的在线翻译, 请选择支持的音频格式.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao").from(source).to(target)
                .sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK)
                .timeout(3000).build();
        final long start = System.currentTimeMillis();
        // Translator instance built from these parameters, including MP3 sound output.
        translator = Translator.getInstance(tps);


        // 进行有道翻译查询
        translator.lookup(word, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                // Lookup results are handled on handler's thread; the block mirrors playWord but
                // takes the URL from result.getSpeakUrl().
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        String url = result.getSpeakUrl().replace(" ", "%20");
                        try {
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();

                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });


                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    try {
                                        //循环播放
                                        if (0 == mPayNum) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
                                            mediaPlayer.start();
                                            mPayNum += 1;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlay, R.drawable.beidancilabanew);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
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
            public void onResult(List<Translate> transList, List<String> dictList,
                                 List<TranslateErrorCode> errorList, String requestId) {

            }

            // Lookup errors are only logged; no audio plays and the play icon stays as it was.
            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        LogUtil.e("dchaxunshuchu", error.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }

        });
    }

    //学一个新词  使用次端  如果值为0 则删除item

    private void UplodDanci(final String type) {
        // Builds a JSON string of signcode, key, token, studyid and wid by concatenation, encrypts
        // it with AesEncryptionUtil and sends it as the single field encode_mcaesdata. On success
        // it sets the application flag and chains: type "0" calls deleteitem and anything else
        // calls UplodRightOrErro. Failures are ignored, so nothing is chained after them.
        Map<String, String> aress = new HashMap<>();
        String jsonres = null;
        try {
            jsonres = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"studyid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        aress.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonres, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(aress), new IResponseListener<BaseSupBean>() {

            @Override
            public void onFail(OkHttpException mBusinessException) {
            }

            @Override
            public void onSuccess(BaseSupBean obj) {
                // Set on any successful response without checking its code, unlike
                // UplodRightOrErro, which requires "10000".
                RendaVanApplication.beifdancigenghuandianciben="1";
                if (type.equals("0")) {
                    deleteitem();
                } else {
                    UplodRightOrErro();
                }
            }
        });
    }

    //答错题目接口
    private void UplodRightOrErro() {
        // Sends the same item to the same UplodDanci endpoint, but under the key "errorid" instead
        // of "studyid"; it runs only after UplodDanci("1") succeeds.
        Map<String, String> aress = new HashMap<>();
        String jsonres = null;
        try {
            jsonres = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"errorid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        aress.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonres, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(aress), new IResponseListener<BaseSupBean>() {

            @Override
            public void onFail(OkHttpException mBusinessException) {
            }

            @Override
            public void onSuccess(BaseSupBean obj) {
                // The shared flag changes only when the response code is "10000".
                if (obj.getCode().equals("10000")) {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                }
            }
        });
    }

    /**
     * Reached after a correct answer's upload succeeds; sends wid and wordsubid for the item to
     * the SetUnKnow endpoint, and both outcomes are ignored.
     */
    private void deleteitem() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().SetUnKnow(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException mBusinessException) {

            }

            @Override
            public void onSuccess(BaseSupBean obj) {
            }
        });
    }

    /**
     * Tears down both players in the same way: stop, clear listeners, reset, release, then null
     * the field. Nulling makes repeat calls, such as onDestroyView followed by onDestroy, find
     * nothing to release.
     */
    private void ReleasePlayer() {

        if (player != null) {
            try {
                // stop throws IllegalStateException in states where stopping is not allowed;
                // catching it lets the reset and release below still run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            player = null;
        }

        if (null != mediaPlayer) {
            // 释放MediaPlayer对象所占用的资源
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
        ReleasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops audio when the view goes away, so completion listeners do not touch mPlay after
        // the views are destroyed.
        ReleasePlayer();
        super.onDestroyView();
    }
}
