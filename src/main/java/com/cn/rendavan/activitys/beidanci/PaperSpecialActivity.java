/*
 * Shows a practice question bank in a ViewPager, one item per question or question group, loaded
 * by encrypted requests filtered by the type, tittype and thr intent extras. downloadData fetches
 * one page of the bank, setDataPager turns its JSON list into Question objects and rebuilds the
 * adapter, and getJsonData groups the items into answer-card rows. Shared fields such as
 * nowPosition, cileIndex, tid, kid and page track where the user is, and the collect, comment,
 * feedback and record-upload requests all read them. When qstatus is "0" the bank is paged:
 * pulling past the first or last item loads the neighbouring page, and a page picker can jump
 * between pages. Leaving the screen uploads the last viewed question.
 */
package com.cn.rendavan.activitys.beidanci;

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

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.Bean.NumEvent;
import com.cn.rendavan.Bean.SpecialBean;
import com.cn.rendavan.Bean.TypetoBanktwoformalNewBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.base.BaseActivity;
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
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.handlers.FeelBackHandler;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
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
 * 专项练习题库
 */
public class PaperSpecialActivity extends BaseActivity implements DialogTikuZhuanXiang.setOnClickListener, DialogQstatus.setOnClickTag {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    @BindView(R.id.tvSize)
    TextView tvSize;
    private PaperTitle titletype;
    /**
     * Passed to PaperGridActivity as type_obj when tvMore is tapped.
     */
    private PaperTitle paperTitle;
    /**
     * Last parsed bank response. setDataPager, the page-picker dialog and the resume dialog all
     * read its data, so it must be set before setDataPager runs.
     */
    TypetoBanktwoformalNewBean backQuestionBean;
    /**
     * Request filters taken from the intent. They go into every bank request and into the record
     * upload as type, three and four.
     */
    private String type;
    private String tittype;
    private String thrId;
    /**
     * Intent extra keys that callers use to pass type, tittype, thr and the title.
     */
    public static final String TYPE_KEY = "type";
    public static final String TIT_TYPE_KEY = "tit_type";
    public static final String TIT_THR_KEY = "tit_thr";
    public static final String PAPER_TITLE_KEY = "title";
    /**
     * Mode sent by the server. With "1" the whole list is shown with a per-question answer card;
     * with "0" the bank is paged, which enables edge loading and the page picker.
     */
    private String qstatus;
    /**
     * Pager data, one entry per pager item. Each entry's questionList holds its sub-questions, and
     * a standalone question lists itself, so questionList.get(0) is valid for every item.
     */
    public List<Question> questionLiat;
    /**
     * Cleared whenever a new adapter is built; the adapter adds each view it creates.
     */
    private List<PaperContentView> questionViewLiat;//页面容器布局
    private PagerContentAdapter mAdapter;
    /**
     * Id of the comment chosen for reply through callbackForComment; it is sent as fid with new
     * comments.
     */
    private String Fid;
    private LoadDialog mDialog;
    QuestionComment commentObj;
    /**
     * Bank id of the question last shown, sent with collect requests.
     */
    public String kid;
    /**
     * Refreshed from pagenum in paged responses; next-page loading stops once page reaches this
     * value.
     */
    private int pagenum = 1;//总页数
    /**
     * Page number sent with each bank request and with the record upload. It starts at 1, and
     * callers change it before a load, not after.
     */
    private int page = 1;
    int num;
    /**
     * Current pager item and the sub-question index within it. collectionQuestion uses both to
     * update the right Question, and a matching saved record sets both while parsing.
     */
    public int nowPosition = 0, cileIndex = 0;
    /**
     * currentpage is the zero-based index into selectpage for the loaded page; postion is
     * recomputed on each load.
     */
    int currentpage = 0, postion;
    /**
     * Decides whether a loaded batch is put in front of the list (0) or appended (any other
     * value).
     */
    int tagUp = 1;//0向上滚动 其他向下滚动
    /**
     * Collect state of the shown question. It is flipped before the request and flipped back if
     * the request fails.
     */
    boolean iscoll = false;
    /**
     * Tag of the most recent setDataPager call: 1 for the first load, 2 for a jump to the saved
     * record's page, 0 for a neighbour or picked page.
     */
    int tag;
    String tid;
    //存放做题状态的bean
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    /**
     * Kept so the click callbacks can dismiss them; each is created anew every time the answer
     * card is opened.
     */
    DialogTikuZhuanXiang dialogTikuDatika;
    DialogQstatus dialogQstatus;
    //做题状态
    public OnSetQuestionListener onQuestion;
    /**
     * Gates edge loading in onPageScrollStateChanged; only a drag clears it.
     */
    boolean flag = false;
    /**
     * Stays 0 until the first paging load, page pick or resume confirmation. While it is 0, a load
     * that finds a saved record offers to jump to it.
     */
    int start = 0;
    /**
     * Draft comment text kept between openings of the comment dialog.
     */
    private String content = "";
    /**
     * One entry per loaded page, holding the list size after loading and the batch size, so
     * setCallBackNum can return to a loaded page without a new request.
     */
    private List<SpecialBean> specialBeans = new ArrayList<>();

    /**
     * Pauses the global player first so its audio does not overlap this screen. Registering on
     * EventBus delivers any sticky NumEvent at once, which is why the views are bound before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        ButterKnife.bind(this);
        //进入此界面时暂停正在播放的音频
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
            //删除临时听力文件
            BaseFileUtil.deleteFile(FileUtils.getTempDir());
        }
        EventBus.getDefault().register(this);
        initUI();
    }

    private void initUI() {
        SpUtil.setAppScore(true);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        titletype = (PaperTitle) getIntent().getSerializableExtra("titletypestatus");
        type = getIntent().getStringExtra(TYPE_KEY);
        tittype = getIntent().getStringExtra(TIT_TYPE_KEY);
        thrId = getIntent().getStringExtra(TIT_THR_KEY);
        // tvAll starts highlighted to match the mode-1 adapter that setDataPager builds.
        setColorView(tvAll);
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        setContentBoxListener();
        chileScroll();
        // This receiver is replaced on every page selection and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        registerReceiver(mReceiver, filter);
        // start is reset so that the first response can offer the resume dialog; tag 1 clears the
        // list and opens item 0.
        start = 0;
        downloadData(type, thrId, tittype, 1);
        //页面切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unregistering before replacing keeps exactly one receiver instance registered,
                // and that is the one onDestroy unregisters.
                unregisterReceiver(mReceiver);
                IntentFilter filter = new IntentFilter("stopplay");
                mReceiver = new PaperAudioView.updatastatus();
                registerReceiver(mReceiver, filter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Resets both tabs to the unselected style, then highlights the given one. Only the
     * left-rounded background is used here, whichever tab is passed.
     */
    private void setColorView(TextView view) {
        tvAll.setTextColor(getResources().getColor(R.color.buybtm));
        tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
        tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
        tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.bg_bule_left);
    }

    @OnClick({R.id.title_backIcon, R.id.llDialog, R.id.llCollect, R.id.llComment, R.id.tvAll, R.id.tvOnline, R.id.tvMore, R.id.llError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.llDialog:
                // In list mode the answer card shows every question; in paged mode a page picker
                // is built from selectpage and currentpage. In either mode nothing opens before
                // data has loaded.
                if ("1".equals(qstatus)) {
                    if (questionLiat != null && questionLiat.size() > 0) {
                        dialogTikuDatika = new DialogTikuZhuanXiang(this, questionLiat, viewPager.getCurrentItem());
                        dialogTikuDatika.setCanceledOnTouchOutside(true);
                        dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                        dialogTikuDatika.showDialog(1);
                        dialogTikuDatika.setOnClickListener(this);
                    }
                } else {
                    if (backQuestionBean != null && backQuestionBean.getData() != null) {
                        dialogQstatus = new DialogQstatus(this, backQuestionBean.getData().getSelectpage(), currentpage);
                        dialogQstatus.setCanceledOnTouchOutside(true);
                        dialogQstatus.setOnClickTag(this);
                        dialogQstatus.setStyle(R.style.ActionSheetDialogStyle);
                        dialogQstatus.showDialog(1);
                    }
                }
                break;
            case R.id.llCollect:
                // iscoll flips before the request, and collectionQuestion flips it back if the
                // server refuses or the call fails.
                if (iscoll) {
                    iscoll = false;
                    collectionQuestion(0);
                } else {
                    iscoll = true;
                    collectionQuestion(1);
                }
                break;
            case R.id.llComment:
                // The comment dialog opens only when User.isLogin is true.
                if (User.isLogin(this)) {
                    // content carries the draft kept from the last time the dialog closed;
                    // showQuestionColl clears it whenever the shown question changes.
                    HuiFuDialog mAddrWindow = new HuiFuDialog(this, content);
                    mAddrWindow.setStyle(R.style.ActionSheetDialogStyle);
                    mAddrWindow.setCanceledOnTouchOutside(false);
                    // Clearing these flags lets the dialog window take focus and show the soft
                    // keyboard. ADJUST_RESIZE keeps the input visible above the keyboard.
                    mAddrWindow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    mAddrWindow.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mAddrWindow.showDialog(1);
                    //点击发送按钮的回调
                    mAddrWindow.setListener(new CallbackForString() {
                        @Override
                        public void callback(String comment) {
                            if (comment.equals("")) {
                                MessageHandler.showToast(PaperSpecialActivity.this, "写点什么！");
                            } else {
                                uploadComment(comment);
                            }
                        }
                    });
                    //取消
                    mAddrWindow.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String comment) {
                            // Cancel drops the draft only if there was text in it.
                            if (comment != null && !"".equals(comment)) {
                                content = "";
                            }
                        }
                    });
                    mAddrWindow.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String comment) {
                            // Keeps the typed text as a draft for the next time the dialog opens.
                            if (comment != null && !"".equals(comment)) {
                                content = comment;
                            }
                        }
                    });
                }
                break;
            case R.id.llError://错题反馈
                if (!User.isLoginAndShowMessage(this)) {
                    return;
                }
                try {
                    // tid is the question last shown. Exceptions from the dialog are caught so
                    // that the screen stays up.
                    FeelBackHandler.showFeelBackDialog(this, tid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvMore:
                // The more page receives thrId under both lantype and ctype.
                Bundle bundle = new Bundle();
                bundle.putSerializable("type_obj", paperTitle);
                bundle.putString("lantype", thrId);
                bundle.putString("ptype", tittype);
                bundle.putString("ctype", thrId);
                PassagewayHandler.jumpActivity(this, PaperGridActivity.class, bundle);
                break;
            case R.id.tvAll:
                // The mode string is posted sticky, so subscribers that register later still get
                // the latest one. The adapter is rebuilt because PagerContentAdapter fixes isdolx
                // when it is built; then nowPosition is restored, and cileIndex opens the current
                // sub-question.
                EventBus.getDefault().postSticky("isdo");
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.bg_bule_left);
                tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
                tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
                mAdapter = new PagerContentAdapter(cileIndex, 1);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(nowPosition);
                break;
            case R.id.tvOnline:
                EventBus.getDefault().postSticky("isdolx");
                tvOnline.setTextColor(getResources().getColor(R.color.white));
                tvOnline.setBackgroundResource(R.drawable.bg_bule_right);
                tvAll.setTextColor(getResources().getColor(R.color.buybtm));
                tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
                // Same as the tvAll branch but with mode 3 and the right-rounded background.
                mAdapter = new PagerContentAdapter(cileIndex, 3);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(nowPosition);
                break;
        }
    }

    /**
     * Read-only access to the intent filters for other classes.
     */
    public String getType() {
        return type;
    }

    public String getTittype() {
        return tittype;
    }

    public String getThrId() {
        return thrId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ReleasePlayer runs first. The pause check after it only acts if mediaPlayer is still
        // non-null and playing.
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }
        if (PaperAudioView.mediaPlayer != null && PaperAudioView.mediaPlayer.isPlaying()) {
            PaperAudioView.mediaPlayer.pause();
        }
        // A sticky NumEvent with id "0" replaces any earlier sticky count, and onMsgEvent ignores
        // every id other than "1".
        NumEvent event = new NumEvent("0", 0, false);
        EventBus.getDefault().postSticky(event);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
        //退出界面时上传做题记录
        qbdorecord();
    }


    //获取page下得文章以及题目
    private void downloadData(String type, String thr, String tittype, int tag) {
        // The thr and tittype arguments go into the body as given, but page is read from the
        // field, so callers set page first. tag is passed on to setDataPager.
        Map<String, String> datamap = new HashMap<>();
        String data = null;
        try {
            // Values are joined straight into the JSON text. An exception while reading signcode,
            // key or token leaves data null.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"type\":\"" + type + "\",\"tittype\":\"" + tittype + "\",\"thr\":\"" + thr + "\",\"page\":\"" + page
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted and sent as the single encode_mcaesdata form field, the same
        // wrapping every request in this class uses.
        String encryptData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        datamap.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getTypeToBanknew(datamap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(PaperSpecialActivity.this, reason.getEmsg());
            }

            @Override
            public void onSuccess(BaseSupBean object) {
                // The response object is serialized again with Gson and read twice: into the typed
                // bean for metadata, and as raw JSON for data.list, whose entries are arrays of
                // question objects.
                String str = new Gson().toJson(object);
                backQuestionBean = new Gson().fromJson(str, TypetoBanktwoformalNewBean.class);
                // Only code 10000 counts as success; any other code shows the server message.
                if (backQuestionBean.getCode().equals("10000")) {
                    qstatus = backQuestionBean.getData().getQstatus();
                    // Shows the total as the denominator of the question counter.
                    paperIndexText.setText("/" + backQuestionBean.getData().getCount());
                    try {
                        JSONObject json = JsonHandle.getJSON(str);
                        JSONObject jsondata = JsonHandle.getJSON(json, "data");
                        JSONArray array = JsonHandle.getArray(jsondata, "list");
                        // setDataPager must run before getJsonData, because getJsonData reads the
                        // rebuilt questionLiat.
                        if (array != null) {
                            setDataPager(array, tag);
                            getJsonData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(PaperSpecialActivity.this, backQuestionBean.getMsg());
                }
            }
        }, true);
    }

    /*
     *  做题状态数据
     * */
    private void getJsonData() {
        // Walks questionLiat in order and merges consecutive items whose types share a family in
        // getExercisesSameType into one answer-card row. Example: types 1, 17, 4, 2 give three
        // rows: [1, 17], [4], [2]. Starting lastType at 0 makes the first nonzero type open a row.
        int lastType = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int type = question.getType();
            if (!getExercisesSameType(type, lastType)) {
                DatikaBean item = new DatikaBean();
                item.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> list = new ArrayList<>();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean itemStatus = new DatikaBean.DatikaStatusBean();
                    itemStatus.setTid(question.questionList.get(j).getId());
                    itemStatus.setNum(question.questionList.get(j).getIndex());
                    // Status 4 is the same value onSetQuestion sets while a question is in
                    // progress. bigIndex and smallIndex point back to the pager item and
                    // sub-question.
                    itemStatus.setType(4);
                    itemStatus.setBigIndex(i);
                    itemStatus.setSmallIndex(j);
                    list.add(itemStatus);
                }
                item.setList(list);
                datikaBeanList.add(item);
            } else {
                // Same family as the previous item, so its sub-questions join the last row.
                DatikaBean item = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> list = item.getList();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean itemStatus = new DatikaBean.DatikaStatusBean();
                    itemStatus.setNum(question.questionList.get(j).getIndex());
                    itemStatus.setTid(question.questionList.get(j).getId());
                    itemStatus.setType(4);
                    itemStatus.setBigIndex(i);
                    itemStatus.setSmallIndex(j);
                    list.add(itemStatus);
                }
                item.setList(list);
            }
            lastType = type;
        }
    }

    //设置文章布局和试题布局
    public void setDataPager(JSONArray json, int tag) {
        // Parses one page of the bank into Questions and then merges it into questionLiat.
        this.tag = tag;
        List<Question> list = new ArrayList<>();
        Question question;
        ReadingQuestion reading;
        ListenQuestion listen;
        MultiSelectQuestion multi;
        LineQuestion line;
        // A non-zero tag means a full reload, so the list is cleared.
        if (tag != 0) {
            LogUtil.e(tag + "tag-----------------");
            questionLiat.clear();
            postion = 0;
        } else {
            LogUtil.e(tag + "tag-----------------==================");
            if (json.length() > 0) {
                // postion marks where the new batch will start: the last index of the batch when
                // prepending, the item after the current one when appending.
                if (tagUp == 0) {//向上
                    postion = json.length() - 1;
                } else {
                    postion = viewPager.getCurrentItem() + 1;
                }
            }
        }
        JSONArray array = null;
        for (int i = 0; i < json.length(); i++) {
            try {
                // Each list entry is an array of question objects, and its first object becomes
                // the head Question.
                array = json.getJSONArray(i);
                question = new Question(JsonHandle.getJSON(array, 0));
                // Paging numbers are applied only in paged mode, and only when the response has a
                // selectpage list.
                if ("0".equals(qstatus)) {
                    if (backQuestionBean.getData().getSelectpage().size() > 0) {
                        pagenum = Integer.valueOf(backQuestionBean.getData().getPagenum());//总页数
                        // currentpage is the server's 1-based page minus 1. The index is that
                        // page's start plus i minus 1, so with start 11 the batch's first item (i
                        // = 0) gets index 10, which showQuestionColl displays as 11.
                        currentpage = Integer.valueOf(backQuestionBean.getData().getCurrentpage()) - 1;
                        question.setIndex(backQuestionBean.getData().getSelectpage().get(currentpage).getStart() + i - 1);//每次请求的数据都是不一样的，不好处理序列号
                        // section stores the page number as text; onPageScrollStateChanged parses
                        // it back to learn which page an item came from.
                        question.setSection(backQuestionBean.getData().getCurrentpage());
                    } else {
                        currentpage = 0;
                        question.setSection("0");
                    }
                } else {
                    question.setSection("0");
                }
                //创建对应类型的Question
                switch (question.getType()) {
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
                        reading = new ReadingQuestion(question);
                        for (int j = array.length() - 1; j >= 0; j--) {
                            question = new Question(JsonHandle.getJSON(array, j));
                            reading.questionList.add(question);
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        for (int k = 0; k < reading.questionList.size(); k++) {
                            // The saved record matches only when its id is positive and its qid is
                            // non-empty. On a match, nowPosition becomes i, the index within this
                            // batch, and cileIndex becomes the sub-question index.
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty() && reading.questionList.get(k).getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                                nowPosition = i;
                                cileIndex = k;
                            }
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        list.add(reading);
                        break;

                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        listen = new ListenQuestion(question);
                        for (int j = array.length() - 1; j >= 0; j--) {
                            question = new Question(JsonHandle.getJSON(array, j));
                            listen.questionList.add(question);
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        for (int k = 0; k < listen.questionList.size(); k++) {
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty() && listen.questionList.get(k).getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                                nowPosition = i;
                                cileIndex = k;
                            }
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        list.add(listen);
                        break;
                    case 25:
                        multi = new MultiSelectQuestion(question);
                        for (int j = array.length() - 1; j >= 0; j--) {
                            question = new Question(JsonHandle.getJSON(array, j));
                            multi.questionList.add(question);
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        for (int k = 0; k < multi.questionList.size(); k++) {
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty() && multi.questionList.get(k).getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                                nowPosition = i;
                                cileIndex = k;
                            }
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        list.add(multi);
                        break;
                    case 26:
                        line = new LineQuestion(question);
                        // A matching question is a group of one: it lists itself, so
                        // questionList.get(0) works for this item too.
                        line.questionList.add(line);
                        list.add(line);
                        /*************************** 记录做到的位置 ***********************************/
                        if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty() && line.getId().equals(backQuestionBean.getData().getDorecord().getQid())) {
                            nowPosition = i;
                            cileIndex = 0;
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        break;
                    default://非题组
                        // A single question also lists itself as its only sub-question.
                        question.questionList.add(question);
                        /*************************** 记录做到的位置 ***********************************/
                        if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty() && backQuestionBean.getData().getDorecord().getQid().equals(question.getId())) {
                            nowPosition = i;
                            cileIndex = 0;
                        }
                        /*************************** 记录做到的位置 ***********************************/
                        list.add(question);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With tagUp 0 the batch goes in front of the older items; otherwise it is appended, which
        // after a clear makes it the whole list.
        if (tagUp == 0) {//向上
            list.addAll(questionLiat);
            questionLiat = list;
        } else {
            questionLiat.addAll(list);
        }
        // An empty result shows the no-data layout in place of the pager.
        if (questionLiat.size() > 0) {
            llNodata.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            rlView.setVisibility(View.GONE);

        }
        // cileIndex is captured so the adapter opens that sub-question in the first view it
        // builds.
        final int finalSmallPostion = cileIndex;
        LogUtil.e(page + "page" + nowPosition + "nowPosition" + finalSmallPostion + "smallPostion" + postion + "postion-------------------------" + questionLiat.size() + "list.size()" + list.size());
        // Records this page's place in the list: the total size after loading and the batch size,
        // both read back by setCallBackNum.
        SpecialBean specialBean = new SpecialBean(page, questionLiat.size(), list.size());
        specialBeans.add(specialBean);
        LogUtil.e(questionLiat.size() + "list.size()" + list.size() + "===============");
        // A fresh adapter is built on every load, so the views cached by the previous adapter are
        // dropped.
        mAdapter = new PagerContentAdapter(finalSmallPostion, 1);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(1);
        // tag 1 opens item 0, tag 2 opens the saved record, and tag 0 opens questionLiat.size() -
        // list.size(). When appending, that index is the batch's first item; when prepending, it
        // is the old first item, so the user stays put: with 10 items and 10 prepended, the pager
        // opens item 10.
        if (1 == tag) {
            viewPager.setCurrentItem(0);
            showQuestionColl(questionLiat.get(0).questionList.get(0));
        } else {
            if (2 == tag) {
                viewPager.setCurrentItem(nowPosition);
                showQuestionColl(questionLiat.get(nowPosition).questionList.get(finalSmallPostion));
            } else {
                viewPager.setCurrentItem(questionLiat.size() - list.size());
                showQuestionColl(questionLiat.get(questionLiat.size() - list.size()).questionList.get(finalSmallPostion));
            }
        }
        // The resume offer appears only when a record exists and start is still 0.
        if (backQuestionBean.getData().getDorecord().getId() != 0 && start == 0) {
            DialogZhuanXiang zhuanXiang = new DialogZhuanXiang(this, "检测到上次刷题记录\n是否跳转到该位置");
            zhuanXiang.setStyle(R.style.ActionSheetDialogStyle);
            zhuanXiang.setCanceledOnTouchOutside(false);
            zhuanXiang.setShoreListener(new DialogZhuanXiang.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    start = 1;
                    //分页时判断记录是否在当前页，不在则请求记录所在页
                    if (backQuestionBean.getData().getSelectpage().size() > 0) {
                        if (page == Integer.valueOf(backQuestionBean.getData().getDorecord().getPage())) {
                            viewPager.setCurrentItem(nowPosition);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            page = Integer.valueOf(backQuestionBean.getData().getDorecord().getPage());
                            downloadData(type, thrId, tittype, 2);
                        }
                    } else {
                        viewPager.setCurrentItem(nowPosition);
                        Question q = questionLiat.get(nowPosition);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void setShoreDismiss() {
                }
            });
            zhuanXiang.show();
            //请求至记录做到并跳转至记录做到的状态
        }
    }

    /**
     * 翻页监听
     */
    private void setContentBoxListener() {
        // setOnPageChangeListener keeps a single listener, separate from the list that
        // addOnPageChangeListener fills, so this one and the one in initUI both run.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                nowPosition = position;
                // A newly selected item starts at its first sub-question. The comment bar follows
                // the sub-question that the item last showed, which is kept in the item's own
                // cileIndex.
                cileIndex = 0;
                Question questionHead = questionLiat.get(position);
                if (position < questionLiat.size()) {
                    if (questionHead.getCileIndex() < questionHead.questionList.size() && questionHead.questionList.get(questionHead.getCileIndex()).isShowstatus()) {
                        showNum(questionHead.questionList.get(questionHead.getCileIndex()).getConmmentnum());
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                }
                showQuestionColl(questionHead);
                // Pauses the other views' audio, then installs the sub-question listener again.
                stopAudio(position);
                chileScroll();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Edge loading happens only in paged mode.
                if ("0".equals(qstatus)) {
                    //当viewPager的滚动状态发生改变时触发
                    switch (arg0) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            //viewPager滚动停止，到达首页或末页时加载相邻页
                            final Question questionHead = questionLiat.get(viewPager.getCurrentItem());
                            page = Integer.parseInt(questionHead.getSection());
                            // flag lets a load fire only on an IDLE that comes straight after a
                            // drag; a SETTLING or an earlier IDLE sets it. So at item 0 on page 3,
                            // pulling back past the first item and letting go loads page 2 and
                            // prepends it.
                            if (viewPager.getCurrentItem() == 0 && page > 1 && !flag) {//向上
                                tagUp = 0;
                                page = page - 1;
                                start = 1;
                                downloadData(type, thrId, tittype, 0);
                            } else if (viewPager.getCurrentItem() == (viewPager.getAdapter().getCount() - 1) && page < pagenum && !flag) {//向下
                                tagUp = 1;
                                page = page + 1;
                                start = 1;
                                downloadData(type, thrId, tittype, 0);
                            }
                            flag = true;
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            //viewPager随着用户手指移动而滚动
                            flag = false;
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:
                            //viewPager释放后继续滚动
                            flag = true;
                            break;
                        default:
                            break;

                    }
                }
            }
        });
    }


    private void chileScroll() {
        // Stores the listener in a static field of RendaVanApplication, replacing any earlier one.
        // It runs when the user moves between sub-questions inside an item and updates the collect
        // state, the comment count and the item's stored sub-question index.
        RendaVanApplication.mChilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question quest, int index1, int index2) {
                showQuestionColl(quest);
                if (quest.isShowstatus()) {
                    showNum(quest.getConmmentnum());
                } else {
                    llComment.setVisibility(View.GONE);
                }
                // Stored on the item so that onPageSelected can restore the comment bar when the
                // user comes back to it.
                questionLiat.get(nowPosition).setCileIndex(index1);
                cileIndex = index1;
            }
            @Override
            public void quexiao() {
            }
        };
    }

    private void showQuestionColl(Question questionHead) {
        // Makes the given question the target for the collect, comment, feedback and record-upload
        // actions by copying its ids and state into fields. It also clears the comment draft.
        content = "";
        kid = questionHead.getQbid();
        num = questionHead.getIndex();
        iscoll = questionHead.iscoll();
        tid = questionHead.getId();
        if (questionHead != null && questionHead.iscoll()) {
            ivCollect.setImageResource(R.drawable.tikuyishoucang);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.drawable.tikuweishoucang);
            tvCollect.setText("收藏");
        }
        // In list mode the counter shows the pager position; in paged mode it shows the question's
        // index. Both are shown 1-based.
        if ("1".equals(qstatus)) {
            paperIndexText2.setText(String.valueOf(viewPager.getCurrentItem() + 1));
        } else {
            paperIndexText2.setText(String.valueOf(questionHead.getIndex() + 1));
        }

    }

    //收藏取消收藏操作
    private void collectionQuestion(int iscollect) {
        // Sends iscollect as 1 to collect or 0 to uncollect the question identified by kid and
        // tid.
        Map<String, String> datamap = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"kid\":\"" + kid + "\",\"tid\":\"" + tid + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"iscoll\":\"" + iscollect + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        datamap.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getTitColl(datamap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean object) {
                if (object.getCode().equals("10000")) {
                    if (1 == iscollect) {
                        // Updates the Question at nowPosition and cileIndex, so revisiting the
                        // item shows the new state.
                        questionLiat.get(nowPosition).questionList.get(cileIndex).setIscoll(true);
                        ivCollect.setImageResource(R.drawable.tikuyishoucang);
                        tvCollect.setText("已收藏");
                        tvCollect.setTextColor(ColorHandle.getColorForID(PaperSpecialActivity.this, R.color.black));
                    } else {
                        questionLiat.get(nowPosition).questionList.get(cileIndex).setIscoll(false);
                        ivCollect.setImageResource(R.drawable.tikuweishoucang);
                        tvCollect.setText("收藏");
                        tvCollect.setTextColor(ColorHandle.getColorForID(PaperSpecialActivity.this, R.color.black));
                    }
                } else {
                    // Reverts the flip made in onViewClicked: a failed collect (1) leaves iscoll
                    // false, and a failed uncollect (0) leaves it true.
                    iscoll = iscollect == 0;
                    ToastUtil.showShort(PaperSpecialActivity.this, object.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                iscoll = iscollect == 0;
                ToastUtil.showCenterShort(PaperSpecialActivity.this, reason.getEmsg());
            }
        });

    }

    //评论接口
    private void uploadComment(String comment) {
        // Sends the comment for tid together with the device id and handset info, as a reply to
        // Fid.
        String device;
        new PhoneInfoUtils(this);
        device = PhoneInfoUtils.getIMEI(this);
        String mobInfo = CommonUtils.getHandSetInfo(this);
        Map<String, String> datamap = new HashMap<>();
        String data = null;
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(PaperSpecialActivity.this);
            baseRequestBean.token = User.getToken(PaperSpecialActivity.this);
            baseRequestBean.tid = tid;
            baseRequestBean.device = device;
            baseRequestBean.phonetype = mobInfo;
            baseRequestBean.conten = TextHandler.getText(comment);
            // Fid + "" turns a null Fid into the text null.
            baseRequestBean.fid = Fid + "";
            Gson gson = new Gson();
            data = gson.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        datamap.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getSaveBankComment(datamap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean object) {
                if (object.getCode().equals("10000")) {
                    Toast.makeText(PaperSpecialActivity.this, "评论成功~", Toast.LENGTH_SHORT).show();
                    // Non-sticky string event posted after success; only subscribers registered at
                    // this moment receive it.
                    EventBus.getDefault().post("backqbnotes");
                } else {
                    Toast.makeText(PaperSpecialActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(PaperSpecialActivity.this, reason.getEmsg());
            }
        });

    }

    /**
     * 记录要回复的评论
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        // Handed to every content view through getContentView. Picking a comment there makes the
        // next comment sent a reply to it.
        @Override
        public void callback(QuestionComment commentobj) {
            commentObj = commentobj;
            Fid = commentobj.getId();
        }
    };

    /**
     * 显示数字
     */
    public void showNum(int a) {
        // Always shows the comment button; the count badge appears only for a count above zero, so
        // 0 shows the button alone.
        llComment.setVisibility(View.VISIBLE);
        if (a > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.valueOf(a));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(String name, int num) {
        // Answer-card click in list mode: num is the pager index and name is the question id. The
        // handler jumps the pager, resets the sub-question, posts a sticky NumEvent with the
        // head's id, and shows num + 1 as the counter.
        int pageIndex = num + 1;
        viewPager.setCurrentItem(num);
        nowPosition = num;
        cileIndex = 0;
        tid = name;
        this.num = num;
        Question questionHead = questionLiat.get(num);
        NumEvent event2 = new NumEvent(questionHead.getId(), 0, false);
        EventBus.getDefault().postSticky(event2);
        dialogTikuDatika.dismiss();
        paperIndexText2.setText(String.valueOf(pageIndex));
        Log.e("点击的tid:" + tid, "num:" + num);
    }

    @Override
    public void setCallBackNum(String id, int pading) {
        // Page-picker callback in paged mode. A page already in specialBeans is shown from memory;
        // otherwise page is set and loaded with tag 0.
        boolean isSpecial = false;
        dialogQstatus.dismiss();
        // start 1 suppresses the resume offer, and tagUp 1 makes a newly loaded page append to the
        // end of the list whatever its number.
        start = 1;
        tagUp = 1;
        if (specialBeans != null && specialBeans.size() > 0) {//不为空
            for (int i = 0; i < specialBeans.size(); i++) {
                if (specialBeans.get(i).page == pading) {//该页已请求过
                    LogUtil.e(specialBeans.get(i).questSize + "postion" + specialBeans.get(i).listSize + "smallPostion" + specialBeans.get(i).page + "page--------------");
                    LogUtil.e("请求过了不需要再请求");
                    isSpecial = true;
                    setApecialDataView(specialBeans.get(i).questSize, specialBeans.get(i).listSize, i);
                    break;
                }
            }
            if (!isSpecial) {
                page = pading;
                LogUtil.e("没有找到我请求过的记录1");
                downloadData(type, thrId, tittype, 0);
            }
        } else {
            page = pading;
            LogUtil.e("没有找到我请求过的记录2");
            downloadData(type, thrId, tittype, 0);
        }
    }

    private void setApecialDataView(int questSize, int listSize, int index) {
        // Jumps to where the page's batch began: the list size after that load minus the batch
        // size. Example: page 2 loaded after 10 items gives 20 and 10, so the pager opens item 10.
        // Both branches compute this same index, because the first runs only when listSize is 10.
        LogUtil.e(questSize + "postion" + listSize + "smallPostion" + "-------------------" + index);
        if (listSize == 10) {
            viewPager.setCurrentItem(questSize - 10);
            Question q = questionLiat.get(questSize - 10);
            showQuestionColl(q.questionList.get(0));
            NumEvent event = new NumEvent(q.getId(), 0, false);
            EventBus.getDefault().postSticky(event);
        } else {
            viewPager.setCurrentItem(questSize - listSize);
            Question q = questionLiat.get(questSize - listSize);
            showQuestionColl(q.questionList.get(0));
            NumEvent event = new NumEvent(q.getId(), 0, false);
            EventBus.getDefault().postSticky(event);
        }
    }

    /**
     * 根据question生成PaperContentView
     *
     * @param question
     * @param positionBig 题目所在页的位置
     * @return
     */
    public PaperContentView getContentView(Question question, int positionBig, int smallPostion, int isdolx) {
        // Builds the view for one item, passing the reply callback, the tab mode and the
        // sub-question to open.
        return PaperContentView.getContentView(this, question, positionBig, callbackForComment, isdolx, smallPostion, viewPager);
    }

    /**
     * 当页面切换时，暂停正在播放的音乐
     */
    private void stopAudio(int position) {
        // Calls onStop on every cached view except the selected one. For items whose explain text
        // has .mp3 in its last five characters, it also broadcasts the stopplay action that the
        // receiver from initUI listens for; an explain ending in a.mp3 qualifies. Errors are
        // caught per item, so one failure does not skip the rest.
        for (int i = 0; i < questionLiat.size(); i++) {
            if (position != i && mAdapter.viewMap.containsKey(i)) {
                try {
                    mAdapter.viewMap.get(i).onStop();
                    if (questionLiat.get(i).getExplain().length() > 5 &&
                            questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5, questionLiat.get(i).getExplain().length()).indexOf(".mp3") != -1) {
                        Intent intent = new Intent();
                        intent.setAction("stopplay");
                        sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //刷题记录上传
    private void qbdorecord() {
        // Uploads the last position: page, and tid as qid, together with the bank filters and
        // dotype 1. The success reply is ignored, and only a failure shows a toast.
        Map<String, String> datamap = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"dotype\":\"1\",\"type\":\"" +
                    type + "\",\"three\":\"" + tittype + "\",\"four\":\"" + thrId + "\",\"page\":\"" + page +
                    "\",\"qid\":\"" + tid + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        datamap.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().qbdorecord(datamap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(PaperSpecialActivity.this, reason.getEmsg());
            }

            @Override
            public void onSuccess(BaseSupBean object) {
            }

        });

    }

    /**
     * Receiver for the stopplay action; it is replaced on each page selection and unregistered in
     * onDestroy.
     */
    PaperAudioView.updatastatus mReceiver;

    /**
     * eventbus接受消息
     *
     * @param message
     */
    @Subscribe
    public void onEvent(String message) {
    }

    /**
     * 接受数字
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(NumEvent event) {
        // This subscriber is sticky and runs on the main thread, so the latest NumEvent also
        // arrives on registration. Only id "1" updates the comment count.
        LogUtil.e("NumEvent===============12--" + event.getId());
        if ("1".equals(event.getId())) {
            showNum(event.getNum());
        }
    }

    //用来判断做题状态是不是连在一起
    public boolean getExercisesSameType(int nowType, int lastType) {
        // Types in the same family count as the same row: (17, 1) and (27, 18) give true, while
        // (5, 3) gives false even though setDataPager treats both as reading groups. Any type
        // outside the listed pairs matches only itself.
        switch (nowType) {
            case 1:
            case 17:
                if (lastType == 1 || lastType == 17) {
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
                if (lastType == 4
                        || lastType == 11
                        || lastType == 12
                        || lastType == 13
                        || lastType == 14
                        || lastType == 15) {
                    return true;
                } else {
                    return false;
                }
            case 18:
            case 27:
                if (lastType == 18 || lastType == 27) {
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
            case 6:
            case 16:
                if (lastType == 6 || lastType == 16) {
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
            case 24:
            case 25:
                if (lastType == 24 || lastType == 25) {
                    return true;
                } else {
                    return false;
                }
            case 30:
            case 38:
                if (lastType == 30 || lastType == 38) {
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
                if (lastType == nowType) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    /**
     * Pager adapter over questionLiat that builds one content view per item, caches it by position
     * and relays answer changes to the answer card. smallPostion opens that sub-question in the
     * first view built and then resets to 0; isdolx is the tab mode (1 or 3) passed to every view.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {
        int smallPostion;
        int isdolx = 1;

        public PagerContentAdapter(int small, int isdolx) {
            smallPostion = small;
            this.isdolx = isdolx;
            // The shared view list starts empty for each adapter.
            questionViewLiat.clear();
        }

        /**
         * Views by position, kept for the life of this adapter. destroyItem only detaches them, so
         * returning to an item reuses its view and its state; stopAudio also reads this map.
         */
        private Map<Integer, PaperContentView> viewMap = new HashMap<>();

        @Override
        public void destroyItem(ViewGroup arg0, int position, Object view) {
            try {
                // Detaches only; the view stays in viewMap.
                arg0.removeView(viewMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            // Reads questionLiat live; setDataPager builds a new adapter after every load.
            return questionLiat.size();
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, int position) {
            PaperContentView view;
            if (viewMap.containsKey(position)) {
                view = viewMap.get(position);
                // Sets the static PaperContentView.Type to 1 whenever a cached view is reused.
                PaperContentView.Type = 1;
            } else {
                view = getContentView(questionLiat.get(position), position, smallPostion, isdolx);
                questionViewLiat.add(view);
                viewMap.put(position, view);
            }
            // Only the first view built gets the initial sub-question; later views open at 0.
            smallPostion = 0;
            // A reused view may still have a parent, and addView throws for a child that already
            // has one, so all children of that parent are removed first.
            ViewPager viewPager = (ViewPager) view.getParent();
            if (viewPager != null) {
                viewPager.removeAllViews();
            }
            arg0.addView(view);
            view.seOnSetQuestionListener(this);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself, so an identity check is enough.
            return arg0 == arg1;
        }

        /**
         * 更新答题卡中该题的做题状态
         *
         * @param itemId
         * @param isNoSpeak
         */
        @Override
        public void onSetQuestion(Question itemId, boolean isNoSpeak) {
            // Finds every answer-card entry with the question's id and sets its status: 4 while
            // the question is being done, 3 if it is marked no-speak, otherwise 1 or 2 depending
            // on the isNoSpeak argument.
            for (DatikaBean item : datikaBeanList) {
                for (int i = 0; i < item.getList().size(); i++) {
                    if (itemId.getId().equals(item.getList().get(i).getTid())) {
                        if (!itemId.isDoing()) {
                            if (itemId.isNoSpeak()) {
                                item.getList().get(i).setType(3);
                            } else {
                                if (isNoSpeak) {
                                    item.getList().get(i).setType(1);
                                } else {
                                    item.getList().get(i).setType(2);
                                }
                            }
                        } else {
                            item.getList().get(i).setType(4);
                        }
                    }
                }
            }
        }

        /**
         * Required by OnSetQuestionListener; this screen has nothing to do here.
         */
        @Override
        public void setInputShowExplain() {
        }
    }

}
