/*
 * Shows the reply to one feedback entry. onCreate injects the views with xUtils, reads the entry
 * id from the launching intent, starts the request and sets up a vertical image list whose taps
 * open a full-image screen. The request builds a JSON string holding the sign code, app key,
 * token, method name and id, encrypts it with AES and sends it as one parameter. When the response
 * code is 10000, the callback fills in the message, the time, the reply list and the images. Codes
 * 10016 to 10019 show a LogoutTiShiDialog with the server's message. The reply list's adapter
 * reads mJiLuVo directly, so it is installed only after a response has been stored.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.LookImageActivity;
import com.cn.rendavan.adapters.ImageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.FanKuiHuiFuVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class FanKuiHuiFuActivity extends BaseActivity {

    @ViewInject(R.id.datetime)
    private TextView mFanKuiSHiJian;
    @ViewInject(R.id.messconmment)
    private TextView mMyMess;
    @ViewInject(R.id.datalist)
    private ListView mDataListView;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.recyclerImage)
    private RecyclerView recyclerImage;
    /**
     * Holds the latest response. It is written only in onSuccess, and mGridViewAdapter reads from
     * it.
     */
    FanKuiHuiFuVo mJiLuVo;
    private String id;
    ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankuihuifu_layout);
        ViewUtils.inject(this);
        mTitleText.setText("反馈回复");
        id = getIntent().getStringExtra("id");
        downloadTitleData();

        imageAdapter = new ImageAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerImage.setLayoutManager(manager);
        recyclerImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The items are the image URL strings given to setNewData. The tapped URL is
                // passed to LookImageActivity under the extra key "image".
                String url = (String)adapter.getData().get(position);
                Intent intent = new Intent(FanKuiHuiFuActivity.this,LookImageActivity.class);
                intent.putExtra("image",url);
                startActivity(intent);
            }
        });
    }

    private void downloadTitleData() {
        Map<String, String> param = new HashMap<>();
        String appkey = null;
        try {
            // The JSON is built by string concatenation, and each value is inserted exactly as
            // returned. A null id, for example, appears as the text null.
            appkey = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"Method\":\"PUSH\","
                    + "\"id\":\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted with the two fixed string arguments and sent as the only form
        // field, encode_mcaesdata.
        param.put("encode_mcaesdata", AesEncryptionUtil.encrypt(appkey, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().fankuijiluxiangqing(param), new IResponseListener<FanKuiHuiFuVo>() {
            @Override
            public void onFail(OkHttpException failReason) {

            }

            @Override
            public void onSuccess(FanKuiHuiFuVo response) {

                mJiLuVo = response;
                // The code is compared as a string. "10000" fills the screen; any code other than
                // 10000 and 10016 to 10019 changes nothing.
                if (mJiLuVo.getCode().equals("10000")) {
                    RendaVanApplication.HONGDIANTATUS = "1";
                    mMyMess.setText(mJiLuVo.getData().getContent());
                    // The time arrives in seconds and is multiplied by 1000 to give milliseconds.
                    // For example, "1600000000" becomes 1600000000000 before it is formatted.
                    mFanKuiSHiJian.setText(PolyvTimeUtils.parseDate(Long.parseLong(mJiLuVo.getData().getTime()) * 1000));
                    // The adapter is attached only when sub exists, because getCount calls size()
                    // on it.
                    if (mJiLuVo.getData().getSub() != null) {
                        mDataListView.setAdapter(new mGridViewAdapter());
                    }
                    // The image list is shown only when at least one URL came back. Otherwise it
                    // is hidden.
                    if(mJiLuVo.getData().getImage().size() > 0){
                        recyclerImage.setVisibility(View.VISIBLE);
                        imageAdapter.setNewData(mJiLuVo.getData().getImage());
                    }else{
                        recyclerImage.setVisibility(View.GONE);
                    }

                } else if (mJiLuVo.getCode().equals("10016") || mJiLuVo.getCode().equals("10017") || mJiLuVo.getCode().equals("10018") || mJiLuVo.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(FanKuiHuiFuActivity.this, R.style.DialogTheme, mJiLuVo.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }

            }
        },true);

    }

    @OnClick({R.id.title_backIcon})
    public void onBack(View view) {
        finish();
    }

    /**
     * Lists the reply contents from mJiLuVo's sub list. getItem and getItemId both return the
     * position rather than the entry.
     */
    public class mGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mJiLuVo.getData().getSub().size();
        }

        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A new row is inflated only when no recycled view is offered. A recycled row reuses
            // the Holder stored in its tag instead of looking up the view again.
            if (convertView == null) {
                View inflate = View.inflate(FanKuiHuiFuActivity.this, R.layout.item_fankui, null);
                holder = new Holder(inflate);
                inflate.setTag(holder);
                convertView = inflate;
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.name.setText(mJiLuVo.getData().getSub().get(position).getContent());

            return convertView;
        }

    }

    /**
     * Caches the row's name TextView so getView can skip findViewById on recycled rows.
     */
    class Holder {


        TextView name;

        Holder(View v) {
            name = v.findViewById(R.id.name);
        }
    }

    /**
     * Only delegates to the superclass. No refresh happens on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
