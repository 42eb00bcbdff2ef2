/*
 * Reads the course title, image url, course id and order id from the launching intent and shows
 * the title and cover straight away. It then asks the server for the course's products and fills
 * the list with the reply. The request body is the JSON of a BaseRequestBean, encrypted by
 * AesEncryptionUtil and sent as one form field. The stored order id is later passed to
 * SysClassKefuActivity when the contact text is tapped.
 */
package com.cn.rendavan.activitys.my.sysclass;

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
import com.cn.rendavan.Bean.MySysCoursDetilsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.MySystemClassDetailsAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 已购体系课详情：课程封面、名称和所含产品（mySystemCourseProduct）；
 * extras title、image、courseId、order_id，from 为 1 时从支付页来
 */
public class SystemClassDetilsActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.iv_class_image)
    ImageView ivClassImage;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_class_kefu)
    TextView tvClassKefu;

    private MySystemClassDetailsAdapter adapter;
    /**
     * Set once in onCreate and possibly null; getData() and the contact tap both read them.
     */
    private String courseId, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class_detils);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Each extra falls back to null when the intent carries no extras, and a null title shows
        // as empty text.
        String title = bundle == null ? null : bundle.getString("title");
        String image = bundle == null ? null : bundle.getString("image");
        courseId = bundle == null ? null : bundle.getString("courseId");
        orderId = bundle == null ? null : bundle.getString("order_id");
        titleTitleText.setText("课程详情");
        tvClassName.setText(title);
        GlideUtil.showRectCrop(image, ivClassImage, R.mipmap.icon_defult_baner);
        adapter = new MySystemClassDetailsAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // getData() must come after the adapter setup, because its success callback writes into
        // adapter.
        getData();
    }

    private void getData() {
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            // If producing the signature throws, the error is only printed and the request still
            // goes out without signcode.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.key = User.getAppKey(this);
        requestBean.token = User.getToken(this);
        requestBean.course_id = courseId;
        requestBean.order_id = orderId;
        Map<String, String> map = new HashMap<>();
        // Gson serialises the whole bean and skips null fields by default, so a missing course or
        // order id is left out of the JSON. The server receives only the encrypted string, under
        // the key encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().mySystemCourseProduct(map), new IResponseListener<MySysCoursDetilsBean>() {
            @Override
            public void onSuccess(MySysCoursDetilsBean data) {
                // "10000" is the only success code. Calling equals on the literal tolerates a null
                // code, which falls through to the toast with the server's msg.
                if ("10000".equals(data.code) && data.data != null) {
                    adapter.setNewData(data.data.product_data);
                } else {
                    ToastUtil.showShort(SystemClassDetilsActivity.this, data.msg);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failure surfaces only as a toast, and the list keeps what it showed before.
                ToastUtil.showShort(SystemClassDetilsActivity.this, failuer.getEmsg());
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.tv_class_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.tv_class_kefu:
                //联系助教安排上课
                Bundle bundle = new Bundle();
                // The order id is sent under the key id, not order_id as it was received here, so
                // the next screen must read id.
                bundle.putString("id", orderId);
                PassagewayHandler.jumpActivity(this, SysClassKefuActivity.class, bundle);
                break;
        }
    }
}
