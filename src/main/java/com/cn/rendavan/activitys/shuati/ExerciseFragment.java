/*
 * Loads exercise questions from the server, turns them into Question objects and shows one big
 * question per ViewPager page, with a bottom bar for collecting, commenting, jumping between items
 * and changing text size. onAttach copies the request parameters from the host activity,
 * onCreateViewLazy binds the views, registers with EventBus and calls initActivity, whose
 * downloadData request feeds setDataPager (which builds questionLiat, the adapter and the current
 * page) and then getJsonData (which groups status entries into datikaBeanList). When qstatus is
 * "0", reaching the first or last page loads the neighbouring server page, and tagUp decides
 * whether that page is prepended or appended. nowPosition, cileIndex, tid, page and start are
 * shared by the pager listeners, the dialogs and the requests. When the view is destroyed,
 * qbdorecord sends the last viewed page and question id to the server.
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
import com.cn.rendavan.dialog.DialogZhuanXiang;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExerciseFragment extends BaseLazyFragment implements DialogTikuZhuanXiang.setOnClickListener, DialogQstatus.setOnClickTag {
    /**
     * Set by callbackForComment when a comment is chosen in a page view, and only stored here.
     */
    QuestionComment commentObj;
    /**
     * qbid of the question last passed to showQuestionColl, sent as "kid" when collecting.
     */
    public String kid;
    /**
     * Index of the displayed question, set by showQuestionColl and by the item dialog callback.
     */
    int num;
    /**
     * thrId, tittype and type are copied from PaperSpecialActivity in onAttach, before the first
     * download, and are sent with every list and record request.
     */
    private String thrId;
    private String tittype;
    private String type;
    /**
     * Id of the comment picked through callbackForComment, sent as fid by uploadComment. Until one
     * is picked, Fid + "" sends the text "null".
     */
    private String Fid;

    @BindView(R.id.ViewPager)
    ViewPager viewPager;

    /**
     * Total number of server pages, read from the response when qstatus is "0". It is the upper
     * bound for loading the next page and starts at 1, so no next page loads until a response sets
     * it.
     */
    private int pagenum = 1;
    /**
     * 1-based server page sent in the next list request and in qbdorecord. Scrolling and the
     * dialogs change it before a reload.
     */
    private int page = 1;
    /**
     * Pager index to show after a paging load (tag 0): the last item of a prepended page, or the
     * first item of an appended page.
     */
    int postion;
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    /**
     * Draft comment text kept between openings of HuiFuDialog. showQuestionColl clears it whenever
     * another question is shown.
     */
    private String content = "";
    DialogTikuZhuanXiang dialogTikuDatika;
    DialogQstatus dialogQstatus;
    private PagerContentAdapter mAdapter;
    /**
     * Taken from each list response. "0" enables section paging and DialogQstatus; "1" numbers
     * items by pager index and uses DialogTikuZhuanXiang.
     */
    private String qstatus;

    private PaperTitle paperTitle;
    /**
     * Id of the current sub-question, used by the collect, comment and record requests.
     */
    String tid;

    /**
     * One entry per pager page. Each entry's questionList holds its sub-questions; for
     * single-question types the list holds the question itself, so questionList.get(0) is always
     * valid for them.
     */
    public List<Question> questionLiat;
    /**
     * Every PaperContentView the adapter has created, in creation order. stopAudio walks this
     * list.
     */
    private List<PaperContentView> questionViewLiat;
    /**
     * Pager index of the current big question. cileIndex below is the index of the current
     * sub-question inside it.
     */
    public int nowPosition = 0;
    public int cileIndex = 0;

    /**
     * Registered for the "stopplay" action in initActivity and unregistered in onDestroyViewLazy.
     */
    PaperAudioView.updatastatus mReceiver;
    private IntentFilter mIntentFilter;
    /**
     * Zero-based index into the response's selectpage list for the loaded server page. It is also
     * passed to DialogQstatus as the selected entry.
     */
    int currentpage = 0;
    /**
     * Last parsed list response. setDataPager, the resume dialog and DialogQstatus read it, so it
     * must be set before setDataPager runs.
     */
    TypetoBanktwoformalNewBean backQuestionBean;

    /**
     * Load mode of the last setDataPager call: 0 is a paging load, 1 shows the first item, 2 jumps
     * to the saved record.
     */
    int tag;
    @BindView(R.id.view)
    View view;
    Unbinder unbinder;
    @BindView(R.id.tvSize)
    TextView tvSize;

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_shuati);
        unbinder = ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        initUI();
    }

    /**
     * Sticky subscription, so the latest NumEvent is also delivered on registration. Only events
     * with id "1" update the comment count; the NumEvents setDataPager posts carry question ids
     * instead.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMsgEvent(NumEvent event) {
        if ("1".equals(event.getId())) {
            showNum(event.getNum());
        }
    }

    /**
     * Stored only so the tvMore click can pass it to PaperGridActivity.
     */
    public void setPaperTitle(PaperTitle paperTitle) {
        this.paperTitle = paperTitle;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    private void initUI() {
        initActivity();
    }

    /**
     * The lists are created before the listeners are installed and before the download, because
     * the callbacks read them. start = 0 lets the resume-record dialog appear after this first
     * load. Tag 1 makes setDataPager replace the list and open the first item. The size label maps
     * the saved size to the same labels the tvSize click cycles through: 18 is "A+", 20 is "A++"
     * and anything else is "A".
     */
    private void initActivity() {
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        setContentBoxListener();
        chileScroll();
        IntentFilter intentFilter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        getActivity().registerReceiver(mReceiver, intentFilter);
        start = 0;
        downloadData(type, thrId, tittype, 1);
        llComment.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }

    }

    /**
     * Builds the request JSON by string concatenation, encrypts it with AesEncryptionUtil and
     * posts it as encode_mcaesdata. On code "10000" it stores qstatus, shows the total count,
     * pulls the data.list array and passes it to setDataPager; any other code shows the server
     * message. The tag parameter shadows the field and is handed straight to setDataPager.
     */
    private void downloadData(String type, String thrId, String tittype, int tag) {
        Map<String, String> params = new HashMap<>();
        String strUrl = null;

        try {
            String _data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"type\":\"" + type + "\",\"tittype\":\"" + tittype + "\",\"thr\":\"" + thrId
                    + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            strUrl = _data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(strUrl, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTypeToBanknew(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // The response is converted to a JSON string once and used twice: for the typed
                // bean and for the raw JSONArray that setDataPager parses.
                String downData = new Gson().toJson(data);
                backQuestionBean = new Gson().fromJson(downData, TypetoBanktwoformalNewBean.class);
                if (backQuestionBean.getCode().equals("10000")) {
                    // qstatus must be set before setDataPager runs, because it decides how indexes
                    // and sections are assigned.
                    qstatus = backQuestionBean.getData().getQstatus();
                    paperIndexText.setText("/" + backQuestionBean.getData().getCount());
                    JSONArray list = null;
                    try {
                        JSONObject backQuestion = JsonHandle.getJSON(downData);
                        JSONObject data2 = JsonHandle.getJSON(backQuestion, "data");
                        list = JsonHandle.getArray(data2, "list");
                        if (list != null) {
                            setDataPager(list, tag);
                            // Runs after setDataPager because it rebuilds the groups from the
                            // updated questionLiat.
                            getJsonData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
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
     * Groups of status entries, rebuilt from questionLiat after every load and updated in place by
     * PagerContentAdapter.onSetQuestion.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    /**
     * Set true when the pager goes idle or settles, and false when a drag starts. A paging load is
     * therefore triggered at most once per drag.
     */
    boolean flag = false;
    /**
     * 0 only before the user has moved away from the initial load. While it is 0, setDataPager
     * offers the resume-record dialog; confirming it, paging loads and the page dialog all set it
     * to 1.
     */
    int start = 0;

    /**
     * Walks questionLiat in order and merges consecutive big questions whose types
     * getExercisesSameType puts in one group. Example: types 1, 17, 3 give one group holding the
     * entries of the first two questions, then a second group for type 3. Each entry records the
     * sub-question id and index, the big index i and the small index j.
     */
    private void getJsonData() {
        datikaBeanList.clear();
        // Holds the previous question's type for the comparison, starting at 0 for the first
        // question.
        int tag = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int questionType = question.getType();//题型
            // Only the last group is extended, so questions of the same type that are not adjacent
            // form separate groups.
            if (!getExercisesSameType(questionType, tag)) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());//答题卡标题
                List<DatikaBean.DatikaStatusBean> datikaStatusBeanList = new ArrayList<>();//答题卡list
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());//取的是小标号
                    // Every entry starts at type 4, the value onSetQuestion also uses for an item
                    // still being answered.
                    datikaStatusBean.setType(4);
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    datikaStatusBeanList.add(datikaStatusBean);
                }
                datikaBean.setList(datikaStatusBeanList);
                datikaBeanList.add(datikaBean);
            } else {
                DatikaBean datikaBean = null;
                datikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> datikaStatusBeanList = datikaBean.getList();//答题卡list
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setType(4);
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    datikaStatusBeanList.add(datikaStatusBean);
                }
                datikaBean.setList(datikaStatusBeanList);
            }
            tag = questionType;
        }
    }

    /**
     * Turns each element of list into a Question and merges the batch into questionLiat, then
     * rebuilds the adapter and selects a page. For tag 0 (paging), tagUp 0 prepends the batch and
     * selects its last item, which sits just before the old first item. Otherwise the batch is
     * appended and current + 1 is selected. Example: with 10 items on screen, at index 9, an
     * appended page selects index 10. For tag 1 or 2 the old list is cleared first.
     */
    public void setDataPager(JSONArray list, int tag) {
        this.tag = tag;
        // This local list shadows the field and collects only the new batch until the merge below.
        List<Question> questionLiat = new ArrayList<>();
        if (tag != 0) {
            this.questionLiat.clear();
            this.postion = 0;
        } else {
            if (list.length() > 0) {
                if (tagUp == 0) {
                    this.postion = list.length() - 1;
                } else {
                    this.postion = viewPager.getCurrentItem() + 1;
                }
            }
        }
        for (int i = 0; i < list.length(); i++) {
            try {
                // Each element is itself an array: element 0 is the parent question's JSON, and
                // the whole array also supplies the sub-questions.
                JSONArray listson = list.getJSONArray(i);
                JSONObject questionObject = JsonHandle.getJSON(listson, 0);
                Question questionBig = new Question(questionObject);
                // With section paging, each big question gets index = start of the current page +
                // i - 1, and its section is the current page number. Example: start 21 and i 0
                // give index 20, which showQuestionColl displays as "21". The section is parsed
                // back on scroll to learn which server page an item came from.
                if ("0".equals(qstatus)) {
                    if (backQuestionBean.getData().getSelectpage().size() > 0) {
                        pagenum = Integer.valueOf(backQuestionBean.getData().getPagenum());
                        // The server's page number is 1-based; for example "3" becomes index 2
                        // into selectpage.
                        currentpage = Integer.valueOf(backQuestionBean.getData().getCurrentpage()) - 1;
                        questionBig.setIndex(backQuestionBean.getData().getSelectpage().get(currentpage).getStart() + i - 1);
                        questionBig.setSection(backQuestionBean.getData().getCurrentpage());
                    } else {
                        currentpage = 0;
                        questionBig.setSection("0");
                    }
                } else {
                    questionBig.setSection("0");
                }
                // Grouped types wrap the parent in a ReadingQuestion, ListenQuestion or
                // MultiSelectQuestion and add sub-questions by walking listson from its last
                // element down to element 0. questionList therefore runs in reverse JSON order and
                // also contains a copy of the parent JSON.
                switch (questionBig.getType()) {
                    case 18:
                    case 3:
                    case 5:
                    case 22:
                    case 23:
                    case 31:
                    case 34:
                    case 35:
                    case 36:
                    case 37: {// 阅读理解
                        ReadingQuestion readingQuestion = new ReadingQuestion(questionBig);
                        for (int j = listson.length() - 1; j >= 0; j--) {
                            JSONObject questionObjectson = JsonHandle.getJSON(listson, j);
                            Question question = new Question(questionObjectson);
                            readingQuestion.questionList.add(question);
                        }
                        // When the saved record's qid matches a sub-question, nowPosition becomes
                        // its index i in this batch and cileIndex becomes j. If several match, the
                        // last match wins.
                        for (int j = 0; j < readingQuestion.questionList.size(); j++) {
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()
                                    && readingQuestion.questionList.get(j).getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                                this.nowPosition = i;
                                this.cileIndex = j;
                            }
                        }
                        questionLiat.add(readingQuestion);
                        break;
                    }
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 4: {// 听力理解
                        ListenQuestion listenQuestion = new ListenQuestion(questionBig);
                        for (int j = listson.length() - 1; j >= 0; j--) {
                            JSONObject questionObjectson = JsonHandle.getJSON(listson, j);
                            Question question = new Question(questionObjectson);
                            listenQuestion.questionList.add(question);
                        }
                        for (int j = 0; j < listenQuestion.questionList.size(); j++) {
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()
                                    && listenQuestion.questionList.get(j).getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                                this.nowPosition = i;
                                this.cileIndex = j;
                            }
                        }
                        questionLiat.add(listenQuestion);
                        break;
                    }
                    case 25: {
                        // 多项选择题
                        MultiSelectQuestion multiSelectQuestion = new MultiSelectQuestion(questionBig);
                        for (int j = listson.length() - 1; j >= 0; j--) {
                            JSONObject questionObjectson = JsonHandle.getJSON(listson, j);
                            Question question = new Question(questionObjectson);
                            multiSelectQuestion.questionList.add(question);
                        }
                        for (int j = 0; j < multiSelectQuestion.questionList.size(); j++) {
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()
                                    && multiSelectQuestion.questionList.get(j).getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                                this.nowPosition = i;
                                this.cileIndex = j;
                            }
                        }
                        questionLiat.add(multiSelectQuestion);
                        break;
                    }
                    case 26: {
                        // 连线题
                        LineQuestion lineQuestion = new LineQuestion(questionBig);
                        // A line question is added as its own single sub-question, so callers can
                        // treat every page the same way.
                        lineQuestion.questionList.add(lineQuestion);
                        questionLiat.add(lineQuestion);
                        if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()
                                && lineQuestion.getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                            this.nowPosition = i;
                            this.cileIndex = 0;
                        }
                        break;
                    }
                    default: {
                        questionBig.questionList.add(questionBig);
                        questionLiat.add(questionBig);
                        if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()
                                && backQuestionBean.getData().getDorecord().getQid().equals(questionBig.getId())) {
                            this.nowPosition = i;
                            this.cileIndex = 0;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Prepending keeps the earlier server page in front of the pages already loaded. For tag 1
        // or 2 the field was cleared above, so both branches leave exactly the new batch.
        if (tagUp == 0) {
            questionLiat.addAll(this.questionLiat);
            this.questionLiat = questionLiat;
        } else {
            this.questionLiat.addAll(questionLiat);
        }

        if (this.questionLiat.size() > 0) {
            llNodata.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            rlView.setVisibility(View.GONE);
        }
        // A paging load always opens the selected page at its first sub-question. finalTag freezes
        // the value for the adapter and for the dialog callback below.
        if (tag == 0) {
            cileIndex = 0;
        }
        int finalTag = cileIndex;
        // A new adapter is created on every load, so all page views are rebuilt. Each page it
        // creates opens at sub-question finalTag.
        mAdapter = new PagerContentAdapter(finalTag);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(1);
        // Tag 1 shows the first item, tag 2 the saved record position and tag 0 the paging
        // position. Each branch posts a sticky NumEvent, so subscribers that register later still
        // receive the latest selection.
        if (1 == tag) {
            viewPager.setCurrentItem(0);
            Question question = this.questionLiat.get(0);
            showQuestionColl(question.questionList.get(0));
            EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));
        } else if (2 == tag) {
            viewPager.setCurrentItem(nowPosition);
            Question question = this.questionLiat.get(nowPosition);
            showQuestionColl(question.questionList.get(finalTag));
            EventBus.getDefault().postSticky(new NumEvent(question.getId(), finalTag, false));
        } else {
            viewPager.setCurrentItem(postion);
            Question question = this.questionLiat.get(postion);
            showQuestionColl(question.questionList.get(finalTag));
            EventBus.getDefault().postSticky(new NumEvent(question.getId(), finalTag, false));

        }
        // The dialog is offered only when the server has a saved record and start is still 0.
        // Dismissing it changes nothing.
        if (backQuestionBean.getData().getDorecord().getId() != 0 && start == 0) {//最后做题记录答题
            DialogZhuanXiang dialogZhuanXiang = new DialogZhuanXiang(getActivity(), "检测到上次刷题记录\n是否跳转到该位置");
            dialogZhuanXiang.setStyle(R.style.ActionSheetDialogStyle);
            dialogZhuanXiang.setCanceledOnTouchOutside(false);
            dialogZhuanXiang.setShoreListener(new DialogZhuanXiang.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    start = 1;
                    // With section paging, a record on the loaded page is shown directly.
                    // Otherwise page switches to the record's page and a tag 2 reload replaces the
                    // list and jumps to the matched item.
                    if (backQuestionBean.getData().getSelectpage().size() > 0) {
                        if (page == Integer.valueOf(backQuestionBean.getData().getDorecord().getPage())) {
                            viewPager.setCurrentItem(nowPosition);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            page = Integer.valueOf(backQuestionBean.getData().getDorecord().getPage());
                            downloadData(type, thrId, tittype, 2);
                        }
                    } else {
                        // Without sections the whole list is already loaded, so the pager jumps
                        // straight to the matched item.
                        viewPager.setCurrentItem(nowPosition);
                        Question question = ExerciseFragment.this.questionLiat.get(nowPosition);
                        EventBus.getDefault().postSticky(new NumEvent(question.getId(), finalTag, false));
                        mAdapter.notifyDataSetChanged();//再刷新
                    }
                }

                @Override//不跳转
                public void setShoreDismiss() {

                }

            });
            dialogZhuanXiang.show();
        }

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//反注册
        getActivity().unregisterReceiver(mReceiver);
        qbdorecord();
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }
    }

    /**
     * Collect state of the current question. A click flips it before the request is sent, and a
     * failed request restores it.
     */
    boolean iscoll = false;

    /**
     * The parameter of onPageScrollStateChanged is the ViewPager scroll state (0 idle, 1 dragging,
     * 2 settling), not a position. On idle with section paging, it reads the current item's
     * section as page. At the first item with page > 1 it loads the previous page; at the last
     * item with page < pagenum it loads the next. Example: at the last item of page 2 of 5, a drag
     * then idle sets page 3 and appends it.
     */
    private void setContentBoxListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {
                if ("0".equals(qstatus)) {
                    switch (position) {
                        case 0:
                            Question question = questionLiat.get(viewPager.getCurrentItem());
                            page = Integer.parseInt(question.getSection());
                            if (viewPager.getCurrentItem() == 0 && page > 1 && !flag) {
                                tagUp = 0;
                                page--;
                                start = 1;
                                downloadData(type, thrId, tittype, 0);
                            } else if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && page < pagenum && !flag) {
                                tagUp = 1;
                                page++;
                                start = 1;
                                downloadData(type, thrId, tittype, 0);
                            }
                            // Any idle state sets flag true, so repeated idle events without a new
                            // drag do not start another load.
                            flag = true;
                            break;
                        case 1:
                            flag = false;
                            break;
                        case 2:
                            flag = true;
                            break;
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                nowPosition = position;
                cileIndex = 0;
                Question question = questionLiat.get(position);
                if (position < questionLiat.size()) {
                    if (question.questionList.get(question.getCileIndex()).isShowstatus()) {
                        showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());//显示评论数
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                }
                showQuestionColl(question);//查看是否有收藏
                chileScroll();
                if (PaperAudioView.mediaPlayer != null) {
                    if (PaperAudioView.mediaPlayer.isPlaying()) {
                        PaperAudioView.mediaPlayer.pause();
                    }
                }
            }

        });
    }

    /**
     * Installs a static listener on the application, so only the latest fragment to call this
     * receives child-page events. Scring refreshes the collect and comment display for the
     * sub-question and stores chilPosition both on the current big question and in cileIndex, so
     * the collect, comment and record requests target that sub-question.
     */
    private void chileScroll() {
        RendaVanApplication.mChilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question question, int chilPosition, int count) {
                showQuestionColl(question);//查看是否有收藏
                if (question.isShowstatus()) {
                    showNum(question.getConmmentnum());//显示评论数
                } else {
                    llComment.setVisibility(View.GONE);
                }
                questionLiat.get(nowPosition).setCileIndex(chilPosition);
                cileIndex = chilPosition;
            }

            @Override
            public void quexiao() {

            }
        };
    }

    /**
     * Copies qbid, index, collect flag and id from the given question into the fields that the
     * collect, comment and record requests read, clears the comment draft and reports the id to
     * the host through setPid. With qstatus "1" the number shown is the pager index + 1; otherwise
     * it is the question's own 0-based index + 1.
     */
    private void showQuestionColl(Question question) {
        content = "";
        kid = question.getQbid();
        num = question.getIndex();
        iscoll = question.iscoll();
        tid = question.getId();//小标号
        setCallBackPid.setPid(tid);//回调值
        if (question != null && question.iscoll()) {
            ivCollect.setImageResource(R.drawable.tikuyishoucang);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.drawable.tikuweishoucang);
            tvCollect.setText("收藏");
        }
        if ("1".equals(qstatus)) {
            paperIndexText2.setText(String.valueOf(viewPager.getCurrentItem() + 1));
        } else {
            paperIndexText2.setText(String.valueOf(question.getIndex() + 1));
        }
    }

    /**
     * type 1 collects and 0 removes the collect, matching the calls in onViewClicked. On success
     * it sets the flag on questionLiat[nowPosition].questionList[cileIndex]. On a server error or
     * a network failure, iscoll is set to 1 != type, which undoes the optimistic flip: a failed
     * collect (type 1) leaves iscoll false.
     */
    private void collectionQuestion(int type) {
        Map<String, String> params = new HashMap<>();
        String strUrl = null;
        try {
            String _data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"kid\":\"" + kid + "\",\"tid\":\"" + tid + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"iscoll\":" +
                    "\"" + type + "\"}";
            strUrl = _data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(strUrl, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTitColl(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000")) {
                    if (1 == type) {
                        questionLiat.get(nowPosition).questionList.get(cileIndex).setIscoll(true);//true为收藏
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
                    iscoll = 1 != type;
                    ToastUtil.showShort(getActivity(), data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                iscoll = 1 != type;
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * Builds a BaseRequestBean with the device id, handset info, current tid, the text passed
     * through TextHandler and the chosen comment id. It serialises the bean with Gson, encrypts it
     * like the other requests and shows a toast with the result.
     */
    private void uploadComment(String text) {
        new PhoneInfoUtils(getContext());
        String deviceuuid = PhoneInfoUtils.getIMEI(getContext());
        String phonetype = CommonUtils.getHandSetInfo(getContext());
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.tid = tid;
            baseRequestBean.device = deviceuuid;
            baseRequestBean.phonetype = phonetype;
            baseRequestBean.conten = TextHandler.getText(text);
            baseRequestBean.fid = Fid + "";
            data = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });

    }

    /**
     * Shows the comment area whenever it is called. The count badge appears only for counts above
     * zero.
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

    @Override//显示哪一页
    public void setOnClickListener(String value, int postiton) {
        page = postiton + 1;
        viewPager.setCurrentItem(postiton);
        this.nowPosition = postiton;
        this.cileIndex = 0;
        this.tid = value;
        this.num = postiton;
        Question question = questionLiat.get(postiton);
        EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));
        dialogTikuDatika.dismiss();
        paperIndexText2.setText(String.valueOf(page));
        Log.e("点击的tid:" + tid, "num:" + postiton);
    }

    @Override//显示哪一页
    public void setCallBackNum(String value, int postion) {
        dialogQstatus.dismiss();
        page = postion;
        start = 1;
        tagUp = 1;
        downloadData(type, thrId, tittype, 1);
    }

    /**
     * Implemented by the host activity and cast in onAttach. setPid is called on every
     * showQuestionColl; setFinishActivity is not called in this class.
     */
    public interface setCallBackPid {
        void setPid(String pid);

        void setFinishActivity();
    }

    /**
     * Creates a page view through the PaperContentView factory. It passes the comment callback,
     * mode 1, the starting sub-question and the pager the view sits in.
     */
    public PaperContentView getContentView(Question question, int index, int cileIndex) {
        return PaperContentView.getContentView(getActivity(), question, index, callbackForComment, 1, cileIndex, viewPager);
    }

    /**
     * Remembers the picked comment, so the next uploadComment sends its id as fid.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment obj) {
            commentObj = obj;
            Fid = obj.getId();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setCallBackPid = (setCallBackPid) getActivity();
        PaperSpecialActivity mActivity = (PaperSpecialActivity) activity;
        this.type = mActivity.getType();
        this.tittype = mActivity.getTittype();
        this.thrId = mActivity.getThrId();
    }

    setCallBackPid setCallBackPid;
    /**
     * 0 makes a paging load prepend its batch and 1 makes it append; it starts at 1.
     */
    int tagUp = 1;

    /**
     * Caches each page view by position for the adapter's lifetime. destroyItem only detaches a
     * view, so returning to a page reuses the cached view with Type set to 1 instead of building
     * it again.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {

        private Map<Integer, PaperContentView> viewMap = new HashMap<>();
        int smallPostion;

        public PagerContentAdapter(int smallPostion) {
            this.smallPostion = smallPostion;
        }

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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PaperContentView contentView;
            if (viewMap.containsKey(position)) {
                contentView = viewMap.get(position);
                contentView.Type = 1;
            } else {
                contentView = getContentView(questionLiat.get(position), position, smallPostion);
                questionViewLiat.add(contentView);
                viewMap.put(position, contentView);
            }
            // A cached view may still have a parent, and ViewGroup.addView throws
            // IllegalStateException for a view that already has one, so the view is detached
            // before it is added.
            ViewPager parent = (ViewPager) contentView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(contentView);
            // The listener is set again on each instantiation, so answers on any page update
            // datikaBeanList.
            contentView.seOnSetQuestionListener(this);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setInputShowExplain() {
        }

        @Override
        public void onSetQuestion(Question question, boolean isCorrect) {
            for (int i = 0; i < datikaBeanList.size(); i++) {
                DatikaBean datikaBean = datikaBeanList.get(i);
                List<DatikaBean.DatikaStatusBean> list = datikaBean.getList();
                for (int j = 0; j < list.size(); j++) {
                    if (question.getId().equals(list.get(j).getTid())) {
                        if (question.isDoing()) {//设置正在作答
                            list.get(j).setType(4);
                        } else {
                            if (question.isNoSpeak()) {
                                list.get(j).setType(3);
                            } else {
                                if (isCorrect) {
                                    list.get(j).setType(1);
                                } else {
                                    list.get(j).setType(2);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.llCollect, R.id.llDialog, R.id.llComment, R.id.tvMore, R.id.tvSize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCollect:
                if (iscoll) {
                    iscoll = false;
                    collectionQuestion(0);
                } else {
                    iscoll = true;
                    collectionQuestion(1);
                }
                break;
            case R.id.llDialog://答题卡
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
            case R.id.llComment:
                // 点击评论
                if (User.isLogin(getActivity())) {
                    HuiFuDialog dialog = new HuiFuDialog(getActivity(), content);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.showDialog(1);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String text) {
                            // An empty text only shows a toast; any other text is uploaded for the
                            // current tid.
                            if (text.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                            } else {
                                uploadComment(text);
                            }
                        }
                    });
                    dialog.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String text) {//取消回掉
                            // Cancelling with text in the box clears the stored draft.
                            if (text != null && !"".equals(text)) {
                                content = "";
                            }
                        }
                    });
                    dialog.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String text) {
                            // Keeps the typed text as the draft, so reopening the dialog shows it.
                            if (text != null && !"".equals(text)) {
                                content = text;
                            }
                        }
                    });
                }
                break;
            case R.id.tvMore:
                Bundle bundle = new Bundle();
                bundle.putSerializable("type_obj", paperTitle);
                bundle.putString("lantype", thrId);
                bundle.putString("ptype", tittype);
                bundle.putString("ctype", thrId);
                PassagewayHandler.jumpActivity(getActivity(), PaperGridActivity.class, bundle);
                break;
            case R.id.tvSize:
                String textSize = tvSize.getText().toString().trim();
                if (textSize.equals("A")) {
                    tvSize.setText("A+");
                    SpUtil.setTextTkSize(18);

                } else if (textSize.equals("A+")) {
                    tvSize.setText("A++");
                    SpUtil.setTextTkSize(20);
                } else if (textSize.equals("A++")) {
                    tvSize.setText("A");
                    SpUtil.setTextTkSize(16);
                }
                EventBus.getDefault().post("变大");
                break;
        }
    }

    // 判断两种题型在答题卡中是否归为同一组
    public boolean getExercisesSameType(int type, int tag) {

        // Pairs of types share a group: 18/27, 1/17, 6/16, 7/8, 10/19, 34/39, 30/38, 31/40 and
        // 24/25; listening types 4 and 11–15 form one group. Any other type matches only itself.
        // Examples: (27, 18) is true, (18, 3) is false, (3, 3) is true.
        switch (type) {
            case 18:
            case 27:
                if (tag == 18 || tag == 27) {
                    return true;
                } else {
                    return false;
                }
            case 17:
            case 1:
                if (tag == 1 || tag == 17) {
                    return true;
                } else {
                    return false;
                }
            case 6:
            case 16:
                if (tag == 6 || tag == 16) {
                    return true;
                } else {
                    return false;
                }
            case 7:
            case 8:
                if (tag == 7 || tag == 8) {
                    return true;
                } else {
                    return false;
                }
            case 10:
            case 19:
                if (tag == 10 || tag == 19) {
                    return true;
                } else {
                    return false;
                }
            case 34:
            case 39:
                if (tag == 34 || tag == 39) {
                    return true;
                } else {
                    return false;
                }
            case 30:
            case 38:
                if (tag == 30 || tag == 38) {
                    return true;
                } else {
                    return false;
                }
            case 31:
            case 40:
                if (tag == 31 || tag == 40) {
                    return true;
                } else {
                    return false;
                }
            case 25:
            case 24:
                if (tag == 24 || tag == 25) {
                    return true;
                } else {
                    return false;
                }
            case 12:
            case 11:
            case 13:
            case 14:
            case 15:
            case 4:
                if (tag == 4 || tag == 11 || tag == 12 || tag == 13 || tag == 14 || tag == 15) {
                    return true;
                } else {
                    return false;
                }
            default:
                if (tag == type) {
                    return true;
                } else {
                    return false;
                }


        }
    }

    /**
     * Calls onStop on every created page view whose list position differs from index. For each
     * such position whose explain text is longer than 5 characters and ends with ".mp3" in its
     * last five, it broadcasts "stopplay". Example: "a/b.mp3" has last five characters "b.mp3", so
     * it triggers the broadcast.
     */
    private void stopAudio(int index) {
        for (int i = 0; i < questionViewLiat.size(); i++) {
            if (index != i) {
                try {
                    questionViewLiat.get(i).onStop();//滑动后暂停
                    if (questionLiat.get(i).getExplain().length() > 5) {
                        if (questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5, questionLiat.get(i).getExplain().length()).indexOf(".mp3") != -1) {
                            Intent intent = new Intent();
                            intent.setAction("stopplay");
                            getActivity().sendBroadcast(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends dotype 1 with the current type, tittype as "three", thrId as "four", page and tid as
     * qid, using the same encrypted form as the other requests. A success is ignored; a failure
     * shows a toast.
     */
    private void qbdorecord() {
        Map<String, String> params = new HashMap<>();
        String strUrl = null;
        try {
            String _data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"dotype\":\"" + 1 + "\",\"type\":\"" + type + "\",\"three\":\"" + tittype + "\",\"four\":" + "\"" + thrId
                    + "\",\"page\":" + "\"" + page + "\",\"qid\":" + "\"" + tid + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            strUrl = _data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(strUrl, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbdorecord(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * Receives String events, including the one posted by the tvSize click, and does nothing with
     * them.
     */
    @Subscribe //订阅事件
    public void onEvent(String state) {
    }

}
