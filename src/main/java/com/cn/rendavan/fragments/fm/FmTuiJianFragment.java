/*
 * Shows a paged, pull-to-refresh list of albums recommended for the album id given through
 * setAlbumid. onCreateView binds the views, and initvieew wires the adapter, the refresh header
 * and a scroll listener, then requests page 1. Each request builds a JSON string with sign code,
 * app key, token, album id and page, AES-encrypts it into the single form field encode_mcaesdata,
 * and sends it through RetrofitClient. A successful first page replaces the adapter data and
 * registers the adapter's load-more listener, which fetches and appends later pages until the
 * server's page total is reached. Scroll state is posted as "is_show"/"is_hide" strings on the
 * default EventBus, and tapping an item opens FmZhuanJiActivity for that album.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ZhuanJiTuiJianBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmTuijianAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FmTuiJianFragment extends Fragment {
    XRefreshView xRefreshView;
    RecyclerView recyclerview;
    /**
     * Current 1-based page; after each success it is overwritten by the server's nowpage.
     */
    int page = 1;
    private List<ZhuanJiTuiJianBean.DataBean.ListBean> mDataList = new ArrayList<>();
    FmTuijianAdapter fmTuijianAdapter;
    /**
     * Total page count from the server's pagesum; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    /**
     * Item last tapped in the list; the subscribe and unsubscribe callbacks also write to it.
     */
    ZhuanJiTuiJianBean.DataBean.ListBean entity;
    String albumid;
    private boolean isNextFragment;

    /**
     * Call this before the view is created, because the first request is sent from onCreateView;
     * an unset id is concatenated into the JSON as the text null.
     */
    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_swipe_recyclerview, container, false);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        recyclerview = view.findViewById(R.id.recyclerview);
        initvieew();
        return view;
    }

    private void initvieew() {
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(getActivity());
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManage);
        fmTuijianAdapter = new FmTuijianAdapter(getActivity());
        recyclerview.setAdapter(fmTuijianAdapter);
        // The adapter shows this view in place of rows while its data is empty, e.g. when the
        // server returns no recommendations.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout
                .empty_no_data, null);
        fmTuijianAdapter.setEmptyView(emptyView);
        fmTuijianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean is kept in the entity field and its album id is passed to
                // the detail activity under the key "id".
                entity = (ZhuanJiTuiJianBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", entity.getAlbumid());
                PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
            }
        });
        // Reset so the first request asks for page 1 and not a page left over from earlier use.
        page = 1;
        albumrecommendlist2();//专辑推荐列表

        final CustomGifHeader header = new CustomGifHeader(getActivity());
        //设置是否可以下拉刷新
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Paging comes from the adapter's load-more listener set in loadMore, so the refresh
        // view's own auto and pull-up loading stay off.
        xRefreshView.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        //设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay page goes back to 1 and the list is fetched again;
                // stopRefresh runs right after the request is sent, not when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;

                        albumrecommendlist2();//专辑推荐列表
                        xRefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Pull-up loading is disabled above, so this only closes the footer after 2000 ms
                // and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        setGestureListener();
    }

    private void setGestureListener() {
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set from the sign of dy in onScrolled: true while the list moves toward later items.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LogUtil.e(newState + "newState---------------");
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();

                // 停止滑动时显示，滑动中隐藏
                if (newState == recyclerView.SCROLL_STATE_IDLE) {

                    EventBus.getDefault().post("is_show");


                } else {

                    EventBus.getDefault().post("is_hide");

                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Last attached child, which in this vertical linear layout is the lowest visible
                // row.
                View c = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);

                // 计算RecycleView的底部和最后一个Item的底部
                int lastItemBottom = c.getBottom();
                // Bottom edge of the content area. Example: a bottom of 1200 with padding 0 gives
                // 1200; if the last child also ends at 1200 and is the final adapter position,
                // "is_show" is posted below.
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                // 间接的获取的Item的position
                int lastPosition = recyclerView.getLayoutManager().getPosition(c);
                LogUtil.e(dy + "---------------" + dx + "lastPosition" + lastPosition + "recyclerView" + (recyclerView.getLayoutManager()
                        .getItemCount() - 1));


                // dy>0 表示向下滑动
                if (dy > 0) {
                    isSlidingToLast = true;

                } else {
                    isSlidingToLast = false;
                }

                // Index of the final item, e.g. 10 items give 9.
                int userhome = recyclerView.getLayoutManager().getItemCount() - 1;
                // 滑到最后一项底部时显示
                if (lastItemBottom == recyclerBottom && lastPosition == userhome) {
                    EventBus.getDefault().post("is_show");
                }


            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    /**
     * 专辑推荐列表
     */
    private void albumrecommendlist2() {
        Map<String, String> mMap = new HashMap<>();
        // Stays null if building the JSON throws, and that null is what gets encrypted.
        String encrypt = null;
        try {
            // Built by string concatenation, so every value is quoted, e.g. page 2 becomes
            // "page":"2".
            encrypt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"albumid\":\"" + albumid
                    + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted JSON is the only parameter sent; AesEncryptionUtil gets the given key and
        // IV strings.
        mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encrypt, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().albumrecommendlist2(mMap), new IResponseListener<ZhuanJiTuiJianBean>() {
            @Override
            public void onSuccess(ZhuanJiTuiJianBean bean) {
                // Code "10000" means success; any other code shows the server message as a toast.
                if (bean.getCode().equals("10000")) {
                    mDataList = bean.getData().getList();
                    fmTuijianAdapter.setNewData(bean.getData().getList());
                    // Server paging replaces local state, e.g. pagesum 3 and nowpage 1 leave two
                    // more pages to load.
                    pageNum = bean.getData().getPagesum();
                    page = bean.getData().getNowpage();
                    // Registered again after each successful first page, including after
                    // pull-to-refresh, so it always uses the latest pageNum.
                    loadMore();
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }


    /**
     * 上拉加载
     */
    private void loadMore() {

        // Attached to recyclerview; the adapter calls this when the user scrolls near the end of
        // the list.
        fmTuijianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: page 3 with pageNum 3 ends loading and removes footers; page 1 with
                // pageNum 3 moves to page 2 and sends a request.
                if (page >= pageNum) {
                    fmTuijianAdapter.loadMoreEnd();
                    fmTuijianAdapter.removeAllFooterView();
                } else {
                    // Increment before the request so it asks for the next page; both failure
                    // paths undo it.
                    page++;

                    Map<String, String> mMap = new HashMap<>();
                    String encrypt = null;
                    try {
                        encrypt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                                + "\",\"key\":\"" + User.getAppKey(getActivity())
                                + "\",\"token\":\"" + User.getToken(getActivity())
                                + "\",\"albumid\":\"" + albumid
                                + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encrypt, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().albumrecommendlist2(mMap), new IResponseListener<ZhuanJiTuiJianBean>() {
                        @Override
                        public void onSuccess(ZhuanJiTuiJianBean bean) {

                            if (bean.getCode().equals("10000")) {
                                // mDataList holds only the newest page; the adapter keeps the
                                // whole appended list.
                                mDataList = bean.getData().getList();
                                fmTuijianAdapter.addData(bean.getData().getList());
                                pageNum = bean.getData().getPagesum();
                                page = bean.getData().getNowpage();
                                fmTuijianAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                // Undo the increment so the next load-more retries the same page.
                                page--;
                                fmTuijianAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Same rollback as a rejected code, so a network error does not skip a
                            // page.
                            page--;
                            fmTuijianAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * 取消订阅
     */
    private void onUnSaveDingYue(String albumid, final int pos) {
        // Sends an unsubscribe request for albumid; on success marks entity as not subscribed
        // ("0") and redraws row pos.
        Map<String, String> mMap = new HashMap<>();
        String encrypt = null;
        try {
            encrypt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encrypt, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().onUnDingyue(mMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend bean) {
                // Non-success codes are ignored here; only transport failures show a toast.
                if (bean.getCode().equals("10000")) {
                    entity.setIssubscribe("0");
                    fmTuijianAdapter.notifyItemChanged(pos);
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);
    }

    /**
     * 订阅
     */
    private void onSaveDingYue(String albumid, final int pos) {
        // Same request shape as onUnSaveDingYue but calls the subscribe endpoint, and on success
        // marks entity as subscribed ("1") and redraws row pos.
        Map<String, String> mMap = new HashMap<>();
        String encrypt = null;
        try {
            encrypt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"albumid\":\"" + albumid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encrypt, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().onDingyue(mMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend bean) {
                if (bean.getCode().equals("10000")) {
                     entity.setIssubscribe("1");
                    fmTuijianAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());

            }
        }, true);
    }
}
