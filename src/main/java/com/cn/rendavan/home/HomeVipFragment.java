/*
 * Shows the class VIP page for one subject. getClassVipDataList sends an encrypted request and
 * stores the reply in homeVipBean, then picks one of two views. Active members get a member card,
 * a grid of languages and a content list that pages three items at a time through
 * getClassVipSubjectContent and loadMore. Everyone else gets plan tabs, an HTML plan description,
 * pay buttons and coupon panels, all drawn by updateUi from the plan at mPosition. A socket.io
 * connection delivers pushed JSON messages that are handed to the main thread and shown in a
 * banner. The default EventBus triggers reloads when a payment-related event arrives.
 */
package com.cn.rendavan.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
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
import com.cn.rendavan.manager.CenterLayoutManager;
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

public class HomeVipFragment extends BaseLazyFragment {
    @BindView(R.id.rlImage)
    RoundRectLayout rlImage;
    @BindView(R.id.tvLookLanguage)
    TextView tvLookLanguage;
    @BindView(R.id.recyclerviewLanguage)
    RecyclerView recyclerviewLanguage;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.xrefreshviewNoVip)
    XRefreshView xRefreshViewNoVip;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvVipTime)
    TextView tvVipTime;
    @BindView(R.id.tvVipName)
    TextView tvVipName;
    @BindView(R.id.recyclerview_vip_type)
    RecyclerView recyclerview_vip_type;
    @BindView(R.id.rlPayVip)
    ConstraintLayout rlPayVip;
    @BindView(R.id.nestedScrollView)
    CustomScrollView scrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    @BindView(R.id.nestedScrollViews)
    ReboundScrollView nestedScrollView;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_pay_bottom)
    LinearLayout ll_pay_bottom;
    @BindView(R.id.web_contentWeb)
    WebView contentView;
    @BindView(R.id.tvPay_bottom)
    TextView tvPay_bottom;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.tv_coupon_money_two)
    TextView tv_coupon_money_two;
    @BindView(R.id.tv_coupon_money_three)
    TextView tv_coupon_money_three;
    @BindView(R.id.tv_standing_grab)
    TextView tv_standing_grab;
    @BindView(R.id.tv_standing_grab_three)
    TextView tv_standing_grab_three;
    @BindView(R.id.tv_standing_grab_one)
    TextView tv_standing_grab_one;
    @BindView(R.id.iv_coupon_logo)
    ImageView iv_coupon_logo;
    @BindView(R.id.cl_vip_coupon_one)
    ConstraintLayout cl_vip_coupon_one;
    @BindView(R.id.tvQuanYMony)
    TextView tvQuanYMony;
    @BindView(R.id.tvQuanTime)
    TextView tvQuanTime;

    @BindView(R.id.tvQuanTime_bottom)
    TextView tvQuanTime_bottom;

    /**
     * iv_nodat, tv_add and ll_nodata belong to the empty-view layout inflated in initUI, not to
     * the fragment layout, so they stay null until initUI has run.
     */
    private ImageView iv_nodat;
    private TextView tv_add;
    /**
     * Message code for the socket retry handler; it is the only code that handler reacts to.
     */
    private static final int VIP_WHAT_GET_CONFIG = 0;
    /**
     * Latest reply from getClassVipDataList. It is replaced on every successful response, before
     * the result code is checked, and updateUi, the coupon dialogs and the pay buttons all read
     * it.
     */
    HomeVipBean homeVipBean;
    HomeVipAdapter homeVipAdapter;
    HomeIsVipLanguageAdapter homeIsVipLanguageAdapter;
    /**
     * Current page of the subject content list. It is taken from each server reply, raised by one
     * before each load-more request and lowered again when that request fails.
     */
    int page = 1;
    /**
     * Total page count from the last content reply; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    boolean isNotifyData = false;
    DialogQuan dialogQuan;
    /**
     * True while the user holds a purchase coupon that has not expired; updateUi uses it to choose
     * between the coupon text and the direct-price text on the pay buttons.
     */
    boolean isBuyShow = false;//是否显示优惠券
    private LinearLayout ll_nodata;
    /**
     * Last JSON object pushed over the socket. A worker thread writes it and the main-thread
     * handler reads it in sure(), so it is shared between threads.
     */
    private JSONObject messFenxiao = null;
    /**
     * Retry handler used while the socket is not yet connected; it is set back to null once the
     * socket connects or the view is destroyed.
     */
    private Handler mHandler;
    private boolean isNextFragment;
    /**
     * Flipped on each bottom-reached scroll callback, so the switch event is posted only on every
     * second one.
     */
    private boolean isloadmore;//是否上拉加载
    //当前选中的vip类型位置
    int mPosition = 0;
    private CenterLayoutManager typelayoutManager;
    HomVipTypeAdapter viptypeAdapter;
    String subjectid;

    /**
     * Wraps the server's HTML so images shrink to the container width with their aspect ratio
     * kept, long words wrap anywhere, and the body gets a 5px margin.
     */
    private static final String HEAD = "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}</style></head><body style='margin:5px; padding:0;'>";
    private static final String FOOT = "</body></html>";
    private static final String BR = "<br><br>";//换行

    private Socket classvippushmsgSocket;

    {
        // The socket is created in an instance initializer, so it exists as soon as the fragment
        // is constructed. Its URI is the app's base URL plus port 10120; a malformed URI makes
        // construction fail with a RuntimeException.
        try {
            classvippushmsgSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":10120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No-op handler for connect errors and timeouts; isConnected attaches it only after a
     * connection has succeeded.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

        }
    };

    /**
     * subjectid is read from the arguments only when the constructor has not already set it, which
     * covers a fragment rebuilt through the no-argument constructor. The layout is set before
     * initUI because initUI works on its views. The EventBus registration made here is undone in
     * onDestroy.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (subjectid == null && getArguments() != null) {
            subjectid = getArguments().getString("subjectid");
        }
        setContentView(R.layout.fragment_vip_home);
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needed so Android can recreate the fragment; in that case subjectid comes back from the
     * arguments bundle.
     */
    public HomeVipFragment() {
    }

    public HomeVipFragment(String s) {
        this.subjectid = s;
    }

    /**
     * Puts the lazy-load flag and the subject id into the arguments and also passes the id to the
     * constructor, so the field is set before onCreateViewLazy looks at the arguments.
     */
    public static HomeVipFragment newInstance(String s, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("subjectid", s);
        HomeVipFragment fragment = new HomeVipFragment(s);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one banner entry per VIP plan, filling only the plan's banner image. It needs
     * homeVipBean to be loaded, otherwise the getData chain fails on null.
     */
    public List<ImageBannerEntry> getImageBannerEntries() {
        List<ImageBannerEntry> list = new ArrayList<>();
        for (HomeVipBean.DataBean.VipdatalistBean bean : homeVipBean.getData().getVipdatalist()
        ) {
            list.add(new ImageBannerEntry("", "", bean.getBannerimage()));
        }
        return list;
    }

    private void initUI() {
        // JavaScript is turned on so scripts in the plan detail HTML can run inside the WebView.
        contentView.getSettings().setJavaScriptEnabled(true);

        contentView.setWebChromeClient(new WebChromeClient());
        //去除焦点的虚线
        contentView.setFocusable(false);

        //pad横屏时设置图片宽度
        if (Utils.isPad(getContext())) {
            // On a tablet in landscape, rlImage is resized to the full screen width and 90dp in
            // height, replacing its layout params with LinearLayout params.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int mScreenWidth = RendaVanApplication.getInstance().getFormatter().getScreenWidth(getActivity());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mScreenWidth, UIUtil.dp2px(getContext(), 90));
                rlImage.setLayoutParams(linearParams);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        //嵌套在scrollview中，关闭自身的嵌套滑动
        recycleView.setNestedScrollingEnabled(false);

        homeVipAdapter = new HomeVipAdapter(getActivity());

        // The empty view is inflated without a parent and given to the adapter, which shows it
        // when the content list is empty; its button opens VipBuySuccessActivity.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_class, null);
        tv_add = view.findViewById(R.id.tv_add);
        iv_nodat = view.findViewById(R.id.iv_nodata);
        ll_nodata = view.findViewById(R.id.nodate);
        tv_add.setOnClickListener(v -> {
            PassagewayHandler.jumpActivity(getContext(), VipBuySuccessActivity.class);
        });
        homeVipAdapter.setEmptyView(view);
        recycleView.setAdapter(homeVipAdapter);
        //加载更多,每页3条数据,从第二页开始加载更多数据
        homeVipAdapter.setLoadMoreView(new CustomLoadMoreView());

        //设置刷新头部
        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        // Only pull-down refresh is enabled for the member view. Pull-up loading is off, because
        // more pages are loaded by the adapter's own load-more listener.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        //刷新完成后头部停留的时间
        xRefreshView.setPinnedTime(1000);
        //允许横向滑动
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            //刷新数据的接口
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2 s delay, page is reset and the data reloaded. stopRefresh is called
                // right after the request is sent, not when the reply arrives, so the header
                // closes whether or not the load has finished. The null check covers a view
                // destroyed during the delay.
                new Handler().postDelayed(new Runnable() {
                    //这里面写数据更新
                    @Override
                    public void run() {
                        page = 1;
                        //刷新
                        getClassVipDataList();
                        //通知stopRefresh()
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled, so this callback only closes the indicator after 2
                // s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Order matters here: socketInit must run before socketConn, because isConnected registers
        // the listener object that socketInit creates.
        getClassVipDataList();
        setOnClick();

        //Socket服务
        socketInit();
        socketConn();

        //设置刷新头部
        CustomGifHeader customGifHeader2 = new CustomGifHeader(getActivity());
        xRefreshViewNoVip.setCustomHeaderView(customGifHeader2);
        xRefreshViewNoVip.setPinnedTime(1000);
        //允许横向滑动
        xRefreshViewNoVip.setMoveForHorizontal(true);
        xRefreshViewNoVip.setPullLoadEnable(false);
        xRefreshViewNoVip.setPullRefreshEnable(true);
        xRefreshViewNoVip.setAutoLoadMore(false);
        // Same refresh setup and 2 s reload as the member view, applied to the purchase view's
        // refresh container.
        xRefreshViewNoVip.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            //刷新数据的接口
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    //这里面写数据更新
                    @Override
                    public void run() {
                        page = 1;
                        //刷新
                        getClassVipDataList();
                        //通知stopRefresh()
                        if (xRefreshViewNoVip != null) {
                            xRefreshViewNoVip.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshViewNoVip.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Horizontal list of plan tabs; its manager is also used by updateUi to find the last tab.
        typelayoutManager =  new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview_vip_type.setLayoutManager(typelayoutManager);
        viptypeAdapter = new HomVipTypeAdapter(getContext());
        recyclerview_vip_type.setAdapter(viptypeAdapter);

        viptypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab click marks the tab, stores its index in mPosition and redraws. mPosition
                // is the index that updateUi and both pay buttons use to pick the plan from
                // vipdatalist.
                viptypeAdapter.setCheck(position);
                mPosition = position;
                updateUi();
                recyclerview_vip_type.smoothScrollToPosition(position);
            }
        });

        //自定义监听接口
        scrollView.setListener(new CustomScrollView.onScrollOverListener() {
            @Override
            public void scrollOver(boolean isOver) {
                // When the scroll reaches the bottom, the bottom pay bar is shown only if the
                // inline pay row is off screen. Any scroll that is not at the bottom hides the
                // bar.
                if (isOver) {
                    // has reached the bottom
                    Rect rect = new Rect();
                    if (nestedScrollView != null) {
                        nestedScrollView.getHitRect(rect);
                    }
                    // getLocalVisibleRect returns true when any part of ll_pay is visible on
                    // screen.
                    boolean varl = ll_pay.getLocalVisibleRect(rect);
                    if (!varl) {
                        //未在界面可见区域
                        ll_pay_bottom.setVisibility(View.VISIBLE);
                    } else {
                        //在界面可见区域内
                        ll_pay_bottom.setVisibility(View.GONE);
                    }
                } else {
                    // not the bottom
                    ll_pay_bottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Redraws the purchase view for the plan at mPosition: theme colours, description HTML, pay
     * button text and original price. It does nothing until homeVipBean and its data are loaded,
     * and mPosition must be a valid index into vipdatalist.
     */
    private void updateUi() {
        if(homeVipBean != null){
            if(homeVipBean.getData() != null){
                // The theme is chosen by the plan's id string "1" to "4". Any other id leaves the
                // theme from the previous plan in place.
                switch (homeVipBean.getData().getVipdatalist().get(mPosition).getId()){
                    case "1":
                        llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_one_userbg));
                        tvText.setTextColor(getResources().getColor(R.color.c445477));
                        ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_one_buybg));
                        ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_one_buybg));
                        tvQuanYMony.setTextColor(getResources().getColor(R.color.c445477));
                        break;
                    case "2":
                        llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_two_userbg));
                        tvText.setTextColor(getResources().getColor(R.color.c814709));
                        ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_tbuybg));
                        ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_tbuybg));
                        tvQuanYMony.setTextColor(getResources().getColor(R.color.c814709));
                        break;
                    case "3":
                        llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_three_userbg));
                        tvText.setTextColor(getResources().getColor(R.color.c78649d));
                        ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_thbuybg));
                        ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_thbuybg));
                        tvQuanYMony.setTextColor(getResources().getColor(R.color.c78649d));
                        break;
                    case "4":
                        llUser.setBackground(getResources().getDrawable(R.drawable.bg_vip_four_userbg));
                        tvText.setTextColor(getResources().getColor(R.color.ad786a));
                        ll_pay.setBackground(getResources().getDrawable(R.mipmap.icon_vip_fbuybg));
                        ll_pay_bottom.setBackground(getResources().getDrawable(R.mipmap.icon_vip_fbuybg));
                        tvQuanYMony.setTextColor(getResources().getColor(R.color.ad786a));
                        // For plan "4" the tab list is scrolled to its last item so that tab can
                        // be seen.
                        recyclerview_vip_type.scrollToPosition(typelayoutManager.getItemCount() - 1);
                        break;
                }
                // The plan's description HTML is placed between HEAD and FOOT and loaded with a
                // base URL, so relative links and images in it resolve against that base.
                StringBuffer body = new StringBuffer();
                body.append(HEAD).append(homeVipBean.getData().getVipdatalist().get(mPosition).getVipdetailnew())
                        .append(FOOT);
                contentView.loadDataWithBaseURL("http://www.learnapp.example", body.toString(), "text/html", "utf-8", null);
                // With no held coupon, the buttons show the plan's fixed price followed by the
                // plan name. With a coupon, they show the coupon's buy quota amount instead.
                if(! isBuyShow){
                    tvPay.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" +homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
                    tvPay_bottom.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" +homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
                }else{
                    tvPay.setText("使用"+homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
                    tvPay_bottom.setText("使用"+homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
                }
                // Shows the selected plan's name and its original fixed price.
                tvQuanYMony.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getVipname() + "原价" + homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "元");

            }
        }

    }

    /**
     * Sets up every click handler of the page. Each handler reads homeVipBean when it is clicked,
     * so clicks made before the first successful load fail on null data.
     */
    @SuppressLint("WrongConstant")
    private void setOnClick() {
        // Opens the member privilege page in a web activity; the user id is added as a uid query
        // parameter only when the user is logged in.
        tvLookLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", UrlHandle.getHttpUrlTop(getActivity()) + "/fm/index/Punch/memberprivilege.html" + "?uid=" + User.getUserId(getActivity()));
                } else {
                    bundle.putString("url", UrlHandle.getHttpUrlTop(getActivity()) + "/fm/index/Punch/memberprivilege.html");
                }
                PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
            }
        });

        rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(getActivity(), HomeVipTequanActivity.class);
            }
        });

        // Each tap builds a new DialogQuan from the subject id, the rush-buy time, the coupon list
        // and the selected plan index. The dialogQuan field holds the newest one, so the dismiss
        // callback closes that dialog.
        tv_standing_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuan = new DialogQuan(getActivity(),homeVipBean.getData().getSubjectid(),homeVipBean.getData().getClassvipcouponinfo().getRushbuytime(), homeVipBean.getData().getClassvipcouponinfo().getList(),mPosition);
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

        // Same coupon dialog as the first grab button, opened from the single-coupon card.
        tv_standing_grab_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuan = new DialogQuan(getActivity(),homeVipBean.getData().getSubjectid(),homeVipBean.getData().getClassvipcouponinfo().getRushbuytime(), homeVipBean.getData().getClassvipcouponinfo().getList(),mPosition);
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

        // Same coupon dialog again, opened from the second card of the two-coupon panel.
        tv_standing_grab_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuan = new DialogQuan(getActivity(),homeVipBean.getData().getSubjectid(),homeVipBean.getData().getClassvipcouponinfo().getRushbuytime(), homeVipBean.getData().getClassvipcouponinfo().getList(),mPosition);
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

        // A logged-in user goes to the pay activity with the selected plan passed as the
        // serializable extra "data"; anyone else is sent to phone login first.
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (User.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), HomeClassVipPayActivity.class);
                    intent.putExtra("data", (Serializable) homeVipBean.getData().getVipdatalist().get(mPosition));
                    startActivity(intent);
                } else {
                    //登陆
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });

        // Same behaviour as the inline pay row, for the bottom bar shown by the scroll listener.
        ll_pay_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), HomeClassVipPayActivity.class);
                    intent.putExtra("data", (Serializable) homeVipBean.getData().getVipdatalist().get(mPosition));
                    startActivity(intent);
                } else {
                    //登陆
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
    }

    /**
     * The socket.io client connects in the background, so connect() returns before the link is up
     * and the first check in isConnected may fail and start the retry loop.
     */
    private void socketConn() {
        classvippushmsgSocket.connect();
        //判断是否连接成功
        isConnected();
    }

    /**
     * Polls the socket once a second until it is connected. Event handlers are attached only when
     * a check succeeds, and any pending retries are then cleared. For example, if the link comes
     * up after 2.5 s, the checks at 0, 1 and 2 s fail and the check at 3 s registers the handlers.
     */
    private void isConnected() {
        if (classvippushmsgSocket.connected()) {
            classvippushmsgSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            classvippushmsgSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            classvippushmsgSocket.on("classvippushmsg", listener);
            LogUtil.e("socket", "vipsock连接成功");

            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } else {
            LogUtil.e("socket", "vipsock连接失败重新连接");

            // Each failed check creates a new handler and overwrites the field, and that handler
            // calls isConnected again one second later.
            mHandler = new Handler() {
                @SuppressLint("InflateParams")
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == VIP_WHAT_GET_CONFIG) {
                        isConnected();
                    }
                }
            };
            mHandler.sendEmptyMessageDelayed(VIP_WHAT_GET_CONFIG, 1000);
        }
    }

    /**
     * 获取班级vip数据
     */
    private void getClassVipDataList() {
        // The request body is JSON text built by string concatenation from the sign code, app key,
        // token and subject id. Page is always "1" and pagesize "3", whatever the page field
        // holds. The text is encrypted into the single form field encode_mcaesdata.
        Map<String, String> hashMap_userVip = new HashMap<>();
        try {
            //组合字符串
            String userVip = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + subjectid + "\",\"page\":\"1\",\"pagesize\":\"3\"}";
            hashMap_userVip.put("encode_mcaesdata", AesEncryptionUtil.encrypt(userVip, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
            // onFail is empty, so a failed request leaves the screen as it was and shows no
            // message.
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getClassVipDataList(hashMap_userVip), new IResponseListener<HomeVipBean>() {

                @Override
                public void onSuccess(HomeVipBean responseObj) {
                    homeVipBean = responseObj;
                    try {
                        // "10000" is the success code; any other code only shows the server's
                        // message as a toast.
                        if ("10000".equals(homeVipBean.getCode())) {
                            // A member is active only when isbuy is 1 and isexpire is 0; any other
                            // combination shows the purchase view.
                            if (1 == homeVipBean.getData().getClassvipinfo().getIsbuy() && homeVipBean.getData().getClassvipinfo().getIsexpire()==0) {
                                if (rlPayVip != null) {
                                    rlPayVip.setVisibility(View.GONE);
                                }
                                xRefreshView.setVisibility(View.VISIBLE);
                                tvVipName.setText(homeVipBean.getData().getClassvipinfo().getVipname());
                                tvVipTime.setText(homeVipBean.getData().getClassvipinfo().getVipexpiretext());
                                GlideUtil.showRectCrop(homeVipBean.getData().getClassvipinfo().getTobebannerimage(), ivImage);

                                // A new 4-column grid adapter is made on each load, the first
                                // language is marked, and that language's content is requested.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                                recyclerviewLanguage.setLayoutManager(gridLayoutManager);
                                homeIsVipLanguageAdapter = new HomeIsVipLanguageAdapter(getActivity());
                                recyclerviewLanguage.setAdapter(homeIsVipLanguageAdapter);
                                homeIsVipLanguageAdapter.setNewData(homeVipBean.getData().getLanguagelist());
                                homeIsVipLanguageAdapter.setPostoion(0);
                                if (homeVipBean.getData().getLanguagelist() != null && homeVipBean.getData().getLanguagelist().size() > 0) {
                                    getClassVipSubjectContent(homeVipBean.getData().getLanguagelist().get(0).getId());
                                } else {
                                    // With no languages, the empty view is shown and
                                    // VipBuySuccessActivity is opened.
                                    iv_nodat.setVisibility(View.INVISIBLE);
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    //跳转页面
                                    PassagewayHandler.jumpActivity(getContext(), VipBuySuccessActivity.class);
                                }
                                homeIsVipLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                                        // page is reset so a newly chosen language starts at its
                                        // first page.
                                        page = 1;
                                        homeIsVipLanguageAdapter.setPostoion(postion);
                                        homeIsVipLanguageAdapter.notifyDataSetChanged();
                                        HomeVipBean.DataBean.LanguageBean languageBean = (HomeVipBean.DataBean.LanguageBean) adapter.getItem(postion);
                                        getClassVipSubjectContent(languageBean.getId());
                                    }
                                });
                            } else {
                                //未开通或已过期
                                if (rlPayVip != null) {
                                    rlPayVip.setVisibility(View.VISIBLE);
                                    xRefreshView.setVisibility(View.GONE);
                                }
                                // mPosition is reset to 0, so every reload of the purchase view
                                // opens on the first plan.
                                mPosition = 0;
                                if(homeVipBean!=null && homeVipBean.getData()!=null){
                                    viptypeAdapter.setCheck(mPosition);
                                    viptypeAdapter.setNewData(homeVipBean.getData().getVipdatalist());
                                    recyclerview_vip_type.scrollToPosition(mPosition);
                                }
                                // updateUi runs before isBuyShow is updated below, but both
                                // branches that follow rewrite the pay button text, so the final
                                // labels match the new coupon state.
                                updateUi();
                                // buyexpiretime is a seconds value sent as a string and turned
                                // into milliseconds. For example "12" becomes 12000 ms, which is
                                // long past, so the expired branch runs.
                                long lastTime = Long.parseLong(homeVipBean.getData().getClassvipcouponinfo().getBuyexpiretime()) * 1000;
                                if(lastTime > System.currentTimeMillis()){
                                    // A valid coupon is held: the grab panels are hidden, the
                                    // original price and the coupon's expiry time are shown, and
                                    // the buttons offer the coupon amount.
                                    isBuyShow = true;
                                    ll_coupon.setVisibility(View.GONE);
                                    cl_vip_coupon_one.setVisibility(View.GONE);
                                    iv_coupon_logo.setVisibility(View.GONE);
                                    tvQuanYMony.setVisibility(View.VISIBLE);
                                    tvQuanTime.setVisibility(View.VISIBLE);
                                    tvQuanTime_bottom.setVisibility(View.VISIBLE);
                                    tvPay.setText("使用"+homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
                                    tvPay_bottom.setText("使用"+ homeVipBean.getData().getClassvipcouponinfo().getBuyquota() + "元的优惠券");
                                    tvQuanYMony.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getVipname()  + "原价"+ homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice()+"元");
                                    tvQuanTime.setText("优惠券有效期至：" + TimeUtils.millis2Strings(lastTime));
                                    tvQuanTime_bottom.setText("优惠券有效期至：" + TimeUtils.millis2Strings(lastTime));
                                }else{
                                    // There is no valid coupon, so the price and expiry labels are
                                    // hidden.
                                    tvQuanYMony.setVisibility(View.GONE);
                                    tvQuanTime.setVisibility(View.GONE);
                                    tvQuanTime_bottom.setVisibility(View.GONE);
                                    // The expired-coupon dialog appears only when buycouponid is
                                    // present and not "0" and the SpUtil flag is still unset. The
                                    // flag is set before the dialog opens, so later reloads skip
                                    // it while the flag stays set. The dialog's finish listener
                                    // does nothing.
                                    if(homeVipBean.getData().getClassvipcouponinfo().getBuycouponid()!= null){
                                        if(!"0".equals(homeVipBean.getData().getClassvipcouponinfo().getBuycouponid())){
                                            if(! SpUtil.isShowCouponDialog()){
                                                SpUtil.setShowCouponDialog(true);
                                                DialogCouponExpired dialogCouponExpired = new DialogCouponExpired(getContext(), homeVipBean.getData().getClassvipcouponinfo().getQuota(), lastTime);
                                                dialogCouponExpired.setStyle(R.style.ActionSheetDialogStyle);
                                                dialogCouponExpired.setFinishListener(new DialogCouponExpired.setFinishListener() {
                                                    @Override
                                                    public void setFinishActivity(int finish) {
                                                    }
                                                });
                                                dialogCouponExpired.show();
                                            }
                                        }
                                    }
                                    // When open is 1, a list of two or more coupons shows the
                                    // two-card panel with the first two quotas, and exactly one
                                    // coupon shows the single card. A null or empty list leaves
                                    // the panels as they were.
                                    if(1 == homeVipBean.getData().getClassvipcouponinfo().getOpen()){
                                        if(homeVipBean.getData().getClassvipcouponinfo().getList() != null && homeVipBean.getData().getClassvipcouponinfo().getList().size() > 0){
                                            if(homeVipBean.getData().getClassvipcouponinfo().getList().size() > 1){
                                                ll_coupon.setVisibility(View.VISIBLE);
                                                tv_coupon_money_two.setText(homeVipBean.getData().getClassvipcouponinfo().getList().get(0).getQuota());
                                                tv_coupon_money_three.setText(homeVipBean.getData().getClassvipcouponinfo().getList().get(1).getQuota());
                                            }else{
                                                ll_coupon.setVisibility(View.GONE);
                                                cl_vip_coupon_one.setVisibility(View.VISIBLE);
                                                iv_coupon_logo.setVisibility(View.VISIBLE);
                                                tv_coupon_money.setText(homeVipBean.getData().getClassvipcouponinfo().getList().get(0).getQuota());
                                            }
                                        }
                                    }else{
                                        // When coupons are not open, every grab panel is hidden.
                                        ll_coupon.setVisibility(View.GONE);
                                        cl_vip_coupon_one.setVisibility(View.GONE);
                                        iv_coupon_logo.setVisibility(View.GONE);
                                    }
                                    // Clears the coupon state and puts the direct-price text back
                                    // on both pay buttons.
                                    isBuyShow = false;
                                    tvPay.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
                                    tvPay_bottom.setText(homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "直接开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
                                }
                            }
                        } else {
                            ToastUtil.show(getActivity(), homeVipBean.getMsg());
                        }
                    } catch (NullPointerException e) {
                        // A null anywhere in the reply stops the update silently; views already
                        // changed keep their new state.
                        return;
                    }
                }

                @Override
                public void onFail(OkHttpException reasonObj) {

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or encrypting the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * 获取班级vip科目内容列表
     *
     * @param id
     */
    private void getClassVipSubjectContent(String id) {
        // Loads one page of content for a language id, using the current page field, which callers
        // reset to 1 before a fresh load.
        Map<String, String> hashMap_discuss = new HashMap<>();
        try {
            String vip = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
            LogUtil.e("getClassVipSubjectContent：", "subjectid=" + id + ", page=" + page);
            hashMap_discuss.put("encode_mcaesdata", AesEncryptionUtil.encrypt(vip, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getClassVipSubjectContent(hashMap_discuss), new IResponseListener<GetClassVipSubjectContentBean>() {
                @Override
                public void onSuccess(GetClassVipSubjectContentBean responseObj) {
                    if ("10000".equals(responseObj.getCode())) {
                        // page and the total page count are taken from the reply, and the list is
                        // replaced, not appended.
                        page = responseObj.getData().getPage();
                        pageNum = responseObj.getData().getPagesum();
                        homeVipAdapter.setNewData(responseObj.getData().getContentlist());
                        // The load-more listener is installed only when there is more than one
                        // page; it is bound to this language id.
                        if (pageNum > 1) {
                            //loadMore
                            loadMore(id);
                        } else {
                            LogUtil.e("监听---------------");
                        }
                    } else {
                        ToastUtil.show(getActivity(), responseObj.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException reasonObj) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开启滑动监听

    private void setGestureListener() {
        // isCanPullUp tells whether the view is at its bottom. The isloadmore toggle means the
        // first bottom-reached callback only arms the flag, and the second posts the switch event
        // on the default bus and disarms it.
        nestedScrollView.setScrollListener(new MyScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void scrollY(int scrollY) {
                LogUtil.e("onScrollChange:", "" + scrollY);
                // 判断是否会达到底部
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
     * Sets up load-more for one language. For example, with page 1 and 3 pages in total, the first
     * two triggers ask for pages 2 and 3, and the third trigger sees 3 >= 3, ends loading and
     * removes the footers.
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
                    // page is raised before the request so the body asks for the next page; the
                    // failure paths lower it again so a retry asks for the same page.
                    page = page + 1;
                    Map<String, String> hashMap_discuss = new HashMap<>();
                    String vip = null;
                    try {
                        vip = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + subjectid + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("getClassVipSubjectContentloadMore：", "subjectid=" + subjectid + ", page=" + page);
                    hashMap_discuss.put("encode_mcaesdata", AesEncryptionUtil.encrypt(vip, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getClassVipSubjectContent(hashMap_discuss), new IResponseListener<GetClassVipSubjectContentBean>() {
                        @Override
                        public void onSuccess(GetClassVipSubjectContentBean responseObj) {
                            if (responseObj.getCode().equals("10000")) {
                                // New items are appended, and page and the total count follow what
                                // the server reports.
                                homeVipAdapter.addData(responseObj.getData().getContentlist());
                                pageNum = responseObj.getData().getPagesum();
                                page = responseObj.getData().getPage();
                                homeVipAdapter.loadMoreComplete();

                            } else {
                                // The server refused the page, so the counter goes back, the
                                // adapter shows a load failure and the message is toasted.
                                page = page - 1;
                                homeVipAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), responseObj.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException reasonObj) {
                            page = page - 1;
                            homeVipAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);
    }


    /**
     * Both payment-related events reset page and reload the whole page. With the default EventBus
     * thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("notifyNoPay".equals(event)) {
            //刷新
            page = 1;
            getClassVipDataList();
        }
        if ("PaySuccess".equals(event)) {
            //刷新
            page = 1;
            getClassVipDataList();
        }
    }

    classvippushmsgListener classvippushmsgListener;
    private Emitter.Listener listener;

    /**
     * Callback used to show a pushed message. In this file, sure draws the banner and quexiao does
     * nothing.
     */
    public interface classvippushmsgListener {
        void sure(String msg);

        void quexiao();
    }

    //开启socket收集数据
    @SuppressLint("HandlerLeak")
    public void socketInit() {
        // sure ignores its argument and reads messFenxiao instead. A JSON object with no keys
        // hides the banner. Any other object is parsed with Gson into HomeBottenBean, and its text
        // and portrait are shown, with a fallback drawable for the portrait.
        classvippushmsgListener = new classvippushmsgListener() {
            @Override
            public void sure(String msg) {
                //处理逻辑
                if (messFenxiao.length() == 0) {
                    llUser.setVisibility(View.GONE);
                } else {
                    if(llUser != null){
                        llUser.setVisibility(View.VISIBLE);
                        Gson p = new Gson();
                        HomeBottenBean personBean = p.fromJson(messFenxiao.toString(), HomeBottenBean.class);
                        tvText.setText(personBean.getMsg());
                        GlideUtil.showHead(personBean.getPortrait(), ivLogo, R.drawable.fmnologin);
                    }
                }
            }

            @Override
            public void quexiao() {

            }
        };

        // The handler is bound to the thread that runs socketInit, which is the main thread
        // through initUI, so sure updates views on that thread; only message code 0 is handled.
        Handler mHandFenxiao = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        classvippushmsgListener.sure(msg.toString());
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Runs on the socket client's thread for every "classvippushmsg" event and ignores events
        // whose first argument is not a JSONObject.
        listener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (!(args[0] instanceof JSONObject)) {
                    return;
                }
                JSONObject s = (JSONObject) args[0];
                if ("".equals(s) || s == null) {
                } else {
                    // Each push starts its own thread that stores the object in messFenxiao, posts
                    // code 0 to the main handler, and then sleeps 5 s before ending. The handler
                    // reads the field when the message is handled, so a newer push may replace the
                    // value first.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message message = new Message();
                                message.what = 0;
                                messFenxiao = s;
                                mHandFenxiao.sendMessage(message);

                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            super.run();
                        }
                    }.start();
                }
            }
        };
    }

    /**
     * Cancels any pending connection retries, then disconnects and closes the socket. The socket
     * is created only once, when the fragment is constructed.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (classvippushmsgSocket.connected()) {
            classvippushmsgSocket.disconnect();
        }
        classvippushmsgSocket.close();
    }

    /**
     * Sticky main-thread subscription to MsgEvent; it receives the latest sticky event on
     * registration and does nothing with it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
    }
}
