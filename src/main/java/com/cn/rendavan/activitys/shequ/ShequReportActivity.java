/*
 * Lets the user report a piece of community content by picking a report type from a server-loaded
 * list and writing a reason; contentid, contenttype and liveRoom come from the launching Intent.
 * The title tool button acts as submit. setLoginButtonBg runs on every text change and list tap,
 * and styles the button and makes it clickable only when the reason is non-empty and isChoose
 * finds a marked type. isChoose also stores that type's id in the static reporttype, which
 * PostCommunityReport sends. Both requests use the signcode, key and token envelope, AES-encrypted
 * into encode_mcaesdata.
 */
package com.cn.rendavan.activitys.shequ;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityReportTypeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequReportAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShequReportActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.inputdata)
    EditText inputdata;

    ShequReportAdapter shequReportAdapter;
    /**
     * Copied from the Intent and sent unchanged with the report; a missing extra is concatenated
     * as the text null.
     */
    String contentid;
    String contenttype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_report);
        //初始化
        ButterKnife.bind(this);
        initUI();

    }

    /**
     * When equal to "1", the report text gets a fixed prefix before sending.
     */
    String liveRoom;
    private void initUI() {
        contentid = getIntent().getStringExtra("contentid");
        contenttype = getIntent().getStringExtra("contenttype");
        liveRoom = getIntent().getStringExtra("liveRoom");
        setInputListener(inputdata);
        shequReportAdapter = new ShequReportAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequReportAdapter);
        //获取举报类型
        getCommunityReportType();
        shequReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter records the tapped position, then the submit button is re-evaluated
                // so that choosing a type can enable it.
                shequReportAdapter.setPostion(position);
                setLoginButtonBg();
            }
        });

    }

    //给输入的地方设置监听 用于提交按钮状态的变化
    private void setInputListener(EditText inputdata) {
        //添加监听
        inputdata.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonBg();
            }
        });
    }

    //设置提交按钮状态
    public void setLoginButtonBg() {
        // Example: with the reason "spam" typed but no type marked, the button gets the grey
        // bg_no_5 and no click; marking a type switches it to bg_face_5 and enables clicks, and
        // clearing the text turns it back.
        if (inputdata.getText().toString().isEmpty() || !isChoose()) {
            titleToolButton.setBackgroundResource(R.drawable.bg_no_5);
            titleToolButton.setClickable(false);
        } else {
            titleToolButton.setBackgroundResource(R.drawable.bg_face_5);
            titleToolButton.setClickable(true);
            titleToolButton.setEnabled(true);
        }
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                //不能连续点击
                if (ToastUtil.isFastClick()) {
                    return;
                }
                String Content = inputdata.getText().toString();
                //判断直播
                if("1".equals(liveRoom)){
                    // For live-room reports, a reason "abc" is sent as the fixed prefix followed
                    // directly by "abc".
                    Content = "这是直播课程举报测试数据，不用理会" + Content;
                }
                PostCommunityReport(Content);
                break;
        }
    }

    //判断是否选择了举报类型
    private static boolean isChoose() {
        // Scans every loaded type; if more than one is marked, the last marked one's id ends up in
        // reporttype. When nothing is marked, reporttype keeps whatever it held before.
        boolean isChoose=false;
        //举报类型尚未加载
        if (getCommunityIndexListBean == null) {
            return false;
        }
        List<GetCommunityReportTypeBean.DataBean> list=getCommunityIndexListBean.getData();
        for(GetCommunityReportTypeBean.DataBean bean: list){
            if(bean.isChoose()){
                reporttype=bean.getId();
                isChoose=true;
            }
        }
        return isChoose;
    }

    /**
     * Static, so the chosen id and the loaded list outlive this screen and are seen by later
     * instances until a new isChoose scan or response replaces them.
     */
    static String reporttype;
    static GetCommunityReportTypeBean getCommunityIndexListBean;
    public void getCommunityReportType() {
        // Sends only signcode, key and token. The response is stored before its code is checked,
        // but the adapter is filled only when the code is "10000".
        Map<String,String> params=new HashMap<>();
        String encryptionStr = null;
        try {
            String networkData= "{"+"\"signcode\""+":"+"\""+RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\""+"key"+"\""+":"+"\""+User.getAppKey(this)+"\""+","+"\""+"token"+"\""+":"+"\""+User.getToken(this)+"\""+"}";
            encryptionStr = networkData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密
        String apiAESCode= "YOUR_AES_KEY";
        String apiAESIV= "0123456789ABCDEF";
        String encryptionNetworkData = AesEncryptionUtil.encrypt(encryptionStr, apiAESCode, apiAESIV);
        params.put("encode_mcaesdata",encryptionNetworkData);

        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityReportType(params), new IResponseListener<GetCommunityReportTypeBean>() {
            @Override
            public void onSuccess(GetCommunityReportTypeBean communityIndexBean) {

                getCommunityIndexListBean=communityIndexBean;
                if ("10000".equals(getCommunityIndexListBean.getCode())) {
                    shequReportAdapter.setNewData(getCommunityIndexListBean.getData());
                } else {
                    ToastUtil.show(ShequReportActivity.this, getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequReportActivity.this, e.getEmsg());
            }
        });
    }

    //社区举报
    public void PostCommunityReport(String Content) {
        // Builds the report envelope by string concatenation: contentid, contenttype and
        // reporttype go in as quoted strings, while the reason goes through Gson.toJson, which
        // quotes and escapes it. For example, a reason of He said "hi" becomes "He said \"hi\"".
        Map<String,String> params=new HashMap<>();
        String encryptionStr = null;
        try {
            String networkData= "{"+"\"signcode\""+":"+"\""+RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\""+"key"+"\""+":"+"\""+User.getAppKey(this)+"\""+","+"\""+"token"+"\""+":"+
                    "\""+User.getToken(this)+"\""+","+"\""+"contentid"+"\""+":"+
                    "\""+contentid+"\""+"," +"\""+"contenttype"+"\""+":"+"\""+contenttype+"\""+","+"\""+"reporttype"+"\""+":"+"\""+reporttype+"\""+","+"\""+"reportcontent"+"\""+":"+
                    new Gson().toJson(Content)+"}";
            encryptionStr = networkData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密
        String apiAESCode= "YOUR_AES_KEY";
        String apiAESIV= "0123456789ABCDEF";
        String encryptionNetworkData = AesEncryptionUtil.encrypt(encryptionStr, apiAESCode, apiAESIV);
        params.put("encode_mcaesdata",encryptionNetworkData);
        RetrofitClient.request(this, RetrofitClient.createApi().PostCommunityReport(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // Any response that reaches onSuccess shows the toast and closes the screen,
                // whatever its code; onFail keeps the user here to try again.
                ToastUtil.show(ShequReportActivity.this, "举报已发送");
                ShequReportActivity.this.finish();
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequReportActivity.this, e.getEmsg());
            }
        });
    }
}
