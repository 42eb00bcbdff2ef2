/*
 * Shows a paged list of community visitors whose entries can be opened only after the viewer
 * unlocks visitor access. The first page is fetched during setup and again after each
 * pull-to-refresh. Each successful response is kept in `bean`, which feeds the adapter, the unlock
 * banner and both click handlers. Tapping the unlock text opens either a gold-spending dialog or a
 * purchase dialog, and a successful unlock request reloads the list. When the server reports more
 * than one page, a load-more listener fetches further pages and appends them, sharing the `page`
 * and `pageNum` counters with the refresh path.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequMyLookAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogCook;
import com.cn.rendavan.dialog.QueRenGouMaiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class ShequMyVisitorFriendFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.tvWho)
    TextView tvWho;
    @BindView(R.id.tvCook)
    TextView tvCook;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Refresh and first load replace its data with setNewData, while load-more appends with
     * addData.
     */
    ShequMyLookAdapter shequMyFriendAdapter;
    /**
     * Last first-page response with code "10000". It is null until such a response arrives, and
     * the unlock click does nothing while it is null.
     */
    GetMyCommunityFriendListBean bean;
    /**
     * Current page. Refresh resets it to 1, and every successful response overwrites it with the
     * page the server reports. Load-more raises it before requesting and lowers it again on
     * failure.
     */
    int page=1;
    /**
     * Total page count reported by the server. Load-more stops once page reaches it; for example,
     * page 3 with pageNum 3 ends loading.
     */
    int pageNum=1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initUI uses the bound views, so it runs only after the layout is set.
        setContentView(R.layout.fragment_shequ_visitor);
        initUI();
    }
    private void initUI() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        shequMyFriendAdapter=new ShequMyLookAdapter(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequMyFriendAdapter);
        // The adapter shows this view whenever its list is empty.
        View emtpyList= LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_list,null);
        shequMyFriendAdapter.setEmptyView(emtpyList);

        tvCook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until a first-page response has been stored.
                if (bean!=null){
                    if (bean.getData()!=null){
                        // A balance strictly above the unlock price spends gold through
                        // DialogCook. Any other balance takes the purchase branch; for example,
                        // gold 50 against a price of 50 opens the purchase dialog.
                        if (bean.getData().getGold()>bean.getData().getUnlockvisitgold()){
                            DialogCook dialog=new DialogCook(getActivity(),bean.getData().getUnlockvisitgold(),bean.getData().getUnlockvisittimetype());
                            dialog.setStyle(R.style.ActionSheetDialogStyle);
                            dialog.setFinishListener(new DialogCook.setFinishListener() {
                                @Override
                                public void setCook() {
                                    // Confirming only sends the request. The list reloads later,
                                    // and only if the server accepts the unlock.
                                    unlockCommunityMemberVisit();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }else {
                            // Only the purchase branch checks login. A logged-out user is sent to
                            // the login screen and sees no dialog.
                            if (!User.isLogin(getActivity())){
                                PassagewayHandler.jumpActivity(getActivity(),PhoneLoginActivity.class);
                                return;
                            }
                            QueRenGouMaiDialog mQuerenDialog = new QueRenGouMaiDialog(getActivity(), R.style.DialogTheme);
                            mQuerenDialog.show();
                            // The dialog is shown first and then filled with the unlock price as a
                            // string.
                            mQuerenDialog.initdata(String.valueOf(bean.getData().getUnlockvisitgold()),"","1");
                            mQuerenDialog.setAPPChoosePayWayListener(new QueRenGouMaiDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure(String price, String yue, String zfb, String wx) {
                                    // Every confirmation sends the same unlock request. The price
                                    // and pay-way arguments are not used here.
                                    unlockCommunityMemberVisit();
                                    mQuerenDialog.dismiss();
                                }

                                @Override
                                public void quexiao() {

                                }
                            });
                        }
                    }
                }
            }
        });

        //条目点击事件
        shequMyFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries open nothing while visitor access is locked, and only the value "1"
                // counts as unlocked.
                if (!bean.getData().getIsunlockvisit().equals("1")){
                    return;
                }
                GetMyCommunityFriendListBean.DataBean.ListBean listBean= (GetMyCommunityFriendListBean.DataBean.ListBean) adapter.getItem(position);

                if (User.isLogin(getActivity())) {
                    // Tapping your own entry opens your home page with index 0. Any other entry
                    // opens that user's page with their id as visitorid and index 1.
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
                }else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        // Loads the first page once during setup; later reloads come from refresh or unlock.
        getMyCommunityFriendList();

        //自定义刷新
        CustomGifHeader customHeader = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading in XRefreshView is off because paging is done by the adapter's load-more
        // instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits two seconds, then resets to page 1 and refetches. The refresh indicator is
                // stopped in the request callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        getMyCommunityFriendList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Because pull loading is disabled, this only stops the loader after two seconds
                // and fetches nothing.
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
     * Requests the page held in `page` with showtype 3. On success it replaces the adapter data,
     * updates the counters and banner, and may register load-more.
     */
    private void getMyCommunityFriendList() {
        Map<String,String> map=new HashMap<>();
        String mcaesdata = null;
        try {
            // The page number goes in as a quoted string; for example, page 1 gives "page":"1".
            mcaesdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()
                    +"\",\"key\":\""+ User.getAppKey(getActivity())+
                    "\",\"token\":\""+User.getToken(getActivity())+
                    "\",\"showtype\":\"3\",\"page\":\""+page+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole JSON is encrypted and sent as the only form field.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata,"AES_KEY_PLACEHOLDER","0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFriendList(map), new IResponseListener<GetMyCommunityFriendListBean>() {
            @Override
            public void onSuccess(GetMyCommunityFriendListBean model) {
                // The refresh indicator is stopped on both success and failure. The null check
                // covers a view that is no longer bound.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Only code "10000" counts as success. Any other code shows the server message and
                // leaves bean and the list unchanged.
                if (model.getCode().equals("10000")){
                    bean=model;
                    // The counters come from the server rather than from local state.
                    page=bean.getData().getPage();
                    pageNum=bean.getData().getPagenum();
                    shequMyFriendAdapter.setNewData(bean.getData().getList());
                    // The lock state is passed to the adapter along with the list.
                    shequMyFriendAdapter.setIsunlockvisit(bean.getData().getIsunlockvisit());
                    shequMyFriendAdapter.notifyDataSetChanged();
                    if (tvWho!=null){
                        // When unlocked, the prompt and button are hidden and the expiry time is
                        // shown instead. The server sends seconds, which are multiplied by 1000 to
                        // get milliseconds, so 1700000000 becomes 1700000000000.
                        if ("1".equals(bean.getData().getIsunlockvisit())){
                            tvWho.setVisibility(View.GONE);
                            tvCook.setVisibility(View.GONE);
                            tvSuccess.setVisibility(View.GONE);
                            tvTime.setVisibility(View.VISIBLE);
                            tvTime.setText("解锁状态有效期至："+ PolyvTimeUtils.parseDate1(Long.parseLong(bean.getData().getUnlockvisittime())*1000));
                        }else {
                            tvWho.setVisibility(View.VISIBLE);
                            tvCook.setVisibility(View.VISIBLE);
                            tvSuccess.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                        }
                    }

                    // The load-more listener is registered only when there is more than one page.
                    // Each such successful load registers it again.
                    if (pageNum>1){
                        loadMore();
                    }
                }else {
                    ToastUtil.show(getActivity(),model.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }
        });
    }

    /**
     * Sends only the sign code, key and token. On code "10000" it reloads the list with whatever
     * `page` currently holds.
     */
    private void unlockCommunityMemberVisit() {
        Map<String,String> map=new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()
                    +"\",\"key\":\""+ User.getAppKey(getActivity())+
                    "\",\"token\":\""+User.getToken(getActivity())+
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata,"AES_KEY_PLACEHOLDER","0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().unlockCommunityMemberVisit(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend model) {
                if (model.getCode().equals("10000")){
                    getMyCommunityFriendList();
                }else {
                    ToastUtil.show(getActivity(),model.getMsg());
                }
            }

            // A failed unlock shows nothing and leaves the list as it is.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    //添加上拉加载更多监听
    private void loadMore() {
        // The adapter calls this listener when the RecyclerView nears the end of its list.
        shequMyFriendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the last page is reached, the adapter is told loading has ended and its
                // footers are removed.
                if (page >= pageNum) {
                    shequMyFriendAdapter.loadMoreEnd();
                    shequMyFriendAdapter.removeAllFooterView();
                } else {
                    // The page is advanced before the request so that the JSON carries the next
                    // page; for example, page 1 of 3 requests page 2.
                    page++;
                    Map<String,String> map=new HashMap<>();
                    String mcaesdata = null;
                    try {
                        mcaesdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()
                                +"\",\"key\":\""+ User.getAppKey(getActivity())+
                                "\",\"token\":\""+User.getToken(getActivity())+
                                "\",\"showtype\":\"3\",\"page\":\""+page+"\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata,"AES_KEY_PLACEHOLDER","0123456789ABCDEF"));

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFriendList(map), new IResponseListener<GetMyCommunityFriendListBean>() {
                        @Override
                        public void onSuccess(GetMyCommunityFriendListBean model) {
                            if ("10000".equals(model.getCode())) {
                                page=model.getData().getPage();
                                pageNum=model.getData().getPagenum();
                                // New items are appended, and loadMoreComplete lets the adapter
                                // request the next page.
                                shequMyFriendAdapter.addData(model.getData().getList());
                                shequMyFriendAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(getActivity(), model.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Rolling the page back makes the next attempt request the same page
                            // again, and the adapter marks the load as failed.
                            page--;
                            shequMyFriendAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }
}
