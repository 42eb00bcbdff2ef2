/*
 * Loads the signed-in user's feedback records and shows them in a list, where tapping a record
 * opens its reply screen. onCreate injects the views and starts one request. Its success callback
 * stores the response in mJiLuVo, which the adapter then reads for every row. The list and the
 * empty-state layout are toggled so that only one of them is visible. A response code other than
 * "10000" shows a login-expired dialog instead of filling the list.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.FanKuiJILuVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class FanKuiJiLuActivity extends BaseActivity {
    @ViewInject(value = R.id.datalist)
    private ListView mDataListView;

    @ViewInject(value = R.id.title_titleText)
    private TextView mTitleText;
    LogoutTiShiDialog mDialogOut;
    @ViewInject(R.id.modata)
    private LinearLayout modata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankuijilu_layout);
        // Injection must run after setContentView and before mTitleText is used, or the annotated
        // fields stay null.
        ViewUtils.inject(this);
        mTitleText.setText("反馈记录");

        downloadTitleData();
    }

    /**
     * Set only in the success callback, before the adapter is created, so mGridViewAdapter never
     * reads it while it is null.
     */
    FanKuiJILuVo mJiLuVo;
    private void downloadTitleData() {
        Map<String, String> mMap = new HashMap<>();
        String result;
        try {
            // The JSON payload is assembled by hand from the sign code, app key and token; if any
            // of these calls throws, result becomes null.
            result = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"Method\":\"PUSH\"}";
        } catch (Exception mE) {
            mE.printStackTrace();
            result = null;
        }
        // The whole payload is encrypted and sent as the single form field encode_mcaesdata.
        String resultAes = AesEncryptionUtil.encrypt(result, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", resultAes);
        RetrofitClientUrlNew.request(FanKuiJiLuActivity.this, RetrofitClientUrlNew.createApi().fankuijilu(mMap),
                new IResponseListener<FanKuiJILuVo>() {
                    @Override
                    public void onSuccess(FanKuiJILuVo data) {
                        mJiLuVo = data;

                        if (mJiLuVo.getCode().equals("10000")) {
                            // The adapter is attached even for an empty list, where its count is
                            // then 0 and the empty-state layout is shown instead.
                            mDataListView.setAdapter(new mGridViewAdapter());
                            if(mJiLuVo.getData().size()>0){
                                mDataListView.setVisibility(View.VISIBLE);
                                modata.setVisibility(View.GONE);
                            }else {
                                mDataListView.setVisibility(View.GONE);
                                modata.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // Any other result code shows the logout prompt
                            mDialogOut = new LogoutTiShiDialog(FanKuiJiLuActivity.this, R.style.DialogTheme, getString(R.string.my_login_expired));
                            mDialogOut.setCanceledOnTouchOutside(false);
                            if(!mDialogOut.isShowing()){
                                mDialogOut.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {

                    }
                }, true);
    }

    /**
     * Holds the three row views found once per inflated row, so recycled rows skip the
     * findViewById lookups.
     */
    class Holder {
        Holder(View v) {
            name = v.findViewById(R.id.title);
            date = v.findViewById(R.id.date);
            code = v.findViewById(R.id.messshow);
        }

        TextView name, date, code;

    }

    @OnClick(value = {R.id.title_back})
    public void onBack(View v) {
        finish();
    }

    public class mGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows come straight from the stored response; the adapter keeps no copy, so replacing
            // mJiLuVo changes what it reports.
            return mJiLuVo.getData().size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // tagged with its Holder; otherwise the tag set here earlier is reused.
            if (convertView == null) {
                convertView = View.inflate(FanKuiJiLuActivity.this, R.layout.adapter_fankuijilu_layout, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
           holder.name.setText(mJiLuVo.getData().get(position).getContent());
            // Time arrives as a string of seconds; multiplying by 1000 gives milliseconds, so
            // "1500" becomes 1500000 before formatting. A non-numeric string throws
            // NumberFormatException.
            long time=Long.parseLong(mJiLuVo.getData().get(position).getTime());
            String date = PolyvTimeUtils.parseDate2(time*1000);
            holder.date.setText(date);
            // Only the exact string "0" hides the unread marker; INVISIBLE keeps its space so the
            // row layout does not shift.
            if(mJiLuVo.getData().get(position).getNoreadnum().equals("0")){
                holder.code.setVisibility(View.INVISIBLE);
            }else {
                holder.code.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind, because a recycled row would otherwise keep
            // the listener for its previous position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle localBundle = new Bundle();
                    // The record id is passed under the key "id" to FanKuiHuiFuActivity.
                    localBundle.putString("id", mJiLuVo.getData().get(position).getId());
                    PassagewayHandler.jumpActivity(FanKuiJiLuActivity.this, FanKuiHuiFuActivity.class, localBundle);

                }
            });

            return convertView;
        }

    }
}
