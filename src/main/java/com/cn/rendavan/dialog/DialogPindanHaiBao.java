/*
 * Builds a full-width dialog that shows a group-buy poster filled from a PinDanInfVo: a cover
 * image, the title, how many people are still needed, the participant count, the validity and join
 * times, up to six participant avatars and a QR code of the share link. The constructor calls
 * initUI, which inflates the layout, binds the views, wires the click handlers and fills in the
 * content. The data object must therefore already hold its data when the dialog is created. The
 * save and Moments buttons first check runtime permissions, then capture sv_view's full content
 * through getScrollScreenShot. Saving writes the capture to the gallery on a worker thread, while
 * sharing writes a PNG and hands the bitmap to ShareUtils.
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
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ImgUtils;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.PinDanInfVo;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Views are kept in fields because the click handlers and the capture helpers run after initUI
 * returns and still need them; sv_view is the view captured for both saving and sharing.
 */
public class DialogPindanHaiBao extends BaseDialog {
    View view;
    Context mContext;
    TextView title, tv_title, tv_join, tv_num, tv_end_time, tv_join_time, tv_login, title2, title3, tv_tip, tv_text, title4, title5, title6;
    ScrollView sv_view;
    LinearLayout ll_close, layer_save, ll_view;
    // 海报控制
    ImageView iv_show, mytitlelog, mytitlelog2, mytitlelog3, mytitlelog4, mytitlelog5, mytitlelog6;
    /**
     * Must be non-null with a non-null getData(), because initUI dereferences both with no guard
     * during construction.
     */
    PinDanInfVo pinDanInfVo;
    LinearLayout layerWx;
    LinearLayout layerFriend;
    LinearLayout layer_copy;
    LinearLayout layoutone, layoutone2, layoutone3, layoutone4, layoutone5, layoutone6;
    ImageView ivCode;
    ImageView iv_close;
    RelativeLayout rl_colse, rl_tip;


    /**
     * All building happens synchronously here, so the dialog is fully populated before show() can
     * be called.
     */
    public DialogPindanHaiBao(Context context, PinDanInfVo pinDanInfVo) {
        super(context);
        mContext = context;
        this.pinDanInfVo = pinDanInfVo;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width is overwritten with the device screen width from the application formatter, so
        // the content is exactly screen-wide while its height wraps the inflated layout.
        pl.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(mContext);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent; it is attached only at the end of initUI through
        // addContentView with pl.
        view = inflater.inflate(R.layout.dialog_pindan_haibao, null, false);


        tv_title = view.findViewById(R.id.tv_title);
        tv_join = view.findViewById(R.id.tv_join);
        tv_num = view.findViewById(R.id.tv_num);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_join_time = view.findViewById(R.id.tv_join_time);
        tv_login = view.findViewById(R.id.tv_login);
        layer_save = view.findViewById(R.id.layer_save);
        ll_close = view.findViewById(R.id.ll_close);
        sv_view = view.findViewById(R.id.sv_view);
        title = view.findViewById(R.id.title);
        title2 = view.findViewById(R.id.title2);
        title3 = view.findViewById(R.id.title3);
        title4 = view.findViewById(R.id.title4);
        title5 = view.findViewById(R.id.title5);
        title6 = view.findViewById(R.id.title6);
        iv_show = view.findViewById(R.id.iv_show);
        ivCode = view.findViewById(R.id.iv_code);
        mytitlelog = view.findViewById(R.id.mytitlelog);
        mytitlelog2 = view.findViewById(R.id.mytitlelog2);
        mytitlelog3 = view.findViewById(R.id.mytitlelog3);
        mytitlelog4 = view.findViewById(R.id.mytitlelog4);
        mytitlelog5 = view.findViewById(R.id.mytitlelog5);
        mytitlelog6 = view.findViewById(R.id.mytitlelog6);
        layerFriend = view.findViewById(R.id.layer_friend);
        layerWx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        rl_colse = view.findViewById(R.id.rl_colse);
        layoutone = view.findViewById(R.id.layoutone);
        layoutone2 = view.findViewById(R.id.layoutone2);
        layoutone3 = view.findViewById(R.id.layoutone3);
        layoutone4 = view.findViewById(R.id.layoutone4);
        layoutone5 = view.findViewById(R.id.layoutone5);
        layoutone6 = view.findViewById(R.id.layoutone6);
        ll_view = view.findViewById(R.id.ll_view);
        rl_tip = view.findViewById(R.id.rl_tip);
        iv_close = view.findViewById(R.id.iv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_text = view.findViewById(R.id.tv_text);


        // 填充是否有赚
        iv_show.setScaleType(ImageView.ScaleType.FIT_XY);
        // A value of "1" shows the rules tip and, for logged-out users, the login prompt; any
        // other value, null included, hides both, and the constant-first equals avoids a null
        // dereference.
        if ("1".equals(pinDanInfVo.getData().getFxopen())) {
            rl_tip.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            tv_tip.setText(pinDanInfVo.getData().getFxrulestitle());
            tv_text.setText(pinDanInfVo.getData().getFxrules());

            if (User.isLogin(mContext)) {
                tv_login.setVisibility(View.GONE);
            } else {
                tv_login.setVisibility(View.VISIBLE);
            }
        } else {
            rl_tip.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
        }
        // The tip colours depend only on login state and are applied even when the tip block is
        // hidden.
        if (User.isLogin(mContext)) {
            tv_tip.setTextColor(mContext.getResources().getColor(R.color.color_EA6147));
            tv_text.setTextColor(mContext.getResources().getColor(R.color.color_EA6147));
        } else {
            tv_tip.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_text.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses right after starting the login screen; it is never rebuilt,
                // so the login-dependent parts keep the state from construction time.
                PassagewayHandler.jumpActivity(mContext, PhoneLoginActivity.class);
                DialogPindanHaiBao.this.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPindanHaiBao.this.dismiss();
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPindanHaiBao.this.dismiss();
            }
        });


        layer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将内容放入系统剪贴板
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw share link as plain text; the label is only descriptive metadata
                // for the clipboard entry.
                ClipData mClipData = ClipData.newPlainText("shapeUrl", pinDanInfVo.getData().getSharelink());
                cm.setPrimaryClip(mClipData);

                Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                DialogPindanHaiBao.this.dismiss();
            }
        });

        // Saving goes through the permission check first; the dialog stays open whether saving
        // succeeds, fails or is denied.
        layer_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //权限判断
                requestPermission();
            }
        });
        layerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareTitle = "";
                // Logged-in users are named as the inviter; otherwise a fixed inviter name is
                // used, followed in both cases by the share title.
                if (User.isLogin(mContext)) {
                    shareTitle = User.getName(mContext) + "邀请你一起参加" + pinDanInfVo.getData().getSharetitle();
                } else {
                    shareTitle = "堂吉诃德邀请你一起参加" + pinDanInfVo.getData().getSharetitle();
                }
                // Sends a web card to a WeChat chat with the share link, the built title, a fixed
                // subtitle, the share image URL and the launcher icon resource; the dialog
                // dismisses immediately without waiting for the share result.
                ShareUtils.shareWeb(mContext, pinDanInfVo.getData().getSharelink(), shareTitle, "没时间解释了,赶紧进来~", pinDanInfVo.getData().getShareimage(), R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });

        layerFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享到朋友圈
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, write-storage permission is requested at runtime before
                    // capturing, and the dialog dismisses on either outcome; below 23 the manifest
                    // grant is enough, so capture runs directly.
                    Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // screenshot runs before dismiss, so the capture is taken
                                    // while the dialog and its laid-out views are still showing.
                                    screenshot();
                                    dismiss();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtil.show(mContext, "拒绝权限会 导致部分功能无法使用!");
                                    dismiss();
                                }
                            });
                } else {
                    screenshot();
                    dismiss();
                }
            }
        });
        // Glide loads the image asynchronously, and the FIT_XY scale type set earlier stretches it
        // to fill iv_show's bounds.
        Glide.with(mContext).load(pinDanInfVo.getData().getShareimage()).into(iv_show);
        tv_title.setText(pinDanInfVo.getData().getTitle());
        // The remaining count is concatenated as is, so a null value appears literally as "null"
        // in the text.
        tv_join.setText("还差" + pinDanInfVo.getData().getPindanshengyu() + "人，马上参与吧~");
        // Html.fromHtml renders only the count in black through the font tag; the surrounding
        // words keep the TextView's own colour.
        tv_num.setText(Html.fromHtml("已有<font color='#000000'>" + pinDanInfVo.getData().getReadnum() + "</font>" + "人参与"));
        tv_end_time.setText("课程有效期：" + pinDanInfVo.getData().getUsetime());
        tv_join_time.setText("参团时间：" + pinDanInfVo.getData().getPindantime());
        // 填充拼团用户头像
        if (pinDanInfVo.getData().getPindanuserlist().size() == 0) {

        } else {
            // A list of N entries shows the first N of the six avatar slots; for example, a size
            // of 3 shows layoutone through layoutone3. An empty list, or one longer than six,
            // leaves every slot at its layout-defined visibility.
            if (pinDanInfVo.getData().getPindanuserlist().size() == 1) {
                layoutone.setVisibility(View.VISIBLE);
            } else if (pinDanInfVo.getData().getPindanuserlist().size() == 2) {
                layoutone.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
            } else if (pinDanInfVo.getData().getPindanuserlist().size() == 3) {
                layoutone.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
            } else if (pinDanInfVo.getData().getPindanuserlist().size() == 4) {
                layoutone.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
                layoutone4.setVisibility(View.VISIBLE);
            } else if (pinDanInfVo.getData().getPindanuserlist().size() == 5) {
                layoutone.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
                layoutone4.setVisibility(View.VISIBLE);
                layoutone5.setVisibility(View.VISIBLE);
            } else if (pinDanInfVo.getData().getPindanuserlist().size() == 6) {
                layoutone.setVisibility(View.VISIBLE);
                layoutone2.setVisibility(View.VISIBLE);
                layoutone3.setVisibility(View.VISIBLE);
                layoutone4.setVisibility(View.VISIBLE);
                layoutone5.setVisibility(View.VISIBLE);
                layoutone6.setVisibility(View.VISIBLE);
            }
        }
        // Index i fills slot i for i from 0 to 5, and entries past index 5 are ignored; for
        // example, a list of 7 fills six slots and skips the seventh. An entry with an empty URL
        // keeps its slot's layout default, and each URL must be non-null because isEmpty is called
        // on it.
        for (int i = 0; i < pinDanInfVo.getData().getPindanuserlist().size(); i++) {
            if (!pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl().isEmpty()) {
                if (i == 0) {
                    GlideUtil.showHead(pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl(), mytitlelog, R.mipmap.app_logo);
                    // The background drawable is applied only when a URL was present, so slots
                    // without an avatar keep their layout background.
                    mytitlelog.setBackground(mContext.getResources().getDrawable(R.drawable.touxiagyuanquan));
                } else if (i == 1) {
                    GlideUtil.showHead(pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl(), mytitlelog2, R.mipmap.app_logo);
                    mytitlelog2.setBackground(mContext.getResources().getDrawable(R.drawable.touxiagyuanquan));
                } else if (i == 2) {
                    GlideUtil.showHead(pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl(), mytitlelog3, R.mipmap.app_logo);
                    mytitlelog3.setBackground(mContext.getResources().getDrawable(R.drawable.touxiagyuanquan));
                } else if (i == 3) {
                    GlideUtil.showHead(pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl(), mytitlelog4, R.mipmap.app_logo);
                    mytitlelog4.setBackground(mContext.getResources().getDrawable(R.drawable.touxiagyuanquan));
                } else if (i == 4) {
                    GlideUtil.showHead(pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl(), mytitlelog5, R.mipmap.app_logo);
                    mytitlelog5.setBackground(mContext.getResources().getDrawable(R.drawable.touxiagyuanquan));
                } else if (i == 5) {
                    GlideUtil.showHead(pinDanInfVo.getData().getPindanuserlist().get(i).getHeadimgurl(), mytitlelog6, R.mipmap.app_logo);
                    mytitlelog6.setBackground(mContext.getResources().getDrawable(R.drawable.touxiagyuanquan));
                }
            }
        }
        // 生产二维码
        showQr();

        // Attaching comes last, so the view joins the dialog only once all its content and
        // listeners are in place.
        addContentView(view, pl);
    }

    /**
     * Requests camera, write-storage and read-storage permissions on API 23 and above, and saves
     * only from onGranted. A denial shows a toast and leaves the dialog open, unlike the Moments
     * path, which dismisses.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(mContext).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            saveImage();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.show(mContext, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
        } else {
            saveImage();
        }
    }

    /**
     * A null capture (no child or zero total height) is still passed to ImgUtils, so the outcome
     * then depends on that helper's return value or exception.
     */
    private void saveImage() {
        // Capture runs on the calling thread; file writing runs off the main thread.
        final Bitmap shot = getScrollScreenShot(sv_view);
        new Thread(new Runnable() {
            // The worker holds its own reference to the capture, so the write continues even if
            // the dialog is dismissed before it finishes.
            Bitmap bitmap = shot;

            @Override
            public void run() {

                try {
                    boolean isSuccess = ImgUtils.saveImageToGallery(mContext, bitmap);
                    if (isSuccess) {
                        // Toasts are posted to the main thread.
                        toastOnMain("保存图片成功");
                    } else {
                        toastOnMain("保存图片失败，请稍后重试");
                    }
                } catch (Exception e) {
                    // Any exception during the save is reported the same way as a false return;
                    // the inner catch keeps a failure while posting the toast from escaping the
                    // thread.
                    try {
                        e.printStackTrace();
                        toastOnMain("保存图片失败，请稍后重试");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * A new main-looper Handler is created on each call, so this works from any thread; mContext
     * must still be usable when the posted runnable runs.
     */
    private void toastOnMain(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showQr() {
        // Encodes the share link into a 60 by 60 pixel QR bitmap, with the logo resource decoded
        // and passed to CodeUtils as its logo image.
        Bitmap bitmapQrcode = CodeUtils.createImage(pinDanInfVo.getData().getSharelink(), 60, 60,
                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
        ivCode.setImageBitmap(bitmapQrcode);

    }


    /**
     * Writes the poster as a PNG to the external storage root, then shares the in-memory bitmap to
     * Moments. A null capture does nothing; other exceptions show a failure toast.
     */
    private void screenshot() {
        // Capture errors, including OutOfMemoryError, are caught as Throwable and leave bitmap
        // null, which skips the rest of the method without any message.
        Bitmap bitmap = null;
        try {
            bitmap = getScrollScreenShot(sv_view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            try {
                // The name is fixed under the external storage root, so each share overwrites the
                // previous file.
                String fileName = "aixiyu.png";
                String pathNameTmp = "" + Environment.getExternalStorageDirectory().getPath() + File.separator + fileName;
                File file = new File(pathNameTmp);
                // The stream is closed in finally, so a compress or flush failure still releases
                // the file before the exception reaches the outer catch and its toast.
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // An empty file aborts the share; the image actually shared is the in-memory
                // bitmap, so the file here only decides whether sharing proceeds.
                long size = file.length();
                if (size <= 0) {
                    Toast.makeText(mContext, "截图分享失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareUtils.shareImage(mContext, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
            } catch (Exception ex) {
                Toast.makeText(mContext, "截图分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * * 对View进行截屏，如果View有滚动的情况，也能截下来
     */
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        // Returns null for a missing view, or when the summed child height is zero, as happens
        // before layout has run.
        if (scrollView == null) {
            return null;
        }
        int h = 0;
        Bitmap bitmap = null;
        // Sums the heights of all children and paints each one with a fixed solid background; this
        // recolouring stays on the live views after the capture returns.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#bda6bd"));
        }
        if (h > 0) {
            // Width is the scroll view's own width and height is the full content height rather
            // than the visible part, so scrolled-out content is included. RGB_565 uses 2 bytes per
            // pixel, so for example 1080 by 3000 needs about 6.5 MB.
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
        } else {
            return null;
        }
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(R.color.transparent);
        // Drawing the child straight onto the canvas renders its whole height whatever the scroll
        // position; only child 0 is drawn, although the height sums all children.
        scrollView.getChildAt(0).draw(canvas);
        return bitmap;
    }


}
