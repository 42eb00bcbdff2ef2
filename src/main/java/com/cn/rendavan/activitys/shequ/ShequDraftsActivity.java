/*
 * Shows the user's community article drafts in a pull-to-refresh list. Tapping a row opens the
 * draft for editing, and a child view in the row asks for confirmation before deleting it. Every
 * server call builds a JSON string of signcode, app key, token and either a page number or a draft
 * id, AES-encrypts it and sends it as the single form field encode_mcaesdata through
 * RetrofitClient. The first page loads in initUI, again on pull-to-refresh, and when an "onNotify"
 * string arrives on EventBus. Each successful first-page load calls loadMore, which installs the
 * adapter listener that appends further pages, and all these paths share the page and pageNum
 * fields.
 */
package com.cn.rendavan.activitys.shequ;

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
import com.cn.rendavan.Bean.DraftsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDraftsAdapter;
import com.cn.rendavan.base.BaseActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function:  草稿箱
 *
 */
public class ShequDraftsActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Reassigned for each child click, so a successful delete dismisses the most recently shown
     * confirmation dialog.
     */
    ShequDraftsAdapter shequDraftsAdapter;
    DialogDrafts dialogDrafts;
    /**
     * page is the page last requested or reported by the server, starting at 1; pageNum is the
     * total page count from the last successful response and stays 0 until one arrives.
     */
    int page = 1, pageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the bus stops calling onEvent once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新页面消息
     */
    @Subscribe
    public void onEvent(String s) {
        // Comparing from the literal side keeps a null event from throwing; any string other than
        // these two is ignored.
        if ("onNotify".equals(s)) {
            page = 1;
            getCommunityArticleDraftList();
        } else if ("finish".equals(s)) {
            finish();
        }
    }

    private void initUI() {
        titleTitleText.setText("草稿箱");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        shequDraftsAdapter = new ShequDraftsAdapter(this);
        recyclerview.setAdapter(shequDraftsAdapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.white_smoke)));
        // The adapter shows this layout in place of rows whenever its data list is empty.
        shequDraftsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        getCommunityArticleDraftList();

        shequDraftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The draft's content travels under the key "context", not "content", so the
                // receiving screen must read that key.
                DraftsBean.DataBean.ListBean listBean = (DraftsBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                bundle.putString("title", listBean.getTitle());
                bundle.putString("context", listBean.getContent());
                PassagewayHandler.jumpActivity(ShequDraftsActivity.this, ShequIssueArticleActivity.class, bundle);
            }
        });

        // Fires only for row subviews the adapter registers as clickable; position is captured as
        // final so the confirm callback deletes the row that was tapped.
        shequDraftsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                final DraftsBean.DataBean.ListBean listBean = (DraftsBean.DataBean.ListBean) baseAdapter.getItem(position);
                dialogDrafts = new DialogDrafts(ShequDraftsActivity.this);
                dialogDrafts.setStyle(R.style.ActionSheetDialogStyle);
                dialogDrafts.setShoreListener(new DialogDrafts.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        delCommunityArticleDraft(listBean.getId(), position);
                    }
                });
                dialogDrafts.show();
            }
        });

        CustomGifHeader header = new CustomGifHeader(ShequDraftsActivity.this);
        xRefreshView.setPullRefreshEnable(true);//下拉刷新
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // XRefreshView's own pull-up loading is off; further pages come from the adapter listener
        // installed in loadMore, so onLoadMore below only stops the footer.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload starts 2000 ms after the pull, and stopRefresh runs only in the
                // request callbacks, so the header stays visible for at least two seconds plus the
                // request time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCommunityArticleDraftList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        onFinishActivity();
    }

    //删除草稿
    private void delCommunityArticleDraft(String id, final int postion) {
        // 代表要加密的数据
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // For id "42" this yields {"signcode":"…","key":"…","token":"…","id":"42"}, with each
            // value wrapped in quotes.
            data = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(this) + "\"" + "," + "\"id\":" + "\"" + id + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON is AES-encrypted with the fixed key and IV strings and sent as the request's
        // only form field.
        String mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().delCommunityArticleDraft(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // "10000" is the success code; only then does the dialog close and the row
                // disappear, while other codes show the server's message and leave the dialog
                // open.
                if (baseMessExtend.getCode().equals("10000")) {
                    dialogDrafts.dismiss();
                    // The row is removed at the position captured when the dialog was opened, and
                    // the whole list is then redrawn.
                    shequDraftsAdapter.remove(postion);
                    shequDraftsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequDraftsActivity.this, baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


    //草稿箱列表
    private void getCommunityArticleDraftList() {
        // 代表要加密的数据
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // After a refresh has reset page to 1, this sends "page":"1".
            data = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(this) + "\"" + "," + "\"page\":" + "\"" + page + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityArticleDraftList(map), new IResponseListener<DraftsBean>() {
            @Override
            public void onSuccess(DraftsBean draftsBean) {
                // Called on both success and failure, so the refresh header collapses whatever the
                // result.
                xRefreshView.stopRefresh();
                if (draftsBean.getCode().equals("10000")) {
                    // setNewData replaces the whole list, so a refresh drops any pages that
                    // loadMore has appended.
                    shequDraftsAdapter.setNewData(draftsBean.getData().getList());
                    shequDraftsAdapter.notifyDataSetChanged();

                    // The server's values replace the local ones; for example, page 1 with pagenum
                    // 3 leaves two more pages to fetch.
                    page = draftsBean.getData().getPage();
                    pageNum = draftsBean.getData().getPagenum();
                    // Registers the load-more listener again after each successful first-page
                    // load.
                    loadMore();
                } else {
                    ToastUtil.show(ShequDraftsActivity.this, draftsBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
            }
        });
    }

    //加载更多
    private void loadMore() {
        shequDraftsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 1 and pageNum 3, the first two scrolls to the end fetch pages 2 and 3;
                // the third sees 3 >= 3, ends loading and removes the footers.
                if (page >= pageNum) {
                    shequDraftsAdapter.loadMoreEnd();
                    shequDraftsAdapter.removeAllFooterView();
                } else {
                    // The increment comes before the JSON is built, so the request asks for the
                    // next page; onFail undoes it.
                    page++;
                    // 代表要加密的数据
                    Map<String, String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(ShequDraftsActivity.this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(ShequDraftsActivity.this) + "\"" + "," + "\"page\":" + "\"" + page + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", mcaesdata);
                    RetrofitClient.request(ShequDraftsActivity.this, RetrofitClient.createApi().getCommunityArticleDraftList(map), new IResponseListener<DraftsBean>() {
                        @Override
                        public void onSuccess(DraftsBean draftsBean) {
                            // Comparing from the literal side sends a null code to the message
                            // branch instead of throwing.
                            if ("10000".equals(draftsBean.getCode())) {
                                // Taking the server's page and page count keeps the next request
                                // in step with what the server reports.
                                page = draftsBean.getData().getPage();
                                pageNum = draftsBean.getData().getPagenum();
                                // Appends after the existing rows; loadMoreComplete lets the
                                // adapter ask for the next page when the user reaches the end
                                // again.
                                shequDraftsAdapter.addData(draftsBean.getData().getList());
                                shequDraftsAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequDraftsActivity.this, draftsBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Restores the page number, so the next attempt asks for the same
                            // page; the adapter is marked as having failed this load.
                            page--;
                            shequDraftsAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }
}
