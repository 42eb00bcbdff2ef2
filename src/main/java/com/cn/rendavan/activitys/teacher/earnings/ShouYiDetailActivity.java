/*
 * Shows a teacher's income orders for a date range, with the total income, the order count and a
 * paged list. The start date comes from the launching intent, or is today's date when that extra
 * is empty. Every request builds a JSON body of sign code, app key, token, search text, sdate,
 * edate and page. It AES-encrypts that body and posts it as encode_mcaesdata. Search,
 * pull-to-refresh and a range picked in ChooseTimeActivity set page to 1 and reload through
 * fmteacherincome, while scrolling to the end fetches later pages through the listener that
 * loadMore sets; both paths share the page, pageNum, sdate and edate fields.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.OrderListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.OrderListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ShouYiDetailActivity extends BaseActivity {

    @BindView(R.id.inputdatatoseach)
    TextInputEditText inputdatatoseach;
    @BindView(R.id.deletedata)
    ImageView deletedata;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    OrderListAdapter orderListAdapter;
    /**
     * Start and end of the date range sent with every request; edate stays empty until a range
     * comes back from ChooseTimeActivity.
     */
    String sdate = "";
    String edate = "";
    /**
     * Page to request next; set to 1 before each fresh load and overwritten with the server's
     * nowpage after each successful response.
     */
    int page = 1;
    /**
     * Total page count reported by the server, which loadMore compares page against; starting at 1
     * means page 1 counts as the last page until a response says otherwise.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyi_details);
        ButterKnife.bind(this);

        initUi();
        hintKeyBoard();
    }

    private void initUi() {

        orderListAdapter = new OrderListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Tapping a row opens OrderDetialActivity with the order id of the item at that position
        // in the adapter's current data.
        recyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                final OrderListBean.DataBean.ListBean bean = orderListAdapter.getData().get(position);
                Intent intent = new Intent(ShouYiDetailActivity.this, OrderDetialActivity.class);
                intent.putExtra("orderid", bean.getOrderid());
                startActivity(intent);
            }
        });
        // The adapter shows this layout whenever its list is empty, for example when a search
        // matches no orders.
        orderListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        recyclerview.setAdapter(orderListAdapter);

        String stringExtra = getIntent().getStringExtra("sdate");
        // An empty sdate extra means today: the range starts at today's date in yyyy-MM-dd and has
        // no end date; any other value is shown and used as the start date.
        if ("".equals(stringExtra)) {
            tvTime.setText(getTime());
            sdate = getTime();
            edate = "";
        } else {
            tvTime.setText(stringExtra);
            sdate = stringExtra;
        }

        // First load: page 1, no search text, made before the refresh view is set up.
        fmteacherincome("");

        final CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        // Only pull-down refresh is enabled here; the XRefreshView footer load is off, so later
        // pages come from the adapter's load-more listener that loadMore sets.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2-second delay, goes back to page 1 and reloads with the current search
                // text, then closes the header as soon as fmteacherincome returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        fmteacherincome(inputdatatoseach.getText().toString());
                        xRefreshView.stopRefresh();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With pull-load disabled above, this only closes the footer after 2 seconds and
                // loads nothing.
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
     * Requests one page of income orders for the current sdate, edate, page and search text searchText. It
     * then replaces the list and the totals shown at the top.
     */
    private void fmteacherincome(String searchText) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Gson quotes and escapes the search text so it forms a valid JSON string, while the
            // other values are joined in raw; an empty search on page 1 gives "searchcontent":""
            // and "page":"1", with page sent as a string.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\",\"searchcontent\":" + new Gson().toJson(searchText) + ",\"sdate\":\"" + sdate + "\",\"edate\":\"" + edate + "\",\"page\":\"" + page + "\"}";
        } catch (Exception io) {
            io.printStackTrace();
        }

        String s = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        // The encrypted body travels as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", s);
        RetrofitClient.request(this, RetrofitClient.createApi().fmteacherincomeorderlist(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean json) {

                // The generic data payload is serialized back to JSON and parsed as
                // OrderListBean.DataBean to get typed fields; this happens before the response
                // code is checked.
                String jsonString = new Gson().toJson(json.getData());
                OrderListBean.DataBean dataBean = new Gson().fromJson(jsonString, OrderListBean.DataBean.class);
                // Code 10000 marks success; any other code shows the server message and leaves the
                // list and totals as they were.
                if (json.getCode().equals("10000")) {
                    tv_shouyi.setText("收益：¥" + dataBean.getSumincome());
                    tvOrderNum.setText("订单量：" + dataBean.getOrdercount());
                    // setNewData replaces the whole list, so rows from an earlier search or range
                    // never mix with the new query.
                    orderListAdapter.setNewData(dataBean.getList());
                    pageNum = dataBean.getPagesum();
                    page = dataBean.getNowpage();
                    // Page state now comes from the server; the load-more listener is set again
                    // after each fresh load so scrolling to the end continues from this page.
                    loadMore();
                } else {
                    Toast.makeText(ShouYiDetailActivity.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException error) {
            }
        }, true);
    }

    @OnClick({R.id.deletedata, R.id.seach, R.id.title_backIcon, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deletedata:
                inputdatatoseach.setText("");
                // Clearing the box does not reload; the list changes only when search is tapped.
                inputdatatoseach.setHint("输入用户名称|专辑名称|专辑名称");
                break;
            case R.id.ll_time:
                Intent intent = new Intent(this, ChooseTimeActivity.class);
                // Sent with request code 100, but onActivityResult checks the result code for 100,
                // so the picker has to finish with that result code.
                startActivityForResult(intent, 100);
                break;
            case R.id.seach:
                page = 1;
                fmteacherincome(inputdatatoseach.getText().toString());
                break;
            case R.id.title_backIcon:
                finish();
                break;
        }
    }

    /**
     * Same yyyy-MM-dd format as the date shown in tvTime and sent as sdate.
     */
    private String getTime() { //date转换String
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view has a window
     * token; otherwise it does nothing.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    private void loadMore() {
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Example: with pagesum 3 and nowpage 3 the list is complete, so the footer is
                // ended and removed instead of sending a request.
                if (page >= pageNum) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so that it names the page being fetched;
                    // onFail lowers it again so the next scroll retries that same page.
                    page += 1;
                    Map<String, String> map = new HashMap<>();
                    String json = null;
                    try {
                        // Same body as fmteacherincome, but the search text is read from the box
                        // at scroll time, so editing it without tapping search changes what later
                        // pages match.
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                                User.getAppKey(ShouYiDetailActivity.this) + "\"" +
                                ",\"token\":\"" + User.getToken(ShouYiDetailActivity.this) + "\",\"searchcontent\":" +
                                new Gson().toJson(inputdatatoseach.getText().toString()) + ",\"sdate\":\"" +
                                sdate + "\",\"edate\":\"" + edate + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception io) {
                        io.printStackTrace();
                    }
                    String s = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", s);

                    RetrofitClient.request(ShouYiDetailActivity.this, RetrofitClient.createApi().fmteacherincomeorderlist(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean json) {

                            String jsonString = new Gson().toJson(json.getData());
                            OrderListBean.DataBean dataBean = new Gson().fromJson(jsonString, OrderListBean.DataBean.class);
                            if (json.getCode().equals("10000")) {
                                tv_shouyi.setText("收益：¥" + dataBean.getSumincome());
                                tvOrderNum.setText("订单量：" + dataBean.getOrdercount());
                                pageNum = dataBean.getPagesum();
                                page = dataBean.getNowpage();
                                // addData appends to the rows already shown, and loadMoreComplete
                                // lets the adapter ask again at the next end of the list; the
                                // totals are refreshed as well.
                                orderListAdapter.addData(dataBean.getList());
                                orderListAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(ShouYiDetailActivity.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException error) {
                            page -= 1;
                            orderListAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; any other result leaves the range unchanged. Once a
        // range is picked, the end-date label becomes visible and stays visible.
        if (resultCode == 100) { //接受选择的时间
            sdate = data.getStringExtra("startTime");
            edate = data.getStringExtra("endTime");
            tv_end_time.setVisibility(View.VISIBLE);
            tvTime.setText(data.getStringExtra("startTime"));
            tv_end_time.setText(data.getStringExtra("endTime"));
            // A new range starts again at page 1 with the current search text.
            page = 1;
            fmteacherincome(inputdatatoseach.getText().toString());
        }
    }


}
