/*
 * Screen where a teacher views and edits their own anchor profile. On creation it requests the
 * current profile over Retrofit, fills the name, signature, brief, phone and email views, and
 * remembers the anchor id and review state. Tapping the title tool button switches between
 * read-only and edit mode. In edit mode each row opens an editor screen whose result comes back
 * through onActivityResult, and the portrait can be replaced by a camera or gallery pick routed
 * through PhotoCropUtil. Tapping the button again locks the rows and posts every field, plus any
 * newly picked portrait file, as an AES-encrypted payload through xUtils.
 */
package com.cn.rendavan.activitys.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GeteditanchordataBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmPhoneGetMessActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.camera.CropHandler;
import com.cn.rendavan.camera.CropParams;
import com.cn.rendavan.camera.PhotoCropUtil;
import com.cn.rendavan.dialog.DialogPush;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.SelectDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the profile state between the load, the edit round-trips and the submit, so submission
 * relies on anchorid having been filled by a successful load first.
 */
public class DateChangeActivity extends BaseActivity{

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.userCenter_nameTitle)
    TextView userCenterNameTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.userCenter_portrait)
    ImageView userCenterPortrait;
    @BindView(R.id.userCenter_portraitButton)
    LinearLayout userCenterPortraitButton;
    public static final int RequestCode = 12012;
    /**
     * Created fresh by takePhoto or galleryPhoto and handed back to PhotoCropUtil through
     * getCropParams, so result handling always sees the settings of the most recent pick.
     */
    private CropParams mCropParams;
    /**
     * Created in showUi, shown only while the submit request runs and dismissed in both of its
     * callbacks.
     */
    private LoadDialog mDialog;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_zhubo)
    RelativeLayout rlZhubo;
    @BindView(R.id.tv_change_signature)
    TextView tvChangeSignature;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.rl_signature)
    RelativeLayout rlSignature;
    @BindView(R.id.tv_change_brief)
    TextView tvChangeBrief;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.rl_jianjie)
    RelativeLayout rlJianjie;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_change_email)
    TextView tvChangeEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    /**
     * Review state copied from the load response; the value "0" hides the edit button and keeps
     * every row locked.
     */
    public static String edittype;
    /**
     * Path of the last cropped or compressed portrait, or empty when none was picked; being
     * static, it is shared by every instance of this activity in the process.
     */
    public static String portrait = "";
    /**
     * Filled only by a successful load; it is concatenated into the submit JSON, so a submit
     * before the load returns would send the text null.
     */
    private String anchorid;
    /**
     * Set by setimage and uploaded as the portrait part of the submit request.
     */
    File imageFile;
    GeteditanchordataBean geteditanchordataBean;


    /**
     * 编辑和提交
     */
    private int flag = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_change);
        // Views must be bound before showUi, because the load callback writes straight into them.
        ButterKnife.bind(this);
        showUi();
        initPhotoError();
    }

    private void showUi() {
        flag = 1;
        // The dialog is created here, before any submit can run, since editanchorname calls show
        // on it unguarded.
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        geteditanchordata();

    }

    /**
     * The rows and the portrait button are set non-clickable outside edit mode, so apart from back
     * and the tool button these cases only fire after changeUi has entered edit mode.
     */
    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.userCenter_portraitButton,R.id.rl_zhubo,R.id.rl_jianjie,R.id.rl_email,R.id.rl_phone,R.id.rl_signature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                changeUi();
                break;
            case R.id.userCenter_portraitButton:
                showMenuDialog();
                break;

            case R.id.rl_zhubo:
                // Request codes 1 to 4 send the current text and a flag telling the editor which
                // field it handles; the reply is matched by result code, not request code, in
                // onActivityResult.
                Intent mIntent = new Intent(DateChangeActivity.this, ChangeEditActivity.class);
                mIntent.putExtra("flag", 1);
                mIntent.putExtra("name", tvName.getText().toString());
                startActivityForResult(mIntent, 1);
                break;
            case R.id.rl_signature:
                Intent mIntent2 = new Intent(DateChangeActivity.this, ChangeEditActivity.class);
                mIntent2.putExtra("flag", 2);
                mIntent2.putExtra("signature", tvSignature.getText().toString());
                startActivityForResult(mIntent2, 2);
                break;
            case R.id.rl_jianjie:
                Intent mIntent3 = new Intent(DateChangeActivity.this, ChangeEditActivity.class);
                mIntent3.putExtra("flag", 3);
                mIntent3.putExtra("brief", tvBrief.getText().toString());
                startActivityForResult(mIntent3, 3);
                break;
            case R.id.rl_email:
                Intent mIntent4 = new Intent(DateChangeActivity.this, ChangeEditActivity.class);
                mIntent4.putExtra("flag", 4);
                mIntent4.putExtra("email", tvEmail.getText().toString());
                startActivityForResult(mIntent4, 4);
                break;
            case R.id.rl_phone:
                // The phone row goes through a verification screen and passes no current value;
                // its reply is expected with result code 5.
                Intent mIntent5 = new Intent(DateChangeActivity.this,FmPhoneGetMessActivity.class);
                mIntent5.putExtra("flag",5);
                startActivityForResult(mIntent5,5);
                break;
        }
    }

    /**
     * A first tap enters edit mode and a second tap locks the rows again and submits, so there is
     * no separate save button.
     */
    private void changeUi() {
        if (flag == 1) {
            //编辑
            titleToolButton.setText("提交");
            tvChangeName.setVisibility(View.VISIBLE);
            tvChangeSignature.setVisibility(View.VISIBLE);
            tvChangeBrief.setVisibility(View.VISIBLE);
            tvChangePhone.setVisibility(View.VISIBLE);
            tvChangeEmail.setVisibility(View.VISIBLE);

            // Re-enables the clicks that the load callback and the submit branch turn off.
            userCenterPortraitButton.setClickable(true);
            rlZhubo.setClickable(true);
            rlSignature.setClickable(true);
            rlJianjie.setClickable(true);
            rlPhone.setClickable(true);
            rlEmail.setClickable(true);

            flag = 2;
        } else {
            //提交
            titleToolButton.setText("编辑");
            tvChangeName.setVisibility(View.INVISIBLE);
            tvChangeSignature.setVisibility(View.INVISIBLE);
            tvChangeBrief.setVisibility(View.INVISIBLE);
            tvChangePhone.setVisibility(View.INVISIBLE);
            tvChangeEmail.setVisibility(View.INVISIBLE);

            userCenterPortraitButton.setClickable(false);
            rlZhubo.setClickable(false);
            rlSignature.setClickable(false);
            rlJianjie.setClickable(false);
            rlPhone.setClickable(false);
            rlEmail.setClickable(false);
            flag = 1;

            editanchorname();
        }
    }
    /**
     * Sends every visible field as one encrypted JSON form field, with the portrait file attached
     * as a multipart part only when a new picture was chosen.
     */
    private void editanchorname() {
        mDialog.show();
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        // signcode and anchorid are inserted between plain quotes without escaping, unlike the
        // user-entered fields below.
        String str = null;
        try {
            // user-entered values are JSON-quoted so quotes or backslashes in them keep the payload valid
            str = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\""
                    + "," + "\"anchorid\":\"" + anchorid + "\"," + "\"anchorname\":" + JSONObject.quote(TextHandler.getText(tvName))
                    + "," + "\"anchorsign\":" + JSONObject.quote(TextHandler.getText(tvSignature)) + "," + "\"anchordesc\":" + JSONObject.quote(TextHandler.getText(tvBrief)) + "," + "\"phone\":" + JSONObject.quote(TextHandler.getText(tvPhone)) + "," + "\"email\":" + JSONObject.quote(TextHandler.getText(tvEmail)) + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypts with a fixed key and IV string; the resulting text is the only form field the
        // server reads for the profile data.
        String md5str = AesEncryptionUtil.encrypt(str, "YOUR_16_CHAR_KEY", "0123456789ABCDEF");
        params.addBodyParameter("encode_mcaesdata", md5str);
        // Both conditions are needed: portrait is set by the crop callbacks and imageFile by
        // setimage, and each is empty or null until a picture has been picked.
        if (portrait.length()>0 && imageFile != null) {
            params.addBodyParameter("portrait", imageFile);
        }
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.editanchorname(this),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String arg1) {
                        // The dialog is dismissed first in both callbacks, so it never stays open
                        // after a reply or a failure.
                        mDialog.dismiss();
                        MessageHandler.showFailure(DateChangeActivity.this);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Log.d("", result);
                        mDialog.dismiss();

                        // Unparseable replies skip all handling, leaving only the dismissed
                        // dialog.
                        JSONObject json = JsonHandle.getJSON(result);
                        if (json != null) {
                            // 弹出异常信息
                            MessageHandler.showException(DateChangeActivity.this, json);
                            // Code 10000 means the update was accepted; the shown dialog closes
                            // this screen through its finish listener.
                            if (JsonHandle.getString(json, "code").equals("10000")) {
                                DialogPush dialog=new DialogPush(DateChangeActivity.this);
                                dialog.setStyle(R.style.ActionSheetDialogStyle);
                                dialog . setFinishListener ( new DialogPush.setFinishListener() {
                                    @Override
                                    public void setFinishActivity() {
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else if (JsonHandle.getString(json, "code").equals("10016") || JsonHandle.getString(json, "code").equals("10017") || JsonHandle.getString(json, "code").equals("10018")
                                    || JsonHandle.getString(json, "code").equals("10019")) {
                                LogoutTiShiDialog dialog = new LogoutTiShiDialog(DateChangeActivity.this, R.style.DialogTheme, JsonHandle.getString(json,
                                        "msg"));
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }
                    }
                });

    }

    /**
     * 个人资料获取
     */

    private void geteditanchordata() {
        String str = null;
        Map<String, String> postMap= new HashMap<>();
        try {
            // The profile request identifies the user by the stored app key and token rather than
            // by anchorid, which is only learned from this response.
            str = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(this) + "\"" + "," + "\"token\":" + "\"" + User.getToken(this)
                    + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same fixed key and IV as the submit request.
        String md5str = AesEncryptionUtil.encrypt(str, "YOUR_16_CHAR_KEY", "0123456789ABCDEF");
        postMap.put("encode_mcaesdata", md5str);
        RetrofitClient.request(this, RetrofitClient.createApi().geteditanchordata(postMap), new IResponseListener<GeteditanchordataBean>() {
            @Override
            public void onSuccess(GeteditanchordataBean bean) {
                // Any exception while reading the bean, such as a missing data object, is
                // swallowed and leaves the views and anchorid unchanged.
                try {
                    geteditanchordataBean = bean;
                    // Only code 10000 fills the screen; other codes change nothing here.
                    if (geteditanchordataBean.getCode().equals("10000")) {
                        GlideUtil.showHead(geteditanchordataBean.getData().getPortrait(), userCenterPortrait, R.drawable.newloginniu);
                        tvName.setText(geteditanchordataBean.getData().getAnchorname());
                        tvSignature.setText(geteditanchordataBean.getData().getAnchorsign());
                        tvBrief.setText(geteditanchordataBean.getData().getAnchordesc());
                        tvPhone.setText(geteditanchordataBean.getData().getOperatorphone());
                        tvEmail.setText(geteditanchordataBean.getData().getOperatoremail());
                        // Kept for editanchorname, which cannot identify the profile without it.
                        anchorid = geteditanchordataBean.getData().getAnchorid();
                        edittype = geteditanchordataBean.getData().getEdittype();

                        // A profile under review hides the tool button, so edit mode can never be
                        // entered and every row stays locked.
                        if ("0".equals( edittype)) {
                            //审核状态（0=正在审核中）
                            titleTitleText.setText("资料修改(正在审核中.....)");
                            titleToolButton.setVisibility(View.GONE);
                            userCenterPortraitButton.setClickable(false);
                            rlZhubo.setClickable(false);
                            rlSignature.setClickable(false);
                            rlJianjie.setClickable(false);
                            rlPhone.setClickable(false);
                            rlEmail.setClickable(false);
                        } else {
                            titleTitleText.setText("资料修改");
                            titleToolButton.setVisibility(View.VISIBLE);
                            titleToolButton.setText("编辑");
                            userCenterPortraitButton.setClickable(false);
                            rlZhubo.setClickable(false);
                            rlSignature.setClickable(false);
                            rlJianjie.setClickable(false);
                            rlPhone.setClickable(false);
                            rlEmail.setClickable(false);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Network or parse failures from the client only show a centered toast; the views
                // keep their layout defaults.
                ToastUtil.showCenterShort(DateChangeActivity.this, e.getEmsg());

            }
        }, true);
    }

    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> items) {
        // The dialog is returned even when it was not shown because the activity is finishing.
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, items);
        if (!this.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 设置头像菜单Dialog
     */
    private void showMenuDialog() {
        // Item order fixes the click positions: 0 starts the camera and 1 starts the gallery.
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> aparent, View v, int position, long id) {
                switch (position) {
                    case 0:
                        // From Android M on, runtime permissions are requested first and the
                        // camera starts only once all of them are granted; older versions rely on
                        // install-time permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(DateChangeActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build()
                                    , new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            takePhoto(true);

                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(DateChangeActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });
                        } else {
                            takePhoto(true);
                        }

                        break;
                    case 1:
                        // The gallery needs only the storage permissions, not the camera.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(DateChangeActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build()
                                    , new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            galleryPhoto(true);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(DateChangeActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });
                        } else {
                            galleryPhoto(true);
                        }

                        break;
                }
            }
        }, items);
    }

    /**
     * 调取系统相机拍照
     */
    private void takePhoto(boolean enable) {
        //调用剪切功能时enable传true,否则传false
        mCropParams = new CropParams(this);
        // enable true asks PhotoCropUtil to add a crop step; compress false skips compression;
        // refreshUri runs after these settings are assigned.
        mCropParams.enable = enable;
        mCropParams.compress = false;
        mCropParams.refreshUri();
        Intent intent = PhotoCropUtil.buildCameraIntent(mCropParams);
        // Request code 128 is matched in onActivityResult together with 127 and 129.
        startActivityForResult(intent, 128);
    }

    /**
     * 调取系统相册
     */
    private void galleryPhoto(boolean enable) {
        //调用剪切功能时enable传true,否则false
        mCropParams = new CropParams(this);
        mCropParams.enable = enable;
        mCropParams.compress = false;
        mCropParams.refreshUri();
        Intent intent = PhotoCropUtil.buildGalleryIntent(mCropParams);
        // Request code 129 is the gallery counterpart of 128 in onActivityResult.
        startActivityForResult(intent, 129);
    }

    /**
     * Field editors are matched by result code. Results 1 to 4 use independent ifs, while the
     * check for 5 has an else, so every result code except 5 also reaches the request-code switch.
     * For example, a gallery pick returning RESULT_OK (-1) with request 129 matches none of 1 to 5
     * and goes to PhotoCropUtil.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 1){
            // Assumes the editor returned an Intent; a result code of 1 to 4 with null data would
            // throw here.
            tvName.setText(data.getStringExtra("name"));
        }
        if(resultCode == 2){
            tvSignature.setText(data.getStringExtra("signature"));
        }
        if(resultCode == 3){
            tvBrief.setText(data.getStringExtra("brief"));
        }
        if(resultCode == 4){
            tvEmail.setText(data.getStringExtra("email"));
        }
        if(resultCode == 5){
            tvPhone.setText(data.getStringExtra("phone"));
        } else {
            switch (requestCode) {
                // Only these request codes reach PhotoCropUtil; follow-up intents it launches
                // through handleIntent must come back with one of them to be processed.
                case 127:
                case 128:
                case 129:
                    PhotoCropUtil.handleResult(new CropHandler() {
                        @Override
                        public void onPhotoCropped(Uri uri) {
                            // Only the path part of the returned URI is kept, because portrait and
                            // setimage work with file paths rather than URIs.
                            String imagePath = uri.toString();
                            portrait = Uri.parse(imagePath).getPath();
                            setimage(Uri.parse(imagePath).getPath());
                            GlideUtil.showHead(imagePath, userCenterPortrait, R.drawable.newloginniu);
                        }

                        @Override
                        public void onCompressed(Uri uri) {
                            String imagePath = uri.toString();
                            portrait = Uri.parse(imagePath).getPath();
                            GlideUtil.showHead(imagePath, userCenterPortrait, R.drawable.newloginniu);
                            setimage(Uri.parse(imagePath).getPath());
                        }

                        @Override
                        public void onCancel() {
                            // Cancel and failure only log, leaving any earlier picked portrait in
                            // place.
                            Log.w("拍照取消", "拍照取消");
                        }

                        @Override
                        public void onFailed(String message) {
                            Log.w("拍照失败", "拍照失败");
                        }

                        @Override
                        public void handleIntent(Intent intent, int requestCode) {
                            // Follow-up steps such as cropping are started from this activity so
                            // that their results return to onActivityResult.
                            startActivityForResult(intent, requestCode);
                        }

                        @Override
                        public CropParams getCropParams() {
                            // Returns the params of the latest pick so PhotoCropUtil can apply its
                            // crop and compress settings.
                            return mCropParams;
                        }
                    }, requestCode, resultCode, data);
                    break;
            }
        }

        // Called for every result after local handling, whatever the codes were.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the process-wide VM policy with one built from a new builder.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public  void setimage(String iconBreath) {
        // imageFile is assigned before reading, so it stays set even if the read below fails.
        imageFile = new File(iconBreath);
        // The buffer is sized from the file length; a missing file reports length 0, and opening
        // it then throws FileNotFoundException, which the IOException catch handles.
        byte[] buffer = new byte[(int) imageFile.length()];
        try {
            FileInputStream fis = new FileInputStream(imageFile);
            fis.read(buffer);
            fis.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
