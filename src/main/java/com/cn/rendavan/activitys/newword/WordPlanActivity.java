/*
 * Shows the user's word-learning plan and lets them change it. On creation it fetches the plan
 * (book name and daily word count) from the server and shows it. Tapping the daily row opens a
 * count dialog whose result is posted back to the server. The book row opens the book list, and
 * the audio row sets a locally stored playback mode. Both requests wrap the sign code, app key and
 * token in a BaseRequestBean, turn it into JSON with Gson, AES-encrypt it into one form field and
 * send it through RetrofitClient. dataBean holds the fetched plan for the dialog's default. The
 * EventBus registration made in onCreate lets an "onFinish" string close the screen and is removed
 * in onDestroy.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordConfInforBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.WordPayAudioDialog;
import com.cn.rendavan.dialog.WordPlanDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPlanActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_word_num)
    TextView tv_word_num;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tv_word_voide)
    TextView tv_word_voide;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.ivZmMoer)
    ImageView ivZmMoer;
    @BindView(R.id.rlZk)
    RelativeLayout rlZk;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_today_new)
    RelativeLayout rlTodayNew;
    /**
     * This is the count handed to the plan dialog. It is reassigned on every tap of the daily row,
     * so the initial "10" only matters as a fallback.
     */
    private String word_num = "10";

    /**
     * This stays null until the first successful getData response reaches setDataView.
     */
    private WordConfInforBean.DataBean dataBean;

    /**
     * Receives every String posted on the default EventBus, on the main thread. Only the exact
     * value "onFinish" closes the screen; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String str) {
        if ("onFinish".equals(str)) {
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
        setContentView(R.layout.activity_word_plan);
        // The views must be bound before the EventBus registration and the text setup below, since
        // those touch the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleTitleText.setText("查看计划");
        getData();
        // Stored mode 0 means auto-play on the word page and manual on the answer page; any other
        // value shows the reverse. setShowPlayAudio writes these same values.
        if (SpUtil.getPlayAudioWord() == 0) {
            tv_word_voide.setText("背词页自动播,答案页手动播");
        } else {
            tv_word_voide.setText("背词页手动播,答案页自动播");
        }
    }

    private void getData() {
        Map<String, String> mParam = new HashMap<>();
        String user = "";
        BaseRequestBean param = new BaseRequestBean();
        // If any of these three calls throws, the error is only printed. The request is still sent
        // with whatever fields were already set.
        try {
            param.signcode = RendaVanApplication.mSignCode.signcode();
            param.key = User.getAppKey(this);
            param.token = User.getToken(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        user = gson.toJson(param);
        // The whole JSON body travels encrypted in a single parameter named "encode_mcaesdata".
        mParam.put("encode_mcaesdata", AesEncryptionUtil.encrypt(user, "AES_KEY_PLACEHLD", "0123456789ABCDEF"));
        RetrofitClient.request(WordPlanActivity.this, RetrofitClient.createApi().getWordConfigurationInformation(mParam), new IResponseListener<WordConfInforBean>() {
            @Override
            public void onSuccess(WordConfInforBean baseEntity) {
                // "10000" is treated as success. A success code with null data shows the same
                // retry toast as any other code.
                if (baseEntity.getCode().equals("10000") && baseEntity.data != null) {
                    setDataView(baseEntity.data);
                } else {
                    ToastUtil.showCenterShort(WordPlanActivity.this, "网络拥堵，请稍后~");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    private void setDataView(WordConfInforBean.DataBean data) {
        dataBean = data;
        tv_book_name.setText(data.book_name);
        // day_work_num is a String, so setText shows it as literal text.
        tv_word_num.setText(data.day_work_num);
    }

    @OnClick({R.id.title_backIcon, R.id.rlZk, R.id.rl_today_new, R.id.rl_word_voide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.rlZk:
                PassagewayHandler.jumpActivity(this, WordMyBookActivity.class);
                break;
            // If the plan loaded with day_work_num "20", the dialog opens with "20"; if the fetch
            // has not succeeded yet, it opens with "10".
            case R.id.rl_today_new:
                if (dataBean != null) {
                    word_num = dataBean.day_work_num;
                } else {
                    word_num = "10";
                }
                WordPlanDialog coinDialog = new WordPlanDialog(WordPlanActivity.this, word_num);
                coinDialog.setStyle(R.style.ActionSheetDialogStyle);
                coinDialog.setCanceledOnTouchOutside(true);
                coinDialog.showDialog(1);
                // The chosen count is only sent here. The screen changes only after the server
                // confirms it in postWordNum.
                coinDialog.setCommunityContentRepost(new WordPlanDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(String num) {
                        postWordNum(num);
                    }
                });
                break;
            case R.id.rl_word_voide: //语音播放设置
                setShowPlayAudio();
                break;
        }
    }

    private void setShowPlayAudio() {
        WordPayAudioDialog weixinDialog = new WordPayAudioDialog(WordPlanActivity.this);
        weixinDialog.setStyle(R.style.ActionSheetDialogStyle);
        weixinDialog.setCanceledOnTouchOutside(true);
        weixinDialog.setCommunityContentRepost(new WordPayAudioDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String access) {
                // A choice of "1" stores mode 0; any other value stores mode 1. The label and the
                // stored value change together, so onCreate shows the same text next time.
                if ("1".equals(access)) {
                    tv_word_voide.setText("背词页自动播,答案页手动播");
                    SpUtil.setPlayAudioWord(0);
                } else {
                    tv_word_voide.setText("背词页手动播,答案页自动播");
                    SpUtil.setPlayAudioWord(1);
                }
            }
        });
        weixinDialog.show();
    }

    /**
     * Builds the same encrypted envelope as getData, with the chosen count added as num.
     */
    private void postWordNum(String num) {
        Map<String, String> mParam = new HashMap<>();
        String user = "";
        BaseRequestBean param = new BaseRequestBean();
        try {
            param.signcode = RendaVanApplication.mSignCode.signcode();
            param.key = User.getAppKey(this);
            param.token = User.getToken(this);
            param.num = num;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        user = gson.toJson(param);
        mParam.put("encode_mcaesdata", AesEncryptionUtil.encrypt(user, "AES_KEY_PLACEHLD", "0123456789ABCDEF"));
        RetrofitClient.request(WordPlanActivity.this, RetrofitClient.createApi().saveWordConfigurationInformation(mParam), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseEntity) {
                if (baseEntity.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(WordPlanActivity.this, "设置成功");
                    // Only the label is updated. dataBean keeps the fetched count, so the dialog's
                    // default stays the old value until getData runs again.
                    tv_word_num.setText(num);
                } else {
                    ToastUtil.showCenterShort(WordPlanActivity.this, "设置失败，请重新设置~");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }
}
