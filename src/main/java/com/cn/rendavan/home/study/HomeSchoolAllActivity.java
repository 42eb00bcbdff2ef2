/*
 * Lists study-abroad schools page by page, filtered by country, school type, certification status
 * and ranking. getData requests page 1 with the current filters, sent as Gson-serialized,
 * AES-encrypted JSON. It then replaces the rows in both mDataBean and the adapter, and when the
 * reply reports more than one page it installs the adapter's load-more listener, which fetches
 * later pages and appends them. Pull-to-refresh and each choice made in StudySchoolDialog reset
 * the page and call getData again. mDataBean mirrors the adapter rows so that tapping an item can
 * find that school's sha1id and open its detail screen.
 */
package com.cn.rendavan.home.study;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.StudyAbroadSchoolListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.StudySchoolDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.adapter.HomeSchoolAllAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//全部院校页面
public class HomeSchoolAllActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.cl_state)
    ConstraintLayout clState;
    @BindView(R.id.cl_academy)
    ConstraintLayout clAcademy;
    @BindView(R.id.cl_auth)
    ConstraintLayout clAuth;
    @BindView(R.id.cl_ranking)
    ConstraintLayout clRanking;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_down_up_state)
    ImageView ivDownUpState;
    @BindView(R.id.tv_academy)
    TextView tvAcademy;
    @BindView(R.id.iv_down_up_academy)
    ImageView ivDownUpAcademy;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.iv_down_up_auth)
    ImageView ivDownUpAuth;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.iv_down_up_ranking)
    ImageView ivDownUpRanking;
    private LinearLayoutManager layoutManager;
    private HomeSchoolAllAdapter allAdapter;
    /**
     * Page last requested: getData sets it to 1, load-more raises it before each request and
     * lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Total page count reported by the server through getPagesum; load-more ends once page reaches
     * it.
     */
    private int pageNum = 1;
    /**
     * Rows shown by the adapter, in the same order, so a click position can index them; getData
     * clears and refills the list and load-more appends to it.
     */
    List<StudyAbroadSchoolListBean.DataBean.ListBean> mDataBean = new ArrayList<>();
    private CustomGifHeader header;
    //国家id
    private String country_id;
    //院校类别
    private String type;
    //认证情况
    private String authentication;
    //排名
    private String ranking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_school_all_list);
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        allAdapter = new HomeSchoolAllAdapter(HomeSchoolAllActivity.this);
        recyclerview.setAdapter(allAdapter);
        // The position indexes mDataBean, so that list must hold the same rows in the same order
        // as the adapter.
        allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击标题跳转院校详情
                Bundle bundle = new Bundle();
                bundle.putString("sha1id", mDataBean.get(position).getSha1id());
                PassagewayHandler.jumpActivity(HomeSchoolAllActivity.this, HomeSchoolDetailActivity.class, bundle);
            }
        });
        // The adapter shows this layout whenever its data is empty, for example after getData gets
        // a reply other than "10000" or an empty list.
        allAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        // The first page is requested before the refresh listener is attached; whatever the reply,
        // getData stops the refresh header.
        getData();
        setRefresh();
    }

    private void setRefresh() {
        //为XRefreshView设置刷新和加载更多栏目的回调
        header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        //设置为true后，在最后一个item处停留时，将自动加载更多。默认false。
        xRefreshView.setAutoLoadMore(false);
        //设置置顶的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // XRefreshView's own footer loading is turned off; paging runs through the adapter's
        // listener installed in loadMore, so onLoadMore below only stops the footer.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms so the GIF header stays visible, then reloads from page 1;
                // getData's reply calls stopRefresh.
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
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }


    //留学院校列表
    private void getData() {
        // getData always fetches the first page, whatever page was before.
        page = 1;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // Gson leaves null fields out of the JSON by default, so filters not yet chosen in the
        // dialog are absent from the request.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            //国家id
            bean.country_id = country_id;
            //院校类别
            bean.type = type;
            //认证情况
            bean.authentication = authentication;
            //排名
            bean.ranking = ranking;
            //第几页
            bean.page = page + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        String encrypt = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getStudyAbroadSchoolList(map), new IResponseListener<StudyAbroadSchoolListBean>() {
            @Override
            public void onSuccess(StudyAbroadSchoolListBean responseObj) {
                // The pull header is stopped on every successful reply, before the code is
                // checked.
                xRefreshView.stopRefresh();
                LogUtil.e("返回数据whb反反复复---------------");
                // Success needs code "10000" and a non-empty list; any other reply replaces the
                // adapter data with an empty list, which brings up the empty view.
                if (responseObj.getCode().equals("10000") && responseObj.getData() != null && responseObj.getData().getList() != null && responseObj.getData().getList().size() > 0) {
                    //院校首页
                    mDataBean.clear();
                    mDataBean.addAll(responseObj.getData().getList());
                    allAdapter.setNewData(responseObj.getData().getList());
                    // Example: a pagesum of 3 lets load-more fetch page 2 and then page 3 before
                    // it calls loadMoreEnd.
                    pageNum = responseObj.getData().getPagesum();
                    // With only one page, no load-more listener is installed from this reply.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    allAdapter.setNewData(new ArrayList<>());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();

            }
        });
    }

    //加载更多
    private void loadMore() {
        allAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Traced with pageNum 3: scrolling to the end requests page 2, then page 3; the
                // next scroll finds 3 >= 3 and ends loading, with the footer removed.
                if (page >= pageNum) {
                    allAdapter.loadMoreEnd();
                    allAdapter.removeAllFooterView();
                } else {
                    // The page is raised before the bean is filled so the request carries the next
                    // page number; the failure paths below step it back so the same page is asked
                    // for again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(HomeSchoolAllActivity.this);
                        bean.token = User.getToken(HomeSchoolAllActivity.this);
                        //国家id
                        bean.country_id = country_id;
                        //院校类别
                        bean.type = type;
                        //认证情况
                        bean.authentication = authentication;
                        //排名
                        bean.ranking = ranking;
                        //第几页
                        bean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    String s = gson.toJson(bean);
                    String encrypt = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(HomeSchoolAllActivity.this, RetrofitClient.createApi().getStudyAbroadSchoolList(map), new IResponseListener<StudyAbroadSchoolListBean>() {
                        @Override
                        public void onSuccess(StudyAbroadSchoolListBean responseObj) {
                            // The same success test as getData, but here the new rows are appended
                            // to both the adapter and mDataBean so positions stay aligned.
                            if (responseObj.getCode().equals("10000") && responseObj.getData() != null && responseObj.getData().getList() != null && responseObj.getData().getList().size() > 0) {
                                allAdapter.addData(responseObj.getData().getList());
                                mDataBean.addAll(responseObj.getData().getList());
                                // pageNum is refreshed from each reply, so a changed total moves
                                // the point where loading ends.
                                pageNum = responseObj.getData().getPagesum();
                                allAdapter.loadMoreComplete();
                                allAdapter.removeAllFooterView();
                            } else {
                                ToastUtil.showCenterShort(HomeSchoolAllActivity.this, responseObj.getMsg());
                                // An empty or non-"10000" page counts as a failure: the page
                                // number is restored and the adapter shows its retry footer.
                                page--;
                                allAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A network failure rolls back the page in the same way, so the next
                            // load-more attempt asks for the same page again.
                            page--;
                            allAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);

    }

    /**
     * The four filter rows share setDialogView, and is_type 1 to 4 tells it which filter field the
     * dialog's choice fills.
     */
    @OnClick({R.id.title_backIcon, R.id.ll_search, R.id.cl_state, R.id.cl_academy, R.id.cl_auth, R.id.cl_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.ll_search:
                //点击后跳转到搜索院校的页面
                PassagewayHandler.jumpActivity(HomeSchoolAllActivity.this, HomeSchoolListActivity.class);
                break;
            case R.id.cl_state:
                setDialogView("选择意向国家", tvState, 1);
                break;
            case R.id.cl_academy:
                setDialogView("院校类别", tvAcademy, 2);
                break;
            case R.id.cl_auth:
                setDialogView("认证情况", tvAuth, 3);
                break;
            case R.id.cl_ranking:
                setDialogView("排名", tvRanking, 4);
                break;
        }
    }

    //筛选条件选择
    private void setDialogView(String title, TextView tvView, int is_type) {
        // The dialog gets the filter kind and the label's current text, trimmed, for the filter
        // being edited.
        StudySchoolDialog dialog = new StudySchoolDialog(HomeSchoolAllActivity.this
                , is_type, title, tvView.getText().toString().trim());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showDialog(1);
        //选中后按条件重新加载
        dialog.setCommunityContentRepost(new StudySchoolDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String name, String id) {
                // name replaces the label text, and id goes into the field chosen by is_type: 1
                // country_id, 2 type, 3 authentication, and any other value ranking.
                tvView.setText(name);
                if (is_type == 1) {
                    country_id = id;
                } else if (is_type == 2) {
                    type = id;
                } else if (is_type == 3) {
                    authentication = id;
                } else {
                    ranking = id;
                }
                // A new filter restarts from page 1 and replaces the whole list through getData.
                page = 1;
                getData();

            }
        });
    }
}
