/*
 * Shows the teacher's withdrawal summary in a list header above a paged list of withdrawal
 * records, and handles binding a WeChat account before withdrawing. withdrawindex loads page 1
 * when the view is built, on resume and on an "onrefresh" EventBus string. It fills the header,
 * stores isbind and rule, then installs a load-more listener that fetches later pages until page
 * reaches pageNum. Tapping the detail link opens the withdraw center only when isbind is "1";
 * otherwise a dialog starts WeChat authorization, whose WXUserInfo result arrives over EventBus
 * and is sent to the bind endpoint. Every request sends one AES-encrypted JSON string under the
 * key encode_mcaesdata.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.WithdrawBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.WithdrawAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogNoWx;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.wxapi.WXUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 提现界面
 */
public class WithdrawFragment extends BaseLazyFragment {
    RecyclerView recyclerview;
    WithdrawAdapter withdrawAdapter;
    View header;
    TextView tv_look_detial;
    TextView tv_today_money;
    TextView tv_tui_money;
    TextView tv_shenheing;
    TextView tv_month_money;
    TextView tv_all_money;
    ImageView iv_wen;
    /**
     * Last page loaded so far. withdrawindex resets it to 1, load-more raises it before each
     * request, and a failed load-more lowers it again so a retry asks for the same page.
     */
    int page = 1;
    /**
     * Total page count from the server's pagesum; load-more stops once page is at least this
     * value.
     */
    private int pageNum = 1;
    private IWXAPI api;
    WXUserInfo userInfo;
    /**
     * "1" means a WeChat account is bound; null until the first index response, and set to "1"
     * locally after a successful bind.
     */
    String isbind;
    DialogNoWx dialogNoWx;
    /**
     * Address of the withdrawal rules page passed to WithdrawRuleActivity; null until the first
     * successful index response.
     */
    String rule;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated with no parent because the view is handed to setContentView rather than
        // attached here.
        View view = inflater.inflate(R.layout.layout_recycleview, null);
        recyclerview = view.findViewById(R.id.recyclerview);
        setContentView(view);
        // Paired with the unregister in onDestroyViewLazy; EventBus throws if the same subscriber
        // registers twice, so a rebuilt view must unregister first.
        EventBus.getDefault().register(this);
        // Must run before any wechatLogin call, which uses api without a null check.
        initWXAPI();
        initUI();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.hand_withdraw, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        tv_look_detial = header.findViewById(R.id.tv_look_detial);
        tv_today_money = header.findViewById(R.id.tv_today_money);
        tv_tui_money = header.findViewById(R.id.tv_tui_money);
        tv_shenheing = header.findViewById(R.id.tv_shenheing);
        tv_month_money = header.findViewById(R.id.tv_month_money);
        tv_all_money = header.findViewById(R.id.tv_all_money);
        iv_wen = header.findViewById(R.id.iv_wen);
        withdrawAdapter = new WithdrawAdapter(getActivity());
        // Keeps the header showing while the empty view is displayed, so the summary stays visible
        // when there are no records.
        withdrawAdapter.setHeaderAndEmpty(true);
        withdrawAdapter.setHeaderFooterEmpty(true, true);
        recyclerview.setAdapter(withdrawAdapter);
        withdrawAdapter.addHeaderView(header);
        withdrawAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
        tv_look_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant is compared first, so a null isbind (before the first response)
                // falls into the bind dialog branch instead of throwing.
                if ("1".equals(isbind)) {
                    PassagewayHandler.jumpActivity(getActivity(), WithdrawCenterActivity.class);
                } else {
                    dialogNoWx = new DialogNoWx(getActivity(), 1);  //弹出没有绑定微信 窗口
                    dialogNoWx.setStyle(R.style.ActionSheetDialogStyle);
                    dialogNoWx.setBindWxCallBack(new DialogNoWx.setBindWxCallBack() {
                        @Override
                        public void setBindWx() {
                            wechatLogin();
                        }
                    });
                    dialogNoWx.showDialog(1);
                }
            }
        });
        iv_wen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WithdrawRuleActivity.class);
                intent.putExtra("url", rule);
                intent.putExtra("title", "提现协议");
                startActivity(intent);
            }
        });
        withdrawindex();
    }

    /**
     * Uses EventBus's default posting-thread mode; withdrawindex only builds and sends a request
     * here, and views are touched later in its callback.
     */
    @Subscribe
    public void onEvent(String str) {
        if ("onrefresh".equals(str)) {
            withdrawindex();
        }
    }

    /**
     * Receives the WeChat authorization result on the main thread and keeps it in the field,
     * because bangdingweixin reads the user's ids and nickname from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(WXUserInfo userInfo) {
        LogUtil.e("onWeChatLoginEvent:", ">>>>>");
        this.userInfo = userInfo;
        if (userInfo == null) {
            ToastUtil.show(getActivity(), "登录失败");
            return;
        } else {
            bangdingweixin();
        }
    }

    private void initWXAPI() {
        // The third argument turns off signature checking; registerApp must follow before sendReq
        // can reach the WeChat client.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void wechatLogin() {
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(getActivity(), "您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for profile access, and WeChat returns the state string
            // unchanged with its response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login_aixiyu";
            api.sendReq(req);
        }
    }

    /**
     * 转义 JSON 字符串内容（不含外层引号），null 保持为 null
     */
    private static String escapeJson(String value) {
        // A null result is concatenated by the caller as the text null, so the field reads
        // "name":"null".
        if (value == null) {
            return null;
        }
        // quote wraps the value in double quotes and escapes it, and substring drops the first and
        // last characters. For example a"b becomes "a\"b" and then a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds the bind payload by string concatenation and escapes only the nickname. The unionid
     * goes out as openid and the openid as withdrawopenid. It is sent through
     * RetrofitClientUrlNew, unlike the index calls, which use RetrofitClient.
     */
    private void bangdingweixin() {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(getActivity());
        String phoneModel = CommonUtils.getHandSetInfo(getActivity());
        String imei = phoneInfoUtils.getIMEI(getActivity());
        Map<String, String> map = new HashMap<>();
        String aesData = null;
        try {
            aesData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"openid\":\"" + userInfo.getUnionid() +
                    "\",\"name\":\"" + escapeJson(userInfo.getNickname())
                    + "\",\"type\":\"wechat\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"device\":\"" + imei
                    + "\",\"phonetype\":\"" + phoneModel
                    + "\",\"withdrawopenid\":\"" + userInfo.getOpenid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(aesData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().BindWx(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean bean) {
                        // On 10000 isbind is set to "1" locally, so the next tap on the detail
                        // link opens the withdraw center without waiting for a refresh; 10017 is
                        // ignored and shows no message.
                        if (bean.getCode().equals("10000")) {
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            isbind = "1";
                        } else if (bean.getCode().equals("10017")) {

                        } else {
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                    }
                }
        );
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        withdrawindex();
    }

    /**
     * 提现首页
     */
    private void withdrawindex() {
        // Resetting to 1 makes load-more start again from page 2 after any refresh.
        page = 1;
        Map<String, String> map = new HashMap<>();
        String aesData = null;
        try {
            aesData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(aesData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().withdrawindex(map),
                new IResponseListener<WithdrawBean>() {
                    @Override
                    public void onSuccess(WithdrawBean bean) {
                        // onFail below is empty, so a failed refresh leaves the header and list
                        // showing their previous values.
                        if (bean.getCode().equals("10000")) {
                            isbind = bean.getData().getWithdrawinitdata().getIsbind();
                            tv_today_money.setText(bean.getData().getWithdrawinitdata().getWithdrawmoney());
                            // Only the exact text "0.00" hides the line; any other value, even
                            // "0", shows it, for example "含退款失败0元".
                            if ("0.00".equals(bean.getData().getWithdrawinitdata().getRefundfailmoney())) {
                                tv_tui_money.setVisibility(View.GONE);
                            } else {
                                tv_tui_money.setVisibility(View.VISIBLE);
                                tv_tui_money.setText("含退款失败" + bean.getData().getWithdrawinitdata().getRefundfailmoney() + "元");
                            }
                            tv_month_money.setText(bean.getData().getWithdrawinitdata().getFreezewirhdrawmoney());
                            tv_all_money.setText(bean.getData().getWithdrawinitdata().getWithdrawmoneysum());
                            // setNewData replaces the whole list, dropping any pages appended by
                            // earlier load-more calls.
                            withdrawAdapter.setNewData(bean.getData().getWithdrawrecord().getList());
                            pageNum = bean.getData().getWithdrawrecord().getPagesum();
                            rule = bean.getData().getWithdrawinitdata().getRule();
                            // Installed again after each successful refresh, replacing the
                            // previous listener with one that reads the new pageNum.
                            loadMore();
                        } else {
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                }, true);
    }

    private void loadMore() {
        withdrawAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pagesum 3, requests go out for pages 2 and 3; the next request finds page 3
                // >= 3 and ends loading.
                if (page >= pageNum) {
                    withdrawAdapter.loadMoreEnd();
                    withdrawAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String aesData = null;
                    try {
                        aesData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"key\":\"" + User.getAppKey(getActivity())
                                + "\",\"token\":\"" + User.getToken(getActivity())
                                + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(aesData, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().withdrawindex(map),
                            new IResponseListener<WithdrawBean>() {
                                @Override
                                public void onSuccess(WithdrawBean withdrawBean) {
                                    if (withdrawBean.getCode().equals("10000")) {
                                        // addData appends below the records already shown, and
                                        // loadMoreComplete lets the adapter ask for the next page.
                                        withdrawAdapter.addData(withdrawBean.getData().getWithdrawrecord().getList());
                                        withdrawAdapter.loadMoreComplete();
                                        withdrawAdapter.removeAllFooterView();
                                    } else {
                                        Toast.makeText(getActivity(), withdrawBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException e) {
                                    // Undoes the increment made before the request so that
                                    // loadMoreFail's retry requests the same page.
                                    page = page - 1;
                                    withdrawAdapter.loadMoreFail();
                                }
                            }
                    );
                }
            }
        }, recyclerview);
    }
}
