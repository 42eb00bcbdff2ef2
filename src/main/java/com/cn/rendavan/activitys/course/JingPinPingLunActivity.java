/*
 * Comment-entry screen for the item whose id arrives in the "cid" extra. onCreate focuses the
 * GifEditText and forces the soft keyboard visible. initActivity then makes a tap on the outer
 * layout close the page and the send button check for empty text before calling sendmess. sendmess
 * encrypts a JSON payload and posts it through getLiveCongetPut. On code "10000" it broadcasts
 * action "jingpinkepinglun" with data "1" and finishes; on any other code it shows the server's
 * message. Releasing the back key also finishes the page.
 */
package com.cn.rendavan.activitys.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifEditText;

public class JingPinPingLunActivity extends BaseActivity implements View.OnLayoutChangeListener{
    /**
     * Item id from the "cid" extra; sent as the lid field of the comment.
     */
    String mCid;
    @ViewInject(R.id.et_talk)
    private GifEditText mInputbox;
    /**
     * The button bound to R.id.go; tapping it sends the comment when the box is not blank.
     */
    @ViewInject(R.id.go)
    private TextView mDelete;
    private LoadDialog mDialog;
    @ViewInject(R.id.playout)
    private LinearLayout mOutSide;
    @ViewInject(R.id.playoyt)
    private LinearLayout mPlayout;
    private int screenHeight = 0;// 屏幕高度
    private int keyHeight = 0; // 软件盘弹起后所占高度
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun_layout);
        ViewUtils.inject(this);
        mCid =  getIntent().getStringExtra("cid");
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // Screen height in pixels, read once at creation. keyHeight, a third of it, is the
        // smallest change in a view's bottom that onLayoutChange treats as the keyboard opening or
        // closing.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight/3;//弹起高度为屏幕高度的1/3
        mInputbox.setFocusable(true);
        mInputbox.setFocusableInTouchMode(true);
        // Focus has to be on the box so that the ALWAYS_VISIBLE soft input mode set below opens
        // the keyboard straight into it.
        mInputbox.requestFocus();
        initActivity();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void sendmess() {
        String content_p=null;
        Map<String, String> map = new HashMap<>();
        try {
            // The field is sent as conten. The trimmed text goes through JSONObject.quote, which
            // adds its own quotes, so no literal quote precedes it, while lid is wrapped in
            // literal quotes.
            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"conten\":" + JSONObject.quote(mInputbox.getText().toString().trim())
                    + ",\"lid\":\"" + mCid
                    + "\"}";
            content_p = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is encrypted and sent as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content_p,"YOUR_AES_KEY", "0123456789ABCDEF"));
        IResponseListener mIResponseListener = new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response1) {
                if (response1.getCode().equals("10000")) {
                    Intent myIntent = new Intent();
                    // Receivers registered for action jingpinkepinglun get this broadcast with
                    // data "1" before this page closes.
                    myIntent.setAction("jingpinkepinglun");
                    myIntent.putExtra("data","1");
                    sendBroadcast(myIntent);
                    finish();
                }else{
                    Toast.makeText(JingPinPingLunActivity.this, response1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(JingPinPingLunActivity.this, reason.getEmsg());
            }
        };
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getLiveCongetPut(map),mIResponseListener,true);

        initActivity();
    }

    @Override
    public boolean  onKeyDown(int keyCode, KeyEvent event) {
        // Only the release of back finishes the page; the key press itself passes straight to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();//退出或者隐藏Activity

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean   dispatchKeyEvent(KeyEvent event) { // 总是会首先调用dispatchKeyEvent（）方法，然后再调用onKeyDown（）和onKeyUp（）
        // dispatchKeyEvent sees each key event before onKeyDown, so the release of back is handled
        // here first.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //退出
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    private void initActivity() {
        // On each global layout pass this reads the root view's height, the height of mPlayout and
        // a third of the root height.
        mPlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayout.getRootView().getHeight();    //测量根布局view
                int heightDiff = mPlayout.getHeight(); // 测量聊天对话区域
                int thridhh = mPlayout.getRootView().getHeight() / 3;    //测量根布局的3分之1
            }
        });
        // Tapping the area outside the input closes the page without sending.
        mOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The text is trimmed first, so input made only of spaces is refused with a toast just
            // like an empty box.
            if(mInputbox.getText().toString().trim().isEmpty()){
                Toast.makeText(JingPinPingLunActivity.this,"评论消息不能为空",Toast.LENGTH_SHORT).show();
            }else{
                sendmess();
            }
            }
        });
    }

    public interface APPChoosePayWayListener {
        void sure(String money);
        void quexiao();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped because there is no real previous layout to compare. For
        // example, with a 1920 px screen keyHeight is 640. A bottom dropping from 1800 to 1000
        // (800 > 640) reports the keyboard opening, and the reverse change reports it closing.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){
            Toast.makeText(this,"监听到软键盘弹起...",Toast.LENGTH_SHORT).show();
        }else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){
            Toast.makeText(this,"监听到软件盘关闭...",Toast.LENGTH_SHORT).show();
        }
    }
}
