package com.cn.rendavan.activitys.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.YouHuiQuanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.YouHuiQuanVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单时选择优惠券：列出我的可用优惠券（mycouponlist，expstatus 0），
 * 确定后以结果码 22302 返回 id、price；不选时 id 为空、price 为 "0"
 * extras：id 上次选的优惠券，cid 商品 id，monry 订单金额
 */
public class PayCouponListActivity extends BaseActivity {
    public static final int Result_Code = 22302;
    public static final String COUPON_ID = "id";
    public static final String MONEY = "monry";
    public static final String PRICE = "price";
    public static final String CID = "cid";

    @BindView(R.id.title_titleText)
    TextView titleText;
    @BindView(R.id.title_toolButton)
    TextView toolButton;
    @BindView(R.id.couponList_dataList)
    ListView dataList;
    @BindView(R.id.couponList_noDataMessage)
    TextView noDataMessage;

    private String couponId, cid, money;
    private List<YouHuiQuanVo.FileBean> coupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_coupon_list);
        ButterKnife.bind(this);
        titleText.setText("优惠券");
        toolButton.setText("确定");
        toolButton.setVisibility(View.VISIBLE);
        dataList.setEmptyView(noDataMessage);
        dataList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        couponId = bundle.getString(COUPON_ID);
        cid = bundle.getString(CID);
        money = bundle.getString(MONEY);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 再点已选中的一张则取消
                String clicked = coupons.get(position).getId();
                if (clicked != null && clicked.equals(couponId)) {
                    couponId = "";
                    dataList.setItemChecked(position, false);
                } else {
                    couponId = clicked;
                }
            }
        });
        downloadData();
    }

    private void downloadData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"expstatus\":\"0\",\"cid\":\"" + cid + "\",\"money\":\"" + money + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().GetYouHuiQuan(map), new IResponseListener<YouHuiQuanVo>() {
            @Override
            public void onSuccess(YouHuiQuanVo response) {
                if ("10000".equals(response.getCode()) && response.getData() != null) {
                    coupons = response.getData();
                    dataList.setAdapter(new YouHuiQuanAdapter(PayCouponListActivity.this, coupons));
                    for (int i = 0; i < coupons.size(); i++) {
                        if (coupons.get(i).getId() != null && coupons.get(i).getId().equals(couponId)) {
                            dataList.setItemChecked(i, true);
                        }
                    }
                } else {
                    Toast.makeText(PayCouponListActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(PayCouponListActivity.this, e.getEmsg());
            }
        }, true);
    }

    @OnClick({R.id.title_backButton, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backButton:
                finish();
                break;
            case R.id.title_toolButton:
                Intent data = new Intent();
                YouHuiQuanVo.FileBean chosen = null;
                if (coupons != null && couponId != null) {
                    for (YouHuiQuanVo.FileBean bean : coupons) {
                        if (couponId.equals(bean.getId())) {
                            chosen = bean;
                        }
                    }
                }
                data.putExtra(COUPON_ID, chosen == null ? "" : chosen.getId());
                data.putExtra(PRICE, chosen == null ? "0" : chosen.getCouponvalue());
                setResult(Result_Code, data);
                finish();
                break;
        }
    }
}
