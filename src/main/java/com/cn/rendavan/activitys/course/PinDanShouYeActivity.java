/*
 * Shows one group-buy record, fetched by the "id" intent extra, and keeps a banner line updated
 * from socket pushes. downloadData sends an AES-encrypted request and fills the screen in
 * onSuccess: title, status text, remaining count, up to six participant avatars, a list of other
 * courses and the buy button. onSuccess then picks one of several layouts by the status string. A
 * socket.io connection on port 6120 delivers "pushmessage" events, which pass through a worker
 * thread and a main-thread Handler to myaplinner, sharing the mess and mTuiSongMessStatus fields.
 * Pull-to-refresh reruns downloadData, and flags such as setstatus and freshtype make some effects
 * happen only on the first load.
 */
package com.cn.rendavan.activitys.course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.play.PinDanPayOrderActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.PinDanClassTimeAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CopyCodeDialog;
import com.cn.rendavan.dialog.DialogPindanHaiBao;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.CountTimerView;
import com.cn.rendavan.tools.GridViewForScrollView;
import com.cn.rendavan.tools.ShadowDrawable;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.VestrewWebView;
import com.cn.rendavan.vo.PinDanInfVo;
import com.cn.rendavan.vo.TuiSongMessOneNewVo;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PinDanShouYeActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)
    private TextView mTityle;
    @ViewInject(R.id.statusintobtn)
    private TextView mStatusBtn;
    @ViewInject(R.id.mingelayout)
    private LinearLayout mMingELayout;
    @ViewInject(R.id.zhifustatus)
    private TextView mTitleStatus;
    @ViewInject(R.id.person)
    private TextView mNUm;
    @ViewInject(R.id.title_toolIcon)
    private ImageView mShard;
    @ViewInject(R.id.xuanfulayout)
    private LinearLayout mXuanFu;
    @ViewInject(R.id.xuanfu2)
    private LinearLayout mXuanFu2;
    @ViewInject(R.id.xuanfu3)
    private LinearLayout mXuanFu3;
    @ViewInject(R.id.videoPlayContent_data_contentView)
    private VestrewWebView mWebView;
    @ViewInject(R.id.playout)
    private LinearLayout mPlayout;
    @ViewInject(R.id.mess)
    private TextView mPinDanMess;
    private LoadDialog mDialog;
    /**
     * Read once from the "id" extra and sent as pindanid on every download, including each
     * pull-to-refresh.
     */
    private String mPinDanId;
    @ViewInject(R.id.dataperson)
    private GridViewForScrollView mPersonDataGrod;
    /**
     * Bound to the same view id as rightorwrong, so both fields refer to one status icon;
     * downloadData only writes through rightorwrong.
     */
    @ViewInject(R.id.suncc)
    private ImageView mInageStatus;//图标
    @ViewInject(R.id.jointostudy)
    private TextView mJoinTo;
    /**
     * Shared by the mXuanFu click toggle and onMove. Either one flips it, so each changes what the
     * other does on its next call.
     */
    private boolean state = true;//动画
    PinDanClassTimeAdapter pinDanClassTimeAdapter;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    private PopupWindow mPopWindow;
    /**
     * Taken from the "mForm" extra, with 0 as the default. A value of 1 makes both back paths open
     * MainActivity on tab 0 before finishing; any other value just finishes.
     */
    int mForm;
    @ViewInject(R.id.layoutone)
    private LinearLayout layoutone1;
    @ViewInject(R.id.layoutone2)
    private LinearLayout layoutone2;
    @ViewInject(R.id.layoutone3)
    private LinearLayout layoutone3;
    @ViewInject(R.id.layoutone4)
    private LinearLayout layoutone4;
    @ViewInject(R.id.layoutone5)
    private LinearLayout layoutone5;
    @ViewInject(R.id.layoutone6)
    private LinearLayout layoutone6;
    @ViewInject(R.id.mytitlelog)
    private ImageView Image1;
    @ViewInject(R.id.mytitlelog2)
    private ImageView Image2;
    @ViewInject(R.id.mytitlelog3)
    private ImageView Image3;
    @ViewInject(R.id.mytitlelog4)
    private ImageView Image4;
    @ViewInject(R.id.mytitlelog5)
    private ImageView Image5;
    @ViewInject(R.id.mytitlelog6)
    private ImageView Image6;
    @ViewInject(R.id.suncc)
    private ImageView rightorwrong;
    //<editor-fold desc="弹窗">
    @ViewInject(R.id.buttonbtm)
    private LinearLayout buttonbtm;
    @ViewInject(R.id.cainixihuan2)
    private TextView cainixihuan2;
    @ViewInject(R.id.tongzhi)
    private TextView textView;
    @ViewInject(R.id.wenviewlayout)
    private LinearLayout wenviewlayout;
    @ViewInject(R.id.cainixihuanm)//最底部猜你喜欢
    private LinearLayout cainixihuanm;

    //</editor-fold>
    private String mTuiSongMessStatus = "0";//是否屏蔽消息：0显示，1屏蔽
    private ArrayList<String> titleList = new ArrayList<>();
    TranslateAnimation mShowAction;

    /**
     * Built in onCreate. mHand calls sure() once for every push message, on the main thread.
     */
    APPChoosePayWayListener myaplinner;

    /**
     * A two-method callback. This class sends pushes only to sure(), and its quexiao() is empty.
     */
    public interface APPChoosePayWayListener {
        void sure(String msg);

        void quexiao();
    }

    /**
     * Stays at -1 until the first successful load. The "发起拼单" banner is therefore written only
     * once, and later refreshes do not overwrite banner text that pushes have set since.
     */
    private int setstatus = -1;
    /**
     * Last successful response, and null until one arrives. The buy and join handlers return early
     * while it or its data is null; the share handler passes it on as it is.
     */
    private PinDanInfVo mDataInf;
    /**
     * Holds the most recent accepted push. It is written on a push worker thread and read in
     * sure() on the main thread. When a push is filtered out, mess keeps the previous push.
     */
    private JSONObject mess = null;
    /**
     * Becomes 1 the first time status "4" is shown. This keeps PinDanFirstActivity from opening
     * again on later refreshes of the same activity instance.
     */
    private int freshtype = 0;
    @ViewInject(R.id.counttimer)
    private CountTimerView timerView;
    @ViewInject(R.id.showtimelayout)
    private LinearLayout showtimelayout;
    @ViewInject(R.id.xrefreshview)
    XRefreshView xRefreshView;

    private Socket mSocket;

    {
        // An instance initializer runs before onCreate, so the socket exists but is unconnected
        // when onCreate starts. Its URL is the app's base URL with ":6120" appended. A malformed
        // URI is rethrown unchecked, which makes creating the activity fail.
        try {
            mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":6120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registered for both "connect_error" and "connect_timeout". It posts a Runnable with an empty
     * body, so neither event changes the screen.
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
     * Must run before downloadData, because onSuccess calls setNewData on pinDanClassTimeAdapter,
     * which is created here. The inflated empty_no_data view shows while the list has no items.
     */
    private void showRecyView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        pinDanClassTimeAdapter = new PinDanClassTimeAdapter(this);
        recyclerview.setAdapter(pinDanClassTimeAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        pinDanClassTimeAdapter.setEmptyView(view);
        pinDanClassTimeAdapter.notifyDataSetChanged();
        pinDanClassTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is filled with getOtherlist() in onSuccess, so each item is an
                // oTherBean.
                PinDanInfVo.DataBean.oTherBean otherList = (PinDanInfVo.DataBean.oTherBean) adapter.getItem(position);
                JingPinKeChengActivity.PlayMode mode = JingPinKeChengActivity.PlayMode.portrait;
                // The course id goes in twice: once through newIntent and again as the "courseId"
                // bundle extra, beside the title and image.
                Intent intent = JingPinKeChengActivity.newIntent(PinDanShouYeActivity.this, mode, otherList.getId());
                Bundle bundle = new Bundle();
                bundle.putString("title", otherList.getTitle());
                bundle.putString("courseId", otherList.getId());
                bundle.putString("image", otherList.getImages());
                intent.putExtras(bundle);
                intent.putExtra("isVlmsOnline", false);
                startActivity(intent);
            }
        });
    }

    /**
     * The order matters here. Views are injected first, then onLogin is assigned before socketConn
     * registers it. showRecyView also runs before the first downloadData so that the adapter
     * exists when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pindanshou_layout);
        ViewUtils.inject(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // If the extra is missing, this is null, and string concatenation in downloadData sends
        // the text "null" as pindanid.
        mPinDanId = getIntent().getStringExtra("id");
        mForm = getIntent().getIntExtra("mForm", 0);
        // sure() ignores its msg argument and parses mess instead. For a "systemmsg" push it sets
        // the block flag to "1" and shows the text. For "cancelsystemmsg" it resets the flag to
        // "0". Any other type makes the banner visible and shows its text, but only while the flag
        // is "0".
        myaplinner = new APPChoosePayWayListener() {
            public void sure(String msg) {
                TuiSongMessOneNewVo tuisongmess = new Gson().fromJson(mess.toString(), TuiSongMessOneNewVo.class);
                if (tuisongmess.getType().equals("systemmsg")) {
                    mTuiSongMessStatus = "1";
                    textView.setText(tuisongmess.getMsg());
                } else if (tuisongmess.getType().equals("cancelsystemmsg")) {
                    mTuiSongMessStatus = "0";
                } else if (tuisongmess.getType().equals("cancelsystemmsg")) {
                    mTuiSongMessStatus = "1";
                    textView.setText(tuisongmess.getMsg());
                } else if (mTuiSongMessStatus.equals("0")) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(tuisongmess.getMsg());
                }
            }

            public void quexiao() {
            }
        };
        // Created on the main thread inside onCreate, so handleMessage runs there and may touch
        // textView. Only what == 0 is acted on.
        final Handler mHand = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    myaplinner.sure(msg.toString());
                }
                super.handleMessage(msg);
            }
        };

        //接受服务器返回的数据
        onLogin = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // socket.io calls this on its own thread, with the pushed JSON object as the first
                // argument.
                final JSONObject json = (JSONObject) args[0];
                if (!"".equals(json) && json != null) {
                    // Every push starts its own worker thread. The five-second sleep only delays
                    // that thread's end; it does not hold back later pushes, which get threads of
                    // their own.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = 0;
                                // Matching is a substring search on the whole JSON text. Because
                                // the text starts with "{", any hit has an index above 0. For
                                // example, {"type":"cancelsystemmsg"} returns 9. Text containing
                                // "cancelsystemmsg" or "kaituan" replaces mess even while blocked;
                                // anything else replaces it only while the flag is "0".
                                if (json.toString().indexOf("cancelsystemmsg") > 0) {

                                    mess = json;

                                } else if (json.toString().indexOf("kaituan") > 0) {
                                    mess = json;

                                } else if (mTuiSongMessStatus.equals("0")) {
                                    mess = json;
                                }
                                // The message is sent whichever branch ran. If mess was not
                                // replaced, sure() shows the previous push again.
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
        socketConn();
        // Gives the floating bar a shadow background. The colours come from hex strings and the
        // sizes are converted from dp with dpToPx.
        ShadowDrawable.setShadowDrawable(mXuanFu, Color.parseColor("#ffffff"), dpToPx(500), Color.parseColor("#66000000"), dpToPx(8), 0, 0);
        // Shows or hides mXuanFu2 and flips the shared state flag. onMove reads the same flag.
        mXuanFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state) {
                    mXuanFu2.setVisibility(View.GONE);
                    state = false;
                } else {
                    mXuanFu2.setVisibility(View.VISIBLE);
                    state = true;
                }
            }
        });
        // A new dialog is built on every tap from the current mDataInf, which is still null if no
        // load has succeeded yet.
        mShard.setOnClickListener(new View.OnClickListener() {
            DialogPindanHaiBao popBao;

            @Override
            public void onClick(View v) {
                popBao = new DialogPindanHaiBao(PinDanShouYeActivity.this, mDataInf);
                popBao.setStyle(R.style.ActionSheetDialogStyle);
                popBao.setCanceledOnTouchOutside(false);
                popBao.showDialog(1);
            }
        });
        showRecyView();
        downloadData(mPinDanId);
        // Passes the product id, title, customer-service id, group-buy id and group price to the
        // pay screen, with buytype "1" and request code 22202.
        mStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataInf == null || mDataInf.getData() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataInf.getData().getProductid());
                bundle.putString("title", mDataInf.getData().getTitle());
                bundle.putString("buytype", "1");//拼单购买
                bundle.putString("kefuid", mDataInf.getData().getKefuid());
                bundle.putString("pindanid", mDataInf.getData().getPindanid());
                bundle.putString("money", mDataInf.getData().getPindanprice());
                PassagewayHandler.jumpActivity(PinDanShouYeActivity.this, PinDanPayOrderActivity.class, 22202, bundle);
            }
        });

        // Shows a copy dialog. The customer-service WeChat value goes in the middle argument, and
        // the other two are empty strings.
        mJoinTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataInf == null || mDataInf.getData() == null) {
                    return;
                }
                CopyCodeDialog mw = new CopyCodeDialog(PinDanShouYeActivity.this, R.style.DialogTheme);
                mw.show();
                mw.initdata("", mDataInf.getData().getKefuwechat(), "");
            }
        });
        // Only pull-down refresh is enabled; load-more is disabled and never triggered
        // automatically. downloadData's callbacks close the refresh header again.
        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits two seconds before asking for fresh data. The header stays open until
                // onSuccess or onFail calls stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloadData(mPinDanId);
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is switched off above, so this only closes the footer two seconds
                // after it would have been triggered.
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
     * Listeners are attached before connect() so that events arriving right after connection reach
     * them. onLogin must already be assigned at this point.
     */
    private void socketConn() {
        mSocket.on("connect_error", onConnectError);
        mSocket.on("connect_timeout", onConnectError);
        mSocket.on("pushmessage", onLogin);
        mSocket.connect();
    }

    /**
     * Makes all three floating layouts visible and ignores its view argument. The full, ended and
     * fallback status branches call it.
     */
    public void onMoveshow(View view) {
        mXuanFu2.setVisibility(View.VISIBLE);
        mXuanFu3.setVisibility(View.VISIBLE);
        mXuanFu.setVisibility(View.VISIBLE);
    }

    /**
     * @param pindanid
     *         拼单id
     */
    private void downloadData(String pindanid) {
        // The request carries one parameter, encode_mcaesdata, which holds the encrypted JSON
        // body.
        Map<String, String> paras = new HashMap<>();
        String content = null;
        try {
            // The JSON is built by concatenation with four fields: signcode, key, pindanid and
            // token. If any getter throws, the exception is printed and content stays null.
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(PinDanShouYeActivity.this) + "\","
                    + "\"pindanid\":\"" + pindanid + "\"," + "\"token\":\"" + User.getToken(PinDanShouYeActivity.this) + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypted with the fixed key and IV written here before it is sent.
        String mContent = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        paras.put("encode_mcaesdata", mContent);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().geJingPinKeChengPinDanMess(paras),
                new IResponseListener<PinDanInfVo>() {
                    @Override
                    public void onSuccess(PinDanInfVo dataInf) {
                        // Called first in both callbacks, so the pull-to-refresh header closes
                        // whatever the result.
                        xRefreshView.stopRefresh();
                        mDataInf = dataInf;
                        // "10000" is the only code that fills the screen. Every other code goes to
                        // the dialog-or-toast branch at the end.
                        if (mDataInf.getCode().equals("10000")) {
                            if (setstatus == -1) {
                                // Uses the first participant's name, so this line expects a
                                // non-empty participant list on the first load.
                                textView.setText(mDataInf.getData().getPindanuserlist().get(0).getName() + "发起拼单");
                                setstatus = 0;
                            }
                            mTityle.setText(mDataInf.getData().getTitle());
                            mTitleStatus.setText(mDataInf.getData().getPindanstatus().getTips());
                            Drawable drawable = getResources().getDrawable(R.drawable.duihaochenggong);
                            rightorwrong.setImageDrawable(drawable);
                            mNUm.setText(String.valueOf(mDataInf.getData().getShengyu()));
                            LogUtil.e("dsadjlksajdlksajds", ">>>>" + mDataInf.getData().getPindanuserlist().size());
                            // Reveals avatar slots 1 to N for list sizes 1 to 6. A size of 0 or
                            // above 6 reveals none. Slots are only ever set VISIBLE here, so a
                            // slot shown on one load stays shown.
                            if (mDataInf.getData().getPindanuserlist().size() == 1) {
                                layoutone1.setVisibility(View.VISIBLE);
                            } else if (mDataInf.getData().getPindanuserlist().size() == 1) {
                                layoutone1.setVisibility(View.VISIBLE);
                            } else if (mDataInf.getData().getPindanuserlist().size() == 2) {
                                layoutone1.setVisibility(View.VISIBLE);
                                layoutone2.setVisibility(View.VISIBLE);
                            } else if (mDataInf.getData().getPindanuserlist().size() == 3) {
                                layoutone1.setVisibility(View.VISIBLE);
                                layoutone2.setVisibility(View.VISIBLE);
                                layoutone3.setVisibility(View.VISIBLE);
                            } else if (mDataInf.getData().getPindanuserlist().size() == 4) {
                                layoutone1.setVisibility(View.VISIBLE);
                                layoutone2.setVisibility(View.VISIBLE);
                                layoutone3.setVisibility(View.VISIBLE);
                                layoutone4.setVisibility(View.VISIBLE);
                            } else if (mDataInf.getData().getPindanuserlist().size() == 5) {
                                layoutone1.setVisibility(View.VISIBLE);
                                layoutone2.setVisibility(View.VISIBLE);
                                layoutone3.setVisibility(View.VISIBLE);
                                layoutone4.setVisibility(View.VISIBLE);
                                layoutone5.setVisibility(View.VISIBLE);
                            } else if (mDataInf.getData().getPindanuserlist().size() == 6) {
                                layoutone1.setVisibility(View.VISIBLE);
                                layoutone2.setVisibility(View.VISIBLE);
                                layoutone3.setVisibility(View.VISIBLE);
                                layoutone4.setVisibility(View.VISIBLE);
                                layoutone5.setVisibility(View.VISIBLE);
                                layoutone6.setVisibility(View.VISIBLE);
                            }
                            // Index i maps to Image1 through Image6 for i from 0 to 5. Higher
                            // indices match no case. An empty head-image URL is skipped, leaving
                            // that slot as it was.
                            for (int i = 0; i < mDataInf.getData().getPindanuserlist().size(); i++) {
                                if (!mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl().isEmpty()) {
                                    switch (i) {
                                        case 0:
                                            GlideUtil.showHead(mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl(), Image1, R.drawable.touxiang);
                                            Image1.setBackground(getResources().getDrawable(R.drawable.touxiagyuanquan));
                                            break;
                                        case 1:
                                            GlideUtil.showHead(mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl(), Image2, R.drawable.touxiang);
                                            Image2.setBackground(getResources().getDrawable(R.drawable.touxiagyuanquan));
                                            break;
                                        case 2:
                                            GlideUtil.showHead(mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl(), Image3, R.drawable.touxiang);
                                            Image3.setBackground(getResources().getDrawable(R.drawable.touxiagyuanquan));
                                            break;
                                        case 3:
                                            GlideUtil.showHead(mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl(), Image4, R.drawable.touxiang);
                                            Image4.setBackground(getResources().getDrawable(R.drawable.touxiagyuanquan));
                                            break;
                                        case 4:
                                            GlideUtil.showHead(mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl(), Image5, R.drawable.touxiang);
                                            Image5.setBackground(getResources().getDrawable(R.drawable.touxiagyuanquan));
                                            break;
                                        case 5:
                                            GlideUtil.showHead(mDataInf.getData().getPindanuserlist().get(i).getHeadimgurl(), Image6, R.drawable.touxiang);
                                            Image6.setBackground(getResources().getDrawable(R.drawable.touxiagyuanquan));
                                            break;
                                    }
                                }
                            }
                            //最底部数据
                            pinDanClassTimeAdapter.setNewData(mDataInf.getData().getOtherlist());
                            // The button label uses the full price, while the click handler sends
                            // getPindanprice() to the pay screen.
                            mStatusBtn.setText("¥" + mDataInf.getData().getPrice() + "直接购买");
                            // INVISIBLE rather than GONE keeps the layout's space reserved when
                            // the breakdown is hidden.
                            if (mDataInf.getData().getPindanmaxtype().equals("1")) {//凑份明细
                                mMingELayout.setVisibility(View.VISIBLE);
                            } else {
                                mMingELayout.setVisibility(View.INVISIBLE);
                            }
                            // 状态 1、2 以及 5~9 不改变界面
                            if (mDataInf.getData().getPindanstatus().getStatus().equals("1") || mDataInf.getData().getPindanstatus().getStatus().equals("2")) {
                            }
                            else if (mDataInf.getData().getPindanstatus().getStatus().equals("4")) {
                                // Status "4": hides the second recommendation label, starts the
                                // countdown, shows the bottom recommendation list and hides the
                                // web content block.
                                cainixihuan2.setVisibility(View.GONE);
                                long totleTimes = System.currentTimeMillis();
                                // closetime is in seconds and currentTimeMillis is in
                                // milliseconds, so closetime is scaled first. For example,
                                // closetime 1,000,100 gives 1,000,100,000 ms, and minus a clock of
                                // 1,000,000,000 ms leaves 100,000 ms, or 100 s.
                                long closeTimes = mDataInf.getData().getClosetime() * 1000L - totleTimes;//距结束剩余时间
                                LogUtil.e("dsakljdlksjalkdsalkjdlksajd", ">>>>>>" + closeTimes);
                                timerView.setTime(closeTimes);
                                cainixihuanm.setVisibility(View.VISIBLE);
                                wenviewlayout.setVisibility(View.GONE);
                                //  <editor-fold desc="富文本">
                                mWebView.getSettings().setJavaScriptEnabled(true);
                                // The same setup repeats in each content branch: JavaScript on, a
                                // plain WebChromeClient, no focus, then VestrewWebView's
                                // two-argument loadData with a fixed address and the syllabus
                                // HTML.
                                mWebView.setWebChromeClient(new WebChromeClient());
                                mWebView.setFocusable(false);
                                String data = mDataInf.getData().getContentSyllabus();
                                mWebView.loadData("http://www.site.example", data);//加载网页正文
                                //   </editor-fold>
                                if (freshtype == 0) {
                                    // freshtype is still 0 only on the first status-"4" load, so
                                    // the follow-up screen opens once and not on every refresh.
                                    PassagewayHandler.jumpActivity(PinDanShouYeActivity.this, PinDanFirstActivity.class);
                                }
                                freshtype = 1;
                                mStatusBtn.setVisibility(View.VISIBLE);
                            }
                            else if (mDataInf.getData().getPindanstatus().getStatus().equals("5") || mDataInf.getData().getPindanstatus().getStatus().equals("6") ||
                                    mDataInf.getData().getPindanstatus().getStatus().equals("7") || mDataInf.getData().getPindanstatus().getStatus().equals("8") ||
                                    mDataInf.getData().getPindanstatus().getStatus().equals("9")
                            ) {
                            }
                            else if (mDataInf.getData().getPindanstatus().getStatus().equals("10")) {
                                // Status "10": a positive remaining time starts the countdown;
                                // zero or negative hides the timer view instead.
                                long totleTimes = System.currentTimeMillis();
                                long closeTimes = mDataInf.getData().getClosetime() * 1000L - totleTimes;//距结束剩余时间
                                LogUtil.e("dsakljdlksjalkdsalkjdlksajd", ">>>>>>" + closeTimes);
                                if (closeTimes > 0) {
                                    timerView.setTime(closeTimes);
                                } else {
                                    timerView.setVisibility(View.GONE);
                                }
                                // Full-group layout: red error icon and red "full" text, web
                                // content instead of the recommendation list, the server's failure
                                // message, and the floating bar shown through onMoveshow.
                                buttonbtm.setVisibility(View.VISIBLE);
                                Drawable drawablerighthongse = getResources().getDrawable(R.drawable.cuowutishi);
                                rightorwrong.setImageDrawable(drawablerighthongse);
                                mTitleStatus.setTextColor(getResources().getColor(R.color.red));
                                mTitleStatus.setText("抱歉！拼单名额已满");
                                // <editor-fold desc="富文本">
                                cainixihuanm.setVisibility(View.GONE);
                                wenviewlayout.setVisibility(View.VISIBLE);
                                mWebView.getSettings().setJavaScriptEnabled(true);
                                mWebView.setWebChromeClient(new WebChromeClient());
                                mWebView.setFocusable(false);
                                String data = mDataInf.getData().getContentSyllabus();
                                mWebView.loadData("http://www.site.example", data);//加载网页正文
                                //   </editor-fold>
                                mPinDanMess.setText(mDataInf.getData().getReturnfailmsg());
                                onMoveshow(mXuanFu);//底部显示升起
                            }
                            else if (mDataInf.getData().getPindanstatus().getStatus().equals("3")) {
                                // Status "3": same error styling with the "ended" text, and the
                                // second recommendation label shown. It sets no timer.
                                buttonbtm.setVisibility(View.VISIBLE);
                                cainixihuan2.setVisibility(View.VISIBLE);
                                Drawable drawablerighthongse = getResources().getDrawable(R.drawable.cuowutishi);
                                rightorwrong.setImageDrawable(drawablerighthongse);
                                mTitleStatus.setTextColor(getResources().getColor(R.color.red));
                                mTitleStatus.setText("抱歉! 拼单已结束");
                                cainixihuanm.setVisibility(View.GONE);
                                wenviewlayout.setVisibility(View.VISIBLE);
                                //  <editor-fold desc="富文本">
                                mWebView.getSettings().setJavaScriptEnabled(true);
                                mWebView.setWebChromeClient(new WebChromeClient());
                                mWebView.setFocusable(false);
                                String data = mDataInf.getData().getContentSyllabus();
                                //  </editor-fold>
                                mWebView.loadData("http://www.site.example", data);//加载网页正文
                                mPinDanMess.setText(mDataInf.getData().getReturnfailmsg());
                                onMoveshow(mXuanFu);//底部显示升起
                            }
                            else {
                                // Any status not matched above, such as "0" or "11", gets the same
                                // layout as "10" and also shows the second recommendation label.
                                long totleTimes = System.currentTimeMillis();
                                long closeTimes = mDataInf.getData().getClosetime() * 1000L - totleTimes;//距结束剩余时间
                                LogUtil.e("dsakljdlksjalkdsalkjdlksajd", ">>>>>>" + closeTimes);
                                if (closeTimes > 0) {
                                    timerView.setTime(closeTimes);
                                } else {
                                    timerView.setVisibility(View.GONE);
                                }
                                buttonbtm.setVisibility(View.VISIBLE);
                                cainixihuan2.setVisibility(View.VISIBLE);
                                Drawable drawablerighthongse = getResources().getDrawable(R.drawable.cuowutishi);
                                rightorwrong.setImageDrawable(drawablerighthongse);
                                mTitleStatus.setTextColor(getResources().getColor(R.color.red));
                                mTitleStatus.setText("抱歉！拼单名额已满");
                                cainixihuanm.setVisibility(View.GONE);
                                wenviewlayout.setVisibility(View.VISIBLE);
                                mWebView.getSettings().setJavaScriptEnabled(true);
                                mWebView.setWebChromeClient(new WebChromeClient());
                                mWebView.setFocusable(false);
                                String data = mDataInf.getData().getContentSyllabus();
                                mWebView.loadData("http://www.site.example", data);//加载网页正文
                                mPinDanMess.setText(mDataInf.getData().getReturnfailmsg());
                                buttonbtm.setVisibility(View.VISIBLE);
                                cainixihuan2.setVisibility(View.VISIBLE);
                                onMoveshow(mXuanFu);//底部显示升起
                            }

                            // off followed by on leaves exactly one onLogin registration for
                            // "pushmessage", however many refreshes have run.
                            mSocket.off("pushmessage", onLogin);
                            mSocket.on("pushmessage", onLogin);
                            // Only logs the connection state; nothing on screen depends on it.
                            if (mSocket.connected()) {
                                LogUtil.e("lianjie", "suc");
                            } else {
                                LogUtil.e("lianjie", "fail");
                            }
                            // Runs after the status branches, so an empty other-course list always
                            // hides the recommendation block and shows the web content, overriding
                            // what status "4" set.
                            if (mDataInf.getData().getOtherlist().size() <= 0) {
                                cainixihuanm.setVisibility(View.GONE);
                                wenviewlayout.setVisibility(View.VISIBLE);
                                //  <editor-fold desc="富文本">
                                mWebView.getSettings().setJavaScriptEnabled(true);
                                mWebView.setWebChromeClient(new WebChromeClient());
                                mWebView.setFocusable(false);
                                String data = mDataInf.getData().getContentSyllabus();
                                mWebView.loadData("http://www.site.example", data);//加载网页正文
                                //   </editor-fold>
                            }
                        } else {
                            // Codes 10016 to 10019 open a dialog with the server message that
                            // touching outside cannot dismiss. Any other non-success code gets a
                            // generic toast.
                            if (mDataInf.getCode().equals("10016") || mDataInf.getCode().equals("10017") ||
                                    mDataInf.getCode().equals("10018") || mDataInf.getCode().equals("10019")
                            ) {
                                LogoutTiShiDialog dialog = new LogoutTiShiDialog(PinDanShouYeActivity.this, R.style.DialogTheme, mDataInf.getMsg());
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else {
                                Toast.makeText(PinDanShouYeActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        // Network or parse failures close the refresh header and show the
                        // exception's message in a centred toast.
                        xRefreshView.stopRefresh();
                        ToastUtil.showCenterShort(PinDanShouYeActivity.this, e.getEmsg());
                    }
                }, true);
    }

    private MyCount mc;
    private long TotalTime;
    /**
     * Assigned in onCreate before socketConn. onSuccess later removes and re-adds it.
     */
    private Emitter.Listener onLogin;

    /**
     * onTick splits the remaining time into two-digit hour, minute and second strings. For
     * example, 3,725,999 ms is 3725 s, which gives 1 h, (3725 - 3600) / 60 = 2 min and 3725 - 3600
     * - 120 = 5 s, formatted as "01", "02", "05".
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long allTimes = millisUntilFinished / 1000;
            long hours = allTimes / 3600;//小时部分
            long minutes = (allTimes - 60 * 60 * hours) / 60;//分钟部分
            long second = allTimes - 60 * 60 * hours - 60 * minutes;//秒钟部分
            String hours1 = String.format("%02d", hours);
            String minutes1 = String.format("%02d", minutes);
            String second1 = String.format("%02d", second);
        }
    }

    /**
     * off() with no arguments removes every listener before disconnecting, so a push arriving
     * during shutdown reaches no handler of this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            mSocket.close();
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 138 dp at density
     * 2.75 is 379.5, plus 0.5 is 380.0, so the result is 380.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Slides the floating bar 138 dp right when state is true and back left when false, then flips
     * state. The bar's click toggle flips the same flag.
     */
    public void onMove(View view) {
        if (state) {
            translateAnimation(dpToPx(138));
            state = false;
        } else {
            translateAnimation(-dpToPx(138));
            state = true;
        }
    }

    private void translateAnimation(float distance) {
        // X runs from a 1 px offset to distance, and Y stays at a 1 px offset, over one second.
        TranslateAnimation transtion = new TranslateAnimation(1f, distance, 1f, 1f);
        transtion.setDuration(1000);
        transtion.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar is moved by distance - 1 and clearAnimation removes the animated offset,
                // so layout() holds the bar near where the animation ended. For example, a
                // distance of 380 moves the left edge 379 px.
                int left = PinDanShouYeActivity.this.mXuanFu.getLeft() + (int) (distance - 1f);
                int top = PinDanShouYeActivity.this.mXuanFu.getTop();
                int width = PinDanShouYeActivity.this.mXuanFu.getWidth();
                int height = PinDanShouYeActivity.this.mXuanFu.getHeight();
                PinDanShouYeActivity.this.mXuanFu.clearAnimation();
                PinDanShouYeActivity.this.mXuanFu.layout(left, top, left + width, top + height);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.mXuanFu.startAnimation(transtion);
    }

    /**
     * Returns a blank View of 10 by 5 pixels that carries AbsListView layout params.
     */
    public View getHeadView() {
        View headView = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(10, 5);
        headView.setLayoutParams(params);
        return headView;
    }

    @OnClick(R.id.left_reLayout)
    public void onBack(View v) {
        if (mForm == 1) {
            Intent it = new Intent(PinDanShouYeActivity.this, MainActivity.class);
            Bundle bu = new Bundle();
            bu.putInt("tabPostion", 0);
            it.putExtras(bu);
            startActivity(it);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Handles only the first back-key event, ignoring auto-repeats. It still passes the key to
     * super after finish() has been requested.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mForm == 1) {
                Intent it = new Intent(PinDanShouYeActivity.this, MainActivity.class);
                Bundle bu = new Bundle();
                bu.putInt("tabPostion", 0);
                it.putExtras(bu);
                startActivity(it);
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
