/*
 * Collects feedback text from an input layout and passes it to a callback when the commit image is
 * tapped. Views are bound only in onCreate, which runs on the first show(), so setListener must be
 * called after showing, or commit is still null.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.CallbackForString;

public class FanKuiDialog extends AlertDialog {

    Context context;
    private EditText mEditText;
    private ImageView commit;
    private TextView title;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public FanKuiDialog(Context context) {
        super(context);
        this.context = context;


    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public FanKuiDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }


    public void initdata(String gold) {

    }

    public void setListener(CallbackForString callback) {
        // Each call replaces the click handler, so only the most recent callback receives the
        // text.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, untrimmed and possibly empty; a null callback is
                // skipped, but the dialog still closes.
                String reason = mEditText.getText().toString();
                if (callback != null) {
                    callback.callback(reason);
                }
                dismiss();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_input_fankui);

        title = findViewById(R.id.inputDialog_title);
        mEditText = findViewById(R.id.inputDialog_ET);
        commit = findViewById(R.id.inputDialog_commit);
    }
}
