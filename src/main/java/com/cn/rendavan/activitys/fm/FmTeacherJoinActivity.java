/*
 * Shows a two-card choice screen for applying as a teacher, either as an individual or as an
 * institution. onCreate inflates the layout, fills the annotated view fields through xUtils, sets
 * the title, gives both cards a shadow and wires the click handlers. Tapping a card opens the
 * matching follow-up screen and finishes this one, so going back from the next screen skips this
 * chooser.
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
import com.cn.rendavan.activitys.teacher.FmTeacherJoinPersonActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.tools.ShadowDrawable;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class FmTeacherJoinActivity extends BaseActivity {

    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;

    @ViewInject(R.id.geren)
    private LinearLayout mGeRen;


    @ViewInject(R.id.jigou)
    private LinearLayout mJigou;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_teacherchoose_layout);
        // Must run after setContentView and before any use of the @ViewInject fields, which stay
        // null until this call fills them from the layout.
        ViewUtils.inject(this);
        mTitleText.setText("我要当老师");
        initActivity();
        initOnclick();
    }

    @OnClick(R.id.title_backIcon)
    public void onBack(View view) {
        finish();
    }

    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {//头部返回
            @Override
            public void onClick(View v) {
                FmTeacherJoinActivity.this.finish();
            }
        });

        // Each card opens its screen first and then finishes itself, so this chooser drops out of
        // the back stack.
        mGeRen.setOnClickListener(new View.OnClickListener() {//个人
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(FmTeacherJoinActivity.this, FmTeacherJoinPersonActivity.class);//个人申请
                FmTeacherJoinActivity.this.finish();
            }
        });

        mJigou.setOnClickListener(new View.OnClickListener() {//机构
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(FmTeacherJoinActivity.this, FmJiGouYanZhengActivity.class);//机构验证
                FmTeacherJoinActivity.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the soft-left key both finish the activity, and the event is still
        // passed to the superclass so default key handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FmTeacherJoinActivity.this.finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {

            FmTeacherJoinActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        FmTeacherJoinActivity.this.finish();
        super.onBackPressed();
    }

    private void initActivity() {

        // Both cards get a white fill and a translucent black shadow colour, with sizes converted
        // from dp so they look alike across screen densities.
        ShadowDrawable.setShadowDrawable(mGeRen, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);
        ShadowDrawable.setShadowDrawable(mJigou, Color.parseColor("#ffffff"), dpToPx(10), Color.parseColor("#66000000"), dpToPx(8), 0, 0);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates; at density 2.75, 10
     * dp gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
