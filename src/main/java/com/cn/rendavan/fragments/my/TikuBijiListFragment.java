/*
 * Shows a paged list of question-bank notes and lets the user open a note's question, delete the
 * note, collect or uncollect it, or post a reply to it. Each request builds a JSON body carrying
 * signcode, app key and token. It AES-encrypts that body into the single "encode_mcaesdata"
 * parameter and sends it through RetrofitClientUrlNew, and a response code of "10000" counts as
 * success. qbnotering loads one page, replaces the adapter data and then installs the load-more
 * listener, which appends later pages while page is below pageNum. Delete, collect and reply
 * change the clicked adapter row in place by its position instead of reloading the list.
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

public class TikuBijiListFragment extends BaseLazyFragment {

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
     * Current page number, starting at 1. Pull-to-refresh resets it to 1, and each successful load
     * overwrites it with the server's currentpage. A load-more request increments it first and
     * decrements it again if that request fails.
     */
    private int page = 1;
    /**
     * Total page count reported by the server as comlistpagenum; load-more ends once page reaches
     * it.
     */
    private int pageNum = 1;
    TikuBijiMyAdapter tikuBijiMyAdapter;
    int showtype = 0; //1=不显示自己 0=都显示
    /**
     * Kept in a field so the success callback of delqbnotering can dismiss the dialog that started
     * the delete.
     */
    DialogBiji dialogBiji;

    /**
     * With this constructor showtype keeps its default of 0 unless the arguments Bundle holds a
     * "showtype" value.
     */
    public TikuBijiListFragment() {
    }

    /**
     * Stores showtype in the arguments as well as the field, so the value is restored when the
     * fragment is recreated through the no-argument constructor.
     */
    public TikuBijiListFragment(int showtype) {
        this.showtype = showtype;
        Bundle args = new Bundle();
        args.putInt("showtype", showtype);
        setArguments(args);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // A value in the arguments overrides the field; the field only serves as the default when
        // the key is absent.
        if (getArguments() != null) {
            showtype = getArguments().getInt("showtype", showtype);
        }
        setContentView(R.layout.fragment_swipe_recyclerview);
        // getUi uses recyclerview and xRefreshView, so it runs only after the content view is set.
        getUi();
    }

    /**
     * Attaches the adapter and its child-click handling, starts the first page load, then sets up
     * pull-to-refresh. Pull-up loading on XRefreshView is switched off because paging goes through
     * the adapter's load-more listener instead.
     */
    private void getUi() {
        tikuBijiMyAdapter = new TikuBijiMyAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.white_smoke)));

        tikuBijiMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // item and position are captured for the dialog and network callbacks below, which
                // later change the adapter row at this same position.
                final QbnoteringBean.DataBean.ComBean item = (QbnoteringBean.DataBean.ComBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llTiku:
                        // Opens the note's question. The item's qbid is sent as the "kid" extra
                        // and its tid as the "qbid" extra.
                        Intent intent = new Intent(getActivity(), PaperActivity.class);
                        intent.putExtra("viewPostion", 0);
                        intent.putExtra("isdo", "1");
                        intent.putExtra("kid", item.getQbid());
                        intent.putExtra("goldneed", "10000");
                        intent.putExtra("qbid", item.getTid());
                        intent.putExtra("type", 6);
                        startActivity(intent);

                        break;
                    case R.id.tvDetial:
                        // A new dialog is built on every click and replaces the field. Confirming
                        // it deletes the note by its id and removes the row at this position.
                        dialogBiji = new DialogBiji(getActivity());
                        dialogBiji.setStyle(R.style.ActionSheetDialogStyle);
                        dialogBiji.setShoreListener(new DialogBiji.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                delqbnotering(item.getId(), position);
                            }

                        });
                        dialogBiji.show();
                        break;
                    case R.id.tvCollect://收藏或取消收藏
                        // Passes the note's current iscollect value; the success handler reads it
                        // to decide whether it is undoing or adding the collect.
                        bankcommentcollect(item.getId(), item.getIscollect(), position);
                        break;
                    case R.id.tvComment:
                        // content seeds the dialog with any draft kept from an earlier opening.
                        // The rlview listener below updates that draft and the cancel listener
                        // clears it.
                        HuiFuDialog huifudialog = new HuiFuDialog(getActivity(), content);
                        huifudialog.setStyle(R.style.ActionSheetDialogStyle);
                        huifudialog.setCanceledOnTouchOutside(false);
                        // Clearing these two window flags lets the dialog take focus so the soft
                        // keyboard can open for the reply input.
                        huifudialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        // 设置软键盘模式
                        huifudialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        );
                        huifudialog.showDialog(1);
                        huifudialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String s) {
                                // An empty reply only shows a toast and sends no request.
                                if (s.equals("")) {
                                    MessageHandler.showToast(getActivity(), "写点什么！");
                                    return;
                                }
                                // The reply goes to the note's tid with the note id as its parent
                                // fid; position lets the success handler add the reply to this
                                // row.
                                getSaveBankComment(item.getTid(), s, item.getId(), position);
                            }
                        });
                        huifudialog.setCancelListener(new CallbackForString() {
                            @Override
                            public void callback(String s) {
                                // Only a non-empty value clears the draft; a null or empty value
                                // leaves content unchanged.
                                if (s != null && !("").equals(s)) {
                                    content = "";
                                }
                            }
                        });
                        huifudialog.setRlviewListener(new CallbackForString() {
                            @Override
                            public void callback(String s) {
                                if (s != null && !("").equals(s)) {
                                    content = s;
                                }
                            }
                        });
                        break;
                }
            }
        });

        recyclerview.setAdapter(tikuBijiMyAdapter);
        // The first page loads right away. The load-more listener is installed later, from this
        // request's success path.
        qbnotering();
        CustomGifHeader header = new CustomGifHeader(getActivity());

        xRefreshView.setPullRefreshEnable(true);//滑动开关
        xRefreshView.setCustomHeaderView(header);       //自定义Header
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets to page 1 and reloads. The header is stopped in the
                // qbnotering callbacks, so it stays visible for at least that delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        qbnotering();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Pull-up loading is disabled above, so this only stops the footer after 2000 ms.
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
     * The reply draft, shared between the comment dialog's listeners and the next time the dialog
     * opens.
     */
    private String content = "";

    /**
     * Unlike the other requests, the body here is built by serialising a BaseRequestBean with
     * Gson. Besides the login fields it adds the device id, the handset info, the reply text
     * (conten), the question id tid and the parent note id fid.
     */
    private void getSaveBankComment(String tid, String content, String fid, final int position) {
        new PhoneInfoUtils(getContext());
        String device = PhoneInfoUtils.getIMEI(getContext());
        String phonetype = CommonUtils.getHandSetInfo(getContext());
        Map<String, String> params = new HashMap<>();
        String jsonString = null;
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.tid = tid;
            baseRequestBean.device = device;
            baseRequestBean.phonetype = phonetype;
            baseRequestBean.conten = content;
            baseRequestBean.fid = fid + "";
            Gson gson = new Gson();
            jsonString = gson.toJson(baseRequestBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY_HERE";
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, key, "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getSaveBankComment(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean object) {
                // The callback is typed as BaseSupBean, so the object is serialised again and
                // parsed as SavebankcommentBean to reach the returned reply fields.
                Gson gson = new Gson();
                String json = gson.toJson(object);
                SavebankcommentBean saveBean = gson.fromJson(json, SavebankcommentBean.class);
                if ("10000".equals(saveBean.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();

                    // Builds a reply entry from the returned data and appends it to the note's
                    // reply list, so the row shows the new reply without reloading the page.
                    QbnoteringBean.DataBean.ComBean.ListBean listBean = new QbnoteringBean.DataBean.ComBean.ListBean();
                    listBean.setId(saveBean.getData().getId());
                    listBean.setFid(saveBean.getData().getFid());
                    listBean.setUid(saveBean.getData().getUid());
                    listBean.setName(saveBean.getData().getName());
                    listBean.setConten(saveBean.getData().getConten());

                    tikuBijiMyAdapter.getItem(position).getList().add(listBean);
                    tikuBijiMyAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), saveBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    //评论收藏,取消
    private void bankcommentcollect(String pid, final int iscollect, final int postion) {
        // iscollect is the state before the click and is sent unchanged; the server treats it as
        // the toggle direction and the success handler flips it locally.
        Map<String, String> params = new HashMap<>();
        String jsonString = null;
        try {

            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"iscollect\":\"" + iscollect + "\"," +
                    "\"pid\":\"" + pid + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY_HERE";
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, key, "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().bankcommentcollect(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseBean) {
                // For example, with iscollect 1 and collectlistcount 5, success sets iscollect to
                // 0 and the count to 4 and removes the user's portrait. With iscollect 0 and a
                // count of 5, it sets iscollect to 1, the count to 6 and puts the portrait first.
                if (baseBean.getCode().equals("10000")) {
                    if (1 == iscollect) {
                        tikuBijiMyAdapter.getItem(postion).setIscollect(0);
                        tikuBijiMyAdapter.getItem(postion).setCollectlistcount(tikuBijiMyAdapter.getItem(postion).getCollectlistcount() - 1);

                        // Removing through the iterator avoids ConcurrentModificationException,
                        // and every entry equal to the current user's portrait is dropped, not
                        // just the first.
                        Iterator<String> iterator = tikuBijiMyAdapter.getItem(postion).getCollectlist().iterator();
                        while (iterator.hasNext()) {
                            String portrait = iterator.next();
                            if (portrait.equals(User.getPortrait(getActivity()))) {
                                iterator.remove();
                            }
                        }
                    } else {
                        tikuBijiMyAdapter.getItem(postion).setIscollect(1);
                        tikuBijiMyAdapter.getItem(postion).setCollectlistcount(tikuBijiMyAdapter.getItem(postion).getCollectlistcount() + 1);
                        tikuBijiMyAdapter.getItem(postion).getCollectlist().add(0, User.getPortrait(getActivity()));
                    }
                    // Only this row is rebound, so the list keeps its scroll position.
                    tikuBijiMyAdapter.notifyItemChanged(postion);
                } else {
                    // On a non-success code nothing local changes; only the server message is
                    // shown.
                    ToastUtil.showShort(getActivity(), baseBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);
    }

    //删除笔记
    private void delqbnotering(String belurl, final int postion) {
        // belurl holds the note id and is sent as "id".
        Map<String, String> params = new HashMap<>();
        String jsonString = null;
        try {

            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"id\":\"" + belurl + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY_HERE";
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, key, "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().delqbnotering(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseBean) {
                if (baseBean.getCode().equals("10000")) {
                    // The confirmation dialog closes only on success; on a failure code it stays
                    // open behind the toast.
                    dialogBiji.dismiss();
                    // After the row is removed, notifyDataSetChanged rebinds every row, so the
                    // rows below it show their shifted positions.
                    tikuBijiMyAdapter.remove(postion);
                    tikuBijiMyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), baseBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }


    /**
     * Requests the page held in page (1 on first load and after a refresh) with type fixed at "1"
     * and the current showtype and language. A successful result replaces all adapter data, and an
     * empty page clears the list and shows the no-data view.
     */
    private void qbnotering() {
        Map<String, String> params = new HashMap<>();
        String jsonString = null;
        try {

            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"type\":\"1\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"showtype\":\"" + showtype + "\"," + //1.不显示自己(我的公共笔记) 0.都显示(公共笔记)
                    "\"language\":\"" + SpUtil.getLanguageId() + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY_HERE";
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, key, "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbnotering(params), new IResponseListener<QbnoteringBean>() {
            @Override
            public void onSuccess(QbnoteringBean baseBean) {
                // xRefreshView is null once the view bindings are cleared, so this check protects
                // a response that arrives after the view is gone.
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                if (baseBean.getCode().equals("10000")) {
                    // The server's page count and current page override the local values before
                    // the next load-more.
                    pageNum = baseBean.getData().getComlistpagenum();
                    page = baseBean.getData().getCurrentpage();
                    if (baseBean.getData().getCom().size() > 0) {
                        tikuBijiMyAdapter.setNewData(baseBean.getData().getCom());
                        // The load-more listener is installed only when the page had data, so an
                        // empty list never starts paging. Each refresh installs it again.
                        loadMore();
                    } else {
                        tikuBijiMyAdapter.setNewData(null);
                        tikuBijiMyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                    }
                } else {
                    ToastUtil.show(getActivity(), baseBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // The refresh header is stopped on failure too, or the spinner would stay up.
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);
    }

    /**
     * Installs the adapter's load-more callback on the RecyclerView. Each call either ends paging
     * or requests the next page with the same body as qbnotering and appends the results.
     */
    private void loadMore() {
        tikuBijiMyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with pageNum 3 and page 3 paging ends. With page 2, page becomes 3
                // and page 3 is requested.
                if (page >= pageNum) {
                    tikuBijiMyAdapter.loadMoreEnd();
                    tikuBijiMyAdapter.removeAllFooterView();
                } else {
                    // page is incremented before the request is sent, so the body asks for the
                    // next page.
                    ++page;
                    Map<String, String> params = new HashMap<>();
                    String jsonString = null;
                    try {

                        jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                                "\"type\":\"1\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"showtype\":\"" + showtype + "\"," + //1.不显示自己(我的公共笔记) 0.都显示(公共笔记)
                                "\"language\":\"" + SpUtil.getLanguageId() + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String key = "YOUR_AES_KEY_HERE";
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, key, "0123456789ABCDEF"));
                    RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().qbnotering(params), new IResponseListener<QbnoteringBean>() {
                        @Override
                        public void onSuccess(QbnoteringBean baseBean) {
                            if (baseBean.getCode().equals("10000")) {
                                pageNum = baseBean.getData().getComlistpagenum();
                                page = baseBean.getData().getCurrentpage();
                                // addData appends to the rows already loaded, unlike setNewData in
                                // qbnotering, which replaces them.
                                tikuBijiMyAdapter.addData(baseBean.getData().getCom());
                                tikuBijiMyAdapter.loadMoreComplete();
                                tikuBijiMyAdapter.removeAllFooterView();
                            } else {
                                // The decrement undoes the earlier increment, so a retry asks for
                                // the same page again.
                                page--;
                                tikuBijiMyAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), baseBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure also rolls page back; the adapter shows its retry
                            // state without a toast.
                            page--;
                            tikuBijiMyAdapter.loadMoreFail();
                        }

                    });
                }

            }
        }, recyclerview);

    }

}
