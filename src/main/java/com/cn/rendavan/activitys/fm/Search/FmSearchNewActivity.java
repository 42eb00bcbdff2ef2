/*
 * Runs a search screen with three modes. The idle view lists hot words fetched from the server in
 * a three-column grid, and past searches stored locally through LitePal's DataSupport. Typing a
 * query, or tapping a word or a history tag, passes the text to whichever of four result fragments
 * is on the current ViewPager page. A hot word whose isbind is "1" shows a server album list
 * instead, with sort/filter buttons and paging. The paging is driven by the shared fields page,
 * pageNum, advancedfilter and bindcontent. Each server call builds a JSON string, encrypts it with
 * AesEncryptionUtil, sends it as the single parameter encode_mcaesdata through RetrofitClient, and
 * treats code "10000" as success.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.content.Intent;
import android.graphics.Color;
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
import com.cn.rendavan.box.User;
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
 * 搜索
 */
public class FmSearchNewActivity extends BaseActivity implements SearchHistoryAdapter.setSearchHistoryAdapterListener {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    EditText titleTitleText;
    @BindView(R.id.title_toolIcon)
    TextView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    private FragmentAdapter adapter;
    private String[] titles;
    private List<Fragment> listPage;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.llHotWord)
    LinearLayout llHotWord;
    @BindView(R.id.rvHotWord)
    RecyclerView rvHotWord;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tvClean)
    TextView tvClean;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.lishijili)
    TextView lishijili;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Intent extra key holding the index of the tab to select at start; read in inUI with default
     * 0.
     */
    private static final String STATUS_C = "status_c";
    /**
     * The four result fragments, in the same order as listPage and the tabs (0 album, 1 voice, 2
     * video, 3 teacher); searchEdit, the tab listener and gettabOnClick all rely on this order.
     */
    FmAlbumNewFragment fmAlbumFragment;
    FmVoiceNewFragment fmVoiceFragment;
    FmVideoNewFragment fmVideoFragment;
    FmTeacherNewFragment fmTeacherFragment;
    @BindView(R.id.llHotView)
    LinearLayout llHotView;
    @BindView(R.id.tvHotNum)
    TextView tvHotNum;
    @BindView(R.id.tvHotMore)
    TextView tvHotMore;
    @BindView(R.id.tvHotPlayMore)
    TextView tvHotPlayMore;
    @BindView(R.id.tvHotDingyue)
    TextView tvHotDingyue;
    @BindView(R.id.tvHotZuijin)
    TextView tvHotZuijin;
    @BindView(R.id.tvHotFree)
    TextView tvHotFree;
    @BindView(R.id.tvHotPay)
    TextView tvHotPay;
    @BindView(R.id.tvHotSaixuan)
    TextView tvHotSaixuan;
    @BindView(R.id.hrHotView)
    HorizontalScrollView hrHotView;
    @BindView(R.id.xrefreshviewHot)
    XRefreshView xrefreshviewHot;
    @BindView(R.id.recyclerviewHot)
    RecyclerView recyclerviewHot;

    private AppsHttpRequest mrequest;
    HotWordAdapter hotWordAdapter;
    FmAlbumAdapter fmAlbumAdapter;
    /**
     * Last tab position seen by the tab-selected listener; only written there and read by its
     * switch.
     */
    int postion = 0;//记录选择位置
    /**
     * Text of the last search; written by searchEdit and setKeywords, and read back into the edit
     * box after a history tag is tapped.
     */
    String keywords;
    /**
     * Comes from the intent extra "id" and is sent only with the hot word request.
     */
    String categoryid;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * One-based page of the bound album list; every fresh load (hot word tap, filter change, pull
     * refresh) resets it to 1 before requesting, and loadMore raises it by one per page.
     */
    int page = 1;
    /**
     * Filter code sent with album list requests; the empty string is what the "more" button sets,
     * and changTextView maps the other buttons to codes.
     */
    String advancedfilter = "";
    /**
     * Content of the tapped bound hot word, sent as "content" on every album list request
     * including later pages.
     */
    String bindcontent = "";
    /**
     * Total page count reported by the last album list response; loadMore stops once page reaches
     * it.
     */
    int pageNum;

    /**
     * Tracks whether the filter strip hrHotView is shown, so the filter button can toggle it.
     */
    boolean isOpen = false;
    /**
     * Default "1" is replaced in inUI by the "subjectid" intent extra, which is null if the caller
     * did not supply it.
     */
    String subjectid = "1";

    /**
     * Views must be bound by ButterKnife before inUI, since every step there touches bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_search);
        ButterKnife.bind(this);
        inUI();
    }

    /**
     * 初始化
     */
    private void inUI() {
        // Both values come from the launching intent and are later passed to fragments and the hot
        // word request.
        subjectid = getIntent().getStringExtra("subjectid");
        categoryid = getIntent().getStringExtra("id");
        fmAlbumAdapter = new FmAlbumAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewHot.setLayoutManager(mLayoutManager);
        recyclerviewHot.setHasFixedSize(true);
        // This list shows the album results for a bound hot word; tapping a row opens
        // FmZhuanJiActivity with that album's id.
        recyclerviewHot.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmSearchAlbumBean.DataBean.AlbumlistBean todayNewBean = fmAlbumAdapter.getData().get(position);
                Intent intent = new Intent(FmSearchNewActivity.this, FmZhuanJiActivity.class);
                intent.putExtra("id", todayNewBean.getAlbumid());
                startActivity(intent);

            }
        });

        recyclerviewHot.addItemDecoration(
                new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));

        // Only pull-down refresh is enabled here; paging for this list comes from the adapter's
        // load-more listener set in loadMore, not from XRefreshView.
        CustomGifHeader header = new CustomGifHeader(this);
        xrefreshviewHot.setPullRefreshEnable(true);
        xrefreshviewHot.setCustomHeaderView(header);
        xrefreshviewHot.setAutoLoadMore(false);
        xrefreshviewHot.setPinnedTime(1000);
        xrefreshviewHot.setMoveForHorizontal(true);
        xrefreshviewHot.setPullLoadEnable(false);
        xrefreshviewHot.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the list is reloaded from page 1 with the current
                // bindcontent and filter; the header is stopped in the response callback, on
                // success or failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getAlbumIndexRecommendTrendingtagContent();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Pull-load is disabled above, so this only closes the footer after 2000 ms if it
                // is ever triggered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        xrefreshviewHot.stopLoadMore();
                    }
                }, 2000);
            }
        });


        // The array must have at least four entries, since indices 0 to 3 are read for the tabs
        // and handed to FragmentAdapter.
        titles = getResources().getStringArray(R.array.array_search);

        fmAlbumFragment = new FmAlbumNewFragment();
        fmVoiceFragment = new FmVoiceNewFragment();
        fmVideoFragment = new FmVideoNewFragment();
        fmTeacherFragment = new FmTeacherNewFragment();
        listPage = new ArrayList<>();
        listPage.add(fmAlbumFragment);
        listPage.add(fmVoiceFragment);
        listPage.add(fmVideoFragment);
        // List order defines page indices: album 0, voice 1, video 2, teacher 3.
        listPage.add(fmTeacherFragment);

        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        tabs.addTab(tabs.newTab().setText(titles[2]).setTag(titles[2]));
        tabs.addTab(tabs.newTab().setText(titles[3]).setTag(titles[3]));

        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);

        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);

        // Linking the tabs to the pager makes swiping and tab selection follow each other, so
        // viewPager.getCurrentItem in searchEdit matches the highlighted tab.
        tabs.setupWithViewPager(viewPager);
        // TabLayout.getTabAt returns null for an index outside 0..3, so the extra must stay within
        // the tab count or select() here fails.
        int status_c = getIntent().getIntExtra(STATUS_C, 0);
        tabs.getTabAt(status_c).select();
        // On selection the pager moves to the tab with smooth scrolling, and the matching
        // fragment's onAttach is called with this activity.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                postion = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition(), true);


                switch (postion) {
                    case 0:
                        fmAlbumFragment.onAttach(FmSearchNewActivity.this);

                        break;
                    case 1:
                        fmVoiceFragment.onAttach(FmSearchNewActivity.this);

                        break;
                    case 2:
                        fmVideoFragment.onAttach(FmSearchNewActivity.this);

                        break;
                    case 3:
                        fmTeacherFragment.onAttach(FmSearchNewActivity.this);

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


        //声明AppsHttpRequest对象
        mrequest = new AppsHttpRequest(this);

        // The results pager stays hidden until searchEdit runs a search.
        ll_page.setVisibility(View.GONE);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3);
        rvHotWord.setLayoutManager(gridLayoutManager);

        hotWordAdapter = new HotWordAdapter();
        rvHotWord.setAdapter(hotWordAdapter);
        // A hot word with isbind "1" swaps to the album list and loads page 1 of its content; any
        // other word runs a normal search with its name. In both cases the word is put in the edit
        // box.
        hotWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotWordBean.DataBean item = (HotWordBean.DataBean) adapter.getData().get(position);
                if ("1".equals(item.getIsbind())) {
                    llSearchView.setVisibility(View.GONE);
                    llHotView.setVisibility(View.VISIBLE);
                    page = 1;
                    bindcontent = item.getContent();
                    LogUtil.e("bindcontent:", bindcontent);
                    getAlbumIndexRecommendTrendingtagContent();
                } else {
                    searchEdit(item.getName());
                }
                titleTitleText.setText(item.getName());
            }
        });


        // Order matters: gettabOnClick needs the tabs built above, and the hot word request needs
        // mrequest and the adapter to exist before its callback fills them.
        getHistory();
        gettabOnClick();


        search();

        getAlbumIndexRecommendTrendingtag();
    }

    private void search() {
        // Only the keyboard's search action triggers a query; returning false lets the editor's
        // default handling go on as well.
        titleTitleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchEdit(titleTitleText.getText().toString());

                        break;
                }

                return false;
            }
        });
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subid) {
        this.subjectid = subid;
    }
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String content) {
        this.keywords = content;
    }
    /**
     * 搜索 并刷新数据
     */
    private void searchEdit(String name) {
        if (name.isEmpty()) {
            ToastUtil.showShort(this, "请输入搜索内容");
            return;
        }
        keywords = name;
        // Only the fragment on the current page gets the keywords; the other three keep whatever
        // they had until their page is current during a later search.
        switch (viewPager.getCurrentItem()) {
            case 0:
                fmAlbumFragment.setKeywords(subjectid,name, mrequest,this);

                                break;
            case 1:

                fmVoiceFragment.setKeywords(subjectid,name, mrequest, this);

                break;
            case 2:
                fmVideoFragment.setKeywords(subjectid,name, mrequest, this);

                break;
            case 3:
                fmTeacherFragment.setKeywords(subjectid,name, mrequest, this);

                break;
        }

        // Switches from the idle and album views to the results pager; these five visibility
        // changes happen even when the history save below is skipped.
        llSearchView.setVisibility(View.VISIBLE);
        llHotWord.setVisibility(View.GONE);
        llHotView.setVisibility(View.GONE);
        llHistory.setVisibility(View.GONE);
        ll_page.setVisibility(View.VISIBLE);
        //获取全部数据
        List<SearchHistoryBean> searchBeans = DataSupport.findAll(SearchHistoryBean.class);
        for (SearchHistoryBean item : searchBeans) {

            if (name.equals(item.getName().toString())) {
                //已有数据存在的话 不存储
                return;
            }
        }
        // New names are saved and then the pager returns to the first page; getHistory is not
        // called here, so the tag list shows the new entry only after it is rebuilt.
        SearchHistoryBean searchBean = new SearchHistoryBean();
        searchBean.setName(name);
        searchBean.save();
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolIcon, R.id.tvClean, R.id.tvHotMore, R.id.tvHotPlayMore, R.id.tvHotDingyue,
            R.id.tvHotZuijin, R.id.tvHotFree, R.id.tvHotPay, R.id.tvHotSaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.title_toolIcon:
                searchEdit(titleTitleText.getText().toString());
                break;
            case R.id.tvClean:

                // Clearing all history waits for confirmation in DialogDetial; only its confirm
                // callback deletes the rows and rebuilds the tags.
                DialogDetial dialogDetial = new DialogDetial(FmSearchNewActivity.this);
                dialogDetial.setStyle(R.style.ActionSheetDialogStyle);
                dialogDetial.setShoreListener(new DialogDetial.setShoreListener() {

                    @Override
                    public void setShoreActivity() {
                        DataSupport.deleteAll(SearchHistoryBean.class);
                        //刷新历史记录
                        getHistory();
                    }
                });
                dialogDetial.show();

                break;

            // The six sort/filter buttons share one handler, which highlights the tapped one and
            // reloads the album list.
            case R.id.tvHotMore:
            case R.id.tvHotPlayMore:
            case R.id.tvHotDingyue:
            case R.id.tvHotZuijin:
            case R.id.tvHotFree:
            case R.id.tvHotPay:
                changTextView((TextView) view);
                break;
            // Toggles the horizontal filter strip, with isOpen kept in step with its visibility.
            case R.id.tvHotSaixuan:
                if (isOpen){
                    hrHotView.setVisibility(View.GONE);
                    isOpen=false;
                }else {
                    hrHotView.setVisibility(View.VISIBLE);
                    isOpen=true;
                }


                break;
        }
    }

    /**
     * Resets all six buttons to white with dark text, highlights the tapped one, and maps its id
     * to advancedfilter. It then reloads from page 1. For example, tapping tvHotFree sets "free",
     * page 1, and requests the first page of free albums for the current bindcontent.
     */
    private void changTextView(TextView textView){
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

                advancedfilter = "";
                break;
            case R.id.tvHotPlayMore:

                advancedfilter = "playtop";
                break;
            case R.id.tvHotDingyue:

                advancedfilter = "subscribetop";
                break;
            case R.id.tvHotZuijin:

                advancedfilter = "new";
                break;
            case R.id.tvHotFree:

                advancedfilter = "free";
                break;
            case R.id.tvHotPay:

                advancedfilter = "nofree";
                break;
        }
        page=1;
        getAlbumIndexRecommendTrendingtagContent();
    }

    /**
     * 加载搜索历史
     */
    private void getHistory() {
        // Ordering by id descending puts the most recently saved searches first.
        final List<SearchHistoryBean> searchBeans = DataSupport.order("id desc").find(SearchHistoryBean.class);

        // The clear button appears only when at least one history record exists.
        if (searchBeans.size() > 0) {
            tvClean.setVisibility(View.VISIBLE);
        } else {
            tvClean.setVisibility(View.GONE);
        }
        // The adapter and the click listener use the same searchBeans list, so a tag's position
        // indexes the right record; each rebuild replaces both.
        TagAdapter tagAdapter = new TagAdapter<SearchHistoryBean>(searchBeans) {

            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean s) {
                TextView tv = (TextView) LayoutInflater.from(FmSearchNewActivity.this).inflate(R.layout.item_history, parent, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                SearchHistoryBean searchHistoryBean = searchBeans.get(position);
                // searchEdit stores the name in keywords, so the edit box is filled from that
                // field afterwards.
                searchEdit(searchHistoryBean.getName());
                titleTitleText.setText(keywords);

                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }


    /*
     *删除历史 adapter
     * */
    @Override
    public void setSearchHistoryAdapterCallBack(String content) {
        DataSupport.deleteAll(SearchHistoryBean.class, "name is ?", content);
        getHistory();
    }


    /**
     * 监听顶部点击方法
     */
    public void gettabOnClick() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // A null tab or view returns from the whole method, so later tabs get no listener.
            if (tab == null)
                return;
            Class c = tab.getClass();
            try {
                Field mViewField;
                try {
                    // The view field is looked up under the name "mView" first and "view" if that
                    // is absent; a failure on both falls into the outer catch and only that tab is
                    // skipped.
                    mViewField = c.getDeclaredField("mView");
                } catch (NoSuchFieldException e) {
                    mViewField = c.getDeclaredField("view");
                }

                mViewField.setAccessible(true);

                View view = (View) mViewField.get(tab);
                if (view == null)
                    return;
                // Each tab view's own index is stored as its tag, so the shared listener code
                // reads the position from the clicked view rather than the loop variable.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (Integer) view.getTag();
                        //这里可以获取到tab的位置
                        if (pos == 0) {
                            fmAlbumFragment.onAttach(FmSearchNewActivity.this);


                        } else if (pos == 1) {
                            fmVoiceFragment.onAttach(FmSearchNewActivity.this);


                        } else if (pos == 2) {
                            fmVideoFragment.onAttach(FmSearchNewActivity.this);

                        } else if (pos == 3) {
                            fmTeacherFragment.onAttach(FmSearchNewActivity.this);

                        }
                        // Setting the pager page also selects the linked tab, which fires the
                        // tab-selected listener above as well.
                        viewPager.setCurrentItem(pos);


                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /*
    * 获取热门搜索词
    * */
    public void getAlbumIndexRecommendTrendingtag() {

        Map<String, String> parameterMap = new HashMap<>();
        String mcaesdata = null;
        try {
            // JSON is assembled by string concatenation with every value quoted as a string; the
            // signcode, app key and token identify the caller.
            mcaesdata = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," +
                    "\"token\":" + "\"" + User.getToken(this) + "\"" + "," +
                    "\"categoryid\":" + "\"" + categoryid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted JSON is the only request parameter.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parameterMap.put("encode_mcaesdata", encode_mcaesdata);
        IResponseListener<HotWordBean> callBack = new IResponseListener<HotWordBean>() {
            @Override
            public void onSuccess(HotWordBean result) {
                // Code "10000" means success; an empty list hides the hot word section, and any
                // other code shows the server's message.
                if (result.getCode().equals("10000")) {
                    if (result.getData().size() > 0) {
                        llHotWord.setVisibility(View.VISIBLE);
                        hotWordAdapter.setNewData(result.getData());

                    } else {
                        llHotWord.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(FmSearchNewActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        };
        RetrofitClient.request(FmSearchNewActivity.this,
                RetrofitClient.createApi().getAlbumIndexRecommendTrendingtag(parameterMap), callBack);


    }

    /**
     * Loads one page of albums for the bound hot word, using the current page, advancedfilter and
     * bindcontent. On success it replaces the list, so it serves first loads and refreshes, not
     * appends.
     */
    public void getAlbumIndexRecommendTrendingtagContent() {

        Map<String, String> parameterMap = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"content\":" + "\"" + bindcontent + "\"" + "," +
                    "\"page\":" + "\"" + page + "\"" + "," +
                    "\"advancedfilter\":" + "\"" + advancedfilter + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parameterMap.put("encode_mcaesdata", encode_mcaesdata);
        IResponseListener<FmSearchAlbumBean> callBack = new IResponseListener<FmSearchAlbumBean>() {
            @Override
            public void onSuccess(FmSearchAlbumBean result) {
                // The refresh header is stopped before the code check so it closes whether the
                // server reports success or not.
                xrefreshviewHot.stopRefresh();
                if (result.getCode().equals("10000")) {
                    // An empty result clears old rows and shows the empty_search layout instead of
                    // leaving a previous result on screen.
                    if (result.getData().getAlbumlist().size() > 0) {
                        fmAlbumAdapter.setNewData(result.getData().getAlbumlist());
                    } else {
                        fmAlbumAdapter.setNewData(new ArrayList<FmSearchAlbumBean.DataBean.AlbumlistBean>());
                        fmAlbumAdapter.setEmptyView(LayoutInflater.from(FmSearchNewActivity.this).inflate(R.layout.empty_search,null));
                    }
                    String searchcount = result.getData().getSearchcount();
                    // Shows the total result count with the number highlighted, rendered from
                    // HTML.
                    tvHotNum.setText(Html.fromHtml("共<font color='#4AA5FF'>" + searchcount + "</font>个搜索结果"));
                    // pageNum is updated before loadMore registers its listener, so the first
                    // load-more check uses this response's page total.
                    pageNum = result.getData().getPagesum();
                    loadMore();
                } else {
                    Toast.makeText(FmSearchNewActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xrefreshviewHot.stopRefresh();
            }
        };
        RetrofitClient.request(FmSearchNewActivity.this,
                RetrofitClient.createApi().getAlbumIndexRecommendTrendingtagContent(parameterMap), callBack);


    }

    /**
     * Registers the adapter's load-more listener on recyclerviewHot; it is registered again after
     * every successful first-page load. While page is below pageNum it asks for page + 1 and
     * appends the result. For example, with pageNum 3 and page 1 the next two scrolls fetch pages
     * 2 and 3, and the third sees 3 >= 3 and ends loading.
     */
    private void loadMore() {
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    //数据全部加载完毕
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request is built so the JSON asks for the next
                    // page.
                    page++;
                    Map<String, String> parameterMap = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{" +
                                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                                "\"content\":" + "\"" + bindcontent + "\"" + "," +
                                "\"page\":" + "\"" + page + "\"" + "," +
                                "\"advancedfilter\":" + "\"" + advancedfilter + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    parameterMap.put("encode_mcaesdata", encode_mcaesdata);
                    IResponseListener<FmSearchAlbumBean> callBack = new IResponseListener<FmSearchAlbumBean>() {
                        @Override
                        public void onSuccess(FmSearchAlbumBean result2) {


                            if (result2.getCode().equals("10000")) {
                                // Later pages are appended to the rows already shown; the count
                                // and pageNum are refreshed from each response.
                                fmAlbumAdapter.addData(result2.getData().getAlbumlist());
                                String searchcount = result2.getData().getSearchcount();
                                tvHotNum.setText(Html.fromHtml("共<font color='#4AA5FF'>" + searchcount + "</font>个搜索结果"));
                                pageNum = result2.getData().getPagesum();
                                fmAlbumAdapter.loadMoreComplete();
                                fmAlbumAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(FmSearchNewActivity.this, result2.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // On failure page is stepped back, so the adapter's retry asks for the
                            // same page again.
                            page--;
                            fmAlbumAdapter.loadMoreFail();
                        }
                    };
                    RetrofitClient.request(FmSearchNewActivity.this,
                            RetrofitClient.createApi().getAlbumIndexRecommendTrendingtagContent(parameterMap), callBack);
                }
            }
        }, recyclerviewHot);
    }


}
