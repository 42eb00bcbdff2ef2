/*
 * Builds a bottom sheet that lists the given strings. Tapping a row forwards the click to the
 * listener and then dismisses; the cancel text or a touch outside only dismisses. The position the
 * listener receives indexes the names list passed to the constructor.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.R;

import java.util.List;

/**
 * 底部选项框（如拍照/从相册选择、男/女）：点一项回调 SelectDialogListener.onItemClick 后关闭
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Required: onItemClick calls it with no check, so it must be non-null.
     */
    private final SelectDialogListener mListener;
    /**
     * Shown as-is through an ArrayAdapter, so position p in the callback is names.get(p).
     */
    private final List<String> mNames;

    public SelectDialog(Context context, int theme, SelectDialogListener listener, List<String> names) {
        super(context, theme);
        mListener = listener;
        mNames = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        ListView listView = findViewById(R.id.lv_select);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select_dialog, R.id.tv_select_name, mNames));
        listView.setOnItemClickListener(this);
        TextView cancel = findViewById(R.id.tv_select_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 贴底、铺满宽度
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT width makes the sheet span the screen, and WRAP_CONTENT height sizes it to
        // its rows.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss, so it can still use the dialog while it is showing.
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
