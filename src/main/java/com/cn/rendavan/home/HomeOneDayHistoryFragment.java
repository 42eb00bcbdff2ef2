/*
 * Shows one month's list of daily sentences in a pull-to-refresh RecyclerView and opens a drill
 * screen for the tapped item. Year, month, a skip id and a from value arrive through arguments,
 * and onCreateViewLazy restores them before it builds the list and the refresh header. Each lazy
 * resume and each pull-down call getData, which sends a signed, encrypted request and replaces the
 * whole list with the reply. The adapter's media player is shared with this fragment: it is
 * stopped before navigation and released in onDestroy.
 */
package com.cn.rendavan.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ONedayListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.adapter.HomeOneDayHistoryAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOneDayHistoryFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Used only when neither the constructor nor the arguments supply a year; arguments that
     * contain "year" override it in onCreateViewLazy.
     */
    private String year = "2023";
    private String month = "1";
    private HomeOneDayHistoryAdapter adapter;
    /**
     * The adapter is handed this same list. getData clears and refills it rather than replacing
     * it, and the click listener looks items up in it by adapter position.
     */
    private List<ONedayListBean.DataBean.ListBean> onedaylist = new ArrayList<>();
    private BaseRequestBean requestBean = new BaseRequestBean();
    private String Sentence_skip_id;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private CustomGifHeader header;
    private LinearLayoutManager layoutManager;
    /**
     * Not read here except to pass it unchanged to HomeOneDayDrillActivity under "from".
     */
    private int from;

    /**
     * The system calls this no-argument constructor when it recreates the fragment, so after
     * recreation the fields can only come from the arguments bundle.
     */
    public HomeOneDayHistoryFragment(){

    }

    public HomeOneDayHistoryFragment(String year, String month, String sentence_skip_id, int from) {
        this.year = year;
        this.month = month;
        this.Sentence_skip_id = sentence_skip_id;
        this.from = from;
    }


    /**
     * The values are given both to the constructor and to the arguments, so they survive
     * recreation. The lazyLoad flag is stored under intent_boolean_lazyLoad and is not read in
     * this class.
     */
    public static HomeOneDayHistoryFragment newInstance(String year, String month, String sentence_skip_id, boolean lazyLoad,int from) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("year", year);
        args.putString("month", month);
        args.putString("sentence_skip_id", sentence_skip_id);
        args.putInt("from", from);
        HomeOneDayHistoryFragment fragment = new HomeOneDayHistoryFragment(year, month, sentence_skip_id,from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle args = getArguments();
        // The "year" key is checked so that a fragment built with the constructor alone, with no
        // arguments, keeps its constructor values.
        if (args != null && args.containsKey("year")) {
            year = args.getString("year");
            month = args.getString("month");
            Sentence_skip_id = args.getString("sentence_skip_id");
            from = args.getInt("from");
        }
        setContentView(R.layout.fragment_one_day_history);
        showUi();
    }

    private void showUi() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new HomeOneDayHistoryAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops any clip the adapter is playing so the audio does not carry on into the
                // drill screen.
                if (HomeOneDayHistoryFragment.this.adapter.mediaPlayer!=null&& HomeOneDayHistoryFragment.this.adapter.mediaPlayer.isPlaying()){
                    HomeOneDayHistoryFragment.this.adapter.mediaPlayer.stop();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type_view",1);
                // The adapter position matches an index in onedaylist because the adapter was
                // given that list in getData.
                bundle.putString("word_id",onedaylist.get(position).getId());
                bundle.putString("Sentence_skip_id",Sentence_skip_id);
                bundle.putInt("from",from);
                PassagewayHandler.jumpActivity(getContext(), HomeOneDayDrillActivity.class,bundle);
            }
        });
        setRefresh();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Refetches the whole month on every lazy resume, including the return from the drill
        // screen.
        getData();
    }

    private void setRefresh(){
        header = new CustomGifHeader(getContext());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);     //关闭自动加载更多（滑动列表底部时）
        xRefreshView.setPinnedTime(1000);       //设置头部和尾部刷新的时间
        xRefreshView.setMoveForHorizontal(true); //允许横向移动
        xRefreshView.setPullLoadEnable(false);   //关闭上拉加载
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Fetches after 2000 ms; the header stays visible until onSuccess or onFail calls
                // stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so this only stops a load-more, 2000 ms
                // later, if one is ever started.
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
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    private void getData(){
        Map<String, String> requestMap = new HashMap<>();
        try {
            // If any of these calls throws, the stack trace is printed and the request is still
            // sent. requestBean is reused across calls, so fields that were not reached keep the
            // values from the previous call.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(getContext());
            requestBean.token = User.getToken(getContext());
            requestBean.id = Sentence_skip_id;
            requestBean.year = year;
            requestBean.month = month;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean is serialised to JSON, AES-encrypted with the fixed key and IV strings, and
        // sent as the single form field encode_mcaesdata.
        String req = new Gson().toJson(requestBean);
        requestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(req, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getDaySentenceList(requestMap), new IResponseListener<ONedayListBean>() {
            @Override
            public void onSuccess(ONedayListBean bean) {
                // The null check guards against the view field already being null when the reply
                // arrives.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Only a non-null, non-empty list replaces the data. A null data object, a null
                // list or a size of 0 all clear the screen and show the empty layout.
                if (bean.getData()!=null&&bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                    onedaylist.clear();
                    onedaylist.addAll(bean.getData().getList());
                    adapter.setNewData(onedaylist);
                }else {
                    onedaylist.clear();
                    adapter.setNewData(onedaylist);
                    // The empty view is inflated only while the host activity is neither finishing
                    // nor destroyed.
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_no_data,null));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure only the refresh indicator is stopped, and the previously loaded list
                // stays on screen.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReleasePlayer();
    }

    /**
     * Stops the player, drops its listeners, then resets and releases it. Nulling the field makes
     * a repeat call skip this block and makes the item-click check see no player.
     */
    private void ReleasePlayer() {
        if (adapter != null && adapter.mediaPlayer != null) {
            adapter.mediaPlayer.stop();
            adapter.mediaPlayer.setOnCompletionListener(null);
            adapter.mediaPlayer.setOnPreparedListener(null);
            adapter.mediaPlayer.reset();
            adapter.mediaPlayer.release();
            adapter.mediaPlayer = null;
        }
    }
}
