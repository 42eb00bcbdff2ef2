/*
 * Shows one anchor's audio and video items in a pull-to-refresh list, loaded page by page from the
 * server using the anchor id from the launching intent. Each request builds a JSON string holding
 * the sign code, app key, token, anchor id and page, AES-encrypts it, and sends it as the single
 * form field encode_mcaesdata. A first-page fetch replaces the list, stores the last page number
 * and then registers the adapter's load-more listener, which fetches and appends later pages.
 * Pull-down refresh resets page to 1 after a delay and refetches. Tapping an item opens the audio
 * or the video player screen, depending on its resource type.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmZhuBovVideoYinPinAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmZhuBoMoreYinPinMessVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 *全部音频，有下拉刷新的界面
 */
public class FmYinpinAllActivity extends BaseActivity {
    /**
     * Set to 1 by refresh. Incremented before each load-more request and decremented again if that
     * request fails, so a retry asks for the same page.
     */
    private int page = 1; //当前页
    /**
     * Replaced by pageinfo.lastpage on each successful response. Load-more stops once page reaches
     * it.
     */
    private int pageNum = 1;//总页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Must run before any field marked ViewInject is used; mTitle is used on the next line.
        ViewUtils.inject(this);
        mTitle.setText("全部音视频");
        // Sent as anchorid. If the extra is missing, string concatenation writes the text "null"
        // into the JSON.
        id=getIntent().getStringExtra("id");
        // The first request is sent before getUi creates the adapter and refresh view, and its
        // success callback uses both.
        initdata();
        initOnclick();
        getUi();

    }


    FmZhuBovVideoYinPinAdapter fmZhuBoMoreYinPinAdapter;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * 设置布局等的跟新
     */
    private void getUi() {
        fmZhuBoMoreYinPinAdapter = new FmZhuBovVideoYinPinAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);

        fmZhuBoMoreYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the ListBean entries passed to setNewData or addData. The key is taken
                // from the first fileinfo entry, so each item is expected to have at least one.
                FmZhuBoMoreYinPinMessVo.DataBean.ListBean listBean = (FmZhuBoMoreYinPinMessVo.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", listBean.getFileinfo().get(0).getAudiokey());
                bundle.putString("data", "");
                // Only resourcetype "1" opens the audio screen. Any other value, including null,
                // opens the video screen.
                if ("1".equals(listBean.getResourcetype())) {
                    PassagewayHandler.jumpActivity(FmYinpinAllActivity.this, FmMainActivity.class, bundle);
                } else {
                    // The static player left by an earlier video screen is destroyed before a new
                    // video screen is opened.
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.destroy();
                    }
                    PassagewayHandler.jumpActivity(FmYinpinAllActivity.this, FmVideoMainActivity.class, bundle);
                }
            }
        });
        recyclerview.setAdapter(fmZhuBoMoreYinPinAdapter);

        //刷新
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is off here because paging is done by the adapter's load-more listener,
        // registered in loadMore.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 2000 ms, page is reset so that onGetData reloads the first page.
                // stopRefresh is called in that request's callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        onGetData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled, so this only closes the footer after 2000 ms and
                // fetches nothing.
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
     * Reports an audio key to the server using the same encrypted envelope as the list requests.
     * Both the success and the failure result are ignored.
     */
    private void downloadfinish(String audiokey) {
        LogUtil.e("dlksajdlksajdlksajdlka", ">>>>>" + audiokey);
        Map<String, String> map = new HashMap<>();
        String json = null;
        // If building the string throws, json stays null and is still passed to encrypt.
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().downloadfinish(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
            }

            @Override
            public void onFail(OkHttpException exception) {
            }
        });
    }

    /**
     * Holds the latest response, from either a first-page fetch or a load-more fetch.
     */
    private FmZhuBoMoreYinPinMessVo mDataVo;

    /**
     * 获取数据
     */
    private void onGetData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"anchorid\":\"" + id + "\",\"page\":\"" + page
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getanchormoreaudio(map), new IResponseListener<FmZhuBoMoreYinPinMessVo>() {
            @Override
            public void onSuccess(FmZhuBoMoreYinPinMessVo data) {
                // Stops the refresh header before the code check, so the header closes even when
                // the response code is not a success.
                xRefreshView.stopRefresh();
                mDataVo = data;
                LogUtil.e("dsadsdhsakjdkahdskjsadahd", ">>>>>>>>" + (mDataVo.getData() == null || mDataVo.getData().getList() == null ? 0 : mDataVo.getData().getList().size()));
                // Only code "10000" counts as success. Any other code leaves the list and pageNum
                // unchanged.
                if (mDataVo.getCode().equals("10000")) {
                    fmZhuBoMoreYinPinAdapter.setNewData(mDataVo.getData().getList());
                    // Example: lastpage 3 lets load-more fetch pages 2 and 3. When page is 3, 3 >=
                    // 3 ends loading.
                    pageNum = mDataVo.getData().getPageinfo().getLastpage();
                    // The listener is registered again after every successful first-page load.
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
                // Stops the header on failure and shows the server's error message.
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(FmYinpinAllActivity.this, exception.getEmsg());
            }
        }, true);
    }


    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;

    /**
     * The title-bar back icon closes the screen.
     */
    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @ViewInject(R.id.title_titleText)
    private TextView mTitle;

    private String id;

    /**
     * Only starts the first-page request.
     */
    private void initdata() {
        onGetData();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left both finish the activity. The event is still passed to the superclass
        // afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //点击了返回键
                finish();
                break;
            case KeyEvent.KEYCODE_SOFT_LEFT:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void loadMore() {
        fmZhuBoMoreYinPinAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with a single page, pageNum is 1 and page is 1, so the first request
                // ends loading at once and no extra fetch is made.
                if (page >= pageNum) {
                    fmZhuBoMoreYinPinAdapter.loadMoreEnd();
                    fmZhuBoMoreYinPinAdapter.removeAllFooterView();
                } else {
                    // Moved forward before the request so the body carries the next page number.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String json = null;
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(FmYinpinAllActivity.this) + "\",\"token\":\""
                                + User.getToken(FmYinpinAllActivity.this) + "\",\"anchorid\":\""
                                + id + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(FmYinpinAllActivity.this, RetrofitClient.createApi().getanchormoreaudio(map), new IResponseListener<FmZhuBoMoreYinPinMessVo>() {
                        @Override
                        public void onSuccess(FmZhuBoMoreYinPinMessVo data) {
                            mDataVo = data;
                            // With a non-success code, neither complete nor fail is signalled to
                            // the adapter.
                            if (mDataVo.getCode().equals("10000")) {
                                fmZhuBoMoreYinPinAdapter.addData(mDataVo.getData().getList());
                                fmZhuBoMoreYinPinAdapter.loadMoreComplete();
                                fmZhuBoMoreYinPinAdapter.removeAllFooterView();
                                // Refreshed so the end check uses the server's current page count.
                                pageNum = mDataVo.getData().getPageinfo().getLastpage();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException exception) {
                            // Undoes the increment so the next load-more attempt asks for the same
                            // page again.
                            page--;
                            fmZhuBoMoreYinPinAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(FmYinpinAllActivity.this, exception.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    DownloadingBean downloadingBean;
}
