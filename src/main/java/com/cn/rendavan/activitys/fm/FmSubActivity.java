/*
 * Shows the signed-in user's subscribed album list. On create it builds a JSON payload from the
 * app's sign code, the user's token and the app key, AES-encrypts it and sends it as the single
 * field "encode_mcaesdata" through RetrofitClient. The response is kept in dataVo. Code "10000"
 * with a non-empty list shows the scroll view and makes each row open FmZhuanJiActivity with that
 * row's album id, and an empty list shows the no-data layout instead. Codes "10016" to "10019"
 * show a LogoutTiShiDialog with the server message. The back icon, back key and soft-left key
 * close the screen, and the add text opens MainActivity on tab 1.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.fmadapter.FmSubAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.ListViewForScrollView;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmSubDataVo;
import com.lidroid.xutils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class FmSubActivity extends BaseActivity {

    private TextView               title;
    private ImageView              iv_back;
    private TextView               ad_text;
    private ListViewForScrollView  dataList;
    private FmSubAdapter           mZhuanJiAdapter;
    /**
     * Last response from the subscription request; it stays null until onSuccess runs, and the row
     * click listener reads it again later to turn a position into an album id.
     */
    private FmSubDataVo            dataVo;
    private LinearLayout           nodata_tose;
    private ScrollView             haveData;
    private LoadDialog             mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_sub_layout);
        ViewUtils.inject(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        title = findViewById(R.id.title_titleText);
        title.setText("订阅");
        // initdata runs before initOnclick and looks up the views its callback needs itself, so
        // the request can be sent before any click listener exists.
        initdata();
        initOnclick();
    }

    private void initOnclick() {
        iv_back = findViewById(R.id.title_backIcon);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FmSubActivity.this.finish();
            }
        });
        ad_text = findViewById(R.id.adddata);
        ad_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FmSubActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                // MainActivity gets the tab index 1 under the key "tabPostion"; this spelling must
                // match whatever the receiving side reads, or the tab is not selected.
                bundle.putInt("tabPostion", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes after starting MainActivity, so going back from there does
                // not return here.
                FmSubActivity.this.finish();
            }
        });
    }

    private void initdata() {
        // The lookups happen here rather than in onCreate because the asynchronous success
        // callback below switches these views.
        haveData = this.findViewById(R.id.srclayout);
        dataList = this.findViewById(R.id.datalist);
        nodata_tose = this.findViewById(R.id.nodata);
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            // The JSON is built by plain string concatenation, so the values go in unescaped; if
            // any getter throws, the trace is printed and signcode is still null when it reaches
            // encrypt.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"token\":\""
                    + User.getToken(this) + "\"," + "\"key\":\""
                    + User.getAppKey(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        // The encrypted string is the only value put in the request map; the key and IV are fixed
        // literals shared with the other requests of this package.
        String tag = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", tag);
        RetrofitClient.request(this,
                RetrofitClient.createApi().onGetUserSubData(map),
                new IResponseListener<FmSubDataVo>() {
                    @Override
                    public void onSuccess(FmSubDataVo result) {
                        dataVo = result;
                        // Only code "10000" touches the list views; any code other than "10000"
                        // and "10016" to "10019" leaves the layout as inflated.
                        if (dataVo.getCode().equals("10000")) {
                            // A non-empty list shows the scroll view and hides the no-data layout;
                            // the else branch does the reverse, so exactly one of the two is
                            // visible after a "10000" reply.
                            if (dataVo.getData().getList().size() > 0) {
                                haveData.setVisibility(View.VISIBLE);
                                nodata_tose.setVisibility(View.GONE);
                                mZhuanJiAdapter = new FmSubAdapter(FmSubActivity.this, dataVo.getData().getList());
                                dataList.setAdapter(mZhuanJiAdapter);
                                // 点击事件
                                dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Bundle bundle = new Bundle();
                                        // The position indexes the same list the adapter was built
                                        // from, so row 0 opens the album id of the first list
                                        // element.
                                        bundle.putString("id", dataVo.getData().getList().get(position).getAlbumid());
                                        PassagewayHandler.jumpActivity(FmSubActivity.this, FmZhuanJiActivity.class,bundle);
                                    }
                                });
                            } else {
                                haveData.setVisibility(View.GONE);
                                nodata_tose.setVisibility(View.VISIBLE);
                            }
                        } else if (dataVo.getCode().equals("10016") || dataVo.getCode().equals("10017")
                                || dataVo.getCode().equals("10018") || dataVo.getCode().equals("10019")){
                            //弹出状态框
                            LogoutTiShiDialog tiShiDialog =  new LogoutTiShiDialog(FmSubActivity.this,R.style.DialogTheme,dataVo.getMsg());
                            // Touching outside cannot dismiss the dialog, so the user has to act
                            // on the dialog itself.
                            tiShiDialog.setCanceledOnTouchOutside(false);
                            tiShiDialog.show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        // Network or parse failures only show the exception's message in a short
                        // centered toast, and the views keep their initial visibility.
                        ToastUtil.showCenterShort(FmSubActivity.this, failuer.getEmsg());
                    }
                },true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left both finish the activity, and the event is still passed to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // finish is called before the superclass handling, which finishes the activity as well.
        finish();
        super.onBackPressed();
    }
}
