/*
 * Shows a user's collected questions for the bank id kid in a ViewPager. It also lets the user
 * toggle each question's collect mark, jump to a question through an answer-card dialog, post
 * comments and cycle the text size. initActivity starts two independent requests: the gold count,
 * and the question list. When the list arrives, setDataPager turns it into one Question group per
 * page, and getJsonData then builds the answer-card sections and the pay dialog from those groups.
 * nowPosition (page) and cileIndex (sub-question) track what is on screen, and showQuestionColl
 * copies that question's tid, num and iscoll into fields that the collect, comment and paywall
 * code read. The host must call setCallBackTestPid before the first question is shown, because
 * showQuestionColl calls that callback without a null check.
 */
package com.cn.rendavan.activitys.shuati;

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
import com.cn.rendavan.Bean.PaperEvent;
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
import com.cn.rendavan.dialog.DialogTikuDatika;
import com.cn.rendavan.dialog.DialogTikuPay;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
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

//收藏界面
public class ShuaTiTextCollectFragment extends BaseLazyFragment implements DialogTikuDatika.setOnClickListener, DialogTikuPay.setOnClickListener {
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;
    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.llBotton)
    LinearLayout llBotton;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;

    /**
     * Page views created by the adapter, appended each time a page is built for the first time.
     */
    private List<PaperContentView> questionViewLiat;
    /**
     * One Question group per ViewPager page; each group's questionList holds the sub-questions
     * shown inside that page.
     */
    public List<Question> questionLiat;
    private PagerContentAdapter mAdapter;
    private IntentFilter mIntentFilter;
    private String mIsTaoTi = "0";
    /**
     * Gold price as text, handed to the pay dialog; an empty string is passed as 0.
     */
    private String needgoldnum = "";
    /**
     * Filled asynchronously by getMyGoldNum and read when getJsonData builds the pay dialog, so
     * the dialog gets 0 if the gold reply has not arrived yet.
     */
    public int goldnum = 0;

    public int index;
    /**
     * "1" means no pay dialog is shown. It is set from the list reply's free flags, the "payOver"
     * event or a successful payment.
     */
    public String mIsFree = "0";
    /**
     * Index of the ViewPager page on screen; collectionQuestion and the sub-question listener use
     * it to address questionLiat.
     */
    public int nowPosition;
    /**
     * Id of the comment being replied to, set when a comment is picked in a page and sent as fid.
     * When unset, the string concatenation in uploadComment sends the text "null".
     */
    private String Fid;
    /**
     * Sub-question index inside the current page; paired with nowPosition, it identifies the
     * question on screen.
     */
    public int cileIndex;
    /**
     * "1" makes the answer card compute each question's result via getType; any other value marks
     * every entry as type 4. It is reported back to the host in onDestroy.
     */
    String isdo = "0";
    private VipNumVo mVipNumVo;
    Unbinder unbinder;
    /**
     * Kept so onDestroyViewLazy only clears the global listener if it is still this fragment's
     * instance.
     */
    private RendaVanApplication.ChilPageListener chilPageListener;
    /**
     * Id of the question on screen; the collect and comment requests send it.
     */
    String tid;
    /**
     * Index of the question on screen. panduan treats a value above 5 as past the free range, and
     * the answer card highlights it.
     */
    int num;
    /**
     * Collect state of the question on screen; the click handler flips it before the request and
     * the callbacks restore it on failure.
     */
    boolean iscoll = false;
    setCallBackTestPid setCallBackTestPid;
    public String kid;
    /**
     * Expiry text shown by the pay dialog, replaced by goldlimittime from the list reply.
     */
    public String mYOuxiaoqi;


    /**
     * All values stay as given until the list reply arrives; kid selects which collection is
     * loaded.
     */
    public ShuaTiTextCollectFragment(String kid, String needgoldnum, String mYOuxiaoqi, String isdo, String tid, int num) {
        this.kid = kid;
        this.needgoldnum = needgoldnum;
        this.mYOuxiaoqi = mYOuxiaoqi;
        this.isdo = isdo;
        this.tid = tid;
        this.num = num;
    }


    /**
     * Android recreates fragments through a public no-argument constructor; in that case kid, tid
     * and the other constructor values stay null or zero.
     */
    public ShuaTiTextCollectFragment() {

    }

    /**
     * Views must be bound before initActivity touches them, and EventBus is registered before it
     * too, so sticky NumEvent and PaperEvent posts are delivered as soon as registration happens.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shuati);
        unbinder = ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        initActivity();
    }

    /**
     * Resets the gold count and reports the final isdo value to the host. It also releases the
     * shared static audio player, so no audio from a page keeps playing after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        goldnum = 0;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (setCallBackTestPid != null) {
            setCallBackTestPid.setIsdo(isdo);
        }
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }

    }

    /**
     * Default thread mode, so this runs on the posting thread. Only "payOver" matters; other
     * strings, including "变大" and "backqbnotes" posted by this class, are ignored here.
     */
    @Subscribe
    public void onEvent(String s) {
        if ("payOver".equals(s)) {
            mIsFree = "1";
        }
    }

    /**
     * Sticky, so the last NumEvent posted before registration is delivered too. Only events with
     * id "1" update the comment count, and only when not in answered mode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent event) {
        if ("1".equals(event.getId())) {
            if ("0".equals(isdo)) {
                showNum(event.getNum());
            }
        }
    }

    //答题卡跳转
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PaperEvent event) {
        // Answer-card jumps arriving as events go through the same handler as a click inside the
        // dialog.
        setOnClickListener(event.getTip(), event.getBigIndex(), event.getSmallIndex(), event.getNum());
    }


    /**
     * The collect question list is created empty here and only filled when the list reply reaches
     * setDataPager.
     */
    private void initActivity() {
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        getMyGoldNum();//获取金币数量
        setContentBoxListener();
        // Installs the sub-question listener once up front; onPageSelected installs a fresh one on
        // each page change.
        chileScroll();
        IntentFilter mINTENTFILTER = new IntentFilter("stopplay");
        // Receives the "stopplay" broadcast that stopAudio sends when another page's audio
        // explanation must stop.
        mReceiver = new PaperAudioView.updatastatus();
        getActivity().registerReceiver(mReceiver, mINTENTFILTER);
        banktocolltitnew(kid);
        llComment.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        // The label mirrors the stored size: 18 shows "A+", 20 shows "A++", and any other value
        // (16 included) shows "A", matching the cycle in the tvSize click.
        if (SpUtil.getTextTkSize() == 18) {
            tvSize.setText("A+");
        } else if (SpUtil.getTextTkSize() == 20) {
            tvSize.setText("A++");
        } else {
            tvSize.setText("A");
        }
    }

    /**
     * Unbinds the views and unregisters the receiver that initActivity registered on the activity.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        unbinder.unbind();
        // Clears the application-wide listener only when it still points at this fragment, so a
        // listener installed by a newer screen is left in place.
        if (RendaVanApplication.mChilPageListener == chilPageListener) {
            RendaVanApplication.mChilPageListener = null;
        }
        getActivity().unregisterReceiver(mReceiver);//注销广播接收者
    }

    /**
     * Opens the pay dialog when the bank is not free and num is above 5, e.g. num 6 (shown as
     * question 7) triggers it. Relies on getJsonData having created dialogTikuPay.
     */
    public void panduan() {
        if (!mIsFree.equals("1")) {
            //付费弹框
            if (num > 5) {
                dialogTikuPay.show();
            }
        }
    }

    /**
     * 设置ViewPager翻页监听器
     */
    private void setContentBoxListener() {
        // Each page change checks the paywall, recomputes the set flag and index, refreshes the
        // collect state for the page's chosen sub-question, stops audio on other pages and
        // re-installs the sub-question listener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs before showQuestionColl refreshes num below, so the paywall check sees the
                // num of the question shown before this change.
                panduan();
                nowPosition = position;
                Question question = questionLiat.get(position);
                // The page remembers which sub-question was last chosen in it, so coming back
                // restores that sub-question's state.
                cileIndex = question.getCileIndex();
                if (position < questionLiat.size()) {
                    try {
                        //与下一题同一篇文章时视为套题
                        if (questionLiat.get(position).getArticle().equals(questionLiat.get(position + 1).getArticle())) {
                            mIsTaoTi = "1";
                            index = cileIndex;
                        } else {
                            mIsTaoTi = "0";
                            index = position;
                        }
                    } catch (Exception e) {
                        mIsTaoTi = "0";
                        index = position;
                    }
                    // The comment count comes from the sub-question the page currently points at,
                    // and only when its showstatus flag is set.
                    if (question.questionList.get(question.getCileIndex()).isShowstatus()) {
                        showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                    llComment.setVisibility(View.GONE);
                }
                // Updates tid, num and the collect button for the sub-question the page currently
                // points at.
                showQuestionColl(question.questionList.get(question.getCileIndex()));
                //停止其他页面的音频
                stopAudio(position);
                //开启监听滑动回调
                chileScroll();
            }
        });
    }

    /**
     * 子题滑动监听
     */

    private void chileScroll() {
        // Installed in the static RendaVanApplication.mChilPageListener. Scring refreshes the
        // collect button and comment count for the sub-question scrolled to, and stores its index
        // on the current page and in cileIndex.
        chilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question question, int cileIndex, int parentIndex) {
                showQuestionColl(question);
                //显示评论数
                if (question.isShowstatus()) {
                    showNum(question.getConmmentnum());
                } else {
                    llComment.setVisibility(View.GONE);
                }

                mIsTaoTi = "1";
                panduan();
                // Saving the index on the page's Question lets onPageSelected restore the same
                // sub-question after the user leaves and returns.
                questionLiat.get(nowPosition).setCileIndex(cileIndex);
                ShuaTiTextCollectFragment.this.cileIndex = cileIndex;

            }

            @Override
            public void quexiao() {

            }
        };
        RendaVanApplication.mChilPageListener = chilPageListener;
    }

    //处理监听滑动回调
    private void showQuestionColl(Question question) {
        content = "";
        iscoll = question.iscoll();
        tid = question.getId();
        num = question.getIndex();
        setCallBackTestPid.setPid(tid);
        if (question != null && question.iscoll()) {
            ivCollect.setImageResource(R.drawable.tikuyishoucang);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.drawable.tikuweishoucang);
            tvCollect.setText("收藏");
        }
        // The index is zero-based, so index 0 is shown as "1".
        paperIndexText2.setText(String.valueOf(question.getIndex() + 1));
    }

    /***
     * 获取金币数量
     */

    private void getMyGoldNum() {
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            String key = User.getAppKey(getActivity());
            String token = User.getToken(getActivity());
            //拼装请求报文
            jsonStr = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + key + "\",\"token\":\"" + token + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getGoldNum(map), new IResponseListener<VipNumVo>() {
            @Override
            public void onSuccess(VipNumVo vipNumVo) {
                mVipNumVo = vipNumVo;
                // Code "10000" carries the gold count as text. Codes 10016 to 10019 open a logout
                // prompt with the server message that cannot be dismissed by tapping outside; any
                // other code shows a toast and leaves goldnum at 0.
                if (mVipNumVo.getCode().equals("10000")) {
                    goldnum = Integer.parseInt(mVipNumVo.getData().getGold());
                } else {
                    goldnum = 0;
                    if (mVipNumVo.getCode().equals("10016") || mVipNumVo.getCode().equals("10017") || mVipNumVo.getCode().equals("10018") ||
                            mVipNumVo.getCode().equals("10019")) {
                        LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mVipNumVo.getMsg());
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    //收藏或取消收藏题目
    private void collectionQuestion(int isColl) {
        Map<String, String> map = new HashMap<>();
        // Position and sub-question are captured now, so a reply that arrives after the user moved
        // on still marks the question that was clicked.
        final int collPosition = nowPosition;
        final int collIndex = cileIndex;
        String jsonStr = null;
        try {
            String signCode = RendaVanApplication.mSignCode.signcode();
            String key = User.getAppKey(getActivity());
            String token = User.getToken(getActivity());
            //拼装请求报文
            jsonStr = "{\"signcode\":\"" + signCode + "\",\"key\":\"" + key + "\",\"token\":\"" + token + "\"" +
                    ",\"kid\":\"" + kid + "\",\"tid\":\"" + tid + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"iscoll\":\""
                    + isColl + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTitColl(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    if (1 == isColl) {
                        questionLiat.get(collPosition).questionList.get(collIndex).setIscoll(true);
                        // The stored flag is always updated, but the button is only redrawn if the
                        // same question is still on screen.
                        if (collPosition != nowPosition || collIndex != cileIndex) return;
                        iscoll = true;
                        ivCollect.setImageResource(R.drawable.tikuyishoucang);
                        tvCollect.setText("已收藏");
                        tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(), R.color.black));
                    } else {
                        questionLiat.get(collPosition).questionList.get(collIndex).setIscoll(false);
                        if (collPosition != nowPosition || collIndex != cileIndex) return;
                        iscoll = false;
                        ivCollect.setImageResource(R.drawable.tikuweishoucang);
                        tvCollect.setText("收藏");
                        tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(), R.color.black));
                    }

                } else {
                    // Rolls iscoll back on a server refusal, e.g. a failed collect (isColl 1)
                    // leaves iscoll false, but only if the user has not moved to another question.
                    if (collPosition == nowPosition && collIndex == cileIndex) iscoll = isColl == 0;
                    ToastUtil.showShort(getActivity(), baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (collPosition == nowPosition && collIndex == cileIndex) iscoll = isColl == 0;
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    //带入题目列表
    private void banktocolltitnew(String kid) {
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            String signCode = RendaVanApplication.mSignCode.signcode();
            String key = User.getAppKey(getActivity());
            String token = User.getToken(getActivity());
            //拼装请求报文
            jsonStr = "{\"signcode\":\"" + signCode + "\",\"kid\":\"" + kid + "\",\"key\":\"" + key + "\",\"token\":\"" + token + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().banktocolltitnew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // The reply arrives as BaseSupBean. It is serialized back to JSON and parsed as
                // BackQuestionBean for typed fields, and as a JSONObject to read data.list as raw
                // arrays.
                String beantojson = new Gson().toJson(baseSupBean);
                BackQuestionBean mBackQuestionBean = new Gson().fromJson(beantojson, BackQuestionBean.class);
                if (mBackQuestionBean.getCode().equals("10000")) {
                    mYOuxiaoqi = mBackQuestionBean.getData().getGoldlimittime();
                    try {
                        JSONObject mJSONObject = JsonHandle.getJSON(beantojson);
                        JSONObject datab = JsonHandle.getJSON(mJSONObject, "data");
                        JSONArray data = JsonHandle.getArray(datab, "list");
                        if (data != null) {
                            // setDataPager must run first, because getJsonData walks questionLiat,
                            // which setDataPager fills.
                            setDataPager(data);
                            getJsonData(mBackQuestionBean);
                        }
                        String listcount = mBackQuestionBean.getData().getListcount();
                        // A count serialized as "12.0" is shown as "/12", so a whole number never
                        // shows a decimal part.
                        if (listcount.contains(".0")) {
                            String listcount1 = listcount.replace(".0", "");
                            paperIndexText.setText("/" + listcount1);
                        } else {
                            paperIndexText.setText("/" + listcount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getActivity(), mBackQuestionBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    //组装数据
    private void getJsonData(BackQuestionBean bt) {
        // Starts at 0, so the first page opens a new section unless its own type is 0.
        int datatype = 0;
        for (int i = 0; i < questionLiat.size(); i++) {
            Question question = questionLiat.get(i);
            int type = question.getType();
            if (!getExercisesSameType(type, datatype)) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> list = new ArrayList<>();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean status = new DatikaBean.DatikaStatusBean();
                    status.setTid(question.questionList.get(j).getId());
                    status.setNum(question.questionList.get(j).getIndex());
                    if ("1".equals(isdo)) {
                        status.setType(getType(question.questionList.get(j)));
                    } else {
                        status.setType(4);
                    }
                    status.setRight(false);
                    // bigIndex (page) and smallIndex (sub-question) are what the answer card hands
                    // back to setOnClickListener to jump there.
                    status.setBigIndex(i);
                    status.setSmallIndex(j);
                    list.add(status);
                    // The same status objects also go into allList, whose size is the denominator
                    // in getAcc.
                    allList.add(status);
                }
                datikaBean.setList(list);
                datikaBeanList.add(datikaBean);
            } else {
                // A page of the same kind appends its entries to the last section, which keeps the
                // title of that section's first page.
                DatikaBean datikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> list = datikaBean.getList();
                for (int j = 0; j < question.questionList.size(); j++) {
                    DatikaBean.DatikaStatusBean status = new DatikaBean.DatikaStatusBean();
                    status.setNum(question.questionList.get(j).getIndex());
                    status.setTid(question.questionList.get(j).getId());
                    status.setRight(false);
                    if ("1".equals(isdo)) {
                        status.setType(getType(question.questionList.get(j)));
                    } else {
                        status.setType(4);
                    }
                    status.setBigIndex(i);
                    status.setSmallIndex(j);
                    list.add(status);
                    allList.add(status);
                }
                datikaBean.setList(list);
            }
            datatype = type;
        }
        // The bank counts as free if any of viplook, limi or free is not "0"; only all three being
        // "0" enables the paywall.
        if (bt.getData().getViplook().equals("0") && bt.getData().getLimi().equals("0") && bt.getData().getFree().equals("0")) {
            mIsFree = "0";
        } else {
            mIsFree = "1";//免费
        }
        Log.e("goldnum:" + goldnum, "needgoldnum:" + needgoldnum);
        // The pay dialog is created once per list load with the gold count held at this moment and
        // the price parsed from needgoldnum.
        dialogTikuPay = new DialogTikuPay(getActivity(), bt.getData().getName(), kid, mYOuxiaoqi, goldnum, needgoldnum.equals("") ? 0 : Integer.valueOf(needgoldnum));
        dialogTikuPay.setStyle(R.style.ActionSheetDialogStyle);
        dialogTikuPay.setCanceledOnTouchOutside(false);
        dialogTikuPay.setOnClickListener(this);
    }

    /**
     * Each element of the array is one group: an array of question objects whose first entry also
     * builds the group header. The type chooses the Question subclass that decides how the page is
     * laid out.
     */
    public void setDataPager(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONArray child = null;
            try {
                child = jsonArray.getJSONArray(i);
                Question mQuestion = new Question(JsonHandle.getJSON(child, 0));
                switch (mQuestion.getType()) {
                    case 4: // 听力（说）
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15: {
                        ListenQuestion listenQuestion = new ListenQuestion(mQuestion);
                        // Listening-speaking types keep every object of the group as a
                        // sub-question, the first included.
                        for (int j = 0; j < child.length(); j++) {
                            JSONObject questionObj = JsonHandle.getJSON(child, j);
                            Question question = new Question(questionObj);
                            listenQuestion.questionList.add(question);
                        }
                        questionLiat.add(listenQuestion);
                    }
                    break;
                    case 3:// 听力（听）
                    case 5:// 阅读
                    case 18:// 长对话
                    case 31:
                    case 22:
                    case 23:// 长短阅读
                    case 34:
                    case 35:
                    case 36:
                    case 37: {
                        ReadingQuestion listenQuestion = new ReadingQuestion(mQuestion);
                        for (int j = 0; j < child.length(); j++) {
                            JSONObject questionObj = JsonHandle.getJSON(child, j);
                            Question question = new Question(questionObj);
                            listenQuestion.questionList.add(question);
                        }
                        questionLiat.add(listenQuestion);
                    }
                    break;
                    case 25: { // 多选
                        MultiSelectQuestion multiSelectQuestion = new MultiSelectQuestion(mQuestion);
                        for (int j = 0; j < child.length(); j++) {
                            JSONObject questionObj = JsonHandle.getJSON(child, j);
                            Question question = new Question(questionObj);
                            multiSelectQuestion.questionList.add(question);
                        }
                        questionLiat.add(multiSelectQuestion);
                    }
                    break;
                    case 26: {//划线
                        LineQuestion lineQuestion = new LineQuestion(mQuestion);
                        // A line question is its own only sub-question, so any further objects in
                        // the group are not used.
                        lineQuestion.questionList.add(lineQuestion);
                        questionLiat.add(lineQuestion);
                    }
                    break;
                    default:
                        // Other types also use only the first object of the group, which becomes
                        // its own single sub-question.
                        mQuestion.questionList.add(mQuestion);
                        questionLiat.add(mQuestion);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAdapter = new PagerContentAdapter(questionLiat, isdo);
        viewPager.setAdapter(mAdapter);
        // With an offscreen limit of 1, only the neighbouring pages are built ahead.
        viewPager.setOffscreenPageLimit(1);

        // Setting an adapter does not fire onPageSelected for page 0, so the first question's
        // state is shown here by hand.
        if (questionLiat.size() > 0) {
            showQuestionColl(questionLiat.get(0));
        }
    }

    // 提交评论
    private void uploadComment(String s) {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(getContext());//初始化获取手机信息工具
        String devid = phoneInfoUtils.getIMEI(getContext());
        String mHandSet = CommonUtils.getHandSetInfo(getContext());
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            String key = User.getAppKey(getActivity());
            String token = User.getToken(getActivity());
            BaseRequestBean mModigyUser = new BaseRequestBean();
            mModigyUser.signcode = signcode;
            mModigyUser.key = key;
            mModigyUser.token = token;
            mModigyUser.tid = tid;
            mModigyUser.device = devid;
            mModigyUser.phonetype = mHandSet;
            mModigyUser.conten = TextHandler.getText(s);
            mModigyUser.fid = Fid + "";
            json = new Gson().toJson(mModigyUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();
                    // Clears the reply target so a later comment is not sent as a reply to the
                    // same one, then announces "backqbnotes" to subscribers.
                    Fid = null;
                    EventBus.getDefault().post("backqbnotes");
                } else {
                    Toast.makeText(getActivity(), baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * Always shows the comment area; the number badge appears only for a count above 0.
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
     * Comment draft carried between openings of the reply dialog and cleared by showQuestionColl
     * on a question change.
     */
    private String content;

    @OnClick({R.id.llCollect, R.id.llComment, R.id.llDialog, R.id.tvSize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCollect:
                // iscoll is flipped before the request so a second tap sends the opposite action;
                // collectionQuestion restores it if the request fails.
                if (iscoll) {
                    iscoll = false;
                    collectionQuestion(0);
                } else {
                    iscoll = true;
                    collectionQuestion(1);
                }
                break;
            case R.id.llComment:
                // Comments need a logged-in user; otherwise the tap does nothing.
                if (User.isLogin(getActivity())) {
                    final HuiFuDialog dialog = new HuiFuDialog(getActivity(), content);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    // Clearing these flags lets the dialog take focus and show the keyboard, and
                    // the input mode resizes the dialog above the keyboard instead of covering it.
                    dialog.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.showDialog(1);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String obj) {
                            // An empty submission only shows a hint; nothing is sent.
                            if (obj.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                            } else {
                                uploadComment(obj);
                            }
                        }
                    });
                    // Cancelling with text returned clears the saved draft.
                    dialog.setCancelListener(listener -> {
                        if (listener != null && !"".equals(listener)) {
                            content = "";
                        }
                    });
                    // Keeps the latest typed text as the draft, so reopening the dialog shows it
                    // again.
                    dialog.setRlviewListener(listener -> {
                        if (listener != null && !"".equals(listener)) {
                            content = listener;
                        }
                    });
                }
                break;
            case R.id.llDialog:
                // A new answer card is built on each tap from the current sections, with num as
                // the highlighted question.
                dialogTikuDatika = new DialogTikuDatika(getActivity(), datikaBeanList, 0);
                dialogTikuDatika.setNum(num);
                dialogTikuDatika.setCanceledOnTouchOutside(true);
                dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuDatika.showDialog(1);
                dialogTikuDatika.setOnClickListener(this);
                break;
            case R.id.tvSize:
                // Cycles A (16) to A+ (18) to A++ (20) and back to A. The new size is saved, and
                // "变大" is posted so subscribers can pick it up.
                String trim = tvSize.getText().toString().trim();
                if (trim.equals("A")) {
                    tvSize.setText("A+");
                    SpUtil.setTextTkSize(18);
                } else if (trim.equals("A+")) {
                    tvSize.setText("A++");
                    SpUtil.setTextTkSize(20);
                } else if (trim.equals("A++")) {
                    tvSize.setText("A");
                    SpUtil.setTextTkSize(16);
                }
                EventBus.getDefault().post("变大");
                break;
        }
    }

    DialogTikuDatika dialogTikuDatika;
    DialogTikuPay dialogTikuPay;


    /**
     * setCurrentItem may fire onPageSelected, which loads the page's stored sub-question index.
     * The lines after it then overwrite nowPosition, cileIndex and num with the card's choice.
     */
    @Override
    public void setOnClickListener(String option, int bigIndex, int smallIndex, int num) {
        viewPager.setCurrentItem(bigIndex);
        nowPosition = bigIndex;

        cileIndex = smallIndex;
        this.num = num;
        Question question = questionLiat.get(bigIndex);
        // Requires the answer-card dialog to exist, since it is dismissed unconditionally.
        dialogTikuDatika.dismiss();
        Log.e("点击的tid:" + tid, "bigIndex:" + bigIndex + "smallInde:" + smallIndex + "num:" + num);
        // A sticky NumEvent carries the page's question id and the chosen sub-question index, so a
        // subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new NumEvent(question.getId(), smallIndex, false));
        paperIndexText2.setText(String.valueOf(num + 1));
    }

    @Override
    public void setOnClickListenerPush() {

    }

    /**
     * A completed payment lifts the paywall for the rest of this fragment's life.
     */
    @Override
    public void setOnSuccess() {
        mIsFree = "1";
    }

    @Override
    public void setOnFinish() {
        setCallBackTestPid.setFinishActivity();
    }

    /**
     * Callbacks the host implements: receive the id of the question on screen, receive the final
     * isdo value, and close the screen.
     */
    public interface setCallBackTestPid {
        //设置传回的id
        void setPid(String pid);
        //设置做题
        void setIsdo(String pid);

        //结束页面
        void setFinishActivity();
    }

    public void setCallBackTestPid(setCallBackTestPid callBackTestPid) {
        this.setCallBackTestPid = callBackTestPid;
    }


    /**
     * 获取相应问题的的View
     */
    private PaperContentView getContentView(Question question, int parentIndex) {
        return PaperContentView.getContentView(getActivity(), question, parentIndex, callbackForComment, 3, 0, viewPager);
    }

    /**
     * Paper的ViewPager的适配器
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {
        String isdolx;
        private List<Question> itemList;
        /**
         * Views stay in this map after destroyItem, so a page scrolled back into range reuses its
         * view and keeps its state.
         */
        private Map<Integer, PaperContentView> viewMap = new HashMap<>();

        /**
         * @param list       用于显示的列表信息
         * @param examinType 做题状态
         */
        public PagerContentAdapter(List<Question> list, String examinType) {
            itemList = list;
            isdolx = examinType;
        }

        /**
         * Matches the answered question by id in every section and sets its status: 4 not done, 3
         * skipped, 1 right, 2 wrong.
         */
        @Override
        public void onSetQuestion(Question question, boolean isRight) {
            for (DatikaBean bean : datikaBeanList) {
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (question.getId().equals(bean.getList().get(i).getTid())) {
                        if (question.isDoing()) {//没做
                            bean.getList().get(i).setType(4);
                        } else {//做了
                            if (question.isNoSpeak()) {//跳过
                                bean.getList().get(i).setType(3);
                            } else {
                                if (isRight) {//对
                                    bean.getList().get(i).setType(1);
                                } else {//错
                                    bean.getList().get(i).setType(2);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void setInputShowExplain() {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from the pager; the cached view is kept in viewMap.
            try {
                container.removeView(viewMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            PaperContentView contentView;
            // A cached view is reused and the static PaperContentView.Type is set to 1 before it
            // is shown again.
            if (viewMap.containsKey(position)) {
                contentView = viewMap.get(position);
                PaperContentView.Type = 1;
            } else {
                Question question = questionLiat.get(position);
                contentView = getContentView(question, position);
                questionViewLiat.add(contentView);
                viewMap.put(position, contentView);
            }
            // A view can have only one parent, and addView throws if it is still attached, so any
            // old pager is emptied first.
            ViewPager parent = (ViewPager) contentView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(contentView);
            // The listener is set on every attach, so results from reused views also reach the
            // answer card.
            contentView.seOnSetQuestionListener(this);
            return contentView;
        }
    }

    /**
     * Status code for one sub-question: 4 if there is no answer or no right answers. Type 26 stays
     * at 4. A question whose only option is an empty string gets 3. Otherwise the answer is
     * compared with the right answers: 1 on the first match, else 2, e.g. right ["B","C"] with
     * answer "C" gives 1.
     */
    public int getType(Question question) {
        int type = 4;
        if (question.getDoanswer() != null) {
            if (!"".equals(question.getDoanswer()) && question.getRightList().size() > 0) {
                //划线题
                if (26 == question.getType()) {
                    LineQuestion questionList = new LineQuestion(question);
                } else {
                    int type2 = getType(question.getType(), question.getAnswerList());
                    if (type2 == 0) {
                        List<String> rightList = question.getRightList();
                        for (String answer : rightList) {
                            if (answer.equals(question.getDoanswer())) {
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
        }
        return type;
    }

    /**
     * Returns 1 only for the listed types when the option list is exactly one empty string,
     * because that list prints as "[]"; every other case returns 0.
     */
    public int getType(int type, List<String> list) {
        switch (type) {
            case 3://听力
            case 4://听力（说）
            case 5://阅读
            case 6://完型
            case 7://科普文
            case 8://诗词
            case 10://口译 and 口译（快）
            case 11://模仿（段）
            case 12://模仿（句）
            case 13://复述
            case 14://规定复述
            case 15://无图朗读
            case 16://完型
            case 18://长对话
            case 19://口译（状态）
            case 20:// 选项 级 不计选项
            case 22:// 长短文(短文)
            case 23:// 长短文(长文)
            case 25: // 多选
            case 26:// 划线阅读
            case 27:// 连线
            case 31://长短阅读
            case 34://文章复述
            case 35://看文成诵
            case 36://命题作文
            case 37://个性朗读
            case 39://关联词作文
                if (list.size() == 1) {
                    String s = list.toString();
                    if ("[]".equals(s)) {
                        return 1;
                    }
                }

                return 0;
            default:
                return 0;
        }
    }

    /**
     * Returns 4 for a null or empty answer and 3 when the list is empty. The loop does not stop,
     * so the last entry decides, e.g. list ["A","B"] with answer "A" gives 2.
     */
    public int getType(String userAnswer, List<String> list) {
        int type = 4;
        if (userAnswer != null) {
            if (!"".equals(userAnswer)) {
                if (list.size() > 0) {
                    for (String answer : list) {
                        if (answer.equals(userAnswer)) {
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
     * Answer-card sections built by getJsonData; their status objects are updated in place by the
     * adapter's onSetQuestion.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();
    /**
     * The same status objects as in datikaBeanList, in one flat list; only its size is read, in
     * getAcc.
     */
    List<DatikaBean.DatikaStatusBean> allList = new ArrayList<>();

    /**
     * True only if every status reports isDoing; with no sections it returns true.
     */
    public boolean isOver() {
        boolean isover = true;//是否答完试题
        for (DatikaBean bena : datikaBeanList) {

            for (DatikaBean.DatikaStatusBean bean : bena.getList()) {
                isover = isover && bean.isDoing();
            }
        }
        return isover;
    }

    /**
     * Percentage of right entries over all entries with two decimals. The count is multiplied by
     * 100 before the float division, e.g. 3 right of 8 gives "37.50%".
     */
    public String getAcc() {
        Log.e("num:" + getAnswerNum(), "");
        DecimalFormat df = new DecimalFormat("0.00");
        float num = (float) (getAnswerNum() * 100) / allList.size();
        return df.format(num) + "%";
    }

    public int getAnswerNum() {
        int s = 0;
        for (int i = 0; i < datikaBeanList.size(); i++) {
            for (DatikaBean.DatikaStatusBean bean : datikaBeanList.get(i).getList()) {
                if (bean.isRight()) {
                    s++;
                }
            }
        }
        return s;
    }

    /**
     * Serializes one QuestionContent per answer-card entry, in section order, to a JSON array
     * string.
     */
    public String getList() {
        List<QuestionContent> contentList = new ArrayList<>();
        for (int i = 0; i < datikaBeanList.size(); i++) {
            for (DatikaBean.DatikaStatusBean bean : datikaBeanList.get(i).getList()) {
                QuestionContent content = new QuestionContent();
                content.setId(bean.getTid());
                content.setIsright(bean.getIsright());
                content.setFaleasy(bean.getFaleasy());
                content.setAnswer(bean.getAnswer());
                contentList.add(content);
            }
        }
        return new Gson().toJson(contentList);
    }

    /**
     * Marks each right answer "1" if it equals the given answer, else "0", e.g. ["A","B"] with "B"
     * gives ["0","1"].
     */
    public String getFaleasy(List<String> list, String doanswer) {
        List<String> success = new ArrayList<>();
        for (String answer : list) {
            if (answer.equals(doanswer)) {
                success.add("1");
            } else {
                success.add("0");
            }
        }
        return new Gson().toJson(success);
    }

    /**
     * "2" for an empty list. Otherwise the last entry decides, e.g. ["A","B"] with "A" gives "0"
     * and with "B" gives "1".
     */
    public String getIsRight(List<String> list, String doAnswer) {
        String statu = "2";
        if (list.size() > 0) {
            for (String answer : list) {
                if (answer.equals(doAnswer)) {
                    statu = "1";
                } else {
                    statu = "0";
                }
            }
        }
        return statu;
    }

    /**
     * 判断两套习题是不是属于同一种习题的类型
     */
    public boolean getExercisesSameType(int i, int oldType) {
        switch (i) {
            case 4://听力（说）
            case 11://模仿（段）
            case 12://模仿（句）
            case 13://复述
            case 14://规定复述
            case 15://无图朗读
                if (oldType != 4 && oldType != 11 && oldType != 12 && oldType != 13 && oldType != 14 && oldType != 15) {
                    return false;
                } else {
                    return true;
                }
            case 1:
            case 17://翻译
                if (oldType != 1 && oldType != 17) {
                    return false;
                } else {
                    return true;
                }
            case 34://文章复述
            case 39://关联词作文
                if (oldType != 34 && oldType != 39) {
                    return false;
                } else {
                    return true;
                }
            case 6://完型
            case 16://完型
                if (oldType != 6 && oldType != 16) {
                    return false;
                } else {
                    return true;
                }
            case 7://科普文
            case 8://诗词
                if (oldType != 7 && oldType != 8) {
                    return false;
                } else {
                    return true;
                }
            case 24:
            case 25:
                if (oldType != 24 && oldType != 25) {
                    return false;
                } else {
                    return true;
                }
            case 18://长对话
            case 27:
                if (oldType != 18 && oldType != 27) {
                    return false;
                } else {
                    return true;
                }
            case 10://口译
            case 19://口译（状态）
                if (oldType != 10 && oldType != 19) {
                    return false;
                } else {
                    return true;
                }
            case 31:// 长短阅读
            case 40:
                if (oldType != 31 && oldType != 40) {
                    return false;
                } else {
                    return true;
                }
            case 30:
            case 38:
                if (oldType != 30 && oldType != 38) {
                    return false;
                } else {
                    return true;
                }
            default:
                if (oldType != i) {
                    return false;
                } else {
                    return true;
                }
        }
    }


    /**
     * Stops every cached page except beforePosition. For each of those pages whose explanation
     * text contains ".mp3" in its last five characters, it also sends the "stopplay" broadcast.
     */
    private void stopAudio(int beforePosition) {

        for (int i = 0; i < questionLiat.size(); i++) {
            try {
                if (beforePosition != i && mAdapter.viewMap.containsKey(i)) {
                    mAdapter.viewMap.get(i).onStop();
                    // Explanations of five characters or fewer are not checked; e.g. "a/b.mp3"
                    // ends in "b.mp3", which contains ".mp3".
                    if (questionLiat.get(i).getExplain().length() > 5) {
                        //解析为音频时通知停止播放
                        if (questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5, questionLiat.get(i).getExplain().length()).indexOf(".mp3") != -1) {
                            Intent intent = new Intent();
                            intent.setAction("stopplay");
                            getActivity().sendBroadcast(intent);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Called when a comment is picked in a page's list; keeps the comment and its id as the reply
     * target for uploadComment.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {

        @Override
        public void callback(QuestionComment obj) {
            commentObj = obj;
            Fid = obj.getId();
        }
    };
    QuestionComment commentObj;


    /**
     * Registered on the activity in initActivity and unregistered in onDestroyViewLazy.
     */
    PaperAudioView.updatastatus mReceiver;

}
