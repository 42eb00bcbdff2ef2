/*
 * Builds a dialog as wide as the screen from the dialog_fm_work layout, where the copy label is
 * the only wired control. Tapping it puts a fixed web address on the system clipboard as plain
 * text labelled teacherUrl, shows a short confirmation toast and closes the dialog. All setup runs
 * in the constructor, so the dialog is ready to show once it is created.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogFmWork extends BaseDialog {

    View view;
    Context context;
    TextView tvCopy;

    public DialogFmWork(@NonNull Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Overrides MATCH_PARENT with an explicit pixel width taken from the screen width reported
        // by the application's formatter.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_fm_work, null, false);
        tvCopy = view.findViewById(R.id.tvCopy);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the text that gets pasted is the
                // second argument.
                ClipData clip = ClipData.newPlainText("teacherUrl", "http://www.language-school.example/fm/fmteacher.html");
                cmb.setPrimaryClip(clip);
                Toast.makeText(context,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                // The outer class is named here because, inside the anonymous listener, plain this
                // refers to the listener rather than the dialog.
                DialogFmWork.this.dismiss();
            }
        });

        addContentView(view, layoutParams);


    }



}
