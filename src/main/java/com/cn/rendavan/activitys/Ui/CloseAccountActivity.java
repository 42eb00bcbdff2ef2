/*
 * Shows a fixed account-closing screen with a title that is set in code. The back icon closes the
 * screen. The copy button puts a fixed string on the system clipboard and confirms this with a
 * short toast.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;

/**
 * The activity is its own click listener, so one onClick serves both the back icon and the copy
 * button.
 */
public class CloseAccountActivity extends BaseActivity implements View.OnClickListener {

    ImageView title_backIcon;
    TextView title_titleText;
    TextView tvCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_account);
        initUI();
    }

    /**
     * The lookups depend on setContentView having run first in onCreate.
     */
    private void initUI() {
        title_backIcon = findViewById(R.id.title_backIcon);
        title_titleText = findViewById(R.id.title_titleText);
        title_titleText.setText("注销账号");
        tvCopy = findViewById(R.id.tvCopy);

        title_backIcon.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view not listed here are ignored.
        switch (v.getId()) {
            case R.id.title_backIcon://返回
                finish();
                break;
            case R.id.tvCopy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The first argument is only the clip's label. The second argument is the text the
                // user can paste.
                cmb.setPrimaryClip(ClipData.newPlainText("copy", "service0000"));
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
