/*
 * Shows a membership screen in one of two modes, chosen by the server's answer to
 * getClassVipDataList. For an active member it shows a four-column grid of language tags and a
 * paged course list. For anyone else it shows a tier selector, the chosen tier's HTML detail in a
 * WebView, coupon offers and two pay bars that mirror each other. Requests are JSON strings
 * encrypted with AES and sent through RetrofitClient; success fills homeVipBean, which updateUi,
 * the click handlers and the pay flow all read, with mPosition picking the tier. A socket.io
 * client on port 10120 pushes banner messages, which pass through a worker thread and a
 * main-thread Handler; socketInit must run before socketConn so the listener exists when handlers
 * are attached.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetClassVipSubjectContentBean;
import com.cn.rendavan.Bean.HomeBottenBean;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.Bean.ImageBannerEntry;
import com.cn.rendavan.Bean.MsgEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.play.HomeClassVipPayActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogCouponExpired;
import com.cn.rendavan.dialog.DialogQuan;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.adapter.HomVipTypeAdapter;
import com.cn.rendavan.home.adapter.HomeVipAdapter;
import com.cn.rendavan.home.recycleviewAdapter.HomeIsVipLanguageAdapter;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.refresh.view.CustomLoadMoreView;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.views.CustomScrollView;
import com.cn.rendavan.views.MyScrollListener;
import com.cn.rendavan.views.ReboundScrollView;
import com.cn.rendavan.widget.RoundRectLayout;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment whose views are built lazily in onCreateViewLazy and whose socket and retry timer are
 * torn down in onDestroyViewLazy, while the EventBus registration lasts until onDestroy.
 */
public class HomeVipActivityFragment extends BaseLazyFragment {
    /**
     * Grid of language tags for members; its layout manager and adapter are created anew on each
     * successful member response.
     */
    @BindView(R.id.recyclerviewLanguage)
    RecyclerView recyclerviewLanguage;//语种标识
    /**
     * Course list for the selected language tag, filled by getClassVipSubjectContent and extended
     * page by page through loadMore.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;//课程列表
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvText)
    TextView tvText;
    /**
     * Shows the selected tier's detail HTML, wrapped in HEAD and FOOT by updateUi.
     */
    @BindView(R.id.web_contentWeb)
    WebView contentView;
    @BindView(R.id.tvQuanTime)
    TextView tvQuanTime;
    @BindView(R.id.tvQuanTime_bottom)
    TextView tvQuanTime_bottom;
    @BindView(R.id.tvQuanYMony)
    TextView tvQuanYMony;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvPay_bottom)
    TextView tvPay_bottom;
    /**
     * Container for the non-member view; shown whenever the member test in getClassVipDataList
     * fails, and hidden for an active member.
     */
    @BindView(R.id.rlPayVip)
    ConstraintLayout rlPayVip;
    /**
     * Its hit rectangle is the frame used to decide whether ll_pay is on screen when scrollView
     * reports a scroll.
     */
    @BindView(R.id.nestedScrollViews)
    ReboundScrollView nestedScrollView;
    @BindView(R.id.xrefreshviewNoVip)
    XRefreshView xRefreshViewNoVip;//非会员刷新加载控件
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;//会员刷新加载控件
    @BindView(R.id.tvVipName)
    TextView tvVipName;
    @BindView(R.id.tvVipTime)
    TextView tvVipTime;
    @BindView(R.id.rlImage)
    RoundRectLayout rlImage;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.recyclerview_vip_type)
    RecyclerView recyclerview_vip_type;
    @BindView(R.id.nestedScrollView)
    CustomScrollView scrollView;
    @BindView(R.id.tvLookLanguage)
    TextView tvLookLanguage;
    @BindView(R.id.tv_standing_grab)
    TextView tv_standing_grab;
    @BindView(R.id.tv_standing_grab_one)
    TextView tv_standing_grab_one;
    @BindView(R.id.tv_standing_grab_three)
    TextView tv_standing_grab_three;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon_money_two)
    TextView tv_coupon_money_two;
    @BindView(R.id.tv_coupon_money_three)
    TextView tv_coupon_money_three;
    /**
     * ll_pay and ll_pay_bottom get the same text, background and click behaviour; the bottom copy
     * is shown only while the top one is scrolled out of sight.
     */
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_pay_bottom)
    LinearLayout ll_pay_bottom;
    @BindView(R.id.cl_vip_coupon_one)
    ConstraintLayout cl_vip_coupon_one;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.iv_coupon_logo)
    ImageView iv_coupon_logo;
    /**
     * Set only by the one-argument constructor; sent as subjectid in the tier and membership
     * request.
     */
    String subjectid;


    HomeIsVipLanguageAdapter homeIsVipLanguageAdapter;
    HomeVipAdapter homeVipAdapter;
    /**
     * Latest successful response; null until the first one arrives, and replaced on every reload,
     * so the click handlers always read the newest data.
     */
    HomeVipBean homeVipBean;

    private TextView tv_add;
    private ImageView iv_nodat;
    private LinearLayout ll_nodata;

    HomVipTypeAdapter viptypeAdapter;
    private LinearLayoutManager typelayoutManager;
    /**
     * A new dialog is created on every tap of a grab button, so this holds only the most recent
     * one.
     */
    DialogQuan dialogQuan;
    /**
     * Retry timer for the socket connection check; it is non-null only while a check is pending
     * and is cleared once the socket reports it is connected.
     */
    private Handler mHandler;

    /**
     * The lazy-load flag goes into the arguments Bundle under "intent_boolean_lazyLoad", but
     * subjectid is passed only through the constructor and is not stored in the arguments.
     */
    public static HomeVipActivityFragment newInstance(String subjectid, boolean value) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", value);

        HomeVipActivityFragment fragment = new HomeVipActivityFragment(subjectid);
        fragment.setArguments(bundle);
        return fragment;

    }

    //构造器
    public HomeVipActivityFragment() {
        // Builds the socket client for the server host plus ":10120" without connecting; a
        // malformed address is rethrown as a RuntimeException, so the fragment cannot be created.
        try {
            classvippushmsgSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":10120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    //构造器
    public HomeVipActivityFragment(String subjectid) {
        // Same socket setup as the no-argument constructor, then keeps subjectid for the
        // membership request.
        try {
            classvippushmsgSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":10120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        this.subjectid = subjectid;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The layout must be set before initUI, which reads the bound views; EventBus registration
        // is guarded because this can run again for a new view while the fragment stays
        // registered.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_vip_activity_home);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreateViewLazy; the socket and timer are released earlier,
        // in onDestroyViewLazy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes one banner entry per tier, carrying only its banner image and empty strings for the
     * other two fields; it requires homeVipBean to be loaded first.
     */
    public List<ImageBannerEntry> getImageBannerEntries() {
        List<ImageBannerEntry> entries = new ArrayList<>();
        for (HomeVipBean.DataBean.VipdatalistBean d : homeVipBean.getData().getVipdatalist()) {
            entries.add(new ImageBannerEntry("", "", d.getBannerimage()));
        }
        return entries;
    }

    /**
     * Current course page; reset to 1 by refresh, tab change and reload events, then overwritten
     * with the page number the server returns.
     */
    int page = 1;
    /**
     * Total course pages reported by the server; loadMore stops once page reaches it.
     */
    private int pageNum = 1;
    private boolean isNextFragment;
    boolean isNotifyData = false;
    /**
     * True while a bought coupon is still valid; it switches the pay text between the coupon
     * amount and the direct price.
     */
    boolean isBuyShow = false;
    /**
     * Flipped on each bottom-reached scroll report, so the switch event is posted only on every
     * second report.
     */
    private boolean isloadmore;
    /**
     * Newest pushed JSON object; a worker thread writes it and the main-thread handler reads it in
     * sure().
     */
    private JSONObject messFenxiao = null;
    private Emitter.Listener listener;
    classvippushmsgListener classvippushmsgListener;
    /**
     * Stretches every image to the WebView width and lets long paragraph text break anywhere, so
     * the tier detail never scrolls sideways.
     */
    private static final String HEAD = "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}</style></head><body style='margin:5px; padding:0;'>";
    private static final String FOOT = "</body></html>";
    private static final String BR = "<br><br>";

    private void initUI() {
        WebSettings settings = contentView.getSettings();
        settings.setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        // On a tablet in landscape the banner is resized to the full screen width and 90 dp in
        // height.
        if (Utils.isPad(getContext()) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = RendaVanApplication.getInstance().getFormatter().getScreenWidth(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, UIUtil.dp2px(getContext(), 90));
            rlImage.setLayoutParams(params);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The list sits inside a scroll view, so it scrolls with its parent instead of on its own.
        recycleView.setNestedScrollingEnabled(false);
        homeVipAdapter = new HomeVipAdapter(getActivity());

        // The empty view is inflated without a parent; its add button opens VipBuySuccessActivity,
        // and its image and container are shown or hidden later by the member branch.
        View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_class, null, false);
        tv_add = noDataView.findViewById(R.id.tv_add);
        iv_nodat = noDataView.findViewById(R.id.iv_nodata);
        ll_nodata = noDataView.findViewById(R.id.nodata);
        tv_add.setOnClickListener(view -> PassagewayHandler.jumpActivity(getContext(), VipBuySuccessActivity.class));
        homeVipAdapter.setEmptyView(noDataView);
        recycleView.setAdapter(homeVipAdapter);
        homeVipAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 设置header
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header); // 自定义header
        xRefreshView.setAutoLoadMore(false);  // 是否自动加载更多
        xRefreshView.setPinnedTime(1000); // 设置下拉刷新完成以后header停留时间
        xRefreshView.setMoveForHorizontal(true);  // 左右滑动时,是否禁止上下拉动
        // Pull-up loading is off, so onLoadMore below is not expected to run; course paging goes
        // through the adapter's load-more instead.
        xRefreshView.setPullLoadEnable(false);// 是否可以上拉加载
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // The refresh waits 2000 ms, resets page to 1 and starts a new fetch. stopRefresh
                // runs when the request's response or failure arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getClassVipDataList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Only ends a load-more after 2000 ms; no data is fetched here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }

        });

        // The first data request starts before the socket; socketInit has to come before
        // socketConn because isConnected attaches the listener that socketInit creates.
        getClassVipDataList();
        setOnClick();
        socketInit();
        socketConn();
        CustomGifHeader headerNoVip = new CustomGifHeader(getActivity());
        xRefreshViewNoVip.setCustomHeaderView(headerNoVip);//自定义头部
        xRefreshViewNoVip.setPinnedTime(1000);
        xRefreshViewNoVip.setMoveForHorizontal(true);
        xRefreshViewNoVip.setPullLoadEnable(false);// 不可以上拉加载
        xRefreshViewNoVip.setPullRefreshEnable(true); //是否可以下拉刷新
        xRefreshViewNoVip.setAutoLoadMore(false);
        xRefreshViewNoVip.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Same delayed reload as the member view; both refresh views are stopped by the
                // shared request's response or failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getClassVipDataList();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(final boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshViewNoVip.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Horizontal tier selector for non-members; updateUi uses its item count to jump to the
        // last tier.
        typelayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview_vip_type.setLayoutManager(typelayoutManager);
        viptypeAdapter = new HomVipTypeAdapter(getContext());
        recyclerview_vip_type.setAdapter(viptypeAdapter);
        viptypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tier, makes it the current index for the dialogs and the pay
                // flow, then redraws the theme, detail and prices for it.
                viptypeAdapter.setCheck(position);
                mPosition = position;
                updateUi();
                recyclerview_vip_type.smoothScrollToPosition(position);
            }
        });
        scrollView.setListener(new CustomScrollView.onScrollOverListener() {
            @Override
            public void scrollOver(boolean data) {
                if (data) {
                    Rect scrollBounds = new Rect();
                    if (nestedScrollView != null) {
                        nestedScrollView.getHitRect(scrollBounds);
                        if (ll_pay.getLocalVisibleRect(scrollBounds)) {
                            ll_pay_bottom.setVisibility(View.GONE);
                        } else {
                            ll_pay_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ll_pay_bottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Index of the selected tier in vipdatalist; reset to 0 on each non-member load and handed to
     * DialogQuan and the pay screen.
     */
    int mPosition = 0;

    /**
     * Redraws the non-member view for the tier at mPosition; it returns early until a response
     * with data exists, and mPosition must be inside vipdatalist.
     */
    private void updateUi() {
        if (homeVipBean == null || homeVipBean.getData() == null) {
            return;
        }
        String id = homeVipBean.getData().getVipdatalist().get(mPosition).getId();

        int disPlayType = -1;

        // Maps the tier id text to a theme index: "1" to 0, "2" to 1, "3" to 2 and "4" to 3. Any
        // other id leaves -1, so no theme case runs but the detail and prices below still update.
        switch (id) {
            case "1":
                disPlayType = 0;
                break;
            case "2":
                disPlayType = 1;
                break;
            case "3":
                disPlayType = 2;
                break;
            case "4":
                disPlayType = 3;
                break;
        }


        switch (disPlayType) {
            case 0:
                // Each theme case sets the banner background, the text colours and both pay-bar
                // backgrounds together, so the top and bottom bars always match.
                llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_one_userbg));
                tvText.setTextColor(getResources().getColor(R.color.c445477));
                ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_one_buybg));
                ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_one_buybg));
                tvQuanYMony.setTextColor(getResources().getColor(R.color.c445477));
                break;
            case 1:
                llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_two_userbg));
                tvText.setTextColor(getResources().getColor(R.color.c814709));
                ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_tbuybg));
                ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_tbuybg));
                tvQuanYMony.setTextColor(getResources().getColor(R.color.c814709));
                break;
            case 2:
                llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_three_userbg));
                tvText.setTextColor(getResources().getColor(R.color.c78649d));
                ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_thbuybg));
                ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_thbuybg));
                tvQuanYMony.setTextColor(getResources().getColor(R.color.c78649d));
                break;
            case 3:
                llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_four_userbg));
                tvText.setTextColor(getResources().getColor(R.color.ad786a));
                ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_fbuybg));
                ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_fbuybg));
                tvQuanYMony.setTextColor(getResources().getColor(R.color.ad786a));
                // Only the fourth theme scrolls the selector to its last item.
                recyclerview_vip_type.scrollToPosition(typelayoutManager.getItemCount() - 1);
                break;
        }

        // The server's detail fragment is placed between HEAD and FOOT to form a full page
        // carrying the image and paragraph styles.
        StringBuffer stringBuffer = new StringBuffer()
                .append(HEAD)
                .append(homeVipBean.getData().getVipdatalist().get(mPosition).getVipdetailnew())
                .append(FOOT);
        // A base URL is given so the page has an origin and relative links in the fragment can
        // resolve; the content is sent as UTF-8 HTML.
        contentView.loadDataWithBaseURL("http://www.language-app.example", stringBuffer.toString(), "text/html", "utf-8", null);
        // With no valid coupon the bars show price plus tier name, e.g. fixedprice "199" and
        // vipname "A" give "199直接开通A"; with one, buyquota "50" gives "使用50元的优惠券".
        if (!isBuyShow) {
            tvPay.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
            tvPay_bottom.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
        } else {
            tvPay.setText("使用" + homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
            tvPay_bottom.setText("使用" + homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
        }
        // The original-price line is rewritten on every redraw even when it is hidden, so it is
        // already current if a coupon later makes it visible.
        tvQuanYMony.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getVipname() + "原价" + homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "元");
    }

    private void setOnClick() {
        // Opens the member-privilege web page; for a logged-in user the uid is appended to the
        // address so the page can tailor its content.
        tvLookLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bun = new Bundle();
                if (User.isLogin(getActivity())) {
                    bun.putString("url", UrlHandle.getHttpUrlTop(getActivity()) + "/fm/index/Punch/memberprivilege.html?uid=" + User.getUserId(getActivity()));
                } else {
                    bun.putString("url", UrlHandle.getHttpUrlTop(getActivity()) + "/fm/index/Punch/memberprivilege.html");
                }
                PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bun);
            }
        });
        rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassagewayHandler.jumpActivity(getActivity(), HomeVipTequanActivity.class);
            }
        });
        // Each of the three grab buttons opens the same coupon dialog built from the current
        // subjectid, rush-buy time, coupon list and tier index; they need homeVipBean to be loaded
        // first.
        tv_standing_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuan = new DialogQuan(getActivity(), homeVipBean.getData().getSubjectid(), homeVipBean.getData().getClassvipcouponinfo().getRushbuytime(), homeVipBean.getData().getClassvipcouponinfo().getList(), mPosition);
                dialogQuan.setStyle(R.style.ActionSheetDialogStyle);
                // The dialog's dismiss callback closes the dialog held in dialogQuan, which at
                // that moment is the one just shown.
                dialogQuan.setDissDialog(new DialogQuan.setDissDialog() {
                    @Override
                    public void onDissDialog() {
                        dialogQuan.dismiss();
                    }
                });
                dialogQuan.show();
            }
        });
        tv_standing_grab_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuan = new DialogQuan(getActivity(), homeVipBean.getData().getSubjectid(), homeVipBean.getData().getClassvipcouponinfo().getRushbuytime(), homeVipBean.getData().getClassvipcouponinfo().getList(), mPosition);
                dialogQuan.setStyle(R.style.ActionSheetDialogStyle);
                dialogQuan.setDissDialog(new DialogQuan.setDissDialog() {
                    @Override
                    public void onDissDialog() {
                        dialogQuan.dismiss();

                    }
                });
                dialogQuan.show();
            }
        });
        tv_standing_grab_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuan = new DialogQuan(getActivity(), homeVipBean.getData().getSubjectid(), homeVipBean.getData().getClassvipcouponinfo().getRushbuytime(), homeVipBean.getData().getClassvipcouponinfo().getList(), mPosition);
                dialogQuan.setStyle(R.style.ActionSheetDialogStyle);
                dialogQuan.setDissDialog(new DialogQuan.setDissDialog() {
                    @Override
                    public void onDissDialog() {
                        dialogQuan.dismiss();
                    }
                });
                dialogQuan.show();
            }
        });

        // A logged-in user goes to the pay screen with the selected tier bean in the "data" extra;
        // the cast needs that bean to implement Serializable. Others are sent to phone login.
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(getActivity())) {
                    Intent paintent = new Intent(getActivity(), HomeClassVipPayActivity.class);
                    paintent.putExtra("data", (Serializable) homeVipBean.getData().getVipdatalist().get(mPosition));
                    startActivity(paintent);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });

        ll_pay_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(getActivity())) {
                    Intent paintent = new Intent(getActivity(), HomeClassVipPayActivity.class);
                    paintent.putExtra("data", (Serializable) homeVipBean.getData().getVipdatalist().get(mPosition));
                    startActivity(paintent);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });

    }


    /**
     * Starts connecting and then checks the connection at once; if it is not up yet, isConnected
     * keeps checking once a second.
     */
    private void socketConn() {
        classvippushmsgSocket.connect();
        isConnected();
    }


    //判断Socket是不是连接
    private void isConnected() {
        if (classvippushmsgSocket.connected()) {
            classvippushmsgSocket.on("connect_error", onConnectError);
            classvippushmsgSocket.on("connect_timeout", onConnectError);
            classvippushmsgSocket.on("classvippushmsg", listener);
            LogUtil.e("socket", "sock连接成功");
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } else {
            LogUtil.e("socket", "sock连接失败重新连接");
            // The handler is created on the calling thread, which is the main thread both at first
            // and on each retry, and its delayed message is what drives the next check.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == VIP_WHAT_GET_CONFIG) {
                        //连接
                        isConnected();
                    }
                }
            };
            mHandler.sendEmptyMessageDelayed(VIP_WHAT_GET_CONFIG, 1000);
        }
    }

    /**
     * Message code the retry handler waits for; it matches the code sent with the 1000 ms delay.
     */
    private static final int VIP_WHAT_GET_CONFIG = 0;
    /**
     * Key and IV shared by the membership request, the course request and the load-more request.
     */
    private static final String loadcalssVipKey = "YOUR_AES_KEY";
    private static final String loadcalssVipiv = "0123456789ABCDEF";
    //会员消息推送的socket
    private Socket classvippushmsgSocket;

    /**
     * Listens for connection errors and timeouts but takes no action.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

        }
    };

    /**
     * Loads tiers, coupon state and membership for subjectid. The JSON always asks for page "1"
     * with page size "3"; the encrypted text is sent as the single form field encode_mcaesdata.
     */
    private void getClassVipDataList() {
        Map<String, String> map = new HashMap<>();
        try {
            String maCJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + subjectid + "\",\"page\":\"1\",\"pagesize\":\"3\"}";
            String encrypt = AesEncryptionUtil.encrypt(maCJson, loadcalssVipKey, loadcalssVipiv);
            map.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getClassVipDataList(map), new IResponseListener<HomeVipBean>() {
                @Override
                public void onSuccess(HomeVipBean data) {
                    // Both refresh views are stopped whichever one started the pull, since one
                    // request serves both.
                    if (xRefreshView != null) {
                        xRefreshView.stopRefresh();
                    }
                    if (xRefreshViewNoVip != null) {
                        xRefreshViewNoVip.stopRefresh();
                    }
                    homeVipBean = data;
                    try {
                        // "10000" means success; any other code shows the server's message and
                        // leaves the views as they were.
                        if ("10000".equals(homeVipBean.getCode())) {
                            // Member view only when isbuy is 1 and isexpire is 0; for example
                            // isbuy 1 with isexpire 1, an expired member, falls into the purchase
                            // view.
                            if (1 == homeVipBean.getData().getClassvipinfo().getIsbuy() && homeVipBean.getData().getClassvipinfo().getIsexpire() == 0) {
                                //已购买
                                if (rlPayVip != null) {
                                    rlPayVip.setVisibility(View.GONE);
                                }
                                xRefreshView.setVisibility(View.VISIBLE);
                                tvVipName.setText(homeVipBean.getData().getClassvipinfo().getVipname());
                                tvVipTime.setText(homeVipBean.getData().getClassvipinfo().getVipexpiretext());
                                GlideUtil.showRectCrop(homeVipBean.getData().getClassvipinfo().getTobebannerimage(), ivImage);
                                // A fresh grid and adapter are built on each load, and the first
                                // tag is highlighted to match the content fetched just below.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                                recyclerviewLanguage.setLayoutManager(gridLayoutManager);
                                homeIsVipLanguageAdapter = new HomeIsVipLanguageAdapter(getActivity());
                                recyclerviewLanguage.setAdapter(homeIsVipLanguageAdapter);
                                homeIsVipLanguageAdapter.setNewData(homeVipBean.getData().getLanguagelist());
                                homeIsVipLanguageAdapter.setPostoion(0);
                                //默认拉去第一个标识的数据
                                if (homeVipBean.getData().getLanguagelist() != null && homeVipBean.getData().getLanguagelist().size() > 0) {
                                    getClassVipSubjectContent(homeVipBean.getData().getLanguagelist().get(0).getId());
                                } else {
                                    iv_nodat.setVisibility(View.INVISIBLE);
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    PassagewayHandler.jumpActivity(getContext(), VipBuySuccessActivity.class);
                                }
                                //选项卡切换数据加载
                                homeIsVipLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        page = 1;
                                        homeIsVipLanguageAdapter.setPostoion(position);
                                        homeIsVipLanguageAdapter.notifyDataSetChanged();
                                        HomeVipBean.DataBean.LanguageBean language = (HomeVipBean.DataBean.LanguageBean) adapter.getItem(position);
                                        getClassVipSubjectContent(language.getId());
                                    }
                                });
                            } else {
                                if (rlPayVip != null) {
                                    rlPayVip.setVisibility(View.VISIBLE);
                                    xRefreshView.setVisibility(View.GONE);
                                }
                                // The selection goes back to the first tier before updateUi so the
                                // redraw reads index 0 of the new list.
                                mPosition = 0;
                                if (homeVipBean != null && homeVipBean.getData() != null) {
                                    viptypeAdapter.setCheck(0);
                                    viptypeAdapter.setNewData(homeVipBean.getData().getVipdatalist());
                                    recyclerview_vip_type.scrollToPosition(0);
                                }

                                updateUi();
                                //未购买
                                long time = Long.parseLong(homeVipBean.getData().getClassvipcouponinfo().getBuyexpiretime()) * 1000;
                                // A still-valid bought coupon hides every offer and shows the
                                // original price, the coupon amount on both bars and the expiry
                                // time.
                                if (time > System.currentTimeMillis()) {//有效
                                    isBuyShow = true;
                                    ll_coupon.setVisibility(View.GONE);
                                    cl_vip_coupon_one.setVisibility(View.GONE);
                                    iv_coupon_logo.setVisibility(View.GONE);
                                    tvQuanYMony.setVisibility(View.VISIBLE);
                                    tvQuanTime.setVisibility(View.VISIBLE);
                                    tvQuanTime_bottom.setVisibility(View.VISIBLE);
                                    tvPay.setText("使用" + homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
                                    tvPay_bottom.setText("使用" + homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
                                    tvQuanYMony.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getVipname() + "原价" + homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "元");
                                    tvQuanTime.setText("优惠券有效期至：" + TimeUtils.millis2Strings(time));
                                    tvQuanTime_bottom.setText("优惠券有效期至：" + TimeUtils.millis2Strings(time));
                                } else {
                                    // No valid bought coupon: the original price and expiry lines
                                    // are hidden and any offers below are decided.
                                    tvQuanYMony.setVisibility(View.GONE);
                                    tvQuanTime.setVisibility(View.GONE);
                                    tvQuanTime_bottom.setVisibility(View.GONE);
                                    // A coupon id other than null or "0" shows the expired-coupon
                                    // dialog, but only while the stored flag is unset; the flag is
                                    // set first, so the dialog appears once.
                                    if (homeVipBean.getData().getClassvipcouponinfo().getBuycouponid() != null && !"0".equals(homeVipBean.getData().getClassvipcouponinfo().getBuycouponid())) {//优惠券不为0--弹窗
                                        if (!SpUtil.isShowCouponDialog()) {
                                            SpUtil.setShowCouponDialog(true);//设置只在第一次进入的时候显示
                                            DialogCouponExpired dialogCouponExpired = new DialogCouponExpired(getContext(), homeVipBean.getData().getClassvipcouponinfo().getQuota(), time);
                                            dialogCouponExpired.setStyle(R.style.ActionSheetDialogStyle);
                                            dialogCouponExpired.setFinishListener(new DialogCouponExpired.setFinishListener() {
                                                @Override
                                                public void setFinishActivity(int position) {

                                                }
                                            });
                                            dialogCouponExpired.show();
                                        }

                                    }
                                    // With offers open, two or more coupons fill the two-coupon
                                    // row from the first two quotas and one coupon fills the
                                    // single card; an empty list changes nothing. Otherwise every
                                    // offer view is hidden.
                                    if (1 == homeVipBean.getData().getClassvipcouponinfo().getOpen()) {
                                        if (homeVipBean.getData().getClassvipcouponinfo().getList() != null && homeVipBean.getData().getClassvipcouponinfo().getList().size() > 0) {
                                            if (homeVipBean.getData().getClassvipcouponinfo().getList().size() > 1) {
                                                ll_coupon.setVisibility(View.VISIBLE);
                                                tv_coupon_money_two.setText(homeVipBean.getData().getClassvipcouponinfo().getList().get(0).getQuota());
                                                tv_coupon_money_three.setText(homeVipBean.getData().getClassvipcouponinfo().getList().get(1).getQuota());
                                            } else {
                                                ll_coupon.setVisibility(View.GONE);
                                                cl_vip_coupon_one.setVisibility(View.VISIBLE);
                                                iv_coupon_logo.setVisibility(View.VISIBLE);
                                                tv_coupon_money.setText(homeVipBean.getData().getClassvipcouponinfo().getList().get(0).getQuota());
                                            }
                                        }
                                    } else {
                                        ll_coupon.setVisibility(View.GONE);
                                        cl_vip_coupon_one.setVisibility(View.GONE);
                                        iv_coupon_logo.setVisibility(View.GONE);
                                    }
                                    // Clears the coupon state so later tier taps in updateUi show
                                    // the direct price.
                                    isBuyShow = false;
                                    tvPay.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
                                    tvPay_bottom.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
                                }
                            }
                        } else {
                            ToastUtil.show(getActivity(), homeVipBean.getMsg());
                        }
                    } catch (NullPointerException e) {
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    if (xRefreshView != null) {
                        xRefreshView.stopRefresh();
                    }
                    if (xRefreshViewNoVip != null) {
                        xRefreshViewNoVip.stopRefresh();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is a language-tag id and hides the subjectid field. The request uses the
     * current page; on success page and pagesum come from the server, the list is replaced, and
     * load-more is installed only when there is more than one page, e.g. pagesum 3 installs it and
     * pagesum 1 does not.
     */
    private void getClassVipSubjectContent(String subjectid) { //课程列表
        Map<String, String> map = new HashMap<>();
        try {
            String maCJson111 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + subjectid + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
            LogUtil.e("getClassVipSubjectContent：", "subjectid:" + subjectid + ",page:" + page);
            String encrypt = AesEncryptionUtil.encrypt(maCJson111, loadcalssVipKey, loadcalssVipiv);
            map.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getClassVipSubjectContent(map), new IResponseListener<GetClassVipSubjectContentBean>() {
                @Override
                public void onSuccess(GetClassVipSubjectContentBean data) {
                    if ("10000".equals(data.getCode())) {
                        page = data.getData().getPage();
                        pageNum = data.getData().getPagesum();
                        homeVipAdapter.setNewData(data.getData().getContentlist());
                        if (pageNum > 1) {
                            loadMore(subjectid);
                        } else {
                            LogUtil.e("监听---------------");
                        }
                    } else {
                        ToastUtil.show(getActivity(), data.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setGestureListener() {
        nestedScrollView.setScrollListener(new MyScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void scrollY(int scrollY) {
                LogUtil.e("onScrollChange:", "" + scrollY);
                if (nestedScrollView.isCanPullUp()) {
                    LogUtil.e("onScrollChange:", "到底了");
                    if (isloadmore) {

                        isloadmore = false;
                        EventBus.getDefault().post("切换下一个");
                    } else {
                        isloadmore = true;
                    }
                }
                isSlidingToLast = true;

            }
        });
    }

    /**
     * Installs the adapter's load-more callback, bound to recycleView. At page >= pageNum it ends
     * loading; otherwise it raises page before the request. For example, with page 1 and pageNum 3
     * it asks for 2, then 3, then ends.
     */
    private void loadMore(String subjectid) {
        homeVipAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("加载更多-------------" + page);
                if (page >= pageNum) {
                    homeVipAdapter.loadMoreEnd();
                    homeVipAdapter.removeAllFooterView();

                } else {
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String maCJson1 = null;
                    try {
                        maCJson1 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + subjectid + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("getClassVipSubjectContentloadMore：", "subjectid:" + subjectid + ",page:" + page);
                    String encrypt = AesEncryptionUtil.encrypt(maCJson1, loadcalssVipKey, loadcalssVipiv);
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getClassVipSubjectContent(map), new IResponseListener<GetClassVipSubjectContentBean>() {
                        @Override
                        public void onSuccess(GetClassVipSubjectContentBean data) {
                            if (data.getCode().equals("10000")) {
                                // Success appends rows and takes page and pagesum from the server,
                                // so the next check works from the server's count.
                                homeVipAdapter.addData(data.getData().getContentlist());
                                pageNum = data.getData().getPagesum();
                                page = data.getData().getPage();
                                homeVipAdapter.loadMoreComplete();
                            } else {
                                // A reply whose code is not "10000" puts page back, so the next
                                // attempt asks for the same page again.
                                page--;
                                homeVipAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure also puts page back and marks the load as failed
                            // so the adapter offers a retry.
                            page--;
                            homeVipAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recycleView);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The socket is disconnected and closed here, connected or still connecting, and the
        // connection check that repeats every second stops; onCreateViewLazy starts both again.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (classvippushmsgSocket != null) {
            // Calling off() with no arguments removes every event handler, so the next view's
            // isConnected does not attach them twice.
            classvippushmsgSocket.off();
            classvippushmsgSocket.disconnect();
            classvippushmsgSocket.close();
        }
    }


    /**
     * Uses the default posting thread mode, so it runs on the sender's thread; only "notifyNoPay"
     * and "PaySuccess" reload the membership data from page 1, and other strings are ignored.
     */
    @Subscribe
    public void onEvent(String message) {
        if ("notifyNoPay".equals(message) || "PaySuccess".equals(message)) {
            page = 1;
            getClassVipDataList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(MsgEvent event) {
    }

    /**
     * Sets up the push path: the socket listener hands each JSON object to a short worker thread,
     * which stores it in messFenxiao and sends code 0 to a handler; that handler then calls sure()
     * on the main thread to redraw the banner.
     */
    public void socketInit() {
        classvippushmsgListener = new HomeVipActivityFragment.classvippushmsgListener() {
            @Override
            public void sure(String events) {
                // A JSON object with no fields hides the user banner. Otherwise the payload is parsed as
                // HomeBottenBean for the message text and avatar.
                if (messFenxiao.length() == 0) {
                    llUser.setVisibility(View.GONE);
                } else {
                    if (llUser != null) {
                        llUser.setVisibility(View.VISIBLE);
                        HomeBottenBean bottenBean = new Gson().fromJson(messFenxiao.toString(), HomeBottenBean.class);
                        tvText.setText(bottenBean.getMsg());
                        GlideUtil.showHead(bottenBean.getPortrait(), ivLogo, R.drawable.fmnologin);
                    }
                }
            }

            @Override
            public void quexiao() {

            }
        };
        // 接收/消息通知监听，处理结果
        final Handler mHandFenxiao = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        // The text passed is only the Message description; sure() reads the
                        // payload from messFenxiao instead.
                        classvippushmsgListener.sure(msg.toString());
                        break;
                    }
                }
                super.handleMessage(msg);
            }
        };
        listener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Only a JSONObject as the first argument is handled; pushes of any other type are
                // ignored.
                if (args[0] instanceof JSONObject) {
                    final JSONObject s = (JSONObject) args[0];
                    if (!"".equals(s) || s != null) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    // The payload is stored before the message is sent so the
                                    // handler sees it; a newer push overwrites it, so the banner
                                    // shows the latest one.
                                    messFenxiao = s;
                                    mHandFenxiao.sendMessage(msg);
                                    // The message is already queued, so the banner updates at
                                    // once; the 5000 ms sleep only delays the end of this thread.
                                    Thread.sleep(5000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        }.start();
                    }

                }

            }
        };
    }

    /**
     * Callback used by the push handler; sure() is driven by code 0 messages, and quexiao() is
     * left empty here.
     */
    public interface classvippushmsgListener {
        void sure(String events);

        void quexiao();
    }

}
