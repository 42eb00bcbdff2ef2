/*
 * Shows the user's wrong questions for one type id as swipeable pages, fetched encrypted from the
 * server, and lets the user delete them, comment, change text size and jump through an answer-card
 * dialog. The flow is onAttach, which reads the host and mTid, then onCreateViewLazy, which binds
 * views, registers EventBus and calls initActivity, which starts downloadData. setDataPager wraps
 * each JSON group into a Question subtype whose questionList holds its child questions, installs
 * PagerContentAdapter and numbers the children with updatNum. questionLiat and questionViewLiat
 * share page indexes, and nowPosition and cileIndex track the current page and child.
 * setOnQuestion is the single point that updates tid, num and the page label and reports the id to
 * the host.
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
 * Implements the answer-card dialog's listener so that tapping a cell in DialogTikuDatika calls
 * setOnClickListener here with the page, child and global index.
 */
public class AnalysisErrorFragment extends BaseLazyFragment implements DialogTikuDatika.setOnClickListener


{
    @BindView(R.id.ViewPager)
    ViewPager ViewPager;
    @BindView(R.id.view)
    View view;

    Unbinder unbinder;
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.llBotton)
    LinearLayout llBotton;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    /**
     * Index into questionLiat of the page now shown; onPageSelected and the dialog callback update
     * it, and deleteItem reads it again after removing a page.
     */
    public int nowPosition;
    /**
     * One entry per ViewPager page; each entry's questionList holds the questions on that page,
     * and a single question lists itself as its only child.
     */
    public List<Question> questionLiat;
    /**
     * Page views cached by the same index as questionLiat; instantiateItem may leave null gaps,
     * and deleteItem removes entries in step with questionLiat.
     */
    private List<PaperContentView> questionViewLiat;
    PagerContentAdapter pagerContentAdapter;

    /**
     * 接收广播
     */
    PaperAudioView.updatastatus mReceiver;
    /**
     * Child index on the current page, mirrored from the scroll listener and the answer-card
     * callback.
     */
    public int cileIndex;
    /**
     * 题卡弹框
     */
    DialogTikuDatika dialogTikuDatika;
    /**
     * 题卡集合
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    List<DatikaBean.DatikaStatusBean> allList = new ArrayList<>();
    /**
     * Id of the comment picked through callbackForComment; uploadComment sends it as fid.
     */
    private String Fid;

    public int index;


    /**
     * Type id read from the host activity in onAttach and passed to downloadData as the request's
     * type field.
     */
    private String mTid;
    /**
     * The host activity, cast in onAttach; it receives the id of the shown question and the
     * request to finish once nothing is left.
     */
    setCallBackPid setCallBackPid;
    /**
     * Id of the question now shown; setOnQuestion and the dialog callback set it, and
     * uploadComment sends it.
     */
    String tid;
    /**
     * Zero-based global index of the shown question, as assigned by updatNum; the dialog uses it
     * to mark the current cell.
     */
    int num;

    private IntentFilter mIntentFilter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before ButterKnife binds to getContentView, and binding must come
        // before initUI, because initActivity writes to the bound views.
        setContentView(R.layout.fragment_shuati_test_error);

        unbinder = ButterKnife.bind(this, getContentView());

        // Registration enables the sticky onMsgEvent and onEvent; unregistering happens in
        // onDestroy, not in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initUI();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException unless the host implements setCallBackPid and is a
        // PaperForQuestionErrorInTypeActivity; this runs before onCreateViewLazy, so mTid is ready
        // for downloadData.
        setCallBackPid = (setCallBackPid) getActivity();
        mTid = ((PaperForQuestionErrorInTypeActivity) activity).getmTid();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, including "backqbnotes" and "变大" from this
     * class, and does nothing with them.
     */
    @Subscribe
    public void onEvent(String fid) {

    }

    private void initUI() {
        initActivity();

    }


    /**
     * 初始化activity数据
     */
    private void initActivity() {
        // Fresh lists, because setDataPager only appends and instantiateItem fills
        // questionViewLiat by position.
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        // Shows page "1" before any data arrives; setOnQuestion overwrites it later.
        paperIndexText2.setText(String.valueOf(1));
        // Installs the child-scroll listener before the pages exist, so child swipes are caught
        // from the first page on.
        chileScroll();
        downloadData(mTid);  //网络请求获取数据
        setContentBoxListener();  //监听底部布局数字的变换


        // Listens for the same "stopplay" action that stopAudio broadcasts; onDestroyViewLazy
        // unregisters it, so registration stays tied to the view lifecycle.
        IntentFilter intentFilter = new IntentFilter("stopplay");
        mReceiver = new PaperAudioView.updatastatus();
        getActivity().registerReceiver(mReceiver, intentFilter);

        llComment.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        // Maps the stored size to the label: 18 gives "A+", 20 gives "A++" and anything else gives
        // "A", matching the cycle in the tvSize click.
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
        // Releases the view bindings and the receiver, then clears the application-wide listener
        // so that static field no longer holds this fragment's anonymous listener.
        unbinder.unbind();
        getActivity().unregisterReceiver(mReceiver);
        RendaVanApplication.mChilPageListener = null;
    }

    /**
     * 小问滑动监听
     */

    private void chileScroll() {
        // The listener lives in a static field of the application, and onPageSelected reinstalls
        // it. Scring passes the child question, its child position and postion; the comment bar is
        // refreshed only when chilePosition < postion. Otherwise the bar is left as it is.
        RendaVanApplication.mChilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question question, int chilePosition, int postion) {
                setOnQuestion(question);

                if (chilePosition < postion) {
                    if (question.isShowstatus()) {
                        showNum(question.getConmmentnum());
                    } else {
                        llComment.setVisibility(View.GONE);
                    }

                }

                // Remembers the child on the current page, so onPageSelected and deleteItem later
                // restore the same child through getCileIndex.
                questionLiat.get(nowPosition).setCileIndex(chilePosition);
                cileIndex = chilePosition;

            }


            @Override
            public void quexiao() {

            }


        };
    }


    /**
     * Rebuilds the answer card: consecutive pages of the same type merge into one DatikaBean
     * titled by getChtype. For example, page types [3,3,5] give two groups, the first holding the
     * children of pages 0 and 1 and the second those of page 2.
     */
    private void getJsonData() {
        datikaBeanList.clear();
        int type = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question questionObj = questionLiat.get(i);
            if (type != questionObj.getType()) {
                type = questionObj.getType();
                DatikaBean datikaBean = new DatikaBean();

                datikaBean.setTitle(questionObj.getChtype());
                List<DatikaBean.DatikaStatusBean> list = new ArrayList<>();
                for (int j = 0; j < questionObj.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setTid(questionObj.questionList.get(j).getId());
                    datikaStatusBean.setNum(questionObj.questionList.get(j).getIndex());
                    datikaStatusBean.setType(getType(questionObj.questionList.get(j)));
                    // bigIndex and smallIndex let the dialog's click map a cell back to a page and
                    // a child; num is the global index set by updatNum.
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    list.add(datikaStatusBean);
                }
                datikaBean.setList(list);
                datikaBeanList.add(datikaBean);
            } else {
                // Same type as the previous page, so its children are appended to the last group
                // instead of starting a new one.
                DatikaBean datikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> list = datikaBean.getList();
                for (int j = 0; j < questionObj.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setNum(questionObj.questionList.get(j).getIndex());
                    datikaStatusBean.setTid(questionObj.questionList.get(j).getId());
                    datikaStatusBean.setType(getType(questionObj.questionList.get(j)));
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    list.add(datikaStatusBean);
                }
                datikaBean.setList(list);
            }
        }

    }

    /**
     * Card status: 4 when there is no answer, no right answer or the type is 26. Otherwise it is 3
     * when the two-argument getType reports 1, and 1 or 2 depending on whether any right answer
     * equals the answer. For example, right answers ["A","B"] with answer "B" give 2 on the first
     * pass, then 1 and a break.
     */
    public int getType(Question question) {
        String useranwser = question.getDoanswer();
        int result = 4;
        if (useranwser != null && !"".equals(question.getDoanswer())) {
            if (question.getRightList().size() > 0) {
                if (26 == question.getType()) {
                    new LineQuestion(question);
                } else if (getType(question.getType(), question.getAnswerList()) == 0) {
                    // any right answer that matches decides the result
                    for (String rightanwser : question.getRightList()) {
                        if (rightanwser.equals(question.getDoanswer())) {
                            result = 1;
                            break;
                        } else {
                            result = 2;
                        }
                    }
                } else {
                    result = 3;
                }
            }
        }

        return result;
    }

    /**
     * Same statuses from raw values, but the loop has no break, so the result reflects only the
     * last right answer compared. For example, ["A","B"] with answer "A" sets 1 and then 2, and
     * returns 2.
     */
    public int getType(int mType, String useranwser, List<String> rightlist, List<String> listq) {
        int result = 4;
        if (useranwser != null && !"".equals(useranwser)) {
            if (rightlist.size() > 0) {
                if (getType(mType, listq) == 0) {
                    for (String rightanwser : rightlist) {
                        if (rightanwser.equals(useranwser)) {
                            result = 1;
                        } else {
                            result = 2;
                        }
                    }
                } else {
                    result = 3;
                }
            }
        }

        return result;
    }


    /**
     * Returns 1 only for the listed types when listq holds a single element that prints as "[]",
     * that is a single empty string, since [""].toString() is "[]". Every other case falls through
     * to 0.
     */
    public int getType(int mType, List<String> listq) {
        switch (mType) {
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
                if (listq.size() == 1 && "[]".equals(listq.toString())) {
                    return 1; //全部未完成
                }
        }
        return 0;//部分完成或完成
    }

    /**
     * Numbers every child across all pages with a running zero-based index and shows the total;
     * pages with 3, 1 and 2 children get indexes 0 to 5 and "/6". It has to run again after a
     * deletion so the numbering stays contiguous.
     */
    public void updatNum() {
        int size = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question questionObj = questionLiat.get(i);
            for (int j = 0; j < questionObj.questionList.size(); j++) {
                questionObj.questionList.get(j).setIndex(size);
                size++;
            }
        }

        paperIndexText.setText("/" + size);
    }


    /**
     * Draft text of the comment dialog, kept between openings; setOnQuestion clears it whenever
     * the shown question changes.
     */
    private String content = "";

    /**
     * Handed to every page view through getContentView; it stores the picked comment and its id
     * for the next upload.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment questionComment) {

            commentObj = questionComment;
            Fid = questionComment.getId();

        }
    };

    QuestionComment commentObj;

    /**
     * 上传评论
     *
     * @param conten
     */
    private void uploadComment(String conten) {
        // The device id and handset description travel with every comment request.
        PhoneInfoUtils info = new PhoneInfoUtils(getContext());
        String device = info.getIMEI(getContext());
        String phonetype = CommonUtils.getHandSetInfo(getContext());


        Map<String, String> map = new HashMap<>();
        String str = null;
        String encryptData = null;
        try {
            // The bean is serialized with Gson, AES-encrypted with the same key and IV as
            // downloadData, and sent as the single form field encode_mcaesdata.
            BaseRequestBean bean = new BaseRequestBean();
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.tid = tid;
            bean.device = device;
            bean.phonetype = phonetype;
            bean.conten = TextHandler.getText(conten);
            bean.fid = Fid + "";
            str = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密操作
        encryptData = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean json) {
                String code = json.getCode();
                // "10000" is the success code; on success "backqbnotes" is posted on EventBus for
                // any subscriber that reloads notes, and any other code shows the server message.
                if (code.equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("backqbnotes");
                } else {
                    Toast.makeText(getActivity(), json.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException message) {
                ToastUtil.showCenterShort(getActivity(), message.getEmsg());
            }
        });

    }

    /**
     * 显示评论数量
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent event) {
        if ("1".equals(event.getId())) {
            showNum(event.getNum());
        }
    }

    /**
     * 显示评论数量
     */

    public void showNum(int num) {
        // The comment bar is always shown here; the badge is hidden when the count is zero or
        // negative.
        llComment.setVisibility(View.VISIBLE);
        if (num > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.valueOf(num));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void setOnClickListener(String tid, int index, int cileIndex, int num) {
        // index selects the page, cileIndex the child on it and num the global index, which is
        // shown one-based as num + 1.
        ViewPager.setCurrentItem(index);
        nowPosition = index;
        this.cileIndex = cileIndex;
        this.tid = tid;
        this.num = num;
        Question question = questionLiat.get(index);
        // Posts a sticky NumEvent with the page question's id and the chosen child index for bus
        // subscribers, then closes the dialog.
        NumEvent event = new NumEvent(question.getId(), cileIndex, false);
        EventBus.getDefault().postSticky(event);
        dialogTikuDatika.setNum(num);
        dialogTikuDatika.dismiss();
        paperIndexText2.setText(String.valueOf(num + 1));
        Log.e("点击的tid:" + this.tid, "bigIndex:" + index + "smallInde:" + cileIndex + "num:" + num);
    }


    @OnClick({R.id.llDialog, R.id.tvSize, R.id.llDetial, R.id.llComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDialog:
                // Rebuilds the card data on every opening, so deletions and status changes show
                // up; num marks the current question in the new dialog.
                getJsonData();
                dialogTikuDatika = new DialogTikuDatika(getActivity(), datikaBeanList, 0);
                dialogTikuDatika.setNum(num);
                dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuDatika.showDialog(1);
                dialogTikuDatika.setCanceledOnTouchOutside(true);
                dialogTikuDatika.setOnClickListener(this);
                break;
            case R.id.llDetial:
                // Removes the shown question from the error list; see deleteItem.
                deleteItem();
                break;
            case R.id.llComment:
                // Commenting works only for logged-in users, and for anyone else the tap does
                // nothing; the dialog opens pre-filled with the saved draft.
                if (User.isLogin(getActivity())) {
                    HuiFuDialog dialogs = new HuiFuDialog(getActivity(), content);
                    dialogs.setStyle(R.style.ActionSheetDialogStyle);
                    dialogs.setCanceledOnTouchOutside(false);
                    // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog take
                    // the soft keyboard; the input mode keeps the keyboard hidden at first and
                    // resizes the window when it opens.
                    dialogs.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialogs.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialogs.showDialog(1);
                    dialogs.setListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            // Empty text is refused with a toast and nothing is sent.
                            if (s.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                                return;
                            }
                            uploadComment(s);
                        }
                    });

                    dialogs.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            // On cancel, non-empty text clears the draft, and empty text leaves
                            // the draft as it was.
                            if (s == null || "".equals(s)) {

                            } else {
                                content = "";
                            }
                        }
                    });

                    dialogs.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            // Saves non-empty text as the draft, so reopening the dialog restores
                            // it.
                            if (null != s && !"".equals(s)) {
                                content = s;
                            }

                        }
                    });
                }
                break;
            case R.id.tvSize:
                // Cycles "A" to "A+" to "A++" and back, storing 16, 18 or 20; "变大" is posted even
                // when the label matched none of them.
                String text = tvSize.getText().toString().trim();
                if (text.equals("A")) {
                    tvSize.setText("A+");
                    SpUtil.setTextTkSize(18);
                } else if (text.equals("A+")) {
                    tvSize.setText("A++");
                    SpUtil.setTextTkSize(20);
                } else if (text.equals("A++")) {
                    tvSize.setText("A");
                    SpUtil.setTextTkSize(16);
                }
                EventBus.getDefault().post("变大");
                break;
        }
    }

    @Override
    public void setOnClickListenerPush() {

    }


    /**
     * pid is the type id. The JSON carries the signcode, key, token, type and language id, is
     * built by string concatenation and is encrypted like the comment upload.
     */
    private void downloadData(String pid) {

        Map<String, String> map = new HashMap<>();
        String str = null;
        String encryptData = null;
        try {
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\","
                    + "\"type\":\"" + pid + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密操作str
        encryptData = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getType2Tit(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean json) {
                // The response bean is re-serialized with Gson so JsonHandle can read code, msg
                // and the data array as plain JSON.
                JSONObject object = JsonHandle.getJSON(new Gson().toJson(json));
                String code = JsonHandle.getString(object, "code");
                String msg = JsonHandle.getString(object, "msg");
                if (code.equals("10000")) {
                    JSONArray mJSONArray = JsonHandle.getArray(object, "data");
                    setDataPager(mJSONArray);  //添加资源
                } else {
                    ToastUtil.show(getActivity(), msg);
                }

            }


            @Override
            public void onFail(OkHttpException message) {
                ToastUtil.showCenterShort(getActivity(), message.getEmsg());
            }
        }, true);


    }

    /**
     * 给ViewPager添加数据
     *
     * @param data
     */
    public void setDataPager(JSONArray data) {
        // Each element of data is an array of question objects for one page, and its first object
        // decides the wrapper type. Listening types 4 and 11–15, multi-select type 25 and the
        // reading types listed turn every object, the first included, into a child. Type 26 and
        // any other type make the page its own single child, so questionList.get(0) works for
        // every page. A group that fails to parse is skipped and printed, and the remaining groups
        // still load.
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONArray data1 = data.getJSONArray(i);
                Question question = new Question(JsonHandle.getJSON(data1, 0));

                switch (question.getType()) {
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        ListenQuestion big = new ListenQuestion(question);
                        for (int j = 0; j < data1.length(); j++) {
                            Question small = new Question(JsonHandle.getJSON(data1, j));
                            big.questionList.add(small);
                        }
                        questionLiat.add(big);
                        break;

                    case 26:
                        LineQuestion lineQuestion = new LineQuestion(question);
                        lineQuestion.questionList.add(lineQuestion);
                        questionLiat.add(lineQuestion);
                        break;
                    case 25:
                        MultiSelectQuestion big2 = new MultiSelectQuestion(question);
                        for (int j = 0; j < data1.length(); j++) {
                            Question small = new Question(JsonHandle.getJSON(data1, j));
                            big2.questionList.add(small);
                        }
                        questionLiat.add(big2);
                        break;


                    case 3:
                    case 31:
                    case 5:
                    case 23:
                    case 18:
                    case 22:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                        ReadingQuestion big1 = new ReadingQuestion(question);
                        for (int j = 0; j < data1.length(); j++) {
                            Question small = new Question(JsonHandle.getJSON(data1, j));
                            big1.questionList.add(small);
                        }
                        questionLiat.add(big1);
                        break;

                    default:
                        question.questionList.add(question);
                        questionLiat.add(question);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The adapter is created only after questionLiat is filled; an offscreen limit of 1 keeps
        // only the neighbouring pages alive.
        pagerContentAdapter = new PagerContentAdapter();
        ViewPager.setAdapter(pagerContentAdapter);
        ViewPager.setOffscreenPageLimit(1);
        if (questionLiat.size() > 0) {
            setOnQuestion(questionLiat.get(0).questionList.get(0));
        }
        updatNum();
    }

    /**
     * 监听底部View的切换
     */
    private void setContentBoxListener() {
        // setOnPageChangeListener replaces any earlier listener, so the repeat call from
        // deleteItem does not stack listeners.
        ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                nowPosition = position;
                Question question = questionLiat.get(nowPosition);
                // Restores the child last viewed on this page through its stored getCileIndex.
                setOnQuestion(question.questionList.get(question.getCileIndex()));


                // Stops every other cached page view; exceptions such as an index past the cached
                // views are swallowed.
                for (int i = 0; i < questionLiat.size(); i++) {
                    if (position == i) {

                    } else {
                        try {
                            questionViewLiat.get(i).onStop();
                        } catch (Exception e) {
                        }
                    }
                }


                // Shows the comment bar with its count only when the selected child has
                // isShowstatus set, and hides it otherwise.
                if (question.questionList.get(question.getCileIndex()).isShowstatus()) {
                    showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());
                } else {
                    llComment.setVisibility(View.GONE);
                }
                // Reinstalls the static child-scroll listener, then stopAudio also broadcasts
                // "stopplay" for pages whose explanation ends in an mp3.
                chileScroll();
                stopAudio(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 题目滑动改变后
     */

    private void setOnQuestion(Question question) {
        // Clears the comment draft, records the question's id and global index, shows the index
        // one-based and reports the id to the host.
        content = "";
        tid = question.getId();
        num = question.getIndex();
        paperIndexText2.setText(String.valueOf(question.getIndex() + 1));
        setCallBackPid.setPid(tid);
    }


    public void deleteItem() {
        Question question = questionLiat.get(nowPosition);
        // A page with several children loses only the current child, and the child index is
        // clamped: with 3 children and index 2 deleted, 2 remain and the index becomes 1.
        if (question.questionList.size() > 1) {
            Question.deleteErrorQuestion(getActivity(), question.questionList.get(question.getCileIndex()));
            question.questionList.remove(question.getCileIndex());
            if (question.getCileIndex() >= question.questionList.size()) {
                question.setCileIndex(question.questionList.size() - 1);
            }
        } else {
            // A single-question page is deleted whole, and its cached view is removed too, so
            // questionViewLiat stays aligned with questionLiat.
            Question.deleteErrorQuestion(getActivity(), question);
            if (nowPosition < questionViewLiat.size()) {
                questionViewLiat.remove(nowPosition);
            }

            questionLiat.remove(nowPosition);


        }
        // POSITION_NONE in the adapter makes this rebuild every page after the removal shifts
        // positions.
        pagerContentAdapter.notifyDataSetChanged();
        setContentBoxListener();
        // Renumbers and shows the question at the same position; when the list is empty, the host
        // is asked to finish.
        if (questionLiat.size() > 0) {
            updatNum();
            Question question1 = questionLiat.get(nowPosition);
            setOnQuestion(question1.questionList.get(question1.getCileIndex()));

        } else {
            setCallBackPid.setFinishActivity();
        }
    }

    private void stopAudio(int position) {
        // For each cached view other than position, it stops the view and checks whether the last
        // five characters of the page's explanation contain ".mp3". "a/c.mp3" ends in "c.mp3", so
        // a "stopplay" broadcast is sent. Exceptions are printed, and the loop goes on.
        for (int i = 0; i < questionViewLiat.size(); i++) {

            if (position == i) {

            } else {
                try {
                    questionViewLiat.get(i).onStop();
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
     * Pages are backed by questionLiat, views are reused from questionViewLiat, and viewMap keeps
     * the view last placed at each position for getItem.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {
        private Map<Integer, PaperContentView> viewMap = new HashMap<>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return questionLiat.size();
        }

        public View getItem(final int position) {
            return viewMap.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // Always reporting POSITION_NONE forces ViewPager to destroy and re-create every page
            // on notifyDataSetChanged, which deleteItem depends on.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            PaperContentView contentView = null;
            // Reuses a cached view when there is one. Otherwise it builds a new one and pads the
            // cache with nulls up to position: with size 1 and position 3, nulls go in at 1–3,
            // then slot 3 is set.
            if (position < questionViewLiat.size() && questionViewLiat.get(position) != null) {
                contentView = questionViewLiat.get(position);
            } else {
                contentView = getContentView(questionLiat.get(position), position);
                while (questionViewLiat.size() <= position) {
                    questionViewLiat.add(null);
                }
                questionViewLiat.set(position, contentView);
            }
            viewMap.put(position, contentView);
            // A view can have only one parent, so a reused view still attached to a ViewPager is
            // detached by clearing that parent before being added again.
            ViewPager vp = (ViewPager) contentView.getParent();
            if (vp != null) {
                vp.removeAllViews();
            }
            container.addView(contentView);

            contentView.seOnSetQuestionListener(this);
            return contentView;
        }

        @Override
        public void onSetQuestion(Question question, boolean isNow) {
            for (DatikaBean datikaBean : datikaBeanList) {
                for (int i = 0; i < datikaBean.getList().size(); i++) {
                    if (question.getId().equals(datikaBean.getList().get(i).getTid())) {
                        Log.i("isdolx:", "Index:" + question.getIndex());
                        if (!question.isDoing()) {
                            if (question.isNoSpeak()) {
                                datikaBean.getList().get(i).setType(3);
                            } else {
                                if (isNow) {
                                    datikaBean.getList().get(i).setType(1);
                                } else {
                                    datikaBean.getList().get(i).setType(2);
                                }
                            }
                        } else {
                            datikaBean.getList().get(i).setType(4);
                        }
                    }
                }
            }
        }





        @Override
        public void setInputShowExplain() {

        }

        private PaperContentView getContentView(Question question, int displayLocalType) {
            // The page position is passed as displayLocalType, along with the comment callback and
            // this fragment's ViewPager.
            return PaperContentView.getContentView(getActivity(), question, displayLocalType, callbackForComment, 3, 0, ViewPager);
        }
    }


    /**
     * Contract the host activity must implement; onAttach casts to it.
     */
    public interface setCallBackPid {
        void setPid(String pid);

        void setFinishActivity();
    }

}
