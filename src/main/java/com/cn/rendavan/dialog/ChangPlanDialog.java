/*
 * Shows the word-count options for a study plan in a grid and lets the user pick one and save it.
 * onCreate builds the views and the adapter, then getPlan fetches the options and replaces mList.
 * Taps mark one item as chosen, and confirm sends the chosen num through savePlan, which calls
 * sure(num) only when the server code is 10000. Both requests send one field, encode_mcaesdata,
 * holding the encrypted JSON from params. The dialog does not close itself after a save, while
 * cancel dismisses and then calls quexiao.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.adapters.BeiDanCiPlanAdapter;
import com.cn.rendavan.beidancibean.PlanBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改背单词计划（每次学习的单词数）：列出可选数量（GetPlan），确定后保存（SavePlan）并回调 sure(数量)
 */
public class ChangPlanDialog extends AlertDialog {
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private Context mContext;
    private TextView mShengMing;
    private GridView mGridView;
    private BeiDanCiPlanAdapter mAdapter;
    /**
     * Replaced by the server list in getPlan; the click handlers read this field at click time, so
     * they always see the current list.
     */
    private List<PlanBean.DataBean> mList = new ArrayList<>();
    /**
     * Keeps the text from setShengMing when it is called before onCreate has found the view.
     */
    private String mShengMingText = "";

    public ChangPlanDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void sure(String pronunciationNum);

        void quexiao();
    }

    /**
     * 显示当前计划
     */
    public void setShengMing(String plannum) {
        // Example: plannum 20 gives 当前计划：每次学习20词; before the dialog is shown the view is null, so
        // onCreate applies the text later.
        mShengMingText = "当前计划：每次学习" + plannum + "词";
        if (mShengMing != null) {
            mShengMing.setText(mShengMingText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chang_plan);
        mShengMing = findViewById(R.id.tv_plan_current);
        mShengMing.setText(mShengMingText);
        mGridView = findViewById(R.id.gv_plan);
        mAdapter = new BeiDanCiPlanAdapter(mContext, mList);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: only the tapped position gets status true, every other item is
                // cleared, then the adapter redraws.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setStatus(i == position);
                }
                mAdapter.updatasurce(mList);
            }
        });
        ((LinearLayout) findViewById(R.id.messageDialog_commitBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the first selected item; with nothing selected a toast asks for a choice
                // and no request is sent.
                for (PlanBean.DataBean bean : mList) {
                    if (bean.isStatus()) {
                        savePlan(bean.getNum());
                        return;
                    }
                }
                Toast.makeText(mContext, "请选择每次学习的单词数", Toast.LENGTH_SHORT).show();
            }
        });
        ((LinearLayout) findViewById(R.id.messageDialog_cancelBox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog itself before notifying, unlike confirm.
                dismiss();
                if (mAPPChoosePayWayListener != null) {
                    mAPPChoosePayWayListener.quexiao();
                }
            }
        });
        // Called last because onSuccess writes into mAdapter, which must exist by then.
        getPlan();
    }

    /**
     * extra is spliced in just before the closing brace, so it must be empty or start with a
     * comma. Example: extra ,"num":"20" gives {"signcode":…,"key":…,"token":…,"num":"20"}.
     */
    private Map<String, String> params(String extra) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(mContext)
                    + "\",\"token\":\"" + User.getToken(mContext) + "\"" + extra + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted with AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        return map;
    }

    private void getPlan() {
        RetrofitClientUrlNew.request(mContext, RetrofitClientUrlNew.createApi().GetPlan(params("")), new IResponseListener<PlanBean>() {
            @Override
            public void onSuccess(PlanBean bean) {
                // Code 10000 with a data list counts as success; otherwise the server message is
                // toasted and the list stays as it was.
                if ("10000".equals(bean.getCode()) && bean.getData() != null) {
                    mList = bean.getData();
                    mAdapter.updatasurce(mList);
                } else {
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(mContext, failuer.getEmsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void savePlan(final String num) {
        RetrofitClientUrlNew.request(mContext, RetrofitClientUrlNew.createApi().SavePlan(params(",\"num\":\"" + num + "\"")), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // The server message is shown whether or not the save succeeded; sure gets the
                // saved num only on code 10000.
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if ("10000".equals(bean.getCode()) && mAPPChoosePayWayListener != null) {
                    mAPPChoosePayWayListener.sure(num);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A request failure shows the error text and calls neither listener method.
                Toast.makeText(mContext, failuer.getEmsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
