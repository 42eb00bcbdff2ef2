/*
 * Builds a screen around one language entry chosen by id: it requests that entry's data from the
 * server, then fills the title, an icon grid, an expandable list of paper groups and an
 * advertisement banner, and shows word-study counts. Every request follows one pattern: a JSON
 * body with signcode, key and token plus call-specific fields is encrypted with AesEncryptionUtil
 * and sent as the single form field encode_mcaesdata, and most handlers treat a code of "10000" as
 * success. downloadTitleData feeds getJsonData, which in turn calls qbankAdvertisement, so a
 * reload refreshes both the lists and the banner. A reload comes from pull-to-refresh, login, a
 * language change or result code 200. In parallel a socket.io connection, polled until connected,
 * relays pushed notices through a worker thread and a main-thread Handler into the tongzhimess
 * text. Banner taps and grid taps dispatch on server-sent type numbers to other screens, some only
 * after a login check or a further server check.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GettibannnerBean;
import com.cn.rendavan.Bean.NewbacklanguageBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.Bean.WordBean.WordHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiActivity;
import com.cn.rendavan.activitys.beidanci.ClassificationQusetionGridV2Activity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.beidanci.PaperForErrorBankActivity;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.my.MyFileGridActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.TikuBijiActivity;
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
import com.cn.rendavan.adapters.NewOldPaperAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.TikuTypeAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.dialog.ChooseLangDialog;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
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
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.TuiSongMessOneVo;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.RoundRectLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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

public class TiKuActivity extends BaseActivity {
    /**
     * Bundle key under which the group expand and collapse listeners in getJsonData pass a
     * PaperTitle to PaperGridActivity. The PaperTitle is built from a childless group of the paper
     * list.
     */
    public static final String TYPE_OBJ_KEY = "type_obj";
    public static final String TYPE_KEY = "type";
    /**
     * Notice line written by sure(); only ordinary pushes also set it visible, while a systemmsg
     * push changes only its text.
     */
    @BindView(R.id.tongzhimess)
    TextView tongzhimess;
    /**
     * Push state kept as a string flag. It is "0" at start and after sure() handles a
     * cancelsystemmsg type, and "1" after it handles a systemmsg type. While it is "1", the socket
     * worker leaves msg.obj null for other pushes and sure() skips their text, so a system notice
     * stays on screen until a cancel arrives.
     */
    private String mTuiSongMessStatus = "0";
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.tv_wait_new)
    TextView tv_wait_new;
    @BindView(R.id.tv_wait_review)
    TextView tv_wait_review;
    @BindView(R.id.tv_new_word)
    TextView tv_new_word;
    @BindView(R.id.tv_review_word)
    TextView tv_review_word;
    @BindView(R.id.tv_start_word)
    TextView tv_start_word;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Rebuilt on each successful load in getJsonData; the column count is fixed at construction
     * from the screen orientation at that moment.
     */
    private MyGridLayoutManager gridLayoutManager;
    @BindView(R.id.yuzhonglistview)
    ExpandableListView yuzhonglistview;
    /**
     * Last response parsed by getJsonData; it is replaced on every load, even when the reply's
     * code is not 10000.
     */
    NewbacklanguageBean newbacklanguageBean;
    /**
     * Raw JSON text of the last title response. It is kept so that grid item sort 6 can hand the
     * whole body to ClassificationQusetionGridV2Activity as the "list" extra.
     */
    private String langmess;
    /**
     * Groups shown in yuzhonglistview. The expand and collapse listeners index it by
     * groupPosition, so it must hold the same groups, in the same order, as the list given to
     * newOldPaperAdapter. getJsonData fills both from the same response.
     */
    private List<NewbacklanguageBean.DataBean.LanguageBean.ListBean> mDataList = new ArrayList<>();
    NewOldPaperAdapter newOldPaperAdapter;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    private TikuTypeAdapter tikuTypeAdapter;
    /**
     * Current language id. It starts as the empty string, then the "id" extra replaces it in
     * onCreate (null when absent). After that the server's id replaces it on each successful load,
     * and the language dialog replaces it on each choice. It is written into the "lid" field of
     * every title request; the string concatenation there turns null into the text null.
     */
    private String langid = "";
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.choosename)
    TextView choosename;
    @BindView(R.id.chooselange)
    ImageView chooselange;
    /**
     * Latest banner response. Click listeners look items up in it by position at tap time, so each
     * new qbankAdvertisement reply changes what a later tap resolves to.
     */
    GettibannnerBean getstatementpromptInfoBean;
    /**
     * Value of the "from" extra, 0 when absent. Only the value 1 changes the back button, which
     * then opens MainActivity on tab 0 instead of calling isFinish.
     */
    private int from;
    private Disposable getTokenDisposable;
    private Disposable liveDetailDisposable;
    /**
     * Poll handler for the socket connection. It is non-null only while isConnected waits for a
     * retry, and it is cleared on success or in onDestroy so no further checks run.
     */
    private Handler mHandler;
    /**
     * socket.io client for pushed notices; built in the constructor, connected in onCreate, and
     * detached and closed in onDestroy.
     */
    private Socket mSocket;
    /**
     * Last pushed payload handed from the socket worker thread through mHand. sure() parses this
     * field rather than its argument, so a message whose obj is null replays the previous payload.
     */
    private JSONObject mess = null;
    /**
     * Message code 0, used both by mHand for pushed payloads and by mHandler for connection polls.
     * The two are separate Handler instances, so the shared value does not mix their messages.
     */
    private static final int WHAT_GET_CONFIG = 0;
    /**
     * Receiver of every message that mHand handles with code WHAT_GET_CONFIG; built in setListener
     * before any socket listener is registered.
     */
    APPChoosePayWayListener myaplinner;
    /**
     * Banner size in pixels. It is taken from the first advertisement only and applied to the
     * whole banner, so every page is laid out at that one size.
     */
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Banner container, made visible when the banner list has items and hidden when it comes back
     * empty.
     */
    @BindView(R.id.ll_banner)
    RoundRectLayout ll_banner;
    private Disposable verifyDispose;
    /**
     * Request body reused across qbankAdvertisement calls. Each call overwrites signcode, key,
     * token, device and subjectid before serialising; the other requests build their own bean or a
     * hand-written string.
     */
    private BaseRequestBean requestBean;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tvBiji)
    ImageView tvBiji;
    @BindView(R.id.tv_Biji)
    TextView tv_Biji;
    /**
     * Builds the socket from the application context, because the constructor runs before the
     * activity has a context of its own, and appends port 3220 to the host returned by UrlHandle.
     * A malformed URL becomes a RuntimeException, so creating the activity fails instead of
     * running without a socket.
     */
    public TiKuActivity() {
        try {
            mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext())+":3220");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        requestBean = new BaseRequestBean();
    }

    private List<NewbacklanguageBean.DataBean.IndexiconBean> tikutypeList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // Read before downloadTitleData so that the very first request asks for this id.
        langid = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 0);
        // the language switch that onViewClicked handles (not in the @OnClick list)
        choosename.setOnClickListener(this::onViewClicked);
        chooselange.setOnClickListener(this::onViewClicked);
        viewLine.setVisibility(View.GONE);
        setListener();
        socketConn();
        downloadTitleData();
        getWordData();
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true); //设置是否可以下拉刷新
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false); //设置是否在上拉加载时自动加载更多
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);  //设置是否可以上拉加载
        // On pull-down the reload is posted after 2000 ms. downloadTitleData's own success or
        // failure callback stops the refresh header, not this code. onLoadMore only stops the
        // footer after 2000 ms, since pull-load is disabled above and no data is fetched.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloadTitleData();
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
        });
    }

    /**
     * Creates the three push-handling pieces and wires them into one path. The socket thread calls
     * onLogin, which starts a worker thread; the worker posts a Message to mHand. mHand runs on
     * the main thread, stores the payload in mess and calls myaplinner.sure, which updates
     * tongzhimess. This must run before isConnected registers onLogin with the socket.
     */
    private void setListener() {
        myaplinner = new APPChoosePayWayListener() {
            @Override
            public void sure(String msg) {
                // Parses the stored payload, not the argument, into TuiSongMessOneVo, and the
                // exact type string decides the display. systemmsg sets the flag to "1" and writes
                // its text. cancelsystemmsg resets the flag and leaves the text as it is. Any
                // other type is shown, and made visible, only while the flag is "0". Example:
                // after a systemmsg, a plain push keeps the system text on screen.
                TuiSongMessOneVo messExtend = new Gson().fromJson(mess.toString(), TuiSongMessOneVo.class);
                if (messExtend.getType().equals("systemmsg")) {
                    mTuiSongMessStatus = "1";
                    if (tongzhimess != null) {
                        tongzhimess.setText(messExtend.getMsg().getText());
                    }
                } else if (messExtend.getType().equals("cancelsystemmsg")) {
                    mTuiSongMessStatus = "0";
                } else {
                    if (mTuiSongMessStatus.equals("0") && tongzhimess != null) {
                        tongzhimess.setVisibility(View.VISIBLE);
                        tongzhimess.setText(messExtend.getMsg().getText());
                    }
                }
            }

            @Override
            public void quexiao() {
            }
        };
        // Created on the main thread while onCreate runs, so handleMessage runs there and may
        // touch views; the worker thread in onLogin only sends messages to it.
        Handler mHand = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A message whose obj is null keeps the earlier payload in mess, and sure still
                // runs on that earlier payload.
                if (msg.what == WHAT_GET_CONFIG) {
                    if (msg.obj != null) {
                        mess = (JSONObject) msg.obj;
                    }
                    myaplinner.sure(msg.toString());
                }
                super.handleMessage(msg);
            }
        };

        // 设置socket
        onLogin = new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                final JSONObject s = (JSONObject) objects[0];
                if ("".equals(s) || s == null) {
                    return;
                } else {
                    // Each event gets its own thread, which builds one message and sends it to
                    // mHand. The 5000 ms sleep comes after the send, so it does not delay
                    // delivery.
                    new Thread(){
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = WHAT_GET_CONFIG;
                                // A JSONObject's text starts with the opening brace, so indexOf >
                                // 0 holds whenever the word appears anywhere in the text.
                                if (s.toString().indexOf("systemmsg") > 0) {
                                    msg.obj = s;
                                } else if (s.toString().indexOf("cancelsystemmsg") > 0) {
                                    // 取消消息不更新 mess
                                } else {
                                    // Another push is attached only while no system notice is
                                    // active; otherwise the message goes out with a null obj.
                                    if (mTuiSongMessStatus.equals("0")) {
                                        msg.obj = s;
                                    }
                                }
                                mHand.sendMessage(msg);
                                sleep(5000);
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
     * Saves the chosen language on the server for a logged-in user, then reloads. languageId is
     * inserted into the hand-built JSON without quotes, so it must already be valid JSON text such
     * as a number or an object; a bare word would make the body invalid. On code 10000
     * downloadTitleData reloads the screen; any other code toasts the server message.
     */
    private void sendDataToSave(String languageId) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"conten\":" + languageId + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is encrypted by AesEncryptionUtil with the two fixed string arguments,
        // and the result is the only form field sent. The other requests in this class are packed
        // the same way.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(TiKuActivity.this, RetrofitClientUrlNew.createApi().SaveData(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // Only 10000 reloads. The reload is wrapped so that an exception thrown while
                // building the request is printed instead of escaping the callback.
                if (response.getCode().equals("10000")) {
                    try {
                        downloadTitleData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(TiKuActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(TiKuActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * connect() starts the handshake and returns before it completes, so the first connected()
     * check usually fails and isConnected falls back to polling.
     */
    private void socketConn() {
        mSocket.connect();
        isConnected();
    }

    private Emitter.Listener onLogin;

    /**
     * Polls once per second until the socket reports connected, then registers onLogin for initmsg
     * and pushmsg and drops the poll handler. Each failed check creates a new Handler and
     * schedules the next check 1000 ms later. Calling this again after a success would register
     * onLogin a second time and deliver each push twice.
     */
    private void isConnected() {
        if (mSocket.connected()) {

            mSocket.on("initmsg", onLogin);
            mSocket.on("pushmsg", onLogin);
            LogUtil.e("socket", "sock连接成功");
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } else {
            LogUtil.e("socket", "sock连接失败重新连接");
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == WHAT_GET_CONFIG) {
                        isConnected();
                    }
                }
            };
            mHandler.sendEmptyMessageDelayed(WHAT_GET_CONFIG, 1000);
        }
    }

    /**
     * Undoes onCreate's setup: the EventBus registration, the bound views, any pending connection
     * poll, the two socket listeners and finally the socket itself. Removing the poll callbacks
     * stops isConnected from rescheduling itself after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.bind(this).unbind();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mSocket.off("initmsg", onLogin);
        mSocket.off("pushmsg", onLogin);
        mSocket.disconnect();
        mSocket.close();


    }

    /**
     * EventBus delivers String events here, on the posting thread by default. Only "loginSuccess"
     * reloads the title data, so content tied to the token refreshes after login; the word counts
     * are not reloaded.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("loginSuccess".equals(event)) {
            downloadTitleData();
        }
    }

    /**
     * 重新计算ListView的高度，解决ScrollView和ListView两个View都有滚动的效果，在嵌套使用时起冲突的问题
     *
     * @param listView
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listViewItem = listAdapter.getView(i, null, listView); // 计算子项View 的宽高
            listViewItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (200 == requestCode) {
            try {
                downloadTitleData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Guard for actions that need a language: it returns false and toasts while langid is null.
     * The empty string passes, so an empty id still reaches the next screen.
     */
    private boolean onClickType() {
        if (langid == null) {
            MessageHandler.showToast(this, "请先选择题库类型");
            return false;
        }
        return true;
    }

    /**
     * Loads the word-study summary, called only from onCreate. A logged-in user gets the server
     * counts through setDataView, requested with an empty book_id. A guest, or a failed request,
     * sees the fixed defaults of 10 new and 0 review. The failure branch checks tv_new_word for
     * null because the reply can arrive after the views are unbound.
     */
    private void getWordData() {
        if (User.isLogin(TiKuActivity.this)) {
            Map<String, String> map = new HashMap<>();
            BaseRequestBean requestBean = new BaseRequestBean();
            try {
                requestBean.signcode = RendaVanApplication.mSignCode.signcode();
                requestBean.key = User.getAppKey(this);
                requestBean.token = User.getToken(this);
                requestBean.book_id = "";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A default Gson instance leaves null fields out, so only the non-null fields of the
            // bean end up in the body.
            String json = new Gson().toJson(requestBean);
            LogUtil.e("wwwwwww00", "wid:" + json);
            String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encode_mcaesdata);
            RetrofitClient.request(TiKuActivity.this, RetrofitClient.createApi().getReciteWordsIndex(map), new IResponseListener<WordHomeBean>() {
                @Override
                public void onSuccess(WordHomeBean response) {
                    setDataView(response);
                }

                @Override
                public void onFail(OkHttpException failuer) {
                    if (tv_new_word != null) {
                        tv_new_word.setText("10");
                        tv_review_word.setText("0");
                    }
                }
            });

        } else {
            tv_wait_new.setText("待新学");
            tv_wait_review.setText("待复习");
            tv_new_word.setText("10");
            tv_review_word.setText("0");
            tv_start_word.setText("开始背单词");
        }
    }

    /**
     * Picks labels and numbers from the summary. With code 10000 and finish "0" it shows the
     * pending new and review counts and the start label. With any other finish value, null
     * included, it shows the counts already done and the review label. Example: finish "1",
     * day_study_new_count "15" and day_review_count "30" show 15 and 30 under the done labels. Any
     * other code falls back to 10 and 0.
     */
    private void setDataView(WordHomeBean response) {
        if ("10000".equals(response.code)) {
            if (tv_new_word != null) {
                if ("0".equals(response.data.finish)) {
                    // 未完成
                    tv_wait_new.setText("待新学");
                    tv_wait_review.setText("待复习");
                    tv_new_word.setText(response.data.day_wait_study_new_count);
                    tv_review_word.setText(response.data.day_wait_review_count);
                    tv_start_word.setText("开始背单词");
                } else {
                    // 完成
                    tv_wait_new.setText("已新学");
                    tv_wait_review.setText("已复习");
                    tv_new_word.setText(response.data.day_study_new_count);
                    tv_review_word.setText(response.data.day_review_count);
                    tv_start_word.setText("回顾");
                }
            }
        } else {
            if (tv_new_word != null) {
                tv_new_word.setText("10");
                tv_review_word.setText("0");
            }
        }
    }

    /**
     * Opens a word book after a server check, and a data code of "1" opens it directly. Otherwise
     * the banner's word parameters decide. Type 2 opens it when buy is 1 and otherwise offers
     * DuiHuanBookDialog with goldnum. Type 3 opens it when buy is 1 and otherwise shows
     * KaiTongHuiYuanDialog. Type 4 does nothing, and any other type opens it only when buy is 1.
     * Each opening path sends a guest to PhoneLoginActivity instead.
     */
    private void checkworkbook(final String wid, final int type, final int buy, final String goldnum) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(TiKuActivity.this, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean response) {
                if ("10000".equals(response.getCode())) {
                    if ("1".equals(response.getData().getCode())) {
                        if (User.isLogin(TiKuActivity.this)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                        }
                    } else {
                        // Example: type 2, buy 0 and goldnum "50" show the exchange dialog with 50
                        // and wid. The book opens only when the user confirms; cancelling just
                        // dismisses the dialog.
                        if (type == 2) {
                            if (buy != 1) {
                                final DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(TiKuActivity.this, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, wid);
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(TiKuActivity.this)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            } else {
                                if (User.isLogin(TiKuActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        } else if (type == 3) {
                            if (buy == 1) {
                                if (User.isLogin(TiKuActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                }
                            } else {
                                // Example: type 3 with buy 0 never opens the book here; the
                                // membership dialog receives wid instead.
                                final KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(TiKuActivity.this, R.style.DialogTheme);
                                dialog.setdata(wid);
                                dialog.show();
                            }
                        } else if (type == 4) {
                            // type 4 不做处理
                        } else {
                            // Any type other than 2, 3 and 4 opens the book only when buy is 1;
                            // with another buy value the tap ends silently.
                            if (buy == 1) {
                                if (User.isLogin(TiKuActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    // The server's message is shown only when its code is not 10000; a transport
                    // failure shows the fixed toast below instead.
                    ToastUtil.show(TiKuActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(TiKuActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the banner for one subject id and rebuilds ConvenientBanner. A non-empty list shows
     * the container and sizes it from the first item. Two or more items get manual paging, dot
     * indicators and a 3000 ms auto-turn; a single item gets no paging, hidden dots and turning
     * stopped. An empty list hides the container, another code toasts the message, and a failure
     * leaves the banner as it was.
     */
    private void qbankAdvertisement(String ptype) {
        Map<String, String> map = new HashMap<>();
        try {
            // Overwrites the shared requestBean on every call; device is always "1", and subjectid
            // carries ptype.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.device = "1";
            requestBean.subjectid = ptype;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(requestBean);
        LogUtil.e("参数", json);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().qbankAdvertisement(map), new IResponseListener<GettibannnerBean>() {
            @Override
            public void onSuccess(GettibannnerBean response) {
                final List<String> strings = new ArrayList<>();
                getstatementpromptInfoBean = response;
                if ("10000".equals(getstatementpromptInfoBean.getCode())) {
                    if (getstatementpromptInfoBean.getData().size() > 0) {
                        for (int i = 0; i < getstatementpromptInfoBean.getData().size(); i++) {
                            strings.add(getstatementpromptInfoBean.getData().get(i).getAdv_link());
                        }
                        if (ll_banner != null) {
                            ll_banner.setVisibility(View.VISIBLE);
                        }
                        // Example: a first item of 690 by 260 gives every page a 690 by 260 pixel
                        // frame, whatever size the other images have.
                        bannerWidth = getstatementpromptInfoBean.getData().get(0).getAdfirstimgwidth();
                        bannerHeight = getstatementpromptInfoBean.getData().get(0).getAdfirstimgheight();
                        if (convenientBanner != null) {
                            // New RelativeLayout.LayoutParams replace any earlier size each time
                            // the banner reloads.
                            convenientBanner.setLayoutParams(new RelativeLayout.LayoutParams(bannerWidth, bannerHeight));
                            if (getstatementpromptInfoBean.getData().size() > 1) {
                                convenientBanner.setManualPageable(true);
                                //设置图片集合
                                convenientBanner.setPages(
                                        new CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, getstatementpromptInfoBean.getData())
                                        //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                                        .setPointViewVisible(true).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                                        //设置指示器的方向
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setOnItemClickListener(new OnItemClickListener() {
                                            // Every tap first reports the item id through
                                            // qbankAdvertisementClick, which does not wait, then
                                            // branches on the item type. Types 1, 2, 3, 45 and 46
                                            // open MainActivity at tabs 0, 2, 1, 4 and 1. Types
                                            // 10, 21, 22, 34, 35, 36 and 44 need login and
                                            // otherwise open PhoneLoginActivity. Unlisted types
                                            // such as 6, 23, 24, 38 and 40 do nothing beyond the
                                            // report. The single-image listener further down
                                            // repeats this switch and must be kept in step with
                                            // it.
                                            @Override
                                            public void onItemClick(int position) {
                                                qbankAdvertisementClick(getstatementpromptInfoBean.getData().get(position).getId());
                                                Bundle bundle = new Bundle();
                                                switch (getstatementpromptInfoBean.getData().get(position).getType()) {
                                                    case 1:
                                                        bundle.putInt("tabPostion", 0);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 2:
                                                        bundle.putInt("tabPostion", 2);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 3:
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 4:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        // For type 4 the id goes into the bundle first.
                                                        // assigntype 1 to 4 open their screens with it, 6
                                                        // opens HomeVipActivity without it, and any other
                                                        // value opens nothing.
                                                        switch (getstatementpromptInfoBean.getData().get(position).getAssigntype()) {
                                                            case 1:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeNewActivity.class, bundle);
                                                                break;
                                                            case 2:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomePunchCardActivity.class, bundle);
                                                                break;
                                                            case 3:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeLuboClassActivity.class, bundle);
                                                                break;
                                                            case 4:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeQianggouClassActivity.class, bundle);
                                                                break;
                                                            case 6:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeVipActivity.class);
                                                                break;
                                                        }
                                                        break;
                                                    case 5:
                                                        // For type 5 the contenttype picks the screen. 8 and
                                                        // 15 open FmZhuanjiMoreActivity with type "0", and 9
                                                        // opens FmZhuboMoreActivity. 10 and 16 open
                                                        // FmYinpinMoreActivity with type "0", and every
                                                        // other value opens RecycleViewNewActivity with the
                                                        // id.
                                                        switch (getstatementpromptInfoBean.getData().get(position).getContenttype()) {
                                                            case 8:
                                                            case 15:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, FmZhuanjiMoreActivity.class, bundle);
                                                                break;
                                                            case 9:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, FmZhuboMoreActivity.class, bundle);
                                                                break;
                                                            case 10:
                                                            case 16:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, FmYinpinMoreActivity.class, bundle);
                                                                break;
                                                            default:
                                                                bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, RecycleViewNewActivity.class, bundle);
                                                                break;
                                                        }
                                                        break;
                                                    case 7:
                                                        bundle.putInt("from", 1);
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                                                        break;
                                                    case 8:
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, JingPinKeChengActivity.class, bundle);
                                                        break;
                                                    case 9:
                                                        // checkliveroom runs only when
                                                        // ToastUtil.isFastClickOne() returns false, so a tap
                                                        // that it flags sends no room check.
                                                        if (!ToastUtil.isFastClickOne()) {
                                                            checkliveroom(getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        }
                                                        break;
                                                    case 10:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("type", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                            bundle.putString("jumptype", "0");
                                                            bundle.putString("showstatus", "0");
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, VIPPayMeneyActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 11:
                                                        bundle.putString("name", "资料包");
                                                        bundle.putString("did", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("image", "");
                                                        bundle.putString("package", "0");
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, PackegListActivity.class, bundle);
                                                        break;
                                                    case 12:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, FmZhuanJiActivity.class, bundle);
                                                        break;
                                                    case 13:
                                                        bundle.putString("zhuboid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, FMZhuBoActivity.class, bundle);
                                                        break;
                                                    case 14:
                                                        bundle.putString(MoreBlockListActivity.ID_KEY, getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("titleshoworhide", "1");
                                                        bundle.putString("status", "-1");
                                                        bundle.putString("code", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MoreBlockListActivity.class, bundle);
                                                        break;
                                                    case 15:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, FMActivity.class, bundle);
                                                        break;
                                                    case 16:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        // Opens another instance of this activity for a
                                                        // different language id. That instance has no "from"
                                                        // extra, so its back button calls isFinish.
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, TiKuActivity.class, bundle);
                                                        break;
                                                    case 17:
                                                    case 37:
                                                        bundle.putString("type", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("lantype", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, NewPackegActivity.class, bundle);
                                                        break;
                                                    case 18:
                                                        bundle.putString("languageId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, WordAddBookActivity.class, bundle);
                                                        break;
                                                    case 19:
                                                        bundle.putString("title", "咨询助教");
                                                        bundle.putString("URL", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, WebContentActivity.class, bundle);
                                                        break;
                                                    case 20:
                                                        bundle.putString("kid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putInt("isdo", 0);
                                                        bundle.putInt("tag", 1);
                                                        // The paper id is also stored in the static
                                                        // RendaVanApplication.shuatitimuid before launch.
                                                        // SpUtil.isFirstPage() then picks PaperFirstActivity
                                                        // or PaperActivity, with the same bundle either way.
                                                        RendaVanApplication.shuatitimuid = getstatementpromptInfoBean.getData().get(position).getParam().getParamid();
                                                        if (SpUtil.isFirstPage()) {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PaperFirstActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PaperActivity.class, bundle);
                                                        }
                                                        break;
                                                    case 21:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            // Passes the item's wordparam type, buy and goldnum
                                                            // to checkworkbook, whose branches use them only
                                                            // after the server check returns.
                                                            checkworkbook(getstatementpromptInfoBean.getData().get(position).getParam().getParamid(), getstatementpromptInfoBean.getData().get(position).getWordparam().getType(), getstatementpromptInfoBean.getData().get(position).getWordparam().getBuy(), getstatementpromptInfoBean.getData().get(position).getWordparam().getGoldnum());
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 22:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, HomeVipActivity.class);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 25:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequArticleDetialActivity.class, bundle);
                                                        break;
                                                    case 26:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("tagId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequHuatiDetialActivity.class, bundle);
                                                        break;
                                                    case 27:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequZhuanlanDetialActivity.class, bundle);
                                                        break;
                                                    case 28:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequTuijianActivity.class, bundle);
                                                        break;
                                                    case 29:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequJinxuanActivity.class, bundle);
                                                        break;
                                                    case 30:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequHuatiActivity.class, bundle);
                                                        break;
                                                    case 31:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequZhuanlanActivity.class, bundle);
                                                        break;
                                                    case 32:
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, GetTeachActivity.class);
                                                        break;
                                                    case 33:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, RecycleViewNewActivity.class, bundle);
                                                        break;
                                                    case 34:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getPunchclassparam().getUrl());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 35:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getPractice_param().getLink());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 36:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 39:
                                                        bundle.putInt("type_view", 1);
                                                        bundle.putString("word_id", getstatementpromptInfoBean.getData().get(position).getSentenceparam());
                                                        bundle.putString("Sentence_skip_id", "");
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, HomeOneDayDrillActivity.class, bundle);
                                                        break;
                                                    case 41:
                                                        //系统课
                                                        checkSystemCourseOrderBuy(getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        break;
                                                    case 42:
                                                        // Opens the release build of a mini-program through
                                                        // the IWXAPI from WXAPIFactory, using the fixed app
                                                        // id and user name strings and an empty path.
                                                        IWXAPI api = WXAPIFactory.createWXAPI(TiKuActivity.this, "YOUR_WX_APP_ID");
                                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
                                                        req.path = "";
                                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                                                        api.sendReq(req);
                                                        break;
                                                    case 43:
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MyInviteActivity.class);
                                                        break;
                                                    case 44:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getPostgraduate_param().getLink());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 45:
                                                        bundle.putInt("tabPostion", 4);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 46:
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                }
                                            }
                                        });
                            } else {
                                // Single image: manual paging is off, and the auto-turn started in
                                // the chain is stopped right after, so the lone page stays still.
                                convenientBanner.setManualPageable(false);
                                //设置图片集合
                                convenientBanner.setPages(
                                        new CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, getstatementpromptInfoBean.getData())
                                        //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                                        .setPointViewVisible(false).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                                        //设置指示器的方向
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // Same dispatch as the multi-page listener above,
                                                // including the click report before navigation.
                                                qbankAdvertisementClick(getstatementpromptInfoBean.getData().get(position).getId());
                                                Bundle bundle = new Bundle();
                                                switch (getstatementpromptInfoBean.getData().get(position).getType()) {
                                                    case 1:
                                                        bundle.putInt("tabPostion", 0);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 2:
                                                        bundle.putInt("tabPostion", 2);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 3:
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 4:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        switch (getstatementpromptInfoBean.getData().get(position).getAssigntype()) {
                                                            case 1:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeNewActivity.class, bundle);
                                                                break;
                                                            case 2:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomePunchCardActivity.class, bundle);
                                                                break;
                                                            case 3:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeLuboClassActivity.class, bundle);
                                                                break;
                                                            case 4:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeQianggouClassActivity.class, bundle);
                                                                break;
                                                            case 6:
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, HomeVipActivity.class);
                                                                break;
                                                        }
                                                        break;
                                                    case 5:
                                                        switch (getstatementpromptInfoBean.getData().get(position).getContenttype()) {
                                                            case 8:
                                                            case 15:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, FmZhuanjiMoreActivity.class, bundle);
                                                                break;
                                                            case 9:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, FmZhuboMoreActivity.class, bundle);
                                                                break;
                                                            case 10:
                                                            case 16:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, FmYinpinMoreActivity.class, bundle);
                                                                break;
                                                            default:
                                                                bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(TiKuActivity.this, RecycleViewNewActivity.class, bundle);
                                                                break;
                                                        }
                                                        break;
                                                    case 7:
                                                        bundle.putInt("from", 1);
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                                                        break;
                                                    case 8:
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, JingPinKeChengActivity.class, bundle);
                                                        break;
                                                    case 9:
                                                        if (!ToastUtil.isFastClickOne()) {
                                                            checkliveroom(getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        }
                                                        break;
                                                    case 10:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("type", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                            bundle.putString("jumptype", "0");
                                                            bundle.putString("showstatus", "0");
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, VIPPayMeneyActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 11:
                                                        bundle.putString("name", "资料包");
                                                        bundle.putString("did", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("image", "");
                                                        bundle.putString("package", "0");
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, PackegListActivity.class, bundle);
                                                        break;
                                                    case 12:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, FmZhuanJiActivity.class, bundle);
                                                        break;
                                                    case 13:
                                                        bundle.putString("zhuboid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, FMZhuBoActivity.class, bundle);
                                                        break;
                                                    case 14:
                                                        bundle.putString(MoreBlockListActivity.ID_KEY, getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("titleshoworhide", "1");
                                                        bundle.putString("status", "-1");
                                                        bundle.putString("code", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MoreBlockListActivity.class, bundle);
                                                        break;
                                                    case 15:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, FMActivity.class, bundle);
                                                        break;
                                                    case 16:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, TiKuActivity.class, bundle);
                                                        break;
                                                    case 17:
                                                    case 37:
                                                        bundle.putString("type", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("lantype", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, NewPackegActivity.class, bundle);
                                                        break;
                                                    case 18:
                                                        bundle.putString("languageId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, WordAddBookActivity.class, bundle);
                                                        break;
                                                    case 19:
                                                        bundle.putString("title", "咨询助教");
                                                        bundle.putString("URL", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, WebContentActivity.class, bundle);
                                                        break;
                                                    case 20:
                                                        bundle.putString("kid", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putInt("isdo", 0);
                                                        bundle.putInt("tag", 1);
                                                        RendaVanApplication.shuatitimuid = getstatementpromptInfoBean.getData().get(position).getParam().getParamid();
                                                        if (SpUtil.isFirstPage()) {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PaperFirstActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PaperActivity.class, bundle);
                                                        }
                                                        break;
                                                    case 21:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            checkworkbook(getstatementpromptInfoBean.getData().get(position).getParam().getParamid(), getstatementpromptInfoBean.getData().get(position).getWordparam().getType(), getstatementpromptInfoBean.getData().get(position).getWordparam().getBuy(), getstatementpromptInfoBean.getData().get(position).getWordparam().getGoldnum());
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 22:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, HomeVipActivity.class);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 25:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequArticleDetialActivity.class, bundle);
                                                        break;
                                                    case 26:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        bundle.putString("tagId", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequHuatiDetialActivity.class, bundle);
                                                        break;
                                                    case 27:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequZhuanlanDetialActivity.class, bundle);
                                                        break;
                                                    case 28:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequTuijianActivity.class, bundle);
                                                        break;
                                                    case 29:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequJinxuanActivity.class, bundle);
                                                        break;
                                                    case 30:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequHuatiActivity.class, bundle);
                                                        break;
                                                    case 31:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, ShequZhuanlanActivity.class, bundle);
                                                        break;
                                                    case 32:
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, GetTeachActivity.class);
                                                        break;
                                                    case 33:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, RecycleViewNewActivity.class, bundle);
                                                        break;
                                                    case 34:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getPunchclassparam().getUrl());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 35:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getPractice_param().getLink());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 36:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 39:
                                                        bundle.putInt("type_view", 1);
                                                        bundle.putString("word_id", getstatementpromptInfoBean.getData().get(position).getSentenceparam());
                                                        bundle.putString("Sentence_skip_id", "");
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, HomeOneDayDrillActivity.class, bundle);
                                                        break;
                                                    // Unlike the multi-page listener, this case sends a
                                                    // guest to PhoneLoginActivity before the course
                                                    // check.
                                                    case 41:
                                                        //系统课
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            checkSystemCourseOrderBuy(getstatementpromptInfoBean.getData().get(position).getParam().getParamid());
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }

                                                        break;
                                                    case 42:
                                                        IWXAPI api = WXAPIFactory.createWXAPI(TiKuActivity.this, "YOUR_WX_APP_ID");
                                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
                                                        req.path = "";
                                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                                                        api.sendReq(req);
                                                        break;
                                                    case 43:
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MyInviteActivity.class);
                                                        break;
                                                    case 44:
                                                        if (User.isLogin(TiKuActivity.this)) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(position).getPostgraduate_param().getLink());
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 45:
                                                        bundle.putInt("tabPostion", 4);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                    case 46:
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(TiKuActivity.this, MainActivity.class, bundle);
                                                        break;
                                                }
                                            }
                                        });
                                // Stops the turning that startTurning(3000) began in the chain,
                                // because a single page has nothing to turn to.
                                convenientBanner.stopTurning();
                            }


                        }

                    } else {
                        // The container stays hidden until a later load returns items, which makes
                        // it visible again.
                        ll_banner.setVisibility(View.GONE);
                    }
                } else {
                    // Another code toasts the server message and leaves the current pages and
                    // their click targets unchanged.
                    ToastUtil.show(TiKuActivity.this, getstatementpromptInfoBean.getMsg());
                }
            }


            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Parses the title response and rebuilds the screen from it. On code 10000 it requests the
     * banner, sets the titles and builds a fresh grid and adapter. It also fills the paper list
     * and stores the language id and name in SpUtil. Codes 10016 to 10019 show LogoutTiShiDialog
     * with the server message instead. Any exception, such as a null field or a null code, is
     * caught and printed, which can leave the screen partly updated.
     */
    private void getJsonData(String languagedata) {
        try {
            // Stored before parsing, so sort 6 later receives the exact body text that was loaded.
            langmess = languagedata;
            Gson gson = new Gson();
            newbacklanguageBean = gson.fromJson(languagedata, NewbacklanguageBean.class);
            if (newbacklanguageBean.getCode().equals("10000")) {
                // The banner request is chained from here, so every successful title load also
                // refreshes the banner for the response's subject id.
                qbankAdvertisement(newbacklanguageBean.getData().getLanguage().getSubjectid());
                titleTitleText.setText(newbacklanguageBean.getData().getLanguage().getName());
                // 设置recycleview
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(this, 4) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    gridLayoutManager.setScrollEnabled(false);
                } else {
                    gridLayoutManager = new MyGridLayoutManager(this, 3) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    gridLayoutManager.setScrollEnabled(false);
                }
                recyclerViewType.setLayoutManager(gridLayoutManager);
                // A new adapter and click listener replace the previous ones on every successful
                // load.
                tikuTypeAdapter = new TikuTypeAdapter(TiKuActivity.this);
                recyclerViewType.setAdapter(tikuTypeAdapter);
                tikuTypeAdapter.setNewData(newbacklanguageBean.getData().getIndexicon());
                tikuTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item's sort value picks the action. 1 opens NewPackegActivity with
                        // lantype and tid, 2 MyFileGridActivity, 3 the VIP payment screen, 4
                        // collections, 5 the error bank, and 6
                        // ClassificationQusetionGridV2Activity with langmess. Sorts 1, 3 and 6
                        // first need a language from onClickType, and any other sort does nothing.
                        // lantype comes from SpUtil, which this same load sets further down before
                        // any tap can arrive.
                        switch (((NewbacklanguageBean.DataBean.IndexiconBean) adapter.getItem(position)).getSort()) {
                            case 1:
                                if (!onClickType()) {
                                    return;
                                }
                                Bundle bd2 = new Bundle();
                                bd2.putString("lantype", SpUtil.getLanguageId());
                                bd2.putString("tid", langid);
                                PassagewayHandler.jumpActivity(TiKuActivity.this, NewPackegActivity.class, bd2);
                                break;
                            case 2:
                                // Cases 2 and 5 check with isLoginAndShowMessage and stay on this
                                // screen when it returns false. The grid's other login checks open
                                // PhoneLoginActivity instead.
                                if (User.isLoginAndShowMessage(TiKuActivity.this)) {
                                    Bundle bd3 = new Bundle();
                                    bd3.putString("tid", langid);
                                    bd3.putString("lantype", SpUtil.getLanguageId());
                                    // Started with an explicit Intent rather than
                                    // PassagewayHandler, carrying tid and lantype as extras.
                                    Intent intent = new Intent(TiKuActivity.this, MyFileGridActivity.class);
                                    intent.putExtras(bd3);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if (!onClickType()) {
                                    return;
                                }
                                if (User.isLogin(TiKuActivity.this)) {
                                    Bundle bd4 = new Bundle();
                                    bd4.putString("type", SpUtil.getLanguageId());
                                    bd4.putString("jumptype", "0");
                                    bd4.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, VIPPayMeneyActivity.class, bd4);
                                } else {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 4:
                                if (User.isLogin(TiKuActivity.this)) {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, MyCollectActivity.class);
                                } else {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 5:
                                if (User.isLoginAndShowMessage(TiKuActivity.this)) {
                                    PassagewayHandler.jumpActivity(TiKuActivity.this, PaperForErrorBankActivity.class);
                                }
                                break;
                            case 6:
                                if (!onClickType()) {
                                    return;
                                }
                                Bundle bd5 = new Bundle();
                                bd5.putString("list", langmess);
                                bd5.putString("lanid", SpUtil.getLanguageId());
                                bd5.putString("jumptype", "0");
                                PassagewayHandler.jumpActivity(TiKuActivity.this, ClassificationQusetionGridV2Activity.class, bd5);
                                break;
                        }
                    }
                });
                // mDataList is replaced before the listeners below are set, so group positions
                // refer to this response's groups.
                mDataList = newbacklanguageBean.getData().getLanguage().getList();
                newOldPaperAdapter = new NewOldPaperAdapter(TiKuActivity.this, newbacklanguageBean.getData().getLanguage().getList());
                yuzhonglistview.setGroupIndicator(null);
                yuzhonglistview.setAdapter(newOldPaperAdapter);
                // Measured right after setAdapter, while every group is still collapsed, so the
                // list starts at the full height of its group rows.
                setListViewHeight(yuzhonglistview);
                // 设置默认显示
                langid = newbacklanguageBean.getData().getLanguage().getId();

                // The server's language wins: its id replaces langid, and its id and name are
                // saved in SpUtil, even if a different lid was requested.
                choosename.setText(newbacklanguageBean.getData().getLanguage().getName());
                SpUtil.setLanguageId(newbacklanguageBean.getData().getLanguage().getId());
                SpUtil.setLanguageShequName(newbacklanguageBean.getData().getLanguage().getName());
            } else if (newbacklanguageBean.getCode().equals("10016") || newbacklanguageBean.getCode().equals("10017") || newbacklanguageBean.getCode().equals("10018") || newbacklanguageBean.getCode().equals("10019")) {
                // Touching outside the dialog does not dismiss it; what follows is up to
                // LogoutTiShiDialog.
                LogoutTiShiDialog dialog = new LogoutTiShiDialog(this, R.style.DialogTheme, newbacklanguageBean.getMsg());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            // These listeners are set after the code check. Even when the code is not 10000 they
            // are installed, and then read the earlier mDataList. For a group with children, the
            // group is marked expanded and the height recomputed. A childless group opens
            // PaperGridActivity instead, with a PaperTitle built from its JSON and its id as ptype
            // and ctype. The view still toggles a childless group, so its first tap expands it and
            // its second collapses it. Each of those taps opens the paper grid.
            yuzhonglistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    if (mDataList.get(groupPosition).getList().size() > 0) {
                        mDataList.get(groupPosition).setStatus(true);
                        setListViewHeight(yuzhonglistview);
                    } else {
                        Bundle bundle = new Bundle();
                        // The group is turned into JSON with Gson and then into a JSONObject,
                        // which is the form PaperTitle's constructor takes.
                        JSONObject object = JsonHandle.getJSON(new Gson().toJson(mDataList.get(groupPosition)));
                        bundle.putSerializable(TYPE_OBJ_KEY, new PaperTitle(object));
                        bundle.putString("ptype", mDataList.get(groupPosition).getId());
                        bundle.putString("ctype", mDataList.get(groupPosition).getId());
                        PassagewayHandler.jumpActivity(TiKuActivity.this, PaperGridActivity.class, bundle);
                    }

                }
            });
            // Collapse mirrors expand, but it also notifies newOldPaperAdapter of the status
            // change before the height is recomputed.
            yuzhonglistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    if (mDataList.get(groupPosition).getList().size() > 0) {
                        mDataList.get(groupPosition).setStatus(false);
                        newOldPaperAdapter.notifyDataSetChanged();
                        setListViewHeight(yuzhonglistview);
                    } else {
                        Bundle bundle = new Bundle();
                        JSONObject object = JsonHandle.getJSON(new Gson().toJson(mDataList.get(groupPosition)));
                        bundle.putSerializable(TYPE_OBJ_KEY, new PaperTitle(object));
                        bundle.putString("ptype", mDataList.get(groupPosition).getId());
                        bundle.putString("ctype", mDataList.get(groupPosition).getId());
                        PassagewayHandler.jumpActivity(TiKuActivity.this, PaperGridActivity.class, bundle);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the data for langid and hands it to getJsonData. It is called from onCreate,
     * pull-to-refresh, the loginSuccess event, result code 200 and both paths of a language
     * choice. Both callbacks stop the refresh header, with a null guard because the reply can
     * arrive after the views are unbound. A failure toasts the error text and leaves the screen as
     * it was.
     */
    public void downloadTitleData() {
        HashMap<String, String> map = new HashMap<>();
        String res = null;
        try {
            res = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"lid\":\"" + langid + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(res, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(TiKuActivity.this, RetrofitClientUrlNew.createApi().getBackLanguage(map), new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean response) {
                        if (null != xRefreshView) {
                            xRefreshView.stopRefresh();
                        }
                        // The typed BaseSupBean is serialised back to JSON, so getJsonData can
                        // parse it as NewbacklanguageBean and keep the text in langmess.
                        String json = new Gson().toJson(response);
                        LogUtil.e("3===================");
                        getJsonData(json);
                    }


                    @Override
                    public void onFail(OkHttpException failuer) {
                        if (null != xRefreshView) {
                            xRefreshView.stopRefresh();
                        }
                        ToastUtil.showCenterShort(TiKuActivity.this, failuer.getEmsg());
                    }
                }
        );
    }

    /**
     * Shown from tv_start_word when SpUtil.isNewWord() is false. Confirming routes the same way as
     * that button: a guest goes to login. Otherwise SpUtil.isNewOldWord() picks BeiDanCiActivity
     * without extras, or WordHomeActivity with an empty wid.
     */
    private void setNewWord() {
        final DialogWordOver over = new DialogWordOver(this, "进入新版背单词", "如需恢复旧版背单词功能和数据请前往【我的】进入【设置】页开启【旧版背单词】即可");
        over.setStyle(R.style.ActionSheetDialogStyle);
        over.setShoreListener(new DialogWordOver.setShoreListener() {
            @Override
            public void setShoreActivity() {
                if (User.isLogin(TiKuActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wid", "");
                    if (SpUtil.isNewOldWord()) {
                        PassagewayHandler.jumpActivity(TiKuActivity.this, BeiDanCiActivity.class);
                    } else {
                        PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                    }
                } else {
                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        over.show();
    }

    @OnClick({R.id.tvBiji, R.id.tv_Biji, R.id.tv_data_gram, R.id.tv_tiku_collect, R.id.tv_start_word, R.id.title_backIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // 题库的返回，这里取一下来源
                if (from == 1) {
                    Intent intentMain = new Intent(this, MainActivity.class);
                    intentMain.putExtra("tabPostion", 0);
                    startActivity(intentMain);
                    onFinishActivity();
                } else {
                    isFinish();
                }
                break;
            case R.id.choosename:
            case R.id.chooselange:
                // Language choice: the dialog returns data, name and languageid. langid and SpUtil
                // are updated at once. A logged-in user's choice is saved on the server first
                // through sendDataToSave, which reloads on success; a guest's choice reloads
                // directly. Either way choosename shows the new name before the reload finishes.
                final ChooseLangDialog mdialog = new ChooseLangDialog(this, R.style.DialogTheme);
                mdialog.show();
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.setAPPChoosePayWayListener(new ChooseLangDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure(String data, String name, String languageid) {
                        mdialog.dismiss();
                        langid = languageid;
                        SpUtil.setLanguageId(languageid);
                        SpUtil.setLanguageShequName(name);
                        if (User.isLogin(TiKuActivity.this)) {
                            // data, not languageid, goes to the server, and it is inserted there
                            // without quotes.
                            sendDataToSave(data);
                            choosename.setText(name);
                        } else {
                            downloadTitleData();
                            choosename.setText(name);
                        }
                        // The choice is also stored in AppsLocalConfig as languageid, a comma and
                        // name; for example id "3" and name "X" give "3,X".
                        AppsLocalConfig.saveConfig(TiKuActivity.this, "TIKUYUZHONGCODE", "TIKUYUZHONGCODE", languageid + "," + name, 5, true);
                    }

                    @Override
                    public void quexiao() {
                        mdialog.dismiss();
                    }
                });
                break;
            // A guest goes to login. A logged-in user goes straight to a word screen when
            // SpUtil.isNewWord() is true, and sees the setNewWord dialog first otherwise.
            case R.id.tv_start_word:
                if (User.isLogin(TiKuActivity.this)) {
                    // 判断是否体验过
                    if (SpUtil.isNewWord()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wid", "");
                        if (SpUtil.isNewOldWord()) {
                            PassagewayHandler.jumpActivity(TiKuActivity.this, BeiDanCiActivity.class);
                        } else {
                            PassagewayHandler.jumpActivity(TiKuActivity.this, WordHomeActivity.class, bundle);
                        }
                    } else {
                        // 去体验
                        setNewWord();
                    }
                } else {
                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                }
                break;
            case R.id.tvBiji:
            case R.id.tv_Biji:
                if (User.isLogin(TiKuActivity.this)) {
                    PassagewayHandler.jumpActivity(this, TikuBijiActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                }
                break;
            case R.id.tv_tiku_collect:
                if (User.isLogin(TiKuActivity.this)) {
                    PassagewayHandler.jumpActivity(TiKuActivity.this, MyCollectActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(TiKuActivity.this, PhoneLoginActivity.class);
                }
                break;

            // Needs a language, like grid sort 1, but sends only lantype and no tid.
            case R.id.tv_data_gram:
                if (!onClickType()) {
                    return;
                }
                Bundle bd2 = new Bundle();
                bd2.putString("lantype", SpUtil.getLanguageId());
                PassagewayHandler.jumpActivity(TiKuActivity.this, NewPackegActivity.class, bd2);
                break;
        }
    }

    /**
     * Page holder for ConvenientBanner. Each holder makes one ImageView that stretches to fill the
     * page with FIT_XY. UpdateUI loads the item's adv_link into that view through GlideUtil,
     * passing icon_defult_baner as the default image.
     */
    public class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<GettibannnerBean.DataBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GettibannnerBean.DataBean data) {
            GlideUtil.showRectCrop(data.getAdv_link(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Callback pair implemented by myaplinner: sure receives the handler message's text and
     * quexiao is the other outcome. mHand only ever calls sure.
     */
    public interface APPChoosePayWayListener {
        void sure(String msg);

        void quexiao();
    }

    /**
     * Reports a banner tap with the item id. It builds its own BaseRequestBean, so the shared
     * requestBean is untouched. Both callbacks are empty, so navigation never waits for or depends
     * on the result.
     */
    public void qbankAdvertisementClick(String id) {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(requestBean);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().qbankAdvertisementClick(map), new IResponseListener<BaseSupBean>() {


            @Override
            public void onSuccess(BaseSupBean response) {


            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });

    }


    /**
     * Checks a live room by id and routes by pay type. Start and close times arrive in seconds and
     * are multiplied by 1000 for comparison with currentTimeMillis. palyType becomes 1 only once
     * the close time has passed. Example: kktime 1000 and closetime 2000 give 1,000,000 and
     * 2,000,000 ms, so now = 2,500,000 yields 1 and now = 1,500,000 yields 0. Pay types 0 and 1 go
     * to requestLiveStatus, 2 opens JingPinKeChengActivity, 3 needs an invite code, and others do
     * nothing.
     */
    private void checkliveroom(String id) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"lid\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(TiKuActivity.this, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean response) {
                if (10000 == response.getCode()) {
                    long currentTime = System.currentTimeMillis();
                    // A missing or non-numeric time makes Long.parseLong throw inside onSuccess.
                    long endTime = Long.parseLong(response.getData().getClosetime()) * 1000;
                    long startTime = Long.parseLong(response.getData().getKktime()) * 1000;

                    int palyType = 0;
                    if (currentTime >= startTime) {
                        if (currentTime > endTime) {
                            // 直播已结束
                            palyType = 1;
                        }
                    }

                    switch (response.getData().getPaytype()) {
                        case 0:
                        case 1:
                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), palyType);
                            break;
                        case 2:
                            // The course image is stored in the static
                            // RendaVanApplication.liulanjiluimage first. The intent comes from
                            // JingPinKeChengActivity.newIntent in portrait mode, gets the title,
                            // course and image extras on top, and has isVlmsOnline set to false.
                            RendaVanApplication.liulanjiluimage = response.getData().getImages();
                            Intent intent = JingPinKeChengActivity.newIntent(TiKuActivity.this, JingPinKeChengActivity.PlayMode.portrait, response.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", response.getData().getName());
                            bundle.putString("courseId", response.getData().getBind_video_id());
                            bundle.putString("image", response.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            startActivity(intent);
                            break;
                        case 3:
                            // 邀请码
                            String gongkai = (String) AppsLocalConfig.readConfig(TiKuActivity.this, "yuyuezhiboke" + response.getData().getId(), "yuyuezhiboke" + response.getData().getId(), "", 5);
                            if (gongkai.isEmpty() && gongkai.equals("")) {
                                final YaoQingMaDialog dialog = new YaoQingMaDialog(TiKuActivity.this, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(response.getData().getId(), response.getData().getKefuname(), "");
                                // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the
                                // dialog window take focus and receive the soft keyboard for
                                // typing. The window then resizes for the keyboard, which starts
                                // hidden.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                // palyType is assigned after its declaration, so it is not
                                // effectively final and must be copied before the anonymous
                                // listener can capture it.
                                final int finalPalyType = palyType;
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // This branch expects the time key to hold a number whenever the
                                // first key is non-empty; an empty or non-numeric value makes
                                // parseLong throw.
                                long oldTime = Long.parseLong((String) AppsLocalConfig.readConfig(TiKuActivity.this, "yaoqingmayouxiaoqi" + response.getData().getId(), "yaoqingmayouxiaoqi" + response.getData().getId(), "", 5));
                                // The window is 24 × 60 × 60 × 1000 = 86,400,000 ms. Example: a
                                // gap of 3,600,000 ms goes straight to requestLiveStatus, while a
                                // gap of 90,000,000 ms shows the dialog again.
                                if (currentTime - oldTime < 24 * 60 * 60 * 1000l) {
                                    requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), palyType);
                                } else {
                                    final YaoQingMaDialog dialog = new YaoQingMaDialog(TiKuActivity.this, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(response.getData().getId(), response.getData().getKefuname(), "");
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    final int finalPalyType1 = palyType;
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(response.getData().getChannel(), response.getData().getLivevid(), response.getData().getId(), finalPalyType1);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                        default:
                            break;
                    }

                } else {
                    ToastUtil.show(TiKuActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(TiKuActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Routes a course id by the server's reply, with the id carried in the request bean. A data
     * value of "0" opens SystemClassVideoActivity with the course id. Any other value, null
     * included, is passed as order_id to SystemClassDetilsActivity. Failures are ignored, so the
     * tap then shows nothing.
     */
    private void checkSystemCourseOrderBuy(String course_id) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(baseRequestBean);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {


            @Override
            public void onSuccess(ToBuySysBean response) {
                Bundle bundle = new Bundle();
                if ("0".equals(response.data)) {
                    bundle.putString("courseId", course_id);
                    PassagewayHandler.jumpActivity(TiKuActivity.this, SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", response.data);
                    PassagewayHandler.jumpActivity(TiKuActivity.this, SystemClassDetilsActivity.class, bundle);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    private void requestLiveStatus(final String channel, final String roomId, final String courseId, int palyType) {
    }

    private void requestLiveDetail(final String id, final Consumer<String> observable) {
    }


    private void startActivityForLive(String channel, String roomId, boolean portrait, String courseId, String catalogId, int palyType) {
    }
}
