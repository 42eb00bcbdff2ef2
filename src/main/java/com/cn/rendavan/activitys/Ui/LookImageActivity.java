/*
 * Shows one image full screen: Glide loads the address from the image extra into a single
 * ImageView, and tapping that view closes the screen.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;

/**
 * 查看大图（extra image 为图片地址），点击图片返回
 */
public class LookImageActivity extends BaseActivity {

    @BindView(R.id.iv_look_image)
    ImageView ivLookImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        ButterKnife.bind(this);
        String image = getIntent().getStringExtra("image");
        // Glide ties the load to this activity's lifecycle, so the request stops when the activity
        // is destroyed.
        Glide.with(this).load(image).into(ivLookImage);
    }

    @OnClick(R.id.iv_look_image)
    public void onViewClicked(View view) {
        finish();
    }
}
