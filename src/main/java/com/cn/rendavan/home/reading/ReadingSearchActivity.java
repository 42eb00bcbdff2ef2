/*
 * Lets the user search reading content by keyword. Past keywords are kept in a local LitePal
 * table, and matching items come back from a server request. onCreate binds the views, reads
 * language_id from the intent, and calls inUI, which wires two lists: a history list filled by
 * getHistory from the database, and a results list filled by getReadingHistoryPush. A keyword
 * submitted from the keyboard or taken from a tapped history row goes through indexsearchlist,
 * which stores it in keywork and sends the request. The filter dialog changes the tag, read-state
 * and page fields and sends the same request again.
 */
package com.cn.rendavan.home.reading;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.Bean.SearchHistoryReadBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ReadingSearchHistoryAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.dialog.ReadingScreenDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.reading.adapter.HomeReadingAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Implements the history adapter's callback so that adapter can ask this screen to delete one
 * saved keyword through setSearchHistoryAdapterCallBack.
 */
public class ReadingSearchActivity extends BaseActivity implements ReadingSearchHistoryAdapter.setSearchHistoryAdapterListener {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    EditText titleTitleText;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    TextView titleToolIcon;
    @BindView(R.id.lishijili)
    TextView lishijili;
    @BindView(R.id.iv_detial)
    ImageView ivDetial;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    /**
     * Looked up by hand in inUI rather than bound; shown when a successful response carries no
     * items.
     */
    View empty_include;
    /**
     * 历史记录适配器
     */
    ReadingSearchHistoryAdapter searchHomeHistoryAdapter;

    private HomeReadingAdapter readingAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * 筛选弹窗
     */
    ReadingScreenDialog screenDialog;
    String protype = "", advancedfilter = "";

    private String language_id = "";
    /**
     * Starts at the int default 0 and becomes 1 only when the filter dialog reports a choice; it
     * is sent as text in every request.
     */
    private int page;
    /**
     * 二级标签
     */
    private String tags2_ids = "";
    /**
     * 一级标签
     */
    private String tags1_ids = "";
    /**
     * 阅读状态
     */
    private int is_read = 0;
    /**
     * Data from the last successful response that had items; its tag lists feed the filter dialog,
     * so the dialog cannot open until such a response has arrived.
     */
    private ReadingHistoryPushBean.DataBean readinghistorybean;
    /**
     * Holds the same items given to readingAdapter so the item click listener can read each item's
     * link by position; it is replaced only when a response has items.
     */
    private List<ReadingHistoryPushBean.DataBean.ListBean> pustListBean = new ArrayList<>();
    /**
     * Last searched keyword, null until the first search, sent in the request field of the same
     * name.
     */
    private String keywork;
    /**
     * Passed to the filter dialog constructor; nothing in this class changes it from 1.
     */
    private int is_vip = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_search);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and the value is sent unchanged in
        // each request.
        language_id = getIntent().getStringExtra("language_id");
        inUI();

    }

    private void inUI() {
        empty_include = findViewById(R.id.empty_include);
        //历史记录查询
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReadingSearchActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        searchHomeHistoryAdapter = new ReadingSearchHistoryAdapter();
        rvHistory.setAdapter(searchHomeHistoryAdapter);

        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        readingAdapter = new HomeReadingAdapter(this);
        recyclerview.setAdapter(readingAdapter);

        // Reads the link from pustListBean rather than from the adapter; setHistoryDataView keeps
        // both in the same order, so positions match.
        readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", pustListBean.get(position).link);
                PassagewayHandler.jumpActivity(ReadingSearchActivity.this, PunchWebViewActivity.class, bundle);
            }
        });

        // Loads saved keywords before any search, so the history list is filled when the screen
        // opens.
        getHistory();
        searchHomeHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private String name;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row fills the input and searches with its name without saving it again,
                // because it is already stored.
                name = ((SearchHistoryReadBean) adapter.getData().get(position)).getName();
                llHistory.setVisibility(View.GONE);
                titleTitleText.setText(name);
                indexsearchlist(name);
            }
        });
        //输入框 点击搜索键时候的回调
        titleTitleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a toast and sends no request.
                    if (titleTitleText.getText().toString().isEmpty()) {
                        ToastUtil.showShort(ReadingSearchActivity.this, "请输入搜索内容");
                        return false;
                    }
                    indexsearchlist(titleTitleText.getText().toString());

                    llHistory.setVisibility(View.GONE);
                    // The request is already sent before this duplicate check. If the keyword
                    // matches a stored row, the method returns false before saving and before
                    // hiding the keyboard. For example, searching "abc" twice leaves one "abc"
                    // row.
                    List<SearchHistoryReadBean> allHistorys = DataSupport.findAll(SearchHistoryReadBean.class);
                    for (int i = 0; i < allHistorys.size(); i++) {
                        SearchHistoryReadBean allHistory = allHistorys.get(i);
                        if (titleTitleText.getText().toString().equals(allHistory.getName().toString())) {
                            return false;
                        }
                    }
                    SearchHistoryReadBean searchHistoryBean = new SearchHistoryReadBean();
                    searchHistoryBean.setName(titleTitleText.getText().toString());
                    searchHistoryBean.save();
                    // The keyboard is hidden only after a new keyword is saved; returning true
                    // consumes the action.
                    hideKeyboard(titleTitleText);
                    return true;
                }
                return false;
            }
        });
        searchHomeHistoryAdapter.setSearchHistoryAdapterListener(this);

    }


    /**
     * Uses the given view's window token, so any view attached to this window works.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Neither page nor the filter fields are reset here, so filters chosen earlier still apply to
     * a new keyword.
     */
    private void indexsearchlist(String query) {
        keywork = query;
        getReadingHistoryPush();
    }


    /**
     * Both title icons close the screen, iv_detial confirms before clearing all history, and both
     * filter views open the same dialog.
     */
    @OnClick({R.id.title_backIcon, R.id.title_toolIcon, R.id.iv_detial, R.id.tv_saixuan, R.id.iv_saixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolIcon:
                finish();
                break;
            case R.id.iv_detial:
                DialogDetial dialog = new DialogDetial(this);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(new DialogDetial.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // After every row is deleted, getHistory reloads an empty list, which also
                        // hides the clear icon.
                        DataSupport.deleteAll(SearchHistoryReadBean.class);
                        getHistory();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_saixuan:
            case R.id.tv_saixuan:
                setShowScreenDialog();
                break;
        }
    }

    /**
     * 获取本地保存的 历史记录数据
     */
    private void getHistory() {

        // Sorted by descending id, so the rows with the highest ids come first.
        List<SearchHistoryReadBean> histories = DataSupport.order("id desc").find(SearchHistoryReadBean.class);
        // The clear-all icon is shown only when there is something to clear.
        if (histories.size() > 0) {
            ivDetial.setVisibility(View.VISIBLE);
        } else {
            ivDetial.setVisibility(View.GONE);
        }

        searchHomeHistoryAdapter.setNewData(histories);
        searchHomeHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchHistoryAdapterCallBack(String name) {
        //删除指定名称的历史记录
        DataSupport.deleteAll(SearchHistoryReadBean.class, "name is ?", name);
        getHistory();
    }

    /**
     * 展示筛选弹窗
     */
    private void setShowScreenDialog() {
        // The dialog opens only when a response has supplied a non-empty tags2 list; otherwise the
        // tap does nothing.
        if (readinghistorybean != null && readinghistorybean.tags2_ids_list != null && readinghistorybean.tags2_ids_list.size() > 0) {
            // Built once with the tag lists available at the first opening; later responses do not
            // rebuild it.
            if (screenDialog == null) {
                screenDialog = new ReadingScreenDialog(this, readinghistorybean.tags2_ids_list, readinghistorybean.tags1_ids_list, is_vip);
            }
            screenDialog.setStyle(R.style.ActionSheetDialogStyle);
            screenDialog.showDialog(1);
            // The listener is set again on every opening. A choice replaces the tag and read
            // fields, resets page to 1, and resends the request with the current keyword.
            screenDialog.setOnclickItemView(new ReadingScreenDialog.setOnclickItemView() {
                @Override
                public void setOnItemView(String tags2_ids, String tags1_ids, int is_read) {
                    ReadingSearchActivity.this.tags2_ids = tags2_ids;
                    ReadingSearchActivity.this.tags1_ids = tags1_ids;
                    ReadingSearchActivity.this.page = 1;
                    ReadingSearchActivity.this.is_read = is_read;
                    getReadingHistoryPush();
                }
            });
        }
    }

    /**
     * 按关键词与筛选条件请求搜索结果
     */
    private void getReadingHistoryPush() {

        // Builds a BaseRequestBean from the current fields, turns it into JSON with Gson, encrypts
        // that JSON text, and sends it as the single form field encode_mcaesdata.
        Map<String, String> map = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String content = null;
        // If filling the bean throws, the trace is printed and content is still null when it
        // reaches encrypt.
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.language_id = language_id;
            requestBean.tags2_ids = tags2_ids;
            requestBean.tags1_ids = tags1_ids;
            // Numbers go out as text: is_read 0 becomes "0", and page 1 becomes "1".
            requestBean.is_read = is_read + "";
            requestBean.keywork = keywork;
            requestBean.page = page + "";
            Gson gson = new Gson();
            content = gson.toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(content, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(this, RetrofitClient.createApi().getReadingContentSearchHistoryPush(map), new IResponseListener<ReadingHistoryPushBean>() {

            @Override
            public void onSuccess(ReadingHistoryPushBean result) {
                String SUCCESS_CODE = "10000";
                // Only code "10000" counts as success. Other codes, a null data block, and
                // failures leave the results already on screen.
                if (SUCCESS_CODE.equals(result.getCode())) {
                    if (result.data != null) {
                        // A non-empty list shows the results and hides the empty view. An empty
                        // list shows the empty view and clears the adapter, while pustListBean and
                        // readinghistorybean keep the earlier items.
                        if (result.data.list != null && result.data.list.size() > 0) {
                            setHistoryDataView(result.data);
                            empty_include.setVisibility(View.GONE);
                            ll_search_view.setVisibility(View.VISIBLE);
                        } else {
                            ll_search_view.setVisibility(View.GONE);
                            empty_include.setVisibility(View.VISIBLE);
                            readingAdapter.setNewData(new ArrayList<ReadingHistoryPushBean.DataBean.ListBean>());
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failures are only logged; nothing on screen changes.
                LogUtil.e(e.getEmsg() + "===============");
            }

        });
    }

    /**
     * Stores data for the filter dialog, then refills pustListBean before handing the same list to
     * the adapter, so click positions stay aligned with the shown rows.
     */
    private void setHistoryDataView(ReadingHistoryPushBean.DataBean data) {
        readinghistorybean = data;
        if (data.list != null && data.list.size() > 0) {
            pustListBean.clear();
            pustListBean.addAll(data.list);
            readingAdapter.setNewData(data.list);
        }
    }

}
