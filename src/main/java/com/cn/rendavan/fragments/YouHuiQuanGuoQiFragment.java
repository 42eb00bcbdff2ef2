/*
 * Loads the user's coupon list with expstatus "1", shows it, and lets the user delete single
 * coupons. getdata sends the same encrypted request as the sibling fragment and stores the
 * response in mYouHuiVo. The adapter then owns that response's data list. The adapter's sure(id)
 * callback opens a DeleteQuanDialog, and confirming it calls deleteitem. deleteitem posts the
 * encrypted coupon id and, on code "10000", removes the matching entry from the stored list and
 * passes that list back to the adapter through updatedata.
 */
package com.cn.rendavan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.YouHuiQuanAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DeleteQuanDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.YouHuiQuanVo;
import com.lidroid.xutils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class YouHuiQuanGuoQiFragment extends Fragment {
    private ListView mDataListView;
    private LinearLayout mNodata;

    private YouHuiQuanAdapter mAdapter;

    /**
     * Last list response, kept so deleteitem can edit the same data list the adapter was built
     * from; it is null until the first response arrives.
     */
    private YouHuiQuanVo mYouHuiVo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout and view ids as the sibling fragment.
        View rootView = inflater.inflate(R.layout.fragment_tuijian_layout, container, false); //加载fragment布局文件
        ViewUtils.inject(this, rootView);
        initview(rootView);
        // Encryption errors from getdata are caught so the view is still returned.
        try {
            getdata();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void getdata() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // Differs from the sibling request only in expstatus "1".
        String pwd = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"expstatus\":\"1\"}";
        String jiamiresult = AesEncryptionUtil.encrypt(pwd, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        params.put("encode_mcaesdata", jiamiresult);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetYouHuiQuan(params), new IResponseListener<YouHuiQuanVo>() {
            @Override
            public void onSuccess(final YouHuiQuanVo mYouHuiVo) {
                // Stored on the fragment rather than kept only as the callback parameter, so the
                // later delete callback can reach it.
                YouHuiQuanGuoQiFragment.this.mYouHuiVo = mYouHuiVo;
                if (YouHuiQuanGuoQiFragment.this.mYouHuiVo.getData().size() > 0) {
                    mAdapter = new YouHuiQuanAdapter(getActivity(), YouHuiQuanGuoQiFragment.this.mYouHuiVo.getData());
                    mDataListView.setAdapter(mAdapter);
                    // The adapter passes the id of the coupon to delete; that id is later sent as
                    // couponid.
                    mAdapter.setAPPChoosePayWayListener(new YouHuiQuanAdapter.APPChoosePayWayListener() {
                        @Override
                        public void sure(final String id) {
                            //提示用户是否需要删除
                            try {
                                // The dialog is shown first and its listener attached afterwards,
                                // both on the main thread.
                                final DeleteQuanDialog mDeleteDialog = new DeleteQuanDialog(getActivity(), R.style.DialogTheme);
                                mDeleteDialog.show();
                                mDeleteDialog.setAPPChoosePayWayListener(new DeleteQuanDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        //确认删除
                                        try {
                                            // Delete runs before dismiss, so if deleteitem throws
                                            // while encrypting, dismiss is skipped and the dialog
                                            // stays open.
                                            deleteitem(id);
                                            mDeleteDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void quexiao() {

                        }
                    });
                } else {
                    //显示这个页面为空页面
                    mNodata.setVisibility(View.VISIBLE);
                    mDataListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        }, true);
    }

    private void deleteitem(final String id) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // The coupon id is concatenated unescaped into the JSON, next to the same sign code, key
        // and token fields as the list request.
        String pwd = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"couponid\":\"" + id + "\"}";
        String jiamiresult = AesEncryptionUtil.encrypt(pwd, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        params.put("encode_mcaesdata", jiamiresult);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().deleteitem(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(final BaseSupBean mYouHuiVo) {
                // The local list changes only after the server confirms with "10000"; any other
                // code leaves the list as shown.
                if (mYouHuiVo.getCode().equals("10000")) {
                    try {
                        // Entries are matched by id with equals and removed by index from the
                        // stored list, which the adapter also uses.
                        for (int i = 0; i < YouHuiQuanGuoQiFragment.this.mYouHuiVo.getData().size(); i++) {
                            if (YouHuiQuanGuoQiFragment.this.mYouHuiVo.getData().get(i).getId().equals(id)) {
                                YouHuiQuanGuoQiFragment.this.mYouHuiVo.getData().remove(i);
                            }
                        }
                        // Hands the edited list back to the adapter so the list view redraws
                        // without a new request.
                        mAdapter.updatedata(YouHuiQuanGuoQiFragment.this.mYouHuiVo.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        }, true);
    }

    private void initview(View rootView) {
        mDataListView = rootView.findViewById(R.id.datalistview);
        mNodata = rootView.findViewById(R.id.nodatatose);
    }
}
