/*
 * Shows a titled list of index blocks for one category id. onCreate injects the views and calls
 * initActivity, which reads the id and title from the intent extras. If there are no extras at all
 * it finishes at once; otherwise it sets the title and calls downloadData. On success,
 * downloadData turns the response back into JSON and passes its "body" array to initDataAdapter,
 * which wraps each element in an IndexBlock and fills the ListView.
 */
package com.cn.rendavan.activitys.course;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.IndexBlockListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexBlockListActivity extends BaseActivity {

    // 索引栏目::标题列表页面
    
    // 参数传递时所需要的键值
    public static String ID_KEY="id_key";
    public static String TITLE_KEY="title_key";
    
    /*流程
    * 1.获取参数
    * 2.查询数据
    * 3.展现数据
    * */
    private String id;
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.indexBlockList_dataList)
    private ListView dataList;
    private LoadDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_block_list);

        // 初始化视图
        ViewUtils.inject(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // 初始化数据
        initActivity();
    }

    @OnClick(R.id.title_backButton)
    public void onBack(View view){
        finish();
    }

    private void initActivity(){
        // 获取参数
        Bundle bundle = getIntent().getExtras();
        if(bundle==null){
            finish();
            return;
        }
        // The id is sent as the request's type field; a missing key gives null, which string
        // concatenation turns into the text null.
        id = bundle.getString(ID_KEY);
        titleText.setText(bundle.getString(TITLE_KEY));
        // 访问数据
        downloadData(id);
    }
    
    private void downloadData(String id){
        // 访问数据
        String content_p=null;
        Map<String, String> map = new HashMap<>();
        try {
            // Values are inserted raw between literal quotes, so the id, token and key must not
            // contain quotes.
            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"type\":\"" + id
                    + "\",\"token\":\"" + User.getToken(this)
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\"}";
            content_p = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is encrypted and sent as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content_p,"YOUR_AES_KEY", "0123456789ABCDEF"));
        IResponseListener mIResponseListener = new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response1) {
                // The typed response is serialized back to JSON with Gson so JsonHandle can read
                // the raw "body" array. If that JSON is null, nothing is shown.
                JSONObject jsonObject = JsonHandle.getJSON(new Gson().toJson(response1));
                if (jsonObject != null) {
                    JSONArray array = JsonHandle.getArray(jsonObject, "body");
                    initDataAdapter(array);
                }
            }
            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(IndexBlockListActivity.this, reason.getEmsg());
            }
        };
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getClasstype(map),mIResponseListener,true);
    }
    
    private void initDataAdapter(JSONArray indexBlockArray){
        // A null array returns before the header is added, leaving the list empty.
        if(indexBlockArray==null){
            // 没有数据
            return;
        }
        List<IndexBlock> blockList = new ArrayList<>();
        for(int i=0;i<indexBlockArray.length();i++){
            // Each element is read by position and turned into one IndexBlock, keeping the
            // server's order.
            blockList.add(new IndexBlock(JsonHandle.getJSON(indexBlockArray, i)));
        }
        // The header goes in before setAdapter, which older ListView versions require for headers
        // to appear.
        dataList.addHeaderView(getHeadView());
        dataList.setAdapter(new IndexBlockListAdapter(this, blockList));
    }
    /**
     * Builds a blank 10 by 5 pixel view that serves as a small spacer above the first row.
     */
    public View getHeadView(){
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(10,5));
        return view;
    }
}
