package com.cn.rendavan.activitys.refound;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.TeacherRefoundDetialBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.camera.CropHandler;
import com.cn.rendavan.camera.CropParams;
import com.cn.rendavan.camera.PhotoCropUtil;
import com.cn.rendavan.dialog.DialogChuli;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.SelectDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TeacherRefoundApplyActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_studio)
    TextView tvStudio;
    @BindView(R.id.et_context)
    EditText et_context;
    @BindView(R.id.tv_subit)
    TextView tvSubit;
    @BindView(R.id.iv_zero)
    ImageView ivZero;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_syzb)
    TextView tv_syzb;
    @BindView(R.id.tv_return_money)
    TextView tv_return_money;
    String imagePath1, imagePath2, imagePath3;
    String sno;
    File imageFile;
    int index;
    private LoadDialog mDialog;
    private CropParams mCropParams;

    String orderid;
    public static String imagePath;
    public static String portrait = "";

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_refound_apply);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        orderid = getIntent().getStringExtra("orderid");
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        titleTitleText.setText("拒绝退款");
        teacherrefusewindow(orderid);
    }

    @OnClick({R.id.iv_three, R.id.iv_two, R.id.iv_one, R.id.title_backIcon, R.id.tv_subit, R.id.tv_copy, R.id.iv_zero})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(sno);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_one:
                index = 1;
                if (imagePath1 != null && imagePath1.length()!=0) {
                    AllUtils.startImagePage(this, imagePath1, ivOne);
                } else showMenuDialog();
                break;
            case R.id.iv_two:
                index = 2;
                if (imagePath2 != null && imagePath2.length()!=0) {
                    AllUtils.startImagePage(this, imagePath2, ivTwo);
                } else showMenuDialog();
                break;
            case R.id.iv_three:
                index = 3;
                if (imagePath3 != null && imagePath3.length()!=0) {
                    AllUtils.startImagePage(this, imagePath3, ivThree);
                } else showMenuDialog();
                break;
            case R.id.tv_subit:
                if (et_context.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请填写拒绝退款原因或截图说明", Toast.LENGTH_SHORT).show();
                } else {
                    teacherpostrefuseaction(et_context.getText().toString(), orderid);
                }

                break;
        }
    }

    private void teacherrefusewindow(String orderid) {
        Map<String, String> params = new HashMap<>();
        String per = null;
        try {
            per = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":" + "\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"orderid\":" + "\"" + orderid + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(per, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().teacherrefusewindow(params), new IResponseListener<TeacherRefoundDetialBean>() {

            @Override
            public void onSuccess(TeacherRefoundDetialBean teacherRefoundDetialBean) {
                if (teacherRefoundDetialBean.getCode().equals("10000")) {
                    tvName.setText("专辑名称:" + teacherRefoundDetialBean.getData().getProductname());
                    tvOrderid.setText("订单编号：" + teacherRefoundDetialBean.getData().getSno());
                    tvBuyTime.setText("购买时间：" + teacherRefoundDetialBean.getData().getOrderdate());
                    tvPayWay.setText("支付方式：" + teacherRefoundDetialBean.getData().getPaytype());
                    tvOriginal.setText("应       付：¥" + teacherRefoundDetialBean.getData().getOriginalprice());
                    tvQuan.setText("抵  用  券：¥" + teacherRefoundDetialBean.getData().getCouponprice());
                    tvStudio.setText("学        点：¥" + teacherRefoundDetialBean.getData().getMoney());
                    tvPayMoney.setText("实       付：¥" + teacherRefoundDetialBean.getData().getRealpay());
                    tv_syzb.setText("收益占比：" + teacherRefoundDetialBean.getData().getIncomepercent() + "%");
                    tv_return_money.setText("应退款金额：¥" + teacherRefoundDetialBean.getData().getRefundprice());
                    sno = teacherRefoundDetialBean.getData().getSno();
                } else {
                    Toast.makeText(TeacherRefoundApplyActivity.this, teacherRefoundDetialBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);

    }

    private void teacherpostrefuseaction(String reason, String orderid) {
        Map<String, String> params = new HashMap<>();
        String per = null;
        try {
            per = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":" + "\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"orderid\":" + "\"" + orderid + "\"" +
                    ",\"teacherrefundreason\":" + JSONObject.quote(reason) + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(per, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().teacherpostrefuseaction(params), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                DialogChuli dialog = new DialogChuli(TeacherRefoundApplyActivity.this);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setFinishListener(new DialogChuli.setFinishListener() {
                    @Override
                    public void setFinishActivity() {
                        EventBus.getDefault().post("onrefresh");
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(TeacherRefoundApplyActivity.this, e.getEmsg());
            }
        }, true);

    }

    private void teacheruploadrefusephoto1(File file) {
        mDialog.show();
        RequestParams ps = HttpUtilsBox.getRequestParams(this);
        String per = null;
        try {
            per = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"index\":" + "\"" + index + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"key\":" + "\"" + User.getAppKey(this) + "\"" +
                    ",\"orderid\":" + "\"" + orderid + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        ps.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(per, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        ps.addBodyParameter("teacherrefundreasonimg", file);

        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.teacheruploadrefusephoto(this), ps,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String paramString) {
                        mDialog.dismiss();
                        MessageHandler.showFailure(TeacherRefoundApplyActivity.this);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
                        ivZero.setVisibility(View.GONE);
                        ivOne.setVisibility(View.VISIBLE);
                        ivTwo.setVisibility(View.VISIBLE);
                        ivThree.setVisibility(View.GONE);
                        imagePath1 = imagePath;
                        GlideUtil.showRectCrop(imagePath, ivOne, R.mipmap.icon_add_image);
                        mDialog.dismiss();
                    }
                });
    }

    private void teacheruploadrefusephoto2(File file) {
        mDialog.show();
        RequestParams ps = HttpUtilsBox.getRequestParams(this);
        String per = null;
        try {
            per = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"index\":" + "\"" + index + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"key\":" + "\"" + User.getAppKey(this) + "\"" +
                    ",\"orderid\":" + "\"" + orderid + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        ps.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(per, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        ps.addBodyParameter("teacherrefundreasonimg", file);

        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.teacheruploadrefusephoto(this), ps,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String paramString) {
                        mDialog.dismiss();
                        MessageHandler.showFailure(TeacherRefoundApplyActivity.this);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
                        ivZero.setVisibility(View.GONE);
                        ivOne.setVisibility(View.VISIBLE);
                        ivTwo.setVisibility(View.VISIBLE);
                        ivThree.setVisibility(View.VISIBLE);
                        imagePath2 = imagePath;
                        GlideUtil.showRectCrop(imagePath, ivTwo, R.mipmap.icon_add_image);
                        mDialog.dismiss();
                    }
                });
    }

    private void teacheruploadrefusephoto3(File file) {
        mDialog.show();
        RequestParams ps = HttpUtilsBox.getRequestParams(this);
        String per = null;
        try {
            per = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"index\":" + "\"" + index + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"key\":" + "\"" + User.getAppKey(this) + "\"" +
                    ",\"orderid\":" + "\"" + orderid + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        ps.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(per, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        ps.addBodyParameter("teacherrefundreasonimg", file);
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.teacheruploadrefusephoto(this), ps,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException e, String paramString) {
                        mDialog.dismiss();
                        MessageHandler.showFailure(TeacherRefoundApplyActivity.this);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
                        ivZero.setVisibility(View.GONE);
                        ivOne.setVisibility(View.VISIBLE);
                        ivTwo.setVisibility(View.VISIBLE);
                        ivThree.setVisibility(View.VISIBLE);
                        imagePath3 = imagePath;
                        GlideUtil.showRectCrop(imagePath, ivThree, R.mipmap.icon_add_image);
                        mDialog.dismiss();
                    }
                });
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void showMenuDialog() {
        List<String> names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(TeacherRefoundApplyActivity.this)
                                    .request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build(), new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            takePhoto(true);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(TeacherRefoundApplyActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });

                        } else {
                            takePhoto(true);
                        }
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(TeacherRefoundApplyActivity.this)
                                    .request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .build(), new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            galleryPhoto(true);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(TeacherRefoundApplyActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });

                        } else {
                            galleryPhoto(true);
                        }
                        break;
                }
            }
        }, names);
    }

    private void takePhoto(boolean isCrop) {
        mCropParams = new CropParams(this);
        mCropParams.enable = isCrop;
        mCropParams.compress = false;
        mCropParams.refreshUri();
        Intent intent = PhotoCropUtil.buildCameraIntent(mCropParams);
        startActivityForResult(intent, 128);
    }

    private void galleryPhoto(boolean isCrop) {
        mCropParams = new CropParams(this);
        mCropParams.enable = isCrop;
        mCropParams.compress = false;
        mCropParams.refreshUri();
        Intent intent = PhotoCropUtil.buildGalleryIntent(mCropParams);
        startActivityForResult(intent, 129);
    }

    public void setimage(String imagePath) {
        try {
            imageFile = new File(imagePath);
            int size = (int) imageFile.length();
            byte[] buffer = new byte[size];
            FileInputStream fis = new FileInputStream(imageFile);
            fis.read(buffer);
            fis.close();
        } catch (IOException e) {
            LogUtil.e("dslkjadjsaljdkslajdslkad", ">>>>>>" + e.toString());
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 127:
            case 128:
            case 129:
                PhotoCropUtil.handleResult(new CropHandler() {

                    @Override
                    public void onPhotoCropped(Uri uri) {
                        imagePath = uri.toString();

                        portrait = Uri.parse(imagePath).getPath();
                        setimage(Uri.parse(imagePath).getPath());
                        showImage(index);
                    }

                    @Override
                    public void onCompressed(Uri uri) {
                        imagePath = uri.toString();
                        Log.e("裁剪时走的:", imagePath);
                        portrait = Uri.parse(imagePath).getPath();
                        setimage(Uri.parse(imagePath).getPath());
                        showImage(index);
                    }


                    @Override
                    public void onCancel() {
                        Log.w("拍照取消", "拍照取消");
                    }

                    @Override
                    public void onFailed(String message) {
                        Log.w("拍照失败", "拍照失败");
                    }

                    @Override
                    public void handleIntent(Intent intent,
                                             int requestCode) {
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public CropParams getCropParams() {
                        return mCropParams;
                    }
                }, requestCode, resultCode, data);
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showImage(int i) {
        switch (i) {
            case 1:
                teacheruploadrefusephoto1(imageFile);
                break;
            case 2:
                teacheruploadrefusephoto2(imageFile);
                break;
            case 3:
                teacheruploadrefusephoto3(imageFile);
                break;
        }
    }
}
