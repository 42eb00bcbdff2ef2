/*
 * Shows a non-cancelable dialog, as wide as the screen, with a three-column grid of choices for
 * one of four filter categories picked by `type`, and reports the user's pick through the
 * setCommunityContentRepost callback. The constructor builds the views and starts a request at
 * once. The grid fills later, when the response arrives, and the entry whose name equals the
 * `name` passed in is marked as chosen. A tap on an entry reports its name with either its id
 * (type 1) or its value (other types); a tap on the marked entry reports a fixed per-type label
 * with "all". Every tap dismisses the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.StudyAbroadCountryListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.home.study.adapter.SchoolChooseAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudySchoolDialog extends BaseDialog {
    private Context context;
    /**
     * Picks both the endpoint getData calls and how taps are reported: 1, 2 and 3 each have their
     * own branch, and any other value falls into the last branch in both places.
     */
    private int type;
    private String title;
    /**
     * Name of the current selection; after loading, each entry whose getName() equals it is marked
     * chosen. It must be non-null, because equals is called on it.
     */
    private String name;
    private RelativeLayout rlView;
    private TextView tv_title;
    private View view;
    private RecyclerView recyclerView;
    private GridLayoutManager manager;
    private SchoolChooseAdapter adapter;
    private StudyAbroadCountryListBean listResponse;
    /**
     * Backing list handed to the adapter; click positions index straight into it, so it must stay
     * the same list the adapter shows.
     */
    private List<StudyAbroadCountryListBean.DataBean> mDataBean = new ArrayList<>();

    /**
     * Receiver of the selection; the item click handler calls it without a null check, so it must
     * be set before the user can tap an entry.
     */
    private setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    /**
     * The first argument is display text; the second is the filter key, which is an id, a value or
     * "all".
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String fw, String area);
    }

    /**
     * initUI runs inside the constructor, so views are built and the request is sent before show()
     * is called. With cancel and outside touch disabled, only an item tap or a tap on rlview
     * closes the dialog.
     */
    public StudySchoolDialog(Context context, int type, String title, String name) {
        super(context);
        this.context = context;
        this.type = type;
        this.title = title;
        this.name = name;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Forces the content to the full screen width from the app's formatter; the height still
        // wraps the content.
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);// 宽度
        view = getLayoutInflater().inflate(R.layout.dialog_study_school, null, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_title = view.findViewById(R.id.tv_title);
        rlView = view.findViewById(R.id.rlview);
        // Three columns per row, so nine entries lay out as three rows.
        manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new SchoolChooseAdapter(context);
        recyclerView.setAdapter(adapter);
        tv_title.setText(title);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the already chosen item resets the filter to "all"
                if (mDataBean.get(position).isChoose()) {
                    // The label follows the same type split as getData: for example, type 2 with
                    // its marked item tapped reports (the type 2 label, "all"), and types 4 or 0
                    // both get the last label.
                    String code = "";
                    if (type == 1) {
                        code = "留学国家";
                    } else if (type == 2) {
                        code = "院校类别";
                    } else if (type == 3) {
                        code = "认证情况";
                    } else {
                        code = "排名";
                    }
                    setCommunityContentRepost.setOnCommunityContentRepost(code, "all");
                } else {
                    if (type == 1) {
                        // Type 1 reports the numeric id as a string, for example id 12 becomes
                        // "12"; the other types pass getValue() unchanged.
                        setCommunityContentRepost.setOnCommunityContentRepost(mDataBean.get(position).getName(), mDataBean.get(position).getId() + "");
                    } else {
                        setCommunityContentRepost.setOnCommunityContentRepost(mDataBean.get(position).getName(), mDataBean.get(position).getValue());
                    }

                }
                // Both branches end here, so one selection closes the dialog.
                dismiss();
            }
        });

        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only starts the request; the adapter stays empty until a success callback calls
        // setNewData.
        getData();
        addContentView(view, lp);
    }

    /**
     * Sends the same encrypted body to one of four list endpoints chosen by type, and each success
     * handler does identical work on the shared mDataBean.
     */
    private void getData() {
        Map<String, String> map = new HashMap();
        BaseRequestBean brb = new BaseRequestBean();
        // If any credential lookup throws, the trace is printed and the request still goes out
        // with whatever fields were set before the throw.
        try {
            brb.signcode = RendaVanApplication.mSignCode.signcode();
            brb.key = User.getAppKey(context);
            brb.token = User.getToken(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean is turned into JSON with Gson and passed through AesEncryptionUtil; the result
        // is the only form entry, sent under "encode_mcaesdata".
        String wid = new Gson().toJson(brb);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        if (type == 1) {
            RetrofitClient.request(context, RetrofitClient.createApi().getStudyAbroadCountryList(map), new IResponseListener<StudyAbroadCountryListBean>() {
                @Override
                public void onSuccess(StudyAbroadCountryListBean bean) {
                    listResponse = bean;
                    LogUtil.e("返回数据whb反反复复---------------");
                    // Only code "10000" with a non-empty list replaces the entries; any other
                    // code, or null or empty data, leaves the grid as it was.
                    if (listResponse.getCode().equals("10000") && listResponse.getData() != null) {
                        if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                            mDataBean.clear();
                            mDataBean.addAll(listResponse.getData());
                            // Every entry with a matching name is marked, so duplicate names all
                            // show as chosen; if none match, nothing is marked.
                            for (int i = 0; i < mDataBean.size(); i++) {
                                if (name.equals(mDataBean.get(i).getName())) {
                                    mDataBean.get(i).setChoose(true);
                                }
                            }
                            // Passes the same list object mDataBean, so click positions and shown
                            // rows stay in step.
                            adapter.setNewData(mDataBean);
                        }
                    }
                }

                // On failure the grid keeps whatever it showed before.
                @Override
                public void onFail(OkHttpException failMsg) {

                }

            });
        } else if (type == 2) {
            // Same handling as type 1, against the school-type list endpoint.
            RetrofitClient.request(context, RetrofitClient.createApi().getStudyAbroadSchoolTypeList(map), new IResponseListener<StudyAbroadCountryListBean>() {
                @Override
                public void onSuccess(StudyAbroadCountryListBean bean) {
                    listResponse = bean;
                    LogUtil.e("返回数据whb反反复复---------------");
                    if (listResponse.getCode().equals("10000") && listResponse.getData() != null) {
                        if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                            mDataBean.clear();
                            mDataBean.addAll(listResponse.getData());
                            for (int i = 0; i < mDataBean.size(); i++) {
                                if (name.equals(mDataBean.get(i).getName())) {
                                    mDataBean.get(i).setChoose(true);
                                }
                            }
                            adapter.setNewData(mDataBean);
                        }
                    }
                }

                @Override
                public void onFail(OkHttpException failMsg) {

                }

            });
        } else if (type == 3) {
            // Same handling as type 1, against the authentication list endpoint.
            RetrofitClient.request(context, RetrofitClient.createApi().getStudyAbroadSchoolAuthenticationList(map), new IResponseListener<StudyAbroadCountryListBean>() {
                @Override
                public void onSuccess(StudyAbroadCountryListBean bean) {
                    listResponse = bean;
                    LogUtil.e("返回数据whb反反复复---------------");
                    if (listResponse.getCode().equals("10000") && listResponse.getData() != null) {
                        if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                            mDataBean.clear();
                            mDataBean.addAll(listResponse.getData());
                            for (int i = 0; i < mDataBean.size(); i++) {
                                if (name.equals(mDataBean.get(i).getName())) {
                                    mDataBean.get(i).setChoose(true);
                                }
                            }
                            adapter.setNewData(mDataBean);
                        }
                    }
                }

                @Override
                public void onFail(OkHttpException failMsg) {

                }
            });
        } else {
            // Reached for any type other than 1, 2 or 3; same handling, against the ranking list
            // endpoint.
            RetrofitClient.request(context, RetrofitClient.createApi().getStudyAbroadSchoolRankingList(map), new IResponseListener<StudyAbroadCountryListBean>() {
                @Override
                public void onSuccess(StudyAbroadCountryListBean bean) {
                    listResponse = bean;
                    LogUtil.e("返回数据whb反反复复---------------");
                    if (listResponse.getCode().equals("10000") && listResponse.getData() != null) {
                        if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                            mDataBean.clear();
                            mDataBean.addAll(listResponse.getData());
                            for (int i = 0; i < mDataBean.size(); i++) {
                                if (name.equals(mDataBean.get(i).getName())) {
                                    mDataBean.get(i).setChoose(true);
                                }
                            }
                            adapter.setNewData(mDataBean);
                        }
                    }
                }

                @Override
                public void onFail(OkHttpException failMsg) {

                }
            });
        }

    }

}
