/*
 * Shows the activity_pindan_first layout and closes itself when the view bound to mPlayout or the
 * one bound to mTiaoGuo is tapped; both listeners only call finish and set no result.
 */
package com.cn.rendavan.activitys.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PinDanFirstActivity extends BaseActivity{
    @ViewInject(R.id.playout)
    private LinearLayout mPlayout;

    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pindan_first);
        ViewUtils.inject(this);
        // Must run after ViewUtils.inject, since it uses the injected mTiaoGuo.
        initActivity();

        mPlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initActivity(){
        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
