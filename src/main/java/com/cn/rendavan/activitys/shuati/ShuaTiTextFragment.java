/*
 * Shows one paper of questions as a swipeable pager, keeps an answer card in step with the user's
 * answers, and either submits the paper or opens its report. getBackQuestion2 parses the raw
 * result JSON given at construction into questionLiat through setDataPager. getJsonData then
 * groups those pages into datikaBeanList and the flat allList, and both lists share the same
 * status objects. Page swipes, child-question scrolls reported through the application-wide
 * listener, answer card taps and sticky EventBus events all update nowPosition, cileIndex, tid and
 * num, and these values drive the collect button, the comment count and the pay prompt in panduan.
 * Each server call builds a JSON string, encrypts it with AesEncryptionUtil and sends it as
 * encode_mcaesdata. The host is reached through setCallBackTestPid, which must be set before the
 * view is created.
 */
package com.cn.rendavan.activitys.shuati;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.rendavan.Bean.BackQuestionBean;
import com.cn.rendavan.Bean.BackqbnotesBean;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.DataHolder;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.Bean.NumEvent;
import com.cn.rendavan.Bean.PaperEvent;
import com.cn.rendavan.Bean.QbuserrecordtestBean;
import com.cn.rendavan.Bean.QuestionContent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TextReportActivity;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.LineQuestion;
import com.cn.rendavan.box.question.ListenQuestion;
import com.cn.rendavan.box.question.MultiSelectQuestion;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.box.question.QuestionComment;
import com.cn.rendavan.box.question.ReadingQuestion;
import com.cn.rendavan.dialog.DialogShuaTi;
import com.cn.rendavan.dialog.DialogTikuPay;
import com.cn.rendavan.dialog.DialogTikuTest;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.paper.PaperContentView;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.cn.rendavan.vo.VipNumVo;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the answer card dialog's listener, so taps inside DialogTikuTest arrive in
 * setOnClickListener and setOnClickListenerPush.
 */
public class ShuaTiTextFragment extends BaseLazyFragment implements DialogTikuTest.setOnClickListener {
    /**
     * Id of the comment picked in a content view through callbackForComment; uploadComment sends
     * it as the fid of the new comment.
     */
    private String Fid;
    Unbinder unbinder;
    /**
     * One entry per pager page. Each entry's questionList holds its child questions, and a single
     * question is its own only child, so questionLiat.get(nowPosition).questionList.get(cileIndex)
     * works for every page.
     */
    public List<Question> questionLiat = new ArrayList<>();
    @BindView(R.id.ViewPager)
    ViewPager ViewPager;
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvSize)
    TextView tvSize;
    //考题id
    public String kid;
    /**
     * Gold needed to unlock the paper. getMyGoldNum reads an empty value as 0; any other value
     * must parse as an integer.
     */
    private String needgoldnum = "";
    /**
     * Set from the gold balance the server returns, and reset to 0 when the view is destroyed.
     */
    public int goldnum = 0;
    private VipNumVo mVipNumVo;
    /**
     * mIsFree becomes "1" once the paper is unlocked. That value lets the user submit and stops
     * panduan from prompting for payment. mYOuxiaoqi is only passed on to the pay dialog.
     */
    public String mIsFree = "0", mYOuxiaoqi;
    /**
     * Host callbacks. showQuestionColl calls setPid on this without a null check, and that happens
     * while the lazy view is being built, so the host must set it before that.
     */
    setCallBackTestPid setCallBackTestPid;
    /**
     * isdo and types together pick the page mode. isdo "1" shows the comment row in showNum.
     * Combined with types 1, it also selects report mode in getJsonData, onSetQuestion and
     * getContentView.
     */
    String isdo = "0";
    public int index;

    /**
     * Collect state of the child on screen. onViewClicked flips it before the request, and
     * collectionQuestion flips it back when the request fails.
     */
    boolean iscoll = false;
    /**
     * Parsed from result in getBackQuestion2; getMyGoldNum reads the paper name from it for the
     * pay dialog.
     */
    BackQuestionBean backQuestionBean;
    DialogTikuTest dialogTikuDatika;
    /**
     * Answer card groups built by getJsonData. allList holds the same status objects in the same
     * order, so an update made by onSetQuestion is also seen by getAcc and getAnswerNum.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    List<DatikaBean.DatikaStatusBean> allList = new ArrayList<>();


    /**
     * Mode value given at construction. The values 1, 2 and 6 each change how pages are built and
     * shown, as traced in setDataPager, getJsonData and getContentView.
     */
    int types = 0;
    private IntentFilter mIntentFilter;
    /**
     * The listener this fragment last installed in RendaVanApplication. It is kept so
     * onDestroyViewLazy can clear the global slot only while that slot still holds this instance.
     */
    private RendaVanApplication.ChilPageListener mChilPageListener;
    /**
     * Receiver for the "stopplay" broadcast; it is registered in initActivity and unregistered in
     * onDestroyViewLazy.
     */
    PaperAudioView.updatastatus mReceiver;

    /**
     * Id of the child question on screen. showQuestionColl updates it, and collection and comment
     * requests send it. For types 6, the value given at construction names the question to open
     * at.
     */
    String tid;

    /**
     * No-argument form; it leaves kid, result and the mode fields unset.
     */
    public ShuaTiTextFragment() {

    }

    /**
     * Raw paper JSON. getBackQuestion2 reads it twice: once with Gson for the header fields and
     * once with JsonHandle for the question list.
     */
    String result;

    /**
     * Stores the starting page and child index, paper id, gold, mode values, raw JSON and question
     * id in fields. newInstance puts only the lazy-load flag into the arguments bundle.
     */
    public ShuaTiTextFragment(int nowPosition,
                              int cileIndex, String kid, String needgoldnum
            , String mYOuxiaoqi, String isdo, int types, String result, String tid) {
        this.kid = kid;
        this.tid = tid;
        this.needgoldnum = needgoldnum;
        this.mYOuxiaoqi = mYOuxiaoqi;
        this.isdo = isdo;
        this.types = types;
        this.result = result;
        this.nowPosition = nowPosition;
        this.cileIndex = cileIndex;

    }

    /**
     * Builds the fragment through the field-setting constructor and stores lazyLoad in its
     * arguments under intent_boolean_lazyLoad.
     */
    public static ShuaTiTextFragment newInstance(int nowPosition,
                                                 int cileIndex, String kid, String needgoldnum
            , String mYOuxiaoqi, String isdo, int types, String result, String tid, boolean lazyLoad) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        ShuaTiTextFragment fragment = new ShuaTiTextFragment(nowPosition, cileIndex
                , kid, needgoldnum, mYOuxiaoqi, isdo, types, result, tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs when the lazy base builds the view. Views are bound before initActivity because
     * initActivity and the event handlers write to them.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shuati_test);
        unbinder = ButterKnife.bind(this, getContentView());
        // Registering also delivers any stored sticky NumEvent or PaperEvent at once, on the main
        // thread.
        EventBus.getDefault().register(this);
        initActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A "payOver" string event unlocks the paper, with the same effect as a successful payment in
     * the pay dialog.
     */
    @Subscribe
    public void onEvent(String str) {
        if ("payOver".equals(str)) {
            mIsFree = "1";
        }
    }

    /*监听eventbus*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent messageEvent) {
        // Updates the comment badge only for events with id "1" whose kid matches the id of the
        // current page's question; every other NumEvent is ignored.
        if ("1".equals(messageEvent.getId())) {
            if (messageEvent.getKid().equals(questionLiat.get(nowPosition).getId())) {
                showNum(messageEvent.getNum());
            }

        }

    }

    /**
     * Sticky paper events go through setOnClickListener, so they move the pager exactly as a tap
     * on the answer card does, including the call to dialogTikuDatika.dismiss().
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PaperEvent paperEvent) {
        setOnClickListener(paperEvent.getTip(),
                paperEvent.getBigIndex(), paperEvent.getSmallIndex(), paperEvent.getNum());
    }


    /**
     * Order matters here. questionViewLiat must exist before getBackQuestion2 builds the adapter,
     * whose constructor clears it. The global child listener is installed before any page is
     * created.
     */
    private void initActivity() {
        questionViewLiat = new ArrayList<>();
        chileScroll();
        IntentFilter filter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        // Registered on the activity, so onDestroyViewLazy must unregister it through the same
        // activity.
        getActivity().registerReceiver(mReceiver, filter);

        // Tag 0 lets the paper's own viplook, limi and free flags decide mIsFree.
        getBackQuestion2(0);
        setContentBoxListener();
        llComment.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        // Maps the stored text size to the label used by the tvSize cycle: 18 shows A+, 20 shows
        // A++, and any other value shows A.
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }

    }


    /**
     * Tears down in this order: views are unbound, the global child listener is released if it is
     * still this fragment's, audio is stopped by broadcast, the receiver and EventBus are
     * unregistered, the host is told the final isdo, and the shared player is released.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        goldnum = 0;
        unbinder.unbind();
        // Another fragment may have installed its own listener since then; clearing only this
        // fragment's listener leaves the other one working.
        if (RendaVanApplication.mChilPageListener == mChilPageListener) {
            RendaVanApplication.mChilPageListener = null;
        }
        // stopplay is broadcast before mReceiver is unregistered, so all receivers registered for
        // it are told to stop playback.
        Intent newintent = new Intent();
        newintent.setAction("stopplay"); // 设置Intent action属性
        getActivity().sendBroadcast(newintent); // 发送广播
        getActivity().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        if (setCallBackTestPid != null) {
            setCallBackTestPid.setIsdo(isdo);
        }
        // mediaPlayer is static on PaperAudioView and shared by every page, so it is released once
        // here rather than per page.
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }

    }

    /**
     * Prompts for payment once the user passes the free range. While mIsFree is not "1" and num,
     * the zero-based index of the current child, is above 4, it fetches the gold balance and shows
     * the pay dialog. Example: index 4 (shown as 5) passes silently, while index 5 (shown as 6)
     * triggers the request.
     */
    public void panduan() {
        if (!mIsFree.equals("1")) {
            if (num > 4) {
                getMyGoldNum();
            }
        }
    }

    /*点击滑动*/
    private void setContentBoxListener() {
        // Page changes keep nowPosition, cileIndex and the bottom bar in step with the pager.
        ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reset first, so a position outside questionLiat leaves the child index at 0.
                cileIndex = 0;
                nowPosition = position;
                if (position < questionLiat.size()) {
                    Question question = questionLiat.get(position);
                    // Each Question remembers which child was last shown on it. Returning to a
                    // page therefore restores that child's collect state and number.
                    cileIndex = question.getCileIndex();
                    showQuestionColl(question.questionList.get(question.getCileIndex()));
                    // The comment count is refreshed only when isdo is "1"; otherwise the comment
                    // row keeps its current state.
                    if ("1".equals(isdo)) {
                        if ("1".equals(isdo)) {

                            showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());
                        } else {
                            if (6 == types) {
                                showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());
                            } else {
                                llComment.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Reinstalls the global child listener on every page change, so the slot points at
                // this fragment.
                chileScroll();
                // Stops audio on every other cached page, then pauses the shared player if it is
                // still playing.
                stopAudio(position);
                if (PaperAudioView.mediaPlayer != null) {
                    if (PaperAudioView.mediaPlayer.isPlaying()) {
                        PaperAudioView.mediaPlayer.pause();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so the pay check runs as soon as the
                // user starts a drag.
                if (1 == i) {
                    panduan();
                }
            }
        });
    }

    /* 获取考卷结果并打开报告页*/
    private void getBackQuestion() {
        // Requests the paper result for kid. On code 10000, the response is re-serialised to JSON
        // and stored in DataHolder under "result", TextReportActivity is started with kid and
        // score "1", and the host is then asked to finish.
        Map<String, String> encryptParamMap = new HashMap<>();
        String signcode = null;

        // The request JSON is built by string concatenation, as in every request in this class. If
        // building throws, signcode stays null and is passed to encrypt as it is.
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"kid\":\"" + kid + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted payload is the only form field sent, under the name encode_mcaesdata.
        String encryptRes = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        encryptParamMap.put("encode_mcaesdata", encryptRes);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getBackQuestion2(encryptParamMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                try {
                    // Round-trips the generic response through Gson so it can be read as
                    // BackQuestionBean; the report screen receives this same JSON string.
                    String json = new Gson().toJson(response);
                    BackQuestionBean rootObject = new Gson().fromJson(json, BackQuestionBean.class);
                    if (rootObject.getCode().equals("10000")) {
                        Intent intent = new Intent(getActivity(), TextReportActivity.class);
                        intent.putExtra("kid", kid);
                        intent.putExtra("score", "1");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        DataHolder.setData("result", json);
                        getActivity().startActivity(intent);
                        // Closes the host activity after the report screen has been started.
                        setCallBackTestPid.setFinishActivity();
                    } else {
                        ToastUtil.show(getActivity(), rootObject.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Creates a fresh listener and stores it both in the global slot and in mChilPageListener;
     * content views report child-question scrolls through the global slot.
     */
    private void chileScroll() {
        RendaVanApplication.mChilPageListener = mChilPageListener = new RendaVanApplication.ChilPageListener() {
            // Called when the user moves to another child inside the current page.
            // showQuestionColl runs first, so num already holds the new child's index when panduan
            // checks it. The child index is then saved on the page's Question and in cileIndex.
            @Override
            public void Scring(Question question, int position, int tag) {
                showQuestionColl(question);
                if ("1".equals(isdo)) {
                    showNum(question.getConmmentnum());
                } else {
                    if (6 == types) {
                        showNum(question.getConmmentnum());
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                }
                panduan();
                // Saved on the Question so onPageSelected can restore this child when the user
                // comes back to the page.
                questionLiat.get(nowPosition).setCileIndex(position);
                cileIndex = position;
            }

            @Override
            public void quexiao() {
            }
        };
    }

    /**
     * Makes a child question current. It clears the comment draft, records the child's id, collect
     * flag and index, tells the host the id through setPid, and refreshes the collect button and
     * the number shown.
     */
    private void showQuestionColl(Question question) {
        content = "";
        tid = question.getId();
        iscoll = question.iscoll();
        num = question.getIndex();
        setCallBackTestPid.setPid(tid);
        // The getters above already dereference question, so it must be non-null on entry;
        // ivCollect is checked because the views may be unbound.
        if (question == null || !iscoll) {
            if (ivCollect != null) {
                ivCollect.setImageResource(R.drawable.tikuweishoucang);
                tvCollect.setText("收藏");
            }
        } else {
            if (ivCollect != null) {
                ivCollect.setImageResource(R.drawable.tikuyishoucang);
                tvCollect.setText("已收藏");
            }
        }
        // Integer addition happens before string concatenation, so index 4 shows as "5", not "41".
        paperIndexText2.setText(question.getIndex() + 1 + "");
    }

    /**
     * nowPosition is the pager page and cileIndex the child within it; together they index
     * questionLiat and its questionList.
     */
    public int nowPosition, cileIndex;

    /**
     * 模拟考试获取金币
     */
    private void getMyGoldNum() {
        // Fetches the user's gold balance, then shows the pay dialog on any success response. A
        // code other than 10000 counts as 0 gold, and a failed request only shows a toast.
        Map<String, String> encryptParamMap = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptRes = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        encryptParamMap.put("encode_mcaesdata", encryptRes);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getGoldNum(encryptParamMap), new IResponseListener<VipNumVo>() {
            @Override
            public void onSuccess(VipNumVo body) {
                mVipNumVo = body;
                if (mVipNumVo.getCode().equals("10000")) {
                    // The gold value must be a decimal integer string, or parseInt throws.
                    goldnum = Integer.parseInt(mVipNumVo.getData().getGold());
                } else {
                    goldnum = 0;
                }
                // The paper name comes from backQuestionBean, so getBackQuestion2 must have parsed
                // a paper before this runs. An empty needgoldnum counts as 0 gold needed.
                dialogTikuPay = new DialogTikuPay(getActivity(),
                        backQuestionBean.getData().getName(), kid, mYOuxiaoqi, goldnum, needgoldnum.equals("") ? 0 : Integer.valueOf(needgoldnum));
                dialogTikuPay.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuPay.setCanceledOnTouchOutside(false);
                dialogTikuPay.setOnClickListener(new DialogTikuPay.setOnClickListener() {
                    // A successful payment unlocks the paper locally and lets the host update its
                    // pay text; finishing from the dialog closes the host.
                    @Override
                    public void setOnSuccess() {
                        setCallBackTestPid.setChangPayText();
                        mIsFree = "1";
                    }

                    @Override
                    public void setOnFinish() {
                        setCallBackTestPid.setFinishActivity();
                    }
                });
                dialogTikuPay.show();
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * The pay dialog created by the latest getMyGoldNum response.
     */
    DialogTikuPay dialogTikuPay;


    /*收藏/取消收藏*/
    private void collectionQuestion(int iscoll) {
        // Sends the collect state for tid in paper kid, along with the current language id; iscoll
        // is 1 to collect and 0 to remove. On success, the child at nowPosition and cileIndex is
        // updated, so the state survives page changes.
        Map<String, String> encryptParamMap = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\",\"kid\":\"" + kid + "\",\"tid\":\"" + tid + "" + "\",\"lan\":\"" + SpUtil.getLanguageId()
                    + "\",\"iscoll\":\"" + iscoll
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptRes = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        encryptParamMap.put("encode_mcaesdata", encryptRes);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTitColl(encryptParamMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // The else branch runs when the code is not 10000 or the collect views are
                // unbound.
                if (response.getCode().equals("10000") && ivCollect != null) {
                    if (1 == iscoll) {
                        questionLiat.get(nowPosition).questionList.get(cileIndex).setIscoll(true);
                        ivCollect.setImageResource(R.drawable.tikuyishoucang);
                        tvCollect.setText("已收藏");
                        tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(), R.color.black));
                    } else {
                        questionLiat.get(nowPosition).questionList.get(cileIndex).setIscoll(false);
                        ivCollect.setImageResource(R.drawable.tikuweishoucang);
                        tvCollect.setText("收藏");
                        tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(), R.color.black));
                    }
                } else {
                    // Restores the field to its value before the tap: a request that sent 0 means
                    // the field was true, so iscoll == 0 puts true back. Example: a failed collect
                    // request (1) sets the field back to false.
                    ShuaTiTextFragment.this.iscoll = iscoll == 0;
                    ToastUtil.showShort(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ShuaTiTextFragment.this.iscoll = iscoll == 0;
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Rebuilds every list from result. With tag 0, the paper stays locked only when viplook, limi
     * and free are all "0"; any other tag unlocks it. A null result parses to null and leaves
     * every list empty.
     */
    public void getBackQuestion2(int tag) {
        llComment.setVisibility(View.GONE);
        // Cleared so a repeated call does not append a second copy of the pages and the answer
        // card.
        questionLiat.clear();
        datikaBeanList.clear();
        allList.clear();
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }
        backQuestionBean = new Gson().fromJson(result, BackQuestionBean.class);
        if (backQuestionBean != null) {
            if (backQuestionBean.getCode() != null && backQuestionBean.getCode().equals("10000")) {
                // A data id of "666" forces limi to "1", which in turn unlocks the paper when tag
                // is 0.
                if ("666".equals(backQuestionBean.getData().getId())) {
                    backQuestionBean.getData().setLimi("1");
                }
                if (tag == 0) {
                    if (backQuestionBean.getData().getViplook().equals("0")
                            && backQuestionBean.getData().getLimi().equals("0")
                            && backQuestionBean.getData().getFree().equals("0")
                    ) {
                        mIsFree = "0";
                    } else {
                        mIsFree = "1";
                    }
                } else {
                    mIsFree = "1";
                }
                // Shows the total after the slash; paperIndexText2 holds the current number in
                // front of it.
                paperIndexText.setText("/" + backQuestionBean.getData().getListcount());
                try {
                    // Pages are read from the raw JSON under data.list, not from the Gson bean.
                    // setDataPager must run before getJsonData, because getJsonData reads
                    // questionLiat.
                    JSONObject json = JsonHandle.getJSON(result);
                    json = JsonHandle.getJSON(json, "data");
                    JSONArray array = JsonHandle.getArray(json, "list");
                    if (array != null) {
                        setDataPager(array);
                        getJsonData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                if (backQuestionBean != null) {
                    ToastUtil.show(getActivity(), backQuestionBean.getMsg());

                }
            }
        }
    }

    /**
     * Builds the answer card. Consecutive pages whose types share a family under
     * getExercisesSameType go into one DatikaBean, titled with the first page's chtype. Every
     * child becomes a status entry carrying its id, number, page index and child index. Example:
     * page types 4, 11, 6 give two groups, [4, 11] and [6].
     */
    private void getJsonData() {
        int listNum = 0;
        //获取答题卡的数据
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int type = question.getType();
            // listNum holds the previous page's type and starts at 0.
            boolean istype = getExercisesSameType(type, listNum);
            if (!istype) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> datikaStatusBeans = new ArrayList<>();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    // In report mode, the entry gets the stored answer and a result code from
                    // getType; otherwise every entry starts at 4.
                    if ("1".equals(isdo) && 1 == types) {
                        datikaStatusBean.setAnswer(question.questionList.get(j).getDoanswerlx());
                        datikaStatusBean.setType(getType(question.questionList.get(j)));
                    } else {
                        datikaStatusBean.setType(4);
                    }
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    datikaStatusBeans.add(datikaStatusBean);
                    allList.add(datikaStatusBean);
                }
                datikaBean.setList(datikaStatusBeans);
                datikaBeanList.add(datikaBean);
            } else {
                // Joins the group built for the previous page and appends to its list.
                DatikaBean datikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> datikaStatusBeans = datikaBean.getList();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setRight(false);
                    // Unlike the new-group branch, this branch does not copy doanswerlx into the
                    // entry.
                    if ("1".equals(isdo) && 1 == types) {
                        datikaStatusBean.setType(getType(question.questionList.get(j)));
                    } else {
                        datikaStatusBean.setType(4);
                    }
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    allList.add(datikaStatusBean);
                    datikaStatusBeans.add(datikaStatusBean);
                }
                datikaBean.setList(datikaStatusBeans);
            }
            listNum = type;
        }
        // Report mode hides the timer and labels the button for the report. Otherwise the button
        // submits and the timer starts.
        if ("1".equals(isdo) && 1 == types) {
            tvReport.setText("测试报告");
            rlTime.setVisibility(View.GONE);
        } else {
            tvReport.setText("交卷");
            rlTime.setVisibility(View.VISIBLE);
            // The base is the current elapsed-realtime, so the time shown counts from when the
            // card is built; getChronometerSeconds reads it back on submit.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
        }
    }


    /**
     * Each element of array is itself an array of question objects. Its first object builds the
     * page's Question, and that Question's type chooses the wrapper class. Grouped types add every
     * object as a child, including the first one. Type 26 and unlisted types become their own only
     * child. A child with a non-empty doanswer is marked done with that answer, and an element
     * that fails to parse is skipped.
     */
    public void setDataPager(JSONArray array) {

        for (int i = 0; i < array.length(); i++) {
            try {
                JSONArray jsonArray = array.getJSONArray(i);
                Question question = new Question(JsonHandle.getJSON(jsonArray, 0));
                switch (question.getType()) {
                    case 3:
                        ReadingQuestion readingQuestion = new ReadingQuestion(question);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            Question jsonItem = new Question(JsonHandle.getJSON(jsonArray, j));
                            if (!jsonItem.getDoanswer().isEmpty()) {
                                jsonItem.setRight(true);
                                jsonItem.setDoing(true);
                                jsonItem.setDoingRight(jsonItem.getDoanswer());
                            }
                            readingQuestion.questionList.add(jsonItem);
                        }
                        questionLiat.add(readingQuestion);
                        break;
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        ListenQuestion listenQuestion = new ListenQuestion(question);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            Question jsonItem = new Question(JsonHandle.getJSON(jsonArray, j));
                            if (!jsonItem.getDoanswer().isEmpty()) {
                                jsonItem.setRight(true);
                                jsonItem.setDoing(true);
                                jsonItem.setDoingRight(jsonItem.getDoanswer());
                            }
                            listenQuestion.questionList.add(jsonItem);
                        }
                        questionLiat.add(listenQuestion);
                        break;
                    case 25:
                        MultiSelectQuestion multiSelectQuestion = new MultiSelectQuestion(question);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            Question jsonItem = new Question(JsonHandle.getJSON(jsonArray, j));
                            if (!jsonItem.getDoanswer().isEmpty()) {
                                jsonItem.setRight(true);
                                jsonItem.setDoing(true);
                                jsonItem.setDoingRight(jsonItem.getDoanswer());
                            }
                            multiSelectQuestion.questionList.add(jsonItem);
                        }
                        questionLiat.add(multiSelectQuestion);
                        break;
                    case 26:
                        LineQuestion lineQuestion = new LineQuestion(question);
                        if (!lineQuestion.getDoanswer().isEmpty()) {
                            lineQuestion.setRight(true);
                            lineQuestion.setDoing(true);
                            lineQuestion.setDoingRight(lineQuestion.getDoanswer());
                        }
                        // Type 26 and single questions hold themselves as their only child, so
                        // index-based access through questionList works the same for every page.
                        lineQuestion.questionList.add(lineQuestion);
                        questionLiat.add(lineQuestion);
                        break;
                    case 5:
                    case 18:
                    case 31:
                    case 22:
                    case 23:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                        ReadingQuestion readingQuestion2 = new ReadingQuestion(question);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            Question jsonItem = new Question(JsonHandle.getJSON(jsonArray, j));
                            if (!jsonItem.getDoanswer().isEmpty()) {
                                jsonItem.setRight(true);
                                jsonItem.setDoing(true);
                                jsonItem.setDoingRight(jsonItem.getDoanswer());
                            }
                            readingQuestion2.questionList.add(jsonItem);
                        }
                        questionLiat.add(readingQuestion2);
                        break;
                    default:
                        if (!question.getDoanswer().isEmpty()) {
                            question.setRight(true);
                            question.setDoing(true);
                            question.setDoingRight(question.getDoanswer());
                        }
                        question.questionList.add(question);
                        questionLiat.add(question);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // types 2 wipes any stored answers, so every child starts undone.
        if (types == 2) {
            for (Question question : questionLiat) {
                for (Question questionSon : question.questionList) {
                    questionSon.setDoing(false);
                    questionSon.setDoanswerlx("");
                    questionSon.setDoingRight("");
                }
            }
        }
        // types 6 opens at the question whose id equals tid. The loop keeps the last match, and
        // when nothing matches, the values given at construction stay.
        if (6 == types) {
            for (int i = 0; i < questionLiat.size(); i++) {
                for (int j = 0; j < questionLiat.get(i).questionList.size(); j++) {
                    if (tid.equals(questionLiat.get(i).questionList.get(j).getId())) {
                        nowPosition = i;
                        cileIndex = j;
                    }
                }
            }
            mAdapter = new PagerContentAdapter(isdo, cileIndex);
            ViewPager.setAdapter(mAdapter);
            ViewPager.setOffscreenPageLimit(1);
            ViewPager.setCurrentItem(nowPosition);
            if (questionLiat.size() > 0) {
                showQuestionColl(questionLiat.get(nowPosition).questionList.get(cileIndex));
            }
            LogUtil.e("typeTexst666>>>:nowPosition:" + nowPosition, "cileIndex:" + cileIndex);
        }
        // The adapter receives cileIndex, so the first page it creates opens at that child; an
        // offscreen limit of 1 keeps one page alive on each side.
        mAdapter = new PagerContentAdapter(isdo, cileIndex);
        ViewPager.setAdapter(mAdapter);
        ViewPager.setOffscreenPageLimit(1);
        ViewPager.setCurrentItem(nowPosition);
        // Guarded so that an empty paper shows no current question.
        if (questionLiat.size() > 0) {
            showQuestionColl(questionLiat.get(nowPosition).questionList.get(cileIndex));
        }
    }

    private PagerContentAdapter mAdapter;

    /**
     * Creates a PaperContentView for each page and caches it in viewMap by position, so a page
     * that leaves and comes back reuses its view and state. It also receives answer changes from
     * each view and writes them into the answer card.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {
        String isdolx;

        private Map<Integer, PaperContentView> viewMap = new HashMap<>();
        private int index;

        /**
         * Clears questionViewLiat because each new adapter builds its views afresh.
         */
        public PagerContentAdapter(String isdo, int cileIndex) {
            isdolx = isdo;
            // Starting child index. instantiateItem resets it to 0 after the first page it creates
            // or reuses, so only that page opens at the given child.
            index = cileIndex;
            questionViewLiat.clear();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // The view stays in viewMap, so it can be reused and stopAudio can still reach it.
                container.removeView(viewMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return questionLiat.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key object, so identity is the test.
            return view == object;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            Question question = questionLiat.get(position);
            PaperContentView contentView;
            if (viewMap.containsKey(position)) {
                contentView = viewMap.get(position);
                // When a cached view is reused, the shared static PaperContentView.Type is set to
                // 1.
                PaperContentView.Type = 1;
            } else {
                contentView = getContentView(question, position, index);
                viewMap.put(position, contentView);
                questionViewLiat.add(contentView);
            }
            index = 0;
            // A reused view may still be attached. Its old parent is cleared before the view is
            // added again, because a view can have only one parent.
            ViewPager parent = (ViewPager) contentView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(contentView);
            // Set on every instantiation so answer changes from this page reach onSetQuestion.
            contentView.seOnSetQuestionListener(this);
            return contentView;
        }

        @Override
        public void setInputShowExplain() {
        }

        /**
         * Finds the answer card entries whose tid equals the changed question's id and refreshes
         * them. faleasy holds one flag per option, isright comes from getIsRight, and answer is
         * the chosen answer or empty. In report mode the entry keeps its type; otherwise it is 4
         * while undone and not no-speak, and 5 once either holds. Because allList holds the same
         * objects, getAcc, isOver and getList see these values.
         */
        @Override
        public void onSetQuestion(Question question, boolean isShowExplain) {
            if ("1".equals(isdolx) && 1 == types) {
                for (DatikaBean datikaBean : datikaBeanList) {
                    for (int i = 0; i < datikaBean.getList().size(); i++) {
                        if (question.getId().equals(datikaBean.getList().get(i).getTid())) {
                            // Report mode writes back the type already stored on the entry.
                            datikaBean.getList().get(i).setType(datikaBean.getList().get(i).getType());
                            datikaBean.getList().get(i).setFaleasy(getFaleasy(question.getAnswerList(),
                                    question.getDoingRight()) == null ? "" : getFaleasy(question.getAnswerList(),
                                    question.getDoingRight()));
                            datikaBean.getList().get(i).setRight(question.isTrue(question.getDoingRight()));
                            datikaBean.getList().get(i).setDoing(question.isDoing());
                            datikaBean.getList().get(i).setIsright(getIsRight(question.getAnswerList()
                                    , question.getDoingRight()) == null ? "2" : getIsRight(question.getAnswerList()
                                    , question.getDoingRight()));
                            datikaBean.getList().get(i).setAnswer(question.getDoingRight() == null ? "" : question.getDoingRight());
                            datikaBean.getList().get(i).setRightList(question.getRightList());
                            datikaBean.getList().get(i).setAnswerList(question.getAnswerList());
                        }
                    }
                }
            } else {
                for (DatikaBean datikaBean : datikaBeanList) {
                    for (int i = 0; i < datikaBean.getList().size(); i++) {
                        if (question.getId().equals(datikaBean.getList().get(i).getTid())) {
                            if (!question.isDoing() && !question.isNoSpeak()) {
                                datikaBean.getList().get(i).setType(4);
                            } else {
                                datikaBean.getList().get(i).setType(5);
                            }
                            datikaBean.getList().get(i).setFaleasy(getFaleasy(question.getAnswerList(),
                                    question.getDoingRight()) == null ? "" : getFaleasy(question.getAnswerList(),
                                    question.getDoingRight()));
                            datikaBean.getList().get(i).setRight(question.isTrue(question.getDoingRight()));
                            datikaBean.getList().get(i).setDoing(question.isDoing());
                            datikaBean.getList().get(i).setIsright(getIsRight(question.getAnswerList()
                                    , question.getDoingRight()) == null ? "2" : getIsRight(question.getAnswerList()
                                    , question.getDoingRight()));
                            datikaBean.getList().get(i).setAnswer(question.getDoingRight() == null ? "" : question.getDoingRight());
                            datikaBean.getList().get(i).setRightList(question.getRightList());
                            datikaBean.getList().get(i).setAnswerList(question.getAnswerList());
                        }
                    }
                }
            }

        }
    }

    /**
     * Content views call this when a comment is picked; the comment's id becomes the fid of the
     * next upload.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment backCommentObj) {
            commentObj = backCommentObj;
            Fid = commentObj.getId();

        }
    };

    QuestionComment commentObj;


    /**
     * Posts a comment on tid together with device and handset info; the text passes through
     * TextHandler.getText, and fid is the picked comment's id. On code 10000, a "backqbnotes"
     * string event is posted on EventBus.
     */
    private void uploadComment(String str) {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(getContext());
        String device = PhoneInfoUtils.getIMEI(getContext());
        String phonetype = CommonUtils.getHandSetInfo(getContext());
        Map<String, String> encryptParamMap = new HashMap<>();
        String signcode = null;
        try {
            BaseRequestBean bean = new BaseRequestBean();
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.tid = tid;
            bean.device = device;
            bean.phonetype = phonetype;
            bean.conten = TextHandler.getText(str);
            bean.fid = "" + Fid;
            Gson gson = new Gson();
            signcode = gson.toJson(bean);


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptRes = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        encryptParamMap.put("encode_mcaesdata", encryptRes);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(encryptParamMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean body) {
                if (body.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("backqbnotes");
                } else {
                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /* 外部设置*/
    public void setIsFree() {
        // Lets the host unlock the paper, with the same effect as a successful payment.
        mIsFree = "1";
        Log.e("setIsFree:", "Text");
    }

    /* 获取题目评论数*/
    private void backqbnotes(String questionId) {
        // Requests the first page of type 0 comments on questionId and shows their total through
        // showNum.
        LogUtil.e("back", questionId + "-----------------------------");
        Map<String, String> encryptParamMap = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getContext()) +
                    "\",\"token\":\"" + User.getToken(getContext()) +
                    "\",\"type\":\"0\",\"page\":\"1\",\"tid\":\"" + questionId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptRes = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        encryptParamMap.put("encode_mcaesdata", encryptRes);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().backqbnotes(encryptParamMap), new IResponseListener<BackqbnotesBean>() {
            @Override
            public void onSuccess(BackqbnotesBean body) {
                if ("10000".equals(body.getCode())) {
                    showNum(body.getData().getComlistcount());
                } else {
                    ToastUtil.show(getActivity(), body.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }

    /* 显示评论数*/
    public void showNum(int count) {
        // isdo decides which of the comment row and the timer row is visible, whatever count is;
        // the badge appears only when count is positive. The null checks let sticky events call
        // this after the views are unbound.
        LogUtil.e("==========================");
        if ("0".equals(isdo)) {
            if (llComment != null) {
                llComment.setVisibility(View.GONE);
            }
            if (rlTime != null) {
                rlTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (llComment != null) {
                llComment.setVisibility(View.VISIBLE);
            }
            if (rlTime != null) {
                rlTime.setVisibility(View.GONE);
            }
        }
        if (count > 0) {
            if (tvCommentNum != null) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(String.valueOf(count));
            }
        } else {
            if (tvCommentNum != null) {
                tvCommentNum.setVisibility(View.GONE);
            }
        }
    }


    private String content = "";

    /**
     * Dispatches taps on the bottom bar; ButterKnife wires the five ids to this method.
     */
    @OnClick({R.id.llCollect, R.id.llComment, R.id.llDialog, R.id.tvReport, R.id.tvSize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCollect:
                // iscoll is flipped before the request, so a quick second tap sends the opposite
                // state; collectionQuestion restores the field on failure.
                if (iscoll) {
                    iscoll = false;
                    collectionQuestion(0);
                } else {
                    iscoll = true;
                    collectionQuestion(1);
                }
                break;
            case R.id.llComment:
                // Logged-out users get no dialog.
                if (User.isLogin(getActivity())) {
                    // The dialog opens with the draft held in content, so text typed before
                    // closing shows again on the same child; showQuestionColl clears the draft
                    // when the question changes.
                    HuiFuDialog hf = new HuiFuDialog(getActivity(), content);
                    hf.setStyle(R.style.ActionSheetDialogStyle);
                    hf.setCanceledOnTouchOutside(false);
                    hf.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    hf.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    hf.showDialog(1);
                    hf.setListener(new CallbackForString() {
                        @Override
                        public void callback(String tip) {
                            // Empty text is refused with a toast, and nothing is sent.
                            if (tip.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                                return;
                            }
                            uploadComment(tip);
                        }
                    });
                    hf.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String str) {
                            // The draft is cleared only when the cancel callback carries non-empty
                            // text.
                            if (!(str == null || "".equals(str))) {
                                content = "";
                            }
                        }
                    });
                    hf.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String str) {
                            if (!(str == null || "".equals(str))) {
                                content = str;
                            }
                        }
                    });
                }
                break;
            case R.id.llDialog:
                // The card dialog receives the grouped list, the mode and the current number; its
                // taps come back to setOnClickListener and setOnClickListenerPush.
                dialogTikuDatika = new DialogTikuTest(getActivity(), datikaBeanList, types, num);
                dialogTikuDatika.setCanceledOnTouchOutside(true);
                dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuDatika.showDialog(1);
                dialogTikuDatika.setOnClickListener(this);
                break;
            case R.id.tvReport:
                // The button label decides the action: the submit label set by getJsonData
                // submits, and the report label opens the report.
                if ("交卷".equals(tvReport.getText().toString())) {
                    if (mIsFree.equals("1")) {
                        // isOver is true when every card entry is done; otherwise a confirm dialog
                        // lets the user submit anyway.
                        if (isOver()) {
                            qbuserrecordtest();
                        } else {
                            DialogShuaTi dialogShuaTi = new DialogShuaTi(getActivity(), "还有题目未作答\n是否继续交卷");
                            dialogShuaTi.setStyle(R.style.ActionSheetDialogStyle);
                            dialogShuaTi.setShoreListener(new DialogShuaTi.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    qbuserrecordtest();
                                }

                                @Override
                                public void setShoreDismiss() {
                                    dialogShuaTi.dismiss();
                                }
                            });
                            dialogShuaTi.show();
                        }

                    } else {
                        ToastUtil.show(getActivity(), "请先购买这套试卷~");
                    }
                } else {
                    // isFastClick guards the report request against double taps.
                    if (ToastUtil.isFastClick()) {
                        return;
                    }
                    getBackQuestion();

                }
                break;
            case R.id.tvSize:
                // Cycles A (16) to A+ (18) to A++ (20) and back to A. It saves the size and posts
                // a string event so views can re-read it.
                String size = tvSize.getText().toString().trim();
                if (size.equals("A")) {
                    tvSize.setText("A+");
                    SpUtil.setTextTkSize(18);

                } else if (size.equals("A+")) {
                    tvSize.setText("A++");
                    SpUtil.setTextTkSize(20);
                } else if (size.equals("A++")) {
                    tvSize.setText("A");
                    SpUtil.setTextTkSize(16);
                }
                EventBus.getDefault().post("变大");
                break;
        }
    }


    /**
     * Host callbacks: the current question id, a request to finish, a refresh of the pay text
     * after payment, and the final isdo when the view is destroyed.
     */
    public interface setCallBackTestPid {
        void setPid(String pid);

        void setFinishActivity();

        void setChangPayText();

        void setIsdo(String isdo);
    }

    public void setCallBackTestPid(setCallBackTestPid testPid) {
        setCallBackTestPid = testPid;
    }


    /**
     * Calls onStop on every cached page except position. For any page whose explain contains .mp3
     * within its last five characters, it also broadcasts stopplay. Example: explain "x/a.mp3" has
     * the tail "a.mp3", which contains ".mp3"; an explain of five characters or fewer is not
     * checked. mAdapter must already exist.
     */
    private void stopAudio(final int position) {
        for (int i = 0; i < questionLiat.size(); i++) {
            if (position != i && mAdapter.viewMap.containsKey(i)) {
                try {
                    mAdapter.viewMap.get(i).onStop();
                    if (questionLiat.get(i).getExplain().length() > 5) {
                        String str = questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5,
                                questionLiat.get(i).getExplain().length());
                        int temp = str.indexOf(".mp3");
                        if (temp != -1) {
                            Intent newintent = new Intent();
                            newintent.setAction("stopplay"); // 设置Intent action属性
                            getActivity().sendBroadcast(newintent); // 发送广播
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every content view created by the current adapter; the list is cleared whenever a new
     * adapter is built.
     */
    private List<PaperContentView> questionViewLiat;


    /*点击答题卡题目*/
    int num;

    /**
     * Jumps to a tapped answer card entry. setCurrentItem fires onPageSelected synchronously when
     * the page changes, and that handler resets cileIndex. The assignments that follow put the
     * tapped child back, then num + 1 is shown and the pay check runs.
     */
    @Override
    public void setOnClickListener(String answer, int bigIndex, int smallInde, int num) {
        ViewPager.setCurrentItem(bigIndex);
        nowPosition = bigIndex;
        cileIndex = smallInde;
        this.num = num;
        Question question = questionLiat.get(bigIndex);
        dialogTikuDatika.dismiss();
        Log.e("点击的tid:" + tid, "bigIndex:" + bigIndex + "smallInde:" + smallInde + "num:" + num);
        EventBus.getDefault().postSticky(new NumEvent(question.getId(), smallInde, false));
        paperIndexText2.setText(String.valueOf((num + 1)));
        panduan();
    }

    /**
     * A submit request from the answer card dialog, handled like a tap on the submit button.
     */
    @Override
    public void setOnClickListenerPush() {
        if (mIsFree.equals("1")) {
            if (isOver()) {
                qbuserrecordtest();
            } else {
                DialogShuaTi dialogShuaTi = new DialogShuaTi(getActivity(), "还有题目未作答\n是否继续交卷");
                dialogShuaTi.setStyle(R.style.ActionSheetDialogStyle);
                dialogShuaTi.setShoreListener(new DialogShuaTi.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        qbuserrecordtest();
                    }

                    @Override
                    public void setShoreDismiss() {
                        dialogShuaTi.dismiss();
                    }
                });
                dialogShuaTi.show();
            }

        } else {
            ToastUtil.show(getActivity(), "请先购买这套试卷~");
        }
    }

    /**
     * Picks the page type for PaperContentView from the mode. types 1 with isdo "1" gives 2, types
     * 6 gives 3, types 2 gives 0, any other types with isdo "1" gives 4, and everything else gives
     * 0.
     */
    private PaperContentView getContentView(Question question, int index, int cileIndex) {
        int pageType = 0;
        if (1 == types) {
            if ("1".equals(isdo)) {
                pageType = 2;//测试报告
            }
        } else if (6 == types) {
            pageType = 3;
        } else {
            if (2 == types) {
                pageType = 0;
            } else {
                if ("1".equals(isdo)) {
                    pageType = 4;
                }
            }
        }
        return PaperContentView.getContentView(getActivity(), question,
                index, callbackForComment, pageType, cileIndex, ViewPager);
    }

    /**
     * 获取做题正确与否
     */
    public int getType(Question question) {
        // Returns a card code. It is 4 when there is no stored answer, when there are no right
        // answers, or when the type is 26. Otherwise it is 3 when getType(int, List) flags the
        // answer list. If not, it is 1 when the stored answer equals any right answer and 2 when
        // none does. Example: right list [B] with answer B gives 1, and right list [A] with answer
        // B gives 2.
        int type = 4;
        if (question.getDoanswer() == null || "".equals(question.getDoanswer()) || question.getRightList().size() <= 0) {

        } else {
            if (26 == question.getType()) {
                LineQuestion lineQuestion = new LineQuestion(question);
            } else {
                if (getType(question.getType(), question.getAnswerList()) == 0) {
                    for (String str : question.getRightList()) {
                        if (str.equals(question.getDoanswer())) {
                            type = 1;
                            break;
                        } else {
                            type = 2;
                        }
                    }
                } else {
                    type = 3;
                }
            }

        }
        return type;
    }

    /**
     * 指定题型的答案列表只有一个空列表（"[]"）时返回1，否则返回0
     */
    public int getType(int type, List<String> answerList) {
        // With the standard list text form, "[]" at size 1 means the single entry is an empty
        // string; types outside the list give 0.
        int tag = 0;
        switch (type) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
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
            case 26:
            case 27:
            case 31:
            case 34:
            case 35:
            case 36:
            case 37:
            case 39:
                if (answerList.size() == 1 && "[]".equals(answerList.toString())) {
                    tag = 1;
                } else {
                    tag = 0;
                }
                break;
            default:
                tag = 0;
        }
        return tag;
    }

    /**
     * 获取答案
     */
    public String getFaleasy(List<String> answerList, String DoingRight) {
        // Returns a JSON array with one "1" or "0" per option, with "1" where the option equals
        // DoingRight. Example: options [A, B, C] and answer B give ["0","1","0"]; an empty option
        // list gives [].
        List<String> faleasy = new ArrayList<>();
        for (String str : answerList) {
            if (str.equals(DoingRight)) {
                faleasy.add("1");
            } else {
                faleasy.add("0");
            }
        }
        Gson gson = new Gson();
        return gson.toJson(faleasy);
    }

    /**
     * @param DoingRight 我的答案
     */
    public String getIsRight(List<String> answerList, String DoingRight) {
        // Returns "2" for an empty answer list. Otherwise the flag is rewritten on each option, so
        // the result reports the comparison with the last option. Example: [A, B] with answer B
        // gives "1", and with answer A gives "0".
        String faltag = "0";
        if (answerList.size() > 0) {
            for (String str : answerList) {
                if (str.equals(DoingRight)) {
                    faltag = "1";
                } else {
                    faltag = "0";
                }
            }
        } else {
            faltag = "2";
        }
        return faltag;
    }

    /**
     * Tells whether a page of type types continues the card group of the previous page's type. The
     * listed pairs, and the set 4 and 11 to 15, each count as one family; any other type matches
     * only itself.
     */
    public boolean getExercisesSameType(int types, int pastTypes) {
        boolean istype = false;
        switch (types) {
            case 4:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                if (pastTypes == 4 || pastTypes == 11 ||
                        pastTypes == 12 || pastTypes == 13 || pastTypes == 14 ||
                        pastTypes == 15) {
                    istype = true;
                }
                break;
            case 6:
            case 16:
                if (pastTypes == 6 || pastTypes == 16) {
                    istype = true;
                }
                break;
            case 24:
            case 25:
                if (pastTypes == 24 || pastTypes == 25) {
                    istype = true;
                }
                break;
            case 7:
            case 8:
                if (pastTypes == 7 || pastTypes == 8) {
                    istype = true;
                }
                break;
            case 10:
            case 19:
                if (pastTypes == 10 || pastTypes == 19) {
                    istype = true;
                }
                break;
            case 39:
            case 34:
                if (pastTypes == 34 || pastTypes == 39) {
                    istype = true;
                }
                break;
            case 38:
            case 30:
                if (pastTypes == 38 || pastTypes == 30) {
                    istype = true;
                }
                break;
            case 31:
            case 40:
                if (pastTypes == 31 || pastTypes == 40) {
                    istype = true;
                }
                break;
            case 1:
            case 17:
                if (pastTypes == 1 || pastTypes == 17) {
                    istype = true;
                }
                break;
            case 18:
            case 27:
                if (pastTypes == 18 || pastTypes == 27) {
                    istype = true;
                }
                break;
            default:
                if (pastTypes == types) {
                    istype = true;
                }
                break;
        }
        return istype;
    }

    /**
     * Timer row; it is shown while answering and hidden in report mode or while the comment row is
     * shown.
     */
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;

    /**
     * 交卷
     */
    private void qbuserrecordtest() {
        // Submits the paper: kid as qid, elapsed seconds from the timer, accuracy from getAcc, and
        // per-question content from getList. On code 10000 it calls getBackQuestion to open the
        // report.
        Gson gson = new Gson();
        Map<String, String> encryptParamMap = new HashMap<>();
        String signcode = null;
        try {
            // getList already returns JSON text, so gson.toJson wraps it as a single escaped JSON
            // string value for content rather than a nested array.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"qid\":\"" + kid + "\",\"questiontime\":\"" + getChronometerSeconds(timer) + "\",\"acc\":\"" + getAcc() + "\",\"content\":"
                    + gson.toJson(getList()) + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptRes = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        encryptParamMap.put("encode_mcaesdata", encryptRes);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbuserrecordtest(encryptParamMap), new IResponseListener<QbuserrecordtestBean>() {
            @Override
            public void onSuccess(QbuserrecordtestBean body) {
                if (body.getCode().equals("10000")) {
                    getBackQuestion();
                } else {
                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * 获取秒
     *
     * @param timer 计时器控件
     */
    public static String getChronometerSeconds(Chronometer timer) {
        // Parses the chronometer text: seven characters are read as H:MM:SS and five as MM:SS, and
        // any other length gives "0". Example: "1:02:03" gives 3723, and "05:30" gives 330.
        String time = timer.getText().toString();
        int finishtime = 0;
        if (time.length() == 7) {
            String[] tempstr = time.split(":");
            finishtime = Integer.parseInt(tempstr[0]) * 3600 + Integer.parseInt(tempstr[1]) * 60 + Integer.parseInt(tempstr[2]);
            return String.valueOf(finishtime);
        } else if (time.length() == 5) {
            String[] tempstr = time.split(":");
            finishtime = Integer.parseInt(tempstr[0]) * 60 + Integer.parseInt(tempstr[1]);
            return String.valueOf(finishtime);
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Percentage of right entries in allList, with two decimals. Example: 3 right of 4 gives
     * "75.00%".
     */
    public String getAcc() {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        float acc = (float) getAnswerNum() * 100 / (float) allList.size();
        return df.format(acc) + "%";
    }

    /**
     * 返回答对题目数
     */
    public int getAnswerNum() {
        // Counts entries whose right flag is set. onSetQuestion sets that flag from
        // question.isTrue, and entries added to an existing group start as false.
        int answerNum = 0;
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isRight()) {
                answerNum++;
            }
        }
        return answerNum;
    }

    /**
     * 获取题目的list
     */
    public String getList() {
        // Flattens the answer card, in group order, into QuestionContent items carrying id,
        // isright, faleasy and answer, and serialises them with Gson.
        List<QuestionContent> list = new ArrayList<>();
        for (int i = 0; i < datikaBeanList.size(); i++) {
            for (DatikaBean.DatikaStatusBean bean : datikaBeanList.get(i).getList()) {
                QuestionContent content = new QuestionContent();
                content.setId(bean.getTid());
                content.setIsright(bean.getIsright());
                content.setFaleasy(bean.getFaleasy());
                content.setAnswer(bean.getAnswer());
                list.add(content);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * True only when every entry reports done; an empty card counts as finished.
     */
    public boolean isOver() {
        boolean isOver = true;
        for (int i = 0; i < datikaBeanList.size(); i++) {
            for (DatikaBean.DatikaStatusBean bean : datikaBeanList.get(i).getList()) {
                isOver = isOver && bean.isDoing();
            }
        }
        return isOver;
    }
}
