/*
 * Shows a form that loads three sets of tag options from the server, lets the user pick any number
 * of current-level and goal tags plus exactly one purpose tag, and submits them with a name and
 * phone number. onCreate injects the views, reads the liveid and name extras and calls
 * downloadTitleData. That method's success callback fills three lists of name/status maps,
 * attaches grid adapters and click listeners, and sizes each grid. The lists and the mMuDi field
 * are the shared state: click listeners write selections into them, and the submit handler reads
 * them to build comma-joined strings for uploddata. Both requests send a hand-built JSON string,
 * encrypted by AesEncryptionUtil, as the single form field encode_mcaesdata.
 */
package com.cn.rendavan.activitys.my;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.CallBackObserver;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.vo.GetMessVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMessActivity extends BaseActivity {

    @ViewInject(R.id.title_titleText)
    private TextView titleText;
    @ViewInject(R.id.dangqiansuiping)
    private GridView mDangQiangShuiPing;
    @ViewInject(R.id.mubiao)
    private GridView mQiWangShuiPing;
    @ViewInject(R.id.mudigridview)
    private GridView mStudyMuDiGridView;
    @ViewInject(R.id.name)
    private EditText mName;
    @ViewInject(R.id.phone)
    private EditText mPhone;
    @ViewInject(R.id.sure)
    private TextView mTiJiao;
    @ViewInject(R.id.title)
    private TextView mTitle;
    /**
     * Holds the last response from downloadTitleData; nothing is read from it before that callback
     * runs.
     */
    private GetMessVo mGetMessVo;
    /**
     * Adapter for the purpose grid, created only after a successful download, which is also when
     * the purpose click listener that calls it is attached.
     */
    private mGridViewAdapter madapter;

    /**
     * Each map holds "name" (the tag text) and "status" (the string "true" or "false"); list order
     * matches grid position, so a clicked position indexes straight into the list.
     */
    private List<HashMap<String, String>> mDangQiangList = new ArrayList<>();
    private List<HashMap<String, String>> mQiWangList = new ArrayList<>();
    private List<HashMap<String, String>> mStudyMuDi = new ArrayList<>();

    /**
     * Set from the intent extras; id is sent as liveid, and id + name forms the key saved after a
     * successful submit.
     */
    private String id = "";
    private String name = "";

    /**
     * Name of the chosen purpose tag; an empty string means nothing is chosen yet, which blocks
     * submission.
     */
    String mMuDi = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getmess_layout);
        // Must run before titleText is touched, because injection is what assigns the view fields.
        ViewUtils.inject(this);
        titleText.setText("信息采集表");

        id = getIntent().getStringExtra("liveid");
        name = getIntent().getStringExtra("name");

        // The request is asynchronous, so until its response arrives the grids are empty and a
        // submit attempt stops at the purpose check.
        downloadTitleData();

        mTiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mQW = "";
                String mDQ = "";

                // Joins the names of selected entries in list order; for example, entries A, B, C
                // with statuses true, false, true give mDQ "A,C". The first match is assigned
                // without a comma, so there is no leading separator.
                for (int i = 0; i < mDangQiangList.size(); i++) {
                    if (mDangQiangList.get(i).get("status").equals("true")) {
                        if (mDQ.length() > 0) {
                            mDQ += "," + mDangQiangList.get(i).get("name");
                        } else {
                            mDQ = mDangQiangList.get(i).get("name");
                        }
                    }
                }

                for (int i = 0; i < mQiWangList.size(); i++) {
                    if (mQiWangList.get(i).get("status").equals("true")) {
                        if (mQW.length() > 0) {
                            mQW += "," + mQiWangList.get(i).get("name");
                        } else {
                            mQW = mQiWangList.get(i).get("name");
                        }
                    }
                }

                // The checks run in this order, and the first one that fails shows its toast and
                // returns, so each tap gives at most one message.
                if (mName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(GetMessActivity.this, "称呼不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mPhone.getText().toString().trim().isEmpty()) {
                    Toast.makeText(GetMessActivity.this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mMuDi.isEmpty()) {
                    Toast.makeText(GetMessActivity.this, "请选择学习目的", Toast.LENGTH_SHORT).show();
                    return;
                }

                // mDQ is still empty when no current-level tag is selected.
                if (mDQ.isEmpty() || mDQ.length() <= 0) {
                    Toast.makeText(GetMessActivity.this, "请选择您当前水平", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mQW.isEmpty() || mQW.length() <= 0) {
                    Toast.makeText(GetMessActivity.this, "请选择您想要达到的学习目标", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Goal tags go first and current-level tags second, matching uploddata's parameter
                // order.
                uploddata(mQW, mDQ);

            }
        });
    }

    // Escapes user text so it can be placed inside a JSON string literal.
    private static String escapeJson(String value) {
        // JSONObject.quote wraps the text in double quotes and backslash-escapes quotes,
        // backslashes and control characters; the substring removes the outer quotes. For example,
        // a"b is quoted as "a\"b" and returned as a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Sends the completed form. Its two arguments are the comma-joined goal and current-level tag
     * names, and the name, phone and purpose are read from the views and fields.
     */
    private void uploddata(String mQW, String mDQ) {
        Map<String, String> signMap = new HashMap<String, String>();
        String signCode = null;
        try {
            // Only nickname and phone pass through escapeJson; every other value is placed between
            // the quotes as it stands.
            signCode = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"liveid\":" + "\"" + id + "\"" + "," +
                    "\"nickname\":" + "\"" + escapeJson(mName.getText().toString().trim()) + "\"" + "," +
                    "\"phone\":" + "\"" + escapeJson(mPhone.getText().toString().trim()) + "\"" + "," +
                    "\"purpose\":" + "\"" + mMuDi + "\"" + "," +
                    "\"desiredgoal\":" + "\"" + mQW + "\"" + "," +
                    "\"curstatus\":" + "\"" + mDQ + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The encrypted payload is the only field in the request map.
        String ruleMcaesData = AesEncryptionUtil.encrypt(signCode, "<AES_KEY>", "0123456789ABCDEF");
        signMap.put("encode_mcaesdata", ruleMcaesData);
        // Posts through the Sendmess API call; the listener receives the response parsed as a
        // BaseSupBean.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().Sendmess(signMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean result) {
                // Only the code "10000" counts as success.
                if (result.getCode().equals("10000")) {
                    Toast.makeText(GetMessActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // Stores a flag under the key id + name, so it is tied to this particular
                    // liveid and name pair.
                    AppsLocalConfig.saveConfig(GetMessActivity.this, "DingZHiKeXinXiBaio",
                            "DingZHiKeXinXiBaio", id + name, 5, true);
                    // The activity closes only on success; every other code leaves the form open
                    // so the user can submit again.
                    finish();
                } else if (result.getCode().equals("10016")
                        || result.getCode().equals("10017")
                        || result.getCode().equals("10018")
                        || result.getCode().equals("10019")) {
                    // Codes 10016 to 10019 show LogoutTiShiDialog with the server's message;
                    // touching outside the dialog does not dismiss it.
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(GetMessActivity.this, R.style.DialogTheme, result.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                } else {
                    Toast.makeText(GetMessActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        }, true);
    }

    /**
     * Fetches the form title and the three tag lists. Its request carries only the signcode, and
     * all grid setup happens inside the success callback.
     */
    private void downloadTitleData() {
        Map<String, String> signMap = new HashMap<String, String>();
        String signCode = null;
        try {
            signCode = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String ruleMcaesData = AesEncryptionUtil.encrypt(signCode, "<AES_KEY>", "0123456789ABCDEF");
        signMap.put("encode_mcaesdata", ruleMcaesData);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getmess(signMap), new IResponseListener<GetMessVo>() {
            @Override
            public void onSuccess(GetMessVo result) {
                mGetMessVo = result;
                if (mGetMessVo.getCode().equals("10000")) {

                    // With null data the method returns before any list, adapter or listener is
                    // set, so the grids stay empty and submitting always stops at the purpose
                    // check.
                    if (mGetMessVo.getData() != null) {
                        if (mTitle != null) {
                            mTitle.setText(mGetMessVo.getData().getTitle());
                        }
                    } else {
                        return;
                    }

                    // The lists are filled only here, once per onCreate, and every tag starts
                    // unselected.
                    for (int i = 0; i < mGetMessVo.getData().getCurstatus_tag().size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", mGetMessVo.getData().getCurstatus_tag().get(i));
                        map.put("status", "false");
                        mDangQiangList.add(map);
                    }

                    for (int i = 0; i < mGetMessVo.getData().getDesiredgoal_tag().size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", mGetMessVo.getData().getDesiredgoal_tag().get(i));
                        map.put("status", "false");
                        mQiWangList.add(map);
                    }

                    for (int i = 0; i < mGetMessVo.getData().getPurpose_tag().size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", mGetMessVo.getData().getPurpose_tag().get(i));
                        map.put("status", "false");
                        mStudyMuDi.add(map);
                    }

                    // SimpleAdapter binds only "name" to messshow and never reads "status";
                    // selection in these two grids is shown by the click listeners restyling the
                    // clicked view directly.
                    SimpleAdapter simpleAdapter = new SimpleAdapter(GetMessActivity.this, mDangQiangList,
                            R.layout.adapter_getmess_layout, new String[]{"name"}, new int[]{R.id.messshow});

                    SimpleAdapter qiWangAdapter = new SimpleAdapter(GetMessActivity.this, mQiWangList,
                            R.layout.adapter_getmess_layout, new String[]{"name"}, new int[]{R.id.messshow});

                    mDangQiangShuiPing.setAdapter(simpleAdapter);
                    mQiWangShuiPing.setAdapter(qiWangAdapter);
                    madapter = new mGridViewAdapter();
                    mStudyMuDiGridView.setAdapter(madapter);

                    // Each grid's height is computed from the same tag list that filled it.
                    setGridViewHight(mGetMessVo.getData().getCurstatus_tag(), mDangQiangShuiPing);
                    setGridViewHight(mGetMessVo.getData().getDesiredgoal_tag(), mQiWangShuiPing);
                    setGridViewHight(mGetMessVo.getData().getPurpose_tag(), mStudyMuDiGridView);

                    mQiWangShuiPing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Toggles between selected and unselected. A selected item gets the
                            // highlight stroke and an unselected one gets the gray stroke; the
                            // fill stays white in both cases.
                            if (mQiWangList.get(position).get("status").equals("false")) {
                                // mutate gives this view its own drawable state, so changing its
                                // stroke does not restyle other views that share the same
                                // background resource.
                                GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
                                myGrad.setColor(getResources().getColor(R.color.white));
                                myGrad.setStroke(1, getResources().getColor(R.color.cxuanzhjongyanse));
                                mQiWangList.get(position).put("status", "true");
                            } else {
                                GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
                                myGrad.setColor(getResources().getColor(R.color.white));
                                myGrad.setStroke(1, getResources().getColor(R.color.gray_aa));
                                mQiWangList.get(position).put("status", "false");
                            }
                        }
                    });

                    mDangQiangShuiPing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            if (mDangQiangList.get(position).get("status").equals("false")) {
                                GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
                                myGrad.setColor(getResources().getColor(R.color.white));
                                myGrad.setStroke(1, getResources().getColor(R.color.cxuanzhjongyanse));
                                mDangQiangList.get(position).put("status", "true");
                            } else {
                                GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
                                myGrad.setColor(getResources().getColor(R.color.white));
                                myGrad.setStroke(1, getResources().getColor(R.color.gray_aa));
                                mDangQiangList.get(position).put("status", "false");
                            }
                        }
                    });

                    mStudyMuDiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The purpose grid is single-choice: the tapped name replaces any
                            // earlier choice.
                            mMuDi = mStudyMuDi.get(position).get("name");

                            for (int i = 0; i < mStudyMuDi.size(); i++) {
                                // Matching is by name, so tags with identical names are all marked
                                // selected together.
                                if (mStudyMuDi.get(i).get("name").equals(mMuDi)) {
                                    mStudyMuDi.get(i).put("status", "true");
                                } else {
                                    mStudyMuDi.get(i).put("status", "false");
                                }
                            }

                            // Makes getView repaint every cell's stroke from the updated statuses.
                            madapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    Toast.makeText(GetMessActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallBackObserver.cancelLogin();
    }

    /**
     * This handler is bound to the back button by ViewUtils.inject.
     */
    @OnClick(R.id.title_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * Sets a grid's height in pixels from its item count, assuming three columns. An empty list
     * gives 70 px and fewer than three items give 150 px, without any density scaling.
     */
    private void setGridViewHight(List<String> mList, GridView mGridView) {
        Double mCount = (double) mList.size();
        double mHight;
        double mItemHight;
        double mHjl;
        if (mList.size() <= 0) {
            mHight = 70;
        } else if (mList.size() < 3) {
            mHight = 150;
        } else {
            mHjl = dip2px(5);
            mItemHight = dip2px(50);
            // Uses one row per three items, rounded up. Example: 7 items at density 2.0 give a gap
            // of 10 px, an item height of 100 px and ceil(7/3) = 3 rows, so 10*3 + 100*3 - 1 = 329
            // px.
            mHight = mHjl * Math.ceil(mCount / 3) + mItemHight * Math.ceil(mCount / 3) - 1;
        }
        // LinearLayout.LayoutParams is used, so the grid's parent is expected to be a
        // LinearLayout.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mHight);
        params2.setMargins(0, 0, 0, 0);
        mGridView.setLayoutParams(params2);
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 5 dp at density
        // 1.5 gives 7.5 + 0.5, which is 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Draws the purpose grid from mStudyMuDi, giving each cell a stroke color that reflects its
     * status, so notifyDataSetChanged is enough to redraw a selection change.
     */
    public class mGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mStudyMuDi.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the map at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            View view = null;
            // A new cell is inflated with a Holder stored as its tag; a recycled convertView
            // reuses the Holder stored earlier.
            if (convertView == null) {
                view = View.inflate(GetMessActivity.this, R.layout.adapter_danxuan_layout, null);
                holder = new Holder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) convertView.getTag();
            }

            holder.name.setText(mStudyMuDi.get(position).get("name"));
            // Every cell is restyled on each call, so a recycled view never keeps the stroke of
            // the item it showed before.
            if (mStudyMuDi.get(position).get("status").equals("true")) {
                GradientDrawable myGrad = (GradientDrawable) holder.name.getBackground();
                myGrad.setColor(getResources().getColor(R.color.white));
                myGrad.setStroke(1, getResources().getColor(R.color.cxuanzhjongyanse));
            } else {
                GradientDrawable myGrad = (GradientDrawable) holder.name.getBackground();
                myGrad.setColor(getResources().getColor(R.color.white));
                myGrad.setStroke(1, getResources().getColor(R.color.gray_aa));
            }

            return view;
        }

    }

    /**
     * Caches the messshow TextView of a purpose cell so getView does not have to call findViewById
     * again for a recycled view.
     */
    class Holder {

        TextView name;

        Holder(View view) {
            this.name = view.findViewById(R.id.messshow);
        }
    }

}
