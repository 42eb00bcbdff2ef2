/*
 * Builds a share poster for an album from a ZhuanJiHomeBean. The poster shows the cover, title,
 * play and update counts, anchor name, a QR code for the share link, and a referral header that
 * depends on login state. Each bottom action ends with dismiss: login opens PhoneLoginActivity,
 * copy puts the share link on the clipboard, the two share buttons send the link through
 * ShareUtils to WEIXIN or WEIXIN_CIRCLE, and save writes the poster to the gallery. Saving runs
 * requestPermission, then saveImage, then getScrollScreenShot, then a worker thread, and ends with
 * a toast posted to the main thread. All binding happens in the constructor, so the bean and its
 * getData() must be non-null then.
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.ZhuanJiHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ImgUtils;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class DialogZhuanJiHaiBao extends BaseDialog {
    Context context;
    View view;
    ScrollView sv_view;
    ImageView iv_show;
    ImageView iv_image,iv_code;
    TextView tvTitle;
    TextView tv_mess;
    TextView tv_zhubo;
    LinearLayout layerWx;
    LinearLayout layerFriend;
    TextView tv_username,tv_tip,tv_text,tv_login;
    RelativeLayout rl_colse,rl_tip;
    ImageView iv_close;
    LinearLayout ll_close,layer_save,layer_copy,ll_jietu;
    /**
     * Source of every displayed and shared value. Click handlers read it again at tap time,
     * whereas the poster texts are bound once in initUI.
     */
    ZhuanJiHomeBean zhuanJiHomeBean;
    AppsHttpRequest mrequest;
    Handler mhandler;

    public DialogZhuanJiHaiBao(Context context, ZhuanJiHomeBean zhuanJiHomeBean){
        super(context);
        this.context = context;
        this.zhuanJiHomeBean = zhuanJiHomeBean;
        mrequest = new AppsHttpRequest(context);
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overrides the MATCH_PARENT width with the screen width in pixels from the application's
        // formatter; the height still wraps the content.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_zhuanji_haibao,null, false);
        sv_view = view.findViewById(R.id.sv_view);
        iv_show = view.findViewById(R.id.iv_show);
        iv_code = view.findViewById(R.id.iv_code);
        iv_image = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
        tv_mess = view.findViewById(R.id.tv_mess);
        tv_zhubo = view.findViewById(R.id.tv_zhubo);
        tv_username = view.findViewById(R.id.tv_username);
        rl_colse = view.findViewById(R.id.rl_colse);
        rl_tip = view.findViewById(R.id.rl_tip);
        iv_close = view.findViewById(R.id.iv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_text = view.findViewById(R.id.tv_text);
        tv_login = view.findViewById(R.id.tv_login);
        ll_close = view.findViewById(R.id.ll_close);
        layer_save = view.findViewById(R.id.layer_save);
        layer_copy = view.findViewById(R.id.layer_copy);
        ll_jietu = view.findViewById(R.id.ll_jietu);
        layerFriend = view.findViewById(R.id.layer_friend);
        layerWx = view.findViewById(R.id.layer_wx);
        // The rules block and the login link appear only when fxopen is exactly "1". Inside that
        // branch the login link is hidden again for a logged-in user. Writing "1".equals also
        // handles a null fxopen, which falls to the hidden branch.
        if("1".equals(zhuanJiHomeBean.getData().getFxopen())){
            rl_tip.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            tv_tip.setText(zhuanJiHomeBean.getData().getFxrulestitle());
            tv_text.setText(zhuanJiHomeBean.getData().getFxrules());
            if(User.isLogin(context)){
                tv_login.setVisibility(View.GONE);
            }else{
                tv_login.setVisibility(View.VISIBLE);
            }
        }else{
            rl_tip.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
        }
        // Login state sets the rule text colour and the referral header whether or not the rules
        // block is visible. A guest sees the default head image and a generic "星河用户推荐给您" line.
        if(User.isLogin(context)){
            tv_tip.setTextColor(context.getResources().getColor(R.color.color_EA6147));
            tv_text.setTextColor(context.getResources().getColor(R.color.color_EA6147));
            GlideUtil.showHead(User.getPortrait(context), iv_image, R.drawable.fmnologin);
            tv_username.setText(User.getName(context)+"推荐给你");
        }else{
            tv_tip.setTextColor(context.getResources().getColor(R.color.black));
            tv_text.setTextColor(context.getResources().getColor(R.color.black));
            GlideUtil.showHead(iv_image);
            tv_username.setText("星河用户推荐给您");
        }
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
        // dismiss runs as soon as requestPermission returns. Below API 23 the save has already
        // finished by then; on API 23 and above the save runs later, from the permission callback.
        layer_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
                dismiss();
            }
        });
        layer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "shapeUrl" is only the clip's label; the copied text is the share link.
                ClipData myClip = ClipData.newPlainText("shapeUrl", zhuanJiHomeBean.getData().getSharelink());
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        layerWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty album description falls back to a study-count line. For example,
                // studycount 120 and langname 英语 give "超过120人正在这里学习英语". The share title wraps the
                // album name as "我在听《name》".
                String desc = "";
                if(!StringUtils.isEmpty(zhuanJiHomeBean.getData().getAlbumdesc())){
                    desc = zhuanJiHomeBean.getData().getAlbumdesc();
                }else{
                    desc = "超过"+zhuanJiHomeBean.getData().getStudycount()+"人正在这里学习"+zhuanJiHomeBean.getData().getLangname();
                }

                ShareUtils.shareWeb(context, zhuanJiHomeBean.getData().getSharelink(), "我在听《"+zhuanJiHomeBean.getData().getName()+"》", desc, zhuanJiHomeBean.getData().getImage(), R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        // Same text rules as the WEIXIN button; only the share target differs.
        layerFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = "";
                if(!StringUtils.isEmpty(zhuanJiHomeBean.getData().getAlbumdesc())){
                    desc = zhuanJiHomeBean.getData().getAlbumdesc();
                }else{
                    desc = "超过"+zhuanJiHomeBean.getData().getStudycount()+"人正在这里学习"+zhuanJiHomeBean.getData().getLangname();
                }
                ShareUtils.shareWeb(context, zhuanJiHomeBean.getData().getSharelink(), "我在听《"+zhuanJiHomeBean.getData().getName()+"》", desc, zhuanJiHomeBean.getData().getImage(), R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });

        tvTitle.setText(zhuanJiHomeBean.getData().getName());
        Glide.with(context).load(zhuanJiHomeBean.getData().getImage()).into(iv_show);
        // For example, playnum 3000 and updateaudionum 12 produce "3000次播放.已更新12节".
        tv_mess.setText(zhuanJiHomeBean.getData().getPlaynum()+"次播放"+"."+"已更新"+zhuanJiHomeBean.getData().getUpdateaudionum()+"节");
        tv_zhubo.setText("主播："+zhuanJiHomeBean.getData().getAnchorname());
        showQr();
        addContentView(view,layoutParams);
    }
    //二维码
    private void showQr() {
//生成带logo二维码
        Bitmap bitmap = CodeUtils.createImage(zhuanJiHomeBean.getData().getSharelink(), 60, 60,
                BitmapFactory.decodeResource(context.getResources() , R.mipmap.logo));
        //把生成的二维码显示在界面上
        iv_code.setImageBitmap(bitmap);
    }


    /**
     * On API 23 and above, camera and storage permissions are requested at runtime through Acp.
     * saveImage runs only if they are granted, and a toast explains a denial. Older versions grant
     * permissions at install time, so the save starts at once.
     */
    private void requestPermission() {
        if(Build.VERSION.SDK_INT >= 23){
            Acp.getInstance(context).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    saveImage();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                }
            });
        }else{
            saveImage();
        }
    }
    /**
     * Capture runs on the calling UI thread and the gallery write runs on a new thread. The
     * result toast is posted back to the main thread.
     */
    private void saveImage() {
        // The capture happens on the calling thread because it draws live views. Any exception
        // while capturing shows the failure toast and returns before a thread is started.
        final Bitmap shot;
        try{
            shot = getScrollScreenShot(sv_view);
        }catch (java.lang.Exception e){
            e.printStackTrace();
            Toast.makeText(context, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The gallery write runs off the main thread, and the Runnable keeps its own reference to
        // the captured bitmap.
        new Thread(new Runnable() {
            Bitmap bitmap = shot;
            @Override
            public void run() {
                // A false return and a thrown exception both end in the same failure toast.
                try{
                    if (ImgUtils.saveImageToGallery(context, bitmap)) {
                        showToastOnMain("保存图片成功");
                    } else {
                        showToastOnMain("保存图片失败，请稍后重试");
                    }
                }catch (java.lang.Exception e){
                    try{e.printStackTrace();}catch(java.lang.Exception ee){ee.printStackTrace();}
                    showToastOnMain("保存图片失败，请稍后重试");
                }
            }
        }).start();
    }

    /**
     * Posting through a Handler on the main looper lets the worker thread trigger a toast, because
     * Toast must be shown from a thread with a looper.
     */
    private void showToastOnMain(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The width comes from the ScrollView and the height is the sum of its children's heights. A
     * ScrollView holds a single direct child, so that sum is the height of the one child drawn
     * below.
     */
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        if(scrollView != null){
            //计算高度
            int h = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
                // The fixed background is applied to the live child and stays after the capture.
                // Because RGB_565 has no alpha channel, this colour fills the image rather than
                // transparency.
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#bda6bd"));

            }
            Log.d("getScrollScreenShot","实际高度:" + h);
            Log.d("getScrollScreenShot"," 高度:" + scrollView.getHeight());
            // h is 0 when there are no children or layout has not yet given them a height. Like a
            // null ScrollView, that case returns null.
            if (h > 0) {
                Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT);
                // Drawing the child instead of the ScrollView renders its whole content from the
                // top, including the part scrolled out of view.
                scrollView.getChildAt(0).draw(canvas);
                return bitmap;
            }
            return null;
        }else{
            return null;
        }
    }


}
