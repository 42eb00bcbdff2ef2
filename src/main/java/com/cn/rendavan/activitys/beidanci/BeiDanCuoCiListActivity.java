/*
 * Shows the signed-in user's wrong-word list for the word group whose id arrives as the "wid"
 * intent extra. dowlodingdata builds a JSON body, encrypts it and sends it through
 * RetrofitClientUrlNew. It runs once in onCreate and again on each "换一批" tap. A response reaching
 * onSuccess is kept in two shared fields, mDataBean and its JSON copy datamess. The test button
 * and the adapter callbacks forward that state: they open the practice screen, open the detail
 * screen at a chosen row, or delete a row and re-serialize datamess.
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
import com.cn.rendavan.adapters.ErroBeiDanCiAdapter;
import com.cn.rendavan.base.BaseActivity;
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
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class BeiDanCuoCiListActivity extends BaseActivity {
    //返回
    @OnClick(R.id.banck)
    private void onBanck(View view) {
        finish();
    }

    private ErroBeiDanCiAdapter mAdapter;

    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;

    @ViewInject(R.id.datalistView)
    private ListView mDataListView;

    @ViewInject(R.id.nodata)
    private LinearLayout mNoData;

    @ViewInject(R.id.ceshi)
    private TextView mCeShi;

    @ViewInject(R.id.beici)
    private TextView mBeici;


    //网络请求
    private AppsHttpRequest mrequest;
    private LoadDialog mDialog;

    /**
     * Last response received in onSuccess; the adapter's delete callback edits its list in place.
     */
    private ErroDanCiBean mDataBean;
    private String wid;

    /**
     * Starts empty so the test button can tell that no response has arrived yet; it is replaced
     * with the response JSON in onSuccess and again after each delete.
     */
    private String datamess = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidancicuovimain_layout);

        ViewUtils.inject(this);

        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);

        // May be null when the extra is absent; it is passed as-is to both load calls.
        wid = getIntent().getStringExtra("wid");

        mBeici.setText("换一批");

        dowlodingdata(wid);

        mCeShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty datamess means onSuccess has not run yet, so there is nothing to
                // forward.
                if (datamess.isEmpty()) {
                    Toast.makeText(BeiDanCuoCiListActivity.this, "数据异常请刷新", Toast.LENGTH_SHORT).show();
                } else if (mDataListView.getCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", datamess);
                    bundle.putString("jump", "1");
                    // The practice screen receives the full cached response JSON, including any
                    // deletions made on this screen.
                    PassagewayHandler.jumpActivity(BeiDanCuoCiListActivity.this, BeiDanCiLianXiActivity.class, bundle);
                    // Closing here means pressing back from the practice screen does not return to
                    // this list.
                    finish();

                } else {
                    // Reached when data exists but the list shows no rows; hides the reload
                    // button.
                    mBeici.setVisibility(View.GONE);
                }

            }
        });

        mBeici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the same wid; a successful response replaces the bean, the adapter and
                // datamess.
                dowlodingdata(wid);

            }
        });


    }


    //错词数据请求
    private void dowlodingdata(String wid) {

        Map<String, String> map = new HashMap<>();
        String body = null;
        try {
            // Sends the sign code, app key, token and wid as one JSON object built by
            // concatenation.
            body = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the encrypted body is sent, as the single form field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(body, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi()
                        .GetMyErroWord(map),
                new IResponseListener<ErroDanCiBean>() {
                    @Override
                    public void onSuccess(ErroDanCiBean beeroBean) {


                        // Serialized before the code check, so datamess is non-empty after any
                        // response that reaches onSuccess, including ones with a non-10000 code.
                        datamess = new Gson().toJson(beeroBean);
                        mDataBean = beeroBean;
                        if (mDataBean.getCode().equals("10000")) {
                            mTitleText.setText(mDataBean.getData().getTitle() + "(" + mDataBean.getData().getErrsubcount() + ")");
                            // A non-empty list shows the list with both buttons; an empty one
                            // shows the no-data view instead.
                            if (mDataBean.getData().getErrwordsublist().size() > 0) {
                                mCeShi.setVisibility(View.VISIBLE);
                                mBeici.setVisibility(View.VISIBLE);
                                mTitleText.setText(mDataBean.getData().getTitle() + "(" + mDataBean.getData().getErrsubcount() + ")");
                                mAdapter = new ErroBeiDanCiAdapter(BeiDanCuoCiListActivity.this, mDataBean.getData().getErrwordsublist());
                                mDataListView.setAdapter(mAdapter);
                                mDataListView.setVisibility(View.VISIBLE);
                                mNoData.setVisibility(View.GONE);
                                mAdapter.setremobve(new ErroBeiDanCiAdapter.remove() {
                                    @Override
                                    public void jumptobeici(int pistion) {
                                        // The adapter passes -1 to ask for the empty state. Any
                                        // other value is a row index that opens the detail screen
                                        // at that row.
                                        if (pistion == -1) {
                                            mDataListView.setVisibility(View.GONE);
                                            mNoData.setVisibility(View.VISIBLE);
                                            mCeShi.setVisibility(View.GONE);
                                        } else {
                                            Intent intent = new Intent(BeiDanCuoCiListActivity.this, BeiDanCiYiZhiJieXiXiActivity.class);
                                            intent.putExtra("data", new Gson().toJson(mDataBean));
                                            intent.putExtra("choosedaci", String.valueOf(pistion));
                                            // An Intent keeps one value per key, so this "data"
                                            // replaces the one set two lines above. The receiver
                                            // gets datamess with "errwordsublist" renamed to
                                            // "wordsublist".
                                            intent.putExtra("data", datamess.replace("errwordsublist", "wordsublist"));
                                            startActivity(intent);

                                        }

                                    }

                                    @Override
                                    public void delete(int pistion) {
                                        // Removes the row from the bean's list, asks the adapter
                                        // to redraw and re-serializes datamess. This keeps later
                                        // jumps in step with the shorter list.
                                        mDataBean.getData().getErrwordsublist().remove(pistion);
                                        mAdapter.notifyDataSetChanged();
                                        datamess = new Gson().toJson(mDataBean);

                                    }
                                });
                            } else {
                                mDataListView.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                                mCeShi.setVisibility(View.GONE);
                                mBeici.setVisibility(View.GONE);
                            }

                        } else {
                            // Any of these four codes shows a dialog with the server message that
                            // cannot be dismissed by touching outside it. Every other non-10000
                            // code shows only a toast.
                            if (mDataBean.getCode().equals("10016") || mDataBean.getCode().equals("10017") || mDataBean.getCode().equals("10018") || mDataBean.getCode().equals("10019")) {
                                LogoutTiShiDialog mDialog = new LogoutTiShiDialog(BeiDanCuoCiListActivity.this, R.style.DialogTheme, mDataBean.getMsg());
                                mDialog.setCanceledOnTouchOutside(false);
                                mDialog.show();
                            } else {
                                Toast.makeText(BeiDanCuoCiListActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }

                        }


                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                    }
                }, true);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
