/*
 * Lists the user's course entries in a pull-to-refresh list and opens a course screen for the
 * tapped one. onCreateViewLazy sets the layout and calls inUI, which wires the adapter, the click
 * routing and the refresh header, then starts the first load. getZhiBoVedioList performs every
 * load: it sends an encrypted credential payload, then either replaces the adapter's rows or shows
 * the empty view. It stops the refresh header in both its success and failure callbacks, and the
 * 2000 ms delayed refresh depends on that.
 */
package com.cn.rendavan.fragments.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetZhiBoVedioListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.video.DingZhiKeChengActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyClassQianggouAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazy fragment whose recyclerview and xRefreshView are package-private so
 * QianggouClassFragment_ViewBinding can assign them.
 */
public class QianggouClassFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Created once in inUI; each successful response swaps its whole data set.
     */
    MyClassQianggouAdapter myClassQianggouAdapter;
    /**
     * Inflated without a parent so the adapter can attach it as its empty view when the list comes
     * back empty.
     */
    View noData;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_swipe_recyclerview_black);

        inUI();
    }

    private void inUI() {
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);

        myClassQianggouAdapter = new MyClassQianggouAdapter(getActivity());
        recyclerview.setAdapter(myClassQianggouAdapter);

        myClassQianggouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only receives getData() lists from
                // getZhiBoVedioList.
                GetZhiBoVedioListBean.DataBean dataBean = (GetZhiBoVedioListBean.DataBean) adapter.getItem(position);

                // classtype "1" opens JingPinKeChengActivity, and every other value, for example
                // "2", opens DingZhiKeChengActivity. Both get the same extras: liveid through
                // newIntent and again as "courseId", plus title, image and isVlmsOnline false.
                // Only the target class differs.
                if (dataBean.getClasstype().equals("1")) {
                    Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, dataBean.getLiveid());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", dataBean.getTitle());
                    bundle.putString("courseId", dataBean.getLiveid());
                    bundle.putString("image", dataBean.getImages());
                    intent.putExtras(bundle);
                    intent.putExtra("isVlmsOnline", false);

                    startActivity(intent);
                } else {
                    Intent intent = DingZhiKeChengActivity.newIntent(getActivity(), DingZhiKeChengActivity.PlayMode.portrait, dataBean.getLiveid());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", dataBean.getTitle());
                    bundle.putString("courseId", dataBean.getLiveid());
                    bundle.putString("image", dataBean.getImages());
                    intent.putExtras(bundle);
                    intent.putExtra("isVlmsOnline", false);

                    startActivity(intent);
                }
            }
        });

        // Nested scrolling is off, so the list does not dispatch nested scroll events to a parent.
        recyclerview.setNestedScrollingEnabled(false);

        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        // Auto-load and pull-up load are both disabled, so only pull-down refresh triggers a
        // fetch.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload runs on the main looper 2000 ms after the pull; until the response
                // arrives the header keeps spinning.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载商品列表数据
                        getZhiBoVedioList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Fetches nothing; after 2000 ms it just logs and stops the footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        getZhiBoVedioList();
    }

    /**
     * The request body is a concatenated JSON string of signcode, app key and token. It is
     * AES-encrypted and sent as the single field "encode_mcaesdata".
     */
    private void getZhiBoVedioList() {
        Map<String, String> mcaesdata = new HashMap<>();
        String mcaesdataString = null;
        try {
            mcaesdataString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mcaesdataString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        mcaesdata.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getZhiBoVedioList(mcaesdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean mBaseSupBean) {
                // unbind nulls xRefreshView, so the guard keeps a reply that arrives after the
                // view is gone from throwing.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // A JSON round trip re-types the generic BaseSupBean as GetZhiBoVedioListBean, so
                // that data becomes a list of DataBean.
                GetZhiBoVedioListBean getZhiBoVedioListBean = new Gson().fromJson(new Gson().toJson(mBaseSupBean), GetZhiBoVedioListBean.class);
                // Only "10000" updates the list; any other code toasts the server's msg and keeps
                // the current rows.
                if ("10000".equals(getZhiBoVedioListBean.getCode())) {
                    List<GetZhiBoVedioListBean.DataBean> list = getZhiBoVedioListBean.getData();
                    if (list != null && list.size() > 0) {
                        myClassQianggouAdapter.setNewData(getZhiBoVedioListBean.getData());
                    } else {
                        // A null or empty list clears previously shown rows, and noData becomes
                        // the empty view.
                        myClassQianggouAdapter.setNewData(list);
                        myClassQianggouAdapter.setEmptyView(noData);
                    }
                } else {
                    ToastUtil.show(getActivity(), getZhiBoVedioListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException mOkHttpException) {
                // A failed request stops the header, keeps the rows, and shows the error text
                // centered.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), mOkHttpException.getEmsg());
            }
        });
    }
}
