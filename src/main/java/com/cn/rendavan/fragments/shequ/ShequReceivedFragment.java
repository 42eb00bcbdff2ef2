/*
 * Loads community message notices from the server into a paged list. Tapping a row opens the
 * matching post, and the row's buttons open the poster's profile or a reply dialog. initUI wires
 * the adapter, click handlers and pull-to-refresh, then fetches the first page through
 * getCommunityMessageNoticeList. That reply records the page count, and when there is more than
 * one page, loadMore attaches the adapter's load-more listener to fetch later pages. Every request
 * builds a JSON string with the sign code, app key and token, AES-encrypts it and sends it as the
 * single form field encode_mcaesdata. The page and pageNum fields are shared by the refresh and
 * load-more paths.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequReceivedAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ShequReceivedFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the notice rows. The first page replaces its data, later pages are appended to it, and
     * it shows the empty view when it has no rows.
     */
    ShequReceivedAdapter shequReceivedAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Page most recently requested or reported by the server. It starts at 1, is reset to 1 on
     * pull-down refresh, and steps back by one when a load-more request fails, so the next attempt
     * asks for the same page.
     */
    int page = 1;
    /**
     * Total page count reported by the server. It stays 0 until the first successful reply, and
     * load-more ends once page reaches it.
     */
    int pageNum;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    /**
     * Sets up the list and its empty view, starts the first fetch, then attaches the row click,
     * child click and refresh listeners.
     */
    private void initUI() {
        shequReceivedAdapter = new ShequReceivedAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequReceivedAdapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.white_smoke)));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequReceivedAdapter.setEmptyView(view);
        getCommunityMessageNoticeList();
        shequReceivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is a notice ListBean, and its dynamicstype decides which detail screen
                // opens and which "type" extra that screen receives.
                GetCommunityMessageNoticeListBean.DataBean.ListBean listBean = (GetCommunityMessageNoticeListBean.DataBean.ListBean) adapter.getItem(position);
                String dynamicstype = listBean.getDynamicstype();
                // Types "1" and "3" open the dynamic detail with type 0, "2" opens the article
                // detail with type 0, "4" opens the article detail with type 1, and "5" opens the
                // dynamic detail with type 1. Any other value opens nothing.
                switch (dynamicstype) {
                    case "1":
                        Intent mShequImgIntent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        mShequImgIntent.putExtra("id", listBean.getContentid());
                        mShequImgIntent.putExtra("type", 0);
                        startActivity(mShequImgIntent);
                        break;
                    case "2":
                        Intent mShequIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        mShequIntent.putExtra("id", listBean.getContentid());
                        mShequIntent.putExtra("type", 0);
                        startActivity(mShequIntent);
                        break;
                    case "3":
                        Intent mShequDynamicIntent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        mShequDynamicIntent.putExtra("id", listBean.getContentid());
                        mShequDynamicIntent.putExtra("type", 0);
                        startActivity(mShequDynamicIntent);
                        break;
                    case "4":
                        Intent mShequArticleIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        mShequArticleIntent.putExtra("id", listBean.getContentid());
                        mShequArticleIntent.putExtra("type", 1);
                        startActivity(mShequArticleIntent);
                        break;
                    case "5":
                        Intent mShequImgDetialIntent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        mShequImgDetialIntent.putExtra("id", listBean.getContentid());
                        mShequImgDetialIntent.putExtra("type", 1);
                        startActivity(mShequImgDetialIntent);
                        break;
                }
            }
        });
        shequReceivedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityMessageNoticeListBean.DataBean.ListBean listBean = (GetCommunityMessageNoticeListBean.DataBean.ListBean) adapter.getItem(position);
                // The avatar opens the poster's profile with index 1. Both reply buttons share one
                // branch through the fall-through below.
                switch (view.getId()) {
                    case R.id.iv_user_header:
                        Intent intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", listBean.getUid());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        break;
                    // There is no break here, so a tap on tvReceived runs the same reply code as
                    // tvTeachReceived.
                    case R.id.tvReceived:
                        //跳转至评论
                    case R.id.tvTeachReceived:   //老师
                        // Users who are not logged in go to the phone login screen instead of
                        // getting the reply dialog.
                        if (User.isLogin(getActivity())) {
                            HuiFuDialog mHuifuDialog = new HuiFuDialog(getActivity());
                            mHuifuDialog.setStyle(R.style.ActionSheetDialogStyle);
                            mHuifuDialog.setCanceledOnTouchOutside(false);
                            // Clearing these two flags lets the dialog window take input focus and
                            // use the soft keyboard for typing the reply.
                            mHuifuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            // The keyboard starts hidden, and the dialog resizes when the keyboard
                            // appears instead of being covered by it.
                            mHuifuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            mHuifuDialog.showDialog(1);
                            mHuifuDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String str) {
                                    // An empty reply only shows a prompt. Any other text is posted
                                    // with this notice's id as the parent id, along with the
                                    // notice's dynamicstype and contentid.
                                    if (str.equals("")) {
                                        MessageHandler.showToast(getActivity(), "写点什么！？");
                                    } else {
                                        SendCommunityContent(listBean.getId(), str, listBean.getDynamicstype(), listBean.getContentid());
                                    }
                                }
                            });
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
//设置刷新view
        xRefreshView.setCustomHeaderView(header);
// 设置是否自动加载更多
        xRefreshView.setAutoLoadMore(false);
//设置刷新完成后头部停留时间
        xRefreshView.setPinnedTime(1000);
//设置左右滑动不冲突
        xRefreshView.setMoveForHorizontal(true);
// 设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(false);
        // Pull-down waits 2 seconds, then reloads from page 1. The XRefreshView load-more callback
        // only stops its footer after 2 seconds, because paging is done by the adapter's load-more
        // listener set in loadMore.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page before the fetch makes the request ask for page 1, which
                        // then replaces the whole list.
                        page = 1;
                        getCommunityMessageNoticeList();
                    }
                }, 2000L);

            }

            @Override
            public void onLoadMore(boolean isAutoLoad) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000L);
            }
        });

    }

    /**
     * 发表评论和回复
     */
    private void SendCommunityContent(String pid, String txt, String dynamicstype, String contentid) {
        // The reply fields go into a SendRequestBean, which Gson serializes. That JSON is placed
        // unquoted as the "data" value, so the server sees a nested object, sent with contenttype
        // 5.
        SendRequestBean mSendRequestBean = new SendRequestBean();
        mSendRequestBean.setDynamicstype(dynamicstype);
        mSendRequestBean.setPid(pid);
        mSendRequestBean.setContentid(contentid);
        mSendRequestBean.setTxt(txt);
        Gson gson = new Gson();
        String item = gson.toJson(mSendRequestBean);
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contenttype\":\"5\",\"data\":" +
                    item + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole envelope is AES-encrypted with a fixed key and IV, and the result is the only
        // form field sent.
        String encrypt = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(mMap), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean communityContentBean) {
                // Only a reply code of "10000" counts as success. Any other code shows the
                // server's message instead.
                if ("10000".equals(communityContentBean.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtil.show(getActivity(), communityContentBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Fetches the page held in the page field, with type 1 and pagesize 10, and replaces the list
     * with the result.
     */
    private void getCommunityMessageNoticeList() {
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"type\":\"1\",\"page\":\"" + page + "\",\"pagesize \":\"10\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityMessageNoticeList(mMap), new IResponseListener<GetCommunityMessageNoticeListBean>() {
            @Override
            public void onSuccess(GetCommunityMessageNoticeListBean getCommunityMessageNoticeListBean) {
                // The refresh header stops on both success and failure. The null check covers
                // replies that arrive after the bound views have been cleared by unbind.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if ("10000".equals(getCommunityMessageNoticeListBean.getCode())) {
                    // setNewData replaces the rows rather than appending, so a refresh never
                    // duplicates notices.
                    shequReceivedAdapter.setNewData(getCommunityMessageNoticeListBean.getData().getList());
                    // The server's pagenum and page overwrite the local fields. For example,
                    // pagenum 3 and page 1 leave two more pages, so the load-more listener is
                    // attached.
                    pageNum = getCommunityMessageNoticeListBean.getData().getPagenum();
                    page = getCommunityMessageNoticeListBean.getData().getPage();
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), getCommunityMessageNoticeListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);

    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // Registers the adapter's load-more callback on recyclerview. The callback asks for the
        // next page until page reaches pageNum.
        shequReceivedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last page has already been loaded, load-more ends and the footer is
                // removed. For example, page 3 with pageNum 3 stops here.
                if (page >= pageNum) {
                    shequReceivedAdapter.loadMoreEnd();
                    shequReceivedAdapter.removeAllFooterView();
                } else {
                    //加载下一页
                    page++;
                    String jsonString = null;
                    try {
                        jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"type\":\"1\",\"page\":\"" + page + "\",\"pagesize \":\"10\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityMessageNoticeList(mMap), new IResponseListener<GetCommunityMessageNoticeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityMessageNoticeListBean getCommunityMessageNoticeListBean) {
                            if (getCommunityMessageNoticeListBean.getCode().equals("10000")) {
                                // A successful page is appended, and pageNum is refreshed in case
                                // the total changed since the first page was loaded.
                                shequReceivedAdapter.addData(getCommunityMessageNoticeListBean.getData().getList());
                                pageNum = getCommunityMessageNoticeListBean.getData().getPagenum();
                                shequReceivedAdapter.loadMoreComplete();
                                shequReceivedAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), getCommunityMessageNoticeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // Stepping page back means the retry offered by loadMoreFail asks
                                // for the same page again, not one past it.
                                page--;
                                shequReceivedAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure also rolls page back by one, so a failed page 2 is
                            // requested again as page 2.
                            page--;
                            shequReceivedAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

}
