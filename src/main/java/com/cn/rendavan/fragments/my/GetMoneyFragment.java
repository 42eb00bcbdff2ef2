/*
 * Shows one list, fetched by a single encrypted request, in a RecyclerView with row dividers.
 * initUI sets up the layout manager, the divider and an empty view whose button opens
 * MainActivity, then sends the request. The response's data is converted to GetMoneyBean.DataBean
 * by a Gson round trip. Its list replaces the adapter contents.
 */
package com.cn.rendavan.fragments.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.rendavan.Bean.GetMoneyBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmhqjjAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GetMoneyFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FmhqjjAdapter fmhqjjAdapter;
    View noDateView;
    TextView tv_shape;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hqjj);
        initUI();
    }

    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that item changes do not alter its own size, so adapter updates skip
        // relayout of the list container.
        recyclerview.setHasFixedSize(true);
        fmhqjjAdapter = new FmhqjjAdapter(getActivity());
        // Draws a divider of thickness 1 in the white_smoke color between rows.
        recyclerview.addItemDecoration(
                new RecycleViewDivider(
                        getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));

        noDateView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_fenxiao, null);
        tv_shape = noDateView.findViewById(R.id.tv_shape);
        // The empty view is set before any data arrives, so it shows until a non-empty list is
        // loaded and again whenever the list is empty.
        fmhqjjAdapter.setEmptyView(noDateView);
        recyclerview.setAdapter(fmhqjjAdapter);
        getfxbonuslist();
        tv_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with "tabPostion" set to 0 in its extras. The key spelling
                // has to match whatever reads it.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getfxbonuslist() {
        Map<String, String> paramsTemp = new HashMap<>();
        String Adata = null;
        try {
            // The body carries fixed values "type" 2 and "productclasstype" yuyan plus the
            // credentials. No page is sent, so the whole list comes in one response.
            Adata = "{\"type\":\"2\",\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"productclasstype\":\"yuyan\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsTemp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(Adata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getfxbonuslist(paramsTemp), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Serializing getData() back to JSON and parsing it as DataBean gives a typed
                // object. This happens before the code check, so it also runs for responses with
                // other codes.
                GetMoneyBean.DataBean dataBean = new Gson().fromJson(new Gson().toJson(bean.getData()), GetMoneyBean.DataBean.class);
                // Only code "10000" replaces the list. Other codes show the server message in a
                // short toast.
                if ("10000".equals(bean.getCode())) {
                    fmhqjjAdapter.setNewData(dataBean.getList());
                    fmhqjjAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

}
