/*
 * Home screen of the audio section. On lazy view creation it inflates its layout, registers with
 * EventBus, and draws any category JSON cached in SpUtil. It then requests a fresh category list
 * and an update count. A successful category response is serialized, cached and fed through the
 * same getJsonData path as the cache, which builds one child page per list entry and ties the
 * pages to the ViewPager and tab strip; a failed request falls back to the cache. EventBus
 * messages for a category switch, a login or an icon refresh rerun the fetch or the play-icon
 * update. onViewClicked routes taps either to toggling the three FrameLayouts given at
 * construction or to other screens.
 */
package com.cn.rendavan.fragments.fm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.Bean.GetIndexCategoryNewBean;
import com.cn.rendavan.Bean.Getalbumupdatenum;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmHistoryListActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.Search.FmSearchNewActivity;
import com.cn.rendavan.activitys.fm.newUI.FmLanguageActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.HomeViewPaper;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class FmHomeNewFragment extends BaseLazyFragment {


    @BindView(R.id.seachdata)
    ImageView seachdata;
    @BindView(R.id.seach_data)
    ImageView seach_data;
    @BindView(R.id.inputname)
    TextView inputname;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.historydata)
    ImageView historydata;
    @BindView(R.id.imageplay)
    ImageView imageplay;
    @BindView(R.id.tv_check_fm)
    TextView tv_check_fm;
    @BindView(R.id.tv_check_circle)
    TextView tv_check_circle;
    @BindView(R.id.fenlei)
    ImageView fenlei;
    @BindView(R.id.tv_fenlei)
    TextView tv_fenlei;
    @BindView(R.id.viewpage)
    HomeViewPaper viewpage;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.iv_resum)
    ImageView iv_resum;
    @BindView(R.id.ll_erro)
    LinearLayout ll_erro;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    /**
     * Replaced by a new adapter on every successful getJsonData render.
     */
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Cleared and refilled by getJsonData; its order matches the titles list and the tabs, so page
     * i belongs to tab i.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Assigned by every getJsonData parse, even when the code is not "10000"; the search click
     * reads it to pick the current page's id.
     */
    GetIndexCategoryNewBean bean;
    FrameLayout frameLayout;
    /**
     * Only the three-argument constructor sets these; after the no-argument constructor they stay
     * null, and the cl_check_ai and cl_circle clicks dereference them.
     */
    FrameLayout fr_fm, fr_ai;

    public FmHomeNewFragment(FrameLayout frameLayout, FrameLayout fr_fm, FrameLayout fr_ai) {
        this.frameLayout = frameLayout;
        this.fr_fm = fr_fm;
        this.fr_ai = fr_ai;
    }

    public FmHomeNewFragment() {
    }

    /**
     * The lazy flag goes into the arguments under "intent_boolean_lazyLoad". The first parameter
     * is stored in the frameLayout field and the second in fr_fm, because they are passed in
     * constructor order.
     */
    public static FmHomeNewFragment newInstance(FrameLayout fr_fm, FrameLayout frameLayout, FrameLayout fr_ai, boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        FmHomeNewFragment fragment = new FmHomeNewFragment(fr_fm, frameLayout, fr_ai);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * setContentView must come before showUi, because showUi's rendering writes to the bound
     * views.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_fm_home);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // The isRegistered check prevents registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy, so a destroyed fragment stops receiving
        // posts.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler writes to tv_fenlei and triggers a UI
     * rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyFmHomeType".equals(event.getMessage())) {//切换数据
            tv_fenlei.setText(event.getName());
            getAlbumIndexCategoryNew();
        }
    }

    /**
     * Has no thread mode, so it runs on whichever thread posted the String, e.g. "loginSuccess"
     * refetches the categories for the new token.
     */
    @Subscribe
    public void onEvent(String eventType) {
        if ("loginSuccess".equals(eventType)) {
            getAlbumIndexCategoryNew();
        } else if ("showIcon".equals(eventType)) {
            showIcon();
        }
    }

    /**
     * The cache is drawn first so tabs appear before the network answers; the fresh response then
     * rebuilds them.
     */
    private void showUi() {
        if (!"".equals(SpUtil.getFm()) && !SpUtil.getFm().isEmpty()) {
            getJsonData(SpUtil.getFm());
        }
        getAlbumIndexCategoryNew();
        getalbumupdatenum();
    }

    /**
     * Shows the playing icon when the audio player is playing and the idle icon otherwise. The
     * video view is consulted only when MusicServer.musicUtil is null. If the player it checks is
     * null, imageplay is left unchanged.
     */
    public void showIcon() {
        Integer icon = R.drawable.fmdingbuyinyue;
        Integer icon1 = R.mipmap.icon_bule_no_play;
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    Glide.with(getActivity()).load(icon)
                            .listener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still delivers the image
                                // to imageplay as usual.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(imageplay);
                } else {
                    Glide.with(getActivity()).load(icon1).into(imageplay);
                }
            }
        } else {
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    Glide.with(getActivity()).load(icon)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(imageplay);
                } else {
                    Glide.with(getActivity()).load(icon1).into(imageplay);
                }
            }
        }
        // Applied after each icon update, so every resume also resets the status bar to light
        // mode.
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    protected void onResumeLazy() {
        // Runs on every resume because playback can start or stop on other screens while this one
        // is hidden.
        showIcon();
        super.onResumeLazy();
    }

    /**
     * 首页fm分类
     */
    public void getAlbumIndexCategoryNew() {
        // Builds one of three JSON payloads: with "lid" when a category id is stored, with only
        // "subjectid" when a subject is stored, else just signcode, key and token.
        if (!SpUtil.getfName().isEmpty()) {
            tv_fenlei.setText(SpUtil.getfName());
        }

        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            if (!SpUtil.getFId().isEmpty()) {//分类内容
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                        "\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"lid\":\"" + SpUtil.getFId() + "\"}";
            } else {//分类
                if (!SpUtil.getSubjectId().isEmpty()) {
                    data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\"," +
                            "\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else {
                    data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                            "\"token\":\"" + User.getToken(getActivity()) + "\"}";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON goes out encrypted in a single form field. If building it threw, data is
        // still null here.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexCategoryNew(map), new IResponseListener<GetIndexCategoryNewBean>() {
            @Override
            public void onSuccess(GetIndexCategoryNewBean jsonObject) {
                // The bean is turned back into JSON so the cache and the live response share one
                // rendering path.
                String json = new Gson().toJson(jsonObject);
                SpUtil.setFm(json);
                getJsonData(json);
            }

            @Override
            public void onFail(OkHttpException e) {
                // An error code of "-1" suppresses the toast; either way the cached JSON, if any,
                // is drawn.
                if (!e.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                }
                if (!"".equals(SpUtil.getFm()) && !SpUtil.getFm().isEmpty()) {
                    getJsonData(SpUtil.getFm());
                }
            }
        }, true);
    }

    /**
     * 更新fm
     */
    public void getalbumupdatenum() {
        // Sends the stored timestamp and, on success, replaces it with the current second
        // timestamp, so the next call asks only for items added since now.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            if (StringUtils.isEmpty(String.valueOf(SpUtil.getFmtime()))) {
                long time = TimeUtils.getTimesmorning();
                SpUtil.setFmTime(time);
            }
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"time\":\"" + SpUtil.getFmtime() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getalbumupdatenum(map), new IResponseListener<Getalbumupdatenum>() {
            @Override
            public void onSuccess(Getalbumupdatenum jsonObject) {
                Date date = new Date();
                long timesmorning = TimeUtils.getSecondTimestampTwo(date);
                SpUtil.setFmTime(timesmorning);
                // The count comes back as a string, e.g. "3" shows "已为你更新3条内容" and "0" shows
                // nothing.
                if (!"0".equals(jsonObject.getData())) {
                    ToastUtil.show(getActivity(), "已为你更新" + jsonObject.getData() + "条内容");
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (!e.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                }
            }
        });
    }

    /**
     * 数据处理
     *
     * @param response
     */
    private void getJsonData(String response) {
        // Pages are built only when the code is "10000"; other codes toast the message. Any
        // exception, such as bad JSON or a missing data block, is printed and leaves the current
        // views as they are.
        try {
            bean = new Gson().fromJson(response, GetIndexCategoryNewBean.class);
            String code = bean.getCode();
            if ("10000".equals(code)) {
                if (tv_fenlei != null) {
                    tv_fenlei.setText(bean.getData().getName());//fm分类名称
                }

                // An empty list shows the error layout (ll_erro) instead of the pager.
                if (bean.getData().getList().size() > 0) {
                    ll_erro.setVisibility(View.GONE);
                    viewpage.setVisibility(View.VISIBLE);
                    List<String> titles = new ArrayList<>();
                    // Clearing first keeps repeated renders (cache, then network) from appending a
                    // second set of pages.
                    fragmentArrayList.clear();
                    titles.clear();
                    for (GetIndexCategoryNewBean.DataBean.ListBean resultBean : bean.getData().getList()) {
                        int assigntype = resultBean.getAssigntype();
                        // assigntype 2 gives FmNewUpdateFragment and 3 gives
                        // FmBegSubtitileFragment; 1 and any other value give FmNewFragment. Each
                        // page receives the entry's id and true.
                        switch (assigntype) {
                            case 1:
                                fragmentArrayList.add(FmNewFragment.newInstance(resultBean.getId(), true));//初始化fm列表
                                break;
                            case 2:
                                fragmentArrayList.add(FmNewUpdateFragment.newInstance(resultBean.getId(), true));//初始化fm列表
                                break;
                            case 3:
                                fragmentArrayList.add(FmBegSubtitileFragment.newInstance(resultBean.getId(), true));//初始化fm列表
                                break;
                            default:
                                fragmentArrayList.add(FmNewFragment.newInstance(resultBean.getId(), true));//初始化fm列表
                                break;
                        }
                        titles.add(resultBean.getName());
                        xTablayout.addTab(xTablayout.newTab().setText(resultBean.getName()));
                    }

                    // The child fragment manager is used because the pages are nested inside this
                    // fragment.
                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, titles, getChildFragmentManager(), getActivity());
                    viewpage.setAdapter(tabFragmentAdapter);
                    xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                    // At least one tab exists here, since the list size was checked above.
                    xTablayout.getTabAt(0).select();
                    xTablayout.setupWithViewPager(viewpage);
                    tabFragmentAdapter.notifyDataSetChanged();
                } else {
                    ll_erro.setVisibility(View.VISIBLE);
                    viewpage.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * One handler for all bound clicks; views without a case (e.g. seachdata) do nothing.
     */
    @OnClick({R.id.cl_check_ai, R.id.cl_circle, R.id.seachdata, R.id.tv_fenlei, R.id.ll_search, R.id.historydata, R.id.imageplay, R.id.iv_resum, R.id.fenlei, R.id.seach_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the AI frame and hides the other two; the String post tells subscribers which
            // section is now visible.
            case R.id.cl_check_ai:
                fr_ai.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                fr_fm.setVisibility(View.GONE);
                EventBus.getDefault().post("check_ai");
                break;
            case R.id.cl_circle:
                fr_ai.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                fr_fm.setVisibility(View.GONE);
                EventBus.getDefault().post("check_cricle");
                break;
            case R.id.fenlei:
            case R.id.tv_fenlei:
                // Unlogged users go to phone login. The category picker is started from the
                // activity with request code 300, so its result arrives at the host activity, not
                // at this fragment.
                if (User.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), FmLanguageActivity.class);
                    getActivity().startActivityForResult(intent, 300);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.ll_search:
            case R.id.seach_data:
                // Needs a parsed bean and a current page that exists in its list; e.g. with 3
                // entries a current item of 3 does nothing.
                if (bean != null && viewpage.getCurrentItem() < bean.getData().getList().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subjectid", bean.getData().getSubjectid());
                    bundle.putString("id", bean.getData().getList().get(viewpage.getCurrentItem()).getId());
                    PassagewayHandler.jumpActivity(getActivity(), FmSearchNewActivity.class, bundle);
                }
                break;
            case R.id.historydata://历史
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), FmHistoryListActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.imageplay:
                // An empty stored key means nothing has been played yet. Resourcetype "1" opens
                // the audio player; any other value destroys the shared video view before opening
                // the video player.
                if (SpUtil.getKey().isEmpty()) {
                    Toast.makeText(getActivity(), "暂无音频播放，请添加", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", "-1");
                    bundle.putString("key", SpUtil.getKey());
                    if ("1".equals(SpUtil.getResourcetype())) {
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                    }
                }
                break;
            case R.id.iv_resum:
                // The retry view just reruns the category fetch, which redraws the pages or the
                // error layout.
                getAlbumIndexCategoryNew();
                break;
        }
    }
}
