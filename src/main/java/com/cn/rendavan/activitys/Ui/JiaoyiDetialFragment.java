/*
 * Fetches the user's billing records from the server and shows them in a pinned-section list
 * grouped by month. onCreateView starts the request and then binds the views. The success callback
 * checks the view fields for null because onDestroyView clears them through the unbinder. The
 * response's iOS and PC lists are merged, sorted and stamped with a month label, then rebuilt as
 * header rows each followed by that month's records. An empty result shows the no-data view
 * instead.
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

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MyBillPineListAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.views.PinnedSectionListView;
import com.cn.rendavan.vo.ChongZHiMIngXiVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JiaoyiDetialFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * both view fields back to null.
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
        downloadTitleData(null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void downloadTitleData(String name) {
        // Builds a JSON payload of signcode, key and token by string concatenation, AES-encrypts
        // it with a fixed key and IV, and sends it as the single form field encode_mcaesdata.
        Map<String, String> mParams = new HashMap<>();
        String json = null;
        try {
            json = "{"
                    + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        mParams.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getchongzhimingcxi(mParams), new IResponseListener<ChongZHiMIngXiVo>() {
            @Override
            public void onSuccess(ChongZHiMIngXiVo chongZHiMIngXiVo) {
                // Collects records from both platform lists into one list so they can be sorted
                // and grouped together; a null platform list is skipped.
                List<ChongZHiMIngXiVo.FileBean> zongData = new ArrayList<>();
                if (chongZHiMIngXiVo.getCode().equals("10000")) {
                    if (chongZHiMIngXiVo.getData().getiOS() != null) {
                        for (int i = 0; i < chongZHiMIngXiVo.getData().getiOS().size(); i++) {
                            zongData.add(chongZHiMIngXiVo.getData().getiOS().get(i));
                        }
                    }
                    if (chongZHiMIngXiVo.getData().getPC() != null) {
                        for (int i = 0; i < chongZHiMIngXiVo.getData().getPC().size(); i++) {
                            zongData.add(chongZHiMIngXiVo.getData().getPC().get(i));
                        }
                    }
                    if (zongData.size() > 0) {
                        // Orders the records by FileBean's natural ordering; the month grouping
                        // below takes its month order from this sort.
                        Collections.sort(zongData);
                        //处理日期
                        for (int i = 0; i < zongData.size(); i++) {
                            // getTime holds seconds as a decimal string, scaled to milliseconds
                            // for parseDateM; for example "1700" becomes 1700000 ms. A non-numeric
                            // value makes parseLong throw.
                            String parseDateM = PolyvTimeUtils.parseDateM(Long.parseLong(zongData.get(i).getTime()) * 1000);
                            zongData.get(i).setMouth(parseDateM);
                        }
                        List<String> mouthList = new ArrayList<>();
                        for (int m = 0; m < zongData.size(); m++) {
                            mouthList.add(zongData.get(m).getMouth());
                        }
                        // Keeps the first occurrence of each month in sorted order, so [A, A, B]
                        // becomes [A, B]; mouthList itself is rewritten in place.
                        List<String> youzhongList = removeDuplicate(mouthList);
                        List<ChongZHiMIngXiVo.FileBean> nxData = new ArrayList<>();
                        // Walks the months last to first. For each month it adds a header bean
                        // (type "1", price "0", empty time and content) and then every record of
                        // that month, scanned from the end and marked type "2". Example: sorted
                        // records r1(A), r2(A), r3(B) give [header B, r3, header A, r2, r1], the
                        // reverse of the sort order.
                        for (int m = youzhongList.size() - 1; m >= 0; m--) {
                            ChongZHiMIngXiVo.FileBean bean = new ChongZHiMIngXiVo.FileBean();
                            bean.setTime("");
                            bean.setMouth(youzhongList.get(m));
                            bean.setType("1");
                            bean.setPrice("0");
                            bean.setContent("");
                            nxData.add(bean);
                            // Scans the whole record list once per month, so the cost grows with
                            // months times records.
                            for (int z = zongData.size() - 1; z >= 0; z--) {
                                if (youzhongList.get(m).equals(zongData.get(z).getMouth())) {
                                    zongData.get(z).setType("2");
                                    nxData.add(zongData.get(z));
                                }
                            }
                        }
                        // Skipped once the views are unbound; the adapter gets headers and records
                        // in one flat list, told apart by type.
                        if (datalistview != null) { //控件存在时才更新
                            MyBillPineListAdapter adapter = new MyBillPineListAdapter(getActivity(), nxData);
                            datalistview.setAdapter(adapter);
                        }
                    } else {
                        if (mNoData != null) { //控件存在时才更新
                            mNoData.setVisibility(View.VISIBLE);
                            datalistview.setVisibility(View.GONE);
                        }
                    }
                } else if (chongZHiMIngXiVo.getCode().equals("10016") || chongZHiMIngXiVo.getCode().equals("10017") || chongZHiMIngXiVo.getCode().equals("10018") || chongZHiMIngXiVo.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutDialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, chongZHiMIngXiVo.getMsg());
                    logoutDialog.setCanceledOnTouchOutside(false);
                    logoutDialog.show();
                } else {
                    // Any other code shows a short failure toast and leaves the list as it was.
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException error) {

            }
        }, true);
    }

    //去掉重复日期
    public static List<String> removeDuplicate(List<String> list) {
        // Removes duplicates in place through a LinkedHashSet, which keeps first-seen order; the
        // same list object is cleared, refilled and returned, so the caller's list is changed. An
        // empty list stays empty.
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }


}
