/*
 * Binds each scene entry into an item_ai_scene_view card with its Chinese and English titles and a
 * background chosen by dark mode. The scene image is loaded by Glide with a CornerTransform whose
 * radius is 10 dp converted to pixels.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ScreenListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.SpUtil;

public class SceneAdapter extends BaseQuickAdapter<ScreenListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public SceneAdapter(Context context) {
        super(R.layout.item_ai_scene_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScreenListBean.DataBean.ListBean entity) {
        ImageView iv_scene = holder.getView(R.id.iv_scene);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_en_content = holder.getView(R.id.tv_en_content);
        ConstraintLayout cl_ai_view = holder.getView(R.id.cl_ai_view);
        holder.setText(R.id.tv_content, entity.cn_title);
        holder.setText(R.id.tv_en_content, entity.en_title);

        // Dark mode sets only the background. Light mode also switches both title colors.
        if (SpUtil.isDarkModeUi()) {
            cl_ai_view.setBackgroundResource(R.drawable.bg_ai_analysis_bottom);
        } else {
            cl_ai_view.setBackgroundResource(R.drawable.bg_ai_analysis_bottom_light);
            tv_content.setTextColor(UiUtil.getColor(R.color.black));
            tv_en_content.setTextColor(UiUtil.getColor(R.color.color_3e3e3e));
        }

        // dip2px converts 10 dp to pixels so the radius keeps its visual size on every screen
        // density; on a 3x screen that is about 30 px.
        CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context, 10));
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) keeps these images out of Glide's memory cache, so each bind loads
        // the image again rather than reusing a cached bitmap in memory.
        RequestOptions requestOptions = new RequestOptions().centerCrop().skipMemoryCache(true).transform(transformation);
        Glide.with(context)
                .load(entity.image)
                .apply(requestOptions)
                .into(iv_scene);
    }
}
