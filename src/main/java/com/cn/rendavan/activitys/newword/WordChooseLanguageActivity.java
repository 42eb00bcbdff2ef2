/*
 * Fetches the available languages, lets the user pick exactly one and passes the picked language
 * bean, with its word books, to the book screen. getData sends the user's sign code, app key and
 * token as an AES-encrypted JSON form field, then fills the list or shows an empty view. Tapping a
 * row marks it, stores it in dataBean and enables the continue button. Leaving by the back icon or
 * the hardware key posts "unCheckbook" first, and an "onFinish" event closes the screen once the
 * later steps complete.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordLanguageBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordChooseLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class WordChooseLanguageActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    WordChooseLanguageAdapter wordChooseLanguageAdapter;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    private AppsHttpRequest mrequest;
    /**
     * These are the rows shown by the adapter. The click listener writes the isChoose flags on
     * these same objects.
     */
    private List<WordLanguageBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the last picked row, which is what Continue serializes as "DATA_BEAN".
     */
    private WordLanguageBean.DataBean dataBean = new WordLanguageBean.DataBean();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String event) {
        if ("onFinish".equals(event)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_choose_language);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mrequest = new AppsHttpRequest(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("请选择语种");
        wordChooseLanguageAdapter = new WordChooseLanguageAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(llm);
        recyclerview.setAdapter(wordChooseLanguageAdapter);
        wordChooseLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This keeps a single selection: the tapped row becomes the only one with isChoose
                // true. For three rows and a tap on position 1, the flags end as false, true,
                // false.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (i == position) {
                        dataBeanList.get(i).isChoose = true;
                    } else {
                        dataBeanList.get(i).isChoose = false;
                    }
                }
                dataBean = dataBeanList.get(position);
                wordChooseLanguageAdapter.notifyDataSetChanged();
                // Continue is styled as active and enabled only here, after a row has been picked.
                tvContinue.setBackgroundResource(R.drawable.bg_continue_over50);
                tvContinue.setTextColor(Color.parseColor("#ffffff"));
                tvContinue.setEnabled(true);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // If reading any of the three values fails, the error is printed and the request still
        // goes out with the fields set so far.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bean is turned into JSON, AES-encrypted with a fixed key and IV, and sent as the
        // single form field "encode_mcaesdata".
        String id = new Gson().toJson(baseRequestBean);
        String encrypt = AesEncryptionUtil.encrypt(id, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<WordLanguageBean> cod = RetrofitClient.createApi().getReciteWordsLanguage(map);
        RetrofitClient.request(this, cod, new IResponseListener<WordLanguageBean>() {
            @Override
            public void onSuccess(WordLanguageBean object) {
                // Only code "10000" with at least one language replaces the list. Any other reply,
                // like a failed request, shows the empty layout.
                if (object.getCode().equals("10000") &&
                        object.data != null && object.data.size() > 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(object.data);
                    wordChooseLanguageAdapter.setNewData(dataBeanList);
                } else {
                    wordChooseLanguageAdapter.setEmptyView(LayoutInflater.from(WordChooseLanguageActivity.this).inflate(R.layout.empty_no_data, null));
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                wordChooseLanguageAdapter.setEmptyView(LayoutInflater.from(WordChooseLanguageActivity.this).inflate(R.layout.empty_no_data, null));
            }
        });

    }

    @OnClick({R.id.title_backIcon,
            R.id.tvContinue,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // The "unCheckbook" string reaches every bus subscriber before this screen closes.
                // The hardware back key below does the same.
                EventBus.getDefault().post("unCheckbook");
                onFinishActivity();
                break;
            case R.id.tvContinue:
                Bundle bundle = new Bundle();
                // The whole bean is passed on, so the book screen reads its wordbook_list without
                // another request.
                bundle.putSerializable("DATA_BEAN", dataBean);
                PassagewayHandler.jumpActivity(this, WordChooseBookActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here instead of by the default path so that "unCheckbook" is
        // posted first. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("unCheckbook");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
