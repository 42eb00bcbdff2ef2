/*
 * Shows one comment, whose id arrives as the "c_id" intent extra, together with its replies, and
 * lets the user collect, reply to or delete either the head comment or any reply. Every server
 * call builds a JSON payload from the sign code, app key, token and call-specific fields,
 * AES-encrypts it and sends it as the single form field "encode_mcaesdata" through
 * RetrofitClientUrlNew. A successful details load replaces dataBean, which drives the header
 * views, and refills commentListAdapter with the replies. A posted reply triggers a full reload, a
 * deleted reply removes its row, and a deleted head comment closes the screen. Successful changes
 * post "backqbnotes" on EventBus.
 */
package com.cn.rendavan.activitys.shuati;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CommentListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.CommentListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogBiji;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.MyRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentDetailsListActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tv_comment_tiku)
    TextView tvCommentTiku;
    @BindView(R.id.recyclerdianzan)
    RecyclerView recyclerdianzan;
    @BindView(R.id.llImagedz)
    LinearLayout llImagedz;
    @BindView(R.id.tvDzNum)
    TextView tvDzNum;
    @BindView(R.id.viewLinedz)
    View viewLinedz;
    @BindView(R.id.recyclerpinlun)
    MyRecyclerView recyclerpinlun;
    @BindView(R.id.llCommon)
    LinearLayout llCommon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvDetial)
    TextView tvDetial;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Draft reply text, passed to every new HuiFuDialog so a reopened dialog shows unfinished
     * input; it is replaced by the dialog's text reports, cleared on a non-empty cancel report and
     * cleared after a reply is saved.
     */
    private String content = "";
    /**
     * Holds the most recently opened delete dialog so delqbnotering can dismiss it once the server
     * confirms the delete.
     */
    DialogBiji dialogBiji;
    private CommentListAdapter commentListAdapter;
    /**
     * Sent as "id" by the details request; it is spliced into the JSON text, so a missing extra
     * becomes the literal string "null".
     */
    private String id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_details_list);
        ButterKnife.bind(this);
        // EventBus accepts registration only for classes with at least one @Subscribe method,
        // which updata provides.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("c_id");
        // The success callback of this request uses commentListAdapter, so it relies on the
        // response arriving after setAdatpterdata has built the adapter.
        getbackQbNotesDetails();
        setAdatpterdata();
    }

    /**
     * Builds the reply list and routes taps on a reply row's collect, reply and delete views to
     * the matching request, each acting on that row's bean and position.
     */
    private void setAdatpterdata() {
        commentListAdapter = new CommentListAdapter(CommentDetailsListActivity.this);
        LinearLayoutManager layoutmanager3 = new LinearLayoutManager(CommentDetailsListActivity.this);
        recyclerview.setLayoutManager(layoutmanager3);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(commentListAdapter);
        commentListAdapter.notifyDataSetChanged();
        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Every row holds a reply bean, so the cast fits all three cases below.
                final CommentListBean.DataBean.SubListBean comBean = (CommentListBean.DataBean.SubListBean)adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvCollect://收藏

                        // isAdapter 1 makes the success handler update this row rather than the
                        // header; the current iscollect is sent and then flipped locally, e.g. 1
                        // with count 3 becomes 0 with count 2.
                        bankcommentcollect(comBean.getId(), comBean.getIscollect(),position,1);
                        break;
                    case R.id.tvComment://回复
                        // Seeded with the saved draft so text typed before a cancel is shown
                        // again.
                        HuiFuDialog actionSheetDialog = new HuiFuDialog(CommentDetailsListActivity.this, content);
                        actionSheetDialog.setStyle(R.style.ActionSheetDialogStyle);
                        actionSheetDialog.setCanceledOnTouchOutside(false);
                        // Clearing these flags lets the dialog window take focus and receive
                        // keyboard input; the soft-input mode keeps the keyboard closed at first
                        // and resizes the window when it opens.
                        actionSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  //不可聚集
                        actionSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        actionSheetDialog.showDialog(1);
                        actionSheetDialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String content) {
                                // Empty text only shows a toast and sends nothing; this content
                                // parameter shadows the draft field.
                                if (content.equals("")) {
                                    MessageHandler.showToast(CommentDetailsListActivity.this, "写点什么！");
                                } else {
                                    // Replies to the tapped reply: its id goes as fid and its tid
                                    // as the question id.
                                    getSaveBankComment(comBean.getTid(), content,comBean.getId(), position);
                                }

                            }
                        });
                        actionSheetDialog.setCancelListener(new CallbackForString() {
                            @Override
                            public void callback(String data) {
                                // An empty or null cancel report leaves the draft untouched.
                                if (null != data && !"".equals(data)) {
                                    content = "";
                                }
                            }
                        });
                        actionSheetDialog.setRlviewListener(new CallbackForString() {
                            @Override
                            public void callback(String data) {
                                // Each non-empty report from the dialog replaces the draft, so the
                                // latest text survives closing the dialog.
                                if (null != data && !"".equals(data)) {
                                    content = data;
                                }
                            }
                        });
                        break;
                    case R.id.tvDetial:
                        dialogBiji = new DialogBiji(CommentDetailsListActivity.this);
                        dialogBiji.setStyle(R.style.ActionSheetDialogStyle);
                        dialogBiji.setShoreListener(new DialogBiji.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                // A successful delete removes the row at this position instead of
                                // closing the screen.
                                delqbnotering(comBean.getId(), position);
                            }
                        });
                        dialogBiji.show();
                        break;
                }
            }
        });
    }

    /**
     * 获取评论的详情
     */
    private void getbackQbNotesDetails() {
        // If any value lookup throws, sign stays null and that null is what gets encrypted and
        // sent.
        String sign = null;
        Map<String, String> params = new HashMap<>();
        try {
            sign = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(CommentDetailsListActivity.this)+"\",\"token\":\""+User.getToken(CommentDetailsListActivity.this)+"\",\"id\":\""+id+"\"}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Encrypted with the same constant key and IV strings used by every request in this class.
        String data = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", data);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getbackQbNotesDetails(params), new IResponseListener<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean response) {
                // A response without data leaves the current header and list unchanged.
                if (response.getData()!=null){
                    // Later header actions (collect, reply, delete) read their ids and state from
                    // this bean.
                    dataBean = response.getData();
                    // The head comment id is given to the adapter before the reply rows are
                    // replaced.
                    commentListAdapter.setCId(dataBean.getId());
                    commentListAdapter.setNewData(dataBean.getSub_list());
                    setDataView(dataBean);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failure only shows the error message; the previous content stays on screen.
                ToastUtil.showCenterShort(CommentDetailsListActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 设置UI界面
     * @param dataBean
     */
    private void setDataView(CommentListBean.DataBean dataBean) {
        // Title shows the reply count, e.g. sub_count 5 gives "5条回复".
        titleTitleText.setText(dataBean.getSub_count()+"条回复");
        GlideUtil.showHead(dataBean.getPortrait(), ivLogo, R.drawable.no_login_icon);
        tvName.setText(dataBean.getName());
        tvContent.setText(dataBean.getConten());
        // The server time is in seconds and is multiplied by 1000 for milliseconds, e.g.
        // "1600000000" becomes 1600000000000; a non-numeric or null time makes Long.parseLong
        // throw.
        tvTime.setText(PolyvTimeUtils.parseDate0(Long.parseLong(dataBean.getTime())*1000) + "  " + dataBean.getIp_address_pro());
        // setCompoundDrawables uses the drawable bounds as given, so both icons get bounds from
        // their minimum size or they would draw with zero size.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_tiku_collect_color);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tiku_collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The author cannot collect their own comment, so the collect control is hidden when the
        // comment's uid matches the logged-in user.
        if (dataBean.getUid().equals(User.getUserId(CommentDetailsListActivity.this))) {
            tvCollect.setVisibility(View.GONE);
        } else {
            tvCollect.setVisibility(View.VISIBLE);
        }
        // Only iscollect 1 selects the coloured icon; any other value shows the plain one.
        if (1 == dataBean.getIscollect()) {
            tvCollect.setCompoundDrawables(drawable1, null, null, null);
        } else {
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        }if (User.getUserId(CommentDetailsListActivity.this).equals(dataBean.getUid())) {
            tvDetial.setVisibility(View.VISIBLE);
        } else {
            tvDetial.setVisibility(View.GONE);
        }
        // A count of 0 shows the word "收藏" instead of a number, e.g. 3 shows "3".
        tvCollect.setText(""+(dataBean.getCollectlistcount()== 0 ? "收藏" : dataBean.getCollectlistcount()));
        // Per getSaveBankComment's own parameter note, fid is the id of the comment being replied
        // to, so the reply button appears only when the head comment has fid "0".
        if ("0".equals(dataBean.getFid())) {
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setVisibility(View.GONE);
        }
        // The choice depends on the list size but the shown number is sub_count: an empty list
        // shows "评论", otherwise e.g. sub_count 4 shows "4".
        tvComment.setText(""+(dataBean.getSub_list().size() == 0 ? "评论" : dataBean.getSub_count()));


    }

    /**
     * Handles the header's collect, reply and delete views and the bottom reply button; these act
     * on dataBean, not on a list row.
     */
    @OnClick({R.id.title_backIcon, R.id.tvCollect,R.id.tvComment,R.id.tv_comment_tiku,R.id.tvDetial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;  case R.id.tvCollect://收藏

                if (dataBean.getId() != null) {
                    // isAdapter 0 routes the result to the header views; the position argument is
                    // then unused by the handler.
                    bankcommentcollect(dataBean.getId(), dataBean.getIscollect(), 0, 0);
                }
                break;
            case R.id.tvComment:
            // Both the header reply button and the bottom bar open a reply to the head comment.
            case R.id.tv_comment_tiku:
                HuiFuDialog actionSheetDialog = new HuiFuDialog(CommentDetailsListActivity.this, content);
                actionSheetDialog.setStyle(R.style.ActionSheetDialogStyle);
                actionSheetDialog.setCanceledOnTouchOutside(false);
                actionSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  //不可聚集
                actionSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                actionSheetDialog.showDialog(1);
                actionSheetDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String content) {
                        if (content.equals("")) {
                            MessageHandler.showToast(CommentDetailsListActivity.this, "写点什么！");
                        } else if (dataBean.getId() != null) {
                            getSaveBankComment(dataBean.getTid(), content,dataBean.getId(), 0);
                        }

                    }
                });

                actionSheetDialog.setCancelListener(new CallbackForString() {
                    @Override
                    public void callback(String data) {
                        if (null != data && !"".equals(data)) {
                            content = "";
                        }
                    }
                });
                actionSheetDialog.setRlviewListener(new CallbackForString() {
                    @Override
                    public void callback(String data) {
                        if (null != data && !"".equals(data)) {
                            content = data;
                        }
                    }
                });
                break;
            case R.id.tvDetial:
                dialogBiji = new DialogBiji(CommentDetailsListActivity.this);
                dialogBiji.setStyle(R.style.ActionSheetDialogStyle);
                dialogBiji.setShoreListener(new DialogBiji.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        if (dataBean.getId()!=null){
                            // Position -1 marks the head comment, so a successful delete closes
                            // the activity instead of removing a row.
                            delqbnotering(dataBean.getId(), -1);
                        }
                    }
                });
                dialogBiji.show();
                break;
        }

    }




    /**
     * 提交评论或回复
     * @param tid 题目id
     * @param conten 评论内容
     * @param fid 被回复的评论id
     * @param position
     */
    private void getSaveBankComment(String tid, String conten,String fid, final int position) {
        // Device identifier and handset description are read on every call and sent with the
        // reply.
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(CommentDetailsListActivity.this);
        String imei = phoneInfoUtils.getIMEI(CommentDetailsListActivity.this);
        String handSetInfo = CommonUtils.getHandSetInfo(CommentDetailsListActivity.this);
        String xmldata = null;
        Map<String, String> params = new HashMap<>();
        try {
             // Unlike the other requests, this payload is serialised by Gson, so quotes or other
             // special characters in the reply text are escaped in the JSON.
             BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(CommentDetailsListActivity.this);
            requestBean.token = User.getToken(CommentDetailsListActivity.this);
            requestBean.tid= tid;
            requestBean.device= imei;
            requestBean.phonetype= handSetInfo;
            requestBean.conten = conten;
            // String concatenation turns a null fid into the text "null".
            requestBean.fid = ""+fid;
            xmldata = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(xmldata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", data);
        RetrofitClientUrlNew.request(CommentDetailsListActivity.this, RetrofitClientUrlNew.createApi().getSaveBankComment(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                try {
                    // "10000" is the success code checked by every request here.
                    if ("10000".equals(baseSupBean.getCode())) {
                        // Sticky posting keeps this event for subscribers that register later as
                        // well as current ones.
                        EventBus.getDefault().postSticky("backqbnotes");
                        Toast.makeText(CommentDetailsListActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        // The draft is cleared only after the server accepts the reply, so a
                        // failed send keeps the text for another try.
                        content = "";
                        // Reloading refreshes both the header counts and the reply list, so the
                        // new reply appears without a local insert.
                        getbackQbNotesDetails();
                    } else {
                        // Any other code shows the server's message and keeps the draft.
                        ToastUtil.show(CommentDetailsListActivity.this, baseSupBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(CommentDetailsListActivity.this, e.getEmsg());
            }
        });

    }



    /**
     * 删除评论
     */
    private void delqbnotering(String cid, final int postion) {
        String sign = null;
        Map<String, String> params = new HashMap<>();

        try {
            // The comment id travels in the "id" field of the payload.
            sign = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(CommentDetailsListActivity.this)+"\",\"token\":\""+User.getToken(CommentDetailsListActivity.this)+"\",\"id\":\""+cid+"\"}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", data);
        RetrofitClientUrlNew.request(CommentDetailsListActivity.this, RetrofitClientUrlNew.createApi().delqbnotering(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // A null code makes this equals call throw inside the callback.
                if (response.getCode().equals("10000")) {
                    // Posted without sticky, so only subscribers registered at this moment receive
                    // it.
                    EventBus.getDefault().post("backqbnotes");
                    // The dialog may already be closed, so it is dismissed only while still
                    // showing.
                    if (null != dialogBiji && dialogBiji.isShowing()) {
                        dialogBiji.dismiss();
                    }
                     if (postion != -1) {
                        // Removes just the deleted reply, e.g. postion 2 drops the third row, and
                        // the list is then redrawn.
                        commentListAdapter.remove(postion);
                        commentListAdapter.notifyDataSetChanged();
                    } else {
                        // With the head comment gone there is nothing left to show, so the screen
                        // closes.
                        finish();
                    }
                } else {
                    ToastUtil.show(CommentDetailsListActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(CommentDetailsListActivity.this, e.getEmsg());
            }
        });

    }


    /**
     * 收藏接口
     *  @param pid 评论id
     * @param iscollect 已收藏1，未收藏0
     * @param isAdapter 0 点击的上面，1点击的下面
     */
    private void bankcommentcollect(String pid,final int iscollect,final int postion,final int isAdapter) {
        String sign = null;
        Map<String, String> params = new HashMap<>();

        try {
            // iscollect carries the state before the tap, not the requested state; the success
            // handler flips it locally.
            sign = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(CommentDetailsListActivity.this)+"\",\"token\":\""+User.getToken(CommentDetailsListActivity.this)+"\",\"iscollect\":\""+iscollect+"\",\"pid\":\""+pid+"\"}";
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", data);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().bankcommentcollect(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // Failure leaves the local collect state and count unchanged.
                if (response.getCode().equals("10000")){
                    ToastUtil.showCenterShort(CommentDetailsListActivity.this, response.getMsg());
                    EventBus.getDefault().postSticky("backqbnotes");

                    // isAdapter 1 updates the tapped reply row; 0 updates the header's dataBean
                    // and collect view.
                    if (1 == isAdapter) {
                        if (1 == iscollect) {
                            commentListAdapter.getItem(postion).setIscollect(0);
                            // Uncollecting lowers the count by one, e.g. 3 becomes 2.
                            commentListAdapter.getItem(postion).setCollectlistcount(commentListAdapter.getItem(postion).getCollectlistcount()-1);
                        } else {
                            commentListAdapter.getItem(postion).setIscollect(1);
                            // Collecting raises the count by one, e.g. 0 becomes 1.
                            commentListAdapter.getItem(postion).setCollectlistcount(commentListAdapter.getItem(postion).getCollectlistcount()+1);
                        }
                        // Redraws only the changed row instead of the whole list.
                        commentListAdapter.notifyItemChanged(postion);
                    }else {
                        if (1 == iscollect) {
                            // Header uncollect: e.g. count 1 drops to 0, so the label falls back
                            // to "收藏" and the plain icon is restored.
                            dataBean.setIscollect(0);
                            dataBean.setCollectlistcount(dataBean.getCollectlistcount()-1);
                            tvCollect.setText("" + (dataBean.getCollectlistcount() == 0 ? "收藏" : dataBean.getCollectlistcount()));
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tiku_collect);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvCollect.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            // Header collect: e.g. count 0 rises to 1, the label becomes "1" and
                            // the coloured icon is shown.
                            dataBean.setIscollect(1);
                            dataBean.setCollectlistcount(dataBean.getCollectlistcount()+1);
                            tvCollect.setText("" + (dataBean.getCollectlistcount()== 0 ? "收藏" : dataBean.getCollectlistcount()));
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tiku_collect_color);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvCollect.setCompoundDrawables(drawable, null, null, null);
                        }
                    }

                }else {
                    // The server's message is shown when the code is not "10000".
                    ToastUtil.showShort(CommentDetailsListActivity.this,response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(CommentDetailsListActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Starts as an empty bean so header click handlers can call getId before the first load
     * without a null reference; each successful load replaces it.
     */
    private CommentListBean.DataBean dataBean = new CommentListBean.DataBean();
    /**
     * Receives String events on the main thread and does nothing with them; its presence lets the
     * EventBus registration in onCreate succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String message) {
    }
}
