/*
 * Shows a two-column grid of scenes loaded page by page from a remote list, filtered by lang_id
 * and classify_id. onCreateViewLazy reads the arguments, registers on EventBus and builds the grid
 * and pull-to-refresh. Each lazy resume and each pull-down then resets page to 1 and calls
 * getData, which serializes a request with Gson, encrypts it and replaces the list on success.
 * When the reply reports more than one page, loadMore installs the adapter's load-more listener,
 * which fetches later pages and appends them. Tapping an item opens OralPracticeDialog, and
 * roleScene decides whether the chosen detail is posted on EventBus or handed to
 * RoleSceneActivity.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.ScreenDetailBean;
import com.cn.rendavan.Bean.OralBean.ScreenListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.SceneAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.OralPracticeDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.refresh.view.CustomAiGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private SceneAdapter adapter;
    private GridLayoutManager layoutManager;
    private CustomAiGifHeader header;
    /**
     * Sent as filters in every list request, for the first page and for each load-more page.
     */
    private String classify_id,lang_id;
    /**
     *  1 为制作剧本传值
     */
    private int roleScene;
    /**
     * 集合
     */
    private List<ScreenListBean.DataBean.ListBean> screenlist = new ArrayList<>();

    /**
     * Used when the system recreates the fragment; the fields then start empty and
     * onCreateViewLazy fills them from the saved arguments.
     */
    public SceneFragment() {

    }


    /**
     * lang_id, classify_id and roleScene are kept in fields and in the arguments Bundle, so they
     * are restored when the fragment is recreated.
     */
    public SceneFragment(String lang_id,String classify_id,int roleScene) {
        this.classify_id = classify_id;
        this.lang_id = lang_id;
        this.roleScene = roleScene;
        Bundle args = new Bundle();
        args.putString("lang_id", lang_id);
        args.putString("classify_id", classify_id);
        args.putInt("roleScene", roleScene);
        setArguments(args);
    }


    /**
     * The lazyLoad flag is stored under "intent_boolean_lazyLoad". The other values are stored in
     * the same Bundle and also go through the constructor.
     */
    public static SceneFragment newInstance(String lang_id,String classify_id,int roleScene,boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("lang_id", lang_id);
        args.putString("classify_id", classify_id);
        args.putInt("roleScene", roleScene);
        // The constructor sets its own arguments Bundle; the setArguments call below replaces it
        // with this one, which also holds the lazy-load flag.
        SceneFragment sceneFragment = new SceneFragment(lang_id,classify_id,roleScene);
        sceneFragment.setArguments(args);

        return sceneFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_scene);
        // Values from the arguments win over the fields; the containsKey check keeps the
        // constructor's values when no Bundle with these keys is present.
        Bundle args = getArguments();
        if (args != null && args.containsKey("lang_id")) {
            lang_id = args.getString("lang_id");
            classify_id = args.getString("classify_id");
            roleScene = args.getInt("roleScene");
        }
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Runs on every resume from page 1. A successful response replaces the
        // whole list.
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String s) {

    }



    /**
     * Last page requested, starting at 1; load-more raises it before a request and lowers it again
     * on failure, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Total page count from the last reply's pagesum; load-more stops once page reaches it.
     */
    private int pageNum;
    private void showUi() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new SceneAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes screenlist, which is why screenlist must stay in step with the
                // adapter; the item id is passed to the dialog as a String.
                OralPracticeDialog dialog = new OralPracticeDialog(getContext(), screenlist.get(position).id+"");
                dialog.setStyle(com.cn.rendavan.R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog(1);
                dialog.setCommunityContentRepost(new OralPracticeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(ScreenDetailBean.DataBean data) {
                        // With roleScene 1 the detail is posted on EventBus and the host activity
                        // closes; otherwise RoleSceneActivity opens with the detail stored as
                        // Serializable under "ScreenDetailBean".
                        if (roleScene==1){
                            EventBus.getDefault().post(data);
                            getActivity().finish();
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ScreenDetailBean",data);
                            PassagewayHandler.jumpActivity(getContext(),RoleSceneActivity.class,bundle);
                        }

                    }
                });
            }
        });
        setRefresh();
    }

    /**
     * 下拉加载
     */
    private void setRefresh() {
        header = new CustomAiGifHeader(getContext());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading in XRefreshView is off; later pages come from the adapter's own
        // load-more set up in loadMore.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the list reloads from page 1; stopRefresh runs as soon as
                // the request is issued rather than when its reply arrives, and the null check
                // covers the view having been cleared by unbind.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        page = 1;
                        getData();
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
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

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // If reading the sign code, key or token throws, the stack trace is printed and the
        // request is still sent with the fields set so far.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());

            bean.lang_id = lang_id;
            bean.classify_id = classify_id;
            bean.page = page + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(bean);
        LogUtil.e("wwwwwww00", "wid:" + page);
        // The whole request travels as one form field: the bean's JSON, encrypted by
        // AesEncryptionUtil with the two strings given here.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().getScreenList(map), new IResponseListener<ScreenListBean>() {
            @Override
            public void onSuccess(ScreenListBean data) {
                // Only code "10000" changes the list; any other code, and any onFail, leaves the
                // current items as they are.
                if(data.getCode().equals("10000")){
                    if (data.data != null&&data.data.list!=null && data.data.list.size() > 0) {
                        // 调用方法展示数据
                        setdataView(data.data.list);
                        pageNum = data.data.pagesum;
                        // The load-more listener is installed only when there are further pages;
                        // for example pagesum 3 leads to requests for pages 2 and 3, after which
                        // page equals pageNum and loading ends.
                        if (pageNum > 1) {
                            // 加载更多
                            loadMore();
                        }
                    } else {
                        // An empty or missing list clears the adapter and shows the no-data
                        // layout.
                        adapter.setNewData(new ArrayList<>());
                        adapter.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_no_ai_data, null));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }

    /**
     * 展示数据
     *
     * @param list
     */
    private void setdataView(List<ScreenListBean.DataBean.ListBean> list) {
        // Replacing rather than appending keeps a reload from page 1 from duplicating items.
        screenlist.clear();
        screenlist.addAll(list);
        adapter.setNewData(list);
    }

    private void loadMore() {
        // The adapter calls this listener when the grid is scrolled to its end; passing
        // recyclerview ties the listener to that view.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the last page is loaded no request is made and the adapter is told there is
                // nothing more.
                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    page++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(RendaVanApplication.getContext());
                        bean.token = User.getToken(RendaVanApplication.getContext());

                        bean.lang_id = lang_id;
                        bean.classify_id = classify_id;
                        bean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String json = new Gson().toJson(bean);
                    LogUtil.e("signcode：", "page:" + page);
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().getScreenList(map), new IResponseListener<ScreenListBean>() {
                        @Override
                        public void onSuccess(ScreenListBean data) {
                            // 展示更多的数据
                            if (data.getCode().equals("10000")&&data.data!=null&&data.data.list!=null&&data.data.list.size()>0){
                                // Appending to the adapter and to screenlist together keeps click
                                // positions pointing at the right items.
                                adapter.addData(data.data.list);
                                screenlist.addAll(data.data.list);
                                pageNum= data.data.pagesum;
                                adapter.loadMoreComplete();
                                adapter.removeAllFooterView();
                            }else {
                                // An empty page or a non-10000 code shows the server's message,
                                // rolls page back and marks the load as failed so it can be
                                // retried.
                                ToastUtil.showCenterShort(getContext(),data.getMsg());
                                page--;
                                adapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A network failure rolls page back the same way, so the next attempt
                            // requests the same page.
                            page--;
                            adapter.loadMoreFail();
                        }
                    });

                }
            }
        }, recyclerview);
    }

}
