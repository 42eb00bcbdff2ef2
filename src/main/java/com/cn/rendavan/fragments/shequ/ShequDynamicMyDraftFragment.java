/*
 * Shows the draft articles returned for the current user's token in a pull-to-refresh list.
 * Tapping a draft reopens it in the article editor, and a child-view click opens a dialog that
 * deletes it. Every request builds a JSON string of signcode, app key, token and either a page
 * number or a draft id. That string is AES-encrypted and sent through RetrofitClient as the single
 * field encode_mcaesdata. The fields page and pageNum hold the paging state: the first-page load
 * sets them and then registers the load-more listener, which advances page and rolls it back on
 * failure.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.DraftsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDraftsAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogDrafts;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class ShequDynamicMyDraftFragment extends BaseLazyFragment {

    /**
     * Bound by ShequDynamicMyDraftFragment_ViewBinding, which writes these fields directly, so
     * they cannot be private.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Holds the visible drafts: a refresh replaces the whole list, load-more appends to it, and a
     * delete removes one row.
     */
    ShequDraftsAdapter shequDraftsAdapter;
    /**
     * Reassigned on every child click, so the delete callback dismisses the most recently opened
     * dialog.
     */
    DialogDrafts dialogDrafts;
    /**
     * page is the last page confirmed by the server and pageNum is the page count it reported. For
     * example, with page=1 and pageNum=3, load-more fetches pages 2 and then 3, and then it stops.
     */
    int page = 1, pageNum;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before initUI because initUI uses recyclerview and xRefreshView
        // straight away.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    private void initUI() {
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearlayoutManager);
        recyclerview.setHasFixedSize(true);
        shequDraftsAdapter = new ShequDraftsAdapter(getActivity());
        recyclerview.setAdapter(shequDraftsAdapter);

        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.white_smoke)));

        // The inflated view has no parent; the adapter shows it whenever its list is empty.
        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_list, null);
        shequDraftsAdapter.setEmptyView(notDataView);

        // Loads page 1, since page starts at 1; pull-to-refresh also resets page to 1 before
        // calling this.
        getCommunityArticleDraftList();
        shequDraftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DraftsBean.DataBean.ListBean dataBean = (DraftsBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                bundle.putString("title", dataBean.getTitle());
                // The draft body is sent to the editor under the key "context", next to "id" and
                // "title".
                bundle.putString("context", dataBean.getContent());
                PassagewayHandler.jumpActivity(getActivity(), ShequIssueArticleActivity.class, bundle);
            }
        });
        shequDraftsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DraftsBean.DataBean.ListBean dataBean = (DraftsBean.DataBean.ListBean) adapter.getItem(position);
                // The dialog's confirm callback captures both the draft id and the row position,
                // so the row removed after a successful delete is the one that was clicked.
                dialogDrafts = new DialogDrafts(getActivity());
                dialogDrafts.setStyle(R.style.ActionSheetDialogStyle);
                dialogDrafts.setShoreListener(new DialogDrafts.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        delCommunityArticleDraft(dataBean.getId(), position);
                    }
                });
                dialogDrafts.show();
            }
        });

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading is switched off on the refresh view; paging is driven by the adapter's
        // load-more listener set in loadMore instead.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) { // 刷新回调
                // After a 2000 ms delay, the list is reloaded from page 1; the spinner is stopped
                // in the request callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCommunityArticleDraftList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) { // 加载更多回调
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only ends the load-more state, because pull-up loading is disabled and
                        // this path fetches nothing.
                        xRefreshView.stopLoadMore(); // 加载更多状态结束
                    }
                }, 2000);
            }
        });
    }

    /**
     * 删除草稿箱帖子
     */
    private void delCommunityArticleDraft(String id, int postion) {
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {
            // Builds the delete payload from signcode, app key, token and the draft id; if
            // building it throws, only the stack trace is printed.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                    ",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    ",\"id\":\"" + id + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payload is encrypted with a fixed key and IV, and the ciphertext is the only form
        // field sent.
        String strEncode = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", strEncode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityArticleDraft(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // A code of "10000" means success: the dialog closes and the captured row is
                // removed. Any other code shows the server's message and leaves the dialog open.
                if (response.getCode().equals("10000")) {
                    dialogDrafts.dismiss();
                    shequDraftsAdapter.remove(postion);
                    shequDraftsAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            // A transport failure is ignored, so the dialog stays open and the row is kept.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Requests the page currently held in page and, on success, replaces the adapter's whole list
     * with it.
     */
    private void getCommunityArticleDraftList() {
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                    ",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    ",\"page\":\"" + page + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strEncode = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", strEncode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityArticleDraftList(map), new IResponseListener<DraftsBean>() {
            @Override
            public void onSuccess(DraftsBean response) {
                // The refresh view is checked for null because unbind clears the field, and a
                // response can arrive after the view is gone.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh(); // 刷新状态结束
                }
                if (response.getCode().equals("10000")) {
                    shequDraftsAdapter.setNewData(response.getData().getList());
                    shequDraftsAdapter.notifyDataSetChanged();
                    // Copies the server's page and page count, for example page 1 of 4, before
                    // loadMore registers the listener that reads them.
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();
                    // Runs after every successful first-page load, so the load-more listener is
                    // registered again on each refresh.
                    loadMore();
                }else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh(); // 刷新状态结束
                }
            }
        }, true);
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // Registers the listener against recyclerview; the adapter calls it when the list is
        // scrolled to its end.
        shequDraftsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once page reaches pageNum, for example 3 of 3, no request is sent: load-more is
                // marked finished and the footer views are removed.
                if (page >= pageNum) {
                    shequDraftsAdapter.loadMoreEnd();
                    shequDraftsAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the payload is built, so the request asks for the
                    // next page. Both failure paths step it back, so a retry asks for the same
                    // page again.
                    page++;
                    String data = null;
                    Map<String, String> map = new HashMap<>();
                    try {
                        data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                                ",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                                ",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String strEncode = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", strEncode);

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityArticleDraftList(map), new IResponseListener<DraftsBean>() {
                        @Override
                        public void onSuccess(DraftsBean res) {
                            // The constant comes first, so a null code falls into the failure
                            // branch.
                            if ("10000".equals(res.getCode())) {
                                // The page and page count are taken from the response rather than
                                // the local counter, and the new drafts are appended to the list.
                                page = res.getData().getPage();
                                pageNum = res.getData().getPagenum();
                                shequDraftsAdapter.addData(res.getData().getList());
                                shequDraftsAdapter.loadMoreComplete();
                            }else {
                                page--;
                                shequDraftsAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), res.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            shequDraftsAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

}
