/*
 * Shows a refund application screen for one order and submits it. On start it reads the "orderid"
 * extra, fetches that order's refund details and fills the text views; the copy button puts the
 * returned sno on the clipboard. Tapping an empty proof slot offers camera or album, and after
 * permissions the cropped image comes back through onActivityResult, which stores its path, loads
 * it into imageFile and uploads it for the slot saved in index. Submitting sends the typed reason,
 * and on success a dialog closes the screen after posting EventBus events. Each request body is a
 * JSON string holding signcode, key, token and orderid, encrypted with AesEncryptionUtil and sent
 * as encode_mcaesdata.
 */
package com.cn.rendavan.activitys.refound;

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

import com.cn.rendavan.Bean.RefundapplypageBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.camera.CropHandler;
import com.cn.rendavan.camera.CropParams;
import com.cn.rendavan.camera.PhotoCropUtil;
import com.cn.rendavan.dialog.DialogApplying;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.SelectDialog;
import com.cn.rendavan.handlers.JsonHandle;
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

public class StudentRefoundApplyActivity extends BaseActivity{
  @BindView(R.id.title_backIcon)
  ImageView titleBackIcon;
  @BindView(R.id.tv_copy)
  TextView tvCopy;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_orderid)
  TextView tvOrderid;
  @BindView(R.id.tv_buy_time)
  TextView tvBuyTime;
  @BindView(R.id.tv_pay_way)
  TextView tvPayWay;
  @BindView(R.id.tv_original)
  TextView tvOriginal;
  @BindView(R.id.tv_quan)
  TextView tvQuan;
  @BindView(R.id.tv_pay_money)
  TextView tvPayMoney;
  @BindView(R.id.tv_studio)
  TextView tvStudio;
  @BindView(R.id.tv_tui_money)
  TextView tv_getmoney;
  @BindView(R.id.iv_zero)
  ImageView ivZero;
  @BindView(R.id.iv_one)
  ImageView ivOne;
  @BindView(R.id.iv_two)
  ImageView ivTwo;
  @BindView(R.id.iv_three)
  ImageView ivThree;
  @BindView(R.id.et_context)
  EditText et_context;
  @BindView(R.id.tv_subit)
  TextView tvSubit;
  @BindView(R.id.title_titleText)
  TextView titleTitleText;
  @BindView(R.id.title_toolIcon)
   ImageView titleToolIcon;
  @BindView(R.id.title_toolButton)
  TextView titleToolButton;

  /**
   * Loading dialog shown while a proof image uploads; both upload callbacks dismiss it.
   */
  private LoadDialog mDialog;
  String orderid;
  /**
   * Order number from the refund page response, used by the copy button; it stays null until that
   * response arrives with code "10000".
   */
  String sno;
  /**
   * Stored image URI per proof slot 1 to 3; once a slot's value is non-empty, tapping that slot
   * opens the image viewer instead of the picker.
   */
  String imagePath1,imagePath2,imagePath3;
  /**
   * Slot last tapped, 1 to 3. It is read only when the crop result arrives, so the upload lands on
   * whichever slot was tapped before the picker opened.
   */
  int index;
  /**
   * Rebuilt by takePhoto and galleryPhoto and handed back to PhotoCropUtil through getCropParams
   * when the result is handled.
   */
  private CropParams mCropParams;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_student_refound_apply);
    ButterKnife.bind(this);
    initUI();
  }

  private void initUI() {
    orderid = getIntent().getStringExtra("orderid");
    mDialog = new LoadDialog(this,R.style.DialogTheme);
    titleTitleText.setText("申请退款");
    refundapplypage(orderid);
  }

  @OnClick({R.id.title_backIcon, R.id.tv_copy, R.id.tv_subit,R.id.iv_zero, R.id.iv_one, R.id.iv_two, R.id.iv_three})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Example: tapping an empty ivTwo sets index to 2 and opens the menu; after cropping,
      // showImage(2) calls postrefundproof2 and fills imagePath2.
      case R.id.iv_one:
        index=1;
        if(imagePath1==null||imagePath1.length()==0){
          showMenuDialog();
        }else {
          AllUtils.startImagePage(this,imagePath1,ivOne);
        }
        break;
      case R.id.iv_two:
        index=2;
        if(imagePath2==null||imagePath2.length()==0){
          showMenuDialog();
        }else {
          AllUtils.startImagePage(this,imagePath2,ivTwo);
        }
        break;
      case R.id.iv_three:
        index=3;
        if(imagePath3==null||imagePath3.length()==0){
          showMenuDialog();
        }else {
          AllUtils.startImagePage(this,imagePath3,ivThree);
        }
        break;
      case R.id.title_backIcon:
        finish();
        break;

      case R.id.tv_copy:
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(sno);
        Toast.makeText(this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
        break;
      // Only the text field is checked; uploaded images alone don't allow submitting, while
      // whitespace-only text passes because isEmpty checks length only.
      case R.id.tv_subit:
        if(et_context.getText().toString().isEmpty()){
          Toast.makeText(this,"请填写退款原因或截图说明",Toast.LENGTH_SHORT).show();
        }else {
          postrefundapply(et_context.getText().toString());
        }
        break;

    }
  }

  /**
   * Loads the order's refund details. An exception while building the JSON is only printed, which
   * leaves json1 null for the encrypt call.
   */
  private void refundapplypage(String orderid){
    Map<String, String> children = new HashMap<>();
    String json1 = null;
    try {
      json1 = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\",\"orderid\":\""+orderid+"\"}";
    }catch (Exception e){
      e.printStackTrace();
    }
    // The whole JSON goes out encrypted as the single form field encode_mcaesdata, the same
    // pattern used by every request here.
    String content = AesEncryptionUtil.encrypt(json1, "R+A3I3Yy29B,M(b5","0123456789ABCDEF");
    children.put("encode_mcaesdata",content);
    RetrofitClient.request(this, RetrofitClient.createApi().refundapplypage(children),
       new IResponseListener<RefundapplypageBean>() {
          @Override
          public void onSuccess(RefundapplypageBean response) {
            // "10000" is the success code in every response check in this file; any other code
            // shows the server's msg as a toast.
            if(response.getCode().equals("10000")){
              // Kept so the copy button can put the order number on the clipboard.
              sno=response.getData().getSno();
              tvName.setText("专辑名称："+response.getData().getProductname());
              tvOrderid.setText("订单编号："+response.getData().getSno());
              tvBuyTime.setText("购买时间："+response.getData().getOrderdate());
              tvPayWay.setText("支付方式："+response.getData().getPaytype());
              tvOriginal.setText("应       付：¥"+response.getData().getPreferentialprice());
              tvQuan.setText("抵  用  券：¥"+response.getData().getCouponprice());
              tvPayMoney.setText("实       付：¥"+response.getData().getRealpay());
              tvStudio.setText("学       点：¥"+response.getData().getMoney());
              tv_getmoney.setText("应退款金额：¥"+response.getData().getRefundprice());
            }else {
              Toast.makeText(StudentRefoundApplyActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFail(OkHttpException failuer) {

          }
        }, true);
  }

  /**
   * Uploads the image file for slot 1 as the multipart field refundreasonimg, along with the
   * encrypted JSON carrying index so the server knows which slot it is.
   */
  private void postrefundproof1(File file) {
    mDialog.show();
    RequestParams params = HttpUtilsBox.getRequestParams(this);
    String json1 = null;
    try {
      json1 = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"index\":\""+index+"\",\"token\":\""+User.getToken(this)+"\",\"key\":\""+User.getAppKey(this)+"\",\"orderid\":\""+orderid+"\"}";
    }catch (Exception e){
      e.printStackTrace();
    }
    String content = AesEncryptionUtil.encrypt(json1, "R+A3I3Yy29B,M(b5","0123456789ABCDEF");
    params.addBodyParameter("encode_mcaesdata",content);
    params.addBodyParameter("refundreasonimg",file);
    HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.postrefundproof(this),params, new RequestCallBack<String>() {
      @Override
      public void onFailure(HttpException error, String msg) {
        mDialog.dismiss();
        MessageHandler.showFailure(StudentRefoundApplyActivity.this);
      }

      @Override
      public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        LogUtil.e("postrefundproof:",result);
        JSONObject jsonObject= JsonHandle.getJSON(result);
        if(jsonObject!=null) {
          if(JsonHandle.getString(jsonObject,"code").equals("10000")){
            JsonHandle.getJSON(jsonObject,"data");
            // After slot 1 succeeds, ivTwo becomes visible while ivThree stays hidden, so slots
            // open one at a time.
            ivZero.setVisibility(View.GONE);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.GONE);
            // Copies the static imagePath set in the crop callback, a URI string, not a file path.
            imagePath1 =imagePath;
            GlideUtil.showRectCrop(imagePath,ivOne,R.mipmap.icon_add_image);
          }
        }
        // Reached both on success and on any other code; a non-success code closes the dialog
        // without a message.
        mDialog.dismiss();
      }
    });
  }

  /**
   * Same upload as postrefundproof1 for slot 2; it differs only in the field it stores and the
   * views it shows.
   */
  private void postrefundproof2(File file) {
    mDialog.show();
    RequestParams params = HttpUtilsBox.getRequestParams(this);
    String json1 = null;
    try {
      json1 = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"index\":\""+index+"\",\"token\":\""+User.getToken(this)+"\",\"key\":\""+User.getAppKey(this)+"\",\"orderid\":\""+orderid+"\"}";
    }catch (Exception e){
      e.printStackTrace();
    }
    String content = AesEncryptionUtil.encrypt(json1, "R+A3I3Yy29B,M(b5","0123456789ABCDEF");
    params.addBodyParameter("encode_mcaesdata",content);
    params.addBodyParameter("refundreasonimg",file);
    HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.postrefundproof(this),params, new RequestCallBack<String>() {
      @Override
      public void onFailure(HttpException error, String msg) {
        mDialog.dismiss();
        MessageHandler.showFailure(StudentRefoundApplyActivity.this);
      }

      @Override
      public void onSuccess(ResponseInfo<String> info) {
        JSONObject jsonObject= JsonHandle.getJSON(info.result);
        if(jsonObject!=null) {
          if(JsonHandle.getString(jsonObject,"code").equals("10000")){
            JsonHandle.getJSON(jsonObject,"data");
            // After slot 2 succeeds all three slots are shown, which reveals ivThree for the last
            // image.
            ivZero.setVisibility(View.GONE);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            imagePath2 =imagePath;
            GlideUtil.showRectCrop(imagePath,ivTwo,R.mipmap.icon_add_image);
          }
        }
        mDialog.dismiss();
      }
    });
  }

  /**
   * Same upload for slot 3; its success keeps every slot visible and fills imagePath3.
   */
  private void postrefundproof3(File file) {
    mDialog.show();
    RequestParams params = HttpUtilsBox.getRequestParams(this);
    String json1 = null;
    try {
      json1 = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"index\":\""+index+"\",\"token\":\""+User.getToken(this)+"\",\"key\":\""+User.getAppKey(this)+"\",\"orderid\":\""+orderid+"\"}";
    }catch (Exception e){
      e.printStackTrace();
    }
    String content = AesEncryptionUtil.encrypt(json1, "R+A3I3Yy29B,M(b5","0123456789ABCDEF");
    params.addBodyParameter("encode_mcaesdata",content);
    params.addBodyParameter("refundreasonimg",file);
    HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.postrefundproof(this),params, new RequestCallBack<String>() {
      @Override
      public void onFailure(HttpException error, String msg) {
        mDialog.dismiss();
        MessageHandler.showFailure(StudentRefoundApplyActivity.this);
      }

      @Override
      public void onSuccess(ResponseInfo<String> info) {
        JSONObject jsonObject= JsonHandle.getJSON(info.result);
        if(jsonObject!=null) {
          if(JsonHandle.getString(jsonObject,"code").equals("10000")){
            JsonHandle.getJSON(jsonObject,"data");
            ivZero.setVisibility(View.GONE);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            imagePath3 =imagePath;
            GlideUtil.showRectCrop(imagePath,ivThree,R.mipmap.icon_add_image);
          }
        }
        mDialog.dismiss();
      }
    });
  }

  /**
   * Static, so shared by every instance of this screen; the crop callback sets it just before the
   * upload that reads it.
   */
  public static String imagePath;//图片Uri字符串
  /**
   * Path part of imagePath, found with Uri.getPath; it is set but not read in this class.
   */
  public static String portrait="";//图片文件路径
  /**
   * File the next upload sends; set by setimage and read by showImage.
   */
  File imageFile;

  /**
   * Assigns imageFile before opening the stream, so the field is set even when reading throws;
   * read errors are only logged.
   */
  public void setimage(String path) {
    try {

       imageFile = new File(path);
      byte[] buffer;
      FileInputStream is = new FileInputStream(imageFile);
      buffer = new byte[(int) imageFile.length()];
      is.read(buffer);
      is.close();
    } catch (IOException e) {
      LogUtil.e("dslkjadjsaljdkslajdslkad", ">>>>>>" + e.toString());
      e.printStackTrace();
    }

  }
  /**
   * Picks the upload for the current slot; index 0 or any value outside 1 to 3 uploads nothing.
   */
  private void showImage(int index){
    switch (index) {
      case 0:
        break;
      case 1:
        postrefundproof1(imageFile);
        break;
      case 2:
        postrefundproof2(imageFile);
        break;
      case 3:
        postrefundproof3(imageFile);
        break;
    }
}

  /**
   * Sends the refund request with the typed reason.
   */
  private void postrefundapply(String refundreason){
    Map<String, String> children = new HashMap<>();
    String json1 = null;
    try {
      // The reason passes through JSONObject.quote, so quotes and line breaks in user text still
      // give valid JSON; the other values are placed between quotes as they are.
      json1 = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+ User.getAppKey(this)+"\",\"token\":\""+User.getToken(this)+"\",\"refundreason\":"+JSONObject.quote(refundreason)+",\"orderid\":\""+orderid+"\"}";
    }catch (Exception e){
      e.printStackTrace();
    }
    String content = AesEncryptionUtil.encrypt(json1, "R+A3I3Yy29B,M(b5","0123456789ABCDEF");
    children.put("encode_mcaesdata",content);
    RetrofitClient.request(this, RetrofitClient.createApi().postrefundapply(children),
        new IResponseListener<BaseMessExtend>() {
          @Override
          public void onSuccess(BaseMessExtend response) {
            if(response.getCode().equals("10000")){
              // Shown only on success; the listener runs when the dialog ends the flow.
              DialogApplying dla=new DialogApplying(StudentRefoundApplyActivity.this);
              dla.setStyle(R.style.ActionSheetDialogStyle);
              dla.setFinishListener(new DialogApplying.setFinishListener() {
                @Override
                public void setFinishActivity() {
                  // Posts the plain strings "finish" and "onrefresh" before closing this screen,
                  // for any EventBus subscribers registered for strings.
                  EventBus.getDefault().post("finish");
                  EventBus.getDefault().post("onrefresh");
                  finish();
                }
              });
              dla.show();
            }else {
              Toast.makeText(StudentRefoundApplyActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFail(OkHttpException failuer) {

          }
        }, true);
  }

  /**
   * Skips show() while the activity is finishing, but still returns the dialog either way.
   */
  private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names){
    SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
        listener, names);
    if(!this.isFinishing()){
      dialog.show();
    }
    return dialog;
  }
  /**
   * List order matters: position 0 is the camera and 1 the album, matching the switch in
   * onItemClick.
   */
  private void showMenuDialog(){
    List<String> names2 = new ArrayList<>();
    names2.add("拍照");
    names2.add("相册");
    showDialog(new SelectDialog.SelectDialogListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
          case 0:
            // Below Android 6 permissions are granted at install, so the picker opens at once;
            // otherwise the camera asks for CAMERA plus storage and the album only for storage. If
            // denied, a toast appears and no picker opens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
              takePhoto(true);
            } else {
              Acp.getInstance(StudentRefoundApplyActivity.this).request(new AcpOptions.Builder().setPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                  new AcpListener() {
                    @Override
                    public void onGranted() {
                      takePhoto(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                      ToastUtil.show(StudentRefoundApplyActivity.this, "拒绝权限会 导致部分功能无法使用!");
                    }
                  });
            }
            break;
          case 1:

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
              galleryPhoto(true);
            } else {
              Acp.getInstance(StudentRefoundApplyActivity.this).request(new AcpOptions.Builder().setPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                  new AcpListener() {
                    @Override
                    public void onGranted() {
                      galleryPhoto(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                      ToastUtil.show(StudentRefoundApplyActivity.this,
                          "拒绝权限会 导致部分功能无法使用!");
                    }
                  });
            }
            break;
        }
      }
    },names2);
  }

  /**
   * A fresh CropParams each time, with cropping set by selfChanged and compression off; refreshUri
   * runs before the intent is built, and the result returns with request code 128.
   */
  private void takePhoto(boolean selfChanged) {
    mCropParams = new CropParams(this);
    //启用当前裁切
    mCropParams.enable = selfChanged;
    mCropParams.compress=false;//不压缩图片
    mCropParams.refreshUri();
    //启动照相
    Intent intent = PhotoCropUtil.buildCameraIntent(mCropParams);
    startActivityForResult(intent, 128);
  }

  /**
   * Same setup as takePhoto but opens the album; its result returns with request code 129.
   */
  private void galleryPhoto(boolean selfChanged) {
    mCropParams = new CropParams(this);
    //启用当前裁切
    mCropParams.enable = selfChanged;
    mCropParams.compress=false;//不压缩图片
    mCropParams.refreshUri();
    //启动相册
    Intent intent = PhotoCropUtil.buildGalleryIntent(mCropParams);
    startActivityForResult(intent, 129);
  }

  /**
   * Cancelled or failed results return early, before the super call.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      //图片选择与裁切相关的请求码
      case 127:

      case 128:

      case 129:
        PhotoCropUtil.handleResult(new CropHandler() {
          @Override
          public void onPhotoCropped(Uri uri) {
            // Order matters: setimage must set imageFile before showImage uploads it, and index
            // still holds the tapped slot.
            imagePath = uri.toString();
            LogUtil.e("REQUEST_PICK:",imagePath);
            portrait = Uri.parse(imagePath).getPath();
            setimage(Uri.parse(imagePath).getPath());
            showImage(index);
            LogUtil.e("portrait:",portrait);
          }

          @Override
          public void onCompressed(Uri uri) {
            // Same steps as onPhotoCropped, so an image ends up uploaded whichever of the two
            // callbacks the helper calls.
            imagePath = uri.toString();
            LogUtil.e("裁剪时走的:",imagePath);
            portrait = Uri.parse(imagePath).getPath();
            setimage(Uri.parse(imagePath).getPath());
            showImage(index);
          }

          @Override
          public void onCancel() {
            Log.w("拍照取消","拍照取消");
          }

          @Override
          public void onFailed(String message) {
            Log.w("拍照失败","拍照失败");
          }

          @Override
          public void handleIntent(Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
          }

          @Override
          public CropParams getCropParams() {
            // Returns the params built in takePhoto or galleryPhoto; they are null if neither ran
            // in this instance.
            return mCropParams;
          }
        }, requestCode, resultCode, data);
        break;
    }
    // Runs only for OK results, because non-OK results return at the top.
    super.onActivityResult(requestCode, resultCode, data);

  }
}
