/*
 * Runs the community home screen, whose tabs and pages come from a category list fetched from the
 * server. The latest response is kept as JSON through SpUtil. That cached copy is drawn first, and
 * drawn again when the request fails or the orientation changes. A fresh request goes out on
 * creation, on a "loginSuccess" String event, on a "notifyShequType" refresh event and when the
 * retry icon is tapped. One click handler opens the search, language, message and login screens or
 * the issue dialog, and switches between three host FrameLayouts passed to the constructor.
 */
package com.cn.rendavan.fragments.shequ;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.GetCommunityIndexCatBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.shequ.ShequChooseLanguageActivity;
import com.cn.rendavan.activitys.shequ.ShequSearchActivity;
import com.cn.rendavan.activitys.shequ.ShequTipActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogIssue;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.HomeViewPaper;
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
 * Subscribes to EventBus from onCreateViewLazy until onDestroy, so its two subscriber methods only
 * fire in that window.
 */
public class ShequHomeFragment extends BaseLazyFragment {

    /**
     * Arguments key read into mType; Bundle.getInt returns 0 when the key is absent, and
     * newInstance stores only the lazy-load flag, so mType stays 0 for instances built that way.
     */
    private static final String TYPE = "type";
    @BindView(R.id.seachdata)
    ImageView seachdata;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.inputname)
    TextView inputname;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.historydata)
    TextView historydata;
    @BindView(R.id.imageplay)
    ImageView imageplay;
    @BindView(R.id.huidaostart)
    ImageView huidaostart;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.fenlei)
    ImageView fenlei;
    @BindView(R.id.viewpage)
    HomeViewPaper viewpage;
    @BindView(R.id.iv_resum)
    ImageView iv_resum;

    @BindView(R.id.ll_erro)
    LinearLayout ll_erro;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    /**
     * Parallel lists: page i in fragmentArrayList belongs to the tab titled data.get(i);
     * getJsonData clears and refills both together before handing them to TabFragmentAdapter.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Assigned only in showPopupWindow; changView checks it for null because it is otherwise never
     * created.
     */
    PopupWindow mPopWindow;
    TabFragmentAdapter tabFragmentAdapter;
    int mType = 0;
    List<String> data = new ArrayList<>();
    /**
     * Category id from the last parsed response, forwarded as "lid" to the search and message
     * screens; it stays null until a response with code "10000" has been parsed.
     */
    String lid;
    DialogIssue dialogIssue;
    /**
     * Host containers switched by the tv_check_fm and tv_check_ai clicks; they are null when the
     * no-argument constructor is used.
     */
    FrameLayout fr_fm, fr_ai;
    FrameLayout frameLayout;

    public ShequHomeFragment() {

    }

    /**
     * The three frames are held only in fields, not in the arguments Bundle, so they exist only on
     * instances built through this constructor or newInstance.
     */
    public ShequHomeFragment(FrameLayout frameLayout, FrameLayout fr_fm, FrameLayout fr_ai) {
        this.frameLayout = frameLayout;
        this.fr_fm = fr_fm;
        this.fr_ai = fr_ai;
    }


    /**
     * Only the lazy-load flag goes into the arguments Bundle; the frames travel through the
     * constructor.
     */
    public static ShequHomeFragment newInstance(FrameLayout frameLayout, FrameLayout fr_fm, FrameLayout fr_ai, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        ShequHomeFragment fmHomeFragment = new ShequHomeFragment(frameLayout, fr_fm, fr_ai);
        fmHomeFragment.setArguments(args);
        return fmHomeFragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The same orientation test picks the layout again in onConfigurationChanged, so both
        // paths must name the same two layouts.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.fragment_shequ_land);
        } else {
            setContentView(R.layout.fragment_shequ);
        }
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // EventBus throws if an already registered subscriber registers again, so the guard keeps
        // repeated view creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE);

        }
        // Runs after setContentView so the bound views such as historydata and xTablayout exist
        // before cached data is drawn into them.
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Safe to call before the popup was ever shown, thanks to the null check.
     */
    public void changView() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        StatusBarUtil.setLightMode(getActivity());

    }

    /**
     * Main thread delivery is needed because the label text is changed here; the event id becomes
     * the label and the tabs are refetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyShequType".equals(event.getMessage())) {
            historydata.setText(event.getId());
            uplodimageindex();
        }
    }

    /**
     * Uses the default posting thread; only "loginSuccess" triggers a refetch, and other strings
     * such as "check_fm" or "check_ai" are ignored here.
     */
    @Subscribe
    public void onEvent(String msg) {
        if ("loginSuccess".equals(msg)) {
            uplodimageindex();
        }
    }

    /**
     * Draws cached tabs first so the screen is filled before the network answers, then always
     * starts a fresh request.
     */
    private void showUi() {
        dialogIssue = new DialogIssue(getActivity());
        if (!"".equals(SpUtil.getShequ()) && !SpUtil.getShequ().isEmpty()) {
            getJsonData(SpUtil.getShequ());
        }
        uplodimageindex();
    }

    /**
     * Chooses the request fields from login state and saved ids, encrypts the JSON into one form
     * field, and either caches and draws the response or falls back to the cache on failure.
     */
    public void uplodimageindex() {
        String json = null;
        Map<String, String> params = new HashMap<>();
        try {
            // A logged-in user sends only signcode, key and token. A guest also sends lid if a
            // language id is saved, else subjectid, else neither. Example: a guest with language
            // id "3" and subject id "7" sends lid "3" only.
            if (User.isLogin(getActivity())) {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            } else {
                if (!SpUtil.getLanguageId().isEmpty()) {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"lid\":\"" + SpUtil.getLanguageId() + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else if (!SpUtil.getSubjectId().isEmpty()) {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string travels encrypted as the single parameter encode_mcaesdata; no
        // field is sent in plain form.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexCat(params), new IResponseListener<GetCommunityIndexCatBean>() {
            @Override
            public void onSuccess(GetCommunityIndexCatBean response) {
                // 进行数据处理
                String result = new Gson().toJson(response);
                // Cached before drawing, so a later failure or rotation redraws this latest
                // response.
                SpUtil.setShequ(result);
                getJsonData(result);

            }

            @Override
            public void onFail(OkHttpException error) {

                // An error code of "-1" suppresses the toast, but the cached tabs are still
                // redrawn below.
                if (!error.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getActivity(), error.getEmsg());
                }
                if (!"".equals(SpUtil.getShequ()) && !SpUtil.getShequ().isEmpty()) {
                    getJsonData(SpUtil.getShequ());
                }


            }
        });


    }

    /**
     * Replacing the content view leaves the new tab layout and pager empty, so the cached JSON is
     * parsed again to refill them; no network request is made here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.fragment_shequ_land);
            if (!"".equals(SpUtil.getShequ()) && !SpUtil.getShequ().isEmpty()) {
                getJsonData(SpUtil.getShequ());
            }

        } else {
            setContentView(R.layout.fragment_shequ);
            if (!"".equals(SpUtil.getShequ()) && !SpUtil.getShequ().isEmpty()) {
                getJsonData(SpUtil.getShequ());

            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Parses the JSON and, on code "10000", rebuilds the pages and tabs, sets the news badge, and
     * then stores lid and the label even when the list is empty; any other code shows the server
     * message.
     */
    private void getJsonData(String json) {

        GetCommunityIndexCatBean getStudyRecommendBean = new Gson().fromJson(json, GetCommunityIndexCatBean.class);
        if ("10000".equals(getStudyRecommendBean.getCode())) {
            if (getStudyRecommendBean.getData().getList().size() > 0) {
                try {
                    fragmentArrayList.clear();
                    data.clear();
                    for (final GetCommunityIndexCatBean.DataBean.ListBean data : getStudyRecommendBean.getData().getList()) {
                        // the assign type picks the page shown for this tab
                        switch (data.getAssigntype()) {
                            case 1:
                                fragmentArrayList.add(ShequTuijianFragment.newInstance(data.getId(), false));
                                break;
                            case 2:
                                fragmentArrayList.add(ShequJinxuanFragment.newInstance(data.getId(), false));
                                break;
                            case 3:
                                fragmentArrayList.add(ShequHuatiFragment.newInstance(data.getId(), false));
                                break;
                            case 4:
                                fragmentArrayList.add(ShequZhuanlanFragment.newInstance(data.getId(), false));
                                break;
                            case 6:
                                fragmentArrayList.add(ShequPunchFragment.newInstance(data.getId(), false));
                                break;
                            // An unlisted assign type such as 5 skips both the page and the tab,
                            // so the two parallel lists stay aligned; types [1, 5, 3] give two
                            // pages and two tabs.
                            default:
                                continue;
                        }

                        // Reached only after a page was added, keeping tab order equal to page
                        // order.
                        xTablayout.addTab(xTablayout.newTab().setText(data.getName()));
                        this.data.add(data.getName());
                    }

                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, this.data, getChildFragmentManager(), getActivity());
                    viewpage.setAdapter(tabFragmentAdapter);
                    xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                    xTablayout.getTabAt(0).select();
                    xTablayout.setupWithViewPager(viewpage);
                    tabFragmentAdapter.notifyDataSetChanged();
                    // Offscreen limit equal to the page count keeps every page alive while the
                    // user swipes.
                    viewpage.setOffscreenPageLimit(fragmentArrayList.size());
                    // Badge from newscount: 0 hides it, 5 shows "+5", 150 shows "99+"; a
                    // non-numeric value throws and is caught below.
                    int number = Integer.valueOf(getStudyRecommendBean.getData().getNewscount());
                    if (number > 0) {
                        tvNum.setVisibility(View.VISIBLE);
                        if (number > 99) {
                            tvNum.setText("99+");
                        } else {
                            tvNum.setText("+" + String.valueOf(number));
                        }

                    } else {
                        tvNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // Set after the list handling, so lid and the label update whenever the code is
            // "10000".
            lid = getStudyRecommendBean.getData().getId();
            historydata.setText(getStudyRecommendBean.getData().getName());
        } else {
            if (getStudyRecommendBean != null)
                ToastUtil.showCenterShort(getActivity(), getStudyRecommendBean.getMsg());
        }

    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Both search ids share one branch that passes lid to the search screen; the message center
     * and issue dialog branches send a logged-out user to phone login instead.
     */
    @OnClick({R.id.fm_seach_data, R.id.ll_search, R.id.historydata, R.id.iv_resum, R.id.rlMess, R.id.rl_view, R.id.tv_check_ai, R.id.tv_check_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_seach_data:
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                bundle.putString("lid", lid);
                PassagewayHandler.jumpActivity(getActivity(), ShequSearchActivity.class, bundle);
                break;
            case R.id.historydata:
                PassagewayHandler.jumpActivity(getActivity(), ShequChooseLanguageActivity.class);
                break;
            case R.id.iv_resum:
                uplodimageindex();
                break;
            case R.id.rl_view:
                if (User.isLogin(getActivity())) {
                    dialogIssue = new DialogIssue(getActivity());
                    dialogIssue.setStyle(R.style.ActionSheetDialogStyle);
                    dialogIssue.setCanceledOnTouchOutside(true);
                    dialogIssue.showDialog(1);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.tv_check_fm:
                // Hides the main and AI containers and shows the FM one, each checked for null,
                // then posts "check_fm" as a String event.
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }

                if (fr_ai != null) {
                    fr_ai.setVisibility(View.GONE);
                }
                if (fr_fm != null) {
                    fr_fm.setVisibility(View.VISIBLE);
                }

                EventBus.getDefault().post("check_fm");
                break;
            case R.id.tv_check_ai:

                // Only fr_ai is checked for null here; the other two frames are then hidden before
                // "check_ai" is posted.
                if (fr_ai != null) {
                    fr_ai.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                    fr_fm.setVisibility(View.GONE);
                }
                EventBus.getDefault().post("check_ai");
                break;
            case R.id.rlMess://消息中心
                if (User.isLogin(getActivity())) {
                    Bundle bundles = new Bundle();
                    bundles.putString("lid", lid);
                    PassagewayHandler.jumpActivity(getActivity(), ShequTipActivity.class, bundles);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Shows the language popup under the label, offset 80 px to the right. Dismissing it restores
     * full window alpha. Tapping its icon closes it, clears the first-login flag and opens the
     * language chooser.
     */
    private void showPopupWindow() {
        // 创建一个PopuWidow对象
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shequ_lange, null);
        ImageView ivNow = inflate.findViewById(R.id.ivNow);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(false);
        // These calls override the focusable value true passed to the constructor, so the popup
        // ends up non-focusable and does not close on outside touches.
        mPopWindow.setFocusable(false);
        mPopWindow.setContentView(inflate);
        mPopWindow.showAsDropDown(historydata, 80, 0, 0);
        //添加pop窗口关闭事件
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });
        ivNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                SpUtil.setisFirstLogin(false);
                PassagewayHandler.jumpActivity(getActivity(), ShequChooseLanguageActivity.class);
            }
        });

    }

    /**
     * An alpha of exactly 1 clears the dim-behind flag and any other value sets it; for example,
     * 0.5f makes the window half transparent and dims what is behind it.
     */
    public static void setBackgroundAlpha(Activity mContex, float bgAlpha) {
        //设置透明度
        WindowManager.LayoutParams lp = mContex.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContex.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContex.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContex.getWindow().setAttributes(lp);
    }
}
