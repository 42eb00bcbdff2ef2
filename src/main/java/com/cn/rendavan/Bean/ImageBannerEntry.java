/*
 * Banner entry that returns the title, subtitle and image URL given to its constructor. When asked
 * for its view, it inflates item_home_vip_banner and has Glide load imgUrl into the ivVip image.
 */
package com.cn.rendavan.Bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kelin.banner.SimpleBannerEntry;


public class ImageBannerEntry extends SimpleBannerEntry<String> {    // 定义一个图片Bean。
    public String title;
    public String subTitle;
    public String imgUrl;

    public ImageBannerEntry(String title, String subTitle, String imgUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // attachToRoot is false, so the view comes back unattached with layout params taken from
        // container.
        View view = LayoutInflater.from(container.getContext())
                .inflate(com.cn.rendavan.R.layout.item_home_vip_banner, container, false);
        ImageView imageView = view.findViewById(com.cn.rendavan.R.id.ivVip);
        Glide.with(container.getContext()).load(imgUrl).into(imageView);
        return view;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    public String getImageUrl() {
        return imgUrl;
    }

    /**
     * getValue returns the title, not the URL, so entries sharing a title share a value.
     */
    @Override
    public String getValue() {
        return title;
    }
}
