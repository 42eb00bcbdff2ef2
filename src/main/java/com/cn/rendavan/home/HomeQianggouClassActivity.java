/*
 * Shows one category's course list in a pull-to-refresh list, loading it from the server ten items
 * per page. initUI reads the category id and the entry flag from the launching intent, wires the
 * adapter, item taps and the refresh header, then loads page one. getIndexRecommendContentNew
 * replaces the whole list, and when the server reports more than one page it calls loadMore, which
 * registers the adapter's load-more listener; that listener fetches the following pages and
 * appends them. Both paths share page and pageNum, and each successful response overwrites them
 * with the server's values.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeQianggouBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.home.recycleviewAdapter.HomeQianggouClassAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * com.cn.rendavan.home
 * 分类界面
 */
public class HomeQianggouClassActivity extends BaseActivity {
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview_home_index)
    RecyclerView recycleView;
    HomeQianggouClassAdapter homeQianggouClassAdapter;

    /**
     * Category id from the "id" intent extra, sent with every list request; if the extra is absent
     * it is null and string concatenation puts the text null into the payload.
     */
    String categoryid;

    /**
     * Page last requested or confirmed by the server. Refresh resets it to 1; load-more increments
     * it before sending and decrements it again when that request fails.
     */
    int page = 1;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;

    /**
     * Total page count from the last successful response; load-more stops asking once page reaches
     * it.
     */
    private int pageNum = 1;
    String name;
    /**
     * Entry flag from the "from" extra, defaulting to 0; only the value 1 makes the back icon open
     * MainActivity before finishing.
     */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout and initUI uses them at once.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {

        categoryid = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        homeQianggouClassAdapter = new HomeQianggouClassAdapter(this);

        // Placeholder shown while the adapter holds no items, before the first response arrives;
        // an empty first page later replaces it with the no-data layout.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_home, null);
        homeQianggouClassAdapter.setEmptyView(emptyView);
        recycleView.setAdapter(homeQianggouClassAdapter);

        homeQianggouClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is filled only from getList() of
                // HomeQianggouBean responses, through setNewData and addData.
                HomeQianggouBean.DataBean.ListBean item = (HomeQianggouBean.DataBean.ListBean) adapter.getItem(position);
                // Opens the course screen in portrait mode for the tapped item, repeats its id,
                // name and image as extras, and sets isVlmsOnline to false.
                Intent mIntent = JingPinKeChengActivity.newIntent(HomeQianggouClassActivity.this, JingPinKeChengActivity.PlayMode.portrait, item.getId());
                Bundle mBundle = new Bundle();
                mBundle.putString("title", item.getName());
                mBundle.putString("courseId", item.getId());
                mBundle.putString("image", item.getImage());
                mIntent.putExtras(mBundle);
                mIntent.putExtra("isVlmsOnline", false);
                startActivity(mIntent);
            }
        });
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading on the refresh view is off, so onLoadMore below only closes its footer;
        // paging is driven by the adapter's load-more listener instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {//刷新
                // Runs 2000 ms after the pull, then resets page to 1 and reloads; the header stays
                // open until either response callback calls stopRefresh.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        page = 1;
                        getIndexRecommendContentNew();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //加载更多操作
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Initial load, which requests page 1 because page starts at 1.
        getIndexRecommendContentNew();
    }


    /**
     * 获取推荐内容
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            // Builds the request JSON by concatenation, with every value quoted as a string; for
            // example page 1 becomes "page":"1", and pagesize is always "10".
            mcaesdata = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"categoryid\":" + "\"" + categoryid + "\"" + "," + "\"token\":" + "\"" + User.getToken(this) + "\"" + "," + "\"page\":" + "\"" + page + "\"" + "," + "\"pagesize\":" + "\"" + "10" + "\"" + "}";
            // The JSON text is encrypted by AesEncryptionUtil and sent as encode_mcaesdata, the
            // only entry in the request map.
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
            RetrofitClient.request(this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseBean) {
                    // Closes the refresh header before the result code is checked, so a pull that
                    // returns an error code still ends.
                    xRefreshView.stopRefresh();
                    // Converts the generic BaseSupBean to JSON and back with Gson to read the same
                    // fields as a HomeQianggouBean.
                    String json = new Gson().toJson(baseBean);
                    HomeQianggouBean homeQianggouBean = new Gson().fromJson(json, HomeQianggouBean.class);
                    // Only code "10000" counts as success; any other code shows the server message
                    // and leaves the list and paging unchanged.
                    if ("10000".equals(homeQianggouBean.getCode())) {
                        // The title comes from the server's category name, not from the "name"
                        // extra.
                        titleTitleText.setText(homeQianggouBean.getData().getCategoryname());
                        // The server's paging replaces the local values. For example, pagesum 3
                        // and page 1 after a refresh let loadMore fetch pages 2 and 3.
                        pageNum = homeQianggouBean.getData().getPagesum();
                        page = homeQianggouBean.getData().getPage();
                        if (homeQianggouBean.getData().getList().size() > 0) {
                            // setNewData replaces the items rather than appending them, so a
                            // refresh drops any pages loaded earlier.
                            homeQianggouClassAdapter.setNewData(homeQianggouBean.getData().getList());
                            if (pageNum > 1) {
                                // A load-more listener is registered only when the category has
                                // more than one page; a one-page response registers none.
                                loadMore();
                            }
                        } else {
                            // Clears the items and swaps the loading placeholder for the no-data
                            // layout.
                            homeQianggouClassAdapter.setNewData(null);
                            homeQianggouClassAdapter.setEmptyView(LayoutInflater.from(HomeQianggouClassActivity.this).inflate(R.layout.empty_no_data, null));
                        }
                    } else {
                        ToastUtil.show(HomeQianggouClassActivity.this, homeQianggouBean.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException okHttpException) {
                    xRefreshView.stopRefresh();
                    // On a transport failure the error text is shown centred, and page and the
                    // items keep their previous values.
                    ToastUtil.showCenterShort(HomeQianggouClassActivity.this, okHttpException.getEmsg());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多的监听
     */
    private void loadMore() {
        // Passing recycleView lets the adapter ask for the next page when the list is scrolled to
        // its last item. A later refresh with more than one page registers the listener again,
        // with the same behaviour.
        homeQianggouClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked case with pageNum 3: requests go out for pages 2 and 3, then the next
                // request finds 3 >= 3, ends load-more and removes the footers without a network
                // call.
                if (page >= pageNum) {
                    homeQianggouClassAdapter.loadMoreEnd();
                    homeQianggouClassAdapter.removeAllFooterView();
                } else {
                    // Incremented before the payload is built so that the request carries the next
                    // page number.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        // Same payload as the first-page request except for the incremented page
                        // value.
                        mcaesdata = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(HomeQianggouClassActivity.this) + "\"" + "," + "\"categoryid\":" + "\"" + categoryid + "\"" + "," + "\"token\":" + "\"" + User.getToken(HomeQianggouClassActivity.this) + "\"" + "," + "\"page\":" + "\"" + page + "\"" + "," + "\"pagesize\":" + "\"" + "10" + "\"" + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeQianggouClassActivity.this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseBean) {
                            String json = new Gson().toJson(baseBean);
                            HomeQianggouBean courseInfoCorrectBean = new Gson().fromJson(json, HomeQianggouBean.class);
                            if (courseInfoCorrectBean.getCode().equals("10000")) {
                                // Appends the new page after the existing items.
                                homeQianggouClassAdapter.addData(courseInfoCorrectBean.getData().getList());
                                pageNum = courseInfoCorrectBean.getData().getPagesum();
                                // Takes the server's page and page count, so the next end-of-list
                                // check compares the server's numbers.
                                page = courseInfoCorrectBean.getData().getPage();
                                // Marks this load as finished so the adapter can request again at
                                // the next end of the list.
                                homeQianggouClassAdapter.loadMoreComplete();
                            } else {
                                // Rolls page back, for example from 3 to 2, so the next attempt
                                // asks for page 3 again.
                                page--;
                                homeQianggouClassAdapter.loadMoreFail();
                                Toast.makeText(HomeQianggouClassActivity.this, courseInfoCorrectBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            // Same rollback as for an error code, applied when the request itself
                            // fails.
                            page--;
                            homeQianggouClassAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(HomeQianggouClassActivity.this, okHttpException.getEmsg());
                        }
                    });
                }
            }
        }, recycleView);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // With from set to 1, back opens MainActivity with tabPostion 0 and then calls
        // onFinishActivity; every other value calls isFinish.
        if (from == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else {
            isFinish();
        }

    }
}
