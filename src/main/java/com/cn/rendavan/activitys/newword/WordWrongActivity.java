/*
 * Shows the user's wrong-word list ("错词本") with the same load, refresh and masking flow as the
 * collected-word screen, but it requests getReciteWordsIncorrectList. Each load clears
 * dataBeanList, and a non-empty reply refills it; the bottom bar ll_bottom is shown only while
 * rows exist, and the test button opens WordDrillWrongActivity only when the list is non-empty.
 * The activity registers with the default EventBus in onCreate and unregisters in onDestroy; a
 * String event "onFinish" closes it.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordVocabWrongBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordVocabAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogWordLook;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AnimUtilfz;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordWrongActivity extends BaseActivity {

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
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;


    private LinearLayoutManager layoutManager;
    private WordVocabAdapter adapter;
    /**
     * Current page; getData resets it to 1 on every load.
     */
    private int page = 1;

    private CustomGifHeader header;
    private int listtype1 = 1;
    private int listtype2 = 1;
    private AnimUtilfz animUtilfz;
    /**
     * Masking mode chosen in the dialog: 0, 1 or 2, see setShoreActivity.
     */
    private int overturn;
    private int pageNum;

    /**
     * Rows from the last successful load; it feeds the masking dialog and also decides whether the
     * wrong-word test may start.
     */
    private List<WordVocabWrongBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Receives every String posted to the default bus on the main thread; only "onFinish" closes
     * the screen, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String s) {
        if ("onFinish".equals(s)) {
            onFinishActivity();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_wrong);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);

        this.titleTitleText.setText("错词本");


        animUtilfz = new AnimUtilfz();
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerview.setLayoutManager(this.layoutManager);
        this.adapter = new WordVocabAdapter(this, animUtilfz);
        this.recyclerview.setAdapter(this.adapter);

        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate requests no data, so the first load happens here, and each return to the screen
        // reloads page 1.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.ReleasePlayer();
        }
    }


    /**
     * Enables pull-down refresh with the GIF header and disables pull-up and automatic load-more.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the pull; the request's callbacks stop the refresh.
                        getData();
                    }
                }, 2000);
            }

            // Fetches nothing; it only stops the load-more indicator after 2000 ms.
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
     * 获取错词本
     */
    private void getData() {
        page = 1;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseReqestBean = new BaseRequestBean();
        // If a field cannot be built, the exception is only printed and the partly filled bean is
        // still sent.
        try {
            baseReqestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseReqestBean.key = User.getAppKey(this);
            baseReqestBean.token = User.getToken(this); //token
            baseReqestBean.page = "" + page;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String wid = gson.toJson(baseReqestBean);
        // The request travels as one encrypted field built from the bean's JSON with fixed key and
        // IV strings.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsIncorrectList(map), new IResponseListener<WordVocabWrongBean>() {
            @Override
            public void onSuccess(WordVocabWrongBean receiveItem) {
                // Stopped first so the refresh header closes on every reply.
                xRefreshView.stopRefresh();
                LogUtil.e("返回数据whb反反复复---------------");
                // Code "10000" with at least one row shows the list; any other reply, including
                // "10000" with an empty list, empties it.
                if (receiveItem.getCode().equals("10000") && receiveItem.data != null && receiveItem.data.size() > 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(receiveItem.data);
                    adapter.setNewData(receiveItem.data);
                    // The bottom bar is visible only while rows exist.
                    ll_bottom.setVisibility(View.VISIBLE);

                } else {
                    dataBeanList.clear();
                    adapter.setNewData(new ArrayList<WordVocabWrongBean.DataBean>());
                    // Hiding the bottom bar alongside the empty view keeps it off an empty list.
                    ll_bottom.setVisibility(View.GONE);
                    adapter.setEmptyView(LayoutInflater.from(WordWrongActivity.this).inflate(R.layout.empty_no_data, null));
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                // On failure the rows, dataBeanList and the bottom bar keep their previous state.
                xRefreshView.stopRefresh();

            }
        }, true);
    }



    @OnClick({R.id.title_backIcon, R.id.iv_down_up, R.id.tv_block, R.id.tv_wrong_word_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down_up:
            case R.id.tv_block:
                // The arrow points down while the sheet is open and turns back up once a choice is
                // made.
                ivDownUp.setImageResource(R.mipmap.icon_down);
                setCheckType();
                break;

            case R.id.title_backIcon:
                onFinishActivity();
                break;
            //错词测试
            case R.id.tv_wrong_word_test:
                // The check uses the rows from the last load; for example, after an empty reply
                // dataBeanList has size 0 and the toast "未发现错误单词~" appears instead of the test.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    PassagewayHandler.jumpActivity(this, WordDrillWrongActivity.class);

                } else {
                    ToastUtil.showCenterShort(this, "未发现错误单词~");
                }
                break;
        }
    }


    /**
     * 选择回显内容
     */
    private void setCheckType() {

        // The label's current trimmed text is passed to the dialog.
        DialogWordLook dialog = new DialogWordLook(this, tvBlock.getText().toString().trim());

        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setShoreListener(new DialogWordLook.setShoreListener() {
            @Override
            public void setShoreActivity(String msg) {
                ivDownUp.setImageResource(R.mipmap.icon_up);
                tvBlock.setText(msg);

                // "遮挡释义" gives mode 0, "遮挡单词" gives 1, and any other label gives 2.
                if (msg.equals("遮挡释义")) {
                    overturn = 0;

                } else if (msg.equals("遮挡单词")) {
                    overturn = 1;

                } else {
                    overturn = 2;
                }
                // The adapter is given the last loaded rows with the new mode, so the list is
                // rebuilt from dataBeanList.
                adapter.setFzData(dataBeanList, overturn);
            }

        });
        dialog.show();
    }

}
