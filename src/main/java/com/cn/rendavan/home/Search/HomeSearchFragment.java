/*
 * Shows search results for a keyword and a type code, with an optional row of filter chips and
 * page-by-page loading. onCreateView binds the views, and showUI wires the adapters and the
 * pull-to-refresh view and then fires the first request. indexsearchlist builds a JSON string,
 * encrypts it with AesEncryptionUtil and posts it through RetrofitClient, then fills the chip row
 * and the result list from the reply. When the server reports more than one page, loadMore
 * installs an adapter load-more listener that fetches and appends later pages. The fields page,
 * pageNum, advancedfilter, keywords and protype are shared by all of these paths, and EventBus
 * "notifyStudy" events are passed to the result adapter.
 */
package com.cn.rendavan.home.Search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.home.Search.adapter.HomeSearchRecycleviewAdapter;
import com.cn.rendavan.home.adapter.HomeSearchChooseAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchFragment extends Fragment implements View.OnClickListener {
    RecyclerView recyclerview;
    RecyclerView recyclerviewTag;
    TextView tv_num;
    HorizontalScrollView hrView;
    RelativeLayout rlChoose;
    TextView tvSaixuan;
    XRefreshView xRefreshView;
    HomeSearchRecycleviewAdapter homeSearchRecycleviewAdapter;
    View nodata;
    HomeSearchChooseAdapter homeSearchChooseAdapter;
    /**
     * Defaults to an empty string for the no-argument constructor, and is escaped before it goes
     * into the request JSON.
     */
    String keywords = "";
    /**
     * An empty string means the request leaves out the advancedfilter field; a chip tap sets it to
     * that chip's id.
     */
    String advancedfilter = "";
    /**
     * One-based page of the next request. A chip tap or a refresh resets it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    int page = 1;
    int pagesize = 1;
    /**
     * Total page count from the server's pagesum. Load-more stops once page reaches it.
     */
    int pageNum;
    /**
     * Sent as a string in every request; "0" hides the filter row.
     */
    String protype;
    /**
     * Tracks whether the chip scroll row is shown, so the filter label works as a toggle.
     */
    boolean isOpen = false;

    /**
     * Only the lazy-load flag goes into the argument bundle; protype and keywords are held only in
     * fields set by the constructor.
     */
    public static HomeSearchFragment newInstance(String protype, String keywords,boolean isLazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        HomeSearchFragment studyVideoSecondFragmentTabData = new HomeSearchFragment(protype, keywords);
        studyVideoSecondFragmentTabData.setArguments(bundle);
        return studyVideoSecondFragmentTabData;
    }
    /**
     * Leaves protype null and keywords as "", so the requests carry the literal "null" for
     * protype.
     */
    public HomeSearchFragment() {
    }
    public HomeSearchFragment(String protype, String mTitle) {
        this.protype = protype;
        this.keywords = mTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is looked up before showUI runs, because showUI uses them and fires a request
        // straight away.
        View view = inflater.inflate(R.layout.fragment_home_search, container, false);
        nodata=view.findViewById(R.id.nodata);
        rlChoose = view.findViewById(R.id.rlChoose);
        tvSaixuan = view.findViewById(R.id.tv_saixuan);
        tv_num = view.findViewById(R.id.tv_num);
        tvSaixuan.setOnClickListener(this);
        hrView = view.findViewById(R.id.hr_view);
        recyclerviewTag = view.findViewById(R.id.recyclerviewTag);
        recyclerview = view.findViewById(R.id.recyclerview);

        xRefreshView = view.findViewById(R.id.xrefreshview);
        showUI();
        // Registered once per created view and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        }

    private void showUI() {
        // Only the exact string "0" hides the filter row; any other value, including null, shows
        // it.
        if ("0".equals(protype)) {
            rlChoose.setVisibility(View.GONE);
        } else {
            rlChoose.setVisibility(View.VISIBLE);
        }
        homeSearchRecycleviewAdapter = new HomeSearchRecycleviewAdapter(getActivity(), keywords);
        homeSearchChooseAdapter = new HomeSearchChooseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        // The adapter shows this layout whenever its list is empty.
        homeSearchRecycleviewAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_search, null));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke));
        recyclerview.addItemDecoration(recycleViewDivider);
        // First load uses page 1 and whatever advancedfilter holds, which starts as "".
        indexsearchlist(keywords);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(lm);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped chip, takes its id as the filter and goes back to page 1, so
                // the reply replaces the list instead of adding to it.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                IndexsearchListBean.DataBean.AdvancedfilterlistBean bean = (IndexsearchListBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = bean.getId();
                page = 1;
                indexsearchlist(keywords);
            }
        });
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is off here, because paging runs through the adapter's load-more
        // listener.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then reloads page 1; the spinner is stopped in the request's
                // onSuccess or onFail, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        indexsearchlist(keywords);
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only stops the footer after 2000 ms and fetches nothing, since pull-load is
                // disabled above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }


        });
    }

    @Override
    public void onClick(View view) {
        // Tapping the filter label shows or hides the horizontal chip row.
        if (view.getId() == R.id.tv_saixuan) {
            if (isOpen) {
                hrView.setVisibility(View.GONE);
                isOpen = false;
            } else {
                hrView.setVisibility(View.VISIBLE);
                isOpen = true;
            }
        }
    }

    private void indexsearchlist(String keywords) {
        Map<String, String> map = new HashMap<>();
        String encrypStr = null;
        try {
            // The two JSON forms differ only in the advancedfilter field. Each value is a quoted
            // string, for example "page":"2", and only the keyword is escaped.
            if("".equals(advancedfilter)) {
                String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype + "\",\"page\":\"" + page + "\"}";
                encrypStr = json;
            }else {
                String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype + "\",\"advancedfilter\":\"" + advancedfilter + "\",\"page\":\"" + page + "\"}";
                encrypStr = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole encrypted JSON travels as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encrypStr, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().indexsearchlist(map), new IResponseListener<IndexsearchListBean>() {
            @Override
            public void onSuccess(IndexsearchListBean bean) {
                // Stopped before the reply is checked, so the header also stops on error codes or
                // empty data.
                xRefreshView.stopRefresh();
                if(bean!=null&&bean.getData()!=null) {
                    // "10000" is treated as success; any other code shows the server message as a
                    // toast.
                    if (bean.getCode().equals("10000")) {
                        homeSearchChooseAdapter.setNewData(bean.getData().getAdvancedfilterlist());
                        // Decides between the no-data view and the list using only the first
                        // group's sublist. An empty first group shows no-data even if later groups
                        // have items.
                        if (bean.getData().getList().size() > 0 && bean.getData().getList().get(0).getSublist().size() > 0) {
                            nodata.setVisibility(View.GONE);
                            xRefreshView.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                            xRefreshView.setVisibility(View.GONE);
                        }
                        homeSearchRecycleviewAdapter.setNewData(bean.getData().getList());
                        // The protype is parsed to an int only when it is non-empty and not the
                        // text "null".
                        if (bean.getData().getProtype() != null && !"".equals(bean.getData().getProtype()) && !"null".equals(bean.getData().getProtype())) {
                            homeSearchRecycleviewAdapter.serProtype(Integer.valueOf(bean.getData().getProtype()));
                        }
                    } else {
                        ToastUtil.show(getActivity(), bean.getMsg());
                    }
                    // Runs for error codes too, as long as data is present. The count appears in
                    // orange inside the "共…个搜索结果" label.
                    tv_num.setText(Html.fromHtml("共<font color='#FF854C'>" + bean.getData().getCount() + "</font>个" + "搜索结果"));
                    pageNum = bean.getData().getPagesum();
                    // The load-more listener is attached only when the reply reports more than one
                    // page.
                    if (pageNum > 1) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException etion) {
                xRefreshView.stopRefresh();

            }
        });
    }

    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again. For example, a"b\c becomes a\"b\\c. A null input is returned as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Installs the adapter's load-more listener on recyclerview. Each load-more sends the same
     * request as indexsearchlist, but for page + 1.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 3, the first two triggers fetch pages 2 and 3. The next trigger
                // finds page >= pageNum and ends load-more.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // Raised before the JSON is built, so the request carries the next page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String encrypStr = null;
                    try {
                        if("".equals(advancedfilter)) {
                            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype + "\",\"page\":\"" + page + "\"}";
                            encrypStr = json;
                        }else {
                            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype + "\",\"advancedfilter\":\"" + advancedfilter + "\",\"page\":\"" + page + "\"}";
                            encrypStr = json;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encrypStr, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().indexsearchlist(map), new IResponseListener<IndexsearchListBean>() {
                        @Override
                        public void onSuccess(IndexsearchListBean bean) {
                            if(bean.getCode().equals("10000")) {
                                // Appends to the list instead of replacing it, unlike setNewData
                                // in the first load.
                                homeSearchRecycleviewAdapter.addData(bean.getData().getList());
                                homeSearchRecycleviewAdapter.serProtype(Integer.valueOf(bean.getData().getProtype()));
                                // The page total is read again from every page's reply.
                                pageNum = bean.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            }else{
                                Toast.makeText(getActivity(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                                // Going back one page means the retry after loadMoreFail asks for
                                // the same page again.
                                page--;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException etion) {
                            // A network failure rolls back the page in the same way, so the retry
                            // asks for the same page.
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }
/**
 * Runs on the main thread. Only events whose message is "notifyStudy" are handled, and their id is
 * passed to the result adapter's showStudy.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event){
    if ("notifyStudy".equals(event.getMessage())){
        homeSearchRecycleviewAdapter.showStudy(event.getId());
    }
}
}
