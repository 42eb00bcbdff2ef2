/*
 * Binds RecommenDarea category entries into fm_fenlei_layout cells that are one fifth of the
 * screen wide, each showing a rectangle-cropped image and the entry's name. When the entry has no
 * image, the image view is hidden and the name gets the bg_type_50 background instead.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

public class FmMainTypeAdapter extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommenDarea,BaseViewHolder> {

    Context context;
    public FmMainTypeAdapter(Context context) {
        super(R.layout.fm_fenlei_layout);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommenDarea item) {
        // Integer division sets the width, so a screen width of 1080 gives 216 per cell. The
        // existing layout params object is modified directly before layout runs.
        final int w= UIUtil.getScreenWidth(context)/5;
        ViewGroup.LayoutParams layoutParams= ((LinearLayout) helper.getView(R.id.llView)).getLayoutParams();
        layoutParams.width=w;
        ImageView indexImage=helper.getView(R.id.indeximage);
        TextView textView=helper.getView(R.id.name);
        GlideUtil.showRectCrop(item.getImage(),indexImage,R.mipmap.lodingimage);
        textView.setText(item.getName());
        // An image that is null or empty counts as missing. The transparent background is restored
        // in the other branch because cells are recycled.
        if (!"".equals(item.getImage()) && item.getImage() !=null){
            textView.setBackgroundResource(R.color.transparent);
            indexImage.setVisibility(View.VISIBLE);
        }else {
            textView.setBackgroundResource(R.drawable.bg_type_50);
            indexImage.setVisibility(View.GONE);
        }
    }
}
