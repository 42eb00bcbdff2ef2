/*
 * Shows one of three paged server lists on a single screen, picked by the "type" intent extra: 1
 * the subtitle request list and 2 the translation request list, both in fmRecyclerViewAdapter, or
 * 3 the user's award list in awardRecordAdapter. Each first-page loader encrypts a JSON payload of
 * sign code, app key, token and page, then posts it through RetrofitClient. On success it records
 * pageNum and page, fills the adapter or shows the empty view, and wires a load-more listener when
 * more than one page exists. Load-more listeners append later pages using the same shared
 * counters, and pull-to-refresh resets page to 1 and reruns the loader. Tapping a subtitle or
 * translation row hands its audiokey to FmMainActivity or FmVideoMainActivity.
 */
package com.cn.rendavan.activitys.fm.newUI;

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
import com.cn.rendavan.Bean.GetAlbumIndexRecommendAsksubtitlesListBean;
import com.cn.rendavan.Bean.GetMyAskSubtitlesAwardListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.AwardRecordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmRecyclerViewAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

/**
 * page and pageNum are shared by the first-page loaders, pull-to-refresh and the load-more
 * listeners, so all three paths read and move the same counters.
 */
public class FmRecycleViewActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Total page count from the server's pagesum; it is 1 until a first page arrives and is the
     * upper bound checked before each load-more.
     */
    private int pageNum = 1;
    /**
     * Page last requested or confirmed by the server; refresh resets it to 1, and load-more raises
     * it before each request and lowers it again if that request fails.
     */
    int page = 1;
    LinearLayoutManager layoutManager;
    FmRecyclerViewAdapter fmRecyclerViewAdapter;
    AwardRecordAdapter awardRecordAdapter;
    /**
     * Empty-state view inflated once without a parent and handed to the adapter when the first
     * page has no rows.
     */
    View noData;
    String name;
    /**
     * Category id from the "id" extra, sent as categoryid by the subtitle and translation requests
     * only.
     */
    String recommendlistid;
    int from = 0;
    /**
     * Any value other than 1, 2 or 3 sets no adapter and sends no request.
     */
    int type = 0;//1 请求字幕列表 2 请求翻译列表 3 我的奖励
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Must follow setContentView so the bound views exist; initvieew then relies on
        // recyclerView, xRefreshView and titleTitleText being set.
        ButterKnife.bind(this);
        initvieew();
    }

    private void initvieew() {
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from", 0);
        // type defaults to 0 when the extra is missing, which matches no case in the switches
        // below.
        type = getIntent().getIntExtra("type", 0);
        recommendlistid = getIntent().getStringExtra("id");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        fmRecyclerViewAdapter = new FmRecyclerViewAdapter(this);
        awardRecordAdapter = new AwardRecordAdapter(this);
        noData= LayoutInflater.from(this).inflate(R.layout.empty_no_data,null);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // The refresh view only drives pull-down refresh; pull-up loading is switched off here and
        // paging is done by the adapters' load-more listeners instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets page to 1 and reruns the loader for the current type;
                // stopRefresh is called right after the request is started, not when its response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        switch (type) {
                            case 1:
                                getAlbumIndexRecommendAsksubtitlesList();
                                break;
                            case 2:
                                getAlbumIndexRecommendAsktranslateList();
                                break;
                            case 3:
                                getMyAskSubtitlesAwardList();
                                break;
                        }
                        xRefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With pull-load disabled above, this only closes the footer after the delay and
                // fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Types 1 and 2 share fmRecyclerViewAdapter because both endpoints return
        // GetAlbumIndexRecommendAsksubtitlesListBean rows; type 3 uses awardRecordAdapter.
        switch (type) {
            case 1:
                recyclerView.setAdapter(fmRecyclerViewAdapter);
                getAlbumIndexRecommendAsksubtitlesList();
                break;
            case 2:
                recyclerView.setAdapter(fmRecyclerViewAdapter);
                getAlbumIndexRecommendAsktranslateList();
                break;
            case 3:
                recyclerView.setAdapter(awardRecordAdapter);
                getMyAskSubtitlesAwardList();//我的奖励
                break;
        }
        // Click handling is attached to fmRecyclerViewAdapter only, so rows in the award list open
        // nothing.
        fmRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int i) {
                // The cast matches the row type of both the subtitle and translation lists.
                GetAlbumIndexRecommendAsksubtitlesListBean.DataBean.ListBean bean = (GetAlbumIndexRecommendAsksubtitlesListBean.DataBean.ListBean) mAdapter.getData().get(i);
                // An empty audiokey shows a toast instead of opening a screen; otherwise the key
                // is passed on under "key".
                if (!bean.getAudiokey().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", bean.getAudiokey());
                    bundle.putString("data", "");
                    // Resourcetype "1" stops the player held by MusicServer and opens
                    // FmMainActivity; every other value destroys FmVideoMainActivity's static
                    // video view, if any, and opens that activity.
                    if ("1".equals(bean.getResourcetype())) {
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null)
                            MusicServer.musicUtil.getmMediaPlayer().stop();//停止正在播放的音乐
                        PassagewayHandler.jumpActivity(FmRecycleViewActivity.this, FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null)
                            FmVideoMainActivity.videoView.destroy();
                        PassagewayHandler.jumpActivity(FmRecycleViewActivity.this, FmVideoMainActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showShort(FmRecycleViewActivity.this, "音频无法播放");
                }
            }

        });

    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }

    /*
    * 获取我的奖励
    * */
    private void getMyAskSubtitlesAwardList() {
        // The payload is a JSON string built by concatenation; with page 1 it reads
        // {"signcode":…,"key":…,"token":…,"page":"1"}, so page is sent as a quoted string. It is
        // then AES-encrypted by AesEncryptionUtil and posted as the single form field
        // encode_mcaesdata.
        Map<String,String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(FmRecycleViewActivity.this)+"\",\"token\":\""+User.getToken(FmRecycleViewActivity.this)+"\",\"page\":\""+page+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(FmRecycleViewActivity.this, RetrofitClient.createApi().getMyAskSubtitlesAwardList(map) , new IResponseListener<GetMyAskSubtitlesAwardListBean>() {
            @Override
            public void onSuccess(GetMyAskSubtitlesAwardListBean response) {
                // Only code "10000" counts as success; any other code shows the server's msg and
                // leaves the list unchanged.
                if ("10000".equals(response.getCode())) {
                    // Example: pagesum 4 and page 1 give pageNum 4 and page 1, so the load-more
                    // listener is installed below; pagesum 1 installs none.
                    FmRecycleViewActivity.this.pageNum = response.getData().getPagesum();
                    page = response.getData().getPage();
                    titleTitleText.setText("我的奖励");
                    if (response.getData().getList().size() > 0) {
                        // Refresh reruns this method, so the divider is added only while the list
                        // has none; otherwise each refresh would stack another divider.
                        if (recyclerView.getItemDecorationCount() == 0)
                            recyclerView.addItemDecoration(new RecycleViewDivider(
                                    FmRecycleViewActivity.this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
                        // setNewData replaces the rows, so a refresh shows page 1 alone rather
                        // than appending it.
                        awardRecordAdapter.setNewData(response.getData().getList());
                    } else {
                        awardRecordAdapter.setEmptyView(noData);
                    }
                    // Paging is wired only after the first page succeeds and reports more than one
                    // page.
                    if (pageNum > 1) {
                        getMyAskSubtitlesAwardListLoadMore();
                    }
                } else {
                    ToastUtil.show(FmRecycleViewActivity.this,response.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(FmRecycleViewActivity.this,failuer.getEmsg());
            }
        });


    }

    /**
     * Registers a listener with awardRecordAdapter that BaseQuickAdapter invokes when recyclerView
     * reaches the end of the list; each call fetches the next award page.
     */
    private void getMyAskSubtitlesAwardListLoadMore() {
        awardRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging once the last page is reached: with page 3 and pageNum 3 the
                // adapter shows its end state, footers are removed, and no request is sent.
                if (page >= pageNum) {
                    awardRecordAdapter.loadMoreEnd();
                    awardRecordAdapter.removeAllFooterView();
                }else {
                    // page is raised before the request so the payload asks for the next page;
                    // e.g. 1 becomes 2, and on failure the decrement returns it to 1 so the next
                    // attempt asks for page 2 again.
                    page++;
                    LogUtil.e("page:",""+page);
                    Map<String,String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(FmRecycleViewActivity.this)+"\",\"token\":\""+User.getToken(FmRecycleViewActivity.this)+"\",\"page\":\""+page+"\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(FmRecycleViewActivity.this, RetrofitClient.createApi().getMyAskSubtitlesAwardList(map) , new IResponseListener<GetMyAskSubtitlesAwardListBean>() {
                        @Override
                        public void onSuccess(GetMyAskSubtitlesAwardListBean response) {
                            if (response.getCode().equals("10000")) {
                                // Takes the page number echoed by the server; addData appends the
                                // rows and loadMoreComplete lets the adapter ask for more again.
                                page = response.getData().getPage();
                                awardRecordAdapter.addData(response.getData().getList());
                                awardRecordAdapter.loadMoreComplete();
                            } else {
                                // A non-success code undoes the increment, and loadMoreFail puts
                                // the adapter in its retry state.
                                page--;
                                awardRecordAdapter.loadMoreFail();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            awardRecordAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(FmRecycleViewActivity.this,failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerView);
    }
    /*
     * 获取请求字幕列表
     * */
    private void getAlbumIndexRecommendAsksubtitlesList() {
        // Same flow as the award list, except that the payload adds categoryid, the title comes
        // from the response, and no divider is added.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" +RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(this)+"\",\"token\":\"" + User.getToken(this)+
                    "\",\"page\":\""+page+"\",\"categoryid\":\""+recommendlistid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesList(map), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesListBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendAsksubtitlesListBean response) {
                if ("10000".equals(response.getCode())) {
                    FmRecycleViewActivity.this.pageNum = response.getData().getPagesum();
                    page = response.getData().getPage();
                    // Title is taken from the response, unlike the award list, whose title text is
                    // fixed.
                    titleTitleText.setText(response.getData().getTitle());
                    if (response.getData().getList().size() > 0) {
                        fmRecyclerViewAdapter.setNewData(response.getData().getList());
                    } else {
                        fmRecyclerViewAdapter.setEmptyView(noData);
                    }
                    if (pageNum > 1) {
                        getAlbumIndexRecommendAsksubtitlesListLoadMore();
                    }
                } else {
                    ToastUtil.show(FmRecycleViewActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(FmRecycleViewActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Load-more for the subtitle list; it keeps the same page bookkeeping as the award list and
     * sends categoryid with each next-page request.
     */
    private void getAlbumIndexRecommendAsksubtitlesListLoadMore() {
        fmRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends paging without a request once page has reached pageNum.
                if (page >= pageNum) {
                    fmRecyclerViewAdapter.loadMoreEnd();
                    fmRecyclerViewAdapter.removeAllFooterView();
                }else {
                    // Incremented before the request and decremented in both failure paths, so a
                    // failed page is requested again next time.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":\"" +RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(FmRecycleViewActivity.this)+"\",\"token\":\"" + User.getToken(FmRecycleViewActivity.this)+
                                "\",\"page\":\""+page+"\",\"categoryid\":\""+recommendlistid+"\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(FmRecycleViewActivity.this, RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesList(map), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesListBean>() {
                        @Override
                        public void onSuccess(GetAlbumIndexRecommendAsksubtitlesListBean response) {
                            if (response.getCode().equals("10000")) {
                                // The server's page and the new rows are kept, and
                                // loadMoreComplete lets the adapter trigger the next page.
                                page = response.getData().getPage();
                                fmRecyclerViewAdapter.addData(response.getData().getList());
                                fmRecyclerViewAdapter.loadMoreComplete();
                            } else {
                                page--;
                                fmRecyclerViewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            fmRecyclerViewAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(FmRecycleViewActivity.this, failuer.getEmsg());
                        }
                    });
                }
            }

        }, recyclerView);
    }
    /*
  * 获取请求翻译列表
  * */
    private void getAlbumIndexRecommendAsktranslateList() {
        // Builds the same payload as the subtitle list but calls
        // getAlbumIndexRecommendAsktranslateList; the response uses the same bean, so its rows
        // share fmRecyclerViewAdapter and its click handling.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" +RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(this)+"\",\"token\":\"" + User.getToken(this)+
                    "\",\"page\":\""+page+"\",\"categoryid\":\""+recommendlistid+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getAlbumIndexRecommendAsktranslateList(map), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesListBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendAsksubtitlesListBean response) {
                if ("10000".equals(response.getCode())) {
                    FmRecycleViewActivity.this.pageNum = response.getData().getPagesum();
                    page = response.getData().getPage();
                    titleTitleText.setText(response.getData().getTitle());
                    if (response.getData().getList().size() > 0) {
                        fmRecyclerViewAdapter.setNewData(response.getData().getList());
                    } else {
                        fmRecyclerViewAdapter.setEmptyView(noData);
                    }
                    // As with the other lists, paging is wired only when the first page reports
                    // more than one page.
                    if (pageNum > 1) {
                        getAlbumIndexRecommendAsktranslateListLoadMore();
                    }
                } else {
                    ToastUtil.show(FmRecycleViewActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(FmRecycleViewActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Load-more for the translation list, matching the subtitle version except for the endpoint
     * called.
     */
    private void getAlbumIndexRecommendAsktranslateListLoadMore() {
        fmRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    fmRecyclerViewAdapter.loadMoreEnd();
                    fmRecyclerViewAdapter.removeAllFooterView();
                }else {
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":\"" +RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(FmRecycleViewActivity.this)+"\",\"token\":\"" + User.getToken(FmRecycleViewActivity.this)+
                                "\",\"page\":\""+page+"\",\"categoryid\":\""+recommendlistid+"\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(FmRecycleViewActivity.this, RetrofitClient.createApi().getAlbumIndexRecommendAsktranslateList(map), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesListBean>() {
                        @Override
                        public void onSuccess(GetAlbumIndexRecommendAsksubtitlesListBean response) {
                            // On success the server's page and the new rows are kept; any other
                            // code rolls page back and marks the load as failed.
                            if (response.getCode().equals("10000")) {
                                page = response.getData().getPage();
                                fmRecyclerViewAdapter.addData(response.getData().getList());
                                fmRecyclerViewAdapter.loadMoreComplete();
                            } else {
                                page--;
                                fmRecyclerViewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A network failure rolls page back the same way and also shows the
                            // error message centred.
                            page--;
                            fmRecyclerViewAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(FmRecycleViewActivity.this, failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerView);
    }
}
