/*
 * Shows a title and a code, and copies that code to the system clipboard when the box with id
 * messageDialog_cancelBox is tapped. onCreate only inflates the layout and looks up the views.
 * initdata fills those views and wires the copy action, so it must be called after the dialog has
 * been shown.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;

public class CopyCodeDialog extends AlertDialog {

    private LinearLayout queding,quxiao;
    private TextView mTextTitle,mess,mTextViewQueDing;
    Context context;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * This relies on views found in onCreate, so call it after show(); called earlier, the view
     * fields are still null.
     */
    public void initdata(String title, String code, String tip) {
        mTextTitle.setText(title);
        mess.setText(code);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip uses the code as both its label and its text. After copying, a short
                // toast confirms it and the dialog closes.
                ClipboardManager clip =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                clip.setPrimaryClip(ClipData.newPlainText(code,code));
                Toast.makeText(context,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    public CopyCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public CopyCodeDialog(Context context) {
        super(context);
        this.context=context;
    }

    String resMess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_copycode_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextTitle = findViewById(R.id.title);
        mess = findViewById(R.id.mess);

    }

    /**
     * Keeps the passed string in resMess before the normal show, which triggers onCreate on the
     * first display.
     */
    public void show(String codeMess) {
        this.resMess = codeMess;
        super.show();
    }

    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }
}
