/*
 * Shows a share-poster dialog for an audio item. The constructor fills a scrollable poster with
 * the item's title, play count, duration, album cover, blurred cover background, teacher and
 * description, then asks the server for a share QR code image. Saving and sharing both render the
 * poster's scroll view to a bitmap. Saving writes it to the gallery on a worker thread once
 * runtime permissions are granted; WeChat and Moments sharing write a PNG copy and pass the bitmap
 * to the share helper. Server requests send AES-encrypted JSON as one form field, and a successful
 * QR fetch is followed by a request to delete that QR URL.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.QrcodeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ImgUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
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

public class VideoHaiBaoDialog extends BaseDialog {
    View view;
    LinearLayout layer_save;
    ImageView ivAblum;
    /**
     * Poster content; getScrollScreenShot renders this view for both saving and sharing.
     */
    ScrollView sv_view;
    TextView tvZhaunji, tvTeacher, tvContext;
    RelativeLayout rl_colse, rl_jietu;

    TextView tvTitle;
    TextView tvPalynum;
    TextView tvName;
    TextView tvTag;
    ImageView ivImage;
    ImageView gaosibj;
    LinearLayout layerFriend;
    LinearLayout layerWx;
    LinearLayout layer_copy;
    Context context;
    /**
     * The field has the same name as its type, so in expressions such as FmMainPlayVo.getData()
     * Java resolves the simple name to this field, not to the class.
     */
    FmMainPlayVo FmMainPlayVo;
    ImageView ivCode;

    public VideoHaiBaoDialog(Context context, FmMainPlayVo FmMainPlayVo) {
        super(context);
        this.context = context;
        this.FmMainPlayVo = FmMainPlayVo;
        mrequest = new AppsHttpRequest(context);
        // initUI runs after the context and play data are stored because it reads both at once.
        initUI();
    }

    Handler mhandler;
    AppsHttpRequest mrequest;

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Forces the content width to the full screen width instead of relying on MATCH_PARENT.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape_video_haibao, null, false);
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
        layerFriend = view.findViewById(R.id.layer_friend);
        layerWx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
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
        // Each share button renders and shares before dismiss(), while the poster views are still
        // attached and measured.
        layerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the item's share link to the clipboard as plain text under the label
                // shapeUrl.
                cm.setPrimaryClip(ClipData.newPlainText("shapeUrl", FmMainPlayVo.getData().getAudiodata().getSharelink()));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        tvTitle.setText(FmMainPlayVo.getData().getAudiodata().getAudiotitle());
        // Duration comes from a string of seconds, and parseInt throws NumberFormatException for a
        // non-numeric or null value, which would escape the constructor. Example: playnum 30 and
        // playtimenum "125" give 30次播放·时长2分5 秒.
        tvPalynum.setText(FmMainPlayVo.getData().getAudiodata().getPlaynum() + "次播放·时长" +
                getTimestr(Integer.parseInt(FmMainPlayVo.getData().getAudiodata().getPlaytimenum())));
        // Logged-in users see their own portrait, with a fallback drawable, and their name; other
        // users get the default head and a generic line.
        if (User.isLogin(context)) {
            GlideUtil.showHead(User.getPortrait(context), ivImage, R.drawable.fmnologin);
            tvName.setText(User.getName(context) + "推荐给你");
        } else {
            GlideUtil.showHead(ivImage);
            tvName.setText("示例学苑用户推荐给您");
        }

        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.app_logo);

        // Album cover with its corners rounded to a 20-pixel radius.
        RequestOptions requestOptionstx = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(FmMainPlayVo.getData().getAlbumdata().getImage()).apply(requestOptionstx).into(ivAblum);
        GlideUtil.showRectCrop(FmMainPlayVo.getData().getAlbumdata().getImage(), gaosibj);
        //高斯模糊图片
        RequestOptions requestOptionz = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.app_logo);
        RequestOptions gaosibluroptions = RequestOptions
                .bitmapTransform(new GlideBlurTransformation(context));
        // This load is issued after showRectCrop on the same view and fills the poster background
        // with a blurred copy of the album cover.
        Glide.with(context).load(FmMainPlayVo.getData().getAlbumdata().getImage()).apply(gaosibluroptions).into(gaosibj);
        tvZhaunji.setText("专辑：" + FmMainPlayVo.getData().getAlbumdata().getName());
        tvTeacher.setText("老师:" + FmMainPlayVo.getData().getAnchordata().getAnchorname());
        tvContext.setText("介绍:" + FmMainPlayVo.getData().getAlbumdata().getAlbumdesc());
        // The QR code arrives asynchronously, so the poster shows without it until the request
        // succeeds.
        getaudioshareqrcodeurl(FmMainPlayVo.getData().getAudiodata().getSha1id());
        // The view is attached last, so the dialog receives it fully populated.
        addContentView(view, layoutParams);
    }

    private void requestPermission() {
        // Dangerous permissions need a runtime grant only from API 23. Older versions grant them
        // at install, so the image is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AcpOptions options = new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .build();
            Acp.getInstance(context).request(options, new AcpListener() {
                @Override
                public void onGranted() {
                    saveImage();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    //拒绝授权
                    ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");

                }
            });
        } else {
            saveImage();
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {

        new Thread(new Runnable() {
            // This field initializer runs when the Runnable is created, on the calling UI thread
            // before start(). The view is therefore drawn there, and only the gallery write
            // happens on the worker thread.
            Bitmap bitmap = VideoHaiBaoDialog.getScrollScreenShot(sv_view);

            @Override
            public void run() {
                try {
                    if (ImgUtils.saveImageToGallery(context, bitmap)) {
                        toastOnUi("保存图片成功");
                    } else {
                        toastOnUi("保存图片失败，请稍后重试");
                    }
                } catch (Exception e) {
                    // Any exception while saving ends in a failure toast. The inner catch stops a
                    // second error from propagating out of run().
                    try {
                        e.printStackTrace();
                        toastOnUi("保存图片失败，请稍后重试");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void toastOnUi(final String msg) {
        // A Toast needs a thread with a Looper, so the worker thread hands the message to the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取分享二维码
     */
    private void getaudioshareqrcodeurl(String sha1id) {
        Map<String, String> map = new HashMap<>();
        String jsonString = null;
        try {
            // Request body is JSON holding the app sign code and the item's sha1id.
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"" +
                    "sha1id\":\"" + sha1id + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted with a fixed key and IV and sent as the single form field
        // encode_mcaesdata.
        String sB = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", sB);
        RetrofitClient.request(context, RetrofitClient.createApi().getaudioshareqrcodeurl(map),
                new IResponseListener<QrcodeBean>() {
                    @Override
                    public void onSuccess(QrcodeBean qrcodeBean) {
                        // Only code "10000" counts as success. In that case the QR image is loaded
                        // into ivCode and the same URL is then sent for deletion. Other codes and
                        // network failures leave the QR area empty without a message.
                        if (qrcodeBean.getCode().equals("10000")) {
                            GlideUtil.showRectCrop(qrcodeBean.getData().getQrcodeurl(), ivCode);
                            delaudioshareqrcodeurl(qrcodeBean.getData().getQrcodeurl());
                        } else {
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    /**
     * 删除二维码
     */
    private void delaudioshareqrcodeurl(String qrcodeurl) {
        Map<String, String> map = new HashMap<>();
        String jsonString = null;
        try {
            // Uses the same encrypted envelope as the QR fetch, carrying the QR URL instead of the
            // sha1id.
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"" +
                    "qrcodeurl\":\"" + qrcodeurl + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sB = AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", sB);
        RetrofitClient.request(context, RetrofitClient.createApi().delaudioshareqrcodeurl(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMessExtend) {
                        // Success is silent; any other code shows the server's message as a toast.
                        if (baseMessExtend.getCode().equals("10000")) {

                        } else {
                            Toast.makeText(context, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    /**
     * Formats seconds as minutes plus seconds, recursing on the remainder. For example, 125 gives
     * 2分 plus getTimestr(5), which is "2分5 秒", and 59 gives "59 秒". Hours are not split out, so
     * 3600 gives "60分0 秒". Values below 60, including negatives, return directly, and a null
     * argument throws on unboxing.
     */
    public static String getTimestr(Integer time) {
        if (time < 60) {
            return time + " 秒";
        } else {
            return time / 60 + "分" + getTimestr(time % 60);
        }
    }

    private void screenshot(SHARE_MEDIA share_media) {
        Bitmap bitmap = null;
        // Rendering errors, including OutOfMemoryError, are caught as Throwable. A null bitmap
        // ends the method without any message.
        try {
            bitmap = getScrollScreenShot(sv_view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            FileOutputStream foStream = null;
            File file = null;
            try {
                // Writes a PNG with a fixed name under the external storage root, so each share
                // overwrites the previous file.
                String path_file = Environment.getExternalStorageDirectory().getPath() + File.separator + "aixiyu.png";
                file = new File(path_file);
                foStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, foStream);
                foStream.flush();
                foStream.close();
                LogUtil.e("截图成功:", file.length() + "");
                // An empty file is treated as a failed render. Otherwise the in-memory bitmap, not
                // the file, goes to the share helper.
                if (file.length() <= 0) {
                    Toast.makeText(context, "截图分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtils.shareImage(context, bitmap, share_media);
                }
            } catch (Exception e) {
                Toast.makeText(context, "截图分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 截屏
     *
     * @return Bitmap
     */
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        // Returns null for a null view, or when the children have no height yet, for example
        // before layout.
        if (scrollView != null) {
            int h = 0;
            // Bitmap height is the sum of the child heights, so it covers content below the
            // visible area; a ScrollView normally holds a single child.
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            if (h > 0) {
                // RGB_565 uses 2 bytes per pixel with no alpha, so a 1080 x 3000 poster takes
                // about 6.5 MB.
                Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                scrollView.draw(canvas);
                return bitmap;
            }

        }
        return null;
    }
}
