/*
 * Shows a two-image introduction pager before the word study screen, then hands over to
 * BeiDanCiBeiCiMoShiActivity with the intent's data and a choosedaci of "0". Landing on the last
 * image schedules that hand-over after one second, the skip text does it at once, and tapping the
 * last image only closes the screen. Either hand-over first writes "1" under the
 * beidancibeiciyindaoye config key before starting the next screen and finishing this one.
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

public class ShuaTiFirstActivity extends BaseActivity {
    @ViewInject(R.id.first_dataView)
    private ViewPager dataView;
    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;
    /**
     * The last index of this array marks the final page; with two images that is position 1.
     */
    private static final int[] IMAGE_LIST = {
            R.mipmap.tiku_fist1,
            R.mipmap.tiku_fist2
    };
    /**
     * Passed on unchanged as the data extra of the next screen.
     */
    private String mess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ViewUtils.inject(this);
        mess = getIntent().getStringExtra("data");
        initActivity();
    }

    private void initActivity() {
        dataView.setAdapter(new ContentPagerAdapter());
        dataView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the final position starts the delayed hand-over; with two images that is
                // position 1.
                if (position == IMAGE_LIST.length - 1) {
                    // Created here on the main thread, so its messages are handled on the main
                    // thread where starting an activity is allowed.
                    Handler mHanle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 1:
                                    // If the user already skipped or tapped the last image during
                                    // the wait, the activity is finishing and the hand-over is
                                    // dropped, so the next screen is not started a second time.
                                    if (isFinishing()) {
                                        break;
                                    }
                                    AppsLocalConfig.saveConfig(ShuaTiFirstActivity.this, "beidancibeiciyindaoye",
                                            "beidancibeiciyindaoye", "1", 5, true);
                                    Intent intent = new Intent(ShuaTiFirstActivity.this, BeiDanCiBeiCiMoShiActivity.class);
                                    intent.putExtra("data", mess);
                                    intent.putExtra("choosedaci", String.valueOf(0));
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                                    finish();
                                    break;
                            }
                        }
                    };
                    // A background thread waits 1000 ms so the final image stays visible for a
                    // second before the message arrives.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(1000);
                                Message m = new Message();
                                m.what = 1;
                                mHanle.sendMessage(m);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Skipping does the same work as the timed path without waiting.
        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppsLocalConfig.saveConfig(ShuaTiFirstActivity.this, "beidancibeiciyindaoye",
                        "beidancibeiciyindaoye", "1", 5, true);
                Intent intent = new Intent(ShuaTiFirstActivity.this, BeiDanCiBeiCiMoShiActivity.class);
                intent.putExtra("data", mess);
                intent.putExtra("choosedaci", String.valueOf(0));
                startActivity(intent);
                overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                finish();
            }
        });
    }

    class ContentPagerAdapter extends PagerAdapter {
        /**
         * Caches each page's ImageView by position so a page swiped away and back reuses its view
         * instead of building it again.
         */
        private Map<Integer, ImageView> imageMap = new HashMap<Integer, ImageView>();

        public ContentPagerAdapter() {


        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            try {
                // Removes the cached view from the container but keeps it in the map for later
                // reuse.
                container.removeView(imageMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return IMAGE_LIST.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = null;
            // A cached view was taken out of the container in destroyItem, so it can be added
            // again below.
            if (imageMap.containsKey(position)) {
                imageView = imageMap.get(position);
            } else {
                imageView = getImageView(IMAGE_LIST[position]);
                imageMap.put(position, imageView);
                // Only the final image gets a click listener, and it closes the screen without
                // starting the next one or saving the config flag.
                if (position == IMAGE_LIST.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
            container.addView(imageView);
            return imageView;
        }

        private ImageView getImageView(int imageResId) {
            ImageView imageView = new ImageView(ShuaTiFirstActivity.this);
            imageView.setImageResource(imageResId);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }
    }
}
