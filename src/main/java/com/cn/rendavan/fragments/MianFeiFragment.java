/*
 * Fills a list from a server request made when the view is created, using the same flow as the
 * other list fragment but a different endpoint and adapter. It signs the request with a sign code
 * and laingid, encrypts that JSON, and either shows the returned items or an empty-state layout.
 * The response stays in mDataVo so the row click listener can read the tapped item. A tap opens
 * PackegListActivity with the item's name, id and images.
 */
package com.cn.rendavan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.adapters.MianfeiZiLiaoBaoAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.ZiLiaoBaoMianFeiVo;
import com.lidroid.xutils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class MianFeiFragment extends Fragment {

    private ListView mDataListView;
    private LinearLayout mNodata;
    private ZiLiaoBaoMianFeiVo mDataVo;
    private MianfeiZiLiaoBaoAdapter mAdapter;
    /**
     * Sent as the "lan" value of the request. The one-argument constructor sets it and keeps it in
     * the arguments, from which a fragment recreated by the system takes it.
     */
    private String laingid;

    public MianFeiFragment(String laingid) {
        this.laingid = laingid;
        Bundle args = new Bundle();
        args.putString("laingid", laingid);
        setArguments(args);
    }

    /**
     * Fragments recreated by the system come through here; laingid is then read from the arguments.
     */
    public MianFeiFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuijian_layout, container, false);
        // xUtils injection runs before initview does its own findViewById lookups.
        ViewUtils.inject(this, view);
        initview(view);
        // Errors thrown while the request is being set up are only printed, so onCreateView still
        // returns the inflated view.
        try {
            //加载数据
            downloddata();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 下载资料包列表
     */
    private void downloddata() {
        // After recreation by the system the field is null and the value comes from the arguments;
        // if both are missing, "null" is written into the JSON.
        if (laingid == null && getArguments() != null) {
            laingid = getArguments().getString("laingid");
        }
        Map<String, String> map = new HashMap<>();
        // If signcode() throws, this null is passed on to encrypt unchanged.
        String signcode = null;
        try {
            // Hand-written JSON with no escaping, e.g. signcode "x1" and laingid "3" give
            // {"signcode":"x1","lan":"3"}.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"lan\":\"" + laingid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent as one form field, encode_mcaesdata, holding the JSON encrypted with the two
        // literal arguments.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // Unlike the other list fragment, this one calls getMianfeiFile and expects a
        // ZiLiaoBaoMianFeiVo.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getMianfeiFile(map), new IResponseListener<ZiLiaoBaoMianFeiVo>() {

            @Override
            public void onSuccess(ZiLiaoBaoMianFeiVo data) {

                mDataVo = data;
                // Any code other than "10000" is ignored with no message to the user.
                if (mDataVo.getCode().equals("10000")) {
                    // An empty list hides the ListView and shows the no-data layout instead.
                    if (mDataVo.getData().size() > 0) {
                        mAdapter = new MianfeiZiLiaoBaoAdapter(getActivity(), mDataVo.getData());
                        mDataListView.setAdapter(mAdapter);
                        mNodata.setVisibility(View.GONE);
                    } else {
                        mDataListView.setVisibility(View.GONE);
                        mNodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {
                // Failures show only the exception's message, centred and short.
                ToastUtil.showCenterShort(getActivity(), reasonObj.getEmsg());
            }

        }, true);
    }

    private void initview(View v) {
        mDataListView = v.findViewById(R.id.datalistview);
        mNodata = v.findViewById(R.id.nodatatose);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), PackegListActivity.class);
                // The click position is used as an index into the stored response list that backs
                // the adapter.
                intent.putExtra("name", mDataVo.getData().get(i).getName());
                intent.putExtra("did", mDataVo.getData().get(i).getId());
                intent.putExtra("image", mDataVo.getData().get(i).getImages());
                intent.putExtra("package", "0");
                startActivity(intent);
            }
        });
    }


}
