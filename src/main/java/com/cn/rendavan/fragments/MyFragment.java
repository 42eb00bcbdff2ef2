/*
 * Renders the user's account page and routes its many entries to other screens. On creation it
 * inflates a portrait or landscape layout, replays the profile JSON cached by SpUtil.getMy through
 * getJsonData, and sets up pull-to-refresh. onResumeLazy and each refresh then fire four encrypted
 * requests: the profile, unread counts, today's punch tasks and the invitation banner. A profile
 * response is cached with SpUtil.setMy before it is rendered, so cached and fresh data share one
 * render path. Clicks go through onViewClicked, and the fields mPhoneNum, follownum and code carry
 * values from responses to later clicks.
 */
package com.cn.rendavan.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.GetMyInfoBean;
import com.cn.rendavan.Bean.MyInvitationBean;
import com.cn.rendavan.Bean.OralBean.AiHomeindexBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.CloseAccountActivity;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.SetingActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.download.DownlodTypeListActivity;
import com.cn.rendavan.activitys.fenxiao.FenXiaoDetialActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmFullMessActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.MessToSeeActivity;
import com.cn.rendavan.activitys.my.MyClassActivity;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.activitys.my.MyFileGridActivity;
import com.cn.rendavan.activitys.my.MyFmSubtitleActivity;
import com.cn.rendavan.activitys.my.MyGiftActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.MyMoneyActivity;
import com.cn.rendavan.activitys.my.MyOrderListActivity;
import com.cn.rendavan.activitys.my.MyVipActivity;
import com.cn.rendavan.activitys.my.PunchCardActivity;
import com.cn.rendavan.activitys.my.TaskCenterActivity;
import com.cn.rendavan.activitys.my.YouHuiQuanActivity;
import com.cn.rendavan.activitys.my.sysclass.MySystemClassActivity;
import com.cn.rendavan.activitys.orallanguage.LearningToolsActivity;
import com.cn.rendavan.activitys.orallanguage.ShareAiVipActivity;
import com.cn.rendavan.activitys.orallanguage.VocabularyLearningsActivity;
import com.cn.rendavan.activitys.shequ.ShequMyFriendActivity;
import com.cn.rendavan.activitys.teacher.WritingCenterActivity;
import com.cn.rendavan.activitys.video.VideoLookListActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebAiActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogAppScore;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.study.MeStudyingProgressActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppStoreUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.StatusBarUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.vo.BasePhoneExtend;
import com.cn.rendavan.vo.FanKuiHuiFuNumVo;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class MyFragment extends BaseLazyFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.myself_uesrPic)
    CircleImageView myselfUesrPic;
    @BindView(R.id.myself_uesrNikeNameText)
    TextView myselfUesrNikeNameText;
    @BindView(R.id.myself_uesrMessageText)
    TextView myselfUesrMessageText;
    @BindView(R.id.myself_pushButton)
    RelativeLayout myselfPushButton;
    @BindView(R.id.myself_setingButton)
    ImageView myselfSetingButton;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.email)
    ImageView email;
    @BindView(R.id.rlCome)
    RelativeLayout rlCome;
    @BindView(R.id.rlFm)
    RelativeLayout rlFm;
    @BindView(R.id.rlZsds)
    RelativeLayout rlZsds;
    /**
     * tvComeNum and tvDynamicNum are badges that getnewsnum fills as "+n" from follownum and
     * dynamicnoreadnum, and hides with GONE when the count is zero.
     */
    @BindView(R.id.tvComeNum)
    TextView tvComeNum;
    @BindView(R.id.tvDynamicNum)
    TextView tvDynamicNum;
    @BindView(R.id.tvFceNum)
    TextView tvFceNum;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.rlImage)
    RelativeLayout rlImage;
    @BindView(R.id.tvCome)
    TextView tvCome;
    @BindView(R.id.tvDynamic)
    TextView tvDynamic;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvFm)
    TextView tvFm;
    @BindView(R.id.tvMyData)
    TextView tvMyData;
    @BindView(R.id.tvMyHistory)
    TextView tvMyHistory;
    /**
     * Filled in getJsonData from the profile's random_sentence, and only while the view is bound.
     */
    @BindView(R.id.tv_random_sentence)//随机一句
            TextView tv_random_sentence;
    @BindView(R.id.tvComeai)
    TextView tvComeai;
    @BindView(R.id.tvDynamicai)
    TextView tvDynamicai;
    @BindView(R.id.tvFaceai)
    TextView tvFaceai;

    @BindView(R.id.tvFmai)
    TextView tvFmai;
    @BindView(R.id.tvMyVip)
    TextView tvMyVip;
    @BindView(R.id.tvMyQuan)
    TextView tvMyQuan;
    @BindView(R.id.tvMyClass)
    TextView tvMyClass;
    @BindView(R.id.laoshiruzhu)
    LinearLayout laoshiruzhu;
    /**
     * noeread is the unread-message badge. getnewsnum shows the count in it, while onResumeLazy
     * hides it when the application-wide HONGDIANTATUS flag is "1" or the user is logged out.
     */
    @BindView(R.id.noeread)
    TextView noeread;
    @BindView(R.id.rlFkyj)
    RelativeLayout rlFkyj;
    @BindView(R.id.llSign)
    LinearLayout llSign;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    /**
     * tvPunchNum shows today's punch task count from getPunchClassTodayTaskCount. It is set
     * INVISIBLE, not GONE, when the count is zero, so neighbouring views keep their place.
     */
    @BindView(R.id.tvPunchNum)
    TextView tvPunchNum;
    /**
     * tvTip shows kefu_synopsis from the profile and is hidden when that text is empty.
     */
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;
    @BindView(R.id.rlZszj)
    RelativeLayout rlZszj;
    @BindView(R.id.rlZxdh)
    RelativeLayout rlZxdh;
    @BindView(R.id.rlLrjl)
    RelativeLayout rlLrjl;
    /**
     * ivvipImage is shown only for classvipstatus 3 or 4 in getJsonData, with the image loaded
     * from clasvipimage2.
     */
    @BindView(R.id.ivvipImage)
    ImageView ivvipImage;
    @BindView(R.id.viplogo)
    ImageView viplogo;
    /**
     * TVSingNum is the sign-in badge, shown as "+signcount" only while signtype is not "1" and
     * gold parses to a number above zero.
     */
    @BindView(R.id.TVSingNum)
    TextView TVSingNum;
    /**
     * tvGifNum holds the gift-pack count from getnewsnum and turns INVISIBLE when the count is
     * zero.
     */
    @BindView(R.id.tvGifNum)
    TextView tvGifNum;
    @BindView(R.id.gaosibj)
    ImageView gaosibj;
    @BindView(R.id.llTwoView)
    LinearLayout llTwoView;
    @BindView(R.id.rlCzzx)
    RelativeLayout rlCzzx;
    @BindView(R.id.rl_score)
    RelativeLayout rl_score;
    @BindView(R.id.rlDynamic)
    RelativeLayout rlDynamic;//动态
    @BindView(R.id.rlFace)
    RelativeLayout rlFace;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;

    @BindView(R.id.rlpractice)
    RelativeLayout rlpractice;

    /**
     * getInvitation resizes iv_invite to follow the downloaded banner's aspect ratio.
     */
    @BindView(R.id.iv_invite)
    ImageView iv_invite;


    private MyInvitationBean invitationBean;
    /**
     * Feedback flag sent as the "code" extra to MyFanKuiActivity. It starts at -1, and getnewsnum
     * sets it to 1 once feebacknum is anything but "0"; nothing here sets it back. Several
     * callbacks declare a local String code that shadows this field, and only getnewsnum's
     * callback, which declares none, writes it.
     */
    private int code = -1;

    /**
     * Factory that stores the lazy-load flag in the fragment arguments under
     * "intent_boolean_lazyLoad". The framework keeps arguments when it recreates a fragment, which
     * it does not do for constructor parameters.
     */
    public static MyFragment newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles rotation in place. Inflating the other layout creates fresh views that hold only
     * layout defaults. The cached profile JSON is therefore replayed through getJsonData to refill
     * the header without a network call, and only a non-empty cache is replayed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int mOrientation = newConfig.orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.fragement_my_land_new);
            LogUtil.e("如果是横屏了，在这里设置横屏的UI");
            if (!"".equals(SpUtil.getMy()) && !SpUtil.getMy().isEmpty()) {
                String json = SpUtil.getMy();
                getJsonData(json);
            }
        } else {
            LogUtil.e("否则，在这里设置竖屏的UI");
            setContentView(R.layout.fragement_my_new);
            if (!"".equals(SpUtil.getMy()) && !SpUtil.getMy().isEmpty()) {
                String json = SpUtil.getMy();
                getJsonData(json);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the page when the lazy base class asks for it. It picks the layout, registers with
     * EventBus, styles the status bar, paints the cached profile and wires up pull-to-refresh.
     * Loading from the network is left to onResumeLazy and the refresh listener.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Orientation picks the layout only at creation; onConfigurationChanged switches between
        // the same two layouts on later rotations.
        int mOrientation = getResources().getConfiguration().orientation;
        //根据屏幕方向加载不同布局
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.fragement_my_land_new);
        } else {
            setContentView(R.layout.fragement_my_new);
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Makes the status bar translucent over the page header with zero alpha, then switches it
        // to light mode (dark icons) so it stays readable on a light background.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        com.jaeger.library.StatusBarUtil.setLightMode(getActivity());
        // Paints the last cached profile at once, so the header is not blank while getMyInfo is
        // still in flight; an empty cache is skipped.
        if (!"".equals(SpUtil.getMy()) && !SpUtil.getMy().isEmpty()) {
            String json = SpUtil.getMy();
            getJsonData(json);
        }

        // Only pull-down refresh is used. The custom GIF header stays pinned for 1000 ms, and both
        // pull-to-load and auto-load-more are off, so onLoadMore is not expected to run.
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(false);
        // The listener covers both gestures, but only onRefresh does real work.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The refresh waits 2000 ms before it checks login. new Handler() binds to the
                // calling thread's looper, which here is the UI thread, so the runnable can touch
                // views. stopRefresh runs in the same runnable right after the requests start, not
                // when they answer, so the spinner closes at about the two-second mark and data
                // arrives afterwards.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (User.isLogin(getActivity())) {
                            if (tvUser != null) {
                                tvUser.setVisibility(View.VISIBLE);
                                llView.setVisibility(View.VISIBLE);
                                tvVip.setVisibility(View.GONE);
                            }
                            // These are the same four requests as in onResumeLazy, each
                            // independent. Their responses can arrive in any order, and each
                            // updates only its own views.
                            getMyInfo();
                            getnewsnum();
                            getPunchClassTodayTaskCount();
                            getInvitation();
                        } else {
                            // Logged out: clears the session through User.logout and resets the
                            // header to the login prompt with the default avatar.
                            User.logout(getActivity());
                            viplogo.setVisibility(View.GONE);
                            noeread.setVisibility(View.INVISIBLE);
                            tvUser.setVisibility(View.GONE);
                            tvVip.setVisibility(View.VISIBLE);
                            llView.setVisibility(View.GONE);
                            ivvipImage.setVisibility(View.GONE);
                            GlideUtil.showHead(myselfUesrPic);
                            myselfUesrMessageText.setVisibility(View.GONE);
                            myselfUesrMessageText.setTextSize(17);
                            myselfUesrMessageText.setText("请点击登录");
                        }
                        // The check covers the case where the view is no longer bound when the
                        // delayed runnable runs.
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Opens one of the AI learning screens, chosen from server data. A logged-out user is sent to
     * PhoneLoginActivity instead. For a logged-in user it posts the signed, encrypted credentials
     * to the AI home-index endpoint and hands the data to setHomeData with the title the click
     * supplied. Nothing happens while getActivity() is null.
     */
    private void getHomeData(final String title) {
        if (getActivity() != null) {
            if (!User.isLogin(getActivity())) {
                LogUtil.e("没有登录");
                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
            } else {
                Map<String, String> map = new HashMap<>();
                BaseRequestBean bean = new BaseRequestBean();
                // If any of the three reads throws, the stack trace is printed and the bean is
                // still sent with whatever fields were set before the failure.
                try {
                    bean.signcode = RendaVanApplication.mSignCode.signcode();
                    bean.key = User.getAppKey(RendaVanApplication.getContext());
                    bean.token = User.getToken(RendaVanApplication.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request body is the Gson JSON of the bean. AesEncryptionUtil encrypts it
                // with the same key and IV strings that every request in this class uses, and it
                // is sent as the single form field encode_mcaesdata.
                Gson gson = new Gson();
                String mJson = gson.toJson(bean);
                // 请求体含有key和token，不写入日志
                LogUtil.e("wwwwwww00", "wid: ai home request");
                String encrypt = AesEncryptionUtil.encrypt(mJson, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                map.put("encode_mcaesdata", encrypt);

                io.reactivex.Observable<AiHomeindexBean> aiHomeindex = RetrofitClientAi.createApi().getAiHomeindex(map);
                // Only a response with code "10000" and non-null data leads anywhere. Other codes
                // and network failures are ignored silently, so the tap then has no visible
                // effect.
                RetrofitClientAi.request(getContext(), aiHomeindex, new IResponseListener<AiHomeindexBean>() {
                    @Override
                    public void onSuccess(AiHomeindexBean response) {
                        String code = response.getCode();
                        if (code.equals("10000")) {
                            if (response.data != null) {
                                setHomeData(response.data, title);
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException exception) {
                    }
                });
            }
        }
    }

    /**
     * Picks the destination from the AI home data. base_id 0 posts the string "tabAi" on EventBus
     * and opens nothing; this class's own onEvent ignores that string, so the reaction lies with
     * other subscribers. The title "学习工具" opens LearningToolsActivity with base_id as the lang_id
     * extra. Any other title is matched exactly against default_tools, and the first hit opens
     * VocabularyLearningsActivity with that entry's id as the int extra tool_id. With no match, or
     * with an empty or null list, nothing opens.
     */
    private void setHomeData(AiHomeindexBean.DataBean homeindexBean, String title) {
        if (homeindexBean.base_id == 0) {//跳转首页
            EventBus.getDefault().post("tabAi");
            return;
        }
        if (title.equals("学习工具")) {//学习工具
            Bundle bundle = new Bundle();
            // Example: base_id 7 is stored as the string "7"; lang_id is a String extra, unlike
            // the int tool_id below.
            bundle.putString("lang_id", "" + homeindexBean.base_id);
            PassagewayHandler.jumpActivity(getContext(), LearningToolsActivity.class, bundle);
        } else {
            if (homeindexBean.default_tools != null && homeindexBean.default_tools.size() > 0) {
                // Example: if default_tools holds titles A, B and C and the tapped label reads B,
                // the loop stops at index 1 and passes that entry's id. A later duplicate B is
                // never reached.
                for (int i = 0; i < homeindexBean.default_tools.size(); i++) {
                    if (title.equals(homeindexBean.default_tools.get(i).title)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tool_id", homeindexBean.default_tools.get(i).id);
                        PassagewayHandler.jumpActivity(getContext(), VocabularyLearningsActivity.class, bundle);
                        break;
                    }
                }

            }
        }
    }

    /**
     * Single dispatcher for every clickable entry bound above. A click for which
     * ToastUtil.isFastClickOne returns true is dropped first. Most entries require login and send
     * a logged-out user to PhoneLoginActivity, some through the overload that also takes 12002.
     * The settings, consultation phone, close-account, feedback, assistant, download cache and
     * practice entries act without that check.
     */
    @OnClick({R.id.rl_share_aivip,R.id.rl_teacher_vip, R.id.rl_score, R.id.rl_coupon, R.id.rlFkyj, R.id.myself_setingButton, R.id.myself_pushButton, R.id.rlCome, R.id.rlFm, R.id.rlZsds,
            R.id.rlClose, R.id.rlImage, R.id.llSign, R.id.llMoney, R.id.rlLrjl, R.id.rlZszj, R.id.rlPunchCard, R.id.rlZxdh, R.id.tvVip, R.id.myself_uesrNikeNameText,
            R.id.myself_uesrMessageText, R.id.rlDynamic, R.id.rlFace, R.id.rlCollect, R.id.rlGift, R.id.rl_teacher_introduction, R.id.rlhelp, R.id.rlpractice, R.id.tvUser,
            R.id.rlComeai, R.id.rlDynamicai, R.id.rlFaceai, R.id.rlFmai, R.id.rlstory, R.id.ll_MyVip, R.id.ll_me_order, R.id.ll_MyQuan, R.id.ll_UpStudy,
            R.id.iv_invite, R.id.rlCzzx, R.id.ll_MyClass, R.id.ll_Subtitle, R.id.ll_MyHistory, R.id.ll_MyData, R.id.cl_data_gram, R.id.ll_study_progress})
    public void onViewClicked(View view) {
        if (ToastUtil.isFastClickOne()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_score:
                // Stores the current time string through SpUtil.setAppScoreTimeDialog before
                // showing the rating dialog, which touches outside it cannot dismiss. Its callback
                // opens the app store rating page when msg is "1". For any other msg it opens
                // feedback with the current code value, for example "-1" before getnewsnum has
                // reported feedback and "1" after.
                if (User.isLogin(getActivity())) {
                    SpUtil.setAppScoreTimeDialog(TimeUtils.date2String(TimeUtils.getNowTimeDate()));
                    DialogAppScore dialogAppScore = new DialogAppScore(getActivity(), "");
                    dialogAppScore.setStyle(R.style.ActionSheetDialogStyle);
                    dialogAppScore.setCanceledOnTouchOutside(false);
                    dialogAppScore.setShoreListener(new DialogAppScore.setShoreListener() {
                        @Override
                        public void setShoreActivity(String msg) {
                            if ("1".equals(msg)) {
                                AppStoreUtils.openAppScore();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("code", String.valueOf(code));
                                PassagewayHandler.jumpActivity(getActivity(), MyFanKuiActivity.class, bundle);
                            }
                        }

                        @Override
                        public void setShoreDismiss() {
                            // Closing is left to the dialog's own dismiss callback; the local
                            // dialogAppScore can be used here because it is effectively final.
                            dialogAppScore.dismiss();
                        }
                    });
                    dialogAppScore.show();

                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rl_teacher_vip:
                if (User.isLogin(getActivity())) {
                    //跳转老师VIP
                    PassagewayHandler.jumpActivity(getActivity(), WebAiActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.iv_invite://邀请好友
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rl_share_aivip:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), ShareAiVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlstory:
                // The web entries pass a fixed page address as the "url" extra to
                // PunchWebViewActivity. Logged-out users go to login through the overload that
                // also takes 12002.
                if (User.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.learning-site.example/tuwenlink/20231108/654b0c905daf1.html");
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.rl_teacher_introduction://老师介绍
                if (User.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://www.learning-site.example/tuwenlink/20231206/65703e11ed419.html");
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.rlpractice:
                ToastUtil.show(getActivity(), "技术正在开发中~");
                break;
            // rlComeai passes the fixed title that setHomeData tests for. The other three AI
            // entries pass their visible label, trimmed, so that label must equal a default_tools
            // title from the server exactly, or the tap opens nothing.
            case R.id.rlComeai:
                getHomeData("学习工具");
                break;
            case R.id.rlDynamicai:
                getHomeData(tvDynamicai.getText().toString().trim());
                break;
            case R.id.rlFaceai:
                getHomeData(tvFaceai.getText().toString().trim());
                break;
            case R.id.rlFmai:
                getHomeData(tvFmai.getText().toString().trim());
                break;
            case R.id.rlhelp:
                if (User.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://www.learning-site.example/fm/index/index/helpandsupport.html?id=1");
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.rlZxdh:  //咨询电话
                // Pads get a toast instead of the dialer. On phones, ACTION_DIAL opens the dialer
                // with mPhoneNum filled in and does not place the call, so no call permission is
                // needed. mPhoneNum keeps its field default until a rendered profile in
                // getJsonData replaces it.
                if (Utils.isPad(getContext())) {
                    ToastUtil.showCenterShort(getContext(), "请使用手机拨打咨询电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNum));
                    // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.rlClose:   //注销
                PassagewayHandler.jumpActivity(getActivity(), CloseAccountActivity.class);
                break;
            case R.id.rlFkyj:
                // This Bundle is declared directly in the switch body, not inside braces, so its
                // name stays in scope for every later case. No later case can declare another
                // variable named bundle at that level. There is no login check, so logged-out
                // users also reach feedback.
                Bundle bundle = new Bundle();
                bundle.putString("code", String.valueOf(code));
                PassagewayHandler.jumpActivity(getActivity(), MyFanKuiActivity.class, bundle);
                break;
            case R.id.rlCome:
                if (User.isLogin(getActivity())) {
                    Bundle bundlecome = new Bundle();
                    // follownum comes from the last getnewsnum response and is 0 before any
                    // response. With new followers the friend screen opens at position 1,
                    // otherwise at 0; for example, follownum 3 gives position 1.
                    if (follownum > 0) {
                        bundlecome.putInt("position", 1);
                    } else {
                        bundlecome.putInt("position", 0);
                    }
                    Intent comeintent = new Intent(getActivity(), ShequMyFriendActivity.class);
                    comeintent.putExtras(bundlecome);
                    startActivity(comeintent);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.myself_uesrNikeNameText:
            // The nickname and the avatar share one branch, and the braces keep this case's scope
            // separate.
            case R.id.rlImage: {//头像
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), DataEditActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;
            }
            case R.id.rlZsds:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), FenXiaoDetialActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlZszj:      //智能助教

                // Opens the assistant without a login check.
                PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);
                break;
            case R.id.rlPunchCard://打卡
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), PunchCardActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlCzzx:  //充之职享
                // Besides the debounce at the top of the method, this entry also returns when
                // ToastUtil.isFastClick is true. It starts a network request whose answer decides
                // which screen opens.
                if (ToastUtil.isFastClick()) return;
                if (User.isLogin(getActivity())) {
                    onGetMyJoinLastData();
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlFace:
                // rlFace, rlDynamic and rlFm open the same personal home page with index 1, 2 and
                // 3. Only rlFace starts it for a result, with request code 100.
                if (User.isLogin(getActivity())) {
                    Bundle facebundle = new Bundle();
                    facebundle.putInt("index", 1);
                    Intent faceintent = new Intent(getActivity(), HomePagePersonalActivity.class);
                    faceintent.putExtras(facebundle);
                    startActivityForResult(faceintent, 100);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlDynamic://动态
                if (User.isLogin(getActivity())) {
                    Bundle bundlestudy = new Bundle();
                    bundlestudy.putInt("index", 2);
                    PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundlestudy);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlFm://fm
                if (User.isLogin(getActivity())) {
                    Bundle fmbundle = new Bundle();
                    fmbundle.putInt("index", 3);
                    PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, fmbundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlLrjl:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), VideoLookListActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rl_coupon: //我的优惠券
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), YouHuiQuanActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.llMoney:  //我的钱包
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyMoneyActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.llSign:   //任务中心
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), TaskCenterActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.rlGift:   //赠送记录
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyGiftActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.myself_setingButton:
                PassagewayHandler.jumpActivity(getActivity(), SetingActivity.class);
                break;
            case R.id.myself_pushButton:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MessToSeeActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.myself_uesrMessageText:
                // Tapping the ID line does something only for a logged-out user, when onResumeLazy
                // or the refresh path has turned it into the login prompt.
                if (!User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.tvVip:
                if (User.isLogin(getActivity())) {
                    //跳转会员
                    PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.tvUser:
                if (User.isLogin(getActivity())) {
                    //跳转到个人信息

                    PassagewayHandler.jumpActivity(getActivity(), DataEditActivity.class);

                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_MyVip://我的会员
                // Passes the current language id as type, and "0" for both jumptype and
                // showstatus.
                if (User.isLogin(getActivity())) {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("type", SpUtil.getLanguageId());
                    mbundle.putString("jumptype", "0");
                    mbundle.putString("showstatus", "0");
                    PassagewayHandler.jumpActivity(getActivity(), MyVipActivity.class, mbundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_me_order://我的订单
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyOrderListActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_MyQuan:  //我的权能
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MySystemClassActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_MyClass:  //我的班级
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyClassActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_UpStudy:
                if (User.isLogin(getActivity())) {
                    Bundle bundlecx3 = new Bundle();
                    bundlecx3.putString("url", "http://www.learning-site.example/fm/index/Practice/subject.html");
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundlecx3);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
                }
                break;

            case R.id.ll_Subtitle:  //我的字幕
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyFmSubtitleActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_MyHistory: //我的缓存
                // The download cache list opens without a login check.
                PassagewayHandler.jumpActivity(getActivity(), DownlodTypeListActivity.class);
                break;
            case R.id.ll_MyData://我的资料
                // lantype and tid both carry the current language id, and the screen is started
                // for a result with request code 2000. cl_data_gram below passes the same extras
                // to NewPackegActivity.
                if (User.isLogin(getActivity())) {
                    Bundle bundleMyFile = new Bundle();
                    bundleMyFile.putString("lantype", SpUtil.getLanguageId());
                    bundleMyFile.putString("tid", SpUtil.getLanguageId());
                    bundleMyFile.putString("lantype", SpUtil.getLanguageId());
                    Intent intent3 = new Intent(getActivity(), MyFileGridActivity.class);
                    intent3.putExtras(bundleMyFile);
                    startActivityForResult(intent3, 2000);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.cl_data_gram:
                if (User.isLogin(getActivity())) {
                    Bundle b = new Bundle();
                    b.putString("lantype", SpUtil.getLanguageId());
                    b.putString("tid", SpUtil.getLanguageId());
                    b.putString("lantype", SpUtil.getLanguageId());
                    PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, b);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_study_progress://学习进度  学习日历
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MeStudyingProgressActivity.class);

                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Asks the server for the user's teacher application status and opens the matching screen. The
     * request JSON is built by string concatenation, so it is well-formed only when signcode, key
     * and token contain no double quote or backslash. If building it throws, json stays null and
     * is still handed to encrypt.
     */
    private void onGetMyJoinLastData() {
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                    ",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<HuoQuStatusExtendVo> getTeacherStatus = RetrofitClient.createApi().getTeacherStatus(map);
        RetrofitClient.request(getContext(), getTeacherStatus, new IResponseListener<HuoQuStatusExtendVo>() {
            @Override
            public void onSuccess(HuoQuStatusExtendVo mData) {
                String code = mData.getCode();
                if (code.equals("10000")) {
                    // status arrives as a string and is parsed to an int here, outside any try, so
                    // a non-numeric value throws NumberFormatException out of onSuccess. Status 1
                    // opens the writing center; 2, 4, 5 and 6 the join page; 3 the full-message
                    // page; 7 the failure page; 8 the checking page. Any other number opens
                    // nothing.
                    int status = Integer.parseInt(mData.getData().getStatus());
                    switch (status) {
                        case 1:
                            PassagewayHandler.jumpActivity(getActivity(), WritingCenterActivity.class);
                            break;
                        case 2:
                            PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(getActivity(), FmFullMessActivity.class);
                            break;
                        case 4:
                            PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
                            break;
                        case 5:
                            PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
                            break;
                        case 7:
                            PassagewayHandler.jumpActivity(getActivity(), FmFaildActivity.class);
                            break;
                        case 8:
                            PassagewayHandler.jumpActivity(getActivity(), FmChekingActivity.class);
                            break;
                        default:

                            break;
                    }
                } else {
                    // A code other than "10000" shows the server's msg as a toast; a transport
                    // failure shows the exception's message instead.
                    ToastUtil.show(getActivity(), mData.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
                ToastUtil.show(getActivity(), exception.getEmsg());
            }
        });
    }

    /**
     * Number used by the consultation phone entry. getJsonData overwrites it with kefu_phone
     * whenever it renders a profile with code "10000", so a replayed cache sets it too.
     */
    private String mPhoneNum = "12345678900";

    private void GetPhone() {
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<BasePhoneExtend> GetKeFuPhone = RetrofitClientUrlNew.createApi().GetKeFuPhone(map);
        RetrofitClientUrlNew.request(getContext(), GetKeFuPhone, new IResponseListener<BasePhoneExtend>() {
            @Override
            public void onSuccess(BasePhoneExtend mData) {
                String code = mData.getCode();
                if (code.equals("10000")) {
                    mPhoneNum = mData.getData().getPhone();
                    String synopsis = mData.getData().getSynopsis();
                    if (synopsis.isEmpty()) {
                        if (tvTip != null) {
                            tvTip.setVisibility(View.GONE);
                        }
                    } else {
                        if (tvTip != null) {
                            tvTip.setVisibility(View.VISIBLE);
                            tvTip.setText(mData.getData().getSynopsis());
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        });
    }

    @Subscribe
    public void onEvent(String str) {
        if ("paySuccess".equals(str)) {
        }
    }

    @Override
    protected void onResumeLazy() {
        // llView is null until a layout has been inflated, so nothing is done before
        // onCreateViewLazy has run. When HONGDIANTATUS is "1", a visible message badge is hidden.
        // A logged-in user then gets the four requests; a logged-out user gets the session cleared
        // and the header, sign and punch badges reset.
        if (llView != null) {
            if (RendaVanApplication.HONGDIANTATUS.equals("1")) {
                if (noeread.getVisibility() == View.VISIBLE) {
                    noeread.setVisibility(View.INVISIBLE);
                }
            }
            if (User.isLogin(getActivity())) {
                tvUser.setVisibility(View.VISIBLE);
                llView.setVisibility(View.VISIBLE);
                tvVip.setVisibility(View.GONE);
                getMyInfo();
                getnewsnum();
                getPunchClassTodayTaskCount();
                getInvitation();
            } else {
                User.logout(getActivity());
                TVSingNum.setVisibility(View.GONE);
                tvPunchNum.setVisibility(View.INVISIBLE);
                viplogo.setVisibility(View.GONE);
                noeread.setVisibility(View.INVISIBLE);
                tvUser.setVisibility(View.GONE);
                tvVip.setVisibility(View.VISIBLE);
                llView.setVisibility(View.GONE);
                ivvipImage.setVisibility(View.GONE);
                GlideUtil.showHead(myselfUesrPic);
                myselfUesrMessageText.setVisibility(View.GONE);
                myselfUesrMessageText.setTextSize(17);
                myselfUesrMessageText.setText("请点击登录");
            }
        }
        super.onResumeLazy();
    }

    /**
     * Single render path for both the cached and the freshly fetched profile JSON. The three
     * header visibility changes happen before parsing, even for a response whose code is not
     * "10000". Everything runs inside one try, so malformed JSON or a missing field stops
     * rendering at that point. Views already updated keep their new state, and the rest keep their
     * old one.
     */
    private void getJsonData(String json) {
        try {
            tvUser.setVisibility(View.VISIBLE);
            llView.setVisibility(View.VISIBLE);
            tvVip.setVisibility(View.GONE);
            Gson gson = new Gson();
            GetMyInfoBean info = gson.fromJson(json, GetMyInfoBean.class);
            // Only code "10000" fills the header. The name and portrait are also saved through
            // User.saveName and User.savePortrait.
            if (info.getCode().equals("10000")) {
                if (tv_random_sentence != null)
                    //随机一句
                    tv_random_sentence.setText(info.getData().getRandom_sentence());
                // kefu_phone replaces mPhoneNum here, so the phone entry dials the number from the
                // profile rendered most recently.
                mPhoneNum = info.getData().getKefu_phone();
                String synopsis = info.getData().getKefu_synopsis();
                // An empty kefu_synopsis hides tvTip; a null one throws, and the catch below ends
                // the render there.
                if (synopsis.isEmpty()) {
                    if (tvTip != null) {
                        tvTip.setVisibility(View.GONE);
                    }
                } else {
                    if (tvTip != null) {
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText(info.getData().getKefu_synopsis());
                    }
                }

                // Loads the portrait through GlideUtil, with R.drawable.newloginniu as the
                // fallback image.
                GlideUtil.showHead(info.getData().getPortrait(), myselfUesrPic, R.drawable.newloginniu);

                myselfUesrNikeNameText.setText(info.getData().getName());
                myselfUesrMessageText.setVisibility(View.VISIBLE);
                // The message line switches from the 17 sp login prompt to a smaller 10 sp student
                // ID line.
                myselfUesrMessageText.setText("学号ID：" + info.getData().getId());
                myselfUesrMessageText.setTextSize(10);
                User.savePortrait(getActivity(), info.getData().getPortrait());
                User.saveName(getActivity(), info.getData().getName());
                // The sign-in and class VIP parts render only for a logged-in user, because a
                // cached profile can be replayed whatever the login state.
                if (User.isLogin(getActivity())) {
                    // Example: signtype "0", gold "5" and signcount "3" show 签到 with a "+3" badge.
                    // Gold "0" hides the badge, and signtype "1" shows 已签到 and hides it. gold must
                    // parse as an integer, or the catch ends the render.
                    if (info.getData().getSigntype().equals("1")) {
                        tvSign.setText("已签到");
                        TVSingNum.setVisibility(View.GONE);
                    } else {
                        tvSign.setText("签到");
                        if (Integer.parseInt(info.getData().getGold()) > 0) {
                            TVSingNum.setText("+" + info.getData().getSigncount());
                            TVSingNum.setVisibility(View.VISIBLE);
                        } else {
                            TVSingNum.setVisibility(View.GONE);
                        }
                    }
                    // classvipstatus 3 or 4 shows the VIP image loaded from clasvipimage2. Values
                    // 0, 1 and 2 hide it, and any other value leaves its visibility as it was.
                    int classvipstatus = info.getData().getClassvipstatus();
                    switch (classvipstatus) {
                        case 0:
                            ivvipImage.setVisibility(View.GONE);
                            break;
                        case 1:
                            ivvipImage.setVisibility(View.GONE);
                            break;
                        case 2:
                            ivvipImage.setVisibility(View.GONE);
                            break;
                        case 3:
                            ivvipImage.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(info.getData().getClasvipimage2()).into(ivvipImage);
                            break;
                        case 4:
                            ivvipImage.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(info.getData().getClasvipimage2()).into(ivvipImage);
                            break;
                        default:

                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the invitation banner, acting only on code "10000". With data, the response is kept
     * in invitationBean, ll_invite is shown and the image is downloaded as a Bitmap to size
     * iv_invite. With null data the container is hidden. Other codes and network failures change
     * nothing.
     */
    private void getInvitation() {
        String json = null;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<MyInvitationBean> invitation = RetrofitClient.createApi().getInvitationToRegisterContent(map);
        RetrofitClient.request(getContext(), invitation, new IResponseListener<MyInvitationBean>() {
            @Override
            public void onSuccess(MyInvitationBean mData) {
                String code = mData.getCode();
                if (code.equals("10000")) {
                    if (mData.getData() != null) {
                        invitationBean = mData;
                        if (ll_invite != null) {
                            ll_invite.setVisibility(View.VISIBLE);
                            // Glide.with on the host activity ties the download to that activity's
                            // lifecycle.
                            Glide.with(MyFragment.this.getActivity())
                                    .asBitmap()
                                    .load(mData.getData().getImage())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // Height follows the bitmap's aspect ratio against the
                                            // full screen width, multiplying before dividing so
                                            // integer division loses little. Example: a 750×300
                                            // bitmap on a screen 1080 pixels wide gives
                                            // 300*1080/750 = 432.
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            int screenWidth = UiUtil.getScreenWidth();
                                            int dstHeight = height * screenWidth / width;
                                            // The existing LayoutParams object is edited in place.
                                            // Height comes from the line above, and width is the
                                            // screen width minus 120 dp in landscape or 24 dp in
                                            // portrait, converted through UiUtil.dip2px.
                                            ViewGroup.LayoutParams lp = iv_invite.getLayoutParams();
                                            lp.height = dstHeight;//为ImageView动态设置宽高
                                            //如果横屏
                                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                lp.width = UiUtil.getScreenWidth() - UiUtil.dip2px(120);
                                            } else {
                                                lp.width = UiUtil.getScreenWidth() - UiUtil.dip2px(24);
                                            }
                                            iv_invite.setImageBitmap(resource);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });

                        }

                    } else {
                        if (ll_invite != null) {
                            ll_invite.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        });
    }

    /**
     * Fetches the profile. On success the parsed bean is turned back into JSON, stored with
     * SpUtil.setMy and rendered through getJsonData. The store happens before any code check, so a
     * response with any other code also replaces the cache. Because the JSON is rebuilt from
     * GetMyInfoBean, the cache keeps only the fields that class models.
     */
    private void getMyInfo() {
        String json = null;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<GetMyInfoBean> myInfo = RetrofitClient.createApi().getMyInfo(map);
        RetrofitClient.request(getContext(), myInfo, new IResponseListener<GetMyInfoBean>() {
            @Override
            public void onSuccess(GetMyInfoBean mData) {
                Gson gson = new Gson();
                String json = gson.toJson(mData);
                SpUtil.setMy(json);
                getJsonData(json);
            }

            @Override
            public void onFail(OkHttpException exception) {
                // On failure the error message is shown and logged, and the last non-empty cache
                // is rendered again so the header is not left empty.
                ToastUtil.showCenterShort(getActivity(), exception.getEmsg());
                LogUtil.e(exception.getEmsg() + "===============");
                if (!"".equals(SpUtil.getMy()) && !SpUtil.getMy().isEmpty()) {
                    String json = SpUtil.getMy();
                    getJsonData(json);
                }
            }
        });
    }

    /**
     * New-follower count from the last getnewsnum response, which rlCome reads to choose the
     * friend screen's starting position. It starts at 0 and keeps its last value when later
     * responses fail.
     */
    int follownum = 0;

    /**
     * Fetches unread counts and shows them as badges: messages on noeread, gift packs on tvGifNum,
     * and followers and dynamics on tvComeNum and tvDynamicNum with a leading "+". All four
     * numbers are parsed before any badge is touched, so one non-numeric value skips every badge
     * and the feedback flag for that response. follownum may already be updated at that point,
     * since it is assigned during the parsing.
     */
    private void getnewsnum() {
        String json = null;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<FanKuiHuiFuNumVo> getnewsnum = RetrofitClient.createApi().getnewsnum(map);
        RetrofitClient.request(getContext(), getnewsnum, new IResponseListener<FanKuiHuiFuNumVo>() {
            @Override
            public void onSuccess(FanKuiHuiFuNumVo s) {
                try {
                    if (s.getCode().equals("10000")) {
                        int newsnum = Integer.parseInt(s.getData().getNewsnum());
                        follownum = Integer.parseInt(s.getData().getFollownum());
                        int dynamicnoreadnum = Integer.parseInt(s.getData().getDynamicnoreadnum());
                        int giftpacksnum = Integer.parseInt(s.getData().getGiftpacksnum());
                        // The message badge uses GONE but the gift badge uses INVISIBLE, so a
                        // hidden gift badge still takes up its space.
                        if (newsnum > 0) {
                            noeread.setText(String.valueOf(newsnum));
                            noeread.setVisibility(View.VISIBLE);
                        } else {
                            noeread.setVisibility(View.GONE);
                        }
                        if (giftpacksnum > 0) {
                            tvGifNum.setText(String.valueOf(giftpacksnum));
                            tvGifNum.setVisibility(View.VISIBLE);
                        } else {
                            tvGifNum.setVisibility(View.INVISIBLE);
                        }
                        if (follownum > 0) {
                            tvComeNum.setText("+" + follownum);
                            tvComeNum.setVisibility(View.VISIBLE);
                        } else {
                            tvComeNum.setVisibility(View.GONE);
                        }
                        if (dynamicnoreadnum > 0) {
                            tvDynamicNum.setText("+" + dynamicnoreadnum);
                            tvDynamicNum.setVisibility(View.VISIBLE);
                        } else {
                            tvDynamicNum.setVisibility(View.GONE);
                        }
                        // Any feebacknum other than "0" sets code to 1, which rl_score and rlFkyj
                        // pass on to the feedback screen. A null feebacknum throws and is caught
                        // below.
                        String feebacknum = s.getData().getFeebacknum();
                        if (!feebacknum.equals("0")) {
                            code = 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
                // An error code of "-1" is not shown to the user, but every failure is still
                // logged.
                if (!exception.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getContext(), exception.getEmsg());
                }
                LogUtil.e(exception.getEmsg() + "=================getnewsnum");
            }
        });
    }

    /**
     * Fetches today's punch card task count and shows it on tvPunchNum as "+n". Its request JSON
     * is built by concatenation, as in onGetMyJoinLastData. readcardnum is parsed outside any try,
     * so a non-numeric value throws out of onSuccess.
     */
    private void getPunchClassTodayTaskCount() {
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                    ",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<FanKuiHuiFuNumVo> punchClassTodayTaskCount = RetrofitClient.createApi().getPunchClassTodayTaskCount(map);
        RetrofitClient.request(getContext(), punchClassTodayTaskCount, new IResponseListener<FanKuiHuiFuNumVo>() {
            @Override
            public void onSuccess(FanKuiHuiFuNumVo s) {
                String code = s.getCode();
                if (code.equals("10000")) {
                    int readcardnum = Integer.parseInt(s.getData().getReadcardnum());
                    if (tvPunchNum != null) {
                        if (readcardnum > 0) {
                            tvPunchNum.setText("+" + readcardnum);
                            tvPunchNum.setVisibility(View.VISIBLE);
                        } else {
                            tvPunchNum.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
                // As in getnewsnum, failures with error code "-1" stay silent and others are shown
                // as a toast; this callback does not log them.
                if (!exception.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getContext(), exception.getEmsg());
                }
            }
        });
    }

    /**
     * Unregisters from the default EventBus, pairing with the guarded register in
     * onCreateViewLazy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
