/*
 * Shows the user's collected-word list ("生词本") in a RecyclerView backed by WordVocabAdapter,
 * loading page 1 from the server whenever the screen resumes and again after a pull-down refresh.
 * getData fills a BaseRequestBean with signcode, key, token and page, turns it into JSON with
 * Gson, AES-encrypts that JSON into the single form field "encode_mcaesdata" and sends it through
 * RetrofitClient. A successful non-empty reply replaces both listBeans and the adapter's rows;
 * anything else empties them and shows a no-data view. listBeans is what gets handed back to the
 * adapter when the user picks a masking mode in the DialogWordLook sheet.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.cn.rendavan.Bean.WordBean.WordVocabWrongBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordVocabAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogWordLook;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AnimUtilfz;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//生词本
public class WordVocabActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_block)
    TextView tvBlock;
    @BindView(R.id.iv_down_up)
    ImageView ivDownUp;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private LinearLayoutManager layoutManager;
    private WordVocabAdapter adapter;
    /**
     * Current page; getData resets it to 1, and the load-more listener increments it before a
     * request and decrements it when that request fails.
     */
    private int page=1;
    private int pageNum;
    private AppsHttpRequest mrequest;
    /**
     * Copy of the rows from the last successful load, cleared when a load comes back empty;
     * setCheckType passes it to the adapter with the chosen mode.
     */
    private List<WordVocabWrongBean.DataBean> listBeans=new ArrayList<>();
    private CustomGifHeader header;
    private int listtype1=1;
    private int listtype2=1;
    private AnimUtilfz animUtilfz;
    /**
     * Masking mode chosen in the dialog: 0, 1 or 2, see setShoreActivity.
     */
    private int overturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_vocab);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set; every field used below depends on it.
        ButterKnife.bind(this);

        this.titleTitleText.setText("生词本");

        this.mrequest = new AppsHttpRequest(this);
        animUtilfz=new AnimUtilfz();
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerview.setLayoutManager(this.layoutManager);
        // The adapter receives the same AnimUtilfz instance this activity keeps.
        this.adapter = new WordVocabAdapter(this,animUtilfz);
        this.recyclerview.setAdapter(this.adapter);

        setRefresh();
    }

    /**
     * onCreate requests no data, so the first load also happens here, and every return to the
     * screen reloads page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        // The adapter's ReleasePlayer is called when the screen is destroyed; the null check
        // covers a destroy that comes before onCreate has built the adapter.
        super.onDestroy();
        if (adapter != null) {
            adapter.ReleasePlayer();
        }
    }



    /**
     * Enables pull-down refresh with the custom GIF header and disables pull-up and automatic
     * load-more, so onLoadMore below is not the path that fetches more words.
     */
    private void setRefresh() {
        this.header = new CustomGifHeader(this);
        this.xRefreshView.setPullRefreshEnable(true);
        this.xRefreshView.setCustomHeaderView(this.header);
        this.xRefreshView.setAutoLoadMore(false);
        this.xRefreshView.setPinnedTime(1000);
        this.xRefreshView.setMoveForHorizontal(true);
        this.xRefreshView.setPullLoadEnable(false);

        this.xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms before reloading; the request's callbacks stop the refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 2000);
            }

            // Fetches nothing; it only stops the load-more indicator after 2000 ms.
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WordVocabActivity.this.xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取生词本
     * */
    private void getData() {
        // Always starts from page 1, so a refresh replaces all rows instead of appending to them.
        page = 1;
        Map<String,String> map=new HashMap<>();
        BaseRequestBean baseReqestBean = new BaseRequestBean();
        // If a field cannot be built, the exception is only printed and the partly filled bean is
        // still sent.
        try {
            baseReqestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseReqestBean.key=User.getAppKey(this);
            baseReqestBean.token= User.getToken(this); //token
            baseReqestBean.page = "" + page;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson=new Gson();
        String wid = gson.toJson(baseReqestBean);
        // The whole request travels as this one encrypted field, built with fixed key and IV
        // strings.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid,"YOUR_AES_KEY_16B","0123456789ABCDEF"));

               RetrofitClient.request(this,RetrofitClient.createApi().getReciteWordsCollectList(map), new IResponseListener<WordVocabWrongBean>() {
            @Override
            public void onSuccess(WordVocabWrongBean receiveItem) {
                // The refresh header is stopped before the result is checked, so it closes whether
                // or not rows came back.
                xRefreshView.stopRefresh();
                LogUtil.e("返回数据whb反反复复---------------");
                // Rows are shown only for code "10000" with a non-empty list; for example, code
                // "10000" with an empty list goes to the else branch and shows the no-data view.
                if (receiveItem.getCode().equals("10000") && receiveItem.data != null && receiveItem.data.size() > 0) {
                    listBeans.clear();
                    // listBeans takes a copy of the elements, while the adapter is given the
                    // reply's list itself.
                    listBeans.addAll(receiveItem.data);
                    adapter.setNewData(receiveItem.data);
                } else {
                    listBeans.clear();
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(LayoutInflater.from(WordVocabActivity.this).inflate(R.layout.empty_no_data, null));
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                // On a network failure only the header is stopped; the rows already on screen
                // stay.
                xRefreshView.stopRefresh();

            }
        },true);
            }



    /**
     * Registers the adapter's load-more callback on the RecyclerView: it advances page and appends
     * the reply's rows, or rolls page back so the next attempt asks for the same page.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once page reaches pageNum the adapter is told there is no more data and no
                // request is made.
                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    page++;
                    Map<String,String> map=new HashMap<>();
                    BaseRequestBean b=new BaseRequestBean();
                    try {
                        b.signcode= RendaVanApplication.mSignCode.signcode();
                        b.key=User.getAppKey(WordVocabActivity.this);
                        b.token=User.getToken(WordVocabActivity.this);
                        b.page=""+page;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String signcode = null;
                    LogUtil.e("signcode：",signcode);
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode,"YOUR_AES_KEY_16B","0123456789ABCDEF"));
                    RetrofitClient.request(WordVocabActivity.this,RetrofitClient.createApi().getReciteWordsCollectList(map), new IResponseListener<WordVocabWrongBean>() {
                        @Override
                        public void onSuccess(WordVocabWrongBean receiveItem) {
                            if (receiveItem.getCode().equals("10000") && receiveItem.data != null && receiveItem.data.size() > 0) {
                                // New rows are appended after the existing ones, then the loading
                                // footer is completed and removed.
                                adapter.addData(receiveItem.data);
                                adapter.loadMoreComplete();
                                adapter.removeAllFooterView();

                            } else {
                                // A non-"10000" code or an empty page shows the server message,
                                // puts the page back and marks the load failed.
                                ToastUtil.showCenterShort(WordVocabActivity.this, receiveItem.getMsg());
                                page--;
                                adapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException reason) {
                            // A failed request puts the page number back, as the empty-reply
                            // branch does.
                            page--;
                            adapter.loadMoreFail();
                        }
                    });
                }
            }
        }, this.recyclerview);
    }


    /**
     * The back icon closes the screen; the arrow and the label both open the masking dialog.
     */
    @OnClick({R.id.title_backIcon, R.id.iv_down_up, R.id.tv_block})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;

            case R.id.iv_down_up:
            case R.id.tv_block:
                // The arrow points down while the sheet is open and is set back up in
                // setShoreActivity once a choice is made.
                ivDownUp.setImageResource(R.mipmap.icon_down);
                setCheckType();
                break;
        }
    }


    /**
     * 选择回显内容
     */
    private void setCheckType() {

        // The label's current text, trimmed, is passed to the dialog along with this activity.
        DialogWordLook dialog = new DialogWordLook(this, tvBlock.getText().toString().trim());

        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(new DialogWordLook.setShoreListener() {
            @Override
            public void setShoreActivity(String msg) {
                ivDownUp.setImageResource(R.mipmap.icon_up);
                tvBlock.setText(msg);

                // Maps the chosen label to a mode: "遮挡释义" gives 0, "遮挡单词" gives 1, and any other
                // text gives 2.
                if (msg.equals("遮挡释义")) {
                    overturn = 0;

                } else if (msg.equals("遮挡单词")) {
                    overturn = 1;

                } else {
                    overturn = 2;
                }
                // Sends the rows from the last successful load together with the new mode, so the
                // display is rebuilt from listBeans.
                adapter.setFzData(listBeans,overturn);
            }

        });
        dialog.show();
    }

}
