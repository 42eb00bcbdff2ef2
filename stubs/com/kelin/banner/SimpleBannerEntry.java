/*
 * Stand-in for com.kelin.banner.SimpleBannerEntry, written from this app's callers (the four
 * Bean/*BannerEntry classes): an image page with a title; an entry without a subtitle has none.
 */
package com.kelin.banner;

public abstract class SimpleBannerEntry<T> implements BannerEntry<T> {

    /** The address of the page's image. */
    public abstract String getImageUrl();

    @Override
    public CharSequence getSubTitle() {
        return null;
    }
}
