/*
 * Base adapter for lists with pinned sections, where subclasses report which positions are section
 * headers.
 */
package com.cn.rendavan.adapters;

import android.widget.BaseAdapter;

public abstract  class SectionPinAdapter extends BaseAdapter {
    public abstract boolean isSection(int position);


}
