// Stand-in for CretinAutoUpdateLibrary (com.cretin.www): AppUpdateUtils.checkUpdate reads the update JSON the
// app built from its backend's answer (versionCode, versionName, isForceUpdate, downurl, updateLog, size,
// hasAffectCodes) and, when its version code is newer than the installed app's, opens the app's update
// screen (UpdateConfig's custom activity, a RootActivity) with it. It downloads nothing (see RootActivity).
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateUtils {

    private static final String TAG = "AppUpdateUtils";
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private Context mContext;
    private UpdateConfig mUpdateConfig = new UpdateConfig();

    private AppUpdateUtils() {
    }

    public static void init(Context context, UpdateConfig config) {
        INSTANCE.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (config != null) {
            INSTANCE.mUpdateConfig = config;
        }
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public UpdateConfig getUpdateConfig() {
        return mUpdateConfig;
    }

    /** 按 JSON 描述的新版本检查更新 */
    public void checkUpdate(String json) {
        if (mContext == null) {
            throw new IllegalStateException("AppUpdateUtils.init was not called");
        }
        // Any data source type other than JSON is refused with a log line, including the library's
        // URL type, where the library fetches the update data itself; only a JSON string is read
        // here.
        if (mUpdateConfig.getDataSourceType() != UpdateConfig.DATA_SOURCE_TYPE_JSON) {
            Log.w(TAG, "only JSON update data is supported, data source type " + mUpdateConfig.getDataSourceType());
            return;
        }
        DownloadInfo info;
        try {
            info = parse(json);
        } catch (JSONException e) {
            Log.w(TAG, "update JSON not readable: " + e.getMessage());
            return;
        }
        if (info.getVersionCode() <= installedVersionCode()) {
            return;
        }
        Class<?> screen = mUpdateConfig.getCustomActivityClass();
        // Only the app's custom activity is opened. Any other UI theme just logs and shows nothing
        // here, whereas in the library it picks one of its built-in update screens.
        if (mUpdateConfig.getUiThemeType() != UpdateConfig.UI_THEME_CUSTOM || screen == null) {
            Log.w(TAG, "no update screen: set a custom activity class with UI theme type 399");
            return;
        }
        Intent intent = new Intent(mContext, screen);
        intent.putExtra(RootActivity.EXTRA_DOWNLOAD_INFO, info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private DownloadInfo parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        int installed = installedVersionCode();
        int forceFlag = object.optInt("isForceUpdate", 0);
        // 1：强制更新；2：只对 hasAffectCodes 里（以 | 分隔）的版本强制更新
        boolean force = forceFlag == 1;
        if (forceFlag == 2) {
            for (String code : object.optString("hasAffectCodes", "").split("\\|")) {
                if (code.trim().equals(String.valueOf(installed))) {
                    force = true;
                }
            }
        }
        return new DownloadInfo(object.getInt("versionCode"), object.optString("versionName", ""),
                object.optString("downurl", ""), object.optString("updateLog", ""),
                object.optString("size", ""), force);
    }

    @SuppressWarnings("deprecation")
    private int installedVersionCode() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
