/*
 * Hosts a home screen with three switchable sections (AI spoken language, FM and circle) in
 * sibling frame containers, plus a tab pager whose pages are built from a category response. Lazy
 * view creation inflates the layout, makes the status bar translucent and installs the section
 * fragments; each lazy resume refreshes the play icon from whichever static player exists.
 * Category loading concatenates a JSON string, AES-encrypts it into one form field, sends it
 * through RetrofitClient, caches the successful response as JSON in SpUtil and parses it in
 * getJsonData, falling back to the cache on failure. Clicks toggle section visibility and post a
 * string on EventBus, or open login, search, history, language or player screens.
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

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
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

public class FmAiHomeNewFragment extends BaseLazyFragment {
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    @BindView(R.id.fenlei)
    ImageView fenlei;//分类
    @BindView(R.id.inputname)
    TextView inputname;
    @BindView(R.id.tv_fenlei)
    TextView tv_fenlei;
    @BindView(R.id.imageplay)
    ImageView imageplay;//播放控件图标
    @BindView(R.id.historydata)
    ImageView historydata;//历史
    @BindView(R.id.viewpage)
            HomeViewPaper viewpage;
    @BindView(R.id.xTablayout)//选项卡布局
            XTabLayout xTablayout;
    @BindView(R.id.seachdata)
    ImageView seachdata;
    @BindView(R.id.seach_data)
    ImageView seach_data;
    @BindView(R.id.iv_resum)
    ImageView iv_resum;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_erro)
    LinearLayout ll_erro;
    /**
     * Pages for viewpage, cleared and refilled on each successful parse and handed to the adapter
     * in the same order as the tab titles.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Last parsed category response; it stays null until getJsonData first runs, and the search
     * click does nothing while it is null.
     */
    GetIndexCategoryNewBean bean;
    @BindView(R.id.cl_check_ai)
    ConstraintLayout cl_check_ai;
    @BindView(R.id.tv_check_fm)
    TextView tv_check_fm;
    @BindView(R.id.tv_check_circle)
    TextView tv_check_circle;
    @BindView(R.id.cl_circle)
    ConstraintLayout cl_circle;
    @BindView(R.id.fl_ai_oral_language)
    FrameLayout fl_ai_oral_language;
    @BindView(R.id.fl_cricle)
    FrameLayout fl_cricle;
    @BindView(R.id.fl_fm)
    FrameLayout fl_fm;
    /**
     * Stores the lazy-load flag in the arguments under "intent_boolean_lazyLoad", so the flag is
     * only set when the fragment is created through this factory rather than the bare constructor.
     */
    public static FmAiHomeNewFragment newInstance(boolean isLazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        FmAiHomeNewFragment fragment = new FmAiHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout has to be set before showUi, because the replace calls target container ids
        // from it and pass its bound frame layouts to each section.
        setContentView(R.layout.fragment_fm_ai_home);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        showUi();
    }

    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Puts the three section fragments in through the activity's fragment manager, not the child
     * manager, replacing any from an earlier view. Each one gets all three containers so it can
     * switch sections itself.
     * commitAllowingStateLoss will not throw if state was already saved, but the transaction can
     * then be lost on restore.
     */
    private void showUi() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_ai_oral_language, AiHomeFragment.newInstance(fl_cricle, fl_fm, fl_ai_oral_language, true))
                .replace(R.id.fl_fm, FmHomeNewFragment.newInstance(fl_cricle, fl_fm, fl_ai_oral_language, true))
                .replace(R.id.fl_cricle, ShequHomeFragment.newInstance(fl_cricle, fl_fm, fl_ai_oral_language, true))
                .commitAllowingStateLoss();
    }

    /**
     * Audio playback takes priority: once MusicServer.musicUtil exists, the video player is never
     * checked, even when audio is paused. If musicUtil exists but has no media player, the icon is
     * left as it was.
     */
    public void showIcon() {
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    // Both listener callbacks return false, so Glide carries on with its default
                    // handling and still sets the drawable, or the error state, on imageplay.
                    Glide.with(getActivity()).load(R.drawable.fmdingbuyinyue).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imageplay);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.icon_bule_no_play).into(imageplay);
                }
            }
        } else {
            // Reached only when no music util exists; if videoView is also null, the icon is left
            // unchanged.
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    Glide.with(getActivity()).load(R.drawable.fmdingbuyinyue).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imageplay);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.icon_bule_no_play).into(imageplay);
                }
            }
        }
        // Light status bar mode is applied on every call, whichever branch ran.
        StatusBarUtil.setLightMode(getActivity());
    }


    @Override
    protected void onResumeLazy() {
        // Runs on each lazy resume, so returning from a player screen shows the current play
        // state.
        showIcon();
        super.onResumeLazy();
    }

    public void getAlbumIndexCategoryNew() {
        // Shows the stored category name straight away, before the request returns; getJsonData
        // overwrites it with the server name on success.
        if (!SpUtil.getfName().isEmpty()) {
            tv_fenlei.setText(SpUtil.getfName());
        }
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // Three payload shapes: with a stored FId it sends signcode, key, token, subjectid and
            // lid; with only a subject id it drops lid; with neither it sends signcode, key and
            // token. For example, an empty FId and subject id "5" gives
            // {"signcode":…,"key":…,"subjectid":"5","token":…}.
            if (!SpUtil.getFId().isEmpty()) {
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(getActivity())
                        + "\",\"token\":\""
                        + User.getToken(getActivity())
                        + "\",\"subjectid\":\""
                        + SpUtil.getSubjectId()
                        + "\",\"lid\":\""
                        + SpUtil.getFId()
                        + "\"}";
            } else {
                if (!SpUtil.getSubjectId().isEmpty()) {
                    data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                            + User.getAppKey(getActivity())
                            + "\",\"subjectid\":\""
                            + SpUtil.getSubjectId()
                            + "\",\"token\":\""
                            + User.getToken(getActivity())
                            + "\"}";
                } else {
                    data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                }
            }
        } catch (Exception e) {
            // A failure while building the payload is only printed; the request below is still
            // sent with whatever data holds.
            e.printStackTrace();
        }
        // The whole payload travels as a single encrypted form field named encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexCategoryNew(map), new IResponseListener<GetIndexCategoryNewBean>() {
            @Override
            public void onSuccess(GetIndexCategoryNewBean allCatListBean) {
                // The parsed bean is turned back into JSON so that fresh and cached responses go
                // through the same getJsonData path, and the cache always holds the latest good
                // response.
                String json = new Gson().toJson(allCatListBean);
                SpUtil.setFm(json);
                getJsonData(json);
            }

            @Override
            public void onFail(OkHttpException e) {
                // Error code "-1" is shown silently; any other code shows the server message in a
                // centred toast.
                if (!e.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                }
                // Falls back to the last cached response only when one exists, so an offline start
                // can still show the earlier categories.
                if (!"".equals(SpUtil.getFm()) && !SpUtil.getFm().isEmpty()) {
                    getJsonData(SpUtil.getFm());
                }
            }
        }, true);
    }


    public void getalbumupdatenum() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // If the stored time reads as empty, it is first seeded with
            // TimeUtils.getTimesmorning(), so the request always carries a time value.
            if (StringUtils.isEmpty(String.valueOf(SpUtil.getFmtime()))) {
                SpUtil.setFmTime(TimeUtils.getTimesmorning());
            }
            // This payload carries only the sign code and the stored time.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"time\":\"" + SpUtil.getFmtime() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getalbumupdatenum(map), new IResponseListener<Getalbumupdatenum>() {
            @Override
            public void onSuccess(Getalbumupdatenum allCatListBean) {
                // The stored time moves to now on success, so the next call counts updates from
                // this moment and not from the earlier time.
                SpUtil.setFmTime(TimeUtils.getSecondTimestampTwo(new Date()));
                // The count arrives as a string; "0" shows nothing, while "3", for example, shows
                // a toast reporting 3 updated items.
                if (!"0".equals(allCatListBean.getData())) {
                    ToastUtil.show(getActivity(), "已为你更新" + allCatListBean.getData() + "条内容");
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

    private void getJsonData(String jsonstr) {
        try {
            // Any parse failure or null field below, including a null bean from empty input, is
            // caught and printed, and the views are left as they were.
            bean = new Gson().fromJson(jsonstr, GetIndexCategoryNewBean.class);
            // Only code "10000" counts as success; any other code shows the server's msg in a
            // toast.
            if ("10000".equals(bean.getCode())) {
                // tv_fenlei is null-checked here, but the other views below are used without a
                // check.
                if (tv_fenlei != null)
                    tv_fenlei.setText(bean.getData().getName());
                // An empty list shows the ll_erro layout and hides the pager instead of building
                // tabs.
                if (bean.getData().getList().size() > 0) {
                    ll_erro.setVisibility(View.GONE);
                    viewpage.setVisibility(View.VISIBLE);
                    List<String> titles = new ArrayList<>();
                    // Clearing first stops a repeated load, such as the iv_resum retry, from
                    // appending a second set of pages.
                    fragmentArrayList.clear();
                    titles.clear();
                    for (GetIndexCategoryNewBean.DataBean.ListBean listBean : bean.getData().getList()) {
                        // assigntype picks the page fragment: 1 gives FmNewFragment, 2 gives
                        // FmNewUpdateFragment, 3 gives FmBegSubtitileFragment, and any other value
                        // falls back to FmNewFragment. Each page gets the category id.
                        switch (listBean.getAssigntype()) {
                            case 1:
                                fragmentArrayList.add(FmNewFragment.newInstance(listBean.getId(), true));
                                break;
                            case 2:
                                fragmentArrayList.add(FmNewUpdateFragment.newInstance(listBean.getId(), true));
                                break;
                            case 3:
                                fragmentArrayList.add(FmBegSubtitileFragment.newInstance(listBean.getId(), true));
                                break;
                            default:
                                fragmentArrayList.add(FmNewFragment.newInstance(listBean.getId(), true));
                                break;
                        }
                        // The title is added in the same loop step as the page, so title i always
                        // belongs to page i.
                        titles.add(listBean.getName());
                        xTablayout.addTab(xTablayout.newTab().setText(listBean.getName()));
                    }
                    // Pages are managed by the child fragment manager, unlike the section
                    // fragments in showUi, which go through the activity's manager.
                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, titles, getChildFragmentManager(), getActivity());
                    viewpage.setAdapter(tabFragmentAdapter);
                    // Scrollable mode lets any number of categories fit, since the tab count
                    // depends on the response.
                    xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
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

    @OnClick({R.id.fenlei, R.id.tv_fenlei, R.id.historydata,
            R.id.imageplay, R.id.seachdata, R.id.seach_data, R.id.ll_search, R.id.iv_resum, R.id.cl_check_ai, R.id.cl_circle, R.id.fl_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each section case shows its own container, hides the other two and posts a plain
            // string on EventBus, so subscribers can tell which section is now visible.
            case R.id.cl_check_ai:
                //AI口语
                fl_ai_oral_language.setVisibility(View.VISIBLE);
                fl_cricle.setVisibility(View.GONE);
                fl_fm.setVisibility(View.GONE);
                EventBus.getDefault().post("check_ai");
                break;
            case R.id.cl_circle:
                //圈子
                fl_ai_oral_language.setVisibility(View.GONE);
                fl_cricle.setVisibility(View.VISIBLE);
                fl_fm.setVisibility(View.GONE);
                EventBus.getDefault().post("check_cricle");
                break;
            // Here the click target is the fl_fm container itself, while the other two sections
            // switch through separate constraint layouts.
            case R.id.fl_fm:
                fl_fm.setVisibility(View.VISIBLE);
                fl_ai_oral_language.setVisibility(View.GONE);
                fl_cricle.setVisibility(View.GONE);
                EventBus.getDefault().post("check_fm");
                break;
            case R.id.fenlei:
            case R.id.tv_fenlei:
                //fenlei
                if (User.isLogin(getActivity())) {
                    Intent it = new Intent(getActivity(), FmLanguageActivity.class);
                    getActivity().startActivityForResult(it, 300);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.seach_data:
            case R.id.ll_search:
                // The search uses the category under the current pager position, for example
                // getCurrentItem() of 2 sends list.get(2).getId() together with the subject id.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subjectid", bean.getData().getSubjectid());
                    bundle.putString("id", bean.getData().getList().get(viewpage.getCurrentItem()).getId());
                    PassagewayHandler.jumpActivity(getActivity(), FmSearchNewActivity.class, bundle);
                }
                break;
            case R.id.iv_resum:
                // Reloads the categories, which also re-reads the cache if the request fails
                // again.
                getAlbumIndexCategoryNew();
                break;
            case R.id.historydata:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), FmHistoryListActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.imageplay:
                // An empty stored key means nothing has been played yet, so only a toast is shown.
                if (SpUtil.getKey().isEmpty()) {
                    Toast.makeText(getActivity(), "暂无音频播放，请添加", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", "-1");
                    bundle.putString("key", SpUtil.getKey());
                    // Resource type "1" opens the audio player; any other type opens the video
                    // player, after first destroying any existing static video view. Both receive
                    // data "-1" and the stored key.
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
        }
    }
}
