/*
 * Loads the user's collection list once, when the fragment is lazily created, and shows it in a
 * ListView. initActivity attaches the adapter and empty view, then downloadData2 sends the
 * encrypted signcode, key and token through RetrofitClientUrlNew. On code "10000" the response's
 * "data" array is parsed by initDataForArray into IndexBlock items, which also toggles the empty
 * image. Codes 10016 to 10019 open a LogoutTiShiDialog with the server's message, and other codes
 * change nothing.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.ShouCangLuBoListAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionListFragment extends BaseLazyFragment {
    @BindView(R.id.collectionPaper_dataGrid)
    ListView dataList;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    private ShouCangLuBoListAdapter indexBlockListAdapter;
    /**
     * Reused across loads and cleared at the start of each parse, before the parsed items are
     * handed to the adapter.
     */
    List<IndexBlock> list = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_listview);
        initActivity();
    }

    private void initActivity() {
        indexBlockListAdapter = new ShouCangLuBoListAdapter(getActivity());
        dataList.setAdapter(indexBlockListAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        dataList.setEmptyView(emptyView);
        downloadData2();
    }

    private void downloadData2() {
    	/* 发送请求 */
        Map<String, String> map = new HashMap<>();
        String signCode = null;
        try {
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getCollection(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // The response is turned back into JSON text with Gson and parsed again, so the
                // "data" array and "msg" field can be read through JsonHandle.
                org.json.JSONObject jsonObj = JsonHandle.getJSON(new Gson().toJson(data));

                String code = data.getCode();
                if (code.equals("10000")) {
                    JSONArray array = JsonHandle.getArray(jsonObj, "data");
                    // When getArray returns null nothing is parsed and the list keeps its current
                    // state.
                    if (array != null) {
                        initDataForArray(array);
                    }
                } else if (code.equals("10016") || code.equals("10017") || code.equals("10018") || code.equals("10019")) {
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, JsonHandle.getString(jsonObj, "msg"));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getActivity(), reason.getEmsg());
            }
        }, true);
    }

    private void initDataForArray(JSONArray array) {
        list.clear();
        // Each array element becomes one IndexBlock built from its JSON object, in array order.
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObj = JsonHandle.getJSON(array, i);
            list.add(new IndexBlock(jsonObj));

        }
        indexBlockListAdapter.addAllItem(list);
        // iv_empty is null after unbind, so the visibility swap is skipped then; the ListView is
        // shown only when at least one item was parsed.
        if (list.size() > 0) {
            if (iv_empty != null) {
                iv_empty.setVisibility(View.GONE);
                dataList.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_empty != null) {
                iv_empty.setVisibility(View.VISIBLE);
                dataList.setVisibility(View.GONE);
            }
        }
    }
}
