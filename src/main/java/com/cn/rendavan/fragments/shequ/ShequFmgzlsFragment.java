/*
 * Lists the teachers the current user follows in a pull-to-refresh list and opens FMZhuBoActivity
 * for a tapped entry. On lazy view creation, initUI sets up the RecyclerView with
 * ShequFaceTeacherAdapter, fetches the list once, and then configures the refresh header. Each
 * pull-down repeats the fetch after two seconds. onGetGuanZhuData sends the AES-encrypted sign
 * code, token and app key as one form parameter. It fills the adapter on success and shows a
 * logout prompt for certain error codes.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FocusBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.adapters.shequ.ShequFaceTeacherAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注老师
 */
public class ShequFmgzlsFragment extends BaseLazyFragment {


    /**
     * Bound by ButterKnife after setContentView; it can be null once unbound, so the response
     * callbacks check xRefreshView before using it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Created in initUI before the first request, because both response callbacks write into it.
     */
    ShequFaceTeacherAdapter shequFaceTeacherAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // This layout must be in place before initUI, which uses the bound recyclerview and
        // xRefreshView at once.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    private void initUI() {

        shequFaceTeacherAdapter = new ShequFaceTeacherAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequFaceTeacherAdapter);

        // Inflated with no parent; the adapter shows it while its data list is empty, including
        // before the first response.
        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequFaceTeacherAdapter.setEmptyView(notDataView);

        shequFaceTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is a FocusBean list entry, and its anchor id is passed to
                // FMZhuBoActivity under the key "zhuboid".
                FocusBean.DataBean.ListBean listBean = (FocusBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid", listBean.getAnchorid());
                PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
            }
        });

        //关注老师
        onGetGuanZhuData();

        // The initial fetch is already under way, so this header setup only matters for later
        // pull-down refreshes.
        final CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true); // 刷新
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);//自动加载更多
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more stays off; onLoadMore below only stops the footer after 2000 ms and never asks
        // for more data.
        xRefreshView.setPullLoadEnable(false); // 加载
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {//刷新
            @Override
            public void onRefresh(boolean isPullDown) {
                // The fetch runs 2000 ms after the pull on the calling thread's looper; the header
                // spins until a callback calls stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onGetGuanZhuData();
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
    }

    /**
     * 关注老师接口
     */
    private void onGetGuanZhuData() {
        // The form map carries a single encode_mcaesdata entry with the encrypted payload.
        Map<String, String> map = new HashMap<>();
        String result = null;
        try {
            // The JSON comes from plain concatenation, so the three values go in without any
            // escaping.
            result = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the encrypted string is put into the request; the readable JSON stays local.
        String key = AesEncryptionUtil.encrypt(result, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF");//加密请求参数
        map.put("encode_mcaesdata", key);

        // The reply is parsed into FocusBean and passed to either onSuccess or onFail.
        RetrofitClient.request(getContext(), RetrofitClient.createApi().onGetGuanZhuData(map), new IResponseListener<FocusBean>() {
            @Override
            public void onSuccess(FocusBean content) {
                // The header is stopped whatever the outcome; the null check covers a view that
                // was unbound before the reply arrived.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // "10000" is the success code. A null list keeps the teachers already shown, and
                // an empty list brings up the empty view.
                if (content.getCode().equals("10000")) {
                    if (content.getData().getList() != null) {
                        shequFaceTeacherAdapter.setNewData(content.getData().getList());
                        shequFaceTeacherAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Codes 10016 to 10019 open a LogoutTiShiDialog with the server's message;
                    // other failure codes change nothing on screen.
                    if (content.getCode().equals("10016") || content.getCode().equals("10017") || content.getCode().equals("10018") || content.getCode().equals("10019")) {
                        LogoutTiShiDialog logoutTiShiDialogHint = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, content.getMsg());
                        // Touching outside the dialog does not close it.
                        logoutTiShiDialogHint.setCanceledOnTouchOutside(false);
                        logoutTiShiDialogHint.show();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException ex) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }

                // Network or parsing failures only show the error text as a centered toast; the
                // current list is left alone.
                ToastUtil.showCenterShort(getActivity(), ex.getEmsg());
            }
        }, true);
    }

}
