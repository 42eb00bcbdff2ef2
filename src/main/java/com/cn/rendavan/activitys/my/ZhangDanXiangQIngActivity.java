/*
 * Shows the user's bill records grouped by month, with a month header row before each group, plus
 * the current balance. onCreate inflates the layout, injects the views, starts the records request
 * and asks User.selectBalance for the balance text. When the records response succeeds, the iOS
 * and PC lists are merged and sorted. Each record is then stamped with a month string taken from
 * its timestamp in seconds. Synthetic header items are interleaved into one flat list for
 * MyBillPineListAdapter. removeDuplicate supplies the distinct month list that drives the
 * grouping.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MyBillPineListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.views.PinnedSectionListView;
import com.cn.rendavan.vo.ChongZHiMIngXiVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZhangDanXiangQIngActivity extends BaseActivity {

    @OnClick(R.id.title_backIcon)
    public void onBack(View v) {
        finish();
    }

    /**
     * These fields are filled by ViewUtils.inject in onCreate, so they stay null until that call
     * has run.
     */
    @ViewInject(R.id.datalistview)
    private PinnedSectionListView datalistview;
    @ViewInject(R.id.nodata)
    private LinearLayout mNoData;
    @ViewInject(R.id.yue)
    private TextView mYuE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhangdanxiangqing_layout);
        // Must come after setContentView, because injection looks up the annotated ids in the
        // layout that was just inflated.
        ViewUtils.inject(this);

        //  请求标题的接口
        downloadTitleData();

        // 余额
        try {
            // The balance arrives through a callback, and its string is shown in mYuE as given.
            User.selectBalance(this, new CallbackForString() {
                @Override
                public void callback(String value) {
                    mYuE.setText(value);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求充值明细接口
     */
    private void downloadTitleData() {
        String jsonData = null;
        try {
            // The JSON body is built by string concatenation from the sign code, the app key and
            // the token.
            jsonData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ZhangDanXiangQIngActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(ZhangDanXiangQIngActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // The whole JSON string is AES-encrypted with the key and IV strings passed here, then
        // sent as the single form field encode_mcaesdata.
        String encryptData = AesEncryptionUtil.encrypt(jsonData, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptData);
        RetrofitClientUrlNew.request(ZhangDanXiangQIngActivity.this, RetrofitClientUrlNew.createApi().getchongzhimingcxi(map), new IResponseListener<ChongZHiMIngXiVo>() {
            @Override
            public void onSuccess(ChongZHiMIngXiVo data) {

                // 一开始最上面应该有一个标题
                // 后边都是数据

                List<ChongZHiMIngXiVo.FileBean> mList = new ArrayList<>();


                // Only code 10000 builds the list. Codes 10016 to 10019 open the logout dialog
                // with the server message, and any other code shows a failure toast.
                if (data.getCode().equals("10000")) {
                    // 合并 iOS 和 PC 的数据
                    if (data.getData().getiOS() != null) {
                        // iOS records are appended before PC records; either list may be null, and
                        // is then skipped.
                        for (int k = 0; k < data.getData().getiOS().size(); k++) {
                            mList.add(data.getData().getiOS().get(k));
                        }

                    }

                    if (data.getData().getPC() != null) {
                        for (int k = 0; k < data.getData().getPC().size(); k++) {
                            mList.add(data.getData().getPC().get(k));
                        }
                    }


                    // Collections.sort uses FileBean's own natural ordering, so the grouping below
                    // follows whatever order that comparison defines.
                    if (mList.size() > 0) {
                        //最后的数据进行排序操作
                        Collections.sort(mList);


                        // 将时间戳转换成年月
                        for (int i = 0; i < mList.size(); i++) {
                            // 转换年月的算法
                            String org = PolyvTimeUtils.parseDateM(Long.parseLong(mList.get(i).getTime()) * 1000);
                            // The month string comes from the seconds timestamp times 1000
                            // (milliseconds) and is stored on the record so it can be grouped. A
                            // time that is not numeric makes Long.parseLong throw.
                            mList.get(i).setMouth(org);
                        }

                        // 接下来创建数组
                        List<String> mListTime = new ArrayList<>();
                        // This initial list is replaced at once by the result of removeDuplicate,
                        // which is the mListTime object itself after deduplication.
                        List<String> mLisfBill = new ArrayList<>();

                        for (int j = 0; j < mList.size(); j++) {
                            mListTime.add(mList.get(j).getMouth());
                        }

                        // Months in sorted record order, such as A, A, B, become A, B, with
                        // first-seen order kept.
                        mLisfBill = removeDuplicate(mListTime);


                        //最终的集合数据
                        List<ChongZHiMIngXiVo.FileBean> mFainlList = new ArrayList<>();

                        // 每个月先加一个标题项，再加该月的记录
                        for (int i = mLisfBill.size() - 1; i >= 0; i--) {
                            // Header row for month i: type "1", price "0", and empty time and
                            // content, with only the month filled in.
                            ChongZHiMIngXiVo.FileBean item = new ChongZHiMIngXiVo.FileBean();
                            item.setTime("");
                            item.setMouth(mLisfBill.get(i));
                            item.setType("1");
                            item.setPrice("0");
                            item.setContent("");

                            mFainlList.add(item);


                            // Both loops run backwards, so the output reverses the sorted order.
                            // For sorted records r1 and r2 in month A and r3 in month B, the list
                            // becomes header B, r3, header A, r2, r1. Each month rescans every
                            // record.
                            for (int j = mList.size() - 1; j >= 0; j--) {
                                if (mLisfBill.get(i).equals(mList.get(j).getMouth())) {
                                    mFainlList.add(mList.get(j));
                                }
                            }
                        }
                        // Every successful response sets a new adapter, which replaces any earlier
                        // one.
                        MyBillPineListAdapter billPineListAdapter = new MyBillPineListAdapter(ZhangDanXiangQIngActivity.this, mFainlList);
                        datalistview.setAdapter(billPineListAdapter);

                    } else {
                        // When neither platform returns any records, the empty view is shown in
                        // place of the list.
                        mNoData.setVisibility(View.VISIBLE);
                        datalistview.setVisibility(View.GONE);
                        return;
                    }
                } else if (data.getCode().equals("10016") || data.getCode().equals("10017") || data.getCode().equals("10018") || data.getCode().equals("10019")) {
                    // Touching outside the dialog does not close it.
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(ZhangDanXiangQIngActivity.this, R.style.DialogTheme, data.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    Toast.makeText(ZhangDanXiangQIngActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure shows the same toast as an unrecognised response code.
                Toast.makeText(ZhangDanXiangQIngActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deduplicates in place: the LinkedHashSet keeps the first occurrence of each string in order,
     * and then the argument list is cleared and refilled. The caller's list is therefore changed
     * and also returned; an empty list comes back empty.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
