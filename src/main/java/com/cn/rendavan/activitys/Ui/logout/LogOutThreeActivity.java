/*
 * Third step of account cancellation: a detail page that lists what the user will lose. On
 * creation it binds views, registers with EventBus and highlights the tail of a warning sentence.
 * It then asks the server for cancellation info, and the response decides which benefit sections
 * become visible and is kept in dataBean. The next button opens a confirmation dialog that
 * forwards dataBean to LogOutFourActivity. Give up broadcasts "onfinsih", which closes this page
 * and any other subscribed step page. Register in onCreate and unregister in onDestroy must stay
 * paired.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.LogOutBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLogOut;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注销账号 第三个页面，详情页面
 */
public class LogOutThreeActivity extends BaseActivity {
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
    @BindView(R.id.tv_dot_content)
    TextView tvDotContent;
    @BindView(R.id.cl_view1)
    ConstraintLayout clView1;
    @BindView(R.id.tv_dot1)
    TextView tvDot1;
    @BindView(R.id.tv_dot1_content)
    TextView tvDot1Content;
    @BindView(R.id.tv_dot2)
    TextView tvDot2;
    @BindView(R.id.tv_dot2_content)
    TextView tvDot2Content;
    @BindView(R.id.cl_view2)
    ConstraintLayout clView2;
    @BindView(R.id.tv_dot3)
    TextView tvDot3;
    @BindView(R.id.tv_dot3_content)
    TextView tvDot3Content;
    @BindView(R.id.cl_view3)
    ConstraintLayout clView3;
    @BindView(R.id.cl_view4)
    ConstraintLayout clView4;
    @BindView(R.id.clview)
    LinearLayout clview;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_dot5)
    TextView tvDot5;
    @BindView(R.id.tv_dot5_content)
    TextView tvDot5Content;
    @BindView(R.id.cl_view5)
    ConstraintLayout clView5;

    /**
     * EventBus delivers this on the main thread; only the exact string "onfinsih" closes the page,
     * and any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrish(String event) {
        if ("onfinsih".equals(event)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; without it EventBus keeps a reference to the
        // destroyed activity and still delivers events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Its length (38 chars) matters to the span set in onCreate, which starts at index 29.
     */
    String content = "注销意味着您将无法继续使用该权益，为保障您的权益，我们诚挚建议您放弃注销账号";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_three);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        viewLine.setVisibility(View.GONE);
        titleTitleText.setText("注销账号");

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The span runs from index 29 to 38 and colours the last nine characters, the "建议您放弃注销账号"
        // clause. If content is shortened below 29 characters, setSpan throws.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F86342)),29, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);
        getMemberLogOffInfo();
    }


    /**
     * Starts as an empty bean, so tapping next before the response arrives still forwards a bean.
     * onFail sets it to null, which blocks forwarding.
     */
    private LogOutBean.DataBean dataBean = new LogOutBean.DataBean();
    private BaseRequestBean requestBean = new BaseRequestBean();

    /**
     * Builds the signed request, serialises it to JSON with Gson and encrypts it with
     * AesEncryptionUtil under the two fixed string arguments. It sends the result as the single
     * form field encode_mcaesdata. The callback either stores and displays the data or clears
     * dataBean and shows a toast.
     */
    public void getMemberLogOffInfo() {
        Map<String, String> params = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        String toJson = AesEncryptionUtil.encrypt(json, "REPLACE_WITH_KEY",
                "0123456789ABCDEF");
        params.put("encode_mcaesdata", toJson);
        RetrofitClient.request(this, RetrofitClient.createApi().getMemberLogOffInfo(params), new IResponseListener<LogOutBean>() {
            @Override
            public void onSuccess(LogOutBean data) {
                if (null != data) {
                    // The same DataBean is both stored for the next step and used to toggle
                    // sections.
                    dataBean = data.getData();
                    setDataView(data.getData());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Null here makes the dialog callback in setNext skip navigation.
                dataBean = null;
                Toast.makeText(LogOutThreeActivity.this, "获取信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each flag equal to the string "1" reveals its section. Any other value, including null,
     * leaves the section as the layout defined it; sections are never hidden here.
     */
    private void setDataView(LogOutBean.DataBean bean) {
        if ("1".equals(bean.getIs_buy_class())) {
            clView1.setVisibility(View.VISIBLE);
        }
        if ("1".equals(bean.getIs_have_money())) {
            clView2.setVisibility(View.VISIBLE);
        }
        if ("1".equals(bean.getIs_tk_vip())) {
            clView3.setVisibility(View.VISIBLE);
        }
        if ("1".equals(bean.getIs_class_vip())) {
            clView4.setVisibility(View.VISIBLE);
        }
        if ("1".equals(bean.getIs_reading_vip())) {
            clView5.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_backIcon, R.id.tv_give_up, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_give_up:
                // Posting first makes every registered page that listens for "onfinsih" close,
                // including earlier steps in the flow, and then this page finishes too.
                EventBus.getDefault().post("onfinsih");
                onFinishActivity();
                break;
            case R.id.tv_next:
                setNext();
                break;
        }
    }

    /**
     * Shows the confirmation dialog; navigation happens only in its callback, not when it is
     * shown.
     */
    private void setNext() {
        DialogLogOut dialog = new DialogLogOut(LogOutThreeActivity.this, "确认注销",
                "注销意味着您将无法继续使用该账号，也无法继续观看已购课程，使用会员、学点、余额等权益");
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(new DialogLogOut.setShoreListener() {
            @Override
            public void setShoreActivity(int num) {
                // Any num other than 1 continues to step four, but only when dataBean is non-null;
                // num 1 just leaves the dialog's own handling.
                if (1 != num) {
                    if (null != dataBean) {
                        Bundle bundle = new Bundle();
                        // Passed as Serializable, so LogOutFourActivity must read it with the key
                        // "dataBean".
                        bundle.putSerializable("dataBean", dataBean);
                        PassagewayHandler.jumpActivity(LogOutThreeActivity.this, LogOutFourActivity.class, bundle);
                    }
                }
            }
        });
        dialog.show();
    }
}
