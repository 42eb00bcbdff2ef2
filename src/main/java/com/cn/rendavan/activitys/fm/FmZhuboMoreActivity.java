/*
 * Shows a searchable, filterable, paged list from the anchorlist2 request for one recommend list
 * id, and opens FMZhuBoActivity when a row is tapped. onCreate binds the views and reads the
 * extras, then showUI sets up both lists and sends the first request. A keyboard search, the
 * search button, a filter tag tap and pull-to-refresh each reset page to 1 and call
 * indexsearchlist, which replaces both lists. When the server reports more than one page, loadMore
 * installs an adapter listener that fetches and appends later pages. All of these paths share
 * page, pageNum, advancedfilter and the text in inputdata.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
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
import com.cn.rendavan.activitys.Ui.MainActivity;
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
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FmZhuboMoreActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.seach)
    TextView seach;
    /**
     * Id of the selected filter tag. While it is empty, the request JSON leaves out the
     * advancedfilter key entirely.
     */
    String advancedfilter = "";
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.nodata)
    View nodata;

    private AppsHttpRequest mrequest;

    /**
     * Page number sent with the next request, starting at 1. Load-more increments it and rolls it
     * back when a request fails.
     */
    int page = 1;
    FmSearchZhuBoAdapter homeSearchRecycleviewAdapter  ;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter ;
    String protype;
    /**
     * Total page count from the last successful response; load-more stops once page reaches it.
     */
    int pageNum;
    String titleName;
    /**
     * Sent as recommendlistid in every request.
     */
    String albumid;
    /**
     * Defaults to 0 when the extra is absent. A value of 1 makes the back icon open MainActivity
     * instead of only finishing.
     */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
        // The extras must be read before showUI, because showUI sends the first request, which
        // uses albumid.
        albumid = getIntent().getStringExtra("albumid");
        from = getIntent().getIntExtra("from", 0);
        showUI();
        // The cursor stays hidden until the field is first touched. The touch listener returns
        // false so that the EditText still handles the touch itself.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        inputdata.setCursorVisible(true);
                        break;

                }
                return false;
            }
        });
        /**
         * 自定义刷新头部
         */
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the refresh header pinned for 1000 ms after a refresh ends.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down waits 2000 ms before reloading from page 1. The spinner is stopped by
                // stopRefresh in the request callbacks, not here.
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
                // Pull-to-load is turned off above, and this only stops it after 2000 ms. Real
                // paging happens through the adapter listener set in loadMore.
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



    /**
     * 设置软键盘上搜索按钮的监听
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a request, and input that is blank
                // after trimming shows a toast instead. Returning false lets the default editor
                // handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(FmZhuboMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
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
        // The adapter receives the input text as it is now, which is before the user has typed
        // anything.
        homeSearchRecycleviewAdapter = new FmSearchZhuBoAdapter(this, inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);

        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        indexsearchlist();
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(manager1);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected and redraws the tag row. It then stores the
                // tag's id as the filter and reloads from page 1, keeping the current keywords.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean albumlistBean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = albumlistBean.getId();
                page = 1;
                indexsearchlist();
            }
        });

        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data by position, and its anchor id is passed
                // under the key "zhuboid".
                AlbumlistBean.DataBean.ListBean listBean = homeSearchRecycleviewAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid", listBean.getAnchorid());
                PassagewayHandler.jumpActivity(FmZhuboMoreActivity.this,FMZhuBoActivity.class,bundle);
            }
        });
    }

    private void indexsearchlist() {
        String signCode = null;
        Map<String, String> mMap = new HashMap<>();
        try {
            // The two JSON variants differ only in the advancedfilter key. For example, page 2
            // with no filter gives
            // {"signcode":…,"key":…,"token":…,"recommendlistid":albumid,"page":"2","keywords":text,"pagesize":"10"}.
            // Every value is joined into the string as it stands.
            if ("".equals(advancedfilter)) {
                signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"10\"}";
            } else {
                signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"10\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        // The whole JSON string is encrypted by AesEncryptionUtil with two fixed string arguments
        // and sent as the single form field encode_mcaesdata.
        mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().anchorlist2(mMap), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean albumlistBean) {
                // The refresh spinner is stopped first, so it ends whatever the server returns.
                xRefreshView.stopRefresh();
                // Only code "10000" counts as success. Any other code shows the server message and
                // returns before the lists or pageNum change.
                if (albumlistBean.getCode().equals("10000")) {
                    // An empty result hides the refresh view and shows the nodata view; any rows
                    // reverse this.
                    if (albumlistBean.getData().getList().size() > 0) {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    // The list is replaced rather than appended, because every call of this method
                    // requests page 1. The filter tags are refreshed from the same response.
                    homeSearchRecycleviewAdapter.setNewData(albumlistBean.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    homeSearchChooseAdapter.setNewData(albumlistBean.getData().getAdvancedfilterlist());
                } else {
                    ToastUtil.show(FmZhuboMoreActivity.this, albumlistBean.getMsg());
                    return;
                }
                // For example, a pagesum of 3 installs the load-more listener, while a pagesum of
                // 1 installs none. A listener left by an earlier search still ends at once,
                // because page is already at least pageNum.
                pageNum = albumlistBean.getData().getPagesum();
                if (pageNum > 1) {
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
                // On failure the lists keep their previous content; only the spinner stops and a
                // toast appears.
                ToastUtil.showCenterShort(FmZhuboMoreActivity.this, failuer.getEmsg());
            }
        },true) ;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with pageNum 3, reaching page 3 ends loading and removes the
                // footer. While page is 1, it moves to page 2 and fetches that page.
                if (page >= pageNum) {
                    //数据全部加载完毕
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    //不显示底部
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page is incremented before the JSON is built, so the request asks for the
                    // next page.
                    page++;
                    String signCode = null;
                    Map<String, String> mMap = new HashMap<>();
                    try {
                        if ("".equals(advancedfilter)) {
                            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuboMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuboMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"10\"}";
                        } else {
                            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuboMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuboMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"10\"}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
                    RetrofitClient.request(FmZhuboMoreActivity.this, RetrofitClient.createApi().anchorlist2(mMap), new IResponseListener<AlbumlistBean>() {
                        @Override
                        public void onSuccess(AlbumlistBean albumlistBean) {
                            if (albumlistBean.getCode().equals("10000")) {
                                // New rows are appended and pageNum is refreshed, in case the
                                // total page count changed.
                                homeSearchRecycleviewAdapter.addData(albumlistBean.getData().getList());
                                pageNum = albumlistBean.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(FmZhuboMoreActivity.this, albumlistBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // The increment is undone, so the next load-more attempt asks for
                                // the same page again.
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

    @OnClick({R.id.deletedata, R.id.seach, R.id.title_backIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only clears the text and restores the hint; the list is not reloaded.
            case R.id.deletedata:
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
            case R.id.title_backIcon:
                // When the screen was opened with from 1, back opens MainActivity with tabPostion
                // 0 before finishing.
                if (from == 1) {
                    Intent mainIntent = new Intent(FmZhuboMoreActivity.this, MainActivity.class);
                    mainIntent.putExtra("tabPostion", 0);
                    startActivity(mainIntent);
                    onFinishActivity();
                }else{
                    isFinish();
                }
                break;
            case R.id.seach:
                // Uses the same rule as the keyboard search: blank input shows a toast, and
                // anything else reloads from page 1.
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(FmZhuboMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }




}
