/*
 * Shows the signed-in user's notes as a pull-to-refresh, paged list and lets each row be liked,
 * replied to, deleted or opened as its question. Every server call here follows one pattern: build
 * a JSON string from sign code, app key, token and call-specific fields, AES-encrypt it into the
 * single "encode_mcaesdata" form field, send it through RetrofitClientUrlNew, and change the
 * adapter only when the response code is "10000". qbnotering loads the list and then installs the
 * adapter's load-more listener, which fetches later pages through the shared page and pageNum
 * counters. Row actions receive the position captured at click time and patch that item in place
 * after success.
 */
package com.cn.rendavan.fragments.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.QbnoteringBean;
import com.cn.rendavan.Bean.SavebankcommentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.TikuBijiMyAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogBiji;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 笔记
 */

public class TikuBijiMyFragment extends BaseLazyFragment {


    /**
     * These fields are filled by TikuBijiMyFragment_ViewBinding from the layout ids and reset to
     * null by its unbind, so they only hold views while the fragment's view exists.
     */
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlNum)
    LinearLayout rlNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Holds QbnoteringBean.DataBean.ComBean rows; every row action reads and patches items by
     * adapter position, and qbnotering replaces its whole data set.
     */
    TikuBijiMyAdapter tikuBijiMyAdapter;

    /**
     * Page sent in list requests: reset to 1 by pull refresh, incremented before a load-more
     * request, decremented again if that request fails, and overwritten by the server's current
     * page on success.
     */
    private int page = 1;
    /**
     * Total page count reported by the server; load-more stops once page reaches it, and its
     * starting value of 1 means no further page is requested before the first response arrives.
     */
    private int pageNum = 1;

    /**
     * Draft reply text shared by all rows: each new HuiFuDialog is seeded with it, the rlview
     * callback stores non-empty text, and the cancel callback clears it when given a non-empty
     * string.
     */
    private String content = "";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // getUi uses the list and refresh views, so the content view must be set before it runs.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        getUi();
    }

    private void getUi() {
        // Wires the adapter and its row-action handler, starts the first load, then configures the
        // refresh header and its listener.
        tikuBijiMyAdapter = new TikuBijiMyAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 30, getResources().getColor(R.color.white_smoke)));

        tikuBijiMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The row is resolved once per click and captured by the dialog callbacks below,
                // so a later reply or delete uses this row's ids and the position it had at click
                // time.
                final QbnoteringBean.DataBean.ComBean comBean = (QbnoteringBean.DataBean.ComBean) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tvCollect://喜欢
                        // The row's current iscollect value is sent; the local flag and count
                        // change only after the server answers with code "10000".
                        bankcommentcollect(comBean.getId(), comBean.getIscollect(), position);
                        break;
                    case R.id.tvComment://点击回复
                        // Seeding the dialog with the shared draft brings back text left unsent in
                        // an earlier reply dialog.
                        final HuiFuDialog dialog = new HuiFuDialog(getActivity(), content);
                        int mDialogStyle = R.style.ActionSheetDialogStyle;
                        dialog.setStyle(mDialogStyle);
                        dialog.setCanceledOnTouchOutside(false);
                        // Clearing these two flags lets the dialog window take focus and accept
                        // the soft keyboard; the input mode keeps the keyboard hidden at first and
                        // resizes the window when it appears.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        dialog.getWindow()
                                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.showDialog(1);
                        dialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(final String s) {
                                // An empty submission only shows a toast; otherwise the reply is
                                // posted with the row's tid as target and the row's id as parent
                                // fid.
                                if (s.equals("")) {
                                    MessageHandler.showToast(getActivity(), "写点什么！");
                                } else {
                                    getSaveBankComment(comBean.getTid(), s, comBean.getId(), position);
                                }
                            }
                        });
                        dialog.setCancelListener(new CallbackForString() {
                            @Override
                            public void callback(String s) {
                                // Null or empty leaves the draft as it is; only a non-empty string
                                // clears it.
                                if (s == null || "".equals(s)) {
                                } else {
                                    content = "";
                                }
                            }
                        });

                        dialog.setRlviewListener(new CallbackForString() {
                            @Override
                            public void callback(String s) {
                                // Only non-empty text replaces the stored draft, so an empty
                                // callback never wipes it.
                                if (s == null || "".equals(s)) {
                                } else {
                                    content = s;
                                }
                            }
                        });

                        break;
                    case R.id.tvDetial://详情
                        // The dialog is kept in a field so delqbnotering's success callback can
                        // dismiss it.
                        dialogBiji = new DialogBiji(getActivity());  //创建dialog
                        int mDialogStyle2 = R.style.ActionSheetDialogStyle;
                        dialogBiji.setStyle(mDialogStyle2);
                        dialogBiji.setShoreListener(new DialogBiji.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                delqbnotering(comBean.getId(), position);
                            }
                        });
                        dialogBiji.show();
                        break;
                    case R.id.llTiku://试题
                        // Opens the row's question in PaperActivity; the row's qbid travels under
                        // the "kid" extra and its tid under "qbid".
                        Intent mIntent = new Intent(getActivity(), PaperActivity.class);
                        mIntent.putExtra("viewPostion", 0);
                        mIntent.putExtra("isdo", "1");
                        mIntent.putExtra("kid", comBean.getQbid());
                        mIntent.putExtra("goldneed", "10000");
                        mIntent.putExtra("qbid", comBean.getTid());
                        mIntent.putExtra("type", 6);
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerview.setAdapter(tikuBijiMyAdapter);
        // First load happens here, before the refresh view's listener is attached.
        qbnotering();
        // 设置个性化下拉刷新
        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        // Only pull-down refresh is enabled on XRefreshView; bottom loading is handled by the
        // adapter listener installed in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload starts after a 2000 ms delay; stopRefresh is called from qbnotering's
                // callbacks, not from here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        qbnotering();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With pull-load disabled this callback only closes the footer after 2000 ms and
                // requests nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    private void qbnotering() {
        // Requests the page currently held in page with type 2 and an empty showtype, and replaces
        // the adapter's whole data set with the result.
        String mDataStr = null;
        Map<String, String> maps = new HashMap<>();

        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"type\":\"" + 2
                    + "\",\"page\":\"" + page
                    + "\",\"showtype\":\"" + ""
                    + "\",\"language\":\"" + SpUtil.getLanguageId()
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with a fixed key and IV and sent as the only form field, the
        // same way as every other request in this class.
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbnotering(maps), new IResponseListener<QbnoteringBean>() {
            @Override
            public void onSuccess(QbnoteringBean response) {
                // The view can already be null here if the response arrives after unbind has
                // cleared the bindings.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if (response.getCode().equals("10000")) {
                    // Server values overwrite local paging; for example currentpage 1 with
                    // comlistpagenum 3 allows two more load-more requests.
                    pageNum = response.getData().getComlistpagenum();
                    page = response.getData().getCurrentpage();
                    if (response.getData().getCom().size() > 0) {
                        tikuBijiMyAdapter.setNewData(response.getData().getCom());
                        // The load-more listener is registered again after each non-empty load.
                        loadMore();
                    } else {
                        // Clearing the data lets the adapter show the empty_no_data view instead
                        // of rows.
                        tikuBijiMyAdapter.setNewData(null);
                        tikuBijiMyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                    }
                } else {
                    // On any other code the current rows stay and only the server message is
                    // shown.
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // A network failure leaves the list untouched; only the refresh indicator is
                // stopped and the error shown.
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }


    /**
     * 删除笔记
     */
    DialogBiji dialogBiji;

    private void delqbnotering(String id, final int postion) {
        // Deletes the note with this id on the server, then dismisses the detail dialog and
        // removes the row at the position captured when the dialog was opened.
        String mDataStr = null;
        Map<String, String> maps = new HashMap<>();

        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"id\":\"" + id
                    + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().delqbnotering(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                if (response.getCode().equals("10000")) {
                    dialogBiji.dismiss();
                    tikuBijiMyAdapter.remove(postion);
                    // All rows are rebound after the removal so rows below it redraw at their new
                    // positions.
                    tikuBijiMyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }


    /**
     * 点赞与取消点赞的接口
     */
    private void bankcommentcollect(String pid, final int finalIscollect, final int finalPostion) {
        // The request carries the row's current flag rather than the target one, and the row is
        // flipped locally only on success.
        String mDataStr = null;
        Map<String, String> maps = new HashMap<>();
        try {
            mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"iscollect\":\"" + finalIscollect
                    + "\",\"pid\":\"" + pid
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().bankcommentcollect(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                if (response.getCode().equals("10000")) {
                    // Example: iscollect 1 with count 5 becomes 0 with count 4 and every
                    // collectlist entry equal to the user's portrait is removed; from 0 with count
                    // 5 it becomes 1 with count 6 and the portrait is put first.
                    if (1 == finalIscollect) {
                        tikuBijiMyAdapter.getItem(finalPostion).setIscollect(0);
                        tikuBijiMyAdapter.getItem(finalPostion).setCollectlistcount(tikuBijiMyAdapter.getItem(finalPostion).getCollectlistcount() - 1);
                        // The explicit iterator allows removal while looping, which a for-each
                        // loop over the same list would reject with
                        // ConcurrentModificationException.
                        for (Iterator<String> iterator = tikuBijiMyAdapter.getItem(finalPostion).getCollectlist().iterator(); iterator.hasNext(); ) {
                            String portrait = iterator.next();
                            if (portrait.equals(User.getPortrait(getActivity()))) {
                                iterator.remove();
                            }
                        }
                    } else {
                        tikuBijiMyAdapter.getItem(finalPostion).setIscollect(1);
                        tikuBijiMyAdapter.getItem(finalPostion).setCollectlistcount(tikuBijiMyAdapter.getItem(finalPostion).getCollectlistcount() + 1);
                        tikuBijiMyAdapter.getItem(finalPostion).getCollectlist().add(0, User.getPortrait(getActivity()));
                    }
                    // Only the changed row is redrawn.
                    tikuBijiMyAdapter.notifyItemChanged(finalPostion);

                } else {
                    ToastUtil.showShort(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }


    ///==================加载更多=================================
    private void loadMore() {
        // The listener is bound to recyclerview and consults the shared page and pageNum each time
        // the end of the list is reached.
        tikuBijiMyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: page 3 with pageNum 3 ends loading and removes the footer without
                // sending a request.
                if (page >= pageNum) {
                    tikuBijiMyAdapter.loadMoreEnd();
                    tikuBijiMyAdapter.removeAllFooterView();
                } else {
                    // The page is advanced before the request; both failure paths step it back so
                    // the same page is asked for next time.
                    page++;
                    String mDataStr = null;
                    Map<String, String> maps = new HashMap<>();

                    try {
                        mDataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                                + "\",\"key\":\"" + User.getAppKey(getActivity())
                                + "\",\"token\":\"" + User.getToken(getActivity())
                                + "\",\"type\":\"" + 2
                                + "\",\"page\":\"" + page
                                + "\",\"showtype\":\"" + ""
                                + "\",\"language\":\"" + SpUtil.getLanguageId()
                                + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
                    RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbnotering(maps), new IResponseListener<QbnoteringBean>() {
                        @Override
                        public void onSuccess(QbnoteringBean response) {
                            if (response.getCode().equals("10000")) {
                                pageNum = response.getData().getComlistpagenum();
                                page = response.getData().getCurrentpage();
                                // Later pages are appended to the existing rows rather than
                                // replacing them.
                                tikuBijiMyAdapter.addData(response.getData().getCom());
                                tikuBijiMyAdapter.loadMoreComplete();
                                tikuBijiMyAdapter.removeAllFooterView();
                            } else {
                                page--;
                                tikuBijiMyAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            tikuBijiMyAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);


    }


    private void getSaveBankComment(String id, String conten, String fid, final int finalPosition) {
        // Posts reply text conten against target tid id with parent fid, adding the device id from
        // PhoneInfoUtils and handset info; unlike the other calls the JSON is produced by Gson
        // from a BaseRequestBean.
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(getContext());
        final String device = phoneInfoUtils.getIMEI(getContext());
        String phone = CommonUtils.getHandSetInfo(getContext());

        //评论回调
        String mDataStr = null;
        Map<String, String> maps = new HashMap<>();
        try {

            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.tid = id;
            baseRequestBean.device = device;
            baseRequestBean.phonetype = phone;
            baseRequestBean.conten = conten;
            // Concatenating with "" turns a null fid into the string "null".
            baseRequestBean.fid = fid + "";

            Gson gson = new Gson();
            mDataStr = gson.toJson(baseRequestBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mDataStr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean responses) {
                // The response arrives as BaseSupBean, so it is serialised and parsed again as
                // SavebankcommentBean to reach the new comment's data fields.
                SavebankcommentBean savebankcommentBean = new Gson().fromJson(new Gson().toJson(responses), SavebankcommentBean.class);
                if ("10000".equals(savebankcommentBean.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // The new comment is built from the fields the server returns and appended to
                    // the row's reply list, so only that row is redrawn instead of reloading the
                    // page.
                    QbnoteringBean.DataBean.ComBean.ListBean comment = new QbnoteringBean.DataBean.ComBean.ListBean();
                    comment.setId(savebankcommentBean.getData().getId());
                    comment.setFid(savebankcommentBean.getData().getFid());
                    comment.setUid(savebankcommentBean.getData().getUid());
                    comment.setName(savebankcommentBean.getData().getName());
                    comment.setConten(savebankcommentBean.getData().getConten());
                    tikuBijiMyAdapter.getItem(finalPosition).getList().add(comment);
                    tikuBijiMyAdapter.notifyItemChanged(finalPosition);
                } else {
                    ToastUtil.show(getActivity(), savebankcommentBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }


}
