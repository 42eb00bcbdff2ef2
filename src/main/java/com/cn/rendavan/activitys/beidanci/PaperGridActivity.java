/*
 * Shows, in a grid, the papers returned for a category given by the extras, with a title taken
 * from the extras and an empty-state view when nothing comes back. onCreate reads ptype, ctype and
 * lantype once into fields and starts a single load. The load sends them with the sign code, app
 * key and token as encrypted form data. The response is turned into Paper objects and handed to
 * PaperGoldGridAdapter.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.PaperGoldGridAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某一题库分类下的试卷（demandbank），点一张试卷去做题。
 * extras：ptype 一级分类 id，ctype 二级分类 id，lantype 分类 id，name 分类名称（没有时取 type_obj 分类（PaperTitle）的名称）
 */
public class PaperGridActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.gv_paper)
    GridView gvPaper;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Filled once in onCreate from the extras and never null: each falls back to an empty string,
     * and lantype falls back to ctype.
     */
    private String ptype, ctype, lantype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_grid);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, all three are empty strings and the request is still sent.
        ptype = bundle == null ? "" : bundle.getString("ptype", "");
        ctype = bundle == null ? "" : bundle.getString("ctype", "");
        // When the lantype extra is missing or null, lantype takes ctype's value rather than an
        // empty string; e.g. extras {ctype: "12"} give lantype "12".
        lantype = bundle == null ? "" : bundle.getString("lantype", ctype);
        String name = bundle == null ? null : bundle.getString("name");
        // A name extra takes priority. Otherwise a PaperTitle under type_obj supplies the name,
        // and any other type stored there is ignored. The title becomes "试卷" only when no name was
        // found.
        if (name == null && bundle != null && bundle.getSerializable("type_obj") instanceof PaperTitle) {
            name = ((PaperTitle) bundle.getSerializable("type_obj")).getName();
        }
        titleTitleText.setText(name == null ? "试卷" : name);
        // The grid loads only once here, so returning to this screen keeps the grid from the first
        // response.
        downloadData();
    }

    private void downloadData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"ptype\":\"" + ptype + "\",\"ctype\":\"" + ctype + "\",\"lantype\":\"" + lantype
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON carries signcode, key, ptype, ctype, lantype and token, and is encrypted into
        // the single form value encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getDemandBank(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean result) {
                JSONObject resultJson = JsonHandle.getJSON(new Gson().toJson(result));
                // A fresh list is made for each response, so a code other than "10000", a missing
                // data array or a null resultJson all end in an empty grid.
                List<Paper> ps = new ArrayList<>();
                if (resultJson != null && "10000".equals(JsonHandle.getString(resultJson, "code"))) {
                    JSONArray arr = JsonHandle.getArray(resultJson, "data");
                    for (int i = 0; arr != null && i < arr.length(); i++) {
                        // Each data element is passed whole to the Paper constructor, which reads
                        // its own fields.
                        ps.add(new Paper(JsonHandle.getJSON(arr, i)));
                    }
                } else if (resultJson != null) {
                    ToastUtil.showCenterShort(PaperGridActivity.this, JsonHandle.getString(resultJson, "msg"));
                }
                gvPaper.setAdapter(new PaperGoldGridAdapter(PaperGridActivity.this, ps));
                // The grid and the empty view are toggled opposite to each other, so exactly one
                // is visible after each successful reply.
                gvPaper.setVisibility(ps.isEmpty() ? View.GONE : View.VISIBLE);
                llNoData.setVisibility(ps.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(OkHttpException error) {
                // A failed request leaves both views as they were and only shows the error text.
                ToastUtil.showCenterShort(PaperGridActivity.this, error.getEmsg());
            }
        }, true);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        finish();
    }
}
