/*
 * Acts as a hub screen with three shadowed cards and a title button, each opening something else.
 * The personal card opens TeachCenterActivity, the works card opens FMZhuBoActivity for the
 * current user, the organisation card shows an UplodDataDialog, and the title button opens
 * DataEditActivity. onCreate injects the views first, then applies the card shadows, then attaches
 * the click listeners, because the shadow and listener steps both need the injected fields to be
 * non-null.
 */
package com.cn.rendavan.activitys.fm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.activitys.teacher.earnings.TeachCenterActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.fmdialog.UplodDataDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.tools.ShadowDrawable;
import com.cn.rendavan.util.SpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class FmShouYiActivity extends BaseActivity {
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_toolButton)
    private TextView title_toolButton;
    @ViewInject(R.id.geren)
    private LinearLayout mGeRen;
    @ViewInject(R.id.jigou)
    private LinearLayout mJigou;
    @ViewInject(R.id.ll_my_work)
    private LinearLayout ll_my_work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_shouyi_layout);
        ViewUtils.inject(this);
        initActivity();//设置卡片阴影
        initdata();
        initadapter();
        initOnclick();
    }

    private void initOnclick() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGeRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(FmShouYiActivity.this, TeachCenterActivity.class);
            }
        });
        //我的作品点击事件
        ll_my_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FMZhuBoActivity receives the stored user id under zhuboid and type 1 in a
                // Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid", SpUtil.getUserId());
                bundle.putInt("type", 1);
                PassagewayHandler.jumpActivity(FmShouYiActivity.this,FMZhuBoActivity.class,bundle);
            }
        });
        mJigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click.
                UplodDataDialog mDialog=new UplodDataDialog(FmShouYiActivity.this, R.style.DialogTheme);
                mDialog.setCanceledOnTouchOutside(false);//设置点击其他地方不能取消
                mDialog.show();
            }
        });
        title_toolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(FmShouYiActivity.this, DataEditActivity.class);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // finish() runs before the superclass's default back handling, which finishes this
        // activity as well.
        finish();
        super.onBackPressed();
    }
    private void initActivity() {
        // All three cards use identical arguments, with sizes converted through dpToPx, so a style
        // change must be repeated on each line.
        ShadowDrawable.setShadowDrawable(mGeRen, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);
        ShadowDrawable.setShadowDrawable(ll_my_work, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);
        ShadowDrawable.setShadowDrawable(mJigou, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private int dpToPx(int dp) {//dp转px
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28 px, and 8 dp gives 22 + 0.5 = 22.5, which truncates to
        // 22 px.
        return (int) (dp * density + 0.5f);
    }
    private void initadapter() {
    }
    private void initdata() {
    }
}
