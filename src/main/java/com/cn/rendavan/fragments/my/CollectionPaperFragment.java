/*
 * Loads the user's collected exam papers from the server once the lazily created view exists, and
 * shows them in a list or an empty-state image. downloadData builds a JSON request from the sign
 * code, app key, token and language id, AES-encrypts it and posts it through RetrofitClientUrlNew.
 * The success callback turns the reply back into JSON and routes it by its code field. A success
 * code hands the data array to initDataForArray, which maps each element to a Paper and switches
 * visibility between the list and the empty image.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.PaperCollectAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:     真题页面
 * Project:     rendaVan
 */

public class CollectionPaperFragment extends BaseLazyFragment {

    /**
     * Set by CollectionPaperFragment_ViewBinding; unbind clears it and iv_empty to null together.
     */
    @BindView(R.id.collectionPaper_dataGrid)
    ListView dataGrid;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Only assigned on a non-empty result, and a new instance is created on each such load.
     */
    PaperCollectAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_listview);
        // Called after setContentView so the layout is in place before any reply is handled.
        downloadData();
    }

    private void downloadData() {
        String data = null;
        try {
            // The plain request is a flat JSON object of sign code, app key, token and language
            // id; it is sent only in encrypted form below.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) + "\"" +
                    ",\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    ",\"lan\":\"" + SpUtil.getLanguageId() + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> stringHashMap = new HashMap<>();
        // The whole payload travels as one encrypted form field named encode_mcaesdata, so none of
        // the four values is sent in plain text.
        stringHashMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getBackCollBanksel(stringHashMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // 获取json对象
                JSONObject json = JsonHandle.getJSON(new Gson().toJson(baseSupBean));
                // A reply that cannot be parsed as JSON is dropped with no message to the user.
                if (json != null) {
                    // 10000 is the success code; any other code falls through to the branches
                    // below.
                    if (JsonHandle.getString(json, "code").equals("10000")) {
                        JSONArray data = JsonHandle.getArray(json, "data");
                        if (data != null) {
                            initDataForArray(data);
                        }
                    } else if (JsonHandle.getString(json, "code").equals("10016")
                            || JsonHandle.getString(json, "code").equals("10017")
                            || JsonHandle.getString(json, "code").equals("10018")
                            || JsonHandle.getString(json, "code").equals("10019")) {
                        // Codes 10016 to 10019 show a logout prompt carrying the server's msg
                        // text, which cannot be dismissed by tapping outside it.
                        LogoutTiShiDialog logoutDialog = new LogoutTiShiDialog(CollectionPaperFragment.this.getActivity(), R.style.DialogTheme, JsonHandle.getString(json, "msg"));
                        logoutDialog.setCanceledOnTouchOutside(false);
                        logoutDialog.show();
                    } else {
                        // Every other code is passed with the whole reply to MessageHandler for
                        // display.
                        MessageHandler.showException(getActivity(), json);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A transport failure shows the exception's message as a short centered toast and
                // leaves the list as it was.
                ToastUtil.showCenterShort(getActivity(),e.getEmsg());
            }
        });
    }

    /**
     * Example: an array of 3 objects yields 3 Papers and shows the list; an empty array hides the
     * list and shows the empty image.
     */
    private void initDataForArray(JSONArray array) {
        List<Paper> paperList = new ArrayList<Paper>();
        for (int i = 0; i < array.length(); i++) {
            paperList.add(new Paper(JsonHandle.getJSON(array, i)));
        }
        // unbind sets the views to null, so a reply arriving after the view is torn down skips all
        // UI work instead of throwing.
        if (iv_empty != null) {
            if (paperList.size() > 0) {
                iv_empty.setVisibility(android.view.View.GONE);
                dataGrid.setVisibility(android.view.View.VISIBLE);
                adapter = new PaperCollectAdapter(getActivity(), paperList);
                dataGrid.setAdapter(adapter);
            } else {
                iv_empty.setVisibility(android.view.View.VISIBLE);
                dataGrid.setVisibility(android.view.View.GONE);
            }
        }
    }

}
