/*
 * Shows the answer and explanation panel for one exam question, and plays an audio explanation
 * when there is one. A caller passes a Question to initQuestion, which fills the answer area by
 * the category from getType and shows the explanation as text, an image or an audio player, picked
 * by the explanation's ending. Audio uses one MediaPlayer field, and a background thread posts a
 * tick to a Handler each second to move the progress bar. From construction the view is subscribed
 * on the default EventBus for answer lists and text-size changes. initQuestion must run before
 * setVisibility(VISIBLE) or a play click, since both read the stored question.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.ZzHorizontalProgressBar;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated fields are filled by xUtils from layout_paper_explain in initView, and they stay
 * null until that injection runs.
 */
public class PaperExplainView extends LinearLayout {
    @ViewInject(R.id.paperExplain_questionAnswerImage)
    private ImageView questionAnswerImage;
    @ViewInject(R.id.paperExplain_questionAnswerText)
    private TextView questionAnswerText;
    @ViewInject(R.id.paperExplain_questionExplainText)
    private TextView questionExplainText;
    @ViewInject(R.id.paperExplain_commentsView)
    private PaperCommentView commentsView;
    private QuestionCommentAdapter.CallbackForComment callbackForComment;

    public Question question;
    private View view;
    private LayoutInflater inflater;
    private Context context;

    @ViewInject(R.id.yinpinjiexi)
    private LinearLayout mYinPinJieXiLayout;
    @ViewInject(R.id.yinpinjiexizanting)
    private ImageView mYinPinJieXi;
    @ViewInject(R.id.zongshichang)
    private TextView mZongShiChang;
    @ViewInject(R.id.bofangjindu)
    private ZzHorizontalProgressBar mPressbar;
    private Handler mHandle;
    /**
     * Starts as an idle player. The first successful play swaps in the player built from the
     * explanation URL, and detaching swaps in a fresh idle one again.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private int PANDUAN = 0;
    @ViewInject(R.id.shengmingf)
    private TextView mShengMIng;
    @ViewInject(R.id.shengmingf2)
    private TextView mShengMIng2;
    @ViewInject(R.id.shengmingf3)
    private TextView mShengMIng3;
    @ViewInject(R.id.tupianjiexi)
    private LinearLayout mTuPianJieXi;
    @ViewInject(R.id.wenzijiexi)
    private LinearLayout mWenZiJieXi;
    @ViewInject(R.id.llAnswer)
    private LinearLayout llAnswer;
    @ViewInject(R.id.tvTip)
    private TextView tvTip;
    @ViewInject(R.id.tvEdit)
    private TextView tvEdit;
    @ViewInject(R.id.tupianjiexiimage)
    private ImageView mTuPian;
    @ViewInject(R.id.tvAnswerTip)
    private TextView tvAnswerTip;
    @ViewInject(R.id.tvAnswer)
    private TextView tvAnswer;
    @ViewInject(R.id.playsund)
    private LinearLayout mPlayMeuic;

    /**
     * isdolx is later compared with 3 in setShoeView. PANDUAN is only stored here.
     */
    public void setPANDUAN(int panduan, int isrol) {
        PANDUAN = panduan;
        isdolx = isrol;
    }

    /**
     * Play state as a string, either "0" or "1". onDetachedFromWindow sets it back to "0", so the
     * next play click rebuilds the player.
     */
    private String mZanTing = "0";
    private Thread mThread;
    /**
     * Goes up by one on each progress tick the Handler handles.
     */
    private int LUNBOTYPEINDEX = 0;

    int isdolx = 0;

    public PaperExplainView(Context context) {
        super(context);
        initView(context);
    }

    public PaperExplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaperExplainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PaperExplainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The view registers itself with the default EventBus as soon as it is built, so the two
     * handlers below are active from construction until the view is detached, and again once it
     * is reattached.
     */
    private void initView(Context context) {
        // Injection must come before settextSize and before any event arrives, because both read
        // the injected views.
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_paper_explain, null);
        ViewUtils.inject(this, view);
        EventBus.getDefault().register(this);
        addView(view);
        settextSize();
    }

    /**
     * Gets any List posted on the default bus, on the main thread, and shows its strings joined
     * with no separator: ["A","C"] becomes "AC". A null or empty list leaves tvAnswer as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unpadaquestion(List<String> data) {
        if (data != null && data.size() > 0) {
            tvAnswer.setVisibility(VISIBLE);
            String answerstr = "";
            Iterator<String> lt = data.iterator();
            while (lt.hasNext()) {
                answerstr += lt.next();
            }
            tvAnswer.setText(answerstr);
        }

    }


    /**
     * Reads SpUtil.getTextTkSize for each view, so calling it again picks up a size saved since
     * the last call.
     */
    private void settextSize() {
        tvEdit.setTextSize(SpUtil.getTextTkSize());
        tvTip.setTextSize(SpUtil.getTextTkSize());
        tvAnswerTip.setTextSize(SpUtil.getTextTkSize());
        tvAnswer.setTextSize(SpUtil.getTextTkSize());
        questionExplainText.setTextSize(SpUtil.getTextTkSize());
        questionAnswerText.setTextSize(SpUtil.getTextTkSize());
        mZongShiChang.setTextSize(SpUtil.getTextTkSize());
        mShengMIng.setTextSize(SpUtil.getTextTkSize());
        mShengMIng2.setTextSize(SpUtil.getTextTkSize());
        mShengMIng3.setTextSize(SpUtil.getTextTkSize());
    }


    /**
     * Only the exact string "变大" reapplies the sizes. Any other String event on the bus is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTextSize(String data) {
        if (data.equals("变大")) {
            settextSize();
        }
    }

    /**
     * Keeps the question and comment callback for later use by setVisibility and the audio player,
     * then fills every view from the question.
     */
    public void initQuestion(Question question, QuestionCommentAdapter.CallbackForComment callbackForComment) {
        this.question = question;
        this.callbackForComment = callbackForComment;
        // Only a NullPointerException becomes the short toast. Other runtime errors, such as a
        // NumberFormatException in setShoeView or a bad index, still propagate to the caller.
        try {
            initViewData();
        } catch (NullPointerException e) {
            Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Turns answer positions into letters. right collects the letter of each correct answer.
     * yiyuan holds the letter of the option equal to getDoingRight, and the last match wins. Which
     * views are shown then depends on the category from getType.
     */
    public void setShoeView() {
        String right = "";
        String yiyuan = "";
        // Example: answer list [x, y, z] and right list [y, z] give right = "BC". If getDoingRight
        // is "x", yiyuan is "A".
        for (int i = 0; i < question.getRightList().size(); i++) {
            for (int j = 0; j < question.getAnswerList().size(); j++) {
                if (question.getRightList().get(i).equals(question.getAnswerList().get(j))) {
                    right += ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(j, j + 1));
                }
                if (question.getDoingRight().equals(question.getAnswerList().get(j))) {
                    yiyuan = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(j, j + 1));
                }
            }
        }
        // Categories: 1 shows only the reference text, 2 shows it only when it is non-empty, 3
        // hides the answer row, and 0 shows the letters, the user's answer and statistics.
        int mType = getType(question.getType(), question.getAnswerList());
        switch (mType) {
            case 1:
                llAnswer.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvAnswer.setVisibility(View.GONE);
                tvEdit.setText(question.getRightText());
                if (!question.getQnums().isEmpty()) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("本题被作答" + question.getQnums() + "次");
                } else {
                    tvTip.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (question.getRightText().isEmpty()) {
                    llAnswer.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                } else {
                    llAnswer.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdit.setText(question.getRightText());
                }
                if (!question.getQnums().isEmpty()) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("本题被作答" + question.getQnums() + "次");
                } else {
                    tvTip.setVisibility(View.GONE);
                }
                break;
            case 3:
                llAnswer.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                if (!question.getQnums().isEmpty()) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("本题被作答" + question.getQnums() + "次");
                } else {
                    tvTip.setVisibility(View.GONE);
                }
                break;
            default:
                llAnswer.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                questionAnswerText.setText(right);
                tvAnswerTip.setVisibility(View.VISIBLE);
                if (!question.getQnums().isEmpty()) {
                    tvTip.setVisibility(View.VISIBLE);
                    // getCorrect and getQnums must both parse as integers. Example: correct "3"
                    // and qnums "4" give "75.00%".
                    tvTip.setText("本题被作答" + question.getQnums() + "次，正确率" + txfloat(Integer.valueOf(question.getCorrect()), Integer.valueOf(question.getQnums())) + "，易错项为" + question.getFaleasy());
                } else {
                    tvTip.setVisibility(View.GONE);
                }
                if (3 == isdolx) {
                    if (!StringUtils.isEmpty(question.getDoingRight())) {
                        tvAnswerTip.setText("你的答案是");
                        tvAnswer.setVisibility(View.VISIBLE);
                        tvAnswer.setText(yiyuan);
                    } else {
                        tvAnswer.setVisibility(View.GONE);
                        tvAnswerTip.setText("你未作答");
                    }
                } else {
                    if (!StringUtils.isEmpty(question.getDoingRight())) {
                        tvAnswerTip.setText("你的答案是");
                        tvAnswer.setVisibility(View.VISIBLE);
                        tvAnswer.setText(yiyuan);
                    } else {
                        tvAnswer.setVisibility(View.GONE);
                        tvAnswerTip.setText("你未作答");
                    }
                }
                break;
        }
    }

    /**
     * Maps the server's question type code to a display category. Most listed codes, and any
     * unlisted code, give 0. Codes 7 and 8 give 2, and 26 gives 3.
     */
    public int getType(int getType, List<String> answerlist) {
        int type = 0;
        switch (getType) {
            case 1:
            case 2:
            case 9:
            case 17:
            case 21:
            case 24:
            case 28:
            case 29:
            case 30:
            case 32:
            case 33:
            case 38:
                type = 0;
                break;
            case 7:
            case 8:
                type = 2;
                break;
            case 26:
                type = 3;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 25:
            case 27:
            case 31:
            case 34:
            case 35:
            case 36:
            case 37:
            case 39:
                // A one-element list prints as "[]" only when its element is the empty string.
                // Such a list, as with a blank-option question of type 3, gives 1.
                if (answerlist.size() == 1) {
                    if ("[]".equals(answerlist.toString())) {
                        type = 1;
                        break;
                    }
                }
            // Reached by fall-through when the list check above fails, so those codes still end as
            // category 0.
            default:
                type = 0;
                break;
        }
        return type;
    }


    /**
     * Fills the answer image or letter first, then the answer texts through setShoeView, then the
     * explanation block.
     */
    public void initViewData() {
        String rightText = question.getRightText();
        // A reference answer containing an http or https address is shown as an image and not as
        // text.
        if (!rightText.equals("") && (rightText.contains("http://") || rightText.contains("https://"))) {
            questionAnswerImage.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.GONE);
            // The image takes two thirds of the window width at a 16:9 ratio: a 1080-wide window
            // gives 720 by 405.
            final double winwidth = WinHandler.getWinWidth(context) / 3 * 2;
            RelativeLayout.LayoutParams answerLayoutParams = new RelativeLayout.LayoutParams((int) winwidth, (int) (winwidth / 16 * 9));
            questionAnswerImage.setLayoutParams(answerLayoutParams);
            questionAnswerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(rightText).into(questionAnswerImage);
            // If the URL is not among the options, indexOf returns -1 and the letter falls back to
            // "A".
            int index = question.getAnswerList().indexOf(question.getRightText());
            if (index < 0) {
                index = 0;
            }
            String temp1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(index, index + 1);
            questionAnswerText.setText(temp1);
        }
        // Runs after the image branch on purpose, and in category 0 it sets llAnswer visible again
        // and replaces the letter with the full correct letters.
        setShoeView();
        // A blank explanation shows the fixed "no explanation yet" text and still shows the
        // statement text.
        if (question.getExplain().equals("") && question.getExplain().isEmpty()) {
            mWenZiJieXi.setVisibility(View.VISIBLE);
            questionExplainText.setText("目前暂无解析");
            mShengMIng.setText(question.getShengMing());
        } else {
            // Needs more than five characters to read a five-character ending. Shorter
            // explanations are always shown as text.
            if (question.getExplain().length() > 5) {
                // 根据结尾判断解析是图片、音频还是文字
                String mTempa = question.getExplain().substring(question.getExplain().length() - 5, question.getExplain().length());
                // Example: "…/a/b.jpg" ends in "b.jpg", so it is loaded as an image. The ending
                // match is case-sensitive for images.
                if (mTempa.indexOf(".jpg") != -1 || mTempa.indexOf(".png") != -1) {
                    mWenZiJieXi.setVisibility(View.GONE);
                    mShengMIng2.setVisibility(View.VISIBLE);
                    mShengMIng2.setText(question.getShengMing());
                    mTuPianJieXi.setVisibility(View.VISIBLE);
                    mTuPian.setScaleType(ImageView.ScaleType.MATRIX);
                    // Full window width at 16:9: 1080 gives 607.5, cast to a height of 607.
                    final double windowWidth = WinHandler.getWinWidth(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) windowWidth, (int) (windowWidth / 16 * 9));
                    mTuPian.setLayoutParams(layoutParams);
                    mTuPian.setScaleType(ImageView.ScaleType.MATRIX);
                    Glide.with(context).load(question.getExplain()).into(mTuPian);
                    mTuPian.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The context cast to Activity means this view must be inflated with
                            // an Activity context for the click to work.
                            AllUtils.startImagePage((Activity) context, question.getExplain(), mTuPian);
                        }
                    });
                } else if (mTempa.indexOf(".mp3") != -1 || mTempa.indexOf(".MP3") != -1) {
                    mWenZiJieXi.setVisibility(View.GONE);
                    mShengMIng3.setVisibility(View.VISIBLE);
                    mShengMIng3.setText(question.getShengMing());
                    mPressbar.setProgressColor(getResources().getColor(R.color.bofangqi));
                    mPressbar.setBgColor(getResources().getColor(R.color.jindu));
                    mYinPinJieXiLayout.setVisibility(View.VISIBLE);
                    // Each click toggles between pause and play through playmusic.
                    mPlayMeuic.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                playmusic("1");
                                // Set only after playmusic returns normally, so a failed load
                                // keeps "0" and the next click tries to build the player again.
                                mZanTing = "1";
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "音频加载失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                } else {
                    mWenZiJieXi.setVisibility(View.VISIBLE);
                    mShengMIng.setText(question.getShengMing());
                    questionExplainText.setText(question.getExplain());
                }
            } else {
                mWenZiJieXi.setVisibility(View.VISIBLE);
                mShengMIng.setText(question.getShengMing());
                questionExplainText.setText(question.getExplain());
            }
        }

    }

    /**
     * Returns bei as a percentage of chu with two decimals: 3 and 4 give "75.00%". The division is
     * floating-point, so a zero chu gives no exception.
     */
    public static String txfloat(int bei, int chu) {
        double percent = 100.0f * bei / chu;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(percent);
        return p + "%";
    }

    /**
     * Pauses if audio is playing, and otherwise starts or resumes it and starts the progress
     * thread. It throws when the URL cannot be opened as a player.
     */
    private void playmusic(String erere) throws Exception {
        // A new Handler is made on each call. The polling thread reads the mHandle field, so ticks
        // go to the latest one.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 此方法在主线程中执行，可以进行UI刷新的操作
                super.handleMessage(msg);
                if (msg.what == 1) {
                    //获取当期播放的进度，每秒刷新一遍进度
                    final int currentPosition = mediaPlayer.getCurrentPosition();
                    //总时长
                    final int totalDuration = mediaPlayer.getDuration();

                    //进度条需要显示的进度是当前进度和总进度的比例
                    if (totalDuration > 0) {
                        // Scales position to the bar's 0 to 100 range: 30000 ms of 120000 ms gives
                        // 25. The guard skips the update while the duration is still unknown.
                        long showProgess = currentPosition * mPressbar.getMax() / totalDuration;
                        //用进度条显示进度
                        mPressbar.setProgress((int) showProgess);
                    }
                    LUNBOTYPEINDEX = LUNBOTYPEINDEX + 1;

                }
            }

        };
        // Shows the play icon again and pauses. The polling thread's loop then ends on its next
        // check.
        if (mediaPlayer.isPlaying()) {
            Glide.with(context).load(R.drawable.yinpinjiexibofang).into(mYinPinJieXi);
            mediaPlayer.pause();
        } else {
            // Sets the bar range each time, to match the fixed 100 used by the completion
            // listener.
            mPressbar.setMax(100);
            // Both callbacks return false, so Glide handles success and failure as it would
            // without a listener.
            Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(mYinPinJieXi);
            // "0" means nothing has been loaded yet, so the player is rebuilt from the explanation
            // URL. After the first successful click mZanTing becomes "1", and later clicks only resume the
            // same player.
            if (mZanTing.equals("0")) {
                // The old player is released only after create succeeds, so a failed load leaves
                // the field pointing at a usable player.
                mediaPlayer.reset();
                Uri uri = Uri.parse(question.getExplain());
                MediaPlayer created = MediaPlayer.create(context, uri);
                if (created == null) {
                    Glide.with(context).load(R.drawable.yinpinjiexibofang).into(mYinPinJieXi);
                    throw new Exception("audio unavailable");
                }
                mediaPlayer.release();
                mediaPlayer = created;
                mediaPlayer.start();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();

                    }
                });
                // getDuration is in milliseconds and getTime expects seconds: 125000 ms shows
                // "2:05".
                long totalDuration = mediaPlayer.getDuration();
                mZongShiChang.setText(getTime(totalDuration / 1000));
                updatapress("0");


            } else {
                // Resumes the existing player from its paused position and starts a new polling
                // thread for it.
                mediaPlayer.start();
                updatapress("0");
            }


        }
        // Set on whichever player is current after this call. At the end of playback it restores
        // the play icon and fills the bar.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Glide.with(context).load(R.drawable.yinpinjiexibofang).into(mYinPinJieXi);
                mPressbar.setProgress(100);
            }
        });
    }

    /**
     * Formats seconds as minutes:seconds with a two-digit second part: 125 gives "2:05" and 59
     * gives "0:59".
     */
    private String getTime(long srt) {
        //秒数转换成分:秒
        StringBuilder builder = new StringBuilder();
        //拼接将得到的秒变成的分
        builder.append(srt / 60);
        builder.append(":");
        //接着在拼接上秒
        int mi = (int) (srt % 60);
        //不足10秒时补0，如0:09
        if (mi < 10) {
            builder.append("0");
        }
        builder.append(mi);
        return builder.toString();
    }

    /**
     * "0" starts a thread that sends a tick, what = 1, to mHandle about once a second for as long
     * as the player reports it is playing.
     */
    private void updatapress(final String str) {
        if (str.equals("0")) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Checks the mediaPlayer field each time round, so pausing, completing or
                    // swapping in a new idle player ends the thread.
                    while (mediaPlayer.isPlaying()) {
                        Message message1 = new Message();
                        message1.what = 1;
                        mHandle.sendMessage(message1);
                        try {
                            if (str.equals("0")) {
                                Thread.sleep(1000);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mThread.start();
        } else if (str.equals("2")) {
            mThread.stop();
        } else {
            mThread.start();
        }
    }


    /**
     * Registers again after a detach. The check stops a second registration, since initView
     * already registered at construction.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unsubscribes and swaps in a new idle player before releasing the old one, so code that reads
     * the field later never gets a released player. Resetting mZanTing makes the next play click
     * load the audio again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        MediaPlayer oldPlayer = mediaPlayer;
        mediaPlayer = new MediaPlayer();
        mZanTing = "0";
        oldPlayer.release();
    }

    /**
     * Each time the view becomes visible, the comment list is rebuilt from the current question
     * and callback. Any other visibility hides the comment list.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        LogUtil.e("paperExplainview:", "setVisibility:" + visibility);
        if (visibility == VISIBLE) {
            commentsView.initQuestion(question, callbackForComment);
            commentsView.setVisibility(VISIBLE);
        } else {
            commentsView.setVisibility(GONE);
        }
    }

    /**
     * A receiver that passes every broadcast it gets to the listener's sure callback. It ignores
     * the intent's contents.
     */
    public static class myupdatarece extends BroadcastReceiver {
        private APPChoosePayWayListener mAPPChoosePayWayListener;

        public void setAPPChoosePayWayListener(APPChoosePayWayListener AppChoosePayWayListener) {
            this.mAPPChoosePayWayListener = AppChoosePayWayListener;

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // The listener must be set before the receiver is registered, because no null check
            // guards this call.
            mAPPChoosePayWayListener.sure();

        }
    }

    /**
     * Two callbacks for a choice. The receiver above calls only sure.
     */
    public interface APPChoosePayWayListener {

        void quexiao();

        void sure();
    }

}
