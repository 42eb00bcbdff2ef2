/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner 2.0.x), written from
 * this app's callers: builds one banner page and fills it with the item at a position.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
