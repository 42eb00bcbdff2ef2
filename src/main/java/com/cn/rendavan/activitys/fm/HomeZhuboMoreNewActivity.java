/*
 * Shows a searchable, filterable and paged list of entries for the `albumid` passed in the intent,
 * and opens `FMZhuBoActivity` with the anchor id of a tapped entry. Each request is built the same
 * way. The current keyword text, the chosen filter id (if any), `page` and `albumid` go into a
 * JSON string. That string is AES-encrypted and sent as the single field `encode_mcaesdata`. A
 * fresh load (`indexsearchlist`) replaces the rows and filter tags. When the response reports more
 * than one page, `loadMore` installs an adapter listener that appends later pages. Search, filter
 * taps and pull-to-refresh all set `page` to 1 before reloading, and `page` and `pageNum` are
 * shared between the fresh-load and load-more paths.
 */
package com.cn.rendavan.activitys.fm;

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
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchZhuBoAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeZhuboMoreNewActivity extends BaseActivity {
    /**
     * Bound views are filled by `ButterKnife.bind` in `onCreate` and set back to null by the
     * binding's `unbind`.
     */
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
     * Receives the keyword text as it is when `showUI` runs; later edits are not passed to it
     * here.
     */
    FmSearchZhuBoAdapter homeSearchRecycleviewAdapter;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    String titleName;
    String protype;
    /**
     * An empty string means no filter tag has been chosen. This value decides whether the request
     * JSON carries an `advancedfilter` key; a tag tap replaces it with that tag's id.
     */
    String advancedfilter = "";
    /**
     * Sent to the server as `recommendlistid` in every request.
     */
    String albumid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
         // Must come before `showUI`, which reads and configures the bound views.
         ButterKnife.bind(this);
        albumid = getIntent().getStringExtra("albumid");
        showUI();
        // The cursor stays hidden until the first touch-down; returning false leaves focus and
        // keyboard handling to the `EditText`.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
                    inputdata.setCursorVisible(true);
                }
                return false;
            }
        });
        search();

    }

    /**
     * Registers the keyboard's search action; other IME actions are ignored.
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only keyword shows a toast and sends no request, so
                    // the list keeps its current rows.
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    }else {
                        Toast.makeText(HomeZhuboMoreNewActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });

    }

    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        homeSearchRecycleviewAdapter = new FmSearchZhuBoAdapter(HomeZhuboMoreNewActivity.this,inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        // The first load runs before the tag and row click listeners are set, with no filter and
        // `page` at 1.
        indexsearchlist();

        LinearLayoutManager tagManager = new LinearLayoutManager(this);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(tagManager);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag and redraws the strip so its highlight moves. The tag's id
                // then becomes the filter, and results restart from page 1.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean advancedfilterlistBean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = advancedfilterlistBean.getId();
                page =1;
               indexsearchlist();
            }
        });
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's anchor id is passed under the key `zhuboid`.
                AlbumlistBean.DataBean.ListBean listBean = homeSearchRecycleviewAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid",listBean.getAnchorid());
                PassagewayHandler.jumpActivity(HomeZhuboMoreNewActivity.this,FMZhuBoActivity.class,bundle);
            }
        });
        // 设置下拉刷新是否可用
        CustomGifHeader header = new CustomGifHeader(this);
        // Pull-down refresh is on and pull-up loading is off; extra pages come from the adapter's
        // load-more listener instead.
        final boolean pullRefreshEnable = true;
        final boolean pullLoadEnable = false;
        final boolean autoLoadMore = false;
        xRefreshView.setPullRefreshEnable(pullRefreshEnable);
        xRefreshView.setCustomHeaderView(header);
        // 设置是否自动加载更多
        xRefreshView.setAutoLoadMore(autoLoadMore);
        xRefreshView.setPinnedTime(1000);
        // 处理横向滑动冲突
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(pullLoadEnable);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Reloads page 1 after a 2000 ms delay; `indexsearchlist` calls `stopRefresh` on
                // success or failure, which closes the header.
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
                // With pull-load disabled this only closes the footer after 2 s and loads nothing.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    // Escapes backslashes and quotes so the keyword stays a single JSON string value
    private static String escapeJson(String value) {
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again.
        // For example, `say "hi"` becomes `say \"hi\"`; swapping the two passes would produce `say
        // \\"hi\\"`.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * A 1-based page number shared by fresh loads and load-more. Fresh loads reset it to 1, and
     * load-more moves it forward.
     */
    int page = 1;
    /**
     * Requests the current `page` and replaces the list with the result; callers set `page` to 1
     * first.
     */
    private void indexsearchlist() {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            // Builds one of two JSON shapes: `advancedfilter` is included only when a tag is
            // chosen. Every value, including `page` and the fixed `pagesize` of 10, is sent as a
            // JSON string.
            if ("".equals(advancedfilter)){
                signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"recommendlistid\":\""+albumid+"\",\"page\":\"" + page + "\","
                        +"\"keywords\":\""+escapeJson(inputdata.getText().toString())+"\",\"pagesize\":\"10\"" +
                                "}";
            }else {
                signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"recommendlistid\":\""+albumid+"\",\"page\":\"" + page + "\","
                        +"\"advancedfilter\":\""+advancedfilter+"\","
                        +"\"keywords\":\""+escapeJson(inputdata.getText().toString())+"\",\"pagesize\":\"10\"" +
                        "}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with the key and IV strings and becomes the request's only
        // form field.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClient.request(HomeZhuboMoreNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentListSkip(
                map), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean response) {
                // Ends the pull-refresh animation whether or not the code is `"10000"`.
                xRefreshView.stopRefresh();
                if (response.getCode().equals("10000")) {
                    // An empty page shows the `nodata` placeholder and hides the refresh view; any
                    // rows reverse this.
                    if (response.getData().getList().size()>0){
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    }else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    // `setNewData` replaces the old rows, so a filter change or new search never
                    // mixes with earlier results.
                    homeSearchRecycleviewAdapter.setNewData(response.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    // The filter tag strip is rebuilt from each fresh response.
                    homeSearchChooseAdapter.setNewData(response.getData().getAdvancedfilterlist());
                } else {
                    ToastUtil.show(HomeZhuboMoreNewActivity.this, response.getMsg());
                    // Returning here skips reading the page count, so load-more stays as it was.
                    return;
                }
                // Load-more is installed only when there is more than one page. For example,
                // `pagesum` 3 lets pages 2 and 3 be appended; a fourth trigger then sees `page` 3
                // >= 3 and ends loading.
                pageNum = response.getData().getPagesum();
                if (pageNum >1){
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(HomeZhuboMoreNewActivity.this, e.getEmsg());
            }
        }, true);
    }

   /**
    * Total page count from the latest response; compared with `page` before each load-more.
    */
   int pageNum;
    /**
     * Attaches a load-more listener to the results adapter for `recyclerview`. The listener
     * appends the next page while `page` is below `pageNum`.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    // All pages are loaded, so the adapter is told loading has ended and its
                    // footers are removed.
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // `page` is advanced before the request and stepped back on failure, so a
                    // retry asks for the same page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String signcode = null;
                    try {
                        if ("".equals(advancedfilter)){
                            // Same payload as a fresh load but with the advanced `page`. The
                            // keyword is read again from the input field, not from the last
                            // search.
                            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuboMoreNewActivity.this) + "\",\"token\":\"" + User.getToken(HomeZhuboMoreNewActivity.this) + "\",\"recommendlistid\":\""+albumid+"\",\"page\":\"" + page + "\","
                                    +"\"keywords\":\""+escapeJson(inputdata.getText().toString())+"\",\"pagesize\":\"10\"" +
                                    "}";
                        }else {
                            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuboMoreNewActivity.this) + "\",\"token\":\"" + User.getToken(HomeZhuboMoreNewActivity.this) + "\",\"recommendlistid\":\""+albumid+"\",\"page\":\"" + page + "\","
                                    +"\"advancedfilter\":\""+advancedfilter+"\","
                                    +"\"keywords\":\""+escapeJson(inputdata.getText().toString())+"\",\"pagesize\":\"10\"" +
                                    "}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeZhuboMoreNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentListSkip(
                            map), new IResponseListener<AlbumlistBean>() {
                        @Override
                        public void onSuccess(AlbumlistBean response) {
                            if (response.getCode().equals("10000")) {
                                // Appends the new rows and refreshes `pageNum` in case the
                                // server's total changed.
                                homeSearchRecycleviewAdapter.addData(response.getData().getList());
                                pageNum=response.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(HomeZhuboMoreNewActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                                // Undoes the earlier increment and marks the load as failed.
                                page--;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(HomeZhuboMoreNewActivity.this, e.getEmsg());
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                        }
                    }, true);
                }
            }
        }, recyclerview);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the back key and the soft-left key close the activity; the event is still passed to
        // `super`.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            finish();
        }else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT){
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
     * The binding class routes clicks on the back icon, clear button and search button here.
     */
    @OnClick({R.id.title_backIcon,R.id.deletedata,R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;

            case R.id.deletedata:
                // Clears the keyword and resets the hint without reloading; the next search sends
                // an empty-free keyword check first.
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
            case R.id.seach:
                // Same blank check as the keyboard search action, resetting to page 1 before
                // loading.
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(HomeZhuboMoreNewActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
