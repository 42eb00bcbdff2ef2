/*
 * Shows one vocabulary word from a shared word-list bean as a multiple-choice question, records
 * the learner's answer in that bean, and plays audio for the word. onCreateView turns the options
 * of the word at myIndex into rows of datalist, each holding the option text and a status string,
 * and hands them to the list adapter. The adapter's sure callback grades a tap, rewrites the
 * statuses, plays a success or error sound and starts the chain of server uploads. When that sound
 * ends, a correct answer notifies the hosting activity's static callback, while a wrong one opens
 * the analysis screen once. Tapping the speaker icon plays the word's own audio URL twice or, if
 * there is none, asks the Youdao translator for a spoken URL and plays that twice.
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

public class BeiCiDanCiXuanYiFragment extends Fragment
{

    /**
     * Injected by ViewUtils.inject in onCreateView, so it is null until the view has been created;
     * shows the word's name.
     */
    @ViewInject(R.id.danciq)
    private TextView                     mWorl;
    @ViewInject(R.id.datalist)
    private ListView                     mDataList;
    /**
     * Built on every onCreateView over the same datalist instance, so rows changed in sure are
     * what the adapter redraws.
     */
    private BeiDanCiXuanXiangAdapter     mAdapter;
    /**
     * The whole word list, held by reference: every answer written here (choice index, counters,
     * play status) is visible to whoever else holds this bean, such as the serialized copy sent to
     * the analysis screen.
     */
    private ZhuanXiangDanCiBean          mDataBean;
    /**
     * Player for the word pronunciation, shared by playWord and the translator path; each new
     * playback releases the previous instance first.
     */
    MediaPlayer                          mediaPlayer;
    @ViewInject(R.id.play)
    private ImageView                    Playdanci;
    /**
     * Player for the short success or error sound started by playRing.
     */
    MediaPlayer                          player;
    Translator                           translator;
    /**
     * Target language name looked up by LanguageUtils in query.
     */
    String                               to           = "中文";

    /**
     * Result of the last answer: -1 before any answer, 0 after a correct one, 2 after a wrong one;
     * read by the completion listener in playRing.
     */
    private int                          answerState  = -1;

    /**
     * Set to 1 the first time the analysis screen is launched, so repeated completion events for a
     * wrong answer do not open it again.
     */
    private int                          analysisOpened = 0;

    int                                  bofangstatus = -1;

    /**
     * Position of this fragment's word in getWordsublist(); every bean access in this class goes
     * through it.
     */
    private int                          myIndex      = 0;

    /**
     * Option rows for the adapter: "num" holds the option text and "status" is "-1" while
     * unanswered, "1" for a correct pick, "0" for a wrong pick and "2" for the options not picked
     * once an answer is given.
     */
    private List<HashMap<String, String>> datalist    = new ArrayList<HashMap<String, String>>();

    /**
     * Stores the bean and index that onCreateView and the upload methods later read; nothing is
     * copied, so the fragment works directly on the caller's bean.
     */
    public BeiCiDanCiXuanYiFragment(ZhuanXiangDanCiBean wordsublistBean, int i)
    {
        this.mDataBean = wordsublistBean;
        this.myIndex = i;
        ReleasePlayer();
    }

    /**
     * The public no-argument form that the fragment framework uses when it recreates a fragment;
     * with it mDataBean stays null, so onCreateView builds an empty option list.
     */
    public BeiCiDanCiXuanYiFragment()
    {
    }

    /**
     * Plays a bundled raw sound and, once it finishes, moves the exercise on according to
     * answerState. MediaPlayer.create returns null when it cannot load the resource; the start
     * call then throws, the catch below swallows it, and neither the callback nor the analysis
     * screen is reached.
     */
    private void playRing(int resId)
    {
        try
        {
            // 加载需要播放的音频文件
            player = MediaPlayer.create(getActivity(), resId);
            player.start();
            // The listener is what advances the flow, so the next step waits for the feedback
            // sound to finish instead of cutting it off.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.e("shuchujige", "1");
                    // Correct answer: the host activity's static callback receives 1; this
                    // requires BeiDanZhuanXiangLianXiInnerActivity.mCallback to have been set
                    // before an answer is given.
                    if (answerState == 0) {
                        BeiDanZhuanXiangLianXiInnerActivity.mCallback.callback(1);

                    } else {
                        // Wrong answer: the analysis screen receives the whole bean as JSON plus
                        // this word's index as a string, so it can look up the same entry.
                        if (analysisOpened == 0) {
                            analysisOpened = 1;
                            Intent intent = new Intent(getActivity(), ZhuanXiangBeiDanCiJieXiActivity.class);
                            intent.putExtra("data", new Gson().toJson(mDataBean));
                            intent.putExtra("choosedaci", String.valueOf(myIndex));
                            // Started from the activity rather than the fragment, so request code
                            // 10000 comes back to the activity's onActivityResult.
                            getActivity().startActivityForResult(intent, 10000);
                        }
                    }

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the option rows once, wires the adapter's answer callback and the speaker button,
     * then clears the word's play status.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_beicixuanyi, container, false);
        // Fills the @ViewInject fields from this view; mWorl, mDataList and Playdanci are used
        // right after, so this must run before them.
        ViewUtils.inject(this, view);
        if (mDataBean != null)
        {
            if (mDataBean.getData() != null)
            {
                mWorl.setText(mDataBean.getData().getWordsublist().get(myIndex).getName());
                // Rows are built only when the list is empty, so a fragment instance that keeps
                // its fields across view recreation reuses its rows instead of appending the
                // options a second time.
                if (datalist.size() <= 0)
                {
                    // playstatus true means the word was answered since it was last shown: the
                    // chosen option is restored with its saved result and every other option is
                    // shown as unanswered.
                    if (mDataBean.getData().getWordsublist().get(myIndex).isPlaystatus())
                    {
                        for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().size(); i++)
                        {
                            if(i==mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getChooseindex())
                            {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().get(i));
                                // Ringt holds 1 after a correct answer and 0 after a wrong one
                                // (set in sure), so the restored status matches what sure wrote;
                                // for example a wrong pick at index 2 comes back as row 2 with
                                // status "0".
                                map.put("status",String.valueOf(mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getRingt()));
                                datalist.add(map);
                            }
                            else
                            {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("num", mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().get(i));
                                map.put("status","-1");
                                datalist.add(map);
                            }
                        }
                    }
                    else
                    {
                        // Never-answered word: every option starts at "-1", which is the only
                        // status sure accepts.
                        for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().size(); i++)
                        {
                            HashMap<String, String> map=new HashMap<String, String>();
                            map.put("num",mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getBottom().get(i));
                            map.put("status","-1");
                            datalist.add(map);
                        }
                    }

                }
            }
        }

        mAdapter = new BeiDanCiXuanXiangAdapter(getActivity(), datalist);
        mDataList.setAdapter(mAdapter);
        mAdapter.setAPPChoosePayWayListener(new BeiDanCiXuanXiangAdapter.APPChoosePayWayListener() {
            @Override
            public void quexiao() {

            }

            @Override
            public void sure(int pos) {

             // Taps on an option whose status is not "-1" are ignored, so once sure has run every
             // row is "0", "1" or "2" and a second tap does nothing.
             if(datalist.get(pos).get("status").equals("-1")) {
                 // One pass over all rows: the tapped row is graded and every other row is set to
                 // "2", with the adapter refreshed after each change.
                 for (int i = 0; i < datalist.size(); i++) {
                     if (pos == i) {
                         // Grading is a plain string comparison of the option text with
                         // getRight(), so text that differs only in spacing or case counts as
                         // wrong.
                         if (datalist.get(pos).get("num").equals(mDataBean.getData().getWordsublist().get(myIndex).getTypeone().getRight())) {
                             mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setChooseindex(pos);
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setChoose(1);
                             mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                             // Ringt first takes the position and is then set to 1 a few lines
                             // below; the 1 is the value onCreateView reads back as the restored
                             // status.
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setRingt(pos);
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setChooseStatus("1");
                             answerState = 0;
                             datalist.get(pos).put("status", "1");

                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setRingt(1);

                             mAdapter.updatedata(datalist);
                             // The completion listener of this sound sees answerState 0 and calls
                             // the activity callback.
                             playRing(R.raw.word_success);
                             // Counts correct answers on the shared bean.
                             mDataBean.getData().getWordsublist().get(myIndex).setDorightnum(mDataBean.getData().getWordsublist().get(myIndex).getDorightnum() + 1);

                             // Type "0" makes UplodDanci follow a successful upload with
                             // deleteitem.
                             UplodDanci("0");

                         } else {
                             // Same state changes as a correct answer, except that wrongnum is
                             // incremented instead of dorightnum.
                             mDataBean.getData().getWordsublist().get(myIndex).setScrilingstatus(true);
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setChooseindex(pos);
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setChoose(1);
                             mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(true);
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setChooseStatus("1");
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setRingt(pos);
                             mDataBean.getData().getWordsublist().get(myIndex).setWrongnum(mDataBean.getData().getWordsublist().get(myIndex).getWrongnum() + 1);
                             // 2 is any non-zero value, so the error sound's completion opens the
                             // analysis screen.
                             answerState = 2;
                             datalist.get(pos).put("status", "0");
                             mAdapter.updatedata(datalist);

                             // Stored as 0 so a rebuilt view restores this row with status "0".
                             mDataBean.getData().getWordsublist().get(myIndex).getTypeone().setRingt(0);
                             playRing(R.raw.word_zerror);
                             // Type "1" makes UplodDanci follow a successful upload with
                             // UplodRightOrErro.
                             UplodDanci("1");
                         }
                     } else {
                         // Marks the options the learner did not pick so the adapter can show them
                         // as inactive.
                         datalist.get(i).put("status", "2");
                         mAdapter.updatedata(datalist);
                     }
                 }
             }
            }
        });
        Playdanci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playWord();
            }
        });
        // Runs after the rows are built, so a restored answer is shown on this creation only; the
        // next creation of a fresh instance shows the word unanswered unless sure sets the flag
        // again.
        if (mDataBean != null)
        {
            if (mDataBean.getData() != null)
            {
                if (mDataBean.getData().getWordsublist() != null)
                {
                    mDataBean.getData().getWordsublist().get(myIndex).setPlaystatus(false);
                }
            }
        }
        return view;
    }

    /**
     * Counts replays: 0 before the first completion and 1 after the single repeat. Both playWord
     * and query reset it, so the last started playback decides when to stop.
     */
    private int mPayNum = 0;

    /**
     * Picks the word's own audio URL when it looks usable, otherwise falls back to speech from the
     * translator.
     */
    private void playWord()
    {
        // An empty value, "-1", or any string of two characters or fewer is treated as no audio;
        // for example "ab" goes to query while a full URL is streamed.
        if (!mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") && !mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1") && mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length() > 2)
        {
            // Shows the animated speaker while audio is loading and playing; the completion
            // listener switches back to the static icon.
            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);
            mPayNum = 0;

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // Only spaces are percent-encoded; any other characters in the URL are passed to
            // setDataSource unchanged.
            String url = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
            try
            {
                mediaPlayer.setDataSource(url); // 设置数据源
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation finishes asynchronously and the prepared listener below starts
                // playback, so the UI thread is not blocked while the audio is fetched.
                mediaPlayer.prepareAsync(); // prepare自动播放
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; ReleasePlayer also releases the feedback sound player.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
                {

                    @Override public boolean onError(MediaPlayer mp, int what, int extra)
                    {
                        ReleasePlayer();
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                {
                    @Override public void onPrepared(MediaPlayer mp)
                    {
                        mp.start();
                    }
                });

                // 第一次播放结束后再重播一遍
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override public void onCompletion(MediaPlayer mp)
                    {
                        try
                        {
                            // First completion restarts the same prepared player for one repeat;
                            // the second completion only resets the icon. So every word is heard
                            // exactly twice unless an error occurs.
                            if (mPayNum == 0)
                            {
                                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);

                                mediaPlayer.start();
                                mPayNum++;
                            }
                            else
                            {
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, Playdanci, R.drawable.beidancilabanew);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(), mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment, so the translator result is
     * posted back to that thread before MediaPlayer and the views are touched.
     */
    Handler handler = new Handler();

    /**
     * Asks the Youdao online translator for the word and plays the returned speech URL twice, the
     * same way playWord does.
     */
    private void query(String setQueryText, String languagetype) throws NullPointerException
    {
        String from = "";
        // Maps the numeric language code to a source language name for LanguageUtils. A code
        // outside 0 to 4 leaves from empty, and a non-numeric code makes parseInt throw
        // NumberFormatException, which this method does not catch.
        switch (Integer.parseInt(languagetype))
        {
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

        // Resets the replay counter before the lookup, because the result arrives later and reuses
        // the same twice-play logic.
        mPayNum = 0;
        Language langFrom = LanguageUtils.getLangByName(from);
        Language langTo = LanguageUtils.getLangByName(to);

        // Requests MP3 speech with a 3000 ms timeout; only the speak URL of the result is used.
        TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(langFrom).to(langTo)
                                                                   .sound(Constants.SOUND_OUTPUT_MP3)
                                                                   .voice(Constants.VOICE_BOY_UK)
                                                                   .timeout(3000)
                                                                   .build();
        long t1 = System.currentTimeMillis();
        translator = Translator.getInstance(tps);
        translator.lookup(setQueryText, "requestId", new TranslateListener() {
            @Override public void onResult(final Translate result, String input, String requestId) {
                // The listener may run off the main thread, so all player and icon work is posted
                // through handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);

                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // getSpeakUrl is used without a null check; an exception here is not
                        // caught by the IOException handler below.
                        String url = result.getSpeakUrl().replace(" ", "%20");
                        try
                        {
                            mediaPlayer.setDataSource(url); // 设置数据源
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override public void onPrepared(MediaPlayer mp)
                                {
                                    mp.start();
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync(); // prepare自动播放
                            // Replaces the prepared listener set a few lines above; either one
                            // starts playback once preparation completes.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                            {
                                @Override public void onPrepared(MediaPlayer mp)
                                {
                                    mp.start();
                                }
                            });

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                            {
                                @Override public void onCompletion(MediaPlayer mp)
                                {
                                    try
                                    {
                                        // Same twice-play rule as in playWord: restart on the
                                        // first completion, static icon on the second.
                                        if (mPayNum == 0)
                                        {
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, Playdanci, R.drawable.beidancilabanew);
                                            mediaPlayer.start();
                                            mPayNum++;
                                        }
                                        else
                                        {
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, Playdanci, R.drawable.beidancilabanew);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

            }


            // Lookup failures are ignored, so the speaker stays silent and the icon is not
            // changed.
            @Override
            public void onError(TranslateErrorCode error, String requestId) {
            }

            // Batch form of the callback; only single lookups are made here, so it is left empty.
            @Override
            public void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId) {
            }
        });
    }

    /**
     * Posts the answered word to the server. type "0" marks a correct answer and "1" a wrong one,
     * and chooses which follow-up request runs after a success.
     */
    private void UplodDanci(final String type)
    {
        Map<String, String> stringMap = new HashMap<>();
        String data = null;
        try
        {
            // The JSON is built by string concatenation without escaping, so each value is
            // inserted as is; studyid is the sub-list entry id and wid the word id.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"studyid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"" +
                    "}";
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted by AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata.
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(stringMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // Only code "10000" counts as success: it sets the application-wide
                // beifdancigenghuandianciben flag to "1" and starts the follow-up request. Any
                // other code, and any network failure, ends the chain silently with no retry.
                if (data.getCode().equals("10000"))
                {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    if (type.equals("0"))
                        deleteitem();
                    else
                        UplodRightOrErro();
                }
            }

            @Override
            public void onFail(OkHttpException error)
            {
            }
        });
    }

    /**
     * Second step after a wrong answer: sends the same word to the same UplodDanci endpoint, this
     * time under the key errorid instead of studyid.
     */
    private void UplodRightOrErro()
    {
        Map<String, String> stringMap = new HashMap<>();
        String data = null;
        try
        {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"errorid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"" +
                    "}";
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        // On success only the application flag is set again; nothing further is chained.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(stringMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000"))
                {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                }
            }

            @Override
            public void onFail(OkHttpException error)
            {
            }
        });
    }

    /**
     * Second step after a correct answer: sends the word ids to the SetUnKnow endpoint with the
     * sub-list id as wordsubid; the response is not examined.
     */
    private void deleteitem()
    {
        Map<String, String> stringMap = new HashMap<>();
        String data = null;
        try
        {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"," +
                    "\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\"}";
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().SetUnKnow(stringMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {

            }

            @Override
            public void onFail(OkHttpException error)
            {
            }
        });
    }

    /**
     * Stops and releases both players and clears their fields, so a later playWord or playRing
     * creates new instances.
     */
    private void ReleasePlayer()
    {
        if (player != null)
        {
            // stop throws IllegalStateException when the player is in a state where it cannot be
            // stopped, for example before preparation ends; catching it lets the release below
            // still run.
            try
            {
                player.stop();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            // Listeners are cleared before reset and release so no completion or prepared callback
            // reaches this fragment after it is torn down.
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            player = null;
        }

        // The pronunciation player gets the same stop, clear, reset and release sequence.
        if (mediaPlayer != null)
        {
            try
            {
                mediaPlayer.stop();
            }
            catch (IllegalStateException e)
            {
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
     * Releases again after the fragment itself is destroyed; players whose fields are already null
     * are skipped.
     */
    @Override public void onDestroy()
    {
        super.onDestroy();
        ReleasePlayer();
    }

    /**
     * Released before super.onDestroyView so no audio or listener outlives the views it updates.
     */
    @Override
    public void onDestroyView()
    {
        ReleasePlayer();
        super.onDestroyView();
    }
}
