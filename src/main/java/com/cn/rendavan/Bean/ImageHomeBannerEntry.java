/*
 * Works the same as ImageHomeActivityBannerEntry except that the view is inflated from
 * item_home_banner. The ivVip image is filled by GlideUtil.showRectCrop with
 * R.mipmap.icon_defult_baner, and the getters return the constructor's values.
 */
package com.cn.rendavan.Bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.kelin.banner.SimpleBannerEntry;


public class ImageHomeBannerEntry extends SimpleBannerEntry<String> {    // 定义一个图片Bean。
    public String title;
    public String subTitle;
    public String imgUrl;

    public ImageHomeBannerEntry(String title, String subTitle, String imgUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached, with layout params from
        // container.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_home_banner, container, false);

        ImageView imageView = view.findViewById(R.id.ivVip);
        GlideUtil.showRectCrop(imgUrl, imageView, R.mipmap.icon_defult_baner);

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
     * getValue returns the title rather than imgUrl, so entries with equal titles give equal
     * values.
     */
    @Override
    public String getValue() {
        return title;
    }
}
