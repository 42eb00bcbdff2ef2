/*
 * Shows a paged bank of exam questions in a ViewPager and lets the user collect a question,
 * comment on it, change the text size and jump to another question or page. onAttach copies the
 * query parameters from the host activity. onCreateViewLazy then binds views, registers for events
 * and loads page 1. Each load sends an AES-encrypted request whose response goes through
 * setDataPager, which builds the pager items, and then getJsonData, which groups them into
 * answer-card sections. When the response's qstatus is "0" the bank is split into server pages,
 * and scrolling past either end of the loaded items fetches the neighbouring page; tagUp decides
 * whether it is prepended or appended. The shared state is questionLiat, the pager position
 * nowPosition, the sub-question index cileIndex and the tid/kid of the question shown, all of
 * which the collect and comment requests read.
 */
package com.cn.rendavan.activitys.shuati;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.Bean.NumEvent;
import com.cn.rendavan.Bean.TypetoBanktwoformalNewBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.activitys.beidanci.PaperSpecialActivity;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.LineQuestion;
import com.cn.rendavan.box.question.ListenQuestion;
import com.cn.rendavan.box.question.MultiSelectQuestion;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.box.question.QuestionComment;
import com.cn.rendavan.box.question.ReadingQuestion;
import com.cn.rendavan.dialog.DialogQstatus;
import com.cn.rendavan.dialog.DialogTikuZhuanXiang;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.paper.PaperContentView;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the listener for both jump dialogs: DialogTikuZhuanXiang reports a chosen item through
 * setOnClickListener, and DialogQstatus reports a chosen server page through setCallBackNum.
 */
public class AnalysisFragment extends BaseLazyFragment implements DialogTikuZhuanXiang.setOnClickListener, DialogQstatus.setOnClickTag {

    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    /**
     * Index of the sub-question shown inside the current pager item. onPageSelected, the
     * chileScroll listener and setOnClickListener set it, and collectionQuestion uses it to mark
     * the right sub-question as collected.
     */
    public int cileIndex;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;
    private PagerContentAdapter mAdapter;
    private IntentFilter mIntentFilter;
    /**
     * Registered for the "stopplay" action in initActivity and unregistered in onDestroyViewLazy;
     * stopAudio sends that broadcast.
     */
    PaperAudioView.updatastatus mReceiver;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    Unbinder unbinder;

    /**
     * Only passed on to PaperGridActivity when tvMore is clicked.
     */
    private PaperTitle paperTitle;
    /**
     * type, tittype and thrId are copied from PaperSpecialActivity in onAttach and sent with every
     * question download.
     */
    private String type;
    private String tittype;
    private String thrId;
    public String kid;
    /**
     * Pager position of the item on screen; collectionQuestion and the chileScroll listener index
     * questionLiat with it.
     */
    public int nowPosition;
    /**
     * Top-level pager items. Each one holds its sub-questions in questionList, and an item with no
     * sub-questions holds itself there, so questionList.get(cileIndex) always works the same way.
     */
    public List<Question> questionLiat;
    private List<PaperContentView> questionViewLiat;

    /**
     * Most recent parsed response; setDataPager reads its paging data and the page-chooser dialog
     * reads its selectpage list.
     */
    TypetoBanktwoformalNewBean backQuestionBean;
    /**
     * Taken from each response. "0" turns on server paging and section numbering; "1" numbers
     * items by pager position and opens the question-jump dialog instead of the page chooser.
     */
    private String qstatus;


    public void setPaperTitle(PaperTitle paperTitle) {
        this.paperTitle = paperTitle;
    }

    /**
     * Index of the question last shown, updated by showQuestionColl and setOnClickListener.
     */
    int num = 0;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Views must be bound before initUI because initActivity touches them straight away.
     * Registering with EventBus here delivers any sticky NumEvent at once.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shuati);
        unbinder = ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sticky, so the last NumEvent posted before registration also arrives. Only events whose id
     * is "1" update the comment badge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent payH) {
        if ("1".equals(payH.getId())) {
            showNum(payH.getNum());
        }
    }


    private void initUI() {
        initActivity();
    }


    /**
     * Always makes the comment entry visible; the count badge appears only for a positive count,
     * so 0 shows the entry with no badge.
     */
    public void showNum(int num) {
        llComment.setVisibility(View.VISIBLE);
        if (num > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.valueOf(num));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }

    /**
     * The lists are created before the pager listener is attached because its callbacks read
     * questionLiat. The first download uses scroll 1, so whatever was loaded before is replaced.
     */
    private void initActivity() {
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        setContentBoxListener();
        chileScroll();

        downloadData(type, thrId, tittype, 1);

        IntentFilter filter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        getActivity().registerReceiver(mReceiver, filter);
        llComment.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        // Maps the saved size to the label that the tvSize click cycles through: 18 is "A+", 20 is
        // "A++", and any other value, such as the default 16, is "A".
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }
    }

    /**
     * Id of the question on screen, sent as tid by the collect and comment requests.
     */
    String tid;
    /**
     * Zero-based index into the response's selectpage list for the page last loaded; it marks the
     * current page in DialogQstatus.
     */
    int currentpage = 0;

    /**
     * Direction of the last page load: 0 means an earlier page was fetched and goes in front of
     * the loaded items, 1 means a later page is appended.
     */
    int tagUp = 1;

    /**
     * Builds the request JSON by string concatenation, encrypts it with AesEncryptionUtil and
     * sends it as the single form field encode_mcaesdata. The page number comes from the page
     * field, not from a parameter. scroll 1 means replace the loaded items; 0 means merge them as
     * tagUp directs.
     */
    private void downloadData(String type, String thr, String tittype, int scroll) {
        String decode = null;
        Map<String, String> map = new HashMap<>();
        try {
            decode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"type\":\"" + type + "\",\"tittype\":\"" + tittype + "\",\"thr\":\"" + thr + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e("page:", page + "");
        String tubiString2 = AesEncryptionUtil.encrypt(decode, "AES_KEY_16_BYTES", "0123456789ABCDEF");

        map.put("encode_mcaesdata", tubiString2);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTypeToBanknew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean json) {


                // The response is re-serialised once and read twice: into
                // TypetoBanktwoformalNewBean for code, qstatus, count and paging, and as a raw
                // JSONObject, because each entry of data.list is itself a JSON array of questions
                // that setDataPager walks.
                String jsonBack = new Gson().toJson(json);
                backQuestionBean = new Gson().fromJson(jsonBack, TypetoBanktwoformalNewBean.class);
                if (backQuestionBean.getCode().equals("10000")) {


                    // Must be set before setDataPager runs, since that method checks qstatus for
                    // every question.
                    qstatus = backQuestionBean.getData().getQstatus();


                    try {
                        JSONObject jsonObj = JsonHandle.getJSON(jsonBack);
                        JSONObject dataJson = JsonHandle.getJSON(jsonObj, "data");
                        JSONArray questionsJsonArr = JsonHandle.getArray(dataJson, "list");


                        // When the response has no list, the pager is left as it was and only the
                        // total-count label changes.
                        if (questionsJsonArr != null) {
                            setDataPager(questionsJsonArr, scroll);
                            // The new groups are appended to the existing datikaBeanList.
                            getJsonData();

                        }
                        paperIndexText.setText("/" + backQuestionBean.getData().getCount());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Any code other than "10000" just shows the server message; the loaded items
                    // stay as they were.
                    ToastUtil.show(getActivity(), backQuestionBean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());

            }
        }, true);


    }

    /**
     * Answer-card sections: each has a title and one status entry per sub-question. getJsonData
     * fills it and onSetQuestion updates the statuses.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();

    /**
     * Walks questionLiat in order. Consecutive items whose types getExercisesSameType treats as
     * one family share a section; any other item starts a new one titled with its getChtype. For
     * types 1, 17, 4, for example: 1 opens section A, 17 joins A because the previous type was 1,
     * and 4 opens section B.
     */
    private void getJsonData() {
        int lastBig = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);

            int big = question.getType();
            // lastBig starts at 0, so the first item opens a section unless its type is 0, because
            // the default case compares the two types for equality.
            if (!getExercisesSameType(big, lastBig)) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> listSmall = new ArrayList<>();

                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean smallBean = new DatikaBean.DatikaStatusBean();
                    smallBean.setTid(question.questionList.get(j).getId());
                    smallBean.setNum(question.questionList.get(j).getIndex());
                    smallBean.setType(4);
                    // bigIndex and smallIndex locate the entry as questionLiat[i].questionList[j];
                    // every entry starts with status 4.
                    smallBean.setBigIndex(i);
                    smallBean.setSmallIndex(j);
                    listSmall.add(smallBean);

                }

                datikaBean.setList(listSmall);
                datikaBeanList.add(datikaBean);
            } else {
                DatikaBean datikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> listSmall = datikaBean.getList();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean smallBean = new DatikaBean.DatikaStatusBean();
                    smallBean.setNum(question.questionList.get(j).getIndex());
                    smallBean.setTid(question.questionList.get(j).getId());
                    smallBean.setType(4);
                    smallBean.setBigIndex(i);
                    smallBean.setSmallIndex(j);
                    listSmall.add(smallBean);
                }
                datikaBean.setList(listSmall);
            }
            lastBig = big;

        }

    }


    /**
     * One-based server page requested by downloadData. Scrolling past an end moves it by one, and
     * the page-chooser dialog sets it directly.
     */
    private int page = 1;


    /**
     * Turns each array entry into a pager item and decides which item to show. With scroll 0 and
     * new data, tagUp 0 shows the last item of the fetched page, which after prepending sits
     * directly before the old first item; tagUp 1 shows the item after the current one. For
     * example, with 10 items loaded and item 9 on screen, appending gives position 10 and
     * prepending a 10-item page gives position 9.
     */
    public void setDataPager(JSONArray questionsJsonArr, int scroll) {
        List<Question> questionAllList = new ArrayList<>();
        if (1 == scroll) {
            questionLiat.clear();
            postion = 0;
        } else {
            if (questionsJsonArr.length() > 0) {
                if (tagUp == 0) {
                    postion = questionsJsonArr.length() - 1;
                } else {
                    postion = viewPager.getCurrentItem() + 1;
                }
            }
        }


        for (int i = 0; i < questionsJsonArr.length(); i++) {
            try {
                JSONArray singleQuessionJsonArr = questionsJsonArr.getJSONArray(i);
                Question question =
                        new Question(JsonHandle.getJSON(singleQuessionJsonArr, 0));

                // Under server paging, each item's index is the page's start plus its offset minus
                // one. For example, start 21 gives index 20 for i = 0, which showQuestionColl
                // displays as 21. The section records which page the item came from. The server's
                // currentpage is one-based, so 1 is subtracted before it indexes selectpage.
                if ("0".equals(qstatus)) {
                    if (backQuestionBean.getData().getSelectpage().size() > 0) {
                        pagenum = Integer.parseInt(backQuestionBean.getData().getPagenum());
                        currentpage = Integer.valueOf(backQuestionBean.getData().getCurrentpage()) - 1;
                        question.setIndex(backQuestionBean.getData().getSelectpage().get(currentpage).getStart() + i - 1);
                        question.setSection((backQuestionBean.getData().getCurrentpage()).isEmpty() ? "0" : backQuestionBean.getData().getCurrentpage());
                    } else {
                        // With no selectpage data every item gets section "0", which keeps the
                        // previous-page check in onPageScrollStateChanged from firing.
                        currentpage = 0;
                        question.setSection("0");

                    }
                }


                // Listening types (4 and 11 to 15), reading-style types and type 25 get a wrapper
                // holding every question in the entry's array. Type 26 and all other types hold
                // only themselves.
                int qZhuiActId = question.getType();
                switch (qZhuiActId) {
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        ListenQuestion listenQuestion = new ListenQuestion(question);
                        for (int j = 0; j < singleQuessionJsonArr.length(); j++) {
                            Question singleQuessionBean =
                                    new Question(JsonHandle.getJSON(singleQuessionJsonArr, j));
                            listenQuestion.questionList.add(singleQuessionBean);


                        }

                        // The wrapper's sub-questions end up in the reverse of their array order,
                        // so the last array element comes first.
                        Collections.reverse(listenQuestion.questionList);
                        questionAllList.add(listenQuestion);
                        break;
                    case 26:
                        LineQuestion line = new LineQuestion(question);

                        line.questionList.add(line);


                        questionAllList.add(line);
                        break;

                    case 3:
                    case 5:
                    case 18:
                    case 22:
                    case 23:
                    case 31:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                        ReadingQuestion readQuestion = new ReadingQuestion(question);


                        for (int j = 0; j < singleQuessionJsonArr.length(); j++) {
                            Question singleQuessionBean =
                                    new Question(JsonHandle.getJSON(singleQuessionJsonArr, j));


                            readQuestion.questionList.add(singleQuessionBean);


                        }
                        Collections.reverse(readQuestion.questionList);
                        questionAllList.add(readQuestion);


                        break;

                    case 25:

                        MultiSelectQuestion readSeilectQuestion = new MultiSelectQuestion(question);


                        for (int j = 0; j < singleQuessionJsonArr.length(); j++) {
                            Question singleQuessionBean =
                                    new Question(JsonHandle.getJSON(singleQuessionJsonArr, j));

                            readSeilectQuestion.questionList.add(singleQuessionBean);


                        }

                        Collections.reverse(readSeilectQuestion.questionList);
                        questionAllList.add(readSeilectQuestion);


                        break;

                    default:
                        question.questionList.add(question);
                        questionAllList.add(question);
                        break;
                }


            } catch (Exception exce) {
                exce.printStackTrace();
            }


        }
        // With tagUp 0 the new items go in front of the loaded ones; otherwise they are appended.
        // After a scroll-1 reload questionLiat has been cleared, so either branch leaves only the
        // new items.
        if (tagUp == 0) {
            questionAllList.addAll(questionLiat);
            questionLiat = questionAllList;
        } else {
            questionLiat.addAll(questionAllList);
        }

        Log.e("questionLiat:", questionLiat.size() + "");

        if (questionLiat.size() > 0) {
            llNodata.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);

            // Refreshes the collect state and index label for the target item and posts its id as
            // a sticky NumEvent with count 0.
            Question list = questionLiat.get(postion);
            showQuestionColl(list);


            EventBus.getDefault().postSticky(new NumEvent(list.getId(), 0, false));
        } else {
            llNodata.setVisibility(View.VISIBLE);
            rlView.setVisibility(View.GONE);

        }
        // A new adapter is created each time, which drops the old adapter's cached page views.
        mAdapter = new PagerContentAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(postion);


    }


    /**
     * Undoes everything that onCreateViewLazy and initActivity registered. Clearing the
     * application-wide child listener stops it from calling back into this fragment's views after
     * they are unbound. The shared static player is released only if one exists.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        RendaVanApplication.mChilPageListener = null;
        getActivity().unregisterReceiver(mReceiver);
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }
    }

    private void setContentBoxListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            // Restores the sub-question that was last shown in the selected item and refreshes the
            // collect icon and comment badge for it. It then stops audio on the other cached
            // pages, re-installs the child-scroll listener and pauses the shared player.
            @Override
            public void onPageSelected(int position) {
                nowPosition = position;
                Question question = questionLiat.get(position);
                cileIndex = question.getCileIndex();

                Question quest = question.questionList.get(question.getCileIndex());
                showQuestionColl(quest);
                if (nowPosition < questionLiat.size()) {


                    // The comment badge is shown only for sub-questions whose showstatus is set;
                    // otherwise the comment entry is hidden.
                    if (question.questionList.get(question.getCileIndex()).isShowstatus()) {
                        showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());

                    } else {
                        llComment.setVisibility(View.GONE);

                    }

                }
                stopAudio(position);
                chileScroll();
                if (PaperAudioView.mediaPlayer != null) {
                    if (PaperAudioView.mediaPlayer.isPlaying()) {
                        PaperAudioView.mediaPlayer.pause();
                    }
                }
            }

            // Used only under server paging. flag lets each gesture load at most once: dragging
            // clears it, settling sets it, and idle loads only while it is still clear, which is
            // when a drag ends without a settle, as at the first or last item, and then sets it
            // again.
            @Override
            public void onPageScrollStateChanged(int state) {
                if ("0".equals(qstatus)) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            // At either end of the loaded range, fetch the neighbouring page
                            Question download = questionLiat.get(viewPager.getCurrentItem());
                            // The page is taken from the current item's section, so the load is
                            // relative to the page that item came from. For example, on item 0
                            // with section "3", page 2 is requested with tagUp 0.
                            page = Integer.parseInt(download.getSection());

                            if (viewPager.getCurrentItem() == 0 && page > 1 && !flag) {
                                tagUp = 0;
                                page--;
                                downloadData(type, thrId, tittype, 0);

                            } else if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && page < pagenum && !flag) {
                                tagUp = 1;
                                page++;
                                downloadData(type, thrId, tittype, 0);

                            }

                            flag = true;

                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:

                            flag = false;
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:

                            flag = true;
                            break;
                    }
                }


            }
        });
    }

    /**
     * Cleared when a drag starts and set on settle or after an idle check; see
     * onPageScrollStateChanged.
     */
    boolean flag = false;


    /**
     * Installs the application-wide callback that child views use when their inner sub-question
     * changes. Scring refreshes the collect state and, when pager is less than index, the comment
     * badge. It stores pager in the current item so that onPageSelected can restore it later. Each
     * page change replaces the callback.
     */
    private void chileScroll() {
        RendaVanApplication.mChilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question qus, int pager, int index) {


                showQuestionColl(qus);
                if (pager < index) {


                    if (qus.isShowstatus()) {
                        showNum(qus.getConmmentnum());

                    } else {
                        llComment.setVisibility(View.GONE);

                    }

                }
                questionLiat.get(nowPosition).setCileIndex(pager);
                cileIndex = pager;


            }

            @Override
            public void quexiao() {

            }
        };
    }

    /**
     * Fid is set when a comment is chosen through callbackForComment and is sent as fid by
     * uploadComment. String concatenation there turns a null Fid into the text "null".
     */
    QuestionComment commentObj;
    private String Fid;
    /**
     * Collect state of the question on screen. A tap flips it before the request is sent, and
     * collectionQuestion flips it back if the request fails.
     */
    boolean iscoll = false;


    /**
     * Clears the comment draft and copies the question's index, id and qbid into the fields that
     * the collect and comment requests read. It tells the host activity the new id, then sets the
     * collect icon and label.
     */
    private void showQuestionColl(Question question) {
        content = "";
        iscoll = question.iscoll();

        num = question.getIndex();
        tid = question.getId();
        kid = question.getQbid();
        setCallBackPid.setPid(tid);
        if (question != null) {
            if (question.iscoll()) {
                ivCollect.setImageResource(R.drawable.tikuyishoucang);
                tvCollect.setText("已收藏");

            } else {
                ivCollect.setImageResource(R.drawable.tikuweishoucang);
                tvCollect.setText("收藏");

            }


        } else {
            ivCollect.setImageResource(R.drawable.tikuweishoucang);
            tvCollect.setText("收藏");
        }


        // In "1" mode the label is the pager position plus one; otherwise it is the item's own
        // index plus one, so index 20 shows "21".
        if ("1".equals(qstatus)) {
            paperIndexText2.setText(viewPager.getCurrentItem() + 1 + "");

        } else {
            paperIndexText2.setText(question.getIndex()+ 1 + "");
        }


    }


    @OnClick({R.id.llCollect, R.id.llComment, R.id.llDialog, R.id.tvSize, R.id.tvMore})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {

            // thrId is sent as both lantype and ctype.
            case R.id.tvMore:
                bundle = new Bundle();
                bundle.putSerializable("type_obj", paperTitle);
                bundle.putString("lantype", thrId);
                bundle.putString("ptype", tittype);
                bundle.putString("ctype", thrId);
                PassagewayHandler.jumpActivity(getActivity(), PaperGridActivity.class, bundle);

                break;

            // The new state is passed on: 1 asks the server to add the collection and 0 to remove
            // it.
            case R.id.llCollect:
                if (iscoll) {
                    iscoll = false;
                    collectionQuestion(0);
                } else {
                    iscoll = true;
                    collectionQuestion(1);
                }
                break;

            // Only for logged-in users. The dialog opens with the saved draft in content. Empty
            // text is refused with a toast, a non-empty cancel clears the draft, and the Rlview
            // callback saves non-empty text as the draft so that reopening restores it.
            case R.id.llComment:

                if (User.isLogin(getActivity())) {
                    HuiFuDialog mHuiFuDialog = new HuiFuDialog(getActivity(), content);

                    mHuiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                    mHuiFuDialog.setCanceledOnTouchOutside(false);
                    mHuiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    mHuiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    mHuiFuDialog.showDialog(1);
                    mHuiFuDialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String paramString) {
                            if (paramString.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                                return;
                            }

                            uploadComment(paramString);

                        }
                    });
                    mHuiFuDialog.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String paramString) {
                            if (paramString == null) {
                                return;
                            }
                            if ("".equals(paramString)) {
                                return;
                            }

                            content = "";

                        }
                    });
                    mHuiFuDialog.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String paramString) {
                            if (paramString == null) {
                                return;
                            }
                            if ("".equals(paramString)) {
                                return;
                            }

                            content = paramString;

                        }
                    });
                }

                break;
            // Cycles A (16) to A+ (18) to A++ (20) and back to A, saving the size. A String event
            // is then posted in every case, even when the label matches none of the three.
            case R.id.tvSize:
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
            // In "1" mode the dialog lists the loaded items for jumping; otherwise it lists the
            // server's page ranges with currentpage marked.
            case R.id.llDialog:
                if ("1".equals(qstatus)) {
                    dialogTikuDatika = new DialogTikuZhuanXiang(getActivity(), questionLiat, viewPager.getCurrentItem());

                    dialogTikuDatika.setCanceledOnTouchOutside(true);
                    dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                    dialogTikuDatika.showDialog(1);
                    dialogTikuDatika.setOnClickListener(this);
                } else {

                    dialogQstatus = new DialogQstatus(getActivity(), backQuestionBean.getData().getSelectpage(), currentpage);

                    dialogQstatus.setCanceledOnTouchOutside(true);
                    dialogQstatus.setOnClickTag(this);
                    dialogQstatus.setStyle(R.style.ActionSheetDialogStyle);
                    dialogQstatus.showDialog(1);
                }

                break;
        }
    }

    DialogQstatus dialogQstatus;
    int start;

    /**
     * The parameter shadows the iscoll field, which is why the callbacks write
     * AnalysisFragment.this.iscoll. On success the flag is stored on the sub-question at
     * nowPosition and cileIndex, so the state survives paging away and back. On failure the field
     * is reset to (1 != iscoll): false after a failed add and true after a failed remove.
     */
    private void collectionQuestion(int iscoll) {


        String decode = null;
        Map<String, String> map = new HashMap<>();
        try {
            decode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"kid\":\"" + kid + "\",\"tid\":\"" + tid + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"iscoll\":\"" + String.valueOf(iscoll) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String tubiString2 = AesEncryptionUtil.encrypt(decode, "AES_KEY_16_BYTES", "0123456789ABCDEF");

        map.put("encode_mcaesdata", tubiString2);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTitColl(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean json) {

                if (json.getCode().equals("10000")) {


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

                    AnalysisFragment.this.iscoll = (1 != iscoll);
                    ToastUtil.showShort(getActivity(), json.getMsg());

                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

                AnalysisFragment.this.iscoll = (1 != iscoll);
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());

            }
        });


    }

    /**
     * 上传评论
     *
     * @param comment
     */
    private void uploadComment(String comment) {

        // The device id and handset info are sent along with the comment. This body is built from
        // BaseRequestBean through Gson, so its values are escaped as JSON, unlike the string-built
        // bodies above. On success the "backqbnotes" event is posted on the bus.
        PhoneInfoUtils phoneUtils = new PhoneInfoUtils(getContext());
        String device = phoneUtils.getIMEI(getContext());
        String phoneName = CommonUtils.getHandSetInfo(getContext());

        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.tid = tid;
            baseRequestBean.device = device;
            baseRequestBean.phonetype = phoneName;
            baseRequestBean.conten = TextHandler.getText(comment);
            baseRequestBean.fid = "" + Fid;


            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String tubiString2 = AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF");

        map.put("encode_mcaesdata", tubiString2);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean json) {
                if (json.getCode().equals("10000")) {

                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();


                    EventBus.getDefault().post("backqbnotes");

                } else {
                    Toast.makeText(getActivity(), json.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());

            }
        });
    }


    /**
     * Given to every PaperContentView. Choosing a comment there makes it the target of the next
     * reply through Fid.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment comment) {
            commentObj = comment;
            Fid = comment.getId();

        }
    };
    private String content = "";

    /**
     * Builds the page view for one item and passes it the comment callback and the pager itself.
     */
    public PaperContentView getContentView(Question mQuestionBean, int pos) {

        return PaperContentView.getContentView(getActivity(), mQuestionBean, pos, callbackForComment, 3, 0, viewPager);
    }

    /**
     * Caches one view per position in viewMap for the adapter's lifetime. destroyItem only
     * detaches a view, and instantiateItem reattaches it. The adapter also receives answer results
     * and mirrors them into the answer card.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {
        /**
         * 用Map保存视图
         */
        private Map<Integer, PaperContentView> viewMap = new HashMap<>();

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {

            PaperContentView view = null;
            // A cached view is reused instead of rebuilt, and the static PaperContentView.Type is
            // set to 1 before it is re-added.
            if (viewMap.containsKey(pos)) {

                view = viewMap.get(pos);
                PaperContentView.Type = 1;

            } else {
                view = getContentView(questionLiat.get(pos), pos);
                questionViewLiat.add(view);
                viewMap.put(pos, view);
            }

            // A cached view may still be attached to the pager, and addView throws if a view
            // already has a parent. Note that this clears every child of the pager, not just this
            // view.
            ViewPager padrent = (ViewPager) view.getParent();
            if (padrent != null) {
                padrent.removeAllViews();
            }
            // showDoing is called each time the page is attached, whether the view is new or
            // cached.
            view.showDoing();
            container.addView(view);
            view.seOnSetQuestionListener(this);

            return view;


        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        /**
         * Removes the view but keeps it in viewMap; a failure to remove is logged and ignored.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView(viewMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getCount() {

            return questionLiat.size();
        }

        /**
         * Finds every answer-card entry whose tid equals the question's id and sets its status: 4
         * while the question is being done, 3 if isNoSpeak, otherwise 1 when isRight and 2 when
         * not.
         */
        @Override
        public void onSetQuestion(Question question, boolean isRight) {

            for (int k = 0; k < datikaBeanList.size(); k++) {
                DatikaBean bean = datikaBeanList.get(k);
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (question.getId().equals(bean.getList().get(i).getTid())) {
                        Log.i("isdolx:", "Index:" + question.getIndex());
                        if (question.isDoing()) {
                            bean.getList().get(i).setType(4);
                        } else {
                            if (question.isNoSpeak()) {

                                bean.getList().get(i).setType(3);
                            } else if (isRight) {

                                bean.getList().get(i).setType(1);
                            } else {
                                bean.getList().get(i).setType(2);
                            }
                        }

                    }
                }
            }


        }

        @Override
        public void setInputShowExplain() {


        }
    }


    DialogTikuZhuanXiang dialogTikuDatika;

    /**
     * Called by the question-jump dialog. It moves the pager, starts at the first sub-question,
     * posts the item's id as a sticky NumEvent and shows the position plus one as the index.
     */
    @Override
    public void setOnClickListener(String tid, int postion) {
        viewPager.setCurrentItem(postion);
        nowPosition = postion;
        cileIndex = 0;
        this.tid = tid;
        num = postion;
        Question list = questionLiat.get(postion);
        EventBus.getDefault().postSticky(new NumEvent(list.getId(), 0, false));

        dialogTikuDatika.dismiss();
        paperIndexText2.setText(postion + 1 + "");
        Log.e("点击的tid:" + this.tid, "num:" + postion);
    }

    int postion;

    /**
     * Called by the page chooser. It closes the dialog and reloads, replacing the loaded items,
     * only when the chosen page differs from the current one.
     */
    @Override
    public void setCallBackNum(String num, int page) {
        dialogQstatus.dismiss();
        if (page != this.page) {
            this.page = page;
            downloadData(type, thrId, tittype, 1);
        }

    }


    /**
     * Total number of server pages, read from the response in setDataPager. At the default of 1,
     * scrolling past the last item cannot request another page.
     */
    private int pagenum = 1;


    /**
     * The host must be a PaperSpecialActivity that implements setCallBackPid; otherwise the casts
     * throw ClassCastException. These fields are set here, before onCreateViewLazy uses them for
     * the first download.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setCallBackPid = (setCallBackPid) getActivity();
        PaperSpecialActivity act = (PaperSpecialActivity) activity;
        type = act.getType();
        tittype = act.getTittype();
        thrId = act.getThrId();
    }


    setCallBackPid setCallBackPid;

    /**
     * Implemented by the host activity; showQuestionColl calls setPid with the id of each question
     * shown.
     */
    public interface setCallBackPid {
        void setPid(String pid);

        void setFinishActivity();
    }


    // 停止其他页面的音频
    private void stopAudio(int position) {
        // Calls onStop on every cached view except the selected one. If that item's explain
        // contains ".mp3" within its last five characters, a "stopplay" broadcast goes to the
        // receiver registered in initActivity; "x/a.mp3" matches, for example. An error such as a
        // null explain only skips that entry.
        for (Map.Entry<Integer, PaperContentView> entry : mAdapter.viewMap.entrySet()) {
            int i = entry.getKey();
            if (position != i) {
                try {
                    entry.getValue().onStop();
                    if (questionLiat.get(i).getExplain().length() > 5 && questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5, questionLiat.get(i).getExplain().length()).indexOf(".mp3") != -1) {
                        Intent intent = new Intent();
                        intent.setAction("stopplay");
                        getActivity().sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Reads a number sent as a JSON string. An empty string becomes null, and text that is not an
     * integer becomes JsonSyntaxException. Writing passes the number through unchanged.
     */
    private static TypeAdapter<Number> IntTypeAdapter = new TypeAdapter<Number>() {

        @Override

        public void write(JsonWriter out, Number value) throws IOException {

            out.value(value);

        }


        @Override

        public Number read(JsonReader in) throws IOException {

            try {

                String result = in.nextString();

                if ("".equals(result)) {

                    return null;

                }

                return Integer.parseInt(result);

            } catch (NumberFormatException e) {

                throw new JsonSyntaxException(e);

            }

        }

    };

    // 判断两种题型是否归入答题卡的同一组
    public boolean getExercisesSameType(int qType, int lastType) {
        // Groups the paired types into families: 1/17, 4 and 11 to 15, 18/27, 34/39, 6/16, 7/8,
        // 24/25, 30/38, 31/40 and 10/19. Any other type matches only itself. So (17, 1) and (25,
        // 24) are the same, as is (3, 3), while (3, 5) is not. The test works in both directions.
        boolean isSame = false;
        switch (qType) {
            case 1:
            case 17:
                if (lastType == 1 || lastType == 17) {
                    isSame = true;
                }
                break;
            case 4:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                if (lastType == 4 || lastType == 11 || lastType == 12 || lastType == 13 || lastType == 14 || lastType == 15) {
                    isSame = true;
                }
                break;
            case 18:
            case 27:
                if (lastType == 18 || lastType == 27) {
                    isSame = true;
                }
                break;
            case 34:
            case 39:
                if (lastType == 34 || lastType == 39) {
                    isSame = true;
                }
                break;
            case 6:
            case 16:
                if (lastType == 6 || lastType == 16) {
                    isSame = true;
                }
                break;
            case 7:
            case 8:
                if (lastType == 7 || lastType == 8) {
                    isSame = true;
                }
                break;
            case 24:
            case 25:
                if (lastType == 24 || lastType == 25) {
                    isSame = true;
                }
                break;
            case 30:
            case 38:
                if (lastType == 30 || lastType == 38) {
                    isSame = true;
                }
                break;
            case 31:
            case 40:
                if (lastType == 31 || lastType == 40) {
                    isSame = true;
                }
                break;
            case 10:
            case 19:
                if (lastType == 10 || lastType == 19) {
                    isSame = true;
                }
                break;


            default:

                if (lastType == qType) {
                    isSame = true;
                }

                break;
        }

        return isSame;


    }

    /**
     * Receives every String posted on the default bus while the fragment is registered, including
     * the font-size and "backqbnotes" events posted here, and ignores them.
     */
    @Subscribe
    public void onEvent(String cuo) {

    }
}
