/*
 * Shows a screen-wide dialog with two actions. One copies a fixed web address to the clipboard;
 * the other opens ShequIssueArticleActivity through PassagewayHandler. Both actions close the
 * dialog afterwards.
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
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

public class DialogCreativeWork extends BaseDialog {
    TextView tvApp;
    TextView tvCopy;
    View view;
    Context context;

    public DialogCreativeWork(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // This replaces MATCH_PARENT with an explicit pixel width, the screen width reported by
        // the application formatter.
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_creative_work, null, false);
        tvApp = view.findViewById(R.id.tvApp);
        tvCopy = view.findViewById(R.id.tvCopy);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is a constant and is not built from any dialog state, so every
                // tap copies the same address under the label "teacherUrl".
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("teacherUrl", "http://www.language-school.example/fm/fmteacher.html"));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        tvApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss follows the jump so the dialog is not left over the newly opened screen.
                PassagewayHandler.jumpActivity(context, ShequIssueArticleActivity.class);
                dismiss();
            }
        });
        addContentView(view, params);
    }
}
