/*
 * Shows one word from a shared word-list bean, picked by position, as a multiple-choice question
 * and grades the learner's single tap on an option. The option texts become maps with a "num" text
 * and a "status", drawn by the adapter; a tap compares the text with the right answer, updates the
 * counters on the shared bean and reports to BeiDanCiLianXiActivity.mCallback. It then posts the
 * result to the server through encrypted requests. A feedback sound plays, and its completion
 * picks the next step: advance after a right answer, or open the analysis screen once after a
 * wrong one. The play button speaks the word from its audio URL, or from a translation SDK speech
 * URL when there is none, and both players are released when the view or fragment is destroyed.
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
import com.cn.rendavan.dialog.LoadDialog;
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

public class BeiCiDanCiXuanYiFragment extends Fragment {
    /**
     * Target language name, passed to LanguageUtils.getLangByName in query.
     */
    String to="中文";
    Translator translator;
    @ViewInject(R.id.play)
    private ImageView Playdanci;
    @ViewInject(R.id.datalist)
    private ListView mDataList;
    private BeiDanCiXuanXiangAdapter mAdapter;
    private DanCiBean mDataBean;
    @ViewInject(R.id.danciq)
    private TextView mWorl;
    /**
     * Read when the feedback sound finishes, not when it starts; while it is still -1 (nothing
     * answered) the completion listener does nothing.
     */
    private int answerState = -1;//答案状态 0、正确答案回调 2、错误答案回调
    /**
     * Set to 1 the first time the analysis screen is opened and not reset anywhere here, so each
     * fragment instance opens it at most once.
     */
    private int analysisLaunched = 0;//是否启动过解析页面
    int bofangstatus = -1;
    /**
     * player holds the right/wrong feedback sound; mediaPlayer holds the word pronunciation, so
     * the two can be released independently.
     */
    MediaPlayer player;
    MediaPlayer mediaPlayer;
    private LoadDialog mDialog;
    /**
     * Index into the bean's word sublist; every lookup of the current word goes through it, and it
     * is also sent to the analysis screen as "choosedaci".
     */
    private int myIndex = 0;
    /**
     * Replay counter for the pronunciation: 0 means the completion listener will restart playback
     * once more, so each word is heard twice.
     */
    private int mPayNum = 0;
    // status: -1 未选，1 选对，0 选错，2 其他选项
    private List<HashMap<String, String>>datalist=new ArrayList<>();

    /**
     * The framework uses the no-argument constructor when it recreates a fragment; such an
     * instance has no bean, so onCreateView returns null.
     */
    public BeiCiDanCiXuanYiFragment() {
    }

    public BeiCiDanCiXuanYiFragment(DanCiBean mDataBean, int position) {
        this.mDataBean = mDataBean;
        this.myIndex = position;
        ReleasePlayer();
    }

    /**
     * Creates a new player from a raw resource and starts it; the completion listener then acts on
     * whatever answerState holds when the sound ends, so the next step waits until the feedback
     * sound has finished.
     */
    private void playRing(int redId) {
        try {
            player = MediaPlayer.create(getActivity(), redId);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (answerState == 0) {
                        // Right answer: tells the practice activity to move on only after the
                        // success sound, so the sound is not cut short.
                        BeiDanCiLianXiActivity.mCallback.callback(1);
                    } else if (answerState == 2 && analysisLaunched == 0) {                                        //没有启动过解析页则可以启动
                        analysisLaunched = 1;
                        // Wrong answer: the whole bean goes as JSON and the index as a string; the
                        // activity starts it with request code 10000, so the activity receives the
                        // result, not this fragment.
                        Intent intent = new Intent(getActivity(), BeiDanCiJieXiActivity.class);
                        intent.putExtra("data", new Gson().toJson(mDataBean));
                        intent.putExtra("choosedaci", String.valueOf(myIndex));
                        getActivity().startActivityForResult(intent, 10000);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // ReleasePlayer null-checks and clears both players, so calling it here after
        // onDestroyView already did is harmless.
        ReleasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ReleasePlayer();
        super.onDestroyView();
    }
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the fragment;
     * translation callbacks post to it so player and view work happens on that thread.
     */
    Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only an instance from the no-argument constructor has no bean; it gets no view at all.
        if (mDataBean == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_beicixuanyi, container, false);
        ViewUtils.inject(this, view);
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mWorl.setText(mDataBean.getData().getWordsublist().get(myIndex).getName());
        // Options are built only on the first view creation; later creations reuse datalist with
        // its statuses.
        if(datalist.size()<=0){
            for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().size(); i++) {
                HashMap<String, String> map=new HashMap<>();
                // Each option keeps its text under "num" and starts unanswered with status "-1".
                map.put("num",mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().get(i));
                map.put("status","-1");
                datalist.add(map);
            }
        }
        mAdapter=new BeiDanCiXuanXiangAdapter(getActivity(),datalist);
        mDataList.setAdapter(mAdapter);
        mAdapter.setAPPChoosePayWayListener(new BeiDanCiXuanXiangAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(int index) {
                // Only an unanswered option reacts; one graded tap sets every option to 1, 0 or 2,
                // so any later tap is ignored and each question is answered once.
                if(datalist.get(index).get("status").equals("-1")){
                    for (int i = 0; i < datalist.size(); i++) {
                        if (index == i) {
                            // The option text is compared as a string with the word's right
                            // answer.
                            if (datalist.get(index).get("num").equals(mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getRight())) {
                                answerState = 0;
                                playRing(R.raw.word_success);
                                datalist.get(index).put("status","1");
                                mAdapter.updatedata(datalist);
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                // Right-answer counter: the first right answer takes it from 0 to
                                // 1 and calls DoRight; the second takes it to 2 and calls
                                // deleteitem instead.
                                mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum()+1);
                                if(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum()>=2){
                                    deleteitem();
                                }else{
                                    BeiDanCiLianXiActivity.mCallback.DoRight(myIndex);
                                }
                            } else {
                                // A wrong answer also sets scrilingstatus and increments the wrong
                                // counter.
                                mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                                mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum()+1);
                                answerState = 2;//错误答案
                                datalist.get(index).put("status","0");
                                mAdapter.updatedata(datalist);
                                // DoWrong is reported only while the wrong count is at most 2: the
                                // first and second wrong answers (1, 2) report it, a third (3)
                                // does not.
                                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() <= 2) {
                                    BeiDanCiLianXiActivity.mCallback.DoWrong(myIndex);
                                }
                                // The error sound starts after the status and callbacks are set,
                                // so its completion sees answerState 2 and opens the analysis
                                // screen.
                                playRing(R.raw.word_zerror);
                            }
                            // Every graded answer, right or wrong, is posted with the studyid form
                            // of the request.
                            UplodDanci(0);
                        } else {
                            // Every other option gets status "2", and the adapter is refreshed for
                            // each.
                            datalist.get(i).put("status","2");
                            mAdapter.updatedata(datalist);
                        }
                    }
                }
            }
            @Override
            public void quexiao() {
            }
        });
        Playdanci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playWord();
            }
        });
        return view;
    }

    /**
     * Builds a JSON string by concatenation, encrypts it with AesEncryptionUtil and sends it as
     * the single field "encode_mcaesdata". removeOr 0 sends the word id as studyid; any other
     * value sends it as errorid plus a "remove" field carrying that value.
     */
    private void UplodDanci(int removeOr) {
        Map<String, String> params = new HashMap<String, String>();
        String signcode = null;
        try {
            if(removeOr==0){
                signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"studyid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId()
                    + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"}";
            }else{
                signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\",\"errorid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() +
                    "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() +
                    "\",\"remove\":\"" + removeOr + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bhBean) {
                // On code "10000" the shared application flag beifdancigenghuandianciben is set to
                // "1" for other screens to read.
                if (bhBean.getCode().equals("10000")) {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                } else if (bhBean.getCode().equals("10016")
                        || bhBean.getCode().equals("10017")
                        || bhBean.getCode().equals("10018")
                        || bhBean.getCode().equals("10019")) {
                    // Codes 10016 to 10019 show the server message in a logout prompt that cannot
                    // be dismissed by touch or back; other codes and network failures are ignored.
                    LogoutTiShiDialog mTishi = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, bhBean.getMsg());
                    mTishi.setCanceledOnTouchOutside(false);
                    mTishi.setCancelable(false);
                    mTishi.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    /**
     * Runs on the second right answer for the word and sends its wid and wordsubid to setKnow in
     * the same encrypted form as UplodDanci.
     */
    private void deleteitem() {
        Map<String, String> params = new HashMap<String, String>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())//token
                    + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid()
                    + "\",\"wordsubid\":\"" +  mDataBean.getData().getWordsublist().get(myIndex).getId()//具体是哪个单词
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setKnow(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bhBean) {
                // Only a word answered wrong at most once gets the removal request: wrong once
                // then right twice sends UplodDanci(1); wrong twice sends nothing more.
                if (mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() <= 1) {
                    UplodDanci(1);
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }


    /**
     * For each player: stop, clear listeners so no callback runs after release, then reset,
     * release and null the field. Both are handled, so a pronunciation error also ends any
     * feedback sound.
     */
    private void ReleasePlayer() {
        if (player != null) {
            try {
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
    /**
     * Uses the stored audio URL only when it is not "" or "-1" and is longer than 2 characters;
     * otherwise the word's name and language type go to query.
     */
    private void playWord() {
        if(!mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("")
                && !mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1")
                && mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length()>2){
            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);
            // Resetting the counter makes the completion listener replay the word once.
            mPayNum = 0;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // Spaces are encoded as %20 so setDataSource gets a usable URL.
            String url=mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ","%20");
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        ReleasePlayer();
                        // Returning true marks the error as handled, so the player does not go on
                        // to call its completion listener.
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
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        try {
                            // First completion restarts the same player and shows the animated
                            // icon again; the second shows the static icon and stops.
                            if (mPayNum == 0) {
                                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);
                                BeiCiDanCiXuanYiFragment.this.mediaPlayer.start();
                                mPayNum++;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(getActivity(),R.drawable.beidancilabanew, Playdanci, R.drawable.beidancilabanew);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(), mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
        }
    }
    /**
     * Maps the word's language code to a language name for the translation SDK: 0 automatic, 1
     * Spanish, 2 Japanese, 3 Korean, 4 French, anything else an empty name. A non-numeric srctype
     * throws NumberFormatException from parseInt.
     */
    private void query(String mDoWord, String srctype) throws NullPointerException {
        String from = "";
        switch (Integer.parseInt(srctype)) {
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
            default:
                from = "";
                break;
        }
        // Reset so the SDK's speech URL is also played twice.
        mPayNum = 0;
        Language fromLang = LanguageUtils.getLangByName(from);
        Language toLang = LanguageUtils.getLangByName(to);
        // 线上模式配置
        TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(
                fromLang).to(toLang).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK)
                .timeout(3000).build();
        // 线上模式查询接口调用
        final long l = System.currentTimeMillis();
        // The lookup asks for MP3 speech in a UK male voice and gives up after 3000 ms; every call
        // uses the same request id.
        translator = Translator.getInstance(tps);
        translator.lookup(mDoWord, "requestId", new TranslateListener() {
            @Override
            public void onResult(Translate result, String input, String requestId) {
                // The SDK callback may run off the handler's thread, so the player is built inside
                // a posted Runnable.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // The speech URL from the result is played with the same twice-and-stop
                        // logic as playWord.
                        String url=result.getSpeakUrl().replace(" ","%20");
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
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    try {
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(),R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);
                                            BeiCiDanCiXuanYiFragment.this.mediaPlayer.start();
                                            mPayNum++;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(),R.drawable.beidancilabanew, Playdanci, R.drawable.beidancilabanew);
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

            // Only the single-result callback is acted on; this batch form does nothing.
            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {
            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String requestId) {
                // Lookup errors are only logged, on the handler thread; no sound plays and the
                // icon is left as it is.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu",translateErrorCode.toString());
                        LogUtil.e("dchaxunshuchu","2");
                    }
                });
            }
        });
    }
}
