/*
 * Callback contract for clicks on an item, returning a boolean.
 */
package com.cn.rendavan.views.VoteView;

import android.view.View;

public interface VoteListener {

    boolean onItemClick(View view, int num, boolean b);
}
