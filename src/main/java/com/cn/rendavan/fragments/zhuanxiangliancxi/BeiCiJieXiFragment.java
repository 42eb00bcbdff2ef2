/*
 * Shows the detail page for one word, taken from a DanCiBean at index myIndex in its word sublist.
 * It fills in the title, the joined phonetics, and list adapters for examples, related words and
 * analysis. It also wires a favorite toggle and a feedback dialog. Sound comes from the word's own
 * audio URL, or from the speech URL returned by an online translation lookup. One shared
 * MediaPlayer field is released before each new playback and again on teardown. Favorite and
 * feedback requests are built as JSON strings, AES-encrypted into the single form field
 * "encode_mcaesdata", and sent through RetrofitClientUrlNew.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.ExampleAdapter;
import com.cn.rendavan.adapters.ExampleJieXiAdapter;
import com.cn.rendavan.adapters.ExampleQiTaAdapter;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.ListViewForScrollView;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.vo.BaseMessDataExtend;
import com.cn.rendavan.vo.BaseMessExtend;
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

/**
 * Built through the two-argument constructor, which supplies the bean and index. With the
 * no-argument constructor, mDataBean stays null and onCreateView binds no word data. The host
 * activity must implement Callback, because onAttach casts it.
 */
public class BeiCiJieXiFragment extends Fragment {
    @ViewInject(R.id.name)
    private TextView mTitle;
    @ViewInject(R.id.playyinpin)
    private ImageView mPlay;
    @ViewInject(R.id.titleq)
    private TextView titleq;
    private DanCiBean mDataBean;
    @ViewInject(R.id.datalist)
    private ListViewForScrollView mdataList;
    @ViewInject(R.id.nodata)
    private TextView mNodata;
    @ViewInject(R.id.qita)
    private LinearLayout mLayout;
    @ViewInject(R.id.qitadatalist)
    private ListViewForScrollView mQiTaDataList;
    @ViewInject(R.id.jiexi)
    private ListViewForScrollView jiexi;
    @ViewInject(R.id.shouchang)
    private ImageView mShouchang;
    /**
     * Both this field and mLayout are injected from the same view id; the visibility code below
     * uses this one.
     */
    @ViewInject(R.id.qita)
    private LinearLayout mQitaLayout;
    @ViewInject(R.id.screllone)
    private ScrollView mScrellone;
    /**
     * Index into mDataBean.getData().getWordsublist(), so every lookup in this class reads the
     * same word entry.
     */
    private int myIndex = 0;//单词位置
    private ExampleAdapter mAdapter;
    private ExampleJieXiAdapter mJieXIAdapter;
    private ExampleQiTaAdapter mQiTaAdapter;
    @ViewInject(R.id.paper_feelBackButton)
    private LinearLayout paper_feelBackButton;
    private GestureDetector detector;
    Callback callback;
    /**
     * Counter read by the playback completion listeners. At 0, the completion handler restarts the
     * clip once and increments the counter. At any other value, it restores the static speaker
     * icon.
     */
    private int mPayNum = 0;

    public BeiCiJieXiFragment() {
    }

    @SuppressLint("ValidFragment")
    public BeiCiJieXiFragment(DanCiBean mDataBean, int myIndex) {
        this.mDataBean = mDataBean;
        this.myIndex = myIndex;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement Callback.
        // setCallBackString is later called on this reference.
        callback = (Callback) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiexi_layout, container, false);
        // Fills every @ViewInject field from the inflated view; the code below relies on those
        // fields being set.
        ViewUtils.inject(this, view);

        // The listener only logs swipe directions. Every callback returns false, so no touch event
        // is consumed.
        detector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                    float distanceY) {
                float startx = e1.getX();
                float starty = e1.getY();
                float endx = e2.getX();
                float endy = e2.getY();
                // The displacement is measured from the gesture's first touch, not from the last
                // scroll step. The larger axis wins, and it must exceed 100 px. For example,
                // dx=-150 and dy=40 takes the horizontal branch, and the negative dx logs "zuo".
                float xtemp = endx - startx;
                float ytemp = endy - starty;
                float sdistanceX = Math.abs(xtemp);
                float sdistanceY = Math.abs(ytemp);
                if (sdistanceX > sdistanceY) {
                    if (sdistanceX > 100) {//偏移量大于100
                        if (xtemp < 0) {//向左
                            LogUtil.e("shuchuhuadoingfangxiang", "zuo");
                        } else {//向右
                            LogUtil.e("shuchuhuadoingfangxiang", "you");
                        }
                    }
                } else if (sdistanceY > 100) {
                    if (ytemp < 0) {//向上
                        LogUtil.e("shuchuhuadoingfangxiang", "shang");
                    } else {//向下
                        LogUtil.e("shuchuhuadoingfangxiang", "xia");
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

        });

        // All data binding and listener wiring below happens only when a bean was passed in; the
        // play button listener after this block is set either way.
        if (mDataBean != null) {
            mTitle.setText(mDataBean.getData().getWordsublist().get(myIndex).getName());
            String yin = "";
            // Phonetic parts are joined with no separator, so ["/a/", "/b/"] becomes "/a//b/".
            for (int i = 0; i < mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getYinbiao().size(); i++) {
                yin = yin + mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getYinbiao().get(i);
            }
            titleq.setText(yin);
            mAdapter = new ExampleAdapter(getActivity(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExample(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExampledisplay());
            mQiTaAdapter = new ExampleQiTaAdapter(getActivity(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getOtherword());
            mJieXIAdapter = new ExampleJieXiAdapter(getActivity(), mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getAnalysis());
            jiexi.setAdapter(mJieXIAdapter);
            mdataList.setAdapter(mAdapter);
            mQiTaDataList.setAdapter(mQiTaAdapter);
            // The related-words section is hidden when its list is empty. The "no data" label
            // works the other way: it is shown only when the example list is empty.
            if (mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getOtherword().size() > 0) {
                mQitaLayout.setVisibility(View.VISIBLE);
            } else {
                mQitaLayout.setVisibility(View.GONE);
            }
            // Resets the scroll position so a reused layout starts at the top.
            mScrellone.smoothScrollTo(0, 0);
            if (mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getExample().size() > 0) {
                mNodata.setVisibility(View.GONE);
            } else {
                mNodata.setVisibility(View.VISIBLE);
            }
            mAdapter.setAPPChoosePayWayListener(new ExampleAdapter.APPChoosePayWayListener() {
                @Override
                public void sure(String path, ImageView play, String languageType) {
                    GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, play, R.drawable.beidancilabanew);
                    mPayNum = 2;
                    mAdapter.notifyDataSetChanged();

                    Log.e("getLanguagetype:", mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());

                    ReleasePlayer();
                    query(path, play, mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
                }

                @Override
                public void quexiao() {

                }
            });

            // A collstatus of "1" means the word is already a favorite; any other value shows the
            // empty-favorite icon.
            String that = mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().getCollstatus();
            if (that.equals("1")) {
                mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuyishoucang));
            } else {
                mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuweishoucang));
            }
            mShouchang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shoucangdancoi();
                }
            });

            paper_feelBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FanKuiDialog mSelectLookDialog = new FanKuiDialog(getActivity(), R.style.DialogTheme);
                    mSelectLookDialog.show();
                    // Clearing these flags lets the dialog take focus and show the soft keyboard,
                    // which its text input needs. ADJUST_RESIZE makes the dialog shrink to fit
                    // above the keyboard.
                    mSelectLookDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    mSelectLookDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    mSelectLookDialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String content) {
                            // Empty feedback is rejected with a toast before any request is made.
                            if (content.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！？");
                            } else {
                                saveerro(content);
                            }

                        }
                    });

                }
            });

            // Reports the current word's wid and id to the host activity each time the view is
            // created.
            callback.setCallBackString(mDataBean.getData().getWordsublist().get(myIndex).getWid(), mDataBean.getData().getWordsublist().get(myIndex).getId());
        }

        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPayNum is set to 2 before playback, so the completion handler takes its else
                // branch and only resets the icon.
                mPayNum = 2;
                playWord();
            }
        });

        return view;
    }


    /**
     * The single player shared by playWord and query. ReleasePlayer must run before a new instance
     * is assigned, so that only one clip plays at a time.
     */
    MediaPlayer mediaPlayer;

    private void playWord() {
        // Treats the stored audio as missing when it is "", "-1" or two characters or fewer. "-1"
        // also fails the length test. In that case the word's name is spoken through the
        // translator instead.
        if (mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("") || mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().equals("-1") || mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().length() <= 2) {
            query(mDataBean.getData().getWordsublist().get(myIndex).getName(), mPlay, mDataBean.getData().getWordsublist().get(myIndex).getLanguagetype());
        } else {
            GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
            mPayNum = 2;
            ReleasePlayer();
            mediaPlayer = new MediaPlayer();
            // Spaces are percent-encoded so the string can be used as a URL data source.
            String path = mDataBean.getData().getWordsublist().get(myIndex).getWordaudio().replace(" ", "%20");
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation is asynchronous, so playback starts only from onPrepared. Once
                // prepareAsync has begun, the error listener releases the player.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ReleasePlayer();
                        return true;
                    }
                });
                if (mediaPlayer.isPlaying()) {
                    ReleasePlayer();
                }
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
                                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, mPlay, R.drawable.beidancilabanew);
                                mediaPlayer.start();
                                mPayNum++;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, mPlay, R.drawable.beidancilabanew);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (IOException e) {
                // If setDataSource fails, the half-built player is released and the field is
                // cleared.
                e.printStackTrace();
                ReleasePlayer();
            }
        }
    }

    Translator translator;
    /**
     * Target language for lookups, passed by display name to LanguageUtils.getLangByName.
     */
    String to = "中文";
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper. Translator
     * callbacks use it to touch views and the player off the callback thread.
     */
    Handler handler = new Handler();
    int paycount = 0;

    /**
     * Looks up word with the translator, plays the returned speech URL, and animates imageView
     * while it plays. Integer.parseInt throws NumberFormatException if languageType is not
     * numeric.
     */
    private void query(String word, final ImageView imageView, String languageType) throws NullPointerException {

        String s = "";
        int type = Integer.parseInt(languageType);
        // Maps source-language codes 0 to 4 to translator language names; any other code leaves s
        // unchanged.
        switch (type) {
            case 0:
                //自动
                s = "自动";
                break;
            case 1:
                //西班牙文
                s = "西班牙文";
                break;
            case 2:
                //日文
                s = "日文";
                break;
            case 3:
                //韩文
                s = "韩文";
                break;
            case 4:
                //法文
                s = "法文";
                break;
            default:
        }


        Language from = LanguageUtils.getLangByName(s);
        Language tolanage = LanguageUtils.getLangByName(to);
        // Requests MP3 speech output with the UK male voice and a 3000 ms timeout; translation
        // runs from the mapped source language into to.
        TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(from).to(tolanage).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK).timeout(3000).build();
        long fromTime = System.currentTimeMillis();
        // The Translator instance is built from these parameters and stored in the field on every
        // call.
        translator = Translator.getInstance(tps);
        // The fixed string "requestId" is passed as the request id for every lookup.
        translator.lookup(word, "requestId", new TranslateListener() {

                    @Override
                    public void onResult(final Translate result, String input, String requestId) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, imageView, R.drawable.beidancilabanew);
                                // Any playback in progress, including one started by playWord, is
                                // stopped before the new player is created.
                                ReleasePlayer();
                                mediaPlayer = new MediaPlayer();
                                String path = result.getSpeakUrl().replace(" ", "%20");
                                // reset() on a freshly created player leaves it in the idle state
                                // that setDataSource requires.
                                mediaPlayer.reset();
                                try {
                                    mediaPlayer.setDataSource(path);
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
                                                // Same replay rule as playWord. Every shown caller
                                                // sets mPayNum to 2 first, so completion takes the
                                                // else branch and restores the static icon on
                                                // imageView.
                                                if (mPayNum == 0) {
                                                    GlideLoadUtils.getInstance().glideLoadasGif(getActivity(), R.drawable.bofangdanci, imageView, R.drawable.beidancilabanew);
                                                    mediaPlayer.start();
                                                    mPayNum++;
                                                } else {
                                                    GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.beidancilabanew, imageView, R.drawable.beidancilabanew);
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
                    public void onError(final TranslateErrorCode error, String input) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                LogUtil.e("dchaxunshuchu", error.toString());
                                LogUtil.e("dchaxunshuchu", "2");
                            }
                        });
                    }

                    @Override
                    public void onResult(List<Translate> result, List<String> input,
                                         List<TranslateErrorCode> error, String mes) {

                    }
                }

        );

    }


    /**
     * Toggles the favorite state of the current word on the server. The server's returned status,
     * not a local flip, decides the icon and the stored collstatus. That keeps the UI in line with
     * the server.
     */
    private void shoucangdancoi() {
        String data = null;
        try {
            // If building the JSON throws, data stays null and the encrypt call below is still
            // made with it.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\"}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().setcoll(params), new IResponseListener<BaseMessDataExtend>() {
            @Override
            public void onSuccess(BaseMessDataExtend baseMessDataExtend) {
                // Status "1" means the word is now a favorite; any other status means it is not.
                // The bean is updated as well, so the icon stays correct when the view is
                // recreated from it.
                if (baseMessDataExtend.getData().getStatus().equals("1")) {
                    mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuyishoucang));
                    mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().setCollstatus("1");
                } else {
                    mShouchang.setImageDrawable(getResources().getDrawable(R.drawable.tikuweishoucang));
                    mDataBean.getData().getWordsublist().get(myIndex).getWordinfo().setCollstatus("0");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);
    }

    /**
     * Lets the host activity receive the current word's wid and id; the first argument is the wid
     * and the second is the sub-list id.
     */
    public interface Callback {
        public void setCallBackString(String id, String quesid);
    }


    /**
     * Sends user feedback about the current word, together with the device id and handset model,
     * as an encrypted JSON request.
     */
    public void saveerro(String questiontxt) {
        PhoneInfoUtils mPhoneInfoUtils = new PhoneInfoUtils(getContext());
        String imei = mPhoneInfoUtils.getIMEI(getContext());
        String MODEL = CommonUtils.getHandSetInfo(getContext());

        // escape the feedback text so it cannot break out of the JSON string
        String content = questiontxt == null ? null : questiontxt.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Unlike shoucangdancoi, this method returns without sending anything if building the JSON
        // fails.
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\",\"device\":\"" + imei + "\",\"phonetype\":\"" + MODEL + "\",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(myIndex).getId() + "\",\"content\":\"" + content + "\"}";
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().postwordback(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMess) {
                // Code "10000" is success. Codes 10016 to 10019 open a logout prompt that stays
                // open on outside touches. Any other code gets no user message.
                if (baseMess.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                } else if (baseMess.getCode().equals("10016") || baseMess.getCode().equals("10017") || baseMess.getCode().equals("10018") || baseMess.getCode().equals("10019")) {
                    final LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, baseMess.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A network or HTTP failure always shows a retry toast.
                Toast.makeText(getActivity(), "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stops, detaches callbacks from, resets and releases the shared player, then clears the
     * field. A second call does nothing, so calling it from both onDestroyView and onDestroy is
     * harmless.
     */
    private void ReleasePlayer() {
        if (mediaPlayer != null) {
            try {
                // MediaPlayer.stop throws IllegalStateException when called in a state that does
                // not allow it, such as idle. That exception is caught so that release still
                // happens.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Listeners are removed before release so that completion or prepare callbacks cannot
            // act on a dead player or restart playback.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReleasePlayer();
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before the view goes away, because the completion listeners update
        // ImageViews that belong to that view.
        ReleasePlayer();
        super.onDestroyView();
    }
}
