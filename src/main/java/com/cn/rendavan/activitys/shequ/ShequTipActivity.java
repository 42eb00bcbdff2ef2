/*
 * Shows a paged list of community items for the language id passed in the launching intent,
 * fetching ten per request with an AES-encrypted JSON payload. initUI reads the extra, sets up the
 * adapter, empty view and pull-to-refresh, then makes the first request. getCommunityNewTalkList
 * replaces the whole list and, on success, installs the load-more listener, which fetches later
 * pages and appends them. The fields page and pageNum are shared state: every successful reply
 * overwrites both, and the load-more listener compares them to decide whether another page exists.
 * Returning from a tapped item's detail screen resets to page 1 and reloads.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityNewTalkListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTipAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShequTipActivity extends BaseActivity {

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
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Page number sent in the next request; set back to 1 before a full reload and overwritten by
     * the server's page value on each success.
     */
    int page = 1;
    /**
     * Total page count reported by the server; starting at 1 means that before any reply page >=
     * pageNum, so no extra page is requested.
     */
    int pageNum = 1;
    ShequTipAdapter shequTipAdapter;
    /**
     * Sent as langid in every request; if the intent has no "lid" extra it stays null and string
     * concatenation writes it as the text null.
     */
    String lid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Binding must come before initUI, which uses the bound title text, list and refresh
        // views.
        ButterKnife.bind(this);
        initUI();
        // The matching unregister is in onDestroy; EventBus rejects registering an object with no
        // @Subscribe method, and onEvent provides one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String changeCurrentFragment) {
    }

    private void initUI() {
        lid  = getIntent().getStringExtra("lid");
        shequTipAdapter = new ShequTipAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip relayout of the list itself.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequTipAdapter);
        // Inflated without a parent; the adapter shows it whenever its data is empty, for example
        // after a page-1 reply with no items.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        shequTipAdapter.setEmptyView(inflate);
        titleTitleText.setText("社区提醒");
        // First request; page is still 1 from its field initializer.
        getCommunityNewTalkList();
        shequTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityNewTalkListBean.DataBean.ListBean liseLanguageBeann = (GetCommunityNewTalkListBean.DataBean.ListBean) adapter.getItem(position);
                EventBus.getDefault().post("loginSuccess");
                Intent intent = new Intent(ShequTipActivity.this, ShequHuatiDetialActivity.class);
                intent.putExtra("id",liseLanguageBeann.getId());
                intent.putExtra("tagId",liseLanguageBeann.getId());
                // Request code 200 is the value onActivityResult checks to reload on return.
                startActivityForResult(intent,200);
            }
        });
        // The GIF header replaces the default pull-down header, and XRefreshView's own pull-up
        // loading is turned off because paging runs through the adapter's load-more listener.
        CustomGifHeader bottomView = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(bottomView);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload is delayed two seconds and resets page inside the runnable, so it
                // starts from page 1; the refresh indicator stops only when that request succeeds
                // or fails.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        getCommunityNewTalkList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so this only stops the footer after two
                // seconds if it ever starts.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads from page 1, as long as the request code is 200.
        if (requestCode == 200) {
            page = 1;
            getCommunityNewTalkList();
        }
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        onFinishActivity();
    }
    /**
     * Builds the request JSON by string concatenation, encrypts it and sends it as the single
     * encode_mcaesdata parameter. Every value, numbers included, is written as a JSON string, and
     * values are inserted without escaping. For example, with page 1 and lid "5" the payload ends
     * ..."pageSize":"10","page":"1","langid":"5"}.
     */
    private void getCommunityNewTalkList() {
        Map<String, String> params = new HashMap<String, String>();
        String sctyptdata = null;
        try {
            sctyptdata = "{" +
                    "\"signcode"+"\":"+"\""+RendaVanApplication.mSignCode.signcode()+"\""+","+
                    "\"key"+"\":"+"\""+ User.getAppKey(this)+"\""+","+
                    "\"token"+"\":"+"\""+User.getToken(this)+"\""+","+
                    "\"pageSize"+"\":"+"\"10"+"\""+","+
                    "\"page"+"\":"+"\""+page+"\""+","+
                    "\"langid"+"\":"+"\""+lid+"\""+
                    "}";
        } catch (Exception e) {
            // If building the string throws, sctyptdata stays null and the null is still passed to
            // encrypt.
            e.printStackTrace();
        }
        // the request payload is sent AES-encrypted
        String encrypt = AesEncryptionUtil.encrypt(sctyptdata, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(ShequTipActivity.this, RetrofitClient.createApi().getCommunityNewTalkList(params), new IResponseListener<GetCommunityNewTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityNewTalkListBean response) {
                // Stopped on every reply, error codes included, so the refresh header never stays
                // open.
                xRefreshView.stopRefresh();
                // Code 10000 marks success; any other code leaves the current list as it is and
                // shows the server's message.
                if (response.getCode().equals("10000")) {
                    // setNewData replaces the items rather than appending them, so a refresh
                    // discards pages loaded earlier.
                    shequTipAdapter.setNewData(response.getData().getList());
                    shequTipAdapter.notifyDataSetChanged();
                    // Taking the page and page count from the reply keeps the load-more check in
                    // step with the server; page 1 of 3, for example, lets two more pages load.
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();
                    // The load-more listener is installed again after each successful full load.
                    loadMore();
                } else {
                    ToastUtil.show(ShequTipActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
            }
        });
    }
    /**
     * Sets the adapter's load-more listener on the list; it fires when the user scrolls to the
     * end. When page has reached pageNum, it ends loading and removes the footers. Otherwise it
     * requests page + 1 with the same payload shape and appends the result.
     */
    private void loadMore() {
        shequTipAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 2 and pageNum 3 the request asks for page 3; once page is 3, loading
                // ends here.
                if (page >= pageNum) {
                    shequTipAdapter.loadMoreEnd();
                    shequTipAdapter.removeAllFooterView();
                } else {
                    // Incremented before the payload is built so the request carries the next page
                    // number; onFail undoes this so the same page is retried.
                    page++;
                    Map<String, String> params = new HashMap<String, String>();
                    String sctyptdata = null;
                    try {
                        sctyptdata = "{" +
                                "\"signcode"+"\":"+"\""+RendaVanApplication.mSignCode.signcode()+"\""+","+
                                "\"key"+"\":"+"\""+ User.getAppKey(ShequTipActivity.this)+"\""+","+
                                "\"token"+"\":"+"\""+User.getToken(ShequTipActivity.this)+"\""+","+
                                "\"pageSize"+"\":"+"\"10"+"\""+","+
                                "\"page"+"\":"+"\""+page+"\""+","+
                                "\"langid"+"\":"+"\""+lid+"\""+
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(sctyptdata, "YOUR_AES_KEY", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);
                    RetrofitClient.request(ShequTipActivity.this, RetrofitClient.createApi().getCommunityNewTalkList(params), new IResponseListener<GetCommunityNewTalkListBean>() {
                        @Override
                        public void onSuccess(GetCommunityNewTalkListBean response) {
                            // The constant is compared first, so a null code goes to the message
                            // branch instead of throwing.
                            if ("10000".equals(response.getCode())) {
                                page = response.getData().getPage();
                                pageNum = response.getData().getPagenum();
                                // addData appends to the current items, unlike the full reload,
                                // which replaces them.
                                shequTipAdapter.addData(response.getData().getList());
                                shequTipAdapter.loadMoreComplete();

                            } else {
                                ToastUtil.show(ShequTipActivity.this, response.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Rolls back the increment so the next attempt asks for the same page,
                            // and marks this load as failed in the adapter.
                            page--;
                            shequTipAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

}
