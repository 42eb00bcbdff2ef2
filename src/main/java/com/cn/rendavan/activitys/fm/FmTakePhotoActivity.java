/*
 * Collects photos of the front and back of an ID card, reads each through a cloud OCR call,
 * uploads each image with its OCR result to the app server, and then runs face verification.
 * Tapping a card image opens IDCardCamera, and the photo comes back through onActivityResult to
 * saveerrozhengmian or saveerroFanmIna. Each of those posts to the OCR service on OkHttp and, when
 * the output contains a success marker, hands the file to uplodimagedata or uplodimageFanMiandata.
 * The OCR responses are kept in mVozhengmian and mVozhengmianback, and the upload methods read
 * them, so the OCR step must finish first. When both uploads have succeeded, the flags one and tow
 * allow Next, which chains downlod, getkey (RPVerify) and initdata before moving on to
 * FmFullMessActivity.
 */
package com.cn.rendavan.activitys.fm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.cn.rendavan.Bean.IDcardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.teacher.EditorActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmutils.Constants;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.SystemHandle;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.BaseCodeMess;
import com.cn.rendavan.vo.fmvo.RenZhengRenLianVo;
import com.cn.rendavan.vo.fmvo.RenzhengbackVo;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FmTakePhotoActivity extends BaseActivity{

    public static final String TAKE_TYPE = "take_type";
    public static final String IMAGE_PATH = "image_path";

    /**
     * onActivityResult compares the result code, not the request code, against this value to
     * recognise a photo returned by the camera.
     */
    public static final int REQUEST_CODE = 17;
    public static final int RESULT_CODE = 18;

//    静态类型
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;

    public static Activity mActivity;
    public static int mType;

    public static final int PERMISSION_CODE_FIRST = 19;

    /**
     * UI
     */
    @ViewInject(R.id.title_titleText)
    private TextView title_titleText;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.fanmiancard)
    private ImageView fanmiancard;
    @ViewInject(R.id.zhengmiancard)
    private ImageView mzhengmiancard;
    @ViewInject(R.id.iv_fsuiying)
    private ImageView iv_fsuiying;
    @ViewInject(R.id.iv_zsuiying)
    private ImageView iv_zsuiying;
    @ViewInject(R.id.ll_showmesssag)
    private LinearLayout ll_showmesssag;
    @ViewInject(R.id.tv_name)//就是tv_name
    private TextView tvName;
    @ViewInject(R.id.tv_idcald)
    private TextView tvIdcald;//身份证号码
    @ViewInject(R.id.tv_address)
    private TextView tv_address;//身份证地址
    @ViewInject(R.id.tv_change_name)
    private TextView tvChangeName;
    @ViewInject(R.id.tv_change_idcald)
    private TextView tv_change_idcald;
    @ViewInject(R.id.tv_change_address)
    private TextView tv_change_address;
    @ViewInject(R.id.next)
    private TextView mNext;
    private File filezhengmian;
    private boolean isToast = true;
    private File fileFanmian;
    private IDcardBean iDcardBean;
    private LoadDialog mDialog;
    /**
     * Rebuilt on every OCR call, so it only ever holds the client of the latest request.
     */
    protected OkHttpClient mOkHttpClient;
    //0 拍正面, 1 拍背面
    protected int renhuitype = -1;
    /**
     * Written on the OkHttp worker thread in saveerrozhengmian before uplodimagedata runs, because
     * the upload sends its first output's dataValue as facedata.
     */
    private BaseCodeMess mVozhengmian;
    /**
     * Same role for the back side: saveerroFanmIna fills it and uplodimageFanMiandata sends its
     * dataValue as condata.
     */
    private BaseCodeMess mVozhengmianback;
    /**
     * When true, the image and the config are each wrapped by getParam(50, ...) in one object
     * inside an "inputs" array; when false, they are plain top-level "image" and "configure"
     * strings.
     */
    private boolean is_old_format = true;//是否使用 inputs 格式的请求体
    /**
     * Stays "0" until the front upload returns code 10000, then becomes "1"; Next refuses to
     * continue while either this or tow is "0".
     */
    private String one="0";
    private String tow="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //隐藏软件盘
        setContentView(R.layout.fm_takephoto_layout);
        // Injection must run before any @ViewInject field is used, so the title text and listener
        // setup come after it.
        ViewUtils.inject(this);
        title_titleText.setText("完善运营者信息");
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        initActivity();
        initadapter();
        initOnclick();
    }

    /**
     * Each edit button opens EditorActivity with a flag and the current text, using request code
     * 1, 2 or 3; onActivityResult applies the edited value by matching the result code 1, 2 or 3.
     */
    private void initOnclick() {
//返回上一个界面
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
//更新姓名
        tvChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FmTakePhotoActivity.this, EditorActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("name", tvName.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
//更新身份证号码
        tv_change_idcald.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FmTakePhotoActivity.this, EditorActivity.class);
                intent.putExtra("flag", 2);
                intent.putExtra("idcard", tvIdcald.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
//更新地址
        tv_change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FmTakePhotoActivity.this, EditorActivity.class);
                intent.putExtra("flag", 3);
                intent.putExtra("address", tv_address.getText().toString());
                startActivityForResult(intent, 3);
            }
        });
        //点击下一步
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("dksaljdlksajdlksajld","开始验证");

                //点击下一步再这里进行调用接口
                if(one.equals("0")){
                    Toast.makeText(FmTakePhotoActivity.this,"请先上传证件",Toast.LENGTH_SHORT).show();
                    return;
                }

                if(tow.equals("0")){
                    Toast.makeText(FmTakePhotoActivity.this,"请先上传证件",Toast.LENGTH_SHORT).show();
                    return;
                }
                //开始做任务验证

                downlod();
            }
        });
    }

    /**
     * Builds a JSON string from the sign code, app key and token, AES-encrypts it into the single
     * field encode_mcaesdata, and posts it through getKeyId; the verify token in the response is
     * the input to getkey.
     */
    private void downlod() {
        //准备数据
        Map<String, String> keyRequest = new HashMap<>();
        // If signcode() or the User lookups throw, key stays null and that null goes to encrypt as
        // is.
        String key = null;
        try {
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        keyRequest.put("encode_mcaesdata", AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getKeyId(keyRequest), new IResponseListener<RenZhengRenLianVo>() {
            @Override
            public void onSuccess(RenZhengRenLianVo response) {

                Log.i("dsadsadsadrrrrindex", response.getMsg());
                // Only code "10000" continues; any other code only logs the message, and onFail
                // does nothing, so the user gets no feedback.
                if (response.getCode().equals("10000")) {
                    // The token sits four levels deep in the response (data, data, verifyToken,
                    // token).
                    getkey(response.getData().getData().getVerifyToken().getToken());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
            }
        });
    }



/*阿里云返回的token进行认证*/

    private void getkey(String keyid) {
        RPVerify.start(this, keyid, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                if (auditResult == RPResult.AUDIT_PASS) {
                    //认证成功
                    initdata();
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    //认证失败
                    Toast.makeText(FmTakePhotoActivity.this, "认证不通过", Toast.LENGTH_SHORT).show();

                } else if (auditResult == RPResult.AUDIT_NOT) {
                    Toast.makeText(FmTakePhotoActivity.this, "未认证", Toast.LENGTH_SHORT).show();
                    //未认证
                }
            }
        });
    }


/*
* 请求人脸头像去验证是否通过
* */

    private void initdata() {

        Map<String, String> kuaidistring = new HashMap<>();
        String key = null;
        try {
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        kuaidistring.put("encode_mcaesdata", AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCallback(kuaidistring), new IResponseListener<RenzhengbackVo>() {
            @Override
            public void onSuccess(RenzhengbackVo response) {
                if(response.getData().getStatuscode().equals("1")){
                    //验证成功

                    PassagewayHandler.jumpActivity(FmTakePhotoActivity.this, FmFullMessActivity.class);
                    finish();
                }else{
                    Toast.makeText(FmTakePhotoActivity.this,"验证失败",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException reason) {
            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left both finish the activity, and the event is still passed on to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Each card image opens IDCardCamera for its side and records the side in renhuitype;
     * onActivityResult tells the sides apart by comparing requestCode with these same IDCardCamera
     * type constants.
     */
    private void initActivity() {
        mzhengmiancard.setEnabled(true);
        mzhengmiancard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IDCardCamera.create(FmTakePhotoActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
               renhuitype=0;
            }
        });

        fanmiancard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IDCardCamera.create(FmTakePhotoActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
              renhuitype=1;
            }
        });

    }


    /**
     * Wraps a value as {"dataType":..., "dataValue":...}; for example getParam(50, "abc") gives
     * {"dataType":50,"dataValue":"abc"}. A JSONException is only printed, so the object can come
     * back with keys missing.
     */
    public static JSONObject getParam(int dataType, String dataValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", dataType);
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /*提示数据异常*/
    class TestThread implements Runnable {
        public void run() {
            Toast.makeText(FmTakePhotoActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    TestThread runable = new TestThread();

    /*身份证背面 OCR 识别*/
    private void saveerroFanmIna(final String pathfan) throws Exception {
        // A Handler built without a Looper argument binds to the calling thread's Looper (the main
        // thread when called from onActivityResult), so the OkHttp worker thread can show the
        // toast by sending message 1.
        final Handler handlers = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Toast.makeText(FmTakePhotoActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                        break;
                }
                super.handleMessage(msg);
            }
        };
        File cacheDir = getExternalCacheDir();
        // Timeouts are 15 s to connect and 20 s each for write and read, with a cache of 10 * 1024
        // * 1024 = 10,485,760 bytes in the external cache directory.
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).cache(new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024)).build();//设置超时


        String urlStr = SystemHandle.getServer("https://dm-51.data.aliyun.com") + "/rest/160601/ocr/ocr_idcard.json";//请求地址
        String appcode = "YOUR_APPCODE";//阿里云AppCode
        JSONObject configObj = new JSONObject();
        configObj.put("side", "back");
        String configStr = configObj.toString();

        HashMap<String, String> headers = new HashMap<String, String>();
//最后在header中的格式(中间是英文空格)为Authorization:APPCODE
        headers.put("Authorization", "APPCODE " + appcode);
        String imgBase64Data = "";
        try {
            fileFanmian = new File(pathfan);
            // The whole file goes into one array sized by its length, then Base64 turns every 3
            // bytes into 4 characters; for example, a 300,000-byte photo becomes a
            // 400,000-character string.
            byte[] buffer = new byte[(int) fileFanmian.length()];
            FileInputStream inputFile = new FileInputStream(fileFanmian);
            inputFile.read(buffer);
            inputFile.close();
            String imgBase64DataString = new String(Base64.encodeBase64(buffer));
            imgBase64Data = imgBase64DataString;

        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns before the dialog is shown or any request is sent.
            return;
        }
        JSONObject requestObj = new JSONObject();
        try {
            if (is_old_format) {
                JSONObject obj = new JSONObject();
                obj.put("image", getParam(50, imgBase64Data));
                // configStr always holds {"side":"back"} here, so "configure" is always added.
                if (configStr.length() > 0) {
                    obj.put("configure", getParam(50, configStr));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.put(obj);
                requestObj.put("inputs", inputArray);
            } else {
                requestObj.put("image", imgBase64Data);
                if (configStr.length() > 0) {
                    requestObj.put("configure", configStr);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = requestObj.toString();
        mDialog.show();
        // A null media type means the body is sent without a Content-Type of its own.
        RequestBody rrequestBody = RequestBody.create(null,//
                body);
        // 创建请求
        Headers authHeaders = new Headers.Builder()//
                .add("Authorization", "APPCODE " + appcode)//

                .build();
        Request request = new Request.Builder()//
                .url(urlStr)//
                .post(rrequestBody)//
                .headers(authHeaders)//
                .build();
        // call okhttp to request
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        String rawRes = new String(response.body().bytes(), Constants.CLOUDAPI_ENCODING);
                        Gson gson = new Gson();
                        mVozhengmianback = gson.fromJson(rawRes, BaseCodeMess.class);

                        // The first output's dataValue is itself a JSON string; it is searched as
                        // text for "success":true, so the check depends on that exact spelling
                        // with no spaces.
                        String outputValuename = mVozhengmianback.getOutputs().get(0).getOutputValue().getDataValue();
                        int index = outputValuename.indexOf("\"success\":true");
                        if ((index) != -1) {
//可以返回内容
                            uplodimageFanMiandata(fileFanmian, pathfan);



                        } else {
                            mDialog.dismiss();
                            // Sending message 1 posts the toast to the Handler's thread, since
                            // this callback runs on the OkHttp worker thread.
                            handlers.sendEmptyMessage(1);
                        }

                    } else {
                        mDialog.dismiss();
                        Message message=new Message();
                        message.what=1;
                        handlers.sendMessage(message);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /*身份证正面 OCR 识别, 并填入姓名、号码、地址*/
    private void saveerrozhengmian(String path) throws Exception {
        File cacheDir = getExternalCacheDir();
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).cache(new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024)).build();//设置超时


        String urlStr = SystemHandle.getServer("https://dm-51.data.aliyun.com") + "/rest/160601/ocr/ocr_idcard.json";//请求地址
        String appcode = "YOUR_APPCODE";//阿里云AppCode
        JSONObject configObj = new JSONObject();
        configObj.put("side", "face");
        String configStr = configObj.toString();

        HashMap<String, String> headers = new HashMap<String, String>();
//最后在header中的格式(中间是英文空格)为Authorization:APPCODE
        headers.put("Authorization", "APPCODE " + appcode);
        String imgBase64Data = "";

        Map<String, String> querys = new HashMap<String, String>();
        try {

            filezhengmian = new File(path);
            byte[] buffer = new byte[(int) filezhengmian.length()];
            FileInputStream inputFile = new FileInputStream(filezhengmian);
            inputFile.read(buffer);
            inputFile.close();
            String imgBase64DataString = new String(Base64.encodeBase64(buffer));
            imgBase64Data = imgBase64DataString;

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        JSONObject requestObj = new JSONObject();
        try {
            if (is_old_format) {
                JSONObject obj = new JSONObject();
                obj.put("image", getParam(50, imgBase64Data));
                if (configStr.length() > 0) {
                    obj.put("configure", getParam(50, configStr));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.put(obj);
                requestObj.put("inputs", inputArray);
            } else {
                requestObj.put("image", imgBase64Data);
                if (configStr.length() > 0) {
                    requestObj.put("configure", configStr);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = requestObj.toString();
        mDialog.show();
        RequestBody rrequestBody = RequestBody.create(null,//
                body);
        // 创建请求
        Headers authHeaders = new Headers.Builder()//
                .add("Authorization", "APPCODE " + appcode)//

                .build();
        Request request = new Request.Builder()//
                .url(urlStr)//
                .post(rrequestBody)//
                .headers(authHeaders)//
                .build();
        // call okhttp to request
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDialog.dismiss();

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        String rawRes = new String(response.body().bytes(), Constants.CLOUDAPI_ENCODING);
                        Gson gson = new Gson();
                        mVozhengmian = gson.fromJson(rawRes, BaseCodeMess.class);
                        String outputValuename = mVozhengmian.getOutputs().get(0).getOutputValue().getDataValue();
                        int index = outputValuename.indexOf("\"success\":true");
                        if ((index) != -1) {
//可以返回内容
                            uplodimagedata(filezhengmian, path);
                        } else {
                            mDialog.dismiss();
                            // The data-error toast is posted to the main thread because this
                            // callback runs on the OkHttp worker thread.
                            runOnUiThread(runable);
                        }
                        String outputValue = mVozhengmian.getOutputs().get(0).getOutputValue().getDataValue();

                        // This parse and the fields it fills run even when the success check above
                        // failed, so the text views show whatever the output holds.
                        iDcardBean = new Gson().fromJson(outputValue, IDcardBean.class);
                        // View updates are posted to the main thread because views can only be
                        // changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvName.setText(iDcardBean.getName());//用户名称
                                tvIdcald.setText(iDcardBean.getNum());//用户身份证号码
                                tv_address.setText(iDcardBean.getAddress());//用户身份证地址
                            }
                        });

                    } else {

                        mDialog.dismiss();
                        //请求异常, 提示数据异常

                        new Thread() {
                            @Override
                            public void run() {
                              Looper.prepare();
                               new Handler().post(runable);
                               Looper.loop();
                            }
                        }.start();




                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /*上传正面照片及识别数据*/

    private void uplodimagedata(File file, final String path) {
        mDialog.show();
        RequestParams params = HttpUtilsBox.getRequestParams(FmTakePhotoActivity.this);
        params.addBodyParameter("idface", file);
        params.addBodyParameter("isdecode", "1");
        params.addBodyParameter("token", User.getToken(this));
        params.addBodyParameter("key", User.getAppKey(this));
        params.addBodyParameter("facedata",mVozhengmian.getOutputs().get(0).getOutputValue().getDataValue());
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.Uploadidface(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                mDialog.dismiss();
                MessageHandler.showFailure(FmTakePhotoActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                mDialog.dismiss();
                BaseMessExtend bean = new Gson().fromJson(result, BaseMessExtend.class);
                if (bean.getCode().equals("10000")) {
                    Toast.makeText(FmTakePhotoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    mzhengmiancard.setImageBitmap(BitmapFactory.decodeFile(path));
                    iv_zsuiying.setVisibility(View.VISIBLE);
                    ll_showmesssag.setVisibility(View.VISIBLE);
                    one="1";
                } else {
                    Toast.makeText(FmTakePhotoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


    /*
     *
     * 上传背面照片及识别数据
     * */
    private void uplodimageFanMiandata(File file, final String path) {
        RequestParams params = HttpUtilsBox.getRequestParams(FmTakePhotoActivity.this);
        params.addBodyParameter("idcon", file);
        params.addBodyParameter("isdecode", "1");
        params.addBodyParameter("token", User.getToken(this));
        params.addBodyParameter("key", User.getAppKey(this));
        params.addBodyParameter("condata", mVozhengmianback.getOutputs().get(0).getOutputValue().getDataValue());
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.Uploadidcon(this), params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                mDialog.dismiss();
                MessageHandler.showFailure(FmTakePhotoActivity.this);
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                mDialog.dismiss();
                BaseMessExtend bean = new Gson().fromJson(result, BaseMessExtend.class);
                if (bean.getCode().equals("10000")) {
                    Toast.makeText(FmTakePhotoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    fanmiancard.setImageBitmap(BitmapFactory.decodeFile(path));
                    iv_fsuiying.setVisibility(View.VISIBLE);
                    tow="1";
                } else {
                    Toast.makeText(FmTakePhotoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * With renhuitype 0, it reads the file first (a read error returns early) and then runs front
     * OCR. Any other value, including -1, runs both front and back OCR on the same path. Either
     * way renhuitype goes back to -1 afterwards.
     */
    public void setimage(String iurl) {
        if(renhuitype==0){
            try {
                filezhengmian = new File(iurl);
                byte[] buffer = new byte[(int) filezhengmian.length()];
                FileInputStream inputFile = new FileInputStream(filezhengmian);
                inputFile.read(buffer);
                inputFile.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            try {
                saveerrozhengmian(iurl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                saveerrozhengmian(iurl);
                saveerroFanmIna(iurl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        renhuitype=-1;

    }


    /**
     * Handles two kinds of result. A camera photo arrives with resultCode 17 (REQUEST_CODE), and
     * requestCode picks the side. Editor results arrive with resultCode 1, 2 or 3 and carry the
     * edited text as an extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == REQUEST_CODE) {
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    try {
                        saveerrozhengmian(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The preview is set at once while the OCR runs in the background; a
                    // successful upload later sets the same image again.
                    mzhengmiancard.setImageBitmap(BitmapFactory.decodeFile(imagePath));

                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {

                    try {
                        saveerroFanmIna(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fanmiancard.setImageBitmap(BitmapFactory.decodeFile(imagePath));


                }
            }
        }
        // data must be non-null for result codes 1 to 3, because the extra is read from it without
        // a check.
        if (resultCode == 1) {
            String name = data.getStringExtra("name");
            tvName.setText(name);
        }
        if (resultCode == 2) {
            String Idcald = data.getStringExtra("idcard");
            tvIdcald.setText(Idcald);
        }
        if (resultCode == 3) {
            String address = data.getStringExtra("address");
           tv_address.setText(address);
        }


    }

    private void initadapter() {

    }

}
