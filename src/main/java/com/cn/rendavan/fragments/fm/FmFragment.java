/*
 * Shows a recommendation feed for one category id: a vertical list of recommended items under a
 * header that holds an image banner and a five-column grid of shortcut entries. When the view is
 * created, any JSON cached in SpUtil for the category is rendered first, then page 1 is requested
 * from the server. A reply with code "10000" is turned back into JSON, cached and rendered through
 * getDataJson, so cached and fresh data go through one rendering path. Paging state lives in page
 * and pageNum, which getDataJson sets and the adapter's load-more listener advances. Grid and
 * banner taps map a numeric skip type to a target screen and its Bundle extras; some banner types
 * first ask the server and choose from its reply.
 */
package com.cn.rendavan.fragments.fm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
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
import com.cn.rendavan.activitys.fm.FMAllActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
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
import com.cn.rendavan.adapters.RecycleViewAdapter.FmAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmMainTypeAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment of the feed; it also acts as the banner's page click listener, registering itself in
 * showUI so that banner taps arrive in onPageClick.
 */
public class FmFragment extends BaseLazyFragment implements MZBannerView.BannerPageClickListener {
    /**
     * Filled by ButterKnife from R.id.xrefreshview. showUI uses it without a null check, while the
     * network callbacks check it before stopping the refresh.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Main feed list, also filled by ButterKnife; loadMore attaches the adapter's load-more
     * listener to it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Adapter of the main feed; hand_view is its header and erro_view its empty view, both
     * attached once in showUI.
     */
    FmAdapter fmAdapter;
    /**
     * Current page, counted from 1. It is reset to 1 on pull refresh and on the refresh event,
     * overwritten with the server's page in getDataJson and after a successful load-more, raised
     * by one before a load-more request and lowered again when that request fails.
     */
    int page = 1;
    /**
     * View the adapter shows in place of items when the list is empty.
     */
    View erro_view;
    /**
     * Header of the main list; it contains the banner, the type grid and the grid's scroll
     * container.
     */
    View hand_view;
    /**
     * Container around the type grid; getDataJson hides it when the reply has no grid entries.
     */
    HorizontalScrollView scrollView;
    RecyclerView recyclerViewType;
    /**
     * Adapter of the header grid, filled from the reply's recommendarea list.
     */
    FmMainTypeAdapter madapter;
    /**
     * Category sent with every feed request and used as the cache key in SpUtil; set by the
     * one-argument constructor or read back from the arguments.
     */
    String catid;
    /**
     * Total page count from the server's pagesum. It starts at 1, so no further page is assumed
     * until a reply arrives, and load-more stops once page reaches it.
     */
    private int pageNum = 1;
    private Disposable verifyDispose;
    private Disposable liveDetailDisposable;
    private Disposable getTokenDisposable;
    /**
     * Last parsed reply. The grid click (for the name in case 1) and every banner click read from
     * it, so they rely on getDataJson having run at least once. It is replaced on every parse,
     * including replies whose code is not "10000".
     */
    FmShouYeTuiJianVo mTuiJianVo;
    /**
     * Header banner, looked up in showUI, filled in setBanner and paused in onDestroyViewLazy.
     */
    private MZBannerView mMZBannerView;

    /**
     * No-argument constructor, which Android needs to recreate the fragment; catid is then null
     * until onCreateViewLazy reads it from the arguments.
     */
    public FmFragment() {
    }

    /**
     * Sets catid directly, so it is available before the arguments are read.
     */
    public FmFragment(String catid) {
        this.catid = catid;
    }

    /**
     * Builds the fragment with catid both in the field and in the arguments. The copy in the
     * arguments is what survives a recreation through the no-argument constructor.
     */
    public static FmFragment newInstance(String catid, boolean lazyLoad) {
        Bundle args = new Bundle();
        // The lazy-load flag is stored under this key next to catid.
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("catid", catid);
        FmFragment fragment = new FmFragment(catid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the base implementation never sees saved
        // state from here.
        super.onCreateViewLazy(null);
        // The value from the constructor wins; the argument is used only when the field is null,
        // as after a recreation.
        if (catid == null && getArguments() != null) {
            catid = getArguments().getString("catid");
        }
        // The layout has to be set before showUI, which looks up and configures the views inside
        // it.
        setContentView(R.layout.fragment_swipe_recyclerview);
        showUI();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Stops the banner's autoplay together with the view. The banner field is assigned in
        // showUI, which always runs in onCreateViewLazy, so it is set whenever a view was created.
        mMZBannerView.pause();
    }

    /**
     * Sets up the list, its header, the type grid and pull-to-refresh, then shows cached data and
     * starts a fresh request. It runs once per created view; calling it again would build a new
     * adapter and header.
     */
    public void showUI() {
        // Both views are inflated from the application context without a parent, so the header
        // gets explicit layout params further down.
        erro_view = LayoutInflater.from(RendaVanApplication.getInstance()).inflate(R.layout.empty_fm_nodata, null);
        hand_view = LayoutInflater.from(RendaVanApplication.getInstance()).inflate(R.layout.hander_fm_home, null);
        fmAdapter = new FmAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(RendaVanApplication.getInstance());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(fmAdapter);
        // Puts the list back at the top whenever the view is rebuilt.
        recyclerview.smoothScrollToPosition(0);
        fmAdapter.setEmptyView(erro_view);
        recyclerview.setNestedScrollingEnabled(false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. They are needed because the header was
        // inflated without a parent and so carries no layout params.
        hand_view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        fmAdapter.addHeaderView(hand_view);

        // These lookups search inside the header view, because the grid and the banner live in the
        // header layout and not in the fragment layout.
        scrollView = hand_view.findViewById(R.id.scrollView);
        recyclerViewType = hand_view.findViewById(R.id.recyclerViewType);
        mMZBannerView = hand_view.findViewById(R.id.my_banner);
        mMZBannerView.setBannerPageClickListener(this);
        // Five columns with scrolling turned off through setScrollEnabled, so the grid only shows
        // its items inside the list header and does not scroll on its own.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getActivity(), 5);
        myGridLayoutManager.setScrollEnabled(false);
        recyclerViewType.setLayoutManager(myGridLayoutManager);
        madapter = new FmMainTypeAdapter(RendaVanApplication.getInstance());

        recyclerViewType.setAdapter(madapter);
        recyclerViewType.setNestedScrollingEnabled(false);
        madapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry comes from the grid adapter's data, which getDataJson
                        // filled from recommendarea.
                        FmShouYeTuiJianVo.DataBean.RecommenDarea item = (FmShouYeTuiJianVo.DataBean.RecommenDarea) adapter.getItem(position);
                        String skipId;
                        // Skip type "8" takes its target id from getProcat and every other type
                        // from getSkipid. The equals call is made on getSkiptype, so that value
                        // has to be present.
                        if (item.getSkiptype().equals("8")) {
                            skipId = item.getProcat();
                        } else {
                            skipId = item.getSkipid();
                        }

                        // Integer.parseInt throws for a non-numeric skip type, and types outside 1
                        // to 9 do nothing. For example, skiptype "3" with skipid "12" opens
                        // FmYinpinMoreActivity with albumid "12" and type "0".
                        switch (Integer.parseInt(item.getSkiptype())) {
                            case 1:
                                Bundle bundle;

                                bundle = new Bundle();
                                bundle.putString("id", skipId);
                                // The title comes from the reply's platename, not from the tapped
                                // entry.
                                bundle.putString("name", mTuiJianVo.getData().getPlatename());
                                PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putString("albumid", skipId);
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                                break;
                            case 3:
                                bundle = new Bundle();
                                bundle.putString("albumid", skipId);
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                break;
                            case 4:
                                bundle = new Bundle();
                                bundle.putString("albumid", skipId);
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                break;
                            case 5:
                                bundle = new Bundle();
                                bundle.putString("id", skipId);
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                                break;
                            case 6:
                                bundle = new Bundle();
                                bundle.putString("key", skipId);
                                bundle.putString("data", "");
                                // Resourcetype "1" first stops the player held in the static
                                // MusicServer.musicUtil, if there is one, and then opens
                                // FmMainActivity. Any other value first destroys the static
                                // FmVideoMainActivity.videoView, if set, and then opens
                                // FmVideoMainActivity.
                                if ("1".equals(item.getResourcetype())) {
                                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        MusicServer.musicUtil.getmMediaPlayer().stop();
                                    }

                                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                                } else {
                                    if (FmVideoMainActivity.videoView != null) {
                                        FmVideoMainActivity.videoView.destroy();
                                    }

                                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                                }
                                break;
                            case 7:
                                bundle = new Bundle();
                                bundle.putString("zhuboid", skipId);
                                PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                                break;
                            case 8:
                                // Both branches send type "1" (cases 2 and 3 send "0"); protype
                                // "2" chooses FmYinpinMoreActivity and any other value chooses
                                // FmZhuanjiMoreActivity. As with the skip type, getProtype must
                                // not be null.
                                if (item.getProtype().equals("2")) {
                                    bundle = new Bundle();
                                    bundle.putString("albumid", skipId);
                                    bundle.putString("type", "1");
                                    PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                } else {
                                    bundle = new Bundle();
                                    bundle.putString("albumid", skipId);
                                    bundle.putString("type", "1");
                                    PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                                }
                                break;
                            case 9:
                                bundle = new Bundle();
                                // This case passes the entry's own id, not skipId.
                                bundle.putString("catid", item.getId());
                                PassagewayHandler.jumpActivity(getActivity(), FMAllActivity.class, bundle);
                                break;
                        }

                    }
                });

// 下拉刷新View
        CustomGifHeader header = new CustomGifHeader(getActivity());
        // 设置刷新view
        xRefreshView.setPullRefreshEnable(true);
        // Pull-down refresh uses the custom GIF header with a pinned time of 1000 ms. Pull-up
        // loading is turned off, so paging runs through the adapter's load-more in loadMore
        // instead.
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then goes back to page 1 and requests again; the refresh
                // indicator is stopped in onGetData's callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        onGetData(catid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only ends the load-more state after 2000 ms; no data is fetched here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);

            }
        });

        // A non-empty cached reply for this category is shown at once. String.valueOf turns a null
        // catid into the key "null".
        if (!"".equals(SpUtil.getFmData(String.valueOf(catid))) && !SpUtil.getFmData(String.valueOf(catid)).isEmpty()) {
            getDataJson(SpUtil.getFmData(String.valueOf(catid)));
        }

        // The network request is always made, even after cached data has been shown, and its reply
        // replaces that data on screen.
        onGetData(String.valueOf(catid));
    }

    /**
     * EventBus handler run on the main thread; only the message "1" triggers a reload of page 1
     * for the current catid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        if ("1".equals(event.getMessage())) {
            page = 1;
            onGetData(String.valueOf(catid));
        }
    }

    /**
     * Requests one feed page of three items for catid, using the current page field. The fields
     * are joined into a JSON string, encrypted with AesEncryptionUtil and sent as the single form
     * field encode_mcaesdata.
     */
    public void onGetData(final String catid) {
        Map<String, String> params = new HashMap<>();
        Log.e("catid>>>", catid);
        String encode_mcaesdata = null;
        try {
            // Values are concatenated into the JSON text as they are, with signcode, app key and
            // token taken from the application and User.
            encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RendaVanApplication.getInstance()) + "\",\"token\":\"" + User.getToken(RendaVanApplication.getInstance()) + "\",\"catid\":\"" + catid + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().onGetTuijIian(params), new IResponseListener<FmShouYeTuiJianVo>() {
            // Stops the refresh indicator, then turns the reply back into JSON with Gson so it can
            // go through the same getDataJson path as the cached string. Only code "10000" is
            // written to the cache, but every reply is rendered, so an error reply shows its
            // message.
            public void onSuccess(FmShouYeTuiJianVo fmShouYeTuiJianVo) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                String json = new Gson().toJson(fmShouYeTuiJianVo);
                if ("10000".equals(fmShouYeTuiJianVo.getCode())) {
                    SpUtil.setFmData(String.valueOf(catid), json);
                }
                getDataJson(json);
            }

            // After showing a failure message it falls back to the cached reply, if any, so the
            // last good data stays on screen.
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                MessageHandler.showFailure(RendaVanApplication.getInstance());
                if (!"".equals(SpUtil.getFmData(String.valueOf(catid))) && !SpUtil.getFmData(String.valueOf(catid)).isEmpty()) {
                    getDataJson(SpUtil.getFmData(String.valueOf(catid)));
                }
            }
        });
    }

    /**
     * Installs the adapter's load-more listener on the main list. getDataJson calls it after each
     * parse that reports more than one page, and each call replaces the previous listener. The
     * request matches onGetData except that it reads the catid field and sends the page number
     * after it has been raised.
     */
    private void loadMore() {
        fmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pagesum 3, when page is 3 loading ends and the footer is removed;
                // when page is 1 it becomes 2 and page 2 is requested.
                if (page >= pageNum) {
                    //隐藏加载更多
                    fmAdapter.loadMoreEnd();
                    fmAdapter.removeAllFooterView();
                } else {
                    //在这里网络请求数据
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String encode_mcaesdata = null;
                    try {
                        encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RendaVanApplication.getInstance()) + "\",\"token\":\"" + User.getToken(RendaVanApplication.getInstance()) + "\",\"catid\":\"" + catid + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().onGetTuijIian(params), new IResponseListener<FmShouYeTuiJianVo>() {
                        public void onSuccess(FmShouYeTuiJianVo fmShouYeTuiJianVo) {
                            if (fmShouYeTuiJianVo.getCode().equals("10000")) {
                                // New items are appended, and the server's page and pagesum
                                // replace the local values, so the next check at the top uses the
                                // server's numbers.
                                fmAdapter.addData(fmShouYeTuiJianVo.getData().getRecommendlist());
                                pageNum = fmShouYeTuiJianVo.getData().getPagesum();
                                page = fmShouYeTuiJianVo.getData().getPage();
                                fmAdapter.loadMoreComplete();
                            } else {
                                // Lowering the page again means a retry asks for the same page.
                                page--;
                                fmAdapter.loadMoreFail();
                                Toast.makeText(RendaVanApplication.getInstance(), fmShouYeTuiJianVo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        public void onFail(OkHttpException e) {
                            // A network failure also lowers the page again and marks the load as
                            // failed so the adapter can offer a retry.
                            page--;
                            fmAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Parses a reply string and fills the list, the banner and the grid from it. The whole body is
     * inside a try block, so malformed JSON or a missing nested object only prints a stack trace
     * and leaves the current view unchanged.
     */
    private void getDataJson(String json) {
        try {
            // The field is replaced before the code is checked, so later taps use whatever was
            // parsed last.
            mTuiJianVo = new Gson().fromJson(json, FmShouYeTuiJianVo.class);
            if ("10000".equals(mTuiJianVo.getCode())) {
                // Paging state comes from the reply itself, so a cached page restores the same
                // page and pagesum it had when it was stored.
                pageNum = mTuiJianVo.getData().getPagesum();
                page = mTuiJianVo.getData().getPage();
                // setNewData replaces the list instead of appending to it, so a refresh or a
                // cached render starts again from the reply's items.
                fmAdapter.setNewData(mTuiJianVo.getData().getRecommendlist());
                fmAdapter.notifyDataSetChanged();
                // Load-more is only installed when there is more than one page; with pagesum 1 no
                // listener is attached here.
                if (pageNum > 1) {
                    loadMore();
                }

                // The banner is shown only when recommendtopbanner has entries and is hidden
                // otherwise.
                if (mTuiJianVo.getData().getRecommendtopbanner().size() > 0) {
                    //让自己的轮播显示出来
                    mMZBannerView.setVisibility(View.VISIBLE);
                    //为了方法更新数据，每次都从新new个集合
                    List<String> upDataText = new ArrayList<>();
                    // Collects the banner image URLs; only the size of this list is then used.
                    for (int i = 0; i < mTuiJianVo.getData().getRecommendtopbanner().size(); i++) {
                        upDataText.add(mTuiJianVo.getData().getRecommendtopbanner().get(i).getImage());
                    }
                    // With one image, the indicator is hidden and looping is off; with two or
                    // more, both are on.
                    if (upDataText.size() > 1) {
                        //显示底部指示器，false隐藏
                        mMZBannerView.setIndicatorVisible(true);
                        mMZBannerView.setCanLoop(true);//设置是否循环播放
                    } else {
                        //显示底部指示器，false隐藏
                        mMZBannerView.setIndicatorVisible(false);
                        mMZBannerView.setCanLoop(false);//设置是否循环播放
                    }

                    // The indicator's right padding depends on the count: more than two banners
                    // give 60, and one or two give 180.
                    if (mTuiJianVo.getData().getRecommendtopbanner().size() > 2) {
                        mMZBannerView.setIndicatorPadding(0, 0, 60, -10);
                    } else {
                        mMZBannerView.setIndicatorPadding(0, 0, 180, -10);
                    }

                    setBanner(mTuiJianVo.getData().getRecommendtopbanner());
                } else {
                    mMZBannerView.setVisibility(View.GONE);

                }

                // The grid and its scroll container are hidden together when the reply has no grid
                // entries.
                if (mTuiJianVo.getData().getRecommendarea().size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    madapter.setNewData(mTuiJianVo.getData().getRecommendarea());
                    madapter.notifyDataSetChanged();
                } else {
                    scrollView.setVisibility(View.GONE);
                }
            } else {
                // A non-"10000" reply only shows its message; the list, banner and grid keep their
                // previous content.
                Toast.makeText(RendaVanApplication.getInstance(), mTuiJianVo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands the banner beans to the banner with a factory that creates a new BannerViewHolder for
     * each page, then starts autoplay, which onDestroyViewLazy pauses.
     */
    private void setBanner(List<FmShouYeTuiJianVo.DataBean.RecommendTopBannerBean> listBanner) {
        mMZBannerView.setPages(listBanner, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }

    /**
     * 头部banner vh
     */
    public static class BannerViewHolder implements MZViewHolder<FmShouYeTuiJianVo.DataBean.RecommendTopBannerBean> {
        private ImageView mImageView;
        private ImageView ivTag;
        TextView tvName;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = view.findViewById(R.id.remote_item_image);
            ivTag = view.findViewById(R.id.ivTag);
            tvName = view.findViewById(R.id.tvName);
            return view;
        }

        @Override
        public void onBind(Context context, int position, FmShouYeTuiJianVo.DataBean.RecommendTopBannerBean data) {
            // 数据绑定
            RequestOptions requestOption = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
            // Corners rounded with radius 20, applied both to the banner image and to the label
            // background below.
            RequestOptions mTransformation = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context)
                    .load(data.getImage())
                    .apply(mTransformation)
                    .into(mImageView);

            // A non-empty imagetext shows the text over the bundled bg_fm_banner background image;
            // otherwise the text and the background are both hidden, which also resets views
            // reused from another bean.
            if (!StringUtils.isEmpty(data.getImagetext())) {
                tvName.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
                tvName.setText(data.getImagetext());
                Glide.with(context)
                        .load(R.mipmap.bg_fm_banner)
                        .apply(mTransformation)
                        .into(ivTag);

            } else {
                ivTag.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the target of a tapped banner page, read by position from mTuiJianVo. Classifytype 1
     * uses the same skip table as the grid, with the banner's own skipid and name. Any other
     * classifytype uses a wider table of screens. parseInt throws for a non-numeric skiptype, and
     * types without a case do nothing.
     */
    @Override
    public void onPageClick(View view, int position) {
        int skipid = Integer.parseInt(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkiptype());
        Bundle bundle = new Bundle();
        if (1 == mTuiJianVo.getData().getRecommendtopbanner().get(position).getClassifytype()) {

            // Same targets and extras as the grid handler, with the differences noted at the cases
            // below.
            switch (skipid) {
                case 1:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    // Here the title is the banner's name, whereas the grid uses the reply's
                    // platename.
                    bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                    PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);
                    break;
                case 2:
                    bundle = new Bundle();
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                    break;
                case 3:
                    bundle = new Bundle();
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                    break;
                case 4:
                    bundle = new Bundle();
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                    break;
                case 5:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                    break;
                case 6:
                    bundle = new Bundle();
                    bundle.putString("key", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("data", "");
                    // Unlike the grid, this path does not stop the static music player before
                    // opening FmMainActivity; it only destroys the static video view on the other
                    // branch.
                    if ("1".equals(mTuiJianVo.getData().getRecommendtopbanner().get(position).getResourcetype())) {
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                    }
                    break;
                case 7:
                    bundle = new Bundle();
                    bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                    break;
                case 8:

                    if (mTuiJianVo.getData().getRecommendtopbanner().get(position).getProtype().equals("2")) {
                        bundle = new Bundle();
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                    }
                    break;
                case 9:
                    bundle = new Bundle();
                    // The banner passes its skipid as catid, while the grid passes the entry's id.
                    bundle.putString("catid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FMAllActivity.class, bundle);
                    break;
            }
        } else {//首页的专辑
            // In this table the skip type picks a whole area of the app, often with the skipid as
            // the target id.
            switch (skipid) {
                case 1:
                    bundle = new Bundle();
                    // Types 1, 2 and 3 all open MainActivity, at tab index 0, 2 and 1
                    // respectively.
                    bundle.putInt("tabPostion", 0);
                    PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                    break;
                case 2:
                    bundle = new Bundle();
                    bundle.putInt("tabPostion", 2);
                    PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                    break;
                case 3:
                    bundle = new Bundle();
                    bundle.putInt("tabPostion", 1);
                    PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                    break;
                case 4:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                    // Assigntype picks the screen for type 4; 6 opens HomeVipActivity without the
                    // bundle, and values without a case, such as 5, do nothing.
                    switch (mTuiJianVo.getData().getRecommendtopbanner().get(position).getAssigntype()) {
                        case 1://零基础直播专辑
                            PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle);
                            break;
                        case 2://打卡
                            PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle);
                            break;
                        case 4:
                            PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                            break;
                    }
                    break;
                case 5:
                    // Contenttype 8 or 15 opens FmZhuanjiMoreActivity, 9 opens
                    // FmZhuboMoreActivity, 10 or 16 opens FmYinpinMoreActivity, and any other
                    // value goes to RecycleViewNewActivity with the contenttype as the int type;
                    // for example, 12 opens RecycleViewNewActivity with type 12.
                    int contenttype = mTuiJianVo.getData().getRecommendtopbanner().get(position).getContenttype();
                    switch (contenttype) {
                        case 8:
                        case 15:
                            bundle = new Bundle();
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                            break;
                        case 9:
                            bundle = new Bundle();
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                            break;
                        case 10:

                        case 16:
                            bundle = new Bundle();
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                            break;

                        default:
                            bundle = new Bundle();
                            bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                            bundle.putInt("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getContenttype());
                            PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);

                            break;
                    }


                    break;
                case 7:

                    bundle = new Bundle();
                    // Opens the course screen with from set to 1 and the skipid as courseId.
                    bundle.putInt("from", 1);
                    bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);

                    break;
                case 8:
                    bundle = new Bundle();
                    bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), JingPinKeChengActivity.class, bundle);
                    break;
                case 9:
                    // When ToastUtil.isFastClickOne() reports true, the tap is dropped before
                    // checkliveroom sends any request.
                    if (ToastUtil.isFastClickOne()) {
                        return;
                    }
                    checkliveroom(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    break;
                case 10:
                    // Types 10, 21, 22, 34 and 36 check login first and send a user who is not
                    // logged in to PhoneLoginActivity instead.
                    if (User.isLogin(getActivity())) {
                        bundle = new Bundle();
                        bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("jumptype", "0");
                        bundle.putString("showstatus", "0");
                        PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    }
                    break;
                case 11:
                    bundle = new Bundle();
                    // Opens the package list with a fixed title, an empty image and package "0".
                    bundle.putString("name", "资料包");
                    bundle.putString("did", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("image", "");
                    bundle.putString("package", "0");
                    PassagewayHandler.jumpActivity(getActivity(), PackegListActivity.class, bundle);
                    break;
                case 12:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                    break;
                case 13:
                    bundle = new Bundle();
                    bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                    break;
                case 14:
                    bundle = new Bundle();
                    // The skipid is sent twice, under ID_KEY and as code, with status "-1" and
                    // titleshoworhide "1".
                    bundle.putString(MoreBlockListActivity.ID_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString(MoreBlockListActivity.TITLE_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                    bundle.putString("titleshoworhide", "1");
                    bundle.putString("status", "-1");
                    bundle.putString("code", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);


                    break;
                case 15:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);
                    break;
                case 16:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), TiKuActivity.class, bundle);
                    break;
                case 19:
                    bundle = new Bundle();
                    bundle.putString("title", "咨询客服");
                    bundle.putString("URL", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), WebContentActivity.class, bundle);
                    break;
                case 21:
                    if (User.isLogin(getActivity())) {
                        // The banner's wordparam supplies the type, buy flag and gold count that
                        // checkworkbook uses to choose a screen, so this type needs wordparam to
                        // be present.
                        checkworkbook(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid(), mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getType(), mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getBuy(), mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getGoldnum());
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
                case 20:
                    bundle = new Bundle();
                    bundle.putString("kid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putInt("isdo", 0);
                    bundle.putInt("tag", 1);
                    // The static shuatitimuid is set before either paper screen opens;
                    // SpUtil.isFirstPage chooses between PaperFirstActivity and PaperActivity.
                    RendaVanApplication.shuatitimuid = mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid();
                    if (SpUtil.isFirstPage()) {
                        PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                    }
                    break;
                case 17:
                // Types 17 and 37 share this case, and the same skipid is sent as both type and
                // lantype.
                case 37:
                    bundle = new Bundle();
                    bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("lantype", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                    break;
                case 18:
                    //背单词添加图书
                    bundle = new Bundle();
                    bundle.putString("languageId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), WordAddBookActivity.class, bundle);
                    break;
                case 25:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                    break;
                case 26:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    // The skipid is sent as both id and tagId.
                    bundle.putString("tagId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                    break;
                case 27:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                    break;
                case 28:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                    break;
                case 29:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                    break;
                case 30:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                    break;
                case 31:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                    break;
                case 32:
                    PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);
                    break;
                case 33:
                    bundle = new Bundle();
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                    break;
                case 34:
                    if (User.isLogin(getActivity())) {
                        bundle = new Bundle();
                        // Types 34 and 36 act the same: a logged-in user gets PunchWebViewActivity
                        // with the URL from punchclassparam, which therefore must be present.
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPunchclassparam().getUrl());

                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    }

                    break;
                case 36:
                    if (User.isLogin(getActivity())) {
                        bundle = new Bundle();
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPunchclassparam().getUrl());

                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    }

                    break;
            }
        }
    }


    /**
     * 进入直播间
     *
     * @param id
     */
    private void checkliveroom(String id) {
        Map<String, String> params = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"lid\":\"" + id + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // This call goes through RetrofitClientUrlNew, unlike the feed requests, which use
        // RetrofitClient.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkliveroom(params), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean payBean) {
                if (10000 == payBean.getCode()) {
                    long currentTime = System.currentTimeMillis();
                    // The server sends times in seconds, so both are multiplied by 1000 to compare
                    // with currentTimeMillis. Long.parseLong throws if either value is not
                    // numeric, and nothing in this callback catches it.
                    long closeTime = Long.parseLong(payBean.getData().getClosetime()) * 1000;
                    long kkTime = Long.parseLong(payBean.getData().getKktime()) * 1000;
                    int palyType = -1;
                    // Only a time after the close time gives 1; before the start and between start
                    // and close both give 0. Example: kktime 1000 s and closetime 4600 s become
                    // 1,000,000 and 4,600,000 ms; a current time of 5,000,000 gives 1, and
                    // 2,000,000 or 500,000 gives 0. The initial -1 is always overwritten.
                    if (currentTime >= kkTime) {
                        if (currentTime > closeTime) {
                            palyType = 1;
                        } else {
                            palyType = 0;
                        }
                    } else {
                        palyType = 0;
                    }
                    // Paytype 0 and 1 go straight to requestLiveStatus, 2 opens the course screen,
                    // 3 runs the invitation-code check, and any other value does nothing.
                    switch (payBean.getData().getPaytype()) {
                        case 0://免费
                        case 1://金币
                            requestLiveStatus(payBean.getData().getChannel(), payBean.getData().getLivevid(), payBean.getData().getId(), palyType);
                            break;
                        case 2://付费
                            // The image is stored in the static liulanjiluimage before the course
                            // screen opens.
                            RendaVanApplication.liulanjiluimage = payBean.getData().getImages();
                            // The course screen is built in portrait mode for the live id, with
                            // the bound video id as courseId and isVlmsOnline set to false.
                            Intent intent2 = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, payBean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", payBean.getData().getName());
                            bundle.putString("courseId", payBean.getData().getBind_video_id());
                            bundle.putString("image", payBean.getData().getImages());
                            intent2.putExtras(bundle);
                            intent2.putExtra("isVlmsOnline", false);
                            startActivity(intent2);
                            break;
                        case 3://邀请码

                            // Reads a locally stored value keyed by "yuyuezhiboke" plus the live
                            // id; an empty result means nothing is stored, so the invitation-code
                            // dialog is shown.
                            String yuyuezhiboke = (String) AppsLocalConfig.readConfig(getActivity(), "yuyuezhiboke" + payBean.getData().getId(), "yuyuezhiboke" + payBean.getData().getId(), "", 5);
                            if (yuyuezhiboke.isEmpty() || yuyuezhiboke.equals("")) {
                                YaoQingMaDialog alertDialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                alertDialog.show();
                                alertDialog.initdata(payBean.getData().getId(), payBean.getData().getKefuname(), "");
                                // Clearing the not-focusable flags lets the dialog's window take
                                // input focus and the keyboard. The soft input starts hidden and
                                // resizes the window when it opens.
                                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // Copied into an effectively final local so the anonymous listener
                                // can capture it.
                                int finalPalyType = palyType;
                                alertDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(payBean.getData().getChannel(), payBean.getData().getLivevid(), payBean.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // Expects the "yaoqingmayouxiaoqi" entry for this id to hold a
                                // millisecond timestamp; a non-numeric value makes Long.parseLong
                                // throw.
                                String yaoqinmayouxiaoqi = (String) AppsLocalConfig.readConfig(getActivity(), "yaoqingmayouxiaoqi" + payBean.getData().getId(), "yaoqingmayouxiaoqi" + payBean.getData().getId(), "", 5);
                                long yuyuesi = (currentTime - Long.parseLong(yaoqinmayouxiaoqi));
                                // Entry is allowed without the dialog when less than 24 hours
                                // (86,400,000 ms) have passed. Example: stored 1,000,000 and now
                                // 50,000,000 gives 49,000,000, which is under the limit, so
                                // playback goes ahead; anything older shows the dialog again.
                                if (yuyuesi < 24 * 60 * 60 * 1000) {
                                    requestLiveStatus(payBean.getData().getChannel(), payBean.getData().getLivevid(), payBean.getData().getId(), palyType);
                                } else {
                                    YaoQingMaDialog alertDialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                    alertDialog.show();
                                    alertDialog.initdata(payBean.getData().getId(), payBean.getData().getKefuname(), "");
                                    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    int finalPalyType1 = palyType;
                                    alertDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(payBean.getData().getChannel(), payBean.getData().getLivevid(), payBean.getData().getId(), finalPalyType1);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }

                            }

                            break;
                    }
                } else {
                    ToastUtil.show(getActivity(), payBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                // A network failure only shows a toast; no state is changed.
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });


    }


    private void requestLiveDetail(String id, Consumer<String> onNext) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }


    }

    /**
     * Asks the server whether word book id exists for the user, and sends them either to
     * WordHomeActivity with wid or to a purchase dialog. Login is checked again before each
     * WordHomeActivity jump, even though the caller has already checked it.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String, String> params = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkworkbook(params), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean payBean) {
                // Only code "10000" is acted on here; any other code shows the server's message.
                if ("10000".equals(payBean.getCode())) {
                    if ("1".equals(payBean.getData().getCode())) {//单词本存在
                        if (User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", id);
                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                    } else {//单词本不存在
                        // When the book does not exist yet: type 2 without purchase offers an
                        // exchange for goldnum through DuiHuanBookDialog; type 3 without purchase
                        // shows KaiTongHuiYuanDialog; a purchased book of any type except 4 opens
                        // directly.
                        if (type == 2) {
                            if (buy != 1) {
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(getActivity(), R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, id);
                                // Confirming opens the word book home; cancelling only dismisses
                                // the dialog.
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(getActivity())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", id);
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
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            }
                        } else if (type == 3) {
                            if (buy == 1) {
                                if (User.isLogin(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            } else {
                                KaiTongHuiYuanDialog mkaihuiyuandDialog = new KaiTongHuiYuanDialog(getActivity(), R.style.DialogTheme);
                                mkaihuiyuandDialog.setdata(id);
                                mkaihuiyuandDialog.show();
                            }
                        } else if (type != 4 && buy == 1) {
                            if (User.isLogin(getActivity())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), payBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {

            }
        });


    }


    private void requestLiveStatus(String channel, String vid, String lid, int palyType) {

    }

    private void startActivityForLive(String channel, String vid, boolean isVlmsOnline, String id, String live_type, int palyType) {

    }
}
