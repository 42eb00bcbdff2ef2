/*
 * Shows a speaking-practice scene for the id passed in and, when the start button is tapped,
 * either hands the loaded scene to the caller or opens the VIP page. The two-argument constructor
 * builds the view and starts two encrypted requests. The detail request fills the text views, the
 * challenge list and dataBean. The home request sets homeLoaded, sum_free_time, lang_id and
 * is_vip. The start button reads all of this shared state, and until the home data has arrived a
 * tap only repeats the home request.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.AiHomeindexBean;
import com.cn.rendavan.Bean.OralBean.ScreenDetailBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.adapters.oraladapter.ScreenDetailAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OralPracticeDialog extends BaseDialog {
    TextView tv_ai_content, tv_ai_en, tv_start_read, tv_role_content, tv_target_content, tv_target_en;
    Context context;
    View view;
    private String content;
    /**
     * Copied from a successful home response: is_vip 1 takes the member path, sum_free_time 0
     * means no free tries are left, and lang_id is forwarded to the VIP page.
     */
    private int sum_free_time, lang_id, is_vip;
    /**
     * Set true only when the home response has code "10000" and non-null data. After a failure it
     * stays false, so the next start tap asks again.
     */
    private boolean homeLoaded;
    private RecyclerView recyclerView;
    private ScreenDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    RelativeLayout rlView;
    /**
     * Scene from the last successful detail response; until then it is null and a start tap passes
     * nothing to the callback.
     */
    private ScreenDetailBean.DataBean dataBean;

    /**
     * Calls only the base constructor: no view is inflated and no request is sent.
     */
    public OralPracticeDialog(Context context) {
        super(context);
    }

    /**
     * content is the scene id, sent as bean.id in the detail request.
     */
    public OralPracticeDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
        setCancelable(false); //数据返回箭头或者虚拟返回键是否可用
        setCanceledOnTouchOutside(false); //是否点击空白处消失
    }

    private void initUI() {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width is overwritten with the formatter's screen width, so the card spans the screen
        // whatever MATCH_PARENT resolves to.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // Both layouts are searched for the same ids below, so each must contain every one of
        // them.
        if (SpUtil.isDarkModeUi()) {
            view = getLayoutInflater().inflate(R.layout.dialog_oral_practice, null, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.dialog_oral_practice_light, null, false);
        }
        tv_start_read = view.findViewById(R.id.tv_start_read);
        tv_ai_content = view.findViewById(R.id.tv_ai_content);
        tv_ai_en = view.findViewById(R.id.tv_ai_en);
        tv_role_content = view.findViewById(R.id.tv_role_content);
        tv_target_content = view.findViewById(R.id.tv_target_content);
        tv_target_en = view.findViewById(R.id.tv_target_en);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ScreenDetailAdapter(context);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.iv_dismess).setOnClickListener(view -> {
            dismiss();
        });
        tv_start_read.setOnClickListener(view -> {
            // A tap before the home data has arrived starts a new fetch and leaves the dialog
            // open, so the user has to tap again once it returns.
            if (!homeLoaded) {
                getHomeData();
                return;
            }
            // Members pass the scene on whatever their free count. Others with sum_free_time 0 go
            // to OralLanguageVipActivity with lang_id, and any other count passes the scene. For
            // example, is_vip 0 and sum_free_time 3 reaches the callback.
            if (is_vip == 1) {
                if (dataBean != null) {
                    setCommunityContentRepost.setOnCommunityContentRepost(dataBean);
                }
            } else {
                if (sum_free_time == 0) {
                    //体验次数完了
                    Bundle bundle = new Bundle();
                    bundle.putInt("lang_id", lang_id);
                    PassagewayHandler.jumpActivity(context, OralLanguageVipActivity.class, bundle);
                } else {
                    if (dataBean != null) {
                        setCommunityContentRepost.setOnCommunityContentRepost(dataBean);
                    }
                }

            }
            // Once homeLoaded is true, every branch closes the dialog, even when dataBean is still
            // null and nothing was passed on.
            dismiss();
        });
        // Both requests start together and may finish in either order; each one writes its own
        // fields, so the order does not matter.
        getDetailData();
        getHomeData();
        addContentView(view, layoutParams);
    }


    /**
     * Builds the signed request body from signcode, app key and token. If one of those calls
     * throws, the later fields keep their defaults and the request is still sent. The body is
     * serialized to JSON and AES-encrypted.
     */
    private void getHomeData() {
        Map<String, String> map = new HashMap<String, String>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String jsondata = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        // The encrypted JSON is the only form field, and it is sent under the name
        // encode_mcaesdata.
        map.put("encode_mcaesdata", jsondata);
        RetrofitClientAi.request(context, RetrofitClientAi.createApi().getAiHomeindex(map), new IResponseListener<AiHomeindexBean>() {
            @Override
            public void onSuccess(AiHomeindexBean data) {
                // Only code "10000" with non-null data updates the state. Any other code, and
                // onFail, leave the previous values in place.
                if (data.getCode().equals("10000")) {
                    if (data.data != null) {
                        homeLoaded = true;
                        sum_free_time = data.data.sum_free_time;
                        lang_id = data.data.base_id;
                        is_vip = data.data.is_vip;
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        });

    }

    /**
     * 详情
     */
    private void getDetailData() {
        // Uses the same envelope as getHomeData plus the scene id. Because the id is assigned last
        // inside the try, an exception from the signcode or user calls leaves it unset.
        Map<String, String> map = new HashMap<String, String>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.id = content;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String jsondata = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", jsondata);
        RetrofitClientAi.request(context, RetrofitClientAi.createApi().getScreenDetail(map), new IResponseListener<ScreenDetailBean>() {
            @Override
            public void onSuccess(ScreenDetailBean data) {
                if (data.getCode().equals("10000")) {
                    if (data.data != null) {
                        setDataView(data.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {

            }
        });
    }

    /**
     * Stores the scene for the start button, then fills the views. For example, ai_role "waiter"
     * and user_role "guest" render as "AI：waiter\n我：guest". A null chat_target, or a null or empty
     * chat_challenge, leaves those views unchanged.
     */
    private void setDataView(ScreenDetailBean.DataBean data) {
        dataBean = data;
        tv_ai_content.setText(data.cn_title);
        tv_ai_en.setText(data.en_title);
        tv_role_content.setText("AI：" + data.ai_role + "\n我：" + data.user_role);
        if (data.chat_target != null) {
            tv_target_content.setText(data.chat_target.cn);
            tv_target_en.setText(data.chat_target.en);
        }
        if (data.chat_challenge != null && data.chat_challenge.size() > 0) {
            adapter.setNewData(data.chat_challenge);
        }
    }

    /**
     * Set only through the setter below. The start button calls it without a null check, so it has
     * to be set before the user can tap.
     */
    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(OralPracticeDialog.setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    /**
     * Receives the whole scene DataBean selected on the start tap.
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(ScreenDetailBean.DataBean content);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
