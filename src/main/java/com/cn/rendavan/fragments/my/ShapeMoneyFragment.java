/*
 * Shows the user's reward list, with an empty-state prompt and an explanation dialog. initUI
 * attaches the adapter with its empty view, starts getfxbonuslist, and wires two clicks. Tapping
 * the empty-state prompt opens MainActivity on tab 0, and tapping tv_jiangli opens DialogAwardShow
 * with the current explain text. explain can be set from outside through getExplain and is
 * overwritten by each successful response, so the dialog shows whichever value came last.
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

import com.cn.rendavan.Bean.ShapeMoneyBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmfxsyAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogAwardShow;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 奖励
 */

public class ShapeMoneyFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Receives the response list on success; its empty view is noDateView.
     */
    FmfxsyAdapter fmfxsyAdapter;
    /**
     * tv_shape is inside noDateView rather than the fragment layout, so it is looked up on that
     * view instead of being bound.
     */
    TextView tv_shape;
    View noDateView;
    @BindView(R.id.tv_jiangli)
    TextView tv_jiangli;
    /**
     * Text for the reward dialog; it stays null until getExplain is called or a response arrives.
     */
    String explain;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_fxsy);

        initUI();
    }

    /**
     * Despite its name, this only stores the string; it is read later when tv_jiangli is clicked.
     */
    public void getExplain(String string) {
        explain = string;
    }

    private void initUI() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        fmfxsyAdapter = new FmfxsyAdapter(getActivity());
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        noDateView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_fenxiao, null);
        tv_shape = noDateView.findViewById(R.id.tv_shape);
        // The empty view is set before any data arrives, so the prompt is visible while the list
        // is empty, including the time until the first response.
        fmfxsyAdapter.setEmptyView(noDateView);
        recyclerview.setAdapter(fmfxsyAdapter);
        getfxbonuslist();
        tv_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_Main = new Intent(getActivity(), MainActivity.class);
                Bundle bundle_Main = new Bundle();
                // The key is spelled "tabPostion" and 0 selects the first tab, so whatever reads
                // the extra must use that exact key.
                bundle_Main.putInt("tabPostion", 0);
                intent_Main.putExtras(bundle_Main);
                startActivity(intent_Main);
            }
        });
        tv_jiangli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // explain is read at click time, so the dialog reflects the latest response or
                // getExplain value.
                DialogAwardShow dialog=new DialogAwardShow(getActivity(),explain);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.show();
            }
        });

    }


    private void getfxbonuslist() {
        Map<String, String> mcaesdata = new HashMap<>();
        String mcaesdataString = null;
        try {
            // Besides the credentials, the payload always carries type "1" and productclasstype
            // "yuyan". The whole string is AES-encrypted and sent as "encode_mcaesdata".
            mcaesdataString = "{\"type\":\"1\",\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"productclasstype\":\"yuyan\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(mcaesdataString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        mcaesdata.put("encode_mcaesdata", encrypt);
        // Goes through RetrofitClient, not RetrofitClientUrlNew, with the same IResponseListener
        // callback shape.
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getfxbonuslist(mcaesdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean mBaseSupBean) {
                // Only the data part is re-typed through a Gson round trip; code and msg are read
                // from mBaseSupBean itself.
                ShapeMoneyBean.DataBean shapeMoneyBeandataBean = new Gson().fromJson(new Gson().toJson(mBaseSupBean.getData()), ShapeMoneyBean.DataBean.class);
                if ("10000".equals(mBaseSupBean.getCode())) {
                    // On "10000" the list is replaced and explain is updated from the same
                    // payload. Any other code only shows msg.
                    fmfxsyAdapter.setNewData(shapeMoneyBeandataBean.getList());
                    fmfxsyAdapter.notifyDataSetChanged();
                    explain=shapeMoneyBeandataBean.getExplain();
                } else {
                    Toast.makeText(getActivity(), mBaseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException mOkHttpException) {
                // On failure the list and explain keep their previous values; only the error text
                // is shown.
                ToastUtil.showCenterShort(getActivity(), mOkHttpException.getEmsg());
            }
        });
    }

}
