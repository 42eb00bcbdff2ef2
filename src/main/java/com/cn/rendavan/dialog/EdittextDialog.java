/*
 * Prompts for one line of text at 80% of the screen width and hands the trimmed entry to an
 * optional OnDialogClickListener. The view is built in the constructor, and setEtString, setTitle
 * and setIsNum each store their value and apply it to the views already bound. Confirm refuses
 * blank input with a toast and keeps the dialog open; cancel and a valid confirm notify the
 * listener, if any, and then close.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class EdittextDialog extends BaseDialog {
    private OnDialogClickListener onDialogClickListener;
    Context context;
    View view;
    private EditText dlg_edit_content;
    private Button dlg_edit_cancel, dlg_edit_confirm;
    String etString;
    String etTitle;
    boolean isNum=false;
    TextView dlg_edit_title;


    public EdittextDialog(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    /**
     * 默认输入内容
     *
     * @param etString
     */
    public void setEtString(String etString) {
        this.etString = etString;
        // A null or empty string is skipped, so it cannot clear text already in the field.
        if (!StringUtils.isEmpty(etString)) {
            dlg_edit_content.setText(etString);
        }
    }

    /**
     * 默认title
     *
     * @param title
     */
    public void setTitle(String title) {
        this.etTitle = title;
        if (!StringUtils.isEmpty(title)) {
            dlg_edit_title.setText(title);
        }
    }

    /**
     * 默认数字键盘
     * @param isNum
     */
    public void setIsNum(boolean isNum) {
        this.isNum = isNum;
        // Passing false does not restore the earlier input type once numeric input has been set.
        if (isNum) {
            dlg_edit_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int screenWidth = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // Example: a screen 1080 pixels wide gives (int)(1080 * 0.8) = 864.
        params.width=(int) (screenWidth*0.8);
        view = getLayoutInflater().inflate(R.layout.dialog_edittext, null, false);

        dlg_edit_title=view.findViewById(R.id.dlg_edit_title);
        dlg_edit_content = view.findViewById(R.id.dlg_edit_content);
        dlg_edit_cancel = view.findViewById(R.id.dlg_edit_cancel);
        dlg_edit_confirm = view.findViewById(R.id.dlg_edit_confirm);
        //Content不为空则显示
        if (!StringUtils.isEmpty(etString)) {
            dlg_edit_content.setText(etString);
        }
        // Like the etString check above, this runs from the constructor before any setter, so
        // etString and etTitle are still null and isNum is false; values reach the views through
        // the setters instead.
        if (!StringUtils.isEmpty(etTitle)) {
            dlg_edit_title.setText(etTitle);
        }
        if(isNum){
            dlg_edit_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        //取消按钮
        dlg_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the button just closes the dialog.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                EdittextDialog.super.dismiss();
            }
        });

        //确认按钮
        dlg_edit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so "  " counts as empty and shows the toast, while " 12
                // " is passed on as "12".
                if (dlg_edit_content.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(context,"请输入内容");
                } else {
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onConfirm(dlg_edit_content.getText().toString().trim());
                    }
                    EdittextDialog.super.dismiss();
                }
            }
        });
        addContentView(view, params);
    }

    public interface OnDialogClickListener {

        void onConfirm(String sString);

        void onCancel();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
