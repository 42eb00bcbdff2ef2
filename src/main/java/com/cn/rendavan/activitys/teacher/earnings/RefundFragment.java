/*
 * Lists a teacher's refund orders below a header of refund totals, with optional date-range
 * filtering and paged loading. teacherrefund resets page to 1 and sends the encrypted request. On
 * success it fills the header, replaces the list, stores the page count in pageNum, and installs
 * the load-more listener, which fetches the next page and appends it until page reaches pageNum.
 * The list is fetched again on every lazy resume and after ChooseTimeActivity returns a date
 * range. sdate, edate, page and pageNum are fields shared by both request paths, so a load-more
 * request always uses the same range as the refresh before it.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.RefundBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.refound.TeacherRefoundDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.RefundAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class RefundFragment extends BaseLazyFragment {

    RecyclerView recyclerview;
    View header;
    RefundAdapter refundAdapter;
    TextView tv_numdan;
    TextView tv_today_money;
    TextView tv_month_numdan;
    TextView tv_all_numdan;
    TextView tv_month_money;
    TextView tv_all_money;
    TextView tv_shouyi;
    TextView tv_order_num;
    LinearLayout ll_time;
    TextView tv_time;
    TextView tv_end_time;
    /**
     * Both stay empty, and are sent empty, until onActivityResult stores a chosen range; they are
     * never reset afterwards.
     */
    String sdate = "";
    String edate = "";
    /**
     * Last page requested: reset to 1 by teacherrefund, incremented before each load-more request,
     * and decremented again if that request fails.
     */
    int page = 1;
    /**
     * Total page count from the last first-page response; load-more stops once page reaches it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_recycleview, null);
        recyclerview = view.findViewById(R.id.recyclerview);
        setContentView(view);
        initUI();
    }

    private void initUI() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header is inflated separately and added to the adapter, so it scrolls with the list
        // rather than staying fixed above it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.handle_refund, null);
        tv_numdan = header.findViewById(R.id.tv_numdan);
        tv_today_money = header.findViewById(R.id.tv_today_money);
        tv_month_numdan = header.findViewById(R.id.tv_month_numdan);
        tv_all_numdan = header.findViewById(R.id.tv_all_numdan);
        tv_month_money = header.findViewById(R.id.tv_month_money);
        tv_all_money = header.findViewById(R.id.tv_all_money);
        tv_shouyi = header.findViewById(R.id.tv_shouyi);
        tv_order_num = header.findViewById(R.id.tv_order_num);
        tv_time = header.findViewById(R.id.tv_time);
        tv_end_time = header.findViewById(R.id.tv_end_time);
        ll_time = header.findViewById(R.id.ll_time);
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChooseTimeActivity.class);
                // Request code 100 starts the date picker; onActivityResult picks up its answer.
                startActivityForResult(intent, 100);
            }
        });
        refundAdapter = new RefundAdapter(getActivity());
        // With these flags the header, and any footer, stay visible while the empty view is shown,
        // so the totals remain on screen when there are no refund orders.
        refundAdapter.setHeaderAndEmpty(true);
        refundAdapter.setHeaderFooterEmpty(true, true);
        recyclerview.setAdapter(refundAdapter);
        refundAdapter.addHeaderView(header);
        refundAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
        refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast must match the item type given to setNewData and addData; the order id
                // passed on is what the detail screen loads.
                RefundBean.DataBean.TeacherrefundorderBean.ListBean listBean = (RefundBean.DataBean.TeacherrefundorderBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TeacherRefoundDetialActivity.class);
                intent.putExtra("orderid", listBean.getOrderid());
                startActivity(intent);
            }
        });

        teacherrefund("");
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Refreshing here shows the first page again with the current date range whenever the
        // fragment comes back into view, for example after the refund detail screen closes.
        teacherrefund("");
    }

    // 退款列表
    public void teacherrefund(String searchcontent) {
        // A fresh list always starts from the first page
        page = 1;
        Map<String, String> maps = new HashMap<>();

        String signcode = null;
        try {
            // Besides the credentials, this request carries the search text, the date range and
            // the page number, which is always "1" here.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"searchcontent\":\"" + searchcontent + "\",\"sdate\":\"" + sdate + "\",\"edate\":\"" + edate + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", s);
        RetrofitClient.request(getContext(), RetrofitClient.createApi()
                .teacherrefund(maps), new IResponseListener<RefundBean>() {
            @Override
            public void onSuccess(RefundBean bean) {
                if (bean.getCode().equals("10000")) {
                    tv_today_money.setText(bean.getData().getTeacherinitrefunddata().getThismoonrefundmoney());
                    tv_month_money.setText(bean.getData().getTeacherinitrefunddata().getRefundnotauditmoney());
                    tv_all_money.setText(bean.getData().getTeacherinitrefunddata().getSumrefundmoney());
                    tv_numdan.setText("(" + bean.getData().getTeacherinitrefunddata().getThismoonrefundmoneycount() + "单)");
                    tv_month_numdan.setText("(" + bean.getData().getTeacherinitrefunddata().getRefundnotauditmoneycount() + "单)");
                    tv_all_numdan.setText("(" + bean.getData().getTeacherinitrefunddata().getSumrefundmoneycount() + "单)");
                    // These two lines describe the frozen refund orders and come from
                    // teacherrefundorder, while the three figures above come from
                    // teacherinitrefunddata.
                    tv_shouyi.setText("共冻结金额：\u00a5" + bean.getData().getTeacherrefundorder().getSumrefundmoney());
                    tv_order_num.setText("冻结订单：" + bean.getData().getTeacherrefundorder().getOrdercount());
                    // setNewData replaces the list, so a refresh drops any pages appended earlier
                    // by load-more.
                    refundAdapter.setNewData(bean.getData().getTeacherrefundorder().getList());
                    refundAdapter.notifyDataSetChanged();
                    // For example, with pagesum 3 the listener fetches pages 2 and 3; on the next
                    // trigger page is 3, 3 >= 3, and loading ends.
                    pageNum = bean.getData().getTeacherrefundorder().getPagesum();
                    // Registered again after each refresh; the listener reads page and pageNum
                    // when it fires, not when it is installed.
                    loadMore();
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    private void loadMore() {
        //上拉加载更多监听
        refundAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A response with pagesum 0 or 1 ends loading on the first trigger, because page
                // is already 1.
                if (page >= pageNum) {
                    refundAdapter.loadMoreEnd();
                    refundAdapter.removeAllFooterView();
                } else {
                    // Incremented before the JSON is built, so the request asks for the next page.
                    page++;
                    Map<String, String> maps = new HashMap<>();
                    String signcode = null;
                    try {
                        // The search text is always sent empty here, whatever teacherrefund was
                        // given.
                        signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"searchcontent\":\"" + "" + "\",\"sdate\":\"" + sdate + "\",\"edate\":\"" + edate + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String s = AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF");
                    maps.put("encode_mcaesdata", s);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi()
                            .teacherrefund(maps), new IResponseListener<RefundBean>() {
                        @Override
                        public void onSuccess(RefundBean bean) {
                            if (bean.getCode().equals("10000")) {
                                // addData appends to the rows already loaded; loadMoreComplete
                                // lets the next scroll to the bottom trigger another request.
                                refundAdapter.addData(bean.getData().getTeacherrefundorder().getList());
                                refundAdapter.loadMoreComplete();
                                refundAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Undoing the increment makes a retry request the same page;
                            // loadMoreFail shows the adapter's failed state.
                            page--;
                            refundAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 is handled; the range arrives in the startTime and endTime extras.
        if (resultCode == 100) {
            sdate = data.getStringExtra("startTime");
            edate = data.getStringExtra("endTime");
            // The end-time view is shown only once a range has been chosen.
            tv_end_time.setVisibility(View.VISIBLE);
            tv_time.setText(data.getStringExtra("startTime"));
            tv_end_time.setText(data.getStringExtra("endTime"));
            // Reloads from page 1 with the new range, which replaces the list and resets pageNum.
            teacherrefund("");
        }
    }
}
