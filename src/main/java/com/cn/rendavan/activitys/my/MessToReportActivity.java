/*
 * Lists community report records in a paged list. The first page is requested when the screen
 * opens and again two seconds after each pull-down refresh. That response replaces the adapter's
 * data and, on success, arms the adapter's scroll-to-end load-more listener. Every request sends
 * one form field holding an encrypted JSON string of sign code, app key, token and page number.
 * The page and pageNum fields are shared by both paths: the first request sets them from the
 * server, and load-more advances page and rolls it back when a request fails.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityReportRecordListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequMessageReportdAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/*
* 讨论区-你已举报
* */
public class MessToReportActivity extends BaseActivity {

    /**
     * Filled in by MessToReportActivity_ViewBinding when ButterKnife.bind runs in onCreate, so
     * none of the bound fields may be read before that call.
     */
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * One adapter serves both paths: the first-page request replaces its list and load-more
     * appends to it.
     */
    ShequMessageReportdAdapter shequMessageReportdAdapter;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tvzx)
    TextView tvzx;
    @BindView(R.id.viewzx)
    View viewzx;
    @BindView(R.id.llzx)
    LinearLayout llzx;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.viewrm)
    View viewrm;
    @BindView(R.id.llrm)
    LinearLayout llrm;
    @BindView(R.id.lltuijian)
    LinearLayout lltuijian;
    /**
     * Set back to 1 on pull-down, replaced by the server's page after a first-page response,
     * raised before each load-more request and lowered again if that request fails.
     */
    int page=1;//获取分页数
    /**
     * Total page count reported by the server; load-more ends once page reaches it.
     */
    int pageNum;//页数
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    //    热门
    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    //   推荐话题
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;
    //    话题
    @BindView(R.id.llHuati)
    LinearLayout llHuati;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Must follow setContentView, because the required views are looked up in the inflated
        // layout and binding fails if they are absent.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {

        titleTitleText.setText("举报中心");
        shequMessageReportdAdapter = new ShequMessageReportdAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(shequMessageReportdAdapter);

        // The first request starts before the refresh view is configured; its callbacks only call
        // stopRefresh on it, which ends the header animation.
        getCommunityReportRecordList();


        //自定义gif动画
        CustomGifHeader header = new CustomGifHeader(this);


        //设置是否可以下拉刷新
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        //设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits two seconds before reloading. Page is reset to 1 so the request fetches
                // the first page, and setNewData then replaces the old list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        getCommunityReportRecordList();
                        //刷新完成必须调用此方法停止加载
                    }
                }, 2000);
            }

            // Pull-up loading is disabled above, so this only stops the footer; real paging goes
            // through the adapter's load-more listener.
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成必须调用此方法停止加载
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the current page and resets the list. Successful results go into the adapter, and
     * other response codes are shown as a toast.
     */
    private void getCommunityReportRecordList() {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            // Every value is sent as a JSON string; with page 1 the object ends in "page":"1".
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\"," + "\"key\":\"" + User.getAppKey(this) +
                    "\"," + "\"token\":\"" + User.getToken(this) +
                    "\",\"page\":\"" + page +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is encrypted and sent as the single form field encode_mcaesdata.
        String codes = AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", codes);
        RetrofitClient.<GetCommunityReportRecordListBean>request(this, RetrofitClient.createApi().getCommunityReportRecordList(map), new IResponseListener<GetCommunityReportRecordListBean>() {
            @Override
            public void onSuccess(GetCommunityReportRecordListBean response) {
                // Stopped on both success and failure so the pull-down header never stays open.
                xRefreshView.stopRefresh();
                // Only the code "10000" counts as success; any other code leaves the current list
                // unchanged.
                if ("10000".equals(response.getCode())) {
                    shequMessageReportdAdapter.setNewData(response.getData().getList());
                    pageNum=response.getData().getPagenum();
                    // Page is taken from the server rather than kept, so a later load-more counts
                    // from what the server actually returned.
                    page=response.getData().getPage();
                    // Re-registers the load-more listener after every successful first-page load,
                    // replacing the earlier one.
                    loadMore();
                } else {
                    ToastUtil.show(MessToReportActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();

            }
        }, true);

    }
    /**
     * Attaches a listener the adapter calls when the list is scrolled to its end, fetching the
     * next page and appending it.
     */
    private void loadMore() {

        shequMessageReportdAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pagenum 3 after loading page 1, the listener fetches pages 2 and
                // 3, then shows the no-more-data state on the next scroll.
                if (page >= pageNum) {
                    shequMessageReportdAdapter.loadMoreEnd();//显示无更多数据
                    shequMessageReportdAdapter.removeAllFooterView();
                } else {

                    // Raised before the request so the payload asks for the next page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String signcode = null;
                    try {
                        // Unlike the first-page request, this payload also sends type 1 and a page
                        // size of 10.
                        signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\"," + "\"key\":\"" + User.getAppKey(MessToReportActivity.this) +
                                "\"," + "\"token\":\"" + User.getToken(MessToReportActivity.this) +
                                "\",\"type\":\"1\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"pagesize\":\"10\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String codes = AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", codes);
                    RetrofitClient.<GetCommunityReportRecordListBean>request(MessToReportActivity.this, RetrofitClient.createApi().getCommunityReportRecordList(map), new IResponseListener<GetCommunityReportRecordListBean>() {
                        @Override
                        public void onSuccess(GetCommunityReportRecordListBean response) {
                            if (response.getCode().equals("10000")) {

                                shequMessageReportdAdapter.addData(response.getData().getList());
                                // Total pages are refreshed in case the server's count changed
                                // while paging.
                                pageNum = response.getData().getPagenum();
                                // Marks this round finished so the adapter can request the next
                                // page on the next scroll to the end.
                                shequMessageReportdAdapter.loadMoreComplete();
                                shequMessageReportdAdapter.removeAllFooterView();

                            } else {
                                Toast.makeText(MessToReportActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                // Rolls page back so the retry asks for the same page again
                                // instead of skipping it.
                                page--;
                                shequMessageReportdAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Network failure gets the same rollback, and loadMoreFail lets the
                            // user retry from the footer.
                            page--;
                            shequMessageReportdAdapter.loadMoreFail();
                        }
                    }, true);
                }

            }
        }, recyclerview);
    }
}
