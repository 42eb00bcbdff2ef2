/*
 * Runs the FM home screen: a scrollable tab strip over a ViewPager with one FmFragment page per
 * category, plus controls for playing, history, search and picking categories. When its lazy view
 * is created, it first builds tabs from the cached category JSON if there is any. It then asks the
 * server for fresh categories and for the count of updated albums, sending each request body as a
 * JSON string encrypted with KEY and IV under encode_mcaesdata. Fresh categories replace the cache
 * and rebuild the tabs, and a failed request falls back to the cache. EventBus messages reload the
 * categories or refresh the play icon, and the icon is also refreshed on every lazy resume.
 */
package com.cn.rendavan.fragments.fm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.Bean.Getalbumupdatenum;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmHistoryListActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmTypeActivity;
import com.cn.rendavan.activitys.fm.Search.FMSearchActivity;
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
import com.cn.rendavan.vo.fmvo.FmFenLeiVo;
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

public class FmHomeFragment extends BaseLazyFragment {
    @BindView(R.id.fenlei)
    ImageView fenlei;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    @BindView(R.id.ll_erro)
    LinearLayout ll_erro;
    @BindView(R.id.iv_resum)
    ImageView iv_resum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.imageplay)
    ImageView imageplay;
    @BindView(R.id.historydata)
    ImageView historydata;
    @BindView(R.id.seachdata)
    ImageView seachdata;
    @BindView(R.id.inputname)
    TextView inputname;
    /**
     * Child fragment manager, set in showUi. The tab adapter is built on it, so the category pages
     * are children of this fragment.
     */
    private FragmentManager fragmentManager;
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Category pages in tab order. They are cleared and refilled on each successful parse in
     * getJsonData.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private static final String TYPE = "type";
    /**
     * KEY and IV are passed together to AesEncryptionUtil.encrypt for both request bodies, so the
     * receiving side must use the same pair.
     */
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "0123456789ABCDEF";

    /**
     * 创建新实例
     *
     * @param lazyLoad 是否懒加载
     */
    public static FmHomeFragment newInstance(boolean lazyLoad) {
        // The flag is stored in the argument bundle under intent_boolean_lazyLoad; nothing in this
        // class reads it back.
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        FmHomeFragment fragment = new FmHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_fm_home);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // The check stops a recreated view from registering the same instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent message) {
        // Delivered on the main thread. Only the notifyFmHomeType message triggers a category
        // reload; other messages are ignored.
        if ("notifyFmHomeType".equals(message.getMessage())) {
            uplodimageindex();
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Plain string events. loginSuccess reloads the categories, because the request body
        // depends on login state, and showIcon refreshes the play button. Any other string is
        // ignored. No thread mode is given, so this handler runs on the posting thread.
        if ("loginSuccess".equals(event)) {
            uplodimageindex();
        } else if ("showIcon".equals(event)) {
            showIcon();
        }
    }


    private void showUi() {
        fragmentManager = getChildFragmentManager();
        // The cache is applied first so tabs appear before the network answers.
        if (!"".equals(SpUtil.getFm()) && !SpUtil.getFm().isEmpty()) {
            getJsonData(SpUtil.getFm());
        }
        // Both requests go out every time the view is created, and their callbacks can arrive in
        // either order.
        uplodimageindex();
        getalbumupdatenum();

    }

    /**
     * Chooses the play button image. If the music service's player object exists, its media player
     * decides: the fmdingbuyinyue drawable while playing, otherwise the no-play icon, and no
     * change if it has no media player yet. Only when that object is absent is the shared video
     * view checked in the same way. With neither present the icon stays as it is, and the status
     * bar is switched to light mode in every case.
     */
    public void showIcon() {
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    Glide.with(getActivity()).load(R.drawable.fmdingbuyinyue).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Both callbacks return false, so Glide still puts the result or the
                            // error into imageplay itself.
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
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    Glide.with(getActivity()).load(R.drawable.fmdingbuyinyue).listener(new RequestListener<Drawable>() {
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
                    Glide.with(getActivity()).load(R.mipmap.icon_bule_no_play).into(imageplay);
                }

            }

        }
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    protected void onResumeLazy() {
        // The icon is refreshed before the base resume logic runs, so coming back from a player
        // screen shows the current playing state.
        showIcon();
        super.onResumeLazy();
    }

    /**
     * Requests the recommended categories. The JSON body always carries signcode, the app key and
     * token. A logged-out user with a saved subject id also sends subjectid, so logged-in users
     * and logged-out users without a subject send the same fields.
     */
    public void uplodimageindex() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            if (User.isLogin(getActivity())) {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(getActivity()) + "\"," + "\"token\":\"" + User.getToken(getActivity()) + "\"}";
            } else {
                if (!SpUtil.getSubjectId().isEmpty()) {
                    // Example: logged out with a saved subject id of 12 gives
                    // {"signcode":…,"key":…,"subjectid":"12","token":…} before encryption.
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                            + User.getAppKey(getActivity()) + "\"," + "\"subjectid\":\"" + SpUtil.getSubjectId() + "\"," + "\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                            + User.getAppKey(getActivity()) + "\"," + "\"token\":\"" + User.getToken(getActivity()) + "\"}";

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String session = AesEncryptionUtil.encrypt(json, KEY, IV);
        // The encrypted body is the only form field, and the update-count request uses the same
        // field name.
        map.put("encode_mcaesdata", session);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().newindexrecommendcategory(map),
                new IResponseListener<FmFenLeiVo>() {
                    @Override
                    public void onSuccess(FmFenLeiVo fmFenLeiVo) {
                        Gson gson = new Gson();
                        // The parsed response is turned back into JSON so the cache holds the same
                        // form that getJsonData parses. The tabs are then rebuilt from it.
                        String json = gson.toJson(fmFenLeiVo);
                        SpUtil.setFm(json);
                        getJsonData(json);
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                        // On failure, the cached categories are applied again when present, so the
                        // screen keeps the last good tabs. With no cache, only the error toast
                        // appears.
                        if (!"".equals(SpUtil.getFm()) && !SpUtil.getFm().isEmpty()) {
                            getJsonData(SpUtil.getFm());
                        }
                    }
                });

    }

    /**
     * Asks how many albums changed since the stored time. If the stored time is empty, it is first
     * set to the start of today via getTimesmorning. On success the stored time moves to now, so
     * the next call counts only later updates.
     */
    public void getalbumupdatenum() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            if (StringUtils.isEmpty(String.valueOf(SpUtil.getFmtime()))) {
                SpUtil.setFmTime(TimeUtils.getTimesmorning());
            }
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"time\":\"" + SpUtil.getFmtime() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String session = AesEncryptionUtil.encrypt(json, KEY, IV);
        map.put("encode_mcaesdata", session);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getalbumupdatenum(map),
                new IResponseListener<Getalbumupdatenum>() {
                    @Override
                    public void onSuccess(Getalbumupdatenum fmFenLeiVo) {
                        SpUtil.setFmTime(TimeUtils.getSecondTimestampTwo(new Date()));
                        // A count of "0" shows nothing. Any other value, for example 3, shows a
                        // toast saying 3 items were updated.
                        if (!"0".equals(fmFenLeiVo.getData())) {
                            ToastUtil.show(getActivity(), "已为你更新" + fmFenLeiVo.getData() + "条内容");
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                    }
                });

    }


    /**
     * Builds the tabs from a category JSON string. Only code 10000 counts as success; any other
     * code shows the server's msg. A successful answer with an empty data list leaves the current
     * tabs and pages as they are. Parse or view errors are caught and only printed.
     */
    private void getJsonData(String fulishe) {
        try {
            Gson gson = new Gson();
            FmFenLeiVo mLevelClassify = gson.fromJson(fulishe, FmFenLeiVo.class);
            if ("10000".equals(mLevelClassify.getCode())) {
                if (mLevelClassify.getData().size() > 0) {
                    List<String> titleNames = new ArrayList<>();
                    fragmentArrayList.clear();
                    titleNames.clear();
                    for (FmFenLeiVo.DataBean data : mLevelClassify.getData()) {
                        // Each category becomes an FmFragment built from its catid with false as
                        // the second argument. Its viewname is used both as the adapter title and
                        // as the tab text.
                        fragmentArrayList.add(FmFragment.newInstance(data.getCatid(), false));
                        titleNames.add(data.getViewname());
                        xTablayout.addTab(xTablayout.newTab().setText(data.getViewname()));
                    }
                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, titleNames, fragmentManager, getActivity());
                    viewpage.setAdapter(tabFragmentAdapter);
                    xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                    // Tab 0 is selected before the strip is linked to the pager. getTabAt(0)
                    // exists here because the data list has at least one entry.
                    xTablayout.getTabAt(0).select();
                    xTablayout.setupWithViewPager(viewpage);
                    tabFragmentAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getActivity(), mLevelClassify.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_view, R.id.iv_resum, R.id.ll_search, R.id.imageplay, R.id.historydata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_view:
                // Picking categories needs a login. The picker is started from the activity with
                // request code 300, so its result reaches the activity's onActivityResult, not
                // this fragment's.
                if (User.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), FmTypeActivity.class);
                    getActivity().startActivityForResult(intent, 300);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.iv_resum:
                // Retry control: it sends the category request again.
                uplodimageindex();
                break;
            case R.id.ll_search:
                PassagewayHandler.jumpActivity(getActivity(), FMSearchActivity.class);
                break;
            case R.id.imageplay:
                // With no saved key, a toast asks the user to add audio and no screen opens.
                if (SpUtil.getKey().isEmpty()) {
                    Toast.makeText(getActivity(), "暂无音频播放，请添加", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    // Whichever player opens gets data "-1" and the saved key. A resourcetype of
                    // "1" picks the audio player; any other value picks the video player.
                    bundle.putString("data", "-1");
                    bundle.putString("key", SpUtil.getKey());
                    if ("1".equals(SpUtil.getResourcetype())) {
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            // When a shared video view already exists, it is destroyed before the
                            // video screen is opened.
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                    }
                }
                break;
            case R.id.historydata:
                // Like the category picker, history sends logged-out users to phone login instead.
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), FmHistoryListActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
        }
    }

}
