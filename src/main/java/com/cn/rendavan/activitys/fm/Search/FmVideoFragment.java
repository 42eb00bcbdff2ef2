/*
 * Runs a paged search with searchtype "5" for the host activity's keywords and lists the results
 * in a RecyclerView. A row of tabs changes the advancedfilter sent to the server. Every request
 * goes through fmsearchaction or the load-more listener, and both build the same JSON body from
 * keywords, page and advancedfilter, encrypt it with AesEncryptionUtil and post it as the single
 * encode_mcaesdata field. A first-page response replaces the adapter data and, when the server
 * reports more than one page, installs the load-more listener, which appends later pages. The
 * fields page and pageNum are shared by both paths, and every new search, refresh or tab change
 * resets page to 1 first.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.content.Context;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmSearchVoiceBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmVideoAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Inflates fragment_fm_voice and shows rows with FmVideoAdapter, whose items are FmSearchVoiceBean
 * audiolist entries.
 */
public class FmVideoFragment extends Fragment implements View.OnClickListener {

    TextView tvDefault,tvPlayMore,tvDingyue,tvZuijin,tvMianfei,tvPayMoney,tvSaixuan;
    TextView tv_num;
    HorizontalScrollView hrView;
    RecyclerView recyclerview;
    XRefreshView xRefreshView;
    String keywords="";
    /**
     * An empty string is the default tab; changTextView sets the other values.
     */
    String advancedfilter="";
    FmVideoAdapter fmAlbumAdapter;
    Context context;
    /**
     * The 1-based page of the last request. The load-more listener raises it before sending and
     * lowers it again on failure.
     */
    int page = 1;
    LoadDialog mDialog;
    /**
     * Total page count taken from the last response's pagesum; loading more stops once page
     * reaches it.
     */
    int pageNum;
    public FmVideoFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes in the arguments Bundle under intent_boolean_lazyLoad, which the framework
     * restores when it recreates the fragment.
     */
    public static FmVideoFragment newInstance(boolean param1) {
        FmVideoFragment fragment = new FmVideoFragment();
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fm_voice, container, false);
        tvDefault=view.findViewById(R.id.tv_default);
        tvPlayMore=view.findViewById(R.id.tv_play_more);
        tvDingyue=view.findViewById(R.id.tv_dingyue);
        tvZuijin=view.findViewById(R.id.tv_zuijin);
        tvMianfei=view.findViewById(R.id.tv_mianfei);
        tvPayMoney=view.findViewById(R.id.tv_pay_money);
        tvSaixuan=view.findViewById(R.id.tv_saixuan);
        tv_num=view.findViewById(R.id.tv_num);
        xRefreshView=view.findViewById(R.id.xrefreshview);
        tvSaixuan.setOnClickListener(this);
        tvDefault.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvDingyue.setOnClickListener(this);
        tvZuijin.setOnClickListener(this);
        tvMianfei.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView=view.findViewById(R.id.hr_view);
        recyclerview=view.findViewById(R.id.recyclerview);
        // Every view must be bound before this call, because showUI configures the list and
        // refresh view and fires the first search at once.
        showUI();
        return view;
    }

    private void showUI() {
        // Kept so the response callbacks can inflate the empty view and show toasts; setKeywords
        // may replace it.
        context=getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mrequest = new AppsHttpRequest(getActivity());
        fmAlbumAdapter=new FmVideoAdapter(getActivity());
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager2);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly. Each item is expected to
                // have at least one fileinfo entry, and the first entry's audiokey is passed on as
                // key.
                FmSearchVoiceBean.DataBean.AudiolistBean audiolistBean=fmAlbumAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", audiolistBean.getFileinfo().get(0).getAudiokey());
                bundle.putString("data", "-1");
                // Only a resourcetype of exactly "1" opens FmMainActivity; any other value,
                // including null, opens the video screen.
                if("1".equals(audiolistBean.getResourcetype())){
                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                }else{
                    /**不是音频 跳转到视频界面**/
                    if (FmVideoMainActivity.videoView != null)
                        FmVideoMainActivity.videoView.destroy();
                    // The shared static videoView is destroyed before the video screen is opened
                    // again.
                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                }
            }
        });

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is off; paging comes from the adapter's load-more listener, installed in
        // loadMore.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then goes back to page 1, closes the header and reruns the search
                // with the current keywords and filter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page =1;
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        fmsearchaction();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Only closes the footer after 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // The first search uses the keywords read in onAttach, which runs before onCreateView.
        fmsearchaction();
    }
    /**
     * Tracks whether hrView is shown. It starts false, so the first tap on tv_saixuan makes the
     * row visible and the next tap hides it.
     */
    boolean isOpen=false;
    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.tv_saixuan:
                if(isOpen){
                    hrView.setVisibility(View.GONE);
                    isOpen=false;
                }else{
                    hrView.setVisibility(View.VISIBLE);
                    isOpen=true;
                }
                break;
            case  R.id.tv_default:
                changTextView(tvDefault);
                break;
            case  R.id.tv_play_more:
                changTextView(tvPlayMore);
                break;
            case  R.id.tv_dingyue:
                changTextView(tvDingyue);
                break;
            case  R.id.tv_zuijin:
                changTextView(tvZuijin);
                break;
            case  R.id.tv_mianfei:
                changTextView(tvMianfei);
                break;
            case  R.id.tv_pay_money:
                changTextView(tvPayMoney);
                break;
        }
    }



    AppsHttpRequest mrequest;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an FMSearchActivity; any other context makes this cast throw
        // ClassCastException.
        keywords=((FMSearchActivity) context).getKeywords();
    }

    /**
     * Swaps in new keywords, request helper and context, and searches page 1 at once with the
     * current advancedfilter. It needs the view created first, since fmsearchaction uses mDialog,
     * which showUI creates.
     */
    public void setKeywords(String key,AppsHttpRequest request,Context mcontext){
        keywords=key;
        mrequest=request;
        context=mcontext;
        page=1;
        fmsearchaction();
    }

    /**
     * Resets all six tabs to a white background and #1D1D1D text, highlights tv, and maps its id
     * to a filter value. For example, tapping tv_zuijin sets advancedfilter to "new" and reloads
     * page 1.
     */
    private void changTextView(TextView tv){
        tvDefault.setBackgroundResource(R.color.white);
        tvPlayMore.setBackgroundResource(R.color.white);
        tvDingyue.setBackgroundResource(R.color.white);
        tvZuijin.setBackgroundResource(R.color.white);
        tvMianfei.setBackgroundResource(R.color.white);
        tvPayMoney.setBackgroundResource(R.color.white);

        tvDefault.setTextColor(Color.parseColor("#1D1D1D"));
        tvPlayMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvDingyue.setTextColor(Color.parseColor("#1D1D1D"));
        tvZuijin.setTextColor(Color.parseColor("#1D1D1D"));
        tvMianfei.setTextColor(Color.parseColor("#1D1D1D"));
        tvPayMoney.setTextColor(Color.parseColor("#1D1D1D"));

        tv.setBackgroundResource(R.drawable.bg_default);
        tv.setTextColor(Color.parseColor("#4AA5FF"));
        switch (tv.getId()) {
            case  R.id.tv_default:
                advancedfilter="";
                break;
            case  R.id.tv_play_more:
                advancedfilter="playtop";
                break;
            case  R.id.tv_dingyue:
                advancedfilter="subscribetop";
                break;
            case  R.id.tv_zuijin:
                advancedfilter="new";
                break;
            case  R.id.tv_mianfei:
                advancedfilter="free";
                break;
            case  R.id.tv_pay_money:
                advancedfilter="nofree";
                break;
        }
        page=1;
        fmsearchaction();
    }

    /**
     * Builds the body by concatenation. Only keywords goes through Gson.toJson, so its quotes and
     * escapes are handled; the other values are inserted raw inside quotes. For example, page 1,
     * keywords a"b and filter free give
     * {"signcode":"…","keywords":"a\"b","searchtype":"5","page":"1","advancedfilter":"free"}.
     */
    public void fmsearchaction() {
        mDialog.show();
        Map<String, String> params = new HashMap<>();
        String key=null;
        try {
            key = "{" +
                    "\"signcode\":" +"\""+ RendaVanApplication.mSignCode.signcode()+"\""+"," +
                    "\"keywords\":" + new Gson().toJson(keywords) + "," +
                    "\"searchtype\":" +"\""+"5"+"\""+"," +
                    "\"page\":" +"\""+ page+"\""+"," +
                    "\"advancedfilter\":" +"\""+advancedfilter+"\""+
                    "}";
        } catch (Exception e) {
            // If building the string throws, key stays null and is still passed to encrypt below.
            e.printStackTrace();

        }
        // Encrypted with the fixed key and IV strings given here; the server gets only this one
        // parameter.
        params.put("encode_mcaesdata",AesEncryptionUtil.encrypt(key,"YOUR_AES_KEY_16B","0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params),  new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean supbean) {
                // The untyped data is written back to JSON and parsed as DataBean to give it a
                // concrete type.
                String json = new Gson().toJson(supbean.getData());
                // The dialog is dismissed before the code check, so it also closes on error codes.
                mDialog.dismiss();
                FmSearchVoiceBean.DataBean dataBean=new Gson().fromJson(json, FmSearchVoiceBean.DataBean.class);
                // Only the code "10000" counts as success; any other code shows the server's msg
                // in a toast.
                if("10000".equals(supbean.getCode())){
                    // Both branches replace the data; an empty list also installs the empty_search
                    // view.
                    if(dataBean.getAudiolist().size()>0){
                        fmAlbumAdapter.setNewData(dataBean.getAudiolist());
                    }else{
                        fmAlbumAdapter.setNewData(dataBean.getAudiolist());
                        fmAlbumAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_search, null));
                    }
                    String num=dataBean.getSearchcount();
                    // The two-argument fromHtml needs API 24; older devices use the one-argument
                    // form. The count is wrapped in a #4AA5FF font tag.
                    if (Build.VERSION.SDK_INT >= 24) {
                        tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>"+num+"</font>个搜索结果",Html.FROM_HTML_MODE_LEGACY));
                    }else{
                        tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>"+num+"</font>个搜索结果"));
                    }
                    // The listener is installed only when pagesum is over 1. This class never
                    // clears it, so it stays attached for later searches, and the page >= pageNum
                    // check then ends loading.
                    pageNum=dataBean.getPagesum();
                    if(pageNum>1){
                        loadMore();
                    }
                }else{
                    Toast.makeText(context,supbean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                // On failure the list keeps its previous content.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Each load-more request repeats fmsearchaction's body with the next page number, appends the
     * results, and refreshes pageNum from every response.
     */
    private void loadMore() {
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 3, page 3 ends loading here; with page 1 the else branch requests
                // page 2.
                if (page >= pageNum) {
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();
                } else {
                    // Raised before the body is built, so the request carries the next page.
                    page += 1;
                    Map<String, String> map = new HashMap<String, String>();
                    String key = null;
                    try {
                        key = "{" +
                                "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                                "\"keywords\":" + new Gson().toJson(keywords) + "," +
                                "\"searchtype\":" + "\"" + "5" + "\"" + "," +
                                "\"page\":" + "\"" + page + "\"" + "," +
                                "\"advancedfilter\":" + "\"" + advancedfilter + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata",AesEncryptionUtil.encrypt(key,"YOUR_AES_KEY_16B","0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(map),new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean t) {
                            String json = new Gson().toJson(t.getData());
                            FmSearchVoiceBean.DataBean dataBean = new Gson().fromJson(json, FmSearchVoiceBean.DataBean.class);
                            if (t.getCode().equals("10000")) {
                                // Appends to the existing rows instead of replacing them, then
                                // refreshes pageNum in case the total changed.
                                fmAlbumAdapter.addData(dataBean.getAudiolist());
                                pageNum = dataBean.getPagesum();
                                fmAlbumAdapter.loadMoreComplete();
                                fmAlbumAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), t.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Rolled back so the next attempt asks for the same page; loadMoreFail
                            // lets the adapter show its failure state for a retry.
                            page -= 1;
                            fmAlbumAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

}
