/*
 * Lists the word books in a WordShopBean.DataBean in a RecyclerView and lets the user add one to
 * their own list. The data comes from the constructor or, after recreation through the no-arg
 * constructor, from JSON that newInstance saved in the arguments; showUi then binds the adapter
 * and getData fills it or shows an empty layout. Tapping an item child sends an encrypted add
 * request with that row's book_id, and on success posts the string "onfinish" on the default
 * EventBus. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroy.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordShopBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordBookAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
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

/**
 * 背单词fragment
 */
public class WordBookFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CustomGifHeader header;
    private String id;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list passed to the adapter by setNewData; click positions index straight into it, so
     * it must match the rows shown.
     */
    private List<WordShopBean.DataBean.BookListBean> booklist = new ArrayList<>();
    private WordBookAdapter adapter;
    /**
     * Source data; null after framework recreation until restored from the "intent_word_book_data"
     * argument.
     */
    private WordShopBean.DataBean dataBean;

    public WordBookFragment(WordShopBean.DataBean data) {
        dataBean = data;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_word_book);
        // The guard prevents a second registration, which EventBus rejects, if the lazy view is
        // created again while this fragment object still lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Constructor data takes priority; the JSON argument is parsed only when the fragment was
        // rebuilt through the no-arg constructor, which leaves dataBean null.
        if (dataBean == null && getArguments() != null) {
            dataBean = new Gson().fromJson(getArguments().getString("intent_word_book_data"), WordShopBean.DataBean.class);
        }
        showUi();//展示数据
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定适配器
     */
    private void showUi() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new WordBookAdapter(getContext());
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly against booklist, which holds because
                // setNewData was given this same list.
                addWordBooks(booklist.get(position).book_id);
            }
        });
        getData();
    }

    /**
     * 添加单词本
     */
    private void addWordBooks(String id) {
        Map<String, String> mapRequestData = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            // If reading the sign code, key or token throws, the exception is only printed and the
            // request still goes out with whichever fields were set before the failure.
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            baseRequestBean.book_id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(baseRequestBean);
        // The whole bean is serialized to JSON, AES-encrypted with the given key and IV strings,
        // and sent as the single form field "encode_mcaesdata".
        mapRequestData.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_16B_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().addReciteWordsMyBooks(mapRequestData), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Only the code "10000" counts as success; any other code shows the failure toast,
                // while transport failures reach onFail, which shows nothing.
                if (data.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(getActivity(), "添加成功");
                    // Delivered to every String subscriber on the default bus, including this
                    // fragment's own setOnfinish; each subscriber decides by comparing the text.
                    EventBus.getDefault().post("onfinish");
                } else {
                    ToastUtil.showCenterShort(getActivity(), "添加失败，请稍后再试~");
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
            }
        }, true);
    }

    private void setRefresh() {
        header = new CustomGifHeader(getContext());
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * 展示单词书列表，无数据时显示空布局
     */
    private void getData() {
        // A null bean, a null list and an empty list all lead to the empty layout; otherwise
        // booklist is cleared before refilling, so repeated calls do not duplicate rows.
        if (dataBean == null || dataBean.book_list == null || dataBean.book_list.size() <= 0) {
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_no_data, null));
        } else {
            booklist.clear();
            booklist.addAll(dataBean.book_list);
            adapter.setNewData(booklist);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String code) {
    }

    /**
     * The framework uses this constructor when recreating the fragment, leaving dataBean null so
     * onCreateViewLazy falls back to the arguments.
     */
    public WordBookFragment() {
    }

    /**
     * Passes the data twice: directly for the first creation, and as JSON in the arguments for a
     * recreated fragment, which gets no constructor data.
     */
    public static WordBookFragment newInstance(WordShopBean.DataBean data,boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        args.putString("intent_word_book_data", new Gson().toJson(data));
        WordBookFragment fragment = new WordBookFragment(data);
        fragment.setArguments(args);
        return fragment;
    }
}
