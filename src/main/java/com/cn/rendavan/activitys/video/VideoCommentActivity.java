/*
 * Collects a text comment plus up to nine picked images for a course and posts it as a reply. The
 * text box takes focus and shows the keyboard on open. Tapping the add tile asks for storage
 * permission, then opens the picture selector, whose result refills the grid adapter; tapping a
 * grid item previews it by media type. Sending with images starts one upload request per item,
 * gathering returned data in fileList and counting code-10000 answers in num. The reply is posted
 * only when that count matches the grid's size, while a text-only send posts at once. A posted
 * reply is announced over EventBus and closes the screen.
 */
package com.cn.rendavan.activitys.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseDataBean;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.GridImageVideoCommentAdapter;
import com.cn.rendavan.base.BaseActivity;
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
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCommentActivity extends BaseActivity {


    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.zileng)
    TextView zileng;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    private int input = 1;

    private GridImageVideoCommentAdapter adapter;

    private LoadDialog mDialog;

    /**
     * Used both as the adapter's select limit and as the picker's maxSelectNum, so the grid and
     * the picker agree on nine items.
     */
    private int maxSelectNum = 9;
    /**
     * Handed to the adapter in initWidget; onActivityResult appends to this same list and hands it
     * back to the adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Read from the "courseId" intent extra and sent as cid with the reply; it stays null if the
     * extra is absent.
     */
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_comment);
        // Binding must run before initWidget, which dereferences mRecyclerView.
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // Paired with the unregister in onDestroy; registration requires at least one @Subscribe
        // method, which upData supplies.
        EventBus.getDefault().register(this);
        initWidget();

        inputdata.setFocusable(true);
        inputdata.setFocusableInTouchMode(true);
        inputdata.requestFocus();
        // Together with the requestFocus above, this opens the keyboard on the comment box as soon
        // as the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        if (window != null) {
            // 0x000000 has an alpha of zero, so the window background becomes fully transparent
            // rather than black; setLayout then stretches the window to the full screen.
            ColorDrawable drawable = new ColorDrawable(0x000000);
            window.setBackgroundDrawable(drawable);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The upload flow may leave the loading dialog open if the activity closes mid-request, so
        // it is dismissed here.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Runs when the adapter's add tile is tapped; every branch below ends either in
     * galleryPhoto(false) or a denial toast.
     */
    private GridImageVideoCommentAdapter.onAddPicClickListener onAddPicClickListener = new GridImageVideoCommentAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // Focus is dropped and the keyboard hidden so it does not cover the picker;
            // MyResultCallback restores focusability on both result and cancel.
            inputdata.setFocusable(false);
            inputdata.setFocusableInTouchMode(false);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }

            // The "VIDEOCOMMENTRPS" flag decides whether the explanation dialog is shown first; it
            // is set to true only when the user confirms that dialog, so later taps go straight to
            // the permission request.
            if (!SpUtil.isAuthority("VIDEOCOMMENTRPS")) {
                AuthorityDialog dialog = new AuthorityDialog(VideoCommentActivity.this, "存储权限申请", "为了正常使用图片上传、图片识别服务，请允许使用存储权限。你可以通过系统“设置”来进行权限管理。");
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setIsAuthority("VIDEOCOMMENTRPS", true);
                        // Below API 23, permissions are granted at install time, so the picker
                        // opens without a runtime request.
                        if (Build.VERSION.SDK_INT >= 23) {
                            Acp.getInstance(VideoCommentActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            galleryPhoto(false);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            ToastUtil.show(VideoCommentActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                        }
                                    });

                        } else {
                            galleryPhoto(false);
                        }
                    }
                });
                dialog.show();

            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    Acp.getInstance(VideoCommentActivity.this).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    galleryPhoto(false);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtil.show(VideoCommentActivity.this, "拒绝权限会 导致部分功能无法使用!");
                                }
                            });

                } else {
                    galleryPhoto(false);
                }
            }
        }
    };

    private void initWidget() {
        // Three columns: a full selection of nine items fills three rows of three.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageVideoCommentAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // Tapping a grid item opens a preview chosen by the item's MIME type.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = adapter.getData();
            // Guards against a click arriving while the adapter holds no items, which would make
            // get(position) throw.
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                String pictureType = media.getMimeType();
                // Converts the MIME string into one of the PictureConfig type constants that the
                // switch compares against.
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // Videos play from the Android Q copy path when one exists, otherwise from
                        // the original path.
                        PictureSelector.create(VideoCommentActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(getDefaultStyle())
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ?
                                        media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // Audio uses the Android Q path only when the original path is a content
                        // URI, since that path is not a plain file.
                        PictureSelector.create(VideoCommentActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ?
                                        media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // Any other type, which here means images, opens the external previewer at
                        // the tapped position over the whole list, so the user can swipe to
                        // neighbours.
                        PictureSelector.create(VideoCommentActivity.this).themeStyle(R.style.picture_default_style)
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

    private PictureParameterStyle getDefaultStyle() {
        // A fresh style object is built on each call and returned for the preview screens opened
        // from initWidget.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor =
                Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor =
                Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor =
                ContextCompat.getColor(this, R.color.black);
        // 设置相册右侧 向上箭头样式 DrawableRightId
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 设置相册右侧 向下箭头样式 DrawableRightId
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 文件夹选中点的样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle =
                R.drawable.picture_orange_oval;
        // 标题栏返回图标样式
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 设置相册标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册标题右侧按钮(取消)文字颜色
        mPictureParameterStyle.pictureCancelTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        // 设置相册Album背景样式
        mPictureParameterStyle.pictureAlbumStyle =
                R.drawable.picture_new_item_select_bg;
        // 设置相册列表项右侧图片样式
        mPictureParameterStyle.pictureCheckedStyle =
                R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor =
                ContextCompat.getColor(this, R.color.picture_color_grey);
        // 设置相册列表已完成样式  背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle =
                R.drawable.picture_num_oval;
        // 设置相册列表底下预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor =
                ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 设置相册列表底下不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        // 设置相册列表已完成 文字已完成色值
        mPictureParameterStyle.pictureCompleteTextColor =
                ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 设置相册列表已完成 文字未完成色值
        mPictureParameterStyle.pictureUnCompleteTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        // 设置外部预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor =
                ContextCompat.getColor(this, R.color.picture_color_grey);
        // 设置外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle =
                R.drawable.picture_icon_delete;
        // 设置原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle =
                R.drawable.picture_original_wechat_checkbox;
        // 设置原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor =
                ContextCompat.getColor(this, R.color.white);
        // 设置外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置底部导航条颜色 仿微信仿QQBottomNarBar
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 微信样式 选择相册目录文字颜色
        mPictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        // 选择相册目录文字大小
        mPictureParameterStyle.folderTextSize = 16;
        // 头部标题Style
        PictureCropParameterStyle mCropParameterStyle =
                new PictureCropParameterStyle(
                        ContextCompat.getColor(this, R.color.gray),
                        ContextCompat.getColor(this, R.color.gray),
                        Color.parseColor("#393a3e"),
                        ContextCompat.getColor(this, R.color.white),
                        mPictureParameterStyle.isChangeStatusBarFontColor);
        return mPictureParameterStyle;
    }

    /**
     * 相册 相机
     */
    private void galleryPhoto(boolean mode) {
        // Opens an image-only gallery: up to nine items, at least one, and at most one video.
        // selectionData preselects what the grid already shows, so the result is the whole
        // selection, which MyResultCallback uses to replace the adapter list. The mode flag feeds
        // isUseCustomCamera; every caller in this class passes false.
        PictureSelector.create(VideoCommentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 自定义相册启动退出动画
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(mode)// 是否使用自定义相机
                .setLanguage(-1)// 设置语言，默认中文
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .setRecyclerAnimationMode(-1)// 列表动画效果
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .selectionData(adapter.getData())
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback(adapter));
    }

    @OnClick({R.id.rl_view, R.id.tv_clear, R.id.tv_send_comment, R.id.zileng})
    public void onViewClicked(View view) {
        // rl_view and tv_clear both hide the keyboard and close the screen; zileng is consumed and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_view:
            case R.id.tv_clear:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                VideoCommentActivity.this.finish();
                break;
            case R.id.zileng:
                break;
            case R.id.tv_send_comment:
                // Text is trimmed first, so a comment of only spaces counts as empty and is not
                // sent.
                if (inputdata.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "写点什么呢~", Toast.LENGTH_SHORT).show();
                } else {
                    // A user who is not logged in is sent to the phone login screen, and nothing
                    // is uploaded.
                    if (User.isLogin(this)) {
                        if (adapter.getData() != null && adapter.getData().size() > 0) {
                            // num and fileList are shared with the upload callbacks, so they are
                            // reset before a new batch begins counting.
                            num = 0;
                            fileList.clear();
                            for (LocalMedia media : adapter.getData()) {

                                // Path preference is compressed file first, then the Android Q
                                // copy, then the original path.
                                String mCompressPath = media.getCompressPath();
                                if (mCompressPath == null) {
                                    mCompressPath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                                }

                                // For a plain path such as /storage/emulated/0/a.jpg, which has no
                                // scheme, getPath returns the same string; for a content URI it
                                // returns only the path part.
                                Uri compressUri = Uri.parse(mCompressPath);
                                String s = compressUri.toString();
                                if (Uri.parse(s).getPath() != null) {
                                    // setimage must run before the upload call, because the upload
                                    // reads the shared imageFile field while building its request
                                    // body.
                                    setimage(Uri.parse(s).getPath());
                                }

                                // Each item starts its own asynchronous request here; the requests
                                // do not wait for one another.
                                uploadMemberFeedBackImage(mCompressPath);
                            }
                        } else {
                            // With no picked images the reply is posted directly, with no upload
                            // step.
                            downloadTitleData(inputdata.getText().toString().trim());
                        }
                    } else {
                        PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Upload results gathered across uploadMemberFeedBackImage calls and read by
     * downloadTitleData. It is cleared when a send with images starts.
     */
    private List<String> fileList = new ArrayList<>();

    /**
     * Set by setimage and read by the next upload while it builds its body. Each loop pass sets it
     * and then uploads immediately, so each request gets that pass's file.
     */
    File imageFile;
    int num = 0;

    /**
     * Uploads one image and records the server's returned data. Once the number of code-10000
     * answers equals the grid's size, it triggers the reply post.
     */
    private void uploadMemberFeedBackImage(String path) {
        RequestParams params = HttpUtilsBox.getRequestParams(this);
        // The same dialog is shown once per upload; it is dismissed on failure, on a non-10000
        // answer, or when downloadTitleData starts.
        if (null != mDialog) mDialog.show();

        String info = null;
        try {
            // Credentials are put into JSON by string concatenation, then encrypted into the
            // single encode_mcaesdata field.
            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(
                    this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mcaesdataCipher = AesEncryptionUtil.encrypt(info, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.addBodyParameter("encode_mcaesdata", mcaesdataCipher);
        // An empty path sends the request without an image part.
        if (path.length() > 0) {
            params.addBodyParameter("image", imageFile);
        }

        // The POST is asynchronous; both callbacks below run later, one for each item in the
        // batch.
        HttpUtilsBox.getHttpUtil().send(HttpRequest.HttpMethod.POST, UrlHandle.uploadMemberFeedBackImage(this), params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String arg1) {
                if (null != mDialog) mDialog.dismiss();
                MessageHandler.showFailure(VideoCommentActivity.this);
            }

            @Override
            public void onSuccess(ResponseInfo<String> info1) {
                String result = info1.result;

                Gson gson = new Gson();
                // The response body is parsed into BaseDataBean to read its code and data.
                BaseDataBean dataBean = gson.fromJson(result, BaseDataBean.class);
                String code = dataBean.getCode();
                if (code.equals("10000")) {
                    // num counts only uploads answered with code 10000. It is reset when a send
                    // with images starts.
                    num++;
                    String data = dataBean.getData();
                    fileList.add(data);
                } else {
                    // Any other code adds nothing to fileList and does not raise num.
                    if (null != mDialog) mDialog.dismiss();
                }
                // Checked after every answer. For example, with three images, the third code-10000
                // answer makes num 3, which matches size 3, so the reply is posted with three
                // fileList entries.
                if (num == adapter.getData().size()) {
                    downloadTitleData(inputdata.getText().toString().trim());
                }
            }


        });
    }

    /**
     * Posts the reply: the dialog is closed, a request bean is filled, serialized with Gson,
     * encrypted, and sent as the encode_mcaesdata form field through Retrofit.
     */
    private void downloadTitleData(String content) {
        if (null != mDialog) mDialog.dismiss();

        PhoneInfoUtils pInfoUtils = new PhoneInfoUtils(this);
        // The device identifier and handset model go into the device and phonetype fields of the
        // request.
        String imeiString = PhoneInfoUtils.getIMEI(this);
        String model = CommonUtils.getHandSetInfo(this);

        String signcode = null;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> map = new HashMap<String, String>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.content = content;
            baseRequestBean.device = imeiString;
            baseRequestBean.phonetype = model;
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.cid = courseId;
            // images is set only when uploads produced entries, as a JSON array string such as
            // ["x","y"]; a text-only reply omits it.
            if (fileList != null && fileList.size() > 0) {
                baseRequestBean.images = new Gson().toJson(fileList);
            }
            signcode = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same encryption parameters as the image upload.
        String mcaesdataCipher = AesEncryptionUtil.encrypt(signcode, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");

        map.put("encode_mcaesdata", mcaesdataCipher);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getVideoReply(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseBean) {
                // On code 10000 the server message is shown, "updata" is broadcast and the screen
                // closes. On any other code only the message is shown, and the screen stays open
                // with its text and images.
                if (baseBean.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(VideoCommentActivity.this, baseBean.getMsg());
                    // Delivered to every String subscriber, including this activity's upData,
                    // since unregistering happens only in onDestroy.
                    EventBus.getDefault().post("updata");
                    VideoCommentActivity.this.finish();
                } else {
                    ToastUtil.showCenterShort(VideoCommentActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure shows the shared failure message and leaves the screen open.
                MessageHandler.showFailure(VideoCommentActivity.this);
            }
        });
    }

    /**
     * Points imageFile at the given path for the following upload, then reads the whole file into
     * a byte array sized by its length. Read errors are only printed, and imageFile keeps the new
     * File.
     */
    public void setimage(String filepath) {
        try {
            // creating the file
            imageFile = new File(filepath);
            // converting the image file to bytes
            byte[] bFile = new byte[(int) imageFile.length()];
            FileInputStream fileInputStream = new FileInputStream(imageFile);
            fileInputStream.read(bFile);
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the picker's result. Because the adapter is held through a WeakReference, this
     * callback does not keep the adapter reachable; if it has been collected, the result is
     * dropped.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageVideoCommentAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageVideoCommentAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Restores the focusability that onAddPicClick removed before opening the picker.
            inputdata.setFocusable(true);
            inputdata.setFocusableInTouchMode(true);
            if (mAdapterWeakReference.get() != null) {
                // The list is replaced rather than appended, because the picker was seeded with
                // the current items and returns the complete selection.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // A cancelled pick still restores focusability, so the comment box stays usable.
            inputdata.setFocusable(true);
            inputdata.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer to CHOOSE_REQUEST is handled; other codes fall through
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // Appends to the activity's own list, then hands it to the adapter and
                        // redraws the grid.
                        this.selectList.addAll(selectList);
                        adapter.setList(this.selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(String string) {

    }
}
