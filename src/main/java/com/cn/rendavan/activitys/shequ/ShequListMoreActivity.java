/*
 * Shows one of three recommended lists: articles, columns or topics. The int "type" intent extra
 * picks the list, and each list is loaded page by page from the server for the "menuid" extra.
 * showUI builds only the adapter for that type, sets the title and item-click navigation, and
 * starts the first fetch. Each first-page fetch replaces the adapter's data, adopts the server's
 * page and pagenum, then registers a load-more listener that appends later pages. The shared page
 * and pageNum fields track paging for whichever list is shown, and pull-to-refresh resets page to
 * 1 and fetches again. Every request body is a JSON string encrypted with AesEncryptionUtil and
 * sent as the single form field encode_mcaesdata.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.cn.rendavan.Bean.GetCommunityRecommendArticleListBean;
import com.cn.rendavan.Bean.GetCommunityRecommendColumnListBean;
import com.cn.rendavan.Bean.GetCommunityRecommendTalkListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequWenzhangListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

public class ShequListMoreActivity extends BaseActivity {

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
     * Total page count as last reported by the server; load-more stops once page reaches it. It
     * stays 0 until a response with data arrives.
     */
    int pageNum;
    ShequWenzhangListAdapter shequWenzhangListAdapter;
    ShequZhuanLanListAdapter shequZhuanLanListAdapter;
    ShequHuatiAdapter shequHuatiAdapter;
    /**
     * Sent as the "id" field of every list request; getStringExtra gives null when the intent
     * lacks this extra.
     */
    String menuid;
    /**
     * Selects the list: 1 for articles, 2 for columns, 3 for topics. It is read once from the
     * intent and used again by pull-to-refresh.
     */
    int type=1;
    /**
     * Current page, sent in each request and then overwritten with the page number the server
     * returns; it starts at 1.
     */
    int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        menuid=getIntent().getStringExtra("menuid");
        // A missing "type" extra falls back to 1, the article list.
        type=getIntent().getIntExtra("type",1);
        // showUI creates this type's adapter and starts the first request before the refresh
        // listener is attached, so the adapter field is set before any refresh callback uses it.
        showUI(type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
//        设置刷新插件
        CustomGifHeader gifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(gifHeader);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the header shown for 1000 ms after a refresh completes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Only pull-down refresh is enabled. XRefreshView's own pull-up loading and auto load-more
        // are off, so later pages come from the adapter's load-more listener instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets page to 1 so the fetch asks for the first page and
                // replaces the data. The fetch's callbacks call stopRefresh to close the header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        // Dispatches on the type fixed at launch; a type other than 1, 2 or 3
                        // starts no request.
                        if (1==type) {
                            getCommunityRecommendArticleList();
                        } else if (2==type) {
                             getCommunityRecommendColumnList();
                        } else if (3==type) {
                             getCommunityRecommendTalkList();
                        }
                    }
                },2000);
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

    /**
     * Only the adapter for the given type is created, so the other two adapter fields stay null.
     * Each fetch or load-more method below must therefore run only for its own type. Types 1 and 2
     * add a divider decoration; type 3 adds none.
     */
    public void showUI(int type) {
        switch (type){
            case 1:
                titleTitleText.setText("更多推荐文章");
                shequWenzhangListAdapter=new ShequWenzhangListAdapter(this);
                recyclerview.setAdapter(shequWenzhangListAdapter);
                recyclerview.addItemDecoration(new RecycleViewDivider(this,
                        0, 2, getResources().getColor(R.color.white_smoke)));
                /**
                 * ItemClick
                 */
                shequWenzhangListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // The cast requires the adapter's items to be article list beans; the
                        // clicked item's id goes to the detail screen as "id".
                        GetCommunityRecommendArticleListBean.DataBean.ListBean listBean= (GetCommunityRecommendArticleListBean.DataBean.ListBean) baseQuickAdapter.getItem(i);
                        Intent intent =new Intent(ShequListMoreActivity.this,ShequArticleDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                    }
                });
                getCommunityRecommendArticleList();
                break;
            case 2:
                shequZhuanLanListAdapter =new ShequZhuanLanListAdapter(this);
                recyclerview.setAdapter(shequZhuanLanListAdapter);
                recyclerview.addItemDecoration(new RecycleViewDivider(this,
                        0, 2, getResources().getColor(R.color.white_smoke)));
                titleTitleText.setText("更多推荐专栏");
                shequZhuanLanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // The clicked column bean's id opens the column detail screen.
                        GetCommunityRecommendColumnListBean.DataBean.ListBean item= (GetCommunityRecommendColumnListBean.DataBean.ListBean) baseQuickAdapter.getItem(i);
                        Intent intent =new Intent(ShequListMoreActivity.this,ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        startActivity(intent);

                    }
                });
                getCommunityRecommendColumnList();
                break;
            case 3:
                shequHuatiAdapter=new ShequHuatiAdapter(this);
                recyclerview.setAdapter(shequHuatiAdapter);
                titleTitleText.setText("更多推荐话题");
                shequHuatiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        GetCommunityRecommendTalkListBean.DataBean.ListBean item= (GetCommunityRecommendTalkListBean.DataBean.ListBean) baseQuickAdapter.getItem(i);
                        Intent intent =new Intent(ShequListMoreActivity.this,ShequHuatiDetialActivity.class);
                        intent.putExtra("id",item.getId());
                        // Both "id" and "tagId" carry the same item id.
                        intent.putExtra("tagId",item.getId());
                        startActivity(intent);
                    }
                });
                getCommunityRecommendTalkList();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // The back icon closes this screen.
        finish();
    }


    /**
     * Requests the current page of topics and replaces the topic adapter's data with it. If
     * building the JSON throws, the exception is only printed and temp stays null when passed to
     * encrypt.
     */
    private void getCommunityRecommendTalkList() {
        Map<String, String> map = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\""+User.getAppKey(this)+"\"," +"\"token\":\""+User.getToken(this)+"\",\"id\":\""+menuid+"\",\"page\":\""+page+"\"}";
        }  catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string becomes the only form value the endpoint receives.
        String encrypt = AesEncryptionUtil.encrypt(temp, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityRecommendTalkList(map), new IResponseListener<GetCommunityRecommendTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityRecommendTalkListBean getCommunityRecommendTalkListBean) {
                // Closing the refresh header on both success and failure keeps it from staying
                // open after a pull-down refresh.
                xRefreshView.stopRefresh();
                // Only the code "10000" counts as success. Any other code shows the server's msg
                // in a toast and leaves the list and paging as they were.
                if (getCommunityRecommendTalkListBean.getCode().equals("10000")) {
                    // setNewData replaces the whole list, so a refresh discards pages appended
                    // earlier.
                    shequHuatiAdapter.setNewData(getCommunityRecommendTalkListBean.getData().getList());
                    shequHuatiAdapter.notifyDataSetChanged();
                    // The server's page and pagenum become the paging state. For example, page 1
                    // with pagenum 3 allows two more load-more requests.
                    page=getCommunityRecommendTalkListBean.getData().getPage();
                    pageNum=getCommunityRecommendTalkListBean.getData().getPagenum();
                    // The topic load-more listener is registered only after a successful first
                    // page, so it never runs before pageNum is known. Each successful refresh
                    // registers it again.
                    loadMore();
                } else {
                    ToastUtil.show(ShequListMoreActivity.this, getCommunityRecommendTalkListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Attaches the topic adapter's load-more listener, bound to recyclerview. Worked trace with
     * pageNum 3: at page 1 it requests page 2, at page 2 it requests page 3, and at page 3 the
     * check ends loading and removes the footers.
     */
    private void loadMore() {
        shequHuatiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The >= comparison also ends loading when the server reports zero pages.
                if (page >= pageNum) {
                    shequHuatiAdapter.loadMoreEnd();
                    shequHuatiAdapter.removeAllFooterView();
                } else {
                    // The increment happens before the request so that the body asks for the next
                    // page.
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String temp = null;
                    try {
                        temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequListMoreActivity.this) + "\"," + "\"token\":\"" + User.getToken(ShequListMoreActivity.this) + "\",\"id\":\"" + menuid + "\",\"page\":\"" + page + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(temp, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(ShequListMoreActivity.this, RetrofitClient.createApi().getCommunityRecommendTalkList(map), new IResponseListener<GetCommunityRecommendTalkListBean>() {
                        @Override
                        public void onSuccess(GetCommunityRecommendTalkListBean getCommunityRecommendTalkListBean) {
                            // Calling equals on the literal avoids a NullPointerException when the
                            // code is null.
                            if ("10000".equals(getCommunityRecommendTalkListBean.getCode())) {
                                page = getCommunityRecommendTalkListBean.getData().getPage();
                                pageNum =getCommunityRecommendTalkListBean.getData().getPagenum();
                                // addData appends this page after the items already shown.
                                shequHuatiAdapter.addData(getCommunityRecommendTalkListBean.getData().getList());
                                // loadMoreComplete lets the adapter fire onLoadMoreRequested again
                                // when the user reaches the end of the list.
                                shequHuatiAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequListMoreActivity.this, getCommunityRecommendTalkListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            // Rolls page back so that a retry asks for the same page. A failed
                            // request for page 2 resets page to 1, and the next load-more asks for
                            // 2 again. loadMoreFail shows the adapter's failed state.
                            page = page - 1;
                            shequHuatiAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Runs the same paging loop as loadMore, for the column adapter and the column endpoint.
     */
    private void listLoadMore() {
        shequZhuanLanListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequZhuanLanListAdapter.loadMoreEnd();
                    shequZhuanLanListAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String temp = null;
                    try {
                        temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequListMoreActivity.this) + "\"," + "\"token\":\"" + User.getToken(ShequListMoreActivity.this) + "\",\"id\":\"" + menuid + "\",\"page\":\"" + page + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(temp, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(ShequListMoreActivity.this, RetrofitClient.createApi().getCommunityRecommendColumnList(map),
                            new IResponseListener<GetCommunityRecommendColumnListBean>() {
                        @Override
                        public void onSuccess(GetCommunityRecommendColumnListBean getCommunityRecommendColumnListBean) {
                            if ("10000".equals(getCommunityRecommendColumnListBean.getCode())) {
                                // The server's page and pagenum overwrite local state, so the next
                                // comparison uses the server's numbers.
                                page = getCommunityRecommendColumnListBean.getData().getPage();
                                pageNum =getCommunityRecommendColumnListBean.getData().getPagenum();
                                shequZhuanLanListAdapter.addData(getCommunityRecommendColumnListBean.getData().getList());
                                shequZhuanLanListAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequListMoreActivity.this, getCommunityRecommendColumnListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            page = page - 1;
                            shequZhuanLanListAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Requests the current page of columns and replaces the column adapter's data. The JSON body
     * has the same fields as the topic request; only the endpoint differs.
     */
    private void getCommunityRecommendColumnList() {
        Map<String, String> map = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\""+User.getAppKey(this)+"\"," +"\"token\":\""+User.getToken(this)+"\",\"id\":\""+menuid+"\",\"page\":\""+page+"\"}";
        }  catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(temp, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityRecommendColumnList(map), new IResponseListener<GetCommunityRecommendColumnListBean>() {
            @Override
            public void onSuccess(GetCommunityRecommendColumnListBean getCommunityRecommendColumnListBean) {
                xRefreshView.stopRefresh();
                if (getCommunityRecommendColumnListBean.getCode().equals("10000")) {
                    shequZhuanLanListAdapter.setNewData(getCommunityRecommendColumnListBean.getData().getList());
                    shequZhuanLanListAdapter.notifyDataSetChanged();
                    page=getCommunityRecommendColumnListBean.getData().getPage();
                    pageNum=getCommunityRecommendColumnListBean.getData().getPagenum();
                    // The column load-more listener is registered only after a successful first
                    // page.
                    listLoadMore();
                } else {
                    ToastUtil.show(ShequListMoreActivity.this, getCommunityRecommendColumnListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Requests the current page of articles. Unlike the other two lists, it tolerates a null data
     * object or a null or empty list: the current items stay on screen. page and pageNum change
     * only when data is present.
     */
    private void getCommunityRecommendArticleList() {
        Map<String, String> map = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\""+User.getAppKey(this)+"\"," +"\"token\":\""+User.getToken(this)+"\",\"id\":\""+menuid+"\",\"page\":\""+page+"\"}";
        }  catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(temp, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityRecommendArticleList(map), new IResponseListener<GetCommunityRecommendArticleListBean>() {
            @Override
            public void onSuccess(GetCommunityRecommendArticleListBean getCommunityRecommendColumnListBean) {
                xRefreshView.stopRefresh();
                if (getCommunityRecommendColumnListBean.getCode().equals("10000")) {
                    if (getCommunityRecommendColumnListBean.getData()!=null) {
                        if (getCommunityRecommendColumnListBean.getData().getList()!=null) {
                            if (getCommunityRecommendColumnListBean.getData().getList().size() > 0) {
                                shequWenzhangListAdapter.setNewData(getCommunityRecommendColumnListBean.getData().getList());
                                shequWenzhangListAdapter.notifyDataSetChanged();
                            }
                        }
                        page=getCommunityRecommendColumnListBean.getData().getPage();
                        pageNum=getCommunityRecommendColumnListBean.getData().getPagenum();
                    }
                    // The listener is registered whenever the code is "10000", even when data was
                    // null and pageNum kept its old value.
                    articlelistLoadMore();
                } else {
                    ToastUtil.show(ShequListMoreActivity.this, getCommunityRecommendColumnListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Runs the same paging loop for the article list. If the first response carried no data,
     * pageNum is still 0, so the first load-more request hits page >= pageNum and ends loading at
     * once.
     */
    private void articlelistLoadMore() {
        shequWenzhangListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequWenzhangListAdapter.loadMoreEnd();
                    shequWenzhangListAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String temp = null;
                    try {
                        temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\""+User.getAppKey(ShequListMoreActivity.this)+"\","+"\"token\":\""+User.getToken(ShequListMoreActivity.this)+"\",\"id\":\""+menuid+"\",\"page\":\""+page+"\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(temp, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                    map.put("encode_mcaesdata",encrypt);
                    new AppsHttpRequest(ShequListMoreActivity.this);
                    RetrofitClient.request(ShequListMoreActivity.this, RetrofitClient.createApi().getCommunityRecommendArticleList(map), new IResponseListener<GetCommunityRecommendArticleListBean>() {
                        @Override
                        public void onSuccess(GetCommunityRecommendArticleListBean getCommunityRecommendArticleListBean) {
                            if ("10000".equals(getCommunityRecommendArticleListBean.getCode())) {
                                // page and pageNum follow the server's numbers before the new
                                // items are appended.
                                page =getCommunityRecommendArticleListBean.getData().getPage();
                                pageNum=getCommunityRecommendArticleListBean.getData().getPagenum();
                                shequWenzhangListAdapter.addData(getCommunityRecommendArticleListBean.getData().getList());
                                shequWenzhangListAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequListMoreActivity.this, getCommunityRecommendArticleListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            page = page - 1;
                            shequWenzhangListAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }
}
