/*
 * Shows the user's video list in a RecyclerView inside a pull-to-refresh view, with no paging. One
 * encrypted request carries signcode, key and token, and goes through RetrofitClientUrlNew. Each
 * response replaces the whole adapter list. Tapping a row opens VideoPlayContentNoStartActivity
 * with that row's title, course id and image. Pull-down refresh repeats the same request after a
 * 2000 ms delay.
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
import com.cn.rendavan.Bean.GetVedioListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyClassLuboAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LuboClassFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    View noData;
    MyClassLuboAdapter myClassLuboAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview_black);
        inUI();
    }

    private void inUI() {
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        myClassLuboAdapter = new MyClassLuboAdapter(getActivity());
        recyclerview.setAdapter(myClassLuboAdapter);
        myClassLuboAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the DataBean list set from the response, so the item at
                // position can be cast to it.
                GetVedioListBean.DataBean item = (GetVedioListBean.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getName());
                bundle.putString("courseId", item.getId());
                bundle.putString("image", item.getImages());
                PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);
            }
        });
        recyclerview.setNestedScrollingEnabled(false);

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading is off, and onLoadMore below only logs and stops. The full list is
        // already present after one request.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload runs after a fixed 2000 ms delay. The header is stopped later in the
                // request callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloadData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        // The bound view may have been cleared during the 2-second delay, so it is
                        // checked first.
                        if (xRefreshView != null) {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 2000);
            }
        });
        downloadData();
    }

    private void downloadData() {
        Map<String, String> paramsTemp = new HashMap<>();
        String Adata = null;
        try {
            // The body has only signcode, app key and token, with no page or id. If a getter
            // throws, Adata stays null.
            Adata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsTemp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(Adata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getMyVedioList(paramsTemp), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Round-tripping the whole response through JSON gives a GetVedioListBean, whose
                // getData() is a typed list.
                GetVedioListBean getVedioListBean = new Gson().fromJson(new Gson().toJson(bean), GetVedioListBean.class);
                if ("10000".equals(getVedioListBean.getCode())) {
                    // A null or empty list takes the else branch, which sets that value as the
                    // data and shows the no-data view.
                    if (getVedioListBean.getData() != null && getVedioListBean.getData().size() > 0) {
                        myClassLuboAdapter.setNewData(getVedioListBean.getData());
                    } else {
                        myClassLuboAdapter.setNewData(getVedioListBean.getData());
                        myClassLuboAdapter.setEmptyView(noData);
                    }

                } else {
                    // Codes other than "10000" leave the current list unchanged and show the
                    // server message.
                    ToastUtil.show(getActivity(), getVedioListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // The refresh animation is stopped on failure too, so the header does not stay
                // pinned.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }
}
