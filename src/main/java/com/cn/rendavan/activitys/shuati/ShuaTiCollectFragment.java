/*
 * Loads a list of question groups for the bank id `kid`, shows one group per ViewPager page, and
 * lets the user collect questions, post comments, jump through an answer-card dialog and change
 * the text size. Two encrypted requests start from `initActivity`: one fetches the gold balance,
 * the other fetches the list, which `setDataPager` and then `getJsonData` turn into pages,
 * answer-card sections and the pay dialog. The page listener and the listener stored in
 * `RendaVanApplication.mChilPageListener` share a small set of fields: `nowPosition` (page),
 * `cileIndex` (sub-question inside the page), `num`, `tid` and `iscoll`. The collect, comment and
 * paywall code reads those fields. `setCallBackPid` must be called before the list reply arrives,
 * because showing the first question reports its id through that callback. `panduan` needs both
 * `mIsFree` and `dialogTikuPay`, which are set only once the list has loaded.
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
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.paper.PaperContentView;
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
 * It implements both dialog listener interfaces so that the answer-card dialog can move the pager
 * and the pay dialog can report a purchase or a request to close the screen.
 */
public class ShuaTiCollectFragment extends BaseLazyFragment implements DialogTikuDatika.setOnClickListener, DialogTikuPay.setOnClickListener {

    /**
     * Both constants are passed as the second and third arguments of `AesEncryptionUtil.encrypt`
     * for every request payload built in this class, so changing either one changes all four
     * requests.
     */
    private static final String ENCODE_KEY = "YOUR_AES_KEY";
    private static final String ENCODE_VALUE = "0123456789ABCDEF";

    @BindView(R.id.ViewPager)
    ViewPager ViewPager;

    @BindView(R.id.paper_indexText)
    TextView paperIndexText;
    @BindView(R.id.paper_indexText2)
    TextView paperIndexText2;
    @BindView(R.id.paper_indexIcon)
    ImageView paperIndexIcon;

    @BindView(R.id.paper_indexLayout)
    LinearLayout paperIndexLayout;

    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;

    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    /**
     * This holds the ButterKnife binding from `onCreateViewLazy` until `onDestroyViewLazy`
     * releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.llBotton)
    LinearLayout llBotton;
    @BindView(R.id.view)
    View view;
    /**
     * There is one entry per pager page, and each entry's `questionList` holds that page's
     * sub-questions. The pair (`nowPosition`, `cileIndex`) addresses a single sub-question as
     * `questionLiat.get(nowPosition).questionList.get(cileIndex)`.
     */
    public  List<Question> questionLiat;
    /**
     * The value "1" suppresses the pay dialog in `panduan`. It is computed in `getJsonData` and
     * forced to "1" by the "payOver" event or by the pay dialog's success callback.
     */
    public  String mIsFree;
    @BindView(R.id.tvSize)
    TextView tvSize;
    /**
     * This is created only in `getJsonData`, after the question list has arrived.
     */
    DialogTikuPay dialogTikuPay;
    /**
     * This holds the response's goldlimittime and is handed to the pay dialog.
     */
    public String mYOuxiaoqi;
    private VipNumVo mVipNumVo;
    QuestionComment commentObj;
    /**
     * When this is "1", the answer-card entries carry the user's answer and a computed status.
     * `getJsonData` reads it before reassigning it from the response, so the first card build uses
     * whatever `setIsdo` stored earlier.
     */
    String isdolx;
    /**
     * This is the host callback. It receives the id of every sub-question shown and the request to
     * finish.
     */
    setCallBackPid setCallBackPid;
    private PagerContentAdapter mAdapter;
    /**
     * This is the zero-based index of the current sub-question across the whole list, taken from
     * `getIndex()`. The label shows `num + 1`, and `panduan` compares the raw value against 4.
     */
    int num;
    /**
     * This is the id of the comment last picked in a comment list. `uploadComment` sends it as
     * `fid` via `"" + Fid`, which produces the text "null" while nothing has been picked.
     */
    private String Fid;
    /**
     * This is the id of the current sub-question. The collect request and the comment upload both
     * send it.
     */
    String tid;
    private IntentFilter mIntentFilter;
    /**
     * This keeps a reference to the listener installed here, so that `onDestroy` clears the global
     * slot only if it still holds this fragment's listener.
     */
    private RendaVanApplication.ChilPageListener mChilPageListener;

    public ShuaTiCollectFragment() {
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The method inflates the layout and binds the views first, because `initUI` immediately
     * touches bound views and starts requests. The registration guard avoids registering twice
     * when the lazy view is recreated.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shuati);
        unbinder = ButterKnife.bind(this, getContentView());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.initUI();
    }

    /**
     * It resets the gold count. It then clears the global child-page listener only if it is still
     * this instance's listener, so a listener installed by another screen is left alone.
     */
    @Override
    public void onDestroy() {
        goldnum = 0;
        if (RendaVanApplication.mChilPageListener == mChilPageListener) {
            RendaVanApplication.mChilPageListener = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * The plain "payOver" string event unlocks the questions, with the same effect as
     * `setOnSuccess`.
     */
    @Subscribe
    public void onEvent(String name) {
        if ("payOver".equals(name)){
            mIsFree = "1";
        }
    }

    /**
     * Because this subscriber is sticky, a `NumEvent` posted before registration is still
     * delivered once the fragment registers. Only events whose id is "1" update the comment count
     * here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(NumEvent event) {
        if ("1".equals(event.getId())) {
            LogUtil.e("numevent", "" + event.getId());
            showNum(event.getNum());
        }
    }



    public String kid;
    int type;
    /**
     * Every page view that the adapter creates is appended here, in creation order.
     */
    private List<PaperContentView> questionViewLiat;



    private void initUI() {
        initActivity();
    }

    /**
     * Both lists are created before anything else because the pager and child listeners index into
     * them. `getMyGoldNum` and `banktocolltitnew` run asynchronously, so `goldnum` can still be 0
     * when the list reply builds the pay dialog.
     */
    private void initActivity() {
        questionLiat = new ArrayList<>();
        questionViewLiat = new ArrayList<>();
        getMyGoldNum();
        setContentBoxListener();
        chileScroll();
        banktocolltitnew(kid);
        llComment.setVisibility(View.GONE);

        tvSize.setVisibility(View.VISIBLE);
        // The stored size maps to the button label: 18 gives "A+", 20 gives "A++", and any other
        // value gives "A". `onViewClicked` cycles the same three values.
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
        unbinder.unbind();
    }

    /**
     * The `goldnum` argument is kept as the string `needgoldnum` and later parsed for the pay
     * dialog. `isfree` is stored in `type`, and `kid` selects the list to load.
     */
    public ShuaTiCollectFragment(String kid, String goldnum, String bk, int isfree) {
        this.kid = kid;
        this.needgoldnum = goldnum;
        this.type = isfree;
    }

    /**
     * The pay dialog appears when the content is not unlocked and the current sub-question is past
     * the fifth one. For example, `num` 5 is shown as "6" and triggers the dialog, while `num` 4
     * does not. The method is called when a drag starts, when a sub-question scrolls and when the
     * answer card jumps.
     */
    public void panduan() {
        if (!mIsFree.equals("1") && num > 4) {
            dialogTikuPay.show();
        }
    }

    private void setContentBoxListener() {

        ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This restores the sub-index last stored on the page, so returning to a page
                // shows the same sub-question as before. It then refreshes the collect state and
                // comment bar, stops other pages' audio, and reinstalls the child listener.
                nowPosition = position;
                cileIndex = questionLiat.get(position).getCileIndex();
                Question question = questionLiat.get(position);
                showQuestionColl(question.questionList.get(question.getCileIndex()));
                if (position < questionLiat.size()) {
                    if (question.questionList.get(question.getCileIndex()).isShowstatus()) {
                        showNum(question.questionList.get(question.getCileIndex()).getConmmentnum());
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                }
                stopAudio(position);
                chileScroll();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The paywall check runs as soon as a drag begins, not after the new page settles.
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    panduan();
                }
            }
        });
    }

    /**
     * This installs the global listener that is called when the sub-question changes inside the
     * current page. It writes the new sub-index back into the page's `Question`, so that
     * `onPageSelected` can later restore it. It uses the fragment's `nowPosition`, not the
     * `nowPosition` argument.
     */
    private void chileScroll() {
        RendaVanApplication.mChilPageListener = mChilPageListener = new RendaVanApplication.ChilPageListener() {
            @Override
            public void Scring(Question question, int cileIndex, int nowPosition) {
                showQuestionColl(question);
                if (question.isShowstatus()) {
                    showNum(question.getConmmentnum());
                } else {
                    llComment.setVisibility(View.GONE);
                }
                panduan();
                // Without this write-back, switching pages and coming back would reopen the page
                // at its old sub-question.
                questionLiat.get(ShuaTiCollectFragment.this.nowPosition).setCileIndex(cileIndex);
                ShuaTiCollectFragment.this.cileIndex = cileIndex;
            }

            @Override
            public void quexiao() {

            }
        };
    }

    /**
     * 显示有关收藏的状态
     *
     * @param question
     */
    private void showQuestionColl(Question question) {
        // Clearing `content` drops any draft comment, so the text is not carried over to the next
        // question. The method then copies the sub-question's index, id and collect flag into the
        // shared fields and reports the id to the host, so `setCallBackPid` must already be set.
        // The label shows `getIndex() + 1`.
        content = "";

        num = question.getIndex();
        String tiId = question.getId();
        iscoll = question.iscoll();
        tid = tiId;
        setCallBackPid.setPid(tiId);
        if (question != null && question.iscoll()) {
            ivCollect.setImageResource(R.drawable.tikuyishoucang);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.drawable.tikuweishoucang);
            tvCollect.setText("收藏");
        }
        paperIndexText2.setText(String.valueOf(question.getIndex() + 1));
    }
    /**
     * This is the gold balance from the server. It stays 0 before the reply arrives, on any error
     * code, and after `onDestroy`.
     */
    public int goldnum=0;
    /**
     * This is the gold amount passed to the constructor. An empty string is handed to the pay
     * dialog as 0.
     */
    private String needgoldnum="";
    /**
     * The request body is a hand-built JSON string holding signcode, key and token. It is
     * encrypted and sent as the single form field `encode_mcaesdata`. Code "10000" stores the gold
     * value. Codes 10016 to 10019 open a non-dismissable logout dialog showing the server message,
     * and any other code shows a failure toast.
     */
    private void getMyGoldNum() {
        Map<String, String> params = new HashMap<>();
        String token = null;
        try {
            token = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(token, ENCODE_KEY, ENCODE_VALUE));
        // 获取我的金币数
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getGoldNum(params), new IResponseListener<VipNumVo>() {
            @Override
            public void onSuccess(VipNumVo data) {
                mVipNumVo = data;
                if (mVipNumVo.getCode().equals("10000")) {
                    goldnum = Integer.parseInt(mVipNumVo.getData().getGold());
                } else {
                    goldnum = 0;
                    if (mVipNumVo.getCode().equals("10016") || mVipNumVo.getCode().equals("10017") || mVipNumVo.getCode().equals("10018") || mVipNumVo.getCode().equals("10019")) {
                        LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mVipNumVo.getMsg());
                        logoutTiShiDialog.setCanceledOnTouchOutside(false);
                        logoutTiShiDialog.show();
                    } else {
                        Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);
    }

    /**
     * 收藏
     *
     * @param isColl
     */
    private void collectionQuestion(final int isColl) {
        // The argument is 1 to collect and 0 to uncollect. The page and sub-index are captured
        // now, because the reply can arrive after the user has moved on. The model flag is still
        // set on the captured sub-question, but the icon, text and `iscoll` change only if that
        // sub-question is still on screen. `onViewClicked` flips `iscoll` before calling this
        // method, and a server error or network failure flips it back with `iscoll = isColl == 0`.
        // For example, a failed collect (1) restores `false`.
        Map<String, String> params = new HashMap<>();
        final int collPosition = nowPosition;
        final int collIndex = cileIndex;

        String token = null;
        try {
            token = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\","
                    + "\"kid\":\"" + kid + "\",\"tid\":\"" + tid + "\","
                    + "\"lan\":\"" + SpUtil.getLanguageId() + "\","
                    + "\"iscoll\":\"" + isColl + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(token, ENCODE_KEY, ENCODE_VALUE));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getTitColl(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000")) {
                    try {
                        if (1 == isColl) {
                            //收藏
                            questionLiat.get(collPosition).questionList.get(collIndex).setIscoll(true);
                            // Returning here leaves the visible button matching whichever
                            // sub-question is now shown, instead of the one the reply belongs to.
                            if (collPosition != nowPosition || collIndex != cileIndex) return;
                            iscoll = true;
                            ivCollect.setImageResource(R.drawable.tikuyishoucang);
                            tvCollect.setText("已收藏");
                            tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(), R.color.black));
                        } else {
                            //取消收藏
                            questionLiat.get(collPosition).questionList.get(collIndex).setIscoll(false);
                            if (collPosition != nowPosition || collIndex != cileIndex) return;
                            iscoll = false;
                            ivCollect.setImageResource(R.drawable.tikuweishoucang);
                            tvCollect.setText("收藏");
                            tvCollect.setTextColor(ColorHandle.getColorForID(getActivity(), R.color.black));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (collPosition == nowPosition && collIndex == cileIndex) iscoll = isColl == 0;
                    ToastUtil.showShort(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (collPosition == nowPosition && collIndex == cileIndex) iscoll = isColl == 0;
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * The reply is serialized back to JSON once and then read two ways: as `BackQuestionBean` for
     * the typed fields, and as a raw `JSONObject` to reach `data.list`. The count label removes
     * ".0", so a listcount of "12.0" is shown as "/12".
     */
    private void banktocolltitnew(String kidre) {
        Map<String, String> params = new HashMap<>();
        String token = null;
        try {
            token = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"kid\":\"" + kidre + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(token, ENCODE_KEY, ENCODE_VALUE));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().banktocolltitnew(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                String getdata = new Gson().toJson(data);
                BackQuestionBean bean = new Gson().fromJson(getdata, BackQuestionBean.class);
                if (bean.getCode().equals("10000")) {
                    mYOuxiaoqi = bean.getData().getGoldlimittime();
                    try {
                        JSONObject object = JsonHandle.getJSON(getdata);
                        JSONObject object1 = JsonHandle.getJSON(object, "data");
                        JSONArray getlist = JsonHandle.getArray(object1, "list");
                        // Pages must exist before `getJsonData` runs, because the answer card is
                        // built by walking `questionLiat`.
                        if (getlist != null) {
                            setDataPager(getlist);
                            getJsonData(bean);
                        }
                        String listcount = bean.getData().getListcount();
                        if (listcount.contains(".0")) {
                            String replace = listcount.replace(".0", "");
                            paperIndexText.setText("/" + replace);
                        } else {
                            paperIndexText.setText("/" + listcount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) { 
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * These are the answer-card sections. They are handed by reference to every
     * `DialogTikuDatika`, and `onSetQuestion` updates their status values in place.
     */
    List<DatikaBean> datikaBeanList = new ArrayList<>();

    /**
     * Consecutive pages whose types fall in the same family, according to `getExercisesSameType`,
     * share one section titled with the first page's `chtype`. For example, page types 4, 11 and 1
     * produce two sections: one for the first two pages and one for the last. Each entry stores
     * the sub-question id, its global index, the page (`bigIndex`) and the sub-index
     * (`smallIndex`), which is what the dialog returns when an entry is tapped. The comparison
     * starts from 0, so the first page opens a new section.
     */
    private void getJsonData(BackQuestionBean bean) {
        datikaBeanList.clear();
        int type = 0;
        for (int i = 0; i < questionLiat.size(); ++i) {
            Question question = questionLiat.get(i);
            int itemType = question.getType();
            if (!getExercisesSameType(itemType, type)) {
                DatikaBean datikaBean = new DatikaBean();
                datikaBean.setTitle(question.getChtype());
                List<DatikaBean.DatikaStatusBean> statusArray = new ArrayList<>();
                for (int j = 0; j < question.questionList.size(); ++j) {
                    DatikaBean.DatikaStatusBean statusSin = new DatikaBean.DatikaStatusBean();
                    statusSin.setTid(question.questionList.get(j).getId());
                    statusSin.setNum(question.questionList.get(j).getIndex());
                    if ("1".equals(isdolx)) {
                        statusSin.setAnswer(question.questionList.get(j).getDoanswerlx());
                        statusSin.setType(getType(question.questionList.get(j)));
                    } else {
                        statusSin.setType(4);
                    }
                    statusSin.setBigIndex(i);
                    statusSin.setSmallIndex(j);
                    statusArray.add(statusSin);
                }
                datikaBean.setList(statusArray);
                datikaBeanList.add(datikaBean);
            } else {
                DatikaBean datikaBean = datikaBeanList.get(datikaBeanList.size() - 1);
                List<DatikaBean.DatikaStatusBean> statusArray = datikaBean.getList();
                for (int j = 0; j < question.questionList.size(); ++j) {
                    DatikaBean.DatikaStatusBean statusSin = new DatikaBean.DatikaStatusBean();
                    statusSin.setNum(question.questionList.get(j).getIndex());
                    statusSin.setTid(question.questionList.get(j).getId());
                    if ("1".equals(isdolx)) {
                        statusSin.setAnswer(question.questionList.get(j).getDoanswerlx());
                        statusSin.setType(getType(question.questionList.get(j)));
                    } else {
                        statusSin.setType(4);
                    }
                    statusSin.setBigIndex(i);
                    statusSin.setSmallIndex(j);
                    statusArray.add(statusSin);
                }
                datikaBean.setList(statusArray);
            }
            type = itemType;
        }
        isdolx = bean.getData().getIsdolx();
        // The content counts as not free only when viplook, limi and free are all "0". Any other
        // combination unlocks it.
        if (bean.getData().getViplook().equals("0") && bean.getData().getLimi().equals("0") && bean.getData().getFree().equals("0")) {
            mIsFree = "0";
        } else {
            mIsFree = "1";
        }
        // The pay dialog captures `goldnum` as it is at this moment, which is 0 if the gold
        // request has not answered yet.
        dialogTikuPay = new DialogTikuPay(getActivity(), bean.getData().getName(), kid, mYOuxiaoqi, goldnum, needgoldnum.equals("") ? 0 : Integer.valueOf(needgoldnum));
        dialogTikuPay.setStyle(com.cn.rendavan.R.style.ActionSheetDialogStyle);
        dialogTikuPay.setCanceledOnTouchOutside(false);
        dialogTikuPay.setOnClickListener(this);
    }

    /**
     * 获取问题类型
     *
     * @return 响应类型, 1=大题对, 2=大题错, 3=音频答错状态, 4=默认状态
     */
    public int getType(Question question) {
        // The result is one of the status codes from the Javadoc. A missing or empty user answer,
        // or an empty right-answer list, gives 4, and type 26 also gives 4. Otherwise, if the type
        // check below returns 0, the user's answer is compared against each right answer and the
        // method returns 1 on the first match. For example, right answers ["A","B"] with the
        // answer "B" give 1, and the answer "C" gives 2. If the type check returns 1, the method
        // returns 3.
        String doAnswer = question.getDoanswer();
        if (doAnswer == null || "".equals(question.getDoanswer()) || question.getRightList().size() <= 0) {
            return 4;
        } else {
            if (26 == question.getType()) {//连线题
                new LineQuestion(question);
                return 4;
            }
            else {
                if (this.getType(question.getType(), question.getAnswerList()) == 0) {
                    int type = 2;
                    // any right answer that matches decides the result
                    for (String answer : question.getRightList()) {
                        type = answer.equals(question.getDoanswer()) ? 1 : 2;
                        if (type == 1) break;
                    }
                    return type;
                } else {
                    return 3;
                }
            }
        }
    }

    /**
     * For the listed types the method returns 1 only when the answer list holds exactly one empty
     * string, because a list containing "" prints as "[]". Every other case returns 0.
     */
    public int getType(int type, List<String> answerList) {
        switch (type) {
            case 3:
            case 5:
            case 7:
            case 10:
            case 18:
            case 11:
            case 27:
            case 12:
            case 13:
            case 4:
            case 8:
            case 23:
            case 34:
            case 22:
            case 14:
            case 15:
            case 37:
            case 19:
            case 36:
            case 16:
            case 31:
            case 35:
            case 20:
            case 25:
            case 6:
            case 39:
                // a single empty answer means there is nothing to compare against
                if (answerList.size() == 1 && "[]".equals(answerList.toString()))
                    return 1;
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Each element of the list is a JSON array of sub-questions, and its first object builds the
     * page's parent `Question`. The reading, multi-select and listening families wrap the parent
     * in a container and add a fresh `Question` for every element, including the first. Type 26,
     * types 10 and 19, and all other types use the parent itself as the only sub-question, so any
     * further elements are not read. A group that throws while parsing is skipped and the rest are
     * still added.
     */
    public void setDataPager(JSONArray jsonArrayTemp) {
        for (int j = 0; j < jsonArrayTemp.length(); ++j) {
            try {
                JSONArray jsonArray = jsonArrayTemp.getJSONArray(j);
                Question question = new Question(JsonHandle.getJSON(jsonArray, 0));
                int type = question.getType();
                switch (type) {
                    case 3:
                    case 31:
                    case 34:
                    case 35:
                    case 36:
                    case 22:
                    case 37:
                    case 23:
                    case 18:
                    case 5: {
                        ReadingQuestion readingQuestion = new ReadingQuestion(question);
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            question = new Question(JsonHandle.getJSON(jsonArray, i));
                            readingQuestion.questionList.add(question);
                        }
                        questionLiat.add(readingQuestion);
                    }
                    break;
                    case 25:
                    {
                        MultiSelectQuestion multiQuestion = new MultiSelectQuestion(question);
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            question = new Question(JsonHandle.getJSON(jsonArray, i));
                            multiQuestion.questionList.add(question);
                        }
                        questionLiat.add(multiQuestion);
                    }
                    break;
                    case 26:
                    {
                        LineQuestion lineQuestion = new LineQuestion(question);
                        lineQuestion.questionList.add(lineQuestion);
                        questionLiat.add(lineQuestion);
                    }
                    break;
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15: {
                        ListenQuestion listenQuestion = new ListenQuestion(question);
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            question = new Question(JsonHandle.getJSON(jsonArray, i));
                            listenQuestion.questionList.add(question);
                        }
                        questionLiat.add(listenQuestion);
                    }
                    break;
                    case 10:
                    case 19: {
                        question.questionList.add(question);
                        questionLiat.add(question);
                    }
                    break;
                    default: {
                        question.questionList.add(question);
                        questionLiat.add(question);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAdapter = new PagerContentAdapter(questionLiat);
        ViewPager.setAdapter(mAdapter);
        // Only one neighbour on each side stays attached, but the adapter's `viewMap` keeps every
        // page view it has built.
        ViewPager.setOffscreenPageLimit(1);
        // Showing the first page's state here is needed because `onPageSelected` does not fire for
        // the initial page.
        if (questionLiat.size() > 0) {
            Question question = questionLiat.get(0);
            showQuestionColl(question.questionList.get(question.getCileIndex()));
        }
    }

    /**
     * This must be called before the list reply arrives to affect the first answer card.
     */
    public void setIsdo(String isdolx) {
        this.isdolx = isdolx;
    }

    /**
     * The payload includes the sub-question id, the device IMEI and handset info, the comment text
     * and the picked parent comment id. On success it posts "backqbnotes" on the default EventBus
     * so subscribers can refresh.
     */
    private void uploadComment(String contes) {
        PhoneInfoUtils phone = new PhoneInfoUtils(getContext());
        String device = phone.getIMEI(getContext());
        String phonetype = CommonUtils.getHandSetInfo(getContext());

        String json = null;
        Map<String, String> params = new HashMap<>();
        try {
            BaseRequestBean bean = new BaseRequestBean();
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.tid = tid;
            bean.device = device;
            bean.phonetype = phonetype;
            bean.conten = TextHandler.getText(contes);
            bean.fid = "" + Fid;
            Gson g = new Gson();
            json = g.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, ENCODE_KEY, ENCODE_VALUE));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功~", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("backqbnotes");
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) { 
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * The comment bar becomes visible every time this runs, but the count badge shows only for a
     * positive count. For example, 0 hides the badge and 3 shows "3".
     */
    public void showNum(int comment) {
        llComment.setVisibility(View.VISIBLE);
        if (comment > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.valueOf(comment));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void setOnClickListener(String tid, int index1, int index2, int num) {
        ViewPager.setCurrentItem(index1);
        nowPosition = index1;
        cileIndex = index2;
        this.tid = tid;
        this.num = num;
        Question question = questionLiat.get(nowPosition);
        EventBus.getDefault().postSticky(new NumEvent(question.getId(), cileIndex, false));
        dialogTikuDatika.setNum(num);
        dialogTikuDatika.dismiss();
        paperIndexText2.setText(String.valueOf(num + 1));
        Log.e("点击的tid:" + this.tid, "bigIndex:" + index1 + "smallInde:" + index2 + "num:" + num);
        panduan();
    }

    @Override
    public void setOnSuccess() {
        mIsFree = "1";
    }

    @Override
    public void setOnClickListenerPush() {

    }

    @Override
    public void setOnFinish() {
        setCallBackPid.setFinishActivity();
    }

    /**
     * Views are cached by position in `viewMap` and are never evicted, so each page is built once.
     * `destroyItem` only detaches the view from the container.
     */
    class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {

        private List<Question> itemList;
        private Map<Integer, PaperContentView> viewMap = new HashMap<Integer, PaperContentView>();

        public PagerContentAdapter(List<com.cn.rendavan.box.question.Question> itemList) {
            this.itemList = itemList;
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
            return this.itemList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PaperContentView contentView;
            if (this.viewMap.containsKey(position)) {
                contentView = this.viewMap.get(position);
                // A reused view is marked through the static `PaperContentView.Type` before it is
                // attached again.
                PaperContentView.Type = 1;
            } else {
                contentView = ShuaTiCollectFragment.this.getContentView(questionLiat.get(position), position);
                questionViewLiat.add(contentView);
                this.viewMap.put(position, contentView);

            }
            // A cached view can still be attached to a pager from an earlier layout pass. Adding
            // it again without detaching it would throw, so every child of that old parent is
            // removed first.
            ViewPager vp = (ViewPager) contentView.getParent();
            if (vp != null) {
                vp.removeAllViews();
            }
            container.addView(contentView);
            contentView.seOnSetQuestionListener(this);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void onSetQuestion(Question question, boolean isTrue) {
            Log.i("isdolx:", "id:" + question.getId());
            for (DatikaBean datikaBean : datikaBeanList) {
                List<DatikaBean.DatikaStatusBean> statusBeanList = datikaBean.getList();
                for (int i = 0; i < statusBeanList.size(); i++) {
                    if (question.getId().equals(statusBeanList.get(i).getTid())) {
                        Log.i("isdolx:", "Index:" + question.getIndex());
                        if (question.isDoing()) {//有做了这道题的状态才能突出显示
                            if (question.isNoSpeak()) {
                                statusBeanList.get(i).setType(3);
                            } else {
                                if (isTrue) {
                                    statusBeanList.get(i).setType(1);
                                } else {
                                    statusBeanList.get(i).setType(2);
                                }
                            }
                        } else {
                            statusBeanList.get(i).setType(4);
                        }
                    }
                }
            }
        }

        @Override
        public void setInputShowExplain() {

        }
    }

    /**
     * The host implements this to learn the shown sub-question id and to close the screen when the
     * pay dialog asks.
     */
    public interface setCallBackPid{
        void setPid(String tid);
        void setFinishActivity();
    }

    public void setCallBackPid(setCallBackPid callBackPid) {
        setCallBackPid = callBackPid;
    }

    public PaperContentView getContentView(Question question, int nowPosition) {
        // Each page view receives the shared comment callback and this fragment's pager.
        return PaperContentView.getContentView(getActivity(), question, nowPosition, callbackForComment, 1, 0,ViewPager);
    }

    /**
     * This records the comment the user picked, so the next `uploadComment` sends its id as `fid`.
     * Nothing here clears it afterwards.
     */
    QuestionCommentAdapter.CallbackForComment callbackForComment = new QuestionCommentAdapter.CallbackForComment() {
        @Override
        public void callback(QuestionComment commentObj) {
            ShuaTiCollectFragment.this.commentObj = commentObj;
            ShuaTiCollectFragment.this.Fid = commentObj.getId();
        }
    };

    /**
     * This holds the draft comment text between openings of the comment dialog. It is cleared on a
     * question change or when a non-empty draft is cancelled.
     */
    private String content = "";
    public int nowPosition = 0;
    public int cileIndex = 0;
    /**
     * This mirrors the collect state of the sub-question on screen and is flipped before the
     * server confirms.
     */
    boolean iscoll = false;

    /**
     * The collect button flips `iscoll` first and then sends the matching request. The comment
     * dialog opens only when the user is logged in and starts with the saved draft. An empty
     * submit shows a hint, cancelling with text clears the draft, and the third listener saves
     * non-empty text as the new draft. Each answer-card tap builds a new dialog over the shared
     * sections. The size button cycles A (16), A+ (18) and A++ (20), stores the size, and posts
     * "变大" so that views can re-render.
     */
    @OnClick({R.id.llComment, R.id.llCollect,R.id.llDialog,R.id.tvSize})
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
            case R.id.llComment:
                if (User.isLogin(getActivity())) {
                    final HuiFuDialog dialog = new HuiFuDialog(getActivity(), content);
                    dialog.setStyle(com.cn.rendavan.R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    // Clearing these flags lets the dialog's input take focus and open the
                    // keyboard. Resize mode keeps the input above the keyboard, and hidden state
                    // means the keyboard does not open on its own.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.showDialog(1);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String edContent) {
                            if (edContent.equals("")) {
                                MessageHandler.showToast(getActivity(), "写点什么！");
                            } else {
                                //提交评论
                                uploadComment(edContent);
                            }
                        }
                    });
                    dialog.setCancelListener(new CallbackForString() {
                        @Override
                        public void callback(String edContent) {
                            if (edContent != null && !"".equals(edContent)) {
                                //取消评论
                                content = "";
                            }
                        }
                    });
                    dialog.setRlviewListener(new CallbackForString() {
                        @Override
                        public void callback(String edContent) {
                            if (edContent != null && !"".equals(edContent)) {
                                content = edContent;
                            }
                        }
                    });
                }
                break;
            case R.id.llDialog:
                dialogTikuDatika = new DialogTikuDatika(getActivity(),datikaBeanList,0);
                dialogTikuDatika.setNum(num);
                dialogTikuDatika.setCanceledOnTouchOutside(true);
                dialogTikuDatika.setStyle(R.style.ActionSheetDialogStyle);
                dialogTikuDatika.showDialog(1);
                dialogTikuDatika.setOnClickListener(this);
                break;
            case R.id.tvSize:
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
            default:
                break;
        }
    }

    DialogTikuDatika dialogTikuDatika;

    /**
     * For every other page that already has a cached view, this calls `onStop`. It also broadcasts
     * "stopplay" when that page's explanation ends with ".mp3". For example, "a/b.mp3" has last
     * five characters "b.mp3", which contain ".mp3". An explanation of five characters or fewer is
     * not checked. An exception on one page is caught and the loop moves on.
     */
    private void stopAudio(int position) {
        for (int i = 0; i < questionLiat.size(); ++i) {
            if (position != i && mAdapter.viewMap.containsKey(i)) {
                try {
                    mAdapter.viewMap.get(i).onStop();
                    if (questionLiat.get(i).getExplain().length() > 5 && questionLiat.get(i).getExplain().substring(questionLiat.get(i).getExplain().length() - 5, questionLiat.get(i).getExplain().length()).indexOf(".mp3") != -1) {
                        Intent it = new Intent();
                        it.setAction("stopplay");
                        getActivity().sendBroadcast(it);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Types in the same family count as equal, and any other type matches only itself. For
     * example, (12, 4) and (17, 1) are true, (5, 5) is true through the default branch, and (5, 3)
     * is false. `getJsonData` uses this to decide whether a page joins the previous answer-card
     * section.
     */
    public boolean getExercisesSameType(int exType, int nowType) {
        switch (exType) {
            case 1:
            case 17:
                return nowType == 1 || nowType == 17;
            case 4:
            case 11:
            case 12:
            case 15:
            case 14:
            case 13:
                return nowType == 4 || nowType == 11 || nowType == 12 || nowType == 13 || nowType == 14 || nowType == 15;
            case 27:
            case 18:
                return nowType == 18 || nowType == 27;
            case 6:
            case 16:
                return nowType == 6 || nowType == 16;
            case 7:
            case 8:
                return nowType == 7 || nowType == 8;
            case 10:
            case 19:
                return nowType == 10 || nowType == 19;
            case 24:
            case 25:
                return nowType == 24 || nowType == 25;
            case 30:
            case 38:
                return nowType == 30 || nowType == 38;
            case 31:
            case 40:
                return nowType == 31 || nowType == 40;
            case 34:
            case 39:
                return nowType == 34 || nowType == 39;
            default:
                return nowType == exType;
        }
    }
}
