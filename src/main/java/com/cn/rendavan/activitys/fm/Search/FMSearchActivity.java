/*
 * Drives a search screen with a keyword box, a flow of saved past searches, a grid of hot words, a
 * four-tab pager of result fragments, and a separate hot-album list with filter labels and paging.
 * A typed search, a history tag or an ordinary hot word goes through searchEdit. searchEdit hands
 * the keyword to the fragment of the current tab, swaps the visible panels and stores new keywords
 * in the local LitePal table. A bound hot word or a filter label instead sets bindcontent or
 * advancedfilter and calls getAlbumIndexRecommendTrendingtagContent, which encrypts a JSON payload
 * and fills fmAlbumAdapter. The page, pageNum, bindcontent and advancedfilter fields are shared
 * between that first request and the load-more requests registered after it succeeds.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmSearchAlbumBean;
import com.cn.rendavan.Bean.HotWordBean;
import com.cn.rendavan.Bean.SearchHistoryBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmAlbumAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.HotWordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.SearchHistoryAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Acts as the SearchHistoryAdapter listener; its callback deletes stored history rows by name and
 * rebuilds the tag flow.
 */
public class FMSearchActivity extends BaseActivity implements SearchHistoryAdapter.setSearchHistoryAdapterListener {
    @BindView(R.id.title_toolIcon)
    TextView titleToolIcon;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_titleText)
    EditText titleTitleText;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.lishijili)
    TextView lishijili;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.llHotWord)
    LinearLayout llHotWord;
    @BindView(R.id.llHotView)
    LinearLayout llHotView;
    @BindView(R.id.rvHotWord)
    RecyclerView rvHotWord;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.tvClean)
    TextView tvClean;
    /**
     * Total page count reported by the last album response; the load-more listener compares page
     * against it to decide when to stop.
     */
    int pageNum;
    private AppsHttpRequest mrequest;
    String categoryid;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index of the last tab chosen through the tab-selected listener; only written there, and read
     * by the switch right after.
     */
    int  postion  =0;
    @BindView(R.id.xrefreshviewHot)
    XRefreshView xrefreshviewHot;
    @BindView(R.id.tvHotNum)
    TextView tvHotNum;
    @BindView(R.id.tvHotZuijin)
    TextView tvHotZuijin;
    @BindView(R.id.tvHotDingyue)
    TextView tvHotDingyue;
    @BindView(R.id.tvHotPlayMore)
    TextView tvHotPlayMore;
    @BindView(R.id.tvHotMore)
    TextView tvHotMore;
    @BindView(R.id.tvHotFree)
    TextView tvHotFree;
    @BindView(R.id.tvHotPay)
    TextView tvHotPay;
    @BindView(R.id.tvHotSaixuan)
    TextView tvHotSaixuan;
    @BindView(R.id.recyclerviewHot)
    RecyclerView recyclerviewHot;
    @BindView(R.id.hrHotView)
    HorizontalScrollView hrHotView;

    FmAlbumAdapter fmAlbumAdapter;
    private FragmentAdapter adapter;
    private List<Fragment> listPage;
    private String[] titles;
    FmVoiceFragment fmVoiceFragment;
    FmVideoFragment fmVideoFragment;
    FmAlbumFragment fmAlbumFragment;
    FmTeacherFragment fmTeacherFragment;
    /**
     * Intent extra key holding the tab index to select on open; it defaults to 0 and must be 0 to
     * 3, since getTabAt returns null outside the four tabs.
     */
    private static final String STATUS_C = "status_c";

    HotWordAdapter hotWordAdapter;
    /**
     * Current 1-based page of the hot-album list; it is reset to 1 before every fresh request and
     * bumped by load-more.
     */
    int page= 1;
    /**
     * Last non-empty keyword passed to searchEdit; the history tag click copies it back into the
     * text box.
     */
    String keywords;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    /**
     * Sort or price filter sent with the hot-album request; empty for the default label, set by
     * changTextView.
     */
    String advancedfilter ="";
    /**
     * Content of the bound hot word last tapped, sent as "content" in the hot-album payload.
     */
    String bindcontent="";
    /**
     * Tracks whether the filter row hrHotView is showing, so the filter button can toggle it.
     */
    boolean isOpen =false;
    /**
     * Overwritten from the intent in inUI; getStringExtra returns null when the extra is absent.
     */
    String subjectid="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_search);
        ButterKnife.bind(this);
        inUI();
    }
    /**
     * Wires the widgets in order: the hot-album list and its pull-to-refresh, the four result
     * fragments and tabs, the hot-word grid, then history, tab click hooks and the keyboard search
     * action. getTabAt(status) relies on the tabs already being linked to the pager.
     */
    private void inUI() {
        subjectid =getIntent().getStringExtra("subjectid");
        categoryid =getIntent().getStringExtra("id");
        fmAlbumAdapter = new FmAlbumAdapter(this);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        recyclerviewHot.setLayoutManager(LinearLayoutManager);
        recyclerviewHot.setHasFixedSize(true);
        recyclerviewHot.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches what is shown
                // after either setNewData or addData.
                FmSearchAlbumBean.DataBean.AlbumlistBean dataBean = fmAlbumAdapter.getData().get(position);
                Intent intent = new Intent(FMSearchActivity.this, FmZhuanJiActivity.class);
                intent.putExtra("id", dataBean.getAlbumid());
                startActivity(intent);
            }
        });
        recyclerviewHot.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.white_smoke)));
        final CustomGifHeader header = new CustomGifHeader(this);
        xrefreshviewHot.setPullRefreshEnable(true);
        xrefreshviewHot.setCustomHeaderView(header);
        xrefreshviewHot.setAutoLoadMore(false);
        xrefreshviewHot.setPinnedTime(1000);
        xrefreshviewHot.setMoveForHorizontal(true);
        xrefreshviewHot.setPullLoadEnable(false);

        xrefreshviewHot.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits two seconds through a new Handler, then resets to the first page and
                // refetches with the current bindcontent and advancedfilter; the null check skips
                // stopRefresh if the view reference is gone.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        if (xrefreshviewHot != null) {
                            xrefreshviewHot.stopRefresh();
                        }
                        getAlbumIndexRecommendTrendingtagContent();

                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-load is disabled below, so this only stops an indicator after two seconds;
                // paging of this list goes through the adapter's load-more listener instead.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xrefreshviewHot.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // The titles array must hold at least four entries, one per tab, in the same order as
        // listPage.
        titles = getResources().getStringArray(R.array.array_search);
        fmAlbumFragment = new FmAlbumFragment();
        fmVoiceFragment = new FmVoiceFragment();
        fmVideoFragment = new FmVideoFragment();
        fmTeacherFragment = new FmTeacherFragment();
        listPage = new ArrayList<>();
        listPage.add(fmAlbumFragment);
        listPage.add(fmVoiceFragment);
        listPage.add(fmVideoFragment);
        listPage.add(fmTeacherFragment);


        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        tabs.addTab(tabs.newTab().setText(titles[2]).setTag(titles[2]));
        tabs.addTab(tabs.newTab().setText(titles[3]).setTag(titles[3]));

        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager repopulates the tabs from the adapter's page titles, so the tabs
        // shown come from FragmentAdapter and titles.
        tabs.setupWithViewPager(viewPager);

        // Selecting a tab after setupWithViewPager also moves the pager to that page.
        int status = getIntent().getIntExtra(STATUS_C, 0);
        tabs.getTabAt(status).select();

        // On selection it records the position, scrolls the pager there and calls onAttach on the
        // matching fragment with this activity.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                postion=tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition(), true);

                switch (postion){
                    case 0:
                        fmAlbumFragment.onAttach(FMSearchActivity.this);
                        break;
                    case 1:
                        fmVoiceFragment.onAttach(FMSearchActivity.this);
                        break;
                    case 2:
                        fmVideoFragment.onAttach(FMSearchActivity.this);
                        break;
                    case 3:
                        fmTeacherFragment.onAttach(FMSearchActivity.this);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


         // The request helper is created once here and passed to a fragment with every keyword in
         // searchEdit.
         mrequest = new AppsHttpRequest(this);
         // The result pager stays hidden until the first search.
         ll_page.setVisibility(View.GONE);

         // Hot words are laid out three per row.
         MyGridLayoutManager linearLayoutManager = new MyGridLayoutManager(this,3);
         rvHotWord.setLayoutManager(linearLayoutManager);
         hotWordAdapter = new HotWordAdapter();
         rvHotWord.setAdapter(hotWordAdapter);
         // A hot word flagged isbind "1" opens the hot-album list for its content from page 1; any
         // other word runs a normal keyword search. Either way its name is then put into the text
         // box.
         hotWordAdapter.setOnItemClickListener((adapter, view, position) -> {
             HotWordBean.DataBean dataBean = (HotWordBean.DataBean) adapter.getData().get(position);
             if("1".equals(dataBean.getIsbind())){

                 llSearchView.setVisibility(View.GONE);
                 llHotView.setVisibility(View.VISIBLE);
                 page = 1;
                 bindcontent=dataBean.getContent();
                 LogUtil.e("bindcontent:",bindcontent);
                 getAlbumIndexRecommendTrendingtagContent();
             }else{
                 searchEdit(dataBean.getName());

             }
             titleTitleText.setText(dataBean.getName());

         });
        getHistory();
        // Runs after setupWithViewPager has built the tabs, so each tab has a view to hook.
        gettabOnClick();
        search();
    }
    private void search() {
        titleTitleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEdit(titleTitleText.getText().toString());
                }
                return false;
            }
        });
    }
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keyword) {
        this.keywords = keyword;
    }
    /**
     * Empty input only shows a short toast. Otherwise the keyword goes to the fragment of the page
     * showing now, and the result pager replaces the hot-word, hot-album and history panels. The
     * keyword is then saved to history unless a stored row already has the same name.
     */
    private void searchEdit(String keyword) {
        if (keyword.isEmpty()) {
            ToastUtil.showShort(this, "请输入搜索内容");
        } else {

            keywords =keyword;
            // Chooses by the pager's current item rather than postion, so a page reached through
            // the reflected tab click handler is honoured too.
            switch ( viewPager.getCurrentItem()){
                case 0:
                    fmAlbumFragment.setKeywords(keyword,mrequest,FMSearchActivity.this);
                    break;
                case 1:
                    fmVoiceFragment.setKeywords(keyword,mrequest,FMSearchActivity.this);
                    break;
                case 2:
                    fmVideoFragment.setKeywords(keyword,mrequest,FMSearchActivity.this);
                    break;
                case 3:
                    fmTeacherFragment.setKeywords(keyword,mrequest,FMSearchActivity.this);
                    break;
            }

            llSearchView.setVisibility(View.VISIBLE);
            llHotWord.setVisibility(View.GONE);
            llHotView.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
            ll_page.setVisibility(View.VISIBLE);

            // A keyword already stored returns here, so no duplicate row is saved and the pager
            // stays where it is. For example, searching the same word twice from the third tab
            // leaves the pager on that tab.
            List<SearchHistoryBean> historyBeans = DataSupport.findAll(SearchHistoryBean.class);
            for (SearchHistoryBean historyBean : historyBeans) {
             if(keyword.equals(historyBean.getName().toString())){
            return;
             }
            }
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setName(keyword);
            searchHistoryBean.save();

            // Only reached for a keyword not yet stored; the pager then moves to the first page.
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * Single click handler for the title bar, the history clear button and the hot-album filter
     * controls, dispatched on view id.
     */
    @OnClick({R.id.title_backIcon,R.id.tvHotFree,R.id.tvHotDingyue,
            R.id.tvHotMore, R.id.tvHotPay,R.id.tvHotZuijin, R.id.tvHotPlayMore, R.id.title_toolIcon,R.id.tvHotSaixuan, R.id.tvClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.title_toolIcon:
                searchEdit(titleTitleText.getText().toString());
                break;
            case R.id.tvClean:
                // Clearing asks for confirmation first. The dialog's listener deletes every
                // history row and rebuilds the tag flow, which hides tvClean once the list is
                // empty.
                DialogDetial dialogDetial = new DialogDetial(this);
                dialogDetial.setStyle( R.style.ActionSheetDialogStyle);
                dialogDetial.setShoreListener(new DialogDetial.setShoreListener() {
                    public void setShoreActivity() {
                        DataSupport.deleteAll(SearchHistoryBean.class);
                        getHistory();
                    }
                });
                dialogDetial.show();

                break;

            case R.id.tvHotZuijin:
                changTextView(tvHotZuijin);
                break;
            case R.id.tvHotDingyue:
                changTextView(tvHotDingyue);
                break;
            case R.id.tvHotPlayMore:
                changTextView(tvHotPlayMore);
                break;
            case R.id.tvHotPay:
                changTextView(tvHotPay);
                break;
            case R.id.tvHotMore:
                changTextView(tvHotMore);
                break;
            case R.id.tvHotFree:
                changTextView(tvHotFree);
                break;

            case R.id.tvHotSaixuan:
                if(isOpen){
                    hrHotView.setVisibility(View.GONE);
                    isOpen =false;
                }else{
                    hrHotView.setVisibility(View.VISIBLE);
                    isOpen =true;
                }
                break;
        }
    }
    /**
     * Highlights the chosen filter label and resets the other five to a white background with dark
     * text. It then maps the label's id to the advancedfilter value and reloads the hot-album list
     * from page 1. For example, tapping tvHotPay sends "nofree", while tvHotMore clears the filter
     * to an empty string.
     */
    private void changTextView(TextView textView) {
        tvHotMore.setBackgroundResource(R.color.white);
        tvHotPlayMore.setBackgroundResource(R.color.white);
        tvHotDingyue.setBackgroundResource(R.color.white);
        tvHotZuijin.setBackgroundResource(R.color.white);
        tvHotFree.setBackgroundResource(R.color.white);
        tvHotPay.setBackgroundResource(R.color.white);
        tvHotMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvHotPlayMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvHotDingyue.setTextColor(Color.parseColor("#1D1D1D"));
        tvHotZuijin.setTextColor(Color.parseColor("#1D1D1D"));
        tvHotFree.setTextColor(Color.parseColor("#1D1D1D"));
        tvHotPay.setTextColor(Color.parseColor("#1D1D1D"));
        textView.setBackgroundResource(R.drawable.bg_default);
        textView.setTextColor(Color.parseColor("#4AA5FF"));
        switch (textView.getId()) {
            case R.id.tvHotMore:
                advancedfilter ="";
                break;
            case R.id.tvHotPlayMore:
                advancedfilter ="playtop";
                break;
            case R.id.tvHotZuijin:
                advancedfilter ="new";
                break;
            case R.id.tvHotDingyue:
                advancedfilter ="subscribetop";
                break;
            case R.id.tvHotFree:
                advancedfilter ="free";
                break;
            case R.id.tvHotPay:
                advancedfilter ="nofree";
                break;
            default:
                break;
        }
        page =1;
        getAlbumIndexRecommendTrendingtagContent();
    }
    /**
     * Reads all history rows newest first (highest id first) and binds them to the tag flow;
     * tvClean shows only while at least one row exists. It is called again after every delete, so
     * the tags follow the table.
     */
    private void getHistory() {
        final List<SearchHistoryBean> historyBeans = DataSupport.order("id desc").find(SearchHistoryBean.class);
        if (historyBeans.size() > 0) {
            tvClean.setVisibility(View.VISIBLE);
        }else{
            tvClean.setVisibility(View.GONE);
        }
        TagAdapter<SearchHistoryBean> tagAdapter = new TagAdapter<SearchHistoryBean>(historyBeans) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean bean) {
                TextView mTv = (TextView) LayoutInflater.from(FMSearchActivity.this).inflate(R.layout.item_history, parent, false);
                mTv.setText(bean.getName());
                return mTv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // The click handler keeps the same list the adapter was built from, so tag index i maps to
        // the row shown at i.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                SearchHistoryBean historyBean = historyBeans.get(i);
                String titleSearch = historyBean.getName();
                searchEdit(titleSearch);
                // searchEdit sets keywords for a non-empty name, so this writes the clicked name
                // back into the box.
                titleTitleText.setText(keywords);
                return true;
            }
        });
    }

    /**
     * Deletes every row whose name matches, using LitePal's conditional deleteAll with a
     * placeholder, then redraws the tags.
     */
    @Override
    public void setSearchHistoryAdapterCallBack(String name) {
        DataSupport.deleteAll(SearchHistoryBean.class, "name is ?", name);
        getHistory();
    }


    /**
     * Attaches a click handler to each tab's internal view by reflection and stores the tab index
     * in the view's tag. A null tab or view stops the loop early, while an exception on one tab is
     * printed and the loop moves on.
     */
    public void gettabOnClick() {
        for(int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            if(tabAt==null)
                return;
            Class<? extends TabLayout.Tab> tabClass = tabAt.getClass();
            try {
                // reach the tab's internal view to handle clicks on it directly
                Field mViewField;
                try {
                    // Tries the field name "mView" first and falls back to "view"; if neither
                    // exists, the second lookup throws into the outer catch.
                    mViewField = tabClass.getDeclaredField("mView");
                } catch (NoSuchFieldException e) {
                    mViewField = tabClass.getDeclaredField("view");
                }
                mViewField.setAccessible(true);
                final View view = (View) mViewField.get(tabAt);
                if(view==null)
                    return;
                view.setTag(i);
                // A view holds one click listener, so this replaces any set earlier. The handler
                // therefore calls onAttach on the matching fragment and moves the pager itself.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) view.getTag();
                        if (position == 0) {
                            fmAlbumFragment.onAttach(FMSearchActivity.this);
                        } else  if (position == 1) {
                        fmVoiceFragment.onAttach(FMSearchActivity.this);
                    }else  if (position == 2) {
                        fmVideoFragment.onAttach(FMSearchActivity.this);
                    }else if (position == 3) {
                            fmTeacherFragment.onAttach(FMSearchActivity.this);
                        }
                        viewPager.setCurrentItem(position);
                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the request from the shared fields, encrypts it and sends it. On success it replaces
     * the list, shows the result count, stores the page total and registers loadMore. onFail does
     * nothing.
     */
    public void getAlbumIndexRecommendTrendingtagContent() {

        Map<String, String> httpParams = new HashMap<>();//客户端请求参数
        String mcaesdata = null;
        try {

            // The payload is a JSON string with the page sent quoted; with page 1, an empty filter
            // and content "x" it reads
            // {"signcode":"...","content":"x","page":"1","advancedfilter":""}.
            String signcode =  "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"content\":\""+bindcontent+"\",\"page\":\""+page+"\",\"advancedfilter\":\""+advancedfilter+"\"}";
            mcaesdata = signcode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted text is the only request parameter, under the key "encode_mcaesdata".
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES",
                "0123456789ABCDEF");
        httpParams.put("encode_mcaesdata", mcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi()
                .getAlbumIndexRecommendTrendingtagContent(httpParams), new IResponseListener<FmSearchAlbumBean>() {
            @Override
            public void onSuccess(FmSearchAlbumBean response) {
                // Any other code shows the server's message as a toast and leaves the list
                // unchanged.
                if (response.getCode().equals("10000")) {
                    // Both branches set the new list; an empty list also gets the empty-search
                    // layout as the adapter's empty view.
                    if(response.getData().getAlbumlist().size()>0){
                        fmAlbumAdapter.setNewData(response.getData().getAlbumlist());
                    }else{
                        fmAlbumAdapter.setNewData(response.getData().getAlbumlist());
                        fmAlbumAdapter.setEmptyView(LayoutInflater.from(FMSearchActivity.this).inflate(R.layout.empty_search, null));
                    }
                   String searchCount= response.getData().getSearchcount();
                    // API 24 and up use the flag overload of Html.fromHtml, and older versions use
                    // the one-argument form; the count sits inside coloured markup.
                    if (Build.VERSION.SDK_INT >= 24) {
                        tvHotNum.setText(Html.fromHtml("共<font color='#4AA5FF'>"+searchCount+"</font>个搜索结果", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvHotNum.setText(Html.fromHtml("共<font color='#4AA5FF'>"+searchCount+"</font>个搜索结果"));
                    }
                    // loadMore runs after every successful first-page load and registers the
                    // adapter's load-more listener on recyclerviewHot again.
                    pageNum = response.getData().getPagesum();
                    loadMore();
                } else {
                    Toast.makeText(FMSearchActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }
    /**
     * Registers the adapter's load-more listener. Each trigger either ends loading once page has
     * reached pageNum, or increments page and fetches that page with the same payload shape,
     * appending the results. With pageNum 3 after page 1, two triggers fetch pages 2 and 3, and
     * the third ends loading.
     */
    private void loadMore() {
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();
                } else {
                    page++;

                    Map<String, String> httpParams = new HashMap<>();//客户端请求参数
                    String mcaesdata = null;
                    try {
                        String signcode =  "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"content\":\""+bindcontent+"\",\"page\":\""+page+"\",\"advancedfilter\":\""+advancedfilter+""+"\"}";
                        mcaesdata = signcode;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES",
                            "0123456789ABCDEF");
                    httpParams.put("encode_mcaesdata", mcaesdata);
                    RetrofitClient.request(FMSearchActivity.this, RetrofitClient.createApi()
                            .getAlbumIndexRecommendTrendingtagContent(httpParams), new IResponseListener<FmSearchAlbumBean>() {
                        @Override
                        public void onSuccess(FmSearchAlbumBean response) {
                            if (response.getCode().equals("10000")) {
                                fmAlbumAdapter.addData(response.getData().getAlbumlist());
                                String searchCount= response.getData().getSearchcount();
                                if (Build.VERSION.SDK_INT >= 24) {
                                    tvHotNum.setText(Html.fromHtml("共<font color='#4AA5FF'>"+searchCount+"</font>个搜索结果", Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    tvHotNum.setText(Html.fromHtml("共<font color='#4AA5FF'>"+searchCount+"</font>个搜索结果"));
                                }
                                // The page total is refreshed from each response, so the stop
                                // check uses the latest count.
                                pageNum = response.getData().getPagesum();
                                fmAlbumAdapter.loadMoreComplete();
                                fmAlbumAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(FMSearchActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Rolls page back so the next trigger asks for the same page again,
                            // and marks the adapter's load as failed.
                            page--;
                            fmAlbumAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerviewHot);
    }

}
