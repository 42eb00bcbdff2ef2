/*
 * Shows the signed-in user's gift packs in a vertical list and opens a screen for a tapped pack.
 * initUI sets up the adapter and starts the first fetch. getMyGiftpacks builds a JSON payload of
 * sign code, app key and token, encrypts it with AesEncryptionUtil, posts it as encode_mcaesdata
 * and hands a successful result to the adapter. A tap chooses between MyGiftDetialActivity and
 * GetBigGifActivity from the item's apply status. It then reports the pack as read through
 * setMyGiftpacksRead, which sends the same payload with the item id added.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetMyGiftpacksBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetBigGifActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyGiftAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.CallBackObserver;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class MyGiftActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initUI before any request is sent, so the success callback of getMyGiftpacks has
     * an adapter to fill.
     */
    MyGiftAdapter myGiftAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Binding must come before initUI, which writes to titleTitleText and recyclerview.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("我的礼包");

        myGiftAdapter = new MyGiftAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(myGiftAdapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                MyGiftActivity.this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        // The adapter shows this view whenever its list is empty: before the first response
        // arrives, and when the server returns no packs.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        myGiftAdapter.setEmptyView(inflate);

        myGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyGiftpacksBean.DataBean item = (GetMyGiftpacksBean.DataBean) adapter.getItem(position);
                // An apply status of "3" opens the pack's detail list, keyed by its id. Any other
                // status, including null, opens GetBigGifActivity with the account, image and pack
                // name, and status 0.
                if("3".equals(item.getApplystatus())) {
                    Intent intent = new Intent(MyGiftActivity.this, MyGiftDetialActivity.class);
                    intent.putExtra("id",item.getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(MyGiftActivity.this, GetBigGifActivity.class);
                    intent.putExtra("wxId", item.getCustomeraccount());
                    intent.putExtra("imageUrl", item.getCustomerimages());
                    intent.putExtra("title", item.getGiftpacksname());
                    intent.putExtra("status", 0);
                    startActivity(intent);
                }
                // Runs after either screen is started, so every tapped pack is reported as read
                // whichever branch was taken.
                setMyGiftpacksRead(item.getId());
            }
        });

        getMyGiftpacks();
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        this.finish();
    }

    private void getMyGiftpacks() {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            // This is the plain payload; the server receives only its encrypted form, under
            // encode_mcaesdata.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getMyGiftpacks(map), new IResponseListener<GetMyGiftpacksBean>() {
            @Override
            public void onSuccess(GetMyGiftpacksBean result) {
                // Only code "10000" replaces the list; any other code keeps the current items and
                // shows the server's message as a toast.
                if ("10000".equals(result.getCode())) {
                    myGiftAdapter.setNewData(result.getData());
                } else {
                    ToastUtil.show(MyGiftActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the list is requested twice.
        // It is fetched again each time the user returns, for example from a screen opened after
        // the pack was marked read.
        getMyGiftpacks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallBackObserver.cancelLogin();
    }

    /**
     * Sends the tapped pack's id with the same sign code, app key and token. Both callbacks are
     * empty, so the reply has no effect on the screen.
     */
    private void setMyGiftpacksRead(String id) {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"token\":\"" + User.getToken(this) +
                    "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().setMyGiftpacksRead(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }
}
