/*
 * Shows a three-image intro pager before the word study home screen and records that the intro has
 * been seen. Reaching the last page starts a one-second wait on a background thread, after which a
 * Handler on the UI thread stores the beidancikaishiyindaoye flag as "1", opens BeiDanMainActivity
 * and finishes. The skip button does the same at once. The inner adapter creates each page's
 * ImageView once and reuses it from a map.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.AppsLocalConfig;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class BeiDanCiKaiShiFirstActivity extends BaseActivity {
    @ViewInject(R.id.first_dataView)
    private ViewPager dataView;
    /**
     * Page images in display order; the array length sets both the page count and which position
     * counts as the last page.
     */
    private static final int[] IMAGE_LIST = new int[]{R.mipmap.kaishi1, R.mipmap.kaishi2, R.mipmap.kaishi3};
    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ViewUtils.inject(this);
        initActivity();
    }

    private void initActivity() {
        dataView.setAdapter(new ContentPagerAdapter());
        dataView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == IMAGE_LIST.length - 1) {
                    // Created inside onPageSelected, which runs on the UI thread, so the Handler
                    // binds to the main looper and the launch code below runs there. A new Handler
                    // and thread are made each time the last page is selected.
                    Handler mHanle=new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            // The isFinishing check keeps a late message from launching the home
                            // screen again after skip, or after the activity has already been
                            // closed.
                            if (msg.what==1 && !BeiDanCiKaiShiFirstActivity.this.isFinishing()){
                                AppsLocalConfig.saveConfig(BeiDanCiKaiShiFirstActivity.this, "beidancikaishiyindaoye", "beidancikaishiyindaoye", "1", 5, true);
                                Intent mainmain = new Intent(BeiDanCiKaiShiFirstActivity.this, BeiDanMainActivity.class);
                                BeiDanCiKaiShiFirstActivity.this.startActivityForResult(mainmain, 2000);
                                BeiDanCiKaiShiFirstActivity.this.overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                                BeiDanCiKaiShiFirstActivity.this.finish();

                            }
                        }
                    };
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                // Waits one second off the UI thread so the last image stays on
                                // screen before the switch.
                                sleep(1000);
                                Message intent=new Message();
                                intent.what=1;
                                mHanle.sendMessage(intent);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }


                        }
                    }.start();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the same flag and launches the same screen as the delayed path, without
                // waiting.
                AppsLocalConfig.saveConfig(BeiDanCiKaiShiFirstActivity.this, "beidancikaishiyindaoye", "beidancikaishiyindaoye", "1", 5, true);
                Intent mainmain = new Intent(BeiDanCiKaiShiFirstActivity.this, BeiDanMainActivity.class);
                BeiDanCiKaiShiFirstActivity.this.startActivityForResult(mainmain, 2000);
                BeiDanCiKaiShiFirstActivity.this.overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                BeiDanCiKaiShiFirstActivity.this.finish();


            }
        });
    }

    class ContentPagerAdapter extends PagerAdapter {

        /**
         * Keeps every ImageView ever created, keyed by position. destroyItem takes the view out of
         * the container but leaves it in the map, so swiping back reuses it.
         */
        private Map<Integer, ImageView> imageMap = new HashMap<>();

        public ContentPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = null;
            if (imageMap.containsKey(position)) {
                imageView = imageMap.get(position);
            } else {
                imageView = getImageView(IMAGE_LIST[position]);

                imageMap.put(position, imageView);

                // Only the last image gets a click listener; tapping it closes the intro without
                // saving the flag or opening the home screen.
                if (position == IMAGE_LIST.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
            // A reused view must already have been removed by destroyItem, because a view can have
            // only one parent.
            container.addView(imageView);
            return imageView;
        }

        private ImageView getImageView(int resId) {
            ImageView imageView = new ImageView(BeiDanCiKaiShiFirstActivity.this);
            imageView.setImageResource(resId);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public int getCount() {
            return IMAGE_LIST.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page objects are the ImageViews themselves, so an identity check is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView(imageMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
