/*
 * Shows a menu of four practice modes for the word set in the "wid" extra. Each image button
 * checks login when tapped. A logged-in user goes to BeiDanZhuanXiangLianXiInnerActivity with a
 * "type" from "1" to "4", the shared wid, and that mode's name. Otherwise the user goes to
 * PhoneLoginActivity. The four handlers differ only in type and name.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class BeiDanZhuanXiangActivity extends BaseActivity {
    @ViewInject(R.id.dancixuanyi)
    private ImageView mdancixuanyi;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.zhongwenxuanci)
    private ImageView zhongwenxuanci;
    @ViewInject(R.id.tinglibianyi)
    private ImageView tinglibianyi;
    @ViewInject(R.id.pinxiezuhe)
    private ImageView pinxiezuhe;
    /**
     * Read once in onCreate and shared by all four handlers. A missing extra is forwarded as null.
     */
    private String wid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanxiang_layout);
        ViewUtils.inject(this);
        mTitleText.setText("专项练习");
        wid = getIntent().getStringExtra("wid");

        mdancixuanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked when the button is tapped, not in onCreate. So after logging in
                // and coming back, the next tap goes through without this screen being rebuilt.
                if (User.isLogin(BeiDanZhuanXiangActivity.this)) {
                    Bundle mbundle = new Bundle();
                    // "type" tells the inner activity which of the four modes to run, and "name"
                    // is passed alongside it.
                    mbundle.putString("type", "1");
                    mbundle.putString("wid", wid);
                    mbundle.putString("name", "单词选意");
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, BeiDanZhuanXiangLianXiInnerActivity.class, mbundle);
                } else {
                    // The login path carries no bundle, so the chosen mode is not kept and the
                    // user has to tap again after logging in.
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        zhongwenxuanci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(BeiDanZhuanXiangActivity.this)) {
                    Bundle mbundle = new Bundle();
                    // Same flow as the first button, with type "2".
                    mbundle.putString("type", "2");
                    mbundle.putString("wid", wid);
                    mbundle.putString("name", "中文选词");
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, BeiDanZhuanXiangLianXiInnerActivity.class, mbundle);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        tinglibianyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(BeiDanZhuanXiangActivity.this)) {
                    Bundle mbundle = new Bundle();
                    // Same flow, with type "3".
                    mbundle.putString("type", "3");
                    mbundle.putString("wid", wid);
                    mbundle.putString("name", "听力辨意");
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, BeiDanZhuanXiangLianXiInnerActivity.class, mbundle);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        pinxiezuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(BeiDanZhuanXiangActivity.this)) {
                    Bundle mbundle = new Bundle();
                    // Same flow, with type "4", the last of the four modes.
                    mbundle.putString("type", "4");
                    mbundle.putString("wid", wid);
                    mbundle.putString("name", "拼写组合");
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, BeiDanZhuanXiangLianXiInnerActivity.class, mbundle);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangActivity.this, PhoneLoginActivity.class);
                }
            }
        });

    }

    /**
     * The back view is bound through the xUtils annotation and closes only this menu.
     */
    @OnClick(R.id.back)
    public void onBack(View view) {
        finish();
    }
}
