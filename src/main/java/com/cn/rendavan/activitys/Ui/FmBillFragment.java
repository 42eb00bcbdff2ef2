/*
 * Shows the balance page's bill list. onCreateView binds the views and calls newfmbill. newfmbill
 * encrypts the signcode, app key and token into one form field and posts it. The reply is grouped
 * by month into a pinned-section list, or the empty view is shown. onDestroyView nulls the
 * unbinder, which the async callback checks before touching views.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.rendavan.Bean.MyBillBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.FmBillAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.views.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 余额页的“FM账单”：按月份分组的收支记录（newfmbill）
 */
public class FmBillFragment extends Fragment {
    /**
     * Also serves as the "view still alive" flag: it is null once onDestroyView has run.
     */
    Unbinder unbinder;

    @BindView(R.id.datalistview)
    PinnedSectionListView datalistview;
    @BindView(R.id.nodata)
    LinearLayout mNoData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiaoyi_detial, container, false);
        unbinder = ButterKnife.bind(this, view);
        newfmbill();
        return view;
    }

    private void newfmbill() {
        Map<String, String> mParams = new HashMap<>();
        String json = null;
        try {
            // signcode is computed here, so each request gets a fresh timestamp and digest.
            json = "{"
                    + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON travels AES-encrypted in the single parameter encode_mcaesdata.
        mParams.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().newfmbill(mParams), new IResponseListener<MyBillBean>() {
            @Override
            public void onSuccess(MyBillBean bean) {
                // The reply may arrive after the view is gone; bound fields would be null then, so
                // it returns early.
                if (unbinder == null) {
                    return;
                }
                if ("10000".equals(bean.getCode())) {
                    // Rows mix month headers with records; an empty or null data list yields no
                    // rows and the empty view.
                    List<MyBillBean.DataBean> rows = groupByMonth(bean.getData());
                    if (rows.size() > 0) {
                        datalistview.setAdapter(new FmBillAdapter(getActivity(), rows));
                        mNoData.setVisibility(View.GONE);
                        datalistview.setVisibility(View.VISIBLE);
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                        datalistview.setVisibility(View.GONE);
                    }
                } else if ("10016".equals(bean.getCode()) || "10017".equals(bean.getCode()) || "10018".equals(bean.getCode()) || "10019".equals(bean.getCode())) {
                    LogoutTiShiDialog logoutDialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, bean.getMsg());
                    logoutDialog.setCanceledOnTouchOutside(false);
                    logoutDialog.show();
                } else {
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException error) {
            }
        }, true);
    }

    /**
     * 每个月份前插入一条月份标题（type "1"），记录行 type 为 "2"；月份按服务器给出的先后
     */
    private List<MyBillBean.DataBean> groupByMonth(List<MyBillBean.DataBean> records) {
        // LinkedHashMap keeps the first-seen order. Records with mouths [A, B, A] become [header
        // A, rec1, rec3, header B, rec2], so a later record of an earlier month moves up under its
        // header.
        Map<String, List<MyBillBean.DataBean>> months = new LinkedHashMap<>();
        if (records != null) {
            for (MyBillBean.DataBean record : records) {
                // A null mouth is grouped under the empty string, giving a header with no text.
                String mouth = record.getMouth() == null ? "" : record.getMouth();
                if (!months.containsKey(mouth)) {
                    months.put(mouth, new ArrayList<MyBillBean.DataBean>());
                }
                // Overwrites the type of the record passed in, so the caller's objects are
                // changed.
                record.setType("2");
                months.get(mouth).add(record);
            }
        }
        List<MyBillBean.DataBean> rows = new ArrayList<>();
        for (Map.Entry<String, List<MyBillBean.DataBean>> entry : months.entrySet()) {
            // The header is a fresh DataBean holding only type and mouth.
            MyBillBean.DataBean title = new MyBillBean.DataBean();
            title.setType("1");
            title.setMouth(entry.getKey());
            rows.add(title);
            rows.addAll(entry.getValue());
        }
        return rows;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if run twice; nulling afterwards also signals the pending callback to
        // stop.
        unbinder.unbind();
        unbinder = null;
    }
}
