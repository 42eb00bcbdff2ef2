/*
 * Shows an app-update prompt. On confirmation it starts DownloadNewAppService with the download
 * URL, shows the progress posted to a shared static Handler, and finally opens the system package
 * installer on the downloaded APK. initUI builds the views, deletes any leftover APK at the fixed
 * external path and creates progressHandler. mHandler points at that handler while the dialog is
 * started and is swapped for an empty Handler on stop. When isUpadte is true the dialog is a
 * forced update: there is no cancel button, and neither an outside touch nor Back dismisses it.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cn.rendavan.R;
import com.cn.rendavan.download.DownloadNewAppService;
import com.cn.rendavan.views.ZzHorizontalProgressBar;

import java.io.File;

/**
 * @desc 自定义dialog
 */
public class DialogUpdateApk extends BaseDialog implements  View.OnClickListener {

    /**
     * Stays null when external storage is not mounted, and updateFile is then not assigned here.
     */
    private  File updateDir = null;

    TextView messshow,jujue,gengxin,zongsize,baifenbi,sudu,anzhuanmg;
    View view;
    /**
     * Static handle through which progress messages reach the currently started dialog; onStop
     * replaces it so a stopped dialog gets no more updates.
     */
    public static Handler mHandler;
    private Handler progressHandler;
    LinearLayout anniulayout;
    LinearLayout jindutiaolayout;
    ZzHorizontalProgressBar  pb;
    String text,url;
    boolean isUpadte;
    /**
     * Static, so the path set by the latest initUI is shared by every instance and read by both
     * install methods.
     */
    private static File updateFile;
    Context context;
    public DialogUpdateApk(Context context,String url,String text,boolean isUpadte) {
        super(context);
        this.context = context;
        this.url = url;
        this.text = text;
        this.isUpadte = isUpadte;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_update_layout, null, false);
        messshow = view.findViewById(R.id.messshow);
        jujue = view.findViewById(R.id.jujue);
        gengxin = view.findViewById(R.id.gengxin);
        zongsize = view.findViewById(R.id.zongsize);
        baifenbi = view.findViewById(R.id.baifenbi);
        sudu = view.findViewById(R.id.sudu);
        anzhuanmg = view.findViewById(R.id.anzhuanmg);
        anniulayout = view.findViewById(R.id.anniulayout);
        jindutiaolayout = view.findViewById(R.id.jindutiaolayout);
        pb = view.findViewById(R.id.pb);
        jujue.setOnClickListener(this);
        gengxin.setOnClickListener(this);

        messshow.setText(text);
        // 检测SDCard是否存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Fixed download location with a fixed file name, so a file left from an earlier run
            // is deleted when the dialog is built.
            updateDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiXiyu/APK/");
            updateFile =new File(updateDir.getPath(), "Aixiyu.apk");
            if (updateFile.exists()) {
                updateFile.delete();
            }
        }
        // Message contract: what is the percent (0–100), arg1 the total size in bytes, obj a speed
        // string; obj must be non-null or toString throws.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(@androidx.annotation.NonNull Message msg) {
                pb.setProgress(msg.what);
                baifenbi.setText( msg.what+"%");
                // Integer division truncates to whole megabytes: arg1 = 5,242,880 gives 5, while
                // anything under 1,048,576 shows 0M.
                int total = msg.arg1 / 1024/1024;
                zongsize.setText(total+"M");
                sudu.setText(msg.obj.toString());
                // At 100% the speed is zeroed and the install button is enabled so the user can
                // retry. Installation is also launched once automatically.
                if( msg.what >=100){
                    sudu.setText( "0kb/s");
                    anzhuanmg.setText( "安装");
                    anzhuanmg.setEnabled(true);
                    anzhuanmg.setBackground(context.getResources().getDrawable(R.drawable.tongyi));
                    anzhuanmg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            installApk(context);
                        }
                    });
                    installApk(context);
                }
                super.handleMessage(msg);
            }
        };
        // Also set here, so mHandler refers to this dialog even before onStart.
        mHandler = progressHandler;
        // Forced update: outside touches do not cancel and the cancel button is hidden; onKeyDown
        // also swallows Back.
        if (isUpadte){
            setCanceledOnTouchOutside(false);
            jujue.setVisibility(View.GONE);
            gengxin.setText("更新");
        }else {
            setCanceledOnTouchOutside(true);
            jujue.setVisibility(View.VISIBLE);
            gengxin.setText("更新看看");
        }
        addContentView(view, layoutParams);
    }

    /**
     * Builds a VIEW intent for the APK. On API 24+ the file is exposed as a content URI with a
     * read grant. On Android 8.0+ without unknown-source permission, it opens the settings page
     * instead of launching.
     */
    private void install(Context context) {
        //通过Intent安装APK文件
        Intent intents = new Intent();
        intents.setAction("android.intent.action.VIEW");
        intents.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= 24) {
            intents.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.cn.rendavan.fileProvider", updateFile);
            intents.setDataAndType(contentUri, "application/vnd.android.package-archive");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                //先判断是否有安装未知来源应用的权限
                if(!context.getPackageManager().canRequestPackageInstalls()){
                    startInstallPermissionSettingActivity();
                    return;
                }
            }

        } else {
            intents.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intents);
    }

    /**
     * Returns the launched intent, or null when the APK is missing or launching throws; in the
     * second case a toast asks the user to retry. No unknown-source check is made here, because
     * onClick does that before the download.
     */
    private Intent installApk(Context context) {
        try {
            if(!updateFile.exists()) {
                Log.e("--Apk不存在--", "installApk: " );
                return null;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this.context,"com.cn.rendavan.fileProvider",updateFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
            }

            context.startActivity(intent);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "安装失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
    /**
     * 开启未知来源安装设置权限页面
     */
    private void startInstallPermissionSettingActivity() {
        Toast.makeText(context, "需要手动设置，允许安装应用", Toast.LENGTH_SHORT).show();
        Uri packageURI = Uri.parse("package:" + context.getPackageName());

        // Opens this package's page for allowing installs of unknown apps; NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.jujue:
                    dismiss();
                break;
            // On Android 8.0+ downloading needs permission to install unknown apps first; without
            // it the user is sent to settings and nothing starts.
            case R.id.gengxin:
                //检查安装APK应用权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls()) {
                    //正常流程
                } else {
                    //跳转到安装未知来源应用设置页面
                    startInstallPermissionSettingActivity();
                    return;
                }
                // Swaps the buttons for the progress area and passes the URL to the download
                // service under the key "url". The install button stays disabled until
                // progressHandler sees 100%.
                anniulayout.setVisibility(View.GONE);
                jindutiaolayout.setVisibility(View.VISIBLE);
                Bundle data = new Bundle();
                data.putString("url", url);
                Intent intent = new Intent();
                intent.putExtras(data);
                intent.setClass(context, DownloadNewAppService.class);
                context.startService(intent);
                gengxin.setText("更新中");
                anzhuanmg.setVisibility(View.VISIBLE);
                anzhuanmg.setBackground(context.getResources().getDrawable(R.drawable.shixiao));
                anzhuanmg.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHandler = progressHandler;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears only if no other dialog has taken over mHandler. The replacement Handler has no
        // handleMessage override, so late progress messages are dropped instead of touching this
        // dialog's views.
        if (mHandler == progressHandler) {
            progressHandler.removeCallbacksAndMessages(null);
            mHandler = new Handler();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only in forced-update mode; otherwise it goes through normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 &&  isUpadte) {
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
