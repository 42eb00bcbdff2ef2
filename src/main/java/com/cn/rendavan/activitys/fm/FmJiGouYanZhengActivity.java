/*
 * Collects an institution's business licence photo and nine text fields, then submits them in one
 * POST with the licence file attached. Tapping the licence image opens the gallery, and the picked
 * image is copied to a cache file; submission is blocked until that file exists. Tapping a text
 * field opens EditorActivity with a numeric flag, and onActivityResult writes the returned string
 * back into the matching TextView. The next button checks for a licence, credit code and name
 * before institutionaudit sends everything. On code 10000 it moves on to FmChekingActivity.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.teacher.EditorActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 机构入驻验证：营业执照照片和执照信息（信用代码、名称、类型、住所、法人、注册资本、成立日期、
 * 营业期限、经营范围，点各项进 EditorActivity 修改），提交（institutionaudit）后进入审核中
 */
public class FmJiGouYanZhengActivity extends BaseActivity {

    /**
     * Request code for the gallery pick. onActivityResult tests for it first, before any editor
     * result is considered.
     */
    private static final int REQUEST_PICK = 100;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.tv_jigou_name)
    TextView tvJigouName;
    @BindView(R.id.tv_jigou_type)
    TextView tvJigouType;
    @BindView(R.id.tv_domicile)
    TextView tvDomicile;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_busniss)
    TextView tvBusniss;
    @BindView(R.id.tv_scope)
    TextView tvScope;

    /**
     * Cached copy of the picked licence. It is null until a pick is copied, and it is reset to
     * null if a later copy fails, which makes next refuse to submit even after an earlier
     * successful pick.
     */
    private File licenseFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_jigou_yanzheng_layout);
        ButterKnife.bind(this);
        titleTitleText.setText("机构验证");
    }

    @OnClick({R.id.title_backIcon, R.id.iv_license, R.id.tv_credit_code, R.id.tv_jigou_name, R.id.tv_jigou_type, R.id.tv_domicile,
            R.id.tv_legal, R.id.tv_registered, R.id.tv_date, R.id.tv_busniss, R.id.tv_scope, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_license:
                // The picked image comes back in onActivityResult under REQUEST_PICK, where it is
                // copied and previewed.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
                break;
            case R.id.tv_credit_code:
                // Each flag is used both as the request code and as the result code
                // onActivityResult switches on. For example, flag 12 with key Name sends the
                // current name to the editor and expects the new one back under Name.
                edit(10, "CreditCode", tvCreditCode);
                break;
            case R.id.tv_jigou_name:
                edit(12, "Name", tvJigouName);
                break;
            case R.id.tv_jigou_type:
                edit(13, "Type", tvJigouType);
                break;
            case R.id.tv_domicile:
                edit(14, "Domicile", tvDomicile);
                break;
            case R.id.tv_legal:
                edit(15, "Legal", tvLegal);
                break;
            case R.id.tv_registered:
                edit(16, "Registered", tvRegistered);
                break;
            case R.id.tv_date:
                edit(17, "Date", tvDate);
                break;
            case R.id.tv_busniss:
                edit(18, "Busniss", tvBusniss);
                break;
            case R.id.tv_scope:
                edit(19, "Scope", tvScope);
                break;
            case R.id.next:
                // Only the licence, credit code and name are required; the other seven fields may
                // be empty and are then sent as empty strings.
                if (licenseFile == null) {
                    Toast.makeText(this, "请先上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvCreditCode.getText()) || TextUtils.isEmpty(tvJigouName.getText())) {
                    Toast.makeText(this, "请填写信用代码和机构名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                institutionaudit();
                break;
        }
    }

    /**
     * Passes the field's current text under key so the editor starts from it, and sends flag both
     * as an extra and as the request code.
     */
    private void edit(int flag, String key, TextView value) {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra(key, value.getText().toString());
        startActivityForResult(intent, flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick branch needs RESULT_OK and a content URI. Any other pick result falls through
        // to the editor handling below, where none of the cases 10 and 12 to 19 matches RESULT_OK
        // or a cancel code.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            licenseFile = copyToCache(data.getData());
            // The preview is updated only when the copy succeeded; a failed copy leaves the old
            // image in place.
            if (licenseFile != null) {
                ivLicense.setImageBitmap(BitmapFactory.decodeFile(licenseFile.getAbsolutePath()));
            }
            // Returning here keeps a pick result out of the editor switch below.
            return;
        }
        // An editor closed without an intent returns null data, which is ignored instead of being
        // read.
        if (data == null) {
            return;
        }
        // Keys on resultCode rather than requestCode, so the editor's result code names the field.
        // For example, 15 writes the Legal extra into tvLegal; any unmatched code leaves every
        // field unchanged.
        switch (resultCode) {
            case 10:
                tvCreditCode.setText(data.getStringExtra("CreditCode"));
                break;
            case 12:
                tvJigouName.setText(data.getStringExtra("Name"));
                break;
            case 13:
                tvJigouType.setText(data.getStringExtra("Type"));
                break;
            case 14:
                tvDomicile.setText(data.getStringExtra("Domicile"));
                break;
            case 15:
                tvLegal.setText(data.getStringExtra("Legal"));
                break;
            case 16:
                tvRegistered.setText(data.getStringExtra("Registered"));
                break;
            case 17:
                tvDate.setText(data.getStringExtra("Date"));
                break;
            case 18:
                tvBusniss.setText(data.getStringExtra("Busniss"));
                break;
            case 19:
                tvScope.setText(data.getStringExtra("Scope"));
                break;
        }
    }

    private File copyToCache(Uri uri) {
        // The fixed file name means each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "license.jpg");
        // try-with-resources closes both streams whether the copy finishes or fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*提交机构资料和营业执照*/
    private void institutionaudit() {
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        // licenseFile is non-null here, because the next click checks it before calling this
        // method.
        params.addBodyParameter("license", licenseFile);
        params.addBodyParameter("token", User.getToken(this));
        params.addBodyParameter("key", User.getAppKey(this));
        params.addBodyParameter("creditcode", tvCreditCode.getText().toString());
        params.addBodyParameter("name", tvJigouName.getText().toString());
        params.addBodyParameter("type", tvJigouType.getText().toString());
        params.addBodyParameter("domicile", tvDomicile.getText().toString());
        params.addBodyParameter("legal", tvLegal.getText().toString());
        params.addBodyParameter("registered", tvRegistered.getText().toString());
        params.addBodyParameter("date", tvDate.getText().toString());
        params.addBodyParameter("busniss", tvBusniss.getText().toString());
        params.addBodyParameter("scope", tvScope.getText().toString());
        // Posts to the URL from UrlHandle.onUplodData; a transport failure shows the shared
        // failure message and leaves the form as it is.
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.onUplodData(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                MessageHandler.showFailure(FmJiGouYanZhengActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseMessExtend bean = new Gson().fromJson(responseInfo.result, BaseMessExtend.class);
                // The server's message is shown whatever the code, so a rejection explains itself
                // to the user.
                Toast.makeText(FmJiGouYanZhengActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                // Only code 10000 advances to FmChekingActivity; finishing removes this form from
                // the back stack.
                if ("10000".equals(bean.getCode())) {
                    PassagewayHandler.jumpActivity(FmJiGouYanZhengActivity.this, FmChekingActivity.class);
                    finish();
                }
            }
        });
    }
}
