/*
 * Pages through a fragment list supplied by the caller. updata swaps in a new list. Because
 * getItemPosition always returns POSITION_NONE, notifyDataSetChanged then drops every current page
 * and rebuilds them.
 */
package com.cn.rendavan.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentsList;

    public MFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentsList = fragments;

    }
    public void updata(ArrayList<Fragment> fragments){
        this.fragmentsList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Ids come from each fragment's hashCode rather than its position, so a new fragment at the
     * same index gets a new id instead of the instance stored under the old id.
     */
    @Override
    public long getItemId(int position) {
        return fragmentsList.get(position).hashCode();
    }
}
