/*
 * Shows one category's recommendation page. The page has a header with a banner carousel and a
 * grid of area entries, above a list of content rows, and all of it is filled from an
 * AES-encrypted request whose JSON carries the category id and page number. initUI wires the
 * views, the grid's click handler and pull-to-refresh, then calls getindexrecommendcontent. That
 * response sets the title, banner, grid and first list page and, when the server reports more than
 * one page, installs loadMore to append later pages. The fields page and pageNum are shared by
 * both loaders and by the refresh, which resets page to 1. Banner and grid clicks run the same
 * type switch: types 1 to 3 reopen MainActivity on a tab, type 4 reloads this screen with a new
 * category, type 9 goes through checkliveroom, and the other listed types open further screens
 * with the item's param id.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.YaoQingMaDialog;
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

/**
 * 列表页
 */
public class HomeActivity extends BaseActivity implements HomeRecycleviewNewAdapter.homeCallBack {
    /**
     * Bound by ButterKnife in onCreate; getindexrecommendcontent writes the server's category name
     * into it on each response it receives.
     */
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    /**
     * Main vertical list; its adapter carries the banner-and-grid header, the content rows and,
     * once loadMore is installed, the paging footer.
     */
    @BindView(R.id.recyclerview_home_index)
    RecyclerView recycleView;
    /**
     * Adapter for the grid of area entries inside the header; its item clicks are routed through
     * the type switch set up in initUI.
     */
    HomeImageNewTypeAdapter homeImageTypeAdapter;
    /**
     * Adapter for the content rows; it also reports tab jumps back through getHomeCallBack,
     * because this activity registers itself as its homeCallBack.
     */
    HomeRecycleviewNewAdapter homeRecycleviewAdapter;
    ConvenientBanner convenientBanner;
    RelativeLayout rlBanner;
    /**
     * Banner items from the latest successful response. The banner click listeners read this field
     * at click time, so a click resolves against the list most recently loaded rather than a copy
     * taken when the listener was built.
     */
    List<GetIndexRecommendContentBean.DataBean.BannerlistBean> advsBeans = new ArrayList<>();
    /**
     * Category id sent as categoryid in each page request; it starts as the launching intent's id
     * extra and is replaced whenever a type 4 banner or grid item is clicked.
     */
    String id;
    String name;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Header view inflated in initUI from hand_home_image; the banner box and the area grid are
     * looked up inside it.
     */
    private View homeRecycleView;
    /**
     * Area grid inside the header; its layout manager and adapter are set again on every page
     * response.
     */
    ScrollRecyclerView mScrollRecyclerView;
    HorizontalScrollView hs;
    /**
     * Page number sent in the next request. Pull-to-refresh sets it to 1, each response overwrites
     * it with the page the server reports, and loadMore steps it forward before a request and back
     * after a failure.
     */
    int page = 1;
    /**
     * Total page count reported by the server as pagesum; loadMore ends paging once page reaches
     * it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to follow setContentView so the annotated views exist, and initUI runs after
        // binding because it configures recycleView and xRefreshView straight away.
        ButterKnife.bind(this);
        initUI();
    }

    @OnClick({R.id.title_returnLayout})
    public void onViewClicked() {
        // The title bar's return layout closes the screen through BaseActivity's onFinishActivity.
        onFinishActivity();
    }

    private void initUI() {
        // Both extras come from the caller; id becomes the first request's categoryid, while the
        // title shown on screen is taken from the server's categoryname.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The view is inflated with no parent, so the root's XML layout params are dropped; the
        // next line gives it full width and wrap-content height before it becomes the list header.
        homeRecycleView = getLayoutInflater().inflate(R.layout.hand_home_image, null);
        homeRecycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The grid, the banner and its box all sit inside the header view, so they are looked up
        // on it rather than on the activity.
        hs = homeRecycleView.findViewById(R.id.hs);
        mScrollRecyclerView = homeRecycleView.findViewById(R.id.scroll_recycler_view);
        convenientBanner = homeRecycleView.findViewById(R.id.cbBanner);
        rlBanner = homeRecycleView.findViewById(R.id.rlBanner);
        // The banner box is sized from the screen width at a 0.65 height ratio, with the cast
        // truncating any fraction. For example, a 1080 px wide screen gives a box of 1080 by 702
        // px.
        int screenWidth = RendaVanApplication.getInstance().getFormatter().getScreenWidth(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.65));
        rlBanner.setLayoutParams(linearParams);
        homeImageTypeAdapter = new HomeImageNewTypeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        homeRecycleviewAdapter = new HomeRecycleviewNewAdapter(this);
        // The banner-and-grid header becomes the content adapter's header view, so it scrolls
        // together with the content rows.
        homeRecycleviewAdapter.addHeaderView(homeRecycleView);
        // Registering this activity lets the content adapter call getHomeCallBack with a tab
        // position.
        homeRecycleviewAdapter.setHomeCallBack(this);
        recycleView.setAdapter(homeRecycleviewAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_home, null);
        // Layout empty_home is handed to the content adapter as the view it shows when there are
        // no content rows.
        homeRecycleviewAdapter.setEmptyView(emptyView);
        // Grid clicks are dispatched on the item's type. The same switch is repeated in both
        // banner listeners, so a change to one branch has to be made in all three places to keep
        // grid and banner behaviour matching.
        homeImageTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are ArealistBean objects because the grid adapter is only given
                // getArealist() data in getindexrecommendcontent; feeding it any other item type
                // would make this cast fail.
                GetIndexRecommendContentBean.DataBean.ArealistBean mData = (GetIndexRecommendContentBean.DataBean.ArealistBean) adapter.getItem(position);
                int type = mData.getType();
                switch (type) {
                    // Types 1, 2 and 3 go back to MainActivity on tabs 0, 2 and 1 respectively, so
                    // the tab order does not follow the type order.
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
                        // Type 4 stays on this screen: the item's param id replaces the category
                        // id and the page is requested again with the current page field, which
                        // the response then overwrites.
                        id = mData.getParam().getParamid();
                        getindexrecommendcontent();
                        break;
                    case 5:
                        // 万能跳转
                        int contenttype5 = mData.getContenttype();
                        switch (contenttype5) {
                            case 8:
                            case 15:
                                Bundle bundle = new Bundle();
                                bundle.putString("albumid", mData.getParam().getParamid());
                                bundle.putString("type", "0");
                                PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuanjiMoreActivity.class, bundle);
                                break;
                            case 9:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("albumid", mData.getParam().getParamid());
                                PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuboMoreActivity.class, bundle1);
                                break;
                            case 10:
                            case 16:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("albumid", mData.getParam().getParamid());
                                bundle2.putString("type", "0");
                                PassagewayHandler.jumpActivity(HomeActivity.this, FmYinpinMoreActivity.class, bundle2);
                                break;
                            default:
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("id", mData.getParam().getParamid());
                                bundle3.putString("name", mData.getName());
                                bundle3.putInt("type", mData.getContenttype());
                                PassagewayHandler.jumpActivity(HomeActivity.this, RecycleViewActivity.class, bundle3);
                                break;
                        }
                        break;
                    // Type 15 opens FMActivity with the param id and the item name.
                    case 15:
                        Bundle bundle15 = new Bundle();
                        bundle15.putString("id", mData.getParam().getParamid());
                        bundle15.putString("name", mData.getName());
                        PassagewayHandler.jumpActivity(HomeActivity.this, FMActivity.class, bundle15);
                        break;
                    // Type 7 opens the video screen with title, course id and image passed as
                    // string extras.
                    case 7:
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("title", mData.getName());
                        bundle7.putString("courseId", mData.getParam().getParamid());
                        bundle7.putString("image", mData.getImage());
                        PassagewayHandler.jumpActivity(HomeActivity.this, VideoPlayContentNoStartActivity.class, bundle7);
                        break;
                    //课程推荐
                    case 8:
                        // Type 8 builds its intent through JingPinKeChengActivity.newIntent in
                        // portrait mode. It then adds the same title, courseId and image extras
                        // plus isVlmsOnline set to false.
                        Intent intentCourse = JingPinKeChengActivity.newIntent(HomeActivity.this, JingPinKeChengActivity.PlayMode.portrait, mData.getParam().getParamid());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mData.getName());
                        bundle.putString("courseId", mData.getParam().getParamid());
                        bundle.putString("image", mData.getImage());
                        intentCourse.putExtras(bundle);
                        intentCourse.putExtra("isVlmsOnline", false);
                        startActivity(intentCourse);
                        break;
                    case 9:
                        // isFastClickOne guards the live-room lookup against repeated taps; when
                        // it reports a fast click, the handler returns without calling
                        // checkliveroom.
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        checkliveroom(mData.getParam().getParamid());
                        break;
                    case 10:
                        // Type 10 needs a logged-in user. Logged-in users reach the VIP payment
                        // screen with the param id as type and jumptype and showstatus both "0";
                        // everyone else is sent to phone login instead.
                        if (User.isLogin(HomeActivity.this)) {
                            Bundle bundle10 = new Bundle();
                            bundle10.putString("type", mData.getParam().getParamid());
                            bundle10.putString("jumptype", "0");
                            bundle10.putString("showstatus", "0");
                            PassagewayHandler.jumpActivity(HomeActivity.this, VIPPayMeneyActivity.class, bundle10);
                        } else {
                            PassagewayHandler.jumpActivity(HomeActivity.this, PhoneLoginActivity.class);
                        }

                        break;
                    //课程包
                    case 11:
                        // Type 11 opens the package list with the param id under did, the name and
                        // image, and package set to "0".
                        Intent intent3 = new Intent(HomeActivity.this, PackegListActivity.class);
                        intent3.putExtra("name", mData.getName());
                        intent3.putExtra("did", mData.getParam().getParamid());
                        intent3.putExtra("image", mData.getImage());
                        intent3.putExtra("package", "0");
                        startActivity(intent3);
                        break;
                    //fm专辑
                    case 12:
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("id", mData.getParam().getParamid());
                        PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuanJiActivity.class, bundle12);
                        break;
                    //fm主播
                    case 13:
                        Bundle bundle13 = new Bundle();
                        bundle13.putString("zhuboid", mData.getParam().getParamid());
                        PassagewayHandler.jumpActivity(HomeActivity.this, FMZhuBoActivity.class, bundle13);
                        break;
                    // Type 14 passes the param id twice, as the ID_KEY value and as code, with the
                    // item name as the title, titleshoworhide "1" and status "-1".
                    case 14:
                        Bundle bundle14 = new Bundle();
                        bundle14.putString(MoreBlockListActivity.ID_KEY, mData.getParam().getParamid());
                        bundle14.putString(MoreBlockListActivity.TITLE_KEY, mData.getName());
                        bundle14.putString("titleshoworhide", "1");
                        bundle14.putString("status", "-1");
                        bundle14.putString("code", mData.getParam().getParamid());
                        PassagewayHandler.jumpActivity(HomeActivity.this, MoreBlockListActivity.class, bundle14);
                        break;
                    //区块类型之词汇表
                    case 18:
                        // Type 18 opens the word book screen with tanchubiaoshi fixed to "11110"
                        // and the param id as languageId.
                        Intent intent18 = new Intent(HomeActivity.this, WordAddBookActivity.class);
                        intent18.putExtra("tanchubiaoshi", "11110");
                        intent18.putExtra("languageId", mData.getParam().getParamid());
                        startActivity(intent18);
                        break;
                    //做题
                    case 16:
                        // Type 16 opens TiKuActivity with the item name and param id.
                        Intent intent = new Intent(HomeActivity.this, TiKuActivity.class);
                        intent.putExtra("name", mData.getName());
                        intent.putExtra("id", mData.getParam().getParamid());
                        startActivity(intent);
                        break;
                    // Types 17 and 37 share one branch that hands the param id to
                    // NewPackegActivity as lantype; any type not listed in this switch leaves the
                    // click with no effect.
                    case 17:
                    case 37:
                        Bundle bundle37 = new Bundle();
                        bundle37.putString("lantype", mData.getParam().getParamid());
                        PassagewayHandler.jumpActivity(HomeActivity.this, NewPackegActivity.class, bundle37);
                        break;
                }
            }
        });
        // Loads the starting category's first data. The same method is reused by pull-to-refresh
        // and by type 4 clicks.
        getindexrecommendcontent();

        // The custom gif header replaces the refresh view's default pull-down header.
        CustomGifHeader customheader = new CustomGifHeader(this);
        // Pull-down refresh is on, but automatic and pull-up loading are off, because later pages
        // are fetched by the list adapter's load-more installed in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customheader);
        xRefreshView.setAutoLoadMore(false);
        // After a refresh completes, the header stays pinned for 1000 ms.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload waits 2000 ms and then restarts at page 1; the header is closed by
                // stopRefresh in the response callbacks of getindexrecommendcontent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getindexrecommendcontent();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With pull-load disabled, this path loads nothing and only closes the footer
                // after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }

        });
    }

    //获取页数的
    public int number(int totalSize, int currentPageSize) {
        // Returns how many pages totalSize items fill at currentPageSize per page, rounding up.
        // For example, 10 items at 3 per page leave remainder 1, so the result is 10 / 3 + 1 = 4,
        // while 9 items give exactly 3. currentPageSize must not be 0, since the remainder
        // operation would throw ArithmeticException.
        int pageCount = 0;
        //第一步：取余判断
        int yu = totalSize % currentPageSize;
        if (yu != 0) {
            //有余数时页数加一
            pageCount = (totalSize / currentPageSize) + 1;
        } else {
            pageCount = totalSize / currentPageSize;
        }
        return pageCount;
    }


    /**
     * 获取首页数据
     */
    private void getindexrecommendcontent() {
        // The request is one JSON object with signcode, key, categoryid, token, page and a fixed
        // pagesize of 3. It is AES-encrypted and sent as the single form field encode_mcaesdata.
        // Any exception thrown while building, encrypting or sending it is caught and printed
        // below.
        Map<String, String> map = new HashMap<>();
        String json;
        try {
            // id and page are read from the fields at call time, so a type 4 click or a refresh
            // changes what this request sends.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(HomeActivity.this) + "\",\"categoryid\":\"" + id + "\",\"token\":\""
                    + User.getToken(HomeActivity.this) + "\",\"page\":\"" + page + "\",\"pagesize\":\"" + 3 + "\"" + "}";
            // The JSON is encrypted with AesEncryptionUtil using this key and IV. loadMore and
            // checkliveroom pass the same pair, so changing them means changing all three methods.
            String encryptKey = "YOUR_AES_KEY_16B";
            String encryptIv = "0123456789ABCDEF";
            String encryptedString = AesEncryptionUtil.encrypt(json, encryptKey, encryptIv);
            map.put("encode_mcaesdata", encryptedString);
            // Results come back through the listener below, which stops the refresh header and
            // fills the views.
            RetrofitClient.request(HomeActivity.this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseSupBean) {
                    // Refresh is stopped first, so the header closes whatever response code
                    // follows.
                    xRefreshView.stopRefresh();
                    // The generic BaseSupBean is serialized back to JSON and parsed again into
                    // GetIndexRecommendContentBean to get typed access to the same payload.
                    String json = new Gson().toJson(baseSupBean);
                    GetIndexRecommendContentBean data = new Gson().fromJson(json, GetIndexRecommendContentBean.class);
                    titleTitleText.setText(data.getData().getCategoryname());
                    // The area-list size sets hs visibility immediately; the same choice is made
                    // again inside the code 10000 branch further down.
                    int arealistSize = data.getData().getArealist().size();
                    //处理加载更多
                    pageNum = data.getData().getPagesum();
                    page = data.getData().getPage();
                    // A new three-column MyGridLayoutManager and the grid adapter are attached to
                    // the header grid on every response, including refreshes.
                    MyGridLayoutManager manager = new MyGridLayoutManager(HomeActivity.this, 3);
                    mScrollRecyclerView.setLayoutManager(manager);
                    if (arealistSize == 0) {
                        hs.setVisibility(View.GONE);
                    } else {
                        hs.setVisibility(View.VISIBLE);
                    }
                    int paddingtop = (int) getResources().getDimension(R.dimen.public_padding_1);
                    int paddingleft = (int) getResources().getDimension(R.dimen.public_padding_1);
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(paddingtop, paddingleft);
                    mScrollRecyclerView.setAdapter(homeImageTypeAdapter);
                    // Only code "10000", compared as a string, fills banner, grid and list; any
                    // other code shows the server's msg in a toast and leaves those views as they
                    // were.
                    if (data.getCode().equals("10000")) {
                        // An empty banner list hides the banner box. Otherwise the new list
                        // replaces advsBeans before setPages, so the click listeners and the
                        // displayed pages use the same list.
                        if (data.getData().getBannerlist().size() > 0) {
                            advsBeans = data.getData().getBannerlist();
                            rlBanner.setVisibility(View.VISIBLE);
                            // More than one banner shows the page indicator and turns pages every
                            // 3000 ms. The two indicator images cover the unselected and selected
                            // states, and the indicator is centred horizontally.
                            if (advsBeans.size() > 1) {
                                convenientBanner.setPages(
                                        new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, advsBeans).setPointViewVisible(true).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // position indexes advsBeans, the same list passed to
                                        // setPages, so it picks the tapped banner's entry.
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
                                                // Type 4 from a banner reloads with the banner's
                                                // param id as the new category, just as in the grid
                                                // switch.
                                                id = advsBeans.get(position).getParam().getParamid();
                                                getindexrecommendcontent();
                                                break;
                                            case 5:
                                                int contenttype5 = advsBeans.get(position).getContenttype();
                                                switch (contenttype5) {
                                                    case 8:
                                                    case 15:
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                        bundle.putString("type", "0");
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuanjiMoreActivity.class, bundle);
                                                        break;
                                                    case 9:
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuboMoreActivity.class, bundle1);
                                                        break;
                                                    case 10:
                                                    case 16:
                                                        Bundle bundle2 = new Bundle();
                                                        bundle2.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                        bundle2.putString("type", "0");
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, FmYinpinMoreActivity.class, bundle2);
                                                        break;
                                                    default:
                                                        Bundle bundle3 = new Bundle();
                                                        bundle3.putString("id", advsBeans.get(position).getParam().getParamid());
                                                        bundle3.putString("name", advsBeans.get(position).getName());
                                                        bundle3.putInt("type", advsBeans.get(position).getContenttype());
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, RecycleViewActivity.class, bundle3);
                                                        break;
                                                }
                                                break;
                                            case 15:
                                                Bundle bundle15 = new Bundle();
                                                bundle15.putString("id", advsBeans.get(position).getParam().getParamid());
                                                bundle15.putString("name", advsBeans.get(position).getName());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, FMActivity.class, bundle15);
                                                break;
                                            case 7:
                                                Bundle bundle7 = new Bundle();
                                                bundle7.putString("title", advsBeans.get(position).getName());
                                                bundle7.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                                bundle7.putString("image", advsBeans.get(position).getImage());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, VideoPlayContentNoStartActivity.class, bundle7);
                                                break;
                                            //课程推荐
                                            case 8:
                                                Intent intentAdc = JingPinKeChengActivity.newIntent(HomeActivity.this, JingPinKeChengActivity.PlayMode.portrait, advsBeans.get(position).getParam().getParamid());
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", advsBeans.get(position).getName());
                                                bundle.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                                bundle.putString("image", advsBeans.get(position).getImage());
                                                intentAdc.putExtras(bundle);
                                                intentAdc.putExtra("isVlmsOnline", false);
                                                startActivity(intentAdc);
                                                break;
                                            case 9:
                                                if (ToastUtil.isFastClickOne()) {
                                                    return;
                                                }
                                                checkliveroom(advsBeans.get(position).getParam().getParamid());
                                                break;
                                            case 10:
                                                if (User.isLogin(HomeActivity.this)) {
                                                    Bundle bundle10 = new Bundle();
                                                    bundle10.putString("type", advsBeans.get(position).getParam().getParamid());
                                                    bundle10.putString("jumptype", "0");
                                                    bundle10.putString("showstatus", "0");
                                                    PassagewayHandler.jumpActivity(HomeActivity.this, VIPPayMeneyActivity.class, bundle10);
                                                } else {
                                                    PassagewayHandler.jumpActivity(HomeActivity.this, PhoneLoginActivity.class);
                                                }
                                                break;
                                            //课程包
                                            case 11:
                                                Intent intent3 = new Intent(HomeActivity.this, PackegListActivity.class);
                                                intent3.putExtra("name", advsBeans.get(position).getName());
                                                intent3.putExtra("did", advsBeans.get(position).getParam().getParamid());
                                                intent3.putExtra("image", advsBeans.get(position).getImage());
                                                intent3.putExtra("package", "0");
                                                startActivity(intent3);
                                                break;
                                            //fm专辑
                                            case 12:
                                                Bundle bundle12 = new Bundle();
                                                bundle12.putString("id", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuanJiActivity.class, bundle12);
                                                break;
                                            //fm主播
                                            case 13:
                                                Bundle bundle13 = new Bundle();
                                                bundle13.putString("zhuboid", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, FMZhuBoActivity.class, bundle13);
                                                break;
                                            case 14:
                                                Bundle bundle14 = new Bundle();
                                                bundle14.putString(MoreBlockListActivity.ID_KEY, advsBeans.get(position).getParam().getParamid());
                                                bundle14.putString(MoreBlockListActivity.TITLE_KEY, advsBeans.get(position).getName());
                                                bundle14.putString("titleshoworhide", "1");
                                                bundle14.putString("status", "-1");
                                                bundle14.putString("code", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, MoreBlockListActivity.class, bundle14);
                                                break;
                                            //区块类型之词汇表
                                            case 18:
                                                Intent intent18 = new Intent(HomeActivity.this, WordAddBookActivity.class);
                                                intent18.putExtra("tanchubiaoshi", "11110");
                                                intent18.putExtra("languageId", advsBeans.get(position).getParam().getParamid());
                                                startActivity(intent18);
                                                break;
                                            case 16:
                                                Intent intent = new Intent(HomeActivity.this, TiKuActivity.class);
                                                intent.putExtra("name", advsBeans.get(position).getName());
                                                intent.putExtra("id", advsBeans.get(position).getParam().getParamid());
                                                startActivity(intent);
                                                break;
                                            case 17:
                                            case 37:
                                                Bundle bundle37 = new Bundle();
                                                bundle37.putString("lantype", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, NewPackegActivity.class, bundle37);
                                                break;
                                        }
                                    }
                                });
                            } else {
                                // A single banner gets the same click handling but no indicator,
                                // and turning is stopped right after setPages, so the lone page
                                // stays still.
                                convenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, advsBeans).setPointViewVisible(false).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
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
                                                id = advsBeans.get(position).getParam().getParamid();
                                                getindexrecommendcontent();
                                                break;
                                            case 5:
                                                int contenttype5 = advsBeans.get(position).getContenttype();
                                                switch (contenttype5) {
                                                    case 8:
                                                    case 15:
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                        bundle.putString("type", "0");
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuanjiMoreActivity.class, bundle);
                                                        break;
                                                    case 9:
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuboMoreActivity.class, bundle1);
                                                        break;
                                                    case 10:
                                                    case 16:
                                                        Bundle bundle2 = new Bundle();
                                                        bundle2.putString("albumid", advsBeans.get(position).getParam().getParamid());
                                                        bundle2.putString("type", "0");
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, FmYinpinMoreActivity.class, bundle2);
                                                        break;
                                                    default:
                                                        Bundle bundle3 = new Bundle();
                                                        bundle3.putString("id", advsBeans.get(position).getParam().getParamid());
                                                        bundle3.putString("name", advsBeans.get(position).getName());
                                                        bundle3.putInt("type", advsBeans.get(position).getContenttype());
                                                        PassagewayHandler.jumpActivity(HomeActivity.this, RecycleViewActivity.class, bundle3);
                                                        break;
                                                }

                                                break;
                                            case 15:
                                                Bundle bundle15 = new Bundle();
                                                bundle15.putString("id", advsBeans.get(position).getParam().getParamid());
                                                bundle15.putString("name", advsBeans.get(position).getName());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, FMActivity.class, bundle15);
                                                break;
                                            case 7:
                                                Bundle bundle7 = new Bundle();
                                                bundle7.putString("title", advsBeans.get(position).getName());
                                                bundle7.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                                bundle7.putString("image", advsBeans.get(position).getImage());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, VideoPlayContentNoStartActivity.class, bundle7);
                                                break;
                                            //课程推荐
                                            case 8:
                                                Intent intentAdc = JingPinKeChengActivity.newIntent(HomeActivity.this, JingPinKeChengActivity.PlayMode.portrait, advsBeans.get(position).getParam().getParamid());
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", advsBeans.get(position).getName());
                                                bundle.putString("courseId", advsBeans.get(position).getParam().getParamid());
                                                bundle.putString("image", advsBeans.get(position).getImage());
                                                intentAdc.putExtras(bundle);
                                                intentAdc.putExtra("isVlmsOnline", false);
                                                startActivity(intentAdc);
                                                break;
                                            case 9:
                                                if (ToastUtil.isFastClickOne()) {
                                                    return;
                                                }
                                                checkliveroom(advsBeans.get(position).getParam().getParamid());
                                                break;
                                            case 10:
                                                if (User.isLogin(HomeActivity.this)) {
                                                    Bundle bundle10 = new Bundle();
                                                    bundle10.putString("type", advsBeans.get(position).getParam().getParamid());
                                                    bundle10.putString("jumptype", "0");
                                                    bundle10.putString("showstatus", "0");
                                                    PassagewayHandler.jumpActivity(HomeActivity.this, VIPPayMeneyActivity.class, bundle10);
                                                } else {
                                                    PassagewayHandler.jumpActivity(HomeActivity.this, PhoneLoginActivity.class);
                                                }
                                                break;
                                            //课程包
                                            case 11:
                                                Intent intent3 = new Intent(HomeActivity.this, PackegListActivity.class);
                                                intent3.putExtra("name", advsBeans.get(position).getName());
                                                intent3.putExtra("did", advsBeans.get(position).getParam().getParamid());
                                                intent3.putExtra("image", advsBeans.get(position).getImage());
                                                intent3.putExtra("package", "0");
                                                startActivity(intent3);
                                                break;
                                            //fm专辑
                                            case 12:
                                                Bundle bundle12 = new Bundle();
                                                bundle12.putString("id", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, FmZhuanJiActivity.class, bundle12);
                                                break;
                                            //fm主播
                                            case 13:
                                                Bundle bundle13 = new Bundle();
                                                bundle13.putString("zhuboid", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, FMZhuBoActivity.class, bundle13);
                                                break;
                                            case 14:
                                                Bundle bundle14 = new Bundle();
                                                bundle14.putString(MoreBlockListActivity.ID_KEY, advsBeans.get(position).getParam().getParamid());
                                                bundle14.putString(MoreBlockListActivity.TITLE_KEY, advsBeans.get(position).getName());
                                                bundle14.putString("titleshoworhide", "1");
                                                bundle14.putString("status", "-1");
                                                bundle14.putString("code", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, MoreBlockListActivity.class, bundle14);
                                                break;
                                            //区块类型之词汇表
                                            case 18:
                                                Intent intent18 = new Intent(HomeActivity.this, WordAddBookActivity.class);
                                                intent18.putExtra("tanchubiaoshi", "11110");
                                                intent18.putExtra("languageId", advsBeans.get(position).getParam().getParamid());
                                                startActivity(intent18);
                                                break;
                                            case 16:
                                                Intent intent = new Intent(HomeActivity.this, TiKuActivity.class);
                                                intent.putExtra("name", advsBeans.get(position).getName());
                                                intent.putExtra("id", advsBeans.get(position).getParam().getParamid());
                                                startActivity(intent);
                                                break;
                                            case 17:
                                            case 37:
                                                Bundle bundle37 = new Bundle();
                                                bundle37.putString("lantype", advsBeans.get(position).getParam().getParamid());
                                                PassagewayHandler.jumpActivity(HomeActivity.this, NewPackegActivity.class, bundle37);
                                                break;
                                        }

                                    }
                                });
                                convenientBanner.stopTurning();
                            }
                        } else {
                            rlBanner.setVisibility(View.GONE);
                        }
                        // The grid data is replaced wholesale with the new area list, and hs is
                        // hidden when that list is empty.
                        if (data.getData().getArealist().size() > 0) {
                            hs.setVisibility(View.VISIBLE);
                            homeImageTypeAdapter.setNewData(data.getData().getArealist());
                            homeImageTypeAdapter.notifyDataSetChanged();
                        } else {
                            hs.setVisibility(View.GONE);
                        }
                        // Content rows replace the previous list, so a refresh or a type 4 reload
                        // starts the list over; an empty content list leaves the previous rows in
                        // place.
                        if (data.getData().getContentlist().size() > 0) {
                            homeRecycleviewAdapter.setNewData(data.getData().getContentlist());
                            homeRecycleviewAdapter.notifyDataSetChanged();
                            // Paging is installed only when the server reports more than one page,
                            // and each such response sets the load-more listener again, replacing
                            // the one already on the adapter.
                            if (pageNum > 1) {
                                loadMore();
                            }
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(OkHttpException reasonObj) {
                    // A failed request also stops the refresh header and shows a generic failure
                    // toast, leaving the current views unchanged.
                    xRefreshView.stopRefresh();
                    Toast.makeText(HomeActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Exceptions from building or sending the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // BaseQuickAdapter calls onLoadMoreRequested as recycleView reaches the end of the list.
        // Each call either ends paging or fetches the next page with the same request body as
        // getindexrecommendcontent.
        homeRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 of pagesum 3, the adapter is told there is no more data and its
                // footers are removed; with page 2 of 3, page becomes 3 and that page is
                // requested.
                if (page >= pageNum) {
                    homeRecycleviewAdapter.loadMoreEnd();
                    homeRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request so the JSON carries the next page, and
                    // both failure paths below step it back so the same page is asked for again on
                    // the next attempt.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String json = null;
                    try {
                        // Built like the first load's JSON but after page++, so, for example, a
                        // page field of 1 goes out as page 2 in this body.
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(HomeActivity.this) + "\",\"categoryid\":\"" + id + "\",\"token\":\""
                                + User.getToken(HomeActivity.this) + "\",\"page\":\"" + page + "\",\"pagesize\":\"" + 3 + "\"" + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encryptKey = "YOUR_AES_KEY_16B";
                    String encryptIv = "0123456789ABCDEF";
                    String encryptedString = AesEncryptionUtil.encrypt(json, encryptKey, encryptIv);
                    map.put("encode_mcaesdata", encryptedString);
                    RetrofitClient.request(HomeActivity.this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseSupBean) {
                            // Same Gson round trip as the first load, turning BaseSupBean into the
                            // typed bean.
                            String json = new Gson().toJson(baseSupBean);
                            GetIndexRecommendContentBean data = new Gson().fromJson(json, GetIndexRecommendContentBean.class);
                            if (data.getCode().equals("10000")) {
                                // New rows are appended to the existing list. page and pageNum are
                                // then refreshed from the server before loadMoreComplete lets the
                                // adapter request again.
                                homeRecycleviewAdapter.addData(data.getData().getContentlist());
                                pageNum = data.getData().getPagesum();
                                page = data.getData().getPage();
                                homeRecycleviewAdapter.loadMoreComplete();
                            } else {
                                // A code other than "10000" undoes the page step, marks the load
                                // as failed on the adapter and shows the server's msg.
                                page--;
                                homeRecycleviewAdapter.loadMoreFail();
                                Toast.makeText(HomeActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFail(OkHttpException reasonObj) {
                            // A network failure also undoes the page step and marks the load as
                            // failed, but shows no toast.
                            page--;
                            homeRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);
    }


    /**
     * Banner page holder for ConvenientBanner. createView makes the ImageView stored in the field,
     * and UpdateUI draws into that same field, so UpdateUI depends on createView having run for
     * this holder.
     */
    public class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<GetIndexRecommendContentBean.DataBean.BannerlistBean> {
        private ImageView imageView;


        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each banner image to fill the box sized in initUI, without keeping
            // its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, GetIndexRecommendContentBean.DataBean.BannerlistBean data) {
            // The banner entry's image URL is loaded through GlideUtil.showRectCrop, with
            // icon_defult_baner as the fallback image.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    @Override
    public void getHomeCallBack(int getPostion) {
        // Called by the content adapter with a tab position; like toFragment, it reopens
        // MainActivity on that tab via the tabPostion extra and finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabPostion", getPostion);
        startActivity(intent);
        finish();
    }


    private Disposable getTokenDisposable;
    private Disposable verifyDispose;
    /**
     * Only requestLiveDetail reads this field, disposing it when it is non-null.
     */
    private Disposable liveDetailDisposable;

    //调用返回直播间状态数据，获取内容内的直播间数据
    private void checkliveroom(String id) {

        // Checks a live room by id. The request has the same signcode, key and token as the page
        // request plus lid, is encrypted with the same key and IV, and is sent through
        // RetrofitClientUrlNew's checkliveroom call.
        Map<String, String> map = new HashMap<>();
        String json;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(HomeActivity.this) + "\",\"lid\":\"" + id + "\",\"token\":\""
                    + User.getToken(HomeActivity.this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        String encryptKey = "YOUR_AES_KEY_16B";
        String encryptIv = "0123456789ABCDEF";
        String encryptedString = AesEncryptionUtil.encrypt(json, encryptKey, encryptIv);
        map.put("encode_mcaesdata", encryptedString);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean checkLiveRoomBean) {
                // Here the code is an int compared with 10000, unlike the string comparison in the
                // page loaders; any other value shows the server's msg.
                if (10000 == checkLiveRoomBean.getCode()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both times arrive as strings of seconds and are multiplied by 1000 to
                    // compare with System.currentTimeMillis; for example, "120" becomes 120000 ms.
                    // A non-numeric string makes Long.parseLong throw NumberFormatException.
                    long closetime = Long.parseLong(checkLiveRoomBean.getData().getClosetime()) * 1000;
                    long kktime = Long.parseLong(checkLiveRoomBean.getData().getKktime()) * 1000;
                    int palyType = 0;
                    // palyType stays 0 before the start time and inside the start-to-close window,
                    // and becomes 1 only after closetime. With kktime 100000 and closetime 200000,
                    // now 150000 gives 0 and now 250000 gives 1.
                    if (currentTimeMillis >= kktime) {
                        if (currentTimeMillis <= closetime) {
                            int i = kktime < currentTimeMillis ? -1 : (kktime == currentTimeMillis ? 0 : 1);
                            palyType = 0;
                        } else {
                            palyType = 1;
                        }
                    }
                    // paytype picks the route: 0 and 1 go straight to requestLiveStatus, 2 opens
                    // the course player, 3 checks the invitation code first, and any other value
                    // does nothing.
                    switch (checkLiveRoomBean.getData().getPaytype()) {
                        case 0:
                        case 1:
                            requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), palyType);
                            break;
                        case 2:
                            //跳回课程播放器播放
                            RendaVanApplication.liulanjiluimage = checkLiveRoomBean.getData().getImages();
                            Intent intentProductive = JingPinKeChengActivity.newIntent(HomeActivity.this, JingPinKeChengActivity.PlayMode.portrait, checkLiveRoomBean.getData().getId());
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("title", checkLiveRoomBean.getData().getName());
                            bundle5.putString("courseId", checkLiveRoomBean.getData().getBind_video_id());
                            bundle5.putString("image", checkLiveRoomBean.getData().getImages());
                            intentProductive.putExtras(bundle5);
                            intentProductive.putExtra("isVlmsOnline", false);
                            startActivity(intentProductive);
                            break;
                        case 3:
                            // Reads the value stored under yuyuezhiboke plus the room id, with ""
                            // as the default. An empty result means no invitation code has been
                            // recorded for this room, so the dialog is shown.
                            String yuyueZhiBoShiFouShengYou = (String) AppsLocalConfig.readConfig(HomeActivity.this, "yuyuezhiboke" + checkLiveRoomBean.getData().getId(), "yuyuezhiboke" + checkLiveRoomBean.getData().getId(), "", 5);
                            if (yuyueZhiBoShiFouShengYou.isEmpty() && yuyueZhiBoShiFouShengYou.equals("")) {
                                //去填写邀请码
                                YaoQingMaDialog dialog = new YaoQingMaDialog(HomeActivity.this, R.style.DialogTheme);
                                dialog.show();

                                // initdata gives the dialog the room id and kefuname. A confirmed
                                // code ends in sure(), which continues to requestLiveStatus with
                                // the derived play type; quexiao() does nothing.
                                dialog.initdata(checkLiveRoomBean.getData().getId(), checkLiveRoomBean.getData().getKefuname(), "");
                                //让弹出框可获取焦点并调整输入法
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                // The keyboard starts hidden, and the window resizes when the
                                // keyboard appears so the input field stays visible.
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // palyType is reassigned above, so it is copied into an
                                // effectively final local that the anonymous listener can capture.
                                int finalPalyType = palyType;
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                //邀请码一天内有效，无需重新填写
                                long yaoqingmamilion = currentTimeMillis - Long.parseLong((String) AppsLocalConfig.readConfig(HomeActivity.this, "yaoqingmayouxiaoqi" + checkLiveRoomBean.getData().getId(), "yaoqingmayouxiaoqi" + checkLiveRoomBean.getData().getId(), "", 5));
                                if (yaoqingmamilion < (1000 * 60 * 60 * 24)) {
                                    requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), palyType);
                                } else {
                                    //去重新填写邀请码
                                    YaoQingMaDialog dialog = new YaoQingMaDialog(HomeActivity.this, R.style.DialogTheme);
                                    // An expired code opens the same invitation dialog again,
                                    // wired the same way as the first-time case above.
                                    dialog.show();

                                    dialog.initdata(checkLiveRoomBean.getData().getId(), checkLiveRoomBean.getData().getKefuname(), "");
                                    //让弹出框可获取焦点并调整输入法
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    // Same capture rule as in the first dialog: palyType is copied
                                    // for the listener.
                                    int finalPalyType1 = palyType;
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), finalPalyType1);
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
                    // A non-10000 code shows the server's msg through ToastUtil.
                    ToastUtil.show(HomeActivity.this, checkLiveRoomBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                // A network failure only shows the generic failure toast.
                Toast.makeText(HomeActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens MainActivity on the given tab through the tabPostion extra and finishes this activity,
     * so pressing back does not return here.
     */
    private void toFragment(int index) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabPostion", index);
        startActivity(intent);
        finish();
    }

    private void requestLiveDetail(String channelId, Consumer<String> onSuccess) {
        // Works on a local copy of the field and disposes it when set; the field itself keeps its
        // reference.
        Disposable liveDetailDisposable = this.liveDetailDisposable;
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

    /**
     * checkliveroom calls this with the room's channel, livevid and id, plus the palyType it
     * derived, which is 0 or 1.
     */
    private void requestLiveStatus(String channelId, String vid, String liveId, int playType) {
    }

    private void startActivityForLive(String channelId, String vid, boolean isAlone, String title, String image, int playType) {
    }
}
