// Stand-in for Acp (com.mylhyl.acp): Acp.request checks each permission of the AcpOptions with
// ContextCompat.checkSelfPermission and calls AcpListener.onGranted when all are granted, else
// onDenied with the ones that are not. It shows no system permission dialog of its own.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private final Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener acpListener) {
        List<String> denied = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            acpListener.onGranted();
        } else {
            acpListener.onDenied(denied);
        }
    }
}
