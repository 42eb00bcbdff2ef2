/*
 * Shows a list fetched from the server when its view is created, or an empty-state layout when the
 * list is empty. The request carries a sign code and the laingid value, written as JSON, then
 * encrypted. The response is kept in mDataVo, which both the success callback and the row click
 * listener read, so a tapped position maps to the same list the adapter shows. Tapping a row opens
 * PackegListActivity with that item's name, id and images. initview runs before downloddata so the
 * views the callback touches are already looked up.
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
import com.cn.rendavan.adapters.FuLiZiLiaoBaoAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.ZiLiaoBaoFuLiVo;
import com.lidroid.xutils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class FuLiFragment extends Fragment {

    private ListView mDataListView;
    private LinearLayout mNodata;
    private ZiLiaoBaoFuLiVo mDataVo;
    private FuLiZiLiaoBaoAdapter mAdapter;
    /**
     * Sent as the "lan" value of the request. The one-argument constructor sets it and keeps it in
     * the arguments, from which a fragment recreated by the system takes it.
     */
    private String laingid;


    @Override
    public void onResume() {
        super.onResume();
    }

    public FuLiFragment(String laingid) {
        this.laingid = laingid;
        Bundle args = new Bundle();
        args.putString("laingid", laingid);
        setArguments(args);
    }

    /**
     * The system recreates fragments through this constructor; laingid is then read from the arguments.
     */
    public FuLiFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuijian_layout, container, false);
        // Runs xUtils view injection on this fragment before initview looks its two views up by
        // id.
        ViewUtils.inject(this, view);
        initview(view);
        // Anything thrown while building or sending the request is printed and swallowed, so the
        // view is still returned.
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
        // A fragment recreated through the no-argument constructor has no laingid yet, so it is
        // read back from the arguments; with neither source it stays null and the concatenation
        // below writes the text null.
        if (laingid == null && getArguments() != null) {
            laingid = getArguments().getString("laingid");
        }
        Map<String, String> map = new HashMap<>();
        // Stays null if signcode() throws, and that null is what reaches encrypt.
        String signcode = null;
        try {
            // Built by hand with no escaping; signcode "abc" and laingid "2" give
            // {"signcode":"abc","lan":"2"}.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"lan\":\"" + laingid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON travels encrypted by AesEncryptionUtil with the two literal arguments, as
        // the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getFuLIFile(map), new IResponseListener<ZiLiaoBaoFuLiVo>() {

            @Override
            public void onSuccess(ZiLiaoBaoFuLiVo data) {
                mDataVo = data;
                // Only code "10000" changes the screen; any other code leaves the views as they
                // are and shows no message.
                if (mDataVo.getCode().equals("10000")) {
                    // A non-empty list gets a fresh adapter over the same list; an empty one hides
                    // the list and shows the no-data layout.
                    if (mDataVo.getData().size() > 0) {
                        mAdapter = new FuLiZiLiaoBaoAdapter(getActivity(), mDataVo.getData());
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
                // A failed request only shows the exception's message as a short centred toast.
                ToastUtil.showCenterShort(getActivity(), reasonObj.getEmsg());
            }

        }, true);
    }

    private void initview(View v) {
        mDataListView = v.findViewById(R.id.datalistview);
        mNodata = v.findViewById(R.id.nodatatose);
        // The position i indexes straight into mDataVo's list, the same list handed to the
        // adapter.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), PackegListActivity.class);
                intent.putExtra("name", mDataVo.getData().get(i).getName());
                intent.putExtra("did", mDataVo.getData().get(i).getId());
                intent.putExtra("image", mDataVo.getData().get(i).getImages());
                // A fixed "package" value of "0" goes to PackegListActivity with every item.
                intent.putExtra("package", "0");
                startActivity(intent);
            }
        });
    }
}
