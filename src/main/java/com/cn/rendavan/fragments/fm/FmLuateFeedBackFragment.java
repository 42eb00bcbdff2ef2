/*
 * Shows the user's feedback entries in a pull-to-refresh list and opens the matching drill or
 * player screen when an entry is tapped. getUi wires the adapter, click handling and refresh
 * header, then calls emitfeedback for the first load. Each pull-down waits two seconds and calls
 * emitfeedback again. emitfeedback sends an encrypted, signed request, and its callback replaces
 * the adapter's data and stops the refresh animation. The adapter field is shared between getUi
 * and that callback, so getUi creates it before the first request is sent.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmFeedbackbBena;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmFeedBackReplyAdpater;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class FmLuateFeedBackFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    FmFeedBackReplyAdpater fmFeedBackReplyAdpater;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        getUi();
    }

    private void getUi() {
        fmFeedBackReplyAdpater = new FmFeedBackReplyAdpater(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        fmFeedBackReplyAdpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data by position, so it matches the
                // list last set by emitfeedback.
                FmFeedbackbBena.DataBean dataBean = (FmFeedbackbBena.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_view:
                        Bundle bundle = new Bundle();
                        // fbtype 2 opens the drill screen with type_view 1, the entry's sentence
                        // id as word_id and an empty skip id. Every other type opens a player,
                        // chosen by resourcetype.
                        if (2 == dataBean.getFbtype()) {
                            bundle.putInt("type_view", 1);
                            bundle.putString("word_id", dataBean.getSentence_id());
                            bundle.putString("Sentence_skip_id", "");
                            PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                        } else {
                            // resourcetype "1" goes to the audio player after stopping any active
                            // media player. Any other value goes to the video player after
                            // destroying the existing static video view. Both branches read get(0)
                            // of fileinfo, so an entry needs at least one file or the tap throws.
                            if ("1".equals(dataBean.getResourcetype())) {
                                bundle.putString("data", "-1");
                                bundle.putString("key", dataBean.getFileinfo().get(0).getAudiokey());
                                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                                PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                            } else {
                                bundle.putString("data", "-1");
                                bundle.putString("key", dataBean.getFileinfo().get(0).getAudiokey());
                                if (FmVideoMainActivity.videoView != null)
                                    FmVideoMainActivity.videoView.destroy();
                                PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        });

        recyclerview.setAdapter(fmFeedBackReplyAdpater);
        emitfeedback();

        // Pull-down refresh is on, with the custom header pinned for 1000 ms. Load-more is
        // disabled, so onLoadMore below only stops the footer.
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
                // The Handler uses the calling thread's looper and sends the request after a fixed
                // 2000 ms. stopRefresh is left to the request callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emitfeedback();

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
     * The request body is a single form field: a JSON string with the sign code, app key, token
     * and Method PUSH, AES-encrypted with the fixed key and IV. If building the string throws, the
     * trace is printed and signcode is still null when encrypt is called.
     */
    private void emitfeedback() {
        Map<String, String> strMap = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"Method\":\"PUSH\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        strMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "AES_KEY_HERE_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().emitfeedback(strMap), new IResponseListener<FmFeedbackbBena>() {
            @Override
            public void onSuccess(FmFeedbackbBena result) {
                // The header is stopped whether the request succeeds or fails. On success
                // setNewData replaces the whole list, and on failure the previous list stays in
                // place.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                fmFeedBackReplyAdpater.setNewData(result.getData());
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }
        }, true);
    }
}
