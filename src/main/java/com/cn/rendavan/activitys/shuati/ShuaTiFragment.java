/*
 * Drives one question-practice screen: it parses the JSON result handed to its constructor into
 * page-level Question groups, each holding one or more sub-questions, and shows one group per
 * ViewPager page through the inner PagerContentAdapter. nowPosition and cileIndex track the
 * current page and sub-question; page changes, the app-wide ChilPageListener and answer-card taps
 * all lead into showQuestionColl and showNum, which refresh the collect and comment bar and may
 * start the gold check in panduan. An answer-card model is built from the groups and updated as
 * answers change. Collect, comment, answer-record, gold and last-position requests go out as
 * AES-encrypted JSON under encode_mcaesdata, while EventBus events and a "stopplay" broadcast tie
 * the fragment to the page views and audio.
 */
package com.cn.rendavan.activitys.shuati;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.cn.rendavan.Bean.BackQuestionBean;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.Bean.NumEvent;
import com.cn.rendavan.Bean.QuestionContent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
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
import com.cn.rendavan.dialog.DialogTikuDatika;
import com.cn.rendavan.dialog.DialogTikuPay;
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
 * Implements the answer-card dialog's listener so that a tap on a card entry comes back through
 * setOnClickListener and moves the pager to that page and sub-question.
 */
public class  ShuaTiFragment extends BaseLazyFragment implements DialogTikuDatika.setOnClickListener {
    /**
     * Mirrors getUserVisibleHint and is only written, in setUserVisibleHint.
     */
    protected boolean isVisible;
    /**
     * Set to 0 when the fragment is hidden and to 1 when it is shown, in onHiddenChanged.
     */
    int postion;
    /**
     * Id of the sub-question to open on when type is 6; setDataPager searches every sub-question
     * for it, and getContentView compares it with the sub-question a page opens on.
     */
    public String qbid;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.ViewPager)
    ViewPager ViewPager;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    //收藏
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    /**
     * Both commentObj and Fid are filled by callbackForComment; Fid becomes the fid of the next
     * uploadComment, and until a callback has run, Fid + "" yields the text "null".
     */
    QuestionComment commentObj;
    private String Fid;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llBotton)
    LinearLayout llBotton;
    //是否收藏
    boolean iscoll = false;
    /**
     * Zero-based display index of the current sub-question, copied from Question.getIndex in
     * showQuestionColl or from an answer-card tap; paperIndexText2 shows num + 1, and panduan
     * compares it with 4.
     */
    int num = 0;
    @BindView(R.id.view)
    View view;
    /**
     * Rebuilt by setDataPager and by each restart; its viewMap is read by stopAudio, so stopAudio
     * relies on an adapter having been set.
     */
    private PagerContentAdapter mAdapter;
    /**
     * Every view the current adapter has created; the adapter constructor clears it, so it never
     * mixes views from two adapters.
     */
    private List<PaperContentView> questionViewLiat;
    private VipNumVo mVipNumVo;
    /**
     * One entry per pager page; each group's questionList holds its sub-questions, and for
     * single-item groups it holds the group itself, so questionList.get(cileIndex) works for every
     * page.
     */
    public List<Question> questionLiat;
    /**
     * Index of the current page; together with cileIndex (the sub-question within it) it decides
     * which sub-question the collect, comment and gold logic act on.
     */
    public int nowPosition = 0;
    /*
    小标题位置
     */
    public int cileIndex = 0;
    String tid;
    /**
     * Gold price of the bank as text; getMyGoldNum treats an empty string as 0.
     */
    private String needgoldnum = "";
    /**
     * Gold balance from the last getMyGoldNum response, 0 when that response code is not "10000",
     * and reset to 0 in onDestroyViewLazy.
     */
    public int goldnum = 0;
    public String kid;
    /**
     * "1" means the content is open and panduan never prompts; "0" is set only by getBackQuestion2
     * when viplook, limi and free are all "0". A "payOver" event, setIsFree or a successful
     * purchase sets it back to "1".
     */
    public String mIsFree = "1";
    /**
     * "1" means the loaded record carries earlier answers: getJsonData then computes real
     * answer-card states, and getContentView gives pages view type 2; restarting sets it to "0".
     */
    String isdolx;
    //购买提示弹框
    DialogTikuPay dialogTikuPay;
    /**
     * Validity text passed on to the purchase dialog.
     */
    public String mYOuxiaoqi;
    DialogTikuDatika dialogTikuDatika;
    //答卡
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    /**
     * Holds the last list array that getBackQuestion2 parsed from the result.
     */
    JSONArray json_list = new JSONArray();
    /**
     * Reused by qbuserrecordlx, which clears it first, so each request carries exactly one entry.
     */
    List<QuestionContent> recordlist = new ArrayList<>();
    /**
     * Registered for the "stopplay" action in initActivity and unregistered in onDestroyViewLazy.
     */
    PaperAudioView.updatastatus mReceiver;
    /**
     * Kept so that onDestroyViewLazy clears the application-wide listener only while it is still
     * this fragment's own.
     */
    private RendaVanApplication.ChilPageListener mChilPageListener;
    Unbinder unbinder;
    /**
     * Screen mode: 6 opens on qbid and always shows the comment bar; 0 combined with isdolx "1"
     * offers the restart dialog when loading.
     */
    int type;
    /**
     * Raw JSON response; getBackQuestion2 parses it twice, once into BackQuestionBean and once for
     * the data.list array.
     */
    String result;
    /**
     * Handed to every page view through getContentView; when the user picks a comment to reply to,
     * its id becomes the fid of the next uploadComment.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment comment) {
            commentObj = comment;
            Fid = comment.getId();
        }
    };
    /**
     * Leaves kid, result, qbid and the other constructor fields null; Gson.fromJson returns null
     * for a null string, so getBackQuestion2 then loads nothing.
     */
    public ShuaTiFragment(){

    }
    /**
     * Keeps the bank id, price, validity, mode, response JSON and target sub-question id in
     * fields; only the lazy-load flag travels in the arguments Bundle set by newInstance.
     */
    @SuppressLint("ValidFragment")
    public ShuaTiFragment(String mKid, String mNeedgoldnum, String mYouxiaoqi,
                             int type,String result,String qbid) {
        this.kid = mKid;
        this.qbid = qbid;
        this.needgoldnum = mNeedgoldnum;
        this.mYOuxiaoqi = mYouxiaoqi;
        this.type = type;
        this.result = result;
    }

    /**
     * Binds the views before registering with EventBus, because sticky NumEvents are delivered as
     * soon as the fragment registers and onMsgEvent touches llComment.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shuati);
        unbinder= ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        llComment.setVisibility(View.GONE);
        initUI();
    }


    /**
     * Marks the content as open, so later panduan calls stop asking for gold.
     */
    public void setIsFree(){
        mIsFree="1";
    }
    /**
     * Receives every String posted on the bus, including "Clear_record", "变大" and "backqbnotes"
     * posted by this fragment itself; only "payOver" changes anything here.
     */
    @Subscribe
    public void onEvent(String msg){
        if ("payOver".equals(msg)){
            mIsFree="1";
        }

    }
    /**
     * Sticky, main-thread handler. An event with id "1" shows its count only when its kid matches
     * the current page id (type 6) or the current sub-question id; any other id hides the comment
     * bar. Example: type 0, cileIndex 1, event kid equal to that sub-question's id, so
     * showNum(event.getNum()) runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent event) {
        if ("1".equals(event.getId())) {
            LogUtil.e("numevent-----", event.getId() + "getNum="
                    + event.getNum() + "kid="+event.getKid()+"qlistid="+questionLiat.get(nowPosition).getQuestionList().get(cileIndex).getConmmentnum()
                    +"indexId"+ questionLiat.get(nowPosition).getQuestionList().get(cileIndex).getId()+"type"+type);
            if (type==6){
                if (event.getKid().equals(questionLiat.get(nowPosition).getId())) {
                    showNum(event.getNum());
                }
            }else {
                if (event.getKid().equals(questionLiat.get(nowPosition).getQuestionList().get(cileIndex).getId())) {
                    showNum(event.getNum());
                }
            }

        } else {
            llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates to initActivity.
     */
    private void initUI() {
        initActivity();
    }

    /**
     * Creates the two lists before the pager listener and getBackQuestion2(0), because both of
     * those read or fill them.
     */
    private void initActivity() {
        LogUtil.e(type+"type==================type");
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        tvSize.setVisibility(View.VISIBLE);
        // Maps the stored font size to the size button label: 18 gives "A+", 20 gives "A++", and
        // anything else gives "A", matching the cycle in onViewClicked.
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }
        setContentBoxListener();
        chileScroll();
        // The receiver is registered only while attached to an activity; onDestroyViewLazy
        // unregisters it.
        if (getActivity()!=null) {
            IntentFilter mFilter = new IntentFilter("stopplay");
            mReceiver = new PaperAudioView.updatastatus();
            getActivity().registerReceiver(mReceiver, mFilter);
        }
        // State 0 lets the server's viplook, limi and free flags decide whether the content is
        // gated.
        getBackQuestion2(0);
    }

    /**
     * Starts the gold check only when the content is gated and the sub-question index is above 4,
     * so from the sixth sub-question on. Example: num 4 shows nothing, num 5 calls getMyGoldNum;
     * it runs again on each later move while mIsFree stays "0".
     */
    public void panduan(){
        if (!mIsFree.equals("1") && num > 4) {
            getMyGoldNum();
        }
    }
    /**
     * Page changes reset the sub-question state, refresh the bar, stop audio on the other pages
     * and reinstall the sub-question listener.
     */
    private void setContentBoxListener() {
        ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Restores the sub-question this page was last left on: cileIndex starts at 0 and
            // takes the group's stored index only if it is within range. Example: 3 sub-questions
            // with stored index 2 gives cileIndex 2; stored index 3 leaves cileIndex at 0 and
            // skips the bar refresh.
            @Override
            public void onPageSelected(int position) {
                //更新储存的题号
                nowPosition = position;
                cileIndex = 0;
                if (position < questionLiat.size()) {
                    Question question = questionLiat.get(position);
                    /*
                    判断小标题游标是否越界
                     */
                    if ((question.getCileIndex()) < question.questionList.size()) {
                        cileIndex = question.getCileIndex();
                        showQuestionColl(question.questionList.get(question.getCileIndex()));
                        // The comment bar with its count is shown when the sub-question's
                        // showstatus is set or when type is 6; otherwise it is hidden.
                        if ( question.questionList.get(question.getCileIndex()).isShowstatus()) {
                            showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());

                        } else {
                            if (6==type){
                                showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());

                            }else {
                                llComment.setVisibility(View.GONE);

                            }
                        }
                    }
                }

                // Stops audio on the pages not being shown, reinstalls the sub-question listener,
                // and then pauses the shared static player if it is playing.
                stopAudio(position);
                chileScroll();
                if (null != PaperAudioView.mediaPlayer && PaperAudioView.mediaPlayer.isPlaying()) {
                    PaperAudioView.mediaPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Publishes a listener in a static field of RendaVanApplication that page views call when the
     * user moves between sub-questions of a page. It refreshes the bar, runs the gold check
     * (again, after the one inside showQuestionColl), and stores the new index in the group so
     * onPageSelected can restore it.
     */
    private void chileScroll() {
        RendaVanApplication.mChilPageListener = mChilPageListener = new RendaVanApplication.ChilPageListener() {

            /**
             * 选项切换时题号获取
             * @param question
             * @param position
             * @param bigPostion
             */
            public void Scring(Question question, int position, int bigPostion) {
                // The question passed in is shown directly, while the index is written into the
                // group at nowPosition, so the callback is taken to come from the current page.
                showQuestionColl(question);
                if (question.isShowstatus()) {
                    showNum(question.getConmmentnum());
                } else {
                    if (6 == type) {
                        showNum(question.getConmmentnum());

                    } else {
                        llComment.setVisibility(View.GONE);

                    }
                }
                panduan();
                Question quest = questionLiat.get(nowPosition);
                quest.setCileIndex(position);
                Log.e("chileScroll:" + position, "set:" + quest.isShowstatus());
                cileIndex = position;
            }

            @Override
            public void quexiao() {
            }
        };
    }

    /**
     * Draft comment text kept between openings of the comment dialog: the dialog's view listener
     * fills it, and cancelling with text or moving to another sub-question clears it.
     */
    private String content = "";

    /**
     * 收藏题目
     */
    private void showQuestionColl(Question question) {
        // Makes the given sub-question current for the bottom bar. It copies its index, collect
        // flag and id into num, iscoll and tid, reports the id to the host through setCallBackPid
        // (so the host must set that before any question is shown), updates the collect icon and
        // text, shows the one-based index and runs panduan.
        content = "";
        //记录题号
        num = question.getIndex();
        iscoll = question.iscoll();
        tid = question.getId();
        setCallBackPid.setPid(tid);
        //是否收藏
        if (question != null && question.iscoll()) {
            if (ivCollect != null) {
                ivCollect.setImageResource(R.drawable.tikuyishoucang);
                tvCollect.setText("已收藏");
            }
        } else {
            if (ivCollect != null) {
                ivCollect.setImageResource(R.drawable.tikuweishoucang);
                tvCollect.setText("收藏");
            }
        }
        //指示器序号
        if (paperIndexText2 != null) {
            // Shows the index one-based: getIndex 0 shows "1".
            paperIndexText2.setText((question.getIndex() + 1) + "");
        }
        panduan();
    }

    /**
     * 获取金币数并弹出购买提示
     */
    private void getMyGoldNum() {
        // Reads the gold balance and then opens the purchase dialog. The request JSON is built by
        // string concatenation, encrypted, and sent as the single field encode_mcaesdata; the
        // dialog is built only while the fragment is attached, and it uses backQuestionBean, so a
        // bank must already have been parsed.
        Map<String, String> maps = new HashMap<>();
        String data = null;
        /*
        json
         */
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
        加密
         */
        String encrypt = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getGoldNum(maps), new IResponseListener<VipNumVo>() {
            @Override
            public void onSuccess(VipNumVo vipNumVo) {
                mVipNumVo = vipNumVo;
                if (mVipNumVo.getCode().equals("10000")) {
                    goldnum = Integer.parseInt(mVipNumVo.getData().getGold());
                } else {
                    goldnum = 0;
                }
                if (getActivity() != null) {
                    // Example: needgoldnum "" gives a price of 0, "30" gives 30; a successful
                    // purchase marks the content open and tells the host, and choosing to finish
                    // asks the host to close.
                    dialogTikuPay = new DialogTikuPay(getActivity(), backQuestionBean.getData().getName(), kid, mYOuxiaoqi, goldnum, needgoldnum.equals("") ? 0 : Integer.valueOf(needgoldnum));//收费弹出框
                    //金币或者时间需要购买提示dialog
                    dialogTikuPay.setStyle(R.style.ActionSheetDialogStyle);
                    dialogTikuPay.setCanceledOnTouchOutside(false);
                    dialogTikuPay.setOnClickListener(new DialogTikuPay.setOnClickListener() {
                        @Override
                        public void setOnSuccess() {
                            setCallBackPid.setChangePay();
                            mIsFree="1";

                        }

                        @Override
                        public void setOnFinish() {
                            setCallBackPid.setFinishActivity();
                        }
                    });
                    dialogTikuPay.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * 收藏题目
     *
     * @param typ 1收藏，0取消收藏
     */
    private void collectionQuestion(int typ) {
        // Sends a collect (typ 1) or uncollect (typ 0) request for tid in bank kid. Page and
        // sub-question are captured first, so the response updates the sub-question the request
        // was made for even if the user has moved on; the icon and iscoll change only if that
        // sub-question is still current.
        Map<String, String> maps = new HashMap<>();
        final int collPosition = nowPosition;
        final int collIndex = cileIndex;
        String data = null;
        /*
        json
         */
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) +
                    "\",\"kid\":\"" + kid + "\"," +
                    "\"tid\":\"" + tid + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"iscoll\":\"" + typ + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
        加密
         */
        String encrypt = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);


        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTitColl(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // On code "10000" the stored flag is updated first, and the early return then
                // skips the UI when the user has moved to another sub-question.
                if (baseSupBean.getCode().equals("10000") ) {
                    if (1 ==typ){
                        questionLiat.get(collPosition).questionList.get(collIndex).setIscoll(true);
                        if (collPosition != nowPosition || collIndex != cileIndex) return;
                        iscoll = true;
                       if (ivCollect != null) {
                            ivCollect.setImageResource(R.drawable.tikuyishoucang);
                            tvCollect.setText("已收藏");
                            tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(),R.color.black));
                        }
                    }else{
                       questionLiat.get(collPosition).questionList.get(collIndex).setIscoll(false);
                        if (collPosition != nowPosition || collIndex != cileIndex) return;
                        iscoll = false;
                        if (ivCollect != null) {
                            ivCollect.setImageResource(R.drawable.tikuweishoucang);
                            tvCollect.setText("收藏");
                            tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(),R.color.black));
                        }
                    }
                } else {
                    // Undoes the optimistic flip from onViewClicked: a failed collect (typ 1) sets
                    // iscoll back to false, a failed uncollect (typ 0) back to true, but only when
                    // the same sub-question is still shown.
                    if (collPosition == nowPosition && collIndex == cileIndex) iscoll = typ == 0;
                    ToastUtil.showShort(getActivity(), baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (collPosition == nowPosition && collIndex == cileIndex) iscoll = typ == 0;
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * Parsed response; setDataPager reads its dorecord and getMyGoldNum reads its name, so both
     * need getBackQuestion2 to have parsed it first.
     */
    BackQuestionBean backQuestionBean;

    /*
     * 获取题目
     *
     */
    public void getBackQuestion2(int state) {
        // Rebuilds everything from result: it clears the groups and the answer card, refreshes the
        // font label, parses the bean and, when the code is "10000", sets isdolx and the free
        // flag, builds the pages and then the answer card. Any other code shows the server message
        // as a toast.
        questionLiat.clear();
        datikaBeanList.clear();
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }
        Gson gson1 = new Gson();
        backQuestionBean = gson1.fromJson(result, BackQuestionBean.class);
        if (backQuestionBean != null && backQuestionBean.getCode() != null &&
                backQuestionBean.getCode().equals("10000") ) {
            isdolx = backQuestionBean.getData().getIsdolx();
            // A bank with id "666" has its limi forced to "1", which makes the free test below
            // come out as open.
            if ("666".equals(backQuestionBean.getData().getId())) {
                backQuestionBean.getData().setLimi("1");
            }
            // Example: with viplook "0", limi "0" and free "1" the content is open ("1"); only all
            // three "0" gate it. Any non-zero state is always open.
            if (state == 0) {
                if (backQuestionBean.getData().getViplook().equals("0")
                        && backQuestionBean.getData().getLimi().equals("0")
                        && backQuestionBean.getData().getFree().equals("0")) {
                    mIsFree = "0";
                } else {
                    mIsFree = "1";
                }
            } else {
                mIsFree = "1";
            }

            try {
                // setDataPager must run before getJsonData, because the answer card is built from
                // the groups it adds to questionLiat.
                JSONArray listJson = JsonHandle.getArray(JsonHandle.getJSON(JsonHandle.getJSON(result), "data"), "list");
                if (listJson != null) {
                    json_list = listJson;
                    setDataPager(listJson);
                    getJsonData(isdolx);
                }
                backQuestionBean.getData().getDorecord().getQid();
                // Shows the total as "/N" beside the current index; an exception in this block is
                // only printed, leaving whatever state was built so far.
                paperIndexText.setText("/" + (backQuestionBean.getData().getListcount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (backQuestionBean != null) {
                if (backQuestionBean.getMsg() != null) {
                    ToastUtil.show(getActivity(), backQuestionBean.getMsg());
                }
            }
        }
        // The bar stays hidden after loading until a page change, a sub-question change or a
        // NumEvent shows it.
        llComment.setVisibility(View.GONE);

    }

    /*
     * 处理Json
     *
     * @param dolx
     */
    private void getJsonData(String dolx) {
        //每次刷新题目重新生成答卡列表
        datikaBeanList.clear();
        // Builds the answer card: consecutive groups whose types getExercisesSameType treats as
        // one family share a section titled by the first group's chtype. Each entry records tid,
        // display index and page/sub-question indices for jumps. Example: groups of types 11, 12,
        // 3 give two sections, [11, 12] and [3].
        int prevType = 0;
        //大题循环
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int type = question.getType();
            if (!getExercisesSameType(type, prevType)) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> datikaStatusBeanList = new ArrayList<>();
                //小题循环
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    // With recorded answers the state comes from getType(Question); without them
                    // every entry starts as 4.
                    if ("1".equals(dolx)) {//真正作答情况下进入
                        datikaStatusBean.setAnswer(question.questionList.get(j).getDoanswerlx());//设置布局作答答案
                        int datikaType = getType(question.questionList.get(j));
                        datikaStatusBean.setType(datikaType);
                    } else {
                        datikaStatusBean.setType(4);//不是作答情况下，默认给个未作答类型。
                    }
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    datikaStatusBeanList.add(datikaStatusBean);
                }
                datikaBean.setList(datikaStatusBeanList);
                datikaBeanList.add(datikaBean);
            } else {
                // A group in the same family as the previous one is appended to the last section
                // instead of opening a new one.
                int size = datikaBeanList.size();
                int index = size - 1;
                DatikaBean datikaBean = datikaBeanList.get(index);
                List<DatikaBean.DatikaStatusBean> datikaStatusBeanList = datikaBean.getList();
                //小题循环
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean datikaStatusBean = new DatikaBean.DatikaStatusBean();
                    datikaStatusBean.setNum(question.questionList.get(j).getIndex());
                    datikaStatusBean.setTid(question.questionList.get(j).getId());
                    if ("1".equals(dolx)) {//真正作答情况下进入
                        datikaStatusBean.setAnswer(question.questionList.get(j).getDoanswerlx());//设置布局作答答案
                        int datikaType = getType(question.questionList.get(j));
                        datikaStatusBean.setType(datikaType);
                    } else {
                        datikaStatusBean.setType(4);//不是作答情况下，默认给个未作答类型。
                    }
                    datikaStatusBean.setBigIndex(i);
                    datikaStatusBean.setSmallIndex(j);
                    datikaStatusBeanList.add(datikaStatusBean);
                }
                datikaBean.setList(datikaStatusBeanList);
            }
            prevType = type;
        }
    }

    /**
     * Classifies a recorded answer: 4 when there is no answer, no right answer, or type 26; 3 when
     * the list check below returns 1; otherwise 1 if the answer equals any right answer and 2 if
     * none does. Example: right ["A"], answer "B" gives 2; right ["B", "A"], answer "A" gives 1.
     */
    public int getType(Question listItem) {
        int myType = 4;
        String yourAnswer = listItem.getDoanswerlx();
        if (yourAnswer != null && !("".equals(listItem.getDoanswerlx()))) {
            if (listItem.getRightList().size() > 0) {
                if (26 == listItem.getType()) {
                    new LineQuestion(listItem);
                } else {
                    int trueorflase = getType(listItem.getType(), listItem.getAnswerList());
                    if (trueorflase == 0) {
                        // The loop stops at the first match, so an earlier mismatch that set 2 is
                        // overwritten by a later match.
                        for (String myAnswer : listItem.getRightList()) {
                            if (myAnswer.equals(listItem.getDoanswerlx())) {
                                myType = 1;
                                break;
                            } else {
                                myType = 2;
                            }
                        }
                    } else {
                        myType = 3;
                    }
                }
            }
        }
        return myType;
    }

    /**
     * Returns 1 only for the listed types whose list has exactly one element and prints as "[]",
     * which happens when that element is the empty string. Example: [""] prints "[]" and gives 1;
     * ["A"] prints "[A]" and gives 0; any unlisted type gives 0.
     */
    public int getType(int type, List<String> list) {
        int i = 0;
        switch (type) {
            case 31:
            case 3:
            case 4:
            case 34:
            case 35:
            case 36:
            case 37:
            case 7:
            case 8:
            case 39:
            case 12:
            case 11:
            case 6:
            case 16:
            case 5:
            case 10:
            case 18:
            case 22:
            case 23:
            case 14:
            case 15:
            case 25:
            case 19:
            case 13:
            case 27:
            case 20:
                if (list.size() == 1 && "[]".equals(list.toString())) {
                    i = 1;
                }
                break;
            default:
                i = 0;
        }
        return i;
    }

    /*
    *
    * 填充分页
    * @param array
    */
    public void setDataPager(JSONArray array) {
        // Turns each inner array of the list into one page group, built from its first element.
        // Types 25, 4 and 11 to 15, and 3, 5, 18, 22, 23, 31 and 34 to 37 wrap every element as a
        // sub-question; type 26 and every other type become a single group containing itself. A
        // group that fails to parse is skipped.
        for (int i = 0; i < array.length(); i++) {
            try {
                /*
                大题
                 */
                JSONArray mdold_list = array.getJSONArray(i);
                /*
                第一个小题
                 */
                JSONObject listChild1Json = JsonHandle.getJSON(mdold_list, 0);
                Question listItem = new Question(listChild1Json);
                switch (listItem.getType()) {
                    /*
                    多选
                     */
                    case 25:
                        MultiSelectQuestion question = new MultiSelectQuestion(listItem);
                        for (int j = 0; j < mdold_list.length(); j++) {
                            JSONObject listChildJson = JsonHandle.getJSON(mdold_list, j);
                            Question listItemChild = new Question(listChildJson);

                            if (!listItemChild.getDoanswerlx().isEmpty()) {
                                //可能作答过
                                listItemChild.setRight(true);
                                listItemChild.setDoing(true);
                                listItemChild.setDoingRight(listItemChild.getDoanswerlx());
                            }
                            question.questionList.add(listItemChild);
                            // When the record has an id above 0 and a non-empty qid, the
                            // sub-question with that id becomes the starting page and
                            // sub-question; if several match, the last one wins.
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()) {
                                if (backQuestionBean.getData().getDorecord().getQid().equals(listItemChild.getId())) {
                                    nowPosition = i;
                                    cileIndex = j;
                                }
                            }
                        }
                        questionLiat.add(question);
                        break;
                    /*
                    连线
                     */
                    case 26:
                        LineQuestion lineQuestion = new LineQuestion(listItem);
                        if (!lineQuestion.getDoanswerlx().isEmpty()) {
                            //可能作答过
                            lineQuestion.setRight(true);
                            lineQuestion.setDoing(true);
                            lineQuestion.setDoingRight(lineQuestion.getDoanswerlx());
                        }
                        // The group is added to its own questionList, so code that indexes
                        // questionList by cileIndex treats single-item pages like the others.
                        lineQuestion.questionList.add(lineQuestion);
                        questionLiat.add(lineQuestion);
                        if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()) {
                            if (backQuestionBean.getData().getDorecord().getQid().equals(lineQuestion.getId())) {
                                nowPosition = i;
                                cileIndex = 0;
                            }
                        }
                        break;
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        ListenQuestion listenquestion = new ListenQuestion(listItem);
                        for (int j = 0; j < mdold_list.length(); j++) {
                            JSONObject listChildJson = JsonHandle.getJSON(mdold_list, j);
                            Question listItemChild = new Question(listChildJson);
                            if (!listItemChild.getDoanswerlx().isEmpty()) {
                                //可能作答过
                                listItemChild.setRight(true);
                                listItemChild.setDoing(true);
                                listItemChild.setDoingRight(listItemChild.getDoanswerlx());
                            }
                            listenquestion.questionList.add(listItemChild);
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()) {
                                if (backQuestionBean.getData().getDorecord().getQid().equals(listItemChild.getId())) {
                                    nowPosition = i;
                                    cileIndex = j;
                                }
                            }
                        }
                        questionLiat.add(listenquestion);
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
                        ReadingQuestion readingquestion = new ReadingQuestion(listItem);
                        for (int j = 0; j < mdold_list.length(); j++) {
                            JSONObject listChildJson = JsonHandle.getJSON(mdold_list, j);
                            Question listItemChild = new Question(listChildJson);
                            if (!listItemChild.getDoanswerlx().isEmpty()) {
                                //可能作答过
                                listItemChild.setRight(true);
                                listItemChild.setDoing(true);
                                listItemChild.setDoingRight(listItemChild.getDoanswerlx());
                            }
                            readingquestion.questionList.add(listItemChild);
                            if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()) {
                                if (backQuestionBean.getData().getDorecord().getQid().equals(listItemChild.getId())) {
                                    nowPosition = i;
                                    cileIndex = j;
                                }
                            }
                        }
                        questionLiat.add(readingquestion);
                        break;
                    default:
                        if (!listItem.getDoanswerlx().isEmpty()) {
                            listItem.setRight(true);
                            listItem.setDoing(true);
                            listItem.setDoingRight(listItem.getDoanswerlx());
                        }
                        // Same self-inclusion for the default types, with the pre-answered state
                        // copied onto the group itself.
                        listItem.questionList.add(listItem);
                        questionLiat.add(listItem);
                        if (backQuestionBean.getData().getDorecord().getId() > 0 && !backQuestionBean.getData().getDorecord().getQid().isEmpty()) {
                            if (backQuestionBean.getData().getDorecord().getQid().equals(listItem.getId())) {
                                nowPosition = i;
                                cileIndex = 0;
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.e("smallPostion:", cileIndex + "");

        // Sub-question index for the first page instantiated; the resume record sets it unless
        // type 6 overrides it below.
        int smallPostion = cileIndex;
        // In type 6 the last sub-question whose id equals qbid decides the page and sub-question;
        // with no match the resume position stays.
        if (6 == type) {
            for (int i = 0; i < questionLiat.size(); i++) {
                Question question = questionLiat.get(i);
                for (int j = 0; j < question.questionList.size(); j++) {
                    if (qbid.equals(question.questionList.get(j).getId())) {
                        nowPosition = i;
                        smallPostion = j;
                    }
                }
            }
            // Offscreen limit 1 keeps at most one page on each side alive; showQuestionColl is
            // guarded because an empty list has no page 0.
            mAdapter = new PagerContentAdapter(smallPostion, isdolx);
            ViewPager.setAdapter(mAdapter);
            ViewPager.setOffscreenPageLimit(1);
            ViewPager.setCurrentItem(nowPosition);
            if (questionLiat.size() > 0) {
                Question question = questionLiat.get(nowPosition);
                showQuestionColl(question.questionList.get(smallPostion));
            }
            Log.e("type666>>>:nowPosition:" + nowPosition, "smallPostion:" + smallPostion);
        }else{
            // The open path resumes where the record points; for type 0 with recorded answers it
            // then asks whether to start again.
            if (mIsFree.equals("1")) {//付费
                mAdapter = new PagerContentAdapter(smallPostion, isdolx);
                ViewPager.setAdapter(mAdapter);
                ViewPager.setOffscreenPageLimit(1);
                ViewPager.setCurrentItem(nowPosition);
                if (questionLiat.size() > 0) {
                    Question question = questionLiat.get(nowPosition);
                    showQuestionColl(question.questionList.get(smallPostion));
                }
                if (type == 0 && "1".equals(isdolx)) {
                    DialogShuaTi dialogShuaTi = new DialogShuaTi(getActivity(), "您上一次刷到这题呦~\n需要重头开始吗");
                    dialogShuaTi.setStyle(R.style.ActionSheetDialogStyle);
                    dialogShuaTi.setCanceledOnTouchOutside(false);
                    // Copied into an effectively final local so the anonymous listener can read
                    // it.
                    int finalSmallPostion = smallPostion;
                    // Confirming a restart wipes the answers of every sub-question, resets all
                    // stored sub-question indices and the current position, posts sticky
                    // NumEvents, posts "Clear_record", rebuilds the answer card with isdolx "0",
                    // and sets a new adapter so the cached page views are built again unanswered.
                    dialogShuaTi.setShoreListener(new DialogShuaTi.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            if (questionLiat.size() > 0) {
                                Question question = questionLiat.get(nowPosition);
                                showQuestionColl(question.questionList.get(finalSmallPostion));
                                EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));

                            }
                            for (int i = 0; i < questionLiat.size(); i++) {
                                Question question = questionLiat.get(i);
                                question.setCileIndex(0);

                                for (int j = 0; j < question.questionList.size(); j++) {
                                    question.questionList.get(j).setDoing(false);
                                    question.questionList.get(j).setDoanswerlx("");
                                    question.questionList.get(j).setDoingRight("");
                                }
                            }
                            nowPosition = 0;
                            cileIndex = 0;
                            ViewPager.setCurrentItem(nowPosition);

                            isdolx = "0";
                            if (questionLiat.size() > 0) {
                                Question question = questionLiat.get(0);
                                showQuestionColl(question.questionList.get(0));
                                EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));
                            }
                            EventBus.getDefault().post("Clear_record");
                            getJsonData(isdolx);
                            mAdapter = new PagerContentAdapter(0, isdolx);   // the pages shown were built answered
                            ViewPager.setAdapter(mAdapter);
                        }

                        @Override
                        public void setShoreDismiss() {
                        }
                    });
                    dialogShuaTi.show();
                }
            } else {
                // The gated path ignores the resume record and always opens on the first page and
                // its first sub-question.
                mAdapter = new PagerContentAdapter(0, isdolx);
                ViewPager.setAdapter(mAdapter);
                ViewPager.setOffscreenPageLimit(1);
                ViewPager.setCurrentItem(0);
                if (questionLiat.size() > 0) {
                    Question question = questionLiat.get(0);
                    showQuestionColl(question.questionList.get(0));
                    EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));
                }
            }

        }
    }

    /**
     * 评论
     *
     * @param content1
     */
    private void uploadComment(String content1) {
        // Posts a comment on the current sub-question tid, as a reply to Fid, together with the
        // device identifier and handset info, serialised by Gson and encrypted. On success it
        // posts "backqbnotes"; Fid is not cleared, so later comments keep the same fid until
        // another comment is picked.
        new PhoneInfoUtils(getContext());
        String device = PhoneInfoUtils.getIMEI(getContext());
        String phoneinfo = CommonUtils.getHandSetInfo(getContext());
        Map<String, String> maps = new HashMap<>();
        String data = null;
        /*
        json
         */
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.tid = tid;
            baseRequestBean.device = device;
            baseRequestBean.phonetype = phoneinfo;
            baseRequestBean.conten = TextHandler.getText(content1);
            baseRequestBean.fid = Fid + "";
            Gson gson = new Gson();
            data = gson.toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
        加密
         */
        String encrypt = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000") ) {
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
     * 记录最后一条数据
     */
    private void qbdorecord() {
        // Records tid as the last sub-question seen in bank kid, with dotype "0";
        // onDestroyViewLazy calls it as the view is torn down, and the response is ignored apart
        // from a failure toast.
        Map<String, String> maps = new HashMap<>();
        String data = null;
        /*
        json
         */
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"qbid\":\"" + kid + "\",\"dotype\":\"0\",\"qid\":\"" + tid + "\""
                    + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("qbdorecord:", "qbid:" + kid + ",qid:" + tid);
        /*
        加密
         */
        String encrypt = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbdorecord(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }

            @Override
            public void onSuccess(BaseSupBean liulanBean) {
            }
        });
    }

    /**
     * 提交作答记录
     *
     * @param listItem
     */
    private void qbuserrecordlx(Question listItem) {
        // Submits one answer: a single-entry list of the sub-question id and its doingRight answer
        // is serialised to a JSON string and nested as the content field of the request JSON.
        // onSetQuestion calls it after every answer change.
        recordlist.clear();
        QuestionContent modelrecord = new QuestionContent();
        modelrecord.setId(listItem.getId());
        modelrecord.setAnswer(listItem.getDoingRight());
        recordlist.add(modelrecord);
        Gson gson = new Gson();
        Map<String, String> maps = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String data = null;
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.qbid = kid;

            // content holds an already serialised array, so the outer JSON carries it as a string
            // value.
            baseRequestBean.content = gson.toJson(recordlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson2 = new Gson();
        String repors = gson2.toJson(baseRequestBean);
        LogUtil.e("wwwwwww00", "wid:" + baseRequestBean.content);
        /*
        json
         */
        data = repors;
        /*
        加密
         */
        String encrypt = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbuserrecordlx(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }

            @Override
            public void onSuccess(BaseSupBean liulanBean) {
            }
        });
    }

    /**
     * @return 获得所有答案数据
     */
    public String getList() {
        // Collects every sub-question of every page, in page order, as id and doingRight pairs,
        // and returns them as a JSON array; sub-questions without an answer are included with
        // whatever doingRight holds.
        List<QuestionContent> recordlist = new ArrayList<>();
        for (int v = 0; v < questionLiat.size(); v++) {
            for (int k = 0; k < questionLiat.get(v).questionList.size(); k++) {
                QuestionContent modelrecord = new QuestionContent();
                modelrecord.setId(questionLiat.get(v).questionList.get(k).getId());
                modelrecord.setAnswer(questionLiat.get(v).questionList.get(k).getDoingRight());
                recordlist.add(modelrecord);
            }
        }
        return new Gson().toJson(recordlist);
    }


    /**
     * Always makes the comment bar visible; the count badge appears only for a positive count, so
     * 0 or a negative count hides it.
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
     * Called by the answer card with page index grope, sub-question index position and display
     * index num. It moves the pager, updates the current indices and tid, posts a sticky NumEvent
     * for the page, highlights num in the dialog, closes it, shows num + 1 and runs the gold
     * check.
     */
    @Override
    public void setOnClickListener(String tids, int grope, int position, int num) {
        ViewPager.setCurrentItem(grope);
        this.nowPosition = grope;
        this.cileIndex = position;
        this.tid = tids;
        this.num = num;
        Question question = questionLiat.get(grope);
        EventBus.getDefault().postSticky(new NumEvent(question.getId(), position, false));
        dialogTikuDatika.setNum(num);
        dialogTikuDatika.dismiss();
        paperIndexText2.setText(String.valueOf(num + 1));
        panduan();
        LogUtil.e("点击的tid:" + tid, "bigIndex:" + grope + "smallInde:" + position + "num:" + num);
    }

    /**
     * Chooses the page view type: in type 6, 3 when the sub-question the page opens on is qbid and
     * 1 otherwise; in other modes, 2 when dolx is "1" and 1 otherwise. Example: type 0, dolx "0"
     * gives 1.
     */
    public PaperContentView getContentView(Question question, int position, int smallPostion, String dolx) {
        int typeView;
        if (6 == type) {

            if (qbid.equals(question.questionList.get(smallPostion).getId())) {
                typeView = 3;
            } else {
                typeView = 1;
            }
        } else {
            if ("1".equals(dolx)) {//真正作答
                typeView = 2;
            } else {
                typeView = 1;
            }
        }
        return PaperContentView.getContentView(getActivity(), question, position, callbackForComment, typeView, smallPostion, ViewPager);
    }

    /**
     * Handles the size button, comment bar, collect toggle and answer-card button.
     */
    @OnClick({R.id.llCollect, R.id.llComment, R.id.tvSize, R.id.llDialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSize:
                // Cycles the size: "A" to "A+" (18), "A+" to "A++" (20), "A++" back to "A" (16),
                // then posts "变大" so the page views can pick up the new size.
                String sizeText = tvSize.getText().toString().trim();
                if (sizeText.equals("A")) {
                    tvSize.setText("A+");
                    SpUtil.setTextTkSize(18);
                } else if (sizeText.equals("A+")) {
                    tvSize.setText("A++");
                    SpUtil.setTextTkSize(20);
                } else if (sizeText.equals("A++")) {
                    tvSize.setText("A");
                    SpUtil.setTextTkSize(16);
                }
                EventBus.getDefault().post("变大");
                break;
            case R.id.llComment:
                // Comments open only for a logged-in user; the dialog starts from the saved draft,
                // an empty submission just shows a toast, and the draft listeners keep or clear
                // content.
                if (User.isLogin(getActivity())) {
                    HuiFuDialog dialog1 = new HuiFuDialog(getActivity(), content);
                    dialog1.setStyle(R.style.ActionSheetDialogStyle);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog1.showDialog(1);
                    dialog1.setListener(new CallbackForString() {
                        @Override
                        public void callback(String coent) {
                            if (coent.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                            } else {
                                uploadComment(coent);
                            }
                        }
                    });
                    dialog1.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String coent) {
                            if (coent != null && !"".equals(coent)) {
                                content = "";
                            }
                        }
                    });
                    dialog1.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String coent) {
                            if (coent != null && !"".equals(coent)) {
                                content = coent;
                            }
                        }
                    });

                }
                break;
            case R.id.llCollect:
                // Flips iscoll before the request is answered; collectionQuestion restores it if
                // the request fails or the server refuses.
                if (iscoll) {
                    iscoll = false;
                    collectionQuestion(0);
                } else {
                    iscoll = true;
                    collectionQuestion(1);

                }
                break;
            case R.id.llDialog:
                // A new answer card is built on each tap from the current datikaBeanList and num,
                // with this fragment as its click listener.
                dialogTikuDatika = new DialogTikuDatika(getActivity(), datikaBeanList, 0);
                dialogTikuDatika.setNum(num);
                dialogTikuDatika.setCanceledOnTouchOutside(true);
                dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuDatika.showDialog(1);
                dialogTikuDatika.setOnClickListener(this);
                break;

        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * Host callbacks; showQuestionColl and the purchase dialog call them without a null check.
     */
    setCallBackPid setCallBackPid;

    public void setCallBackPid(setCallBackPid callBackPid) {
        this.setCallBackPid = callBackPid;
    }

    /**
     * setPid receives tid each time a sub-question becomes current, setChangePay is called after a
     * successful purchase, and setFinishActivity when the purchase dialog asks to finish.
     */
    public interface setCallBackPid {
        void setFinishActivity();

        void setPid(String tid);

        void setChangePay();
    }


    /**
     * Offers the restart dialog when pages exist. Confirming runs the same reset as the restart in
     * setDataPager, but its first refresh uses sub-question 0 of the current page, and it
     * reinstalls the sub-question listener at the end.
     */
    public void setType() {
        if (questionLiat != null) {
            if (questionLiat.size() > 0) {
                DialogShuaTi dialogShuaTi = new DialogShuaTi(getActivity(), "您上一次刷到这题呦~\n需要重头开始吗");
                dialogShuaTi.setStyle(R.style.ActionSheetDialogStyle);
                dialogShuaTi.setCanceledOnTouchOutside(false);
                dialogShuaTi.setShoreListener(new DialogShuaTi.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        if (questionLiat.size() > 0) {
                            Question question = questionLiat.get(nowPosition);
                            showQuestionColl(question.questionList.get(0));
                            EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));
                        }
                        for (int i = 0; i < questionLiat.size(); i++) {
                            Question question = questionLiat.get(i);
                            question.setCileIndex(0);

                            for (int j = 0; j < question.questionList.size(); j++) {
                                question.questionList.get(j).setDoing(false);
                                question.questionList.get(j).setDoanswerlx("");
                                question.questionList.get(j).setDoingRight("");
                            }
                        }
                        nowPosition = 0;
                        cileIndex = 0;
                        ViewPager.setCurrentItem(nowPosition);

                        isdolx = "0";
                        if (questionLiat.size() > 0) {
                            Question question = questionLiat.get(0);
                            showQuestionColl(question.questionList.get(0));
                            EventBus.getDefault().postSticky(new NumEvent(question.getId(), 0, false));
                        }
                        EventBus.getDefault().post("Clear_record");
                        getJsonData(isdolx);
                        mAdapter = new PagerContentAdapter(0, isdolx);
                        ViewPager.setAdapter(mAdapter);
                        chileScroll();
                    }

                    @Override
                    public void setShoreDismiss() {
                    }
                });
                dialogShuaTi.show();
            }
        }
    }

    @Override
    public void setOnClickListenerPush() {

    }

    /**
     * Caches one PaperContentView per page in viewMap, so each page view is built once per adapter
     * and reused when the pager brings it back; a fresh adapter is the only way to rebuild them.
     * It also registers itself on every view to hear answer changes.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener{

        /**
         * Entries are never removed, so views stay cached after destroyItem; stopAudio uses this
         * map to reach pages that are off screen.
         */
        private Map<Integer, PaperContentView> viewMap = new HashMap<>();

        /**
         * Applied only to the first page instantiated, then reset to 0, so the other pages open on
         * their first sub-question.
         */
        private int smallIndex;
        private String dolx;

        public PagerContentAdapter(int smallPostion, String dolx) {
            smallIndex = smallPostion;
            this.dolx = dolx;
            // Clearing here keeps questionViewLiat limited to this adapter's views.
            questionViewLiat.clear();
        }

        /**
         * instantiateItem returns the view itself as the page key, so identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Removes the cached view from the container but keeps it in viewMap for reuse.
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
         * Returns the cached view for a page or builds one with the pending sub-question index. A
         * view can still be attached to a previous parent, which is emptied before addView, since
         * adding a child that already has a parent throws an IllegalStateException.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Question question = questionLiat.get(position);

            PaperContentView view;
            if (viewMap.containsKey(position)) {
                view = viewMap.get(position);
                // A reused view sets the static Type on PaperContentView to 1.
                PaperContentView.Type = 1;
            } else {
                view = getContentView(question, position, smallIndex, dolx);
                viewMap.put(position, view);
                questionViewLiat.add(view);
            }
            smallIndex = 0;
            ViewPager viewPager = (ViewPager) view.getParent();
            if (viewPager != null) {
                viewPager.removeAllViews();
            }
            container.addView(view);
            view.seOnSetQuestionListener(this);
            return view;
        }

        /**
         * POSITION_NONE makes the pager drop and re-instantiate every page whenever the data set
         * changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Updates each answer-card entry with the same tid and then submits the answer. With an
         * empty answer: not doing gives 4; doing and noSpeak gives 3; doing and isNeedSpeaking
         * gives 1; otherwise 2. A non-empty answer keeps the entry's previous type.
         */
        @Override
        public void onSetQuestion(Question question, boolean isNeedSpeaking) {
            for (DatikaBean datikaBean : datikaBeanList) {
                for (int j = 0; j < datikaBean.getList().size(); j++) {
                    if (question.getId().equals(datikaBean.getList().get(j).getTid())) {
                        DatikaBean.DatikaStatusBean answerStatusBean = datikaBean.getList().get(j);
                        answerStatusBean.setAnswer(question.getDoanswerlx());
                        if (question.getDoanswerlx().isEmpty()) {
                            if (question.isDoing()) {
                                if (question.isNoSpeak()) {
                                    datikaBean.getList().get(j).setType(3);
                                } else {
                                    if (isNeedSpeaking) {
                                        datikaBean.getList().get(j).setType(1);
                                    } else {
                                        datikaBean.getList().get(j).setType(2);
                                    }
                                }
                            } else {
                                datikaBean.getList().get(j).setType(4);
                            }
                        } else {
                            datikaBean.getList().get(j).setType(
                                    datikaBean.getList().get(j).getType()
                            );
                        }

                    }
                }

            }
            LogUtil.e("onSetQuestion:", ">>>>" + question.isShowstatus());
            qbuserrecordlx(question);
        }

        @Override
        public void setInputShowExplain() {
            LogUtil.e("setInputShowExplain:", ">>>>");

        }

    }

    /**
     * 停止其他页面的音频
     *
     * @param nowPosition
     */
    private void stopAudio(int nowPosition) {
        // Calls onStop on every cached page view except the selected one, and for each such page
        // whose explain text is longer than 5 characters with ".mp3" in its last five, sends the
        // "stopplay" broadcast. Example: "a/b.mp3" ends with "b.mp3", so it broadcasts; exceptions
        // are printed and the loop continues.
        for (int j = 0; j < questionLiat.size(); j++) {
            if (nowPosition != j && mAdapter.viewMap.containsKey(j)) {
                try {
                    mAdapter.viewMap.get(j).onStop();
                    if (questionLiat.get(j).getExplain().length() > 5) {
                        if (questionLiat.get(j).getExplain().substring(questionLiat.get(j).getExplain().length() - 5, questionLiat.get(j).getExplain().length()).indexOf(".mp3") != -1) {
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
     * Tears down in order: unbinds the views, clears the application-wide listener if it is still
     * this one, leaves EventBus, broadcasts "stopplay", unregisters the receiver, and records the
     * last sub-question through qbdorecord.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        goldnum = 0;
        unbinder.unbind();
        if (RendaVanApplication.mChilPageListener == mChilPageListener) {
            RendaVanApplication.mChilPageListener = null;
        }
        EventBus.getDefault().unregister(this);
        Intent intent = new Intent();
        intent.setAction("stopplay");
        getActivity().sendBroadcast(intent);
        getActivity().unregisterReceiver(mReceiver);
        qbdorecord();
    }

    /**
     * Builds the fragment through the field-setting constructor; only the lazy-load flag is put
     * into the arguments Bundle.
     */
    public static ShuaTiFragment newInstance(String mKid, String mNeedgoldnum, String mYouxiaoqi, int type,String result, String qbid,boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        ShuaTiFragment fragment = new ShuaTiFragment(mKid, mNeedgoldnum, mYouxiaoqi, type,result,qbid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records hidden as 0 and shown as 1 in postion.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            postion = 0;
        } else {
            postion = 1;
        }


    }

    /**
     * Keeps isVisible equal to the hint after the superclass has stored it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    /**
     * Decides whether a group continues the previous answer-card section: types 4 and 11 to 15
     * form one family, as do the pairs 10/19, 1/17, 7/8, 24/25, 6/16, 18/27, 30/38, 34/39 and
     * 31/40; any other type matches only itself. Example: 11 after 4 gives true, 3 after 5 gives
     * false.
     */
    public boolean getExercisesSameType(int type, int prevType) {
        switch (type) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 4:
                if (prevType == 4 || prevType == 11 || prevType == 12 || prevType == 13 || prevType == 14 || prevType == 15) {
                    return true;
                } else {
                    return false;
                }
            case 19:
            case 10:
                if (prevType == 10 || prevType == 19) {
                    return true;
                } else {
                    return false;
                }
            case 1:
            case 17:
                if (prevType == 1 || prevType == 17) {
                    return true;
                } else {
                    return false;
                }
            case 7:
            case 8:
                if (prevType == 7 || prevType == 8) {
                    return true;
                } else {
                    return false;
                }
            case 24:
            case 25:
                if (prevType == 24 || prevType == 25) {
                    return true;
                } else {
                    return false;
                }
            case 6:
            case 16:
                if (prevType == 6 || prevType == 16) {
                    return true;
                } else {
                    return false;
                }
            case 27:
            case 18:

                if (prevType == 18 || prevType == 27) {
                    return true;
                } else {
                    return false;
                }
            case 30:
            case 38:
                if (prevType == 30 || prevType == 38) {
                    return true;
                } else {
                    return false;
                }
            case 39:
            case 34:
                if (prevType == 34 || prevType == 39) {
                    return true;
                } else {
                    return false;
                }
            case 31:
            case 40:
                if (prevType == 31 || prevType == 40) {
                    return true;
                } else {
                    return false;
                }

            default:
                if (prevType == type) {
                    return true;
                } else {
                    return false;
                }

        }

    }
}
