/*
 * Shows a paged, searchable list of audio and video items for one album or category, with a
 * horizontal row of filter tags above it. Intent extras supply the id and decide whether it is
 * sent as recommendlistid (type "0") or as procat. indexsearchlist() builds an encrypted request
 * for the current page and replaces both lists with the response, then calls loadMore(), which
 * registers the adapter's scroll-to-end listener that appends the following pages. The fields
 * page, pageNum and advancedfilter, plus the search box text, are shared by every request, so each
 * new search, tag choice or pull-to-refresh first resets page to 1. Tapping an item opens the
 * audio or video player, and a floating player bar is added on resume while something is playing.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchYinPinAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements PopBarFragment.setCallBack so the floating player bar can ask this screen to remove
 * it through setFinishFragament().
 */
public class FmYinpinMoreActivity extends BaseActivity implements PopBarFragment.setCallBack {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.nodata)
    View nodata;
    /**
     * A value of 1 makes the back icon open MainActivity instead of only closing this screen. It
     * comes from the "from" extra and defaults to 0.
     */
    int from;
    /**
     * Holds the id of the chosen filter tag. While it is empty, every request leaves the
     * advancedfilter field out of the JSON.
     */
    String advancedfilter = "";
    String titleName;
    String protype;
    String albumid;
    /**
     * The default "0" is overwritten in onCreate by the "type" extra, which is null when that
     * extra is absent. Any value other than "0", null included, sends albumid as procat.
     */
    String type = "0";
    FmSearchYinPinAdapter homeSearchRecycleviewAdapter;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    PopBarFragment popBarFragment;
    /**
     * page is the last page requested, counting from 1. pageNum is the page count from the latest
     * response, and loadMore() compares the two to decide when to stop.
     */
    int page = 1, pageNum;
    private AppsHttpRequest mrequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
        albumid = getIntent().getStringExtra("albumid");
        type = getIntent().getStringExtra("type");
        from = getIntent().getIntExtra("from", 0);
        showUI();
        // The cursor stays hidden until the first touch. The listener returns false, so the
        // EditText still handles the touch itself and can open the keyboard.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    inputdata.setCursorVisible(true);
                }
                return false;
            }
        });

        // The bar fragment is created once here and reused by every showPop() and
        // setFinishFragament() call.
        popBarFragment = PopBarFragment.instance();
        popBarFragment.setCallBack(this);
        // search() only installs the keyboard listener. The first page was already requested
        // inside showUI().
        search();
    }

    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a request, and blank or whitespace-only
                // input shows a toast instead. Returning false leaves the event to the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(FmYinpinMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }


    /**
     * Reads the remaining extras, sets up both lists and the refresh view, and sends the first
     * request. It relies on views bound by ButterKnife, so it must run after bind() in onCreate.
     */
    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        mrequest = new AppsHttpRequest(this);
        homeSearchRecycleviewAdapter = new FmSearchYinPinAdapter(this, inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //为RecyclerView设置布局管理器
        recyclerview.setLayoutManager(linearLayoutManager);
        //设置固定大小
        recyclerview.setHasFixedSize(true);
        //给recyclerview设置适配器
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        // The first request uses whatever text is in the search box and no tag filter, because
        // advancedfilter starts empty.
        indexsearchlist();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(layoutManager);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected and redraws the row. The tag's id then filters
                // this request and every later one, including load-more pages, until another tag
                // is tapped.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean advancedfilterlistBean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = advancedfilterlistBean.getId();
                page = 1;
                indexsearchlist();
            }
        });
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first file's audiokey is passed on, under "key", so an item with an
                // empty file list cannot be opened. A resourcetype of "1" opens the audio screen;
                // any other value opens the video screen.
                AlbumlistBean.DataBean.ListBean listBean = homeSearchRecycleviewAdapter.getData().get(position);
                if (listBean.getFileinfo().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", listBean.getFileinfo().get(0).getAudiokey());
                    bundle.putString("data", "");
                    if ("1".equals(listBean.getResourcetype())) {
                        // Stops whatever the shared MusicServer player is playing before the audio
                        // screen starts. Both null checks let this step pass when no player
                        // exists.
                        if (MusicServer.musicUtil != null) {
                            if (MusicServer.musicUtil.getmMediaPlayer() != null)
                                MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        PassagewayHandler.jumpActivity(FmYinpinMoreActivity.this, FmMainActivity.class, bundle);
                    } else {
                        // Destroys the static video view held by FmVideoMainActivity before a new
                        // video screen is opened.
                        if (null != FmVideoMainActivity.videoView) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(FmYinpinMoreActivity.this, FmVideoMainActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showShort(FmYinpinMoreActivity.this, "音频无法播放");
                }
            }
        });
        CustomGifHeader header =new CustomGifHeader(this);
        //下拉刷新以及上啦加载更多监听
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        //设置是否自动加载更多
        xRefreshView.setAutoLoadMore(false);
        //设置静止刷新
        xRefreshView.setPinnedTime(1000);
        // Horizontal moves are allowed alongside pulling, and pull-up loading is switched off.
        // Paging is handled by the adapter's load-more listener set in loadMore(), not by
        // XRefreshView.
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms and then reloads from page 1. The refresh animation is stopped in
                // the request callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("onRefresh:", "run");
                        page = 1;
                        indexsearchlist();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so this only clears any loading state after
                // 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    //转义JSON字符串中的特殊字符
    private static String escapeJson(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //专辑检索歌单
    private void indexsearchlist() {
        // Chooses one of four JSON bodies. Type "0" sends albumid as recommendlistid and anything
        // else sends it as procat; advancedfilter is added only when a tag is chosen. Every body
        // asks for 10 items of the current page and carries the escaped search text as keywords.
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            if ("0".equals(type)) {
                if ("".equals(advancedfilter)) {
                    json =
                            "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","   +
                                    "\"key\":\"" + User.getAppKey(FmYinpinMoreActivity.this) + "\","   +
                                    "\"token\":\"" + User.getToken(FmYinpinMoreActivity.this) + "\","     +
                                    "\"recommendlistid\":\"" + albumid + "\"," +
                                    "\"page\":\"" + page + "\"," +
                                    "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                                    "\"pagesize\":\"10\"}";
                } else {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(FmYinpinMoreActivity.this) + "\"," +
                            "\"token\":\"" + User.getToken(FmYinpinMoreActivity.this) + "\"," +
                            "\"recommendlistid\":\"" + albumid + "\"," +
                            "\"page\":\"" + page + "\"," +
                            "\"advancedfilter\":\"" + advancedfilter + "\"," +
                            "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                            "\"pagesize\":\"10\"}";
                }
            } else {
                if ("".equals(advancedfilter)) {
                    json =
                            "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","   +
                                    "\"key\":\"" + User.getAppKey(FmYinpinMoreActivity.this) + "\","   +
                                    "\"token\":\"" + User.getToken(FmYinpinMoreActivity.this) + "\","     +
                                    "\"procat\":\"" + albumid + "\"," +
                                    "\"page\":\"" + page + "\"," +
                                    "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                                    "\"pagesize\":\"10\"}";
                } else {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                            "\"key\":\"" + User.getAppKey(FmYinpinMoreActivity.this) + "\"," +
                            "\"token\":\"" + User.getToken(FmYinpinMoreActivity.this) + "\"," +
                            "\"procat\":\"" + albumid + "\"," +
                            "\"page\":\"" + page + "\"," +
                            "\"advancedfilter\":\"" + advancedfilter + "\"," +
                            "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                            "\"pagesize\":\"10\"}";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted with AesEncryptionUtil and sent as the single form value
        // encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmYinpinMoreActivity.this, RetrofitClient.createApi().audiolist2(map), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean response) {
                // Stops the pull-to-refresh animation on success and on failure alike, for the
                // first load as well as for refreshes.
                xRefreshView.stopRefresh();
                // Only code "10000" updates the lists. Any other code leaves the current results
                // on screen and shows the server's message.
                if (response.getCode().equals("10000")) {
                    // An empty first page hides the refresh view and shows the nodata placeholder.
                    // A non-empty page does the reverse.
                    if (response.getData().getList().size() > 0) {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    // setNewData replaces all earlier pages, which is why every caller resets page
                    // to 1 before calling. The filter tag row is also refreshed from each
                    // first-page response.
                    homeSearchRecycleviewAdapter.setNewData(response.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    homeSearchChooseAdapter.setNewData(response.getData().getAdvancedfilterlist());
                } else
                    ToastUtil.show(FmYinpinMoreActivity.this, response.getMsg());

                // pageNum is updated whenever data is present, even if the code was not "10000".
                if (null != response && null != response.getData())
                    pageNum = response.getData().getPagesum();
                // Re-registers the adapter's load-more listener after every first-page response,
                // so paging restarts against the new pageNum.
                loadMore();
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(FmYinpinMoreActivity.this, e.getEmsg());
            }
        }, true);
    }


    /**
     * Paging example: if the server reports 3 pages, reaching the end of the list requests page 2
     * and later page 3. At the next end, page 3 >= pageNum 3, so loadMoreEnd() stops further
     * requests.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // removeAllFooterView() also clears any footer the adapter has, along with ending
                // the load-more state.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so the JSON carries the next page number.
                    // Both failure paths lower it again, so the next scroll retries the same page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String json = null;
                    try {
                        // Builds the same bodies as indexsearchlist(), but picks the id key name
                        // inline from type. pagesize comes before keywords here, which does not
                        // change the JSON meaning.
                        json =
                                ("".equals(advancedfilter)) ? "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                        "\"key\":\"" + User.getAppKey(FmYinpinMoreActivity.this) + "\"," +
                                        "\"token\":\"" + User.getToken(FmYinpinMoreActivity.this) + "\"," +
                                        "\"" + ("0".equals(type) ? "recommendlistid" : "procat") + "\":\"" + albumid + "\"," +
                                        "\"page\":\"" + page + "\"," +
                                        "\"pagesize\":\"10\"," +
                                        "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"}" :
                                        "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                                "\"key\":\"" + User.getAppKey(FmYinpinMoreActivity.this) + "\"," +
                                                "\"token\":\"" + User.getToken(FmYinpinMoreActivity.this) + "\"," +
                                                "\"" + ("0".equals(type) ? "recommendlistid" : "procat") + "\":\"" + albumid + "\"," +
                                                "\"page\":\"" + page + "\"," +
                                                "\"pagesize\":\"10\"," +
                                                "\"advancedfilter\":\"" + advancedfilter + "\"," +
                                                "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

                    RetrofitClient.request(FmYinpinMoreActivity.this, RetrofitClient.createApi().audiolist2(map), new IResponseListener<AlbumlistBean>() {
                        @Override
                        public void onSuccess(AlbumlistBean response) {
                            if (response.getCode().equals("10000")) {
                                // addData appends the new page below the pages already shown.
                                // pageNum is refreshed in case the server's total has changed.
                                homeSearchRecycleviewAdapter.addData(response.getData().getList());
                                pageNum = response.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(FmYinpinMoreActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                // loadMoreFail() puts the adapter into its failed state, leaving
                                // the earlier pages in place.
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(FmYinpinMoreActivity.this, e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resourcetype stored in SpUtil decides which player showPop() checks. A value of "0"
        // skips the bar entirely.
        if (!"0".equals(SpUtil.getResourcetype()))
            showPop();
    }

    @OnClick({R.id.title_backIcon, R.id.seach, R.id.deletedata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // When from is 1, back opens MainActivity on tab 0 through the "tabPostion" extra
                // before this screen is finished.
                if (from == 1) {
                    Intent intent = new Intent(FmYinpinMoreActivity.this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else
                    isFinish();
                break;
            case R.id.seach:
                // Applies the same rule as the keyboard search key: blank input only shows a
                // toast, and otherwise the search restarts from page 1.
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(FmYinpinMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.deletedata:
                // Clears the box and resets its hint without sending a request, so the list keeps
                // its current results.
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
        }
    }

    //展示弹窗
    private void showPop() {
        // Adds the bar only while the matching player is actually playing: the MusicServer media
        // player for "1", and the static video view otherwise. commitAllowingStateLoss lets the
        // replace go ahead even after the activity state has been saved.
        if ("1".equals(SpUtil.getResourcetype())) {
            if (MusicServer.musicUtil != null) {
                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                    }
                }
            }
        } else {
            if (null != FmVideoMainActivity.videoView)
                if (FmVideoMainActivity.videoView.isPlaying())
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setFinishFragament() {
        // Called by PopBarFragment. It empties the temp directory reported by FileUtils, then
        // removes the bar from this screen.
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        getSupportFragmentManager().beginTransaction().remove(popBarFragment).commit();
    }
}
