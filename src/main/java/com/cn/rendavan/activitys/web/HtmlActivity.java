/*
 * Loads a gift pack by id, shows its details in a web view, a receive countdown and a claim count,
 * and lets the user claim or give up the pack. initUI configures the web view and calls
 * goGiftpacksApply; its success callback stores the response in goGiftpacksApplyBean, fills the
 * views and starts a CountDownTimer whose onFinish sets timeOut to 1. Both requests send their
 * fields as a JSON string encrypted by AesEncryptionUtil, passed as the single form field
 * encode_mcaesdata. setGiftpacksApply reports the user's choice using customerid and the stored
 * response, so it relies on the first request having succeeded; status "1" opens
 * GetBigGifActivity, and any other successful status closes this screen.
 */
package com.cn.rendavan.activitys.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GoGiftpacksApplyBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetBigGifActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogNotbigGif;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.VestrewWebView;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

/**
 * H5页面
 */
public class HtmlActivity extends BaseActivity implements DialogNotbigGif.setShoreListener {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.vestrewWebView)
    VestrewWebView vestrewWebView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.tvfqfl)
    TextView tvfqfl;
    @BindView(R.id.tvlxzjlq)
    TextView tvlxzjlq;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * Created only when the detail request succeeds; onDestroy cancels it so ticks stop updating
     * views after the activity is gone.
     */
    CountDownTimer timer;
    /**
     * giftpackid comes from the Intent; title, customerid and applystatus are filled from the
     * detail response and stay null until then.
     */
    String giftpackid, title, customerid, applystatus;
    GoGiftpacksApplyBean goGiftpacksApplyBean;
    /**
     * Time of the last back press that opened the give-up dialog, 0 before any press.
     */
    private long exitTime;

    /**
     * Read by the contact click, which refuses a claim once the countdown has ended.
     */
    int timeOut = 0;//0:未过期；1：过期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("领取福利");
        giftpackid = getIntent().getStringExtra("giftpackid");

        vestrewWebView.getSettings().setJavaScriptEnabled(true);//支持js
        vestrewWebView.getSettings().setSupportZoom(false);//不支持缩放

        vestrewWebView.getSettings().supportMultipleWindows();//多窗口
        vestrewWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        vestrewWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        vestrewWebView.getSettings().setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        vestrewWebView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        vestrewWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//设置WebView自身滚动条的显示模式
        vestrewWebView.getSettings().setGeolocationEnabled(true);//开启地理定位
        vestrewWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        vestrewWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        vestrewWebView.setWebChromeClient(new WebChromeClient());
        vestrewWebView.setFocusable(false);

        // Called once from initUI; every other view update on this screen waits for its response.
        goGiftpacksApply();
    }

    private void goGiftpacksApply() {
        /**
         * 加密
         */
        Map<String, String> params = new HashMap<>();
        try {
            // The JSON is joined by hand and values go in as they are, so a null giftpackid is
            // written as the text null.
            String data = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"giftpackid\":\"" + giftpackid + "\"" +
                    "}";
            // The ciphertext is the request's only parameter.
            String encrypted = AesEncryptionUtil.encrypt(data, "<AES_KEY>", "0123456789ABCDEF");
            params.put("encode_mcaesdata", encrypted);
            RetrofitClient.request(
                    this,
                    RetrofitClient.createApi().goGiftpacksApply(params),
                    new IResponseListener<GoGiftpacksApplyBean>() {
                        @Override
                        public void onSuccess(GoGiftpacksApplyBean goGiftpacksApplyBean) {
                            HtmlActivity.this.goGiftpacksApplyBean = goGiftpacksApplyBean;
                            // "10000" marks success; any other code just shows the server's msg as
                            // a short toast.
                            if (HtmlActivity.this.goGiftpacksApplyBean.getCode().equals("10000")) {
                                title = HtmlActivity.this.goGiftpacksApplyBean.getData().getName();
                                titleTitleText.setText(title);
                                // The pack details go to the custom view's two-argument loadData
                                // along with a base address.
                                vestrewWebView.loadData("http://www.site.example", HtmlActivity.this.goGiftpacksApplyBean.getData().getDetails());
                                customerid = HtmlActivity.this.goGiftpacksApplyBean.getData().getCustomerid();
                                // receivetime is a decimal string of seconds, turned into
                                // milliseconds and ticked every second; for example "90" gives
                                // 90000 ms, shown first as 00:01:30.
                                timer = new CountDownTimer(Integer.parseInt(HtmlActivity.this.goGiftpacksApplyBean.getData().getReceivetime()) * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        timeOut = 0;
                                        // A pack already claimed (status "3") keeps its claimed
                                        // text instead of the countdown, while timeOut still
                                        // follows the timer.
                                        if (!"3".equals(applystatus)) {
                                            tvTime.setText("剩余时间：" + formatTime(millisUntilFinished));
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // From here the contact button refuses to claim, and the
                                        // bottom bar shows the unavailable image.
                                        timeOut = 1;
                                        tvTime.setText("已过期");
                                        rlBottom.setBackgroundResource(R.mipmap.icon_big_gif_no);
                                    }
                                };
                                timer.start();
                                tvNum.setText("已有" + HtmlActivity.this.goGiftpacksApplyBean.getData().getDrawcount() + "人领取");
                                // Saved so onTick can consult it on each tick.
                                applystatus = HtmlActivity.this.goGiftpacksApplyBean.getData().getApplystatus();
                                // Status "3" gets the unavailable image; anything else gets the
                                // claim image. A later tick replaces this text unless the status
                                // is "3".
                                if (HtmlActivity.this.goGiftpacksApplyBean.getData().getApplystatus().equals("3")) {//3领取成功
                                    tvTime.setText("已领取过该礼包");
                                    rlBottom.setBackgroundResource(R.mipmap.icon_big_gif_no);
                                } else {
                                    tvTime.setText("领取大礼包");
                                    rlBottom.setBackgroundResource(R.mipmap.icon_big_gif_botton);
                                }
                            } else {
                                ToastUtil.showShort(HtmlActivity.this, HtmlActivity.this.goGiftpacksApplyBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException data) {

                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shown callers pass "1" to claim through the assistant and "0" to give up. The parameter
     * shadows the applystatus field, which this method never changes.
     */
    private void setGiftpacksApply(final String applystatus) {
        /**
         * 加密
         */
        Map<String, String> params = new HashMap<>();
        try {
            // Same JSON-and-encrypt scheme as goGiftpacksApply, plus applystatus and customerid;
            // customerid is written as null if the detail request has not succeeded.
            String data1 = "{"
                    + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"applystatus\":\"" + applystatus + "\","
                    + "\"giftpackid\":\"" + giftpackid + "\","
                    + "\"customerid\":\"" + customerid + "\""
                    + "}";
            String encrypted = AesEncryptionUtil.encrypt(data1, "<AES_KEY>", "0123456789ABCDEF");
            params.put("encode_mcaesdata", encrypted);
            RetrofitClient.request(
                    this,
                    RetrofitClient.createApi().setGiftpacksApply(params),
                    new IResponseListener<BaseMessExtend>() {
                        @Override
                        public void onSuccess(BaseMessExtend baseMessExtend) {
                            if ("10000".equals(baseMessExtend.getCode())) {
                                // Claiming passes the assistant's account, images and the pack
                                // title to GetBigGifActivity, read from the stored detail
                                // response; this screen stays open underneath.
                                if ("1".equals(applystatus)) {
                                    Intent it = new Intent(HtmlActivity.this, GetBigGifActivity.class);
                                    it.putExtra("wxId", goGiftpacksApplyBean.getData().getCustomeraccount());
                                    it.putExtra("imageUrl", goGiftpacksApplyBean.getData().getCustomerimages());
                                    it.putExtra("title", title);
                                    it.putExtra("status", 1);
                                    startActivity(it);
                                } else {
                                    // Any other successful status, such as "0" from
                                    // setonFinishActivity, closes the screen.
                                    HtmlActivity.this.finish();
                                }
                            } else {
                                ToastUtil.show(HtmlActivity.this, baseMessExtend.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键：两秒内连按两次直接关闭，否则弹出放弃福利对话框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Trace: the first back press at time t stores t and opens the give-up dialog; a second
        // press at t+1500 ms is within 2000 ms and finishes; a press at t+2500 ms instead reopens
        // the dialog and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((exitTime != 0) && (System.currentTimeMillis() - exitTime <= 2000)) {
                finish();
                return false;
            }
            exitTime = System.currentTimeMillis();
            waivebenefits();
            // super.onKeyDown is never reached for the back key, so the activity's default back
            // handling does not start here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registers this activity as the dialog's listener; HtmlActivity implements that interface
     * through setonFinishActivity.
     */
    private void waivebenefits() {
        DialogNotbigGif dialog = new DialogNotbigGif(HtmlActivity.this);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(this);
        dialog.show();
    }


    @OnClick({R.id.title_backIcon, R.id.tvfqfl, R.id.tvlxzjlq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon falls through to the same give-up dialog as tvfqfl.
            case R.id.title_backIcon://放弃福利
            case R.id.tvfqfl:
                waivebenefits();
                break;
            case R.id.tvlxzjlq://联系助教领取
                // timeOut stays 0 until the countdown's onFinish, so a claim is allowed even
                // before the timer has started.
                if (timeOut == 1) {
                    ToastUtil.show(this, "已过期");
                } else {
                    setGiftpacksApply("1");
                }
                break;
            default:
                break;
        }
    }

    //秒数转换为 时:分:秒
    public String change(int second) {
        // Turns whole seconds into hour:minute:second without zero padding; for example 3725 gives
        // "1:2:5" and 125 gives "0:2:5". Only counts above 3600 take the hour branch.
        String s;
        int hour = 0;
        int minute = 0;
        int temp = second % 3600;
        if (second > 3600) {
            hour = second / 3600;
            if (temp != 0) {
                if (temp > 60) {
                    minute = temp / 60;
                    temp = temp % 60;
                    if (temp == 0) {
                        second = 0;
                    } else {
                        second = temp;
                    }
                } else {
                    second = temp;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else {
            minute = second / 60;
            second = second % 60;
            if (second == 0) {
                second = 00;
            }
        }
        return hour + ":" + minute + ":" + second;
    }

    /**
     * 格式化时间显示
     *
     * @param millis 时间
     * @return 小时:分钟:秒
     */
    public String formatTime(long millis) {
        // Pads minutes and seconds to two digits and pads hours below 10, so 3725000 ms gives
        // "01:02:05" and 36000000 ms gives "10:00:00"; the integer division drops leftover
        // milliseconds.
        long second = millis / 1000;
        int hours = (int) (second / 3600);
        int minutes = (int) (second % 3600 / 60);
        int seconds = (int) (second % 60);
        // 分钟小于10时补0
        String minuteText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        if (hours < 10) {
            // 如果小于10，个位数补0
            if (seconds < 10) {
                // 如果小于10，个位数补0
                return "0" + hours + ":" + minuteText + ":0" + seconds;
            } else {
                return "0" + hours + ":" + minuteText + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                // 如果小于10，个位数补0
                return hours + ":" + minuteText + ":0" + seconds;
            } else {
                return hours + ":" + minuteText + ":" + seconds;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // timer is still null when the detail request failed or has not returned.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    //  放弃领取
    @Override
    public void setonFinishActivity() {
        // Giving up sends status "0"; when that succeeds, setGiftpacksApply finishes the activity.
        setGiftpacksApply("0");
    }
}
