/*
 * Drives a category home screen. On create it reads the "id", "name" and "from" extras and
 * inflates a header holding a banner, a three-column area grid and a two-column area-part grid. It
 * places that header above a vertical content list and requests page one of the category's
 * recommended content as an encrypted form field. The response fills the title, the banner, both
 * grids and the list; when the server reports more than one page, a load-more listener fetches
 * further three-item pages and appends them, and pull-to-refresh resets the page to 1 and repeats
 * the first request. Taps on banner pages, grid cells and area parts each pass through an if-chain
 * keyed on an integer type, which opens another screen, switches MainActivity's tab, launches a
 * WeChat mini program or first runs a server check (live room, word book, system course). The page
 * counters and the banner and content lists are shared by the first request, the refresh,
 * load-more and the click handlers.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.ImageHomeActivityBannerEntry;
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
import com.cn.rendavan.base.BaseActivity;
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
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.easefun.polyv.livecommon.module.modules.player.playback.di.PLVPlaybackCacheModule;
import com.google.gson.Gson;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewActivity extends BaseActivity implements HomeRecycleviewNewAdapter.homeCallBack {

    /**
     * Area-part item tapped most recently. The two-column grid's click listener sets it just
     * before calling getJumpIntent, which reads this field rather than taking a parameter, so
     * getJumpIntent needs this field set first or its first getType call fails on null.
     */
    GetIndexRecommendContentBean.DataBean.AreapartlistBean bean;
    /**
     * Box around the banner. In landscape initUI gives it 45% of the screen width as height; once
     * the first banner image loads it is resized to the image's aspect ratio; it is hidden when
     * the server returns no banners.
     */
    RelativeLayout rlBanner;
    /**
     * Backs the two-column area-part grid; getJsonData fills it with the response's areapartlist,
     * and its items are cast to AreapartlistBean on click.
     */
    HomeAreapartlistAdapter homeAreapartlistAdapter;

    HorizontalScrollView hs;
    /**
     * Page dots under the banner; getJsonData shows and attaches them only when there are at least
     * two banner items.
     */
    PointIndicatorView indicatorView;
    /**
     * Banner pager that turns pages on a timer and reports taps by page position, which
     * setBannerOnClick uses as an index into advsBeans.
     */
    BannerView convenientBanner;

    /**
     * Banner items from the last first-page response, replaced wholesale by getJsonData when the
     * list is non-empty. Banner entries are built from this list in the same order, so a tapped
     * page position indexes the matching item here.
     */
    List<GetIndexRecommendContentBean.DataBean.BannerlistBean> advsBeans = new ArrayList<>();

    /**
     * Backs the three-column area grid; its items are cast to ArealistBean in the grid's click
     * listener.
     */
    HomeImageNewTypeAdapter homeImageTypeAdapter;
    /**
     * Main content list adapter; it carries the inflated header, receives the content pages, calls
     * back through getHomeCallBack, holds the socket closed in onDestroy and shows study state on
     * an EventBus event.
     */
    HomeRecycleviewNewAdapter homeRecycleviewAdapter;
    /**
     * Bound by ButterKnife in onCreate, so it is only usable after bind has run.
     */
    @BindView(R.id.recyclerview_home_index)
    RecyclerView recycleView;
    /**
     * Page number last confirmed by the server. Each successful response overwrites it with the
     * server's page field, load-more raises it by one before sending and lowers it again on
     * failure, and refresh and configuration changes reset it to 1.
     */
    int page = 1;
    /**
     * Total page count reported by the server as pagesum. Load-more ends once page reaches it; the
     * initial 1 means no further pages are assumed until the first response says otherwise.
     */
    private int pageNum = 1;
    /**
     * Category id from the "id" extra, concatenated into every content request; when the extra is
     * absent, Java string concatenation writes the text null into the JSON.
     */
    String categoryid;
    /**
     * Three columns; hidden when the response's arealist is empty.
     */
    RecyclerView mScrollRecyclerView;//首页分类
    /**
     * Two columns; hidden when the response's areapartlist is empty.
     */
    RecyclerView recyclerviewAd;//首页广告
    /**
     * Filled from the category name in the first-page response.
     */
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    /**
     * Read from the "name" extra in initUI; the title shown comes from the response instead.
     */
    String name;
    /**
     * Header inflated from hand_home_image holding the banner and both grids. Each initUI call
     * inflates a new one and adds it to the newly created main adapter.
     */
    private View homeRecycleView;
    /**
     * Pull-down wrapper around the list; both outcomes of the first-page request stop its refresh
     * animation.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * All content items loaded so far. The first page clears and refills it, each load-more page
     * is appended, and the whole list is handed to the adapter through setDataList alongside the
     * adapter's own setNewData/addData.
     */
    private List<GetIndexRecommendContentBean.DataBean.ContentlistBean> contentlistBeans = new ArrayList<>();

    private Disposable getTokenDisposable;
    private Disposable verifyDispose;
    private Disposable liveDetailDisposable;
    /**
     * JSON text of the last first-page response, produced by serializing the BaseSupBean so
     * getJsonData can reparse it as GetIndexRecommendContentBean.
     */
    String response;
    /**
     * "from" extra, default 0; a value of 1 makes the back button open MainActivity on tab 0
     * instead of calling isFinish.
     */
    int from;

    /**
     * Closes the main adapter's socket when the screen is destroyed so the connection does not
     * outlive it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks are needed: the adapter is null if destruction comes before initUI, and the
        // socket is null when the adapter never opened one.
        if (homeRecycleviewAdapter != null && homeRecycleviewAdapter.mSocket != null) {
            homeRecycleviewAdapter.mSocket.disconnect();
            homeRecycleviewAdapter.mSocket.close();
        }
    }

    /**
     * Steps run in a required order: the layout must be set before ButterKnife.bind so the bound
     * views exist, and initUI uses the bound list, refresh view and title, so it must come after
     * bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registers the playback cache module before any player on this screen can look it up.
        injectDependency();
        ButterKnife.bind(this);
        initUI();
    }

    private void injectDependency() {
        //把PLVPlaybackCacheModule注入到PLVDependManager里面
        //当视频播放器需要用到Module时，会在全局PLVDependManager里面找
        PLVDependManager.getInstance().switchStore(this).addModule(PLVPlaybackCacheModule.instance);
    }

    /**
     * Resets both page counters and rebuilds everything through initUI in either orientation: the
     * header is reinflated, adapters recreated and page one requested again, so previously loaded
     * pages are dropped. This callback only runs if the activity is declared to handle orientation
     * changes; otherwise Android recreates the activity and onCreate runs instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The rebuilt request sends the current page, so without this reset the new list would
        // start from whatever page load-more had reached.
        page = 1;
        pageNum = 1;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            initUI();
        } else {
            //竖屏
            initUI();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the header and all three adapters, wires every listener and sends the first-page
     * request. It runs from both onCreate and onConfigurationChanged, so each call replaces the
     * previous adapters and header views, and each new adapter starts empty until the response
     * arrives.
     */
    private void initUI() {
        // Extras are reread on each call; opening this activity again with new extras (assigntype
        // 1) starts a new instance with its own values.
        categoryid = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from",0);
        // Inflated with no parent, so the header gets no layout params from a container and they
        // are set explicitly next: full width, height wrapping its content.
        homeRecycleView = getLayoutInflater().inflate(R.layout.hand_home_image, null);

        homeRecycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hs = homeRecycleView.findViewById(R.id.hs);
        recyclerviewAd = homeRecycleView.findViewById(R.id.recyclerviewAd);
        mScrollRecyclerView = homeRecycleView.findViewById(R.id.recyclerviewType);
        convenientBanner = homeRecycleView.findViewById(R.id.convenientBanner);
        rlBanner = homeRecycleView.findViewById(R.id.rlBanner);
        indicatorView = homeRecycleView.findViewById(R.id.indicatorview);

        // Screen width in pixels, used to size the banner in landscape.
        int w = RendaVanApplication.getInstance().getFormatter().getScreenWidth(this);
        // Landscape: the banner box is 45% of the width tall with 30 px side margins, e.g. width
        // 2000 gives height 900, and neighbouring pages peek in by (w*0.20)/2, here 200 px.
        // Portrait passes 0 so only one page shows. Once the first banner image loads, getJsonData
        // replaces these params with a screen-width box sized to the image.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(w, (int) (w * 0.45));
            parms.setMargins(30, 0, 30, 0);
            rlBanner.setLayoutParams(parms);
            convenientBanner.setShowLeftAndRightPage((int) (w * 0.20) / 2, true);
        } else {
            convenientBanner.setShowLeftAndRightPage(0, true);
        }
        // Pages advance every 3000 ms.
        convenientBanner.setPagingIntervalTime(3 * 1000);
        convenientBanner.setDecelerateMultiple(4);
        // Tap position goes straight to setBannerOnClick, which indexes advsBeans with it.
        convenientBanner.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry bannerEntry, int position) {
                setBannerOnClick(position);
            }
        });
        // Area grid laid out in three columns.
        mScrollRecyclerView.setLayoutManager(new MyGridLayoutManager(HomeNewActivity.this, 3));

        homeImageTypeAdapter = new HomeImageNewTypeAdapter(HomeNewActivity.this);
        mScrollRecyclerView.setAdapter(homeImageTypeAdapter);
        // Each area cell is dispatched by its type: 1, 2 and 3 open MainActivity on tabs 0, 2 and
        // 1 and finish this screen; 4 picks a home-style screen by assigntype; 5 picks an FM or
        // generic list by contenttype; 9, 21 and 41 run a server check first; types 10, 20, 21,
        // 22, 34, 35, 36 and 44 require login and otherwise open the phone login screen. A type
        // matching no branch does nothing.
        homeImageTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new Bundle per tap, so extras from an earlier tap never carry over.
                Bundle mBundle = new Bundle();
                // The grid is filled with the response's arealist, so its items are ArealistBean.
                GetIndexRecommendContentBean.DataBean.ArealistBean areabean = (GetIndexRecommendContentBean.DataBean.ArealistBean) adapter.getItem(position);
                if (areabean.getType() == 1) {
                    toFragment(0);
                } else if (areabean.getType() == 2) {
                    toFragment(2);
                } else if (areabean.getType() == 3) {
                    toFragment(1);
                } else if (areabean.getType() == 4) {
                    mBundle.putString("id", areabean.getParam().getParamid());
                    mBundle.putString("name", areabean.getName());
                    // Assigntype 1 opens this same activity with the cell's id and name, giving a
                    // nested category page; 2, 3, 4 and 6 open other home screens with the same
                    // two extras; any other value, including 5, does nothing.
                    switch (areabean.getAssigntype()) {
                        case 1:
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeNewActivity.class, mBundle);
                            break;
                        case 2:
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomePunchCardActivity.class, mBundle);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeLuboClassActivity.class, mBundle);
                            break;
                        case 4:
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeQianggouClassActivity.class, mBundle);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeVipActivity.class, mBundle);
                            break;
                        default:
                            break;
                    }
                } else if (areabean.getType() == 5) {
                    // Contenttype 9 opens the anchor list with "albumid"; 8 and 15 open the album
                    // list and 10 and 16 the audio list, both with "albumid" and "type" "0"; every
                    // other value opens the generic list with id, name and the numeric contenttype
                    // as "type".
                    switch (areabean.getContenttype()) {
                        case 9://FM主播
                            mBundle.putString("albumid", areabean.getParam().getParamid());
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, FmZhuboMoreActivity.class, mBundle);
                            break;
                        case 15://FM本来推荐这里面用的也都是null
                        case 8://FM专辑
                            mBundle.putString("albumid", areabean.getParam().getParamid());
                            mBundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, FmZhuanjiMoreActivity.class, mBundle);
                            break;
                        case 10://FM商品
                        case 16://FM商品
                            mBundle.putString("albumid", areabean.getParam().getParamid());
                            mBundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, FmYinpinMoreActivity.class, mBundle);
                            break;
                        default:
                            mBundle.putString("id", areabean.getParam().getParamid());
                            mBundle.putString("name", areabean.getName());
                            mBundle.putInt("type", areabean.getContenttype());
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, RecycleViewNewActivity.class, mBundle);
                            break;
                    }
                } else if (areabean.getType() == 7) {
                    // Type 7 passes title, course id and image to the not-yet-started video
                    // screen.
                    mBundle.putString("title", areabean.getName());
                    mBundle.putString("courseId", areabean.getParam().getParamid());
                    mBundle.putString("image", areabean.getImage());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, VideoPlayContentNoStartActivity.class, mBundle);
                } else if (areabean.getType() == 8) {
                    // Type 8 builds its intent through JingPinKeChengActivity.newIntent in
                    // portrait mode, then adds the same title, course id and image extras plus
                    // isVlmsOnline false before starting it directly.
                    Intent intent = JingPinKeChengActivity.newIntent(HomeNewActivity.this, JingPinKeChengActivity.PlayMode.portrait,
                            areabean.getParam().getParamid());
                    mBundle.putString("title", areabean.getName());
                    mBundle.putString("courseId", areabean.getParam().getParamid());
                    mBundle.putString("image", areabean.getImage());
                    intent.putExtras(mBundle);
                    intent.putExtra("isVlmsOnline", false);
                    startActivity(intent);
                } else if (areabean.getType() == 9) {//直播间
                    // Type 9: a rapid second tap returns here, so only one live-room check request
                    // is sent.
                    if (ToastUtil.isFastClickOne()) {
                        return;
                    }
                    checkliveroom(areabean.getParam().getParamid());
                } else if (areabean.getType() == 10) {
                    // Type 10: the param id is passed as "type", with jumptype and showstatus
                    // fixed at "0".
                    if (User.isLogin(HomeNewActivity.this)) {
                        mBundle.putString("type", areabean.getParam().getParamid());
                        mBundle.putString("jumptype", "0");
                        mBundle.putString("showstatus", "0");
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, VIPPayMeneyActivity.class, mBundle);
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 11) {
                    // Type 11 starts the package list with name, package id as "did", image and
                    // "package" "0".
                    Intent mIntent = new Intent(HomeNewActivity.this, PackegListActivity.class);
                    mIntent.putExtra("name", areabean.getName());
                    mIntent.putExtra("did", areabean.getParam().getParamid());
                    mIntent.putExtra("image", areabean.getImage());
                    mIntent.putExtra("package", "0");
                    HomeNewActivity.this.startActivity(mIntent);
                } else if (areabean.getType() == 12) {//专辑
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, FmZhuanJiActivity.class, mBundle);
                } else if (areabean.getType() == 13) {//主播
                    mBundle.putString("zhuboid", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, FMZhuBoActivity.class, mBundle);
                } else if (areabean.getType() == 14) {//套餐图片列表
                    mBundle.putString(MoreBlockListActivity.ID_KEY, areabean.getParam().getParamid());
                    mBundle.putString(MoreBlockListActivity.TITLE_KEY, areabean.getName());
                    mBundle.putString("titleshoworhide", "1");
                    mBundle.putString("status", "-1");
                    mBundle.putString("code", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, MoreBlockListActivity.class, mBundle);
                } else if (areabean.getType() == 15) {//FM科目
                    mBundle.putString("id", areabean.getParam().getParamid());
                    mBundle.putString("name", areabean.getName());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, FMActivity.class, mBundle);
                } else if (areabean.getType() == 16) {//科目
                    // Type 16 opens the question-bank screen with the cell's name and id.
                    Intent mIntent = new Intent(HomeNewActivity.this, TiKuActivity.class);
                    mIntent.putExtra("name", areabean.getName());
                    mIntent.putExtra("id", areabean.getParam().getParamid());
                    HomeNewActivity.this.startActivity(mIntent);
                } else if (areabean.getType() == 17 || areabean.getType() == 37) {//首页单词科目
                    mBundle.putString("lantype", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, NewPackegActivity.class, mBundle);
                } else if (areabean.getType() == 18) {//添加单词本
                    Intent mIntent = new Intent(HomeNewActivity.this, WordAddBookActivity.class);
                    mIntent.putExtra("tanchubiaoshi", "11110");
                    mIntent.putExtra("languageId", areabean.getParam().getParamid());
                    HomeNewActivity.this.startActivity(mIntent);
                } else if (areabean.getType() == 19) {//资讯
                    Intent mIntent = new Intent(HomeNewActivity.this, WebContentActivity.class);
                    // Type 19: the param id carries the page URL, shown under a fixed title.
                    mIntent.putExtra("title", "资讯内页");
                    mIntent.putExtra("URL", areabean.getParam().getParamid());
                    HomeNewActivity.this.startActivity(mIntent);
                } else if (areabean.getType() == 20) {//试卷
                    // Type 20 needs login. "isfree" is "0" only when viplook, limi and free are
                    // all 0; e.g. viplook 0, limi 0, free 1 gives "1". The paper id is also stored
                    // in the static RendaVanApplication.shuatitimuid before launch.
                    if (User.isLogin(HomeNewActivity.this)) {
                        mBundle.putString("kid", areabean.getParam().getParamid());
                        mBundle.putString("title", areabean.getTkparamBean().getName());
                        mBundle.putString("youxiaoqi", areabean.getTkparamBean().getGoldlimittime());
                        mBundle.putString("goldneed", areabean.getTkparamBean().getGoldnum());
                        mBundle.putInt("isdolx", 0);
                        mBundle.putInt("tag", 1);
                        if (areabean.getTkparamBean().getViplook() == 0 && areabean.getTkparamBean().getLimi() == 0 && areabean.getTkparamBean().getFree() == 0) {
                            mBundle.putString("isfree", "0");
                        } else {
                            mBundle.putString("isfree", "1");
                        }
                        RendaVanApplication.shuatitimuid = areabean.getParam().getParamid();
                        // The first paper opened goes to PaperFirstActivity, later ones to
                        // PaperActivity, as reported by SpUtil.isFirstPage.
                        if (SpUtil.isFirstPage()) {//第一次点击进来
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, PaperFirstActivity.class, mBundle);
                        } else {
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, PaperActivity.class, mBundle);
                        }
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 21) {//单词详情
                    if (User.isLogin(HomeNewActivity.this)) {
                        // Type 21 hands the word book id and the word param's type, buy flag and
                        // gold count to checkworkbook, which decides between opening, exchanging
                        // or prompting for membership.
                        checkworkbook(areabean.getParam().getParamid(), areabean.getWordparamBean().getType(), areabean.getWordparamBean().getBuy(), areabean.getWordparamBean().getGoldnum());
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 22) {//VIP专享
                    if (User.isLogin(HomeNewActivity.this)) {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeVipActivity.class);
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 25) {//文章
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequArticleDetialActivity.class, mBundle);
                } else if (areabean.getType() == 26) {//话题
                    mBundle.putString("id", areabean.getParam().getParamid());
                    mBundle.putString("tagId", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequHuatiDetialActivity.class, mBundle);
                } else if (areabean.getType() == 27) {//专栏
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequZhuanlanDetialActivity.class, mBundle);
                } else if (areabean.getType() == 28) {//社区推荐
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequTuijianActivity.class, mBundle);
                } else if (areabean.getType() == 29) {//社区精选
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequJinxuanActivity.class, mBundle);
                } else if (areabean.getType() == 30) {//社区话题
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequHuatiActivity.class, mBundle);
                } else if (areabean.getType() == 31) {//社区专栏
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequZhuanlanActivity.class, mBundle);
                } else if (areabean.getType() == 32) {//客服
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, GetTeachActivity.class);
                } else if (areabean.getType() == 33) {//直播列表
                    mBundle.putString("id", areabean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, RecycleViewNewActivity.class, mBundle);
                } else if (areabean.getType() == 34) {
                    if (User.isLogin(HomeNewActivity.this)) {
                        // Types 34, 35, 36 and 44 all open PunchWebViewActivity with a "url",
                        // taken respectively from the punch-class param's url, the practice
                        // param's link, the plain param id and the postgraduate param's link.
                        mBundle.putString("url", areabean.getPunchclassparam().getUrl());
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 35) {
                    if (User.isLogin(HomeNewActivity.this)) {
                        mBundle.putString("url", areabean.getPractice_param().getLink());
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 36) {
                    if (User.isLogin(HomeNewActivity.this)) {
                        mBundle.putString("url", areabean.getParam().getParamid());
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                } else if (areabean.getType() == 39) {//句子详情页面
                    // Type 39 passes the sentence param as "word_id" with an empty skip id.
                    mBundle.putInt("type_view", 1);
                    mBundle.putString("word_id", areabean.getSentenceparam());
                    mBundle.putString("Sentence_skip_id", "");
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeOneDayDrillActivity.class, mBundle);
                } else if (areabean.getType() == 41) {
                    // Type 41 asks the server whether the system course was bought; on success
                    // that check opens the matching screen and finishes this one.
                    checkSystemCourseOrderBuy(areabean.getParam().getParamid());
                } else if (areabean.getType() == 42) {
                    // Type 42 creates an IWXAPI handle with the fixed app id string and sends a
                    // WXLaunchMiniProgram request that names the mini program by user name, with
                    // an empty path and the release program type.
                    IWXAPI api;
                    api = WXAPIFactory.createWXAPI(HomeNewActivity.this, "WX_APP_ID_PLACEHOLDER");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "gh_MINIPROGRAM_ID_PLACEHOLDER";//这是已注册的小程序的id
                    req.path = "";

//                试用版： MINIPROGRAM_TYPE_PREVIEW
//                正式版：MINIPROGRAM_TYPE_RELEASE

                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//这个参数是用来区分小程序的类型
                    api.sendReq(req);
                } else if (areabean.getType() == 43) {//邀请好友
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, MyInviteActivity.class);
                } else if (areabean.getType() == 44) {//推荐考研方案
                    if (User.isLogin(HomeNewActivity.this)) {
                        mBundle.putString("url", areabean.getPostgraduate_param().getLink());
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
                    } else {
                        PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                    }
                }else if(areabean.getType() == 45){
                    // Types 45 and 46 open MainActivity on tab 4 or 1 through PassagewayHandler;
                    // unlike toFragment, this screen is not finished.
                    mBundle.putInt("tabPostion",4);
                    PassagewayHandler.jumpActivity(HomeNewActivity.this,MainActivity.class,mBundle);
                }else if(areabean.getType() == 46){
                    mBundle.putInt("tabPostion",1);
                    PassagewayHandler.jumpActivity(HomeNewActivity.this,MainActivity.class,mBundle);
                }
            }
        });
        // Area-part grid laid out in two columns.
        recyclerviewAd.setLayoutManager(new MyGridLayoutManager(HomeNewActivity.this, 2));
        homeAreapartlistAdapter = new HomeAreapartlistAdapter(HomeNewActivity.this);
        recyclerviewAd.setAdapter(homeAreapartlistAdapter);
        // Area-part taps store the tapped item in the bean field and then call getJumpIntent,
        // which dispatches on that field.
        homeAreapartlistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bean = (GetIndexRecommendContentBean.DataBean.AreapartlistBean) adapter.getItem(position);
                getJumpIntent(HomeNewActivity.this);
            }
        });
        // Main content list scrolls vertically under the header.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HomeNewActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
        homeRecycleviewAdapter = new HomeRecycleviewNewAdapter(HomeNewActivity.this);//首页主要内容
        // Initial empty view; getJsonData swaps in empty_no_data when the first page returns no
        // content.
        homeRecycleviewAdapter.setEmptyView(LayoutInflater.from(HomeNewActivity.this).inflate(R.layout.empty_home, null));
        // The adapter reports tab requests through getHomeCallBack, which forwards them to
        // toFragment.
        homeRecycleviewAdapter.setHomeCallBack(this);
        // The header is added to the adapter so banner and grids scroll together with the content
        // rows.
        homeRecycleviewAdapter.addHeaderView(homeRecycleView);
        recycleView.setAdapter(homeRecycleviewAdapter);

        // Pull-down refresh uses a custom GIF header and reloads through refeshListener.
        CustomGifHeader mCustomGifHeader = new CustomGifHeader(HomeNewActivity.this);
        xRefreshView.setPullRefreshEnable(true);//启用下拉刷新
        xRefreshView.setCustomHeaderView(mCustomGifHeader);//设置自定义HeaderView。
        xRefreshView.setAutoLoadMore(false);//当内容不满一屏幕时，是否可以上拉加载更多,默认为true
        xRefreshView.setPinnedTime(1000);//设置RefreshHeader结束动画延时
        xRefreshView.setMoveForHorizontal(true);//解决横向滑动冲突。
        // Pull-up loading on the wrapper is off; paging is handled by the adapter's load-more
        // listener installed in loadMore.
        xRefreshView.setPullLoadEnable(false);//上拉
        xRefreshView.setXRefreshViewListener(refeshListener);
        // Requests the current page, which is 1 after create or a configuration change.
        getIndexRecommendContentNew();
    }

    /**
     * Mirrors the area grid's dispatch for banner taps, reading the tapped item from advsBeans at
     * the page position each time. The position is valid because the banner entries are built from
     * this same list in the same order; the branches and extras match the area grid's.
     */
    private void setBannerOnClick(int position) {
        Bundle mBundle = new Bundle();
        // Types 1, 2 and 3 map to MainActivity tabs 0, 2 and 1, and toFragment also finishes this
        // screen.
        if (advsBeans.get(position).getType() == 1) {
            toFragment(0);
        } else if (advsBeans.get(position).getType() == 2) {
            toFragment(2);
        } else if (advsBeans.get(position).getType() == 3) {
            toFragment(1);
        } else if (advsBeans.get(position).getType() == 4) {
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            mBundle.putString("name", advsBeans.get(position).getName());
            switch (advsBeans.get(position).getAssigntype()) {
                case 1:
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeNewActivity.class, mBundle);
                    break;
                case 2:
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, HomePunchCardActivity.class, mBundle);
                    break;
                case 3:
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeLuboClassActivity.class, mBundle);
                    break;
                case 4:
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeQianggouClassActivity.class, mBundle);
                    break;
                case 6:
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeVipActivity.class, mBundle);
                    break;
                default:
                    break;
            }
        } else if (advsBeans.get(position).getType() == 5) {
            switch (advsBeans.get(position).getContenttype()) {
                case 9://FM主播
                    mBundle.putString("albumid", advsBeans.get(position).getParam().getParamid());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, FmZhuboMoreActivity.class, mBundle);
                    break;
                case 15://FM本来推荐这里面用的也都是null
                case 8://FM专辑
                    mBundle.putString("albumid", advsBeans.get(position).getParam().getParamid());
                    mBundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, FmZhuanjiMoreActivity.class, mBundle);
                    break;
                case 10://FM商品
                case 16://FM商品
                    mBundle.putString("albumid", advsBeans.get(position).getParam().getParamid());
                    mBundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, FmYinpinMoreActivity.class, mBundle);
                    break;
                default:
                    mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
                    mBundle.putString("name", advsBeans.get(position).getName());
                    mBundle.putInt("type", advsBeans.get(position).getContenttype());
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, RecycleViewNewActivity.class, mBundle);
                    break;
            }
        } else if (advsBeans.get(position).getType() == 7) {
            mBundle.putString("title", advsBeans.get(position).getName());
            mBundle.putString("courseId", advsBeans.get(position).getParam().getParamid());
            mBundle.putString("image", advsBeans.get(position).getImage());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, VideoPlayContentNoStartActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 8) {
            Intent intent = JingPinKeChengActivity.newIntent(HomeNewActivity.this, JingPinKeChengActivity.PlayMode.portrait,
                    advsBeans.get(position).getParam().getParamid());
            mBundle.putString("title", advsBeans.get(position).getName());
            mBundle.putString("courseId", advsBeans.get(position).getParam().getParamid());
            mBundle.putString("image", advsBeans.get(position).getImage());
            intent.putExtras(mBundle);
            intent.putExtra("isVlmsOnline", false);
            startActivity(intent);
        } else if (advsBeans.get(position).getType() == 9) {//直播间
            // Debounces rapid repeat taps so only one live-room check is sent.
            if (ToastUtil.isFastClickOne()) {
                return;
            }
            checkliveroom(advsBeans.get(position).getParam().getParamid());
        } else if (advsBeans.get(position).getType() == 10) {
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("type", advsBeans.get(position).getParam().getParamid());
                mBundle.putString("jumptype", "0");
                mBundle.putString("showstatus", "0");
                PassagewayHandler.jumpActivity(HomeNewActivity.this, VIPPayMeneyActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        } else if (advsBeans.get(position).getType() == 11) {
            Intent mIntent = new Intent(HomeNewActivity.this, PackegListActivity.class);
            mIntent.putExtra("name", advsBeans.get(position).getName());
            mIntent.putExtra("did", advsBeans.get(position).getParam().getParamid());
            mIntent.putExtra("image", advsBeans.get(position).getImage());
            mIntent.putExtra("package", "0");
            HomeNewActivity.this.startActivity(mIntent);
        } else if (advsBeans.get(position).getType() == 12) {//专辑
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, FmZhuanJiActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 13) {//主播
            mBundle.putString("zhuboid", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, FMZhuBoActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 14) {//套餐图片列表
            mBundle.putString(MoreBlockListActivity.ID_KEY, advsBeans.get(position).getParam().getParamid());
            mBundle.putString(MoreBlockListActivity.TITLE_KEY, advsBeans.get(position).getName());
            mBundle.putString("titleshoworhide", "1");
            mBundle.putString("status", "-1");
            mBundle.putString("code", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, MoreBlockListActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 15) {//FM科目
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            mBundle.putString("name", advsBeans.get(position).getName());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, FMActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 16) {//科目
            Intent mIntent = new Intent(HomeNewActivity.this, TiKuActivity.class);
            mIntent.putExtra("name", advsBeans.get(position).getName());
            mIntent.putExtra("id", advsBeans.get(position).getParam().getParamid());
            HomeNewActivity.this.startActivity(mIntent);
        } else if (advsBeans.get(position).getType() == 17 || advsBeans.get(position).getType() == 37) {//首页单词科目
            mBundle.putString("lantype", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, NewPackegActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 18) {//添加单词本
            Intent mIntent = new Intent(HomeNewActivity.this, WordAddBookActivity.class);
            mIntent.putExtra("tanchubiaoshi", "11110");
            mIntent.putExtra("languageId", advsBeans.get(position).getParam().getParamid());
            HomeNewActivity.this.startActivity(mIntent);
        } else if (advsBeans.get(position).getType() == 19) {//资讯
            Intent mIntent = new Intent(HomeNewActivity.this, WebContentActivity.class);
            mIntent.putExtra("title", "资讯内页");
            mIntent.putExtra("URL", advsBeans.get(position).getParam().getParamid());
            HomeNewActivity.this.startActivity(mIntent);
        } else if (advsBeans.get(position).getType() == 20) {//试卷
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("kid", advsBeans.get(position).getParam().getParamid());
                mBundle.putString("title", advsBeans.get(position).getTkparamBean().getName());
                mBundle.putString("youxiaoqi", advsBeans.get(position).getTkparamBean().getGoldlimittime());
                mBundle.putString("goldneed", advsBeans.get(position).getTkparamBean().getGoldnum());
                mBundle.putInt("isdolx", 0);
                mBundle.putInt("tag", 1);
                // "isfree" is "0" only when all three flags are 0; any nonzero flag gives "1".
                if (advsBeans.get(position).getTkparamBean().getViplook() == 0 && advsBeans.get(position).getTkparamBean().getLimi() == 0 && advsBeans.get(position).getTkparamBean().getFree() == 0) {
                    mBundle.putString("isfree", "0");
                } else {
                    mBundle.putString("isfree", "1");
                }
                // The paper id goes into the static field before either paper screen opens.
                RendaVanApplication.shuatitimuid = advsBeans.get(position).getParam().getParamid();
                if (SpUtil.isFirstPage()){//第一次点击进来
                     PassagewayHandler.jumpActivity(HomeNewActivity.this, PaperFirstActivity.class, mBundle);
                 }else {
                     PassagewayHandler.jumpActivity(HomeNewActivity.this, PaperActivity.class, mBundle);
                 }
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        } else if (advsBeans.get(position).getType() == 21) {//单词详情
            if (User.isLogin(HomeNewActivity.this)) {
                checkworkbook(advsBeans.get(position).getParam().getParamid(), advsBeans.get(position).getWordparamBean().getType(), advsBeans.get(position).getWordparamBean().getBuy(), advsBeans.get(position).getWordparamBean().getGoldnum());
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        } else if (advsBeans.get(position).getType() == 22) {//VIP专享
            if (User.isLogin(HomeNewActivity.this)) {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeVipActivity.class);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        } else if (advsBeans.get(position).getType() == 25) {//文章
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequArticleDetialActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 26) {//话题
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            mBundle.putString("tagId", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequHuatiDetialActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 27) {//专栏
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequZhuanlanDetialActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 28) {//社区推荐
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequTuijianActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 29) {//社区精选
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequJinxuanActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 30) {//社区话题
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequHuatiActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 31) {//社区专栏
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, ShequZhuanlanActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 32) {//客服
            PassagewayHandler.jumpActivity(HomeNewActivity.this, GetTeachActivity.class);
        } else if (advsBeans.get(position).getType() == 33) {//直播列表
            mBundle.putString("id", advsBeans.get(position).getParam().getParamid());
            PassagewayHandler.jumpActivity(HomeNewActivity.this, RecycleViewNewActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 34) {//打卡
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", advsBeans.get(position).getPunchclassparam().getUrl());
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        }else if (advsBeans.get(position).getType() == 35) {//练习
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", advsBeans.get(position).getPractice_param().getLink());
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        }else if (advsBeans.get(position).getType() == 36) {//电子证书
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", advsBeans.get(position).getParam().getParamid());
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        } else if (advsBeans.get(position).getType() == 39) {//句子详情页面
            mBundle.putInt("type_view", 1);
            mBundle.putString("word_id", advsBeans.get(position).getSentenceparam());
            mBundle.putString("Sentence_skip_id", "");
            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeOneDayDrillActivity.class, mBundle);
        } else if (advsBeans.get(position).getType() == 41) {
            // Type 41: the purchase check decides which system-course screen opens.
            checkSystemCourseOrderBuy(advsBeans.get(position).getParam().getParamid());
        } else if (advsBeans.get(position).getType() == 42) {
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(HomeNewActivity.this, "WX_APP_ID_PLACEHOLDER");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "gh_MINIPROGRAM_ID_PLACEHOLDER";//这是已注册的小程序的id
            req.path = "";

//                试用版： MINIPROGRAM_TYPE_PREVIEW
//                正式版：MINIPROGRAM_TYPE_RELEASE

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//这个参数是用来区分小程序的类型
            api.sendReq(req);
        } else if (advsBeans.get(position).getType() == 43) {//邀请好友
            PassagewayHandler.jumpActivity(HomeNewActivity.this, MyInviteActivity.class);
        } else if (advsBeans.get(position).getType() == 44) {//推荐考研方案
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", advsBeans.get(position).getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        }else if(advsBeans.get(position).getType() == 45){
            // Switches MainActivity to tab 4 (or 1 below) without finishing this screen.
            mBundle.putInt("tabPostion",4);
            PassagewayHandler.jumpActivity(HomeNewActivity.this,MainActivity.class,mBundle);
        }else if(advsBeans.get(position).getType() == 46){
            mBundle.putInt("tabPostion",1);
            PassagewayHandler.jumpActivity(HomeNewActivity.this,MainActivity.class,mBundle);
        }
    }

    /**
     * Installs the adapter's load-more listener on recycleView. getJsonData calls it only when the
     * server reports more than one page, and it is called again after each refreshed first page
     * with more than one page.
     */
    private void loadMore() {
        homeRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Stop rule: e.g. pagesum 3 and page 3 ends loading and removes footers; with page
                // 1 the page becomes 2 and that page is requested.
                if (page >= pageNum) {
                    homeRecycleviewAdapter.loadMoreEnd();
                    homeRecycleviewAdapter.removeAllFooterView();
                } else {
                    // Raised before building the request so the JSON asks for the next page; both
                    // failure paths lower it again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String mjson = null;
                    try {
                        // Hand-built JSON with the same fields as the first request; pagesize is
                        // always "3", so each load-more page adds up to three items.
                        mjson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeNewActivity.this) + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(HomeNewActivity.this) + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The whole JSON is encrypted with AesEncryptionUtil using the two fixed
                    // strings and sent as the single form field encode_mcaesdata, the same way as
                    // every other request here.
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mjson, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean bean) {
                            // The response arrives as BaseSupBean; serializing it to JSON and
                            // reading it back with Gson turns it into
                            // GetIndexRecommendContentBean.
                            String json = new Gson().toJson(bean);
                            GetIndexRecommendContentBean contentBean = new Gson().fromJson(json, GetIndexRecommendContentBean.class);
                            if (contentBean.getCode().equals("10000")) {
                                // The new items go both into contentlistBeans, handed over with
                                // setDataList, and into the adapter's own list through addData.
                                contentlistBeans.addAll(contentBean.getData().getContentlist());
                                homeRecycleviewAdapter.setDataList(contentlistBeans);
                                homeRecycleviewAdapter.addData(contentBean.getData().getContentlist());
                                // Page and total come from the server rather than the local
                                // increment, e.g. a reply of page 2 with pagesum 4 makes the next
                                // load-more ask for page 3.
                                pageNum = contentBean.getData().getPagesum();
                                page = contentBean.getData().getPage();
                                homeRecycleviewAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(HomeNewActivity.this, contentBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // Rolling back lets a retry request the same page again instead of
                                // skipping one.
                                page--;
                                homeRecycleviewAdapter.loadMoreFail();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            // Network failure rolls back the same way and marks the load as failed
                            // so the adapter can offer a retry.
                            page--;
                            homeRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);

    }

    /**
     * Ceiling division for positive values: 15 and 6 give 3, while 12 and 6 give exactly 2 because
     * the remainder is 0. A zero divisor throws ArithmeticException.
     */
    public int number(int a, int b) {//向上取整的除法
        int first = a % b;// 15%6 = 3
        int one = a / b;// 15/6 = 2
        if (first != 0) {// 判断是否整除
            return one + 1;
        } else {
            return one;
        }
    }

    /**
     * Sends the first-page (or refresh) request for this category with pagesize 3. Success and
     * failure both stop the refresh animation; success passes the response on to getJsonData, and
     * failure shows the error message centered.
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        String mjson = null;
        try {
            mjson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(HomeNewActivity.this)
                    + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\""
                    + User.getToken(HomeNewActivity.this) + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
            // Encryption and the request sit inside the try, so a failure while building the JSON
            // means no request is sent.
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mjson, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
            RetrofitClient.request(HomeNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean bean) {
                    xRefreshView.stopRefresh();
                    // The JSON is kept in the response field before parsing.
                    response = new Gson().toJson(bean);
                    getJsonData(response);
                }
                @Override
                public void onFail(OkHttpException e) {
                    xRefreshView.stopRefresh();
                    ToastUtil.showCenterShort(HomeNewActivity.this, e.getEmsg());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses a first-page response and fills the whole screen from it. Only code "10000" changes
     * the UI; any other code shows the server message. Page counters are updated before the lists
     * so the load-more decision uses the new pagesum. Any exception during parsing or filling is
     * caught and printed, leaving the views that were not yet updated unchanged.
     */
    private void getJsonData(String jsonString) {
        try {
            GetIndexRecommendContentBean contentBean = new Gson().fromJson(jsonString, GetIndexRecommendContentBean.class);
            // Comparing with the literal first avoids a null-pointer failure when the code field
            // is missing.
            if ("10000".equals(contentBean.getCode())) {
                titleTitleText.setText(contentBean.getData().getCategoryname());
                // Total pages and current page both come from the server.
                pageNum = contentBean.getData().getPagesum();
                page = contentBean.getData().getPage();
                if (contentBean.getCode().equals("10000")) {
                    // Banner section: with at least one item the list replaces advsBeans and the
                    // banner is shown; with none the box is hidden.
                    if (contentBean.getData().getBannerlist().size() > 0) {
                        advsBeans = contentBean.getData().getBannerlist();
                        // Loads only the first banner image as a bitmap to size the box for all
                        // pages.
                        Glide.with(this).asBitmap().load(advsBeans.get(0).getImage()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int imgWidth = resource.getWidth();
                                int imgHeight = resource.getHeight();
                                LogUtil.e(imgHeight + "height========" + imgWidth);
                                int layoutWidth = UiUtil.getScreenWidth();
                                // Height keeps the image's aspect ratio at full screen width, e.g.
                                // screen 1080 and an image 750 by 300 gives 1080*300/750 = 432.
                                // Multiplying before dividing keeps integer precision.
                                int layoutHeight = (layoutWidth * imgHeight) / imgWidth;// 计算出控件的高度
                                LinearLayout.LayoutParams lp =
                                        new LinearLayout.LayoutParams(UiUtil.getScreenWidth(), layoutHeight);
                                rlBanner.setLayoutParams(lp);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        // Visible as soon as entries exist, before the sizing image has loaded.
                        rlBanner.setVisibility(View.VISIBLE);
                        // Dots only make sense for two or more pages; with one banner they are
                        // hidden and no indicator is attached.
                        if (advsBeans.size() > 1) {
                            indicatorView.setVisibility(View.VISIBLE);
                            convenientBanner.setIndicatorView(indicatorView);
                        } else {
                            indicatorView.setVisibility(View.GONE);
                        }
                        // Entries are built from advsBeans in order, so a tapped page position
                        // matches its item; selectCenterPage(0) starts on the first.
                        convenientBanner.setEntries(getImageBannerEntries());
                        convenientBanner.selectCenterPage(0);
                    } else {
                        rlBanner.setVisibility(View.GONE);
                    }
                    // Area grid is shown and refilled only when the response has area items.
                    if (contentBean.getData().getArealist().size() > 0) {
                        mScrollRecyclerView.setVisibility(View.VISIBLE);
                        homeImageTypeAdapter.setNewData(contentBean.getData().getArealist());
                    } else {
                        mScrollRecyclerView.setVisibility(View.GONE);
                    }
                    // Area-part grid is shown and refilled only when the response has area-part
                    // items.
                    if (contentBean.getData().getAreapartlist().size() > 0) {
                        recyclerviewAd.setVisibility(View.VISIBLE);
                        homeAreapartlistAdapter.setNewData(contentBean.getData().getAreapartlist());
                    } else {
                        recyclerviewAd.setVisibility(View.GONE);
                    }
                    // The list is cleared before refilling, so a refresh replaces earlier pages
                    // instead of appending to them.
                    if (contentBean.getData().getContentlist().size() > 0) {
                        contentlistBeans.clear();
                        contentlistBeans.addAll(contentBean.getData().getContentlist());
                        homeRecycleviewAdapter.setDataList(contentlistBeans);
                        homeRecycleviewAdapter.setNewData(contentBean.getData().getContentlist());
                        // Load-more is installed only when more than one page exists, e.g. pagesum
                        // 1 means the list never asks for more.
                        if (pageNum > 1) {
                            loadMore();
                        }
                    } else {
                        // No content on the first page swaps the empty view for the no-data
                        // layout.
                        homeRecycleviewAdapter.setEmptyView(LayoutInflater.from(HomeNewActivity.this).inflate(R.layout.empty_no_data, null));
                    }

                } else {
                    Toast.makeText(HomeNewActivity.this, contentBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.show(HomeNewActivity.this, contentBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-down refresh waits 2000 ms, resets the page to 1 and repeats the first request; the
     * request's callbacks stop the header. The load-more callback only stops the wrapper's
     * load-more animation after the same delay, since paging is handled by the adapter.
     */
    XRefreshView.SimpleXRefreshListener refeshListener = new XRefreshView.SimpleXRefreshListener() {
        @Override
        public void onRefresh(boolean isPullDown) {
            // Handler created on the calling thread's looper, here the main thread, so the delayed
            // request starts on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reset so the first page is requested; pageNum is then set again from the
                    // response.
                    page = 1;
                    getIndexRecommendContentNew();
                }
            }, 2000);
        }

        @Override
        public void onLoadMore(boolean isSilence) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    xRefreshView.stopLoadMore();
                }
            }, 2000);
        }
    };

    /**
     * Builds one banner entry per item in advsBeans, in the same order, carrying only the image
     * URL with empty title and subtitle.
     */
    public List<ImageHomeActivityBannerEntry> getImageBannerEntries() {
        List<ImageHomeActivityBannerEntry> entries = new ArrayList<>();
        for (GetIndexRecommendContentBean.DataBean.BannerlistBean img : advsBeans) {
            ImageHomeActivityBannerEntry imageEntry = new ImageHomeActivityBannerEntry("", "", img.getImage());
            entries.add(imageEntry);
        }
        return entries;
    }

    /**
     * Adapter callback: forwards the requested tab to toFragment, which opens MainActivity and
     * finishes this screen.
     */
    @Override
    public void getHomeCallBack(int position) {
        toFragment(position);
    }

    /**
     * 直播间判断
     *
     * @param id
     */
    private void checkliveroom(String id) {
        // Checks the live room by its id through RetrofitClientUrlNew. On code 10000 it works out
        // whether the room has ended, then branches on paytype: 0 and 1 go straight to
        // requestLiveStatus, 3 requires a recent invitation code or the code dialog, 2 opens the
        // cloud course screen, and any other paytype does nothing. A non-10000 code shows the
        // server message.
        Map<String, String> map = new HashMap<>();
        String mjson = null;
        try {
            mjson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"lid\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mjson, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(HomeNewActivity.this, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean checkLiveRoomBean) {
                if (10000 == checkLiveRoomBean.getCode()) {
                    int playType = 0;
                    long downtimes = System.currentTimeMillis();// 当前时间

                    // Server times are in seconds and are multiplied by 1000 to compare with
                    // currentTimeMillis.
                    long endtimes = Long.parseLong(checkLiveRoomBean.getData().getClosetime()) * 1000;// 结束时间
                    long starttimes = Long.parseLong(checkLiveRoomBean.getData().getKktime()) * 1000;// 开始时间

                    // playType is 1 only when now is past the close time; before the start or
                    // inside the window it is 0. E.g. kktime 1000 and closetime 4600 give
                    // 1,000,000 and 4,600,000 ms, so now = 5,000,000 ms gives 1.
                    if (downtimes >= starttimes) {
                        if (downtimes > endtimes) {
                            playType = 1;//结束
                        } else {
                            playType = 0;
                        }
                    } else {
                        playType = 0;
                    }
                    // A final copy is needed because the dialog's anonymous listener captures it.
                    final int finalPlayType = playType;

                    // Paytypes 0 and 1 share the free path.
                    switch (checkLiveRoomBean.getData().getPaytype()) {
                        case 0:
                        case 1: //免费
                            requestLiveStatus(checkLiveRoomBean.getData().getChannel(),
                                    checkLiveRoomBean.getData().getLivevid(),
                                    checkLiveRoomBean.getData().getId(), playType);
                            break;
                        case 3: //需要填写邀请码
                            // Paytype 3 reads two locally stored values keyed by room id: an
                            // invitation record and the time it was saved.
                            String info = (String) AppsLocalConfig.readConfig(HomeNewActivity.this, "yuyuezhiboke" + checkLiveRoomBean.getData().getId(), "yuyuezhiboke" + checkLiveRoomBean.getData().getId(), "", 5);
                            if (!info.isEmpty() || !info.equals("")) {
                                String dateTime = (String) AppsLocalConfig.readConfig(HomeNewActivity.this, "yaoqingmayouxiaoqi" + checkLiveRoomBean.getData().getId(), "yaoqingmayouxiaoqi" + checkLiveRoomBean.getData().getId(), "", 5);
                                long currentTime = downtimes - Long.parseLong(dateTime);
                                // Within 86,400,000 ms (24 hours) of the saved time the dialog is
                                // skipped and the method returns, e.g. saved 1,000,000 and now
                                // 50,000,000 gives 49,000,000, which is under the limit.
                                if (currentTime < 86400000) {
                                    requestLiveStatus(
                                            checkLiveRoomBean.getData().getChannel(),
                                            checkLiveRoomBean.getData().getLivevid(),
                                            checkLiveRoomBean.getData().getId(), playType);
                                    return;

                                }
                            }
                            // Otherwise the invitation-code dialog is shown with the room id and
                            // the name from the response's kefuname field.
                            YaoQingMaDialog dialog = new YaoQingMaDialog(HomeNewActivity.this, R.style.DialogTheme);
                            dialog.show();
                            dialog.initdata(checkLiveRoomBean.getData().getId(), checkLiveRoomBean.getData().getKefuname(), "");
                            // Clearing these flags after show lets the dialog's window take focus
                            // and the soft keyboard; it starts hidden and the window resizes when
                            // the keyboard opens.
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            // Confirming the code continues to requestLiveStatus with the
                            // precomputed playType; cancelling does nothing further.
                            dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {

                                    requestLiveStatus(
                                            checkLiveRoomBean.getData().getChannel(),
                                            checkLiveRoomBean.getData().getLivevid(),
                                            checkLiveRoomBean.getData().getId(), finalPlayType);
                                }

                                @Override
                                public void quexiao() {
                                }
                            });
                            break;
                        case 2: //云课程
                            // Paytype 2 stores the room image in a static application field, then
                            // opens the course screen using the room id for newIntent.
                            RendaVanApplication.liulanjiluimage = checkLiveRoomBean.getData().getImages();
                            Intent intent = JingPinKeChengActivity.newIntent(HomeNewActivity.this, JingPinKeChengActivity.PlayMode.portrait,
                                    checkLiveRoomBean.getData().getId());
                            Bundle mBundle = new Bundle();
                            mBundle.putString("title", checkLiveRoomBean.getData().getName());
                            // The course id passed on is the room's bound video id, not the room
                            // id.
                            mBundle.putString("courseId", checkLiveRoomBean.getData().getBind_video_id());
                            mBundle.putString("image", checkLiveRoomBean.getData().getImages());
                            intent.putExtras(mBundle);
                            intent.putExtra("isVlmsOnline", false);
                            startActivity(intent);
                            break;
                    }
                } else {
                    ToastUtil.show(HomeNewActivity.this, checkLiveRoomBean.getMsg());
                }
            }


            @Override
            public void onFail(OkHttpException e) {
                // Any network failure shows one fixed message.
                Toast.makeText(HomeNewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void requestLiveDetail(String channelId, Consumer<String> consumer) {

    }

    private void requestLiveStatus(String channel, String livevid, String id, int playType) {

    }

    private void startActivityForLive(String channel, String livevid, boolean isSmartClass, String wxname, String wxImage, int invidestatus) {

    }

    /**
     * Banner page holder: createView makes the full-size ImageView that UpdateUI later fills, so
     * createView has to run first.
     */
    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.BannerlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // FIT_XY stretches the image to the view on both axes, ignoring its aspect ratio.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);//此句一定要加
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetIndexRecommendContentBean.DataBean.BannerlistBean data) {
            // Loads the banner image with the default banner drawable from GlideUtil.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Title back button: when opened with from 1 it goes to MainActivity's first tab and then
     * closes this screen; otherwise it closes through isFinish.
     */
    @OnClick(R.id.title_fanhui)
    public void onViewClicked() {
        if(from==1){
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        }else isFinish();
    }

    /**
     * Opens MainActivity on the given tab and finishes this screen, so back does not return here;
     * used by types 1, 2 and 3 and by the adapter callback.
     */
    private void toFragment(int position) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabPostion", position);
        startActivity(intent);
        finish();
    }

    /**
     * Converts dp to pixels with the system display density, rounding to nearest by adding 0.5,
     * e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * EventBus subscriber run on the main thread while this object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        // Only the "notifyStudy" message reaches the adapter, with the event's id.
        if ("notifyStudy".equals(event.getMessage())) {
            homeRecycleviewAdapter.showStudy(event.getId());
        }

    }

    /*
     * 判断该选项是否开通
     * */
    private void checkworkbook(String workId, int type, int buy, String goldnum) {
        // Asks the server whether the word book can be opened. On code "10000", data code "1"
        // opens the word home screen at once; otherwise the caller's type decides: 2 means
        // exchange with gold, 3 means membership, 4 does nothing, any other value opens only when
        // buy is 1. onFail is empty, so a network failure leaves the screen unchanged.
        Map<String, String> map = new HashMap<>();
        String mjson = null;
        try {
            mjson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"wid\":\"" + workId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mjson, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(HomeNewActivity.this, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean checkWorkBookBean) {
                // Any other code shows the server message and opens nothing.
                if ("10000".equals(checkWorkBookBean.getCode())) {
                    // Each open path checks login again before launching, falling back to the
                    // phone login screen.
                    if ("1".equals(checkWorkBookBean.getData().getCode())) {//直接可以进入
                        if (User.isLogin(HomeNewActivity.this)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("wid", workId);
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, WordHomeActivity.class, mBundle);
                        } else {
                            PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                        }
                    } else {
                        // Type 2: when buy is 1 the book opens directly; otherwise the exchange
                        // dialog is shown with the gold count, and confirming opens the book.
                        if (type == 2) {//可以兑换的
                            if (buy == 1) {
                                if (User.isLogin(HomeNewActivity.this)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("wid", workId);
                                    PassagewayHandler.jumpActivity(HomeNewActivity.this, WordHomeActivity.class, mBundle);
                                } else {
                                    PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                                }
                            } else {
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(HomeNewActivity.this, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, workId);
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(HomeNewActivity.this)) {
                                            Bundle mBundle = new Bundle();
                                            mBundle.putString("wid", workId);
                                            PassagewayHandler.jumpActivity(HomeNewActivity.this, WordHomeActivity.class, mBundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        // Cancel only dismisses the dialog.
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            }
                        } else if (type == 3) {//已经开通会员的
                            // Type 3: when buy is 1 the book opens; otherwise the membership
                            // dialog is shown for this book id.
                            if (buy == 1) {
                                if (User.isLogin(HomeNewActivity.this)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("wid", workId);
                                    PassagewayHandler.jumpActivity(HomeNewActivity.this, WordHomeActivity.class, mBundle);
                                } else {
                                    PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                                }
                            } else {//去开通会员
                                KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(HomeNewActivity.this, R.style.DialogTheme);
                                dialog.setdata(workId);
                                dialog.show();
                            }
                        } else if (type == 4) {//type==4 不处理
                        } else {//type==1 或者其他
                            // Any type other than 2, 3 or 4 opens only when buy is 1; otherwise
                            // nothing happens.
                            if (buy == 1) {
                                if (User.isLogin(HomeNewActivity.this)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("wid", workId);
                                    PassagewayHandler.jumpActivity(HomeNewActivity.this, WordHomeActivity.class, mBundle);
                                } else {
                                    PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.show(HomeNewActivity.this, checkWorkBookBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Dispatches the tapped area-part item held in the bean field. Most jumps use the passed
     * context, though some use this activity directly. Branches differ from the other two chains:
     * type 7 passes only the course id plus "from" 1, type 8 opens the course screen with just the
     * course id, type 11 uses a fixed name and empty image, types 16 and 18 send extras through
     * the bundle, only 17 (not 37) opens word packages, and type 20 skips the login check. A type
     * matching no branch does nothing.
     */
    public void getJumpIntent(Context mContext) {
        // Logs the dispatched type at error level under tag "TAG".
        Log.e("TAG", "[getJumpIntent] " + bean.getType());
        Bundle mBundle = new Bundle();
        if (bean.getType() == 1) {
            toFragment(0);
        } else if (bean.getType() == 2) {
            toFragment(2);
        } else if (bean.getType() == 3) {
            toFragment(1);
        } else if (bean.getType() == 4) {//标签
            mBundle.putString("id", bean.getParam().getParamid());
            mBundle.putString("name", bean.getName());
            // Assigntype 5 and any unlisted value fall to the default and do nothing.
            switch (bean.getAssigntype()) {//1复用列表2打卡3录播课4有声听读5闪购6vip
                case 1://复用列表
                    PassagewayHandler.jumpActivity(mContext, HomeNewActivity.class, mBundle);
                    break;
                case 2://打卡
                    PassagewayHandler.jumpActivity(mContext, HomePunchCardActivity.class, mBundle);
                    break;
                case 3://录播
                    PassagewayHandler.jumpActivity(mContext, HomeLuboClassActivity.class, mBundle);
                    break;
                case 4:
                    PassagewayHandler.jumpActivity(mContext, HomeQianggouClassActivity.class, mBundle);
                    break;
                case 6:
                    PassagewayHandler.jumpActivity(mContext, HomeVipActivity.class, mBundle);
                    break;
                default:
                    break;
            }
        } else if (bean.getType() == 5) {//图片列表
            switch (bean.getContenttype()) {
                case 9://FM主播
                    mBundle.putString("albumid", bean.getParam().getParamid());
                    PassagewayHandler.jumpActivity(mContext, FmZhuboMoreActivity.class, mBundle);
                    break;
                case 15://FM本来推荐这里面用的也都是null
                case 8://FM专辑
                    mBundle.putString("albumid", bean.getParam().getParamid());
                    mBundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(mContext, FmZhuanjiMoreActivity.class, mBundle);
                    break;
                case 16://FM推荐这里面用的也都是null
                case 10://FM商品
                    mBundle.putString("albumid", bean.getParam().getParamid());
                    mBundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(mContext, FmYinpinMoreActivity.class, mBundle);
                    break;
                default:
                    mBundle.putString("id", bean.getParam().getParamid());
                    mBundle.putString("name", bean.getName());
                    mBundle.putInt("type", bean.getContenttype());
                    PassagewayHandler.jumpActivity(mContext, RecycleViewNewActivity.class, mBundle);
                    break;
            }
        } else if (bean.getType() == 7) {//录播课
            // Only the course id and "from" 1 go to the video screen here; no title or image.
            mBundle.putString("courseId", bean.getParam().getParamid());
            mBundle.putInt("from", 1);
            PassagewayHandler.jumpActivity(mContext, VideoPlayContentNoStartActivity.class, mBundle);
        } else if (bean.getType() == 8) {//直播课
            // Opens the course screen through PassagewayHandler with just the course id, without
            // newIntent's play mode.
            mBundle.putString("courseId", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, JingPinKeChengActivity.class, mBundle);
        } else if (bean.getType() == 9) {//直播详情页
            if (ToastUtil.isFastClickOne()) {
                return;
            }
            checkliveroom(bean.getParam().getParamid());
        } else if (bean.getType() == 10) {//充值
            if (User.isLogin(mContext)) {
                mBundle.putString("type", bean.getParam().getParamid());
                mBundle.putString("jumptype", "0");
                mBundle.putString("showstatus", "0");
                PassagewayHandler.jumpActivity(mContext, VIPPayMeneyActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
            }
        } else if (bean.getType() == 11) {//资料包
            // The package screen gets a fixed name, an empty image and "package" "0".
            mBundle.putString("name", "资料包");
            mBundle.putString("did", bean.getParam().getParamid());
            mBundle.putString("image", "");
            mBundle.putString("package", "0");//给这个值表示要隐藏详情按钮
            PassagewayHandler.jumpActivity(mContext, PackegListActivity.class, mBundle);
        } else if (bean.getType() == 12) {//专辑
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, FmZhuanJiActivity.class, mBundle);
        } else if (bean.getType() == 13) {//主播
            mBundle.putString("zhuboid", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, FMZhuBoActivity.class, mBundle);
        } else if (bean.getType() == 14) {//套餐图片列表
            // This branch fills a separate bundle with the block list's own keys.
            Bundle mmBundle = new Bundle();
            mmBundle.putString(MoreBlockListActivity.ID_KEY, bean.getParam().getParamid());
            mmBundle.putString(MoreBlockListActivity.TITLE_KEY, bean.getName());
            mmBundle.putString("titleshoworhide", "1");
            mmBundle.putString("status", "-1");
            mmBundle.putString("code", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, MoreBlockListActivity.class, mmBundle);
        } else if (bean.getType() == 15) {//fm
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, FMActivity.class, mBundle);
        } else if (bean.getType() == 16) {//科目列表
            // Type 16 sends the param id under "type", unlike the other chains, which send "id"
            // and "name".
            mBundle.putString("type", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, TiKuActivity.class, mBundle);
        } else if (bean.getType() == 17) {//首页单词科目
            // The param id goes under both "type" and "lantype".
            mBundle.putString("type", bean.getParam().getParamid());
            mBundle.putString("lantype", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, NewPackegActivity.class, mBundle);
        } else if (bean.getType() == 18) {//添加单词本
            mBundle.putString("languageId", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, WordAddBookActivity.class, mBundle);
        } else if (bean.getType() == 19) {//资讯
            mBundle.putString("title", "咨询助教");
            mBundle.putString("URL", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, WebContentActivity.class, mBundle);
        } else if (bean.getType() == 20) {//试卷
            // Type 20 takes the paper id from the question-bank param's id rather than the plain
            // param id, and passes "isdo" rather than the other chains' "isdolx".
            mBundle.putString("kid", bean.getTkparamBean().getId());
            mBundle.putInt("isdo", 0);
            mBundle.putInt("tag", 1);
            // The paper id is stored statically before either paper screen opens, as in the other
            // chains.
            RendaVanApplication.shuatitimuid = bean.getTkparamBean().getId();
            if (SpUtil.isFirstPage()){//第一次点击进来
                PassagewayHandler.jumpActivity(mContext, PaperFirstActivity.class, mBundle);
            }else {
                PassagewayHandler.jumpActivity(mContext, PaperActivity.class, mBundle);
            }
        } else if (bean.getType() == 21) {//单词详情
            if (User.isLogin(mContext)) {
                checkworkbook(bean.getParam().getParamid(), bean.getWordparam().getType(), bean.getWordparam().getBuy(), bean.getWordparam().getGoldnum());
            } else {
                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
            }
        } else if (bean.getType() == 22) {//跳转VIP特权
            if (User.isLogin(mContext)) {
                PassagewayHandler.jumpActivity(mContext, HomeVipActivity.class);
            } else {
                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
            }
        } else if (bean.getType() == 25) {//文章
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequArticleDetialActivity.class, mBundle);
        } else if (bean.getType() == 26) {//话题详情
            mBundle.putString("id", bean.getParam().getParamid());
            mBundle.putString("tagId", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequHuatiDetialActivity.class, mBundle);
        } else if (bean.getType() == 27) {//专栏
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequZhuanlanDetialActivity.class, mBundle);
        } else if (bean.getType() == 28) {//社区推荐
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequTuijianActivity.class, mBundle);
        } else if (bean.getType() == 29) {//社区精选
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequJinxuanActivity.class, mBundle);
        } else if (bean.getType() == 30) {//社区话题
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequHuatiActivity.class, mBundle);
        } else if (bean.getType() == 31) {//社区专栏
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, ShequZhuanlanActivity.class, mBundle);
        } else if (bean.getType() == 32) {//客服
            PassagewayHandler.jumpActivity(mContext, GetTeachActivity.class);
        } else if (bean.getType() == 33) {//直播列表
            mBundle.putString("id", bean.getParam().getParamid());
            PassagewayHandler.jumpActivity(mContext, RecycleViewNewActivity.class, mBundle);
        } else if (bean.getType() == 34) {//打卡
            if (User.isLogin(mContext)) {
                mBundle.putString("url", bean.getPunchclassparam().getUrl());
                PassagewayHandler.jumpActivity(mContext, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
            }
        }else if (bean.getType() == 35) {//练习
            // Types 35, 36 and 44 check login on this activity and launch from it directly.
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", bean.getPractice_param().getLink());
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        }else if (bean.getType() == 36) {//电子证书
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", bean.getParam().getParamid());
                PassagewayHandler.jumpActivity(mContext, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        } else if (bean.getType() == 39) {//句子详情页面
            mBundle.putInt("type_view", 1);
            mBundle.putString("word_id", bean.getSentenceparam());
            mBundle.putString("Sentence_skip_id", "");
            PassagewayHandler.jumpActivity(HomeNewActivity.this, HomeOneDayDrillActivity.class, mBundle);
        } else if (bean.getType() == 41) {
            checkSystemCourseOrderBuy(bean.getParam().getParamid());
        } else if (bean.getType() == 42) {
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(HomeNewActivity.this, "WX_APP_ID_PLACEHOLDER");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "gh_MINIPROGRAM_ID_PLACEHOLDER";//这是已注册的小程序的id
            req.path = "";

//                试用版： MINIPROGRAM_TYPE_PREVIEW
//                正式版：MINIPROGRAM_TYPE_RELEASE

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//这个参数是用来区分小程序的类型
            api.sendReq(req);
        } else if (bean.getType() == 43) {//邀请好友
            PassagewayHandler.jumpActivity(HomeNewActivity.this, MyInviteActivity.class);
        } else if (bean.getType() == 44) {//推荐考研方案
            if (User.isLogin(HomeNewActivity.this)) {
                mBundle.putString("url", bean.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PunchWebViewActivity.class, mBundle);
            } else {
                PassagewayHandler.jumpActivity(HomeNewActivity.this, PhoneLoginActivity.class);
            }
        }else if(bean.getType() == 45){
            mBundle.putInt("tabPostion",4);
            PassagewayHandler.jumpActivity(HomeNewActivity.this,MainActivity.class,mBundle);
        }else if(bean.getType() == 46){
            mBundle.putInt("tabPostion",1);
            PassagewayHandler.jumpActivity(HomeNewActivity.this,MainActivity.class,mBundle);
        }
    }

    /**
     * Asks whether the system course was bought. Data "0" opens the course video screen with the
     * course id; any other value is treated as the order id and opens the class details screen.
     * Success finishes this screen after either jump; failure opens MainActivity and leaves this
     * screen open.
     */
    private void checkSystemCourseOrderBuy(String course_id) {
        BaseRequestBean bean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(HomeNewActivity.this);
            bean.token = User.getToken(HomeNewActivity.this);
            bean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is built by Gson serialization instead of string concatenation, so quotes in
        // values are escaped; if reading the sign code throws, the remaining fields stay null and
        // Gson leaves null fields out by default.
        String json = new Gson().toJson(bean);
        // Encrypted and sent as encode_mcaesdata, like the hand-built requests.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(HomeNewActivity.this, RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean toBuySysBean) {
                Bundle bundle = new Bundle();
                // Only the exact string "0" counts as not bought; a null data also takes the
                // details branch.
                if ("0".equals(toBuySysBean.data)) {//未购买,进入录播课
                    bundle.putString("courseId", course_id);
                    bundle.putInt("from", 1);
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, SystemClassVideoActivity.class, bundle);
                } else {//已购买，进入系统班详情
                    bundle.putString("order_id", toBuySysBean.data);
                    bundle.putInt("from", 1);
                    PassagewayHandler.jumpActivity(HomeNewActivity.this, SystemClassDetilsActivity.class, bundle);
                }
                // Finishing after either jump means back returns past this screen.
                finish();
            }

            @Override
            public void onFail(OkHttpException e) {
                // On failure the user is sent to MainActivity's default tab.
                PassagewayHandler.jumpActivity(HomeNewActivity.this, MainActivity.class);
            }
        });
    }

}
