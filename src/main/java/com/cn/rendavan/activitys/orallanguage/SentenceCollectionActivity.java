/*
 * Shows the collected sentences for one language in a paged list and opens a detail screen for a
 * tapped item. The first page is requested on every resume and after each pull-down refresh.
 * Request fields are serialized to JSON, encrypted and sent as a single form field, and a
 * successful reply replaces the list. When the reply reports more than one page, an adapter
 * load-more listener fetches later pages one at a time and appends them to both the adapter and
 * collectlist. The shared page counter is advanced before each later request and stepped back when
 * that request fails, so a retry asks for the same page.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.CollectListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.SentenceCollectionAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.refresh.view.CustomAiGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SentenceCollectionActivity  extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private CustomAiGifHeader header;
    private LinearLayoutManager layoutManager;
    private SentenceCollectionAdapter collectionAdapter;
    /**
     * page is the last page requested, starting at 1; pageNum is the page total from the most
     * recent successful reply. Load-more stops once page reaches pageNum.
     */
    private int page=1,pageNum;
    /**
     * Replaced in onCreate by the intent's lang_id extra, so this default holds only until then.
     */
    private String lang_id="4";
    /**
     * Mirrors the rows shown in the adapter so that an item click can look up its bean by adapter
     * position; both lists must grow and be cleared together.
     */
    private List<CollectListBean.DataBean.ListBean> collectlist=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must carry every id bound below, because binding throws on a missing view.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_sentence_collection_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B),0);
            StatusBarUtil.setDarkMode(this);
        }else {
            setContentView(R.layout.activity_sentence_collection);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8),0);
        }
        // Must follow setContentView, because binding searches the window's views.
        ButterKnife.bind(this);
        titleTitleText.setText("句子收藏");
        lang_id=getIntent().getStringExtra("lang_id");
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        collectionAdapter=new SentenceCollectionAdapter(this);
        recyclerView.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is taken from collectlist, not from the adapter argument, which relies
                // on the two lists holding the same rows in the same order.
                bundle.putSerializable("CollectListBean",(Serializable) collectlist.get(position));
                bundle.putString("lang_id", lang_id);
                PassagewayHandler.jumpActivity(SentenceCollectionActivity.this, SentenceConsolidationActivity.class, bundle);
            }
        });
        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting on every resume, including the return from the detail screen, drops any later
        // pages already loaded and refetches from page 1.
        page = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map=new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // If a field fails to fill, the stack trace is printed and the request still goes out with
        // whatever fields were set.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.page=page+"";
            bean.lang_id=lang_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole bean becomes one JSON string, which is encrypted and sent as the map's only
        // entry, encode_mcaesdata.
        String signcode = new Gson().toJson(bean);
        map.put("encode_mcaesdata",  AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY",  "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getCollectList(map), new IResponseListener<CollectListBean>() {
            @Override
            public void onSuccess(CollectListBean collectListBean) {
                // Only the code "10000" is acted on. Any other code, and a failure reported to
                // onFail, leave the current list unchanged.
                if (collectListBean.getCode().equals("10000")){
                    if (collectListBean.data !=null && collectListBean.data.list != null && collectListBean.data.list.size()>0){
                        setDataView(collectListBean.data.list);
                        // Example: a reply with pagesum 3 sets pageNum to 3, and since 3 > 1 the
                        // load-more listener is installed to fetch pages 2 and 3.
                        pageNum=collectListBean.data.pagesum;
                        if (pageNum>1){
                            loadMore();
                        }
                    }else {
                        // An empty first page clears the list and shows the empty layout; no
                        // load-more listener is installed in this branch.
                        collectionAdapter.setNewData(new ArrayList<>());
                        collectionAdapter.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_no_ai_data,null));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    private void setDataView(List<CollectListBean.DataBean.ListBean> list) {
        // Cleared before refilling so that a refresh replaces the rows instead of appending them
        // again.
        collectlist.clear();
        collectlist.addAll(list);
        collectionAdapter.setNewData(list);
    }

    private void loadMore() {
        // Installed again after every first page that reports more than one page, and tied to
        // recyclerView so scrolling to the end triggers it.
        collectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with pageNum 3: once page 3 has loaded, page equals 3, so the next
                // request ends loading instead of asking for page 4.
                if (page >= pageNum){
                    collectionAdapter.loadMoreEnd();
                    collectionAdapter.removeAllFooterView();
                }  else {
                    // The counter is advanced before the request so the bean below carries the new
                    // page number; the failure paths step it back.
                    page ++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(RendaVanApplication.getContext());
                        bean.token = User.getToken(RendaVanApplication.getContext());
                        bean.lang_id=lang_id;
                        bean.page=page+"";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String signcode = new Gson().toJson(bean);
                    map.put("encode_mcaesdata",  AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY",  "0123456789ABCDEF"));
                    RetrofitClientAi.request(SentenceCollectionActivity.this, RetrofitClientAi.createApi().getCollectList(map), new IResponseListener<CollectListBean>() {
                        @Override
                        public void onSuccess(CollectListBean collectListBean) {
                            if (collectListBean.getCode().equals("10000") && collectListBean.data!=null && collectListBean.data.list!=null && collectListBean.data.list.size() > 0) {
                                collectionAdapter.addData(collectListBean.data.list);
                                // Appending to collectlist together with the adapter keeps each
                                // click position matched to the bean shown there.
                                collectlist.addAll(collectListBean.data.list);
                                // pageNum is refreshed from each page, so a changed total from the
                                // server applies to the next request.
                                pageNum = collectListBean.data.pagesum;
                                collectionAdapter.loadMoreComplete();
                                collectionAdapter.removeAllFooterView();
                            }else {
                                // A success code with no rows means the list has ended. Any other
                                // code counts as a failed load, so the same page can be retried.
                                if (collectListBean.getCode().equals("10000")) {
                                    collectionAdapter.loadMoreEnd();
                                } else {
                                    page--;
                                    collectionAdapter.loadMoreFail();
                                }
                                // Both of these cases show the server's message as a short toast.
                                ToastUtil.showCenterShort(SentenceCollectionActivity.this,collectListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Stepping back keeps page on the last page actually loaded, so the
                            // adapter's retry requests the same page again.
                            page--;
                            collectionAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },recyclerView);
    }

    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        isFinish();
    }

    /**
     * 下拉刷新和上拉加载更多
     */
    private void setRefresh() {
        header = new CustomAiGifHeader(this);
        // XRefreshView drives only pull-down refresh. Its own pull-up loading is switched off, and
        // later pages come from the adapter listener set in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);// 是否启动加载更多功能
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The refresh starts after a fixed 2000 ms delay, and stopRefresh is called right
                // after getData is started, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                        // 刷新完成必须调用此方法停止加载
                        if (xRefreshView != null) {
                            // The null check is there because the binding's unbind sets
                            // xRefreshView to null, and this delayed task may run after that.
                            xRefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // This handler only ends the load-more state after 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载完成必须调用此方法停止加载
                        if (xRefreshView != null) {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 2000);
            }
        });


    }
}
