/*
 * Runs a search screen that keeps a newest-first list of past search terms in SharedPreferences
 * and shows the results in a second list. The search button and taps on history items both call
 * downloadTitleData, which posts an encrypted sign code through RetrofitClientUrlNew. On success,
 * initDataAdapter keeps only the blocks whose name contains the term and swaps the history views
 * for the results list. Tapping the title text swaps back. myHistoryList is shared with
 * HistoryAdapter, so each change to it is followed by an adapter refresh.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.HistoryAdapter;
import com.cn.rendavan.adapters.SeachBlockListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeachActivity extends BaseActivity {
    @ViewInject(R.id.historydata)
    private ListView  mDataListView;
    @ViewInject(R.id.historydata2)
    private ListView  mDataListView2;
    private HistoryAdapter    mAdapter;
    /**
     * Backs HistoryAdapter, newest term first; it is rebuilt from the stored comma-joined string
     * rather than edited in place.
     */
    private List<String>      myHistoryList  = new ArrayList<>();
    @ViewInject(R.id.clear)
    private TextView          mClear;
    @ViewInject(R.id.delete)
    private ImageView         mDelete;
    @ViewInject(R.id.title_toolIcon)
    private TextView          mSeachdata;
    /**
     * Bound to the same view id as titleText, so both fields refer to one EditText.
     */
    @ViewInject(R.id.title_titleText)
    private EditText          mSeachData;
    private SharedPreferences mHistoryListSh;
    private String            history;
    private String            SEACH_HISTORY  = "SEACH_HISTORY";
    @ViewInject(R.id.deletelayout)
    private LinearLayout      mLayout;
    @ViewInject(R.id.lishijili)
    private TextView          mLishi;
    private AppsHttpRequest   mrequest;
    private LoadDialog        mDialog;
    @ViewInject(R.id.title_titleText)
    public EditText           titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_seach_activity);
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(SeachActivity.this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // The history lives as a single comma-joined string under SEACH_HISTORY in the "mHistroy"
        // preferences file.
        mHistoryListSh = getSharedPreferences("mHistroy", Context.MODE_PRIVATE);
        history = mHistoryListSh.getString(SEACH_HISTORY, "");
        if (!TextUtils.isEmpty(history)) {
            // For a stored "c,b,a" the list becomes [c, b, a], matching the order of the string.
            for (String str : history.split(",")) {
                myHistoryList.add(str);
            }
        }
        mAdapter = new HistoryAdapter(this, myHistoryList);
        mDataListView.setAdapter(mAdapter);
        mSeachdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeachData.getText().toString().trim().isEmpty()) {
                    Toast.makeText(SeachActivity.this, "查询内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String data = mSeachData.getText().toString().trim();
                    String sp = mHistoryListSh.getString(SEACH_HISTORY, "");
                    if (!TextUtils.isEmpty(data)) {
                        // A term already in the stored string is not written again, so a repeat
                        // search leaves the order unchanged rather than moving the term to the
                        // front.
                        if (!Arrays.asList(sp.split(",")).contains(data)) {
                            mHistoryListSh.edit().clear().commit();
                            // Prepending keeps the newest first: with "b,a" stored, searching "c"
                            // saves "c,b,a"; with nothing stored it saves "c,", and split drops
                            // the trailing empty entry.
                            mHistoryListSh.edit().putString(SEACH_HISTORY, data + "," + sp).commit();
                            myHistoryList.clear();
                            myHistoryList.add(0, data);
                        }
                    }
                    // The list is reloaded from preferences so it matches what was committed,
                    // whether or not a new term was added.
                    mHistoryListSh = getSharedPreferences("mHistroy", Context.MODE_PRIVATE);
                    history = mHistoryListSh.getString(SEACH_HISTORY, "");
                    myHistoryList.clear();
                    if (!TextUtils.isEmpty(history)) {
                        for (String str : history.split(",")) {
                            myHistoryList.add(str);
                        }
                    }
                    mAdapter.setCount(myHistoryList);
                    //请求网络
                    try {
                        // The trimmed term is passed only for local filtering in initDataAdapter;
                        // the request itself carries just the sign code.
                        downloadTitleData(mSeachData.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every key in the preferences file, then empties the in-memory list so
                // the adapter shows nothing.
                mHistoryListSh.edit().clear().commit();
                myHistoryList.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeachData.setText("");
            }
        });
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto myHistoryList because this list has no header view.
                mSeachData.setText(myHistoryList.get(position));
                try {
                    downloadTitleData(myHistoryList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores focusability removed by initDataAdapter and brings back the history
                // views in place of the results.
                titleText.setFocusable(true);
                mDataListView.setVisibility(View.VISIBLE);
                mLishi.setVisibility(View.VISIBLE);
                mLayout.setVisibility(View.VISIBLE);
                mDataListView2.setVisibility(View.GONE);
            }
        });
    }

    private void downloadTitleData(String data) throws Exception {
        //网络请求
        String strPostData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"}";
        Map<String, String> params = new HashMap<>();
        // The JSON body holding the sign code is AES-encrypted with the given key and IV and sent
        // as the single form field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(strPostData, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(SeachActivity.this, RetrofitClientUrlNew.createApi().getSeach(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean value) {
                // The parsed bean is serialized back to JSON so JsonHandle can pull out the "data"
                // array; a missing array shows a toast instead of results.
                String strRespone = new Gson().toJson(value);
                JSONObject jobject = JsonHandle.getJSON(strRespone);
                JSONArray jsonl = JsonHandle.getArray(jobject, "data");
                if (jsonl != null) {
                    initDataAdapter(jsonl, data);
                } else {
                    Toast.makeText(SeachActivity.this, "返回数据为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                Toast.makeText(SeachActivity.this, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        }, true);
    }

    //查询标题
    private void initDataAdapter(JSONArray listProduct, String seachdata) {
        if (listProduct == null) return;
        List<IndexBlock> data = new ArrayList<IndexBlock>();
        for (int i = 0; i < listProduct.length(); i++) {
            IndexBlock list = new IndexBlock(JsonHandle.getJSON(listProduct, i));
            String s = list.getName();
            // The match is a plain, case-sensitive substring test: searching "ab" keeps a block
            // named "xabc" but not "XAB".
            int find = s.indexOf(seachdata);
            if (find != -1) {
                data.add(list);
            }
        }
        // Hides the history list, its label and the clear row, and shows the results list in their
        // place.
        mDataListView.setVisibility(View.GONE);
        mLishi.setVisibility(View.GONE);
        mLayout.setVisibility(View.GONE);
        mDataListView2.setVisibility(View.VISIBLE);
        // only one spacer header, even after repeated searches
        if (mDataListView2.getHeaderViewsCount() == 0) {
            mDataListView2.addHeaderView(getHeadView());
        }
        // A new adapter is built on every search, so the results list always reflects the latest
        // filter only.
        SeachBlockListAdapter adapter = new SeachBlockListAdapter(SeachActivity.this, data);
        mDataListView2.setAdapter(adapter);
        // Making the title text unfocusable lets a later tap on it act as the click that returns
        // to the history view.
        titleText.setFocusable(false);
    }

    public View getHeadView() {
        // Returns a blank 10 by 5 pixel view used only as a spacer above the search results.
        View view = new View(SeachActivity.this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(10, 5);
        view.setLayoutParams(params);
        return view;
    }

    @OnClick(R.id.title_back)
    public void onBack(View v) {
        finish();
    }
}
