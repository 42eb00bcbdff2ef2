/*
 * Builds one banner slide for a live session: onCreateView inflates the item layout, loads imgUrl
 * through GlideUtil, shows the title, and picks the badge text, badge background and time-range
 * visibility by comparing the current time with the start and close times. getTitle, getImageUrl
 * and getValue hand the stored title and URL back to the SimpleBannerEntry banner.
 */
package com.cn.rendavan.Bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.kelin.banner.SimpleBannerEntry;

public class LiveBannerEntry extends SimpleBannerEntry<String> {

    public String title;
    /**
     * kktime and closetime hold whole seconds as decimal text; onCreateView multiplies the parsed
     * values by 1000 so they can be compared with System.currentTimeMillis.
     */
    private String kktime;
    private String closetime;
    public String imgUrl;//图片的url地址

    public LiveBannerEntry(String title, String kktime,String closetime, String imgUrl) {
        this.title = title;
        this.kktime = kktime;
        this.closetime = closetime;
        this.imgUrl = imgUrl;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_banner, parent, false);
        ImageView iv = view.findViewById(R.id.remote_item_image);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvLive = view.findViewById(R.id.tvLive);
        LinearLayout llLive = view.findViewById(R.id.llLive);
        TextView tvTtime = view.findViewById(R.id.tv_time);
        GlideUtil.showRectCrop(imgUrl,iv);
        tvTitle.setText(title);
        long curr = System.currentTimeMillis();
        // Long.parseLong throws NumberFormatException for null or non-digit text, so a bad time
        // string stops the view from being built.
        long stTime = Long.parseLong(closetime)*1000;
        long kTime = Long.parseLong(kktime)*1000;

        // Example: kktime "100" and closetime "200" give 100000 and 200000 ms, and a current time
        // of 150000 ms falls in the second branch.
        if(curr < kTime){//预约  直播中  回放
            llLive.setBackgroundResource(R.drawable.lvse_rounded_5);
            tvTtime.setVisibility(View.VISIBLE);
            tvLive.setText("预约");
            String beginTime = PolyvTimeUtils.parseDateTime17(Long.parseLong(kktime)*1000);
            String stTimeStr = PolyvTimeUtils.parseDateTime9(Long.parseLong(closetime)*1000);
            tvTtime.setText(beginTime+"-"+stTimeStr);
        }else if(kTime<curr && curr <stTime){
            tvLive.setText("直播中");
            llLive.setBackgroundResource(R.drawable.redff_redff_rounded_5);
            tvTtime.setVisibility(View.VISIBLE);
            String beginTime = PolyvTimeUtils.parseDateTime17(Long.parseLong(kktime)*1000);
            String stTimeStr = PolyvTimeUtils.parseDateTime9(Long.parseLong(closetime)*1000);
            tvTtime.setText(beginTime+"-"+stTimeStr);
        }else if(curr > stTime){
            tvLive.setText("回放");
            llLive.setBackgroundResource(R.drawable.juse_rounded_5);
            // GONE is used instead of INVISIBLE so that the hidden time range takes no space.
            tvTtime.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imgUrl;
    }

    @Override
    public String getValue() {
        return title;
    }
}
