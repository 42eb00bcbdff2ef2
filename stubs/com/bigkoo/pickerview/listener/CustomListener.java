/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener, written from this app's callers:
 * handed the app's own picker layout once it is inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
