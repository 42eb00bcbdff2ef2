/*
 * Shows the fm_shouyimingxi_layout screen with injected views and a loading dialog, and closes on
 * the back or soft-left key without making any requests of its own.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.view.KeyEvent;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.LoadDialog;
import com.lidroid.xutils.ViewUtils;

public class FmShouYiMessActivity extends BaseActivity {
    private LoadDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_shouyimingxi_layout);
        ViewUtils.inject(this);
        mDialog=new LoadDialog(this, R.style.DialogTheme);//初始化dialog
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Rounds to the nearest pixel; for example 8 dp at density 3.0 gives 24 + 0.5 = 24.5, which
     * truncates to 24 px.
     */
    private int dpToPx(int dp) {//dp转px
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
