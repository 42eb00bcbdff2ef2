/*
 * Guide pager shown on first launch, three images on a ViewPager. Tapping the skip text, or the
 * image on the final page, calls goLaunch. goLaunch records that the guide was seen, opens
 * LaunchActivity with a fade and finishes this page. Earlier pages have no click handler, so the
 * skip text is their only way out.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.SystemHandle;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 首次打开应用的引导页（由 MainLodingActivity 在 SystemHandle.isFirst 时打开）
 * 看完或跳过后记录已进入过，再走启动页（协议、科目）
 */
public class FirstActivity extends BaseActivity {

    @ViewInject(R.id.first_dataView)
    private ViewPager dataView;
    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;

    /**
     * The page count and the last-page check both derive from this array's length.
     */
    private static final int[] IMAGE_LIST = new int[]{R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Fills the @ViewInject fields; it must follow setContentView or the views are not found.
        ViewUtils.inject(this);
        dataView.setAdapter(new ContentPagerAdapter());
        //跳过按钮
        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLaunch();
            }
        });
    }

    /**
     * 记录已看过引导页，进入启动页
     */
    private void goLaunch() {
        // Marked before leaving, so even a skip counts and the guide will not show on a later
        // start.
        SystemHandle.setFirst(this);
        PassagewayHandler.jumpActivity(this, LaunchActivity.class);
        // Applies to the transition started just above, so it must follow the jump and come before
        // finish().
        overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
        // Finishing removes the guide from the back stack, so back from LaunchActivity does not
        // return here.
        finish();
    }

    class ContentPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(FirstActivity.this);
            imageView.setImageResource(IMAGE_LIST[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // 最后一页点击进入
            if (position == IMAGE_LIST.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goLaunch();
                    }
                });
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return IMAGE_LIST.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
