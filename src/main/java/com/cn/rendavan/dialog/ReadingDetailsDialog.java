/*
 * Opens a screen-wide, non-cancelable dialog that loads one exam's details by id as soon as it is
 * constructed, then shows the Chinese and English titles, the AI and user roles and the question
 * list. The id passed as content is placed in a BaseRequestBean with signcode, app key and token,
 * serialized with Gson, AES-encrypted and sent through RetrofitClientAi. A response with code
 * "10000" and non-null data fills the views and stores the DataBean. The start-reading button
 * forwards that bean to the registered callback once it has loaded, and closes the dialog in both
 * cases.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.ExamDetailBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.ExamDetailAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReadingDetailsDialog extends BaseDialog {

    RecyclerView recyclerView;
    RelativeLayout rlView;
    TextView tv_start_read, tv_ai_content, tv_ai_en, tv_role_content;
    View view;

    private String content;

    Context context;

    private ExamDetailAdapter adapter;

    private LinearLayoutManager layoutManager;

    private ExamDetailBean.DataBean dataBean;

    /**
     * Receives the loaded exam details when the user taps start reading.
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(ExamDetailBean.DataBean dataBean);
    }

    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    /**
     * Leaves context null and builds no views; only the two-argument constructor inflates the
     * layout and starts the request.
     */
    public ReadingDetailsDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * initUI starts the network request during construction, before the cancel flags are set.
     */
    public ReadingDetailsDialog(@NonNull Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Replaces MATCH_PARENT with an explicit pixel width equal to the screen width.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        // The theme flag picks the layout, so both layouts must contain the same view ids, because
        // the lookups below are shared.
        if (SpUtil.isDarkModeUi()) {
            view = getLayoutInflater().inflate(R.layout.dialog_reading_details_black, null, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.dialog_reading_details, null, false);
        }

        tv_start_read = view.findViewById(R.id.tv_start_read);
        tv_ai_content = view.findViewById(R.id.tv_ai_content);
        tv_ai_en = view.findViewById(R.id.tv_ai_en);
        tv_role_content = view.findViewById(R.id.tv_role_content);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExamDetailAdapter(context);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.iv_dismess).setOnClickListener(v -> dismiss());

        // Until data arrives, dataBean is null and a tap just closes the dialog. Once loaded, the
        // callback must already be set, because it is called without a null check.
        tv_start_read.setOnClickListener(v -> {
            if (dataBean != null) {
                setCommunityContentRepost.setOnCommunityContentRepost(dataBean);
            }
            dismiss();
        });

        // All views are bound above, so the response can fill them whenever it arrives.
        getExamDetailData();

        addContentView(view, layoutParams);
    }

    /**
     * The question list is pushed only when it is non-empty, so a null or empty list leaves the
     * adapter unchanged.
     */
    private void setDataView(ExamDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
        tv_ai_content.setText(dataBean.cn_title);
        tv_ai_en.setText(dataBean.en_title);
        tv_role_content.setText("AI：" + dataBean.ai_role + "\n" + "我：" + dataBean.user_role);
        if (dataBean.questions != null && dataBean.questions.size() > 0) {
            adapter.setNewData(dataBean.questions);
        }
    }

    private void getExamDetailData() {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            // Key and token are read through the application context rather than the dialog's
            // context.
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            // content carries the exam id that the request asks for.
            baseRequestBean.id = content;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String requestSign = gson.toJson(baseRequestBean);
        LogUtil.e("wwwwwww00", "wid:" + content);
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(requestSign, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClientAi.request(context, RetrofitClientAi.createApi().getExamDetail(params), new IResponseListener<ExamDetailBean>() {
            @Override
            public void onSuccess(ExamDetailBean examDetailBean) {
                // Any other code, or null data, leaves the layout defaults in place and dataBean
                // null, so start reading only closes the dialog.
                if (examDetailBean.getCode().equals("10000")) {
                    if (examDetailBean.data != null) {
                        setDataView(examDetailBean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuereEvent) {
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
