/*
 * Image span built from a bitmap that also keeps a Uri and a url string.
 */
package com.cn.rendavan.views.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

public class RichImageSpan extends ImageSpan {

    private Uri mUri;
    private String url;

    public RichImageSpan(Context context, Bitmap b, Uri uri,String url) {
        super(context, b);
        mUri = uri;
        this.url = url;
    }

    /**
     * Reports the stored url as the span's source rather than anything derived from the bitmap.
     */
    @Override
    public String getSource() {
        return url;
    }

    public String getUrl(){
        return url;
    }
}
