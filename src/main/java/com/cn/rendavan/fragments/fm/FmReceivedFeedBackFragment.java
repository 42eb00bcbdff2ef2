/*
 * Shows the feedback the signed-in user has received in a pull-to-refresh list, and lets them open
 * the related content or reply to it. On lazy view creation getUi builds the adapter and list,
 * loads the rows once through receivedfeedback and sets up the refresh header; each pull reloads
 * after a two-second delay. A tap on a row saves that row and its position in fields, which
 * postfmfeedback's success handler later reads to mark the row as replied. Both requests send one
 * AES-encrypted JSON string under the form key encode_mcaesdata.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmFeedbackbBena;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmFeedBackOverAdpater;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmReceivedFeedBackFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FmFeedBackOverAdpater fmFeedBackReplyAdpater;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * pos and entity hold the row from the most recent child click; postfmfeedback's success
     * handler flags entity as replied and redraws pos, so a click must set them before a reply is
     * sent.
     */
    int pos;
    FmFeedbackbBena.DataBean entity;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // getUi runs only after the layout is set, because it uses recyclerview and xRefreshView
        // from that layout.
        setContentView(R.layout.fragment_swipe_recyclerview);
        getUi();
    }

    private void getUi() {
        /**
         * 布局数据
         * */
        fmFeedBackReplyAdpater = new FmFeedBackOverAdpater(getActivity());

        LinearLayoutManager mManager2;
        mManager2 = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mManager2);
        // Fixed size tells RecyclerView that adapter changes never resize the view itself, so it
        // can skip a full relayout.
        recyclerview.setHasFixedSize(true);

        fmFeedBackReplyAdpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                // getItem returns the row at the tapped position, cast to the feedback row type.
                entity = (FmFeedbackbBena.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_view:
                        // Rows with fbtype 2 open the drill screen for their sentence. Any other
                        // type opens a player with data "-1" and the audio key of the first
                        // fileinfo entry, so such rows need at least one fileinfo entry.
                        Bundle bundle = new Bundle();
                        //跳转到播放页面
                        if (2 == entity.getFbtype()) {
                            // The drill screen gets type_view 1, the sentence id as word_id and an
                            // empty Sentence_skip_id.
                            bundle.putInt("type_view", 1);
                            bundle.putString("word_id", entity.getSentence_id());
                            bundle.putString("Sentence_skip_id", "");
                            PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class,bundle);
                        } else {
                            bundle.putString("data", "-1");
                            bundle.putString("key", entity.getFileinfo().get(0).getAudiokey());
                            // Resource type "1" stops MusicServer's media player, when both it and
                            // its holder exist, and opens the audio player. Every other value
                            // destroys the static video view, when one is set, and opens the video
                            // player.
                            if ("1".equals(entity.getResourcetype())) {
                                if (null != MusicServer.musicUtil) {
                                    if (null != MusicServer.musicUtil.getmMediaPlayer()) {
                                        MusicServer.musicUtil.getmMediaPlayer().stop();
                                    }
                                }
                                PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class,bundle);
                            } else {
                                if (null != FmVideoMainActivity.videoView) {
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class,bundle);
                            }
                        }
                        break;
                    // Reply button: a signed-in user gets the reply dialog, and anyone else is
                    // sent to the login screen instead.
                    case R.id.tv_received:
                        //回复
                        if (User.isLogin(getActivity())) {
                            final HuiFuDialog huiFuFommentDialog = new HuiFuDialog(getActivity());
                            huiFuFommentDialog.setStyle(R.style.ActionSheetDialogStyle);
                            huiFuFommentDialog.setCanceledOnTouchOutside(false);
                            // Clearing these two flags lets the dialog window take focus and raise
                            // the soft keyboard. The input mode keeps the keyboard hidden at first
                            // and resizes the window when it appears.
                            huiFuFommentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            huiFuFommentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            huiFuFommentDialog.showDialog(1);

                            huiFuFommentDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String content) {
                                    // An empty reply only shows a prompt. Any other text, even
                                    // spaces alone, is posted with the tapped row's audio, album
                                    // and feedback ids.
                                    if (content.equals("")) {
                                        MessageHandler.showToast(getActivity(), "写点什么！？");
                                    } else {
                                        postfmfeedback(entity.getAudioid(), entity.getAlbumid(), entity.getFeedbackid(), content);
                                    }
                                }

                            });
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });
        recyclerview.setAdapter(fmFeedBackReplyAdpater);
        /**
         * 请求数据
         * */
        receivedfeedback();
        /**
         * 刷新控件
         * */
        CustomGifHeader mXRefreshViewFooter2 = new CustomGifHeader(getActivity());
        // Only pull-down refresh is enabled. Load-more is off, and its listener only stops the
        // footer. After a refresh ends, the header stays pinned for 1000 ms.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mXRefreshViewFooter2);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload starts two seconds after the pull. stopRefresh is called from the
                // request's success or failure callback, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receivedfeedback();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more is disabled above, so this only logs and closes the footer if
                        // it is ever triggered.
                        Log.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();

                    }
                }, 2000);
            }
        });
    }

    /**
     * 收到的反馈信息
     */
    private void receivedfeedback() {
        Map<String, String> map_data = new HashMap<>();
        String string = null;
        try {
            // The JSON is built by string concatenation, so signcode, app key and token are
            // inserted without escaping. Any exception while reading them is only logged.
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();

        }
        // The JSON is encrypted with the two fixed strings and sent as the single form field
        // encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(string, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map_data.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().receivedfeedback(map_data), new IResponseListener<FmFeedbackbBena>() {
            @Override
            public void onSuccess(FmFeedbackbBena data) {
                // xRefreshView is null-checked because the response arrives asynchronously and may
                // come after unbind has cleared the field.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // setNewData replaces the whole list with the server's rows, so a refresh never
                // appends.
                fmFeedBackReplyAdpater.setNewData(data.getData());
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }

        }, true);
    }

    /**
     * 回复收到的反馈
     */
    private void postfmfeedback(String audioid, String albumid, String feedbackid, String content) {
        Map<String, String> map_data = new HashMap<>();
        String string = null;
        try {
            // Only content goes through Gson, which adds the quotes and escapes it: a reply a"b is
            // sent as "a\"b". The ids are placed inside quotes as they are.
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"audioid\":\"" + audioid + "\",\"albumid\":\"" + albumid + "\",\"feedbackid\":\"" + feedbackid + "\",\"content\":" + new Gson().toJson(content) + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(string, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map_data.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().postfmfeedback(map_data), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Code "10000" means success. The tapped row's isreply becomes "1" and only that
                // item is redrawn. Any other code shows the server's message.
                if (data.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    entity.setIsreply("1");
                    fmFeedBackReplyAdpater.notifyItemChanged(pos);
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure only shows a toast. The row keeps its old reply state.
                Toast.makeText(getActivity(), "评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
