/*
 * Shows the user's liked FM items, with the same layout and the same request-and-display flow as
 * the purchased screen but a different endpoint and adapter. onCreate sets the layout, injects
 * views, titles the page, loads data once and wires the back and empty-state buttons. initdata
 * sends the sign code, login token and app key as one encrypted field; a success code fills the
 * list or shows the empty panel, and session error codes raise a logout prompt. Loading happens
 * only in onCreate, so the list is not reloaded on resume.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.fmadapter.FmLikeAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.ListViewForScrollView;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.FmLikeBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class FmLikeActivity extends BaseActivity {
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitle;
    @ViewInject(R.id.datalist)
    private ListViewForScrollView mDataList;
    @ViewInject(R.id.nodata)
    private LinearLayout mNodataTose;
    @ViewInject(R.id.srclayout)
    private ScrollView mHaveData;
    @ViewInject(R.id.adddata)
    private TextView mAddData;

    private FmLikeBean mDataVo;
    private FmLikeAdapter mZhuanJiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_sub_layout);
        // Fills the @ViewInject fields from the layout set above, so it must follow
        // setContentView.
        ViewUtils.inject(this);

        mTitle.setText("喜欢");

        initdata();

        initOnclick();
    }

    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FmLikeActivity.this.finish();
            }
        });

        // Empty-state button reopens MainActivity on tab 0 through the tabPostion extra and
        // finishes this screen.
        mAddData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent currentIntent = new Intent(FmLikeActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                currentIntent.putExtras(bundle);
                FmLikeActivity.this.startActivity(currentIntent);
                FmLikeActivity.this.finish();
            }
        });

    }

    private void initdata() {
        Map<String,String> map = new HashMap<>();
        String signcode = null;

        try {
            // Request body is a JSON object with three string members, signcode, token and key,
            // joined by concatenation.
            signcode="{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"token\":\""+ User.getToken(FmLikeActivity.this)+"\",\"key\":\""+ User.getAppKey(FmLikeActivity.this)+"\""+"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the encrypted encode_mcaesdata field is posted, to the onGetLikeData endpoint.
        map.put("encode_mcaesdata",AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(FmLikeActivity.this, RetrofitClient.createApi().onGetLikeData(map), new IResponseListener<FmLikeBean>() {

            @Override
            public void onSuccess(FmLikeBean responseObj) {
                mDataVo = responseObj;
                // "10000" is success; a non-empty list then shows the scroll area with a fresh
                // adapter, while an empty one shows the no-data panel.
                if (mDataVo.getCode().equals("10000")){
                    if (mDataVo.getData().getList().size() > 0){
                        mHaveData.setVisibility(View.VISIBLE);
                        mNodataTose.setVisibility(View.GONE);
                        mZhuanJiAdapter = new FmLikeAdapter(FmLikeActivity.this,mDataVo.getData().getList());
                        mDataList.setAdapter(mZhuanJiAdapter);
                    }else {
                        mHaveData.setVisibility(View.GONE);
                        mNodataTose.setVisibility(View.VISIBLE);
                    }
                }else if (mDataVo.getCode().equals("10016") || mDataVo.getCode().equals("10017") || mDataVo.getCode().equals("10018")|| mDataVo.getCode().equals("10019")){
                    LogoutTiShiDialog logoutTiShiDialog  = new LogoutTiShiDialog(FmLikeActivity.this, R.style.DialogTheme, mDataVo.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failure only toasts the error message, leaving the current views as they are.
                ToastUtil.showCenterShort(FmLikeActivity.this, e.getEmsg());
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left keys both close the screen before the default key handling runs.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }else if(keyCode == KeyEvent.KEYCODE_SOFT_LEFT){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int)((float)dp * density + 0.5F);
    }
}
