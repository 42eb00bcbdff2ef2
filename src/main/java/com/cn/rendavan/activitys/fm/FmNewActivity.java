/*
 * Shows one category of radio content as a refreshable, paged list whose header holds an image
 * banner carousel and a horizontal row of category shortcuts. showUI reads the category id from
 * the Intent, wires both adapters and the pull-to-refresh view, then calls
 * getAlbumIndexRecommendContentNew; a successful response is cached as JSON in SpUtil under that
 * id and then rendered by getDataJson, the same method used for the cached fallback on failure and
 * on configuration change. getDataJson fills the title, list, banner and shortcut row and turns on
 * adapter load-more when the server reports more than one page; the fields page and pageNum are
 * shared by the first load, refresh and load-more. Shortcut and banner taps dispatch on numeric
 * skip-type strings to other screens through PassagewayHandler, and some banner types first call
 * checkliveroom or checkworkbook. onResume re-adds PopBarFragment when the audio player or the
 * video view is playing.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.cn.rendavan.adapters.RecycleViewAdapter.FmMainTypeAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmNewAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.fragments.PopBarFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收音机的新类型
 */
public class FmNewActivity extends BaseActivity implements MZBannerView.BannerPageClickListener, PopBarFragment.setCallBack {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    /**
     * Category id taken from the Intent "id" extra; it is sent as categoryid on every list request
     * and is also the SpUtil cache key, so the network and cached paths read and write the same
     * entry.
     */
    String id;
    /**
     * Read from the "from" extra with default 0; only the value 1 makes the back icon open
     * MainActivity before finishing.
     */
    int from;
    String name;
    /**
     * Main list adapter; it carries hand_view as its header and erro_view as its empty view, so
     * the banner and shortcut row sit inside the list and scroll with it.
     */
    FmNewAdapter fmAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    View erro_view;
    /**
     * Header layout inflated in showUI; the banner, the shortcut RecyclerView and its
     * HorizontalScrollView are looked up inside it, not in the activity layout.
     */
    View hand_view;
    //初始页码
    int page = 1;
    //总页数
    private int pageNum = 1;
    private MZBannerView mMZBannerView;//顶部多条标
    /**
     * Adapter for the horizontal shortcut row; its items are the response's recommendarea entries
     * and its click listener routes by each entry's skiptype.
     */
    FmMainTypeAdapter madapter;
    /**
     * Last parsed response; the banner and shortcut click handlers index into it, so it must match
     * what is on screen, and getDataJson overwrites it on every render, including with null when
     * the JSON does not parse to an object.
     */
    FmShouYeTuiJianVo mTuiJianVo;
    RecyclerView recyclerViewType;
    HorizontalScrollView scrollView;//滑动控件
    PopBarFragment popBarFragment;
    private Disposable verifyDispose;
    /**
     * The only disposable released in the shown code: requestLiveDetail disposes it before
     * anything else.
     */
    private Disposable liveDetailDisposable;
    private Disposable getTokenDisposable;

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and showUI must
     * run after bind because it uses recyclerview and xRefreshView at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUI();
        // Created after showUI but still inside onCreate, so it exists before onResume calls
        // showPop and before setFinishFragament can remove it.
        popBarFragment = PopBarFragment.instance();
        popBarFragment.setCallBack(this);
    }

    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        // Opened from a place that passes from = 1, back leads to MainActivity on tab 0 rather
        // than to the previous screen; every other value just finishes.
        if (from == 1) {
            Intent intent = new Intent(FmNewActivity.this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic paging; the banner is found in showUI, which always runs in
        // onCreate, so it is set here.
        mMZBannerView.pause();
        // Unregisters so RefreshFmFragmentEvent is no longer delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads the Intent extras, builds the list with its header and empty view, sets up the banner
     * and shortcut row with its click routing, starts the first load, and then configures
     * pull-to-refresh.
     */
    public void showUI() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from", 0);
        // Inflated with no parent, so the view carries no layout params of its own; the empty view
        // appears whenever the adapter list is empty.
        erro_view = LayoutInflater.from(this).inflate(R.layout.empty_fm_nodata, null);
        hand_view = LayoutInflater.from(this).inflate(R.layout.hander_fm_home, null);
        fmAdapter = new FmNewAdapter(this);
        //设置adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(fmAdapter);
        recyclerview.smoothScrollToPosition(0);
        fmAdapter.setEmptyView(erro_view);
        recyclerview.setNestedScrollingEnabled(false);
        // A view inflated without a parent has no layout params, so they are set here to make the
        // header span the full row width and take only the height its content needs.
        hand_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fmAdapter.addHeaderView(hand_view);
        // These three views live inside the header, which is why they are found through
        // hand_view.findViewById.
        recyclerViewType = hand_view.findViewById(R.id.recyclerViewType);
        scrollView = hand_view.findViewById(R.id.scrollView);
        mMZBannerView = hand_view.findViewById(R.id.my_banner);
        mMZBannerView.setBannerPageClickListener(this);
        // Only the bottom padding changes, to a negative 10, which moves the indicator dots
        // relative to their default position.
        mMZBannerView.setIndicatorPadding(0, 0, 0, -10);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation turns the shortcut row into a sideways strip inside the header.
        mLinearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerViewType.setLayoutManager(mLinearLayoutManager);
        madapter = new FmMainTypeAdapter(this);
        recyclerViewType.setAdapter(madapter);
        recyclerViewType.setNestedScrollingEnabled(false);
        // Routes a shortcut tap by the item's skiptype; skiptype must be a numeric string, because
        // Integer.parseInt throws on anything else, and values outside 1 to 8 open nothing.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from recommendarea, which getDataJson passes to madapter, so the cast
                // matches what the adapter holds.
                FmShouYeTuiJianVo.DataBean.RecommenDarea itemModel = (FmShouYeTuiJianVo.DataBean.RecommenDarea) adapter.getItem(position);
                // This local shadows the activity's category id field, so every branch below uses
                // the tapped item's target, not the current category.
                String id;
                // Skip type "8" targets a product category, so its id comes from procat; every
                // other type uses skipid, e.g. skiptype "5" with skipid "42" opens album 42.
                if (itemModel.getSkiptype().equals("8")) {
                    id = itemModel.getProcat();
                } else {
                    id = itemModel.getSkipid();
                }
                Bundle bundle = null;
                switch (Integer.parseInt(itemModel.getSkiptype())) {
                    case 1://大分类
                        bundle = new Bundle();
                        bundle.putString("id", id);
                        // The name comes from the current response's category, not from the tapped
                        // item, and the target is another instance of this same activity.
                        bundle.putString("name", mTuiJianVo.getData().getCategoryname());
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmNewActivity.class, bundle);
                        break;
                    case 2://更多专辑
                        bundle = new Bundle();
                        bundle.putString("albumid", id);
                        // Type "0" is used by the plain "more" entries (cases 2 and 3), while skip
                        // type 8 below sends "1" to the same two screens.
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanjiMoreActivity.class, bundle);
                        break;
                    case 3://更多音频
                        bundle = new Bundle();
                        bundle.putString("albumid", id);
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmYinpinMoreActivity.class, bundle);
                        break;
                    case 4://更多主播id
                        bundle = new Bundle();
                        bundle.putString("albumid", id);
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuboMoreActivity.class, bundle);
                        break;
                    case 5://单个专辑
                        bundle = new Bundle();
                        bundle.putString("id", id);
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanJiActivity.class, bundle);
                        break;
                    case 6: //单个音频
                        bundle = new Bundle();
                        bundle.putString("key", id);
                        bundle.putString("data", "");
                        // Resource type "1" is audio: the shared MusicServer player is stopped
                        // before FmMainActivity opens so two sources do not play at once; any
                        // other value is video, and the static video view is destroyed before a
                        // new FmVideoMainActivity starts.
                        if ("1".equals(itemModel.getResourcetype())) {
                            if (MusicServer.musicUtil != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmMainActivity.class, bundle);
                        } else {
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmVideoMainActivity.class, bundle);
                        }
                        break;
                    case 7: //主播详情
                        bundle = new Bundle();
                        bundle.putString("zhuboid", id);
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FMZhuBoActivity.class, bundle);
                        break;
                    case 8: //p判断是专辑还是音频
                        // Product type "2" opens the audio list; any other value opens the album
                        // list, both with type "1" and the procat id chosen above.
                        if (itemModel.getProtype().equals("2")) {
                            bundle = new Bundle();
                            bundle.putString("albumid", id);
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmYinpinMoreActivity.class, bundle);
                        } else {
                            bundle = new Bundle();
                            bundle.putString("albumid", id);
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanjiMoreActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        // First load for the id read from the Intent; the refresh view is configured afterwards,
        // so stopRefresh in the callback has no visible effect on this initial request.
        getAlbumIndexRecommendContentNew(id);
        //设置下拉刷新下拉加载
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading in XRefreshView is off here and below; paging is done by the adapter's
        // own load-more, which loadMore sets up only when the server reports more than one page.
        xRefreshView.setAutoLoadMore(false);//自动加载的功能屏蔽
        // Keeps the header pinned for 1000 ms after a refresh ends.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);


        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload starts 2000 ms after the pull; the Handler is created on the main
                // thread, so the runnable runs on the main looper and can touch views. page is
                // reset to 1 so a refresh always fetches the first page, and the request callback
                // stops the refresh animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getAlbumIndexRecommendContentNew(id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Pull-up loading is disabled above, so this only closes the loading state 2000 ms
                // later without fetching anything.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    //刷新fragment页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        // Only the message "1" reloads, and it sends the current page value without resetting it
        // to 1.
        if ("1".equals(event.getMessage())) {
            getAlbumIndexRecommendContentNew(id);
        }
    }

    /**
     * Changes the id used by later requests and cache lookups; it does not reload by itself.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //旋转屏幕的时候由于有横竖竖屏切换 所以选择读取缓存
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Both orientations take the same path: the screen is rebuilt from the cached JSON for
            // the current id instead of making a network request.
            getDataJson(SpUtil.getFmData(id));
        } else {
            getDataJson(SpUtil.getFmData(id));
        }
        //处理完自己需要的逻辑后一定要调用父类方法
        super.onConfigurationChanged(newConfig);
    }

    //获取推荐分页接口
    public void getAlbumIndexRecommendContentNew(String id) {
        //统一添加参数
        Map<String, String> mapData = new HashMap<>();
        // Builds the request JSON by string concatenation; with id "5" and page 1 it reads
        // {"signcode":"…","key":"…","token":"…","categoryid":"5","page":"1","pagesize":"3"}, so
        // every request asks for pages of 3 items, with numbers sent as quoted strings.
        String data = null;
        // If computing the sign code, app key or token throws, the exception is printed and data
        // stays null, and that null is what gets passed to encrypt.
        try {
            data = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"categoryid\":" + "\"" + id + "\"" + "," +
                    "\"page\":" + "\"" + page + "\"" + "," +
                    "\"pagesize\":" + "\"" + 3 + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is encrypted by AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata; loadMore, checkliveroom and checkworkbook build their payloads the
        // same way.
        mapData.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getAlbumIndexRecommendContentNew(mapData), new IResponseListener<FmShouYeTuiJianVo>() {
            // The parsed response is turned back into JSON, cached under the category id, and
            // rendered through getDataJson, so the fresh result and the cached fallback share one
            // render path; the response code is not checked here.
            @Override
            public void onSuccess(FmShouYeTuiJianVo fmShouYeTuiJianVo) {
                xRefreshView.stopRefresh();
                String json = new Gson().toJson(fmShouYeTuiJianVo);
                SpUtil.setFmData(id, json);
                getDataJson(json);
            }

            @Override
            public void onFail(OkHttpException e) {
                // On failure the refresh animation stops, the error text is toasted, and whatever
                // is cached for this id is rendered; if that parses to null, getDataJson hides the
                // banner and shortcut row and leaves the list unchanged.
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(FmNewActivity.this, e.getEmsg());
                getDataJson(SpUtil.getFmData(id));
            }
        });
    }

    //加载更多
    private void loadMore() {
        // Registers the adapter's load-more listener on recyclerview; getDataJson calls this on
        // each render that has more than one page, and each call replaces the listener.
        fmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When page has reached pageNum, loading ends and footers are removed. Example:
                // page 1 and pageNum 3 request page 2; after the server answers page 3 of 3, the
                // next scroll ends loading.
                if (page >= pageNum) {
                    fmAdapter.loadMoreEnd();
                    fmAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request so the JSON below asks for the next
                    // page; onFail steps it back.
                    page++;
                    //统一添加参数
                    Map<String, String> mapData = new HashMap<>();
                    String data = null;
                    try {
                        data = "{" +
                                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                                "\"key\":" + "\"" + User.getAppKey(FmNewActivity.this) + "\"" + "," +
                                "\"token\":" + "\"" + User.getToken(FmNewActivity.this) + "\"" + "," +
                                "\"categoryid\":" + "\"" + id + "\"" + "," +
                                "\"page\":" + "\"" + page + "\"" + "," +
                                "\"pagesize\":" + "\"" + 3 + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mapData.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(FmNewActivity.this, RetrofitClient.createApi().getAlbumIndexRecommendContentNew(mapData), new IResponseListener<FmShouYeTuiJianVo>() {
                        @Override
                        public void onSuccess(FmShouYeTuiJianVo fmShouYeTuiJianVo) {
                            // Only the string code "10000" counts as success; any other code shows
                            // the server's message without calling loadMoreComplete or
                            // loadMoreFail.
                            if (fmShouYeTuiJianVo.getCode().equals("10000")) {
                                // Appended pages are added to the adapter only and are not written
                                // to SpUtil, so the cache keeps the last full first-page response.
                                fmAdapter.addData(fmShouYeTuiJianVo.getData().getRecommendlist());
                                //当前总页数
                                pageNum = fmShouYeTuiJianVo.getData().getPagesum();
                                // page and pageNum are taken from the server rather than trusted
                                // from the local increment, which keeps the end check in step with
                                // what the server sent.
                                page = fmShouYeTuiJianVo.getData().getPage();
                                fmAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(FmNewActivity.this, fmShouYeTuiJianVo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(FmNewActivity.this, e.getEmsg());
                            // Undoes the increment so the next load-more asks for the same page
                            // again, and loadMoreFail lets the adapter offer a retry.
                            page--;
                            fmAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    //解析展示数据
    private void getDataJson(String json) {
        // Gson returns null for null JSON, so a missing cache entry leaves mTuiJianVo null, and
        // the checks below then skip the list update and hide the header parts.
        FmShouYeTuiJianVo fmShouYeTuiJianVo = new Gson().fromJson(json, FmShouYeTuiJianVo.class);
        mTuiJianVo = fmShouYeTuiJianVo;
        if (mTuiJianVo != null && mTuiJianVo.getData() != null) {
            //当前总页数
            pageNum = mTuiJianVo.getData().getPagesum();
            page = mTuiJianVo.getData().getPage();
            // The title always comes from the response's category name; the "name" extra is stored
            // but not shown here.
            titleTitleText.setText(mTuiJianVo.getData().getCategoryname());
            // setNewData replaces the whole list, so a refresh drops pages appended earlier by
            // load-more.
            fmAdapter.setNewData(mTuiJianVo.getData().getRecommendlist());
            fmAdapter.notifyDataSetChanged();
            //如果总页数大于1就开始自动加载的功能
            if (pageNum > 1) {
                // With a single page no load-more listener is installed at all.
                loadMore();
            }
        }
        // The banner is shown only when the response has at least one top banner; otherwise it is
        // hidden so the header does not keep an empty carousel.
        if (mTuiJianVo != null && mTuiJianVo.getData() != null && mTuiJianVo.getData().getRecommendtopbanner() != null && mTuiJianVo.getData().getRecommendtopbanner().size() > 0) {
            mMZBannerView.setVisibility(View.VISIBLE);
            //给顶部的多条标添加数据
            List<String> mBeanList = new ArrayList<>();
            // Image URLs are collected in the same order as recommendtopbanner, so a banner
            // position matches the index onPageClick reads from mTuiJianVo.
            for (int i = 0; i < mTuiJianVo.getData().getRecommendtopbanner().size(); i++) {
                mBeanList.add(mTuiJianVo.getData().getRecommendtopbanner().get(i).getImage());
            }
            //如果多条标大于1就显示悬着的点
            if (mBeanList.size() > 1) {
                // Dots and looping are used only for two or more images; with exactly one image
                // the carousel stays still and shows no dots.
                mMZBannerView.setIndicatorVisible(true);
                mMZBannerView.setCanLoop(true);
            } else {
                mMZBannerView.setIndicatorVisible(false);
                mMZBannerView.setCanLoop(false);
            }
            setBanner(mBeanList);
        } else {
            mMZBannerView.setVisibility(View.GONE);
        }
        //大分类目录添加数据
        if (mTuiJianVo != null && mTuiJianVo.getData() != null && mTuiJianVo.getData().getRecommendarea() != null && mTuiJianVo.getData().getRecommendarea().size() > 0) {
            // The shortcut row appears only when recommendarea has entries; the whole
            // HorizontalScrollView is hidden otherwise.
            scrollView.setVisibility(View.VISIBLE);
            madapter.setNewData(mTuiJianVo.getData().getRecommendarea());
            madapter.notifyDataSetChanged();
        } else {
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * dp转px
     */
    public int dip2px(float dpValue) {
        // Multiplies dp by the screen density and adds 0.5 before the int cast so the result
        // rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Called back by PopBarFragment through setCallBack to take itself off the screen; it removes
     * the same instance created in onCreate.
     */
    @Override
    public void setFinishFragament() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(popBarFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        String resourcetype = SpUtil.getResourcetype();
        if (!"0".equals(resourcetype)) {
            showPop();
        }
    }

    /**
     * Shows the play bar only when something is really playing: for resource type "1" it checks
     * the MusicServer media player, for any other value the static video view in
     * FmVideoMainActivity.
     */
    private void showPop() {
        String resourcetype = SpUtil.getResourcetype();
        if ("1".equals(resourcetype)) {
            if (MusicServer.musicUtil != null) {
                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                    boolean playing = MusicServer.musicUtil.getmMediaPlayer().isPlaying();
                    if (playing) {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // replace rather than add keeps repeated onResume calls from stacking
                        // several copies into fragmentpop, and commitAllowingStateLoss avoids an
                        // exception when state has already been saved.
                        transaction.replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                    }
                }
            }
        } else {
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();

                }
            }


        }


    }

    /**
     * Fills the banner with the image URLs and starts automatic paging; it runs on every render
     * that has banners.
     */
    private void setBanner(List<String> mBeanList) {
        // Each of the three callbacks has an empty body, so the listener added on each render
        // reacts to nothing.
        mMZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // The holder creator makes a new BannerViewHolder for each page, which inflates the item
        // layout and loads the URL.
        mMZBannerView.setPages(mBeanList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        //开始轮播
        mMZBannerView.start();
    }

    /**
     * Routes a banner tap: position indexes recommendtopbanner in the order used to build the
     * banner, classifytype 1 selects radio targets (skip types 1 to 9), and any other classifytype
     * selects app-wide targets; skiptype must be numeric or parseInt throws.
     */
    @Override
    public void onPageClick(View view, int position) {
        Bundle bundle = null;
        //skipid 作为 比如 专辑的id
        int type1 = Integer.parseInt(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkiptype());
        // One Bundle is filled by whichever branch runs; branches that start an activity without a
        // bundle leave it unused.
        bundle = new Bundle();
        if (1 == mTuiJianVo.getData().getRecommendtopbanner().get(position).getClassifytype()) {
            // Cases 1 to 8 mirror the shortcut-row routing, but here skipid is always the target
            // id, including for skip type 8, and case 9 adds the full album list screen by catid.
            switch (type1) {
                case 1: //大分类
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmNewActivity.class, bundle);
                    break;
                case 2://更多专辑
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanjiMoreActivity.class, bundle);
                    break;
                case 3://跳转到更多音频
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmYinpinMoreActivity.class, bundle);
                    break;
                case 4://更多主播
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuboMoreActivity.class, bundle);
                    break;
                case 5: //单个专辑
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanJiActivity.class, bundle);
                    break;
                case 6: //单个音频
                    bundle.putString("key", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("data", "");
                    if ("1".equals(mTuiJianVo.getData().getRecommendtopbanner().get(position).getResourcetype())) {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmVideoMainActivity.class, bundle);
                    }
                    break;
                case 7: //主播详情
                    bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FMZhuBoActivity.class, bundle);
                    break;
                case 8: //专辑或音频默认为音频
                    if (mTuiJianVo.getData().getRecommendtopbanner().get(position).getProtype().equals("2")) {
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmYinpinMoreActivity.class, bundle);
                    } else {
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanjiMoreActivity.class, bundle);
                    }
                    break;
                case 9://获取专辑一级模板更多列表
                    bundle.putString("catid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmNewAllActivity.class, bundle);
                    break;
                default:
                    break;
            }
        } else {
            // Unlisted skip types, such as 23 and 24, open nothing.
            switch (type1) {
                case 1: //测水平
                    // Cases 1 to 3 all open MainActivity and differ only by tab: 0, 2 and 1 in
                    // that order.
                    bundle.putInt("tabPostion", 0);
                    PassagewayHandler.jumpActivity(FmNewActivity.this, MainActivity.class, bundle);
                    break;
                case 2://4专区
                    bundle.putInt("tabPostion", 2);
                    PassagewayHandler.jumpActivity(FmNewActivity.this, MainActivity.class, bundle);
                    break;
                case 3://跳转到课堂
                    bundle.putInt("tabPostion", 1);
                    PassagewayHandler.jumpActivity(FmNewActivity.this, MainActivity.class, bundle);
                    break;
                case 4://跳转到4个列表页面
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                    int assigntype = mTuiJianVo.getData().getRecommendtopbanner().get(position).getAssigntype();
                    // assigntype picks which course list opens with the same id and name; 6 opens
                    // the VIP screen without the bundle, and any other value opens nothing.
                    switch (assigntype) {
                        case 1://基础班
                            PassagewayHandler.jumpActivity(FmNewActivity.this, HomeNewActivity.class, bundle);
                            break;
                        case 2://作业班
                            PassagewayHandler.jumpActivity(FmNewActivity.this, HomePunchCardActivity.class, bundle);
                            break;
                        case 3://路博课程
                            PassagewayHandler.jumpActivity(FmNewActivity.this, HomeLuboClassActivity.class, bundle);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(FmNewActivity.this, HomeVipActivity.class);
                            break;
                        case 4://抢购
                            PassagewayHandler.jumpActivity(FmNewActivity.this, HomeQianggouClassActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                    break;
                case 5: //跳转列表muban1
                    int contentType = mTuiJianVo.getData().getRecommendtopbanner().get(position).getContenttype();
                    // contenttype chooses a list screen: 8 and 15 open the album list, 9 the
                    // anchor list, 10 and 16 the audio list, and any other value opens the general
                    // list with contenttype passed on as "type".
                    switch (contentType) {
                        case 8://动态详情
                        case 15://听力专辑
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanjiMoreActivity.class, bundle);
                            break;
                        case 9://墙墙更多
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuboMoreActivity.class, bundle);
                            break;
                        case 16://音频更多
                        case 10://听力音频
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(FmNewActivity.this, FmYinpinMoreActivity.class, bundle);
                            break;
                        default://跳转到所有生命的列表muban1
                            bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                            bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                            bundle.putInt("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getContenttype());
                            PassagewayHandler.jumpActivity(FmNewActivity.this, RecycleViewNewActivity.class, bundle);
                            break;
                    }
                    break;
                case 7://跳转到精品课页面
                    bundle.putInt("from", 1);
                    bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                    break;
                case 8: //跳到精品课页面没有录播
                    bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, JingPinKeChengActivity.class, bundle);
                    break;
                case 9://跳转到直播间
                    // A second tap that comes too soon returns from the whole method, so
                    // checkliveroom is not called twice for a double tap.
                    if (ToastUtil.isFastClickOne()) return;
                    checkliveroom(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    break;
                case 10: //跳到vip充值页面
                    // Without a login the user is sent to phone login instead, and the target id
                    // is not kept for after login.
                    if (User.isLogin(FmNewActivity.this)) {
                        bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                        bundle.putString("jumptype", "0");
                        bundle.putString("showstatus", "0");
                        PassagewayHandler.jumpActivity(FmNewActivity.this, VIPPayMeneyActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 11:
                    // The skipid is passed as "did", and "image" is left empty.
                    bundle.putString("name", "资料包");
                    bundle.putString("did", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("image", "");
                    bundle.putString("package", "0");
                    PassagewayHandler.jumpActivity(FmNewActivity.this, PackegListActivity.class, bundle);
                    break;
                case 12: //跳转到课堂专辑页面
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmZhuanJiActivity.class, bundle);
                    break;
                case 13: //跳转到课堂主播页面
                    bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FMZhuBoActivity.class, bundle);
                    break;
                case 14://文章详情页面
                    bundle.putString(MoreBlockListActivity.ID_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString(MoreBlockListActivity.TITLE_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(position).getName());
                    bundle.putString("titleshoworhide", "1");// 0 隐藏 ,1 展示
                    bundle.putString("status", "-1");
                    bundle.putString("code", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, MoreBlockListActivity.class, bundle);
                    break;
                case 15://跳收音机一级模板
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, FmNewActivity.class, bundle);
                    break;
                case 16://跳转新建模板题库
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, TiKuActivity.class, bundle);
                    break;
                case 17:  //生词本分享
                case 37://生词本分享
                    // Skip types 17 and 37 share this branch, and the same skipid is sent as both
                    // "type" and "lantype".
                    bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("lantype", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, NewPackegActivity.class, bundle);
                    break;
                case 18: //跳转到生词本页面
                    bundle.putString("languageId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, WordAddBookActivity.class, bundle);
                    break;
                case 19:  //跳转到H5页面
                    bundle.putString("title", "咨询助教");
                    bundle.putString("URL", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, WebContentActivity.class, bundle);
                    break;
                case 20://题库id值
                    bundle.putString("kid", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putInt("isdo", 0);
                    bundle.putInt("tag", 1);
                    // The paper id is also stored in a static field on RendaVanApplication, and
                    // SpUtil.isFirstPage chooses between the first-time paper screen and the
                    // normal one.
                    RendaVanApplication.shuatitimuid = mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid();
                    if (SpUtil.isFirstPage()) {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PaperFirstActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PaperActivity.class, bundle);
                    }
                    break;
                case 21://跳转到生词(生词本)
                    if (User.isLogin(FmNewActivity.this)) {
                        // The buy type, purchase flag and cost come from the banner's wordparam;
                        // checkworkbook asks the server first and then decides whether to open the
                        // book, show a dialog or do nothing.
                        checkworkbook(mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid(),
                                mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getType(),
                                mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getBuy(),
                                mTuiJianVo.getData().getRecommendtopbanner().get(position).getWordparam().getGoldnum());
                    } else {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 22://VIP会员页面
                    // Types 22, 34, 35 and 36 all check login first; 34 and 36 pass the URL from
                    // punchclassparam, while 35 passes the link from practice_param.
                    if (User.isLogin(FmNewActivity.this))
                        PassagewayHandler.jumpActivity(FmNewActivity.this, HomeVipActivity.class);
                    else
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                    break;
                case 25: //话题->文章详情
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequArticleDetialActivity.class, bundle);
                    break;
                case 26: //话题->话题详情
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    bundle.putString("tagId", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequHuatiDetialActivity.class, bundle);
                    break;
                case 27: //话题->专栏详情
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequZhuanlanDetialActivity.class, bundle);
                    break;
                case 28: //话题->话题推荐
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequTuijianActivity.class, bundle);
                    break;
                case 29://话题->本周精俱乐部
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequJinxuanActivity.class, bundle);
                    break;
                case 30://话题 热门课题
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequHuatiActivity.class, bundle);
                    break;
                case 31://话题 人气专栏
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, ShequZhuanlanActivity.class, bundle);
                    break;
                case 32:// 帮助中心
                    PassagewayHandler.jumpActivity(FmNewActivity.this, GetTeachActivity.class);
                    break;
                case 33: //更多列表更多更多
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(position).getSkipid());
                    PassagewayHandler.jumpActivity(FmNewActivity.this, RecycleViewNewActivity.class, bundle);
                    break;
                case 34://首页新的调整日常
                    if (User.isLogin(FmNewActivity.this)) {
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPunchclassparam().getUrl());
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 35://首页新的调整测水平类型更多
                    if (User.isLogin(FmNewActivity.this)) {
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPractice_param().getLink());
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 36://首页新的调整测水平类型
                    if (User.isLogin(FmNewActivity.this)) {
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(position).getPunchclassparam().getUrl());
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    //检查直播间
    private void checkliveroom(String id) {
        // Asks the server about live room lid and routes by its pay type; this request goes
        // through RetrofitClientUrlNew, not RetrofitClient.
        Map<String, String> mapData = new HashMap<>();
        String data = null;
        try {
            data = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"lid\":" + "\"" + id + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapData.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(FmNewActivity.this, RetrofitClientUrlNew.createApi().checkliveroom(mapData), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean response) {
                // Here the code is compared as the number 10000, while the list and word-book
                // responses compare the string "10000".
                if (10000 == response.getCode()) {
                    long time = System.currentTimeMillis();
                    // Both server times are in seconds and are multiplied by 1000 to compare with
                    // the millisecond clock; a non-numeric value makes Long.parseLong throw.
                    long closetime = Long.parseLong(response.getData().getClosetime());//结束时间
                    long kktime = Long.parseLong(response.getData().getKktime());
                    //1 结束，0开始
                    long time2 = kktime * 1000;
                    int palyType = 0;
                    // palyType becomes 1 only after the close time has passed. Example with start
                    // 100 s and close 200 s: at 150,000 ms it stays 0, at 250,000 ms it becomes 1,
                    // and before 100,000 ms it stays 0.
                    if (time >= time2) {
                        if (time > closetime * 1000) {
                            palyType = 1;
                        } else {
                            palyType = 0;
                        }
                    }
                    // Pay types 0 and 1 go straight to requestLiveStatus, 2 opens the course
                    // screen, 3 checks local invite-code state first, and 4 or any other value
                    // does nothing.
                    switch (response.getData().getPaytype()) {
                        case 0://免费
                        case 1://支付类型，0 不限制 1 试听 2 会员直播 3 答疑课 4 提升课
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId()
                                    , palyType);
                            break;
                        case 2:  //精品课
                            // The course image is stored in a static field on RendaVanApplication
                            // before the course screen starts in portrait mode, with bind_video_id
                            // passed as courseId.
                            RendaVanApplication.liulanjiluimage = response.getData().getImages();
                            Intent intent2 = JingPinKeChengActivity.newIntent(FmNewActivity.this, JingPinKeChengActivity.PlayMode.portrait, response.getData().getId());
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("title", response.getData().getName());
                            bundle2.putString("courseId", response.getData().getBind_video_id());
                            bundle2.putString("image", response.getData().getImages());
                            intent2.putExtras(bundle2);
                            intent2.putExtra("isVlmsOnline", false);
                            startActivity(intent2);
                            break;
                        case 3:  //答疑课一元课
                            // A value stored locally under a key built from "yuyuezhiboke" and the
                            // room id; an empty value, which is also readConfig's default here,
                            // means no invite code has been used for this room, so the dialog asks
                            // for one.
                            String yuyueNum = (String) AppsLocalConfig.readConfig(FmNewActivity.this, "yuyuezhiboke" + response.getData().getId(), "yuyuezhiboke" + response.getData().getId(), "", 5);
                            if (yuyueNum.isEmpty() || yuyueNum.equals("")) {//判断是否有免费试听名额
                                YaoQingMaDialog yaoQingMaDialog1 = new YaoQingMaDialog(FmNewActivity.this, R.style.DialogTheme);
                                yaoQingMaDialog1.show();
                                yaoQingMaDialog1.initdata(response.getData().getId(), response.getData().getKefuname(), "");
                                yaoQingMaDialog1.getWindow().clearFlags(131080);
                                yaoQingMaDialog1.getWindow().setSoftInputMode(18);
                                // palyType is assigned more than once above, so it is not
                                // effectively final and the anonymous listener cannot capture it;
                                // this final copy is what sure() passes on.
                                int finalPalyType = palyType;
                                yaoQingMaDialog1.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {// 确定
                                        requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {//取消
                                    }
                                });
                            } else {   //判断免费试听名额是否已经超过一天
                                // The saved start time for this room's invite code is in
                                // milliseconds since the epoch, and the difference from now
                                // decides whether the code still counts.
                                String startTime = (String) AppsLocalConfig.readConfig(FmNewActivity.this, "yaoqingmayouxiaoqi" + response.getData().getId(), "yaoqingmayouxiaoqi" + response.getData().getId(), "", 5);
                                Long duactime = time - Long.parseLong(startTime);
                                // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms; within it the
                                // room opens directly, and after it the invite-code dialog is
                                // shown again.
                                if (duactime < 24 * 60 * 60 * 1000) {//一天之内直接进入
                                    requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId()
                                            , palyType);
                                } else {
                                    YaoQingMaDialog yaoQingMaDialog = new YaoQingMaDialog(FmNewActivity.this, R.style.DialogTheme);
                                    yaoQingMaDialog.show();
                                    yaoQingMaDialog.initdata(response.getData().getId(), response.getData().getKefuname(), "");
                                    yaoQingMaDialog.getWindow().clearFlags(131080);
                                    yaoQingMaDialog.getWindow().setSoftInputMode(18);
                                    int finalPalyType1 = palyType;
                                    yaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {// 确定
                                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType1);
                                        }

                                        @Override
                                        public void quexiao() {//取消
                                        }
                                    });
                                }
                            }
                            break;
                        case 4:  //答疑课9元包月
                            break;
                    }
                } else {
                    ToastUtil.show(FmNewActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(FmNewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取直播间状态
    private void requestLiveDetail(String id, Consumer<String> consumer) {
        // Releases the previous live-detail subscription before any new one, so only one can be
        // active.
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

    //跳转直播间
    private void startActivityForLive(String codeUrl, String rtypes, boolean isStar, String id, String kefuName, int palyType) {
    }

    //生词书是否需要跳转
    private void checkworkbook(String wid, int type, int buy, String goldnum) {
        // Asks the server about word book wid, then uses the type, buy flag and cost from the
        // banner to choose what happens.
        Map<String, String> mapData = new HashMap<>();
        String data = null;
        try {
            data = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"wid\":" + "\"" + wid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapData.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkworkbook(mapData), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean response) {
                // The outer code is the request status and the inner data code "1" means the book
                // can be opened straight away, whatever type and buy say.
                if ("10000".equals(response.getCode())) {
                    if ("1".equals(response.getData().getCode())) {
                        // Login is checked again here even though the banner handler checked it
                        // before the request, because this runs later, when the response arrives.
                        if (User.isLogin(FmNewActivity.this)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(FmNewActivity.this, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                        }
                    } else {
                        // Type 2 is exchanged for points: already bought opens the book; otherwise
                        // the exchange dialog gets goldnum and wid, and confirming opens the book.
                        if (type == 2) {//积分兑换
                            if (buy == 1) {//已兑换
                                if (User.isLogin(FmNewActivity.this)) {//跳转去学习
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(FmNewActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                                }
                            } else {//需要兑换
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(FmNewActivity.this, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, wid);
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {// 确定
                                        if (User.isLogin(FmNewActivity.this)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(FmNewActivity.this, WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {//取消
                                        // Cancelling only closes the dialog; nothing else changes.
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            }
                        } else if (type == 3) {//vip
                            // Type 3 needs VIP: already bought opens the book, otherwise the VIP
                            // dialog is shown for this wid with no callback attached.
                            if (buy == 1) {//已兑换
                                if (User.isLogin(FmNewActivity.this)) {//跳转去学习
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(FmNewActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                                }
                            } else {//需要兑换
                                KaiTongHuiYuanDialog mVipDialog = new KaiTongHuiYuanDialog(FmNewActivity.this, R.style.DialogTheme);
                                mVipDialog.setdata(wid);
                                mVipDialog.show();
                            }
                        } else if (type == 4) {//限时免费
                        } else {
                            // Type 4 does nothing; any other type opens the book only when buy is
                            // 1 and otherwise does nothing.
                            if (buy == 1) {//免费
                                if (User.isLogin(FmNewActivity.this)) {//跳转去学习
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(FmNewActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(FmNewActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.show(FmNewActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(FmNewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //请求直播间状态
    private void requestLiveStatus(String codeUrl, String id, String roomId, int palyType) {
    }

    /**
     * Banner page holder; static nested, so it keeps no reference to the activity. MZBannerView
     * calls createView once per holder and then onBind with that page's image URL.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        private ImageView ivTag;
        TextView tvName;

        /**
         * Inflates with no parent and keeps the image view for onBind; the tag and name views are
         * looked up as well.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = view.findViewById(R.id.remote_item_image);
            ivTag = view.findViewById(R.id.ivTag);    //tag标签
            tvName = view.findViewById(R.id.tvName);    //直播显示标签
            return view;
        }

        /**
         * Loads the page's URL into the image with Glide, rounding the corners with a 20-pixel
         * radius.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            RequestOptions centerCrop = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
            RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context)
                    .load(data)
                    .apply(transform)
                    .into(mImageView);
        }
    }
}
