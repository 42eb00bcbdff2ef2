/*
 * Loads the user's balance, frozen amount, audit hint and a month-grouped list of entries through
 * an encrypted request. It also lets the user start a withdrawal or read the frozen-amount
 * explanation. Withdrawal depends on the last loaded response: a pending audit blocks it, and an
 * unbound account gets the DialogNoWx prompt, which leads through setBindWx to a WeChat SendAuth
 * login. A WXUserInfo EventBus event triggers the bind request, and an "onrefresh" string event
 * reloads the balance and closes the prompt. yueBean, isbind and explain are the state shared
 * between the network callback and the click handlers.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.YueBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.teacher.earnings.StudentWithdrawCenterActivity;
import com.cn.rendavan.adapters.MyYueDetialAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogAwardShow;
import com.cn.rendavan.dialog.DialogNoWx;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.PinnedSectionListView;
import com.cn.rendavan.wxapi.WXUserInfo;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyYuEDetialActivity extends BaseActivity implements DialogNoWx.setBindWxCallBack {
    @ViewInject(R.id.yue)
    private TextView mYuE;
    @ViewInject(R.id.datalistview)
    private PinnedSectionListView datalistview;
    @ViewInject(R.id.nodata)
    private LinearLayout mNoData;
    YueBean yueBean;
    @ViewInject(R.id.tv_dj_money)
    private TextView tv_dj_money;//冻结金额
    @ViewInject(R.id.tv_tixian)
    private TextView tv_tixian;//提现
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;//账户金额审核提示
    @ViewInject(R.id.tv_djje)
    private TextView tv_djje;//冻结金额说明
    String isbind;
    String explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhangdanxiangqing_layout);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewUtils.inject(this);
        // Registered here and unregistered in onDestroy, so both event handlers fire only between
        // creation and destruction.
        EventBus.getDefault().register(this);
        mybalance();

        initWXAPI();

        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first balance response yueBean is null, so this check passes and the
                // bind check below decides; audit status "2" blocks any new withdrawal.
                if (yueBean != null && yueBean.getData() != null && "2".equals(yueBean.getData().getAuditstatus())) {
                    ToastUtil.show(MyYuEDetialActivity.this, "您有一笔资金正在提现审核中，完成上一笔提现，才能发起新的提现哦");
                    return;
                }

                // isbind stays null until a successful balance or bind response, so the bind
                // prompt also appears for taps made before loading finishes.
                if (!"1".equals(isbind)) {
                    //未绑定微信，提示绑定
                    dialogNoWx = new DialogNoWx(MyYuEDetialActivity.this, 0);
                    dialogNoWx.setStyle(R.style.ActionSheetDialogStyle);
                    dialogNoWx.setBindWxCallBack(MyYuEDetialActivity.this);
                    dialogNoWx.showDialog(1);
                } else {
                    PassagewayHandler.jumpActivity(MyYuEDetialActivity.this, StudentWithdrawCenterActivity.class);
                }
            }
        });

        tv_djje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // explain comes from the last successful balance response and is null before one
                // arrives.
                DialogAwardShow dialogAwardShow = new DialogAwardShow(MyYuEDetialActivity.this, explain);
                dialogAwardShow.setStyle(R.style.ActionSheetDialogStyle);
                dialogAwardShow.show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public void onEvent(String message) {
        if ("onrefresh".equals(message)) {
            mybalance();
            if (dialogNoWx != null) {
                dialogNoWx.dismiss();
            }
        }

    }

    //获取从微信返回过来的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(WXUserInfo data) {
        Log.e("onWeChatLoginEvent:", ">>>>>");
        // Stored before the null check because bangdingweixin reads the unionid, nickname and
        // openid from this field.
        userInfo = data;
        if (data == null) {
            ToastUtil.show(MyYuEDetialActivity.this, "登录失败");
            return;
        }


        bangdingweixin();
    }


    private void initWXAPI() {
        // The same app id goes to createWXAPI and registerApp; wechatLogin relies on the api field
        // set here.
        api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id", false);
        api.registerApp("your_wechat_app_id");
    }

    private IWXAPI api;

    private void wechatLogin() {
        // Without the WeChat client installed, no auth request is sent and only a toast is shown.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(this, "您的设备未安装微信客户端");
        } else {
            // Asks for the user-info scope; state is an opaque value that WeChat echoes back with
            // its response.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login_aixiyu";
            api.sendReq(req);
        }
    }


    DialogNoWx dialogNoWx;

    @OnClick(R.id.title_backIcon)
    public void onBack(View view) {
        finish();
    }

    WXUserInfo userInfo;

    private void bangdingweixin() {
        new PhoneInfoUtils(this);
        String type = CommonUtils.getHandSetInfo(this);
        String phone = PhoneInfoUtils.getIMEI(this);
        Map<String, String> maps = new HashMap<>();
        String str = null;
        try {
            // The JSON is built by string concatenation from userInfo and User: unionid is sent as
            // openid, and openid as withdrawopenid.
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"openid\":\"" + userInfo.getUnionid() + "\",\"name\":\"" + userInfo.getNickname() + "\",\"type\":\"wechat\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"device\":\"" + phone + "\",\"phonetype\":\"" + type + "\",\"withdrawopenid\":\"" + userInfo.getOpenid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is encrypted and sent as the single encode_mcaesdata field, the same
        // shape mybalance uses.
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(str, "your_aes_key_16b", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().BindWx(maps)
                , new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {
                        // Code "10000" marks the account as bound locally, so the next withdrawal
                        // tap goes straight to StudentWithdrawCenterActivity; "10017" is silent,
                        // and every other code shows the server message.
                        if (baseSupBean.getCode().equals("10000")) {
                            Toast.makeText(MyYuEDetialActivity.this, baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                            isbind = "1";
                        } else if (!baseSupBean.getCode().equals("10017")) {
                            Toast.makeText(MyYuEDetialActivity.this, baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException reb) {
                        ToastUtil.showCenterShort(MyYuEDetialActivity.this, reb.getEmsg());
                    }
                });

    }

    @Override
    public void setBindWx() {
        wechatLogin();
    }

    /**
     * 我的余额
     */
    private void mybalance() {
        // Sends signcode, app key and token, encrypted like the bind request; on success it fills
        // the header views and rebuilds the grouped list.
        Map<String, String> maps = new HashMap<>();
        String str = null;
        try {
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(str, "your_aes_key_16b", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().mybalance(maps), new IResponseListener<YueBean>() {
            @Override
            public void onSuccess(YueBean yueBeanresult) {
                // Stored even when the code is an error, so the withdrawal check always sees the
                // latest response.
                yueBean = yueBeanresult;

                List<YueBean.DataBean.ListBean> yueDetials = new ArrayList<>();
                if (yueBean.getCode().equals("10000")) {
                    mYuE.setText(yueBean.getData().getBalance());
                    //冻结金额
                    tv_dj_money.setText(yueBean.getData().getBalancefrozen());
                    // isbind and explain are refreshed here and read later by the click handlers.
                    isbind = yueBean.getData().getIsbind();
                    //提示内容
                    tv_tip.setText(yueBean.getData().getAudittext());
                    explain = yueBean.getData().getExplain();
                    if (yueBean.getData() != null) {
                        for (int i = 0; i < yueBean.getData().getList().size(); i++) {
                            yueDetials.add(yueBean.getData().getList().get(i));
                        }
                    }


                    if (yueDetials.size() > 0) {
                        // Sorted by ListBean's own ordering; the grouping below walks this order
                        // backwards.
                        Collections.sort(yueDetials);

                        //给每条数据添加月份
                        for (int i = 0; i < yueDetials.size(); i++) {
                            // time holds seconds, so it is scaled to milliseconds before
                            // formatting, e.g. "1700000000" becomes 1700000000000; a non-numeric
                            // time makes parseLong throw.
                            String mouth = PolyvTimeUtils.parseDateM(Long.parseLong(yueDetials.get(i).getTime()) * 1000);
                            yueDetials.get(i).setMouth(mouth);
                        }

                        //提取月份列表在去重
                        List<String> moutList = new ArrayList<>();
                        List<YueBean.DataBean.ListBean> jnsh1 = new ArrayList<>();
                        for (int i = 0; i < yueDetials.size(); i++) {
                            moutList.add(yueDetials.get(i).getMouth());
                        }
                        // removeDuplicate keeps each month once, in order of first appearance,
                        // e.g. A, A, B becomes A, B.
                        List<String> mounth = removeDuplicate(moutList);

                        List<YueBean.DataBean.ListBean> listBeans = new ArrayList<>();
                        //每个月份先加一条标题，再加该月的明细
                        for (int i = mounth.size() - 1; i >= 0; i--) {
                            // A synthetic header row with viewType "1"; it is created after the
                            // parsing loop, so its empty time never reaches parseLong.
                            YueBean.DataBean.ListBean n = new YueBean.DataBean.ListBean();
                            n.setTime("");
                            n.setMouth(mounth.get(i));
                            n.setViewType("1");
                            n.setPrice("0");
                            n.setContent("");
                            listBeans.add(n);
                            for (int j = yueDetials.size() - 1; j >= 0; j--) {
                                if (mounth.get(i).equals(yueDetials.get(j).getMouth())) {
                                    listBeans.add(yueDetials.get(j));
                                }
                            }
                        }
                        datalistview.setAdapter(new MyYueDetialAdapter(MyYuEDetialActivity.this, listBeans));
                    } else {
                        // With no entries, the list is hidden and the empty view is shown instead.
                        mNoData.setVisibility(View.VISIBLE);
                        datalistview.setVisibility(View.GONE);
                    }
                } else {
                    // Codes 10016 to 10019 open a LogoutTiShiDialog with the server message, which
                    // a touch outside cannot dismiss; any other failure code only shows a toast.
                    if (yueBean.getCode().equals("10016")
                            || yueBean.getCode().equals("10017")
                            || yueBean.getCode().equals("10018")
                            || yueBean.getCode().equals("10019")) {
                        LogoutTiShiDialog lousererrodialog = new LogoutTiShiDialog(MyYuEDetialActivity.this, R.style.DialogTheme, yueBean.getMsg());
                        lousererrodialog.setCanceledOnTouchOutside(false);
                        lousererrodialog.show();
                    } else {
                        Toast.makeText(MyYuEDetialActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException re) {
            }
        }, true);
    }

    /**
     * 去重
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

}
