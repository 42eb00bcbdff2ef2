/*
 * Shows the current user's community message notices in a pull-to-refresh list, and lets the user
 * open the related post, reply to a notice, or open a profile. getCommunityMessageNoticeList
 * builds a JSON envelope of signcode, app key, token, type 3, page and page size 10. It
 * AES-encrypts that envelope into the single form field encode_mcaesdata and replaces the list
 * with the page the server returns. When the server reports more than one page, loadMore registers
 * an adapter listener that fetches and appends later pages using the same envelope. The fields
 * page and pageNum are shared by the first load, pull-to-refresh (which resets page to 1) and the
 * load-more callback.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequReceivedAdapter;
import com.cn.rendavan.base.BaseActivity;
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

public class ShequReceivedActivity extends BaseActivity {

    /**
     * Holds every notice on screen; the request callbacks either replace its data (first page,
     * refresh) or append to it (later pages).
     */
    ShequReceivedAdapter shequReceivedAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // @BindView id in the window's decor view and throws if one is missing.
        setContentView(R.layout.activity_swipe_recyclerview);
        //初始化
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        shequReceivedAdapter = new ShequReceivedAdapter(this);

        titleTitleText.setText("消息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when rows change.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequReceivedAdapter);

        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.white_smoke)));
        // Inflated with no parent, so the XML root's layout params are not applied; the adapter
        // shows this view while its data is empty, which includes the time before the first
        // response.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_no_data,null);
        shequReceivedAdapter.setEmptyView(view);

        getCommunityMessageNoticeList();
        //点击事件
        shequReceivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is only ever given getList() results.
                GetCommunityMessageNoticeListBean.DataBean.ListBean listBean =
                        (GetCommunityMessageNoticeListBean.DataBean.ListBean) adapter.getItem(position);
                //按消息类型跳转到对应的详情页
                String dynamicstype = listBean.getDynamicstype();
                // Routes by notice type: "1" and "3" open the dynamic detail with type 0, "2"
                // opens the article detail with type 0, "4" opens the article detail with type 1,
                // and "5" opens the dynamic detail with type 1. Any other value does nothing, and
                // a null type throws in the string switch. For example, a notice with dynamicstype
                // "4" and contentid "88" starts ShequArticleDetialActivity with id "88" and type
                // 1.
                switch (dynamicstype) {
                    case "1":
                    case "3":
                        Intent intentDynamic = new Intent(ShequReceivedActivity.this, ShequDynamicDetialActivity.class);
                        intentDynamic.putExtra("id", listBean.getContentid());
                        intentDynamic.putExtra("type", 0);
                        startActivity(intentDynamic);
                        break;
                    case "2":
                        Intent intentArticle = new Intent(ShequReceivedActivity.this, ShequArticleDetialActivity.class);
                        intentArticle.putExtra("id", listBean.getContentid());
                        intentArticle.putExtra("type", 0);
                        startActivity(intentArticle);
                        break;
                    case "4":
                        Intent intentTaskStatus = new Intent(ShequReceivedActivity.this, ShequArticleDetialActivity.class);
                        intentTaskStatus.putExtra("id", listBean.getContentid());
                        intentTaskStatus.putExtra("type", 1);
                        startActivity(intentTaskStatus);
                        break;
                    case "5":
                        Intent intentReceive = new Intent(ShequReceivedActivity.this, ShequDynamicDetialActivity.class);
                        intentReceive.putExtra("id", listBean.getContentid());
                        intentReceive.putExtra("type", 1);
                        startActivity(intentReceive);
                        break;
                }

            }
        });
        //item子控件点击事件
        shequReceivedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GetCommunityMessageNoticeListBean.DataBean.ListBean listBean =
                        (GetCommunityMessageNoticeListBean.DataBean.ListBean) adapter.getItem(position);
                // tvReceived and tvTeachReceived both lead to the reply dialog for this notice;
                // iv_user_header opens a profile.
                switch (view.getId()){
                    case R.id.tvReceived:
                    case R.id.tvTeachReceived:
                        // Only a logged-in user gets the dialog; anyone else is sent to phone
                        // login and nothing is posted.
                        if(User.isLogin(ShequReceivedActivity.this)) {
                            HuiFuDialog mMIUIDialog= new HuiFuDialog(ShequReceivedActivity.this);
                            mMIUIDialog.setStyle(R.style.ActionSheetDialogStyle);
                            mMIUIDialog.setCanceledOnTouchOutside(false);
                            Window dialogWindow = mMIUIDialog.getWindow();
                            // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the
                            // dialog's text field take focus and raise the soft keyboard. The
                            // input mode keeps the keyboard hidden at first and resizes the window
                            // when it opens.
                            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            mMIUIDialog.showDialog(1);
                            mMIUIDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String param) {
                                    // Only the exact empty string is refused with a prompt; text
                                    // made only of spaces still goes on to SendCommunityContent.
                                    if (param.equals("")) {
                                        MessageHandler.showToast(ShequReceivedActivity.this, "写点什么！？");
                                    } else {
                                        // The notice's own id becomes the reply's pid, and its
                                        // type and content id tie the reply to the same post.
                                        SendCommunityContent(listBean.getId(),param,listBean.getDynamicstype(),listBean.getContentid());
                                    }
                                }
                            });

                        }else {
                            PassagewayHandler.jumpActivity(ShequReceivedActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.iv_user_header:
                        Intent intent = new Intent(ShequReceivedActivity.this, OtherPagePersonalActivity.class);
                        // visitorid is taken from the notice's uid, and index is fixed at 1.
                        intent.putExtra("visitorid", listBean.getUid());
                        intent.putExtra("index",1);
                        startActivity(intent);
                        break;
                }
            }
        });

        //title事件
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //gif的header
        CustomGifHeader header = new CustomGifHeader(this);
        // Only pull-down refresh is enabled; pull-up loading is turned off below, so paging goes
        // through the adapter's load-more in loadMore instead.
        xRefreshView.setPullRefreshEnable(true);//允许下拉刷新

        // 设置刷新view
        xRefreshView.setCustomHeaderView(header);
        //设置是否自动加载更多
        xRefreshView.setAutoLoadMore(false);
        // 设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        // 允许水平滑动
        xRefreshView.setMoveForHorizontal(true);
        //设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // The Handler binds to the thread calling onRefresh and starts the reload 2000 ms
            // later; the header is closed by stopRefresh in the request callbacks, not here.
            @Override
            public void onRefresh(boolean isPullDown) {
                //页面刷新时间
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重置
                        page = 1;
                        // With page just reset to 1, this fetches the first page and replaces the
                        // list; the server's page and pagenum then decide where load-more
                        // continues.
                        getCommunityMessageNoticeList();
                        // 刷新完成必须调用此方法停止加载
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean silent) {
                // Pull-up loading is disabled above, so this only closes the footer after 2000 ms
                // and requests nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成必须调用此方法停止加载
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }
    /**
     * Posts a reply to a notice: the four values go into a SendRequestBean, whose Gson JSON is
     * embedded unquoted as "data" in an envelope with contenttype "5", then encrypted and sent. A
     * "10000" code shows a success toast and any other code shows the server's msg; the list is
     * not reloaded afterwards.
     */
    private void SendCommunityContent(String id, String param, String dynamicstype, String contentid) {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setDynamicstype(dynamicstype);
        sendRequestBean.setPid(id);
        sendRequestBean.setContentid(contentid);
        sendRequestBean.setTxt(param);
        Gson gson = new Gson();
        // Gson escapes quotes and control characters in the reply text, so typed text cannot break
        // the envelope's JSON.
        String prams = gson.toJson(sendRequestBean);

        Map<String,String> map=new HashMap<>();
        String encryptionStr = null;
        try {
            // Field order is signcode, key, contenttype, data, token, and every value except data
            // is a quoted string, giving the shape
            // {"signcode":"S","key":"K","contenttype":"5","data":{…},"token":"T"}.
            String networkData= "{"+"\"signcode\""+":"+"\""+RendaVanApplication.mSignCode.signcode()+"\""+","+"\"key\""+":"+"\""+
                    User.getAppKey(this)+"\""+","+"\"contenttype\""+":"+"\""+5+"\""+","+"\"data\""+":"+prams+","+"\"token\""+":"+
                    "\""+User.getToken(this)+"\""+"}";
            encryptionStr = networkData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密
        String apiAESCode= "YOUR_AES_KEY";
        String apiAESIV= "0123456789ABCDEF";
        // The plaintext is AES-encrypted with this key and IV, and the result is sent as the only
        // form field, encode_mcaesdata.
        String encryptionNetworkData = AesEncryptionUtil.encrypt(encryptionStr, apiAESCode, apiAESIV);
        map.put("encode_mcaesdata",encryptionNetworkData);

        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean communityContentBean) {
                // "10000" is the success code; putting the literal first sends a null code to the
                // else branch instead of throwing.
                if ("10000".equals(communityContentBean.getCode())) {
                    Toast.makeText(ShequReceivedActivity.this,"评论成功", Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtil.show(ShequReceivedActivity.this,communityContentBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequReceivedActivity.this,e.getEmsg());
            }
        }, true);
    }

    /**
     * 1-based page last requested: reset by refresh, overwritten with the server's page on each
     * first-page load, and raised or lowered by the load-more callback.
     */
    int page = 1;
    /**
     * Total page count reported by the server, updated by both first-page and load-more responses.
     */
    int pageNum;
    /**
     * 获取消息
     */
    private void getCommunityMessageNoticeList() {

        // Requests the page held in page, with type 3 and page size 10. On success it replaces the
        // adapter's data rather than appending, and adopts the server's page and pagenum.
        Map<String,String> map=new HashMap<>();
        String encryptionStr = null;
        try {
            String networkData= "{"+"\"signcode\""+":"+"\""+RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\""+"key"+"\""+":"+"\""+User.getAppKey(this)+"\""+","+"\""+"token"+"\""+":"+"\""+User.getToken(this)+"\""+","+
                    "\""+"type"+"\""+":"+"\""+3+"\""+","+"\""+"page"+"\""+":"+"\""+page+"\""+","+"\""+"pagesize "+"\""+":"+"\""+10+"\""+"}";
            encryptionStr = networkData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密
        String apiAESCode= "YOUR_AES_KEY";
        String apiAESIV= "0123456789ABCDEF";
        String encryptionNetworkData = AesEncryptionUtil.encrypt(encryptionStr, apiAESCode, apiAESIV);
        map.put("encode_mcaesdata",encryptionNetworkData);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityMessageNoticeList(map), new IResponseListener<GetCommunityMessageNoticeListBean>() {
            @Override
            public void onSuccess(GetCommunityMessageNoticeListBean getCommunityMessageNoticeListBean) {
                // Called on both success and failure so the refresh header closes once any
                // response comes back.
                xRefreshView.stopRefresh();
                if ("10000".equals(getCommunityMessageNoticeListBean.getCode())) {
                    shequReceivedAdapter.setNewData(getCommunityMessageNoticeListBean.getData().getList());
                    pageNum = getCommunityMessageNoticeListBean.getData().getPagenum();
                    page = getCommunityMessageNoticeListBean.getData().getPage();
                    // A single page needs no load-more. With pagenum 3 and page 1, the listener is
                    // registered; scrolling to the end fetches page 2, then page 3, and the next
                    // trigger sees 3 >= 3 and ends. Each refresh that returns more than one page
                    // registers the listener again, replacing the earlier one.
                    if(pageNum>1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(ShequReceivedActivity.this,getCommunityMessageNoticeListBean.getMsg());

                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(ShequReceivedActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Registers a listener that the adapter calls when the user scrolls to the end of
     * recyclerview. It reads page and pageNum at call time, so a refresh in between changes where
     * it continues.
     */
    private void loadMore() {
        shequReceivedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No pages are left, so the adapter shows its end state and all footer views are
                // removed.
                if (page >= pageNum) {
                    shequReceivedAdapter.loadMoreEnd();
                    shequReceivedAdapter.removeAllFooterView();
                } else {
                    //非第一页
                    page++;
                    // page was raised just above, so this request asks for the next page; both
                    // failure paths lower it again so that a retry asks for the same page.
                    Map<String, String> params = new HashMap<>();
                    String encryptionStr = null;
                    try {
                        String networkData = "{" + "\"signcode\"" + ":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                                "\"" + "key" + "\"" + ":" + "\"" + User.getAppKey(ShequReceivedActivity.this) + "\"" + "," + "\"" + "token" + "\"" + ":" + "\"" + User.getToken(ShequReceivedActivity.this) + "\"" + "," +
                                "\"" + "type" + "\"" + ":" + "\"" + 3 + "\"" + "," + "\"" + "page" + "\"" + ":" + "\"" + page + "\"" + "," + "\"" + "pagesize " + "\"" + ":" + "\"" + 10 + "\"" + "}";
                        encryptionStr = networkData;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //加密
                    String apiAESCode = "YOUR_AES_KEY";
                    String apiAESIV = "0123456789ABCDEF";
                    String encryptionNetworkData = AesEncryptionUtil.encrypt(encryptionStr, apiAESCode, apiAESIV);
                    params.put("encode_mcaesdata", encryptionNetworkData);
                    RetrofitClient.request(ShequReceivedActivity.this, RetrofitClient.createApi().getCommunityMessageNoticeList(params), new IResponseListener<GetCommunityMessageNoticeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityMessageNoticeListBean getCommunityMessageNoticeListBean) {
                            if (getCommunityMessageNoticeListBean.getCode().equals("10000")) {
                                // addData appends and keeps earlier pages; pageNum is re-read in
                                // case the total changed, while page keeps the locally raised
                                // value.
                                shequReceivedAdapter.addData(getCommunityMessageNoticeListBean.getData().getList());
                                //更新页数
                                pageNum = getCommunityMessageNoticeListBean.getData().getPagenum();
                                shequReceivedAdapter.loadMoreComplete();
                                shequReceivedAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(ShequReceivedActivity.this, getCommunityMessageNoticeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                // Puts the adapter into its failed state, from which the user can
                                // retry the same page.
                                shequReceivedAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            shequReceivedAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequReceivedActivity.this, e.getEmsg());
                        }
                    });

                }
            }
        }, recyclerview);
    }
}
