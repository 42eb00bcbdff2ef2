/*
 * Shows the signed-in user's courses under four tabs: recorded, flash-sale, group-buy and
 * privileged. All four tabs share one ListView. Each tab click calls setColor to highlight its
 * header and then fires that tab's request. Every request builds a small JSON string of signcode,
 * key and token (some add one more field), AES-encrypts it and sends it as the single form field
 * encode_mcaesdata. A code of 10000 fills the list and switches between the data layout and the
 * empty layout, while codes 10016 to 10019 open LogoutTiShiDialog. The privileged tab chains two
 * calls: it first loads a language row and membership status, then loads the videos for one
 * language id.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.MykcnumBean;
import com.cn.rendavan.Bean.UserclassviplanguageBean;
import com.cn.rendavan.Bean.UserclassvipvideoDataBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.course.PinDanShouYeActivity;
import com.cn.rendavan.activitys.video.DingZhiKeChengActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.adapters.CourseBlockCollectionDataAdapter;
import com.cn.rendavan.adapters.MyClassLuBotAdapter;
import com.cn.rendavan.adapters.MyClassZhiBoAdapter;
import com.cn.rendavan.adapters.PinDanListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.VipLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.ZhiboBlock;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.PinDanLieBiaoVo;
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

/**
 * No field records which tab is active. Whichever response arrives last sets the ListView adapter,
 * the click listener and the data/empty visibility.
 */
public class CourseListActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.listview)
    private ListView listview;
    /**
     * Horizontal language selector for the privileged tab. The other three tab handlers hide it,
     * and only the privileged response can make it visible.
     */
    @ViewInject(R.id.paper_titleLayout)
    RecyclerView titleLayout;
    /**
     * 录播
     */
    private MyClassLuBotAdapter indexBlockListAdapter;

    /**
     * 直播
     */
    private MyClassZhiBoAdapter myClassZhiBoAdapter;
    /**
     * Rebuilt from scratch on every successful group-buy response.
     */
    private PinDanListAdapter mPersonAdapter;

    /**
     * Holds the last group-buy response. The item click listener indexes into its data list by row
     * position, so it must describe the same rows the adapter shows.
     */
    private PinDanLieBiaoVo mDataVo;
    /**
     * lin1 to lin4 are the underline markers under the four tab labels. setColor pairs them with
     * lubo, qianggou, pindan and tequan in that order.
     */
    @ViewInject(R.id.lin1)
    private TextView lin1;

    @ViewInject(R.id.lin2)
    private TextView lin2;

    @ViewInject(R.id.lin3)
    private TextView lin3;

    @ViewInject(R.id.lin4)
    private TextView lin4;


    /***
     * 录播
     */
    @ViewInject(R.id.lubo)
    private TextView lubo;
    /***
     * 抢购
     */
    @ViewInject(R.id.qianggou)
    private TextView qianggou;
    /***
     * 拼单
     */
    @ViewInject(R.id.pindan)
    private TextView pindan;
    /***
     * 特权
     */
    @ViewInject(R.id.tequan)
    private TextView tequan;

    @ViewInject(R.id.rl_lubo)
    private RelativeLayout rl_lubo;
    @ViewInject(R.id.rl_qianggou)
    private RelativeLayout rl_qianggou;
    @ViewInject(R.id.rl_pindan)
    private RelativeLayout rl_pindan;
    @ViewInject(R.id.rl_tequan)
    private RelativeLayout rl_tequan;
    /**
     * mShow wraps the list and mNOData is the generic empty state. Every loader sets these two as
     * a pair, one visible and one gone.
     */
    @ViewInject(R.id.datashow)
    private RelativeLayout mShow;
    @ViewInject(R.id.nodatalayout)
    private LinearLayout mNOData;

    /**
     * Membership tip panel, used only by the privileged tab when the user has no valid membership.
     * setColor hides it on every tab switch.
     */
    @ViewInject(R.id.nodate)
    private LinearLayout nodate;
    /**
     * Sends a logged-in user to HomeVipActivity and anyone else to PhoneLoginActivity.
     */
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    /**
     * Membership expiry date, formatted by userclassviplanguage and later handed to the collection
     * adapter together with vipName and guoqistatus.
     */
    String time;
    private CourseBlockCollectionDataAdapter indexBlockCollectionAdapter;
    /**
     * Stays empty until a privileged-tab response with code 10000 sets it.
     */
    String vipName = "";
    String guoqistatus;
    VipLanguageAdapter vipLanguageAdapter;
    /**
     * setContentView must run before ViewUtils.inject, and inject before initActivity, because
     * initActivity touches the injected views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_block_list);
        ViewUtils.inject(this);
        initActivity();
        // Recorded tab: highlight it, hide the language row and reload the recorded list.
        rl_lubo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(lubo, lin1);
                titleLayout.setVisibility(View.GONE);
                downloadData();


            }
        });

        // The flash-sale tab is served by the live-course request and its ZhiboBlock items.
        rl_qianggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(qianggou, lin2);
                titleLayout.setVisibility(View.GONE);
                downloadZhiBoData();
            }
        });

        rl_pindan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(pindan, lin3);
                titleLayout.setVisibility(View.GONE);
                pindanDate();
            }
        });


        // Unlike the other tabs, this handler leaves titleLayout alone. userclassviplanguage
        // decides whether the language row is shown.
        rl_tequan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(tequan, lin4);
                userclassviplanguage();
            }
        });

        // Tab counts are fetched once, when the activity is created. Switching tabs does not
        // refresh them.
        mykcnum();

    }

    @OnClick(R.id.title_backImg)
    public void onBack(View view){
        onFinishActivity();
    }


    /**
     * The recorded and live adapters are created here only once, so every later load on those tabs
     * reuses the same adapter objects.
     */
    private void initActivity() {

        titleText.setText("我的课程");
        indexBlockListAdapter = new MyClassLuBotAdapter(this);
        myClassZhiBoAdapter = new MyClassZhiBoAdapter(this);

        // The recorded tab is the default, so its header is highlighted and its list is loaded
        // straight away.
        setColor(lubo, lin1);

        downloadData();
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(CourseListActivity.this)) {
                    PassagewayHandler.jumpActivity(CourseListActivity.this, HomeVipActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(CourseListActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // A staggered grid with a single horizontal span lays the languages out as one scrolling
        // row.
        vipLanguageAdapter = new VipLanguageAdapter(this);
        titleLayout.setHasFixedSize(true);
        titleLayout.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        titleLayout.setAdapter(vipLanguageAdapter);
        // Marks the first language as selected, matching userclassviplanguage, which loads the
        // videos of language index 0 first.
        vipLanguageAdapter.setPostion(0);
        vipLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped language, requests that language's videos by
                // id, and redraws the row so the highlight changes.
                vipLanguageAdapter.setPostion(position);
                UserclassviplanguageBean.DataBean.LanguagelistBean item = (UserclassviplanguageBean.DataBean.LanguagelistBean) adapter.getItem(position);
                userclassvipvideodata(item.getId());
                vipLanguageAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Copies the response items into a new list and builds a fresh
     * CourseBlockCollectionDataAdapter on each call. getDate passes guoqistatus, vipName and time
     * in before addItem, so the rows are built with the current membership details.
     */
    private void initCollectionData(UserclassvipvideoDataBean data) {
        List<UserclassvipvideoDataBean.DataBean> list = new ArrayList<UserclassvipvideoDataBean.DataBean>();

        for (int i = 0; i < data.getData().size(); i++) {
            list.add(data.getData().get(i));
        }

        //设置listview  适配器

        indexBlockCollectionAdapter = new CourseBlockCollectionDataAdapter(this);

        listview.setAdapter(indexBlockCollectionAdapter);

        indexBlockCollectionAdapter.notifyDataSetChanged();

        indexBlockCollectionAdapter.getDate(guoqistatus, vipName,time);

        indexBlockCollectionAdapter.addItem(list);
        listview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
    }

    /**
     * Sets a ListView's height so that every row fits at once. It adds up each row's measured
     * height, then adds one divider for every gap between rows. For example, 3 rows of 100 px with
     * a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public void setListViewHeight(ListView lv) {
        //1.获取adapter对象
        ListAdapter adapter = lv.getAdapter();
        //2.确保adapter不能为空
        if (adapter == null) {
            // Without an adapter there is nothing to measure, so the layout params are left
            // untouched.
            return;
        }
        //3.获取高度的总和
        int totalHeigth = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            //获取每个条目的view
            View itemView = adapter.getView(i, null, lv);
            // A measure spec of 0 is UNSPECIFIED with size 0 in both directions, so each row
            // reports its natural size.
            itemView.measure(0, 0);
            totalHeigth += itemView.getMeasuredHeight();
        }
        //4.赋值给listview
        //4.1获取listview的layoutparams
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // The divider count is adapter.getCount() − 1 because dividers sit only between rows.
        params.height = totalHeigth + lv.getDividerHeight() * (adapter.getCount() - 1);
        lv.setLayoutParams(params);
    }
    /**
     * Fetches the four per-tab counts and writes them into the tab labels.
     */
    private void mykcnum() {
        Map<String, String> map = new HashMap<>();
        //需要加密的数据
        String data = null;
        try {

            // If signcode() or a User lookup throws, the exception is only printed, and data is
            // still null when it reaches the encryption step.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //数据加密
        String encodeData = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encodeData);

        // The first four requests in this class go through RetrofitClientUrlNew. The two
        // privileged-tab requests use RetrofitClient instead.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().mykcnum(map), new IResponseListener<MykcnumBean>() {
            @Override
            public void onSuccess(MykcnumBean data) {
                // On success each label becomes its name plus the count in brackets. For example,
                // an lb value of 5 turns the recorded label into 录播(5).
                if (data.getCode().equals("10000")) {
                    lubo.setText("录播(" + data.getData().getLb() + ")");
                    qianggou.setText("抢购(" + data.getData().getJpkqg() + ")");
                    pindan.setText("拼单(" + data.getData().getJpkpd() + ")");
                    tequan.setText("特权(" + data.getData().getVipclasscount() + ")");

                } else if (data.getCode().equals("10016") || data.getCode().equals("10017") || data.getCode().equals("10018") || data.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(CourseListActivity.this, R.style.DialogTheme, data.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();

                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Network or parse failures show the error message from OkHttpException as a
                // centred toast.
                ToastUtil.showCenterShort(CourseListActivity.this, failuer.getEmsg());
            }
        });
    }
    /**
     * 视频列表
     */
    private void downloadData() {
        // Loads the recorded-course list for the recorded tab.
        Map<String, String> map = new HashMap<>();
        //需要加密的数据
        String data = null;
        try {

            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //数据加密
        String encodeData = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");

        map.put("encode_mcaesdata", encodeData);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getMyVedioList(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // The generic BaseSupBean is turned back into JSON with Gson and re-parsed as
                // org.json. This lets code, msg and data be read by key without a typed bean.
                Gson gson = new Gson();
                String json = gson.toJson(data);
                JSONObject jsonObject = JsonHandle.getJSON(json);

                // If the JSON cannot be parsed, the response is dropped and the screen keeps its
                // previous state.
                if (jsonObject != null) {

                    if (JsonHandle.getString(jsonObject, "code").equals("10000")) {
                        // The "data" array is handed to initDataForArray, which builds IndexBlock
                        // rows from it.
                        initDataForArray(JsonHandle.getArray(jsonObject, "data"));

                    } else if (JsonHandle.getString(jsonObject, "code").equals("10016") || JsonHandle.getString(jsonObject, "code").equals("10017") || JsonHandle.getString(jsonObject, "code").equals("10018") || JsonHandle.getString(jsonObject, "code").equals("10019")) {
                        LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(CourseListActivity.this, R.style.DialogTheme, JsonHandle.getString(jsonObject, "msg"));
                        logoutTiShiDialog.setCanceledOnTouchOutside(false);
                        logoutTiShiDialog.show();


                    }
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(CourseListActivity.this, failuer.getEmsg());
            }
        });
    }


    /**
     * 直播列表
     */
    private void downloadZhiBoData() {
        // Uses the same request envelope as downloadData but calls the live-list endpoint. Its
        // rows become ZhiboBlock items through initDataForZhiboArray.
        Map<String, String> map = new HashMap<>();
        //需要加密的数据
        String data = null;
        try {

            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //数据加密
        String encodeData = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encodeData);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getZhiBoVedioList(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                Gson gson = new Gson();
                String json = gson.toJson(data);
                JSONObject jsonObject = JsonHandle.getJSON(json);

                if (jsonObject != null) {

                    if (JsonHandle.getString(jsonObject, "code").equals("10000")) {
                        initDataForZhiboArray(JsonHandle.getArray(jsonObject, "data"));

                    } else if (JsonHandle.getString(jsonObject, "code").equals("10016") || JsonHandle.getString(jsonObject, "code").equals("10017") || JsonHandle.getString(jsonObject, "code").equals("10018") || JsonHandle.getString(jsonObject, "code").equals("10019")) {
                        LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(CourseListActivity.this, R.style.DialogTheme, JsonHandle.getString(jsonObject, "msg"));
                        logoutTiShiDialog.setCanceledOnTouchOutside(false);
                        logoutTiShiDialog.show();


                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(CourseListActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * 拼单
     */
    private void pindanDate() {
        // Loads the group-buy orders. The payload adds a pindanid field sent as an empty string.
        Map<String, String> map = new HashMap<>();
        //需要加密的数据
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"pindanid\":\"" + "" + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //数据加密
        String encodeData = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");

        map.put("encode_mcaesdata", encodeData);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().geJingPinKeChengPinDanGerenzhongxin(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {

                // Converts the generic response into the typed PinDanLieBiaoVo with a Gson round
                // trip, from BaseSupBean to a JSON string to the typed object.
                mDataVo = new Gson().fromJson(new Gson().toJson(data), PinDanLieBiaoVo.class);
                if (mDataVo.getCode().equals("10000")) {
                    // A non-empty list gets a new PinDanListAdapter and a click listener. An empty
                    // list hides the data layout and shows mNOData.
                    if (mDataVo.getData().size() > 0) {
                        mShow.setVisibility(View.VISIBLE);
                        mNOData.setVisibility(View.GONE);
                        mPersonAdapter = new PinDanListAdapter(CourseListActivity.this, mDataVo.getData());
                        listview.setAdapter(mPersonAdapter);
                        mPersonAdapter.notifyDataSetChanged();
                        listview.setEmptyView(LayoutInflater.from(CourseListActivity.this).inflate(R.layout.empty_no_data, null));
                        // The click target depends on pindantype. Types 3, 4 and 5 open
                        // PinDanShouYeActivity with the order's pindanid under "id". Type 1 and
                        // every other value open JingPinKeChengActivity in portrait mode, keyed by
                        // productid.
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (mDataVo.getData().get(i).getPindantype() == 1) {
                                    Intent intent = JingPinKeChengActivity.newIntent(CourseListActivity.this, JingPinKeChengActivity.PlayMode.portrait, mDataVo.getData().get(i).getProductid());
                                    Bundle bundle = new Bundle();

                                    bundle.putString("title", mDataVo.getData().get(i).getTitle());
                                    bundle.putString("courseId", mDataVo.getData().get(i).getProductid());
                                    bundle.putString("image", mDataVo.getData().get(i).getImages());
                                    intent.putExtras(bundle);
                                    // isVlmsOnline is passed as false every time a course page is
                                    // opened from this screen.
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                } else if (mDataVo.getData().get(i).getPindantype() == 4) {
                                    Bundle bundle = new Bundle();

                                    bundle.putString("id", mDataVo.getData().get(i).getPindanid());
                                    PassagewayHandler.jumpActivity(CourseListActivity.this, PinDanShouYeActivity.class, bundle);
                                } else if (mDataVo.getData().get(i).getPindantype() == 3) {
                                    Bundle bundle = new Bundle();

                                    bundle.putString("id", mDataVo.getData().get(i).getPindanid());
                                    PassagewayHandler.jumpActivity(CourseListActivity.this, PinDanShouYeActivity.class, bundle);
                                } else if (mDataVo.getData().get(i).getPindantype() == 5) {
                                    Bundle bundle = new Bundle();

                                    bundle.putString("id", mDataVo.getData().get(i).getPindanid());
                                    PassagewayHandler.jumpActivity(CourseListActivity.this, PinDanShouYeActivity.class, bundle);
                                } else {
                                    Intent intent = JingPinKeChengActivity.newIntent(CourseListActivity.this, JingPinKeChengActivity.PlayMode.portrait, mDataVo.getData().get(i).getProductid());
                                    Bundle bundle = new Bundle();

                                    bundle.putString("title", mDataVo.getData().get(i).getTitle());
                                    bundle.putString("courseId", mDataVo.getData().get(i).getProductid());
                                    bundle.putString("image", mDataVo.getData().get(i).getImages());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                }
                            }
                        });

                    } else {

                        mShow.setVisibility(View.GONE);
                        mNOData.setVisibility(View.VISIBLE);
                    }
                } else if (mDataVo.getCode().equals("10016") || mDataVo.getCode().equals("10017") || mDataVo.getCode().equals("10018") || mDataVo.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(CourseListActivity.this, R.style.DialogTheme, mDataVo.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {


                ToastUtil.showCenterShort(CourseListActivity.this, failuer.getEmsg());
            }
        });
    }
    /**
     * Loads the privileged tab: membership name, expiry time, status and the language list.
     */
    private void userclassviplanguage() {
        Map<String, String> map = new HashMap<>();
        //需要加密的数据
        String data = null;
        try {

            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest apiService = new AppsHttpRequest(this);
        //数据加密
        String encodeData = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encodeData);

        RetrofitClient.request(this, RetrofitClient.createApi().userclassviplanguage(map), new IResponseListener<UserclassviplanguageBean>() {
            @Override
            public void onSuccess(UserclassviplanguageBean data) {

                // Only code 10000 updates the membership fields and the layout. Code 1037 shows
                // the empty layout, and any other code shows the server message in a toast.
                if ("10000".equals(data.getCode())) {
                    vipName = data.getData().getVipname();
                    // The expiry value is treated as whole seconds and multiplied by 1000 to get
                    // milliseconds before formatting. For example, "60" becomes 60000.
                    time = PolyvTimeUtils.parseDate(Long.parseLong(data.getData().getVipexpiretime()) * 1000);
                    // 1: 非会员, 2: 会员已过期, 3: 会员有效
                    switch (data.getData().getStatus()) {
                        // Status 1 and status 2 hide both list layouts and show the nodate tip
                        // panel instead. Only the tip text differs between them.
                        case 1:
                            mShow.setVisibility(View.GONE);
                            mNOData.setVisibility(View.GONE);
                            nodate.setVisibility(View.VISIBLE);
                            tv_tip.setText(" 您还不是会员\n暂无特权课程可观看");
                            break;
                        case 2:
                            mShow.setVisibility(View.GONE);
                            mNOData.setVisibility(View.GONE);
                            nodate.setVisibility(View.VISIBLE);
                            // The expired message is built from the membership name and the
                            // formatted expiry time computed above.
                            tv_tip.setText("您的" + data.getData().getVipname() + "会员已于" + time + "过期\n无法继续查看特权课程");
                            break;
                        case 3:
                            // For a valid membership, the videos of the first language are loaded
                            // right away. An empty language list shows the empty layout instead.
                            if (data.getData().getLanguagelist().size() > 0) {
                                userclassvipvideodata(data.getData().getLanguagelist().get(0).getId());
                            } else {
                                mShow.setVisibility(View.GONE);
                                mNOData.setVisibility(View.VISIBLE);
                            }
                            break;
                    }

                    // The language row is shown whenever languages exist, whatever the status is.
                    // Its selection is reset to index 0 to match the video list loaded above.
                    if (data.getData().getLanguagelist().size() > 0) {
                        titleLayout.setVisibility(View.VISIBLE);
                        vipLanguageAdapter.setNewData(data.getData().getLanguagelist());
                        vipLanguageAdapter.notifyDataSetChanged();
                        vipLanguageAdapter.setPostion(0);
                    } else {
                        titleLayout.setVisibility(View.GONE);
                    }


                } else if ("1037".equals(data.getCode())) {
                    mShow.setVisibility(View.GONE);
                    mNOData.setVisibility(View.VISIBLE);

                } else {
                    ToastUtil.show(CourseListActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure the message is both logged and shown as a toast.
                LogUtil.e(failuer.getEmsg() + "============错误Mainnewsnum");
                ToastUtil.showCenterShort(CourseListActivity.this, failuer.getEmsg());
            }
        });

    }
    /**
     * Loads the privileged videos for one language, adding that language id as languageid in the
     * encrypted payload.
     */
    private void userclassvipvideodata(String id) {
        Map<String, String> map = new HashMap<>();
        //需要加密的数据
        String data = null;
        try {

            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"languageid\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest apiService = new AppsHttpRequest(this);
        //数据加密
        String encodeData = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encodeData);

        RetrofitClient.request(this, RetrofitClient.createApi().userclassvipvideodata(map), new IResponseListener<UserclassvipvideoDataBean>() {
            @Override
            public void onSuccess(UserclassvipvideoDataBean data) {

                // A successful non-empty result goes to initCollectionData, and an empty one shows
                // mNOData. Other codes show the server message in a toast.
                if ("10000".equals(data.getCode())) {
                    if (data.getData().size() > 0) {
                        mShow.setVisibility(View.VISIBLE);
                        mNOData.setVisibility(View.GONE);

                        initCollectionData(data);
                    } else {
                        mShow.setVisibility(View.GONE);

                        mNOData.setVisibility(View.VISIBLE);
                    }


                } else {

                    ToastUtil.show(CourseListActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(CourseListActivity.this, failuer.getEmsg());
            }
        });

    }


    /**
     * 录播
     *
     * @param dataList
     */
    private void initDataForArray(JSONArray dataList) {


        // Each element of the array is wrapped in an IndexBlock. The click listener captures this
        // final list, so row positions map onto this call's items.
        final List<IndexBlock> list = new ArrayList<IndexBlock>();
        for (int i = 0; i < dataList.length(); i++) {
            list.add(new IndexBlock(JsonHandle.getJSON(dataList, i)));
        }

        //调用多个条目的时候所调用的方法
        indexBlockListAdapter.addAllItem(list);

        listview.setAdapter(indexBlockListAdapter);
        listview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        indexBlockListAdapter.notifyDataSetChanged();
        // Visibility follows the size of the list built from this response. Zero items show
        // mNOData.
        if (list.size() <= 0) {
            mShow.setVisibility(View.GONE);
            mNOData.setVisibility(View.VISIBLE);
        } else {
            mShow.setVisibility(View.VISIBLE);
            mNOData.setVisibility(View.GONE);
        }

        //设置点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle map = new Bundle();
                map.putString("title", list.get(position).getName());
                map.putString("courseId", list.get(position).getCourseid());
                map.putString("image", list.get(position).getImages());
                PassagewayHandler.jumpActivity(CourseListActivity.this, VideoPlayContentNoStartActivity.class, map);
            }
        });
    }

    /**
     * 直播
     *
     * @param dataList
     */
    private void initDataForZhiboArray(JSONArray dataList) {


        // Each element is wrapped in a ZhiboBlock, and the captured final list is indexed by the
        // click listener below.
        final List<ZhiboBlock> list = new ArrayList<ZhiboBlock>();
        for (int i = 0; i < dataList.length(); i++) {
            list.add(new ZhiboBlock(JsonHandle.getJSON(dataList, i)));
        }


        myClassZhiBoAdapter.addAllItem(list);

        listview.setAdapter(myClassZhiBoAdapter);
        listview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        myClassZhiBoAdapter.notifyDataSetChanged();
        if (list.size() <= 0) {
            mShow.setVisibility(View.GONE);
            mNOData.setVisibility(View.VISIBLE);
        } else {
            mShow.setVisibility(View.VISIBLE);
            mNOData.setVisibility(View.GONE);
        }

        //设置点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A classtype of "1" opens JingPinKeChengActivity, and any other value opens
                // DingZhiKeChengActivity. Both are keyed by liveid and get the same title,
                // courseId and image extras.
                if (list.get(position).getClasstype().equals("1")) {
                    Intent intent = JingPinKeChengActivity.newIntent(CourseListActivity.this, JingPinKeChengActivity.PlayMode.portrait, list.get(position).getLiveid());
                    Bundle bundle = new Bundle();

                    bundle.putString("title", list.get(position).getTitle());
                    bundle.putString("courseId", list.get(position).getLiveid());
                    bundle.putString("image", list.get(position).getImages());
                    intent.putExtras(bundle);
                    intent.putExtra("isVlmsOnline", false);
                    startActivity(intent);
                } else {
                    Intent intent = DingZhiKeChengActivity.newIntent(CourseListActivity.this, DingZhiKeChengActivity.PlayMode.portrait, list.get(position).getLiveid());
                    Bundle bundle = new Bundle();

                    bundle.putString("title", list.get(position).getTitle());
                    bundle.putString("courseId", list.get(position).getLiveid());
                    bundle.putString("image", list.get(position).getImages());
                    intent.putExtras(bundle);
                    intent.putExtra("isVlmsOnline", false);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Resets all four labels to black_88 and hides every underline and the nodate tip panel. It
     * then gives the chosen label the highlight colour and shows its underline. Hiding nodate here
     * stops the privileged tab's tip from staying visible after switching to another tab.
     */
    private void setColor(TextView view, TextView textView) {
        lubo.setTextColor(getResources().getColor(R.color.black_88));
        qianggou.setTextColor(getResources().getColor(R.color.black_88));
        pindan.setTextColor(getResources().getColor(R.color.black_88));
        tequan.setTextColor(getResources().getColor(R.color.black_88));
        lin1.setVisibility(View.INVISIBLE);
        lin2.setVisibility(View.INVISIBLE);
        lin3.setVisibility(View.INVISIBLE);
        lin4.setVisibility(View.INVISIBLE);
        nodate.setVisibility(View.GONE);
        view.setTextColor(getResources().getColor(R.color.bofangqijinfdutiaobg));
        textView.setVisibility(View.VISIBLE);

    }

}
