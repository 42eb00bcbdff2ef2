// Stand-in for picturebrowse (com.sxh.picturebrowse): AllUtils.startImagePage opens a full-screen image
// browser over the activity: the given images (urls or local paths, loaded with Glide) in a pager,
// starting at the given one, with "n/total" shown; a tap or back closes it. The ImageViews the caller
// passes are the thumbnails it was opened from (they may be null) and are only read for their picture
// while the full image loads.
package com.sxh.picturebrowse.picutils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllUtils {

    private AllUtils() {
    }

    /** 浏览一张图片 */
    public static void startImagePage(Activity activity, String url, ImageView imageView) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        startImagePage(activity, urls, Collections.singletonList(imageView), 0);
    }

    /** 浏览多张图片，从 position 开始 */
    public static void startImagePage(final Activity activity, final List<String> urls,
                                      final List<ImageView> imageViews, int position) {
        if (activity == null || urls == null || urls.isEmpty()) {
            return;
        }
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        root.addView(indicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView page = new ImageView(activity);
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Drawable thumbnail = null;
                if (imageViews != null && index < imageViews.size() && imageViews.get(index) != null) {
                    thumbnail = imageViews.get(index).getDrawable();
                }
                page.setImageDrawable(thumbnail);
                Glide.with(activity).load(urls.get(index)).placeholder(thumbnail).into(page);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + urls.size());
            }
        });
        int start = position >= 0 && position < urls.size() ? position : 0;
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + urls.size());
        dialog.show();
    }
}
