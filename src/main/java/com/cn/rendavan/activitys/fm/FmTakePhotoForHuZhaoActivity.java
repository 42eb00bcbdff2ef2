/*
 * Walks a passport holder through document upload, field checks and a live identity check. Picking
 * an image copies it to the cache and uploads it at once. Only a 10000 reply shows the preview,
 * reveals the info panel and sets uploaded. Edits go through EditorActivity and come back via
 * onActivityResult. The next button then chains four steps, each started only after the previous
 * one succeeded: updateverifytempdata, getKeyId, RPVerify.start and getCallback, ending in
 * FmFullMessActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.teacher.EditorActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.RenZhengRenLianVo;
import com.cn.rendavan.vo.fmvo.RenzhengbackVo;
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
import java.util.HashMap;
import java.util.Map;

/**
 * 主播个人入驻（护照）：上传护照照片（uploadhuzhao），核对国籍、姓名、护照号、出生地
 * （点“修改”进 EditorActivity），下一步提交资料（updateverifytempdata）并做实人认证，通过后填写主播资料
 */
public class FmTakePhotoForHuZhaoActivity extends BaseActivity {

    /**
     * Gallery request code. onActivityResult tests it before the editor results, whose codes are 4
     * to 7.
     */
    private static final int REQUEST_PICK = 100;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.iv_huzhao)
    ImageView ivHuzhao;
    @BindView(R.id.ll_showmesssag)
    LinearLayout llShowmesssag;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_passportnum)
    TextView tvPassportnum;
    @BindView(R.id.tv_passportaddress)
    TextView tvPassportaddress;

    /** 护照照片是否已上传 */
    private boolean uploaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_takephoto_huzhao_layout);
        ButterKnife.bind(this);
        titleTitleText.setText("护照认证");
    }

    @OnClick({R.id.title_backIcon, R.id.iv_huzhao, R.id.tv_change_nationality, R.id.tv_change_name,
            R.id.tv_change_passportnum, R.id.tv_change_passportaddress, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_huzhao:
                // The chosen image is handled in onActivityResult, which copies and uploads it
                // without any further tap.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
                break;
            case R.id.tv_change_nationality:
                // Flag 4 is both the request code and the result code matched later; the current
                // nationality text travels under the key nationality.
                edit(4, "nationality", tvNationality);
                break;
            case R.id.tv_change_name:
                edit(5, "name", tvName);
                break;
            case R.id.tv_change_passportnum:
                edit(6, "passportnum", tvPassportnum);
                break;
            case R.id.tv_change_passportaddress:
                edit(7, "passportaddress", tvPassportaddress);
                break;
            case R.id.next:
                // uploaded becomes true only after an accepted upload and is never reset, so a
                // later rejected upload does not block next again.
                if (!uploaded) {
                    Toast.makeText(this, "请先上传证件", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Name and passport number are required; nationality and birthplace may be sent
                // empty.
                if (TextUtils.isEmpty(tvName.getText()) || TextUtils.isEmpty(tvPassportnum.getText())) {
                    Toast.makeText(this, "请填写姓名和护照号", Toast.LENGTH_SHORT).show();
                    return;
                }
                updateverifytempdata();
                break;
        }
    }

    /**
     * Starts the editor with the field's current text under key, and uses flag as both an extra
     * and the request code.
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
        // Requires RESULT_OK and a URI. Other results drop to the editor handling, where cases 4
        // to 7 match neither RESULT_OK nor a cancel code.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                // If the copy fails, no upload is sent and only the logged stack trace records it.
                uplodHuzhao(file);
            }
            return;
        }
        // An editor closed without an intent returns null data, which is ignored.
        if (data == null) {
            return;
        }
        // Switches on resultCode. For example, 6 writes the passportnum extra into tvPassportnum;
        // any other code changes nothing.
        switch (resultCode) {
            case 4:
                tvNationality.setText(data.getStringExtra("nationality"));
                break;
            case 5:
                tvName.setText(data.getStringExtra("name"));
                break;
            case 6:
                tvPassportnum.setText(data.getStringExtra("passportnum"));
                break;
            case 7:
                tvPassportaddress.setText(data.getStringExtra("passportaddress"));
                break;
        }
    }

    private File copyToCache(Uri uri) {
        // The fixed file name means each pick overwrites the same cache file.
        File file = new File(getCacheDir(), "huzhao.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Any failure, including a null stream from the resolver, is logged and reported to
            // the caller as null.
            e.printStackTrace();
            return null;
        }
    }

    /*上传护照照片*/
    private void uplodHuzhao(final File file) {
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        params.addBodyParameter("huzhao", file);
        params.addBodyParameter("token", User.getToken(this));
        params.addBodyParameter("key", User.getAppKey(this));
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.Uploadhuzhao(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                MessageHandler.showFailure(FmTakePhotoForHuZhaoActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseMessExtend bean = new Gson().fromJson(responseInfo.result, BaseMessExtend.class);
                if ("10000".equals(bean.getCode())) {
                    Toast.makeText(FmTakePhotoForHuZhaoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    // The preview is decoded from the file only after the server accepts it, so a
                    // rejected image never replaces the shown one.
                    ivHuzhao.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    // ll_showmesssag stays in its layout visibility until the first accepted
                    // upload.
                    llShowmesssag.setVisibility(View.VISIBLE);
                    uploaded = true;
                } else {
                    // A rejected upload shows the server's message and leaves uploaded and the
                    // preview as they were.
                    Toast.makeText(FmTakePhotoForHuZhaoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*提交核对后的护照信息*/
    private void updateverifytempdata() {
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        params.addBodyParameter("token", User.getToken(this));
        params.addBodyParameter("key", User.getAppKey(this));
        // Sends whatever the four text views hold, so values changed through EditorActivity are
        // the ones submitted.
        params.addBodyParameter("nationality", tvNationality.getText().toString());
        params.addBodyParameter("name", tvName.getText().toString());
        params.addBodyParameter("passportnum", tvPassportnum.getText().toString());
        params.addBodyParameter("passportaddress", tvPassportaddress.getText().toString());
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.updateverifytempdata(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                MessageHandler.showFailure(FmTakePhotoForHuZhaoActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseMessExtend bean = new Gson().fromJson(responseInfo.result, BaseMessExtend.class);
                if ("10000".equals(bean.getCode())) {
                    // The identity check starts only after the submitted data is accepted with
                    // code 10000.
                    getKeyId();
                } else {
                    // Any other code shows the server's message and stops the chain here.
                    Toast.makeText(FmTakePhotoForHuZhaoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a fresh map on every call, so getKeyId and getCallback each call signcode() again
     * rather than reuse a payload.
     */
    private Map<String, String> keyParams() {
        Map<String, String> map = new HashMap<>();
        String key = null;
        try {
            // If building the JSON throws, key stays null and that null is what gets encrypted.
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole payload travels encrypted under the single encode_mcaesdata key.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY", "0123456789ABCDEF"));
        return map;
    }

    /*取实人认证的 token*/
    private void getKeyId() {
        RetrofitClient.request(this, RetrofitClient.createApi().getKeyId(keyParams()), new IResponseListener<RenZhengRenLianVo>() {
            @Override
            public void onSuccess(RenZhengRenLianVo response) {
                if ("10000".equals(response.getCode())) {
                    // The token is read from response.getData().getData().getVerifyToken();
                    // RPVerify.start runs the identity check with it and reports the outcome to
                    // onFinish.
                    RPVerify.start(FmTakePhotoForHuZhaoActivity.this, response.getData().getData().getVerifyToken().getToken(), new RPEventListener() {
                        @Override
                        public void onFinish(RPResult auditResult, String code, String msg) {
                            // Only AUDIT_PASS goes on to the server check; AUDIT_FAIL and every
                            // other result show a toast and end the flow.
                            if (auditResult == RPResult.AUDIT_PASS) {
                                getCallback();
                            } else if (auditResult == RPResult.AUDIT_FAIL) {
                                Toast.makeText(FmTakePhotoForHuZhaoActivity.this, "认证不通过", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(FmTakePhotoForHuZhaoActivity.this, "未认证", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // A non-10000 code shows the server's message, and no verification starts.
                    Toast.makeText(FmTakePhotoForHuZhaoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                Toast.makeText(FmTakePhotoForHuZhaoActivity.this, reason.getEmsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*由服务器确认认证结果，通过后填写主播资料*/
    private void getCallback() {
        // Sends the same kind of encrypted key/token map as getKeyId.
        RetrofitClient.request(this, RetrofitClient.createApi().getCallback(keyParams()), new IResponseListener<RenzhengbackVo>() {
            @Override
            public void onSuccess(RenzhengbackVo response) {
                // Passing needs a non-null data object whose statuscode is "1"; any other value,
                // including a missing one, shows the failure toast.
                if (response.getData() != null && "1".equals(response.getData().getStatuscode())) {
                    // Finishing here removes the passport screen, so pressing back from
                    // FmFullMessActivity does not return to it.
                    PassagewayHandler.jumpActivity(FmTakePhotoForHuZhaoActivity.this, FmFullMessActivity.class);
                    finish();
                } else {
                    Toast.makeText(FmTakePhotoForHuZhaoActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                Toast.makeText(FmTakePhotoForHuZhaoActivity.this, reason.getEmsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
