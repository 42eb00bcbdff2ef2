/*
 * Shows the invitation rules page: a title bar over a VestrewWebView that renders HTML. onCreate
 * sets the title from the "title" extra or a default, then renders the "res" extra directly, or
 * calls getInvitation when that extra is null or empty. getInvitation puts the sign code, app key
 * and token into a request bean, turns it into JSON with Gson, and AES-encrypts it into a single
 * form field. It renders the returned details only when the reply has code "10000" and non-null
 * data.
 */
package com.cn.rendavan.activitys.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.MyInvitationBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.views.VestrewWebView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class InviteRuleActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.wb_content)
    VestrewWebView contentView;

    /**
     * Holds the last successful reply; it is assigned only in onSuccess and stays null otherwise.
     */
    private MyInvitationBean invitationBean;

    private String titlestr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rule);
        ButterKnife.bind(this);
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        titlestr = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the built-in heading text.
        if (titlestr != null && !("").equals(titlestr)) {
            titleTitleText.setText(titlestr);
        } else {
            titleTitleText.setText("邀请规则");
        }
        String res = getIntent().getStringExtra("res");
        // HTML passed in by the caller wins, so the network request runs only when "res" is null
        // or empty.
        if (res != null && !("").equals(res)) {
            contentView.loadData("www.webapp.example", res);
        }else {
            getInvitation();
        }
    }

    /**
     * 获取邀请好友的活动详情
     */

    private void getInvitation() {
        Map<String, String> mJsonMap = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        // json stays null if any step inside the try throws, and that value is what reaches
        // encrypt below.
        String json = null;
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            //GSON序列化
            Gson gson = new Gson();
            json = gson.toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole request travels as one field, encode_mcaesdata, holding the JSON encrypted
        // with the fixed key and IV literals.
        mJsonMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getInvitationToRegisterContent(mJsonMap), new IResponseListener<MyInvitationBean>() {

            @Override
            public void onSuccess(MyInvitationBean mBean) {
                // Any other code, or a call to onFail, leaves the web view as it was.
                if (mBean.getCode().equals("10000")) {
                    if (mBean.getData() != null) {
                        invitationBean = mBean;
                        contentView.loadData("www.webapp.example", invitationBean.getData().getDetails());
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
            }
        });
    }

    /**
     * The back icon's debounced click listener calls this, and it closes the activity.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}
