/*
 * Runs the feedback screen: the user types a message, which is counted against 200 characters, and
 * may attach up to nine images that show in a three-column grid. On submit, each selected image's
 * compressed file is uploaded by its own multipart POST, and each upload's returned data string is
 * collected in fileList. Once the success count num reaches the number of grid items,
 * downloadTitleData sends the text, the comma-joined image values, device info and login
 * credentials as one AES-encrypted JSON field. The upload path shares num, fileList, imageFile,
 * the submit button's enabled state and the loading dialog. A second route (requestPermission,
 * showPop, request code 188, onActivityResult) appends picker results to selectList.
 */
package com.cn.rendavan.activitys.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.BaseDataBean;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.GridImageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.HttpUtilsBox;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.manager.FullyGridLayoutManager;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideEngine;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class MyFanKuiActivity extends BaseActivity
{
    /**
     * Loading dialog shown by each image upload and dismissed when an upload fails, when the
     * submit click throws, or when the final text submit starts.
     */
    private LoadDialog mDialog;
    @ViewInject(R.id.title_backIcon)
    private ImageView title_backIcon;
    @ViewInject(R.id.title_toolButton)
    private TextView mFanKuiJiLu;
    @ViewInject(R.id.tijiao)
    private TextView mTiJiao;
    @ViewInject(R.id.messshow)
    private TextView mFanKui;
    @ViewInject(R.id.inputdata)
    private EditText mInputdata;
    @ViewInject(R.id.zileng)
    private TextView mLeng;
    @ViewInject(R.id.kefu)
    private LinearLayout MyKeFu;
    /**
     * Raw "code" intent extra; onCreate parses it as an int to decide whether the mFanKui notice
     * is shown.
     */
    private String code;
    /**
     * Bottom popup created by showPop; closePopupWindow nulls it after dismissing.
     */
    private PopupWindow pop;

    /*************图片上传**************/
    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;
    /**
     * Upper limit on selected images, passed both to the grid adapter and to every gallery picker
     * call.
     */
    private int maxSelectNum = 9;
    /**
     * Selection list the adapter is first bound to; onActivityResult appends to it and a
     * successful submit clears it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Grid adapter whose getData() is the image list the submit handler walks and that upload
     * completion is counted against.
     */
    private GridImageAdapter adapter;
    /**
     * Data strings returned by successful image uploads, in the order the responses arrive;
     * downloadTitleData joins them with commas.
     */
    private List<String> fileList=new ArrayList<>();
    /**
     * File most recently set by setimage; uploadMemberFeedBackImage attaches this field, not its
     * own path argument.
     */
    File imageFile;
    /**
     * Number of image uploads that succeeded in the current submit round; reaching the grid's item
     * count triggers the text submit.
     */
    int num=0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui_layout);
        ViewUtils.inject(this);
        mDialog=new LoadDialog(this, R.style.DialogTheme);
        code = getIntent().getStringExtra("code");
        // The "code" extra must be a decimal integer string; a missing or non-numeric extra makes
        // parseInt throw and onCreate fails. A value above zero shows the mFanKui notice, and zero
        // or below leaves it as laid out.
        int aa = Integer.parseInt(code);
        if (aa>0)
        {
            mFanKui.setVisibility(View.VISIBLE);
        }
        mTiJiao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Input that is blank after trimming, such as only spaces, is rejected with a
                // toast and nothing is sent.
                if (mInputdata.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(MyFanKuiActivity.this,"写点什么呢~",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // A logged-out user is sent to the phone login screen instead of submitting.
                    if (User.isLogin(MyFanKuiActivity.this))
                    {
                        // Disabled so the request cannot start twice; every success or failure
                        // callback turns it back on.
                        mTiJiao.setEnabled(false);
                        // With images attached, the uploads run first and the text goes out from
                        // the last successful upload callback; with none, the text is sent
                        // straight away.
                        if (adapter.getData()!=null&&adapter.getData().size()>0)
                        {
                            try
                            {
                                // 逐张上传已选图片
                                num=0;
                                fileList.clear();
                                for (LocalMedia media : adapter.getData())
                                {
                                    // Takes the path part of the compressed file's URI and makes
                                    // it imageFile, which the upload on the next line then
                                    // attaches.
                                    String s = Uri.parse(media.getCompressPath()).toString();
                                    if (Uri.parse(s).getPath()!=null){
                                        setimage(Uri.parse(s).getPath());
                                    }
                                    // Requests are started one per image in the loop without
                                    // waiting, so their responses can come back in any order.
                                    uploadMemberFeedBackImage(media.getCompressPath());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                mTiJiao.setEnabled(true);
                                mDialog.dismiss();
                            }
                        }else{
                            downloadTitleData(mInputdata.getText().toString().trim());
                        }
                    }
                    else
                    {
                        PassagewayHandler.jumpActivity(MyFanKuiActivity.this,PhoneLoginActivity.class);
                    }
                }
            }
        });
        // Opens a web view with a fixed title and a customer-chat URL.
        MyKeFu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent=new Intent(MyFanKuiActivity.this, WebViewActivity.class);
                intent.putExtra("title","咨询客服");
                intent.putExtra("URL","http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                startActivity(intent);
            }
        });
        title_backIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onFinishActivity();
            }
        });
        mFanKuiJiLu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (User.isLogin(MyFanKuiActivity.this))
                {
                    PassagewayHandler.jumpActivity(MyFanKuiActivity.this,FanKuiJiLuActivity.class);
                }
                else
                {
                    PassagewayHandler.jumpActivity(MyFanKuiActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        mInputdata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 200, for example typing 35 characters shows
                // "35/200"; the watcher only displays the count and doesn't cut the text.
                mLeng.setText(String.valueOf(charSequence.length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initWidget();
    }

    /**
     * Sends the feedback text together with whatever upload results are in fileList. It is called
     * directly when there are no images, or from the upload callback once num equals the grid's
     * item count. The request bean is serialized with Gson, AES-encrypted and posted as a single
     * "encode_mcaesdata" form field through the Retrofit client.
     */
    private void downloadTitleData(String content){
        mDialog.dismiss();
        String s="";
        // Joins the upload results with commas, e.g. ["a","b","c"] becomes "a,b,c"; an empty
        // fileList leaves s as "".
        for (String s1 : fileList) {
            if (s.equals("")){
                s=s1;
            }else{
                s=s+","+s1;
            }
            Log.e("s>>>:",s1);
        }
        PhoneInfoUtils phoneInfoUtils=new PhoneInfoUtils(this);
        String uniquePsuedoID = phoneInfoUtils.getIMEI(this);
        String hansetinfo = CommonUtils.getHandSetInfo(this);
        String signcode=null;
        Map<String,String> map=new HashMap<>();
        try{
            BaseRequestBean request = new BaseRequestBean();
            request.signcode = RendaVanApplication.mSignCode.signcode();
            request.key = User.getAppKey(this);
            request.image=s;
            request.device=uniquePsuedoID;
            request.phonetype=hansetinfo;
            request.Method="PUSH";
            request.content=content;
            request.token=User.getToken(this);
            // If building the bean throws, signcode stays null and that null is what gets
            // encrypted and sent.
            signcode = new Gson().toJson(request);
        }catch(Exception e){
            e.printStackTrace();
        }
        // The JSON is encrypted with a fixed key and IV string pair; uploadMemberFeedBackImage
        // uses the same pair.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES","0123456789ABCDEF"));

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().yijianfankui(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean returnBean) {
                        mTiJiao.setEnabled(true);
                        // "10000" is the success code here and in the image upload. On success the
                        // input, the selection, the counter and the results are all cleared, and
                        // the grid is rebound to the emptied selectList.
                        if (returnBean.getCode().equals("10000")) {
                            ToastUtil.showCenterShort(MyFanKuiActivity.this, "谢谢小天使，您的反馈我们已经收到，技术哥哥正在没日没夜加班修复中，敬请期待~");
                            mInputdata.setText("");
                            selectList.clear();
                            num=0;
                            fileList.clear();
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other code shows the server's message, and the input and images
                            // are kept for a retry.
                            ToastUtil.showCenterShort(MyFanKuiActivity.this, "" + returnBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        // Network or parse failures re-enable the button and show the error text;
                        // the selection and upload results are kept.
                        mTiJiao.setEnabled(true);
                        ToastUtil.showCenterShort(MyFanKuiActivity.this, "" + failuer.getEmsg());
                    }
                });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // When the application-wide HONGDIANTATUS flag is "1", the mFanKui notice is hidden.
        // INVISIBLE keeps its layout space, and nothing here shows it again.
        if (RendaVanApplication.HONGDIANTATUS.equals("1"))
        {
            if (mFanKui.getVisibility()==View.VISIBLE)
            {
                mFanKui.setVisibility(View.INVISIBLE);
            }
        }
    }

    /*************************图片上传***********************************/
    private void initWidget() {
        // Three columns, matching the picker's imageSpanCount(3) in galleryPhoto.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener when its add cell is tapped. setSelectMax lets
        // it apply the nine-image limit that the pickers also enforce.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // Tapping a grid item opens a preview chosen by the item's MIME type. Video and audio go
        // to the external players, and anything else opens the image preview at the tapped
        // position.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = adapter.getData();
            // Guards against an empty list before get(position).
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(MyFanKuiActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(getDefaultStyle())
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(MyFanKuiActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        PictureSelector.create(MyFanKuiActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(getDefaultStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList1);
                        break;
                }
            }
        });
    }
    /**
     * Handles the grid's add-image cell. The first time, it shows an explanation dialog, and only
     * after the user accepts does it save the "MyFanKuiRPS" flag and request storage permissions.
     * Later taps skip the dialog and request the permissions at once. On API 23 and above,
     * galleryPhoto opens only after both storage permissions are granted. Below API 23 there are
     * no runtime permissions, so the gallery opens directly.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The flag is stored only inside the dialog's accept callback, so dismissing the
            // dialog another way brings it back on the next tap.
            if (!SpUtil.isAuthority("MyFanKuiRPS")){
                AuthorityDialog authorityDialog=new AuthorityDialog(MyFanKuiActivity.this,"存储权限申请","为了正常使用图片上传、图片识别服务，请允许使用存储权限。你可以通过系统“设置”来进行权限管理。");
                authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setIsAuthority("MyFanKuiRPS",true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AcpOptions mAcpOptions = new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .build();
                            Acp.getInstance(MyFanKuiActivity.this).request(mAcpOptions, new AcpListener() {
                                @Override
                                public void onGranted() {
                                    galleryPhoto(false);
                                }
                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtil.show(MyFanKuiActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                }
                            });
                        }else{
                            galleryPhoto(false);
                        }
                    }
                });
                authorityDialog.show();
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AcpOptions mAcpOptions = new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build();
                    Acp.getInstance(MyFanKuiActivity.this).request(mAcpOptions, new AcpListener() {
                        @Override
                        public void onGranted() {
                            galleryPhoto(false);
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.show(MyFanKuiActivity.this, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
                }else{
                    galleryPhoto(false);
                }
            }

        }
    } ;

    /**
     * Picker result callback that holds the adapter only through a WeakReference. If the adapter
     * has been garbage-collected when the picker returns, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> adapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            this.adapterWeakReference = new WeakReference<>(adapter);
        }


        @Override
        public void onResult(List<LocalMedia> result) {
            // onResult replaces the adapter's whole list rather than appending. That's consistent
            // because galleryPhoto passes the current selection in through selectionData.
            if (adapterWeakReference.get() != null) {
                adapterWeakReference.get().setList(result);
                adapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }
    /**
     * Builds the dark picker theme used by the video and image previews in the grid click handler.
     * It fills in colors, icons and text settings on a fresh PictureParameterStyle, and returns
     * that style object.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        pictureParameterStyle.isOpenCheckNumStyle = false;
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        pictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        pictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;

        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);

        pictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);

        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        pictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        pictureParameterStyle.folderTextSize = 16;

        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.gray),
                ContextCompat.getColor(this, R.color.gray),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.white),
                pictureParameterStyle.isChangeStatusBarFontColor
        );

        return pictureParameterStyle;
    }

    /**
     * Opens the image-only multi-select gallery used by the add-image cell, with at most
     * maxSelectNum items, compression on and cropping off. Compression gives each item the
     * compress path that the submit handler uploads. selectionData hands the adapter's current
     * items to the picker so they open already checked. MyResultCallback then puts the picker's
     * full result back into the grid.
     */
    private void galleryPhoto(boolean isCamera) {
        // 进入相册
        PictureSelector.create(MyFanKuiActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(isCamera)// 是否使用自定义相机,可长按
                .setLanguage(-1)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(-1)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 多选模式下，按钮下面没有照片或视频，默认是可以直接点击按钮
                .closeAndroidQChangeWH(true)//如果图片有旋转角度，则Android Q版本会返回原图而不是压缩图，制动该API，则会返回压缩图
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度，则Android Q版本会返回原视频而不是压缩视频，制动该API，则会返回压缩视频
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .isOriginalImageControl(true)// 是否显示原图按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 是否单选模式下，裁剪后是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)  // 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪图片
                .isCompress(true)// 是否压缩图片
                .synOrAsy(false) //同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪长宽比例 如16：9 3：2 3：4 1：1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击音效
                .selectionData(adapter.getData())// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback(adapter));

    }


    /**
     * Requests both storage permissions on API 23 and above, then shows the album/camera popup
     * once granted. A denial only shows a toast. Below API 23 the popup opens straight away.
     */
    @Override
    public void requestPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            AcpOptions mAcpOptions = new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .build();
            Acp.getInstance(this).request(mAcpOptions, new AcpListener()
            {
                @Override
                public void onGranted()
                {
                    showPop();
                }

                @Override
                public void onDenied(List<String> permissions)
                {
                    ToastUtil.show(MyFanKuiActivity.this, "拒绝权限会 导致部分功能无法使用!");
                }
            });
        }
        else
        {
            showPop();
        }
    }
    /**
     * Opens a cropping, compressing multi-select gallery with a camera entry. Its result arrives
     * in onActivityResult under request code 188.
     */
    private void showAlbum()
    {   // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(188);
    }
    /**
     * Builds a bottom popup with album, camera and cancel choices. While it is open, the activity
     * window is dimmed to half opacity, and the dismiss listener sets the opacity back to 1.
     */
    private void showPop()
    {
        View inflate = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tvAlbum = inflate.findViewById(R.id.tv_album);
        TextView tvCamera = inflate.findViewById(R.id.tv_camera);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with outside-touchable and focusable, lets a tap
        // outside or the back key dismiss the popup, which also runs the dim-restoring listener.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.popWindow_animation);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    // Album and camera both report back under request code 188, which
                    // onActivityResult appends to the grid.
                    case R.id.tv_album:
                        // 进入相册
                        PictureSelector.create(MyFanKuiActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);
                        break;
                    case R.id.tv_camera:
                        // 打开相机
                        PictureSelector.create(MyFanKuiActivity.this).openCamera(PictureMimeType.ofImage())
                                .forResult(188);
                        break;
                    case R.id.tv_cancel:
                        break;
                }

                // Every choice, cancel included, closes the popup after its action is started.
                closePopupWindow();
            }
        };
        tvAlbum.setOnClickListener(listener);
        tvCamera.setOnClickListener(listener);
        tvCancle.setOnClickListener(listener);
    }
    /**
     * Dismisses only a popup that is showing. Clearing pop afterwards makes repeated calls do
     * nothing.
     */
    public void closePopupWindow()
    {
        if (pop != null && pop.isShowing())
        {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only request code 188 is handled.
        if (resultCode==RESULT_OK)
        {
            switch (requestCode)
            {
                case 188:
                    // The local selectList shadows the field, which is reached through
                    // this.selectList.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Appends rather than replaces, so each pick adds to the images already in the
                    // grid.
                    this.selectList.addAll(selectList);
                    adapter.setList(this.selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /*******************意见反馈********************/
    private void uploadMemberFeedBackImage(String compressPath) {
        // Uploads one image by multipart POST through the xUtils client, using shared
        // RequestParams. The request carries an encrypted JSON made of signcode, key and token,
        // plus the current imageFile. Each call shows the loading dialog. A "10000" response
        // increments num and stores the returned data string. Once num equals the grid's item
        // count, for example after the third success when three images are selected, the text
        // submit runs. Any other code or a network failure re-enables the button and hides the
        // dialog. num then never reaches the count, so the text isn't sent in that round.
        RequestParams params=HttpUtilsBox.getRequestParams(this);
        mDialog.show();
        String signcode;
        try{
            // Built by string concatenation, so the values are inserted without JSON escaping.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        }catch(Exception e){
            e.printStackTrace();
            signcode = null;
        }
        params.addBodyParameter("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES","0123456789ABCDEF"));
        // The image part is added only when the compressed path is non-empty. What gets attached
        // is the shared imageFile set just before by setimage.
        if (compressPath.length()>0){
            params.addBodyParameter("image", imageFile);
        }
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.uploadMemberFeedBackImage(this), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        MessageHandler.showFailure(MyFanKuiActivity.this);
                        mTiJiao.setEnabled(true);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // The response body is parsed with Gson into BaseDataBean; its getData()
                        // is the string collected for the final submit.
                        BaseDataBean returnBean = new Gson().fromJson(result, BaseDataBean.class);
                        if (returnBean.getCode().equals("10000")) {
                            num++;
                            fileList.add(returnBean.getData());
                        } else {
                            mTiJiao.setEnabled(true);
                            mDialog.dismiss();
                            return;
                        }
                        // Compared against the adapter's current size at the time each response
                        // arrives.
                        if (num==adapter.getData().size()){
                            downloadTitleData(mInputdata.getText().toString().trim());
                        }
                    }
                });
    }
    /**
     * Points the shared imageFile at the given path, which the next uploadMemberFeedBackImage call
     * attaches. It also reads the file's bytes into a buffer sized by the file length cast to int.
     * An IOException, such as a missing file, is only printed, and imageFile still refers to the
     * new path.
     */
    public void setimage(String image){
        try{
            imageFile = new File(image);
            int length = (int) imageFile.length();
            byte[] buffer = new byte[length];
            FileInputStream inStream = new FileInputStream(imageFile);
            inStream.read(buffer);
            inStream.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
