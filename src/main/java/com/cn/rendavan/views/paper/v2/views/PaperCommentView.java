/*
 * Shows the comment list for one question inside a custom layout, backed by BackqbnotesAdapter,
 * and lets the user reply to, delete or collect a comment. initQuestion stores the question and
 * callback, wires the list, then init() fetches page 1; each successful fetch re-installs the
 * paging listener in loadMore, which fetches further pages. Each request builds a JSON string of
 * the stored app key, token and sign code plus call-specific fields, encrypts it with
 * AesEncryptionUtil, and posts it as the single form field encode_mcaesdata through
 * RetrofitClientUrlNew. The fields type, page and pageNum are shared by the tab clicks, the
 * EventBus handler and the paging listener.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BackqbnotesBean;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.NumEvent;
import com.cn.rendavan.Bean.SavebankcommentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.BackqbnotesAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.dialog.DialogBiji;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.widget.MyRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A LinearLayout that inflates layout_tiku_comments into itself; question must be set through
 * initQuestion before any fetch runs, because every list request reads question.getId().
 */
public class PaperCommentView extends LinearLayout {
    ImageView ivEmpty;
    TextView tvHoot;
    TextView tvBiji;
    TextView tvNew;
    MyRecyclerView recyclerview;
    private Context context;
    private Question question;
    private LayoutInflater inflater;
    private View view;
    private QuestionCommentAdapter.CallbackForComment callbackForComment;
    BackqbnotesAdapter backqbnotesAdapter;
    DialogBiji dialogBiji;
    /**
     * Sort mode sent as "type" in list requests: 0 after tapping tvHoot, 1 after tapping tvNew or
     * after the "backqbnotes" event.
     */
    int type = 0;
    /**
     * Page to request next; set back to 1 before each full reload, then overwritten by the
     * server's current page after each successful fetch.
     */
    private int page = 1;
    /**
     * Total page count reported by the server; the paging listener stops loading once page reaches
     * it.
     */
    private int pageNum = 1;
    /**
     * Draft reply text carried between reply dialogs, so reopening a dialog passes in what the
     * user had typed; init() clears it.
     */
    private String content;
    myupdatarece mada;

    public PaperCommentView(Context context) {
        super(context);
        initView(context);
    }


    public PaperCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaperCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so the child views and the EventBus registration exist before
     * initQuestion is called.
     */
    private void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and then added with addView, so the layout's root params are
        // not applied from this view.
        view = inflater.inflate(R.layout.layout_tiku_comments, null);
        ivEmpty = view.findViewById(R.id.ivEmpty);
        tvHoot = view.findViewById(R.id.tvHoot);
        tvBiji = view.findViewById(R.id.tvBiji);
        tvNew = view.findViewById(R.id.tvNew);
        recyclerview = view.findViewById(R.id.recyclerview);
        // Registering here means updata can receive events even before the view is attached;
        // onAttachedToWindow checks isRegistered so it does not register a second time.
        EventBus.getDefault().register(this);

        addView(view);
    }

    /**
     * Entry point for callers; stores the question and callback, then sets up the list and starts
     * the first fetch.
     */
    public void initQuestion(Question question, QuestionCommentAdapter.CallbackForComment callbackForComment) {
        this.question = question;
        this.callbackForComment = callbackForComment;
        init();
        initViewData();
    }

    private void initViewData() {
        LogUtil.e("myupdatarece","222>>>");
    }

    /**
     * Resets paging and the draft, builds a fresh adapter, and issues the first list request
     * before the click listeners are attached.
     */
    private void init() {
        page = 1;
        content = "";
        backqbnotesAdapter = new BackqbnotesAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.smoothScrollToPosition(0);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(backqbnotesAdapter);
        backqbnotesAdapter.notifyDataSetChanged();
        // The argument only tags the log line; the request itself uses the current type and page,
        // here page 1.
        backqbnotes(2);
        // Every tap on a child view inside a row resolves that row's comment bean by position and
        // picks the action from the view's id.
        backqbnotesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final BackqbnotesBean.DataBean.ComBean comBean = (BackqbnotesBean.DataBean.ComBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvDetial://删除 dialogBiji
                        // The new dialog is kept in the dialogBiji field because delqbnotering's
                        // success callback dismisses it from there.
                        dialogBiji = new DialogBiji(context);
                        dialogBiji.setStyle(R.style.ActionSheetDialogStyle);
                        dialogBiji.setShoreListener(new DialogBiji.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                delqbnotering(comBean.getId(), position);
                            }
                        });
                        dialogBiji.show();
                        break;
                    case R.id.tvComment://回复
                        // The dialog starts with the saved draft in content and reports back
                        // through the three listeners set below.
                        HuiFuDialog dialog = new HuiFuDialog(context, content);
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        dialog.showDialog(1);
                        // Submitting an empty string only shows a toast; otherwise the reply is
                        // sent with the comment's tid, and its id as the parent fid, so the result
                        // can be attached to this row.
                        dialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String string) {
                                if (string.equals("")) {
                                    MessageHandler.showToast(context, "写点什么！");
                                } else {
                                    getSaveBankComment(comBean.getTid(), string, comBean.getId(), position);
                                }
                            }
                        });
                        // A non-empty string from cancel clears the saved draft.
                        dialog.setCancelListener(new CallbackForString() {
                            @Override
                            public void callback(String string) {
                                if (string != null && !"".equals(string)) {
                                    content = "";
                                }
                            }
                        });
                        // Keeps the latest non-empty text as the draft, so reopening the reply
                        // dialog restores it.
                        dialog.setRlviewListener(new CallbackForString() {
                            @Override
                            public void callback(String string) {
                                if (string != null && !"".equals(string)) {
                                    content = string;
                                }
                            }
                        });
                        break;
                    // Passes the current collect flag, so the server call toggles it and the
                    // success handler flips the row to match.
                    case R.id.tvCollect:
                        bankcommentcollect(comBean.getId(), comBean.getIscollect(), position);
                        break;
                }
            }
        });
        setOnClicked();
    }

    /**
     * Sends a reply under comment fid; on success it appends the new reply to that row's sub-list
     * instead of reloading the whole list.
     */
    private void getSaveBankComment(String tid, final String conten, final String fid, final int postion) {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(context);
        String IMEI = phoneInfoUtils.getIMEI(context);
        String handSetInfo = CommonUtils.getHandSetInfo(context);
        Map<String, String> params = new HashMap<>();
        String data = null;// 参数明文
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.tid = tid;
            baseRequestBean.device = IMEI;
            baseRequestBean.phonetype = handSetInfo;
            baseRequestBean.conten = conten;
            baseRequestBean.fid = fid + "";
            Gson mygjson = new Gson();
            data = mygjson.toJson(baseRequestBean); // 转成JSON串
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole request is the encrypted JSON in one form field; this pattern repeats in every
        // request method below.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().getSaveBankComment(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                try {
                    Gson mygjson = new Gson();
                    String json = mygjson.toJson(baseSupBean);
                    Gson gson = new Gson();
                    // The response arrives typed as BaseSupBean, so it is serialised back to JSON
                    // and parsed again as SavebankcommentBean to read the reply's data fields.
                    SavebankcommentBean obj = gson.fromJson(json, SavebankcommentBean.class);
                    // "10000" is the success code checked by every response handler here.
                    if ("10000".equals(obj.getCode())) {
                        Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                        BackqbnotesBean.DataBean.ComBean.SubListBean s = new BackqbnotesBean.DataBean.ComBean.SubListBean();
                        s.setId(obj.getData().getId());
                        s.setFid(obj.getData().getFid());
                        s.setUid(obj.getData().getUid());
                        s.setName(obj.getData().getName());
                        s.setConten(obj.getData().getConten());
                        // Keeps the count in step with the list: a row showing 3 replies becomes
                        // 4, the new SubListBean goes at the end of its sub_list, and only that
                        // row is redrawn.
                        backqbnotesAdapter.getItem(postion).setSub_count(backqbnotesAdapter.getItem(postion).getSub_count() + 1);
                        backqbnotesAdapter.getItem(postion).getSub_list().add(s);
                        backqbnotesAdapter.notifyItemChanged(postion);
                    } else {
                        ToastUtil.show(context, obj.getMsg());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // If reading the response throws, the list falls back to a full reload from
                    // page 1.
                    page = 1;
                    backqbnotes(5);
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        });
    }

    /**
     * Deletes the comment with this id; only on a success code is the row at postion removed
     * locally.
     */
    private void delqbnotering(String id, final int postion) {
        Map<String, String> params = new HashMap<>();
        String data = null;// 参数明文
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) +
                    "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().delqbnotering(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    // Dismisses the dialog opened by the tvDetial tap, which has to be the one
                    // stored in dialogBiji.
                    dialogBiji.dismiss();
                    backqbnotesAdapter.remove(postion);
                    backqbnotesAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(context, baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        });
    }

    /**
     * Sends the current flag as iscollect; the server response decides whether the local toggle
     * below is applied.
     */
    private void bankcommentcollect(String pid, final int iscollect, final int postion) {
        Map<String, String> params = new HashMap<>();
        String data = null;// 参数明文
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) +
                    "\",\"iscollect\":\"" + iscollect + "\",\"pid\":\"" + pid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().bankcommentcollect(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    // Flag 1 means the comment was collected, so it becomes 0 and every
                    // collect-list entry equal to the user's portrait is removed; otherwise it
                    // becomes 1 and the portrait is put at the front of the list.
                    if (1 == iscollect) {
                        backqbnotesAdapter.getItem(postion).setIscollect(0);
                        Iterator it = backqbnotesAdapter.getItem(postion).getCollectlist().iterator();
                        while (it.hasNext()) {
                            String portrait = (String) it.next();
                            if (portrait.equals(User.getPortrait(context))) {
                                it.remove();
                            }
                        }
                    } else {
                        backqbnotesAdapter.getItem(postion).setIscollect(1);
                        backqbnotesAdapter.getItem(postion).getCollectlist().add(0, User.getPortrait(context));
                    }
                    backqbnotesAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.showShort(context, baseSupBean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        });
    }

    /**
     * Full reload of the current type and page, replacing the adapter's data; the argument only
     * labels the log line.
     */
    private void backqbnotes(int i) {
        LogUtil.e("back", i + "-----------------------------");
        Map<String, String> params = new HashMap<>();
        String data = null;// 参数明文
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) +
                    "\",\"type\":\"" + type + "\",\"page\":\"" + page +
                    "\",\"tid\":\"" + question.getId() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().backqbnotes(params), new IResponseListener<BackqbnotesBean>() {
            @Override
            public void onSuccess(BackqbnotesBean backqbnotesBean) {
                if ("10000".equals(backqbnotesBean.getCode())) {
                    // Paging state comes from the response, so for example a reply with
                    // currentpage 1 and comlistpagenum 3 leaves page 1 and pageNum 3.
                    pageNum = backqbnotesBean.getData().getComlistpagenum();
                    page = backqbnotesBean.getData().getCurrentpage();
                    question.setConmmentnum(backqbnotesBean.getData().getComlistcount());
                    // Publishes the total comment count as a sticky NumEvent tagged with the
                    // question id, so subscribers that register later still receive the latest
                    // count.
                    EventBus.getDefault().postSticky(new NumEvent("1", backqbnotesBean.getData().getComlistcount(), true,question.getId()));
                    // An empty first page shows ivEmpty and hides the list; any items reverse
                    // this.
                    if (backqbnotesBean.getData().getCom().size() > 0) {
                        ivEmpty.setVisibility(GONE);
                        recyclerview.setVisibility(VISIBLE);
                    } else {
                        ivEmpty.setVisibility(VISIBLE);
                        recyclerview.setVisibility(GONE);
                    }
                    // setNewData replaces everything, so any pages loaded earlier are dropped.
                    backqbnotesAdapter.setNewData(backqbnotesBean.getData().getCom());
                    // Re-installed after every full reload, so the paging listener belongs to the
                    // current adapter.
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        });
    }

    /**
     * Installs the scroll-to-end listener; each request appends the next page until page reaches
     * pageNum.
     */
    private void loadMore() {
        backqbnotesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 and pageNum 3 nothing more is fetched and the adapter is told
                // loading has ended.
                if (page >= pageNum) {
                    backqbnotesAdapter.loadMoreEnd();
                    backqbnotesAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request, so page 2 with pageNum 3 asks for page 3.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String data = null;// 参数明文
                    try {
                        data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) +
                                "\",\"type\":\"" + type + "\",\"page\":\"" + page +
                                "\",\"tid\":\"" + question.getId() + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));

                    RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().backqbnotes(params), new IResponseListener<BackqbnotesBean>() {
                        @Override
                        public void onSuccess(BackqbnotesBean backqbnotesBean) {
                            // On success the server's current page replaces the local counter, and
                            // the new items are appended rather than replacing the list.
                            if (backqbnotesBean.getCode().equals("10000")) {
                                pageNum = backqbnotesBean.getData().getComlistpagenum();
                                page = backqbnotesBean.getData().getCurrentpage();
                                backqbnotesAdapter.addData(backqbnotesBean.getData().getCom());
                                backqbnotesAdapter.loadMoreComplete();
                                backqbnotesAdapter.removeAllFooterView();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Undoes the increment so the next scroll asks for the same page
                            // again, e.g. back from 3 to 2.
                            page--;
                            backqbnotesAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(context, e.getEmsg());
                        }
                    });

                }
            }
        }, recyclerview);
    }

    /**
     * Both tabs restart paging at page 1 with their own type before reloading, then highlight the
     * tapped tab.
     */
    private void setOnClicked() {
        tvHoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                page = 1;
                backqbnotes(3);
                setColor(tvHoot);
            }
        });
        tvNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                page = 1;
                backqbnotes(4);
                setColor(tvNew);
            }
        });
    }

    /**
     * Delivered on the main thread; only the "backqbnotes" string acts, reloading page 1 with type
     * 1 without changing the tab colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String test) {
        if ("backqbnotes".equals(test)) {
            type = 1;
            page = 1;
            backqbnotes(6);
        }
    }

    /**
     * Registers again after a detach, since onDetachedFromWindow unregisters.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before the superclass call so no events reach a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }


    /**
     * Sets both tabs to colors_858585 first, then gives only the chosen one colors_ff61adfa, so
     * exactly one tab appears selected.
     */
    private void setColor(TextView textView) {
        tvHoot.setTextColor(getResources().getColor(R.color.colors_858585));
        tvNew.setTextColor(getResources().getColor(R.color.colors_858585));
        textView.setTextColor(getResources().getColor(R.color.colors_ff61adfa));
    }

    /**
     * A broadcast receiver that forwards each broadcast to its listener;
     * setAPPChoosePayWayListener must be called before a broadcast arrives, as onReceive calls the
     * listener directly.
     */
    public static class myupdatarece extends BroadcastReceiver {
        private APPChoosePayWayListener mAPPChoosePayWayListener;

        public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWayListener) {
            mAPPChoosePayWayListener = APPChoosePayWayListener;
        }

        /**
         * Logs, then calls sure() on the listener; quexiao() is not called from here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("myupdatarece","111>>>");
            mAPPChoosePayWayListener.sure();
        }
    }

    /**
     * Callback with two actions, sure() and quexiao(); within this class only myupdatarece's
     * onReceive calls it, and only sure().
     */
    public interface APPChoosePayWayListener {
        public void sure();

        public void quexiao();
    }
}
