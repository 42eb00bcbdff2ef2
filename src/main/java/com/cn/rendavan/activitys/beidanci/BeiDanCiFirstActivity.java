/*
 * Shows a one-time guide of five full-screen images for the word study section, paged in a
 * ViewPager with an indicator. Reaching the last page or tapping skip saves the "beidanciyindaoye"
 * flag as "1" through AppsLocalConfig. It then opens BeiDanCiActivity with a fade and finishes. On
 * the last page, a background thread waits one second and then posts a message to a main-thread
 * Handler, which does the switch. ContentPagerAdapter is a separate ImageView-based pager adapter
 * that keeps its views in a map.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.HashMap;
import java.util.Map;

public class BeiDanCiFirstActivity extends BaseActivity {

    @ViewInject(R.id.guide_indicator)
    private Indicator indicator;
    @ViewInject(R.id.first_dataView)
    private ViewPager dataView;
    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;

    /**
     * One page per entry. Its length sets the page count and the last-page index (5 - 1 = 4).
     */
    private static final int[] IMAGE_LIST = {R.mipmap.beidanci1,R.mipmap.beidanci2,R.mipmap.beidanci3,R.mipmap.beidanci4,
                R.mipmap.beidanci5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        ViewUtils.inject(this);

        initActivity();

    }

    private void initActivity(){

        dataView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Each time index 4 is selected, a new handler and a new one-second timer are
                // started.
                if (position == IMAGE_LIST.length - 1){

                    // Created inside the page callback, which runs on the main thread, so
                    // handleMessage also runs there and may start activities.
                    Handler mHanle = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            // The isFinishing check stops a second launch. Example: if skip is
                            // tapped, or the last page is selected twice, the first switch calls
                            // finish() and any later message does nothing.
                            if(msg.what== 1 && !isFinishing()){
                                // Same save as the skip button, so both paths mark the guide as
                                // seen.
                                AppsLocalConfig.saveConfig(BeiDanCiFirstActivity.this, "beidanciyindaoye",
                                        "beidanciyindaoye","1",5, true);

                                Intent intent =  new Intent(BeiDanCiFirstActivity.this, BeiDanCiActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                                finish();
                            }
                        }
                    };

                    // Sleeps 1000 ms off the main thread, then sends what = 1 to the handler.
                    new Thread() {
                        public void run() {
                            try {
                                sleep(1000);
                                Message message = new Message();
                                message.what = 1;
                                mHanle.sendMessage(message);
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

        //跳过按钮
        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip saves the flag and switches at once, without waiting for the last page.
                AppsLocalConfig.saveConfig(BeiDanCiFirstActivity.this, "beidanciyindaoye",
                        "beidanciyindaoye","1",5, true);
                Intent intent =  new Intent(BeiDanCiFirstActivity.this, BeiDanCiActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                finish();
            }
        });



        // Links the indicator to the pager. This must run after ViewUtils.inject, or both fields
        // are still null.
        indicatorViewPager = new IndicatorViewPager(indicator, dataView);
        // Must be set before setAdapter, because the adapter's tab method inflates with this
        // field.
        inflate = LayoutInflater.from(getApplicationContext());

        indicatorViewPager.setAdapter(adapter);
    }


    /**
     * Created when the activity is constructed, but it first uses inflate only after initActivity
     * has assigned it.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public View getViewForTab(int position, View convertView,
                                  ViewGroup container) {

            // Every tab uses the same layout, so a recycled tab view is returned unchanged.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_guide, container,
                        false);
            }

            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView,
                                   ViewGroup container) {

            if (convertView == null) {
                // A plain View sized to the page. The guide image is drawn as its background.
                convertView = new View(getApplicationContext());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                convertView.setLayoutParams(lp);
            }
            // Set on every call because a recycled view may still show another position's image.
            convertView.setBackgroundResource(IMAGE_LIST[position]);

            return convertView;
        }

        @Override
        public int getCount() {
            return IMAGE_LIST.length;
        }

        // POSITION_NONE makes the pager rebuild its pages whenever the data set changes.
        @Override
        public int getItemPosition(Object object) {
            //Indicator和ViewPager切换
            return PagerAdapter.POSITION_NONE;
        }
    };

    class ContentPagerAdapter extends PagerAdapter {
        /**
         * Caches one ImageView per position, so pages are built once and reused.
         */
        private Map<Integer, ImageView> imageMap = new HashMap<Integer, ImageView>();

        public ContentPagerAdapter() {

        }

        @Override
        public void destroyItem(ViewGroup container, final int position,
                                Object object) {
            try {
                // Only detaches the view. It stays in imageMap, so instantiateItem can add the
                // same view back.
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
        public Object instantiateItem(ViewGroup container,
                                      final int position) {
            ImageView imageView = null;

            // Reuses the cached view; the click listener was attached on its first creation.
            if (imageMap.containsKey(position)) {
                imageView = imageMap.get(position);
            } else {
                imageView = getImageView(IMAGE_LIST[position]);

                imageMap.put(position, imageView);


                // On this adapter's last image a tap finishes the activity without saving the
                // flag.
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

        private ImageView getImageView(int resId) {
            ImageView imageView = new ImageView(BeiDanCiFirstActivity.this);
            imageView.setImageResource(resId);

            // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key object is the view itself, as returned by instantiateItem.
            return view == object;
        }
    }

}
