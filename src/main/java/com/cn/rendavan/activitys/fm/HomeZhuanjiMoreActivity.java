/*
 * Shows a searchable, filterable, paged list of albums for the list id passed in the launching
 * intent, and lets the user toggle each album's subscription from its row. Every first-page load
 * goes through indexsearchlist. It builds a JSON string from the sign code, app key, token, list
 * id, page, keywords and the optional advancedfilter, encrypts it with AesEncryptionUtil and posts
 * it as encode_mcaesdata. Its reply replaces both the album adapter and the horizontal filter-tag
 * adapter. The fields page, pageNum and advancedfilter are shared by the search box, tag clicks,
 * pull-to-refresh and the adapter's load-more listener; the search, tag and refresh paths reset
 * page to 1 before reloading.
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

public class HomeZhuanjiMoreActivity extends BaseActivity {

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
     * Id of the selected filter tag; while it is empty, requests omit the advancedfilter key
     * entirely.
     */
    String advancedfilter = "";
    FmSearchZhuanJiAdapter homeSearchRecycleviewAdapter;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    private AppsHttpRequest mrequest;
    /**
     * Holds whichever response arrived last, first-page or load-more, and is overwritten by each.
     */
    private AlbumlistBean mDataVo;
    String protype;
    String titleName;
    /**
     * Sent as recommendlistid in every list request; the subscription methods take a parameter
     * with the same name that shadows it.
     */
    String albumid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
        // Must be read before showUI, because showUI sends the first request and that request
        // embeds this id.
        albumid = getIntent().getStringExtra("albumid");
        showUI();
        // The cursor stays hidden until the first touch; the listener returns false, so the
        // EditText still gets the touch and handles focus and the keyboard as usual.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    inputdata.setCursorVisible(true);}
                return false;
            }
        });
        search();
    }

    /**
     * Only the keyboard's search action is acted on. A non-blank trimmed query restarts at page 1,
     * and a blank one just shows a keyword prompt toast. Returning false leaves the action
     * unconsumed.
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(HomeZhuanjiMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }

                }
                return false;
            }
        });
    }

    /**
     * Reads the extras, creates the request helper and both adapters, and sends the first request
     * before the tag list and refresh view are configured.
     */
    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        mrequest = new AppsHttpRequest(this);
        // The adapter receives the box's text as it stands at creation time.
        homeSearchRecycleviewAdapter = new FmSearchZhuanJiAdapter(this,inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        indexsearchlist();


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerviewTag.setLayoutManager(layoutManager1);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        // A tag click highlights the tapped position, stores that tag's id as the filter and
        // reloads from page 1; the current keyword is still sent alongside it.
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                // The cast holds because indexsearchlist fills this adapter with the response's
                // advancedfilter list.
                AlbumlistBean.DataBean.AdvancedfilterlistBean bean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = bean.getId();
                page = 1;
                indexsearchlist();
            }
        });

        // Tapping a row opens FmZhuanJiActivity and passes the row's album id under the key "id".
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumlistBean.DataBean.ListBean bean = homeSearchRecycleviewAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getAlbumid());
                PassagewayHandler.jumpActivity(HomeZhuanjiMoreActivity.this, FmZhuanJiActivity.class, bundle);
            }
        });

        // Only clicks on the status child view act. An issubscribe of "0" subscribes, and any
        // other value unsubscribes; position is passed so the reply can patch that row.
        homeSearchRecycleviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumlistBean.DataBean.ListBean bean = homeSearchRecycleviewAdapter.getData().get(position);
                if (view.getId() == R.id.status) {
                    if ("0".equals(bean.getIssubscribe()))
                        onSaveDingYue(bean.getAlbumid(), position);
                    else
                        onUnSaveDingYue(bean.getAlbumid(), position);
                }
            }
        });
        // Only pull-down refresh is enabled here. The refresh view's own load-more is switched
        // off, and paging instead comes from the adapter's load-more listener.
        CustomGifHeader header = new CustomGifHeader(HomeZhuanjiMoreActivity.this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload of page 1 starts 2000 ms after the pull; the spinner is stopped in
                // indexsearchlist's callbacks.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        indexsearchlist();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Fetches nothing; it only ends the refresh view's load-more state after 2 s.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Total page count, taken from pagesum of the latest successful reply; loadMore compares page
     * against it.
     */
    int pageNum;
    /**
     * 1-based page number that the next request sends.
     */
    int page = 1;

    /**
     * Loads the page held in page, normally 1, and replaces the list. The two JSON forms differ
     * only in the advancedfilter key, and pagesize is fixed at 10. For example, with page 1, no
     * tag and keyword "abc", the payload has page "1", keywords "abc" and no advancedfilter entry.
     */
    private void indexsearchlist() {
        Map<String, String> params = new HashMap<>();
        String data = null;
        try {
            if ("".equals(advancedfilter))
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuanjiMoreActivity.this) + "\","
                        + "\"token\":\"" + User.getToken(HomeZhuanjiMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"" + 10 + "\"}";
            else
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuanjiMoreActivity.this) + "\","
                        + "\"token\":\"" + User.getToken(HomeZhuanjiMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"" + 10 + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);

        // The encrypted JSON is the only request parameter; the key and IV strings are fixed in
        // this class and repeated in each request method.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(HomeZhuanjiMoreActivity.this, RetrofitClient.createApi().indexrecommendcontentlistskip(params), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean extend) {
                // Stops the spinner on every reply, including ones whose code signals an error.
                xRefreshView.stopRefresh();
                mDataVo = extend;
                // Only code "10000" is treated as success. Any other code toasts the server's msg
                // and returns before pageNum is read, so paging state is left unchanged.
                if (mDataVo.getCode().equals("10000")) {
                    // An empty list hides the refresh view and shows the nodata view; a non-empty
                    // one reverses that.
                    if (mDataVo.getData().getList().size() > 0) {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);

                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);

                    }

                    // setNewData replaces the rows, so pages appended earlier by load-more are
                    // dropped; the tag list is also replaced from each reply.
                    homeSearchRecycleviewAdapter.setNewData(mDataVo.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    homeSearchChooseAdapter.setNewData(mDataVo.getData().getAdvancedfilterlist());
                } else {
                    ToastUtil.show(HomeZhuanjiMoreActivity.this, mDataVo.getMsg());
                    return;
                }
                // For example, with pagesum 3 the load-more listener is registered; with pagesum 1
                // this call registers none.
                pageNum = mDataVo.getData().getPagesum();
                if (1 < pageNum) {
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();

            }
        }, true);
    }

    /**
     * Registers the adapter's load-more listener on recyclerview. Each trigger asks for page + 1
     * with the current filter and keyword. page is advanced before the request and rolled back on
     * any failure, so a retry asks for the same page. For example, with page 2 and pageNum 3 it
     * requests page 3; the next trigger then finds 3 >= 3 and ends loading.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Once page has reached the total, the adapter is told there is nothing more and
                // its footers are removed.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {

                    // Incremented before the JSON is built, so the payload carries the new page
                    // number.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String data = null;
                    try {
                        if ("".equals(advancedfilter))
                            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuanjiMoreActivity.this) + "\","
                                    + "\"token\":\"" + User.getToken(HomeZhuanjiMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"" + 10 + "\"}";
                        else
                            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuanjiMoreActivity.this) + "\","
                                    + "\"token\":\"" + User.getToken(HomeZhuanjiMoreActivity.this) + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\",\"keywords\":\"" + inputdata.getText().toString() + "\",\"pagesize\":\"" + 10 + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeZhuanjiMoreActivity.this, RetrofitClient.createApi().indexrecommendcontentlistskip(params), new IResponseListener<AlbumlistBean>() {
                        @Override
                        public void onSuccess(AlbumlistBean extend) {
                            mDataVo = extend;
                            if (mDataVo.getCode().equals("10000")) {
                                // Appends rather than replaces, and refreshes pageNum in case the
                                // total changed.
                                homeSearchRecycleviewAdapter.addData(mDataVo.getData().getList());
                                pageNum = mDataVo.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(HomeZhuanjiMoreActivity.this, mDataVo.getMsg(), Toast.LENGTH_SHORT).show();
                                // Undoes the increment, so the next attempt asks for the same
                                // page.
                                page--;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Same rollback as for an error code, for transport failures.
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerview);
    }

    /**
     * Sends the album id to the unsubscribe endpoint. On code "10000" the row's issubscribe
     * becomes "0" and the list redraws; other codes change nothing silently, and a failed request
     * toasts its error message.
     */
    private void onUnSaveDingYue(String albumid, int position) {
        Map<String, String> proParams = new HashMap<>();
        String param = null;
        try {
            param = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\""
                    + User.getToken(this) + "\",\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        proParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(param, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(HomeZhuanjiMoreActivity.this, RetrofitClient.createApi().onUnDingyue(proParams), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    // position refers to the adapter's full list, which spans all loaded pages
                    homeSearchRecycleviewAdapter.getData().get(position).setIssubscribe("0");
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeZhuanjiMoreActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Mirror of onUnSaveDingYue for the subscribe endpoint. Success sets issubscribe to "1", so
     * the next tap on that row's status view routes to unsubscribe.
     */
    private void onSaveDingYue(String albumid, int position) {
        Map<String, String> proParams = new HashMap<>();
        String param = null;
        try {
            param = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\""
                    + User.getToken(this) + "\",\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        proParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(param, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(HomeZhuanjiMoreActivity.this, RetrofitClient.createApi().onDingyue(proParams), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    homeSearchRecycleviewAdapter.getData().get(position).setIssubscribe("1");
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeZhuanjiMoreActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Back and soft-right both finish the activity, and the event is still passed on to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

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
     * Receives clicks from the three views that HomeZhuanjiMoreActivity_ViewBinding wires to this
     * method.
     */
    @OnClick({R.id.title_backIcon,  R.id.seach,R.id.deletedata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            // Same rule as the keyboard search action: a blank trimmed text only shows the prompt.
            case R.id.seach:
                if (!inputdata.getText().toString().trim().isEmpty()) {

                    page=1;
                    indexsearchlist();
                } else {
                    Toast.makeText(this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
            // Clears the text and restores the hint without reloading the list.
            case R.id.deletedata:
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
        }
    }
}
