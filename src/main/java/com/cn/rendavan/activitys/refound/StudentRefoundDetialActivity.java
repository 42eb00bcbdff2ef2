/*
 * Shows the refund progress for one order, whose id arrives in the "orderid" intent extra. It also
 * offers actions on that refund: withdraw it, ask the system to handle it, or remind the system
 * about it. Start-up binds the views and calls userrefundprogess. That call posts an encrypted
 * request, and on code "10000" it fills the order details, lights the four progress steps through
 * showStatus and chooses the action buttons through showButton. Clicks go through onViewClicked to
 * copying the order number, opening the status page, or one of the three action requests.
 * Withdrawal goes first through a DialogCehui confirmation, which calls back setCehuiActivity. All
 * four requests build the same JSON of signcode, app key, token and orderid, and send it
 * AES-encrypted as the one form field "encode_mcaesdata".
 */
package com.cn.rendavan.activitys.refound;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cn.rendavan.dialog.DialogCehui;
import com.cn.rendavan.dialog.DialogChuli;
import com.cn.rendavan.dialog.DialogtiXing;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款进度页面
 */
public class StudentRefoundDetialActivity     extends     BaseActivity     implements DialogCehui.setCehuiListener{
    @BindView(R.id.title_backIcon)
    ImageView       titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView        titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView       titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView        titleToolButton;
    @BindView(R.id.tv_name)
    TextView        tvName;
    @BindView(R.id.tv_orderid)
    TextView        tvOrderid;
    @BindView(R.id.tv_copy)
    TextView        tvCopy;
    @BindView(R.id.iv_right)
    ImageView       ivRight;
    @BindView(R.id.rl_status)
    RelativeLayout  rlStatus;
    @BindView(R.id.tv_buy_time)
    TextView        tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView        tvPayWay;
    @BindView(R.id.tv_original)
    TextView        tvOriginal;
    @BindView(R.id.tv_quan)
    TextView        tvQuan;
    @BindView(R.id.tv_studio)
    TextView        tvStudio;
    @BindView(R.id.tv_pay_money)
    TextView        tvPayMoney;
    @BindView(R.id.iv_one)
    ImageView       ivOne;
    @BindView(R.id.view_one)
    View            viewOne;
    @BindView(R.id.iv_two)
    ImageView       ivTwo;
    @BindView(R.id.view_two)
    View            viewTwo;
    @BindView(R.id.iv_three)
    ImageView       ivThree;
    @BindView(R.id.view_three)
    View            viewThree;
    @BindView(R.id.iv_fore)
    ImageView       ivFore;
    @BindView(R.id.tv_cehui)
    TextView        tvCehui;
    @BindView(R.id.tv_qingqiu_system)
    TextView        tvQingqiuSystem;
    @BindView(R.id.tv_tixing_system)
    TextView        tvTixingSystem;
    @BindView(R.id.ll_have_ping)
    LinearLayout    llHavePing;
    @BindView(R.id.tv_tuitip)
    TextView        tv_tuitip;
    @BindView(R.id.tv_context)
    TextView        tv_context;
    @BindView(R.id.tv_tui_money)
    TextView        tvTuiMoney;//退款金额
    @BindView(R.id.tv_apply)
    TextView        tvApply;
    /**
     * orderid is read once from the intent in initUI; every request and the status page use this
     * same value.
     */
    String          orderid;
    /**
     * sno is the order number shown in tvOrderid. It is filled from the progress response and is
     * what the copy action places on the clipboard.
     */
    String sno;
    /**
     * The confirmation dialog is kept in a field so the withdraw success callback can dismiss it
     * after the request returns.
     */
    DialogCehui dialogCehui;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_refound_detial);
        // Binding must come after setContentView so the annotated ids exist in the view tree.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Reads the order id before userrefundprogess uses it to load the page.
        orderid = getIntent().getStringExtra("orderid");
        titleTitleText.setText("退款进度");
        userrefundprogess(orderid);
    }
    /**
     * All listed ids arrive here, and the switch picks the action by view id. Ids without a case
     * do nothing.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_copy, R.id.rl_status, R.id.tv_cehui, R.id.tv_qingqiu_system, R.id.tv_tixing_system, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the order number from the last progress response, not the displayed label
                // text, so the clipboard gets the bare number without the "订单编号：" prefix.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(sno);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_status:
                // Opens the detailed status page for the same order by passing orderid along.
                Intent intent = new Intent(StudentRefoundDetialActivity.this, StudentRefundStatusActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);

                break;
            case R.id.tv_cehui:
                //撤回退款
                dialogCehui = new DialogCehui(this);
                dialogCehui.setStyle(R.style.ActionSheetDialogStyle);
                // This activity registers itself as the listener. Confirming in the dialog calls
                // setCehuiActivity, which sends the withdraw request.
                dialogCehui.setCehuiListener(this);
                dialogCehui.show();
                break;
            case R.id.tv_qingqiu_system:
                //请求系统处理
                userrequestfmadmin(orderid);
                break;
            case R.id.tv_tixing_system:
                //提醒系统处理
                userremindfmadminrefund(orderid);
                break;
        }
    }

    /**
     * 展示progress
     * @param refundpercent
     */
    private void showStatus(String refundpercent) {
        // Every step is reset to its default icon and its connector to gray first. This way a
        // reload that reports less progress than before does not leave earlier steps highlighted.
        ivOne.setBackgroundResource(R.mipmap.icon_one);
        viewOne.setBackgroundColor(0xffd9d9d9);
        ivTwo.setBackgroundResource(R.mipmap.icon_two);
        viewTwo.setBackgroundColor(0xffd9d9d9);
        ivThree.setBackgroundResource(R.mipmap.icon_three);
        viewThree.setBackgroundColor(0xffd9d9d9);
        ivFore.setBackgroundResource(R.mipmap.icon_fore);

        // Matches the exact string from the server, and the cases are cumulative. For example,
        // "50.00" marks steps one and two with icon_over and turns their connectors blue. Any
        // other string, such as "50" or "0.00", leaves all four steps in the reset state. Step
        // four has no connector, so "100.00" only adds its icon.
        switch (refundpercent){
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

    //退款进度接口
    private void userrefundprogess(final String orderid) {
        String signString = null;
        // Holds the single encrypted form field posted to the server.
        Map<String, String> map = new HashMap<>();
        try {
            // Builds the JSON text by hand. For orderid 123 it reads
            // {"signcode":"…","key":"…","token":"…","orderid":"123"}, with the sign code, app key
            // and token filled in for the current user.
            signString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()+ "\",\"key\":\""+ User.getAppKey(this) +"\",\"token\":\""+ User.getToken(this) +"\",\"orderid\":\""+orderid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is AES-encrypted and becomes the value of "encode_mcaesdata", the
        // only parameter the endpoint receives.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signString, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().userrefundprogess(map), new IResponseListener<UserrefundprogessBean>() {
            @Override
            public void onFail(OkHttpException e) {

            }

            @Override
            public void onSuccess(UserrefundprogessBean response) {
                // "10000" is the success code for these endpoints. Any other code shows the
                // server's msg text in a toast, and the screen is left unchanged.
                if (response.getCode().equals("10000")) {
                    tvName.setText("专辑名称：" + response.getData().getProductname());
                    sno = response.getData().getSno();
                    tvOrderid.setText("订单编号：" + response.getData().getSno());
                    tvBuyTime.setText("购买时间：" + response.getData().getOrderdate());
                    tvPayWay.setText("支付方式：" + response.getData().getPaytype());
                    // The spaces inside the labels pad them so the colons line up in the rendered
                    // list of amounts.
                    tvOriginal.setText("应       付：¥" + response.getData().getPreferentialprice());
                    tvQuan.setText("抵  用  券：¥" + response.getData().getCouponprice());
                    tvStudio.setText("学        点：¥" + response.getData().getMoney());
                    tvPayMoney.setText("实       付：¥" + response.getData().getRealpay());
                    // Shows the refund amount in tvTuiMoney, which is the amount owed back to the
                    // user, separate from the paid figures above it.
                    tvTuiMoney.setText("应退款金额：¥" + response.getData().getRefundprice());
                    tv_tuitip.setText("退款现状：" + response.getData().getUserrefundmessage());
                    // The refund rule text is shown as returned, without a label.
                    tv_context.setText(response.getData().getRule());
                    //展示退款状体
                    showStatus(response.getData().getRefundpercent());
                    //展示应该展示的按钮
                    showButton(response.getData().getRefundstatus());
                } else {
                    Toast.makeText(StudentRefoundDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }

    //撤回退款接口
    private void userwithdrawrefundaction(final String orderid) {
        String signString = null;
        Map<String, String> map = new HashMap<>();
        try {
            signString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()+ "\",\"key\":\""+ User.getAppKey(this) +"\",\"token\":\""+ User.getToken(this) +"\",\"orderid\":\""+orderid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signString, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().userwithdrawrefundaction(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onFail(OkHttpException e) {

            }

            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {
                    // After a successful withdrawal, the progress is reloaded so the steps and
                    // buttons reflect the new status. Then a "onrefresh" String event is posted so
                    // other screens subscribed to String events can refresh, and the confirmation
                    // dialog is closed.
                    userrefundprogess(orderid);
                    EventBus.getDefault().post("onrefresh");
                    dialogCehui.dismiss();

                } else {
                    Toast.makeText(StudentRefoundDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }

    //提醒系统处理退款
    private void userremindfmadminrefund(final String orderid) {
        String signString = null;
        Map<String, String>map = new HashMap<>();
        try {
            signString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()+ "\",\"key\":\""+ User.getAppKey(this) +"\",\"token\":\""+ User.getToken(this) +"\",\"orderid\":\""+orderid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signString, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().userremindfmadminrefund(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onFail(OkHttpException e) {

            }

            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {
                    // On a successful reminder, DialogtiXing is shown. Its finish callback closes
                    // this whole activity rather than reloading it.
                    DialogtiXing dialogtiXing = new DialogtiXing(StudentRefoundDetialActivity.this);
                    dialogtiXing.setStyle(R.style.ActionSheetDialogStyle);
                    dialogtiXing.setFinishListener(new DialogtiXing.setFinishListener() {
                        @Override
                        public void setFinishActivity() {
                            finish();
                        }
                    });
                    dialogtiXing.show();
                } else {
                    Toast.makeText(StudentRefoundDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }

    //请求系统处理退款
    private void userrequestfmadmin(final String orderid) {
        String signString = null;
        Map<String, String> map = new HashMap<>();
        try {
            signString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()+ "\",\"key\":\""+ User.getAppKey(this) +"\",\"token\":\""+ User.getToken(this) +"\",\"orderid\":\""+orderid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signString, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().userrequestfmadmin(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onFail(OkHttpException e) {

            }

            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {

                    // On a successful handling request, DialogChuli is shown. Unlike the reminder
                    // dialog, its finish callback reloads the progress and keeps this screen open.
                    DialogChuli dialogChuli = new DialogChuli(StudentRefoundDetialActivity.this);
                    dialogChuli.setStyle(R.style.ActionSheetDialogStyle);
                    dialogChuli.setFinishListener(new DialogChuli.setFinishListener() {
                        @Override
                        public void setFinishActivity() {
                            userrefundprogess(orderid);
                        }
                    });
                    dialogChuli.show();
                } else {
                    Toast.makeText(StudentRefoundDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }

    //展示退款的按钮
    private void showButton(int refundstatus) {
        // Visibility depends on the refund status code. Codes 2, 4 and 8 hide the request button
        // and show the reminder button. Code 3 shows the request button and leaves the reminder
        // button as it was. Code 5 hides the withdraw, request and reminder buttons. Any other
        // code changes nothing, so earlier visibility or the layout defaults stay in place.
        switch (refundstatus){
            case 2:
            case 8:
                tvQingqiuSystem.setVisibility(View.GONE);
                tvTixingSystem.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvQingqiuSystem.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvQingqiuSystem.setVisibility(View.GONE);
                tvTixingSystem.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvCehui.setVisibility(View.GONE);
                tvQingqiuSystem.setVisibility(View.GONE);
                tvTixingSystem.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void setCehuiActivity() {
        userwithdrawrefundaction(orderid);
    }
}
