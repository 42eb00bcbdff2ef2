/*
 * Lists the comments the user has received, with pull-to-refresh, and lets them open the commented
 * audio or video or reply to a comment. getUi sets up the adapter with an empty-state view, the
 * divided list and the click handling, then loads once through receivedcommentlist and configures
 * the refresh header; each pull reloads after two seconds. A tap saves the row and its position in
 * fields, which sendcomment's success handler reads to mark that row as replied. Requests send an
 * AES-encrypted JSON string under the form key encode_mcaesdata.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.FmOverMessageBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmReceivedAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmReceivedFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    FmReceivedAdapter fmReceivedAdapter;
    /**
     * listBean and pos hold the most recently clicked row. sendcomment's success handler flags
     * listBean as replied and redraws pos.
     */
    FmOverMessageBean.DataBean.ListBean listBean;
    int pos;
    private LoadDialog mDialog;
    private AppsHttpRequest mrequest;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        getUi();
    }

    private void getUi() {
        mrequest = new AppsHttpRequest(getActivity());
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        /**
         * 布局数据
         * */
        fmReceivedAdapter = new FmReceivedAdapter(getActivity());
        // The adapter shows the empty_no_data layout whenever it has no rows, for example before
        // the first response arrives.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        fmReceivedAdapter.setEmptyView(view1);

        LinearLayoutManager mManager2;
        mManager2 = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mManager2);
        recyclerview.setHasFixedSize(true);
        // Adds a divider between rows, using the arguments 5 and the white_smoke color.
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.white_smoke)));
        fmReceivedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                // The row is read from the adapter's backing list at the tapped position.
                listBean = (FmOverMessageBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_view:
                        Bundle bundle = new Bundle();
                        //跳转到播放页面
                        bundle.putString("data", "-1");
                        bundle.putString("key", listBean.getFileinfo().get(0).getAudiokey());
                        // Resource type "1" stops any MusicServer media player and opens the audio
                        // player. Other values destroy any static video view and open the video
                        // player.
                        if ("1".equals(listBean.getResourcetype())) {
                            if (null != MusicServer.musicUtil) {
                                if (null != MusicServer.musicUtil.getmMediaPlayer()) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                            PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                        } else {
                            if (null != FmVideoMainActivity.videoView) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                        }
                        break;
                    // Reply button: a signed-in user gets the reply dialog, and anyone else is
                    // sent to the login screen.
                    case R.id.tv_received:
                        //回复
                        if (User.isLogin(getActivity())) {
                            final HuiFuDialog huiFuFommentDialog = new HuiFuDialog(getActivity());
                            huiFuFommentDialog.setStyle(R.style.ActionSheetDialogStyle);
                            huiFuFommentDialog.setCanceledOnTouchOutside(false);
                            // These flags let the dialog take focus and raise the soft keyboard.
                            // The input mode starts with the keyboard hidden and resizes the
                            // window for it.
                            huiFuFommentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            huiFuFommentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            huiFuFommentDialog.showDialog(1);

                            huiFuFommentDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String value) {
                                    // Empty text only shows a prompt and sends nothing.
                                    if (value.equals("")) {
                                        MessageHandler.showToast(getActivity(), "写点什么！？");
                                    } else {
                                        // The row's product id is passed as the audioid argument,
                                        // together with its comment id.
                                        sendcomment(listBean.getProductid(), listBean.getCommentid(), value);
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
        recyclerview.setAdapter(fmReceivedAdapter);
        /**
         * 请求数据
         * */
        receivedcommentlist();

        /**
         * 刷新控件
         * */
        CustomGifHeader mXRefreshViewFooter2 = new CustomGifHeader(getActivity());
        // Only pull-down refresh is enabled. Load-more is off, and the header stays pinned for
        // 1000 ms after a refresh ends.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mXRefreshViewFooter2);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload runs two seconds after the pull, and the request callbacks stop the
                // refresh animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receivedcommentlist();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more is disabled above, so this only closes the footer if it is
                        // ever triggered.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 回复收到的评论
     */
    private void sendcomment(String audioid, String commentid, String content) {
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // Every field goes into a BaseRequestBean, and Gson serializes the bean, so the ids
            // and content are all quoted and escaped. The list request builds its JSON by hand
            // instead.
            BaseRequestBean bean = new BaseRequestBean();
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.audioid = audioid;
            bean.commentid = commentid;
            bean.content = content;
            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The serialized JSON is encrypted with the two fixed strings and sent as the single form
        // field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().sendaudiocomment(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Code "10000" means success. The tapped row's isreply becomes "1" and only that
                // item is redrawn. Other codes show the server's message.
                if (data.getCode().equals("10000")) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    listBean.setIsreply("1");
                    fmReceivedAdapter.notifyItemChanged(pos);
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }

        });

    }

    /**
     * 收到的评论
     */
    private void receivedcommentlist() {
        Map<String, String> map_data = new HashMap<>();
        String string = null;
        try {
            // Only signcode, app key and token are sent, inserted into the JSON without escaping.
            string = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();

        }
        String encrypt = AesEncryptionUtil.encrypt(string, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map_data.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().receivedcommentlist(map_data), new IResponseListener<FmOverMessageBean>() {

            @Override
            public void onSuccess(FmOverMessageBean data) {
                // xRefreshView is null-checked because the response can arrive after unbind has
                // cleared the field.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // The rows come from data.list and replace the whole list. The isanchor value is
                // then passed to the adapter.
                fmReceivedAdapter.setNewData(data.getData().getList());
                fmReceivedAdapter.getIsanchor(data.getData().getIsanchor());
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }

        }, true);
    }
}
