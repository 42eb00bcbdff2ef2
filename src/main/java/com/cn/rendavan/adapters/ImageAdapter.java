/*
 * Binds image URLs to rows of a quick adapter, loading each through Glide with a resize query
 * appended to the URL. URLs whose extension is gif are loaded directly into the image with the GIF
 * marker shown; all others go through GlideUtil's rectangular crop with the marker hidden.
 */
package com.cn.rendavan.adapters;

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

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public ImageAdapter(Context context) {
        super(R.layout.item_images);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView fIv = helper.getView(R.id.fiv);
        ImageView ivGif = helper.getView(R.id.ivGif);
        // The check runs on the raw URL and compares the text after its last dot, so "a/b.gif"
        // matches while "a/b.gif?v=1" yields "gif?v=1" and does not.
        if ("gif".equals(getExtensionName(item))) {
            ivGif.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item + "?x-oss-process=image/resize,p_30")
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(fIv);

        } else {
            ivGif.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item+"?x-oss-process=image/resize,p_30", fIv);
        }

    }


    /**
     * Returns the text after the last dot; when there is no dot, or the dot is the last character,
     * the input comes back unchanged, and null is returned as null. Example: "x.png" gives "png",
     * while "photo." gives "photo.".
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
}
