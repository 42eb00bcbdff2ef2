/*
 * Shows a lazily created, paged list of exams for one type and classify id, fetched from the
 * server as an AES-encrypted JSON request. The five values come from the constructor or
 * newInstance and are read back from the arguments Bundle in onCreateViewLazy, which then binds
 * the layout, subscribes to EventBus and wires up the list and pull-down refresh. getData loads
 * page 1 on resume, on pull-down and when an ExamEvent supplies a new classify id. When the server
 * reports more than one page, getData arms the adapter's load-more listener, which fetches later
 * pages and appends them to both the adapter and examlist. Tapping a row opens a detail dialog
 * whose callback sends VIP users to OralLanguageActivity and other users to
 * OralLanguageVipActivity.
 */
package com.cn.rendavan.activitys.orallanguage;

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
import com.cn.rendavan.Bean.OralBean.ExamDetailBean;
import com.cn.rendavan.Bean.OralBean.ExamEvent;
import com.cn.rendavan.Bean.OralBean.ExamListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.ExamAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ReadingDetailsDialog;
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

public class ExamFragment extends BaseLazyFragment {

    /**
     * Key and IV passed to AesEncryptionUtil.encrypt for every request body built in this class.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_HERE";
    private static final String AES_IV = "0123456789ABCDEF";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CustomAiGifHeader header;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Copy of the rows the adapter shows, used to map a clicked position to its exam id; a page-1
     * load replaces it and each later page appends to it.
     */
    private List<ExamListBean.DataBean.ListBean> examlist = new ArrayList<>();
    /**
     * One-based page index sent with each list request; refresh resets it to 1, load-more raises
     * it, and it is rolled back if that page fails.
     */
    private int page = 1;
    /**
     * Page total from the server's pagesum, the bound that load-more compares page against.
     */
    private int pageNum;
    private ExamAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String type;
    /**
     * classify_id filters each list request and can change through an ExamEvent; is_vip == 1 picks
     * the exam screen after the dialog, and lang_id is what non-VIP users carry to the VIP screen.
     */
    private int classify_id, lang_id, exam_free_num, is_vip;

    /**
     * Sets the fields directly; newInstance also copies them into the arguments so a fragment
     * re-created through the no-arg constructor gets them back.
     */
    public ExamFragment(String type, int classify_id, int lang_id, int exam_free_num, int is_vip) {
        this.type = type;
        this.classify_id = classify_id;
        this.lang_id = lang_id;
        this.is_vip = is_vip;
        this.exam_free_num = exam_free_num;
    }

    /**
     * Lets the framework re-create the fragment; the fields are then filled only from the
     * arguments in onCreateViewLazy.
     */
    public ExamFragment() {

    }

    /**
     * For example, newInstance("1", 5, 2, 3, 0, true) stores true under "intent_boolean_lazyLoad"
     * and each of the five values under its own name, then also passes them to the constructor.
     */
    public static ExamFragment newInstance(String type, int classify_id, int lang_id, int exam_free_num, int is_vip, boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        args.putString("type", type);
        args.putInt("classify_id", classify_id);
        args.putInt("lang_id", lang_id);
        args.putInt("exam_free_num", exam_free_num);
        args.putInt("is_vip", is_vip);
        ExamFragment fragment = new ExamFragment(type, classify_id, lang_id, exam_free_num, is_vip);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Detail dialog for the most recently tapped row; each click builds a new one.
     */
    ReadingDetailsDialog detailsDialog;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        Bundle args = getArguments();
        // The "type" key is the marker that arguments were set; without it the constructor values
        // are kept.
        if (args != null && args.containsKey("type")) {
            type = args.getString("type");
            classify_id = args.getInt("classify_id");
            lang_id = args.getInt("lang_id");
            exam_free_num = args.getInt("exam_free_num");
            is_vip = args.getInt("is_vip");
        }
        setContentView(R.layout.fragment_exam_scene);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // view creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // showUi uses views bound by setContentView, so it has to run after that call.
        showUi();
    }

    /**
     * Delivered on the main thread, so getData's adapter updates need no thread hop; the event's
     * id replaces classify_id and the list restarts at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ExamEvent  event) {
        LogUtil.e("切换了等级===============" + event);
        if (event != null) {
            classify_id = event.getId();
            page = 1;
            getData();
        }

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        page = 1;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreateViewLazy.
        EventBus.getDefault().unregister(this);//解除订阅
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();

    }


    /**
     * Builds a fresh layout manager and adapter on each call, so it belongs once per view
     * creation, before any data arrives.
     */
    private void showUi() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new ExamAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // examlist is kept in adapter order, so the clicked position indexes the same row;
                // the id is passed on as a string.
                detailsDialog = new ReadingDetailsDialog(getContext(), examlist.get(position).id + "");
                detailsDialog.setStyle(R.style.ActionSheetDialogStyle);
                detailsDialog.setCanceledOnTouchOutside(false);
                detailsDialog.showDialog(1);
                detailsDialog.setCommunityContentRepost(new ReadingDetailsDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(ExamDetailBean.DataBean bean) {
                        // VIP users get the whole serialized detail bean; everyone else is sent to
                        // OralLanguageVipActivity with only lang_id.
                        if (is_vip == 1){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ExamDetailBean", bean);
                            PassagewayHandler.jumpActivity(getContext(), OralLanguageActivity.class, bundle);
                        } else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("lang_id", lang_id);
                            PassagewayHandler.jumpActivity(getContext(), OralLanguageVipActivity.class, bundle);

                        }
                    }
                });
            }
        });

        setRefresh();

    }

    private void postSetUseExam() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.lang_id = lang_id +"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String wid = new Gson().toJson(bean);
        String encrypt = AesEncryptionUtil.encrypt(wid, AES_KEY, AES_IV);
        map.put("encode_mcaesdata", encrypt);

        RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().postSetUseExam(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                bean.getCode().equals("10000");
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "=======");
            }
        });
    }

    /**
     * Only pull-down refresh is enabled; pull-up loading stays off because paging is done by the
     * adapter's load-more listener.
     */
    private void setRefresh() {
        header = new CustomAiGifHeader(getContext());

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A Handler built without a Looper uses the current thread's, the main thread
                // here; after 2 seconds page 1 is reloaded, and getData's callbacks stop the
                // header.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only closes the refresh view's footer after 2 seconds; the paging itself happens
                // in loadMore.
                new Handler().postDelayed(new Runnable() {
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

    /**
     * 获取选择等级数据
     */
    private void getData() {
        // Fields are put into a BaseRequestBean, serialized with Gson, AES-encrypted and sent as
        // the single form field "encode_mcaesdata"; if reading the sign code or user data throws,
        // the trace is printed and the bean is sent with the fields set so far.
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.type = type;
            bean.classify_id = classify_id + "";
            bean.page = page + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String wid = new Gson().toJson(bean);
        String encrypt = AesEncryptionUtil.encrypt(wid, AES_KEY, AES_IV);
        map.put("encode_mcaesdata", encrypt);

        RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().getExamList(map), new IResponseListener<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean bean) {
                // Stopped before the code check, so the header closes whatever the server
                // answered.
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                // Only code "10000" changes the list; other codes leave the current rows on
                // screen.
                if (bean.getCode().equals("10000")) {
                    if (bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                        setdataView(bean.data.list);
                        pageNum = bean.data.pagesum;
                        // Example: pagesum 3 registers the load-more listener; with pagesum 1 this
                        // call registers nothing.
                        if (pageNum > 1) {
                            loadMore();
                        }
                    } else {
                        adapter.setNewData(new ArrayList<ExamListBean.DataBean.ListBean>());
                        adapter.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_no_ai_data, null));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });

    }

    private void setdataView(List<ExamListBean.DataBean.ListBean> list) {
        // A page-1 result replaces, not appends, in both examlist and the adapter, keeping their
        // positions aligned for the click handler.
        examlist.clear();
        examlist.addAll(list);
        adapter.setNewData(list);
    }

    /**
     * Registered again each time a first page reports several pages; the listener reads page and
     * pageNum live rather than capturing them.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pageNum 3 and page 3 the adapter is told there is no more data and
                // its footers are removed.
                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    // Raised before the request so it asks for the next page; every failure path
                    // lowers it again so a retry asks for the same page.
                    page++;

                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(RendaVanApplication.getContext());
                        bean.token = User.getToken(RendaVanApplication.getContext());
                        bean.type = type;
                        bean.classify_id = classify_id + "";
                        bean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String wid = new Gson().toJson(bean);
                    String encrypt = AesEncryptionUtil.encrypt(wid, AES_KEY, AES_IV);
                    map.put("encode_mcaesdata", encrypt);

                    RetrofitClientAi.request(getContext(), RetrofitClientAi.createApi().getExamList(map), new IResponseListener<ExamListBean>() {
                        @Override
                        public void onSuccess(ExamListBean bean) {
                            // A success code with an empty or missing list is handled as a
                            // failure, restoring page.
                            if (bean.getCode().equals("10000") && bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                                adapter.addData(bean.data.list);
                                examlist.addAll(bean.data.list);
                                // Re-read from each response so the bound follows any change in
                                // the server's page total.
                                pageNum = bean.data.pagesum;
                                adapter.loadMoreComplete();
                                adapter.removeAllFooterView();
                            } else {
                                page--;
                                adapter.loadMoreFail();
                                ToastUtil.showCenterShort(getContext(), bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String spasswords) {


    }
}
