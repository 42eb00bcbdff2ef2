/*
 * Stand-in for com.kelin.banner.BannerEntry, written from this app's callers: one page of a
 * BannerView, which builds its own view and carries a title and a value.
 */
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

public interface BannerEntry<T> {
    /** Builds the page's view; the banner adds it to {@code parent}. */
    View onCreateView(ViewGroup parent);

    CharSequence getTitle();

    CharSequence getSubTitle();

    T getValue();
}
