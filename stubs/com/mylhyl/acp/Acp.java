// Stand-in for Acp (com.mylhyl.acp): Acp.request calls AcpListener.onGranted at once when every permission
// of the AcpOptions is already granted; otherwise it asks for the missing ones through the activity's
// permission request (ActivityResultRegistry, RequestMultiplePermissions) and, on the answer, calls
// onGranted or onDenied with those still refused. Without an activity to ask through it answers onDenied.
package com.mylhyl.acp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Requests go through the calling activity's result registry and show no rationale or
 * denied-message dialogs, unlike the Acp library, which starts its own permission activity and can
 * show the dialogs set in AcpOptions.
 */
public class Acp {

    private static int requests;

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, final AcpListener listener) {
        final List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        ComponentActivity activity = activityOf(context);
        // With no ComponentActivity behind the context, this stub reports the missing permissions
        // as denied, whereas the library still asks through its own activity.
        if (activity == null) {
            listener.onDenied(missing);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("acp-" + (++requests),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> answer) {
                        launcher.get(0).unregister();
                        List<String> refused = new ArrayList<>();
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(answer.get(permission))) {
                                refused.add(permission);
                            }
                        }
                        if (refused.isEmpty()) {
                            listener.onGranted();
                        } else {
                            listener.onDenied(refused);
                        }
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
