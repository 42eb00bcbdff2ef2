/*
 * Shows a paged, filterable list of audio and video items for one recommendation list, whose id
 * arrives in the launching intent as "albumid". Each query builds a JSON string from the sign
 * code, app key, token, list id, page, optional filter id and the typed keywords, encrypts it with
 * AesEncryptionUtil and posts it as the single form field encode_mcaesdata to
 * indexrecommendcontentlistskip. indexsearchlist replaces the list from page 1, refreshes the
 * horizontal filter tags and then installs the load-more listener, which appends following pages
 * while page is below the server's page count. The fields page, pageNum and advancedfilter are
 * shared by these paths, and search, pull-to-refresh and tag taps reset page to 1 before querying.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.Handler;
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
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchYinPinAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeYinpinMoreActivity extends BaseActivity {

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
    /**
     * Result list adapter. Its item taps open the audio or video screen, and its load-more
     * callback is installed by loadMore.
     */
    FmSearchYinPinAdapter homeSearchRecycleviewAdapter;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    String protype;
    String titleName;
    String albumid;
    /**
     * Id of the selected filter tag. While it is empty, both request builders leave the
     * advancedfilter key out of the JSON.
     */
    String advancedfilter = "";
    private AppsHttpRequest mrequest;
    /**
     * Total page count from the last successful response. Load-more stops once page reaches it.
     */
    int pageNum;
    /**
     * One-based page of the last requested results. Every new query sets it back to 1, load-more
     * raises it, and a failed load lowers it again.
     */
    int page = 1;
    @BindView(R.id.nodata)
    View nodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        // The ButterKnife bind must come before showUI, which uses the bound views and sends the
        // first request. albumid is also read before showUI because that request sends it as
        // recommendlistid.
        ButterKnife.bind(this);
        albumid = getIntent().getStringExtra("albumid");
        showUI();
        // The cursor stays hidden until the first touch-down on the field. onTouch returns false,
        // so the EditText still handles the touch itself and takes focus.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    inputdata.setCursorVisible(true);
                }

                return false;
            }
        });
        CustomGifHeader header = new CustomGifHeader(this);
        // Only pull-down refresh is enabled. Pull-up loading is switched off, and paging is done
        // by the adapter's load-more listener instead.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2 s delay the list reloads from page 1. stopRefresh is only called in
                // indexsearchlist's callbacks, so the header stays visible until the response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        indexsearchlist();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull loading is disabled above, so this callback only ends the load state after
                // 2 s and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        search();
    }

    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query, and blank or whitespace-only
                // input shows a toast instead. Returning false leaves the event to the default
                // handling as well.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(HomeYinpinMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();

                    }
                }

                return false;
            }
        });
    }

    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        mrequest = new AppsHttpRequest(this);
        // The adapter receives the field's text as it is at this point. Text typed later is not
        // passed to it here.
        homeSearchRecycleviewAdapter = new FmSearchYinPinAdapter(this, inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        // The first load runs as soon as the result list has its adapter. The filter tags set up
        // below get their data from this same response.
        indexsearchlist();

        LinearLayoutManager choose = new LinearLayoutManager(this);
        choose.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(choose);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected, stores its id as the filter, and reloads from
                // page 1 with the current keywords.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean advancedfilterlistBean;
                advancedfilterlistBean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = advancedfilterlistBean.getId();
                page = 1;
                indexsearchlist();
            }
        });
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumlistBean.DataBean.ListBean bean = homeSearchRecycleviewAdapter.getData().get(position);
                // Items with no fileinfo entries only show a toast. Otherwise the first file's
                // audiokey is passed as "key" to the next screen.
                if (bean.getFileinfo().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", bean.getFileinfo().get(0).getAudiokey());
                    bundle.putString("data", "");
                    // Resourcetype "1" stops the media player held by MusicServer and opens the
                    // audio screen. Any other type destroys the video view held by
                    // FmVideoMainActivity and opens that screen.
                    if ("1".equals(bean.getResourcetype())) {//播放音频
                        if (MusicServer.musicUtil != null) {
                            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                MusicServer.musicUtil.getmMediaPlayer().stop();
                            }
                        }
                        PassagewayHandler.jumpActivity(HomeYinpinMoreActivity.this, FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(HomeYinpinMoreActivity.this, FmVideoMainActivity.class, bundle);
                    }


                } else {
                    ToastUtil.showShort(HomeYinpinMoreActivity.this, "音频无法播放");
                }

            }
        });

    }

    // Escapes backslashes and quotes so user text stays inside its JSON string value
    private static String escapeJson(String text) {
        // Backslashes are replaced first so the backslashes added before quotes are not doubled
        // again. For example, a"b becomes a\"b and a\b becomes a\\b.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Requests the current page for the current filter and keywords. On code 10000 it replaces the
     * list and the filter tags, toggles the empty view, stores the page count and re-registers
     * load-more.
     */
    private void indexsearchlist() {
        Map<String, String> map = new HashMap<>();
        String str = null;
        try {
            // Both branches build the same JSON, except that the second adds advancedfilter. Only
            // keywords pass through escapeJson. Page and pagesize are sent as strings; for
            // example, page 1 gives "page":"1" and "pagesize":"10".
            if ("".equals(advancedfilter)) {
                str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\""
                        + ",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "" + "\",\"pagesize\":\"10\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"}";
            } else {
                str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"pagesize\":\"10\",\"advancedfilter\":\"" + advancedfilter + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"}";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted JSON is the only form field in the request.
        String mcaesdata = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);
        //上面是构建主要的数据的请求
        RetrofitClient.request(this, RetrofitClient.createApi().indexrecommendcontentlistskip(map), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean albumlistBean) {
                // The refresh header is stopped on success here and in onFail, so a pull always
                // ends.
                xRefreshView.stopRefresh();
                if (albumlistBean.getCode().equals("10000")) {
                    // An empty result hides the refresh view and shows nodata, and a non-empty
                    // result does the reverse. The adapters are updated in either case.
                    if (albumlistBean.getData().getList().size()>0){
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    }else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    homeSearchRecycleviewAdapter.setNewData(albumlistBean.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    homeSearchChooseAdapter.setNewData(albumlistBean.getData().getAdvancedfilterlist());

                } else {
                    // For any other code the message is shown, and the return skips storing the
                    // page count and installing load-more.
                    ToastUtil.show(HomeYinpinMoreActivity.this, albumlistBean.getMsg());
                    return;
                }
                // pageNum and the load-more listener are renewed after each successful first-page
                // load, so paging follows the latest query.
                pageNum = albumlistBean.getData().getPagesum();
                loadMore();

            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(HomeYinpinMoreActivity.this, failuer.getEmsg());
            }
        }, true);

    }

    /**
     * Registers the adapter's load-more callback on recyclerview. Each trigger fetches the next
     * page with the same JSON layout as indexsearchlist and appends it, until page reaches
     * pageNum.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with pageNum 3, triggers fetch pages 2 and 3. The next trigger, at
                // page 3, ends loading and removes the footers.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();

                } else {
                    // page is raised before the request so the JSON carries the next page. Both
                    // failure paths lower it again, so a retry asks for the same page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String str = null;
                    try {
                        if ("".equals(advancedfilter)) {
                            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeYinpinMoreActivity.this) + "\",\"token\":\"" + User.getToken(HomeYinpinMoreActivity.this) + "\""
                                    + ",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "" + "\",\"pagesize\":\"10\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"}";
                        } else {
                            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeYinpinMoreActivity.this) + "\",\"token\":\"" + User.getToken(HomeYinpinMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"pagesize\":\"10\",\"advancedfilter\":\"" + advancedfilter + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"}";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String mcaesdata = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", mcaesdata);
                    RetrofitClient.request(HomeYinpinMoreActivity.this, RetrofitClient.createApi().indexrecommendcontentlistskip(map), new IResponseListener<AlbumlistBean>() {

                        @Override
                        public void onSuccess(AlbumlistBean albumlistBean) {
                            if (albumlistBean.getCode().equals("10000")) {
                                // Appends rather than replaces, and takes the latest page count in
                                // case the total has changed.
                                homeSearchRecycleviewAdapter.addData(albumlistBean.getData().getList());
                                pageNum = albumlistBean.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(HomeYinpinMoreActivity.this, albumlistBean.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                        }
                    });


                }

            }
        }, recyclerview);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the soft-right key both finish the activity. The event is still passed
        // on to the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_RIGHT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * The clear button empties the field and resets its hint without reloading. The search button
     * applies the same non-blank check as the keyboard search action.
     */
    @OnClick({R.id.title_backIcon, R.id.deletedata, R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.deletedata:
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
            case R.id.seach:
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();

                } else {
                    Toast.makeText(HomeYinpinMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
