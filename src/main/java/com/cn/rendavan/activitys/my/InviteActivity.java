/*
 * Shows the invite-reward screen. On creation it reads mtype from the intent and posts an
 * encrypted request to the missioninviter API. A response whose code is "10000" fills the award
 * and success texts and caches the rules, invite list, counts and share URL. A socket.io client
 * built in the constructor is connected at the end of initUI, and each time a response reaches
 * onSuccess a "pushmsg" listener is attached if none exists yet. Each pushed JSON object goes
 * through a main-thread Handler into messFenxiao and then to fenxiaoListener, which parses it as
 * TopBean and shows its message in tvHandle. Clicks use the cached fields, and onDestroy removes
 * the listener and closes the socket.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.MissioninviterBean;
import com.cn.rendavan.Bean.TopBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogInviteRule;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ShareUtils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.layer_wx)
    LinearLayout layerWx;
    @BindView(R.id.layer_friend)
    LinearLayout layerFriend;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.tv_success)
    TextView tv_success;
    /**
     * Created anew on each tap of tv_invite; holds the most recently shown rules dialog.
     */
    DialogInviteRule dialogInviteRule;
    /**
     * Filled only by a successful missioninviter response; until then rules, mcount and maward
     * stay null and listBeen keeps the empty list assigned here.
     */
    String rules;
    List<MissioninviterBean.DataBean.ListBean> listBeen = new ArrayList<>();
    String mcount;
    String maward;
    // 分销
    private Socket fenxiaoSocket;
    private Emitter.Listener onFenxiao;
    /**
     * Last JSON object pushed on pushmsg; the Handler writes it on the main thread just before
     * fenxiaoListener.sure reads it.
     */
    private JSONObject messFenxiao = null;
    private Emitter.Listener onConnectError;
    /**
     * Read from the intent extra mtype, defaulting to 0, and sent in the request JSON as a quoted
     * string.
     */
    int mtype;
    /**
     * Share URL from the response; null until the request succeeds, and passed unchanged to both
     * WeChat shares.
     */
    String murl;

    //分销
    fenxiaoListener fenxiaoListener;

    public InviteActivity() {
        try {
            fenxiaoSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext())+":9120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        //分销
        this.onConnectError = new Emitter.Listener() {
            public void call(Object... args) {
                InviteActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        };
    }

    /**
     * connect() returns at once and connects in the background; events only reach listeners
     * registered with on().
     */
    private void socketConn() {
        this.fenxiaoSocket.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        // initUI must run after ButterKnife.bind because the request callback and the push handler
        // both write into the bound views.
        initUI();
    }


    private void initUI() {
        mtype = getIntent().getIntExtra("mtype", 0);
        // The request is sent before the socket connects below, but the pushmsg listener is
        // attached only inside the request's onSuccess.
        missioninviter();
        //分销
        fenxiaoListener = new fenxiaoListener() {
            @Override
            public void sure(String mess) {
                TopBean redpackgetBean1 = new Gson().fromJson(messFenxiao.toString(), TopBean.class);
                tvHandle.setText(redpackgetBean1.getMsg());
            }

            @Override
            public void quexiao() {

            }
        };
        // The no-argument Handler binds to the looper of the thread running initUI, the main
        // thread, so handleMessage may touch views while the socket callback may not.
        Handler mHandFenxiao = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        //这里回调
                        messFenxiao = (JSONObject) msg.obj;
                        fenxiaoListener.sure(msg.toString());
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Runs on the socket's event thread; only a non-null first argument is forwarded, and it
        // must be a JSONObject or the cast throws.
        onFenxiao = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final JSONObject data = (JSONObject) args[0];
                if (data != null) {
                    // Each event starts its own thread, which posts the data with what 0 and then
                    // sleeps five seconds; the sleep comes after the post, so it does not delay
                    // the screen update.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message message = new Message();
                                message.what = 0;
                                message.obj = data;
                                mHandFenxiao.sendMessage(message);
                                Thread.sleep(1000 * 5);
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
    }

    //使用 fenxiaoListener内部类
    public interface fenxiaoListener {
        /**
         * 确定按钮
         */
        void sure(String mess);

        /**
         * 取消按钮
         */
        void quexiao();
    }

    /**
     * Builds the request JSON by string concatenation; for example, mtype 0 yields "mtype":"0"
     * next to the signcode, key and token. The JSON is encrypted into the single form field
     * encode_mcaesdata and sent through RetrofitClient with this activity as context.
     */
    private void missioninviter() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"mtype\":\"" + mtype + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted text is the only value in the map, so none of the fields travel in plain
        // form.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().missioninviter(map), new IResponseListener<MissioninviterBean>() {
            @Override
            public void onSuccess(MissioninviterBean missioninviterBean) {
                // Only code "10000" fills the views and fields; any other code shows the server
                // message in a toast and leaves earlier values untouched.
                if (missioninviterBean.getCode().equals("10000")) {
                    tvMoneyNum.setText(missioninviterBean.getData().getAward());
                    tv_success.setText(missioninviterBean.getData().getInviterrules());
                    rules = missioninviterBean.getData().getRules();
                    listBeen = missioninviterBean.getData().getList();
                    mcount = missioninviterBean.getData().getMcount();
                    maward = missioninviterBean.getData().getMaward();
                    murl = missioninviterBean.getData().getMurl();
                } else {
                    Toast.makeText(InviteActivity.this, missioninviterBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                //分销 订阅频道
                if (!fenxiaoSocket.hasListeners("pushmsg")) {
                    fenxiaoSocket.on("pushmsg", onFenxiao);
                }
            }

            // A failed request leaves the layout defaults in place and attaches no push listener.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.layer_wx, R.id.layer_friend, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                // Passes the cached list, count and award; before a successful response these are
                // the empty list and nulls.
                Intent intent = new Intent(InviteActivity.this, InviteDetialActivity.class);
                // InviteDetialActivity reads this back with getSerializableExtra under the same
                // key, listdetail.
                intent.putExtra("listdetail", (Serializable) listBeen);
                intent.putExtra("inviteNums", mcount);
                intent.putExtra("moneyNums", maward);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.layer_wx:
                // The two share cases differ only in the SHARE_MEDIA target; both pass murl and
                // the launcher icon.
                ShareUtils.shareWeb(InviteActivity.this, murl,
                        "快！帮我助力点一下！咱俩都有奖励", "奖励不封顶，还有海量奖品免费拿~", "", R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.layer_friend:
                ShareUtils.shareWeb(InviteActivity.this, murl,
                        "快！帮我助力点一下！咱俩都有奖励", "奖励不封顶，还有海量奖品免费拿~", "", R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_invite:
                // A new dialog is built on each tap with the cached rules text, which is null
                // until a successful response.
                dialogInviteRule = new DialogInviteRule(InviteActivity.this, rules);
                dialogInviteRule.setStyle(R.style.ActionSheetDialogStyle);
                dialogInviteRule.setCanceledOnTouchOutside(true);
                dialogInviteRule.show();
                break;
        }
    }

    //分销 关闭socket
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs whether or not the socket is connected yet.
        if (fenxiaoSocket != null) {
            // off removes every pushmsg listener, so the socket stops delivering to this activity
            // before disconnect and close.
            fenxiaoSocket.off("pushmsg");
            fenxiaoSocket.disconnect();// 断开连接
            fenxiaoSocket.close();
        }
    }
}
