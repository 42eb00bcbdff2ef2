/*
 * Lists the user's comments in a pull-to-refresh list, lets each comment be deleted, and opens the
 * audio or video player for the item a comment belongs to. getUi sets up the list, divider, empty
 * view, click handling and refresh header, then calls emitteddcommentlist for the first load.
 * emitteddcommentlist fetches the list with an encrypted, signed request and replaces the
 * adapter's data. delcomment sends the delete for one comment id and, on code 10000, reloads the
 * list through emitteddcommentlist. The adapter field is shared by getUi and both request
 * callbacks.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmOverMessageBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmLuateAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

public class FmLuateFragment extends BaseLazyFragment {
    FmLuateAdapter fmLuateAdapter;
    private AppsHttpRequest mrequest;
    private LoadDialog mDialog;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        getUi();
    }

    private void getUi() {
        mrequest = new AppsHttpRequest(getActivity());
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        fmLuateAdapter = new FmLuateAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // A white_smoke divider is drawn between items. The adapter shows empty_no_data whenever
        // its list is empty, including after a successful fetch that returns no items.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.white_smoke)));
        fmLuateAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));

        fmLuateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's current data by position, so it matches the
                // list last set by emitteddcommentlist.
                FmOverMessageBean.DataBean.ListBean listBean = (FmOverMessageBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // tv_detial deletes the tapped comment by its comment id with no confirmation
                    // step. The list is reloaded only if the server answers with code 10000.
                    case R.id.tv_detial:
                        delcomment(listBean.getCommentid());
                        break;
                    case R.id.ll_view:
                        // Both player screens get data "-1" and the audio key of the first
                        // fileinfo entry, so an item needs at least one file or get(0) throws.
                        // resourcetype "1" selects the audio player and any other value the video
                        // player. The current playback is stopped or destroyed before either
                        // screen opens.
                        Bundle bundle = new Bundle();
                        bundle.putString("data", "-1");
                        bundle.putString("key", listBean.getFileinfo().get(0).getAudiokey());
                        if ("1".equals(listBean.getResourcetype())) {
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                MusicServer.musicUtil.getmMediaPlayer().stop();
                            }
                            PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                        } else {
                            if (FmVideoMainActivity.videoView != null)
                                FmVideoMainActivity.videoView.destroy();
                            PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerview.setAdapter(fmLuateAdapter);
        emitteddcommentlist();
        // Refresh is by pull-down only: load-more is disabled, and each pull waits 2000 ms before
        // refetching. The header is dismissed from the request callback.
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emitteddcommentlist();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * The payload matches delcomment except that it has Method PUSH in place of the comment id,
     * and it is encrypted with the same fixed key and IV. If building the JSON throws, signcode is
     * still null when it is passed to encrypt.
     */
    private void emitteddcommentlist() {
        Map<String, String> strMap = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"Method\":\"PUSH\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        strMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().emitteddcommentlist(strMap), new IResponseListener<FmOverMessageBean>() {
            @Override
            public void onSuccess(FmOverMessageBean result) {
                // The header is stopped whether the request succeeds or fails. Success replaces
                // the list with data.list, and failure keeps the old list.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                fmLuateAdapter.setNewData(result.getData().getList());
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }
        }, true);

    }

    /**
     * The comment id is inserted into the JSON text as given, without escaping, alongside the sign
     * code, app key and token.
     */
    private void delcomment(String commentid) {
        Map<String, String> strMap = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"commentid\":\"" + commentid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        strMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().delcomment(strMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                // Code "10000" counts as success: a short toast is shown and the list is fetched
                // again so the deleted row disappears. Any other code shows the server's message
                // and leaves the list unchanged, and a failed call shows nothing.
                if (result.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    emitteddcommentlist();
                } else {
                    Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);

    }

}
