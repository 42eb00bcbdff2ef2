/*
 * Shows one paged community list in a single RecyclerView and lets the user open items or follow
 * and unfollow them. The list is either the members the signed-in user follows or every result of
 * one search category. The "type" intent extra picks the path: 4 goes through
 * getMyCommunityFollowMemberList and other values through getCommunitySearchMoreList. Each
 * successful first page attaches the matching adapter, replaces its data and registers that
 * adapter's load-more listener. Every request builds a JSON string by hand, encrypts it with
 * AesEncryptionUtil and sends it as the single "encode_mcaesdata" field through RetrofitClient.
 * The page and pageNum fields are shared by the first load, pull-to-refresh and the load-more
 * listeners.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunitySearchMoreListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.shequ.ShequListArticleAdapter;
import com.cn.rendavan.adapters.shequ.ShequListColumnAdapter;
import com.cn.rendavan.adapters.shequ.ShequListMemberAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ShequListActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Three adapters are built, but one is attached at a time, chosen by type when a first page
     * arrives; member follow toggles always write to shequListMemberAdapter.
     */
    ShequListMemberAdapter shequListMemberAdapter;
    ShequListColumnAdapter shequListColumnAdapter;
    ShequListArticleAdapter shequListArticleAdapter;

    /**
     * Page last requested; it is reset to 1 on refresh, overwritten from each first-page response,
     * raised before each load-more request and lowered again if that request fails.
     */
    int page = 1;
    /**
     * Search text from the "content" extra, sent escaped in search requests; the request methods
     * declare a local content that shadows this field.
     */
    String content;
    /**
     * From the "type" extra, 0 if absent: 4 selects the followed-member list, any other value is
     * sent as the search "type" field, and only 1 to 3 have a matching adapter.
     */
    int type;
    String title;
    /**
     * Total page count reported by the server; load-more requests stop once page reaches it.
     */
    int pageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Binding must follow setContentView so the @BindView fields point at inflated views
        // before initUI sets the title and uses them.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // All three extras are read once here; content and title may be null if the caller did not
        // supply them.
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        titleTitleText.setText(title);


        // The first load uses the same branch as pull-to-refresh below, so both always hit the
        // same endpoint for a given type.
        if (4 == type) {
            getMyCommunityFollowMemberList();
        } else {
            getCommunitySearchMoreList();
        }

        shequListMemberAdapter = new ShequListMemberAdapter(this);
        shequListColumnAdapter = new ShequListColumnAdapter();
        shequListArticleAdapter = new ShequListArticleAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Each adapter gets its own freshly inflated empty view because a single View instance can
        // only belong to one parent.
        shequListMemberAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        shequListColumnAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        shequListArticleAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));


        shequListMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items from all three adapters are cast to the same ListBean class, since both
                // list endpoints return GetCommunitySearchMoreListBean.
                final GetCommunitySearchMoreListBean.DataBean.ListBean data = (GetCommunitySearchMoreListBean.DataBean.ListBean) adapter.getItem(position);
                // Signed-out users are sent to login; otherwise the item id is compared with the
                // signed-in user's id, so tapping oneself opens HomePagePersonalActivity and
                // anyone else opens OtherPagePersonalActivity with that id as "visitorid"; both
                // pass index 1.
                if (User.isLogin(ShequListActivity.this)) {
                    if (User.getUserId(ShequListActivity.this).equals(data.getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequListActivity.this, HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(ShequListActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", data.getId());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequListActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        shequListMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunitySearchMoreListBean.DataBean.ListBean data = (GetCommunitySearchMoreListBean.DataBean.ListBean) adapter.getItem(position);
                int i = view.getId();
                // Only taps on the tvNoFace child toggle follow: an item whose isfollow is "1"
                // sends "0", anything else, null included, sends "1"; the item itself changes only
                // after the server confirms.
                if (i == R.id.tvNoFace) {
                    if ("1".equals(data.getIsfollow())) {
                        setCommunityMemberFollow(data.getId(), "0", position);
                    } else {
                        setCommunityMemberFollow(data.getId(), "1", position);
                    }
                }
            }
        });

        shequListColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunitySearchMoreListBean.DataBean.ListBean data = (GetCommunitySearchMoreListBean.DataBean.ListBean) adapter.getItem(position);
                // Column and article taps open their detail screens and pass nothing but the item
                // id as "id".
                Intent intent = new Intent(ShequListActivity.this, ShequZhuanlanDetialActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });

        shequListColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunitySearchMoreListBean.DataBean.ListBean data = (GetCommunitySearchMoreListBean.DataBean.ListBean) adapter.getItem(position);
                int i = view.getId();
                // Same toggle rule as for members, sent through the content-follow endpoint with
                // contenttype "3".
                if (i == R.id.tvNoFace) {
                    if ("1".equals(data.getIsfollow())) {
                        setCommunityContentFollow(data.getId(), "0", "3", position);
                    } else {
                        setCommunityContentFollow(data.getId(), "1", "3", position);
                    }
                }
            }
        });

        shequListArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunitySearchMoreListBean.DataBean.ListBean data = (GetCommunitySearchMoreListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequListActivity.this, ShequArticleDetialActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });


        // Pull-down refresh uses a custom GIF header; auto load-more and pull-up loading are
        // turned off, so paging at the list end is driven by the adapters' load-more listeners
        // instead.
        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the header shown for 1000 ms after a refresh finishes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);

        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a fixed 2000 ms delay, page is reset to 1 and the start-up request runs
                // again; its success replaces the list with setNewData and re-registers load-more,
                // and its callbacks are what stop the refresh header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (4 == type) {
                            getMyCommunityFollowMemberList();
                        } else {
                            getCommunitySearchMoreList();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Pull-up loading is disabled above, so this callback sends no request and only
                // closes the footer after 2000 ms.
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
        finish();
    }

    /**
     * Backslashes are doubled before quotes are escaped; in the other order the backslash added in
     * front of each quote would itself be doubled. Example: a"b\c becomes a\"b\\c. Only these two
     * characters are handled, and a null input returns null, which string concatenation then
     * writes as the text null.
     */
    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    //我的社区关注会员列表
    public void getMyCommunityFollowMemberList() {
        // Requests the current page of followed members with signcode, key, page and token. On
        // success it attaches the member adapter, replaces its data, stores page and pageNum from
        // the response and installs the follow-list load-more listener. Both outcomes stop the
        // refresh header; a failure shows its message centred.
        Map<String, String> params = new HashMap<>();
        String content = null;
        try {
            content = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with the key and IV strings given here, and the ciphertext is
        // the only parameter sent; every request in this class uses the same pair.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        io.reactivex.Observable<GetCommunitySearchMoreListBean> call = RetrofitClient.createApi().getMyCommunityFollowMemberList(params);
        RetrofitClient.request(this, call, new IResponseListener<GetCommunitySearchMoreListBean>() {
            @Override
            public void onSuccess(GetCommunitySearchMoreListBean getCommunitySearchMoreListBean) {
                xRefreshView.stopRefresh();
                recyclerview.setAdapter(shequListMemberAdapter);
                shequListMemberAdapter.setNewData(getCommunitySearchMoreListBean.getData().getList());
                shequListMemberAdapter.notifyDataSetChanged();
                // Page values come from the server's response, so the next load-more request
                // continues from the page the server reports.
                page = getCommunitySearchMoreListBean.getData().getPage();
                pageNum = getCommunitySearchMoreListBean.getData().getPagenum();
                // Installed after page and pageNum are set, because the listener's first step
                // compares them.
                shequListMemberAdapterUserMore();
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
            }
        });
    }

    //搜索(更多/查看全部)
    public void getCommunitySearchMoreList() {
        // Sends the search text, type and page. Only when the code is "10000" does it attach and
        // fill the adapter for the category in type and record page and pageNum; any other code
        // shows the server message and leaves the current list as it is.
        Map<String, String> params = new HashMap<>();
        String content = null;
        try {
            content = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                    "\"content\":\"" + escapeJson(this.content) + "\"," +
                    "\"type\":\"" + type + "\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        io.reactivex.Observable<GetCommunitySearchMoreListBean> call = RetrofitClient.createApi().getCommunitySearchMoreList(params);
        RetrofitClient.request(this, call, new IResponseListener<GetCommunitySearchMoreListBean>() {
            @Override
            public void onSuccess(GetCommunitySearchMoreListBean getCommunitySearchMoreListBean) {
                xRefreshView.stopRefresh();
                if ("10000".equals(getCommunitySearchMoreListBean.getCode())) {
                    // 1 会员，2 专栏，3 文章
                    switch (type) {
                        case 1:
                            recyclerview.setAdapter(shequListMemberAdapter);
                            shequListMemberAdapter.setNewData(getCommunitySearchMoreListBean.getData().getList());
                            shequListMemberAdapterMore();
                            break;
                        case 2:
                            recyclerview.setAdapter(shequListColumnAdapter);
                            shequListColumnAdapter.setNewData(getCommunitySearchMoreListBean.getData().getList());
                            shequListColumnAdapterMore();
                            break;
                        case 3:
                            recyclerview.setAdapter(shequListArticleAdapter);
                            shequListArticleAdapter.setNewData(getCommunitySearchMoreListBean.getData().getList());
                            shequListArticleAdapterMore();
                            break;
                    }
                    // These two lines run for every type with code "10000", including a type with
                    // no case above, for which no adapter is attached.
                    page = getCommunitySearchMoreListBean.getData().getPage();
                    pageNum = getCommunitySearchMoreListBean.getData().getPagenum();
                } else {
                    ToastUtil.show(ShequListActivity.this, getCommunitySearchMoreListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
            }
        });
    }

    //社区内容关注/取消关注
    public void setCommunityContentFollow(String contentid, String follow, String contenttype, int position) {
        // Sends follow, contentid and contenttype. On code "10000" it writes the new follow value
        // into the column adapter item at position and redraws the whole list; otherwise it shows
        // the server message. The refresh header is not touched here.
        Map<String, String> params = new HashMap<>();
        String content = null;
        try {
            content = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                    "\"follow\":\"" + follow + "\"," +
                    "\"contentid\":\"" + contentid + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        io.reactivex.Observable<BaseSupBean> call = RetrofitClient.createApi().setCommunityContentFollow(params);
        RetrofitClient.request(this, call, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if ("10000".equals(baseSupBean.getCode())) {
                    // The item at position is updated in place, so its button reflects the new
                    // state and the next tap sends the opposite value.
                    shequListColumnAdapter.getItem(position).setIsfollow(follow);
                    shequListColumnAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequListActivity.this, baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
            }
        });
    }

    //社区会员关注/取消关注
    public void setCommunityMemberFollow(String puid, String follow, int position) {
        // Sends follow and the member id as "puid". On code "10000" it stores the new follow value
        // on the member adapter item at position and rebinds only that row; any other code shows
        // the server message.
        Map<String, String> params = new HashMap<>();
        String content = null;
        try {
            content = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                    "\"follow\":\"" + follow + "\"," +
                    "\"puid\":\"" + puid + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        io.reactivex.Observable<BaseMessExtend> call = RetrofitClient.createApi().setCommunityMemberFollow(params);
        RetrofitClient.request(this, call, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseSupBean) {
                if ("10000".equals(baseSupBean.getCode())) {
                    shequListMemberAdapter.getData().get(position).setIsfollow(follow);
                    shequListMemberAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(ShequListActivity.this, baseSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
            }
        });
    }
    //会员加载更多

    public void shequListMemberAdapterUserMore() {
        // Load-more for the followed-member list. If page already reaches pageNum the footer
        // reports the end; otherwise page is raised and then sent. Example: after a first load
        // gives page 1 and pageNum 3, two scrolls request pages 2 and 3, and the third scroll ends
        // loading. A non-"10000" code or a network failure lowers page again, so the next attempt
        // asks for the same page.
        shequListMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequListMemberAdapter.loadMoreEnd();
                    shequListMemberAdapter.removeAllFooterView();
                } else {
                    //联网请求数据
                    page++;

                    Map<String, String> params = new HashMap<>();
                    String content = null;
                    try {
                        // Same fields as the first request; only page differs, so the server sees
                        // the next page of the same list.
                        content = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequListActivity.this) + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encode_mcaesdata);
                    io.reactivex.Observable<GetCommunitySearchMoreListBean> call = RetrofitClient.createApi().getMyCommunityFollowMemberList(params);
                    RetrofitClient.request(ShequListActivity.this, call, new IResponseListener<GetCommunitySearchMoreListBean>() {
                        @Override
                        public void onSuccess(GetCommunitySearchMoreListBean bannerMessageBeanBaseResponse) {
                            if (bannerMessageBeanBaseResponse.getCode().equals("10000")) {
                                // New rows are appended, not replaced, and pageNum is refreshed
                                // from each page so a change in the server's total is picked up.
                                shequListMemberAdapter.addData(bannerMessageBeanBaseResponse.getData().getList());
                                pageNum = bannerMessageBeanBaseResponse.getData().getPagenum();
                                shequListMemberAdapter.loadMoreComplete();
                                shequListMemberAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(ShequListActivity.this, bannerMessageBeanBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                shequListMemberAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
                            page--;
                            shequListMemberAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerview);
    }

    /**
     * Load-more for member search results (type 1), with the same page checks and rollback as the
     * followed-member listener but resending content and type each time. Both listeners are set on
     * shequListMemberAdapter, so whichever was set last decides which endpoint later pages come
     * from.
     */
    public void shequListMemberAdapterMore() {
        shequListMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequListMemberAdapter.loadMoreEnd();
                    shequListMemberAdapter.removeAllFooterView();
                } else {
                    //联网请求数据
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String content = null;
                    try {
                        // ShequListActivity.this.content names the field, because inside the
                        // listener the local content declared just above shadows it.
                        content = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                                "\"content\":\"" + escapeJson(ShequListActivity.this.content) + "\"," +
                                "\"type\":\"" + type + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequListActivity.this) + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encode_mcaesdata);
                    io.reactivex.Observable<GetCommunitySearchMoreListBean> call = RetrofitClient.createApi().getCommunitySearchMoreList(params);
                    RetrofitClient.request(ShequListActivity.this, call, new IResponseListener<GetCommunitySearchMoreListBean>() {
                        @Override
                        public void onSuccess(GetCommunitySearchMoreListBean getCommunitySearchMoreListBean) {
                            if (getCommunitySearchMoreListBean.getCode().equals("10000")) {
                                shequListMemberAdapter.addData(getCommunitySearchMoreListBean.getData().getList());
                                pageNum = getCommunitySearchMoreListBean.getData().getPagenum();
                                shequListMemberAdapter.loadMoreComplete();
                                shequListMemberAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(ShequListActivity.this, getCommunitySearchMoreListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // Lowering page undoes the increment made before the request,
                                // keeping page equal to the last page actually shown.
                                page--;
                                shequListMemberAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
                            page--;
                            shequListMemberAdapter.loadMoreFail();

                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Load-more for column results (type 2): it resends content and type with the raised page,
     * appends rows to the column adapter, and on a non-"10000" code or network failure lowers page
     * and marks the load as failed.
     */
    public void shequListColumnAdapterMore() {
        shequListColumnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequListColumnAdapter.loadMoreEnd();
                    shequListColumnAdapter.removeAllFooterView();
                } else {
                    //联网请求数据
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String content = null;
                    try {
                        content = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                                "\"content\":\"" + escapeJson(ShequListActivity.this.content) + "\"," +
                                "\"type\":\"" + type + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequListActivity.this) + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encode_mcaesdata);
                    io.reactivex.Observable<GetCommunitySearchMoreListBean> call = RetrofitClient.createApi().getCommunitySearchMoreList(params);
                    RetrofitClient.request(ShequListActivity.this, call, new IResponseListener<GetCommunitySearchMoreListBean>() {
                        @Override
                        public void onSuccess(GetCommunitySearchMoreListBean getCommunitySearchMoreListBean) {
                            if (getCommunitySearchMoreListBean.getCode().equals("10000")) {
                                shequListColumnAdapter.addData(getCommunitySearchMoreListBean.getData().getList());
                                // Only pageNum is read from the response here; page keeps the
                                // locally raised value.
                                pageNum = getCommunitySearchMoreListBean.getData().getPagenum();
                                shequListColumnAdapter.loadMoreComplete();
                                shequListColumnAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(ShequListActivity.this, getCommunitySearchMoreListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                shequListColumnAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
                            page--;
                            shequListColumnAdapter.loadMoreFail();

                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Load-more for article results (type 3): same page check, request and rollback as the column
     * listener, with rows appended to the article adapter.
     */
    public void shequListArticleAdapterMore() {
        shequListArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequListArticleAdapter.loadMoreEnd();
                    shequListArticleAdapter.removeAllFooterView();
                } else {
                    //联网请求数据
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String content = null;
                    try {
                        content = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequListActivity.this) + "\"," +
                                "\"content\":\"" + escapeJson(ShequListActivity.this.content) + "\"," +
                                "\"type\":\"" + type + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequListActivity.this) + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(content, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encode_mcaesdata);
                    io.reactivex.Observable<GetCommunitySearchMoreListBean> call = RetrofitClient.createApi().getCommunitySearchMoreList(params);
                    RetrofitClient.request(ShequListActivity.this, call, new IResponseListener<GetCommunitySearchMoreListBean>() {
                        @Override
                        public void onSuccess(GetCommunitySearchMoreListBean getCommunitySearchMoreListBean) {
                            if (getCommunitySearchMoreListBean.getCode().equals("10000")) {
                                shequListArticleAdapter.addData(getCommunitySearchMoreListBean.getData().getList());
                                // pageNum is refreshed from every page, so the end check uses the
                                // most recent total the server reports.
                                pageNum= getCommunitySearchMoreListBean.getData().getPagenum();
                                shequListArticleAdapter.loadMoreComplete();
                                shequListArticleAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(ShequListActivity.this, getCommunitySearchMoreListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                shequListArticleAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            ToastUtil.showCenterShort(ShequListActivity.this, okHttpException.getEmsg());
                            // A network failure restores page and marks the footer failed, so
                            // scrolling to the end again retries the same page.
                            page--;
                            shequListArticleAdapter.loadMoreFail();


                        }
                    });
                }
            }
        }, recyclerview);
    }
}
