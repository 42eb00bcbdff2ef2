/*
 * Shows the comments for one course, lets the user like a comment, and posts new comments.
 * onCreateView binds the views, builds the list in initUI and registers on EventBus so an "updata"
 * string posted elsewhere reloads the list. Loading starts with downloadComments at offset 0,
 * which replaces the adapter data. It then hands off to londmore, which keeps calling itself with
 * a growing offset until a response has no comments. The page field holds that offset across all
 * the callbacks. Likes and posts send the same kind of encrypted request and update or reload the
 * list when the code is "10000".
 */
package com.cn.rendavan.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.Newspcomment;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.VideoReplyAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.refresh.view.CustomLoadMoreView;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VideoReplyFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.etContext)
    EditText etContext;
    @BindView(R.id.tvSend)
    TextView tvSend;
    private List<Newspcomment.DataBean.CommentBean> commentBeanList = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * This is not a page number: it is the running count of comments already loaded, sent as the
     * "start" offset. For example, after two responses of 10 comments each it holds 20.
     */
    private int page = 0;
    Unbinder unbinder;
    VideoReplyAdapter videoReplAdapter;
    /**
     * Sent as "sid" when loading and as "cid" when posting; it stays empty when the no-arg
     * constructor is used.
     */
    String courseId = "";

    public VideoReplyFragment() {
    }

    public VideoReplyFragment(String id) {
        courseId = id;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreateView and removal only here. The isRegistered check there
        // stops a second registration when the view is rebuilt within the same instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(String str) {
        if ("updata".equals(str)) {
            updata("1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply, container, false);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initUI() {
        videoReplAdapter = new VideoReplyAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(videoReplAdapter);
        // A footer inflated from empty_commit stays at the end of the list, below every loaded
        // comment.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.empty_commit, null);
        videoReplAdapter.addFooterView(footer);
        videoReplAdapter.setLoadMoreView(new CustomLoadMoreView());
        videoReplAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Newspcomment.DataBean.CommentBean commentBean = videoReplAdapter.getItem(position);
                // Only taps on the like count or the like icon toggle a like; other child views
                // are ignored.
                if (view.getId() == R.id.tv_like_num || view.getId() == R.id.iv_like) {
                    saveCommentLike(commentBean, position);
                }
            }
        });
        // The offset is reset before the first request, so the first load always starts from the
        // first comment.
        page = 0;
        downloadComments(courseId, page);
        final CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is turned off; further comments arrive through the londmore chain
        // instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2-second delay, a refresh resets the offset to 0 and reloads from the
                // first comment, so setNewData replaces the whole list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        downloadComments(courseId, page);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only stops the load-more indicator after 2 seconds; no data is requested here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("onLoadMore:", "run");
                        // The delayed runnable can fire after onDestroyView has unbound the views,
                        // so xRefreshView may already be null.
                        if (xRefreshView != null)
                            xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }

        });
    }

    private void saveCommentLike(final Newspcomment.DataBean.CommentBean commentBean, final int position) {
        BaseRequestBean requestBean = new BaseRequestBean();
        String sign = null;
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(getContext());
            requestBean.token = User.getToken(getContext());
            requestBean.id = commentBean.getId();
            // A current value of "1" sends "0" to remove the like. Any other value, including
            // null, sends "1".
            if ("1".equals(commentBean.getIs_like_self())) {
                requestBean.is_like = "0";
            } else {
                requestBean.is_like = "1";
            }
            sign = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        io.reactivex.Observable<BaseSupBean> call = RetrofitClientUrlNew.createApi().saveCommentLike(map);
        RetrofitClientUrlNew.request(getContext(), call, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000")) {
                    try {
                        // The local item is changed to match the server. For example, is_like_self
                        // "1" with like_count "5" becomes "0" and "4". A like_count that is not an
                        // integer throws NumberFormatException, which the catch below swallows.
                        if ("1".equals(commentBean.getIs_like_self())) {
                            videoReplAdapter.getItem(position).setIs_like_self("0");
                            videoReplAdapter.getItem(position).setLike_count((Integer.parseInt(commentBean.getLike_count()) - 1) + "");
                            videoReplAdapter.notifyItemChanged(position);
                        } else {
                            videoReplAdapter.getItem(position).setIs_like_self("1");
                            videoReplAdapter.getItem(position).setLike_count((Integer.parseInt(commentBean.getLike_count()) + 1) + "");
                            videoReplAdapter.notifyItemChanged(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showCenterShort(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Only the argument "1" reloads; any other value does nothing.
     */
    public void updata(String str) {
        if (str.equals("1")) {
            page = 0;
            downloadComments(courseId, page);
        }
    }

    /**
     * Each request carries signcode, key, sid, start and token as JSON. Its response replaces the
     * adapter data and, if it has comments, starts londmore at the new offset.
     */
    private void downloadComments(final String getid, int start) {
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(getActivity()) + "\",\"sid\":\"" + getid + "\",\"start\":\"" + start + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        io.reactivex.Observable<Newspcomment> call = RetrofitClientUrlNew.createApi().getnewVideoComment(map);

        RetrofitClientUrlNew.request(getContext(), call, new IResponseListener<Newspcomment>() {
            @Override
            public void onSuccess(Newspcomment data) {
                // The refresh indicator is stopped before the code is checked, so it ends on every
                // response, including error codes.
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                if (data.getCode().equals("10000")) {
                    videoReplAdapter.setNewData(data.getData().getComment());
                    if (data.getData().getComment() != null && data.getData().getComment().size() > 0) {
                        // For example, 10 comments move page from 0 to 10, and londmore then asks
                        // for comments starting at 10.
                        page = page + data.getData().getComment().size();
                        londmore(getid, page);
                    } else {
                        // The empty layout is shown only when the first request returns no
                        // comments.
                        if (rl_empty != null)
                            rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });

    }

    /**
     * Fetches the next batch from offset start and appends it. It calls itself again with the
     * larger offset, so the chain continues until a response is empty or has a code other than
     * "10000". For example, batches of 10, 10 and 0 leave page at 20.
     */
    private void londmore(final String getid, int start) {
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(getActivity()) + "\",\"sid\":\"" + getid + "\",\"start\":\"" + start + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        io.reactivex.Observable<Newspcomment> call = RetrofitClientUrlNew.createApi().getnewVideoComment(map);

        RetrofitClientUrlNew.request(getContext(), call, new IResponseListener<Newspcomment>() {
            @Override
            public void onSuccess(Newspcomment data) {
                if (data.getCode().equals("10000")) {
                    if (data.getData().getComment() != null && data.getData().getComment().size() > 0) {
                        // addData appends after the comments already shown, unlike setNewData in
                        // downloadComments, which replaces them.
                        videoReplAdapter.addData(data.getData().getComment());
                        page = page + data.getData().getComment().size();
                        londmore(getid, page);
                    }
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });

    }

    /**
     * Posts the trimmed text of etContext for courseId, together with the device IMEI and handset
     * info, as one encrypted JSON request.
     */
    private void sendmess() {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(getContext());

        String IMEI = phoneInfoUtils.getIMEI(getContext());
        String phoneType = CommonUtils.getHandSetInfo(getContext());

        String sign = null;
        Map<String, String> parameter = new HashMap<>();
        try {
            BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(getActivity());
            requestBean.token = User.getToken(getActivity());
            requestBean.cid = courseId;
            requestBean.device = IMEI;
            requestBean.phonetype = phoneType;
            requestBean.content = etContext.getText().toString().trim();
            sign = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        parameter.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));

        io.reactivex.Observable<BaseMessExtend> call = RetrofitClientUrlNew.createApi().getVideoReply(parameter);

        RetrofitClientUrlNew.request(getContext(), call, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // After a successful post the input is cleared and the list is reloaded from
                // offset 0, so the new comment appears.
                if (data.getCode().equals("10000")) {
                    etContext.setText("");
                    etContext.setHint("输入发言内容");
                    updata("1");
                } else if (data.getCode().equals("10016") || data.getCode().equals("10017") || data.getCode().equals("10018") ||
                        data.getCode().equals("10019")) {
                    // For codes 10016 to 10019 a dialog is shown that cannot be closed by touching
                    // outside it; any other code only shows its message.
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, data.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why later callbacks check
        // xRefreshView and rl_empty before using them.
        unbinder.unbind();
    }

    @OnClick(R.id.tvSend)
    public void onViewClicked() {
        // Empty or whitespace-only input shows a toast and sends no request.
        if (!etContext.getText().toString().trim().isEmpty()) {
            sendmess();
        } else {
            Toast.makeText(getActivity(), "评论消息不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
