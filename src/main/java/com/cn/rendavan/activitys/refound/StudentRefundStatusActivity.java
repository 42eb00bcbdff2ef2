/*
 * Shows an order's refund progress as a list. onCreate sets the layout, binds the views through
 * ButterKnife and then calls initUI. initUI reads the order id from the launching intent, sets up
 * the RecyclerView with a RefoundStatusAdapter and immediately requests the progress data. The
 * request body is a JSON string that is AES-encrypted and sent as a single form parameter. On
 * success, the adapter is refilled with the returned list.
 */
package com.cn.rendavan.activitys.refound;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.UserrefundprogessinfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.RefoundStatusAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class StudentRefundStatusActivity extends BaseActivity {


    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    RefoundStatusAdapter refoundStatusAdapter;
    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_refound_status);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set, and initUI relies on the bound fields.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // This is null when the launching intent has no "orderid" extra; string concatenation
        // would then put the text null into the request as the order id.
        orderid = getIntent().getStringExtra("orderid");
        titleTitleText.setText("退款现状");
        // The adapter is attached before the request is sent, so the success callback can fill it
        // without any further setup.
        refoundStatusAdapter = new RefoundStatusAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(refoundStatusAdapter);
        userrefundprogessinfo(orderid);

    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }

    private void userrefundprogessinfo(String orderid) {
        String postString = null;
        Map<String, String> params = new HashMap<>();
        try {
            postString = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"orderid\":\"" + orderid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = null;
        // The encrypted JSON becomes the request's only parameter.
        s = AesEncryptionUtil.encrypt(postString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", s);

        RetrofitClient.request(this, RetrofitClient.createApi().userrefundprogessinfo(params),
                new IResponseListener<UserrefundprogessinfoBean>() {
                    @Override
                    public void onSuccess(UserrefundprogessinfoBean listBean) {
                        // The whole list is replaced on each response rather than appended to. The
                        // item count is passed to the adapter separately, and then every row is
                        // redrawn.
                        refoundStatusAdapter.setNewData(listBean.getData());
                        refoundStatusAdapter.getSize(listBean.getData().size());
                        refoundStatusAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }
}
