/*
 * Shows a pull-to-refresh, paged list of course items for one subject. A tapped item's url opens
 * in PunchWebViewActivity, or the user is sent to PhoneLoginActivity when not logged in. The
 * subject id comes from the launching Intent. getClassVipPunchclassList loads page 1, sets the
 * title and replaces the list, and when the server reports more than one page it calls loadMore to
 * register the adapter's scroll-to-end handler. page and pageNum are shared by the first load and
 * the later pages: server replies set them, and the load-more handler steps page forward, and back
 * on failure.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.recycleviewAdapter.RecyclerViewPunchClassAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP 打卡课程列表
 */
public class HomeVipPunnchActivity extends BaseActivity {
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    /**
     * Created in initvieew and filled by the reply of each request: replaced on a full load,
     * appended to on load more.
     */
    RecyclerViewPunchClassAdapter recyclerViewPunchClassAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Last page loaded, as the server reports it. It starts at 1 and is reset to 1 by every full
     * reload.
     */
    private int page = 1;
    /**
     * Total page count taken from the server's pagesum. Load more stops once page reaches this
     * value.
     */
    private int pageNum = 1;

    /**
     * Subject id from the Intent extra "id", sent as subjectid in every request. It is null if the
     * extra is absent.
     */
    String recommendlistid ;
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Binds the annotated views before initvieew runs, because initvieew uses recyclerView and
        // xRefreshView at once.
        ButterKnife.bind(this);
        initvieew();
    }

    private void initvieew() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        from = getIntent().getIntExtra("from",0);
        recommendlistid = getIntent().getStringExtra("id");
        recyclerViewPunchClassAdapter = new RecyclerViewPunchClassAdapter(this);
        recyclerView.setAdapter(recyclerViewPunchClassAdapter);
        recyclerViewPunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item at the tapped position, cast to the list bean type that the adapter is
                // filled with.
                IndexRecommendContentListSkipBean.DataBean.ListBean listBean  = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(HomeVipPunnchActivity.this)){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listBean.getUrl());
                    PassagewayHandler.jumpActivity(HomeVipPunnchActivity.this, PunchWebViewActivity.class, bundle);
                }else {
                    // Not logged in: opens PhoneLoginActivity with request code 12002 and does not
                    // open the item. onActivityResult reloads only for code 200, so returning from
                    // this login does not reload the list.
                    PassagewayHandler.jumpActivity(HomeVipPunnchActivity.this, PhoneLoginActivity.class, 12002);
                }
            }
        });
        // Loads page 1 as soon as the views are set up, without waiting for a pull.
        getClassVipPunchclassList(recommendlistid);
        final CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-down refresh stays on, and pull-up loading inside the refresh view is turned off.
        // Paging goes through the adapter's load-more handler instead.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload runs 2000 ms after the pull, so the refresh header shows for at least
                // that long. stopRefresh is then called from the reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getClassVipPunchclassList(recommendlistid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Only closes the load-more state after 2000 ms and fetches no data. Pull-up
                // loading is disabled above in any case.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }

        });
    }


    /**
     * Reloads from page 1 for the given subject. It builds a JSON body by string concatenation
     * with signcode, app key, token, subjectid, pagesize 10 and page. The body is encrypted with
     * AesEncryptionUtil and posted as the single field encode_mcaesdata.
     */
    private void getClassVipPunchclassList(String recommendlistid) {
        page = 1;
        Map<String, String> params = new HashMap<>();
        // If building the string throws, the stack trace is printed and sum is still null when it
        // is passed to encrypt.
        String sum = null;
        try {
            String string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeVipPunnchActivity.this)
                    + "\",\"token\":\"" + User.getToken(HomeVipPunnchActivity.this) + "\",\"subjectid\":\""+recommendlistid+"\",\"pagesize\":\"10\",\"page\":\"" + page + "\"}";
            sum = string;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(sum, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getClassVipPunchclassList(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean data) {
                // Ends the pull-down animation whatever code the reply carries.
                xRefreshView.stopRefresh();
                // Only the code "10000" counts as success. Any other code shows the server's
                // message and keeps the current list.
                if ("10000".equals(data.getCode())) {
                    titleTitleText.setText(data.getData().getTitle());
                    // Example: a reply with page 1 and pagesum 3 stores page=1 and pageNum=3, and
                    // since 3 > 1 it enables load more. A pagesum of 1 makes this call register no
                    // load-more handler.
                    page = data.getData().getPage();
                    pageNum = data.getData().getPagesum();
                    // setNewData replaces the whole list, so a refresh drops any later pages that
                    // load more had added.
                    recyclerViewPunchClassAdapter.setNewData(data.getData().getList());
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(HomeVipPunnchActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException response) {
                // A network failure only ends the refresh. The old list stays and no message is
                // shown.
                xRefreshView.stopRefresh();
            }
        });

    }

    /**
     * Registers on the adapter the handler that fetches the next page when the list is scrolled to
     * its end. It reads and updates the same page and pageNum as the full load.
     */
    private void loadMore() {
        //RecyclerView上拉监听,在setAdapter后面执行

        recyclerViewPunchClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page=3 and pageNum=3 nothing is fetched: the adapter shows its end state
                // and its footers are removed.
                if (page >= pageNum) {
                    recyclerViewPunchClassAdapter.loadMoreEnd();    //最后一页，显示没有更多数据
                    recyclerViewPunchClassAdapter.removeAllFooterView();
                } else {
                    // Moves to the next page before building the request, so the body carries the
                    // new number. Both failure paths below step it back.
                    page += 1;
                    Map<String, String> params = new HashMap<>();
                    String sum = null;
                    try {
                        String string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeVipPunnchActivity.this)
                                + "\",\"token\":\"" + User.getToken(HomeVipPunnchActivity.this) + "\",\"subjectid\":\""+recommendlistid+"\",\"pagesize\":\"10\",\"page\":\"" + page + "\"}";
                        sum = string;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(sum, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(HomeVipPunnchActivity.this, RetrofitClient.createApi().getClassVipPunchclassList(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(IndexRecommendContentListSkipBean data) {
                            // On success the page is appended, and page and pageNum are taken from
                            // the reply so both stay in step with the server.
                            if (data.getCode().equals("10000")) {
                                recyclerViewPunchClassAdapter.addData(data.getData().getList());
                                pageNum = data.getData().getPagesum();
                                page = data.getData().getPage();
                                recyclerViewPunchClassAdapter.loadMoreComplete();
                            } else {
                                // Rolls page back so the next scroll to the end asks for the same
                                // page again. loadMoreFail puts the adapter into its failed state.
                                page -= 1;
                                recyclerViewPunchClassAdapter.loadMoreFail();
                                Toast.makeText(HomeVipPunnchActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException response) {
                            // A network failure undoes the increment the same way, but shows no
                            // message.
                            page -= 1;
                            recyclerViewPunchClassAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);
    }


    /**
     * The back icon calls isFinish from BaseActivity.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 reloads page 1. Any other result, including the 12002 login request
        // above, leaves the list as it is.
        if (200 == requestCode) {
            getClassVipPunchclassList(recommendlistid);
        }
    }
}
