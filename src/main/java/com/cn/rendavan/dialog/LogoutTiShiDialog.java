/*
 * Shows a forced-logout notice. The three-argument constructor stores the message and makes the
 * dialog non-cancelable, and onCreate shows the message and sends both buttons to onClick. Either
 * button opens the login screen, logs the user out, clears the UrlHandle.isShowDialog flag, blanks
 * two stored hints and closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.util.AppsLocalConfig;

/**
 * 顶号提示登录弹窗
 */
public class LogoutTiShiDialog extends AlertDialog implements View.OnClickListener {


    Context context;
    private String mes;
    private TextView tvLogin, tvShore, tvTip;

    public LogoutTiShiDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LogoutTiShiDialog(Context context, int theme, String mes) {
        super(context, theme);
        this.context = context;
        this.mes = mes;
        // The back key cannot close the dialog, so the user must press a button. The one-argument
        // constructor skips this and leaves mes null.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_logout_dailog);
        tvTip = findViewById(R.id.tvTip);
        tvLogin = findViewById(R.id.tvLogin);
        tvShore = findViewById(R.id.tvShore);
        tvTip.setText(mes);
        tvLogin.setOnClickListener(this);
        tvShore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same handling, so the two buttons act identically.
            case R.id.tvLogin:
            case R.id.tvShore:
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                User.logout(context);
                // This static flag is shared with UrlHandle; it is set back to false as the dialog
                // goes away.
                UrlHandle.isShowDialog = false;
                // Saves an empty string under each key, replacing any earlier value.
                AppsLocalConfig.saveConfig(context, "bangdingtishi", "bangdingtishi", "", 5, true);
                AppsLocalConfig.saveConfig(context, "quxiaobangding", "quxiaobangding", "", 5, true);
                dismiss();
                break;

        }
    }
}
