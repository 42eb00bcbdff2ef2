/*
 * Runs one category tab of the home screen. It fetches a paged, encrypted recommendation payload
 * for categoryid, caches the raw JSON per category, and fills a banner carousel, two grids of
 * entry tiles and a vertical content list from it. The banner and grids sit in a header view that
 * initUI inflates and adds to the content adapter, so everything scrolls as one list. The fields
 * page, pageNum and contentlistBeans are shared by the first load, pull-to-refresh and load-more,
 * and each successful response overwrites them. Three switch dispatchers turn a server type code
 * into a tab switch, a network check or an activity launch, while scroll state goes out and comes
 * back in as EventBus events.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.HomeScrollEvent;
import com.cn.rendavan.Bean.ImageHomeBannerEntry;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeAreapartlistAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.adapter.HomeImageNewTypeAdapter;
import com.cn.rendavan.home.adapter.HomeRecycleviewNewAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.refresh.view.CustomLoadMoreView;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.google.gson.Gson;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the content adapter's homeCallBack, so rows inside the list can ask for a main-tab
 * switch through getHomeCallBack, which goes through the same toFragment path as the tiles.
 */
public class HomeNewFragment extends BaseLazyFragment implements HomeRecycleviewNewAdapter.homeCallBack {
    BannerView convenientBanner;
    HomeAreapartlistAdapter homeAreapartlistAdapter;
    RecyclerView recyclerviewAd;
    RecyclerView mScrollRecyclerView;
    PointIndicatorView indicatorView;
    HomeImageNewTypeAdapter homeImageTypeAdapter;
    /**
     * Banner list from the last response whose banner list was not empty. setBannerOnClick indexes
     * it by carousel position, so its order has to match the entries built by
     * getImageBannerEntries. getJsonData replaces it only when the new banner list has items;
     * otherwise it keeps the earlier banners.
     */
    List<GetIndexRecommendContentBean.DataBean.BannerlistBean> advsBeans = new ArrayList<>();
    RecyclerView recycleView;
    LinearLayout llview;
    HomeRecycleviewNewAdapter homeRecycleviewAdapter;
    /**
     * Set to true when load-more reaches the last page. Cleared whenever a first-page load starts,
     * from resume, refresh or a multi-window change.
     */
    private boolean isloadmore;
    private View footView;
    private View homeRecycleView;
    /**
     * Sent as categoryid in every list request and used as the key for the cached JSON in SpUtil.
     * Only the one-argument constructor sets it; the no-argument constructor leaves it null, which
     * is then concatenated into the payload as the text null.
     */
    String categoryid;
    /**
     * 1-based number of the page last requested or reported by the server. load-more increments it
     * before building a request and decrements it again on any failure, so a failed page is asked
     * for again on the next attempt.
     */
    int page = 1;
    /**
     * Total page count (pagesum) from the last successful response. Load-more stops once page is
     * equal to or above it, and getJsonData installs the load-more listener only when it exceeds
     * 1.
     */
    private int pageNum = 1;
    /**
     * Every content row loaded so far. A first-page load clears and refills it, and each load-more
     * appends to it. The adapter receives the whole list through setDataList, separately from the
     * rows it displays.
     */
    private List<GetIndexRecommendContentBean.DataBean.ContentlistBean> contentlistBeans = new ArrayList<>();
    /**
     * Becomes true at the first lazy resume, so the automatic first fetch happens once. The
     * multi-window handler refetches only when it is already true, meaning data had been requested
     * before the adapters were rebuilt.
     */
    private boolean isData;
    private boolean isNextFragment;
    RelativeLayout rlBanner;
    HorizontalScrollView hs;
    XRefreshView xRefreshView;
    /**
     * Latches that let the idle-scroll listener post "go_down" or "is_home_top" only once per
     * change of side. speed() clears both on "is_Hometop" or "is_home_newPage", and so does any
     * scroll callback with dy 0.
     */
    private boolean is_go_top;
    private boolean is_go_down;
    private Disposable verifyDispose;
    private Disposable getTokenDisposable;
    private Disposable liveDetailDisposable;
    /**
     * Tile last tapped in the two-column grid. Its click listener sets it just before calling
     * getJumpIntent, which reads it from here instead of taking it as an argument.
     */
    GetIndexRecommendContentBean.DataBean.AreapartlistBean bean;

    /**
     * The only way categoryid gets a value. newInstance calls this constructor and puts just the
     * lazy-load flag into the arguments Bundle.
     */
    public HomeNewFragment(String categoryid){
        this.categoryid=categoryid;
    }

    public HomeNewFragment() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void speed(String message) {
        if ("go_to_Hometop".equals(message)) {
            recycleView.scrollToPosition(0);
        } else if ("is_Hometop".equals(message) || "is_home_newPage".equals(message)) {
            is_go_down = false;
            is_go_top = false;
        }
        LogUtil.e("======================111111111111111111111111" + message);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // setContentView has to come before initUI, because initUI looks up the refresh container
        // and the list by id in this layout.
        setContentView(R.layout.fragment_home);
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // lazy create from failing. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtil.e("onCreateViewLazy=========================");
        initUI();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        if (homeRecycleviewAdapter.mediaPlayer != null && homeRecycleviewAdapter.mediaPlayer.isPlaying()) {
            homeRecycleviewAdapter.mediaPlayer.stop();
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        LogUtil.e("onPauseLazy=========================");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ReleasePlayer();
        EventBus.getDefault().unregister(this);
        if (homeRecycleviewAdapter != null) {
            if (homeRecycleviewAdapter.mSocket != null) {
                // 断开 socket io
                homeRecycleviewAdapter.mSocket.disconnect();
                // 关闭
                homeRecycleviewAdapter.mSocket.close();
            }
            if (homeRecycleviewAdapter.mHandler != null) {
                // Passing null removes every pending callback and message of that handler. Nulling
                // the field afterwards tells any later check in the adapter that the handler is
                // gone.
                homeRecycleviewAdapter.mHandler.removeCallbacksAndMessages(null);
                homeRecycleviewAdapter.mHandler = null;
            }

        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // isAdded guards against a resume while the fragment is not attached, when getActivity
        // would return null. isData becomes true before the request, so later resumes do not
        // refetch; after the first load, pull-to-refresh is the way to reload.
        if (isAdded()) {
                if (!isData) {
                    LogUtil.e("我从哪里来onResumeLazy=============2");
                    isData = true;
                    page=1;
                    isloadmore = false;
                    getIndexRecommendContentNew();
                }

        }
    }

    /**
     * MediaPlayer teardown in this order: stop playback, detach the completion and prepared
     * listeners so none fires during teardown, reset to the idle state, release the native
     * resources, then null the field. The other stop calls in this class check the field for null,
     * so they skip a released player.
     */
    private void ReleasePlayer() {
        if (homeRecycleviewAdapter != null) {
            if (homeRecycleviewAdapter.mediaPlayer != null) {
                homeRecycleviewAdapter.mediaPlayer.stop();
                homeRecycleviewAdapter.mediaPlayer.setOnCompletionListener(null);
                homeRecycleviewAdapter.mediaPlayer.setOnPreparedListener(null);
                homeRecycleviewAdapter.mediaPlayer.reset();
                homeRecycleviewAdapter.mediaPlayer.release();
                homeRecycleviewAdapter.mediaPlayer = null;
            }
        }
    }


    /**
     * Builds a tab for one category. The lazy-load flag goes into the arguments under
     * "intent_boolean_lazyLoad", while the category id is kept only in the field set by the
     * constructor.
     */
    public static HomeNewFragment newInstance(String categoryid,boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        HomeNewFragment fragment = new HomeNewFragment(categoryid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        //进入或退出分屏模式时会回调
        SpUtil.setIsInMulti(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            LogUtil.e("已进入分屏模式================");
            if (recycleView != null) {
                // initUI adds a new scroll listener and a new detach listener to the same
                // RecyclerView every time. Clearing them here keeps each EventBus post and each
                // player stop from firing more than once.
                recycleView.clearOnScrollListeners();
                recycleView.clearOnChildAttachStateChangeListeners();
            }
            initUI();
            if (isData) {
                page = 1;
                isloadmore = false;
                getIndexRecommendContentNew();
            }
        } else {
            LogUtil.e("未进入分屏模式================");
        }
    }

    /**
     * Builds the whole screen. It finds the refresh container and the list, inflates the header
     * (banner, type grid, two-column grid), picks layout managers by orientation, and wires the
     * three click dispatchers. It then creates the content adapter with the header and an empty
     * view, and installs the refresh, scroll and child-detach listeners. Each call creates new
     * adapters, so whatever was shown before has to be fetched again.
     */
    private void initUI() {

        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recycleView = (RecyclerView) findViewById(R.id.recyclerview);
        llview = (LinearLayout) findViewById(R.id.llview);
        footView = getActivity().getLayoutInflater().inflate(R.layout.home_foot, null);
        // The header is inflated without a parent, so it gets no layout params from the inflater.
        // Full width and content height are set here explicitly before it is added as the adapter
        // header.
        homeRecycleView = getActivity().getLayoutInflater().inflate(R.layout.hand_home_new_image, null);
        homeRecycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hs = homeRecycleView.findViewById(R.id.hs);
        indicatorView = homeRecycleView.findViewById(R.id.indicatorview);
        recyclerviewAd = homeRecycleView.findViewById(R.id.recyclerviewAd);
        mScrollRecyclerView = homeRecycleView.findViewById(R.id.recyclerviewType);
        convenientBanner = homeRecycleView.findViewById(R.id.convenientBanner);
        rlBanner = homeRecycleView.findViewById(R.id.rlBanner);
        // Pages the carousel every 3000 ms. The decelerate multiple of 4 is passed straight to
        // BannerView and slows its paging animation.
        convenientBanner.setPagingIntervalTime(3000);
        convenientBanner.setDecelerateMultiple(4);
        convenientBanner.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry bannerEntry, int position) {
                // The carousel reports the clicked page position. That position indexes advsBeans
                // directly, because getImageBannerEntries builds one entry per banner in the same
                // order.
                setBannerOnClick(position);
            }
        });
        // 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the banner is sized from the
        // screen height. For a height of 1080 px it becomes 1080 wide and (int)(1080*0.5*0.6) =
        // 324 tall, and the neighbour-page peek is (int)(1080*0.2)/2 = 108 px. getJsonData later
        // replaces these params once the first banner bitmap has loaded.
        if (getResources().getConfiguration().orientation == 2) {
            int mScreenHeight = RendaVanApplication.getInstance().getFormatter().getScreenHeight(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenHeight, (int) (mScreenHeight * 0.5 * 0.6));
            rlBanner.setLayoutParams(params);
            if (SpUtil.isInMulti()) {
                // In a landscape split screen the type grid keeps the 3 columns used in portrait;
                // in full-screen landscape it spreads to 6.
                mScrollRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 3));
            } else {
                mScrollRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 6));
            }
            convenientBanner.setShowLeftAndRightPage((int) (mScreenHeight * 0.2) / 2, true);
        } else {
            // Portrait uses 3 columns and no side-page peek, so each banner page fills the width.
            mScrollRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 3));
            convenientBanner.setShowLeftAndRightPage(0, true);
        }
        homeImageTypeAdapter = new HomeImageNewTypeAdapter(getActivity());
        mScrollRecyclerView.setAdapter(homeImageTypeAdapter);
        homeImageTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                GetIndexRecommendContentBean.DataBean.ArealistBean item = (GetIndexRecommendContentBean.DataBean.ArealistBean) adapter.getItem(position);
                switch (item.getType()) {
                    case 1:
                        toFragment(0);
                        break;
                    case 2:
                        toFragment(2);
                        break;
                    case 3:
                        toFragment(1);
                        break;
                    case 4:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getParam().getParamid());
                        bundle1.putString("name", item.getName());
                        // For type 4 the assigntype picks the landing screen. 1, 2, 3, 4 and 6
                        // each open a different home sub-page with id and name. Any other
                        // assigntype, 5 included, ignores the tap.
                        switch (item.getAssigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle1);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle1);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle1);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle1);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class, bundle1);
                                break;
                            default:
                                break;
                        }
                        break;

                    case 5:
                        // For type 5 the content type picks a more-list. 8 and 15 go to the album
                        // list and 10 and 16 to the audio list, both with the string "type" "0". 9
                        // goes to the host list. Anything else opens the generic list, where
                        // "type" holds the content type as an int.
                        switch (item.getContenttype()) {
                            case 8:
                            case 15:
                                bundle.putString("albumid", item.getParam().getParamid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                                break;
                            case 16:
                                bundle.putString("albumid", item.getParam().getParamid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                break;
                            case 10:
                                bundle.putString("albumid", item.getParam().getParamid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                break;
                            case 9:
                                bundle.putString("albumid", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                break;
                            default:
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("name", item.getName());
                                bundle.putInt("type", item.getContenttype());
                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                break;
                        }
                        break;
                    case 7:
                        bundle.putString("title", item.getName());
                        bundle.putString("courseId", item.getParam().getParamid());
                        bundle.putString("image", item.getImage());
                        PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);
                        break;
                    case 8:
                        // JingPinKeChengActivity builds its own intent in portrait play mode from
                        // the course id. The bundle with title, course id and image is merged into
                        // it, and isVlmsOnline is forced to false.
                        Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, item.getParam().getParamid());
                        bundle.putString("title", item.getName());
                        bundle.putString("courseId", item.getParam().getParamid());
                        bundle.putString("image", item.getImage());
                        intent.putExtras(bundle);
                        intent.putExtra("isVlmsOnline", false);
                        startActivity(intent);
                        break;
                    case 9:
                        // Returns early on a repeated tap within ToastUtil's fast-click window, so
                        // a double tap sends only one live-room check request.
                        if (ToastUtil.isFastClickOne()) return;
                        checkliveroom(item.getParam().getParamid());
                        break;
                    case 10:
                        // Screens that need an account send a logged-out user to phone login
                        // instead. The original tap is not replayed after login.
                        if (User.isLogin(getActivity())) {
                            bundle.putString("type", item.getParam().getParamid());
                            bundle.putString("jumptype", "0");
                            bundle.putString("showstatus", "0");
                            PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 11:
                        Intent intent2 = new Intent(getActivity(), PackegListActivity.class);
                        intent2.putExtra("name", item.getName());
                        intent2.putExtra("did", item.getParam().getParamid());
                        intent2.putExtra("image", item.getImage());
                        intent2.putExtra("package", "0");
                        startActivity(intent2);
                        break;
                    case 12:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                        break;

                    case 13:
                        bundle.putString("zhuboid", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                        break;
                    case 14:
                        bundle.putString(MoreBlockListActivity.ID_KEY, item.getParam().getParamid());
                        bundle.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                        bundle.putString("titleshoworhide", "1");
                        bundle.putString("status", "-1");
                        bundle.putString("code", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);
                        break;
                    case 15:
                        bundle.putString("id", item.getParam().getParamid());
                        bundle.putString("name", item.getName());
                        PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);
                        break;
                    case 16:
                        Intent intent3 = new Intent(getActivity(), TiKuActivity.class);
                        intent3.putExtra("name", item.getName());
                        intent3.putExtra("id", item.getParam().getParamid());
                        startActivity(intent3);
                        break;
                    case 17:
                    case 37:
                        bundle.putString("lantype", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                        break;
                    case 18:
                        Intent intent4 = new Intent(getActivity(), WordAddBookActivity.class);
                        intent4.putExtra("tanchubiaoshi", "11110");
                        intent4.putExtra("languageId", item.getParam().getParamid());
                        startActivity(intent4);
                        break;
                    case 19:
                        Intent intent5 = new Intent(getActivity(), WebContentActivity.class);
                        intent5.putExtra("title", "资讯内页");
                        intent5.putExtra("URL", item.getParam().getParamid());
                        startActivity(intent5);
                        break;
                    case 20:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("kid", item.getParam().getParamid());
                            bundle.putString("title", item.getTkparamBean().getName());
                            bundle.putString("youxiaoqi", item.getTkparamBean().getGoldlimittime());
                            bundle.putString("goldneed", item.getTkparamBean().getGoldnum());
                            bundle.putInt("isdolx", 0);
                            bundle.putInt("tag", 1);
                            // The paper counts as free ("0") only when viplook, limi and free are
                            // all 0. Any non-zero flag marks it "1".
                            if (item.getTkparamBean().getViplook() == 0 && item.getTkparamBean().getLimi() == 0 && item.getTkparamBean().getFree() == 0) {
                                bundle.putString("isfree", "0");
                            } else {
                                bundle.putString("isfree", "1");
                            }
                            // The paper id also goes into the application-wide static shuatitimuid
                            // before either paper screen opens. SpUtil.isFirstPage then picks
                            // PaperFirstActivity or PaperActivity.
                            RendaVanApplication.shuatitimuid = item.getParam().getParamid();
                            if (SpUtil.isFirstPage()) {
                                PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 21:
                        if (User.isLogin(getActivity())) {
                            // Access to a word book is decided by the server, so this path goes
                            // through checkworkbook with the book's type, purchase flag and gold
                            // price rather than opening the book directly.
                            checkworkbook(item.getParam().getParamid(), item.getWordparamBean().getType(), item.getWordparamBean().getBuy(), item.getWordparamBean().getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 22:
                        if (User.isLogin(getActivity())) {
                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 25:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                        break;
                    case 26:
                        bundle.putString("id", item.getParam().getParamid());
                        bundle.putString("tagId", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                        break;
                    case 27:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                        break;
                    case 28:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                        break;
                    case 29:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                        break;
                    case 30:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                        break;
                    case 31:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                        break;
                    case 32:
                        PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);
                        break;
                    case 33:
                        bundle.putString("id", item.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                        break;
                    case 34:
                        if (User.isLogin(getActivity())) {
                            // Types 34, 35 and 44 take the page URL from different nested params:
                            // punchclassparam.url, practice_param.link and
                            // postgraduate_param.link. Type 36 uses paramid itself as the URL.
                            bundle.putString("url", item.getPunchclassparam().getUrl());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 35:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("url", item.getPractice_param().getLink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 36:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("url", item.getParam().getParamid());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 39:
                        bundle.putInt("type_view", 1);
                        // Opens the daily drill with type_view 1, the sentence param as word_id
                        // and an empty skip id.
                        bundle.putString("word_id", item.getSentenceparam());
                        bundle.putString("Sentence_skip_id", "");
                        PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                        break;
                    case 41: // 系统课进入内容页面
                        if (User.isLogin(getActivity())) {
                            // A system course first asks the server whether it has been bought.
                            // checkSystemCourseOrderBuy then opens either the video page or the
                            // order detail page.
                            checkSystemCourseOrderBuy(item.getParam().getParamid(), item.getName(), item.getImage());
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 42:  // 进入小程序
                        // Uses the WeChat open SDK. It creates an API handle for the configured
                        // app id and sends a request to launch the mini program with the given
                        // original id, an empty path and the release build type. The result is not
                        // checked here.
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        break;
                    case 43:
                        PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                        break;
                    case 44:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("url", item.getPostgraduate_param().getLink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 45:// 进入飞一样的西班牙语（一般课程列表）
                        // Reopens MainActivity with the tab index under the key "tabPostion" (4
                        // here, 1 for type 46). This differs from toFragment, which switches the
                        // ViewPager of the current MainActivity.
                        bundle.putInt("tabPostion", 4);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                        break;
                    case 46:// 进入考级考证（考证页面）
                        bundle.putInt("tabPostion", 1);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        // Two-column grid of area tiles. Its taps are routed by getJumpIntent through the bean
        // field.
        recyclerviewAd.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        homeAreapartlistAdapter = new HomeAreapartlistAdapter(getActivity());
        recyclerviewAd.setAdapter(homeAreapartlistAdapter);
        homeAreapartlistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bean = (GetIndexRecommendContentBean.DataBean.AreapartlistBean) adapter.getItem(position);
                getJumpIntent(getActivity());
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // If the layout has no list view, the content adapter and every listener below are skipped
        // and only a log line is written. Methods that use homeRecycleviewAdapter then find it
        // null.
        if (recycleView != null) {
            recycleView.setLayoutManager(linearLayoutManager);
            homeRecycleviewAdapter = new HomeRecycleviewNewAdapter(getActivity());
            // The empty view is set first and the header is added before setAdapter, so position 0
            // of the list is the header. "go_to_Hometop" depends on this to scroll back to the
            // banner.
            homeRecycleviewAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_home, null));
            homeRecycleviewAdapter.setHomeCallBack(this);
            homeRecycleviewAdapter.addHeaderView(homeRecycleView);
            recycleView.setAdapter(homeRecycleviewAdapter);
            homeRecycleviewAdapter.setLoadMoreView(new CustomLoadMoreView());
            // 设置刷新header
            CustomGifHeader header = new CustomGifHeader(getActivity());

//		 如果你不想让下拉刷新，请设置false，默认true
            xRefreshView.setPullRefreshEnable(true);
            xRefreshView.setCustomHeaderView(header);
//		 设置Listview/RecyclerView中滚动到底部时，是否自动加载更多
            xRefreshView.setAutoLoadMore(false);

            xRefreshView.setPinnedTime(1000);
//		 设置是否可以被子类拦截事件
            xRefreshView.setMoveForHorizontal(true);
            // Horizontal moves may be passed through, so the carousel and horizontal children
            // still take sideways drags inside the refresh container.
            xRefreshView.setPullLoadEnable(false);
            xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {


                @Override
                public void onRefresh(boolean isPullDown) {
                    // Waits 2000 ms, then resets paging to page 1, clears the adapter's isSocket
                    // flag and refetches. The refresh header stays until the request's callback
                    // calls stopRefresh.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            page = 1;
                            isloadmore = false;
                            homeRecycleviewAdapter.isSocket = false;
                            LogUtil.e("我从哪里来=============1");
                            getIndexRecommendContentNew();
                        }
                    }, 2000);

                }

                @Override
                public void onLoadMore(boolean isSilence) {
                    // Fetches nothing. It only ends the library's own load-more state after 2000
                    // ms, in case it was started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            xRefreshView.stopLoadMore();
                        }
                    }, 2000);

                }

                @Override
                public void onRelease(float direction) {
                    super.onRelease(direction);
                    if (direction > 0) {
                        Toast.makeText(getActivity(), "下拉", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "上拉", Toast.LENGTH_SHORT).show();
                    }
                }

            });


            recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 如果此时没有任何滚动了
                    if (newState == 0) {
                        LogUtil.e(getScollYDistance(recycleView) + "ScollYdef===============================");
                        EventBus.getDefault().post(new HomeScrollEvent(getScollYDistance(recycleView), newState));
                        if (getScollYDistance(recycleView) > 2500) {
                            if (!is_go_down) {
                                is_go_down = true;
                                is_go_top = false;
                                EventBus.getDefault().post("go_down");
                            }
                        } else {
                            if (!is_go_top) {
                                is_go_top = true;
                                is_go_down = false;
                                EventBus.getDefault().post("is_home_top");
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Each scroll step broadcasts its dy. RecyclerView also calls this with dy 0
                    // after a layout pass, and that clears both latches so the next idle posts
                    // again.
                    EventBus.getDefault().post(new HomeScrollEvent(dy));
                    LogUtil.e(dy + "dydef===============================");
                    if (dy == 0) {
                        is_go_top = false;
                        is_go_down = false;
                    }

                }
            });

            recycleView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // Only rows containing R.id.rrlayout trigger this. When such a row leaves the
                    // window, the shared player is stopped so its audio does not continue off
                    // screen.
                    if (view.findViewById(R.id.rrlayout) != null) {
                        LogUtil.e("离开界面===================================");
                        if (homeRecycleviewAdapter.mediaPlayer != null && homeRecycleviewAdapter.mediaPlayer.isPlaying()) {
                            homeRecycleviewAdapter.mediaPlayer.stop();
                        }
                    }
                }
            });

        } else {
            LogUtil.e("recycleview为空================================");
        }

    }


    /**
     * A simpler scroll listener with no latches. Every step with dy over 50 px posts "go_down",
     * and every other step, upward ones included, posts "is_home_top", so it posts on each
     * callback.
     */
    private void setGestureListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e(dy + "dy===============================");
                if (dy > 50) {
                    EventBus.getDefault().post("go_down");
                } else {
                    EventBus.getDefault().post("is_home_top");
                }
            }
        });
    }

    /**
     * Installs the adapter's load-more listener, which the adapter calls as the list nears its
     * end. Example: with pagesum 3 after page 1, it requests page 2 and then page 3. On the next
     * call 3 >= 3, so the adapter is told the data has ended and the footers are removed.
     */
    private void loadMore() {
        homeRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {//这里通过后台返回的数据与用户加载的页数做比较
                    LogUtil.e("加载更多");
                    isloadmore = true;
                    homeRecycleviewAdapter.loadMoreEnd();
                    homeRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page moves forward before the payload is built, because the payload carries
                    // it. Both failure paths undo the increment, so the same page is requested
                    // again next time.
                    page++;
                    Map<String, String> stringStringMap = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        // Every value, page and the fixed pagesize of 3 included, is sent as a
                        // JSON string. signcode comes from the application's generator. If
                        // building the string throws, the catch only prints the trace and the code
                        // goes on with mcaesdata as it stands.
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                "\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":" +
                                "\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The JSON is AES-encrypted with the key and IV strings given here and sent as
                    // the single form field encode_mcaesdata. Every request in this class uses
                    // this same envelope.
                    stringStringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(stringStringMap), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean bean) {
                            // The response arrives as the generic BaseSupBean. It is turned back
                            // into JSON and parsed as GetIndexRecommendContentBean to reach the
                            // typed fields.
                            Gson gson = new Gson();
                            String json = gson.toJson(bean);
                            GetIndexRecommendContentBean getIndexRecommendContentBean = gson.fromJson(json, GetIndexRecommendContentBean.class);
                            if (getIndexRecommendContentBean.getCode().equals("10000")) {
                                // addData appends only the new rows to what the adapter shows.
                                // contentlistBeans collects every page, so setDataList always gets
                                // the full list.
                                homeRecycleviewAdapter.addData(getIndexRecommendContentBean.getData().getContentlist());
                                contentlistBeans.addAll(getIndexRecommendContentBean.getData().getContentlist());
                                homeRecycleviewAdapter.setDataList(contentlistBeans);
                                // page and pageNum are taken from the response, so the next
                                // request continues from the page the server reports, not only
                                // from the local increment.
                                pageNum = getIndexRecommendContentBean.getData().getPagesum();
                                page = getIndexRecommendContentBean.getData().getPage();
                                homeRecycleviewAdapter.loadMoreComplete();
                            } else {
                                page--;
                                homeRecycleviewAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), getIndexRecommendContentBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            homeRecycleviewAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });

                }

            }
        }, recycleView);
    }


    /**
     * 获取 recyclerView 的纵向滑动距离
     */
    public int getScollYDistance(RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager. The estimate multiplies the first visible
        // position by that row's height and adds how far it has scrolled past the top. Example:
        // position 2, height 400, top -150 gives 800 + 150 = 950 px. A visible first child is
        // needed.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * Rounds a / b up for positive values. Example: 7 and 3 give 7 / 3 = 2 with remainder 1, so 3;
     * 6 and 3 give exactly 2. A b of 0 throws ArithmeticException.
     */
    public int number(int a, int b) {
        int gou;
        int jie;
        gou = a % b;
        jie = a / b;
        if (gou != 0) {
            jie += 1;
        }
        return jie;
    }


    /**
     * Requests the current page (1 for resume, refresh and multi-window reloads) with the shared
     * encrypted envelope. Building, encrypting and sending all sit in one try, so an exception
     * anywhere skips the request and only prints the trace.
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":" +
                    "\"" + page + "\",\"pagesize\":\"3\"}";
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean bean) {
                    // Both callbacks stop the refresh header first, so a pull-to-refresh ends
                    // whether the request worked or not.
                    xRefreshView.stopRefresh();
                    Gson gson = new Gson();
                    String json = gson.toJson(bean);
                    getJsonData(json);
                    // The raw JSON is cached per category only after getJsonData has handled it.
                    // The cache is written even when the response code is not 10000.
                    SpUtil.setHomeData(categoryid,json);
                }

                @Override
                public void onFail(OkHttpException e) {
                    xRefreshView.stopRefresh();
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                    // On failure the last cached JSON for this category is shown instead, if one
                    // exists. The fallback also updates page and pageNum from the cached copy.
                    if(!"".equals(SpUtil.getHomeData(categoryid))&&!SpUtil.getHomeData(categoryid).isEmpty()){
                        getJsonData(SpUtil.getHomeData(categoryid));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置广告数据
     */

    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.BannerlistBean> {

        /**
         * Created by createView and reused by UpdateUI, so createView has to run first for each
         * holder instance.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetIndexRecommendContentBean.DataBean.BannerlistBean data) {
            // Loads the banner image cropped to a rectangle, with the default banner image shown
            // until it arrives or if it fails.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Maps each banner to an entry with empty first two arguments and its image URL, keeping the
     * order of advsBeans so click positions line up. An empty advsBeans gives an empty list.
     */
    public List<ImageHomeBannerEntry> getImageBannerEntries() {
        List<ImageHomeBannerEntry> imageBannerEntries = new ArrayList<>();
        for (GetIndexRecommendContentBean.DataBean.BannerlistBean advsBean : advsBeans) {
            ImageHomeBannerEntry bannerEntry = new ImageHomeBannerEntry("", "", advsBean.getImage());
            imageBannerEntries.add(bannerEntry);
        }
        return imageBannerEntries;
    }


    /**
     * Applies one response, live or cached. It takes the paging counters, shows or hides the
     * banner, both grids and the content list by whether each list is empty, and installs
     * load-more when there is more than one page. Any exception during parsing or applying,
     * including a missing list, is caught and only printed.
     */
    private void getJsonData(String json) {
        try {
            Gson gson = new Gson();
            GetIndexRecommendContentBean getIndexRecommendContentBean = gson.fromJson(json, GetIndexRecommendContentBean.class);
            if ("10000".equals(getIndexRecommendContentBean.getCode())) {
                pageNum = getIndexRecommendContentBean.getData().getPagesum();
                page = getIndexRecommendContentBean.getData().getPage();
                if (getIndexRecommendContentBean.getCode().equals("10000")) {
                    if (getIndexRecommendContentBean.getData().getBannerlist().size() > 0) {
                        advsBeans = getIndexRecommendContentBean.getData().getBannerlist();
                        // Only the first banner's bitmap is loaded, to size the banner container
                        // to its aspect ratio. Every banner is assumed to share that ratio.
                        Glide.with(getActivity())
                                .asBitmap()//强制Glide返回一个Bitmap对象
                                .load(advsBeans.get(0).getImage())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        int finalHeight;
                                        int h = resource.getHeight();
                                        int w = resource.getWidth();
                                        LogUtil.e(h + "height========" + w);
                                        int mScreenWidth = UiUtil.getScreenWidth();
                                        // Width-scaled height, with the multiplication done before
                                        // the division to keep integer precision. Example: a 1080
                                        // px screen and a 1200 x 400 image give 1080 * 400 / 1200
                                        // = 360. These params replace the landscape sizing from
                                        // initUI.
                                        finalHeight = mScreenWidth * h / w;
                                        /*拿到图片后更改组件大小，保持图片比例，不进行拉伸*/
                                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mScreenWidth, finalHeight);
                                        rlBanner.setLayoutParams(linearParams);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                    }
                                });
                        // With a banner the list starts at the top. Without one it gets 120 dp of
                        // top padding and the banner is hidden. dpToPx converts that padding with
                        // the system density.
                        recycleView.setPadding(0, 0, 0, 0);
                        rlBanner.setVisibility(View.VISIBLE);
                        // The page indicator is attached only when there are at least two banners.
                        // A single banner hides it.
                        if (advsBeans.size() > 1) {
                            indicatorView.setVisibility(View.VISIBLE);
                            convenientBanner.setIndicatorView(indicatorView);
                        } else {
                            indicatorView.setVisibility(View.GONE);
                        }
                        convenientBanner.setEntries(getImageBannerEntries());
                        // Entries are set before the first page is selected, so the carousel
                        // starts on banner 0.
                        convenientBanner.selectCenterPage(0);
                    } else {
                        recycleView.setPadding(0, dpToPx(120), 0, 0);
                        rlBanner.setVisibility(View.GONE);
                    }
                    if (getIndexRecommendContentBean.getData().getArealist().size() > 0) {
                        mScrollRecyclerView.setVisibility(View.VISIBLE);
                        homeImageTypeAdapter.setNewData(getIndexRecommendContentBean.getData().getArealist());
                    } else {
                        mScrollRecyclerView.setVisibility(View.GONE);
                    }

                    if (getIndexRecommendContentBean.getData().getAreapartlist().size() > 0) {
                        recyclerviewAd.setVisibility(View.VISIBLE);
                        homeAreapartlistAdapter.setNewData(getIndexRecommendContentBean.getData().getAreapartlist());
                    } else {
                        recyclerviewAd.setVisibility(View.GONE);
                    }

                    // On a non-empty first page the accumulated list is cleared and refilled, and
                    // the adapter's rows are replaced. An empty page keeps the old rows and swaps
                    // in the no-data empty view.
                    if (getIndexRecommendContentBean.getData().getContentlist().size() > 0) {
                        contentlistBeans.clear();
                        contentlistBeans.addAll(getIndexRecommendContentBean.getData().getContentlist());
                        homeRecycleviewAdapter.setDataList(contentlistBeans);
                        homeRecycleviewAdapter.setNewData(getIndexRecommendContentBean.getData().getContentlist());
                        // Load-more is wired only when more pages exist. A category with a single
                        // page never sends a page-2 request.
                        if (pageNum > 1) {
                            loadMore();
                        }
                    } else {
                        homeRecycleviewAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                    }
                } else {
                    Toast.makeText(getActivity(), getIndexRecommendContentBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The follow-up event depends on advsBeans, which still holds earlier banners when
                // this response had none. With banners a HomeScrollEvent at offset 0 is posted;
                // otherwise the string "showTag" is posted.
                if (advsBeans.size() > 0) {
                    EventBus.getDefault().post(new HomeScrollEvent(0f));
                } else {
                    EventBus.getDefault().post("showTag");
                }
            } else {
                ToastUtil.show(getActivity(), getIndexRecommendContentBean.getMsg());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same routing table as the type-grid dispatcher, read from advsBeans at the clicked carousel
     * position. An index past the end of advsBeans throws.
     */
    private void setBannerOnClick(int pos) {
        Bundle bundle = new Bundle();

        switch (advsBeans.get(pos).getType()) {
            case 1:
                toFragment(0);
                break;
            case 2:
                toFragment(2);
                break;
            case 3:
                toFragment(1);
                break;
            case 4:
                // Unlike the grid dispatcher, type 4 reuses the shared bundle here; it holds only
                // id and name.
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                bundle.putString("name", advsBeans.get(pos).getName());
                switch (advsBeans.get(pos).getAssigntype()) {
                    case 1:
                        PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle);
                        break;
                    case 2:
                        PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                        break;
                    case 3:
                        PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle);
                        break;
                    case 4:
                        PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle);
                        break;
                    case 6:
                        PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class, bundle);
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                switch (advsBeans.get(pos).getContenttype()) {
                    case 8:
                    case 15:
                        bundle.putString("albumid", advsBeans.get(pos).getParam().getParamid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                        break;
                    case 16:
                        bundle.putString("albumid", advsBeans.get(pos).getParam().getParamid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                        break;
                    case 10:
                        bundle.putString("albumid", advsBeans.get(pos).getParam().getParamid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                        break;
                    case 9:
                        bundle.putString("albumid", advsBeans.get(pos).getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                        break;
                    default:
                        bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                        bundle.putString("name", advsBeans.get(pos).getName());
                        bundle.putInt("type", advsBeans.get(pos).getContenttype());
                        PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                        break;
                }
                break;
            case 7:
                bundle.putString("title", advsBeans.get(pos).getName());
                bundle.putString("courseId", advsBeans.get(pos).getParam().getParamid());
                bundle.putString("image", advsBeans.get(pos).getImage());
                PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);
                break;
            case 8:
                Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, advsBeans.get(pos).getParam().getParamid());
                bundle.putString("title", advsBeans.get(pos).getName());
                bundle.putString("courseId", advsBeans.get(pos).getParam().getParamid());
                bundle.putString("image", advsBeans.get(pos).getImage());
                intent.putExtras(bundle);
                intent.putExtra("isVlmsOnline", false);
                startActivity(intent);
                break;
            case 9:
                if (ToastUtil.isFastClickOne()) return;
                checkliveroom(advsBeans.get(pos).getParam().getParamid());
                break;
            case 10:
                if (User.isLogin(getActivity())) {
                    bundle.putString("type", advsBeans.get(pos).getParam().getParamid());
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus", "0");
                    PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 11:
                Intent intent2 = new Intent(getActivity(), PackegListActivity.class);
                intent2.putExtra("name", advsBeans.get(pos).getName());
                intent2.putExtra("did", advsBeans.get(pos).getParam().getParamid());
                intent2.putExtra("image", advsBeans.get(pos).getImage());
                intent2.putExtra("package", "0");
                startActivity(intent2);
                break;
            case 12:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                break;

            case 13:
                bundle.putString("zhuboid", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                break;
            case 14:
                bundle.putString(MoreBlockListActivity.ID_KEY, advsBeans.get(pos).getParam().getParamid());
                bundle.putString(MoreBlockListActivity.TITLE_KEY, advsBeans.get(pos).getName());
                bundle.putString("titleshoworhide", "1");
                bundle.putString("status", "-1");
                bundle.putString("code", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);
                break;
            case 15:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                bundle.putString("name", advsBeans.get(pos).getName());
                PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);
                break;
            case 16:
                Intent intent3 = new Intent(getActivity(), TiKuActivity.class);
                intent3.putExtra("name", advsBeans.get(pos).getName());
                intent3.putExtra("id", advsBeans.get(pos).getParam().getParamid());
                startActivity(intent3);
                break;
            case 17:
            case 37:
                bundle.putString("lantype", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                break;
            case 18:
                Intent intent4 = new Intent(getActivity(), WordAddBookActivity.class);
                intent4.putExtra("tanchubiaoshi", "11110");
                intent4.putExtra("languageId", advsBeans.get(pos).getParam().getParamid());
                startActivity(intent4);
                break;
            case 19:
                Intent intent5 = new Intent(getActivity(), WebContentActivity.class);
                intent5.putExtra("title", "资讯内页");
                intent5.putExtra("URL", advsBeans.get(pos).getParam().getParamid());
                startActivity(intent5);
                break;
            case 20:
                if (User.isLogin(getActivity())) {
                    bundle.putString("kid", advsBeans.get(pos).getParam().getParamid());
                    bundle.putString("title", advsBeans.get(pos).getTkparamBean().getName());
                    bundle.putString("youxiaoqi", advsBeans.get(pos).getTkparamBean().getGoldlimittime());
                    bundle.putString("goldneed", advsBeans.get(pos).getTkparamBean().getGoldnum());
                    bundle.putInt("isdolx", 0);
                    bundle.putInt("tag", 1);
                    if (advsBeans.get(pos).getTkparamBean().getViplook() == 0 && advsBeans.get(pos).getTkparamBean().getLimi() == 0 && advsBeans.get(pos).getTkparamBean().getFree() == 0) {
                        bundle.putString("isfree", "0");
                    } else {
                        bundle.putString("isfree", "1");
                    }
                    RendaVanApplication.shuatitimuid = advsBeans.get(pos).getParam().getParamid();
                    if (SpUtil.isFirstPage()) {
                        PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                    }
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 21:
                if (User.isLogin(getActivity())) {
                    checkworkbook(advsBeans.get(pos).getParam().getParamid(), advsBeans.get(pos).getWordparamBean().getType(), advsBeans.get(pos).getWordparamBean().getBuy(), advsBeans.get(pos).getWordparamBean().getGoldnum());
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 22:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 25:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                break;
            case 26:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                bundle.putString("tagId", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                break;
            case 27:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                break;
            case 28:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                break;
            case 29:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                break;
            case 30:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                break;
            case 31:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                break;
            case 32:
                PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);
                break;
            case 33:
                bundle.putString("id", advsBeans.get(pos).getParam().getParamid());
                PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                break;
            case 34:
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", advsBeans.get(pos).getPunchclassparam().getUrl());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 35:
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", advsBeans.get(pos).getPractice_param().getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 36:
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", advsBeans.get(pos).getParam().getParamid());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 39:
                bundle.putInt("type_view", 1);
                bundle.putString("word_id", advsBeans.get(pos).getSentenceparam());
                bundle.putString("Sentence_skip_id", "");
                PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                break;
            case 41: // 系统课进入内容页面
                if (User.isLogin(getActivity())) {
                    checkSystemCourseOrderBuy(advsBeans.get(pos).getParam().getParamid(), advsBeans.get(pos).getName(), advsBeans.get(pos).getImage());
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 42:  // 进入小程序
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 43:
                PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                break;
            case 44:
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", advsBeans.get(pos).getPostgraduate_param().getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 45:// 进入飞一样的西班牙语（一般课程列表）
                bundle.putInt("tabPostion", 4);
                PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                break;
            case 46:// 进入考级考证（考证页面）
                bundle.putInt("tabPostion", 1);
                PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Asks whether the system course has been bought. The request body is built by Gson from a
     * BaseRequestBean instead of string concatenation, then sent in the same encrypted envelope.
     */
    private void checkSystemCourseOrderBuy(String course_id, String name, String img) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getContext());
            baseRequestBean.token = User.getToken(getContext());
            baseRequestBean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(baseRequestBean), "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean systemCourchesBean) {
                Bundle bundle=new Bundle();
                // A data value of "0" opens the course video page with course id, image and title.
                // Any other value is treated as an order id and opens the order detail page.
                if ("0".equals(systemCourchesBean.data)) {
                    bundle.putString("courseId",course_id);
                    bundle.putString("image", img);//传递的是img
                    bundle.putString("title", name);
                    PassagewayHandler.jumpActivity(getActivity(), SystemClassVideoActivity.class,bundle);
                } else {
                    bundle.putString("order_id", systemCourchesBean.data);
                    PassagewayHandler.jumpActivity(getActivity(), SystemClassDetilsActivity.class,bundle);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    @Override
    public void getHomeCallBack(int position) {
        toFragment(position);
    }


    /**
     * Checks a live room, then decides between live and replay from its start and close times.
     * Free and group-buy rooms open directly, shop-sold rooms open their bound course, and
     * reserved rooms need an invitation code first. Unknown pay types do nothing.
     */
    private void checkliveroom(String lid) {
        Map<String, String> stringStringMap = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"lid\":\"" + lid + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringStringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkliveroom(stringStringMap), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean bean) {
                // The live-room response code is compared as a number, unlike the string codes
                // used by the other responses here.
                if (10000 == bean.getCode()) {
                    long servertime = System.currentTimeMillis();
                    // Close and start times come as seconds in strings and are turned into
                    // milliseconds to match the local clock. A non-numeric value makes
                    // Long.parseLong throw inside this callback.
                    long stopime = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    long staitime = Long.parseLong(bean.getData().getKktime()) * 1000;

                    // 0: live, 1: replay after the close time
                    int playType;
                    // Only a time after the close gives 1, replay. Before the start or during the
                    // session gives 0. Example: start 1,000,000 ms, close 4,600,000 ms, now
                    // 5,000,000 ms gives replay.
                    if (servertime >= staitime) {
                        if (servertime > stopime) {
                            playType=1;
                        } else {
                            playType=0;
                        }
                    }else {
                        playType=0;
                    }
                    switch (bean.getData().getPaytype()) {
//            付费类型：0：免费，1：拼团，2：商城购买，3：预约观看
                        case 0: // 免费
                        case 1:// 拼团
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), playType);
                            break;
                        case 2:
                            // A shop-sold room opens its bound course: the room image goes into
                            // the application-wide static, and the intent uses the room id but the
                            // bundle's courseId is bind_video_id.
                            RendaVanApplication.liulanjiluimage = bean.getData().getImages();
                            Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, bean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getData().getName());
                            bundle.putString("courseId", bean.getData().getBind_video_id());
                            bundle.putString("image", bean.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            startActivity(intent);
                            break;
                        case 3:// 预约
                            // The key "yuyuezhiboke" plus the room id reads a per-room local value
                            // with a default of "". An empty value means no invitation code is
                            // stored on this device, so the dialog is shown and its confirm button
                            // opens the room.
                            String yuyue = (String) AppsLocalConfig.readConfig(getActivity(), "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                            if (yuyue.isEmpty()) {
                                if (yuyue.equals("")) {
                                    final YaoQingMaDialog yaoqingmadialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                    yaoqingmadialog.show();
                                    // id name state
                                    yaoqingmadialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets
                                    // the dialog take focus so the soft keyboard can appear for
                                    // code entry. The input mode starts with the keyboard hidden
                                    // and resizes the dialog when it shows.
                                    yaoqingmadialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    yaoqingmadialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    int finalPalyType1 = playType;
                                    yaoqingmadialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType1);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            } else {
                                // the invitation code stays valid for one day
                                if (servertime - Long.parseLong((String) AppsLocalConfig.readConfig(getActivity(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5)) < 24 * 60 * 60 * 1000) {
                                    // Example: a stored time of 1,000,000 ms and now 50,000,000 ms
                                    // give 49,000,000, under 86,400,000, so the room opens without
                                    // asking again. The stored value under "yaoqingmayouxiaoqi"
                                    // plus the id must parse as a long.
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), playType);
                                } else {
                                    final YaoQingMaDialog yaoqingmadialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                    yaoqingmadialog.show();
                                    // id name state
                                    yaoqingmadialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    yaoqingmadialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    yaoqingmadialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    int finalPalyType = playType;
                                    yaoqingmadialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }

                            break;
                        default:
                            break;
                    }

                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Network failures give a generic toast here instead of the exception message used
                // elsewhere.
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void requestLiveStatus(String channel, String livevid, String id, int playType) {
    }

    private void startActivityForLive(String channel, String livevid, boolean isPlaying, String id, String kefuname, int playType) {
    }

    /**
     * Requires the host activity to be MainActivity, because the cast fails otherwise. It
     * registers a callback that sets the ViewPager to the given position, then calls forSkip with
     * the same position.
     */
    private void toFragment(int position) {
        MainActivity activity = (MainActivity) getActivity();
        activity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(position);
            }
        });
        activity.forSkip(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyStudy".equals(event.getMessage())) {
            homeRecycleviewAdapter.showStudy(event.getId());
        }
    }

    // dp 和 px转化
    public static int dpToPx(float dp) {
        // Uses the system display density, not the activity's, and rounds half up. Example: 120 dp
        // at density 3.0 gives 360.5, truncated to 360.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * 检测工作本获取“是否有权限”和“文件夹Id"
     *
     * @param wid
     */
    private void checkworkbook(String wid, int type, int buy, String goldnum) {
        // Asks whether the user may open the word book wid. The payload carries signcode, key,
        // token and wid.
        Map<String, String> stringStringMap = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringStringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkworkbook(stringStringMap), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean bean) {
                // With response code "10000" and data code "1" the book opens. Otherwise type
                // decides: type 2 unbought shows the gold exchange dialog and type 2 bought opens.
                // Type 3 bought opens, while unbought shows the membership dialog. Type 4 does
                // nothing, and other types open only when bought.
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(bean.getData().getCode())) {
                        if (User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                    } else {
                        if (2 == type) {
                        if (1 != buy) {
                            DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(getActivity(), R.style.DialogTheme);
                            mDuiHuandialog.show();
                            // The dialog gets the gold price and book id. Its confirm button opens
                            // the book; cancel only dismisses it.
                            mDuiHuandialog.setdata(goldnum, wid);
                            mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    if (User.isLogin(getActivity())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", wid);
                                        PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                }
                                @Override
                                public void quexiao() {
                                    mDuiHuandialog.dismiss();
                                }
                            });
                        } else {
                            if (User.isLogin(getActivity())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid", wid);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }
                    } else if (3 == type) {
                        if (1 == buy) {
                            if (User.isLogin(getActivity())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid", wid);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        } else {
                            KaiTongHuiYuanDialog mDialog = new KaiTongHuiYuanDialog(getActivity(), R.style.DialogTheme);
                            mDialog.setdata(wid);
                            mDialog.show();
                        }
                    } else if (4 == type) {
                    } else {
                        if (1 == buy) {

                            if (User.isLogin(getActivity())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid", wid);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }
                    }
                    }
                } else {
                    // A response code other than "10000" shows the server message and opens
                    // nothing.
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }


    private void requestLiveDetail(String channel, Consumer<String> consumer) {

        // Disposes any earlier live-detail subscription held in liveDetailDisposable.
        if(liveDetailDisposable != null)
            liveDetailDisposable.dispose();

    }

    /**
     * Routes the area tile held in bean with its own variant of the type table. Types 7, 8, 11, 17
     * and 20 send different extras than the other two dispatchers, 37 is not handled, and type 20
     * opens without a login check. bean must be set before the call.
     */
    public void getJumpIntent(Context context) {
        Log.e("TAG","[getJumpIntent] "+bean.getType());
        Bundle bundle = new Bundle();
        switch (bean.getType()) {
            case 1:
                toFragment(0);
                break;
            case 2:
                toFragment(2);
                break;
            case 3:
                toFragment(1);
                break;
            case 4:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", bean.getParam().getParamid());
                bundle1.putString("name", bean.getName());
                switch (bean.getAssigntype()) {
                    case 1:
                        PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle1);
                        break;
                    case 2:
                        PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle1);
                        break;
                    case 3:
                        PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle1);
                        break;
                    case 4:
                        PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, bundle1);
                        break;
                    case 6:
                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class, bundle1);
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                // Java matches the case labels regardless of where default sits, so 10 and 16
                // still reach the audio list. Here they send only albumid, without "type".
                switch (bean.getContenttype()) {
                    case 8:
                    case 15:
                        bundle.putString("albumid", bean.getParam().getParamid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, bundle);
                        break;
                    default:
                        bundle.putString("id", bean.getParam().getParamid());
                        bundle.putString("name", bean.getName());
                        bundle.putInt("type", bean.getContenttype());
                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                        break;
                    case 10:
                    case 16:
                        bundle.putString("albumid", bean.getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                        break;
                    case 9:
                        bundle.putString("albumid", bean.getParam().getParamid());
                        PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                        break;
                }
                break;
            case 7:
                // 视频
                bundle.putString("courseId", bean.getParam().getParamid());
                // Video courses open with courseId and "from" 1, with no title or image.
                bundle.putInt("from", 1);
                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                break;
            case 8:
                bundle.putString("courseId", bean.getParam().getParamid());
                // Opens the course page through jumpActivity with just courseId, not through
                // JingPinKeChengActivity.newIntent as the other dispatchers do.
                PassagewayHandler.jumpActivity(context, JingPinKeChengActivity.class, bundle);
                break;
            case 9:
                if (ToastUtil.isFastClickOne()) return;
                checkliveroom(bean.getParam().getParamid());
                break;
            case 10:
                if (User.isLogin(context)) {
                    bundle.putString("type", bean.getParam().getParamid());
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus", "0");
                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                break;
            case 11:
                // 资料包列表
                bundle.putString("name", "资料包");
                // The package list gets a fixed title and an empty image instead of the tile's own
                // name and image.
                bundle.putString("did", bean.getParam().getParamid());
                bundle.putString("image", "");
                bundle.putString("package", "0");
                PassagewayHandler.jumpActivity(context, PackegListActivity.class, bundle);
                break;
            case 12:
                // 电台专辑
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                break;
            case 13:
                // 主播电台
                bundle.putString("zhuboid", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                break;
            case 14:
                // 系列课节目
                Bundle bundle2 = new Bundle();
                bundle2.putString(MoreBlockListActivity.ID_KEY, bean.getParam().getParamid());
                bundle2.putString(MoreBlockListActivity.TITLE_KEY, bean.getName());
                bundle2.putString("titleshoworhide", "1");
                bundle2.putString("status", "-1");
                bundle2.putString("code", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle2);
                break;
            case 15:
                // 推荐的电台列表
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                break;
            case 16:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, TiKuActivity.class, bundle);
                break;
            case 17:
                // The paramid is sent under both "type" and "lantype".
                bundle.putString("type", bean.getParam().getParamid());
                bundle.putString("lantype", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle);
                break;
            case 18:
                bundle.putString("languageId", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, WordAddBookActivity.class, bundle);
                break;
            case 19:
                bundle.putString("title", "咨询助教");
                bundle.putString("URL", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, WebContentActivity.class, bundle);
                break;
            case 20:
                // The paper id comes from tkparam's id, not from paramid, and is sent with "isdo"
                // 0. The screen opens for logged-out users too.
                bundle.putString("kid", bean.getTkparamBean().getId());
                bundle.putInt("isdo", 0);
                bundle.putInt("tag", 1);
                RendaVanApplication.shuatitimuid = bean.getTkparamBean().getId();
                if (SpUtil.isFirstPage()) {
                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                }
                break;
            case 21:
                if (User.isLogin(context)) {
                    // Word-book data here comes from getWordparam, the area bean's getter, not the
                    // getWordparamBean used by the other two dispatchers.
                    checkworkbook(bean.getParam().getParamid(), bean.getWordparam().getType(), bean.getWordparam().getBuy(), bean.getWordparam().getGoldnum());
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                break;
            case 22:
                if (User.isLogin(context)) {
                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                break;
            case 25:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                break;
            case 26:
                bundle.putString("id", bean.getParam().getParamid());
                bundle.putString("tagId", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                break;
            case 27:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                break;
            case 28:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                break;
            case 29:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                break;
            case 30:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                break;
            case 31:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                break;
            case 32:
                PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                break;
            case 33:
                bundle.putString("id", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                break;
            case 34:
                if (User.isLogin(context)) {
                    bundle.putString("url", bean.getPunchclassparam().getUrl());
                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                break;
            case 35:
                // context comes from getActivity in the only caller, so mixing it with getActivity
                // opens the same activity.
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", bean.getPractice_param().getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 36:
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", bean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 39:
                bundle.putInt("type_view", 1);
                bundle.putString("word_id", bean.getSentenceparam());
                bundle.putString("Sentence_skip_id", "");
                PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                break;
            case 41: // 进入系统课
                if (User.isLogin(getActivity())) {
                    checkSystemCourseOrderBuy(bean.getParam().getParamid(), bean.getName(), bean.getImage());
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 42:  // 进入小程序
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 43:
                PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                break;
            case 44:
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", bean.getPostgraduate_param().getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case 45:// 进入飞一样的西班牙语（一般课程列表）
                bundle.putInt("tabPostion", 4);
                PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                break;
            case 46:// 进入考级考证（考证页面）
                bundle.putInt("tabPostion", 1);
                PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
