/*
 * Shows a test report, using "kid" and "score" from the intent and a "result" JSON string taken
 * from DataHolder. initUI builds a header view. backquestion2 parses the result, setDataPager
 * turns each big question into a Question wrapper in questionLiat, and getJsonData fills the
 * header statistics and groups the small questions into answer-sheet sections for
 * ReportDatikaAdapter. Tapping a sheet item, the back icon, retest or detail opens PaperActivity
 * with different extras and finishes this screen. The EventBus registration and the "stopplay"
 * receiver set up during creation are both released in onDestroy.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BackQuestionBean;
import com.cn.rendavan.Bean.DataHolder;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ReportDatikaAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.question.LineQuestion;
import com.cn.rendavan.box.question.ListenQuestion;
import com.cn.rendavan.box.question.MultiSelectQuestion;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.box.question.ReadingQuestion;
import com.cn.rendavan.dialog.DialogShuaTiYes;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircularProgressView;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class TextReportActivity extends BaseActivity implements ReportDatikaAdapter.setOnClickGetTid {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvDetial)
    TextView tvDetial;
    /*******HeadView************/
    View headerView;
    CircularProgressView progressView;
    TextView tvMaxTrue;
    TextView tvAverage;
    TextView tvTime;
    TextView tvLose;
    TextView baifenbi;

    /**
     * One section for each run of consecutive big questions whose types getExercisesSameType
     * treats as the same group.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    ReportDatikaAdapter datikaAdapter;
    /**
     * One entry per element of the data "list" array, in order; its position becomes bigIndex on
     * the sheet.
     */
    public List<Question> questionLiat = new ArrayList<>();
    String kid;
    String score;
    String result;
    /**
     * Registered in initUI for the "stopplay" action and unregistered in onDestroy, so the two
     * must stay paired.
     */
    PaperAudioView.updatastatus mReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_report);
        ButterKnife.bind(this);
        // Registered before initUI and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Subscribe
    public void onEvent(String event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // unregisterReceiver throws if the receiver was never registered, so initUI has to reach
        // registerReceiver first.
        unregisterReceiver(mReceiver);
    }

    private void initUI() {
        kid = getIntent().getStringExtra("kid");
        score = getIntent().getStringExtra("score");
        // String.valueOf turns a missing value into the text "null". Gson then parses that to
        // null, so backquestion2 does nothing.
        result = String.valueOf(DataHolder.getData("result"));
        titleTitleText.setText("测试报告");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.smoothScrollToPosition(0);
        // Inflated with no parent, so the layout params are set by hand on the next line before
        // the adapter uses it as a header.
        headerView = getLayoutInflater().inflate(R.layout.hander_text_report, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressView = headerView.findViewById(R.id.progressView);
        tvMaxTrue = headerView.findViewById(R.id.tvMaxTrue);
        tvAverage = headerView.findViewById(R.id.tvAverage);
        tvTime = headerView.findViewById(R.id.tvTime);
        tvLose = headerView.findViewById(R.id.tvLose);
        baifenbi = headerView.findViewById(R.id.baifenbi);

        // Must run after the header children are looked up, because getJsonData writes into them.
        backquestion2();

        // Registered after backquestion2. If backquestion2 throws outside its try block, the
        // receiver is never registered and onDestroy's unregister fails.
        IntentFilter intentFilter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        registerReceiver(mReceiver, intentFilter);
        // Only the exact string "1" sets the app score flag; a missing or other score leaves it
        // unchanged.
        if ("1".equals(score)) {
            SpUtil.setAppScore(true);
        }
    }

    private void backquestion2() {
        BackQuestionBean backQuestionBean = new Gson().fromJson(result, BackQuestionBean.class);
        if (backQuestionBean != null) {
            // Only code "10000" loads the report. Any other code shows the server's message and
            // leaves the list empty.
            if (backQuestionBean.getCode().equals("10000")) {
                try {
                    JSONObject jsonObject = JsonHandle.getJSON(result);
                    JSONObject dataObj = JsonHandle.getJSON(jsonObject, "data");
                    JSONArray array = JsonHandle.getArray(dataObj, "list");
                    // Without a "list" array, neither the questions nor the header statistics are
                    // filled.
                    if (array != null) {
                        setDataPager(array);
                        // Runs after setDataPager because it reads questionLiat. An exception here
                        // goes to the catch below, so no adapter is set.
                        getJsonData(backQuestionBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(this, backQuestionBean.getMsg());
            }
        }
    }

    //循环遍历大题，得到其所有的小题，并将大题装入标准化类
    public void setDataPager(JSONArray array) {
        // Each element of the array is itself an array of question objects. Element 0 decides the
        // wrapper type. A failure in one element is caught so the remaining elements still load.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONArray list = array.getJSONArray(i);
                // This first question supplies the type and the header fields of the wrapper built
                // below.
                Question qPaper = new Question(JsonHandle.getJSON(list, 0));
                // 如果是阅读理解大题，需要遍历所有小题
                //听力大题,遍历所有小题
                //多选大题,遍历所有小题
                switch (qPaper.getType()) {
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        //听力大题
                        ListenQuestion listenPaper = new ListenQuestion(qPaper);
                        // The loop starts at 0, so the first question is both the wrapper's source
                        // and its first small question, and the list holds list.length() items.
                        for (int j = 0; j < list.length(); j++) {
                            JSONObject json = JsonHandle.getJSON(list, j);
                            Question bigQuestion = new Question(json);
                            listenPaper.questionList.add(bigQuestion);
                        }
                        questionLiat.add(listenPaper);
                        break;
                    case 31://阅读理解
                    case 3://问答题
                    case 5://阅读理解三
                    case 18://改错题
                    case 23://阅读理解四
                    case 22://阅读理解五
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                        //阅读理解大题
                        ReadingQuestion readingPaper = new ReadingQuestion(qPaper);
                        for (int j = 0; j < list.length(); j++) {
                            JSONObject json = JsonHandle.getJSON(list, j);
                            Question bigQuestion = new Question(json);
                            readingPaper.questionList.add(bigQuestion);
                        }
                        questionLiat.add(readingPaper);
                        break;
                    case 25://多选大题
                        MultiSelectQuestion multiSelect = new MultiSelectQuestion(qPaper);
                        for (int j = 0; j < list.length(); j++) {
                            JSONObject json = JsonHandle.getJSON(list, j);
                            Question bigQuestion = new Question(json);
                            multiSelect.questionList.add(bigQuestion);
                        }
                        questionLiat.add(multiSelect);
                        break;
                    case 26://句子归类（线的问题）
                        LineQuestion linePaper = new LineQuestion(qPaper);
                        // A type 26 wrapper lists itself as its only small question; any further
                        // elements of list are ignored.
                        linePaper.questionList.add(linePaper);
                        questionLiat.add(linePaper);
                        break;
                    default:
                        //其他题型只取第一道题
                        qPaper.questionList.add(qPaper);
                        questionLiat.add(qPaper);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getJsonData(BackQuestionBean backQuestionBean) {
        // The accuracy text is rounded for the progress ring: "66.5" gives 67. A null or
        // non-numeric value throws here and leaves the sheet unset.
        int baifen = Math.round(Float.parseFloat(backQuestionBean.getData().getDoresult().getAcc()));
        progressView.setProgress(baifen);
        // The header shows the raw accuracy text, not the rounded number.
        baifenbi.setText(backQuestionBean.getData().getDoresult().getAcc() + "%");
        tvMaxTrue.setText(backQuestionBean.getData().getDoresult().getAccmax() + "%");
        tvAverage.setText(backQuestionBean.getData().getDoresult().getAccavg() + "%");
        tvTime.setText(backQuestionBean.getData().getDoresult().getQuestiontime());
        tvLose.setText(backQuestionBean.getData().getDoresult().getQuestionbeat() + "%");
        // Starting from 0 makes the first question open a new section, unless its type is 0. For
        // types 11, 4, 25, 24, 10 this gives the sections [11,4], [25,24] and [10].
        int lastType = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int type = question.getType();
            //把同一类型的大题加到其内部集合
            if (!getExercisesSameType(type, lastType)) {
                // A new section is titled with the Chinese type name of its first big question.
                DatikaBean bean = new DatikaBean();
                bean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> path = new ArrayList<>();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    datikaStatusBean.setType(getType(question.questionList.get(j)));
                    // bigIndex is the position in questionLiat and smallIndex is the position
                    // inside that wrapper's questionList. The adapter hands both back through
                    // setOnClickGetTid.
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    path.add(datikaStatusBean);
                }
                bean.setList(path);
                datikaBeanList.add(bean);
            } else {
                // Same-group questions are appended to the last section's existing list, so its
                // numbering continues across big questions.
                List<DatikaBean.DatikaStatusBean> path = datikaBeanList.get(datikaBeanList.size() - 1).getList();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setType(getType(question.questionList.get(j)));
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    path.add(datikaStatusBean);
                }
                datikaBeanList.get(datikaBeanList.size() - 1).setList(path);
            }
            lastType = type;
        }
        datikaAdapter = new ReportDatikaAdapter(this);
        datikaAdapter.setNum(-1);
        // The header with the statistics is attached before the adapter is set on the list and
        // given data.
        datikaAdapter.addHeaderView(headerView);
        recyclerview.setAdapter(datikaAdapter);
        datikaAdapter.setOnClickGetTid(this);
        // Data is given only after the click listener is set, so every row is clickable once it is
        // shown.
        datikaAdapter.setNewData(datikaBeanList);
    }
    /**
     * Sheet status codes. 4: no answer given, no right answers, or type 26. 1 or 2: the answer
     * compared with rightList. 3: getType(int, List) reports an empty answer list. Any entry of
     * rightList that equals the answer gives 1: ["a","b"] with answer "a" gives 1.
     */
    public int getType(Question question) {
        // Stays 4 when the answer is null or "", or when rightList is empty.
        int res = 4;
        if (question.getDoanswer()!=null&&!"".equals(question.getDoanswer())&&question.getRightList().size()>0){
            //题型为26时,特殊处理
            if(26 == question.getType()) {
               LineQuestion lineQuestion = new LineQuestion(question);
            } else {
                // A result of 1 from the overload means the answer list is a single empty entry;
                // that case gives 3.
                if (getType(question.getType(),question.getAnswerList())==0){
                    for (String answer:question.getRightList()){
                        if (answer.equals(question.getDoanswer())){
                            res = 1;
                            break;
                        }else {
                            res = 2;
                        }
                    }
                }else {
                    res = 3;
                }
            }
        }
        return res;
    }
    /**
     * Applies the same rules as getType(Question) to explicit values, but with no type 26 branch.
     * Type 26 with rightList ["a"] and answer "a" gives 1 here instead of 4.
     */
    public int getType(int type, String doanswer, List<String> rightList,List<String> answerList) {
        int res = 4;
        if (doanswer!=null&&!"".equals(doanswer)&&rightList.size()>0){
            if (getType(type,answerList)==0){
                for (String answer:rightList){
                    if (answer.equals(doanswer)){
                        res = 1;
                        break;
                    }else {
                        res = 2;
                    }
                }
            }else {
                res = 3;
            }

        }
        return res;
    }
    /**
     * Returns 1 only for a listed type whose answer list has exactly one element that prints as
     * empty. For example, [""] prints as "[]" and gives 1, while [] and ["A"] give 0. Unlisted
     * types such as 1 always give 0.
     */
    public int getType(int type,List<String> answerList){
        int notNeedAnswer =0;
        switch (type) {
            case 10://选择
            case 11://听力1
            case 12://听力2
            case 13://听力3
            case 14://听力4
            case 15://听力5
            case 34://填空
            case 39://填空（无选项）
            case 16://填空大题
            case 27://句子改错题
            case 5://阅读理解3
            case 22://阅读理解5
            case 23://阅读理解4
            case 26://划线配对题阅读理解4
            case 3://图片听力问答
            case 18://改错题
            case 19://问答题
            case 4://仔细听选择和阅读
            case 6://阅读理解3
            case 7://阅读理解1
            case 8://阅读理解2
            case 20://口头表达题
            case 31://英文阅读理解
            case 35://句子转意题
            case 36://口语阅读
            case 37://听写
            case 25://多选
                if (answerList.size()==1&&"[]".equals(answerList.toString())){
                    notNeedAnswer = 1;
                }else {
                    notNeedAnswer = 0;
                }
                break;
        }
        return notNeedAnswer;
    }

    @Override
    public void onFinishActivity() {
        // The back icon does not return to the previous screen. It opens PaperActivity for the
        // same kid and then closes this report.
        Intent intent = new Intent(TextReportActivity.this, PaperActivity.class);
        intent.putExtra("kid", kid);
        intent.putExtra("goldneed", "10000");
        intent.putExtra("isdo", 0);
        intent.putExtra("tag", 1);
        intent.putExtra("type", 1);
        intent.putExtra("isfree", "1");
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.title_backIcon, R.id.tvText, R.id.tvDetial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvText:
                // Confirming the retest dialog opens PaperActivity with type 2 and isdo "0";
                // dismissing the dialog does nothing.
                DialogShuaTiYes dialogShuaTiYes = new DialogShuaTiYes(this, "再次测试\n之前的测试记录将全部清空");
                dialogShuaTiYes.setStyle(R.style.ActionSheetDialogStyle);
                // A touch outside the dialog does not close it, so the user must choose one of its
                // actions.
                dialogShuaTiYes.setCanceledOnTouchOutside(false);
                dialogShuaTiYes.setShoreListener(new DialogShuaTiYes.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        Intent intent = new Intent(TextReportActivity.this, PaperActivity.class);
                        intent.putExtra("viewPostion", 1);
                        intent.putExtra("type", 2);
                        intent.putExtra("isdo", "0");
                        intent.putExtra("kid", kid);
                        intent.putExtra("goldneed", "10000");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void setShoreDismiss() {

                    }
                });
                dialogShuaTiYes.show();
                break;
            case R.id.tvDetial:
                // The detail view opens at the first question, with bigIndex 0 and smallIndex 0,
                // in review mode with isdo "1".
                Intent intent = new Intent(TextReportActivity.this, PaperActivity.class);
                intent.putExtra("viewPostion", 1);
                intent.putExtra("isdo", "1");
                intent.putExtra("kid", kid);
                intent.putExtra("goldneed", "10000");
                intent.putExtra("type", 1);
                intent.putExtra("bigIndex", 0);
                intent.putExtra("smallIndex", 0);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Called by the adapter when a sheet entry is tapped. It opens PaperActivity in review mode at
     * that entry, using the bigIndex and smallIndex stored in getJsonData.
     */
    @Override
    public void setOnClickGetTid(String tid, int bigIndex, int smallIndex, int num) {
        Intent intent = new Intent(TextReportActivity.this, PaperActivity.class);
        intent.putExtra("viewPostion", 1);
        intent.putExtra("isdo", "1");
        intent.putExtra("kid", kid);
        intent.putExtra("goldneed", "10000");
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("bigIndex", bigIndex);
        intent.putExtra("smallIndex", smallIndex);
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * Types are paired into fixed groups, and two types match only if both belong to the same
     * group. For example, 30 after 38 is true, 11 after 4 is true, and 30 after 7 is false.
     */
    public boolean getExercisesSameType(int type, int lastType) {
        switch (type) {
            case 30:
            case 38:
                if (lastType == 30 || lastType == 38) {
                    return true;
                } else {
                    return false;
                }
            case 7:
            case 8:
                if (lastType == 7 || lastType == 8) {
                    return true;
                } else {
                    return false;
                }
            case 16:
            case 6:
                if (lastType == 16 || lastType == 6) {
                    return true;
                } else {
                    return false;
                }
            case 34:
            case 39:
                if (lastType == 34 || lastType == 39) {
                    return true;
                } else {
                    return false;
                }
            case 27:
            case 18:
                if (lastType == 27 || lastType == 18) {
                    return true;
                } else {
                    return false;
                }
            case 4:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                if (lastType == 4 || lastType == 11 || lastType == 12 || lastType == 13 || lastType == 14 || lastType == 15) {
                    return true;
                } else {
                    return false;
                }
            case 1:
            case 17:
                if (lastType == 1 || lastType == 17) {
                    return true;
                } else {
                    return false;
                }
            case 24:
            case 25:
                if (lastType == 24 || lastType == 25) {
                    return true;
                } else {
                    return false;
                }
            case 31:
            case 40:
                if (lastType == 31 || lastType == 40) {
                    return true;
                } else {
                    return false;
                }
            case 10:
            case 19:
                if (lastType == 10 || lastType == 19) {
                    return true;
                } else {
                    return false;
                }
            default:
                // Any type outside the listed groups matches only itself, so 2 after 2 is true.
                if (lastType == type) {
                    return true;
                } else {
                    return false;
                }
        }
    }
}
