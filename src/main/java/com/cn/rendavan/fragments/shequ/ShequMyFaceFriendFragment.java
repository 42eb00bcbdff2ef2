/*
 * Shows a paged list of the signed-in user's community friends and lets the user follow or
 * unfollow each one. Every request builds a JSON string from the sign code, app key, token and
 * request fields, AES-encrypts it, and posts it as the single form field encode_mcaesdata; a reply
 * code of "10000" means success. The first page loads on creation and on pull-to-refresh and
 * replaces the list. When the server reports more than one page, an adapter load-more listener
 * fetches later pages and appends them, and the fields page and pageNum are shared by both paths.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetMyCommunityFriendListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequMyFaceAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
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

public class ShequMyFaceFriendFragment extends BaseLazyFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    ShequMyFaceAdapter shequMyFriendAdapter;
    /**
     * Page number sent with each list request: set to 1 before a refresh, overwritten from each
     * successful reply, raised by one before a load-more request and lowered again if that request
     * fails.
     */
    int page = 1;
    /**
     * Total page count from the last successful list reply; load-more stops once page reaches it.
     */
    int pageNum = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        // initUI runs after setContentView because it works on recyclerview and xRefreshView,
        // which belong to this layout.
        initUI();
    }

    private void initUI() {
        shequMyFriendAdapter = new ShequMyFaceAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequMyFriendAdapter);
        // Inflated without a parent; the adapter shows it in place of rows when the list has no
        // items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequMyFriendAdapter.setEmptyView(emptyView);
        shequMyFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCommunityFriendListBean.DataBean.ListBean listBean = (GetMyCommunityFriendListBean.DataBean.ListBean) adapter.getItem(position);
                // Logged-out users are sent to phone login; a logged-in user tapping their own row
                // opens their own home page, and any other row opens that user's page with
                // visitorid set to the row's uid.
                if (User.isLogin(getActivity())) {
                    if (User.getUserId(getActivity()).equals(listBean.getUid())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", listBean.getUid());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        shequMyFriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCommunityFriendListBean.DataBean.ListBean listBean = (GetMyCommunityFriendListBean.DataBean.ListBean) adapter.getItem(position);
                // Only taps on tvNoFace act here; clicks on other child views do nothing.
                if (view.getId() == R.id.tvNoFace) {
                    // The request asks for the opposite of the row's current state: "1" sends "0",
                    // and any other value, including null, sends "1".
                    if ("1".equals(listBean.getIsfollow())) {
                        setCommunityMemberFollow(listBean.getUid(), "0", position);
                    } else {
                        setCommunityMemberFollow(listBean.getUid(), "1", position);
                    }
                }
            }
        });

        // The first page is requested before the refresh header and listener are set up; its
        // callbacks guard stopRefresh with a null check on xRefreshView.
        getMyCommunityFriendList();

        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        // 关闭自动加载功能
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is off on XRefreshView, so later pages come only from the adapter's own
        // load-more listener set in loadMore.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, page is reset to 1 and the first page reloaded; the
                // refresh indicator is stopped in that request's callbacks, not here.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMyCommunityFriendList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only ends the load-more indicator after 2000 ms; no data is fetched
                        // here.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }

    //设置互关
    public void setCommunityMemberFollow(String puid, String follow, int postion) {
        // Sends the follow change for puid with follow "1" or "0"; postion is the adapter index of
        // the tapped row, used to update that row once the server accepts.
        Map<String, String> pdata = new HashMap<String, String>();
        String mcaesdata = null;
        try {
            // If building the string throws, the stack trace is printed and mcaesdata stays null
            // when it reaches encrypt.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                    ",\"follow\":\"" + follow + "\",\"puid\":\"" + puid + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is AES-encrypted with the key and IV strings given here and sent as one
        // form field; the list requests below encode their bodies the same way.
        pdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityMemberFollow(pdata), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // Only the local row changes: its isfollow takes the requested value and
                    // notifyItemChanged redraws that single row, so no list reload is needed.
                    shequMyFriendAdapter.getData().get(postion).setIsfollow(follow);
                    shequMyFriendAdapter.notifyItemChanged(postion);

                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                // On a network failure the row keeps its old follow state and only the error
                // message is shown.
                ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
            }
        });
    }

    /**
     * Loads the page held in page with showtype "2" and replaces the adapter's data with it; used
     * for the first load and for each refresh.
     */
    private void getMyCommunityFriendList() {
        Map<String, String> pdata = new HashMap<String, String>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    ",\"showtype\":\"2\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));


        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFriendList(pdata), new IResponseListener<GetMyCommunityFriendListBean>() {
            @Override
            public void onSuccess(GetMyCommunityFriendListBean getMyCommunityFriendListBean) {
                // xRefreshView can be null here because unbinding the views clears the field while
                // a request may still be in flight.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if (getMyCommunityFriendListBean.getCode().equals("10000")) {
                    // Taking page and pageNum from the reply keeps later load-more requests in
                    // step with the server's paging.
                    page = getMyCommunityFriendListBean.getData().getPage();
                    pageNum = getMyCommunityFriendListBean.getData().getPagenum();
                    // setNewData replaces the list, so pages appended by load-more are dropped on
                    // refresh.
                    shequMyFriendAdapter.setNewData(getMyCommunityFriendListBean.getData().getList());
                    shequMyFriendAdapter.notifyDataSetChanged();
                    // Load-more is armed only when there is more than one page: with pagenum 3 the
                    // listener is set, with pagenum 1 it is not; each such reload sets the
                    // listener again.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), getMyCommunityFriendListBean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
            }
        });

    }

    /**
     * Registers the adapter's load-more listener for recyclerview; the adapter calls it when the
     * list is scrolled to its end.
     */
    private void loadMore() {
        //可以向上加载
        shequMyFriendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 3 and pageNum 3 the adapter is told there is no more data and
                // its footers are removed; with page 1 and pageNum 3, page becomes 2 and page 2 is
                // requested.
                if (page >= pageNum) {
                    shequMyFriendAdapter.loadMoreEnd();
                    shequMyFriendAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so the body asks for the next page; both
                    // failure paths lower it again so a retry asks for the same page.
                    page++;

                    Map<String, String> pdata = new HashMap<String, String>();
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                                ",\"showtype\":\"2\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFriendList(pdata), new IResponseListener<GetMyCommunityFriendListBean>() {
                        @Override
                        public void onSuccess(GetMyCommunityFriendListBean getMyCommunityFriendListBean) {
                            if ("10000".equals(getMyCommunityFriendListBean.getCode())) {
                                page = getMyCommunityFriendListBean.getData().getPage();
                                pageNum = getMyCommunityFriendListBean.getData().getPagenum();
                                // addData appends the new rows after the existing ones, and
                                // loadMoreComplete lets the adapter fire the listener again on the
                                // next scroll to the end.
                                shequMyFriendAdapter.addData(getMyCommunityFriendListBean.getData().getList());
                                shequMyFriendAdapter.loadMoreComplete();
                            } else {
                                page--;
                                shequMyFriendAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), getMyCommunityFriendListBean.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            page--;
                            shequMyFriendAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
                        }
                    });

                }

            }
        }, recyclerview);
    }

}
