/*
 * Lists the authors of one column, identified by the "id" intent extra, in a pull-to-refresh list
 * loaded 10 per page. Each request builds a JSON string from sign code, app key, token and request
 * values, AES-encrypts it into the field encode_mcaesdata and sends it through RetrofitClient. A
 * response code of "10000" counts as success. The shared page and pageNum fields track paging: a
 * refresh resets page to 1 and replaces the list, the adapter's load-more listener advances page
 * and appends rows, and a failed load steps page back. Tapping a row opens a profile, and tapping
 * a follow button updates that row once the server confirms.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.cn.rendavan.Bean.GetCommunityColumnAuthorListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequAllUserAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class ShequAllUserActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * id is sent with every list request; page holds the last page loaded and pageNum the total
     * page count, both overwritten from each successful response.
     */
    String id;
    int page = 1, pageNum = 1;
    ShequAllUserAdapter shequAllUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        id = getIntent().getStringExtra("id");
        shequAllUserAdapter = new ShequAllUserAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequAllUserAdapter);
        titleTitleText.setText("本专栏全部作者");
        // The first request goes out with page still at its initial value 1.
        getCommunityColumnAuthorList();
        shequAllUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds ListBean items, so the item at the tapped position is cast
                // back to read the author's id.
                GetCommunityColumnAuthorListBean.DataBean.ListBean listBean = (GetCommunityColumnAuthorListBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(ShequAllUserActivity.this)) {
                    //若是自己进入自己的详情页面 否则进入别人的详情页面
                    if (User.getUserId(ShequAllUserActivity.this).equals(listBean.getId())) {
                        // The user's own profile gets index 0 in a Bundle via PassagewayHandler,
                        // while another user's profile gets a plain Intent carrying visitorid and
                        // index 1.
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        PassagewayHandler.jumpActivity(ShequAllUserActivity.this, HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(ShequAllUserActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", listBean.getId());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequAllUserActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        shequAllUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityColumnAuthorListBean.DataBean.ListBean listBean = (GetCommunityColumnAuthorListBean.DataBean.ListBean) adapter.getItem(position);
                // The row position is passed along so the follow reply can update exactly that
                // row.
                switch (view.getId()) {
                    case R.id.tvFace://取消关注
                        setCommunityMemberFollow(listBean.getId(), "0", position);
                        break;
                    case R.id.tvNoFace://关注
                        setCommunityMemberFollow(listBean.getId(), "1", position);
                        break;
                }
            }
        });
        // XRefreshView handles only pull-down refresh with the gif header; its own pull-up loading
        // is disabled, and paging is left to the adapter's load-more listener set in loadMore.
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the page is reset to 1 and the first page is reloaded;
                // stopRefresh in the response callbacks ends the refresh animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCommunityColumnAuthorList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With pull loading disabled, this callback loads nothing and only stops the
                // load-more state after 2000 ms.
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
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        onFinishActivity();
    }


    //加载本专栏作者列表
    private void getCommunityColumnAuthorList() {
        // Requests the current page with pageSize 10, so after a refresh page is 1 and the reply
        // holds the first ten authors.
        Map<String, String> mapencryption = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"pageSize\":\"10\",\"page\":\"" + page
                    + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e1) {
            jsonString = null;
            e1.printStackTrace();
        }
        mapencryption.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityColumnAuthorList(mapencryption), new IResponseListener<GetCommunityColumnAuthorListBean>() {
            @Override
            public void onSuccess(GetCommunityColumnAuthorListBean baseMess2Info) {
                // stopRefresh comes before the code check, so the refresh indicator ends whether
                // the server accepts the request or not.
                xRefreshView.stopRefresh();
                if (baseMess2Info.getCode().equals("10000")) {
                    // setNewData replaces the whole list, which is what a refresh needs; appending
                    // is done in loadMore instead.
                    shequAllUserAdapter.setNewData(baseMess2Info.getData().getList());
                    shequAllUserAdapter.notifyDataSetChanged();
                    // Paging state comes from the server; for example, page 1 with pagenum 3
                    // leaves two more pages to load.
                    page = baseMess2Info.getData().getPage();
                    pageNum = baseMess2Info.getData().getPagenum();
                    // The load-more listener is registered again after each successful first-page
                    // load and is bound to the recyclerview.
                    loadMore();
                } else {
                    ToastUtil.show(ShequAllUserActivity.this, baseMess2Info.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();

            }
        });
    }

    //加载更多 （成员列表加载更多方法）
    private void loadMore() {
        shequAllUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // When the last page is already loaded, for example page 3 of 3, no request is
                // made; the adapter shows its end state and its footers are removed.
                if (page >= pageNum)
                {
                    shequAllUserAdapter.loadMoreEnd();
                    shequAllUserAdapter.removeAllFooterView();
                } else {
                    // page is raised before the JSON is built, so the request asks for the next
                    // page; for example, 1 becomes 2.
                    page = page + 1;
                    Map<String, String> mapencryption = new HashMap<>();
                    String jsonString = null;
                    try {
                        jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(ShequAllUserActivity.this) + "\",\"token\":\""
                                + User.getToken(ShequAllUserActivity.this) + "\",\"pageSize\":\"10\",\"page\":\""
                                + page + "\",\"id\":\"" + id + "\"}";
                    } catch (Exception e1) {
                        jsonString = null;
                        e1.printStackTrace();
                    }
                    mapencryption.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequAllUserActivity.this, RetrofitClient.createApi().getCommunityColumnAuthorList(mapencryption), new IResponseListener<GetCommunityColumnAuthorListBean>() {
                        @Override
                        public void onSuccess(GetCommunityColumnAuthorListBean baseMess2Info) {
                            if ("10000".equals(baseMess2Info.getCode())) {
                                page = baseMess2Info.getData().getPage();
                                pageNum = baseMess2Info.getData().getPagenum();
                                // New rows are appended after the existing ones, and
                                // loadMoreComplete lets the adapter ask again on the next scroll
                                // to the end.
                                shequAllUserAdapter.addData(baseMess2Info.getData().getList());
                                shequAllUserAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequAllUserActivity.this, baseMess2Info.getMsg());
                                // Stepping page back means the next load-more attempt asks for the
                                // same page again instead of skipping it.
                                page = page - 1;
                                shequAllUserAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            xRefreshView.stopRefresh();
                            // A network failure rolls page back the same way, so the failed page
                            // is requested again on retry.
                            page = page - 1;
                            shequAllUserAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }


    //设置成员关注
    public void setCommunityMemberFollow(String fuid, String follow, int postion) {
        // follow is "1" to follow or "0" to unfollow, and is sent with the author's id as puid.
        Map<String, String> mapencryption = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"follow\":\"" + follow + "\",\"puid\":\"" + fuid + "\",\"token\":\"" + User.getToken(this)
                    + "\"}";
        } catch (Exception e1) {
            jsonString = null;
            e1.printStackTrace();
        }
        mapencryption.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityMemberFollow(mapencryption), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMess2Info) {
                if ("10000".equals(baseMess2Info.getCode())) {
                    // The local row changes only after the server returns "10000"; its isfollow
                    // value takes the sent value, and notifyItemChanged redraws just that row.
                    GetCommunityColumnAuthorListBean.DataBean.ListBean listBean = shequAllUserAdapter.getData().get(postion);//更新
                    listBean.setIsfollow(follow);
                    shequAllUserAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(ShequAllUserActivity.this, baseMess2Info.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On network failure the row is left unchanged and the error message is shown in a
                // short centered toast.
                ToastUtil.showCenterShort(ShequAllUserActivity.this, failuer.getEmsg());
            }
        });
    }


    //展示弹框
    private void showPop() {
        // Puts a PopBarFragment into the fragmentpop container; commitAllowingStateLoss lets the
        // commit go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentpop, PopBarFragment.instance())
                .commitAllowingStateLoss();
    }
}
