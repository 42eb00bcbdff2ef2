/*
 * Shows a two-page image guide in a ViewPager, then moves on to BeiDanCiBeiCiMoShiActivity. The
 * move happens either at once when the skip text is tapped, or about one second after the last
 * page is selected. Both paths save the same local config value, forward the incoming "data" extra
 * unchanged along with a "choosedaci" of "0", and finish this screen. Tapping the last image
 * instead only finishes the activity, without saving the value or starting the next screen.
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

public class BeiDanCiBeiCiFirstActivity extends BaseActivity {

    /**
     * Page images in display order; the array length sets the page count and marks which page is
     * last (index 1 here).
     */
    private static final int[] IMAGE_LIST = {R.mipmap.beici1, R.mipmap.beici2};

    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;
    @ViewInject(R.id.first_dataView)
    private ViewPager dataView;

    /**
     * The raw "data" extra from the starting intent, kept only so it can be passed on unchanged to
     * the next screen.
     */
    private String mess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ViewUtils.inject(this);
        // Read before initActivity runs, so the listeners set up there can forward the value.
        mess = getIntent().getStringExtra("data");
        initActivity();
    }

    private void initActivity() {
        dataView.setAdapter(new ContentPagerAdapter());
        dataView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Only the final page (IMAGE_LIST.length - 1, i.e. 1) triggers the delayed move,
                // and each selection of that page creates its own handler and timer thread.
                if (arg0 == IMAGE_LIST.length - 1) {

                    // The Handler is created on the main thread inside the page callback, so
                    // handleMessage runs on the main thread, where starting activities is allowed.
                    final Handler mHanle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // The isFinishing check drops the message if the user already skipped,
                            // or already reselected the last page and an earlier message has
                            // called finish, so navigation happens at most once.
                            if (msg.what == 1 && !isFinishing()) {
                                // Same name, key, value "1", and 5 and true arguments as the skip
                                // path, so both paths leave identical saved state.
                                AppsLocalConfig.saveConfig(
                                        BeiDanCiBeiCiFirstActivity.this,
                                        "beidancibeiciyindaoye", "beidancibeiciyindaoye", "1", 5,
                                        true);
                                Intent intent = new Intent(BeiDanCiBeiCiFirstActivity.this, BeiDanCiBeiCiMoShiActivity.class);
                                intent.putExtra("data", mess);
                                // The receiving screen parses this value with Integer.parseInt and
                                // uses it as its starting page, so it must stay a numeric string.
                                intent.putExtra("choosedaci", String.valueOf(0));
                                startActivity(intent);
                                // Must come right after startActivity for the given fade
                                // animations to apply to this switch.
                                overridePendingTransition(R.anim.fadebeidanci_out,R.anim.fade_in);
                                finish();

                            }
                        }
                    };

                    // The background thread only waits 1000 ms and posts message what=1; all UI
                    // and navigation work stays in the handler.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(1000);
                                Message msg = new Message();
                                msg.what = 1;
                                mHanle.sendMessage(msg);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }

            }
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // Skip path: the same save, start and finish sequence as the delayed path, but run
        // immediately.
        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppsLocalConfig.saveConfig(
                        BeiDanCiBeiCiFirstActivity.this,
                        "beidancibeiciyindaoye", "beidancibeiciyindaoye", "1", 5,
                        true);
                Intent intent = new Intent(BeiDanCiBeiCiFirstActivity.this, BeiDanCiBeiCiMoShiActivity.class);
                intent.putExtra("data", mess);
                intent.putExtra("choosedaci", String.valueOf(0));
                startActivity(intent);
                overridePendingTransition(R.anim.fadebeidanci_out,R.anim.fade_in);
                finish();
            }
        });
    }

    /**
     * Builds each page's ImageView once and caches it by position in imageMap, so a page that
     * scrolls back into range reuses the same view and its listener.
     */
    class ContentPagerAdapter extends PagerAdapter {
        private Map<Integer, ImageView> imageMap = new HashMap();

        public ContentPagerAdapter() {
        }

        /**
         * Detaches the cached view from the pager but leaves it in imageMap for later reuse; any
         * exception is only printed.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView(this.imageMap.get(Integer.valueOf(position)));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public int getCount() {
            return IMAGE_LIST.length;
        }

        /**
         * Because of the cache, the finishing click listener on the last page is attached only
         * when that view is first built, never twice.
         */
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = null;
            if (this.imageMap.containsKey(Integer.valueOf(position))) {
                iv = this.imageMap.get(Integer.valueOf(position));
            } else {
                iv = getImageView(IMAGE_LIST[position]);
                this.imageMap.put(Integer.valueOf(position), iv);
                if (position == IMAGE_LIST.length - 1) {
                    iv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            BeiDanCiBeiCiFirstActivity.this.finish();
                        }
                    });
                }
            }

            container.addView(iv);

            return iv;
        }

        private ImageView getImageView(int id) {
            ImageView iv = new ImageView(BeiDanCiBeiCiFirstActivity.this);
            iv.setImageResource(id);
            // FIT_XY stretches each image to fill the page, whatever its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        /**
         * instantiateItem returns the view itself as the page key, so a reference comparison is
         * enough.
         */
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }



}
