/*
 * Shows the signed-in user's subtitle requests as a paged list and lets the user open, clear or
 * recall an entry. Each server call builds a JSON string from the sign code, app key, token and
 * call-specific fields. It encrypts that string with AesEncryptionUtil and posts it as the single
 * form field encode_mcaesdata through RetrofitClient, and only response code "10000" counts as
 * success. getMyAskSubtitlesList loads a page into the adapter; when the server reports more than
 * one page, loadMore installs the adapter's scroll listener, which appends later pages. All
 * callbacks share the page and pageNum counters, and a successful clear or recall resets page to 1
 * and reloads.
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
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class FmSubtitleFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Last page number loaded. The load-more step raises it before a request and lowers it again
     * if that request fails, and every refresh, clear or recall resets it to 1.
     */
    int page = 1;
    /**
     * Total page count taken from the server's pagesum; compared with page to decide whether
     * another page exists.
     */
    private int pageNum = 1;
    FmTranslateListAdapter fmTranslateListAdapter;
    /**
     * Placeholder the adapter shows whenever its data list is empty; it is inflated without a
     * parent.
     */
    View noData;

    public FmSubtitleFragment() {
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before inUI runs, because inUI works on the recyclerview and
        // xRefreshView views from this layout.
        setContentView(R.layout.fragment_swipe_recyclerview);
        inUI();
    }

    /**
     * Wires the list, its two click handlers and the pull-to-refresh view, then issues the first
     * page request.
     */
    private void inUI() {
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        fmTranslateListAdapter = new FmTranslateListAdapter(getActivity());
        recyclerview.setAdapter(fmTranslateListAdapter);
        fmTranslateListAdapter.setEmptyView(noData);
        fmTranslateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds ListBean rows, matching what setNewData and addData
                // supply, so the cast follows from the list contents.
                GetMyAskSubtitlesListBean.DataBean.ListBean item = (GetMyAskSubtitlesListBean.DataBean.ListBean) adapter.getData().get(position);
                // Both target screens receive the item's audio key under "key" and an empty string
                // under "data".
                Bundle bundle = new Bundle();
                bundle.putString("key", item.getAudiokey());
                bundle.putString("data", "");
                // Resource type 1 stops the shared MusicServer media player, if one exists, before
                // opening FmMainActivity. Any other type destroys the static
                // FmVideoMainActivity.videoView first and opens FmVideoMainActivity.
                if (1 == item.getResourcetype()) {
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().stop();
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                } else {
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.destroy();
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                }
            }
        });

        fmTranslateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetMyAskSubtitlesListBean.DataBean.ListBean item = (GetMyAskSubtitlesListBean.DataBean.ListBean) adapter.getData().get(position);
                // Only the tvTui child reacts. Audit status 1 shows DialogFmDetail, whose
                // confirmation clears the item's audio by audioid. Status 2 shows DialogFmRecall,
                // whose confirmation recalls the request by id. Other statuses do nothing.
                if (view.getId() == R.id.tvTui) {
                    if (1 == item.getAuditstatus()) {
                        DialogFmDetail dialogFmDetail = new DialogFmDetail(getActivity(), item.getType(), 1, item.getResourcetype());
                        dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                        dialogFmDetail.setShoreListener(new DialogFmDetail.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                clearAskSubtitlesAudio(item.getAudioid());
                            }
                        });
                        dialogFmDetail.show();
                    } else if (2 == item.getAuditstatus()) {
                        DialogFmRecall dialogFmRecall = new DialogFmRecall(getActivity(), item.getType(), 1, item.getResourcetype());
                        dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                        dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                recallMyAskSubtitles(item.getId());
                            }
                        });
                        dialogFmRecall.show();
                    }
                }
            }
        });

        recyclerview.setNestedScrollingEnabled(false);
        // 下拉刷新
        CustomGifHeader mCustomHeaderView = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mCustomHeaderView);
        //加载更多
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        // Pull-down waits 2000 ms, resets page to 1 and reloads. Pull-up loading is disabled on
        // this view, so onLoadMore only stops the footer after the same delay; paging comes from
        // the adapter listener set in loadMore.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMyAskSubtitlesList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // First load, for page 1, when the view is created.
        getMyAskSubtitlesList();
    }

    //清除字幕音频
    private void clearAskSubtitlesAudio(String audioid) {
        String encodeStr = null;
        Map<String, String> paramsMap = new HashMap<>();
        try {
            String userName = User.getAppKey(getActivity());
            String Token = User.getToken(getActivity());
            // If reading the key, token or sign code throws, the exception is only printed and
            // encodeStr stays null for the encryption call below.
            encodeStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + userName + "\",\"token\":\"" + Token + "\",\"audioid\":\"" + audioid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON is encrypted and sent as the only form field, encode_mcaesdata; every request
        // in this class uses the same scheme.
        String encrypt = AesEncryptionUtil.encrypt(encodeStr, "YOUR_AES_KEY", "0123456789ABCDEF");
        paramsMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().clearAskSubtitlesAudio(paramsMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    page = 1;
                    getMyAskSubtitlesList();
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //获取翻译列表
    private void getMyAskSubtitlesList() {
        String encodeStr = null;
        Map<String, String> paramsMap = new HashMap<>();
        try {
            String userName = User.getAppKey(getActivity());
            String Token = User.getToken(getActivity());
            encodeStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + userName + "\",\"token\":\"" + Token + "\",\"page\":\"" + page + "\",\"type\":\"1\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(encodeStr, "YOUR_AES_KEY", "0123456789ABCDEF");
        paramsMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyAskSubtitlesList(paramsMap), new IResponseListener<GetMyAskSubtitlesListBean>() {
            @Override
            public void onSuccess(GetMyAskSubtitlesListBean getMyAskSubtitlesListBean) {
                // The refresh header is stopped on both success and failure. The null check covers
                // a view that was already unbound when the response arrives.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if ("10000".equals(getMyAskSubtitlesListBean.getCode())) {
                    // The server's page and pagesum overwrite the local counters, so later
                    // load-more steps continue from what the server reports.
                    pageNum = getMyAskSubtitlesListBean.getData().getPagesum();
                    page = getMyAskSubtitlesListBean.getData().getPage();
                    if (getMyAskSubtitlesListBean.getData().getList().size() > 0) {
                        fmTranslateListAdapter.setNewData(getMyAskSubtitlesListBean.getData().getList());
                    } else {
                        // drop stale rows so the empty view shows
                        fmTranslateListAdapter.setNewData(getMyAskSubtitlesListBean.getData().getList());
                    }
                    // With a pagesum of 3 the adapter listener is installed; with 1 it is not, so
                    // reaching the end of the list triggers nothing. Each reload that reports
                    // several pages registers the listener again.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), getMyAskSubtitlesListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }


    //加载更多
    private void loadMore() {
        fmTranslateListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    fmTranslateListAdapter.loadMoreEnd();
                    fmTranslateListAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so the JSON asks for the next page. Both
                    // failure paths below lower it again so that the same page is requested on the
                    // next trigger.
                    page++;
                    LogUtil.e("page:", "" + page);
                    String encodeStr = null;
                    Map<String, String> paramsMap = new HashMap<>();
                    try {
                        String userName = User.getAppKey(getActivity());
                        String Token = User.getToken(getActivity());
                        encodeStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + userName + "\",\"token\":\"" + Token + "\",\"page\":\"" + page + "\",\"type\":\"1\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(encodeStr, "YOUR_AES_KEY", "0123456789ABCDEF");
                    paramsMap.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyAskSubtitlesList(paramsMap), new IResponseListener<GetMyAskSubtitlesListBean>() {
                        @Override
                        public void onSuccess(GetMyAskSubtitlesListBean responseBean) {
                            if (responseBean.getCode().equals("10000")) {
                                pageNum = responseBean.getData().getPagesum();
                                page = responseBean.getData().getPage();
                                // The new rows are appended, and loadMoreComplete lets the adapter
                                // trigger the next load.
                                fmTranslateListAdapter.addData(responseBean.getData().getList());
                                fmTranslateListAdapter.loadMoreComplete();
                            } else {
                                page--;
                                fmTranslateListAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                            page--;
                            fmTranslateListAdapter.loadMoreFail();
                        }
                    });

                }

            }
        }, recyclerview);
    }

    //撤回申请
    private void recallMyAskSubtitles(String id) {
        String encodeStr = null;
        Map<String, String> paramsMap = new HashMap<>();
        try {
            String userName = User.getAppKey(getActivity());
            String Token = User.getToken(getActivity());
            encodeStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + userName + "\",\"token\":\"" + Token + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(encodeStr, "YOUR_AES_KEY", "0123456789ABCDEF");
        paramsMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().recallMyAskSubtitles(paramsMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    page = 1;
                    getMyAskSubtitlesList();
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }
}
