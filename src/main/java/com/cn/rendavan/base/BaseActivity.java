/*
 * Common base for the app's activities. onCreate picks the screen orientation by device type,
 * registers the activity with the application's activity manager and paints a white status bar
 * with dark icons. onResume and onPause report each session to MobclickAgent. Back navigation runs
 * through isFinish, which reopens MainActivity before closing whenever LibLoader reports it is not
 * alive, so leaving any screen lands on the main one. onDestroy clears the shared temp directory,
 * and the isCheckLuck flag lets subclasses tell a first start from a restart.
 */
package com.cn.rendavan.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.LibLoader;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.Utils;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code sent with the storage permission request so the permission result callback can
     * match the reply to it.
     */
    private final int PERMISSION_REQUEST = 2560;

    public String encryptKey = "YOUR_ENCRYPT_KEY";
    public String dirPath = "/sdcard/AiXiyu/FM/Audio";

    DownloadingBean downloadingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Utils.isPad decides the lock: tablets follow the sensor and may rotate, while phones
        // stay in portrait.
        if(Utils.isPad(this)) {
            //随传感器旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            //竖屏
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Set on every create and cleared in onRestart, so it stays true only until the activity
        // comes back from the stopped state.
        isCheckLuck = true;
        // Registered here for every subclass; onFinishActivity later removes the activity from
        // RendaVanApplication.activityStack when it closes through isFinish.
        RendaVanApplication.getActivityManager().addActivity(this);
        setStatusBar();
    }
    @Override
    public void onClick(View v) {

    }
	
	/**
	 * Holds a single callback, so a later call replaces the earlier listener.
	 */
	public void setdownloadListener(downloadListener listener){
    	this.downloadListener=listener;
	 }
	downloadListener downloadListener;
	public interface downloadListener {
		public void downloadSuccess();
	}

    public void requestPermission() {
        // Runtime permission requests exist only from API 23. On older versions storage access is
        // granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        }

    }

    /**
     * Drops this activity from the application's stack before finish, so the stack does not keep a
     * finished activity.
     */
    public void onFinishActivity() {
        RendaVanApplication.activityStack.remove(this);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired here, so every subclass reports its
        // session without making its own calls.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public boolean isCheckLuck;

    @Override
    protected void onRestart() {
        super.onRestart();
        isCheckLuck = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whenever any activity built on this class is destroyed, so files under
        // FileUtils.getTempDir() are removed even while other screens are still open.
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
    }
    

	public void setStatusBar() {
		// White status bar with alpha 0, so nothing dims it, followed by dark icons so they stay
		// visible on white.
		StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
		setStatusBarFontDark(true);
	}

    /**
     * Tries three independent ways to darken the status bar text and icons. Each vendor attempt
     * sits in its own try, so a missing class or field on one device does not stop the next
     * attempt.
     */
    protected void setStatusBarFontDark(boolean dark) {
        // 小米
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            // Reflection on a vendor LayoutParams class; on devices without it, Class.forName
            // throws and the whole block is skipped.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            // setExtraFlags(value, mask): passing the flag as both arguments sets it, and passing
            // 0 with the flag as mask clears it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 魅族
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static constant, hence getInt(null), while the per-window flags live
            // on this window's LayoutParams instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // For example, with value 0b100 and bit 0b001, dark gives 0b101 and clearing gives
            // 0b100 again; all other bits are kept.
            if (dark) {
                value |= bit;//黑色字体
            } else {
                value &= ~bit;//清除黑色字体
            }
            meizuFlags.setInt(lp, value);
            // The changed LayoutParams take effect only after they are handed back to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the dark case is handled on this path; with dark false the system UI flags stay
            // unchanged. LAYOUT_FULLSCREEN lets content draw under the status bar.
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键抬起时
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // A back release goes through isFinish and returns false instead of passing the event
            // on to super.
            isFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // isFinish runs before super.onBackPressed so that MainActivity is started, if needed,
        // before this screen closes.
        isFinish();
        super.onBackPressed();
    }

	/**
	 * Both branches act the same apart from their log text. When LibLoader.isExist reports
	 * MainActivity not alive, it is started on tab 0 with from=0 before this activity closes;
	 * otherwise this activity just closes.
	 */
	public void isFinish() {
				if (isHuaWei()) {
					LogUtil.e("================我走了华为是否活着");
					if(!LibLoader.isExist(MainActivity.class)){
						LogUtil.e("================我走了华为是否活着1");
						Intent intent = new Intent(this, MainActivity.class);
						intent.putExtra("tabPostion", 0);
						intent.putExtra("from",0);
						startActivity(intent);
						onFinishActivity();
					}else{
						LogUtil.e("================我走了华为是否活着2");
						onFinishActivity();
					}
				} else {
					if(!LibLoader.isExist(MainActivity.class)){
						LogUtil.e("================我走了是否活着");
						Intent intent = new Intent(this, MainActivity.class);
						intent.putExtra("tabPostion", 0);
						intent.putExtra("from",0);
						startActivity(intent);
						onFinishActivity();
					}else{
						LogUtil.e("================我走了是否活着1");
						onFinishActivity();
					}
				}
	}
    /**
     * 获取手机品牌
     */
    public String getPhoneBrand() {
        // Falls back to "unknown" when Build.MANUFACTURER is null or empty; otherwise the result
        // is lowercased, so "MixedCase" becomes "mixedcase".
        String result = "unknown";
        String brand = Build.MANUFACTURER;
        if (brand != null && brand.length() > 0) {
            result = brand.toLowerCase();
        }
        return result;
    }

    /**
     * 手机品牌是否是华为
     */
    public boolean isHuaWei() {
        // Substring match on the lowercased brand from getPhoneBrand; in isFinish the result
        // changes only the log text.
        String phoneBrand = getPhoneBrand();
        if (phoneBrand.contains("HUAWEI") || phoneBrand.contains("OCE") || phoneBrand.contains("huawei") || phoneBrand.contains("honor")) {
            return true;
        } else {
            return false;
        }
    }
}
