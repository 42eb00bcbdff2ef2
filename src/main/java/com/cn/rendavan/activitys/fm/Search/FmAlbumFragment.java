/*
 * Searches for albums by keyword over an encrypted request, shows the results in a refreshable
 * list, and lets the user filter and page through them. Keywords come from the host activity in
 * onAttach or later through setKeywords. Each refresh, filter tap or keyword change resets page to
 * 1 and calls fmsearchaction, which builds a JSON body from keywords, page and advancedfilter,
 * encrypts it and replaces the adapter data. When the server reports more than one page, loadMore
 * registers a listener that requests the next page from the same shared fields and appends it.
 * Tapping an album opens FmZhuanJiActivity with that album's id.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmSearchAlbumBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmAlbumAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmAlbumFragment  extends Fragment implements View.OnClickListener {
    XRefreshView xRefreshView;
    String keywords="";

    RecyclerView recyclerview;
    FmAlbumAdapter fmAlbumAdapter;
    Context context;
    /**
     * Total page count from the most recent response; loadMore compares it with page to decide
     * whether another request is needed.
     */
    int pageNum;
    LoadDialog mDialog;

    TextView tvMoren;//默认
    TextView tvPlayMore;//播放最多
    TextView tvDingyue;//订阅最多
    TextView tvZuijin;//最近更新
    TextView tvMianfei;//免费
    TextView tvPayMoney;//付费
    TextView tvSaixuan;
    TextView tv_num;

    HorizontalScrollView hrView;
    /**
     * Server-side filter sent with every request; it is empty for the default tab and is set in
     * changTextView.
     */
    String advancedfilter="";
    /**
     * 1-based number of the last page requested; refresh, filter change and setKeywords reset it
     * to 1, and load-more advances it.
     */
    int page=1;
    /**
     * Mirrors whether hrView is shown, so each tap on tvSaixuan flips the strip between visible
     * and gone.
     */
    boolean isOpen=false;

    /**
     * Stores the lazyLoad flag in the fragment arguments under "intent_boolean_lazyLoad", so the
     * value survives fragment re-creation.
     */
    public static FmAlbumFragment newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        FmAlbumFragment fragment = new FmAlbumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fm_album,container,false);
        xRefreshView=rootView.findViewById(R.id.xrefreshview);
        tvMoren=rootView.findViewById(R.id.tv_moren);
        tvPlayMore=rootView.findViewById(R.id.tv_play_more);
        tvDingyue=rootView.findViewById(R.id.tv_dingyue);
        tvZuijin=rootView.findViewById(R.id.tv_zuijin);
        tvMianfei=rootView.findViewById(R.id.tv_mianfei);
        tvPayMoney=rootView.findViewById(R.id.tv_pay_money);
        tvSaixuan=rootView.findViewById(R.id.tv_saixuan);
        tv_num=rootView.findViewById(R.id.tv_num);

        tvSaixuan.setOnClickListener(this);
        tvMoren.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvDingyue.setOnClickListener(this);
        tvZuijin.setOnClickListener(this);
        tvMianfei.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView=rootView.findViewById(R.id.hr_view);
        recyclerview=rootView.findViewById(R.id.recyclerview);
        // Runs only after every view is bound, because it configures recyclerview and xRefreshView
        // and fires the first search.
        showUI();
        return rootView;
    }
    private void   showUI() {
        // Context is used for toasts and for inflating the empty view; setKeywords can later
        // replace it with a caller-supplied one.
        context=getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        fmAlbumAdapter=new FmAlbumAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which also includes pages
                // appended by load-more, so the id matches the tapped row.
                FmSearchAlbumBean.DataBean.AlbumlistBean albumlistBean=fmAlbumAdapter.getData().get(position);
                Intent intent=new Intent(getActivity(), FmZhuanJiActivity.class);
                intent.putExtra("id",albumlistBean.getAlbumid());
                startActivity(intent);
            }
        });
        recyclerview.addItemDecoration(
                new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                        1, ContextCompat.getColor(getContext(), R.color.white_smoke)));

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Both auto and pull load-more are turned off, so paging happens only through the adapter
        // listener that loadMore registers.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);/*should hide LoadMoreView ,please...*/

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, resets page to 1, ends the refresh animation and re-runs
                // the first-page search with the current keywords and filter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       page=1;
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        fmsearchaction();
                           }
                }, 2000);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                // Only clears the load-more state after 2 s and fetches nothing, since pull
                // load-more is disabled above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // First search, using the keywords read in onAttach, which runs before onCreateView.
        fmsearchaction();
    }
    /**
     * 从宿主 FMSearchActivity 读取搜索关键字
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to FMSearchActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        keywords=((FMSearchActivity)context).getKeywords();
    }

    /**
     * Swaps in new keywords and context and restarts from page 1; the selected filter is kept.
     */
    public void setKeywords(String words,AppsHttpRequest appAPI,Context context){
        keywords=words;
        this.context=context;
        page=1;
        fmsearchaction();
    }
    @Override
    public void onClick(View view) {
        // The six filter tabs all go through changTextView; tv_saixuan only shows or hides the
        // filter strip.
        switch (view.getId()){

            case R.id.tv_dingyue:
                changTextView(tvDingyue);
                break;
            case R.id.tv_mianfei:
               changTextView(tvMianfei);
                break;
            case R.id.tv_moren:
                changTextView(tvMoren);
                break;
            case R.id.tv_pay_money:
                changTextView(tvPayMoney);
                break;
            case R.id.tv_play_more:
               changTextView(tvPlayMore);
                break;

            case R.id.tv_saixuan:

                if (isOpen){
                    hrView.setVisibility(View.GONE);
                    isOpen=false;
                }else {
                    hrView.setVisibility(View.VISIBLE);
                    isOpen=true;
                }
                break;
            case R.id.tv_zuijin:
                changTextView(tvZuijin);
                break;
            default:
                break;
        }
    }
    /**
     * Resets all six tabs to the plain style before highlighting the tapped one, so exactly one
     * tab looks selected after each call.
     */
    private void changTextView(TextView textView){
        tvMoren.setBackgroundResource(R.color.white);
        tvPlayMore.setBackgroundResource(R.color.white);
        tvDingyue.setBackgroundResource(R.color.white);
        tvZuijin.setBackgroundResource(R.color.white);
        tvMianfei.setBackgroundResource(R.color.white);
        tvPayMoney.setBackgroundResource(R.color.white);
        tvMoren.setTextColor(Color.parseColor("#1D1D1D"));
        tvPlayMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvDingyue.setTextColor(Color.parseColor("#1D1D1D"));
        tvZuijin.setTextColor(Color.parseColor("#1D1D1D"));
        tvMianfei.setTextColor(Color.parseColor("#1D1D1D"));
        tvPayMoney.setTextColor(Color.parseColor("#1D1D1D"));
        textView.setBackgroundResource(R.drawable.bg_default);
        textView.setTextColor(Color.parseColor("#4AA5FF"));
        //subscribetop 订阅最多  playtop 播放最多  new最近更新  nofree付费 free免费  默认值：空
        switch (textView.getId()){
            case R.id.tv_dingyue:
                advancedfilter="subscribetop";
                break;
            case R.id.tv_mianfei:
                advancedfilter="free";
                break;
            case R.id.tv_moren:
                advancedfilter="";
                break;
            case R.id.tv_pay_money:
                advancedfilter="nofree";
                break;
            case R.id.tv_play_more:
                advancedfilter="playtop";
                break;
            case R.id.tv_zuijin:
                advancedfilter="new";
                break;
            default:
                break;
        }
        // A new filter must start from the first page, otherwise the old page number would be sent
        // with the new filter.
        page=1;
        fmsearchaction();

    }

    /**
     * Requests the first page for the current keywords, page and filter, and replaces the list
     * contents with the result.
     */
    public void fmsearchaction() {

        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            // Keywords go through Gson.toJson so quotes and backslashes are escaped and the value
            // is quoted. page and advancedfilter are inserted as raw strings: keywords a"b, page 1
            // and filter new give "keywords":"a\"b","page":"1","advancedfilter":"new". If
            // signcode() throws, signcode stays null.
            signcode ="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+
                    "\",\"keywords\":"+new Gson().toJson(keywords)+",\"searchtype\":\"2\",\"page\":\""+page+"\",\"advancedfilter\":\""+advancedfilter+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("signcode：",signcode);
        // The JSON is encrypted with fixed key and IV arguments, and the encrypted text is the
        // only field sent in the request map.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // getData() is re-serialized to JSON and parsed into FmSearchAlbumBean, and its
                // own code field is checked, unlike the load-more path, which checks the outer
                // bean's code.
                String dataToJson = new Gson().toJson(bean.getData());
                FmSearchAlbumBean mBean = new Gson().fromJson(dataToJson, FmSearchAlbumBean.class);
                if (mBean.getCode().equals("10000")) {

                   // A non-empty list replaces the data. For an empty one, the empty_search layout
                   // is installed first so the placeholder appears once the empty list is set.
                   if (mBean.getData().getAlbumlist().size()>0){
                       fmAlbumAdapter.setNewData(mBean.getData().getAlbumlist());
                   }else {
                       View  view= LayoutInflater.from(context).inflate(R.layout.empty_search, null);
                       fmAlbumAdapter.setEmptyView(view);
                       fmAlbumAdapter.setNewData(mBean.getData().getAlbumlist());
                   }
                   String searchcount= mBean.getData().getSearchcount();
                    // The fromHtml overload that takes a flag exists only from API 24 (N); older
                    // devices use the single-argument form. The count sits inside a font tag so it
                    // shows in the accent colour.
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                        tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>"+searchcount+"</font>个搜索结果",Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>"+searchcount+"</font>个搜索结果"));
                    }
                   pageNum=mBean.getData().getPagesum();

                    // Paging is wired only when there is more than one page: pagesum 3 registers
                    // the listener, while pagesum 1 leaves none.
                    if (pageNum>1){
                        loadMore();
                    }

                } else {
                    // Any code other than "10000" only shows the server message and leaves the
                    // current list unchanged.
                    Toast.makeText(context,mBean.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFail(OkHttpException e) {
                // A failed request only ends the refresh animation; the list and page stay as they
                // were.
                xRefreshView.stopRefresh();

            }
        });
    }

    /**
     * Registers the adapter's load-more listener on recyclerview. When the user reaches the end of
     * the list, it either ends paging or fetches page+1.
     */
    private void loadMore(){
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 and pageNum 3, paging ends and the footer is removed; with page 2
                // and pageNum 3, page 3 is requested.
                if (page>= pageNum) {
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the body is built so the request carries the next
                    // page number; both failure branches roll it back so a retry asks for the same
                    // page.
                    page=page+1;
                    Map<String, String> map = new HashMap<>();
                    String signcode = null;
                    try {
                        signcode ="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+
                                "\",\"keywords\":"+new Gson().toJson(keywords)+",\"searchtype\":\"2\",\"page\":\""+page+"\",\"advancedfilter\":\""+advancedfilter+"\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("signcode：",signcode);
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encode_mcaesdata);

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean bean) {
                            String dataToJson = new Gson().toJson(bean.getData());
                            // Here the data is parsed straight into DataBean, and success is read
                            // from the outer bean's code.
                            FmSearchAlbumBean.DataBean mBean = new Gson().fromJson(dataToJson, FmSearchAlbumBean.DataBean.class);
                            if (bean.getCode().equals("10000")) {
                                // New rows are appended rather than replaced, and pageNum is
                                // refreshed in case the total changed between requests.
                                fmAlbumAdapter.addData(mBean.getAlbumlist());
                                pageNum=mBean.getPagesum();
                                fmAlbumAdapter.loadMoreComplete();
                                fmAlbumAdapter.removeAllFooterView();
                            } else {
                                // Undoing the increment keeps page equal to the last page actually
                                // loaded, so the next load-more requests the page that failed.
                                page=page-1;
                                fmAlbumAdapter.loadMoreFail();
                                Toast.makeText(getActivity(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure also rolls page back and marks load-more as
                            // failed, so the adapter can offer a retry.
                            page=page-1;
                            fmAlbumAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }
}
