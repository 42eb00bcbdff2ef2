/*
 * Shows a pull-to-refresh list of entries for one community id, fetched page by page from the
 * community index endpoint. onCreateView resolves the id from the arguments, inflates the layout,
 * calls showUI to set up the list and request page 1, and registers with EventBus; onDestroyView
 * unregisters. A notifyShequType event or a pull refresh resets page to 1 and reloads. The
 * adapter's load-more listener is installed once a response reports more than one page; it steps
 * page forward and rolls it back on failure. The fields page and pageNum are shared by all of
 * these paths.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 各专栏界面
 *
 */
public class ShequZhuanlanFragment extends Fragment {
    /**
     * Leaves id null; onCreateView then reads it from the arguments when they are present.
     */
    public ShequZhuanlanFragment() {
    }

    /**
     * Stores the id directly; newInstance also puts it into the arguments so onCreateView can read
     * it back from there.
     */
    public ShequZhuanlanFragment(String communityId) {
        this.id = communityId;
    }

    private int page = 1;
    private int pageNum = 1;

    ShequZhuanLanAdapter shequZhuanLanAdapter;
    RecyclerView recyclerview;
    XRefreshView xRefreshView;
    View noData;

    String id;

    /**
     * The id goes both into the constructor and into the argument bundle, next to the lazy-load
     * flag under intent_boolean_lazyLoad.
     */
    public static ShequZhuanlanFragment newInstance(String id, boolean isLazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        bundle.putString("id", id);
        ShequZhuanlanFragment fragment = new ShequZhuanlanFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current id is the default, so a bundle without "id" keeps the value given to the
            // constructor.
            id = getArguments().getString("id", id);
        }
        View inflate = inflater.inflate(R.layout.fragment_swipe_recyclerview_black, container, false);
        recyclerview = inflate.findViewById(R.id.recyclerview);
        xRefreshView = inflate.findViewById(R.id.xrefreshview);
        // showUI runs before EventBus registration, so the first page is requested before this
        // fragment can receive refresh events.
        showUI();
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each created view is registered once and
        // unregistered once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void showUI() {
        // Inflated with no parent and set below as the adapter's empty view, which is shown when
        // the list has no rows.
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        shequZhuanLanAdapter = new ShequZhuanLanAdapter(getActivity());
        recyclerview.setAdapter(shequZhuanLanAdapter);

        shequZhuanLanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the id of the clicked item is forwarded to the detail screen.
                GetCommunityIndexListBean.DataBean.ListBean item = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });


        shequZhuanLanAdapter.setEmptyView(noData);
        // The list does not dispatch nested scroll events to its parents.
        recyclerview.setNestedScrollingEnabled(false);
        // The first request uses the id resolved in onCreateView and page 1.
        getCommunityIndexList(id);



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
                // After 2000 ms the page is reset to 1 and reloaded; the response callbacks then
                // call stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCommunityIndexList(id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only ends a load-more gesture after 2000 ms; pull-load is disabled above, so
                // paging is done by the adapter listener instead.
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
     * Runs on the main thread; only the message notifyShequType triggers a reload from page 1, and
     * any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        if ("notifyShequType".equals(event.getMessage())) {
            page = 1;
            getCommunityIndexList(id);
        }

    }

    /**
     * 社区首页列表
     */
    public void getCommunityIndexList(String id) {
        // Takes the id as a parameter but reads page from the field; the payload carries id and
        // page rather than showtype.
        Map<String, String> maps = new HashMap<>();
        //s使用AES 加密
        String srt = null;
        try {
            // If building the string throws, srt stays null and is still encrypted and sent.
            srt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(srt, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");

        maps.put("encode_mcaesdata", encode);

        // The response arrives already typed as GetCommunityIndexListBean, so no Gson round trip
        // is needed.
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(maps), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                xRefreshView.stopRefresh();
                // Calling equals on the literal means a null code takes the else branch instead of
                // throwing; that branch shows the server's message.
                if ("10000".equals(getCommunityIndexListBean.getCode())) {
                    // The server's page and pageNum replace the local values; for example, page 1
                    // of 4 installs load-more for pages 2 to 4.
                    page = getCommunityIndexListBean.getData().getPage();
                    pageNum = getCommunityIndexListBean.getData().getPagenum();
                    shequZhuanLanAdapter.setNewData(getCommunityIndexListBean.getData().getList());
                    // A listener is set on every successful first-page load that reports more than
                    // one page, replacing the one set before.
                    if (pageNum > 1) {
                        ZhuanLanloadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), getCommunityIndexListBean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Attaches load-more to recyclerview; its requests read the id field, not the argument that
     * was passed to getCommunityIndexList.
     */
    private void ZhuanLanloadMore() {

        shequZhuanLanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // On the last page, e.g. page 4 of 4, loading ends and the footers are removed
                // without sending a request.
                if (page >= pageNum) {
                    shequZhuanLanAdapter.loadMoreEnd();
                    shequZhuanLanAdapter.removeAllFooterView();
                } else {
                    // Advanced before the payload is built; both failure paths decrement it, so
                    // the next load-more asks for the same page again.
                    page++;
                    Map<String, String> maps = new HashMap<>();
                    //s使用AES 加密
                    String srt = null;
                    try {
                        srt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode = AesEncryptionUtil.encrypt(srt, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    maps.put("encode_mcaesdata", encode);

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(maps), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                                page = getCommunityIndexListBean.getData().getPage();
                                pageNum = getCommunityIndexListBean.getData().getPagenum();
                                // Appends the new rows and marks loading complete so the adapter
                                // can request the next page.
                                shequZhuanLanAdapter.addData(getCommunityIndexListBean.getData().getList());
                                shequZhuanLanAdapter.loadMoreComplete();
                            } else {
                                page--;
                                shequZhuanLanAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), getCommunityIndexListBean.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            shequZhuanLanAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);

    }

}
