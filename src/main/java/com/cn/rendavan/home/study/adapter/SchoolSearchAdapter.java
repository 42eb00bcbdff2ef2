/*
 * ArrayAdapter for the top search suggestions, showing each school's name and logo. The layout
 * resource given to the constructor is used for every row, and its root must be a LinearLayout
 * that contains tv_city_name and iv_img.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.easybar.CitySortModel;
import com.cn.rendavan.util.GlideUtil;

import java.util.List;

/**
 * 顶部搜索适配器
 */
public class SchoolSearchAdapter extends ArrayAdapter<CitySortModel> {
    private int resource;
    public SchoolSearchAdapter(Context context,int textviewResourceId, List<CitySortModel> objects) {
        super(context, textviewResourceId, objects);
        resource = textviewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout;
        if (convertView == null){
            // A row is inflated only when no view is recycled; the cast requires the layout root
            // to be a LinearLayout, or a ClassCastException is thrown.
            linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource,null);
        } else {
            linearLayout = (LinearLayout)convertView;
        }
        // Child views are looked up on every call, since no holder is cached in the tag.
        TextView tv_city_name = linearLayout.findViewById(R.id.tv_city_name);
        ImageView  iv_img = linearLayout.findViewById(R.id.iv_img);
        tv_city_name.setText(getItem(position).getName());
        GlideUtil.showHead(getItem(position).getImg_logo(), iv_img, R.drawable.lodingimageyuanjiao);
        return linearLayout;
    }
}
