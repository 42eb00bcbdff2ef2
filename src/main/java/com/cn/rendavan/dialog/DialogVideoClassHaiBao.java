/*
 * Builds a share poster for a course from a VideoplayBean inside a ScrollView: the cover image, a
 * blurred copy of it as background, course details, the sharer's name and a QR code of the share
 * link. The user has four actions: copy the share link, share it as a web link to WeChat, save the
 * whole scroll content to the gallery as an image, or share that same image to WeChat Moments.
 * Saving and Moments sharing both use getScrollScreenShot to render the ScrollView's child into a
 * bitmap. Saving first asks for runtime permissions on Android 6.0+ and then writes on a
 * background thread. Each action dismisses the dialog.
 */
package com.cn.rendavan.dialog;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ImgUtils;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class DialogVideoClassHaiBao extends BaseDialog  {
    ImageView iv_show,iv_code;
    ScrollView sv_view;
    TextView tv_class_data,tv_class_time,tv_class_teach,tvTitle, tv_username, tv_have_num;
    ImageView iv_image;
    Context context;
    LinearLayout ll_close, layerFriend, layerWx, layer_copy;

    LinearLayout layer_save;
    ImageView iv_show_bg;

    RelativeLayout rl_tip;
    TextView tv_tip,tv_text,tv_login;
    View view;
    VideoplayBean mLiveInfVo;
    ImageView iv_close;
    public DialogVideoClassHaiBao(Context context, VideoplayBean mLiveInfVo) {
        super(context);
        this.context = context;
        this.mLiveInfVo = mLiveInfVo;
        initUI();
    }

    private void initUI() {
        // Asks the window to blur whatever is behind the dialog; on Android 12+ a 100 px blur
        // radius is also set on the window attributes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.setBlurBehindRadius(100);//半径
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Width is forced to the full screen width reported by the application's formatter,
        // overriding MATCH_PARENT.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_class_haibao, null, false);
        iv_show = view.findViewById(R.id.iv_show);
        iv_code = view.findViewById(R.id.iv_code);
        iv_image = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
        sv_view = view.findViewById(R.id.sv_view);
        tv_class_data = view.findViewById(R.id.tv_class_data);
        tv_class_time = view.findViewById(R.id.tv_class_time);
        tv_class_teach = view.findViewById(R.id.tv_class_teach);
        tv_username = view.findViewById(R.id.tv_username);
        tv_have_num = view.findViewById(R.id.tv_have_num);
        ll_close = view.findViewById(R.id.ll_close);
        layerFriend = view.findViewById(R.id.layer_friend);
        layerWx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        rl_tip = view.findViewById(R.id.rl_tip);
        iv_close = view.findViewById(R.id.iv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_text = view.findViewById(R.id.tv_text);
        tv_login = view.findViewById(R.id.tv_login);
        layer_save = view.findViewById(R.id.layer_save);
        iv_show_bg = view.findViewById(R.id.iv_show_bg);
        iv_show.setScaleType(ImageView.ScaleType.FIT_XY);
        // Share rules and the login link appear only when getFxopen() is exactly "1"; even then, a
        // logged-in user does not see the login link.
        if ("1".equals(mLiveInfVo.getData().getFxopen())) {
            rl_tip.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            tv_tip.setText(mLiveInfVo.getData().getFxrulestitle());
            tv_text.setText(mLiveInfVo.getData().getFxrules());
            if (User.isLogin(context)) {
                tv_login.setVisibility(View.GONE);
            } else {
                tv_login.setVisibility(View.VISIBLE);

            }
        } else {
            rl_tip.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
        }
        //加载用户信息
        if (User.isLogin(context)) {
            tv_tip.setTextColor(context.getResources().getColor(R.color.color_EA6147));
            tv_text.setTextColor(context.getResources().getColor(R.color.color_EA6147));
            GlideUtil.showHead(User.getPortrait(context), iv_image, R.drawable.fmnologin);
            tv_username.setText(User.getName(context) + "推荐给你");
        } else {
            tv_tip.setTextColor(context.getResources().getColor(R.color.black));
            tv_text.setTextColor(context.getResources().getColor(R.color.black));
            GlideUtil.showHead(iv_image);
            tv_username.setText("堂吉诃德用户推荐给您");
        }
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                dismiss();
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        // The clip label is only metadata; what the user can paste is the share link.
        layer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("shapeUrl", mLiveInfVo.getData().getSharelink());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();

            }
        });
        // The message names the logged-in user when there is one, otherwise a generic inviter. The
        // link, title, cover image and launcher icon go to ShareUtils.shareWeb for WeChat.
        layerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享至微信
                String shareMes = "";
                if (User.isLogin(context)) {
                    shareMes = User.getName(context) + "邀请你一起参加" + mLiveInfVo.getData().getSp().getName();
                } else {
                    shareMes = "堂吉诃德邀请你一起参加" + mLiveInfVo.getData().getSp().getName();
                }
                ShareUtils.shareWeb(context, mLiveInfVo.getData().getSharelink(), shareMes, mLiveInfVo.getData().getSp().getName(), mLiveInfVo.getData().getSp().getImages(), R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        //保存
        layer_save.setOnClickListener(new View.OnClickListener() {
            // The dialog is dismissed right after the request. If permission is granted later,
            // saveImage still renders sv_view, because this instance keeps a reference to it.
            @Override
            public void onClick(View v) {
                requestPermission();
                dismiss();
            }
        });
        // Shares a rendering of the whole poster, not the visible part only, to WeChat Moments.
        layerFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenshot();
                dismiss();
            }
        });
        //设置图片
        Glide.with(context).load(mLiveInfVo.getData().getSp().getImages()).into(iv_show);
        RequestOptions options2 = new RequestOptions().centerCrop();
        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
        // The same cover is loaded twice: plain into iv_show, stretched by FIT_XY, and blurred by
        // GlideBlurTransformation into iv_show_bg as the backdrop.
        Glide.with(context).load(mLiveInfVo.getData().getSp().getImages()).apply(options).into(iv_show_bg);

        tvTitle.setText(mLiveInfVo.getData().getSp().getName());
        tv_class_time.setText("课程：" + mLiveInfVo.getData().getSplistcount() + "节");
        tv_class_data.setText("有效时长：" + mLiveInfVo.getData().getSp().getUsetime() + "天");
        tv_class_teach.setText("老师：" + mLiveInfVo.getData().getSp().getName());
        // The participant count is wrapped in a font tag so that only the number is drawn in
        // black.
        tv_have_num.setText(Html.fromHtml("已有<font color='#000000'>" + mLiveInfVo.getData().getSp().getNum() + "</font>人参与"));
        //展示二维码
        showQr();
        addContentView(view, layoutParams);
    }

    //版本判断，6.0做动态权限申请
    private void requestPermission() {
        // Below 6.0 permissions are granted at install time, so saving runs directly. Otherwise
        // Acp requests camera and storage permissions, saves in onGranted and shows a toast in
        // onDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断Android版本是否是6.0以上
            Acp.getInstance(context).request(new AcpOptions.Builder()
                            .setPermissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            saveImage();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
        } else {
            saveImage();
        }
    }
    /**
     * The Runnable's field initializer runs when the Runnable is constructed, on the calling UI
     * thread. The view is therefore drawn into the bitmap there, and only the gallery write
     * happens on the worker thread.
     */
    private void saveImage() {
        Thread thread = new Thread(new Runnable() {
            Bitmap bitmap = getScrollScreenShot(sv_view);

            @Override
            public void run() {
                try {
                    //保存到图库
                    if (ImgUtils.saveImageToGallery(context, bitmap)) {
                        // Results go through showCenterShortOnMain because this code runs off the
                        // main thread.
                        showCenterShortOnMain("保存图片成功");
                    } else {
                        showCenterShortOnMain("保存图片失败，请稍后重试");
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        showCenterShortOnMain("保存图片失败，请稍后重试");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Posts the toast to the main looper, so it can be called from any thread.
     */
    private void showCenterShortOnMain(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showCenterShort(context, msg);
            }
        });
    }

    //展示二维码
    private void showQr() {
        // Encodes the share link as a 60×60 QR bitmap and passes the app logo bitmap to CodeUtils.
        Bitmap mBitmap = CodeUtils.createImage(mLiveInfVo.getData().getSharelink(), 60, 60, BitmapFactory
                .decodeResource(context.getResources(), R.mipmap.logo));
        iv_code.setImageBitmap(mBitmap);
    }

    //朋友圈分享
    private void screenshot() {
        try {
            // A null bitmap means the scroll content had zero height, for example before layout.
            // Any Throwable, such as running out of memory for a tall bitmap, is caught and only
            // logged.
            Bitmap bitmap = getScrollScreenShot(sv_view);
            if (bitmap != null) {
                ShareUtils.shareImage(context, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtil.showCenterShort(context, "未发现分享海报！");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 截屏
     */
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        if (scrollView == null) {
            return null;
        }

        // h sums the child heights. A ScrollView accepts only one direct child, so h is that
        // child's full height, including any part scrolled out of view; a 1080 px wide view with
        // 2400 px of content yields a 1080×2400 bitmap.
        int h = 0;
        Bitmap bitmap = null;

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Recolours the live child views to #f2f2f2, and the colour stays after the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f2f2f2"));

        }
        if (h > 0) {
            // RGB_565 has no alpha and uses 2 bytes per pixel, so 1080×2400 takes about 5.2 MB,
            // and any transparency in the content is lost.
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(scrollView.getResources().getColor(com.cn.rendavan.R.color.transparent));//内容的背景色
            // Only child 0 is drawn. It paints from its own top, so the whole content appears
            // whatever the current scroll position.
            scrollView.getChildAt(0).draw(canvas);//调用该view的绘制方法，canvas相当于bitmap的画板，调用draw方法之后会把内容绘制到bitmap上
        }
        return bitmap;
    }

}
