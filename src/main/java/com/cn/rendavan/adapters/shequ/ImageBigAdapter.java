/*
 * Binds a list of image URL strings into item_big_images rows, loading each into the fiv view and
 * showing the ivGif marker only when the URL's extension is exactly "gif". The type field, set
 * before binding, picks the resize suffix appended to every URL: 2 gives p_60 and any other value
 * gives p_30. getExtensionName routes each item either to a plain Glide request for GIFs or to
 * GlideUtil.showRectCrop for everything else.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class ImageBigAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public ImageBigAdapter(Context context) {
        super(R.layout.item_big_images);
        this.context = context;
    }

    /**
     * Defaults to 1, so rows use the p_30 suffix until setType(2) is called; a change affects only
     * rows bound after it unless the adapter is notified.
     */
    int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView fiv = helper.getView(R.id.fiv);
        ImageView ivGif = helper.getView(R.id.ivGif);
        // Both branches set ivGif's visibility explicitly, because recycled holders keep whatever
        // state the previous item left.
        if (2 == type) {
            //处理GIF图片
            if ("gif".equals(getExtensionName(item))) {
                ivGif.setVisibility(View.VISIBLE);
                Glide.with(context).load(item + "?x-oss-process=image/resize,p_60").listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide carry on with its default
                    // handling and set the drawable or error state on fiv itself.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(fiv);
            } else {
                ivGif.setVisibility(View.GONE);
                GlideUtil.showRectCrop(item + "?x-oss-process=image/resize,p_60", fiv);
            }
        } else {
            if ("gif".equals(getExtensionName(item))) {
                ivGif.setVisibility(View.VISIBLE);
                Glide.with(context).load(item + "?x-oss-process=image/resize,p_30").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(fiv);
            } else {
                ivGif.setVisibility(View.GONE);
                GlideUtil.showRectCrop(item + "?x-oss-process=image/resize,p_30", fiv);
            }
        }
    }

    /**
     * 获取后缀名
     *
     * @param filename 文件名
     * @return 文件扩展名字符串
     */
    public static String getExtensionName(String filename) {
        // Returns the text after the last dot, e.g. "a/b.gif" gives "gif". With no dot, or a dot
        // as the last character, the input comes back unchanged ("abc." stays "abc."), and null or
        // empty input is returned as is. A URL with a query after the extension, like "b.gif?v=1",
        // yields "gif?v=1".
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
}
