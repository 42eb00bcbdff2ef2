/*
 * Shows the user's saved materials on two switchable tabs: an exclusive-materials list fed by two
 * chained requests, and a question-bank grid fed by a VIP check that may fall through to a
 * gold-coin bank request. onCreate reads the ids from the intent, then initActivity starts the
 * purchase request and then the VIP request. The purchase callback chains the package request, and
 * the VIP callback decides whether the gold request runs. Each request sends a JSON payload with
 * signcode, app key and token, AES-encrypted into a single encode_mcaesdata field. String flags
 * shared between the callbacks and the tab click listeners record which tab is showing and which
 * sources came back empty, so the panels stay right whichever side acts last.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.adapters.PaperForVipAdapter;
import com.cn.rendavan.adapters.PaperGoldGridAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VipInformation;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.VipStatusVo;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFileGridActivity extends BaseActivity {

    @ViewInject(R.id.paperGrid_dataGrid)
    private ListView dataGrid;
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.mydujiaziliaolistview)
    private ListView mDuJiaZil;

    @ViewInject(R.id.lin1)
    private TextView mIndex1;
    @ViewInject(R.id.lin2)
    private TextView mIndex2;
    @ViewInject(R.id.dujiaziliao)
    private TextView mDuJiaZiLiao;
    @ViewInject(R.id.mytiku)
    private TextView mMyTiKu;
    @ViewInject(R.id.nodate)
    private LinearLayout mNoDate;
    @ViewInject(R.id.nodatabtn)
    private TextView mNoDataBtn;
    @ViewInject(R.id.datagridview)
    private LinearLayout mGridDate;
    @ViewInject(R.id.nodatatishi)
    private TextView mNoDataTiShi;
    private String lanType;
    private PaperGoldGridAdapter adapter;
    /**
     * Active tab: "0" for the exclusive-materials list (the default), "1" for the question bank.
     * It also decides where the empty-panel button leads.
     */
    private String jumptype = "0";
    private String tikukong = "0";
    /**
     * "1" once the exclusive list is known to be empty, "0" after the package request returns
     * rows. The exclusive tab's click listener reads it instead of refetching.
     */
    private String dujiakong = "0";
    /**
     * typeId and thrId both come from the same "tid" extra and are sent to the gold request as
     * type and thr.
     */
    private String typeId = "";
    private String thrId = "";
    /**
     * "0" means the VIP end time is still in the future, so the question-bank tab shows the member
     * message instead of the grid. downloadgoldData sets it to "1". Because it starts at "0", the
     * tab shows the member message until the VIP reply leads to a gold fetch.
     */
    private String mGuoQiShiJIan = "0";
    private VipStatusVo mStatusVo;
    /**
     * Shared rows for the exclusive list. Purchased items tagged "0" come first, and package items
     * tagged "1" are appended after them.
     */
    List<VipInformation> list = new ArrayList<VipInformation>();
    /**
     * "1" when the gold reply had no data array or no rows, "0" when the grid was filled.
     */
    private String mJinBiKong = "0";
    private JSONArray DataArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfile_grid);
        ViewUtils.inject(this);
        // The ids and the language type are read from the extras, so the intent must carry a
        // bundle.
        Bundle bundle = getIntent().getExtras();
        typeId = bundle.getString("tid");
        lanType = bundle.getString("lantype");
        thrId = bundle.getString("tid");
        initActivity();
        initlisenner();
    }

    private void initlisenner() {

        // Switches to the exclusive-materials tab. It highlights that label and indicator, shows
        // the list instead of the grid, and sets the empty-panel text and jumptype "0" so the
        // button opens the study-material library.
        mDuJiaZiLiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDuJiaZiLiao.setTextColor(getResources().getColor(R.color.black));
                mMyTiKu.setTextColor(getResources().getColor(R.color.black_88));
                mIndex2.setVisibility(View.VISIBLE);
                mIndex1.setVisibility(View.INVISIBLE);
                dataGrid.setVisibility(View.GONE);
                mDuJiaZil.setVisibility(View.VISIBLE);
                mNoDataTiShi.setText("您没有任何独家资料，请添加~");
                mNoDataBtn.setText("进入学习资料库");
                jumptype = "0";

                // Uses the emptiness recorded earlier by the package request or the list adapter.
                if (dujiakong.equals("1")) {
                    mNoDate.setVisibility(View.VISIBLE);
                    mGridDate.setVisibility(View.GONE);
                } else {
                    mNoDate.setVisibility(View.GONE);
                    mGridDate.setVisibility(View.VISIBLE);
                }

            }


        });
        // Switches to the question-bank tab. The VIP flag decides the panel first, then the
        // gold-bank flag.
        mMyTiKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyTiKu.setTextColor(getResources().getColor(R.color.black));
                mDuJiaZiLiao.setTextColor(getResources().getColor(R.color.black_88));
                mIndex2.setVisibility(View.INVISIBLE);
                mIndex1.setVisibility(View.VISIBLE);
                dataGrid.setVisibility(View.VISIBLE);
                mDuJiaZil.setVisibility(View.GONE);
                mNoDataTiShi.setText("您的题库空空的，赶紧用金币兑换吧~");
                mNoDataBtn.setText("进入题库");
                jumptype = "1";

                // A valid membership shows the message panel instead of a grid, because the gold
                // bank is not fetched in that case.
                if (mGuoQiShiJIan.equals("0")) {

                    mNoDataTiShi.setText("您已是会员啦！题库免费刷！");
                    mNoDataBtn.setText("进入题库");

                    mNoDate.setVisibility(View.VISIBLE);
                    mGridDate.setVisibility(View.GONE);
                } else {

                    // Gold rows were loaded, so the grid is shown.
                    if (mJinBiKong.equals("0")) {//不等于空
                        mNoDate.setVisibility(View.GONE);
                        mGridDate.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("ddsadsasdasdasdsadsa", "2");
                        mNoDataTiShi.setText("您的题库空空的，赶紧用金币兑换吧~");
                        mNoDataBtn.setText("进入题库");

                        mNoDate.setVisibility(View.VISIBLE);
                        mGridDate.setVisibility(View.GONE);

                    }
                }
            }
        });

        // On the question-bank tab the button returns to MainActivity at tab position 2 and closes
        // this screen. On the exclusive tab it opens the package screen for the saved language id.
        mNoDataBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (jumptype.equals("1")) {
                    Intent intent = new Intent(MyFileGridActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("tabPostion", 2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", SpUtil.getLanguageId());
                    bundle.putString("lantype", SpUtil.getLanguageId());
                    PassagewayHandler.jumpActivity(MyFileGridActivity.this, NewPackegActivity.class, bundle);
                }
            }
        });

    }

    @OnClick(R.id.img_back)
    public void onBack(View v) {
        finish();
    }

    private void initActivity() {
        titleText.setText("我的资料");
        // downloadData starts the exclusive-list chain and downloadVipData starts the
        // question-bank chain. The two chains share only the flags.
        downloadData();
        downloadVipData();
    }

    /**
     * Fetches the VIP status to decide whether the gold-coin bank is needed. The payload carries
     * only the signcode, app key and token.
     */
    private void downloadVipData() {

        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(MyFileGridActivity.this) + "\",\"token\":\"" + User.getToken(MyFileGridActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // The plain JSON is AES-encrypted and sent as the only entry of the request map.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(MyFileGridActivity.this,
                RetrofitClientUrlNew.createApi().getVipDate(map), new IResponseListener<VipStatusVo>() {

                    @Override
                    public void onSuccess(VipStatusVo result) {
                        mStatusVo = result;
                        if (mStatusVo.getCode().equals("10000")) {
                            SimpleDateFormat sim = new SimpleDateFormat(
                                    "yyyy年MM月dd日");

                            // bankviplimi is read from the first data item as seconds and scaled
                            // to milliseconds to compare with the clock. For example, 1700000000
                            // becomes 1700000000000.
                            long n = Long.parseLong(mStatusVo.getData().get(0).getBankviplimi()) * 1000;
                            PolyvTimeUtils.parseDateTime2(n);
                            long afterTime = System.currentTimeMillis();
                            // A positive end time still in the future keeps the member state. An
                            // expired or non-positive time, or a reply code other than 10000,
                            // falls through to the gold bank.
                            if (n > 0) {
                                if (afterTime < n) {//vip有效
                                    mGuoQiShiJIan = "0";
                                } else {
                                    downloadgoldData();
                                }
                            } else {
                                downloadgoldData();
                            }
                        } else {
                            downloadgoldData();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException error) {
                        // A failure only shows the error text, and the flags keep their current
                        // values.
                        ToastUtil.showCenterShort(MyFileGridActivity.this, error.getEmsg());
                    }
                });
    }

    /**
     * Loads the package entries for the exclusive list. It is called from downloadData's callback,
     * so any purchased rows are already in list and these rows are appended after them.
     */
    private void downloadPackegData() {
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(MyFileGridActivity.this) + "\",\"token\":\"" + User.getToken(MyFileGridActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(MyFileGridActivity.this,
                RetrofitClientUrlNew.createApi().getpackegeInformation(map), new IResponseListener<BaseSupBean>() {

                    @Override
                    public void onSuccess(BaseSupBean result) {
                        String resultStr = new Gson().toJson(result);
                        JSONObject resultJson = JsonHandle.getJSON(resultStr);
                        if (resultJson != null & JsonHandle.getString(resultJson, "code").equals("10000")) {
                            JSONArray arr = JsonHandle.getArray(resultJson, "data");
                            // Package rows are appended with type "1", and the exclusive list
                            // counts as non-empty.
                            if (arr.length() > 0) {

                                initlistviewDataAdapter(arr, "1");
                                dujiakong = "0";

                            } else {

                                // An empty package reply shows the empty panel only when the
                                // exclusive tab is active and no purchased rows were loaded
                                // either.
                                if (jumptype.equals("0") && list.isEmpty()) {

                                    mNoDate.setVisibility(View.VISIBLE);
                                    mGridDate.setVisibility(View.GONE);

                                    dujiakong = "1";
                                }

                            }

                        } else {
                            // For a code other than 10000, the empty panel appears only on the
                            // exclusive tab, but the list is marked empty either way.
                            if (jumptype.equals("1")) {

                            } else {
                                mNoDate.setVisibility(View.VISIBLE);
                                mGridDate.setVisibility(View.GONE);

                            }
                            dujiakong = "1";
                        }

                    }

                    @Override
                    public void onFail(OkHttpException error) {
                        ToastUtil.showCenterShort(MyFileGridActivity.this, error.getEmsg());
                    }
                });
    }


    /**
     * Loads purchased items, the first source for the exclusive list. It then chains
     * downloadPackegData on every reply except the session codes.
     */
    private void downloadData() {
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(MyFileGridActivity.this) + "\",\"token\":\"" + User.getToken(MyFileGridActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(MyFileGridActivity.this,
                RetrofitClientUrlNew.createApi().getBackBuyInformation(map), new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean result) {
                        String resultStr = new Gson().toJson(result);
                        JSONObject resultJson = JsonHandle.getJSON(resultStr);
                        if (resultJson != null & JsonHandle.getString(resultJson, "code").equals("10000")) {
                            JSONArray arr = JsonHandle.getArray(resultJson, "data");
                            if (arr.length() > 0) {
                                // Type "0" makes initlistviewDataAdapter clear list first, so
                                // purchased rows lead and a reload does not duplicate them.
                                initlistviewDataAdapter(arr, "0");
                            }
                            downloadPackegData();
                        } else if (JsonHandle.getString(resultJson, "code").equals("10016") || JsonHandle.getString(resultJson, "code").equals("10017")
                                || JsonHandle.getString(resultJson, "code").equals("10018") || JsonHandle.getString(resultJson, "code").equals("10019")) {
                            LogoutTiShiDialog dialog = new LogoutTiShiDialog(MyFileGridActivity.this,
                                    R.style.DialogTheme, JsonHandle.getString(resultJson, "msg"));
                            // Touching outside the notice does not dismiss it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        } else {
                            downloadPackegData();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException error) {
                        ToastUtil.showCenterShort(MyFileGridActivity.this, error.getEmsg());
                    }
                }, true);
    }

    /**
     * Loads the question-bank papers bought with gold coins. It is reached only when the VIP end
     * time is absent, not positive or past, or the VIP reply code is not 10000.
     */
    private void downloadgoldData() {//金币
        // Marks membership as expired before the request, so the question-bank tab stops showing
        // the member message even if this request fails.
        mGuoQiShiJIan = "1";
        String json = null;
        try {
            // Unlike the other payloads, this one adds is="1" and the type and thr ids from the
            // intent.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"is\":\""
                    + "1" + "\",\"type\":\"" + typeId + "\",\"thr\":\"" + thrId + "\",\"key\":\""
                    + User.getAppKey(MyFileGridActivity.this) + "\",\"token\":\"" + User.getToken(MyFileGridActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(MyFileGridActivity.this,
                RetrofitClientUrlNew.createApi().selUserGoldBank(map), new IResponseListener<BaseSupBean>() {

                    @Override
                    public void onSuccess(BaseSupBean result) {
                        String data = new Gson().toJson(result);
                        JSONObject dataJson = JsonHandle.getJSON(data);
                        if (dataJson != null) {
                            JSONArray arr = JsonHandle.getArray(dataJson, "data");
                            DataArr = arr;

                            // A missing data array marks the gold bank empty. If the question-bank
                            // tab is active, it also shows that tab's empty prompt at once.
                            if (DataArr == null) {


                                mJinBiKong = "1";//设置为空
                                mGuoQiShiJIan = "1";//过期

                                if (jumptype.equals("1")) {
                                    mNoDataTiShi.setText("您的题库空空的，赶紧用金币兑换吧~");
                                    mNoDataBtn.setText("进入题库");
                                    mGridDate.setVisibility(View.GONE);

                                    mNoDate.setVisibility(View.VISIBLE);
                                    mNoDataBtn.setVisibility(View.VISIBLE);
                                }

                                tikukong = "1";

                            } else {

                                // A present array may still hold no rows, and initDataAdapter
                                // checks for that.
                                mJinBiKong = "0";
                                initDataAdapter(arr, 1);
                            }

                        } else {

                            // An unparseable reply shows the empty panel whichever tab is active.
                            mGridDate.setVisibility(View.GONE);
                            mNoDate.setVisibility(View.VISIBLE);
                            mNoDataBtn.setVisibility(View.VISIBLE);

                            tikukong = "1";
                        }
                    }

                    @Override
                    public void onFail(OkHttpException error) {
                        ToastUtil.showCenterShort(MyFileGridActivity.this, error.getEmsg());
                    }
                });
    }


    /**
     * Turns the gold rows into Paper objects for the grid; type is not read. Zero rows set the
     * same empty state as a missing array.
     */
    private void initDataAdapter(JSONArray arr, int type) {
        if (arr == null) {
            return;
        }

        List<Paper> ps = new ArrayList<Paper>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject j = JsonHandle.getJSON(arr, i);
            ps.add(new Paper(j));
        }
        if (ps.size() <= 0) {

            mJinBiKong = "1";//设置为空
            mGuoQiShiJIan = "1";//过期
            if (jumptype.equals("1")) {
                mNoDataTiShi.setText("您的题库空空的，赶紧用金币兑换吧~");
                mNoDataBtn.setText("进入题库");
                mGridDate.setVisibility(View.GONE);

                mNoDate.setVisibility(View.VISIBLE);
                mNoDataBtn.setVisibility(View.VISIBLE);
            }

            tikukong = "1";

        } else {
            initDataAdapter(ps);
        }
    }

    private void initDataAdapter(List<Paper> ps) {
        // Each call builds a new adapter that replaces the previous one.
        adapter = new PaperGoldGridAdapter(MyFileGridActivity.this, ps);
        dataGrid.setAdapter(adapter);
    }


    /**
     * Adds exclusive rows tagged by source. "0" marks purchases and first clears list; "1" marks
     * packages and appends. For example, two purchases followed by three packages leave five rows,
     * with the purchases first.
     */
    private void initlistviewDataAdapter(JSONArray arr, String typetiype) {
        if (arr == null) {
            return;
        }
        if (typetiype.equals("0")) {
            list.clear();
        }
        for (int i = 0; i < arr.length(); i++) {
            JSONObject j = JsonHandle.getJSON(arr, i);

            VipInformation ulv = new VipInformation(j);
            if (typetiype.equals("0")) {
                ulv.setType("0");
            } else {
                ulv.setType("1");

            }
            list.add(ulv);
        }
        // The whole accumulated list is rebound, not just the new rows.
        initlistviewDataAdapter(list);
    }

    /**
     * Builds a fresh adapter over the shared list. An empty list hides the list view, shows the
     * empty panel and marks the exclusive tab empty.
     */
    private void initlistviewDataAdapter(List<VipInformation> ps) {
        PaperForVipAdapter adapter = new PaperForVipAdapter(MyFileGridActivity.this, ps);
        mDuJiaZil.setAdapter(adapter);


        if (ps.size() <= 0) {//独家资料
            dujiakong = "1";

            mDuJiaZil.setVisibility(View.GONE);
            mNoDate.setVisibility(View.VISIBLE);
        }

    }

}
