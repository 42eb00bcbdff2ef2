/*
 * Loads the user's coupon list with expstatus "0", shows it in a list and opens a different screen
 * for each coupon type when an entry is tapped. getdata builds a JSON string from the application
 * sign code, the stored app key and token, AES-encrypts it and sends it as the single form field
 * encode_mcaesdata through RetrofitClientUrlNew.request. All view changes happen in the onSuccess
 * callback. Code "10000" fills the list, codes 10016 to 10019 open a logout prompt carrying the
 * server message, and failures are ignored. initview must run before getdata because the callback
 * writes to the two views it finds.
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

import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.adapters.YouHuiQuanAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.YouHuiQuanVo;
import com.lidroid.xutils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class YouHuiQuanFragment extends Fragment {
    /**
     * List that shows the coupons, found by initview in the inflated layout.
     */
    private ListView mDataListView;
    /**
     * Empty-state panel, made visible only when a successful response carries no coupons.
     */
    private LinearLayout mNodata;

    private YouHuiQuanAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tuijian_layout, container, false); //加载fragment布局文件
        ViewUtils.inject(this, rootView);
        // The views are found before the request starts, so the callback never sees null fields.
        initview(rootView);
        // getdata throws a checked Exception from the encryption step; it is caught so the view is
        // still returned even if no request was sent.
        try {
            getdata();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void getdata() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // The JSON is built by plain concatenation, so each value goes in unescaped; expstatus "0"
        // is what separates this request from the sibling fragment, which sends "1" to the same
        // GetYouHuiQuan call.
        String pwd = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"expstatus\":\"0\"}";
        // Encrypts with fixed key and IV strings; only the encrypted text is sent.
        String jiamiresult = AesEncryptionUtil.encrypt(pwd, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        params.put("encode_mcaesdata",jiamiresult);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetYouHuiQuan(params), new IResponseListener<YouHuiQuanVo>() {
            @Override
            public void onSuccess(final YouHuiQuanVo mYouHuiVo) {
                // Only "10000" counts as success; any code other than it and 10016 to 10019 leaves
                // the screen as inflated.
                if (mYouHuiVo.getCode().equals("10000")) {
                    mAdapter = new YouHuiQuanAdapter(getActivity(), mYouHuiVo.getData());
                    mDataListView.setAdapter(mAdapter);
                    // The click handler reads the captured response, so position indexes the same
                    // data list the adapter shows.
                    mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            LogUtil.e("shuchudianjidebianhao", ">>>>>>>>" + mYouHuiVo.getData().get(position).getCoupontype());
                            // Type "4" opens NewPackegActivity with a lantype; a coupon language
                            // of "0" is replaced by the stored language id, so for example
                            // language "0" sends SpUtil.getLanguageId() and language "5" sends
                            // "5".
                            if (mYouHuiVo.getData().get(position).getCoupontype().equals("4")) {
                                Bundle datas = new Bundle();
                                if (mYouHuiVo.getData().get(position).getLanguage().equals("0")) {
                                    datas.putString("lantype", SpUtil.getLanguageId());
                                    PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, datas);
                                } else {
                                    datas.putString("lantype", mYouHuiVo.getData().get(position).getLanguage());
                                    PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, datas);
                                }
                            } else if (mYouHuiVo.getData().get(position).getCoupontype().equals("2")) {
                                // Type "2" with language "0" returns to MainActivity on tab 0; any
                                // other language opens MoreBlockListActivity, with the language as
                                // both ID_KEY and code and the coupon name as its title.
                                if (mYouHuiVo.getData().get(position).getLanguage().equals("0")) {

                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    Bundle maindata = new Bundle();
                                    maindata.putInt("tabPostion", 0);
                                    intent.putExtras(maindata);
                                    getActivity().startActivity(intent);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(MoreBlockListActivity.ID_KEY, mYouHuiVo.getData().get(position).getLanguage());
                                    bundle.putString(MoreBlockListActivity.TITLE_KEY, mYouHuiVo.getData().get(position).getCouponname());
                                    bundle.putString("titleshoworhide", "1");
                                    bundle.putString("status", "-1");
                                    bundle.putString("code", mYouHuiVo.getData().get(position).getLanguage());
                                    PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);
                                }
                            } else if (mYouHuiVo.getData().get(position).getCoupontype().equals("3")) {
                                // Type "3" always returns to MainActivity on tab 0, whatever the
                                // language.
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                Bundle mainbundle = new Bundle();
                                mainbundle.putInt("tabPostion", 0);
                                intent.putExtras(mainbundle);
                                getActivity().startActivity(intent);
                            } else if (mYouHuiVo.getData().get(position).getCoupontype().equals("1")) {
                                //类型1不跳转
                            }
                        }
                    });
                    // An empty list hides the list view and shows the empty-state panel instead.
                    if (mYouHuiVo.getData().size() > 0) {
                        mAdapter = new YouHuiQuanAdapter(getActivity(), mYouHuiVo.getData());
                        mDataListView.setAdapter(mAdapter);
                    } else {
                        //显示这个页面为空页面
                        mNodata.setVisibility(View.VISIBLE);
                        mDataListView.setVisibility(View.GONE);
                    }
                } else if (mYouHuiVo.getCode().equals("10016") || mYouHuiVo.getCode().equals("10017") || mYouHuiVo.getCode().equals("10018") || mYouHuiVo.getCode().equals("10019")) {
                    //提示用户退出登录
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mYouHuiVo.getMsg());
                    dialog.setCanceledOnTouchOutside(false); //当点击空白处的时候整个dialog不会消失
                    dialog.show();
                }
            }

            // A failed request changes nothing, so the list stays blank and the empty-state panel
            // stays hidden.
            @Override
            public void onFail(OkHttpException failuer) {
            }
        }, true);
    }

    private void initview(View rootView) {
        // Both ids come from fragment_tuijian_layout, which the sibling fragment inflates as well.
        mDataListView = rootView.findViewById(R.id.datalistview);
        mNodata = rootView.findViewById(R.id.nodatatose);
    }
}
