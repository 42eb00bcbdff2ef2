/*
 * Shows a full-width dialog with a single button. Tapping the button calls the setDialogReturn
 * callback and then dismisses the dialog, so the callback must be set before the button is tapped.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogUpOver extends BaseDialog {
    Context context;
    View view;
    TextView tv_shore;
    setDialogReturn setDialogReturn;

    public void setDialogReturn(DialogUpOver.setDialogReturn setDialogReturn) {
        this.setDialogReturn = setDialogReturn;
    }

    public DialogUpOver(@NonNull Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        LayoutInflater factory = getLayoutInflater();
        view = factory.inflate(R.layout.dailog_up_over, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);
        // The callback runs before dismiss, so its work happens while the dialog is still showing.
        tv_shore.setOnClickListener(v -> {
            setDialogReturn.setDialogReturn();
            dismiss();
        });
        addContentView(view, params);
    }

    public interface setDialogReturn {
        void setDialogReturn();
    }
}
