/*
 * Lets the user set how many new words to learn each day for the book chosen earlier, then saves
 * that count. onCreate reads book_id and book_name from the intent. The minus and plus icons move
 * the shown count by 5 within 10 to 50, and confirm sends the count with the book id as an
 * AES-encrypted JSON form field. On code "10000" it opens the study screen titled with the book
 * name, posts "onFinish" so the registered earlier screens close, and closes itself.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class WordChooseNumberActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.iv_sut_word)
    ImageView ivSutWord;
    @BindView(R.id.iv_add_word)
    ImageView ivAddWord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_word_text)
    TextView tvWordText;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private AppsHttpRequest mrequest;
    private String book_id = "";
    private String book_name = "";
    /**
     * This is the starting value. The buttons read the current count back from tvWordNum rather
     * than from this field.
     */
    private String word_num = "10";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_choose_number);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mrequest = new AppsHttpRequest(this);
        // Either extra is null when the intent lacks it. Both values go into the request and into
        // the next screen's title.
        book_id = getIntent().getStringExtra("book_id");
        book_name = getIntent().getStringExtra("book_name");
    }

    @OnClick({
            R.id.title_backIcon,
            R.id.iv_sut_word,
            R.id.iv_add_word,
            R.id.tv_confirm,
    })

    public void onViewClicked(View view) {
        int number = 0;
        switch (view.getId()) {
            // Minus takes 5 off the shown count, with a floor of 10 and a toast. From 15 the
            // screen shows 10; from 10 the result 5 is replaced by 10.
            case R.id.iv_sut_word:
                word_num = tvWordNum.getText().toString().trim();
                // Parsing depends on the shown text being an integer, and both handlers write only
                // integers back.
                number = Integer.parseInt(word_num);
                number = number - 5;
                if (number < 10) {
                    ToastUtil.show(this, "每日新学单词量至少设置10个~");
                    tvWordNum.setText("10");

                } else {
                    tvWordNum.setText(number + "");
                }
                break;
            // Plus adds 5, with a cap of 50 and a toast. From 45 the screen shows 50; from 50 the
            // result 55 is capped back to 50.
            case R.id.iv_add_word:
                word_num = tvWordNum.getText().toString().trim();
                number = Integer.parseInt(word_num);
                number = number + 5;
                if (number > 50) {
                    ToastUtil.showCenterShort(this, "每日首批新学单词量最多可设置50个~");
                    number = 50;
                }
                tvWordNum.setText(number + "");

                break;
            case R.id.tv_confirm:
                // The shown count, not word_num, is the value that gets saved.
                initWorkBookNum(tvWordNum.getText().toString().trim());
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
        }
    }


    /**
     * The method has no body, but it gives the class a subscriber method, which EventBus needs for
     * the register call in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String event) {
    }

    private void initWorkBookNum(String num) {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // If reading the sign code, key or token fails, the error is printed and the request goes
        // out with whatever was set.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(WordChooseNumberActivity.this);
            baseRequestBean.token = User.getToken(WordChooseNumberActivity.this);
            baseRequestBean.book_id = book_id;
            baseRequestBean.num = num;

        } catch (Exception e) {
            e.printStackTrace();
        }

        String id = new Gson().toJson(baseRequestBean);
        // Log only non-sensitive request fields
        LogUtil.e("wwwwwww00", "book_id:" + book_id + " num:" + num);
        // This is encrypted the same way as the language request, with a fixed key and IV, and
        // sent as "encode_mcaesdata".
        String encrypt = AesEncryptionUtil.encrypt(id, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        io.reactivex.Observable<BaseMessExtend> cod = RetrofitClient.createApi().initWorkBookNum(map);
        RetrofitClient.request(this, cod, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend object) {
                if (object.getCode().equals("10000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE_DATA", book_name);
                    PassagewayHandler.jumpActivity(WordChooseNumberActivity.this, WordStudyActivity.class, bundle);
                    // This is posted after the study screen starts. The book and language screens
                    // finish on it, while this screen's own subscriber ignores it, hence the
                    // explicit close next.
                    EventBus.getDefault().post("onFinish");
                    onFinishActivity();
                } else {
                    ToastUtil.showCenterShort(WordChooseNumberActivity.this, "设置失败，请重新设置~");
                }
            }

            // A failed request changes nothing on screen, so the user can press confirm again.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }

}
