/*
 * Shows a batch of vocabulary words fetched from the server and lets a logged-in user start a test
 * or a recitation on that batch. It also reports each word that the list adapter marks as learned.
 * dowlodingdata sends an encrypted request and stores the response both as mDataBean and as its
 * JSON in datamess. A type "0" load builds the adapter and its callbacks, and any other type
 * reloads words into that existing adapter. Recitation screens are started with request code 30000
 * and hand back an updated word list, which onActivityResult puts into mDataBean and the adapter.
 * Static fields on RendaVanApplication carry state between screens: mShuaXinShuJu asks onResume to
 * reload, and mMessData is a fallback source for returned data.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.BeiDanCiAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.XianShiWanChengDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

//单词背诵页面
public class BeiDanMainActivity extends BaseActivity {

    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;

    @ViewInject(R.id.nodata)
    private LinearLayout mNoData;

    @ViewInject(R.id.datalistView)
    private ListView mDataListView;

    @ViewInject(R.id.ceshi)
    private TextView mCeShi;//测试

    @ViewInject(R.id.beici)
    private TextView mBeici;//背诵

    @ViewInject(R.id.changpi)
    private TextView mHuanYiPi;//换一批

    //请求完成的数据
    private DanCiBean mDataBean;

    /**
     * Created only by a type "0" load that returns at least one word; the refresh path and
     * onActivityResult call setremobve on it, so they rely on such a load having happened first.
     */
    private BeiDanCiAdapter mAdapter;

    /**
     * JSON of the last successful response, empty until one arrives; the test and recite handlers
     * use only its emptiness to refuse navigation with a toast.
     */
    private String datamess = "";

    private LoadDialog mDialog;

    /**
     * Word id of the first item in the most recent non-empty list, passed to the error-word list
     * when a batch comes back empty.
     */
    private String wid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidancimain_layout);
        ViewUtils.inject(this);

        // Clears the reload flag, so the onResume that follows onCreate does not start a second
        // type "0" load on top of the one below.
        RendaVanApplication.mShuaXinShuJu = "0";
        mDialog = new LoadDialog(this, R.style.DialogTheme);

        mTitleText.setText("背单词");
        // The first load uses type "0" because no adapter exists yet.
        dowlodingdata("0");


        // Test button: a user who is not logged in goes to the login screen; otherwise a stored
        // config value decides between the guide screen and the test list.
        mCeShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始单词测试
                if (User.isLogin(BeiDanMainActivity.this)) {

                    //判断是都输入过导页--没有输入过，进入导页后测试。
                    //判断是都输入过导页--已经输入过，直接进入列表界面
                    String beidanciceshiyindaoye = (String) AppsLocalConfig.readConfig(BeiDanMainActivity.this,
                            "beidanciceshiyindaoye", "beidanciceshiyindaoye",
                            "", 5);
                    // An empty stored value means the guide has not been seen; this branch does
                    // not check datamess, so the guide receives whatever mDataBean holds at the
                    // moment.
                    if (beidanciceshiyindaoye.isEmpty()) {
                        //进入测试导页界面
                        Bundle bundle = new Bundle();
                        bundle.putString("data", new Gson().toJson(mDataBean));
                        PassagewayHandler.jumpActivity(BeiDanMainActivity.this, BeiDanCiCeShiFirstActivity.class, bundle);
                    } else {
                        // datamess is only set by a response, so an empty value means no load has
                        // succeeded yet.
                        if (datamess.isEmpty()) {
                            Toast.makeText(BeiDanMainActivity.this, "数据异常请刷新", Toast.LENGTH_SHORT).show();
                        } else {
                            //直接进入测试列表
                            Bundle bundle = new Bundle();
                            bundle.putString("data", new Gson().toJson(mDataBean));
                            bundle.putString("jump", "0");
                            PassagewayHandler.jumpActivity(BeiDanMainActivity.this, BeiDanCiLianXiActivity.class, bundle);
                            // This screen closes after opening the test list, so nothing from that
                            // screen returns to onActivityResult here.
                            finish();
                        }
                    }
                } else {
                    PassagewayHandler.jumpActivity(BeiDanMainActivity.this, PhoneLoginActivity.class);
                }


            }
        });

        // Recite button: same login and guide checks as the test button, but under a separate
        // config key.
        mBeici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(BeiDanMainActivity.this)) {
                    //进入背词页面
                    String beidanbeiciyindao = (String) AppsLocalConfig.readConfig(BeiDanMainActivity.this,
                            "beidancibeiciyindaoye", "beidancibeiciyindaoye",
                            "", 5);
                    if (beidanbeiciyindao.isEmpty()) {
                        //进入背词导页界面
                        Bundle bundle = new Bundle();
                        bundle.putString("data", new Gson().toJson(mDataBean));
                        // choosedaci is the index of the word to start from; the buttons pass 0,
                        // while jumptobeici passes the tapped row.
                        bundle.putString("choosedaci", String.valueOf(0));
                        PassagewayHandler.jumpActivity(BeiDanMainActivity.this, BeiDanCiBeiCiFirstActivity.class, bundle);
                    } else {
                        if (datamess.isEmpty()) {
                            Toast.makeText(BeiDanMainActivity.this, "数据异常请刷新", Toast.LENGTH_SHORT).show();
                        } else {
                            //直接进入背词模式
                            Intent intent = new Intent(BeiDanMainActivity.this, BeiDanCiBeiCiMoShiActivity.class);
                            intent.putExtra("data", new Gson().toJson(mDataBean));
                            intent.putExtra("choosedaci", String.valueOf(0));
                            // Request code 30000 is the only one onActivityResult handles, which
                            // is how the updated list comes back.
                            startActivityForResult(intent, 30000);
                        }
                    }
                } else {
                    PassagewayHandler.jumpActivity(BeiDanMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // Loading a new batch with type "1" reuses the adapter instead of rebuilding it and its
        // callbacks.
        mHuanYiPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新页面
                dowlodingdata("1");
            }
        });

    }


    /**
     * Loads a word batch. The type decides whether the list UI and adapter callbacks are built
     * ("0") or the existing adapter is refilled (anything else). The exception from building the
     * payload is only printed.
     */
    private void dowlodingdata(final String type) {
        Map<String, String> mDataMap = new HashMap<String, String>();

        String json = null;
        try {
            // Hand-built JSON with signcode, app key and token; it is AES-encrypted and sent as
            // the single form field encode_mcaesdata, the same scheme UplodDanci uses.
            json = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(BeiDanMainActivity.this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String newjson = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHLD", "0123456789ABCDEF");
        mDataMap.put("encode_mcaesdata", newjson);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().GetWords(mDataMap), new IResponseListener<DanCiBean>() {
            @Override
            public void onSuccess(DanCiBean bean) {
                // datamess and mDataBean are set before the code check, so even a non-success
                // response makes datamess non-empty.
                String newdata = new Gson().toJson(bean);
                datamess = newdata;
                mDataBean = bean;
                // "10000" is treated as success; the 10016 to 10019 branch below handles login
                // failures, and any other code changes nothing on screen.
                if (mDataBean.getCode().equals("10000")) {
                    if (type.equals("0")) {
                        // A non-empty batch shows the test and recite buttons and hides the
                        // change-batch button and the empty view.
                        if (mDataBean.getData().getWordsublist().size() > 0) {
                            mCeShi.setVisibility(View.VISIBLE);
                            mBeici.setVisibility(View.VISIBLE);
                            mHuanYiPi.setVisibility(View.GONE);
                            mNoData.setVisibility(View.GONE);
                            mDataListView.setVisibility(View.VISIBLE);
                            mAdapter = new BeiDanCiAdapter(BeiDanMainActivity.this, mDataBean.getData().getWordsublist());
                            mDataListView.setAdapter(mAdapter);
                            wid = mDataBean.getData().getWordsublist().get(0).getWid();
                            // The adapter calls back here: remove for a learned word or an emptied
                            // list, uplod to report without removing, and jumptobeici to recite
                            // from a tapped row.
                            mAdapter.setremobve(new BeiDanCiAdapter.remove() {
                                @Override
                                public void remove(int position) {
                                    //刷新页面

                                    if (position == -1) {
                                        //列表已空，显示无数据界面
                                        mCeShi.setVisibility(View.GONE);
                                        mBeici.setVisibility(View.GONE);
                                        mHuanYiPi.setVisibility(View.VISIBLE);
                                        mNoData.setVisibility(View.VISIBLE);
                                        mDataListView.setVisibility(View.GONE);
                                    } else {
                                        //1.上传服务器
                                        UplodDanci(mDataBean.getData().getWordsublist().get(position).getWid(),
                                                mDataBean.getData().getWordsublist().get(position).getId());
                                        mDataBean.getData().getWordsublist().remove(position);
                                        if (!type.equals("0")) {
                                            if (mDataBean.getData().getWordsublist().size() > 0) {
                                                mCeShi.setVisibility(View.VISIBLE);
                                                mBeici.setVisibility(View.VISIBLE);
                                                mHuanYiPi.setVisibility(View.GONE);
                                                mNoData.setVisibility(View.GONE);
                                                mDataListView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                                // Reports the word as studied but keeps it in the list.
                                @Override
                                public void uplod(int position) {
                                    //1.上传
                                    UplodDanci(mDataBean.getData().getWordsublist().get(position).getWid(),
                                            mDataBean.getData().getWordsublist().get(position).getId());
                                }

                                @Override
                                public void jumptobeici(int position) {
                                    //直接进入背词模式
                                    Intent intent = new Intent(BeiDanMainActivity.this, BeiDanCiBeiCiMoShiActivity.class);
                                    // The whole current bean is sent, so the recitation screen can
                                    // return an edited copy through onActivityResult.
                                    intent.putExtra("data", new Gson().toJson(mDataBean));
                                    intent.putExtra("choosedaci", String.valueOf(position));
                                    startActivityForResult(intent, 30000);
                                }
                            });
                        } else {
                            // INVISIBLE keeps the buttons' layout space while hiding them; on a
                            // first load with no words even the change-batch button is hidden.
                            mCeShi.setVisibility(View.INVISIBLE);
                            mBeici.setVisibility(View.INVISIBLE);
                            mHuanYiPi.setVisibility(View.INVISIBLE);
                            mNoData.setVisibility(View.VISIBLE);
                            mDataListView.setVisibility(View.GONE);
                        }
                    } else {
                        // setremobve with a list replaces the adapter's data; wid is refreshed for
                        // the new batch.
                        if (mDataBean.getData().getWordsublist().size() > 0) {
                            mAdapter.setremobve(mDataBean.getData().getWordsublist());
                            wid = mDataBean.getData().getWordsublist().get(0).getWid();
                            mCeShi.setVisibility(View.VISIBLE);
                            mBeici.setVisibility(View.VISIBLE);
                            mHuanYiPi.setVisibility(View.GONE);
                            mNoData.setVisibility(View.GONE);
                            mDataListView.setVisibility(View.VISIBLE);
                        } else {
                            mCeShi.setVisibility(View.INVISIBLE);
                            mBeici.setVisibility(View.INVISIBLE);
                            mHuanYiPi.setVisibility(View.INVISIBLE);
                            mNoData.setVisibility(View.VISIBLE);
                            // A refresh that returns no words is treated as the end of the book,
                            // so a completion dialog is shown with the book name and error count.
                            mDataListView.setVisibility(View.GONE);
                            //弹出单词完成对话框
                            final XianShiWanChengDialog mWanChengDialog = new XianShiWanChengDialog(BeiDanMainActivity.this, R.style.DialogTheme);
                            mWanChengDialog.show();
                            // The book name comes from a static field on BeiDanCiActivity, not
                            // from this response.
                            mWanChengDialog.initdata(BeiDanCiActivity.mBookName, mDataBean.getData().getErrornum());
                            mWanChengDialog.setAPPChoosePayWayListener(new XianShiWanChengDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    //弹出单词本选择
                                    mWanChengDialog.dismiss();
                                    //弹出选择切换单词本
                                    Intent intent = new Intent(BeiDanMainActivity.this, DanCiBooksActivity.class);
                                    intent.putExtra("tanchubiaoshi", mDataBean.getData().getErrornum());
                                    intent.putExtra("languageId", SpUtil.getLanguageId());
                                    startActivityForResult(intent, 20000);//requestCode是我去开启另外一个Activity的请求码

                                    finish();
                                }

                                @Override
                                public void quexiao() {
                                    //弹出错词本
                                    mWanChengDialog.dismiss();
                                    // The error-word list is opened for wid, the first word id of
                                    // the last non-empty batch, and this screen closes.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(BeiDanMainActivity.this, BeiDanCuoCiListActivity.class, bundle);

                                    finish();
                                }
                            });

                        }
                    }

                } else if (mDataBean.getCode().equals("10016") || mDataBean.getCode().equals("10017") ||
                        mDataBean.getCode().equals("10018") || mDataBean.getCode().equals("10019")) {
                    //用户未登录
                    final LogoutTiShiDialog dialog = new LogoutTiShiDialog(BeiDanMainActivity.this, R.style.DialogTheme, mDataBean.getMsg());
                    dialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }


    /**
     * 回传数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results from recitation (30000) are processed; 2000 and 5000 carry the edited bean
        // in the "data" extra, and any other result code falls back to the static mMessData.
        if (requestCode == 30000) {
            // For 2000, the returned bean replaces mDataBean, and the adapter is refilled only
            // when the bean, its data and its word list are all present.
            if (resultCode == 2000) {
                String mmess = data.getStringExtra("data");
                DanCiBean cangDataBean = new Gson().fromJson(mmess, DanCiBean.class);
                mDataBean = cangDataBean;
                if (mDataBean != null) {
                    if (mDataBean.getData() != null) {
                        if (mDataBean.getData().getWordsublist() != null) {
                            mAdapter.setremobve(mDataBean.getData().getWordsublist());
                        }
                    }
                }
            } else if (resultCode == 5000) {
                //替换当前的数据，没有单词时重新请求
                String mmess = data.getStringExtra("data");
                DanCiBean cangDataBean = new Gson().fromJson(mmess, DanCiBean.class);
                mDataBean = cangDataBean;
                mAdapter.setremobve(cangDataBean.getData().getWordsublist());
                if (mDataBean.getData().getWordsublist().size() <= 0) {
                    //直接调取刷新数据的接口
                    dowlodingdata("1");
                }
            } else {
                //用静态的变量来存储
                String mmess = RendaVanApplication.mMessData;
                if (!mmess.isEmpty()) {
                    DanCiBean cangDataBean = new Gson().fromJson(mmess, DanCiBean.class);
                    mDataBean = cangDataBean;
                    if (mDataBean.getData().getWordsublist().size() > 0) {
                        mAdapter.setremobve(mDataBean.getData().getWordsublist());
                    }
                }
            }
        }


        // datamess is not updated here, but the buttons only test it for emptiness, while the bean
        // they pass on is the updated mDataBean.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //背词上传单词本
    private void UplodDanci(String wid, String mId) {
        //key 	应用key
        //token 	是  	服务器返回的token
        //studyid 	记录id 	否 	学习单词记录返回的id
        //wid 	单词id 	否 	被学习的单词id

        Map<String, String> mDataMap = new HashMap<String, String>();
        String json = null;
        try {
            json = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(BeiDanMainActivity.this) + "\"," +
                    "\"studyid\":\"" + mId + "\"," +
                    "\"wid\":\"" + wid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String newjson = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHLD", "0123456789ABCDEF");
        mDataMap.put("encode_mcaesdata", newjson);
        RetrofitClientUrlNew.request(BeiDanMainActivity.this, RetrofitClientUrlNew.createApi().UplodDanci(mDataMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean entity) {

                if (entity.getCode().equals("10000")) {
                    // On success the static flag beifdancigenghuandianciben is set to "1"; this
                    // screen does not read it.
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                } else if (entity.getCode().equals("10016") || entity.getCode().equals("10017") ||
                        entity.getCode().equals("10018") || entity.getCode().equals("10019")) {
                    //用户未登录
                    final LogoutTiShiDialog dialog = new LogoutTiShiDialog(BeiDanMainActivity.this, R.style.DialogTheme, entity.getMsg());
                    dialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


    /**
     * The toolbar back button clears the shared mMessData and returns result code 2000 before
     * closing.
     */
    @OnClick(R.id.back_Con)
    private void onBanck(View view) {
        RendaVanApplication.mMessData = "";
        setResult(2000);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();

        //刷新数据
        if (RendaVanApplication.mShuaXinShuJu.equals("1")) {
            dowlodingdata("0");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the toolbar back button, clearing mMessData and returning
        // 2000, before default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RendaVanApplication.mMessData = "";
            setResult(2000);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
