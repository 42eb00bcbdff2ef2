/*
 * Shows a fixed instruction and a copy button. The button puts the link given at construction on
 * the system clipboard, shows a toast and dismisses. The dialog reuses the dialog_fm_pay layout
 * and overrides its content and button texts in code. No listener is involved.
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

public class DialogTestCopy  extends BaseDialog{
    View view;
    Context context;
    TextView tvCopy,tv_content;
    String copyrightbuylink;

    public DialogTestCopy(Context context, String copyrightbuylink) {
        super(context);
        this.context=context;
        this.copyrightbuylink=copyrightbuylink;
        initUI();
    }

    private void initUI(){
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Screen width in pixels replaces the MATCH_PARENT width.
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_fm_pay,null,false);
        tvCopy=view.findViewById(R.id.tvCopy);
        tv_content=view.findViewById(R.id.tv_content);

        tv_content.setText("点击下面复制内容,发送给教员,感谢您的配合,谢谢!");
        tvCopy.setText("复制内容");

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("teacherUrl",copyrightbuylink));
                Toast.makeText(context,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                // Dismiss comes after the toast, so the confirmation still shows once the dialog
                // has closed.
                dismiss();
            }
        });

        addContentView(view,layoutParams);
    }
}
