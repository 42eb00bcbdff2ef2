/*
 * Lists the user's own translation requests, pages through them and lets the user withdraw one.
 * inUI sets up the RecyclerView, its adapter, the item and child click handlers and the
 * pull-to-refresh header, then calls getMyAskSubtitlesList for the first page. That method and the
 * load-more listener installed by loadMore share page and pageNum, which hold the current page and
 * the page count the server reports. Each request builds a JSON string with signcode, app key,
 * token and parameters, AES-encrypts it into the single form field encode_mcaesdata, and sends it
 * through RetrofitClient. Successful recall and clear requests reload the list from page 1.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetMyAskSubtitlesListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmTranslateListAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.fmdialog.DialogFmDetail;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class FmTranslateFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * The adapter holds GetMyAskSubtitlesListBean.DataBean.ListBean items, and both click handlers
     * cast adapter data back to that type.
     */
    FmTranslateListAdapter fmTranslateListAdapter;
    View noData;
    /**
     * page is the page last loaded or being requested, and pageNum is the total page count. Every
     * successful list response overwrites both.
     */
    int page = 1;
    private int pageNum = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        inUI();
    }

    private void inUI(){
        // Inflated once with no parent. It is handed to the adapter as its empty view when the
        // first page comes back with no items.
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data,null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        fmTranslateListAdapter = new FmTranslateListAdapter(getActivity());
        recyclerview.setAdapter(fmTranslateListAdapter);
        fmTranslateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's audiokey is passed as "key", with an empty "data" string, to whichever
                // player screen opens.
                GetMyAskSubtitlesListBean.DataBean.ListBean listBean = (GetMyAskSubtitlesListBean.DataBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", listBean.getAudiokey());
                bundle.putString("data", "");
                // Resource type 1 opens the audio screen after stopping the MusicServer media
                // player, if one exists. Any other type first destroys the static video view held
                // by FmVideoMainActivity, then opens the video screen.
                if (1 == listBean.getResourcetype()) {//音频
                    if (MusicServer.musicUtil != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                } else {//视频
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.destroy();
                    }

                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                }
            }
        });
        fmTranslateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final GetMyAskSubtitlesListBean.DataBean.ListBean listBean = (GetMyAskSubtitlesListBean.DataBean.ListBean) quickAdapter.getData().get(position);
                // Only the tvTui child is handled, and the dialog it shows depends on the row's
                // audit status.
                switch (view.getId()) {
                    case R.id.tvTui://撤销
                        // Status 1 opens DialogFmDetail, whose confirmation clears the submitted
                        // audio by audioid. Status 2 opens DialogFmRecall, whose confirmation
                        // recalls the request by its id. Other statuses do nothing.
                        if (1 == listBean.getAuditstatus()) {
                            DialogFmDetail mActionSheetDialog = new DialogFmDetail(getActivity(), listBean.getType(), 1, listBean.getResourcetype());
                            mActionSheetDialog.setStyle(R.style.ActionSheetDialogStyle);
                            mActionSheetDialog.setShoreListener(new DialogFmDetail.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    //确定
                                    clearAskSubtitlesAudio(listBean.getAudioid());
                                }
                            });
                            mActionSheetDialog.show();
                        } else if (2 == listBean.getAuditstatus()) {
                            DialogFmRecall mRecall = new DialogFmRecall(getActivity(), listBean.getType(), 1, listBean.getResourcetype());
                            mRecall.setStyle(R.style.ActionSheetDialogStyle);
                            mRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    recallMyAskSubtitles(listBean.getId());
                                }
                            });
                            mRecall.show();
                        }
                        break;
                }
            }
        });
        recyclerview.setNestedScrollingEnabled(false);

        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        // Pull-down refresh is on and pull-up loading is off, so further pages come from the
        // adapter's load-more listener set in loadMore, not from XRefreshView.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the list restarts at page 1. The refresh header is stopped
                // in the request callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        getMyAskSubtitlesList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                //use the handler to finish the callback in the ui thread
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        getMyAskSubtitlesList();
    }

    /**
     * Requests the page held in page, with type fixed to 2, and replaces the adapter's data with
     * the result. It therefore serves both the first load and every reload from page 1.
     */
    private void getMyAskSubtitlesList() {
        String encodedata = null;
        Map<String, String> mmap = new HashMap<>();
        try {
            encodedata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\"" + ",\"type\":\""
                    + 2 + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest requestEntity = new AppsHttpRequest(getActivity());
        // The encrypted JSON is the only entry placed in the form map.
        mmap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodedata, "PLACEHOLDER_KEY_", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyAskSubtitlesList(mmap), new IResponseListener<GetMyAskSubtitlesListBean>() {
            @Override
            public void onSuccess(GetMyAskSubtitlesListBean content) {
                // FmTranslateFragment_ViewBinding.unbind sets xRefreshView to null, so a response
                // that arrives after unbinding skips the stop call.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Only code "10000" is treated as success; any other code shows the server's msg
                // as a toast.
                if ("10000".equals(content.getCode())) {
                    pageNum = content.getData().getPagesum();
                    page = content.getData().getPage();
                    // Both branches set the new list; an empty list also installs noData as the
                    // empty view.
                    if (content.getData().getList().size() > 0) {
                        fmTranslateListAdapter.setNewData(content.getData().getList());
                    } else {
                        fmTranslateListAdapter.setNewData(content.getData().getList());
                        fmTranslateListAdapter.setEmptyView(noData);
                    }
                    // The load-more listener is installed only when the server reports more than
                    // one page. With a pagesum of 1 or 0, this call sets no listener.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), content.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        },true);
    }


    //加载下一页
    private void loadMore() {

        // Each load-more request compares page with pageNum. At the last page it ends loading and
        // removes the footers; otherwise it asks for page + 1 and appends the items. For example,
        // with page 1 and pageNum 3, the next requests fetch pages 2 and 3, and the one after that
        // ends loading.
        fmTranslateListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    fmTranslateListAdapter.loadMoreEnd();
                    fmTranslateListAdapter.removeAllFooterView();
                } else {
                    page++;
                    LogUtil.e("page:", page + "");
                    Map<String, String> mmap = new HashMap<>();
                    String encodedata = null;
                    try {
                        // Same JSON as in getMyAskSubtitlesList, but carrying the page number just
                        // incremented.
                        encodedata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                                + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\",\"type\":\""
                                + 2 + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mmap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodedata, "PLACEHOLDER_KEY_", "0123456789ABCDEF"));

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyAskSubtitlesList(mmap), new IResponseListener<GetMyAskSubtitlesListBean>() {
                        @Override
                        public void onSuccess(GetMyAskSubtitlesListBean content) {
                            if (content.getCode().equals("10000")) {
                                pageNum = content.getData().getPagesum();
                                // The page number from the response replaces the local increment.
                                page = content.getData().getPage();
                                fmTranslateListAdapter.addData(content.getData().getList());
                                fmTranslateListAdapter.loadMoreComplete();
                            } else {
                                // Decrementing undoes the earlier page++, so a retry asks for the
                                // same page again.
                                page--;
                                fmTranslateListAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            fmTranslateListAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                        }
                    });
                }

            }
        }, recyclerview);

    }

    //撤回我的提问
    private void recallMyAskSubtitles(String id) {
        Map<String, String> mmap = new HashMap<>();
        String encodedata = null;
        try {
            encodedata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest requestEntity = new AppsHttpRequest(getActivity());
        mmap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodedata, "PLACEHOLDER_KEY_", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().recallMyAskSubtitles(mmap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend content) {
                if ("10000".equals(content.getCode())) {
                    page = 1;
                    getMyAskSubtitlesList();
                } else {
                    ToastUtil.show(getActivity(), content.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //清除提交的音频
    private void clearAskSubtitlesAudio(String id) {
        Map<String, String> mmap = new HashMap<>();
        String encodedata = null;
        try {
            encodedata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"audioid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mmap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodedata, "PLACEHOLDER_KEY_", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().clearAskSubtitlesAudio(mmap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend content) {
                if ("10000".equals(content.getCode())) {
                    page = 1;
                    getMyAskSubtitlesList();
                } else {
                    ToastUtil.show(getActivity(), content.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }
}
