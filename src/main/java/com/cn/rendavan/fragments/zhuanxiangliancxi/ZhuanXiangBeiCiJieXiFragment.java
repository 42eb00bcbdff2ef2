/*
 * Shows the details of one word, picked by index from the word list in a ZhuanXiangDanCiBean: its
 * name, phonetic text, examples, analysis and related words, plus a collection toggle. The play
 * button streams the word's own audio URL when it has a usable one; otherwise it asks the
 * translation SDK for a speech URL, and example rows use the same lookup through the adapter
 * callback. Every new MediaPlayer is created only after ReleasePlayer has cleared the previous
 * one, and the shared mPayNum counter decides whether the completion callback replays the sound
 * once. The collection toggle posts an encrypted request, and the server's reply sets both the
 * icon and the bean's status.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.ExampleAdapter;
import com.cn.rendavan.adapters.ExampleJieXiAdapter;
import com.cn.rendavan.adapters.ExampleQiTaAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.ListViewForScrollView;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.vo.BaseMessDataExtend;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanXiangBeiCiJieXiFragment extends Fragment {


    @ViewInject(R.id.name)
    private TextView mTitle;

    @ViewInject(R.id.titleq)
    private TextView titleq;

    @ViewInject(R.id.datalist)
    private ListView mdataList;
    private ExampleAdapter mAdapter;

    @ViewInject(R.id.qitadatalist)
    private ListViewForScrollView mQiTaDataList;
    private ExampleQiTaAdapter mQiTaAdapter;

    @ViewInject(R.id.jiexi)
    private ListViewForScrollView jiexi;
    private ExampleJieXiAdapter mJieXIAdapter;

    @ViewInject(R.id.playyinpin)
    private ImageView mPlay;

    @ViewInject(R.id.nodata)
    private TextView mNoDataText;

    /**
     * Position in getWordsublist() of the word shown; every lookup in this fragment reads the
     * entry at this index.
     */
    private int myIndex = 0;

    @ViewInject(R.id.shouchang)
    private ImageView mShouchang;

    @ViewInject(R.id.qita)
    private LinearLayout mQitaLayout;


    private LoadDialog mDialog;
    private AppsHttpRequest mrequest;

    /**
     * The one player in use; each path that plays sound calls ReleasePlayer first, so an older
     * player is stopped and freed before it is replaced.
     */
    MediaPlayer mediaPlayer;

    Translator translator;
    /**
     * Target language name passed to LanguageUtils.getLangByName when building the translation
     * parameters; query never changes it.
     */
    String to = "中文";//默认目标语言选择

    /**
     * Created with the looper of the thread that constructs the fragment and used to move
     * translation results back onto it before touching views or the player.
     */
    Handler handler = new Handler();

    /**
     * Replay counter read by the completion callbacks: 0 means play once more and then become 1,
     * so the word is heard twice; any other value (1, or 2 set for example rows) means no replay.
     */
    private int mPayNum = 0;

    private ZhuanXiangDanCiBean mDataBean;

    /**
     * The framework needs a no-argument constructor to recreate the fragment; in that case
     * mDataBean stays null and onCreateView returns no view.
     */
    public ZhuanXiangBeiCiJieXiFragment(){}



    @SuppressLint("ValidFragment")
    public ZhuanXiangBeiCiJieXiFragment(ZhuanXiangDanCiBean dataBean, int index) {
        super();
        mDataBean = dataBean;
        myIndex = index;
        // mediaPlayer is still null on a new instance, so this call does nothing here.
        ReleasePlayer();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mDataBean == null) {
            return null;
        }
        View mView = inflater.inflate(R.layout.fragment_word_detial, container, false);
        // Fills the @ViewInject fields from the inflated layout; it must run before any of those
        // fields are used below.
        ViewUtils.inject(this, mView);

        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mrequest = new AppsHttpRequest(getActivity());

        mTitle.setText(mDataBean.getData().getWordsublist().get(myIndex).getName());

        titleq.setText(mDataBean.getData().getWordsublist().get(myIndex).getAnalysis());

        // Phonetic entries are joined with no separator, for example ["a", "b"] becomes "ab", and
        // the result replaces the analysis text just set on titleq.
        String s = "";
        for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getYinbiao().size(); i++) {
            s += mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getYinbiao().get(i);
        }
        titleq.setText(s);

        mAdapter = new ExampleAdapter(getActivity(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExample(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExampledisplay());
        mdataList.setAdapter(mAdapter);

        // Shows the example list only when examples exist; with an empty list the no-data text
        // appears instead.
        if (mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExample().size() > 0) {
            mdataList.setVisibility(View.VISIBLE);
            mNoDataText.setVisibility(View.GONE);
        } else {
            mdataList.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.VISIBLE);
        }

        mQiTaAdapter = new ExampleQiTaAdapter(getActivity(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getOtherword());
        mQiTaDataList.setAdapter(mQiTaAdapter);

        mJieXIAdapter = new ExampleJieXiAdapter(getActivity(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getAnalysis());
        jiexi.setAdapter(mJieXIAdapter);

        // The related-words block is hidden when the word has no other forms, so no empty section
        // is left on screen.
        if (mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getOtherword().size() > 0) {
            mQitaLayout.setVisibility(View.VISIBLE);
        } else {
            mQitaLayout.setVisibility(View.GONE);
        }

        // Called by an example row: it resets that row's speaker icon, sets mPayNum to 2 so the
        // completion callback in query restores the static icon instead of replaying, frees any
        // current player and looks the text up with the word's language type.
        mAdapter.setAPPChoosePayWayListener(new ExampleAdapter.APPChoosePayWayListener() {
            @Override
            public void sure(String word, ImageView view, String wordname) {
                GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, view, R.drawable.beidancilabanew);


                int index = myIndex;
                for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
                    for (int j = 0; j < mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExample().size(); j++) {
                        if (mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExample().get(j).equals(wordname)) {
                            index = myIndex;
                        }
                    }
                }

                mPayNum = 2;
                ReleasePlayer();
                query(word, view, mDataBean.getData().getWordsublist().get(index).getLanguagetype());
            }

            @Override
            public void quexiao() {

            }
        });

        // Runs after setAdapter because it measures rows through the adapter; without the adapter
        // it returns early and the height stays unchanged.
        setListViewHeightBasedOnChildren(mdataList);

        // A collstatus of "1" means the word is already collected; any other value shows the
        // not-collected icon.
        if (mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getCollstatus().equals("1")) {
            mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuyishoucang));
        } else {
            mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuweishoucang));
        }

        mShouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shoucangdancoi("0");
            }
        });

        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the counter makes a button press play the sound twice, even after an
                // example row left it at 2.
                mPayNum = 0;

                playWord();

            }
        });


        return mView;
    }

    /**
     * 播放单词
     */
    private void playWord() {
        // Falls back to the translation lookup when the stored audio is empty, "-1", or at most
        // two characters long (for example "ab"), since none of these is used as a stream URL.
        if (mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") || mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1") || mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length() <= 2) {
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(), mPlay, mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
            return;
        }
        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
        // Reset again here because this path can also be reached through query's fallback being
        // skipped, and the completion callback below depends on it being 0.
        mPayNum = 0;
        ReleasePlayer();
        mediaPlayer = new MediaPlayer();
        // Spaces are escaped so the URL can be opened, for example "a b.mp3" becomes "a%20b.mp3".
        String link = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
        try {
            mediaPlayer.setDataSource(link);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    ReleasePlayer();
                    return true;
                }
            });
            /*** 通过异步的方式装载媒体资源** */
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }

            });
            /** 播放完成后再播放一遍** */
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    /** 在播放完毕被回调 **/
                    try {//播放一遍
                        // Trace: first completion finds 0, restarts playback and sets 1; the
                        // second completion finds 1 and stops, so the word plays two times in
                        // total.
                        if (mPayNum == 0) {
                            mediaPlayer.start();
                            mPayNum += 1;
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


    /**
     * 播放单词朗读
     */
    private void query(final String noteContent, final ImageView mImageView, String str) throws NullPointerException {

        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
        // The language type must be a numeric string; anything else makes parseInt throw
        // NumberFormatException before any lookup starts.
        int lang = Integer.parseInt(str);
        String from = "";
        // Maps the stored language code to the SDK's language names: 0 auto-detect, 1 Spanish, 2
        // Japanese, 3 Korean, 4 French.
        switch (lang) {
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
            // Any other code leaves from as an empty string, which is passed to getLangByName
            // unchanged.
            default:

                break;
        }

        Language langType = LanguageUtils.getLangByName(from);
        Language toLangType = LanguageUtils.getLangByName(to);
        // Asks for MP3 speech output in the UK male voice, with a 3000 ms request timeout.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(langType)
                .to(toLangType)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();

         /*
         * 更新翻译引擎参数
         */
        long now = System.currentTimeMillis();
        // The translator is fetched again with the new parameters on each call, so the source
        // language chosen above takes effect.
        translator = Translator.getInstance(tps);

        /**请求翻译**/
        translator.lookup(noteContent, "requestId", new TranslateListener() {

            // The result may arrive off the UI thread, so view updates and player setup are posted
            // through handler.
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                /**
                 * 处理新线程在非UI线程不能更新中的ui组件
                 * 使用Handler.post(Runnable r)切换到UI主线程
                 */
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                        // Stops any earlier sound first so two lookups in a row never play at the
                        // same time.
                        ReleasePlayer();
                        mediaPlayer = new MediaPlayer();
                        // Plays the speech URL returned by the lookup, with spaces escaped as in
                        // playWord.
                        String link = result.getSpeakUrl().replace(" ", "%20");
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(link);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            /*** 通过异步的方式装载媒体资源** */
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }

                            });
                            /** 播放完成后再播放一遍** */
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    /** 在播放完毕被回调 **/
                                    try {//播放一遍
                                        // With mPayNum 0 (play button) the sound repeats once with
                                        // the animated icon; with any other value (example rows,
                                        // or after the repeat) the static speaker icon is
                                        // restored.
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                            mediaPlayer.start();
                                            mPayNum += 1;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Replaces the error listener set inside the try block; it also runs when
                        // setDataSource threw, and it restores the static icon as well as freeing
                        // the player.
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                ReleasePlayer();
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                return true;
                            }
                        });
                    }
                });
            }

            // Batch results are not used; lookup only sends one text.
            @Override
            public void onResult(List<Translate> result, List<String> input, List<TranslateErrorCode> errors, String requestId) {

            }

            // Left empty: a failed lookup plays nothing and leaves the icon as it was last set.
            @Override
            public void onError(TranslateErrorCode error, String requestId) {

            }
        });
    }


    /**
     * 收藏单词
     */
    private void shoucangdancoi(String colltype) {
        // Sends the sign code, app key, user token, word sub-id and word id as a JSON string built
        // by concatenation, so values are inserted without escaping.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"" + ","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\""
                    + ",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\""
                    + ",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\""
                    + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        /** 加密字符串 */
        String encode_mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setcoll(map), new IResponseListener<BaseMessDataExtend>() {
            @Override
            public void onSuccess(BaseMessDataExtend response) {

                // The server's status decides the final state: "1" shows the collected icon and
                // stores "1" in the bean, any other status shows not-collected and stores "0",
                // keeping icon and data in step.
                if (response.getData().getStatus().equals("1")) {
                    mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuyishoucang));
                    mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().setCollstatus("1");
                } else {
                    mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuweishoucang));
                    mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().setCollstatus("0");
                }

            }

            // On failure neither the icon nor the bean changes.
            @Override
            public void onFail(OkHttpException reasonObj) {

            }
        }, true);
    }


    /**
     * 重新计算ListView的高度，解决ScrollView和ListView两个View都有滚动的效果，在嵌套使用时起冲突的问题
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the current height is kept.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports the height it would take
            // with no limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the dividers between them, for example three 100 px rows with 2 px dividers
        // give 300 + 2 × 2 = 304 px, so the list shows all rows without scrolling itself.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        marginLayoutParams.setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }


    private void ReleasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states that do not allow it, so it is
                // caught and the release steps below still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Listeners are cleared before reset and release so no completion or prepared callback
            // reaches a player that has been dropped.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            // Setting the field to null makes later calls skip the release and marks that no
            // player is active.
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView has usually already released the player, in which case the
        // field is null and this does nothing.
        ReleasePlayer();
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // The views the player callbacks update are going away, so playback is stopped here rather
        // than left running until onDestroy.
        ReleasePlayer();
        super.onDestroyView();
    }


}
