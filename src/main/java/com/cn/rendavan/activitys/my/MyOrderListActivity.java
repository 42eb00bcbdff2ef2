/*
 * Shows the user's orders in a pull-to-refresh list and sends a tap on an order row to the screen
 * for that row's product type. onCreate binds the views, registers with EventBus, routes the
 * adapter's child clicks to setOnTimeClick, then calls getData and setRefresh. getData turns the
 * signcode, app key, token and page into JSON, encrypts it with AesEncryptionUtil and sends it as
 * the single form field encode_mcaesdata. A reply with code 10000 replaces the contents of list,
 * which both the adapter and the click router read. Some product types post a tab name on EventBus
 * and finish this activity instead of opening another one.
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
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.MySysCoursBean;
import com.cn.rendavan.Bean.OralBean.MyOrderBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.MeOrderAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderListActivity extends BaseActivity {


    /**
     * Created and attached as the refresh header in setRefresh.
     */
    private CustomGifHeader header;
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

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private LinearLayoutManager layoutManager;
    private MeOrderAdapter adapter;
    /**
     * Page number put into each request. The refresh callback resets it to 1. loadMore raises it
     * before a request and lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful load-more reply. Both fields start at 1, so page >=
     * pageNum holds at first and loadMore ends paging without sending a request.
     */
    private int pageNum = 1;
    /**
     * Rows from the last successful getData. setOnTimeClick looks up rows by adapter position, so
     * this list must keep the adapter's order.
     */
    private List<MyOrderBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);

        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. EventBus only accepts the registration because the
        // class has a @Subscribe method, onEvent.
        EventBus.getDefault().register(this);


        titleTitleText.setText("我的订单");
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new MeOrderAdapter(this);
        recyclerview.setAdapter(adapter);
        // The three child view ids all lead to setOnTimeClick with the row's position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cl_lose:
                    case R.id.cl_succeed:
                    case R.id.tv_study:
                        setOnTimeClick(position);
                        break;
                }

            }
        });
        // The first load starts without waiting for a pull. Its callbacks call stopRefresh on
        // xRefreshView, which ButterKnife has already bound.
        getData();
        setRefresh();
    }


    /**
     * Picks the destination from the row's producttype. 1 opens FmZhuanJiActivity with productid
     * as "id". 2 opens PunchWebViewActivity with link as "url". 7 opens
     * VideoPlayContentNoStartActivity with productid as "courseId". 3 and 4, 5, 6 and 8 post a tab
     * name string and finish. Any other value does nothing. position must be a valid index into
     * list.
     */
    private void setOnTimeClick(int position) {
        Bundle bundle = new Bundle();
        switch (list.get(position).producttype) {
            case 1:
                bundle.putString("id", list.get(position).productid);
                PassagewayHandler.jumpActivity(this, FmZhuanJiActivity.class, bundle);
                break;
            case 2:
                bundle.putString("url", list.get(position).link);
                PassagewayHandler.jumpActivity(this, PunchWebViewActivity.class, bundle);
                break;
            case 3:
            case 4:
                EventBus.getDefault().post("tabHome");
                finish();
                break;
            case 5:
                EventBus.getDefault().post("tabRead");
                finish();
                break;
            case 6:
                EventBus.getDefault().post("tabAi");
                finish();
                break;
            case 7:
                bundle.putString("courseId", list.get(position).productid);
                PassagewayHandler.jumpActivity(this, VideoPlayContentNoStartActivity.class, bundle);
                break;
            case 8:
                EventBus.getDefault().post("tabTiku");
                finish();
                break;

        }
    }

    /**
     * Turns on pull-down refresh with the GIF header and turns off pull-up loading, so this view's
     * onLoadMore path is not meant to start from a pull.
     */
    private void setRefresh() {
        header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits two seconds on a Handler tied to the current thread's looper, then reloads
                // from page 1. getData's callbacks end the refresh state.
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

                        // Only ends the load-more state; no data is requested here.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);

            }
        });
    }

    /**
     * Requests the current page of orders. On code 10000 list is cleared, then refilled and handed
     * to the adapter, or the empty-data layout is shown when data is null or empty. Any other code
     * leaves the list and adapter as they were. The refresh indicator stops on both success and
     * failure.
     */
    private void getData() {

        BaseRequestBean mCoursRequestBean = new BaseRequestBean();
        BaseRequestBean mRequestBean = new BaseRequestBean();
        Map<String, String> map = new HashMap<String, String>();

        // If reading the signcode or user values throws, the stack trace is printed and the
        // request still goes out with the fields set before the throw.
        try {
            mRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            mRequestBean.key = User.getAppKey(this);
            mRequestBean.token = User.getToken(this);
            mRequestBean.page = page + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mData = new Gson().toJson(mRequestBean);
        // The server receives only this ciphertext, produced from the JSON and the two string
        // arguments.
        String mcaesdata = AesEncryptionUtil.encrypt(mData, "YOUR_AES_KEY", "0123456789ABCDEF");

        map.put("encode_mcaesdata", mcaesdata);

        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getMyOrder(map), new IResponseListener<MyOrderBean>() {

            @Override
            public void onSuccess(MyOrderBean mBaseBean) {
                xRefreshView.stopRefresh();
                if (mBaseBean.code.equals("10000")) {
                    // Clearing first makes each successful reply replace the rows instead of
                    // adding to them.
                    list.clear();
                    if (mBaseBean.data != null && mBaseBean.data.size() > 0) {
                        list.addAll(mBaseBean.data);
                        adapter.setNewData(list);
                    } else {
                        //没数据
                        adapter.setEmptyView(LayoutInflater.from(MyOrderListActivity.this).inflate(R.layout.empty_no_data, null));
                    }

                }

            }

            @Override
            public void onFail(OkHttpException failEvent) {
                xRefreshView.stopRefresh();
            }
        });


    }


    /**
     * Installs the adapter's load-more listener for recyclerview. One request bean is created per
     * call and overwritten by every request. On code 10000 the reply's page count is stored, and
     * page is rolled back on any other code or on failure.
     */
    private void loadMore() {
        BaseRequestBean mCoursRequestBean = new BaseRequestBean();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    ++page;
                    Map<String, String> map = new HashMap<String, String>();

                    try {
                        mCoursRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
                        mCoursRequestBean.key = User.getAppKey(MyOrderListActivity.this);
                        mCoursRequestBean.token = User.getToken(MyOrderListActivity.this);
                        mCoursRequestBean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String mData = new Gson().toJson(mCoursRequestBean);
                    String mcaesdata = AesEncryptionUtil.encrypt(mData, "YOUR_AES_KEY", "0123456789ABCDEF");

                    map.put("encode_mcaesdata", mcaesdata);

                    RetrofitClient.request(MyOrderListActivity.this, RetrofitClient.createApi().mySystemCourse(map), new IResponseListener<MySysCoursBean>() {
                        @Override
                        public void onSuccess(MySysCoursBean mBaseBean) {
                            if (mBaseBean.code.equals("10000")) {
                                // Integer.parseInt throws NumberFormatException for a null or
                                // non-numeric pagenum, and loadMoreComplete is then skipped.
                                pageNum = Integer.parseInt(mBaseBean.getData().getPagenum());
                                adapter.loadMoreComplete();


                            } else {
                                // Undoes the ++page above so the next attempt asks for the same
                                // page; for example, a failed page 2 sets page back to 1.
                                --page;
                                adapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failEvent) {
                            --page;
                            adapter.loadMoreFail();
                        }
                    });

                }
            }
        }, recyclerview);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this the default bus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();

    }

    /**
     * Receives String events posted on the default bus, including the tab names this activity
     * posts before it finishes, and ignores them.
     */
    @Subscribe
    public void onEvent(String event) {


    }
}
