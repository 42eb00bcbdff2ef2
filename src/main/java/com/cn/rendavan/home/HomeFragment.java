/*
 * Shows the home page of one category: a list header with a banner carousel and a strip of area
 * items, above a paged list of content blocks. initUI first renders the reply cached in SpUtil,
 * then getindexrecommendcontent sends an encrypted request, caches the reply as JSON and hands it
 * to getJsonData, which redraws the views and sets the shared counters page and pageNum that
 * loadMore later advances. Taps on banner and area items are routed by a server type code to a
 * main tab through toFragment, to another activity, or first to a server check in checkliveroom or
 * checkworkbook. Scroll movement is broadcast over EventBus, and the fragment listens on the bus
 * for RefreshFmFragmentEvent between onCreateViewLazy and onDestroy.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.HomeScrollEvent;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.ClassVipActivity;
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
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.adapter.HomeImageTypeAdapter;
import com.cn.rendavan.home.adapter.HomeRecycleviewAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.google.gson.Gson;
import com.lishide.recyclerview.scroll.ScrollRecyclerView;
import com.lishide.recyclerview.scroll.SpaceItemDecoration;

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
 * Lazily created page for one category. toFragment expects the host activity to be a MainActivity.
 * Implementing homeCallBack lets HomeRecycleviewAdapter hand a tab index back through
 * getHomeCallBack, which forwards it unchanged to toFragment.
 */
public class HomeFragment extends BaseLazyFragment implements HomeRecycleviewAdapter.homeCallBack{
    /**
     * Header view inflated from hand_home_image. It carries the banner, the area strip and their
     * containers, and it is added as the content adapter's header, so it scrolls with the list
     * instead of staying pinned.
     */
    private View homeRecycleView;
    /**
     * Banner container. initUI sizes it to 65 % of the screen width, and getJsonData hides it when
     * a reply has no banner items.
     */
    RelativeLayout rlBanner;
    /**
     * Wrapper around the area strip. getJsonData shows or hides it depending on whether the
     * reply's area list is empty.
     */
    HorizontalScrollView hs;
    RecyclerView recycleView;
    /**
     * Area strip inside the header. getJsonData picks its layout manager per reply, either a
     * horizontal list or a grid, and attaches homeImageTypeAdapter to it.
     */
    ScrollRecyclerView mScrollRecyclerView;
    /**
     * Carousel in the header. getJsonData gives it pages, indicator settings and a click router on
     * every reply that has banner items.
     */
    ConvenientBanner convenientBanner;
    /**
     * Adapter for area items. Its click listener in initUI is one of the two routers that turn a
     * server type code into a navigation.
     */
    HomeImageTypeAdapter homeImageTypeAdapter;
    /**
     * Adapter for the content list in recycleView. It owns the header, the empty view and the
     * load-more footer, and it receives appended pages from loadMore.
     */
    HomeRecycleviewAdapter homeRecycleviewAdapter;
    private Disposable getTokenDisposable;
    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;
    /**
     * Pull-to-refresh wrapper. getindexrecommendcontent calls stopRefresh on both success and
     * failure, which ends the indicator a pull started.
     */
    XRefreshView xRefreshView;
    /**
     * Banner items of the last reply that had any. The banner click listeners index into this list
     * by page position, so it must be the same list that was handed to setPages.
     */
    List<GetIndexRecommendContentBean.DataBean.BannerlistBean> advsBeans = new ArrayList<>();
    /**
     * A single decoration instance kept across replies. getJsonData removes it before adding it
     * again, so the spacing never stacks up.
     */
    RecyclerView.ItemDecoration spacingInPixel;
    /**
     * Category key. It is sent in every content request and used as the SpUtil cache key, so each
     * category keeps its own cached page. When it is null, string concatenation writes the text
     * null into the request JSON.
     */
    String categoryid;
    /**
     * Page index sent in requests. A pull refresh resets it to 1. getJsonData and a successful
     * load-more overwrite it with the server's page. loadMore advances it before a request and
     * steps it back on failure.
     */
    int page=1;
    /**
     * Total page count reported by the server. Because it starts at 1, no load-more listener is
     * installed until a reply reports more than one page.
     */
    private int pageNum = 1;

    /**
     * Public no-argument constructor that the framework uses when it recreates the fragment.
     * categoryid then comes only from the arguments Bundle read in onCreateViewLazy.
     */
    public HomeFragment() {
    }

    /**
     * Sets categoryid directly. newInstance also stores the value in the arguments, which survive
     * recreation while this field alone would not.
     */
    public HomeFragment(String categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * Runs on the first lazy creation. The layout must be set before initUI, which looks views up
     * with findViewById. categoryid must also be read from the arguments before initUI, because
     * initUI loads the cache and sends the first request for that category.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        if (getArguments() != null && getArguments().containsKey("categoryid")) {
            categoryid = getArguments().getString("categoryid");
        }
        initUI();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // lazy creation from failing. Registration is what lets onStudyEvent receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateViewLazy. The bus drops its reference to this
        // fragment and stops delivering RefreshFmFragmentEvent to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The lazy-load flag and categoryid go into the arguments Bundle, so categoryid is kept when
     * the fragment is restored.
     */
    public static HomeFragment newInstance(String categoryid,boolean isLazyLoad){
        Bundle bundle=new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad",isLazyLoad);
        bundle.putString("categoryid",categoryid);
        HomeFragment fragment = new HomeFragment(categoryid);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Builds the whole screen in a fixed order: it finds the views, inflates and sizes the header,
     * sets up the content list and refresh view, installs the area click router, renders the
     * cached reply, sends the network request and then adds the scroll listener. Because the cache
     * is rendered before the request, the last stored page shows while the fresh one loads.
     */
    private void initUI() {
        recycleView = (RecyclerView) findViewById(R.id.recyclerview);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        // Inflating with a null parent discards the root's layout parameters. That is why the next
        // line sets match-parent width and wrap-content height explicitly.
        homeRecycleView = getActivity().getLayoutInflater().inflate(R.layout.hand_home_image, null);
        homeRecycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        hs = homeRecycleView.findViewById(R.id.hs);
        mScrollRecyclerView =homeRecycleView.findViewById(R.id.scroll_recycler_view);
        convenientBanner = homeRecycleView.findViewById(R.id.convenientBanner);
        rlBanner= homeRecycleView.findViewById(R.id.rlBanner);
        // The banner height is 65 % of the screen width, truncated by the int cast. For a screen
        // 1080 px wide it is 702 px.
        int screenWidth = RendaVanApplication.getInstance().getFormatter().getScreenWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth,(int)(screenWidth*0.65));
        rlBanner.setLayoutParams(layoutParams);
        // The adapter is created here but only attached to mScrollRecyclerView in getJsonData,
        // once the layout manager for the area strip is known.
        homeImageTypeAdapter = new HomeImageTypeAdapter(getActivity());
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mManager);
        homeRecycleviewAdapter = new HomeRecycleviewAdapter(getActivity());

        // The adapter shows this view when it holds no content items. The header is added
        // separately and stays visible above it.
        homeRecycleviewAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_home,null));
        homeRecycleviewAdapter.setHomeCallBack(this);
        // The header is added before setAdapter, so it is present on the first layout. It occupies
        // the first adapter position, which getScollYDistance counts along with the content rows.
        homeRecycleviewAdapter.addHeaderView(homeRecycleView);
        recycleView.setAdapter(homeRecycleviewAdapter);

        CustomGifHeader mCustomGifHeader = new CustomGifHeader(getActivity());
        // Pull-down refresh is on while pull-up loading is off. Paging therefore comes only from
        // the adapter's load-more listener set in loadMore, not from XRefreshView.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mCustomGifHeader);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the refresh header in place for 1000 ms after a refresh completes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(boolean isPullDown) {
                // The refresh runs 2000 ms after the pull gesture. stopRefresh is called once
                // the request's response or failure arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Goes back to the first page so the reply replaces the list through
                        // getJsonData, rather than continuing from a later page.
                        page = 1;
                        getindexrecommendcontent();
                    }
                }, 2000);
            }

            //上拉加载
            @Override
            public void onLoadMore(boolean isSilence) {
                // Sends no request. It only ends the load-more state after 2000 ms. Pull loading
                // is disabled by setPullLoadEnable(false), so this is not the path that pages
                // data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });


        // Area click router. It reads the clicked item and switches on its type code. Each branch
        // either switches the main tab, opens an activity with the item's paramid and name, or
        // starts a server check. Codes with no case, such as 6 or 17, do nothing.
        homeImageTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item at the tapped position. Every branch below reads its fields,
                // mostly the paramid inside getParam.
                GetIndexRecommendContentBean.DataBean.ArealistBean itemAt = (GetIndexRecommendContentBean.DataBean.ArealistBean) adapter.getItem(position);
                int type = itemAt.getType();
                // Tab indices do not follow the codes: 1 goes to tab 0, 2 goes to tab 2 and 3 goes
                // to tab 1.
                switch (type) {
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
                        // bundle6 is declared here and reused in cases 5, 14 and 15. All cases of
                        // a switch share one scope, and each reuse assigns a new Bundle first.
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("id", itemAt.getParam().getParamid());
                        bundle6.putString("name", itemAt.getName());
                        // HomeActivity receives the paramid under id and the item name under name.
                        PassagewayHandler.jumpActivity(getActivity(), HomeActivity.class, bundle6);
                        break;
                    case 5:
                        // A second level, keyed by content type: 8 and 15 open
                        // FmZhuanjiMoreActivity, 10 and 16 open FmYinpinMoreActivity, 9 opens
                        // FmZhuboMoreActivity, and anything else opens RecycleViewActivity with
                        // the content type as an int extra.
                        int contenttype1 = itemAt.getContenttype();
                        switch (contenttype1) {
                            case 8:
                            case 15:
                                bundle6 = new Bundle();
                                bundle6.putString("albumid", itemAt.getParam().getParamid());
                                // Here the key type carries the string 0. The default branch below
                                // puts the content type under the same key as an int.
                                bundle6.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle6);
                                break;
                            case 16:
                            case 10:
                                bundle6 = new Bundle();
                                bundle6.putString("albumid", itemAt.getParam().getParamid());
                                bundle6.putString("type", "0");
                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle6);
                                break;
                            case 9:
                                //专辑主播
                                bundle6 = new Bundle();
                                bundle6.putString("albumid", itemAt.getParam().getParamid());
                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle6);

                                break;
                            default:
                                bundle6 = new Bundle();
                                bundle6.putString("id", itemAt.getParam().getParamid());
                                bundle6.putString("name", itemAt.getName());
                                bundle6.putInt("type", itemAt.getContenttype());
                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewActivity.class, bundle6);
                                break;

                        }
                        break;
                    case 7:
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("title", itemAt.getName());
                        bundle7.putString("courseId", itemAt.getParam().getParamid());
                        bundle7.putString("image", itemAt.getImage());
                        // The video page receives the item name as title, the paramid as courseId
                        // and the item image.
                        PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle7);
                        break;
                    case 8:
                        // JingPinKeChengActivity.newIntent builds the course intent in portrait
                        // mode. Title, course id and image are added as extras afterwards, with
                        // isVlmsOnline set to false.
                        Intent intent = JingPinKeChengActivity.newIntent(getActivity(),
                                JingPinKeChengActivity.PlayMode.portrait,
                                itemAt.getParam().getParamid());
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("title", itemAt.getName());
                        bundle8.putString("courseId", itemAt.getParam().getParamid());
                        bundle8.putString("image", itemAt.getImage());
                        intent.putExtras(bundle8);
                        intent.putExtra("isVlmsOnline", false);

                        startActivity(intent);
                        break;
                    case 9:
                        //直播
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        // Opening a live item requires a server check first. checkliveroom picks
                        // the destination from the pay type in the reply.
                        checkliveroom(itemAt.getParam().getParamid());
                        break;
                    case 10:
                        // Login gate: a logged-out user is sent to PhoneLoginActivity instead of
                        // the pay page. Cases 20, 21 and 22 use the same gate.
                        if (User.isLogin(getActivity())) {
                            Bundle bundle10 = new Bundle();
                            // The item's paramid is passed to the pay page under the key type.
                            bundle10.putString("type", itemAt.getParam().getParamid());
                            bundle10.putString("jumptype", "0");
                            bundle10.putString("showstatus", "0");
                            PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle10);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }

                        break;
                    case 11:
                        Intent intent11 = new Intent(getActivity(), PackegListActivity.class);
                        intent11.putExtra("name", itemAt.getName());
                        intent11.putExtra("did", itemAt.getParam().getParamid());
                        intent11.putExtra("image", itemAt.getImage());
                        // The same three item fields a Bundle would carry are set directly on an
                        // Intent, with package fixed to the string 0.
                        intent11.putExtra("package", "0");
                        startActivity(intent11);
                        break;
                    case 12:
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("id", itemAt.getParam().getParamid());
                        // FmZhuanJiActivity receives only the paramid, under id.
                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle12);
                        break;
                    case 13:
                        Bundle bundle13 = new Bundle();
                        bundle13.putString("zhuboid", itemAt.getParam().getParamid());
                        // FMZhuBoActivity receives the paramid under zhuboid.
                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle13);
                        break;
                    case 14:
                        bundle6 = new Bundle();
                        // The same paramid goes under ID_KEY and under code.
                        bundle6.putString(MoreBlockListActivity.ID_KEY, itemAt.getParam().getParamid());
                        bundle6.putString(MoreBlockListActivity.TITLE_KEY, itemAt.getName());
                        bundle6.putString("titleshoworhide", "1");
                        bundle6.putString("status", "-1");
                        bundle6.putString("code", itemAt.getParam().getParamid());
                        PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle6);
                        break;
                    case 15:
                        bundle6 = new Bundle();
                        bundle6.putString("id", itemAt.getParam().getParamid());
                        bundle6.putString("name", itemAt.getName());
                        PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle6);
                        break;
                    case 16:
                        Intent intent16 = new Intent(getActivity(), TiKuActivity.class);
                        intent16.putExtra("name", itemAt.getName());
                        intent16.putExtra("id", itemAt.getParam().getParamid());
                        startActivity(intent16);
                        break;
                    case 18:
                        //自荐单词本
                        Intent intent18 = new Intent(getActivity(), WordAddBookActivity.class);
                        // tanchubiaoshi is a fixed string. The paramid is passed as languageId.
                        intent18.putExtra("tanchubiaoshi", "11110");
                        intent18.putExtra("languageId", itemAt.getParam().getParamid());
                        startActivity(intent18);
                        break;
                    case 19:
                        Intent intent19 = new Intent(getActivity(), WebContentActivity.class);
                        intent19.putExtra("title","资讯内页");
                        // The paramid is passed as the URL to load, next to a fixed title.
                        intent19.putExtra("URL", itemAt.getParam().getParamid());
                        startActivity(intent19);
                        break;
                    case 20:
                        //套卷卷子
                        if (User.isLogin(getActivity())) {
                            Bundle bundle16 = new Bundle();
                            bundle16.putString("kid",itemAt.getParam().getParamid());
                            // Title, validity and gold amount come from the item's nested tkparam
                            // bean, not from the item's own name.
                            bundle16.putString("title",itemAt.getTkparamBean().getName());
                            bundle16.putString("youxiaoqi",itemAt.getTkparamBean().getGoldlimittime());
                            bundle16.putString("goldneed",itemAt.getTkparamBean().getGoldnum());
                            bundle16.putInt("isdolx",0);
                            bundle16.putInt("tag",1);
                            // isfree is 0 only when viplook, limi and free are all 0; any non-zero
                            // value gives 1. For example, viplook 0, limi 1 and free 0 yield 1.
                            if (itemAt.getTkparamBean().getViplook() == 0 && itemAt.getTkparamBean().getLimi() == 0 && itemAt.getTkparamBean().getFree() == 0) {
                                bundle16.putString("isfree", "0");
                            } else {
                                bundle16.putString("isfree", "1");
                            }
                            // The paramid is written to a static field on RendaVanApplication
                            // before the jump, so it is set for the whole app and not only in the
                            // Bundle.
                            RendaVanApplication.shuatitimuid = itemAt.getParam().getParamid();//套卷 和 刷题ID
                            // SpUtil.isFirstPage selects PaperFirstActivity or PaperActivity. Both
                            // receive the same Bundle.
                            if (SpUtil.isFirstPage()){
                                PassagewayHandler.jumpActivity(getActivity(),PaperFirstActivity.class, bundle16);
                            }else {
                                PassagewayHandler.jumpActivity(getActivity(),PaperActivity.class,bundle16);
                            }

                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 21:
                        //背单词首页
                        if (User.isLogin(getActivity())) {
                            // The word book's type, purchase flag and gold amount are passed on.
                            // checkworkbook uses them only when the server's data code is not 1.
                            checkworkbook(itemAt.getParam().getParamid(),itemAt.getWordparamBean().getType(),itemAt.getWordparamBean().getBuy(),itemAt.getWordparamBean().getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 22:
                        //VIP 套餐
                        if (User.isLogin(getActivity())) {
                            // The VIP class page opens only for a logged-in user.
                            PassagewayHandler.jumpActivity(getActivity(),ClassVipActivity.class);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case 37:
                        Bundle bundle37 = new Bundle();
                        bundle37.putString("lantype", itemAt.getParam().getParamid());
                        // The paramid is passed under lantype.
                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle37);
                        break;
                }
            }
        });

        // Renders this category's cached reply before the network reply arrives. An empty cached
        // string skips this step.
        if(!"".equals(SpUtil.getHomeData(categoryid)) && !SpUtil.getHomeData(categoryid).isEmpty()){
            getJsonData(SpUtil.getHomeData(categoryid));
        }
        // The request is sent even when the cache was rendered. Its success replaces the view and
        // rewrites the cache.
        getindexrecommendcontent();
        // Broadcasts scrolling over EventBus. Each scroll step posts the vertical delta. When
        // scrolling comes to rest, a second event carries the estimated total offset and the idle
        // state.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                EventBus.getDefault().post(new HomeScrollEvent(dy));
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // getScollYDistance runs only when the list comes to rest, not on every scroll
                    // step.
                    EventBus.getDefault().post(new HomeScrollEvent(getScollYDistance(recycleView),newState));
                }
            }
        });
    }

    /**
     * Installs the adapter's load-more listener, bound to recycleView. getJsonData calls this when
     * the server reports more than one page. Trace with pageNum 3: page 1 requests page 2, the
     * reply sets page to 2, the next request asks for page 3, and at page 3 the listener ends
     * loading.
     */
    private void loadMore() {
        homeRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the last page is reached, loading is marked finished and the footers are
                // removed, so no further requests go out.
                if (page >= pageNum) {
                    //数据全部加载完毕
                    homeRecycleviewAdapter.loadMoreEnd();
                    homeRecycleviewAdapter.removeAllFooterView();
                } else {
                    // The page is advanced before the request so the JSON asks for the next page.
                    // Both failure paths below undo this, so a retry asks for the same page again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String jsonData = null;
                    try {
                        // The same body as in getindexrecommendcontent, with the advanced page and
                        // a page size of 3.
                        jsonData = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\""+ User.getToken(getActivity()) +"\",\"page\":\""+page+"\",\"pagesize\":\""+"3"+"\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The request goes out as one encrypted form field, encode_mcaesdata.
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getindexrecommendcontent(map), new IResponseListener<GetIndexRecommendContentBean>() {
                        @Override
                        public void onSuccess(GetIndexRecommendContentBean bean) {
                            if (bean.getCode().equals("10000")) {
                                // Appends rather than replaces, so earlier pages stay in the list.
                                homeRecycleviewAdapter.addData(bean.getData().getContentlist());
                                // Takes the page and page count from the reply, which keeps the
                                // client's counters in step with the server.
                                pageNum = bean.getData().getPagesum();
                                page = bean.getData().getPage();
                                // Marks this load done, so the listener can fire again when the
                                // list reaches the bottom.
                                homeRecycleviewAdapter.loadMoreComplete();
                            } else {
                                // A reply with any code other than 10000 counts as a failure: the
                                // page is rolled back, the adapter shows its retry state and the
                                // server message is shown in a toast.
                                page--;
                                homeRecycleviewAdapter.loadMoreFail();
                                Toast.makeText(getActivity(),bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            // A network failure rolls the page back without showing a message.
                            page--;
                            homeRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);
    }

    /**
     * Estimates the list's vertical scroll offset: the position of the first visible row times
     * that row's height, minus its top, which is zero or negative while the row is partly scrolled
     * off. With position 4, height 300 and top -120 it returns 1320. Every row above, including
     * the header, is treated as having the height of the first visible one.
     */
    public int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Rounds a / b up for positive arguments. 7 and 3 give 2 with remainder 1, which is raised to
     * 3; 6 and 3 give exactly 2. A b of 0 throws ArithmeticException.
     */
    public int number(int a, int b) {
        int c = a % b;
        int d = a / b;
        if (c != 0) {
            d = d + 1;
        }
        return d;
    }

    /**
     * Fetches the recommended content for categoryid at the current page, with page size 3,
     * encrypted into one form field. Both callbacks end the refresh indicator. Success caches and
     * renders the reply; failure shows the error in a toast and renders the cache again. An
     * exception while building the request is printed, and no request is sent.
     */
    private void getindexrecommendcontent() {
        Map<String, String> map = new HashMap<>();
        try {
            String jsonData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\",\"pagesize\":\"" + "3" + "\"}";
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getindexrecommendcontent(map), new IResponseListener<GetIndexRecommendContentBean>() {
                @Override
                public void onSuccess(GetIndexRecommendContentBean bean) {
                    xRefreshView.stopRefresh();
                    // The parsed bean is turned back into JSON and stored whatever its code. The
                    // cache therefore holds the bean's own Gson form, which getJsonData reads back
                    // with the same class.
                    String data = new Gson().toJson(bean);
                    SpUtil.setHomeData(categoryid,data);
                    // Rendering goes through getJsonData, the same path used for cached data, so
                    // live and cached replies look identical on screen.
                    getJsonData(data);
                }

                @Override
                public void onFail(OkHttpException okHttpException) {
                    xRefreshView.stopRefresh();
                    ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
                    // On failure the cached reply is drawn again, so a failed refresh leaves the
                    // last stored page on screen.
                    if (!"".equals(SpUtil.getHomeData(categoryid) )&& !SpUtil.getHomeData(categoryid).isEmpty()){
                        getJsonData(SpUtil.getHomeData(categoryid));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a reply and redraws the header and list from it. Only code 10000 is rendered; any
     * other code shows the message in a toast. The page counters, area layout, banner, area items
     * and content items are all set from this one reply, and a load-more listener is added when
     * there is more than one page. Any exception, such as malformed JSON or a missing data field,
     * is printed and the rest of the redraw is skipped.
     */
    private void getJsonData(String s) {
        try {
            // Parsed with the same class that getindexrecommendcontent serialises, so cached and
            // live strings are read the same way.
            GetIndexRecommendContentBean bean = new Gson().fromJson(s, GetIndexRecommendContentBean.class);
            if ("10000".equals(bean.getCode())) {
                int size = bean.getData().getArealist().size(); //几组
                int arearowlimit = bean.getData().getArearowlimit(); //横向个数
                // The counters are set here for both cached and live replies, so a cached reply
                // restores the page it was saved at.
                pageNum  = bean.getData().getPagesum();
                page = bean.getData().getPage();
                // With no area items the strip is hidden, and no layout manager is chosen for it.
                if (size == 0) {
                    hs.setVisibility(View.GONE);
                } else {
                    hs.setVisibility(View.VISIBLE);
                    // An arearowlimit of 0 lays the areas out as one horizontal row. Any other
                    // value becomes the column count of a grid, so 4 gives four columns.
                    if (arearowlimit == 0) {
                        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
                        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mScrollRecyclerView.setLayoutManager(mManager);
                    } else {
                        mScrollRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), arearowlimit));
                    }
                }
                // Both gaps use the same dimension, converted to pixels and truncated to int.
                int hspace = (int)RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_1);
                int vspace = (int)RendaVanApplication.getInstance().getResources().getDimension(R.dimen.public_padding_1);

                // The first reply creates the decoration. Later replies remove and re-add the same
                // instance, so the spacing is applied once per item.
                if (spacingInPixel == null) {
                    spacingInPixel = new SpaceItemDecoration(hspace, vspace);
                    mScrollRecyclerView.addItemDecoration(spacingInPixel);
                } else {
                    mScrollRecyclerView.removeItemDecoration(spacingInPixel);
                    mScrollRecyclerView.addItemDecoration(spacingInPixel);
                }
                // The adapter is attached again on every reply, after the layout manager has been
                // set.
                mScrollRecyclerView.setAdapter(homeImageTypeAdapter);
                if (bean.getCode().equals("10000")) {
                    if( bean.getData().getBannerlist().size() > 0){
                        // Keeps a reference to the reply's list. When a reply has no banner items,
                        // this branch is skipped and advsBeans keeps the list from an earlier
                        // reply.
                        advsBeans = bean.getData().getBannerlist();
                        rlBanner.setVisibility(View.VISIBLE);
                        // Several banner items: swiping is on, the indicator dots are visible,
                        // pages turn every 3000 ms and the indicator is centred.
                        if (advsBeans.size() > 1) {
                            convenientBanner.setManualPageable(true);
                            // ConvenientBanner calls createHolder for its pages. Each call returns
                            // a new holder that shows one BannerlistBean.
                            convenientBanner.setPages(new CBViewHolderCreator() {
                                @Override
                                public Object createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, advsBeans).setPointViewVisible(true).
                                    startTurning(3000).
                                    setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}). //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                                    //设置指示器的方向
                                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Banner click router. position is the banner page index into
                                    // advsBeans. The mapping of type codes matches the area router
                                    // in initUI.
                                    int type = advsBeans.get(position).getType();
                                    switch (type) {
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
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("id", advsBeans.get(position).getParam().getParamid());
                                            bundle6.putString("name", advsBeans.get(position).getName());
                                            PassagewayHandler.jumpActivity(getActivity(), HomeActivity.class, bundle6);
                                            break;
                                        case 5:
                                            int contenttype1 = advsBeans.get(position).getContenttype();
                                            // This if-chain leads to the same destinations as the
                                            // area router's nested switch: 15 or 8, then 10 or 16,
                                            // then 9, and otherwise RecycleViewActivity.
                                            if (contenttype1 == 15 || contenttype1 == 8) {
                                                Bundle bundle15 = new Bundle();
                                                bundle15.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                bundle15.putString("type", "0");
                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle15);
                                            } else if (contenttype1 == 10 || contenttype1 == 16) {
                                                Bundle bundle10 = new Bundle();
                                                bundle10.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                bundle10.putString("type", "0");
                                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle10);
                                            } else if (contenttype1 == 9) {
                                                Bundle bundle9 = new Bundle();
                                                bundle9.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle9);
                                            } else {
                                                Bundle bundle14 = new Bundle();
                                                bundle14.putString("id", advsBeans.get(position).getParam().getParamid());
                                                bundle14.putString("name", advsBeans.get(position).getName());
                                                bundle14.putInt("type", advsBeans.get(position).getContenttype());
                                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewActivity.class, bundle14);
                                            }
                                            break;
                                        case 7:
                                            Bundle bundle7 = new Bundle();
                                            bundle7.putString("title", advsBeans.get(position).getName());
                                            bundle7.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                            bundle7.putString("image", advsBeans.get(position).getImage());
                                            PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle7);
                                            break;
                                        case 8:
                                            Intent intent = JingPinKeChengActivity.newIntent(getActivity(),
                                                    JingPinKeChengActivity.PlayMode.portrait,
                                                    advsBeans.get(position).getParam().getParamid());
                                            Bundle bundle8 = new Bundle();
                                            bundle8.putString("title", advsBeans.get(position).getName());
                                            bundle8.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                            bundle8.putString("image", advsBeans.get(position).getImage());
                                            intent.putExtras(bundle8);
                                            intent.putExtra("isVlmsOnline", false);
                                            startActivity(intent);
                                            break;
                                        case 9:
                                            //直播
                                            if (ToastUtil.isFastClickOne()) {
                                                // As in the area router, a quick second tap is
                                                // dropped before any live check is sent.
                                                return;
                                            }
                                            checkliveroom(advsBeans.get(position).getParam().getParamid());
                                            break;
                                        case 10:
                                            if (User.isLogin(getActivity())) {
                                                Bundle bundle10 = new Bundle();
                                                bundle10.putString("type", advsBeans.get(position).getParam().getParamid());
                                                bundle10.putString("jumptype", "0");
                                                bundle10.putString("showstatus", "0");
                                                PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle10);
                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 11:
                                            Intent intent11 = new Intent(getActivity(), PackegListActivity.class);
                                            intent11.putExtra("name", advsBeans.get(position).getName());
                                            intent11.putExtra("did", advsBeans.get(position).getParam().getParamid());
                                            intent11.putExtra("image", advsBeans.get(position).getImage());
                                            intent11.putExtra("package", "0");
                                            startActivity(intent11);
                                            break;
                                        case 12:
                                            Bundle bundle12 = new Bundle();
                                            bundle12.putString("id", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle12);
                                            break;
                                        case 13:
                                            Bundle bundle13 = new Bundle();
                                            bundle13.putString("zhuboid", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle13);
                                            break;
                                        case 14:
                                            Bundle bundle14 = new Bundle();
                                            bundle14.putString(MoreBlockListActivity.ID_KEY, advsBeans.get(position).getParam().getParamid());
                                            bundle14.putString(MoreBlockListActivity.TITLE_KEY, advsBeans.get(position).getName());
                                            bundle14.putString("titleshoworhide", "1");
                                            bundle14.putString("status", "-1");
                                            bundle14.putString("code", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle14);
                                            break;
                                        case 15:
                                            bundle6 = new Bundle();
                                            bundle6.putString("id", advsBeans.get(position).getParam().getParamid());
                                            bundle6.putString("name", advsBeans.get(position).getName());
                                            PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle6);
                                            break;
                                        case 16:
                                            Intent intent16 = new Intent(getActivity(), TiKuActivity.class);
                                            intent16.putExtra("name", advsBeans.get(position).getName());
                                            intent16.putExtra("id", advsBeans.get(position).getParam().getParamid());
                                            startActivity(intent16);
                                            break;
                                        case 18:
                                            //自荐单词本
                                            Intent intent18 = new Intent(getActivity(), WordAddBookActivity.class);
                                            intent18.putExtra("tanchubiaoshi", "11110");
                                            intent18.putExtra("languageId", advsBeans.get(position).getParam().getParamid());
                                            startActivity(intent18);
                                            break;
                                        case 19:
                                            Intent intent19 = new Intent(getActivity(), WebContentActivity.class);
                                            intent19.putExtra("title","资讯内页");
                                            intent19.putExtra("URL", advsBeans.get(position).getParam().getParamid());
                                            startActivity(intent19);
                                            break;
                                        case 20:
                                            //套卷卷子
                                            if (User.isLogin(getActivity())) {
                                                Bundle bundle16 = new Bundle();
                                                bundle16.putString("kid",advsBeans.get(position).getParam().getParamid());
                                                bundle16.putString("title",advsBeans.get(position).getTkparamBean().getName());
                                                bundle16.putString("youxiaoqi",advsBeans.get(position).getTkparamBean().getGoldlimittime());
                                                bundle16.putString("goldneed",advsBeans.get(position).getTkparamBean().getGoldnum());
                                                bundle16.putInt("isdolx",0);
                                                bundle16.putInt("tag",1);
                                                if (advsBeans.get(position).getTkparamBean().getViplook() == 0 && advsBeans.get(position).getTkparamBean().getLimi() == 0 && advsBeans.get(position).getTkparamBean().getFree() == 0) {
                                                    bundle16.putString("isfree", "0");
                                                } else {
                                                    bundle16.putString("isfree", "1");
                                                }
                                                // The static id set by any earlier tap is
                                                // overwritten before the paper screen launches.
                                                RendaVanApplication.shuatitimuid = advsBeans.get(position).getParam().getParamid();//套卷 和 刷题ID
                                                if (SpUtil.isFirstPage()){
                                                    PassagewayHandler.jumpActivity(getActivity(),PaperFirstActivity.class, bundle16);
                                                }else {
                                                    PassagewayHandler.jumpActivity(getActivity(),PaperActivity.class,bundle16);
                                                }

                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 21:
                                            //背单词首页
                                            if (User.isLogin(getActivity())) {
                                                // Login is checked here first. checkworkbook checks
                                                // it again before each jump.
                                                checkworkbook(advsBeans.get(position).getParam().getParamid(),advsBeans.get(position).getWordparamBean().getType(),advsBeans.get(position).getWordparamBean().getBuy(),advsBeans.get(position).getWordparamBean().getGoldnum());
                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 22:
                                            //VIP 套餐
                                            if (User.isLogin(getActivity())) {
                                                PassagewayHandler.jumpActivity(getActivity(),ClassVipActivity.class);
                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 37:
                                            Bundle bundle37 = new Bundle();
                                            bundle37.putString("lantype", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle37);
                                            break;
                                    }
                                }
                            });
                        } else {
                            //不能滑动

                            convenientBanner.setManualPageable(false);
                            // A single banner item: swiping is off and the dots are hidden.
                            // startTurning is part of the chain, but stopTurning runs right after
                            // it, so the one page stays still.
                            convenientBanner.setPages(new CBViewHolderCreator() {
                                @Override
                                public Object createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, advsBeans).setPointViewVisible(false).
                                    startTurning(3000).
                                    setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}). //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                                    //设置指示器的方向
                                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Same routing as the listener for several items, again
                                    // reading advsBeans by page position.
                                    int type = advsBeans.get(position).getType();
                                    switch (type) {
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
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("id", advsBeans.get(position).getParam().getParamid());
                                            bundle6.putString("name", advsBeans.get(position).getName());
                                            PassagewayHandler.jumpActivity(getActivity(), HomeActivity.class, bundle6);
                                            break;
                                        case 5:
                                            int contenttype1 = advsBeans.get(position).getContenttype();
                                            if (contenttype1 == 15 || contenttype1 == 8) {
                                                Bundle bundle15 = new Bundle();
                                                bundle15.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                bundle15.putString("type", "0");
                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle15);
                                            } else if (contenttype1 == 10 || contenttype1 == 16) {
                                                Bundle bundle10 = new Bundle();
                                                bundle10.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                bundle10.putString("type", "0");
                                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle10);
                                            } else if (contenttype1 == 9) {
                                                Bundle bundle9 = new Bundle();
                                                bundle9.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle9);
                                            } else {
                                                Bundle bundle14 = new Bundle();
                                                bundle14.putString("id", advsBeans.get(position).getParam().getParamid());
                                                bundle14.putString("name", advsBeans.get(position).getName());
                                                bundle14.putInt("type", advsBeans.get(position).getContenttype());
                                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewActivity.class, bundle14);
                                            }
                                            break;
                                        case 7:
                                            Bundle bundle7 = new Bundle();
                                            bundle7.putString("title", advsBeans.get(position).getName());
                                            bundle7.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                            bundle7.putString("image", advsBeans.get(position).getImage());
                                            PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle7);
                                            break;
                                        case 8:
                                            Intent intent = JingPinKeChengActivity.newIntent(getActivity(),
                                                    JingPinKeChengActivity.PlayMode.portrait,
                                                    advsBeans.get(position).getParam().getParamid());
                                            Bundle bundle8 = new Bundle();
                                            bundle8.putString("title", advsBeans.get(position).getName());
                                            bundle8.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                            bundle8.putString("image", advsBeans.get(position).getImage());
                                            intent.putExtras(bundle8);
                                            intent.putExtra("isVlmsOnline", false);
                                            startActivity(intent);
                                            break;
                                        case 9:
                                            //直播
                                            if (ToastUtil.isFastClickOne()) {
                                                return;
                                            }
                                            // A tap on the single page triggers the same live room
                                            // check as in the other routers.
                                            checkliveroom(advsBeans.get(position).getParam().getParamid());
                                            break;
                                        case 10:
                                            if (User.isLogin(getActivity())) {
                                                Bundle bundle10 = new Bundle();
                                                bundle10.putString("type", advsBeans.get(position).getParam().getParamid());
                                                bundle10.putString("jumptype", "0");
                                                bundle10.putString("showstatus", "0");
                                                PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle10);
                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 11:
                                            Intent intent11 = new Intent(getActivity(), PackegListActivity.class);
                                            intent11.putExtra("name", advsBeans.get(position).getName());
                                            intent11.putExtra("did", advsBeans.get(position).getParam().getParamid());
                                            intent11.putExtra("image", advsBeans.get(position).getImage());
                                            intent11.putExtra("package", "0");
                                            startActivity(intent11);
                                            break;
                                        case 12:
                                            Bundle bundle12 = new Bundle();
                                            bundle12.putString("id", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle12);
                                            break;
                                        case 13:
                                            Bundle bundle13 = new Bundle();
                                            bundle13.putString("zhuboid", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle13);
                                            break;
                                        case 14:
                                            Bundle bundle14 = new Bundle();
                                            bundle14.putString(MoreBlockListActivity.ID_KEY, advsBeans.get(position).getParam().getParamid());
                                            bundle14.putString(MoreBlockListActivity.TITLE_KEY, advsBeans.get(position).getName());
                                            bundle14.putString("titleshoworhide", "1");
                                            bundle14.putString("status", "-1");
                                            bundle14.putString("code", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle14);
                                            break;
                                        case 15:
                                            bundle6 = new Bundle();
                                            bundle6.putString("id", advsBeans.get(position).getParam().getParamid());
                                            bundle6.putString("name", advsBeans.get(position).getName());
                                            PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle6);
                                            break;
                                        case 16:
                                            Intent intent16 = new Intent(getActivity(), TiKuActivity.class);
                                            intent16.putExtra("name", advsBeans.get(position).getName());
                                            intent16.putExtra("id", advsBeans.get(position).getParam().getParamid());
                                            startActivity(intent16);
                                            break;
                                        case 18:
                                            //自荐单词本
                                            Intent intent18 = new Intent(getActivity(), WordAddBookActivity.class);
                                            intent18.putExtra("tanchubiaoshi", "11110");
                                            intent18.putExtra("languageId", advsBeans.get(position).getParam().getParamid());
                                            startActivity(intent18);
                                            break;
                                        case 19:
                                            Intent intent19 = new Intent(getActivity(), WebContentActivity.class);
                                            intent19.putExtra("title","资讯内页");
                                            intent19.putExtra("URL", advsBeans.get(position).getParam().getParamid());
                                            startActivity(intent19);
                                            break;
                                        case 20:
                                            //套卷卷子
                                            if (User.isLogin(getActivity())) {
                                                Bundle bundle16 = new Bundle();
                                                bundle16.putString("kid",advsBeans.get(position).getParam().getParamid());
                                                bundle16.putString("title",advsBeans.get(position).getTkparamBean().getName());
                                                bundle16.putString("youxiaoqi",advsBeans.get(position).getTkparamBean().getGoldlimittime());
                                                bundle16.putString("goldneed",advsBeans.get(position).getTkparamBean().getGoldnum());
                                                bundle16.putInt("isdolx",0);
                                                bundle16.putInt("tag",1);
                                                if (advsBeans.get(position).getTkparamBean().getViplook() == 0 && advsBeans.get(position).getTkparamBean().getLimi() == 0 && advsBeans.get(position).getTkparamBean().getFree() == 0) {
                                                    bundle16.putString("isfree", "0");
                                                } else {
                                                    bundle16.putString("isfree", "1");
                                                }
                                                RendaVanApplication.shuatitimuid = advsBeans.get(position).getParam().getParamid();//套卷 和 刷题ID
                                                // The same first-page flag picks which paper screen
                                                // opens.
                                                if (SpUtil.isFirstPage()){
                                                    PassagewayHandler.jumpActivity(getActivity(),PaperFirstActivity.class, bundle16);
                                                }else {
                                                    PassagewayHandler.jumpActivity(getActivity(),PaperActivity.class,bundle16);
                                                }

                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 21:
                                            //背单词首页
                                            if (User.isLogin(getActivity())) {
                                                checkworkbook(advsBeans.get(position).getParam().getParamid(),advsBeans.get(position).getWordparamBean().getType(),advsBeans.get(position).getWordparamBean().getBuy(),advsBeans.get(position).getWordparamBean().getGoldnum());
                                            } else {
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 22:
                                            //VIP 套餐
                                            if (User.isLogin(getActivity())) {
                                                PassagewayHandler.jumpActivity(getActivity(),ClassVipActivity.class);
                                            } else {
                                                // Logged-out users go to login instead of the VIP
                                                // page.
                                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                            }
                                            break;
                                        case 37:
                                            Bundle bundle37 = new Bundle();
                                            bundle37.putString("lantype", advsBeans.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle37);
                                            break;
                                    }
                                }
                            });
                            // Halts the turning started in the chain above, leaving the single
                            // page fixed.
                            convenientBanner.stopTurning();
                        }
                    }else {
                        // With no banner, the list gets a top padding of 120 dp; at a density of 3
                        // that is 360 px.
                        recycleView.setPadding(0, dpToPx(120.0f), 0,  0);
                        rlBanner.setVisibility(View.GONE);
                    }
                    // The strip's visibility is set again here from the same area list, and the
                    // adapter receives the items.
                    if (bean.getData().getArealist().size() > 0) {
                        hs.setVisibility(View.VISIBLE);
                        homeImageTypeAdapter.setNewData(bean.getData().getArealist());
                        homeImageTypeAdapter.notifyDataSetChanged();
                    } else {
                        hs.setVisibility(View.GONE);
                    }
                    if (bean.getData().getContentlist().size() > 0) {
                        // Replaces the list with the first page of content. An empty content list
                        // leaves the previous items in place.
                        homeRecycleviewAdapter.setNewData(bean.getData().getContentlist());
                        homeRecycleviewAdapter.notifyDataSetChanged();
                        // Load-more is wired only when there is more than one page. The page-count
                        // check in loadMore ends loading on the last page.
                        if (pageNum > 1) {
                            loadMore();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // One of two events goes out after every rendered reply: a HomeScrollEvent with 0
                // when banner items are held, or the plain string showTag when none are.
                if (advsBeans.size() > 0){
                    EventBus.getDefault().post(new HomeScrollEvent(0.0f));
                }else {
                    EventBus.getDefault().post("showTag");
                }
            }else {
                // For a code other than 10000, only the server message is shown, and the current
                // views are left as they are.
                ToastUtil.show(getActivity(),bean.getMsg());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * HomeRecycleviewAdapter calls this with a tab index, which is passed to toFragment as it is.
     * Unlike the type codes, no remapping happens here.
     */
    @Override
    public void getHomeCallBack(int position) {
        toFragment(position);
    }

    /**
     * Page holder for the banner. createView must run before UpdateUI, because UpdateUI draws into
     * the ImageView that createView stored.
     */
    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.BannerlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the view's bounds in both directions, without keeping
            // the aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetIndexRecommendContentBean.DataBean.BannerlistBean data) {
            // Loads the item's image through GlideUtil, with icon_defult_baner as the placeholder
            // resource.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Asks the server about live room liveid and routes by the pay type in the reply: 0 and 1 go
     * to requestLiveStatus, 2 opens the course page, 3 goes through an invitation code check, and
     * other values do nothing. Any code other than 10000 shows the server message in a toast; a
     * network failure shows a fixed message.
     */
    private void checkliveroom(String liveid) {
        Map<String, String> map = new HashMap<>();
        String jsonData = null;
        try {
            jsonData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"lid\":\"" + liveid + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // Sent through RetrofitClientUrlNew, not through the RetrofitClient used for content
        // requests.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkliveroom(map),
                new IResponseListener<CheckLiveRoomBean>() {
                    @Override
                    public void onSuccess(CheckLiveRoomBean bean) {
                        int isFinish = 0;
                        // Here the code is compared as an int, while the content and word book
                        // replies compare it as a string.
                        if (10000 == bean.getCode()) {
                            long nowTime = System.currentTimeMillis();
                            long l = 1000;
                            // closetime and kktime are in seconds and are scaled by 1000 to
                            // compare with currentTimeMillis. With kktime 1000 and closetime 2000,
                            // a now of 2,500,000 ms is past the end.
                            long endTime = Long.parseLong(bean.getData().getClosetime()) * l;
                            long startTime = Long.parseLong(bean.getData().getKktime()) * l;

                            // isFinish becomes 1 only when now is at or after the start and also
                            // after the end. Every other branch, before the start or during the
                            // session, leaves it at 0.
                            if (nowTime >= startTime) {
                                if (nowTime > endTime) {
                                    isFinish = 1;
                                } else {
                                    if (startTime < nowTime) {
                                        //上课状态
                                        isFinish = 0;
                                    } else if (startTime == nowTime) {
                                        //上课状态
                                        isFinish = 0;
                                    } else {
                                        //预约状态
                                        isFinish = 0;
                                    }
                                }
                            }
                            // Pay types 0 and 1 share one branch. Any pay type without a case
                            // falls out of the switch and does nothing.
                            switch (bean.getData().getPaytype()) {
                                case 0:
                                case 1:
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), isFinish);
                                    break;
                                case 2:
                                    // The live item's image is stored in a static field on
                                    // RendaVanApplication before the course page opens.
                                    RendaVanApplication.liulanjiluimage = bean.getData().getImages();
                                    Intent intent = JingPinKeChengActivity.newIntent(getActivity(),
                                            JingPinKeChengActivity.PlayMode.portrait,
                                            bean.getData().getId());
                                    Bundle bundle8 = new Bundle();
                                    bundle8.putString("title", bean.getData().getName());
                                    // The course id comes from bind_video_id, while the id given
                                    // to newIntent is the live room id.
                                    bundle8.putString("courseId", bean.getData().getBind_video_id());
                                    bundle8.putString("image", bean.getData().getImages());
                                    intent.putExtras(bundle8);
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                    break;
                                case 3:
                                    // Reads a saved value under a key built from the room id. An
                                    // empty value means nothing is stored, and the invitation
                                    // dialog is shown.
                                    String reserved = (String) AppsLocalConfig.readConfig(getActivity(), "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                                    if (reserved.isEmpty() || reserved.equals("")) {
                                        //不存在
                                        YaoQingMaDialog yaqingmadialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);

                                        yaqingmadialog.show();
                                        yaqingmadialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM
                                        // lets the dialog's fields take focus and bring up the
                                        // soft keyboard. The soft input mode keeps the keyboard
                                        // hidden at first and resizes the window when it appears.
                                        yaqingmadialog.getWindow().clearFlags(
                                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                        yaqingmadialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                        // isFinish is reassigned above, so it is not effectively
                                        // final. The anonymous listener captures this copy
                                        // instead.
                                        int finalIsFinish = isFinish;
                                        yaqingmadialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                            @Override
                                            public void sure() {
                                                // Confirming the dialog continues to
                                                // requestLiveStatus with the captured state.
                                                requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalIsFinish);
                                            }

                                            @Override
                                            public void quexiao() {

                                            }
                                        });
                                    } else {
                                        // A stored value exists, so a timestamp saved under a
                                        // second key is read and parsed as milliseconds.
                                        Object youxiaoqiValue = AppsLocalConfig.readConfig(getActivity(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5);
                                        long youxiao = Long.parseLong((String) youxiaoqiValue);
                                        // 86,400,000 ms is 24 hours, so a timestamp less than a
                                        // day old skips the dialog. For example, saved at
                                        // 1,000,000 ms with now at 50,000,000 ms, the gap is
                                        // 49,000,000 ms and the flow goes straight on.
                                        if (nowTime - youxiao < 86400000) {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), isFinish);
                                        } else {
                                            // The timestamp is older than a day, so the dialog is
                                            // shown again.
                                            YaoQingMaDialog yaqingmadialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);

                                            yaqingmadialog.show();
                                            yaqingmadialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                            yaqingmadialog.getWindow().clearFlags(
                                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                            yaqingmadialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                            int finalIsFinish = isFinish;
                                            yaqingmadialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                                @Override
                                                public void sure() {
                                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalIsFinish);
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
                            // A reply code other than 10000 only shows the server message.
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException okHttpException) {
                        Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void requestLiveDetail(String liveId, Consumer<String> consumer) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();

        }
    }

    private void requestLiveStatus(String uid, String roomid, String pid, int isFinish) {

    }

    private void startActivityForLive(String uid, String roomid, boolean isLive, String pid, String title, int isFinish) {

    }

    /**
     * Asks the server whether word book wid can be opened and routes the reply. A data code of 1
     * opens WordHomeActivity. Otherwise type and buy decide: type 2 opens it when buy is 1 and
     * else offers an exchange dialog for money; type 3 opens it when buy is 1 and else shows a
     * membership dialog; type 4 does nothing; any other type opens it only when buy is 1. For
     * example, type 3 with buy 0 shows KaiTongHuiYuanDialog.
     */
    private void checkworkbook(String wid,int type,int buy,String money) {
        Map<String, String> map = new HashMap<>();
        String jsonData = null;
        try {
            jsonData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypted into the same single form field as the other requests.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkworkbook(map),
                new IResponseListener<CheckWorkBookBean>() {
                    @Override
                    public void onSuccess(CheckWorkBookBean bean) {
                        if ("10000".equals(bean.getCode())){
                            // Each jump to WordHomeActivity checks login again and sends a
                            // logged-out user to PhoneLoginActivity.
                            if ("1".equals(bean.getData().getCode())){
                                if (User.isLogin(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            }else {
                                // Reached when the data code is anything but 1; the caller's type
                                // and buy now decide the route.
                                if (type == 2){
                                    if (buy == 1){
                                        if (User.isLogin(getActivity())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                        }
                                    }else {
                                        DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(getActivity(),
                                                R.style.DialogTheme);
                                        // The exchange dialog is shown before setdata passes in
                                        // the gold amount and book id.
                                        mDuiHuandialog.show();
                                        mDuiHuandialog.setdata(money,wid);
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
                                                // Cancelling closes the dialog.
                                                mDuiHuandialog.dismiss();
                                            }
                                        });
                                    }
                                }else if (type == 3){
                                    if (buy == 1){
                                        if (User.isLogin(getActivity())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                        }
                                    }else {
                                        KaiTongHuiYuanDialog kaiTongHuiYuanDialog = new KaiTongHuiYuanDialog(getActivity(),R.style.DialogTheme);
                                        // Here setdata runs before show, the reverse of the
                                        // exchange dialog's order.
                                        kaiTongHuiYuanDialog.setdata(wid);
                                        kaiTongHuiYuanDialog.show();
                                    }
                                }else if (type != 4){
                                    if (buy == 1){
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
                        }else{
                            // A reply code other than 10000 only shows the message in a toast.
                            ToastUtil.show(getActivity(),bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException okHttpException) {
                        Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Switches the host's page. The cast assumes the host activity is a MainActivity and throws
     * ClassCastException otherwise. The callback registered here sets the ViewPager item to pos
     * when it is invoked, and forSkip is then called with the same index.
     */
    private void toFragment(int pos){
        MainActivity main = (MainActivity) getActivity();
        main.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager vp) {
                // pos is a parameter that is never reassigned, so the anonymous callback can
                // capture it directly.
                vp.setCurrentItem(pos);
            }
        });
        main.forSkip(pos);
    }

    /**
     * Converts dp to pixels with the system display density, adding 0.5 before truncation to round
     * to the nearest pixel. 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Runs on the main thread because it touches the adapter. Only the message notifyStudy is
     * handled, and its id goes to the adapter's showStudy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        String message = event.getMessage();
        if ("notifyStudy".equals(message)) {
            homeRecycleviewAdapter.showStudy(event.getId());
        }
    }
}
