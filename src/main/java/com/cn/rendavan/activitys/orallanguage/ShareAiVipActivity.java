/*
 * Shows a list of share offers and lets the user claim one. onCreate binds the views, installs a
 * RecyclerView with AiShareAdapter and then calls getData. Both getData and setShareClick build a
 * BaseRequestBean from the app's sign code, key and token, serialize it with Gson, AES-encrypt the
 * JSON and send it as the single form field encode_mcaesdata. A successful list response fills the
 * header, the footer and the adapter, and stores the DataBean that setShowDialog needs. Until that
 * response arrives, the contact button and a successful claim show nothing. The dialog copies a
 * string to the clipboard and tries to launch another installed app.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.ShareAiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.AiShareAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AiShareDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareAiVipActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom_hint)
    TextView tvBottomHint;
    @BindView(R.id.tv_add_kefu)
    TextView tvAddKefu;
    private LinearLayoutManager layoutManager;
    private AiShareAdapter shareAdapter;

    /**
     * Mirrors the adapter's rows and is indexed by click position to find the share id. It must be
     * replaced together with the adapter data, or a position would point at the wrong item.
     */
    private List<ShareAiBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_ai_vip);
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        shareAdapter = new AiShareAdapter(this);
        recyclerView.setAdapter(shareAdapter);
        // Only taps on the tv_share child react here. The position is looked up in listBeans, so
        // this depends on listBeans matching the adapter's order.
        shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_share:
                        setShareClick(listBeans.get(position).id);
                        break;
                }
            }
        });

        // Loading starts right after binding, and the list stays empty until the response returns.
        getData();
    }

    /**
     * Claims one share item by its id. A response code equal to "10000" opens the same dialog as
     * the contact button; any other code shows the server's message as a toast.
     */
    private void setShareClick(int id) {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // If reading a credential throws, the exception is printed and the request still goes out
        // with whatever fields were set before the failure. The id is sent as a decimal string, so
        // 42 becomes "42".
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.share_id = id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gsons = new Gson();
        String account = gsons.toJson(bean);
        // AesEncryptionUtil encrypts the JSON with the given key and IV strings. The result is the
        // only parameter in the request.
        String msg = AesEncryptionUtil.encrypt(account, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", msg);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().setShareVipMember(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // On success this opens the dialog, which still depends on dataBean from getData.
                // If the list has not loaded yet, setShowDialog returns without showing anything.
                if (data.getCode().equals("10000")) {
                    setShowDialog();
                } else {
                    ToastUtil.showCenterShort(ShareAiVipActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Fetches the list with no share_id set. The view changes only when the code is "10000" and
     * data is non-null; any other response leaves the screen as it is.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gsons = new Gson();
        String account = gsons.toJson(bean);
        String msg = AesEncryptionUtil.encrypt(account, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", msg);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getShareVipList(params), new IResponseListener<ShareAiBean>() {
            @Override
            public void onSuccess(ShareAiBean data) {
                if (data.getCode().equals("10000")) {
                    if (data.data != null) {
                        setDataView(data.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });


    }

    private ShareAiBean.DataBean dataBean;

    /**
     * Stores the response for the dialog, then sets the two hint texts. The bottom text joins
     * bottom_content and time_content with a newline, and string concatenation turns a null part
     * into the text "null".
     */
    private void setDataView(ShareAiBean.DataBean data) {
        dataBean = data;
        tvTitleHint.setText(data.top_content);
        tvBottomHint.setText(data.bottom_content+"\n"+data.time_content);
        // A null or empty list leaves the previous rows in place. Otherwise listBeans and the
        // adapter are both replaced, which keeps click positions aligned.
        if (data.list != null && data.list.size() > 0) {
            listBeans.clear();
            listBeans.addAll(data.list);
            shareAdapter.setNewData(data.list);
        }
    }


    /**
     * The back icon finishes the activity, and tv_add_kefu reuses setShowDialog.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_add_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_add_kefu:
                setShowDialog();
                break;
        }
    }

    private void setShowDialog() {
        // share data not loaded yet
        if (dataBean == null) {
            return;
        }
        // The dialog receives the stored images and account. Its callback hands back a string,
        // which is copied to the clipboard as plain text under the label copyWx.
        AiShareDialog dialog = new AiShareDialog(ShareAiVipActivity.this, dataBean.images, dataBean.account);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCommunityContentRepost(new AiShareDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String qrcode) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("copyWx", qrcode));
                ToastUtil.showCenterShort(ShareAiVipActivity.this, "已复制到剪贴板");
                // If the package is installed, its launcher component is taken from the package
                // manager and started as a fresh MAIN/LAUNCHER intent in a new task. Otherwise a
                // toast asks the user to install it.
                if (InstallUtil.hasApp(ShareAiVipActivity.this, "com.tencent.mm")) {
                    PackageManager packageManager = getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    Intent intent1 = new Intent("android.intent.action.MAIN");
                    intent1.addCategory("android.intent.category.LAUNCHER");
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setComponent(intent.getComponent());
                    startActivity(intent1);
                } else {
                    ToastUtil.show(ShareAiVipActivity.this, "请先安装微信");
                }

            }

        });
        dialog.show();
    }

}
