/*
 * Shows the community "more results" screen. It reuses the search layout, fills the title text box
 * with the "content" extra and at once requests more results for that text and the "type" extra.
 * The request body is a JSON string of sign code, app key, text, type, page and token, encrypted
 * into one form field and sent through RetrofitClient. A reply whose code is not "10000", or a
 * network failure, is shown as a toast. Clicking the tool icon closes the screen.
 */
package com.cn.rendavan.activitys.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetCommunitySearchMoreListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多
 */
public class ShequSearchMoreActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    EditText titleTitleText;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    TextView titleToolIcon;


    @BindView(R.id.lishijili)
    TextView lishijili;
    @BindView(R.id.iv_detial)
    ImageView ivDetial;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_huati)
    RecyclerView rvHuati;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * type holds the integer "type" extra as text. page is sent in the request as-is and starts at
     * 0.
     */
    String type;
    int pageNum;
    int page;//页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_search);
        // Binding has to follow setContentView, because the generated binding searches the
        // window's decor view for these ids.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // The extra is read as an int with default 0 and turned into a string, for example extra 3
        // gives "3" and a missing extra gives "0".
        type = String.valueOf(getIntent().getIntExtra("type", 0));
        titleTitleText.setText(getIntent().getStringExtra("content"));
        // The request fires once, immediately, using whatever text was just placed in the title
        // box.
        getCommunitySearchMoreList();
    }

    @OnClick({R.id.delete, R.id.title_toolIcon})
    public void onViewClicked(View view) {
        // Only the tool icon has a case here, and clicking it finishes the activity.
        switch (view.getId()) {
            case R.id.title_toolIcon:
                finish();
                break;
        }
    }

    /**
     * 更多
     */
    public void getCommunitySearchMoreList() {
        Map<String, String> maps = new HashMap<>();
        String table = null;
        try {
            // JSONObject.quote wraps the user's text in quotes and escapes characters such as a
            // quote or backslash, so the typed content cannot break the JSON. The other values are
            // inserted raw between literal quotes.
            table = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"content\":" + JSONObject.quote(titleTitleText.getText().toString()) + ",\"type\":\"" + type + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is AES-encrypted with a fixed key and IV and sent as the single form
        // parameter encode_mcaesdata.
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(table, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunitySearchMoreList(maps), new IResponseListener<GetCommunitySearchMoreListBean>() {
            @Override
            public void onSuccess(GetCommunitySearchMoreListBean response) {
                // Only a code other than "10000" triggers any visible action, showing the server's
                // message.
                if (!"10000".equals(response.getCode())) {
                    ToastUtil.show(ShequSearchMoreActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Transport or parse failures show the error message as a short centred toast.
                ToastUtil.showCenterShort(ShequSearchMoreActivity.this, failuer.getEmsg());
            }
        });
    }

}
