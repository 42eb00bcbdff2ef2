// Stand-in for CretinAutoUpdateLibrary (com.cretin.www): DownloadInfo, the new version read from the update
// JSON (version code and name, download url, update log, size, whether the update is forced).
package com.cretin.www.cretinautoupdatelibrary.model;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    private final int versionCode;
    private final String versionName;
    private final String apkUrl;
    private final String updateLog;
    private final String fileSize;
    private final boolean forceUpdateFlag;

    public DownloadInfo(int versionCode, String versionName, String apkUrl, String updateLog, String fileSize,
                        boolean forceUpdateFlag) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.updateLog = updateLog;
        this.fileSize = fileSize;
        this.forceUpdateFlag = forceUpdateFlag;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    /** 是否强制更新 */
    public boolean isForceUpdateFlag() {
        return forceUpdateFlag;
    }
}
