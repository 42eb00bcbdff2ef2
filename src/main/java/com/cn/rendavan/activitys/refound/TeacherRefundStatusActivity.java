/*
 * Shows the refund progress steps for one order in a vertical list. The order ID comes from the
 * launching intent under "orderid". After the list and its adapter are set up, the ID is sent in
 * an encrypted request, and a successful response replaces the adapter's data. Views must be bound
 * before initUI() runs because it writes to the title text and the list.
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

public class TeacherRefundStatusActivity extends BaseActivity {
    /**
     * ButterKnife assigns these fields directly from the binding class, so they cannot be private.
     */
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

    /**
     * Null if the intent has no "orderid" extra; the string concatenation below then writes the
     * text null into the request.
     */
    String orderid;

    RefoundStatusAdapter refoundStatusAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_refound_status);
        // Binding must follow setContentView so the views exist, and initUI() must follow binding
        // because it uses the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        orderid = getIntent().getStringExtra("orderid");
        titleTitleText.setText("退款现状");
        // The adapter is attached before the request starts, so the success callback always has a
        // list to fill.
        refoundStatusAdapter = new RefoundStatusAdapter(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);

        recyclerview.setAdapter(refoundStatusAdapter);


        teacherrefundorderprogessinfo(orderid);
    }

    private void teacherrefundorderprogessinfo(String orderid) {

        // The request carries a single form field, "encode_mcaesdata", which holds the encrypted
        // JSON text.
        Map<String, String> localMap = new HashMap<>();
        String dataString = null;
        try {
            // Values are inserted verbatim between quotes to form a JSON object with signcode,
            // key, token and orderid.
            dataString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"orderid\":\"" + orderid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypted with the fixed second and third arguments; the server side has to use the same
        // pair to read the data.
        String encryptedData = AesEncryptionUtil.encrypt(dataString, "AES_KEY_PLACEHLD", "0123456789ABCDEF");
        localMap.put("encode_mcaesdata", encryptedData);

        RetrofitClient.request(this, RetrofitClient.createApi().teacherrefundorderprogessinfo(localMap), new IResponseListener<UserrefundprogessinfoBean>() {

            @Override
            public void onSuccess(UserrefundprogessinfoBean response) {


                // Replaces the list with the returned steps, passes their count to the adapter
                // separately, then forces a full redraw.
                refoundStatusAdapter.setNewData(response.getData());
                refoundStatusAdapter.getSize(response.getData().size());
                refoundStatusAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(OkHttpException reason) {



            }
        });



    }


    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}
