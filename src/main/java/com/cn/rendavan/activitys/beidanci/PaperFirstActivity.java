/*
 * Shows a three-image guide pager the first time a paper is opened, then moves on to the question
 * screen. The extras decide the destination. Tag 1 forwards kid, title, validity and fixed gold
 * and free values to PaperActivity. Any other tag forwards type, title type, third id, title and
 * the PaperTitle object to PaperSpecialActivity. The move happens when 跳过 is tapped or 3 seconds
 * after the last image is selected. Either way it clears the first-page flag in SpUtil and
 * finishes this screen with a fade. Tapping the last image closes the guide without moving on.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.SpUtil;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 *  模拟真题第一次点击开启引导页 3秒结束引导页 并跳到做题界面
 */
public class PaperFirstActivity extends BaseActivity {

    @ViewInject(R.id.first_dataView)
    private ViewPager dataView;
    @ViewInject(R.id.tiaoguo)
    private TextView  mTiaoGuo;
    private PaperTitle titletype;
    /**
     * Read from the tag extra. getInt yields 0 when the extra is absent, which selects the
     * PaperSpecialActivity branch.
     */
    int tag =1;
    String kid;
    String title;
    String youxiaoqi;
    /**
     * Fixed values sent to PaperActivity; no extra overrides them.
     */
    String goldneed = "0";
    String isfree = "1";

    String type,tittype,thrId,tid;

    /**
     * Index order is page order. The last entry, index 2, is the page that starts the timer and
     * closes on tap.
     */
    private static final int[] IMAGE_LIST = new int[]{
            R.mipmap.yuedu2,R.mipmap.yuedu1,R.mipmap.yuedu3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ViewUtils.inject(this);
        StatusBarUtil.setTranslucent(PaperFirstActivity.this);

        initActivity();

    }

    private void initActivity() {
        // getExtras returns null when the intent carries no extras, and the getInt call below
        // would then throw, so callers must always supply a bundle.
        Bundle bundle = getIntent().getExtras();
        tag = bundle.getInt("tag");
        kid = bundle.getString("kid");
        title = bundle.getString("title");
        youxiaoqi = bundle.getString("youxiaoqi");

        type = bundle.getString("type");
        tittype = bundle.getString("tit_type");
        thrId = bundle.getString("tit_thr");
        titletype = (PaperTitle) bundle.getSerializable("titletypestatus");

        Log.e("tag:", tag + "");
        dataView.setAdapter(new ContentPagerAdapter());
        dataView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reaching the last page schedules the jump after 3000 ms. A new timer starts
                // every time that page is selected; once one of them or 跳过 has led on, the
                // first-page flag is cleared and the later ones do nothing. None leads on once
                // the guide is closing.
                if (position == IMAGE_LIST.length - 1) {
                    // The handler is created inside onPageSelected, which runs on the UI thread.
                    // The no-argument Handler binds to that thread's looper, so handleMessage and
                    // the jump run there and not on the sleeping thread.
                    Handler mHanle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // what == 1 is the only message acted on. SpUtil.isFirstPage() is
                            // already false once any path has moved on, which stops a second jump.
                            if (msg.what == 1 && SpUtil.isFirstPage() && !isFinishing()) {
                                SpUtil.setFirstPage(false);

                                if (tag == 1) {
                                    // isdo goes in as the int 0, not as a string.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("kid", kid);
                                    bundle.putString("title", title);
                                    bundle.putString("youxiaoqi", youxiaoqi);
                                    bundle.putString("goldneed", goldneed);
                                    bundle.putString("isfree", isfree);
                                    bundle.putInt("isdo", 0);
                                    PassagewayHandler.jumpActivity(PaperFirstActivity.this,PaperActivity.class,bundle);
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    bundle.putString("tit_type", tittype);
                                    bundle.putString("tit_thr",thrId);
                                    bundle.putString("title", title);
                                    bundle.putSerializable("titletypestatus",titletype);
                                    PassagewayHandler.jumpActivity(PaperFirstActivity.this,PaperSpecialActivity.class,bundle);
                                }
                                // Sets the fade pair for the transition away from this guide just
                                // before it finishes.
                                overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                                finish();
                            }
                        }
                    };

                    // The 3000 ms wait runs on a plain background thread so the UI is not blocked;
                    // the message then returns to the UI thread through mHanle.
                    new Thread() {
                        public void run() {
                            try {
                                sleep(3000);
                                Message msg = new Message();
                                msg.what = 1;
                                mHanle.sendMessage(msg);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        ;
                    }.start();


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag here also disarms any pending timer, since its handler checks
                // isFirstPage before moving on.
                SpUtil.setFirstPage(false);

                if (tag == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("kid", kid);
                    bundle.putString("title", title);
                    bundle.putString("youxiaoqi", youxiaoqi);
                    bundle.putString("goldneed", goldneed);
                    bundle.putString("isfree", isfree);
                    bundle.putInt("isdo", 0);
                    PassagewayHandler.jumpActivity(PaperFirstActivity.this,PaperActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("tit_type", tittype);
                    bundle.putString("tit_thr",  thrId);
                    bundle.putString("title", title);
                    bundle.putSerializable("titletypestatus",titletype);
                    PassagewayHandler.jumpActivity(PaperFirstActivity.this,PaperSpecialActivity.class,bundle);
                }
                overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
                finish();

            }
        });
    }

    /**
     * Builds the guide pages from IMAGE_LIST and caches each ImageView by position in imageMap, so
     * a page that scrolls out and back reuses the same view.
     */
    class ContentPagerAdapter extends PagerAdapter {

        private Map<Integer, ImageView> imageMap = new HashMap<>();

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return IMAGE_LIST.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // The view stays in imageMap after it is removed. Removing it is required because
                // instantiateItem adds the cached view to the container again, and a view can have
                // only one parent.
                container.removeView(imageMap.get(position));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = null;
            // The image, and the click listener on the last page, are set only on first creation;
            // cached views keep theirs.
            if (imageMap.containsKey(position)) {
                iv = imageMap.get(position);
            } else {
                int resId = IMAGE_LIST[position];
                iv = getImageView(resId);
                imageMap.put(position, iv);
                // 如果是最后一个图片，则添加点击事件
                if (position == IMAGE_LIST.length - 1) {

                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finishing here goes to neither destination and leaves the first-page
                            // flag as it was.
                            finish();
                        }
                    });
                }
            }
            container.addView(iv);
            return iv;
        }

        private ImageView getImageView(int resId) {
            ImageView iv = new ImageView(PaperFirstActivity.this);
            iv.setImageResource(resId);
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

    }
}
