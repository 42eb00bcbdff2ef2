/*
 * Lists the prizes the user has earned through invitations and opens the matching screen when one
 * is tapped. After the lazy view is created, the fragment registers with EventBus, sets the
 * empty-state text, wires up the adapter and the tap handler, and requests the prize list. A
 * posted "onrefreshTaskList" string requests it again. The reply's data list replaces tasklist and
 * the adapter data, and rlView is shown only while that list is empty.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.InvitaMyPrizeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.MyInvitePrizeAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInvitePrizeFragment extends BaseLazyFragment {
    private String id;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Container for the empty-state image and text, toggled by setDataView.
     */
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    private MyInvitePrizeAdapter adapter;
    /**
     * Mirrors the adapter's items in order, so a tap position indexes straight into it.
     */
    private List<InvitaMyPrizeBean.DataBean.ListBean> tasklist = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private CustomGifHeader header;

    public MyInvitePrizeFragment(String id) {
    }

    public MyInvitePrizeFragment() {
    }

    /**
     * Stores the lazy-load flag in the arguments Bundle under "intent_boolean_lazyLoad".
     */
    public static MyInvitePrizeFragment newInstance(String id, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MyInvitePrizeFragment fragment = new MyInvitePrizeFragment(id);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String str) {
        if ("onrefreshTaskList".equals(str)) {
            getInvitationlist();
        }
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_word_book);
        // EventBus throws on a second registration of the same subscriber, so a recreated view
        // skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy; it lives in onDestroy, so refresh
        // events still arrive while only the view is gone.
        EventBus.getDefault().unregister(this);
    }


    private void showUi() {

        tvEmpty.setText("暂无奖励");
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new MyInvitePrizeAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Bundle bundle = new Bundle();
                // The prize type picks the target screen. Type 1 opens VIPPayMeneyActivity with
                // prize_id as "type" and "0" for jumptype and showstatus. Type 2 opens
                // PunchWebViewActivity with the item's link as "url". Any other value, for example
                // 3, opens VideoPlayContentNoStartActivity with prize_id as "courseId".
                if (tasklist.get(position).getPrize_type() == 1) {
                    bundle.putString("type", tasklist.get(position).getPrize_id());
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus", "0");
                    PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                } else if (tasklist.get(position).getPrize_type()==2){
                    bundle.putString("url",tasklist.get(position).getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);

                }else {
                    bundle.putString("courseId", tasklist.get(position).getPrize_id());
                    PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);

                }

            }
        });
        getInvitationlist();

    }

    private void setRefresh() {
        header = new CustomGifHeader(getContext());


    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

    }


    /**
     * Sends the signed request bean, Gson-serialized and encrypted as "encode_mcaesdata". A
     * serialization exception is only printed, leaving json null.
     */
    private void getInvitationlist() {
        Map<String, String> params = new HashMap<String, String>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = null;
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());

            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getInvitationToRegisterMyPrize(params), new IResponseListener<InvitaMyPrizeBean>() {
            @Override
            public void onSuccess(InvitaMyPrizeBean responseObj) {
                // Only code "10000" with non-null data reaches setDataView, which receives the
                // inner list from getList(). Other codes change nothing, and transport failures
                // show the error message as a toast.
                if (responseObj.getCode().equals("10000")) {
                    if (responseObj.getData() != null) {
                        setDataView(responseObj.getData().getList());
                    }
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }

    private void setDataView(List<InvitaMyPrizeBean.DataBean.ListBean> data) {
        if (data != null && data.size() > 0) {
            // rlView is null-checked here because the reply can arrive after the view fields are
            // unbound.
            if (rlView != null) {
                rlView.setVisibility(View.GONE);
            }

            tasklist.clear();
            tasklist.addAll(data);
            adapter.setNewData(data);
        } else {
            if (rlView != null) {
                rlView.setVisibility(View.VISIBLE);
            }
            tasklist.clear();
            adapter.setNewData(new ArrayList<InvitaMyPrizeBean.DataBean.ListBean>());
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_no_task, null));
        }
    }
}
