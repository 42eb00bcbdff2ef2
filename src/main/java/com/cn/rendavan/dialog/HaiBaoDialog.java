/*
 * Builds a share-poster dialog for one audio item from an FmMainPlayVo, filling titles, play
 * count, album art, a blurred background and the recommending user's name. When the dialog is
 * built, it requests a share QR code from the server, shows it, and then asks the server to delete
 * that QR URL. The poster lives inside sv_view, and each action renders it to a bitmap through
 * getScrollScreenShot. Saving asks for storage permissions first, then writes to the gallery on a
 * worker thread and posts the result toast back to the main thread. Sharing writes a PNG to
 * external storage and hands the bitmap to ShareUtils; copying puts the share link on the
 * clipboard.
 */
package com.cn.rendavan.dialog;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.QrcodeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ImgUtils;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.BlurringView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaiBaoDialog extends BaseDialog {


    Context context;
    View view;
    LinearLayout layer_save;
    LinearLayout layer_copy;
    RelativeLayout rl_jietu;
    RelativeLayout rl_colse;
    TextView tvTitle;
    /**
     * The scrolling poster content; both saving and sharing draw this view into a bitmap, so
     * whatever it contains is exactly what ends up in the image.
     */
    ScrollView sv_view;
    TextView tvPalynum;
    TextView tvName;
    TextView tvTag;
    ImageView ivImage;
    ImageView ivAblum;
    TextView tvZhaunji;
    TextView tvTeacher;
    TextView tvContext;
    ImageView ivCode;
    /**
     * Receives the same album cover as ivAblum and is passed to blurring_view as the view to blur,
     * so the poster background is a blurred copy of the cover.
     */
    ImageView gaosibj;
    AppsHttpRequest mrequest;
    /**
     * Source of every text and image on the poster; initUI reads getData() and its audio, album
     * and anchor parts with no null checks, so all of them must be present.
     */
    FmMainPlayVo FmMainPlayVo;
    LinearLayout layerFriend, layerWx;
    BlurringView blurring_view;
    Handler mhandler;
    /**
     * Builds the whole poster right away, so the QR request in initUI runs once per dialog
     * instance, not once per show().
     */
    public HaiBaoDialog(Context context, FmMainPlayVo FmMainPlayVo) {
        super(context);
        this.context = context;
        this.FmMainPlayVo = FmMainPlayVo;
        mrequest = new AppsHttpRequest(this.context);
        initUI();
    }

    private void initUI() {
        // Width is forced to the full screen width so the poster spans the display rather than the
        // dialog's default width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape_haibao, null, false);
        rl_jietu = view.findViewById(R.id.rl_jietu);
        rl_colse = view.findViewById(R.id.rl_colse);
        tvTitle = view.findViewById(R.id.tv_title);
        sv_view = view.findViewById(R.id.sv_view);
        layer_save = view.findViewById(R.id.layer_save);
        tvPalynum = view.findViewById(R.id.tv_palynum);
        tvName = view.findViewById(R.id.tv_name);
        tvTag = view.findViewById(R.id.tvTag);
        ivImage = view.findViewById(R.id.iv_image);
        ivAblum = view.findViewById(R.id.iv_ablum);
        tvZhaunji = view.findViewById(R.id.tv_zhaunji);
        tvTeacher = view.findViewById(R.id.tv_teacher);
        tvContext = view.findViewById(R.id.tv_context);
        ivCode = view.findViewById(R.id.iv_code);
        gaosibj = view.findViewById(R.id.gaosibj);
        layerFriend = view.findViewById(R.id.layerpyq);
        layerWx = view.findViewById(R.id.layerwxhy);
        layer_copy = view.findViewById(R.id.layer_copy);
        blurring_view = view.findViewById(R.id.blurring_view);
        rl_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layer_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        layerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screenshot runs synchronously before dismiss(), so the poster is still attached
                // and laid out when it is drawn into the bitmap.
                screenshot(SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        layerFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenshot(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        layer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the audio's share link, not the poster image; the dialog closes after the
                // toast.
                clip.setPrimaryClip(ClipData.newPlainText("shapeUrl", FmMainPlayVo.getData().getAudiodata().getSharelink()));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        tvTitle.setText(FmMainPlayVo.getData().getAudiodata().getAudiotitle());
        // parseInt throws NumberFormatException unless playtimenum holds only digits; for "125"
        // getTimestr gives "2分5 秒".
        tvPalynum.setText(FmMainPlayVo.getData().getAudiodata().getPlaynum() + "次播放·时长" + getTimestr(Integer.valueOf(Integer.parseInt(FmMainPlayVo.getData().getAudiodata().getPlaytimenum()))));

        // Logged-in users see their own portrait and name; otherwise a default head image and
        // fixed text are shown.
        if (User.isLogin(context)) {
            GlideUtil.showHead(User.getPortrait(context), ivImage, R.drawable.fmnologin);
            tvName.setText(User.getName(context) + "推荐给你");
        }else {
            GlideUtil.showHead(ivImage);
            tvName.setText("堂吉诃德用户推荐给您");
        }

        GlideUtil.showRectCrop(FmMainPlayVo.getData().getAlbumdata().getImage(), ivAblum);
        GlideUtil.showRectCrop(FmMainPlayVo.getData().getAlbumdata().getImage(), gaosibj);
        // Must follow the image load into gaosibj, since the blurring view redraws from that
        // view's content.
        blurring_view.setBlurredView(gaosibj);
        tvZhaunji.setText("专辑：" + FmMainPlayVo.getData().getAlbumdata().getName());
        tvTeacher.setText("老师:" + FmMainPlayVo.getData().getAnchordata().getAnchorname());
        tvContext.setText("介绍:" + FmMainPlayVo.getData().getAlbumdata().getAlbumdesc());
        // Asynchronous; ivCode stays at its layout default until the response arrives, and stays
        // there if the request fails.
        getaudioshareqrcodeurl(FmMainPlayVo.getData().getAudiodata().getSha1id());
        addContentView(view, lp);
    }

    private void requestPermission() {
        // From Android 6.0 the storage permissions are granted at run time, so they are requested
        // through Acp; on older versions they were granted at install and saving proceeds
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AcpOptions options = new AcpOptions.Builder()
                    .setPermissions( Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .build();
            Acp.getInstance(context).request(options, new AcpListener() {
                @Override
                public void onGranted() {
                    saveImage();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // On denial nothing is saved; the user only sees this toast.
                    ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                }
            });
        } else {
            saveImage();
        }
    }

    private void saveImage() {
        // The view is drawn on the calling UI thread before the worker starts, because views may
        // only be drawn on the UI thread; the worker only writes the finished bitmap.
        final Bitmap shot = getScrollScreenShot(sv_view);
        // Gallery writing is kept off the UI thread; any exception becomes the same failure toast.
        new Thread(new Runnable() {
            Bitmap screenShot = null;

            public void run() {
                try {
                    //屏幕截图
                    screenShot = shot;
                    //截图保存到相册
                    if(ImgUtils.saveImageToGallery(context,screenShot)){
                        showToastOnMain("保存图片成功");
                    }else{
                        showToastOnMain("保存图片失败，请稍后重试");
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        showToastOnMain("保存图片失败，请稍后重试");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Toasts need a looper thread, so the worker thread posts them to the main looper instead of
     * showing them itself.
     */
    private void showToastOnMain(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void getaudioshareqrcodeurl(String sha1id) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The request body is built as a JSON string by hand; if signcode() throws, the
            // exception is only logged and json is still null when it reaches encrypt.
            json = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"sha1id\":" + "\"" + sha1id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with a fixed key and IV, and the result is sent as the single
        // form field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(context, RetrofitClient.createApi().getaudioshareqrcodeurl(map), new IResponseListener<QrcodeBean>() {
            @Override
            public void onSuccess(QrcodeBean bean) {
                // "10000" is the success code; any other code leaves the QR view unchanged and
                // shows no message.
                if (bean.getCode().equals("10000")) {
                    GlideUtil.showRectCrop(bean.getData().getQrcodeurl(), ivCode);
                    // Once the QR URL has been handed to Glide, the server is asked to delete it,
                    // chaining the second request after the first.
                    delaudioshareqrcodeurl(bean.getData().getQrcodeurl());
                }
            }
            @Override
            public void onFail(OkHttpException anError) {

            }
        });
    }
    /**
     * Sends the same signed, encrypted envelope as the QR request, carrying qrcodeurl instead of
     * sha1id.
     */
    private void delaudioshareqrcodeurl(String qrcodeurl) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," +
                    "\"qrcodeurl\":" + "\"" + qrcodeurl + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(context, RetrofitClient.createApi().delaudioshareqrcodeurl(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMess) {
                // Only a non-success reply is shown to the user, using the server's own message.
                if (!baseMess.getCode().equals("10000")) {
                    Toast.makeText(context,baseMess.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException anError) {

            }
        });
    }
    /**
     * Splits seconds into minutes plus a recursive call on the remainder; 3725 gives "62分5 秒",
     * because minutes are never grouped into hours. A null argument fails on unboxing.
     */
    public static String getTimestr(Integer time) {
        if (time < 60) {
            return time + " 秒";
        } else {
            return time / 60 + "分" + getTimestr(time % 60);
        }
    }
    /**
     * 屏幕截图
     */
    private void screenshot(SHARE_MEDIA media) {
        // Stays null when drawing throws or the scroll content has no height, and then nothing is
        // shared and no toast appears.
        Bitmap screenShot = null;
        try {
            //屏幕截图
            screenShot = getScrollScreenShot(sv_view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //截图不为null
        if (screenShot != null) {
            FileOutputStream fileOutputStream = null;
            try {
                // Always writes the same file at the external storage root, so each share
                // overwrites the previous one.
                String fileName = Environment.getExternalStorageDirectory().getPath() + File.separator + "aixiyu.png";
                File file = new File(fileName);
                fileOutputStream = new FileOutputStream(file);
                screenShot.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                Log.e("截图成功:", file.length() + "");
                // An empty file counts as a failed capture, and sharing is abandoned with a toast.
                if (file.length() <= 0) {
                    Toast.makeText(context, "截图分享失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bitmap in memory is shared, not the file; the file only serves as the length
                // check.
                ShareUtils.shareImage(context, screenShot, media);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(context, "截图分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 截取ScrollView的屏幕
     **/
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        // The full scrollable height is the sum of the children's heights, not the ScrollView's
        // visible height.
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        if (null != scrollView) {
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
        }
        // 创建对应大小的bitmap
        if (h > 0) {
            // A 1080-px-wide view with one child 1800 px tall gives a 1080x1800 bitmap; RGB_565
            // has no alpha channel and uses half the memory of ARGB_8888.
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
        }
        // Returns null when scrollView is null or its children have zero total height, for example
        // before layout.
        return bitmap;
    }
}
