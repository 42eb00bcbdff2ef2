/*
 * Lists the word books the user has added, in a pull-to-refresh list, and lets them delete a book,
 * make one the book being studied, or open the add-book screen. Every request body comes from
 * params, which packs sign code, app key, token and an optional book id into one encrypted JSON
 * field. getMyBooks reloads the whole list on each onResume, on each pull-down and after a
 * successful delete. Choosing a study book posts "onrefresh" on the default EventBus and closes
 * the screen, so no reload happens here on that path.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordMyBookBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.newwordadapter.MyWordBookAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的词书：已添加的词书列表（getReciteWordsMyBooks），可设为在学（setReciteWordsMyStudyBook）、
 * 删除（removeReciteWordsMyBooks），或去添加词书
 */
public class WordMyBookActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_add_word)
    TextView tvAddWord;

    /**
     * Created once in onCreate and given the whole list on each load; its rows supply the book ids
     * used by the delete and study requests.
     */
    private MyWordBookAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_my_book);
        ButterKnife.bind(this);
        titleTitleText.setText("我的词书");
        adapter = new MyWordBookAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The adapter returns the book at the tapped row. Only the tv_delete and status child
        // views trigger a request, and other child ids do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                WordMyBookBean.DataBean book = adapter.getItem(position);
                if (view.getId() == R.id.tv_delete) {
                    removeBook(book.id);
                } else if (view.getId() == R.id.status) {
                    setStudyBook(book.id);
                }
            }
        });
        // Load-more is switched off because one request returns the whole list, so pull-down is
        // the only gesture and it always reloads from the start.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getMyBooks();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than only in onCreate also refreshes the list on return from
        // WordAddBookActivity; on first launch this is the initial load.
        getMyBooks();
    }

    /**
     * Shared by all three requests. The list request passes null, and Gson leaves null fields out
     * of the JSON by default, so book_id is then not sent at all.
     */
    private Map<String, String> params(String bookId) {
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            // A failing sign code call is only logged, and the request still goes out without a
            // signcode.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.key = User.getAppKey(this);
        requestBean.token = User.getToken(this);
        requestBean.book_id = bookId;
        Map<String, String> map = new HashMap<>();
        // The server receives the whole bean as one encrypted form field named encode_mcaesdata,
        // produced by AesEncryptionUtil with constant arguments.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "YOUR_AES_KEY", "0123456789ABCDEF"));
        return map;
    }

    private void getMyBooks() {
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsMyBooks(params(null)), new IResponseListener<WordMyBookBean>() {
            @Override
            public void onSuccess(WordMyBookBean bean) {
                // Stopped on both success and failure, so the pull-down indicator never keeps
                // spinning after a reply.
                xRefreshView.stopRefresh();
                if ("10000".equals(bean.code)) {
                    // setNewData replaces the list instead of appending to it, so a deleted book
                    // is gone after the reload that removeBook triggers.
                    adapter.setNewData(bean.data);
                } else {
                    ToastUtil.showCenterShort(WordMyBookActivity.this, bean.msg);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(WordMyBookActivity.this, e.getEmsg());
            }
        });
    }

    private void removeBook(String bookId) {
        RetrofitClient.request(this, RetrofitClient.createApi().removeReciteWordsMyBooks(params(bookId)), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // The server message is shown whatever the outcome. Only code "10000" triggers the
                // reload.
                ToastUtil.showCenterShort(WordMyBookActivity.this, bean.getMsg());
                if ("10000".equals(bean.getCode())) {
                    getMyBooks();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(WordMyBookActivity.this, e.getEmsg());
            }
        });
    }

    private void setStudyBook(String bookId) {
        // The reply is parsed as WordMyBookBean, but only its code and msg are read.
        RetrofitClient.request(this, RetrofitClient.createApi().setReciteWordsMyStudyBook(params(bookId)), new IResponseListener<WordMyBookBean>() {
            @Override
            public void onSuccess(WordMyBookBean bean) {
                ToastUtil.showCenterShort(WordMyBookActivity.this, bean.msg);
                if ("10000".equals(bean.code)) {
                    // 单词首页刷新在学词书
                    EventBus.getDefault().post("onrefresh");
                    // Closes at once on success. The word home screen updates from the EventBus
                    // string rather than from a result passed back to it.
                    finish();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(WordMyBookActivity.this, e.getEmsg());
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.tv_add_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_add_word:
                // Opens the add screen without waiting for a result. New books appear through the
                // onResume reload when the user comes back.
                PassagewayHandler.jumpActivity(this, WordAddBookActivity.class);
                break;
        }
    }
}
