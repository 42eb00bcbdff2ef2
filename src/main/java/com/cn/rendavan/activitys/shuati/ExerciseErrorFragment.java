/*
 * Shows the user's wrongly answered questions of one type as pages in a ViewPager, and lets the
 * user browse, jump via an answer-sheet dialog, comment, resize text and remove questions from the
 * error list. onAttach reads the type id from the host activity, and onCreateViewLazy binds views
 * and registers for EventBus before initActivity starts the download. The server response goes to
 * setDataPager, which fills questionLiat (one entry per page, each holding its sub-questions in
 * questionList), builds the adapter and numbers every sub-question. nowPosition, cileIndex, tid
 * and num track the current page, sub-question, id and global index, and both the pager listener
 * and the answer sheet update them.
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
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperForQuestionErrorInTypeActivity;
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
import com.cn.rendavan.dialog.DialogTikuDatika;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.UpDataErroDialog;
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

/**
 * Also acts as the answer-sheet dialog's click listener; onAttach casts the host activity, so the
 * host must be a PaperForQuestionErrorInTypeActivity that also implements setCallBackTestPid.
 */
public class ExerciseErrorFragment extends BaseLazyFragment implements DialogTikuDatika.setOnClickListener {

    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.ViewPager)
    ViewPager ViewPager;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.llBotton)
    LinearLayout llBotton;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvSize)
    TextView tvSize;
    /**
     * Filter for the "stopplay" broadcast; mReceiver is registered with it in initActivity and
     * unregistered in onDestroyViewLazy.
     */
    private IntentFilter mIntentFilter;
    PaperAudioView.updatastatus mReceiver;
    Unbinder unbinder;

    /**
     * Host activity callback: receives the current question id and is asked to finish when no
     * questions remain.
     */
    setCallBackTestPid setCallBackPid;
    /**
     * One entry per pager page; a grouped question (reading, listening, multi-select) keeps its
     * sub-questions in questionList, while a single question lists itself there.
     */
    public List<Question> questionLiat;
    private List<PaperContentView> questionViewLiat;


    /**
     * Index of the shown sub-question within the current page, as reported by the page's child
     * scroll callback or the answer sheet.
     */
    public int cileIndex;
    public int nowPosition = 0;
    public int index;
    /**
     * Id of the comment picked in a page's comment list; it is sent as the reply target in
     * uploadComment.
     */
    private String Fid;
    /**
     * Type id read from the host in onAttach and passed to downloadData.
     */
    private String mTid;
    String tid;
    DialogTikuDatika dialogTikuDatika;
    PagerContentAdapter pagerContentAdapter;
    /**
     * Answer-sheet groups rebuilt by getJsonData; onSetQuestion updates the status of their
     * entries in place.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    /**
     * Global zero-based index of the current sub-question, as assigned by updatNum.
     */
    int num;
    /**
     * Draft comment text kept between openings of the comment dialog; showQuestionColl clears it
     * on every question change.
     */
    private String content = "";
    QuestionComment commentObj;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shuati_error);
        // Views are bound before initUI because initActivity writes to several bound views at
        // once.
        unbinder = ButterKnife.bind(this, getContentView());
        // Registering here delivers any sticky NumEvent already posted straight to onMsgEvent.
        EventBus.getDefault().register(this);
        initUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        initActivity();
    }

    private void initActivity() {

        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        // The child listener is installed before the asynchronous download, so it exists once
        // pages are built.
        chileScroll();
        downloadData(mTid);
        setContentBoxListener();
        paperIndexText2.setText(String.valueOf(1));
        mIntentFilter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        getActivity().registerReceiver(mReceiver, mIntentFilter);
        llComment.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        // Maps the stored text size to the label: 18 gives "A+", 20 gives "A++", and any other
        // value gives "A". This matches the cycle in onViewClicked.
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }


    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Releases the ButterKnife bindings, the receiver registered in initActivity and the
        // application-wide listener, which would otherwise keep this fragment reachable.
        unbinder.unbind();
        getActivity().unregisterReceiver(mReceiver);
        RendaVanApplication.mChilPageListener = null;
    }

    /**
     * Installs a listener in a static field on the application; pages call Scring when the visible
     * sub-question inside a page changes. It is reinstalled on each page selection.
     */
    private void chileScroll() {

        RendaVanApplication.mChilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question mQuestion, int cileIndex, int pisision) {
                // showQuestionColl overwrites this label right away with the question's global
                // index plus one.
                paperIndexText2.setText(String.valueOf(cileIndex + 1));
                showQuestionColl(mQuestion);
                if (mQuestion.isShowstatus()) {
                    showNum(mQuestion.getConmmentnum());
                } else {
                    llComment.setVisibility(View.GONE);
                }
                // Storing the sub-index on the page's Question lets onPageSelected and deleteItem
                // return to the same sub-question.
                questionLiat.get(nowPosition).setCileIndex(cileIndex);
                ExerciseErrorFragment.this.cileIndex = cileIndex;

            }

            @Override
            public void quexiao() {

            }
        };

    }


    /**
     * Builds the answer-sheet groups by merging consecutive pages that share a type. For example,
     * page types [3, 3, 7] give two groups: the first holds every sub-question of pages 0 and 1,
     * the second those of page 2. Each entry keeps its page (bigIndex) and sub-question
     * (smallIndex) so a tap can navigate back to it.
     */
    private void getJsonData() {
        datikaBeanList.clear();
        int position = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int type = question.getType();
            // position starts at 0, so the first page opens a new group unless its type is 0; a
            // later page opens a new group whenever its type differs from the previous one.
            if (position != type) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> data = new ArrayList<>();
                for (int k = 0; k < question.questionList.size(); k++) {
                    DatikaBean.DatikaStatusBean bean = new DatikaBean.DatikaStatusBean();
                    bean.setTid(question.questionList.get(k).getId());
                    bean.setNum(question.questionList.get(k).getIndex());
                    bean.setType(question.questionList.get(k).getFlagType());
                    bean.setBigIndex(i);
                    bean.setSmallIndex(k);
                    data.add(bean);
                }
                datikaBean.setList(data);
                datikaBeanList.add(datikaBean);
            } else {
                DatikaBean mDatikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> list = mDatikaBean.getList();
                for (int k = 0; k < question.questionList.size(); k++) {
                    DatikaBean.DatikaStatusBean bean = new DatikaBean.DatikaStatusBean();
                    bean.setNum(question.questionList.get(k).getIndex());
                    bean.setTid(question.questionList.get(k).getId());
                    bean.setType(question.questionList.get(k).getFlagType());
                    bean.setBigIndex(i);
                    bean.setSmallIndex(k);
                    list.add(bean);
                }
                mDatikaBean.setList(list);
            }
            position = type;

        }
    }


    /**
     * Classifies a question's answer state: 4 when nothing was answered, the right list is empty,
     * or the type is 26. Otherwise it is 3 when the option check returns 1. Failing that, the loop
     * sets 1 or 2 for every right answer in turn, so only the last one counts. For example, right
     * answers ["A","B"] with answer "A" give 2.
     */
    public int getType(Question question) {
        int type = 4;
        if (question.getDoanswer() == null || "".equals(question.getDoanswer())) {
            return type;
        }
        if (question.getRightList().size() > 0) {
            if (26 == question.getType()) {
                new LineQuestion(question);
            } else {
                if (getType(question.getType(), question.getAnswerList()) == 0) {
                    for (String right : question.getRightList()) {
                        if (right.equals(question.getDoanswer())) {
                            type = 1;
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
     * Same classification as the Question overload, taking the type, given answer, right answers
     * and options as separate arguments.
     */
    public int getType(int type, String doAnswer, List<String> rightList, List<String> folowOption) {

        int ftype = 4;

        if (doAnswer == null || "".equals(doAnswer)) {
            return ftype;
        }

        if (rightList.size() > 0) {
            if (getType(type, folowOption) == 0) {
                for (String right : rightList) {
                    if (right.equals(doAnswer)) {
                        ftype = 1;
                    } else {
                        ftype = 2;
                    }
                }
            } else {
                ftype = 3;
            }
        }
        return ftype;
    }

    /**
     * Returns 1 only for the listed types when the option list is a single empty string, because a
     * list holding one "" prints as "[]". Every other list, and every unlisted type, gives 0;
     * callers then report 3 for a 1 result.
     */
    public int getType(int type, List<String> folowOption) {
        int ftype = 1;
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
            case 27:
            case 31:
            case 34:
            case 35:
            case 36:
            case 37:
            case 39:
                if (folowOption.size() == 1 && "[]".equals(folowOption.toString())) {

                    ftype = 1;
                } else {
                    ftype = 0;
                }

                break;
            default:
                ftype = 0;
        }
        return ftype;
    }


    /**
     * 更新题号
     */
    public void updatNum() {
        // Assigns consecutive global indices across all pages. For example, pages with 3 and 2
        // sub-questions get indices 0 to 4, and the total label becomes "/5".
        int number = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question questiontest = questionLiat.get(i);
            for (int j = 0; j < questiontest.questionList.size(); j++) {
                questiontest.questionList.get(j).setIndex(number);
                number++;
            }
        }
        paperIndexText.setText("/" + number);
    }


    /**
     * 提交评论
     */
    private void uploadComment(String content) {
        new PhoneInfoUtils(getContext());
        String device = PhoneInfoUtils.getIMEI(getContext());
        String phonetype = CommonUtils.getHandSetInfo(getContext());
        Map<String, String> maps = new HashMap<>();
        String signcode;
        // 加密
        try {
            //创建一个JavaBean对象
            BaseRequestBean bean = new BaseRequestBean();
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = (User.getToken(getActivity()));
            bean.tid = (tid);
            bean.device = (device);
            bean.phonetype = (phonetype);
            bean.conten = (TextHandler.getText(content));
            bean.fid = "" + Fid;
            Gson gson = new Gson();
            signcode = gson.toJson(bean);

        } catch (Exception e) {
            e.printStackTrace();
            signcode = null;
        }
        String data = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");//AES加密
        maps.put("encode_mcaesdata", data);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("backqbnotes");
                } else {
                    Toast.makeText(getActivity(), baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }


    /**
     * Sticky, so the latest NumEvent also arrives when this fragment registers later; only events
     * with id "1" show the comment bar.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent event) {
        if ("1".equals(event.getId())) {
            showNum(event.getNum());
        }
    }

    /**
     * 显示评论
     */
    public void showNum(int number) {
        llComment.setVisibility(View.VISIBLE);
        if (number > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.valueOf(number));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }

    /**
     * 答题卡点击回调
     */
    @Override
    public void setOnClickListener(String tid, int bigIndex, int smallInde, int num) {
        ViewPager.setCurrentItem(bigIndex);
        pagerContentAdapter.notifyDataSetChanged();
        this.nowPosition = bigIndex;
        this.cileIndex = smallInde;
        this.tid = tid;
        this.num = num;
        Question question =  questionLiat.get(bigIndex);
        EventBus.getDefault().postSticky(new NumEvent(question.getId(), smallInde, false));
        dialogTikuDatika.setNum(num);
        dialogTikuDatika.dismiss();
        paperIndexText2.setText(String.valueOf(num + 1));
        Log.e("点击的tid:" + this.tid, "bigIndex:" + bigIndex + "smallInde:" + smallInde + "num:" + num);
    }


    /**
     * tvSize cycles A, A+, A++ and back, storing 16, 18 or 20 and posting "变大" so listeners can
     * restyle. llDetial deletes the current item, llComment opens the comment dialog for logged-in
     * users, and llDialog opens the answer sheet.
     */
    @OnClick({R.id.llComment, R.id.llDialog, R.id.llDetial, R.id.tvSize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.llDetial:
                deleteItem();
                break;
            case R.id.llComment:
                if (User.isLogin(getActivity())) {
                    // The dialog opens with the saved draft, and the cleared window flags let the
                    // soft keyboard show and resize the dialog.
                    HuiFuDialog dialog = new HuiFuDialog(getActivity(), content);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//把这个flags清空
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.showDialog(1);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String content) {
                            // An empty submission shows a prompt and sends nothing.
                            if (content.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                                return;
                            }
                            uploadComment(content);
                        }
                    });
                    dialog.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String content) {
                            if (content != null && !"".equals(content)) {
                                ExerciseErrorFragment.this.content = "";
                            }
                        }
                    });
                    // Keeps any non-empty text as the draft for the next opening of the dialog.
                    dialog.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String content) {
                            if (content != null && !"".equals(content)) {
                                ExerciseErrorFragment.this.content = content;
                            }
                        }
                    });
                }
                break;
            case R.id.llDialog:
                // Rebuilds the groups first so the sheet reflects the current status of each
                // question.
                getJsonData();
                dialogTikuDatika = new DialogTikuDatika(getActivity(), datikaBeanList, 0);
                dialogTikuDatika.setNum(num);
                dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuDatika.showDialog(1);
                dialogTikuDatika.setCanceledOnTouchOutside(true);
                dialogTikuDatika.setOnClickListener(this);
                break;
        }
    }

    /**
     * Runs before onCreateViewLazy, so mTid is set when initActivity passes it to downloadData. A
     * host of another type causes a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setCallBackPid = (setCallBackTestPid) ExerciseErrorFragment.this.getActivity();
        mTid = ((PaperForQuestionErrorInTypeActivity) activity).getmTid();
    }

    /**
     * setTextPid receives the id of each question as it is shown; setTextFinishActivity is called
     * after the last question is removed.
     */
    public interface setCallBackTestPid {
        void setTextPid(String pid);

        void setTextFinishActivity();
    }


    /**
     * Builds the request JSON by string concatenation from the sign code, key, token, type id and
     * language id. It then AES-encrypts it the same way as uploadComment. On code "10000" the
     * "data" array is turned into pages and the answer sheet is built; any other code shows the
     * server message.
     */
    private void downloadData(String type_id) {
        Map<String, String> maps = new HashMap<>();
        String signcode;
        // 加密
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"type\":\"" + type_id + "\"," +
                    "\"lan\":\"" + SpUtil.getLanguageId() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            signcode = null;
        }

        String data = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");//AES加密
        maps.put("encode_mcaesdata", data);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getType2Tit(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {

                // The typed response is written back to JSON with Gson so JsonHandle can read its
                // "data" array.
                String bean1 = new Gson().toJson(baseSupBean);
                JSONObject obj = JsonHandle.getJSON(bean1);
                String code = JsonHandle.getString(obj, "code");//响应状态码
                String msg = JsonHandle.getString(obj, "msg");//返回信息
                if (code.equals("10000")) {
                    JSONArray data = JsonHandle.getArray(obj, "data");
                    setDataPager(data);
                    getJsonData();
                } else {
                    ToastUtil.show(getActivity(), msg);
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }

    /**
     * Each element of data is an array of questions for one page, and the first question's type
     * picks the container. Reading, listening and multi-select containers are built from the first
     * question and then receive every question of the array, the first included. Type 26 and all
     * other types use only the first element and list themselves as their sole sub-question.
     */
    public void setDataPager(JSONArray data) {

        for (int i = 0; i < data.length(); i++) {
            try {

                JSONArray jSONArray = data.getJSONArray(i);
                Question mQuestion = new Question(JsonHandle.getJSON(jSONArray, 0));
                int type = mQuestion.getType();
                switch (type) {
                    case 3:
                    case 5:
                    case 18:
                    case 22:
                    case 23:
                    case 31:
                    case 34:
                    case 35:
                    case 36:
                    case 37: {
                        ReadingQuestion readQuestion = new ReadingQuestion(mQuestion);
                        for (int j = 0; j < jSONArray.length(); j++) {
                            mQuestion = new Question(JsonHandle.getJSON(jSONArray, j));
                            readQuestion.questionList.add(mQuestion);
                        }
                        questionLiat.add(readQuestion);
                        break;
                    }
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        ListenQuestion questiontest = new ListenQuestion(mQuestion);
                        for (int j = 0; j < jSONArray.length(); j++) {
                            mQuestion = new Question(JsonHandle.getJSON(jSONArray, j));
                            questiontest.questionList.add(mQuestion);
                        }
                        questionLiat.add(questiontest);
                        break;
                    case 25: {
                        MultiSelectQuestion MultisQuestion = new MultiSelectQuestion(mQuestion);
                        for (int j = 0; j < jSONArray.length(); j++) {
                            mQuestion = new Question(JsonHandle.getJSON(jSONArray, j));
                            MultisQuestion.questionList.add(mQuestion);
                        }
                        questionLiat.add(MultisQuestion);
                        break;
                    }
                    case 26: {  //连线题
                        LineQuestion sQuestion = new LineQuestion(mQuestion);
                        sQuestion.questionList.add(sQuestion);
                        questionLiat.add(sQuestion);
                        break;
                    }
                    default: {
                        mQuestion.questionList.add(mQuestion);
                        questionLiat.add(mQuestion);
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pagerContentAdapter = new PagerContentAdapter();
        ViewPager.setAdapter(pagerContentAdapter);
        // Keeps one page on each side of the current one alive.
        ViewPager.setOffscreenPageLimit(1);
        if (questionLiat.size() > 0) {
            Question lQuestion = questionLiat.get(0);
            showQuestionColl(lQuestion.questionList.get(0));
        }
        // Numbering runs after the first question is shown, so that first label uses the index the
        // question had when it was parsed.
        updatNum();
    }

    private void setContentBoxListener() {
        // On each page change it restores the page's saved sub-question, stops every other cached
        // page view and shows or hides the comment bar per question. It then reinstalls the child
        // listener and stops other pages' audio.
        ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ExerciseErrorFragment.this.nowPosition = position;
                Question lQuestion = questionLiat.get(position);
                showQuestionColl(lQuestion.questionList.get(lQuestion.getCileIndex()));
                for (int i = 0; i < questionLiat.size(); i++) {
                    if (position != i && pagerContentAdapter.viewMap.containsKey(i)) {
                        try {
                            pagerContentAdapter.viewMap.get(i).onStop();
                        } catch (Exception e) {
                        }
                    }
                }
                if (lQuestion.questionList.get(lQuestion.getCileIndex()).isShowstatus()) {
                    showNum(lQuestion.questionList.get(lQuestion.getCileIndex()).getConmmentnum());
                } else {
                    llComment.setVisibility(View.GONE);
                }
                chileScroll();
                stopAudio(position);


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Passed to every page view; the picked comment becomes the reply target for the next upload.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment userComment) {
            commentObj = userComment;
            Fid = userComment.getId();
        }
    };


    /**
     * Makes the given sub-question current: it clears the draft, takes its global index and id,
     * shows index plus one and reports the id to the host.
     */
    private void showQuestionColl(Question mQuestion) {
        content = "";
        num = mQuestion.getIndex();
        tid = mQuestion.getId();
        paperIndexText2.setText(String.valueOf(mQuestion.getIndex() + 1));
        setCallBackPid.setTextPid(tid);
    }


    /**
     * On a page with several sub-questions, only the current one is removed and the sub-index is
     * clamped. For example, with 3 sub-questions, deleting index 2 leaves index 1, while deleting
     * index 0 keeps 0. A single-question page is removed whole. It then renumbers and shows the
     * current question, or asks the host to finish once the list is empty.
     */
    public void deleteItem() {
        if (nowPosition < questionLiat.size()) {
            Question mQ1 = questionLiat.get(nowPosition);
            if (mQ1.questionList.size() > 1) {
                Question.deleteErrorQuestion(getActivity(), mQ1.questionList.get(mQ1.getCileIndex()));
                int num = mQ1.getCileIndex();
                mQ1.questionList.remove(mQ1.getCileIndex());
                if (num >= mQ1.questionList.size()) {
                    mQ1.setCileIndex(mQ1.questionList.size() - 1);
                } else {
                    mQ1.setCileIndex(num);
                }
            } else {
                Question.deleteErrorQuestion(getActivity(), mQ1);
                questionLiat.remove(nowPosition);
            }
            pagerContentAdapter.notifyDataSetChanged();
            // Sticky, so a page view created later by the rebuild still receives the new
            // sub-index.
            EventBus.getDefault().postSticky(new NumEvent(mQ1.getId(), mQ1.getCileIndex(), false));
            setContentBoxListener();
            if (questionLiat.size() > 0) {
                updatNum();
                Question mQ2 = questionLiat.get(nowPosition);
                showQuestionColl(mQ2.questionList.get(mQ2.getCileIndex()));
            } else {
                setCallBackPid.setTextFinishActivity();
            }
        }
    }

    /**
     * 停止多余的音频
     */
    private void stopAudio(int position) {
        for (int i = 0; i < questionLiat.size(); i++) {
            if (position != i && pagerContentAdapter.viewMap.containsKey(i)) {
                try {
                    pagerContentAdapter.viewMap.get(i).onStop();
                    if (questionLiat.get(i).getExplain().length() > 5) {
                        if (questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5, questionLiat.get(i).getExplain().length()).indexOf(".mp3") != -1) {
                            Intent BroadCastIntent = new Intent();
                            BroadCastIntent.setAction("stopplay");
                            getActivity().sendBroadcast(BroadCastIntent);
                        }
                    }
                } catch (Exception e) {
                    // A failure on one page is logged and the loop goes on to the next page.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives plain string events, such as the "变大" posted by onViewClicked, and ignores them.
     */
    @Subscribe
    public void onEvent(String msg) {

    }

    @Override
    public void setOnClickListenerPush() {

    }

    /**
     * One page per entry of questionLiat; viewMap keeps the last view built for each position so
     * other pages can be stopped.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {

        private Map<Integer, PaperContentView> viewMap = new HashMap<>();

        @Override
        public int getCount() {
            return questionLiat.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Question question = questionLiat.get(position);
            PaperContentView contentView;
            // Both branches build a fresh view; only a position seen for the first time is added
            // to questionViewLiat.
            if (viewMap.containsKey(position)) {
                contentView = getContentView(question, position);
                viewMap.put(position, contentView);
            } else {
                contentView = getContentView(question, position);
                questionViewLiat.add(contentView);
                viewMap.put(position, contentView);
            }
            // A view still attached to a pager is detached by clearing that pager before it is
            // added to the container.
            ViewPager viewPager = (ViewPager) contentView.getParent();
            if (viewPager != null) {
                viewPager.removeAllViews();
            }
            container.addView(contentView);
            contentView.seOnSetQuestionListener(this);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public View getItem(int position) {
            return viewMap.get(position);
        }

        @Override
        public int getItemPosition(Object object) {

            return POSITION_NONE;
        }

        private PaperContentView getContentView(Question question, int position) {
            return PaperContentView.getContentView(getActivity(), question,
                    position, callbackForComment, 1, 0, ViewPager);
        }

        /**
         * Called by a page view after an answer. It finds the answer-sheet entry with the same id
         * and stores the answer text. With no stored answer text, the status becomes 3 for a
         * non-speaking question in progress, 1 or 2 by correctness, or 4 when not in progress.
         * Otherwise the existing sheet status is copied to the question.
         */
        @Override
        public void onSetQuestion(Question question, boolean isRight) {

            Log.e("onSetQuestionError:", ">>>>>>" + question.getId());
            for (DatikaBean datikaBean : datikaBeanList) {
                for (int i = 0; i < datikaBean.getList().size(); i++) {
                    if (question.getId().equals(datikaBean.getList().get(i).getTid())) {//同一道题
                        DatikaBean.DatikaStatusBean bean = datikaBean.getList().get(i);
                        bean.setAnswer(question.getDoanswerlx());

                        if (question.getDoanswerlx().isEmpty()) {
                            if (question.isDoing()) {
                                if (question.isNoSpeak()) {
                                    question.setFlagType(3);
                                    datikaBean.getList().get(i).setType(3);
                                } else {
                                    if (isRight) {
                                        question.setFlagType(1);
                                        datikaBean.getList().get(i).setType(1);
                                    } else {
                                        question.setFlagType(2);
                                        datikaBean.getList().get(i).setType(2);
                                    }
                                }
                            } else {
                                question.setFlagType(4);
                                datikaBean.getList().get(i).setType(4);
                            }
                        } else {
                            question.setFlagType(datikaBean.getList().get(i).getType());
                            datikaBean.getList().get(i).setType(datikaBean.getList().get(i).getType());
                        }

                    }
                }
            }
            showDeleteDialog(question, isRight);
        }

        @Override
        public void setInputShowExplain() {

        }

        /**
         * The dialog appears only after a correct answer. On confirm, q is passed to
         * Question.deleteErrorQuestion and deleteItem removes the current sub-question, or the
         * page holding it, from the pager.
         */
        private void showDeleteDialog(Question q, boolean isOk) {
            UpDataErroDialog mDialog = new UpDataErroDialog(getActivity(), R.style.DialogTheme);
            if (isOk) {
                mDialog.show();
            }
            mDialog.setAPPChoosePayWayListener(new UpDataErroDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {

                    Question.deleteErrorQuestion(getActivity(), q);
                    mDialog.dismiss();
                    if (pagerContentAdapter != null) {
                        deleteItem();
                    }
                }

                @Override
                public void quexiao() {
                    mDialog.dismiss();
                }
            });
        }
    }


}
