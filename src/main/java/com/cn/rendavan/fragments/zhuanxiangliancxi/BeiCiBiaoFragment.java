/*
 * Loads one page of a word list from the server into a ListView and lets the user open or report
 * words from it. The laingid given to the constructor picks one of four fetch methods: daixuexi,
 * burenshi, yishoucang or renshi. onCreateView, changdata and updatedata all route through that
 * same choice. Each fetch builds a JSON string from credentials, mWid, the sort value and pager,
 * AES-encrypts it into the single encode_mcaesdata parameter, then stores the response bean,
 * installs a fresh adapter and wires its remove, uplod and jumpto callbacks. Those callbacks
 * either report a word through UplodDanci or start a study activity, passing the stored bean
 * serialized as JSON.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanCiBeiCiMoShiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiYiZhiJieXiXiActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBiaoActivity;
import com.cn.rendavan.adapters.BeiDanCiBuRenShiAdapter;
import com.cn.rendavan.adapters.BeiDanCiDaiXueXiAdapter;
import com.cn.rendavan.adapters.BeiDanCiRenShiAdapter;
import com.cn.rendavan.adapters.BeiDanCiYIShouChangAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.DanCiBuRenShiBean;
import com.cn.rendavan.beidancibean.DanCiDaiXueXiBean;
import com.cn.rendavan.beidancibean.DanCiRenShiBean;
import com.cn.rendavan.beidancibean.DanCiShouCangBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that shows either the word ListView or the nodata layout, depending on the last
 * response. The response handlers switch these two views between VISIBLE and GONE.
 */
public class BeiCiBiaoFragment extends Fragment {
    /**
     * Chooses the list: "1" uses daixuexi, "2" burenshi, "3" yishoucang, and any other value uses
     * renshi. The comparison is on the exact string, so a value such as "01" falls through to
     * renshi.
     */
    private String laingid;
    /**
     * Filled by ViewUtils.inject in onCreateView and null before that. Every response handler
     * writes to it, so changdata and updatedata must not run before the view has been created.
     */
    @ViewInject(R.id.nodata)
    private LinearLayout mNOData;
    /**
     * Same injection rule as mNOData: null until onCreateView has called ViewUtils.inject.
     */
    @ViewInject(R.id.datalistView)
    private ListView mDataListView;
    /**
     * Sent unchanged as "wid" in every list request. If the no-arg constructor was used it is
     * null, and string concatenation then sends the text null.
     */
    private String mWid;

    /**
     * Page number sent as "page". It starts at 1, and only changdata raises it; nothing in this
     * class lowers or resets it.
     */
    private int pager = 1;

    /**
     * Leaves laingid and mWid null. onCreateView still works in that case, because its null-safe
     * comparisons fall through to renshi, but changdata and updatedata call equals on laingid and
     * need it set.
     */
    public BeiCiBiaoFragment() {

    }

    /**
     * laingid fixes which of the four lists this instance loads for its whole life; mWid is the
     * value sent as "wid".
     */
    public BeiCiBiaoFragment(String laingid, String mWid) {
        this.laingid = laingid;
        this.mWid = mWid;
    }

    /**
     * Each fetch replaces its adapter with a new one built over the page just received. Rows from
     * earlier pages are not kept in the list.
     */
    private BeiDanCiDaiXueXiAdapter mDaiXueXiAdapter;
    private BeiDanCiBuRenShiAdapter mBuRenShiAdapter;
    private BeiDanCiRenShiAdapter mRenShiAdapter;
    private BeiDanCiYIShouChangAdapter mShouChangAdapter;
    /**
     * Last response for each list. Because every dispatch calls only the fetch that matches
     * laingid, a given instance only ever fills one of these four beans, and the other three stay
     * null.
     */
    private DanCiDaiXueXiBean mDaiXueXi;
    private DanCiRenShiBean mRenShiBean;
    private DanCiBuRenShiBean mBuRenShiBean;
    private DanCiShouCangBean mShouCangBean;
    private String mess;

    /**
     * Moves to the next page and then fetches it with the given sort. Example: after the first
     * load pager is 1, so the first call sends page 2 and the next call sends page 3. The new page
     * replaces the old one in the list rather than being appended to it.
     */
    public void changdata(String paixuefangshi) {
        pager++;
        if (laingid.equals("1")) {
            daixuexi(paixuefangshi);
        } else if (laingid.equals("2")) {
            burenshi(paixuefangshi);
        } else if (laingid.equals("3")) {
            yishoucang(paixuefangshi);
        } else {
            renshi(paixuefangshi);
        }
    }

    /**
     * Returns null until a burenshi response has arrived, and stays null if laingid is not "2".
     */
    public DanCiBuRenShiBean getmBuRenShi() {
        return mBuRenShiBean;
    }

    /**
     * Returns null until a renshi response has arrived.
     */
    public DanCiRenShiBean getmDanCiRenShi() {
        return mRenShiBean;
    }

    /**
     * Returns null until a daixuexi response has arrived.
     */
    public DanCiDaiXueXiBean getmDauXueXi() {
        return mDaiXueXi;
    }

    /**
     * Returns null until a yishoucang response has arrived.
     */
    public DanCiShouCangBean getShouChang() {
        return mShouCangBean;
    }

    /**
     * Refetches the current page with a new sort value; pager is left unchanged, so the same page
     * number is requested again.
     */
    public void updatedata(String paixuefangshi) {
        if (laingid.equals("1")) {
            daixuexi(paixuefangshi);
        } else if (laingid.equals("2")) {
            burenshi(paixuefangshi);
        } else if (laingid.equals("3")) {
            yishoucang(paixuefangshi);
        } else {
            renshi(paixuefangshi);
        }
    }

    /**
     * Inflates the layout and injects the views before the first fetch, because every response
     * handler writes to mDataListView and mNOData. The starting sort value is read from the static
     * DanCiBiaoActivity.paixucode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dancibiaoinner_layout, container, false);
        ViewUtils.inject(this, view);

        // The literal comes first in these comparisons, so a null laingid is handled and selects
        // renshi instead of throwing.
        if ("1".equals(laingid)) {
            daixuexi(DanCiBiaoActivity.paixucode);
        } else if ("2".equals(laingid)) {
            burenshi(DanCiBiaoActivity.paixucode);
        } else if ("3".equals(laingid)) {
            yishoucang(DanCiBiaoActivity.paixucode);
        } else {
            renshi(DanCiBiaoActivity.paixucode);
        }
        return view;
    }

    //待学习
    private void daixuexi(String paixuefangshi) {

        //网络请求
        Map<String, String> params = new HashMap<>();
        // Stays null if building the string throws, for example inside signcode, getAppKey or
        // getToken. In that case the stack trace is printed and the null plaintext is still
        // encrypted and sent.
        String plaintext = null;
        try {
            // Example with mWid "12", sort "1" and pager 2:
            // {"signcode":"…","key":"…","token":"…","wid":"12","sort":"1","page":"2"}. The values
            // are concatenated into the string as they are.
            plaintext = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + mWid + "\",\"sort\":\"" + paixuefangshi + "\",\"page\":\"" + pager + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON travels as one encrypted form field. Every request in this class uses the
        // same fixed key and IV literals.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(plaintext, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // GetDaixuexi's response is parsed into a DanCiDaiXueXiBean and handed to the listener
        // later, not in this call.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetDaixuexi(params), new IResponseListener<DanCiDaiXueXiBean>() {
            @Override
            public void onSuccess(DanCiDaiXueXiBean mDataBase) {
                // The bean is stored before the code is checked, so getmDauXueXi returns the
                // latest response even when its code is not 10000.
                mDaiXueXi = mDataBase;
                // Codes are compared as strings. Only 10000 leads to a list being shown.
                if (mDaiXueXi.getCode().equals("10000")) {
                    // An empty page takes the else branch: it shows a toast and the nodata layout.
                    if (mDaiXueXi.getData().getNotstudylist().size() > 0) {
                        mDataListView.setVisibility(View.VISIBLE);
                        mNOData.setVisibility(View.GONE);
                        // The adapter receives the bean's own notstudylist, the same list that
                        // remove edits and jumpto serializes.
                        mDaiXueXiAdapter = new BeiDanCiDaiXueXiAdapter(getActivity(), mDaiXueXi.getData().getNotstudylist());
                        mDataListView.setAdapter(mDaiXueXiAdapter);
                        mDaiXueXiAdapter.setremobve(new BeiDanCiDaiXueXiAdapter.remove() {
                            @Override
                            public void remove(int wizhi) {
                                // The adapter passes -1 to have the list hidden and the nodata
                                // layout shown.
                                if (wizhi == -1) {
                                    mDataListView.setVisibility(View.GONE);
                                    mNOData.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other index is removed from the bean's list, so later
                                    // uplod lookups and jumpto serialization work on the remaining
                                    // rows.
                                    mDaiXueXi.getData().getNotstudylist().remove(wizhi);
                                }
                            }


                            @Override
                            public void uplod(int postion) {
                                // Chooses the bean to read by laingid. Since this listener is
                                // installed only by daixuexi, the "1" branch reads the list this
                                // fragment actually loaded. When laingid is "3" nothing is sent.
                                if (laingid.equals("1")) {
                                    if (mDaiXueXi != null) {
                                        UplodDanci(mDaiXueXi.getData().getNotstudylist().get(postion).getWid(), mDaiXueXi.getData().getNotstudylist().get(postion).getId());
                                    }
                                } else if (laingid.equals("2")) {
                                    if (mRenShiBean != null) {
                                        UplodDanci(mBuRenShiBean.getData().getUnknowlist().get(postion).getWid(), mBuRenShiBean.getData().getUnknowlist().get(postion).getId());
                                    }
                                } else if (!laingid.equals("3")) {
                                    if (mRenShiBean != null) {
                                        UplodDanci(mRenShiBean.getData().getIsknowlist().get(postion).getWid(), mRenShiBean.getData().getIsknowlist().get(postion).getId());
                                    }
                                } else {
                                    //yishoucang 点击不上传
                                }
                            }

                            @Override

                            public void jumpto(int postion) {

                                // Each branch sends the whole stored bean, not only the tapped
                                // row, together with the tapped position. An empty list starts
                                // nothing.
                                if (laingid.equals("1")) {
                                    if (mDaiXueXi.getData().getNotstudylist().size() > 0) {
                                        Gson gson = new Gson();
                                        // Gson turns the response bean back into JSON text for the
                                        // intent extra.
                                        String dataString = gson.toJson(mDaiXueXi);
                                        if (dataString != null) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            // The rename makes the study screen receive one list
                                            // key whatever the source list was: "notstudylist":[…]
                                            // becomes "wordsublist":[…]. replace works on the
                                            // whole JSON text, so every occurrence of that text is
                                            // renamed.
                                            intent.putExtra("data", dataString.replace("notstudylist", "wordsublist"));
                                            // The position is sent as a string, for example "3".
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                } else if (laingid.equals("2")) {
                                    if (mBuRenShiBean.getData().getUnknowlist().size() > 0) {
                                        Gson gson = new Gson();
                                        String dataString = gson.toJson(mBuRenShiBean);
                                        if (dataString != null) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", dataString.replace("unknowlist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                } else if (laingid.equals("3")) {
                                    if (mShouCangBean.getData().getIscolllist().size() > 0) {
                                        Gson gson = new Gson();
                                        String dataString = gson.toJson(mShouCangBean);
                                        if (dataString != null) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", dataString.replace("iscolllist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                } else {
                                    if (mRenShiBean.getData().getIsknowlist().size() > 0) {
                                        Gson gson = new Gson();
                                        String dataString = gson.toJson(mRenShiBean);
                                        if (dataString != null) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", dataString.replace("isknowlist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });


                    } else {
                        // Shows a short toast when the page came back empty.
                        Toast.makeText(getActivity(), "没有更多单词~", Toast.LENGTH_SHORT).show();
                        mDataListView.setVisibility(View.GONE);
                        mNOData.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For codes 10016 to 10019 a LogoutTiShiDialog shows the server's msg. Any
                    // other code that is not 10000 changes nothing on screen.
                    if (mDaiXueXi.getCode().equals("10016") || mDaiXueXi.getCode().equals("10017") || mDaiXueXi.getCode().equals("10018") || mDaiXueXi.getCode().equals("10019")) {
                        LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mDaiXueXi.getMsg());
                        //点击外部区域不可以取消
                        dialog.setCanceledOnTouchOutside(false);
                        // The dialog is shown only after touches outside it have been set not to
                        // dismiss it.
                        dialog.show();
                    }
                }

            }

            // On failure nothing happens, so the list and nodata views keep whatever state they
            // had before.
            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }


    //不认识
    private void burenshi(String paixuefangshi) {

        //网络请求
        Map<String, String> params = new HashMap<>();
        // Same request body as daixuexi; only the endpoint and the response type differ.
        String plaintext = null;
        try {
            plaintext = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + mWid + "\",\"sort\":\"" + paixuefangshi + "\",\"page\":\"" + pager + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(plaintext, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // GetBurenshi's response is parsed into a DanCiBuRenShiBean. Unlike daixuexi, this call
        // passes a trailing true to request.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetBurenshi(params)
                , new IResponseListener<DanCiBuRenShiBean>() {
                    @Override
                    public void onSuccess(DanCiBuRenShiBean mDataBase) {
                        // Stored before the code check, as in daixuexi.
                        mBuRenShiBean = mDataBase;
                        if (mBuRenShiBean.getCode().equals("10000")) {
                            if (mBuRenShiBean.getData().getUnknowlist().size() > 0) {
                                mDataListView.setVisibility(View.VISIBLE);
                                mNOData.setVisibility(View.GONE);
                                // The adapter is built over the bean's own unknowlist, which
                                // remove and uplod also use.
                                mBuRenShiAdapter = new BeiDanCiBuRenShiAdapter(getActivity(), mBuRenShiBean.getData().getUnknowlist());
                                mDataListView.setAdapter(mBuRenShiAdapter);
                                mBuRenShiAdapter.setremobve(new BeiDanCiBuRenShiAdapter.remove() {
                                    @Override
                                    public void remove(int wizhi) {
                                        // -1 switches to the nodata layout; any other index is
                                        // removed from the bean's unknowlist.
                                        if (wizhi == -1) {
                                            mDataListView.setVisibility(View.GONE);
                                            mNOData.setVisibility(View.VISIBLE);
                                        } else {
                                            mBuRenShiBean.getData().getUnknowlist().remove(wizhi);
                                        }
                                    }

                                    @Override
                                    public void uplod(int postion) {

                                        // Sends the wid and id of the row at postion in the stored
                                        // unknowlist.
                                        if (mBuRenShiBean != null) {
                                            UplodDanci(mBuRenShiBean.getData().getUnknowlist().get(postion).getWid(), mBuRenShiBean.getData().getUnknowlist().get(postion).getId());
                                        }

                                    }


                                    @Override
                                    public void jumpto(int postion) {
                                        // Chooses the bean to send by laingid. For "2", the case
                                        // this listener serves, it serializes mBuRenShiBean and
                                        // renames unknowlist to wordsublist.
                                        if (laingid.equals("1")) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", new Gson().toJson(mDaiXueXi).replace("unknowlist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        } else if (laingid.equals("2")) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", new Gson().toJson(mBuRenShiBean).replace("unknowlist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        } else if (laingid.equals("3")) {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", new Gson().toJson(mShouCangBean).replace("iscolllist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                            intent.putExtra("data", new Gson().toJson(mRenShiBean).replace("isknowlist", "wordsublist"));
                                            intent.putExtra("choosedaci", String.valueOf(postion));
                                            getActivity().startActivity(intent);
                                        }

                                    }
                                });
                            } else {
                                // An empty page shows a toast and the nodata layout.
                                Toast.makeText(getActivity(), "没有更多单词~", Toast.LENGTH_SHORT).show();
                                mDataListView.setVisibility(View.GONE);
                                mNOData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Unlike daixuexi, any code other than 10000 hides the list before the
                            // dialog check, so rows from an earlier page do not stay on screen.
                            mDataListView.setVisibility(View.GONE);
                            mNOData.setVisibility(View.VISIBLE);
                            // For codes 10016 to 10019 the same logout dialog is shown with the
                            // server's msg.
                            if (mBuRenShiBean.getCode().equals("10016") || mBuRenShiBean.getCode().equals("10017") || mBuRenShiBean.getCode().equals("10018") || mBuRenShiBean.getCode().equals("10019")) {
                                LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mBuRenShiBean.getMsg());
                                //点击外部区域不可以取消
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                        // A network or parse failure also switches to the nodata layout.
                        mDataListView.setVisibility(View.GONE);
                        mNOData.setVisibility(View.VISIBLE);
                    }
                }, true);
    }

    //已收藏
    private void yishoucang(String paixuefangshi) {

        //网络请求
        Map<String, String> params = new HashMap<>();
        // Same request body as the other list fetches, sent to GetYiShouChang.
        String plaintext = null;
        try {
            plaintext = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + mWid + "\",\"sort\":\"" + paixuefangshi + "\",\"page\":\"" + pager + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(plaintext, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetYiShouChang(params)
                , new IResponseListener<DanCiShouCangBean>() {
                    @Override
                    public void onSuccess(DanCiShouCangBean mDataBase) {
                        // Stored before the code check, so getShouChang reflects the last
                        // response.
                        mShouCangBean = mDataBase;
                        if (mShouCangBean.getCode().equals("10000")) {
                            // The adapter is installed before the size check, so an empty page
                            // still replaces the rows shown earlier.
                            mShouChangAdapter = new BeiDanCiYIShouChangAdapter(getActivity(), mShouCangBean.getData().getIscolllist());
                            mDataListView.setAdapter(mShouChangAdapter);
                            // Only the empty case changes visibility. A non-empty page leaves the
                            // list and nodata views as they were.
                            if (mShouCangBean.getData().getIscolllist().size() <= 0) {
                                Toast.makeText(getActivity(), "没有更多单词~", Toast.LENGTH_SHORT).show();
                                mDataListView.setVisibility(View.GONE);
                                mNOData.setVisibility(View.VISIBLE);
                            }
                            mShouChangAdapter.setremobve(new BeiDanCiYIShouChangAdapter.remove() {
                                // This callback does nothing, so rows the adapter removes stay in
                                // mShouCangBean's iscolllist, and jumpto sends the whole page.
                                @Override
                                public void remove(int wizhi) {


                                }

                                @Override
                                public void uplod(int postion) {

                                    // Sends the wid and id of the row at postion in iscolllist.
                                    if (mShouCangBean != null) {
                                        UplodDanci(mShouCangBean.getData().getIscolllist().get(postion).getWid(), mShouCangBean.getData().getIscolllist().get(postion).getId());
                                    }

                                }

                                @Override
                                public void jumpto(int postion) {
                                    // Chooses the bean to send by laingid. For "3", the case this
                                    // listener serves, iscolllist is renamed to wordsublist.
                                    if (laingid.equals("1")) {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mDaiXueXi).replace("unknowlist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    } else if (laingid.equals("2")) {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mBuRenShiBean).replace("unknowlist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    } else if (laingid.equals("3")) {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mShouCangBean).replace("iscolllist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mRenShiBean).replace("isknowlist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    }

                                }
                            });
                        } else {
                            // For codes 10016 to 10019 the logout dialog shows the server's msg;
                            // the views are left unchanged.
                            if (mShouCangBean.getCode().equals("10016") || mShouCangBean.getCode().equals("10017") || mShouCangBean.getCode().equals("10018") || mShouCangBean.getCode().equals("10019")) {
                                LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mShouCangBean.getMsg());
                                //点击外部区域不可以取消
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                        // Shows the failure's getEmsg text in a centered toast; the list and
                        // nodata views are not touched.
                        ToastUtil.showCenterShort(getContext(), reason.getEmsg());

                    }
                }, true);
    }

    //认识
    private void renshi(String paixuefangshi) {

        //网络请求
        Map<String, String> params = new HashMap<>();
        String plaintext = null;
        try {
            // Same request body as the other list fetches, sent to GetRenShi.
            plaintext = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + mWid + "\",\"sort\":\"" + paixuefangshi + "\",\"page\":\"" + pager + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(plaintext, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetRenShi(params)
                , new IResponseListener<DanCiRenShiBean>() {
                    @Override
                    public void onSuccess(DanCiRenShiBean mDataBase) {
                        // Stored before the code check, so getmDanCiRenShi reflects the last
                        // response.
                        mRenShiBean = mDataBase;
                        if (mRenShiBean.getCode().equals("10000")) {
                            // The adapter is installed before the size check, so an empty page
                            // also clears the rows shown earlier.
                            mRenShiAdapter = new BeiDanCiRenShiAdapter(getActivity(), mRenShiBean.getData().getIsknowlist());
                            mDataListView.setAdapter(mRenShiAdapter);


                            // This handler sets visibility both ways: a non-empty page shows the
                            // list, an empty one shows a toast and the nodata layout.
                            if (mRenShiBean.getData().getIsknowlist().size() > 0) {
                                mDataListView.setVisibility(View.VISIBLE);
                                mNOData.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(getActivity(), "没有更多单词~", Toast.LENGTH_SHORT).show();
                                mDataListView.setVisibility(View.GONE);
                                mNOData.setVisibility(View.VISIBLE);
                            }


                            mRenShiAdapter.setremobve(new BeiDanCiRenShiAdapter.remove() {
                                @Override
                                public void remove(int wizhi) {
                                    // -1 switches to the nodata layout; any other index is removed
                                    // from the bean's isknowlist.
                                    if (wizhi == -1) {
                                        mDataListView.setVisibility(View.GONE);
                                        mNOData.setVisibility(View.VISIBLE);
                                    } else {
                                        mRenShiBean.getData().getIsknowlist().remove(wizhi);
                                    }
                                }

                                @Override
                                public void uplod(int postion) {
                                    // Sends the wid and id of the row at postion in isknowlist.
                                    if (mRenShiBean != null) {
                                        UplodDanci(mRenShiBean.getData().getIsknowlist().get(postion).getWid(), mRenShiBean.getData().getIsknowlist().get(postion).getId());
                                    }
                                }

                                @Override
                                public void jumpto(int postion) {

                                    // Chooses the bean to send by laingid, like the other jumpto
                                    // callbacks.
                                    if (laingid.equals("1")) {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mDaiXueXi).replace("unknowlist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    } else if (laingid.equals("2")) {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mBuRenShiBean).replace("unknowlist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    } else if (laingid.equals("3")) {
                                        Intent intent = new Intent(getActivity(), BeiDanCiBeiCiMoShiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mShouCangBean).replace("iscolllist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    } else {
                                        // For any laingid other than "1" to "3", the list this
                                        // listener serves, it opens BeiDanCiYiZhiJieXiXiActivity
                                        // instead of BeiDanCiBeiCiMoShiActivity, with the same two
                                        // extras.
                                        Intent intent = new Intent(getActivity(), BeiDanCiYiZhiJieXiXiActivity.class);
                                        intent.putExtra("data", new Gson().toJson(mRenShiBean).replace("isknowlist", "wordsublist"));
                                        intent.putExtra("choosedaci", String.valueOf(postion));
                                        getActivity().startActivity(intent);
                                    }

                                }
                            });
                        } else {
                            // For codes 10016 to 10019 the logout dialog shows the server's msg.
                            if (mRenShiBean.getCode().equals("10016") || mRenShiBean.getCode().equals("10017") || mRenShiBean.getCode().equals("10018") || mRenShiBean.getCode().equals("10019")) {
                                LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, mRenShiBean.getMsg());
                                //点击外部区域不可以取消
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                        // Shows the failure's getEmsg text in a centered toast.
                        ToastUtil.showCenterShort(getContext(), reason.getEmsg());
                    }
                }, true);
    }

    /**
     * Reports a single word to the server by its wid and studyid. The body carries no sort or
     * page, and the only visible result of the call is a flag on the application.
     */
    private void UplodDanci(String wid, String studyid) {
        //网络请求
        Map<String, String> params = new HashMap<>();
        String plaintext = null;
        try {
            // Example with wid "7" and studyid "42":
            // {"signcode":"…","key":"…","token":"…","studyid":"42","wid":"7"}.
            plaintext = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"studyid\":\"" + studyid + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypted with the same literals as the list requests, into the same single field.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(plaintext, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // The response is read only as a BaseSupBean code, and the word list on screen is not
        // refreshed here.
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().UplodDanci(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean mDataBase) {
                // Any code other than 10000 is ignored.
                if (mDataBase.getCode().equals("10000")) {
                    // Sets a static flag on RendaVanApplication that other code can read. It is
                    // set to "1" on code 10000 and never cleared in this class.
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    if (wid.equals("0")) {
                    } else {
                    }
                }
            }

            // Failures are ignored, so the flag keeps its previous value.
            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }
}
