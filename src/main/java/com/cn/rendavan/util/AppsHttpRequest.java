/*
 * Stores the Context given to its constructor and does nothing else.
 */
package com.cn.rendavan.util;

import android.content.Context;

public class AppsHttpRequest {

    private Context mContext;

    public AppsHttpRequest(Context context){
        mContext=context;
    }

}
