/*
 * Shows the user's oral-practice invite page. It picks a dark or light layout, then sends two
 * independent requests: one for the user's own invite code and time totals, and one for the list
 * shown in the recycler view. Each request serializes a BaseRequestBean of sign code, app key and
 * token with Gson, encrypts the JSON with AesEncryptionUtil, and sends it as the single form field
 * encode_mcaesdata. A response counts as a success only when its code is "10000". A successful
 * invite-code submission re-runs both loads, so the counters and the list refresh.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.InviteListBean;
import com.cn.rendavan.Bean.OralBean.MyInviteCode;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.OralInviteAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AiInviteDialog;
import com.cn.rendavan.dialog.AiOralShapeDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 口语 邀请好友
 */
public class InviteFriendsOralActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_use_time)
    TextView tv_use_time;
    @BindView(R.id.tv_input_code)
    TextView tv_input_code;
    @BindView(R.id.tv_invite_friend)
    TextView tv_invite_friend;
    @BindView(R.id.tv_str2)
    TextView tv_str2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private OralInviteAdapter inviteAdapter;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and status bar colour are chosen together, so both layouts must contain every
        // id that the binding requires, because ButterKnife.bind runs after either branch.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_invite_friends_oral_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_invite_friends_oral);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        // Binding must follow setContentView, because views are looked up under the window's decor
        // view; binding earlier would fail on the first required view.
        ButterKnife.bind(this);

        titleTitleText.setText("邀请好友");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the two requests start, so setDataView can call
        // setNewData whenever the list response arrives.
        inviteAdapter = new OralInviteAdapter(this);
        recyclerView.setAdapter(inviteAdapter);
        getData();
        getListData();
    }

    /**
     * Loads the invite list. The adapter content is replaced only when the code is "10000" and the
     * data holds at least one item. An empty list, another code or a network failure leaves the
     * recycler view showing what it already had.
     */
    private void getListData() {
        HashMap<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // If any of these lookups throws, the stack trace is printed, the later fields stay unset
        // and the request is still sent.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String wid = new Gson().toJson(baseRequestBean);

        // The server receives only this encrypted form of the JSON, under one parameter name, and
        // the same envelope is reused by all three requests.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "AES_KEY_16_CHARS", "0123456789ABCDEF"));

        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getInviteList(params), new IResponseListener<InviteListBean>() {
            @Override
            public void onSuccess(InviteListBean bean) {
                if (bean.getCode().equals("10000")) {
                    if (bean.data != null && bean.data.size() > 0) {
                        setDataView(bean.data);
                    }
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }

    /**
     * Replaces the whole adapter content with the list from the latest successful response; it
     * does not append.
     */
    private void setDataView(List<InviteListBean.DataBean> data) {
        inviteAdapter.setNewData(data);
    }


    /**
     * Loads the user's own invite data. The header views are filled only when the code is "10000"
     * and data is non-null; otherwise they keep their layout text.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String wid = new Gson().toJson(baseRequestBean);

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "AES_KEY_16_CHARS", "0123456789ABCDEF"));

        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getMyInviteCode(params), new IResponseListener<MyInviteCode>() {
            @Override
            public void onSuccess(MyInviteCode bean) {
                if (bean.getCode().equals("10000")) {
                    if (bean.data != null) {
                        setInviteData(bean.data);
                    }
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }

    /**
     * Fills the header from one response. The minute values are appended to fixed labels; for
     * example, use_time 30 shows "已使用：30分钟". The str1 and str2 texts are shown exactly as the
     * server sends them.
     */
    private void setInviteData(MyInviteCode.DataBean data) {
        tv_invite.setText(data.code);
        tv_use_time.setText("已使用：" + data.use_time + "分钟");
        tv_all_time.setText("累计获取时长：" + data.sum_time + "分钟");
        tvInviteNum.setText(data.str1);
        tv_str2.setText(data.str2);
        // Only the value 1 hides the entry for typing someone else's code; any other value shows
        // it again, so a refresh can restore the button.
        if (data.is_invited == 1) {//已填写
            tv_input_code.setVisibility(View.GONE);
        } else {
            tv_input_code.setVisibility(View.VISIBLE);
        }
        // Only the value 1 hides the invite-friend button; any other value shows it.
        if (data.achieve_limit == 1) {
            tv_invite_friend.setVisibility(View.GONE);
        } else {
            tv_invite_friend.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves the four ids whose click listeners the binding class attaches.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_input_code, R.id.tv_invite_friend, R.id.tv_copy_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.tv_copy_invite:
                // Copies the trimmed text of tv_invite, which is the code set by setInviteData;
                // before that response arrives, it copies whatever text the layout holds.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("copyInvite", tv_invite.getText().toString().trim()));
                ToastUtil.showCenterShort(this, "已复制到剪贴板");
                break;
            case R.id.tv_input_code:
                // The entered code reaches postInviteCode only through the callback registered
                // after show.
                AiInviteDialog aiInviteDialog = new AiInviteDialog(this, "");
                aiInviteDialog.setStyle(R.style.ActionSheetDialogStyle);
                aiInviteDialog.show();
                aiInviteDialog.setCommunityContentRepost(new AiInviteDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(String code) {
                        postInviteCode(code);
                    }
                });
                break;
            case R.id.tv_invite_friend:
                AiOralShapeDialog shapeDialog = new AiOralShapeDialog(this, 1);
                shapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                shapeDialog.show();
                break;
        }
    }

    /**
     * Submits a code typed by the user, using the same encrypted envelope plus the code field. On
     * code "10000" both loads run again, so visibility and totals reflect the new state.
     */
    private void postInviteCode(String code){
        HashMap<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            baseRequestBean.code=code;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String wid = new Gson().toJson(baseRequestBean);

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "AES_KEY_16_CHARS", "0123456789ABCDEF"));

        RetrofitClientAi.request(this, RetrofitClientAi.createApi().setInviteCode(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                if (bean.getCode().equals("10000")) {
                    getData();
                    getListData();
                }
                // The server message is toasted for every response code. The concatenation turns a
                // null message into the text "null" instead of passing null.
                ToastUtil.showCenterShort(InviteFriendsOralActivity.this, ""+bean.getMsg());
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure, the toast and the log line both show the exception's message.
                ToastUtil.showCenterShort(InviteFriendsOralActivity.this, ""+failuer.getEmsg());
                LogUtil.e(failuer.getEmsg()+"=======");
            }
        },true);
    }
}
