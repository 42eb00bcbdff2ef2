/*
 * Runs a keyword search screen: the user types a keyword and presses the keyboard's search action,
 * or taps a saved keyword, and the results appear in place of the history panel. New keywords are
 * stored through LitePal's DataSupport, and duplicates are skipped. indexsearchlist builds a JSON
 * payload, encrypts it, and posts it through RetrofitClient. A successful reply becomes one tab
 * per returned category, each backed by a HomeSearchFragment in a ViewPager. getHistory reloads
 * the stored keywords after any deletion, whether of one entry through the adapter callback or of
 * all entries through the clear dialog.
 */
package com.cn.rendavan.home.Search;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.Bean.SearchHistoryHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.SearchHomeHistoryAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Implements the adapter's listener so that a single history row can ask this screen to delete its
 * keyword, in setSearchHistoryAdapterCallBack.
 */
public class HomeSearchActivity extends BaseActivity implements SearchHomeHistoryAdapter.setSearchHistoryAdapterListener {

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
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    SearchHomeHistoryAdapter searchHomeHistoryAdapter;

    /**
     * Both start empty and are inserted into the payload as they are; advancedfilter also decides
     * which payload shape indexsearchlist builds.
     */
    String protype = "";

    String advancedfilter = "";

    private LoadDialog mDialog;

    /**
     * include is the results container and empty_include is the no-results view; both are looked
     * up with findViewById instead of through the bindings.
     */
    View include;
    View empty_include;

    /**
     * Reused across searches; each successful response clears it before refilling.
     */
    private List<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;
    TabFragmentAdapter tabFragmentAdapter;

    private AppsHttpRequest mrequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Must follow setContentView so that the bound views exist, and must precede inUI, which
        // uses them.
        ButterKnife.bind(HomeSearchActivity.this);
        inUI();
    }

    private void inUI() {
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();

        include = findViewById(R.id.include);
        empty_include = findViewById(R.id.empty_include);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        mrequest = new AppsHttpRequest(this);
        // Results stay hidden until the first search, so the screen opens on the history panel.
        include.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(layoutManager);
        searchHomeHistoryAdapter = new SearchHomeHistoryAdapter();
        rvHistory.setAdapter(searchHomeHistoryAdapter);

        getHistory();
        searchHomeHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped history entry reruns its search without saving again, since it is
                // already stored.
                String title = ((SearchHistoryHomeBean)adapter.getData().get(position)).getName();
                llHistory.setVisibility(View.GONE);
                include.setVisibility(View.VISIBLE);
                titleTitleText.setText(title);
                indexsearchlist(title);
            }
        });

        titleTitleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a toast and returns false, so no request is sent.
                    if (titleTitleText.getText().toString().isEmpty()) {
                        ToastUtil.showShort(HomeSearchActivity.this,"请输入搜索内容");
                        return false;
                    }
                    // The request goes out before the duplicate check, so a repeated keyword is
                    // still searched. The early return below also skips hiding the keyboard.
                    indexsearchlist(titleTitleText.getText().toString());
                    llHistory.setVisibility(View.GONE);
                    include.setVisibility(View.VISIBLE);
                    List<SearchHistoryHomeBean> musicList = DataSupport.findAll(SearchHistoryHomeBean.class);
                    for (SearchHistoryHomeBean musicBean : musicList) {
                        // Exact, case-sensitive comparison: "Van" and "van" are stored as two
                        // entries.
                        if (titleTitleText.getText().toString().equals(musicBean.getName().toString())) {
                            return false;
                        }
                    }

                    SearchHistoryHomeBean searchHistoryBean = new SearchHistoryHomeBean();
                    searchHistoryBean.setName(titleTitleText.getText().toString());
                    // The visible history list is not reloaded here; it stays hidden while results
                    // are shown.
                    searchHistoryBean.save();
                    hideKeyboard(titleTitleText);
                    isSearch = true;
                }
                // True only when a new keyword was saved; other actions and duplicates return
                // false.
                return isSearch;
            }
        });

        searchHomeHistoryAdapter.setSearchHistoryAdapterListener(this);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Escapes backslashes and quotes so user text stays inside its JSON string value
    private static String escapeJson(String value) {
        // Null passes through unchanged. Backslashes are doubled first so the ones added before
        // quotes are not doubled again: a"b\c becomes a\"b\\c.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void indexsearchlist(final String keywords) {
        // Tab titles, kept parallel to fragmentArrayList: title i belongs to fragment i.
        final List<String> data = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        String mcaesdata = null;
        try {
            // An empty advancedfilter gives a five-field object; otherwise a sixth field is
            // appended. Only the keyword passes through escapeJson.
            if ("".equals(advancedfilter)) {
                mcaesdata = "{" +
                        "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                        "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                        "\"token\":" + "\"" + User.getToken(this) + "\"," +
                        "\"keyword\":" + "\"" + escapeJson(keywords) + "\"," +
                        "\"protype\":" + "\"" + protype + "\"" +
                        "}";
            } else {
                mcaesdata = "{" +
                        "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                        "\"key\":" + "\"" + User.getAppKey(this) + "\"," +
                        "\"token\":" + "\"" + User.getToken(this) + "\"," +
                        "\"keyword\":" + "\"" + escapeJson(keywords) + "\"," +
                        "\"protype\":" + "\"" + protype + "\"," +
                        "\"advancedfilter\":" + "\"" + advancedfilter + "\"" +
                        "}";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with the given key and 16-character IV, and the result is
        // sent as the single form field encode_mcaesdata.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClient.request(HomeSearchActivity.this, RetrofitClient.createApi().indexsearchlist(params), new IResponseListener<IndexsearchListBean>() {
            @Override
            public void onSuccess(IndexsearchListBean listBean) {
                // The reply can arrive after the screen is closing, so views are not touched then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // "10000" is treated as success; any other code shows the server's message.
                if (listBean.getCode().equals("10000")) {
                    fragmentArrayList.clear();
                    data.clear();
                    // Null data, a null list or an empty list hides the tabs and pager, shows the
                    // empty view and stops.
                    if (null == listBean.getData() || null == listBean.getData().getProlist() || 0 >= listBean.getData().getProlist().size()) {
                        tabLayout.setVisibility(View.GONE);
                        viewpage.setVisibility(View.GONE);
                        empty_include.setVisibility(View.VISIBLE);
                        return;
                    }
                    // One tab per category: with two categories A and B, fragments 0 and 1 receive
                    // their ids plus the keyword, and tabs 0 and 1 read A and B.
                    for (int i = 0; i < listBean.getData().getProlist().size(); i++) {
                        fragmentArrayList.add(HomeSearchFragment.newInstance(listBean.getData().getProlist().get(i).getId(), keywords, false));
                        data.add(listBean.getData().getProlist().get(i).getName());
                        tabLayout.addTab(tabLayout.newTab());
                        tabLayout.getTabAt(i).setText(listBean.getData().getProlist().get(i).getName());
                    }
                    tabLayout.setVisibility(View.VISIBLE);
                    viewpage.setVisibility(View.VISIBLE);
                    empty_include.setVisibility(View.GONE);

                    // Attaching before setAdapter lets the TabLayout pick up the new adapter;
                    // false stops it from following later adapter changes automatically.
                    tabLayout.setupWithViewPager(viewpage, false);
                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, HomeSearchActivity.this);
                    viewpage.setAdapter(tabFragmentAdapter);
                    tabFragmentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(HomeSearchActivity.this, listBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    /**
     * The back icon and tool icon both close the screen; the detail icon asks before clearing all
     * history.
     */
    @OnClick({R.id.title_backIcon, R.id.iv_detial, R.id.title_toolIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
            case R.id.title_toolIcon:
                finish();
                break;
            case R.id.iv_detial:
                DialogDetial dialogDetial = new DialogDetial(this);
                dialogDetial.setStyle(R.style.ActionSheetDialogStyle);
                dialogDetial.setShoreListener(new DialogDetial.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // Deletes every stored keyword, then reloads so the list empties and the
                        // clear icon hides.
                        DataSupport.deleteAll(SearchHistoryHomeBean.class);
                        getHistory();
                    }
                });
                dialogDetial.show();
                break;
        }
    }

    private void getHistory() {
        // Descending id puts the newest keyword first; the clear-all icon shows only when at least
        // one entry exists.
        List<SearchHistoryHomeBean> musicList = DataSupport.order("id desc").find(SearchHistoryHomeBean.class);
        if (musicList.size() > 0) {
            ivDetial.setVisibility(View.VISIBLE);
        } else {
            ivDetial.setVisibility(View.GONE);
        }

        searchHomeHistoryAdapter.setNewData(musicList);
        searchHomeHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchHistoryAdapterCallBack(String searchkeyWord) {
        // Deletes every row whose name equals the keyword, duplicates included, then refreshes the
        // list.
        DataSupport.deleteAll(SearchHistoryHomeBean.class, "name is ?",searchkeyWord);
        getHistory();
    }
}
