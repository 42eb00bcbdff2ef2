/*
 * Shows a full-width dialog built from the dialog_no_subtitle layout, with no click handlers
 * attached in this class.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogNoSubtitle extends BaseDialog {
    Context context;
    View view;
    public DialogNoSubtitle(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The screen width from the app formatter replaces the MATCH_PARENT width, so the dialog
        // spans the display.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_no_subtitle, null, false);
        addContentView(view, params);
    }
}
