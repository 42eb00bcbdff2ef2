/*
 * Shows a membership-tier screen and lets the user start a purchase. getMyClassVipData sends an
 * AES-encrypted request and stores the reply in homeVipBean. It then resets to the first tier and
 * calls updateUi, which loads that tier's HTML into the WebView, resets the subject flags and sets
 * the pay bar through changMany; scrolling the banner changes mPosition and repeats updateUi. A
 * socket is created when the activity is constructed and connected in initUI. For users who are
 * not active members, the load registers a listener whose pushed JSON reaches the UI thread
 * through a Handler and is shown in the llUser strip. EventBus strings reload the data or close
 * the screen.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.Bean.HomeBottenBean;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.Bean.ImageBannerEntry;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.play.HomeClassVipPayActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLevelupVip;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeVipTequanActivity extends BaseActivity {
    /**
     * Wraps each tier's server HTML: images scale to the full width with auto height, and long
     * words in paragraphs break, so the content fits the WebView width.
     */
    private static final String HEAD = "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}</style></head><body style='margin:5px; padding:0;'>"; //样式
    private static final String FOOT = "</body></html>";
    private static final String BR = "<br><br>";
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    /**
     * Not bound by ButterKnife; BannerViewHolder.createView assigns it each time it inflates a
     * page, so it holds the ImageView created most recently.
     */
    ImageView ivVip;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.ivZixun)
    ImageView ivZixun;
    @BindView(R.id.tvLookLanguage)
    TextView tvLookLanguage;
    @BindView(R.id.xrefreshviewNoVip)
    XRefreshView xRefreshViewNoVip;
    @BindView(R.id.web_contentWeb)
    WebView contentView;
    @BindView(R.id.vp_view_pager)
    BannerView bannerView;
    /**
     * Reply from the latest data load; null until the first onSuccess, and updateUi, changMany,
     * getNewData, getChooseNum, getImageBannerEntries and the pay dialog all read it.
     */
    HomeVipBean homeVipBean;

    /**
     * Index into vipdatalist of the tier now shown; set to 0 on each load and updated from
     * onPageScrolled.
     */
    int mPosition = 0;
    /**
     * Latest JSON pushed on "classvippushmsg"; a worker thread writes it and sure() reads it on
     * the UI thread.
     */
    private JSONObject messFenxiao = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_tequan);
        ButterKnife.bind(this);
        // Needed so onEvent receives payment strings; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("会员特权");

        bannerView.setShowLeftAndRightPage(40);
        getMyClassVipData();
        setOnClick();
        // socketInit assigns the listener field that the load callback passes to off/on, and
        // socketConn then opens the connection.
        socketInit();
        socketConn();

        CustomGifHeader headerView = new CustomGifHeader(this);
        xRefreshViewNoVip.setCustomHeaderView(headerView);   //设置刷新的样式
        xRefreshViewNoVip.setPinnedTime(1000);
        xRefreshViewNoVip.setMoveForHorizontal(true);
        xRefreshViewNoVip.setPullLoadEnable(false);
        xRefreshViewNoVip.setPullRefreshEnable(true);
        xRefreshViewNoVip.setAutoLoadMore(false);

        //设置下拉监听事件
        xRefreshViewNoVip.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Delays the reload by 2000 ms; the spinner stays until the request callback calls
                // stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyClassVipData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-to-load is disabled above, so this handler only ends a load-more after 2000
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshViewNoVip.stopLoadMore();
                    }
                }, 2000);
            }
        });

        bannerView.setOnPageChangedListener(new BannerView.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled can fire many times during one drag, and each call reloads the
                // WebView and recomputes the pay text for that position.
                mPosition = position;
                updateUi();
            }

            @Override
            public void onPageSelected(BannerEntry lastSelectEntry, int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requires a non-null homeVipBean and mPosition below the vipdatalist size, or the get throws.
     * Every subject flag is cleared before getNewData sets the flags for the new tier. Without
     * that, moving from a tier with 5 subjects to one with 3 would leave subjects 3 and 4 still
     * marked.
     */
    private void updateUi() {
        StringBuffer body = new StringBuffer();
        body.append(HEAD)
                .append(homeVipBean.getData().getVipdatalist().get(mPosition).getVipdetailnew())
                .append(FOOT);
        // The base URL lets relative links and images in the tier HTML resolve.
        contentView.loadDataWithBaseURL("http://www.learnapp.example", body.toString(), "text/html",  "utf-8", null);

        for (int i = 0; i < homeVipBean.getData().getSubjectlist().size(); i++) {
            homeVipBean.getData().getSubjectlist().get(i).setChoose(false);
        }
        getNewData(mPosition);
        changMany();
    }

    private void setOnClick() {
        /**
         * 查看会员权益
         */
        tvLookLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (User.isLogin(HomeVipTequanActivity.this)) {
                    // Logged-in users get their uid appended as a query parameter; guests open the
                    // same page without it.
                    bundle.putString("url", UrlHandle.getHttpUrlTop(HomeVipTequanActivity.this) + "/fm/index/Punch/memberprivilege.html?uid=" + User.getUserId(HomeVipTequanActivity.this));
                } else {
                    bundle.putString("url", UrlHandle.getHttpUrlTop(HomeVipTequanActivity.this) + "/fm/index/Punch/memberprivilege.html");
                }
                PassagewayHandler.jumpActivity(HomeVipTequanActivity.this, PunchWebViewActivity.class, bundle);
            }
        });

        //返回
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });

        //咨询
        ivZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so only one chat page opens.
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(HomeVipTequanActivity.this, WebViewActivity.class);
                intent.putExtra("title", "咨询客服");
                intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                HomeVipTequanActivity.this.startActivity(intent);
            }
        });

        //支付
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the whole current homeVipBean, so it shows whatever the last
                // load stored.
                DialogLevelupVip dialogChooseVip = new DialogLevelupVip(HomeVipTequanActivity.this, homeVipBean);
                dialogChooseVip.setStyle(R.style.ActionSheetDialogStyle);
                dialogChooseVip.showDialog(1);
                dialogChooseVip.setDialogGoToPay(new DialogLevelupVip.setDialogGoToPay() {
                    @Override
                    public void gotopay(String chooseId, String vipName, String vipId, String money) {
                        if (User.isLogin(HomeVipTequanActivity.this)) {
                            Intent intent = new Intent(HomeVipTequanActivity.this, HomeClassVipPayActivity.class);
                            intent.putExtra("money", money);
                            intent.putExtra("chooseId", chooseId);
                            intent.putExtra("data", new Gson().toJson(homeVipBean));
                            intent.putExtra("vipName", vipName);
                            intent.putExtra("vipId", vipId);
                            HomeVipTequanActivity.this.startActivity(intent);
                        } else {
                            PassagewayHandler.jumpActivity(HomeVipTequanActivity.this, PhoneLoginActivity.class);
                        }
                        dialogChooseVip.dismiss();
                    }
                });
            }
        });
    }

    private Socket classvippushmsgSocket;

    {
        // Runs during construction, before onCreate, so socketConn and onDestroy always find a
        // socket. It appends port 10120 to the top-level URL, and a malformed URI is rethrown as
        // RuntimeException, which aborts creating the activity.
        try {
            classvippushmsgSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext())+":10120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    private void socketConn() {
        // Both failure events share onConnectError, whose task on the UI thread has an empty body,
        // so a failed connection changes nothing on screen.
        classvippushmsgSocket.on("connect_error", onConnectError);
        classvippushmsgSocket.on("connect_timeout", onConnectError);
        //接收消息
        classvippushmsgSocket.connect();
    }

    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    //获取会员数据
    private void getMyClassVipData() {
        // The request body is a JSON string with the sign code, app key and token, AES-encrypted
        // and sent as the single form field encode_mcaesdata.
        Map<String, String> map = new HashMap<>();
        try {
            String encrypt = AesEncryptionUtil.encrypt
                    ("{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+ "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}", "AES_KEY_16_BYTES", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().getMyClassVipData(map), new IResponseListener<HomeVipBean>() {
                @Override
                public void onSuccess(HomeVipBean bean) {
                    // Called on both success and failure, so a pull-to-refresh always ends once
                    // the server answers.
                    xRefreshViewNoVip.stopRefresh();
                    homeVipBean = bean;
                    // homeVipBean is replaced before this check, so a reply whose code is not
                    // "10000" still becomes the bean that later scrolls and the pay dialog read,
                    // while the screen only shows a toast with its msg.
                    if ("10000".equals(homeVipBean.getCode())) {
                        /**
                         * 非有效会员时接收推送消息
                         */
                        if (1 != homeVipBean.getData().getClassvipinfo().getIsbuy() ||
                                homeVipBean.getData().getClassvipinfo().getIsexpire() != 0) {
                            // off before on keeps repeated loads from stacking duplicate handlers.
                            // Registration happens unless isbuy is 1 and isexpire is 0: isbuy 0
                            // subscribes, and isbuy 1 with isexpire 1 subscribes. An active member
                            // gets no new registration, but a handler added by an earlier load
                            // stays in place.
                            classvippushmsgSocket.off("classvippushmsg", listener);
                            classvippushmsgSocket.on("classvippushmsg", listener);
                        }

                        // Goes back to the first tier before updateUi, because the new list may be
                        // shorter than the index left from the previous load.
                        mPosition = 0;
                        updateUi();
                        // Rebuilds the pages from the new list and centres page 0 so the banner
                        // matches mPosition.
                        bannerView.setEntries(getImageBannerEntries(), false);
                        bannerView.selectCenterPage(0);
                    } else {
                        ToastUtil.show(HomeVipTequanActivity.this, homeVipBean.getMsg());
                    }

                }
                @Override
                public void onFail(OkHttpException mReasonData) {
                    // On failure only the refresh stops, and the previous bean and UI stay as they
                    // were.
                    xRefreshViewNoVip.stopRefresh();

                }
            });
        } catch (Exception e) {
            // Encryption or setup errors are only printed, and stopRefresh is not reached on this
            // path.
            e.printStackTrace();
        }
    }

    //根据不同的情况来进行加载控件的处理
    private void changMany() {
        // There are four outcomes. isbuy other than 1 shows the price text, and isbuy 1 with
        // isexpire 1 shows the same text for renewal. Otherwise islevelup "1" shows the upgrade
        // text, and any other value hides the bar. For example, fixedprice 198 gives "¥198开通"
        // followed by the tier's vipname. islevelup must be non-null when that branch is reached.
        if (1 == homeVipBean.getData().getClassvipinfo().getIsbuy()) {
            //购买过会员
            if (1 == homeVipBean.getData().getClassvipinfo().getIsexpire()) {
                llPay.setVisibility(View.VISIBLE);
                //购买过,但是已经过期了
                tvPay.setText("¥" + homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
            } else {
                //购买过，当前时间处于会员期间
                if (homeVipBean.getData().getClassvipinfo().getIslevelup().equals("1")) {
                    //补差价升级会员
                    llPay.setVisibility(View.VISIBLE);
                    tvPay.setText("补差价升级会员");

                } else {
                    //购买过，全部功能
                    llPay.setVisibility(View.GONE);
                }
            }
        } else {
            //没购买过会员
            llPay.setVisibility(View.VISIBLE);
            tvPay.setText("¥" + homeVipBean.getData().getVipdatalist().get(mPosition).getFixedprice() + "开通" + homeVipBean.getData().getVipdatalist().get(mPosition).getVipname());
        }
    }

    //添加监听的内容
    classvippushmsgListener classvippushmsgListener;
    /**
     * Callbacks for pushed messages; only sure has a body, and it is the one that updates the
     * screen.
     */
    public interface classvippushmsgListener {
        void sure(String reason);
        void quexiao();
    }

    /**
     * Must run before any load reaches onSuccess, since onSuccess passes listener to off and on.
     * The Handler is created here on the UI thread, so handleMessage can touch views.
     */
    public void socketInit() {
        classvippushmsgListener = new classvippushmsgListener() {
            @Override
            public void sure(String reason) {
                // An empty JSON object hides the strip. Any other payload is parsed as
                // HomeBottenBean, and its msg and portrait are shown, with fmnologin as the
                // placeholder image.
                if (HomeVipTequanActivity.this.messFenxiao.length() == 0) {
                    llUser.setVisibility(View.GONE);
                } else {
                    llUser.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    HomeBottenBean bean = gson.fromJson(HomeVipTequanActivity.this.messFenxiao.toString(), HomeBottenBean.class);
                    tvText.setText(bean.getMsg());
                    GlideUtil.showHead(bean.getPortrait(), ivLogo, R.drawable.fmnologin);
                }
            }

            @Override
            public void quexiao() {

            }
        };

        Handler mHandFenxiao = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // The reason argument is msg.toString(), which sure ignores in favour of
                        // messFenxiao.
                        classvippushmsgListener.sure(msg.toString());
                        break;
                }
                super.handleMessage(msg);
            }
        };

        listener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // Expects the first argument to be a JSONObject, and the cast throws for any other
                // type.
                final JSONObject s = (JSONObject) args[0];
                if (s != null) {
                    // Each push starts its own thread. The 5000 ms sleep comes after the message
                    // is sent, so it neither delays the display nor throttles later pushes.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message msgg = new Message();
                                msgg.what = 0;
                                // Stored before sendMessage so the Handler sees it. A second push
                                // that arrives before the Handler runs overwrites it, and both
                                // messages then show the newer payload.
                                messFenxiao = s;
                                mHandFenxiao.sendMessage(msgg);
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

    private Emitter.Listener listener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops push delivery after the screen is gone; onConnectError and listener run on socket
        // threads and touch this activity.
        classvippushmsgSocket.disconnect();
        classvippushmsgSocket.close();
    }

    /**
     * "notifyNoPay" reloads the data and "PaySuccess" closes the screen; any other string is
     * ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        if ("notifyNoPay".equals(msg)) {
            getMyClassVipData();
        } else if ("PaySuccess".equals(msg)) {
            onFinishActivity();
        }
    }

    /**
     * Marks the first selectsubjectnum entries of subjectlist as chosen for tier id. The outer
     * loop repeats the same marking once per tier, so the result matches a single pass. For
     * example, selectsubjectnum 3 marks subjects 0, 1 and 2. This requires selectsubjectnum to be
     * no larger than the subject list.
     */
    public void getNewData(int id) {
        for (int i = 0; i < homeVipBean.getData().getVipdatalist().size(); i++) {
            for (int j = 0; j < homeVipBean.getData().getVipdatalist().get(id).getSelectsubjectnum(); j++) {
                homeVipBean.getData().getSubjectlist().get(j).setChoose(true);
            }
        }
    }

    /**
     * Counts chosen subjects; right after updateUi it equals selectsubjectnum of the current tier.
     */
    public int getChooseNum() {
        int x = 0;
        for (HomeVipBean.DataBean.SubjectlistBean b : homeVipBean.getData().getSubjectlist()) {
            if (b.isChoose()) {
                x += 1;
            }
        }

        return x;
    }

    /**
     * Builds one entry per tier in vipdatalist order, so banner index i matches mPosition i; only
     * the image is set and the two text arguments are empty.
     */
    public List<ImageBannerEntry> getImageBannerEntries() {
        List<ImageBannerEntry> datas = new ArrayList<>();
        for (HomeVipBean.DataBean.VipdatalistBean b : homeVipBean.getData().getVipdatalist()) {
            datas.add(new ImageBannerEntry("", "", b.getBannerimage()));
        }
        return datas;
    }

    //添加布局 内容就是一个ImageView  得到实例
    public class BannerViewHolder implements MZViewHolder<HomeVipBean.DataBean.VipdatalistBean> {
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_vip_banner, null);
            ivVip = view.findViewById(R.id.ivVip);
            return view;
        }

        @Override
        public void onBind(Context context, int i, HomeVipBean.DataBean.VipdatalistBean rankingBean) {
            // 数据绑定
            GlideUtil.showRectCrop(rankingBean.getBannerimage(), ivVip);
        }
    }
}
