/*
 * Shows a paged list of schools for a school type id passed in the launching intent, with
 * pull-to-refresh and adapter-driven load-more. onCreate binds the views, reads "school_type_id"
 * and "name", sets up the adapter, then calls getData and setRefresh. getData asks for page 1 and
 * replaces the list. When the reply reports more than one page, it installs loadMore's listener,
 * which fetches page + 1 and appends it. mDataBean mirrors the adapter rows so that a click
 * position can be mapped to an item's sha1id, while page and pageNum track the last loaded page
 * and the total page count.
 */
package com.cn.rendavan.home.study;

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
import com.cn.rendavan.Bean.StudyAbroadSchoolListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.adapter.HomeSchoolAllAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSchoolMoreActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind through the generated binding class, so they are
     * null before onCreate binds them.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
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
    private LinearLayoutManager layoutManager;
    private HomeSchoolAllAdapter allAdapter;
    private CustomGifHeader header;
    /**
     * One-based number of the last page loaded; getData and pull-to-refresh reset it to 1.
     */
    private int page = 1;
    private String id;
    /**
     * Total page count from the last reply; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    /**
     * Parallel copy of the adapter rows; it must receive the same items in the same order, because
     * the click handler indexes into it by adapter position.
     */
    List<StudyAbroadSchoolListBean.DataBean.ListBean> mDataBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_school_more_list);

        // bind must follow setContentView, since the views are looked up in the inflated window.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("school_type_id");
        titleTitleText.setText(getIntent().getStringExtra("name"));

        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        allAdapter = new HomeSchoolAllAdapter(this);
        recyclerview.setAdapter(allAdapter);

        allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position is used on mDataBean, which is valid only while mDataBean matches
                // the adapter's rows.
                bundle.putString("sha1id", mDataBean.get(position).getSha1id());
                PassagewayHandler.jumpActivity(HomeSchoolMoreActivity.this, HomeSchoolDetailActivity.class, bundle);
            }
        });

        // The adapter shows this view whenever its data is empty, such as after a reply without
        // list items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        allAdapter.setEmptyView(emptyView);

        getData();
        setRefresh();
    }

    private void setRefresh() {
        header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Paging is done by the adapter's load-more, so XRefreshView's own pull-load is disabled
        // and its onLoadMore only stops the footer.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The Handler is created on the main thread, so after a 2 second delay the reload
                // runs there; the refresh header is closed later by the reply's stopRefresh.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    private void getData() {
        // Resetting page here means every caller gets the first page, even if pagination had
        // advanced.
        page = 1;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // If a getter throws, the trace is printed and the request is still sent with whichever
        // fields were already set.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.id = id;
            bean.page = page + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request bean is serialized to JSON, AES-encrypted with fixed key and IV strings, and
        // sent as the single value "encode_mcaesdata".
        String strentity = new Gson().toJson(bean);
        String encrypted = AesEncryptionUtil.encrypt(strentity, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypted);
        RetrofitClient.request(this, RetrofitClient.createApi().getStudyAbroadSchoolMore(map), new IResponseListener<StudyAbroadSchoolListBean>() {
            @Override
            public void onSuccess(StudyAbroadSchoolListBean StudyAbroadSchoolListBean) {
                // The refresh header is stopped first so it closes whatever the reply contains.
                xRefreshView.stopRefresh();
                LogUtil.e("返回数据whb反反复复---------------");
                // A reply counts only if its code equals "10000" and its list is non-empty;
                // otherwise the adapter is emptied and the empty view appears.
                if (StudyAbroadSchoolListBean.getCode().equals("10000") && StudyAbroadSchoolListBean.getData() != null
                        && StudyAbroadSchoolListBean.getData().getList() != null && StudyAbroadSchoolListBean.getData().getList().size() > 0) {

                    // Clearing and refilling keeps mDataBean aligned with the rows setNewData
                    // installs.
                    mDataBean.clear();
                    mDataBean.addAll(StudyAbroadSchoolListBean.getData().getList());
                    allAdapter.setNewData(StudyAbroadSchoolListBean.getData().getList());
                    pageNum = StudyAbroadSchoolListBean.getData().getPagesum();
                    // For example, pagesum 3 installs the load-more listener, while pagesum 1
                    // installs none; each qualifying reload installs a fresh listener.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    allAdapter.setNewData(new ArrayList<StudyAbroadSchoolListBean.DataBean.ListBean>());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // On a network failure only the header is stopped, and the previous rows stay on
                // screen.
                xRefreshView.stopRefresh();

            }
        });
    }

    private void loadMore() {
        allAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                if (page >= pageNum) {
                    allAdapter.loadMoreEnd();
                    allAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request so that bean.page carries the next page;
                    // both failure paths roll it back.
                    page += 1;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(HomeSchoolMoreActivity.this);
                        bean.token = User.getToken(HomeSchoolMoreActivity.this);
                        bean.id = id;
                        bean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String strentity = new Gson().toJson(bean);
                    String encrypted = AesEncryptionUtil.encrypt(strentity, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypted);
                    RetrofitClient.request(HomeSchoolMoreActivity.this, RetrofitClient.createApi().getStudyAbroadSchoolMore(map), new IResponseListener<StudyAbroadSchoolListBean>() {
                        @Override
                        public void onSuccess(StudyAbroadSchoolListBean StudyAbroadSchoolListBean) {
                            if (StudyAbroadSchoolListBean.getCode().equals("10000") && StudyAbroadSchoolListBean.getData() != null
                                    && StudyAbroadSchoolListBean.getData().getList() != null && StudyAbroadSchoolListBean.getData().getList().size() > 0) {
                                // New rows are appended to the adapter and to mDataBean in the
                                // same order, which keeps click positions valid.
                                allAdapter.addData(StudyAbroadSchoolListBean.getData().getList());
                                mDataBean.addAll(StudyAbroadSchoolListBean.getData().getList());
                                // pageNum is refreshed in case the server's total changed between
                                // pages.
                                pageNum = StudyAbroadSchoolListBean.getData().getPagesum();
                                allAdapter.loadMoreComplete();
                                allAdapter.removeAllFooterView();
                            } else {
                                // Rolling back lets the next scroll retry the same page. Code
                                // "10000" with no items ends paging, and any other code marks a
                                // failure that can be retried.
                                page -= 1;
                                if ("10000".equals(StudyAbroadSchoolListBean.getCode())) {
                                    allAdapter.loadMoreEnd();
                                } else {
                                    allAdapter.loadMoreFail();
                                }
                                ToastUtil.showCenterShort(HomeSchoolMoreActivity.this, StudyAbroadSchoolListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network error rolls page back and shows the adapter's failed
                            // state, so scrolling again retries the same page.
                            page -= 1;
                            allAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);

    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        // Only the back icon is handled; onFinishActivity comes from BaseActivity.
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
        }
    }
}
