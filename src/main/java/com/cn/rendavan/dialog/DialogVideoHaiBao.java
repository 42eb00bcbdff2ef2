/*
 * Builds a full-width dialog from one KcinfonewBean. It fills in texts, a cover image and a QR
 * code for the share link, and it switches the tip block, avatar and caption on whether fxopen is
 * "1" and whether a user is logged in. The buttons copy the link, share it as a web card, share a
 * rendered image of the scroll view, save that image to the gallery after a runtime permission
 * request, open login, or simply close. Every one of these buttons dismisses the dialog. Saving
 * and image sharing both go through getScrollScreenShot, which turns sv_view's content into one
 * bitmap.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;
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

public class DialogVideoHaiBao extends BaseDialog {
    /**
     * Source of every text, image and link shown here. Each access goes through
     * getData().getLiveinfo(), so a bean without those parts fails inside the constructor.
     */
    KcinfonewBean liveInfVo;
    /**
     * Captured by getScrollScreenShot for both saving and image sharing; only its first child is
     * drawn.
     */
    ScrollView sv_view;
    ImageView iv_show;

    ImageView iv_code, iv_image;
    TextView tvTitle, tv_class_data, tv_class_time, tv_class_teach, tv_username, tv_have_num, tv_login, tv_tip, tv_text;
    RelativeLayout rl_colse;
    LinearLayout ll_close, layer_copy, ll_jietu, layerWx, layerFriend, layer_save;
    RelativeLayout rl_tip;
    ImageView iv_close;
    Context context;
    View view;
    Handler mhandler;

    /**
     * All views and listeners are set up here, so the bean must be complete when the dialog is
     * created. The displayed texts do not follow later changes, but the click handlers read the
     * bean again on each tap.
     */
    public DialogVideoHaiBao(Context context, KcinfonewBean liveInfVo) {
        super(context);
        this.context = context;
        this.liveInfVo = liveInfVo;
        initUI();
    }

    private void initUI() {
        // The width is overwritten with the screen width on the next line, so MATCH_PARENT is only
        // a starting value.
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        childParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_class_haibao, null, false);

        sv_view = view.findViewById(R.id.sv_view);
        iv_show = view.findViewById(R.id.iv_show);

        iv_code = view.findViewById(R.id.iv_code);
        iv_image = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
        tv_class_data = view.findViewById(R.id.tv_class_data);
        tv_class_time = view.findViewById(R.id.tv_class_time);
        tv_class_teach = view.findViewById(R.id.tv_class_teach);
        tv_username = view.findViewById(R.id.tv_username);
        tv_have_num = view.findViewById(R.id.tv_have_num);
        tv_login = view.findViewById(R.id.tv_login);
        rl_colse = view.findViewById(R.id.rl_colse);
        ll_close = view.findViewById(R.id.ll_close);
        layer_copy = view.findViewById(R.id.layer_copy);
        rl_tip = view.findViewById(R.id.rl_tip);
        iv_close = view.findViewById(R.id.iv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_text = view.findViewById(R.id.tv_text);
        ll_jietu = view.findViewById(R.id.ll_jietu);
        layerFriend = view.findViewById(R.id.layer_friend);
        layerWx = view.findViewById(R.id.layer_wx);
        layer_save = view.findViewById(R.id.layer_save);
        iv_show.setScaleType(ImageView.ScaleType.FIT_XY);

        // The tip block shows only when fxopen equals "1"; calling equals on the literal keeps a
        // null fxopen on the hidden branch. Inside the block the login link is hidden again for
        // logged-in users, so it appears only when the block is shown and nobody is logged in.
        if ("1".equals(liveInfVo.getData().getLiveinfo().getFxopen())) {
            rl_tip.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            tv_tip.setText(liveInfVo.getData().getLiveinfo().getFxrulestitle());
            tv_text.setText(liveInfVo.getData().getLiveinfo().getFxrules());
            if (User.isLogin(context)) {
                tv_login.setVisibility(View.GONE);
            } else {
                tv_login.setVisibility(View.VISIBLE);
            }
        } else {
            rl_tip.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
        }

        // Login state picks the tip colours, avatar source and caption. This runs whatever fxopen
        // is, so tv_tip and tv_text are coloured even while rl_tip is hidden.
        if (User.isLogin(context)) {
            tv_tip.setTextColor(context.getResources().getColor(R.color.color_EA6147));
            tv_text.setTextColor(context.getResources().getColor(R.color.color_EA6147));
            GlideUtil.showHead(User.getPortrait(context), iv_image, R.drawable.fmnologin);
            tv_username.setText(User.getName(context) + "推荐给你");
        } else {
            tv_tip.setTextColor(context.getResources().getColor(R.color.black));
            tv_text.setTextColor(context.getResources().getColor(R.color.black));
            GlideUtil.showHead(iv_image);
            tv_username.setText("示例学堂用户推荐给您");
        }
        // Opens the login screen and closes the dialog. Nothing here refreshes the caption or
        // avatar after login; they change only when the dialog is built again.
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                dismiss();
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Copies the raw share link as plain text under the label shapeUrl.
        layer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("shapeUrl", liveInfVo.getData().getLiveinfo().getSharelink()));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        // Shares the link as a web card to SHARE_MEDIA.WEIXIN. The title names the user when
        // logged in and uses a fixed sender otherwise. The cover image URL and the launcher icon
        // are handed to ShareUtils.shareWeb as well.
        layerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "";
                if (User.isLogin(context)) {
                    text = User.getName(context) + "邀请你一起参加" + liveInfVo.getData().getLiveinfo().getTitle();
                } else {
                    text = "示例学堂邀请你一起参加" + liveInfVo.getData().getLiveinfo().getTitle();
                }

                ShareUtils.shareWeb(context, liveInfVo.getData().getLiveinfo().getSharelink(), text,
                        "总课时:" + liveInfVo.getData().getLiveinfo().getVideotime() + "节", liveInfVo.getData().getLiveinfo().getImages(), R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        // Dismisses right after asking for permissions. On Android 6.0 and later the save runs
        // later in the permission callback; on older versions it runs straight away inside
        // requestPermission, before dismiss.
        layer_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
                dismiss();
            }
        });
        // Renders sv_view and shares the bitmap to SHARE_MEDIA.WEIXIN_CIRCLE before dismissing.
        layerFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenshot();
                dismiss();
            }
        });

        Glide.with(context).load(liveInfVo.getData().getLiveinfo().getImages()).into(iv_show);
        tvTitle.setText(liveInfVo.getData().getLiveinfo().getTitle());
        // kktime is multiplied by 1000 before formatting, treating it as seconds; for example,
        // "60" becomes 60000. A null or non-numeric kktime makes parseLong throw, and the
        // constructor fails.
        String time = PolyvTimeUtils.parseDate2(Long.parseLong(liveInfVo.getData().getLiveinfo().getKktime()) * 1000);
        tv_class_time.setText("开播时间：" + time);
        tv_class_data.setText("课程有效期：" + liveInfVo.getData().getLiveinfo().getUsetime());
        tv_class_teach.setText("总课时：" + liveInfVo.getData().getLiveinfo().getVideotime() + "节");
        // Html.fromHtml makes only the read count render in black inside an otherwise plain
        // sentence.
        tv_have_num.setText(Html.fromHtml("已有<font color='#000000'>" + liveInfVo.getData().getLiveinfo().getReadnum() + "</font>人参与"));
        // The QR code is drawn during construction, so getSharelink must already hold the link at
        // this point.
        showQr();
        // Content is attached last, after every view is filled, using the screen-width params
        // built above.
        addContentView(view, childParams);
    }

    //权限申请
    private void requestPermission() {
        // From Android 6.0 (VERSION_CODES.M) these three permissions are requested at runtime, and
        // saveImage runs only from onGranted; a denial shows a toast and nothing is saved. Older
        // versions grant permissions at install time, so the image is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(context).request(new AcpOptions.Builder()
                            .setPermissions(
                                    Manifest.permission.CAMERA,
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
                            ToastUtil.show(context,"拒绝权限会 导致部分功能无法使用!");
                        }
                    });
        } else {
            saveImage();
        }

    }

    /**
     * The bitmap field initializer runs when the anonymous Runnable is created, which happens on
     * the calling thread before start(). The view is therefore drawn there, and only
     * ImgUtils.saveImageToGallery runs on the new thread. Success, failure and any exception are
     * all reported through showToast, and a null bitmap is passed on to ImgUtils unchanged.
     */
    private void saveImage() {
        new Thread(new Runnable() {
            Bitmap bitmap = getScrollScreenShot(sv_view);

            public void run() {
                try {
                    if (ImgUtils.saveImageToGallery(context, bitmap)) {
                        showToast("保存图片成功");
                    } else {
                        showToast("保存图片失败，请稍后重试");
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    showToast("保存图片失败，请稍后重试");
                }
            }
        }).start();
    }

    /**
     * Posts the toast to the main looper, because saveImage calls this from a worker thread where
     * Toast.makeText cannot be used directly.
     */
    private void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 截取scrollview的屏幕
     **/
    private void screenshot() {
        // Runs on the calling thread. A null bitmap, which occurs when sv_view has no laid-out
        // height, gets a toast instead of a share. Any Throwable from drawing or sharing is only
        // printed.
        try {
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
     * Encodes the share link into a 60 by 60 code image, passing the R.mipmap.logo bitmap as the
     * logo, and shows it in iv_code.
     */
    private void showQr() {
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        Bitmap code = CodeUtils.createImage(liveInfVo.getData().getLiveinfo().getSharelink(), 60, 60, mBitmap);
        iv_code.setImageBitmap(code);
    }

    /**
     * 把整个scrollview显示的页面内容组合成一张bitmap
     */
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        if (scrollView != null) {
            // Height is the sum of the children's heights, which are zero before layout. A
            // ScrollView can hold only one direct child, so this sum is the first child's height.
            // Each child's background is also set to a fixed colour, and that colour stays on the
            // view after the capture.
            int h = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
                scrollView.getChildAt(i).setBackgroundColor(
                        Color.parseColor("#bda6bd"));
            }
            // For example, a view 1080 pixels wide with an 1800-pixel child yields a 1080 by 1800
            // RGB_565 bitmap. A height of 0, or a null view, returns null, which screenshot
            // reports with a toast.
            if (h > 0) {
                Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                        Bitmap.Config.RGB_565);//创建相应大小的位图
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(scrollView.getResources().getColor(
                        R.color.transparent));//画布背景设为透明
                // Drawing the child rather than the ScrollView renders the full content height,
                // not just the part scrolled into view.
                scrollView.getChildAt(0).draw(canvas);//将ScrollView中的内容画到画布上
                return bitmap;
            }
        }
        return null;
    }
}
