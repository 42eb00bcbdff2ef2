/*
 * Shows the details of one income order whose id arrives as the intent extra "orderid". The id,
 * the sign code, the app key and the token are joined into a JSON string, AES-encrypted, and sent
 * as the single form field encode_mcaesdata. A response with code "10000" fills the bound views;
 * any other code shows the server's message as a toast. The order number from the response is kept
 * in sno, and the copy button puts it on the clipboard. Until a successful response arrives, sno
 * is still null. Views must be bound in onCreate before initUI runs, because initUI sets the title
 * text and starts the request.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.OrderDetailBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetialActivity extends BaseActivity {


    @BindView(R.id.title_toolIcon)
    ImageView      titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView       titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView       titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView      titleBackIcon;
    @BindView(R.id.iv_image)
    ImageView      ivImage;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.tv_money)
    TextView       tvMoney;
    @BindView(R.id.tv_time)
    TextView       tvTime;
    @BindView(R.id.tv_get_money)
    TextView       tvGetMoney;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_orderid)
    TextView       tvOrderid;
    @BindView(R.id.tv_copy)
    TextView       tvCopy;
    @BindView(R.id.tv_buy_time)
    TextView       tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView       tvPayWay;
    @BindView(R.id.tv_original)
    TextView       tvOriginal;
    @BindView(R.id.tv_quan)
    TextView       tvQuan;
    @BindView(R.id.tv_studio)
    TextView       tvStudio;
    @BindView(R.id.tv_pay_money)
    TextView       tvPayMoney;

    /**
     * Read once from the intent in initUI; if the extra is absent it stays null, and string
     * concatenation then writes the literal text null into the request JSON.
     */
    String orderid;
    /**
     * Written only by the success callback and read by the copy handler, so copying before the
     * response arrives copies whatever sno holds at that moment.
     */
    String sno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detial);
        // Binding has to come after setContentView, because the binder searches the window's decor
        // view, and before initUI, which writes to titleTitleText.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        orderid  = getIntent().getStringExtra("orderid");
        titleTitleText.setText("订单详情");

        fmreacherincomeorderinfo(orderid);
    }


    /**
     * One handler serves both the back icon and the copy text, branching on the clicked view's id.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(sno);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    // 结算收入订单详情
    private void fmreacherincomeorderinfo(String orderid) {
        Map<String, String> maps = new HashMap<>();

        String signcode = null;
        try {
            // The JSON is built by plain concatenation with the values inserted unescaped;
            // signcode() sits inside the try, so if it throws, signcode is left null.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\",\"orderid\":\""+orderid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string is the only parameter sent, so any new request field must be added
        // to the JSON above, not to maps.
        String s = AesEncryptionUtil.encrypt(signcode,"AES_KEY_16_BYTES","0123456789ABCDEF");
        maps.put("encode_mcaesdata", s);
        RetrofitClient.request(this, RetrofitClient.createApi()
                .fmreacherincomeorderinfo(maps), new IResponseListener<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                // Only the code "10000" counts as success; the views are not touched on any other
                // code.
                if (bean.getCode().equals("10000")) {
                    GlideUtil.showRectFit(bean.getData().getPortrait(), ivImage);
                    tvName.setText(bean.getData().getUsername());
                    tvTitle.setText(bean.getData().getProductname());
                    tvMoney.setText(bean.getData().getIncome());
                    tvTime.setText(bean.getData().getOrderdate());
                    // The percentage is shown with a % suffix, for example an incomepercent of 70
                    // displays as 收益分成70%.
                    tvGetMoney.setText("收益分成" + bean.getData().getIncomepercent() + "%");
                    // Stored before the views are filled so the copy button copies the same value
                    // shown in tvOrderid.
                    sno=bean.getData().getSno();
                    tvOrderid.setText("订单编号："+bean.getData().getSno());
                    tvBuyTime.setText("购买时间："+bean.getData().getOrderdate());
                    tvPayWay.setText("支付方式："+bean.getData().getPaytype());
                    tvOriginal.setText("原       价：\u00a5"+bean.getData().getOriginalprice());
                    tvQuan.setText("抵  用  券：\u00a5"+bean.getData().getCouponprice());
                    tvStudio.setText("学        点：\u00a5"+bean.getData().getMoney());
                    tvPayMoney.setText("实       付：\u00a5"+bean.getData().getRealpay());
                } else {
                    Toast.makeText(OrderDetialActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


}
