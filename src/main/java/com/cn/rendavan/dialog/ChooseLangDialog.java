/*
 * Loads the language list from the server when the dialog is created, shows the names in a
 * single-choice grid, and on confirm hands the chosen entry to the listener. mList and the adapter
 * are kept in step, so grid position i is mList.get(i). mChoose holds the selected index, or -1
 * when nothing is selected. The request sends one field: a JSON of signcode, key and token,
 * encrypted with AesEncryptionUtil.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import com.cn.rendavan.Bean.GetCommunitylangListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库选择语种：列出语种（getIndexRecommendlanglist），确定后回调
 * sure(所选语种的 JSON, 语种名称, 语种 id)；JSON 由页面原样作为 conten 保存
 */
public class ChooseLangDialog extends AlertDialog {
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private Context mContext;
    private GridView mGridView;
    private ArrayAdapter<String> mAdapter;
    /**
     * Server entries behind the grid. Positions match the adapter's, so a grid position indexes
     * this list directly.
     */
    private final List<GetCommunitylangListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Selected grid position. It stays -1 until the user taps a cell or the server's langid
     * matches an entry.
     */
    private int mChoose = -1;

    public ChooseLangDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void sure(String data, String name, String languageid);

        void quexiao();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_lang);
        mGridView = findViewById(R.id.gv_choose_lang);
        // Starts empty. Names are added when the request returns, and each cell shows its text in
        // tv_choose_lang_name.
        mAdapter = new ArrayAdapter<>(mContext, R.layout.item_choose_lang, R.id.tv_choose_lang_name, new ArrayList<String>());
        mGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored because confirm reads mChoose, not the grid's checked position.
                mChoose = position;
                mGridView.setItemChecked(position, true);
            }
        });
        findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is chosen yet (no tap and no langid match), so the dialog stays open and
                // prompts the user.
                if (mChoose < 0) {
                    Toast.makeText(mContext, "请选择语言", Toast.LENGTH_SHORT).show();
                    return;
                }
                GetCommunitylangListBean.DataBean.ListBean bean = mList.get(mChoose);
                // For an entry with id "3" and name "English", this builds
                // {"id":"3","name":"English"}, which is passed as the first argument.
                JsonObject data = new JsonObject();
                data.addProperty("id", bean.getId());
                data.addProperty("name", bean.getName());
                mAPPChoosePayWayListener.sure(data.toString(), bean.getName(), bean.getId());
            }
        });
        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.quexiao();
            }
        });
        // Runs after the grid and adapter exist, because the response fills both.
        getLangList();
    }

    private void getLangList() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // If a lookup throws, the exception is only printed and json stays null.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(mContext)
                    + "\",\"token\":\"" + User.getToken(mContext) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body carries only this field: the JSON encrypted with the given key and IV
        // strings.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(mContext, RetrofitClient.createApi().getIndexRecommendlanglist(map), new IResponseListener<GetCommunitylangListBean>() {
            @Override
            public void onSuccess(GetCommunitylangListBean bean) {
                // Only code "10000" with non-null data and list counts as success. Any other reply
                // shows the server's msg in a toast.
                if ("10000".equals(bean.getCode()) && bean.getData() != null && bean.getData().getList() != null) {
                    // Clears before adding, so a repeated response replaces the entries instead of
                    // duplicating them.
                    mList.clear();
                    mList.addAll(bean.getData().getList());
                    mAdapter.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.add(mList.get(i).getName());
                        // 默认选中当前语种
                        if (mList.get(i).getId() != null && mList.get(i).getId().equals(bean.getData().getLangid())) {
                            mChoose = i;
                            mGridView.setItemChecked(i, true);
                        }
                    }
                } else {
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Network or parse failures only show a toast, and the grid stays empty.
                Toast.makeText(mContext, failuer.getEmsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
