/*
 * Shows a paged community friend list in a RecyclerView, with every request body built as JSON,
 * AES-encrypted and sent as one form field, and lets each row switch its follow state. initUI sets
 * up the adapter, the click handlers and pull-to-refresh, then fetches the first page.
 * getMyCommunityFriendList replaces the adapter's data, and when the server reports more than one
 * page it calls loadMore, which installs the adapter's listener that appends later pages. The
 * fields page and pageNum are shared by all three request paths: each successful list response
 * overwrites them, and the load-more listener compares them to decide whether to fetch or end.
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
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequMyFriendAdapter;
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

public class ShequMyFocusFriendFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    ShequMyFriendAdapter shequMyFriendAdapter;
    /**
     * Page number sent in list requests. Pull-to-refresh resets it to 1, load-more raises or
     * restores it, and each successful list response overwrites it with the server's page.
     */
    int page = 1;
    /**
     * Total page count from the server. It starts at 1, so no load-more listener is installed
     * until a response reports more pages.
     */
    int pageNum = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    private void initUI() {
        shequMyFriendAdapter = new ShequMyFriendAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequMyFriendAdapter);
        // The adapter shows this view whenever its data is empty, including before the first
        // response arrives.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequMyFriendAdapter.setEmptyView(emptyView);

        shequMyFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyCommunityFriendListBean.DataBean.ListBean listBean = (GetMyCommunityFriendListBean.DataBean.ListBean) adapter.getItem(position);
                // Routes a row tap: a logged-out user goes to the login screen, the user's own row
                // opens their home page with index 0, and any other row opens that member's page
                // with visitorid set to the row's uid and index 1.
                if (User.isLogin(getActivity())) {
                    // User.getUserId must not return null here, since equals is called on its
                    // result.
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
                // Only the tvNoFace child is handled; clicks on other child views fall through and
                // do nothing.
                switch (view.getId()) {
                    case R.id.tvNoFace:
                        // Requests the opposite of the row's current state: "1" sends "0", and any
                        // other value, including null, sends "1".
                        if ("1".equals(listBean.getIsfollow())) {
                            setCommunityMemberFollow(listBean.getUid(), "0", position);
                        } else {
                            setCommunityMemberFollow(listBean.getUid(), "1", position);
                        }

                        break;

                }
            }
        });

        // The first fetch uses page 1, the field's initial value.
        getMyCommunityFriendList();
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading is turned off here because paging is done by the adapter's load-more
        // listener instead.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        // 设置监听器
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {

                // After a 2000 ms delay, resets to page 1 and refetches. The refresh header is
                // stopped only in that request's callbacks.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        getMyCommunityFriendList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled, so this only hides any load-more indicator after
                // 2000 ms without fetching anything.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();

                    }
                }, 2000);


            }
        });

    }


    /**
     * 关注
     */
    public void setCommunityMemberFollow(String uid, final String isfollow, final int pos) {
        String mcaesdata = null;
        Map<String, String> map = new HashMap<>();
        try {
            // The body carries signcode, app key, the requested follow value, the target uid as
            // puid, and the token, joined by plain string concatenation.
            mcaesdata = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"follow\":\"" + isfollow + "\"," +
                    "\"puid\":\"" + uid + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string becomes the single form field encode_mcaesdata, the same envelope
        // both list requests use.
        String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityMemberFollow(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend result) {
                // The row is updated only when the response code is "10000". It then stores the
                // new state locally and rebinds just that row, so the button changes without
                // refetching the list. Any other code shows the server's message and leaves the
                // row unchanged.
                if ("10000".equals(result.getCode())) {
                    shequMyFriendAdapter.getData().get(pos).setIsfollow(isfollow);
                    shequMyFriendAdapter.notifyItemChanged(pos);
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // On a network failure the row keeps its old state; only the error message is
                // shown.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }


    private void getMyCommunityFriendList() {
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            // Same envelope as the follow request, with showtype fixed to "1" and the current
            // page.
            mcaesdata = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"showtype\":\"1\"," +
                    "\"page\":\"" + page + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFriendList(map), new IResponseListener<GetMyCommunityFriendListBean>() {

            @Override
            public void onSuccess(GetMyCommunityFriendListBean mess) {
                // The view is null-checked because unbind clears the field, and the response may
                // arrive after that.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if (mess.getCode().equals("10000")) {
                    // The server's page and pageNum replace the local ones, and setNewData swaps
                    // in the whole list, so a refresh discards pages appended earlier.
                    page = mess.getData().getPage();
                    pageNum = mess.getData().getPagenum();
                    shequMyFriendAdapter.setNewData(mess.getData().getList());
                    shequMyFriendAdapter.notifyDataSetChanged();
                    // Each successful load with more than one page installs the load-more listener
                    // again. The listener reads page and pageNum when it fires, not when it is
                    // installed.
                    if (pageNum > 1) {
                        loadMore();
                    }

                } else {
                    ToastUtil.show(getActivity(), mess.getMsg());

                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // The header is also stopped on failure so the refresh animation does not stay on
                // screen.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    private void loadMore() {
        shequMyFriendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pageNum 3 after the first load, the first two triggers fetch pages
                // 2 and 3. The third sees 3 >= 3, ends loading and removes the footers.
                if (page >= pageNum) {
                    shequMyFriendAdapter.loadMoreEnd();
                    shequMyFriendAdapter.removeAllFooterView();
                } else {
                    // The page number is raised before the body is built so the request asks for
                    // the next page. The onFail callback lowers it again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                                "\"showtype\":\"1\"," +
                                "\"page\":\"" + page + "\"" +
                                "}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFriendList(map), new IResponseListener<GetMyCommunityFriendListBean>() {
                        @Override
                        public void onSuccess(GetMyCommunityFriendListBean mess) {
                            if ("10000".equals(mess.getCode())) {
                                page = mess.getData().getPage();
                                pageNum = mess.getData().getPagenum();
                                // addData appends to the existing rows. loadMoreComplete lets the
                                // adapter fire this listener again at the next scroll to the end.
                                shequMyFriendAdapter.addData(mess.getData().getList());
                                shequMyFriendAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(getActivity(), mess.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Restores the page number so a retry requests the same page again,
                            // and loadMoreFail puts the footer into its failed state.
                            page--;
                            shequMyFriendAdapter.loadMoreFail();
                        }
                    });

                }
            }
        }, recyclerview);

    }

}
