/*
 * Shows the user's invitation tasks in a RecyclerView and lets one of them be picked. When the
 * lazy view is created, the fragment registers with EventBus, wires up the adapter and its click
 * handler, and requests the list. A posted "onrefreshTaskList" string requests the list again. A
 * successful reply replaces both tasklist and the adapter data, and picking an item marks it as
 * the only checked task and posts that item on EventBus.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.InvitaTaskListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MyInviteTaskAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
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

public class MyInviteFragment extends BaseLazyFragment {
    private String id;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MyInviteTaskAdapter adapter;
    /**
     * Holds the same item objects the adapter shows, in the same order, so the click handler can
     * index it by adapter position.
     */
    private List<InvitaTaskListBean.DataBean> tasklist = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private CustomGifHeader header;

    public MyInviteFragment(String id) {
    }

    public MyInviteFragment() {
    }

    /**
     * Stores the lazy-load flag in the arguments Bundle under "intent_boolean_lazyLoad".
     */
    public static MyInviteFragment newInstance(String id, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MyInviteFragment fragment = new MyInviteFragment(id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread for every String posted on the default EventBus; only
     * "onrefreshTaskList" triggers a reload.
     */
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
        // EventBus throws if the same subscriber registers twice, so this check lets the view be
        // created again while the fragment object is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void showUi() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new MyInviteTaskAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A task with status 4 and again 0 cannot be picked. The handler shows a centered
                // toast, skipped when ToastUtil.isFastClick reports a fast click, and returns
                // without changing the selection or posting anything.
                if (tasklist.get(position).getStatus() == 4
                        && tasklist.get(position).getAgain() == 0) {
                    if (ToastUtil.isFastClick()) {
                        return;
                    }
                    ToastUtil.showCenterShort(getContext(), "该任务已领取");
                    return;
                } else {
                    // For position 2 in a list of 4, items 0, 1 and 3 are unchecked and item 2 is
                    // checked. Because tasklist shares its objects with the adapter, these flags
                    // show up once the adapter is notified.
                    for (int i = 0; i < tasklist.size(); i++) {
                        if (i == position) {
                            tasklist.get(i).setCheck(true);
                        } else {
                            tasklist.get(i).setCheck(false);
                        }
                    }
                }
                // Posts the chosen DataBean itself, then redraws every row so the previous check
                // mark disappears.
                EventBus.getDefault().post(tasklist.get(position));
                MyInviteFragment.this.adapter.notifyDataSetChanged();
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
     * Builds a Gson-serialized BaseRequestBean with signcode, key and token and sends it encrypted
     * as the single form field "encode_mcaesdata". If building the bean throws, the exception is
     * only printed and json stays null.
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

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getInvitationToRegisterTaskList(params), new IResponseListener<InvitaTaskListBean>() {
            @Override
            public void onSuccess(InvitaTaskListBean responseObj) {
                // Only code "10000" with non-null data updates the list. Any other code leaves the
                // list as it is, and a transport failure shows its message as a toast.
                if (responseObj.getCode().equals("10000")) {
                    if (responseObj.getData() != null) {
                        setDataView(responseObj.getData());
                    }
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }

    /**
     * A non-empty list goes into both tasklist and the adapter. A null or empty one clears both
     * and installs the empty_no_task layout as the adapter's empty view.
     */
    private void setDataView(List<InvitaTaskListBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            tasklist.clear();
            tasklist.addAll(data);
            adapter.setNewData(data);
        } else {
            tasklist.clear();
            adapter.setNewData(new ArrayList<InvitaTaskListBean.DataBean>());
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_no_task, null));
        }

    }
}
