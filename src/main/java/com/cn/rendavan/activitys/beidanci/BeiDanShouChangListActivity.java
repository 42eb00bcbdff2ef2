/*
 * Shows the words the server returns for the word set passed in the "wid" extra, and lets the user
 * reload the batch, start practice on it, or open one word in detail. onCreate sets the title and
 * calls dowlodingdata, and the "换一批" button calls it again. dowlodingdata sends an AES-encrypted
 * JSON sign through GetYiShouChangerr. On success it rewrites the response text, parses it into
 * mDataBean and rebuilds the list. The rewritten text is kept in datamess, and the practice button
 * needs it before it will forward to BeiDanCiLianXiActivity.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.ShouCnangBeiDanCiAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.ErroDanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class BeiDanShouChangListActivity extends BaseActivity {

    /**
     * A new adapter is built on each successful load that returns at least one word. Its callback
     * passes back the tapped position, or -1 when the list has become empty.
     */
    private ShouCnangBeiDanCiAdapter mAdapter;
    private String wid;
    /**
     * Holds the parsed response from the latest load, and the item callback serialises this field.
     * If a reload returns an empty list, the old callback still serialises that newer, empty bean.
     */
    private ErroDanCiBean mDataBean;
    @ViewInject(R.id.datalistView)
    private ListView mDataListView;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.nodata)
    private LinearLayout mNoData;
    /**
     * Stays empty until a load returns code "10000", and the practice button refuses to leave
     * while it is empty.
     */
    private String datamess = "";
    @ViewInject(R.id.beici)
    private TextView mBeici;
    @ViewInject(R.id.ceshi)
    private TextView mCeShi;
    private AppsHttpRequest mrequest;
    private LoadDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidancicuovimain_layout);
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // A missing extra shows as "null" through string concatenation, e.g. "name(null)".
        mTitleText.setText(getIntent().getStringExtra("name") + "(" + getIntent().getStringExtra("num") + ")");

        //首先下载数据，然后判断是否存在错误记录，如果有，则显示，没有再说
        wid = getIntent().getStringExtra("wid");
        // The beici view is used as the reload button, so its label is replaced here.
        mBeici.setText("换一批");
        dowlodingdata(wid);

        mCeShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks practice before any successful load, for example when every attempt so
                // far has failed.
                if (datamess.isEmpty()) {
                    Toast.makeText(BeiDanShouChangListActivity.this, "数据异常请刷新", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle mbundle = new Bundle();
                mbundle.putString("data", datamess);
                // "jump" is fixed at "2" for this screen and is read by the receiving activity
                // together with "data".
                mbundle.putString("jump", "2");
                PassagewayHandler.jumpActivity(BeiDanShouChangListActivity.this, BeiDanCiLianXiActivity.class, mbundle);
                // Finishing means that leaving practice does not return to this list.
                finish();
            }
        });
        mBeici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dowlodingdata(wid);
            }
        });
    }

    /**
     * 获取错误单词数据
     */
    private void dowlodingdata(String wid) {
        Map<String, String> map = new HashMap<>();
        String mysign = null;
        try {
            // If building the sign throws, the catch only prints the trace, mysign stays null, and
            // the request is still sent.
            mysign = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(BeiDanShouChangListActivity.this) + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mysign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(BeiDanShouChangListActivity.this, RetrofitClientUrlNew.createApi().GetYiShouChangerr(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                Gson mGson = new Gson();
                // Gson turns the response back into text so it can be edited as a string. Every
                // ":null" becomes ":\"-1\"", and "iscolllist" is renamed so that ErroDanCiBean's
                // errwordsublist gets filled. Example: {"iscolllist":[{"a":null}]} becomes
                // {"errwordsublist":[{"a":"-1"}]}.
                String mdatamess = mGson.toJson(baseSupBean);
                String mpractice = mdatamess.replace(":null", ":\"-1\"");
                mdatamess = mpractice.replace("iscolllist", "errwordsublist");
                mDataBean = mGson.fromJson(mdatamess, ErroDanCiBean.class);
                // Only "10000" fills the list. Codes 10016 to 10019 show a logout prompt with the
                // server message, and any other code leaves the screen as it was.
                if (mDataBean.getCode().equals("10000")) {
                    // The text is stored before the key rename, so the practice screen receives
                    // the list under "iscolllist", with nulls already turned into "-1".
                    datamess = mpractice;
                    if (mDataBean.getData().getErrwordsublist().size() > 0) {
                        mBeici.setVisibility(View.VISIBLE);
                        mCeShi.setVisibility(View.VISIBLE);
                        mAdapter = new ShouCnangBeiDanCiAdapter(BeiDanShouChangListActivity.this, mDataBean.getData().getErrwordsublist());
                        mDataListView.setAdapter(mAdapter);
                        mDataListView.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                        mAdapter.setremobve(new ShouCnangBeiDanCiAdapter.remove() {
                            @Override
                            public void jumptobeici(int mount) {
                                // -1 means the adapter's list is now empty, so the empty view
                                // replaces the list and no detail screen opens.
                                if (mount == -1) {
                                    mNoData.setVisibility(View.VISIBLE);
                                    mDataListView.setVisibility(View.GONE);
                                    return;
                                }
                                Intent mintnt = new Intent(BeiDanShouChangListActivity.this, BeiDanCiYiZhiJieXiXiActivity.class);
                                // The key is renamed again so the detail screen reads the list as
                                // "wordsublist". The position is sent as a string, e.g. 3 becomes
                                // "3".
                                mintnt.putExtra("data", new Gson().toJson(mDataBean).replace("errwordsublist", "wordsublist"));
                                mintnt.putExtra("choosedaci", String.valueOf(mount));
                                startActivity(mintnt);
                            }

                        });
                    } else {
                        // An empty batch also hides the reload and practice buttons, which leaves
                        // back as the only action.
                        Toast.makeText(BeiDanShouChangListActivity.this, "没有更多单词~", Toast.LENGTH_SHORT).show();
                        mBeici.setVisibility(View.GONE);
                        mCeShi.setVisibility(View.GONE);
                        mDataListView.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                } else if (mDataBean.getCode().equals("10016") || mDataBean.getCode().equals("10017")
                        || mDataBean.getCode().equals("10018") || mDataBean.getCode().equals("10019")) {
                    LogoutTiShiDialog mTiShiDialog = new LogoutTiShiDialog(BeiDanShouChangListActivity.this, R.style.DialogTheme, mDataBean.getMsg());
                    mTiShiDialog.setCanceledOnTouchOutside(false);
                    mTiShiDialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request only shows a toast, and datamess and the list keep the values
                // from the previous load.
                ToastUtil.showCenterShort(BeiDanShouChangListActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    @OnClick(R.id.back)
    private void onBanck(View view) {
        finish();
    }
}
