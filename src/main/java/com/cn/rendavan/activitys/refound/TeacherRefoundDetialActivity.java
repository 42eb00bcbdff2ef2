/*
 * Shows a teacher the progress of one refund request on an order and lets them agree to it or go
 * on to refuse it. initUI reads the order id from the launching Intent and calls
 * teacherrefundorderprogess. That method posts an AES-encrypted JSON payload; on code "10000" it
 * fills the order fields, then calls showStatus with the refund percentage and showButton with the
 * refund status. Agreeing goes through DialogTongyi to teacherpostagreeaction, which reloads the
 * progress on success, and an "onrefresh" String posted on EventBus also reloads it. The
 * countDownTimer field is shared between loads: it is replaced on each status-1 load and cancelled
 * in onDestroy.
 */
package com.cn.rendavan.activitys.refound;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.UserrefundprogessBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogTongyi;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.views.PindanTimerHuangTextView;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherRefoundDetialActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.iv_fore)
    ImageView ivFore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_studio)
    TextView tvStudio;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_tuitip)
    TextView tv_tuitip;
    @BindView(R.id.tv_szb)
    TextView tvSzb;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_tongyituikuan)
    TextView tvTongyituikuan;
    @BindView(R.id.tv_jujuetuikuan)
    TextView tvJujuetuikuan;
    @BindView(R.id.timer)
    PindanTimerHuangTextView timer;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;

    /**
     * Order id from the launching Intent's "orderid" extra; it is passed to both requests and
     * forwarded to the status and refuse screens.
     */
    String orderid;
    /**
     * Order number from the last successful progress response; it stays null until one arrives,
     * and it is what the copy button puts on the clipboard.
     */
    String sno;
    /**
     * Refund deadline from the last progress response, kept as a numeric string that showButton
     * treats as seconds since the epoch.
     */
    String refundendtime;
    /**
     * Live countdown to refundendtime; only one runs at a time because showButton cancels the
     * previous one before creating another.
     */
    public CountDownTimer countDownTimer;
    /**
     * Confirmation dialog kept in a field so the success callback of teacherpostagreeaction can
     * dismiss it once the agree request succeeds.
     */
    DialogTongyi dialogTongyi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refound_detial);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind, so any event delivered here finds the views
        // bound; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onTick from writing into the text views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe
    public void onEvent(String msgEvent) {
        // Any other String posted on the default bus is ignored; "onrefresh" re-requests the
        // progress for the same order.
        if ("onrefresh".equals(msgEvent)) {
            teacherrefundorderprogess(orderid);
        }
    }

    private void initUI() {
        orderid = getIntent().getStringExtra("orderid");
        titleTitleText.setText("退款进度");
        teacherrefundorderprogess(orderid);
    }

    @OnClick({R.id.title_backIcon, R.id.tv_jujuetuikuan, R.id.tv_tongyituikuan, R.id.tv_copy,R.id.rl_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the refund status screen for the same order id.
            case R.id.rl_status:
                Intent intent = new Intent(TeacherRefoundDetialActivity.this, TeacherRefundStatusActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                break;
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_copy:
                // Copies sno, which is still null if no progress load has succeeded yet.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(sno);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
            // The refusal is not sent from here; instead the refuse screen is opened with the
            // order id.
            case R.id.tv_jujuetuikuan:
                Intent intent1 = new Intent(TeacherRefoundDetialActivity.this, TeacherRefoundApplyActivity.class);
                intent1.putExtra("orderid", orderid);
                startActivity(intent1);
                break;
            // The agree request is sent only when the dialog's listener fires; each tap builds a
            // new dialog and replaces the field.
            case R.id.tv_tongyituikuan:
                dialogTongyi = new DialogTongyi(this);
                dialogTongyi.setStyle(R.style.ActionSheetDialogStyle);
                dialogTongyi.setShoreListener(new DialogTongyi.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        teacherpostagreeaction(orderid);
                    }
                });
                dialogTongyi.show();
                break;
        }
    }

    /**
     * Resets all four step icons and three connectors to grey, then marks completed steps by the
     * exact percentage string. "25.00" lights step one and its connector, "50.00" two, "75.00"
     * three, and "100.00" also the fourth icon. Any other string, such as "25" or "60.00", leaves
     * everything in the reset state, and the reset is needed because every reload reuses the same
     * views.
     */
    private void showStatus(String status) {
        ivOne.setBackgroundResource(R.mipmap.icon_one);
        viewOne.setBackgroundColor(0xffd9d9d9);
        ivTwo.setBackgroundResource(R.mipmap.icon_two);
        viewTwo.setBackgroundColor(0xffd9d9d9);
        ivThree.setBackgroundResource(R.mipmap.icon_three);
        viewThree.setBackgroundColor(0xffd9d9d9);
        ivFore.setBackgroundResource(R.mipmap.icon_fore);
        switch (status) {
            case "25.00":
                ivOne.setBackgroundResource(R.mipmap.icon_over);
                viewOne.setBackgroundColor(0xff52b1ef);
                break;
            case "50.00":
                ivOne.setBackgroundResource(R.mipmap.icon_over);
                viewOne.setBackgroundColor(0xff52b1ef);
                ivTwo.setBackgroundResource(R.mipmap.icon_over);
                viewTwo.setBackgroundColor(0xff52b1ef);
                break;
            case "75.00":
                ivOne.setBackgroundResource(R.mipmap.icon_over);
                viewOne.setBackgroundColor(0xff52b1ef);
                ivTwo.setBackgroundResource(R.mipmap.icon_over);
                viewTwo.setBackgroundColor(0xff52b1ef);
                ivThree.setBackgroundResource(R.mipmap.icon_over);
                viewThree.setBackgroundColor(0xff52b1ef);
                break;
            case "100.00":
                ivOne.setBackgroundResource(R.mipmap.icon_over);
                viewOne.setBackgroundColor(0xff52b1ef);
                ivTwo.setBackgroundResource(R.mipmap.icon_over);
                viewTwo.setBackgroundColor(0xff52b1ef);
                ivThree.setBackgroundResource(R.mipmap.icon_over);
                viewThree.setBackgroundColor(0xff52b1ef);
                ivFore.setBackgroundResource(R.mipmap.icon_over);
                break;
        }
    }

    /**
     * 教师退款进度
     */
    private void teacherrefundorderprogess(String orderid) {
        // Builds the request JSON by string concatenation from the sign code, app key, token and
        // order id, each placed between quotes as it is.
        String signcode = null;
        Map<String, String> map = new HashMap<>();
        try {
            signcode = "{" +
                    "\"signcode\"" + ":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\"" + ":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\"" + ":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"orderid\"" + ":" + "\"" + orderid + "\"" +
                    "}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The JSON text is encrypted and sent as the single form field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().teacherrefundorderprogess(map), new IResponseListener<UserrefundprogessBean>() {
            @Override
            public void onSuccess(UserrefundprogessBean userrefundprogessBean) {
                String code = userrefundprogessBean.getCode();
                // Only code "10000" counts as success; any other code shows the server's msg and
                // leaves the screen as it was.
                if (code.equals("10000")) {
                    tvName.setText("专辑名称：" + userrefundprogessBean.getData().getProductname());
                    // sno is saved for the copy button as well as shown.
                    sno = userrefundprogessBean.getData().getSno();
                    tvOrderid.setText("订单编号：" + userrefundprogessBean.getData().getSno());
                    tvBuyTime.setText("购买时间：" + userrefundprogessBean.getData().getOrderdate());
                    tvPayWay.setText("支付方式：" + userrefundprogessBean.getData().getPaytype());
                    tvOriginal.setText("应       付：" + "¥" + userrefundprogessBean.getData().getPreferentialprice());
                    tvQuan.setText("抵  用  券：" + "¥" + userrefundprogessBean.getData().getCouponprice());
                    tvStudio.setText("学        点："+"¥" + userrefundprogessBean.getData().getMoney());
                    tvPayMoney.setText("实       付：" + "¥" + userrefundprogessBean.getData().getRealpay());
                    tvTuiMoney.setText("应退款金额：" + "¥" + userrefundprogessBean.getData().getRefundprice());
                    tv_tuitip.setText("退款现状：" + userrefundprogessBean.getData().getUserrefundmessage());
                    tvSzb.setText("收益占比：" + userrefundprogessBean.getData().getIncomepercent()+"%");
                    tv_context.setText(userrefundprogessBean.getData().getRule());
                    // refundendtime must be stored before showButton runs, because status 1 parses
                    // it for the countdown.
                    refundendtime = userrefundprogessBean.getData().getRefundendtime();
                    showStatus(userrefundprogessBean.getData().getRefundpercent());
                    showButton(userrefundprogessBean.getData().getRefundstatus());
                } else {
                    Toast.makeText(TeacherRefoundDetialActivity.this, userrefundprogessBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    /**
     * Sends the teacher's agreement for this order, using the same encrypted payload shape as the
     * progress request. On code "10000" it reloads the progress so showButton moves to the new
     * status, then dismisses the dialog. On any other code it shows the message and leaves the
     * dialog open.
     */
    private void teacherpostagreeaction(String orderid) {
        String signcode = null;
        Map<String, String> map = new HashMap<>();
        try {
            signcode = "{" +
                    "\"signcode\"" + ":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\"" + ":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\"" + ":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"orderid\"" + ":" + "\"" + orderid + "\"" +
                    "}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().teacherpostagreeaction(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                String code = baseMessExtend.getCode();
                if (code.equals("10000")) {
                    teacherrefundorderprogess(orderid);
                    dialogTongyi.dismiss();
                } else {
                    Toast.makeText(TeacherRefoundDetialActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Maps the refund status to the action area. Status 1 shows the countdown and enables agree
     * and refuse. Statuses 2 to 9 hide the countdown, show a fixed message in tvDaojishi and
     * disable both buttons; 9 uses the blue background and the others use red. Any other value
     * changes nothing.
     */
    private void showButton(int status) {
        switch (status) {
            case 1:
                ll_time.setVisibility(View.VISIBLE);
                tvDaojishi.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xff89c1f9);
                long endtime = Long.parseLong(refundendtime);
                long now_time = System.currentTimeMillis();
                // endtime is in seconds, so it is scaled to milliseconds before subtracting now;
                // for example, endtime 1700003600 with now at 1700000000000 ms gives 3600000 ms,
                // one hour.
                long time = endtime * 1000 - now_time;
                Log.e("time:", time + "");
                // Cancelling first stops a timer from an earlier load from still ticking into the
                // same three views.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // When the deadline has already passed, no timer starts and the hour, minute and
                // second views keep whatever text they already had.
                if (time > 0) {
                    // Ticks once per second; each tick passes the remaining whole seconds to
                    // TimeUtil, so 3725000 ms becomes 3725.
                    countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {//计时中调用此方法 倒计时的时间
                            tv_hour.setText(TimeUtil.hours(millisUntilFinished / 1000));
                            tv_minute.setText(TimeUtil.minutes(millisUntilFinished / 1000));
                            tv_second.setText(TimeUtil.seconds(millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {     //计时结束
                            // CountDownTimer does not call onTick at exactly zero, so the final
                            // all-zero display is set here.
                            tv_hour.setText("00");
                            tv_minute.setText("00");
                            tv_second.setText("00");
                        }
                    };
                    countDownTimer.start();
                }
                // Both buttons are re-enabled because an earlier load in another status may have
                // disabled them.
                tvTongyituikuan.setEnabled(true);
                tvJujuetuikuan.setEnabled(true);
                break;
            case 2:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("同意退款，等待平台处理");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 3:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("不同意退款，等待平台处理");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 4:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("超时未处理，已提交平台审核");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 5:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("用户已撤回退款申请");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 6:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("平台同意退款");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 7:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("平台拒绝退款");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 8:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xfffb7889);
                tvDaojishi.setText("不同意退款，用户请求平台介入");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
            case 9:
                tvDaojishi.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tvDaojishi.setBackgroundColor(0xff89c1f9);
                tvDaojishi.setText("退款成功");
                tvTongyituikuan.setEnabled(false);
                tvJujuetuikuan.setEnabled(false);
                break;
        }
    }
}
