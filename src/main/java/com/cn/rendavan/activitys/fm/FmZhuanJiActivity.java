/*
 * Shows one album's detail page. The album id comes from the intent, and an encrypted request
 * loads the album. Its callback fills the header, the price and VIP bars, the subscribe button and
 * cover images, then builds two or three ViewPager tabs from the three fragments made in initUi. A
 * socket.io client on port 8120 of the base URL gets "pushmsg" events after a successful load and
 * shows their "msg" in tv_tip through a main-thread Handler. EventBus strings refresh the price
 * bars, the catalog, the subscription state, the player icon and the mini-player bar.
 * zhuanJiHomeBean and mDingYueStatus are shared by the callbacks and the click handler.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.Bean.TopBean;
import com.cn.rendavan.Bean.ZhuanJiHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.adapters.fmadapter.FmTypeBiaoQianAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogMoneyRule;
import com.cn.rendavan.dialog.DialogZhuanJiHaiBao;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.fragments.fm.FmBriefFragment;
import com.cn.rendavan.fragments.fm.FmTuiJianFragment;
import com.cn.rendavan.fragments.fm.MuLuFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.CallBackObserver;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.AppBarStateChangeListener;
import com.cn.rendavan.widget.Textview.ExpandTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements DialogMoneyRule's callback, which closes the rule dialog and opens the poster dialog,
 * and PopBarFragment's callback, which removes the mini-player bar.
 */
public class FmZhuanJiActivity extends BaseActivity implements DialogMoneyRule.setDialogMoneyRuleListener, PopBarFragment.setCallBack {

    /**
     * Anchor avatar, loaded through GlideUtil.showHead with a fallback drawable.
     */
    @BindView(R.id.dataimage)
    ImageView dataimage;
    /**
     * Shown only when the album is not bought and its refund flag is "1"; it then hides both price
     * bars.
     */
    @BindView(R.id.isfreelayout)
    LinearLayout isfreelayout;
    /**
     * Only one of the music and video logos is visible, chosen by resourcetype (1 selects music).
     * Both get the rounded cover image.
     */
    @BindView(R.id.ivMusicLogo)
    ImageView ivMusicLogo;
    @BindView(R.id.ivVideoLogo)
    ImageView ivVideoLogo;
    /**
     * Starts with no tabs; the album callback adds two or three tabs and links them to
     * viewpagerdata.
     */
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;
    /**
     * Shows "原价 | ¥price" in the non-VIP bar; clicking it opens the order page.
     */
    @BindView(R.id.tvOrigina)
    TextView tvOrigina;
    @BindView(R.id.zhoboname)
    TextView zhoboname;
    @BindView(R.id.shitingshuoming)
    TextView shitingshuoming;
    @BindView(R.id.layouttop)
    RelativeLayout layouttop;
    @BindView(R.id.classsum)
    TextView classsum;
    @BindView(R.id.tv_shape)
    TextView tv_shape;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.guanzhustatus)
    TextView guanzhustatus;
    /**
     * Needs initWidth from onCreate before the callback sets its text. It is collapsed to three
     * lines.
     */
    @BindView(R.id.expandTextView)
    ExpandTextView expandTextView;
    /**
     * Grid of the album's category names, filled from listfenleidata.
     */
    @BindView(R.id.fenlei)
    GridView fenlei;

    @BindView(R.id.prelayout)
    RelativeLayout prelayout;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.mingshilayout)
    LinearLayout mingshilayout;
    /**
     * Play-state icon set by showIcon; clicking it opens the audio or video player for the last
     * saved key.
     */
    @BindView(R.id.playyinstatus)
    ImageView playyinstatus;
    @BindView(R.id.lift)
    LinearLayout lift;
    @BindView(R.id.lijigoumai)
    TextView lijigoumai;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    /**
     * Original price in the VIP bar; onCreate adds a strike-through to its paint.
     */
    @BindView(R.id.tvVipOrigina)
    TextView tvVipOrigina;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.tvVipPrice)
    TextView tvVipPrice;
    /**
     * Bottom area made visible by showPop.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.savenum)
    TextView savenum;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.collapsing_store)
    CollapsingToolbarLayout collapsingStore;
    /**
     * Background that shows a blurred copy of the album cover.
     */
    @BindView(R.id.gaosibj)
    ImageView gaosibj;
    @BindView(R.id.playnum)
    TextView playnum;
    /**
     * Price bar shown when the album is not bought and isvip is "0".
     */
    @BindView(R.id.llVip)
    LinearLayout llVip;
    /**
     * Price bar shown when the album is not bought and isvip is anything but "0". It shows the
     * original and VIP prices.
     */
    @BindView(R.id.llbuy)
    LinearLayout llbuy;
    /**
     * Container into which showPop places popBarFragment. showBottomView shows or hides it.
     */
    @BindView(R.id.fragmentpop)
    FrameLayout fragmentpop;
    /**
     * Rule link, VISIBLE when lbopen is "1" and INVISIBLE otherwise, so its space stays in the
     * layout.
     */
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    /**
     * Gets the "msg" field of each socket push through fenxiaoListener.sure.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.yincangview)
    LinearLayout yincangview;
    @BindView(R.id.yincangview2)
    LinearLayout yincangview2;
    /**
     * Built once in initUi. The album callback passes data into them before they go into the
     * pager.
     */
    private FmBriefFragment fmFmBriefFragment;
    private MuLuFragment fmMLuFragment;
    private FmTuiJianFragment fmTuiJianFragment;
    /**
     * Pager pages; their order must match the tab titles passed to FragmentAdapter.
     */
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentAdapter adapter;
    private FragmentManager fragmentManager;
    private String albumid;
    /**
     * Tab title arrays. jianjie is read at indices 0–2 and mulu at 0–1, so they need at least
     * three and two entries.
     */
    private String[] jianjie, mulu;
    private String anchorid;
    private String details;
    private String imageUrl;
    private String sharelink;
    /**
     * Intent extra "from". A value of 1 makes the back icon open MainActivity instead of just
     * finishing.
     */
    int from;
    /**
     * Last album response. It stays null until the first successful load, which is why several
     * click branches check for null.
     */
    ZhuanJiHomeBean zhuanJiHomeBean;
    List<String> listfenleidata = new ArrayList<>();
    /**
     * Album type from the server; 1 means the audio layout. showPop and the click handler instead
     * read the saved type from SpUtil.
     */
    private int resourcetype;
    DialogMoneyRule dialogMoneyRule;
    /**
     * "0" means not subscribed and "1" subscribed. The subscribe click uses it to choose between
     * the subscribe and unsubscribe requests.
     */
    private String mDingYueStatus = "0";
    PopBarFragment popBarFragment;

    /**
     * Gets pushed messages on the main thread.
     */
    fenxiaoListener fenxiaoListener;
    /**
     * Latest pushed JSON. The worker thread sets it before sending the Handler message that reads
     * it.
     */
    private JSONObject messFenxiao = null;
    //分销
    private Socket fenxiaoSocket;

    {
        // Instance initializer runs before onCreate, so the socket exists before socketConn and
        // the album callback use it. A malformed URI becomes a RuntimeException and the activity
        // fails to create.
        try {
            fenxiaoSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":8120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_zhuanji);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        ButterKnife.bind(this);
        // Gives ExpandTextView the screen width, which it uses later when setCloseText lays out
        // the collapsed description.
        expandTextView.initWidth(this.getWindowManager().getDefaultDisplay().getWidth());
        albumid = getIntent().getStringExtra("id");
        initUi();
        // ORs in the strike-through bit so the paint's existing flags are kept.
        tvVipOrigina.getPaint().setFlags(tvVipOrigina.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        //分销监听
        fenxiaoListener = new fenxiaoListener() {
            @Override
            public void sure(String json) {
                Gson gson = new Gson();
                TopBean topBean = gson.fromJson(messFenxiao.toString(), TopBean.class);
                tv_tip.setText(topBean.getMsg());
            }

            @Override
            public void quexiao() {

            }
        };

        // Created on the main thread, so handleMessage runs on the UI thread and may touch views.
        // Only what == 0 is forwarded.
        Handler mHandFenxiao = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    fenxiaoListener.sure(msg.toString());
                }
            }
        };

        //传递Json信息
        onFenxiao = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args[0] instanceof JSONObject) {
                    final JSONObject s = (JSONObject) args[0];
                    if ("".equals(s) || s == null){
                        return;
                    }
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = 0;
                                messFenxiao = s;
                                mHandFenxiao.sendMessage(msg);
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
        // Connects now, but "pushmsg" is only subscribed after the album loads successfully.
        socketConn();

        // One instance is reused by every showPop. The callback lets the bar ask this activity to
        // remove it.
        popBarFragment = PopBarFragment.instance();
        popBarFragment.setCallBack(this);


    }

    /**
     * Attaches the mini-player bar only while the matching player is playing. Saved type "1"
     * checks MusicServer's MediaPlayer; any other value checks FmVideoMainActivity's static video
     * view. replace keeps repeated onResume calls from stacking copies. commitAllowingStateLoss
     * lets the commit run even after state is saved.
     */
    private void showPop() {
        llBottom.setVisibility(View.VISIBLE);
        // This local hides the field of the same name; it holds the type saved for current
        // playback, not this album's type.
        String resourcetype = SpUtil.getResourcetype();

        if ("1".equals(resourcetype)) {
            if ((MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying())) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
            }
        } else {
            if ((FmVideoMainActivity.videoView != null && FmVideoMainActivity.videoView.isPlaying())) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
            }
        }

    }

    /**
     * Sends both connect errors and timeouts to onConnectError, then starts the connection without
     * blocking.
     */
    private void socketConn() {
        fenxiaoSocket.on("connect_error", onConnectError);
        fenxiaoSocket.on("connect_timeout", onConnectError);
        fenxiaoSocket.connect();
    }

    /**
     * 连接异常
     */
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

    /**
     * 分销
     **/
    private Emitter.Listener onFenxiao;


    /**
     * Registers with EventBus here; onDestroy undoes this. The fragments must exist before
     * getalbumdata2, because its callback calls setData and setAlbumid on them.
     */
    private void initUi() {

        from = getIntent().getIntExtra("from", 0);
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        jianjie = getResources().getStringArray(R.array.array_zhuanji);
        mulu = getResources().getStringArray(R.array.array_mulu);
        EventBus.getDefault().register(this);

        tabs.setTabMode(TabLayout.MODE_FIXED);
        fmFmBriefFragment = new FmBriefFragment();
        fmMLuFragment = new MuLuFragment();
        fmTuiJianFragment = new FmTuiJianFragment();
        getalbumdata2();
    }

    /**
     * Runs on the main thread. Ignores the event when the saved resource type is "0". Otherwise
     * "is_show" shows the pop container with a move-in animation and "is_hide" hides it with a
     * move-to-bottom animation. Other strings do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomView(String message) {
        if (!"0".equals(SpUtil.getResourcetype())) {
            if ("is_show".equals(message)) {
                fragmentpop.setVisibility(View.VISIBLE);
                fragmentpop.setAnimation(com.cn.rendavan.util.AnimationUtils.moveToViewLocation());
            } else if ("is_hide".equals(message)) {
                fragmentpop.setVisibility(View.GONE);
                fragmentpop.setAnimation(com.cn.rendavan.util.AnimationUtils.moveToViewBottom());
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels pending login callbacks and unregisters from EventBus. off() removes every
        // socket listener before disconnect and close, so no push or error callback reaches the
        // destroyed activity.
        super.onDestroy();
        CallBackObserver.cancelLogin();
        EventBus.getDefault().unregister(this);
        if (fenxiaoSocket != null) {
            fenxiaoSocket.off();
            fenxiaoSocket.disconnect();
            fenxiaoSocket.close();
        }
    }

    /**
     * Called from the album callback after zhuanJiHomeBean is set, so the name lookup has data.
     * The title is hidden in the IDLE state and shows the album name in any other state.
     */
    private void setScrollListener() {
        appbarStores.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.IDLE) {
                    titleTitleText.setVisibility(View.GONE);
                } else {
                    titleTitleText.setVisibility(View.VISIBLE);
                    titleTitleText.setText(zhuanJiHomeBean.getData().getName());
                }
            }
        });
    }

    /**
     * Sends a JSON payload of signcode, app key, token and albumid to the unsubscribe endpoint. It
     * is encrypted by AesEncryptionUtil and sent as the only form field, "encode_mcaesdata". If
     * building the string throws, null is passed to encrypt.
     */
    private void onUnSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String mDataJsonStr = null;
        try {
            mDataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + ",\"albumid\":\"" + albumid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mDataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        IResponseListener<BaseMessExtend> iResponseListener = new IResponseListener<BaseMessExtend>() {


            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {

                // Code "10000" switches the button to not subscribed ("0", red background). Any
                // other code sets the subscribed look and status "1".
                if (baseMessExtend.getCode().equals("10000")) {
                    guanzhustatus.setText("订阅");
                    mDingYueStatus = "0";
                    guanzhustatus.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    ToastUtil.show(FmZhuanJiActivity.this, "取消订阅");
                } else {
                    guanzhustatus.setText("已订阅");
                    mDingYueStatus = "1";
                    guanzhustatus.setBackground(getResources().getDrawable(R.drawable.fmguanzhu_000000));
                    ToastUtil.show(FmZhuanJiActivity.this, "成功订阅");

                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmZhuanJiActivity.this, e.getEmsg());
            }
        };
        RetrofitClient.request(this, RetrofitClient.createApi().onUnDingyue(params), iResponseListener, true);
    }


    /**
     * Same encrypted payload as onUnSaveDingYue, sent to the subscribe endpoint.
     */
    private void onSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String mDataJsonStr = null;
        try {
            mDataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + ",\"albumid\":\"" + albumid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mDataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        IResponseListener<BaseMessExtend> iResponseListener = new IResponseListener<BaseMessExtend>() {


            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {

                // Code "10000" marks the album subscribed ("1"). Any other code sets the
                // not-subscribed look and status "0".
                if (baseMessExtend.getCode().equals("10000")) {
                    guanzhustatus.setText("已订阅");
                    guanzhustatus.setBackground(getResources().getDrawable(R.drawable.fmguanzhu_000000));
                    mDingYueStatus = "1";
                    ToastUtil.show(FmZhuanJiActivity.this, "成功订阅");
                } else {
                    guanzhustatus.setText("订阅");
                    mDingYueStatus = "0";
                    guanzhustatus.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    ToastUtil.show(FmZhuanJiActivity.this, "取消订阅");
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmZhuanJiActivity.this, e.getEmsg());
            }
        };
        RetrofitClient.request(this, RetrofitClient.createApi().onDingyue(params), iResponseListener, true);
    }


    /**
     * Loads the album and builds the page. The fragment list is cleared first so a reload does not
     * add the same fragments twice.
     */
    private void getalbumdata2() {
        fragmentArrayList.clear();
        Map<String, String> params = new HashMap<>();
        String mDataJsonStr = null;
        try {
            mDataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + ",\"albumid\":\"" + albumid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mDataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        IResponseListener<ZhuanJiHomeBean> iResponseListener = new IResponseListener<ZhuanJiHomeBean>() {


            @Override
            public void onSuccess(ZhuanJiHomeBean data) {

                zhuanJiHomeBean = data;
                // Only code "10000" fills the page; otherwise the server's msg is toasted and the
                // views keep their defaults.
                if (zhuanJiHomeBean.getCode().equals("10000")) {
                    resourcetype = zhuanJiHomeBean.getData().getResourcetype();
                    if (1 == resourcetype) {
                        ivMusicLogo.setVisibility(View.VISIBLE);
                        ivVideoLogo.setVisibility(View.GONE);
                    } else {
                        ivMusicLogo.setVisibility(View.GONE);
                        ivVideoLogo.setVisibility(View.VISIBLE);
                    }

                    setScrollListener();
                    fmFmBriefFragment.setData(zhuanJiHomeBean.getData().getContent());
                    // The catalog fragment gets the purchase state, statement, type, name, cover
                    // and refund flag, which it needs before it is shown.
                    fmMLuFragment.setAlbumid(albumid, zhuanJiHomeBean.getData().getIsbuy(), zhuanJiHomeBean.getData().getStatement(), resourcetype, zhuanJiHomeBean.getData().getName(), zhuanJiHomeBean.getData().getImage(), zhuanJiHomeBean.getData().getIsrefund());
                    fmTuiJianFragment.setAlbumid(albumid);

                    // fxopen "1" shows the tip row that socket pushes write into.
                    if ("1".equals(zhuanJiHomeBean.getData().getFxopen())) {
                        ll_tip.setVisibility(View.VISIBLE);
                    } else {
                        ll_tip.setVisibility(View.GONE);
                    }

                    if ("1".equals(zhuanJiHomeBean.getData().getLbopen())) {
                        tv_rule.setVisibility(View.VISIBLE);
                    } else {
                        tv_rule.setVisibility(View.INVISIBLE);
                    }

                    // An empty description hides the view. Otherwise it shows "介绍:" plus the text,
                    // collapsed to three lines.
                    if (TextUtils.isEmpty(zhuanJiHomeBean.getData().getAlbumdesc())) {
                        expandTextView.setVisibility(View.GONE);
                    } else {
                        expandTextView.setVisibility(View.VISIBLE);
                        expandTextView.setMaxLines(3);
                        expandTextView.setCloseText("介绍:" + zhuanJiHomeBean.getData().getAlbumdesc());

                    }


                    // Pushes are handled only after a successful load; any that arrive earlier
                    // have no listener.
                    fenxiaoSocket.on("pushmsg", onFenxiao);


                    if ("1".equals(zhuanJiHomeBean.getData().getType())) {
                        fmMLuFragment.setShow(true, zhuanJiHomeBean.getData().getCopyrightbuylink());
                    } else {
                        fmMLuFragment.setShow(false, zhuanJiHomeBean.getData().getCopyrightbuylink());
                    }
                    // Not bought: isvip "0" shows the VIP bar with the original price. Otherwise
                    // the buy bar shows a struck original price and a VIP price, e.g. vipname
                    // "VIP" and price 9.9 give "VIP专享价¥9.9".
                    if ("0".equals(zhuanJiHomeBean.getData().getIsbuy())) {
                        if ("0".equals(zhuanJiHomeBean.getData().getIsvip())) {
                            llVip.setVisibility(View.VISIBLE);
                            llbuy.setVisibility(View.GONE);
                            tvOrigina.setText("原价 | ¥" + zhuanJiHomeBean.getData().getAlbumprice());
                        } else {
                            llVip.setVisibility(View.GONE);
                            llbuy.setVisibility(View.VISIBLE);
                            tvVipOrigina.setText("¥" + zhuanJiHomeBean.getData().getAlbumprice());
                            tvVipPrice.setText(zhuanJiHomeBean.getData().getVipname() + "专享价¥" + zhuanJiHomeBean.getData().getVipalbumprice());
                        }
                        // Content counts as present unless it is "" or an empty rich-text
                        // paragraph "<p><br></p>". With content there are three tabs (brief,
                        // catalog, recommended); without it there are two (catalog, recommended).
                        if (!"".equals(zhuanJiHomeBean.getData().getContent()) && !"<p><br></p>".equals(zhuanJiHomeBean.getData().getContent())) {
                            tabs.addTab(tabs.newTab().setText(jianjie[0]).setTag(jianjie[0]));
                            tabs.addTab(tabs.newTab().setText(jianjie[1]).setTag(jianjie[1]));
                            tabs.addTab(tabs.newTab().setText(jianjie[2]).setTag(jianjie[2]));
                            fragmentArrayList.add(fmFmBriefFragment);
                            fragmentArrayList.add(fmMLuFragment);
                            fragmentArrayList.add(fmTuiJianFragment);
                            adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, jianjie);
                            viewpagerdata.setAdapter(adapter);
                            tabs.setupWithViewPager(viewpagerdata);
                            // Not bought: the first page opens, which is the brief or the catalog.
                            tabs.getTabAt(0).select();
                        } else {
                            tabs.addTab(tabs.newTab().setText(mulu[0]).setTag(mulu[0]));
                            tabs.addTab(tabs.newTab().setText(mulu[1]).setTag(mulu[1]));
                            fragmentArrayList.add(fmMLuFragment);
                            fragmentArrayList.add(fmTuiJianFragment);
                            adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, mulu);
                            viewpagerdata.setAdapter(adapter);
                            tabs.setupWithViewPager(viewpagerdata);
                            tabs.getTabAt(0).select();
                        }
                    } else {

                        if (!"".equals(zhuanJiHomeBean.getData().getContent()) && !"<p><br></p>".equals(zhuanJiHomeBean.getData().getContent())) {
                            tabs.addTab(tabs.newTab().setText(jianjie[0]).setTag(jianjie[0]));
                            tabs.addTab(tabs.newTab().setText(jianjie[1]).setTag(jianjie[1]));
                            tabs.addTab(tabs.newTab().setText(jianjie[2]).setTag(jianjie[2]));
                            fragmentArrayList.add(fmFmBriefFragment);
                            fragmentArrayList.add(fmMLuFragment);
                            fragmentArrayList.add(fmTuiJianFragment);
                            adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, jianjie);
                            viewpagerdata.setAdapter(adapter);
                            tabs.setupWithViewPager(viewpagerdata);
                            // Bought with content: page 1, the catalog, is selected, so bought
                            // albums open on the catalog in both layouts.
                            tabs.getTabAt(1).select();
                        } else {
                            tabs.addTab(tabs.newTab().setText(mulu[0]).setTag(mulu[0]));
                            tabs.addTab(tabs.newTab().setText(mulu[1]).setTag(mulu[1]));
                            fragmentArrayList.add(fmMLuFragment);
                            fragmentArrayList.add(fmTuiJianFragment);
                            adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, mulu);
                            viewpagerdata.setAdapter(adapter);
                            tabs.setupWithViewPager(viewpagerdata);
                            // Bought without content: page 0 is already the catalog.
                            tabs.getTabAt(0).select();
                        }
                    }

                    // Two-line text, e.g. anchor "Li" and 12 updates give "老师:Li\n更新:12节".
                    details = "老师:" + zhuanJiHomeBean.getData().getAnchorname() + "\n更新:" + zhuanJiHomeBean.getData().getUpdateaudionum() + "节";
                    imageUrl = zhuanJiHomeBean.getData().getImage();
                    sharelink = zhuanJiHomeBean.getData().getSharelink();
                    // Set here from issubscribe, then set again to "1" or "0" when the button is
                    // styled below.
                    mDingYueStatus = zhuanJiHomeBean.getData().getIssubscribe();
                    // Skips Glide loads once the activity is finishing, since the response can
                    // arrive after the user has left.
                    if (!FmZhuanJiActivity.this.isFinishing()) {

                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.yuantouxiang);
                        // Rounds the cover corners with a 20-pixel radius before it goes into both
                        // logo views.
                        RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(FmZhuanJiActivity.this).load(zhuanJiHomeBean.getData().getImage()).apply(requestOptions1).into(ivMusicLogo);
                        Glide.with(FmZhuanJiActivity.this).load(zhuanJiHomeBean.getData().getImage()).apply(requestOptions1).into(ivVideoLogo);
                        GlideUtil.showHead(zhuanJiHomeBean.getData().getAnchorheader(), dataimage, R.drawable.touxiang);
                        RequestOptions requestOptions2 = new RequestOptions().centerCrop();
                        // Blurs the same cover for the header background.
                        RequestOptions options3 = RequestOptions.bitmapTransform(new GlideBlurTransformation(FmZhuanJiActivity.this));
                        Glide.with(FmZhuanJiActivity.this).load(zhuanJiHomeBean.getData().getImage()).apply(options3).into(gaosibj);
                    }
                    name.setText(zhuanJiHomeBean.getData().getName());
                    zhoboname.setText(zhuanJiHomeBean.getData().getAnchorname() + " >");
                    // Cleared before refilling. When the category list is null, the grid keeps
                    // whatever adapter it already had.
                    listfenleidata.clear();
                    if (zhuanJiHomeBean.getData().getAlbumcategorylist() != null) {
                        for (int i = 0; i < zhuanJiHomeBean.getData().getAlbumcategorylist().size(); i++) {
                            listfenleidata.add(zhuanJiHomeBean.getData().getAlbumcategorylist().get(i).getName());
                        }
                        FmTypeBiaoQianAdapter btAdapter = new FmTypeBiaoQianAdapter(FmZhuanJiActivity.this, listfenleidata);
                        fenlei.setAdapter(btAdapter);
                    }

                        playnum.setText(zhuanJiHomeBean.getData().getPlaynum());
                        savenum.setText(zhuanJiHomeBean.getData().getSubscribenum());
                        // Schedule "0" gives "不定时更新"; e.g. "20" gives "预计更新20节". With 5 updates
                        // the label reads "已更新5节 | 预计更新20节".
                        String scheduleplan = "0".equals(zhuanJiHomeBean.getData().getScheduleplan()) ? "不定时更新" : "预计更新" + zhuanJiHomeBean.getData().getScheduleplan() + "节";
                        classsum.setText("已更新" + zhuanJiHomeBean.getData().getUpdateaudionum() + "节 | " + scheduleplan);
                        if ((zhuanJiHomeBean.getData().getIssubscribe()).equals("1")) {
                            guanzhustatus.setText("已订阅");
                            mDingYueStatus = "1";
                            guanzhustatus.setBackground(getResources().getDrawable(R.drawable.fmguanzhu_000000));
                        } else {
                            guanzhustatus.setText("订阅");
                            mDingYueStatus = "0";
                            guanzhustatus.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                        }

                        // Not bought but refund flag "1": isfreelayout is shown and both price
                        // bars are hidden, overriding the choice made above.
                        if (zhuanJiHomeBean.getData().getIsbuy().equals("0")) {
                            if ("1".equals(zhuanJiHomeBean.getData().getIsrefund())) {
                                isfreelayout.setVisibility(View.VISIBLE);
                                llVip.setVisibility(View.GONE);
                                llbuy.setVisibility(View.GONE);
                            } else {
                                isfreelayout.setVisibility(View.GONE);
                            }
                        }
                } else {
                    Toast.makeText(FmZhuanJiActivity.this, zhuanJiHomeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmZhuanJiActivity.this, e.getEmsg());
            }
        };
        RetrofitClient.request(this, RetrofitClient.createApi().getalbumdata2(params), iResponseListener, true);
    }


    /**
     * Converts dp to pixels, rounded to the nearest value. E.g. 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, truncated to 28.
     */
    public int dip2px(float f) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) ((f * scale) + 0.5f);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * 显示图标（Icon）
     */
    public void showIcon() {
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    Glide.with(this).load(R.drawable.fmdingbubofangbaise).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    }).into(playyinstatus);


                } else {
                    Glide.with(this).load(R.mipmap.icon_no_paly_white).into(playyinstatus);
                }
            }
        } else {
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    Glide.with(this).load(R.drawable.fmdingbubofangbaise).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(playyinstatus);
                } else {
                    Glide.with(this).load(R.mipmap.icon_no_paly_white).into(playyinstatus);
                }
            }
        }


        //白色字体状态栏
        StatusBarUtil.setDarkMode(this);
    }


    /**
     * Refreshes the play icon on every return to the page, and the mini-player bar unless the
     * saved type is "0".
     */
    @Override
    public void onResume() {
        showIcon();
        if (!"0".equals(SpUtil.getResourcetype())) {
            showPop();
        }
        super.onResume();
    }

    /**
     * goumaijiage, tvOrigina and llbuy all share one branch, and title_toolIcon and tv_shape open
     * the same poster dialog.
     */
    @OnClick({R.id.goumaijiage, R.id.guanzhustatus, R.id.lift, R.id.lijigoumai, R.id.title_backIcon, R.id.tv_shape, R.id.mingshilayout, R.id.playyinstatus, R.id.title_toolIcon, R.id.tvVip, R.id.llbuy, R.id.tvOrigina, R.id.tv_rule, R.id.llVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanzhustatus: //订阅
                // A logged-out user is sent to phone login; otherwise mDingYueStatus picks
                // subscribe or unsubscribe.
                if (User.isLogin(this)) {
                    if (mDingYueStatus.equals("0")) {
                        onSaveDingYue();
                    } else {
                        onUnSaveDingYue();
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                }
                break;
            case R.id.lijigoumai:
                startActivity(new Intent(FmZhuanJiActivity.this, FmIsBuyActivity.class));
                break;
            // Both purchase branches do the same thing: go to the catalog page, which is index 1
            // when the brief tab exists and 0 otherwise. Nothing happens before the album has
            // loaded.
            case R.id.lift:
                if (zhuanJiHomeBean != null) {
                    if (zhuanJiHomeBean.getData().getIsbuy().equals("1")) {
                        if (!"".equals(zhuanJiHomeBean.getData().getContent()) && !"<p><br></p>".equals(zhuanJiHomeBean.getData().getContent())) {
                            viewpagerdata.setCurrentItem(1);
                        } else {
                            viewpagerdata.setCurrentItem(0);
                        }
                    } else {
                        if (!"".equals(zhuanJiHomeBean.getData().getContent()) && !"<p><br></p>".equals(zhuanJiHomeBean.getData().getContent())) {
                            viewpagerdata.setCurrentItem(1);
                        } else {
                            viewpagerdata.setCurrentItem(0);
                        }
                    }
                }
                break;
            case R.id.title_backIcon:
                // from == 1 opens MainActivity on tab 0 ("tabPostion" extra) and then finishes;
                // any other value uses BaseActivity's isFinish.
                if (from == 1) {
                    Intent it = new Intent(FmZhuanJiActivity.this, MainActivity.class);
                    it.putExtra("tabPostion", 0);
                    startActivity(it);
                    onFinishActivity();
                } else {
                    isFinish();
                }


                break;
            case R.id.title_toolIcon:
                // The poster dialog needs the loaded album, so the click is ignored until the
                // first response arrives.
                if (zhuanJiHomeBean == null) {
                    return;
                }
                DialogZhuanJiHaiBao dialog = new DialogZhuanJiHaiBao(this, zhuanJiHomeBean);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog(1);


                break;
            case R.id.tv_shape:
                if (zhuanJiHomeBean == null) {
                    return;
                }
                DialogZhuanJiHaiBao dialog2 = new DialogZhuanJiHaiBao(this, zhuanJiHomeBean);
                dialog2.setStyle(R.style.ActionSheetDialogStyle);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.showDialog(1);
                break;
            case R.id.mingshilayout:
                if (zhuanJiHomeBean != null) {
                    Bundle bundle = new Bundle();
                    // Opens the anchor's page, passing the anchor id as "zhuboid".
                    bundle.putString("zhuboid", zhuanJiHomeBean.getData().getAnchorid());
                    PassagewayHandler.jumpActivity(this, FMZhuBoActivity.class, bundle);
                }
                break;

            case R.id.playyinstatus:
                // An empty saved key means nothing has been played yet, so a toast is shown
                // instead of opening a player.
                if (SpUtil.getKey().isEmpty()) {
                    Toast.makeText(FmZhuanJiActivity.this, "暂无音频播放，请添加", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", "-1");
                    bundle.putString("key", SpUtil.getKey());
                    String resourcetype = SpUtil.getResourcetype();
                    if ("1".equals(resourcetype)) {
                        PassagewayHandler.jumpActivity(this, FmMainActivity.class, bundle);
                    } else {
                        // Destroys the existing static video view before opening the video player
                        // again with data "-1" and the saved key.
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(this, FmVideoMainActivity.class, bundle);
                    }
                }
                break;
            case R.id.goumaijiage:
            case R.id.tvOrigina:
            case R.id.llbuy:
                // Before purchase the album must be loaded and the user logged in. The order page
                // gets the price as "money" and the album id as "id".
                if (zhuanJiHomeBean != null) {
                    if (User.isLogin(this)) {
                        Intent intent = new Intent(this, FmZhuanJiPlayOrderActivity.class);
                        intent.putExtra("money", zhuanJiHomeBean.getData().getAlbumprice());
                        intent.putExtra("id", zhuanJiHomeBean.getData().getAlbumid());
                        startActivity(intent);
                    } else {
                        PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                    }

                }
                break;
            case R.id.tv_rule: //规则弹窗
                // Registers this activity as the listener so setDialogMoneyRuleCallBack can
                // dismiss the dialog through the dialogMoneyRule field.
                dialogMoneyRule = new DialogMoneyRule(this, "tfa", albumid);
                dialogMoneyRule.setStyle(R.style.ActionSheetDialogStyle);
                dialogMoneyRule.setCanceledOnTouchOutside(true);
                dialogMoneyRule.setDialogMoneyRuleListener(this);
                dialogMoneyRule.show();
                break;
            case R.id.tvVip:
                if (User.isLogin(this)) {
                    PassagewayHandler.jumpActivity(this, HomeVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Has no thread mode, so it runs on the thread that posts the event. Every String event also
     * reaches showBottomView. "onrefresh" hides both price bars, "notify" refreshes the catalog,
     * "dingyue" reloads the subscription state, and "showIcon" refreshes the icon and the catalog.
     */
    @Subscribe
    public void onEvent(String msg) {
        Log.e("onEvent:", msg);
        if ("onrefresh".equals(msg)) {
            llbuy.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
        } else if ("notify".equals(msg)) {
            fmMLuFragment.onNotify();
        } else if ("dingyue".equals(msg)) {
            onZhuanJiData();
        } else if ("showIcon".equals(msg)) {
            showIcon();
            fmMLuFragment.onNotify();
        }
    }

    /**
     * Sends the same encrypted payload as the initial load to a separate endpoint. The result
     * replaces zhuanJiHomeBean, but only the subscribe button and mDingYueStatus are updated from
     * it.
     */
    private void onZhuanJiData() {
        Map<String, String> params = new HashMap<>();
        String mDataJsonStr = null;
        try {
            mDataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + ",\"albumid\":\"" + albumid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mDataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        IResponseListener<ZhuanJiHomeBean> iResponseListener = new IResponseListener<ZhuanJiHomeBean>() {


            @Override
            public void onSuccess(ZhuanJiHomeBean data) {

                zhuanJiHomeBean = data;

                if ((zhuanJiHomeBean.getData().getIssubscribe()).equals("1")) {
                    guanzhustatus.setText("已订阅");
                    mDingYueStatus = "1";
                    guanzhustatus.setBackground(getResources().getDrawable(R.drawable.fmguanzhu_000000));

                } else {
                    guanzhustatus.setText("订阅");
                    mDingYueStatus = "0";
                    guanzhustatus.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmZhuanJiActivity.this, e.getEmsg());
            }
        };
        RetrofitClient.request(this, RetrofitClient.createApi().onZhuanJiData(params), iResponseListener, true);
    }

    @Override
    public void setDialogMoneyRuleCallBack() {
        // dialogMoneyRule is only set by the tv_rule click, which is the only place this listener
        // is registered.
        dialogMoneyRule.dismiss();

        // Opens the poster dialog with the current album, the same way as the share and tool
        // icons.
        DialogZhuanJiHaiBao dialog = new DialogZhuanJiHaiBao(this, zhuanJiHomeBean);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog(1);
    }


    @Override
    public void setFinishFragament() {
        // Deletes the download temp directory, then removes the mini-player bar. A plain commit is
        // used here, unlike showPop.
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        getSupportFragmentManager().beginTransaction().remove(popBarFragment).commit();
    }

    /**
     * sure gets pushed message text; the activity's quexiao does nothing.
     */
    public interface fenxiaoListener {
        public void sure(String name);

        public void quexiao();
    }
}
