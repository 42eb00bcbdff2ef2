/*
 * Shows a list of recommended packages for one language id and opens a package screen when a row
 * is tapped. onCreateView inflates the layout and calls initview to find the list and empty views,
 * then calls downloddata, which sends an encrypted request and fills the list asynchronously. The
 * response is kept in mDataVo, which feeds the adapter and the item click handler. The id comes
 * from the constructor or, after the system rebuilds the fragment with the empty constructor, from
 * the arguments Bundle.
 */
package com.cn.rendavan.fragments;

import android.annotation.SuppressLint;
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
import com.cn.rendavan.adapters.TuiJianZiLiaoBaoAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.ZiLiaoBaoTuiJianVo;
import com.lidroid.xutils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class TuiJianFragment extends Fragment {
    /**
     * Language id sent as "lan"; it stays null in a rebuilt instance until downloddata reads it
     * back from the arguments.
     */
    private String laingid;

    @SuppressLint("ValidFragment")
    public TuiJianFragment(String id) {
        laingid = id;
        // Storing the id in the arguments lets an instance rebuilt through the no-arg constructor
        // still find it, since only the Bundle survives re-creation.
        Bundle args = new Bundle();
        args.putString("laingid", id);
        setArguments(args);
    }

    public TuiJianFragment() {

    }

    private ZiLiaoBaoTuiJianVo mDataVo;
    private TuiJianZiLiaoBaoAdapter mAdapter;
    private ListView mDataListView;
    private LinearLayout mNodata;//无数据显示

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tuijian_layout, container, false);
        ViewUtils.inject(this, rootView);
        // initview has to run before the request, because the response callback writes to
        // mDataListView and mNodata.
        initview(rootView);
        try {
            downloddata();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void downloddata() {
        if (laingid == null && getArguments() != null) {
            laingid = getArguments().getString("laingid");
        }
        String sign = null;
        try {
            // The JSON is built by string concatenation, so an id of 2 gives
            // {"signcode":"…","lan":"2"}, and a null id is written as the text null.
            sign = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"lan\":\"" + laingid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.e("signcode", sign);
        Map<String, String> map = new HashMap<>();
        // The whole JSON is encrypted and sent as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        io.reactivex.Observable<ZiLiaoBaoTuiJianVo> call = RetrofitClientUrlNew.createApi().getHotFile(map);
        RetrofitClientUrlNew.request(getContext(), call, new IResponseListener<ZiLiaoBaoTuiJianVo>() {
            @Override
            public void onSuccess(ZiLiaoBaoTuiJianVo result) {
                mDataVo = result;
                // The view changes only when the code is "10000"; any other code leaves the list
                // and the empty layout as they were.
                if (mDataVo.getCode().equals("10000")) {
                    // A non-empty list gets a fresh adapter and hides the empty layout. An empty
                    // list hides the ListView and shows the empty layout instead.
                    if (mDataVo.getData().size() > 0) {
                        mAdapter = new TuiJianZiLiaoBaoAdapter(getActivity(), mDataVo.getData());
                        mDataListView.setAdapter(mAdapter);
                        mNodata.setVisibility(View.GONE);
                    } else {
                        mDataListView.setVisibility(View.GONE);
                        mNodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        }, true);
    }

    private void initview(View rootView) {
        mDataListView = rootView.findViewById(R.id.datalistview);
        mNodata = rootView.findViewById(R.id.nodatatose);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PackegListActivity.class);
                // position indexes mDataVo's list directly, which works because the adapter was
                // built from that same list.
                intent.putExtra("name", mDataVo.getData().get(position).getName());
                intent.putExtra("did", mDataVo.getData().get(position).getId());
                intent.putExtra("image", mDataVo.getData().get(position).getImages());
                intent.putExtra("package", "0");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
