/*
 * Shows the user's collected reading items in a paged list, with pull-to-refresh and a tag filter
 * dialog. getData asks for the page numbered page with the current tag filters, sending the JSON
 * request AES-encrypted. On a non-empty result, setHistoryDataView replaces the list, and if the
 * server reports more than one page, loadMore installs a listener that fetches later pages and
 * appends them. pustListBean mirrors the adapter's items so a click can find the link at its
 * position. The filter dialog and a pull-down refresh both reset page to 1 and call getData again.
 */
package com.cn.rendavan.activitys.my;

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

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ReadingScreenCollectDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.reading.adapter.HomeReadingAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阅读 - 收藏
 */

public class ReadingCollectActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private LinearLayoutManager layoutManager;
    private HomeReadingAdapter readingAdapter;

    private CustomGifHeader header;

    /**
     * Data block from the last response whose list was non-empty. Its tag lists feed the filter
     * dialog, and it stays null until such a response arrives.
     */
    private ReadingHistoryPushBean.DataBean readinghistorybean;
    ReadingScreenCollectDialog screenDialog;
    /**
     * Filter values chosen in the dialog and sent with every request, first page or later; both
     * are empty strings until the user filters.
     */
    private String tags2_ids = "";
    private String tags1_ids = "";

    /**
     * page is the 1-based page last asked for, and pageNum is the total page count parsed from the
     * server's pagesum.
     */
    private int page = 1;//页码
    private int pageNum = 1;//总页码
    /**
     * Holds the same items as the adapter in the same order; the item click handler indexes it by
     * adapter position.
     */
    private List<ReadingHistoryPushBean.DataBean.ListBean> pustListBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_collect);
        ButterKnife.bind(this);
        titleTitleText.setText("阅读收藏");
        titleToolButton.setText("筛选");
        titleToolButton.setVisibility(View.VISIBLE);
        // Both filter controls do nothing until a response has set readinghistorybean, because the
        // dialog is built from its tag lists.
        titleToolButton.setOnClickListener(v -> {
            if (null != readinghistorybean) {
                setShowScreenDialog();
            }

        });
        titleToolIcon.setOnClickListener(v -> {
            if (null != readinghistorybean) {
                setShowScreenDialog();
            }

        });
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        readingAdapter = new HomeReadingAdapter(this, 1);
        recyclerview.setAdapter(readingAdapter);
        // Shown whenever the adapter holds no items, for example after a filter returns an empty
        // page.
        readingAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is used directly on pustListBean, so every change to the adapter's data
                // must also be made to this list.
                bundle.putString("url", pustListBean.get(position).link);
                PassagewayHandler.jumpActivity(ReadingCollectActivity.this, PunchWebViewActivity.class, bundle);
            }
        });

        getData();
        setRefresh();
        titleBackIcon.setOnClickListener(v -> isFinish());
    }

    //筛选dialog
    private void setShowScreenDialog() {
        // The dialog is built once, with the tag lists that readinghistorybean holds on the first
        // open; later responses do not rebuild it.
        if (null == screenDialog) {
            screenDialog = new ReadingScreenCollectDialog(this, readinghistorybean.tags2_ids_list, readinghistorybean.tags1_ids_list);
        }
        screenDialog.setStyle(R.style.ActionSheetDialogStyle);
        screenDialog.showDialog(1);

        // The callback resets page to 1 so that getData fetches the first page under the chosen
        // tags.
        screenDialog.setOnclickItemView(new ReadingScreenCollectDialog.setOnclickItemView() {
            @Override
            public void setOnItemView(String tags2Ids, String tags1Ids) {
                tags2_ids = tags2Ids;
                tags1_ids = tags1Ids;
                page = 1;
                getData();
            }

        });
    }

    /**
     * Builds the request for the current page and filters. For example, page 1 with no filters
     * sends page "1" and empty tags1_ids and tags2_ids.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = null;
        // If any of these calls throws, the stack trace is printed and json is left null when
        // encryption runs.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.tags1_ids = tags1_ids;
            baseRequestBean.tags2_ids = tags2_ids;
            baseRequestBean.page = page + "";
            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with fixed key and IV strings and sent as the single form
        // field encode_mcaesdata; loadMore builds its requests the same way.
        String mcaesdata_encode = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata_encode);
        RetrofitClient.request(this, RetrofitClient.createApi().getReadingContentCollect(map), new IResponseListener<ReadingHistoryPushBean>() {

            @Override
            public void onSuccess(ReadingHistoryPushBean pushBean) {
                // stopRefresh runs on every success, whatever the response code, so the refresh
                // header always closes.
                xRefreshView.stopRefresh();
                // Only code "10000" with non-null data changes the list; any other response leaves
                // the shown items as they are.
                if ("10000".equals(pushBean.getCode())) {
                    if (null != pushBean.data) {
                        if (null != pushBean.data.list && pushBean.data.list.size() > 0) {
                            setHistoryDataView(pushBean.data);
                            // For example, pagesum "3" gives pageNum 3, so loadMore is installed
                            // and pages 2 and 3 can be appended as the user scrolls.
                            pageNum = Integer.parseInt(pushBean.data.pagesum);
                            if (pageNum > 1) {//判断当前是否大于一页
                                loadMore();
                            } else {
                                // With a single page, the adapter is told loading has ended and
                                // its footer is removed, so no load-more row appears.
                                readingAdapter.loadMoreEnd();
                                readingAdapter.removeAllFooterView();
                            }
                        } else {
                            // An empty result clears the shown list, which brings up the empty
                            // view.
                            readingAdapter.setNewData(new ArrayList<>());
                        }
                    }
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
                LogUtil.e(failuer.getEmsg() + "===============");
            }
        });

    }

    /**
     * Installs the adapter's load-more callback, which fetches one page at a time until page
     * reaches pageNum. With pageNum 3, it asks for page 2 and then page 3; the next request finds
     * 3 >= 3 and ends loading.
     */
    private void loadMore() {
        readingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {//已到最后一页
                    readingAdapter.loadMoreEnd();
                    readingAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request, and onFail steps it back, so a retry
                    // asks for the same page again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean baseRequestBean = new BaseRequestBean();
                    try {
                        baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
                        baseRequestBean.key = User.getAppKey(ReadingCollectActivity.this);
                        baseRequestBean.token = User.getToken(ReadingCollectActivity.this);
                        baseRequestBean.tags1_ids = tags1_ids;
                        baseRequestBean.tags2_ids = tags2_ids;
                        baseRequestBean.page = "" + page;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    String bean = gson.toJson(baseRequestBean);
                    String mcaesdata_encode = AesEncryptionUtil.encrypt(bean, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", mcaesdata_encode);
                    RetrofitClient.request(ReadingCollectActivity.this, RetrofitClient.createApi().getReadingContentCollect(map), new IResponseListener<ReadingHistoryPushBean>() {
                        @Override
                        public void onSuccess(ReadingHistoryPushBean pushBean) {
                            if (pushBean.getCode().equals("10000")) {
                                if (null != pushBean.getData() && null != pushBean.getData().getList() && pushBean.getData().getList().size() > 0) {
                                    // Items are appended to the adapter and to pustListBean
                                    // together to keep click positions aligned, and pageNum is
                                    // re-read in case the total changed.
                                    readingAdapter.addData(pushBean.getData().getList());
                                    pustListBean.addAll(pushBean.getData().getList());
                                    pageNum = Integer.parseInt(pushBean.getData().getPagesum());
                                    // loadMoreComplete lets the adapter fire the callback again on
                                    // the next scroll to the end.
                                    readingAdapter.loadMoreComplete();
                                    readingAdapter.removeAllFooterView();
                                }
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Restores the page number advanced above, and loadMoreFail lets the
                            // user retry loading.
                            page--;
                            readingAdapter.loadMoreFail();
                        }

                    });
                }
            }
        }, recyclerview);

    }

    /**
     * Replaces both the adapter data and pustListBean with the first page's items, but only when
     * the list is non-empty.
     */
    private void setHistoryDataView(ReadingHistoryPushBean.DataBean bean) {
        readinghistorybean = bean;
        if (null != bean.list && bean.list.size() > 0) {
            pustListBean.clear();
            pustListBean.addAll(bean.list);
            readingAdapter.setNewData(bean.list);
        }
    }

    private void setRefresh() {
        header = new CustomGifHeader(this);
        // Pull-down refresh is on and pull-up loading is off, because paging is handled by the
        // adapter's load-more callback instead.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, the page number is reset and the list reloaded; getData's
                // callbacks then call stopRefresh to close the header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();

                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so this callback only stops the load-more
                // indicator after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

}
