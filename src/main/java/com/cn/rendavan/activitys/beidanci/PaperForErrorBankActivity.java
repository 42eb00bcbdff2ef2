/*
 * Lists the question categories for which the user has wrong answers, each row showing a name and
 * an error count. Tapping a row opens PaperForQuestionErrorInTypeActivity for that category.
 * onResume refetches the list every time the screen returns, sending an encrypted request built
 * from the sign code, app key, language id and token. The shared types list is both the adapter's
 * data and the lookup used by the item click, so their indices stay aligned.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库错题本：按题型列出有错题的分类（typetoerrtit）和错题数，点一类进入该类错题练习
 */
public class PaperForErrorBankActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.lv_error_type)
    ListView lvErrorType;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Rows keyed "id", "name" and "num". The list is cleared and refilled on each response and
     * read by position in the item click handler.
     */
    private final List<Map<String, String>> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_error_bank);
        ButterKnife.bind(this);
        titleTitleText.setText("错题本");
        // position indexes types directly, which holds because every adapter set on this list is
        // built over that same list.
        lvErrorType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Only the row's id is passed on, under the target activity's TYPE_KEY.
                bundle.putString(PaperForQuestionErrorInTypeActivity.TYPE_KEY, types.get(position).get("id"));
                PassagewayHandler.jumpActivity(PaperForErrorBankActivity.this, PaperForQuestionErrorInTypeActivity.class, bundle);
            }
        });
    }

    /**
     * Loading here rather than in onCreate means the counts are fetched again each time the user
     * comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        downloadData();
    }

    private void downloadData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // signcode, key, lan and token go into one JSON object, which is then encrypted into
            // the single form value encode_mcaesdata.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"lan\":\"" + SpUtil.getLanguageId() + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getType2ErrTit(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean result) {
                // The bean is turned back into JSON with Gson so its fields can be read through
                // JsonHandle's getters.
                JSONObject resultJson = JsonHandle.getJSON(new Gson().toJson(result));
                // Clearing before the code check means that a code other than "10000", an empty
                // data array or a null resultJson all leave the list empty, and the empty view is
                // shown.
                types.clear();
                // A null resultJson skips both branches, so no toast appears, but the adapter is
                // still rebuilt over the empty list.
                if (resultJson != null && "10000".equals(JsonHandle.getString(resultJson, "code"))) {
                    JSONArray arr = JsonHandle.getArray(resultJson, "data");
                    for (int i = 0; arr != null && i < arr.length(); i++) {
                        JSONObject item = JsonHandle.getJSON(arr, i);
                        Map<String, String> row = new HashMap<>();
                        row.put("id", JsonHandle.getString(item, "id"));
                        row.put("name", JsonHandle.getString(item, "name"));
                        // num becomes display text here; e.g. a server value 5 turns into "错题 5
                        // 道".
                        row.put("num", "错题 " + JsonHandle.getString(item, "num") + " 道");
                        types.add(row);
                    }
                } else if (resultJson != null) {
                    ToastUtil.showCenterShort(PaperForErrorBankActivity.this, JsonHandle.getString(resultJson, "msg"));
                }
                // A new SimpleAdapter is made on every response, mapping name and num to the two
                // text views of each row.
                lvErrorType.setAdapter(new SimpleAdapter(PaperForErrorBankActivity.this, types, R.layout.item_paper_error_type,
                        new String[]{"name", "num"}, new int[]{R.id.tv_error_type_name, R.id.tv_error_type_num}));
                // The empty view is shown only when no rows were parsed; the list view itself is
                // never hidden.
                llNoData.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(OkHttpException error) {
                // On failure the earlier rows and adapter stay as they were, and only a toast with
                // the error text appears.
                ToastUtil.showCenterShort(PaperForErrorBankActivity.this, error.getEmsg());
            }
        }, true);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        finish();
    }
}
