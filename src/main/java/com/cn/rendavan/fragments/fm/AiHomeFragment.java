/*
 * Builds the AI oral-practice home screen: a role list whose header holds a three-column grid of
 * tool tabs, a VIP-expiry or free-time line, and an invite or details link. On lazy creation it
 * chooses a landscape or portrait layout, registers with EventBus, wires the header and both lists
 * in showUi, and sets up pull-to-refresh. Data is fetched again on resume, on pull-down, and on
 * the "loginSuccess", "check_ai" and "payOver" events. getHomeData sends an AES-encrypted request,
 * and setHomeData stores the returned language, exam, VIP and free-time values that every click
 * handler later reads to choose a screen or show the time-out dialog. Three FrameLayouts passed in
 * by the host let the top bar switch which container is visible.
 */
package com.cn.rendavan.fragments.fm;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.AiHomeindexBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.orallanguage.BasicSettingsActivity;
import com.cn.rendavan.activitys.orallanguage.CharacterDetailsActivity;
import com.cn.rendavan.activitys.orallanguage.ExamQuestionSelectionActivity;
import com.cn.rendavan.activitys.orallanguage.InviteFriendsOralActivity;
import com.cn.rendavan.activitys.orallanguage.LearningToolsActivity;
import com.cn.rendavan.activitys.orallanguage.OraLanguageGradeActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleSelectionActivity;
import com.cn.rendavan.activitys.orallanguage.RoleTrainingActivity;
import com.cn.rendavan.activitys.orallanguage.SceneDialogueActivity;
import com.cn.rendavan.activitys.orallanguage.SentenceCollectionActivity;
import com.cn.rendavan.activitys.orallanguage.VocabularyLearningsActivity;
import com.cn.rendavan.adapters.oraladapter.AiHomeTabBean;
import com.cn.rendavan.adapters.oraladapter.AihomeAdapter;
import com.cn.rendavan.adapters.oraladapter.AihomeTabAdapter;
import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.AiHomeDialog;
import com.cn.rendavan.dialog.AiTimeOutDialog;
import com.cn.rendavan.dialog.DialogAiExpire;
import com.cn.rendavan.dialog.DialogAiOVerdue;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessDataExtend;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup and refresh run through the BaseLazyFragment hooks onCreateViewLazy and onResumeLazy
 * rather than the usual fragment callbacks.
 */
public class AiHomeFragment extends BaseLazyFragment {

    @BindView(R.id.cl_ai)
    ConstraintLayout clAi;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.historydata)
    TextView historydata;
    @BindView(R.id.inputname)
    TextView inputname;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.seachdata)
    ImageView seachdata;
    @BindView(R.id.fm_seach_data)
    ImageView fmSeachData;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_check_ai)
    TextView tvCheckAi;
    @BindView(R.id.tv_check_circle)
    TextView tvCheckCircle;
    @BindView(R.id.tv_check_fm)
    TextView tvCheckFm;

    /**
     * These are set only through the three-argument constructor, so a fragment built with the
     * no-argument constructor has null containers; onViewClicked null-checks them before changing
     * visibility.
     */
    FrameLayout frameLayout, fr_fm, fr_ai;

    /**
     * Cached so that repeated home loads with base_id 0 show the same dialog again instead of
     * creating a new one each time.
     */
    AiHomeDialog aiHomeDialog;
    /**
     * Created on first need by setAiExpireDialog and reused after that.
     */
    DialogAiExpire dialogExpire;
    DialogAiOVerdue dialogOverdue;

    /**
     * Header inflated in showUi and attached to aiAdapter above the role rows; it holds
     * tv_ai_time, tv_ai_invite and the tab grid.
     */
    private View headview;
    private AihomeTabAdapter tabAdapter;
    private AihomeAdapter aiAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    TextView tv_ai_time, tv_ai_invite;
    RecyclerView recyclerView_tab;
    /**
     * Rebuilt on every setHomeData call, and read by position in the tab click handler, so its
     * order must match what tabAdapter shows.
     */
    private List<AiHomeTabBean> tabBeanList = new ArrayList<>();
    /**
     * Role rows shown by aiAdapter; the row click handler reads vip_open and id from it by
     * position.
     */
    private List<AiHomeindexBean.DataBean.RoleListBean> rolelist = new ArrayList<>();
    /**
     * Scratch list that holds one role's locally stored oral records while setHomeData fills in
     * introductions.
     */
    List<OralLanguageBean> cachlist = new ArrayList<>();


    /**
     * lang_id comes from data.base_id, and 0 there triggers the language-setup dialog. is_vip == 1
     * unlocks everything, and invite_code_open == 1 shows the time and invite line for non-VIP
     * users and is passed to AiTimeOutDialog.
     */
    private int lang_id, is_vip, invite_code_open;
    /**
     * sum_free_time above 0 lets a non-VIP user start conversations. classify_id comes from
     * exam_id, and 0 sends the exam tab to grade selection instead of question selection.
     */
    private int sum_free_time, classify_id, exam_free_num;
    private String classify_name;
    private boolean islogin = false;

    /**
     * Only the lazy-load flag goes into the argument bundle, under "intent_boolean_lazyLoad". The
     * containers are kept only as fields, so they do not survive the system recreating the
     * fragment.
     */
    public static AiHomeFragment newInstance(FrameLayout fragment, FrameLayout fr_fm, FrameLayout fr_ai, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        AiHomeFragment mainFragment = new AiHomeFragment(fragment, fr_fm, fr_ai);
        mainFragment.setArguments(args);
        return mainFragment;
    }

    public AiHomeFragment(FrameLayout fragment, FrameLayout fr_fm, FrameLayout fr_ai) {
        this.frameLayout = fragment;
        this.fr_fm = fr_fm;
        this.fr_ai = fr_ai;
    }

    /**
     * Needed because the framework recreates fragments through a no-argument constructor; the host
     * containers stay null in that case.
     */
    public AiHomeFragment() {

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.fragment_ai_home_land);
        } else {
            setContentView(R.layout.fragment_ai_home);
        }
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // Guarded because greenrobot EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
        setRefresh();
    }

    /**
     * Sets up pull-down refresh only: load-more is turned off, and a custom GIF header is shown
     * while refreshing.
     */
    private void setRefresh() {
        //使用自定义的Header
        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());//设置Header
        xRefreshView.setCustomHeaderView(customGifHeader);

        // Keeps the header pinned for 1000 ms after a refresh finishes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, a logged-in user gets a reload and anyone else is sent to
                // login. The header is closed straight away, without waiting for the reload's
                // network reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (User.isLogin(getActivity())) {
                            getHomeData();
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        // Checked because the view may already be gone when the delayed runnable
                        // fires.
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }

                    }
                }, 2000L);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000L);
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        StatusBarUtil.setLightMode(getActivity());
        if (User.isLogin(getActivity())) {
            getHomeData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyShequType".equals(event.getMessage())) {
            historydata.setText(event.getId());   //最后选中的某个
        }
    }

    @Subscribe
    public void onEvent(String msg) {
        if ("loginSuccess".equals(msg)) {
            getHomeData();
        } else if ("check_ai".equals(msg)) {
            if (User.isLogin(getActivity())) {
                getHomeData();
            }
        } else if ("payOver".equals(msg)) {
            getHomeData();
        }
    }

    /**
     * Inflates the header, wires all clicks, and attaches adapters to both RecyclerViews, then
     * makes the first fetch. It runs again on every configuration change.
     */
    private void showUi() {
        headview = getActivity().getLayoutInflater().inflate(R.layout.head_ai_view, null);
        tv_ai_time = headview.findViewById(R.id.tv_ai_time);
        tv_ai_invite = headview.findViewById(R.id.tv_ai_invite);
        recyclerView_tab = headview.findViewById(R.id.recyclerView_tab);
        // A VIP user goes to the VIP introduction with lang_id as an int; anyone else goes to the
        // invite-friends screen.
        tv_ai_invite.setOnClickListener(v -> {
            //邀请
            if (is_vip == 1) {
                //跳转到VIP介绍
                Bundle bnd = new Bundle();
                bnd.putInt("lang_id", lang_id);
                PassagewayHandler.jumpActivity(getContext(), OralLanguageVipActivity.class, bnd);
            } else {
                PassagewayHandler.jumpActivity(getActivity(), InviteFriendsOralActivity.class);
            }
        });

        // role_ai_id 0 opens a general conversation. It is allowed for VIP users or when
        // sum_free_time is positive; a non-VIP user with sum_free_time 0 gets the time-out dialog
        // instead.
        headview.findViewById(R.id.tv_start_conversation).setOnClickListener(v -> {
            //进到角色对话界面
            if (is_vip == 1) {
                Bundle bnd = new Bundle();
                bnd.putInt("role_ai_id", 0);
                PassagewayHandler.jumpActivity(getActivity(), RoleTrainingActivity.class, bnd);

            } else {
                if (sum_free_time > 0) {
                    Bundle bnd = new Bundle();
                    bnd.putInt("role_ai_id", 0);
                    PassagewayHandler.jumpActivity(getActivity(), RoleTrainingActivity.class, bnd);
                } else {
                    setTimeOut();
                }
            }
        });

        // Here lang_id is sent as a String, while the VIP screens receive it as an int, so each
        // target activity has to read the type it is given.
        headview.findViewById(R.id.tv_more).setOnClickListener(v -> {
            //更多角色
            Bundle bnd = new Bundle();
            bnd.putString("lang_id", "" + lang_id);
            bnd.putInt("is_vip", is_vip);
            PassagewayHandler.jumpActivity(getActivity(), RoleSelectionActivity.class, bnd);
        });
        headview.findViewById(R.id.iv_more).setOnClickListener(v -> {
            //更多角色
            Bundle bnd = new Bundle();
            bnd.putString("lang_id", "" + lang_id);
            bnd.putInt("is_vip", is_vip);
            PassagewayHandler.jumpActivity(getActivity(), RoleSelectionActivity.class, bnd);
        });
        //给Recyclerview设置适配器
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView_tab.setLayoutManager(gridLayoutManager);
        tabAdapter = new AihomeTabAdapter(getContext());
        recyclerView_tab.setAdapter(tabAdapter);
        //给RecyclerView设置事件监听
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // The login check comes before the fast-click check, so a logged-out tap always
                // reaches the login screen.
                if (!User.isLogin(getActivity())) {
                    LogUtil.e("没有登录");
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    return;
                }
                // A tap that isFastClickOne reports as a repeat is dropped, which keeps one tap
                // from opening two screens.
                if (ToastUtil.isFastClickOne()) return;
                Bundle bnd = new Bundle();
                //点击图标
                if (tabBeanList.get(postion).tool_id > 0) {
                    bnd.putInt("tool_id", tabBeanList.get(postion).tool_id); //字典列表
                    PassagewayHandler.jumpActivity(getContext(), VocabularyLearningsActivity.class, bnd);
                } else {
                    switch (tabBeanList.get(postion).tool_id) {
                        case -1:
                            //考题对练
                            if (classify_id != 0) {
                                bnd.putInt("classify_id", classify_id);
                                bnd.putString("classify_name", classify_name);
                                bnd.putInt("lang_id", lang_id);
                                PassagewayHandler.jumpActivity(getContext(), ExamQuestionSelectionActivity.class, bnd);
                            } else {
                                bnd.putInt("lang_id", lang_id);
                                PassagewayHandler.jumpActivity(getContext(), OraLanguageGradeActivity.class, bnd);
                            }

                            break;
                        case -2:
                            //场景对话
                            bnd.putString("lang_id", "" + lang_id);
                            PassagewayHandler.jumpActivity(getContext(), SceneDialogueActivity.class, bnd);
                            break;
                        case -3:
                            //双语教学
                            if (is_vip == 1) {
                                bnd.putInt("role_ai_id", 0);
                                bnd.putInt("bilingual_education", 2);
                                PassagewayHandler.jumpActivity(getActivity(), RoleTrainingActivity.class, bnd);
                            } else {
                                if (sum_free_time > 0) {
                                    bnd.putInt("role_ai_id", 0);
                                    bnd.putInt("bilingual_education", 2);
                                    PassagewayHandler.jumpActivity(getActivity(), RoleTrainingActivity.class, bnd);
                                } else {
                                    setTimeOut();
                                }
                            }
                            break;
                        case -4:
                            //学习工具
                            bnd.putString("lang_id", "" + lang_id);
                            PassagewayHandler.jumpActivity(getContext(), LearningToolsActivity.class, bnd);
                            break;
                        case -5:
                            //句子收藏
                            bnd.putString("lang_id", "" + lang_id);
                            PassagewayHandler.jumpActivity(getContext(), SentenceCollectionActivity.class, bnd);
                            break;
                        case -6:
                            bnd.putInt("lang_id", lang_id);
                            PassagewayHandler.jumpActivity(getContext(), OralLanguageVipActivity.class, bnd);
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        //给Recyclerview设置适配器
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The role rows do not change the RecyclerView's own size, so layout can skip re-measuring
        // it when items change.
        recyclerView.setHasFixedSize(true);
        aiAdapter = new AihomeAdapter(getContext());
        recyclerView.setAdapter(aiAdapter);
        //给RecyclerView设置事件监听
        aiAdapter.addHeaderView(headview);
        aiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                if (!User.isLogin(getActivity())) {
                    LogUtil.e("没有登录");
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    return;
                }

                // vip_open == 1 marks a VIP-only role: a VIP user opens the conversation, and
                // anyone else sees the character details with RoleSelection 0. Other roles open
                // directly, whatever the VIP status or free time.
                if (rolelist.get(postion).vip_open == 1) {
                    if (is_vip == 1) {
                        //跳转对话界面
                        Bundle bnd = new Bundle();
                        bnd.putInt("role_ai_id", rolelist.get(postion).id);
                        PassagewayHandler.jumpActivity(getActivity(), RoleTrainingActivity.class, bnd);
                    } else {
                        //跳转角色介绍界面
                        Bundle bnd = new Bundle();
                        bnd.putInt("RoleSelection", 0);
                        bnd.putString("lang_id", "" + lang_id);
                        bnd.putInt("role_ai_id", rolelist.get(postion).id);
                        PassagewayHandler.jumpActivity(getActivity(), CharacterDetailsActivity.class, bnd);
                    }
                } else {
                    //跳转对话界面
                    Bundle bnd = new Bundle();
                    bnd.putInt("role_ai_id", rolelist.get(postion).id);
                    PassagewayHandler.jumpActivity(getActivity(), RoleTrainingActivity.class, bnd);
                }


            }
        });
        // The first fetch comes last, so both adapters and the header views exist before
        // setHomeData fills them.
        getHomeData();
    }

    /**
     * Does nothing while detached from an activity, and opens login when logged out. Otherwise it
     * builds the request from signcode, app key and token; if collecting them throws, the trace is
     * printed and the request still goes out with whatever fields were set.
     */
    private void getHomeData() {
        if (getActivity() != null) {
            if (!User.isLogin(getActivity())) {
                LogUtil.e("没有登录");
                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
            } else {
                Map<String, String> loginMap = new HashMap<>();
                BaseRequestBean baseRequest = new BaseRequestBean();
                try {
                    baseRequest.signcode = RendaVanApplication.mSignCode.signcode();
                    baseRequest.key = User.getAppKey(RendaVanApplication.getContext());
                    baseRequest.token = User.getToken(RendaVanApplication.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request bean is serialised to JSON, AES-encrypted with the fixed key and IV
                // below, and sent as the single form field encode_mcaesdata.
                String jsons = new Gson().toJson(baseRequest);
                String headerKey = "YOUR_AES_KEY_16B";
                String ivKey = "0123456789ABCDEF";
                String encryptedData = AesEncryptionUtil.encrypt(jsons, headerKey, ivKey);
                loginMap.put("encode_mcaesdata", encryptedData);
                RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().getAiHomeindex(loginMap), new IResponseListener<AiHomeindexBean>() {
                    @Override
                    public void onSuccess(AiHomeindexBean aiHomeindexBean) {
                        // Only code "10000" with non-null data reaches the screen. Other codes and
                        // network failures leave the previous state shown.
                        if (aiHomeindexBean.getCode().equals("10000")) {
                            if (aiHomeindexBean.data != null) {
                                setHomeData(aiHomeindexBean.data);
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
            }
        }
    }

    private void setHomeData(AiHomeindexBean.DataBean data) {

        // base_id 0 means no study language is set yet, so a non-cancellable-by-touch dialog leads
        // to BasicSettingsActivity. The rest of the screen is still filled in afterwards.
        if (data.base_id == 0) {
            if (aiHomeDialog == null) {
                aiHomeDialog = new AiHomeDialog(getContext(), "");
                aiHomeDialog.setStyle(R.style.ActionSheetDialogStyle);
                aiHomeDialog.setCanceledOnTouchOutside(false);
                aiHomeDialog.setCommunityContentRepost(new AiHomeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(String msg) {
                        PassagewayHandler.jumpActivity(getActivity(), BasicSettingsActivity.class);
                    }
                });
                aiHomeDialog.show();
            } else {
                aiHomeDialog.show();
            }
        }
        // These fields are overwritten on every successful load and are what the click handlers
        // read.
        lang_id = data.base_id;
        classify_id = data.exam_id;
        classify_name = data.exam_title;
        is_vip = data.is_vip;
        // The adapter receives the VIP flag so its rows can reflect it.
        aiAdapter.setVipData(is_vip);
        sum_free_time = data.sum_free_time;
        invite_code_open = data.invite_code_open;
        exam_free_num = data.exam_free_num;
        // The header title is kept unless the server sends a non-empty base_title.
        if (historydata != null && data.base_title != null && !"".equals(data.base_title)) {
            historydata.setText(data.base_title);
        }
        // A missing or empty role_list leaves the previous rows in place.
        if (data.role_list != null && data.role_list.size() > 0) {
            rolelist.clear();
            rolelist.addAll(data.role_list);
            // For each role, local records are loaded by role id, and if any exist the last one's
            // content replaces the introduction. For example, a role with three saved records
            // shows the third record's content.
            for (int i = 0; i < rolelist.size(); i++) {
                cachlist.clear();
                cachlist = DataBaseUtil.loadOralState("" + rolelist.get(i).id);
                if (cachlist != null && cachlist.size() > 0) {
                    rolelist.get(i).introduction = cachlist.get(cachlist.size() - 1).content;
                }
            }
            aiAdapter.setNewData(rolelist);
        }

        // Up to three server tools are added first, and any beyond index 2 are skipped. The six
        // fixed tabs follow, so two server tools give eight tabs.
        tabBeanList.clear();
        //服务端下发的默认工具按钮
        if (data.default_tools != null && data.default_tools.size() > 0) {
            for (int i = 0; i < data.default_tools.size(); i++) {
                if (i == 0) {
                    // The position picks the icon and background, and the server id becomes
                    // tool_id, which the click handler treats as a vocabulary tool when positive.
                    tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab7, R.drawable.bg_ai_tab3, data.default_tools.get(i).title, data.default_tools.get(i).id));
                } else if (i == 1) {
                    tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab8, R.drawable.bg_ai_tab4, data.default_tools.get(i).title, data.default_tools.get(i).id));
                } else if (i == 2) {
                    tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab9, R.drawable.bg_ai_tab1, data.default_tools.get(i).title, data.default_tools.get(i).id));
                }
            }
        }

        //官方默认
        tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab1, R.drawable.bg_ai_tab1, "考题对练", -1));
        tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab2, R.drawable.bg_ai_tab2, "场景对话", -2));
        tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab3, R.drawable.bg_ai_tab3, "双语教学", -3));
        tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab4, R.drawable.bg_ai_tab4, "学习工具", -4));
        tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab5, R.drawable.bg_ai_tab5, "句子收藏", -5));
        tabBeanList.add(new AiHomeTabBean(R.mipmap.icon_ai_tab6, R.drawable.bg_ai_tab6, "口语VIP ", -6));
        tabAdapter.setNewData(tabBeanList);

        // vip_end_time is in seconds and is multiplied by 1000 to milliseconds before formatting
        // as yyyy.MM.dd.
        if (is_vip == 1) {
            tv_ai_time.setVisibility(View.VISIBLE);
            tv_ai_invite.setVisibility(View.VISIBLE);
            tv_ai_time.setText("有效期至:" + TimeUtils.millis2String((data.vip_end_time) * 1000L, "yyyy.MM.dd"));
            tv_ai_invite.setText("详情>");
            if (data.vip_end_time > 0) {
                LogUtil.e(TimeUtils.getNowTimeDate() + "=时间=" + TimeUtils.millis2Date(data.vip_end_time * 1000L) + "=====" + TimeUtils.getGapCount(TimeUtils.getNowTimeDate(), TimeUtils.millis2Date(data.vip_end_time * 1000L)));
                // The expiry reminder shows when getGapCount between today and the end date is 5
                // or less; for example, an end date 3 days away gives 3 and shows the dialog.
                if (TimeUtils.getGapCount(TimeUtils.getNowTimeDate(), TimeUtils.millis2Date(data.vip_end_time * 1000L)) <= 5) {
                    setAiExpireDialog();
                }
            }

        } else {
            // For non-VIP users the time and invite line is shown only when the invite feature is
            // open.
            if (data.invite_code_open == 1) {
                tv_ai_time.setVisibility(View.VISIBLE);
                tv_ai_invite.setVisibility(View.VISIBLE);
            } else {
                tv_ai_time.setVisibility(View.GONE);
                tv_ai_invite.setVisibility(View.GONE);
            }
            // Positive free time is formatted by TimeUtil.getTimestr; zero or less shows the
            // literal "0 minutes" text.
            if (sum_free_time > 0) {
                tv_ai_time.setText("剩余时长:" + TimeUtil.getTimestr(sum_free_time));
            } else {
                tv_ai_time.setText("剩余时长:0分钟");
            }
            // A non-VIP account that still has a positive vip_end_time gets the overdue dialog.
            if (data.vip_end_time > 0) {
                setAiOverdueDialog();
            }
        }
    }

    /**
     * Shown only until its button is pressed once. That press stores the SpUtil flag and opens the
     * VIP screen, and later loads skip the dialog. Back and outside touches cannot dismiss it.
     */
    private void setAiOverdueDialog() {
        if (!SpUtil.isAiOVerdue()) {
            if (dialogOverdue == null) {
                dialogOverdue = new DialogAiOVerdue(getContext());
                dialogOverdue.setStyle(R.style.ActionSheetDialogStyle);
                dialogOverdue.setCanceledOnTouchOutside(false);
                dialogOverdue.setCancelable(false);
                dialogOverdue.setShoreListener(new DialogAiOVerdue.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setAiOVerdue(true);
                        Bundle bnd = new Bundle();
                        bnd.putInt("lang_id", lang_id);
                        PassagewayHandler.jumpActivity(getContext(), OralLanguageVipActivity.class, bnd);
                    }
                });
            }
            dialogOverdue.show();
        }
    }

    /**
     * Like the overdue dialog, it stops appearing once its button sets the SpUtil flag. It
     * receives lang_id as a String.
     */
    private void setAiExpireDialog() {
        if (!SpUtil.isAiExpire()) {
            if (dialogExpire == null) {
                dialogExpire = new DialogAiExpire(getContext(), "" + lang_id);
                dialogExpire.setStyle(R.style.ActionSheetDialogStyle);
                dialogExpire.setCanceledOnTouchOutside(false);
                dialogExpire.setCancelable(false);
                dialogExpire.setShoreListener(new DialogAiExpire.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setAiExpire(true);
                    }
                });
            }
            dialogExpire.show();
        }
    }


    /**
     * Sends the same encrypted credential payload to the AI-use check. When is_use is present and
     * not "1", it shows a new language-setup dialog each time, and that dialog leads to
     * BasicSettingsActivity; a null is_use shows nothing.
     */
    private void getOralAiCheck() {
        Map<String, String> loginMap = new HashMap<>();
        BaseRequestBean baseRequest = new BaseRequestBean();
        try {
            baseRequest.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequest.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequest.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsons = new Gson().toJson(baseRequest);
        String headerKey = "YOUR_AES_KEY_16B";
        String ivKey = "0123456789ABCDEF";
        String encryptedData = AesEncryptionUtil.encrypt(jsons, headerKey, ivKey);
        loginMap.put("encode_mcaesdata", encryptedData);
        RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().getCheckIsUseAi(loginMap), new IResponseListener<BaseMessDataExtend>() {
            @Override
            public void onSuccess(BaseMessDataExtend baseMessDataExtend) {
                if (baseMessDataExtend.getCode().equals("10000")) {
                    if (baseMessDataExtend.getData().getIs_use() != null && !baseMessDataExtend.getData().getIs_use().equals("1")) {
                        AiHomeDialog aiHomeDialog = new AiHomeDialog(getContext(), "");
                        aiHomeDialog.setStyle(R.style.ActionSheetDialogStyle);
                        aiHomeDialog.setCanceledOnTouchOutside(false);
                        aiHomeDialog.setCommunityContentRepost(new AiHomeDialog.setCommunityContentRepost() {
                            @Override
                            public void setOnCommunityContentRepost(String msg) {
                                PassagewayHandler.jumpActivity(getActivity(), BasicSettingsActivity.class);
                            }
                        });
                        aiHomeDialog.show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.fragment_ai_home_land);
        } else {
            setContentView(R.layout.fragment_ai_home);
        }
        showUi();
        setRefresh();
        super.onConfigurationChanged(newConfig);

    }


    @OnClick({R.id.historydata, R.id.tv_check_circle, R.id.tv_check_fm})
    public void onViewClicked(View view) {
        if (!User.isLogin(getActivity())) {
            LogUtil.e("没有登录");
            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
            return;
        }
        Bundle bnd = new Bundle();
        switch (view.getId()) {
            case R.id.historydata:
                PassagewayHandler.jumpActivity(getActivity(), BasicSettingsActivity.class);
                break;
            // Hides the AI and FM containers and shows the first container, but only when fr_ai
            // was supplied.
            case R.id.tv_check_circle:
                if (fr_ai != null) {
                    fr_ai.setVisibility(View.GONE);
                    fr_fm.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Each container is checked on its own before its visibility is changed.
            case R.id.tv_check_fm:
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (fr_ai != null) {
                    fr_ai.setVisibility(View.GONE);
                }
                if (fr_fm != null) {
                    fr_fm.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Builds a new dialog on each call, configured with invite_code_open. Callback type "1" opens
     * the VIP purchase screen with lang_id, "2" opens invite-to-earn-time, and any other value
     * does nothing.
     */
    private void setTimeOut() {
        AiTimeOutDialog aiTimeOutDialog = new AiTimeOutDialog(getContext(), invite_code_open);
        aiTimeOutDialog.setStyle(R.style.ActionSheetDialogStyle);
        aiTimeOutDialog.setCanceledOnTouchOutside(false);
        aiTimeOutDialog.showDialog(1);
        aiTimeOutDialog.setCommunityContentRepost(new AiTimeOutDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String type) {
                if ("1".equals(type)) {
                    //开通VIP
                    Bundle bnd = new Bundle();
                    bnd.putInt("lang_id", lang_id);
                    PassagewayHandler.jumpActivity(getContext(), OralLanguageVipActivity.class, bnd);
                } else if ("2".equals(type)) {
                    //邀请赚时长
                    PassagewayHandler.jumpActivity(getContext(), InviteFriendsOralActivity.class);
                }
            }
        });
    }
}
