/*
 * Shows a paged, searchable list of albums for one recommend list, with a horizontal row of filter
 * tags above it. onCreate reads the album id from the intent, and showUI wires the adapters, the
 * refresh header and the listeners, then sends the first request. The fields page, pageNum and
 * advancedfilter are shared by the keyboard search, the search button, tag clicks, pull-to-refresh
 * and paging. indexsearchlist replaces the list; when more than one page exists, loadMore appends
 * later pages. Each request builds a JSON string, encrypts it with AesEncryptionUtil and posts it
 * as the single field encode_mcaesdata. Subscribe and unsubscribe calls flip one row's issubscribe
 * flag, but only after the server reports success.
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
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchZhuanJiAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页电台搜索结果列表
 */

public class HomeZhuanjiMoreNewActivity extends BaseActivity {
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
    private AppsHttpRequest mrequest;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;    //搜索无结果形象图片
    @BindView(R.id.nodata)
    View nodata;    //搜索无结果
    /**
     * Adapter for the horizontal tag row; its items are the advancedfilterlist entries of each
     * successful first-page response.
     */
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    /**
     * Adapter for the result rows; setNewData replaces its rows on a fresh search, and addData
     * appends each later page.
     */
    FmSearchZhuanJiAdapter homeSearchRecycleviewAdapter;
    /**
     * Empty means no tag has been picked, and the request JSON then leaves out the advancedfilter
     * key. Once a tag is clicked, its id stays in effect for every later search, refresh and page,
     * because no shown path resets it.
     */
    String advancedfilter = "";
    /**
     * Page numbers start at 1. Every fresh search resets this to 1; loadMore raises it before a
     * request and lowers it again on failure, so it always names the last page actually shown.
     */
    int page = 1; //分页
    /**
     * Set from getPagesum of the latest successful response and compared against page to decide
     * when paging ends.
     */
    int pageNum;   //总页数
    private AlbumlistBean mDataVo;
    String protype;
    /**
     * Sent to the server as recommendlistid in every list request.
     */
    String albumid;
    String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
        // Must be read before showUI, because showUI fires the first request, which sends albumid.
        albumid = getIntent().getStringExtra("albumid");
        showUI();
        // Keeps the cursor hidden until the first touch. The touch listener returns false, so the
        // EditText still gets the event and can take focus and open the keyboard.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        inputdata.setCursorVisible(true);// 再次点击显示光标，可以继续输入
                        break;
                }
                return false;
            }
        });
        // Only registers the keyboard search listener; the first request has already been sent
        // from showUI.
        search();
    }

    /**
     * Reacts only to the IME search action. Text that is blank after trimming shows a hint toast
     * instead of a request. Returning false lets the editor keep its default handling of the
     * action.
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(HomeZhuanjiMoreNewActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }

                }
                return false;
            }
        });
    }

    /**
     * 初始化布局
     */
    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        mrequest = new AppsHttpRequest(this);
        // The adapter gets the keyword text only as it stands now, which is before the user has
        // typed anything; later edits do not reach the adapter through this argument.
        homeSearchRecycleviewAdapter = new FmSearchZhuanJiAdapter(this, inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        indexsearchlist();

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(manager2);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the clicked tag as selected and redraws the row so the highlight moves.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean cGoodsBean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                // Starting again at page 1 with the new filter makes the reload replace the list
                // rather than append to it.
                advancedfilter = cGoodsBean.getId();
                page = 1;
                indexsearchlist();
            }
        });

        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens FmZhuanJiActivity for the clicked album, passing its album id under the
                // key "id".
                AlbumlistBean.DataBean.ListBean listBean = homeSearchRecycleviewAdapter.getData().get(position);
            Bundle bund = new Bundle();
            bund.putString("id",listBean.getAlbumid());
                PassagewayHandler.jumpActivity(HomeZhuanjiMoreNewActivity.this, FmZhuanJiActivity.class,bund);
            }
        });
        homeSearchRecycleviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumlistBean.DataBean.ListBean listBean = homeSearchRecycleviewAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.status://订阅
                        // "0" means not subscribed, so the click subscribes. Any other value
                        // unsubscribes. The row flag changes only in the success callback.
                        if ("0".equals(listBean.getIssubscribe())) {
                            onSaveDingYue(listBean.getAlbumid(), position);//订阅
                        } else {
                            onUnSaveDingYue(listBean.getAlbumid(), position);//退订
                        }
                        break;

                }
            }

        });

        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        // Pull-down refresh is on but pull-up loading is off in XRefreshView. Later pages come
        // from the adapter's own load-more listener set in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        // 设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then reloads page 1. The header is released by stopRefresh in
                // indexsearchlist's callbacks, not here.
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
                // Fetches nothing; it only ends XRefreshView's load-more state after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);

            }
        });
    }

    // 转义关键字中的引号和反斜杠，避免破坏拼接的JSON
    private static String escapeJson(String value) {
        // Backslashes must be doubled before quotes are escaped. Otherwise the backslash added in
        // front of each quote would be doubled again, giving \\" and ending the string early.
        // Example: say "hi" becomes say \"hi\".
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * 专辑-根据有声书籍的class类别选择自动切换获取数据列表
     */
    private void indexsearchlist() {
        Map<String, String> postParams = new HashMap<String, String>();
        String mcaesdata = null;
        try {
            // The two bodies differ only by the advancedfilter key. pagesize is fixed at 10, and
            // page is sent as a quoted string, e.g. "page":"2". Only the keywords pass through
            // escapeJson.
            if ("".equals(advancedfilter)) {
                mcaesdata = "{" +
                        "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                        "\"key\":\"" + User.getAppKey(this) + "\"," +
                        "\"token\":\"" + User.getToken(this) + "\"," +
                        "\"recommendlistid\":\"" + albumid + "\"," +
                        "\"page\":\"" + page + "\"," +
                        "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                        "\"pagesize\":\"10\"" +
                        "}";
            } else {
                mcaesdata = "{" +
                        "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                        "\"key\":\"" + User.getAppKey(this) + "\"," +
                        "\"token\":\"" + User.getToken(this) + "\"," +
                        "\"recommendlistid\":\"" + albumid + "\"," +
                        "\"page\":\"" + page + "\"," +
                        "\"advancedfilter\":" + "\"" + advancedfilter + "\"," +
                        "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                        "\"pagesize\":\"10\"" +
                        "}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is encrypted into one form field; the plain fields are never
        // posted on their own.
        postParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getIndexRecommendContentListSkip(postParams), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean data) {
                // Releases the refresh header before the code check, so the header stops for every
                // response code.
                xRefreshView.stopRefresh();
                mDataVo = data;
                // Only a "10000" code updates the screen. An empty list shows the nodata view and
                // hides the list. Any other code shows the server message and returns early, so
                // the list, the tags and pageNum stay as they were.
                if (mDataVo.getCode().equals("10000")) {
                    if (mDataVo.getData().getList().size() > 0) {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    homeSearchRecycleviewAdapter.setNewData(mDataVo.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    homeSearchChooseAdapter.setNewData(mDataVo.getData().getAdvancedfilterlist());
                } else {
                    ToastUtil.show(HomeZhuanjiMoreNewActivity.this, mDataVo.getMsg());
                    return;
                }
                // Example: pagesum 3 registers the load-more listener. pagesum 1 registers nothing
                // new. A listener left from an earlier search then sees page 1 >= pageNum 1 and
                // ends load-more at once.
                pageNum = mDataVo.getData().getPagesum();
                if (pageNum > 1) {
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A network failure only stops the refresh; the current rows and page are kept.
                xRefreshView.stopRefresh();

            }
        }, true);
    }


    /**
     * Registers the adapter's load-more listener on recyclerview. The listener reads page,
     * pageNum, advancedfilter and the input text at each request, so it follows later searches and
     * tag changes.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pageNum 3, the listener fetches pages 2 and 3. At page 3 the next
                // trigger ends load-more and removes the footers.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // Raised before the body is built so the request asks for the next page; both
                    // failure paths below lower it again so a retry asks for the same page.
                    page++;
                    Map<String, String> postParams = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        if ("".equals(advancedfilter)) {
                            mcaesdata = "{" +
                                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                    "\"key\":\"" + User.getAppKey(HomeZhuanjiMoreNewActivity.this) + "\"," +
                                    "\"token\":\"" + User.getToken(HomeZhuanjiMoreNewActivity.this) + "\"," +
                                    "\"recommendlistid\":\"" + albumid + "\"," +
                                    "\"page\":\"" + page + "\"," +
                                    "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                                    "\"pagesize\":\"10\"" +
                                    "}";
                        } else {
                            mcaesdata = "{" +
                                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                    "\"key\":\"" + User.getAppKey(HomeZhuanjiMoreNewActivity.this) + "\"," +
                                    "\"token\":\"" + User.getToken(HomeZhuanjiMoreNewActivity.this) + "\"," +
                                    "\"recommendlistid\":\"" + albumid + "\"," +
                                    "\"page\":\"" + page + "\"," +
                                    "\"advancedfilter\":" + "\"" + advancedfilter + "\"," +
                                    "\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\"," +
                                    "\"pagesize\":\"10\"" +
                                    "}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeZhuanjiMoreNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentListSkip(postParams), new IResponseListener<AlbumlistBean>() {
                        @Override
                        public void onSuccess(AlbumlistBean data) {
                            mDataVo = data;
                            if (mDataVo.getCode().equals("10000")) {
                                // Appends rather than replaces. pageNum is refreshed in case the
                                // total changed between pages.
                                homeSearchRecycleviewAdapter.addData(mDataVo.getData().getList());
                                pageNum = mDataVo.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(HomeZhuanjiMoreNewActivity.this, mDataVo.getMsg(), Toast.LENGTH_SHORT).show();
                                // A non-success code undoes the page increment and marks load-more
                                // as failed, so the adapter can offer a retry of the same page.
                                page--;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A network failure is handled the same way as a non-success code, but
                            // shows no message.
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }


    //退订
    private void onUnSaveDingYue(String albumlistid, int index) {
        Map<String, String> postParams = new HashMap<String, String>();
        String mcaesdata = null;
        try {

            // The body holds only the credentials and the album id; no page or filter is sent.
            mcaesdata = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"albumid\":\"" + albumlistid + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        postParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().onUnDingyue(postParams), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // On success, marks the row at the clicked position as unsubscribed ("0") and
                // redraws the list. Other codes change nothing and show no message.
                if (data.getCode().equals("10000")) {
                    homeSearchRecycleviewAdapter.getData().get(index).setIssubscribe("0");
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Only a network failure shows a message, centred, using the exception's error
                // text.
                ToastUtil.showCenterShort(HomeZhuanjiMoreNewActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    //订阅
    private void onSaveDingYue(String albumlistid, int index) {
        Map<String, String> postParams = new HashMap<String, String>();
        String mcaesdata = null;
        try {

            mcaesdata = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"albumid\":\"" + albumlistid + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        postParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().onDingyue(postParams), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if (data.getCode().equals("10000")) {
                    // Mirror of the unsubscribe path: sets the flag to "1" so the next click on
                    // status unsubscribes.
                    homeSearchRecycleviewAdapter.getData().get(index).setIssubscribe("1");
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(HomeZhuanjiMoreNewActivity.this, failuer.getEmsg());
            }
        }, true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the back key and the left soft key finish the activity. The event still goes on to
        // super, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回键

            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {//点击了左软键

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.title_backIcon, R.id.seach,R.id.deletedata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon://左边返回图标的点击事件

                finish();
                break;
            case R.id.seach://搜索按钮的点击事件
                // Same blank check and page reset as the keyboard search action.
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.deletedata://搜索页面的删除按钮点击事件
                // Clears the keyword and resets the hint only; the list is not reloaded until the
                // next search.
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
        }
    }
}
