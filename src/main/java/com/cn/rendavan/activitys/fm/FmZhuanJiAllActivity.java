/*
 * Shows the albums belonging to the anchor whose id arrives in the intent, in a list that can be
 * refreshed and paged. Each album can be subscribed or unsubscribed, and tapping an album opens
 * the album screen. onCreate reads the id, requests page 1, wires the back button and then builds
 * the list and refresh view in getUi. Every request builds a JSON string of signcode, app key,
 * token and call-specific fields, AES-encrypts it into the one form field encode_mcaesdata, and
 * sends it through RetrofitClient. page, pageNum, mDataVo and the adapter are shared by the
 * refresh, load-more and subscription callbacks.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBoInnerMoreListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmZhuBoMoreZhuanJiMessVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

//fm所有专辑
public class FmZhuanJiAllActivity extends BaseActivity {
    /**
     * Injected by ViewUtils.inject in onCreate, like the other annotated views, so these are null
     * until that call has run.
     */
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitle;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;

    @ViewInject(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * One-based number of the page last requested. Refresh resets it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Last page number reported by the server's pageinfo. Load-more stops once page reaches it:
     * with lastpage 3, page goes 1, 2, 3 and the next request ends loading.
     */
    private int pageNum = 1;

    /**
     * Holds the most recent response from either the first-page fetch or load-more, and each one
     * overwrites it.
     */
    private FmZhuBoMoreZhuanJiMessVo mDataVo;
    /**
     * Anchor id taken from the intent extra "id" and sent as anchorid in every list request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ViewUtils.inject(this);
        mTitle.setText("全部专辑");
        // Must be read before initdata, because onGetData puts it into the request body.
        id = getIntent().getStringExtra("id");

        initdata();
        initOnclick();
        getUi();
    }

    private void getUi() {
        // The adapter is stored in the field declared further down, which the network callbacks
        // and click listeners also use.
        fmZhuBoInnerMoreListAdapter = new FmZhuBoInnerMoreListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        //优化性能
        recyclerview.setHasFixedSize(true);


        //RecyclerView的onItem点击的回调
        fmZhuBoInnerMoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the album id under the key "id", the same extra key this screen reads for
                // its own anchor id.
                FmZhuBoMoreZhuanJiMessVo.DataBean.ListBean listBean = (FmZhuBoMoreZhuanJiMessVo.DataBean.ListBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", listBean.getAlbumid());
                PassagewayHandler.jumpActivity(FmZhuanJiAllActivity.this, FmZhuanJiActivity.class, b);
            }
        });

        recyclerview.setAdapter(fmZhuBoInnerMoreListAdapter);
        //RecyclerView的onItem具体item上的View的点击事件
        fmZhuBoInnerMoreListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The status view toggles the subscription. An issubscribe of "0" means subscribe,
                // and any other value means unsubscribe. The success handlers then write "1" or
                // "0" back into this same item.
                FmZhuBoMoreZhuanJiMessVo.DataBean.ListBean listBean = fmZhuBoInnerMoreListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.status:
                        if ("0".equals(listBean.getIssubscribe())) {
                            onSaveDingYue(listBean.getAlbumid(), position);
                        } else {
                            onUnSaveDingYue(listBean.getAlbumid(), position);
                        }
                        break;
                }
            }
        });

        CustomGifHeader header = new CustomGifHeader(FmZhuanJiAllActivity.this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading in XRefreshView is turned off. Paging is done by the adapter's load-more
        // set up in loadMore, so the onLoadMore handler below only stops the view.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then reloads from page 1. onGetData replaces the whole list with
                // setNewData and calls stopRefresh to close the header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        onGetData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    FmZhuBoInnerMoreListAdapter fmZhuBoInnerMoreListAdapter;

    /**
     * Sends the same body as onSaveDingYue to the unsubscribe endpoint. Only a response code equal
     * to "10000" sets the item at index to "0" and redraws the list. index is the adapter position
     * captured at click time.
     */
    private void onUnSaveDingYue(String albumId, final int index) {
        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanJiAllActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(FmZhuanJiAllActivity.this) + "\",\"albumid\":\"" + albumId + "\"}"; ;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is never sent. Only its AES-encrypted form goes out as the single form
        // field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER",
                "0123456789ABCDEF"));
        RetrofitClient.request(FmZhuanJiAllActivity.this,RetrofitClient.createApi().onUnDingyue(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend o) {
                        if (o.getCode().equals("10000")) {
                            // The item is updated locally instead of reloading the page, so the
                            // current scroll position and loaded pages stay as they are.
                            fmZhuBoInnerMoreListAdapter.getData().get(index).setIssubscribe("0");
                            fmZhuBoInnerMoreListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(FmZhuanJiAllActivity.this, e.getEmsg());
                    }
                },true);
    }

    /**
     * Subscribes to one album and, on a "10000" response, marks the item at index as "1" so the
     * next click unsubscribes.
     */
    private void onSaveDingYue(String albumId, final int index) {
        Map<String,String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanJiAllActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(FmZhuanJiAllActivity.this) + "\",\"albumid\":\"" + albumId + "\"}"; ;

        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER",
                "0123456789ABCDEF"));
        RetrofitClient.request(FmZhuanJiAllActivity.this,RetrofitClient.createApi().onDingyue(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend o) {
                        if (o.getCode().equals("10000")) {
                            fmZhuBoInnerMoreListAdapter.getData().get(index).setIssubscribe("1");
                            fmZhuBoInnerMoreListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(FmZhuanJiAllActivity.this, e.getEmsg());
                    }
                },true);
    }

    /**
     * Requests the page held in page for this anchor. On success it replaces the adapter's data
     * and, when more pages exist, sets up load-more.
     */
    private void onGetData() {
        Map<String, String> map = new HashMap<>();//创建map
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanJiAllActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(FmZhuanJiAllActivity.this) + "\",\"anchorid\":\"" + id + "\",\"page\":\"" + page + "\"}"; ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(FmZhuanJiAllActivity.this,RetrofitClient.createApi().getanchormorealbum(map),
                new IResponseListener<FmZhuBoMoreZhuanJiMessVo>() {
                    @Override
                    public void onSuccess(FmZhuBoMoreZhuanJiMessVo o) {
                        // Stopped on both success and failure, so the refresh header never stays
                        // open after a request ends.
                        xRefreshView.stopRefresh();
                        mDataVo = o;
                        // Logs the list size, and the guard logs 0 when data or list is null.
                        LogUtil.e("dsadsdhsakjdkahdskjsadahd", ">>>>>>>>" + (mDataVo.getData() == null || mDataVo.getData().getList() == null ? 0 : mDataVo.getData().getList().size()));
                        if (mDataVo.getCode().equals("10000")) {
                            LogUtil.e("dsadsdhsakjdkahdskjsadahd", ">>>>>>>>2" + mDataVo.getData().getList().size());
                            fmZhuBoInnerMoreListAdapter.setNewData(mDataVo.getData().getList());
                            // With lastpage 1 no load-more listener is installed and the list
                            // stays a single page. With lastpage 4, loadMore is set up to fetch
                            // pages 2 to 4.
                            pageNum = mDataVo.getData().getPageinfo().getLastpage();
                            if (pageNum> 1){
                                loadMore();
                            }
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        xRefreshView.stopRefresh();
                        ToastUtil.showCenterShort(FmZhuanJiAllActivity.this, e.getEmsg());
                    }
                });
    }

    /**
     * The title-bar back icon just closes the screen.
     */
    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });
    }

    /**
     * Only starts the first-page fetch. It runs in onCreate before getUi.
     */
    private void initdata() {
        onGetData();
    }
    /**
     * Both the back key and the soft-left key finish the activity, and the event is still passed
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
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
     * Registers the adapter's load-more listener against recyclerview. The adapter calls
     * onLoadMoreRequested when the list is scrolled to its end.
     */
    private void loadMore() {
        //设置触发监听器
        fmZhuBoInnerMoreListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 and pageNum 3, no request is made. The adapter is told loading has
                // ended and its footer views are removed.
                if (page>= pageNum) {
                    fmZhuBoInnerMoreListAdapter.loadMoreEnd();
                    fmZhuBoInnerMoreListAdapter.removeAllFooterView();
                } else {
                    // page is raised before the body is built so the request asks for the next
                    // page.
                    page = page + 1;
                    Log.e("page:", "" + page);
                    Map<String, String> map = new HashMap<>();//创建map
                    String json = null;
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanJiAllActivity.this) + "\"," +
                                "\"token\":\"" + User.getToken(FmZhuanJiAllActivity.this) + "\",\"anchorid\":\"" + id + "\",\"page\":\"" + page + "\"}"; ;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(FmZhuanJiAllActivity.this,RetrofitClient.createApi().getanchormorealbum(map),
                            new IResponseListener<FmZhuBoMoreZhuanJiMessVo>() {
                                @Override
                                public void onSuccess(FmZhuBoMoreZhuanJiMessVo o) {
                                    mDataVo = o;
                                    LogUtil.e("dsadsdhsakjdkahdskjsadahd", ">>>>>>>>" + (mDataVo.getData() == null || mDataVo.getData().getList() == null ? 0 : mDataVo.getData().getList().size()));
                                    if (mDataVo.getCode().equals("10000")) {
                                        // pageNum is read again on each page, so the stopping
                                        // point follows the latest lastpage from the server.
                                        pageNum = mDataVo.getData().getPageinfo().getLastpage();
                                        // addData appends the new page below the rows already
                                        // shown, unlike setNewData in onGetData, which replaces
                                        // them.
                                        fmZhuBoInnerMoreListAdapter.addData(mDataVo.getData().getList());
                                        // loadMoreComplete lets the adapter ask again at the next
                                        // scroll to the end.
                                        fmZhuBoInnerMoreListAdapter.loadMoreComplete();
                                    }
                                }
                                @Override
                                public void onFail(OkHttpException e) {
                                    // Undoes the earlier increment, so a retry asks for the same
                                    // page: a failed move from 2 to 3 puts page back to 2.
                                    // loadMoreFail then shows the adapter's failed state.
                                    page = page - 1;
                                    fmZhuBoInnerMoreListAdapter.loadMoreFail();
                                    ToastUtil.showCenterShort(FmZhuanJiAllActivity.this, e.getEmsg());
                                }
                            });
                }
            }
        }, recyclerview);

    }
}
