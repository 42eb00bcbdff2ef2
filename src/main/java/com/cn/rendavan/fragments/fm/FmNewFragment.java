/*
 * Shows a paged feed of recommended audio and video content for one category, with a header
 * holding a banner carousel and a five-column grid of shortcut entries. Each load sends an
 * AES-encrypted request through RetrofitClient. The response is turned back into JSON, stored per
 * category through SpUtil when its code is "10000", and drawn by getDataJson; the cached JSON is
 * drawn first so the screen fills before the network answers. Taps on banners and grid cells map a
 * numeric skip type to a target activity, and some types first make another server call (live
 * room, word book, system course). The shared state is page, pageNum, the last parsed response
 * mTuiJianVo and the list adapter's media player.
 */
package com.cn.rendavan.fragments.fm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.ToBuySysBean;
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
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmNewActivity;
import com.cn.rendavan.activitys.fm.FmNewAllActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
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
import com.cn.rendavan.adapters.RecycleViewAdapter.FmMainTypeAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmNewAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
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
import com.cn.rendavan.refresh.view.CustomLoadMoreView;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
 * Implements the banner click listener so that taps on carousel pages arrive in onPageClick. The
 * view is built lazily through the BaseLazyFragment hooks.
 */
public class FmNewFragment extends BaseLazyFragment implements MZBannerView.BannerPageClickListener{
    /**
     * Placeholder view that the list adapter shows while it has no items.
     */
    View erro_view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Main list adapter. It also owns the mediaPlayer that this fragment stops when rows scroll
     * away and releases in onDestroy.
     */
    FmNewAdapter fmAdapter ;
    /**
     * Adapter for the header's shortcut grid. A new one is created on every getDataJson call,
     * together with a new header.
     */
    FmMainTypeAdapter madapter;
    /**
     * Most recently parsed response, from the cache or the network. Both click handlers read it,
     * so a tap always resolves against whatever was drawn last.
     */
    FmShouYeTuiJianVo mTuiJianVo;
    HorizontalScrollView scrollView;
    RecyclerView recyclerViewType;
    /**
     * Page number of the data now shown. Refresh and the EventBus event reset it to 1, and each
     * successful parse or load-more overwrites it with the page the server reports.
     */
    int page = 1;
    /**
     * Starts at 1, so paging stays off until a response reports more than one page. Load-more
     * stops as soon as page reaches this value.
     */
    private int pageNum = 1;//请求数据总页数
    /**
     * Category id. It is sent as "categoryid" in every feed request and is also the key under
     * which SpUtil caches that category's JSON.
     */
    String catid;
    /**
     * Carousel inside the current header. It is replaced each time getDataJson inflates a new
     * header, so pause in onDestroyViewLazy acts only on the latest one.
     */
    private MZBannerView mMZBannerView;
    /**
     * Kept as a field so the previous detach listener can be removed before a new one is added.
     * Otherwise every re-render would stack another listener on the list.
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachListener;


    /**
     * Used when the framework recreates the fragment. catid is then null until onCreateViewLazy
     * reads it back from the arguments.
     */
    public FmNewFragment() {}

    /**
     * Sets catid directly, so it is usable even before the arguments are read.
     */
    public FmNewFragment(String catids) {
        catid = catids;
    }

    /**
     * Puts catid both in the field (through the constructor) and in the arguments bundle, together
     * with the lazy-load flag. The bundle copy is what survives recreation through the no-arg
     * constructor.
     */
    public static FmNewFragment newInstance(String catid,boolean isLazyLoad ) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        bundle.putString("catid", catid);
        FmNewFragment fragment = new FmNewFragment(catid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(null);
        setContentView(R.layout.fragment_swipe_recyclerview);
        // Recovers catid after recreation. This must run before showUI, because showUI uses catid
        // as the cache key and as the request category.
        if (catid == null && getArguments() != null) {
            catid = getArguments().getString("catid");
        }
        showUI();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The banner exists only after getDataJson has run at least once, hence the null check.
        // Pausing stops its autoplay once the view is gone.
        if (mMZBannerView!=null){
            mMZBannerView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here rather than in onDestroyViewLazy keeps the player alive across view
        // teardown and frees it only with the fragment.
        ReleasePlayer();
    }
    /**
     * Releases the list adapter's player. Listeners are cleared before reset and release so no
     * completion or prepared callback reaches this fragment afterwards. Nulling the field makes
     * the detach listener's null check skip the player from then on.
     */
    private void ReleasePlayer() {
        if (fmAdapter!= null && fmAdapter.mediaPlayer != null) {
            fmAdapter.mediaPlayer.stop();
            fmAdapter.mediaPlayer.setOnCompletionListener(null);
            fmAdapter.mediaPlayer.setOnPreparedListener(null);
            fmAdapter.mediaPlayer.reset();
            fmAdapter.mediaPlayer.release();
            fmAdapter.mediaPlayer = null;
        }

    }
    /**
     * Sets up pull-to-refresh and the list, draws any cached response for catid, then always
     * requests page 1 from the server. When the network result arrives it redraws over the cached
     * one.
     */
    public void showUI() {
        CustomGifHeader abcGifHeader = new CustomGifHeader(getActivity());
        // XRefreshView handles only pull-down refresh here. Pull-up loading is disabled, and
        // paging is done instead by BaseQuickAdapter's load-more in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(abcGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms before reloading. The refresh indicator is stopped in the request
                // callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset so that the request asks for the first page, and so that load-more
                        // counts again from the start.
                        page = 1;
                        getAlbumIndexRecommendContentNew(catid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // With pull-up loading disabled, this path only closes the indicator after 2000 ms
                // and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // Inflated with the application context and no parent, because it is only handed to the
        // adapter as its empty view.
        erro_view = LayoutInflater.from( RendaVanApplication.getInstance()).inflate( R.layout.empty_fm_nodata, null);
        fmAdapter = new FmNewAdapter(getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(( RendaVanApplication.getInstance()));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(fmAdapter);
        // Footer shown while the adapter's load-more runs; loadMore removes it once the last page
        // is reached.
        fmAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerview.smoothScrollToPosition(0);//定位到顶部
        fmAdapter.setEmptyView(erro_view);
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        recyclerview.setNestedScrollingEnabled(false);
        // Draws the cached JSON for this category straight away when there is some, so content
        // shows before the network request below returns.
        if (!"".equals(SpUtil.getFmData(catid)) && !SpUtil.getFmData(catid).isEmpty()){
            getDataJson(SpUtil.getFmData(catid));
        }
        getAlbumIndexRecommendContentNew(catid);
    }

    /**
     * eventbus 使用
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        // Only the message "1" reloads. Any other message leaves the feed as it is, and the
        // handler runs on the main thread.
        if ("1".equals(event.getMessage())){
            page = 1;
            getAlbumIndexRecommendContentNew(catid);
        }
    }

    /**
     * Fetches one page of the feed for the given category, using the current page field and a
     * fixed page size of 3. On success the bean is cached, when its code is "10000", and drawn. On
     * failure the server message is shown, unless the error code is "-1", and the cached copy is
     * drawn again. Both paths stop the refresh indicator.
     */
    public void getAlbumIndexRecommendContentNew(String catid) {
        Map<String, String> map = new HashMap<>();
        Log.e("catid>>>", catid);
        String json = null;
        try {
            // Values are concatenated into JSON text without escaping, and every value, including
            // page, goes as a string. For example, page 1 yields "page":"1","pagesize":"3".
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(RendaVanApplication.getInstance()) + "\",\"token\":\"" + User.getToken(RendaVanApplication.getInstance()) + "\",\"categoryid\":\"" + catid + "\",\"page\":\"" + page + "\",\"pagesize\":\"" + "3" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with the same key and IV arguments used by every request in
        // this class, and sent as the single form field encode_mcaesdata.
        String str = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendContentNew(map), new IResponseListener<FmShouYeTuiJianVo>() {
            @Override
            public void onSuccess(FmShouYeTuiJianVo bean) {
                // Guarded because the callback may arrive when the bound refresh view field is
                // null.
                if (xRefreshView != null){
                    xRefreshView.stopRefresh();
                }
                // Re-serialized so that network and cached data take the same getDataJson path.
                String json = new Gson().toJson(bean);
                // Only success responses are cached, so a failing reply never overwrites the last
                // good copy. getDataJson still runs, and it shows the failure message.
                if ("10000".equals(bean.getCode())) {
                    SpUtil.setFmData(String.valueOf(catid), json);
                }
                getDataJson(json);
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null){
                    xRefreshView.stopRefresh();
                }
                // An error code of "-1" is shown silently; any other code shows the server message
                // as a centered toast.
                if (!e.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getActivity(),e.getEmsg());
                }
                // Falls back to the cached response so the list is rebuilt from the last good data
                // after a failed request.
                if (!"".equals(SpUtil.getFmData(String.valueOf(catid))) && !SpUtil.getFmData(String.valueOf(catid)).isEmpty()){
                    getDataJson(SpUtil.getFmData(String.valueOf(catid)));
                }
            }
        });
    }

    /**
     * Registers the adapter's load-more listener on recyclerview. Each trigger either ends paging
     * or requests the next page. Example with pageNum 3: page 1 leads to a request for 2, the
     * server reports page 2, the next trigger asks for 3, and the one after finds 3 >= 3 and ends.
     */
    private void loadMore() {
        fmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum){
                    // Marks the end for the adapter and drops the footer views, so no further
                    // load-more attempts follow.
                    fmAdapter.loadMoreEnd();
                    fmAdapter.removeAllFooterView();
                }else {
                    // Incremented before the request so the request carries the next page number.
                    // Both failure paths undo it, so a retry asks for the same page again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String json = null;
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(RendaVanApplication.getInstance()) + "\",\"token\":\"" + User.getToken(RendaVanApplication.getInstance()) + "\",\"categoryid\":\"" + catid + "\",\"page\":\"" + page + "\",\"pagesize\":\"" + "3" + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String str = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", str);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendContentNew(map), new IResponseListener<FmShouYeTuiJianVo>() {
                        @Override
                        public void onSuccess(FmShouYeTuiJianVo bean) {
                            if (bean.getCode().equals("10000")) {
                                // Appends rather than replaces. pageNum and page are then taken
                                // from the server, so its view of the paging wins over the local
                                // counter.
                                fmAdapter.addData(bean.getData().getRecommendlist());
                                pageNum = bean.getData().getPagesum();
                                page = bean.getData().getPage();
                                fmAdapter.loadMoreComplete();
                            } else {
                                // Rolls back the increment and marks the load as failed, which
                                // lets the adapter offer a retry of the same page.
                                page--;
                                fmAdapter.loadMoreFail();
                                Toast.makeText(( RendaVanApplication.getInstance()), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure rolls back the same way, but shows no message.
                            page--;
                            fmAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerview);
    }

    /**
     * In both orientations the cached response is drawn again, which rebuilds the header. On
     * tablets this recomputes the banner indicator padding, which depends on orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果是横屏
            if (!"".equals(SpUtil.getFmData(catid)) && !SpUtil.getFmData(catid).isEmpty()){
                getDataJson(SpUtil.getFmData(catid));
            }
        } else {
            if (!"".equals(SpUtil.getFmData(catid)) && !SpUtil.getFmData(catid).isEmpty()){
                getDataJson(SpUtil.getFmData(catid));
            }
        }
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Parses response JSON and rebuilds the whole header. For code "10000" it updates the paging
     * fields, replaces the list data, reinstalls the detach listener, turns on load-more when
     * there are several pages, fills the banner and grid, and attaches the header when either has
     * entries. Any exception from parsing or drawing is caught and printed, which leaves the
     * previous list in place.
     */
    private void getDataJson(String data) {
        View header = LayoutInflater.from(( RendaVanApplication.getInstance())).inflate( R.layout.hander_fm_home, null);
        ViewGroup.LayoutParams lp3 = new
                ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header is inflated without a parent, so its root layout attributes are dropped.
        // Explicit params make it full width with content height.
        header.setLayoutParams(lp3);
        scrollView = header.findViewById(R.id.scrollView);
        recyclerViewType = header.findViewById(R.id.recyclerViewType);
        mMZBannerView =  header.findViewById(R.id.my_banner);
        // Routes page taps on this new banner to onPageClick.
        mMZBannerView.setBannerPageClickListener(this);
        // Five columns with scrolling disabled, so the grid lays out at full height inside the
        // header instead of scrolling on its own.
        MyGridLayoutManager manager = new MyGridLayoutManager( getActivity(), 5);
        manager.setScrollEnabled(false);
        recyclerViewType.setLayoutManager(manager);
        madapter = new FmMainTypeAdapter(( RendaVanApplication.getInstance()));
        recyclerViewType.setAdapter(madapter);
        recyclerViewType.setNestedScrollingEnabled(false);
        // Chooses a destination from the grid item's skiptype, a number held as text. Values 1 to
        // 9 navigate; any other number does nothing.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmShouYeTuiJianVo.DataBean.RecommenDarea mRecommenDarea = (FmShouYeTuiJianVo.DataBean.RecommenDarea) adapter.getItem(position);
                switch (Integer.parseInt(mRecommenDarea.getSkiptype())){
                    case 1:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", mRecommenDarea.getSkipid());
                        // The title comes from the response-wide platename, not from the tapped
                        // item.
                        bundle1.putString("name",mTuiJianVo.getData().getPlatename());
                        PassagewayHandler.jumpActivity(getActivity(), FmNewActivity.class,bundle1);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("albumid", mRecommenDarea.getSkipid());
                        // Cases 2 and 3 pass type "0" with skipid as the album id, while case 8
                        // passes type "1" with procat.
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                        break;
                    case 3:
                        Bundle bundle1_ = new Bundle();
                        bundle1_.putString("albumid", mRecommenDarea.getSkipid());
                        bundle1_.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle1_);
                        break;
                    case 4:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("albumid", mRecommenDarea.getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle2);
                        break;
                    case 5:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", mRecommenDarea.getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle3);
                        break;
                    case 6:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("key", mRecommenDarea.getSkipid());
                        bundle4.putString("data", "");
                        // resourcetype "1" stops the shared MusicServer player and opens the audio
                        // player. Any other value destroys the static video view of
                        // FmVideoMainActivity, if one exists, before opening the video player.
                        if ("1".equals(mRecommenDarea.getResourcetype())) {
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                MusicServer.musicUtil.getmMediaPlayer().stop();
                            }
                            PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle4);
                        } else {
                            if (FmVideoMainActivity.videoView != null){
                                FmVideoMainActivity.videoView.destroy();
                            }

                            PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle4);
                        }
                        break;
                    case 7:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("zhuboid", mRecommenDarea.getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle5);
                        break;
                    case 8:
                        // Case 8 uses procat rather than skipid. protype "2" opens the audio list,
                        // "3" opens the daily drill with procat as word_id, and anything else
                        // opens the album list.
                        if (mRecommenDarea.getProtype().equals("2")){
                            Bundle bundle6 = new Bundle();
                            bundle6.putString("albumid", mRecommenDarea.getProcat());
                            bundle6.putString("type", "1");
                            PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle6);
                        }else if(mRecommenDarea.getProtype().equals("3")){
                            Bundle bundle7 = new Bundle();
                            bundle7.putInt("type_view",1);
                            bundle7.putString("word_id", mRecommenDarea.getProcat());
                            bundle7.putString("Sentence_skip_id", "");
                            PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle7);
                        }else {
                            Bundle bundle7 = new Bundle();
                            bundle7.putString("albumid", mRecommenDarea.getProcat());
                            bundle7.putString("type", "1");
                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle7);
                        }
                        break;
                    case 9:
                        Bundle bundle8 = new Bundle();
                        // Case 9 passes the item's own id, not its skipid, as the category for the
                        // full list.
                        bundle8.putString("catid", mRecommenDarea.getId());
                        PassagewayHandler.jumpActivity(getActivity(), FmNewAllActivity.class, bundle8);
                        break;
                }

            }
        });
        try {
            Gson gson = new Gson();
            mTuiJianVo = gson.fromJson(data, FmShouYeTuiJianVo.class);
            if ("10000".equals(mTuiJianVo.getCode())) {
                // Paging fields are refreshed from the response, so a cached copy restores the
                // page it was saved with.
                pageNum = mTuiJianVo.getData().getPagesum();
                page = mTuiJianVo.getData().getPage();
                // Replaces the list contents. Any earlier load-more pages are dropped along with
                // the old data.
                fmAdapter.setNewData(mTuiJianVo.getData().getRecommendlist());
                fmAdapter.notifyDataSetChanged();
                // Removes the listener from the previous render before installing a new one.
                if (mChildAttachListener != null) {
                    recyclerview.removeOnChildAttachStateChangeListener(mChildAttachListener);
                }
                mChildAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(final View view) {

                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        // Only rows that contain rrlayout count. When such a row leaves the window
                        // while the adapter's player is playing, playback stops. After
                        // ReleasePlayer the player is null, and this check skips it.
                        if (view.findViewById(R.id.rrlayout) != null) {
                            LogUtil.e("离开界面fm===================================");
                            if (fmAdapter.mediaPlayer != null && fmAdapter.mediaPlayer.isPlaying()) {
                                fmAdapter.mediaPlayer.stop();
                            }
                        }
                    }

                };
                recyclerview.addOnChildAttachStateChangeListener(mChildAttachListener);
                // Load-more is wired only when the server reports more than one page. Calling
                // loadMore again on a later render replaces the earlier listener.
                if (pageNum>1){
                    loadMore();
                }
                if (mTuiJianVo.getData().getRecommendtopbanner().size()>0){
                    mMZBannerView.setVisibility(View.VISIBLE);
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < mTuiJianVo.getData().getRecommendtopbanner().size(); i++) {
                        datas.add(mTuiJianVo.getData().getRecommendtopbanner().get(i).getImage());
                    }
                    // Indicator and looping are switched on only for two or more images. A single
                    // image stays still.
                    if (datas.size() > 1) {
                        mMZBannerView.setIndicatorVisible(true);
                        mMZBannerView.setCanLoop(true);
                    } else {
                        mMZBannerView.setIndicatorVisible(false);
                        mMZBannerView.setCanLoop(false);
                    }
                    // Indicator padding depends on device type, on whether there are more than two
                    // banners, and on orientation; the value 2 is ORIENTATION_LANDSCAPE. For
                    // example, a tablet with 2 banners in landscape gets (0,0,180,10), and a phone
                    // with 3 banners gets (0,0,60,-10).
                    if (Utils.isPad(getContext())) {
                        if (mTuiJianVo.getData().getRecommendtopbanner().size()>2) {
                            if (getContext().getResources().getConfiguration().orientation == 2) {
                                mMZBannerView.setIndicatorPadding(0,0,10,10);
                            }else {
                                mMZBannerView.setIndicatorPadding(0,0,10,15);
                            }
                        }else {
                            if (getContext().getResources().getConfiguration().orientation == 2) {
                                mMZBannerView.setIndicatorPadding(0,0,180,10);
                            }else {
                                mMZBannerView.setIndicatorPadding(0,0,180,15);
                            }

                        }
                    }else {
                        if (mTuiJianVo.getData().getRecommendtopbanner().size()>2) {
                            mMZBannerView.setIndicatorPadding(0,0,60,-10);
                        }else {
                            mMZBannerView.setIndicatorPadding(0,0,180,-10);
                        }
                    }

                    // Hands the banner beans themselves, not just the image URLs collected above,
                    // to the carousel.
                    setBanner(mTuiJianVo.getData().getRecommendtopbanner());
                }else {
                    mMZBannerView.setVisibility(View.GONE);
                }
                // The grid's scroll container is hidden when there are no shortcut entries.
                if (mTuiJianVo.getData().getRecommendarea().size()>0){
                    scrollView.setVisibility(View.VISIBLE);
                    madapter.setNewData(mTuiJianVo.getData().getRecommendarea());
                    madapter.notifyDataSetChanged();
                }else {
                    scrollView.setVisibility(View.GONE);
                }
                // The old header is removed before the new one is added, so repeated renders do
                // not stack headers.
                if (mTuiJianVo.getData().getRecommendtopbanner().size() > 0 || mTuiJianVo.getData().getRecommendarea().size() > 0) {
                    fmAdapter.removeAllHeaderView();
                    fmAdapter.addHeaderView(header);
                }

            } else {
                // A non-success code shows the server message and leaves the list, paging fields
                // and header as they were.
                Toast.makeText(( RendaVanApplication.getInstance()), mTuiJianVo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * MZBanner builds one BannerViewHolder per page through the creator, then starts automatic
     * paging.
     */
    private void setBanner(List<FmShouYeTuiJianVo.DataBean.RecommendTopBannerBean> banerlist) {
        mMZBannerView.setPages(banerlist, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }

    @Override
    public void onPageClick(View view, int position) {
        // Acts only when the position falls within the current banner list, since the carousel may
        // still show pages from an earlier response.
        if (mTuiJianVo.getData().getRecommendtopbanner()!=null&&mTuiJianVo.getData().getRecommendtopbanner().size()>0&&position<mTuiJianVo.getData().getRecommendtopbanner().size()){
            int skiptype = Integer.parseInt(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkiptype());
            Bundle bundle = new Bundle();
            // With classifytype 1, skip types 1 to 9 map to the same feed destinations as the
            // grid. Any other classifytype uses the wider app-wide table in the else branch, where
            // the same numbers mean different screens.
            if (1 == (mTuiJianVo.getData().getRecommendtopbanner().get(position).getClassifytype())){
                switch (skiptype){
                    case 1:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        // Unlike the grid, the title here is the banner's own name.
                        bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName() );
                        PassagewayHandler.jumpActivity(getActivity(), FmNewActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                        break;
                    case 5:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putString("key", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("data", "");
                        // Unlike the grid path, this branch does not stop the MusicServer player
                        // before opening the audio player.
                        if ("1".equals(mTuiJianVo.getData().getRecommendtopbanner().get(position).getResourcetype())) {
                            PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                        } else {
                            if (FmVideoMainActivity.videoView != null){
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                        }
                        break;
                    case 7:
                        bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                        break;
                    case 8:
                        if (mTuiJianVo.getData().getRecommendtopbanner().get(position).getProtype().equals("2")){
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getProcat());
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                        }else if(mTuiJianVo.getData().getRecommendtopbanner().get(position).getProtype().equals("3")){
                            // With protype "3", the drill opens only when procat is non-empty;
                            // otherwise the tap does nothing.
                            if(mTuiJianVo.getData().getRecommendtopbanner().get(position).getProcat() != null && !"".equals(mTuiJianVo.getData().getRecommendtopbanner().get(position).getProcat())){
                                bundle.putInt("type_view",1);
                                bundle.putString("word_id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getProcat());
                                bundle.putString("Sentence_skip_id", "");
                                PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                            }
                        }else {
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getProcat());
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                        }
                        break;
                    case 9:
                        // Case 9 uses skipid as the category, where the grid uses the item id.
                        bundle.putString("catid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmNewAllActivity.class, bundle);
                        break;
                }
            }else {
                switch (skiptype){
                    case 1:
                        // Skip types 1, 2 and 3 reopen MainActivity on tab 0, 2 and 1
                        // respectively. Types 45 and 46 below use tabs 4 and 1.
                        bundle.putInt("tabPostion", 0);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class , bundle);
                        break;
                    case 2:
                        bundle.putInt("tabPostion", 2);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class , bundle);
                        break;
                    case 3:
                        bundle.putInt("tabPostion", 1);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class , bundle);
                        break;
                    case 4:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName() );
                        // assigntype picks the home screen. 1 to 4 pass the id and name bundle, 6
                        // opens the VIP screen without it, and any other value does nothing.
                        int assigntype = mTuiJianVo.getData().getRecommendtopbanner().get(position).getAssigntype();
                        switch (assigntype){
                            case 1:
                                PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class,bundle);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class,bundle);
                                break;
                            case 4:
                                    PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class,bundle);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                break;
                        }
                        break;
                    case 5:

                        // contenttype 8 or 15 opens the album list, 10 or 16 the audio list, and 9
                        // the anchor list. Anything else opens the generic list screen, with
                        // contenttype passed as its type.
                        switch ((mTuiJianVo.getData().getRecommendtopbanner().get(position).getContenttype())){
                            case 8:
                            case 15:
                                bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                                break;
                            case 10:
                            case 16:
                                bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                break;
                            case 9:
                                bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                break;
                            default:
                                bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                                bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName() );
                                bundle.putInt("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getContenttype());
                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                break;

                        }
                        break;
                    case 7:
                        // Opens the course player with from=1 and skipid as the course id.
                        bundle.putInt("from",1);
                        bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class,bundle);
                        break;
                    case 8:
                        bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), JingPinKeChengActivity.class,bundle);
                        break;
                    case 9:
                        // Fast repeated taps return early, so one live room check is not sent
                        // several times.
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        checkliveroom(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        break;

                    case 10:
                        // Several types (10, 21, 22, 34, 35, 36, 44) require a login first and
                        // send logged-out users to the phone login screen.
                        if (User.isLogin(getActivity())) {
                            bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("jumptype", "0");
                            bundle.putString("showstatus", "0");
                            PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 11:
                        // The title is fixed text. skipid goes as did, with an empty image and
                        // package "0".
                        bundle.putString("name","资料包");
                        bundle.putString("did", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("image","");
                        bundle.putString("package", "0");
                        PassagewayHandler.jumpActivity(getActivity(), PackegListActivity.class, bundle);
                        break;
                    case 12:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                        break;
                    case 13:
                        bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                        break;
                    case 14:
                        // The same skipid is passed both under ID_KEY and as "code", and status is
                        // fixed at "-1".
                        bundle.putString(MoreBlockListActivity.ID_KEY,mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString(MoreBlockListActivity.TITLE_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                        bundle.putString("titleshoworhide", "1");
                        bundle.putString("status","-1");
                        bundle.putString("code", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(),MoreBlockListActivity.class,bundle);
                        break;
                    case 15:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), FmNewActivity.class,bundle);
                        break;
                    case 16:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), TiKuActivity.class,bundle);
                        break;
                    case 17:
                    case 37:
                        // Types 17 and 37 share this path, and skipid fills both type and lantype.
                        bundle.putString("type",mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("lantype",mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class,bundle);
                        break;
                    case 18:
                        bundle.putString("languageId",mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(),WordAddBookActivity.class,bundle);
                        break;
                    case 19://19咨询助教
                        bundle.putString("title","咨询助教");
                        bundle.putString("url",mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class,bundle);
                        break;
                    case 20:
                        bundle.putString("kid",mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putInt("isdo", 0);
                        bundle.putInt("tag", 1);
                        // skipid is also stored in the static RendaVanApplication.shuatitimuid
                        // before navigating. SpUtil.isFirstPage chooses the introductory paper
                        // screen or the regular one.
                        RendaVanApplication.shuatitimuid = mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid();
                        if (SpUtil.isFirstPage()){
                            PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                        }else {
                            PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                        }

                        break;
                    case 21:
                        if (User.isLogin(getActivity())) {
                            // The word book id comes from skipid, and type, buy and goldnum from
                            // the banner's wordparam. checkworkbook then decides between opening
                            // the book and showing a dialog.
                            checkworkbook(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid(),mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getType(),mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getBuy(),mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 22 :
                        if (User.isLogin(getActivity())) {
                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 25 ://社区文章详情
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class,bundle);
                        break;

                    case 26://社区话题详情
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("tagId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class,bundle);
                        break;
                    case 27://社区专栏详情
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class,bundle);
                        break;
                    case 28:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class,bundle);
                        break;
                    case 29://社区精选
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class,bundle);
                        break;
                    case 30://社区话题
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class,bundle);
                        break;
                    case 31://社区专栏
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class,bundle);
                        break;
                    case 32:
                        PassagewayHandler.jumpActivity(getActivity(),GetTeachActivity.class);
                        break;
                    case 33:
                        bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class,bundle);
                        break;
                    case 34:
                        if (User.isLogin(getActivity())) {
                            // The URL comes from the nested punchclassparam. Type 35 uses
                            // practice_param, type 44 postgraduate_param, and type 36 the skipid
                            // itself.
                            bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPunchclassparam().getUrl());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 35:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPractice_param().getLink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 36:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 41 :
                        // Asks the server whether the course was bought before choosing a screen.
                        checkSystemCourseOrderBuy(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        break;
                    case 42 ://小程序唤醒
                        // Launches a WeChat mini-program through the Open SDK's
                        // WXLaunchMiniProgram request, using the release build type.
                        String APP_ID = "YOUR_WECHAT_APP_ID";
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";   // 填小程序原始id
                        req.path = "";                  //拉起小程序页面的可带参路径,不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        break;
                    case 43://邀请有礼
                        // Skip types that appear in neither switch, such as 23, 24 and 38 to 40,
                        // fall through with no action.
                        PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                        break;
                    case 44:
                        if (User.isLogin(getActivity())) {
                            bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPostgraduate_param().getLink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 45:
                        bundle.putInt("tabPostion", 4);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class , bundle);
                        break;
                    case 46:
                        bundle.putInt("tabPostion", 1);
                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class , bundle);
                        break;
                }
            }

        }

    }
    /**
     * Builds the request as a Gson-serialized BaseRequestBean rather than by string concatenation.
     * A response data of "0" opens the course video screen with the course id; any other data is
     * treated as an order id and opens the course details screen. A failure is ignored.
     */
    private void checkSystemCourseOrderBuy(final String course_id) {
        final BaseRequestBean bean = new BaseRequestBean();
        Map<String,String> map = new HashMap<>();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getContext());
            bean.token = User.getToken(getContext());
            bean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(bean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean bean) {
                Bundle bundle = new Bundle();
                if ("0".equals(bean.data)){
                    bundle.putString("courseId",course_id);
                    PassagewayHandler.jumpActivity(getContext(), SystemClassVideoActivity.class,bundle);
                }else {
                    bundle.putString("order_id",bean.data);
                    PassagewayHandler.jumpActivity(getContext(), SystemClassDetilsActivity.class,bundle);
                }
            }
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }
    private Disposable liveDetailDisposable;
    /**
     * Checks a live room, then routes on its paytype. Types 0 and 1 enter the room at once, 2
     * opens the course page, and 3 requires an invitation code that is remembered for 24 hours.
     * Any other paytype does nothing. A non-success code shows the server message, and a network
     * failure shows a fixed toast.
     */
    private void checkliveroom(final String lid) {
        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(getActivity()) + "\",\"lid\":\"" +lid  + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(final CheckLiveRoomBean bean) {
                if (10000 == bean.getCode()) {
                    long nowTime = System.currentTimeMillis();
                    // closetime and kktime are second counts sent as text, multiplied by 1000 to
                    // compare with currentTimeMillis. Text that is not a number makes parseLong
                    // throw.
                    long onlineTime = Long.parseLong(bean.getData().getClosetime())*1000;
                    long canplayTime = Long.parseLong(bean.getData().getKktime())*1000;
                    final int palyType ;
                    // palyType is 1 only when the start time has passed and the current time is
                    // later than the close time; every other case gives 0. Example: kktime 1000 s,
                    // closetime 2000 s. A current time of 2,500,000 ms gives 1, while 1,500,000 ms
                    // or 500,000 ms gives 0.
                    if (nowTime>=canplayTime) {
                        if (nowTime > onlineTime) { //直播结束
                            palyType = 1;
                        } else { //直播中
                            if (canplayTime < nowTime) { //可直接观看
                                palyType = 0;
                            }else if (canplayTime == nowTime){
                                palyType = 0;
                            }
                            else {
                                palyType = 0;
                            }
                        }
                    }else {//直播未开始
                        palyType = 0;
                    }

                    switch (bean.getData().getPaytype()) {

                        case 0:
                        case 1:
                            // Paytype 0 and 1 go straight in, passing the room's channel, livevid
                            // and id with palyType.
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 2:
                            // The room image is kept in the static
                            // RendaVanApplication.liulanjiluimage before the course page opens.
                            // The course id sent is bind_video_id, not the room id.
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
                        case 3:
                            // Reads the saved invitation entry for this room, keyed by
                            // "yuyuezhiboke" plus the room id, with "" as the default. Empty means
                            // no code was entered yet, so the dialog is shown.
                            String mima = (String) AppsLocalConfig.readConfig(getActivity(), "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                            if (mima.isEmpty() && mima.equals("")){
                                final YaoQingMaDialog dialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                Window window = dialog.getWindow();
                                // Clearing these flags lets the dialog window take focus and
                                // keyboard input. The keyboard starts hidden, and the window
                                // resizes when it opens.
                                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // Confirming enters the room with the palyType computed above;
                                // cancel does nothing here.
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                    }
                                    @Override
                                    public void quexiao() {
                                    }
                                });
                            }else {
                                // Reads when the code was saved, then compares the elapsed time
                                // against 24 × 60 × 60 × 1000 = 86,400,000 ms. Example: saved 10
                                // hours ago gives 36,000,000 ms, which is under the limit, so
                                // playback starts without asking again.
                                long timeYouXiao = Long.parseLong((String) AppsLocalConfig.readConfig(getActivity(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5));
                                long nowTime1 = System.currentTimeMillis();
                                long cjTime = nowTime1 - timeYouXiao;
                                long cjTime1 = (long) (24 * 60 * 60 * 1000);
                                if (cjTime<cjTime1){//直接播放
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                }else {//弹框
                                    // The 24-hour window has run out, so the code is asked for
                                    // again, and confirming enters the room.
                                    final YaoQingMaDialog dialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    Window window = dialog.getWindow();
                                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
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
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void requestLiveDetail(String lid, Consumer<String> subscribe) {
        if (liveDetailDisposable!=null ) {
            liveDetailDisposable.dispose();
        }
    }

    /**
     * Asks the server about word book id. If data code is "1", the book opens at once. Otherwise
     * type and buy decide: type 2 unbought shows the exchange dialog with goldnum, type 3 unbought
     * shows the membership dialog, type 4 does nothing, and any other type opens only when buy is
     * 1. A network failure is ignored.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(final CheckWorkBookBean bean) {
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(bean.getData().getCode())){
                        // Login is checked again even though the banner path checked it before
                        // calling, so the routing holds for any caller.
                        if (User.isLogin(getActivity())){
                            Bundle bundle = new Bundle();
                            bundle.putString("wid",id);
                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                        }else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                    }else if (type==2){//兑换
                        if (buy!=1){
                            final DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(getActivity(), R.style.DialogTheme);
                            mDuiHuandialog.show();
                            // The dialog shows the gold cost and the book id; confirming opens the
                            // book.
                            mDuiHuandialog.setdata(goldnum,id);
                            mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    if (User.isLogin(getActivity())){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid",id);
                                        PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                    }else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                }
                                @Override
                                public void quexiao() {
                                    // Cancel only closes the exchange dialog.
                                    mDuiHuandialog.dismiss();
                                }
                            });
                        }else {
                            if (User.isLogin(getActivity())){
                                Bundle bundle = new Bundle();
                                bundle.putString("wid",id);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            }else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }
                    }else if (type==3){
                        if (buy==1){
                            if (User.isLogin(getActivity())){
                                Bundle bundle = new Bundle();
                                bundle.putString("wid",id);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            }else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }else {
                            KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(getActivity(), R.style.DialogTheme);
                            // Type 3 without a purchase shows the membership dialog for this book
                            // instead of opening it.
                            dialog.setdata(id);
                            dialog.show();
                        }
                    }else if (type==4){

                    }else {
                        if (buy==1){
                            if (User.isLogin(getActivity())){
                                Bundle bundle = new Bundle();
                                bundle.putString("wid",id);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            }else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    private void requestLiveStatus(String liveId, String channel, String id, int palyType) {
        // Enters the live room through JingPinKeChengActivity.enterLiveRoom, passing the four
        // values in the order they were received.
        JingPinKeChengActivity.enterLiveRoom(getActivity(), liveId, channel, id, palyType);
    }

    private void startActivityForLive(final String liveId, final String channelID, final boolean isLive, final String id, final String authorization, final int palyType) {
    }

    /**
     * Page holder for the carousel; setBanner's creator makes one per page. createView inflates
     * the page and keeps its views, and onBind fills them for one banner bean.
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
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.app_logo);

            // Images load through Glide with 20-pixel rounded corners. The tag background below
            // uses the same transform.
            RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load(data.getImage()).apply(bitmapTransform).into(mImageView);
            // The caption and its tag background are shown only when imagetext is non-empty;
            // otherwise both are hidden. Both branches set visibility, so each bind matches the
            // current data.
            if (!StringUtils.isEmpty(data.getImagetext())) {
                tvName.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
                tvName.setText(data.getImagetext());
                Glide.with(context).load(R.mipmap.bg_fm_banner).apply(bitmapTransform).into(ivTag);
            } else {
                ivTag.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            }

        }
    }

}
