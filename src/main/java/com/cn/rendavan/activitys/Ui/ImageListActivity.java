/*
 * Full-screen pager over a list of image URLs loaded with Glide, with a "current/total" counter
 * and an optional caption. A missing bundle or list falls back to an empty list, starting at
 * position 0, with the caption hidden. The page-change listener and the initial call both go
 * through showIndex, so the counter always reflects the shown page. Tapping any image closes the
 * screen.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;

import java.util.ArrayList;

/**
 * 左右滑动查看一组图片：extras list 为图片地址，position 为先显示的一张，msg 为图片下方的说明
 */
public class ImageListActivity extends BaseActivity {

    @BindView(R.id.vp_image_list)
    ViewPager vpImageList;
    @BindView(R.id.tv_image_index)
    TextView tvImageIndex;
    @BindView(R.id.tv_image_msg)
    TextView tvImageMsg;

    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        list = bundle == null ? null : bundle.getStringArrayList("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        // position is passed to setCurrentItem as given; ViewPager clamps values outside the list.
        int position = bundle == null ? 0 : bundle.getInt("position", 0);
        String msg = bundle == null ? null : bundle.getString("msg");
        // Both null and "" hide the caption.
        if (TextUtils.isEmpty(msg)) {
            tvImageMsg.setVisibility(View.GONE);
        } else {
            tvImageMsg.setText(msg);
        }
        vpImageList.setAdapter(new ImagePagerAdapter());
        vpImageList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        vpImageList.setCurrentItem(position);
        // Needed because no selection callback fires when the start page is already current, as at
        // position 0.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shown 1-based: index 2 in a list of 5 reads "3/5".
        tvImageIndex.setText((position + 1) + "/" + list.size());
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageListActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page loads its URL as it is created, so pages out of range load again when
            // recreated.
            Glide.with(ImageListActivity.this).load(list.get(position)).into(imageView);
            // 点击图片返回
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
