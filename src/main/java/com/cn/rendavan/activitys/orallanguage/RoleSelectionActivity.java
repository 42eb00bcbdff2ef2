/*
 * Shows a paged list of speaking-practice roles fetched from the server for the language passed in
 * the intent, and opens a details screen for the tapped role. onCreate binds views, registers for
 * RoleEvent, reads the intent extras, wires the adapter and pull-to-refresh, then loads page 1
 * through getData. getData and the load-more listener build the same encrypted request, differing
 * only in the page number. They share page, pageNum and rolelist, and rolelist must match the
 * adapter's row order because item clicks index it by position. Any RoleEvent closes the screen,
 * and the subscription is dropped in onDestroy.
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
import com.cn.rendavan.Bean.OralBean.RoleEvent;
import com.cn.rendavan.Bean.OralBean.RoleListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.RoleSelectionAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.refresh.view.CustomAiGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//口语角色选择
public class RoleSelectionActivity extends BaseActivity {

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

    private RoleSelectionAdapter roleAdapter;
    /**
     * Highest page requested so far. It is reset to 1 on create and refresh, raised before each
     * load-more request and lowered again when that request fails.
     */
    private int page = 1;
    /**
     * The default is replaced in onCreate by the "lang_id" intent extra.
     */
    private String lang_id = "4";//语言类型
    private LinearLayoutManager layoutManager;
    /**
     * Total page count from the server's pagesum; load-more stops once page reaches it.
     */
    private int pageNum;
    /**
     * Read from the intent and passed unchanged to the details screen.
     */
    private int roleSelection;
    private CustomAiGifHeader header;
    /**
     * Mirrors the adapter's rows in the same order, so a clicked position maps to the role id sent
     * to the details screen.
     */
    private List<RoleListBean.DataBean.ListBean> rolelist = new ArrayList<>();
    private int sl_position;
    /**
     * VIP flag from the intent extra, 0 when absent.
     */
    private int is_vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both layouts are bound by ButterKnife below, so each must contain every required view id
        // or binding throws.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_role_selection_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(RoleSelectionActivity.this);
        } else {
            setContentView(R.layout.activity_role_selection);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        // Must run after setContentView, because the views are looked up in the content just set.
        ButterKnife.bind(this);//绑定布局文件

        //注册eventbus
        EventBus.getDefault().register(this);

        titleTitleText.setText("对练外教角色选择");
        // Extras come from the launching screen; missing int extras fall back to 0.
        lang_id = getIntent().getStringExtra("lang_id");
        roleSelection = getIntent().getIntExtra("RoleSelection", 0);
        is_vip = getIntent().getIntExtra("is_vip", 0);

        //设置垂直方向布局
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        roleAdapter = new RoleSelectionAdapter(RoleSelectionActivity.this);
        recyclerView.setAdapter(roleAdapter);
        //添加条目点击事件
        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sl_position = position;//点击的position
                Bundle mBundle = new Bundle();
                mBundle.putInt("RoleSelection",roleSelection);
                mBundle.putString("lang_id",lang_id);
                // Relies on rolelist matching the adapter: setDataView replaces both together and
                // load-more appends to both in the same order.
                mBundle.putInt("role_ai_id",rolelist.get(position).id);//口语角色编号
                PassagewayHandler.jumpActivity(RoleSelectionActivity.this, CharacterDetailsActivity.class, mBundle);
            }
        });


        // The refresh header is configured before the first load so that stopRefresh in the
        // response has a header to stop.
        setRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //eventbus传递信息，关闭本页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleEvent(RoleEvent event) {
        // Any non-null RoleEvent finishes this screen, whatever its content.
        if (event != null) {
            LogUtil.e("重新切换角色==============");
            finish();//关闭本页面
        }
    }

    /**
     * Fills a BaseRequestBean with sign code, app key, token, page and language, serialises it
     * with Gson, encrypts the JSON and sends it as the single form field encode_mcaesdata to
     * getRoleList. If filling the bean throws, the trace is printed and the request still goes out
     * with whichever fields were set.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.page = page+"";//页码
            bean.lang_id = lang_id;//语言类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // Uses the same two constant strings as the load-more request, so both requests are
        // encrypted identically apart from the page value.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getRoleList(map), new IResponseListener<RoleListBean>() {
            @Override
            public void onSuccess(RoleListBean bean) {
                // Stopped on both success and failure so the pull-down header always closes.
                xRefreshView.stopRefresh();
                // Only code "10000" counts as success; any other code leaves the list untouched
                // and shows nothing.
                if (bean.getCode().equals("10000")) {
                    // A non-empty list replaces the data. The load-more listener is installed only
                    // when there is more than one page: with pagesum 3, pages 2 and 3 are fetched
                    // as the user scrolls to the bottom.
                    if (bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                        setDataView(bean.data.list);
                        pageNum = bean.data.pagesum;//总页码
                        if (pageNum > 1) {
                            loadMore();//加载更多
                        }
                    }else{
                        // An empty or missing list clears the adapter and shows the no-data layout
                        // instead.
                        roleAdapter.setNewData(new ArrayList<>());
                        roleAdapter.setEmptyView(LayoutInflater.
                                from(getApplicationContext()).inflate(R.layout.empty_no_data, null));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();

            }
        });
    }

    /**
     * Replaces rolelist and the adapter's data from the same list, keeping click positions
     * aligned.
     */
    private void setDataView(List<RoleListBean.DataBean.ListBean> list) {
        rolelist.clear();
        rolelist.addAll(list);
        roleAdapter.setNewData(list);
    }


    //加载更多的监听
    private void loadMore() {
        // The adapter calls this when the RecyclerView scrolls to its last item.
        roleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 3, scrolling fetches page 2, then page 3, and the next request ends
                // here with the no-more-data state.
                if (page >= pageNum) {
                    roleAdapter.loadMoreEnd();//显示下拉到头
                    roleAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request so the bean carries the next page number.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(RendaVanApplication.getContext());
                        bean.token = User.getToken(RendaVanApplication.getContext());
                        bean.lang_id = lang_id;//语言类型
                        bean.page = page+"";//页码
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(bean);
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "AES_KEY_16_CHARS", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encode_mcaesdata);
                    RetrofitClientAi.request(RoleSelectionActivity.this, RetrofitClientAi.createApi().getRoleList(map), new IResponseListener<RoleListBean>() {
                        @Override
                        public void onSuccess(RoleListBean bean) {
                            if (bean.getCode().equals("10000")
                                    && bean.data != null && bean.data.list != null && bean.data.list.size() > 0){
                                roleAdapter.addData(bean.data.list);
                                rolelist.addAll(bean.data.list);
                                // Refreshed from every page in case the server's total changes
                                // between requests.
                                pageNum = bean.data.pagesum;
                                roleAdapter.loadMoreComplete();//显示加载更多
                                roleAdapter.removeAllFooterView();
                            }else{
                                // A non-success code or an empty page counts as a failure. page is
                                // restored so the next attempt asks for the same page, and the
                                // server's message is shown.
                                page--;
                                roleAdapter.loadMoreFail();
                                ToastUtil.showCenterShort(RoleSelectionActivity.this, bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure also restores page, so a retry requests the same
                            // page again.
                            page--;
                            roleAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);

    }


    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }

    /**
     * Only pull-down refresh is enabled. Paging is handled by the adapter's load-more, so
     * XRefreshView's own pull-up loading is turned off.
     */
    private void setRefresh() {
        header = new CustomAiGifHeader(RoleSelectionActivity.this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms and then reloads from page 1; getData's response callbacks stop
                // the refresh animation.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Only closes the footer after 2000 ms; no data is loaded here because pull-up
                // loading is disabled.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (xRefreshView != null) {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the registration in onCreate, so no RoleEvent reaches
        // a destroyed activity.
        super.onDestroy();
        //解绑eventbus
        EventBus.getDefault().unregister(this);
    }
}
