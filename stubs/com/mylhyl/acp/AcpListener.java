// Stand-in for Acp (com.mylhyl.acp): AcpListener, told whether every permission asked for is granted.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    /** 全部权限都已授予 */
    void onGranted();

    /** 未授予的权限 */
    void onDenied(List<String> permissions);
}
