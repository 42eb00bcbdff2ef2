/*
 * Shows one teacher's name, description and avatar, read from the launching intent's extras
 * "name", "jianjie" and "image". The xUtils injection fills the annotated fields and the back-icon
 * click handler after setContentView. Both the title back icon and the fanhui view finish the
 * screen.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.GlideUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 显示老师的名字、简介和头像
 */
public class TeaCherActivity extends BaseActivity {
    @ViewInject(R.id.name)
    private TextView mName;
    @ViewInject(R.id.shuoming)
    private TextView mShuoMing;
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.fanhui)
    private TextView mFanHUi;
    @ViewInject(R.id.imageView5)
    private ImageView mDelete;
    String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_layout);
        // Must run after setContentView, since injection looks the annotated ids up in the
        // inflated layout.
        ViewUtils.inject(this);

        initActivity();
    }
    /**
     * Returns a blank 10 by 5 pixel view. Its AbsListView layout params suit it only as a child of
     * a list view.
     */
    public View getHeadView() {
        View view = new View(this);
        AbsListView.LayoutParams params = new
                AbsListView.LayoutParams(10, 5);
        view.setLayoutParams(params);
        return view;
    }




    @OnClick(R.id.title_backIcon)
    public void onBack(View view){
        finish();
    }

    private void initActivity() {

        // A missing extra yields null, which leaves the text view empty.
        mName.setText(getIntent().getStringExtra("name"));
        mShuoMing.setText(getIntent().getStringExtra("jianjie"));
        image= getIntent().getStringExtra("image");
        // Loads the avatar into imageView5, held in the mDelete field, with yuantouxiang passed as
        // the drawable argument.
        GlideUtil.showHead(image,mDelete, R.drawable.yuantouxiang);
        mFanHUi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
