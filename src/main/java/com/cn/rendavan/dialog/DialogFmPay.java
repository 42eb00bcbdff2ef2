/*
 * Dialog with a single action that copies the link passed in by the caller to the clipboard, shows
 * a toast, and dismisses itself.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogFmPay extends BaseDialog {
    TextView tvCopy;
    View view;
    Context context;
    String copyrightbuylink;

    public DialogFmPay(Context context, String copyrightbuylink) {
        super(context);
        this.context = context;
        this.copyrightbuylink = copyrightbuylink;
        initUI();
    }

    private void initUI() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // The width is overwritten with the screen width from the application formatter.
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_fm_pay, null, false);
        tvCopy = view.findViewById(R.id.tvCopy);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label "teacherUrl" is the same one DialogCreativeWork uses, but the text
                // here is whatever link the caller supplied.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("teacherUrl", copyrightbuylink));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        addContentView(view, params);
    }
}
